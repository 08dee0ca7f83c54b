/*
 * Lets the user pick several students for an exam. It first loads the classes taking part, using
 * the exam and session ids from the intent, and shows them in a six-column grid. Tapping a class
 * loads that class and section's students into a multi-selection list. Loading is chained: the
 * class task ends by calling setClassList, which starts the student task, so students always load
 * after classes. The selection itself lives in the shared MyApplication.mSelectedStudent. Done
 * returns it with RESULT_OK, while back or up clears it and finishes without a result.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import adapter.RvClassSectionListAsViewPager;

import talrebex.RvStudentMultipleSelectionAdapter;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.HashMap;

import listener.RecycleViewTouchListener;

import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;

import org.json.JSONException;

import calvora.ApiGetClass;
import calvora.ApiGetCurrentStudent;
import calvora.ApiGetExamParticipatingClass;

public class ExamMultiStudentSelectionActivity extends AppCompatActivity {
    /**
     * Length in milliseconds of the sideways shake played on the offline snackbar, applied through
     * mDuration.
     */
    private static final int DURATION = 700;
    /**
     * SESSION_ID and EXAM_ID are filled from intent extras in onCreate and sent with every class
     * and student request; being public static, they are readable from other classes.
     */
    public static String SESSION_ID, EXAM_NAME, EXAM_ID;
    RecyclerView rvClass, rvStudent;
    ArrayList<HashMap<String, String>> mClassList = new ArrayList<>();
    ArrayList<HashMap<String, String>> mStudentList = new ArrayList<>();
    SessionManager sessionManager;
    CustomProgressLoader customProgressLoader;
    RelativeLayout rlParent;
    Snackbar snackbar;
    Functions functions;
    RvClassSectionListAsViewPager rvClassSectionListAsViewPager;
    /**
     * Index into mClassList of the highlighted class; it starts at 0, so the first class's
     * students load as soon as the classes arrive.
     */
    int SELECTED_POSITION_CLASS = 0;
    RvStudentMultipleSelectionAdapter rvStudentMultipleSelectionAdapter;
    ConnectionDetector connectionDetector;
    /**
     * CLASS_ID and SECTION_ID are set by setClassList and read by the student task, so they must
     * be set before it runs.
     */
    String CLASS_ID, SECTION_ID, SCHOOL_CODE;
    Button btnDone;
    /**
     * Static handle to this screen's selection-count label, updated when students load and
     * released in onDestroy.
     */
    public static TextView tvSelectedStudent;
    protected long mDuration = DURATION;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_multi_student_selection);
        sessionManager = new SessionManager(getApplicationContext());
        functions = new Functions(getApplicationContext());
        customProgressLoader = new CustomProgressLoader(this);
        connectionDetector = new ConnectionDetector(getApplicationContext());
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Views must be bound before getParticipatingClass and the listeners below, which use
        // rlParent, rvClass and btnDone.
        FindView();
        Intent intent = getIntent();
        // Extras are read before getParticipatingClass because the class request sends them.
        EXAM_ID = intent.getStringExtra("EXAM_ID");
        SESSION_ID = intent.getStringExtra("SESSION_ID");
        getParticipatingClass();

        // A tap rebuilds the class grid with the tapped cell highlighted and reloads students for
        // it; long presses do nothing.
        rvClass.addOnItemTouchListener(new RecycleViewTouchListener(getApplicationContext(), rvClass, new RecycleViewTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                SELECTED_POSITION_CLASS = position;
                setClassList(position);
            }
            @Override
            public void onLongClick(View view, final int position) {
            }
        }) {
        });
        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Done passes the shared selection back to the caller and, unlike back and up,
                // does not clear it.
                Intent intent = new Intent();
                intent.putExtra("selected_student", MyApplication.mSelectedStudent);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    private void FindView() {
        rlParent = findViewById(R.id.rl_parent);
        btnDone = findViewById(R.id.btn_done_exam_multi_student_selection);
        rvClass = findViewById(R.id.rv_class_exam_date_sheet);
        rvStudent = findViewById(R.id.rv_student_exam_multi_selection_student);
        tvSelectedStudent = findViewById(R.id.tv_selected_student);
    }
    private void getParticipatingClass() {
        // When offline, any existing snackbar is dismissed first, so only one is ever shown. RETRY
        // calls this method again, which checks connectivity anew.
        if (connectionDetector.isConnectingToInternet()) {
            new classTaskLoader().execute();
        } else {
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getParticipatingClass();
                }
            });

            View snackbarView = snackbar.getView();
            TextView textView = snackbarView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            snackbarView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(snackbarView);
            snackbar.show();
        }
    }
    private void shakeAnimation(View view) {
        // Animates translationX through the listed offsets over mDuration (700 ms by default),
        // shaking the view left and right before it settles back at 0.
        ObjectAnimator.ofFloat(view, "translationX", 0, 0.1f, -25, 0.26f, 25, 0.42f, -25, 0.58f, 25, 0.74f, -25, 0.90f, 1, 0)
                .setDuration(mDuration)
                .start();
    }
    private class classTaskLoader extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The loader is shown with a transparent window and made non-cancelable, which blocks
            // the screen until onPostExecute dismisses it.
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            // Read on the UI thread before doInBackground, which sends it with the request.
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... params) {
            ApiGetExamParticipatingClass agepc = new ApiGetExamParticipatingClass(ExamMultiStudentSelectionActivity.this);
            // Clears the class list and the shared board and medium lists before fetching. If the
            // request throws, mClassList stays empty and onPostExecute skips building the grid.
            mClassList.clear();
            MyApplication.mBoard.clear();
            MyApplication.mMedium.clear();
            try {
                mClassList = agepc.getExamParticipatingClass(SESSION_ID, EXAM_ID, SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            customProgressLoader.dismiss();
            if (mClassList != null && !mClassList.isEmpty()) {
                for (int i = 0; i < mClassList.size(); i++) {
                    // A section name that is the text "null" in any letter case (for example
                    // "NULL") is removed, so that class is handled as having no section.
                    if (mClassList.get(i).get(ApiGetClass.KEY_section_name).equalsIgnoreCase("null")) {
                        mClassList.get(i).remove(ApiGetClass.KEY_section_name);
                    }
                }
                // Reselects the stored position: 0 on the first load, or the last tapped class
                // otherwise.
                setClassList(SELECTED_POSITION_CLASS);
            }
        }
    }
    private void setClassList(int position) {
        // A new adapter is built on every call so the given position is shown as selected.
        rvClassSectionListAsViewPager = new RvClassSectionListAsViewPager(getApplicationContext(), mClassList, position);
        GridLayoutManager mLayoutManager = new GridLayoutManager(getApplicationContext(), 6);
        rvClass.setLayoutManager(mLayoutManager);
        rvClass.setItemAnimator(new DefaultItemAnimator());
        rvClass.setNestedScrollingEnabled(false);
        rvClass.setAdapter(rvClassSectionListAsViewPager);
        // position must be a valid index into mClassList; an empty list leaves the student list
        // untouched.
        if (!mClassList.isEmpty()) {
            CLASS_ID = mClassList.get(position).get(ApiGetClass.KEY_class_id);
            SECTION_ID = mClassList.get(position).get(ApiGetClass.KEY_section_id);
            // A class with no section id sends "No" to the student request; for example, an entry
            // without KEY_section_id yields SECTION_ID "No".
            if (SECTION_ID == null) {
                SECTION_ID = "No";
            }
            SELECTED_POSITION_CLASS = position;
            getStudent();
        }
    }
    private void getStudent() {
        if (connectionDetector.isConnectingToInternet()) {
            new studentGetterTaskLoader().execute();
        } else {
            // Same offline handling as getParticipatingClass; RETRY reloads students for the
            // current CLASS_ID and SECTION_ID.
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getStudent();
                }
            });

            View snackbarView = snackbar.getView();
            TextView textView = snackbarView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            snackbarView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(snackbarView);
            snackbar.show();
        }
    }
    /**
     * Loads the students of the chosen class and section, then fills the list. A null or empty
     * result clears the list.
     */
    private class studentGetterTaskLoader extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            // Refreshed before each request, so the school code is read again for every class tap.
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... params) {
            ApiGetCurrentStudent student = new ApiGetCurrentStudent(ExamMultiStudentSelectionActivity.this);
            try {
                // If the request throws, mStudentList is left null and the list is cleared.
                mStudentList = student.getStudent(CLASS_ID, SECTION_ID, SESSION_ID, SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
                mStudentList = null;
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            customProgressLoader.dismiss();
            // The count label is only set and shown when the shared selection is non-empty; for
            // example, 3 selected gives "Selected Students: 3". An empty selection leaves the
            // label as it was.
            if (mStudentList != null && !mStudentList.isEmpty()) {
                rvStudentMultipleSelectionAdapter = new RvStudentMultipleSelectionAdapter(ExamMultiStudentSelectionActivity.this, mStudentList);
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
                rvStudent.setLayoutManager(mLayoutManager);
                rvStudent.setItemAnimator(new DefaultItemAnimator());
                rvStudent.setNestedScrollingEnabled(false);
                rvStudent.setAdapter(rvStudentMultipleSelectionAdapter);
                if(MyApplication.mSelectedStudent.size() >0){
                    tvSelectedStudent.setText("Selected Students: "+MyApplication.mSelectedStudent.size());
                    tvSelectedStudent.setVisibility(View.VISIBLE);
                }
            } else {
                // Removing the adapter keeps the previous class's students from staying on screen
                // when the new class returns none.
                rvStudent.setAdapter(null);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Up clears the shared selection so it does not carry over to the next time this screen
        // opens; the event then still passes to the superclass.
        if (id == android.R.id.home) {
            MyApplication.mSelectedStudent.clear();
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back is consumed here: it clears the shared selection and finishes with no result,
            // and returning true skips the default back handling.
            case KeyEvent.KEYCODE_BACK:
                MyApplication.mSelectedStudent.clear();
                finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    protected void onDestroy() {
        // The static label is released only if it belongs to this activity, so a label bound by
        // another instance of this screen is left in place.
        if (tvSelectedStudent != null && tvSelectedStudent.getContext() == this) {
            tvSelectedStudent = null;
        }
        super.onDestroy();
    }
}
