/*
 * Binds the content_old_due_collection layout to typed fields. The inflate methods create the tree
 * and pass it to bind, which fetches seventeen required children by id, in declaration order, and
 * only then calls the private constructor. The root must be a RelativeLayout and is stored twice,
 * as rootView and as rlParentOldDueCollection. Fields are final, so after bind returns, the
 * binding and its tree stay paired.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.RoundedImageView;

public final class ContentOldDueCollectionBinding implements ViewBinding {
  /**
   * The same object as rlParentOldDueCollection; bind hands the cast root to both parameters.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnOtherAmountOldDueCollection;

  @NonNull
  public final Button btnSubmitAddOldDue;

  @NonNull
  public final ImageView ivEditOldDueCollection;

  /**
   * Typed as the app's RoundedImageView, so the layout must place that class under this id; any
   * other view class fails the cast in bind.
   */
  @NonNull
  public final RoundedImageView ivProfilePicAddOldDue;

  @NonNull
  public final LinearLayout llAdsBanner;

  @NonNull
  public final LinearLayout llStudentDetailsAddNewDue;

  @NonNull
  public final LinearLayout llSubmitAddOldDue;

  /**
   * Filled with the root view itself, not from an id lookup.
   */
  @NonNull
  public final RelativeLayout rlParentOldDueCollection;

  @NonNull
  public final RecyclerView rvContactHistoryFeePayDetails;

  @NonNull
  public final RecyclerView rvDueOldDueCollection;

  @NonNull
  public final TextView tvBoardAddOldDue;

  @NonNull
  public final TextView tvClassSectionAddOldDue;

  @NonNull
  public final TextView tvDueAmountOldDueCollection;

  /**
   * Typed as AppCompatTextView rather than TextView, so the view under this id must be of that
   * class or a subclass for bind to succeed.
   */
  @NonNull
  public final AppCompatTextView tvEnrollmentNoAddOldDue;

  @NonNull
  public final TextView tvFatherNameAddOldDue;

  @NonNull
  public final TextView tvMediumAddOldDue;

  @NonNull
  public final TextView tvRollnoAddOldDue;

  @NonNull
  public final TextView tvStudentNameAddOldDue;

  /**
   * Private so that every instance comes through bind, after each argument has been checked for
   * null.
   */
  private ContentOldDueCollectionBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnOtherAmountOldDueCollection, @NonNull Button btnSubmitAddOldDue,
      @NonNull ImageView ivEditOldDueCollection, @NonNull RoundedImageView ivProfilePicAddOldDue,
      @NonNull LinearLayout llAdsBanner, @NonNull LinearLayout llStudentDetailsAddNewDue,
      @NonNull LinearLayout llSubmitAddOldDue, @NonNull RelativeLayout rlParentOldDueCollection,
      @NonNull RecyclerView rvContactHistoryFeePayDetails,
      @NonNull RecyclerView rvDueOldDueCollection, @NonNull TextView tvBoardAddOldDue,
      @NonNull TextView tvClassSectionAddOldDue, @NonNull TextView tvDueAmountOldDueCollection,
      @NonNull AppCompatTextView tvEnrollmentNoAddOldDue, @NonNull TextView tvFatherNameAddOldDue,
      @NonNull TextView tvMediumAddOldDue, @NonNull TextView tvRollnoAddOldDue,
      @NonNull TextView tvStudentNameAddOldDue) {
    this.rootView = rootView;
    this.btnOtherAmountOldDueCollection = btnOtherAmountOldDueCollection;
    this.btnSubmitAddOldDue = btnSubmitAddOldDue;
    this.ivEditOldDueCollection = ivEditOldDueCollection;
    this.ivProfilePicAddOldDue = ivProfilePicAddOldDue;
    this.llAdsBanner = llAdsBanner;
    this.llStudentDetailsAddNewDue = llStudentDetailsAddNewDue;
    this.llSubmitAddOldDue = llSubmitAddOldDue;
    this.rlParentOldDueCollection = rlParentOldDueCollection;
    this.rvContactHistoryFeePayDetails = rvContactHistoryFeePayDetails;
    this.rvDueOldDueCollection = rvDueOldDueCollection;
    this.tvBoardAddOldDue = tvBoardAddOldDue;
    this.tvClassSectionAddOldDue = tvClassSectionAddOldDue;
    this.tvDueAmountOldDueCollection = tvDueAmountOldDueCollection;
    this.tvEnrollmentNoAddOldDue = tvEnrollmentNoAddOldDue;
    this.tvFatherNameAddOldDue = tvFatherNameAddOldDue;
    this.tvMediumAddOldDue = tvMediumAddOldDue;
    this.tvRollnoAddOldDue = tvRollnoAddOldDue;
    this.tvStudentNameAddOldDue = tvStudentNameAddOldDue;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentOldDueCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: the root gets no container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentOldDueCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with false lets the inflater size the root's layout params for parent without
    // adding it; the add happens only when attachToParent is true, and then parent must not be
    // null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.content_old_due_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Freshly inflated views pass through the same null checks as a tree given to bind directly.
    return bind(root);
  }

  @NonNull
  public static ContentOldDueCollectionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // The first null ends the block with its id still in id, so only the earliest missing view
      // in this order is reported.
      id = R.id.btn_other_amount_old_due_collection;
      Button btnOtherAmountOldDueCollection = ViewBindings.findChildViewById(rootView, id);
      if (btnOtherAmountOldDueCollection == null) {
        break missingId;
      }

      id = R.id.btn_submit_add_old_due;
      Button btnSubmitAddOldDue = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitAddOldDue == null) {
        break missingId;
      }

      id = R.id.iv_edit_old_due_collection;
      ImageView ivEditOldDueCollection = ViewBindings.findChildViewById(rootView, id);
      if (ivEditOldDueCollection == null) {
        break missingId;
      }

      id = R.id.iv_profile_pic_add_old_due;
      // findChildViewById is generic, so the assignment casts to RoundedImageView and throws
      // ClassCastException when a different class sits under this id.
      RoundedImageView ivProfilePicAddOldDue = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePicAddOldDue == null) {
        break missingId;
      }

      id = R.id.ll_ads_banner;
      LinearLayout llAdsBanner = ViewBindings.findChildViewById(rootView, id);
      if (llAdsBanner == null) {
        break missingId;
      }

      id = R.id.ll_student_details_add_new_due;
      LinearLayout llStudentDetailsAddNewDue = ViewBindings.findChildViewById(rootView, id);
      if (llStudentDetailsAddNewDue == null) {
        break missingId;
      }

      id = R.id.ll_submit_add_old_due;
      LinearLayout llSubmitAddOldDue = ViewBindings.findChildViewById(rootView, id);
      if (llSubmitAddOldDue == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException when the layout's top view is not a
      // RelativeLayout; no lookup is needed because it is the root.
      RelativeLayout rlParentOldDueCollection = (RelativeLayout) rootView;

      id = R.id.rv_contact_history_fee_pay_details;
      RecyclerView rvContactHistoryFeePayDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvContactHistoryFeePayDetails == null) {
        break missingId;
      }

      id = R.id.rv_due_old_due_collection;
      RecyclerView rvDueOldDueCollection = ViewBindings.findChildViewById(rootView, id);
      if (rvDueOldDueCollection == null) {
        break missingId;
      }

      id = R.id.tv_board_add_old_due;
      TextView tvBoardAddOldDue = ViewBindings.findChildViewById(rootView, id);
      if (tvBoardAddOldDue == null) {
        break missingId;
      }

      id = R.id.tv_class_section_add_old_due;
      TextView tvClassSectionAddOldDue = ViewBindings.findChildViewById(rootView, id);
      if (tvClassSectionAddOldDue == null) {
        break missingId;
      }

      id = R.id.tv_due_amount_old_due_collection;
      TextView tvDueAmountOldDueCollection = ViewBindings.findChildViewById(rootView, id);
      if (tvDueAmountOldDueCollection == null) {
        break missingId;
      }

      id = R.id.tv_enrollment_no_add_old_due;
      // The assignment casts to AppCompatTextView, so a plain TextView under this id throws
      // ClassCastException here rather than returning null.
      AppCompatTextView tvEnrollmentNoAddOldDue = ViewBindings.findChildViewById(rootView, id);
      if (tvEnrollmentNoAddOldDue == null) {
        break missingId;
      }

      id = R.id.tv_father_name_add_old_due;
      TextView tvFatherNameAddOldDue = ViewBindings.findChildViewById(rootView, id);
      if (tvFatherNameAddOldDue == null) {
        break missingId;
      }

      id = R.id.tv_medium_add_old_due;
      TextView tvMediumAddOldDue = ViewBindings.findChildViewById(rootView, id);
      if (tvMediumAddOldDue == null) {
        break missingId;
      }

      id = R.id.tv_rollno_add_old_due;
      TextView tvRollnoAddOldDue = ViewBindings.findChildViewById(rootView, id);
      if (tvRollnoAddOldDue == null) {
        break missingId;
      }

      id = R.id.tv_student_name_add_old_due;
      TextView tvStudentNameAddOldDue = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentNameAddOldDue == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups return non-null views; the root appears twice in
      // the arguments.
      return new ContentOldDueCollectionBinding((RelativeLayout) rootView,
          btnOtherAmountOldDueCollection, btnSubmitAddOldDue, ivEditOldDueCollection,
          ivProfilePicAddOldDue, llAdsBanner, llStudentDetailsAddNewDue, llSubmitAddOldDue,
          rlParentOldDueCollection, rvContactHistoryFeePayDetails, rvDueOldDueCollection,
          tvBoardAddOldDue, tvClassSectionAddOldDue, tvDueAmountOldDueCollection,
          tvEnrollmentNoAddOldDue, tvFatherNameAddOldDue, tvMediumAddOldDue, tvRollnoAddOldDue,
          tvStudentNameAddOldDue);
    }
    // Reports the name of the id that failed. For example, a missing tv_rollno_add_old_due gives
    // "Missing required view with ID:
    // com.belveria.apps.codegenius.pizero_eduok:id/tv_rollno_add_old_due".
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown instead of returning null, so callers of bind and of both
    // inflate methods never receive a null binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
