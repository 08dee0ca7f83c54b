/*
 * Binds the add_on_help_desk layout to typed fields: a LinearLayout root and the RecyclerView
 * under it. Both inflate overloads end in bind, which finds the RecyclerView by id and throws if
 * it is absent, so a returned instance always has every field set. The root doubles as llHelpDesk,
 * so llHelpDesk and getRoot() are the same object.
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

public final class AddOnHelpDeskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llHelpDesk;

  @NonNull
  public final RecyclerView rvHelpDeskAdminMain;

  private AddOnHelpDeskBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llHelpDesk,
      @NonNull RecyclerView rvHelpDeskAdminMain) {
    this.rootView = rootView;
    this.llHelpDesk = llHelpDesk;
    this.rvHelpDeskAdminMain = rvHelpDeskAdminMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddOnHelpDeskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddOnHelpDeskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root instead of the parent, which is
    // what bind needs, while parent still supplies layout params. Attaching is done by hand
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.add_on_help_desk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddOnHelpDeskBinding bind(@NonNull View rootView) {
    // The root is cast rather than looked up, so a root that is not a LinearLayout throws
    // ClassCastException here.
    LinearLayout llHelpDesk = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.rv_help_desk_admin_main;
      RecyclerView rvHelpDeskAdminMain = ViewBindings.findChildViewById(rootView, id);
      if (rvHelpDeskAdminMain == null) {
        break missingId;
      }

      return new AddOnHelpDeskBinding((LinearLayout) rootView, llHelpDesk, rvHelpDeskAdminMain);
    }
    // id still holds R.id.rv_help_desk_admin_main, the lookup that broke out, so the message names
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
