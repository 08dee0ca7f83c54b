/*
 * Wraps the content_task_management layout, a ConstraintLayout root with no child fields. The
 * inflate overloads create the view and bind stores the cast root, so getRoot() is the only thing
 * the binding offers.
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

public final class ContentTaskManagementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ContentTaskManagementBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentTaskManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentTaskManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. The explicit addView below does it when asked, and then parent
    // must be non-null.
    View root = inflater.inflate(R.layout.content_task_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentTaskManagementBinding bind(@NonNull View rootView) {
    // There are no child lookups to fail on a null root, and a cast of null succeeds, so this is
    // the only check that stops a binding from holding null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a ConstraintLayout.
    return new ContentTaskManagementBinding((ConstraintLayout) rootView);
  }
}
