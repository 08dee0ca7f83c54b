/*
 * Binds the eight child views of the bottomsheet_staff_selection layout, under a RelativeLayout
 * root, to typed fields. Callers use inflate, which ends in bind, or call bind directly on a view
 * that is already inflated. bind looks up each ID in a fixed order and casts the root. It returns
 * an instance only when every view is present; otherwise it throws with the first missing view's
 * resource name. The loader field is found by the same material_design_linear_spin_fade_loader ID
 * as in the session list binding.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Every field is assigned once by the private constructor, which only bind reaches, so no field
 * can be null in a returned instance.
 */
public final class BottomsheetStaffSelectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDoneBottomsheetStaffSelection;

  @NonNull
  public final AppCompatImageView ivCloseBottomsheetStaffSelection;

  @NonNull
  public final LinearLayout llDataBottomsheetStaffSelection;

  @NonNull
  public final LinearLayout llLoaderBottomsheetStaffSelection;

  @NonNull
  public final AVLoadingIndicatorView materialDesignLinearSpinFadeLoader;

  @NonNull
  public final RecyclerView rvStaffBottomsheetStaffSelection;

  @NonNull
  public final TextView tvNoDataBottomsheetStaffSelection;

  @NonNull
  public final TextView tvTitleBottomsheetStaffSelection;

  /**
   * Private, so the only path to an instance is bind, after all eight views have passed their null
   * checks.
   */
  private BottomsheetStaffSelectionBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnDoneBottomsheetStaffSelection,
      @NonNull AppCompatImageView ivCloseBottomsheetStaffSelection,
      @NonNull LinearLayout llDataBottomsheetStaffSelection,
      @NonNull LinearLayout llLoaderBottomsheetStaffSelection,
      @NonNull AVLoadingIndicatorView materialDesignLinearSpinFadeLoader,
      @NonNull RecyclerView rvStaffBottomsheetStaffSelection,
      @NonNull TextView tvNoDataBottomsheetStaffSelection,
      @NonNull TextView tvTitleBottomsheetStaffSelection) {
    this.rootView = rootView;
    this.btnDoneBottomsheetStaffSelection = btnDoneBottomsheetStaffSelection;
    this.ivCloseBottomsheetStaffSelection = ivCloseBottomsheetStaffSelection;
    this.llDataBottomsheetStaffSelection = llDataBottomsheetStaffSelection;
    this.llLoaderBottomsheetStaffSelection = llLoaderBottomsheetStaffSelection;
    this.materialDesignLinearSpinFadeLoader = materialDesignLinearSpinFadeLoader;
    this.rvStaffBottomsheetStaffSelection = rvStaffBottomsheetStaffSelection;
    this.tvNoDataBottomsheetStaffSelection = tvNoDataBottomsheetStaffSelection;
    this.tvTitleBottomsheetStaffSelection = tvTitleBottomsheetStaffSelection;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetStaffSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetStaffSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is passed as false so the method returns the layout root and not the parent. The
    // parent still supplies layout params, and the addView below performs any attachment that was
    // requested.
    View root = inflater.inflate(R.layout.bottomsheet_staff_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout missing any of the eight IDs fails inside bind, before the caller receives
    // anything.
    return bind(root);
  }

  @NonNull
  public static BottomsheetStaffSelectionBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its ID can be reported.
    int id;
    // id is set before each lookup, so breaking out leaves it at the first ID that was not found.
    // For example, if the loader row and the staff RecyclerView are both missing, the loader row's
    // ID is reported, because it is checked first.
    missingId: {
      id = R.id.btn_done_bottomsheet_staff_selection;
      Button btnDoneBottomsheetStaffSelection = ViewBindings.findChildViewById(rootView, id);
      if (btnDoneBottomsheetStaffSelection == null) {
        break missingId;
      }

      id = R.id.iv_close_bottomsheet_staff_selection;
      AppCompatImageView ivCloseBottomsheetStaffSelection = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseBottomsheetStaffSelection == null) {
        break missingId;
      }

      id = R.id.ll_data_bottomsheet_staff_selection;
      LinearLayout llDataBottomsheetStaffSelection = ViewBindings.findChildViewById(rootView, id);
      if (llDataBottomsheetStaffSelection == null) {
        break missingId;
      }

      id = R.id.ll_loader_bottomsheet_staff_selection;
      LinearLayout llLoaderBottomsheetStaffSelection = ViewBindings.findChildViewById(rootView, id);
      if (llLoaderBottomsheetStaffSelection == null) {
        break missingId;
      }

      id = R.id.material_design_linear_spin_fade_loader;
      AVLoadingIndicatorView materialDesignLinearSpinFadeLoader = ViewBindings.findChildViewById(rootView, id);
      if (materialDesignLinearSpinFadeLoader == null) {
        break missingId;
      }

      id = R.id.rv_staff_bottomsheet_staff_selection;
      RecyclerView rvStaffBottomsheetStaffSelection = ViewBindings.findChildViewById(rootView, id);
      if (rvStaffBottomsheetStaffSelection == null) {
        break missingId;
      }

      id = R.id.tv_no_data_bottomsheet_staff_selection;
      TextView tvNoDataBottomsheetStaffSelection = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataBottomsheetStaffSelection == null) {
        break missingId;
      }

      id = R.id.tv_title_bottomsheet_staff_selection;
      TextView tvTitleBottomsheetStaffSelection = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBottomsheetStaffSelection == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, even when every
      // child view was found.
      return new BottomsheetStaffSelectionBinding((RelativeLayout) rootView,
          btnDoneBottomsheetStaffSelection, ivCloseBottomsheetStaffSelection,
          llDataBottomsheetStaffSelection, llLoaderBottomsheetStaffSelection,
          materialDesignLinearSpinFadeLoader, rvStaffBottomsheetStaffSelection,
          tvNoDataBottomsheetStaffSelection, tvTitleBottomsheetStaffSelection);
    }
    // The resource name in package:type/entry form goes into the message, so the failure names the
    // missing ID, for example one ending in id/rv_staff_bottomsheet_staff_selection.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
