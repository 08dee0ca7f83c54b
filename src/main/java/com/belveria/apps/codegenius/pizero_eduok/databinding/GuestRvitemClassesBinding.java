/*
 * Binds the guest_rvitem_classes item: a CardView root holding a RecyclerView and three TextViews.
 * inflate creates the item unattached, attaches it when asked, then calls bind with the root. bind
 * looks up the four children by id in declaration order; the first one missing ends the lookup and
 * the method throws with that view's resource name. A binding is returned only when all four are
 * present.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class GuestRvitemClassesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RecyclerView rvClassSectionsDashboard;

  @NonNull
  public final TextView tvBoardDashboard;

  @NonNull
  public final TextView tvClassDashboard;

  @NonNull
  public final TextView tvMediumDashboard;

  private GuestRvitemClassesBinding(@NonNull CardView rootView,
      @NonNull RecyclerView rvClassSectionsDashboard, @NonNull TextView tvBoardDashboard,
      @NonNull TextView tvClassDashboard, @NonNull TextView tvMediumDashboard) {
    this.rootView = rootView;
    this.rvClassSectionsDashboard = rvClassSectionsDashboard;
    this.tvBoardDashboard = tvBoardDashboard;
    this.tvClassDashboard = tvClassDashboard;
    this.tvMediumDashboard = tvMediumDashboard;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GuestRvitemClassesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuestRvitemClassesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns this item's own root because attachToRoot is false, which is the view
    // bind must receive. The manual addView needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.guest_rvitem_classes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuestRvitemClassesBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // With rv_class_sections_dashboard and tv_medium_dashboard both absent, the message names
      // rv_class_sections_dashboard, since it is checked first.
      id = R.id.rv_class_sections_dashboard;
      RecyclerView rvClassSectionsDashboard = ViewBindings.findChildViewById(rootView, id);
      if (rvClassSectionsDashboard == null) {
        break missingId;
      }

      id = R.id.tv_board_dashboard;
      TextView tvBoardDashboard = ViewBindings.findChildViewById(rootView, id);
      if (tvBoardDashboard == null) {
        break missingId;
      }

      id = R.id.tv_class_dashboard;
      TextView tvClassDashboard = ViewBindings.findChildViewById(rootView, id);
      if (tvClassDashboard == null) {
        break missingId;
      }

      id = R.id.tv_medium_dashboard;
      TextView tvMediumDashboard = ViewBindings.findChildViewById(rootView, id);
      if (tvMediumDashboard == null) {
        break missingId;
      }

      // The CardView cast runs only after all lookups succeed. A root of another type throws
      // ClassCastException here, not the missing-view exception.
      return new GuestRvitemClassesBinding((CardView) rootView, rvClassSectionsDashboard,
          tvBoardDashboard, tvClassDashboard, tvMediumDashboard);
    }
    // The only way here is a break, so id holds the first child id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
