/*
 * Binds the content_edit_class_fee layout and exposes fourteen typed views: a button, two text
 * fields, three linear layouts, two relative layouts, a recycler view, a spinner and four text
 * views. Both inflate overloads inflate the layout and pass the tree to bind, which resolves
 * thirteen of the views by id in a fixed order and takes the last one from the root itself. Only
 * when every lookup succeeds does bind call the private constructor. Otherwise it throws with the
 * resource name of the first id that was not found.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class ContentEditClassFeeBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to RelativeLayout and returned by getRoot. rlParentEditClassFee
   * refers to it as well.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmitEditClassFee;

  @NonNull
  public final EditText etFeeValueEditClassFee;

  @NonNull
  public final EditText etFeeValueForExistingStuEditClassFee;

  @NonNull
  public final LinearLayout llAdsBanner;

  @NonNull
  public final LinearLayout llContentEditFee;

  @NonNull
  public final LinearLayout llMsg;

  /**
   * Unlike rlParentEditClassFee, this relative layout is a child that is found by id, so it is a
   * different view from the root.
   */
  @NonNull
  public final RelativeLayout rlFeeValueForExistingStuEditClassFee;

  /**
   * Set from the root by a cast, not by a search, so it is always the same object as getRoot().
   */
  @NonNull
  public final RelativeLayout rlParentEditClassFee;

  @NonNull
  public final RecyclerView rvSelectCollectionMonth;

  @NonNull
  public final Spinner spnRecieptModeEditClassFee;

  @NonNull
  public final TextView tvClassNameEditClassFee;

  @NonNull
  public final TextView tvFeeNameEditClassFee;

  @NonNull
  public final TextView tvFeevalueEditClassFee;

  @NonNull
  public final TextView tvFeevalueExistingStuEditClassFee;

  /**
   * Private, with fifteen parameters filled in by bind. Their order must match the call in bind
   * one for one, because several neighbouring parameters share a type and a swap would still
   * compile.
   */
  private ContentEditClassFeeBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSubmitEditClassFee, @NonNull EditText etFeeValueEditClassFee,
      @NonNull EditText etFeeValueForExistingStuEditClassFee, @NonNull LinearLayout llAdsBanner,
      @NonNull LinearLayout llContentEditFee, @NonNull LinearLayout llMsg,
      @NonNull RelativeLayout rlFeeValueForExistingStuEditClassFee,
      @NonNull RelativeLayout rlParentEditClassFee,
      @NonNull RecyclerView rvSelectCollectionMonth,
      @NonNull Spinner spnRecieptModeEditClassFee, @NonNull TextView tvClassNameEditClassFee,
      @NonNull TextView tvFeeNameEditClassFee, @NonNull TextView tvFeevalueEditClassFee,
      @NonNull TextView tvFeevalueExistingStuEditClassFee) {
    this.rootView = rootView;
    this.btnSubmitEditClassFee = btnSubmitEditClassFee;
    this.etFeeValueEditClassFee = etFeeValueEditClassFee;
    this.etFeeValueForExistingStuEditClassFee = etFeeValueForExistingStuEditClassFee;
    this.llAdsBanner = llAdsBanner;
    this.llContentEditFee = llContentEditFee;
    this.llMsg = llMsg;
    this.rlFeeValueForExistingStuEditClassFee = rlFeeValueForExistingStuEditClassFee;
    this.rlParentEditClassFee = rlParentEditClassFee;
    this.rvSelectCollectionMonth = rvSelectCollectionMonth;
    this.spnRecieptModeEditClassFee = spnRecieptModeEditClassFee;
    this.tvClassNameEditClassFee = tvClassNameEditClassFee;
    this.tvFeeNameEditClassFee = tvFeeNameEditClassFee;
    this.tvFeevalueEditClassFee = tvFeevalueEditClassFee;
    this.tvFeevalueExistingStuEditClassFee = tvFeevalueExistingStuEditClassFee;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container, so the root gets no parent layout params and is left detached.
   */
  @NonNull
  public static ContentEditClassFeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentEditClassFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false gives the root layout params suited to parent
    // without adding it. Attachment happens below only on request, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.content_edit_class_fee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentEditClassFeeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The id variable is overwritten before each search. A break therefore leaves it on the first
    // missing id in this order, and every view after it goes unchecked. For example, if
    // rv_select_collection_month is missing, the error names that id even when
    // tv_class_name_edit_class_fee is also absent.
    missingId: {
      id = R.id.btn_submit_EditClassFee;
      Button btnSubmitEditClassFee = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitEditClassFee == null) {
        break missingId;
      }

      id = R.id.et_fee_value_edit_class_fee;
      EditText etFeeValueEditClassFee = ViewBindings.findChildViewById(rootView, id);
      if (etFeeValueEditClassFee == null) {
        break missingId;
      }

      id = R.id.et_fee_value_for_existing_stu_edit_class_fee;
      EditText etFeeValueForExistingStuEditClassFee = ViewBindings.findChildViewById(rootView, id);
      if (etFeeValueForExistingStuEditClassFee == null) {
        break missingId;
      }

      // ll_ads_banner is also an id in the department setting layout. The lookup searches only
      // under this rootView, so a view with the same id in another tree is not picked up.
      id = R.id.ll_ads_banner;
      LinearLayout llAdsBanner = ViewBindings.findChildViewById(rootView, id);
      if (llAdsBanner == null) {
        break missingId;
      }

      id = R.id.ll_content_edit_fee;
      LinearLayout llContentEditFee = ViewBindings.findChildViewById(rootView, id);
      if (llContentEditFee == null) {
        break missingId;
      }

      id = R.id.ll_msg;
      LinearLayout llMsg = ViewBindings.findChildViewById(rootView, id);
      if (llMsg == null) {
        break missingId;
      }

      id = R.id.rl_fee_value_for_existing_stu_edit_class_fee;
      RelativeLayout rlFeeValueForExistingStuEditClassFee = ViewBindings.findChildViewById(rootView, id);
      if (rlFeeValueForExistingStuEditClassFee == null) {
        break missingId;
      }

      // The cast comes after seven lookups. A root that is not a RelativeLayout throws
      // ClassCastException at this point, so the remaining six lookups never run.
      RelativeLayout rlParentEditClassFee = (RelativeLayout) rootView;

      id = R.id.rv_select_collection_month;
      RecyclerView rvSelectCollectionMonth = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectCollectionMonth == null) {
        break missingId;
      }

      id = R.id.spn_reciept_mode_edit_class_fee;
      Spinner spnRecieptModeEditClassFee = ViewBindings.findChildViewById(rootView, id);
      if (spnRecieptModeEditClassFee == null) {
        break missingId;
      }

      id = R.id.tv_class_name_edit_class_fee;
      TextView tvClassNameEditClassFee = ViewBindings.findChildViewById(rootView, id);
      if (tvClassNameEditClassFee == null) {
        break missingId;
      }

      id = R.id.tv_fee_name_edit_class_fee;
      TextView tvFeeNameEditClassFee = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeNameEditClassFee == null) {
        break missingId;
      }

      id = R.id.tv_feevalue_edit_class_fee;
      TextView tvFeevalueEditClassFee = ViewBindings.findChildViewById(rootView, id);
      if (tvFeevalueEditClassFee == null) {
        break missingId;
      }

      id = R.id.tv_feevalue_existing_stu_edit_class_fee;
      TextView tvFeevalueExistingStuEditClassFee = ViewBindings.findChildViewById(rootView, id);
      if (tvFeevalueExistingStuEditClassFee == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, so both the first argument and
      // rlParentEditClassFee hold the same view.
      return new ContentEditClassFeeBinding((RelativeLayout) rootView, btnSubmitEditClassFee,
          etFeeValueEditClassFee, etFeeValueForExistingStuEditClassFee, llAdsBanner,
          llContentEditFee, llMsg, rlFeeValueForExistingStuEditClassFee, rlParentEditClassFee,
          rvSelectCollectionMonth, spnRecieptModeEditClassFee, tvClassNameEditClassFee,
          tvFeeNameEditClassFee, tvFeevalueEditClassFee, tvFeevalueExistingStuEditClassFee);
    }
    // Only reached by a break. The leftover id is turned into its package:id/entry name so the
    // NullPointerException message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
