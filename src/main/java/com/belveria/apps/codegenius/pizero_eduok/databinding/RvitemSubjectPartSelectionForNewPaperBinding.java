/*
 * Inflates or wraps one list-item layout and resolves its checkbox, two text inputs and two
 * switches into public fields, so callers reach them without repeated id lookups. Both inflate
 * overloads end in bind, which is the only caller of the private constructor. bind checks each
 * required child in a fixed order and throws as soon as one is absent, so a returned binding
 * always has every field non-null. The root is kept private and is reached through getRoot as a
 * LinearLayout.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

/**
 * The fields are final and set only in the constructor, so an instance always points at the views
 * under the single root it was built from.
 */
public final class RvitemSubjectPartSelectionForNewPaperBinding implements ViewBinding {
    public final CheckBox cbSubjectPartNameRvitemSubjectPartSelectionForNewPaper;
    public final EditText edtMaxGradeRvitemSubjectPartSelectionForNewPaper;
    public final EditText edtMaxMarkRvitemSubjectPartSelectionForNewPaper;
    /**
     * Private, so outside code reaches the root only through getRoot, already typed as
     * LinearLayout.
     */
    private final LinearLayout rootView;
    public final Switch switchButtonGradeSystemRvitemSubjectPartSelectionForNewPaper;
    public final Switch switchButtonMarkSystemRvitemSubjectPartSelectionForNewPaper;

    /**
     * Private, and bind is its only caller, which passes only views it has already checked for
     * null.
     */
    private RvitemSubjectPartSelectionForNewPaperBinding(LinearLayout rootView, CheckBox cbSubjectPartNameRvitemSubjectPartSelectionForNewPaper, EditText edtMaxGradeRvitemSubjectPartSelectionForNewPaper, EditText edtMaxMarkRvitemSubjectPartSelectionForNewPaper, Switch switchButtonGradeSystemRvitemSubjectPartSelectionForNewPaper, Switch switchButtonMarkSystemRvitemSubjectPartSelectionForNewPaper) {
        this.rootView = rootView;
        this.cbSubjectPartNameRvitemSubjectPartSelectionForNewPaper = cbSubjectPartNameRvitemSubjectPartSelectionForNewPaper;
        this.edtMaxGradeRvitemSubjectPartSelectionForNewPaper = edtMaxGradeRvitemSubjectPartSelectionForNewPaper;
        this.edtMaxMarkRvitemSubjectPartSelectionForNewPaper = edtMaxMarkRvitemSubjectPartSelectionForNewPaper;
        this.switchButtonGradeSystemRvitemSubjectPartSelectionForNewPaper = switchButtonGradeSystemRvitemSubjectPartSelectionForNewPaper;
        this.switchButtonMarkSystemRvitemSubjectPartSelectionForNewPaper = switchButtonMarkSystemRvitemSubjectPartSelectionForNewPaper;
    }

    /**
     * Narrows the ViewBinding return type to LinearLayout, so callers need no cast.
     */
    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so nothing is attached and the layout root gets no layout params
     * from a parent.
     */
    public static RvitemSubjectPartSelectionForNewPaperBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent supplies layout params during inflation, and it must be non-null whenever
     * attachToParent is true because addView is called on it.
     */
    public static RvitemSubjectPartSelectionForNewPaperBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false on purpose: with true, LayoutInflater returns the parent instead
        // of the item root, and bind would then search and cast the wrong view.
        View root = inflater.inflate(R.layout.rvitem_subject_part_selection_for_new_paper, parent, false);
        // Attaching is done by hand after inflation, so the binding below still wraps the item
        // root.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RvitemSubjectPartSelectionForNewPaperBinding bind(View rootView) {
        // i always holds the id currently being checked, so when a lookup returns null the error
        // below names that exact view.
        int i = R.id.cb_subject_part_name_rvitem_subject_part_selection_for_new_paper;
        CheckBox cbSubjectPartNameRvitemSubjectPartSelectionForNewPaper = (CheckBox) ViewBindings.findChildViewById(rootView, i);
        // The checks run in this order: checkbox, max-grade field, max-mark field, grade switch,
        // mark switch. The first one missing ends the chain.
        if (cbSubjectPartNameRvitemSubjectPartSelectionForNewPaper != null) {
            i = R.id.edt_max_grade_rvitem_subject_part_selection_for_new_paper;
            EditText edtMaxGradeRvitemSubjectPartSelectionForNewPaper = (EditText) ViewBindings.findChildViewById(rootView, i);
            if (edtMaxGradeRvitemSubjectPartSelectionForNewPaper != null) {
                i = R.id.edt_max_mark_rvitem_subject_part_selection_for_new_paper;
                EditText edtMaxMarkRvitemSubjectPartSelectionForNewPaper = (EditText) ViewBindings.findChildViewById(rootView, i);
                if (edtMaxMarkRvitemSubjectPartSelectionForNewPaper != null) {
                    i = R.id.switchButton_grade_system_rvitem_subject_part_selection_for_new_paper;
                    Switch switchButtonGradeSystemRvitemSubjectPartSelectionForNewPaper = (Switch) ViewBindings.findChildViewById(rootView, i);
                    if (switchButtonGradeSystemRvitemSubjectPartSelectionForNewPaper != null) {
                        i = R.id.switchButton_mark_system_rvitem_subject_part_selection_for_new_paper;
                        Switch switchButtonMarkSystemRvitemSubjectPartSelectionForNewPaper = (Switch) ViewBindings.findChildViewById(rootView, i);
                        if (switchButtonMarkSystemRvitemSubjectPartSelectionForNewPaper != null) {
                            // Reached only when all five lookups succeed. The root cast throws
                            // ClassCastException if the layout root is not a LinearLayout.
                            return new RvitemSubjectPartSelectionForNewPaperBinding((LinearLayout) rootView, cbSubjectPartNameRvitemSubjectPartSelectionForNewPaper, edtMaxGradeRvitemSubjectPartSelectionForNewPaper, edtMaxMarkRvitemSubjectPartSelectionForNewPaper, switchButtonGradeSystemRvitemSubjectPartSelectionForNewPaper, switchButtonMarkSystemRvitemSubjectPartSelectionForNewPaper);
                        }
                    }
                }
            }
        }
        // getResourceName turns the int id into its package:type/entry name. For example, if the
        // checkbox and the max-grade field are found but the max-mark field is not, i still holds
        // R.id.edt_max_mark_rvitem_subject_part_selection_for_new_paper and the message names it.
        String missingId2 = rootView.getResources().getResourceName(i);
        // No partial binding is ever returned; this exception is the only failure signal.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
