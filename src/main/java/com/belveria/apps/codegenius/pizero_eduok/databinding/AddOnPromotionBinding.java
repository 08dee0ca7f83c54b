/*
 * Wraps the add_on_promotion layout, whose only bound view is its LinearLayout root. There are no
 * child lookups, so bind cannot fail on an absent id. inflate builds the tree and bind wraps it.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.Objects;

public final class AddOnPromotionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private AddOnPromotionBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddOnPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddOnPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root that bind casts.
    View root = inflater.inflate(R.layout.add_on_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddOnPromotionBinding bind(@NonNull View rootView) {
    // This is the only check: a null rootView throws NullPointerException with the message
    // rootView, and a root that is not a LinearLayout fails on the cast below.
    Objects.requireNonNull(rootView, "rootView");

    return new AddOnPromotionBinding((LinearLayout) rootView);
  }
}
