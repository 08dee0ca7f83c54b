/*
 * Gives typed access to the views of the content_demo layout, so callers can reach its button,
 * five text fields, spinner and inner linear layout without doing their own id lookups. Both
 * inflate overloads build the view tree and pass it to bind. bind can also be called directly on a
 * tree that was inflated elsewhere. bind finds each required child by id and passes all of them to
 * the private constructor. After that the binding only holds references and never searches again,
 * so its fields stay tied to the one tree they came from.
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

public final class ContentDemoBinding implements ViewBinding {
  /**
   * The top view that was handed to bind, returned by getRoot. rlParentsDemo points at this same
   * object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmitDemoRequest;

  @NonNull
  public final EditText edtContactNoDemo;

  @NonNull
  public final EditText edtContactPersonNameDemo;

  @NonNull
  public final EditText edtEmailDemo;

  @NonNull
  public final EditText edtSchoolLocationDemo;

  @NonNull
  public final EditText edtSchoolNameDemo;

  @NonNull
  public final LinearLayout llDemo;

  /**
   * Not found by id. bind casts the root itself, so this field and getRoot() return one and the
   * same view.
   */
  @NonNull
  public final RelativeLayout rlParentsDemo;

  @NonNull
  public final Spinner spnDesignationDemo;

  /**
   * Private, and bind is its only caller, so every instance has every field filled with a view
   * that was actually found.
   */
  private ContentDemoBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSubmitDemoRequest,
      @NonNull EditText edtContactNoDemo, @NonNull EditText edtContactPersonNameDemo,
      @NonNull EditText edtEmailDemo, @NonNull EditText edtSchoolLocationDemo,
      @NonNull EditText edtSchoolNameDemo, @NonNull LinearLayout llDemo,
      @NonNull RelativeLayout rlParentsDemo, @NonNull Spinner spnDesignationDemo) {
    this.rootView = rootView;
    this.btnSubmitDemoRequest = btnSubmitDemoRequest;
    this.edtContactNoDemo = edtContactNoDemo;
    this.edtContactPersonNameDemo = edtContactPersonNameDemo;
    this.edtEmailDemo = edtEmailDemo;
    this.edtSchoolLocationDemo = edtSchoolLocationDemo;
    this.edtSchoolNameDemo = edtSchoolNameDemo;
    this.llDemo = llDemo;
    this.rlParentsDemo = rlParentsDemo;
    this.spnDesignationDemo = spnDesignationDemo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container, so the root gets no layout params from a parent and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static ContentDemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here while attachToRoot is false lets the inflater build the root's layout
    // params from that parent without adding it. The add happens below, and only when it is
    // requested. When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.content_demo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentDemoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching. A break therefore leaves id holding the first id,
    // in this fixed order, that was not found, and the later views are never searched. For
    // example, if edt_email_demo is absent, the error names it even when spn_designation_demo is
    // missing too.
    missingId: {
      id = R.id.btn_submit_demo_request;
      Button btnSubmitDemoRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitDemoRequest == null) {
        break missingId;
      }

      id = R.id.edt_contact_no_demo;
      EditText edtContactNoDemo = ViewBindings.findChildViewById(rootView, id);
      if (edtContactNoDemo == null) {
        break missingId;
      }

      id = R.id.edt_contact_person_name_demo;
      EditText edtContactPersonNameDemo = ViewBindings.findChildViewById(rootView, id);
      if (edtContactPersonNameDemo == null) {
        break missingId;
      }

      id = R.id.edt_email_demo;
      EditText edtEmailDemo = ViewBindings.findChildViewById(rootView, id);
      if (edtEmailDemo == null) {
        break missingId;
      }

      id = R.id.edt_school_location_demo;
      EditText edtSchoolLocationDemo = ViewBindings.findChildViewById(rootView, id);
      if (edtSchoolLocationDemo == null) {
        break missingId;
      }

      id = R.id.edt_school_name_demo;
      EditText edtSchoolNameDemo = ViewBindings.findChildViewById(rootView, id);
      if (edtSchoolNameDemo == null) {
        break missingId;
      }

      id = R.id.ll_demo;
      LinearLayout llDemo = ViewBindings.findChildViewById(rootView, id);
      if (llDemo == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the view passed in is not a RelativeLayout.
      // This happens after the seven lookups above have already succeeded.
      RelativeLayout rlParentsDemo = (RelativeLayout) rootView;

      id = R.id.spn_designation_demo;
      Spinner spnDesignationDemo = ViewBindings.findChildViewById(rootView, id);
      if (spnDesignationDemo == null) {
        break missingId;
      }

      return new ContentDemoBinding((RelativeLayout) rootView, btnSubmitDemoRequest,
          edtContactNoDemo, edtContactPersonNameDemo, edtEmailDemo, edtSchoolLocationDemo,
          edtSchoolNameDemo, llDemo, rlParentsDemo, spnDesignationDemo);
    }
    // Reached only through a break. It turns the numeric id into its resource name, in the form
    // package:id/entry, so the message names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
