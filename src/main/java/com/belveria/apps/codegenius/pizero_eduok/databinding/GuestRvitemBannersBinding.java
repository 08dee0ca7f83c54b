/*
 * Binds the guest_rvitem_banners item, a CardView root that holds one ImageView. inflate builds it
 * unattached, adds it to the parent only on request, and hands the root to bind. bind returns a
 * binding once the image is found, and otherwise throws with that view's resource name.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class GuestRvitemBannersBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivBannerGuestMainActivity;

  private GuestRvitemBannersBinding(@NonNull CardView rootView,
      @NonNull ImageView ivBannerGuestMainActivity) {
    this.rootView = rootView;
    this.ivBannerGuestMainActivity = ivBannerGuestMainActivity;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GuestRvitemBannersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuestRvitemBannersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the return value as the CardView root rather than the parent.
    // attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.guest_rvitem_banners, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuestRvitemBannersBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_banner_guest_main_activity;
      ImageView ivBannerGuestMainActivity = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerGuestMainActivity == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CardView, but only after the image lookup
      // has succeeded.
      return new GuestRvitemBannersBinding((CardView) rootView, ivBannerGuestMainActivity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
