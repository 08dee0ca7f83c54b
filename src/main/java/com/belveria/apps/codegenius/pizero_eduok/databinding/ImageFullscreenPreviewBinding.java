/*
 * Inflates the image_fullscreen_preview layout and binds its RelativeLayout root and the ImageView
 * image_preview. Either inflate overload ends in bind, which takes the root itself as
 * RelativeLayout1 and searches only for image_preview, throwing with that id's name if it is
 * absent.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

/** A view binding for a {@link RelativeLayout}. See {@link ImageFullscreenPreviewBinding#inflate(LayoutInflater, ViewGroup, boolean)} or {@link #inflate(LayoutInflater)}. */
public final class ImageFullscreenPreviewBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * Holds the same object as rootView and getRoot(), since bind assigns it from the root instead
   * of looking it up.
   */
  public final RelativeLayout RelativeLayout1;

  public final ImageView imagePreview;

  private ImageFullscreenPreviewBinding(RelativeLayout rootView, RelativeLayout RelativeLayout1,
      ImageView imagePreview) {
    this.rootView = rootView;
    this.RelativeLayout1 = RelativeLayout1;
    this.imagePreview = imagePreview;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ImageFullscreenPreviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ImageFullscreenPreviewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_fullscreen_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ImageFullscreenPreviewBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // This cast happens before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException instead of reaching the missing-id path.
      RelativeLayout RelativeLayout1 = (RelativeLayout) rootView;

      id = R.id.image_preview;
      ImageView imagePreview = ViewBindings.findChildViewById(rootView, id);
      // image_preview is the only id checked, so it is the only name the exception can ever carry.
      if (imagePreview == null) {
        break missingId;
      }

      return new ImageFullscreenPreviewBinding((RelativeLayout) rootView, RelativeLayout1,
          imagePreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
