/*
 * Binds the views of the content_settlement layout, including two buttons, a RecyclerView, several
 * LinearLayout containers and a set of text views, to typed final fields. Either inflate overload
 * creates the view tree and passes its root to bind. bind resolves each required child by id in
 * order, uses the root itself as rlParentSettlement, and calls the private constructor only if
 * every view was found. The instance keeps no state besides these references, and a missing id
 * throws instead of yielding a partial binding.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class ContentSettlementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSettleFeeSettlement;

  @NonNull
  public final Button btnViewAllFeeSettlement;

  @NonNull
  public final LinearLayout llAdsBanner;

  @NonNull
  public final LinearLayout llBtnSettleFee;

  @NonNull
  public final LinearLayout llChangeSession;

  @NonNull
  public final LinearLayout llTopControlLeaveManagement;

  @NonNull
  public final LinearLayout llTotalFeeFeeDashboard;

  /**
   * Same object as rootView; bind derives it from the root by cast, not from an id.
   */
  @NonNull
  public final RelativeLayout rlParentSettlement;

  @NonNull
  public final RecyclerView rvFeeSettlementRequest;

  /**
   * Typed as AppCompatTextView, like the other amount and status fields, while tvEmptySettlement
   * and tvSessionName are plain TextView.
   */
  @NonNull
  public final AppCompatTextView tvDueSettledAmountSettlement;

  /**
   * Plain TextView, so any TextView subclass placed at this id in the layout satisfies this field.
   */
  @NonNull
  public final TextView tvEmptySettlement;

  @NonNull
  public final AppCompatTextView tvFeeSettledAmountSettlement;

  @NonNull
  public final AppCompatTextView tvPendingSettlement;

  @NonNull
  public final AppCompatTextView tvRejectedSettlement;

  @NonNull
  public final TextView tvSessionName;

  @NonNull
  public final AppCompatTextView tvSettledSettlement;

  @NonNull
  public final AppCompatTextView tvSettlementRequestAmountSettlement;

  /**
   * Private and reached only from bind, which has already checked every argument against null.
   */
  private ContentSettlementBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSettleFeeSettlement, @NonNull Button btnViewAllFeeSettlement,
      @NonNull LinearLayout llAdsBanner, @NonNull LinearLayout llBtnSettleFee,
      @NonNull LinearLayout llChangeSession, @NonNull LinearLayout llTopControlLeaveManagement,
      @NonNull LinearLayout llTotalFeeFeeDashboard, @NonNull RelativeLayout rlParentSettlement,
      @NonNull RecyclerView rvFeeSettlementRequest,
      @NonNull AppCompatTextView tvDueSettledAmountSettlement, @NonNull TextView tvEmptySettlement,
      @NonNull AppCompatTextView tvFeeSettledAmountSettlement,
      @NonNull AppCompatTextView tvPendingSettlement,
      @NonNull AppCompatTextView tvRejectedSettlement, @NonNull TextView tvSessionName,
      @NonNull AppCompatTextView tvSettledSettlement,
      @NonNull AppCompatTextView tvSettlementRequestAmountSettlement) {
    this.rootView = rootView;
    this.btnSettleFeeSettlement = btnSettleFeeSettlement;
    this.btnViewAllFeeSettlement = btnViewAllFeeSettlement;
    this.llAdsBanner = llAdsBanner;
    this.llBtnSettleFee = llBtnSettleFee;
    this.llChangeSession = llChangeSession;
    this.llTopControlLeaveManagement = llTopControlLeaveManagement;
    this.llTotalFeeFeeDashboard = llTotalFeeFeeDashboard;
    this.rlParentSettlement = rlParentSettlement;
    this.rvFeeSettlementRequest = rvFeeSettlementRequest;
    this.tvDueSettledAmountSettlement = tvDueSettledAmountSettlement;
    this.tvEmptySettlement = tvEmptySettlement;
    this.tvFeeSettledAmountSettlement = tvFeeSettledAmountSettlement;
    this.tvPendingSettlement = tvPendingSettlement;
    this.tvRejectedSettlement = tvRejectedSettlement;
    this.tvSessionName = tvSessionName;
    this.tvSettledSettlement = tvSettledSettlement;
    this.tvSettlementRequestAmountSettlement = tvSettlementRequestAmountSettlement;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the cast root, the same object as rlParentSettlement.
    return rootView;
  }

  @NonNull
  public static ContentSettlementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentSettlementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the layout root itself; attaching, if
    // asked, happens on the next lines before binding.
    View root = inflater.inflate(R.layout.content_settlement, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    // bind runs after the root is added, so a missing view throws while the root stays attached to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ContentSettlementBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step assigns id before its lookup, so the first null result breaks out with that id
    // still recorded; later views are not looked up at all.
    missingId: {
      id = R.id.btn_settle_fee_settlement;
      Button btnSettleFeeSettlement = ViewBindings.findChildViewById(rootView, id);
      if (btnSettleFeeSettlement == null) {
        break missingId;
      }

      id = R.id.btn_view_all_fee_settlement;
      Button btnViewAllFeeSettlement = ViewBindings.findChildViewById(rootView, id);
      if (btnViewAllFeeSettlement == null) {
        break missingId;
      }

      id = R.id.ll_ads_banner;
      LinearLayout llAdsBanner = ViewBindings.findChildViewById(rootView, id);
      if (llAdsBanner == null) {
        break missingId;
      }

      // This lookup uses R.id.ll_btn_Settle_fee with its mixed-case entry name, so the layout's id
      // must match that exact spelling.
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

      id = R.id.ll_top_control_leave_management;
      LinearLayout llTopControlLeaveManagement = ViewBindings.findChildViewById(rootView, id);
      if (llTopControlLeaveManagement == null) {
        break missingId;
      }

      id = R.id.ll_total_fee_fee_dashboard;
      LinearLayout llTotalFeeFeeDashboard = ViewBindings.findChildViewById(rootView, id);
      if (llTotalFeeFeeDashboard == null) {
        break missingId;
      }

      // No id is assigned for this field; the root is cast instead, which throws
      // ClassCastException if the layout root is not a RelativeLayout.
      RelativeLayout rlParentSettlement = (RelativeLayout) rootView;

      id = R.id.rv_fee_settlement_request;
      RecyclerView rvFeeSettlementRequest = ViewBindings.findChildViewById(rootView, id);
      if (rvFeeSettlementRequest == null) {
        break missingId;
      }

      id = R.id.tv_due_settled_amount_settlement;
      // A view with this id that is not an AppCompatTextView fails at this assignment with
      // ClassCastException, before the null check.
      AppCompatTextView tvDueSettledAmountSettlement = ViewBindings.findChildViewById(rootView, id);
      if (tvDueSettledAmountSettlement == null) {
        break missingId;
      }

      id = R.id.tv_empty_settlement;
      TextView tvEmptySettlement = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptySettlement == null) {
        break missingId;
      }

      id = R.id.tv_fee_settled_amount_settlement;
      AppCompatTextView tvFeeSettledAmountSettlement = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeSettledAmountSettlement == null) {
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

      id = R.id.tv_settlement_request_amount_settlement;
      AppCompatTextView tvSettlementRequestAmountSettlement = ViewBindings.findChildViewById(rootView, id);
      if (tvSettlementRequestAmountSettlement == null) {
        break missingId;
      }

      // Reached only after all sixteen child lookups succeed; rootView and rlParentSettlement
      // receive the same object.
      return new ContentSettlementBinding((RelativeLayout) rootView, btnSettleFeeSettlement,
          btnViewAllFeeSettlement, llAdsBanner, llBtnSettleFee, llChangeSession,
          llTopControlLeaveManagement, llTotalFeeFeeDashboard, rlParentSettlement,
          rvFeeSettlementRequest, tvDueSettledAmountSettlement, tvEmptySettlement,
          tvFeeSettledAmountSettlement, tvPendingSettlement, tvRejectedSettlement, tvSessionName,
          tvSettledSettlement, tvSettlementRequestAmountSettlement);
    }
    // Turns the recorded id into its package:id/entry resource name, for example one ending in
    // id/tv_session_name when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with NullPointerException means callers never see a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
