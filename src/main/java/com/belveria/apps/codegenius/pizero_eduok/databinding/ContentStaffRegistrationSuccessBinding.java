/*
 * Binds the screen shown after a staff registration succeeds. inflate builds the layout and
 * optionally adds it to a parent, then bind looks up the register-another button, the container
 * and the staff id text and returns them in one immutable holder. A RelativeLayout root is
 * required, and the first child found missing in lookup order is reported by resource name in a
 * NullPointerException.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class ContentStaffRegistrationSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnRegisterAnotherStaffRegistrationSuccess;

  @NonNull
  public final LinearLayout llSubmitAdmission;

  @NonNull
  public final TextView tvStaffIdStaffRegistrationSuccess;

  private ContentStaffRegistrationSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnRegisterAnotherStaffRegistrationSuccess,
      @NonNull LinearLayout llSubmitAdmission,
      @NonNull TextView tvStaffIdStaffRegistrationSuccess) {
    this.rootView = rootView;
    this.btnRegisterAnotherStaffRegistrationSuccess = btnRegisterAnotherStaffRegistrationSuccess;
    this.llSubmitAdmission = llSubmitAdmission;
    this.tvStaffIdStaffRegistrationSuccess = tvStaffIdStaffRegistrationSuccess;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentStaffRegistrationSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToRoot false gives the root layout params for that parent without
   * attaching it; the explicit addView below does the attaching and needs a non-null parent.
   */
  @NonNull
  public static ContentStaffRegistrationSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_staff_registration_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentStaffRegistrationSuccessBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // There are three lookups, in the order button, container, text. The first null breaks out
    // with id still set to that view's id, and reaching the return means all three were found.
    missingId: {
      id = R.id.btn_register_another_staff_registration_success;
      Button btnRegisterAnotherStaffRegistrationSuccess = ViewBindings.findChildViewById(rootView, id);
      if (btnRegisterAnotherStaffRegistrationSuccess == null) {
        break missingId;
      }

      id = R.id.ll_submit_admission;
      LinearLayout llSubmitAdmission = ViewBindings.findChildViewById(rootView, id);
      if (llSubmitAdmission == null) {
        break missingId;
      }

      id = R.id.tv_staff_id_staff_registration_success;
      TextView tvStaffIdStaffRegistrationSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvStaffIdStaffRegistrationSuccess == null) {
        break missingId;
      }

      // This cast fails with ClassCastException if the layout's root is not a RelativeLayout, even
      // after all three lookups have succeeded.
      return new ContentStaffRegistrationSuccessBinding((RelativeLayout) rootView,
          btnRegisterAnotherStaffRegistrationSuccess, llSubmitAdmission,
          tvStaffIdStaffRegistrationSuccess);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
