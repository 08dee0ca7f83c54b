/*
 * Binds the layout activity_add_new_question to a typed object that holds its root RelativeLayout
 * and its required toolbar. Both inflate overloads inflate without attaching, and they add the
 * root to the parent only when asked. The parent still supplies the layout parameters. bind then
 * looks up the toolbar and fails at once if it is absent.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

/** A view binding for activity_add_new_question: a RelativeLayout with the toolbar above the form. */
public final class ActivityAddNewQuestionBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final Toolbar toolbar;

  private ActivityAddNewQuestionBinding(RelativeLayout rootView, Toolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityAddNewQuestionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAddNewQuestionBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_new_question, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAddNewQuestionBinding bind(View rootView) {
    int id = R.id.toolbar;
    Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
    if (toolbar == null) {
      String missingId = rootView.getResources().getResourceName(id);
      // The message names the missing view by its resource name, which points straight at the
      // layout to check.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast assumes the layout's root is a RelativeLayout; any other root type throws
    // ClassCastException here.
    return new ActivityAddNewQuestionBinding((RelativeLayout) rootView, toolbar);
  }
}
