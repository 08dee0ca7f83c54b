/*
 * Gives typed access to one student row of the rvitem_view_mark_class_student layout: a profile
 * image, name and father's-name text views, a result text view, an edit-mark text view, and a
 * nested RecyclerView for subject papers. inflate creates the LinearLayout root and passes it to
 * bind. bind resolves the six children in order and returns a binding only when all of them exist,
 * throwing on the first missing one. The nested RecyclerView is only exposed here; its adapter and
 * layout manager must be set by whoever uses the binding.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.RoundedImageView;

public final class RvitemViewMarkClassStudentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivProfilePicRvitemViewMarkClassStudent;

  /**
   * This is a list nested inside a row, so each binding carries its own RecyclerView. Its contents
   * are set per row by the caller.
   */
  @NonNull
  public final RecyclerView rvSubjectPaperRvitemViewMarkClassStudent;

  @NonNull
  public final TextView tvEditMarkRvitemViewMarkClassStudent;

  /**
   * The declared type is AppCompatTextView, not TextView. The view with this id in the layout must
   * therefore be that class or a subclass of it, or the cast in bind fails.
   */
  @NonNull
  public final AppCompatTextView tvFatherNameRvitemViewMarkClassStudent;

  @NonNull
  public final AppCompatTextView tvStudentNameRvitemViewMarkClassStudent;

  @NonNull
  public final TextView tvStudentResultRvitemViewMarkClassStudent;

  private RvitemViewMarkClassStudentBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivProfilePicRvitemViewMarkClassStudent,
      @NonNull RecyclerView rvSubjectPaperRvitemViewMarkClassStudent,
      @NonNull TextView tvEditMarkRvitemViewMarkClassStudent,
      @NonNull AppCompatTextView tvFatherNameRvitemViewMarkClassStudent,
      @NonNull AppCompatTextView tvStudentNameRvitemViewMarkClassStudent,
      @NonNull TextView tvStudentResultRvitemViewMarkClassStudent) {
    this.rootView = rootView;
    this.ivProfilePicRvitemViewMarkClassStudent = ivProfilePicRvitemViewMarkClassStudent;
    this.rvSubjectPaperRvitemViewMarkClassStudent = rvSubjectPaperRvitemViewMarkClassStudent;
    this.tvEditMarkRvitemViewMarkClassStudent = tvEditMarkRvitemViewMarkClassStudent;
    this.tvFatherNameRvitemViewMarkClassStudent = tvFatherNameRvitemViewMarkClassStudent;
    this.tvStudentNameRvitemViewMarkClassStudent = tvStudentNameRvitemViewMarkClassStudent;
    this.tvStudentResultRvitemViewMarkClassStudent = tvStudentResultRvitemViewMarkClassStudent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvitemViewMarkClassStudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvitemViewMarkClassStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachment stays off. Attaching is done below only
    // if asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.rvitem_view_mark_class_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvitemViewMarkClassStudentBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run top to bottom, and the first null sets id and exits the block. For example,
    // a layout lacking both the edit-mark and the result views reports only
    // tv_edit_mark_rvitem_view_mark_class_student.
    missingId: {
      RoundedImageView ivProfilePicRvitemViewMarkClassStudent = ViewBindings.findChildViewById(rootView, R.id.iv_profile_pic_rvitem_view_mark_class_student);
      if (ivProfilePicRvitemViewMarkClassStudent == null) {
        id = R.id.iv_profile_pic_rvitem_view_mark_class_student;
        break missingId;
      }
      RecyclerView rvSubjectPaperRvitemViewMarkClassStudent = ViewBindings.findChildViewById(rootView, R.id.rv_subject_paper_rvitem_view_mark_class_student);
      if (rvSubjectPaperRvitemViewMarkClassStudent == null) {
        id = R.id.rv_subject_paper_rvitem_view_mark_class_student;
        break missingId;
      }
      TextView tvEditMarkRvitemViewMarkClassStudent = ViewBindings.findChildViewById(rootView, R.id.tv_edit_mark_rvitem_view_mark_class_student);
      if (tvEditMarkRvitemViewMarkClassStudent == null) {
        id = R.id.tv_edit_mark_rvitem_view_mark_class_student;
        break missingId;
      }
      // The generic lookup casts the found view to AppCompatTextView at this assignment. A plain
      // TextView with this id would throw a ClassCastException here rather than take the null
      // branch.
      AppCompatTextView tvFatherNameRvitemViewMarkClassStudent = ViewBindings.findChildViewById(rootView, R.id.tv_father_name_rvitem_view_mark_class_student);
      if (tvFatherNameRvitemViewMarkClassStudent == null) {
        id = R.id.tv_father_name_rvitem_view_mark_class_student;
        break missingId;
      }
      AppCompatTextView tvStudentNameRvitemViewMarkClassStudent = ViewBindings.findChildViewById(rootView, R.id.tv_student_name_rvitem_view_mark_class_student);
      if (tvStudentNameRvitemViewMarkClassStudent == null) {
        id = R.id.tv_student_name_rvitem_view_mark_class_student;
        break missingId;
      }
      TextView tvStudentResultRvitemViewMarkClassStudent = ViewBindings.findChildViewById(rootView, R.id.tv_student_result_rvitem_view_mark_class_student);
      if (tvStudentResultRvitemViewMarkClassStudent == null) {
        id = R.id.tv_student_result_rvitem_view_mark_class_student;
        break missingId;
      }
      // The root cast comes last, so a root of another type fails here only after all six children
      // have been found.
      return new RvitemViewMarkClassStudentBinding((LinearLayout) rootView,
          ivProfilePicRvitemViewMarkClassStudent, rvSubjectPaperRvitemViewMarkClassStudent,
          tvEditMarkRvitemViewMarkClassStudent, tvFatherNameRvitemViewMarkClassStudent,
          tvStudentNameRvitemViewMarkClassStudent, tvStudentResultRvitemViewMarkClassStudent);
    }
    // The int id is turned into its package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
