/*
 * Binds the add_on_price layout, whose LinearLayout root holds one LinearLayout found by id. bind
 * either returns a binding with that view set or throws, so callers never get a binding with a
 * null field.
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

public final class AddOnPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPriceAdminMain;

  private AddOnPriceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPriceAdminMain) {
    this.rootView = rootView;
    this.llPriceAdminMain = llPriceAdminMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddOnPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddOnPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_on_price, parent, false);
    if (attachToParent) {
      // Taken only when attachToParent is true; a null parent then fails on addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddOnPriceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_price_admin_main;
      // Searches the views under rootView; a null result means the layout holds no view with that
      // id.
      LinearLayout llPriceAdminMain = ViewBindings.findChildViewById(rootView, id);
      if (llPriceAdminMain == null) {
        break missingId;
      }

      return new AddOnPriceBinding((LinearLayout) rootView, llPriceAdminMain);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message,
    // ending in id/ll_price_admin_main.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
