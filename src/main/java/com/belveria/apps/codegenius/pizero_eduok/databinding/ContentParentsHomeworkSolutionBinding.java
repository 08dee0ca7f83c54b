/*
 * Wraps the views of the homework-solution layout in typed, non-null fields so callers can reach
 * them without their own id lookups. Callers either inflate the layout through one of the two
 * inflate methods or hand an existing root view to bind, and inflate always ends in bind. bind
 * looks up each child by its resource id in a fixed order and stops at the first one that is
 * absent. If every lookup succeeds, bind passes the views to the private constructor. The result
 * is a binding whose fields all hold views found under one RelativeLayout root.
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
 * An instance exists only once every field has been filled by bind. Its fields are final, so the
 * references stay fixed for the life of the binding.
 */
public final class ContentParentsHomeworkSolutionBinding implements ViewBinding {
  /**
   * This is the same object as rlParentsParentsHomeworkSolutions, because bind passes the root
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
   * This field is filled from the root view itself, not from a child lookup.
   */
  @NonNull
  public final RelativeLayout rlParentsParentsHomeworkSolutions;

  @NonNull
  public final RelativeLayout rlProgressParentHomeworkSolution;

  @NonNull
  public final Spinner spnHomeworkParentsHomeworkSolution;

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

  @NonNull
  public final AppCompatTextView tvFileNameParentsHomeworkSolutions;

  @NonNull
  public final TextView tvHomeworkDateParentsHomeworkSolutions;

  @NonNull
  public final TextView tvProgressTxtCircularParentHomeworkSolution;

  @NonNull
  public final TextView txtPercentageParentsHomeworkSolution;

  private ContentParentsHomeworkSolutionBinding(@NonNull RelativeLayout rootView,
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
      @NonNull Spinner spnHomeworkParentsHomeworkSolution,
      @NonNull TextView tvAlreadyAttachedSolutionParentHomeworkSolution,
      @NonNull TextView tvAssignedHomeworkParentsHomeworkSolutions,
      @NonNull TextView tvBrowseDirectoryParentHomeworkSolution,
      @NonNull TextView tvDownloadDirectoryParentHomeworkSolution,
      @NonNull TextView tvDownloadStatusParentHomeworkSolution,
      @NonNull AppCompatTextView tvFileNameParentsHomeworkSolutions,
      @NonNull TextView tvHomeworkDateParentsHomeworkSolutions,
      @NonNull TextView tvProgressTxtCircularParentHomeworkSolution,
      @NonNull TextView txtPercentageParentsHomeworkSolution) {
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
    this.spnHomeworkParentsHomeworkSolution = spnHomeworkParentsHomeworkSolution;
    this.tvAlreadyAttachedSolutionParentHomeworkSolution = tvAlreadyAttachedSolutionParentHomeworkSolution;
    this.tvAssignedHomeworkParentsHomeworkSolutions = tvAssignedHomeworkParentsHomeworkSolutions;
    this.tvBrowseDirectoryParentHomeworkSolution = tvBrowseDirectoryParentHomeworkSolution;
    this.tvDownloadDirectoryParentHomeworkSolution = tvDownloadDirectoryParentHomeworkSolution;
    this.tvDownloadStatusParentHomeworkSolution = tvDownloadStatusParentHomeworkSolution;
    this.tvFileNameParentsHomeworkSolutions = tvFileNameParentsHomeworkSolutions;
    this.tvHomeworkDateParentsHomeworkSolutions = tvHomeworkDateParentsHomeworkSolutions;
    this.tvProgressTxtCircularParentHomeworkSolution = tvProgressTxtCircularParentHomeworkSolution;
    this.txtPercentageParentsHomeworkSolution = txtPercentageParentsHomeworkSolution;
  }

  /**
   * getRoot returns the top-level RelativeLayout that holds every bound child. Callers attach or
   * display this view.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater has no parent to resolve the root's layout_ attributes
   * against, and the view is not attached anywhere.
   */
  @NonNull
  public static ContentParentsHomeworkSolutionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentParentsHomeworkSolutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true. Otherwise LayoutInflater would
    // return the parent instead of the inflated root, and bind would search and cast the wrong
    // view. The parent is still passed so that it supplies layout parameters.
    View root = inflater.inflate(R.layout.content_parents_homework_solution, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind takes a view that must be a RelativeLayout containing every required id among its
   * descendants. It returns a fully populated binding or throws.
   */
  @NonNull
  public static ContentParentsHomeworkSolutionBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in declaration order, so only the first absent view is reported and later ids
      // are not checked. For example, if both buttons below this one were missing, the message
      // would name btn_download_parent_homework_solution.
      id = R.id.btn_attach_file_parents_homework_solutions;
      // findChildViewById searches below rootView and returns a value typed by the assignment. A
      // view that carries this id but is not a Button fails with ClassCastException rather than
      // taking the missing-view path.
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

      // The same ll_ads_banner id is also bound in the learning-screen binding. Each binding
      // resolves it only inside its own root.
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

      // This cast happens in the middle of the lookups. A root that is not a RelativeLayout throws
      // ClassCastException here, after the earlier lookups and before the later ones.
      RelativeLayout rlParentsParentsHomeworkSolutions = (RelativeLayout) rootView;

      // Unlike the field above, this RelativeLayout is a child found by id, so it is a separate
      // view from the root.
      id = R.id.rl_progress_parent_homework_solution;
      RelativeLayout rlProgressParentHomeworkSolution = ViewBindings.findChildViewById(rootView, id);
      if (rlProgressParentHomeworkSolution == null) {
        break missingId;
      }

      id = R.id.spn_homework_parents_homework_solution;
      Spinner spnHomeworkParentsHomeworkSolution = ViewBindings.findChildViewById(rootView, id);
      if (spnHomeworkParentsHomeworkSolution == null) {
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
      // This view is typed as AppCompatTextView, not TextView, so the view found under this id
      // must be an AppCompatTextView for the assignment to succeed.
      AppCompatTextView tvFileNameParentsHomeworkSolutions = ViewBindings.findChildViewById(rootView, id);
      if (tvFileNameParentsHomeworkSolutions == null) {
        break missingId;
      }

      id = R.id.tv_homework_date_parents_homework_solutions;
      TextView tvHomeworkDateParentsHomeworkSolutions = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeworkDateParentsHomeworkSolutions == null) {
        break missingId;
      }

      id = R.id.tv_progress_txt_circular_parent_homework_solution;
      TextView tvProgressTxtCircularParentHomeworkSolution = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressTxtCircularParentHomeworkSolution == null) {
        break missingId;
      }

      id = R.id.txtPercentage_parents_homework_solution;
      TextView txtPercentageParentsHomeworkSolution = ViewBindings.findChildViewById(rootView, id);
      if (txtPercentageParentsHomeworkSolution == null) {
        break missingId;
      }

      // rootView is cast a second time here for the root field, so the root field and
      // rlParentsParentsHomeworkSolutions reference the same view.
      return new ContentParentsHomeworkSolutionBinding((RelativeLayout) rootView,
          btnAttachFileParentsHomeworkSolutions, btnDownloadParentHomeworkSolution,
          btnRedownloadParentHomeworkSolution, btnSubmitParentsHomeworkSolutions,
          ivFileIconParentHomeworkSolution, ivPreviewParentsHomeworkSolutions, llAdsBanner,
          llAlreadyAttachedSolutionParentHomeworkSolution, llDownloadParentHomeworkSolution,
          llSubmitParentsHomeworkSolutions, progressBarCircularParentHomeworkSolution,
          progressBarParentsHomeworkSolution, rlParentsParentsHomeworkSolutions,
          rlProgressParentHomeworkSolution, spnHomeworkParentsHomeworkSolution,
          tvAlreadyAttachedSolutionParentHomeworkSolution,
          tvAssignedHomeworkParentsHomeworkSolutions, tvBrowseDirectoryParentHomeworkSolution,
          tvDownloadDirectoryParentHomeworkSolution, tvDownloadStatusParentHomeworkSolution,
          tvFileNameParentsHomeworkSolutions, tvHomeworkDateParentsHomeworkSolutions,
          tvProgressTxtCircularParentHomeworkSolution, txtPercentageParentsHomeworkSolution);
    }
    // Control reaches this line only after a break, so id holds the failing id. getResourceName
    // returns it in package:type/entry form, such as one ending in
    // id/spn_homework_parents_homework_solution.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view raises an exception instead of producing a binding with a null field. Callers
    // therefore get either a complete binding or no binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
