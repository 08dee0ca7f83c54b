/*
 * Binds the content_premium_version_updates layout to typed fields: two buttons, a bottom
 * LinearLayout, a RecyclerView and two TextViews under a RelativeLayout root. Either inflate
 * overload inflates the layout and passes the root to bind. bind looks up each child by ID and
 * either returns a complete binding or throws with the first missing ID. The binding only holds
 * references and shares no state with the other code here.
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

/**
 * Built only through bind, since the constructor is private, so all six child fields are non-null
 * once an instance exists.
 */
public final class ContentPremiumVersionUpdatesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnExitVersionUpdates;

  @NonNull
  public final Button btnUpdateVersionUpdates;

  @NonNull
  public final LinearLayout llBottomUpdate;

  /**
   * Only the list widget is held; the caller must set an adapter to fill it.
   */
  @NonNull
  public final RecyclerView rvVersionUpdates;

  @NonNull
  public final TextView tvRequiredNewUpdatesText;

  @NonNull
  public final TextView tvVersionUpdateName;

  /**
   * Stores what bind found without further checks.
   */
  private ContentPremiumVersionUpdatesBinding(@NonNull RelativeLayout rootView,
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
  public static ContentPremiumVersionUpdatesBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPremiumVersionUpdatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached; any attaching is done by the addView below, which
    // throws NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.content_premium_version_updates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is btn_exit, btn_update, ll_bottom_update, rv, then the two TextViews; if, say,
   * both buttons are missing, only btn_exit_version_updates is reported.
   */
  @NonNull
  public static ContentPremiumVersionUpdatesBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first; the first missing view breaks out to report that ID.
    int id;
    // Leaving the block by break skips the return, so reaching the line after it means a lookup
    // returned null.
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

      // The root is cast to RelativeLayout only here, so a root of another type throws
      // ClassCastException after all the lookups pass.
      return new ContentPremiumVersionUpdatesBinding((RelativeLayout) rootView,
          btnExitVersionUpdates, btnUpdateVersionUpdates, llBottomUpdate, rvVersionUpdates,
          tvRequiredNewUpdatesText, tvVersionUpdateName);
    }
    // id still holds the ID assigned just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
