/*
 * Resolves the image, the inner layout, the text view and a plain View of one card-shaped list
 * item into public fields, with the CardView root exposed through getRoot. Both inflate overloads
 * lead into bind. bind looks up the four children in order and either returns a binding with all
 * of them non-null or throws with the first id it could not find.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class RvitemSubjectSelectionCreateExamBinding implements ViewBinding {
    public final ImageView ivChecked;
    public final LinearLayout llSubjectImageExamCreation;
    /**
     * Typed as CardView to match the cast bind makes on the root.
     */
    private final CardView rootView;
    public final AppCompatTextView tvClassSubjectNameRvitemSubjectSelectionCreateExam;
    /**
     * Typed as plain View, so bind makes no cast for it and accepts any view class under that id.
     */
    public final View viewLine;

    private RvitemSubjectSelectionCreateExamBinding(CardView rootView, ImageView ivChecked, LinearLayout llSubjectImageExamCreation, AppCompatTextView tvClassSubjectNameRvitemSubjectSelectionCreateExam, View viewLine) {
        this.rootView = rootView;
        this.ivChecked = ivChecked;
        this.llSubjectImageExamCreation = llSubjectImageExamCreation;
        this.tvClassSubjectNameRvitemSubjectSelectionCreateExam = tvClassSubjectNameRvitemSubjectSelectionCreateExam;
        this.viewLine = viewLine;
    }

    @Override // androidx.viewbinding.ViewBinding
    public CardView getRoot() {
        return this.rootView;
    }

    public static RvitemSubjectSelectionCreateExamBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent for layout params but never lets the inflater attach, so bind
     * receives the item root. parent must be non-null when attachToParent is true.
     */
    public static RvitemSubjectSelectionCreateExamBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.rvitem_subject_selection_create_exam, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RvitemSubjectSelectionCreateExamBinding bind(View rootView) {
        // i follows the id under check: iv_checked, then ll_subject_image_exam_creation, then the
        // text view, then view_line.
        int i = R.id.iv_checked;
        ImageView ivChecked = (ImageView) ViewBindings.findChildViewById(rootView, i);
        if (ivChecked != null) {
            i = R.id.ll_subject_image_exam_creation;
            LinearLayout llSubjectImageExamCreation = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
            if (llSubjectImageExamCreation != null) {
                i = R.id.tv_class_subject_name_rvitem_subject_selection_create_exam;
                AppCompatTextView tvClassSubjectNameRvitemSubjectSelectionCreateExam = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
                if (tvClassSubjectNameRvitemSubjectSelectionCreateExam != null) {
                    i = R.id.view_line;
                    // No cast here, unlike the three lookups above.
                    View viewLine = ViewBindings.findChildViewById(rootView, i);
                    if (viewLine != null) {
                        // The root cast throws ClassCastException if the layout's root element is
                        // not a CardView.
                        return new RvitemSubjectSelectionCreateExamBinding((CardView) rootView, ivChecked, llSubjectImageExamCreation, tvClassSubjectNameRvitemSubjectSelectionCreateExam, viewLine);
                    }
                }
            }
        }
        // For example, if only view_line is absent, the first three checks pass, i ends as
        // R.id.view_line, and the message carries that resource name.
        String missingId2 = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
