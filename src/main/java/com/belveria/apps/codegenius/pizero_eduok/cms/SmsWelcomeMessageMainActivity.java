/*
 * Lists the students registered on a chosen date and lets the user pick one to open
 * SmsWelcomeMessageActivity for. onCreate reads the SMS gateway list, template group and service
 * id from the launching intent, sets the registration date to today and starts a load. Picking
 * another date in the dialog rewrites REGISTRATION_DATE and reloads. Each load runs
 * studentGetterTaskLoader, which fetches rows for REGISTRATION_DATE and the session's school code
 * off the main thread and then rebuilds the RecyclerView from mStudentList. Tapping a row forwards
 * the three intent values unchanged, plus that row's enrollment number, class, section and session
 * ids.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import DataModels.mSmsGateWay;

import talrebex.RvStudentListAdapter;

import android.animation.ObjectAnimator;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.R;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import listener.RecycleViewTouchListener;

import network.ConnectionDetector;
import network.SessionManager;

import org.json.JSONException;

import utils.AdsUtils;

import calvora.ApiGetCurrentStudent;
import calvora.ApiGetRegisteredStudentByDate;

public class SmsWelcomeMessageMainActivity extends AppCompatActivity {


    RecyclerView rvStudent;
    TextView tvRegistrationDate;

    ConnectionDetector connectionDetector;
    CustomProgressLoader customProgressLoader;
    SessionManager sessionManager;
    Snackbar snackbar;
    RelativeLayout rlParent;

    /**
     * Shared by the date dialog and its listener. It starts at the current moment, and onDateSet
     * writes each picked date back into it, so the dialog reopens on the last chosen day rather
     * than on today.
     */
    final Calendar myCalendar = Calendar.getInstance();
    /**
     * Length in milliseconds of the snackbar shake run by shakeAnimation.
     */
    private static final int DURATION = 700;
    protected long mDuration = DURATION;


    RvStudentListAdapter rvStudentListAdapter;
    /**
     * Rows of the current result, each a map keyed by ApiGetCurrentStudent's KEY_ constants. The
     * background task replaces this reference on each load.
     */
    ArrayList<HashMap<String, String>> mStudentList = new ArrayList<HashMap<String, String>>();
    /**
     * Gateway entries received from the launching intent and passed on to
     * SmsWelcomeMessageActivity. It stays an empty list when the intent has no SMS_GATEWAY extra.
     */
    List<mSmsGateWay> mSmsGateWayList = new ArrayList<>();

    String SCHOOL_CODE;
    /**
     * Date sent to the API, built in getCurrentDate and setRegDate as year-MM-dd with zero-padded
     * month and day. The text view shows the same date as dd-MM-year.
     */
    String REGISTRATION_DATE;

    String
            SMS_SERVICE_ID,
            TEMPLATE_GROUP;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sms_welcome_message_main);
        connectionDetector = new ConnectionDetector(getApplicationContext());
        customProgressLoader = new CustomProgressLoader(SmsWelcomeMessageMainActivity.this);
        sessionManager = new SessionManager(getApplicationContext());
        // Views are bound here, before getCurrentDate writes to tvRegistrationDate and before the
        // listeners below are attached to them.
        FindView();

        /*
         * set up toolbar
         * */
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Intent mGetIntent = getIntent();
        // The three values are read only when SMS_GATEWAY is present. Otherwise TEMPLATE_GROUP and
        // SMS_SERVICE_ID stay null and are forwarded as null on a row tap.
        if (mGetIntent.hasExtra("SMS_GATEWAY")) {

            TEMPLATE_GROUP = mGetIntent.getStringExtra("TEMPLATE_GROUP");
            SMS_SERVICE_ID = mGetIntent.getStringExtra("SMS_SERVICE_ID");
            mSmsGateWayList = (List<mSmsGateWay>) mGetIntent.getSerializableExtra("SMS_GATEWAY");
        }

        // getCurrentDate runs first so that REGISTRATION_DATE is set before getStudent starts the
        // request that reads it.
        getCurrentDate();
        getStudent();

        new AdsUtils().LoadBannerAds(SmsWelcomeMessageMainActivity.this, 1, 1);


        tvRegistrationDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                DatePickerDialog datePickerDialog = new DatePickerDialog(SmsWelcomeMessageMainActivity.this,
                        startdate,
                        myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
            }
        });

        rvStudent.addOnItemTouchListener(new RecycleViewTouchListener(getApplicationContext(), rvStudent, new RecycleViewTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {

                // position indexes mStudentList, the same list handed to the adapter in
                // onPostExecute, so the tapped row maps to these four values.
                String
                        mStudentId = mStudentList.get(position).get(ApiGetCurrentStudent.KEY_student_enrollment_no),
                        mStudentClassId = mStudentList.get(position).get(ApiGetCurrentStudent.KEY_class_id),
                        mStudentSectionId = mStudentList.get(position).get(ApiGetCurrentStudent.KEY_section_id),
                        mStudentSessionId = mStudentList.get(position).get(ApiGetCurrentStudent.KEY_session_id);

                Intent intent = new Intent(SmsWelcomeMessageMainActivity.this, SmsWelcomeMessageActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // The list is cast to Serializable to fit putExtra, under the same key onCreate
                // reads it from.
                intent.putExtra("SMS_GATEWAY", (Serializable) mSmsGateWayList);
                intent.putExtra("TEMPLATE_GROUP", TEMPLATE_GROUP);
                intent.putExtra("SMS_SERVICE_ID", SMS_SERVICE_ID);

                intent.putExtra("STUDENT_ID", mStudentId);
                intent.putExtra("CLASS_ID", mStudentClassId);
                intent.putExtra("SECTION_ID", mStudentSectionId);
                intent.putExtra("SESSION_ID", mStudentSessionId);
                startActivity(intent);

            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
    }


    /**
     * Builds today's date in both formats by hand. Calendar.MONTH is zero-based, so one is added,
     * and a month or day below 10 gets a leading zero. For example, month index 2 with day 7 gives
     * year-03-07 for REGISTRATION_DATE and 07-03-year for display. A fresh Calendar is used, so
     * myCalendar is left as it was.
     */
    private void getCurrentDate() {

        Date date = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);

        month = month + 1;
        String
                NewMonth,
                NewDay;

        if (month > 9) {
            NewMonth = String.valueOf(month);
        } else {
            NewMonth = "0" + month;
        }


        if (day > 9) {
            NewDay = String.valueOf(day);
        } else {
            NewDay = "0" + day;
        }

        String
                NewDate = year + "-" + NewMonth + "-" + NewDay,
                NewDisplayDate = NewDay + "-" + NewMonth + "-" + year;

        REGISTRATION_DATE = NewDate;
        tvRegistrationDate.setText(NewDisplayDate);

    }

    /**
     * Receives the picked year, zero-based month and day and stores them in myCalendar so the next
     * dialog opens there. It then hands the resulting Date to setRegDate, which formats it and
     * reloads.
     */
    DatePickerDialog.OnDateSetListener startdate = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            Date date = myCalendar.getTime();
            setRegDate(date);
        }

    };

    /**
     * Formats the picked date the same way getCurrentDate does. The day comes from formatting with
     * the dd pattern and parsing the result back to an int. The month comes from Date.getMonth,
     * which is zero-based, hence the plus one, and the year comes from the Calendar. For example,
     * day 7 of month index 11 gives year-12-07 and 07-12-year.
     */
    private void setRegDate(Date mDate) {

        SimpleDateFormat sdf = new SimpleDateFormat("dd");
        int NewDay = Integer.valueOf(sdf.format(mDate));
        int month, year;
        Date date = mDate;
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        month = mDate.getMonth();
        year = cal.get(Calendar.YEAR);

        month = month + 1;
        String
                NewMonth,
                NewDate;

        if (month > 9) {
            NewMonth = String.valueOf(month);
        } else {
            NewMonth = "0" + month;
        }

        if (NewDay > 9) {
            NewDate = String.valueOf(NewDay);
        } else {
            NewDate = "0" + NewDay;
        }

        String
                mOldDate = year + "-" + NewMonth + "-" + NewDate,
                mOldDisplayDate = NewDate + "-" + NewMonth + "-" + year;
        REGISTRATION_DATE = mOldDate;
        tvRegistrationDate.setText(mOldDisplayDate);
        // Each pick starts a new task, so the list follows the date just shown.
        getStudent();
    }

    /**
     * Starts a background load when a connection is reported. Otherwise it shows an indefinite
     * snackbar whose RETRY calls this method again, so the check repeats until a connection is
     * found.
     */
    private void getStudent() {

        if (connectionDetector.isConnectingToInternet()) {
            new studentGetterTaskLoader().execute();
        } else {

            // Dismissing the earlier snackbar keeps repeated retries without a connection from
            // stacking several bars.
            if (snackbar != null)
                snackbar.dismiss();

            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getStudent();
                }
            });
            View snackbarView = snackbar.getView();
            TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            snackbarView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(snackbarView);
            snackbar.show();
        }
    }


    /**
     * Animates the view's horizontal offset through the listed values, spread evenly over
     * mDuration (700 ms). The last value is 0, so the view ends where it started.
     */
    private void shakeAnimation(View view) {
        ObjectAnimator set = ObjectAnimator.ofFloat(view, "translationX", 0, 0.1f, -25, 0.26f, 25, 0.42f, -25, 0.58f, 25, 0.74f, -25, 0.90f, 1, 0);
        set.setDuration(mDuration).start();

    }

    private void FindView() {

        rlParent = findViewById(R.id.rl_parent_studentlist);
        rvStudent = findViewById(R.id.rv_student_sms_welcome_message_main);
        tvRegistrationDate = findViewById(R.id.tv_registration_date_add_holidays);

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate arrives as android.R.id.home and closes the screen.
        switch (item.getItemId()) {


            case android.R.id.home:;
                finish();

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the activity and returns true to mark the key as handled. Every other key
        // goes to the default handling.
        switch (keyCode) {

            case KeyEvent.KEYCODE_BACK:;
                finish();

                break;


            default:

                return super.onKeyDown(keyCode, event);
        }
        return true;
    }


    /**
     * One fetch cycle. The main thread shows a non-cancelable loader and reads the school code,
     * the worker thread calls the API, and the main thread then dismisses the loader and shows the
     * result.
     */
    private class studentGetterTaskLoader extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            // Read on the main thread before doInBackground runs, so the worker finds the code
            // already in the field.
            SCHOOL_CODE = sessionManager.getSchoolCode();

        }

        @Override
        protected String doInBackground(String... strings) {
            // Replaced with a new empty list first, so if the request throws JSONException the list stays empty.
            mStudentList = new ArrayList<HashMap<String, String>>();
            ApiGetRegisteredStudentByDate apiGetRegisteredStudentByDate = new ApiGetRegisteredStudentByDate(SmsWelcomeMessageMainActivity.this);
            try {
                // Sends the date in year-MM-dd form together with the school code. The returned
                // list replaces mStudentList.
                mStudentList = apiGetRegisteredStudentByDate.getStudent(REGISTRATION_DATE, SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();
            // The title carries the row count, for example Students(12) for twelve rows.
            getSupportActionBar().setTitle("Students" + '(' + mStudentList.size() + ')');

            // The adapter and layout are rebuilt for every result, so an empty result clears the
            // rows shown before.
            if (mStudentList != null) {

                rvStudentListAdapter = new RvStudentListAdapter(getApplicationContext(), mStudentList);
                LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
                rvStudent.setLayoutManager(layoutManager);
                rvStudent.setItemAnimator(new DefaultItemAnimator());
                rvStudent.setNestedScrollingEnabled(false);
                rvStudent.setAdapter(rvStudentListAdapter);
            }
        }
    }

}
