/*
 * Binds the screen shown after a school registration succeeds: a login button, a LinearLayout,
 * five TextViews and the RelativeLayout root. inflate builds the layout and passes its root to
 * bind. bind finds the children in a fixed order and throws, naming the first missing one. The
 * root also fills rlParentsSchoolRegistrationSuccess, so that field and getRoot refer to the same
 * view.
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

public final class ContentPremiumSchoolRegistrationSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnGetloginSchoolRegistrationSuccess;

  @NonNull
  public final LinearLayout llGetlogin;

  /**
   * Set by bind to the root view itself, not to a separately found child.
   */
  @NonNull
  public final RelativeLayout rlParentsSchoolRegistrationSuccess;

  @NonNull
  public final TextView tvAdminNameSchoolRegistrationSuccess;

  @NonNull
  public final TextView tvLoginTypeSchoolRegistrationSuccess;

  @NonNull
  public final TextView tvPasswordSchoolRegistrationSuccess;

  @NonNull
  public final TextView tvSchoolCodeSchoolRegistrationSuccess;

  @NonNull
  public final TextView tvUseridSchoolRegistrationSuccess;

  private ContentPremiumSchoolRegistrationSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnGetloginSchoolRegistrationSuccess, @NonNull LinearLayout llGetlogin,
      @NonNull RelativeLayout rlParentsSchoolRegistrationSuccess,
      @NonNull TextView tvAdminNameSchoolRegistrationSuccess,
      @NonNull TextView tvLoginTypeSchoolRegistrationSuccess,
      @NonNull TextView tvPasswordSchoolRegistrationSuccess,
      @NonNull TextView tvSchoolCodeSchoolRegistrationSuccess,
      @NonNull TextView tvUseridSchoolRegistrationSuccess) {
    this.rootView = rootView;
    this.btnGetloginSchoolRegistrationSuccess = btnGetloginSchoolRegistrationSuccess;
    this.llGetlogin = llGetlogin;
    this.rlParentsSchoolRegistrationSuccess = rlParentsSchoolRegistrationSuccess;
    this.tvAdminNameSchoolRegistrationSuccess = tvAdminNameSchoolRegistrationSuccess;
    this.tvLoginTypeSchoolRegistrationSuccess = tvLoginTypeSchoolRegistrationSuccess;
    this.tvPasswordSchoolRegistrationSuccess = tvPasswordSchoolRegistrationSuccess;
    this.tvSchoolCodeSchoolRegistrationSuccess = tvSchoolCodeSchoolRegistrationSuccess;
    this.tvUseridSchoolRegistrationSuccess = tvUseridSchoolRegistrationSuccess;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPremiumSchoolRegistrationSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Omitting the parent means the root is neither attached nor given layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPremiumSchoolRegistrationSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the call returns the inflated root rather than the parent. A
    // supplied parent still provides layout params for that root.
    View root = inflater.inflate(R.layout.content_premium_school_registration_success, parent, false);
    // The parent may be null only when attachToParent is false; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPremiumSchoolRegistrationSuccessBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block to the throw below, leaving id at the missing
    // view's id. The views after it are skipped.
    missingId: {
      id = R.id.btn_getlogin_school_registration_success;
      Button btnGetloginSchoolRegistrationSuccess = ViewBindings.findChildViewById(rootView, id);
      if (btnGetloginSchoolRegistrationSuccess == null) {
        break missingId;
      }

      id = R.id.ll_getlogin;
      LinearLayout llGetlogin = ViewBindings.findChildViewById(rootView, id);
      if (llGetlogin == null) {
        break missingId;
      }

      // Taken from the root with no lookup, so id keeps the value of R.id.ll_getlogin. A root that
      // is not a RelativeLayout throws ClassCastException here, before any TextView is looked up.
      RelativeLayout rlParentsSchoolRegistrationSuccess = (RelativeLayout) rootView;

      id = R.id.tv_admin_name_school_registration_success;
      TextView tvAdminNameSchoolRegistrationSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvAdminNameSchoolRegistrationSuccess == null) {
        break missingId;
      }

      id = R.id.tv_login_type_school_registration_success;
      TextView tvLoginTypeSchoolRegistrationSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTypeSchoolRegistrationSuccess == null) {
        break missingId;
      }

      id = R.id.tv_password_school_registration_success;
      TextView tvPasswordSchoolRegistrationSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordSchoolRegistrationSuccess == null) {
        break missingId;
      }

      id = R.id.tv_school_code_school_registration_success;
      TextView tvSchoolCodeSchoolRegistrationSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvSchoolCodeSchoolRegistrationSuccess == null) {
        break missingId;
      }

      id = R.id.tv_userid_school_registration_success;
      TextView tvUseridSchoolRegistrationSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvUseridSchoolRegistrationSuccess == null) {
        break missingId;
      }

      // Runs only after all seven child lookups return non-null. The root is passed both as
      // rootView and as rlParentsSchoolRegistrationSuccess.
      return new ContentPremiumSchoolRegistrationSuccessBinding((RelativeLayout) rootView,
          btnGetloginSchoolRegistrationSuccess, llGetlogin, rlParentsSchoolRegistrationSuccess,
          tvAdminNameSchoolRegistrationSuccess, tvLoginTypeSchoolRegistrationSuccess,
          tvPasswordSchoolRegistrationSuccess, tvSchoolCodeSchoolRegistrationSuccess,
          tvUseridSchoolRegistrationSuccess);
    }
    // The missing view is reported by resource name. For example, if the password TextView is
    // absent, the message names R.id.tv_password_school_registration_success, and the school code
    // and user id views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
