/*
 * Lists notices for one academic session in a RecyclerView, loading either student or staff
 * notices depending on the TAG extra the screen was started with. onCreate reads the session
 * extras and staff details from SessionManager, then calls getNotices or getStaffNotices. Each of
 * those checks connectivity and either runs its AsyncTask or shows a retry snackbar. The tasks
 * read the school code on the UI thread, fetch into mNoticeList in the background, then rebuild
 * the adapter in onPostExecute. Choosing a session in the session dialog replaces SESSION_ID and
 * repeats the same load, and Up and Back both route to NoticeActivity instead of simply finishing.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import MyInterface.SessionSelector;

import talrebex.RvManageNoticeAdapter;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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
import com.belveria.apps.codegenius.pizero_eduok.SelectionSessionCallBack;

import java.util.ArrayList;
import java.util.HashMap;

import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;

import org.json.JSONException;

import calvora.ApiGetStaffAllNotices;
import calvora.ApiGetStudentAllNotices;

public class ManageNoticeActivity extends AppCompatActivity {

    RvManageNoticeAdapter rvManageNoticeAdapter;
    /**
     * Each background load replaces this list rather than clearing it, and onPostExecute gives
     * whichever list is current to a new adapter.
     */
    ArrayList<HashMap<String, String>> mNoticeList = new ArrayList<>();
    RecyclerView rv_manage_notices;
    ConnectionDetector connectionDetector;
    /**
     * Static fields are set in onCreate, so they point at the most recently created instance of
     * this screen, and onDestroy clears them when that instance goes.
     */
    public static RelativeLayout rlParent;
    public static Activity mActivity;
    Snackbar snackbar;
    private static final int DURATION = 700;
    protected long mDuration = DURATION;
    CustomProgressLoader customProgressLoader;
    LinearLayout ll_notice_not_found;
    /**
     * SCHOOL_CODE is refreshed from SessionManager before each load. STAFF_ID and LOGIN_TYPE are
     * set only in onCreate when a staff login exists; otherwise they stay null when passed to the
     * notice APIs.
     */
    String SCHOOL_CODE, STAFF_ID, LOGIN_TYPE;
    SessionManager sessionManager;
    Functions functions;
    /**
     * SESSION_ID is sent with every notice request and is overwritten by the session selector.
     * SESSION_NAME and SESSION_STATUS keep the values from the launching Intent.
     */
    String SESSION_ID, SESSION_NAME, SESSION_STATUS;
    LinearLayout llChangeSession;
    TextView tvSessionName;
    /**
     * These are compared case-insensitively with the TAG extra to choose between the student and
     * staff loaders.
     */
    String TAG_STUDENT = "STUDENT";
    String TAG_STAFF = "STAFF";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_notice);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        //===================notification bar color change==========================
        notificationbarcolor();
        // Assigned before the helpers are built, since they and both AsyncTasks take mActivity as
        // their Context.
        mActivity = this;
        connectionDetector = new ConnectionDetector(mActivity);
        customProgressLoader = new CustomProgressLoader(mActivity);
        sessionManager = new SessionManager(getApplicationContext());
        functions = new Functions(getApplicationContext());
        // Must run before the session label is set and before any load, because those steps use
        // tvSessionName, rlParent and rv_manage_notices.
        FindView();

        final Intent intent = getIntent();
        SESSION_ID = intent.getStringExtra("SESSION_ID");
        SESSION_NAME = intent.getStringExtra("SESSION_NAME");
        SESSION_STATUS = intent.getStringExtra("SESSION_STATUS");

        // Missing extras appear as the text null. For example, name Term1 and status Open give
        // session:Term1(Open).
        tvSessionName.setText("session:" + SESSION_NAME + "(" + SESSION_STATUS + ")");
        // Nothing loads on start unless a TAG extra exists and a staff user is logged in. A TAG
        // other than STUDENT or STAFF also loads nothing.
        if (intent.hasExtra("TAG")) {
            if (sessionManager.isStaffLoggedIn() == true) {
                HashMap<String, String> staffDetails = new HashMap<>();
                staffDetails = sessionManager.getStaffDetails();
                STAFF_ID = staffDetails.get(SessionManager.KEY_staff_id);
                LOGIN_TYPE = staffDetails.get(SessionManager.KEY_login_type);

                String TAG = intent.getStringExtra("TAG");
                if (TAG.equalsIgnoreCase(TAG_STUDENT)) {
                    getNotices();
                } else if (TAG.equalsIgnoreCase(TAG_STAFF)) {
                    getStaffNotices();
                }
            }
        }

        // Callback for the session dialog: it re-reads TAG from the same Intent and reruns the
        // matching loader for the chosen session. Because equalsIgnoreCase is called on the
        // constants, a missing TAG simply loads nothing instead of throwing.
        SessionSelector sessionSelector = new SessionSelector() {
            @Override
            public void onSessionSelected(String session_id, String session_name, String session_status, String session_color) {
                SESSION_ID = session_id;
                tvSessionName.setText("session:" + session_name + "(" + session_status + ")");
                String TAG = intent.getStringExtra("TAG");
                if (TAG_STUDENT.equalsIgnoreCase(TAG)) {
                    getNotices();
                } else if (TAG_STAFF.equalsIgnoreCase(TAG)) {
                    getStaffNotices();
                }
            }
        };

        llChangeSession.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new dialog helper is built on each tap and given the same selector.
                new SelectionSessionCallBack(ManageNoticeActivity.this).openSessionListDialog(sessionSelector);
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the instance that last set the static fields clears them, so destroying an older
        // copy of this screen leaves a newer copy's references in place.
        if (mActivity == this) {
            mActivity = null;
            rlParent = null;
        }
    }

    private void getNotices() {
        if (connectionDetector.isConnectingToInternet()) {
            // Each call starts a new task, which shows the non-cancelable loader until its
            // onPostExecute runs.
            new GetterNoticesClass().execute();
        } else {
            // Dismissing the previous snackbar keeps at most one indefinite warning on screen when
            // RETRY or a session change fails again.
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // RETRY re-enters this method, so it either starts the task or shows a fresh
                    // snackbar.
                    getNotices();
                }
            });

            View sbView = snackbar.getView();
            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(sbView);
            snackbar.show();
        }

    }

    /**
     * Same flow as getNotices, but it runs GetterStaffNoticesClass and its RETRY calls back here.
     */
    private void getStaffNotices() {
        if (connectionDetector.isConnectingToInternet()) {
            new GetterStaffNoticesClass().execute();
        } else {
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getStaffNotices();
                }
            });

            View sbView = snackbar.getView();
            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(sbView);
            snackbar.show();
        }
    }


    /**
     * Slides the view sideways through the listed translationX values over mDuration, 700 ms
     * unless changed, to draw attention to the snackbar.
     */
    private void shakeAnimation(View snackbarView) {
        ObjectAnimator.ofFloat(snackbarView, "translationX", new float[]{0, 0.1f, -25, .26f, 25, .42f, -25, .58f, 25, .74f, -25, .9f, 1, 0})
                .setDuration(mDuration)
                .start();
    }

    /**
     * Student notice loader. AsyncTask runs the setup on the UI thread, the fetch in the
     * background, then the list rebuild on the UI thread, in that order.
     */
    private class GetterNoticesClass extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            //===============custom progress loader===========//
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            // The user cannot dismiss the loader, so it stays until onPostExecute.
            customProgressLoader.setCancelable(false);
            // Read here on the UI thread so that doInBackground sees the current school code.
            SCHOOL_CODE = sessionManager.getSchoolCode();

        }

        @Override
        protected String doInBackground(String... params) {
            ApiGetStudentAllNotices apiGetStudentAllNotices = new ApiGetStudentAllNotices(mActivity);
            //============clear old data===========//
            mNoticeList = new ArrayList<>();
            try {
                mNoticeList = apiGetStudentAllNotices.getStudentAllNotice(SESSION_ID, SCHOOL_CODE, STAFF_ID, LOGIN_TYPE);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The result is unused; onPostExecute reads mNoticeList directly.
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            customProgressLoader.dismiss();
            // The layout manager, animator and adapter are rebuilt on every load, so the screen
            // always shows the latest mNoticeList, including an empty one.
            rv_manage_notices.setLayoutManager(new LinearLayoutManager(mActivity));
            rv_manage_notices.setNestedScrollingEnabled(false);
            rv_manage_notices.setItemAnimator(new DefaultItemAnimator());

            rvManageNoticeAdapter = new RvManageNoticeAdapter(mActivity, mNoticeList);
            rv_manage_notices.setAdapter(rvManageNoticeAdapter);
        }
    }

    /**
     * Staff counterpart of GetterNoticesClass; only the API class and the call differ.
     */
    private class GetterStaffNoticesClass extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            //===============custom progress loader===========//
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            SCHOOL_CODE = sessionManager.getSchoolCode();

        }

        @Override
        protected String doInBackground(String... params) {
            ApiGetStaffAllNotices apiGetStaffAllNotices = new ApiGetStaffAllNotices(mActivity);
            //============clear old data===========//
            mNoticeList = new ArrayList<>();
            try {
                mNoticeList = apiGetStaffAllNotices.getStaffAllNotice(SESSION_ID, SCHOOL_CODE, STAFF_ID, LOGIN_TYPE);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            customProgressLoader.dismiss();
            rv_manage_notices.setLayoutManager(new LinearLayoutManager(mActivity));
            rv_manage_notices.setNestedScrollingEnabled(false);
            rv_manage_notices.setItemAnimator(new DefaultItemAnimator());

            rvManageNoticeAdapter = new RvManageNoticeAdapter(mActivity, mNoticeList);
            rv_manage_notices.setAdapter(rvManageNoticeAdapter);
        }
    }


    private void notificationbarcolor() {
        //===================notification bar color change==========================
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.primary_color_shade6));
        }
    }

    private void FindView() {
        rlParent = (RelativeLayout) findViewById(R.id.rlParent);
        rv_manage_notices = (RecyclerView) findViewById(R.id.rv_manage_notices);
        ll_notice_not_found = (LinearLayout) findViewById(R.id.ll_notice_not_found);
        llChangeSession = (LinearLayout) findViewById(R.id.ll_change_session);
        tvSessionName = (TextView) findViewById(R.id.tv_session_name);
    }


    /**
     * Up starts NoticeActivity with CLEAR_TOP, which brings an existing NoticeActivity in the task
     * forward and closes the activities above it. The item is still passed on to the superclass
     * afterwards.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case android.R.id.home:
                Intent ijj = new Intent(ManageNoticeActivity.this, NoticeActivity.class);
                ijj.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(ijj);
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back is consumed by returning true, so the default finish does not run.
            // NoticeActivity is brought forward with CLEAR_TOP instead.
            case KeyEvent.KEYCODE_BACK:
                Intent ijj_back = new Intent(ManageNoticeActivity.this, NoticeActivity.class);
                ijj_back.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(ijj_back);
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
