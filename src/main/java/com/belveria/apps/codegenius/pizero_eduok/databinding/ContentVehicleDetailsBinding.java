/*
 * Wraps the content_vehicle_details layout in an object that holds direct references to its image,
 * route RecyclerView and three text views, so callers reach them without repeated lookups. Either
 * inflate overload builds the view tree and passes its root to bind. bind looks up each child by
 * id in a fixed order and throws a NullPointerException naming the first id it cannot find; only
 * when every lookup succeeds does it call the private constructor. The root also fills rlParent,
 * so that field and getRoot() return the same RelativeLayout.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class ContentVehicleDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivVehicleImageVehiDetails;

  /**
   * Not looked up by id: bind stores the root itself here.
   */
  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final RecyclerView rvRouteListVehicleDetails;

  @NonNull
  public final TextView tvVehicleNameDetailsPage;

  @NonNull
  public final TextView tvVehicleNumberDetailsPage;

  @NonNull
  public final TextView tvVehicleTypeDetailsPage;

  private ContentVehicleDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivVehicleImageVehiDetails, @NonNull RelativeLayout rlParent,
      @NonNull RecyclerView rvRouteListVehicleDetails, @NonNull TextView tvVehicleNameDetailsPage,
      @NonNull TextView tvVehicleNumberDetailsPage, @NonNull TextView tvVehicleTypeDetailsPage) {
    this.rootView = rootView;
    this.ivVehicleImageVehiDetails = ivVehicleImageVehiDetails;
    this.rlParent = rlParent;
    this.rvRouteListVehicleDetails = rvRouteListVehicleDetails;
    this.tvVehicleNameDetailsPage = tvVehicleNameDetailsPage;
    this.tvVehicleNumberDetailsPage = tvVehicleNumberDetailsPage;
    this.tvVehicleTypeDetailsPage = tvVehicleTypeDetailsPage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentVehicleDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout params against, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentVehicleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params for that container, while
    // false stops it attaching, so inflate returns the layout's own root rather than the parent,
    // which is what bind needs.
    View root = inflater.inflate(R.layout.content_vehicle_details, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentVehicleDetailsBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id still in `id`.
    int id;
    missingId: {
      id = R.id.iv_vehicle_image_vehi_details;
      ImageView ivVehicleImageVehiDetails = ViewBindings.findChildViewById(rootView, id);
      if (ivVehicleImageVehiDetails == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a non-RelativeLayout root fails here with
      // ClassCastException, not with the missing-id message.
      RelativeLayout rlParent = (RelativeLayout) rootView;

      id = R.id.rv_route_list_vehicle_details;
      RecyclerView rvRouteListVehicleDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvRouteListVehicleDetails == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_name_details_page;
      TextView tvVehicleNameDetailsPage = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleNameDetailsPage == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_number_details_page;
      TextView tvVehicleNumberDetailsPage = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleNumberDetailsPage == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_type_details_page;
      TextView tvVehicleTypeDetailsPage = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleTypeDetailsPage == null) {
        break missingId;
      }

      return new ContentVehicleDetailsBinding((RelativeLayout) rootView, ivVehicleImageVehiDetails,
          rlParent, rvRouteListVehicleDetails, tvVehicleNameDetailsPage, tvVehicleNumberDetailsPage,
          tvVehicleTypeDetailsPage);
    }
    // getResourceName gives the package:type/entry form, e.g. ending in
    // id/rv_route_list_vehicle_details when the RecyclerView is the first lookup that fails; later
    // ids are never checked, so one call reports at most one missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
