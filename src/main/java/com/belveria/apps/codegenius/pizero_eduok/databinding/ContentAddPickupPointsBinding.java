/*
 * Binds the pickup-point layout to typed fields: a save button, two text inputs, a container, a
 * RecyclerView and a route-name label, plus the root. Callers either inflate through one of the
 * overloads or pass an existing view to bind. Both paths end in bind, which finds the six required
 * children by ID and builds the instance only when all of them are present. A missing child aborts
 * with a NullPointerException that names its resource.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class ContentAddPickupPointsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSavePickupPoint;

  @NonNull
  public final EditText etAddPickupPointDistance;

  @NonNull
  public final EditText etAddPickupPointName;

  @NonNull
  public final LinearLayout llAddPickupPoints;

  /**
   * Not found by ID: bind assigns the root itself, so this field and getRoot return the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final RecyclerView rvExistingPickupPoint;

  @NonNull
  public final TextView tvRouteNameVehiDetails;

  private ContentAddPickupPointsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSavePickupPoint, @NonNull EditText etAddPickupPointDistance,
      @NonNull EditText etAddPickupPointName, @NonNull LinearLayout llAddPickupPoints,
      @NonNull RelativeLayout rlParent, @NonNull RecyclerView rvExistingPickupPoint,
      @NonNull TextView tvRouteNameVehiDetails) {
    this.rootView = rootView;
    this.btnSavePickupPoint = btnSavePickupPoint;
    this.etAddPickupPointDistance = etAddPickupPointDistance;
    this.etAddPickupPointName = etAddPickupPointName;
    this.llAddPickupPoints = llAddPickupPoints;
    this.rlParent = rlParent;
    this.rvExistingPickupPoint = rvExistingPickupPoint;
    this.tvRouteNameVehiDetails = tvRouteNameVehiDetails;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentAddPickupPointsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent-derived layout parameters and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentAddPickupPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below instead of by the inflater, while parent still supplies
    // LayoutParams; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.content_add_pickup_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentAddPickupPointsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the error path with id still set to the absent view, so only
    // the first missing view in this order is reported.
    missingId: {
      id = R.id.btn_save_pickup_point;
      Button btnSavePickupPoint = ViewBindings.findChildViewById(rootView, id);
      if (btnSavePickupPoint == null) {
        break missingId;
      }

      id = R.id.et_add_pickup_point_distance;
      EditText etAddPickupPointDistance = ViewBindings.findChildViewById(rootView, id);
      if (etAddPickupPointDistance == null) {
        break missingId;
      }

      id = R.id.et_add_pickup_point_name;
      EditText etAddPickupPointName = ViewBindings.findChildViewById(rootView, id);
      if (etAddPickupPointName == null) {
        break missingId;
      }

      id = R.id.ll_add_pickup_points;
      LinearLayout llAddPickupPoints = ViewBindings.findChildViewById(rootView, id);
      if (llAddPickupPoints == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with a ClassCastException rather than the
      // missing-view message.
      RelativeLayout rlParent = (RelativeLayout) rootView;

      id = R.id.rv_existing_pickup_point;
      // The RecyclerView is only located here; no adapter or layout manager is set on it.
      RecyclerView rvExistingPickupPoint = ViewBindings.findChildViewById(rootView, id);
      if (rvExistingPickupPoint == null) {
        break missingId;
      }

      id = R.id.tv_route_name_vehi_details;
      TextView tvRouteNameVehiDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvRouteNameVehiDetails == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed, so no constructor argument is null.
      return new ContentAddPickupPointsBinding((RelativeLayout) rootView, btnSavePickupPoint,
          etAddPickupPointDistance, etAddPickupPointName, llAddPickupPoints, rlParent,
          rvExistingPickupPoint, tvRouteNameVehiDetails);
    }
    // Resolves the last ID tried to its resource name, for example
    // package:id/tv_route_name_vehi_details when the label is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
