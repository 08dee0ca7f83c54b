/*
 * Binds the content_delete_class_fee layout to fourteen typed fields covering its buttons, edit
 * texts, spinners, text views, layouts and month recycler view, so screen code can read and fill
 * them directly. Inflating goes through one of two overloads and then bind; binding an existing
 * view goes straight to bind. bind resolves thirteen child ids in a fixed order and treats the
 * root as the parent RelativeLayout. It then builds the binding through the private constructor,
 * so no half-filled binding can exist. A missing child aborts the whole bind with an exception
 * that names its id.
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

public final class ContentDeleteClassFeeBinding implements ViewBinding {
  /**
   * This shares its object with rlParentEditClassFee; both come from the same cast in bind.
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

  @NonNull
  public final RelativeLayout rlFeeValueForExistingStuEditClassFee;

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
   * The constructor is private, so bind is the only way an instance is made, and each argument has
   * already passed its null check there.
   */
  private ContentDeleteClassFeeBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSubmitEditClassFee, @NonNull EditText etFeeValueEditClassFee,
      @NonNull EditText etFeeValueForExistingStuEditClassFee,
      @NonNull LinearLayout llAdsBanner, @NonNull LinearLayout llContentEditFee,
      @NonNull LinearLayout llMsg, @NonNull RelativeLayout rlFeeValueForExistingStuEditClassFee,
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

  @NonNull
  public static ContentDeleteClassFeeBinding inflate(@NonNull LayoutInflater inflater) {
    // This shorthand inflates without a parent and without attaching, leaving placement in a
    // container to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentDeleteClassFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root; when attaching is
    // wanted, the parent is joined by hand below instead.
    View root = inflater.inflate(R.layout.content_delete_class_fee, parent, false);
    if (attachToParent) {
      // Calling this with attachToParent true and a null parent throws NullPointerException from
      // addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentDeleteClassFeeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      // Order matters only for error reporting: if both this button and a later view are absent,
      // the exception names btn_submit_EditClassFee.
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

      // This RelativeLayout is a child found by id, unlike rlParentEditClassFee, which is the root
      // itself; the two must not be confused when changing visibility.
      id = R.id.rl_fee_value_for_existing_stu_edit_class_fee;
      RelativeLayout rlFeeValueForExistingStuEditClassFee = ViewBindings.findChildViewById(rootView, id);
      if (rlFeeValueForExistingStuEditClassFee == null) {
        break missingId;
      }

      // No id lookup is needed here; the cast throws ClassCastException if the layout's root is
      // not a RelativeLayout.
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

      // The root is cast a second time for the rootView field, so rootView and
      // rlParentEditClassFee end up as the same view.
      return new ContentDeleteClassFeeBinding((RelativeLayout) rootView, btnSubmitEditClassFee,
          etFeeValueEditClassFee, etFeeValueForExistingStuEditClassFee, llAdsBanner,
          llContentEditFee, llMsg, rlFeeValueForExistingStuEditClassFee, rlParentEditClassFee,
          rvSelectCollectionMonth, spnRecieptModeEditClassFee, tvClassNameEditClassFee,
          tvFeeNameEditClassFee, tvFeevalueEditClassFee, tvFeevalueExistingStuEditClassFee);
    }
    // Only a break reaches this point, with id still holding the lookup that failed. For example,
    // a missing spinner leaves id at spn_reciept_mode_edit_class_fee, and getResourceName expands
    // it into the full package:type/entry string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
