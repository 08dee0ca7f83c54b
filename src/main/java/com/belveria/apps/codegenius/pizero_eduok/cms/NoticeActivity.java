/*
 * Shows two notice boards, one for student notices and one for staff notices, for a single
 * academic session, and lets staff change the session or open notice add and manage screens.
 * onCreate picks the session first, from intent extras or from the stored current session, because
 * both notice requests send SESSION_ID. The stored staff login type then decides which boards
 * load. Student notices come from an enqueued Retrofit call that retries on timeouts, counted in
 * API_HITS. Staff notices come from an AsyncTask that calls a blocking API helper off the main
 * thread; both paths share one progress loader, one snackbar field and one adapter field.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import DataModels.ResponseModelHashMap;

import MyInterface.ApiInterfaceClerk;

import talrebex.RvNoticeBoardAdapter;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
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

import app.Config;

import com.google.android.material.snackbar.Snackbar;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.SessionSelection;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;

import network.ConnectionDetector;
import network.Functions;
import network.RetrofitApiClient;
import network.SessionManager;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ralrania.ApiGetCurrentSessionDetails;

import calvora.ApiGetStaffNoticeBoard;

public class NoticeActivity extends AppCompatActivity {
    CustomProgressLoader customProgressLoader;
    ConnectionDetector connectionDetector;
    SessionManager sessionManager;
    /**
     * Holds the one prompt on screen; each offline or retry prompt dismisses the previous one
     * before replacing it, so they never stack.
     */
    Snackbar snackbar;
    Functions functions;

    RelativeLayout rlParent;
    Button btnAddNotice, btnManageNotice;
    RecyclerView rvNoticeBoard;
    LinearLayout llStudentNotice;
    TextView tvStudentNotice, tvEmptyNotice, tvSessionName;
    LinearLayout llChangeSession;
    Button btnManageNoticeStaff;
    RecyclerView rvNoticeBoardStaff;
    TextView tvEmptyNoticeStaff;
    /**
     * Shake length in milliseconds. DURATION is a compile-time constant, so it can be read here
     * even though it is declared on the next line.
     */
    protected long mDuration = DURATION;
    private static final int DURATION = 700;

    /**
     * Each notice is a row of string keys to values; the student list object is swapped for the
     * response's list on success, not filled in place.
     */
    ArrayList<HashMap<String, String>> mNoticeListStudent = new ArrayList<>();
    ArrayList<HashMap<String, String>> mNoticeListStaff = new ArrayList<>();
    /**
     * Reassigned by whichever board loads last; each RecyclerView keeps the adapter instance it
     * was given, so this field only points at the most recent one.
     */
    RvNoticeBoardAdapter rvNoticeBoardAdapter;
    String SCHOOL_CODE;
    String SESSION_ID, SESSION_NAME, SESSION_STATUS;
    String LOGIN_TYPE, STAFF_ID;
    /**
     * Counts student notice requests, including automatic retries, and is compared with
     * Config.MAX_API_HITS on timeouts. Only the retry snackbar resets it to 0.
     */
    int API_HITS = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice);
        connectionDetector = new ConnectionDetector(getApplicationContext());
        sessionManager = new SessionManager(getApplicationContext());
        customProgressLoader = new CustomProgressLoader(this);
        functions = new Functions(getApplicationContext());
        FindView();
        Toolbar myToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);
        // The action bar is non-null here because the toolbar was installed just before; the home
        // arrow is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Set Session Name and status into text view after getting from intent
        Intent intent = getIntent();
        // All three session values come together from the extras; without them, the stored current
        // session is used instead.
        if (intent.hasExtra("SESSION_ID")) {
            SESSION_ID = intent.getStringExtra("SESSION_ID");
            SESSION_NAME = intent.getStringExtra("SESSION_NAME");
            SESSION_STATUS = intent.getStringExtra("SESSION_STATUS");
            // The label reads "session:" followed by the name and the status in parentheses.
            tvSessionName.setText("session:" + SESSION_NAME + "(" + SESSION_STATUS + ")");

        } else {
            getCurrentSession();
        }


        // Opens the session list dialog, built by SessionSelection around this activity.
        llChangeSession.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SessionSelection sessionSelection = new SessionSelection(NoticeActivity.this);
                sessionSelection.openSessionListDialog();
            }
        });


        // Only staff logins load anything; for other users no request is made and both boards keep
        // their layout state. The stored login type must be non-null for the comparison below.
        if (sessionManager.isStaffLoggedIn()) {
            final HashMap<String, String> staffDetails = sessionManager.getStaffDetails();
            LOGIN_TYPE = staffDetails.get(SessionManager.KEY_login_type);
            STAFF_ID = staffDetails.get(SessionManager.KEY_staff_id);
            // Teachers see only the staff board, with all management buttons and the student
            // section hidden. Every other staff login type loads both boards.
            if (LOGIN_TYPE.equalsIgnoreCase(Config.LOGIN_TYPE_TEACHER)) {
                btnAddNotice.setVisibility(View.GONE);
                btnManageNotice.setVisibility(View.GONE);
                btnManageNoticeStaff.setVisibility(View.GONE);
                llStudentNotice.setVisibility(View.GONE);
                tvStudentNotice.setVisibility(View.GONE);
                getStaffNotice();
            } else {
                // Both requests start at once and run side by side, sharing the progress loader
                // and the adapter field.
                getStudentNotice();
                getStaffNotice();
            }
        }

        btnManageNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NoticeActivity.this, ManageNoticeActivity.class);
                // CLEAR_TOP removes any activities above an existing ManageNoticeActivity in the
                // stack before it is shown.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // The TAG value separates this launch from the staff board button's launch; the
                // session extras keep the manage screen on the same session.
                intent.putExtra("TAG", "STUDENT");
                intent.putExtra("SESSION_ID", SESSION_ID);
                intent.putExtra("SESSION_STATUS", SESSION_STATUS);
                intent.putExtra("SESSION_NAME", SESSION_NAME);
                startActivity(intent);
            }
        });
        btnManageNoticeStaff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NoticeActivity.this, ManageNoticeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("TAG", "STAFF");
                intent.putExtra("SESSION_ID", SESSION_ID);
                intent.putExtra("SESSION_STATUS", SESSION_STATUS);
                intent.putExtra("SESSION_NAME", SESSION_NAME);
                startActivity(intent);
            }
        });


        btnAddNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the manage buttons, this launch passes no session extras.
                Intent intent = new Intent(NoticeActivity.this, AddNoticeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
    }

    /**
     * Parses the stored session string into a list of rows and takes the first row's id, name and
     * status. A null or empty string leaves all three fields null and the label unchanged. A
     * JSONException is only printed.
     */
    private void getCurrentSession() {
        String CurrentSession = sessionManager.getCurrentSession();
        if (CurrentSession != null && !CurrentSession.isEmpty()) {
            ArrayList<HashMap<String, String>> CurrentSessionList = new ArrayList<>();
            try {
                CurrentSessionList = functions.getArrayFromString(CurrentSession);
                SESSION_ID = CurrentSessionList.get(0).get(ApiGetCurrentSessionDetails.KEY_session_id);
                SESSION_NAME = CurrentSessionList.get(0).get(ApiGetCurrentSessionDetails.KEY_session_name);
                SESSION_STATUS = CurrentSessionList.get(0).get(ApiGetCurrentSessionDetails.KEY_status);
                tvSessionName.setText("session:" + SESSION_NAME + "(" + SESSION_STATUS + ")");

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void getStudentNotice() {
        if (connectionDetector.isConnectingToInternet()) {
            // Incremented before every attempt, so a timeout retry also counts toward the limit.
            API_HITS++;
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            // Not cancelable, so the user cannot dismiss the loader while the request is pending.
            customProgressLoader.setCancelable(false);
            SCHOOL_CODE = sessionManager.getSchoolCode();
            // Retrofit delivers enqueue callbacks on the main thread, which is why the views below
            // can be updated directly.
            Call<ResponseModelHashMap> classSelectCall = RetrofitApiClient.getClient().create(ApiInterfaceClerk.class).getStudentNotice(SCHOOL_CODE, SESSION_ID, STAFF_ID, LOGIN_TYPE);
            classSelectCall.enqueue(new Callback<ResponseModelHashMap>() {
                @Override
                public void onResponse(Call<ResponseModelHashMap> call, Response<ResponseModelHashMap> response) {
                    customProgressLoader.dismiss();
                    Log.d("response", "" + response.toString());
                    ResponseModelHashMap result = response.body();
                    // A null body or a non-OK status leaves the board as it was; only the loader
                    // is dismissed.
                    if (result != null && Config.API_STATUS_OK.equalsIgnoreCase(result.getApi_status())) {
                        // Clearing empties the old list object before the field is pointed at the
                        // response data, which may itself be null.
                        mNoticeListStudent.clear();
                        mNoticeListStudent = result.getData();
                        if (mNoticeListStudent != null && !mNoticeListStudent.isEmpty()) {

                            // A new adapter and layout manager are built on each successful load
                            // rather than updating the existing ones.
                            rvNoticeBoardAdapter = new RvNoticeBoardAdapter(getApplicationContext(), mNoticeListStudent);
                            LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
                            rvNoticeBoard.setLayoutManager(layoutManager);
                            rvNoticeBoard.setItemAnimator(new DefaultItemAnimator());
                            rvNoticeBoard.setNestedScrollingEnabled(false);
                            rvNoticeBoard.setAdapter(rvNoticeBoardAdapter);
                            rvNoticeBoard.setVisibility(View.VISIBLE);
                            tvEmptyNotice.setVisibility(View.GONE);

                        } else {
                            rvNoticeBoard.setVisibility(View.GONE);
                            tvEmptyNotice.setVisibility(View.VISIBLE);
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseModelHashMap> call, Throwable t) {
                    customProgressLoader.dismiss();
                    Log.d("response", "" + t.getMessage());
                    // Only timeouts are retried; any other failure just dismisses the loader and
                    // logs. For example, with a limit of 3, timeouts at counts 1, 2 and 3 each
                    // retry, and a fourth timeout (count 4) shows the retry prompt. That makes
                    // four requests in all.
                    if (t instanceof SocketTimeoutException) {
                        if (API_HITS <= Config.MAX_API_HITS) {
                            getStudentNotice();
                        } else {
                            showRetry();
                        }
                    }
                }
            });
        } else {
            // When offline, an indefinite prompt offers RETRY, which calls this method again
            // without resetting API_HITS.
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getStudentNotice();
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

    /**
     * Shown once the timeout limit is passed. Its RETRY resets API_HITS so the next attempt gets a
     * full set of retries, and it uses a different background shade from the offline prompt.
     */
    private void showRetry() {
        if (snackbar != null) {
            snackbar.dismiss();
        }
        snackbar = Snackbar.make(rlParent, "", Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("RETRY", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                API_HITS = 0;
                getStudentNotice();
            }
        });

        View sbView = snackbar.getView();
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade4));
        snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        shakeAnimation(sbView);
        snackbar.show();
    }

    /**
     * Unlike the student path, there is no attempt counter and no timeout handling here; the only
     * retry is the offline prompt, which calls this method again.
     */
    private void getStaffNotice() {

        if (connectionDetector.isConnectingToInternet()) {
            StaffNoticeGetterTaskLoader staffNoticeGetterTaskLoader = new StaffNoticeGetterTaskLoader();
            staffNoticeGetterTaskLoader.execute();
        } else {
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getStaffNotice();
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

    /**
     * onPreExecute runs on the main thread and shows the loader and reads the school code.
     * doInBackground makes the blocking call off the main thread and writes mNoticeListStaff.
     * onPostExecute, back on the main thread, renders that list.
     */
    private class StaffNoticeGetterTaskLoader extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... params) {
            // If the helper throws a JSONException, the field stays as this cleared list.
            // onPostExecute then shows the empty staff message.
            mNoticeListStaff.clear();
            ApiGetStaffNoticeBoard apiGetStaffNoticeBoard = new ApiGetStaffNoticeBoard(NoticeActivity.this);
            try {
                mNoticeListStaff = apiGetStaffNoticeBoard.getStaffNoticeBorad(SCHOOL_CODE, SESSION_ID, STAFF_ID, LOGIN_TYPE);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The result string is not used; the data passes to onPostExecute through
            // mNoticeListStaff.
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();

            // A null or empty list shows the empty message in place of the staff board.
            if (mNoticeListStaff != null && !mNoticeListStaff.isEmpty()) {
                rvNoticeBoardAdapter = new RvNoticeBoardAdapter(getApplicationContext(), mNoticeListStaff);
                LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
                rvNoticeBoardStaff.setLayoutManager(layoutManager);
                rvNoticeBoardStaff.setItemAnimator(new DefaultItemAnimator());
                rvNoticeBoardStaff.setNestedScrollingEnabled(false);
                rvNoticeBoardStaff.setAdapter(rvNoticeBoardAdapter);
                rvNoticeBoardStaff.setVisibility(View.VISIBLE);
                tvEmptyNoticeStaff.setVisibility(View.GONE);

            } else {
                rvNoticeBoardStaff.setVisibility(View.GONE);
                tvEmptyNoticeStaff.setVisibility(View.VISIBLE);
            }
        }
    }

    private void shakeAnimation(View sbView) {
        // The values are translationX keyframes spread evenly over mDuration. They swing the view
        // between -25 and 25 pixels and end at 0 so it comes to rest in place.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(sbView, "translationX", 0f, 0.1f, -25f, 0.26f, 25f, 0.42f, -25f, 0.58f, 25f, 0.74f, -25f, 0.90f, 1f, 0f);
        objectAnimator.setDuration(mDuration);
        objectAnimator.start();
    }

    /**
     * Must run after setContentView and before anything touches these views; onCreate calls it
     * before the session label or the listeners are set.
     */
    private void FindView() {
        rlParent = findViewById(R.id.rl_parent_notice);
        btnAddNotice = findViewById(R.id.btn_add_notice_notice);
        btnManageNotice = findViewById(R.id.btn_manage_student_notice_notice);
        rvNoticeBoard = findViewById(R.id.rv_student_notice_board_notice);
        llStudentNotice = findViewById(R.id.ll_student_notice_board_notice);
        tvStudentNotice = findViewById(R.id.tv_student_notice_board_notice);
        tvEmptyNotice = findViewById(R.id.tv_student_empty_notice_notice);
        btnManageNoticeStaff = findViewById(R.id.btn_manage_staff_notice_notice);
        rvNoticeBoardStaff = findViewById(R.id.rv_staff_notice_board_notice);
        tvEmptyNoticeStaff = findViewById(R.id.tv_staff_empty_notice_notice);
        llChangeSession = findViewById(R.id.ll_change_session);
        tvSessionName = findViewById(R.id.tv_session_name);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No menu items are added; the super call keeps the default menu behaviour.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this screen, just like the back key.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back closes the activity and returns true to consume the key; all other keys go to
            // the default handling.
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }
}
