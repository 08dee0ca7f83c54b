/*
 * Lists which students have submitted solutions for one class attachment and opens a student's
 * download screen on tap. onCreate reads class, section, attachment and exercise data from the
 * intent and prints the numbered exercises. It then calls getHomeworkSolutionSubmitReport, which
 * either starts the background fetch or shows a retry snackbar when offline. The fetch task fills
 * mAttachmentSolution, the list shared by the 3-column grid adapter and the tap handler, which
 * reads the tapped student's enrollment number from it.
 */
package com.belveria.apps.codegenius.pizero_eduok.lms;

import adapter.RvObjSingleSelectionGridAdapter;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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

import utils.AdsUtils;

import calvora.ApiGetAttachmentSolutionSubmitReport;
import calvora.ApiGetClassAttachmentExercise;
import calvora.ApiGetCurrentStudent;
import calvora.ApiGetParticularClassHomeWork;

public class AttachmentSolutionActivity extends AppCompatActivity {

    protected long mDuration = DURATION;
    private static final int DURATION = 700;

    ConnectionDetector connectionDetector;
    SessionManager sessionManager;
    CustomProgressLoader customProgressLoader;
    Functions functions;
    Snackbar snackbar;

    RelativeLayout rlParent;
    /**
     * SESSION_ID comes from the first exercise entry and SCHOOL_CODE from the session. Both are
     * sent with CLASS_ID, SECTION_ID and ATTACHMENT_ID in the report request.
     */
    String CLASS_ID, SECTION_ID, ATTACHMENT_ID, CLASS_NAME, SECTION_NAME, SESSION_ID, SCHOOL_CODE, EXERCISE_ID;
    TextView tvClassName, tvHomeworkDate, tvAssignedHomework, tvNoRecord;
    RecyclerView rvSolution;

    String TAG_NO = "No";

    /**
     * mExerciseData is replaced by the intent extra and passed on unchanged to the download
     * screen. mAttachmentSolution holds one map per student row returned by the report call.
     */
    ArrayList<HashMap<String, String>> mExerciseData = new ArrayList<HashMap<String, String>>();
    ArrayList<HashMap<String, String>> mAttachmentSolution = new ArrayList<HashMap<String, String>>();

    RvObjSingleSelectionGridAdapter rvObjSingleSelectionGridAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attachment_solution);


        customProgressLoader = new CustomProgressLoader(this);
        connectionDetector = new ConnectionDetector(getApplicationContext());
        functions = new Functions(getApplicationContext());
        sessionManager = new SessionManager(getApplicationContext());

        FindView();

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Intent i = getIntent();
        CLASS_ID = i.getStringExtra("CLASS_ID");
        SECTION_ID = i.getStringExtra("SECTION_ID");
        ATTACHMENT_ID = i.getStringExtra("ATTACHMENT_ID");
        // If the exercise extra is absent or empty, SESSION_ID stays null and the
        // assigned-homework text is left untouched. The report request is still made.
        mExerciseData = (ArrayList<HashMap<String, String>>) i.getSerializableExtra("EXERCISE");
        if (mExerciseData != null && !mExerciseData.isEmpty()){
            SESSION_ID = mExerciseData.get(0).get(ApiGetParticularClassHomeWork.KEY_session_id);
            tvAssignedHomework.setText(getExercise());
        }

        AdsUtils adsUtils = new AdsUtils();
        adsUtils.LoadBannerAds(AttachmentSolutionActivity.this, 1, 1);

        getHomeworkSolutionSubmitReport();



        rvSolution.addOnItemTouchListener(new RecycleViewTouchListener(getApplicationContext(),
                rvSolution,
                new RecycleViewTouchListener.ClickListener() {
                    @Override
                    public void onClick(View view, int position) {
                        // Grid positions match mAttachmentSolution indices, so the tapped cell's
                        // enrollment number becomes the STUDENT_ID extra for the download screen.
                        String student_id = mAttachmentSolution.get(position).get(ApiGetCurrentStudent.KEY_student_enrollment_no);

                        Intent i_solution_download = new Intent(AttachmentSolutionActivity.this, AttachmentSolutionDownloadActivity.class);
                        // CLEAR_TOP with NEW_TASK: an existing instance of the download activity
                        // in the task is brought forward and the activities above it are finished.
                        i_solution_download.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        i_solution_download.putExtra("CLASS_ID", CLASS_ID);
                        i_solution_download.putExtra("SECTION_ID", SECTION_ID);
                        i_solution_download.putExtra("EXERCISE", mExerciseData);
                        i_solution_download.putExtra("STUDENT_ID", student_id);
                        i_solution_download.putExtra("ATTACHMENT_ID", ATTACHMENT_ID);
                        startActivity(i_solution_download);

                    }

                    @Override
                    public void onLongClick(View view, int position) {

                    }
                }) {
        });


    }

    /**
     * Starts the report fetch when a connection is reported. Otherwise it shows an indefinite
     * snackbar whose RETRY action calls this method again.
     */
    private void getHomeworkSolutionSubmitReport() {
        if (connectionDetector.isConnectingToInternet()) {
            new HomeworkSolutionSubmitReportTaskLoader().execute();
        } else {

            // Dismissing any earlier snackbar first keeps repeated offline retries from stacking
            // bars.
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar
                    .make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE)
                    .setAction("RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getHomeworkSolutionSubmitReport();
                        }
                    });
            View sbView = snackbar.getView();
            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));

            // The shake runs on the snackbar view before show(), so it starts as the bar appears.
            shakeAnimation(sbView);

            snackbar.show();
        }
    }


    private void FindView() {
        rlParent = (RelativeLayout) findViewById(R.id.rl_parent_home_work_assign);
        tvClassName = (TextView) findViewById(R.id.tv_class_homework_assign);
        tvHomeworkDate = (TextView) findViewById(R.id.tv_homework_date_homework_assign);
        tvAssignedHomework = (TextView) findViewById(R.id.tv_assigned_homework);
        rvSolution = (RecyclerView) findViewById(R.id.rv_solution_homework_solution);
        tvNoRecord = (TextView) findViewById(R.id.tv_no_record_homework_solution);
    }


    /**
     * Shows a non-cancelable loader, fetches the report off the UI thread, then fills either the
     * grid or the empty-state text. It touches the activity's fields directly, so a new run
     * overwrites the previous list.
     */
    private class HomeworkSolutionSubmitReportTaskLoader extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(
                    Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);

            // The school code is read on the UI thread before doInBackground runs, so it is set
            // when the request is built.
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... strings) {

            // Clearing first means a JSONException below leaves an empty list, and onPostExecute
            // then shows the no-record text.
            mAttachmentSolution.clear();
            ApiGetAttachmentSolutionSubmitReport apiGetAttachmentSolutionSubmitReport = new ApiGetAttachmentSolutionSubmitReport(AttachmentSolutionActivity.this);
            try {
                mAttachmentSolution = apiGetAttachmentSolutionSubmitReport.getAttachmentDownloadReport
                        (CLASS_ID, SECTION_ID, ATTACHMENT_ID, SESSION_ID, SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();

            // A null result from the API and an empty list both go to the no-record branch.
            if (mAttachmentSolution != null && !mAttachmentSolution.isEmpty()) {

                for (int i = 0; i < mAttachmentSolution.size(); i++) {
                    // Copies each student's name under the "obj_name" key of the same map. That
                    // list is the one given to the grid adapter.
                    String obj_name = mAttachmentSolution.get(i).get(ApiGetCurrentStudent.KEY_stu_name);

                    mAttachmentSolution.get(i).put("obj_name", obj_name);
                }


                // Three students per row. The -1 is passed as the adapter's third argument as is.
                rvSolution.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
                rvSolution.setNestedScrollingEnabled(false);
                rvSolution.setItemAnimator(new DefaultItemAnimator());
                rvObjSingleSelectionGridAdapter = new RvObjSingleSelectionGridAdapter(getApplicationContext(), mAttachmentSolution, -1);
                rvSolution.setAdapter(rvObjSingleSelectionGridAdapter);

                rvSolution.setVisibility(View.VISIBLE);
                tvNoRecord.setVisibility(View.GONE);
            } else {
                // With no rows, the grid is hidden and only the no-record message shows.
                rvSolution.setVisibility(View.GONE);
                tvNoRecord.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Animates translationX through the listed keyframes over mDuration, 700 ms. The values swing
     * between -25 and 25 px with small offsets in between and end at 0, so the bar comes back to
     * its resting position.
     */
    private void shakeAnimation(View sbView) {
        ObjectAnimator.ofFloat(sbView, "translationX", 0, 0.10f, -25.0f, 0.26f, 25.0f, 0.42f, -25.0f, 0.58f, 25.0f,
                0.74f, -25.0f, 0.90f, 1.0f, 0.0f
        ).setDuration(mDuration).start();

    }

    /**
     * Builds a numbered list, one exercise per line. For exercises "Read" and "Write" the result
     * is "(1)Read\n(2)Write\n".
     */
    private String getExercise() {
        String lesson = null;
        for (int x = 0; x < mExerciseData.size(); x++) {
            if (x == 0) {
                lesson = "(" + (x + 1) + ")" + mExerciseData.get(x).get(ApiGetClassAttachmentExercise.KEY_exercise) + "\n";
            } else {
                lesson = lesson + "(" + (x + 1) + ")" + mExerciseData.get(x).get(ApiGetClassAttachmentExercise.KEY_exercise) + "\n";
            }
        }
        // Returns null for an empty list. onCreate only calls it after checking the list is
        // non-empty.
        return lesson;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar up arrow closes this screen rather than going to a parent activity.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back finishes the activity and reports the key as consumed. All other keys get the
            // default handling.
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }
}
