/*
 * Binds the content_vendor_list layout, exposing a register button, the root as rlParent, and a
 * RecyclerView. Either inflate overload creates the tree and calls bind, which resolves the two
 * child ids in order and throws a NullPointerException naming the first absent one. Only after
 * both lookups succeed is the constructor called.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class ContentVendorListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnVendorRegisVendorList;

  /**
   * Holds the root itself, so it is the same object getRoot() returns.
   */
  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final RecyclerView rvVendorList;

  private ContentVendorListBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnVendorRegisVendorList, @NonNull RelativeLayout rlParent,
      @NonNull RecyclerView rvVendorList) {
    this.rootView = rootView;
    this.btnVendorRegisVendorList = btnVendorRegisVendorList;
    this.rlParent = rlParent;
    this.rvVendorList = rvVendorList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentVendorListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentVendorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root; the optional attach below
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.content_vendor_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentVendorListBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id still in `id`.
    int id;
    missingId: {
      id = R.id.btn_vendor_regis_vendor_list;
      Button btnVendorRegisVendorList = ViewBindings.findChildViewById(rootView, id);
      if (btnVendorRegisVendorList == null) {
        break missingId;
      }

      // The cast runs between the two lookups, so a non-RelativeLayout root holding the button
      // throws ClassCastException here before rv_vendor_list is checked.
      RelativeLayout rlParent = (RelativeLayout) rootView;

      id = R.id.rv_vendor_list;
      RecyclerView rvVendorList = ViewBindings.findChildViewById(rootView, id);
      if (rvVendorList == null) {
        break missingId;
      }

      return new ContentVendorListBinding((RelativeLayout) rootView, btnVendorRegisVendorList,
          rlParent, rvVendorList);
    }
    // Builds the message from the resource name of whichever id failed, such as one ending in
    // id/rv_vendor_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
