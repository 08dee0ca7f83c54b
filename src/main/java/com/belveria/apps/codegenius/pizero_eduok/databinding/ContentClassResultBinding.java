/*
 * Holds typed references to the class result layout: a grid ImageView, three RecyclerViews for
 * classes, students and subjects, and two AppCompatTextViews under a RelativeLayout root. The
 * inflate methods build the layout and delegate to bind, and bind can also wrap a root inflated
 * elsewhere. Lookups run in a fixed order and stop at the first absent id, which bind reports by
 * resource name in a NullPointerException.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class ContentClassResultBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind puts the same object in rlParentExamClassResultStatus.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivGridClassResultStatus;

  /**
   * Not found by id: it is the root view itself, cast to RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlParentExamClassResultStatus;

  @NonNull
  public final RecyclerView rvClassExamClassResultStatus;

  @NonNull
  public final RecyclerView rvStudentExamClassResult;

  @NonNull
  public final RecyclerView rvSubjectExamClassResultStatus;

  @NonNull
  public final AppCompatTextView tvStudentExamClassResult;

  @NonNull
  public final AppCompatTextView tvSubjectPartExamClassResultStatus;

  /**
   * Private so that only bind, after checking each view, can create a binding.
   */
  private ContentClassResultBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivGridClassResultStatus,
      @NonNull RelativeLayout rlParentExamClassResultStatus,
      @NonNull RecyclerView rvClassExamClassResultStatus,
      @NonNull RecyclerView rvStudentExamClassResult,
      @NonNull RecyclerView rvSubjectExamClassResultStatus,
      @NonNull AppCompatTextView tvStudentExamClassResult,
      @NonNull AppCompatTextView tvSubjectPartExamClassResultStatus) {
    this.rootView = rootView;
    this.ivGridClassResultStatus = ivGridClassResultStatus;
    this.rlParentExamClassResultStatus = rlParentExamClassResultStatus;
    this.rvClassExamClassResultStatus = rvClassExamClassResultStatus;
    this.rvStudentExamClassResult = rvStudentExamClassResult;
    this.rvSubjectExamClassResultStatus = rvSubjectExamClassResultStatus;
    this.tvStudentExamClassResult = tvStudentExamClassResult;
    this.tvSubjectPartExamClassResultStatus = tvSubjectPartExamClassResultStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentClassResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentClassResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that the inflated root, not parent, is returned and can be
    // cast in bind.
    View root = inflater.inflate(R.layout.content_class_result, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentClassResultBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so that the error path can name the first one that
    // failed.
    int id;
    missingId: {
      id = R.id.iv_grid_class_result_status;
      ImageView ivGridClassResultStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivGridClassResultStatus == null) {
        break missingId;
      }

      // The cast throws ClassCastException, not the missing-view error, if the layout root is not
      // a RelativeLayout.
      RelativeLayout rlParentExamClassResultStatus = (RelativeLayout) rootView;

      id = R.id.rv_class_exam_class_result_status;
      RecyclerView rvClassExamClassResultStatus = ViewBindings.findChildViewById(rootView, id);
      if (rvClassExamClassResultStatus == null) {
        break missingId;
      }

      id = R.id.rv_student_exam_class_result;
      RecyclerView rvStudentExamClassResult = ViewBindings.findChildViewById(rootView, id);
      if (rvStudentExamClassResult == null) {
        break missingId;
      }

      id = R.id.rv_subject_exam_class_result_status;
      RecyclerView rvSubjectExamClassResultStatus = ViewBindings.findChildViewById(rootView, id);
      if (rvSubjectExamClassResultStatus == null) {
        break missingId;
      }

      id = R.id.tv_student_exam_class_result;
      // The found view is cast to AppCompatTextView, so a view of an unrelated class under this id
      // throws ClassCastException instead of breaking out.
      AppCompatTextView tvStudentExamClassResult = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentExamClassResult == null) {
        break missingId;
      }

      id = R.id.tv_subject_part_exam_class_result_status;
      AppCompatTextView tvSubjectPartExamClassResultStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectPartExamClassResultStatus == null) {
        break missingId;
      }

      // Reached only when all six id lookups returned a view.
      return new ContentClassResultBinding((RelativeLayout) rootView, ivGridClassResultStatus,
          rlParentExamClassResultStatus, rvClassExamClassResultStatus, rvStudentExamClassResult,
          rvSubjectExamClassResultStatus, tvStudentExamClassResult,
          tvSubjectPartExamClassResultStatus);
    }
    // For example, with the ImageView and all three RecyclerViews present but
    // tv_student_exam_class_result absent, id still holds that id, and its full resource name is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
