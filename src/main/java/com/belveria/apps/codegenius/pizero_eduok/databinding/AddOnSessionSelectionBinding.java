/*
 * Binds the add_on_session_selection layout: a LinearLayout root holding a LinearLayout and a
 * TextView, each found by id. inflate feeds the new root to bind. bind checks the two ids in a
 * fixed order and either builds the binding or throws on the first one that is absent, so a
 * returned instance never has a null view field.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class AddOnSessionSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llChangeSession;

  @NonNull
  public final TextView tvSessionName;

  private AddOnSessionSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llChangeSession, @NonNull TextView tvSessionName) {
    this.rootView = rootView;
    this.llChangeSession = llChangeSession;
    this.tvSessionName = tvSessionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddOnSessionSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddOnSessionSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_on_session_selection, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddOnSessionSelectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_change_session;
      LinearLayout llChangeSession = ViewBindings.findChildViewById(rootView, id);
      if (llChangeSession == null) {
        break missingId;
      }

      // id is overwritten only after the first view was found, so a failure here reports
      // tv_session_name.
      id = R.id.tv_session_name;
      TextView tvSessionName = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new AddOnSessionSelectionBinding((LinearLayout) rootView, llChangeSession,
          tvSessionName);
    }
    // Shared exit for both lookups; id tells which one failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
