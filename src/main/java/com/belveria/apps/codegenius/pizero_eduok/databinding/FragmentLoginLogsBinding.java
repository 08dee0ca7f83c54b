/*
 * Wraps the fragment_login_logs layout, which exposes no child views, only its RelativeLayout
 * root; bind therefore checks just for null and casts, and inflate adds the root to a parent only
 * when asked.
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

public final class FragmentLoginLogsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private FragmentLoginLogsBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginLogsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginLogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_login_logs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginLogsBinding bind(@NonNull View rootView) {
    // Non-null is only an annotation; an explicit check still turns a null root into an NPE naming
    // the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Nothing is looked up, so a root that is not a RelativeLayout is the only way this can fail
    // after the null check.
    return new FragmentLoginLogsBinding((RelativeLayout) rootView);
  }
}
