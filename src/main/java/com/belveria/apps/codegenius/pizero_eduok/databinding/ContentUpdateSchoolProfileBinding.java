/*
 * Binds the content_update_school_profile layout, which holds a submit button, nine EditText
 * fields for school details, and two LinearLayout containers. The layout is either inflated or an
 * existing root is taken, and both routes end in bind. bind looks up the eleven children below the
 * root in a fixed order and hands them with the root to a private constructor. The constructor
 * stores them in final fields. If a required child is absent, bind throws a NullPointerException
 * naming it. The root must be a RelativeLayout, and it is exposed both through getRoot and as
 * rlParentUpdateSchoolProfile.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class ContentUpdateSchoolProfileBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; it is the same object bind passes as
   * rlParentUpdateSchoolProfile.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmitUpdateSchoolProfile;

  @NonNull
  public final EditText edtContact1UpdateSchoolProfile;

  @NonNull
  public final EditText edtContact2UpdateSchoolProfile;

  @NonNull
  public final EditText edtEmailUpdateSchoolProfile;

  @NonNull
  public final EditText edtEstbYearUpdateSchoolProfile;

  @NonNull
  public final EditText edtRegNoUpdateSchoolProfile;

  @NonNull
  public final EditText edtSchoolAddressUpdateSchoolProfile;

  @NonNull
  public final EditText edtSchoolNameUpdateSchoolProfile;

  @NonNull
  public final EditText edtTaglineUpdateSchoolProfile;

  @NonNull
  public final EditText edtWebsiteUpdateSchoolProfile;

  @NonNull
  public final LinearLayout llAdsBanner;

  @NonNull
  public final LinearLayout llSubmitUpdateSchoolProfile;

  @NonNull
  public final RelativeLayout rlParentUpdateSchoolProfile;

  /**
   * Only bind reaches this constructor, and only after all eleven child lookups have returned
   * views. The root cast has also passed by then, so every public field is non-null.
   */
  private ContentUpdateSchoolProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSubmitUpdateSchoolProfile,
      @NonNull EditText edtContact1UpdateSchoolProfile,
      @NonNull EditText edtContact2UpdateSchoolProfile,
      @NonNull EditText edtEmailUpdateSchoolProfile,
      @NonNull EditText edtEstbYearUpdateSchoolProfile,
      @NonNull EditText edtRegNoUpdateSchoolProfile,
      @NonNull EditText edtSchoolAddressUpdateSchoolProfile,
      @NonNull EditText edtSchoolNameUpdateSchoolProfile,
      @NonNull EditText edtTaglineUpdateSchoolProfile,
      @NonNull EditText edtWebsiteUpdateSchoolProfile, @NonNull LinearLayout llAdsBanner,
      @NonNull LinearLayout llSubmitUpdateSchoolProfile,
      @NonNull RelativeLayout rlParentUpdateSchoolProfile) {
    this.rootView = rootView;
    this.btnSubmitUpdateSchoolProfile = btnSubmitUpdateSchoolProfile;
    this.edtContact1UpdateSchoolProfile = edtContact1UpdateSchoolProfile;
    this.edtContact2UpdateSchoolProfile = edtContact2UpdateSchoolProfile;
    this.edtEmailUpdateSchoolProfile = edtEmailUpdateSchoolProfile;
    this.edtEstbYearUpdateSchoolProfile = edtEstbYearUpdateSchoolProfile;
    this.edtRegNoUpdateSchoolProfile = edtRegNoUpdateSchoolProfile;
    this.edtSchoolAddressUpdateSchoolProfile = edtSchoolAddressUpdateSchoolProfile;
    this.edtSchoolNameUpdateSchoolProfile = edtSchoolNameUpdateSchoolProfile;
    this.edtTaglineUpdateSchoolProfile = edtTaglineUpdateSchoolProfile;
    this.edtWebsiteUpdateSchoolProfile = edtWebsiteUpdateSchoolProfile;
    this.llAdsBanner = llAdsBanner;
    this.llSubmitUpdateSchoolProfile = llSubmitUpdateSchoolProfile;
    this.rlParentUpdateSchoolProfile = rlParentUpdateSchoolProfile;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentUpdateSchoolProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentUpdateSchoolProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is this layout's own root. Passing parent
    // still lets the inflater build the root's layout params against it.
    View root = inflater.inflate(R.layout.content_update_school_profile, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentUpdateSchoolProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Lookups run in a fixed order and stop at the first miss. For example, if
    // edt_email_update_school_profile is absent, the button and both contact fields are found,
    // then the loop breaks with id set to the email field, and the remaining eight lookups never
    // run.
    missingId: {
      id = R.id.btn_submit_update_school_profile;
      Button btnSubmitUpdateSchoolProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitUpdateSchoolProfile == null) {
        break missingId;
      }

      // contact1 and contact2 are separate ids, so each field is checked on its own, and either
      // one can be the one reported missing.
      id = R.id.edt_contact1_update_school_profile;
      EditText edtContact1UpdateSchoolProfile = ViewBindings.findChildViewById(rootView, id);
      if (edtContact1UpdateSchoolProfile == null) {
        break missingId;
      }

      id = R.id.edt_contact2_update_school_profile;
      EditText edtContact2UpdateSchoolProfile = ViewBindings.findChildViewById(rootView, id);
      if (edtContact2UpdateSchoolProfile == null) {
        break missingId;
      }

      id = R.id.edt_email_update_school_profile;
      EditText edtEmailUpdateSchoolProfile = ViewBindings.findChildViewById(rootView, id);
      if (edtEmailUpdateSchoolProfile == null) {
        break missingId;
      }

      // The year field is an EditText like the others, and nothing here limits what text it can
      // hold.
      id = R.id.edt_estb_year_update_school_profile;
      EditText edtEstbYearUpdateSchoolProfile = ViewBindings.findChildViewById(rootView, id);
      if (edtEstbYearUpdateSchoolProfile == null) {
        break missingId;
      }

      id = R.id.edt_reg_no_update_school_profile;
      EditText edtRegNoUpdateSchoolProfile = ViewBindings.findChildViewById(rootView, id);
      if (edtRegNoUpdateSchoolProfile == null) {
        break missingId;
      }

      id = R.id.edt_school_address_update_school_profile;
      EditText edtSchoolAddressUpdateSchoolProfile = ViewBindings.findChildViewById(rootView, id);
      if (edtSchoolAddressUpdateSchoolProfile == null) {
        break missingId;
      }

      id = R.id.edt_school_name_update_school_profile;
      EditText edtSchoolNameUpdateSchoolProfile = ViewBindings.findChildViewById(rootView, id);
      if (edtSchoolNameUpdateSchoolProfile == null) {
        break missingId;
      }

      id = R.id.edt_tagline_update_school_profile;
      EditText edtTaglineUpdateSchoolProfile = ViewBindings.findChildViewById(rootView, id);
      if (edtTaglineUpdateSchoolProfile == null) {
        break missingId;
      }

      id = R.id.edt_website_update_school_profile;
      EditText edtWebsiteUpdateSchoolProfile = ViewBindings.findChildViewById(rootView, id);
      if (edtWebsiteUpdateSchoolProfile == null) {
        break missingId;
      }

      // The ll_ads_banner id is also used by ContentUpdateFamilyDetailsBinding. Each lookup
      // searches only beneath this rootView, so the match comes from this layout.
      id = R.id.ll_ads_banner;
      LinearLayout llAdsBanner = ViewBindings.findChildViewById(rootView, id);
      if (llAdsBanner == null) {
        break missingId;
      }

      id = R.id.ll_submit_update_school_profile;
      LinearLayout llSubmitUpdateSchoolProfile = ViewBindings.findChildViewById(rootView, id);
      if (llSubmitUpdateSchoolProfile == null) {
        break missingId;
      }

      // The cast comes after every lookup, so any missing child is reported first. A root that is
      // not a RelativeLayout then fails here with ClassCastException rather than the missing-view
      // message.
      RelativeLayout rlParentUpdateSchoolProfile = (RelativeLayout) rootView;

      return new ContentUpdateSchoolProfileBinding((RelativeLayout) rootView,
          btnSubmitUpdateSchoolProfile, edtContact1UpdateSchoolProfile,
          edtContact2UpdateSchoolProfile, edtEmailUpdateSchoolProfile,
          edtEstbYearUpdateSchoolProfile, edtRegNoUpdateSchoolProfile,
          edtSchoolAddressUpdateSchoolProfile, edtSchoolNameUpdateSchoolProfile,
          edtTaglineUpdateSchoolProfile, edtWebsiteUpdateSchoolProfile, llAdsBanner,
          llSubmitUpdateSchoolProfile, rlParentUpdateSchoolProfile);
    }
    // The int id kept from the step that failed is turned into its full resource name, so the
    // message names the view, such as the email field in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
