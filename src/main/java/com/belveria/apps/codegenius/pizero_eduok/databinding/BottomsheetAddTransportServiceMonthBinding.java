/*
 * Holds typed references to the views of the add-transport-service-month bottom sheet, whose root
 * must be a RelativeLayout. Either inflate overload builds the layout and hands its root to bind.
 * bind finds each required child in a fixed order and returns a binding only when all are present.
 * Otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

/**
 * The root and every view field are final and assigned once by the private constructor, so a
 * binding stays tied to the views found at bind time.
 */
public final class BottomsheetAddTransportServiceMonthBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDoneBottomsheetAddTransportServiceMonth;

  @NonNull
  public final AppCompatImageView ivCloseBottomsheet;

  @NonNull
  public final RecyclerView rvServiceMonthBottomsheetAddTransportServiceMonth;

  @NonNull
  public final TextView tvNoServiceMonthBottomsheetAddTransportServiceMonth;

  @NonNull
  public final TextView tvTitleBottomsheetStaffSelection;

  /**
   * Only stores views that bind has already checked for null.
   */
  private BottomsheetAddTransportServiceMonthBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnDoneBottomsheetAddTransportServiceMonth,
      @NonNull AppCompatImageView ivCloseBottomsheet,
      @NonNull RecyclerView rvServiceMonthBottomsheetAddTransportServiceMonth,
      @NonNull TextView tvNoServiceMonthBottomsheetAddTransportServiceMonth,
      @NonNull TextView tvTitleBottomsheetStaffSelection) {
    this.rootView = rootView;
    this.btnDoneBottomsheetAddTransportServiceMonth = btnDoneBottomsheetAddTransportServiceMonth;
    this.ivCloseBottomsheet = ivCloseBottomsheet;
    this.rvServiceMonthBottomsheetAddTransportServiceMonth = rvServiceMonthBottomsheetAddTransportServiceMonth;
    this.tvNoServiceMonthBottomsheetAddTransportServiceMonth = tvNoServiceMonthBottomsheetAddTransportServiceMonth;
    this.tvTitleBottomsheetStaffSelection = tvTitleBottomsheetStaffSelection;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root has no layout params until the caller attaches it.
   */
  @NonNull
  public static BottomsheetAddTransportServiceMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetAddTransportServiceMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater because, when true, inflate would return parent
    // instead of the layout root; attaching by hand below lets bind always receive the layout
    // root.
    View root = inflater.inflate(R.layout.bottomsheet_add_transport_service_month, parent, false);
    // A true attachToParent needs a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, but the cast happens only after all lookups succeed, so a
   * missing child is reported before a wrong root type would be.
   */
  @NonNull
  public static BottomsheetAddTransportServiceMonthBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block and skips the return; id then holds the ID of the
    // first view, in this order, that was not found.
    missingId: {
      id = R.id.btn_done_bottomsheet_add_transport_service_month;
      Button btnDoneBottomsheetAddTransportServiceMonth = ViewBindings.findChildViewById(rootView, id);
      if (btnDoneBottomsheetAddTransportServiceMonth == null) {
        break missingId;
      }

      id = R.id.iv_close_bottomsheet;
      AppCompatImageView ivCloseBottomsheet = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseBottomsheet == null) {
        break missingId;
      }

      id = R.id.rv_service_month_bottomsheet_add_transport_service_month;
      RecyclerView rvServiceMonthBottomsheetAddTransportServiceMonth = ViewBindings.findChildViewById(rootView, id);
      if (rvServiceMonthBottomsheetAddTransportServiceMonth == null) {
        break missingId;
      }

      id = R.id.tv_no_service_month_bottomsheet_add_transport_service_month;
      TextView tvNoServiceMonthBottomsheetAddTransportServiceMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvNoServiceMonthBottomsheetAddTransportServiceMonth == null) {
        break missingId;
      }

      id = R.id.tv_title_bottomsheet_staff_selection;
      TextView tvTitleBottomsheetStaffSelection = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBottomsheetStaffSelection == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null views.
      return new BottomsheetAddTransportServiceMonthBinding((RelativeLayout) rootView,
          btnDoneBottomsheetAddTransportServiceMonth, ivCloseBottomsheet,
          rvServiceMonthBottomsheetAddTransportServiceMonth,
          tvNoServiceMonthBottomsheetAddTransportServiceMonth, tvTitleBottomsheetStaffSelection);
    }
    // getResourceName turns that ID into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
