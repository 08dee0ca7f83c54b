/*
 * Binds the content_transport_student_list layout by inflating it or taking an existing root,
 * looking up each required child by id, and storing the results in final fields through a private
 * constructor. Both inflate overloads end in bind, so every instance passes the same checks. bind
 * throws if a required child is absent, and a root that is not a RelativeLayout fails at its cast.
 * The root is exposed twice, through getRoot and as rlParent, and both refer to one object.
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

public final class ContentTransportStudentListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAddNewTransportStudent;

  @NonNull
  public final LinearLayout llAddNewTransportStudent;

  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final RecyclerView rvClassClassFeeSetting;

  @NonNull
  public final RecyclerView rvTransportStdList;

  @NonNull
  public final Spinner spnBoardClassFeeSetting;

  @NonNull
  public final Spinner spnMediumClassFeeSetting;

  /**
   * Only bind calls this constructor, after every lookup has succeeded, so no field of a built
   * instance is null.
   */
  private ContentTransportStudentListBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAddNewTransportStudent, @NonNull LinearLayout llAddNewTransportStudent,
      @NonNull RelativeLayout rlParent, @NonNull RecyclerView rvClassClassFeeSetting,
      @NonNull RecyclerView rvTransportStdList, @NonNull Spinner spnBoardClassFeeSetting,
      @NonNull Spinner spnMediumClassFeeSetting) {
    this.rootView = rootView;
    this.btnAddNewTransportStudent = btnAddNewTransportStudent;
    this.llAddNewTransportStudent = llAddNewTransportStudent;
    this.rlParent = rlParent;
    this.rvClassClassFeeSetting = rvClassClassFeeSetting;
    this.rvTransportStdList = rvTransportStdList;
    this.spnBoardClassFeeSetting = spnBoardClassFeeSetting;
    this.spnMediumClassFeeSetting = spnMediumClassFeeSetting;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentTransportStudentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the new root is attached nowhere, and the caller must add it to
    // a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentTransportStudentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because an attaching inflate would return the
    // parent rather than the layout's own root, and bind needs that root.
    View root = inflater.inflate(R.layout.content_transport_student_list, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentTransportStudentListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block carrying the id of the first missing view; reaching
    // the return means all six lookups found a view.
    missingId: {
      id = R.id.btn_add_new_transport_student;
      Button btnAddNewTransportStudent = ViewBindings.findChildViewById(rootView, id);
      if (btnAddNewTransportStudent == null) {
        break missingId;
      }

      id = R.id.ll_add_new_transport_student;
      LinearLayout llAddNewTransportStudent = ViewBindings.findChildViewById(rootView, id);
      if (llAddNewTransportStudent == null) {
        break missingId;
      }

      // The root is cast rather than looked up. It runs after the first two lookups, so a missing
      // button is reported before a root of the wrong type raises ClassCastException.
      RelativeLayout rlParent = (RelativeLayout) rootView;

      id = R.id.rv_class_class_fee_setting;
      RecyclerView rvClassClassFeeSetting = ViewBindings.findChildViewById(rootView, id);
      if (rvClassClassFeeSetting == null) {
        break missingId;
      }

      id = R.id.rv_transport_std_list;
      RecyclerView rvTransportStdList = ViewBindings.findChildViewById(rootView, id);
      if (rvTransportStdList == null) {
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

      return new ContentTransportStudentListBinding((RelativeLayout) rootView,
          btnAddNewTransportStudent, llAddNewTransportStudent, rlParent, rvClassClassFeeSetting,
          rvTransportStdList, spnBoardClassFeeSetting, spnMediumClassFeeSetting);
    }
    // The numeric id is turned into its full resource name, so a missing rv_transport_std_list
    // view is named in the message rather than shown as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
