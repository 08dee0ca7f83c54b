/*
 * Binds the content_class_change layout to typed fields: a change Button, two RecyclerViews, two
 * Spinners, a TextView and the RelativeLayout root. It uses the same child ids as the
 * batch-shifting binding, without the session-name TextView and the session LinearLayout.
 * Inflating ends in bind, which looks up each child by id in order and throws a
 * NullPointerException naming the first one absent. A returned binding therefore has every field
 * non-null.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class ContentClassChangeBinding implements ViewBinding {
    /**
     * Layout root returned by getRoot; the same object as rlParentBatchShifting.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnChangeChange;

    /**
     * Refers to the root view itself, not a child; bind fills it by casting rootView.
     */
    @NonNull
    public final RelativeLayout rlParentBatchShifting;

    @NonNull
    public final RecyclerView rvClassBatchShifting;

    @NonNull
    public final RecyclerView rvStudentBatchShifting;

    @NonNull
    public final Spinner spnBoardBatchShifting;

    @NonNull
    public final Spinner spnMediumBatchShifting;

    @NonNull
    public final TextView tvSelectedStudent;

    /**
     * Private, so every instance comes from bind after its null checks.
     */
    private ContentClassChangeBinding(@NonNull RelativeLayout rootView,
            @NonNull Button btnChangeChange, @NonNull RelativeLayout rlParentBatchShifting,
            @NonNull RecyclerView rvClassBatchShifting,
            @NonNull RecyclerView rvStudentBatchShifting,
            @NonNull Spinner spnBoardBatchShifting,
            @NonNull Spinner spnMediumBatchShifting,
            @NonNull TextView tvSelectedStudent) {
        this.rootView = rootView;
        this.btnChangeChange = btnChangeChange;
        this.rlParentBatchShifting = rlParentBatchShifting;
        this.rvClassBatchShifting = rvClassBatchShifting;
        this.rvStudentBatchShifting = rvStudentBatchShifting;
        this.spnBoardBatchShifting = spnBoardBatchShifting;
        this.spnMediumBatchShifting = spnMediumBatchShifting;
        this.tvSelectedStudent = tvSelectedStudent;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentClassChangeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentClassChangeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root bind needs. A given parent
        // only shapes layout params, and attachToParent with a null parent throws in addView.
        View root = inflater.inflate(R.layout.content_class_change, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentClassChangeBinding bind(@NonNull View rootView) {
        // On a missing view, break out with its id for the error message.
        int id;
        // Order is button, class list, student list, board spinner, medium spinner, then
        // selected-student text. With both spinners missing, the message names
        // spn_board_batch_shifting.
        missingId: {
            id = R.id.btn_change_change;
            Button btnChangeChange = ViewBindings.findChildViewById(rootView, id);
            if (btnChangeChange == null) {
                break missingId;
            }

            // Cast right after the button lookup: a root that is not a RelativeLayout throws
            // ClassCastException here, before the lists and spinners are checked.
            RelativeLayout rlParentBatchShifting = (RelativeLayout) rootView;

            id = R.id.rv_class_batch_shifting;
            RecyclerView rvClassBatchShifting = ViewBindings.findChildViewById(rootView, id);
            if (rvClassBatchShifting == null) {
                break missingId;
            }

            id = R.id.rv_student_batch_shifting;
            RecyclerView rvStudentBatchShifting = ViewBindings.findChildViewById(rootView, id);
            if (rvStudentBatchShifting == null) {
                break missingId;
            }

            id = R.id.spn_board_batch_shifting;
            Spinner spnBoardBatchShifting = ViewBindings.findChildViewById(rootView, id);
            if (spnBoardBatchShifting == null) {
                break missingId;
            }

            id = R.id.spn_medium_batch_shifting;
            Spinner spnMediumBatchShifting = ViewBindings.findChildViewById(rootView, id);
            if (spnMediumBatchShifting == null) {
                break missingId;
            }

            id = R.id.tv_selected_student;
            TextView tvSelectedStudent = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectedStudent == null) {
                break missingId;
            }

            return new ContentClassChangeBinding((RelativeLayout) rootView, btnChangeChange,
                    rlParentBatchShifting, rvClassBatchShifting, rvStudentBatchShifting,
                    spnBoardBatchShifting, spnMediumBatchShifting, tvSelectedStudent);
        }
        // id is left at the lookup that failed; its resource name, such as one ending in
        // id/tv_selected_student, goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
