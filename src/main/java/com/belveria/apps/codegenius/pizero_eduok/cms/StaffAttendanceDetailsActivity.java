/*
 * Shows one staff member's attendance for a month on a calendar, with a list of attendance records
 * below it. onCreate reads the staff id from the launching intent, sets MONTH and YEAR to the
 * current month and calls getStaffAttendance to load data. The previous and next buttons shift a
 * month offset and reload, while tapping a day only redraws from data already held. Loading runs
 * in GetterStaffAttendanceClass, which fetches records off the main thread, turns them into the
 * DATE/STATUS events the calendar draws, then calls displayCalendarEvents for SELECTED_DATE.
 * MONTH, YEAR, SELECTED_DATE and several views are static fields shared by all instances.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import talrebex.RvStaffAttendanceDetailsAdapter;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.belveria.apps.codegenius.pizero_eduok.CalendarView2;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;

import org.json.JSONException;

import calvora.ApiGetStaffAttendanceDetails;

public class StaffAttendanceDetailsActivity extends AppCompatActivity {

    Snackbar snackbar;

    /**
     * Raw records from the last fetch, one map per record; replaced by each load and given whole
     * to the list adapter.
     */
    ArrayList<HashMap<String, String>> mStaffAttendanceDataList = new ArrayList<>();
    /**
     * Calendar events derived from the records, each map holding only the keys DATE and STATUS;
     * read by the calendar on redraws and day taps.
     */
    ArrayList<HashMap<String, String>> mEvents = new ArrayList<>();
private static final int DURATION = 700 ;
    String SCHOOL_CODE,STAFF_ID;
    /**
     * Month number as text, 1 to 12, and the year; together with STAFF_ID and SCHOOL_CODE these
     * are the parameters sent with each fetch.
     */
    public static String MONTH = "";
    public static String YEAR = "";
    /**
     * The day whose details are shown; set to the first of the month whenever the month changes.
     */
    public static Date SELECTED_DATE ;
    /**
     * SELECTED_DATE in yyyy-MM-dd form, written by displayCalendarEvents.
     */
    public static String strDATE;
    public static TextView tv_total_present,tv_total_absent,tv_total_leave,tv_total_half_day;

    String TAG_TAKEN = "Taken";
    String TAG_NOT_TAKEN = "Not Taken";

    String TAG_SUNDAY = "Sunday",TAG_HOLIDAY="Holiday";

     TextView tvSelectedDate;
/**
 * Length of the shake animation in milliseconds, 700 unless changed.
 */
protected long mDuration = DURATION;
    Activity mActivity;
    RecyclerView rvStaffAttendance;
    RvStaffAttendanceDetailsAdapter rvStaffAttendanceDetailsAdapter;
    CalendarView2 cv;
    public static RelativeLayout rlParent;
    /**
     * How many months away from the current month the calendar shows: 0 is now, -2 is two months
     * back.
     */
    int month_count =0;


     //Class Object
    ConnectionDetector connectionDetector;
    CustomProgressLoader customProgressLoader;
    Functions functions;
    SessionManager sessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff_attendance_details);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        mActivity=this;

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        connectionDetector = new ConnectionDetector(mActivity);
        customProgressLoader = new CustomProgressLoader(mActivity);
        functions = new Functions(mActivity);
        sessionManager = new SessionManager(getApplicationContext());
        FindView();


        // Calendar.MONTH counts from 0, so 1 is added: January becomes "1".
        final Calendar cal1 = Calendar.getInstance();
        MONTH=String.valueOf(cal1.get(Calendar.MONTH)+1);
        YEAR= String.valueOf(cal1.get(Calendar.YEAR));
        SELECTED_DATE=new Date();
       // STAFF_ID must be set before the first load, because the background task sends it with the
       // request.
       STAFF_ID=getIntent().getStringExtra("STAFF_ID");

        getStaffAttendance();


        cv.setEventHandler(new CalendarView2.EventHandler() {
            @Override
            public void onDayPress(Date date) {
                // Tapping a day marks it and redraws from the events already loaded. It makes no
                // network call.
                Log.d(".............", "pressed" + date);
                SELECTED_DATE=date;
                cv.selectedDate(date);
                cv.updateCalendar(mEvents);
                displayCalendarEvents(SELECTED_DATE);
            }

            @Override
            public void onDayLongPress(Date date) {

            }

            @Override
            public void onNextPress() {
                // The offset is applied to today, not to SELECTED_DATE: in December 2024 a first
                // press gives month_count 1, so January 2025, MONTH "1" and YEAR "2025".
                month_count = month_count+1;
                Calendar cal1 = Calendar.getInstance();
                cal1.add(Calendar.MONTH, month_count);
                MONTH = String.valueOf(cal1.get(Calendar.MONTH) + 1);
                YEAR = String.valueOf(cal1.get(Calendar.YEAR));
                // Day 1 is set only after MONTH and YEAR are read; add() on 31 January gives the
                // last day of February, still the right month, and this then moves it to the
                // first.
                cal1.set(Calendar.DAY_OF_MONTH, 1);
                SELECTED_DATE=cal1.getTime();
                getStaffAttendance();
            }

            @Override
            public void onPrevPress() {
                // Mirrors onNextPress: from December a first press gives month_count -1, so
                // November, MONTH "11".
                month_count = month_count-1;
                Calendar cal1 = Calendar.getInstance();
                cal1.add(Calendar.MONTH, month_count);
                MONTH= String.valueOf(cal1.get(Calendar.MONTH)+1);
                YEAR= String.valueOf(cal1.get(Calendar.YEAR));
                cal1.set(Calendar.DAY_OF_MONTH, 1);
                SELECTED_DATE=cal1.getTime();
                getStaffAttendance();
            }
        });
    }


    private void getStaffAttendance() {
        // With a connection the fetch starts; without one a snackbar stays until its retry action
        // is tapped.
        if (connectionDetector.isConnectingToInternet()){
            new GetterStaffAttendanceClass().execute();
        }
        else {
            // An earlier snackbar is dismissed so repeated failed retries do not stack.
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            // Retry repeats the whole connection check, so it can show a new snackbar again.
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getStaffAttendance();
                }
            });
            View view = snackbar.getView();
            TextView textView = (TextView) view.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            view.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(view);
            snackbar.show();
        }

    }

    private void shakeAnimation(View view) {
        // Slides the view sideways through the listed offsets, swinging about 25 pixels each way
        // before settling at 0, over mDuration.
        ObjectAnimator translationX = ObjectAnimator.ofFloat(view,
                "translationX", 0, .1f, -25f, .26f, 25f, .42f, -25f, .58f, 25f, .74f, -25f, .9f, 1, 0);
        translationX.setDuration(mDuration);
        translationX.start();
    }



    private void FindView() {
        rlParent = (RelativeLayout) findViewById(R.id.rlParent);
        rvStaffAttendance=(RecyclerView)findViewById(R.id.rv_attendance_list_staff_attendance_details);
        cv=(CalendarView2)findViewById(R.id.calendar_view2_staff_attendance_details);
        tvSelectedDate=(TextView)findViewById(R.id.tv_selected_date_staff_attendance_details);
        tv_total_present=(TextView)findViewById(R.id.tv_present_staff_attendance_details);
        tv_total_absent=(TextView)findViewById(R.id.tv_absent_staff_attendance_details);
        tv_total_leave=(TextView)findViewById(R.id.tv_leave_staff_attendance_details);
        tv_total_half_day=(TextView)findViewById(R.id.tv_half_day_staff_attendance_details);

    }

    private void displayCalendarEvents(Date selecteddatePopup) {
        // Builds strDATE with zero padding: 5 March 2024 gives month 2 + 1 = 3, so "03", day "05",
        // and "2024-03-05", the form compared with the DATE key of events.
        SimpleDateFormat out = new SimpleDateFormat("dd");
        String sMonth = null;
        String sDate = out.format(selecteddatePopup);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(selecteddatePopup);
        // Date.getMonth also counts from 0, hence actualMonth adds 1.
        int month = selecteddatePopup.getMonth();
        int year = calendar.get(Calendar.YEAR);
        int actualMonth = month + 1;
        if (actualMonth > 9) {
            sMonth = String.valueOf(actualMonth);
        } else {
            sMonth = "0" + actualMonth;
        }
        int date = Integer.valueOf(sDate);
        if (date > 9) {
            sDate = String.valueOf(date);
        } else {
            sDate = "0" + date;
        }
        strDATE = year + "-" + sMonth + "-" + sDate;

        tvSelectedDate.setText("Selected Date:" + strDATE);
        // Only Sunday and Holiday add a suffix to the label; Not Taken and any other status leave
        // the plain date.
        String sStatus = cv.checkEventDate(strDATE, mEvents);
        getEventPosition(strDATE, mEvents);

        if (sStatus.equalsIgnoreCase(TAG_NOT_TAKEN)) {
            tvSelectedDate.setText("Selected Date:" + strDATE ) ;
        } else if (sStatus.equalsIgnoreCase(TAG_SUNDAY)) {
            tvSelectedDate.setText("Selected Date:" + strDATE + "(" + TAG_SUNDAY + ")");
        } else if (sStatus.equalsIgnoreCase(TAG_HOLIDAY)) {
            tvSelectedDate.setText("Selected Date:" + strDATE + "(" + TAG_HOLIDAY + ")");
        }


        // A new adapter is built on every call and is given the whole list of fetched records.
        rvStaffAttendance.setLayoutManager(new LinearLayoutManager(mActivity));
        rvStaffAttendance.setNestedScrollingEnabled(false);
        rvStaffAttendance.setItemAnimator(new DefaultItemAnimator());
        rvStaffAttendanceDetailsAdapter= new RvStaffAttendanceDetailsAdapter(mActivity,mStaffAttendanceDataList);
        rvStaffAttendance.setAdapter(rvStaffAttendanceDetailsAdapter);

    }

    // Returns the index of the event with the given date, or the list size if none matches
    private int getEventPosition(String strDATE, ArrayList<HashMap<String, String>>  mEvents) {
        // With three events and no match this returns 3; entries without a DATE are skipped and
        // the first case-insensitive match wins.
        int position = mEvents.size();
        for (int i=0; i<mEvents.size(); i++){
            HashMap<String, String> map = new HashMap<String,String>();
            String strEventDate = mEvents.get(i).get("DATE");
            if (strEventDate!=null){
                if (strDATE.equalsIgnoreCase(strEventDate)){
                    position = i;
                    break;
                }
            }
        }
        return position;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar's up arrow closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)  {
        switch (keyCode)
        {
            // Back closes the screen and returns true so the key is consumed here.
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;


        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // These views are static, so a newer instance of this screen may already have replaced
        // them; they are cleared only when rlParent still holds this instance's view.
        if (rlParent == findViewById(R.id.rlParent)) {
            rlParent = null;
            tv_total_present = null;
            tv_total_absent = null;
            tv_total_leave = null;
            tv_total_half_day = null;
        }
        super.onDestroy();
    }
    ///Get staff attendance data from API

    private class GetterStaffAttendanceClass extends AsyncTask<String, String, String> {


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The loader is shown with a transparent window and cannot be cancelled, so it stays
            // until onPostExecute dismisses it.
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            // The school code is read on the main thread before doInBackground sends it.
            SCHOOL_CODE = sessionManager.getSchoolCode();

        }

        @Override
        protected String doInBackground(String... params) {
            // The list is replaced with an empty one first. If parsing throws, it stays empty, and
            // onPostExecute then skips the update.
            mStaffAttendanceDataList = new ArrayList<>();
            //Staff attendance details API calling here
            ApiGetStaffAttendanceDetails apiGetStaffAttendanceDetails = new ApiGetStaffAttendanceDetails(mActivity);
            try {
                mStaffAttendanceDataList  = apiGetStaffAttendanceDetails.getStaffAttendanceDetails(STAFF_ID,MONTH,YEAR,SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            customProgressLoader.dismiss();

            // When the fetch gives no records, mEvents and the calendar keep what the previous
            // load left.
            if (mStaffAttendanceDataList!=null && !mStaffAttendanceDataList.isEmpty()){

               mEvents.clear();
                for (int i=0;i<mStaffAttendanceDataList.size();i++) {
                    HashMap<String, String> map = new HashMap<String, String>();
                    String Date = mStaffAttendanceDataList.get(i).get(ApiGetStaffAttendanceDetails.KEY_attendance_date);
                    String sStatus = mStaffAttendanceDataList.get(i).get(ApiGetStaffAttendanceDetails.KEY_status);
                    // For a "Taken" record STATUS holds the attendance value; for any other record
                    // it holds the status itself, such as Sunday or Holiday.
                    if (sStatus.equalsIgnoreCase(TAG_TAKEN)) {
                        String ATTENDANCE = mStaffAttendanceDataList.get(i).get(ApiGetStaffAttendanceDetails.KEY_attendance);
                        map.put("DATE", Date);
                        map.put("STATUS", ATTENDANCE);
                    } else {
                        map.put("DATE", Date);
                        map.put("STATUS", sStatus);
                    }
                    mEvents.add(map);

                }
                // The calendar is redrawn with the new events and future days disabled, then the
                // details for SELECTED_DATE are shown.
                cv.selectedDate(SELECTED_DATE);
                cv.updateCalendar(mEvents);
                cv.setFutureDateDisabled(true);

                displayCalendarEvents(SELECTED_DATE);
            }
        }
    }
}
