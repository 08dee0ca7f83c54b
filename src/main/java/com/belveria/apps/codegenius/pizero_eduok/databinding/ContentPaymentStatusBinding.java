/*
 * Binds the content_payment_status layout, exposing its buttons, two image views and four linear
 * layouts as final fields. Either inflate overload creates the tree from that layout and
 * optionally adds it to a parent, then delegates to bind. bind resolves fourteen children one by
 * one under the root, stopping at the first null. A null child ends in a NullPointerException
 * naming its resource; otherwise a new binding is constructed. Unlike the sibling payment-history
 * binding, there is no field for the root itself apart from rootView, which getRoot returns.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

/**
 * Only gives access to views; nothing here sets text, visibility or listeners, so any state on
 * these views comes from the layout or from callers.
 */
public final class ContentPaymentStatusBinding implements ViewBinding {
  /**
   * Cast to RelativeLayout in bind only at the final return, so every child lookup runs before a
   * wrongly typed root would be detected.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBackHomePaymentStatus;

  @NonNull
  public final Button btnCollectAnotherPaymentStatus;

  @NonNull
  public final Button btnEditReceiptNumberPaymentStatus;

  @NonNull
  public final Button btnFeecardPaymentStatus;

  @NonNull
  public final Button btnGetFeeReceiptPaymentStatus;

  @NonNull
  public final Button btnPaymentHistoryPaymentStatus;

  @NonNull
  public final Button btnPersonalOperatorSmsPaymentStatus;

  @NonNull
  public final Button btnWhatsappPaymentStatus;

  /**
   * Both image views are required; bind fails if either is absent, even though a caller may only
   * ever show one of them.
   */
  @NonNull
  public final ImageView ivCheckPaymentStatus;

  @NonNull
  public final ImageView ivCrossPaymentStatus;

  /**
   * All four LinearLayout fields must exist in the layout; the binding never treats any of them as
   * optional.
   */
  @NonNull
  public final LinearLayout llFailPaymentStatus;

  @NonNull
  public final LinearLayout llFeecardPaymentStatus;

  @NonNull
  public final LinearLayout llPersonalOperatorSmsPaymentStatus;

  @NonNull
  public final LinearLayout llSuccessPaymentStatus;

  /**
   * Reachable only from bind, which guarantees that each of the fourteen arguments is non-null.
   */
  private ContentPaymentStatusBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnBackHomePaymentStatus,
      @NonNull Button btnCollectAnotherPaymentStatus,
      @NonNull Button btnEditReceiptNumberPaymentStatus, @NonNull Button btnFeecardPaymentStatus,
      @NonNull Button btnGetFeeReceiptPaymentStatus,
      @NonNull Button btnPaymentHistoryPaymentStatus,
      @NonNull Button btnPersonalOperatorSmsPaymentStatus,
      @NonNull Button btnWhatsappPaymentStatus, @NonNull ImageView ivCheckPaymentStatus,
      @NonNull ImageView ivCrossPaymentStatus, @NonNull LinearLayout llFailPaymentStatus,
      @NonNull LinearLayout llFeecardPaymentStatus,
      @NonNull LinearLayout llPersonalOperatorSmsPaymentStatus,
      @NonNull LinearLayout llSuccessPaymentStatus) {
    this.rootView = rootView;
    this.btnBackHomePaymentStatus = btnBackHomePaymentStatus;
    this.btnCollectAnotherPaymentStatus = btnCollectAnotherPaymentStatus;
    this.btnEditReceiptNumberPaymentStatus = btnEditReceiptNumberPaymentStatus;
    this.btnFeecardPaymentStatus = btnFeecardPaymentStatus;
    this.btnGetFeeReceiptPaymentStatus = btnGetFeeReceiptPaymentStatus;
    this.btnPaymentHistoryPaymentStatus = btnPaymentHistoryPaymentStatus;
    this.btnPersonalOperatorSmsPaymentStatus = btnPersonalOperatorSmsPaymentStatus;
    this.btnWhatsappPaymentStatus = btnWhatsappPaymentStatus;
    this.ivCheckPaymentStatus = ivCheckPaymentStatus;
    this.ivCrossPaymentStatus = ivCrossPaymentStatus;
    this.llFailPaymentStatus = llFailPaymentStatus;
    this.llFeecardPaymentStatus = llFeecardPaymentStatus;
    this.llPersonalOperatorSmsPaymentStatus = llPersonalOperatorSmsPaymentStatus;
    this.llSuccessPaymentStatus = llSuccessPaymentStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root given to bind, which is the layout itself, not a parent passed to inflate.
    return rootView;
  }

  @NonNull
  public static ContentPaymentStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPaymentStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here even when the caller asks to attach, so the inflater returns
    // the layout root instead of the parent and addView does the attaching.
    View root = inflater.inflate(R.layout.content_payment_status, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it with no
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after the optional attach, so a failed lookup throws with the root already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static ContentPaymentStatusBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, with id still set
    // to the id that was not found.
    missingId: {
      // Looked up first, so if this button is absent it is the one named in the exception,
      // whatever else is also missing.
      id = R.id.btn_back_home_payment_status;
      Button btnBackHomePaymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnBackHomePaymentStatus == null) {
        break missingId;
      }

      id = R.id.btn_collect_another_payment_status;
      Button btnCollectAnotherPaymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnCollectAnotherPaymentStatus == null) {
        break missingId;
      }

      id = R.id.btn_edit_receipt_number_payment_status;
      Button btnEditReceiptNumberPaymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnEditReceiptNumberPaymentStatus == null) {
        break missingId;
      }

      id = R.id.btn_feecard_payment_status;
      Button btnFeecardPaymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnFeecardPaymentStatus == null) {
        break missingId;
      }

      id = R.id.btn_get_fee_receipt_payment_status;
      Button btnGetFeeReceiptPaymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnGetFeeReceiptPaymentStatus == null) {
        break missingId;
      }

      id = R.id.btn_payment_history_payment_status;
      Button btnPaymentHistoryPaymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnPaymentHistoryPaymentStatus == null) {
        break missingId;
      }

      id = R.id.btn_personal_operator_sms_payment_status;
      Button btnPersonalOperatorSmsPaymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnPersonalOperatorSmsPaymentStatus == null) {
        break missingId;
      }

      id = R.id.btn_whatsapp_payment_status;
      Button btnWhatsappPaymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnWhatsappPaymentStatus == null) {
        break missingId;
      }

      id = R.id.iv_check_payment_status;
      ImageView ivCheckPaymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckPaymentStatus == null) {
        break missingId;
      }

      id = R.id.iv_cross_payment_status;
      ImageView ivCrossPaymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivCrossPaymentStatus == null) {
        break missingId;
      }

      id = R.id.ll_fail_payment_status;
      LinearLayout llFailPaymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (llFailPaymentStatus == null) {
        break missingId;
      }

      id = R.id.ll_feecard_payment_status;
      LinearLayout llFeecardPaymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (llFeecardPaymentStatus == null) {
        break missingId;
      }

      id = R.id.ll_personal_operator_sms_payment_status;
      LinearLayout llPersonalOperatorSmsPaymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (llPersonalOperatorSmsPaymentStatus == null) {
        break missingId;
      }

      // The last lookup; it only runs when all thirteen earlier views were found.
      id = R.id.ll_success_payment_status;
      LinearLayout llSuccessPaymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (llSuccessPaymentStatus == null) {
        break missingId;
      }

      // Casting rootView here throws ClassCastException if the layout root is not a
      // RelativeLayout, after all children were found.
      return new ContentPaymentStatusBinding((RelativeLayout) rootView, btnBackHomePaymentStatus,
          btnCollectAnotherPaymentStatus, btnEditReceiptNumberPaymentStatus,
          btnFeecardPaymentStatus, btnGetFeeReceiptPaymentStatus, btnPaymentHistoryPaymentStatus,
          btnPersonalOperatorSmsPaymentStatus, btnWhatsappPaymentStatus, ivCheckPaymentStatus,
          ivCrossPaymentStatus, llFailPaymentStatus, llFeecardPaymentStatus,
          llPersonalOperatorSmsPaymentStatus, llSuccessPaymentStatus);
    }
    // id still holds the last value assigned, which is the view that was not found. An example
    // result is "com.belveria.apps.codegenius.pizero_eduok:id/ll_success_payment_status".
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with the resource name of the missing id; no binding is
    // returned in this case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
