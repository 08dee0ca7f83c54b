/*
 * Gives typed access to the views of the content_pay_roll layout: a card, two linear layouts, a
 * list, a text label and a plain View. inflate builds the tree and passes it to bind. bind looks
 * up each view by id in declaration order and throws a NullPointerException naming the first
 * missing id, so a returned binding has every field set. The root must be a RelativeLayout, and
 * getRoot returns it unchanged.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class ContentPayRollBinding implements ViewBinding {
  /**
   * Same object passed to bind; kept private and exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardProductAccessories;

  @NonNull
  public final LinearLayout llAddStaffPayRoll;

  @NonNull
  public final LinearLayout llStaffAttendancePayRoll;

  @NonNull
  public final RecyclerView rvStaffListPayRoll;

  @NonNull
  public final TextView tvTotalProductAccessories;

  /**
   * Typed as plain View, so any view type carrying this id satisfies the lookup.
   */
  @NonNull
  public final View view;

  private ContentPayRollBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardProductAccessories, @NonNull LinearLayout llAddStaffPayRoll,
      @NonNull LinearLayout llStaffAttendancePayRoll, @NonNull RecyclerView rvStaffListPayRoll,
      @NonNull TextView tvTotalProductAccessories, @NonNull View view) {
    this.rootView = rootView;
    this.cardProductAccessories = cardProductAccessories;
    this.llAddStaffPayRoll = llAddStaffPayRoll;
    this.llStaffAttendancePayRoll = llStaffAttendancePayRoll;
    this.rvStaffListPayRoll = rvStaffListPayRoll;
    this.tvTotalProductAccessories = tvTotalProductAccessories;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach; the caller places getRoot() in a hierarchy.
   */
  @NonNull
  public static ContentPayRollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPayRollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root, then attaches it by
    // hand when asked; attachToParent true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.content_pay_roll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPayRollBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks here with id still holding the missing view's id, which the code
    // after the block reports.
    missingId: {
      id = R.id.card_product_accessories;
      CardView cardProductAccessories = ViewBindings.findChildViewById(rootView, id);
      if (cardProductAccessories == null) {
        break missingId;
      }

      id = R.id.ll_add_staff_pay_roll;
      LinearLayout llAddStaffPayRoll = ViewBindings.findChildViewById(rootView, id);
      if (llAddStaffPayRoll == null) {
        break missingId;
      }

      id = R.id.ll_staff_attendance_pay_roll;
      LinearLayout llStaffAttendancePayRoll = ViewBindings.findChildViewById(rootView, id);
      if (llStaffAttendancePayRoll == null) {
        break missingId;
      }

      id = R.id.rv_staff_list_pay_roll;
      RecyclerView rvStaffListPayRoll = ViewBindings.findChildViewById(rootView, id);
      if (rvStaffListPayRoll == null) {
        break missingId;
      }

      id = R.id.tv_total_product_accessories;
      TextView tvTotalProductAccessories = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalProductAccessories == null) {
        break missingId;
      }

      // Last check; if only this id is missing, the thrown message ends with its resource name.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a RelativeLayout throws a
      // ClassCastException here, after all lookups succeeded.
      return new ContentPayRollBinding((RelativeLayout) rootView, cardProductAccessories,
          llAddStaffPayRoll, llStaffAttendancePayRoll, rvStaffListPayRoll, tvTotalProductAccessories,
          view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
