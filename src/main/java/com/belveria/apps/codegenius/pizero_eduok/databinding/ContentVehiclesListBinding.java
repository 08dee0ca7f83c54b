/*
 * Binds the content_vehicles_list layout, exposing an add button, a LinearLayout banner container,
 * the root as rlParent, and a RecyclerView. inflate builds the tree and calls bind, which looks up
 * three ids in order and throws a NullPointerException naming the first missing one. The
 * constructor runs only after all lookups succeed.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class ContentVehiclesListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAddNewVehicle;

  @NonNull
  public final LinearLayout llAdsBanner;

  /**
   * Same object as getRoot(): bind assigns the root here rather than searching for it.
   */
  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final RecyclerView rvVehiclesList;

  private ContentVehiclesListBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAddNewVehicle, @NonNull LinearLayout llAdsBanner,
      @NonNull RelativeLayout rlParent, @NonNull RecyclerView rvVehiclesList) {
    this.rootView = rootView;
    this.btnAddNewVehicle = btnAddNewVehicle;
    this.llAdsBanner = llAdsBanner;
    this.rlParent = rlParent;
    this.rvVehiclesList = rvVehiclesList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentVehiclesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentVehiclesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the layout root; adding to parent happens below
    // only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.content_vehicles_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentVehiclesListBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id still in `id`.
    int id;
    missingId: {
      id = R.id.btn_add_new_vehicle;
      Button btnAddNewVehicle = ViewBindings.findChildViewById(rootView, id);
      if (btnAddNewVehicle == null) {
        break missingId;
      }

      id = R.id.ll_ads_banner;
      LinearLayout llAdsBanner = ViewBindings.findChildViewById(rootView, id);
      if (llAdsBanner == null) {
        break missingId;
      }

      // Casting before the last lookup means a non-RelativeLayout root that contains the button
      // and banner throws ClassCastException here.
      RelativeLayout rlParent = (RelativeLayout) rootView;

      id = R.id.rv_vehicles_list;
      RecyclerView rvVehiclesList = ViewBindings.findChildViewById(rootView, id);
      if (rvVehiclesList == null) {
        break missingId;
      }

      return new ContentVehiclesListBinding((RelativeLayout) rootView, btnAddNewVehicle, llAdsBanner,
          rlParent, rvVehiclesList);
    }
    // Reports only the first id in the order button, banner, list that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
