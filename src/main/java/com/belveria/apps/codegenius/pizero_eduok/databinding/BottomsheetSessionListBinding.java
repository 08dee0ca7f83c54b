/*
 * Binds the child views of the bottomsheet_session_list layout to typed fields so callers do not
 * have to look them up. Callers either use one of the two inflate methods, which both end in bind,
 * or pass an already inflated view straight to bind. bind searches for eight child IDs in a fixed
 * order and casts the root to LinearLayout. It builds an instance only when every view is found;
 * otherwise it throws with the resource name of the first missing view.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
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
 * Every field is set once, in the private constructor, which only bind calls, so a caller never
 * holds an instance with a null view.
 */
public final class BottomsheetSessionListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDoneBottomsheetSessionList;

  @NonNull
  public final AppCompatImageView ivCloseBottomsheetSessionList;

  @NonNull
  public final LinearLayout llDataBottomsheetSessionList;

  @NonNull
  public final LinearLayout llLoaderBottomsheetSessionList;

  /**
   * Its ID, material_design_linear_spin_fade_loader, does not carry the layout name the other
   * child IDs here carry.
   */
  @NonNull
  public final AVLoadingIndicatorView materialDesignLinearSpinFadeLoader;

  @NonNull
  public final RecyclerView rvSessionBottomsheetSessionList;

  @NonNull
  public final TextView tvNoDataBottomsheetSessionList;

  @NonNull
  public final TextView tvTitleBottomsheetSessionList;

  private BottomsheetSessionListBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDoneBottomsheetSessionList,
      @NonNull AppCompatImageView ivCloseBottomsheetSessionList,
      @NonNull LinearLayout llDataBottomsheetSessionList,
      @NonNull LinearLayout llLoaderBottomsheetSessionList,
      @NonNull AVLoadingIndicatorView materialDesignLinearSpinFadeLoader,
      @NonNull RecyclerView rvSessionBottomsheetSessionList,
      @NonNull TextView tvNoDataBottomsheetSessionList,
      @NonNull TextView tvTitleBottomsheetSessionList) {
    this.rootView = rootView;
    this.btnDoneBottomsheetSessionList = btnDoneBottomsheetSessionList;
    this.ivCloseBottomsheetSessionList = ivCloseBottomsheetSessionList;
    this.llDataBottomsheetSessionList = llDataBottomsheetSessionList;
    this.llLoaderBottomsheetSessionList = llLoaderBottomsheetSessionList;
    this.materialDesignLinearSpinFadeLoader = materialDesignLinearSpinFadeLoader;
    this.rvSessionBottomsheetSessionList = rvSessionBottomsheetSessionList;
    this.tvNoDataBottomsheetSessionList = tvNoDataBottomsheetSessionList;
    this.tvTitleBottomsheetSessionList = tvTitleBottomsheetSessionList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetSessionListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetSessionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is passed as false even when the caller asks to attach, so inflate returns the
    // layout's own root rather than the parent. The parent still supplies layout params, and the
    // explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.bottomsheet_session_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the fresh root, so a layout that lacks any of the eight IDs fails here with
    // bind's exception.
    return bind(root);
  }

  @NonNull
  public static BottomsheetSessionListBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its ID can be reported.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the ID that was not
    // found. Only the first missing view in this order is reported: if both the button and the
    // RecyclerView are absent, the button's ID is the one named.
    missingId: {
      id = R.id.btn_done_bottomsheet_session_list;
      Button btnDoneBottomsheetSessionList = ViewBindings.findChildViewById(rootView, id);
      if (btnDoneBottomsheetSessionList == null) {
        break missingId;
      }

      id = R.id.iv_close_bottomsheet_session_list;
      AppCompatImageView ivCloseBottomsheetSessionList = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseBottomsheetSessionList == null) {
        break missingId;
      }

      id = R.id.ll_data_bottomsheet_session_list;
      LinearLayout llDataBottomsheetSessionList = ViewBindings.findChildViewById(rootView, id);
      if (llDataBottomsheetSessionList == null) {
        break missingId;
      }

      id = R.id.ll_loader_bottomsheet_session_list;
      LinearLayout llLoaderBottomsheetSessionList = ViewBindings.findChildViewById(rootView, id);
      if (llLoaderBottomsheetSessionList == null) {
        break missingId;
      }

      id = R.id.material_design_linear_spin_fade_loader;
      AVLoadingIndicatorView materialDesignLinearSpinFadeLoader = ViewBindings.findChildViewById(rootView, id);
      if (materialDesignLinearSpinFadeLoader == null) {
        break missingId;
      }

      id = R.id.rv_session_bottomsheet_session_list;
      RecyclerView rvSessionBottomsheetSessionList = ViewBindings.findChildViewById(rootView, id);
      if (rvSessionBottomsheetSessionList == null) {
        break missingId;
      }

      id = R.id.tv_no_data_bottomsheet_session_list;
      TextView tvNoDataBottomsheetSessionList = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataBottomsheetSessionList == null) {
        break missingId;
      }

      id = R.id.tv_title_bottomsheet_session_list;
      TextView tvTitleBottomsheetSessionList = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBottomsheetSessionList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when all eight
      // children were found.
      return new BottomsheetSessionListBinding((LinearLayout) rootView, btnDoneBottomsheetSessionList,
          ivCloseBottomsheetSessionList, llDataBottomsheetSessionList, llLoaderBottomsheetSessionList,
          materialDesignLinearSpinFadeLoader, rvSessionBottomsheetSessionList,
          tvNoDataBottomsheetSessionList, tvTitleBottomsheetSessionList);
    }
    // getResourceName returns a package:type/entry string that is appended to the message. For
    // example, if the RecyclerView is absent, the string ends in
    // id/rv_session_bottomsheet_session_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
