/*
 * Shows the fee total collected on one day, starting with today, and lets the user pick another
 * day from a calendar. Each pick formats the day as year-MM-dd into DATE and, when online, starts
 * a GetterFeeCollection task that fetches that day's fee rows for the session's school code.
 * onPostExecute stores the rows in mFeeDataByDate, and setCollectionByDate sums the paid amounts
 * and counts the label up to that total. When offline, an indefinite Snackbar is shown instead,
 * and its RETRY repeats the request for the same day. Two buttons and a card open the fee
 * collection, per-date details and fee dashboard screens.
 */
package com.belveria.apps.codegenius.pizero_eduok.admin;

import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.belveria.apps.codegenius.pizero_eduok.CalendarView;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.cms.FeeActivity;
import com.belveria.apps.codegenius.pizero_eduok.cms.FeeCollectionByDateActivity;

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

import calvora.ApiGetFeeCollectionByDate;

public class RevenueManagementActivity extends AppCompatActivity {
TextView tvCollectionDate,tvFeeCollection;
/**
 * DATE holds the last requested day as year-MM-dd. The details button sends it as an extra, and
 * setCollectionByDate compares it with today to choose the label.
 */
String SCHOOL_CODE,SESSION_ID,DATE;
Button btnCollectFee,btnFeeCollectionDetails;
SessionManager sessionManager;
CalendarView cv;
ConnectionDetector connectionDetector;
Snackbar snackbar;
RelativeLayout rlParent;
Functions functions;
protected long mDuration = DURATION;
private static final int DURATION = 700;
CustomProgressLoader customProgressLoader,customProgressLoader2;
ArrayList<HashMap<String,String>> mFeeDataByDate = new ArrayList<HashMap<String, String>>();
LinearLayout llProgress;
int day_count=0;
CardView cardFeeDashboard;
@Override
protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_revenue_management);
        connectionDetector=new ConnectionDetector(this);
        customProgressLoader = new CustomProgressLoader(this);
        customProgressLoader2 = new CustomProgressLoader(this);
        functions=new Functions(getApplicationContext());
        sessionManager= new SessionManager(getApplicationContext());
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        FindView();
        // Today's date is loaded first, so the screen opens on today's total before any calendar
        // pick.
        DATE=getCurrentDate();
        getFeeCollectionByDate(DATE);
        cv.updateCalendar(null);
        cv.setFutureDateDisabled(false);

        cv.setEventHandler(new CalendarView.EventHandler() {
@Override
public void onDayLongPress(Date date) {

        }

@Override
public void onDayPress(Date date) {
        DateFormat dateFormat= SimpleDateFormat.getDateInstance();
        // The toast shows the picked date in the default locale format, while the request itself
        // uses the year-MM-dd form built in setCollectionDate.
        Toast.makeText(RevenueManagementActivity.this, dateFormat.format(date), Toast.LENGTH_SHORT).show();
        setCollectionDate( date);
        }

@Override
public void onNextPress() {
        cv.updateCalendar(null);
        }

@Override
public void onPrevPress() {
        cv.updateCalendar(null);
        }

        });
        btnCollectFee.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View view) {
        Intent intent = new Intent(getApplicationContext(), FeeActivity.class);
        // With CLEAR_TOP, if the target activity is already in the task, the activities above it
        // are removed and that instance is brought forward.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK| Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        }

        });

        btnFeeCollectionDetails.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View view) {
        Intent intent2=new Intent(getApplicationContext(),FeeCollectionByDateActivity.class);
        intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK| Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The details screen gets whichever day was last picked, or today if no day has been
        // picked.
        intent2.putExtra("DATE",DATE);
        startActivity(intent2);
        }
        });

        cardFeeDashboard.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View view) {
        Intent intent2=new Intent(getApplicationContext(),FeeDashboardActivity.class);
        intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK| Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent2);
        }
        });
        new AdsUtils().LoadBannerAds(this,1,1);
        }

    /**
     * Builds the request date from the picked Date. The day comes from formatting with dd and
     * parsing the result back to an int, the month from the zero-based getMonth, and the year from
     * a Calendar. For example, day 7 of month index 2 gives monthName 03 and day 07, so DATE
     * becomes year-03-07.
     */
    private void setCollectionDate(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd");
        int currentDateValue = Integer.valueOf(sdf.format(date));
        Calendar c = Calendar.getInstance();
        c.setTime(date);

        int month = date.getMonth();
        int year = c.get(Calendar.YEAR);
        // getMonth counts from 0, so adding 1 gives the calendar month number.
        month++;
        String monthName;
        // Values below 10 get a leading zero, so both fields always have two digits and the string
        // matches the format getCurrentDate produces.
        if (month > 9) {
            monthName = String.valueOf(month);
            }
        else {
            monthName = "0" + String.valueOf(month);
            }
        String day;
        if (currentDateValue > 9) {
            day = String.valueOf(currentDateValue);
        } else {
            day = "0" + String.valueOf(currentDateValue);
        }
        // DATE is updated before the fetch, so the details button and the today check use the
        // newly picked day.
        DATE = year + "-" + monthName + "-" + day;
        getFeeCollectionByDate(DATE);
        // invalidate makes the calendar redraw after the selection.
        cv.invalidate();
        }

/**
 * date is final so the RETRY listener can capture it and resend the same day that failed.
 */
private void getFeeCollectionByDate(final String date) {
        if (connectionDetector.isConnectingToInternet()) {
        new GetterFeeCollection(date).execute();
        } else {
        if (snackbar != null) {
        snackbar.dismiss();
        }
        snackbar = Snackbar.make(findViewById(android.R.id.content), "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("RETRY", new View.OnClickListener() {
@Override
public void onClick(View view) {
        getFeeCollectionByDate(date);
        }
        });
        View view = snackbar.getView();
        TextView textView = view.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        view.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
        snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        shakeAnimation(view);
        snackbar.show();
        }
        }


/**
 * Runs through the same sideways translationX sequence as elsewhere over mDuration (700 ms) before
 * coming to rest at 0.
 */
private void shakeAnimation(View layout) {
        ObjectAnimator translation = ObjectAnimator.ofFloat(layout, "translationX", 0, 0.1f, -25, 0.26f, 25, 0.42f, -25, 0.58f, 25, 0.74f, -25, 0.90f, 1.0f, 0);
        translation.setDuration(mDuration).start();
        }
private void FindView() {
        tvCollectionDate=findViewById(R.id.tv_date_collection_feedash);
        btnCollectFee=findViewById(R.id.btn_collect_fee_feedash);
        tvFeeCollection=findViewById(R.id.tv_collection_by_date);
        btnFeeCollectionDetails=findViewById(R.id.btn_fee_collection_details_fee_dash);
        cv=findViewById(R.id.calendar_view_revenue_management);
        llProgress=findViewById(R.id.ll_progress);
        cardFeeDashboard=findViewById(R.id.card_fee_dashboard);
        }

/**
 * With rows present, the final total is written at once, then a 1000 ms ValueAnimator rewrites the
 * label counting up from 0. With no rows the label reads Rs and 0.
 */
private void setCollectionByDate(String date) {
        if (mFeeDataByDate != null && !mFeeDataByDate.isEmpty()) {
        tvFeeCollection.setText("Rs\n" + getCollectedAmount());

        int amount = getCollectedAmount();
        ValueAnimator valueAnimator = new ValueAnimator();
        valueAnimator.setObjectValues(0, amount);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
@Override
public void onAnimationUpdate(ValueAnimator animation) {
        tvFeeCollection.setText("Rs\n" + animation.getAnimatedValue());

        }
        });
        // Interpolates linearly and rounds to an int. For example, with 0 to 750 at fraction 0.5,
        // 0 + 750 × 0.5 = 375.
        valueAnimator.setEvaluator(new TypeEvaluator<Integer>() {
@Override
public Integer evaluate(float fraction, Integer startValue, Integer endValue) {
        return Math.round(startValue + (endValue - startValue) * fraction);
        }
        });
        valueAnimator.setDuration(1000);
        valueAnimator.start();
        }
        else tvFeeCollection.setText("Rs\n0");

        // The label compares the DATE field, not the date parameter, with today's year-MM-dd
        // string. Both use the same zero-padded format, so equal days match.
        if(DATE.equalsIgnoreCase(getCurrentDate())) {
        tvCollectionDate.setText("Todays Collection");
        }
        else tvCollectionDate.setText("Collection Date:"+date);
        }
/**
 * Builds today's date as year-MM-dd from a Calendar. Calendar.MONTH is zero-based, so month is
 * incremented before padding.
 */
private String getCurrentDate() {
        String day;
        Date dateVal = new Date();
        Calendar c = Calendar.getInstance();
        c.setTime(dateVal);

        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int currentDateValueInt = c.get(Calendar.DAY_OF_MONTH);
        month++;
        String monthName;
        if (month > 9) {
        monthName = String.valueOf(month);
        }
        else {
        monthName = "0" + String.valueOf(month);
        }
        if (currentDateValueInt > 9) {
        day = String.valueOf(currentDateValueInt);
        } else {
        day = "0" + String.valueOf(currentDateValueInt);
        }
        return year + "-" + monthName + "-" + day;

        }
/**
 * Adds every row's KEY_paid_amount parsed as an int. For example, rows of 500 and 250 give 750.
 * Each value must be integer text, or Integer.parseInt throws NumberFormatException.
 */
private int getCollectedAmount() {
        int amount = 0;
        for (int i = 0; i <mFeeDataByDate.size() ; i++) {
        amount += Integer.parseInt(mFeeDataByDate.get(i).get(ApiGetFeeCollectionByDate.KEY_paid_amount));
        }
        return amount;
        }
@Override
public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
        finish();
        }
        return super.onOptionsItemSelected(item);
        }

@Override
public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
        finish();
        return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Each task keeps its own date and result list. mResult starts empty and is only published to
     * mFeeDataByDate in onPostExecute on the UI thread.
     */
    private class GetterFeeCollection extends AsyncTask<String,String ,String>{
        String mDate;
        ArrayList<HashMap<String,String>> mResult = new ArrayList<HashMap<String, String>>();

        public GetterFeeCollection(String date) {
            mDate=date;
            }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The progress view replaces the amount label while the request runs, and
            // onPostExecute swaps them back.
            llProgress.setVisibility(View.VISIBLE);
            tvFeeCollection.setVisibility(View.GONE);
            SCHOOL_CODE=sessionManager.getSchoolCode();
            }

        @Override
        protected String doInBackground(String... strings) {
            // If the call throws JSONException the result stays empty, so the screen shows 0.
            ApiGetFeeCollectionByDate apiGetFeeCollectionByDate = new ApiGetFeeCollectionByDate(RevenueManagementActivity.this);
            try {
                mResult=apiGetFeeCollectionByDate.getFeeCollectionByDate(mDate,SCHOOL_CODE);
                } catch (JSONException e) {
                e.printStackTrace();
                }
            return null;
            }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            llProgress.setVisibility(View.GONE);
            tvFeeCollection.setVisibility(View.VISIBLE);
            // mFeeDataByDate is replaced on the UI thread before setCollectionByDate reads it, so
            // the total always comes from this task's result.
            mFeeDataByDate=mResult;
            setCollectionByDate(mDate);
            }
        }
}
