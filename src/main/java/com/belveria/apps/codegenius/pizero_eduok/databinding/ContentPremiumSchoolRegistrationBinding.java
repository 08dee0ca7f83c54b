/*
 * Binds the school registration form layout: a submit button, six EditText fields, two
 * LinearLayouts, a phone country code TextView and the RelativeLayout root. Both inflate overloads
 * inflate the layout and hand its root to bind. bind looks up each child in a fixed order and
 * throws on the first one missing. The rlParentsSchoolRegistration field is not a separate child:
 * bind fills it with the root itself, so that field and getRoot return the same object.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class ContentPremiumSchoolRegistrationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmitSchoolRegistration;

  @NonNull
  public final EditText edtAdminNameSchoolRegistration;

  @NonNull
  public final EditText edtAdminPhoneSchoolRegistration;

  @NonNull
  public final EditText edtCountrySchoolRegistration;

  @NonNull
  public final EditText edtSchoolAddressSchoolRegistration;

  @NonNull
  public final EditText edtSchoolNameSchoolRegistration;

  @NonNull
  public final EditText edtStateSchoolRegistration;

  @NonNull
  public final LinearLayout llAdsBanner;

  @NonNull
  public final LinearLayout llDemo;

  /**
   * Holds the same object as rootView, because bind assigns the root to it rather than searching
   * for a child.
   */
  @NonNull
  public final RelativeLayout rlParentsSchoolRegistration;

  @NonNull
  public final TextView tvPhoneCountryCodeSchoolRegistration;

  private ContentPremiumSchoolRegistrationBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSubmitSchoolRegistration,
      @NonNull EditText edtAdminNameSchoolRegistration,
      @NonNull EditText edtAdminPhoneSchoolRegistration,
      @NonNull EditText edtCountrySchoolRegistration,
      @NonNull EditText edtSchoolAddressSchoolRegistration,
      @NonNull EditText edtSchoolNameSchoolRegistration,
      @NonNull EditText edtStateSchoolRegistration, @NonNull LinearLayout llAdsBanner,
      @NonNull LinearLayout llDemo, @NonNull RelativeLayout rlParentsSchoolRegistration,
      @NonNull TextView tvPhoneCountryCodeSchoolRegistration) {
    this.rootView = rootView;
    this.btnSubmitSchoolRegistration = btnSubmitSchoolRegistration;
    this.edtAdminNameSchoolRegistration = edtAdminNameSchoolRegistration;
    this.edtAdminPhoneSchoolRegistration = edtAdminPhoneSchoolRegistration;
    this.edtCountrySchoolRegistration = edtCountrySchoolRegistration;
    this.edtSchoolAddressSchoolRegistration = edtSchoolAddressSchoolRegistration;
    this.edtSchoolNameSchoolRegistration = edtSchoolNameSchoolRegistration;
    this.edtStateSchoolRegistration = edtStateSchoolRegistration;
    this.llAdsBanner = llAdsBanner;
    this.llDemo = llDemo;
    this.rlParentsSchoolRegistration = rlParentsSchoolRegistration;
    this.tvPhoneCountryCodeSchoolRegistration = tvPhoneCountryCodeSchoolRegistration;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPremiumSchoolRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // Calling without a parent gives a detached root whose layout params come only from the layout
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPremiumSchoolRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the parent supply layout params while still
    // returning the inflated root. Returning the root, not the parent, is what bind needs to find
    // the children.
    View root = inflater.inflate(R.layout.content_premium_school_registration, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPremiumSchoolRegistrationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null result from any lookup jumps past the return to the throw after this block. At that
    // point id names the view that was missing, and no later view is searched for.
    missingId: {
      id = R.id.btn_submit_school_registration;
      Button btnSubmitSchoolRegistration = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitSchoolRegistration == null) {
        break missingId;
      }

      id = R.id.edt_admin_name_school_registration;
      EditText edtAdminNameSchoolRegistration = ViewBindings.findChildViewById(rootView, id);
      if (edtAdminNameSchoolRegistration == null) {
        break missingId;
      }

      id = R.id.edt_admin_phone_school_registration;
      EditText edtAdminPhoneSchoolRegistration = ViewBindings.findChildViewById(rootView, id);
      if (edtAdminPhoneSchoolRegistration == null) {
        break missingId;
      }

      id = R.id.edt_country_school_registration;
      EditText edtCountrySchoolRegistration = ViewBindings.findChildViewById(rootView, id);
      if (edtCountrySchoolRegistration == null) {
        break missingId;
      }

      id = R.id.edt_school_address_school_registration;
      EditText edtSchoolAddressSchoolRegistration = ViewBindings.findChildViewById(rootView, id);
      if (edtSchoolAddressSchoolRegistration == null) {
        break missingId;
      }

      id = R.id.edt_school_name_school_registration;
      EditText edtSchoolNameSchoolRegistration = ViewBindings.findChildViewById(rootView, id);
      if (edtSchoolNameSchoolRegistration == null) {
        break missingId;
      }

      id = R.id.edt_state_school_registration;
      EditText edtStateSchoolRegistration = ViewBindings.findChildViewById(rootView, id);
      if (edtStateSchoolRegistration == null) {
        break missingId;
      }

      id = R.id.ll_ads_banner;
      LinearLayout llAdsBanner = ViewBindings.findChildViewById(rootView, id);
      if (llAdsBanner == null) {
        break missingId;
      }

      id = R.id.ll_demo;
      LinearLayout llDemo = ViewBindings.findChildViewById(rootView, id);
      if (llDemo == null) {
        break missingId;
      }

      // The root itself serves as this view, so there is no lookup and id is not updated. A root
      // that is not a RelativeLayout fails here with ClassCastException, before the country code
      // lookup runs.
      RelativeLayout rlParentsSchoolRegistration = (RelativeLayout) rootView;

      id = R.id.tv_phone_country_code_school_registration;
      TextView tvPhoneCountryCodeSchoolRegistration = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneCountryCodeSchoolRegistration == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. rootView is passed twice, as the root and
      // as rlParentsSchoolRegistration.
      return new ContentPremiumSchoolRegistrationBinding((RelativeLayout) rootView,
          btnSubmitSchoolRegistration, edtAdminNameSchoolRegistration,
          edtAdminPhoneSchoolRegistration, edtCountrySchoolRegistration,
          edtSchoolAddressSchoolRegistration, edtSchoolNameSchoolRegistration,
          edtStateSchoolRegistration, llAdsBanner, llDemo, rlParentsSchoolRegistration,
          tvPhoneCountryCodeSchoolRegistration);
    }
    // Converts the recorded id into its resource name for the message. For example, a layout
    // missing only the state field reports the name of R.id.edt_state_school_registration, since
    // the seven lookups before it succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
