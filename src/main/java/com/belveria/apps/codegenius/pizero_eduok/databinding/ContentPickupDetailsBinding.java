/*
 * Gives typed access to the views of the content_pickup_details layout: a button, two
 * RecyclerViews, three TextViews and the root RelativeLayout. The inflate overloads create the
 * tree and pass its root to bind. bind takes the root itself as rlParent and looks up the six
 * children by id. It throws a NullPointerException naming the first one not found, and otherwise
 * returns a new binding holding them all.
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

/**
 * Holds references only; adapters and contents of the two RecyclerViews are left to callers.
 */
public final class ContentPickupDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAddMorePickupFromPickupDetails;

  /**
   * The root view itself, taken in bind by a cast rather than found by id, so it is the same
   * object getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlParent;

  /**
   * Required like the other children; the layout must contain both RecyclerViews or bind throws.
   */
  @NonNull
  public final RecyclerView rvStdListOnPickupDetails;

  @NonNull
  public final RecyclerView rvVehicleListOnPickupPickupDetails;

  @NonNull
  public final TextView tvDistanceFromSchoolPickupDetails;

  @NonNull
  public final TextView tvNoOfStdPickupDetails;

  @NonNull
  public final TextView tvPickupNamePickupDetails;

  /**
   * Private; instances come only from bind, after every argument has been checked non-null.
   */
  private ContentPickupDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAddMorePickupFromPickupDetails, @NonNull RelativeLayout rlParent,
      @NonNull RecyclerView rvStdListOnPickupDetails,
      @NonNull RecyclerView rvVehicleListOnPickupPickupDetails,
      @NonNull TextView tvDistanceFromSchoolPickupDetails,
      @NonNull TextView tvNoOfStdPickupDetails, @NonNull TextView tvPickupNamePickupDetails) {
    this.rootView = rootView;
    this.btnAddMorePickupFromPickupDetails = btnAddMorePickupFromPickupDetails;
    this.rlParent = rlParent;
    this.rvStdListOnPickupDetails = rvStdListOnPickupDetails;
    this.rvVehicleListOnPickupPickupDetails = rvVehicleListOnPickupPickupDetails;
    this.tvDistanceFromSchoolPickupDetails = tvDistanceFromSchoolPickupDetails;
    this.tvNoOfStdPickupDetails = tvNoOfStdPickupDetails;
    this.tvPickupNamePickupDetails = tvPickupNamePickupDetails;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPickupDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPickupDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so the layout root, not the parent, is
    // returned and bound.
    View root = inflater.inflate(R.layout.content_pickup_details, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of the lookups decides which missing view is reported when more than one is absent.
   */
  @NonNull
  public static ContentPickupDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it naming the view that was not found.
      id = R.id.btn_add_more_pickup_from_pickup_details;
      Button btnAddMorePickupFromPickupDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnAddMorePickupFromPickupDetails == null) {
        break missingId;
      }

      // The cast comes after the button lookup, so a missing button is reported as a
      // NullPointerException before a root of the wrong type is detected.
      RelativeLayout rlParent = (RelativeLayout) rootView;

      id = R.id.rv_std_list_on_pickup_details;
      RecyclerView rvStdListOnPickupDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvStdListOnPickupDetails == null) {
        break missingId;
      }

      id = R.id.rv_vehicle_list_on_pickup_pickup_details;
      RecyclerView rvVehicleListOnPickupPickupDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvVehicleListOnPickupPickupDetails == null) {
        break missingId;
      }

      id = R.id.tv_distance_from_school_pickup_details;
      TextView tvDistanceFromSchoolPickupDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceFromSchoolPickupDetails == null) {
        break missingId;
      }

      id = R.id.tv_no_of_std_pickup_details;
      TextView tvNoOfStdPickupDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvNoOfStdPickupDetails == null) {
        break missingId;
      }

      id = R.id.tv_pickup_name_pickup_details;
      TextView tvPickupNamePickupDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvPickupNamePickupDetails == null) {
        break missingId;
      }

      // rootView is cast again for the root argument, which makes rootView and rlParent the same
      // instance.
      return new ContentPickupDetailsBinding((RelativeLayout) rootView,
          btnAddMorePickupFromPickupDetails, rlParent, rvStdListOnPickupDetails,
          rvVehicleListOnPickupPickupDetails, tvDistanceFromSchoolPickupDetails,
          tvNoOfStdPickupDetails, tvPickupNamePickupDetails);
    }
    // Builds a message such as "Missing required view with ID:
    // com.belveria.apps.codegenius.pizero_eduok:id/tv_no_of_std_pickup_details".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break; the message names the first missing view in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
