/*
 * Binds the fee payment details bottom sheet, whose root is a LinearLayout, to final typed fields
 * for its buttons, rows and amount text views. Each inflate overload builds the tree from the
 * layout resource and forwards it to bind; bind can also wrap a tree inflated by other code. Bind
 * resolves each child by id in a fixed order and calls the private constructor only once all of
 * them are found. If any id is absent, no binding is created and a NullPointerException carrying
 * that id's resource name is thrown. Some amount fields are declared as AppCompatTextView and
 * others as TextView, and each lookup is assigned to a local of the matching type.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class BottomsheetPayDetailsBinding implements ViewBinding {
  /**
   * The tree's top view, exposed by getRoot; bind casts its argument to LinearLayout, so the
   * layout must have a LinearLayout at its top.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDoneBottomsheetPayDetails;

  @NonNull
  public final AppCompatImageView ivCloseBottomsheetPayDetails;

  @NonNull
  public final LinearLayout llFeeFeeDashboard;

  @NonNull
  public final LinearLayout llTotalRecievedFeeDashboard;

  @NonNull
  public final LinearLayout llTotalSettledFeeDashboard;

  @NonNull
  public final TextView tvAmountPaidFeePayDetails;

  /**
   * Declared as AppCompatTextView, so the view found under this id is assigned to a local of that
   * type.
   */
  @NonNull
  public final AppCompatTextView tvAmountSettlementFeePayDetails;

  @NonNull
  public final TextView tvCurrentDueAmountFeePayDetails;

  /**
   * Id and field name are kept exactly as the layout defines them; the lookup in bind uses the
   * same id.
   */
  @NonNull
  public final TextView tvTitleBottomsheetStaffSelection;

  @NonNull
  public final AppCompatTextView tvTotalDueFeePayDetails;

  @NonNull
  public final AppCompatTextView tvTotalFeeFeePayDetails;

  /**
   * Private constructor that only stores references; all checking happens in bind before it is
   * called.
   */
  private BottomsheetPayDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDoneBottomsheetPayDetails,
      @NonNull AppCompatImageView ivCloseBottomsheetPayDetails,
      @NonNull LinearLayout llFeeFeeDashboard,
      @NonNull LinearLayout llTotalRecievedFeeDashboard,
      @NonNull LinearLayout llTotalSettledFeeDashboard,
      @NonNull TextView tvAmountPaidFeePayDetails,
      @NonNull AppCompatTextView tvAmountSettlementFeePayDetails,
      @NonNull TextView tvCurrentDueAmountFeePayDetails,
      @NonNull TextView tvTitleBottomsheetStaffSelection,
      @NonNull AppCompatTextView tvTotalDueFeePayDetails,
      @NonNull AppCompatTextView tvTotalFeeFeePayDetails) {
    this.rootView = rootView;
    this.btnDoneBottomsheetPayDetails = btnDoneBottomsheetPayDetails;
    this.ivCloseBottomsheetPayDetails = ivCloseBottomsheetPayDetails;
    this.llFeeFeeDashboard = llFeeFeeDashboard;
    this.llTotalRecievedFeeDashboard = llTotalRecievedFeeDashboard;
    this.llTotalSettledFeeDashboard = llTotalSettledFeeDashboard;
    this.tvAmountPaidFeePayDetails = tvAmountPaidFeePayDetails;
    this.tvAmountSettlementFeePayDetails = tvAmountSettlementFeePayDetails;
    this.tvCurrentDueAmountFeePayDetails = tvCurrentDueAmountFeePayDetails;
    this.tvTitleBottomsheetStaffSelection = tvTitleBottomsheetStaffSelection;
    this.tvTotalDueFeePayDetails = tvTotalDueFeePayDetails;
    this.tvTotalFeeFeePayDetails = tvTotalFeeFeePayDetails;
  }

  /**
   * Returns the LinearLayout root, the view a caller adds to a container or shows as the sheet's
   * content.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for callers with no container: it delegates with a null parent and no
   * attaching.
   */
  @NonNull
  public static BottomsheetPayDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when a parent is given, so the inflater returns the
   * layout's root rather than the parent. The parent still supplies layout params, and adding the
   * view is a separate step below.
   */
  @NonNull
  public static BottomsheetPayDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottomsheet_pay_details, parent, false);
    // Calls addView directly on parent, so passing true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup records its id before searching, then stops at the first null. For example, if
   * tv_total_due_fee_pay_details and tv_total_fee_fee_pay_details are both missing, the error
   * names only the total-due id, since it is checked first.
   */
  @NonNull
  public static BottomsheetPayDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the error.
    int id;
    missingId: {
      id = R.id.btn_done_bottomsheet_pay_details;
      Button btnDoneBottomsheetPayDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnDoneBottomsheetPayDetails == null) {
        break missingId;
      }

      id = R.id.iv_close_bottomsheet_pay_details;
      AppCompatImageView ivCloseBottomsheetPayDetails = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseBottomsheetPayDetails == null) {
        break missingId;
      }

      id = R.id.ll_fee_fee_dashboard;
      LinearLayout llFeeFeeDashboard = ViewBindings.findChildViewById(rootView, id);
      if (llFeeFeeDashboard == null) {
        break missingId;
      }

      id = R.id.ll_total_recieved_fee_dashboard;
      LinearLayout llTotalRecievedFeeDashboard = ViewBindings.findChildViewById(rootView, id);
      if (llTotalRecievedFeeDashboard == null) {
        break missingId;
      }

      id = R.id.ll_total_settled_fee_dashboard;
      LinearLayout llTotalSettledFeeDashboard = ViewBindings.findChildViewById(rootView, id);
      if (llTotalSettledFeeDashboard == null) {
        break missingId;
      }

      id = R.id.tv_amount_paid_fee_pay_details;
      TextView tvAmountPaidFeePayDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountPaidFeePayDetails == null) {
        break missingId;
      }

      id = R.id.tv_amount_settlement_fee_pay_details;
      AppCompatTextView tvAmountSettlementFeePayDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountSettlementFeePayDetails == null) {
        break missingId;
      }

      id = R.id.tv_current_due_amount_fee_pay_details;
      TextView tvCurrentDueAmountFeePayDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentDueAmountFeePayDetails == null) {
        break missingId;
      }

      id = R.id.tv_title_bottomsheet_staff_selection;
      TextView tvTitleBottomsheetStaffSelection = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBottomsheetStaffSelection == null) {
        break missingId;
      }

      id = R.id.tv_total_due_fee_pay_details;
      AppCompatTextView tvTotalDueFeePayDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDueFeePayDetails == null) {
        break missingId;
      }

      id = R.id.tv_total_fee_fee_pay_details;
      AppCompatTextView tvTotalFeeFeePayDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalFeeFeePayDetails == null) {
        break missingId;
      }

      // Reached only after all lookups above have produced views; the cast is the last point that
      // can fail, with ClassCastException for a non-LinearLayout root.
      return new BottomsheetPayDetailsBinding((LinearLayout) rootView,
          btnDoneBottomsheetPayDetails, ivCloseBottomsheetPayDetails, llFeeFeeDashboard,
          llTotalRecievedFeeDashboard, llTotalSettledFeeDashboard, tvAmountPaidFeePayDetails,
          tvAmountSettlementFeePayDetails, tvCurrentDueAmountFeePayDetails,
          tvTitleBottomsheetStaffSelection, tvTotalDueFeePayDetails, tvTotalFeeFeePayDetails);
    }
    // Converts the id of the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
