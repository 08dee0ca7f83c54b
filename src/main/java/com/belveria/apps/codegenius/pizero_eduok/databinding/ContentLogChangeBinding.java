/*
 * Wraps R.layout.content_log_change, whose binding needs nothing beyond its root, so bind only
 * rejects null and casts the root to RelativeLayout.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class ContentLogChangeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ContentLogChangeBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentLogChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentLogChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching is left to addView below so the
    // returned view is the layout root.
    View root = inflater.inflate(R.layout.content_log_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentLogChangeBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, a null root is the only case reported, with the message
    // "rootView"; a root of another type fails in the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ContentLogChangeBinding((RelativeLayout) rootView);
  }
}
