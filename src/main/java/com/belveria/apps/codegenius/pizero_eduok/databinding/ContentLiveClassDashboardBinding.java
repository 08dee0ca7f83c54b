/*
 * Binds R.layout.content_live_class_dashboard to its root and two required views. The inflate
 * overloads build the tree and pass it to bind, which looks up card_zoom_live and then
 * ll_ads_banner below the root, throwing a NullPointerException naming the first one absent.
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

public final class ContentLiveClassDashboardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardZoomLive;

  @NonNull
  public final LinearLayout llAdsBanner;

  private ContentLiveClassDashboardBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardZoomLive, @NonNull LinearLayout llAdsBanner) {
    this.rootView = rootView;
    this.cardZoomLive = cardZoomLive;
    this.llAdsBanner = llAdsBanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentLiveClassDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentLiveClassDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the returned view the layout's own
    // root; attachment, when asked for, happens through addView.
    View root = inflater.inflate(R.layout.content_live_class_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentLiveClassDashboardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // If both views are missing, the block breaks at card_zoom_live, so the message names that id
    // and ll_ads_banner is never checked.
    missingId: {
      id = R.id.card_zoom_live;
      CardView cardZoomLive = ViewBindings.findChildViewById(rootView, id);
      if (cardZoomLive == null) {
        break missingId;
      }

      id = R.id.ll_ads_banner;
      LinearLayout llAdsBanner = ViewBindings.findChildViewById(rootView, id);
      if (llAdsBanner == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ContentLiveClassDashboardBinding((RelativeLayout) rootView, cardZoomLive,
          llAdsBanner);
    }
    // For example, an absent banner gives a message ending in ":id/ll_ads_banner".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
