/*
 * Binds the views of the parents attachment-details layout to typed fields, so callers reach each
 * child without repeated lookups. A caller either inflates the layout through one of the two
 * inflate overloads, which both end in bind, or passes an already inflated root straight to bind.
 * bind looks up every child by resource ID in a fixed order and builds the object only when all
 * lookups succeed. The first missing ID stops the walk and raises a NullPointerException naming
 * that ID. The root is a RelativeLayout, returned by getRoot and also exposed as
 * rlParentAttachmentDetails.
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

/**
 * All fields are final and set once by the private constructor, so an instance can only come from
 * bind, and every field it holds has already passed bind's non-null check.
 */
public final class ParentsContentAttachmentDetailsBinding implements ViewBinding {
  /**
   * Same object as rlParentAttachmentDetails, since bind passes the one cast root for both;
   * getRoot returns this reference.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDownloadAttachmentDetails;

  @NonNull
  public final Button btnRedownloadAttachmentDetails;

  @NonNull
  public final Button btnSubmitExerciseSolutionParentAttachmentDetails;

  @NonNull
  public final ImageView ivFileIconAttachmentDetails;

  @NonNull
  public final ImageView ivFilePreviewAttachmentDetails;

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
   * Not found by ID like the other fields: bind fills it with the root view itself, so it always
   * equals getRoot().
   */
  @NonNull
  public final RelativeLayout rlParentAttachmentDetails;

  @NonNull
  public final RelativeLayout rlProgressAttachemntDetails;

  @NonNull
  public final TextView tvBrowseDirectoryAttachmentDetails;

  /**
   * Declared as AppCompatTextView rather than TextView, so bind's typed assignment for this ID
   * fails with a ClassCastException if the layout holds a plain view of another type there.
   */
  @NonNull
  public final AppCompatTextView tvDateAttachmentDetails;

  @NonNull
  public final TextView tvDescriptionAttachmentDetails;

  @NonNull
  public final TextView tvDownloadDirectoryAttachmentDetails;

  @NonNull
  public final TextView tvDownloadStatusAttachmentDetails;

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
   * Stores the references without checking them; the non-null guarantee rests entirely on bind,
   * which returns before reaching here if any lookup came back null.
   */
  private ParentsContentAttachmentDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnDownloadAttachmentDetails, @NonNull Button btnRedownloadAttachmentDetails,
      @NonNull Button btnSubmitExerciseSolutionParentAttachmentDetails,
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
      @NonNull TextView tvDownloadStatusAttachmentDetails,
      @NonNull TextView tvExerciseAttachmentDetails, @NonNull TextView tvPreviewAttachmentDetails,
      @NonNull TextView tvProgressTxtAtachmentDetails,
      @NonNull AppCompatTextView tvSubjectAttachmentDetails,
      @NonNull AppCompatTextView tvTopicAttachmentDetails) {
    this.rootView = rootView;
    this.btnDownloadAttachmentDetails = btnDownloadAttachmentDetails;
    this.btnRedownloadAttachmentDetails = btnRedownloadAttachmentDetails;
    this.btnSubmitExerciseSolutionParentAttachmentDetails = btnSubmitExerciseSolutionParentAttachmentDetails;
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
    this.tvDownloadStatusAttachmentDetails = tvDownloadStatusAttachmentDetails;
    this.tvExerciseAttachmentDetails = tvExerciseAttachmentDetails;
    this.tvPreviewAttachmentDetails = tvPreviewAttachmentDetails;
    this.tvProgressTxtAtachmentDetails = tvProgressTxtAtachmentDetails;
    this.tvSubjectAttachmentDetails = tvSubjectAttachmentDetails;
    this.tvTopicAttachmentDetails = tvTopicAttachmentDetails;
  }

  /**
   * Satisfies ViewBinding with the narrower RelativeLayout return type, so callers need no cast to
   * use the root.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParentsContentAttachmentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParentsContentAttachmentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach forced to false and adds the root by hand afterwards, so the parent
    // still shapes the root's layout parameters while bind always receives the layout root rather
    // than the parent. When attachToParent is true, parent must be non-null, because addView is
    // then called on it.
    View root = inflater.inflate(R.layout.parents_content_attachment_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view inflated from this layout, including one inflated elsewhere, but the view
   * must be the RelativeLayout root and must contain every ID below, or the call throws.
   */
  @NonNull
  public static ParentsContentAttachmentDetailsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and updated before each lookup, so after any break it
    // still names the ID whose lookup failed.
    int id;
    // A labeled block used as an early exit: each null check breaks to the error code after the
    // block, and only the path where every lookup succeeds reaches the return inside it.
    missingId: {
      // The lookups run in this fixed order and stop at the first null, so when several views are
      // absent only the earliest one in this sequence is reported.
      id = R.id.btn_download_attachment_details;
      // findChildViewById searches below rootView, and its generic result is cast to the declared
      // local type at this assignment.
      Button btnDownloadAttachmentDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadAttachmentDetails == null) {
        break missingId;
      }
      id = R.id.btn_redownload_attachment_details;
      Button btnRedownloadAttachmentDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnRedownloadAttachmentDetails == null) {
        break missingId;
      }
      id = R.id.btn_submit_exercise_solution_parent_attachment_details;
      Button btnSubmitExerciseSolutionParentAttachmentDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitExerciseSolutionParentAttachmentDetails == null) {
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
      // Cast rather than looked up; if rootView is not a RelativeLayout this throws
      // ClassCastException before the remaining lookups run, instead of the missing-view error.
      RelativeLayout rlParentAttachmentDetails = (RelativeLayout) rootView;
      id = R.id.rl_progress_attachemnt_details;
      // The resource ID spelling here must match the layout's ID exactly, since the lookup
      // compares integer IDs generated from those names.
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
      // One of the three AppCompatTextView lookups; the layout must declare a view of that type or
      // a subclass at this ID.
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
      id = R.id.tv_download_status_attachment_details;
      TextView tvDownloadStatusAttachmentDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadStatusAttachmentDetails == null) {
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
      // Last lookup in the chain; passing this check means all twenty-one children were found.
      id = R.id.tv_topic_attachment_details;
      AppCompatTextView tvTopicAttachmentDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicAttachmentDetails == null) {
        break missingId;
      }

      // Hands the root to the constructor cast a second time, so rootView and
      // rlParentAttachmentDetails end up as the same reference.
      return new ParentsContentAttachmentDetailsBinding((RelativeLayout) rootView,
          btnDownloadAttachmentDetails, btnRedownloadAttachmentDetails,
          btnSubmitExerciseSolutionParentAttachmentDetails, ivFileIconAttachmentDetails,
          ivFilePreviewAttachmentDetails, llAdsBanner, llDownloadAttachmentDetails,
          llHomeworkRvitemClassSectionHomework, llMath, progressBarAttachmentDetails,
          rlParentAttachmentDetails, rlProgressAttachemntDetails,
          tvBrowseDirectoryAttachmentDetails, tvDateAttachmentDetails,
          tvDescriptionAttachmentDetails, tvDownloadDirectoryAttachmentDetails,
          tvDownloadStatusAttachmentDetails, tvExerciseAttachmentDetails,
          tvPreviewAttachmentDetails, tvProgressTxtAtachmentDetails, tvSubjectAttachmentDetails,
          tvTopicAttachmentDetails);
    }
    // Reached only through a break, with id holding the failed lookup's ID; getResourceName turns
    // that integer into its package:type/entry form, so a missing date view yields a name ending
    // in id/tv_date_attachment_details.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with that resource name, so the exception names the
    // missing child without the caller having to translate an integer ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
