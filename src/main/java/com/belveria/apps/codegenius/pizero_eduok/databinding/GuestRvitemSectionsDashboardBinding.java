/*
 * Inflates the guest_rvitem_sections_dashboard layout and keeps typed references to its root
 * LinearLayout and its two TextViews, so callers reach them as fields instead of searching by id.
 * Both inflate overloads end in bind, which looks up each child in a fixed order and stops at the
 * first one that is absent. Only a complete lookup reaches the private constructor, so every field
 * is non-null once an instance exists.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

/** A view binding for a {@link LinearLayout}. See {@link GuestRvitemSectionsDashboardBinding#inflate(LayoutInflater, ViewGroup, boolean)} or {@link #inflate(LayoutInflater)}. */
public final class GuestRvitemSectionsDashboardBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvNoOfStd;

  public final TextView tvSectionNameDashboard;

  private GuestRvitemSectionsDashboardBinding(LinearLayout rootView, TextView tvNoOfStd,
      TextView tvSectionNameDashboard) {
    this.rootView = rootView;
    this.tvNoOfStd = tvNoOfStd;
    this.tvSectionNameDashboard = tvSectionNameDashboard;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static GuestRvitemSectionsDashboardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static GuestRvitemSectionsDashboardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to the explicit addView below, never to the inflater; passing
    // attachToParent as true with a null parent throws there.
    View root = inflater.inflate(R.layout.guest_rvitem_sections_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GuestRvitemSectionsDashboardBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.tv_no_of_std;
      TextView tvNoOfStd = ViewBindings.findChildViewById(rootView, id);
      if (tvNoOfStd == null) {
        break missingId;
      }

      id = R.id.tv_section_name_dashboard;
      TextView tvSectionNameDashboard = ViewBindings.findChildViewById(rootView, id);
      // Worked case: if tv_no_of_std is found but this lookup fails, id still holds
      // R.id.tv_section_name_dashboard at the break, so the message names this view.
      if (tvSectionNameDashboard == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after both lookups succeed, so a root of another
      // type throws ClassCastException rather than the missing-id error.
      return new GuestRvitemSectionsDashboardBinding((LinearLayout) rootView, tvNoOfStd,
          tvSectionNameDashboard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
