/*
 * Wraps the root of the content_data_center layout, which has no child views with ids. bind
 * therefore only checks for null and casts the root to ConstraintLayout, and both inflate
 * overloads end there.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class ContentDataCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ContentDataCenterBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentDataCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentDataCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_data_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentDataCenterBinding bind(@NonNull View rootView) {
    // The @NonNull annotation does not block a null at run time, so this check makes a null fail
    // at once with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The binding holds only the root; if the view is not a ConstraintLayout, the cast throws
    // ClassCastException.
    return new ContentDataCenterBinding((ConstraintLayout) rootView);
  }
}
