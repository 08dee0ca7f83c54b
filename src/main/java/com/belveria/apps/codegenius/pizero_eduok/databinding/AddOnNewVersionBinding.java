/*
 * Binds the add_on_new_version layout: a LinearLayout root with a nested LinearLayout and a
 * TextView, both found by id. inflate creates the view tree and hands it to bind. bind checks the
 * two ids in order and either builds the binding or throws, naming the first one that is absent.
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

public final class AddOnNewVersionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAddOnNewVersion;

  @NonNull
  public final TextView tvAppVersionName;

  private AddOnNewVersionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAddOnNewVersion, @NonNull TextView tvAppVersionName) {
    this.rootView = rootView;
    this.llAddOnNewVersion = llAddOnNewVersion;
    this.tvAppVersionName = tvAppVersionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddOnNewVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddOnNewVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the new root, not parent; passing parent still
    // lets the inflater build matching layout params.
    View root = inflater.inflate(R.layout.add_on_new_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddOnNewVersionBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after a break it still holds the id that failed.
    int id;
    missingId: {
      id = R.id.ll_add_on_new_version;
      LinearLayout llAddOnNewVersion = ViewBindings.findChildViewById(rootView, id);
      if (llAddOnNewVersion == null) {
        break missingId;
      }

      // Reached only when the first lookup succeeded; if both views are absent, the error names
      // ll_add_on_new_version.
      id = R.id.tv_app_version_name;
      TextView tvAppVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersionName == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other type throws
      // ClassCastException.
      return new AddOnNewVersionBinding((LinearLayout) rootView, llAddOnNewVersion,
          tvAppVersionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
