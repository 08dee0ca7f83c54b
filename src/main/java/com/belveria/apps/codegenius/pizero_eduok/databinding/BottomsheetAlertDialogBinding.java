/*
 * Holds typed references to the views of an alert-style bottom sheet whose root must be a
 * RelativeLayout. The inflate overloads build the layout and delegate to bind. bind resolves each
 * required child in a fixed order. It then either builds the binding or throws a
 * NullPointerException naming the first ID it could not find.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

/**
 * The root and every view field are final and set once by the private constructor, which only bind
 * calls.
 */
public final class BottomsheetAlertDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDoneBottomsheetAlertDialog;

  @NonNull
  public final AppCompatImageView ivCloseBottomsheetAlertDialog;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final AppCompatTextView tvMsgBottomsheetAlertDialog;

  @NonNull
  public final TextView tvTitleBottomsheetAlertDialog;

  /**
   * Only stores views that bind has already found; it performs no lookups or checks.
   */
  private BottomsheetAlertDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnDoneBottomsheetAlertDialog,
      @NonNull AppCompatImageView ivCloseBottomsheetAlertDialog, @NonNull LinearLayout llBottom,
      @NonNull AppCompatTextView tvMsgBottomsheetAlertDialog,
      @NonNull TextView tvTitleBottomsheetAlertDialog) {
    this.rootView = rootView;
    this.btnDoneBottomsheetAlertDialog = btnDoneBottomsheetAlertDialog;
    this.ivCloseBottomsheetAlertDialog = ivCloseBottomsheetAlertDialog;
    this.llBottom = llBottom;
    this.tvMsgBottomsheetAlertDialog = tvMsgBottomsheetAlertDialog;
    this.tvTitleBottomsheetAlertDialog = tvTitleBottomsheetAlertDialog;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving the root without container layout params
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done below so that the returned view
    // is always the layout root and not parent.
    View root = inflater.inflate(R.layout.bottomsheet_alert_dialog, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each found view must be an instance of the type it is assigned to, such as AppCompatTextView
   * for the message, or the assignment throws ClassCastException; a missing view ends in the
   * NullPointerException below.
   */
  @NonNull
  public static BottomsheetAlertDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out here with id still set to that view's ID, so only the first
    // missing view in this order is reported.
    missingId: {
      id = R.id.btn_done_bottomsheet_alert_dialog;
      Button btnDoneBottomsheetAlertDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnDoneBottomsheetAlertDialog == null) {
        break missingId;
      }

      id = R.id.iv_close_bottomsheet_alert_dialog;
      AppCompatImageView ivCloseBottomsheetAlertDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseBottomsheetAlertDialog == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.tv_msg_bottomsheet_alert_dialog;
      AppCompatTextView tvMsgBottomsheetAlertDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgBottomsheetAlertDialog == null) {
        break missingId;
      }

      id = R.id.tv_title_bottomsheet_alert_dialog;
      TextView tvTitleBottomsheetAlertDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBottomsheetAlertDialog == null) {
        break missingId;
      }

      // The root is cast only after every child was found, so a missing child is reported ahead of
      // a wrong root type.
      return new BottomsheetAlertDialogBinding((RelativeLayout) rootView,
          btnDoneBottomsheetAlertDialog, ivCloseBottomsheetAlertDialog, llBottom,
          tvMsgBottomsheetAlertDialog, tvTitleBottomsheetAlertDialog);
    }
    // Converts the numeric ID into its package:type/entry resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
