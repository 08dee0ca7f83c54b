/*
 * Holds the fourteen public view fields of the content_add_billing_address layout, nine of them
 * EditText inputs, under a RelativeLayout root. Callers get an instance from bind, either directly
 * or through the inflate methods. bind resolves each view by id in declaration order and throws on
 * the first id it cannot find, so a binding it returns has every field set. The root appears
 * twice, through getRoot and as rlParentAddAddress.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class ContentAddBillingAddressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A LinearLayout found by the RL_parrent id under the root, so it is a child view and not the
   * root. The root is held in rlParentAddAddress.
   */
  @NonNull
  public final LinearLayout RLParrent;

  @NonNull
  public final Button btnContinueAddNewAddress;

  @NonNull
  public final EditText edtAddress1AddNewAddress;

  @NonNull
  public final EditText edtAddress2AddNewAddress;

  @NonNull
  public final EditText edtCityNameAddNewAddress;

  @NonNull
  public final EditText edtFirstnameAddNewAddress;

  @NonNull
  public final EditText edtLandmarkAddNewAddress;

  @NonNull
  public final EditText edtLastnameAddNewAddress;

  @NonNull
  public final EditText edtPhoneAddNewAddress;

  @NonNull
  public final EditText edtPincodeAddNewAddress;

  @NonNull
  public final EditText edtSchoolNameAddNewAddress;

  /**
   * A LinearLayout looked up like the other children. bind checks it after the nine text inputs
   * and before the spinner.
   */
  @NonNull
  public final LinearLayout emailLoginForm;

  /**
   * Same object as rootView, taken from the root without any id lookup.
   */
  @NonNull
  public final RelativeLayout rlParentAddAddress;

  @NonNull
  public final Spinner spnStateAddAddress;

  /**
   * Called only from bind, once every lookup has returned non-null. Arguments go straight into the
   * final fields.
   */
  private ContentAddBillingAddressBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout RLParrent, @NonNull Button btnContinueAddNewAddress,
      @NonNull EditText edtAddress1AddNewAddress, @NonNull EditText edtAddress2AddNewAddress,
      @NonNull EditText edtCityNameAddNewAddress, @NonNull EditText edtFirstnameAddNewAddress,
      @NonNull EditText edtLandmarkAddNewAddress, @NonNull EditText edtLastnameAddNewAddress,
      @NonNull EditText edtPhoneAddNewAddress, @NonNull EditText edtPincodeAddNewAddress,
      @NonNull EditText edtSchoolNameAddNewAddress, @NonNull LinearLayout emailLoginForm,
      @NonNull RelativeLayout rlParentAddAddress, @NonNull Spinner spnStateAddAddress) {
    this.rootView = rootView;
    this.RLParrent = RLParrent;
    this.btnContinueAddNewAddress = btnContinueAddNewAddress;
    this.edtAddress1AddNewAddress = edtAddress1AddNewAddress;
    this.edtAddress2AddNewAddress = edtAddress2AddNewAddress;
    this.edtCityNameAddNewAddress = edtCityNameAddNewAddress;
    this.edtFirstnameAddNewAddress = edtFirstnameAddNewAddress;
    this.edtLandmarkAddNewAddress = edtLandmarkAddNewAddress;
    this.edtLastnameAddNewAddress = edtLastnameAddNewAddress;
    this.edtPhoneAddNewAddress = edtPhoneAddNewAddress;
    this.edtPincodeAddNewAddress = edtPincodeAddNewAddress;
    this.edtSchoolNameAddNewAddress = edtSchoolNameAddNewAddress;
    this.emailLoginForm = emailLoginForm;
    this.rlParentAddAddress = rlParentAddAddress;
    this.spnStateAddAddress = spnStateAddAddress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static ContentAddBillingAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with the parent only for layout params, then adds the root to it when attachToParent
   * is true, which needs a non-null parent. The binding's root is the inflated layout either way.
   */
  @NonNull
  public static ContentAddBillingAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_add_billing_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step writes its id into id before the lookup, so a break leaves the missing id there for
   * the message. For example, if edt_phone_add_new_address is missing, the eight lookups before it
   * pass, id holds R.id.edt_phone_add_new_address at the break, and the exception names it. Later
   * views such as spn_state_add_address are not checked at all.
   */
  @NonNull
  public static ContentAddBillingAddressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.RL_parrent;
      LinearLayout RLParrent = ViewBindings.findChildViewById(rootView, id);
      if (RLParrent == null) {
        break missingId;
      }

      id = R.id.btn_continue_add_new_address;
      Button btnContinueAddNewAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueAddNewAddress == null) {
        break missingId;
      }

      id = R.id.edt_address1_add_new_address;
      EditText edtAddress1AddNewAddress = ViewBindings.findChildViewById(rootView, id);
      if (edtAddress1AddNewAddress == null) {
        break missingId;
      }

      id = R.id.edt_address2_add_new_address;
      EditText edtAddress2AddNewAddress = ViewBindings.findChildViewById(rootView, id);
      if (edtAddress2AddNewAddress == null) {
        break missingId;
      }

      id = R.id.edt_city_name_add_new_address;
      EditText edtCityNameAddNewAddress = ViewBindings.findChildViewById(rootView, id);
      if (edtCityNameAddNewAddress == null) {
        break missingId;
      }

      id = R.id.edt_firstname_add_new_address;
      EditText edtFirstnameAddNewAddress = ViewBindings.findChildViewById(rootView, id);
      if (edtFirstnameAddNewAddress == null) {
        break missingId;
      }

      id = R.id.edt_landmark_add_new_address;
      EditText edtLandmarkAddNewAddress = ViewBindings.findChildViewById(rootView, id);
      if (edtLandmarkAddNewAddress == null) {
        break missingId;
      }

      id = R.id.edt_lastname_add_new_address;
      EditText edtLastnameAddNewAddress = ViewBindings.findChildViewById(rootView, id);
      if (edtLastnameAddNewAddress == null) {
        break missingId;
      }

      id = R.id.edt_phone_add_new_address;
      EditText edtPhoneAddNewAddress = ViewBindings.findChildViewById(rootView, id);
      if (edtPhoneAddNewAddress == null) {
        break missingId;
      }

      id = R.id.edt_pincode_add_new_address;
      EditText edtPincodeAddNewAddress = ViewBindings.findChildViewById(rootView, id);
      if (edtPincodeAddNewAddress == null) {
        break missingId;
      }

      id = R.id.edt_school_name_add_new_address;
      EditText edtSchoolNameAddNewAddress = ViewBindings.findChildViewById(rootView, id);
      if (edtSchoolNameAddNewAddress == null) {
        break missingId;
      }

      id = R.id.email_login_form;
      LinearLayout emailLoginForm = ViewBindings.findChildViewById(rootView, id);
      if (emailLoginForm == null) {
        break missingId;
      }

      // This step reads the root directly instead of doing a lookup. A root that is not a
      // RelativeLayout makes this cast throw, here before the spinner lookup runs.
      RelativeLayout rlParentAddAddress = (RelativeLayout) rootView;

      id = R.id.spn_state_add_address;
      Spinner spnStateAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (spnStateAddAddress == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed, so every argument is non-null.
      return new ContentAddBillingAddressBinding((RelativeLayout) rootView, RLParrent,
          btnContinueAddNewAddress, edtAddress1AddNewAddress, edtAddress2AddNewAddress,
          edtCityNameAddNewAddress, edtFirstnameAddNewAddress, edtLandmarkAddNewAddress,
          edtLastnameAddNewAddress, edtPhoneAddNewAddress, edtPincodeAddNewAddress,
          edtSchoolNameAddNewAddress, emailLoginForm, rlParentAddAddress, spnStateAddAddress);
    }
    // Only a break reaches this line, so id holds the first missing view, and its resource name
    // goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
