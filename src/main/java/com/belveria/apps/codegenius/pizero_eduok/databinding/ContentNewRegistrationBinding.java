/*
 * Binds the content_new_registration layout, which exposes no child views, so the binding only
 * wraps its ConstraintLayout root for getRoot.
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

public final class ContentNewRegistrationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ContentNewRegistrationBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentNewRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root stays detached with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentNewRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; a given parent only provides layout params.
    View root = inflater.inflate(R.layout.content_new_registration, parent, false);
    // A null parent with true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentNewRegistrationBinding bind(@NonNull View rootView) {
    // With no children to look up, this check is the only validation. A null view throws with the
    // message rootView, and a root of another type fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ContentNewRegistrationBinding((ConstraintLayout) rootView);
  }
}
