/*
 * Binds one inflated content_registration_success layout: a button, an image view, three linear
 * layouts and a text view, plus the RelativeLayout root exposed under a second field. The inflate
 * overloads produce the view tree and call bind. bind fetches each child by id in field order and
 * calls the private constructor only after all of them are found, so the returned object never
 * carries a null reference. A missing child ends binding with a NullPointerException naming that
 * view's resource.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class ContentRegistrationSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnRegisterAnotherRegistrationSuccess;

  @NonNull
  public final ImageView ivModuleTvStatusRvitemGrantedModulesList;

  @NonNull
  public final LinearLayout llPrintAcknowlwdgementLetterRegistrationSuccess;

  @NonNull
  public final LinearLayout llPrintAdmformRegistrationSuccess;

  @NonNull
  public final LinearLayout llSubmitAdmission;

  /**
   * This field holds the root itself, so it and getRoot return the same object.
   */
  @NonNull
  public final RelativeLayout rlParentRegistrationSuccess;

  @NonNull
  public final TextView tvEntollmentNoRegistrationSuccess;

  /**
   * Construction goes only through bind, which passes in views it has already checked.
   */
  private ContentRegistrationSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnRegisterAnotherRegistrationSuccess,
      @NonNull ImageView ivModuleTvStatusRvitemGrantedModulesList,
      @NonNull LinearLayout llPrintAcknowlwdgementLetterRegistrationSuccess,
      @NonNull LinearLayout llPrintAdmformRegistrationSuccess,
      @NonNull LinearLayout llSubmitAdmission, @NonNull RelativeLayout rlParentRegistrationSuccess,
      @NonNull TextView tvEntollmentNoRegistrationSuccess) {
    this.rootView = rootView;
    this.btnRegisterAnotherRegistrationSuccess = btnRegisterAnotherRegistrationSuccess;
    this.ivModuleTvStatusRvitemGrantedModulesList = ivModuleTvStatusRvitemGrantedModulesList;
    this.llPrintAcknowlwdgementLetterRegistrationSuccess = llPrintAcknowlwdgementLetterRegistrationSuccess;
    this.llPrintAdmformRegistrationSuccess = llPrintAdmformRegistrationSuccess;
    this.llSubmitAdmission = llSubmitAdmission;
    this.rlParentRegistrationSuccess = rlParentRegistrationSuccess;
    this.tvEntollmentNoRegistrationSuccess = tvEntollmentNoRegistrationSuccess;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentRegistrationSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent and returns an unattached view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentRegistrationSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the inflated root as the return value. The parent,
    // when given, still determines the root's layout params.
    View root = inflater.inflate(R.layout.content_registration_success, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentRegistrationSuccessBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported by resource name.
    int id;
    // Each lookup first assigns its id, so the id left after a break names the failed view. For
    // example, if ll_print_admform_registration_success is missing, id holds that value, and
    // ll_submit_admission and the text view are never searched.
    missingId: {
      id = R.id.btn_register_another_registration_success;
      Button btnRegisterAnotherRegistrationSuccess = ViewBindings.findChildViewById(rootView, id);
      if (btnRegisterAnotherRegistrationSuccess == null) {
        break missingId;
      }

      id = R.id.iv_module_tv_status_rvitem_granted_modules_list;
      ImageView ivModuleTvStatusRvitemGrantedModulesList = ViewBindings.findChildViewById(rootView, id);
      if (ivModuleTvStatusRvitemGrantedModulesList == null) {
        break missingId;
      }

      id = R.id.ll_print_acknowlwdgement_letter_registration_success;
      LinearLayout llPrintAcknowlwdgementLetterRegistrationSuccess = ViewBindings.findChildViewById(rootView, id);
      if (llPrintAcknowlwdgementLetterRegistrationSuccess == null) {
        break missingId;
      }

      id = R.id.ll_print_admform_registration_success;
      LinearLayout llPrintAdmformRegistrationSuccess = ViewBindings.findChildViewById(rootView, id);
      if (llPrintAdmformRegistrationSuccess == null) {
        break missingId;
      }

      id = R.id.ll_submit_admission;
      LinearLayout llSubmitAdmission = ViewBindings.findChildViewById(rootView, id);
      if (llSubmitAdmission == null) {
        break missingId;
      }

      // This field takes the root without a lookup, so it has no null check. If the root is not a
      // RelativeLayout, the cast throws ClassCastException before the text view is searched.
      RelativeLayout rlParentRegistrationSuccess = (RelativeLayout) rootView;

      id = R.id.tv_entollment_no_registration_success;
      TextView tvEntollmentNoRegistrationSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvEntollmentNoRegistrationSuccess == null) {
        break missingId;
      }

      // All six child views and the root are known to be non-null at this point.
      return new ContentRegistrationSuccessBinding((RelativeLayout) rootView,
          btnRegisterAnotherRegistrationSuccess, ivModuleTvStatusRvitemGrantedModulesList,
          llPrintAcknowlwdgementLetterRegistrationSuccess, llPrintAdmformRegistrationSuccess,
          llSubmitAdmission, rlParentRegistrationSuccess, tvEntollmentNoRegistrationSuccess);
    }
    // The message uses the resource name of the id that caused the break, not its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
