/*
 * Shows a parent a home-work calendar for the logged-in student's class. The class, section and
 * session are read from the stored login session. A background task then fetches one month of
 * home-work rows and turns each row into a dated status event for the calendar view. Pressing a
 * day formats it as yyyy-MM-dd, finds that day's row and lists its subjects, and toggles the
 * Sunday and holiday panels. Next and previous presses move a month offset from today, reset the
 * selected day to the 1st of that month and reload.
 */
package com.belveria.apps.codegenius.pizero_eduok.parents;

import adapter.RvClassSectionListAsViewPager;

import weldatra.ParentsRvClassSectionHomeWorkAdapter;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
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
import com.belveria.apps.codegenius.pizero_eduok.CalendarView;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressDialog;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.R;

import java.text.DateFormat;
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
import utils.ImageUtils;

import calvora.ApiGetClass;
import calvora.ApiGetParticularClassHomeWork;

import cyrinia.ApiStudentLogin;

public class ParentsHomeWorkActivity extends AppCompatActivity {

    /**
     * Public static, so other classes can read them without this instance; CLASS_ID and SECTION_ID
     * go into every home-work request, and HOMEWORK_DATE holds the last shown day as yyyy-MM-dd.
     */
    public static String CLASS_NAME, CLASS_ID, SECTION_ID, SECTION_NAME, SESSION_ID, HOMEWORK_DATE;
    /**
     * Length in milliseconds of the snackbar shake animation.
     */
    protected long mDuration = DURATION;
    private static final int DURATION = 700;
    private static final int CAMERA_CAPTURE_IMAGE_REQUEST_CODE = 100;
    private static final int REQUEST_PICK_IMAGE_FROM_GALLERY = 101;
    private static final int REQUEST_WRITE_STORAGE = 112;
    private static final String IMAGE_DIRECTORY_NAME = "EduOK";

    RelativeLayout rlParent;
    RecyclerView rvClassHomeWork, rvClass;
    CalendarView cv;
    TextView tvHomeWork, tvHomeWorkStatus, tvHomeWorkDate;
    LinearLayout llContentSunday, llContentHoliday;
    EditText edtHomeWork;
    Switch switchColorHint;
    CardView cardColorHint;

    CustomProgressLoader customProgressLoader, customProgressLoader2;
    CustomProgressDialog customProgressDialog;
    ConnectionDetector connectionDetector;
    Functions functions;
    SessionManager sessionManager;
    RvClassSectionListAsViewPager rvClassSectionListAsViewPager;
    public static ParentsRvClassSectionHomeWorkAdapter rvClassListHomeWorkAdapter;
    ArrayList<HashMap<String, String>> mClassHomeWorkList = new ArrayList<>();
    ArrayList<HashMap<String, String>> mClassSectionHomeWorkList = new ArrayList<>();
    /**
     * MONTH and YEAR hold the month the next request asks for, with MONTH counted from 1, e.g. "3"
     * for March; TAG_NO_SECTION is sent as SECTION_ID when the login has no section.
     */
    String MONTH, YEAR, SUBJECT_ID, SCHOOL_CODE, TAG_NO_SECTION = "No";
    int SELECTED_POSITION = 0;
    ArrayList<HashMap<String, String>> mHomeWorkData = new ArrayList<>();
    /**
     * One map per home-work row, with keys DATE and STATUS; it is built in onPostExecute and
     * handed to the calendar view.
     */
    ArrayList<HashMap<String, String>> mEvents = new ArrayList<>();
    ArrayList<HashMap<String, String>> mSubjects = new ArrayList<>();
    Snackbar snackbar;
    /**
     * The day whose subjects are listed; it is shown again after every load.
     */
    Date SELECTED_DATE;
    ImageUtils imageUtils;
    Boolean FLAG_IMAGE_SELECTED = false;
    String TAG_ASSIGNED = "Assigned";
    String TAG_NOT_ASSIGNED = "Not Assigned";
    String TAG_SUNDAY = "Sunday";
    String TAG_HOLIDAY = "Holiday";
    String TAG_SCHOOL_DAY = "SchoolDay";
    private Uri fileUri;   //for camera file uri
    String FILE_PATH;   //for gallery file path
    long totalSize = 0;
    /**
     * Offset in months from the current month; 0 means the current month.
     */
    int month_count = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.parents_activity_home_work);

        customProgressLoader = new CustomProgressLoader(this);
        customProgressLoader2 = new CustomProgressLoader(this);
        connectionDetector = new ConnectionDetector(getApplicationContext());
        functions = new Functions(getApplicationContext());
        sessionManager = new SessionManager(getApplicationContext());

        FindView();

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Calendar mCalendar = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so adding 1 gives 1 to 12.
        MONTH = String.valueOf(mCalendar.get(Calendar.MONTH) + 1);
        YEAR = String.valueOf(mCalendar.get(Calendar.YEAR));
        SELECTED_DATE = new Date();

        cv.setEventHandler(new CalendarView.EventHandler() {
            @Override
            public void onDayPress(Date date) {
                Log.d(".............", "pressed" + date);
                DateFormat df = SimpleDateFormat.getDateInstance();
                Toast.makeText(ParentsHomeWorkActivity.this, df.format(date), Toast.LENGTH_SHORT).show();
                SELECTED_DATE = date;
                displayCalendarEventsDay(SELECTED_DATE);
            }

            @Override
            public void onDayLongPress(Date date) {

            }

            @Override
            public void onNextPress() {
                // The offset counts from today, not from the month on screen. Starting in January,
                // two next presses give month_count 2 and MONTH "3". Calendar.add rolls the year,
                // so December plus one gives MONTH "1" and the following YEAR.
                month_count++;
                Calendar now = Calendar.getInstance();
                now.add(Calendar.MONTH, month_count);
                MONTH = String.valueOf(now.get(Calendar.MONTH) + 1);
                YEAR = String.valueOf(now.get(Calendar.YEAR));
                // The 1st is set after MONTH and YEAR are read, so the day shown after the reload
                // lies inside the newly loaded month.
                now.set(Calendar.DATE, 1);
                SELECTED_DATE = now.getTime();
                getClassHomeWork();
            }

            @Override
            public void onPrevPress() {
                month_count--;
                Calendar now = Calendar.getInstance();
                now.add(Calendar.MONTH, month_count);
                MONTH = String.valueOf(now.get(Calendar.MONTH) + 1);
                YEAR = String.valueOf(now.get(Calendar.YEAR));
                now.set(Calendar.DATE, 1);
                SELECTED_DATE = now.getTime();
                getClassHomeWork();
            }
        });

        // This must run before any load because it sets CLASS_ID and SECTION_ID, and it also
        // starts the first load.
        getClassAndBoard();

        switchColorHint.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cardColorHint.setVisibility(View.VISIBLE);
                } else {
                    cardColorHint.setVisibility(View.GONE);
                }
            }
        });

        AdsUtils adsUtils = new AdsUtils();
        adsUtils.LoadBannerAds(this, 1, 4);

    }

    private void FindView() {
        rlParent = findViewById(R.id.rl_parent_homework);
        rvClassHomeWork = findViewById(R.id.rv_subject_homework);
        rvClass = findViewById(R.id.rv_class_homework);
        cv = findViewById(R.id.calendar_view_homework);
        tvHomeWorkDate = findViewById(R.id.tv_home_work_date_home_work_assing);
        llContentSunday = findViewById(R.id.ll_content_sunday_homework_assign);
        llContentHoliday = findViewById(R.id.ll_content_holiday_homework_assign);
        switchColorHint = findViewById(R.id.switchButton_colorhint_homework_assign);
        cardColorHint = findViewById(R.id.card_colorhint_homework_assign);

    }

    /**
     * Parses the class list that the session stores as a JSON string, takes entry 0 as the
     * student's class, then starts the first month's load. When nobody is logged in, the load
     * still runs with whatever static values are already set.
     */
    private void getClassAndBoard() {
        if (sessionManager.isLoggedIn()) {
            HashMap<String, String> user = sessionManager.getUserDetails();
            String json = user.get(ApiStudentLogin.KEY_class);
            ArrayList<HashMap<String, String>> mClassData = new ArrayList<>();

            try {
                mClassData = functions.getArrayFromString(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The section name comes from the login keys. The literal string "null" marks a
            // student without a section.
            String SECTION = mClassData.get(0).get(ApiStudentLogin.KEY_section_name);
            CLASS_ID = mClassData.get(0).get(ApiGetClass.KEY_class_id);
            CLASS_NAME = mClassData.get(0).get(ApiGetClass.KEY_class_name);
            // This value is always replaced by the if/else below.
            SECTION_ID = mClassData.get(0).get(ApiGetClass.KEY_section_id);
            SECTION_NAME = mClassData.get(0).get(ApiGetClass.KEY_section_name);
            SESSION_ID = mClassData.get(0).get(ApiGetClass.KEY_session_id);
            if (!"null".equals(SECTION)) {
                SECTION_ID = mClassData.get(0).get(ApiStudentLogin.KEY_section_id);
            } else {
                SECTION_ID = TAG_NO_SECTION;
            }
        }
        getClassHomeWork();
    }

    private void shakeAnimation(View v) {
            // The keyframes switch between ±25 pixels and values near 0, so the view jitters
            // sideways and ends back at 0 over mDuration.
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(v , "translationX", 0f, 0.1f, -25f,
                    0.26f, 25f, 0.42f,
                    -25f, 0.58f, 25f,
                    0.74f, -25f, 0.9f, 1, 0f);
            objectAnimator.setDuration(mDuration);
            objectAnimator.start();
    }


    /**
     * When online, each call starts a new loader task. When offline, any shown snackbar is
     * replaced by an indefinite one whose RETRY calls this method again, so retries repeat until a
     * connection is found.
     */
    private void getClassHomeWork() {
        if (connectionDetector.isConnectingToInternet()) {
            new classHomeWorkTaskLoader().execute();
        } else {
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getClassHomeWork();
                }
            });

            // Changing message text color
            View sb = snackbar.getView();
            // snackbar_text is the Material library's id for the snackbar's message view.
            TextView textView = (TextView) sb.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            sb.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(sb);
            snackbar.show();
        }
    }

    /**
     * Turns the date into HOMEWORK_DATE, marks it on the calendar, then lists that day's subjects
     * and sets the day-type panels from the matching home-work row.
     */
    private void displayCalendarEventsDay(Date date){
        // Cleared first, so a row with no subjects text, or text that fails to parse, lists
        // nothing.
        mSubjects.clear();
        //Build the selected date as yyyy-MM-dd
        int d = Integer.valueOf(new SimpleDateFormat("dd").format(date));
        int m = date.getMonth();
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int y = cal.get(Calendar.YEAR);

        String selectedMonth;
        String selectedDay;
        m = m + 1;
        // Both parts are padded to two digits so the text has the same yyyy-MM-dd form as the DATE
        // values it is compared with.
        if(m > 9){
            selectedMonth = String.valueOf(m);
        }else{
            selectedMonth = "0" + String.valueOf(m);
        }
        if(d > 9){
            selectedDay = String.valueOf(d);
        }else{
            selectedDay = "0" + String.valueOf(d);
        }

        HOMEWORK_DATE = String.valueOf(y)+"-"+selectedMonth+"-"+selectedDay;
        cv.checkEventDate(HOMEWORK_DATE, mEvents);
        // The index found in mEvents is used on mHomeWorkData. This works only because
        // onPostExecute adds exactly one event per home-work row, in the same order. A day with
        // no row (none found, or the rows emptied by a failed load) shows only its date.
        int position = getEventPosition(HOMEWORK_DATE, mEvents);

        tvHomeWorkDate.setText(HOMEWORK_DATE);
        if (mHomeWorkData == null || position >= mHomeWorkData.size()) {
            return;
        }
        String str = mHomeWorkData.get(position).get(ApiGetParticularClassHomeWork.KEY_subjects);
        String day = mHomeWorkData.get(position).get(ApiGetParticularClassHomeWork.KEY_day);
        if(str != null) {
            //When Subjects
            try {
                mSubjects = functions.getArrayFromString(str);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // A new adapter is built each time a day is shown, and it replaces the one in the static
        // field.
        rvClassListHomeWorkAdapter = new ParentsRvClassSectionHomeWorkAdapter(getApplicationContext(), mSubjects);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        rvClassHomeWork.setLayoutManager(mLayoutManager);
        rvClassHomeWork.setItemAnimator(new DefaultItemAnimator());
        rvClassHomeWork.setNestedScrollingEnabled(false);
        rvClassHomeWork.setAdapter(rvClassListHomeWorkAdapter);

        // The day text comes from the same row as the subjects.
        setDays(day);

    }

    /**
     * Matching ignores case. Any other value, including SchoolDay, hides both panels.
     */
    private void setDays(String day){
        if(day.equalsIgnoreCase(TAG_SUNDAY)) {
            llContentSunday.setVisibility(View.VISIBLE);
            llContentHoliday.setVisibility(View.GONE);

        }else if(day.equalsIgnoreCase(TAG_HOLIDAY)) {
            llContentSunday.setVisibility(View.GONE);
            llContentHoliday.setVisibility(View.VISIBLE);
        }else {
            llContentSunday.setVisibility(View.GONE);
            llContentHoliday.setVisibility(View.GONE);
        }
    }

    // Returns the index of the matching date, or the list size when there is none
    private int getEventPosition(String date, ArrayList<HashMap<String, String>> mEvents) {
        // The comparison ignores case and stops at the first match, so a date that appears twice
        // resolves to its earliest row.
        int position;
        HashMap<String, String> map;
        for (position = 0; position < mEvents.size(); position++) {
            map = new HashMap<>();
            String compare_date = mEvents.get(position).get("DATE");
            if (compare_date != null) {
                if (date.equalsIgnoreCase(compare_date)) {
                    break;
                }
            }
        }

        return position;
    }

    /**
     * Returns true as soon as one subject's status equals Assigned, ignoring case; an empty list
     * gives false.
     */
    private boolean isHomeWorkAsignToAnySubject(ArrayList<HashMap<String, String>> mSubjects){
        boolean isAssign = false;
        for(int i = 0; i < mSubjects.size(); i++){
            if(mSubjects.get(i).get(ApiGetParticularClassHomeWork.KEY_status).equalsIgnoreCase(TAG_ASSIGNED)) {
                isAssign = true;
                break;
            }
        }
        return isAssign;
    }

    /**
     * Loads the month in MONTH and YEAR. A loader that cannot be cancelled covers the screen, the
     * request runs off the main thread, and the rows become calendar events back on the main
     * thread. The String result is always null.
     */
    private class classHomeWorkTaskLoader extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            // The school code is read on the main thread, before the request uses it in
            // doInBackground.
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... strings) {
            String result = null;
            ApiGetParticularClassHomeWork mApiGetParticularClassHomeWork = new ApiGetParticularClassHomeWork(ParentsHomeWorkActivity.this);
            try {
                // When parsing throws, mHomeWorkData is emptied so the previous month's rows are
                // not redrawn.
                mHomeWorkData = mApiGetParticularClassHomeWork.getClassHomeWork(CLASS_ID, SECTION_ID, MONTH, YEAR, SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
                mHomeWorkData = new ArrayList<>();
            }
            return result;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();
            // A null or empty result leaves mEvents, the calendar and the shown day as they were.
            if(mHomeWorkData != null && !mHomeWorkData.isEmpty()) {
                mEvents.clear();
                ArrayList<HashMap<String, String>> mSubjects = new ArrayList<>();
                for(int i = 0; i < mHomeWorkData.size(); i++){
                    HashMap<String, String> map = new HashMap<>();
                    String date = mHomeWorkData.get(i).get(ApiGetParticularClassHomeWork.KEY_homework_date);
                    String day = mHomeWorkData.get(i).get(ApiGetParticularClassHomeWork.KEY_day);

                    // A school day gets Assigned if any subject is assigned, otherwise the first
                    // subject's own status. For example, statuses [Not Assigned, Assigned] give
                    // Assigned. A subjects value of "null" gives Not Assigned. Any other day uses
                    // its day name, e.g. Sunday, as the status.
                    if(day.equalsIgnoreCase(TAG_SCHOOL_DAY)){
                        String str = mHomeWorkData.get(i).get(ApiGetParticularClassHomeWork.KEY_subjects);
                        if(!"null".equals(str)) {
                            //When Subjects
                            try {
                                mSubjects = functions.getArrayFromString(str);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            if(isHomeWorkAsignToAnySubject(mSubjects)){
                                map.put("DATE", date);
                                map.put("STATUS", TAG_ASSIGNED);
                                mEvents.add(map);
                            }else{
                                map.put("DATE", date);
                                map.put("STATUS", mSubjects.get(0).get(ApiGetParticularClassHomeWork.KEY_status));
                                mEvents.add(map);
                            }
                        }else{
                            map.put("DATE", date);
                            map.put("STATUS", TAG_NOT_ASSIGNED);
                            mEvents.add(map);
                        }
                    }else{
                        map.put("DATE", date);
                        map.put("STATUS", day);
                        mEvents.add(map);
                    }
                }
                // Future dates are disabled again after every update.
                cv.updateCalendar(mEvents);
                cv.setFutureDateDisabled(true);
                // Shows the selected day against the new rows; after a month change that day is
                // the 1st.
                displayCalendarEventsDay(SELECTED_DATE);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            // The up arrow closes this screen instead of navigating to a parent.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back closes this screen and consumes the key.
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
