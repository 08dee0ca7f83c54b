/*
 * Binds the expense-manager layout to typed fields, so callers reach its two buttons, two linear
 * layouts and recycler view without repeated lookups. Both inflate overloads end in bind. bind
 * resolves each child id in turn, casts the root to RelativeLayout and builds the binding, and
 * getRoot hands that root back. Once bind returns, every field holds a non-null view that stays
 * fixed for the life of the binding.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class ContentDayBookExpenseManagerBinding implements ViewBinding {
  /**
   * This is the same object as rlParentExpenseManager, because bind passes the cast root for both;
   * it is private and reached through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCashInExpenseManager;

  @NonNull
  public final Button btnCashOutExpenseManager;

  @NonNull
  public final LinearLayout llCashInExpenseManager;

  @NonNull
  public final LinearLayout llLabelExpenseManager;

  @NonNull
  public final RelativeLayout rlParentExpenseManager;

  @NonNull
  public final RecyclerView rvExpenseListExpenseManager;

  private ContentDayBookExpenseManagerBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCashInExpenseManager, @NonNull Button btnCashOutExpenseManager,
      @NonNull LinearLayout llCashInExpenseManager, @NonNull LinearLayout llLabelExpenseManager,
      @NonNull RelativeLayout rlParentExpenseManager,
      @NonNull RecyclerView rvExpenseListExpenseManager) {
    this.rootView = rootView;
    this.btnCashInExpenseManager = btnCashInExpenseManager;
    this.btnCashOutExpenseManager = btnCashOutExpenseManager;
    this.llCashInExpenseManager = llCashInExpenseManager;
    this.llLabelExpenseManager = llLabelExpenseManager;
    this.rlParentExpenseManager = rlParentExpenseManager;
    this.rvExpenseListExpenseManager = rvExpenseListExpenseManager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentDayBookExpenseManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout is inflated with nothing to size it against, and the caller
    // must add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentDayBookExpenseManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater returns the inflated layout
    // rather than the parent, and the parent only supplies layout params.
    View root = inflater.inflate(R.layout.content_day_book_expense_manager, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true, since addView on null
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentDayBookExpenseManagerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      // The lookups run in this order, so when several views are absent, the first one checked
      // here is the one the exception names.
      id = R.id.btn_cash_in_expense_manager;
      Button btnCashInExpenseManager = ViewBindings.findChildViewById(rootView, id);
      if (btnCashInExpenseManager == null) {
        break missingId;
      }

      id = R.id.btn_cash_out_expense_manager;
      Button btnCashOutExpenseManager = ViewBindings.findChildViewById(rootView, id);
      if (btnCashOutExpenseManager == null) {
        break missingId;
      }

      id = R.id.ll_cash_in_expense_manager;
      LinearLayout llCashInExpenseManager = ViewBindings.findChildViewById(rootView, id);
      if (llCashInExpenseManager == null) {
        break missingId;
      }

      id = R.id.ll_label_expense_manager;
      LinearLayout llLabelExpenseManager = ViewBindings.findChildViewById(rootView, id);
      if (llLabelExpenseManager == null) {
        break missingId;
      }

      // The parent layout is the root itself, so it needs no lookup or null check; a root that is
      // not a RelativeLayout fails with ClassCastException here.
      RelativeLayout rlParentExpenseManager = (RelativeLayout) rootView;

      id = R.id.rv_expense_list_expense_manager;
      RecyclerView rvExpenseListExpenseManager = ViewBindings.findChildViewById(rootView, id);
      if (rvExpenseListExpenseManager == null) {
        break missingId;
      }

      return new ContentDayBookExpenseManagerBinding((RelativeLayout) rootView,
          btnCashInExpenseManager, btnCashOutExpenseManager, llCashInExpenseManager,
          llLabelExpenseManager, rlParentExpenseManager, rvExpenseListExpenseManager);
    }
    // This line is reached only after a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message, so a missing recycler view is reported under its
    // rv_expense_list_expense_manager entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
