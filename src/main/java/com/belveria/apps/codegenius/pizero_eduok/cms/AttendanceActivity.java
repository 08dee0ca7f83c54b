/*
 * Runs a class-attendance screen: a month calendar marked from a server summary, and below it
 * either an editable student list for marking and submitting one day's attendance, or a report for
 * a day whose attendance is already taken. classAttendenceTaskLoader fills mAttendenceData for
 * MONTH and YEAR and mirrors it, in the same order, into mEvents for the calendar.
 * displayCalendarEvents then picks the layout for SELECTED_DATE from that day's status and starts
 * the matching per-day load. The shared fields strDATE, CLASS_ID, SECTION_ID and SCHOOL_CODE carry
 * request parameters from the UI into the AsyncTask loaders. Each loader shows a blocking progress
 * dialog, and when offline each entry point shows a retry snackbar instead.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import talrebex.RvAttendanceStudentListAdapter;
import talrebex.RvStudentAdapter;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.belveria.apps.codegenius.pizero_eduok.CalendarView;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.LoginActivity;
import com.belveria.apps.codegenius.pizero_eduok.R;

import helper.DateHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;

import org.json.JSONException;

import utils.AdsUtils;

import calvora.ApiAddStudentAttendence;
import calvora.ApiGetAttendanceStudent;
import calvora.ApiGetParticularClassAttendence;
import calvora.ApiGetStudentByDate;

public class AttendanceActivity extends AppCompatActivity {

    /**
     * Length in milliseconds of the snackbar shake; it takes the static DURATION of 700, which is
     * legal before its declaration because it is a compile-time constant.
     */
    protected long mDuration = DURATION;
    CustomProgressLoader customProgressLoader;
    ConnectionDetector connectionDetector;
    Functions functions;
    Snackbar snackbar;
    SessionManager sessionManager;
    /**
     * SECTION_ID becomes "No" when the launching intent has none; MONTH is 1-based (January is
     * "1") and, with YEAR, always names the month the calendar is showing.
     */
    String SCHOOL_CODE, YEAR, MONTH, CLASS_NAME, CLASS_ID, SECTION_NAME, SECTION_ID,STAFF_ID;
    CalendarView cv;
    DateHelper dateHelper;
    /**
     * One map per day of the shown month, as returned by the month request; an index into it is
     * valid for mEvents too, because mEvents is built from it in the same order.
     */
    ArrayList<HashMap<String, String>> mAttendenceData = new ArrayList<>();
    /**
     * Calendar markers, each a map with keys "DATE" (yyyy-MM-dd) and "STATUS", rebuilt after every
     * month load.
     */
    ArrayList<HashMap<String, String>> mEvents = new ArrayList<>();
    /**
     * Students offered for marking on a day without taken attendance; replaced, not cleared, on
     * each load.
     */
    ArrayList<HashMap<String, String>> mStudent = new ArrayList<>();
    /**
     * Students with their recorded mark for a day whose attendance is taken; setSelection filters
     * it by mark.
     */
    ArrayList<HashMap<String, String>> mAttendanceStudent = new ArrayList<>();

    RelativeLayout rlParent;
    CardView cardColorHint;
    Switch switchColorHint;
    RecyclerView rvStudent;
    Button btnSubmitAttendence;
    /**
     * Public static so these header views are reachable without an activity reference; they are
     * reassigned by FindView on every onCreate.
     */
    public static TextView tvStudent;
    public static TextView tvLeave;
    public static TextView tvPresent;
    public static TextView tvAbsent;
    TextView tvClassName;
    TextView tvAttendenceDate;
    Switch switchAttendenceAll;
    /**
     * Day statuses that displayCalendarEvents compares case-insensitively with the calendar's
     * answer for a date.
     */
    String TAG_TAKEN = "Taken", TAG_NOT_TAKEN = "Not Taken", TAG_SUNDAY = "Sunday", TAG_HOLIDAY = "Holiday";
    /**
     * Shake animation length in milliseconds.
     */
    private static final int DURATION = 700;
    /**
     * Header toggle state for marking mode: at most one is true after any toggle click, and a
     * second click on the same toggle turns all three off.
     */
    public static Boolean FLAG_ABSENT = false, FLAG_PRESENT = false, FLAG_LEAVE = false;
    CardView cardStudentList;
    LinearLayout llSubmitAttendence;
    RvStudentAdapter rvStudentAdapter;
    TextView tvStudentInClass;
    TextView tvShowingRecordOf;
    TextView tvGotAdmissionOfter;
    Button btnViewStudentInClass;
    Button btnViewShowingRecordOf;
    Button btnViewGotAdmissionOfter;
    CardView cardRecordDiff;
    RvAttendanceStudentListAdapter rvAttendanceStudentListAdapter;
    TextView tvStudentReport;
    TextView tvPresentReport;
    TextView tvAbsentReport;
    TextView tvLeaveReport;
    CardView cardAttendenceReport;
    CardView cardSunday;
    TextView tvSundaySummery;
    TextView tvSundayDate;
    CardView cardHoliday;
    TextView tvHolidayDate;
    TextView tvOccasion;
    TextView tvRemark;
    TextView tvStartDate;
    TextView tvEndDate;
    TextView tvAnnouncedDate;
    String strDATE;
    Button btnViewPresent;
    Button btnViewAbsent;
    Button btnViewLeave;
    Button btnViewStudent;
    /**
     * Report filter state; each listener sets exactly one of the four true, and FLAG_ALL_STUDENT
     * starts true so the first report lists every student.
     */
    boolean FLAG_PRESENT_STUDENT = false, FLAG_ABSENT_STUDENT = false, FLAG_LEAVE_STUDENT = false, FLAG_ALL_STUDENT = true;
    RecyclerView rvAttendanceStudent;
    LinearLayout llPresentStudent;
    LinearLayout llAbsentStudent;
    LinearLayout llLeaveStudent;
    LinearLayout llAllStudent;
    TextView tvPresentStudent;
    TextView tvAbsentStudent;
    TextView tvLeaveStudent;
    TextView tvAllStudent;
    LinearLayout llAttendanceStudent;
    /**
     * Months between the current month and the month shown; 0 is this month, -1 the previous one.
     */
    int month_count = 0;
    /**
     * Day the lower panel describes; a day press sets it, and month navigation moves it to the 1st
     * of the new month.
     */
    Date SELECTED_DATE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // FindView must run before the toolbar and the listeners below, since they all use the
        // looked-up views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendence);
        customProgressLoader = new CustomProgressLoader(this);
        connectionDetector = new ConnectionDetector(getApplicationContext());
        functions = new Functions(getApplicationContext());
        sessionManager = new SessionManager(getApplicationContext());
        dateHelper = new DateHelper(getApplicationContext());
        FindView();
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Intent intent = getIntent();
        CLASS_NAME = intent.getStringExtra("CLASS_NAME");
        CLASS_ID = intent.getStringExtra("CLASS_ID");
        SECTION_NAME = intent.getStringExtra("SECTION_NAME");
        SECTION_ID = intent.getStringExtra("SECTION_ID");
        // Later requests send SECTION_ID as a parameter, so a missing extra becomes the literal
        // "No" instead of null.
        if (SECTION_ID == null) {
            SECTION_ID = "No";
        }
        // The screen opens on the day the status lists pass as "DATE" (yyyy-MM-dd), else on
        // today; the calendar and month_count start at that day's month.
        SELECTED_DATE = new Date();
        // A malformed "DATE" extra is only logged, leaving SELECTED_DATE at today.
        try {
            if (intent.getStringExtra("DATE") != null)
                SELECTED_DATE = new SimpleDateFormat("yyyy-MM-dd").parse(intent.getStringExtra("DATE"));
        } catch (java.text.ParseException e) {
            e.printStackTrace();
        }
        // Subtracting today's month index from the selected one gives the offset; for today in
        // March 2024 (2024*12+2) and a selected day in January 2024 (2024*12+0), month_count is
        // -2.
        Calendar c = Calendar.getInstance();
        month_count = -(c.get(Calendar.YEAR) * 12 + c.get(Calendar.MONTH));
        c.setTime(SELECTED_DATE);
        month_count += c.get(Calendar.YEAR) * 12 + c.get(Calendar.MONTH);
        // The calendar opens on the selected day's month, and MONTH and YEAR are taken from the
        // same Calendar so the first request matches it.
        cv.setMonth(SELECTED_DATE);
        int month = c.get(Calendar.MONTH) + 1;
        MONTH = String.valueOf(month);
        int year = c.get(Calendar.YEAR);
        YEAR = String.valueOf(year);
        // Loads the month; the lower panel is filled only when this request's onPostExecute calls
        // displayCalendarEvents.
        getClassAttendence();
        AdsUtils ad = new AdsUtils();
        ad.LoadBannerAds(this, 1, 1);
        cv.setEventHandler(new CalendarView.EventHandler() {
            @Override
            public void onDayPress(Date date) {
                // A day press reuses the cached month data in mEvents and mAttendenceData; only
                // the per-day list is fetched again.
                SELECTED_DATE = date;
                displayCalendarEvents(SELECTED_DATE);
            }

            @Override
            public void onDayLongPress(Date date) {

            }

            @Override
            public void onNextPress() {
                // Moves the offset and rebuilds the month from today; from month_count 0 in
                // December 2024, this gives MONTH "1" and YEAR "2025".
                month_count++;
                Calendar c = Calendar.getInstance();
                c.add(Calendar.MONTH, month_count);
                int month = c.get(Calendar.MONTH) + 1;
                MONTH = String.valueOf(month);
                int year = c.get(Calendar.YEAR);
                YEAR = String.valueOf(year);
                // Day 1 is set after the month add, so SELECTED_DATE is the 1st of the new month
                // and the panel shows that day once the load finishes.
                c.set(Calendar.DAY_OF_MONTH, 1);
                SELECTED_DATE = c.getTime();
                getClassAttendence();
            }

            @Override
            public void onPrevPress() {
                // Mirror of onNextPress with the offset one month earlier.
                month_count--;
                Calendar c = Calendar.getInstance();
                c.add(Calendar.MONTH, month_count);
                int month = c.get(Calendar.MONTH) + 1;
                MONTH = String.valueOf(month);
                int year = c.get(Calendar.YEAR);
                YEAR = String.valueOf(year);
                c.set(Calendar.DAY_OF_MONTH, 1);
                SELECTED_DATE = c.getTime();
                getClassAttendence();
            }
        });
        // Shows or hides the colour legend card with the switch.
        switchColorHint.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    cardColorHint.setVisibility(View.VISIBLE);
                } else {
                    cardColorHint.setVisibility(View.GONE);
                }
            }
        });
        // Passes the switch state to the student adapter, clears all three header toggles, then
        // restyles them and redraws the rows.
        switchAttendenceAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                rvStudentAdapter.initAttendence(b);
                FLAG_ABSENT = FLAG_PRESENT = FLAG_LEAVE = false;
                setView();
                rvStudentAdapter.notifyDataSetChanged();
            }
        });
        btnSubmitAttendence.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitAttendence();
            }
        });
        // Toggles present mode and turns off the other two, so at most one header mode is active.
        tvPresent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FLAG_PRESENT = !FLAG_PRESENT;
                FLAG_LEAVE = FLAG_ABSENT = false;
                setView();
            }
        });
        // Toggles absent mode and turns off the other two.
        tvAbsent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FLAG_PRESENT = FLAG_LEAVE = false;
                FLAG_ABSENT = !FLAG_ABSENT;
                setView();
            }
        });
        // Toggles leave mode and turns off the other two.
        tvLeave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FLAG_PRESENT = false;
                FLAG_LEAVE = !FLAG_LEAVE;
                FLAG_ABSENT = false;
                setView();
            }
        });
        // Each of the four view buttons opens the student screen for the same class, section and
        // selected date, differing only in the "TAG" filter (ALL, PRESENT, ABSENT or LEAVE).
        btnViewStudent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(AttendanceActivity.this, AttendanceStudentActivity.class);
                i.putExtra("CLASS_NAME", CLASS_NAME);
                i.putExtra("CLASS_ID", CLASS_ID);
                i.putExtra("SECTION_NAME", SECTION_NAME);
                i.putExtra("SECTION_ID", SECTION_ID);
                i.putExtra("SELECTED_DATE", dateHelper.getDateInString(SELECTED_DATE));
                i.putExtra("TAG", "ALL");
                // CLEAR_TOP removes any activities above an existing AttendanceStudentActivity
                // instead of stacking another.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }
        });
        btnViewPresent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(AttendanceActivity.this, AttendanceStudentActivity.class);
                i.putExtra("CLASS_NAME", CLASS_NAME);
                i.putExtra("CLASS_ID", CLASS_ID);
                i.putExtra("SECTION_NAME", SECTION_NAME);
                i.putExtra("SECTION_ID", SECTION_ID);
                i.putExtra("SELECTED_DATE", dateHelper.getDateInString(SELECTED_DATE));
                i.putExtra("TAG", "PRESENT");
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }
        });
        btnViewAbsent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(AttendanceActivity.this, AttendanceStudentActivity.class);
                i.putExtra("CLASS_NAME", CLASS_NAME);
                i.putExtra("CLASS_ID", CLASS_ID);
                i.putExtra("SECTION_NAME", SECTION_NAME);
                i.putExtra("SECTION_ID", SECTION_ID);
                i.putExtra("SELECTED_DATE", dateHelper.getDateInString(SELECTED_DATE));
                i.putExtra("TAG", "ABSENT");
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }
        });
        btnViewLeave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(AttendanceActivity.this, AttendanceStudentActivity.class);
                i.putExtra("CLASS_NAME", CLASS_NAME);
                i.putExtra("CLASS_ID", CLASS_ID);
                i.putExtra("SECTION_NAME", SECTION_NAME);
                i.putExtra("SECTION_ID", SECTION_ID);
                i.putExtra("SELECTED_DATE", dateHelper.getDateInString(SELECTED_DATE));
                i.putExtra("TAG", "LEAVE");
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }
        });
        // Each of these four buttons selects one report filter, clears the other three and
        // rebuilds the report list.
        llPresentStudent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FLAG_PRESENT_STUDENT = true;
                FLAG_ABSENT_STUDENT = FLAG_LEAVE_STUDENT = FLAG_ALL_STUDENT = false;
                setSelection();
            }
        });
        llAbsentStudent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FLAG_ABSENT_STUDENT = true;
                FLAG_PRESENT_STUDENT = FLAG_LEAVE_STUDENT = FLAG_ALL_STUDENT = false;
                setSelection();
            }
        });
        llLeaveStudent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FLAG_LEAVE_STUDENT = true;
                FLAG_PRESENT_STUDENT = FLAG_ABSENT_STUDENT = FLAG_ALL_STUDENT = false;
                setSelection();
            }
        });
        llAllStudent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FLAG_ALL_STUDENT = true;
                FLAG_PRESENT_STUDENT = FLAG_ABSENT_STUDENT = FLAG_LEAVE_STUDENT = false;
                setSelection();
            }
        });
    }

    /**
     * Binds every view field from the attendance layout; any later access to these fields assumes
     * this has run.
     */
    private void FindView() {
        cv = findViewById(R.id.calendar_view);
        rlParent = findViewById(R.id.rl_parent_attendence);
        cardColorHint = findViewById(R.id.card_colorhint);
        switchColorHint = findViewById(R.id.switchButton_colorhint);
        rvStudent = findViewById(R.id.rvStudent_Attendence);
        btnSubmitAttendence = findViewById(R.id.btn_submit_attendence);
        tvStudent = findViewById(R.id.tv_total_student_attendence);
        tvLeave = findViewById(R.id.tv_leave_attendence);
        tvPresent = findViewById(R.id.tv_present_attendence);
        tvAbsent = findViewById(R.id.tv_absent_attendence);
        tvClassName = findViewById(R.id.tv_class_name_attendence);
        tvAttendenceDate = findViewById(R.id.tv_attendence_date);
        switchAttendenceAll = findViewById(R.id.switchButton_attendence_all);
        cardStudentList = findViewById(R.id.card_student_list);
        llSubmitAttendence = findViewById(R.id.ll_submit_attendence);
        tvStudentInClass = findViewById(R.id.tv_student_in_class);
        tvShowingRecordOf = findViewById(R.id.tv_showing_record_of);
        tvGotAdmissionOfter = findViewById(R.id.tv_got_admission_after);
        btnViewStudentInClass = findViewById(R.id.btn_view_student_in_class_attendance);
        btnViewShowingRecordOf = findViewById(R.id.btn_view_showing_record_of_attendance);
        btnViewGotAdmissionOfter = findViewById(R.id.btn_view_got_admission_after_attendance);
        cardRecordDiff = findViewById(R.id.card_record_diff);
        tvStudentReport = findViewById(R.id.tv_student_report);
        tvPresentReport = findViewById(R.id.tv_present_report);
        tvAbsentReport = findViewById(R.id.tv_absent_report);
        tvLeaveReport = findViewById(R.id.tv_leave_report);
        cardAttendenceReport = findViewById(R.id.card_attendence_report);
        cardSunday = findViewById(R.id.card_sunday_attendence);
        tvSundaySummery = findViewById(R.id.tv_sunday_summery_attendance);
        tvSundayDate = findViewById(R.id.tv_sunday_date_attendance);
        cardHoliday = findViewById(R.id.card_holidays_attendance);
        tvHolidayDate = findViewById(R.id.tv_holiday_date_attendance);
        tvOccasion = findViewById(R.id.tv_occasion_attendance);
        tvRemark = findViewById(R.id.tv_remark_attendance);
        tvStartDate = findViewById(R.id.tv_start_date_attendance);
        tvEndDate = findViewById(R.id.tv_end_date_attendance);
        tvAnnouncedDate = findViewById(R.id.tv_tv_tv_announced_date_attendance);
        btnViewPresent = findViewById(R.id.btn_view_present__attendance);
        btnViewAbsent = findViewById(R.id.btn_view_absent__attendance);
        btnViewLeave = findViewById(R.id.btn_view_leave__attendance);
        btnViewStudent = findViewById(R.id.btn_view_student_attendance);
        rvAttendanceStudent = findViewById(R.id.rv_student_attendance_student);
        llPresentStudent = findViewById(R.id.ll_present_attendance_student);
        llAbsentStudent = findViewById(R.id.ll_absent_attendance_student);
        llLeaveStudent = findViewById(R.id.ll_leave_attendance_student);
        llAllStudent = findViewById(R.id.ll_all_attendance_student);
        tvPresentStudent = findViewById(R.id.tv_present_attendance_student);
        tvAbsentStudent = findViewById(R.id.tv_absent_attendance_student);
        tvLeaveStudent = findViewById(R.id.tv_leave_attendance_student);
        tvAllStudent = findViewById(R.id.tv_all_attendance_student);
        llAttendanceStudent = findViewById(R.id.ll_attendace_taken_student);
    }

    /**
     * Posts the marks for strDATE only when online; otherwise it shows a retry snackbar that calls
     * this method again.
     */
    private void submitAttendence() {
        if (connectionDetector.isConnectingToInternet()) {
            new submitAttendenceTaskLoader().execute();
        } else {
            // Dismissing the previous snackbar keeps at most one retry bar on screen.
            if (snackbar != null)
                snackbar.dismiss();
            // LENGTH_INDEFINITE keeps the bar until RETRY is pressed or another bar replaces it.
            snackbar = Snackbar
                    .make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    submitAttendence();
                }
            });
            // The bar's text and action are coloured white on the primary shade, then the bar is
            // shaken before showing.
            View sbView = snackbar.getView();
            TextView textView = sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(sbView);
            snackbar.show();
        }
    }

    /**
     * Formats the day, finds its status and its index in the month data, sets the class and date
     * headers, then shows one of four layouts and starts that layout's per-day load; a status
     * matching none of the four tags changes only the headers.
     */
    private void displayCalendarEvents(final Date date) {
        // Builds the yyyy-MM-dd key with zero padding, e.g. 5 March 2024 becomes "2024-03-05";
        // this key must match the "DATE" values in mEvents and is also the date sent to the
        // server.
        int Day = Integer.valueOf(new SimpleDateFormat("dd").format(date));
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Date.getMonth is zero-based, hence the +1 below.
        int month = date.getMonth();
        int year = calendar.get(Calendar.YEAR);
        int month_print = month + 1;
        String strMonth = month_print > 9 ? String.valueOf(month_print) : "0" + String.valueOf(month_print);
        String strDate = Day > 9 ? String.valueOf(Day) : "0" + String.valueOf(Day);
        strDATE = year + "-" + strMonth + "-" + strDate;
        // The status string the calendar view returns for this date from the marker list.
        String strTag = cv.checkEventDate(strDATE, mEvents);
        // The same index addresses mAttendenceData, since mEvents was built from it in order.
        int position = getEventPosition(strDATE, mEvents);
        // With a section the header reads "Class : Section"; without one it reads "Class :Class".
        if (SECTION_NAME != null)
            tvClassName.setText(CLASS_NAME + " : " + SECTION_NAME);
        else
            tvClassName.setText("Class :" + CLASS_NAME);
        tvAttendenceDate.setText("Date : " + strDATE);
        // Attendance taken: show the read-only report with the recorded marks, hiding the editable
        // list, submit row and mark-all switch.
        if (strTag.equalsIgnoreCase(TAG_TAKEN)) {
            cardStudentList.setVisibility(View.VISIBLE);
            cardAttendenceReport.setVisibility(View.VISIBLE);
            rvStudent.setVisibility(View.GONE);
            llSubmitAttendence.setVisibility(View.GONE);
            switchAttendenceAll.setVisibility(View.GONE);
            cardSunday.setVisibility(View.GONE);
            cardHoliday.setVisibility(View.GONE);
            llAttendanceStudent.setVisibility(View.VISIBLE);
            // Compares the class strength with the number of students counted on that date, then
            // fills the counts and fetches each student's mark.
            checkStudentInClass(mAttendenceData.get(position).get(ApiGetParticularClassAttendence.KEY_student), mAttendenceData.get(position).get(ApiGetParticularClassAttendence.KEY_student_by_date_count), strDATE);
            setReport(position);
            getAttendanceStudent();
        } else if (strTag.equalsIgnoreCase(TAG_NOT_TAKEN)) {
            cardStudentList.setVisibility(View.VISIBLE);
            llSubmitAttendence.setVisibility(View.VISIBLE);
            rvStudent.setVisibility(View.VISIBLE);
            switchAttendenceAll.setVisibility(View.VISIBLE);
            cardAttendenceReport.setVisibility(View.GONE);
            cardSunday.setVisibility(View.GONE);
            cardHoliday.setVisibility(View.GONE);
            llAttendanceStudent.setVisibility(View.GONE);
            getStudentByDate(position);
        } else if (strTag.equalsIgnoreCase(TAG_SUNDAY)) {
            // Both ordinals count Sundays up to and including this date, so the 3rd Sunday of a
            // month shows "3th".
            String strSunday = "It is <font color='#e57373'>" + getSundayOfYear(YEAR, date) + "<sup>th</sup></font> Sunday of the year <br>And <font color='#e57373'>" + getSundayOfMonth(MONTH, YEAR, date) + "<sup>th</sup></font> of the month";
            tvSundaySummery.setText(Html.fromHtml(strSunday));
            tvSundayDate.setText("Date :" + strDATE);
            cardStudentList.setVisibility(View.VISIBLE);
            llSubmitAttendence.setVisibility(View.VISIBLE);
            rvStudent.setVisibility(View.VISIBLE);
            switchAttendenceAll.setVisibility(View.VISIBLE);
            cardAttendenceReport.setVisibility(View.GONE);
            cardSunday.setVisibility(View.VISIBLE);
            cardHoliday.setVisibility(View.GONE);
            llAttendanceStudent.setVisibility(View.GONE);
            getStudentByDate(position);
        } else if (strTag.equalsIgnoreCase(TAG_HOLIDAY)) {
            String strHolidays = mAttendenceData.get(position).get(ApiGetParticularClassAttendence.KEY_holidays);
            ArrayList<HashMap<String, String>> arrayHoliday = new ArrayList<>();
            try {
                // A parse failure is only logged, leaving arrayHoliday empty for the reads below.
                arrayHoliday = functions.getArrayFromString(strHolidays);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            tvHolidayDate.setText("Date :" + strDATE);
            tvOccasion.setText(arrayHoliday.get(0).get(ApiGetParticularClassAttendence.KEY_holiday_Occasion));
            tvRemark.setText(arrayHoliday.get(0).get(ApiGetParticularClassAttendence.KEY_holiday_remark));
            tvStartDate.setText("From :"+arrayHoliday.get(0).get(ApiGetParticularClassAttendence.KEY_start_holiday_date));
            tvEndDate.setText("To :"+arrayHoliday.get(0).get(ApiGetParticularClassAttendence.KEY_end_holiday_date));
            tvAnnouncedDate.setText("Announced Date :"+arrayHoliday.get(0).get(ApiGetParticularClassAttendence.KEY_date_added));
            cardStudentList.setVisibility(View.VISIBLE);
            llSubmitAttendence.setVisibility(View.VISIBLE);
            rvStudent.setVisibility(View.VISIBLE);
            switchAttendenceAll.setVisibility(View.VISIBLE);
            cardAttendenceReport.setVisibility(View.GONE);
            cardSunday.setVisibility(View.GONE);
            cardHoliday.setVisibility(View.VISIBLE);
            llAttendanceStudent.setVisibility(View.GONE);
            getStudentByDate(position);
        }
    }

    /**
     * position is the day's index in mAttendenceData; the RETRY action keeps it so the retried
     * load uses the same day.
     */
    private void getStudentByDate(int position) {
        if (connectionDetector.isConnectingToInternet()) {
            new StudentByDateTaskLoader(position).execute();
        } else {
            if (snackbar != null)
                snackbar.dismiss();
            snackbar = Snackbar
                    .make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getStudentByDate(position);
                }
            });
            View sbView = snackbar.getView();
            TextView textView = sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(sbView);
            snackbar.show();
        }
    }

    /**
     * Fetches each student's recorded mark for strDATE; offline, it shows a retry bar that calls
     * this again.
     */
    private void getAttendanceStudent() {
        if (connectionDetector.isConnectingToInternet()) {
            new AttendanceStudentTaskLoader().execute();
        } else {
            if (snackbar != null)
                snackbar.dismiss();
            snackbar = Snackbar
                    .make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getAttendanceStudent();
                }
            });
            View sbView = snackbar.getView();
            TextView textView = sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(sbView);
            snackbar.show();
        }
    }

    /**
     * Restyles the four filter buttons from the flags and rebuilds the report list: all of
     * mAttendanceStudent, or only rows whose mark equals the selected tag.
     */
    private void setSelection() {
        // Only one flag is true, so at most one of the branches below assigns tag.
        String tag = null;
        ArrayList<HashMap<String, String>> arrayList = new ArrayList<>();
        if (FLAG_PRESENT_STUDENT) {
            tvPresentStudent.setBackgroundResource(R.drawable.bg_present_select);
            tvPresentStudent.setTextColor(getResources().getColor(R.color.white));
            tag = "P";
        } else {
            tvPresentStudent.setBackgroundResource(R.drawable.bg_present_deselect);
            tvPresentStudent.setTextColor(getResources().getColor(R.color.green3));
        }
        if (FLAG_ABSENT_STUDENT) {
            tvAbsentStudent.setBackgroundResource(R.drawable.bg_absent_select);
            tvAbsentStudent.setTextColor(getResources().getColor(R.color.white));
            tag = "A";

        } else {
            tvAbsentStudent.setBackgroundResource(R.drawable.bg_absent_deselect);
            tvAbsentStudent.setTextColor(getResources().getColor(R.color.magenta2));

        }
        if (FLAG_LEAVE_STUDENT) {
            tvLeaveStudent.setBackgroundResource(R.drawable.bg_leave_select);
            tvLeaveStudent.setTextColor(getResources().getColor(R.color.white));
            tag = "L";
        } else {
            tvLeaveStudent.setBackgroundResource(R.drawable.bg_leave_deselect);
            tvLeaveStudent.setTextColor(getResources().getColor(R.color.amber2));

        }
        // The all filter hands the adapter the same list object rather than a filtered copy.
        if (FLAG_ALL_STUDENT) {
            tvAllStudent.setBackgroundResource(R.drawable.bg_all_select);
            tvAllStudent.setTextColor(getResources().getColor(R.color.white));
            arrayList = mAttendanceStudent;
        } else {
            tvAllStudent.setBackgroundResource(R.drawable.bg_all_deselect);
            tvAllStudent.setTextColor(getResources().getColor(R.color.light_blue2));
            // The mark comparison ignores case, so a stored "p" matches tag "P".
            for (int i = 0; i < mAttendanceStudent.size(); i++) {
                if (mAttendanceStudent.get(i).get(ApiGetAttendanceStudent.KEY_attendence).equalsIgnoreCase(tag))
                    arrayList.add(mAttendanceStudent.get(i));
            }
        }
        // A new adapter and layout manager are set on every filter change instead of updating the
        // existing adapter.
        rvAttendanceStudentListAdapter = new RvAttendanceStudentListAdapter(AttendanceActivity.this, arrayList);
        LinearLayoutManager mLayoutManager1 = new LinearLayoutManager(getApplicationContext());
        rvAttendanceStudent.setLayoutManager(mLayoutManager1);
        rvAttendanceStudent.setItemAnimator(new DefaultItemAnimator());
        rvAttendanceStudent.setNestedScrollingEnabled(false);
        rvAttendanceStudent.setAdapter(rvAttendanceStudentListAdapter);
    }

    /**
     * Counts Sundays from the 1st of month mm/yyyy through date inclusive, one day at a time; if
     * the month's first Sunday is the 7th and date is the 21st, it returns 3 (7, 14, 21).
     */
    private int getSundayOfMonth(String mm, String yyyy, Date date) {
        int SundayCount = 0;
        Calendar calendar = Calendar.getInstance();
        // getInstance keeps the current time of day, which does not matter because only the
        // yyyy-MM-dd strings are compared.
        calendar.set(Calendar.YEAR, Integer.parseInt(yyyy));
        calendar.set(Calendar.MONTH, Integer.parseInt(mm) - 1);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        Date firstDate = calendar.getTime();

        String strDate = getDateInString(date);
        String strCalendarDate = getDateInString(firstDate);

        // Zero-padded yyyy-MM-dd strings sort in date order, so string comparison stops the loop
        // after the target day.
        while (strCalendarDate.compareTo(strDate) <= 0) {
            if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                SundayCount++;
            }
            calendar.add(Calendar.DATE, 1);
            strCalendarDate = getDateInString(calendar.getTime());
        }
        return SundayCount;
    }

    /**
     * Same walk as getSundayOfMonth but starting on 1 January of yyyy, giving the Sunday's ordinal
     * in the year.
     */
    private int getSundayOfYear(String yyyy, Date date) {
        int SundayCount = 0;
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, Integer.parseInt(yyyy));
        calendar.set(Calendar.DAY_OF_YEAR, 1);
        Date firstDate = calendar.getTime();

        String strDate = getDateInString(date);
        String strCalendarDate = getDateInString(firstDate);

        while (strCalendarDate.compareTo(strDate) <= 0) {
            if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                SundayCount++;
            }
            calendar.add(Calendar.DATE, 1);
            strCalendarDate = getDateInString(calendar.getTime());
        }
        return SundayCount;
    }

    /**
     * Same zero-padded yyyy-MM-dd formatting as displayCalendarEvents, e.g. "2024-03-05".
     */
    private String getDateInString(Date date) {
        int Day = Integer.valueOf(new SimpleDateFormat("dd").format(date));
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int month = date.getMonth();
        int year = calendar.get(Calendar.YEAR);
        int month_print = month + 1;
        String strMonth = month_print > 9 ? String.valueOf(month_print) : "0" + String.valueOf(month_print);
        String strDate = Day > 9 ? String.valueOf(Day) : "0" + String.valueOf(Day);
        return year + "-" + strMonth + "-" + strDate;
    }

    /**
     * Fills the report card from the day's counts; each percentage is count*100/total with integer
     * division, so 17 present of 40 shows "17 - 42 %".
     */
    private void setReport(int position) {
        String student = mAttendenceData.get(position).get(ApiGetParticularClassAttendence.KEY_student_by_date_count);
        String present = mAttendenceData.get(position).get(ApiGetParticularClassAttendence.KEY_P);
        String absent = mAttendenceData.get(position).get(ApiGetParticularClassAttendence.KEY_A);
        String leave = mAttendenceData.get(position).get(ApiGetParticularClassAttendence.KEY_L);
        String presentPercent = "0";
        String absentPercent = "0";
        String leavePercent = "0";
        // A missing count is shown as "0 - 0 %" and is not divided.
        if (present != null) {
            presentPercent = String.valueOf(Integer.valueOf(present) * 100 / Integer.valueOf(student));
        } else {
            present = "0";
        }
        if (absent != null) {
            absentPercent = String.valueOf(Integer.valueOf(absent) * 100 / Integer.valueOf(student));
        } else {
            absent = "0";
        }
        if (leave != null) {
            leavePercent = String.valueOf(Integer.valueOf(leave) * 100 / Integer.valueOf(student));
        } else {
            leave = "0";
        }
        tvStudentReport.setText(student);
        tvPresentReport.setText(present + " - " + presentPercent + " %");
        tvAbsentReport.setText(absent + " - " + absentPercent + " %");
        tvLeaveReport.setText(leave + " - " + leavePercent + " %");
    }

    /**
     * Hides the difference card when both counts are equal; otherwise shows both counts and their
     * difference, labelled with the date passed as the third argument.
     */
    private void checkStudentInClass(String studentInClass, String showingRecordOf, String GotAdmissionBefore) {
        // For 42 in class and 40 records on the date, the card reads "Got Admission After-<date> :
        // 2".
        int gotAdmissionOfter = Integer.valueOf(studentInClass) - Integer.valueOf(showingRecordOf);
        if (Integer.valueOf(showingRecordOf).equals(Integer.valueOf(studentInClass))) {
            cardRecordDiff.setVisibility(View.GONE);
        } else {
            cardRecordDiff.setVisibility(View.VISIBLE);
            tvStudentInClass.setText("Student in Class : " + studentInClass);
            tvShowingRecordOf.setText("Showing Record Of : " + showingRecordOf);
            tvGotAdmissionOfter.setText("Got Admission After-" + GotAdmissionBefore + " : " + gotAdmissionOfter);
        }
    }

    /**
     * Styles each header toggle from its static flag (filled when on, white with a coloured label
     * when off) and redraws the student rows after each one.
     */
    private void setView() {
        if (FLAG_PRESENT) {
            tvPresent.setBackgroundResource(R.drawable.shape_present_toggle_on);
            tvPresent.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            rvStudentAdapter.notifyDataSetChanged();
        } else {
            tvPresent.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            tvPresent.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.pesto_green));
            rvStudentAdapter.notifyDataSetChanged();
        }
        if (FLAG_ABSENT) {
            tvAbsent.setBackgroundResource(R.drawable.shape_absent_toggle_on);
            tvAbsent.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            rvStudentAdapter.notifyDataSetChanged();
        } else {
            tvAbsent.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            tvAbsent.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.magenta5));
            rvStudentAdapter.notifyDataSetChanged();
        }
        if (FLAG_LEAVE) {
            tvLeave.setBackgroundResource(R.drawable.shape_leave_toggle_on);
            tvLeave.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            rvStudentAdapter.notifyDataSetChanged();
        } else {
            tvLeave.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            tvLeave.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.light_blue8));
            rvStudentAdapter.notifyDataSetChanged();
        }
    }

    // Returns the list size when no event matches the date
    private int getEventPosition(String strDate, ArrayList<HashMap<String, String>> mEvents) {

        // Kept outside the loop so the index at the break, or the list size when nothing matches,
        // is returned.
        int position;
        for (position = 0; position < mEvents.size(); position++) {
            HashMap<String, String> map = new HashMap<>();
            String date = mEvents.get(position).get("DATE");
            // Case-insensitive match against the zero-padded key built in displayCalendarEvents.
            if (date != null && strDate.equalsIgnoreCase(date)) {
                break;
            }
        }
        return position;
    }

    /**
     * Loads the attendance summary for MONTH and YEAR; offline, it shows a retry bar that calls
     * this again.
     */
    private void getClassAttendence() {
        if (connectionDetector.isConnectingToInternet()) {
            new classAttendenceTaskLoader().execute();
        } else {
            if (snackbar != null)
                snackbar.dismiss();
            snackbar = Snackbar
                    .make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getClassAttendence();
                }
            });
            View sbView = snackbar.getView();
            TextView textView = sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(sbView);
            snackbar.show();
        }
    }

    /**
     * Moves the view horizontally through the listed translationX values over mDuration
     * milliseconds.
     */
    private void shakeAnimation(View v) {
        final ObjectAnimator mObjectAnimator = ObjectAnimator.ofFloat(v, "translationX", 0, 0.1f, -25, 0.26f, 25, 0.42f, -25, 0.58f, 25, 0.74f, -25, 0.9f, 1, 0);
        mObjectAnimator.setDuration(mDuration).start();
    }

    /**
     * The toolbar up arrow opens the attendance dashboard, clearing activities above it, then
     * defers to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            Intent i = new Intent(AttendanceActivity.this, AttendanceDashActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Back also opens the dashboard and returns true, so the default back handling does not run.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent i = new Intent(AttendanceActivity.this, AttendanceDashActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Sends the day's marks: serialize on the UI thread, post in the background, then report and
     * reload or restart.
     */
    private class submitAttendenceTaskLoader extends AsyncTask<String, String, String> {
        String strATTENDENCE;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            Gson gson = new Gson();
            // Serializes the adapter's static mAttendence with Gson; this is the attendance
            // payload sent for strDATE.
            strATTENDENCE = gson.toJson(RvStudentAdapter.mAttendence);
            // The staff id comes from the staff session; without a staff login, the login screen
            // is started.
            if (sessionManager.isStaffLoggedIn()) {
                HashMap<String, String> map = sessionManager.getStaffDetails();
                STAFF_ID = map.get(SessionManager.KEY_staff_id);
            } else {
                Intent i = new Intent(AttendanceActivity.this, LoginActivity.class);
                startActivity(i);
            }
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... strings) {
            ApiAddStudentAttendence mAdd = new ApiAddStudentAttendence(AttendanceActivity.this);
            try {
                // A JSONException is only logged, leaving STATUS false.
                STATUS = mAdd.addStudentAttendence(CLASS_ID, SECTION_ID, strDATE, strATTENDENCE, STAFF_ID, SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Written in doInBackground and read in onPostExecute; AsyncTask makes the background
         * result visible to the UI thread.
         */
        boolean STATUS;

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();
            // On success the month is reloaded, which redisplays SELECTED_DATE under its new
            // status.
            if (STATUS) {
                Toast.makeText(AttendanceActivity.this, "Attendance Submitted Successfully", Toast.LENGTH_LONG).show();
                getClassAttendence();
            } else {
                Toast.makeText(AttendanceActivity.this, "Error in attendence  submission!!! Try Again...", Toast.LENGTH_LONG).show();
                // On failure this screen is restarted with the same class and section but no
                // "DATE" extra, so it opens on today.
                Intent i = new Intent(AttendanceActivity.this, AttendanceActivity.class);
                i.putExtra("CLASS_NAME", CLASS_NAME);
                i.putExtra("CLASS_ID", CLASS_ID);
                i.putExtra("SECTION_NAME", SECTION_NAME);
                i.putExtra("SECTION_ID", SECTION_ID);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }
        }
    }

    /**
     * Fetches the month summary, rebuilds the markers from it and redraws the selected day.
     */
    private class classAttendenceTaskLoader extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... strings) {
            ApiGetParticularClassAttendence mAttendence = new ApiGetParticularClassAttendence(AttendanceActivity.this);
            // The request's result then replaces the list object; a JSONException leaves it
            // cleared.
            mAttendenceData.clear();
            try {
                mAttendenceData = mAttendence.getClassAttendence(CLASS_ID, SECTION_ID, MONTH, YEAR, SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();
            // A null or empty result leaves the calendar and panel as they were.
            if (mAttendenceData != null && !mAttendenceData.isEmpty()) {
                mEvents.clear();
                // Builds one marker per summary row in the same order, which keeps indices shared
                // between mEvents and mAttendenceData.
                for (int i = 0; i < mAttendenceData.size(); i++) {
                    HashMap<String, String> map = new HashMap<>();
                    String Date = mAttendenceData.get(i).get(ApiGetParticularClassAttendence.KEY_attendence_date);
                    String Tag = mAttendenceData.get(i).get(ApiGetParticularClassAttendence.KEY_status);
                    map.put("DATE", Date);
                    map.put("STATUS", Tag);
                    mEvents.add(map);
                }
                // Markers first, then the panel, because displayCalendarEvents reads mEvents.
                cv.updateCalendar(mEvents);
                cv.setFutureDateDisabled(true);
                displayCalendarEvents(SELECTED_DATE);
            }
        }
    }

    /**
     * Loads the students listed on strDATE into a new editable list and compares their number with
     * the class strength.
     */
    private class StudentByDateTaskLoader extends AsyncTask<String, String, String> {
        int position;

        /**
         * The index of the selected day in mAttendenceData, used after the load to read that day's
         * class strength.
         */
        public StudentByDateTaskLoader(int position) {
            this.position = position;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
        }

        @Override
        protected String doInBackground(String... strings) {
            ApiGetStudentByDate mAttendence = new ApiGetStudentByDate(AttendanceActivity.this);
            // A new list, not the one the shown adapter holds, which must not change off the main thread.
            mStudent = new ArrayList<>();
            try {
                mStudent = mAttendence.getStudent(CLASS_ID, SECTION_ID, strDATE, SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();
            // A new RvStudentAdapter is created for each loaded day, so marks from the previous
            // day are not kept in this screen's list.
            rvStudentAdapter = new RvStudentAdapter(getApplicationContext(), mStudent);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
            rvStudent.setLayoutManager(mLayoutManager);
            rvStudent.setItemAnimator(new DefaultItemAnimator());
            rvStudent.setNestedScrollingEnabled(false);
            rvStudent.setAdapter(rvStudentAdapter);
            // The class strength comes from the day's summary and the shown count from the loaded
            // list; the date labels any difference.
            String studentInClass = mAttendenceData.get(position).get(ApiGetParticularClassAttendence.KEY_student);
            String showingRecordOf = String.valueOf(mStudent.size());
            checkStudentInClass(studentInClass, showingRecordOf, strDATE);
        }
    }

    /**
     * Loads each student's recorded mark for strDATE and, when any are returned, shows them
     * through the current filter.
     */
    private class AttendanceStudentTaskLoader extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... strings) {
            // This local name hides the field, so the field is written through
            // AttendanceActivity.this below.
            ApiGetAttendanceStudent mAttendanceStudent = new ApiGetAttendanceStudent(AttendanceActivity.this);
            // A new list, not the one the shown adapter holds, which must not change off the main thread.
            AttendanceActivity.this.mAttendanceStudent = new ArrayList<>();
            try {
                // A JSONException leaves the field as the new empty list.
                AttendanceActivity.this.mAttendanceStudent = mAttendanceStudent.getStudent(strDATE, CLASS_ID, SECTION_ID, SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();
            // Here the name is the field again; an empty result leaves the earlier report list in
            // place.
            if (mAttendanceStudent != null && !mAttendanceStudent.isEmpty()) {
                setSelection();
            }
        }
    }
}
