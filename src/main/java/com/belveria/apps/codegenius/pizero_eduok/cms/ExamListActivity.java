/*
 * Lists the exams of one academic session and lets the user switch session or open exam creation.
 * The session comes from the SESSION_ID and SESSION_NAME intent extras or, failing those, from the
 * first entry of the current session that SessionManager stores as JSON. getExamList checks
 * connectivity and runs GetterExamListClass. That task fetches the list on a background thread
 * behind a progress loader and binds it to the RecyclerView in onPostExecute. Being offline or a
 * parse failure shows an indefinite snackbar whose RETRY runs getExamList again.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import talrebex.RvExamListAdapter;

import android.animation.ObjectAnimator;
import android.app.Activity;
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

import ralrania.ApiGetCurrentSessionDetails;

import calvora.ApiGetExamList;

public class ExamListActivity extends AppCompatActivity {
    Button btn_create_exam;
    RecyclerView rv_exam_list;
    RvExamListAdapter rvExamListAdapter;
    ConnectionDetector connectionDetector;
    SessionManager sessionManager;
    String SCHOOL_CODE;
    Activity mActivity;
    String SESSION_ID;
    /**
     * Each successful fetch replaces this list rather than filling it in place, and the adapter is
     * rebuilt around the new list.
     */
    ArrayList<HashMap<String, String>> mDataList = new ArrayList<>();
    Snackbar sn;
    RelativeLayout rlParent;
    CustomProgressLoader customProgressLoader;
    Functions functions;
    LinearLayout llChangeSession;
    TextView tvSessionName;
    private static final int DURATION = 700;
    /**
     * Length of the offline snackbar's shake in milliseconds, 700 by default.
     */
    protected long mDuration = DURATION;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_list);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        mActivity = this;
        connectionDetector = new ConnectionDetector(this);
        customProgressLoader = new CustomProgressLoader(mActivity);
        sessionManager = new SessionManager(getApplicationContext());
        functions = new Functions(getApplicationContext());
        // FindView must run before the session is read, since both branches write to
        // tvSessionName.
        FindView();
        Intent intent = getIntent();
        if (intent.hasExtra("SESSION_ID")) {
            SESSION_ID = intent.getStringExtra("SESSION_ID");
            // Shown as passed, without the "Session: " prefix that getCurrentSession adds.
            tvSessionName.setText(intent.getStringExtra("SESSION_NAME"));
            getExamList();
        } else {
            // Without the extra, the list loads only if a current session is stored and parses.
            getCurrentSession();
        }
        llChangeSession.setOnClickListener(v -> {
            // A new SessionSelection is created on each tap, with this activity as its host.
            new SessionSelection(ExamListActivity.this).openSessionListDialog();
        });
        btn_create_exam.setOnClickListener(v -> {
            Intent inner_intent = new Intent(mActivity, ExamCreationActivity.class);
            // With CLEAR_TOP, the activities above an ExamCreationActivity that is already in the
            // task are closed, so another copy is not stacked.
            inner_intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(inner_intent);
        });
    }

    private void getCurrentSession() {
        String session = sessionManager.getCurrentSession();
        // A null or empty stored session, or stored JSON that does not parse, leaves SESSION_ID
        // null and loads nothing.
        if (session != null && !session.isEmpty()) {
            ArrayList<HashMap<String, String>> session_list = new ArrayList<>();
            try {
                session_list = functions.getArrayFromString(session);
                // Only the first session entry is used, for both the label and SESSION_ID.
                tvSessionName.setText("Session: " + session_list.get(0).get(ApiGetCurrentSessionDetails.KEY_session_name));
                SESSION_ID = session_list.get(0).get(ApiGetCurrentSessionDetails.KEY_session_id);
                getExamList();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void getExamList() {
        if (connectionDetector.isConnectingToInternet()) {
            new GetterExamListClass().execute();
        } else {
            // The previous snackbar is dismissed first so retries don't stack; RETRY reruns
            // getExamList and so checks the connection again.
            if (sn != null) {
                sn.dismiss();
            }
            sn = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE)
                    .setAction("RETRY", view -> getExamList());
            View sbView = sn.getView();
            TextView textView = sbView.findViewById(com.google.android.material.R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            sn.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(sbView);
            sn.show();
        }
    }

    private void shakeAnimation(View vi) {
        ObjectAnimator anim = ObjectAnimator.ofFloat(vi, "translationX", 0, 0.1f, -25, 0.26f, 25, 0.42f, -25, 0.58f, 25, 0.74f, -25, 0.9f, 1, 0);
        anim.setDuration(mDuration);
        anim.start();
    }

    private class GetterExamListClass extends AsyncTask<String, String, String> {
        ApiGetExamList apiGetExamList;
        /**
         * Set only by a JSONException in doInBackground and read in onPostExecute; each retry
         * builds a new task, so the flag starts false every time.
         */
        boolean parseFailed = false;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            // The school code is read on the UI thread before doInBackground sends it along with
            // SESSION_ID.
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... params) {
            mDataList.clear();
            apiGetExamList = new ApiGetExamList(mActivity);
            try {
                // On success the returned list replaces mDataList; on failure the cleared list
                // remains.
                mDataList = apiGetExamList.getExamList(SESSION_ID, SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
                parseFailed = true;
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();
            // The error snackbar returns before any binding, so the RecyclerView keeps its
            // previous adapter.
            if (parseFailed) {
                if (sn != null) {
                    sn.dismiss();
                }
                sn = Snackbar.make(rlParent, "Could not load the exam list", Snackbar.LENGTH_INDEFINITE)
                        .setAction("RETRY", view -> getExamList());
                sn.show();
                return;
            }
            // A null or empty result that parsed without error leaves the previous list and
            // adapter in place, with no message.
            if (mDataList != null && !mDataList.isEmpty()) {
                // The layout manager and adapter are set again on every successful load, each time
                // around the newly returned list.
                rv_exam_list.setLayoutManager(new LinearLayoutManager(mActivity));
                rv_exam_list.setNestedScrollingEnabled(false);
                rv_exam_list.setItemAnimator(new DefaultItemAnimator());
                rvExamListAdapter = new RvExamListAdapter(mActivity, mDataList);
                rv_exam_list.setAdapter(rvExamListAdapter);
            }
        }
    }

    private void FindView() {
        rlParent = findViewById(R.id.rlParent);
        rv_exam_list = findViewById(R.id.rv_exam_list);
        btn_create_exam = findViewById(R.id.btn_create_exam);
        llChangeSession = findViewById(R.id.ll_change_session);
        tvSessionName = findViewById(R.id.tv_session_name);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Up closes this screen, and the item still reaches the superclass.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the screen directly and consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // handle key press
            finish();
            return true;// returning true will indicate to Android that you handled the keypress
        }

        return super.onKeyDown(keyCode, event);
    }

}
