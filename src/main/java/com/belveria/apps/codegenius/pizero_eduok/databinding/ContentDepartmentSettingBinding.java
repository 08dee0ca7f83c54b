/*
 * Binds the content_department_setting layout and exposes two buttons, a text field, two linear
 * layouts, a recycler view and a spinner as typed fields. Either inflate overload inflates the
 * layout and delegates to bind. bind searches the root for each child by id in a fixed order,
 * casts the root for the remaining field, and builds the binding only when every lookup succeeds.
 * A missing view stops the search and raises an exception that carries the id's resource name.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class ContentDepartmentSettingBinding implements ViewBinding {
  /**
   * The top view from bind, returned by getRoot. It is the same object as
   * rlParentsDepartmentSetting.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAddMoreDepartmentSetting;

  @NonNull
  public final Button btnSubmitDepartmentSetting;

  @NonNull
  public final EditText edtDepartmentNameDepartmentSetting;

  @NonNull
  public final LinearLayout llAddMoreDepartment;

  @NonNull
  public final LinearLayout llAdsBanner;

  /**
   * Not looked up by id. bind casts the root into this field, so it always equals getRoot().
   */
  @NonNull
  public final RelativeLayout rlParentsDepartmentSetting;

  @NonNull
  public final RecyclerView rvDepartmentDepartmentSetting;

  @NonNull
  public final Spinner spnStafflistDepartmentSetting;

  /**
   * Private, so an instance can only come from bind, with all eight view fields holding views that
   * were found.
   */
  private ContentDepartmentSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAddMoreDepartmentSetting, @NonNull Button btnSubmitDepartmentSetting,
      @NonNull EditText edtDepartmentNameDepartmentSetting,
      @NonNull LinearLayout llAddMoreDepartment, @NonNull LinearLayout llAdsBanner,
      @NonNull RelativeLayout rlParentsDepartmentSetting,
      @NonNull RecyclerView rvDepartmentDepartmentSetting,
      @NonNull Spinner spnStafflistDepartmentSetting) {
    this.rootView = rootView;
    this.btnAddMoreDepartmentSetting = btnAddMoreDepartmentSetting;
    this.btnSubmitDepartmentSetting = btnSubmitDepartmentSetting;
    this.edtDepartmentNameDepartmentSetting = edtDepartmentNameDepartmentSetting;
    this.llAddMoreDepartment = llAddMoreDepartment;
    this.llAdsBanner = llAdsBanner;
    this.rlParentsDepartmentSetting = rlParentsDepartmentSetting;
    this.rvDepartmentDepartmentSetting = rvDepartmentDepartmentSetting;
    this.spnStafflistDepartmentSetting = spnStafflistDepartmentSetting;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and false. The root is created without container layout params
   * and is not attached.
   */
  @NonNull
  public static ContentDepartmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentDepartmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The separate addView below attaches the root when
    // asked to, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.content_department_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentDepartmentSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records its id before searching, so after a break, id names the first view in this
    // order that was missing. For example, if ll_ads_banner is missing, the two views after it and
    // the root cast are skipped.
    missingId: {
      id = R.id.btn_add_more_department_setting;
      Button btnAddMoreDepartmentSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnAddMoreDepartmentSetting == null) {
        break missingId;
      }

      id = R.id.btn_submit_department_setting;
      Button btnSubmitDepartmentSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitDepartmentSetting == null) {
        break missingId;
      }

      id = R.id.edt_department_name_department_setting;
      EditText edtDepartmentNameDepartmentSetting = ViewBindings.findChildViewById(rootView, id);
      if (edtDepartmentNameDepartmentSetting == null) {
        break missingId;
      }

      id = R.id.ll_add_more_department;
      LinearLayout llAddMoreDepartment = ViewBindings.findChildViewById(rootView, id);
      if (llAddMoreDepartment == null) {
        break missingId;
      }

      id = R.id.ll_ads_banner;
      LinearLayout llAdsBanner = ViewBindings.findChildViewById(rootView, id);
      if (llAdsBanner == null) {
        break missingId;
      }

      // The cast runs after five successful lookups. A root of another type throws
      // ClassCastException here, not the missing-id NullPointerException.
      RelativeLayout rlParentsDepartmentSetting = (RelativeLayout) rootView;

      id = R.id.rv_department_department_setting;
      RecyclerView rvDepartmentDepartmentSetting = ViewBindings.findChildViewById(rootView, id);
      if (rvDepartmentDepartmentSetting == null) {
        break missingId;
      }

      id = R.id.spn_stafflist_department_setting;
      Spinner spnStafflistDepartmentSetting = ViewBindings.findChildViewById(rootView, id);
      if (spnStafflistDepartmentSetting == null) {
        break missingId;
      }

      // The root is cast a second time for rootView, so rootView and rlParentsDepartmentSetting
      // point at the same view.
      return new ContentDepartmentSettingBinding((RelativeLayout) rootView,
          btnAddMoreDepartmentSetting, btnSubmitDepartmentSetting, edtDepartmentNameDepartmentSetting,
          llAddMoreDepartment, llAdsBanner, rlParentsDepartmentSetting, rvDepartmentDepartmentSetting,
          spnStafflistDepartmentSetting);
    }
    // Only reached through a break. getResourceName turns the leftover id into a package:id/entry
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
