/*
 * Wraps the inflated content_add_class_fee layout and exposes its submit button, two fee text
 * fields, two spinners, two recycler lists, two text views and their containers as final fields,
 * so callers do not repeat id lookups. Both inflate overloads end in bind. bind resolves every
 * view once, in a fixed order, and either builds the instance or throws an exception naming the
 * first id it could not find. Callers put the hierarchy on screen through getRoot and then read
 * the fields, none of which is ever reassigned.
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

public final class ContentAddClassFeeBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy; bind casts the given view to RelativeLayout, so this is the
   * same object as rlParentAddClassFee.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmitAddClassFee;

  @NonNull
  public final EditText etFeeValueAddClassFee;

  @NonNull
  public final EditText etFeeValueForExistingStuAddClassFee;

  @NonNull
  public final LinearLayout llAdsBanner;

  @NonNull
  public final RelativeLayout rlFeeValueForExistingStuAddClassFee;

  /**
   * Not looked up by id: bind assigns the root view itself here, so changes made through this
   * field and through getRoot affect the same layout.
   */
  @NonNull
  public final RelativeLayout rlParentAddClassFee;

  @NonNull
  public final RecyclerView rvClassAddClassFee;

  @NonNull
  public final RecyclerView rvSelectCollectionMonth;

  @NonNull
  public final Spinner spnFeeNameAddClassFee;

  @NonNull
  public final Spinner spnRecieptModeAddClassFee;

  @NonNull
  public final TextView tvFeevalueAddClassFee;

  @NonNull
  public final TextView tvFeevalueExistingStuAddClassFee;

  /**
   * Private so that every instance comes from bind, which has already checked each argument for
   * null before calling this.
   */
  private ContentAddClassFeeBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSubmitAddClassFee, @NonNull EditText etFeeValueAddClassFee,
      @NonNull EditText etFeeValueForExistingStuAddClassFee, @NonNull LinearLayout llAdsBanner,
      @NonNull RelativeLayout rlFeeValueForExistingStuAddClassFee,
      @NonNull RelativeLayout rlParentAddClassFee, @NonNull RecyclerView rvClassAddClassFee,
      @NonNull RecyclerView rvSelectCollectionMonth, @NonNull Spinner spnFeeNameAddClassFee,
      @NonNull Spinner spnRecieptModeAddClassFee, @NonNull TextView tvFeevalueAddClassFee,
      @NonNull TextView tvFeevalueExistingStuAddClassFee) {
    this.rootView = rootView;
    this.btnSubmitAddClassFee = btnSubmitAddClassFee;
    this.etFeeValueAddClassFee = etFeeValueAddClassFee;
    this.etFeeValueForExistingStuAddClassFee = etFeeValueForExistingStuAddClassFee;
    this.llAdsBanner = llAdsBanner;
    this.rlFeeValueForExistingStuAddClassFee = rlFeeValueForExistingStuAddClassFee;
    this.rlParentAddClassFee = rlParentAddClassFee;
    this.rvClassAddClassFee = rvClassAddClassFee;
    this.rvSelectCollectionMonth = rvSelectCollectionMonth;
    this.spnFeeNameAddClassFee = spnFeeNameAddClassFee;
    this.spnRecieptModeAddClassFee = spnRecieptModeAddClassFee;
    this.tvFeevalueAddClassFee = tvFeevalueAddClassFee;
    this.tvFeevalueExistingStuAddClassFee = tvFeevalueExistingStuAddClassFee;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentAddClassFeeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and gets no layout params built
    // for a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentAddClassFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params for the root, and
    // attaching is left to the next step. When attachToParent is true, a non-null parent is
    // required because addView is called on it.
    View root = inflater.inflate(R.layout.content_add_class_fee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs in both cases, so the lookups below apply whether or not the view was attached.
    return bind(root);
  }

  @NonNull
  public static ContentAddClassFeeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup first stores its id in id, so a break out of this block leaves id naming the
    // missing view. Lookups run in field order and the first failure wins. Example: if the
    // fee-name spinner is absent, id equals R.id.spn_fee_name_add_class_fee at the break, later
    // views are never searched, and the message below names that resource.
    missingId: {
      id = R.id.btn_submit_addClassFee;
      Button btnSubmitAddClassFee = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitAddClassFee == null) {
        break missingId;
      }

      id = R.id.et_fee_value_add_class_fee;
      EditText etFeeValueAddClassFee = ViewBindings.findChildViewById(rootView, id);
      if (etFeeValueAddClassFee == null) {
        break missingId;
      }

      id = R.id.et_fee_value_for_existing_stu_add_class_fee;
      EditText etFeeValueForExistingStuAddClassFee = ViewBindings.findChildViewById(rootView, id);
      if (etFeeValueForExistingStuAddClassFee == null) {
        break missingId;
      }

      id = R.id.ll_ads_banner;
      LinearLayout llAdsBanner = ViewBindings.findChildViewById(rootView, id);
      if (llAdsBanner == null) {
        break missingId;
      }

      id = R.id.rl_fee_value_for_existing_stu_add_class_fee;
      RelativeLayout rlFeeValueForExistingStuAddClassFee = ViewBindings.findChildViewById(rootView, id);
      if (rlFeeValueForExistingStuAddClassFee == null) {
        break missingId;
      }

      // The root serves as this container directly instead of being searched for, so the layout's
      // root must be a RelativeLayout or this cast throws ClassCastException.
      RelativeLayout rlParentAddClassFee = (RelativeLayout) rootView;

      id = R.id.rv_class_add_class_fee;
      RecyclerView rvClassAddClassFee = ViewBindings.findChildViewById(rootView, id);
      if (rvClassAddClassFee == null) {
        break missingId;
      }

      id = R.id.rv_select_collection_month;
      RecyclerView rvSelectCollectionMonth = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectCollectionMonth == null) {
        break missingId;
      }

      id = R.id.spn_fee_name_add_class_fee;
      Spinner spnFeeNameAddClassFee = ViewBindings.findChildViewById(rootView, id);
      if (spnFeeNameAddClassFee == null) {
        break missingId;
      }

      id = R.id.spn_reciept_mode_add_class_fee;
      Spinner spnRecieptModeAddClassFee = ViewBindings.findChildViewById(rootView, id);
      if (spnRecieptModeAddClassFee == null) {
        break missingId;
      }

      id = R.id.tv_feevalue_add_class_fee;
      TextView tvFeevalueAddClassFee = ViewBindings.findChildViewById(rootView, id);
      if (tvFeevalueAddClassFee == null) {
        break missingId;
      }

      id = R.id.tv_feevalue_existing_stu_add_class_fee;
      TextView tvFeevalueExistingStuAddClassFee = ViewBindings.findChildViewById(rootView, id);
      if (tvFeevalueExistingStuAddClassFee == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned views; the root is cast again for the
      // rootView field.
      return new ContentAddClassFeeBinding((RelativeLayout) rootView, btnSubmitAddClassFee,
          etFeeValueAddClassFee, etFeeValueForExistingStuAddClassFee, llAdsBanner,
          rlFeeValueForExistingStuAddClassFee, rlParentAddClassFee, rvClassAddClassFee,
          rvSelectCollectionMonth, spnFeeNameAddClassFee, spnRecieptModeAddClassFee,
          tvFeevalueAddClassFee, tvFeevalueExistingStuAddClassFee);
    }
    // Reached only by a break; converts the numeric id into its resource name so the exception
    // text identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
