/*
 * Binds the views of the content_exam_multi_student_selection layout to typed fields for a screen
 * with a done button, a container, two lists and a text view. The inflate overloads build the
 * layout and pass the new view to bind. bind looks up each child by ID in declaration order and
 * returns a binding only when all five are found. If any is absent it throws a
 * NullPointerException naming the first missing ID. The root itself must be a RelativeLayout,
 * which also fills rlParent.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class ContentExamMultiStudentSelectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDoneExamMultiStudentSelection;

  @NonNull
  public final LinearLayout llCreateNewDateSheetExamPaperSettings;

  /**
   * Same object as rootView, since bind assigns the cast root to both fields.
   */
  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final RecyclerView rvClassExamDateSheet;

  /**
   * Separate from rvClassExamDateSheet; each list is found by its own ID, so the layout must
   * declare both.
   */
  @NonNull
  public final RecyclerView rvStudentExamMultiSelectionStudent;

  @NonNull
  public final TextView tvSelectedStudent;

  private ContentExamMultiStudentSelectionBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnDoneExamMultiStudentSelection,
      @NonNull LinearLayout llCreateNewDateSheetExamPaperSettings,
      @NonNull RelativeLayout rlParent, @NonNull RecyclerView rvClassExamDateSheet,
      @NonNull RecyclerView rvStudentExamMultiSelectionStudent,
      @NonNull TextView tvSelectedStudent) {
    this.rootView = rootView;
    this.btnDoneExamMultiStudentSelection = btnDoneExamMultiStudentSelection;
    this.llCreateNewDateSheetExamPaperSettings = llCreateNewDateSheetExamPaperSettings;
    this.rlParent = rlParent;
    this.rvClassExamDateSheet = rvClassExamDateSheet;
    this.rvStudentExamMultiSelectionStudent = rvStudentExamMultiSelectionStudent;
    this.tvSelectedStudent = tvSelectedStudent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentExamMultiStudentSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentExamMultiStudentSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the parent only shapes layout params; attaching is done
    // explicitly below and needs a non-null parent.
    View root = inflater.inflate(R.layout.content_exam_multi_student_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentExamMultiStudentSelectionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id on the view that failed. For
    // example, if the button is found but ll_create_new_date_sheet_exam_paper_settings is absent,
    // id holds that layout's ID and the exception message ends with its resource name.
    missingId: {
      id = R.id.btn_done_exam_multi_student_selection;
      Button btnDoneExamMultiStudentSelection = ViewBindings.findChildViewById(rootView, id);
      if (btnDoneExamMultiStudentSelection == null) {
        break missingId;
      }

      id = R.id.ll_create_new_date_sheet_exam_paper_settings;
      LinearLayout llCreateNewDateSheetExamPaperSettings = ViewBindings.findChildViewById(rootView, id);
      if (llCreateNewDateSheetExamPaperSettings == null) {
        break missingId;
      }

      // Cast, not lookup: the root is the RelativeLayout itself. A root of another type fails here
      // with ClassCastException before the remaining children are checked.
      RelativeLayout rlParent = (RelativeLayout) rootView;

      id = R.id.rv_class_exam_date_sheet;
      RecyclerView rvClassExamDateSheet = ViewBindings.findChildViewById(rootView, id);
      if (rvClassExamDateSheet == null) {
        break missingId;
      }

      id = R.id.rv_student_exam_multi_selection_student;
      RecyclerView rvStudentExamMultiSelectionStudent = ViewBindings.findChildViewById(rootView, id);
      if (rvStudentExamMultiSelectionStudent == null) {
        break missingId;
      }

      id = R.id.tv_selected_student;
      TextView tvSelectedStudent = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedStudent == null) {
        break missingId;
      }

      return new ContentExamMultiStudentSelectionBinding((RelativeLayout) rootView,
          btnDoneExamMultiStudentSelection, llCreateNewDateSheetExamPaperSettings, rlParent,
          rvClassExamDateSheet, rvStudentExamMultiSelectionStudent, tvSelectedStudent);
    }
    // getResourceName returns the package:type/entry form, so the message shows the same ID name
    // used in the layout XML.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
