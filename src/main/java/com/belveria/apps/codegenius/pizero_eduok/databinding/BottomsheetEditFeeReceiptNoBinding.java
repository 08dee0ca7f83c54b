/*
 * Binds the bottomsheet_edit_fee_receipt_no layout: a RelativeLayout root holding a done button, a
 * TextInputEditText for the receipt number, a close image, two LinearLayouts and an
 * AVLoadingIndicatorView. inflate creates the root and passes it to bind, which resolves all six
 * children by id in a fixed order and builds the binding through the private constructor. If any
 * child is missing, bind throws a NullPointerException carrying the resource name of the first
 * missing id, so a layout that lacks any one of these ids cannot be bound.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.belveria.apps.codegenius.pizero_eduok.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class BottomsheetEditFeeReceiptNoBinding implements ViewBinding {
    /**
     * The outer view returned by getRoot, taken from the view given to bind and cast to
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnDoneBottomsheetEditFeeReceiptNo;

    @NonNull
    public final TextInputEditText edtReceiptNo;

    @NonNull
    public final AppCompatImageView ivCloseBottomsheet;

    @NonNull
    public final LinearLayout llAddOtherFee;

    @NonNull
    public final LinearLayout llLoaderBottomsheetEditFeeReceiptNo;

    @NonNull
    public final AVLoadingIndicatorView materialDesignLinearSpinFadeLoader;

    /**
     * Private; bind is the only caller, and only after all six lookups returned non-null views.
     */
    private BottomsheetEditFeeReceiptNoBinding(@NonNull RelativeLayout rootView,
            @NonNull Button btnDoneBottomsheetEditFeeReceiptNo,
            @NonNull TextInputEditText edtReceiptNo,
            @NonNull AppCompatImageView ivCloseBottomsheet,
            @NonNull LinearLayout llAddOtherFee,
            @NonNull LinearLayout llLoaderBottomsheetEditFeeReceiptNo,
            @NonNull AVLoadingIndicatorView materialDesignLinearSpinFadeLoader) {
        this.rootView = rootView;
        this.btnDoneBottomsheetEditFeeReceiptNo = btnDoneBottomsheetEditFeeReceiptNo;
        this.edtReceiptNo = edtReceiptNo;
        this.ivCloseBottomsheet = ivCloseBottomsheet;
        this.llAddOtherFee = llAddOtherFee;
        this.llLoaderBottomsheetEditFeeReceiptNo = llLoaderBottomsheetEditFeeReceiptNo;
        this.materialDesignLinearSpinFadeLoader = materialDesignLinearSpinFadeLoader;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomsheetEditFeeReceiptNoBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, leaving the root without container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomsheetEditFeeReceiptNoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; parent only informs the root's layout params. With
        // attachToParent true the root is added below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.bottomsheet_edit_fee_receipt_no, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomsheetEditFeeReceiptNoBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // Because id is reassigned before each lookup, a break leaves it holding the id that
        // failed.
        missingId: {
            id = R.id.btn_done_bottomsheet_edit_fee_receipt_no;
            Button btnDoneBottomsheetEditFeeReceiptNo = ViewBindings.findChildViewById(rootView, id);
            if (btnDoneBottomsheetEditFeeReceiptNo == null) {
                break missingId;
            }

            id = R.id.edt_receipt_no;
            TextInputEditText edtReceiptNo = ViewBindings.findChildViewById(rootView, id);
            if (edtReceiptNo == null) {
                break missingId;
            }

            id = R.id.iv_close_bottomsheet;
            AppCompatImageView ivCloseBottomsheet = ViewBindings.findChildViewById(rootView, id);
            if (ivCloseBottomsheet == null) {
                break missingId;
            }

            // Example: if the first three views resolve but this one does not, the break fires
            // with id set to R.id.ll_add_otherFee, and the exception names that id.
            id = R.id.ll_add_otherFee;
            LinearLayout llAddOtherFee = ViewBindings.findChildViewById(rootView, id);
            if (llAddOtherFee == null) {
                break missingId;
            }

            id = R.id.ll_loader_bottomsheet_edit_fee_receipt_no;
            LinearLayout llLoaderBottomsheetEditFeeReceiptNo = ViewBindings.findChildViewById(rootView, id);
            if (llLoaderBottomsheetEditFeeReceiptNo == null) {
                break missingId;
            }

            id = R.id.material_design_linear_spin_fade_loader;
            AVLoadingIndicatorView materialDesignLinearSpinFadeLoader = ViewBindings.findChildViewById(rootView, id);
            if (materialDesignLinearSpinFadeLoader == null) {
                break missingId;
            }

            // Reached only when all six views were found; the cast fails with ClassCastException
            // if the root is not a RelativeLayout.
            return new BottomsheetEditFeeReceiptNoBinding((RelativeLayout) rootView,
                    btnDoneBottomsheetEditFeeReceiptNo, edtReceiptNo, ivCloseBottomsheet, llAddOtherFee,
                    llLoaderBottomsheetEditFeeReceiptNo, materialDesignLinearSpinFadeLoader);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
