/*
 * Binds one item layout, guest_rvitem_awards, whose LinearLayout root holds an ImageView and four
 * TextViews. inflate builds the item detached from its parent, attaches it only when asked, and
 * passes the root to bind. bind finds the five children by id in a fixed order and throws on the
 * first one missing, naming it. getRoot returns the LinearLayout.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class GuestRvitemAwardsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAwardImage;

  @NonNull
  public final TextView tvAwardName;

  @NonNull
  public final TextView tvAwardedBy;

  @NonNull
  public final TextView tvAwardedByName;

  @NonNull
  public final TextView tvAwardedDate;

  private GuestRvitemAwardsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAwardImage, @NonNull TextView tvAwardName,
      @NonNull TextView tvAwardedBy, @NonNull TextView tvAwardedByName,
      @NonNull TextView tvAwardedDate) {
    this.rootView = rootView;
    this.ivAwardImage = ivAwardImage;
    this.tvAwardName = tvAwardName;
    this.tvAwardedBy = tvAwardedBy;
    this.tvAwardedByName = tvAwardedByName;
    this.tvAwardedDate = tvAwardedDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuestRvitemAwardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuestRvitemAwardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the item's own root, which bind needs; the
    // parent only provides layout params. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.guest_rvitem_awards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuestRvitemAwardsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Children are checked in declaration order, so with both iv_award_image and tv_awarded_date
      // absent, the error names iv_award_image.
      id = R.id.iv_award_image;
      ImageView ivAwardImage = ViewBindings.findChildViewById(rootView, id);
      if (ivAwardImage == null) {
        break missingId;
      }

      id = R.id.tv_award_name;
      TextView tvAwardName = ViewBindings.findChildViewById(rootView, id);
      if (tvAwardName == null) {
        break missingId;
      }

      id = R.id.tv_awarded_by;
      TextView tvAwardedBy = ViewBindings.findChildViewById(rootView, id);
      if (tvAwardedBy == null) {
        break missingId;
      }

      id = R.id.tv_awarded_by_name;
      TextView tvAwardedByName = ViewBindings.findChildViewById(rootView, id);
      if (tvAwardedByName == null) {
        break missingId;
      }

      id = R.id.tv_awarded_date;
      TextView tvAwardedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvAwardedDate == null) {
        break missingId;
      }

      // The root is cast only after every child is found. A root that is not a LinearLayout throws
      // ClassCastException here rather than the missing-view error.
      return new GuestRvitemAwardsBinding((LinearLayout) rootView, ivAwardImage, tvAwardName,
          tvAwardedBy, tvAwardedByName, tvAwardedDate);
    }
    // This is reached only through a break, so id names the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
