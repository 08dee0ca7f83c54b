/*
 * Shows one student's marks for one exam and lets the user step to the previous or next student in
 * the list. onCreate reads the exam, session, student, class and section ids from the launching
 * Intent, zeroes the adapter's static totals and calls getStudentResult. That method starts
 * GetterStudentResultClass when a connection is reported, or shows a retry snackbar when there is
 * none. The task fetches records into mStudentMarkList, and on success onPostExecute calls
 * setStudentProfile, which reads only the first record, fills the header views and binds the
 * parsed subject list to a fresh RvStudentResultAdapter. The prev and next handlers replace
 * STUDENT_ID with the neighbour taken from that first record and repeat the fetch.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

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
import android.widget.Button;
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

import calvora.ApiGetClassStudentMarks;
import calvora.ApiGetCurrentStudent;
import calvora.ApiGetStudentExamResult;

public class ExamStudentResultActivity extends AppCompatActivity {

    /**
     * Default length in milliseconds of the snackbar shake, copied into mDuration.
     */
    private static final int DURATION = 700;

    Activity mActivity;
    RelativeLayout rlParent;
    Snackbar snackbar;

    RecyclerView rvStudentResult;
    RvStudentResultAdapter rvStudentResultAdapter;
    TextView tvExamName, tvExamDate, tvStudentName, tvFatherName, tvRollNumber, tvClassName;
    /**
     * These are public static, so they are reachable without an instance; FindView reassigns them
     * each time an instance is created, so they refer to the latest instance's views.
     */
    public static TextView tvTotalObtMarks, tv_total_max_marks_subject_list;
    LinearLayout llPrevStudent, llNextStudent;
    ImageView iv_std_image_std_mark_details;
    Button btn_click_report_card;
    LinearLayout llStudentDetails,llStudentResult;

    /**
     * Filled from Intent extras in onCreate. STUDENT_ID is the only one that changes afterwards,
     * through prev/next navigation and again from the server response in setStudentProfile.
     */
    String EXAM_ID, SESSION_ID, EXAM_NAME, STUDENT_ID, EXAM_START_DATE;
    String SCHOOL_CODE, STUDENT_IMG_URL, FATHER_NAME, ROLL_NUMBER, CLASS, SECTION, STUDENT_NAME;
    String CLASS_ID, SECTION_ID;
    TextView tvRank;

    ConnectionDetector connectionDetector;
    CustomProgressLoader customProgressLoader;
    SessionManager sessionManager;
    Functions functions;

    // exam result data of the current student
    ArrayList<HashMap<String, String>> mStudentMarkList = new ArrayList<>();
    /**
     * mResult is parsed from the first record's result field, and mSubjectPaperMark from the
     * subjects field of mResult's first entry; the latter is the adapter's data.
     */
    ArrayList<HashMap<String, String>> mResult = new ArrayList<>();
    ArrayList<HashMap<String, String>> mSubjectPaperMark = new ArrayList<>();

    /**
     * Protected and non-final, so a subclass can change how long shakeAnimation runs.
     */
    protected long mDuration = DURATION;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_student_result);

        //Toolbar Set
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        mActivity = ExamStudentResultActivity.this;
        // getSupportActionBar is only non-null here because setSupportActionBar ran first; the up
        // arrow it shows is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        connectionDetector = new ConnectionDetector(mActivity);
        customProgressLoader = new CustomProgressLoader(mActivity);
        functions = new Functions(mActivity);
        // Supplies the school code that onPreExecute reads before every fetch.
        sessionManager = new SessionManager(getApplicationContext());

        // Must run before the setText calls below, since the view fields are null until it does.
        FindView();

        //Get Intent Data
        Intent intent = getIntent();
        EXAM_ID = intent.getStringExtra("EXAM_ID");
        SESSION_ID = intent.getStringExtra("SESSION_ID");
        EXAM_NAME = intent.getStringExtra("EXAM_NAME");
        EXAM_START_DATE = intent.getStringExtra("EXAM_START_DATE");
        STUDENT_ID = intent.getStringExtra("STUDENT_ID");
        CLASS_ID = intent.getStringExtra("CLASS_ID");
        SECTION_ID = intent.getStringExtra("SECTION_ID");

        // The exam header is set once; navigating between students keeps the same EXAM_ID and does
        // not rewrite it.
        tvExamName.setText(EXAM_NAME);
        tvExamDate.setText(EXAM_START_DATE);

        // clear adapter variables
        RvStudentResultAdapter.total_mark = 0;
        RvStudentResultAdapter.total_obt_mark = 0;

        //Operation
        getStudentResult();

        // The report card button only shows a toast.
        btn_click_report_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Toast.makeText(mActivity, "Report Card", Toast.LENGTH_SHORT).show();
            }
        });

        llNextStudent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Before the first fetch finishes, or after a failed one, the list is empty, so
                // the click is ignored.
                if (mStudentMarkList == null || mStudentMarkList.isEmpty()) {
                    return;
                }
                // The neighbour is stored as a JSON string inside the first record. A missing key
                // or the literal text "null" means there is no next student, and the click does
                // nothing.
                String next_student = mStudentMarkList.get(0).get(ApiGetCurrentStudent.KEY_next_student);
                if (next_student != null && !"null".equals(next_student)) {
                    ArrayList<HashMap<String, String>> nextStudent = new ArrayList<>();

                    try {
                        // If parsing fails, the empty list created above is kept, so the isEmpty
                        // check below returns without a fetch.
                        nextStudent = functions.getArrayFromString(next_student);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (nextStudent.isEmpty()) {
                        return;
                    }
                    // Only the student id changes; the exam, session, class and section ids are
                    // reused to look up the neighbour.
                    STUDENT_ID = nextStudent.get(0).get(ApiGetCurrentStudent.KEY_student_enrollment_no);

                    // clear adapter variables
                    RvStudentResultAdapter.total_mark = 0;
                    RvStudentResultAdapter.total_obt_mark = 0;
                    // When offline, STUDENT_ID has already been switched, so the snackbar's RETRY
                    // fetches the neighbour rather than the student shown.
                    getStudentResult();

                }

            }
        });

        llPrevStudent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Mirrors the next handler using the previous-student key from the same first
                // record.
                if (mStudentMarkList == null || mStudentMarkList.isEmpty()) {
                    return;
                }
                String prev_student = mStudentMarkList.get(0).get(ApiGetCurrentStudent.KEY_prev_student);
                if (prev_student != null && !"null".equals(prev_student)) {
                    ArrayList<HashMap<String, String>> prevStudent = new ArrayList<>();

                    try {
                        prevStudent = functions.getArrayFromString(prev_student);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (prevStudent.isEmpty()) {
                        return;
                    }
                    STUDENT_ID = prevStudent.get(0).get(ApiGetCurrentStudent.KEY_student_enrollment_no);
                    // clear adapter variables
                    RvStudentResultAdapter.total_mark = 0;
                    RvStudentResultAdapter.total_obt_mark = 0;
                    getStudentResult();
                }
            }
        });

    }

    /**
     * Precondition: mStudentMarkList is non-empty, which onPostExecute checks before calling. Only
     * the first record is read, and STUDENT_ID is overwritten with the enrollment number the
     * server returned.
     */
    private void setStudentProfile() {
        
        STUDENT_ID = mStudentMarkList.get(0).get(ApiGetClassStudentMarks.KEY_student_enrollment_no);
        STUDENT_IMG_URL = mStudentMarkList.get(0).get(ApiGetClassStudentMarks.KEY_student_img_path);
        STUDENT_NAME = mStudentMarkList.get(0).get(ApiGetClassStudentMarks.KEY_stu_name);
        FATHER_NAME = mStudentMarkList.get(0).get(ApiGetClassStudentMarks.KEY_father_name);

        // class and section of the student
        ArrayList<HashMap<String, String>> classSec = new ArrayList<>();
        // The class field is itself a JSON array string; its first entry supplies roll number,
        // class name and section name.
        String classSectionStr = mStudentMarkList.get(0).get(ApiGetClassStudentMarks.KEY_class);
        if (classSectionStr != null) {

            try {
                classSec = functions.getArrayFromString(classSectionStr);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (!classSec.isEmpty()) {
                ROLL_NUMBER = classSec.get(0).get(ApiGetClassStudentMarks.KEY_student_roll_no);
                CLASS = classSec.get(0).get(ApiGetClassStudentMarks.KEY_class_name);
                SECTION = classSec.get(0).get(ApiGetClassStudentMarks.KEY_section_name);
                // For example, class "5" with section "A" shows "5:A", while class "5" with no
                // section shows "Class:5".
                if (SECTION != null) {
                    tvClassName.setText(CLASS + ":" + SECTION);
                } else {
                    tvClassName.setText("Class:" + CLASS);
                }
            }

        } else {
            // After this toast the method still goes on, so name, image and marks are shown.
            // ROLL_NUMBER and the class text are not reassigned on this path and keep their
            // earlier values.
            Toast.makeText(mActivity, "Student Not Found In This Session", Toast.LENGTH_LONG).show();
        }

        // Picasso loads the image asynchronously, scaled to 140 by 140, and shows the user
        // placeholder until it arrives; both callbacks are empty.
        Picasso.with(mActivity)
                .load(STUDENT_IMG_URL)
                .resize(140, 140)
                .placeholder(R.drawable.user)
                .into(iv_std_image_std_mark_details, new Callback() {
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
        // Java string concatenation turns a missing rank into the text "Rank:null".
        String rank_str = mStudentMarkList.get(0).get(ApiGetStudentExamResult.KEY_rank);
        tvRank.setText("Rank:"+rank_str);

        // The details block is made visible only once a fetch has returned at least one record.
        llStudentDetails.setVisibility(View.VISIBLE);

        // The button colour depends on the neighbour value in the first record. Blue means a
        // neighbour exists and grey means the key is absent or holds the text "null".
        if(mStudentMarkList.get(0).get(ApiGetCurrentStudent.KEY_prev_student)!= null && !"null".equals(mStudentMarkList.get(0).get(ApiGetCurrentStudent.KEY_prev_student))) {
            llPrevStudent.setBackgroundResource(R.drawable.bg_card_blue);

        }else{
            llPrevStudent.setBackgroundResource(R.drawable.bg_card_grey);
        }
        if(mStudentMarkList.get(0).get(ApiGetCurrentStudent.KEY_next_student)!= null && !"null".equals(mStudentMarkList.get(0).get(ApiGetCurrentStudent.KEY_next_student))) {
            llNextStudent.setBackgroundResource(R.drawable.bg_card_blue);
        }else {
            llNextStudent.setBackgroundResource(R.drawable.bg_card_grey);
        }
        // Clearing first means a missing or unparseable result leaves an empty list rather than
        // entries from the previous student.
        mResult.clear();
        String mResultStr = mStudentMarkList.get(0).get(ApiGetStudentExamResult.KEY_result);
        if(mResultStr != null){
            try {
                mResult = functions.getArrayFromString(mResultStr);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        mSubjectPaperMark.clear();
        if(!mResult.isEmpty()){
            // Subjects are nested two levels deep: a JSON string inside the first entry of the
            // result, which is itself a JSON string inside the record.
            String subjectPaperMarkStr = mResult.get(0).get(ApiGetStudentExamResult.KEY_subjects);
            if(subjectPaperMarkStr != null){
                try {
                    mSubjectPaperMark = functions.getArrayFromString(subjectPaperMarkStr);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        //Setting Adapter
        rvStudentResult.setLayoutManager(new LinearLayoutManager(mActivity));
        rvStudentResult.setItemAnimator(new DefaultItemAnimator());
        // With nested scrolling off, the list scrolls together with its enclosing layout instead
        // of on its own.
        rvStudentResult.setNestedScrollingEnabled(false);
        // A new adapter is built for each student, so rows never mix data from two fetches.
        rvStudentResultAdapter = new RvStudentResultAdapter(mActivity, mSubjectPaperMark,false);
        rvStudentResult.setAdapter(rvStudentResultAdapter);

    }

    /**
     * Binds every view field from the activity layout, including the two static TextViews.
     */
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

        btn_click_report_card = (Button) findViewById(R.id.btn_click_report_card);
        llPrevStudent = (LinearLayout) findViewById(R.id.ll_prev_student_student_mark_details);
        llNextStudent = (LinearLayout) findViewById(R.id.ll_next_student_student_mark_details);
        llStudentDetails = (LinearLayout) findViewById(R.id.ll_container_student_details_exam_student_result);
        llStudentResult = (LinearLayout) findViewById(R.id.ll_container_student_result_exam_student_result);

        tvRank = (TextView) findViewById(R.id.tv_rank_student_result);
    }

    /**
     * A new task is started on every call with no check for one already running. When offline, any
     * earlier snackbar is dismissed so only one is on screen, and its RETRY action calls this
     * method again.
     */
    private void getStudentResult() {

        if (connectionDetector.isConnectingToInternet()) {
            new ExamStudentResultActivity.GetterStudentResultClass().execute();
        } else {

            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar
                    .make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE).setAction("RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            getStudentResult();

                        }
                    });

            // Changing snackbar text, background and action colors
            View sbView = snackbar.getView();
            // snackbar_text is the Material library's id for the snackbar's message view.
            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(sbView);
            snackbar.show();

        }

    }

    private void shakeAnimation(View v) {

        // Each value is read as a translationX keyframe in order, so the view moves between points
        // near zero and plus or minus 25 pixels and ends at 0, over mDuration milliseconds.
        ObjectAnimator.ofFloat(v, "translationX", 0, 0.1f, -25, .26f, 25, .42f, -25, .58f, 25, .74f, -25, .9f, 1, 0)
                .setDuration(mDuration)
                .start();
    }

    @Override  //Toolbar click
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow finishes the activity, and the super call still runs and supplies the
        // return value.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity directly and returns true, so the default back handling is
        // skipped.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //AsyncTaskClass Start
    private class GetterStudentResultClass extends AsyncTask<String, String, String> {

        /**
         * Runs on the UI thread before doInBackground. It shows a loader that cannot be cancelled
         * and captures SCHOOL_CODE for the background request.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // A transparent window background leaves only the loader's own content visible.
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);


            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... params) {

            //clear Array
            mStudentMarkList.clear();

            // doInBackground runs off the UI thread and fills mStudentMarkList with a blocking
            // request built from the current ids.
            ApiGetStudentExamResult apiGetStudentExamResult = new ApiGetStudentExamResult(mActivity);

            try {
                // If parsing throws, mStudentMarkList stays the list emptied above, so
                // onPostExecute reports "Unable to load result".
                mStudentMarkList = apiGetStudentExamResult.getStudentResult(STUDENT_ID, SESSION_ID, EXAM_ID, CLASS_ID, SECTION_ID, SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // The loader is dismissed whatever the outcome, before the result is checked.
            customProgressLoader.dismiss();

            // The null check covers the API returning null as well as an empty list; only a
            // non-empty result updates the screen.
            if (mStudentMarkList != null && !mStudentMarkList.isEmpty()) {

                setStudentProfile();
            } else {
                Toast.makeText(mActivity, "Unable to load result", Toast.LENGTH_LONG).show();
            }

        }

    }  //AsyncTaskClass end

}
