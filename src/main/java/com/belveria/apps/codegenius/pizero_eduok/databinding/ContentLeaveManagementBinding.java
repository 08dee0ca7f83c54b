/*
 * Binds the content_leave_management layout to typed fields: an icon, three LinearLayouts, a
 * RecyclerView and three AppCompatTextViews. The RelativeLayout root appears both as the private
 * field returned by getRoot and as rlParentLeaveManagement. The inflate overloads create the view
 * tree and pass it to bind. bind checks every child in a fixed order and either builds the holder
 * or throws with the first missing ID. The fields are final, so the holder keeps the views present
 * when bind ran.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class ContentLeaveManagementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLeaveIconLeaveManagemen;

  @NonNull
  public final LinearLayout llAdsBanner;

  @NonNull
  public final LinearLayout llNoLeaveLeaveManagement;

  @NonNull
  public final LinearLayout llTopControlLeaveManagement;

  @NonNull
  public final RelativeLayout rlParentLeaveManagement;

  @NonNull
  public final RecyclerView rvWaitingLeaveLeaveManagemen;

  @NonNull
  public final AppCompatTextView tvLeaveApprovedLeaveManagement;

  @NonNull
  public final AppCompatTextView tvLeavePendingLeaveManagement;

  @NonNull
  public final AppCompatTextView tvLeaveRejectedLeaveManagement;

  private ContentLeaveManagementBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivLeaveIconLeaveManagemen, @NonNull LinearLayout llAdsBanner,
      @NonNull LinearLayout llNoLeaveLeaveManagement,
      @NonNull LinearLayout llTopControlLeaveManagement,
      @NonNull RelativeLayout rlParentLeaveManagement,
      @NonNull RecyclerView rvWaitingLeaveLeaveManagemen,
      @NonNull AppCompatTextView tvLeaveApprovedLeaveManagement,
      @NonNull AppCompatTextView tvLeavePendingLeaveManagement,
      @NonNull AppCompatTextView tvLeaveRejectedLeaveManagement) {
    this.rootView = rootView;
    this.ivLeaveIconLeaveManagemen = ivLeaveIconLeaveManagemen;
    this.llAdsBanner = llAdsBanner;
    this.llNoLeaveLeaveManagement = llNoLeaveLeaveManagement;
    this.llTopControlLeaveManagement = llTopControlLeaveManagement;
    this.rlParentLeaveManagement = rlParentLeaveManagement;
    this.rvWaitingLeaveLeaveManagemen = rvWaitingLeaveLeaveManagemen;
    this.tvLeaveApprovedLeaveManagement = tvLeaveApprovedLeaveManagement;
    this.tvLeavePendingLeaveManagement = tvLeavePendingLeaveManagement;
    this.tvLeaveRejectedLeaveManagement = tvLeaveRejectedLeaveManagement;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentLeaveManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentLeaveManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout root itself. bind
    // needs that root to find the children.
    View root = inflater.inflate(R.layout.content_leave_management, parent, false);
    // Calls addView on parent, so a null parent with attachToParent true throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentLeaveManagementBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first writes its ID into id, so a break out of this block leaves id naming the
    // view that was not found. No later lookups run after the first miss.
    missingId: {
      id = R.id.iv_leave_icon_leave_managemen;
      ImageView ivLeaveIconLeaveManagemen = ViewBindings.findChildViewById(rootView, id);
      if (ivLeaveIconLeaveManagemen == null) {
        break missingId;
      }

      id = R.id.ll_ads_banner;
      LinearLayout llAdsBanner = ViewBindings.findChildViewById(rootView, id);
      if (llAdsBanner == null) {
        break missingId;
      }

      id = R.id.ll_no_leave_leave_management;
      LinearLayout llNoLeaveLeaveManagement = ViewBindings.findChildViewById(rootView, id);
      if (llNoLeaveLeaveManagement == null) {
        break missingId;
      }

      id = R.id.ll_top_control_leave_management;
      LinearLayout llTopControlLeaveManagement = ViewBindings.findChildViewById(rootView, id);
      if (llTopControlLeaveManagement == null) {
        break missingId;
      }

      // The root is not searched for by ID, because ViewBindings.findChildViewById looks only
      // below it. The cast comes after the first four lookups, so a root of the wrong type that
      // has those four children throws ClassCastException here, before the remaining children are
      // checked.
      RelativeLayout rlParentLeaveManagement = (RelativeLayout) rootView;

      id = R.id.rv_waiting_leave_leave_managemen;
      RecyclerView rvWaitingLeaveLeaveManagemen = ViewBindings.findChildViewById(rootView, id);
      if (rvWaitingLeaveLeaveManagemen == null) {
        break missingId;
      }

      id = R.id.tv_leave_approved_leave_management;
      AppCompatTextView tvLeaveApprovedLeaveManagement = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveApprovedLeaveManagement == null) {
        break missingId;
      }

      id = R.id.tv_leave_pending_leave_management;
      AppCompatTextView tvLeavePendingLeaveManagement = ViewBindings.findChildViewById(rootView, id);
      if (tvLeavePendingLeaveManagement == null) {
        break missingId;
      }

      id = R.id.tv_leave_rejected_leave_management;
      AppCompatTextView tvLeaveRejectedLeaveManagement = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveRejectedLeaveManagement == null) {
        break missingId;
      }

      // The same RelativeLayout object is passed twice, as the root and as
      // rlParentLeaveManagement, so getRoot and the public field always refer to one view.
      return new ContentLeaveManagementBinding(rlParentLeaveManagement,
          ivLeaveIconLeaveManagemen, llAdsBanner, llNoLeaveLeaveManagement,
          llTopControlLeaveManagement, rlParentLeaveManagement, rvWaitingLeaveLeaveManagemen,
          tvLeaveApprovedLeaveManagement, tvLeavePendingLeaveManagement,
          tvLeaveRejectedLeaveManagement);
    }
    // Converts the integer ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
