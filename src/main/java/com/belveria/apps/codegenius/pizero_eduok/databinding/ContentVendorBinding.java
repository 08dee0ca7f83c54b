/*
 * Binds the content_vendor layout, holding a button and a LinearLayout as final fields. inflate
 * creates the view tree and calls bind, which finds both children by id and throws a
 * NullPointerException naming the first one it cannot find. getRoot() returns the layout root as a
 * RelativeLayout.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class ContentVendorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnMyvendorVendor;

  @NonNull
  public final LinearLayout llMyvendor;

  private ContentVendorBinding(@NonNull RelativeLayout rootView, @NonNull Button btnMyvendorVendor,
      @NonNull LinearLayout llMyvendor) {
    this.rootView = rootView;
    this.btnMyvendorVendor = btnMyvendorVendor;
    this.llMyvendor = llMyvendor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentVendorBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentVendorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout root instead of the parent; a true attachToParent needs a non-null
    // parent for the addView below.
    View root = inflater.inflate(R.layout.content_vendor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentVendorBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id still in `id`.
    int id;
    missingId: {
      id = R.id.btn_myvendor_vendor;
      Button btnMyvendorVendor = ViewBindings.findChildViewById(rootView, id);
      if (btnMyvendorVendor == null) {
        break missingId;
      }

      id = R.id.ll_myvendor;
      LinearLayout llMyvendor = ViewBindings.findChildViewById(rootView, id);
      if (llMyvendor == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups, so a root of another type fails with
      // ClassCastException rather than the missing-id message.
      return new ContentVendorBinding((RelativeLayout) rootView, btnMyvendorVendor, llMyvendor);
    }
    // If the button is absent the layout is never checked for ll_myvendor, so only
    // btn_myvendor_vendor is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
