/*
 * Inflates the nav_header_teacher_main layout and binds its LinearLayout root along with the
 * RoundedImageView imageView and the TextView textView. Both inflate overloads end in bind, which
 * looks up imageView first and then textView. Only when both exist does it call the private
 * constructor, so no field of a returned binding is null.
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

/** A view binding for a {@link LinearLayout}. See {@link NavHeaderTeacherMainBinding#inflate(LayoutInflater, ViewGroup, boolean)} or {@link #inflate(LayoutInflater)}. */
public final class NavHeaderTeacherMainBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RoundedImageView imageView;

  public final TextView textView;

  private NavHeaderTeacherMainBinding(LinearLayout rootView, RoundedImageView imageView,
      TextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static NavHeaderTeacherMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NavHeaderTeacherMainBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater use it for layout parameters,
    // while adding the view stays under this method's control.
    View root = inflater.inflate(R.layout.nav_header_teacher_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NavHeaderTeacherMainBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.imageView;
      RoundedImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        // A missing imageView stops the search at once, so textView is never checked and the error
        // names imageView even if both are absent.
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new NavHeaderTeacherMainBinding((LinearLayout) rootView, imageView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
