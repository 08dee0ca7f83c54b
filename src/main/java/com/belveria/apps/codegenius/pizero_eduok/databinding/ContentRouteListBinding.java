/*
 * Gives typed access to the button, LinearLayout and RecyclerView of the content_route_list
 * layout. The inflate overloads build the tree and pass its root to bind. bind finds the three
 * children by id and throws with the missing id's resource name if any is absent. The root must be
 * a RelativeLayout and is exposed both by getRoot and as rlParent.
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

public final class ContentRouteListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAddNewRoute;

  @NonNull
  public final LinearLayout llAdsBanner;

  /**
   * Holds the root itself, filled by cast in bind, so it is the same object as rootView.
   */
  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final RecyclerView rvRouteList;

  private ContentRouteListBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAddNewRoute, @NonNull LinearLayout llAdsBanner,
      @NonNull RelativeLayout rlParent, @NonNull RecyclerView rvRouteList) {
    this.rootView = rootView;
    this.btnAddNewRoute = btnAddNewRoute;
    this.llAdsBanner = llAdsBanner;
    this.rlParent = rlParent;
    this.rvRouteList = rvRouteList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentRouteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentRouteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater so attaching happens by addView; a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.content_route_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentRouteListBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so after a break it names the first absent view; with only
    // rv_route_list missing, the message names rv_route_list.
    missingId: {
      id = R.id.btn_add_new_route;
      Button btnAddNewRoute = ViewBindings.findChildViewById(rootView, id);
      if (btnAddNewRoute == null) {
        break missingId;
      }

      id = R.id.ll_ads_banner;
      LinearLayout llAdsBanner = ViewBindings.findChildViewById(rootView, id);
      if (llAdsBanner == null) {
        break missingId;
      }

      // Reached only if the first two lookups pass; a root that is not a RelativeLayout throws
      // ClassCastException here.
      RelativeLayout rlParent = (RelativeLayout) rootView;

      id = R.id.rv_route_list;
      RecyclerView rvRouteList = ViewBindings.findChildViewById(rootView, id);
      if (rvRouteList == null) {
        break missingId;
      }

      return new ContentRouteListBinding((RelativeLayout) rootView, btnAddNewRoute, llAdsBanner,
          rlParent, rvRouteList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
