/*
 * Binds the views of the in-app updates layout to typed fields, so callers reach its two buttons,
 * bottom LinearLayout, RecyclerView and two TextViews without doing their own lookups. Both
 * inflate overloads end in bind. bind looks up every required child under the root in a fixed
 * order and throws on the first one that is absent. The resulting object keeps the RelativeLayout
 * root, which getRoot returns, and each found child as a final field.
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

public final class ContentPremiumInAppUpdatesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnExitVersionUpdates;

  @NonNull
  public final Button btnUpdateVersionUpdates;

  @NonNull
  public final LinearLayout llBottomUpdate;

  @NonNull
  public final RecyclerView rvVersionUpdates;

  @NonNull
  public final TextView tvRequiredNewUpdatesText;

  @NonNull
  public final TextView tvVersionUpdateName;

  private ContentPremiumInAppUpdatesBinding(@NonNull RelativeLayout rootView,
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
  public static ContentPremiumInAppUpdatesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the new root is left detached and gets no layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPremiumInAppUpdatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply to the inflated root. Attaching is
    // always false here, so the call returns the layout's own root, which is what bind expects,
    // rather than the parent. The addView below does the attaching instead.
    View root = inflater.inflate(R.layout.content_premium_in_app_updates, parent, false);
    // If attachToParent is true and parent is null, the addView call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPremiumInAppUpdatesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this block and falls through to the throw below, with id still
    // holding the missing view's id. Views after the missing one are never looked up.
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

      // Reached only when all six lookups succeed. The cast throws ClassCastException if the bound
      // root is not a RelativeLayout.
      return new ContentPremiumInAppUpdatesBinding((RelativeLayout) rootView,
          btnExitVersionUpdates, btnUpdateVersionUpdates, llBottomUpdate, rvVersionUpdates,
          tvRequiredNewUpdatesText, tvVersionUpdateName);
    }
    // getResourceName turns the numeric id into its full resource name. For example, if the exit
    // button is found but the update button is not, id still holds
    // R.id.btn_update_version_updates, and the message names that entry rather than a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
