/*
 * Wraps the inflated content_update_student_contact layout and exposes its submit button, five
 * edit texts, two spinners and two linear layouts as typed final fields. Callers either call one
 * of the two inflate overloads or pass an already inflated root to bind. Both routes end in bind,
 * which looks up each view by id beneath the root and only then calls the private constructor. The
 * object keeps no other state, so a binding stays tied to the single view tree it was built from.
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

public final class ContentUpdateStudentContactBinding implements ViewBinding {
  /**
   * Same object as rlParentUpdateStudentContact, because bind casts the one root view into both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmitUpdateContactDetails;

  @NonNull
  public final EditText edtCp1NameUpdateStudentContact;

  @NonNull
  public final EditText edtCp2NameUpdateStudentContact;

  @NonNull
  public final EditText edtCurContact1UpdateStudentContact;

  @NonNull
  public final EditText edtCurContact2UpdateStudentContact;

  @NonNull
  public final EditText edtEmailUpdateStudentContact;

  @NonNull
  public final LinearLayout llAdsBanner;

  @NonNull
  public final LinearLayout llSubmit;

  @NonNull
  public final RelativeLayout rlParentUpdateStudentContact;

  @NonNull
  public final Spinner spnCp1UpdateStudentContact;

  @NonNull
  public final Spinner spnCp2UpdateStudentContact;

  /**
   * Private so that instances only come from bind, which has already found every argument; the
   * constructor stores them without any checks of its own.
   */
  private ContentUpdateStudentContactBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSubmitUpdateContactDetails,
      @NonNull EditText edtCp1NameUpdateStudentContact,
      @NonNull EditText edtCp2NameUpdateStudentContact,
      @NonNull EditText edtCurContact1UpdateStudentContact,
      @NonNull EditText edtCurContact2UpdateStudentContact,
      @NonNull EditText edtEmailUpdateStudentContact, @NonNull LinearLayout llAdsBanner,
      @NonNull LinearLayout llSubmit, @NonNull RelativeLayout rlParentUpdateStudentContact,
      @NonNull Spinner spnCp1UpdateStudentContact, @NonNull Spinner spnCp2UpdateStudentContact) {
    this.rootView = rootView;
    this.btnSubmitUpdateContactDetails = btnSubmitUpdateContactDetails;
    this.edtCp1NameUpdateStudentContact = edtCp1NameUpdateStudentContact;
    this.edtCp2NameUpdateStudentContact = edtCp2NameUpdateStudentContact;
    this.edtCurContact1UpdateStudentContact = edtCurContact1UpdateStudentContact;
    this.edtCurContact2UpdateStudentContact = edtCurContact2UpdateStudentContact;
    this.edtEmailUpdateStudentContact = edtEmailUpdateStudentContact;
    this.llAdsBanner = llAdsBanner;
    this.llSubmit = llSubmit;
    this.rlParentUpdateStudentContact = rlParentUpdateStudentContact;
    this.spnCp1UpdateStudentContact = spnCp1UpdateStudentContact;
    this.spnCp2UpdateStudentContact = spnCp2UpdateStudentContact;
  }

  /**
   * Returns exactly the view that was passed to bind, so adding this to a window or parent shows
   * the whole form.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build layout params from, so the layout_
   * attributes on the root element are not applied until the caller attaches the root somewhere.
   */
  @NonNull
  public static ContentUpdateStudentContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentUpdateStudentContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attach so that inflate returns the layout's own root rather than the
    // parent; a given parent is only used to build layout params. When attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.content_update_student_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentUpdateStudentContactBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching. When a break leaves this labeled block, id
    // therefore names the first view, in field-declaration order, that was not found beneath
    // rootView.
    missingId: {
      id = R.id.btn_submit_update_contact_details;
      // findChildViewById searches the descendants of rootView and returns null if none has the
      // id. The result is assigned to the declared type without a check, so a view of another
      // class under this id fails with ClassCastException.
      Button btnSubmitUpdateContactDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitUpdateContactDetails == null) {
        break missingId;
      }

      id = R.id.edt_cp1_name_update_student_contact;
      EditText edtCp1NameUpdateStudentContact = ViewBindings.findChildViewById(rootView, id);
      if (edtCp1NameUpdateStudentContact == null) {
        break missingId;
      }

      id = R.id.edt_cp2_name_update_student_contact;
      EditText edtCp2NameUpdateStudentContact = ViewBindings.findChildViewById(rootView, id);
      if (edtCp2NameUpdateStudentContact == null) {
        break missingId;
      }

      id = R.id.edt_cur_contact1_update_student_contact;
      EditText edtCurContact1UpdateStudentContact = ViewBindings.findChildViewById(rootView, id);
      if (edtCurContact1UpdateStudentContact == null) {
        break missingId;
      }

      id = R.id.edt_cur_contact2_update_student_contact;
      EditText edtCurContact2UpdateStudentContact = ViewBindings.findChildViewById(rootView, id);
      if (edtCurContact2UpdateStudentContact == null) {
        break missingId;
      }

      id = R.id.edt_email_update_student_contact;
      EditText edtEmailUpdateStudentContact = ViewBindings.findChildViewById(rootView, id);
      if (edtEmailUpdateStudentContact == null) {
        break missingId;
      }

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

      // The parent layout is the root itself rather than a child, so no lookup or null check is
      // needed. A root that is not a RelativeLayout makes this cast throw ClassCastException.
      RelativeLayout rlParentUpdateStudentContact = (RelativeLayout) rootView;

      id = R.id.spn_cp1_update_student_contact;
      Spinner spnCp1UpdateStudentContact = ViewBindings.findChildViewById(rootView, id);
      if (spnCp1UpdateStudentContact == null) {
        break missingId;
      }

      id = R.id.spn_cp2_update_student_contact;
      Spinner spnCp2UpdateStudentContact = ViewBindings.findChildViewById(rootView, id);
      if (spnCp2UpdateStudentContact == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded, so every @NonNull field of the result holds a
      // real view.
      return new ContentUpdateStudentContactBinding((RelativeLayout) rootView,
          btnSubmitUpdateContactDetails, edtCp1NameUpdateStudentContact,
          edtCp2NameUpdateStudentContact, edtCurContact1UpdateStudentContact,
          edtCurContact2UpdateStudentContact, edtEmailUpdateStudentContact, llAdsBanner, llSubmit,
          rlParentUpdateStudentContact, spnCp1UpdateStudentContact, spnCp2UpdateStudentContact);
    }
    // Example: if ll_submit is absent, id still holds R.id.ll_submit. The message becomes "Missing
    // required view with ID: " followed by that id's full resource name in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
