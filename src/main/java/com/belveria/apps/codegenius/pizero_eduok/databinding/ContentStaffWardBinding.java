/*
 * Wraps a layout that has no bound children: inflate builds the content_staff_ward tree and
 * optionally attaches it, and bind only checks and casts the root, so the holder exposes nothing
 * but getRoot.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belveria.apps.codegenius.pizero_eduok.R;

@SuppressWarnings("ALL")
public final class ContentStaffWardBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    private ContentStaffWardBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentStaffWardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentStaffWardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.content_staff_ward, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * There are no id lookups here, so bind fails only on a null view, reported as a
     * NullPointerException with the message rootView, or on a root that is not a RelativeLayout,
     * which fails the cast.
     */
    @NonNull
    public static ContentStaffWardBinding bind(@NonNull View view) {
            if (view == null) {
            throw new NullPointerException("rootView");
        }

        return new ContentStaffWardBinding((RelativeLayout) view);
    }
}
