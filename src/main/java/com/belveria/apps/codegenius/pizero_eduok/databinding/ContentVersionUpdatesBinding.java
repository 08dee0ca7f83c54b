/*
 * Binds the version updates layout, rooted in a RelativeLayout, to typed fields for its exit and
 * update buttons, a bottom LinearLayout, a RecyclerView and two text views. Both inflate overloads
 * funnel into bind. bind checks the six children in declaration order and throws a
 * NullPointerException naming the first absent id. On success every field is non-null.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class ContentVersionUpdatesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnExitVersionUpdates;

  @NonNull
  public final Button btnUpdateVersionUpdates;

  @NonNull
  public final LinearLayout llBottomUpdate;

  /**
   * Only the view reference is held; this binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvVersionUpdates;

  @NonNull
  public final TextView tvRequiredNewUpdatesText;

  @NonNull
  public final TextView tvVersionUpdateName;

  private ContentVersionUpdatesBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnExitVersionUpdates, @NonNull Button btnUpdateVersionUpdates,
      @NonNull LinearLayout llBottomUpdate, @NonNull RecyclerView rvVersionUpdates,
      @NonNull TextView tvRequiredNewUpdatesText, @NonNull TextView tvVersionUpdateName) {
    this.rootView = rootView;
    this.btnExitVersionUpdates = btnExitVersionUpdates;
    this.btnUpdateVersionUpdates = btnUpdateVersionUpdates;
    this.llBottomUpdate = llBottomUpdate;
    this.rvVersionUpdates = rvVersionUpdates;
    this.tvRequiredNewUpdatesText = tvRequiredNewUpdatesText;
    this.tvVersionUpdateName = tvVersionUpdateName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentVersionUpdatesBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentVersionUpdatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root, not parent, is returned; when attachToParent
    // is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.content_version_updates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentVersionUpdatesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_exit_version_updates;
      Button btnExitVersionUpdates = ViewBindings.findChildViewById(rootView, id);
      if (btnExitVersionUpdates == null) {
        break missingId;
      }

      id = R.id.btn_update_version_updates;
      Button btnUpdateVersionUpdates = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateVersionUpdates == null) {
        break missingId;
      }

      id = R.id.ll_bottom_update;
      LinearLayout llBottomUpdate = ViewBindings.findChildViewById(rootView, id);
      if (llBottomUpdate == null) {
        break missingId;
      }

      id = R.id.rv_version_updates;
      RecyclerView rvVersionUpdates = ViewBindings.findChildViewById(rootView, id);
      if (rvVersionUpdates == null) {
        break missingId;
      }

      id = R.id.tv_required_new_updates_text;
      TextView tvRequiredNewUpdatesText = ViewBindings.findChildViewById(rootView, id);
      if (tvRequiredNewUpdatesText == null) {
        break missingId;
      }

      id = R.id.tv_version_update_name;
      TextView tvVersionUpdateName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionUpdateName == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a RelativeLayout; any other root type
      // throws ClassCastException.
      return new ContentVersionUpdatesBinding((RelativeLayout) rootView, btnExitVersionUpdates,
          btnUpdateVersionUpdates, llBottomUpdate, rvVersionUpdates, tvRequiredNewUpdatesText,
          tvVersionUpdateName);
    }
    // The resource name makes the message readable; a bare integer id would not identify the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
