/*
 * Binds the bottomsheet_confirmation_student_deletion layout, whose RelativeLayout root holds a
 * close button, a done button and an amount text, each kept in a public final field. inflate hands
 * the inflated root to bind, which finds the three children by id. bind then either builds the
 * binding or throws a NullPointerException naming the first missing id.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class BottomsheetConfirmationStudentDeletionBinding implements ViewBinding {
    /**
     * getRoot returns this; bind obtains it by casting, so the layout's top element must be a
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnCloseBottomSheetStudentDeletionConfirmation;

    @NonNull
    public final Button btnDoneBottomSheetStudentDeletionConfirmation;

    @NonNull
    public final AppCompatTextView tvAmountBottomSheetStudentDeletionConfirmation;

    /**
     * Called only from bind, once all three views are found.
     */
    private BottomsheetConfirmationStudentDeletionBinding(@NonNull RelativeLayout rootView,
            @NonNull Button btnCloseBottomSheetStudentDeletionConfirmation,
            @NonNull Button btnDoneBottomSheetStudentDeletionConfirmation,
            @NonNull AppCompatTextView tvAmountBottomSheetStudentDeletionConfirmation) {
        this.rootView = rootView;
        this.btnCloseBottomSheetStudentDeletionConfirmation = btnCloseBottomSheetStudentDeletionConfirmation;
        this.btnDoneBottomSheetStudentDeletionConfirmation = btnDoneBottomSheetStudentDeletionConfirmation;
        this.tvAmountBottomSheetStudentDeletionConfirmation = tvAmountBottomSheetStudentDeletionConfirmation;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomsheetConfirmationStudentDeletionBinding inflate(
            @NonNull LayoutInflater inflater) {
        // No parent is supplied, so the root is neither attached nor given container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomsheetConfirmationStudentDeletionBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false; the optional attach below calls addView on parent,
        // so parent must be non-null when the flag is true.
        View root = inflater.inflate(R.layout.bottomsheet_confirmation_student_deletion, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomsheetConfirmationStudentDeletionBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // id tracks the lookup under way, so when a break exits this block the throw below reports
        // that view.
        missingId: {
            id = R.id.btn_close_bottom_sheet_student_deletion_confirmation;
            Button btnCloseBottomSheetStudentDeletionConfirmation = ViewBindings.findChildViewById(rootView, id);
            if (btnCloseBottomSheetStudentDeletionConfirmation == null) {
                break missingId;
            }

            id = R.id.btn_done_bottom_sheet_student_deletion_confirmation;
            Button btnDoneBottomSheetStudentDeletionConfirmation = ViewBindings.findChildViewById(rootView, id);
            if (btnDoneBottomSheetStudentDeletionConfirmation == null) {
                break missingId;
            }

            // Example: if both buttons resolve but this text view does not, the break leaves id
            // set to its id and the message ends in
            // tv_amount_bottom_sheet_student_deletion_confirmation.
            id = R.id.tv_amount_bottom_sheet_student_deletion_confirmation;
            AppCompatTextView tvAmountBottomSheetStudentDeletionConfirmation = ViewBindings.findChildViewById(rootView, id);
            if (tvAmountBottomSheetStudentDeletionConfirmation == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout fails on this cast with ClassCastException.
            return new BottomsheetConfirmationStudentDeletionBinding((RelativeLayout) rootView,
                    btnCloseBottomSheetStudentDeletionConfirmation, btnDoneBottomSheetStudentDeletionConfirmation,
                    tvAmountBottomSheetStudentDeletionConfirmation);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
