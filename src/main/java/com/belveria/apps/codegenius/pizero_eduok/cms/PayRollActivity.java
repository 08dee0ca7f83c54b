/*
 * Shows a payroll dashboard with a staff list for the current session and school. It also offers
 * ways to add payroll details for a chosen staff member, open staff attendance and open salary
 * details. onCreate settles SESSION_ID first, from the launching intent or else from the stored
 * session, and only then starts PayRollDashboardGetter. Its background call sends that ID with the
 * school code read in onPreExecute. The task returns nothing; onPostExecute instead parses the
 * static strStaffList into mStaffList and binds a new adapter. When offline, a persistent snackbar
 * offers a retry that re-enters the same fetch path.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import MyInterface.StaffSelector;

import talrebex.RvPayRollStaffListAdapter;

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
import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.SelectionStaff;

import java.util.ArrayList;
import java.util.HashMap;

import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;

import listener.RecycleViewTouchListener;

import org.json.JSONException;

import ralrania.ApiGetCurrentSessionDetails;

import calvora.ApiGetPayRollDashboard;

public class PayRollActivity extends AppCompatActivity {

    /**
     * Shake length in milliseconds; it seeds mDuration, which shakeAnimation reads.
     */
    private static final int DURATION = 700;
    RelativeLayout rlParent;
    protected long mDuration = DURATION;
    LinearLayout llAddStaff, llStaffAttendance;

    RecyclerView rvStaffList;
    RvPayRollStaffListAdapter rvPayRollStaffListAdapter;
    /**
     * Rows bound to the staff RecyclerView; each dashboard load replaces them rather than
     * appending to them.
     */
    ArrayList<HashMap<String, String>> mStaffList = new ArrayList<>();
    ArrayList<HashMap<String, String>> mSalaryPaymentType = new ArrayList<>();
    /**
     * Public static, so code outside this activity can set them. onPostExecute reads strStaffList
     * as the staff list JSON after the background call, and a null value leaves the list empty.
     */
    public static String strStaffList, strSalaryPaymentType;

    ConnectionDetector connectionDetector;
    CustomProgressLoader  customProgressLoader;
    Functions functions;
    SessionManager sessionManager;
    /**
     * SCHOOL_CODE is set in onPreExecute. SESSION_ID is set in onCreate or getCurrentSession and
     * stays null if neither source yields one.
     */
    String SCHOOL_CODE, SESSION_ID;

    /**
     * Kept so that a repeated offline attempt dismisses the earlier snackbar before it shows a new
     * one.
     */
    Snackbar snackbar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_roll);
        Toolbar toolbar = findViewById(R.id.toolbar);

        connectionDetector = new ConnectionDetector(getApplicationContext());
        customProgressLoader = new CustomProgressLoader(this);
        functions = new Functions(getApplicationContext());
        sessionManager = new SessionManager(getApplicationContext());

        FindView();

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The intent extra takes priority and the stored session is the fallback. This must come
        // before getPayRollDashboard, which sends SESSION_ID.
        Intent intent = getIntent();
        if (intent.hasExtra("SESSION_ID")) {
            SESSION_ID = intent.getStringExtra("SESSION_ID");
        }else {
            getCurrentSession();
        }

        getPayRollDashboard();

        StaffSelector staffSelecter = new StaffSelector() {
            @Override
            public void onGetSelectedStaffDetails(HashMap<String, String> mHashMap) {
                // The stored session is read again only when no SESSION_ID came in through the
                // intent extra, so the forwarded session is the one the dashboard was loaded for.
                if (!getIntent().hasExtra("SESSION_ID")) {
                    getCurrentSession();
                }
                // The selected staff map goes as a Serializable extra, since HashMap is one,
                // together with the session ID the dashboard used.
                Intent intent = new Intent(PayRollActivity.this, PayRollAddStaffDetailsActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("SELECTED_STAFF", mHashMap);
                intent.putExtra("SESSION_ID", SESSION_ID);
                startActivity(intent);
            }

            @Override
            public void onGetSelectedStaffId(String strSelectedStaffId) {

            }
        };

        llAddStaff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog reports the chosen staff member back through
                // staffSelecter.onGetSelectedStaffDetails, which opens the add-details screen.
                new SelectionStaff(PayRollActivity.this).openStaffListDialog(staffSelecter);
            }
        });

        llStaffAttendance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PayRollActivity.this, StaffAttendanceActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        rvStaffList.addOnItemTouchListener(new RecycleViewTouchListener(getApplicationContext(), rvStaffList, new RecycleViewTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // The tapped position is not passed on, so the details screen gets no extras from
                // this tap.
                startActivity(new Intent(PayRollActivity.this, PayRollStaffSalaryDetailsActivity.class));
            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }));

    }

    /**
     * Takes SESSION_ID from the first entry of the stored session JSON array. A null or empty
     * stored string leaves SESSION_ID unchanged, and a JSONException is only printed, which also
     * leaves it unchanged.
     */
    private void getCurrentSession(){
        String strSessionDetails = sessionManager.getCurrentSession();
        if (strSessionDetails != null && !strSessionDetails.isEmpty()){
            ArrayList<HashMap<String, String>> mTempList = new ArrayList<>();
            try {
                mTempList = functions.getArrayFromString(strSessionDetails);
                HashMap<String, String> mHashMap = mTempList.get(0);
                SESSION_ID = mHashMap.get(ApiGetCurrentSessionDetails.KEY_session_id);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    //to get pay roll dashboard
    private void getPayRollDashboard() {
        // The task starts only when a connection is detected. Otherwise the snackbar's RETRY
        // action calls this method again, so each retry checks connectivity afresh.
        if (connectionDetector.isConnectingToInternet()) {
            PayRollDashboardGetter workGetter = new PayRollDashboardGetter();
            workGetter.execute();
        } else {

            if (snackbar != null) {
                snackbar.dismiss();
            }

            // LENGTH_INDEFINITE keeps the message up until RETRY is tapped or a later attempt
            // dismisses it.
            snackbar = Snackbar.make(findViewById(android.R.id.content), "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE)
                    .setAction("RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            getPayRollDashboard();
                        }
                    });

            // Changing message text color
            View sbView = snackbar.getView();
            TextView textView = sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));

            // Changing action button text color
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));

            shakeAnimation(sbView);

            snackbar.show();
        }
    }

    private void shakeAnimation(View sbView) {
        // The view steps through each listed translationX value in turn over mDuration ms (700 by
        // default), swinging between -25 and 25 and ending at 0.
        ObjectAnimator.ofFloat(sbView, "translationX", 0, 0.10f, -25, 0.26f, 25, 0.42f, -25, 0.58f, 25, 0.74f, -25, 0.90f, 1, 0)
                .setDuration(mDuration)
                .start();
    }

    private void FindView() {
        llAddStaff = findViewById(R.id.ll_add_staff_pay_roll);
        llStaffAttendance = findViewById(R.id.ll_staff_attendance_pay_roll);
        rvStaffList = findViewById(R.id.rv_staff_list_pay_roll);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up navigation finishes the activity, and the call still falls through to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back finishes the activity and returns true, so the key event is consumed here.
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Runs one dashboard fetch. The loader is shown on the main thread, the API call runs in the
     * background, and the list is bound back on the main thread.
     */
    private class PayRollDashboardGetter extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The loader cannot be cancelled, so the screen stays blocked until onPostExecute
            // dismisses it.
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);

            // Read on the main thread before doInBackground passes it to the API.
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... args) {
            ApiGetPayRollDashboard apiGetPayRollDashboard = new ApiGetPayRollDashboard(PayRollActivity.this);

            try {
                // Any result of this call is not returned; the task always yields null, so
                // onPostExecute never uses strResponse.
                apiGetPayRollDashboard.getGetPayRollDashboard(SESSION_ID, SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String strResponse) {
            super.onPostExecute(strResponse);
            customProgressLoader.dismiss();

            // If strStaffList is null or fails to parse, mStaffList is left cleared and the list
            // shows no rows.
            mStaffList.clear();
            if (strStaffList != null) {
                try {
                    mStaffList = functions.getArrayFromString(strStaffList);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // The layout manager, animator and adapter are all recreated on every load, including
            // a load after a retry, so the view always binds the newly parsed list.
            rvStaffList.setLayoutManager(new LinearLayoutManager(PayRollActivity.this));
            rvStaffList.setNestedScrollingEnabled(false);
            rvStaffList.setItemAnimator(new DefaultItemAnimator());
            rvPayRollStaffListAdapter = new RvPayRollStaffListAdapter(PayRollActivity.this, mStaffList);
            rvStaffList.setAdapter(rvPayRollStaffListAdapter);
        }
    }

}
