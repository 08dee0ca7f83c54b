/*
 * Wraps the bottomsheet_confirmation_order layout in a ViewBinding that keeps its RelativeLayout
 * root and four child views: a done button, a close image, an amount text and a title text. Both
 * inflate overloads inflate the layout and hand the root to bind. bind finds each child by id,
 * then either builds the binding through the private constructor or throws naming the missing id.
 * Callers use the public final fields after bind returns, and getRoot gives the view to put on
 * screen.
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

public final class BottomsheetConfirmationOrderBinding implements ViewBinding {
    /**
     * Root handed back by getRoot; bind fills it by casting the inflated view, so the layout's top
     * element must be a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnDoneBottomsheetOrderConfirmation;

    @NonNull
    public final AppCompatImageView ivCloseBottomsheetOrderConfirmation;

    @NonNull
    public final AppCompatTextView tvAmountBottomsheetOrderConfirmation;

    @NonNull
    public final TextView tvTitleBottomsheetSettlementRequestUpdateConfirmation;

    private BottomsheetConfirmationOrderBinding(@NonNull RelativeLayout rootView,
            @NonNull Button btnDoneBottomsheetOrderConfirmation,
            @NonNull AppCompatImageView ivCloseBottomsheetOrderConfirmation,
            @NonNull AppCompatTextView tvAmountBottomsheetOrderConfirmation,
            @NonNull TextView tvTitleBottomsheetSettlementRequestUpdateConfirmation) {
        this.rootView = rootView;
        this.btnDoneBottomsheetOrderConfirmation = btnDoneBottomsheetOrderConfirmation;
        this.ivCloseBottomsheetOrderConfirmation = ivCloseBottomsheetOrderConfirmation;
        this.tvAmountBottomsheetOrderConfirmation = tvAmountBottomsheetOrderConfirmation;
        this.tvTitleBottomsheetSettlementRequestUpdateConfirmation = tvTitleBottomsheetSettlementRequestUpdateConfirmation;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomsheetConfirmationOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attaching, so the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomsheetConfirmationOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here because attachToParent is passed as false;
        // attaching happens below, so a true flag needs a non-null parent.
        View root = inflater.inflate(R.layout.bottomsheet_confirmation_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomsheetConfirmationOrderBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // A break jumps past the return to the throw at the end, with id still set to the lookup
        // that failed.
        missingId: {
            id = R.id.btn_done_bottomsheet_order_confirmation;
            Button btnDoneBottomsheetOrderConfirmation = ViewBindings.findChildViewById(rootView, id);
            if (btnDoneBottomsheetOrderConfirmation == null) {
                break missingId;
            }

            id = R.id.iv_close_bottomsheet_order_confirmation;
            AppCompatImageView ivCloseBottomsheetOrderConfirmation = ViewBindings.findChildViewById(rootView, id);
            if (ivCloseBottomsheetOrderConfirmation == null) {
                break missingId;
            }

            id = R.id.tv_amount_bottomsheet_order_confirmation;
            AppCompatTextView tvAmountBottomsheetOrderConfirmation = ViewBindings.findChildViewById(rootView, id);
            if (tvAmountBottomsheetOrderConfirmation == null) {
                break missingId;
            }

            id = R.id.tv_title_bottomsheet_settlement_request_update_confirmation;
            TextView tvTitleBottomsheetSettlementRequestUpdateConfirmation = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleBottomsheetSettlementRequestUpdateConfirmation == null) {
                break missingId;
            }

            return new BottomsheetConfirmationOrderBinding((RelativeLayout) rootView,
                    btnDoneBottomsheetOrderConfirmation, ivCloseBottomsheetOrderConfirmation,
                    tvAmountBottomsheetOrderConfirmation, tvTitleBottomsheetSettlementRequestUpdateConfirmation);
        }
        // Example: if the done button is found but the close image is not, id here is
        // R.id.iv_close_bottomsheet_order_confirmation, and getResourceName turns it into its full
        // package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
