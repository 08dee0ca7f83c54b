/*
 * Wraps the content_add_vehicle_pickups layout, exposing its button, RecyclerView and start-time
 * TextView, along with the root RelativeLayout. inflate leads into bind, which finds each child by
 * id, then either builds the instance or throws, naming the missing id.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class ContentAddVehiclePickupsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAddVehiclePickups;

  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final RecyclerView rvRoutes;

  @NonNull
  public final TextView tvStartTime;

  private ContentAddVehiclePickupsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAddVehiclePickups, @NonNull RelativeLayout rlParent,
      @NonNull RecyclerView rvRoutes, @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.btnAddVehiclePickups = btnAddVehiclePickups;
    this.rlParent = rlParent;
    this.rvRoutes = rvRoutes;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no container layout params are applied.
   */
  @NonNull
  public static ContentAddVehiclePickupsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentAddVehiclePickupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_add_vehicle_pickups, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks btn_add_vehicle_pickups, then rv_routes, then tv_start_time. If rv_routes is absent, id
   * holds R.id.rv_routes at the break, and tv_start_time is never searched.
   */
  @NonNull
  public static ContentAddVehiclePickupsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_add_vehicle_pickups;
      Button btnAddVehiclePickups = ViewBindings.findChildViewById(rootView, id);
      if (btnAddVehiclePickups == null) {
        break missingId;
      }

      // rlParent is the root, not a found child, so a root that is not a RelativeLayout throws a
      // ClassCastException here.
      RelativeLayout rlParent = (RelativeLayout) rootView;

      id = R.id.rv_routes;
      RecyclerView rvRoutes = ViewBindings.findChildViewById(rootView, id);
      if (rvRoutes == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      return new ContentAddVehiclePickupsBinding((RelativeLayout) rootView, btnAddVehiclePickups,
          rlParent, rvRoutes, tvStartTime);
    }
    // A NullPointerException carrying the resource name is thrown in place of returning a binding
    // with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
