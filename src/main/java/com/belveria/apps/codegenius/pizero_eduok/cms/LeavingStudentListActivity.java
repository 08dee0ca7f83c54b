/*
 * Shows the students who have left (leaving certificates) for one school session. onCreate takes
 * the session from Intent extras, or falls back to the current session saved in SessionManager,
 * and then calls getLeavingStudentList. That method sends the session id and school code through
 * Retrofit and fills the RecyclerView, or shows a no-record message. It retries timed-out requests
 * itself, counting attempts in API_HITS until Config.MAX_API_HITS is passed, and then shows a
 * retry snackbar that resets the count. When offline it hides the content and shows a snackbar
 * whose action calls the fetch again.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import DataModels.DataItemLeavingStudent;
import DataModels.ResponseLeavingStudent;

import MyInterface.ApiInterfaceClerk;

import talrebex.RvLeavingStudentListAdapter;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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

import app.Config;

import com.google.android.material.snackbar.Snackbar;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.SessionSelection;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import network.ConnectionDetector;
import network.Functions;
import network.RetrofitApiClient;
import network.SessionManager;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ralrania.ApiGetCurrentSessionDetails;

public class LeavingStudentListActivity extends AppCompatActivity {

    Activity mActivity;
    ConnectionDetector connectionDetector;
    CustomProgressLoader customProgressLoader;
    SessionManager sessionManager;
    Functions functions;
    Snackbar snackbar;

    RelativeLayout rlParent;
    RecyclerView rvLeavingStudentList;
    Button btnAddNewLeavingStudent;
    TextView tvSessionName, tvSelectClass, tvNoRecord;
    LinearLayout llChangeSession;

    /**
     * The session fields are filled either from the launching Intent or from the stored session,
     * and SESSION_ID is the value sent with the request.
     */
    String SESSION_ID;
    String SESSION_NAME;
    String SESSION_START_DATE;
    String SCHOOL_CODE;
    String CLASS_ID;
    String SECTION_ID;
    String TAG_ALL_CLASS = "All Class";
    /**
     * Both session paths in onCreate reset the class selection to this "All Class" label before
     * loading, so the header always starts unfiltered.
     */
    String CLASS_NAME = TAG_ALL_CLASS;
    String SECTION_NAME;

    ArrayList<HashMap<String, String>> mStudentList = new ArrayList<HashMap<String, String>>();
    /**
     * DURATION is a compile-time constant, so this forward reference is allowed; the 700 ms value
     * sets how long shakeAnimation runs.
     */
    protected long mDuration = DURATION;
    private static final int DURATION = 700;

    List<DataItemLeavingStudent> mLeavingStudentList = new ArrayList<>();
    RvLeavingStudentListAdapter rvLeavingStudentListAdapter;

    /**
     * Counts requests made while online and is compared with Config.MAX_API_HITS after a timeout.
     * Only showRetry's action resets it. If the limit were 3, attempts 1 to 4 would run, and a
     * timeout on the fourth (4 > 3) would show the retry bar.
     */
    int API_HITS = 0;

    public static String DOCUMENT_TYPE="leaving_certificate";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leaving_student_list);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        notificationbarcolor();
        mActivity = this;

        //---------------checkInternetConnection--------
        connectionDetector = new ConnectionDetector(this);
        customProgressLoader = new CustomProgressLoader(mActivity);
        //---------------object of SessionManager-----------
        sessionManager = new SessionManager(getApplicationContext());
        functions = new Functions(getApplicationContext());

        Findview();

        // receive the extras data
        Intent intent = getIntent();
        // Only the presence of SESSION_ID is checked; a missing name or status extra is null and
        // appears as the text "null" in the header.
        if (intent.hasExtra("SESSION_ID")) {
            SESSION_ID = intent.getStringExtra("SESSION_ID");
            SESSION_NAME = intent.getStringExtra("SESSION_NAME");
            String SESSION_STATUS = intent.getStringExtra("SESSION_STATUS");
            SESSION_START_DATE = intent.getStringExtra("SESSION_START_DATE");
            tvSessionName.setText("Session:" + SESSION_NAME + "(" + SESSION_STATUS + ")");

            // Mirrors getCurrentSession's reset so both entry paths show the same "All" class
            // state.
            CLASS_NAME = TAG_ALL_CLASS;
            CLASS_ID = "All";
            SECTION_ID = "";
            SECTION_NAME = "All";
            tvSelectClass.setText(TAG_ALL_CLASS);

            // get All StudentList and set
            getLeavingStudentList();

        } else {
            // data not found
            getCurrentSession();
        }


        // to change session name
        llChangeSession.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog is opened against this activity; the change of session itself happens
                // outside this class.
                SessionSelection sessionSelection = new SessionSelection(LeavingStudentListActivity.this);
                sessionSelection.openSessionListDialog();
            }
        });


        // onClick issue new TC
        btnAddNewLeavingStudent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(LeavingStudentListActivity.this,AddLeavingStudentActivity.class);
                // CLEAR_TOP removes any activities above an existing AddLeavingStudentActivity in
                // the task instead of stacking another copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

    }




    // get current session from sessionManager
    private void getCurrentSession() {
        //reset class to All
        CLASS_NAME = TAG_ALL_CLASS;
        CLASS_ID = "All";
        SECTION_ID = "";
        SECTION_NAME = "All";
        tvSelectClass.setText(TAG_ALL_CLASS);

        // A null or empty stored session skips loading entirely, so the screen keeps its empty
        // list and no request is made.
        String selectedsession = sessionManager.getCurrentSession();
        if (selectedsession != null && !selectedsession.isEmpty()) {
            ArrayList<HashMap<String, String>> arrSession = new ArrayList<HashMap<String, String>>();
            try {
                // The stored string is parsed into a list of maps and only the first entry is
                // read. A JSONException is only printed, so no fetch follows.
                arrSession = functions.getArrayFromString(selectedsession);
                SESSION_NAME = arrSession.get(0).get(ApiGetCurrentSessionDetails.KEY_session_name);
                String SESSION_STATUS = arrSession.get(0).get(ApiGetCurrentSessionDetails.KEY_status);
                tvSessionName.setText("Session: " + SESSION_NAME + "(" + SESSION_STATUS + ")");
                SESSION_ID = arrSession.get(0).get(ApiGetCurrentSessionDetails.KEY_session_id);
                SESSION_START_DATE = arrSession.get(0).get(ApiGetCurrentSessionDetails.KEY_start_date);

                // get All StudentList and set
                getLeavingStudentList();

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    // get LeavingStudentList and set
    private void getLeavingStudentList() {
        // When offline, API_HITS is not incremented and no request is queued; the snackbar below
        // is the only way to try again.
        if (connectionDetector.isConnectingToInternet()) {
            rlParent.setVisibility(View.VISIBLE);
            API_HITS = API_HITS + 1;

            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            // Made non-cancelable so the user cannot dismiss the loader while the request is still
            // pending.
            customProgressLoader.setCancelable(false);

            SCHOOL_CODE = sessionManager.getSchoolCode();
            ApiInterfaceClerk mApiInterface = RetrofitApiClient.getClient().create(ApiInterfaceClerk.class);
            Call<ResponseLeavingStudent> leavingStudentListCall = mApiInterface.getLeavingStudentList(SESSION_ID, SCHOOL_CODE);
            Log.d("URL>>>>>", "" + leavingStudentListCall.request().url());
            leavingStudentListCall.enqueue(new Callback<ResponseLeavingStudent>() {
                @Override
                public void onResponse(Call<ResponseLeavingStudent> call, Response<ResponseLeavingStudent> response) {
                    customProgressLoader.dismiss();
                    // An HTTP error with no body becomes an empty status, so equalsIgnoreCase
                    // below cannot throw on a null.
                    final String RESPONSE_STATUS = response.body() != null ? response.body().getApiStatus() : "";
                    // Any status other than API_STATUS_OK, or an HTTP error with no body, leaves
                    // the list, adapter and visibility as they were.
                    if (RESPONSE_STATUS.equalsIgnoreCase(Config.API_STATUS_OK)){
                        // Clearing the old list empties the data the previous adapter held before
                        // the reference is replaced by the response's list.
                        mLeavingStudentList.clear();
                        mLeavingStudentList = response.body().getData();
                        // A null data field is treated like an empty one and shows the no-record
                        // text.
                        if (mLeavingStudentList != null && !mLeavingStudentList.isEmpty()){
                            // set student list
                            rvLeavingStudentListAdapter = new RvLeavingStudentListAdapter(getApplicationContext(), mLeavingStudentList);
                            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
                            rvLeavingStudentList.setLayoutManager(layoutManager);
                            rvLeavingStudentList.setItemAnimator(new DefaultItemAnimator());
                            // Scrolling is left to the parent layout, which suits a list nested
                            // inside another scrolling container.
                            rvLeavingStudentList.setNestedScrollingEnabled(false);
                            rvLeavingStudentList.setAdapter(rvLeavingStudentListAdapter);

                            rvLeavingStudentList.setVisibility(View.VISIBLE);
                            tvNoRecord.setVisibility(View.GONE);
                        } else {
                            rvLeavingStudentList.setVisibility(View.GONE);
                            tvNoRecord.setVisibility(View.VISIBLE);
                        }
                    }

                }

                @Override
                public void onFailure(Call<ResponseLeavingStudent> call, Throwable t) {
                    customProgressLoader.dismiss();
                    Log.d("response", "" + t.getMessage());
                    // checking api hits
                    if (t instanceof SocketTimeoutException) {
                        if (API_HITS <= Config.MAX_API_HITS) {
                            // The retry is a recursive call, so it increments API_HITS again and
                            // re-shows the loader the callback just dismissed.
                            getLeavingStudentList();
                        } else {
                            showRetry();
                        }
                    }
                }
            });

        } else {
            // Hides the content so only the connection snackbar is visible while offline.
            rlParent.setVisibility(View.GONE);
            // internet connectivity
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            // Unlike showRetry, this action does not reset API_HITS, so timeouts after
            // reconnecting count against the same limit.
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    getLeavingStudentList();

                }
            });
            // Changing snackbar text, background and action colors
            View sbView = snackbar.getView();
            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(sbView);
            snackbar.show();
        }
    }



    private void showRetry() {
        if (snackbar != null) {
            snackbar.dismiss();
        }
        // Created with empty text, so only the colored bar and its RETRY action are shown.
        snackbar = Snackbar.make(rlParent, "", Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("RETRY", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resetting the counter gives the new attempt the full number of timeout retries
                // again.
                API_HITS = 0;
                getLeavingStudentList();
            }
        });

        // Changing snackbar text, background and action colors
        View sbView = snackbar.getView();
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade4));
        snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        shakeAnimation(sbView);
        snackbar.show();
    }



    private void shakeAnimation(View view) {
        // Keyframes alternate between -25 and +25 pixels with small values in between and end at
        // 0, so the view shakes sideways and settles back where it started.
        ObjectAnimator.ofFloat(view, "translationX", 0f, 0.1f, -25f, 0.26f, 25f, 0.42f, -25f, 0.58f, 25f, 0.74f, -25f, 0.9f, 1f, 0f).setDuration(mDuration).start();
    }


    private void Findview() {
        rlParent = (RelativeLayout) findViewById(R.id.rlParent);
        rvLeavingStudentList = (RecyclerView) findViewById(R.id.rv_leaving_student_list);
        btnAddNewLeavingStudent = (Button) findViewById(R.id.btn_issue_new_tc);
        llChangeSession = (LinearLayout) findViewById(R.id.ll_change_session);
        tvSessionName = (TextView) findViewById(R.id.tv_session_name);
        tvSelectClass = (TextView) findViewById(R.id.tv_select_class);
        tvNoRecord = (TextView) findViewById(R.id.tv_no_record_leaving_student_list);
    }

    // set Notification bar color
    private void notificationbarcolor() {

        // setStatusBarColor exists only from API 21, so older devices keep the default status bar.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {

            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            window.setStatusBarColor(getResources().getColor(R.color.primary_color_shade6));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The home arrow closes the screen; super is still called, and its return value is
            // what is returned.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back finishes the activity directly and returns true so the key is consumed and no
            // further back handling runs.
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
