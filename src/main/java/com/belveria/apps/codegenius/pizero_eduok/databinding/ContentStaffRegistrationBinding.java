/*
 * Binds the staff registration form layout to typed view references. inflate builds the view tree
 * from the layout resource, optionally adds it to a parent, and hands the root to bind. bind looks
 * up each required child by id and either returns one immutable holder or throws a
 * NullPointerException naming the first absent id. The root must be a RelativeLayout, and that
 * same root object is also exposed as the parents field. Callers either inflate a fresh tree or
 * call bind on an already inflated one, and the holder's references never change afterwards.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

/**
 * Holds final references to the form's inputs, its images and its submit controls; instances come
 * only from bind, so every field has already passed the null checks there.
 */
public final class ContentStaffRegistrationBinding implements ViewBinding {
  /**
   * Top of the inflated tree; the cast in bind is what guarantees it is a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAddQualificationStaffRegistration;

  @NonNull
  public final Button btnSubmitStaffRegistration;

  @NonNull
  public final EditText edtAadharNoStaffRegistration;

  @NonNull
  public final EditText edtDistictStaffRegistration;

  @NonNull
  public final EditText edtNationalityStaffRegistration;

  @NonNull
  public final EditText edtPincodeStaffRegistration;

  @NonNull
  public final EditText edtPostStaffRegistration;

  @NonNull
  public final EditText edtStaffEmailStaffRegistration;

  @NonNull
  public final EditText edtStaffNameStaffRegistration;

  @NonNull
  public final EditText edtStaffPhoneStaffRegistration;

  @NonNull
  public final EditText edtVillageStaffRegistration;

  @NonNull
  public final ImageView ivCameraStaffRegitration;

  @NonNull
  public final ImageView ivProfilePicStaffRegistration;

  @NonNull
  public final LinearLayout llSubmitStaff;

  @NonNull
  public final RadioButton rbFemale;

  @NonNull
  public final RadioButton rbMale;

  @NonNull
  public final RadioGroup rgGenderStaffRegistration;

  /**
   * Not a separate child: bind assigns the root itself here, so this field and getRoot return the
   * same object.
   */
  @NonNull
  public final RelativeLayout rlParentsStaffRegistration;

  @NonNull
  public final RecyclerView rvQualificationStaffRegistration;

  @NonNull
  public final Spinner spnDepartmentStaffRegistration;

  /**
   * The day, month and year parts come from three separate spinners, and nothing in this class
   * ties them together.
   */
  @NonNull
  public final Spinner spnDobDdStaffRegistration;

  @NonNull
  public final Spinner spnDobMmStaffRegistration;

  @NonNull
  public final Spinner spnDobYearStaffRegistration;

  @NonNull
  public final Spinner spnLoginTypeStaffRegistration;

  @NonNull
  public final Spinner spnReligionStaffRegistration;

  @NonNull
  public final Spinner spnStaffRoleStaffRegistration;

  @NonNull
  public final Spinner spnStateStaffRegistration;

  @NonNull
  public final TextView tvStaffDateOfJoiningStaffRegistration;

  /**
   * Private, so an instance can only come from bind, directly or through inflate, which has
   * already null-checked every argument; the constructor just stores them.
   */
  private ContentStaffRegistrationBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAddQualificationStaffRegistration,
      @NonNull Button btnSubmitStaffRegistration, @NonNull EditText edtAadharNoStaffRegistration,
      @NonNull EditText edtDistictStaffRegistration,
      @NonNull EditText edtNationalityStaffRegistration,
      @NonNull EditText edtPincodeStaffRegistration, @NonNull EditText edtPostStaffRegistration,
      @NonNull EditText edtStaffEmailStaffRegistration,
      @NonNull EditText edtStaffNameStaffRegistration,
      @NonNull EditText edtStaffPhoneStaffRegistration,
      @NonNull EditText edtVillageStaffRegistration, @NonNull ImageView ivCameraStaffRegitration,
      @NonNull ImageView ivProfilePicStaffRegistration, @NonNull LinearLayout llSubmitStaff,
      @NonNull RadioButton rbFemale, @NonNull RadioButton rbMale,
      @NonNull RadioGroup rgGenderStaffRegistration,
      @NonNull RelativeLayout rlParentsStaffRegistration,
      @NonNull RecyclerView rvQualificationStaffRegistration,
      @NonNull Spinner spnDepartmentStaffRegistration, @NonNull Spinner spnDobDdStaffRegistration,
      @NonNull Spinner spnDobMmStaffRegistration, @NonNull Spinner spnDobYearStaffRegistration,
      @NonNull Spinner spnLoginTypeStaffRegistration, @NonNull Spinner spnReligionStaffRegistration,
      @NonNull Spinner spnStaffRoleStaffRegistration, @NonNull Spinner spnStateStaffRegistration,
      @NonNull TextView tvStaffDateOfJoiningStaffRegistration) {
    this.rootView = rootView;
    this.btnAddQualificationStaffRegistration = btnAddQualificationStaffRegistration;
    this.btnSubmitStaffRegistration = btnSubmitStaffRegistration;
    this.edtAadharNoStaffRegistration = edtAadharNoStaffRegistration;
    this.edtDistictStaffRegistration = edtDistictStaffRegistration;
    this.edtNationalityStaffRegistration = edtNationalityStaffRegistration;
    this.edtPincodeStaffRegistration = edtPincodeStaffRegistration;
    this.edtPostStaffRegistration = edtPostStaffRegistration;
    this.edtStaffEmailStaffRegistration = edtStaffEmailStaffRegistration;
    this.edtStaffNameStaffRegistration = edtStaffNameStaffRegistration;
    this.edtStaffPhoneStaffRegistration = edtStaffPhoneStaffRegistration;
    this.edtVillageStaffRegistration = edtVillageStaffRegistration;
    this.ivCameraStaffRegitration = ivCameraStaffRegitration;
    this.ivProfilePicStaffRegistration = ivProfilePicStaffRegistration;
    this.llSubmitStaff = llSubmitStaff;
    this.rbFemale = rbFemale;
    this.rbMale = rbMale;
    this.rgGenderStaffRegistration = rgGenderStaffRegistration;
    this.rlParentsStaffRegistration = rlParentsStaffRegistration;
    this.rvQualificationStaffRegistration = rvQualificationStaffRegistration;
    this.spnDepartmentStaffRegistration = spnDepartmentStaffRegistration;
    this.spnDobDdStaffRegistration = spnDobDdStaffRegistration;
    this.spnDobMmStaffRegistration = spnDobMmStaffRegistration;
    this.spnDobYearStaffRegistration = spnDobYearStaffRegistration;
    this.spnLoginTypeStaffRegistration = spnLoginTypeStaffRegistration;
    this.spnReligionStaffRegistration = spnReligionStaffRegistration;
    this.spnStaffRoleStaffRegistration = spnStaffRoleStaffRegistration;
    this.spnStateStaffRegistration = spnStateStaffRegistration;
    this.tvStaffDateOfJoiningStaffRegistration = tvStaffDateOfJoiningStaffRegistration;
  }

  /**
   * Satisfies ViewBinding with the narrower RelativeLayout return type, which Java allows for an
   * overriding method.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the root's layout attributes are not turned into LayoutParams for any
   * container and nothing is attached, so the caller must place getRoot somewhere itself.
   */
  @NonNull
  public static ContentStaffRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it directly;
   * with false, parent may be null and only affects layout params.
   */
  @NonNull
  public static ContentStaffRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root rather than the parent,
    // which bind needs; passing parent still lets the root's layout attributes become LayoutParams
    // for that parent type.
    View root = inflater.inflate(R.layout.content_staff_registration, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation, still leaves root pointing at the layout's top view, so
      // bind receives the right view either way.
      parent.addView(root);
    }
    // Lookups happen after any attach, so if a view is absent the exception is thrown with the
    // tree already added to the parent.
    return bind(root);
  }

  /**
   * Works on a tree inflated elsewhere as well as on one from inflate; the root must be a
   * RelativeLayout, or the casts below throw ClassCastException.
   */
  @NonNull
  public static ContentStaffRegistrationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Labeled block: each failed lookup breaks out to the error path below, and only a run where
    // all lookups succeed reaches the return inside, so a partly filled binding is never returned.
    missingId: {
      // Lookups run in field order and stop at the first absent view. For example, if rb_male is
      // absent but every earlier id is found, id still holds R.id.rb_male at the break, and only
      // that name is reported even if later views are also absent.
      id = R.id.btn_add_qualification_staff_registration;
      // findChildViewById searches below the root, not the root itself. Its generic result is cast
      // to the declared type on assignment, so a view with this id but another class throws
      // ClassCastException instead of giving null.
      Button btnAddQualificationStaffRegistration = ViewBindings.findChildViewById(rootView, id);
      if (btnAddQualificationStaffRegistration == null) {
        break missingId;
      }

      id = R.id.btn_submit_staff_registration;
      Button btnSubmitStaffRegistration = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitStaffRegistration == null) {
        break missingId;
      }

      id = R.id.edt_aadhar_no_staff_registration;
      EditText edtAadharNoStaffRegistration = ViewBindings.findChildViewById(rootView, id);
      if (edtAadharNoStaffRegistration == null) {
        break missingId;
      }

      id = R.id.edt_distict_staff_registration;
      EditText edtDistictStaffRegistration = ViewBindings.findChildViewById(rootView, id);
      if (edtDistictStaffRegistration == null) {
        break missingId;
      }

      id = R.id.edt_nationality_staff_registration;
      EditText edtNationalityStaffRegistration = ViewBindings.findChildViewById(rootView, id);
      if (edtNationalityStaffRegistration == null) {
        break missingId;
      }

      id = R.id.edt_pincode_staff_registration;
      EditText edtPincodeStaffRegistration = ViewBindings.findChildViewById(rootView, id);
      if (edtPincodeStaffRegistration == null) {
        break missingId;
      }

      id = R.id.edt_post_staff_registration;
      EditText edtPostStaffRegistration = ViewBindings.findChildViewById(rootView, id);
      if (edtPostStaffRegistration == null) {
        break missingId;
      }

      id = R.id.edt_staff_email_staff_registration;
      EditText edtStaffEmailStaffRegistration = ViewBindings.findChildViewById(rootView, id);
      if (edtStaffEmailStaffRegistration == null) {
        break missingId;
      }

      id = R.id.edt_staff_name_staff_registration;
      EditText edtStaffNameStaffRegistration = ViewBindings.findChildViewById(rootView, id);
      if (edtStaffNameStaffRegistration == null) {
        break missingId;
      }

      id = R.id.edt_staff_phone_staff_registration;
      EditText edtStaffPhoneStaffRegistration = ViewBindings.findChildViewById(rootView, id);
      if (edtStaffPhoneStaffRegistration == null) {
        break missingId;
      }

      id = R.id.edt_village_staff_registration;
      EditText edtVillageStaffRegistration = ViewBindings.findChildViewById(rootView, id);
      if (edtVillageStaffRegistration == null) {
        break missingId;
      }

      id = R.id.iv_camera_staff_regitration;
      ImageView ivCameraStaffRegitration = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraStaffRegitration == null) {
        break missingId;
      }

      id = R.id.iv_profile_pic_staff_registration;
      ImageView ivProfilePicStaffRegistration = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePicStaffRegistration == null) {
        break missingId;
      }

      id = R.id.ll_submit_staff;
      LinearLayout llSubmitStaff = ViewBindings.findChildViewById(rootView, id);
      if (llSubmitStaff == null) {
        break missingId;
      }

      id = R.id.rb_female;
      RadioButton rbFemale = ViewBindings.findChildViewById(rootView, id);
      if (rbFemale == null) {
        break missingId;
      }

      id = R.id.rb_male;
      RadioButton rbMale = ViewBindings.findChildViewById(rootView, id);
      if (rbMale == null) {
        break missingId;
      }

      id = R.id.rg_gender_staff_registration;
      RadioGroup rgGenderStaffRegistration = ViewBindings.findChildViewById(rootView, id);
      if (rgGenderStaffRegistration == null) {
        break missingId;
      }

      // No lookup here: the parent layout is the root, so the cast is the only check, and it
      // leaves id untouched between the surrounding lookups.
      RelativeLayout rlParentsStaffRegistration = (RelativeLayout) rootView;

      id = R.id.rv_qualification_staff_registration;
      RecyclerView rvQualificationStaffRegistration = ViewBindings.findChildViewById(rootView, id);
      if (rvQualificationStaffRegistration == null) {
        break missingId;
      }

      id = R.id.spn_department_staff_registration;
      Spinner spnDepartmentStaffRegistration = ViewBindings.findChildViewById(rootView, id);
      if (spnDepartmentStaffRegistration == null) {
        break missingId;
      }

      id = R.id.spn_dob_dd_staff_registration;
      Spinner spnDobDdStaffRegistration = ViewBindings.findChildViewById(rootView, id);
      if (spnDobDdStaffRegistration == null) {
        break missingId;
      }

      id = R.id.spn_dob_mm_staff_registration;
      Spinner spnDobMmStaffRegistration = ViewBindings.findChildViewById(rootView, id);
      if (spnDobMmStaffRegistration == null) {
        break missingId;
      }

      id = R.id.spn_dob_year_staff_registration;
      Spinner spnDobYearStaffRegistration = ViewBindings.findChildViewById(rootView, id);
      if (spnDobYearStaffRegistration == null) {
        break missingId;
      }

      id = R.id.spn_login_type_staff_registration;
      Spinner spnLoginTypeStaffRegistration = ViewBindings.findChildViewById(rootView, id);
      if (spnLoginTypeStaffRegistration == null) {
        break missingId;
      }

      id = R.id.spn_religion_staff_registration;
      Spinner spnReligionStaffRegistration = ViewBindings.findChildViewById(rootView, id);
      if (spnReligionStaffRegistration == null) {
        break missingId;
      }

      id = R.id.spn_staff_role_staff_registration;
      Spinner spnStaffRoleStaffRegistration = ViewBindings.findChildViewById(rootView, id);
      if (spnStaffRoleStaffRegistration == null) {
        break missingId;
      }

      id = R.id.spn_state_staff_registration;
      Spinner spnStateStaffRegistration = ViewBindings.findChildViewById(rootView, id);
      if (spnStateStaffRegistration == null) {
        break missingId;
      }

      id = R.id.tv_staff_date_of_joining_staff_registration;
      TextView tvStaffDateOfJoiningStaffRegistration = ViewBindings.findChildViewById(rootView, id);
      if (tvStaffDateOfJoiningStaffRegistration == null) {
        break missingId;
      }

      // Casting rootView again yields the same object as rlParentsStaffRegistration, so the
      // private root and that public field are identical references.
      return new ContentStaffRegistrationBinding((RelativeLayout) rootView,
          btnAddQualificationStaffRegistration, btnSubmitStaffRegistration,
          edtAadharNoStaffRegistration, edtDistictStaffRegistration, edtNationalityStaffRegistration,
          edtPincodeStaffRegistration, edtPostStaffRegistration, edtStaffEmailStaffRegistration,
          edtStaffNameStaffRegistration, edtStaffPhoneStaffRegistration,
          edtVillageStaffRegistration, ivCameraStaffRegitration, ivProfilePicStaffRegistration,
          llSubmitStaff, rbFemale, rbMale, rgGenderStaffRegistration, rlParentsStaffRegistration,
          rvQualificationStaffRegistration, spnDepartmentStaffRegistration,
          spnDobDdStaffRegistration, spnDobMmStaffRegistration, spnDobYearStaffRegistration,
          spnLoginTypeStaffRegistration, spnReligionStaffRegistration,
          spnStaffRoleStaffRegistration, spnStateStaffRegistration,
          tvStaffDateOfJoiningStaffRegistration);
    }
    // getResourceName turns the numeric id into its full resource name, of the form
    // package:id/entry, so the message names the view; for an id it cannot resolve, it throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers of bind and inflate never need to check
    // the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
