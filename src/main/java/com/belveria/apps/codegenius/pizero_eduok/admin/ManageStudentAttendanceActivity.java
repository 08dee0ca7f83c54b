/*
 * Shows one class section's attendance on a month calendar, lists the students for a chosen day,
 * and deletes that day's attendance. On start a background task fetches the school's classes for
 * the current session. Board and medium spinners filter those classes into a horizontal class
 * strip. Picking a class loads the month's attendance status into the calendar, and that in turn
 * loads the student list for the selected day. Each network step is an AsyncTask that reads shared
 * fields (CLASS_ID, SECTION_ID, MONTH, YEAR, ATTENDANCE_DATE) set by the step before it, so the
 * order class, month, day must hold. Without a connection each step shows a Snackbar whose RETRY
 * calls it again, and a successful delete restarts the activity with the class position and date
 * as extras.
 */
package com.belveria.apps.codegenius.pizero_eduok.admin;

import adapter.RvClassSectionListAsViewPager;

import adapter_admin.RvManageStudentAttendanceAdapter;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.belveria.apps.codegenius.pizero_eduok.CalendarView;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.R;

import helper.DateHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import listener.RecycleViewTouchListener;

import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;

import org.json.JSONException;

import ralrania.ApiDeleteClassAttendance;
import ralrania.ApiGetParticularClassAttendenceStatus;

import calvora.ApiGetAttendanceStudent;
import calvora.ApiGetClass;
import calvora.ApiGetClassWithSubjectsPartAndPaper;
import calvora.ApiGetParticularClassAttendence;

public class ManageStudentAttendanceActivity extends AppCompatActivity {

    CalendarView cv;
    RelativeLayout rlParent;
    ConnectionDetector connectionDetector;
    Snackbar snackbar;
    /**
     * Length in milliseconds of the Snackbar shake; it is copied into mDuration, which
     * shakeAnimation reads.
     */
    private static final int DURATION =700;

    SessionManager sessionManager;
    DateHelper dateHelper;
    Functions functions;

    /**
     * Loader 1 is shared by the class load and the delete, loader 2 serves the month status load
     * and loader 3 the student list, so a month load and the day load it starts each have their
     * own dialog.
     */
    CustomProgressLoader customProgressLoader1,customProgressLoader2,customProgressLoader3;

    String SCHOOL_CODE;
    /**
     * MONTH is 1-based (1 to 12), as sent to the month status API, while Calendar months are
     * 0-based.
     */
    String MONTH,YEAR;
    /**
     * Day whose students are listed; after an arrow press it becomes the 1st of the new month.
     */
    Date SELECTED_DATE;

    /**
     * Set only by displayCalendarEvents in yyyy-MM-dd form and read by the student load and the
     * delete. Being static, it is one value shared by every instance of the class.
     */
    public static String ATTENDANCE_DATE;

    List<String> mBoardName = new ArrayList<>();
    List<String> mBoardId = new ArrayList<>();
    List<String> mMediumName = new ArrayList<>();
    List<String> mMediumId = new ArrayList<>();
    /**
     * Every class returned for the school and session, across all boards and mediums; initClass
     * filters it.
     */
    ArrayList<HashMap<String,String>> mClassList = new ArrayList<>();
    /**
     * Section value that marks a class with no sections; setClassList also uses the same text as
     * SECTION_ID when an entry has none.
     */
    String TAG_NO_SECTION = "No";
    /**
     * Flattened strip contents: one entry per class without sections, or one per section, each
     * carrying its parent class's board and medium ids.
     */
    ArrayList<HashMap<String,String>> mSelectedClassSectionList = new ArrayList<>();
    ArrayList<HashMap<String,String>> mAttendanceStudent = new ArrayList<>();

    String CLASS_ID,CLASS_NAME,SECTION_ID,SECTION_NAME,SESSION_ID;
    /**
     * Index in mSelectedClassSectionList of the chosen class; static like ATTENDANCE_DATE and
     * carried across the restart as an extra.
     */
    public static int SELECTED_POSITION;

    Spinner spnBoard,spnMedium;

    RecyclerView rvStudent;
    RvManageStudentAttendanceAdapter rvManageStudentAttendanceAdapter;

    RecyclerView rvClass;
    RvClassSectionListAsViewPager rvClassSectionListAsViewPager;

    Button btnDeleteAttendence;
    TextView tvAttendenceDate,tvNoRecord;

    protected long mDuration = DURATION;
    ArrayList<HashMap<String, String>> mAttendenceData = new ArrayList<>();
    /**
     * Reused list of DATE/STATUS maps handed to the calendar; cleared before each refill.
     */
    ArrayList<HashMap<String, String>> mEvents = new ArrayList<>();
    ArrayList<HashMap<String,String>> mStudent = new ArrayList<>();

    /**
     * Months between the current month and the one shown, where 0 means the current month. The
     * arrows move it by one and rebuild MONTH and YEAR from today plus this offset.
     */
    int month_count = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_student_attendence);

        customProgressLoader1 = new CustomProgressLoader(this);
        customProgressLoader2 = new CustomProgressLoader(this);
        customProgressLoader3 = new CustomProgressLoader(this);
        connectionDetector = new ConnectionDetector(getApplicationContext());
        functions = new Functions(getApplicationContext());
        sessionManager = new SessionManager(getApplicationContext());
        dateHelper =new DateHelper(getApplicationContext());

        FindView();
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Calendar calendar = Calendar.getInstance();
        SELECTED_DATE = new Date();
        Intent intent = getIntent();
        // After an edit or a delete the screen restarts on the day it listed, ATTENDANCE_DATE
        // (yyyy-MM-dd), else it opens on today; the calendar and month_count start at that month.
        try {
            if (intent.hasExtra("ATTENDANCE_DATE"))
                SELECTED_DATE = new SimpleDateFormat("yyyy-MM-dd").parse(intent.getStringExtra("ATTENDANCE_DATE"));
        } catch (java.text.ParseException e) {
            e.printStackTrace();
        }
        // Counts months as year*12+month for today and for SELECTED_DATE and takes the difference.
        // With today in month index 2 of year Y and the saved date in month index 11 of year Y-1:
        // -(12Y+2) + 12(Y-1)+11 = -3, three months back.
        month_count = -(calendar.get(Calendar.YEAR) * 12 + calendar.get(Calendar.MONTH));
        calendar.setTime(SELECTED_DATE);
        month_count += calendar.get(Calendar.YEAR) * 12 + calendar.get(Calendar.MONTH);
        cv.setMonth(SELECTED_DATE);
        // Calendar months are 0-based, so adding 1 gives 1 to 12.
        MONTH = String.valueOf(calendar.get(Calendar.MONTH) + 1);
        YEAR = String.valueOf(calendar.get(Calendar.YEAR));

        // Without the extra the strip starts at its first class.
        SELECTED_POSITION = 0;
        if (intent.hasExtra("SELECTED_POSITION")){
            // The extra is a string, as the delete writes it, so it is parsed here.
            SELECTED_POSITION = Integer.parseInt(intent.getStringExtra("SELECTED_POSITION"));
        }

        // Starts the chain: classes, then spinners, then the class strip, then the month status,
        // then the day's students.
        getClassAndBoard();

        cv.setEventHandler(new CalendarView.EventHandler(){
            @Override
            public void onDayPress(Date date) {
                SELECTED_DATE = date;
                displayCalendarEvents(SELECTED_DATE);
            }

            @Override
            public void onDayLongPress(Date date) {
            }

            @Override
            public void onNextPress() {
                // The month is recomputed from today plus the offset rather than from the shown
                // month, so month_count alone decides what loads. The day resets to the 1st, which
                // the month load then lists.
                month_count++;
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.MONTH,month_count);
                MONTH = String.valueOf(calendar.get(Calendar.MONTH) + 1);
                YEAR = String.valueOf(calendar.get(Calendar.YEAR));
                calendar.set(Calendar.DAY_OF_MONTH,1);
                SELECTED_DATE = calendar.getTime();
                getClassAttendence();
            }

            @Override
            public void onPrevPress() {
                // Same steps as onNextPress, one month back.
                month_count--;
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.MONTH,month_count);
                MONTH = String.valueOf(calendar.get(Calendar.MONTH) + 1);
                YEAR = String.valueOf(calendar.get(Calendar.YEAR));
                calendar.set(Calendar.DAY_OF_MONTH,1);
                SELECTED_DATE = calendar.getTime();
                getClassAttendence();
            }

        });

        // Deletes the class's attendance for ATTENDANCE_DATE, the day last listed.
        btnDeleteAttendence.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteAttendance();
            }
        });

        spnBoard.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            boolean adapterSet;
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The first callback comes when the adapter is set and keeps SELECTED_POSITION.
                // A board or medium the user picks gives a different class list, so the
                // selection starts again at the first entry.
                if (adapterSet) SELECTED_POSITION = 0;
                adapterSet = true;
                initClass();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spnMedium.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            boolean adapterSet;
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (adapterSet) SELECTED_POSITION = 0;
                adapterSet = true;
                initClass();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // A tap highlights the item and rebuilds the strip with that index selected, which loads
        // the month status for that class.
        rvClass.addOnItemTouchListener(new RecycleViewTouchListener(getApplicationContext(), rvClass, new RecycleViewTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                view.setBackgroundResource(R.drawable.bg_select_class);
                setClassList(position);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }) {

        });

    }

    /**
     * Runs the delete only when a connection is present. Otherwise it replaces any current
     * Snackbar with an indefinite one whose RETRY calls this method again, which rechecks the
     * connection. getAttendanceStudent, getClassAttendence and getClassAndBoard follow the same
     * pattern.
     */
    private void deleteAttendance() {

        if (connectionDetector.isConnectingToInternet()){
            new DeleteAttendanceTaskLoader().execute();
        }else{
            // Dismissing the old Snackbar keeps at most one on screen.
            if (snackbar != null){
                snackbar.dismiss();
            }

            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar. setAction("RETRY", new View.OnClickListener(){
                @Override
                public void onClick(View v){
                    deleteAttendance();
                }
            });
            View view = snackbar.getView();
            TextView tv= view.findViewById(R.id.snackbar_text);
            tv.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
            view.setBackgroundColor(ContextCompat.getColor(getApplicationContext(),R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
            // The bar is shaken sideways as it is shown, so a repeated failure is noticed.
            shakeAnimation(view);
            snackbar.show();
        }

    }

    /**
     * Builds the yyyy-MM-dd string for the day, shows it, stores it in ATTENDANCE_DATE and loads
     * that day's students. Day and month are zero-padded by hand: day 5 of month index 0 gives
     * month "01" and day "05".
     */
    private void displayCalendarEvents(Date date) {

        SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("dd");
        int pos = Integer.valueOf(DATE_FORMAT.format(date));

        Calendar mCal = Calendar.getInstance();
        mCal.setTime(date);

        //Update the date to the selected date when clicked
        int month = date.getMonth();
        int year = mCal.get(Calendar.YEAR);
        // Date.getMonth is 0-based, so the month is raised by one before padding.
        month++;
        String curMonth = month>9?String.valueOf(month):"0"+month;
        String curDay = pos>9?String.valueOf(pos):"0"+pos;
        String curYear = String.valueOf(year);
        String cellDate = curYear+"-"+curMonth+"-"+curDay;
        Log.d("cell date>>>>>>>>>>>>>",""+cellDate);
        tvAttendenceDate.setText("Selected Date : " +cellDate);
        ATTENDANCE_DATE = cellDate;

        getAttendanceStudent();

    }

    /**
     * Loads the students for ATTENDANCE_DATE when online, else offers a RETRY Snackbar that calls
     * this method again.
     */
    private void getAttendanceStudent() {

        if (connectionDetector.isConnectingToInternet()){
            new AttendanceStudentTaskLoader().execute();
        }else{
            if (snackbar != null){
                snackbar.dismiss();
            }

            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar. setAction("RETRY", new View.OnClickListener(){
                @Override
                public void onClick(View v){
                    getAttendanceStudent();
                }
            });
            View view = snackbar.getView();
            TextView tv= view.findViewById(R.id.snackbar_text);
            tv.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
            view.setBackgroundColor(ContextCompat.getColor(getApplicationContext(),R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
            shakeAnimation(view);
            snackbar.show();
        }

    }

    /**
     * Binds the views; it must run before any listener or task touches them, as it does in
     * onCreate.
     */
    private void FindView() {
        cv = (CalendarView) findViewById(R.id.calendar_view);

        rlParent = findViewById(R.id.rl_parent_attendence);
        rvStudent = findViewById(R.id.rvStudent_Attendence);
        btnDeleteAttendence = findViewById(R.id.btn_delete_attendence);
        tvAttendenceDate = findViewById(R.id.tv_attendence_date);
        tvNoRecord = findViewById(R.id.tv_no_record_found);

        spnBoard = (Spinner) findViewById(R.id.spn_board_class_fee_setting);
        spnMedium = (Spinner) findViewById(R.id.spn_medium_class_fee_setting);

        rvClass = (RecyclerView) findViewById(R.id.rv_class_class_fee_setting);

    }

    /**
     * Deletes attendance for the current class, section, session and ATTENDANCE_DATE on a
     * background thread.
     */
    private class DeleteAttendanceTaskLoader extends AsyncTask<String,String,String>{

        /**
         * Stays null when the call throws JSONException, and onPostExecute treats that as a
         * failure.
         */
        Boolean status;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader1.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            customProgressLoader1.show();
            // The dialog can't be cancelled, so the user can't act while the request runs.
            customProgressLoader1.setCancelable(false);
            // The school code is read on the main thread before the background call uses it.
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... strings) {
            ApiDeleteClassAttendance apiDeleteClassAttendance = new ApiDeleteClassAttendance(ManageStudentAttendanceActivity.this);
            try {
                // The ids come from setClassList and the date from displayCalendarEvents.
                status = apiDeleteClassAttendance.deleteClassAttendance(SCHOOL_CODE,CLASS_ID,SECTION_ID,ATTENDANCE_DATE,SESSION_ID);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader1.dismiss();
            if (status != null && status){
                Toast.makeText(getApplicationContext(),"Deleted Successfully !!!",Toast.LENGTH_LONG).show();
                // On success the activity is started again on top of itself. The class position
                // and the deleted date are passed as strings so onCreate can restore them.
                Intent intent = new Intent(getApplicationContext(),ManageStudentAttendanceActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP lets the restarted screen replace this one in the task
                // instead of stacking another copy above it.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("SELECTED_POSITION",String.valueOf(SELECTED_POSITION));
                intent.putExtra("ATTENDANCE_DATE",String.valueOf(ATTENDANCE_DATE));
                startActivity(intent);
            }else{
                Toast.makeText(getApplicationContext(),"Something Wrong !!!",Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Loads the month's attendance status for the current class when online, else offers a RETRY
     * Snackbar.
     */
    private void getClassAttendence() {

        if (connectionDetector.isConnectingToInternet()){
            new classAttendenceTaskLoader().execute();
        }else{
            if (snackbar != null){
                snackbar.dismiss();
            }

            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar. setAction("RETRY", new View.OnClickListener(){
                @Override
                public void onClick(View v){
                    getClassAttendence();
                }
            });
            View view = snackbar.getView();
            TextView tv= view.findViewById(R.id.snackbar_text);
            tv.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
            view.setBackgroundColor(ContextCompat.getColor(getApplicationContext(),R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
            shakeAnimation(view);
            snackbar.show();
        }

    }

    /**
     * Fetches each day's attendance status for CLASS_ID and SECTION_ID in MONTH and YEAR, marks
     * the days on the calendar, then lists the students for SELECTED_DATE.
     */
    private class classAttendenceTaskLoader extends AsyncTask<String,String,String>{
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader2.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            customProgressLoader2.show();
            customProgressLoader2.setCancelable(false);
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... strings) {
            ApiGetParticularClassAttendenceStatus apiGetParticularClassAttendenceStatus = new ApiGetParticularClassAttendenceStatus(ManageStudentAttendanceActivity.this);
            // A new list, not the one an earlier load's onPostExecute may be reading on the main thread.
            mAttendenceData = new ArrayList<>();
            try {
                // If this call throws, the field keeps the empty list set above and onPostExecute
                // changes nothing.
                mAttendenceData = apiGetParticularClassAttendenceStatus.getClassAttendenceStatus(CLASS_ID,SECTION_ID,MONTH,YEAR,SCHOOL_CODE);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader2.dismiss();
            // When the month has no records, neither the calendar events nor the student list are
            // rebuilt, so the screen keeps what it showed before.
            // The loop walks the list as it stands now: a later load replaces the field from its own thread.
            ArrayList<HashMap<String, String>> data = mAttendenceData;
            if (data != null && !data.isEmpty()){
                    // Events are rebuilt from scratch, so days from the previous month or class
                    // don't stay marked.
                    mEvents.clear();
                    for (int i=0 ; i<data.size() ; i++){

                        HashMap<String , String> map= new HashMap<>();
                        String date = data.get(i).get(ApiGetParticularClassAttendence.KEY_attendence_date);
                        String status = data.get(i).get(ApiGetParticularClassAttendence.KEY_status) ;

                        map.put("DATE",date);
                        map.put("STATUS",status);
                        mEvents.add(map);
                    }

                cv.updateCalendar(mEvents);
                cv.setFutureDateDisabled(true);
                // Chains the day load, so the student list follows every month or class change;
                // after an arrow press it lists the 1st of the month.
                displayCalendarEvents(SELECTED_DATE);

            }
        }
    }

    /**
     * Fetches the students for ATTENDANCE_DATE in the current class and section, then shows them
     * or the no-record text.
     */
    private class AttendanceStudentTaskLoader extends AsyncTask<String,String,String>{
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader3.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            customProgressLoader3.show();
            customProgressLoader3.setCancelable(false);
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... strings) {
            ApiGetAttendanceStudent apiGetAttendanceStudent = new ApiGetAttendanceStudent(ManageStudentAttendanceActivity.this);
            // A new list, not the one the shown adapter holds, which must not change off the main thread.
            mAttendanceStudent = new ArrayList<>();
            try {
                // On JSONException the empty list set above stays, so the no-record text is shown.
                mAttendanceStudent = apiGetAttendanceStudent.getStudent(ATTENDANCE_DATE,CLASS_ID,SECTION_ID,SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader3.dismiss();

            if (mAttendanceStudent != null && !mAttendanceStudent.isEmpty()){
                rvStudent.setVisibility(View.VISIBLE);
                tvNoRecord.setVisibility(View.GONE);
            }else {
                rvStudent.setVisibility(View.GONE);
                tvNoRecord.setVisibility(View.VISIBLE);
            }

            // The adapter is replaced on every load, an empty result included, so the list never
            // shows the previous day's rows under the new date.
            rvManageStudentAttendanceAdapter = new RvManageStudentAttendanceAdapter(ManageStudentAttendanceActivity.this,mAttendanceStudent);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
            rvStudent.setLayoutManager(layoutManager);
            rvStudent.setItemAnimator(new DefaultItemAnimator());
            rvStudent.setNestedScrollingEnabled(false);
            rvStudent.setAdapter(rvManageStudentAttendanceAdapter);
        }
    }

    /**
     * Animates translationX through the listed values over mDuration (700 ms), swinging between
     * -25 and 25 pixels and ending at 0, where the view started.
     */
    private void shakeAnimation(View view) {
        ObjectAnimator animator =   ObjectAnimator.ofFloat(view, "translationX", 0, 0.10f, -25f,  0.26f, 25f, 0.42f, -25f, 0.58f, 25f, 0.74f, -25f, 0.90f, 1, 0).
                setDuration(mDuration);
        animator.start();
    }

    /**
     * Rebuilds the class strip for the selected board and medium, then selects SELECTED_POSITION,
     * which starts the month load.
     */
    private void initClass() {

        // Spinner positions index mBoardId and mMediumId, which initSpnBoard and initSpnMedium
        // fill in the same order as the names the spinners show.
        String Selected_Board_ID = mBoardId.get(spnBoard.getSelectedItemPosition());
        String Selected_Medium_ID = mMediumId.get(spnMedium.getSelectedItemPosition());
        List list = new ArrayList();
        mSelectedClassSectionList.clear();
        for (int i = 0; i < mClassList.size(); i++){
            HashMap map = new HashMap();
            map = mClassList.get(i);
            String board_id = (String) map.get(ApiGetClass.KEY_board_id);
            String medium_id = (String) map.get(ApiGetClass.KEY_medium_id);
            // Ids are compared ignoring case, and a class stays only if both its board and its
            // medium match.
            if (board_id.equalsIgnoreCase(Selected_Board_ID) && medium_id.equalsIgnoreCase(Selected_Medium_ID)){
                list.add(map);
            }
        }

        for (int i=0; i<list.size(); i++){
            HashMap map = new HashMap();
            map = (HashMap) list.get(i);
            String section = (String) map.get(ApiGetClassWithSubjectsPartAndPaper.KEY_section);
            // A class without sections goes in as it is; otherwise its section field is a JSON
            // array string, and each section becomes its own entry.
            if (section.equalsIgnoreCase(TAG_NO_SECTION)){
                mSelectedClassSectionList.add(map);
            }else {
                ArrayList<HashMap<String,String>> arrayList = new ArrayList<>();
                try {
                    arrayList = functions.getArrayFromString(section);
                    for (int j=0; j<arrayList.size(); j++){
                        HashMap map1 = new HashMap();
                        map1 = arrayList.get(j);
                        String strBoardId = (String) map.get(ApiGetClassWithSubjectsPartAndPaper.KEY_board_id);
                        String strMediumId = (String) map.get(ApiGetClassWithSubjectsPartAndPaper.KEY_medium_id);

                        // Parsed sections lack the parent's board and medium ids, so these are
                        // copied from the parent class entry.
                        map1.put(ApiGetClassWithSubjectsPartAndPaper.KEY_board_id,strBoardId);
                        map1.put(ApiGetClassWithSubjectsPartAndPaper.KEY_medium_id,strMediumId);
                        mSelectedClassSectionList.add(map1);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // If no class matches, setClassList shows an empty strip and loads nothing. A restored
        // SELECTED_POSITION must be below the new list's size.
        setClassList(SELECTED_POSITION);

    }

    /**
     * Replaces the strip adapter with one that marks position, copies that entry's class, section
     * and session ids into the fields the loaders read, and starts the month load.
     */
    private void setClassList(int position) {

        rvClassSectionListAsViewPager = new RvClassSectionListAsViewPager(getApplicationContext(),mSelectedClassSectionList,position);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(),LinearLayoutManager.HORIZONTAL,false);
        rvClass.setLayoutManager(layoutManager);
        rvClass.setItemAnimator(new DefaultItemAnimator());
        rvClass.setNestedScrollingEnabled(false);
        rvClass.setAdapter(rvClassSectionListAsViewPager);

        if (!mSelectedClassSectionList.isEmpty()){
            CLASS_ID = mSelectedClassSectionList.get(position).get(ApiGetClass.KEY_class_id);
            CLASS_NAME = mSelectedClassSectionList.get(position).get(ApiGetClass.KEY_class_name);
            SECTION_ID = mSelectedClassSectionList.get(position).get(ApiGetClass.KEY_section_id);
            SECTION_NAME = mSelectedClassSectionList.get(position).get(ApiGetClass.KEY_section_name);
            // SESSION_ID is overwritten with the entry's own value, replacing the one taken from
            // the current session before the class load.
            SESSION_ID = mSelectedClassSectionList.get(position).get(ApiGetClass.KEY_session_id);

            // A class with no sections has no section id, so "No" is sent in its place.
            if (SECTION_ID == null){
                SECTION_ID = "No";
            }

            SELECTED_POSITION = position;
            getClassAttendence();
        }

    }

    /**
     * Loads the school's classes when online, else offers a RETRY Snackbar that calls this method
     * again.
     */
    private void getClassAndBoard() {

        if (connectionDetector.isConnectingToInternet()){
            new classTaskLoader().execute();
        }else{
            if (snackbar != null){
                snackbar.dismiss();
            }

            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar. setAction("RETRY", new View.OnClickListener(){
                @Override
                public void onClick(View v){
                    getClassAndBoard();
                }
            });
            View view = snackbar.getView();
            TextView tv= view.findViewById(R.id.snackbar_text);
            tv.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
            view.setBackgroundColor(ContextCompat.getColor(getApplicationContext(),R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
            shakeAnimation(view);
            snackbar.show();
        }

    }
    /**
     * Fetches the school's classes for the current session and, when any come back, fills the
     * board and medium spinners.
     */
    private class classTaskLoader extends AsyncTask<String,String,String>{
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader1.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            customProgressLoader1.show();
            customProgressLoader1.setCancelable(false);
            SCHOOL_CODE = sessionManager.getSchoolCode();
            // When the in-memory session list is empty, it is rebuilt from the string stored by
            // SessionManager. The first entry's session id is used, when the list holds one.
            if (MyApplication.mDashBoardCurrentSession == null || MyApplication.mDashBoardCurrentSession.isEmpty()){
                String strSession = sessionManager.getCurrentSession();
                MyApplication.mDashBoardCurrentSession.clear();
                try {
                    MyApplication.mDashBoardCurrentSession = functions.getArrayFromString(strSession);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (!MyApplication.mDashBoardCurrentSession.isEmpty()) {
                    SESSION_ID = MyApplication.mDashBoardCurrentSession.get(0).get(SessionManager.KEY_session_id);
                }
            }else {
                SESSION_ID = MyApplication.mDashBoardCurrentSession.get(0).get(SessionManager.KEY_session_id);
            }
        }

        @Override
        protected String doInBackground(String... strings) {
            ApiGetClass apiGetClass = new ApiGetClass(ManageStudentAttendanceActivity.this);
            // The board and medium lists in MyApplication are emptied before the call;
            // initSpnBoard and initSpnMedium build the spinners from them afterwards.
            mClassList.clear();
            MyApplication.mBoard.clear();
            MyApplication.mMedium.clear();
            try {
                // On JSONException mClassList stays the cleared list, and onPostExecute skips the
                // spinners.
                mClassList = apiGetClass.getClassWithBorad(SCHOOL_CODE,SESSION_ID);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader1.dismiss();
            if (mClassList != null && !mClassList.isEmpty()){
                initSpnBoard();
                initSpnMedium();
            }
        }
    }

    /**
     * Rebuilds parallel name and id lists from MyApplication.mBoard, so a spinner position maps to
     * the same index in mBoardId.
     */
    private void initSpnBoard() {
        mBoardName.clear();
        mBoardId.clear();
        for (int i = 0; i<MyApplication.mBoard.size(); i++){
            mBoardName.add(MyApplication.mBoard.get(i).get(ApiGetClass.KEY_board_name));
            mBoardId.add(MyApplication.mBoard.get(i).get(ApiGetClass.KEY_board_id));
        }
        ArrayAdapter arrayAdapter = new ArrayAdapter(this,R.layout.spinner_dropdown_item,mBoardName);
        arrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spnBoard.setAdapter(arrayAdapter);

    }

    /**
     * Same steps as initSpnBoard, using MyApplication.mMedium.
     */
    private void initSpnMedium() {

        mMediumName.clear();
        mMediumId.clear();
        for (int i = 0; i<MyApplication.mMedium.size(); i++){
            mMediumName.add(MyApplication.mMedium.get(i).get(ApiGetClass.KEY_medium_name));
            mMediumId.add(MyApplication.mMedium.get(i).get(ApiGetClass.KEY_medium_id));
        }
        ArrayAdapter arrayAdapter = new ArrayAdapter(this,R.layout.spinner_dropdown_item,mMediumName);
        arrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spnMedium.setAdapter(arrayAdapter);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id=item.getItemId();
        // The toolbar's up arrow closes the screen.
        if (id== android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen and returns true, so the event goes no further.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }



}
