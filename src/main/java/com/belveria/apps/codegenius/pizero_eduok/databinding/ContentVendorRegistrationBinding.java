/*
 * Binds the vendor registration layout, whose root is a RelativeLayout, to typed fields for its
 * submit button, six text inputs, two image views and an image-picking container. Callers either
 * inflate the layout through one of the two inflate overloads or hand an already inflated root to
 * bind, and both routes end in bind. bind looks up each required child by id and fails with the
 * name of the first one it cannot find. Every field is final, so a binding always points at the
 * one view tree it was built from.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.RoundedImageView;

public final class ContentVendorRegistrationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmitVendorRegis;

  @NonNull
  public final EditText etBusinessNameVendorRegis;

  @NonNull
  public final EditText etDescVendorRegis;

  @NonNull
  public final EditText etVendorAddressVendorRegis;

  @NonNull
  public final EditText etVendorEmailVendorRegis;

  @NonNull
  public final EditText etVendorNameVendorRegis;

  @NonNull
  public final EditText etVendorPhoneVendorRegis;

  @NonNull
  public final ImageView ivCameraVendorRegistration;

  /**
   * Typed as the app's own RoundedImageView, so the layout must declare that class for this id or
   * the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final RoundedImageView ivStaffImageEditStaffProf;

  @NonNull
  public final RelativeLayout rlGetimageVendorRegis;

  /**
   * Same object as rootView; bind fills it by casting the root, not by a lookup.
   */
  @NonNull
  public final RelativeLayout rlParent;

  private ContentVendorRegistrationBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSubmitVendorRegis, @NonNull EditText etBusinessNameVendorRegis,
      @NonNull EditText etDescVendorRegis, @NonNull EditText etVendorAddressVendorRegis,
      @NonNull EditText etVendorEmailVendorRegis, @NonNull EditText etVendorNameVendorRegis,
      @NonNull EditText etVendorPhoneVendorRegis, @NonNull ImageView ivCameraVendorRegistration,
      @NonNull RoundedImageView ivStaffImageEditStaffProf,
      @NonNull RelativeLayout rlGetimageVendorRegis, @NonNull RelativeLayout rlParent) {
    this.rootView = rootView;
    this.btnSubmitVendorRegis = btnSubmitVendorRegis;
    this.etBusinessNameVendorRegis = etBusinessNameVendorRegis;
    this.etDescVendorRegis = etDescVendorRegis;
    this.etVendorAddressVendorRegis = etVendorAddressVendorRegis;
    this.etVendorEmailVendorRegis = etVendorEmailVendorRegis;
    this.etVendorNameVendorRegis = etVendorNameVendorRegis;
    this.etVendorPhoneVendorRegis = etVendorPhoneVendorRegis;
    this.ivCameraVendorRegistration = ivCameraVendorRegistration;
    this.ivStaffImageEditStaffProf = ivStaffImageEditStaffProf;
    this.rlGetimageVendorRegis = rlGetimageVendorRegis;
    this.rlParent = rlParent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static ContentVendorRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentVendorRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root even when a parent is given; parent
    // then only supplies LayoutParams, and the addView below does the attaching. If attachToParent
    // is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.content_vendor_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the ten children in a fixed order and then casts the root. The first lookup that
   * returns null decides which id appears in the exception: if both the email and phone inputs are
   * absent, the message names the email id because it is checked first.
   */
  @NonNull
  public static ContentVendorRegistrationBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the id it was
    // looking for. That skips the constructor call and reaches the exception code below.
    missingId: {
      id = R.id.btn_submit_vendor_regis;
      Button btnSubmitVendorRegis = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitVendorRegis == null) {
        break missingId;
      }

      id = R.id.et_business_name_vendor_regis;
      EditText etBusinessNameVendorRegis = ViewBindings.findChildViewById(rootView, id);
      if (etBusinessNameVendorRegis == null) {
        break missingId;
      }

      id = R.id.et_desc_vendor_regis;
      EditText etDescVendorRegis = ViewBindings.findChildViewById(rootView, id);
      if (etDescVendorRegis == null) {
        break missingId;
      }

      id = R.id.et_vendor_address_vendor_regis;
      EditText etVendorAddressVendorRegis = ViewBindings.findChildViewById(rootView, id);
      if (etVendorAddressVendorRegis == null) {
        break missingId;
      }

      id = R.id.et_vendor_email_vendor_regis;
      EditText etVendorEmailVendorRegis = ViewBindings.findChildViewById(rootView, id);
      if (etVendorEmailVendorRegis == null) {
        break missingId;
      }

      id = R.id.et_vendor_name_vendor_regis;
      EditText etVendorNameVendorRegis = ViewBindings.findChildViewById(rootView, id);
      if (etVendorNameVendorRegis == null) {
        break missingId;
      }

      id = R.id.et_vendor_phone_vendor_regis;
      EditText etVendorPhoneVendorRegis = ViewBindings.findChildViewById(rootView, id);
      if (etVendorPhoneVendorRegis == null) {
        break missingId;
      }

      id = R.id.iv_camera_vendor_registration;
      ImageView ivCameraVendorRegistration = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraVendorRegistration == null) {
        break missingId;
      }

      id = R.id.iv_staff_image_edit_staff_prof;
      RoundedImageView ivStaffImageEditStaffProf = ViewBindings.findChildViewById(rootView, id);
      if (ivStaffImageEditStaffProf == null) {
        break missingId;
      }

      id = R.id.rl_getimage_vendor_regis;
      RelativeLayout rlGetimageVendorRegis = ViewBindings.findChildViewById(rootView, id);
      if (rlGetimageVendorRegis == null) {
        break missingId;
      }

      // The root's own id is not searched for, because findChildViewById looks only below the
      // root. A root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout rlParent = (RelativeLayout) rootView;

      return new ContentVendorRegistrationBinding((RelativeLayout) rootView,
          btnSubmitVendorRegis, etBusinessNameVendorRegis, etDescVendorRegis,
          etVendorAddressVendorRegis, etVendorEmailVendorRegis, etVendorNameVendorRegis,
          etVendorPhoneVendorRegis, ivCameraVendorRegistration, ivStaffImageEditStaffProf,
          rlGetimageVendorRegis, rlParent);
    }
    // getResourceName turns the numeric id into its readable package:type/entry form, so the
    // message names the view as it appears in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
