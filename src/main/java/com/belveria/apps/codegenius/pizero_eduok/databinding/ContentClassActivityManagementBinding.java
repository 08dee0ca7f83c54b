/*
 * Binds the content_class_activity_management layout, whose RelativeLayout root holds an add
 * Button and a LinearLayout, to typed fields. The inflate overloads feed bind, which requires both
 * children by id and then casts the root. The first missing child makes it throw a
 * NullPointerException with that child's resource name.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class ContentClassActivityManagementBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnAddClassActivityClassactivitymanagement;

    @NonNull
    public final LinearLayout llAddClassActivityClassactivitymanagement;

    /**
     * Private, so instances exist only through bind, with both children already found.
     */
    private ContentClassActivityManagementBinding(@NonNull RelativeLayout rootView,
            @NonNull Button btnAddClassActivityClassactivitymanagement,
            @NonNull LinearLayout llAddClassActivityClassactivitymanagement) {
        this.rootView = rootView;
        this.btnAddClassActivityClassactivitymanagement = btnAddClassActivityClassactivitymanagement;
        this.llAddClassActivityClassactivitymanagement = llAddClassActivityClassactivitymanagement;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentClassActivityManagementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToRoot false so the layout root comes back for bind. parent only
     * supplies layout params, and attachToParent with a null parent makes addView throw.
     */
    @NonNull
    public static ContentClassActivityManagementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.content_class_activity_management, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentClassActivityManagementBinding bind(@NonNull View rootView) {
        // On a missing view, break out with its id for the error message.
        int id;
        // The button is checked before the LinearLayout, so with both missing the message names
        // btn_add_class_activity_classactivitymanagement.
        missingId: {
            id = R.id.btn_add_class_activity_classactivitymanagement;
            Button btnAddClassActivityClassactivitymanagement = ViewBindings.findChildViewById(rootView, id);
            if (btnAddClassActivityClassactivitymanagement == null) {
                break missingId;
            }

            id = R.id.ll_add_class_activity_classactivitymanagement;
            LinearLayout llAddClassActivityClassactivitymanagement = ViewBindings.findChildViewById(rootView, id);
            if (llAddClassActivityClassactivitymanagement == null) {
                break missingId;
            }

            // The cast happens after both lookups, so a root of the wrong type yields
            // ClassCastException only once both children are present.
            return new ContentClassActivityManagementBinding((RelativeLayout) rootView,
                    btnAddClassActivityClassactivitymanagement, llAddClassActivityClassactivitymanagement);
        }
        // id holds the id that failed; getResourceName renders it as package:id/entry for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
