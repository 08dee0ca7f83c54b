/*
 * Binds the screen for entering marks for a whole class: a submit button and four RecyclerView
 * lists. inflate builds R.layout.content_exam_add_class_student_mark and passes the root to bind.
 * bind resolves each child by id and either throws on the first one missing or returns an instance
 * that holds all five and the root. Nothing here sets adapters or layout managers on the lists, so
 * callers configure them after binding and before any rows can show.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class ContentExamAddClassStudentMarkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmitAllStdMarks;

  @NonNull
  public final RecyclerView rvClassExamPaperSettings;

  @NonNull
  public final RecyclerView rvExamPaperExamPaperSettings;

  @NonNull
  public final RecyclerView rvStudentsListAddAllStudentMarks;

  @NonNull
  public final RecyclerView rvSubjectExamPaperSettings;

  /**
   * Only bind calls this, so no field on a constructed instance is ever null.
   */
  private ContentExamAddClassStudentMarkBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSubmitAllStdMarks, @NonNull RecyclerView rvClassExamPaperSettings,
      @NonNull RecyclerView rvExamPaperExamPaperSettings,
      @NonNull RecyclerView rvStudentsListAddAllStudentMarks,
      @NonNull RecyclerView rvSubjectExamPaperSettings) {
    this.rootView = rootView;
    this.btnSubmitAllStdMarks = btnSubmitAllStdMarks;
    this.rvClassExamPaperSettings = rvClassExamPaperSettings;
    this.rvExamPaperExamPaperSettings = rvExamPaperExamPaperSettings;
    this.rvStudentsListAddAllStudentMarks = rvStudentsListAddAllStudentMarks;
    this.rvSubjectExamPaperSettings = rvSubjectExamPaperSettings;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentExamAddClassStudentMarkBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, root-level layout attributes are not resolved against a container, and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentExamAddClassStudentMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so the parent only supplies layout params. Adding to the
    // parent is a separate step, done only when asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.content_exam_add_class_student_mark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentExamAddClassStudentMarkBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    // The lookup order decides which id is reported. Example: if both rv_class_exam_paper_settings
    // and rv_subject_exam_paper_settings are absent, the message names only
    // rv_class_exam_paper_settings, because the break happens there.
    missingId: {
      id = R.id.btn_submit_all_std_marks;
      Button btnSubmitAllStdMarks = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitAllStdMarks == null) {
        break missingId;
      }

      id = R.id.rv_class_exam_paper_settings;
      RecyclerView rvClassExamPaperSettings = ViewBindings.findChildViewById(rootView, id);
      if (rvClassExamPaperSettings == null) {
        break missingId;
      }

      id = R.id.rv_exam_paper_exam_paper_settings;
      RecyclerView rvExamPaperExamPaperSettings = ViewBindings.findChildViewById(rootView, id);
      if (rvExamPaperExamPaperSettings == null) {
        break missingId;
      }

      id = R.id.rv_students_list_add_all_student_marks;
      RecyclerView rvStudentsListAddAllStudentMarks = ViewBindings.findChildViewById(rootView, id);
      if (rvStudentsListAddAllStudentMarks == null) {
        break missingId;
      }

      id = R.id.rv_subject_exam_paper_settings;
      RecyclerView rvSubjectExamPaperSettings = ViewBindings.findChildViewById(rootView, id);
      if (rvSubjectExamPaperSettings == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has succeeded, so a root that is not a
      // RelativeLayout fails with ClassCastException at this step rather than earlier.
      return new ContentExamAddClassStudentMarkBinding((RelativeLayout) rootView,
          btnSubmitAllStdMarks, rvClassExamPaperSettings, rvExamPaperExamPaperSettings,
          rvStudentsListAddAllStudentMarks, rvSubjectExamPaperSettings);
    }
    // This is reached only through a break, with id still set to the missing view; the message
    // carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
