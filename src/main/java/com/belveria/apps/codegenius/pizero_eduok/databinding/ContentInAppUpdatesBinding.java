/*
 * Binds the content_in_app_updates layout, whose root is a RelativeLayout, to typed fields for two
 * buttons, a bottom LinearLayout, a RecyclerView and two TextViews. Both inflate overloads end in
 * bind, and bind also accepts a view that is already inflated. bind looks up each child by ID and
 * then either builds the holder or throws, naming the first ID it could not find. The fields are
 * final and set once, so an instance holds the views found at bind time.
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

public final class ContentInAppUpdatesBinding implements ViewBinding {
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

  private ContentInAppUpdatesBinding(@NonNull RelativeLayout rootView,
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
  public static ContentInAppUpdatesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root gets no layout parameters from a
    // container and the caller must add it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentInAppUpdatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching. With true it would return the parent rather
    // than the layout root, and bind would then search the wrong view tree.
    View root = inflater.inflate(R.layout.content_in_app_updates, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentInAppUpdatesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step assigns id before its lookup, so a break out of this block leaves id holding the
    // ID of the first missing view, in the order listed.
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

      // The cast throws ClassCastException if the view passed to bind is not a RelativeLayout.
      return new ContentInAppUpdatesBinding((RelativeLayout) rootView, btnExitVersionUpdates,
          btnUpdateVersionUpdates, llBottomUpdate, rvVersionUpdates, tvRequiredNewUpdatesText,
          tvVersionUpdateName);
    }
    // getResourceName converts the numeric ID into its package-qualified name, so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
