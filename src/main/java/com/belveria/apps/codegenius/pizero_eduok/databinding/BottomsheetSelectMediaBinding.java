/*
 * Binds the bottom sheet that offers a camera and a gallery choice, exposing its two image views
 * and its RelativeLayout root. Both inflate overloads end in bind, which finds the two images by
 * id and throws a NullPointerException naming the first id it cannot find.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class BottomsheetSelectMediaBinding implements ViewBinding {
  /**
   * Bind casts its argument to RelativeLayout before storing it here, so the layout's top element
   * must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCameraBottomsheet;

  @NonNull
  public final ImageView ivGalleryBottomsheet;

  private BottomsheetSelectMediaBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCameraBottomsheet, @NonNull ImageView ivGalleryBottomsheet) {
    this.rootView = rootView;
    this.ivCameraBottomsheet = ivCameraBottomsheet;
    this.ivGalleryBottomsheet = ivGalleryBottomsheet;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetSelectMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is left to addView so that bind receives the inflated root, not the parent; a true
   * attachToParent needs a non-null parent.
   */
  @NonNull
  public static BottomsheetSelectMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottomsheet_select_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The camera image is checked before the gallery image, so with both absent the message names
   * the camera id.
   */
  @NonNull
  public static BottomsheetSelectMediaBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the error.
    int id;
    missingId: {
      id = R.id.iv_camera_bottomsheet;
      ImageView ivCameraBottomsheet = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraBottomsheet == null) {
        break missingId;
      }

      id = R.id.iv_gallery_bottomsheet;
      ImageView ivGalleryBottomsheet = ViewBindings.findChildViewById(rootView, id);
      if (ivGalleryBottomsheet == null) {
        break missingId;
      }

      return new BottomsheetSelectMediaBinding((RelativeLayout) rootView, ivCameraBottomsheet,
          ivGalleryBottomsheet);
    }
    // The id left from the failed lookup becomes its resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
