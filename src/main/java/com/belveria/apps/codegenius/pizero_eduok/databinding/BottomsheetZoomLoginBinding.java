/*
 * Binds a login bottom sheet layout, rooted at a RelativeLayout, to final fields for its login
 * button, its close icon and the email and pw TextInputLayout and TextInputEditText views. inflate
 * builds the layout and calls bind. bind finds the six children by id in a fixed order and throws
 * a NullPointerException naming the first one not found, so a returned binding has no null fields.
 * The root is exposed both through getRoot and as rlParentsBottomsheetStudyMaterialsSelection.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.belveria.apps.codegenius.pizero_eduok.R;

public final class BottomsheetZoomLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnLoginBottomsheetZoomLogin;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final AppCompatImageView ivCloseBottomsheetZoomLogin;

  @NonNull
  public final TextInputEditText pwInput;

  @NonNull
  public final TextInputLayout pwLayout;

  /**
   * Same object as rootView, because bind assigns the root itself rather than finding a child.
   */
  @NonNull
  public final RelativeLayout rlParentsBottomsheetStudyMaterialsSelection;

  /**
   * Private, so instances exist only when bind has resolved all six children.
   */
  private BottomsheetZoomLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnLoginBottomsheetZoomLogin, @NonNull TextInputEditText emailInput,
      @NonNull TextInputLayout emailLayout, @NonNull AppCompatImageView ivCloseBottomsheetZoomLogin,
      @NonNull TextInputEditText pwInput, @NonNull TextInputLayout pwLayout,
      @NonNull RelativeLayout rlParentsBottomsheetStudyMaterialsSelection) {
    this.rootView = rootView;
    this.btnLoginBottomsheetZoomLogin = btnLoginBottomsheetZoomLogin;
    this.emailInput = emailInput;
    this.emailLayout = emailLayout;
    this.ivCloseBottomsheetZoomLogin = ivCloseBottomsheetZoomLogin;
    this.pwInput = pwInput;
    this.pwLayout = pwLayout;
    this.rlParentsBottomsheetStudyMaterialsSelection = rlParentsBottomsheetStudyMaterialsSelection;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetZoomLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no layout params come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetZoomLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root that bind expects; addView below
    // attaches it when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.bottomsheet_zoom_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetZoomLoginBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup; on a break, that is the view that was missing.
    int id;
    missingId: {
      // If, for example, the login button is found but email_input is not, bind breaks at the
      // second check and never looks up the remaining four ids.
      id = R.id.btn_login_bottomsheet_zoom_login;
      Button btnLoginBottomsheetZoomLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginBottomsheetZoomLogin == null) {
        break missingId;
      }

      id = R.id.email_input;
      TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.email_layout;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.iv_close_bottomsheet_zoom_login;
      AppCompatImageView ivCloseBottomsheetZoomLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseBottomsheetZoomLogin == null) {
        break missingId;
      }

      id = R.id.pw_input;
      TextInputEditText pwInput = ViewBindings.findChildViewById(rootView, id);
      if (pwInput == null) {
        break missingId;
      }

      id = R.id.pw_layout;
      TextInputLayout pwLayout = ViewBindings.findChildViewById(rootView, id);
      if (pwLayout == null) {
        break missingId;
      }

      // No lookup is needed for the root; the cast throws a ClassCastException if the inflated
      // root is not a RelativeLayout.
      RelativeLayout rlParentsBottomsheetStudyMaterialsSelection = (RelativeLayout) rootView;

      return new BottomsheetZoomLoginBinding((RelativeLayout) rootView,
          btnLoginBottomsheetZoomLogin, emailInput, emailLayout, ivCloseBottomsheetZoomLogin,
          pwInput, pwLayout, rlParentsBottomsheetStudyMaterialsSelection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
