/*
 * Collects a holiday's occasion, remark, type and start/end dates from a form, checks them, and
 * sends them to a holiday registration API on a background task. onCreate binds the views, sets
 * both dates to tomorrow, and connects the two date pickers and the submit button. Submit runs
 * isValidData and then addHoliday, which either starts holidayRegisterTaskLoader or, when offline,
 * shows a snackbar with a retry action. The task copies the form values into activity fields on
 * the UI thread, calls the API in the background, and on success opens HolidaysActivity. Both
 * pickers share one Calendar, and one snackbar field holds whichever message is currently shown.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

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

import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;

import org.json.JSONException;

import utils.AdsUtils;

import calvora.ApiRegisterHoliday;

public class AddHolidayActivity extends AppCompatActivity {

    CustomProgressLoader customProgressLoader;
    SessionManager sessionManager;
    Snackbar snackbar;
    ConnectionDetector connectionDetector;
    RelativeLayout rlParent;

    Button btnSubmitHoliday;
    EditText edtHolidayOccasion, edtHolidayRemark, edtHolidaytype;
    TextView tvEndDate, tvStartDate;
    Functions functions;
    /**
     * START_DATE and END_DATE hold the Date objects behind the two date labels; they are set only
     * through setStartDate and setEndDate, and isValidData compares them.
     */
    Date START_DATE, END_DATE, YESTERDAY;
    /**
     * Length of the snackbar shake, in milliseconds, used through mDuration.
     */
    private static final int DURATION = 700;

    protected long mDuration = DURATION;
    /**
     * Form values captured in onPreExecute and passed to the API; the two date strings are the
     * yyyy-MM-dd label text, not the Date fields.
     */
    String STR_START_DATE, STR_END_DATE, SCHOOL_CODE, OCCASION, REMARK, TYPE;

    /**
     * Shared by both date listeners, so each picker opens on whichever date was picked last in
     * either one, or on today before any pick.
     */
    Calendar myCalendar = Calendar.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_holiday);
        customProgressLoader = new CustomProgressLoader(this);
        connectionDetector = new ConnectionDetector(getApplicationContext());
        sessionManager = new SessionManager(getApplicationContext());
        // FindView must run before setStartDate and setEndDate, because those methods write into
        // the date TextViews.
        FindView();
        Toolbar myToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Tomorrow's date; Calendar rolls over month and year, so the 31st of a 31-day month
        // becomes the 1st of the next month.
        GregorianCalendar gc = new GregorianCalendar();
        gc.add(Calendar.DATE, 1);
        Date dt = gc.getTime();
        setStartDate(dt);
        setEndDate(dt);
        tvStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens on myCalendar's date, which starts as today, not the tomorrow
                // default shown in the label.
                new DatePickerDialog(AddHolidayActivity.this, startdate, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }

        });
        tvEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(AddHolidayActivity.this, enddate, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
        btnSubmitHoliday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When a check fails, isValidData has already shown the reason, so nothing is
                // submitted.
                if (isValidData()) {
                    addHoliday();
                }
            }
        });
        final AdsUtils adsUtils = new AdsUtils();
        adsUtils.LoadBannerAds(this, 1, 1);
    }

    private void addHoliday() {
        // Connectivity is checked again on each RETRY tap, because the action calls addHoliday
        // again; the form is not revalidated on that path.
        if (connectionDetector.isConnectingToInternet()) {
            new holidayRegisterTaskLoader().execute();
        } else {
            // Replaces any visible snackbar so only one message shows at a time.
            if (snackbar != null)
                snackbar.dismiss();

            // Snackbar Message
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            // Snackbar Action
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    addHoliday();
                }
            });
            // Changing Snackbar text and background color
            View sbView = snackbar.getView();
            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade4));
            // Changing action button text color
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            // Applying Sanke Animation
            shakeAnimation(sbView);
            snackbar.show();
        }
    }

    private boolean isValidData() {
        GregorianCalendar gc = new GregorianCalendar();
        gc.add(Calendar.DATE, -1);
        YESTERDAY = gc.getTime();
        // Checks run in order: occasion, remark, date order, type. Only the first failure is
        // shown. Trimming makes whitespace-only input count as empty.
        if (edtHolidayOccasion.getText().toString().trim().length() == 0) {
            showAlertMsg("Occation is required !!!");
            return false;
        } else if (edtHolidayRemark.getText().toString().trim().length() == 0) {
            showAlertMsg("Remark is  required !!!");
            return false;
        } else if (new SimpleDateFormat("yyyyMMdd").format(END_DATE)
                .compareTo(new SimpleDateFormat("yyyyMMdd").format(START_DATE)) < 0) {
            {
                // The dates are compared as yyyyMMdd strings, so the time of day is ignored, and
                // string order matches calendar order. A start on the 10th and an end on the 9th
                // of the same month compare below zero and are rejected; equal days pass.
                showAlertMsg("End date should be greater than or equal to start date");
                return false;
            }

        } else if (edtHolidaytype.getText().toString().trim().length() == 0) {
            showAlertMsg("Type is required");
            return false;
        } else
            return true;

    }

    /**
     * Same styling and shake as the offline snackbar, but it has no action and disappears after
     * LENGTH_LONG.
     */
    private void showAlertMsg(String warning) {
        if (snackbar != null)
            snackbar.dismiss();

        // Snackbar Message
        snackbar = Snackbar.make(rlParent, warning, Snackbar.LENGTH_LONG);
        // Changing Snackbar text and background color
        View sbView = snackbar.getView();
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade4));
        // Changing action button text color
        snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        // Applying Sanke Animation
        shakeAnimation(sbView);
        snackbar.show();
    }

    private void shakeAnimation(View view) {
        // The keyframes alternate between offsets of about ±25 px, with small values in between,
        // and end at 0 so the view comes back to its place. ObjectAnimator spaces the values
        // evenly across mDuration.
        ObjectAnimator
                .ofFloat(view, "translationX", 0, 0.1f, -25, 0.26f, 25, 0.42f, -25, 0.58f,
                        25, .74f, -25, 0.9f, 1, 0)
                .setDuration(mDuration)
                .start();
    }

    /**
     * Stores the date and shows it as yyyy-MM-dd. The day comes from the "dd" pattern, the year
     * from Calendar, and the month from Date.getMonth, which is zero-based, hence the increment.
     * For example, 5 March gives month index 2, which becomes 3; both month and day are then
     * padded to "03" and "05".
     */
    private void setStartDate(Date dt) {
        START_DATE = dt;
        String datevalueformat = "dd";
        int date =
                Integer.valueOf(new SimpleDateFormat(datevalueformat).
                        format(dt));
        Calendar mcurrentDate = Calendar.getInstance();
        mcurrentDate.setTime(dt);
        int month = dt.getMonth();
        int year = mcurrentDate.get(Calendar.YEAR);
        month++;
        String strCurrentDate = year + "-" +
                (month > 9 ? String.valueOf(month) : "0" + month) + "-" +
                (date > 9 ? String.valueOf(date) : "0" + date);
        tvStartDate.setText(strCurrentDate);
    }

    /**
     * Same formatting as setStartDate, applied to the end date and its label.
     */
    private void setEndDate(Date dt) {
        END_DATE = dt;
        String datevalueformat = "dd";
        int date =
                Integer.valueOf(new SimpleDateFormat(datevalueformat).
                        format(dt));
        Calendar mcurrentDate = Calendar.getInstance();
        mcurrentDate.setTime(dt);
        int month = dt.getMonth();
        int year = mcurrentDate.get(Calendar.YEAR);
        month++;
        String strCurrentDate = year + "-" +
                (month > 9 ? String.valueOf(month) : "0" + month) + "-" +
                (date > 9 ? String.valueOf(date) : "0" + date);
        tvEndDate.setText(strCurrentDate);
    }

    private void FindView() {

        rlParent = (RelativeLayout) findViewById(R.id.rl_parents_add_holiday);

        edtHolidayOccasion = (EditText) findViewById(R.id.edt_occasion_add_holidays);
        edtHolidayRemark = (EditText) findViewById(R.id.edt_remark_add_holidays);
        edtHolidaytype = (EditText) findViewById(R.id.edt_holiday_type_add_holidays);
        tvEndDate = (TextView) findViewById(R.id.tv_end_date_add_holidays);
        tvStartDate = (TextView) findViewById(R.id.tv_start_date_add_holidays);
        btnSubmitHoliday = (Button) findViewById(R.id.btn_submit_holidays_add_holidays);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar up arrow closes the form, and the item is still passed to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back closes the form at once and consumes the key, so super never sees it.
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Writes the picked day into the shared myCalendar. The time of day stays at the moment
     * myCalendar was created, which the yyyyMMdd comparison ignores.
     */
    DatePickerDialog.OnDateSetListener startdate = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DATE, dayOfMonth);
            Date dt = myCalendar.getTime();
            setStartDate(dt);
        }
    };
    /**
     * Mirrors startdate, but updates the end date.
     */
    DatePickerDialog.OnDateSetListener enddate = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DATE, dayOfMonth);
            Date dt = myCalendar.getTime();
            setEndDate(dt);
        }
    };

    /**
     * Runs the registration request off the UI thread. status stays null until the API returns,
     * and also stays null if parsing fails.
     */
    private class holidayRegisterTaskLoader extends AsyncTask<String, String, String> {
        Boolean status;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The transparent window shows only the loader's own content. setCancelable(false)
            // stops the user from dismissing it while the request runs.
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            // Views can only be read on the main thread, so their text is copied here before
            // doInBackground uses it.
            STR_START_DATE = tvStartDate.getText().toString();
            STR_END_DATE = tvEndDate.getText().toString();
            OCCASION = edtHolidayOccasion.getText().toString();
            REMARK = edtHolidayRemark.getText().toString();
            TYPE = edtHolidaytype.getText().toString();
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... params) {
            ApiRegisterHoliday apiRegisterHoliday = new ApiRegisterHoliday(AddHolidayActivity.this);
            try {
                // A JSONException is only printed; status then stays null, and onPostExecute shows
                // "Failed".
                status = apiRegisterHoliday.registerHoliday(OCCASION, REMARK, TYPE, STR_START_DATE, STR_END_DATE, SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();
            // status stays null when the response could not be parsed
            if (status != null && status){
                Toast.makeText(AddHolidayActivity.this, "Registered Successfully", Toast.LENGTH_LONG).show();
                Intent gotoDashBoardActivity = new Intent(AddHolidayActivity.this, HolidaysActivity.class);
                // If a HolidaysActivity already exists in the task, CLEAR_TOP removes this form
                // and everything else above it. This activity does not call finish itself.
                gotoDashBoardActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(gotoDashBoardActivity);
            }else
                Toast.makeText(AddHolidayActivity.this, "Failed", Toast.LENGTH_LONG).show();
        }
    }
}
