/*
 * Binds the content_advance_payment layout to typed fields, one per view that screen code reads or
 * updates. Callers either inflate the layout through one of the two inflate overloads or pass an
 * already inflated root to bind. Both paths end in bind, which looks up each required id under the
 * root and hands the results to the private constructor. Every field is final and set once, so a
 * binding keeps the same view references for its whole life. A missing id makes bind throw instead
 * of returning a partly filled binding.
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
import com.belveria.apps.codegenius.pizero_eduok.RoundedImageView;

/**
 * Instances come only from bind, so a binding that exists always has all nineteen view fields
 * filled and non-null.
 */
public final class ContentAdvancePaymentBinding implements ViewBinding {
  /**
   * Returned by getRoot and cast from the view given to bind, so that view must be a
   * RelativeLayout or bind fails with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCheckPaymentHistoryAdvancePayment;

  @NonNull
  public final Button btnCollectNowAdvancePayment;

  @NonNull
  public final Button btnFeeCardAdvancePayment;

  @NonNull
  public final Button btnOtherAmountAdvancePayment;

  @NonNull
  public final Button btnPaymentHistoryAdvancePayment;

  @NonNull
  public final RoundedImageView ivProfilePicAdvancePayment;

  @NonNull
  public final LinearLayout llAdsBanner;

  @NonNull
  public final LinearLayout llCollectNowAdvancePayment;

  @NonNull
  public final LinearLayout llNoduesAdvancePayment;

  /**
   * Not a child lookup: bind assigns the root itself here, so this field and getRoot refer to the
   * same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlParentAdvancePayment;

  @NonNull
  public final RecyclerView rvAdvanceFeeAdvancePayment;

  @NonNull
  public final TextView tvBoardAdvancePayment;

  @NonNull
  public final TextView tvClassSectionAdvancePayment;

  /**
   * Declared as AppCompatTextView rather than TextView, so the view with this id in the layout
   * must be that type or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final AppCompatTextView tvEnrollmentNoAdvancePayment;

  @NonNull
  public final TextView tvFatherNameAdvancePayment;

  @NonNull
  public final TextView tvMediumAdvancePayment;

  @NonNull
  public final TextView tvNetPayableAmountAdvancePayment;

  @NonNull
  public final TextView tvRollnoAdvancePayment;

  @NonNull
  public final TextView tvStudentNameAdvancePayment;

  /**
   * Private, so bind is the only way to obtain an instance; it stores the references it is given
   * without further checks.
   */
  private ContentAdvancePaymentBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCheckPaymentHistoryAdvancePayment,
      @NonNull Button btnCollectNowAdvancePayment, @NonNull Button btnFeeCardAdvancePayment,
      @NonNull Button btnOtherAmountAdvancePayment,
      @NonNull Button btnPaymentHistoryAdvancePayment,
      @NonNull RoundedImageView ivProfilePicAdvancePayment, @NonNull LinearLayout llAdsBanner,
      @NonNull LinearLayout llCollectNowAdvancePayment,
      @NonNull LinearLayout llNoduesAdvancePayment, @NonNull RelativeLayout rlParentAdvancePayment,
      @NonNull RecyclerView rvAdvanceFeeAdvancePayment, @NonNull TextView tvBoardAdvancePayment,
      @NonNull TextView tvClassSectionAdvancePayment,
      @NonNull AppCompatTextView tvEnrollmentNoAdvancePayment,
      @NonNull TextView tvFatherNameAdvancePayment, @NonNull TextView tvMediumAdvancePayment,
      @NonNull TextView tvNetPayableAmountAdvancePayment, @NonNull TextView tvRollnoAdvancePayment,
      @NonNull TextView tvStudentNameAdvancePayment) {
    this.rootView = rootView;
    this.btnCheckPaymentHistoryAdvancePayment = btnCheckPaymentHistoryAdvancePayment;
    this.btnCollectNowAdvancePayment = btnCollectNowAdvancePayment;
    this.btnFeeCardAdvancePayment = btnFeeCardAdvancePayment;
    this.btnOtherAmountAdvancePayment = btnOtherAmountAdvancePayment;
    this.btnPaymentHistoryAdvancePayment = btnPaymentHistoryAdvancePayment;
    this.ivProfilePicAdvancePayment = ivProfilePicAdvancePayment;
    this.llAdsBanner = llAdsBanner;
    this.llCollectNowAdvancePayment = llCollectNowAdvancePayment;
    this.llNoduesAdvancePayment = llNoduesAdvancePayment;
    this.rlParentAdvancePayment = rlParentAdvancePayment;
    this.rvAdvanceFeeAdvancePayment = rvAdvanceFeeAdvancePayment;
    this.tvBoardAdvancePayment = tvBoardAdvancePayment;
    this.tvClassSectionAdvancePayment = tvClassSectionAdvancePayment;
    this.tvEnrollmentNoAdvancePayment = tvEnrollmentNoAdvancePayment;
    this.tvFatherNameAdvancePayment = tvFatherNameAdvancePayment;
    this.tvMediumAdvancePayment = tvMediumAdvancePayment;
    this.tvNetPayableAmountAdvancePayment = tvNetPayableAmountAdvancePayment;
    this.tvRollnoAdvancePayment = tvRollnoAdvancePayment;
    this.tvStudentNameAdvancePayment = tvStudentNameAdvancePayment;
  }

  /**
   * Gives the ViewBinding contract its root, which callers usually pass to setContentView or
   * return from a fragment's view creation.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument form with no parent and no attaching; the returned root then
   * has no layout params from a parent and must be added by the caller.
   */
  @NonNull
  public static ContentAdvancePaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because it is dereferenced to add the
   * root.
   */
  @NonNull
  public static ContentAdvancePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent's type
    // without attaching yet; attaching, if asked, is done by hand on the next lines.
    View root = inflater.inflate(R.layout.content_advance_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The views are looked up only after any attaching, so a failing bind can leave a root already
    // added to parent.
    return bind(root);
  }

  /**
   * Works on any inflated copy of this layout, for example one from a list or a stub, not only on
   * roots from inflate.
   */
  @NonNull
  public static ContentAdvancePaymentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The label lets each failed lookup leave the block at once with id still holding the id that
    // was just tried; only the final return avoids the throw below.
    missingId: {
      id = R.id.btn_check_payment_history_advance_payment;
      // ViewBindings.findChildViewById searches under the root and returns null when no view
      // carries the id, which is what each null check relies on.
      Button btnCheckPaymentHistoryAdvancePayment = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckPaymentHistoryAdvancePayment == null) {
        break missingId;
      }

      id = R.id.btn_collect_now_advance_payment;
      Button btnCollectNowAdvancePayment = ViewBindings.findChildViewById(rootView, id);
      if (btnCollectNowAdvancePayment == null) {
        break missingId;
      }

      id = R.id.btn_fee_card_advance_payment;
      Button btnFeeCardAdvancePayment = ViewBindings.findChildViewById(rootView, id);
      if (btnFeeCardAdvancePayment == null) {
        break missingId;
      }

      id = R.id.btn_other_amount_advance_payment;
      Button btnOtherAmountAdvancePayment = ViewBindings.findChildViewById(rootView, id);
      if (btnOtherAmountAdvancePayment == null) {
        break missingId;
      }

      id = R.id.btn_payment_history_advance_payment;
      Button btnPaymentHistoryAdvancePayment = ViewBindings.findChildViewById(rootView, id);
      if (btnPaymentHistoryAdvancePayment == null) {
        break missingId;
      }

      id = R.id.iv_profile_pic_advance_payment;
      RoundedImageView ivProfilePicAdvancePayment = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePicAdvancePayment == null) {
        break missingId;
      }

      id = R.id.ll_ads_banner;
      LinearLayout llAdsBanner = ViewBindings.findChildViewById(rootView, id);
      if (llAdsBanner == null) {
        break missingId;
      }

      id = R.id.ll_collect_now_advance_payment;
      LinearLayout llCollectNowAdvancePayment = ViewBindings.findChildViewById(rootView, id);
      if (llCollectNowAdvancePayment == null) {
        break missingId;
      }

      id = R.id.ll_nodues_advance_payment;
      LinearLayout llNoduesAdvancePayment = ViewBindings.findChildViewById(rootView, id);
      if (llNoduesAdvancePayment == null) {
        break missingId;
      }

      // The root is the parent layout itself, so no lookup or null check is needed and id is left
      // unchanged here.
      RelativeLayout rlParentAdvancePayment = (RelativeLayout) rootView;

      id = R.id.rv_advance_fee_advance_payment;
      RecyclerView rvAdvanceFeeAdvancePayment = ViewBindings.findChildViewById(rootView, id);
      if (rvAdvanceFeeAdvancePayment == null) {
        break missingId;
      }

      id = R.id.tv_board_advance_payment;
      TextView tvBoardAdvancePayment = ViewBindings.findChildViewById(rootView, id);
      if (tvBoardAdvancePayment == null) {
        break missingId;
      }

      id = R.id.tv_class_section_advance_payment;
      TextView tvClassSectionAdvancePayment = ViewBindings.findChildViewById(rootView, id);
      if (tvClassSectionAdvancePayment == null) {
        break missingId;
      }

      id = R.id.tv_enrollment_no_advance_payment;
      AppCompatTextView tvEnrollmentNoAdvancePayment = ViewBindings.findChildViewById(rootView, id);
      if (tvEnrollmentNoAdvancePayment == null) {
        break missingId;
      }

      id = R.id.tv_father_name_advance_payment;
      TextView tvFatherNameAdvancePayment = ViewBindings.findChildViewById(rootView, id);
      if (tvFatherNameAdvancePayment == null) {
        break missingId;
      }

      id = R.id.tv_medium_advance_payment;
      TextView tvMediumAdvancePayment = ViewBindings.findChildViewById(rootView, id);
      if (tvMediumAdvancePayment == null) {
        break missingId;
      }

      id = R.id.tv_net_payable_amount_advance_payment;
      TextView tvNetPayableAmountAdvancePayment = ViewBindings.findChildViewById(rootView, id);
      if (tvNetPayableAmountAdvancePayment == null) {
        break missingId;
      }

      id = R.id.tv_rollno_advance_payment;
      TextView tvRollnoAdvancePayment = ViewBindings.findChildViewById(rootView, id);
      if (tvRollnoAdvancePayment == null) {
        break missingId;
      }

      id = R.id.tv_student_name_advance_payment;
      TextView tvStudentNameAdvancePayment = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentNameAdvancePayment == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order exactly; several parameters
      // share a type, so a swap would still compile but bind the wrong views.
      return new ContentAdvancePaymentBinding((RelativeLayout) rootView,
          btnCheckPaymentHistoryAdvancePayment, btnCollectNowAdvancePayment,
          btnFeeCardAdvancePayment, btnOtherAmountAdvancePayment, btnPaymentHistoryAdvancePayment,
          ivProfilePicAdvancePayment, llAdsBanner, llCollectNowAdvancePayment,
          llNoduesAdvancePayment, rlParentAdvancePayment, rvAdvanceFeeAdvancePayment,
          tvBoardAdvancePayment, tvClassSectionAdvancePayment, tvEnrollmentNoAdvancePayment,
          tvFatherNameAdvancePayment, tvMediumAdvancePayment, tvNetPayableAmountAdvancePayment,
          tvRollnoAdvancePayment, tvStudentNameAdvancePayment);
    }
    // Turns the numeric id left by the block into its resource name; for example, if ll_ads_banner
    // is absent, id still holds R.id.ll_ads_banner and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails fast with the missing view's name rather than leaving a null in a field declared
    // non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
