/*
 * Binds the content_vehicle_route_details layout, holding its rounded image, pickup RecyclerView
 * and seven text views as final fields. The inflate overloads create the view tree and defer to
 * bind, which resolves nine ids one after another and aborts at the first miss with a
 * NullPointerException carrying that id's resource name. A binding exists only after every lookup
 * has succeeded, so none of its fields can be null. getRoot() returns the inflated RelativeLayout.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.RoundedImageView;

public final class ContentVehicleRouteDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Uses the same id name, iv_vehicle_image_ehi_details, as the pickup-details binding; each
   * binding resolves it only within its own root.
   */
  @NonNull
  public final RoundedImageView ivVehicleImageEhiDetails;

  @NonNull
  public final RecyclerView rvRoutePickups;

  @NonNull
  public final TextView tvRouteDistanceRouteDetails;

  @NonNull
  public final TextView tvRouteFromRouteDetails;

  @NonNull
  public final TextView tvRouteNameRouteDetails;

  @NonNull
  public final TextView tvRouteToRouteDetails;

  @NonNull
  public final TextView tvVehicleNameRouteDetails;

  @NonNull
  public final TextView tvVehicleNumberRouteDetails;

  @NonNull
  public final TextView tvVehicleTypeRouteDetails;

  private ContentVehicleRouteDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView ivVehicleImageEhiDetails, @NonNull RecyclerView rvRoutePickups,
      @NonNull TextView tvRouteDistanceRouteDetails, @NonNull TextView tvRouteFromRouteDetails,
      @NonNull TextView tvRouteNameRouteDetails, @NonNull TextView tvRouteToRouteDetails,
      @NonNull TextView tvVehicleNameRouteDetails, @NonNull TextView tvVehicleNumberRouteDetails,
      @NonNull TextView tvVehicleTypeRouteDetails) {
    this.rootView = rootView;
    this.ivVehicleImageEhiDetails = ivVehicleImageEhiDetails;
    this.rvRoutePickups = rvRoutePickups;
    this.tvRouteDistanceRouteDetails = tvRouteDistanceRouteDetails;
    this.tvRouteFromRouteDetails = tvRouteFromRouteDetails;
    this.tvRouteNameRouteDetails = tvRouteNameRouteDetails;
    this.tvRouteToRouteDetails = tvRouteToRouteDetails;
    this.tvVehicleNameRouteDetails = tvVehicleNameRouteDetails;
    this.tvVehicleNumberRouteDetails = tvVehicleNumberRouteDetails;
    this.tvVehicleTypeRouteDetails = tvVehicleTypeRouteDetails;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentVehicleRouteDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, giving a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentVehicleRouteDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the layout's own root; passing parent still gives it layout
    // params for that container.
    View root = inflater.inflate(R.layout.content_vehicle_route_details, parent, false);
    if (attachToParent) {
      // Throws if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentVehicleRouteDetailsBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id still in `id`.
    int id;
    missingId: {
      // Checked first, so if both the image and a text view are missing, only the image's id is
      // reported.
      id = R.id.iv_vehicle_image_ehi_details;
      RoundedImageView ivVehicleImageEhiDetails = ViewBindings.findChildViewById(rootView, id);
      if (ivVehicleImageEhiDetails == null) {
        break missingId;
      }

      id = R.id.rv_route_pickups;
      RecyclerView rvRoutePickups = ViewBindings.findChildViewById(rootView, id);
      if (rvRoutePickups == null) {
        break missingId;
      }

      id = R.id.tv_route_distance_route_details;
      TextView tvRouteDistanceRouteDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvRouteDistanceRouteDetails == null) {
        break missingId;
      }

      id = R.id.tv_route_from_route_details;
      TextView tvRouteFromRouteDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvRouteFromRouteDetails == null) {
        break missingId;
      }

      id = R.id.tv_route_name_route_details;
      TextView tvRouteNameRouteDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvRouteNameRouteDetails == null) {
        break missingId;
      }

      id = R.id.tv_route_to_route_details;
      TextView tvRouteToRouteDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvRouteToRouteDetails == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_name_route_details;
      TextView tvVehicleNameRouteDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleNameRouteDetails == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_number_route_details;
      TextView tvVehicleNumberRouteDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleNumberRouteDetails == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_type_route_details;
      TextView tvVehicleTypeRouteDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleTypeRouteDetails == null) {
        break missingId;
      }

      // All nine views were found; the cast to RelativeLayout is applied only here, so a root of
      // another type throws ClassCastException at this point.
      return new ContentVehicleRouteDetailsBinding((RelativeLayout) rootView,
          ivVehicleImageEhiDetails, rvRoutePickups, tvRouteDistanceRouteDetails,
          tvRouteFromRouteDetails, tvRouteNameRouteDetails, tvRouteToRouteDetails,
          tvVehicleNameRouteDetails, tvVehicleNumberRouteDetails, tvVehicleTypeRouteDetails);
    }
    // getResourceName maps the numeric id back to a name such as one ending in
    // id/rv_route_pickups; it needs the id to exist in the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
