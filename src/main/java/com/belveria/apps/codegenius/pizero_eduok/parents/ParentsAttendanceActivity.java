/*
 * Shows a parent one month of a student's attendance on a calendar, with the details of a tapped
 * day and a pie chart of the month's present, absent and leave share. onCreate finds the class and
 * section from the launching intent or from the saved login, then getStudentAttendence fetches the
 * shown month in a background task, or shows a retry bar when offline. The task's onPostExecute
 * turns each returned day into a DATE/STATUS event in mEvents, redraws the calendar, then calls
 * displayCalendarEvents for SELECTED_DATE and displayChartReport. MONTH, YEAR, SELECTED_DATE and
 * month_count hold the shown month, and the calendar's next and previous callbacks change them
 * before each new fetch.
 */
package com.belveria.apps.codegenius.pizero_eduok.parents;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.google.android.material.snackbar.Snackbar;
import com.belveria.apps.codegenius.pizero_eduok.CalendarView2;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.LoginActivity;
import com.belveria.apps.codegenius.pizero_eduok.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;

import org.json.JSONException;

import utils.AdsUtils;

import cyrinia.ApiGetParticularStudentAttendence_for_monthParents;
import cyrinia.ApiStudentLogin;

public class ParentsAttendanceActivity extends AppCompatActivity {
    CustomProgressLoader customProgressLoader;
    ConnectionDetector connectionDetector;
    Functions functions;
    SessionManager sessionManager;
    Snackbar snackbar;
    CalendarView2 cv;
    RelativeLayout rlParent;
    RecyclerView rvStudent;
    CardView cardColorHint;
    Switch switchColorHint;
    TextView tvClassName,tvAttendenceDate;
    PieChart pieChartAttendence;
    public static TextView tvPresent,tvAbsent,tvLeave,tvSunday,tvHoliday,tvSchoolDays,tvNotTaken;
    CardView cardSunday,cardHoliday,cardPresent,cardAbsent,cardLeave,cardNotTaken,cardOnLeave;
    TextView tvHolidayDate,tvOccasion,tvRemark,tvStartDate,tvEndDate,tvAnnouncedDate;
    TextView tvSundaySummery,tvOnLeaveSummery;
    /**
     * Length of the snackbar shake in milliseconds, copied into mDuration, which shakeAnimation
     * reads.
     */
    private static final int DURATION = 700;
    protected long mDuration = DURATION;

    /**
     * Raw per-day records of the shown month as returned by the request; replaced as a whole on
     * each non-empty result and read by the chart, the totals and the holiday details.
     */
    ArrayList<HashMap<String,String>> mAttendenceData = new ArrayList<>();
    /**
     * One map per record with keys "DATE" and "STATUS", built in the same order as
     * mAttendenceData, so an index found in mEvents also addresses the matching raw record.
     */
    ArrayList<HashMap<String,String>> mEvents = new ArrayList<>();
    ArrayList<HashMap<String,String>> mStudent = new ArrayList<>();

    /**
     * Enrollment number and school code are read again from the session in onPreExecute before
     * every request.
     */
    String ENROLLMENT_NO,SCHOOL_CODE;
    String CLASS_NAME,CLASS_ID;
    String SECTION_NAME,SECTION_ID;
    /**
     * MONTH is 1-based without padding (e.g. "3" for March) and YEAR has four digits; both are
     * sent with the request and used by the Sunday counts.
     */
    String MONTH,YEAR;
    Date SELECTED_DATE;
    /**
     * The selected day as yyyy-MM-dd, written by displayCalendarEvents and used to look that day
     * up in mEvents.
     */
    String strDATE;
    /**
     * These tags are compared case-insensitively with the server's values; for a "Taken" day the
     * attendance letter (P, A or L) holds the result, while the other statuses are shown as they
     * are.
     */
    String TAG_TAKEN="Taken";
    String TAG_NOT_TAKEN="Not Taken";
    String TAG_SUNDAY="Sunday";
    String TAG_HOLIDAY="Holiday";
    String TAG_ON_LEAVE="OnLeave";
    String  TAG_PRESENT="P";
    String  TAG_ABSENT="A";
    String  TAG_LEAVE="L";
    /**
     * Offset of the shown month from the current month: 0 is this month and -1 is last month.
     */
    int month_count=0;
    /**
     * Binds the views, finds class and section, loads the current month and attaches the
     * listeners; a user with no extras and no login is sent to the login screen instead.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.parents_activity_attendence);

        customProgressLoader = new CustomProgressLoader(this);
        connectionDetector = new ConnectionDetector(getApplicationContext());
        functions = new Functions(getApplicationContext());
        sessionManager = new SessionManager(getApplicationContext());

        FindView();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Intent intent = getIntent();
        // Extras from the launching screen take precedence over the saved login; a missing section
        // ID becomes "No", which is then passed to the request as the no-section value.
        if (intent.hasExtra("CLASS_NAME")) {
            CLASS_NAME = intent.getStringExtra("CLASS_NAME");
            CLASS_ID = intent.getStringExtra("CLASS_ID");
            SECTION_NAME = intent.getStringExtra("SECTION_NAME");
            SECTION_ID = intent.getStringExtra("SECTION_ID");

            if (SECTION_ID == null) {
                SECTION_ID = "No";
            }
        } else if (sessionManager.isLoggedIn()) {
            // Without extras, the class comes from the JSON array saved with the login, and only
            // its first entry is used.
            HashMap<String, String> user  = sessionManager.getUserDetails();
            String class_details = user.get(ApiStudentLogin.KEY_class);
            ArrayList<HashMap<String,String>> mclass = new ArrayList<>();
            try {
                mclass = functions.getArrayFromString(class_details);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String SECTION_Name = mclass.get(0).get(ApiStudentLogin.KEY_section_name);
            CLASS_NAME = mclass.get(0).get(ApiStudentLogin.KEY_class_name);
            CLASS_ID = mclass.get(0).get(ApiStudentLogin.KEY_class_id);

            // The stored section name may be the text "null", which marks a class without sections
            // here, so SECTION_NAME stays null and SECTION_ID becomes "No".
            if (!"null".equals(SECTION_Name)) {
                SECTION_NAME = mclass.get(0).get(ApiStudentLogin.KEY_section_name);
                SECTION_ID = mclass.get(0).get(ApiStudentLogin.KEY_section_id);

            } else {
                SECTION_ID = "No";
            }
        }
        else {
            // The return stops onCreate, so no request is made and no listener is attached for an
            // activity that is finishing.
            Intent i = new Intent(this, LoginActivity.class);
            startActivity(i);
            finish();
            return;
        }


        // Starts on the current month with today selected; Calendar.MONTH is zero-based, hence the
        // +1.
        Calendar calendar=Calendar.getInstance();
        MONTH = String.valueOf(calendar.get(Calendar.MONTH)+1);
        YEAR = String.valueOf(calendar.get(Calendar.YEAR));
        SELECTED_DATE = new Date();

        // The fetch starts before the listeners are attached, but its results are delivered on the
        // main thread only after onCreate has returned.
        getStudentAttendence();


        cv.setEventHandler(new CalendarView2.EventHandler() {
            @Override
            public void onDayPress(Date date) {
                // A tap only re-marks the calendar from the cached mEvents and shows that day; no
                // request is made.
                cv.selectedDate(date);

                SELECTED_DATE = date;

                cv.updateCalendar(mEvents);

                displayCalendarEvents(SELECTED_DATE);
            }
            @Override
            public void onDayLongPress(Date date) {

            }

            @Override
            public void onNextPress() {
                // Each step recomputes the month from now plus month_count rather than from the
                // last shown month, so Calendar.add handles the year rollover: in January with
                // month_count -1 this gives MONTH "12" and the previous YEAR.
                month_count++;
                Calendar monthDisp = Calendar.getInstance();
                monthDisp.add(Calendar.MONTH, month_count);
                MONTH = String.valueOf(monthDisp.get(Calendar.MONTH)+1);
                YEAR = String.valueOf(monthDisp.get(Calendar.YEAR));

                // The selection moves to the 1st of the newly shown month, so that
                // displayCalendarEvents has a day inside the fetched data after loading.
                monthDisp.set(Calendar.DAY_OF_MONTH,1);
                SELECTED_DATE = monthDisp.getTime();

                getStudentAttendence();
            }

            @Override
            public void onPrevPress() {
                // Mirror of onNextPress one month back, with the same recomputation from now.
                month_count--;
                Calendar monthDisp = Calendar.getInstance();
                monthDisp.add(Calendar.MONTH, month_count);
                MONTH = String.valueOf(monthDisp.get(Calendar.MONTH)+1);
                YEAR = String.valueOf(monthDisp.get(Calendar.YEAR));

                monthDisp.set(Calendar.DAY_OF_MONTH,1);
                SELECTED_DATE = monthDisp.getTime();

                getStudentAttendence();
            }
        });

        switchColorHint.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The switch shows or hides the colour legend card.
                if (isChecked){
                    cardColorHint.setVisibility(View.VISIBLE);
                }else {
                    cardColorHint.setVisibility(View.GONE);
                }
            }
        });

        tvOnLeaveSummery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the leave list; CLEAR_TOP brings an existing leave list to the top and
                // closes what was above it, rather than stacking another one.
                Intent i = new Intent(ParentsAttendanceActivity.this, ParentsLeaveListActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }
        });

        new AdsUtils().LoadBannerAds(ParentsAttendanceActivity.this,1,4);

    }

    /**
     * Fills the day panel for date: builds strDATE, shows the class and the date, asks the
     * calendar for the day's status in mEvents and shows the one matching card with all others
     * hidden.
     */
    private void displayCalendarEvents(Date date) {

        //set the selected data mDate formate
        String dayStr = new SimpleDateFormat("dd").format(date);
        // Day and month are zero-padded by hand; for example, 5 March 2024 gives "2024-03-05". The
        // lookups in mEvents compare whole strings, so this text must match the DATE values
        // exactly.
        int date1= Integer.valueOf(dayStr);
        Calendar c=Calendar.getInstance();
        c.setTime(date);
        // Date.getMonth is zero-based, hence the +1; the year comes from the Calendar.
        int monthInt=date.getMonth()+1;
        int year=c.get(Calendar.YEAR);
        String strMonthInt=String.valueOf(monthInt);
        String str_date;
        if (monthInt<=9){
            strMonthInt="0"+strMonthInt;
            if (date1<=9){
                str_date="0"+date1;
                strDATE=year+"-"+strMonthInt+"-"+str_date;
            }
            else {
                str_date=String.valueOf(date1);
                strDATE=year+"-"+strMonthInt+"-"+str_date;
            }
        }else {
            strMonthInt=String.valueOf(monthInt);
            if (date1<=9){
                str_date="0"+date1;
                strDATE=year+"-"+strMonthInt+"-"+str_date;
            }
            else {
                str_date=String.valueOf(date1);
                strDATE=year+"-"+strMonthInt+"-"+str_date;
            }
        }
        // Without a section, only the class is shown, with a "Class :" prefix.
        if (SECTION_NAME!=null) {
            tvClassName.setText(CLASS_NAME + " : " + SECTION_NAME);
        }else {
            tvClassName.setText("Class :"+CLASS_NAME);
        }

        tvAttendenceDate.setText("Date : "+strDATE);
        // eventPosition equals mEvents.size() when no event has this date; only the holiday branch
        // reads it.
        String getAttendenceStatus = cv.checkEventDate(strDATE, mEvents);
        int eventPosition = getEventPosition(strDATE,mEvents);

        // Each branch makes exactly one of the seven cards visible, and a status that matches no
        // tag hides all of them.
        if(getAttendenceStatus.equalsIgnoreCase(TAG_PRESENT)){
            cardSunday.setVisibility(View.GONE);
            cardHoliday.setVisibility(View.GONE);
            cardPresent.setVisibility(View.VISIBLE);
            cardAbsent.setVisibility(View.GONE);
            cardLeave.setVisibility(View.GONE);
            cardOnLeave.setVisibility(View.GONE);
            cardNotTaken.setVisibility(View.GONE);

        }else if (getAttendenceStatus.equalsIgnoreCase(TAG_ABSENT)){
            cardSunday.setVisibility(View.GONE);
            cardHoliday.setVisibility(View.GONE);
            cardPresent.setVisibility(View.GONE);
            cardAbsent.setVisibility(View.VISIBLE);
            cardLeave.setVisibility(View.GONE);
            cardOnLeave.setVisibility(View.GONE);
            cardNotTaken.setVisibility(View.GONE);

        }else if (getAttendenceStatus.equalsIgnoreCase(TAG_LEAVE)){
            cardSunday.setVisibility(View.GONE);
            cardHoliday.setVisibility(View.GONE);
            cardPresent.setVisibility(View.GONE);
            cardAbsent.setVisibility(View.GONE);
            cardLeave.setVisibility(View.VISIBLE);
            cardOnLeave.setVisibility(View.GONE);
            cardNotTaken.setVisibility(View.GONE);

        }else if (getAttendenceStatus.equalsIgnoreCase(TAG_ON_LEAVE)){
            cardSunday.setVisibility(View.GONE);
            cardHoliday.setVisibility(View.GONE);
            cardPresent.setVisibility(View.GONE);
            cardAbsent.setVisibility(View.GONE);
            cardLeave.setVisibility(View.GONE);
            cardOnLeave.setVisibility(View.VISIBLE);
            cardNotTaken.setVisibility(View.GONE);

        }else if (getAttendenceStatus.equalsIgnoreCase(TAG_NOT_TAKEN)) {
            cardSunday.setVisibility(View.GONE);
            cardHoliday.setVisibility(View.GONE);
            cardPresent.setVisibility(View.GONE);
            cardAbsent.setVisibility(View.GONE);
            cardLeave.setVisibility(View.GONE);
            cardOnLeave.setVisibility(View.GONE);
            cardNotTaken.setVisibility(View.VISIBLE);

        }else if(getAttendenceStatus.equalsIgnoreCase(TAG_SUNDAY)){
            cardHoliday.setVisibility(View.GONE);
            cardSunday.setVisibility(View.VISIBLE);
            cardPresent.setVisibility(View.GONE);
            cardAbsent.setVisibility(View.GONE);
            cardLeave.setVisibility(View.GONE);
            cardOnLeave.setVisibility(View.GONE);
            cardNotTaken.setVisibility(View.GONE);

            // Both counts run from the 1st of YEAR, or of MONTH, up to and including the selected
            // date, so a selected Sunday counts itself; the ordinal suffix is fixed text.
            String countSunday = "It is "+"<font color='#e57373'>" + getSundayOfYear(YEAR,date) + "<sup>th</sup></font> Sunday of the year <br>" +
                    "And "+"<font color='#e57373'>" + getSundayOfMonth(MONTH,YEAR,date) + "<sup>th</sup></font> of the month";

            tvSundaySummery.setText(Html.fromHtml(countSunday));

        }else if (getAttendenceStatus.equalsIgnoreCase(TAG_HOLIDAY)){
            cardSunday.setVisibility(View.GONE);
            cardHoliday.setVisibility(View.VISIBLE);
            cardPresent.setVisibility(View.GONE);
            cardAbsent.setVisibility(View.GONE);
            cardLeave.setVisibility(View.GONE);
            cardOnLeave.setVisibility(View.GONE);
            cardNotTaken.setVisibility(View.GONE);

            // The holiday record is reached through eventPosition, which works because mEvents and
            // mAttendenceData share indices; its holidays field is a JSON array string, and only
            // the first holiday in it is shown.
            String holidays = mAttendenceData.get(eventPosition).get(ApiGetParticularStudentAttendence_for_monthParents.KEY_holidays);
            ArrayList<HashMap<String,String>> mHoliday = new ArrayList<>();
            try {
                mHoliday = functions.getArrayFromString(holidays);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            tvHolidayDate.setText("Date :"+strDATE);
            tvOccasion.setText(mHoliday.get(0).get(ApiGetParticularStudentAttendence_for_monthParents.KEY_holiday_Occasion));
            tvRemark.setText(mHoliday.get(0).get(ApiGetParticularStudentAttendence_for_monthParents.KEY_holiday_remark));
            tvStartDate.setText("From :"+mHoliday.get(0).get(ApiGetParticularStudentAttendence_for_monthParents.KEY_start_holiday_date));
            tvEndDate.setText("To :"+mHoliday.get(0).get(ApiGetParticularStudentAttendence_for_monthParents.KEY_end_holiday_date));
            tvAnnouncedDate.setText("Announced Date :"+mHoliday.get(0).get(ApiGetParticularStudentAttendence_for_monthParents.KEY_date_added));


        }else {
            cardSunday.setVisibility(View.GONE);
            cardHoliday.setVisibility(View.GONE);
            cardPresent.setVisibility(View.GONE);
            cardAbsent.setVisibility(View.GONE);
            cardLeave.setVisibility(View.GONE);
            cardOnLeave.setVisibility(View.GONE);
            cardNotTaken.setVisibility(View.GONE);
        }
    }

    /**
     * Counts the Sundays from the 1st of the given month through mDate inclusive by stepping a
     * Calendar one day at a time. Dates are compared as yyyy-MM-dd strings, whose text order
     * equals date order because every part has a fixed width. Example: in a month starting on a
     * Wednesday, with mDate on the 15th, the walk passes Sundays on the 5th and 12th and returns
     * 2. If mDate lies before the 1st, the loop never runs and 0 is returned.
     */
    private int getSundayOfMonth(String month, String year, Date mDate) {

        int sundays = 0;
        // The Calendar keeps the current time of day, which does not matter because only the day
        // string is compared.
        Calendar mCalendar = Calendar.getInstance();
        mCalendar.set(Calendar.YEAR, Integer.parseInt(year));
        mCalendar.set(Calendar.MONTH,Integer.parseInt(month)-1);
        mCalendar.set(Calendar.DAY_OF_MONTH,1);

        Date firstDayMonth = mCalendar.getTime();

        String selectedDate = getDateInString(mDate);
        String monthFirstDay = getDateInString(firstDayMonth);

        while (monthFirstDay.compareTo(selectedDate) <= 0) {
            int dayOfWeek = mCalendar.get(Calendar.DAY_OF_WEEK);
            if (dayOfWeek == Calendar.SUNDAY)
                sundays++;

            mCalendar.add(Calendar.DATE, 1);
            monthFirstDay = getDateInString(mCalendar.getTime());
        }
        return sundays;
    }

    /**
     * Same walk, but from 1 January of year through mDate; in a year starting on a Monday, 14
     * January meets Sundays on the 7th and 14th and gives 2.
     */
    private int getSundayOfYear(String year, Date mDate) {

        int sundays = 0;
        Calendar mCalendar = Calendar.getInstance();
        mCalendar.set(Calendar.YEAR, Integer.parseInt(year));
        mCalendar.set(Calendar.DAY_OF_YEAR, 1);

        Date firstDayOfYear = mCalendar.getTime();

        String selectedDate = getDateInString(mDate);
        String yearFirstDay = getDateInString(firstDayOfYear);

        while (yearFirstDay.compareTo(selectedDate) <= 0) {
            int dayOfWeek = mCalendar.get(Calendar.DAY_OF_WEEK);
            if (dayOfWeek == Calendar.SUNDAY)
                sundays++;

            mCalendar.add(Calendar.DATE, 1);
            yearFirstDay = getDateInString(mCalendar.getTime());
        }
        return sundays;
    }

    /**
     * Formats mDate as zero-padded yyyy-MM-dd, in the same way displayCalendarEvents builds
     * strDATE, so the results compare as text in date order.
     */
    private String getDateInString(Date mDate) {

        //set the selected data mDate formate
        String dayStr = new SimpleDateFormat("dd").format(mDate);
        int date1= Integer.valueOf(dayStr);
        Calendar c=Calendar.getInstance();
        c.setTime(mDate);
        int monthInt=mDate.getMonth()+1;
        int year=c.get(Calendar.YEAR);
        String strMonthInt=String.valueOf(monthInt);
        String str_date;

        if (monthInt<=9){
            strMonthInt="0"+strMonthInt;
            if (date1<=9){
                str_date="0"+date1;
                return year+"-"+strMonthInt+"-"+str_date;
            }
            else {
                str_date=String.valueOf(date1);
                return year+"-"+strMonthInt+"-"+str_date;
            }
        }else {
            strMonthInt=String.valueOf(monthInt);
            if (date1<=9){
                str_date="0"+date1;
                return year+"-"+strMonthInt+"-"+str_date;
            }
            else {
                str_date=String.valueOf(date1);
                return year+"-"+strMonthInt+"-"+str_date;
            }
        }
    }

    /**
     * Linear search for the first event whose "DATE" equals date, ignoring case; events without a
     * DATE are skipped. When nothing matches, it returns mEvents.size(), since i leaves the loop
     * at that value.
     */
    private int getEventPosition(String date,ArrayList<HashMap<String,String>> mEvents) {
        int i;
        for (i =0 ; i < mEvents.size(); i++) {
            HashMap<String,String> events = new HashMap<String, String>();
            events = mEvents.get(i);

            String day = events.get("DATE");

            if (day != null && date.equalsIgnoreCase(day)){
                return i;
            }
        }
        return i;
    }

    /**
     * Binds every view field; it must run before any listener or update touches them, which is why
     * onCreate calls it before anything else uses a view.
     */
    private  void FindView() {
        cv = (CalendarView2) findViewById(R.id.calendar_view);
        rlParent = findViewById(R.id.rl_parent_attendance);
        cardColorHint = (CardView) findViewById(R.id.card_colorhint);
        switchColorHint = (Switch) findViewById(R.id.switchButton_colorhint);
        tvClassName = (TextView) findViewById(R.id.tv_class_name_attendance);
        tvAttendenceDate = (TextView) findViewById(R.id.tv_attendance_date);
        pieChartAttendence = (PieChart) findViewById(R.id.piechart_attendance_attendance);
        tvPresent = (TextView) findViewById(R.id.tv_present_attendance);
        tvAbsent = (TextView) findViewById(R.id.tv_absent_attendance);
        tvLeave = (TextView) findViewById(R.id.tv_leave_attendance);
        tvSunday = (TextView) findViewById(R.id.tv_sunday_attendance);
        tvHoliday = (TextView) findViewById(R.id.tv_holiday_attendance);
        tvNotTaken = (TextView) findViewById(R.id.tv_not_taken_attendance);
        cardSunday=(CardView)findViewById(R.id.card_sunday_attendance);
        cardHoliday=(CardView)findViewById(R.id.card_holidays_attendance);
        cardPresent=(CardView)findViewById(R.id.card_present_attendance);
        cardAbsent=(CardView)findViewById(R.id.card_absent_attendance);
        cardLeave=(CardView)findViewById(R.id.card_leave_attendance);
        cardOnLeave=(CardView)findViewById(R.id.card_onleave_attendance);
        cardNotTaken=(CardView)findViewById(R.id.card_not_taken_attendance);
        tvSundaySummery = (TextView) findViewById(R.id.tv_sunday_summery_attendance);
        tvOnLeaveSummery = (TextView) findViewById(R.id.tv_onleave_summery_attendance);
        tvSchoolDays = (TextView) findViewById(R.id.tv_schooldays_attendance);
        tvHolidayDate = (TextView) findViewById(R.id.tv_holiday_date_attendance);
        tvOccasion = (TextView) findViewById(R.id.tv_occasion_attendance);
        tvRemark = (TextView) findViewById(R.id.tv_remark_attendance);
        tvStartDate = (TextView) findViewById(R.id.tv_start_date_attendance);
        tvEndDate = (TextView) findViewById(R.id.tv_end_date_attendance);
        tvAnnouncedDate = (TextView) findViewById(R.id.tv_tv_tv_announced_date_attendance);
    }

    /**
     * Starts a fresh fetch for MONTH and YEAR when online. When offline, it dismisses any earlier
     * snackbar so that only one is shown, and a new indefinite one offers RETRY, which calls this
     * method again and so repeats the connection check.
     */
    private void getStudentAttendence() {

        if (connectionDetector.isConnectingToInternet()) {
            studentAttendenceTaskLoader attendenceTaskLoader = new studentAttendenceTaskLoader();
            attendenceTaskLoader.execute();
        } else {
            if (snackbar != null) {
                snackbar.dismiss();
            }

            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE).setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getStudentAttendence();
                }
            });

            // Styles the bar as white text on red; snackbar_text is the message view inside the
            // Material snackbar layout.
            View sbView = snackbar.getView();
            TextView textView = sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(),R.color.red4));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));

            shakeAnimation(sbView);

            snackbar.show();
        }
    }

    /**
     * Shakes the view sideways by animating translationX through the listed values, spread evenly
     * over mDuration (700 ms); the last value is 0, so the bar ends where it started.
     */
    private void shakeAnimation(View sbView) {

        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(sbView, "translationX", 0f, 0.1f, -25f, 0.26f,
                25f, 0.42f, -25f, 0.58f,
                25f, 0.74f, -25f, 0.90f,
                1.0f, 0f);

        objectAnimator.setDuration(mDuration);
        objectAnimator.start();

    }

    /**
     * Loads one month's records off the main thread; getStudentAttendence creates a new instance
     * for every call, because an AsyncTask runs only once.
     */
    @SuppressLint("StaticFieldLeak")
    private class studentAttendenceTaskLoader extends AsyncTask<String,String,String> {
        private ArrayList<HashMap<String,String>> mResult = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Made non-cancelable so the user cannot dismiss it; onPostExecute closes it.
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            // Enrollment number and school code are read from the session here on the main thread,
            // before doInBackground sends them.
            sessionManager.isLoggedIn();
            HashMap<String,String> user = sessionManager.getUserDetails();

            ENROLLMENT_NO = user.get(SessionManager.KEY_student_enrollment_no);

            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... strings) {

            ApiGetParticularStudentAttendence_for_monthParents apiGetStudentAttendence = new ApiGetParticularStudentAttendence_for_monthParents(ParentsAttendanceActivity.this);
            // If the request throws, the result stays empty, so onPostExecute leaves the
            // previous calendar and chart as they were.
            try {
                // The result is kept on the task and copied to mAttendenceData only in
                // onPostExecute, on the main thread.
                mResult = apiGetStudentAttendence.getStudenceAttendence(ENROLLMENT_NO,CLASS_ID,SECTION_ID,MONTH,YEAR,SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();
            if (mResult != null && !mResult.isEmpty()){
                mAttendenceData = mResult;
                mEvents.clear();
                // Builds mEvents in record order: for a taken day, STATUS is the attendance letter
                // (P, A or L); otherwise it is the server status itself, such as Sunday, Holiday,
                // Not Taken or OnLeave.
                for(int i=0;i<mAttendenceData.size();i++) {
                    HashMap<String, String> hashMap = new HashMap<>();
                    String AttendenceDate = mAttendenceData.get(i).get(ApiGetParticularStudentAttendence_for_monthParents.KEY_attendence_date);
                    String status = mAttendenceData.get(i).get(ApiGetParticularStudentAttendence_for_monthParents.KEY_status);

                    if (status.equalsIgnoreCase(TAG_TAKEN)){
                        String attendence = mAttendenceData.get(i).get(ApiGetParticularStudentAttendence_for_monthParents.KEY_attendence);
                        hashMap.put("DATE", AttendenceDate);
                        hashMap.put("STATUS",attendence);
                    }else {
                        hashMap.put("DATE", AttendenceDate);
                        hashMap.put("STATUS",status);
                    }



                    mEvents.add(hashMap);
                }


                // Marks SELECTED_DATE, redraws the marks and disables future dates, then refreshes
                // the day panel and the chart from the new data.
                cv.selectedDate(SELECTED_DATE);
                cv.updateCalendar(mEvents);
                cv.setFutureDateDisabled(true);

                displayCalendarEvents(SELECTED_DATE);

                displayChartReport();
            }
        }
    }

    /**
     * Counts statuses over the first tillDay records of mAttendenceData, draws the
     * present/absent/leave pie from them and writes the day totals.
     */
    private void displayChartReport() {

                // Count only the days up to today for the current month, all days for past months
                int tillDay;

                // The shown and current months are turned into year*12+month so that months of
                // different years compare in order; for example, March 2024 gives 24291 and
                // February 2024 gives 24290.
                int todaySday = new Date().getDate();
                Calendar calendar = Calendar.getInstance();
                int currentMonth = calendar.get(Calendar.MONTH)+1;
                int shownIndex = Integer.valueOf(YEAR) * 12 + Integer.valueOf(MONTH);
                int currentIndex = calendar.get(Calendar.YEAR) * 12 + currentMonth;

                // In the current month it counts records up to today's day number, e.g. the first
                // 10 on the 10th; in a past month it counts every record, and in a future month
                // none.
                if (shownIndex == currentIndex){
                    tillDay = todaySday;
                }else if (shownIndex < currentIndex){
                    tillDay = mAttendenceData.size();
                }else if (shownIndex > currentIndex){
                    tillDay=0;
                }else {
                    tillDay=0;
                }

                int present = 0;
                int absent = 0;
                int leave = 0;
                int sunday = 0;
                int holiday = 0;
                int notTaken = 0;

                // The records are read by index in list order, so only the first tillDay of them
                // take part.
                for(int i=0;i<tillDay;i++){
                    HashMap<String,String> chartData = mAttendenceData.get(i);

                    String status = chartData.get(ApiGetParticularStudentAttendence_for_monthParents.KEY_status);

                    if (status.equalsIgnoreCase(TAG_SUNDAY)){
                        sunday++;
                    }else if (status.equalsIgnoreCase(TAG_HOLIDAY)){
                        holiday++;
                    }else if (status.equalsIgnoreCase(TAG_NOT_TAKEN)) {
                        notTaken++;
                    }else if (status.equalsIgnoreCase(TAG_TAKEN)){
                        String attendence = chartData.get(ApiGetParticularStudentAttendence_for_monthParents.KEY_attendence);

                        // A taken day whose letter is none of P, A or L adds to no count.
                        if (attendence.equalsIgnoreCase(TAG_PRESENT)){
                            present++;
                        }else if (attendence.equalsIgnoreCase(TAG_ABSENT)){
                            absent++;
                        }else if (attendence.equalsIgnoreCase(TAG_LEAVE)){
                            leave++;
                        }
                    }
                }

                // School days are the counted days minus Sundays, holidays and untaken days.
                // Example: tillDay 10 with 2 Sundays, 1 holiday and 0 untaken gives 7, and 6
                // present with 1 absent give slices of about 85.7 and 14.3. Days with another
                // status, such as OnLeave, stay in schooldays but fall in no slice.
                int schooldays = tillDay - (sunday + holiday + notTaken);

                float a = 0;
                float b = 0;
                float c = 0;
                // The guard prevents a division by zero when every counted day was excluded. The
                // slices then stay 0.
                if (schooldays != 0) {
                    // Calculate percent for each value
                    a = (present* 100f) / schooldays;
                    b = (absent * 100f) / schooldays;
                    c = (leave * 100f) / schooldays;
                }

                // Creating a new ArrayList of PieEntry
                List<PieEntry> entries = new ArrayList<PieEntry>();
                // Add data to PieEntry with label
                entries.add(new PieEntry(a, "Present"));
                entries.add(new PieEntry(b, "Absent"));
                entries.add(new PieEntry(c, "Leave"));

                 PieDataSet dataset = new PieDataSet(entries, "");
                 PieData data = new PieData(dataset);
                data.setValueFormatter(new PercentFormatter());
                 data.setValueTextSize(16);
                pieChartAttendence.setHoleRadius(40f);
                pieChartAttendence.setData(data);
                // Remove description
                pieChartAttendence.getDescription().setEnabled(false);
                //remove legend
                pieChartAttendence.getLegend().setEnabled(false);
                pieChartAttendence.invalidate();
                // setColors resolves the three colour resources through the context and applies
                // them in entry order: Present, Absent, Leave.
                dataset.setColors(new int[]{R.color.green2, R.color.magenta2, R.color.amber2}, getApplicationContext());

        // The labels mix scopes: school days, present, absent, leave and not taken follow tillDay,
        // while the Sunday and holiday totals cover the whole loaded month.
        tvSchoolDays.setText("SchoolDays:"+schooldays + " Days");
        tvPresent.setText("Present : "+present + " Days");
        tvAbsent.setText("Absent : "+absent + " Days");
        tvLeave.setText("Leave : "+leave + " Days");
        tvSunday.setText("Sunday : "+getTotalSunday()+" Days");
        tvHoliday.setText("Holiday : "+getTotalHoliday()+" Days");
        tvNotTaken.setText("Not Taken : "+notTaken+" Days");


    }

    /**
     * Counts the records of the whole loaded month whose status is Sunday, returned as text for
     * the label.
     */
    private String getTotalSunday() {
        int sunday=0;

        for(int i=0;i<mAttendenceData.size();i++){
            HashMap<String,String> chartData = mAttendenceData.get(i);
            String status = chartData.get(ApiGetParticularStudentAttendence_for_monthParents.KEY_status);

            if (status.equalsIgnoreCase(TAG_SUNDAY)){
                sunday++;
            }
        }

    return String.valueOf(sunday);
    }

    /**
     * Same count as getTotalSunday, for the Holiday status.
     */
    private String getTotalHoliday() {
        int holiday=0;

        for(int i=0;i<mAttendenceData.size();i++){
            HashMap<String,String> chartData = mAttendenceData.get(i);
            String status = chartData.get(ApiGetParticularStudentAttendence_for_monthParents.KEY_status);

            if (status.equalsIgnoreCase(TAG_HOLIDAY)){
                holiday++;
            }
        }

        return String.valueOf(holiday);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar's up arrow finishes the activity.
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
    /**
     * Back finishes this activity directly and reports the key as handled, so the superclass never
     * receives it.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch  (keyCode) {
            case KeyEvent.KEYCODE_BACK:
               finish();
               return true;

        }

        return super.onKeyDown(keyCode, event);
    }

}
