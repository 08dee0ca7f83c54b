/*
 * Wraps an inflated content_add_new_subject layout, giving typed access to its submit button,
 * subject name field and ad container. inflate builds the tree and passes it to bind, which throws
 * naming the first of these that is missing, and the root, which must be a RelativeLayout, also
 * serves as rlParent.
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

public final class ContentAddNewSubjectBinding implements ViewBinding {
@NonNull
private final RelativeLayout rootView;

@NonNull
public final Button btnSubmitAddNewSubject;

@NonNull
public final EditText etSubjectNameAddNewSubject;

@NonNull
public final LinearLayout llAdsBanner;

/**
 * Holds the root view itself, the same object getRoot returns.
 */
@NonNull
public final RelativeLayout rlParent;

private ContentAddNewSubjectBinding(@NonNull RelativeLayout rootView,
    @NonNull Button btnSubmitAddNewSubject, @NonNull EditText etSubjectNameAddNewSubject,
    @NonNull LinearLayout llAdsBanner, @NonNull RelativeLayout rlParent) {
  this.rootView = rootView;
  this.btnSubmitAddNewSubject = btnSubmitAddNewSubject;
  this.etSubjectNameAddNewSubject = etSubjectNameAddNewSubject;
  this.llAdsBanner = llAdsBanner;
  this.rlParent = rlParent;
}

@Override
@NonNull
public RelativeLayout getRoot() {
  return rootView;
}

@NonNull
public static ContentAddNewSubjectBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static ContentAddNewSubjectBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Inflated detached and attached by hand below so that the returned View is the layout root; a
  // true attachToParent with a null parent throws NullPointerException at addView.
  View root = inflater.inflate(R.layout.content_add_new_subject, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ContentAddNewSubjectBinding bind(@NonNull View rootView) {
  // Each missing child breaks out with its id, which is reported below.
  int id;
  missingId: {
    id = R.id.btn_submit_add_new_subject;
    Button btnSubmitAddNewSubject = ViewBindings.findChildViewById(rootView, id);
    if (btnSubmitAddNewSubject == null) {
      break missingId;
    }

    id = R.id.et_subject_name_add_new_subject;
    EditText etSubjectNameAddNewSubject = ViewBindings.findChildViewById(rootView, id);
    if (etSubjectNameAddNewSubject == null) {
      break missingId;
    }

    id = R.id.ll_ads_banner;
    LinearLayout llAdsBanner = ViewBindings.findChildViewById(rootView, id);
    if (llAdsBanner == null) {
      break missingId;
    }

    // Cast rather than looked up, because the root is not its own child; a root that is not a
    // RelativeLayout throws ClassCastException here.
    RelativeLayout rlParent = (RelativeLayout) rootView;

    return new ContentAddNewSubjectBinding((RelativeLayout) rootView, btnSubmitAddNewSubject,
        etSubjectNameAddNewSubject, llAdsBanner, rlParent);
  }
  // Reached only through a break, when id holds the first missing view's id; getResourceName
  // supplies its full name for the message.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
