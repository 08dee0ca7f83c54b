/*
 * Shows a month calendar of staff attendance fetched from a server, and lists the staff for
 * whichever day the user picks. onCreate sets MONTH and YEAR to the current month and starts a
 * fetch. The background task replaces mStaffAttendanceDataList, and onPostExecute turns it into
 * DATE/STATUS maps in mEvents, hands them to the calendar and shows the selected day. A day press
 * runs displayCalendarEvents, which builds a yyyy-MM-dd string, finds that day's entry and parses
 * its staff string into mStaff for the list. Next and previous move month_count, select the first
 * of the new month and fetch again.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import talrebex.RvStaffListAdapter_atStaffAttendance;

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
import com.belveria.apps.codegenius.pizero_eduok.CalendarView;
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

import calvora.ApiGetStaffAttendanceOfMonthYear;

public class StaffAttendanceActivity extends AppCompatActivity {

    ConnectionDetector connectionDetector;
    Functions functions;
    SessionManager sessionManager;

    /**
     * Public static, so it can be read from outside this activity; it anchors the offline
     * snackbar.
     */
    public static RelativeLayout rlParent;
    Activity mActivity;
    CustomProgressLoader customProgressLoader;
    Snackbar snackbar;
    String SCHOOL_CODE;

    RecyclerView rv_stff_list_stf_attendance;

    RvStaffListAdapter_atStaffAttendance rvStaffListAdapter;

    /**
     * Holds one map per day of the fetched month; mEvents is built from it in the same order, so
     * an index found in mEvents also indexes this list.
     */
    ArrayList<HashMap<String, String>> mStaffAttendanceDataList = new ArrayList<>();
    ArrayList<HashMap<String, String>> mStaff = new ArrayList<>();

    CalendarView cv;
    public static Date SELECTED_DATE;
    TextView tvSelectedDate;
    public static String strDATE;
    public static TextView tv_total_present, tv_total_absent, tv_total_leave, tv_total_half_day;

    /**
     * Shake length in milliseconds for the offline snackbar.
     */
    protected long mDuration = DURATION;
    private static final int DURATION = 700;

    ArrayList<HashMap<String, String>> mEvents = new ArrayList<>();
    String MONTH = "", YEAR = "";

    /**
     * Compared case-insensitively with the status that cv.checkEventDate returns for a date.
     */
    String
            TAG_TAKEN = "Taken",
            TAG_NOT_TAKEN = "Not Taken",
            TAG_SUNDAY = "Sunday",
            TAG_HOLIDAY = "Holiday";

    /**
     * Months away from the current month; two previous presses give -2.
     */
    int month_count = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff_attendance);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        mActivity = this;

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        connectionDetector = new ConnectionDetector(mActivity);
        customProgressLoader = new CustomProgressLoader(mActivity);
        functions = new Functions(mActivity);
        sessionManager = new SessionManager(getApplicationContext());

        FindView();

        final Calendar CALENDAR = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so one is added; March becomes "3", with no leading zero.
        MONTH = String.valueOf(CALENDAR.get(Calendar.MONTH) + 1);
        YEAR = String.valueOf(CALENDAR.get(Calendar.YEAR));

        // Starts on today, so the first fetch shows today's staff once data arrives.
        SELECTED_DATE = new Date();

        getStaffAttendance();

        cv.setEventHandler(new CalendarView.EventHandler() {
            @Override
            public void onDayLongPress(Date date) {
            }

            @Override
            public void onDayPress(Date date) {
                Log.d(".............", "pressed" + date);
                SELECTED_DATE = date;
                displayCalendarEvents(SELECTED_DATE);
            }

            @Override
            public void onNextPress() {
                // The offset is added to a fresh calendar for today, so Calendar.add handles year
                // changes; in December, a count of 1 gives MONTH "1" and the next YEAR.
                month_count++;
                Calendar cal = Calendar.getInstance();
                cal.add(Calendar.MONTH, month_count);

                MONTH = String.valueOf(cal.get(Calendar.MONTH) + 1);
                YEAR = String.valueOf(cal.get(Calendar.YEAR));

                // The new month's first day becomes the selected date, which onPostExecute then
                // shows.
                cal.set(Calendar.DATE, 1);

                SELECTED_DATE = cal.getTime();

                getStaffAttendance();
            }

            @Override
            public void onPrevPress() {
                month_count--;
                Calendar cal = Calendar.getInstance();
                cal.add(Calendar.MONTH, month_count);

                MONTH = String.valueOf(cal.get(Calendar.MONTH) + 1);
                YEAR = String.valueOf(cal.get(Calendar.YEAR));

                cal.set(Calendar.DATE, 1);

                SELECTED_DATE = cal.getTime();

                getStaffAttendance();
            }
        });
    }

    private void getStaffAttendance() {
        // When offline, an indefinite snackbar offers RETRY, which calls this method again; any
        // earlier snackbar is dismissed first so they do not stack.
        if (connectionDetector.isConnectingToInternet()) {
            new GetterStaffAttendanceClass().execute();
        } else {
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar
                    .make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE)
                    .setAction("RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            getStaffAttendance();
                        }
                    });
            View snackbarView = snackbar.getView();
            TextView textView = snackbarView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            snackbarView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(snackbarView);
            snackbar.show();
        }
    }

    /**
     * onPreExecute and onPostExecute run on the UI thread around the API call made in
     * doInBackground; MONTH, YEAR and SCHOOL_CODE must be set before execute.
     */
    private class GetterStaffAttendanceClass extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            // Not cancelable, so the user cannot act on the screen while a fetch runs.
            customProgressLoader.setCancelable(false);
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... strings) {

            // The old month is cleared first; if the API call throws, the list stays empty and
            // onPostExecute leaves the calendar as it was.
            if (mStaffAttendanceDataList != null) {
                mStaffAttendanceDataList.clear();
            }
            ApiGetStaffAttendanceOfMonthYear GetStaffAttendanceOfMonthYear = new ApiGetStaffAttendanceOfMonthYear(mActivity);
            try {
                mStaffAttendanceDataList = GetStaffAttendanceOfMonthYear.getStaffAttendanceOfMonthYear(MONTH, YEAR, SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();
            // On a null or empty result, mEvents, the calendar and the selected-day view all keep
            // their previous contents.
            if (mStaffAttendanceDataList != null && !mStaffAttendanceDataList.isEmpty()) {
                // Rebuilt with one event per data entry, in the same order, so positions in both
                // lists match.
                mEvents.clear();
                for (int index = 0; index < mStaffAttendanceDataList.size(); index++) {
                    HashMap<String, String> EVENT = new HashMap<>();

                    String
                            attendance_date = mStaffAttendanceDataList.get(index).get(ApiGetStaffAttendanceOfMonthYear.KEY_attendance_date),
                            status = mStaffAttendanceDataList.get(index).get(ApiGetStaffAttendanceOfMonthYear.KEY_status);

                    EVENT.put("DATE", attendance_date);
                    EVENT.put("STATUS", status);

                    mEvents.add(EVENT);
                }

                cv.updateCalendar(mEvents);

                cv.setFutureDateDisabled(true);
                // Reads the static SELECTED_DATE, which a month change has set to the first of
                // that month.
                displayCalendarEvents(StaffAttendanceActivity.SELECTED_DATE);
            }
        }
    }

    private void shakeAnimation(View inputLayout) {
        // Keyframes are spread evenly over mDuration; the view swings 25 pixels left and right
        // several times before returning to 0.
        ObjectAnimator.ofFloat(inputLayout, "translationX", 0, 0.1f, -25, 0.26f, 25, 0.42f, -25, 0.58f, 25, 0.74f, -25, 0.9f, 1, 0)
                .setDuration(mDuration)
                .start();
    }

    private void FindView() {
        rlParent = findViewById(R.id.rlParent);
        rv_stff_list_stf_attendance = findViewById(R.id.rv_stff_list_stf_attendance);
        cv = findViewById(R.id.calendar_view_add_staff_attendance);
        tvSelectedDate = findViewById(R.id.tv_selected_date_staff_attendance);
        tv_total_present = findViewById(R.id.tv_present_staff_attendance);
        tv_total_absent = findViewById(R.id.tv_absent_staff_attendance);
        tv_total_leave = findViewById(R.id.tv_leave_staff_attendance);
        tv_total_half_day = findViewById(R.id.tv_half_day_staff_attendance);
    }

    private void displayCalendarEvents(Date date) {
        // "dd" gives a two-digit day; it is parsed to an int and padded again below.
        SimpleDateFormat formatter = new SimpleDateFormat("dd");
        String dateString = formatter.format(date);
        int day = Integer.valueOf(dateString);

        Calendar mCal = Calendar.getInstance();
        mCal.setTime(date);

        // Date.getMonth is zero-based like Calendar.MONTH, hence the increment.
        int month = date.getMonth(),
                year = mCal.get(Calendar.YEAR);

        month += 1;
        String MONTH;
        // Pads to two digits, so month index 2 and day 5 give "-03-05".
        if (month > 9) {
            MONTH = String.valueOf(month);
        } else {
            MONTH = "0" + month;
        }

        String DAY;
        if (day > 9) {
            DAY = String.valueOf(day);
        } else {
            DAY = "0" + day;
        }

        // Must match the DATE strings held in mEvents for the lookup and the status check to find
        // the day.
        strDATE = year + "-" + MONTH + "-" + DAY;

        tvSelectedDate.setText("Selected Date:" + strDATE);

        String status = cv.checkEventDate(strDATE, mEvents);

        int position = getEventPosition(strDATE, mEvents);

        // Only Sunday and Holiday add a suffix to the label; Taken and Not Taken leave it
        // unchanged.
        if (status.equalsIgnoreCase(TAG_TAKEN)) {

        } else if (status.equalsIgnoreCase(TAG_NOT_TAKEN)) {

        } else if (status.equalsIgnoreCase(TAG_SUNDAY)) {
            tvSelectedDate.setText("Selected Date:" + strDATE + "(" + TAG_SUNDAY + ")");
        } else if (status.equalsIgnoreCase(TAG_HOLIDAY)) {
            tvSelectedDate.setText("Selected Date:" + StaffAttendanceActivity.strDATE + "(" + TAG_HOLIDAY + ")");
        }

        // position equals the list size when the date was not found, so this check also covers
        // missing days; then mStaff and the list keep the previous day's staff.
        String staff_response = mStaffAttendanceDataList != null && position < mStaffAttendanceDataList.size()
                ? mStaffAttendanceDataList.get(position).get(ApiGetStaffAttendanceOfMonthYear.KEY_staff)
                : null;
        if (staff_response != null) {
            try {
                // If parsing throws, mStaff keeps its old value, yet setAdapter still runs.
                mStaff = functions.getArrayFromString(staff_response);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            setAdapter();
        }
    }

    // Returns the list size when the date is not in the list.
    private int getEventPosition(String selected_date, ArrayList<HashMap<String, String>> mStaffAttendanceDateList) {
        // Starts at the not-found value; the break keeps the first matching entry.
        int dateFromMonthList = mStaffAttendanceDateList.size();
        for (int index = 0; index < mStaffAttendanceDateList.size(); index++) {
            HashMap<String, String> map = new HashMap<>();
            String DATE = mStaffAttendanceDateList.get(index).get("DATE");
            // Entries without a DATE are skipped rather than compared.
            if (DATE != null) {
                if (selected_date.equalsIgnoreCase(DATE)) {
                    dateFromMonthList = index;
                    break;
                }
            }
        }
        return dateFromMonthList;
    }

    private void setAdapter() {
        // Each call builds a new layout manager and adapter over the current mStaff.
        rv_stff_list_stf_attendance.setLayoutManager(new LinearLayoutManager(mActivity));
        rv_stff_list_stf_attendance.setNestedScrollingEnabled(false);
        rv_stff_list_stf_attendance.setItemAnimator(new DefaultItemAnimator());
        rvStaffListAdapter = new RvStaffListAdapter_atStaffAttendance(mActivity, mStaff);
        rv_stff_list_stf_attendance.setAdapter(rvStaffListAdapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow closes the activity; the item is still passed to super.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    // handle back button's click listener
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the activity directly and returns true so the event is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
