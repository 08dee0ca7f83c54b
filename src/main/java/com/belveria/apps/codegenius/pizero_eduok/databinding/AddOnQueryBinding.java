/*
 * Binds the add_on_query layout, a LinearLayout root holding one LinearLayout found by id. Either
 * inflate overload leads into bind, which returns a fully set binding or throws, naming the absent
 * id.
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

public final class AddOnQueryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A descendant of the root found by id, not the root itself.
   */
  @NonNull
  public final LinearLayout llQueryAdminMain;

  private AddOnQueryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llQueryAdminMain) {
    this.rootView = rootView;
    this.llQueryAdminMain = llQueryAdminMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddOnQueryBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddOnQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; it becomes the view's parent only through the
    // addView below.
    View root = inflater.inflate(R.layout.add_on_query, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddOnQueryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_query_admin_main;
      LinearLayout llQueryAdminMain = ViewBindings.findChildViewById(rootView, id);
      if (llQueryAdminMain == null) {
        break missingId;
      }

      return new AddOnQueryBinding((LinearLayout) rootView, llQueryAdminMain);
    }
    // Reached only through the break above; id then equals R.id.ll_query_admin_main.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
