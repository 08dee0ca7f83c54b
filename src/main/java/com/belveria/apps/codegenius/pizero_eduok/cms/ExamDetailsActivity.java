/*
 * Shows an exam's classes, the subjects of the selected class, and that subject's parts and
 * papers, all taken from one class list loaded in the background for the session, exam and school.
 * onCreate reads the exam and any saved class and subject positions from the intent.
 * classTaskLoader then fills mClassList, and initClass points mSelectedClassSectionList at it.
 * setClassList calls getParticipatingSubjects, which parses the chosen class's subject JSON and
 * calls getSubjectParts and getSubjectPaper; all of them read the shared indices
 * SELECTED_POSITION_CLASS and SELECTED_POSITION_SUBJECT. Taps on the class and subject grids
 * update those indices and rerun the chain from the matching step.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import adapter.RvClassSectionListAsViewPager;
import adapter.RvObjSingleSelectionGridAdapter;

import talrebex.RvExamPaperListAdapter;

import android.animation.ObjectAnimator;
import android.content.Intent;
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

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.HashMap;

import listener.RecycleViewTouchListener;

import network.ApiKeys;
import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;

import org.json.JSONException;

import calvora.ApiGetClass;
import calvora.ApiGetClassSubjects;
import calvora.ApiGetClassWithSubjectsPartAndPaper;

public class ExamDetailsActivity extends AppCompatActivity {
    String STUDENT_LIST;
    String SESSION_ID;
    String EXAM_ID;
    String EXAM_NAME;
    String EXAM_DATE;
    /**
     * Set by setClassList from the selected class entry; SECTION_ID becomes "No" when that entry
     * has no section id.
     */
    String CLASS_ID;
    String SECTION_ID;
    String SCHOOL_CODE;
    SessionManager sessionManager;
    CustomProgressLoader customProgressLoader;
    RelativeLayout rlParent;
    Snackbar snackbar;
    Functions functions;
    ConnectionDetector connectionDetector;
    RecyclerView rvClass;
    BottomSheetDialog dialog;
    RecyclerView rvSubject, rvExamPaper;
    RvObjSingleSelectionGridAdapter rvObjSingleSelectionGridAdapter;
    RvExamPaperListAdapter rvExamPaperListAdapter;
    RvClassSectionListAsViewPager rvClassSectionListAsViewPager;
    TextView tvSubjectPart, tvExamName, tvExamDate, tvExamStatus;
    Button btnExamDateSheet, btnExamAdmitCard, btnExamGuideline, btnExamHallTicket;
    ArrayList<HashMap<String, String>> mClassList = new ArrayList<>();
    /**
     * After initClass this is the same list object as mClassList, not a copy, so the class grid
     * and every lookup by SELECTED_POSITION_CLASS read the loaded classes.
     */
    ArrayList<HashMap<String, String>> mSelectedClassSectionList = new ArrayList<>();
    ArrayList<HashMap<String, String>> mClassSubjectParts = new ArrayList<>();
    ArrayList<HashMap<String, String>> mClassSubjectPaper = new ArrayList<>();
    ArrayList<HashMap<String, String>> mSubject = new ArrayList<>();
    /**
     * Indices into mSelectedClassSectionList and mSubject; both are 0 by default, can be
     * overridden from the intent, and are sent to the date-sheet screen as strings.
     */
    int SELECTED_POSITION_CLASS = 0, SELECTED_POSITION_SUBJECT = 0;
    private static final int DURATION = 700;
    /**
     * Length of the offline snackbar's shake in milliseconds, 700 by default.
     */
    protected long mDuration = DURATION;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_details);
        sessionManager = new SessionManager(getApplicationContext());
        functions = new Functions(getApplicationContext());
        customProgressLoader = new CustomProgressLoader(this);
        connectionDetector = new ConnectionDetector(getApplicationContext());
        // initialise must run before the intent is read, because the exam extras below are written
        // into the views it looks up.
        initialise();
        Intent intent = getIntent();
        // Positions arrive as strings, the same form the date-sheet button sends; parseInt throws
        // NumberFormatException if either extra is missing or not a number, so the two must be
        // sent together.
        if (intent.hasExtra("SELECTED_POSITION_CLASS")) {
            SELECTED_POSITION_CLASS = Integer.parseInt(intent.getStringExtra("SELECTED_POSITION_CLASS"));
            SELECTED_POSITION_SUBJECT = Integer.parseInt(intent.getStringExtra("SELECTED_POSITION_SUBJECT"));
        }
        // Only exam_id is tested; the name, date, status and session id are read along with it and
        // shown with fixed prefixes such as "Exam: ".
        if (intent.hasExtra("exam_id")) {
            EXAM_ID = intent.getStringExtra("exam_id");
            EXAM_NAME = intent.getStringExtra("EXAM_NAME");
            EXAM_DATE = intent.getStringExtra("EXAM_DATE");
            String STATUS = intent.getStringExtra("status");
            SESSION_ID = intent.getStringExtra("session_id");
            tvExamName.setText("Exam: " + EXAM_NAME);
            tvExamDate.setText("Start Date: " + EXAM_DATE);
            tvExamStatus.setText("Status: " + STATUS);
        }
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Starts the asynchronous load; the touch listeners below are registered before it
        // finishes, and the grids stay empty until onPostExecute calls initClass.
        getClassAndBoard();
        rvClass.addOnItemTouchListener(new RecycleViewTouchListener(getApplicationContext(), rvClass, new RecycleViewTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                view.setBackgroundResource(R.drawable.bg_select_class);
                // Resetting the subject index keeps it in range for the newly chosen class, whose
                // subject list may be shorter, and selects that class's first subject.
                SELECTED_POSITION_SUBJECT = 0;
                setClassList(position);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }) {});
        rvSubject.addOnItemTouchListener(new RecycleViewTouchListener(getApplicationContext(), rvSubject, new RecycleViewTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                view.setBackgroundResource(R.drawable.bg_select_class);
                // Stored before the call because getSubjectParts and getSubjectPaper read this
                // field, not the position argument.
                SELECTED_POSITION_SUBJECT = position;
                getParticipatingSubjects(position);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }) {});
        btnExamDateSheet.setOnClickListener(v -> {
            Intent inner_intent = new Intent(this, ExamDateSheetActivity.class);
            // With CLEAR_TOP, the activities above an ExamDateSheetActivity that is already in the
            // task are closed, so another copy is not stacked.
            inner_intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            inner_intent.putExtra("EXAM_ID", EXAM_ID);
            inner_intent.putExtra("SESSION_ID", SESSION_ID);
            // The current selections are sent in the string form that onCreate parses back.
            inner_intent.putExtra("SELECTED_POSITION_CLASS", String.valueOf(SELECTED_POSITION_CLASS));
            inner_intent.putExtra("SELECTED_POSITION_SUBJECT", String.valueOf(SELECTED_POSITION_SUBJECT));
            startActivity(inner_intent);
        });
        btnExamAdmitCard.setOnClickListener(v -> {
            Intent inner_intent = new Intent(this, ExamAdmitCardActivity.class);
            inner_intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            inner_intent.putExtra("EXAM_ID", EXAM_ID);
            inner_intent.putExtra("SESSION_ID", SESSION_ID);
            startActivity(inner_intent);
        });
    }

    private void initialise() {
        rlParent = findViewById(R.id.rl_parents_exam_paper_settings);
        rvClass = findViewById(R.id.rv_class_exam_paper_settings);
        rvSubject = findViewById(R.id.rv_subject_exam_paper_settings);

        tvSubjectPart = findViewById(R.id.tv_subject_part_exam_paper_setting);
        rvExamPaper = findViewById(R.id.rv_exam_paper_exam_paper_settings);
        btnExamDateSheet = findViewById(R.id.btn_exam_date_sheet_exam_paper_settings);
        tvExamName = findViewById(R.id.tv_exam_name_exam_paper_setting);
        tvExamDate = findViewById(R.id.tv_exam_date_exam_details);
        tvExamStatus = findViewById(R.id.tv_exam_status_exam_details);
        btnExamAdmitCard = findViewById(R.id.btn_admit_card_exam_details);
        btnExamHallTicket = findViewById(R.id.btn_hall_ticket_exam_details);
        btnExamGuideline = findViewById(R.id.btn_exam_guideline_exam_details);
    }

    private void initClass() {
        // The clear empties whatever list the field held before; the field is then aliased to
        // mClassList and the saved class position is applied.
        mSelectedClassSectionList.clear();
        mSelectedClassSectionList = mClassList;
        setClassList(SELECTED_POSITION_CLASS);
    }

    private void setClassList(int position) {
        // A new adapter is built on each call and given the chosen position; the class grid has
        // six columns.
        rvClassSectionListAsViewPager = new RvClassSectionListAsViewPager(this, mSelectedClassSectionList, position);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 6);
        rvClass.setLayoutManager(gridLayoutManager);
        rvClass.setItemAnimator(new DefaultItemAnimator());
        rvClass.setNestedScrollingEnabled(false);
        rvClass.setAdapter(rvClassSectionListAsViewPager);
        // An empty list leaves CLASS_ID, SECTION_ID and the class index unchanged.
        if (!mSelectedClassSectionList.isEmpty()) {
            CLASS_ID = mSelectedClassSectionList.get(position).get(ApiGetClass.KEY_class_id);
            SECTION_ID = mSelectedClassSectionList.get(position).get(ApiGetClass.KEY_section_id);
            if (SECTION_ID == null) SECTION_ID = "No";
            SELECTED_POSITION_CLASS = position;
        }
        // Passes the current subject index: 0 after a class tap, or on first load the value
        // restored from the intent.
        getParticipatingSubjects(SELECTED_POSITION_SUBJECT);
    }

    private void getParticipatingSubjects(int position) {
        // Each class entry carries its subjects as a JSON string under KEY_subject, which is
        // parsed below into a list of maps.
        String subjectArray = mSelectedClassSectionList.get(SELECTED_POSITION_CLASS).get(ApiGetClassWithSubjectsPartAndPaper.KEY_subject);
        mSubject.clear();
        try {
            mSubject = functions.getArrayFromString(subjectArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        for (int k = 0; k < mSubject.size(); k++) {
            // Each subject's name is also copied under the extra key obj_name on the same map, and
            // this list is what the selection grid adapter receives.
            mSubject.get(k).put("obj_name", mSubject.get(k).get(ApiGetClassWithSubjectsPartAndPaper.KEY_subject_name));
        }
        rvSubject.setLayoutManager(new GridLayoutManager(getApplicationContext(), 4));
        rvSubject.setNestedScrollingEnabled(false);
        rvSubject.setItemAnimator(new DefaultItemAnimator());
        // The adapter gets position as its selected index; the subject grid has four columns.
        rvObjSingleSelectionGridAdapter = new RvObjSingleSelectionGridAdapter(getApplicationContext(), mSubject, position);
        rvSubject.setAdapter(rvObjSingleSelectionGridAdapter);
        // Parts and papers are both read from the subject at SELECTED_POSITION_SUBJECT, which
        // every caller sets to match position beforehand.
        getSubjectParts(mSubject);
        getSubjectPaper(mSubject);
    }

    private void getSubjectPaper(ArrayList<HashMap<String, String>> mSubject) {
        mClassSubjectPaper.clear();
        // Null when there are no subjects or the selected subject has no paper key; the adapter
        // then receives the cleared, empty mClassSubjectPaper.
        String _cp = mSubject.isEmpty() ? null : mSubject.get(SELECTED_POSITION_SUBJECT).get(ApiKeys.KEY_subject_paper);
        if (_cp != null) {
            try {
                // A parse failure keeps the cleared list, so the paper list shows nothing.
                mClassSubjectPaper = functions.getArrayFromString(_cp);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        rvExamPaper.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rvExamPaper.setNestedScrollingEnabled(false);
        rvExamPaper.setItemAnimator(new DefaultItemAnimator());
        rvExamPaperListAdapter = new RvExamPaperListAdapter(getApplicationContext(), mClassSubjectPaper);
        rvExamPaper.setAdapter(rvExamPaperListAdapter);
    }

    private void getSubjectParts(ArrayList<HashMap<String, String>> MASTER_SUBJECT_LIST) {
        mClassSubjectParts.clear();
        // Same lookup as getSubjectPaper but for the part key; a null value leads to the label
        // "Main".
        String _cp = MASTER_SUBJECT_LIST.isEmpty() ? null : MASTER_SUBJECT_LIST.get(SELECTED_POSITION_SUBJECT).get(ApiGetClassSubjects.KEY_subject_part);
        if (_cp != null) {
            try {
                mClassSubjectParts = functions.getArrayFromString(_cp);
                // A part list that parses but is empty yields "", so the label goes blank rather
                // than showing "Main"; a JSONException leaves the previous label text in place.
                String subject_part_name = getSubjectPartName(mClassSubjectParts);
                tvSubjectPart.setText(subject_part_name);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            tvSubjectPart.setText("Main");
        }
    }

    private String getSubjectPartName(ArrayList<HashMap<String, String>> mClassSubjectParts) {
        // Joins part names with a 1-based index, each preceded by two spaces. For parts Theory and
        // Practical the result is "  (1)Theory,  (2)Practical", and an empty list gives "". A
        // missing name appears as "null" through string concatenation.
        String subjectPartName = "";
        for (int k = 0; k < mClassSubjectParts.size(); k++) {
            if (k == 0) {
                subjectPartName = "  (" + (k + 1) + ")" + mClassSubjectParts.get(k).get(ApiGetClassSubjects.KEY_subject_part_name);
            } else {
                subjectPartName = subjectPartName + ",  (" + (k + 1) + ")" + mClassSubjectParts.get(k).get(ApiGetClassSubjects.KEY_subject_part_name);
            }
        }
        return subjectPartName;
    }

    private void getClassAndBoard() {
        if (connectionDetector.isConnectingToInternet()) {
            // Each AsyncTask instance can execute only once, so every call and retry creates a new
            // loader.
            new classTaskLoader().execute();
        } else {
            // Dismissing the earlier snackbar keeps repeated offline attempts from stacking; RETRY
            // reruns this check, so the message reappears while the device is still offline.
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE)
                    .setAction("RETRY", view -> getClassAndBoard());
            View sbView = snackbar.getView();
            // The standard Material snackbar text view is recolored white on the app's shade color
            // before the shake starts.
            TextView textView = sbView.findViewById(com.google.android.material.R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(sbView);
            snackbar.show();
        }
    }

    private class classTaskLoader extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The loader gets a transparent window background and cannot be cancelled, so it stays
            // up until onPostExecute dismisses it.
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            // The school code is read on the UI thread here, before doInBackground sends it.
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... params) {
            ApiGetClassWithSubjectsPartAndPaper apiGetClassWithSubjectsPartAndPaper = new ApiGetClassWithSubjectsPartAndPaper(ExamDetailsActivity.this);
            // Clears the loaded classes and the application-wide mBoard and mMedium collections
            // before the request; mClassList is then replaced by the returned list.
            mClassList.clear();
            MyApplication.mBoard.clear();
            MyApplication.mMedium.clear();
            try {
                // If a JSONException occurs, mClassList stays the cleared list and onPostExecute
                // offers a retry.
                mClassList = apiGetClassWithSubjectsPartAndPaper.getClassSubjectPaper(SESSION_ID, EXAM_ID, SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
                // "error" is the only non-null result, and onPostExecute treats any non-null
                // result as failure.
                return "error";
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();
            // A null or empty result leaves the grids as they were; a parse failure offers a retry.
            if (mClassList != null && !mClassList.isEmpty()) {
                initClass();

            }
            // s is non-null only after a JSONException; RETRY runs getClassAndBoard again,
            // including its connection check.
            if (s != null) {
                snackbar = Snackbar.make(rlParent, "Unable to load classes", Snackbar.LENGTH_INDEFINITE)
                        .setAction("RETRY", view -> getClassAndBoard());
                snackbar.show();
            }
        }
    }

    private void shakeAnimation(View vi) {
        // ObjectAnimator spreads these translationX values evenly over mDuration, swinging between
        // -25 and 25 pixels and ending at 0 so the view returns to its place.
        ObjectAnimator anim = ObjectAnimator.ofFloat(vi, "translationX", 0, 0.1f, -25, 0.26f, 25, 0.42f, -25, 0.58f, 25, 0.74f, -25, 0.9f, 1, 0);
        anim.setDuration(mDuration);
        anim.start();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Respond to the action bar's Up/Home button
        int id = item.getItemId();
        // Up closes this screen, and the item is still passed to the superclass.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the screen directly, so the superclass handling is skipped for this key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // handle key press
            finish();
            return true;// returning true will indicate to Android that you handled the keypress
        }

        return super.onKeyDown(keyCode, event);
    }

}
