/*
 * Collects a parent's leave application (recipient, subject, body, start and end date) and submits
 * it under the student's enrollment number. Both dates default to tomorrow. Each date view opens a
 * DatePickerDialog whose listener writes the pick into the shared myCalendar, then into START_DATE
 * or END_DATE and its text view as yyyy-MM-dd. The submit button runs isValidData, which shows the
 * first failing rule in a red shaking snackbar. Only after that passes does registerLeave start
 * the upload task (when online) or show a RETRY snackbar (when offline). The task copies the field
 * text on the UI thread, calls the leave API in the background, and opens the leave list screen on
 * success.
 */
package com.belveria.apps.codegenius.pizero_eduok.parents;

import android.animation.ObjectAnimator;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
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
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;

import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;

import org.json.JSONException;

import utils.AdsUtils;

import cyrinia.ApiRegisterLeaveParents;

public class ParentsLeaveActivity extends AppCompatActivity {

    ConnectionDetector connectionDetector;   // for connection detection;
    SessionManager sessionManager;           // for session management
    CustomProgressLoader customProgressLoader;
    Functions functions;
    Snackbar snackbar;                       // for snackbar

    RelativeLayout rlParent;
    EditText edtTo, edtSubject, edtContent;
    TextView tvStartDate, tvEndDate;
    Button btnApplyLeave;
    /**
     * Shared by both pickers, so each dialog opens on the date last picked in either one. Before
     * any pick it opens on the current day, not the default tomorrow. Its time of day stays the
     * one from when the activity was created.
     */
    Calendar myCalendar = Calendar.getInstance();
    /**
     * Validation compares these Date objects, while the upload sends the text-view strings that
     * setStartDate and setEndDate write.
     */
    Date START_DATE, END_DATE;

    /**
     * Filled in the upload task's onPreExecute and read in its doInBackground.
     */
    String APPLICANT, APPLICANT_TYPE, AUTHORITY, SUBJECT, APPLICATION_CONTENT, SCHOOL_CODE, STR_START_DATE, STR_END_DATE;

    // Time Duration of shake effect
    private final static int DURATION = 700;
    protected long mDuration = DURATION;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.parents_activity_leave);
        customProgressLoader = new CustomProgressLoader(ParentsLeaveActivity.this);
        connectionDetector = new ConnectionDetector(getApplicationContext());
        sessionManager = new SessionManager(getApplicationContext());
        // FindView comes before setStartDate and setEndDate below, because both write into
        // tvStartDate and tvEndDate.
        FindView();
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //-------- set default starting and ending date
        GregorianCalendar cal1 = new GregorianCalendar();
        // Adding one Calendar.DATE rolls over months and years, so the last day of a month becomes
        // the first of the next.
        cal1.add(Calendar.DATE, 1);

        Date tomorrow = cal1.getTime();
        setStartDate(tomorrow);
        setEndDate(tomorrow);


        tvStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens on myCalendar's date, and the chosen date arrives in the
                // startdate listener.
                new DatePickerDialog(ParentsLeaveActivity.this, startdate, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        tvEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new DatePickerDialog(ParentsLeaveActivity.this, enddate, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        btnApplyLeave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // registerLeave runs only when every rule in isValidData passes.
                if (isValidData()) {
                    registerLeave();
                }

            }
        });

        //------------- Load Ads ------------------------------
        AdsUtils adsUtils = new AdsUtils();
        adsUtils.LoadBannerAds(this, 1, 4);

    }



    /**
     * Writes the picked day into myCalendar and hands the resulting Date to setStartDate. The
     * enddate listener below does the same for setEndDate.
     */
    DatePickerDialog.OnDateSetListener startdate = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {

            // monthOfYear is zero-based like Calendar.MONTH, so it is stored unchanged.
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            Date formatDate = myCalendar.getTime();
            setStartDate(formatDate);
        }

    };
    DatePickerDialog.OnDateSetListener enddate = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {

            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            Date formatDate = myCalendar.getTime();
            setEndDate(formatDate);
        }
    };

    private void registerLeave() {
        if (connectionDetector.isConnectingToInternet()) {
            studentLeaveRegisterTaskLoader studentLeaveRegisterTaskLoader = new studentLeaveRegisterTaskLoader();
            // Each click builds a new task, because an AsyncTask instance can be executed only
            // once.
            studentLeaveRegisterTaskLoader.execute();
        } else {

            if (snackbar != null) {
                snackbar.dismiss();
            }
            // The bar stays until RETRY, which checks the connection again through registerLeave.
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    registerLeave();
                }
            });

            View snackbarView = snackbar.getView();
            TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            snackbarView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.red4));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(snackbarView);
            snackbar.show();
        }

    }

    private boolean isValidData() {

        // The start is compared with today by calendar day, whatever its time of day. Example:
        // on day 5, day 4 fails and day 5 passes.
        SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd");
        // yyyyMMdd strings have a fixed width, so compareTo on them orders days the same way the
        // dates do. The date checks below rely on this.
        String today = day.format(new Date());

        // Checks run in this order and stop at the first failure, so only one message shows per
        // tap.
        if (edtTo.getText().toString().trim().length() == 0) {
            showAlertMsg("This field required !!!");
            return false;
        } else if (edtSubject.getText().toString().trim().length() == 0) {
            showAlertMsg("Subject is  required !!!");
            return false;
        } else if (day.format(START_DATE).compareTo(today) < 0) {
            showAlertMsg("Start date should not  be less than today");
            return false;
        } else if (day.format(END_DATE)
                .compareTo(day.format(START_DATE)) < 0) {
            // Reached when the end day sorts before the start. Start …20 with end …19 fails; equal
            // days pass.
            showAlertMsg("End date should be greater than or equal to start date");
            return false;
        } else if (edtContent.getText().toString().trim().length() == 0) {
            showAlertMsg("Application content is required");
            return false;
        }
        return true;
    }

    private void showAlertMsg(String message) {
        if (snackbar != null) {
            snackbar.dismiss();
        }
        // Dismissing the previous bar first lets the newest message replace the old one.
        snackbar = Snackbar.make(rlParent, message, Snackbar.LENGTH_LONG);

        View snackbarView = snackbar.getView();
        TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        snackbarView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.red4));
        snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        shakeAnimation(snackbarView);
        snackbar.show();
    }

    private void shakeAnimation(View snackbarView) {
        ObjectAnimator
                .ofFloat(snackbarView, "translationX", 0, .1f, -25, .26f, 25, .42f, -25, .58f, 25, .74f, -25, .9f, 1, 0)
                .setDuration(mDuration)
                .start();
    }

    private void setStartDate(Date date) {
    String datestr;

        // START_DATE keeps the full Date, time of day included. The day-only comparisons in
        // isValidData ignore that time.
        START_DATE = date;
        SimpleDateFormat dayOnly = new SimpleDateFormat("dd");
        // The day comes from "dd", the month from Date.getMonth plus one (it is zero-based), and
        // the year from Calendar. All three use the default time zone.
        int day = Integer.valueOf(dayOnly.format(date));

        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int month = date.getMonth() + 1;
        int year = cal.get(cal.YEAR);

        // Pads single digits: month 3 and day 7 become "03" and "07", so the text reads
        // year-03-07.
        String mMonth = (month > 9 ? String.valueOf(month) : ("0" + month));
        String mDay = (day > 9 ? String.valueOf(day) : ("0" + day));

        // This exact string is what the upload task later reads back and sends as the start date.
        datestr = year + "-" + mMonth + "-" + mDay;

         tvStartDate.setText(datestr);

    }

    private void setEndDate(Date date) {
        String datestr;
        END_DATE = date;
        SimpleDateFormat dayOnly = new SimpleDateFormat("dd");
        // Same steps as setStartDate: month 11 and day 4 give year-11-04, and that text is sent as
        // the end date.
        int day = Integer.valueOf(dayOnly.format(date));

        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int month = date.getMonth() + 1;
        int year = cal.get(cal.YEAR);

        String mMonth = (month > 9 ? String.valueOf(month) : ("0" + month));
        String mDay = (day > 9 ? String.valueOf(day) : ("0" + day));

        datestr = year + "-" + mMonth + "-" + mDay;

        tvEndDate.setText(datestr);

    }

    private void FindView() {
        rlParent = findViewById(R.id.rl_parent_leave);
        edtTo = findViewById(R.id.edt_to_leave);
        edtSubject = findViewById(R.id.edt_subject_leave);
        edtContent = findViewById(R.id.edt_application_content_leave);
        tvEndDate = findViewById(R.id.tv_end_date_leave);
        tvStartDate = findViewById(R.id.tv_start_date_leave);
        btnApplyLeave = findViewById(R.id.btn_submit_leave_leave);


    }

    private class studentLeaveRegisterTaskLoader extends AsyncTask<String, String, String> {

        /**
         * Stays false unless registerLeave returns true. A JSONException leaves it false, so the
         * user sees "Failed".
         */
        boolean status;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);

            sessionManager.isLoggedIn();
            HashMap<String, String> user = sessionManager.getUserDetails();
            // The session's enrollment number is sent as the applicant, and APPLICANT_TYPE is
            // fixed to "Student" below.
            APPLICANT = user.get(SessionManager.KEY_student_enrollment_no);
            // View text is read here on the UI thread, so doInBackground touches no views.
            STR_START_DATE = tvStartDate.getText().toString();
            STR_END_DATE = tvEndDate.getText().toString();
            AUTHORITY = edtTo.getText().toString();
            SUBJECT = edtSubject.getText().toString();
            APPLICATION_CONTENT = edtContent.getText().toString();
            SCHOOL_CODE = sessionManager.getSchoolCode();

            APPLICANT_TYPE = "Student";


        }

        @Override
        protected String doInBackground(String... strings) {
            ApiRegisterLeaveParents apiRegisterLeaveParents = new ApiRegisterLeaveParents(ParentsLeaveActivity.this);
            try {
                status = apiRegisterLeaveParents.registerLeave(APPLICANT, APPLICANT_TYPE, AUTHORITY, SUBJECT, STR_START_DATE, STR_END_DATE, APPLICATION_CONTENT, SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // The loader closes before either outcome is shown, so it never sits over the toast or
            // the next screen.
            customProgressLoader.dismiss();

            if (status) {
                Toast.makeText(ParentsLeaveActivity.this, "Registered Successfully", Toast.LENGTH_LONG).show();
                Intent intent = new Intent(ParentsLeaveActivity.this, ParentsLeaveListActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } else {
                Toast.makeText(ParentsLeaveActivity.this, "Failed", Toast.LENGTH_LONG).show();
            }
        }
    }

    //----------------------------------- Menu Customization---------------------------------------------------------------------------

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {

        // The toolbar up arrow finishes this activity, and the call still falls through to super.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back finishes the activity and returns true, so the key counts as handled.
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
