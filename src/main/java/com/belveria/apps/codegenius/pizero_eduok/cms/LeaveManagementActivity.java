/*
 * Shows the leave applications of the current session for either students or staff, split into
 * Pending, Approved and Rejected tabs. onCreate takes the applicant type from the APPLICANT_TYPE
 * extra, defaulting to Student, and calls getLeave. getLeave runs LeaveGetterTaskLoader when
 * online and shows a retry snackbar when not. The task resolves the session id from the shared
 * dashboard cache or from the saved session, fetches the whole list through the staff or student
 * API, and then selects the Pending tab. Tab taps set the three FLAG_ fields and call
 * setTopControlView, which restyles the tabs and passes the tag to FilterLeave to rebuild the
 * visible list from mLeaveList.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import talrebex.RvLeaveListAdapter;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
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
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.HashMap;

import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;

import org.json.JSONException;

import utils.AdsUtils;

import ralrania.ApiGetStaffLeave;

import calvora.ApiGetDashBoard;
import calvora.ApiGetStudentLeave;

public class LeaveManagementActivity extends AppCompatActivity {

    /**
     * "Staff" in any letter case selects the staff API in the task. Any other value, including the
     * default Student, uses the student API.
     */
    String APPLICANT_TYPE;
    SessionManager sessionManager;
    ConnectionDetector connectionDetector;
    CustomProgressLoader customProgressLoader;
    RvLeaveListAdapter rvLeaveListAdapter;
    Functions functions;

    RelativeLayout rlParent;
    LinearLayout llNoLeave;
    TextView tvPending, tvApproved, tvRejected;
    RecyclerView rvLeave;

    Snackbar snackbar;
    String SESSION_ID, SCHOOL_CODE;

    private static final int DURATION = 700;
    protected long mDuration = DURATION;

    /**
     * Full list for the session, fetched once per getLeave. Switching tabs only filters this list
     * and sends no new request.
     */
    ArrayList<HashMap<String, String>> mLeaveList = new ArrayList<>();
    /**
     * Status codes compared against each row's status field. FilterLeave matches them ignoring
     * case.
     */
    String TAG_PENDING="1";
    String TAG_APPROVED="2";
    String TAG_REJECTED="3";

    /**
     * Marks which tab is highlighted. Each tab tap and each non-empty load leaves exactly one flag
     * true, and Pending starts selected.
     */
    Boolean FLAG_PENDING = true, FLAG_APPROVED = false, FLAG_REJECTED = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_management);

        connectionDetector = new ConnectionDetector(getApplicationContext());
        sessionManager = new SessionManager(getApplicationContext());
        customProgressLoader = new CustomProgressLoader(LeaveManagementActivity.this);
        functions = new Functions(getApplicationContext());

        FindView();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //Ads section
        AdsUtils adsUtils = new AdsUtils();
        // Banner ads are loaded through AdsUtils separately from the leave data.
        adsUtils.LoadBannerAds(LeaveManagementActivity.this, 1, 1);

        Intent intent = getIntent();
        if (intent.hasExtra("APPLICANT_TYPE")) {
            APPLICANT_TYPE = intent.getStringExtra("APPLICANT_TYPE");
        } else {
            APPLICANT_TYPE = "Student";
        }
        // The title shows the applicant type, for example "Leave Applications(Staff)".
        getSupportActionBar().setTitle("Leave Applications(" + APPLICANT_TYPE + ")");

        // get leave applications of the current session
        getLeave();

        //set click listener
        tvPending.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If a tab is tapped before the fetch finishes, it filters the still-empty
                // mLeaveList and the no-leave panel appears.
                FLAG_PENDING=true;
                FLAG_APPROVED=false;
                FLAG_REJECTED=false;
                setTopControlView(TAG_PENDING);
            }
        });

        tvApproved.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FLAG_PENDING=false;
                FLAG_APPROVED=true;
                FLAG_REJECTED=false;
                setTopControlView(TAG_APPROVED);
            }
        });

        tvRejected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FLAG_PENDING=false;
                FLAG_APPROVED=false;
                FLAG_REJECTED=true;
                setTopControlView(TAG_REJECTED);
            }
        });
    }

    /**
     * The highlight follows the flags while the filter follows mTAG, so the flags must already
     * match mTAG. onPostExecute sets the Pending flags before it passes TAG_PENDING.
     */
    private void setTopControlView(String mTAG){
        if (FLAG_PENDING){
            tvPending.setBackgroundResource(R.drawable.bg_select_class);
            tvPending.setTextColor(getApplicationContext().getResources().getColor(R.color.highlight_color1));
        }
        else {
            tvPending.setBackgroundResource(R.drawable.bg_deselect_class);
            tvPending.setTextColor(getApplicationContext().getResources().getColor(R.color.grey4));
        }

        if (FLAG_APPROVED){
            tvApproved.setBackgroundResource(R.drawable.bg_select_class);
            tvApproved.setTextColor(getApplicationContext().getResources().getColor(R.color.highlight_color1));
        }
        else {
            tvApproved.setBackgroundResource(R.drawable.bg_deselect_class);
            tvApproved.setTextColor(getApplicationContext().getResources().getColor(R.color.grey4));
        }

        if (FLAG_REJECTED){
            tvRejected.setBackgroundResource(R.drawable.bg_select_class);
            tvRejected.setTextColor(getApplicationContext().getResources().getColor(R.color.highlight_color1));
        }
        else {
            tvRejected.setBackgroundResource(R.drawable.bg_deselect_class);
            tvRejected.setTextColor(getApplicationContext().getResources().getColor(R.color.grey4));
        }
        FilterLeave(mTAG);
    }

    /**
     * Builds the visible list from the rows of mLeaveList whose status equals mTAG, ignoring case.
     * For statuses 1, 2, 1 and mTAG "1", it keeps rows 0 and 2 and shows them. When nothing
     * matches, it hides the list and shows the no-leave panel instead.
     */
    private void FilterLeave(String mTAG) {
        ArrayList<HashMap<String, String>> mFilterData = new ArrayList<>();

            for (int i=0; i<mLeaveList.size(); i++){
                // Staff rows are also read with ApiGetStudentLeave.KEY_status, so the filter
                // matches staff rows only when they store their status under that same key.
                if (mLeaveList.get(i).get(ApiGetStudentLeave.KEY_status).equalsIgnoreCase(mTAG)){
                    mFilterData.add(mLeaveList.get(i));
                }
            }

            if (!mFilterData.isEmpty()) {
                // A new adapter and layout manager are set on every filter, so each tab change
                // replaces the list's contents entirely.
                rvLeaveListAdapter = new RvLeaveListAdapter(LeaveManagementActivity.this, mFilterData, APPLICANT_TYPE);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(
                        getApplicationContext());
                rvLeave.setLayoutManager(linearLayoutManager);
                rvLeave.setItemAnimator(new DefaultItemAnimator());
                rvLeave.setNestedScrollingEnabled(false);
                rvLeave.setAdapter(rvLeaveListAdapter);
                rvLeave.setVisibility(View.VISIBLE);
                llNoLeave.setVisibility(View.GONE);
            } else {
                rvLeave.setVisibility(View.GONE);
                llNoLeave.setVisibility(View.VISIBLE);
            }
    }

    /**
     * Fetches only when online. When offline, it shows an indefinite red snackbar whose RETRY
     * action calls this method again.
     */
    private void getLeave() {
        //Check Internet Connection
        if (connectionDetector.isConnectingToInternet()) {
            new LeaveGetterTaskLoader().execute();
        } else {
            // Any earlier snackbar is dismissed first, so repeated retries do not stack snackbars.
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getLeave();
                }
            });
            View sbView = snackbar.getView();
            TextView textView = sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.red4));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(sbView);
            snackbar.show();
        }
    }

    // for snackbar shake horizontally
    private void shakeAnimation(View sbView) {
        // The floats are translationX values that are visited in order at evenly spaced times
        // across mDuration, so the bar swings between about -25 and 25 pixels and ends at 0.
        ObjectAnimator translationX = ObjectAnimator.ofFloat(
                sbView,
                "translationX",
                0, 0.1f, -25, 0.26f, 25, 0.42f, -25, 0.58f, 25, 0.74f, -25, 0.9f, 1, 0
        );
        translationX.setDuration(mDuration);
        translationX.start();
    }

    private void FindView() {
        rlParent = (RelativeLayout) findViewById(R.id.rl_parent_leave_management);
        llNoLeave = (LinearLayout) findViewById(R.id.ll_no_leave_leave_management);
        rvLeave = (RecyclerView) findViewById(R.id.rv_waiting_leave_leave_managemen);
        tvPending = (TextView)findViewById(R.id.tv_leave_pending_leave_management);
        tvApproved = (TextView)findViewById(R.id.tv_leave_approved_leave_management);
        tvRejected = (TextView)findViewById(R.id.tv_leave_rejected_leave_management);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Fetches every leave application of the session. SESSION_ID and SCHOOL_CODE are resolved on
     * the main thread in onPreExecute, before doInBackground reads them.
     */
    private class LeaveGetterTaskLoader extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Showing progress dialog
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);

            // Uses the first entry of the dashboard's cached session list when that list has one.
            // Otherwise the saved session string is parsed into that static cache, so later reads
            // can reuse it. After a parse error the cache stays empty and SESSION_ID keeps its
            // earlier value, which is null on first use.
            if (MyApplication.mDashBoardCurrentSession != null && !MyApplication.mDashBoardCurrentSession.isEmpty()) {
                SESSION_ID = MyApplication.mDashBoardCurrentSession
                        .get(0).get(ApiGetDashBoard.KEY_session_id);
            } else {
                String sessionresponse = sessionManager.getCurrentSession();
                MyApplication.mDashBoardCurrentSession.clear();
                try {
                    MyApplication.mDashBoardCurrentSession = functions.getArrayFromString(sessionresponse);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (!MyApplication.mDashBoardCurrentSession.isEmpty()) {
                    SESSION_ID = MyApplication.mDashBoardCurrentSession
                            .get(0).get(ApiGetDashBoard.KEY_session_id);
                }
            }
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... strings) {

            // The list is cleared first, so a JSON error leaves it empty, and onPostExecute then
            // shows the no-leave panel.
            mLeaveList.clear();
            if (APPLICANT_TYPE.equalsIgnoreCase("Staff")) {
                ApiGetStaffLeave apiGetStaffLeave = new ApiGetStaffLeave(LeaveManagementActivity.this);
                try {
                    mLeaveList = apiGetStaffLeave.getStaffLeave(SESSION_ID, SCHOOL_CODE);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                ApiGetStudentLeave apiGetStudentLeave = new ApiGetStudentLeave(LeaveManagementActivity.this);
                try {
                    mLeaveList = apiGetStudentLeave.getStudentLeave(SESSION_ID, SCHOOL_CODE);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(String response) {
            super.onPostExecute(response);
            customProgressLoader.dismiss();
            // A non-empty result always lands on the Pending tab, even if another tab was selected
            // before the reload.
            if (mLeaveList != null && !mLeaveList.isEmpty()) {
                FLAG_PENDING=true;
                FLAG_APPROVED=false;
                FLAG_REJECTED=false;
                setTopControlView(TAG_PENDING);
            } else {
                // When there are no applications at all, the list is hidden and the no-leave panel
                // shown, and the tab styling is left as it was.
                rvLeave.setVisibility(View.GONE);
                llNoLeave.setVisibility(View.VISIBLE);
            }
        }
    }
}
