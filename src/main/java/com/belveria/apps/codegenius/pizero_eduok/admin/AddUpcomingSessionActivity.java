/*
 * Builds a screen that proposes dates for the next school session, lets the user change the start
 * and end dates with date pickers, and posts the session name, both dates and the school code to a
 * server API. On creation it fills the three text views with default dates, either an
 * April-to-March year or the stored current session moved forward one year. The text views are the
 * single source of truth: the date listeners write to them, and the submit task reads them on the
 * UI thread before its background call. On success it opens the session list; offline, it shows a
 * retry snackbar.
 */
package com.belveria.apps.codegenius.pizero_eduok.admin;

import android.animation.ObjectAnimator;
import android.app.DatePickerDialog;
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
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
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

import utils.AdsUtils;

import ralrania.ApiAddNewUpcomingSession;
import ralrania.ApiGetCurrentSessionDetails;

public class AddUpcomingSessionActivity extends AppCompatActivity {

    /**
     * Length in milliseconds of the snackbar shake animation, copied into mDuration.
     */
    private static final int DURATION = 700;

    ConnectionDetector connectionDetector;
    SessionManager sessionManager;
    Functions functions;
    RelativeLayout rlParent;
    Snackbar snackbar;
    protected long mDuration = DURATION;
    CustomProgressLoader customProgressLoader;
    TextView tvSessionName, tvSessionStartDate, tvSessionEndDate;
    ImageView ivCalStartSession, ivCalEndSession;
    /**
     * Shared by all four date dialogs: each pick overwrites it, so the next dialog opens at the
     * last picked date whichever field is tapped.
     */
    Calendar myCalendar = Calendar.getInstance();
    /**
     * Years of the last start and end dates picked, set by the two date listeners.
     */
    int START_YEAR, END_YEAR;
    Button btnSubmit;

    /**
     * Filled on the UI thread in onPreExecute so that doInBackground never reads views.
     */
    String SESSION_NAME, START_DATE, END_DATE, SCHOOL_CODE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_upcoming_session);

        // The helpers must exist before setDefaultSessionDate, which reads the stored session
        // through sessionManager and functions.
        customProgressLoader = new CustomProgressLoader(this);
        connectionDetector = new ConnectionDetector(getApplicationContext());
        sessionManager = new SessionManager(getApplicationContext());
        functions = new Functions(getApplicationContext());

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // FindView must come first because setDefaultSessionDate writes into the text views it
        // binds.
        FindView();
        setDefaultSessionDate();

        new AdsUtils().LoadBannerAds(this, 2, 1);

        // Tapping the text or the calendar icon opens the same dialog and listener, seeded from
        // the shared calendar.
        tvSessionStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DatePickerDialog datePickerDialog = new DatePickerDialog(AddUpcomingSessionActivity.this, session_start_date,
                        myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
            }
        });

        ivCalStartSession.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DatePickerDialog datePickerDialog = new DatePickerDialog(AddUpcomingSessionActivity.this, session_start_date,
                        myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
            }
        });

        tvSessionEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DatePickerDialog datePickerDialog = new DatePickerDialog(AddUpcomingSessionActivity.this, session_end_date,
                        myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
            }
        });

        ivCalEndSession.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DatePickerDialog datePickerDialog = new DatePickerDialog(AddUpcomingSessionActivity.this, session_end_date,
                        myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isValidData returns true unconditionally, so every click reaches SubmitSession.
                if(isValidData()){
                    SubmitSession();
                }
            }
        });

    }

    /**
     * Checks connectivity at each call, so the RETRY action, which calls this method again,
     * re-runs the check before starting a new task.
     */
    private void SubmitSession() {
        if(connectionDetector.isConnectingToInternet()){
            new SubmitSessionTaskLoader().execute();
        }else{
            // Dismissing the old snackbar first keeps only one indefinite snackbar on screen after
            // repeated offline attempts.
            if(snackbar!=null){
                snackbar.dismiss();
            }

            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            // Retry the submission from the Snackbar action
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SubmitSession();
                }
            });

            // Changing message text color
            View v = snackbar.getView();
            TextView mainTextView = (TextView) (v.findViewById(R.id.snackbar_text));
            mainTextView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            v.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(v);
            snackbar.show();
        }
    }

    /**
     * With no stored session, the default is an April-to-March year; otherwise the stored
     * session's dates are each moved one year later. If parsing the stored JSON fails, the views
     * keep their layout text.
     */
    private void setDefaultSessionDate() {
        int year = Calendar.getInstance().get(Calendar.YEAR);

        int month = Calendar.getInstance().get(Calendar.MONTH);
        Log.d("month>>>>>>", ""+month);

        String currentSession = sessionManager.getCurrentSession();

        if(currentSession==null || currentSession.isEmpty()){
            // Calendar.MONTH is zero-based, so month+1>=4 means April or later. In May (month 4)
            // of year Y this gives Y-04-01 to (Y+1)-03-31 and the name "Y-(Y+1)". In February
            // (month 1) it gives (Y-1)-04-01 to Y-03-31.
            if(month+1>=4){
                String sessionStartDate = year + "-04-01";
                String sessionEndDate = (year + 1) + "-03-31";
                tvSessionEndDate.setText(sessionEndDate);
                tvSessionStartDate.setText(sessionStartDate);
                tvSessionName.setText(year + "-" + (year + 1));
            }else{
                String sessionStartDate = (year-1) + "-04-01";
                String sessionEndDate = year + "-03-31";
                tvSessionEndDate.setText(sessionEndDate);
                tvSessionStartDate.setText(sessionStartDate);
                tvSessionName.setText((year-1) + "-" + (year));
            }
        }else{
            ArrayList<HashMap<String, String>> sessionList = new ArrayList<>();
            try {
                // Only the first map in the parsed list is used as the current session.
                sessionList = functions.getArrayFromString(currentSession);
                String START_DATE = sessionList.get(0).get(ApiGetCurrentSessionDetails.KEY_start_date);
                String END_DATE = sessionList.get(0).get(ApiGetCurrentSessionDetails.KEY_end_date);

                String START_DATESArray [] = START_DATE.split("-");
                String END_DATESArray [] = END_DATE.split("-");

                // Only the year field is incremented and month and day text are kept, so a stored
                // start of Y-04-01 becomes (Y+1)-04-01.
                int dateYear = Integer.valueOf(START_DATESArray[0]);
                dateYear = dateYear + 1;
                String sessionStartDate = dateYear + "-" + START_DATESArray[1] + "-" + START_DATESArray[2];
                int dateYearED = Integer.valueOf(END_DATESArray[0]);
                dateYearED = dateYearED + 1;
                String sessionEndDate = dateYearED + "-" + END_DATESArray[1] + "-" + END_DATESArray[2];
                tvSessionStartDate.setText(sessionStartDate);
                tvSessionEndDate.setText(sessionEndDate);
                // The name is built from the two shifted years, for example stored years Y and Y+1
                // give "(Y+1)-(Y+2)".
                tvSessionName.setText(Integer.valueOf(START_DATESArray[0])+1 + "-" + (Integer.valueOf(END_DATESArray[0])+1));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


    }

    /**
     * Writes the chosen date into the shared calendar and shows it in the start field, which also
     * rebuilds the session name.
     */
    DatePickerDialog.OnDateSetListener session_start_date = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            START_YEAR = year;
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            Date d = myCalendar.getTime();
            setDate(d, tvSessionStartDate);
        }

    };

    /**
     * Same as the start listener, but for the end field and END_YEAR.
     */
    DatePickerDialog.OnDateSetListener session_end_date = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            END_YEAR = year;
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            Date d = myCalendar.getTime();
            setDate(d, tvSessionEndDate);
        }

    };

    /**
     * Formats the date as yyyy-MM-dd. The day comes from the "dd" pattern, the month from
     * Date.getMonth plus one because it is zero-based, and the year from a Calendar.
     */
    private void setDate(Date dt, TextView tv) {
        SimpleDateFormat simpleDateformat = new SimpleDateFormat("dd");
        int day = Integer.valueOf(simpleDateformat.format(dt));
        Calendar cal = Calendar.getInstance();
        cal.setTime(dt);
        int month = dt.getMonth() + 1;
        int year = cal.get(Calendar.YEAR);

        String dateFormated = year + "-";
        // Pads single digits with a leading zero, so month 3 gives "03" while 11 stays "11". The
        // day is padded the same way.
        if (month > 9)
            dateFormated = dateFormated + String.valueOf(month) + "-";
        else
            dateFormated = dateFormated + "0" + String.valueOf(month) + "-";
        if (day > 9)
            dateFormated = dateFormated + String.valueOf(day);
        else
            dateFormated = dateFormated + "0" + String.valueOf(day);
        tv.setText(dateFormated);
        // The session name is rebuilt from the years of both dates shown on every date change.
        tvSessionName.setText(tvSessionStartDate.getText().toString().split("-")[0] + "-" + tvSessionEndDate.getText().toString().split("-")[0]);
    }

    /**
     * Binds every view field; listeners and defaults depend on these being non-null.
     */
    private void FindView() {
        rlParent = (RelativeLayout) findViewById(R.id.rl_parent_session_setting);
        tvSessionEndDate = (TextView) findViewById(R.id.tv_end_session_session_setting);
        tvSessionStartDate = (TextView) findViewById(R.id.tv_start_session_session_setting);
        tvSessionName = (TextView) findViewById(R.id.tv_sessionname_session_setting);
        ivCalEndSession = (ImageView) findViewById(R.id.iv_end_session_cal_session_setting);
        ivCalStartSession = (ImageView) findViewById(R.id.iv_start_session_cal_session_setting);
        btnSubmit = (Button) findViewById(R.id.btn_submit_add_upcoming_session);
    }

    private void shakeAnimation(View view) {
        // Shakes the view horizontally by animating its translationX property
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", 0, 0.1f, -25, 0.26f, 25, 0.42f, -25, 0.58f, 25, 0.74f, -25, 0.9f, 1, 0);

        // Setting the duration for the animation
        animator.setDuration(mDuration);
        // Starting the animation
        animator.start();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar Up arrow closes this screen, and the event is still passed to the
        // superclass.
        if(item.getItemId()==android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen and consumes the event; all other keys get default handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
        }

        return super.onKeyDown(keyCode, event);
    }
    // -------------------validation part -------------------
    private boolean isValidData() {
        return true;
    }

    // -------------------- session loader part---------------------

    private class SubmitSessionTaskLoader extends AsyncTask<String, String, String> {
        /**
         * Stays null if addNewSession throws, which onPostExecute treats as failure.
         */
        Boolean mStatus;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // A transparent window background leaves only the loader's own content visible over
            // the screen.
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            // Not cancelable, so the user cannot dismiss the loader while the request runs.
            customProgressLoader.setCancelable(false);

            SESSION_NAME = tvSessionName.getText().toString();
            START_DATE = tvSessionStartDate.getText().toString();
            END_DATE = tvSessionEndDate.getText().toString();

            // The school code is read at submit time from the session store, not from any view.
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... strings) {
            ApiAddNewUpcomingSession addNewUpcomingSession = new ApiAddNewUpcomingSession(AddUpcomingSessionActivity.this);
            try {
                mStatus = addNewUpcomingSession.addNewSession(SESSION_NAME, START_DATE, END_DATE, SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();
            // Boolean.TRUE.equals treats both null and false as failure without unboxing a null.
            if(Boolean.TRUE.equals(mStatus)){
                Toast.makeText(AddUpcomingSessionActivity.this, "Seccessfully Submitted", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(AddUpcomingSessionActivity.this, SessionListActivity.class);
                // If a SessionListActivity is already in the task, CLEAR_TOP removes the
                // activities above it, including this one. NO_HISTORY keeps the list activity out
                // of the back stack once the user leaves it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }else{
                Toast.makeText(AddUpcomingSessionActivity.this, "Error in  Submission", Toast.LENGTH_SHORT).show();
            }
        }
    }

}
