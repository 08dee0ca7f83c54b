/*
 * Gives typed access to the views of the content_add_route layout: one button, four EditText
 * fields and the RelativeLayout root. Both inflate overloads inflate the layout and pass its root
 * to bind. bind looks up each child by id and either builds the instance or throws, naming the
 * first view it could not find. All fields are final and set once, so a binding keeps the views
 * found at bind time.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class ContentAddRouteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAddRoute;

  @NonNull
  public final EditText etDistanceAddRoute;

  @NonNull
  public final EditText etFromAddRoute;

  @NonNull
  public final EditText etRouteNameAddRoute;

  @NonNull
  public final EditText etToAddRoute;

  /**
   * Same object as rootView, because bind casts the root itself instead of looking up a child.
   */
  @NonNull
  public final RelativeLayout rlParent;

  private ContentAddRouteBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAddRoute,
      @NonNull EditText etDistanceAddRoute, @NonNull EditText etFromAddRoute,
      @NonNull EditText etRouteNameAddRoute, @NonNull EditText etToAddRoute,
      @NonNull RelativeLayout rlParent) {
    this.rootView = rootView;
    this.btnAddRoute = btnAddRoute;
    this.etDistanceAddRoute = etDistanceAddRoute;
    this.etFromAddRoute = etFromAddRoute;
    this.etRouteNameAddRoute = etRouteNameAddRoute;
    this.etToAddRoute = etToAddRoute;
    this.rlParent = rlParent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentAddRouteBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentAddRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is handled by hand after inflation, so bind always receives the inflated root.
    // Passing true with a null parent fails on the addView call.
    View root = inflater.inflate(R.layout.content_add_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentAddRouteBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // Lookups run in field order. For example, if btn_add_route is found but et_distance_add_route
    // is not, id still holds the latter at the break, and the later fields are never checked.
    missingId: {
      id = R.id.btn_add_route;
      Button btnAddRoute = ViewBindings.findChildViewById(rootView, id);
      if (btnAddRoute == null) {
        break missingId;
      }

      id = R.id.et_distance_add_route;
      EditText etDistanceAddRoute = ViewBindings.findChildViewById(rootView, id);
      if (etDistanceAddRoute == null) {
        break missingId;
      }

      id = R.id.et_from_add_route;
      EditText etFromAddRoute = ViewBindings.findChildViewById(rootView, id);
      if (etFromAddRoute == null) {
        break missingId;
      }

      id = R.id.et_route_name_add_route;
      EditText etRouteNameAddRoute = ViewBindings.findChildViewById(rootView, id);
      if (etRouteNameAddRoute == null) {
        break missingId;
      }

      id = R.id.et_to_add_route;
      EditText etToAddRoute = ViewBindings.findChildViewById(rootView, id);
      if (etToAddRoute == null) {
        break missingId;
      }

      // id is not updated here, so a root that is not a RelativeLayout fails with
      // ClassCastException instead of the missing-view message.
      RelativeLayout rlParent = (RelativeLayout) rootView;

      return new ContentAddRouteBinding((RelativeLayout) rootView, btnAddRoute, etDistanceAddRoute,
          etFromAddRoute, etRouteNameAddRoute, etToAddRoute, rlParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
