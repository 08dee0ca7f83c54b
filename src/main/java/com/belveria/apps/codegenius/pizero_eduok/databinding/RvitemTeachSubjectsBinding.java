/*
 * Binds one list item holding an ImageView, a nested RecyclerView and a TextView under a
 * LinearLayout root. inflate produces the view, and bind finds the three children in order. A
 * binding is built only when all three exist; otherwise bind throws with the missing id's resource
 * name.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class RvitemTeachSubjectsBinding implements ViewBinding {
    public final ImageView ivEditSub;
    private final LinearLayout rootView;
    /**
     * A list nested inside the item. This class only holds the reference, so any adapter or layout
     * manager has to be set by whoever uses the binding.
     */
    public final RecyclerView rvClesses;
    public final TextView tvSubjectTeach;

    private RvitemTeachSubjectsBinding(LinearLayout rootView, ImageView ivEditSub, RecyclerView rvClesses, TextView tvSubjectTeach) {
        this.rootView = rootView;
        this.ivEditSub = ivEditSub;
        this.rvClesses = rvClesses;
        this.tvSubjectTeach = tvSubjectTeach;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static RvitemTeachSubjectsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RvitemTeachSubjectsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false, so bind receives the item root and not parent.
        // Attaching, when asked for, happens on the next lines and needs a non-null parent.
        View root = inflater.inflate(R.layout.rvitem_teach_subjects, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RvitemTeachSubjectsBinding bind(View rootView) {
        // The check order is iv_edit_sub, rv_clesses, tv_subject_teach, and i keeps the current id
        // for the error path.
        int i = R.id.iv_edit_sub;
        ImageView ivEditSub = (ImageView) ViewBindings.findChildViewById(rootView, i);
        if (ivEditSub != null) {
            i = R.id.rv_clesses;
            RecyclerView rvClesses = (RecyclerView) ViewBindings.findChildViewById(rootView, i);
            if (rvClesses != null) {
                i = R.id.tv_subject_teach;
                TextView tvSubjectTeach = (TextView) ViewBindings.findChildViewById(rootView, i);
                if (tvSubjectTeach != null) {
                    // The root is cast to LinearLayout, and a different root type throws
                    // ClassCastException.
                    return new RvitemTeachSubjectsBinding((LinearLayout) rootView, ivEditSub, rvClesses, tvSubjectTeach);
                }
            }
        }
        // For example, with the image found but rv_clesses missing, i is R.id.rv_clesses when this
        // runs, and tv_subject_teach is never checked.
        String missingId2 = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
