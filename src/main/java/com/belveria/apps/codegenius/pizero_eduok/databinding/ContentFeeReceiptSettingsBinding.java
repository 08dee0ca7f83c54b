/*
 * Binds the content_fee_receipt_settings layout, a RelativeLayout root holding two RecyclerViews,
 * to typed final fields. Either inflate overload inflates the layout, optionally adds it to a
 * parent, and passes the root to bind. bind casts the root, then finds both lists by id in order
 * and throws naming the first one missing, so a returned binding has all three fields set.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class ContentFeeReceiptSettingsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Same reference as rootView: bind stores the cast root in both.
     */
    @NonNull
    public final RelativeLayout rlParentFeeReceiptSetting;

    @NonNull
    public final RecyclerView rvBooleanTypeFeeReceiptSetting;

    @NonNull
    public final RecyclerView rvMcqTypeFeeReceiptSetting;

    private ContentFeeReceiptSettingsBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout rlParentFeeReceiptSetting,
            @NonNull RecyclerView rvBooleanTypeFeeReceiptSetting,
            @NonNull RecyclerView rvMcqTypeFeeReceiptSetting) {
        this.rootView = rootView;
        this.rlParentFeeReceiptSetting = rlParentFeeReceiptSetting;
        this.rvBooleanTypeFeeReceiptSetting = rvBooleanTypeFeeReceiptSetting;
        this.rvMcqTypeFeeReceiptSetting = rvMcqTypeFeeReceiptSetting;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentFeeReceiptSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentFeeReceiptSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.content_fee_receipt_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentFeeReceiptSettingsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that was not found.
        int id;
        missingId: {
            // The cast happens before any lookup, so a wrong root type fails with
            // ClassCastException even when both lists exist.
            RelativeLayout rlParentFeeReceiptSetting = (RelativeLayout) rootView;

            // The boolean-type list is looked up first. If both lists are missing, only
            // rv_boolean_type_fee_receipt_setting is named in the exception.
            id = R.id.rv_boolean_type_fee_receipt_setting;
            RecyclerView rvBooleanTypeFeeReceiptSetting = ViewBindings.findChildViewById(rootView, id);
            if (rvBooleanTypeFeeReceiptSetting == null) {
                break missingId;
            }

            id = R.id.rv_mcq_type_fee_receipt_setting;
            RecyclerView rvMcqTypeFeeReceiptSetting = ViewBindings.findChildViewById(rootView, id);
            if (rvMcqTypeFeeReceiptSetting == null) {
                break missingId;
            }

            return new ContentFeeReceiptSettingsBinding((RelativeLayout) rootView, rlParentFeeReceiptSetting,
                    rvBooleanTypeFeeReceiptSetting, rvMcqTypeFeeReceiptSetting);
        }
        // id holds whichever of the two ids failed, and its resource name becomes the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
