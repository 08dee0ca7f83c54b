/*
 * Binds the parents leave list layout: the apply-leave button and its container, a leave icon, the
 * empty-list panel, the leave list RecyclerView and the ads banner. Both inflate overloads create
 * R.layout.parents_content_leave_list and pass its root to bind. bind looks each child up by id in
 * a fixed order, uses the root itself as rlParentLeavelist, and returns the binding only when all
 * six children exist. Otherwise it throws a NullPointerException that names the first missing id.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class ParentsContentLeaveListBinding implements ViewBinding {
    /**
     * The same object as rlParentLeavelist, because bind passes the cast root for both.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnApplyLeaveLeavelist;

    @NonNull
    public final ImageView ivLeaveIconLeavelist;

    @NonNull
    public final LinearLayout llAdsBanner;

    @NonNull
    public final LinearLayout llApplyLeave;

    @NonNull
    public final LinearLayout llNoLeaveLeavelist;

    /**
     * Taken from the root view by a cast rather than from an id lookup.
     */
    @NonNull
    public final RelativeLayout rlParentLeavelist;

    @NonNull
    public final RecyclerView rvLeaveLeavelist;

    /**
     * Only bind constructs instances, so every field is non-null once construction succeeds.
     */
    private ParentsContentLeaveListBinding(@NonNull RelativeLayout rootView,
            @NonNull Button btnApplyLeaveLeavelist, @NonNull ImageView ivLeaveIconLeavelist,
            @NonNull LinearLayout llAdsBanner, @NonNull LinearLayout llApplyLeave,
            @NonNull LinearLayout llNoLeaveLeavelist, @NonNull RelativeLayout rlParentLeavelist,
            @NonNull RecyclerView rvLeaveLeavelist) {
        this.rootView = rootView;
        this.btnApplyLeaveLeavelist = btnApplyLeaveLeavelist;
        this.ivLeaveIconLeavelist = ivLeaveIconLeavelist;
        this.llAdsBanner = llAdsBanner;
        this.llApplyLeave = llApplyLeave;
        this.llNoLeaveLeavelist = llNoLeaveLeavelist;
        this.rlParentLeavelist = rlParentLeavelist;
        this.rvLeaveLeavelist = rvLeaveLeavelist;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ParentsContentLeaveListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ParentsContentLeaveListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is given to the inflater only to size the root with its layout params; attaching
        // happens through addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.parents_content_leave_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ParentsContentLeaveListBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out here and leaves id at the view that was not found. With the
        // icon missing, for example, the message names R.id.iv_leave_icon_leavelist and the
        // remaining ids are not tried.
        missingId: {
            id = R.id.btn_apply_leave_leavelist;
            Button btnApplyLeaveLeavelist = ViewBindings.findChildViewById(rootView, id);
            if (btnApplyLeaveLeavelist == null) {
                break missingId;
            }

            id = R.id.iv_leave_icon_leavelist;
            ImageView ivLeaveIconLeavelist = ViewBindings.findChildViewById(rootView, id);
            if (ivLeaveIconLeavelist == null) {
                break missingId;
            }

            id = R.id.ll_ads_banner;
            LinearLayout llAdsBanner = ViewBindings.findChildViewById(rootView, id);
            if (llAdsBanner == null) {
                break missingId;
            }

            id = R.id.ll_apply_leave;
            LinearLayout llApplyLeave = ViewBindings.findChildViewById(rootView, id);
            if (llApplyLeave == null) {
                break missingId;
            }

            id = R.id.ll_no_leave_leavelist;
            LinearLayout llNoLeaveLeavelist = ViewBindings.findChildViewById(rootView, id);
            if (llNoLeaveLeavelist == null) {
                break missingId;
            }

            // Throws a ClassCastException if the layout root is not a RelativeLayout; the
            // RecyclerView lookup after it does not run in that case.
            RelativeLayout rlParentLeavelist = (RelativeLayout) rootView;

            id = R.id.rv_leave_leavelist;
            RecyclerView rvLeaveLeavelist = ViewBindings.findChildViewById(rootView, id);
            if (rvLeaveLeavelist == null) {
                break missingId;
            }

            // Reached only after all six child lookups succeed.
            return new ParentsContentLeaveListBinding((RelativeLayout) rootView,
                    btnApplyLeaveLeavelist, ivLeaveIconLeavelist, llAdsBanner, llApplyLeave,
                    llNoLeaveLeavelist, rlParentLeavelist, rvLeaveLeavelist);
        }
        // The resource name, not the raw integer, goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
