/*
 * Wraps the content_file_picker layout, exposing its RelativeLayout root and its one RecyclerView.
 * Both inflate overloads end in bind. bind throws a NullPointerException naming the RecyclerView's
 * id if the layout lacks it.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class ContentFilePickerBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final RecyclerView rvFilePickerFilePicker;

    private ContentFilePickerBinding(RelativeLayout relativeLayout, RecyclerView recyclerView) {
        this.rootView = relativeLayout;
        this.rvFilePickerFilePicker = recyclerView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ContentFilePickerBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so the layout's own root is returned; if z is true, it is
     * then added to viewGroup, which must be non-null in that case.
     */
    public static ContentFilePickerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.content_file_picker, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ContentFilePickerBinding bind(View view) {
        // With only one child, no running id variable is needed: the throw below names
        // R.id.rv_filePicker_file_picker directly.
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_filePicker_file_picker);
        if (recyclerView != null) {
            // The root is cast only after the lookup succeeds, so a wrong root type shows as
            // ClassCastException rather than the missing-view message.
            return new ContentFilePickerBinding((RelativeLayout) view, recyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.rv_filePicker_file_picker)));
    }
}
