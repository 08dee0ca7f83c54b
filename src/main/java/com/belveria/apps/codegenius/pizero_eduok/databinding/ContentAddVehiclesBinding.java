/*
 * Binds the content_add_vehicles layout, a form with two EditTexts, a RadioGroup with two
 * RadioButtons and a submit button inside a RelativeLayout root. Both inflate overloads funnel
 * into bind, which resolves every child by id before the private constructor runs. A missing view
 * ends in a NullPointerException that names its id, so an instance never holds a null field. The
 * root serves both as getRoot's result and as rlParent.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class ContentAddVehiclesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAddVehicle;

  @NonNull
  public final EditText etVehicleNameAddNewVehicle;

  @NonNull
  public final EditText etVehicleNumberAddNewVehicle;

  @NonNull
  public final RadioButton rbVehicleTypeAcAddNewVehicle;

  @NonNull
  public final RadioButton rbVehicleTypeNonAcAddNewVehicle;

  @NonNull
  public final RadioGroup rgVehicleTypeAddNewVehicle;

  @NonNull
  public final RelativeLayout rlParent;

  /**
   * Reached only from bind, after all six lookups have succeeded.
   */
  private ContentAddVehiclesBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAddVehicle,
      @NonNull EditText etVehicleNameAddNewVehicle, @NonNull EditText etVehicleNumberAddNewVehicle,
      @NonNull RadioButton rbVehicleTypeAcAddNewVehicle,
      @NonNull RadioButton rbVehicleTypeNonAcAddNewVehicle,
      @NonNull RadioGroup rgVehicleTypeAddNewVehicle, @NonNull RelativeLayout rlParent) {
    this.rootView = rootView;
    this.btnAddVehicle = btnAddVehicle;
    this.etVehicleNameAddNewVehicle = etVehicleNameAddNewVehicle;
    this.etVehicleNumberAddNewVehicle = etVehicleNumberAddNewVehicle;
    this.rbVehicleTypeAcAddNewVehicle = rbVehicleTypeAcAddNewVehicle;
    this.rbVehicleTypeNonAcAddNewVehicle = rbVehicleTypeNonAcAddNewVehicle;
    this.rgVehicleTypeAddNewVehicle = rgVehicleTypeAddNewVehicle;
    this.rlParent = rlParent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form: no parent, so layout params declared on the root are ignored and the view
   * stays detached.
   */
  @NonNull
  public static ContentAddVehiclesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since addView is called on it directly.
   */
  @NonNull
  public static ContentAddVehiclesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because false is passed, the inflater returns the layout root itself rather than the parent,
    // which is the view bind must receive.
    View root = inflater.inflate(R.layout.content_add_vehicles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The six lookups run in the order written. For example, if rb_vehicle_type_non_ac_addNewVehicle
   * is absent, the button, both EditTexts and the AC RadioButton are found, id is left at the
   * non-AC id, and rg_vehicle_type_addNewVehicle is never checked.
   */
  @NonNull
  public static ContentAddVehiclesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_add_Vehicle;
      Button btnAddVehicle = ViewBindings.findChildViewById(rootView, id);
      if (btnAddVehicle == null) {
        break missingId;
      }

      id = R.id.et_vehicle_name_addNewVehicle;
      EditText etVehicleNameAddNewVehicle = ViewBindings.findChildViewById(rootView, id);
      if (etVehicleNameAddNewVehicle == null) {
        break missingId;
      }

      id = R.id.et_vehicle_number_addNewVehicle;
      EditText etVehicleNumberAddNewVehicle = ViewBindings.findChildViewById(rootView, id);
      if (etVehicleNumberAddNewVehicle == null) {
        break missingId;
      }

      id = R.id.rb_vehicle_type_ac_addNewVehicle;
      RadioButton rbVehicleTypeAcAddNewVehicle = ViewBindings.findChildViewById(rootView, id);
      if (rbVehicleTypeAcAddNewVehicle == null) {
        break missingId;
      }

      id = R.id.rb_vehicle_type_non_ac_addNewVehicle;
      RadioButton rbVehicleTypeNonAcAddNewVehicle = ViewBindings.findChildViewById(rootView, id);
      if (rbVehicleTypeNonAcAddNewVehicle == null) {
        break missingId;
      }

      id = R.id.rg_vehicle_type_addNewVehicle;
      RadioGroup rgVehicleTypeAddNewVehicle = ViewBindings.findChildViewById(rootView, id);
      if (rgVehicleTypeAddNewVehicle == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a missing child is reported before a wrong root type
      // would raise a ClassCastException.
      RelativeLayout rlParent = (RelativeLayout) rootView;

      // The same root object goes in twice, once as the private root and once as rlParent.
      return new ContentAddVehiclesBinding((RelativeLayout) rootView, btnAddVehicle,
          etVehicleNameAddNewVehicle, etVehicleNumberAddNewVehicle, rbVehicleTypeAcAddNewVehicle,
          rbVehicleTypeNonAcAddNewVehicle, rgVehicleTypeAddNewVehicle, rlParent);
    }
    // id always holds the id of the lookup that failed, so getResourceName yields the name
    // reported in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
