/*
 * Gives typed access to the views of the rvitem_vehicle_pickuups_for_type_1 layout. inflate builds
 * the view tree and passes it to bind, which looks up the one required child image view and throws
 * if it is absent. The root LinearLayout also serves as llAddPickups, so getRoot() and
 * llAddPickups return the same view object.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class RvitemVehiclePickuupsForType1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAddPickups;

  @NonNull
  public final ImageView tvPickupPointDistance;

  private RvitemVehiclePickuupsForType1Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAddPickups, @NonNull ImageView tvPickupPointDistance) {
    this.rootView = rootView;
    this.llAddPickups = llAddPickups;
    this.tvPickupPointDistance = tvPickupPointDistance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvitemVehiclePickuupsForType1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvitemVehiclePickuupsForType1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that suit it, while false keeps the
    // root detached. The next step attaches it only on request, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.rvitem_vehicle_pickuups_for_type_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvitemVehiclePickuupsForType1Binding bind(@NonNull View rootView) {
    // The root itself is the llAddPickups view. A root that is not a LinearLayout fails here with
    // a ClassCastException, before any lookup runs.
    LinearLayout llAddPickups = (LinearLayout) rootView;

    int id;
    missingId: {
      // The search covers only views beneath the root, so the root's own id is never matched.
      ImageView tvPickupPointDistance = ViewBindings.findChildViewById(rootView, R.id.tv_pickup_point_distance);
      if (tvPickupPointDistance == null) {
        id = R.id.tv_pickup_point_distance;
        break missingId;
      }

      return new RvitemVehiclePickuupsForType1Binding((LinearLayout) rootView, llAddPickups,
          tvPickupPointDistance);
    }
    // The int id is turned into its full resource name so that the message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
