/*
 * Inflates the nav_header_cms_main layout and binds three views: its LinearLayout root, the
 * RoundedImageView imageView and the TextView textView. The inflate overloads converge on bind,
 * which checks the two ids in that order and leaves the block at the first miss. Otherwise it
 * builds the binding through the private constructor.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.RoundedImageView;

/** A view binding for a {@link LinearLayout}. See {@link NavHeaderCmsMainBinding#inflate(LayoutInflater, ViewGroup, boolean)} or {@link #inflate(LayoutInflater)}. */
public final class NavHeaderCmsMainBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RoundedImageView imageView;

  public final TextView textView;

  private NavHeaderCmsMainBinding(LinearLayout rootView, RoundedImageView imageView,
      TextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static NavHeaderCmsMainBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and its layout_ attributes are not
    // resolved until a container adopts it.
    return inflate(inflater, null, false);
  }

  public static NavHeaderCmsMainBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.nav_header_cms_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NavHeaderCmsMainBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.imageView;
      // The lookup searches only under rootView, so the same ids used in the other nav header
      // layouts do not interfere.
      RoundedImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout after both lookups succeed; a root of another type raises
      // ClassCastException here.
      return new NavHeaderCmsMainBinding((LinearLayout) rootView, imageView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
