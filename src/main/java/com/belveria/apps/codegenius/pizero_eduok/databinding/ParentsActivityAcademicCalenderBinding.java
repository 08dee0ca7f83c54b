/*
 * Inflates the parents_activity_academic_calender layout and binds its CoordinatorLayout root and
 * the androidx Toolbar with id toolbar. Both inflate overloads end in bind, which looks up only
 * the toolbar id and throws, naming it, if it is absent. Otherwise it builds the binding through
 * the private constructor.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

/** A view binding for a {@link CoordinatorLayout}. See {@link ParentsActivityAcademicCalenderBinding#inflate(LayoutInflater, ViewGroup, boolean)} or {@link #inflate(LayoutInflater)}. */
public final class ParentsActivityAcademicCalenderBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  /**
   * Typed as the androidx appcompat Toolbar, so the view inflated under that id must be that class
   * or a subclass, or the assignment in bind throws ClassCastException.
   */
  public final Toolbar toolbar;

  private ParentsActivityAcademicCalenderBinding(CoordinatorLayout rootView, Toolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static ParentsActivityAcademicCalenderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ParentsActivityAcademicCalenderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.parents_activity_academic_calender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ParentsActivityAcademicCalenderBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout comes after the toolbar lookup, so a wrong root type fails
      // here rather than in the missing-id path.
      return new ParentsActivityAcademicCalenderBinding((CoordinatorLayout) rootView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
