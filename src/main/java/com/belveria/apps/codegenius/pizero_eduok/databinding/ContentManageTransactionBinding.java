/*
 * Binds the content_manage_transaction layout to typed fields. Its RelativeLayout root holds an
 * ads banner LinearLayout, two RecyclerViews, a Spinner and a TextView. inflate creates the tree
 * and hands it to bind, which finds the five children by id in order and throws on the first
 * missing one. The private constructor then keeps them together with the root. rlParent is never
 * searched for: it is the root cast to RelativeLayout, so it and getRoot return the same object.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class ContentManageTransactionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llAdsBanner;

  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final RecyclerView rvPaymentHistory;

  @NonNull
  public final RecyclerView rvSessionMonth;

  @NonNull
  public final Spinner spnSessionPaymentHistor;

  @NonNull
  public final TextView tvSelectClassDeleteTransaction;

  private ContentManageTransactionBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llAdsBanner, @NonNull RelativeLayout rlParent,
      @NonNull RecyclerView rvPaymentHistory, @NonNull RecyclerView rvSessionMonth,
      @NonNull Spinner spnSessionPaymentHistor, @NonNull TextView tvSelectClassDeleteTransaction) {
    this.rootView = rootView;
    this.llAdsBanner = llAdsBanner;
    this.rlParent = rlParent;
    this.rvPaymentHistory = rvPaymentHistory;
    this.rvSessionMonth = rvSessionMonth;
    this.spnSessionPaymentHistor = spnSessionPaymentHistor;
    this.tvSelectClassDeleteTransaction = tvSelectClassDeleteTransaction;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentManageTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must add the returned root to a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentManageTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that root is this layout's own RelativeLayout. The parent, if non-null,
    // only provides layout params.
    View root = inflater.inflate(R.layout.content_manage_transaction, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentManageTransactionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so a break carries the failing id to the throw. For example,
    // with ll_ads_banner present but rv_payment_history absent, id is R.id.rv_payment_history and
    // the last three lookups never run.
    missingId: {
      id = R.id.ll_ads_banner;
      LinearLayout llAdsBanner = ViewBindings.findChildViewById(rootView, id);
      if (llAdsBanner == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a non-RelativeLayout root throws
      // ClassCastException here, before the remaining children are searched.
      RelativeLayout rlParent = (RelativeLayout) rootView;

      id = R.id.rv_payment_history;
      RecyclerView rvPaymentHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvPaymentHistory == null) {
        break missingId;
      }

      id = R.id.rv_session_month;
      RecyclerView rvSessionMonth = ViewBindings.findChildViewById(rootView, id);
      if (rvSessionMonth == null) {
        break missingId;
      }

      // Must match the layout id spn_session_payment_histor exactly as spelled.
      id = R.id.spn_session_payment_histor;
      Spinner spnSessionPaymentHistor = ViewBindings.findChildViewById(rootView, id);
      if (spnSessionPaymentHistor == null) {
        break missingId;
      }

      id = R.id.tv_select_class_delete_transaction;
      TextView tvSelectClassDeleteTransaction = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectClassDeleteTransaction == null) {
        break missingId;
      }

      return new ContentManageTransactionBinding((RelativeLayout) rootView, llAdsBanner, rlParent,
          rvPaymentHistory, rvSessionMonth, spnSessionPaymentHistor, tvSelectClassDeleteTransaction);
    }
    // The resource name gives the full package:type/entry form, so the message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
