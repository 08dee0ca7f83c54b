/*
 * Holds typed references to the views of the batch shift bottom sheet, including two spinners, a
 * RecyclerView and a loading indicator view from the com.wang.avi library. Both inflate overloads
 * build the layout and pass its root to bind. bind looks up each required child in a fixed order.
 * It returns a binding only when all ten are present, and otherwise throws a NullPointerException
 * naming the first missing ID. The root must be a RelativeLayout, because it is cast to that type
 * when the binding is built.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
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
 * The root and all ten view fields are final and set once through the private constructor, which
 * only bind calls, so the references never change after binding.
 */
public final class BottomsheetBatchShiftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDoneBottomsheetBatchShift;

  @NonNull
  public final AppCompatImageView ivCloseBottomsheetBatchShift;

  @NonNull
  public final LinearLayout llDataBottomsheetBatchShift;

  @NonNull
  public final LinearLayout llLoaderBottomsheetBatchShift;

  @NonNull
  public final AVLoadingIndicatorView materialDesignLinearSpinFadeLoader;

  @NonNull
  public final RecyclerView rvClassBottomsheetBatchShift;

  @NonNull
  public final Spinner spnBoardBottomsheetBatchShift;

  @NonNull
  public final Spinner spnMediumBottomsheetBatchShift;

  @NonNull
  public final TextView tvNoDataBottomsheetBatchShift;

  @NonNull
  public final TextView tvTitleBottomsheetBatchShift;

  /**
   * Only stores views that bind has already found and checked for null; it performs no lookups of
   * its own.
   */
  private BottomsheetBatchShiftBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnDoneBottomsheetBatchShift,
      @NonNull AppCompatImageView ivCloseBottomsheetBatchShift,
      @NonNull LinearLayout llDataBottomsheetBatchShift,
      @NonNull LinearLayout llLoaderBottomsheetBatchShift,
      @NonNull AVLoadingIndicatorView materialDesignLinearSpinFadeLoader,
      @NonNull RecyclerView rvClassBottomsheetBatchShift,
      @NonNull Spinner spnBoardBottomsheetBatchShift,
      @NonNull Spinner spnMediumBottomsheetBatchShift, @NonNull TextView tvNoDataBottomsheetBatchShift,
      @NonNull TextView tvTitleBottomsheetBatchShift) {
    this.rootView = rootView;
    this.btnDoneBottomsheetBatchShift = btnDoneBottomsheetBatchShift;
    this.ivCloseBottomsheetBatchShift = ivCloseBottomsheetBatchShift;
    this.llDataBottomsheetBatchShift = llDataBottomsheetBatchShift;
    this.llLoaderBottomsheetBatchShift = llLoaderBottomsheetBatchShift;
    this.materialDesignLinearSpinFadeLoader = materialDesignLinearSpinFadeLoader;
    this.rvClassBottomsheetBatchShift = rvClassBottomsheetBatchShift;
    this.spnBoardBottomsheetBatchShift = spnBoardBottomsheetBatchShift;
    this.spnMediumBottomsheetBatchShift = spnMediumBottomsheetBatchShift;
    this.tvNoDataBottomsheetBatchShift = tvNoDataBottomsheetBatchShift;
    this.tvTitleBottomsheetBatchShift = tvTitleBottomsheetBatchShift;
  }

  /**
   * Satisfies ViewBinding by returning the root that bind received, typed as RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetBatchShiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no container layout params until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetBatchShiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because then it would return parent instead of the
    // layout root; parent is used only to build the root's layout params.
    View root = inflater.inflate(R.layout.bottomsheet_batch_shift, parent, false);
    // When attachToParent is true, parent must be non-null, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout holding every listed child ID, each of the declared type; a
   * missing child ends in a NullPointerException naming its ID, and a view of the wrong class
   * throws ClassCastException at its assignment.
   */
  @NonNull
  public static BottomsheetBatchShiftBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block, skipping the return, with id still holding the
    // ID just searched. Because the lookups run in this order, only the first missing view is
    // reported. For example, if both spinners are absent, the message names the board spinner's
    // ID.
    missingId: {
      id = R.id.btn_done_bottomsheet_batch_shift;
      Button btnDoneBottomsheetBatchShift = ViewBindings.findChildViewById(rootView, id);
      if (btnDoneBottomsheetBatchShift == null) {
        break missingId;
      }

      id = R.id.iv_close_bottomsheet_batch_shift;
      AppCompatImageView ivCloseBottomsheetBatchShift = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseBottomsheetBatchShift == null) {
        break missingId;
      }

      id = R.id.ll_data_bottomsheet_batch_shift;
      LinearLayout llDataBottomsheetBatchShift = ViewBindings.findChildViewById(rootView, id);
      if (llDataBottomsheetBatchShift == null) {
        break missingId;
      }

      id = R.id.ll_loader_bottomsheet_batch_shift;
      LinearLayout llLoaderBottomsheetBatchShift = ViewBindings.findChildViewById(rootView, id);
      if (llLoaderBottomsheetBatchShift == null) {
        break missingId;
      }

      id = R.id.material_design_linear_spin_fade_loader;
      // The found view is assigned to the library type AVLoadingIndicatorView, so a view with this
      // ID but a different class fails with ClassCastException rather than the missing-view
      // exception.
      AVLoadingIndicatorView materialDesignLinearSpinFadeLoader = ViewBindings.findChildViewById(rootView, id);
      if (materialDesignLinearSpinFadeLoader == null) {
        break missingId;
      }

      id = R.id.rv_class_bottomsheet_batch_shift;
      RecyclerView rvClassBottomsheetBatchShift = ViewBindings.findChildViewById(rootView, id);
      if (rvClassBottomsheetBatchShift == null) {
        break missingId;
      }

      id = R.id.spn_board_bottomsheet_batch_shift;
      Spinner spnBoardBottomsheetBatchShift = ViewBindings.findChildViewById(rootView, id);
      if (spnBoardBottomsheetBatchShift == null) {
        break missingId;
      }

      id = R.id.spn_medium_bottomsheet_batch_shift;
      Spinner spnMediumBottomsheetBatchShift = ViewBindings.findChildViewById(rootView, id);
      if (spnMediumBottomsheetBatchShift == null) {
        break missingId;
      }

      id = R.id.tv_no_data_bottomsheet_batch_shift;
      TextView tvNoDataBottomsheetBatchShift = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataBottomsheetBatchShift == null) {
        break missingId;
      }

      id = R.id.tv_title_bottomsheet_batch_shift;
      TextView tvTitleBottomsheetBatchShift = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBottomsheetBatchShift == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the root is cast last, so a missing child is
      // reported before a wrong root type would be.
      return new BottomsheetBatchShiftBinding((RelativeLayout) rootView,
          btnDoneBottomsheetBatchShift, ivCloseBottomsheetBatchShift, llDataBottomsheetBatchShift,
          llLoaderBottomsheetBatchShift, materialDesignLinearSpinFadeLoader,
          rvClassBottomsheetBatchShift, spnBoardBottomsheetBatchShift,
          spnMediumBottomsheetBatchShift, tvNoDataBottomsheetBatchShift,
          tvTitleBottomsheetBatchShift);
    }
    // getResourceName turns the failing numeric ID into its full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's non-null return contract for every caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
