/*
 * Gives typed access to the views of the error-report screen, so callers reach them without
 * repeated lookups. Either inflate overload builds R.layout.content_error_report and hands the
 * root to bind. bind finds each required child by id, fails on the first one missing, and
 * otherwise passes them all to the private constructor. The instance only holds these references
 * and never changes them; callers inflate or bind first, then read the public fields.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class ContentErrorReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmitErrorReport;

  @NonNull
  public final EditText etReportDesc;

  @NonNull
  public final EditText etReportTitle;

  @NonNull
  public final ImageView ivScreenshot;

  @NonNull
  public final LinearLayout llAddScreenshot;

  @NonNull
  public final RelativeLayout rlParent;

  /**
   * Private, so every instance comes through bind and has all of its views present; rootView and
   * rlParent are the same object.
   */
  private ContentErrorReportBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSubmitErrorReport, @NonNull EditText etReportDesc,
      @NonNull EditText etReportTitle, @NonNull ImageView ivScreenshot,
      @NonNull LinearLayout llAddScreenshot, @NonNull RelativeLayout rlParent) {
    this.rootView = rootView;
    this.btnSubmitErrorReport = btnSubmitErrorReport;
    this.etReportDesc = etReportDesc;
    this.etReportTitle = etReportTitle;
    this.ivScreenshot = ivScreenshot;
    this.llAddScreenshot = llAddScreenshot;
    this.rlParent = rlParent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentErrorReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentErrorReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater use the parent's layout
    // params without adding the view yet. Attaching happens only below, so a true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.content_error_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentErrorReportBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    // Lookups run in this order and stop at the first absence. Example: if the button exists but
    // et_report_desc does not, id still holds R.id.et_report_desc at the break, so that name is
    // reported and the later views are never searched.
    missingId: {
      id = R.id.btn_submit_error_report;
      Button btnSubmitErrorReport = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitErrorReport == null) {
        break missingId;
      }

      id = R.id.et_report_desc;
      EditText etReportDesc = ViewBindings.findChildViewById(rootView, id);
      if (etReportDesc == null) {
        break missingId;
      }

      id = R.id.et_report_title;
      EditText etReportTitle = ViewBindings.findChildViewById(rootView, id);
      if (etReportTitle == null) {
        break missingId;
      }

      id = R.id.iv_screenshot;
      ImageView ivScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (ivScreenshot == null) {
        break missingId;
      }

      id = R.id.ll_add_screenshot;
      LinearLayout llAddScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (llAddScreenshot == null) {
        break missingId;
      }

      // The root itself serves as rlParent, so it is cast rather than looked up; a root that is
      // not a RelativeLayout throws ClassCastException here.
      RelativeLayout rlParent = (RelativeLayout) rootView;

      return new ContentErrorReportBinding((RelativeLayout) rootView, btnSubmitErrorReport,
          etReportDesc, etReportTitle, ivScreenshot, llAddScreenshot, rlParent);
    }
    // getResourceName turns the numeric id into its full package:id/name form, so the message
    // names the missing layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
