/*
 * Binds the bottomsheet_exam_status layout, a RelativeLayout root with a done button and a
 * RecyclerView, both held in public final fields. inflate passes the inflated root to bind, which
 * finds the two children by id and builds the binding, or throws a NullPointerException naming the
 * first missing id.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class BottomsheetExamStatusBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind sets it by casting the root view to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnDoneBottomsheetExamStatus;

    @NonNull
    public final RecyclerView rvExamStatusNameBottomsheetExamStatus;

    private BottomsheetExamStatusBinding(@NonNull RelativeLayout rootView,
            @NonNull Button btnDoneBottomsheetExamStatus,
            @NonNull RecyclerView rvExamStatusNameBottomsheetExamStatus) {
        this.rootView = rootView;
        this.btnDoneBottomsheetExamStatus = btnDoneBottomsheetExamStatus;
        this.rvExamStatusNameBottomsheetExamStatus = rvExamStatusNameBottomsheetExamStatus;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomsheetExamStatusBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomsheetExamStatusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the next lines rather than the inflater, so attachToParent true
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.bottomsheet_exam_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomsheetExamStatusBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // The button is checked first, so if both views are missing, only the button's id is
        // reported.
        missingId: {
            id = R.id.btn_done_bottomsheet_exam_status;
            Button btnDoneBottomsheetExamStatus = ViewBindings.findChildViewById(rootView, id);
            if (btnDoneBottomsheetExamStatus == null) {
                break missingId;
            }

            id = R.id.rv_exam_status_name_bottomsheet_exam_status;
            RecyclerView rvExamStatusNameBottomsheetExamStatus = ViewBindings.findChildViewById(rootView, id);
            if (rvExamStatusNameBottomsheetExamStatus == null) {
                break missingId;
            }

            // Reached only when both views were found.
            return new BottomsheetExamStatusBinding((RelativeLayout) rootView,
                    btnDoneBottomsheetExamStatus, rvExamStatusNameBottomsheetExamStatus);
        }
        // getResourceName expands the failing id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
