/*
 * Shows a staff dashboard with staff totals by role and status, plus a month calendar that gives
 * present, absent and leave counts for one selected day. onCreate binds the views, sets MONTH and
 * YEAR to the current month and calls getStaffDashboard. That method runs StaffDashboardGetter
 * when a connection is available and shows a retry snackbar when it is not. The task's
 * onPostExecute parses the static strings strStaffList and strStaffAttendanceDataList, fills the
 * counters, turns each attendance record into a calendar event and redraws the counts for
 * SELECTED_DATE. Next and previous month presses reload everything, while a day press only
 * recomputes counts from lists already loaded.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.belveria.apps.codegenius.pizero_eduok.CalendarView;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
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

import calvora.ApiGetStaff;
import calvora.ApiGetStaffAttendanceOfMonthYear;
import calvora.ApiGetStaffDashboard;

public class StaffManagementActivity extends AppCompatActivity {

    RelativeLayout rlParent;
    Button btnStaffAttendance,btnAddNewStaff;
    TextView tvTotalStaff,tvTotalAdmin,tvTotalClerk,tvTotalClassTeacher,tvTotalTeacher,tvInAciveStaff,tvDelistedStaff,tvStaffList;
    Snackbar snackbar;
    ConnectionDetector connectionDetector;
    CustomProgressLoader customProgressLoader;
    Functions functions;
    SessionManager sessionManager;
    String SESSION_ID, SCHOOL_CODE;

    /**
     * JSON text of the staff list. This class only reads it: onPostExecute parses it when it is
     * non-null and otherwise leaves mStaffList and the role counters unchanged.
     */
    public static String strStaffList;
    /**
     * Parsed staff records keyed by ApiGetStaff keys. It is replaced, not appended to, on each
     * dashboard load, so the totals always reflect the latest parse.
     */
    public static ArrayList<HashMap<String,String>> mStaffList = new ArrayList<>();

    /**
     * JSON text of the month's attendance records. Each record carries an attendance date, a
     * status and a nested staff array that displayCalendarEvents parses for one day.
     */
    public static String strStaffAttendanceDataList;
    /**
     * Parsed month records. Its indexes line up one-to-one with mEvents because onPostExecute
     * builds mEvents from it in the same order, which lets a position found in mEvents be used
     * here.
     */
    ArrayList<HashMap<String,String>> mStaffAttendanceDataList = new ArrayList<>();
    ArrayList<HashMap<String,String>> mStaffAttendance = new ArrayList<>();

    CalendarView cv;
    /**
     * Day whose counts are shown. A day press sets it, and a month change resets it to the first
     * day of the new month.
     */
    public static Date SELECTED_DATE;
    /**
     * Selected day formatted as yyyy-MM-dd, the same form that is matched against the DATE values
     * in mEvents.
     */
    public static String strDATE;
    ArrayList<HashMap<String, String>> mEvents = new ArrayList<>();

    ImageView ivShowCalendar;
    TextView tvSelectedDate,tvTotalPresent,tvTotalAbsent,tvTotalLeave;
    private static final int DURATION = 700;
    protected long mDuration = DURATION;
    String MONTH = "", YEAR = "";
    String TAG_TAKEN = "Taken";
    String TAG_NOT_TAKEN = "Not Taken";
    String TAG_SUNDAY = "Sunday";
    String TAG_HOLIDAY = "Holiday";
    /**
     * Offset in months from the current month. It is applied to a fresh Calendar on each press, so
     * it does not accumulate drift from earlier moves.
     */
    int month_count=0;
    /**
     * Tracks calendar visibility. The calendar starts in whatever state the layout gives it, and
     * the first tap sets this to true and shows it.
     */
    Boolean FLAG_SHOW_CALENDAR = false;

    String ROLE_ADMIN = "Admin";
    String ROLE_TEACHER = "Teacher";
    String ROLE_CLERK = "Clerk";
    String ROLE_CLASS_TEACHER = "Class Teacher";
    String TAG_INACTIVE = "InActive";
    String TAG_DELISTED = "Delisted";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff_management);

        connectionDetector = new ConnectionDetector(getApplicationContext());
        customProgressLoader = new CustomProgressLoader(StaffManagementActivity.this);
        functions = new Functions(getApplicationContext());
        sessionManager = new SessionManager(getApplicationContext());

        Toolbar myToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        FindView();

        Calendar cal = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so one is added to send a month from 1 to 12 to the
        // dashboard request.
        MONTH = String.valueOf((cal.get(Calendar.MONTH) + 1));
        YEAR = String.valueOf(cal.get(Calendar.YEAR));
        SELECTED_DATE = new Date();

        getStaffDashboard();

        btnStaffAttendance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(StaffManagementActivity.this,StaffAttendanceActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
            }
        });

        tvStaffList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(StaffManagementActivity.this,StaffActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
            }
        });

        btnAddNewStaff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(StaffManagementActivity.this,StaffRegistrationActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
            }
        });

        ivShowCalendar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap flips the flag and sets visibility from it, so taps alternate between
                // VISIBLE and GONE.
                FLAG_SHOW_CALENDAR = !FLAG_SHOW_CALENDAR;

                if(FLAG_SHOW_CALENDAR){
                    cv.setVisibility(View.VISIBLE);
                }else {
                    cv.setVisibility(View.GONE);
                }
            }
        });

        //Calendar Listener
        cv.setEventHandler(new CalendarView.EventHandler(){
            @Override
            public void onDayPress(Date date) {
                Log.d(".............","pressed" + date);
                // Only recounts from data already loaded. No request is made, so pressing a day
                // outside the loaded month finds no record and shows zeros.
                SELECTED_DATE = date;
                displayCalendarEvents(SELECTED_DATE);
            }

            @Override
            public void onDayLongPress(Date date) {

            }

            @Override
            public void onNextPress() {
                // Example: starting from the current month, one next press makes month_count 1.
                // Calendar.add handles year rollover, so next from December gives MONTH "1" and
                // the following YEAR.
                month_count++;
                Calendar c = Calendar.getInstance();
                c.add(Calendar.MONTH, month_count);
                MONTH = String.valueOf((c.get(Calendar.MONTH) + 1));
                YEAR = String.valueOf(c.get(Calendar.YEAR));
                // Set after MONTH and YEAR are read, so only the selected date moves to the first
                // of the month. Its counts are drawn once the reload finishes.
                c.set(Calendar.DAY_OF_MONTH, 1);

                SELECTED_DATE = c.getTime();
                getStaffDashboard();
            }

            @Override
            public void onPrevPress() {
                // Mirror of onNextPress. Previous from January gives MONTH "12" and the prior
                // YEAR.
                month_count--;
                Calendar c = Calendar.getInstance();
                c.add(Calendar.MONTH, month_count);
                MONTH = String.valueOf((c.get(Calendar.MONTH) + 1));
                YEAR = String.valueOf(c.get(Calendar.YEAR));
                c.set(Calendar.DAY_OF_MONTH, 1);

                SELECTED_DATE = c.getTime();
                getStaffDashboard();
            }
        });
    }


    // Staff Dashboard
    private class StaffDashboardGetter extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // The loader is made non-cancelable while the request runs, so the user cannot dismiss
            // it before onPostExecute.
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);

            // Prefers the session list cached in MyApplication. Otherwise it parses the stored
            // session string and caches the result for later screens.
            if(MyApplication.mDashBoardCurrentSession!=null&&!MyApplication.mDashBoardCurrentSession.isEmpty()){
                SESSION_ID = MyApplication.mDashBoardCurrentSession.get(0).get(SessionManager.KEY_session_id);
            }else{
                String strSession = sessionManager.getCurrentSession();
                MyApplication.mDashBoardCurrentSession.clear();
                try {
                    MyApplication.mDashBoardCurrentSession = functions.getArrayFromString(strSession);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // If parsing failed or produced nothing, SESSION_ID keeps its previous value,
                // which is null on the first load.
                if(!MyApplication.mDashBoardCurrentSession.isEmpty()){
                    SESSION_ID = MyApplication.mDashBoardCurrentSession.get(0).get(SessionManager.KEY_session_id);
                }
            }

            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... strings) {

            // Runs off the main thread. Exceptions are only logged, and the return value is always
            // null, so onPostExecute relies on the static strings alone.
            ApiGetStaffDashboard apiGetStaffDashboard = new ApiGetStaffDashboard(StaffManagementActivity.this);
            try {
                apiGetStaffDashboard.getGetDashboard(SESSION_ID,MONTH,YEAR,SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            customProgressLoader.dismiss();

            // A null string skips the update entirely, so the previous counts stay on screen.
            if(strStaffList != null){
                mStaffList.clear();
                try {
                    mStaffList = functions.getArrayFromString(strStaffList);
                    setStaffListDetails();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            if(strStaffAttendanceDataList != null){
                mStaffAttendanceDataList.clear();
                try {
                    mStaffAttendanceDataList = functions.getArrayFromString(strStaffAttendanceDataList);
                    // Events are rebuilt from scratch as DATE/STATUS pairs in record order,
                    // keeping index i of mEvents matched to index i of mStaffAttendanceDataList.
                    mEvents.clear();
                    /*
                        * Staff Attendance Data
                        * ApiGetStaffAttendanceOfMonthYear.KEY_attendance_date
                        * ApiGetStaffAttendanceOfMonthYear.KEY_status
                     */
                    for(int i=0;i<mStaffAttendanceDataList.size();i++){
                        HashMap<String, String> mEvent = new HashMap<String, String>();
                        String date = mStaffAttendanceDataList.get(i).get(ApiGetStaffAttendanceOfMonthYear.KEY_attendance_date);
                        String status = mStaffAttendanceDataList.get(i).get(ApiGetStaffAttendanceOfMonthYear.KEY_status);
                        mEvent.put("DATE", date);
                        mEvent.put("STATUS", status);
                        mEvents.add(mEvent);
                    }
                    cv.updateCalendar(mEvents);
                    cv.setFutureDateDisabled(true);

                    // Redrawn after the calendar update, so the counts match the freshly loaded
                    // month.
                    displayCalendarEvents(SELECTED_DATE);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Formats the date as yyyy-MM-dd, labels it Sunday or Holiday when the calendar reports that
     * status, and counts P, A and L entries in that day's nested staff array.
     */
    private void displayCalendarEvents(Date date){

        int pos,totalP=0,totalA=0,totalL=0;
        String status;
        // get event position of selected date from mEvent Arraylist
        String day = new SimpleDateFormat("dd").format(date);

        // The month comes from Date.getMonth plus one, and the year from the Calendar. For
        // example, month 3 and day 5 give the suffix "-03-05".
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        String strDate = "";
        int month = date.getMonth()+1;
        int yr = cal.get(Calendar.YEAR);
        String sday,smonth;

        if(month>9)
            smonth=String.valueOf(month);
        else
            smonth ="0"+month;
        // The day text is already two digits from "dd". Parsing it and padding it again produces
        // the same two digits.
        if (Integer.valueOf(day)>9) {
            sday = String.valueOf(Integer.valueOf(day));
        }else{
            sday = "0"+String.valueOf(Integer.valueOf(day));
        }

        strDate = yr+"-"+smonth+"-"+sday;
        strDATE = strDate;
        tvSelectedDate.setText("Date:" + strDATE);

        status = cv.checkEventDate(strDate,mEvents);
        // Returns mEvents.size() when no event matches. Because the lists are parallel, that
        // equals mStaffAttendanceDataList.size(), which the bounds check below turns into an empty
        // list.
        pos = getEventPosition(strDate,mEvents);

        // Taken and Not Taken leave the plain date label. Only Sunday and Holiday are appended in
        // brackets.
        if(status.equalsIgnoreCase(TAG_TAKEN) || status.equalsIgnoreCase(TAG_NOT_TAKEN)){

        }else{
            if(status.equalsIgnoreCase(TAG_SUNDAY)){
                tvSelectedDate.setText("Date:" + strDATE+"("+ TAG_SUNDAY +")");
            }else if(status.equalsIgnoreCase(TAG_HOLIDAY)){
                tvSelectedDate.setText("Date:" + strDATE+"("+ TAG_HOLIDAY +")");
            }
        }

        // display attendance of selected date if record exist
        String strArr = pos < mStaffAttendanceDataList.size()
                ? mStaffAttendanceDataList.get(pos).get(ApiGetStaffAttendanceOfMonthYear.KEY_staff)
                : null;

        // With no record for the day, an empty list is used, so all three counts show 0.
        if(strArr != null){
            try {
                mStaffAttendance = functions.getArrayFromString(strArr);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else{
            mStaffAttendance = new ArrayList<>();
        }

        for (int i=0;i<mStaffAttendance.size();i++){
            HashMap<String,String> mTemp1 = new HashMap<>();
            String attendance = mStaffAttendance.get(i).get(ApiGetStaffAttendanceOfMonthYear.KEY_attendance);

            // Codes are matched case-insensitively. H and any other code are not counted, so the
            // three totals can sum to less than the staff entries.
            if(attendance.equalsIgnoreCase("P")){
                totalP++;
            }else if(attendance.equalsIgnoreCase("A")){
                totalA++;
            }else if(attendance.equalsIgnoreCase("L")){
                totalL++;
            }else if(attendance.equalsIgnoreCase("H")){

            }
        }

        // Each label puts its count on a second line.
        tvTotalPresent.setText("Present\n"+totalP);
        tvTotalAbsent.setText("Absent\n"+totalA);
        tvTotalLeave.setText("Leave\n"+totalL);

    }

    // returns data.size() when no entry matches the date
    private int getEventPosition(String dateChanged, ArrayList<HashMap<String, String>> data) {
        // The loop variable is returned, so a break gives the matching index. Entries without a
        // DATE are skipped, and with duplicate dates the first match wins.
        int cnt;
        for (cnt = 0; cnt < data.size(); cnt++) {
            HashMap<String, String> storage = new HashMap<String, String>();
            String dat = data.get(cnt).get("DATE");

            if (dat != null && dateChanged.equalsIgnoreCase(dat)) {
                break;
            }
        }
        return cnt;
    }

    /**
     * Entry point for every load: first start, month changes and RETRY.
     */
    private void getStaffDashboard(){
        if(connectionDetector.isConnectingToInternet()) {
            rlParent.setVisibility(View.VISIBLE);
            StaffDashboardGetter staffDashboardGetter = new StaffDashboardGetter();
            staffDashboardGetter.execute();
        }else{
            // Content is hidden while offline, so stale numbers are not shown.
            rlParent.setVisibility(View.GONE);

            // Any earlier snackbar is dismissed first, so repeated retries do not stack bars.
            if(snackbar!=null){
                snackbar.dismiss();
            }

            // The bar stays until dismissed. RETRY calls this method again, which either starts
            // the task or shows a fresh bar.
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getStaffDashboard();
                }

            });

            View sbView = snackbar.getView();
            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));

            shakeAnimation(sbView);
            snackbar.show();
        }
    }

    /**
     * Animates translationX through the listed values over mDuration, which is 700 ms unless
     * changed.
     */
    private void shakeAnimation(View view) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", 0, .1f,
                -25, .26f, 25, .42f, -25, .58f, 25, .74f, -25, 0.9f, 1, 0);
        animator.setDuration(mDuration);
        animator.start();
    }

    private void FindView(){
        rlParent = (RelativeLayout)findViewById(R.id.rl_parent_staff_management);
        btnStaffAttendance = (Button)findViewById(R.id.btn_staff_attendance_staff_management);
        btnAddNewStaff = (Button)findViewById(R.id.btn_add_new_staff_staff_managemnet);
        tvTotalStaff = (TextView) findViewById(R.id.tv_total_staff_staff_mamangement);
        tvTotalAdmin = (TextView) findViewById(R.id.tv_total_admin_staff_management);
        tvTotalClerk = (TextView) findViewById(R.id.tv_total_clerk_staff_management);
        tvTotalClassTeacher = (TextView) findViewById(R.id.tv_total_class_teacher_staff_management);
        tvTotalTeacher = (TextView) findViewById(R.id.tv_total_teacher_staff_management);
        tvInAciveStaff = (TextView) findViewById(R.id.tv_inactive_staff_management);
        tvDelistedStaff = (TextView) findViewById(R.id.tv_delisted_staff_management);
        tvStaffList = (TextView) findViewById(R.id.tv_staff_list_staff_management);

        cv = (CalendarView) findViewById(R.id.calendar_view_staff_management);
        tvSelectedDate = (TextView) findViewById(R.id.tv_selected_date_staff_attendance);
        ivShowCalendar = (ImageView)findViewById(R.id.iv_show_calendar_staff_attendance);

        tvTotalPresent = (TextView) findViewById(R.id.tv_total_present_staff_management);
        tvTotalAbsent = (TextView) findViewById(R.id.tv_total_absent_staff_management);
        tvTotalLeave = (TextView) findViewById(R.id.tv_total_leave_staff_management);

    }

    /**
     * Total staff is the list size. Role and status are counted independently, so one entry can
     * add to a role total and a status total, and roles outside the four names add to neither.
     */
    private void setStaffListDetails(){
        tvTotalStaff.setText(""+mStaffList.size());
        int totalAdmin = 0, totalClerk = 0, totalClassTeacher=0, totalTeacher=0, totalInactive = 0, totalDelisted=0;

        for(int i=0;i<mStaffList.size();i++){
            if(mStaffList.get(i).get(ApiGetStaff.KEY_staff_role).equalsIgnoreCase(ROLE_ADMIN)){
                totalAdmin++;
            }else if(mStaffList.get(i).get(ApiGetStaff.KEY_staff_role).equalsIgnoreCase(ROLE_CLERK)){
                totalClerk++;
            }else if(mStaffList.get(i).get(ApiGetStaff.KEY_staff_role).equalsIgnoreCase(ROLE_CLASS_TEACHER)){
                totalClassTeacher++;
            }else if(mStaffList.get(i).get(ApiGetStaff.KEY_staff_role).equalsIgnoreCase(ROLE_TEACHER)){
                totalTeacher++;
            }

            // Status values other than InActive and Delisted are not counted.
            if(mStaffList.get(i).get(ApiGetStaff.KEY_status).equalsIgnoreCase(TAG_INACTIVE)){
                totalInactive++;
            }else if(mStaffList.get(i).get(ApiGetStaff.KEY_status).equalsIgnoreCase(TAG_DELISTED)){
                totalDelisted++;
            }
        }

        tvTotalAdmin.setText(""+totalAdmin);
        tvTotalClerk.setText(""+totalClerk);
        tvTotalClassTeacher.setText(""+totalClassTeacher);
        tvTotalTeacher.setText(""+totalTeacher);
        tvInAciveStaff.setText(""+totalInactive);
        tvDelistedStaff.setText(""+totalDelisted);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Up navigation finishes this screen without starting another.
        if(id==android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {

            // Back finishes the screen and consumes the key.
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
