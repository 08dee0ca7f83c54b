/*
 * Wraps one inflated syllabus-upload layout so callers reach its upload button, previews, file and
 * attachment panels, class and subject lists, board and medium spinners and progress widgets
 * through typed fields instead of repeated id lookups. The two inflate methods build the view tree
 * and hand it to bind. bind resolves each child once and passes all of them to the private
 * constructor. The result is a holder of references into that one hierarchy, and getRoot returns
 * its top view. The root must be a RelativeLayout and must contain every listed child, or bind
 * throws before any binding exists.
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
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class ContentAddNewAcademicSyllabusBinding implements ViewBinding {
  /**
   * Returned by getRoot(); bind passes the same object both here and as rlParentAddNewVideo, so
   * the two fields point to one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnUploadVideoAddNewVideo;

  @NonNull
  public final ImageView imgPreview;

  @NonNull
  public final LinearLayout llAddNewVideoVideoAttachment;

  @NonNull
  public final LinearLayout llAdsBanner;

  @NonNull
  public final LinearLayout llClassGrid;

  @NonNull
  public final LinearLayout llDocument;

  @NonNull
  public final LinearLayout llFilePreview;

  @NonNull
  public final LinearLayout llSelectDocsAddNewAttachment;

  @NonNull
  public final LinearLayout llSelectPdfAddNewAttachment;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Not a child lookup but the root itself, so anything done to it also changes the view getRoot()
   * returns.
   */
  @NonNull
  public final RelativeLayout rlParentAddNewVideo;

  @NonNull
  public final RecyclerView rvClassVideoAttachment;

  @NonNull
  public final RecyclerView rvSubjectAddNewVideo;

  @NonNull
  public final Spinner spnBoardVideoAttachment;

  @NonNull
  public final Spinner spnMediumVideoAttachment;

  @NonNull
  public final TextView tvDocument;

  @NonNull
  public final AppCompatTextView tvFileName;

  @NonNull
  public final TextView txtPercentage;

  @NonNull
  public final VideoView videoPreview;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null; the constructor only stores them.
   */
  private ContentAddNewAcademicSyllabusBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnUploadVideoAddNewVideo, @NonNull ImageView imgPreview,
      @NonNull LinearLayout llAddNewVideoVideoAttachment, @NonNull LinearLayout llAdsBanner,
      @NonNull LinearLayout llClassGrid, @NonNull LinearLayout llDocument,
      @NonNull LinearLayout llFilePreview, @NonNull LinearLayout llSelectDocsAddNewAttachment,
      @NonNull LinearLayout llSelectPdfAddNewAttachment, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rlParentAddNewVideo, @NonNull RecyclerView rvClassVideoAttachment,
      @NonNull RecyclerView rvSubjectAddNewVideo, @NonNull Spinner spnBoardVideoAttachment,
      @NonNull Spinner spnMediumVideoAttachment, @NonNull TextView tvDocument,
      @NonNull AppCompatTextView tvFileName, @NonNull TextView txtPercentage,
      @NonNull VideoView videoPreview) {
    this.rootView = rootView;
    this.btnUploadVideoAddNewVideo = btnUploadVideoAddNewVideo;
    this.imgPreview = imgPreview;
    this.llAddNewVideoVideoAttachment = llAddNewVideoVideoAttachment;
    this.llAdsBanner = llAdsBanner;
    this.llClassGrid = llClassGrid;
    this.llDocument = llDocument;
    this.llFilePreview = llFilePreview;
    this.llSelectDocsAddNewAttachment = llSelectDocsAddNewAttachment;
    this.llSelectPdfAddNewAttachment = llSelectPdfAddNewAttachment;
    this.progressBar = progressBar;
    this.rlParentAddNewVideo = rlParentAddNewVideo;
    this.rvClassVideoAttachment = rvClassVideoAttachment;
    this.rvSubjectAddNewVideo = rvSubjectAddNewVideo;
    this.spnBoardVideoAttachment = spnBoardVideoAttachment;
    this.spnMediumVideoAttachment = spnMediumVideoAttachment;
    this.tvDocument = tvDocument;
    this.tvFileName = tvFileName;
    this.txtPercentage = txtPercentage;
    this.videoPreview = videoPreview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the XML root's layout_ attributes have nothing to resolve against
   * and the view is returned detached.
   */
  @NonNull
  public static ContentAddNewAcademicSyllabusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentAddNewAcademicSyllabusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, using parent only to build layout params;
    // attaching by hand below keeps root as the inflated view rather than the parent that
    // LayoutInflater returns when it attaches itself.
    View root = inflater.inflate(R.layout.content_add_new_academic_syllabus, parent, false);
    // With attachToParent true the caller must pass a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a layout missing a child throws while the view is
    // already attached to parent.
    return bind(root);
  }

  /**
   * Accepts any view inflated from this layout, including one inflated elsewhere; the returned
   * fields reference views in that same hierarchy.
   */
  @NonNull
  public static ContentAddNewAcademicSyllabusBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // The labeled block works as a jump: each break skips the return and lands at the throw, with
    // id still holding the failing id. Lookups run in written order, so if both progressBar and
    // videoPreview were missing only progressBar is reported.
    missingId: {
      id = R.id.btn_upload_video_add_new_video;
      Button btnUploadVideoAddNewVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnUploadVideoAddNewVideo == null) {
        break missingId;
      }

      id = R.id.imgPreview;
      ImageView imgPreview = ViewBindings.findChildViewById(rootView, id);
      if (imgPreview == null) {
        break missingId;
      }

      id = R.id.ll_add_new_video_video_attachment;
      LinearLayout llAddNewVideoVideoAttachment = ViewBindings.findChildViewById(rootView, id);
      if (llAddNewVideoVideoAttachment == null) {
        break missingId;
      }

      id = R.id.ll_ads_banner;
      LinearLayout llAdsBanner = ViewBindings.findChildViewById(rootView, id);
      if (llAdsBanner == null) {
        break missingId;
      }

      id = R.id.ll_class_grid;
      LinearLayout llClassGrid = ViewBindings.findChildViewById(rootView, id);
      if (llClassGrid == null) {
        break missingId;
      }

      id = R.id.ll_document;
      LinearLayout llDocument = ViewBindings.findChildViewById(rootView, id);
      if (llDocument == null) {
        break missingId;
      }

      id = R.id.ll_file_preview;
      LinearLayout llFilePreview = ViewBindings.findChildViewById(rootView, id);
      if (llFilePreview == null) {
        break missingId;
      }

      id = R.id.ll_select_docs_add_new_attachment;
      LinearLayout llSelectDocsAddNewAttachment = ViewBindings.findChildViewById(rootView, id);
      if (llSelectDocsAddNewAttachment == null) {
        break missingId;
      }

      id = R.id.ll_select_pdf_add_new_attachment;
      LinearLayout llSelectPdfAddNewAttachment = ViewBindings.findChildViewById(rootView, id);
      if (llSelectPdfAddNewAttachment == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast, not looked up, because findChildViewById searches only beneath rootView;
      // a root that is not a RelativeLayout throws ClassCastException here, but only after the
      // first ten lookups have all passed.
      RelativeLayout rlParentAddNewVideo = (RelativeLayout) rootView;

      id = R.id.rv_class_video_attachment;
      RecyclerView rvClassVideoAttachment = ViewBindings.findChildViewById(rootView, id);
      if (rvClassVideoAttachment == null) {
        break missingId;
      }

      id = R.id.rv_subject_add_new_video;
      RecyclerView rvSubjectAddNewVideo = ViewBindings.findChildViewById(rootView, id);
      if (rvSubjectAddNewVideo == null) {
        break missingId;
      }

      id = R.id.spn_board_video_attachment;
      Spinner spnBoardVideoAttachment = ViewBindings.findChildViewById(rootView, id);
      if (spnBoardVideoAttachment == null) {
        break missingId;
      }

      id = R.id.spn_medium_video_attachment;
      Spinner spnMediumVideoAttachment = ViewBindings.findChildViewById(rootView, id);
      if (spnMediumVideoAttachment == null) {
        break missingId;
      }

      id = R.id.tv_document;
      TextView tvDocument = ViewBindings.findChildViewById(rootView, id);
      if (tvDocument == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      AppCompatTextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.txtPercentage;
      TextView txtPercentage = ViewBindings.findChildViewById(rootView, id);
      if (txtPercentage == null) {
        break missingId;
      }

      id = R.id.videoPreview;
      VideoView videoPreview = ViewBindings.findChildViewById(rootView, id);
      if (videoPreview == null) {
        break missingId;
      }

      // Reached only when all 18 lookups found a view; rootView is cast again for the first
      // argument, so it and rlParentAddNewVideo are the same object.
      return new ContentAddNewAcademicSyllabusBinding((RelativeLayout) rootView,
          btnUploadVideoAddNewVideo, imgPreview, llAddNewVideoVideoAttachment, llAdsBanner,
          llClassGrid, llDocument, llFilePreview, llSelectDocsAddNewAttachment,
          llSelectPdfAddNewAttachment, progressBar, rlParentAddNewVideo, rvClassVideoAttachment,
          rvSubjectAddNewVideo, spnBoardVideoAttachment, spnMediumVideoAttachment, tvDocument,
          tvFileName, txtPercentage, videoPreview);
    }
    // Converts the numeric id into its package:type/entry resource name so the exception message
    // names the missing view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
