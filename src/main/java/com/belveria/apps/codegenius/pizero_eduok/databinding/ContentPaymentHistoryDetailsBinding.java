/*
 * Wraps the views of the content_payment_history_details layout in typed fields, so callers do not
 * repeat id lookups. Both inflate overloads build the view tree from that layout, attach it to a
 * parent if asked, and hand the root to bind. bind looks up each required child by resource id in
 * a fixed order. It stops at the first absent child and throws a NullPointerException carrying
 * that child's resource name; otherwise it passes every view to the private constructor. Callers
 * then reach the views through the public final fields and getRoot().
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

/**
 * Meets the ViewBinding contract by returning the root RelativeLayout from getRoot; every field is
 * final and set once by the constructor.
 */
public final class ContentPaymentHistoryDetailsBinding implements ViewBinding {
  /**
   * The root of the inflated layout; bind casts it to RelativeLayout, so a root of another type
   * fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnFeeRecieptPaymentDetails;

  @NonNull
  public final ImageView ivStdImgPaymentDetails;

  @NonNull
  public final LinearLayout llAdsBanner;

  /**
   * Typed as CardView despite the ll prefix; the generic result of findChildViewById is cast on
   * assignment, so the layout element must really be a CardView.
   */
  @NonNull
  public final CardView llFeeRecieptPaymentDetails;

  /**
   * Holds the same object as rootView, because bind takes it from the root by casting instead of
   * an id lookup; it can never be the view reported as missing.
   */
  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final RecyclerView rvPaymentDetails;

  @NonNull
  public final CardView stdImageCard;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvClassSectionPaymentDetails;

  @NonNull
  public final TextView tvFatherNamePaymentDetails;

  @NonNull
  public final TextView tvRollnoPaymentDetails;

  @NonNull
  public final TextView tvStudentIdPaymentDetails;

  @NonNull
  public final TextView tvStudentNamePaymentDetails;

  /**
   * Private, so bind is the only way to get an instance and every argument has already passed its
   * null check.
   */
  private ContentPaymentHistoryDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnFeeRecieptPaymentDetails, @NonNull ImageView ivStdImgPaymentDetails,
      @NonNull LinearLayout llAdsBanner, @NonNull CardView llFeeRecieptPaymentDetails,
      @NonNull RelativeLayout rlParent, @NonNull RecyclerView rvPaymentDetails,
      @NonNull CardView stdImageCard, @NonNull TextView tvBottom,
      @NonNull TextView tvClassSectionPaymentDetails, @NonNull TextView tvFatherNamePaymentDetails,
      @NonNull TextView tvRollnoPaymentDetails, @NonNull TextView tvStudentIdPaymentDetails,
      @NonNull TextView tvStudentNamePaymentDetails) {
    this.rootView = rootView;
    this.btnFeeRecieptPaymentDetails = btnFeeRecieptPaymentDetails;
    this.ivStdImgPaymentDetails = ivStdImgPaymentDetails;
    this.llAdsBanner = llAdsBanner;
    this.llFeeRecieptPaymentDetails = llFeeRecieptPaymentDetails;
    this.rlParent = rlParent;
    this.rvPaymentDetails = rvPaymentDetails;
    this.stdImageCard = stdImageCard;
    this.tvBottom = tvBottom;
    this.tvClassSectionPaymentDetails = tvClassSectionPaymentDetails;
    this.tvFatherNamePaymentDetails = tvFatherNamePaymentDetails;
    this.tvRollnoPaymentDetails = tvRollnoPaymentDetails;
    this.tvStudentIdPaymentDetails = tvStudentIdPaymentDetails;
    this.tvStudentNamePaymentDetails = tvStudentNamePaymentDetails;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // For an instance made by inflate, this is the freshly inflated layout root, not the parent it
    // may have been added to.
    return rootView;
  }

  @NonNull
  public static ContentPaymentHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater cannot build layout params for the root, so the root's
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPaymentHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that layout params come from it; attaching stays false here so
    // that inflate returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.content_payment_history_details, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws after the root has already been added
    // to parent.
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere; the order of the lookups below decides which absent view
   * gets reported.
   */
  @NonNull
  public static ContentPaymentHistoryDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each break leaves id holding the id that was just searched and not found; the block can only
    // end by return or break.
    missingId: {
      id = R.id.btn_fee_reciept_payment_details;
      Button btnFeeRecieptPaymentDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnFeeRecieptPaymentDetails == null) {
        break missingId;
      }

      id = R.id.iv_std_img_payment_details;
      ImageView ivStdImgPaymentDetails = ViewBindings.findChildViewById(rootView, id);
      if (ivStdImgPaymentDetails == null) {
        break missingId;
      }

      id = R.id.ll_ads_banner;
      LinearLayout llAdsBanner = ViewBindings.findChildViewById(rootView, id);
      if (llAdsBanner == null) {
        break missingId;
      }

      id = R.id.ll_fee_reciept_payment_details;
      CardView llFeeRecieptPaymentDetails = ViewBindings.findChildViewById(rootView, id);
      if (llFeeRecieptPaymentDetails == null) {
        break missingId;
      }

      // This cast comes after four lookups, so if, say, ll_ads_banner is also missing, the
      // NullPointerException for it wins over any ClassCastException.
      RelativeLayout rlParent = (RelativeLayout) rootView;

      id = R.id.rv_payment_details;
      RecyclerView rvPaymentDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvPaymentDetails == null) {
        break missingId;
      }

      id = R.id.std_image_card;
      CardView stdImageCard = ViewBindings.findChildViewById(rootView, id);
      if (stdImageCard == null) {
        break missingId;
      }

      id = R.id.tv_bottom;
      TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tv_class_section_payment_details;
      TextView tvClassSectionPaymentDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvClassSectionPaymentDetails == null) {
        break missingId;
      }

      id = R.id.tv_father_name_payment_details;
      TextView tvFatherNamePaymentDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvFatherNamePaymentDetails == null) {
        break missingId;
      }

      id = R.id.tv_rollno_payment_details;
      TextView tvRollnoPaymentDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvRollnoPaymentDetails == null) {
        break missingId;
      }

      id = R.id.tv_student_id_payment_details;
      TextView tvStudentIdPaymentDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentIdPaymentDetails == null) {
        break missingId;
      }

      id = R.id.tv_student_name_payment_details;
      TextView tvStudentNamePaymentDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentNamePaymentDetails == null) {
        break missingId;
      }

      // rootView is cast a second time for the root argument, which makes rootView and rlParent
      // the same instance.
      return new ContentPaymentHistoryDetailsBinding((RelativeLayout) rootView,
          btnFeeRecieptPaymentDetails, ivStdImgPaymentDetails, llAdsBanner,
          llFeeRecieptPaymentDetails, rlParent, rvPaymentDetails, stdImageCard, tvBottom,
          tvClassSectionPaymentDetails, tvFatherNamePaymentDetails, tvRollnoPaymentDetails,
          tvStudentIdPaymentDetails, tvStudentNamePaymentDetails);
    }
    // For example, if tv_bottom is absent the message reads "Missing required view with ID:
    // com.belveria.apps.codegenius.pizero_eduok:id/tv_bottom".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so the named view is the first missing one in lookup order,
    // even when later views are missing too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
