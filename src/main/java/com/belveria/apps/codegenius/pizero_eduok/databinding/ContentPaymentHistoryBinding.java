/*
 * Binds the views of the content_payment_history layout, which holds an image, a card, a list, a
 * banner container and several text labels, to final fields. Either inflate overload builds the
 * tree and passes it to bind. bind finds each view by id in field order and throws a
 * NullPointerException naming the first id it cannot find. The root view doubles as rlParent, so
 * it must be a RelativeLayout; it is cast rather than looked up. Once constructed, the binding
 * keeps these references for the life of the object and never resolves them again.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class ContentPaymentHistoryBinding implements ViewBinding {
  /**
   * Root passed to bind; rlParent refers to this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivStdImgPaymentHistory;

  @NonNull
  public final LinearLayout llAdsBanner;

  /**
   * Assigned from the root in bind, not looked up by id, so it cannot be reported missing.
   */
  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final RecyclerView rvPaymentHistory;

  @NonNull
  public final CardView stdImageCard;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvClassSectionPaymentHistory;

  @NonNull
  public final TextView tvFatherNamePaymentHistory;

  @NonNull
  public final TextView tvRollnoPaymentHistory;

  @NonNull
  public final TextView tvStudentIdPaymentHistory;

  @NonNull
  public final TextView tvStudentNamePaymentHistory;

  /**
   * Private; only bind calls it, once every lookup has returned non-null.
   */
  private ContentPaymentHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivStdImgPaymentHistory, @NonNull LinearLayout llAdsBanner,
      @NonNull RelativeLayout rlParent, @NonNull RecyclerView rvPaymentHistory,
      @NonNull CardView stdImageCard, @NonNull TextView tvBottom,
      @NonNull TextView tvClassSectionPaymentHistory, @NonNull TextView tvFatherNamePaymentHistory,
      @NonNull TextView tvRollnoPaymentHistory, @NonNull TextView tvStudentIdPaymentHistory,
      @NonNull TextView tvStudentNamePaymentHistory) {
    this.rootView = rootView;
    this.ivStdImgPaymentHistory = ivStdImgPaymentHistory;
    this.llAdsBanner = llAdsBanner;
    this.rlParent = rlParent;
    this.rvPaymentHistory = rvPaymentHistory;
    this.stdImageCard = stdImageCard;
    this.tvBottom = tvBottom;
    this.tvClassSectionPaymentHistory = tvClassSectionPaymentHistory;
    this.tvFatherNamePaymentHistory = tvFatherNamePaymentHistory;
    this.tvRollnoPaymentHistory = tvRollnoPaymentHistory;
    this.tvStudentIdPaymentHistory = tvStudentIdPaymentHistory;
    this.tvStudentNamePaymentHistory = tvStudentNamePaymentHistory;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and without parent layout parameters; the caller attaches getRoot().
   */
  @NonNull
  public static ContentPaymentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPaymentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the layout root instead of parent, while parent still
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.content_payment_history, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPaymentHistoryBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so a break leaves the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.iv_std_img_payment_history;
      // Lookups run in this order; for example, if both ll_ads_banner and tv_bottom are absent,
      // the exception names ll_ads_banner because its check runs first.
      ImageView ivStdImgPaymentHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivStdImgPaymentHistory == null) {
        break missingId;
      }

      id = R.id.ll_ads_banner;
      LinearLayout llAdsBanner = ViewBindings.findChildViewById(rootView, id);
      if (llAdsBanner == null) {
        break missingId;
      }

      // The root itself; a root of another type throws a ClassCastException here, before the
      // remaining lookups run.
      RelativeLayout rlParent = (RelativeLayout) rootView;

      id = R.id.rv_payment_history;
      RecyclerView rvPaymentHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvPaymentHistory == null) {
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

      id = R.id.tv_class_section_payment_history;
      TextView tvClassSectionPaymentHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvClassSectionPaymentHistory == null) {
        break missingId;
      }

      id = R.id.tv_father_name_payment_history;
      TextView tvFatherNamePaymentHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvFatherNamePaymentHistory == null) {
        break missingId;
      }

      id = R.id.tv_rollno_payment_history;
      TextView tvRollnoPaymentHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvRollnoPaymentHistory == null) {
        break missingId;
      }

      id = R.id.tv_student_id_payment_history;
      TextView tvStudentIdPaymentHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentIdPaymentHistory == null) {
        break missingId;
      }

      id = R.id.tv_student_name_payment_history;
      TextView tvStudentNamePaymentHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentNamePaymentHistory == null) {
        break missingId;
      }

      // Reached only after all ten id lookups succeed.
      return new ContentPaymentHistoryBinding((RelativeLayout) rootView, ivStdImgPaymentHistory,
          llAdsBanner, rlParent, rvPaymentHistory, stdImageCard, tvBottom,
          tvClassSectionPaymentHistory, tvFatherNamePaymentHistory, tvRollnoPaymentHistory,
          tvStudentIdPaymentHistory, tvStudentNamePaymentHistory);
    }
    // Reached only through a break; getResourceName converts the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
