/*
 * Wraps one list item whose LinearLayout root holds an inner LinearLayout and a TextView, and
 * exposes both as public fields. inflate creates the view and hands it to bind. bind checks the
 * two ids in order and throws on the first one missing, so a returned binding always has both
 * views.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class RvitemSubjectSelectionForResultBinding implements ViewBinding {
    public final LinearLayout llSubjectNameAddSubjectMarks;
    /**
     * Returned by getRoot. Only the constructor sets it, with the root that bind has already cast.
     */
    private final LinearLayout rootView;
    public final TextView tvSubjectNameAddSubjectMarks;

    private RvitemSubjectSelectionForResultBinding(LinearLayout rootView, LinearLayout llSubjectNameAddSubjectMarks, TextView tvSubjectNameAddSubjectMarks) {
        this.rootView = rootView;
        this.llSubjectNameAddSubjectMarks = llSubjectNameAddSubjectMarks;
        this.tvSubjectNameAddSubjectMarks = tvSubjectNameAddSubjectMarks;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static RvitemSubjectSelectionForResultBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaching is done with addView after inflation, so bind gets the item root rather than
     * parent. A null parent with attachToParent true fails at addView.
     */
    public static RvitemSubjectSelectionForResultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.rvitem_subject_selection_for_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RvitemSubjectSelectionForResultBinding bind(View rootView) {
        // i is reassigned before each lookup, so the throw below reports whichever id was checked
        // last.
        int i = R.id.ll_subject_name_add_subject_marks;
        LinearLayout llSubjectNameAddSubjectMarks = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
        if (llSubjectNameAddSubjectMarks != null) {
            i = R.id.tv_subject_name_add_subject_marks;
            TextView tvSubjectNameAddSubjectMarks = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (tvSubjectNameAddSubjectMarks != null) {
                // Both children were found. The root must itself be a LinearLayout, or the cast
                // throws ClassCastException.
                return new RvitemSubjectSelectionForResultBinding((LinearLayout) rootView, llSubjectNameAddSubjectMarks, tvSubjectNameAddSubjectMarks);
            }
        }
        // If ll_subject_name_add_subject_marks is absent, the text view is never looked up and the
        // message names that first id.
        String missingId2 = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
