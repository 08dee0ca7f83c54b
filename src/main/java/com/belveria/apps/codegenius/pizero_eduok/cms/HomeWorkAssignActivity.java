/*
 * Screen where a user enters homework for one class, section and subject on a given date, and sees
 * the homework already assigned for that combination. onCreate copies the identifiers from the
 * launching Intent into static fields, starts classHomeWorkTaskLoader to fetch the existing list,
 * and wires the submit button to homeworkSubmitTaskLoader. Both tasks are started only after a
 * connectivity check; otherwise a Snackbar offers a retry. Each task shows a blocking progress
 * loader on the UI thread, calls its API object in the background, and updates the views in
 * onPostExecute. A successful upload relaunches this screen so the list is fetched again.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import talrebex.RvHomeWorkListAdapter;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.HashMap;

import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;

import org.json.JSONException;

import utils.AdsUtils;

import calvora.ApiGetClassSubjectHomeWork;
import calvora.ApiUploadHomework;

public class HomeWorkAssignActivity extends AppCompatActivity {

    /**
     * Static, so these hold the values from the most recent onCreate and are shared by every
     * instance. The background tasks read them when they run.
     */
    public static String CLASS_NAME, SECTION_NAME, SUBJECT_NAME, CLASS_ID, SECTION_ID, HOMEWORK_DATE, SUBJECT_ID,CLASS_SECTION_NAME;

    RelativeLayout rlParent;
    Snackbar snackbar;
    TextView tvClassName, tvHomeworkDate,tvAssignedHomework;
    Button btnSubmit;
    EditText edtHomework;

    RecyclerView rvHomework;

    CustomProgressLoader customProgressLoader;
    RvHomeWorkListAdapter rvHomeWorkListAdapter;
    ConnectionDetector connectionDetector;
    Functions functions;
    SessionManager sessionManager;

    /**
     * Filled in each task's onPreExecute on the UI thread, so doInBackground never has to read the
     * session or the EditText itself.
     */
    String SCHOOL_CODE,HOMEWORK;

    /**
     * DURATION is static, so it is already initialised when this instance field is assigned, even
     * though it is declared further down.
     */
    protected long mDuration = DURATION;
    /**
     * A SECTION_ID equal to this value, in any letter case, marks a class that has no section.
     */
    String TAG_NO= "No";

    /**
     * Starts empty, so a failed first fetch still gives the adapter a non-null list.
     */
    ArrayList<HashMap<String, String>> mHomeWorkData = new ArrayList<HashMap<String, String>>();

    private static final int DURATION = 700;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_work_assign);

        customProgressLoader = new CustomProgressLoader(this);
        connectionDetector = new ConnectionDetector(getApplicationContext());
        functions = new Functions(getApplicationContext());
        sessionManager = new SessionManager(getApplicationContext());

        FindView();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Intent intent = getIntent();
        CLASS_NAME = intent.getStringExtra("CLASS_NAME");
        CLASS_ID = intent.getStringExtra("CLASS_ID");
        SECTION_NAME = intent.getStringExtra("SECTION_NAME");
        SECTION_ID = intent.getStringExtra("SECTION_ID");
        SUBJECT_ID = intent.getStringExtra("SUBJECT_ID");
        SUBJECT_NAME = intent.getStringExtra("SUBJECT_NAME");
        HOMEWORK_DATE = intent.getStringExtra("HOMEWORK_DATE");

        // execute() runs onPreExecute at once, so the progress loader is already showing while the
        // header text below is being set.
        getClassHomeWork();


        // SECTION_ID must be supplied by the caller, or this call throws a NullPointerException.
        // For example, CLASS_NAME "5" with SUBJECT_NAME "Math" gives "Class:5(Math)" when there is
        // no section, or "5:A(Math)" when SECTION_NAME is "A".
        if (SECTION_ID.equalsIgnoreCase(TAG_NO)){
            tvClassName.setText("Class:" + CLASS_NAME +"("+SUBJECT_NAME+")");
            CLASS_SECTION_NAME=CLASS_NAME;
        }else{
            tvClassName.setText(CLASS_NAME + ":" + SECTION_NAME +"("+SUBJECT_NAME+")");
            CLASS_SECTION_NAME=CLASS_NAME + ":" + SECTION_NAME;
        }

        tvHomeworkDate.setText("Homework Date:" + HOMEWORK_DATE);

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The trim means text made only of spaces is rejected. The text that is later
                // uploaded is the untrimmed version.
                if (edtHomework.getText().toString().trim().length() == 0) {
                    showAlertMsg("Homework is Required");
                } else {
                    submitHomework();
                }

            }
        });

        new AdsUtils().LoadBannerAds(this, 1, 1);

    }

    private void submitHomework() {
        if (connectionDetector.isConnectingToInternet()) {
            new homeworkSubmitTaskLoader().execute();
        }else {
            // Any earlier Snackbar is dismissed, so only one message is on screen at a time.
            if (snackbar != null) {
                snackbar.dismiss();
            }
            // LENGTH_INDEFINITE keeps the bar visible until RETRY is tapped. RETRY runs
            // submitHomework again, which checks the connection again before it uploads.
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE).setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    submitHomework();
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

    private void FindView() {
        rlParent = (RelativeLayout) findViewById(R.id.rl_parent_home_work_assign);
        tvClassName = (TextView) findViewById(R.id.tv_class_homework_assign);
        tvHomeworkDate = (TextView) findViewById(R.id.tv_homework_date_homework_assign);
        btnSubmit = (Button) findViewById(R.id.btn_submit_homework_assign);
        edtHomework = (EditText) findViewById(R.id.edt_homework_homework_assign);
        tvAssignedHomework=(TextView)findViewById(R.id.tv_assigned_no_homework);
        rvHomework=(RecyclerView)findViewById(R.id.rv_homework_list);
    }

    private void showAlertMsg(String mgs) {
        if (snackbar != null) {
            snackbar.dismiss();
        }
        snackbar = Snackbar.make(rlParent, mgs, Snackbar.LENGTH_LONG);
        View sbView = snackbar.getView();
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
        snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        shakeAnimation(sbView);
        snackbar.show();
    }

    private void getClassHomeWork() {
        if (connectionDetector.isConnectingToInternet()) {
            new classHomeWorkTaskLoader().execute();
        }else {
            if (snackbar != null) {
                snackbar.dismiss();
            }
            // Same retry pattern as submitHomework, but RETRY reloads the assigned-homework list
            // instead of uploading.
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE).setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getClassHomeWork();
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

    // Shakes the view horizontally
    private void shakeAnimation(View view) {
        // Every number in the list becomes a translationX keyframe, spread across the 700 ms
        // duration. The view therefore swings between offsets near 0 and ±25 pixels and ends at 0.
        // There are 14 values, giving 13 segments of about 54 ms each before interpolation.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "translationX",
                0, 0.10f,  -25, 0.26f,  25, 0.42f,  -25, 0.58f,  25,
                0.74f,  -25, 0.90f, 1, 0);
        objectAnimator.setDuration(mDuration);
        objectAnimator.start();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // After finishing, the item is still passed to the superclass, whose return value is used.
        if  (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // The Back key is consumed here, so it always closes the screen instead of reaching
            // the default handling.
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    private class homeworkSubmitTaskLoader extends AsyncTask<String, String, String> {

        /**
         * Defaults to false. If the upload throws a JSONException, it stays false and the failure
         * toast is shown.
         */
        boolean mStatus;

        @Override
        protected void onPreExecute() {

            super.onPreExecute();
            // The transparent window background leaves only the loader's own content visible.
            // Because it is not cancelable, the user cannot dismiss it while the request is
            // running.
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);

            SCHOOL_CODE = sessionManager.getSchoolCode();

            HOMEWORK=edtHomework.getText().toString();

        }

        @Override
        protected String doInBackground(String... strings) {
            ApiUploadHomework apiUploadHomework=new ApiUploadHomework(HomeWorkAssignActivity.this);
            try {
                // Sends the date, class, section, subject, homework text and school code. The
                // boolean result alone decides which toast onPostExecute shows.
                mStatus=apiUploadHomework.uploadHomework(HOMEWORK_DATE,CLASS_ID,SECTION_ID,SUBJECT_ID,HOMEWORK,SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();
            if (mStatus){
                Toast.makeText(HomeWorkAssignActivity.this, "Uploaded Successfully", Toast.LENGTH_LONG).show();
                // FLAG_ACTIVITY_CLEAR_TOP with the standard launch mode finishes the current
                // instance and creates a new one. The new instance runs onCreate again and fetches
                // the updated homework list.
                Intent intent = new Intent(HomeWorkAssignActivity.this, HomeWorkAssignActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("CLASS_NAME", CLASS_NAME);
                intent.putExtra("CLASS_ID", CLASS_ID);
                intent.putExtra("SECTION_NAME", SECTION_NAME);
                intent.putExtra("SECTION_ID", SECTION_ID);
                intent.putExtra("SUBJECT_ID", SUBJECT_ID);
                intent.putExtra("SUBJECT_NAME", SUBJECT_NAME);
                intent.putExtra("HOMEWORK_DATE", HomeWorkActivity.HOMEWORK_DATE);
                startActivity(intent);
            }else{
                Toast.makeText(HomeWorkAssignActivity.this, "Something Wrong", Toast.LENGTH_LONG).show();
            }


        }
    }

    private class classHomeWorkTaskLoader extends AsyncTask<String, String, String> {

        /**
         * Set only when parsing throws, so that onPostExecute can tell a failed fetch apart from
         * an empty result.
         */
        boolean mFailed;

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
            ApiGetClassSubjectHomeWork apiGetClassSubjectHomeWork=new ApiGetClassSubjectHomeWork(HomeWorkAssignActivity.this);
            try {
                // On JSONException the list keeps its earlier value and an error message is
                // shown.
                mHomeWorkData=apiGetClassSubjectHomeWork.getClassSubjectHomeWork(CLASS_ID,SECTION_ID,SUBJECT_ID,HOMEWORK_DATE,SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
                mFailed = true;
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();
            // A new layout manager and adapter are attached on every load, so each fetch replaces
            // what the list showed before.
            rvHomework.setLayoutManager(new LinearLayoutManager(HomeWorkAssignActivity.this));
            rvHomework.setNestedScrollingEnabled(false);
            rvHomework.setItemAnimator(new DefaultItemAnimator());
            rvHomeWorkListAdapter=new RvHomeWorkListAdapter(HomeWorkAssignActivity.this,mHomeWorkData);
            rvHomework.setAdapter(rvHomeWorkListAdapter);
            // On failure the "no homework" label is hidden, because an empty list there means the
            // fetch failed, not that nothing was assigned. It is shown only when a successful
            // fetch returns no rows.
            if (mFailed){
                tvAssignedHomework.setVisibility(View.GONE);
                showAlertMsg("Something Wrong");
            }else if (mHomeWorkData.isEmpty()){
                tvAssignedHomework.setVisibility(View.VISIBLE);
            }else{
                tvAssignedHomework.setVisibility(View.GONE);
            }

        }
    }
}
