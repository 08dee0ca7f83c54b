/*
 * Wraps the inflated content_update_student_details layout and exposes its views as typed final
 * fields: one update button, one check box, twelve edit texts, seven radio buttons with their two
 * radio groups, six spinners and two linear layouts. Callers get an instance from one of the two
 * inflate overloads or from bind on an already inflated root, and every route ends in bind. bind
 * looks up thirty-one views by id in a fixed order and stops at the first one it cannot find. It
 * then throws with that view's resource name instead of returning a partly filled binding. Apart
 * from these references the object holds no state.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class ContentUpdateStudentDetailsBinding implements ViewBinding {
  /**
   * Same object as rlParentUpdateStudentDetails, because bind casts the one root view into both
   * fields.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnUpdateUpdateStudentDetails;

  /**
   * Exposed as a plain CheckBox. This class attaches no listener and does not link its checked
   * state to the Cur and Per fields, so any copying between those groups has to be done by the
   * code that uses the binding.
   */
  @NonNull
  public final CheckBox chkSameAsCurrentUpdateStudentDetails;

  @NonNull
  public final EditText edtAadharNoUpdateStudentDetails;

  /**
   * The four Cur edit texts (Distict, Pincode, Post, Village) parallel the four Per edit texts
   * below, and spnCurStateUpdateStudentDetails parallels spnPerStateUpdateStudentDetails. Each is
   * a separate view with its own id, so text typed into one group never appears in the other by
   * itself.
   */
  @NonNull
  public final EditText edtCurDistictUpdateStudentDetails;

  @NonNull
  public final EditText edtCurPincodeUpdateStudentDetails;

  @NonNull
  public final EditText edtCurPostUpdateStudentDetails;

  @NonNull
  public final EditText edtCurVillageUpdateStudentDetails;

  @NonNull
  public final EditText edtFnameUpdateStudentDetails;

  @NonNull
  public final EditText edtLnameUpdateStudentDetails;

  @NonNull
  public final EditText edtNationalityUpdateStudentDetails;

  @NonNull
  public final EditText edtPerDistictUpdateStudentDetails;

  @NonNull
  public final EditText edtPerPincodeUpdateStudentDetails;

  @NonNull
  public final EditText edtPerPostUpdateStudentDetails;

  @NonNull
  public final EditText edtPerVillageUpdateStudentDetails;

  /**
   * This field and llSubmitUpdateStudentDetails are plain containers; the binding gives them no
   * behaviour and only guarantees that they exist.
   */
  @NonNull
  public final LinearLayout llAdsBanner;

  @NonNull
  public final LinearLayout llSubmitUpdateStudentDetails;

  /**
   * Each rb field refers directly to one button, so a caller can read or set a single choice
   * without going through its group. The groups are kept as separate fields alongside these
   * buttons.
   */
  @NonNull
  public final RadioButton rbFemaleUpdateStudentDetails;

  @NonNull
  public final RadioButton rbGeneralUpdateStudentDetails;

  @NonNull
  public final RadioButton rbMaleUpdateStudentDetails;

  @NonNull
  public final RadioButton rbObcUpdateStudentDetails;

  @NonNull
  public final RadioButton rbOtherUpdateStudentDetails;

  @NonNull
  public final RadioButton rbScUpdateStudentDetails;

  @NonNull
  public final RadioButton rbStUpdateStudentDetails;

  /**
   * Fetched by its own id, separately from the radio buttons. bind does not check which buttons
   * sit inside which group, so the membership comes from the layout file alone.
   */
  @NonNull
  public final RadioGroup rgCommunityUpdateStudentDetails;

  @NonNull
  public final RadioGroup rgGenderUpdateStudentDetails;

  @NonNull
  public final RelativeLayout rlParentUpdateStudentDetails;

  @NonNull
  public final Spinner spnCurStateUpdateStudentDetails;

  /**
   * The date of birth is split across three spinners: Dd, Mm and Year. This class sets no adapters
   * and does no validation, so the spinners hold whatever entries callers supply, and no day and
   * month combination is checked here.
   */
  @NonNull
  public final Spinner spnDobDdUpdateStudentDetails;

  @NonNull
  public final Spinner spnDobMmUpdateStudentDetails;

  @NonNull
  public final Spinner spnDobYearUpdateStudentDetails;

  @NonNull
  public final Spinner spnPerStateUpdateStudentDetails;

  @NonNull
  public final Spinner spnReligionUpdateStudentDetails;

  /**
   * Private so that the only way in is bind, which has already found each of the thirty-one child
   * views and the root. The constructor just stores the references it is given.
   */
  private ContentUpdateStudentDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnUpdateUpdateStudentDetails,
      @NonNull CheckBox chkSameAsCurrentUpdateStudentDetails,
      @NonNull EditText edtAadharNoUpdateStudentDetails,
      @NonNull EditText edtCurDistictUpdateStudentDetails,
      @NonNull EditText edtCurPincodeUpdateStudentDetails,
      @NonNull EditText edtCurPostUpdateStudentDetails,
      @NonNull EditText edtCurVillageUpdateStudentDetails,
      @NonNull EditText edtFnameUpdateStudentDetails,
      @NonNull EditText edtLnameUpdateStudentDetails,
      @NonNull EditText edtNationalityUpdateStudentDetails,
      @NonNull EditText edtPerDistictUpdateStudentDetails,
      @NonNull EditText edtPerPincodeUpdateStudentDetails,
      @NonNull EditText edtPerPostUpdateStudentDetails,
      @NonNull EditText edtPerVillageUpdateStudentDetails, @NonNull LinearLayout llAdsBanner,
      @NonNull LinearLayout llSubmitUpdateStudentDetails,
      @NonNull RadioButton rbFemaleUpdateStudentDetails,
      @NonNull RadioButton rbGeneralUpdateStudentDetails,
      @NonNull RadioButton rbMaleUpdateStudentDetails,
      @NonNull RadioButton rbObcUpdateStudentDetails,
      @NonNull RadioButton rbOtherUpdateStudentDetails,
      @NonNull RadioButton rbScUpdateStudentDetails, @NonNull RadioButton rbStUpdateStudentDetails,
      @NonNull RadioGroup rgCommunityUpdateStudentDetails,
      @NonNull RadioGroup rgGenderUpdateStudentDetails,
      @NonNull RelativeLayout rlParentUpdateStudentDetails,
      @NonNull Spinner spnCurStateUpdateStudentDetails,
      @NonNull Spinner spnDobDdUpdateStudentDetails, @NonNull Spinner spnDobMmUpdateStudentDetails,
      @NonNull Spinner spnDobYearUpdateStudentDetails,
      @NonNull Spinner spnPerStateUpdateStudentDetails,
      @NonNull Spinner spnReligionUpdateStudentDetails) {
    this.rootView = rootView;
    this.btnUpdateUpdateStudentDetails = btnUpdateUpdateStudentDetails;
    this.chkSameAsCurrentUpdateStudentDetails = chkSameAsCurrentUpdateStudentDetails;
    this.edtAadharNoUpdateStudentDetails = edtAadharNoUpdateStudentDetails;
    this.edtCurDistictUpdateStudentDetails = edtCurDistictUpdateStudentDetails;
    this.edtCurPincodeUpdateStudentDetails = edtCurPincodeUpdateStudentDetails;
    this.edtCurPostUpdateStudentDetails = edtCurPostUpdateStudentDetails;
    this.edtCurVillageUpdateStudentDetails = edtCurVillageUpdateStudentDetails;
    this.edtFnameUpdateStudentDetails = edtFnameUpdateStudentDetails;
    this.edtLnameUpdateStudentDetails = edtLnameUpdateStudentDetails;
    this.edtNationalityUpdateStudentDetails = edtNationalityUpdateStudentDetails;
    this.edtPerDistictUpdateStudentDetails = edtPerDistictUpdateStudentDetails;
    this.edtPerPincodeUpdateStudentDetails = edtPerPincodeUpdateStudentDetails;
    this.edtPerPostUpdateStudentDetails = edtPerPostUpdateStudentDetails;
    this.edtPerVillageUpdateStudentDetails = edtPerVillageUpdateStudentDetails;
    this.llAdsBanner = llAdsBanner;
    this.llSubmitUpdateStudentDetails = llSubmitUpdateStudentDetails;
    this.rbFemaleUpdateStudentDetails = rbFemaleUpdateStudentDetails;
    this.rbGeneralUpdateStudentDetails = rbGeneralUpdateStudentDetails;
    this.rbMaleUpdateStudentDetails = rbMaleUpdateStudentDetails;
    this.rbObcUpdateStudentDetails = rbObcUpdateStudentDetails;
    this.rbOtherUpdateStudentDetails = rbOtherUpdateStudentDetails;
    this.rbScUpdateStudentDetails = rbScUpdateStudentDetails;
    this.rbStUpdateStudentDetails = rbStUpdateStudentDetails;
    this.rgCommunityUpdateStudentDetails = rgCommunityUpdateStudentDetails;
    this.rgGenderUpdateStudentDetails = rgGenderUpdateStudentDetails;
    this.rlParentUpdateStudentDetails = rlParentUpdateStudentDetails;
    this.spnCurStateUpdateStudentDetails = spnCurStateUpdateStudentDetails;
    this.spnDobDdUpdateStudentDetails = spnDobDdUpdateStudentDetails;
    this.spnDobMmUpdateStudentDetails = spnDobMmUpdateStudentDetails;
    this.spnDobYearUpdateStudentDetails = spnDobYearUpdateStudentDetails;
    this.spnPerStateUpdateStudentDetails = spnPerStateUpdateStudentDetails;
    this.spnReligionUpdateStudentDetails = spnReligionUpdateStudentDetails;
  }

  /**
   * Returns the same RelativeLayout that bind received, which is the view to attach to show the
   * whole form.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into layout params
   * until the caller attaches the root itself.
   */
  @NonNull
  public static ContentUpdateStudentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentUpdateStudentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attach on every call so that inflate returns the layout root rather than
    // the parent. A non-null parent is used only to build layout params. If attachToParent is
    // true, parent must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.content_update_student_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentUpdateStudentDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup below sets id first and breaks out of this labeled block on null. After a
    // break, id still holds the failed lookup's id and is used for the error message. Lookups run
    // in field-declaration order, so if several views are absent, only the first in that order is
    // reported.
    missingId: {
      id = R.id.btn_update_update_student_details;
      Button btnUpdateUpdateStudentDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateUpdateStudentDetails == null) {
        break missingId;
      }

      id = R.id.chk_same_as_current_update_student_details;
      // findChildViewById searches below rootView and returns null when no descendant has the id.
      // If a descendant has the id but is not a CheckBox, the assignment throws ClassCastException
      // instead of falling through to the missing-view path.
      CheckBox chkSameAsCurrentUpdateStudentDetails = ViewBindings.findChildViewById(rootView, id);
      if (chkSameAsCurrentUpdateStudentDetails == null) {
        break missingId;
      }

      id = R.id.edt_aadhar_no_update_student_details;
      EditText edtAadharNoUpdateStudentDetails = ViewBindings.findChildViewById(rootView, id);
      if (edtAadharNoUpdateStudentDetails == null) {
        break missingId;
      }

      // The Cur address edit texts are checked one by one, like every other view; none is
      // optional, so a layout variant without any one of them cannot be bound.
      id = R.id.edt_cur_distict_update_student_details;
      EditText edtCurDistictUpdateStudentDetails = ViewBindings.findChildViewById(rootView, id);
      if (edtCurDistictUpdateStudentDetails == null) {
        break missingId;
      }

      id = R.id.edt_cur_pincode_update_student_details;
      EditText edtCurPincodeUpdateStudentDetails = ViewBindings.findChildViewById(rootView, id);
      if (edtCurPincodeUpdateStudentDetails == null) {
        break missingId;
      }

      id = R.id.edt_cur_post_update_student_details;
      EditText edtCurPostUpdateStudentDetails = ViewBindings.findChildViewById(rootView, id);
      if (edtCurPostUpdateStudentDetails == null) {
        break missingId;
      }

      id = R.id.edt_cur_village_update_student_details;
      EditText edtCurVillageUpdateStudentDetails = ViewBindings.findChildViewById(rootView, id);
      if (edtCurVillageUpdateStudentDetails == null) {
        break missingId;
      }

      id = R.id.edt_fname_update_student_details;
      EditText edtFnameUpdateStudentDetails = ViewBindings.findChildViewById(rootView, id);
      if (edtFnameUpdateStudentDetails == null) {
        break missingId;
      }

      id = R.id.edt_lname_update_student_details;
      EditText edtLnameUpdateStudentDetails = ViewBindings.findChildViewById(rootView, id);
      if (edtLnameUpdateStudentDetails == null) {
        break missingId;
      }

      id = R.id.edt_nationality_update_student_details;
      EditText edtNationalityUpdateStudentDetails = ViewBindings.findChildViewById(rootView, id);
      if (edtNationalityUpdateStudentDetails == null) {
        break missingId;
      }

      id = R.id.edt_per_distict_update_student_details;
      EditText edtPerDistictUpdateStudentDetails = ViewBindings.findChildViewById(rootView, id);
      if (edtPerDistictUpdateStudentDetails == null) {
        break missingId;
      }

      id = R.id.edt_per_pincode_update_student_details;
      EditText edtPerPincodeUpdateStudentDetails = ViewBindings.findChildViewById(rootView, id);
      if (edtPerPincodeUpdateStudentDetails == null) {
        break missingId;
      }

      id = R.id.edt_per_post_update_student_details;
      EditText edtPerPostUpdateStudentDetails = ViewBindings.findChildViewById(rootView, id);
      if (edtPerPostUpdateStudentDetails == null) {
        break missingId;
      }

      id = R.id.edt_per_village_update_student_details;
      EditText edtPerVillageUpdateStudentDetails = ViewBindings.findChildViewById(rootView, id);
      if (edtPerVillageUpdateStudentDetails == null) {
        break missingId;
      }

      // The contact binding uses this same ll_ads_banner id too. Each lookup is limited to the
      // root it is given, so a view with the same id in another layout never satisfies this
      // search.
      id = R.id.ll_ads_banner;
      LinearLayout llAdsBanner = ViewBindings.findChildViewById(rootView, id);
      if (llAdsBanner == null) {
        break missingId;
      }

      id = R.id.ll_submit_update_student_details;
      LinearLayout llSubmitUpdateStudentDetails = ViewBindings.findChildViewById(rootView, id);
      if (llSubmitUpdateStudentDetails == null) {
        break missingId;
      }

      // The seven radio buttons are looked up before their groups. A missing button is therefore
      // reported ahead of a missing group, even if both are absent.
      id = R.id.rb_female_update_student_details;
      RadioButton rbFemaleUpdateStudentDetails = ViewBindings.findChildViewById(rootView, id);
      if (rbFemaleUpdateStudentDetails == null) {
        break missingId;
      }

      id = R.id.rb_general_update_student_details;
      RadioButton rbGeneralUpdateStudentDetails = ViewBindings.findChildViewById(rootView, id);
      if (rbGeneralUpdateStudentDetails == null) {
        break missingId;
      }

      id = R.id.rb_male_update_student_details;
      RadioButton rbMaleUpdateStudentDetails = ViewBindings.findChildViewById(rootView, id);
      if (rbMaleUpdateStudentDetails == null) {
        break missingId;
      }

      id = R.id.rb_obc_update_student_details;
      RadioButton rbObcUpdateStudentDetails = ViewBindings.findChildViewById(rootView, id);
      if (rbObcUpdateStudentDetails == null) {
        break missingId;
      }

      id = R.id.rb_other_update_student_details;
      RadioButton rbOtherUpdateStudentDetails = ViewBindings.findChildViewById(rootView, id);
      if (rbOtherUpdateStudentDetails == null) {
        break missingId;
      }

      id = R.id.rb_sc_update_student_details;
      RadioButton rbScUpdateStudentDetails = ViewBindings.findChildViewById(rootView, id);
      if (rbScUpdateStudentDetails == null) {
        break missingId;
      }

      id = R.id.rb_st_update_student_details;
      RadioButton rbStUpdateStudentDetails = ViewBindings.findChildViewById(rootView, id);
      if (rbStUpdateStudentDetails == null) {
        break missingId;
      }

      id = R.id.rg_community_update_student_details;
      RadioGroup rgCommunityUpdateStudentDetails = ViewBindings.findChildViewById(rootView, id);
      if (rgCommunityUpdateStudentDetails == null) {
        break missingId;
      }

      id = R.id.rg_gender_update_student_details;
      RadioGroup rgGenderUpdateStudentDetails = ViewBindings.findChildViewById(rootView, id);
      if (rgGenderUpdateStudentDetails == null) {
        break missingId;
      }

      // The parent layout is the root itself, so this step needs no id and no null check and
      // leaves id unchanged. A root of any other class makes the cast throw ClassCastException
      // before the spinners are searched.
      RelativeLayout rlParentUpdateStudentDetails = (RelativeLayout) rootView;

      // The spinner lookups run after the root cast. Example: if the root is a RelativeLayout but
      // spn_religion_update_student_details is missing, the last step breaks out with id set to
      // that spinner's id.
      id = R.id.spn_cur_state_update_student_details;
      Spinner spnCurStateUpdateStudentDetails = ViewBindings.findChildViewById(rootView, id);
      if (spnCurStateUpdateStudentDetails == null) {
        break missingId;
      }

      id = R.id.spn_dob_dd_update_student_details;
      Spinner spnDobDdUpdateStudentDetails = ViewBindings.findChildViewById(rootView, id);
      if (spnDobDdUpdateStudentDetails == null) {
        break missingId;
      }

      id = R.id.spn_dob_mm_update_student_details;
      Spinner spnDobMmUpdateStudentDetails = ViewBindings.findChildViewById(rootView, id);
      if (spnDobMmUpdateStudentDetails == null) {
        break missingId;
      }

      id = R.id.spn_dob_year_update_student_details;
      Spinner spnDobYearUpdateStudentDetails = ViewBindings.findChildViewById(rootView, id);
      if (spnDobYearUpdateStudentDetails == null) {
        break missingId;
      }

      id = R.id.spn_per_state_update_student_details;
      Spinner spnPerStateUpdateStudentDetails = ViewBindings.findChildViewById(rootView, id);
      if (spnPerStateUpdateStudentDetails == null) {
        break missingId;
      }

      id = R.id.spn_religion_update_student_details;
      Spinner spnReligionUpdateStudentDetails = ViewBindings.findChildViewById(rootView, id);
      if (spnReligionUpdateStudentDetails == null) {
        break missingId;
      }

      // Reached only when all thirty-one lookups returned non-null, so every @NonNull field of the
      // new binding refers to a live view in the tree under rootView.
      return new ContentUpdateStudentDetailsBinding((RelativeLayout) rootView,
          btnUpdateUpdateStudentDetails, chkSameAsCurrentUpdateStudentDetails,
          edtAadharNoUpdateStudentDetails, edtCurDistictUpdateStudentDetails,
          edtCurPincodeUpdateStudentDetails, edtCurPostUpdateStudentDetails,
          edtCurVillageUpdateStudentDetails, edtFnameUpdateStudentDetails,
          edtLnameUpdateStudentDetails, edtNationalityUpdateStudentDetails,
          edtPerDistictUpdateStudentDetails, edtPerPincodeUpdateStudentDetails,
          edtPerPostUpdateStudentDetails, edtPerVillageUpdateStudentDetails, llAdsBanner,
          llSubmitUpdateStudentDetails, rbFemaleUpdateStudentDetails,
          rbGeneralUpdateStudentDetails, rbMaleUpdateStudentDetails, rbObcUpdateStudentDetails,
          rbOtherUpdateStudentDetails, rbScUpdateStudentDetails, rbStUpdateStudentDetails,
          rgCommunityUpdateStudentDetails, rgGenderUpdateStudentDetails,
          rlParentUpdateStudentDetails, spnCurStateUpdateStudentDetails,
          spnDobDdUpdateStudentDetails, spnDobMmUpdateStudentDetails,
          spnDobYearUpdateStudentDetails, spnPerStateUpdateStudentDetails,
          spnReligionUpdateStudentDetails);
    }
    // getResourceName turns the stored numeric id back into its package:type/entry name, giving
    // for example "Missing required view with ID: " followed by the name of the first view that
    // was absent. The exception is NullPointerException, so callers that catch only other types
    // will not handle an incomplete layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
