/*
 * Gives typed access to the image and three text views of the rvitem_vehicles_list layout, with a
 * RelativeLayout root. The two inflate overloads feed bind, which finds each required child in
 * turn. bind returns a binding only when all four are present, and throws on the first one that is
 * missing.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.RoundedImageView;

public final class RvitemVehiclesListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView ivVehicleImageUrl;

  @NonNull
  public final TextView tvVehicleName;

  @NonNull
  public final TextView tvVehicleNumber;

  @NonNull
  public final TextView tvVehicleType;

  private RvitemVehiclesListBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView ivVehicleImageUrl, @NonNull TextView tvVehicleName,
      @NonNull TextView tvVehicleNumber, @NonNull TextView tvVehicleType) {
    this.rootView = rootView;
    this.ivVehicleImageUrl = ivVehicleImageUrl;
    this.tvVehicleName = tvVehicleName;
    this.tvVehicleNumber = tvVehicleNumber;
    this.tvVehicleType = tvVehicleType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvitemVehiclesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvitemVehiclesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params, and attachment
    // happens separately below. The one-argument inflate passes a null parent and false, so its
    // root has no parent-derived layout params.
    View root = inflater.inflate(R.layout.rvitem_vehicles_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvitemVehiclesListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup either yields a view or records its id and leaves the block. Only the first
    // missing view in this order is reported: if both tvVehicleName and tvVehicleType are absent,
    // the message names tv_vehicle_name. The views are matched by id only.
    missingId: {
      RoundedImageView ivVehicleImageUrl = ViewBindings.findChildViewById(rootView, R.id.iv_vehicle_image_url);
      if (ivVehicleImageUrl == null) {
        id = R.id.iv_vehicle_image_url;
        break missingId;
      }
      TextView tvVehicleName = ViewBindings.findChildViewById(rootView, R.id.tv_vehicle_name);
      if (tvVehicleName == null) {
        id = R.id.tv_vehicle_name;
        break missingId;
      }
      TextView tvVehicleNumber = ViewBindings.findChildViewById(rootView, R.id.tv_vehicle_number);
      if (tvVehicleNumber == null) {
        id = R.id.tv_vehicle_number;
        break missingId;
      }
      TextView tvVehicleType = ViewBindings.findChildViewById(rootView, R.id.tv_vehicle_type);
      if (tvVehicleType == null) {
        id = R.id.tv_vehicle_type;
        break missingId;
      }
      // The views are matched by id, but the root is cast to RelativeLayout. A layout whose root
      // is a different type fails here after all four lookups have succeeded.
      return new RvitemVehiclesListBinding((RelativeLayout) rootView, ivVehicleImageUrl,
          tvVehicleName, tvVehicleNumber, tvVehicleType);
    }
    // This point is reached only through a break, so id always holds the id of a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
