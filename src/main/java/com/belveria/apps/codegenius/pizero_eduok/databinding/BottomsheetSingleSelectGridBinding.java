/*
 * Binds the five child views of the bottomsheet_single_select_grid layout, under a RelativeLayout
 * root, to typed fields. Both inflate methods end in bind, and bind can also be called directly on
 * a view that is already inflated. bind checks the IDs in a fixed order and casts the root. It
 * returns an instance only when all five views are present; otherwise it throws naming the first
 * one that is missing.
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

public final class BottomsheetSingleSelectGridBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDoneBottomsheetSingleSelectGrid;

  @NonNull
  public final AppCompatImageView ivCloseBottomsheetSingleSelectGrid;

  @NonNull
  public final RecyclerView rvAttendanceBottomsheetSingleSelectGrid;

  @NonNull
  public final TextView tvNoDataBottomsheetSingleSelectGrid;

  @NonNull
  public final TextView tvTitleSingleSelectGrid;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check.
   */
  private BottomsheetSingleSelectGridBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnDoneBottomsheetSingleSelectGrid,
      @NonNull AppCompatImageView ivCloseBottomsheetSingleSelectGrid,
      @NonNull RecyclerView rvAttendanceBottomsheetSingleSelectGrid,
      @NonNull TextView tvNoDataBottomsheetSingleSelectGrid,
      @NonNull TextView tvTitleSingleSelectGrid) {
    this.rootView = rootView;
    this.btnDoneBottomsheetSingleSelectGrid = btnDoneBottomsheetSingleSelectGrid;
    this.ivCloseBottomsheetSingleSelectGrid = ivCloseBottomsheetSingleSelectGrid;
    this.rvAttendanceBottomsheetSingleSelectGrid = rvAttendanceBottomsheetSingleSelectGrid;
    this.tvNoDataBottomsheetSingleSelectGrid = tvNoDataBottomsheetSingleSelectGrid;
    this.tvTitleSingleSelectGrid = tvTitleSingleSelectGrid;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetSingleSelectGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetSingleSelectGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is passed as false so that the returned view is always the layout root, never the
    // parent. When attachment is requested, the addView below attaches the root instead.
    View root = inflater.inflate(R.layout.bottomsheet_single_select_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetSingleSelectGridBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its ID can be reported.
    int id;
    // Each lookup first stores its ID in id, so breaking out leaves id pointing at the missing
    // view. If both the grid RecyclerView and the title are absent, only the RecyclerView's ID is
    // reported, because it is checked first.
    missingId: {
      id = R.id.btn_done_bottomsheet_single_select_grid;
      Button btnDoneBottomsheetSingleSelectGrid = ViewBindings.findChildViewById(rootView, id);
      if (btnDoneBottomsheetSingleSelectGrid == null) {
        break missingId;
      }

      id = R.id.iv_close_bottomsheet_single_select_grid;
      AppCompatImageView ivCloseBottomsheetSingleSelectGrid = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseBottomsheetSingleSelectGrid == null) {
        break missingId;
      }

      id = R.id.rv_attendance_bottomsheet_single_select_grid;
      RecyclerView rvAttendanceBottomsheetSingleSelectGrid = ViewBindings.findChildViewById(rootView, id);
      if (rvAttendanceBottomsheetSingleSelectGrid == null) {
        break missingId;
      }

      id = R.id.tv_no_data_bottomsheet_single_select_grid;
      TextView tvNoDataBottomsheetSingleSelectGrid = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataBottomsheetSingleSelectGrid == null) {
        break missingId;
      }

      id = R.id.tv_title_single_select_grid;
      TextView tvTitleSingleSelectGrid = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSingleSelectGrid == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a RelativeLayout, even after all
      // five children were found.
      return new BottomsheetSingleSelectGridBinding((RelativeLayout) rootView,
          btnDoneBottomsheetSingleSelectGrid, ivCloseBottomsheetSingleSelectGrid,
          rvAttendanceBottomsheetSingleSelectGrid, tvNoDataBottomsheetSingleSelectGrid,
          tvTitleSingleSelectGrid);
    }
    // The resource name in package:type/entry form makes the exception message say which ID the
    // layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
