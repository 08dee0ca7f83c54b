/*
 * Binds the views of the class fee setting layout into one object, with a typed field for each
 * view, so callers reach the button, spinners, lists and session label without repeated lookups.
 * Either inflate method builds the layout and hands its root to bind, and bind can also be called
 * directly on a root inflated elsewhere. bind resolves each required child by id in a fixed order
 * and throws at the first one absent, so a binding it returns has every field set.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class ContentClassFeeSettingBinding implements ViewBinding {
  /**
   * Layout root; bind stores this same object in rlParentClassFeeSetting too, so both fields point
   * to one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAddClassFeeClassFeeSetting;

  @NonNull
  public final LinearLayout llAddClassFeeClassFeeSetting;

  @NonNull
  public final LinearLayout llAdsBanner;

  @NonNull
  public final LinearLayout llChangeSession;

  @NonNull
  public final RelativeLayout rlParentClassFeeSetting;

  @NonNull
  public final RecyclerView rvClassClassFeeSetting;

  @NonNull
  public final RecyclerView rvitemOuterClassFeeList;

  @NonNull
  public final Spinner spnBoardClassFeeSetting;

  @NonNull
  public final Spinner spnMediumClassFeeSetting;

  @NonNull
  public final TextView tvSessionName;

  /**
   * Private, so instances come only from bind, which has already checked that every view passed in
   * is non-null.
   */
  private ContentClassFeeSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAddClassFeeClassFeeSetting,
      @NonNull LinearLayout llAddClassFeeClassFeeSetting, @NonNull LinearLayout llAdsBanner,
      @NonNull LinearLayout llChangeSession, @NonNull RelativeLayout rlParentClassFeeSetting,
      @NonNull RecyclerView rvClassClassFeeSetting, @NonNull RecyclerView rvitemOuterClassFeeList,
      @NonNull Spinner spnBoardClassFeeSetting, @NonNull Spinner spnMediumClassFeeSetting,
      @NonNull TextView tvSessionName) {
    this.rootView = rootView;
    this.btnAddClassFeeClassFeeSetting = btnAddClassFeeClassFeeSetting;
    this.llAddClassFeeClassFeeSetting = llAddClassFeeClassFeeSetting;
    this.llAdsBanner = llAdsBanner;
    this.llChangeSession = llChangeSession;
    this.rlParentClassFeeSetting = rlParentClassFeeSetting;
    this.rvClassClassFeeSetting = rvClassClassFeeSetting;
    this.rvitemOuterClassFeeList = rvitemOuterClassFeeList;
    this.spnBoardClassFeeSetting = spnBoardClassFeeSetting;
    this.spnMediumClassFeeSetting = spnMediumClassFeeSetting;
    this.tvSessionName = tvSessionName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentClassFeeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater gives the root no layout params from a container and leaves it
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentClassFeeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // while still returning the inflated root rather than parent, which bind needs because it
    // casts that root to RelativeLayout.
    View root = inflater.inflate(R.layout.content_class_fee_setting, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentClassFeeSettingBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress, so when the labeled block is left early it still
    // names the view that was missing.
    int id;
    // Every break jumps past the return to the error code below; a normal exit from the block
    // happens only through the return.
    missingId: {
      id = R.id.btn_add_class_fee_class_fee_setting;
      // findChildViewById searches the root's descendants and yields null when no view carries the
      // id, which triggers the break.
      Button btnAddClassFeeClassFeeSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnAddClassFeeClassFeeSetting == null) {
        break missingId;
      }

      id = R.id.ll_add_class_fee_class_fee_setting;
      LinearLayout llAddClassFeeClassFeeSetting = ViewBindings.findChildViewById(rootView, id);
      if (llAddClassFeeClassFeeSetting == null) {
        break missingId;
      }

      id = R.id.ll_ads_banner;
      LinearLayout llAdsBanner = ViewBindings.findChildViewById(rootView, id);
      if (llAdsBanner == null) {
        break missingId;
      }

      id = R.id.ll_change_session;
      LinearLayout llChangeSession = ViewBindings.findChildViewById(rootView, id);
      if (llChangeSession == null) {
        break missingId;
      }

      // The root itself is the parent RelativeLayout, so no lookup is made here; a root of another
      // class fails at this cast with ClassCastException instead of the missing-view error.
      RelativeLayout rlParentClassFeeSetting = (RelativeLayout) rootView;

      id = R.id.rv_class_class_fee_setting;
      RecyclerView rvClassClassFeeSetting = ViewBindings.findChildViewById(rootView, id);
      if (rvClassClassFeeSetting == null) {
        break missingId;
      }

      id = R.id.rvitem_outer_class_fee_list;
      RecyclerView rvitemOuterClassFeeList = ViewBindings.findChildViewById(rootView, id);
      if (rvitemOuterClassFeeList == null) {
        break missingId;
      }

      id = R.id.spn_board_class_fee_setting;
      Spinner spnBoardClassFeeSetting = ViewBindings.findChildViewById(rootView, id);
      if (spnBoardClassFeeSetting == null) {
        break missingId;
      }

      id = R.id.spn_medium_class_fee_setting;
      Spinner spnMediumClassFeeSetting = ViewBindings.findChildViewById(rootView, id);
      if (spnMediumClassFeeSetting == null) {
        break missingId;
      }

      id = R.id.tv_session_name;
      TextView tvSessionName = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionName == null) {
        break missingId;
      }

      // Reached only when all nine id lookups found a view.
      return new ContentClassFeeSettingBinding((RelativeLayout) rootView,
          btnAddClassFeeClassFeeSetting, llAddClassFeeClassFeeSetting, llAdsBanner, llChangeSession,
          rlParentClassFeeSetting, rvClassClassFeeSetting, rvitemOuterClassFeeList,
          spnBoardClassFeeSetting, spnMediumClassFeeSetting, tvSessionName);
    }
    // Turns the failed id into its full resource name: if the button and first LinearLayout exist
    // but ll_ads_banner does not, id is R.id.ll_ads_banner and the message ends in the
    // package:id/ll_ads_banner form.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here makes a layout mismatch surface at bind time, not later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
