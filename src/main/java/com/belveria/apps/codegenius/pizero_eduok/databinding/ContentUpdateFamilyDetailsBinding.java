/*
 * Binds the content_update_family_details layout, which holds a submit button, four text fields
 * for parent names and occupations, and two LinearLayout containers. The layout is either inflated
 * or an existing root is taken, and both routes end in bind. bind looks up every required child
 * below the root in a fixed order, then passes them to a private constructor that keeps them in
 * final fields. If any child is missing, it throws a NullPointerException naming the first absent
 * id. The root must be a RelativeLayout, and it is exposed both by getRoot and as
 * rlParentUpdateFamilyDetails.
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

public final class ContentUpdateFamilyDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmitUpdateFamilyDetails;

  @NonNull
  public final EditText edtFatherNameUpdateFamilyDetails;

  @NonNull
  public final EditText edtFatherOccupationUpdateFamilyDetails;

  @NonNull
  public final EditText edtMotherNameUpdateFamilyDetails;

  @NonNull
  public final EditText edtMotherOccupationUpdateFamilyDetails;

  @NonNull
  public final LinearLayout llAdsBanner;

  @NonNull
  public final LinearLayout llSubmit;

  @NonNull
  public final RelativeLayout rlParentUpdateFamilyDetails;

  /**
   * Reached only from bind once all seven lookups have succeeded, so callers can use every public
   * field without null checks.
   */
  private ContentUpdateFamilyDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSubmitUpdateFamilyDetails,
      @NonNull EditText edtFatherNameUpdateFamilyDetails,
      @NonNull EditText edtFatherOccupationUpdateFamilyDetails,
      @NonNull EditText edtMotherNameUpdateFamilyDetails,
      @NonNull EditText edtMotherOccupationUpdateFamilyDetails, @NonNull LinearLayout llAdsBanner,
      @NonNull LinearLayout llSubmit, @NonNull RelativeLayout rlParentUpdateFamilyDetails) {
    this.rootView = rootView;
    this.btnSubmitUpdateFamilyDetails = btnSubmitUpdateFamilyDetails;
    this.edtFatherNameUpdateFamilyDetails = edtFatherNameUpdateFamilyDetails;
    this.edtFatherOccupationUpdateFamilyDetails = edtFatherOccupationUpdateFamilyDetails;
    this.edtMotherNameUpdateFamilyDetails = edtMotherNameUpdateFamilyDetails;
    this.edtMotherOccupationUpdateFamilyDetails = edtMotherOccupationUpdateFamilyDetails;
    this.llAdsBanner = llAdsBanner;
    this.llSubmit = llSubmit;
    this.rlParentUpdateFamilyDetails = rlParentUpdateFamilyDetails;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentUpdateFamilyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the returned root unparented.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentUpdateFamilyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added by hand below, so root is
    // the layout's own RelativeLayout and not the parent.
    View root = inflater.inflate(R.layout.content_update_family_details, parent, false);
    // parent is nullable in the signature, but it must be non-null whenever attachToParent is
    // true, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentUpdateFamilyDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // The lookups run top to bottom and stop at the first null. For example, if the mother-name
    // field is absent, the button and both father fields are found, the loop breaks at
    // edt_mother_name_update_family_details, and the occupation and layout lookups never run.
    missingId: {
      id = R.id.btn_submit_update_family_details;
      Button btnSubmitUpdateFamilyDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitUpdateFamilyDetails == null) {
        break missingId;
      }

      id = R.id.edt_father_name_update_family_details;
      EditText edtFatherNameUpdateFamilyDetails = ViewBindings.findChildViewById(rootView, id);
      if (edtFatherNameUpdateFamilyDetails == null) {
        break missingId;
      }

      id = R.id.edt_father_occupation_update_family_details;
      EditText edtFatherOccupationUpdateFamilyDetails = ViewBindings.findChildViewById(rootView, id);
      if (edtFatherOccupationUpdateFamilyDetails == null) {
        break missingId;
      }

      id = R.id.edt_mother_name_update_family_details;
      EditText edtMotherNameUpdateFamilyDetails = ViewBindings.findChildViewById(rootView, id);
      if (edtMotherNameUpdateFamilyDetails == null) {
        break missingId;
      }

      id = R.id.edt_mother_occupation_update_family_details;
      EditText edtMotherOccupationUpdateFamilyDetails = ViewBindings.findChildViewById(rootView, id);
      if (edtMotherOccupationUpdateFamilyDetails == null) {
        break missingId;
      }

      // The ll_ads_banner id is also looked up by ContentUpdateSchoolProfileBinding. Each search
      // is confined to its own rootView, so the shared id resolves to the view in this layout
      // only.
      id = R.id.ll_ads_banner;
      LinearLayout llAdsBanner = ViewBindings.findChildViewById(rootView, id);
      if (llAdsBanner == null) {
        break missingId;
      }

      id = R.id.ll_submit;
      LinearLayout llSubmit = ViewBindings.findChildViewById(rootView, id);
      if (llSubmit == null) {
        break missingId;
      }

      // The cast runs after all seven lookups, so a missing child is reported before a root of the
      // wrong type fails with ClassCastException.
      RelativeLayout rlParentUpdateFamilyDetails = (RelativeLayout) rootView;

      return new ContentUpdateFamilyDetailsBinding((RelativeLayout) rootView,
          btnSubmitUpdateFamilyDetails, edtFatherNameUpdateFamilyDetails,
          edtFatherOccupationUpdateFamilyDetails, edtMotherNameUpdateFamilyDetails,
          edtMotherOccupationUpdateFamilyDetails, llAdsBanner, llSubmit,
          rlParentUpdateFamilyDetails);
    }
    // getResourceName converts the int id kept from the failed step into its full resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
