/*
 * Holds typed references to the views of the content_settlement_request_list layout, so callers
 * reach each view through a field instead of looking it up again. Both inflate methods end in
 * bind, and callers holding an already inflated root can call bind directly. bind looks up every
 * required child by id in a fixed order and casts the root to RelativeLayout, then hands all of
 * them to the private constructor. If any child is absent, bind throws a NullPointerException that
 * names that child's resource id. An instance keeps no state beyond these final references.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

/**
 * Instances are created only through bind, so every public field is non-null once an object
 * exists.
 */
public final class ContentSettlementRequestListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSettleFeeSettlement;

  @NonNull
  public final LinearLayout llAdsBanner;

  @NonNull
  public final LinearLayout llBtnSettleFee;

  @NonNull
  public final LinearLayout llChangeSession;

  @NonNull
  public final RelativeLayout rlParentsSettlementRequestList;

  @NonNull
  public final RecyclerView rvClassSettlementRequestList;

  @NonNull
  public final RecyclerView rvFeeSettlementRequest;

  @NonNull
  public final Spinner spnBoardSettlementRequestList;

  @NonNull
  public final Spinner spnMediumSettlementRequestList;

  @NonNull
  public final TextView tvEmptySettlement;

  @NonNull
  public final AppCompatTextView tvPendingSettlement;

  @NonNull
  public final AppCompatTextView tvRejectedSettlement;

  @NonNull
  public final TextView tvSessionName;

  @NonNull
  public final AppCompatTextView tvSettledSettlement;

  /**
   * Only stores its arguments; every lookup and check has already happened in bind before this
   * runs.
   */
  private ContentSettlementRequestListBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSettleFeeSettlement, @NonNull LinearLayout llAdsBanner,
      @NonNull LinearLayout llBtnSettleFee, @NonNull LinearLayout llChangeSession,
      @NonNull RelativeLayout rlParentsSettlementRequestList,
      @NonNull RecyclerView rvClassSettlementRequestList,
      @NonNull RecyclerView rvFeeSettlementRequest, @NonNull Spinner spnBoardSettlementRequestList,
      @NonNull Spinner spnMediumSettlementRequestList, @NonNull TextView tvEmptySettlement,
      @NonNull AppCompatTextView tvPendingSettlement,
      @NonNull AppCompatTextView tvRejectedSettlement, @NonNull TextView tvSessionName,
      @NonNull AppCompatTextView tvSettledSettlement) {
    this.rootView = rootView;
    this.btnSettleFeeSettlement = btnSettleFeeSettlement;
    this.llAdsBanner = llAdsBanner;
    this.llBtnSettleFee = llBtnSettleFee;
    this.llChangeSession = llChangeSession;
    this.rlParentsSettlementRequestList = rlParentsSettlementRequestList;
    this.rvClassSettlementRequestList = rvClassSettlementRequestList;
    this.rvFeeSettlementRequest = rvFeeSettlementRequest;
    this.spnBoardSettlementRequestList = spnBoardSettlementRequestList;
    this.spnMediumSettlementRequestList = spnMediumSettlementRequestList;
    this.tvEmptySettlement = tvEmptySettlement;
    this.tvPendingSettlement = tvPendingSettlement;
    this.tvRejectedSettlement = tvRejectedSettlement;
    this.tvSessionName = tvSessionName;
    this.tvSettledSettlement = tvSettledSettlement;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentSettlementRequestListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentSettlementRequestListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here so the parent only supplies layout params; inflating with true
    // would return the parent instead of the new root, and bind needs the new root.
    View root = inflater.inflate(R.layout.content_settlement_request_list, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentSettlementRequestListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    missingId: {
      // These blocks run in this order, so when several views are absent only the earliest one in
      // this sequence is reported.
      id = R.id.btn_settle_fee_settlement;
      // findChildViewById searches only below rootView, and its generic result is cast to the
      // declared type, so a view with this id but a different class throws ClassCastException.
      Button btnSettleFeeSettlement = ViewBindings.findChildViewById(rootView, id);
      if (btnSettleFeeSettlement == null) {
        break missingId;
      }

      id = R.id.ll_ads_banner;
      LinearLayout llAdsBanner = ViewBindings.findChildViewById(rootView, id);
      if (llAdsBanner == null) {
        break missingId;
      }

      id = R.id.ll_btn_Settle_fee;
      LinearLayout llBtnSettleFee = ViewBindings.findChildViewById(rootView, id);
      if (llBtnSettleFee == null) {
        break missingId;
      }

      id = R.id.ll_change_session;
      LinearLayout llChangeSession = ViewBindings.findChildViewById(rootView, id);
      if (llChangeSession == null) {
        break missingId;
      }

      // The root is cast rather than looked up by id, since the child search skips the root
      // itself; a root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout rlParentsSettlementRequestList = (RelativeLayout) rootView;

      id = R.id.rv_class_settlement_request_list;
      RecyclerView rvClassSettlementRequestList = ViewBindings.findChildViewById(rootView, id);
      if (rvClassSettlementRequestList == null) {
        break missingId;
      }

      id = R.id.rv_fee_settlement_request;
      RecyclerView rvFeeSettlementRequest = ViewBindings.findChildViewById(rootView, id);
      if (rvFeeSettlementRequest == null) {
        break missingId;
      }

      id = R.id.spn_board_settlement_request_list;
      Spinner spnBoardSettlementRequestList = ViewBindings.findChildViewById(rootView, id);
      if (spnBoardSettlementRequestList == null) {
        break missingId;
      }

      id = R.id.spn_medium_settlement_request_list;
      Spinner spnMediumSettlementRequestList = ViewBindings.findChildViewById(rootView, id);
      if (spnMediumSettlementRequestList == null) {
        break missingId;
      }

      id = R.id.tv_empty_settlement;
      TextView tvEmptySettlement = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptySettlement == null) {
        break missingId;
      }

      id = R.id.tv_pending_settlement;
      AppCompatTextView tvPendingSettlement = ViewBindings.findChildViewById(rootView, id);
      if (tvPendingSettlement == null) {
        break missingId;
      }

      id = R.id.tv_rejected_settlement;
      AppCompatTextView tvRejectedSettlement = ViewBindings.findChildViewById(rootView, id);
      if (tvRejectedSettlement == null) {
        break missingId;
      }

      id = R.id.tv_session_name;
      TextView tvSessionName = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionName == null) {
        break missingId;
      }

      id = R.id.tv_settled_settlement;
      AppCompatTextView tvSettledSettlement = ViewBindings.findChildViewById(rootView, id);
      if (tvSettledSettlement == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; rootView is cast again for the root field.
      return new ContentSettlementRequestListBinding((RelativeLayout) rootView,
          btnSettleFeeSettlement, llAdsBanner, llBtnSettleFee, llChangeSession,
          rlParentsSettlementRequestList, rvClassSettlementRequestList, rvFeeSettlementRequest,
          spnBoardSettlementRequestList, spnMediumSettlementRequestList, tvEmptySettlement,
          tvPendingSettlement, tvRejectedSettlement, tvSessionName, tvSettledSettlement);
    }
    // Reached only through a break, so id holds the missing view's id; getResourceName turns that
    // int into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
