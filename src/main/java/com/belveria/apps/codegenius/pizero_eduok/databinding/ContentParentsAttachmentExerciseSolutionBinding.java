/*
 * Holds typed references to the views of the content_parents_attachment_exercise_solution layout,
 * whose root is a RelativeLayout. Callers get an instance from either inflate overload, which
 * inflates the layout and may attach it to a parent, or from bind, which works on a view that is
 * already inflated. Both inflate paths end in bind. bind finds each required child by id and
 * passes them all, in field order, to the private constructor. If any child is absent, bind throws
 * instead of returning a partly filled binding, so every public field of a returned instance
 * refers to a real view.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

/**
 * Instances come only from bind, through the private constructor, and every field is final, so a
 * binding never changes after it is built.
 */
public final class ContentParentsAttachmentExerciseSolutionBinding implements ViewBinding {
  /**
   * This is the same object as rlParentsParentsHomeworkSolutions, because bind casts the one root
   * view for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAttachFileParentsHomeworkSolutions;

  @NonNull
  public final Button btnDownloadParentHomeworkSolution;

  @NonNull
  public final Button btnRedownloadParentHomeworkSolution;

  @NonNull
  public final Button btnSubmitParentsHomeworkSolutions;

  @NonNull
  public final ImageView ivFileIconParentHomeworkSolution;

  @NonNull
  public final ImageView ivPreviewParentsHomeworkSolutions;

  @NonNull
  public final LinearLayout llAdsBanner;

  @NonNull
  public final LinearLayout llAlreadyAttachedSolutionParentHomeworkSolution;

  @NonNull
  public final LinearLayout llDownloadParentHomeworkSolution;

  @NonNull
  public final LinearLayout llSubmitParentsHomeworkSolutions;

  @NonNull
  public final ProgressBar progressBarCircularParentHomeworkSolution;

  @NonNull
  public final ProgressBar progressBarParentsHomeworkSolution;

  /**
   * This field is the layout root itself, not a child found by id, so it is identical to what
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlParentsParentsHomeworkSolutions;

  @NonNull
  public final RelativeLayout rlProgressParentHomeworkSolution;

  @NonNull
  public final Spinner spnExerciseParentsAttachmentSolution;

  @NonNull
  public final TextView tvAlreadyAttachedSolutionParentHomeworkSolution;

  @NonNull
  public final TextView tvAssignedHomeworkParentsHomeworkSolutions;

  @NonNull
  public final TextView tvBrowseDirectoryParentHomeworkSolution;

  @NonNull
  public final TextView tvDownloadDirectoryParentHomeworkSolution;

  @NonNull
  public final TextView tvDownloadStatusParentHomeworkSolution;

  /**
   * Declared as AppCompatTextView rather than TextView, so bind's assignment checks that the view
   * under this id is of that class. A plain TextView there would fail with a ClassCastException
   * during binding.
   */
  @NonNull
  public final AppCompatTextView tvFileNameParentsHomeworkSolutions;

  @NonNull
  public final TextView tvPreviewAttachmentExerciseSolution;

  @NonNull
  public final TextView tvProgressTxtCircularParentHomeworkSolution;

  @NonNull
  public final TextView txtPercentageParentsHomeworkSolution;

  /**
   * The parameters match the field order, and the call in bind depends on that order. Swapping two
   * views of the same type would compile but bind the wrong widgets.
   */
  private ContentParentsAttachmentExerciseSolutionBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAttachFileParentsHomeworkSolutions,
      @NonNull Button btnDownloadParentHomeworkSolution,
      @NonNull Button btnRedownloadParentHomeworkSolution,
      @NonNull Button btnSubmitParentsHomeworkSolutions,
      @NonNull ImageView ivFileIconParentHomeworkSolution,
      @NonNull ImageView ivPreviewParentsHomeworkSolutions, @NonNull LinearLayout llAdsBanner,
      @NonNull LinearLayout llAlreadyAttachedSolutionParentHomeworkSolution,
      @NonNull LinearLayout llDownloadParentHomeworkSolution,
      @NonNull LinearLayout llSubmitParentsHomeworkSolutions,
      @NonNull ProgressBar progressBarCircularParentHomeworkSolution,
      @NonNull ProgressBar progressBarParentsHomeworkSolution,
      @NonNull RelativeLayout rlParentsParentsHomeworkSolutions,
      @NonNull RelativeLayout rlProgressParentHomeworkSolution,
      @NonNull Spinner spnExerciseParentsAttachmentSolution,
      @NonNull TextView tvAlreadyAttachedSolutionParentHomeworkSolution,
      @NonNull TextView tvAssignedHomeworkParentsHomeworkSolutions,
      @NonNull TextView tvBrowseDirectoryParentHomeworkSolution,
      @NonNull TextView tvDownloadDirectoryParentHomeworkSolution,
      @NonNull TextView tvDownloadStatusParentHomeworkSolution,
      @NonNull AppCompatTextView tvFileNameParentsHomeworkSolutions,
      @NonNull TextView tvPreviewAttachmentExerciseSolution,
      @NonNull TextView tvProgressTxtCircularParentHomeworkSolution,
      @NonNull TextView txtPercentageParentsHomeworkSolution) {
    // No null checks happen here because bind has already tested every lookup. The root parameter
    // is the same object as rlParentsParentsHomeworkSolutions.
    this.rootView = rootView;
    this.btnAttachFileParentsHomeworkSolutions = btnAttachFileParentsHomeworkSolutions;
    this.btnDownloadParentHomeworkSolution = btnDownloadParentHomeworkSolution;
    this.btnRedownloadParentHomeworkSolution = btnRedownloadParentHomeworkSolution;
    this.btnSubmitParentsHomeworkSolutions = btnSubmitParentsHomeworkSolutions;
    this.ivFileIconParentHomeworkSolution = ivFileIconParentHomeworkSolution;
    this.ivPreviewParentsHomeworkSolutions = ivPreviewParentsHomeworkSolutions;
    this.llAdsBanner = llAdsBanner;
    this.llAlreadyAttachedSolutionParentHomeworkSolution = llAlreadyAttachedSolutionParentHomeworkSolution;
    this.llDownloadParentHomeworkSolution = llDownloadParentHomeworkSolution;
    this.llSubmitParentsHomeworkSolutions = llSubmitParentsHomeworkSolutions;
    this.progressBarCircularParentHomeworkSolution = progressBarCircularParentHomeworkSolution;
    this.progressBarParentsHomeworkSolution = progressBarParentsHomeworkSolution;
    this.rlParentsParentsHomeworkSolutions = rlParentsParentsHomeworkSolutions;
    this.rlProgressParentHomeworkSolution = rlProgressParentHomeworkSolution;
    this.spnExerciseParentsAttachmentSolution = spnExerciseParentsAttachmentSolution;
    this.tvAlreadyAttachedSolutionParentHomeworkSolution = tvAlreadyAttachedSolutionParentHomeworkSolution;
    this.tvAssignedHomeworkParentsHomeworkSolutions = tvAssignedHomeworkParentsHomeworkSolutions;
    this.tvBrowseDirectoryParentHomeworkSolution = tvBrowseDirectoryParentHomeworkSolution;
    this.tvDownloadDirectoryParentHomeworkSolution = tvDownloadDirectoryParentHomeworkSolution;
    this.tvDownloadStatusParentHomeworkSolution = tvDownloadStatusParentHomeworkSolution;
    this.tvFileNameParentsHomeworkSolutions = tvFileNameParentsHomeworkSolutions;
    this.tvPreviewAttachmentExerciseSolution = tvPreviewAttachmentExerciseSolution;
    this.tvProgressTxtCircularParentHomeworkSolution = tvProgressTxtCircularParentHomeworkSolution;
    this.txtPercentageParentsHomeworkSolution = txtPercentageParentsHomeworkSolution;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Gives the view to attach or show, for example through an Activity's setContentView. Its
    // children are reached through the public fields instead.
    return rootView;
  }

  @NonNull
  public static ContentParentsAttachmentExerciseSolutionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes produce no LayoutParams. The
    // returned view is detached, and the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentParentsAttachmentExerciseSolutionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root rather than the
    // parent. Passing true would make bind search the parent instead. The parent is still passed
    // so the root receives matching LayoutParams.
    View root = inflater.inflate(R.layout.content_parents_attachment_exercise_solution, parent, false);
    // A true attachToParent requires a non-null parent; with a null parent, addView throws a
    // NullPointerException. Attaching happens before binding, so a missing child still throws
    // after the view has been added.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so the checks for missing views apply to inflated views
    // just as they do to views passed in directly.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a RelativeLayout, because it is cast twice below. Any other
   * root fails with a ClassCastException once every earlier lookup has succeeded. Lookups run in a
   * fixed order, and the first one that returns null stops binding.
   */
  @NonNull
  public static ContentParentsAttachmentExerciseSolutionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    // A break from this labeled block skips the return and falls through to the error path below.
    // At that point id still holds the lookup that failed. For example, if the spinner is absent,
    // the thirteen lookups before it succeed, id equals
    // R.id.spn_exercise_parents_attachment_solution, and the exception names that entry.
    missingId: {
      id = R.id.btn_attach_file_parents_homework_solutions;
      // findChildViewById searches only the descendants of rootView, not rootView itself. The
      // assignment casts the result to the declared type, so a view of another class under this id
      // throws here.
      Button btnAttachFileParentsHomeworkSolutions = ViewBindings.findChildViewById(rootView, id);
      if (btnAttachFileParentsHomeworkSolutions == null) {
        break missingId;
      }

      id = R.id.btn_download_parent_homework_solution;
      Button btnDownloadParentHomeworkSolution = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadParentHomeworkSolution == null) {
        break missingId;
      }

      id = R.id.btn_redownload_parent_homework_solution;
      Button btnRedownloadParentHomeworkSolution = ViewBindings.findChildViewById(rootView, id);
      if (btnRedownloadParentHomeworkSolution == null) {
        break missingId;
      }

      id = R.id.btn_submit_parents_homework_solutions;
      Button btnSubmitParentsHomeworkSolutions = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitParentsHomeworkSolutions == null) {
        break missingId;
      }

      id = R.id.iv_file_icon_parent_homework_solution;
      ImageView ivFileIconParentHomeworkSolution = ViewBindings.findChildViewById(rootView, id);
      if (ivFileIconParentHomeworkSolution == null) {
        break missingId;
      }

      id = R.id.iv_preview_parents_homework_solutions;
      ImageView ivPreviewParentsHomeworkSolutions = ViewBindings.findChildViewById(rootView, id);
      if (ivPreviewParentsHomeworkSolutions == null) {
        break missingId;
      }

      id = R.id.ll_ads_banner;
      LinearLayout llAdsBanner = ViewBindings.findChildViewById(rootView, id);
      if (llAdsBanner == null) {
        break missingId;
      }

      id = R.id.ll_already_attached_solution_parent_homework_solution;
      LinearLayout llAlreadyAttachedSolutionParentHomeworkSolution = ViewBindings.findChildViewById(rootView, id);
      if (llAlreadyAttachedSolutionParentHomeworkSolution == null) {
        break missingId;
      }

      id = R.id.ll_download_parent_homework_solution;
      LinearLayout llDownloadParentHomeworkSolution = ViewBindings.findChildViewById(rootView, id);
      if (llDownloadParentHomeworkSolution == null) {
        break missingId;
      }

      id = R.id.ll_submit_parents_homework_solutions;
      LinearLayout llSubmitParentsHomeworkSolutions = ViewBindings.findChildViewById(rootView, id);
      if (llSubmitParentsHomeworkSolutions == null) {
        break missingId;
      }

      id = R.id.progressBar_circular_parent_homework_solution;
      ProgressBar progressBarCircularParentHomeworkSolution = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCircularParentHomeworkSolution == null) {
        break missingId;
      }

      id = R.id.progressBar_parents_homework_solution;
      ProgressBar progressBarParentsHomeworkSolution = ViewBindings.findChildViewById(rootView, id);
      if (progressBarParentsHomeworkSolution == null) {
        break missingId;
      }

      // There is no lookup for this field because it is the root, which findChildViewById never
      // examines. id is therefore left unchanged, and no missing-view failure can happen at this
      // step.
      RelativeLayout rlParentsParentsHomeworkSolutions = (RelativeLayout) rootView;

      // The root's own id is never looked up, but this child RelativeLayout is, and it is checked
      // like the other required views.
      id = R.id.rl_progress_parent_homework_solution;
      RelativeLayout rlProgressParentHomeworkSolution = ViewBindings.findChildViewById(rootView, id);
      if (rlProgressParentHomeworkSolution == null) {
        break missingId;
      }

      id = R.id.spn_exercise_parents_attachment_solution;
      Spinner spnExerciseParentsAttachmentSolution = ViewBindings.findChildViewById(rootView, id);
      if (spnExerciseParentsAttachmentSolution == null) {
        break missingId;
      }

      id = R.id.tv_already_attached_solution_parent_homework_solution;
      TextView tvAlreadyAttachedSolutionParentHomeworkSolution = ViewBindings.findChildViewById(rootView, id);
      if (tvAlreadyAttachedSolutionParentHomeworkSolution == null) {
        break missingId;
      }

      id = R.id.tv_assigned_homework_parents_homework_solutions;
      TextView tvAssignedHomeworkParentsHomeworkSolutions = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignedHomeworkParentsHomeworkSolutions == null) {
        break missingId;
      }

      id = R.id.tv_browse_directory_parent_homework_solution;
      TextView tvBrowseDirectoryParentHomeworkSolution = ViewBindings.findChildViewById(rootView, id);
      if (tvBrowseDirectoryParentHomeworkSolution == null) {
        break missingId;
      }

      id = R.id.tv_download_directory_parent_homework_solution;
      TextView tvDownloadDirectoryParentHomeworkSolution = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadDirectoryParentHomeworkSolution == null) {
        break missingId;
      }

      id = R.id.tv_download_status_parent_homework_solution;
      TextView tvDownloadStatusParentHomeworkSolution = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadStatusParentHomeworkSolution == null) {
        break missingId;
      }

      id = R.id.tv_file_name_parents_homework_solutions;
      AppCompatTextView tvFileNameParentsHomeworkSolutions = ViewBindings.findChildViewById(rootView, id);
      if (tvFileNameParentsHomeworkSolutions == null) {
        break missingId;
      }

      id = R.id.tv_preview_attachment_exercise_solution;
      TextView tvPreviewAttachmentExerciseSolution = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviewAttachmentExerciseSolution == null) {
        break missingId;
      }

      id = R.id.tv_progress_txt_circular_parent_homework_solution;
      TextView tvProgressTxtCircularParentHomeworkSolution = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressTxtCircularParentHomeworkSolution == null) {
        break missingId;
      }

      // This is the last lookup. When it fails, every earlier view was found, so the error names
      // only this id.
      id = R.id.txtPercentage_parents_homework_solution;
      TextView txtPercentageParentsHomeworkSolution = ViewBindings.findChildViewById(rootView, id);
      if (txtPercentageParentsHomeworkSolution == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null. The root is cast again here to fill
      // both the rootView slot and the root field.
      return new ContentParentsAttachmentExerciseSolutionBinding((RelativeLayout) rootView,
          btnAttachFileParentsHomeworkSolutions, btnDownloadParentHomeworkSolution,
          btnRedownloadParentHomeworkSolution, btnSubmitParentsHomeworkSolutions,
          ivFileIconParentHomeworkSolution, ivPreviewParentsHomeworkSolutions, llAdsBanner,
          llAlreadyAttachedSolutionParentHomeworkSolution, llDownloadParentHomeworkSolution,
          llSubmitParentsHomeworkSolutions, progressBarCircularParentHomeworkSolution,
          progressBarParentsHomeworkSolution, rlParentsParentsHomeworkSolutions,
          rlProgressParentHomeworkSolution, spnExerciseParentsAttachmentSolution,
          tvAlreadyAttachedSolutionParentHomeworkSolution,
          tvAssignedHomeworkParentsHomeworkSolutions, tvBrowseDirectoryParentHomeworkSolution,
          tvDownloadDirectoryParentHomeworkSolution, tvDownloadStatusParentHomeworkSolution,
          tvFileNameParentsHomeworkSolutions, tvPreviewAttachmentExerciseSolution,
          tvProgressTxtCircularParentHomeworkSolution, txtPercentageParentsHomeworkSolution);
    }
    // getResourceName turns the saved id into a readable name of the form package:id/entry, such
    // as one ending in id/ll_ads_banner. It is called only on the failure path, so successful
    // binds never pay for the resource lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, keeps the non-null contract on every field. The
    // message carries the resource name, not the raw integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
