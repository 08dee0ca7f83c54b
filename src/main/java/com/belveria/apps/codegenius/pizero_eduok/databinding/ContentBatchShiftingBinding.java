/*
 * Binds the views of the content_batch_shifting layout to typed final fields, so callers avoid
 * repeated id lookups. Both inflate overloads lead into bind. bind looks up each required child by
 * id in a fixed order, stops at the first one that is absent and reports it by resource name in a
 * NullPointerException. A binding is only ever built with every field non-null. The root view is
 * held privately for getRoot and publicly as rlParentBatchShifting, and both refer to one object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class ContentBatchShiftingBinding implements ViewBinding {
    /**
     * Root of the inflated layout; it must be a RelativeLayout because bind casts it to that type.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnShiftBatchShift;

    @NonNull
    public final LinearLayout llChangeSession;

    /**
     * Same object as rootView; bind sets it by casting the root, not by an id lookup.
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

    @NonNull
    public final TextView tvSessionName;

    /**
     * Private, so instances come only from bind, which has already checked each argument against
     * null.
     */
    private ContentBatchShiftingBinding(@NonNull RelativeLayout rootView,
            @NonNull Button btnShiftBatchShift, @NonNull LinearLayout llChangeSession,
            @NonNull RelativeLayout rlParentBatchShifting,
            @NonNull RecyclerView rvClassBatchShifting,
            @NonNull RecyclerView rvStudentBatchShifting,
            @NonNull Spinner spnBoardBatchShifting,
            @NonNull Spinner spnMediumBatchShifting,
            @NonNull TextView tvSelectedStudent, @NonNull TextView tvSessionName) {
        this.rootView = rootView;
        this.btnShiftBatchShift = btnShiftBatchShift;
        this.llChangeSession = llChangeSession;
        this.rlParentBatchShifting = rlParentBatchShifting;
        this.rvClassBatchShifting = rvClassBatchShifting;
        this.rvStudentBatchShifting = rvStudentBatchShifting;
        this.spnBoardBatchShifting = spnBoardBatchShifting;
        this.spnMediumBatchShifting = spnMediumBatchShifting;
        this.tvSelectedStudent = tvSelectedStudent;
        this.tvSessionName = tvSessionName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static ContentBatchShiftingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentBatchShiftingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. Passing parent still lets the inflater build matching
        // layout params, and the inflater returns the layout root rather than the parent it would
        // return when attaching. With attachToParent true and parent null, addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.content_batch_shifting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentBatchShiftingBinding bind(@NonNull View rootView) {
        // On a missing view, break out with its id for the error message.
        int id;
        // Views are checked in field order, so when several are absent the message names the
        // first. If both ll_change_session and tv_session_name are missing, it reports
        // ll_change_session.
        missingId: {
            id = R.id.btn_shift_batch_shift;
            Button btnShiftBatchShift = ViewBindings.findChildViewById(rootView, id);
            if (btnShiftBatchShift == null) {
                break missingId;
            }

            id = R.id.ll_change_session;
            LinearLayout llChangeSession = ViewBindings.findChildViewById(rootView, id);
            if (llChangeSession == null) {
                break missingId;
            }

            // This one needs no lookup. If rootView is not a RelativeLayout, this cast throws
            // ClassCastException instead of the missing-view error, and it does so only after the
            // button and linear layout were found.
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

            id = R.id.tv_session_name;
            TextView tvSessionName = ViewBindings.findChildViewById(rootView, id);
            if (tvSessionName == null) {
                break missingId;
            }

            return new ContentBatchShiftingBinding((RelativeLayout) rootView, btnShiftBatchShift,
                    llChangeSession, rlParentBatchShifting, rvClassBatchShifting,
                    rvStudentBatchShifting, spnBoardBatchShifting, spnMediumBatchShifting,
                    tvSelectedStudent, tvSessionName);
        }
        // Reached only by a break, with id holding the view that was not found. getResourceName
        // turns it into a readable name of the form package:id/entry, for example one ending in
        // id/tv_session_name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
