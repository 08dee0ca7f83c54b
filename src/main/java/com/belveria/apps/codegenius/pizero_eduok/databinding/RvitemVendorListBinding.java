/*
 * Gives typed access to a vendor row in the rvitem_vendor_list layout: a call button, an image
 * inside a card, and five text views. inflate creates the LinearLayout root and delegates to bind.
 * bind finds the eight required children in a fixed order and either builds the binding or throws
 * a NullPointerException naming the first child that could not be found. Callers fill the public
 * fields, and the binding keeps no other state.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class RvitemVendorListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnVendorCall;

  @NonNull
  public final CardView cvVendorImg;

  @NonNull
  public final ImageView ivVendorImageVendorList;

  @NonNull
  public final TextView tvVendorAddressVendorList;

  @NonNull
  public final TextView tvVendorDescVendorList;

  @NonNull
  public final TextView tvVendorEmailVendorList;

  @NonNull
  public final TextView tvVendorNameVendorList;

  @NonNull
  public final TextView tvVendorPhoneVendorList;

  private RvitemVendorListBinding(@NonNull LinearLayout rootView, @NonNull Button btnVendorCall,
      @NonNull CardView cvVendorImg, @NonNull ImageView ivVendorImageVendorList,
      @NonNull TextView tvVendorAddressVendorList, @NonNull TextView tvVendorDescVendorList,
      @NonNull TextView tvVendorEmailVendorList, @NonNull TextView tvVendorNameVendorList,
      @NonNull TextView tvVendorPhoneVendorList) {
    this.rootView = rootView;
    this.btnVendorCall = btnVendorCall;
    this.cvVendorImg = cvVendorImg;
    this.ivVendorImageVendorList = ivVendorImageVendorList;
    this.tvVendorAddressVendorList = tvVendorAddressVendorList;
    this.tvVendorDescVendorList = tvVendorDescVendorList;
    this.tvVendorEmailVendorList = tvVendorEmailVendorList;
    this.tvVendorNameVendorList = tvVendorNameVendorList;
    this.tvVendorPhoneVendorList = tvVendorPhoneVendorList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvitemVendorListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the inflated row stands alone. The caller must add getRoot()
    // to a container itself if it is to be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvitemVendorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only consulted for layout params here. Attaching in a separate step lets bind
    // receive the row root itself, rather than the parent that a true attach flag would make the
    // inflater return.
    View root = inflater.inflate(R.layout.rvitem_vendor_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvitemVendorListBinding bind(@NonNull View rootView) {
    int id;
    // The eight checks run top to bottom. If the button and the phone text view were both missing,
    // btn_vendor_call would be reported, because it is checked first and the block exits at once.
    missingId: {
      // ViewBindings.findChildViewById is generic, so the result is cast to the declared type at
      // this assignment. A view with this id but of another class raises a ClassCastException
      // instead of reaching the null branch.
      Button btnVendorCall = ViewBindings.findChildViewById(rootView, R.id.btn_vendor_call);
      if (btnVendorCall == null) {
        id = R.id.btn_vendor_call;
        break missingId;
      }
      CardView cvVendorImg = ViewBindings.findChildViewById(rootView, R.id.cv_vendor_img);
      if (cvVendorImg == null) {
        id = R.id.cv_vendor_img;
        break missingId;
      }
      ImageView ivVendorImageVendorList = ViewBindings.findChildViewById(rootView, R.id.iv_vendor_image_vendor_list);
      if (ivVendorImageVendorList == null) {
        id = R.id.iv_vendor_image_vendor_list;
        break missingId;
      }
      TextView tvVendorAddressVendorList = ViewBindings.findChildViewById(rootView, R.id.tv_vendor_address_vendor_list);
      if (tvVendorAddressVendorList == null) {
        id = R.id.tv_vendor_address_vendor_list;
        break missingId;
      }
      TextView tvVendorDescVendorList = ViewBindings.findChildViewById(rootView, R.id.tv_vendor_desc_vendor_list);
      if (tvVendorDescVendorList == null) {
        id = R.id.tv_vendor_desc_vendor_list;
        break missingId;
      }
      TextView tvVendorEmailVendorList = ViewBindings.findChildViewById(rootView, R.id.tv_vendor_email_vendor_list);
      if (tvVendorEmailVendorList == null) {
        id = R.id.tv_vendor_email_vendor_list;
        break missingId;
      }
      TextView tvVendorNameVendorList = ViewBindings.findChildViewById(rootView, R.id.tv_vendor_name_vendor_list);
      if (tvVendorNameVendorList == null) {
        id = R.id.tv_vendor_name_vendor_list;
        break missingId;
      }
      TextView tvVendorPhoneVendorList = ViewBindings.findChildViewById(rootView, R.id.tv_vendor_phone_vendor_list);
      if (tvVendorPhoneVendorList == null) {
        id = R.id.tv_vendor_phone_vendor_list;
        break missingId;
      }
      // The root is cast only after every child has been found. A row whose root is not a
      // LinearLayout still fails, but with a ClassCastException.
      return new RvitemVendorListBinding((LinearLayout) rootView, btnVendorCall, cvVendorImg,
          ivVendorImageVendorList, tvVendorAddressVendorList, tvVendorDescVendorList,
          tvVendorEmailVendorList, tvVendorNameVendorList, tvVendorPhoneVendorList);
    }
    // The id is resolved to its full resource name so that the failure points at the layout entry
    // rather than at a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
