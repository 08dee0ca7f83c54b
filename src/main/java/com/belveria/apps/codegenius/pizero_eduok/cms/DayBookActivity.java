/*
 * Shows a school's day-book summary for one session: the net of cash in and cash out, labelled and
 * coloured as an expense or an income. The session comes from the launching intent's extras or,
 * failing that, from the current session held by SessionManager. Either path ends in
 * getDayBookDashBoard, which checks connectivity and starts DayBookDashboardGetter. The task's
 * background call leaves its totals in the two public static strings, and onPostExecute reads them
 * to fill the total views.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.SessionSelection;

import java.util.ArrayList;
import java.util.HashMap;

import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;

import org.json.JSONException;

import utils.CurrencyUtils;

import ralrania.ApiGetCurrentSessionDetails;

import calvora.ApiGetDayBookDashboard;

public class DayBookActivity extends AppCompatActivity {

    RelativeLayout rlParent;
    ConnectionDetector connectionDetector;
    /**
     * Duration in milliseconds of the snackbar shake; it starts at DURATION, which is 700.
     */
    protected long mDuration = DURATION;
    private static final int DURATION = 700;
    LinearLayout llViewDetailsExpenseManager, llChangeSession, llExpense;
    Snackbar snackbar;
    String SESSION_ID, SCHOOL_CODE;
    /**
     * Not assigned anywhere in this class; onPostExecute reads them as decimal strings once the
     * background dashboard call returns.
     */
    public static String str_total_expense_cash_out,str_total_expense_cash_in;
    Functions functions;
    SessionManager sessionManager;
    CustomProgressLoader customProgressLoader;
    TextView tvTotalExpense, tvAmountLabel, tvSessionName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_day_book);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        sessionManager = new SessionManager(getApplicationContext());
        functions = new Functions(getApplicationContext());
        connectionDetector = new ConnectionDetector(getApplicationContext());
        customProgressLoader = new CustomProgressLoader(this);
        FindView();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Intent intent = getIntent();
        // An intent carrying SESSION_ID also supplies the session label, so the stored session is
        // not consulted.
        if (intent.hasExtra("SESSION_ID")) {
            SESSION_ID = intent.getStringExtra("SESSION_ID");
            tvSessionName.setText(intent.getStringExtra("SESSION_NAME"));
            getDayBookDashBoard();
        } else {
            getCurrentSession();

        }

        llViewDetailsExpenseManager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current SESSION_ID on, which stays null if no session has been
                // resolved yet.
                Intent intent = new Intent(DayBookActivity.this, DayBookExpenseManagerActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("SESSION_ID", SESSION_ID);
                startActivity(intent);
            }
        });

        llChangeSession.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new SessionSelection(DayBookActivity.this).openSessionListDialog();
            }
        });
    }

    private void FindView() {
        rlParent = (RelativeLayout) findViewById(R.id.rl_parent_daybook);
        llViewDetailsExpenseManager = (LinearLayout) findViewById(R.id.ll_view_details_expense_manager);
        tvTotalExpense = (TextView) findViewById(R.id.tv_total_expense_day_book);
        llExpense = (LinearLayout) findViewById(R.id.ll_total_expense);
        tvAmountLabel = (TextView) findViewById(R.id.tv_amount_label);
        llChangeSession = (LinearLayout) findViewById(R.id.ll_change_session);
        tvSessionName = (TextView) findViewById(R.id.tv_session_name);
    }

    /**
     * Stored session is a JSON string that Functions turns into a list of maps, and only the first
     * entry is used. If nothing is stored, or parsing throws JSONException, SESSION_ID stays unset
     * and no dashboard request is made.
     */
    private void getCurrentSession() {
        String current_session = sessionManager.getCurrentSession();
        if (current_session != null && !current_session.isEmpty()) {
            ArrayList<HashMap<String, String>> sessionDetailList = new ArrayList<>();
            try {
                sessionDetailList = functions.getArrayFromString(current_session);
                tvSessionName.setText("Session: " + sessionDetailList.get(0).get(ApiGetCurrentSessionDetails.KEY_session_name));
                SESSION_ID = sessionDetailList.get(0).get(ApiGetCurrentSessionDetails.KEY_session_id);
                getDayBookDashBoard();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void getDayBookDashBoard() {
        // Online, the layout is shown and the fetch runs; offline, the whole layout is hidden and
        // an indefinite snackbar offers RETRY, which re-enters this method.
        if (connectionDetector.isConnectingToInternet()) {
            rlParent.setVisibility(View.VISIBLE);
            new DayBookDashboardGetter().execute();
        } else {
            rlParent.setVisibility(View.GONE);
            // Dismisses any earlier snackbar so repeated offline retries leave only one on screen.
            if (snackbar != null)
                snackbar.dismiss();
            snackbar = Snackbar
                    .make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE).setAction("RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getDayBookDashBoard();
                        }
                    });
            View sbView = snackbar.getView();
            TextView textView = sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(sbView);
            snackbar.show();
        }
    }

    private void shakeAnimation(View view) {
        // Keyframes move the view back and forth by up to 25 pixels along X and end at offset 0.0,
        // all within mDuration.
        ObjectAnimator.ofFloat(view, "translationX", 0.0F, 0.1F, -25.0F, 0.26F, 25.0F, 0.42F, -25.0F, 0.58F, 25.0F, 0.74F, -25.0F, 0.9F, 1.0F, 0.0F).setDuration(mDuration).start();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Home closes the screen and then still passes the item to super.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {

            // Back always finishes this activity and consumes the key; all other keys go to the
            // default handling.
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Runs the dashboard request off the UI thread while a non-cancelable loader blocks input. The
     * result string is unused, since doInBackground always returns null.
     */
    private class DayBookDashboardGetter extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            // School code is read on the UI thread before the background call needs it.
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... params) {
            ApiGetDayBookDashboard apiGetDayBookDashboard = new ApiGetDayBookDashboard(DayBookActivity.this);
            try {
                apiGetDayBookDashboard.getGetDayBookDashboard(SESSION_ID, SCHOOL_CODE);
            } catch (JSONException e) {
                // A JSONException is only printed; the loader is still dismissed in onPostExecute
                // and the total views keep their previous text.
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();
            double total_expense,total_income;

            // If either total is missing, the total views are left as they were.
            if (str_total_expense_cash_in != null && str_total_expense_cash_out != null) {
                total_expense = Double.parseDouble(str_total_expense_cash_out);
                total_income = Double.parseDouble(str_total_expense_cash_in);
                // Shows the absolute difference; for example, cash out 500 and cash in 300 gives
                // the currency symbol followed by 200.0, labelled Total Expense on a red card.
                // Equal totals show 0.0 as an expense.
                if(total_expense>=total_income){
                    tvTotalExpense.setText(CurrencyUtils.getCurrencySymbol() + (total_expense - total_income));
                    tvAmountLabel.setText("Total Expense");
                    llExpense.setBackgroundResource(R.drawable.bg_card_red);
                }else{
                    // For example, cash in 800 and cash out 250 shows 550.0, labelled Total Income
                    // on a green card.
                    tvTotalExpense.setText(CurrencyUtils.getCurrencySymbol() + (total_income - total_expense));
                    tvAmountLabel.setText("Total Income");
                    llExpense.setBackgroundResource(R.drawable.bg_card_green);
                }
            }
        }
    }
}
