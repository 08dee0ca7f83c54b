/*
 * Binds the content_delete_staff layout to typed fields for a delete button, an icon, an
 * empty-state container and a staff recycler view. The inflate overloads create the view and pass
 * it to bind, which checks four child ids in order and uses the root itself as the parent
 * RelativeLayout. Any missing child stops the bind with an exception naming that id.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class ContentDeleteStaffBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDeleteStaff;

  @NonNull
  public final ImageView ivHolidaysIconHolidays;

  @NonNull
  public final LinearLayout llNoStaffStaff;

  /**
   * This is the root view itself rather than a looked-up child, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout rlParentsStaff;

  @NonNull
  public final RecyclerView rvStaffStaff;

  private ContentDeleteStaffBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnDeleteStaff, @NonNull ImageView ivHolidaysIconHolidays,
      @NonNull LinearLayout llNoStaffStaff, @NonNull RelativeLayout rlParentsStaff,
      @NonNull RecyclerView rvStaffStaff) {
    this.rootView = rootView;
    this.btnDeleteStaff = btnDeleteStaff;
    this.ivHolidaysIconHolidays = ivHolidaysIconHolidays;
    this.llNoStaffStaff = llNoStaffStaff;
    this.rlParentsStaff = rlParentsStaff;
    this.rvStaffStaff = rvStaffStaff;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentDeleteStaffBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller is responsible for adding the
    // root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentDeleteStaffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflated layout root is what the inflater returns, so it can be
    // handed to bind even when attaching.
    View root = inflater.inflate(R.layout.content_delete_staff, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentDeleteStaffBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.btn_delete_staff;
      Button btnDeleteStaff = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteStaff == null) {
        break missingId;
      }

      id = R.id.iv_holidays_icon_holidays;
      ImageView ivHolidaysIconHolidays = ViewBindings.findChildViewById(rootView, id);
      if (ivHolidaysIconHolidays == null) {
        break missingId;
      }

      id = R.id.ll_no_staff_staff;
      LinearLayout llNoStaffStaff = ViewBindings.findChildViewById(rootView, id);
      if (llNoStaffStaff == null) {
        break missingId;
      }

      // The cast replaces a lookup, so a root that is not a RelativeLayout fails here with
      // ClassCastException rather than with the missing-view message.
      RelativeLayout rlParentsStaff = (RelativeLayout) rootView;

      id = R.id.rv_staff_staff;
      RecyclerView rvStaffStaff = ViewBindings.findChildViewById(rootView, id);
      if (rvStaffStaff == null) {
        break missingId;
      }

      return new ContentDeleteStaffBinding((RelativeLayout) rootView, btnDeleteStaff,
          ivHolidaysIconHolidays, llNoStaffStaff, rlParentsStaff, rvStaffStaff);
    }
    // id still holds the failed lookup, and getResourceName expands it into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
