/*
 * Wraps one inflated publication form, giving typed access to its submit button and its name,
 * description and address text fields. inflate builds the view tree and passes it to bind, which
 * checks each child and then calls the private constructor. The root must be a RelativeLayout
 * holding all four children.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class ContentAddNewPublicationsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmitNewPublication;

  @NonNull
  public final EditText etPublicationAddress;

  @NonNull
  public final EditText etPublicationDesc;

  @NonNull
  public final EditText etPublicationName;

  /**
   * Same object as rootView: bind assigns the cast root to both fields.
   */
  @NonNull
  public final RelativeLayout rlParent;

  private ContentAddNewPublicationsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSubmitNewPublication, @NonNull EditText etPublicationAddress,
      @NonNull EditText etPublicationDesc, @NonNull EditText etPublicationName,
      @NonNull RelativeLayout rlParent) {
    this.rootView = rootView;
    this.btnSubmitNewPublication = btnSubmitNewPublication;
    this.etPublicationAddress = etPublicationAddress;
    this.etPublicationDesc = etPublicationDesc;
    this.etPublicationName = etPublicationName;
    this.rlParent = rlParent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentAddNewPublicationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentAddNewPublicationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and attaches by hand below, so root stays the inflated view and
    // not the parent.
    View root = inflater.inflate(R.layout.content_add_new_publications, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentAddNewPublicationsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // Children are checked in the order button, address, description, name; if description and
    // name are both missing, the message names et_publication_desc only.
    missingId: {
      id = R.id.btn_submit_new_publication;
      Button btnSubmitNewPublication = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitNewPublication == null) {
        break missingId;
      }

      id = R.id.et_publication_address;
      EditText etPublicationAddress = ViewBindings.findChildViewById(rootView, id);
      if (etPublicationAddress == null) {
        break missingId;
      }

      id = R.id.et_publication_desc;
      EditText etPublicationDesc = ViewBindings.findChildViewById(rootView, id);
      if (etPublicationDesc == null) {
        break missingId;
      }

      id = R.id.et_publication_name;
      EditText etPublicationName = ViewBindings.findChildViewById(rootView, id);
      if (etPublicationName == null) {
        break missingId;
      }

      // The root is cast rather than searched for, since the lookups only search beneath it; a
      // non-RelativeLayout root fails with ClassCastException once the four lookups pass.
      RelativeLayout rlParent = (RelativeLayout) rootView;

      return new ContentAddNewPublicationsBinding((RelativeLayout) rootView,
          btnSubmitNewPublication, etPublicationAddress, etPublicationDesc, etPublicationName,
          rlParent);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
