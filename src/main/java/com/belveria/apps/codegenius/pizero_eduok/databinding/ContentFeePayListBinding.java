/*
 * Binds the content_fee_pay_list layout, which holds two spinners, two lists, a no-record label, a
 * total label and their containers, to typed final fields. The inflate overloads inflate the
 * layout and pass its root to bind. bind resolves each child by id in a fixed order and throws
 * naming the first id it cannot find. The root RelativeLayout doubles as rlParentCurrentDueList
 * and as the value of getRoot().
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ContentFeePayListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout llAdsBanner;

    @NonNull
    public final LinearLayout llClassGrid;

    @NonNull
    public final LinearLayout llTotal;

    /**
     * Holds the root view itself, not a child found by id, so it is identical to getRoot().
     */
    @NonNull
    public final RelativeLayout rlParentCurrentDueList;

    @NonNull
    public final RecyclerView rvClassClassFeeSetting;

    @NonNull
    public final RecyclerView rvStudentCurrentDueList;

    @NonNull
    public final Spinner spnBoardClassFeeSetting;

    @NonNull
    public final Spinner spnMediumClassFeeSetting;

    @NonNull
    public final TextView tvNoRecord;

    @NonNull
    public final TextView tvTotalAmount;

    private ContentFeePayListBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llAdsBanner,
            @NonNull LinearLayout llClassGrid, @NonNull LinearLayout llTotal,
            @NonNull RelativeLayout rlParentCurrentDueList, @NonNull RecyclerView rvClassClassFeeSetting,
            @NonNull RecyclerView rvStudentCurrentDueList, @NonNull Spinner spnBoardClassFeeSetting,
            @NonNull Spinner spnMediumClassFeeSetting, @NonNull TextView tvNoRecord,
            @NonNull TextView tvTotalAmount) {
        this.rootView = rootView;
        this.llAdsBanner = llAdsBanner;
        this.llClassGrid = llClassGrid;
        this.llTotal = llTotal;
        this.rlParentCurrentDueList = rlParentCurrentDueList;
        this.rvClassClassFeeSetting = rvClassClassFeeSetting;
        this.rvStudentCurrentDueList = rvStudentCurrentDueList;
        this.spnBoardClassFeeSetting = spnBoardClassFeeSetting;
        this.spnMediumClassFeeSetting = spnMediumClassFeeSetting;
        this.tvNoRecord = tvNoRecord;
        this.tvTotalAmount = tvTotalAmount;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentFeePayListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentFeePayListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is deferred to addView below, so the parent only supplies layout params and bind
        // always receives the inflated root.
        View root = inflater.inflate(R.layout.content_fee_pay_list, parent, false);
        // A true attachToParent with a null parent fails with NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentFeePayListBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that was not found.
        int id;
        missingId: {
            // The first null lookup leaves the block with id set to that view's id. For example,
            // if ll_class_grid is missing, the lookups for ll_total and everything after it never
            // run.
            id = R.id.ll_ads_banner;
            LinearLayout llAdsBanner = ViewBindings.findChildViewById(rootView, id);
            if (llAdsBanner == null) {
                break missingId;
            }

            id = R.id.ll_class_grid;
            LinearLayout llClassGrid = ViewBindings.findChildViewById(rootView, id);
            if (llClassGrid == null) {
                break missingId;
            }

            id = R.id.ll_total;
            LinearLayout llTotal = ViewBindings.findChildViewById(rootView, id);
            if (llTotal == null) {
                break missingId;
            }

            // Cast instead of looked up, because the child search never matches the root. A root
            // of another type throws ClassCastException here.
            RelativeLayout rlParentCurrentDueList = (RelativeLayout) rootView;

            id = R.id.rv_class_class_fee_setting;
            RecyclerView rvClassClassFeeSetting = ViewBindings.findChildViewById(rootView, id);
            if (rvClassClassFeeSetting == null) {
                break missingId;
            }

            id = R.id.rv_student_current_due_list;
            RecyclerView rvStudentCurrentDueList = ViewBindings.findChildViewById(rootView, id);
            if (rvStudentCurrentDueList == null) {
                break missingId;
            }

            id = R.id.spn_board_class_fee_setting;
            Spinner spnBoardClassFeeSetting = ViewBindings.findChildViewById(rootView, id);
            if (spnBoardClassFeeSetting == null) {
                break missingId;
            }

            id = R.id.spn_medium_class_fee_setting;
            Spinner spnMediumClassFeeSetting = ViewBindings.findChildViewById(rootView, id);
            if (spnMediumClassFeeSetting == null) {
                break missingId;
            }

            id = R.id.tv_no_record;
            TextView tvNoRecord = ViewBindings.findChildViewById(rootView, id);
            if (tvNoRecord == null) {
                break missingId;
            }

            id = R.id.tv_total_amount;
            TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalAmount == null) {
                break missingId;
            }

            // Reached only after all nine child lookups succeed, so no field of the new binding is
            // null.
            return new ContentFeePayListBinding((RelativeLayout) rootView, llAdsBanner, llClassGrid, llTotal,
                    rlParentCurrentDueList, rvClassClassFeeSetting, rvStudentCurrentDueList, spnBoardClassFeeSetting,
                    spnMediumClassFeeSetting, tvNoRecord, tvTotalAmount);
        }
        // id holds the failing lookup's id; its resource name, in the form package:id/entry,
        // becomes the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
