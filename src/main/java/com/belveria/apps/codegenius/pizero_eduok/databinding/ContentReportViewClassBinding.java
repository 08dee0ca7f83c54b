/*
 * Gives typed access to the views of the content_report_view_class layout so callers need not
 * search for them by id. Either inflate overload builds the view tree and passes its root to bind.
 * bind looks up every required child and calls the private constructor only when all are present.
 * A missing child stops construction with an exception naming its id. The root must be a
 * RelativeLayout, and the same object is reachable both through getRoot and as rlParentFeeReceipt.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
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

public final class ContentReportViewClassBinding implements ViewBinding {
  /**
   * The root passed to bind; getRoot returns this exact object, and it is also stored in
   * rlParentFeeReceipt.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llChangeSession;

  /**
   * Not a looked-up child: bind fills it by casting the root, so it always refers to the same
   * RelativeLayout as rootView.
   */
  @NonNull
  public final RelativeLayout rlParentFeeReceipt;

  @NonNull
  public final RecyclerView rvClassClassFeeSetting;

  @NonNull
  public final RecyclerView rvitemOuterClassFeeList;

  @NonNull
  public final Spinner spnBoardClassFeeSetting;

  @NonNull
  public final Spinner spnMediumClassFeeSetting;

  @NonNull
  public final TextView tvSessionName;

  @NonNull
  public final WebView webViewFeeReceipt;

  /**
   * Private, so an instance exists only after bind has found every view non-null.
   */
  private ContentReportViewClassBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llChangeSession, @NonNull RelativeLayout rlParentFeeReceipt,
      @NonNull RecyclerView rvClassClassFeeSetting, @NonNull RecyclerView rvitemOuterClassFeeList,
      @NonNull Spinner spnBoardClassFeeSetting, @NonNull Spinner spnMediumClassFeeSetting,
      @NonNull TextView tvSessionName, @NonNull WebView webViewFeeReceipt) {
    this.rootView = rootView;
    this.llChangeSession = llChangeSession;
    this.rlParentFeeReceipt = rlParentFeeReceipt;
    this.rvClassClassFeeSetting = rvClassClassFeeSetting;
    this.rvitemOuterClassFeeList = rvitemOuterClassFeeList;
    this.spnBoardClassFeeSetting = spnBoardClassFeeSetting;
    this.spnMediumClassFeeSetting = spnMediumClassFeeSetting;
    this.tvSessionName = tvSessionName;
    this.webViewFeeReceipt = webViewFeeReceipt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentReportViewClassBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is attached to
    // nothing until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentReportViewClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. parent is still passed so layout params are
    // generated from it, and attaching is done by hand. When attachToParent is true, parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.content_report_view_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentReportViewClassBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so a break out of this labeled block leaves id
    // naming the first absent view. For example, if ll_change_session is found but
    // rv_class_class_fee_setting is not, id ends as R.id.rv_class_class_fee_setting and the
    // remaining lookups are skipped.
    missingId: {
      id = R.id.ll_change_session;
      LinearLayout llChangeSession = ViewBindings.findChildViewById(rootView, id);
      if (llChangeSession == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by lookup. If ll_change_session was found, a root
      // that is not a RelativeLayout fails here with a ClassCastException instead of the
      // missing-view exception.
      RelativeLayout rlParentFeeReceipt = (RelativeLayout) rootView;

      id = R.id.rv_class_class_fee_setting;
      RecyclerView rvClassClassFeeSetting = ViewBindings.findChildViewById(rootView, id);
      if (rvClassClassFeeSetting == null) {
        break missingId;
      }

      id = R.id.rvitem_outer_class_fee_list;
      RecyclerView rvitemOuterClassFeeList = ViewBindings.findChildViewById(rootView, id);
      if (rvitemOuterClassFeeList == null) {
        break missingId;
      }

      id = R.id.spn_board_class_fee_setting;
      Spinner spnBoardClassFeeSetting = ViewBindings.findChildViewById(rootView, id);
      if (spnBoardClassFeeSetting == null) {
        break missingId;
      }

      id = R.id.spn_medium_class_fee_setting;
      Spinner spnMediumClassFeeSetting = ViewBindings.findChildViewById(rootView, id);
      if (spnMediumClassFeeSetting == null) {
        break missingId;
      }

      id = R.id.tv_session_name;
      TextView tvSessionName = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionName == null) {
        break missingId;
      }

      id = R.id.webView_fee_receipt;
      WebView webViewFeeReceipt = ViewBindings.findChildViewById(rootView, id);
      if (webViewFeeReceipt == null) {
        break missingId;
      }

      return new ContentReportViewClassBinding((RelativeLayout) rootView, llChangeSession,
          rlParentFeeReceipt, rvClassClassFeeSetting, rvitemOuterClassFeeList, spnBoardClassFeeSetting,
          spnMediumClassFeeSetting, tvSessionName, webViewFeeReceipt);
    }
    // Reached only through a break; the resource name of the failing id goes into the message so
    // the absent view can be traced in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
