/*
 * Binds the badge_add_new_accessories_student layout: a RelativeLayout root and an ImageView
 * inside it, found by id. Both inflate overloads lead to bind, which returns the binding only when
 * the ImageView exists and throws otherwise.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class BadgeAddNewAccessoriesStudentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as ImageView, so the view behind ib_badge_add_bag must be an ImageView or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView ibBadgeAddBag;

  private BadgeAddNewAccessoriesStudentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ibBadgeAddBag) {
    this.rootView = rootView;
    this.ibBadgeAddBag = ibBadgeAddBag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BadgeAddNewAccessoriesStudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BadgeAddNewAccessoriesStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the RelativeLayout root, not parent.
    View root = inflater.inflate(R.layout.badge_add_new_accessories_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BadgeAddNewAccessoriesStudentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ib_badge_add_bag;
      ImageView ibBadgeAddBag = ViewBindings.findChildViewById(rootView, id);
      if (ibBadgeAddBag == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new BadgeAddNewAccessoriesStudentBinding((RelativeLayout) rootView, ibBadgeAddBag);
    }
    // Reached only after the break, so the message names ib_badge_add_bag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
