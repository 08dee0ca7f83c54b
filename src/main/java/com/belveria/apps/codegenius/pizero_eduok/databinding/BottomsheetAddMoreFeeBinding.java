/*
 * Holds typed references to the views of the add-more-fee bottom sheet so callers do not repeat ID
 * lookups. Both inflate overloads build the layout and pass its root to bind; a caller with an
 * already inflated root can call bind directly. bind finds each required child in a fixed order.
 * It builds the instance only when every child is present, and otherwise throws on the first one
 * it cannot find. The root must be a RelativeLayout, because the stored root and one public field
 * are that same view cast to RelativeLayout.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.belveria.apps.codegenius.pizero_eduok.R;

/**
 * Every field is final and set once by the private constructor, which only bind calls, so a
 * binding's references never change after bind returns.
 */
public final class BottomsheetAddMoreFeeBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot; in this binding the same object is also exposed through
   * rlParentsBottomsheetStudyMaterialsSelection.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDoneBottomsheetAddMoreFee;

  @NonNull
  public final TextInputEditText edtFeeNameBottomsheetAddMoreFee;

  @NonNull
  public final ImageView ivCheckedClassFee;

  @NonNull
  public final AppCompatImageView ivCloseBottomsheetAddMoreFee;

  @NonNull
  public final LinearLayout llAddOtherFee;

  @NonNull
  public final LinearLayout llClassFee;

  @NonNull
  public final LinearLayout llContentBottomsheetAddMoreFee;

  @NonNull
  public final RadioButton rbDifferentFee;

  @NonNull
  public final RadioButton rbSameFee;

  /**
   * Not looked up by ID: bind assigns the root view itself here, so this field and getRoot refer
   * to the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlParentsBottomsheetStudyMaterialsSelection;

  @NonNull
  public final TextView tvClassFee;

  @NonNull
  public final TextView tvDifferentFeeClassFee;

  @NonNull
  public final TextView tvSameFeeClassFee;

  /**
   * Only stores views that bind has already found and checked for null; it does no lookups or
   * checks of its own.
   */
  private BottomsheetAddMoreFeeBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnDoneBottomsheetAddMoreFee,
      @NonNull TextInputEditText edtFeeNameBottomsheetAddMoreFee, @NonNull ImageView ivCheckedClassFee,
      @NonNull AppCompatImageView ivCloseBottomsheetAddMoreFee,
      @NonNull LinearLayout llAddOtherFee, @NonNull LinearLayout llClassFee,
      @NonNull LinearLayout llContentBottomsheetAddMoreFee, @NonNull RadioButton rbDifferentFee,
      @NonNull RadioButton rbSameFee,
      @NonNull RelativeLayout rlParentsBottomsheetStudyMaterialsSelection,
      @NonNull TextView tvClassFee, @NonNull TextView tvDifferentFeeClassFee,
      @NonNull TextView tvSameFeeClassFee) {
    this.rootView = rootView;
    this.btnDoneBottomsheetAddMoreFee = btnDoneBottomsheetAddMoreFee;
    this.edtFeeNameBottomsheetAddMoreFee = edtFeeNameBottomsheetAddMoreFee;
    this.ivCheckedClassFee = ivCheckedClassFee;
    this.ivCloseBottomsheetAddMoreFee = ivCloseBottomsheetAddMoreFee;
    this.llAddOtherFee = llAddOtherFee;
    this.llClassFee = llClassFee;
    this.llContentBottomsheetAddMoreFee = llContentBottomsheetAddMoreFee;
    this.rbDifferentFee = rbDifferentFee;
    this.rbSameFee = rbSameFee;
    this.rlParentsBottomsheetStudyMaterialsSelection = rlParentsBottomsheetStudyMaterialsSelection;
    this.tvClassFee = tvClassFee;
    this.tvDifferentFeeClassFee = tvDifferentFeeClassFee;
    this.tvSameFeeClassFee = tvSameFeeClassFee;
  }

  /**
   * Satisfies ViewBinding by returning the root that bind received, typed as RelativeLayout rather
   * than plain View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container until the caller
   * adds it somewhere.
   */
  @NonNull
  public static BottomsheetAddMoreFeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetAddMoreFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so parent only supplies layout params for the root;
    // with attaching enabled, inflate would return parent instead of the layout root, and bind
    // would then search the wrong view.
    View root = inflater.inflate(R.layout.bottomsheet_add_more_fee, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout containing every listed child ID; a missing child ends in a
   * NullPointerException naming that ID, and a wrong root type fails with ClassCastException.
   */
  @NonNull
  public static BottomsheetAddMoreFeeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Any break skips the return and falls through to the throw below, with id still holding the
    // ID just looked up. Because lookups run in this order, only the first missing view is
    // reported. For example, if both the done button and the fee name field are absent, the
    // message names the done button's ID.
    missingId: {
      id = R.id.btn_done_bottomsheet_add_more_fee;
      Button btnDoneBottomsheetAddMoreFee = ViewBindings.findChildViewById(rootView, id);
      if (btnDoneBottomsheetAddMoreFee == null) {
        break missingId;
      }

      id = R.id.edt_fee_name_bottomsheet_add_more_fee;
      TextInputEditText edtFeeNameBottomsheetAddMoreFee = ViewBindings.findChildViewById(rootView, id);
      if (edtFeeNameBottomsheetAddMoreFee == null) {
        break missingId;
      }

      id = R.id.iv_checked_class_fee;
      ImageView ivCheckedClassFee = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckedClassFee == null) {
        break missingId;
      }

      id = R.id.iv_close_bottomsheet_add_more_fee;
      AppCompatImageView ivCloseBottomsheetAddMoreFee = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseBottomsheetAddMoreFee == null) {
        break missingId;
      }

      id = R.id.ll_add_otherFee;
      LinearLayout llAddOtherFee = ViewBindings.findChildViewById(rootView, id);
      if (llAddOtherFee == null) {
        break missingId;
      }

      id = R.id.ll_class_fee;
      LinearLayout llClassFee = ViewBindings.findChildViewById(rootView, id);
      if (llClassFee == null) {
        break missingId;
      }

      id = R.id.ll_content_bottomsheet_add_more_fee;
      LinearLayout llContentBottomsheetAddMoreFee = ViewBindings.findChildViewById(rootView, id);
      if (llContentBottomsheetAddMoreFee == null) {
        break missingId;
      }

      id = R.id.rb_different_fee;
      RadioButton rbDifferentFee = ViewBindings.findChildViewById(rootView, id);
      if (rbDifferentFee == null) {
        break missingId;
      }

      id = R.id.rb_same_fee;
      RadioButton rbSameFee = ViewBindings.findChildViewById(rootView, id);
      if (rbSameFee == null) {
        break missingId;
      }

      // No null check is needed because the root itself is used; if rootView is not a
      // RelativeLayout this cast throws ClassCastException before the remaining lookups run.
      RelativeLayout rlParentsBottomsheetStudyMaterialsSelection = (RelativeLayout) rootView;

      id = R.id.tv_class_fee;
      TextView tvClassFee = ViewBindings.findChildViewById(rootView, id);
      if (tvClassFee == null) {
        break missingId;
      }

      id = R.id.tv_different_fee_class_fee;
      TextView tvDifferentFeeClassFee = ViewBindings.findChildViewById(rootView, id);
      if (tvDifferentFeeClassFee == null) {
        break missingId;
      }

      id = R.id.tv_same_fee_class_fee;
      TextView tvSameFeeClassFee = ViewBindings.findChildViewById(rootView, id);
      if (tvSameFeeClassFee == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again for the root field,
      // giving the same object as rlParentsBottomsheetStudyMaterialsSelection.
      return new BottomsheetAddMoreFeeBinding((RelativeLayout) rootView, btnDoneBottomsheetAddMoreFee,
          edtFeeNameBottomsheetAddMoreFee, ivCheckedClassFee, ivCloseBottomsheetAddMoreFee,
          llAddOtherFee, llClassFee, llContentBottomsheetAddMoreFee, rbDifferentFee, rbSameFee,
          rlParentsBottomsheetStudyMaterialsSelection, tvClassFee, tvDifferentFeeClassFee,
          tvSameFeeClassFee);
    }
    // Converts the failing numeric ID into its full package:type/entry resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's non-null return contract for every caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
