/*
 * Wraps the content_student_details layout in an object holding a typed reference to each of its
 * 36 identified child views plus the root RelativeLayout. Either inflate method inflates the
 * layout, optionally adds it to a parent, and then hands the root to bind. bind looks up every
 * child by resource ID in a fixed order and throws at the first one it cannot find. Otherwise it
 * passes all references to the private constructor. Callers therefore get either a binding whose
 * fields are all non-null or an exception, and getRoot returns the view to put on screen.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.RoundedImageView;

/**
 * Immutable holder of view references for one inflated tree; all fields are final and set once in
 * the constructor, so a binding never points at views from another inflation, and keeping it alive
 * keeps the whole tree alive.
 */
public final class ContentStudentDetailsBinding implements ViewBinding {
  /**
   * Same object that was passed to bind, narrowed to RelativeLayout; getRoot hands it out
   * unchanged, and it is the view a caller adds to a window or parent.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAcknowledgementStudentDetails;

  @NonNull
  public final Button btnAdmissionFormStudentDetails;

  @NonNull
  public final Button btnSiblingStudentDetails;

  /**
   * Plain ImageView references; listeners or images are set by whoever uses the binding, and
   * nothing in this class changes view state.
   */
  @NonNull
  public final ImageView ivCameraStudentDetails;

  @NonNull
  public final ImageView ivEditStudentContactDetailsStudentDetails;

  @NonNull
  public final ImageView ivEditStudentFamilyDetailsStudentDetails;

  @NonNull
  public final ImageView ivEditStudentPersonalDetailsStudentDetails;

  /**
   * RoundedImageView is the app's own view class; the generic lookup in bind assigns to this type,
   * so a layout element of another class under this ID would throw ClassCastException there rather
   * than NullPointerException.
   */
  @NonNull
  public final RoundedImageView ivFatherPicStudentDetails;

  @NonNull
  public final RoundedImageView ivMotherPicStudentDetails;

  @NonNull
  public final RoundedImageView ivProfileStd;

  /**
   * The ID ll_ads_banner is also used by ContentStudentListBinding; there is no clash because each
   * binding searches only below its own root.
   */
  @NonNull
  public final LinearLayout llAdsBanner;

  @NonNull
  public final LinearLayout llContactDetailsStudentDetails;

  @NonNull
  public final LinearLayout llSib;

  /**
   * Both RecyclerViews are only referenced here; adapters and layout managers must be attached by
   * the caller before any items appear.
   */
  @NonNull
  public final RecyclerView rvContactlistRvitemStudentDetails;

  @NonNull
  public final RecyclerView rvGardianList;

  @NonNull
  public final TextView tvAdharStudentDetails;

  @NonNull
  public final TextView tvBoardStudentDetails;

  @NonNull
  public final TextView tvClassSectionStudentDetails;

  @NonNull
  public final TextView tvCommunityStudentDetails;

  @NonNull
  public final TextView tvCurrentAddressStudentDetails;

  @NonNull
  public final TextView tvDobStudentDetails;

  @NonNull
  public final TextView tvEmailIdStudentDetails;

  /**
   * Some fields are typed AppCompatTextView while their neighbours are plain TextView; the
   * declared type must match the class used in the layout, or the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvEnrollmentNoStdDetails;

  @NonNull
  public final AppCompatTextView tvFatherNameFamilyStudentDetails;

  @NonNull
  public final TextView tvFatherNameStudentDetails;

  @NonNull
  public final AppCompatTextView tvFatherOccupationFamilyStudentDetails;

  @NonNull
  public final TextView tvGenderStudentDetails;

  @NonNull
  public final TextView tvMediumStudentDetails;

  @NonNull
  public final AppCompatTextView tvMotherNameFamilyStudentDetails;

  @NonNull
  public final AppCompatTextView tvMotherOccupationFamilyStudentDetails;

  @NonNull
  public final TextView tvNationalityStudentDetails;

  @NonNull
  public final TextView tvPermanentAddressStudentDetails;

  @NonNull
  public final TextView tvReligianStudentDetails;

  @NonNull
  public final TextView tvRollnoStudentDetails;

  @NonNull
  public final TextView tvStudentName2StudentDetails;

  @NonNull
  public final TextView tvStudentNameStudentDetails;

  /**
   * Private, so instances can only come from bind; the parameters follow the field order, and
   * adding a view means updating the field, the parameter, the assignment and the matching
   * position in the constructor call inside bind together.
   */
  private ContentStudentDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAcknowledgementStudentDetails,
      @NonNull Button btnAdmissionFormStudentDetails, @NonNull Button btnSiblingStudentDetails,
      @NonNull ImageView ivCameraStudentDetails,
      @NonNull ImageView ivEditStudentContactDetailsStudentDetails,
      @NonNull ImageView ivEditStudentFamilyDetailsStudentDetails,
      @NonNull ImageView ivEditStudentPersonalDetailsStudentDetails,
      @NonNull RoundedImageView ivFatherPicStudentDetails,
      @NonNull RoundedImageView ivMotherPicStudentDetails, @NonNull RoundedImageView ivProfileStd,
      @NonNull LinearLayout llAdsBanner, @NonNull LinearLayout llContactDetailsStudentDetails,
      @NonNull LinearLayout llSib, @NonNull RecyclerView rvContactlistRvitemStudentDetails,
      @NonNull RecyclerView rvGardianList, @NonNull TextView tvAdharStudentDetails,
      @NonNull TextView tvBoardStudentDetails, @NonNull TextView tvClassSectionStudentDetails,
      @NonNull TextView tvCommunityStudentDetails,
      @NonNull TextView tvCurrentAddressStudentDetails, @NonNull TextView tvDobStudentDetails,
      @NonNull TextView tvEmailIdStudentDetails,
      @NonNull AppCompatTextView tvEnrollmentNoStdDetails,
      @NonNull AppCompatTextView tvFatherNameFamilyStudentDetails,
      @NonNull TextView tvFatherNameStudentDetails,
      @NonNull AppCompatTextView tvFatherOccupationFamilyStudentDetails,
      @NonNull TextView tvGenderStudentDetails, @NonNull TextView tvMediumStudentDetails,
      @NonNull AppCompatTextView tvMotherNameFamilyStudentDetails,
      @NonNull AppCompatTextView tvMotherOccupationFamilyStudentDetails,
      @NonNull TextView tvNationalityStudentDetails,
      @NonNull TextView tvPermanentAddressStudentDetails,
      @NonNull TextView tvReligianStudentDetails, @NonNull TextView tvRollnoStudentDetails,
      @NonNull TextView tvStudentName2StudentDetails,
      @NonNull TextView tvStudentNameStudentDetails) {
    // No null checks here; the constructor relies on bind having rejected every missing view
    // before calling it.
    this.rootView = rootView;
    this.btnAcknowledgementStudentDetails = btnAcknowledgementStudentDetails;
    this.btnAdmissionFormStudentDetails = btnAdmissionFormStudentDetails;
    this.btnSiblingStudentDetails = btnSiblingStudentDetails;
    this.ivCameraStudentDetails = ivCameraStudentDetails;
    this.ivEditStudentContactDetailsStudentDetails = ivEditStudentContactDetailsStudentDetails;
    this.ivEditStudentFamilyDetailsStudentDetails = ivEditStudentFamilyDetailsStudentDetails;
    this.ivEditStudentPersonalDetailsStudentDetails = ivEditStudentPersonalDetailsStudentDetails;
    this.ivFatherPicStudentDetails = ivFatherPicStudentDetails;
    this.ivMotherPicStudentDetails = ivMotherPicStudentDetails;
    this.ivProfileStd = ivProfileStd;
    this.llAdsBanner = llAdsBanner;
    this.llContactDetailsStudentDetails = llContactDetailsStudentDetails;
    this.llSib = llSib;
    this.rvContactlistRvitemStudentDetails = rvContactlistRvitemStudentDetails;
    this.rvGardianList = rvGardianList;
    this.tvAdharStudentDetails = tvAdharStudentDetails;
    this.tvBoardStudentDetails = tvBoardStudentDetails;
    this.tvClassSectionStudentDetails = tvClassSectionStudentDetails;
    this.tvCommunityStudentDetails = tvCommunityStudentDetails;
    this.tvCurrentAddressStudentDetails = tvCurrentAddressStudentDetails;
    this.tvDobStudentDetails = tvDobStudentDetails;
    this.tvEmailIdStudentDetails = tvEmailIdStudentDetails;
    this.tvEnrollmentNoStdDetails = tvEnrollmentNoStdDetails;
    this.tvFatherNameFamilyStudentDetails = tvFatherNameFamilyStudentDetails;
    this.tvFatherNameStudentDetails = tvFatherNameStudentDetails;
    this.tvFatherOccupationFamilyStudentDetails = tvFatherOccupationFamilyStudentDetails;
    this.tvGenderStudentDetails = tvGenderStudentDetails;
    this.tvMediumStudentDetails = tvMediumStudentDetails;
    this.tvMotherNameFamilyStudentDetails = tvMotherNameFamilyStudentDetails;
    this.tvMotherOccupationFamilyStudentDetails = tvMotherOccupationFamilyStudentDetails;
    this.tvNationalityStudentDetails = tvNationalityStudentDetails;
    this.tvPermanentAddressStudentDetails = tvPermanentAddressStudentDetails;
    this.tvReligianStudentDetails = tvReligianStudentDetails;
    this.tvRollnoStudentDetails = tvRollnoStudentDetails;
    this.tvStudentName2StudentDetails = tvStudentName2StudentDetails;
    this.tvStudentNameStudentDetails = tvStudentNameStudentDetails;
  }

  /**
   * Satisfies ViewBinding; returns the stored root rather than searching again, so repeated calls
   * cost nothing and always give the same object.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; with a null parent, LayoutInflater cannot turn the
   * root's layout_ attributes into LayoutParams, so the caller supplies them when adding the view.
   */
  @NonNull
  public static ContentStudentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, since it is dereferenced
   * directly; parent may be null when attachToParent is false.
   */
  @NonNull
  public static ContentStudentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build LayoutParams suited to that parent
    // while keeping the attachment step explicit below.
    View root = inflater.inflate(R.layout.content_student_details, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so if bind then throws, the half-usable view has already
      // been added to parent.
      parent.addView(root);
    }
    // All construction goes through bind, so inflated and externally supplied views get the same
    // checks.
    return bind(root);
  }

  /**
   * Accepts a root that was inflated elsewhere, such as a view handed to a list adapter; the root
   * must be a RelativeLayout containing every required ID, or this throws.
   */
  @NonNull
  public static ContentStudentDetailsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID that failed,
    // which the error message then reports.
    int id;
    // Each failed lookup breaks out of this block to the throw below; falling through to the
    // return happens only when every lookup succeeded.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss; for example, if both
      // btn_sibling_student_details and tv_gender_student_details are absent, only
      // btn_sibling_student_details is reported.
      id = R.id.btn_acknowledgement_student_details;
      // ViewBindings.findChildViewById searches the root's children and their descendants, not the
      // root itself; with duplicate IDs, the first match in child order wins.
      Button btnAcknowledgementStudentDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnAcknowledgementStudentDetails == null) {
        break missingId;
      }

      id = R.id.btn_admission_form_student_details;
      Button btnAdmissionFormStudentDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnAdmissionFormStudentDetails == null) {
        break missingId;
      }

      id = R.id.btn_sibling_student_details;
      Button btnSiblingStudentDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnSiblingStudentDetails == null) {
        break missingId;
      }

      id = R.id.iv_camera_student_details;
      ImageView ivCameraStudentDetails = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraStudentDetails == null) {
        break missingId;
      }

      id = R.id.iv_edit_student_contact_details_student_details;
      ImageView ivEditStudentContactDetailsStudentDetails = ViewBindings.findChildViewById(rootView, id);
      if (ivEditStudentContactDetailsStudentDetails == null) {
        break missingId;
      }

      id = R.id.iv_edit_student_family_details_student_details;
      ImageView ivEditStudentFamilyDetailsStudentDetails = ViewBindings.findChildViewById(rootView, id);
      if (ivEditStudentFamilyDetailsStudentDetails == null) {
        break missingId;
      }

      id = R.id.iv_edit_student_personal_details_student_details;
      ImageView ivEditStudentPersonalDetailsStudentDetails = ViewBindings.findChildViewById(rootView, id);
      if (ivEditStudentPersonalDetailsStudentDetails == null) {
        break missingId;
      }

      id = R.id.iv_father_pic_student_details;
      RoundedImageView ivFatherPicStudentDetails = ViewBindings.findChildViewById(rootView, id);
      if (ivFatherPicStudentDetails == null) {
        break missingId;
      }

      id = R.id.iv_mother_pic_student_details;
      RoundedImageView ivMotherPicStudentDetails = ViewBindings.findChildViewById(rootView, id);
      if (ivMotherPicStudentDetails == null) {
        break missingId;
      }

      id = R.id.iv_profile_std;
      RoundedImageView ivProfileStd = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileStd == null) {
        break missingId;
      }

      id = R.id.ll_ads_banner;
      LinearLayout llAdsBanner = ViewBindings.findChildViewById(rootView, id);
      if (llAdsBanner == null) {
        break missingId;
      }

      id = R.id.ll_contact_details_student_details;
      LinearLayout llContactDetailsStudentDetails = ViewBindings.findChildViewById(rootView, id);
      if (llContactDetailsStudentDetails == null) {
        break missingId;
      }

      id = R.id.ll_sib;
      LinearLayout llSib = ViewBindings.findChildViewById(rootView, id);
      if (llSib == null) {
        break missingId;
      }

      // RecyclerView lookups behave like the others; a layout element of a different class would
      // fail on assignment, not on the null check.
      id = R.id.rv_contactlist_rvitem_student_details;
      RecyclerView rvContactlistRvitemStudentDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvContactlistRvitemStudentDetails == null) {
        break missingId;
      }

      id = R.id.rv_gardian_list;
      RecyclerView rvGardianList = ViewBindings.findChildViewById(rootView, id);
      if (rvGardianList == null) {
        break missingId;
      }

      id = R.id.tv_adhar_student_details;
      TextView tvAdharStudentDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvAdharStudentDetails == null) {
        break missingId;
      }

      id = R.id.tv_board_student_details;
      TextView tvBoardStudentDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvBoardStudentDetails == null) {
        break missingId;
      }

      id = R.id.tv_class_section_student_details;
      TextView tvClassSectionStudentDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvClassSectionStudentDetails == null) {
        break missingId;
      }

      id = R.id.tv_community_student_details;
      TextView tvCommunityStudentDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunityStudentDetails == null) {
        break missingId;
      }

      id = R.id.tv_current_address_student_details;
      TextView tvCurrentAddressStudentDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentAddressStudentDetails == null) {
        break missingId;
      }

      id = R.id.tv_dob_student_details;
      TextView tvDobStudentDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDobStudentDetails == null) {
        break missingId;
      }

      id = R.id.tv_email_id_student_details;
      TextView tvEmailIdStudentDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailIdStudentDetails == null) {
        break missingId;
      }

      // AppCompatTextView lookups must find that class or a subclass of it; a plain TextView under
      // this ID would cause a ClassCastException.
      id = R.id.tv_enrollment_no_std_details;
      AppCompatTextView tvEnrollmentNoStdDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvEnrollmentNoStdDetails == null) {
        break missingId;
      }

      id = R.id.tv_father_name_family_student_details;
      AppCompatTextView tvFatherNameFamilyStudentDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvFatherNameFamilyStudentDetails == null) {
        break missingId;
      }

      id = R.id.tv_father_name_student_details;
      TextView tvFatherNameStudentDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvFatherNameStudentDetails == null) {
        break missingId;
      }

      id = R.id.tv_father_occupation_family_student_details;
      AppCompatTextView tvFatherOccupationFamilyStudentDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvFatherOccupationFamilyStudentDetails == null) {
        break missingId;
      }

      id = R.id.tv_gender_student_details;
      TextView tvGenderStudentDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvGenderStudentDetails == null) {
        break missingId;
      }

      id = R.id.tv_medium_student_details;
      TextView tvMediumStudentDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvMediumStudentDetails == null) {
        break missingId;
      }

      id = R.id.tv_mother_name_family_student_details;
      AppCompatTextView tvMotherNameFamilyStudentDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvMotherNameFamilyStudentDetails == null) {
        break missingId;
      }

      id = R.id.tv_mother_occupation_family_student_details;
      AppCompatTextView tvMotherOccupationFamilyStudentDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvMotherOccupationFamilyStudentDetails == null) {
        break missingId;
      }

      id = R.id.tv_nationality_student_details;
      TextView tvNationalityStudentDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvNationalityStudentDetails == null) {
        break missingId;
      }

      id = R.id.tv_permanent_address_student_details;
      TextView tvPermanentAddressStudentDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvPermanentAddressStudentDetails == null) {
        break missingId;
      }

      id = R.id.tv_religian_student_details;
      TextView tvReligianStudentDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvReligianStudentDetails == null) {
        break missingId;
      }

      id = R.id.tv_rollno_student_details;
      TextView tvRollnoStudentDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvRollnoStudentDetails == null) {
        break missingId;
      }

      id = R.id.tv_student_name2_student_details;
      TextView tvStudentName2StudentDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentName2StudentDetails == null) {
        break missingId;
      }

      // Last lookup; reaching the return means all 36 references are non-null.
      id = R.id.tv_student_name_student_details;
      TextView tvStudentNameStudentDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentNameStudentDetails == null) {
        break missingId;
      }

      // The RelativeLayout cast is done only after every child was found, so a root of another
      // type fails with ClassCastException only when all IDs are present.
      return new ContentStudentDetailsBinding((RelativeLayout) rootView,
          btnAcknowledgementStudentDetails, btnAdmissionFormStudentDetails,
          btnSiblingStudentDetails, ivCameraStudentDetails,
          ivEditStudentContactDetailsStudentDetails, ivEditStudentFamilyDetailsStudentDetails,
          ivEditStudentPersonalDetailsStudentDetails, ivFatherPicStudentDetails,
          ivMotherPicStudentDetails, ivProfileStd, llAdsBanner, llContactDetailsStudentDetails,
          llSib, rvContactlistRvitemStudentDetails, rvGardianList, tvAdharStudentDetails,
          tvBoardStudentDetails, tvClassSectionStudentDetails, tvCommunityStudentDetails,
          tvCurrentAddressStudentDetails, tvDobStudentDetails, tvEmailIdStudentDetails,
          tvEnrollmentNoStdDetails, tvFatherNameFamilyStudentDetails, tvFatherNameStudentDetails,
          tvFatherOccupationFamilyStudentDetails, tvGenderStudentDetails, tvMediumStudentDetails,
          tvMotherNameFamilyStudentDetails, tvMotherOccupationFamilyStudentDetails,
          tvNationalityStudentDetails, tvPermanentAddressStudentDetails, tvReligianStudentDetails,
          tvRollnoStudentDetails, tvStudentName2StudentDetails, tvStudentNameStudentDetails);
    }
    // Converts the numeric ID into its full resource name, in package:type/entry form, so the
    // message says which view is absent rather than giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a binding with missing fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
