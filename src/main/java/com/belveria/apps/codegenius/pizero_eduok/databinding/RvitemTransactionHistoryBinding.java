/*
 * Keeps typed references to the twelve required views of one rvitem_transaction_history row, whose
 * outermost view is a CardView. Either inflate overload builds the row and hands its root to bind.
 * bind looks up each id under that root in a fixed order, and only a complete set reaches the
 * private constructor. A missing view stops bind with a NullPointerException that carries the
 * resource name of the first absent id, so a returned binding never has a null field.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class RvitemTransactionHistoryBinding implements ViewBinding {
  /**
   * The CardView that getRoot returns; all twelve other views are found beneath it.
   */
  @NonNull
  private final CardView rootView;

  /**
   * The three Button fields are bare references; no click handling is set up in this class.
   */
  @NonNull
  public final Button btnChangeDateTransactionHistory;

  @NonNull
  public final Button btnDeleteTransactionTransactionHistory;

  @NonNull
  public final Button btnTransactionDetailsTransactionHistory;

  /**
   * bind assigns the lookup result to this ImageView type, so a view with this id of an unrelated
   * class throws ClassCastException in bind instead of the missing-view exception.
   */
  @NonNull
  public final ImageView ivIconChecked;

  @NonNull
  public final LinearLayout llDeleteTransactionTransactionHistory;

  @NonNull
  public final LinearLayout llParentsRvitemTransactionHistory;

  @NonNull
  public final TextView tvAmountPaymentHistory;

  @NonNull
  public final TextView tvLabelTransactionFor;

  @NonNull
  public final TextView tvReceiptNoPaymentHistory;

  @NonNull
  public final TextView tvTransactionDatePaymentHistory;

  @NonNull
  public final TextView tvTransactionForPaymentHistory;

  @NonNull
  public final TextView tvTransactionIdPaymentHistory;

  private RvitemTransactionHistoryBinding(@NonNull CardView rootView,
      @NonNull Button btnChangeDateTransactionHistory,
      @NonNull Button btnDeleteTransactionTransactionHistory,
      @NonNull Button btnTransactionDetailsTransactionHistory, @NonNull ImageView ivIconChecked,
      @NonNull LinearLayout llDeleteTransactionTransactionHistory,
      @NonNull LinearLayout llParentsRvitemTransactionHistory,
      @NonNull TextView tvAmountPaymentHistory, @NonNull TextView tvLabelTransactionFor,
      @NonNull TextView tvReceiptNoPaymentHistory,
      @NonNull TextView tvTransactionDatePaymentHistory,
      @NonNull TextView tvTransactionForPaymentHistory,
      @NonNull TextView tvTransactionIdPaymentHistory) {
    this.rootView = rootView;
    this.btnChangeDateTransactionHistory = btnChangeDateTransactionHistory;
    this.btnDeleteTransactionTransactionHistory = btnDeleteTransactionTransactionHistory;
    this.btnTransactionDetailsTransactionHistory = btnTransactionDetailsTransactionHistory;
    this.ivIconChecked = ivIconChecked;
    this.llDeleteTransactionTransactionHistory = llDeleteTransactionTransactionHistory;
    this.llParentsRvitemTransactionHistory = llParentsRvitemTransactionHistory;
    this.tvAmountPaymentHistory = tvAmountPaymentHistory;
    this.tvLabelTransactionFor = tvLabelTransactionFor;
    this.tvReceiptNoPaymentHistory = tvReceiptNoPaymentHistory;
    this.tvTransactionDatePaymentHistory = tvTransactionDatePaymentHistory;
    this.tvTransactionForPaymentHistory = tvTransactionForPaymentHistory;
    this.tvTransactionIdPaymentHistory = tvTransactionIdPaymentHistory;
  }

  /**
   * Returns the CardView type so callers can use card-specific methods without a cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the root's layout parameters are left unresolved and nothing is
   * attached.
   */
  @NonNull
  public static RvitemTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvitemTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the return value as the card itself; with true the
    // inflater would return the parent, and bind would then cast the parent to CardView.
    View root = inflater.inflate(R.layout.rvitem_transaction_history, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, since addView is
    // called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches the tree under rootView and the checks stop at the first miss, so in that
   * case ids later in the list are never checked.
   */
  @NonNull
  public static RvitemTransactionHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_change_date_transaction_history;
      Button btnChangeDateTransactionHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeDateTransactionHistory == null) {
        break missingId;
      }

      id = R.id.btn_delete_transaction_transaction_history;
      Button btnDeleteTransactionTransactionHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteTransactionTransactionHistory == null) {
        break missingId;
      }

      id = R.id.btn_transaction_details_transaction_history;
      Button btnTransactionDetailsTransactionHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnTransactionDetailsTransactionHistory == null) {
        break missingId;
      }

      // Example: if the three buttons are found but iv_icon_checked is not, id is
      // R.id.iv_icon_checked at the break and the exception names that id.
      id = R.id.iv_icon_checked;
      ImageView ivIconChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivIconChecked == null) {
        break missingId;
      }

      id = R.id.ll_delete_transaction_transaction_history;
      LinearLayout llDeleteTransactionTransactionHistory = ViewBindings.findChildViewById(rootView, id);
      if (llDeleteTransactionTransactionHistory == null) {
        break missingId;
      }

      id = R.id.ll_parents_rvitem_transaction_history;
      LinearLayout llParentsRvitemTransactionHistory = ViewBindings.findChildViewById(rootView, id);
      if (llParentsRvitemTransactionHistory == null) {
        break missingId;
      }

      id = R.id.tv_amount_payment_history;
      TextView tvAmountPaymentHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountPaymentHistory == null) {
        break missingId;
      }

      id = R.id.tv_label_transaction_for;
      TextView tvLabelTransactionFor = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelTransactionFor == null) {
        break missingId;
      }

      id = R.id.tv_receipt_no_payment_history;
      TextView tvReceiptNoPaymentHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiptNoPaymentHistory == null) {
        break missingId;
      }

      id = R.id.tv_transaction_date_payment_history;
      TextView tvTransactionDatePaymentHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionDatePaymentHistory == null) {
        break missingId;
      }

      id = R.id.tv_transaction_for_payment_history;
      TextView tvTransactionForPaymentHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionForPaymentHistory == null) {
        break missingId;
      }

      id = R.id.tv_transaction_id_payment_history;
      TextView tvTransactionIdPaymentHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionIdPaymentHistory == null) {
        break missingId;
      }

      // The root is cast last, after every child has been found; a root that is not a CardView
      // fails here with ClassCastException.
      return new RvitemTransactionHistoryBinding((CardView) rootView,
          btnChangeDateTransactionHistory, btnDeleteTransactionTransactionHistory,
          btnTransactionDetailsTransactionHistory, ivIconChecked,
          llDeleteTransactionTransactionHistory, llParentsRvitemTransactionHistory,
          tvAmountPaymentHistory, tvLabelTransactionFor, tvReceiptNoPaymentHistory,
          tvTransactionDatePaymentHistory, tvTransactionForPaymentHistory,
          tvTransactionIdPaymentHistory);
    }
    // Converts the numeric id of the missing view into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
