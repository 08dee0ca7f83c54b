/*
 * Binds the add_on_printable_sample layout: a LinearLayout root, used directly as
 * llPrintableSample, and a RecyclerView found inside it. inflate builds the tree and calls bind.
 * bind requires the RecyclerView and throws otherwise, so any returned instance holds non-null
 * views.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class AddOnPrintableSampleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPrintableSample;

  @NonNull
  public final RecyclerView rvPrintableSample;

  /**
   * Private, so instances are made only in bind, once the RecyclerView lookup has passed.
   */
  private AddOnPrintableSampleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPrintableSample, @NonNull RecyclerView rvPrintableSample) {
    this.rootView = rootView;
    this.llPrintableSample = llPrintableSample;
    this.rvPrintableSample = rvPrintableSample;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddOnPrintableSampleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach; the caller adds the returned root to a container
    // itself if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddOnPrintableSampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_on_printable_sample, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddOnPrintableSampleBinding bind(@NonNull View rootView) {
    // Same object as rootView, cast once here; the cast in the constructor call below repeats it.
    LinearLayout llPrintableSample = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.rv_printable_sample;
      RecyclerView rvPrintableSample = ViewBindings.findChildViewById(rootView, id);
      if (rvPrintableSample == null) {
        break missingId;
      }

      return new AddOnPrintableSampleBinding((LinearLayout) rootView, llPrintableSample,
          rvPrintableSample);
    }
    // Reached only after the break, with id set to R.id.rv_printable_sample.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
