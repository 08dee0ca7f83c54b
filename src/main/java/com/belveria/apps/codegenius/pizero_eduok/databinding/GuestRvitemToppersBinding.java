/*
 * Inflates the guest_rvitem_toppers layout and exposes four views inside its LinearLayout root as
 * typed fields: a RoundedImageView, the RelativeLayout rl_topper_img and two TextViews. Both
 * inflate overloads pass the inflated root to bind, which checks the four ids one after another
 * and throws as soon as one is absent, so a returned binding always carries all four views.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.RoundedImageView;

/** A view binding for a {@link LinearLayout}. See {@link GuestRvitemToppersBinding#inflate(LayoutInflater, ViewGroup, boolean)} or {@link #inflate(LayoutInflater)}. */
public final class GuestRvitemToppersBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Like the other view fields, this is final, public and set only through the private
   * constructor, which bind calls after every lookup has returned non-null.
   */
  public final RoundedImageView ivTopperImage;

  public final RelativeLayout rlTopperImg;

  public final TextView tvStdClassSectionTopperlist;

  public final TextView tvStdNameTopperlist;

  private GuestRvitemToppersBinding(LinearLayout rootView, RoundedImageView ivTopperImage,
      RelativeLayout rlTopperImg, TextView tvStdClassSectionTopperlist,
      TextView tvStdNameTopperlist) {
    this.rootView = rootView;
    this.ivTopperImage = ivTopperImage;
    this.rlTopperImg = rlTopperImg;
    this.tvStdClassSectionTopperlist = tvStdClassSectionTopperlist;
    this.tvStdNameTopperlist = tvStdNameTopperlist;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static GuestRvitemToppersBinding inflate(LayoutInflater inflater) {
    // The detached case: there is no parent and nothing is attached, so the caller adds getRoot()
    // wherever it belongs.
    return inflate(inflater, null, false);
  }

  public static GuestRvitemToppersBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.guest_rvitem_toppers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GuestRvitemToppersBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run in the order iv_topper_image, rl_topper_img, tv_std_class_section_topperlist,
    // tv_std_name_topperlist, and only the first absent one is reported; for example, if both text
    // views are missing, the error names tv_std_class_section_topperlist.
    missingId: {
      id = R.id.iv_topper_image;
      RoundedImageView ivTopperImage = ViewBindings.findChildViewById(rootView, id);
      if (ivTopperImage == null) {
        break missingId;
      }

      id = R.id.rl_topper_img;
      RelativeLayout rlTopperImg = ViewBindings.findChildViewById(rootView, id);
      if (rlTopperImg == null) {
        break missingId;
      }

      id = R.id.tv_std_class_section_topperlist;
      TextView tvStdClassSectionTopperlist = ViewBindings.findChildViewById(rootView, id);
      if (tvStdClassSectionTopperlist == null) {
        break missingId;
      }

      id = R.id.tv_std_name_topperlist;
      TextView tvStdNameTopperlist = ViewBindings.findChildViewById(rootView, id);
      if (tvStdNameTopperlist == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all four lookups succeed, so a root of
      // another type fails with ClassCastException rather than the missing-id message.
      return new GuestRvitemToppersBinding((LinearLayout) rootView, ivTopperImage, rlTopperImg,
          tvStdClassSectionTopperlist, tvStdNameTopperlist);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
