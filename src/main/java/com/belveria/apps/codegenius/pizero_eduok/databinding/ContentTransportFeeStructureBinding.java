/*
 * Binds the content_transport_fee_structure layout, which exposes only its ConstraintLayout root.
 * bind does no child lookups, so inflate and bind succeed for any tree whose root is a
 * ConstraintLayout.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class ContentTransportFeeStructureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ContentTransportFeeStructureBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentTransportFeeStructureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentTransportFeeStructureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root, never the parent, which is
    // what bind expects to cast.
    View root = inflater.inflate(R.layout.content_transport_fee_structure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only two checks apply here. A null rootView throws NullPointerException with the message
   * rootView, and a root of any other type throws ClassCastException at the cast.
   */
  @NonNull
  public static ContentTransportFeeStructureBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ContentTransportFeeStructureBinding((ConstraintLayout) rootView);
  }
}
