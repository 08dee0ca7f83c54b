/*
 * Binds the content_transport layout, giving direct access to three CardViews and a LinearLayout
 * inside a RelativeLayout root. Callers get an instance only through inflate or bind. bind checks
 * the four child ids in order and throws a NullPointerException naming the first one absent, so a
 * returned binding never has a null field.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class ContentTransportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardRouteTransport;

  @NonNull
  public final CardView cardStudentTransport;

  @NonNull
  public final CardView cardVehicleTransport;

  @NonNull
  public final LinearLayout llAdsBanner;

  /**
   * Private so that every instance comes out of bind after all four lookups have succeeded.
   */
  private ContentTransportBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardRouteTransport, @NonNull CardView cardStudentTransport,
      @NonNull CardView cardVehicleTransport, @NonNull LinearLayout llAdsBanner) {
    this.rootView = rootView;
    this.cardRouteTransport = cardRouteTransport;
    this.cardStudentTransport = cardStudentTransport;
    this.cardVehicleTransport = cardVehicleTransport;
    this.llAdsBanner = llAdsBanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not applied; use the three-argument form
   * when the container is known.
   */
  @NonNull
  public static ContentTransportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentTransportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_transport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentTransportBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id holds the id whose lookup returned null. If card_route_transport and
    // card_student_transport are found but card_vehicle_transport is not, id ends as
    // R.id.card_vehicle_transport and ll_ads_banner is never searched.
    missingId: {
      id = R.id.card_route_transport;
      CardView cardRouteTransport = ViewBindings.findChildViewById(rootView, id);
      if (cardRouteTransport == null) {
        break missingId;
      }

      id = R.id.card_student_transport;
      CardView cardStudentTransport = ViewBindings.findChildViewById(rootView, id);
      if (cardStudentTransport == null) {
        break missingId;
      }

      id = R.id.card_vehicle_transport;
      CardView cardVehicleTransport = ViewBindings.findChildViewById(rootView, id);
      if (cardVehicleTransport == null) {
        break missingId;
      }

      id = R.id.ll_ads_banner;
      LinearLayout llAdsBanner = ViewBindings.findChildViewById(rootView, id);
      if (llAdsBanner == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a layout whose root is not a RelativeLayout fails here
      // with ClassCastException.
      return new ContentTransportBinding((RelativeLayout) rootView, cardRouteTransport,
          cardStudentTransport, cardVehicleTransport, llAdsBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
