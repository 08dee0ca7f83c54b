/*
 * Shows fee totals for one academic session and lets the user drill into the matching payment
 * lists. onCreate takes the session id from the launching intent, or else from the stored current
 * session, and then calls getFeeDashBoard. That method runs GetterFeeDashboard in the background
 * when a connection is available, and otherwise shows a snackbar whose RETRY calls it again. After
 * a successful call, onPostExecute reads the totals from static MyApplication fields, animates
 * each figure counting up from zero and fills the old-due texts. SESSION_ID is shared state: it is
 * set before each fetch and read by every row click handler that passes it on.
 */
package com.belveria.apps.codegenius.pizero_eduok.admin;

import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.SessionSelection;
import com.belveria.apps.codegenius.pizero_eduok.cms.FeeActivity;
import com.belveria.apps.codegenius.pizero_eduok.cms.FeePayListActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;

import org.json.JSONException;

import utils.AdsUtils;

import ralrania.ApiGetCurrentSessionDetails;

import calvora.ApiGetFeeDashboard;

public class FeeDashboardActivity extends AppCompatActivity
{
    SessionManager sessionManager;
    TextView tvTotalDue, tvTotalRecieved, tvTotalFee, tvCurrentDue, tvDueSettlement,tvOldDue,tvOldDueAmount,tvOldDuePaid;
    LinearLayout llFee, llDue,llCurrentDue,llTotalDue,llTotalFee,llTotalRecieved,llTotalSettled,llOlddue;
    ArrayList<HashMap<String, String>> mFeeDataByDate = new ArrayList<>();
    int day_count = 0;
    Button btnCollectFee;
    String DATE;
    Functions functions;
    RelativeLayout rlParent;
    Snackbar snackbar;
    ConnectionDetector connectionDetector;
    CustomProgressLoader customProgressLoader, customProgressLoader2;
    TextView tvCollectionDate;
    /**
     * Instance initializers run after static constants are set, so this picks up 700 even though
     * DURATION is declared below it; shakeAnimation reads mDuration each time it runs.
     */
    protected long mDuration = DURATION;
    private static final int DURATION = 700;
    /**
     * SESSION_ID is set in onCreate or getCurrentSession before any fetch starts. SCHOOL_CODE is
     * re-read from SessionManager in onPreExecute on every fetch.
     */
    String SESSION_ID, SCHOOL_CODE;
    LinearLayout llChangeSession;
    TextView tvSessionName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fee_dashboard);
        connectionDetector = new ConnectionDetector(this);
        customProgressLoader = new CustomProgressLoader(this);
        customProgressLoader2 = new CustomProgressLoader(this);
        functions=new Functions(getApplicationContext());
        sessionManager=new SessionManager(getApplicationContext());
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Must run before the intent branch below, because both branches write to tvSessionName.
        FindView();
        Intent intent=getIntent();
        // An explicit session from the caller takes priority; its SESSION_NAME is shown as given,
        // without the "Session: " prefix that getCurrentSession adds.
        if (intent.hasExtra("SESSION_ID"))
        {
            SESSION_ID=intent.getStringExtra("SESSION_ID");
            tvSessionName.setText(intent.getStringExtra("SESSION_NAME"));
            getFeeDashBoard();
        }
        else
        {
            getCurrentSession();
        }
        llChangeSession.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new SessionSelection(FeeDashboardActivity.this).openSessionListDialog();
            }
        });

        // These two rows stay hidden until setDueAndRecievedFee has started their animations, so a
        // failed or skipped fetch never shows them with empty values.
        llTotalFee.setVisibility(View.GONE);
        llTotalDue.setVisibility(View.GONE);

        btnCollectFee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(getApplicationContext(), FeeActivity.class);
                // CLEAR_TOP brings an existing instance of the target forward and closes the
                // activities above it instead of stacking a second copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        llCurrentDue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), FeePayListActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Each row opens the same list screen and differs only in this code: 1 current
                // due, 3 received, 2 total due, 4 total fee, 5 settled. SESSION_ID is null if no
                // session could be resolved.
                intent.putExtra("TAG_REF_CODE","1");
                intent.putExtra("SESSION_ID",SESSION_ID);
                startActivity(intent);
            }
        });
        llTotalRecieved.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), FeePayListActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("TAG_REF_CODE","3");
                intent.putExtra("SESSION_ID",SESSION_ID);
                startActivity(intent);
            }
        });
        llTotalDue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), FeePayListActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("TAG_REF_CODE","2");
                intent.putExtra("SESSION_ID",SESSION_ID);
                startActivity(intent);
            }
        });
        llTotalFee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), FeePayListActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("TAG_REF_CODE","4");
                intent.putExtra("SESSION_ID",SESSION_ID);
                startActivity(intent);
            }
        });
        llTotalSettled.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), FeePayListActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("TAG_REF_CODE","5");
                intent.putExtra("SESSION_ID",SESSION_ID);
                startActivity(intent);
            }
        });
        llOlddue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the other rows, the old-due list is opened without a SESSION_ID extra.
                Intent intent = new Intent(getApplicationContext(), OldDueListActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });


        new AdsUtils().LoadBannerAds(this, 1, 1);
    }

    /**
     * Resolves the session from the string stored by SessionManager, which is parsed into a list
     * of maps, and uses only the first entry.
     */
    private void getCurrentSession()
    {
        String currentSession =  sessionManager.getCurrentSession();
        // With no stored session nothing is fetched, and the dashboard keeps its layout defaults
        // with the two total rows still hidden.
        if (currentSession != null && !currentSession.isEmpty()) {
            ArrayList<HashMap<String, String>> currentSessionArray = new ArrayList<>();
            try {
                currentSessionArray=    functions.getArrayFromString(currentSession);
                // The name is set before SESSION_ID, so a JSONException during parsing leaves both
                // unchanged and skips the fetch. An empty parsed list throws
                // IndexOutOfBoundsException here instead.
                tvSessionName.setText("Session: "+currentSessionArray.get(0).get(ApiGetCurrentSessionDetails.KEY_session_name));
                SESSION_ID=currentSessionArray.get(0).get(ApiGetCurrentSessionDetails.KEY_session_id);
                getFeeDashBoard();
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Called from onCreate, from getCurrentSession and again from the snackbar's RETRY action, so
     * each retry rechecks connectivity before starting a new task.
     */
    private void getFeeDashBoard()
    {
        if (connectionDetector.isConnectingToInternet()) {
            new GetterFeeDashboard().execute();
        } else {
            // Dismissing the earlier snackbar keeps repeated failed retries from stacking several
            // indefinite bars.
            if (snackbar != null) {
                snackbar.dismiss();
            }
            // LENGTH_INDEFINITE keeps the bar up until the user taps RETRY or another snackbar
            // replaces it.
            snackbar = Snackbar.make(findViewById(android.R.id.content), "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Re-enters this method: if the connection is back, the task starts; if not, a
                    // fresh snackbar is built and shaken again.
                    getFeeDashBoard();
                }
            });

            // Changing message text color
            View sbView = snackbar.getView();
            TextView textView = sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(sbView);
            snackbar.show();
        }
    }
    /**
     * Shakes the given view sideways by animating its translationX through the listed values over
     * mDuration milliseconds. The last value is 0, so the view ends back in its original place.
     */
    private void shakeAnimation(View view) {

        ObjectAnimator translateAnimator = ObjectAnimator.ofFloat(view,
                "translationX", 0, 0.1f, -25, 0.26f, 25, 0.42f, -25, 0.58f, 25, 0.74f, -25, 0.9f, 1, 0);

        translateAnimator.setDuration(mDuration);
        translateAnimator.start();
    }

    /**
     * Binds every view field from the layout; the listeners set up in onCreate and the setters
     * below depend on these references being non-null.
     */
    private void FindView()
    {
        tvCollectionDate = (TextView) findViewById(R.id.tv_date_collection_feedash);
        btnCollectFee = (Button) findViewById(R.id.btn_collect_fee_feedash);
        llTotalDue=(LinearLayout)findViewById(R.id.ll_total_due_fee_dashboard);
        llTotalFee=(LinearLayout)findViewById(R.id.ll_total_fee_fee_dashboard);
        tvTotalDue = (TextView) findViewById(R.id.tv_total_due_fee_dashboard);
        tvTotalRecieved = (TextView) findViewById(R.id.tv_total_recieved_fee_dashboard);
        tvTotalFee = (TextView) findViewById(R.id.tv_total_fee_fee_dashboard);
        tvCurrentDue = (TextView) findViewById(R.id.tv_current_due_fee_dashboard);
        tvDueSettlement = (TextView) findViewById(R.id.tv_due_settlement_fee_dashboard);
        llFee = (LinearLayout) findViewById(R.id.ll_fee_fee_dashboard);
        llDue = (LinearLayout) findViewById(R.id.ll_due_fee_dashboard);
        llCurrentDue = (LinearLayout) findViewById(R.id.ll_current_due_fee_dashboard);
        llTotalDue=(LinearLayout)findViewById(R.id.ll_total_due_fee_dashboard);
        llTotalFee=(LinearLayout)findViewById(R.id.ll_total_fee_fee_dashboard);
        llTotalRecieved=(LinearLayout)findViewById(R.id.ll_total_recieved_fee_dashboard);
        llTotalSettled=(LinearLayout)findViewById(R.id.ll_total_settled_fee_dashboard);
        llOlddue=(LinearLayout)findViewById(R.id.ll_old_due_revenue_management);
        tvOldDue=(TextView)findViewById(R.id.tv_old_due_amount_revenue_management);
        tvOldDueAmount=(TextView)findViewById(R.id.tv_total_old_due_amount_revenue_management);
        tvOldDuePaid=(TextView)findViewById(R.id.tv_old_due_total_paid_revenue_management);
        llChangeSession=(LinearLayout)findViewById(R.id.ll_change_session);
        tvSessionName=(TextView)findViewById(R.id.tv_session_name);
    }

    /**
     * Builds today's date as year-month-day text, padding the month and day to two digits.
     */
    private String getCurrentDate() {
        String s = "";
        Date dt = new Date();
        Calendar c = Calendar.getInstance();
        c.setTime(dt);

        int Year = c.get(Calendar.YEAR);
        int Month = c.get(Calendar.MONTH);
        int Date = c.get(Calendar.DATE);

        // Calendar.MONTH counts from 0, so it is incremented first: a raw month of 2 becomes 3 and
        // is then padded to "03".
        int month = ++Month;

        String mon, day;

        if (month > 9) {
            mon = String.valueOf(month);
        } else {
            mon = "0" + month;
        }
        // Days from 1 to 9 get a leading zero, so day 5 becomes "05", while 12 stays "12".
        if (Date > 9) {
            day = String.valueOf(Date);
        } else {
            day = "0" + Date;
        }

        s = Year + "-" + mon + "-" + day;

        return s;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        // The toolbar's up arrow closes this screen; super is still called, and its return value
        // is passed back.
        if (i == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back always finishes the activity and returns true to consume the event, so the
            // default back handling is bypassed; every other key goes to the superclass.
            case KeyEvent.KEYCODE_BACK:
                finish();
                break;
            default:
                return super.onKeyDown(keyCode, event);
        }
        return true;
    }


    /**
     * Parses the stored old-due totals as floats and shows the remainder. For example, "1500" and
     * "600" display as 900.0. Non-numeric text makes Float.valueOf throw NumberFormatException.
     */
    private void setOldDue() {
        float oldDueRemaining=(Float.valueOf(MyApplication.old_due_total_amount)-Float.valueOf(MyApplication.old_due_total_paid));
        tvOldDueAmount.setText("Total Old Due \nRs:"+MyApplication.old_due_total_amount);
        tvOldDuePaid.setText("Total Recieved \nRs:"+MyApplication.old_due_total_paid);
        tvOldDue.setText("Remaining Old Due \nRs:"+oldDueRemaining);
    }

    /**
     * Starts the five count-up animations together, since each one runs independently for 1000 ms,
     * and then reveals the two rows hidden in onCreate.
     */
    private void setDueAndRecievedFee() {
        setTotalDue();
        setCurrentDue();
        setTotalFee();
        setTotalRecieved();
        setDueSettlement();
        llTotalDue.setVisibility(View.VISIBLE);
        llTotalFee.setVisibility(View.VISIBLE);
    }

    /**
     * Counts the settled amount up from 0 to the integer parsed from MyApplication.due_settlement.
     * Text with a decimal point or other non-integer text makes Integer.valueOf throw
     * NumberFormatException before the animation starts.
     */
    private void setDueSettlement()
    {
        ValueAnimator animator = new ValueAnimator();
        animator.setObjectValues(0, Integer.valueOf(MyApplication.due_settlement));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                tvDueSettlement.setText("Rs\n"+animation.getAnimatedValue());
            }
        });
        // The object values are Integers, so this evaluator supplies the interpolation: a rounded
        // linear step. For an end value of 5000 at fraction 0.25 it returns 1250, shown as
        // "Rs\n1250".
        animator.setEvaluator(new TypeEvaluator<Integer>() {
            public Integer evaluate(float fraction, Integer startValue, Integer endValue) {
                return Math.round(startValue + (endValue - startValue) * fraction);
            }
        });
        animator.setDuration(1000);
        animator.start();
    }

    /**
     * Same count-up pattern as setDueSettlement, driven by MyApplication.current_due and written
     * to tvCurrentDue.
     */
    private void setCurrentDue()
    {
        ValueAnimator animator = new ValueAnimator();
        animator.setObjectValues(0, Integer.valueOf(MyApplication.current_due));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                tvCurrentDue.setText("Rs\n"+animation.getAnimatedValue());
            }
        });
        animator.setEvaluator(new TypeEvaluator<Integer>() {
            public Integer evaluate(float fraction, Integer startValue, Integer endValue) {
                return Math.round(startValue + (endValue - startValue) * fraction);
            }
        });
        animator.setDuration(1000);
        animator.start();
    }

    /**
     * Same count-up pattern, driven by MyApplication.total_fee. Its row only becomes visible after
     * this animation has started.
     */
    private void setTotalFee()
    {
        ValueAnimator animator = new ValueAnimator();
        animator.setObjectValues(0, Integer.valueOf(MyApplication.total_fee));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                tvTotalFee.setText("Rs\n"+animation.getAnimatedValue());
            }
        });
        animator.setEvaluator(new TypeEvaluator<Integer>() {
            public Integer evaluate(float fraction, Integer startValue, Integer endValue) {
                return Math.round(startValue + (endValue - startValue) * fraction);
            }
        });
        animator.setDuration(1000);
        animator.start();
    }

    /**
     * Same count-up pattern, driven by MyApplication.total_due. Like setTotalFee, its row is
     * revealed by setDueAndRecievedFee.
     */
    private void setTotalDue(){
        ValueAnimator animator = new ValueAnimator();
        animator.setObjectValues(0, Integer.valueOf(MyApplication.total_due));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                tvTotalDue.setText("Rs\n"+animation.getAnimatedValue());
            }
        });
        animator.setEvaluator(new TypeEvaluator<Integer>() {
            public Integer evaluate(float fraction, Integer startValue, Integer endValue) {
                return Math.round(startValue + (endValue - startValue) * fraction);
            }
        });
        animator.setDuration(1000);
        animator.start();
    }

    /**
     * Same count-up pattern, driven by MyApplication.total_recieved and written to
     * tvTotalRecieved.
     */
    private void setTotalRecieved() {
        ValueAnimator animator = new ValueAnimator();
        animator.setObjectValues(0, Integer.valueOf(MyApplication.total_recieved));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                tvTotalRecieved.setText("Rs\n"+animation.getAnimatedValue());
            }
        });
        animator.setEvaluator(new TypeEvaluator<Integer>() {
            public Integer evaluate(float fraction, Integer startValue, Integer endValue) {
                return Math.round(startValue + (endValue - startValue) * fraction);
            }
        });
        animator.setDuration(1000);
        animator.start();
    }

    /**
     * Runs the dashboard API call off the main thread. The result string signals the outcome: null
     * means success and "error" means a JSONException occurred.
     */
    private class GetterFeeDashboard extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The loader is shown non-cancelable, so the user cannot dismiss it; it stays up until
            // onPostExecute dismisses it.
            customProgressLoader2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader2.show();
            customProgressLoader2.setCancelable(false);
            // Read on the UI thread before doInBackground starts, so the background call sees the
            // school code current at launch.
            SCHOOL_CODE=sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... params) {
            ApiGetFeeDashboard apiGetFeeDashboard = new ApiGetFeeDashboard(FeeDashboardActivity.this);
            try {
                // A JSONException here is printed and reported to onPostExecute, which then leaves
                // the dashboard as it is. This class never writes the MyApplication fields itself.
                apiGetFeeDashboard.getFeeDashboard(SESSION_ID,SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
                // Any non-null return makes onPostExecute skip every view update.
                return "error";
            }
            // Null is the success signal that lets onPostExecute render the totals.
            return null;
        }

        @Override
        protected void onPostExecute(String file_url) {
            super.onPostExecute(file_url);
            // Dismissed before the result check, so the loader closes on failure as well as on
            // success.
            customProgressLoader2.dismiss();
            if (file_url != null) {
                return;
            }
            // The due figures are set before the old-due texts. If one of the due values fails to
            // parse, its exception stops this method, and the old-due texts are not updated.
            setDueAndRecievedFee();
            setOldDue();
        }
    }
}
