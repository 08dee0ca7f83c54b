/*
 * Holds typed references to the views of one rvitem_total_student_list row, so callers reach them
 * through fields instead of repeated id lookups. Either inflate method builds the row from the
 * layout resource and passes its root to bind. bind finds sixteen required descendants by id, in a
 * fixed order, and throws NullPointerException naming the first one that is missing. Only when all
 * are present does bind call the private constructor, so every public field of a returned instance
 * is non-null and final for the life of the binding. getRoot gives back the LinearLayout that
 * contains all of them.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.RoundedImageView;

public final class RvitemTotalStudentListBinding implements ViewBinding {
  /**
   * Outermost view of the inflated row and the value getRoot returns; every other field's view
   * lies in this same tree.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind assigns the lookup result straight to this RoundedImageView type, so a view with this id
   * of another class fails with ClassCastException rather than being reported as missing.
   */
  @NonNull
  public final RoundedImageView ivProfilePicRvitemStudent;

  @NonNull
  public final LinearLayout llStudentDetailsStudentList;

  @NonNull
  public final LinearLayout llStudentRollNoStudentList;

  @NonNull
  public final LinearLayout llchildStudentList;

  @NonNull
  public final LinearLayout llparentStudentList;

  @NonNull
  public final RelativeLayout rlStudentPicContainerStudentList;

  @NonNull
  public final RelativeLayout rlStudentPicStudentList;

  /**
   * Both Switch references are stored bare; nothing here attaches listeners or sets checked state,
   * so that is left to the code that holds the binding.
   */
  @NonNull
  public final Switch switchDelistedStudentList;

  @NonNull
  public final Switch switchStatusStudentList;

  @NonNull
  public final TextView tvBoardRvitemStudent;

  @NonNull
  public final TextView tvClassSectionRvitemStudent;

  /**
   * This field and the next are declared AppCompatTextView, narrower than the other text fields,
   * so the views behind these two ids must be that class or a subclass for bind to succeed.
   */
  @NonNull
  public final AppCompatTextView tvEnrollmentNoRvitemStudent;

  @NonNull
  public final AppCompatTextView tvFatherNameRvitemStudent;

  @NonNull
  public final TextView tvMediumRvitemStudent;

  @NonNull
  public final TextView tvRollnoRvitemStudent;

  @NonNull
  public final TextView tvStudentNameRvitemStudent;

  /**
   * Private, so the only way to get an instance is through bind, which checks every argument for
   * null before calling here.
   */
  private RvitemTotalStudentListBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivProfilePicRvitemStudent,
      @NonNull LinearLayout llStudentDetailsStudentList,
      @NonNull LinearLayout llStudentRollNoStudentList, @NonNull LinearLayout llchildStudentList,
      @NonNull LinearLayout llparentStudentList,
      @NonNull RelativeLayout rlStudentPicContainerStudentList,
      @NonNull RelativeLayout rlStudentPicStudentList, @NonNull Switch switchDelistedStudentList,
      @NonNull Switch switchStatusStudentList, @NonNull TextView tvBoardRvitemStudent,
      @NonNull TextView tvClassSectionRvitemStudent,
      @NonNull AppCompatTextView tvEnrollmentNoRvitemStudent,
      @NonNull AppCompatTextView tvFatherNameRvitemStudent,
      @NonNull TextView tvMediumRvitemStudent, @NonNull TextView tvRollnoRvitemStudent,
      @NonNull TextView tvStudentNameRvitemStudent) {
    this.rootView = rootView;
    this.ivProfilePicRvitemStudent = ivProfilePicRvitemStudent;
    this.llStudentDetailsStudentList = llStudentDetailsStudentList;
    this.llStudentRollNoStudentList = llStudentRollNoStudentList;
    this.llchildStudentList = llchildStudentList;
    this.llparentStudentList = llparentStudentList;
    this.rlStudentPicContainerStudentList = rlStudentPicContainerStudentList;
    this.rlStudentPicStudentList = rlStudentPicStudentList;
    this.switchDelistedStudentList = switchDelistedStudentList;
    this.switchStatusStudentList = switchStatusStudentList;
    this.tvBoardRvitemStudent = tvBoardRvitemStudent;
    this.tvClassSectionRvitemStudent = tvClassSectionRvitemStudent;
    this.tvEnrollmentNoRvitemStudent = tvEnrollmentNoRvitemStudent;
    this.tvFatherNameRvitemStudent = tvFatherNameRvitemStudent;
    this.tvMediumRvitemStudent = tvMediumRvitemStudent;
    this.tvRollnoRvitemStudent = tvRollnoRvitemStudent;
    this.tvStudentNameRvitemStudent = tvStudentNameRvitemStudent;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers can use it without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so layout parameters on the row's root are not resolved
   * against any container.
   */
  @NonNull
  public static RvitemTotalStudentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, the inflater uses it only to generate the root's layout parameters;
   * attach is passed as false so the inflater returns the row's own root rather than the parent,
   * and bind needs that root.
   */
  @NonNull
  public static RvitemTotalStudentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rvitem_total_student_list, parent, false);
    // Attaching is done here with addView instead; a true flag with a null parent ends in
    // NullPointerException on this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view tree built elsewhere, as long as it holds every id below; the lookups
   * run in this order, so when several views are missing only the first in this list is reported.
   */
  @NonNull
  public static RvitemTotalStudentListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Example: if the image and the first two layouts are found but llchild_student_list is
      // absent, id holds R.id.llchild_student_list when the block is left, and that name appears
      // in the exception.
      id = R.id.iv_profile_pic_rvitem_student;
      RoundedImageView ivProfilePicRvitemStudent = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePicRvitemStudent == null) {
        break missingId;
      }

      id = R.id.ll_student_details_student_list;
      LinearLayout llStudentDetailsStudentList = ViewBindings.findChildViewById(rootView, id);
      if (llStudentDetailsStudentList == null) {
        break missingId;
      }

      id = R.id.ll_student_roll_no_student_list;
      LinearLayout llStudentRollNoStudentList = ViewBindings.findChildViewById(rootView, id);
      if (llStudentRollNoStudentList == null) {
        break missingId;
      }

      id = R.id.llchild_student_list;
      LinearLayout llchildStudentList = ViewBindings.findChildViewById(rootView, id);
      if (llchildStudentList == null) {
        break missingId;
      }

      id = R.id.llparent_student_list;
      LinearLayout llparentStudentList = ViewBindings.findChildViewById(rootView, id);
      if (llparentStudentList == null) {
        break missingId;
      }

      id = R.id.rl_student_pic_container_student_list;
      RelativeLayout rlStudentPicContainerStudentList = ViewBindings.findChildViewById(rootView, id);
      if (rlStudentPicContainerStudentList == null) {
        break missingId;
      }

      id = R.id.rl_student_pic_student_list;
      RelativeLayout rlStudentPicStudentList = ViewBindings.findChildViewById(rootView, id);
      if (rlStudentPicStudentList == null) {
        break missingId;
      }

      id = R.id.switch_delisted_student_list;
      Switch switchDelistedStudentList = ViewBindings.findChildViewById(rootView, id);
      if (switchDelistedStudentList == null) {
        break missingId;
      }

      id = R.id.switch_status_student_list;
      Switch switchStatusStudentList = ViewBindings.findChildViewById(rootView, id);
      if (switchStatusStudentList == null) {
        break missingId;
      }

      id = R.id.tv_board_rvitem_student;
      TextView tvBoardRvitemStudent = ViewBindings.findChildViewById(rootView, id);
      if (tvBoardRvitemStudent == null) {
        break missingId;
      }

      id = R.id.tv_class_section_rvitem_student;
      TextView tvClassSectionRvitemStudent = ViewBindings.findChildViewById(rootView, id);
      if (tvClassSectionRvitemStudent == null) {
        break missingId;
      }

      id = R.id.tv_enrollment_no_rvitem_student;
      AppCompatTextView tvEnrollmentNoRvitemStudent = ViewBindings.findChildViewById(rootView, id);
      if (tvEnrollmentNoRvitemStudent == null) {
        break missingId;
      }

      id = R.id.tv_father_name_rvitem_student;
      AppCompatTextView tvFatherNameRvitemStudent = ViewBindings.findChildViewById(rootView, id);
      if (tvFatherNameRvitemStudent == null) {
        break missingId;
      }

      id = R.id.tv_medium_rvitem_student;
      TextView tvMediumRvitemStudent = ViewBindings.findChildViewById(rootView, id);
      if (tvMediumRvitemStudent == null) {
        break missingId;
      }

      id = R.id.tv_rollno_rvitem_student;
      TextView tvRollnoRvitemStudent = ViewBindings.findChildViewById(rootView, id);
      if (tvRollnoRvitemStudent == null) {
        break missingId;
      }

      id = R.id.tv_student_name_rvitem_student;
      TextView tvStudentNameRvitemStudent = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentNameRvitemStudent == null) {
        break missingId;
      }

      // The root cast runs only after all sixteen lookups pass, so a layout whose outermost view
      // is not a LinearLayout fails here with ClassCastException.
      return new RvitemTotalStudentListBinding((LinearLayout) rootView, ivProfilePicRvitemStudent,
          llStudentDetailsStudentList, llStudentRollNoStudentList, llchildStudentList,
          llparentStudentList, rlStudentPicContainerStudentList, rlStudentPicStudentList,
          switchDelistedStudentList, switchStatusStudentList, tvBoardRvitemStudent,
          tvClassSectionRvitemStudent, tvEnrollmentNoRvitemStudent, tvFatherNameRvitemStudent,
          tvMediumRvitemStudent, tvRollnoRvitemStudent, tvStudentNameRvitemStudent);
    }
    // getResourceName turns the int id into its package:id/name form, so the message names the
    // view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
