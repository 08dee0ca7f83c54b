/*
 * Gives typed access to the ten required child views of the content_revenue_management layout. The
 * inflate overloads build the view tree and pass its root to bind. bind searches the root's
 * children for each id in a fixed order and constructs the binding only when all are found; the
 * first missing view aborts with an exception carrying its resource name. The root must be a
 * RelativeLayout, and no public field aliases it, so getRoot is the only way to reach it.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.CalendarView;
import com.belveria.apps.codegenius.pizero_eduok.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class ContentRevenueManagementBinding implements ViewBinding {
  /**
   * Holds the root given to bind; only getRoot exposes it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCollectFeeFeedash;

  @NonNull
  public final Button btnFeeCollectionDetailsFeeDash;

  /**
   * Typed as the CalendarView class imported from the app's own package, not
   * android.widget.CalendarView, so the layout must declare that class under
   * calendar_view_revenue_management.
   */
  @NonNull
  public final CalendarView calendarViewRevenueManagement;

  @NonNull
  public final CardView cardFeeDashboard;

  @NonNull
  public final LinearLayout llAdsBanner;

  @NonNull
  public final LinearLayout llCollectFeeFeedash;

  @NonNull
  public final LinearLayout llProgress;

  /**
   * Its type comes from the imported com.wang.avi library; bind fills it from
   * material_design_linear_spin_fade_loader.
   */
  @NonNull
  public final AVLoadingIndicatorView materialDesignLinearSpinFadeLoader;

  /**
   * Declared as AppCompatTextView while tvDateCollectionFeedash is a plain TextView, so the view
   * under tv_collection_by_date must be an AppCompatTextView or a subclass.
   */
  @NonNull
  public final AppCompatTextView tvCollectionByDate;

  @NonNull
  public final TextView tvDateCollectionFeedash;

  private ContentRevenueManagementBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCollectFeeFeedash, @NonNull Button btnFeeCollectionDetailsFeeDash,
      @NonNull CalendarView calendarViewRevenueManagement, @NonNull CardView cardFeeDashboard,
      @NonNull LinearLayout llAdsBanner, @NonNull LinearLayout llCollectFeeFeedash,
      @NonNull LinearLayout llProgress,
      @NonNull AVLoadingIndicatorView materialDesignLinearSpinFadeLoader,
      @NonNull AppCompatTextView tvCollectionByDate, @NonNull TextView tvDateCollectionFeedash) {
    this.rootView = rootView;
    this.btnCollectFeeFeedash = btnCollectFeeFeedash;
    this.btnFeeCollectionDetailsFeeDash = btnFeeCollectionDetailsFeeDash;
    this.calendarViewRevenueManagement = calendarViewRevenueManagement;
    this.cardFeeDashboard = cardFeeDashboard;
    this.llAdsBanner = llAdsBanner;
    this.llCollectFeeFeedash = llCollectFeeFeedash;
    this.llProgress = llProgress;
    this.materialDesignLinearSpinFadeLoader = materialDesignLinearSpinFadeLoader;
    this.tvCollectionByDate = tvCollectionByDate;
    this.tvDateCollectionFeedash = tvDateCollectionFeedash;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentRevenueManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentRevenueManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; parent only supplies layout params here, and
    // addView attaches afterward. A true attachToParent with a null parent throws from addView.
    View root = inflater.inflate(R.layout.content_revenue_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentRevenueManagementBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so leaving this labeled block by break keeps the id of the
    // first view not found. For example, a layout lacking only ll_progress reports that id, and
    // the three later lookups never run.
    missingId: {
      id = R.id.btn_collect_fee_feedash;
      // findChildViewById is generic, so its result is cast to the variable's type on assignment;
      // a view of the wrong class throws ClassCastException here rather than the missing-view
      // exception.
      Button btnCollectFeeFeedash = ViewBindings.findChildViewById(rootView, id);
      if (btnCollectFeeFeedash == null) {
        break missingId;
      }

      id = R.id.btn_fee_collection_details_fee_dash;
      Button btnFeeCollectionDetailsFeeDash = ViewBindings.findChildViewById(rootView, id);
      if (btnFeeCollectionDetailsFeeDash == null) {
        break missingId;
      }

      id = R.id.calendar_view_revenue_management;
      CalendarView calendarViewRevenueManagement = ViewBindings.findChildViewById(rootView, id);
      if (calendarViewRevenueManagement == null) {
        break missingId;
      }

      id = R.id.card_fee_dashboard;
      CardView cardFeeDashboard = ViewBindings.findChildViewById(rootView, id);
      if (cardFeeDashboard == null) {
        break missingId;
      }

      id = R.id.ll_ads_banner;
      LinearLayout llAdsBanner = ViewBindings.findChildViewById(rootView, id);
      if (llAdsBanner == null) {
        break missingId;
      }

      id = R.id.ll_collect_fee_feedash;
      LinearLayout llCollectFeeFeedash = ViewBindings.findChildViewById(rootView, id);
      if (llCollectFeeFeedash == null) {
        break missingId;
      }

      id = R.id.ll_progress;
      LinearLayout llProgress = ViewBindings.findChildViewById(rootView, id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.material_design_linear_spin_fade_loader;
      AVLoadingIndicatorView materialDesignLinearSpinFadeLoader = ViewBindings.findChildViewById(rootView, id);
      if (materialDesignLinearSpinFadeLoader == null) {
        break missingId;
      }

      id = R.id.tv_collection_by_date;
      AppCompatTextView tvCollectionByDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectionByDate == null) {
        break missingId;
      }

      id = R.id.tv_date_collection_feedash;
      TextView tvDateCollectionFeedash = ViewBindings.findChildViewById(rootView, id);
      if (tvDateCollectionFeedash == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after every lookup passed, so a root of
      // another type surfaces as a ClassCastException at this point.
      return new ContentRevenueManagementBinding((RelativeLayout) rootView, btnCollectFeeFeedash,
          btnFeeCollectionDetailsFeeDash, calendarViewRevenueManagement, cardFeeDashboard,
          llAdsBanner, llCollectFeeFeedash, llProgress, materialDesignLinearSpinFadeLoader,
          tvCollectionByDate, tvDateCollectionFeedash);
    }
    // Runs only after a break; getResourceName turns the failing id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
