/*
 * Binds the day book summary layout, content_day_book, to seven typed view fields: three
 * LinearLayouts, three TextViews and the root RelativeLayout. inflate builds the tree and hands it
 * to bind, which looks up each required id in turn. bind constructs the binding only when every
 * lookup succeeds; otherwise it throws a NullPointerException naming the first missing id. getRoot
 * and rlParentDaybook return the same root instance.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class ContentDayBookBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llChangeSession;

  @NonNull
  public final LinearLayout llTotalExpense;

  @NonNull
  public final LinearLayout llViewDetailsExpenseManager;

  /**
   * Filled by casting the root, not by an id lookup.
   */
  @NonNull
  public final RelativeLayout rlParentDaybook;

  @NonNull
  public final TextView tvAmountLabel;

  @NonNull
  public final TextView tvSessionName;

  @NonNull
  public final TextView tvTotalExpenseDayBook;

  private ContentDayBookBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llChangeSession, @NonNull LinearLayout llTotalExpense,
      @NonNull LinearLayout llViewDetailsExpenseManager, @NonNull RelativeLayout rlParentDaybook,
      @NonNull TextView tvAmountLabel, @NonNull TextView tvSessionName,
      @NonNull TextView tvTotalExpenseDayBook) {
    this.rootView = rootView;
    this.llChangeSession = llChangeSession;
    this.llTotalExpense = llTotalExpense;
    this.llViewDetailsExpenseManager = llViewDetailsExpenseManager;
    this.rlParentDaybook = rlParentDaybook;
    this.tvAmountLabel = tvAmountLabel;
    this.tvSessionName = tvSessionName;
    this.tvTotalExpenseDayBook = tvTotalExpenseDayBook;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentDayBookBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentDayBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the new root rather than parent, which bind
    // needs; parent only supplies layout params here. attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.content_day_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentDayBookBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out of this block leaves id set to the lookup that failed; e.g. if tv_session_name
    // is absent, id holds that resource and the message names id/tv_session_name.
    missingId: {
      id = R.id.ll_change_session;
      LinearLayout llChangeSession = ViewBindings.findChildViewById(rootView, id);
      if (llChangeSession == null) {
        break missingId;
      }

      id = R.id.ll_total_expense;
      LinearLayout llTotalExpense = ViewBindings.findChildViewById(rootView, id);
      if (llTotalExpense == null) {
        break missingId;
      }

      id = R.id.ll_view_details_expense_manager;
      LinearLayout llViewDetailsExpenseManager = ViewBindings.findChildViewById(rootView, id);
      if (llViewDetailsExpenseManager == null) {
        break missingId;
      }

      // The root itself fills rlParentDaybook without an id check; a root of another type fails
      // this cast with ClassCastException.
      RelativeLayout rlParentDaybook = (RelativeLayout) rootView;

      id = R.id.tv_amount_label;
      TextView tvAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountLabel == null) {
        break missingId;
      }

      id = R.id.tv_session_name;
      TextView tvSessionName = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionName == null) {
        break missingId;
      }

      id = R.id.tv_total_expense_day_book;
      TextView tvTotalExpenseDayBook = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalExpenseDayBook == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null views.
      return new ContentDayBookBinding((RelativeLayout) rootView, llChangeSession, llTotalExpense,
          llViewDetailsExpenseManager, rlParentDaybook, tvAmountLabel, tvSessionName,
          tvTotalExpenseDayBook);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
