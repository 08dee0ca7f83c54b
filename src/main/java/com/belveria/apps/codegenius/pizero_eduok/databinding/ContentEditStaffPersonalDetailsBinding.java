/*
 * Binds the staff personal-details edit layout to typed view fields. inflate loads
 * R.layout.content_edit_staff_personal_details and hands the resulting root to bind, which looks
 * up each required child by id and passes them all to the private constructor. The root must be a
 * RelativeLayout, and it is held twice: as rootView, which getRoot returns, and as the public
 * rlParent field. The lookups run in a fixed order, and the first one that finds nothing ends the
 * chain with a NullPointerException naming that id. A caller therefore gets either a fully
 * populated binding or an exception, never a partial binding.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.RoundedImageView;

/**
 * Holds one final reference per bound view, each set once in the constructor, so a binding does
 * not change after bind returns it.
 */
public final class ContentEditStaffPersonalDetailsBinding implements ViewBinding {
  /**
   * The root of the bound layout, reachable only through getRoot; it is the same object as
   * rlParent.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A child RelativeLayout found by R.id.RL_parrent, which is a different view from rlParent, the
   * root itself.
   */
  @NonNull
  public final RelativeLayout RLParrent;

  @NonNull
  public final Button btnUpdateStaffPersonalDetails;

  @NonNull
  public final TextInputEditText etAddressEditStaffProfile;

  @NonNull
  public final TextInputEditText etAdharEditStaffProf;

  @NonNull
  public final TextInputEditText etEmailEditStaffProf;

  @NonNull
  public final TextInputEditText etLoginType;

  @NonNull
  public final TextInputEditText etNameEditStaffProf;

  @NonNull
  public final TextInputEditText etNationalityEditStaffProfile;

  @NonNull
  public final TextInputEditText etPhoneEditStaffProf;

  @NonNull
  public final TextInputEditText etReligionEditStaffProfile;

  @NonNull
  public final TextInputEditText etStaffRole;

  @NonNull
  public final RoundedImageView ivStaffImageEditStaffProf;

  @NonNull
  public final RadioButton rbFemaleEditStaffProf;

  @NonNull
  public final RadioButton rbMaleEditStaffProf;

  @NonNull
  public final RadioGroup rgGenderEditStaffProf;

  @NonNull
  public final RelativeLayout rlGetimage;

  /**
   * Not looked up by id: bind assigns the root view cast to RelativeLayout, so this field and
   * getRoot() return the same view.
   */
  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final Spinner spnDobDdUpdateStudentDetails;

  @NonNull
  public final Spinner spnDobMmUpdateStudentDetails;

  @NonNull
  public final Spinner spnDobYearUpdateStudentDetails;

  /**
   * Private, so instances come only from bind, which has already checked each looked-up view for
   * null before this stores the references.
   */
  private ContentEditStaffPersonalDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout RLParrent, @NonNull Button btnUpdateStaffPersonalDetails,
      @NonNull TextInputEditText etAddressEditStaffProfile,
      @NonNull TextInputEditText etAdharEditStaffProf,
      @NonNull TextInputEditText etEmailEditStaffProf, @NonNull TextInputEditText etLoginType,
      @NonNull TextInputEditText etNameEditStaffProf,
      @NonNull TextInputEditText etNationalityEditStaffProfile,
      @NonNull TextInputEditText etPhoneEditStaffProf,
      @NonNull TextInputEditText etReligionEditStaffProfile,
      @NonNull TextInputEditText etStaffRole, @NonNull RoundedImageView ivStaffImageEditStaffProf,
      @NonNull RadioButton rbFemaleEditStaffProf, @NonNull RadioButton rbMaleEditStaffProf,
      @NonNull RadioGroup rgGenderEditStaffProf, @NonNull RelativeLayout rlGetimage,
      @NonNull RelativeLayout rlParent, @NonNull Spinner spnDobDdUpdateStudentDetails,
      @NonNull Spinner spnDobMmUpdateStudentDetails,
      @NonNull Spinner spnDobYearUpdateStudentDetails) {
    this.rootView = rootView;
    this.RLParrent = RLParrent;
    this.btnUpdateStaffPersonalDetails = btnUpdateStaffPersonalDetails;
    this.etAddressEditStaffProfile = etAddressEditStaffProfile;
    this.etAdharEditStaffProf = etAdharEditStaffProf;
    this.etEmailEditStaffProf = etEmailEditStaffProf;
    this.etLoginType = etLoginType;
    this.etNameEditStaffProf = etNameEditStaffProf;
    this.etNationalityEditStaffProfile = etNationalityEditStaffProfile;
    this.etPhoneEditStaffProf = etPhoneEditStaffProf;
    this.etReligionEditStaffProfile = etReligionEditStaffProfile;
    this.etStaffRole = etStaffRole;
    this.ivStaffImageEditStaffProf = ivStaffImageEditStaffProf;
    this.rbFemaleEditStaffProf = rbFemaleEditStaffProf;
    this.rbMaleEditStaffProf = rbMaleEditStaffProf;
    this.rgGenderEditStaffProf = rgGenderEditStaffProf;
    this.rlGetimage = rlGetimage;
    this.rlParent = rlParent;
    this.spnDobDdUpdateStudentDetails = spnDobDdUpdateStudentDetails;
    this.spnDobMmUpdateStudentDetails = spnDobMmUpdateStudentDetails;
    this.spnDobYearUpdateStudentDetails = spnDobYearUpdateStudentDetails;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Narrows the ViewBinding return type to RelativeLayout, so callers can use RelativeLayout
    // methods on the root without a cast.
    return rootView;
  }

  @NonNull
  public static ContentEditStaffPersonalDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentEditStaffPersonalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false; a non-null parent still supplies layout parameters,
    // and attaching is done separately below so that bind receives the layout's own root rather
    // than the parent.
    View root = inflater.inflate(R.layout.content_edit_staff_personal_details, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires parent to be non-null because it
      // is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentEditStaffPersonalDetailsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it still names the view that was not
    // found, which the error message reports.
    int id;
    // Labeled block: each failed lookup breaks out to the throw after the block and skips the
    // constructor call, so no binding is built from partial results.
    missingId: {
      id = R.id.RL_parrent;
      // Lookups run in field order, so when several views are missing only the first in this
      // sequence is reported; for example, with both the email and phone fields absent, the error
      // names et_email_edit_staff_prof.
      RelativeLayout RLParrent = ViewBindings.findChildViewById(rootView, id);
      if (RLParrent == null) {
        break missingId;
      }

      id = R.id.btn_update_staff_personal_details;
      Button btnUpdateStaffPersonalDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateStaffPersonalDetails == null) {
        break missingId;
      }

      id = R.id.et_address_edit_staff_profile;
      TextInputEditText etAddressEditStaffProfile = ViewBindings.findChildViewById(rootView, id);
      if (etAddressEditStaffProfile == null) {
        break missingId;
      }

      id = R.id.et_adhar_edit_staff_prof;
      TextInputEditText etAdharEditStaffProf = ViewBindings.findChildViewById(rootView, id);
      if (etAdharEditStaffProf == null) {
        break missingId;
      }

      id = R.id.et_email_edit_staff_prof;
      TextInputEditText etEmailEditStaffProf = ViewBindings.findChildViewById(rootView, id);
      if (etEmailEditStaffProf == null) {
        break missingId;
      }

      id = R.id.et_login_type;
      TextInputEditText etLoginType = ViewBindings.findChildViewById(rootView, id);
      if (etLoginType == null) {
        break missingId;
      }

      id = R.id.et_name_edit_staff_prof;
      TextInputEditText etNameEditStaffProf = ViewBindings.findChildViewById(rootView, id);
      if (etNameEditStaffProf == null) {
        break missingId;
      }

      id = R.id.et_nationality_edit_staff_profile;
      TextInputEditText etNationalityEditStaffProfile = ViewBindings.findChildViewById(rootView, id);
      if (etNationalityEditStaffProfile == null) {
        break missingId;
      }

      id = R.id.et_phone_edit_staff_prof;
      TextInputEditText etPhoneEditStaffProf = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneEditStaffProf == null) {
        break missingId;
      }

      id = R.id.et_religion_edit_staff_profile;
      TextInputEditText etReligionEditStaffProfile = ViewBindings.findChildViewById(rootView, id);
      if (etReligionEditStaffProfile == null) {
        break missingId;
      }

      id = R.id.et_staff_role;
      TextInputEditText etStaffRole = ViewBindings.findChildViewById(rootView, id);
      if (etStaffRole == null) {
        break missingId;
      }

      id = R.id.iv_staff_image_edit_staff_prof;
      RoundedImageView ivStaffImageEditStaffProf = ViewBindings.findChildViewById(rootView, id);
      if (ivStaffImageEditStaffProf == null) {
        break missingId;
      }

      id = R.id.rb_female_edit_staff_prof;
      RadioButton rbFemaleEditStaffProf = ViewBindings.findChildViewById(rootView, id);
      if (rbFemaleEditStaffProf == null) {
        break missingId;
      }

      id = R.id.rb_male_edit_staff_prof;
      RadioButton rbMaleEditStaffProf = ViewBindings.findChildViewById(rootView, id);
      if (rbMaleEditStaffProf == null) {
        break missingId;
      }

      id = R.id.rg_gender_edit_staff_prof;
      RadioGroup rgGenderEditStaffProf = ViewBindings.findChildViewById(rootView, id);
      if (rgGenderEditStaffProf == null) {
        break missingId;
      }

      id = R.id.rl_getimage;
      RelativeLayout rlGetimage = ViewBindings.findChildViewById(rootView, id);
      if (rlGetimage == null) {
        break missingId;
      }

      // The root itself, cast rather than searched; a root that is not a RelativeLayout fails here
      // with ClassCastException instead of the missing-id error.
      RelativeLayout rlParent = (RelativeLayout) rootView;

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

      // Reached only when all nineteen id lookups returned a view; the root is cast again for the
      // rootView argument.
      return new ContentEditStaffPersonalDetailsBinding((RelativeLayout) rootView, RLParrent,
          btnUpdateStaffPersonalDetails, etAddressEditStaffProfile, etAdharEditStaffProf,
          etEmailEditStaffProf, etLoginType, etNameEditStaffProf, etNationalityEditStaffProfile,
          etPhoneEditStaffProf, etReligionEditStaffProfile, etStaffRole, ivStaffImageEditStaffProf,
          rbFemaleEditStaffProf, rbMaleEditStaffProf, rgGenderEditStaffProf, rlGetimage, rlParent,
          spnDobDdUpdateStudentDetails, spnDobMmUpdateStudentDetails,
          spnDobYearUpdateStudentDetails);
    }
    // Converts the numeric id into its full resource name, of the form package:id/entry, so the
    // message names the layout id rather than an integer; this line runs only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking a required view is reported as a NullPointerException carrying that view's
    // resource name, not as a null return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
