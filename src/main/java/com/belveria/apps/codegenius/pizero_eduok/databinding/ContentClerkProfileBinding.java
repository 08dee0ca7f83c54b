/*
 * Holds direct references to the clerk profile screen's views so callers need not look them up.
 * Both inflate methods end in bind, which finds each required child in a fixed order and either
 * builds the holder or throws naming the first missing id.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.RoundedImageView;

public final class ContentClerkProfileBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as rlParentMyprofile, since bind passes the cast
   * root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardChangePasswordMyprofile;

  @NonNull
  public final RoundedImageView ivProfilePicMyprofile;

  @NonNull
  public final LinearLayout llAdsBanner;

  @NonNull
  public final RelativeLayout rlParentMyprofile;

  @NonNull
  public final TextView tvDepartmentNameMyprofile;

  @NonNull
  public final TextView tvStaffNameMyprofile;

  private ContentClerkProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardChangePasswordMyprofile,
      @NonNull RoundedImageView ivProfilePicMyprofile, @NonNull LinearLayout llAdsBanner,
      @NonNull RelativeLayout rlParentMyprofile, @NonNull TextView tvDepartmentNameMyprofile,
      @NonNull TextView tvStaffNameMyprofile) {
    this.rootView = rootView;
    this.cardChangePasswordMyprofile = cardChangePasswordMyprofile;
    this.ivProfilePicMyprofile = ivProfilePicMyprofile;
    this.llAdsBanner = llAdsBanner;
    this.rlParentMyprofile = rlParentMyprofile;
    this.tvDepartmentNameMyprofile = tvDepartmentNameMyprofile;
    this.tvStaffNameMyprofile = tvStaffNameMyprofile;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentClerkProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentClerkProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so it only supplies layout params for the
    // root, and the call returns the inflated layout rather than the parent, which is what bind
    // needs; attaching happens separately below.
    View root = inflater.inflate(R.layout.content_clerk_profile, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentClerkProfileBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id before searching, so breaking out of this block leaves id holding
    // the first view that was not found.
    missingId: {
      id = R.id.card_change_password_myprofile;
      CardView cardChangePasswordMyprofile = ViewBindings.findChildViewById(rootView, id);
      if (cardChangePasswordMyprofile == null) {
        break missingId;
      }

      id = R.id.iv_profile_pic_myprofile;
      RoundedImageView ivProfilePicMyprofile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePicMyprofile == null) {
        break missingId;
      }

      id = R.id.ll_ads_banner;
      LinearLayout llAdsBanner = ViewBindings.findChildViewById(rootView, id);
      if (llAdsBanner == null) {
        break missingId;
      }

      // The root itself stands for this view, so no lookup happens and id is not changed; a root
      // that is not a RelativeLayout throws ClassCastException.
      RelativeLayout rlParentMyprofile = (RelativeLayout) rootView;

      id = R.id.tv_department_name_myprofile;
      TextView tvDepartmentNameMyprofile = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartmentNameMyprofile == null) {
        break missingId;
      }

      id = R.id.tv_staff_name_myprofile;
      TextView tvStaffNameMyprofile = ViewBindings.findChildViewById(rootView, id);
      if (tvStaffNameMyprofile == null) {
        break missingId;
      }

      return new ContentClerkProfileBinding((RelativeLayout) rootView, cardChangePasswordMyprofile,
          ivProfilePicMyprofile, llAdsBanner, rlParentMyprofile, tvDepartmentNameMyprofile,
          tvStaffNameMyprofile);
    }
    // For example, if the card and picture are found but ll_ads_banner is not, id still holds
    // R.id.ll_ads_banner and getResourceName turns it into its full package:id/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
