/*
 * Binds the content_vehicle_pickup_details layout, exposing its rounded image, student
 * RecyclerView and six text views as final fields. Either inflate overload inflates the layout and
 * passes the root to bind, which checks eight ids in order and stops at the first one not found by
 * throwing a NullPointerException naming it. The root is cast to RelativeLayout only when the
 * constructor is called, after all lookups pass. Instances keep no state other than these
 * references, and getRoot() returns the layout root.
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

public final class ContentVehiclePickupDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the app's RoundedImageView, so the generic lookup in bind casts to it; a view of
   * another class under this id throws ClassCastException rather than reporting a missing view.
   */
  @NonNull
  public final RoundedImageView ivVehicleImageEhiDetails;

  @NonNull
  public final RecyclerView rvStudentsVehiPickupDetails;

  @NonNull
  public final TextView tvDistanceFromSchoolVehiPickupDetails;

  @NonNull
  public final TextView tvNoOfStdVehiPickupDetails;

  @NonNull
  public final TextView tvPickupPointNameVehiPickupDetails;

  @NonNull
  public final TextView tvVehiNameVehiPickupDetails;

  @NonNull
  public final TextView tvVehiNumberVehiPickupDetails;

  @NonNull
  public final TextView tvVehiTypeVehiPickupDetails;

  private ContentVehiclePickupDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView ivVehicleImageEhiDetails,
      @NonNull RecyclerView rvStudentsVehiPickupDetails,
      @NonNull TextView tvDistanceFromSchoolVehiPickupDetails,
      @NonNull TextView tvNoOfStdVehiPickupDetails,
      @NonNull TextView tvPickupPointNameVehiPickupDetails,
      @NonNull TextView tvVehiNameVehiPickupDetails,
      @NonNull TextView tvVehiNumberVehiPickupDetails,
      @NonNull TextView tvVehiTypeVehiPickupDetails) {
    this.rootView = rootView;
    this.ivVehicleImageEhiDetails = ivVehicleImageEhiDetails;
    this.rvStudentsVehiPickupDetails = rvStudentsVehiPickupDetails;
    this.tvDistanceFromSchoolVehiPickupDetails = tvDistanceFromSchoolVehiPickupDetails;
    this.tvNoOfStdVehiPickupDetails = tvNoOfStdVehiPickupDetails;
    this.tvPickupPointNameVehiPickupDetails = tvPickupPointNameVehiPickupDetails;
    this.tvVehiNameVehiPickupDetails = tvVehiNameVehiPickupDetails;
    this.tvVehiNumberVehiPickupDetails = tvVehiNumberVehiPickupDetails;
    this.tvVehiTypeVehiPickupDetails = tvVehiTypeVehiPickupDetails;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentVehiclePickupDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree; the caller decides where to add getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentVehiclePickupDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root, which bind needs; attachment,
    // if requested, is done by hand below.
    View root = inflater.inflate(R.layout.content_vehicle_pickup_details, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentVehiclePickupDetailsBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id still in `id`.
    int id;
    missingId: {
      id = R.id.iv_vehicle_image_ehi_details;
      // Lookups run in declaration order, and each reassigns id before searching, so a miss leaves
      // exactly that id for the error message.
      RoundedImageView ivVehicleImageEhiDetails = ViewBindings.findChildViewById(rootView, id);
      if (ivVehicleImageEhiDetails == null) {
        break missingId;
      }

      id = R.id.rv_students_vehi_pickup_details;
      RecyclerView rvStudentsVehiPickupDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvStudentsVehiPickupDetails == null) {
        break missingId;
      }

      id = R.id.tv_distance_from_school_vehi_pickup_details;
      TextView tvDistanceFromSchoolVehiPickupDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceFromSchoolVehiPickupDetails == null) {
        break missingId;
      }

      id = R.id.tv_no_of_std_vehi_pickup_details;
      TextView tvNoOfStdVehiPickupDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvNoOfStdVehiPickupDetails == null) {
        break missingId;
      }

      id = R.id.tv_pickup_point_name_vehi_pickup_details;
      TextView tvPickupPointNameVehiPickupDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvPickupPointNameVehiPickupDetails == null) {
        break missingId;
      }

      id = R.id.tv_vehi_name_vehi_pickup_details;
      TextView tvVehiNameVehiPickupDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvVehiNameVehiPickupDetails == null) {
        break missingId;
      }

      id = R.id.tv_vehi_number_vehi_pickup_details;
      TextView tvVehiNumberVehiPickupDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvVehiNumberVehiPickupDetails == null) {
        break missingId;
      }

      id = R.id.tv_vehi_type_vehi_pickup_details;
      TextView tvVehiTypeVehiPickupDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvVehiTypeVehiPickupDetails == null) {
        break missingId;
      }

      // Only reached when all eight lookups returned non-null. The RelativeLayout cast happens
      // here, so a layout with another root type passes every lookup and then throws
      // ClassCastException.
      return new ContentVehiclePickupDetailsBinding((RelativeLayout) rootView,
          ivVehicleImageEhiDetails, rvStudentsVehiPickupDetails,
          tvDistanceFromSchoolVehiPickupDetails, tvNoOfStdVehiPickupDetails,
          tvPickupPointNameVehiPickupDetails, tvVehiNameVehiPickupDetails,
          tvVehiNumberVehiPickupDetails, tvVehiTypeVehiPickupDetails);
    }
    // Turns the int id into its resource name, such as one ending in
    // id/tv_no_of_std_vehi_pickup_details, so the exception shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
