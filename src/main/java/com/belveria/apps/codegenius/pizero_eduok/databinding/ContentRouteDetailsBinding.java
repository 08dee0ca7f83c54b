/*
 * Gives typed access to the views of the content_route_details layout: a button, a LinearLayout,
 * two RecyclerViews and four TextViews, plus the root. Either inflate overload builds the tree and
 * passes its root to bind. bind looks up each required child by id and builds the binding only if
 * all exist; otherwise it throws with the missing id's name. The root must be a RelativeLayout and
 * is reachable both from getRoot and as rlParent.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class ContentRouteDetailsBinding implements ViewBinding {
  /**
   * The root given to bind, also stored as rlParent.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAddMoreRouteFromRouteDetails;

  @NonNull
  public final LinearLayout llAdsBanner;

  /**
   * Set from the root itself, so it is the same object getRoot returns, not a separate child.
   */
  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final RecyclerView rvPickupListRouteDetails;

  @NonNull
  public final RecyclerView rvVehicleListOnRote;

  @NonNull
  public final TextView tvRouteFromRouteDetails;

  @NonNull
  public final TextView tvRouteNameRouteDetails;

  @NonNull
  public final TextView tvRouteToRouteDetails;

  @NonNull
  public final TextView tvTotalRouteDistanceRuteDetails;

  /**
   * Private: instances come only from bind once all eight child lookups succeed.
   */
  private ContentRouteDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAddMoreRouteFromRouteDetails, @NonNull LinearLayout llAdsBanner,
      @NonNull RelativeLayout rlParent, @NonNull RecyclerView rvPickupListRouteDetails,
      @NonNull RecyclerView rvVehicleListOnRote, @NonNull TextView tvRouteFromRouteDetails,
      @NonNull TextView tvRouteNameRouteDetails, @NonNull TextView tvRouteToRouteDetails,
      @NonNull TextView tvTotalRouteDistanceRuteDetails) {
    this.rootView = rootView;
    this.btnAddMoreRouteFromRouteDetails = btnAddMoreRouteFromRouteDetails;
    this.llAdsBanner = llAdsBanner;
    this.rlParent = rlParent;
    this.rvPickupListRouteDetails = rvPickupListRouteDetails;
    this.rvVehicleListOnRote = rvVehicleListOnRote;
    this.tvRouteFromRouteDetails = tvRouteFromRouteDetails;
    this.tvRouteNameRouteDetails = tvRouteNameRouteDetails;
    this.tvRouteToRouteDetails = tvRouteToRouteDetails;
    this.tvTotalRouteDistanceRuteDetails = tvTotalRouteDistanceRuteDetails;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentRouteDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentRouteDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater; parent still supplies layout
    // params. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.content_route_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentRouteDetailsBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so a break leaves it at the first absent view. If
    // btn_add_more_route_from_route_details is present but ll_ads_banner is absent, the message
    // names ll_ads_banner, and the root cast and later lookups never run.
    missingId: {
      id = R.id.btn_add_more_route_from_route_details;
      Button btnAddMoreRouteFromRouteDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnAddMoreRouteFromRouteDetails == null) {
        break missingId;
      }

      id = R.id.ll_ads_banner;
      LinearLayout llAdsBanner = ViewBindings.findChildViewById(rootView, id);
      if (llAdsBanner == null) {
        break missingId;
      }

      // Only reached after the first two lookups pass; a root of another type then throws
      // ClassCastException here instead of the missing-view exception.
      RelativeLayout rlParent = (RelativeLayout) rootView;

      id = R.id.rv_pickup_list_route_details;
      RecyclerView rvPickupListRouteDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvPickupListRouteDetails == null) {
        break missingId;
      }

      id = R.id.rv_vehicle_list_on_rote;
      RecyclerView rvVehicleListOnRote = ViewBindings.findChildViewById(rootView, id);
      if (rvVehicleListOnRote == null) {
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

      id = R.id.tv_total_route_distance_rute_details;
      TextView tvTotalRouteDistanceRuteDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalRouteDistanceRuteDetails == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument; this is the same object already held in
      // rlParent.
      return new ContentRouteDetailsBinding((RelativeLayout) rootView, btnAddMoreRouteFromRouteDetails,
          llAdsBanner, rlParent, rvPickupListRouteDetails, rvVehicleListOnRote,
          tvRouteFromRouteDetails, tvRouteNameRouteDetails, tvRouteToRouteDetails,
          tvTotalRouteDistanceRuteDetails);
    }
    // Reached only by a break; the message carries the resource name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
