/*
 * Binds the add_on_rate_us layout: a LinearLayout root and one LinearLayout inside it. inflate
 * builds the tree and passes its root to bind, which looks up the inner view by id and either
 * returns the binding or throws.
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

public final class AddOnRateUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAddOnRateUs;

  /**
   * Private; bind is the only caller, so both fields are set only after a successful lookup.
   */
  private AddOnRateUsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llAddOnRateUs) {
    this.rootView = rootView;
    this.llAddOnRateUs = llAddOnRateUs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddOnRateUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddOnRateUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the inflated root, which is what bind expects;
    // attaching happens only below.
    View root = inflater.inflate(R.layout.add_on_rate_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddOnRateUsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_add_on_rate_us;
      LinearLayout llAddOnRateUs = ViewBindings.findChildViewById(rootView, id);
      if (llAddOnRateUs == null) {
        break missingId;
      }

      return new AddOnRateUsBinding((LinearLayout) rootView, llAddOnRateUs);
    }
    // The message carries the full resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
