/*
 * Gives typed access to the views of the content_roll_number_management layout: three buttons, two
 * LinearLayouts, two RecyclerViews and two Spinners, plus the root. The inflate overloads build
 * the tree from that layout and hand its root to bind. bind finds each child by id and builds the
 * binding only when none is missing. The root must be a RelativeLayout and is exposed both by
 * getRoot and as rlParentRollNumberManagement.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class ContentRollNumberManagementBinding implements ViewBinding {
  /**
   * The root given to bind; the same object is stored in rlParentRollNumberManagement.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnRollOutAlphabaticRollNumberManagement;

  @NonNull
  public final Button btnRollOutFrom1RollNumberManagement;

  @NonNull
  public final Button btnSubmitAllRollNumberManagement;

  @NonNull
  public final LinearLayout llAdsBanner;

  @NonNull
  public final LinearLayout llBtnRollOut;

  /**
   * Filled from the root by cast, not by lookup, so it always refers to the same view as getRoot.
   */
  @NonNull
  public final RelativeLayout rlParentRollNumberManagement;

  /**
   * Uses the same id name as a view bound in the report layout. bind searches only under the root
   * it is given, so identical ids in other layouts do not clash.
   */
  @NonNull
  public final RecyclerView rvClassClassFeeSetting;

  @NonNull
  public final RecyclerView rvStudentRollNumberManagement;

  @NonNull
  public final Spinner spnBoardClassFeeSetting;

  @NonNull
  public final Spinner spnMediumClassFeeSetting;

  /**
   * Private, so only bind creates instances, after every lookup succeeds.
   */
  private ContentRollNumberManagementBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnRollOutAlphabaticRollNumberManagement,
      @NonNull Button btnRollOutFrom1RollNumberManagement,
      @NonNull Button btnSubmitAllRollNumberManagement, @NonNull LinearLayout llAdsBanner,
      @NonNull LinearLayout llBtnRollOut, @NonNull RelativeLayout rlParentRollNumberManagement,
      @NonNull RecyclerView rvClassClassFeeSetting,
      @NonNull RecyclerView rvStudentRollNumberManagement,
      @NonNull Spinner spnBoardClassFeeSetting, @NonNull Spinner spnMediumClassFeeSetting) {
    this.rootView = rootView;
    this.btnRollOutAlphabaticRollNumberManagement = btnRollOutAlphabaticRollNumberManagement;
    this.btnRollOutFrom1RollNumberManagement = btnRollOutFrom1RollNumberManagement;
    this.btnSubmitAllRollNumberManagement = btnSubmitAllRollNumberManagement;
    this.llAdsBanner = llAdsBanner;
    this.llBtnRollOut = llBtnRollOut;
    this.rlParentRollNumberManagement = rlParentRollNumberManagement;
    this.rvClassClassFeeSetting = rvClassClassFeeSetting;
    this.rvStudentRollNumberManagement = rvStudentRollNumberManagement;
    this.spnBoardClassFeeSetting = spnBoardClassFeeSetting;
    this.spnMediumClassFeeSetting = spnMediumClassFeeSetting;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentRollNumberManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentRollNumberManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; parent only shapes layout params, and addView attaches
    // it when asked. Setting attachToParent to true requires a non-null parent.
    View root = inflater.inflate(R.layout.content_roll_number_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentRollNumberManagementBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before the search, so breaking out of this labeled block leaves id
    // at the first absent view. For example, if only ll_btn_roll_out is missing, the three buttons
    // and ll_ads_banner pass, id ends as R.id.ll_btn_roll_out, and the root cast and later lookups
    // are skipped.
    missingId: {
      id = R.id.btn_roll_out_alphabatic_roll_number_management;
      Button btnRollOutAlphabaticRollNumberManagement = ViewBindings.findChildViewById(rootView, id);
      if (btnRollOutAlphabaticRollNumberManagement == null) {
        break missingId;
      }

      id = R.id.btn_roll_out_from_1_roll_number_management;
      Button btnRollOutFrom1RollNumberManagement = ViewBindings.findChildViewById(rootView, id);
      if (btnRollOutFrom1RollNumberManagement == null) {
        break missingId;
      }

      id = R.id.btn_submit_all_roll_number_management;
      Button btnSubmitAllRollNumberManagement = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitAllRollNumberManagement == null) {
        break missingId;
      }

      id = R.id.ll_ads_banner;
      LinearLayout llAdsBanner = ViewBindings.findChildViewById(rootView, id);
      if (llAdsBanner == null) {
        break missingId;
      }

      id = R.id.ll_btn_roll_out;
      LinearLayout llBtnRollOut = ViewBindings.findChildViewById(rootView, id);
      if (llBtnRollOut == null) {
        break missingId;
      }

      // The cast sits between lookups, so once the first five views are found, a root that is not
      // a RelativeLayout throws ClassCastException here instead of the missing-view exception.
      RelativeLayout rlParentRollNumberManagement = (RelativeLayout) rootView;

      id = R.id.rv_class_class_fee_setting;
      RecyclerView rvClassClassFeeSetting = ViewBindings.findChildViewById(rootView, id);
      if (rvClassClassFeeSetting == null) {
        break missingId;
      }

      id = R.id.rv_student_roll_number_management;
      RecyclerView rvStudentRollNumberManagement = ViewBindings.findChildViewById(rootView, id);
      if (rvStudentRollNumberManagement == null) {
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

      return new ContentRollNumberManagementBinding((RelativeLayout) rootView,
          btnRollOutAlphabaticRollNumberManagement, btnRollOutFrom1RollNumberManagement,
          btnSubmitAllRollNumberManagement, llAdsBanner, llBtnRollOut, rlParentRollNumberManagement,
          rvClassClassFeeSetting, rvStudentRollNumberManagement, spnBoardClassFeeSetting,
          spnMediumClassFeeSetting);
    }
    // Reached only by a break; the failing id's resource name goes into the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
