/*
 * Inflates the nav_header_admin_main layout and binds its LinearLayout root, a RoundedImageView
 * with id imageView and a TextView with id textView. Both inflate overloads pass the new root to
 * bind, which looks up imageView and then textView and throws on the first one absent, so a
 * returned binding always holds both.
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

/** A view binding for a {@link LinearLayout}. See {@link NavHeaderAdminMainBinding#inflate(LayoutInflater, ViewGroup, boolean)} or {@link #inflate(LayoutInflater)}. */
public final class NavHeaderAdminMainBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RoundedImageView imageView;

  public final TextView textView;

  private NavHeaderAdminMainBinding(LinearLayout rootView, RoundedImageView imageView,
      TextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static NavHeaderAdminMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NavHeaderAdminMainBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.nav_header_admin_main, parent, false);
    // Attaching happens only here, never inside the inflater; a null parent with attachToParent
    // set to true throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NavHeaderAdminMainBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // The other nav header layouts reuse these ids, but the lookup searches only beneath
      // rootView, so it cannot pick up a view from one of them.
      id = R.id.imageView;
      RoundedImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      // If imageView is present but textView is not, id holds R.id.textView at the break and the
      // message names textView.
      if (textView == null) {
        break missingId;
      }

      return new NavHeaderAdminMainBinding((LinearLayout) rootView, imageView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
