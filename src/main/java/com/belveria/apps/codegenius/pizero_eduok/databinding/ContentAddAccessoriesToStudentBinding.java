/*
 * Wraps the views of the content_add_accessories_to_student layout in typed, final fields, so
 * callers reach them without their own findViewById calls. Callers either use one of the two
 * inflate methods, which both end in bind, or pass an already inflated root to bind directly. bind
 * looks up each required child by id and stops at the first one it cannot find. It then throws
 * with that id's resource name, so a binding it returns has every field set. The root must be a
 * RelativeLayout, and it is exposed both by getRoot and by rlParentAccessoriesToStudent.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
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

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances come only from bind, since the constructor is private. Every field is final, so a
 * binding keeps pointing at the same view objects for as long as it lives.
 */
public final class ContentAddAccessoriesToStudentBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, returned by getRoot. bind casts it to RelativeLayout, so a
   * root of any other type fails that cast with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmitAccessoriesToStudent;

  @NonNull
  public final CheckBox cbManageRecord;

  @NonNull
  public final EditText edtAccessoriesAmount;

  @NonNull
  public final EditText edtDiscount;

  /**
   * Typed as CircleImageView from the circleimageview library rather than a platform ImageView, so
   * callers get that class's own methods through this field.
   */
  @NonNull
  public final CircleImageView ivProfilePicAccessoriesToStudent;

  @NonNull
  public final LinearLayout llManageStock;

  @NonNull
  public final LinearLayout llProceedAccessoriesToStudent;

  /**
   * Same object as rootView. bind takes it from the root itself instead of searching for an id.
   */
  @NonNull
  public final RelativeLayout rlParentAccessoriesToStudent;

  @NonNull
  public final RecyclerView rvCategoryAccessoriesToStudent;

  @NonNull
  public final RecyclerView rvProductAccessoriesToStudent;

  @NonNull
  public final RecyclerView rvSelectCollectionMonth;

  @NonNull
  public final TextView tvBoardAccessoriesToStudent;

  @NonNull
  public final TextView tvClassSectionAccessoriesToStudent;

  /**
   * Unlike the other labels, which are plain TextView, this one is typed as AppCompatTextView, so
   * the lookup in bind needs a view of that class under this id.
   */
  @NonNull
  public final AppCompatTextView tvEnrollmentNoAccessoriesToStudent;

  @NonNull
  public final TextView tvFatherNameAccessoriesToStudent;

  @NonNull
  public final TextView tvMediumAccessoriesToStudent;

  @NonNull
  public final TextView tvNetAmount;

  @NonNull
  public final TextView tvRollnoAccessoriesToStudent;

  @NonNull
  public final TextView tvStudentNameAccessoriesToStudent;

  private ContentAddAccessoriesToStudentBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSubmitAccessoriesToStudent, @NonNull CheckBox cbManageRecord,
      @NonNull EditText edtAccessoriesAmount, @NonNull EditText edtDiscount,
      @NonNull CircleImageView ivProfilePicAccessoriesToStudent, @NonNull LinearLayout llManageStock,
      @NonNull LinearLayout llProceedAccessoriesToStudent,
      @NonNull RelativeLayout rlParentAccessoriesToStudent,
      @NonNull RecyclerView rvCategoryAccessoriesToStudent,
      @NonNull RecyclerView rvProductAccessoriesToStudent,
      @NonNull RecyclerView rvSelectCollectionMonth, @NonNull TextView tvBoardAccessoriesToStudent,
      @NonNull TextView tvClassSectionAccessoriesToStudent,
      @NonNull AppCompatTextView tvEnrollmentNoAccessoriesToStudent,
      @NonNull TextView tvFatherNameAccessoriesToStudent,
      @NonNull TextView tvMediumAccessoriesToStudent, @NonNull TextView tvNetAmount,
      @NonNull TextView tvRollnoAccessoriesToStudent,
      @NonNull TextView tvStudentNameAccessoriesToStudent) {
    this.rootView = rootView;
    this.btnSubmitAccessoriesToStudent = btnSubmitAccessoriesToStudent;
    this.cbManageRecord = cbManageRecord;
    this.edtAccessoriesAmount = edtAccessoriesAmount;
    this.edtDiscount = edtDiscount;
    this.ivProfilePicAccessoriesToStudent = ivProfilePicAccessoriesToStudent;
    this.llManageStock = llManageStock;
    this.llProceedAccessoriesToStudent = llProceedAccessoriesToStudent;
    this.rlParentAccessoriesToStudent = rlParentAccessoriesToStudent;
    this.rvCategoryAccessoriesToStudent = rvCategoryAccessoriesToStudent;
    this.rvProductAccessoriesToStudent = rvProductAccessoriesToStudent;
    this.rvSelectCollectionMonth = rvSelectCollectionMonth;
    this.tvBoardAccessoriesToStudent = tvBoardAccessoriesToStudent;
    this.tvClassSectionAccessoriesToStudent = tvClassSectionAccessoriesToStudent;
    this.tvEnrollmentNoAccessoriesToStudent = tvEnrollmentNoAccessoriesToStudent;
    this.tvFatherNameAccessoriesToStudent = tvFatherNameAccessoriesToStudent;
    this.tvMediumAccessoriesToStudent = tvMediumAccessoriesToStudent;
    this.tvNetAmount = tvNetAmount;
    this.tvRollnoAccessoriesToStudent = tvRollnoAccessoriesToStudent;
    this.tvStudentNameAccessoriesToStudent = tvStudentNameAccessoriesToStudent;
  }

  /**
   * Returns the root held since construction, which is the same object as
   * rlParentAccessoriesToStudent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container. The caller must
   * add the root to a view hierarchy itself before it can be shown.
   */
  @NonNull
  public static ContentAddAccessoriesToStudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes the parent to the inflater with attach set to false, so the parent can supply layout
   * params, then adds the root to the parent only when asked. Either way, the binding's root is
   * the inflated layout and not the parent. attachToParent set to true needs a non-null parent.
   */
  @NonNull
  public static ContentAddAccessoriesToStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_add_accessories_to_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required child of rootView by id, in field order, and builds the binding only
   * when all are found. Each lookup first stores its id in the shared id variable, so a break out
   * of the missingId block leaves the id of the first missing view there. For example, if
   * edt_discount is absent, the first three lookups pass, id holds R.id.edt_discount at the break,
   * and the exception names that resource. Views after it are not checked.
   */
  @NonNull
  public static ContentAddAccessoriesToStudentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_submit_accessories_to_student;
      // findChildViewById searches below the root and returns null when no view has the id. A view
      // of the wrong class fails at this assignment's implicit cast with a ClassCastException, not
      // at the null check.
      Button btnSubmitAccessoriesToStudent = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitAccessoriesToStudent == null) {
        break missingId;
      }

      id = R.id.cb_manage_record;
      CheckBox cbManageRecord = ViewBindings.findChildViewById(rootView, id);
      if (cbManageRecord == null) {
        break missingId;
      }

      id = R.id.edt_accessories_amount;
      EditText edtAccessoriesAmount = ViewBindings.findChildViewById(rootView, id);
      if (edtAccessoriesAmount == null) {
        break missingId;
      }

      id = R.id.edt_discount;
      EditText edtDiscount = ViewBindings.findChildViewById(rootView, id);
      if (edtDiscount == null) {
        break missingId;
      }

      id = R.id.iv_profile_pic_accessories_to_student;
      CircleImageView ivProfilePicAccessoriesToStudent = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePicAccessoriesToStudent == null) {
        break missingId;
      }

      id = R.id.ll_manage_stock;
      LinearLayout llManageStock = ViewBindings.findChildViewById(rootView, id);
      if (llManageStock == null) {
        break missingId;
      }

      id = R.id.ll_proceed_accessories_to_student;
      LinearLayout llProceedAccessoriesToStudent = ViewBindings.findChildViewById(rootView, id);
      if (llProceedAccessoriesToStudent == null) {
        break missingId;
      }

      // No lookup here: the root itself fills this field, so this step can only fail on the cast
      // when the root is not a RelativeLayout.
      RelativeLayout rlParentAccessoriesToStudent = (RelativeLayout) rootView;

      id = R.id.rv_category_accessories_to_student;
      RecyclerView rvCategoryAccessoriesToStudent = ViewBindings.findChildViewById(rootView, id);
      if (rvCategoryAccessoriesToStudent == null) {
        break missingId;
      }

      id = R.id.rv_product_accessories_to_student;
      RecyclerView rvProductAccessoriesToStudent = ViewBindings.findChildViewById(rootView, id);
      if (rvProductAccessoriesToStudent == null) {
        break missingId;
      }

      id = R.id.rv_select_collection_month;
      RecyclerView rvSelectCollectionMonth = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectCollectionMonth == null) {
        break missingId;
      }

      id = R.id.tv_board_accessories_to_student;
      TextView tvBoardAccessoriesToStudent = ViewBindings.findChildViewById(rootView, id);
      if (tvBoardAccessoriesToStudent == null) {
        break missingId;
      }

      id = R.id.tv_class_section_accessories_to_student;
      TextView tvClassSectionAccessoriesToStudent = ViewBindings.findChildViewById(rootView, id);
      if (tvClassSectionAccessoriesToStudent == null) {
        break missingId;
      }

      id = R.id.tv_enrollment_no_accessories_to_student;
      AppCompatTextView tvEnrollmentNoAccessoriesToStudent = ViewBindings.findChildViewById(rootView, id);
      if (tvEnrollmentNoAccessoriesToStudent == null) {
        break missingId;
      }

      id = R.id.tv_father_name_accessories_to_student;
      TextView tvFatherNameAccessoriesToStudent = ViewBindings.findChildViewById(rootView, id);
      if (tvFatherNameAccessoriesToStudent == null) {
        break missingId;
      }

      id = R.id.tv_medium_accessories_to_student;
      TextView tvMediumAccessoriesToStudent = ViewBindings.findChildViewById(rootView, id);
      if (tvMediumAccessoriesToStudent == null) {
        break missingId;
      }

      id = R.id.tv_net_amount;
      TextView tvNetAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvNetAmount == null) {
        break missingId;
      }

      id = R.id.tv_rollno_accessories_to_student;
      TextView tvRollnoAccessoriesToStudent = ViewBindings.findChildViewById(rootView, id);
      if (tvRollnoAccessoriesToStudent == null) {
        break missingId;
      }

      id = R.id.tv_student_name_accessories_to_student;
      TextView tvStudentNameAccessoriesToStudent = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentNameAccessoriesToStudent == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The root is cast again for the rootView
      // field.
      return new ContentAddAccessoriesToStudentBinding((RelativeLayout) rootView,
          btnSubmitAccessoriesToStudent, cbManageRecord, edtAccessoriesAmount, edtDiscount,
          ivProfilePicAccessoriesToStudent, llManageStock, llProceedAccessoriesToStudent,
          rlParentAccessoriesToStudent, rvCategoryAccessoriesToStudent,
          rvProductAccessoriesToStudent, rvSelectCollectionMonth, tvBoardAccessoriesToStudent,
          tvClassSectionAccessoriesToStudent, tvEnrollmentNoAccessoriesToStudent,
          tvFatherNameAccessoriesToStudent, tvMediumAccessoriesToStudent, tvNetAmount,
          tvRollnoAccessoriesToStudent, tvStudentNameAccessoriesToStudent);
    }
    // Reached only through a break, so id holds the id of the first missing view. getResourceName
    // turns it into a readable package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning a binding with gaps, keeps a partly found layout from
    // reaching any caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
