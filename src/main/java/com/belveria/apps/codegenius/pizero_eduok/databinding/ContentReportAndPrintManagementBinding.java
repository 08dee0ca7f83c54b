/*
 * Binds one inflated content_report_and_print_management layout: three linear layouts and two
 * recycler views under a RelativeLayout root, which is also exposed as its own field. The inflate
 * overloads create the view tree and pass it to bind. bind looks up the five children in field
 * order and builds the object only if none is missing, so each public field of a result is
 * non-null. A missing child stops binding at that view and raises a NullPointerException with its
 * resource name.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class ContentReportAndPrintManagementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llAdsBanner;

  @NonNull
  public final LinearLayout llNoPrintable;

  @NonNull
  public final LinearLayout llNoReport;

  /**
   * This is the root view itself, identical to the object getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlParentsReportAndPrintManagement;

  @NonNull
  public final RecyclerView rvPrintableListManagement;

  @NonNull
  public final RecyclerView rvReportManagement;

  /**
   * The constructor is private, so bind's lookups and null checks always run first.
   */
  private ContentReportAndPrintManagementBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llAdsBanner, @NonNull LinearLayout llNoPrintable,
      @NonNull LinearLayout llNoReport, @NonNull RelativeLayout rlParentsReportAndPrintManagement,
      @NonNull RecyclerView rvPrintableListManagement, @NonNull RecyclerView rvReportManagement) {
    this.rootView = rootView;
    this.llAdsBanner = llAdsBanner;
    this.llNoPrintable = llNoPrintable;
    this.llNoReport = llNoReport;
    this.rlParentsReportAndPrintManagement = rlParentsReportAndPrintManagement;
    this.rvPrintableListManagement = rvPrintableListManagement;
    this.rvReportManagement = rvReportManagement;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentReportAndPrintManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentReportAndPrintManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not the parent, comes back and reaches
    // bind.
    View root = inflater.inflate(R.layout.content_report_and_print_management, parent, false);
    if (attachToParent) {
      // This line needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentReportAndPrintManagementBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported by resource name.
    int id;
    // The first null lookup exits with id naming that view. For example, if ll_no_report is
    // absent, neither recycler view is searched.
    missingId: {
      id = R.id.ll_ads_banner;
      LinearLayout llAdsBanner = ViewBindings.findChildViewById(rootView, id);
      if (llAdsBanner == null) {
        break missingId;
      }

      id = R.id.ll_no_printable;
      LinearLayout llNoPrintable = ViewBindings.findChildViewById(rootView, id);
      if (llNoPrintable == null) {
        break missingId;
      }

      id = R.id.ll_no_report;
      LinearLayout llNoReport = ViewBindings.findChildViewById(rootView, id);
      if (llNoReport == null) {
        break missingId;
      }

      // The root fills this field without any lookup, and the cast fails with ClassCastException
      // for a root that is not a RelativeLayout.
      RelativeLayout rlParentsReportAndPrintManagement = (RelativeLayout) rootView;

      id = R.id.rv_printable_list_management;
      RecyclerView rvPrintableListManagement = ViewBindings.findChildViewById(rootView, id);
      if (rvPrintableListManagement == null) {
        break missingId;
      }

      id = R.id.rv_report_management;
      RecyclerView rvReportManagement = ViewBindings.findChildViewById(rootView, id);
      if (rvReportManagement == null) {
        break missingId;
      }

      return new ContentReportAndPrintManagementBinding((RelativeLayout) rootView, llAdsBanner,
          llNoPrintable, llNoReport, rlParentsReportAndPrintManagement, rvPrintableListManagement,
          rvReportManagement);
    }
    // The error is reachable only through a break, and its message carries the resource name for
    // the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
