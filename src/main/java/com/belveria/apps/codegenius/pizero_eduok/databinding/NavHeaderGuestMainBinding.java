/*
 * Inflates the nav_header_guest_main layout and keeps typed references to its LinearLayout root,
 * the RoundedImageView imageView and the TextView textView. Each inflate overload hands its root
 * to bind, which searches for imageView and then textView. It throws, naming the first one that is
 * absent, or otherwise returns a binding whose fields are all non-null.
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

/** A view binding for a {@link LinearLayout}. See {@link NavHeaderGuestMainBinding#inflate(LayoutInflater, ViewGroup, boolean)} or {@link #inflate(LayoutInflater)}. */
public final class NavHeaderGuestMainBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Final and assigned once, in the private constructor, which only bind calls, after its lookup
   * has returned non-null.
   */
  public final RoundedImageView imageView;

  public final TextView textView;

  private NavHeaderGuestMainBinding(LinearLayout rootView, RoundedImageView imageView,
      TextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static NavHeaderGuestMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NavHeaderGuestMainBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only informs the inflated root's layout parameters here; attaching is left to the
    // addView below, which throws when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.nav_header_guest_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NavHeaderGuestMainBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.imageView;
      RoundedImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new NavHeaderGuestMainBinding((LinearLayout) rootView, imageView, textView);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
