/*
 * Wraps one inflated content_add_new_study_material layout and exposes each of its required child
 * views as a typed, non-null public field. Callers either use inflate, which builds the view tree
 * and hands it to bind, or call bind directly on a tree they already hold. bind looks up every
 * child in a fixed order and stops at the first one not found, throwing with that view's resource
 * name, so a returned object always has every field filled. The root must be a RelativeLayout,
 * because bind casts it to one and also stores it as rlParentAddNewVideo.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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

/**
 * All fields are final and set once in the private constructor, and only bind calls that
 * constructor after every lookup has succeeded.
 */
public final class ContentAddNewStudyMaterialBinding implements ViewBinding {
/**
 * The tree's top view, returned by getRoot; it is the same object as rlParentAddNewVideo.
 */
@NonNull
private final RelativeLayout rootView;

@NonNull
public final Button btnUploadVideoAddNewVideo;

@NonNull
public final EditText edtDescriptionAddNewVideo;

@NonNull
public final EditText edtTopicAddNewVideo;

@NonNull
public final EditText edtUrlAddNewAttachment;

@NonNull
public final ImageView imgPreview;

@NonNull
public final LinearLayout llAddNewVideoVideoAttachment;

@NonNull
public final LinearLayout llAdsBanner;

@NonNull
public final LinearLayout llAttachVideoAddNewVideo;

@NonNull
public final LinearLayout llCaptureImageAddNewVideo;

@NonNull
public final LinearLayout llClassGrid;

@NonNull
public final LinearLayout llDocument;

@NonNull
public final LinearLayout llFilePreview;

@NonNull
public final LinearLayout llImage;

@NonNull
public final LinearLayout llMedia;

@NonNull
public final LinearLayout llRecordAudioAddNewVideo;

@NonNull
public final LinearLayout llRecordVideoAddNewVideo;

@NonNull
public final LinearLayout llSelectDocsAddNewAttachment;

@NonNull
public final LinearLayout llSelectDocumentAddNewVideo;

@NonNull
public final LinearLayout llSelectImageAddNewVideo;

@NonNull
public final LinearLayout llSelectPdfAddNewAttachment;

@NonNull
public final ProgressBar progressBar;

/**
 * Not looked up by id: bind assigns the root view itself here, so this field and getRoot() always
 * refer to one RelativeLayout.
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

/**
 * Declared as AppCompatTextView rather than TextView, so the view with this id must be that type;
 * otherwise the assignment in bind fails with a ClassCastException instead of reporting a missing
 * view.
 */
@NonNull
public final AppCompatTextView tvFileName;

@NonNull
public final TextView tvImage;

@NonNull
public final TextView tvMedia;

@NonNull
public final TextView tvUrlAddNewAttachment;

@NonNull
public final TextView txtPercentage;

@NonNull
public final VideoView videoPreview;

/**
 * Stores the views exactly as bind found them; because it is private, every instance has passed
 * the null checks in bind.
 */
private ContentAddNewStudyMaterialBinding(@NonNull RelativeLayout rootView,
    @NonNull Button btnUploadVideoAddNewVideo, @NonNull EditText edtDescriptionAddNewVideo,
    @NonNull EditText edtTopicAddNewVideo, @NonNull EditText edtUrlAddNewAttachment,
    @NonNull ImageView imgPreview, @NonNull LinearLayout llAddNewVideoVideoAttachment,
    @NonNull LinearLayout llAdsBanner, @NonNull LinearLayout llAttachVideoAddNewVideo,
    @NonNull LinearLayout llCaptureImageAddNewVideo, @NonNull LinearLayout llClassGrid,
    @NonNull LinearLayout llDocument, @NonNull LinearLayout llFilePreview,
    @NonNull LinearLayout llImage, @NonNull LinearLayout llMedia,
    @NonNull LinearLayout llRecordAudioAddNewVideo, @NonNull LinearLayout llRecordVideoAddNewVideo,
    @NonNull LinearLayout llSelectDocsAddNewAttachment,
    @NonNull LinearLayout llSelectDocumentAddNewVideo,
    @NonNull LinearLayout llSelectImageAddNewVideo,
    @NonNull LinearLayout llSelectPdfAddNewAttachment, @NonNull ProgressBar progressBar,
    @NonNull RelativeLayout rlParentAddNewVideo, @NonNull RecyclerView rvClassVideoAttachment,
    @NonNull RecyclerView rvSubjectAddNewVideo, @NonNull Spinner spnBoardVideoAttachment,
    @NonNull Spinner spnMediumVideoAttachment, @NonNull TextView tvDocument,
    @NonNull AppCompatTextView tvFileName, @NonNull TextView tvImage, @NonNull TextView tvMedia,
    @NonNull TextView tvUrlAddNewAttachment, @NonNull TextView txtPercentage,
    @NonNull VideoView videoPreview) {
  this.rootView = rootView;
  this.btnUploadVideoAddNewVideo = btnUploadVideoAddNewVideo;
  this.edtDescriptionAddNewVideo = edtDescriptionAddNewVideo;
  this.edtTopicAddNewVideo = edtTopicAddNewVideo;
  this.edtUrlAddNewAttachment = edtUrlAddNewAttachment;
  this.imgPreview = imgPreview;
  this.llAddNewVideoVideoAttachment = llAddNewVideoVideoAttachment;
  this.llAdsBanner = llAdsBanner;
  this.llAttachVideoAddNewVideo = llAttachVideoAddNewVideo;
  this.llCaptureImageAddNewVideo = llCaptureImageAddNewVideo;
  this.llClassGrid = llClassGrid;
  this.llDocument = llDocument;
  this.llFilePreview = llFilePreview;
  this.llImage = llImage;
  this.llMedia = llMedia;
  this.llRecordAudioAddNewVideo = llRecordAudioAddNewVideo;
  this.llRecordVideoAddNewVideo = llRecordVideoAddNewVideo;
  this.llSelectDocsAddNewAttachment = llSelectDocsAddNewAttachment;
  this.llSelectDocumentAddNewVideo = llSelectDocumentAddNewVideo;
  this.llSelectImageAddNewVideo = llSelectImageAddNewVideo;
  this.llSelectPdfAddNewAttachment = llSelectPdfAddNewAttachment;
  this.progressBar = progressBar;
  this.rlParentAddNewVideo = rlParentAddNewVideo;
  this.rvClassVideoAttachment = rvClassVideoAttachment;
  this.rvSubjectAddNewVideo = rvSubjectAddNewVideo;
  this.spnBoardVideoAttachment = spnBoardVideoAttachment;
  this.spnMediumVideoAttachment = spnMediumVideoAttachment;
  this.tvDocument = tvDocument;
  this.tvFileName = tvFileName;
  this.tvImage = tvImage;
  this.tvMedia = tvMedia;
  this.tvUrlAddNewAttachment = tvUrlAddNewAttachment;
  this.txtPercentage = txtPercentage;
  this.videoPreview = videoPreview;
}

/**
 * Satisfies ViewBinding by returning the same RelativeLayout that bind received.
 */
@Override
@NonNull
public RelativeLayout getRoot() {
  return rootView;
}

/**
 * Inflates with no parent, so the tree is detached and the root's layout attributes from XML are
 * not turned into layout params.
 */
@NonNull
public static ContentAddNewStudyMaterialBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

/**
 * parent may be null only when attachToParent is false; with true and a null parent,
 * parent.addView throws a NullPointerException.
 */
@NonNull
public static ContentAddNewStudyMaterialBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Always inflates with attach set to false, even when the caller asked to attach, while passing
  // parent still lets the inflater build the root's layout params from it. Attaching is done by
  // hand below so that the View returned here is the layout root and not the parent, which bind
  // needs.
  View root = inflater.inflate(R.layout.content_add_new_study_material, parent, false);
  // Adds the root as the parent's last child before binding; the binding itself is built the same
  // way in either case.
  if (attachToParent) {
    parent.addView(root);
  }
  // If a child is missing, bind throws here, after the root may already have been added to parent.
  return bind(root);
}

/**
 * Builds the binding from an existing tree and throws a NullPointerException naming the first
 * missing id. It throws a ClassCastException if rootView is not a RelativeLayout or a found child
 * has a different type than its field.
 */
@NonNull
public static ContentAddNewStudyMaterialBinding bind(@NonNull View rootView) {
  // Each missing child breaks out with its id, which is reported below.
  int id;
  // The labeled block is left either by the return at its end or by a break; only a break reaches
  // the code after it, and then id still holds the id of the view that was not found.
  missingId: {
    // id is assigned before each lookup so a break leaves it naming the view just searched; for
    // instance, if the progress bar is absent, id equals R.id.progressBar and the message carries
    // that name.
    id = R.id.btn_upload_video_add_new_video;
    Button btnUploadVideoAddNewVideo = ViewBindings.findChildViewById(rootView, id);
    if (btnUploadVideoAddNewVideo == null) {
      break missingId;
    }

    id = R.id.edt_description_add_new_video;
    EditText edtDescriptionAddNewVideo = ViewBindings.findChildViewById(rootView, id);
    if (edtDescriptionAddNewVideo == null) {
      break missingId;
    }

    id = R.id.edt_topic_add_new_video;
    EditText edtTopicAddNewVideo = ViewBindings.findChildViewById(rootView, id);
    if (edtTopicAddNewVideo == null) {
      break missingId;
    }

    id = R.id.edt_url_add_new_attachment;
    EditText edtUrlAddNewAttachment = ViewBindings.findChildViewById(rootView, id);
    if (edtUrlAddNewAttachment == null) {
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

    id = R.id.ll_attach_video_add_new_video;
    LinearLayout llAttachVideoAddNewVideo = ViewBindings.findChildViewById(rootView, id);
    if (llAttachVideoAddNewVideo == null) {
      break missingId;
    }

    id = R.id.ll_capture_image_add_new_video;
    LinearLayout llCaptureImageAddNewVideo = ViewBindings.findChildViewById(rootView, id);
    if (llCaptureImageAddNewVideo == null) {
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

    id = R.id.ll_image;
    LinearLayout llImage = ViewBindings.findChildViewById(rootView, id);
    if (llImage == null) {
      break missingId;
    }

    id = R.id.ll_media;
    LinearLayout llMedia = ViewBindings.findChildViewById(rootView, id);
    if (llMedia == null) {
      break missingId;
    }

    id = R.id.ll_record_audio_add_new_video;
    LinearLayout llRecordAudioAddNewVideo = ViewBindings.findChildViewById(rootView, id);
    if (llRecordAudioAddNewVideo == null) {
      break missingId;
    }

    id = R.id.ll_record_video_add_new_video;
    LinearLayout llRecordVideoAddNewVideo = ViewBindings.findChildViewById(rootView, id);
    if (llRecordVideoAddNewVideo == null) {
      break missingId;
    }

    id = R.id.ll_select_docs_add_new_attachment;
    LinearLayout llSelectDocsAddNewAttachment = ViewBindings.findChildViewById(rootView, id);
    if (llSelectDocsAddNewAttachment == null) {
      break missingId;
    }

    id = R.id.ll_select_document_add_new_video;
    LinearLayout llSelectDocumentAddNewVideo = ViewBindings.findChildViewById(rootView, id);
    if (llSelectDocumentAddNewVideo == null) {
      break missingId;
    }

    id = R.id.ll_select_image_add_new_video;
    LinearLayout llSelectImageAddNewVideo = ViewBindings.findChildViewById(rootView, id);
    if (llSelectImageAddNewVideo == null) {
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

    // The root is not one of its own children, so it is cast instead of looked up; a root of any
    // other type throws ClassCastException here, before the remaining lookups run.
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

    id = R.id.tv_image;
    TextView tvImage = ViewBindings.findChildViewById(rootView, id);
    if (tvImage == null) {
      break missingId;
    }

    id = R.id.tv_media;
    TextView tvMedia = ViewBindings.findChildViewById(rootView, id);
    if (tvMedia == null) {
      break missingId;
    }

    id = R.id.tv_url_add_new_attachment;
    TextView tvUrlAddNewAttachment = ViewBindings.findChildViewById(rootView, id);
    if (tvUrlAddNewAttachment == null) {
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

    // Reached only when all lookups returned non-null; the arguments follow the constructor's
    // parameter order, which matches the field declaration order.
    return new ContentAddNewStudyMaterialBinding((RelativeLayout) rootView,
        btnUploadVideoAddNewVideo, edtDescriptionAddNewVideo, edtTopicAddNewVideo,
        edtUrlAddNewAttachment, imgPreview, llAddNewVideoVideoAttachment, llAdsBanner,
        llAttachVideoAddNewVideo, llCaptureImageAddNewVideo, llClassGrid, llDocument,
        llFilePreview, llImage, llMedia, llRecordAudioAddNewVideo, llRecordVideoAddNewVideo,
        llSelectDocsAddNewAttachment, llSelectDocumentAddNewVideo, llSelectImageAddNewVideo,
        llSelectPdfAddNewAttachment, progressBar, rlParentAddNewVideo, rvClassVideoAttachment,
        rvSubjectAddNewVideo, spnBoardVideoAttachment, spnMediumVideoAttachment, tvDocument,
        tvFileName, tvImage, tvMedia, tvUrlAddNewAttachment, txtPercentage, videoPreview);
  }
  // getResourceName turns the numeric id into its full "package:type/entry" name for the message;
  // it throws Resources.NotFoundException if the id has no name in these resources.
  String missingId = rootView.getResources().getResourceName(id);
  // Views after the missing one are never checked, so the message names only the first missing
  // view in lookup order.
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
