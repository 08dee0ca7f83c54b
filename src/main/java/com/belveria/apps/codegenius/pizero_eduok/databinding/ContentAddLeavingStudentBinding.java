/*
 * Holds typed references to the views of the content_add_leaving_student layout so callers can
 * read and fill its form fields without repeated id lookups. Either inflate overload builds the
 * view tree and passes its root to bind. bind looks up thirty-two child views by id and hands
 * them, with the root, to the private constructor. A caller can also call bind directly on a tree
 * it inflated itself, provided the root is a RelativeLayout and every listed id is present beneath
 * it. Once built, the object only holds final references and needs no further call order.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

/**
 * Instances come only from bind, since the constructor is private, so every field is set to a view
 * that was actually found in the tree.
 */
public final class ContentAddLeavingStudentBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot; the same object as rlParent, because bind passes the cast
   * root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmitAddLeavingStudent;

  @NonNull
  public final CardView cvImageStaff;

  @NonNull
  public final EditText edtCertificateNoAddLeavingStudent;

  @NonNull
  public final EditText edtConductAddLeavingStudent;

  @NonNull
  public final EditText edtLanguageAddLeavingStudent;

  @NonNull
  public final EditText edtProgressAddLeavingStudent;

  @NonNull
  public final EditText edtReasonForLeavingAddLeavingStudent;

  @NonNull
  public final EditText edtRemarkAddLeavingStudent;

  @NonNull
  public final ImageView ivEditStudentPersonalDetailsStudentDetails;

  @NonNull
  public final ImageView ivStudentImageAddLeavingStudent;

  @NonNull
  public final LinearLayout llAdsBanner;

  @NonNull
  public final LinearLayout llSelectStudentAddLeavingStudent;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this is identical to what
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final TextView tvAdharStudentDetails;

  @NonNull
  public final TextView tvAdmissionDateAddLeavingStudent;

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
  public final TextView tvFatherNameAddLeavingStudent;

  @NonNull
  public final TextView tvFatherNameStudentDetails;

  @NonNull
  public final TextView tvGenderStudentDetails;

  @NonNull
  public final TextView tvLeavingDateAddLeavingStudent;

  @NonNull
  public final TextView tvMediumStudentDetails;

  @NonNull
  public final TextView tvNationalityStudentDetails;

  @NonNull
  public final TextView tvPassedDateAddLeavingStudent;

  @NonNull
  public final TextView tvPermanentAddressStudentDetails;

  @NonNull
  public final TextView tvReligianStudentDetails;

  @NonNull
  public final TextView tvRollnoStudentDetails;

  @NonNull
  public final TextView tvSelectStudentAddHostelStudent;

  @NonNull
  public final TextView tvStudentName2StudentDetails;

  @NonNull
  public final TextView tvStudentNameAddLeavingStudent;

  /**
   * Stores the views unchanged; all presence checks happen in bind before this is reached.
   */
  private ContentAddLeavingStudentBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSubmitAddLeavingStudent, @NonNull CardView cvImageStaff,
      @NonNull EditText edtCertificateNoAddLeavingStudent,
      @NonNull EditText edtConductAddLeavingStudent,
      @NonNull EditText edtLanguageAddLeavingStudent,
      @NonNull EditText edtProgressAddLeavingStudent,
      @NonNull EditText edtReasonForLeavingAddLeavingStudent,
      @NonNull EditText edtRemarkAddLeavingStudent,
      @NonNull ImageView ivEditStudentPersonalDetailsStudentDetails,
      @NonNull ImageView ivStudentImageAddLeavingStudent, @NonNull LinearLayout llAdsBanner,
      @NonNull LinearLayout llSelectStudentAddLeavingStudent, @NonNull RelativeLayout rlParent,
      @NonNull TextView tvAdharStudentDetails, @NonNull TextView tvAdmissionDateAddLeavingStudent,
      @NonNull TextView tvBoardStudentDetails, @NonNull TextView tvClassSectionStudentDetails,
      @NonNull TextView tvCommunityStudentDetails,
      @NonNull TextView tvCurrentAddressStudentDetails, @NonNull TextView tvDobStudentDetails,
      @NonNull TextView tvFatherNameAddLeavingStudent, @NonNull TextView tvFatherNameStudentDetails,
      @NonNull TextView tvGenderStudentDetails, @NonNull TextView tvLeavingDateAddLeavingStudent,
      @NonNull TextView tvMediumStudentDetails, @NonNull TextView tvNationalityStudentDetails,
      @NonNull TextView tvPassedDateAddLeavingStudent,
      @NonNull TextView tvPermanentAddressStudentDetails,
      @NonNull TextView tvReligianStudentDetails, @NonNull TextView tvRollnoStudentDetails,
      @NonNull TextView tvSelectStudentAddHostelStudent,
      @NonNull TextView tvStudentName2StudentDetails,
      @NonNull TextView tvStudentNameAddLeavingStudent) {
    this.rootView = rootView;
    this.btnSubmitAddLeavingStudent = btnSubmitAddLeavingStudent;
    this.cvImageStaff = cvImageStaff;
    this.edtCertificateNoAddLeavingStudent = edtCertificateNoAddLeavingStudent;
    this.edtConductAddLeavingStudent = edtConductAddLeavingStudent;
    this.edtLanguageAddLeavingStudent = edtLanguageAddLeavingStudent;
    this.edtProgressAddLeavingStudent = edtProgressAddLeavingStudent;
    this.edtReasonForLeavingAddLeavingStudent = edtReasonForLeavingAddLeavingStudent;
    this.edtRemarkAddLeavingStudent = edtRemarkAddLeavingStudent;
    this.ivEditStudentPersonalDetailsStudentDetails = ivEditStudentPersonalDetailsStudentDetails;
    this.ivStudentImageAddLeavingStudent = ivStudentImageAddLeavingStudent;
    this.llAdsBanner = llAdsBanner;
    this.llSelectStudentAddLeavingStudent = llSelectStudentAddLeavingStudent;
    this.rlParent = rlParent;
    this.tvAdharStudentDetails = tvAdharStudentDetails;
    this.tvAdmissionDateAddLeavingStudent = tvAdmissionDateAddLeavingStudent;
    this.tvBoardStudentDetails = tvBoardStudentDetails;
    this.tvClassSectionStudentDetails = tvClassSectionStudentDetails;
    this.tvCommunityStudentDetails = tvCommunityStudentDetails;
    this.tvCurrentAddressStudentDetails = tvCurrentAddressStudentDetails;
    this.tvDobStudentDetails = tvDobStudentDetails;
    this.tvFatherNameAddLeavingStudent = tvFatherNameAddLeavingStudent;
    this.tvFatherNameStudentDetails = tvFatherNameStudentDetails;
    this.tvGenderStudentDetails = tvGenderStudentDetails;
    this.tvLeavingDateAddLeavingStudent = tvLeavingDateAddLeavingStudent;
    this.tvMediumStudentDetails = tvMediumStudentDetails;
    this.tvNationalityStudentDetails = tvNationalityStudentDetails;
    this.tvPassedDateAddLeavingStudent = tvPassedDateAddLeavingStudent;
    this.tvPermanentAddressStudentDetails = tvPermanentAddressStudentDetails;
    this.tvReligianStudentDetails = tvReligianStudentDetails;
    this.tvRollnoStudentDetails = tvRollnoStudentDetails;
    this.tvSelectStudentAddHostelStudent = tvSelectStudentAddHostelStudent;
    this.tvStudentName2StudentDetails = tvStudentName2StudentDetails;
    this.tvStudentNameAddLeavingStudent = tvStudentNameAddLeavingStudent;
  }

  /**
   * Returns the root RelativeLayout, the view a caller attaches to a window or parent, for example
   * through setContentView.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a standalone tree with no parent, so the root gets no layout parameters from a parent
   * and is not attached anywhere.
   */
  @NonNull
  public static ContentAddLeavingStudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it; with attachToParent true the parent must be non-null,
   * because the root is added to it with addView.
   */
  @NonNull
  public static ContentAddLeavingStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach set to false gives the root layout parameters suited to
    // that parent, while attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.content_add_leaving_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind may throw if a required child is absent; in that case no binding is returned, although
    // the root has already been added to parent when attachToParent was true.
    return bind(root);
  }

  /**
   * Maps an already inflated tree to a binding. rootView must be a RelativeLayout, since it is
   * cast for both the root and rlParent. Every id below must exist as a descendant of the expected
   * widget type.
   */
  @NonNull
  public static ContentAddLeavingStudentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id so the error below can name it.
    int id;
    missingId: {
      // Lookups run in field order, so the error names only the first missing id in this sequence.
      // For example, if both edt_conduct_add_leaving_student and tv_dob_student_details are
      // absent, the message names only the conduct field.
      id = R.id.btn_submit_add_leaving_student;
      Button btnSubmitAddLeavingStudent = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitAddLeavingStudent == null) {
        break missingId;
      }

      id = R.id.cv_image_staff;
      CardView cvImageStaff = ViewBindings.findChildViewById(rootView, id);
      if (cvImageStaff == null) {
        break missingId;
      }

      id = R.id.edt_certificate_no_add_leaving_student;
      EditText edtCertificateNoAddLeavingStudent = ViewBindings.findChildViewById(rootView, id);
      if (edtCertificateNoAddLeavingStudent == null) {
        break missingId;
      }

      id = R.id.edt_conduct_add_leaving_student;
      EditText edtConductAddLeavingStudent = ViewBindings.findChildViewById(rootView, id);
      if (edtConductAddLeavingStudent == null) {
        break missingId;
      }

      id = R.id.edt_language_add_leaving_student;
      EditText edtLanguageAddLeavingStudent = ViewBindings.findChildViewById(rootView, id);
      if (edtLanguageAddLeavingStudent == null) {
        break missingId;
      }

      id = R.id.edt_progress_add_leaving_student;
      EditText edtProgressAddLeavingStudent = ViewBindings.findChildViewById(rootView, id);
      if (edtProgressAddLeavingStudent == null) {
        break missingId;
      }

      id = R.id.edt_reason_for_leaving_add_leaving_student;
      EditText edtReasonForLeavingAddLeavingStudent = ViewBindings.findChildViewById(rootView, id);
      if (edtReasonForLeavingAddLeavingStudent == null) {
        break missingId;
      }

      id = R.id.edt_remark_add_leaving_student;
      EditText edtRemarkAddLeavingStudent = ViewBindings.findChildViewById(rootView, id);
      if (edtRemarkAddLeavingStudent == null) {
        break missingId;
      }

      id = R.id.iv_edit_student_personal_details_student_details;
      ImageView ivEditStudentPersonalDetailsStudentDetails = ViewBindings.findChildViewById(rootView, id);
      if (ivEditStudentPersonalDetailsStudentDetails == null) {
        break missingId;
      }

      id = R.id.iv_student_image_add_leaving_student;
      ImageView ivStudentImageAddLeavingStudent = ViewBindings.findChildViewById(rootView, id);
      if (ivStudentImageAddLeavingStudent == null) {
        break missingId;
      }

      id = R.id.ll_ads_banner;
      LinearLayout llAdsBanner = ViewBindings.findChildViewById(rootView, id);
      if (llAdsBanner == null) {
        break missingId;
      }

      id = R.id.ll_select_student_add_leaving_student;
      LinearLayout llSelectStudentAddLeavingStudent = ViewBindings.findChildViewById(rootView, id);
      if (llSelectStudentAddLeavingStudent == null) {
        break missingId;
      }

      // The root is used as is rather than searched for, so no null check is needed; a root of
      // another type fails here with ClassCastException before the remaining lookups run.
      RelativeLayout rlParent = (RelativeLayout) rootView;

      id = R.id.tv_adhar_student_details;
      TextView tvAdharStudentDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvAdharStudentDetails == null) {
        break missingId;
      }

      id = R.id.tv_admission_date_add_leaving_student;
      TextView tvAdmissionDateAddLeavingStudent = ViewBindings.findChildViewById(rootView, id);
      if (tvAdmissionDateAddLeavingStudent == null) {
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

      id = R.id.tv_father_name_add_leaving_student;
      TextView tvFatherNameAddLeavingStudent = ViewBindings.findChildViewById(rootView, id);
      if (tvFatherNameAddLeavingStudent == null) {
        break missingId;
      }

      id = R.id.tv_father_name_student_details;
      TextView tvFatherNameStudentDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvFatherNameStudentDetails == null) {
        break missingId;
      }

      id = R.id.tv_gender_student_details;
      TextView tvGenderStudentDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvGenderStudentDetails == null) {
        break missingId;
      }

      id = R.id.tv_leaving_date_add_leaving_student;
      TextView tvLeavingDateAddLeavingStudent = ViewBindings.findChildViewById(rootView, id);
      if (tvLeavingDateAddLeavingStudent == null) {
        break missingId;
      }

      id = R.id.tv_medium_student_details;
      TextView tvMediumStudentDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvMediumStudentDetails == null) {
        break missingId;
      }

      id = R.id.tv_nationality_student_details;
      TextView tvNationalityStudentDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvNationalityStudentDetails == null) {
        break missingId;
      }

      id = R.id.tv_passed_date_add_leaving_student;
      TextView tvPassedDateAddLeavingStudent = ViewBindings.findChildViewById(rootView, id);
      if (tvPassedDateAddLeavingStudent == null) {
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

      id = R.id.tv_select_student_add_hostel_student;
      TextView tvSelectStudentAddHostelStudent = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectStudentAddHostelStudent == null) {
        break missingId;
      }

      id = R.id.tv_student_name2_student_details;
      TextView tvStudentName2StudentDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentName2StudentDetails == null) {
        break missingId;
      }

      id = R.id.tv_student_name_add_leaving_student;
      TextView tvStudentNameAddLeavingStudent = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentNameAddLeavingStudent == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view, so all constructor arguments are
      // non-null.
      return new ContentAddLeavingStudentBinding((RelativeLayout) rootView,
          btnSubmitAddLeavingStudent, cvImageStaff, edtCertificateNoAddLeavingStudent,
          edtConductAddLeavingStudent, edtLanguageAddLeavingStudent, edtProgressAddLeavingStudent,
          edtReasonForLeavingAddLeavingStudent, edtRemarkAddLeavingStudent,
          ivEditStudentPersonalDetailsStudentDetails, ivStudentImageAddLeavingStudent, llAdsBanner,
          llSelectStudentAddLeavingStudent, rlParent, tvAdharStudentDetails,
          tvAdmissionDateAddLeavingStudent, tvBoardStudentDetails, tvClassSectionStudentDetails,
          tvCommunityStudentDetails, tvCurrentAddressStudentDetails, tvDobStudentDetails,
          tvFatherNameAddLeavingStudent, tvFatherNameStudentDetails, tvGenderStudentDetails,
          tvLeavingDateAddLeavingStudent, tvMediumStudentDetails, tvNationalityStudentDetails,
          tvPassedDateAddLeavingStudent, tvPermanentAddressStudentDetails,
          tvReligianStudentDetails, tvRollnoStudentDetails, tvSelectStudentAddHostelStudent,
          tvStudentName2StudentDetails, tvStudentNameAddLeavingStudent);
    }
    // id still holds the value set just before the failed lookup; getResourceName turns it into
    // its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported as a NullPointerException with that name appended. A layout change that
    // drops or renames one of these ids therefore fails at bind time rather than leaving a null
    // field for later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
