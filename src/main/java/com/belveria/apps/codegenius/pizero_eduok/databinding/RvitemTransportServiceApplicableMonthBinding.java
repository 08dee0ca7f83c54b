/*
 * Binds one rvitem_transport_service_applicable_month row, which has a LinearLayout root and ten
 * referenced views. bind finds nine of them by id beneath the root. The tenth,
 * llParentRvitemTransportApplicableMonth, is the root itself, so it and getRoot return the same
 * object. Either inflate method creates the row and passes it to bind. bind walks the ids in a
 * fixed order and stops at the first missing one with a NullPointerException that names it;
 * otherwise it builds the binding through the private constructor with every field non-null.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class RvitemTransportServiceApplicableMonthBinding implements ViewBinding {
  /**
   * Returned by getRoot, and also stored as llParentRvitemTransportApplicableMonth, since bind
   * passes the same view for both.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The two ImageView fields are plain references with no listeners attached in this class.
   */
  @NonNull
  public final ImageView ivDeleteTransportFeeRvitemTransportApplicableMonth;

  @NonNull
  public final ImageView ivEditTransportFeeRvitemTransportApplicableMonth;

  /**
   * Not looked up by id: findChildViewById only searches the root's descendants, so an id that
   * sits on the root itself would never be found, and the root is cast instead.
   */
  @NonNull
  public final LinearLayout llParentRvitemTransportApplicableMonth;

  @NonNull
  public final RelativeLayout rlMonthRvitemTransportApplicableMonth;

  @NonNull
  public final TextView tvApplicableMonth;

  @NonNull
  public final TextView tvApplicableYear;

  @NonNull
  public final TextView tvDueRvitemTransportApplicableMonth;

  @NonNull
  public final TextView tvPaidRvitemTransportApplicableMonth;

  @NonNull
  public final TextView tvSettledRvitemTransportApplicableMonth;

  @NonNull
  public final TextView tvTransportFeeRvitemTransportApplicableMonth;

  /**
   * Private; bind is its only caller and passes the root as both the first and the fourth
   * argument.
   */
  private RvitemTransportServiceApplicableMonthBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDeleteTransportFeeRvitemTransportApplicableMonth,
      @NonNull ImageView ivEditTransportFeeRvitemTransportApplicableMonth,
      @NonNull LinearLayout llParentRvitemTransportApplicableMonth,
      @NonNull RelativeLayout rlMonthRvitemTransportApplicableMonth,
      @NonNull TextView tvApplicableMonth, @NonNull TextView tvApplicableYear,
      @NonNull TextView tvDueRvitemTransportApplicableMonth,
      @NonNull TextView tvPaidRvitemTransportApplicableMonth,
      @NonNull TextView tvSettledRvitemTransportApplicableMonth,
      @NonNull TextView tvTransportFeeRvitemTransportApplicableMonth) {
    this.rootView = rootView;
    this.ivDeleteTransportFeeRvitemTransportApplicableMonth = ivDeleteTransportFeeRvitemTransportApplicableMonth;
    this.ivEditTransportFeeRvitemTransportApplicableMonth = ivEditTransportFeeRvitemTransportApplicableMonth;
    // Same object as rootView, so changing its padding, visibility or children changes the whole
    // row.
    this.llParentRvitemTransportApplicableMonth = llParentRvitemTransportApplicableMonth;
    this.rlMonthRvitemTransportApplicableMonth = rlMonthRvitemTransportApplicableMonth;
    this.tvApplicableMonth = tvApplicableMonth;
    this.tvApplicableYear = tvApplicableYear;
    this.tvDueRvitemTransportApplicableMonth = tvDueRvitemTransportApplicableMonth;
    this.tvPaidRvitemTransportApplicableMonth = tvPaidRvitemTransportApplicableMonth;
    this.tvSettledRvitemTransportApplicableMonth = tvSettledRvitemTransportApplicableMonth;
    this.tvTransportFeeRvitemTransportApplicableMonth = tvTransportFeeRvitemTransportApplicableMonth;
  }

  /**
   * Narrows the return type to LinearLayout for callers.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent: layout parameters on the root are not resolved against a container.
   */
  @NonNull
  public static RvitemTransportServiceApplicableMonthBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvitemTransportServiceApplicableMonthBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attach stays false so the inflater returns the
    // row's root, which bind must receive to find the ids.
    View root = inflater.inflate(R.layout.rvitem_transport_service_applicable_month, parent, false);
    // attachToParent true requires a non-null parent, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are checked in the order written. The root cast for the parent layout sits between the
   * second and third lookups, so a root that is not a LinearLayout throws ClassCastException there
   * even if later ids are missing.
   */
  @NonNull
  public static RvitemTransportServiceApplicableMonthBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_delete_transport_fee_rvitem_transport_applicable_month;
      ImageView ivDeleteTransportFeeRvitemTransportApplicableMonth = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteTransportFeeRvitemTransportApplicableMonth == null) {
        break missingId;
      }

      id = R.id.iv_edit_transport_fee_rvitem_transport_applicable_month;
      ImageView ivEditTransportFeeRvitemTransportApplicableMonth = ViewBindings.findChildViewById(rootView, id);
      if (ivEditTransportFeeRvitemTransportApplicableMonth == null) {
        break missingId;
      }

      // The parent layout is the root view itself.
      LinearLayout llParentRvitemTransportApplicableMonth = (LinearLayout) rootView;

      id = R.id.rl_month_rvitem_transport_applicable_month;
      RelativeLayout rlMonthRvitemTransportApplicableMonth = ViewBindings.findChildViewById(rootView, id);
      if (rlMonthRvitemTransportApplicableMonth == null) {
        break missingId;
      }

      // Example: with both icons and the month layout present but tv_applicable_month missing, id
      // holds R.id.tv_applicable_month at the break and the exception names it; the year, due,
      // paid, settled and fee views are not checked.
      id = R.id.tv_applicable_month;
      TextView tvApplicableMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvApplicableMonth == null) {
        break missingId;
      }

      id = R.id.tv_applicable_year;
      TextView tvApplicableYear = ViewBindings.findChildViewById(rootView, id);
      if (tvApplicableYear == null) {
        break missingId;
      }

      id = R.id.tv_due_rvitem_transport_applicable_month;
      TextView tvDueRvitemTransportApplicableMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvDueRvitemTransportApplicableMonth == null) {
        break missingId;
      }

      id = R.id.tv_paid_rvitem_transport_applicable_month;
      TextView tvPaidRvitemTransportApplicableMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvPaidRvitemTransportApplicableMonth == null) {
        break missingId;
      }

      id = R.id.tv_settled_rvitem_transport_applicable_month;
      TextView tvSettledRvitemTransportApplicableMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvSettledRvitemTransportApplicableMonth == null) {
        break missingId;
      }

      id = R.id.tv_transport_fee_rvitem_transport_applicable_month;
      TextView tvTransportFeeRvitemTransportApplicableMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvTransportFeeRvitemTransportApplicableMonth == null) {
        break missingId;
      }

      // The root is cast here a second time for the rootView argument; it already passed the same
      // cast above, so this one cannot fail.
      return new RvitemTransportServiceApplicableMonthBinding((LinearLayout) rootView,
          ivDeleteTransportFeeRvitemTransportApplicableMonth,
          ivEditTransportFeeRvitemTransportApplicableMonth, llParentRvitemTransportApplicableMonth,
          rlMonthRvitemTransportApplicableMonth, tvApplicableMonth, tvApplicableYear,
          tvDueRvitemTransportApplicableMonth, tvPaidRvitemTransportApplicableMonth,
          tvSettledRvitemTransportApplicableMonth,
          tvTransportFeeRvitemTransportApplicableMonth);
    }
    // Maps the recorded id to its package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
