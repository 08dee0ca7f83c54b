/*
 * Wraps the content_add_gallery layout and exposes three buttons, caption and description text
 * fields, an image view, a container and the root as final fields. Both inflate overloads end in
 * bind, which resolves the seven child views once in a fixed order. bind either builds the
 * instance or throws an exception naming the first missing id. The root container is taken from
 * the given view rather than by lookup, so rlParentAddGallery and getRoot refer to the same
 * RelativeLayout.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class ContentAddGalleryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAddFromCameraAddGallery;

  @NonNull
  public final Button btnAddFromGalleryAddGallery;

  @NonNull
  public final Button btnAddImageAddGallery;

  @NonNull
  public final EditText edtCaptionAddGallery;

  @NonNull
  public final EditText edtDescriptionAddGallery;

  @NonNull
  public final ImageView ivEventPicAddGallery;

  @NonNull
  public final LinearLayout llAddImageAddGallery;

  /**
   * Assigned from the root view in bind, not found by id.
   */
  @NonNull
  public final RelativeLayout rlParentAddGallery;

  /**
   * Private: the only caller is bind, once all eight views are in hand.
   */
  private ContentAddGalleryBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAddFromCameraAddGallery, @NonNull Button btnAddFromGalleryAddGallery,
      @NonNull Button btnAddImageAddGallery, @NonNull EditText edtCaptionAddGallery,
      @NonNull EditText edtDescriptionAddGallery, @NonNull ImageView ivEventPicAddGallery,
      @NonNull LinearLayout llAddImageAddGallery, @NonNull RelativeLayout rlParentAddGallery) {
    this.rootView = rootView;
    this.btnAddFromCameraAddGallery = btnAddFromCameraAddGallery;
    this.btnAddFromGalleryAddGallery = btnAddFromGalleryAddGallery;
    this.btnAddImageAddGallery = btnAddImageAddGallery;
    this.edtCaptionAddGallery = edtCaptionAddGallery;
    this.edtDescriptionAddGallery = edtDescriptionAddGallery;
    this.ivEventPicAddGallery = ivEventPicAddGallery;
    this.llAddImageAddGallery = llAddImageAddGallery;
    this.rlParentAddGallery = rlParentAddGallery;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentAddGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentAddGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the inflater; with attachToParent true it must be
    // non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.content_add_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentAddGalleryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so after a break it names the view that returned null.
    // Example: with iv_event_pic_add_gallery missing, the three buttons and two text fields
    // resolve first and id equals R.id.iv_event_pic_add_gallery at the break.
    // ll_add_image_add_gallery is never searched.
    missingId: {
      id = R.id.btn_add_from_camera_add_gallery;
      Button btnAddFromCameraAddGallery = ViewBindings.findChildViewById(rootView, id);
      if (btnAddFromCameraAddGallery == null) {
        break missingId;
      }

      id = R.id.btn_add_from_gallery_add_gallery;
      Button btnAddFromGalleryAddGallery = ViewBindings.findChildViewById(rootView, id);
      if (btnAddFromGalleryAddGallery == null) {
        break missingId;
      }

      id = R.id.btn_add_image_add_gallery;
      Button btnAddImageAddGallery = ViewBindings.findChildViewById(rootView, id);
      if (btnAddImageAddGallery == null) {
        break missingId;
      }

      id = R.id.edt_caption_add_gallery;
      EditText edtCaptionAddGallery = ViewBindings.findChildViewById(rootView, id);
      if (edtCaptionAddGallery == null) {
        break missingId;
      }

      id = R.id.edt_description_add_gallery;
      EditText edtDescriptionAddGallery = ViewBindings.findChildViewById(rootView, id);
      if (edtDescriptionAddGallery == null) {
        break missingId;
      }

      id = R.id.iv_event_pic_add_gallery;
      ImageView ivEventPicAddGallery = ViewBindings.findChildViewById(rootView, id);
      if (ivEventPicAddGallery == null) {
        break missingId;
      }

      id = R.id.ll_add_image_add_gallery;
      LinearLayout llAddImageAddGallery = ViewBindings.findChildViewById(rootView, id);
      if (llAddImageAddGallery == null) {
        break missingId;
      }

      // Taken from the root rather than by lookup, so a root that is not a RelativeLayout throws
      // ClassCastException here.
      RelativeLayout rlParentAddGallery = (RelativeLayout) rootView;

      // Reached only when all seven lookups succeeded.
      return new ContentAddGalleryBinding((RelativeLayout) rootView, btnAddFromCameraAddGallery,
          btnAddFromGalleryAddGallery, btnAddImageAddGallery, edtCaptionAddGallery,
          edtDescriptionAddGallery, ivEventPicAddGallery, llAddImageAddGallery, rlParentAddGallery);
    }
    // Reached only through a break; the resource name makes the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
