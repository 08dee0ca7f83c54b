/*
 * Gives typed access to the custom_progress_loader layout, whose LinearLayout root holds one
 * AVLoadingIndicatorView from the com.wang.avi library. inflate builds the layout and passes the
 * root to bind, which finds that indicator by id or throws, naming the id it could not find.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class CustomProgressLoaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AVLoadingIndicatorView materialDesignLinearSpinFadeLoader;

  private CustomProgressLoaderBinding(@NonNull LinearLayout rootView,
      @NonNull AVLoadingIndicatorView materialDesignLinearSpinFadeLoader) {
    this.rootView = rootView;
    this.materialDesignLinearSpinFadeLoader = materialDesignLinearSpinFadeLoader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomProgressLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomProgressLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the return value the layout root; attaching, when asked for, is done separately
    // by addView.
    View root = inflater.inflate(R.layout.custom_progress_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomProgressLoaderBinding bind(@NonNull View rootView) {
    int id;
    // With only one required child, any break here means the loader indicator was not found, and
    // id holds its id.
    missingId: {
      id = R.id.material_design_linear_spin_fade_loader;
      AVLoadingIndicatorView materialDesignLinearSpinFadeLoader = ViewBindings.findChildViewById(rootView, id);
      if (materialDesignLinearSpinFadeLoader == null) {
        break missingId;
      }

      return new CustomProgressLoaderBinding((LinearLayout) rootView,
          materialDesignLinearSpinFadeLoader);
    }
    // The message carries the resource name, for example ending in
    // id/material_design_linear_spin_fade_loader, so the absent view can be spotted in the layout
    // file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
