/*
 * Binds the content_transaction_panel layout: a RelativeLayout root, also exposed as rlParent,
 * plus a LinearLayout, a RecyclerView and a Spinner found below it. Both inflate overloads end in
 * bind. bind either returns a binding whose fields are all set or throws a NullPointerException
 * carrying the name of the first child id it failed to find.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class ContentTransactionPanelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llAdsBanner;

  /**
   * Refers to the same RelativeLayout that getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final RecyclerView rvPaymentHistory;

  @NonNull
  public final Spinner spnSessionPaymentHistor;

  private ContentTransactionPanelBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llAdsBanner, @NonNull RelativeLayout rlParent,
      @NonNull RecyclerView rvPaymentHistory, @NonNull Spinner spnSessionPaymentHistor) {
    this.rootView = rootView;
    this.llAdsBanner = llAdsBanner;
    this.rlParent = rlParent;
    this.rvPaymentHistory = rvPaymentHistory;
    this.spnSessionPaymentHistor = spnSessionPaymentHistor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's own layout_ attributes get no container to build params from, and
   * the view is left detached.
   */
  @NonNull
  public static ContentTransactionPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentTransactionPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_transaction_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentTransactionPanelBinding bind(@NonNull View rootView) {
    int id;
    // Checks run ll_ads_banner, then rv_payment_history, then spn_session_payment_histor. id holds
    // the id being checked, so a break carries the missing one to the throw below.
    missingId: {
      id = R.id.ll_ads_banner;
      LinearLayout llAdsBanner = ViewBindings.findChildViewById(rootView, id);
      if (llAdsBanner == null) {
        break missingId;
      }

      // rlParent is taken from rootView itself, so it cannot be missing and leaves id unchanged;
      // the cast fails with ClassCastException for a root of another type.
      RelativeLayout rlParent = (RelativeLayout) rootView;

      id = R.id.rv_payment_history;
      RecyclerView rvPaymentHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvPaymentHistory == null) {
        break missingId;
      }

      id = R.id.spn_session_payment_histor;
      Spinner spnSessionPaymentHistor = ViewBindings.findChildViewById(rootView, id);
      if (spnSessionPaymentHistor == null) {
        break missingId;
      }

      return new ContentTransactionPanelBinding((RelativeLayout) rootView, llAdsBanner, rlParent,
          rvPaymentHistory, spnSessionPaymentHistor);
    }
    // The failure surfaces as a NullPointerException whose message ends with the missing id's
    // resource name, e.g. package:id/rv_payment_history when that list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
