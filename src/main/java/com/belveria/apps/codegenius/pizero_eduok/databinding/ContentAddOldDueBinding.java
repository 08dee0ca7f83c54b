/*
 * Wraps the add-old-due layout so callers reach its sixteen public widgets through typed final
 * fields instead of repeated lookups. Both inflate overloads end in bind, which finds each
 * required child by ID, casts the root to RelativeLayout and passes everything to the private
 * constructor. An instance is built only when every required view is found. The first absent ID
 * stops the lookup and becomes the message of a NullPointerException. Instances hold only view
 * references and keep no other state.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.RoundedImageView;

public final class ContentAddOldDueBinding implements ViewBinding {
  /**
   * Same object as rlParentAddOldDue, because bind passes the cast root into both slots; it stays
   * private and is exposed through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmitAddOldDue;

  @NonNull
  public final EditText edtDueAmountAddOldDue;

  @NonNull
  public final EditText edtRemarkAddOldDue;

  @NonNull
  public final EditText edtSessionNameAddOldDue;

  /**
   * Uses a custom image class from the app package, so the view stored under this ID must be of
   * that type or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final RoundedImageView ivProfilePicAddOldDue;

  @NonNull
  public final LinearLayout llAddNewDue;

  @NonNull
  public final LinearLayout llSelectStudentAddOldDue;

  @NonNull
  public final LinearLayout llStudentDetailsAddNewDue;

  @NonNull
  public final RelativeLayout rlParentAddOldDue;

  @NonNull
  public final TextView tvAddNew;

  @NonNull
  public final TextView tvAddressAddOldDue;

  @NonNull
  public final TextView tvClassSectionAddOldDue;

  /**
   * Declared as AppCompatTextView rather than TextView, so the view found under this ID must be an
   * AppCompatTextView, otherwise bind throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final AppCompatTextView tvEnrollmentNoAddOldDue;

  @NonNull
  public final TextView tvFatherNameAddOldDue;

  @NonNull
  public final TextView tvRollnoAddOldDue;

  @NonNull
  public final TextView tvStudentNameAddOldDue;

  private ContentAddOldDueBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSubmitAddOldDue,
      @NonNull EditText edtDueAmountAddOldDue, @NonNull EditText edtRemarkAddOldDue,
      @NonNull EditText edtSessionNameAddOldDue, @NonNull RoundedImageView ivProfilePicAddOldDue,
      @NonNull LinearLayout llAddNewDue, @NonNull LinearLayout llSelectStudentAddOldDue,
      @NonNull LinearLayout llStudentDetailsAddNewDue, @NonNull RelativeLayout rlParentAddOldDue,
      @NonNull TextView tvAddNew, @NonNull TextView tvAddressAddOldDue,
      @NonNull TextView tvClassSectionAddOldDue, @NonNull AppCompatTextView tvEnrollmentNoAddOldDue,
      @NonNull TextView tvFatherNameAddOldDue, @NonNull TextView tvRollnoAddOldDue,
      @NonNull TextView tvStudentNameAddOldDue) {
    this.rootView = rootView;
    this.btnSubmitAddOldDue = btnSubmitAddOldDue;
    this.edtDueAmountAddOldDue = edtDueAmountAddOldDue;
    this.edtRemarkAddOldDue = edtRemarkAddOldDue;
    this.edtSessionNameAddOldDue = edtSessionNameAddOldDue;
    this.ivProfilePicAddOldDue = ivProfilePicAddOldDue;
    this.llAddNewDue = llAddNewDue;
    this.llSelectStudentAddOldDue = llSelectStudentAddOldDue;
    this.llStudentDetailsAddNewDue = llStudentDetailsAddNewDue;
    this.rlParentAddOldDue = rlParentAddOldDue;
    this.tvAddNew = tvAddNew;
    this.tvAddressAddOldDue = tvAddressAddOldDue;
    this.tvClassSectionAddOldDue = tvClassSectionAddOldDue;
    this.tvEnrollmentNoAddOldDue = tvEnrollmentNoAddOldDue;
    this.tvFatherNameAddOldDue = tvFatherNameAddOldDue;
    this.tvRollnoAddOldDue = tvRollnoAddOldDue;
    this.tvStudentNameAddOldDue = tvStudentNameAddOldDue;
  }

  /**
   * Returns the top of the tree, the same RelativeLayout that bind received.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout parameters and stays
   * detached until the caller adds it somewhere.
   */
  @NonNull
  public static ContentAddOldDueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentAddOldDueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build LayoutParams from parent without
    // attaching, so the attachment below happens exactly once; when attachToParent is true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.content_add_old_due, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentAddOldDueBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still names the view that was
    // missing.
    int id;
    // The labeled block serves as a jump target: any failed lookup breaks past the return straight
    // to the error path. The order of lookups decides which ID is reported; if both the submit
    // button and the remark field are absent, only btn_submit_add_old_due appears in the message.
    missingId: {
      id = R.id.btn_submit_add_old_due;
      // findChildViewById searches below the root, and its generic result is cast to the declared
      // type at this assignment.
      Button btnSubmitAddOldDue = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitAddOldDue == null) {
        break missingId;
      }

      id = R.id.edt_due_amount_add_old_due;
      EditText edtDueAmountAddOldDue = ViewBindings.findChildViewById(rootView, id);
      if (edtDueAmountAddOldDue == null) {
        break missingId;
      }

      id = R.id.edt_remark_add_old_due;
      EditText edtRemarkAddOldDue = ViewBindings.findChildViewById(rootView, id);
      if (edtRemarkAddOldDue == null) {
        break missingId;
      }

      id = R.id.edt_session_name_add_old_due;
      EditText edtSessionNameAddOldDue = ViewBindings.findChildViewById(rootView, id);
      if (edtSessionNameAddOldDue == null) {
        break missingId;
      }

      id = R.id.iv_profile_pic_add_old_due;
      RoundedImageView ivProfilePicAddOldDue = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePicAddOldDue == null) {
        break missingId;
      }

      id = R.id.ll_add_new_due;
      LinearLayout llAddNewDue = ViewBindings.findChildViewById(rootView, id);
      if (llAddNewDue == null) {
        break missingId;
      }

      id = R.id.ll_select_student_add_old_due;
      LinearLayout llSelectStudentAddOldDue = ViewBindings.findChildViewById(rootView, id);
      if (llSelectStudentAddOldDue == null) {
        break missingId;
      }

      id = R.id.ll_student_details_add_new_due;
      LinearLayout llStudentDetailsAddNewDue = ViewBindings.findChildViewById(rootView, id);
      if (llStudentDetailsAddNewDue == null) {
        break missingId;
      }

      // No lookup here: this field is the root itself, so it cannot be missing and id is left
      // unchanged.
      RelativeLayout rlParentAddOldDue = (RelativeLayout) rootView;

      id = R.id.tv_add_new;
      TextView tvAddNew = ViewBindings.findChildViewById(rootView, id);
      if (tvAddNew == null) {
        break missingId;
      }

      id = R.id.tv_address_add_old_due;
      TextView tvAddressAddOldDue = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressAddOldDue == null) {
        break missingId;
      }

      id = R.id.tv_class_section_add_old_due;
      TextView tvClassSectionAddOldDue = ViewBindings.findChildViewById(rootView, id);
      if (tvClassSectionAddOldDue == null) {
        break missingId;
      }

      id = R.id.tv_enrollment_no_add_old_due;
      AppCompatTextView tvEnrollmentNoAddOldDue = ViewBindings.findChildViewById(rootView, id);
      if (tvEnrollmentNoAddOldDue == null) {
        break missingId;
      }

      id = R.id.tv_father_name_add_old_due;
      TextView tvFatherNameAddOldDue = ViewBindings.findChildViewById(rootView, id);
      if (tvFatherNameAddOldDue == null) {
        break missingId;
      }

      id = R.id.tv_rollno_add_old_due;
      TextView tvRollnoAddOldDue = ViewBindings.findChildViewById(rootView, id);
      if (tvRollnoAddOldDue == null) {
        break missingId;
      }

      id = R.id.tv_student_name_add_old_due;
      TextView tvStudentNameAddOldDue = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentNameAddOldDue == null) {
        break missingId;
      }

      // Reached only when all fifteen child lookups succeeded; the root is cast a second time to
      // fill the rootView slot.
      return new ContentAddOldDueBinding((RelativeLayout) rootView, btnSubmitAddOldDue,
          edtDueAmountAddOldDue, edtRemarkAddOldDue, edtSessionNameAddOldDue, ivProfilePicAddOldDue,
          llAddNewDue, llSelectStudentAddOldDue, llStudentDetailsAddNewDue, rlParentAddOldDue,
          tvAddNew, tvAddressAddOldDue, tvClassSectionAddOldDue, tvEnrollmentNoAddOldDue,
          tvFatherNameAddOldDue, tvRollnoAddOldDue, tvStudentNameAddOldDue);
    }
    // Converts the numeric ID into its package:id/name form, such as
    // package:id/tv_rollno_add_old_due, so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception reaches whichever bind or inflate call started the lookup, and no partial
    // binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
