/*
 * Binds the content_select_multiple_student layout to final fields, together with the root itself.
 * The fields cover a done button in a card, a banner container, a nested RelativeLayout, a list,
 * four spinners and a text view. Creation goes inflate, then bind, then the private constructor.
 * bind searches each child id in a fixed order and stops at the first absent one, throwing a
 * NullPointerException with that id's resource name. Because every field is final and non-null,
 * code holding an instance can use any view without null checks, and getRoot and
 * rlParentSelectMultipleStudent return the same RelativeLayout.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class ContentSelectMultipleStudentBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnDoneSelectMultipleStudent;

    @NonNull
    public final CardView cardDoneSelectMultipleStudent;

    @NonNull
    public final LinearLayout llAdsBanner;

    @NonNull
    public final RelativeLayout rlParentSelectMultipleStudent;

    /**
     * A child container found by its own id, unlike rlParentSelectMultipleStudent, which is the
     * root.
     */
    @NonNull
    public final RelativeLayout rlSectionSelectMultipleStudent;

    @NonNull
    public final RecyclerView rvStudentSelectMultipleStudent;

    @NonNull
    public final Spinner spnBoardSelectMultipleStudent;

    /**
     * Four spinners of one type: bind tells them apart only by id, so the ids in the layout decide
     * which field gets which spinner.
     */
    @NonNull
    public final Spinner spnClassSelectMultipleStudent;

    @NonNull
    public final Spinner spnMediumSelectMultipleStudent;

    @NonNull
    public final Spinner spnSectionSelectMultipleStudent;

    @NonNull
    public final TextView tvSelectedStudent;

    /**
     * Takes the views in the same order as the fields; each argument must already be non-null, as
     * bind ensures before calling.
     */
    private ContentSelectMultipleStudentBinding(@NonNull RelativeLayout rootView,
            @NonNull Button btnDoneSelectMultipleStudent,
            @NonNull CardView cardDoneSelectMultipleStudent, @NonNull LinearLayout llAdsBanner,
            @NonNull RelativeLayout rlParentSelectMultipleStudent,
            @NonNull RelativeLayout rlSectionSelectMultipleStudent,
            @NonNull RecyclerView rvStudentSelectMultipleStudent,
            @NonNull Spinner spnBoardSelectMultipleStudent,
            @NonNull Spinner spnClassSelectMultipleStudent,
            @NonNull Spinner spnMediumSelectMultipleStudent,
            @NonNull Spinner spnSectionSelectMultipleStudent, @NonNull TextView tvSelectedStudent) {
        this.rootView = rootView;
        this.btnDoneSelectMultipleStudent = btnDoneSelectMultipleStudent;
        this.cardDoneSelectMultipleStudent = cardDoneSelectMultipleStudent;
        this.llAdsBanner = llAdsBanner;
        this.rlParentSelectMultipleStudent = rlParentSelectMultipleStudent;
        this.rlSectionSelectMultipleStudent = rlSectionSelectMultipleStudent;
        this.rvStudentSelectMultipleStudent = rvStudentSelectMultipleStudent;
        this.spnBoardSelectMultipleStudent = spnBoardSelectMultipleStudent;
        this.spnClassSelectMultipleStudent = spnClassSelectMultipleStudent;
        this.spnMediumSelectMultipleStudent = spnMediumSelectMultipleStudent;
        this.spnSectionSelectMultipleStudent = spnSectionSelectMultipleStudent;
        this.tvSelectedStudent = tvSelectedStudent;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut with no parent: the root is neither attached nor given layout parameters from a
     * container.
     */
    @NonNull
    public static ContentSelectMultipleStudentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentSelectMultipleStudentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attaching, so the layout is inflated against the
        // parent's parameters but added only by the explicit addView below.
        View root = inflater.inflate(R.layout.content_select_multiple_student, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentSelectMultipleStudentBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the one that was not found.
        int id;
        // Ten lookups run inside this block; any null jumps past the return to the throw, with id
        // left at the failing lookup. Example: with all spinners present but tv_selected_student
        // absent, nine checks pass and the message names tv_selected_student.
        missingId: {
            id = R.id.btn_done_select_multiple_student;
            Button btnDoneSelectMultipleStudent = ViewBindings.findChildViewById(rootView, id);
            if (btnDoneSelectMultipleStudent == null) {
                break missingId;
            }

            id = R.id.card_done_select_multiple_student;
            CardView cardDoneSelectMultipleStudent = ViewBindings.findChildViewById(rootView, id);
            if (cardDoneSelectMultipleStudent == null) {
                break missingId;
            }

            id = R.id.ll_ads_banner;
            LinearLayout llAdsBanner = ViewBindings.findChildViewById(rootView, id);
            if (llAdsBanner == null) {
                break missingId;
            }

            // Taken from the root without a lookup; a non-RelativeLayout root fails here with
            // ClassCastException instead of the missing-view error.
            RelativeLayout rlParentSelectMultipleStudent = (RelativeLayout) rootView;

            // Resolved through ViewBindings.findChildViewById, which searches beneath rootView, so
            // this container must be a descendant of the root.
            id = R.id.rl_section_select_multiple_student;
            RelativeLayout rlSectionSelectMultipleStudent = ViewBindings.findChildViewById(rootView, id);
            if (rlSectionSelectMultipleStudent == null) {
                break missingId;
            }

            id = R.id.rv_student_select_multiple_student;
            RecyclerView rvStudentSelectMultipleStudent = ViewBindings.findChildViewById(rootView, id);
            if (rvStudentSelectMultipleStudent == null) {
                break missingId;
            }

            id = R.id.spn_board_select_multiple_student;
            Spinner spnBoardSelectMultipleStudent = ViewBindings.findChildViewById(rootView, id);
            if (spnBoardSelectMultipleStudent == null) {
                break missingId;
            }

            id = R.id.spn_class_select_multiple_student;
            Spinner spnClassSelectMultipleStudent = ViewBindings.findChildViewById(rootView, id);
            if (spnClassSelectMultipleStudent == null) {
                break missingId;
            }

            id = R.id.spn_medium_select_multiple_student;
            Spinner spnMediumSelectMultipleStudent = ViewBindings.findChildViewById(rootView, id);
            if (spnMediumSelectMultipleStudent == null) {
                break missingId;
            }

            id = R.id.spn_section_select_multiple_student;
            Spinner spnSectionSelectMultipleStudent = ViewBindings.findChildViewById(rootView, id);
            if (spnSectionSelectMultipleStudent == null) {
                break missingId;
            }

            id = R.id.tv_selected_student;
            TextView tvSelectedStudent = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectedStudent == null) {
                break missingId;
            }

            // The root is cast again for the rootView argument; it is the same object passed as
            // rlParentSelectMultipleStudent.
            return new ContentSelectMultipleStudentBinding((RelativeLayout) rootView,
                    btnDoneSelectMultipleStudent, cardDoneSelectMultipleStudent, llAdsBanner,
                    rlParentSelectMultipleStudent, rlSectionSelectMultipleStudent,
                    rvStudentSelectMultipleStudent, spnBoardSelectMultipleStudent,
                    spnClassSelectMultipleStudent, spnMediumSelectMultipleStudent,
                    spnSectionSelectMultipleStudent, tvSelectedStudent);
        }
        // Reached only through a break; converts the recorded id to its package:id/name form for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
