/*
 * Shows a parent the logged-in student's attendance for a chosen number of past days in a
 * ViewPager, and opens a detailed attendance screen. Picking a period in the spinner stores its
 * day count in DAYS and calls getStudentAttendence. That method either starts
 * studentAttendenceTaskLoader or, when offline, shows a retry snackbar. The task copies the
 * enrollment number, class, section and school code from the session on the UI thread, fetches
 * into mAttendenceData in the background, and hands the result to a new pager adapter. The class
 * and section sent to the detail screen are read again from the session each time the button is
 * pressed.
 */
package com.belveria.apps.codegenius.pizero_eduok.parents;

import weldatra.ParentsAttendenceVPAdapter;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.snackbar.Snackbar;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;

import org.json.JSONException;

import utils.AdsUtils;
import utils.FirebaseUtils;

import cyrinia.ApiGetParticularStudentAttendence_for_prev_daysParents;
import cyrinia.ApiStudentLogin;

public class ParentsAttendenceMainActivity extends AppCompatActivity {
    RelativeLayout rlParent;
    Button btnViewAttendence;
    ViewPager vpAttendenceDays;
    ParentsAttendenceVPAdapter attendenceVPAdapter;
    Spinner spnDays;
    FirebaseUtils firebaseUtils;
    ConnectionDetector connectionDetector;
    Snackbar snackbar;
    Functions functions;
    SessionManager sessionManager;
    CustomProgressLoader customProgressLoader;
    String ENROLLMENT_NO;
    /**
     * Filled from the session in the task's onPreExecute and read in doInBackground; SECTION_ID
     * holds "No" when the stored section name is the text "null".
     */
    String SCHOOL_CODE, CLASS_ID, SECTION_ID;
    String CLASS_NAME, SECTION_NAME;
    /**
     * Length of the snackbar shake run by shakeAnimation, starting at 700 ms from DURATION.
     */
    protected long mDuration = DURATION; //time for animation to run (in msec)
    private static final int DURATION = 700; //time for animation to run (in msec)

    /**
     * Day count sent with the attendance request; the default "7" matches the spinner's first
     * entry, "7 Days".
     */
    String DAYS = "7";

    /**
     * Replaced rather than filled in place by each background fetch; a null value marks a parse
     * failure for onPostExecute.
     */
    ArrayList<HashMap<String, String>> mAttendenceData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.parents_activity_attendence_main);

        connectionDetector = new ConnectionDetector(getApplicationContext());
        sessionManager = new SessionManager(getApplicationContext());
        functions = new Functions(getApplicationContext());
        customProgressLoader = new CustomProgressLoader(ParentsAttendenceMainActivity.this);

        FindView();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The spinner gets its entries before the listener below is attached, and loading is
        // driven only by its selection events, so onCreate itself starts no fetch.
        initSpnDays();

        btnViewAttendence.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These locals shadow the activity fields of the same names, so the extras reflect
                // the session at click time and are all null when no one is logged in.
                String CLASS_NAME = null,CLASS_ID=null, SECTION_NAME = null, SECTION_ID=null;
                if(sessionManager.isLoggedIn()) {
                    HashMap<String, String> userDetails = sessionManager.getUserDetails();
                    String mClass = userDetails.get(ApiStudentLogin.KEY_class);
                    ArrayList<HashMap<String, String>> arrayList = new ArrayList<HashMap<String, String>>();
                    try {
                        arrayList = functions.getArrayFromString(mClass);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Only the first entry of the stored class list is used.
                    String SECTION_NAME_TEMP=arrayList.get(0).get(ApiStudentLogin.KEY_section_name);
                    CLASS_NAME = arrayList.get(0).get(ApiStudentLogin.KEY_class_name);
                    CLASS_ID = arrayList.get(0).get(ApiStudentLogin.KEY_class_id);
                    // A missing section is stored as the literal text "null"; then no section name
                    // is sent and SECTION_ID becomes "No", the same marker the attendance task
                    // uses.
                    if (!"null".equals(SECTION_NAME_TEMP)) {
                        SECTION_NAME = arrayList.get(0).get(ApiStudentLogin.KEY_section_name);
                        SECTION_ID = arrayList.get(0).get(ApiStudentLogin.KEY_section_id);
                    } else {
                        SECTION_NAME = null;
                        SECTION_ID = "No";
                    }
                }
                Intent intent = new Intent(ParentsAttendenceMainActivity.this, ParentsAttendanceActivity.class);
                intent.putExtra("CLASS_NAME", CLASS_NAME);
                intent.putExtra("CLASS_ID", CLASS_ID);
                intent.putExtra("SECTION_NAME", SECTION_NAME);
                intent.putExtra("SECTION_ID", SECTION_ID);
                // CLEAR_TOP closes any activities above an existing instance of the target in its
                // task before it is shown.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        spnDays.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Removes every character that is not a digit or '+', so "15 Days" becomes "15";
                // each selection starts a new fetch with that count.
                DAYS=spnDays.getSelectedItem().toString().replaceAll("[^\\d+]","");
                getStudentAttendence();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        AdsUtils adsUtils=new AdsUtils();
        adsUtils.LoadBannerAds(this,1,4);

    }

    private void FindView() {
        rlParent = (RelativeLayout) findViewById(R.id.rl_parent_attendence_main);
        btnViewAttendence = (Button) findViewById(R.id.btn_view_attendence_attendence_main);
        vpAttendenceDays = (ViewPager) findViewById(R.id.viewPager_days_attendence_main);
        spnDays = (Spinner) findViewById(R.id.spn_days_attendence_main);

    }

    /**
     * Runs one attendance fetch; session values are copied into the activity fields on the UI
     * thread before doInBackground reads them.
     */
    private class studentAttendenceTaskLoader extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            // The loader cannot be dismissed by the user; only onPostExecute closes it.
            customProgressLoader.setCancelable(false);
            sessionManager.isLoggedIn();
            HashMap<String, String> userDetails = sessionManager.getUserDetails();
            ENROLLMENT_NO = userDetails.get(SessionManager.KEY_student_enrollment_no);

            String mClass = userDetails.get(ApiStudentLogin.KEY_class);
            ArrayList<HashMap<String, String>> arrayList = new ArrayList<HashMap<String, String>>();
            try {
                arrayList = functions.getArrayFromString(mClass);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String SECTION_NAME = arrayList.get(0).get(ApiStudentLogin.KEY_section_name);
            CLASS_ID = arrayList.get(0).get(ApiStudentLogin.KEY_class_id);
            if (!"null".equals(SECTION_NAME)) {
                SECTION_ID = arrayList.get(0).get(ApiStudentLogin.KEY_section_id);
            } else {
                SECTION_ID = "No";
            }
            // The school code is read last and sent with every attendance request.
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... strings) {
            ApiGetParticularStudentAttendence_for_prev_daysParents apiStudentAttendence = new ApiGetParticularStudentAttendence_for_prev_daysParents(ParentsAttendenceMainActivity.this);
            // The call gives a new list. The list the pager's adapter holds stays as it is until
            // onPostExecute hands the new one to a new adapter, on the UI thread.
            try {
                mAttendenceData = apiStudentAttendence.getStudenceAttendence(ENROLLMENT_NO, CLASS_ID, SECTION_ID, DAYS,SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
                // Null, unlike an empty list, tells onPostExecute to clear the pager.
                mAttendenceData = null;
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();
            // An empty result leaves the current pages in place, and a result that could not be
            // parsed (null) removes them, so the previous period is not shown as the new one. The
            // adapter is only rebuilt when there is data.
            if (mAttendenceData != null && !mAttendenceData.isEmpty()) {
                Log.d("data>>>>>>>>>>>", mAttendenceData + "");
                // Pages are laid out with no gap between them.
                vpAttendenceDays.setPageMargin(0);
                attendenceVPAdapter = new ParentsAttendenceVPAdapter(ParentsAttendenceMainActivity.this, mAttendenceData);
                vpAttendenceDays.setAdapter(attendenceVPAdapter);
            } else if (mAttendenceData == null) {
                vpAttendenceDays.setAdapter(null);
            }
        }
    }

    private void getStudentAttendence() {
        // Connectivity is checked on every call, and the RETRY action calls this method again, so
        // it repeats the check rather than starting the task directly.
        if (connectionDetector.isConnectingToInternet()) {
            new studentAttendenceTaskLoader().execute();
        } else {
            // Any earlier snackbar is dismissed first, so repeated offline attempts show only one.
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar =
                    Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getStudentAttendence();
                }
            });
            View view = snackbar.getView();
            TextView tv =
                    (TextView) view.findViewById(R.id.snackbar_text);
            tv.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            view.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(view);
            snackbar.show();
        }
    }

    private void shakeAnimation(View view) {
        // The fourteen values are spread evenly across mDuration, so at 700 ms each step lasts
        // about 54 ms (700 / 13); the last value, 0, returns the view to its resting position.
        ObjectAnimator xShake = ObjectAnimator.ofFloat(view, "translationX",
                0.0f, 0.1f, -25.0f, 0.26f, 25.0f, 0.42f, -25.0f, 0.58f, 25.0f, 0.74f, -25.0f, 0.9f, 1.0f, 0.0f);
        xShake.setDuration(mDuration);
        xShake.start();
    }

    private void initSpnDays() {
        // Each label must carry its day count as digits, because the selection listener takes DAYS
        // from the label text.
        List<String> categories=new ArrayList<String>();
        categories.add("7 Days");
        categories.add("10 Days");
        categories.add("15 Days");
        categories.add("30 Days");
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, categories);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnDays.setAdapter(dataAdapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up navigation closes the screen; the case has no break, so the call still
                // reaches the superclass.
                finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back closes the activity directly and consumes the event by returning true.
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
