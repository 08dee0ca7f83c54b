/*
 * Binds the bottomsheet_confirmation_staff_deletion layout, exposing its RelativeLayout root plus
 * a done button, a close image, a message text and a title text. inflate produces the root and
 * passes it to bind, which resolves the four children by id. bind then builds the binding through
 * the private constructor, or throws with the resource name of the first id it could not find.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class BottomsheetConfirmationStaffDeletionBinding implements ViewBinding {
    /**
     * Returned by getRoot; set from the view passed to bind, cast to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnDoneBottomsheetStaffDelCrf;

    @NonNull
    public final AppCompatImageView ivCloseBottomsheetStaffDelCrf;

    @NonNull
    public final AppCompatTextView tvMsgBottomsheetStaffDelCrf;

    @NonNull
    public final TextView tvTitleSingleSelectGrid;

    /**
     * Private, so every instance has passed all four null checks in bind.
     */
    private BottomsheetConfirmationStaffDeletionBinding(@NonNull RelativeLayout rootView,
            @NonNull Button btnDoneBottomsheetStaffDelCrf,
            @NonNull AppCompatImageView ivCloseBottomsheetStaffDelCrf,
            @NonNull AppCompatTextView tvMsgBottomsheetStaffDelCrf,
            @NonNull TextView tvTitleSingleSelectGrid) {
        this.rootView = rootView;
        this.btnDoneBottomsheetStaffDelCrf = btnDoneBottomsheetStaffDelCrf;
        this.ivCloseBottomsheetStaffDelCrf = ivCloseBottomsheetStaffDelCrf;
        this.tvMsgBottomsheetStaffDelCrf = tvMsgBottomsheetStaffDelCrf;
        this.tvTitleSingleSelectGrid = tvTitleSingleSelectGrid;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomsheetConfirmationStaffDeletionBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Equivalent to inflating with a null parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomsheetConfirmationStaffDeletionBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater itself never attaches the layout; when attachToParent is true the root is
        // added to parent on the next line, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.bottomsheet_confirmation_staff_deletion, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomsheetConfirmationStaffDeletionBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // On a break, control skips the return and reaches the throw below with id naming the
        // failed lookup.
        missingId: {
            // The lookups run in this order, so if both the button and the message text are
            // missing, only the button's id is reported.
            id = R.id.btn_done_bottomsheet_staff_del_crf;
            Button btnDoneBottomsheetStaffDelCrf = ViewBindings.findChildViewById(rootView, id);
            if (btnDoneBottomsheetStaffDelCrf == null) {
                break missingId;
            }

            id = R.id.iv_close_bottomsheet_staff_del_crf;
            AppCompatImageView ivCloseBottomsheetStaffDelCrf = ViewBindings.findChildViewById(rootView, id);
            if (ivCloseBottomsheetStaffDelCrf == null) {
                break missingId;
            }

            id = R.id.tv_msg_bottomsheet_staff_del_crf;
            AppCompatTextView tvMsgBottomsheetStaffDelCrf = ViewBindings.findChildViewById(rootView, id);
            if (tvMsgBottomsheetStaffDelCrf == null) {
                break missingId;
            }

            id = R.id.tv_title_single_select_grid;
            TextView tvTitleSingleSelectGrid = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleSingleSelectGrid == null) {
                break missingId;
            }

            // Only reached when every lookup found its view.
            return new BottomsheetConfirmationStaffDeletionBinding((RelativeLayout) rootView,
                    btnDoneBottomsheetStaffDelCrf, ivCloseBottomsheetStaffDelCrf,
                    tvMsgBottomsheetStaffDelCrf, tvTitleSingleSelectGrid);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
