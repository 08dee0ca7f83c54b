/*
 * Binds the screen for entering one student's marks. It exposes the submit button, a profile
 * image, the student detail text views, the selection and previous/next containers, and four
 * lists. inflate builds R.layout.content_exam_add_single_student_mark and passes the root to bind,
 * which resolves twenty children by id in a fixed order. At the first one missing it throws a
 * NullPointerException that names it; otherwise it hands all of them and the root to the private
 * constructor. Nothing here sets text, listeners or adapters, so callers fill them in through the
 * public fields after binding.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.RoundedImageView;

public final class ContentExamAddSingleStudentMarkBinding implements ViewBinding {
  /**
   * This is the same object as rlParentExamAddSingleStudentMark, and getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmitExamAddSingleStudentMark;

  /**
   * RoundedImageView is an app class. The view at this id must be that class or a subclass, or the
   * typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundedImageView ivProfilePicExamAddSingleStudentMark;

  /**
   * bind only checks that the seven LinearLayout containers exist; it sets no listeners or
   * visibility, so any tap or show/hide behaviour comes from the caller.
   */
  @NonNull
  public final LinearLayout llContainerSelectStudentExamAddSingleStudentMark;

  @NonNull
  public final LinearLayout llContainerSelectSubjectExamAddSingleStudentMark;

  @NonNull
  public final LinearLayout llExamPaperExamAddSingleStudentMark;

  @NonNull
  public final LinearLayout llNextStudentExamAddSingleStudentMark;

  @NonNull
  public final LinearLayout llPrevStudentExamAddSingleStudentMark;

  @NonNull
  public final LinearLayout llSelectStudentExamAddSingleStudentMark;

  @NonNull
  public final LinearLayout llSelectedStudentExamAddSingleStudentMark;

  /**
   * Not looked up: bind assigns the root view itself, so this is the same object that getRoot()
   * returns.
   */
  @NonNull
  public final RelativeLayout rlParentExamAddSingleStudentMark;

  /**
   * The four RecyclerViews come back without adapters or layout managers; nothing in this class
   * sets them.
   */
  @NonNull
  public final RecyclerView rvClassExamAddSingleStudentMark;

  @NonNull
  public final RecyclerView rvExamPaperExamAddSingleStudentMark;

  @NonNull
  public final RecyclerView rvStudentListExamAddSingleStudentMark;

  @NonNull
  public final RecyclerView rvSubjectExamAddSingleStudentMark;

  @NonNull
  public final TextView tvBoardExamAddSingleStudentMark;

  @NonNull
  public final TextView tvClassSectionExamAddSingleStudentMark;

  /**
   * Declared as AppCompatTextView rather than TextView, so the view found at this id must be an
   * AppCompatTextView or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvEnrollmentNoExamAddSingleStudentMark;

  @NonNull
  public final TextView tvFatherNameExamAddSingleStudentMark;

  @NonNull
  public final TextView tvMediumExamAddSingleStudentMark;

  @NonNull
  public final TextView tvRollnoExamAddSingleStudentMark;

  @NonNull
  public final TextView tvStudentNameExamAddSingleStudentMark;

  /**
   * The parameter order matches the field order, and bind passes its arguments in that order.
   * Several parameters share a type, such as the seven LinearLayouts, so swapping two of them
   * would still compile but wire the wrong views.
   */
  private ContentExamAddSingleStudentMarkBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSubmitExamAddSingleStudentMark,
      @NonNull RoundedImageView ivProfilePicExamAddSingleStudentMark,
      @NonNull LinearLayout llContainerSelectStudentExamAddSingleStudentMark,
      @NonNull LinearLayout llContainerSelectSubjectExamAddSingleStudentMark,
      @NonNull LinearLayout llExamPaperExamAddSingleStudentMark,
      @NonNull LinearLayout llNextStudentExamAddSingleStudentMark,
      @NonNull LinearLayout llPrevStudentExamAddSingleStudentMark,
      @NonNull LinearLayout llSelectStudentExamAddSingleStudentMark,
      @NonNull LinearLayout llSelectedStudentExamAddSingleStudentMark,
      @NonNull RelativeLayout rlParentExamAddSingleStudentMark,
      @NonNull RecyclerView rvClassExamAddSingleStudentMark,
      @NonNull RecyclerView rvExamPaperExamAddSingleStudentMark,
      @NonNull RecyclerView rvStudentListExamAddSingleStudentMark,
      @NonNull RecyclerView rvSubjectExamAddSingleStudentMark,
      @NonNull TextView tvBoardExamAddSingleStudentMark,
      @NonNull TextView tvClassSectionExamAddSingleStudentMark,
      @NonNull AppCompatTextView tvEnrollmentNoExamAddSingleStudentMark,
      @NonNull TextView tvFatherNameExamAddSingleStudentMark,
      @NonNull TextView tvMediumExamAddSingleStudentMark,
      @NonNull TextView tvRollnoExamAddSingleStudentMark,
      @NonNull TextView tvStudentNameExamAddSingleStudentMark) {
    this.rootView = rootView;
    this.btnSubmitExamAddSingleStudentMark = btnSubmitExamAddSingleStudentMark;
    this.ivProfilePicExamAddSingleStudentMark = ivProfilePicExamAddSingleStudentMark;
    this.llContainerSelectStudentExamAddSingleStudentMark = llContainerSelectStudentExamAddSingleStudentMark;
    this.llContainerSelectSubjectExamAddSingleStudentMark = llContainerSelectSubjectExamAddSingleStudentMark;
    this.llExamPaperExamAddSingleStudentMark = llExamPaperExamAddSingleStudentMark;
    this.llNextStudentExamAddSingleStudentMark = llNextStudentExamAddSingleStudentMark;
    this.llPrevStudentExamAddSingleStudentMark = llPrevStudentExamAddSingleStudentMark;
    this.llSelectStudentExamAddSingleStudentMark = llSelectStudentExamAddSingleStudentMark;
    this.llSelectedStudentExamAddSingleStudentMark = llSelectedStudentExamAddSingleStudentMark;
    this.rlParentExamAddSingleStudentMark = rlParentExamAddSingleStudentMark;
    this.rvClassExamAddSingleStudentMark = rvClassExamAddSingleStudentMark;
    this.rvExamPaperExamAddSingleStudentMark = rvExamPaperExamAddSingleStudentMark;
    this.rvStudentListExamAddSingleStudentMark = rvStudentListExamAddSingleStudentMark;
    this.rvSubjectExamAddSingleStudentMark = rvSubjectExamAddSingleStudentMark;
    this.tvBoardExamAddSingleStudentMark = tvBoardExamAddSingleStudentMark;
    this.tvClassSectionExamAddSingleStudentMark = tvClassSectionExamAddSingleStudentMark;
    this.tvEnrollmentNoExamAddSingleStudentMark = tvEnrollmentNoExamAddSingleStudentMark;
    this.tvFatherNameExamAddSingleStudentMark = tvFatherNameExamAddSingleStudentMark;
    this.tvMediumExamAddSingleStudentMark = tvMediumExamAddSingleStudentMark;
    this.tvRollnoExamAddSingleStudentMark = tvRollnoExamAddSingleStudentMark;
    this.tvStudentNameExamAddSingleStudentMark = tvStudentNameExamAddSingleStudentMark;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentExamAddSingleStudentMarkBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, root-level layout attributes are not applied against a container, and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentExamAddSingleStudentMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching: the parent only supplies layout params, and
    // addView below does the attaching. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.content_exam_add_single_student_mark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentExamAddSingleStudentMarkBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    // The id variable always holds the view being checked, so a break reports exactly that view,
    // and any view after it is never searched. Example: if
    // ll_next_student_exam_add_single_student_mark is missing, the five views before it were
    // found, the message names ll_next_student_exam_add_single_student_mark, and the lists and
    // text views are not looked up.
    missingId: {
      id = R.id.btn_submit_exam_add_single_student_mark;
      Button btnSubmitExamAddSingleStudentMark = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitExamAddSingleStudentMark == null) {
        break missingId;
      }

      id = R.id.iv_profile_pic_exam_add_single_student_mark;
      RoundedImageView ivProfilePicExamAddSingleStudentMark = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePicExamAddSingleStudentMark == null) {
        break missingId;
      }

      id = R.id.ll_container_select_student_exam_add_single_student_mark;
      LinearLayout llContainerSelectStudentExamAddSingleStudentMark = ViewBindings.findChildViewById(rootView, id);
      if (llContainerSelectStudentExamAddSingleStudentMark == null) {
        break missingId;
      }

      id = R.id.ll_container_select_subject_exam_add_single_student_mark;
      LinearLayout llContainerSelectSubjectExamAddSingleStudentMark = ViewBindings.findChildViewById(rootView, id);
      if (llContainerSelectSubjectExamAddSingleStudentMark == null) {
        break missingId;
      }

      id = R.id.ll_exam_paper_exam_add_single_student_mark;
      LinearLayout llExamPaperExamAddSingleStudentMark = ViewBindings.findChildViewById(rootView, id);
      if (llExamPaperExamAddSingleStudentMark == null) {
        break missingId;
      }

      id = R.id.ll_next_student_exam_add_single_student_mark;
      LinearLayout llNextStudentExamAddSingleStudentMark = ViewBindings.findChildViewById(rootView, id);
      if (llNextStudentExamAddSingleStudentMark == null) {
        break missingId;
      }

      id = R.id.ll_prev_student_exam_add_single_student_mark;
      LinearLayout llPrevStudentExamAddSingleStudentMark = ViewBindings.findChildViewById(rootView, id);
      if (llPrevStudentExamAddSingleStudentMark == null) {
        break missingId;
      }

      id = R.id.ll_select_student_exam_add_single_student_mark;
      LinearLayout llSelectStudentExamAddSingleStudentMark = ViewBindings.findChildViewById(rootView, id);
      if (llSelectStudentExamAddSingleStudentMark == null) {
        break missingId;
      }

      id = R.id.ll_selected_student_exam_add_single_student_mark;
      LinearLayout llSelectedStudentExamAddSingleStudentMark = ViewBindings.findChildViewById(rootView, id);
      if (llSelectedStudentExamAddSingleStudentMark == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so it does not change which id gets reported. The
      // cast throws ClassCastException if the root is not a RelativeLayout, before any of the list
      // lookups run.
      RelativeLayout rlParentExamAddSingleStudentMark = (RelativeLayout) rootView;

      id = R.id.rv_class_exam_add_single_student_mark;
      RecyclerView rvClassExamAddSingleStudentMark = ViewBindings.findChildViewById(rootView, id);
      if (rvClassExamAddSingleStudentMark == null) {
        break missingId;
      }

      id = R.id.rv_exam_paper_exam_add_single_student_mark;
      RecyclerView rvExamPaperExamAddSingleStudentMark = ViewBindings.findChildViewById(rootView, id);
      if (rvExamPaperExamAddSingleStudentMark == null) {
        break missingId;
      }

      id = R.id.rv_student_list_exam_add_single_student_mark;
      RecyclerView rvStudentListExamAddSingleStudentMark = ViewBindings.findChildViewById(rootView, id);
      if (rvStudentListExamAddSingleStudentMark == null) {
        break missingId;
      }

      id = R.id.rv_subject_exam_add_single_student_mark;
      RecyclerView rvSubjectExamAddSingleStudentMark = ViewBindings.findChildViewById(rootView, id);
      if (rvSubjectExamAddSingleStudentMark == null) {
        break missingId;
      }

      // The seven text views are only located here; their content is left unchanged.
      id = R.id.tv_board_exam_add_single_student_mark;
      TextView tvBoardExamAddSingleStudentMark = ViewBindings.findChildViewById(rootView, id);
      if (tvBoardExamAddSingleStudentMark == null) {
        break missingId;
      }

      id = R.id.tv_class_section_exam_add_single_student_mark;
      TextView tvClassSectionExamAddSingleStudentMark = ViewBindings.findChildViewById(rootView, id);
      if (tvClassSectionExamAddSingleStudentMark == null) {
        break missingId;
      }

      id = R.id.tv_enrollment_no_exam_add_single_student_mark;
      AppCompatTextView tvEnrollmentNoExamAddSingleStudentMark = ViewBindings.findChildViewById(rootView, id);
      if (tvEnrollmentNoExamAddSingleStudentMark == null) {
        break missingId;
      }

      id = R.id.tv_father_name_exam_add_single_student_mark;
      TextView tvFatherNameExamAddSingleStudentMark = ViewBindings.findChildViewById(rootView, id);
      if (tvFatherNameExamAddSingleStudentMark == null) {
        break missingId;
      }

      id = R.id.tv_medium_exam_add_single_student_mark;
      TextView tvMediumExamAddSingleStudentMark = ViewBindings.findChildViewById(rootView, id);
      if (tvMediumExamAddSingleStudentMark == null) {
        break missingId;
      }

      id = R.id.tv_rollno_exam_add_single_student_mark;
      TextView tvRollnoExamAddSingleStudentMark = ViewBindings.findChildViewById(rootView, id);
      if (tvRollnoExamAddSingleStudentMark == null) {
        break missingId;
      }

      id = R.id.tv_student_name_exam_add_single_student_mark;
      TextView tvStudentNameExamAddSingleStudentMark = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentNameExamAddSingleStudentMark == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as rlParentExamAddSingleStudentMark, and the
      // arguments follow the constructor's parameter order.
      return new ContentExamAddSingleStudentMarkBinding((RelativeLayout) rootView,
          btnSubmitExamAddSingleStudentMark, ivProfilePicExamAddSingleStudentMark,
          llContainerSelectStudentExamAddSingleStudentMark,
          llContainerSelectSubjectExamAddSingleStudentMark,
          llExamPaperExamAddSingleStudentMark, llNextStudentExamAddSingleStudentMark,
          llPrevStudentExamAddSingleStudentMark, llSelectStudentExamAddSingleStudentMark,
          llSelectedStudentExamAddSingleStudentMark, rlParentExamAddSingleStudentMark,
          rvClassExamAddSingleStudentMark, rvExamPaperExamAddSingleStudentMark,
          rvStudentListExamAddSingleStudentMark, rvSubjectExamAddSingleStudentMark,
          tvBoardExamAddSingleStudentMark, tvClassSectionExamAddSingleStudentMark,
          tvEnrollmentNoExamAddSingleStudentMark, tvFatherNameExamAddSingleStudentMark,
          tvMediumExamAddSingleStudentMark, tvRollnoExamAddSingleStudentMark,
          tvStudentNameExamAddSingleStudentMark);
    }
    // This is reached only through a break, with id set to the missing view; getResourceName gives
    // its full package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
