/*
 * Wraps the content_attachment_details layout in an object with twenty-six public view references
 * plus a private root. inflate builds the tree and hands it to bind. bind resolves each required
 * child by id in field order and passes them all to the private constructor, or throws as soon as
 * one is absent. The binding holds no state beyond these final references, so it can be rebuilt at
 * any time by calling bind again on the same root.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class ContentAttachmentDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object is also exposed publicly as rlParentAttachmentDetails.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAssignExerciseAttachmentDetails;

  @NonNull
  public final Button btnDownloadAttachmentDetails;

  @NonNull
  public final Button btnExerciseSolutionAttachmentDetails;

  @NonNull
  public final Button btnRedownloadAttachmentDetails;

  @NonNull
  public final ImageView ivFileIconAttachmentDetails;

  @NonNull
  public final ImageView ivFilePreviewAttachmentDetails;

  /**
   * Uses the id ll_ads_banner, which the exercise-assign and solution bindings also use. Each
   * binding searches only its own tree, so the shared id does not mix them up.
   */
  @NonNull
  public final LinearLayout llAdsBanner;

  @NonNull
  public final LinearLayout llDownloadAttachmentDetails;

  @NonNull
  public final LinearLayout llHomeworkRvitemClassSectionHomework;

  @NonNull
  public final LinearLayout llMath;

  @NonNull
  public final ProgressBar progressBarAttachmentDetails;

  /**
   * Not looked up: bind sets this from the cast root, so it is identical to getRoot().
   */
  @NonNull
  public final RelativeLayout rlParentAttachmentDetails;

  /**
   * Unlike rlParentAttachmentDetails, this is a separate child RelativeLayout, found by its own id
   * below the root.
   */
  @NonNull
  public final RelativeLayout rlProgressAttachemntDetails;

  @NonNull
  public final TextView tvBrowseDirectoryAttachmentDetails;

  /**
   * Typed as AppCompatTextView, like the subject and topic fields, so callers get that subclass's
   * API without casting; the other text fields are plain TextView.
   */
  @NonNull
  public final AppCompatTextView tvDateAttachmentDetails;

  @NonNull
  public final TextView tvDescriptionAttachmentDetails;

  @NonNull
  public final TextView tvDownloadDirectoryAttachmentDetails;

  @NonNull
  public final TextView tvDownloadNoAttachmentDetails;

  @NonNull
  public final TextView tvDownloadReportAttachmentDetails;

  @NonNull
  public final TextView tvDownloadStatusAttachmentDetails;

  @NonNull
  public final TextView tvEditDescriptionAttachmentDetails;

  @NonNull
  public final TextView tvExerciseAttachmentDetails;

  @NonNull
  public final TextView tvPreviewAttachmentDetails;

  @NonNull
  public final TextView tvProgressTxtAtachmentDetails;

  @NonNull
  public final AppCompatTextView tvSubjectAttachmentDetails;

  @NonNull
  public final AppCompatTextView tvTopicAttachmentDetails;

  /**
   * The arguments are matched to fields by position. Many of them share the type TextView, so
   * swapping two of them still compiles and silently binds the wrong view. Keep the call in bind
   * in this exact order.
   */
  private ContentAttachmentDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAssignExerciseAttachmentDetails,
      @NonNull Button btnDownloadAttachmentDetails,
      @NonNull Button btnExerciseSolutionAttachmentDetails,
      @NonNull Button btnRedownloadAttachmentDetails,
      @NonNull ImageView ivFileIconAttachmentDetails,
      @NonNull ImageView ivFilePreviewAttachmentDetails, @NonNull LinearLayout llAdsBanner,
      @NonNull LinearLayout llDownloadAttachmentDetails,
      @NonNull LinearLayout llHomeworkRvitemClassSectionHomework, @NonNull LinearLayout llMath,
      @NonNull ProgressBar progressBarAttachmentDetails,
      @NonNull RelativeLayout rlParentAttachmentDetails,
      @NonNull RelativeLayout rlProgressAttachemntDetails,
      @NonNull TextView tvBrowseDirectoryAttachmentDetails,
      @NonNull AppCompatTextView tvDateAttachmentDetails,
      @NonNull TextView tvDescriptionAttachmentDetails,
      @NonNull TextView tvDownloadDirectoryAttachmentDetails,
      @NonNull TextView tvDownloadNoAttachmentDetails,
      @NonNull TextView tvDownloadReportAttachmentDetails,
      @NonNull TextView tvDownloadStatusAttachmentDetails,
      @NonNull TextView tvEditDescriptionAttachmentDetails,
      @NonNull TextView tvExerciseAttachmentDetails, @NonNull TextView tvPreviewAttachmentDetails,
      @NonNull TextView tvProgressTxtAtachmentDetails,
      @NonNull AppCompatTextView tvSubjectAttachmentDetails,
      @NonNull AppCompatTextView tvTopicAttachmentDetails) {
    this.rootView = rootView;
    this.btnAssignExerciseAttachmentDetails = btnAssignExerciseAttachmentDetails;
    this.btnDownloadAttachmentDetails = btnDownloadAttachmentDetails;
    this.btnExerciseSolutionAttachmentDetails = btnExerciseSolutionAttachmentDetails;
    this.btnRedownloadAttachmentDetails = btnRedownloadAttachmentDetails;
    this.ivFileIconAttachmentDetails = ivFileIconAttachmentDetails;
    this.ivFilePreviewAttachmentDetails = ivFilePreviewAttachmentDetails;
    this.llAdsBanner = llAdsBanner;
    this.llDownloadAttachmentDetails = llDownloadAttachmentDetails;
    this.llHomeworkRvitemClassSectionHomework = llHomeworkRvitemClassSectionHomework;
    this.llMath = llMath;
    this.progressBarAttachmentDetails = progressBarAttachmentDetails;
    this.rlParentAttachmentDetails = rlParentAttachmentDetails;
    this.rlProgressAttachemntDetails = rlProgressAttachemntDetails;
    this.tvBrowseDirectoryAttachmentDetails = tvBrowseDirectoryAttachmentDetails;
    this.tvDateAttachmentDetails = tvDateAttachmentDetails;
    this.tvDescriptionAttachmentDetails = tvDescriptionAttachmentDetails;
    this.tvDownloadDirectoryAttachmentDetails = tvDownloadDirectoryAttachmentDetails;
    this.tvDownloadNoAttachmentDetails = tvDownloadNoAttachmentDetails;
    this.tvDownloadReportAttachmentDetails = tvDownloadReportAttachmentDetails;
    this.tvDownloadStatusAttachmentDetails = tvDownloadStatusAttachmentDetails;
    this.tvEditDescriptionAttachmentDetails = tvEditDescriptionAttachmentDetails;
    this.tvExerciseAttachmentDetails = tvExerciseAttachmentDetails;
    this.tvPreviewAttachmentDetails = tvPreviewAttachmentDetails;
    this.tvProgressTxtAtachmentDetails = tvProgressTxtAtachmentDetails;
    this.tvSubjectAttachmentDetails = tvSubjectAttachmentDetails;
    this.tvTopicAttachmentDetails = tvTopicAttachmentDetails;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentAttachmentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without container layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentAttachmentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Adding to it waits for the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.content_attachment_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentAttachmentDetailsBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set, for the error below.
    int id;
    missingId: {
      // Lookups run in field order, and the first null ends the block. If several views are
      // missing, the error names only the earliest one.
      id = R.id.btn_assign_exercise_attachment_details;
      Button btnAssignExerciseAttachmentDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnAssignExerciseAttachmentDetails == null) {
        break missingId;
      }

      id = R.id.btn_download_attachment_details;
      Button btnDownloadAttachmentDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadAttachmentDetails == null) {
        break missingId;
      }

      id = R.id.btn_exercise_solution_attachment_details;
      Button btnExerciseSolutionAttachmentDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnExerciseSolutionAttachmentDetails == null) {
        break missingId;
      }

      id = R.id.btn_redownload_attachment_details;
      Button btnRedownloadAttachmentDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnRedownloadAttachmentDetails == null) {
        break missingId;
      }

      id = R.id.iv_file_icon_attachment_details;
      ImageView ivFileIconAttachmentDetails = ViewBindings.findChildViewById(rootView, id);
      if (ivFileIconAttachmentDetails == null) {
        break missingId;
      }

      id = R.id.iv_file_preview_attachment_details;
      ImageView ivFilePreviewAttachmentDetails = ViewBindings.findChildViewById(rootView, id);
      if (ivFilePreviewAttachmentDetails == null) {
        break missingId;
      }

      id = R.id.ll_ads_banner;
      LinearLayout llAdsBanner = ViewBindings.findChildViewById(rootView, id);
      if (llAdsBanner == null) {
        break missingId;
      }

      id = R.id.ll_download_attachment_details;
      LinearLayout llDownloadAttachmentDetails = ViewBindings.findChildViewById(rootView, id);
      if (llDownloadAttachmentDetails == null) {
        break missingId;
      }

      id = R.id.ll_homework_rvitem_class_section_homework;
      LinearLayout llHomeworkRvitemClassSectionHomework = ViewBindings.findChildViewById(rootView, id);
      if (llHomeworkRvitemClassSectionHomework == null) {
        break missingId;
      }

      id = R.id.ll_math;
      LinearLayout llMath = ViewBindings.findChildViewById(rootView, id);
      if (llMath == null) {
        break missingId;
      }

      id = R.id.progressBar_attachment_details;
      ProgressBar progressBarAttachmentDetails = ViewBindings.findChildViewById(rootView, id);
      if (progressBarAttachmentDetails == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because findChildViewById looks only at
      // descendants. A root that is not a RelativeLayout throws ClassCastException here, not the
      // missing-view error.
      RelativeLayout rlParentAttachmentDetails = (RelativeLayout) rootView;

      // Found by id like the other children, because this layout is nested inside the root rather
      // than being the root.
      id = R.id.rl_progress_attachemnt_details;
      RelativeLayout rlProgressAttachemntDetails = ViewBindings.findChildViewById(rootView, id);
      if (rlProgressAttachemntDetails == null) {
        break missingId;
      }

      id = R.id.tv_browse_directory_attachment_details;
      TextView tvBrowseDirectoryAttachmentDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvBrowseDirectoryAttachmentDetails == null) {
        break missingId;
      }

      id = R.id.tv_date_attachment_details;
      // findChildViewById is generic, so the result is cast to the variable's type. A view with
      // this id that is not an AppCompatTextView throws ClassCastException rather than taking the
      // null path.
      AppCompatTextView tvDateAttachmentDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDateAttachmentDetails == null) {
        break missingId;
      }

      id = R.id.tv_description_attachment_details;
      TextView tvDescriptionAttachmentDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionAttachmentDetails == null) {
        break missingId;
      }

      id = R.id.tv_download_directory_attachment_details;
      TextView tvDownloadDirectoryAttachmentDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadDirectoryAttachmentDetails == null) {
        break missingId;
      }

      id = R.id.tv_download_no_attachment_details;
      TextView tvDownloadNoAttachmentDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadNoAttachmentDetails == null) {
        break missingId;
      }

      id = R.id.tv_download_report_attachment_details;
      TextView tvDownloadReportAttachmentDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadReportAttachmentDetails == null) {
        break missingId;
      }

      id = R.id.tv_download_status_attachment_details;
      TextView tvDownloadStatusAttachmentDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadStatusAttachmentDetails == null) {
        break missingId;
      }

      id = R.id.tv_edit_description_attachment_details;
      TextView tvEditDescriptionAttachmentDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvEditDescriptionAttachmentDetails == null) {
        break missingId;
      }

      id = R.id.tv_exercise_attachment_details;
      TextView tvExerciseAttachmentDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvExerciseAttachmentDetails == null) {
        break missingId;
      }

      id = R.id.tv_preview_attachment_details;
      TextView tvPreviewAttachmentDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviewAttachmentDetails == null) {
        break missingId;
      }

      // Each check tests only for null. A view that exists but is hidden or empty still binds
      // normally.
      id = R.id.tv_progress_txt_atachment_details;
      TextView tvProgressTxtAtachmentDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressTxtAtachmentDetails == null) {
        break missingId;
      }

      id = R.id.tv_subject_attachment_details;
      AppCompatTextView tvSubjectAttachmentDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectAttachmentDetails == null) {
        break missingId;
      }

      id = R.id.tv_topic_attachment_details;
      AppCompatTextView tvTopicAttachmentDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicAttachmentDetails == null) {
        break missingId;
      }

      // rootView is cast again for the root field. The root field and rlParentAttachmentDetails
      // therefore hold the same object.
      return new ContentAttachmentDetailsBinding((RelativeLayout) rootView,
          btnAssignExerciseAttachmentDetails, btnDownloadAttachmentDetails,
          btnExerciseSolutionAttachmentDetails, btnRedownloadAttachmentDetails,
          ivFileIconAttachmentDetails, ivFilePreviewAttachmentDetails, llAdsBanner,
          llDownloadAttachmentDetails, llHomeworkRvitemClassSectionHomework, llMath,
          progressBarAttachmentDetails, rlParentAttachmentDetails, rlProgressAttachemntDetails,
          tvBrowseDirectoryAttachmentDetails, tvDateAttachmentDetails, tvDescriptionAttachmentDetails,
          tvDownloadDirectoryAttachmentDetails, tvDownloadNoAttachmentDetails,
          tvDownloadReportAttachmentDetails, tvDownloadStatusAttachmentDetails,
          tvEditDescriptionAttachmentDetails, tvExerciseAttachmentDetails,
          tvPreviewAttachmentDetails, tvProgressTxtAtachmentDetails, tvSubjectAttachmentDetails,
          tvTopicAttachmentDetails);
    }
    // Suppose ll_math were absent. Then id still holds R.id.ll_math, getResourceName gives its
    // package:id/ll_math name, and that name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
