/*
 * Wraps R.layout.content_log_delete with only its root; the inflate overloads build that root and
 * bind checks it for null before casting it to RelativeLayout.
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

public final class ContentLogDeleteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ContentLogDeleteBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentLogDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentLogDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's own root; the parent, when given, only
    // supplies layout parameters until addView attaches it.
    View root = inflater.inflate(R.layout.content_log_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentLogDeleteBinding bind(@NonNull View rootView) {
    // This null check is the whole validation, since no child views are required; the cast below
    // requires the root to be a RelativeLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ContentLogDeleteBinding((RelativeLayout) rootView);
  }
}
