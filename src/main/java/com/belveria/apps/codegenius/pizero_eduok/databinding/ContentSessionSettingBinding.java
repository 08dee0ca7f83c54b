/*
 * Binds the views of the content_session_setting layout to typed final fields so callers can reach
 * them without repeated lookups. Either inflate overload builds the view tree from that layout and
 * hands its root to bind. bind resolves each required child by resource id in a fixed order and
 * passes all of them to the private constructor. The resulting object holds only these references
 * and keeps no other state, so one instance belongs to one inflated tree. A layout that lacks any
 * expected id, or whose root is not a RelativeLayout, makes bind fail instead of returning a
 * partly filled binding.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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

public final class ContentSessionSettingBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts the view it receives, so this is the very object passed
   * to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmitAndNextSessionSetting;

  @NonNull
  public final EditText edtAdmissionNoSessionSetting;

  @NonNull
  public final EditText edtStaffIdPrefixSessionSetting;

  @NonNull
  public final EditText edtStaffIdStartdigitSessionSetting;

  @NonNull
  public final EditText edtStaffIdStartfromSessionSetting;

  @NonNull
  public final EditText edtStudentIdPrefixSessionSetting;

  @NonNull
  public final EditText edtStudentIdStartdigitSessionSetting;

  @NonNull
  public final EditText edtStudentIdStartfromSessionSetting;

  @NonNull
  public final ImageView ivEndSessionCalSessionSetting;

  @NonNull
  public final ImageView ivStartSessionCalSessionSetting;

  @NonNull
  public final LinearLayout llAdsBanner;

  @NonNull
  public final LinearLayout llSubmit;

  /**
   * Refers to the same object as rootView, because bind takes it from the root by cast rather than
   * by id lookup.
   */
  @NonNull
  public final RelativeLayout rlParentSessionSetting;

  @NonNull
  public final RecyclerView rvClassRvitemSessionSettings;

  @NonNull
  public final Spinner spnBoardSesionSetting;

  @NonNull
  public final Spinner spnMediumSessionSetting;

  @NonNull
  public final TextView tvEndSessionSessionSetting;

  @NonNull
  public final TextView tvSessionnameSessionSetting;

  @NonNull
  public final TextView tvStartSessionSessionSetting;

  /**
   * Private, so within this class an instance is only obtained through bind, which has checked
   * every argument against null before this runs.
   */
  private ContentSessionSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSubmitAndNextSessionSetting,
      @NonNull EditText edtAdmissionNoSessionSetting,
      @NonNull EditText edtStaffIdPrefixSessionSetting,
      @NonNull EditText edtStaffIdStartdigitSessionSetting,
      @NonNull EditText edtStaffIdStartfromSessionSetting,
      @NonNull EditText edtStudentIdPrefixSessionSetting,
      @NonNull EditText edtStudentIdStartdigitSessionSetting,
      @NonNull EditText edtStudentIdStartfromSessionSetting,
      @NonNull ImageView ivEndSessionCalSessionSetting,
      @NonNull ImageView ivStartSessionCalSessionSetting, @NonNull LinearLayout llAdsBanner,
      @NonNull LinearLayout llSubmit, @NonNull RelativeLayout rlParentSessionSetting,
      @NonNull RecyclerView rvClassRvitemSessionSettings, @NonNull Spinner spnBoardSesionSetting,
      @NonNull Spinner spnMediumSessionSetting, @NonNull TextView tvEndSessionSessionSetting,
      @NonNull TextView tvSessionnameSessionSetting, @NonNull TextView tvStartSessionSessionSetting) {
    this.rootView = rootView;
    this.btnSubmitAndNextSessionSetting = btnSubmitAndNextSessionSetting;
    this.edtAdmissionNoSessionSetting = edtAdmissionNoSessionSetting;
    this.edtStaffIdPrefixSessionSetting = edtStaffIdPrefixSessionSetting;
    this.edtStaffIdStartdigitSessionSetting = edtStaffIdStartdigitSessionSetting;
    this.edtStaffIdStartfromSessionSetting = edtStaffIdStartfromSessionSetting;
    this.edtStudentIdPrefixSessionSetting = edtStudentIdPrefixSessionSetting;
    this.edtStudentIdStartdigitSessionSetting = edtStudentIdStartdigitSessionSetting;
    this.edtStudentIdStartfromSessionSetting = edtStudentIdStartfromSessionSetting;
    this.ivEndSessionCalSessionSetting = ivEndSessionCalSessionSetting;
    this.ivStartSessionCalSessionSetting = ivStartSessionCalSessionSetting;
    this.llAdsBanner = llAdsBanner;
    this.llSubmit = llSubmit;
    this.rlParentSessionSetting = rlParentSessionSetting;
    this.rvClassRvitemSessionSettings = rvClassRvitemSessionSettings;
    this.spnBoardSesionSetting = spnBoardSesionSetting;
    this.spnMediumSessionSetting = spnMediumSessionSetting;
    this.tvEndSessionSessionSetting = tvEndSessionSessionSetting;
    this.tvSessionnameSessionSetting = tvSessionnameSessionSetting;
    this.tvStartSessionSessionSetting = tvStartSessionSessionSetting;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that rlParentSessionSetting holds, satisfying the
    // ViewBinding contract.
    return rootView;
  }

  @NonNull
  public static ContentSessionSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout parameters are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentSessionSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true, so it returns
    // the inflated root itself rather than the parent; passing parent still lets the inflater
    // build layout parameters for that root.
    View root = inflater.inflate(R.layout.content_session_setting, parent, false);
    if (attachToParent) {
      // attachToParent true therefore requires a non-null parent; a null parent fails here with
      // NullPointerException.
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing id still throws even though the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ContentSessionSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup below stores its id before searching, so when a view is absent the break leaves
    // that id in place for the error message; the first missing view ends the search and later ids
    // are never checked.
    missingId: {
      id = R.id.btn_submit_and_next_session_setting;
      // findChildViewById searches among the root's descendants and returns the view typed to the
      // variable; a view with this id but of another class fails at this assignment with
      // ClassCastException rather than reaching the null check.
      Button btnSubmitAndNextSessionSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitAndNextSessionSetting == null) {
        break missingId;
      }

      id = R.id.edt_admission_no_session_setting;
      EditText edtAdmissionNoSessionSetting = ViewBindings.findChildViewById(rootView, id);
      if (edtAdmissionNoSessionSetting == null) {
        break missingId;
      }

      id = R.id.edt_staff_id_prefix_session_setting;
      EditText edtStaffIdPrefixSessionSetting = ViewBindings.findChildViewById(rootView, id);
      if (edtStaffIdPrefixSessionSetting == null) {
        break missingId;
      }

      id = R.id.edt_staff_id_startdigit_session_setting;
      EditText edtStaffIdStartdigitSessionSetting = ViewBindings.findChildViewById(rootView, id);
      if (edtStaffIdStartdigitSessionSetting == null) {
        break missingId;
      }

      id = R.id.edt_staff_id_startfrom_session_setting;
      EditText edtStaffIdStartfromSessionSetting = ViewBindings.findChildViewById(rootView, id);
      if (edtStaffIdStartfromSessionSetting == null) {
        break missingId;
      }

      id = R.id.edt_student_id_prefix_session_setting;
      EditText edtStudentIdPrefixSessionSetting = ViewBindings.findChildViewById(rootView, id);
      if (edtStudentIdPrefixSessionSetting == null) {
        break missingId;
      }

      id = R.id.edt_student_id_startdigit_session_setting;
      EditText edtStudentIdStartdigitSessionSetting = ViewBindings.findChildViewById(rootView, id);
      if (edtStudentIdStartdigitSessionSetting == null) {
        break missingId;
      }

      id = R.id.edt_student_id_startfrom_session_setting;
      EditText edtStudentIdStartfromSessionSetting = ViewBindings.findChildViewById(rootView, id);
      if (edtStudentIdStartfromSessionSetting == null) {
        break missingId;
      }

      id = R.id.iv_end_session_cal_session_setting;
      ImageView ivEndSessionCalSessionSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivEndSessionCalSessionSetting == null) {
        break missingId;
      }

      id = R.id.iv_start_session_cal_session_setting;
      ImageView ivStartSessionCalSessionSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivStartSessionCalSessionSetting == null) {
        break missingId;
      }

      id = R.id.ll_ads_banner;
      LinearLayout llAdsBanner = ViewBindings.findChildViewById(rootView, id);
      if (llAdsBanner == null) {
        break missingId;
      }

      id = R.id.ll_submit;
      LinearLayout llSubmit = ViewBindings.findChildViewById(rootView, id);
      if (llSubmit == null) {
        break missingId;
      }

      // The root itself stands for this field instead of a looked-up child, so no id is set here,
      // and the cast throws ClassCastException if the layout root is not a RelativeLayout.
      RelativeLayout rlParentSessionSetting = (RelativeLayout) rootView;

      id = R.id.rv_class_rvitem_session_settings;
      RecyclerView rvClassRvitemSessionSettings = ViewBindings.findChildViewById(rootView, id);
      if (rvClassRvitemSessionSettings == null) {
        break missingId;
      }

      id = R.id.spn_board_sesion_setting;
      Spinner spnBoardSesionSetting = ViewBindings.findChildViewById(rootView, id);
      if (spnBoardSesionSetting == null) {
        break missingId;
      }

      id = R.id.spn_medium_session_setting;
      Spinner spnMediumSessionSetting = ViewBindings.findChildViewById(rootView, id);
      if (spnMediumSessionSetting == null) {
        break missingId;
      }

      id = R.id.tv_end_session_session_setting;
      TextView tvEndSessionSessionSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvEndSessionSessionSetting == null) {
        break missingId;
      }

      id = R.id.tv_sessionname_session_setting;
      TextView tvSessionnameSessionSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionnameSessionSetting == null) {
        break missingId;
      }

      id = R.id.tv_start_session_session_setting;
      TextView tvStartSessionSessionSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvStartSessionSessionSetting == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again for the rootView field,
      // so it and rlParentSessionSetting end up as one object.
      return new ContentSessionSettingBinding((RelativeLayout) rootView,
          btnSubmitAndNextSessionSetting, edtAdmissionNoSessionSetting,
          edtStaffIdPrefixSessionSetting, edtStaffIdStartdigitSessionSetting,
          edtStaffIdStartfromSessionSetting, edtStudentIdPrefixSessionSetting,
          edtStudentIdStartdigitSessionSetting, edtStudentIdStartfromSessionSetting,
          ivEndSessionCalSessionSetting, ivStartSessionCalSessionSetting, llAdsBanner, llSubmit,
          rlParentSessionSetting, rvClassRvitemSessionSettings, spnBoardSesionSetting,
          spnMediumSessionSetting, tvEndSessionSessionSetting, tvSessionnameSessionSetting,
          tvStartSessionSessionSetting);
    }
    // id still holds the first id that was not found; getResourceName turns it into the
    // package:id/entry form, so a missing ll_submit yields a name ending in id/ll_submit.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a binding
    // with an absent field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
