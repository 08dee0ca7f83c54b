/*
 * Binds the bottomsheet_confirmation_settlement_request_update layout: a RelativeLayout root
 * holding a done button, a close image, an amount text and a title text, each exposed as a public
 * final field. The one-argument inflate delegates to the three-argument one, which inflates
 * without attaching, optionally adds the root to the parent, and passes it to bind. bind looks the
 * four children up by id in a fixed order and constructs the binding only when every one is
 * present. Otherwise it throws a NullPointerException naming the first absent id.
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

public final class BottomsheetConfirmationSettlementRequestUpdateBinding implements ViewBinding {
    /**
     * Outer view of the layout, returned by getRoot; it comes from casting the view given to bind.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnDoneBottomsheetSettlementRequestUpdateConfirmation;

    @NonNull
    public final AppCompatImageView ivCloseBottomsheetSettlementRequestUpdateConfirmation;

    @NonNull
    public final AppCompatTextView tvAmountBottomsheetSettlementRequestUpdateConfirmation;

    @NonNull
    public final TextView tvTitleBottomsheetSettlementRequestUpdateConfirmation;

    /**
     * Only bind calls this, and only with four non-null views, so the fields can be read without
     * null checks.
     */
    private BottomsheetConfirmationSettlementRequestUpdateBinding(@NonNull RelativeLayout rootView,
            @NonNull Button btnDoneBottomsheetSettlementRequestUpdateConfirmation,
            @NonNull AppCompatImageView ivCloseBottomsheetSettlementRequestUpdateConfirmation,
            @NonNull AppCompatTextView tvAmountBottomsheetSettlementRequestUpdateConfirmation,
            @NonNull TextView tvTitleBottomsheetSettlementRequestUpdateConfirmation) {
        this.rootView = rootView;
        this.btnDoneBottomsheetSettlementRequestUpdateConfirmation = btnDoneBottomsheetSettlementRequestUpdateConfirmation;
        this.ivCloseBottomsheetSettlementRequestUpdateConfirmation = ivCloseBottomsheetSettlementRequestUpdateConfirmation;
        this.tvAmountBottomsheetSettlementRequestUpdateConfirmation = tvAmountBottomsheetSettlementRequestUpdateConfirmation;
        this.tvTitleBottomsheetSettlementRequestUpdateConfirmation = tvTitleBottomsheetSettlementRequestUpdateConfirmation;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomsheetConfirmationSettlementRequestUpdateBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With no parent, the inflated root keeps no parent-derived layout params and is left
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomsheetConfirmationSettlementRequestUpdateBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching, while parent is still passed so the root's
        // layout params are resolved against it. With attachToParent true, parent must not be
        // null, as addView is called on it.
        View root = inflater.inflate(R.layout.bottomsheet_confirmation_settlement_request_update, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomsheetConfirmationSettlementRequestUpdateBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // id is overwritten before each lookup, so when a break leaves the block it still holds
        // the failing lookup's id.
        missingId: {
            id = R.id.btn_done_bottomsheet_settlement_request_update_confirmation;
            Button btnDoneBottomsheetSettlementRequestUpdateConfirmation = ViewBindings.findChildViewById(rootView, id);
            if (btnDoneBottomsheetSettlementRequestUpdateConfirmation == null) {
                break missingId;
            }

            id = R.id.iv_close_bottomsheet_settlement_request_update_confirmation;
            AppCompatImageView ivCloseBottomsheetSettlementRequestUpdateConfirmation = ViewBindings.findChildViewById(rootView, id);
            if (ivCloseBottomsheetSettlementRequestUpdateConfirmation == null) {
                break missingId;
            }

            id = R.id.tv_amount_bottomsheet_settlement_request_update_confirmation;
            AppCompatTextView tvAmountBottomsheetSettlementRequestUpdateConfirmation = ViewBindings.findChildViewById(rootView, id);
            if (tvAmountBottomsheetSettlementRequestUpdateConfirmation == null) {
                break missingId;
            }

            id = R.id.tv_title_bottomsheet_settlement_request_update_confirmation;
            TextView tvTitleBottomsheetSettlementRequestUpdateConfirmation = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleBottomsheetSettlementRequestUpdateConfirmation == null) {
                break missingId;
            }

            // Reached only once all four lookups found a view; a root that is not a RelativeLayout
            // fails here with ClassCastException.
            return new BottomsheetConfirmationSettlementRequestUpdateBinding((RelativeLayout) rootView,
                    btnDoneBottomsheetSettlementRequestUpdateConfirmation,
                    ivCloseBottomsheetSettlementRequestUpdateConfirmation,
                    tvAmountBottomsheetSettlementRequestUpdateConfirmation,
                    tvTitleBottomsheetSettlementRequestUpdateConfirmation);
        }
        // Example: if only the title text is absent, the first three checks pass, id is the
        // tv_title id set above, and the message ends in that id's name in package:type/entry
        // form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
