/*
 * Wraps the root of the content_daily_updates layout, which has no child views with ids. bind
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

public final class ContentDailyUpdatesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ContentDailyUpdatesBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentDailyUpdatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentDailyUpdatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_daily_updates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentDailyUpdatesBinding bind(@NonNull View rootView) {
    // Kept despite the @NonNull annotation, which does not stop a null at run time; a null fails
    // here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookups are needed; a root that is not a ConstraintLayout throws
    // ClassCastException.
    return new ContentDailyUpdatesBinding((ConstraintLayout) rootView);
  }
}
