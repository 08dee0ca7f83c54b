/*
 * Shows a parent one student's marks for one exam. The exam, session, student, class and section
 * ids arrive as intent extras, and the exam name and date are shown at once. A background task
 * fetches the result rows; on success setStudentProfile reads the first row to fill the student
 * header, the rank and the per-subject list, parsing two levels of nested JSON strings (the result
 * array, then its subjects array). Two static totals on the adapter are reset to zero for each new
 * screen. Two public static TextViews are tied to this instance's views and released in onDestroy
 * only if they still point at them.
 */
package com.belveria.apps.codegenius.pizero_eduok.parents;

import talrebex.RvStudentResultAdapter;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.HashMap;

import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;

import org.json.JSONException;

import utils.AdsUtils;

import calvora.ApiGetClassStudentMarks;
import calvora.ApiGetStudentExamResult;

public class ParentsExamStudentResultActivity extends AppCompatActivity {

    private static final int DURATION = 700;
    String EXAM_ID, SESSION_ID, EXAM_NAME, EXAM_START_DATE;
    String SCHOOL_CODE;
    Activity mActivity;
    RelativeLayout rlParent;
    RecyclerView rvStudentResult;
    /**
     * These are static, so they point at the views of the most recently created instance of this
     * screen, until that instance is destroyed.
     */
    public static TextView tv_total_max_marks_subject_list, tvTotalObtMarks;
    TextView tvExamName, tvExamDate;
    TextView tvStudentName, tvFatherName, tvRollNumber, tvClassName, tvRank;
    ImageView iv_std_image_std_mark_details;
    ConnectionDetector connectionDetector;
    CustomProgressLoader customProgressLoader;
    SessionManager sessionManager;
    LinearLayout llStudentDetails, llStudentResult;

    Snackbar snackbar;
    protected long mDuration = DURATION;
    RvStudentResultAdapter rvStudentResultAdapter;
    /**
     * Parsed result array of the first student row; only its first element's subject string is
     * used.
     */
    ArrayList<HashMap<String, String>> mResult = new ArrayList<>();
    /**
     * Subject rows handed to the adapter; this stays empty when no result or subjects are present.
     */
    ArrayList<HashMap<String, String>> mSubjectPaperMark = new ArrayList<>();

    String STUDENT_ID, STUDENT_IMG_URL, STUDENT_NAME, FATHER_NAME, ROLL_NUMBER, CLASS, SECTION, CLASS_ID, SECTION_ID;
    /**
     * Raw rows from the result request. Every field read in setStudentProfile comes from index 0,
     * so this list must be non-empty before that method runs.
     */
    ArrayList<HashMap<String, String>> mStudentMarkList = new ArrayList<>();
    Functions functions;

    /**
     * Passed to the adapter on every build; it is always true on this screen.
     */
    boolean FLAG_PARENTS=true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.parents_activity_exam_student_result);

        mActivity = this;
        connectionDetector = new ConnectionDetector(mActivity);
        customProgressLoader = new CustomProgressLoader(mActivity);
        functions = new Functions(mActivity);
        sessionManager = new SessionManager(getApplicationContext());

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        FindView();

        Intent intent = getIntent();
        EXAM_ID = intent.getStringExtra("EXAM_ID");
        SESSION_ID = intent.getStringExtra("SESSION_ID");
        EXAM_NAME = intent.getStringExtra("EXAM_NAME");
        EXAM_START_DATE = intent.getStringExtra("EXAM_START_DATE");
        STUDENT_ID = intent.getStringExtra("STUDENT_ID");
        CLASS_ID = intent.getStringExtra("CLASS_ID");
        SECTION_ID = intent.getStringExtra("SECTION_ID");

        tvExamName.setText(EXAM_NAME);
        tvExamDate.setText(EXAM_START_DATE);

        // These counters are static, so they outlive any single screen; zeroing them here keeps
        // totals from an earlier result from carrying into this one.
        RvStudentResultAdapter.total_mark = 0;
        RvStudentResultAdapter.total_obt_mark = 0;

        // Called after FindView and after the extras are read, since the retry snackbar needs
        // rlParent and the task sends these ids.
        getStudentResult();

        AdsUtils adsUtils = new AdsUtils();
        adsUtils.LoadBannerAds(this, 1, 4);
    }

    /**
     * Precondition: mStudentMarkList has at least one row, which onPostExecute checks. The student
     * id is overwritten with the enrollment number from the response.
     */
    private void setStudentProfile() {

        STUDENT_ID = mStudentMarkList.get(0).get(ApiGetClassStudentMarks.KEY_student_enrollment_no);
        STUDENT_IMG_URL = mStudentMarkList.get(0).get(ApiGetClassStudentMarks.KEY_student_img_path);
        STUDENT_NAME = mStudentMarkList.get(0).get(ApiGetClassStudentMarks.KEY_stu_name);
        FATHER_NAME = mStudentMarkList.get(0).get(ApiGetClassStudentMarks.KEY_father_name);
        ArrayList<HashMap<String, String>> mClassNSection = new ArrayList<>();
        String SELECTED_CLASS_STR = mStudentMarkList.get(0).get(ApiGetClassStudentMarks.KEY_class);
        // A missing class string is treated as the student having no class in this session. A
        // toast is shown, but name, photo, rank and subjects are still filled from the same row.
        if (SELECTED_CLASS_STR != null) {
            try {
                mClassNSection = functions.getArrayFromString(SELECTED_CLASS_STR);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // A parse failure or an empty class array leaves roll number and class unset.
            if (!mClassNSection.isEmpty()) {
                ROLL_NUMBER = mClassNSection.get(0).get(ApiGetClassStudentMarks.KEY_student_roll_no);
                CLASS = mClassNSection.get(0).get(ApiGetClassStudentMarks.KEY_class_name);
                SECTION = mClassNSection.get(0).get(ApiGetClassStudentMarks.KEY_section_name);
                // The section arrives as the text "null" when absent. With class "5" and section
                // "A" the label reads "5:A"; with section "null" it reads "Class:5".
                if (!"null".equals(SECTION)) {
                    tvClassName.setText(CLASS + ":" + SECTION);
                } else {
                    tvClassName.setText("Class:" + CLASS);
                }
            }
        } else {
            Toast.makeText(this, "Student Not Found in This Session", Toast.LENGTH_LONG).show();
        }
        // The photo is scaled to 140 by 140, with the user drawable shown while it loads; both
        // callbacks are empty, so success and failure need no extra handling here.
        Picasso.with(mActivity).load(STUDENT_IMG_URL).resize(140, 140).placeholder(R.drawable.user).into(iv_std_image_std_mark_details, new Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError() {

            }
        });
        tvStudentName.setText(STUDENT_NAME);
        tvFatherName.setText(FATHER_NAME);
        tvRollNumber.setText(ROLL_NUMBER);

        String rank = mStudentMarkList.get(0).get(ApiGetStudentExamResult.KEY_rank);
        tvRank.setText("Rank:" + rank);
        // The details container is made visible only here, so a failed or empty fetch never shows
        // it.
        llStudentDetails.setVisibility(View.VISIBLE);

        // Cleared before parsing, so if the string is null or fails to parse the list is empty and
        // the subject step below is skipped.
        mResult.clear();
        String result_data = mStudentMarkList.get(0).get(ApiGetStudentExamResult.KEY_result);
        if (result_data != null) {
            try {
                mResult = functions.getArrayFromString(result_data);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (!mResult.isEmpty()) {
            // Subjects are cleared only when a result exists; if the result array is empty, this
            // list keeps whatever it held before.
            mSubjectPaperMark.clear();
            String subject_data = mResult.get(0).get(ApiGetStudentExamResult.KEY_subjects);
            if (subject_data != null) {
                try {
                    mSubjectPaperMark = functions.getArrayFromString(subject_data);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        // The adapter is rebuilt on each call with the current subject list, even when that list
        // is empty.
        rvStudentResult.setLayoutManager(new LinearLayoutManager(mActivity));
        rvStudentResult.setItemAnimator(new DefaultItemAnimator());
        rvStudentResult.setNestedScrollingEnabled(false);
        rvStudentResultAdapter = new RvStudentResultAdapter(mActivity, mSubjectPaperMark,FLAG_PARENTS);
        rvStudentResult.setAdapter(rvStudentResultAdapter);
    }

    private void FindView() {
        rlParent = (RelativeLayout) findViewById(R.id.rlParent);
        rvStudentResult = (RecyclerView) findViewById(R.id.rv_student_result_exam_student_result);
        tvExamName = (TextView) findViewById(R.id.tv_exam_name_std_mark_details);
        tvExamDate = (TextView) findViewById(R.id.tv_exam_date_std_mark_details);
        iv_std_image_std_mark_details = (ImageView) findViewById(R.id.iv_std_image_std_mark_details);
        tvStudentName = (TextView) findViewById(R.id.tv_std_name_std_mark_details);
        tvFatherName = (TextView) findViewById(R.id.tv_father_name_std_mark_details);
        tvRollNumber = (TextView) findViewById(R.id.tv_roll_number_std_mark_details);
        tvClassName = (TextView) findViewById(R.id.tv_class_std_mark_details);
        tv_total_max_marks_subject_list = (TextView) findViewById(R.id.tv_total_max_marks_subject_list);
        tvTotalObtMarks = (TextView) findViewById(R.id.tv_total_obt_marks_exam_student_result);
        llStudentDetails = (LinearLayout) findViewById(R.id.ll_container_student_details_exam_student_result);
        llStudentResult = (LinearLayout) findViewById(R.id.ll_container_student_result_exam_student_result);
        tvRank = (TextView) findViewById(R.id.tv_rank_student_result);
    }

    /**
     * Starts the fetch when online. Otherwise it shows one indefinite snackbar, replacing any
     * earlier one, whose retry calls this method again.
     */
    private void getStudentResult() {
        if (connectionDetector.isConnectingToInternet()) {
            new GetterStudentResultClass().execute();
        } else {
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getStudentResult();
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
        // Same shake as the exam list screen: 16 evenly spaced translationX positions over 700 ms,
        // about 47 ms apart, ending at 0.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", 0, .1f, -25, .26f, 25, .42f, -25, .58f, 25, .74f, -25, .9f, 1, 0);
        animator.setDuration(mDuration);
        animator.start();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Clears the static views only if they still hold this instance's view, so a newer
        // instance of this screen that has already rebound them keeps its own references.
        if (tvTotalObtMarks == findViewById(R.id.tv_total_obt_marks_exam_student_result)) {
            tv_total_max_marks_subject_list = null;
            tvTotalObtMarks = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back always finishes this screen and consumes the key.
                finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private class GetterStudentResultClass extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the main thread: it shows a non-cancelable loader and reads the school code
            // before the request is sent.
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            SCHOOL_CODE = sessionManager.getSchoolCode();

        }

        @Override
        protected String doInBackground(String... strings) {
            // Emptied before the request, so a JSONException leaves an empty list and
            // onPostExecute skips setStudentProfile.
            mStudentMarkList.clear();
            ApiGetStudentExamResult apiGetStudentExamResult = new ApiGetStudentExamResult(mActivity);
            try {
                mStudentMarkList = apiGetStudentExamResult.getStudentResult(STUDENT_ID, SESSION_ID, EXAM_ID, CLASS_ID, SECTION_ID, SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();
            // Only a non-empty result fills the screen; otherwise the loader closes and the header
            // stays as it was.
            if (mStudentMarkList != null && !mStudentMarkList.isEmpty()) {
                setStudentProfile();
            }
        }
    }
}
