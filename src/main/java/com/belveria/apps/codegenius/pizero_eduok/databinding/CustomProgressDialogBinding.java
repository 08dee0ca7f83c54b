/*
 * Gives typed access to the views of the custom_progress_dialog layout: a ProgressBar and two text
 * views, one for a title and one for a percentage, all under a LinearLayout root. An instance is
 * built either by inflate, which creates the layout and hands the root to bind, or by calling bind
 * on a root that already exists. bind checks each required child by id and throws with the
 * resource name of the first one it cannot find. The references are final and are set once in the
 * private constructor.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class CustomProgressDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBarCustomProgressDialog;

  @NonNull
  public final TextView tvTitleCustomProgressDialog;

  @NonNull
  public final TextView txtPercentageCustomProgressDialog;

  private CustomProgressDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressBarCustomProgressDialog,
      @NonNull TextView tvTitleCustomProgressDialog,
      @NonNull TextView txtPercentageCustomProgressDialog) {
    this.rootView = rootView;
    this.progressBarCustomProgressDialog = progressBarCustomProgressDialog;
    this.tvTitleCustomProgressDialog = tvTitleCustomProgressDialog;
    this.txtPercentageCustomProgressDialog = txtPercentageCustomProgressDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached to anything and is not given layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root, which bind needs; the
    // parent, if given, only supplies layout params until the explicit addView below.
    View root = inflater.inflate(R.layout.custom_progress_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomProgressDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so when a child is missing the break leaves id pointing at
    // that child; checks go progress bar, title, then percentage text, and only the first failure
    // is reported.
    missingId: {
      id = R.id.progressBar_custom_progress_dialog;
      ProgressBar progressBarCustomProgressDialog = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCustomProgressDialog == null) {
        break missingId;
      }

      id = R.id.tv_title_custom_progress_dialog;
      TextView tvTitleCustomProgressDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCustomProgressDialog == null) {
        break missingId;
      }

      id = R.id.txtPercentage_custom_progress_dialog;
      TextView txtPercentageCustomProgressDialog = ViewBindings.findChildViewById(rootView, id);
      if (txtPercentageCustomProgressDialog == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another root type fails here with a
      // ClassCastException instead of the missing-view error.
      return new CustomProgressDialogBinding((LinearLayout) rootView,
          progressBarCustomProgressDialog, tvTitleCustomProgressDialog,
          txtPercentageCustomProgressDialog);
    }
    // Turns the numeric id into its resource name; if, say, the title text view were missing, the
    // message would name tv_title_custom_progress_dialog.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
