/*
 * Binds the badge_new_registration layout: a RelativeLayout root holding an AppCompatImageView and
 * a TextView, both found by id. inflate builds the tree and passes its root to bind. bind checks
 * the image first and the count text second, and throws on the first one that is absent, so any
 * returned binding has all three views set.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class BadgeNewRegistrationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as AppCompatImageView, so the view with this id must be that class or a subclass; a
   * plain ImageView would fail the assignment in bind.
   */
  @NonNull
  public final AppCompatImageView ibBadgeNewRegistration;

  @NonNull
  public final TextView tvNewRegistrationCount;

  private BadgeNewRegistrationBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ibBadgeNewRegistration,
      @NonNull TextView tvNewRegistrationCount) {
    this.rootView = rootView;
    this.ibBadgeNewRegistration = ibBadgeNewRegistration;
    this.tvNewRegistrationCount = tvNewRegistrationCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BadgeNewRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BadgeNewRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attaching, if requested, is done by the addView
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.badge_new_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BadgeNewRegistrationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ib_badge_new_registration;
      AppCompatImageView ibBadgeNewRegistration = ViewBindings.findChildViewById(rootView, id);
      if (ibBadgeNewRegistration == null) {
        break missingId;
      }

      // Reached only when the image was found; if both views are absent, the message names
      // ib_badge_new_registration.
      id = R.id.tv_new_registration_count;
      TextView tvNewRegistrationCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNewRegistrationCount == null) {
        break missingId;
      }

      return new BadgeNewRegistrationBinding((RelativeLayout) rootView, ibBadgeNewRegistration,
          tvNewRegistrationCount);
    }
    // id holds the id that broke out, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
