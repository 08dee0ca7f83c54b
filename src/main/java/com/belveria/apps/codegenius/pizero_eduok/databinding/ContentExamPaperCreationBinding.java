/*
 * Binds the content_exam_paper_creation layout to typed fields. The layout holds a done button and
 * its container, three text inputs, a list, two switches and a title. Callers either inflate the
 * layout through one of the inflate overloads or pass an already built view straight to bind. bind
 * resolves nine children by ID in a fixed order, casting each to the field's declared type. It
 * returns the binding only if all nine are found and throws otherwise. The root must be a
 * RelativeLayout and serves as both the binding root and rlParentExamPaperCreation.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class ContentExamPaperCreationBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object as rlParentExamPaperCreation.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDoneBottomsheetCreateNewPaper;

  /**
   * The two max-value inputs and the paper name input are distinct IDs; a view found under any of
   * them must be an EditText or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final EditText edtMaxGradeCreateNewPaper;

  @NonNull
  public final EditText edtMaxMarkCreateNewPaper;

  @NonNull
  public final EditText edtPaperNameBottomsheetCreateNewPaper;

  @NonNull
  public final LinearLayout llDoneBottomsheetCreateNewPaper;

  /**
   * Not a child lookup: bind fills this with the cast root, so it is the same view as getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout rlParentExamPaperCreation;

  @NonNull
  public final RecyclerView rvSubjectPartBottomsheetCreateNewPaper;

  /**
   * Typed as the platform Switch; the views under both switch IDs must be Switch instances, since
   * findChildViewById is generic and the cast happens at assignment.
   */
  @NonNull
  public final Switch switchButtonGradeSystemBottomsheetCreateNewPaper;

  @NonNull
  public final Switch switchButtonMarkSystemBottomsheetCreateNewPaper;

  /**
   * Needs an AppCompatTextView in the layout; a plain TextView under this ID would fail the cast
   * in bind.
   */
  @NonNull
  public final AppCompatTextView tvTitleCreateNewPaper;

  private ContentExamPaperCreationBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnDoneBottomsheetCreateNewPaper,
      @NonNull EditText edtMaxGradeCreateNewPaper, @NonNull EditText edtMaxMarkCreateNewPaper,
      @NonNull EditText edtPaperNameBottomsheetCreateNewPaper,
      @NonNull LinearLayout llDoneBottomsheetCreateNewPaper,
      @NonNull RelativeLayout rlParentExamPaperCreation,
      @NonNull RecyclerView rvSubjectPartBottomsheetCreateNewPaper,
      @NonNull Switch switchButtonGradeSystemBottomsheetCreateNewPaper,
      @NonNull Switch switchButtonMarkSystemBottomsheetCreateNewPaper,
      @NonNull AppCompatTextView tvTitleCreateNewPaper) {
    this.rootView = rootView;
    this.btnDoneBottomsheetCreateNewPaper = btnDoneBottomsheetCreateNewPaper;
    this.edtMaxGradeCreateNewPaper = edtMaxGradeCreateNewPaper;
    this.edtMaxMarkCreateNewPaper = edtMaxMarkCreateNewPaper;
    this.edtPaperNameBottomsheetCreateNewPaper = edtPaperNameBottomsheetCreateNewPaper;
    this.llDoneBottomsheetCreateNewPaper = llDoneBottomsheetCreateNewPaper;
    this.rlParentExamPaperCreation = rlParentExamPaperCreation;
    this.rvSubjectPartBottomsheetCreateNewPaper = rvSubjectPartBottomsheetCreateNewPaper;
    this.switchButtonGradeSystemBottomsheetCreateNewPaper = switchButtonGradeSystemBottomsheetCreateNewPaper;
    this.switchButtonMarkSystemBottomsheetCreateNewPaper = switchButtonMarkSystemBottomsheetCreateNewPaper;
    this.tvTitleCreateNewPaper = tvTitleCreateNewPaper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentExamPaperCreationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentExamPaperCreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; when attachToParent is true the root is added
    // afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.content_exam_paper_creation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentExamPaperCreationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null breaks out with id set to that view's ID. If
    // only the grade switch were absent, the seven earlier lookups succeed and the exception names
    // switchButton_grade_system_bottomsheet_create_new_paper.
    missingId: {
      id = R.id.btn_done_bottomsheet_create_new_paper;
      Button btnDoneBottomsheetCreateNewPaper = ViewBindings.findChildViewById(rootView, id);
      if (btnDoneBottomsheetCreateNewPaper == null) {
        break missingId;
      }

      id = R.id.edt_max_grade_create_new_paper;
      EditText edtMaxGradeCreateNewPaper = ViewBindings.findChildViewById(rootView, id);
      if (edtMaxGradeCreateNewPaper == null) {
        break missingId;
      }

      id = R.id.edt_max_mark_create_new_paper;
      EditText edtMaxMarkCreateNewPaper = ViewBindings.findChildViewById(rootView, id);
      if (edtMaxMarkCreateNewPaper == null) {
        break missingId;
      }

      id = R.id.edt_paper_name_bottomsheet_create_new_paper;
      EditText edtPaperNameBottomsheetCreateNewPaper = ViewBindings.findChildViewById(rootView, id);
      if (edtPaperNameBottomsheetCreateNewPaper == null) {
        break missingId;
      }

      id = R.id.ll_done_bottomsheet_create_new_paper;
      LinearLayout llDoneBottomsheetCreateNewPaper = ViewBindings.findChildViewById(rootView, id);
      if (llDoneBottomsheetCreateNewPaper == null) {
        break missingId;
      }

      // Taken from the root by cast rather than searched among children; a non-RelativeLayout root
      // throws ClassCastException here, after the five earlier lookups have already run.
      RelativeLayout rlParentExamPaperCreation = (RelativeLayout) rootView;

      // The subject-part list is located after the root cast, so a wrong root type is reported
      // before a missing list.
      id = R.id.rv_subject_part_bottomsheet_create_new_paper;
      RecyclerView rvSubjectPartBottomsheetCreateNewPaper = ViewBindings.findChildViewById(rootView, id);
      if (rvSubjectPartBottomsheetCreateNewPaper == null) {
        break missingId;
      }

      id = R.id.switchButton_grade_system_bottomsheet_create_new_paper;
      Switch switchButtonGradeSystemBottomsheetCreateNewPaper = ViewBindings.findChildViewById(rootView, id);
      if (switchButtonGradeSystemBottomsheetCreateNewPaper == null) {
        break missingId;
      }

      id = R.id.switchButton_mark_system_bottomsheet_create_new_paper;
      Switch switchButtonMarkSystemBottomsheetCreateNewPaper = ViewBindings.findChildViewById(rootView, id);
      if (switchButtonMarkSystemBottomsheetCreateNewPaper == null) {
        break missingId;
      }

      id = R.id.tv_title_create_new_paper;
      AppCompatTextView tvTitleCreateNewPaper = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCreateNewPaper == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and rlParentExamPaperCreation, so both fields hold
      // one object.
      return new ContentExamPaperCreationBinding((RelativeLayout) rootView,
          btnDoneBottomsheetCreateNewPaper, edtMaxGradeCreateNewPaper, edtMaxMarkCreateNewPaper,
          edtPaperNameBottomsheetCreateNewPaper, llDoneBottomsheetCreateNewPaper,
          rlParentExamPaperCreation, rvSubjectPartBottomsheetCreateNewPaper,
          switchButtonGradeSystemBottomsheetCreateNewPaper,
          switchButtonMarkSystemBottomsheetCreateNewPaper, tvTitleCreateNewPaper);
    }
    // The resource name gives the package:id/entry form, so the failing view is named as it
    // appears in the XML.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
