/*
 * Binds the content_leave_management_admin layout to its RelativeLayout root and two CardViews.
 * Both inflate overloads funnel into bind, which finds both cards by ID and builds the immutable
 * holder, or throws a NullPointerException naming the first card it cannot find.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class ContentLeaveManagementAdminBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardStaffLeaveLeaveManagementAdmin;

  @NonNull
  public final CardView cardStudentLeaveLeaveManagementAdmin;

  private ContentLeaveManagementAdminBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardStaffLeaveLeaveManagementAdmin,
      @NonNull CardView cardStudentLeaveLeaveManagementAdmin) {
    this.rootView = rootView;
    this.cardStaffLeaveLeaveManagementAdmin = cardStaffLeaveLeaveManagementAdmin;
    this.cardStudentLeaveLeaveManagementAdmin = cardStudentLeaveLeaveManagementAdmin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentLeaveManagementAdminBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentLeaveManagementAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below, so the inflater returns the layout root and
    // not the parent.
    View root = inflater.inflate(R.layout.content_leave_management_admin, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentLeaveManagementAdminBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is assigned before each lookup, a break leaves the missing view's ID in id for
    // the message below.
    missingId: {
      id = R.id.card_staff_leave_leave_management_admin;
      CardView cardStaffLeaveLeaveManagementAdmin = ViewBindings.findChildViewById(rootView, id);
      if (cardStaffLeaveLeaveManagementAdmin == null) {
        break missingId;
      }

      id = R.id.card_student_leave_leave_management_admin;
      CardView cardStudentLeaveLeaveManagementAdmin = ViewBindings.findChildViewById(rootView, id);
      if (cardStudentLeaveLeaveManagementAdmin == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout. Both cards were
      // found by this point.
      return new ContentLeaveManagementAdminBinding((RelativeLayout) rootView,
          cardStaffLeaveLeaveManagementAdmin, cardStudentLeaveLeaveManagementAdmin);
    }
    // Reports the ID by its resource name rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
