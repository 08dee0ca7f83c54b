/*
 * Binds the views of the parents_content_attendence layout to typed final fields, so callers reach
 * them without their own lookups. Both inflate overloads end in bind. bind looks up each required
 * child by id in a fixed order and calls the private constructor only when every lookup succeeds,
 * so an instance never holds a null field. The root view must be a RelativeLayout: it is cast,
 * returned by getRoot and also stored as rlParentAttendance. The first absent view stops binding
 * and surfaces as a NullPointerException that names that view's resource id.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.belveria.apps.codegenius.pizero_eduok.CalendarView2;
import com.belveria.apps.codegenius.pizero_eduok.R;

public final class ParentsContentAttendenceBinding implements ViewBinding {
  /**
   * Layout root passed to bind; kept private and exposed only through getRoot, which narrows the
   * return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as CalendarView2, so the view under calendar_view must be that class or a subclass, or
   * the implicit cast in bind throws ClassCastException.
   */
  @NonNull
  public final CalendarView2 calendarView;

  @NonNull
  public final CardView cardAbsentAttendance;

  @NonNull
  public final CardView cardAttendanceReportChartAttendance;

  @NonNull
  public final CardView cardColorhint;

  @NonNull
  public final CardView cardHolidaysAttendance;

  @NonNull
  public final CardView cardLeaveAttendance;

  @NonNull
  public final CardView cardNotTakenAttendance;

  @NonNull
  public final CardView cardOnleaveAttendance;

  @NonNull
  public final CardView cardPresentAttendance;

  @NonNull
  public final CardView cardSundayAttendance;

  @NonNull
  public final LinearLayout llAdsBanner;

  /**
   * Chart view from the MPAndroidChart library, found under piechart_attendance_attendance.
   */
  @NonNull
  public final PieChart piechartAttendanceAttendance;

  /**
   * Not looked up among the children: bind fills it with the root itself, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlParentAttendance;

  /**
   * The framework android.widget.Switch, so the element under switchButton_colorhint must be that
   * class.
   */
  @NonNull
  public final Switch switchButtonColorhint;

  @NonNull
  public final TextView tvAbsentAttendance;

  @NonNull
  public final TextView tvAbsentSummeryAttendance;

  @NonNull
  public final TextView tvAttendanceDate;

  @NonNull
  public final TextView tvClassNameAttendance;

  @NonNull
  public final TextView tvEndDateAttendance;

  @NonNull
  public final TextView tvHolidayAttendance;

  @NonNull
  public final TextView tvHolidayDateAttendance;

  @NonNull
  public final TextView tvLeaveAttendance;

  @NonNull
  public final TextView tvLeaveSummeryAttendance;

  @NonNull
  public final TextView tvNotTakenAttendance;

  @NonNull
  public final TextView tvOccasionAttendance;

  @NonNull
  public final TextView tvOnleaveSummeryAttendance;

  @NonNull
  public final TextView tvPresentAttendance;

  @NonNull
  public final TextView tvPresentSummeryAttendance;

  @NonNull
  public final TextView tvRemarkAttendance;

  @NonNull
  public final TextView tvSchooldaysAttendance;

  @NonNull
  public final TextView tvStartDateAttendance;

  @NonNull
  public final TextView tvSundayAttendance;

  @NonNull
  public final TextView tvSundaySummeryAttendance;

  /**
   * Bound from id tv_tv_tv_announced_date_attendance, the last lookup in bind.
   */
  @NonNull
  public final TextView tvTvTvAnnouncedDateAttendance;

  /**
   * Private, so bind is the only way to build an instance; it stores references and checks
   * nothing, relying on bind having rejected every null.
   */
  private ParentsContentAttendenceBinding(@NonNull RelativeLayout rootView,
      @NonNull CalendarView2 calendarView, @NonNull CardView cardAbsentAttendance,
      @NonNull CardView cardAttendanceReportChartAttendance, @NonNull CardView cardColorhint,
      @NonNull CardView cardHolidaysAttendance, @NonNull CardView cardLeaveAttendance,
      @NonNull CardView cardNotTakenAttendance, @NonNull CardView cardOnleaveAttendance,
      @NonNull CardView cardPresentAttendance, @NonNull CardView cardSundayAttendance,
      @NonNull LinearLayout llAdsBanner, @NonNull PieChart piechartAttendanceAttendance,
      @NonNull RelativeLayout rlParentAttendance, @NonNull Switch switchButtonColorhint,
      @NonNull TextView tvAbsentAttendance, @NonNull TextView tvAbsentSummeryAttendance,
      @NonNull TextView tvAttendanceDate, @NonNull TextView tvClassNameAttendance,
      @NonNull TextView tvEndDateAttendance, @NonNull TextView tvHolidayAttendance,
      @NonNull TextView tvHolidayDateAttendance, @NonNull TextView tvLeaveAttendance,
      @NonNull TextView tvLeaveSummeryAttendance, @NonNull TextView tvNotTakenAttendance,
      @NonNull TextView tvOccasionAttendance, @NonNull TextView tvOnleaveSummeryAttendance,
      @NonNull TextView tvPresentAttendance, @NonNull TextView tvPresentSummeryAttendance,
      @NonNull TextView tvRemarkAttendance, @NonNull TextView tvSchooldaysAttendance,
      @NonNull TextView tvStartDateAttendance, @NonNull TextView tvSundayAttendance,
      @NonNull TextView tvSundaySummeryAttendance,
      @NonNull TextView tvTvTvAnnouncedDateAttendance) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.cardAbsentAttendance = cardAbsentAttendance;
    this.cardAttendanceReportChartAttendance = cardAttendanceReportChartAttendance;
    this.cardColorhint = cardColorhint;
    this.cardHolidaysAttendance = cardHolidaysAttendance;
    this.cardLeaveAttendance = cardLeaveAttendance;
    this.cardNotTakenAttendance = cardNotTakenAttendance;
    this.cardOnleaveAttendance = cardOnleaveAttendance;
    this.cardPresentAttendance = cardPresentAttendance;
    this.cardSundayAttendance = cardSundayAttendance;
    this.llAdsBanner = llAdsBanner;
    this.piechartAttendanceAttendance = piechartAttendanceAttendance;
    this.rlParentAttendance = rlParentAttendance;
    this.switchButtonColorhint = switchButtonColorhint;
    this.tvAbsentAttendance = tvAbsentAttendance;
    this.tvAbsentSummeryAttendance = tvAbsentSummeryAttendance;
    this.tvAttendanceDate = tvAttendanceDate;
    this.tvClassNameAttendance = tvClassNameAttendance;
    this.tvEndDateAttendance = tvEndDateAttendance;
    this.tvHolidayAttendance = tvHolidayAttendance;
    this.tvHolidayDateAttendance = tvHolidayDateAttendance;
    this.tvLeaveAttendance = tvLeaveAttendance;
    this.tvLeaveSummeryAttendance = tvLeaveSummeryAttendance;
    this.tvNotTakenAttendance = tvNotTakenAttendance;
    this.tvOccasionAttendance = tvOccasionAttendance;
    this.tvOnleaveSummeryAttendance = tvOnleaveSummeryAttendance;
    this.tvPresentAttendance = tvPresentAttendance;
    this.tvPresentSummeryAttendance = tvPresentSummeryAttendance;
    this.tvRemarkAttendance = tvRemarkAttendance;
    this.tvSchooldaysAttendance = tvSchooldaysAttendance;
    this.tvStartDateAttendance = tvStartDateAttendance;
    this.tvSundayAttendance = tvSundayAttendance;
    this.tvSundaySummeryAttendance = tvSundaySummeryAttendance;
    this.tvTvTvAnnouncedDateAttendance = tvTvTvAnnouncedDateAttendance;
  }

  /**
   * Returns the same RelativeLayout held in rlParentAttendance.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes from XML are not turned into
   * LayoutParams until a parent supplies them.
   */
  @NonNull
  public static ParentsContentAttendenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParentsContentAttendenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand below. Passing parent still
    // lets the inflater build LayoutParams of the parent's type, and the return value stays the
    // inflated root rather than parent, which bind needs.
    View root = inflater.inflate(R.layout.parents_content_attendence, parent, false);
    // attachToParent true needs a non-null parent; with null, addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ParentsContentAttendenceBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Labeled block: every failed lookup breaks out to the throw after it. The only normal exit is
    // the return at its end, so a successful return means every lookup found a view.
    missingId: {
      id = R.id.calendar_view;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when the id is absent. The assignment casts to the declared type, so a view of another
      // class throws ClassCastException before the null check runs.
      CalendarView2 calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.card_absent_attendance;
      CardView cardAbsentAttendance = ViewBindings.findChildViewById(rootView, id);
      if (cardAbsentAttendance == null) {
        break missingId;
      }

      id = R.id.card_attendance_report_chart_attendance;
      CardView cardAttendanceReportChartAttendance = ViewBindings.findChildViewById(rootView, id);
      if (cardAttendanceReportChartAttendance == null) {
        break missingId;
      }

      id = R.id.card_colorhint;
      CardView cardColorhint = ViewBindings.findChildViewById(rootView, id);
      if (cardColorhint == null) {
        break missingId;
      }

      id = R.id.card_holidays_attendance;
      CardView cardHolidaysAttendance = ViewBindings.findChildViewById(rootView, id);
      if (cardHolidaysAttendance == null) {
        break missingId;
      }

      id = R.id.card_leave_attendance;
      CardView cardLeaveAttendance = ViewBindings.findChildViewById(rootView, id);
      if (cardLeaveAttendance == null) {
        break missingId;
      }

      id = R.id.card_not_taken_attendance;
      CardView cardNotTakenAttendance = ViewBindings.findChildViewById(rootView, id);
      if (cardNotTakenAttendance == null) {
        break missingId;
      }

      id = R.id.card_onleave_attendance;
      CardView cardOnleaveAttendance = ViewBindings.findChildViewById(rootView, id);
      if (cardOnleaveAttendance == null) {
        break missingId;
      }

      id = R.id.card_present_attendance;
      CardView cardPresentAttendance = ViewBindings.findChildViewById(rootView, id);
      if (cardPresentAttendance == null) {
        break missingId;
      }

      id = R.id.card_sunday_attendance;
      CardView cardSundayAttendance = ViewBindings.findChildViewById(rootView, id);
      if (cardSundayAttendance == null) {
        break missingId;
      }

      id = R.id.ll_ads_banner;
      LinearLayout llAdsBanner = ViewBindings.findChildViewById(rootView, id);
      if (llAdsBanner == null) {
        break missingId;
      }

      id = R.id.piechart_attendance_attendance;
      PieChart piechartAttendanceAttendance = ViewBindings.findChildViewById(rootView, id);
      if (piechartAttendanceAttendance == null) {
        break missingId;
      }

      // The root is taken directly, with no id lookup and no null check. A root that is not a
      // RelativeLayout fails here with ClassCastException, after the twelve lookups above have
      // succeeded.
      RelativeLayout rlParentAttendance = (RelativeLayout) rootView;

      id = R.id.switchButton_colorhint;
      Switch switchButtonColorhint = ViewBindings.findChildViewById(rootView, id);
      if (switchButtonColorhint == null) {
        break missingId;
      }

      id = R.id.tv_absent_attendance;
      TextView tvAbsentAttendance = ViewBindings.findChildViewById(rootView, id);
      if (tvAbsentAttendance == null) {
        break missingId;
      }

      id = R.id.tv_absent_summery_attendance;
      TextView tvAbsentSummeryAttendance = ViewBindings.findChildViewById(rootView, id);
      if (tvAbsentSummeryAttendance == null) {
        break missingId;
      }

      id = R.id.tv_attendance_date;
      TextView tvAttendanceDate = ViewBindings.findChildViewById(rootView, id);
      if (tvAttendanceDate == null) {
        break missingId;
      }

      id = R.id.tv_class_name_attendance;
      TextView tvClassNameAttendance = ViewBindings.findChildViewById(rootView, id);
      if (tvClassNameAttendance == null) {
        break missingId;
      }

      id = R.id.tv_end_date_attendance;
      TextView tvEndDateAttendance = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDateAttendance == null) {
        break missingId;
      }

      id = R.id.tv_holiday_attendance;
      TextView tvHolidayAttendance = ViewBindings.findChildViewById(rootView, id);
      if (tvHolidayAttendance == null) {
        break missingId;
      }

      id = R.id.tv_holiday_date_attendance;
      TextView tvHolidayDateAttendance = ViewBindings.findChildViewById(rootView, id);
      if (tvHolidayDateAttendance == null) {
        break missingId;
      }

      id = R.id.tv_leave_attendance;
      TextView tvLeaveAttendance = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveAttendance == null) {
        break missingId;
      }

      id = R.id.tv_leave_summery_attendance;
      TextView tvLeaveSummeryAttendance = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveSummeryAttendance == null) {
        break missingId;
      }

      id = R.id.tv_not_taken_attendance;
      TextView tvNotTakenAttendance = ViewBindings.findChildViewById(rootView, id);
      if (tvNotTakenAttendance == null) {
        break missingId;
      }

      id = R.id.tv_occasion_attendance;
      TextView tvOccasionAttendance = ViewBindings.findChildViewById(rootView, id);
      if (tvOccasionAttendance == null) {
        break missingId;
      }

      id = R.id.tv_onleave_summery_attendance;
      TextView tvOnleaveSummeryAttendance = ViewBindings.findChildViewById(rootView, id);
      if (tvOnleaveSummeryAttendance == null) {
        break missingId;
      }

      id = R.id.tv_present_attendance;
      TextView tvPresentAttendance = ViewBindings.findChildViewById(rootView, id);
      if (tvPresentAttendance == null) {
        break missingId;
      }

      id = R.id.tv_present_summery_attendance;
      TextView tvPresentSummeryAttendance = ViewBindings.findChildViewById(rootView, id);
      if (tvPresentSummeryAttendance == null) {
        break missingId;
      }

      id = R.id.tv_remark_attendance;
      TextView tvRemarkAttendance = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkAttendance == null) {
        break missingId;
      }

      id = R.id.tv_schooldays_attendance;
      TextView tvSchooldaysAttendance = ViewBindings.findChildViewById(rootView, id);
      if (tvSchooldaysAttendance == null) {
        break missingId;
      }

      id = R.id.tv_start_date_attendance;
      TextView tvStartDateAttendance = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDateAttendance == null) {
        break missingId;
      }

      id = R.id.tv_sunday_attendance;
      TextView tvSundayAttendance = ViewBindings.findChildViewById(rootView, id);
      if (tvSundayAttendance == null) {
        break missingId;
      }

      id = R.id.tv_sunday_summery_attendance;
      TextView tvSundaySummeryAttendance = ViewBindings.findChildViewById(rootView, id);
      if (tvSundaySummeryAttendance == null) {
        break missingId;
      }

      // When several views are missing, only the earliest in this order is reported, since the
      // first break ends the search.
      id = R.id.tv_tv_tv_announced_date_attendance;
      TextView tvTvTvAnnouncedDateAttendance = ViewBindings.findChildViewById(rootView, id);
      if (tvTvTvAnnouncedDateAttendance == null) {
        break missingId;
      }

      // Argument order must match the constructor exactly. Most parameters share a type (CardView
      // or TextView), so a swapped pair would still compile and wire the wrong view to a field.
      return new ParentsContentAttendenceBinding((RelativeLayout) rootView, calendarView,
          cardAbsentAttendance, cardAttendanceReportChartAttendance, cardColorhint,
          cardHolidaysAttendance, cardLeaveAttendance, cardNotTakenAttendance,
          cardOnleaveAttendance, cardPresentAttendance, cardSundayAttendance, llAdsBanner,
          piechartAttendanceAttendance, rlParentAttendance, switchButtonColorhint,
          tvAbsentAttendance, tvAbsentSummeryAttendance, tvAttendanceDate, tvClassNameAttendance,
          tvEndDateAttendance, tvHolidayAttendance, tvHolidayDateAttendance, tvLeaveAttendance,
          tvLeaveSummeryAttendance, tvNotTakenAttendance, tvOccasionAttendance,
          tvOnleaveSummeryAttendance, tvPresentAttendance, tvPresentSummeryAttendance,
          tvRemarkAttendance, tvSchooldaysAttendance, tvStartDateAttendance, tvSundayAttendance,
          tvSundaySummeryAttendance, tvTvTvAnnouncedDateAttendance);
    }
    // id still holds the value set just before the failed lookup. Example: if only card_colorhint
    // is absent, the calendar_view, card_absent_attendance and
    // card_attendance_report_chart_attendance lookups pass, id is R.id.card_colorhint at the
    // break, and getResourceName yields a package-qualified name ending in id/card_colorhint.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, so a handler for other exception types
    // will not catch a layout that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
