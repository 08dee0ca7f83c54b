/*
 * Shows a parent the exam list for one academic session, class and section, and lets them switch
 * to another session. On creation the views are bound; then a session already chosen in the app,
 * if there is one, sets the session, class and section fields and starts a load. Picking a session
 * from the dialog does the same through the selector callback. Every load goes through
 * getExamList, which runs GetterExamListClass when online and shows a retry snackbar otherwise.
 * The background task reads the shared SESSION_ID, CLASS_ID, SECTION_ID and SCHOOL_CODE fields, so
 * these must be set before it runs, and it replaces the list adapter only when its result is
 * non-empty.
 */
package com.belveria.apps.codegenius.pizero_eduok.parents;

import MyInterface.ParentsSessionSelector;

import weldatra.ParentsRvExamListAdapter;

import android.animation.ObjectAnimator;
import android.app.Activity;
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

import ralrania.ApiGetCurrentSessionDetails;

import cyrinia.ApiGetStudentExamList;

public class ParentsExamListActivity extends AppCompatActivity {
    /**
     * Shake length in milliseconds, copied into mDuration for the snackbar animation.
     */
    private static final int DURATION = 700;
    Activity mActivity;
    RelativeLayout rlParent;
    RecyclerView rvExamList;
    ConnectionDetector connectionDetector;
    CustomProgressLoader customProgressLoader;
    SessionManager sessionManager;
    String SCHOOL_CODE;
    String SESSION_ID, SESSION_NAME;
    String CLASS_ID, SECTION_ID;
    Functions functions;
    ParentsRvExamListAdapter parentsRvExamListAdapter;
    LinearLayout llChangeSession;
    TextView tvSessionName;
    Snackbar snackbar;
    protected long mDuration = DURATION;
    String SESSION_STATUS;
    String SESSION_START_DATE;
    /**
     * Holds the latest fetched exam list; each load assigns a new list rather than filling this
     * one, and the adapter keeps whichever list it was built with.
     */
    ArrayList<HashMap<String, String>> mDataList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.parents_activity_exam_list);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        mActivity = this;
        connectionDetector = new ConnectionDetector(mActivity);
        customProgressLoader = new CustomProgressLoader(mActivity);
        sessionManager = new SessionManager(getApplicationContext());
        functions = new Functions(getApplicationContext());
        // Views must be bound before getStudentSelectedSession runs, because it writes the session
        // label into tvSessionName.
        FindView();

        AdsUtils adsUtils = new AdsUtils();
        adsUtils.LoadBannerAds(this, 1, 4);
        getStudentSelectedSession();

        // Callback for the session dialog. Unlike the start-up path, the session id comes from the
        // callback argument itself, while class and section come from the selected class array.
        ParentsSessionSelector parentsSessionSelector = new ParentsSessionSelector() {
            @Override
            public void onSessionSelected(String sessionID, String sessionNAME, String sessionSTATUS, String sessionSTART_DATE, String SelectedClassAry) {
                SESSION_ID = sessionID;
                SESSION_NAME = sessionNAME;
                SESSION_START_DATE = sessionSTART_DATE;
                SESSION_STATUS = sessionSTATUS;
                tvSessionName.setText("Session: " + SESSION_NAME + "(" + SESSION_STATUS + ")");
                ArrayList<HashMap<String, String>> mClassID = new ArrayList<>();
                try {
                    mClassID = functions.getArrayFromString(SelectedClassAry);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (mClassID.isEmpty()) {
                    return;
                }
                // Only the first entry's class and section are used, so an empty or unparsable
                // array loads nothing.
                CLASS_ID = mClassID.get(0).get(SessionManager.KEY_class_id);
                SECTION_ID = mClassID.get(0).get(SessionManager.KEY_section_id);

                getExamList();
            }
        };

        llChangeSession.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new callback helper is made on each tap and given the selector, so the chosen
                // session flows back into the fields above and triggers a reload.
                new ParentsSessionSelectionCallBack(ParentsExamListActivity.this).openSessionListDialog(parentsSessionSelector);
            }
        });
    }

    /**
     * Runs only when the app holds a non-empty selected session id; otherwise nothing loads until
     * the user picks a session. Name and status come from the stored session data, but class,
     * section and session id all come from the first entry of its class array, so an empty or
     * unparsable array leaves the screen without a load.
     */
    private void getStudentSelectedSession() {
        if (!MyApplication.STUDENT_SELECTED_SESSION_ID.isEmpty()) {
            ArrayList<HashMap<String, String>> mClassArrayList = new ArrayList<>();
            HashMap<String, String> hashMap = Functions.getStudentSelectedSessionData();
            SESSION_NAME = hashMap.get(SessionManager.KEY_session_name);
            SESSION_STATUS=hashMap.get(ApiGetCurrentSessionDetails.KEY_status);
            tvSessionName.setText("Session: " + SESSION_NAME + "(" + SESSION_STATUS + ")");

            String SelectedClassAry = hashMap.get(SessionManager.KEY_class);
            try {
                mClassArrayList = functions.getArrayFromString(SelectedClassAry);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (mClassArrayList.isEmpty()) {
                return;
            }
            CLASS_ID = mClassArrayList.get(0).get(SessionManager.KEY_class_id);
            SECTION_ID = mClassArrayList.get(0).get(SessionManager.KEY_section_id);
            SESSION_ID=mClassArrayList.get(0).get(SessionManager.KEY_session_id);
            getExamList();
        }
    }

    /**
     * Single load entry point: start-up and session changes both come here, and the retry button
     * calls it again, so the user can retry as often as needed until a connection is found.
     */
    private void getExamList() {
        if (connectionDetector.isConnectingToInternet()) {
            new GetterExamListClass().execute();
        } else {
            // Dismissing the old snackbar first keeps only one indefinite snackbar on screen when
            // retries fail repeatedly.
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getExamList();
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

    private void shakeAnimation(View view) {
        // ObjectAnimator spaces these 16 values evenly over the duration, so at 700 ms each step
        // lasts about 47 ms. Every value, the small fractions included, is a translationX
        // position, so the view swings between -25 and 25 pixels with near-zero stops in between
        // and ends at 0.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", 0, .1f, -25, .26f, 25, .42f, -25, .58f, 25, .74f, -25, .9f, 1, 0);
        animator.setDuration(mDuration);
        animator.start();
    }

    private void FindView() {
        rlParent = (RelativeLayout) findViewById(R.id.rlParent);
        rvExamList = (RecyclerView) findViewById(R.id.rv_exam_list_parents);
        llChangeSession = (LinearLayout) findViewById(R.id.ll_change_session);
        tvSessionName = (TextView) findViewById(R.id.tv_session_name);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            // The Up arrow closes the screen; the item is still passed to the superclass
            // afterwards.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back always finishes this screen and consumes the key, so no other back handling
            // runs.
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private class GetterExamListClass extends AsyncTask<String, String, String> {

        /**
         * Runs on the main thread before the background call. The loader is made non-cancelable so
         * the user waits for the result, and the school code is read here so doInBackground uses a
         * value fixed at start.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            SCHOOL_CODE = sessionManager.getSchoolCode();

        }

        @Override
        protected String doInBackground(String... strings) {
            // A new list is made, so the shown adapter's list is not touched here. On JSONException
            // it stays empty, so onPostExecute leaves the view unchanged.
            mDataList = new ArrayList<>();
            ApiGetStudentExamList apiGetStudentExamList = new ApiGetStudentExamList(mActivity);
            try {
                mDataList = apiGetStudentExamList.getExamList(SESSION_ID, CLASS_ID, SECTION_ID, SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();
            // An empty result leaves the adapter from an earlier load in place, so after switching
            // to a session with no exams the previous session's exams stay shown.
            if (mDataList != null && !mDataList.isEmpty()) {
                rvExamList.setLayoutManager(new LinearLayoutManager(mActivity));
                rvExamList.setNestedScrollingEnabled(false);
                rvExamList.setItemAnimator(new DefaultItemAnimator());
                parentsRvExamListAdapter = new ParentsRvExamListAdapter(mActivity, mDataList);
                rvExamList.setAdapter(parentsRvExamListAdapter);
            }
        }
    }
}
