/*
 * Gives typed access to the title and description text views of the rvitem_version_updates layout,
 * with a LinearLayout root. inflate builds the views and passes the root to bind. bind looks up
 * the two children and returns a binding only if both are found.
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

public final class RvitemVersionUpdatesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvVersionUpdateDescription;

  @NonNull
  public final TextView tvVersionUpdateTitle;

  private RvitemVersionUpdatesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvVersionUpdateDescription, @NonNull TextView tvVersionUpdateTitle) {
    this.rootView = rootView;
    this.tvVersionUpdateDescription = tvVersionUpdateDescription;
    this.tvVersionUpdateTitle = tvVersionUpdateTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvitemVersionUpdatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvitemVersionUpdatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with false yields layout params for that parent without attaching. The
    // attach step that follows needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.rvitem_version_updates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvitemVersionUpdatesBinding bind(@NonNull View rootView) {
    // The description is checked before the title. If both are missing, only
    // tv_version_update_description appears in the message.
    int id;
    missingId: {
      TextView tvVersionUpdateDescription = ViewBindings.findChildViewById(rootView, R.id.tv_version_update_description);
      if (tvVersionUpdateDescription == null) {
        id = R.id.tv_version_update_description;
        break missingId;
      }
      TextView tvVersionUpdateTitle = ViewBindings.findChildViewById(rootView, R.id.tv_version_update_title);
      if (tvVersionUpdateTitle == null) {
        id = R.id.tv_version_update_title;
        break missingId;
      }
      // The two text views are passed in declaration order: description first, then title. This
      // matches the constructor's parameter order.
      return new RvitemVersionUpdatesBinding((LinearLayout) rootView, tvVersionUpdateDescription,
          tvVersionUpdateTitle);
    }
    // Reached only through a break, after id has been set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
