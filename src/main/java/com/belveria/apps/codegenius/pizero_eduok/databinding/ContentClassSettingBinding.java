/*
 * Exposes the class setting layout as typed fields: two buttons, a class name EditText, three
 * LinearLayouts, a class RecyclerView and spinners for board, medium and staff, all under a
 * RelativeLayout root. A caller gets an instance from an inflate method, which creates the layout
 * and then calls bind, or from bind on an existing root. bind checks ten children by id in order
 * and throws a NullPointerException naming the first one absent, so every field of a returned
 * binding refers to a real view.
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

public final class ContentClassSettingBinding implements ViewBinding {
  /**
   * Same object as rlParentsClassSetting; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAddNewClassClassSetting;

  @NonNull
  public final Button btnSubmitClassSetting;

  @NonNull
  public final EditText edtClassNameClassSetting;

  @NonNull
  public final LinearLayout llAddMoreClass;

  @NonNull
  public final LinearLayout llAddNewClassClassSetting;

  @NonNull
  public final LinearLayout llAdsBanner;

  @NonNull
  public final RelativeLayout rlParentsClassSetting;

  @NonNull
  public final RecyclerView rvClassListClassSetting;

  @NonNull
  public final Spinner spnBoardClassSetting;

  @NonNull
  public final Spinner spnMediumClassSetting;

  @NonNull
  public final Spinner spnStafflistClassSetting;

  /**
   * Private; bind is the only caller, and it passes views it has already found.
   */
  private ContentClassSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAddNewClassClassSetting, @NonNull Button btnSubmitClassSetting,
      @NonNull EditText edtClassNameClassSetting, @NonNull LinearLayout llAddMoreClass,
      @NonNull LinearLayout llAddNewClassClassSetting, @NonNull LinearLayout llAdsBanner,
      @NonNull RelativeLayout rlParentsClassSetting, @NonNull RecyclerView rvClassListClassSetting,
      @NonNull Spinner spnBoardClassSetting, @NonNull Spinner spnMediumClassSetting,
      @NonNull Spinner spnStafflistClassSetting) {
    this.rootView = rootView;
    this.btnAddNewClassClassSetting = btnAddNewClassClassSetting;
    this.btnSubmitClassSetting = btnSubmitClassSetting;
    this.edtClassNameClassSetting = edtClassNameClassSetting;
    this.llAddMoreClass = llAddMoreClass;
    this.llAddNewClassClassSetting = llAddNewClassClassSetting;
    this.llAdsBanner = llAdsBanner;
    this.rlParentsClassSetting = rlParentsClassSetting;
    this.rvClassListClassSetting = rvClassListClassSetting;
    this.spnBoardClassSetting = spnBoardClassSetting;
    this.spnMediumClassSetting = spnMediumClassSetting;
    this.spnStafflistClassSetting = spnStafflistClassSetting;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentClassSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentClassSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params; attach stays false so that the result is the layout
    // root that bind casts.
    View root = inflater.inflate(R.layout.content_class_setting, parent, false);
    // A true attachToParent with a null parent fails here, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentClassSettingBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; on a break it is the id that was missing.
    int id;
    // Any break leaves this block and skips the return, landing on the exception code below.
    missingId: {
      id = R.id.btn_add_new_class_class_setting;
      Button btnAddNewClassClassSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnAddNewClassClassSetting == null) {
        break missingId;
      }

      id = R.id.btn_submit_class_setting;
      Button btnSubmitClassSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitClassSetting == null) {
        break missingId;
      }

      // EditText for the class name is looked up the same way; a view of another class under this
      // id would throw ClassCastException on assignment.
      id = R.id.edt_class_name_class_setting;
      EditText edtClassNameClassSetting = ViewBindings.findChildViewById(rootView, id);
      if (edtClassNameClassSetting == null) {
        break missingId;
      }

      id = R.id.ll_add_more_class;
      LinearLayout llAddMoreClass = ViewBindings.findChildViewById(rootView, id);
      if (llAddMoreClass == null) {
        break missingId;
      }

      id = R.id.ll_add_new_class_class_setting;
      LinearLayout llAddNewClassClassSetting = ViewBindings.findChildViewById(rootView, id);
      if (llAddNewClassClassSetting == null) {
        break missingId;
      }

      id = R.id.ll_ads_banner;
      LinearLayout llAdsBanner = ViewBindings.findChildViewById(rootView, id);
      if (llAdsBanner == null) {
        break missingId;
      }

      // The root itself is this parent layout, so it needs no lookup; a root of another class
      // throws ClassCastException at this cast.
      RelativeLayout rlParentsClassSetting = (RelativeLayout) rootView;

      id = R.id.rv_class_list_class_setting;
      RecyclerView rvClassListClassSetting = ViewBindings.findChildViewById(rootView, id);
      if (rvClassListClassSetting == null) {
        break missingId;
      }

      id = R.id.spn_board_class_setting;
      Spinner spnBoardClassSetting = ViewBindings.findChildViewById(rootView, id);
      if (spnBoardClassSetting == null) {
        break missingId;
      }

      id = R.id.spn_medium_class_setting;
      Spinner spnMediumClassSetting = ViewBindings.findChildViewById(rootView, id);
      if (spnMediumClassSetting == null) {
        break missingId;
      }

      // Last of the ten lookups, so reaching the return below means every required view exists.
      id = R.id.spn_stafflist_class_setting;
      Spinner spnStafflistClassSetting = ViewBindings.findChildViewById(rootView, id);
      if (spnStafflistClassSetting == null) {
        break missingId;
      }

      // The root is cast again for the rootView field; both it and rlParentsClassSetting refer to
      // the same view.
      return new ContentClassSettingBinding((RelativeLayout) rootView, btnAddNewClassClassSetting,
          btnSubmitClassSetting, edtClassNameClassSetting, llAddMoreClass, llAddNewClassClassSetting,
          llAdsBanner, rlParentsClassSetting, rvClassListClassSetting, spnBoardClassSetting,
          spnMediumClassSetting, spnStafflistClassSetting);
    }
    // For example, if both buttons and the EditText exist but ll_add_more_class does not, id is
    // R.id.ll_add_more_class, and this turns it into its package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing at bind time reports a layout that lacks a required view before any field could be
    // read as null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
