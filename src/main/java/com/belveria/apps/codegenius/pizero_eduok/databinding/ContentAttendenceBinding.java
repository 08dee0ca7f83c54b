/*
 * Holds typed references to the views of the content_attendence layout so callers can reach them
 * without repeated id lookups. A caller gets an instance either from inflate, which builds the
 * layout from its resource and hands the new root to bind, or by calling bind directly on a view
 * tree already built from that layout. bind resolves each required id once. It reports the first
 * id that cannot be found by its resource name; otherwise it passes all the views to the private
 * constructor in one call. The views sit in final fields that are never reassigned, so one binding
 * stays tied to one view tree for its whole life.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.CalendarView;
import com.belveria.apps.codegenius.pizero_eduok.R;

/**
 * Instances come only from bind, since the constructor is private, and bind checks every lookup
 * for null before calling it, so each field of a finished binding refers to a real view.
 */
public final class ContentAttendenceBinding implements ViewBinding {
  /**
   * The top view of the bound tree, returned by getRoot; bind casts the view it is given to
   * RelativeLayout, so a tree whose top view is another type fails with a ClassCastException
   * instead of producing a binding.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Only references are stored from here down; listeners, text and checked state live on the views
   * themselves, so two bindings over the same tree would see the same state.
   */
  @NonNull
  public final Button btnSubmitAttendence;

  @NonNull
  public final Button btnViewAbsentAttendance;

  @NonNull
  public final Button btnViewGotAdmissionAfterAttendance;

  @NonNull
  public final Button btnViewLeaveAttendance;

  @NonNull
  public final Button btnViewPresentAttendance;

  @NonNull
  public final Button btnViewShowingRecordOfAttendance;

  @NonNull
  public final Button btnViewStudentAttendance;

  @NonNull
  public final Button btnViewStudentInClassAttendance;

  /**
   * Declared as the app's own CalendarView rather than a platform widget, so the view with id
   * calendar_view must be that class or a subclass for bind to accept it.
   */
  @NonNull
  public final CalendarView calendarView;

  /**
   * These fields need the androidx CardView class under their ids; a view of another card class
   * with the same id fails the implicit cast in bind rather than being skipped.
   */
  @NonNull
  public final CardView cardAttendenceReport;

  @NonNull
  public final CardView cardColorhint;

  @NonNull
  public final CardView cardHolidaysAttendance;

  @NonNull
  public final CardView cardRecordDiff;

  @NonNull
  public final CardView cardStudentList;

  @NonNull
  public final CardView cardSundayAttendence;

  /**
   * bind checks only that each of these containers exists and is a LinearLayout; it looks at none
   * of their children, so an empty container still binds.
   */
  @NonNull
  public final LinearLayout llAbsentAttendanceStudent;

  @NonNull
  public final LinearLayout llAdsBanner;

  @NonNull
  public final LinearLayout llAllAttendanceStudent;

  @NonNull
  public final LinearLayout llAttendaceTakenStudent;

  @NonNull
  public final LinearLayout llLeaveAttendanceStudent;

  @NonNull
  public final LinearLayout llPresentAttendanceStudent;

  @NonNull
  public final LinearLayout llSubmitAttendence;

  /**
   * Not looked up by id: bind stores the view it was given here, so this field and getRoot return
   * the same object.
   */
  @NonNull
  public final RelativeLayout rlParentAttendence;

  /**
   * Nothing in this class gives either RecyclerView an adapter, so both show no items until one is
   * attached to them from outside this binding.
   */
  @NonNull
  public final RecyclerView rvStudentAttendanceStudent;

  @NonNull
  public final RecyclerView rvStudentAttendence;

  /**
   * The type is android.widget.Switch from the imports, so each view under these ids must be that
   * class or a subclass; any other toggle class fails the implicit cast in bind.
   */
  @NonNull
  public final Switch switchButtonAttendenceAll;

  @NonNull
  public final Switch switchButtonColorhint;

  /**
   * No text is set on any TextView field here; each shows what the layout gives it until a caller
   * changes it through the field.
   */
  @NonNull
  public final TextView tvAbsentAttendanceStudent;

  @NonNull
  public final TextView tvAbsentAttendence;

  @NonNull
  public final TextView tvAbsentReport;

  @NonNull
  public final TextView tvAllAttendanceStudent;

  @NonNull
  public final TextView tvAttendenceDate;

  @NonNull
  public final TextView tvClassNameAttendence;

  @NonNull
  public final TextView tvEndDateAttendance;

  @NonNull
  public final TextView tvGotAdmissionAfter;

  @NonNull
  public final TextView tvHolidayDateAttendance;

  @NonNull
  public final TextView tvLeaveAttendanceStudent;

  @NonNull
  public final TextView tvLeaveAttendence;

  @NonNull
  public final TextView tvLeaveReport;

  @NonNull
  public final TextView tvOccasionAttendance;

  @NonNull
  public final TextView tvPresentAttendanceStudent;

  @NonNull
  public final TextView tvPresentAttendence;

  @NonNull
  public final TextView tvPresentReport;

  @NonNull
  public final TextView tvRemarkAttendance;

  @NonNull
  public final TextView tvShowingRecordOf;

  @NonNull
  public final TextView tvStartDateAttendance;

  @NonNull
  public final TextView tvStudentInClass;

  @NonNull
  public final TextView tvStudentReport;

  @NonNull
  public final TextView tvSundayDateAttendance;

  @NonNull
  public final TextView tvSundaySummeryAttendance;

  @NonNull
  public final TextView tvTotalStudentAttendence;

  @NonNull
  public final TextView tvTvTvAnnouncedDateAttendance;

  /**
   * Takes the top view first and then every bound view in one fixed order that must match the
   * argument list in bind exactly. Many parameters share a type, so two swapped arguments of the
   * same type would still compile but point fields at the wrong views.
   */
  private ContentAttendenceBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSubmitAttendence, @NonNull Button btnViewAbsentAttendance,
      @NonNull Button btnViewGotAdmissionAfterAttendance, @NonNull Button btnViewLeaveAttendance,
      @NonNull Button btnViewPresentAttendance, @NonNull Button btnViewShowingRecordOfAttendance,
      @NonNull Button btnViewStudentAttendance, @NonNull Button btnViewStudentInClassAttendance,
      @NonNull CalendarView calendarView, @NonNull CardView cardAttendenceReport,
      @NonNull CardView cardColorhint, @NonNull CardView cardHolidaysAttendance,
      @NonNull CardView cardRecordDiff, @NonNull CardView cardStudentList,
      @NonNull CardView cardSundayAttendence, @NonNull LinearLayout llAbsentAttendanceStudent,
      @NonNull LinearLayout llAdsBanner, @NonNull LinearLayout llAllAttendanceStudent,
      @NonNull LinearLayout llAttendaceTakenStudent,
      @NonNull LinearLayout llLeaveAttendanceStudent,
      @NonNull LinearLayout llPresentAttendanceStudent, @NonNull LinearLayout llSubmitAttendence,
      @NonNull RelativeLayout rlParentAttendence,
      @NonNull RecyclerView rvStudentAttendanceStudent, @NonNull RecyclerView rvStudentAttendence,
      @NonNull Switch switchButtonAttendenceAll, @NonNull Switch switchButtonColorhint,
      @NonNull TextView tvAbsentAttendanceStudent, @NonNull TextView tvAbsentAttendence,
      @NonNull TextView tvAbsentReport, @NonNull TextView tvAllAttendanceStudent,
      @NonNull TextView tvAttendenceDate, @NonNull TextView tvClassNameAttendence,
      @NonNull TextView tvEndDateAttendance, @NonNull TextView tvGotAdmissionAfter,
      @NonNull TextView tvHolidayDateAttendance, @NonNull TextView tvLeaveAttendanceStudent,
      @NonNull TextView tvLeaveAttendence, @NonNull TextView tvLeaveReport,
      @NonNull TextView tvOccasionAttendance, @NonNull TextView tvPresentAttendanceStudent,
      @NonNull TextView tvPresentAttendence, @NonNull TextView tvPresentReport,
      @NonNull TextView tvRemarkAttendance, @NonNull TextView tvShowingRecordOf,
      @NonNull TextView tvStartDateAttendance, @NonNull TextView tvStudentInClass,
      @NonNull TextView tvStudentReport, @NonNull TextView tvSundayDateAttendance,
      @NonNull TextView tvSundaySummeryAttendance, @NonNull TextView tvTotalStudentAttendence,
      @NonNull TextView tvTvTvAnnouncedDateAttendance) {
    // bind passes the same object as rootView and as rlParentAttendence, so both fields end up
    // referring to one view.
    this.rootView = rootView;
    this.btnSubmitAttendence = btnSubmitAttendence;
    this.btnViewAbsentAttendance = btnViewAbsentAttendance;
    this.btnViewGotAdmissionAfterAttendance = btnViewGotAdmissionAfterAttendance;
    this.btnViewLeaveAttendance = btnViewLeaveAttendance;
    this.btnViewPresentAttendance = btnViewPresentAttendance;
    this.btnViewShowingRecordOfAttendance = btnViewShowingRecordOfAttendance;
    this.btnViewStudentAttendance = btnViewStudentAttendance;
    this.btnViewStudentInClassAttendance = btnViewStudentInClassAttendance;
    this.calendarView = calendarView;
    this.cardAttendenceReport = cardAttendenceReport;
    this.cardColorhint = cardColorhint;
    this.cardHolidaysAttendance = cardHolidaysAttendance;
    this.cardRecordDiff = cardRecordDiff;
    this.cardStudentList = cardStudentList;
    this.cardSundayAttendence = cardSundayAttendence;
    this.llAbsentAttendanceStudent = llAbsentAttendanceStudent;
    this.llAdsBanner = llAdsBanner;
    this.llAllAttendanceStudent = llAllAttendanceStudent;
    this.llAttendaceTakenStudent = llAttendaceTakenStudent;
    this.llLeaveAttendanceStudent = llLeaveAttendanceStudent;
    this.llPresentAttendanceStudent = llPresentAttendanceStudent;
    this.llSubmitAttendence = llSubmitAttendence;
    this.rlParentAttendence = rlParentAttendence;
    this.rvStudentAttendanceStudent = rvStudentAttendanceStudent;
    this.rvStudentAttendence = rvStudentAttendence;
    this.switchButtonAttendenceAll = switchButtonAttendenceAll;
    this.switchButtonColorhint = switchButtonColorhint;
    this.tvAbsentAttendanceStudent = tvAbsentAttendanceStudent;
    this.tvAbsentAttendence = tvAbsentAttendence;
    this.tvAbsentReport = tvAbsentReport;
    this.tvAllAttendanceStudent = tvAllAttendanceStudent;
    this.tvAttendenceDate = tvAttendenceDate;
    this.tvClassNameAttendence = tvClassNameAttendence;
    this.tvEndDateAttendance = tvEndDateAttendance;
    this.tvGotAdmissionAfter = tvGotAdmissionAfter;
    this.tvHolidayDateAttendance = tvHolidayDateAttendance;
    this.tvLeaveAttendanceStudent = tvLeaveAttendanceStudent;
    this.tvLeaveAttendence = tvLeaveAttendence;
    this.tvLeaveReport = tvLeaveReport;
    this.tvOccasionAttendance = tvOccasionAttendance;
    this.tvPresentAttendanceStudent = tvPresentAttendanceStudent;
    this.tvPresentAttendence = tvPresentAttendence;
    this.tvPresentReport = tvPresentReport;
    this.tvRemarkAttendance = tvRemarkAttendance;
    this.tvShowingRecordOf = tvShowingRecordOf;
    this.tvStartDateAttendance = tvStartDateAttendance;
    this.tvStudentInClass = tvStudentInClass;
    this.tvStudentReport = tvStudentReport;
    this.tvSundayDateAttendance = tvSundayDateAttendance;
    this.tvSundaySummeryAttendance = tvSundaySummeryAttendance;
    this.tvTotalStudentAttendence = tvTotalStudentAttendence;
    this.tvTvTvAnnouncedDateAttendance = tvTvTvAnnouncedDateAttendance;
  }

  /**
   * The return type is narrowed to RelativeLayout, which still satisfies ViewBinding's
   * View-returning getRoot while letting callers use RelativeLayout methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with no parent and no attach. With a null parent the
   * inflater has no parent to build layout params from, so the top view's layout attributes are
   * not applied until it is added somewhere with its own params.
   */
  @NonNull
  public static ContentAttendenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates content_attendence and then binds the result. When attachToParent is true, parent
   * must be non-null, because the new top view is passed to its addView.
   */
  @NonNull
  public static ContentAttendenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater even when attaching, so inflate returns the layout's own top
    // view and not the parent; a non-null parent still supplies the layout params used for that
    // view. bind needs the top view itself, and with true here it would get the parent instead.
    View root = inflater.inflate(R.layout.content_attendence, parent, false);
    if (attachToParent) {
      // Attaching happens before bind runs, so if bind then throws for a missing view, the
      // inflated view is already in parent.
      parent.addView(root);
    }
    // Either returns a binding whose fields all point into root or throws, so no partly filled
    // binding leaves this method.
    return bind(root);
  }

  /**
   * Inflates nothing itself; rootView must already be the top of a tree built from
   * content_attendence, and it must be a RelativeLayout. Every listed id has to resolve under it
   * to a view of the declared type, or the call throws.
   */
  @NonNull
  public static ContentAttendenceBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one leaves the block with its id.
    int id;
    // The labeled block lets each failed lookup jump with break straight to the shared error code
    // after it while id still holds the failing id. This label and the String local named
    // missingId further down do not clash, because Java keeps labels and variables in separate
    // namespaces.
    missingId: {
      // id is assigned before each lookup so that a null result reports this view rather than the
      // one before it. Example: if btn_submit_attendence is found but btn_view_absent__attendance
      // is not, the block is left with id equal to R.id.btn_view_absent__attendance, and the
      // message names that resource.
      id = R.id.btn_submit_attendence;
      // findChildViewById returns null when no view under rootView carries this id. Its generic
      // result is assigned to Button, so a view with this id but another type throws a
      // ClassCastException here instead of yielding null.
      Button btnSubmitAttendence = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitAttendence == null) {
        break missingId;
      }

      id = R.id.btn_view_absent__attendance;
      Button btnViewAbsentAttendance = ViewBindings.findChildViewById(rootView, id);
      if (btnViewAbsentAttendance == null) {
        break missingId;
      }

      id = R.id.btn_view_got_admission_after_attendance;
      Button btnViewGotAdmissionAfterAttendance = ViewBindings.findChildViewById(rootView, id);
      if (btnViewGotAdmissionAfterAttendance == null) {
        break missingId;
      }

      id = R.id.btn_view_leave__attendance;
      Button btnViewLeaveAttendance = ViewBindings.findChildViewById(rootView, id);
      if (btnViewLeaveAttendance == null) {
        break missingId;
      }

      id = R.id.btn_view_present__attendance;
      Button btnViewPresentAttendance = ViewBindings.findChildViewById(rootView, id);
      if (btnViewPresentAttendance == null) {
        break missingId;
      }

      id = R.id.btn_view_showing_record_of_attendance;
      Button btnViewShowingRecordOfAttendance = ViewBindings.findChildViewById(rootView, id);
      if (btnViewShowingRecordOfAttendance == null) {
        break missingId;
      }

      id = R.id.btn_view_student_attendance;
      Button btnViewStudentAttendance = ViewBindings.findChildViewById(rootView, id);
      if (btnViewStudentAttendance == null) {
        break missingId;
      }

      id = R.id.btn_view_student_in_class_attendance;
      Button btnViewStudentInClassAttendance = ViewBindings.findChildViewById(rootView, id);
      if (btnViewStudentInClassAttendance == null) {
        break missingId;
      }

      // The result is assigned to the app's CalendarView, so the view with this id must be that
      // class or a subclass for the lookup to pass.
      id = R.id.calendar_view;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.card_attendence_report;
      CardView cardAttendenceReport = ViewBindings.findChildViewById(rootView, id);
      if (cardAttendenceReport == null) {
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

      id = R.id.card_record_diff;
      CardView cardRecordDiff = ViewBindings.findChildViewById(rootView, id);
      if (cardRecordDiff == null) {
        break missingId;
      }

      id = R.id.card_student_list;
      CardView cardStudentList = ViewBindings.findChildViewById(rootView, id);
      if (cardStudentList == null) {
        break missingId;
      }

      id = R.id.card_sunday_attendence;
      CardView cardSundayAttendence = ViewBindings.findChildViewById(rootView, id);
      if (cardSundayAttendence == null) {
        break missingId;
      }

      id = R.id.ll_absent_attendance_student;
      LinearLayout llAbsentAttendanceStudent = ViewBindings.findChildViewById(rootView, id);
      if (llAbsentAttendanceStudent == null) {
        break missingId;
      }

      // Only a missing id fails this check; a container that exists but holds nothing still
      // passes.
      id = R.id.ll_ads_banner;
      LinearLayout llAdsBanner = ViewBindings.findChildViewById(rootView, id);
      if (llAdsBanner == null) {
        break missingId;
      }

      id = R.id.ll_all_attendance_student;
      LinearLayout llAllAttendanceStudent = ViewBindings.findChildViewById(rootView, id);
      if (llAllAttendanceStudent == null) {
        break missingId;
      }

      id = R.id.ll_attendace_taken_student;
      LinearLayout llAttendaceTakenStudent = ViewBindings.findChildViewById(rootView, id);
      if (llAttendaceTakenStudent == null) {
        break missingId;
      }

      id = R.id.ll_leave_attendance_student;
      LinearLayout llLeaveAttendanceStudent = ViewBindings.findChildViewById(rootView, id);
      if (llLeaveAttendanceStudent == null) {
        break missingId;
      }

      id = R.id.ll_present_attendance_student;
      LinearLayout llPresentAttendanceStudent = ViewBindings.findChildViewById(rootView, id);
      if (llPresentAttendanceStudent == null) {
        break missingId;
      }

      id = R.id.ll_submit_attendence;
      LinearLayout llSubmitAttendence = ViewBindings.findChildViewById(rootView, id);
      if (llSubmitAttendence == null) {
        break missingId;
      }

      // The view passed in is reused here rather than found by id, so this step never leaves the
      // block through break. Its place among the lookups only mirrors the constructor's parameter
      // order.
      RelativeLayout rlParentAttendence = (RelativeLayout) rootView;

      id = R.id.rv_student_attendance_student;
      RecyclerView rvStudentAttendanceStudent = ViewBindings.findChildViewById(rootView, id);
      if (rvStudentAttendanceStudent == null) {
        break missingId;
      }

      id = R.id.rvStudent_Attendence;
      RecyclerView rvStudentAttendence = ViewBindings.findChildViewById(rootView, id);
      if (rvStudentAttendence == null) {
        break missingId;
      }

      // Switch lookups follow the same rule as the rest: a null result ends the block, and a view
      // of another class under this id fails the cast.
      id = R.id.switchButton_attendence_all;
      Switch switchButtonAttendenceAll = ViewBindings.findChildViewById(rootView, id);
      if (switchButtonAttendenceAll == null) {
        break missingId;
      }

      id = R.id.switchButton_colorhint;
      Switch switchButtonColorhint = ViewBindings.findChildViewById(rootView, id);
      if (switchButtonColorhint == null) {
        break missingId;
      }

      id = R.id.tv_absent_attendance_student;
      TextView tvAbsentAttendanceStudent = ViewBindings.findChildViewById(rootView, id);
      if (tvAbsentAttendanceStudent == null) {
        break missingId;
      }

      id = R.id.tv_absent_attendence;
      TextView tvAbsentAttendence = ViewBindings.findChildViewById(rootView, id);
      if (tvAbsentAttendence == null) {
        break missingId;
      }

      id = R.id.tv_absent_report;
      TextView tvAbsentReport = ViewBindings.findChildViewById(rootView, id);
      if (tvAbsentReport == null) {
        break missingId;
      }

      id = R.id.tv_all_attendance_student;
      TextView tvAllAttendanceStudent = ViewBindings.findChildViewById(rootView, id);
      if (tvAllAttendanceStudent == null) {
        break missingId;
      }

      id = R.id.tv_attendence_date;
      TextView tvAttendenceDate = ViewBindings.findChildViewById(rootView, id);
      if (tvAttendenceDate == null) {
        break missingId;
      }

      id = R.id.tv_class_name_attendence;
      TextView tvClassNameAttendence = ViewBindings.findChildViewById(rootView, id);
      if (tvClassNameAttendence == null) {
        break missingId;
      }

      id = R.id.tv_end_date_attendance;
      TextView tvEndDateAttendance = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDateAttendance == null) {
        break missingId;
      }

      id = R.id.tv_got_admission_after;
      TextView tvGotAdmissionAfter = ViewBindings.findChildViewById(rootView, id);
      if (tvGotAdmissionAfter == null) {
        break missingId;
      }

      id = R.id.tv_holiday_date_attendance;
      TextView tvHolidayDateAttendance = ViewBindings.findChildViewById(rootView, id);
      if (tvHolidayDateAttendance == null) {
        break missingId;
      }

      id = R.id.tv_leave_attendance_student;
      TextView tvLeaveAttendanceStudent = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveAttendanceStudent == null) {
        break missingId;
      }

      id = R.id.tv_leave_attendence;
      TextView tvLeaveAttendence = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveAttendence == null) {
        break missingId;
      }

      id = R.id.tv_leave_report;
      TextView tvLeaveReport = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveReport == null) {
        break missingId;
      }

      id = R.id.tv_occasion_attendance;
      TextView tvOccasionAttendance = ViewBindings.findChildViewById(rootView, id);
      if (tvOccasionAttendance == null) {
        break missingId;
      }

      id = R.id.tv_present_attendance_student;
      TextView tvPresentAttendanceStudent = ViewBindings.findChildViewById(rootView, id);
      if (tvPresentAttendanceStudent == null) {
        break missingId;
      }

      id = R.id.tv_present_attendence;
      TextView tvPresentAttendence = ViewBindings.findChildViewById(rootView, id);
      if (tvPresentAttendence == null) {
        break missingId;
      }

      id = R.id.tv_present_report;
      TextView tvPresentReport = ViewBindings.findChildViewById(rootView, id);
      if (tvPresentReport == null) {
        break missingId;
      }

      id = R.id.tv_remark_attendance;
      TextView tvRemarkAttendance = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkAttendance == null) {
        break missingId;
      }

      id = R.id.tv_showing_record_of;
      TextView tvShowingRecordOf = ViewBindings.findChildViewById(rootView, id);
      if (tvShowingRecordOf == null) {
        break missingId;
      }

      id = R.id.tv_start_date_attendance;
      TextView tvStartDateAttendance = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDateAttendance == null) {
        break missingId;
      }

      id = R.id.tv_student_in_class;
      TextView tvStudentInClass = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentInClass == null) {
        break missingId;
      }

      id = R.id.tv_student_report;
      TextView tvStudentReport = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentReport == null) {
        break missingId;
      }

      id = R.id.tv_sunday_date_attendance;
      TextView tvSundayDateAttendance = ViewBindings.findChildViewById(rootView, id);
      if (tvSundayDateAttendance == null) {
        break missingId;
      }

      id = R.id.tv_sunday_summery_attendance;
      TextView tvSundaySummeryAttendance = ViewBindings.findChildViewById(rootView, id);
      if (tvSundaySummeryAttendance == null) {
        break missingId;
      }

      id = R.id.tv_total_student_attendence;
      TextView tvTotalStudentAttendence = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalStudentAttendence == null) {
        break missingId;
      }

      // This is the final lookup, so the constructor call below is reached only after every
      // earlier check has passed.
      id = R.id.tv_tv_tv_announced_date_attendance;
      TextView tvTvTvAnnouncedDateAttendance = ViewBindings.findChildViewById(rootView, id);
      if (tvTvTvAnnouncedDateAttendance == null) {
        break missingId;
      }

      // Every argument here is non-null, because each lookup above either succeeded or left the
      // block. rootView is cast again and passed both as the top view and as rlParentAttendence.
      return new ContentAttendenceBinding((RelativeLayout) rootView, btnSubmitAttendence,
          btnViewAbsentAttendance, btnViewGotAdmissionAfterAttendance, btnViewLeaveAttendance,
          btnViewPresentAttendance, btnViewShowingRecordOfAttendance, btnViewStudentAttendance,
          btnViewStudentInClassAttendance, calendarView, cardAttendenceReport, cardColorhint,
          cardHolidaysAttendance, cardRecordDiff, cardStudentList, cardSundayAttendence,
          llAbsentAttendanceStudent, llAdsBanner, llAllAttendanceStudent, llAttendaceTakenStudent,
          llLeaveAttendanceStudent, llPresentAttendanceStudent, llSubmitAttendence,
          rlParentAttendence, rvStudentAttendanceStudent, rvStudentAttendence,
          switchButtonAttendenceAll, switchButtonColorhint, tvAbsentAttendanceStudent,
          tvAbsentAttendence, tvAbsentReport, tvAllAttendanceStudent, tvAttendenceDate,
          tvClassNameAttendence, tvEndDateAttendance, tvGotAdmissionAfter,
          tvHolidayDateAttendance, tvLeaveAttendanceStudent, tvLeaveAttendence, tvLeaveReport,
          tvOccasionAttendance, tvPresentAttendanceStudent, tvPresentAttendence, tvPresentReport,
          tvRemarkAttendance, tvShowingRecordOf, tvStartDateAttendance, tvStudentInClass,
          tvStudentReport, tvSundayDateAttendance, tvSundaySummeryAttendance,
          tvTotalStudentAttendence, tvTvTvAnnouncedDateAttendance);
    }
    // Reached only through a break, with id holding the first id that was not found.
    // getResourceName turns it into the full resource name in package:type/entry form, so the
    // message names the view from the layout rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException carrying that resource name, and no
    // binding is returned. Callers therefore never receive a binding with a null field; they get
    // either a complete binding or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
