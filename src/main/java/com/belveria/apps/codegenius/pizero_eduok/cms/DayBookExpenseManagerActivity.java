/*
 * Shows the day book entries for one session. On create it binds views, reads the session id from
 * the launching intent and loads the list. The load runs only when the device is online, through a
 * background task that fills the shared list and rebuilds the adapter. Two buttons open the
 * add-entry screen with the session id and an entry type of cash in or cash out. Tapping a row
 * opens the detail screen with that row's map, and when offline an indefinite snackbar with a
 * retry action repeats the load.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import talrebex.RvDayBookExpenseListAdapter;

import android.animation.ObjectAnimator;
import android.content.Intent;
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
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.HashMap;

import listener.RecycleViewTouchListener;

import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;

import org.json.JSONException;

import calvora.ApiGetDayBookExpenseList;

public class DayBookExpenseManagerActivity extends AppCompatActivity {

    TextView tvTitle;
    RelativeLayout rlParent;
    Button btnCashIn, btnCashOut;
    Snackbar snackbar;
    /**
     * Shake length for snackbars, taken from the 700 ms constant below; being a compile-time
     * constant, its value is already known when this field initializes even though it is declared
     * later.
     */
    protected long mDuration = DURATION;
    private static final int DURATION = 700;
    CustomProgressLoader customProgressLoader;
    RecyclerView rvExpenseList;
    RvDayBookExpenseListAdapter rvDayBookExpenseListAdapter;
    /**
     * SESSION_ID comes from the launching intent and is forwarded to the add-entry screen;
     * SCHOOL_CODE is read from the session just before each load.
     */
    String SESSION_ID, SCHOOL_CODE, TAG_ENTRY_TYPE;
    Functions functions;
    SessionManager sessionManager;
    ConnectionDetector connectionDetector;
    LinearLayout llLabel;
    /**
     * Backing data for the adapter and for row taps; each load clears it and replaces it with the
     * list the API returns, so row positions index into the latest result.
     */
    ArrayList<HashMap<String, String>> mExpenseList = new ArrayList<HashMap<String, String>>();
    TextView tvNoData;
    BottomSheetDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_day_book_expense_manager);

        connectionDetector = new ConnectionDetector(getApplicationContext());
        customProgressLoader = new CustomProgressLoader(this);
        functions = new Functions(getApplicationContext());
        sessionManager = new SessionManager(getApplicationContext());
        Toolbar mToolbar = findViewById(R.id.toolbar);
        // Views must be bound before getExpenseList runs, since that method toggles rlParent and
        // anchors its snackbar to it.
        FindView();
        setSupportActionBar(mToolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        SESSION_ID = getIntent().getStringExtra("SESSION_ID");

        getExpenseList();

        btnCashIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                TAG_ENTRY_TYPE = "CASH_IN";

                Intent i = new Intent(DayBookExpenseManagerActivity.this, DayBookAddExpenseActivity.class);
                // With clear-top, if an add screen is already in the task, the screens above it
                // are closed and it is reused instead of a second copy being stacked.
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.putExtra("SESSION_ID", SESSION_ID);
                i.putExtra("ENTRY_TYPE", TAG_ENTRY_TYPE);
                startActivity(i);
            }
        });

        btnCashOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same launch as cash in; only the entry type extra differs.
                TAG_ENTRY_TYPE = "CASH_OUT";

                Intent i = new Intent(DayBookExpenseManagerActivity.this, DayBookAddExpenseActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.putExtra("SESSION_ID", SESSION_ID);
                i.putExtra("ENTRY_TYPE", TAG_ENTRY_TYPE);
                startActivity(i);
            }
        });

        rvExpenseList.addOnItemTouchListener(new RecycleViewTouchListener(getApplicationContext(), rvExpenseList, new RecycleViewTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {

                Intent intent = new Intent(DayBookExpenseManagerActivity.this, DayBookEntryDetailsActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // The row's map is passed as a serializable extra; the position matches
                // mExpenseList because the adapter is built on that same list in onPostExecute.
                intent.putExtra("SELECTED_ENTRY", mExpenseList.get(position));
                startActivity(intent);
            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }));
    }

    //Get expense list from Server
    private void getExpenseList() {

        // Connectivity is checked on every call, including each retry, so the retry action keeps
        // offering itself until the device is online.
        if (connectionDetector.isConnectingToInternet()) {

            rlParent.setVisibility(View.VISIBLE);
            DayBookExpenseListGetter dayBookExpenseListGetter = new DayBookExpenseListGetter();
            dayBookExpenseListGetter.execute();

        } else {

            // The list area is hidden while offline and shown again once a load starts.
            rlParent.setVisibility(View.GONE);

            // Dismissing the previous snackbar keeps repeated failures from stacking banners.
            if (snackbar != null)
                snackbar.dismiss();
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getExpenseList();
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

    private void shakeAnimation(View snackbarView) {

        // ofFloat treats all 14 arguments as translationX values in pixels, spaced evenly over the
        // duration: 13 steps of about 54 ms each over 700 ms, so the view jerks between about -25
        // and 25 and ends at 0.
        ObjectAnimator animator = ObjectAnimator.ofFloat(snackbarView, "translationX",
                0, .1f, -25, .26f, 25, .42f, -25, .58f, 25, .74f, -25, .9f, 1, 0);
        animator.setDuration(mDuration).start();
    }

    private void FindView() {

        rlParent = findViewById(R.id.rl_parent_expense_manager);
        btnCashIn = findViewById(R.id.btn_cash_in_expense_manager);
        btnCashOut = findViewById(R.id.btn_cash_out_expense_manager);
        rvExpenseList = findViewById(R.id.rv_expense_list_expense_manager);
        llLabel = findViewById(R.id.ll_label_expense_manager);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar up arrow closes this screen, and the event is still passed to super.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back finishes the activity directly and returns true so the default back
                // handling does not also run.
                finish();
                return (true);
        }
        return super.onKeyDown(keyCode, event);
    }

    //get and set Expense List
    private class DayBookExpenseListGetter extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            customProgressLoader.show();
            // Non-cancelable, so the user cannot dismiss the loader while the request runs.
            customProgressLoader.setCancelable(false);
            // This runs on the main thread before doInBackground, so the school code is fixed
            // before the request is made.
            SCHOOL_CODE = sessionManager.getSchoolCode();

        }

        @Override
        protected String doInBackground(String... strings) {

            // If the API throws JSONException, the list stays cleared here, and onPostExecute then
            // hides the column labels.
            mExpenseList.clear();
            ApiGetDayBookExpenseList apiGetDayBookExpenseList = new ApiGetDayBookExpenseList(DayBookExpenseManagerActivity.this);

            try {
                mExpenseList = apiGetDayBookExpenseList.getDaybookExpenseList(SCHOOL_CODE, SESSION_ID);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The result string is unused; the outcome travels through mExpenseList.
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();

            // Column labels are shown only when there is at least one entry.
            if (mExpenseList.isEmpty()) {
                llLabel.setVisibility(View.GONE);
            } else {
                llLabel.setVisibility(View.VISIBLE);
            }

            // The layout manager, animator and adapter are recreated on each load, so a retry
            // replaces the previous adapter with one bound to the new list.
            rvExpenseList.setLayoutManager(new LinearLayoutManager(DayBookExpenseManagerActivity.this));
            rvExpenseList.setNestedScrollingEnabled(false);
            rvExpenseList.setItemAnimator(new DefaultItemAnimator());
            rvDayBookExpenseListAdapter = new RvDayBookExpenseListAdapter(DayBookExpenseManagerActivity.this, mExpenseList);
            rvExpenseList.setAdapter(rvDayBookExpenseListAdapter);

        }
    }


}
