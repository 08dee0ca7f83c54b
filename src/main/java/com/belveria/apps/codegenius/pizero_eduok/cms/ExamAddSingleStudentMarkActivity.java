/*
 * Lets a user enter exam marks for one student at a time, one subject or all subjects at once,
 * after choosing a class and a student. onCreate reads the intent and calls getParticipatingClass,
 * which loads the classes; setClassList then calls getStudent, which loads the student grid. A tap
 * on a student runs setSelectedStudent, then getParticipatingSubjects, then getStudentMarks, then
 * getSubjectPaper, which builds the mark-entry list. The selection indexes and mStudentMarkList
 * are fields that every step reads and writes, so the order of those calls matters. A successful
 * submit restarts this activity with the current ids, so it reopens on the same student with the
 * next subject selected.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import adapter.RvClassSectionListAsViewPager;
import adapter.RvObjSingleSelectionGridAdapter;

import talrebex.RvAddAllStudentMarksAdapter;
import talrebex.RvExamPaperAddMarkSingleStudentAdapter;
import talrebex.RvExamPaperAddMarkSingleStudentAllSubjectAdapter;
import talrebex.RvSelectStudentAdapter_As_Grid;
import talrebex.RvSubjectSelectionAdapter;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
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
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;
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

import utils.Blur;

import calvora.ApiAddStudentMark;
import calvora.ApiAddStudentMarkAllSubjects;
import calvora.ApiFindStudent;
import calvora.ApiGetClass;
import calvora.ApiGetClassStudentMarks;
import calvora.ApiGetClassWithSubjectsPartAndPaper;
import calvora.ApiGetCurrentStudent;
import calvora.ApiGetExamClassResultStatus;
import calvora.ApiGetExamParticipatingClass;
import calvora.ApiGetStudentMarks;

/**
 * Holds the state of the whole selection chain in fields instead of passing it between methods, so
 * each method expects the earlier steps to have filled CLASS_ID, SECTION_ID, STUDENT_ID and the
 * lists.
 */
public class ExamAddSingleStudentMarkActivity extends AppCompatActivity {
    /**
     * Anchor view for every connection snackbar shown by the loaders and submit methods.
     */
    public static RelativeLayout rlParent;
    /**
     * Index into mClassList of the chosen class. It is static, but onCreate always overwrites it
     * from the intent extras, and setClassList updates it on each class tap.
     */
    public static int SELECTED_POSITION_CLASS;
    /**
     * Index into mSubject. The last index is the appended "All Subject" entry, and that index
     * switches both the paper list and the submit endpoint to the all-subjects mode.
     */
    public static int SELECTED_POSITION_SUBJECT;
    public ImageView ivProfile;
    public TextView tvRollNo, tvEnrollNo, tvStudentName, tvFatherName, tvClass, tvMedium, tvBoard;
    RvClassSectionListAsViewPager rvClassSectionListAsViewPager;
    RvSelectStudentAdapter_As_Grid rvSelectStudentAdapter_as_grid;
    RecyclerView rvClass, rvStudent, rvExamPaper, rvSubject;
    LinearLayout llSelectStudent, llSeletedStudent, llContainerSelectStudent, llExamPaper, llContainerSelectSubject, llPrevStudent, llNextStudent;
    Activity mActivity;
    ConnectionDetector connectionDetector;
    CustomProgressLoader customProgressLoader, customProgressLoader2;
    SessionManager sessionManager;
    Functions functions;
    Snackbar snackbar;
    /**
     * Ids sent to the API. SECTION_ID becomes "No" for a class without a section. MARK_DETAILS and
     * STR_SUBJECTS hold JSON built just before a submit.
     */
    String SESSION_ID, EXAM_ID, CLASS_ID, SECTION_ID, SUBJECT_ID, SCHOOL_CODE, STUDENT_ID, MARK_DETAILS, STR_SUBJECTS;
    /**
     * Rows from ApiGetClassStudentMarks. Each row carries the student's details, a nested class
     * JSON string and a mark_details JSON string. Each load assigns a new list instead of clearing
     * the old one.
     */
    ArrayList<HashMap<String, String>> mStudentList = new ArrayList<>();
    /**
     * Holds no entries, or exactly one: the first record parsed from the selected student's
     * mark_details. Empty means it must be parsed again. getParticipatingSubjects uses this to
     * choose between getStudentMarks and getSubjectPaper.
     */
    ArrayList<HashMap<String, String>> mStudentMarkList = new ArrayList<>();
    ArrayList<HashMap<String, String>> mClassList = new ArrayList<>();
    ArrayList<HashMap<String, String>> SUBJECTS = new ArrayList<>();
    ArrayList<HashMap<String, String>> mClassSubjectPaper = new ArrayList<>();
    /**
     * Subjects of the selected class, followed by one appended "All Subject" entry, so the
     * all-subjects index is always size() - 1. For example, three subjects give a size of 4 and an
     * all-subjects index of 3.
     */
    ArrayList<HashMap<String, String>> mSubject = new ArrayList<>();
    /**
     * Result of the last submit. It is written in doInBackground and read in onPostExecute, and it
     * starts as false.
     */
    boolean status;
    RvObjSingleSelectionGridAdapter rvObjSingleSelectionGridAdapter;
    RvSubjectSelectionAdapter subjectSelectionAdapter;
    RvExamPaperAddMarkSingleStudentAdapter rvExamPaperAddMarkSingleStudentAdapter;
    RvExamPaperAddMarkSingleStudentAllSubjectAdapter rvExamPaperAddMarkSingleStudentAllSubjectAdapter;
    RvAddAllStudentMarksAdapter rvAddAllStudentMarksAdapter;
    Button btnSubmit;
    String TAG_A = "A";
    /**
     * Index into mStudentList of the shown student, moved by grid taps and by the previous and
     * next buttons.
     */
    int SELECTED_POSITION_STUDENT = 0;
    /**
     * Set only when the activity is launched with a STUDENT_ID extra. studentGetterTaskLoader
     * reads it once to reselect that student, then clears it.
     */
    Boolean FLAG_EDIT = false;
    /**
     * Length of the snackbar shake in milliseconds, 700, taken from DURATION.
     */
    protected long mDuration = DURATION;
    private static final int DURATION = 700;

    /**
     * Creates the helpers, binds the views, reads the launch mode from the intent, starts the
     * class loading chain and registers the listeners that drive the later steps.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_add_single_student_mark);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        mActivity = this;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        connectionDetector = new ConnectionDetector(mActivity);
        customProgressLoader = new CustomProgressLoader(mActivity);
        customProgressLoader2 = new CustomProgressLoader(mActivity);
        functions = new Functions(mActivity);
        sessionManager = new SessionManager(getApplicationContext());

        // Must run before getParticipatingClass and before the listeners below, because both use
        // the view fields that this call fills.
        initialise();

        Intent intent = getIntent();
        // Edit mode is used when the activity is relaunched after a submit. The extras name the
        // student, class and section, and FLAG_EDIT makes the student loader reopen that student
        // without a tap.
        if (intent.hasExtra("STUDENT_ID")) {
            STUDENT_ID = intent.getStringExtra("STUDENT_ID");
            CLASS_ID = intent.getStringExtra("CLASS_ID");
            SECTION_ID = intent.getStringExtra("SECTION_ID");
            EXAM_ID = intent.getStringExtra("EXAM_ID");
            SESSION_ID = intent.getStringExtra("SESSION_ID");
            // Both position extras must be present as decimal strings, because Integer.parseInt
            // throws NumberFormatException on null or non-numeric text. The submit tasks write
            // them with String.valueOf, so for example "2" becomes 2.
            SELECTED_POSITION_CLASS = Integer.parseInt(intent.getStringExtra("SELECTED_POSITION_CLASS"));
            SELECTED_POSITION_SUBJECT = Integer.parseInt(intent.getStringExtra("SELECTED_POSITION_SUBJECT"));
            FLAG_EDIT = true;
            getParticipatingClass();
        } else {
            // Fresh mode receives only the exam and session plus the starting positions. The class
            // and section ids are taken from mClassList at SELECTED_POSITION_CLASS once it loads.
            EXAM_ID = intent.getStringExtra("EXAM_ID");
            SESSION_ID = intent.getStringExtra("SESSION_ID");
            SELECTED_POSITION_CLASS = Integer.parseInt(intent.getStringExtra("SELECTED_POSITION_CLASS"));
            SELECTED_POSITION_SUBJECT = Integer.parseInt(intent.getStringExtra("SELECTED_POSITION_SUBJECT"));
            getParticipatingClass();
        }

        // A class tap reruns setClassList, which rebuilds the class grid and fetches that class's
        // students.
        rvClass.addOnItemTouchListener(new RecycleViewTouchListener(getApplicationContext(), rvClass, new RecycleViewTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                view.setBackgroundResource(R.drawable.bg_select_class);
                // Reset to the first subject because the subject list belongs to the class being
                // left, and the old index could be past the end of the new class's list.
                SELECTED_POSITION_SUBJECT = 0;
                setClassList(position);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }) {
        });

        rvStudent.addOnItemTouchListener(new RecycleViewTouchListener(getApplicationContext(), rvStudent, new RecycleViewTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Clearing the cached marks makes getParticipatingSubjects parse this student's
                // mark_details instead of showing the previous student's papers.
                SELECTED_POSITION_STUDENT = position;
                mStudentMarkList.clear();
                setSelectedStudent(position);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }) {
        });

        // A subject tap rebuilds the subject grid with the new selection. mStudentMarkList is not
        // cleared here, so the parsed marks are reused and only getSubjectPaper runs again.
        rvSubject.addOnItemTouchListener(new RecycleViewTouchListener(getApplicationContext(), rvSubject, new RecycleViewTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                view.setBackgroundResource(R.drawable.bg_select_class);
                SELECTED_POSITION_SUBJECT = position;
                getParticipatingSubjects(position);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }) {
        });


        // Returns to the student grid and hides the paper panel. If no students are loaded yet,
        // the whole class-and-student chain is fetched again instead.
        llSelectStudent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mStudentMarkList.clear();
                llExamPaper.setVisibility(View.GONE);
                if (mStudentList.isEmpty()) {
                    getParticipatingClass();
                } else {
                    llContainerSelectStudent.setVisibility(View.VISIBLE);
                    llSeletedStudent.setVisibility(View.GONE);
                    llContainerSelectSubject.setVisibility(View.GONE);
                }
            }
        });

        // Moves forward only inside the loaded list. For example, with 5 students at index 4, the
        // check 4 < 4 fails and a toast is shown instead.
        llNextStudent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SELECTED_POSITION_STUDENT < mStudentList.size() - 1) {
                    SELECTED_POSITION_STUDENT++;
                    mStudentMarkList.clear();
                    setSelectedStudent(SELECTED_POSITION_STUDENT);
                } else {
                    Toast.makeText(ExamAddSingleStudentMarkActivity.this, "No Record", Toast.LENGTH_LONG).show();
                }
            }
        });

        // Moves back until index 0. At 0 it shows the same toast.
        llPrevStudent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SELECTED_POSITION_STUDENT > 0) {
                    SELECTED_POSITION_STUDENT--;
                    mStudentMarkList.clear();
                    setSelectedStudent(SELECTED_POSITION_STUDENT);
                } else {
                    Toast.makeText(ExamAddSingleStudentMarkActivity.this, "No Record", Toast.LENGTH_LONG).show();
                }
            }
        });

        // Chooses the endpoint from the subject index. The last index ("All Subject") posts every
        // subject at once, and any other index posts only SUBJECT_ID. For example, with mSubject
        // of size 4, index 3 calls AddStudentMarkAllSubjects and index 1 calls AddStudentMark.
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SELECTED_POSITION_SUBJECT == mSubject.size() - 1) {
                    AddStudentMarkAllSubjects();
                } else {
                    AddStudentMark();
                }
            }
        });
    }

    /**
     * Fills the student card from mStudentList at position, loads the photo and colours the
     * previous and next buttons. It then swaps the grid for the card and loads subjects for the
     * current SELECTED_POSITION_SUBJECT.
     */
    private void setSelectedStudent(int position) {
        HashMap<String, String> map = new HashMap<>();
        map = mStudentList.get(position);
        ViewCompat.setTranslationZ(tvEnrollNo, 20f);
        // The enrollment number serves as STUDENT_ID. It is what the submits send and what
        // getStudentPosition matches after a relaunch.
        STUDENT_ID = map.get(ApiGetCurrentStudent.KEY_student_enrollment_no);
        tvRollNo.setText(map.get(ApiGetCurrentStudent.KEY_student_roll_no));
        tvEnrollNo.setText(map.get(ApiGetCurrentStudent.KEY_student_enrollment_no));
        tvStudentName.setText(map.get(ApiGetCurrentStudent.KEY_stu_name));
        // Adds "S/O: " or "D/O: " depending on gender, compared without regard to case. Any other
        // value shows the father's name with no prefix.
        if (map.get(ApiGetCurrentStudent.KEY_gender).equalsIgnoreCase(MyApplication.TAG_MALE)) {
            tvFatherName.setText("S/O: " + map.get(ApiGetCurrentStudent.KEY_father_name));
        } else if (map.get(ApiGetCurrentStudent.KEY_gender).equalsIgnoreCase(MyApplication.TAG_FEMALE)) {
            tvFatherName.setText("D/O: " + map.get(ApiGetCurrentStudent.KEY_father_name));
        } else {
            tvFatherName.setText(map.get(ApiGetCurrentStudent.KEY_father_name));
        }

        // The class details arrive as a JSON string inside the row. Only the first parsed element
        // is used for medium, board, roll number and class. The roll number set from it replaces
        // the one set from the row above.
        String admission_details = map.get(ApiFindStudent.KEY_class);
        ArrayList<HashMap<String, String>> DETAILS = new ArrayList<>();
        try {
            DETAILS = functions.getArrayFromString(admission_details);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        tvMedium.setText("Medium :" + DETAILS.get(0).get(ApiGetCurrentStudent.KEY_medium_name));
        tvBoard.setText("Board :" + DETAILS.get(0).get(ApiGetCurrentStudent.KEY_board_name));
        tvRollNo.setText(DETAILS.get(0).get(ApiGetCurrentStudent.KEY_student_roll_no));
        // A missing section comes from the API as the text "null", so the check compares strings
        // rather than testing for a null reference.
        if (!"null".equals(DETAILS.get(0).get(ApiGetCurrentStudent.KEY_section_name))) {
            tvClass.setText(DETAILS.get(0).get(ApiGetCurrentStudent.KEY_class_name) + ":" + DETAILS.get(0).get(ApiGetCurrentStudent.KEY_section_name));
        } else {
            tvClass.setText("Class:" + DETAILS.get(0).get(ApiGetCurrentStudent.KEY_class_name));
        }

        final String image_url = map.get(ApiGetCurrentStudent.KEY_student_img_path);
        // The blur transformation returns a new bitmap, so it recycles the source, as Picasso
        // expects. Its fixed key "blur()" lets Picasso's cache tell blurred results apart from
        // plain ones.
        Transformation blurTransformation = new Transformation() {

            @Override
            public Bitmap transform(Bitmap source) {
                Bitmap blurred = Blur.fastblur(getApplicationContext(), source, 15);
                source.recycle();
                return blurred;
            }

            @Override
            public String key() {
                return "blur()";
            }

        };
        // Two-stage load: first an 8x8 blurred version appears as a quick preview. Only if that
        // succeeds is the same URL loaded again at 140x140 into the same view. If the first load
        // fails, the placeholder stays.
        Picasso.with(getApplicationContext()).load(image_url).placeholder(R.drawable.icons_staff_100_white).resize(8, 8).transform(blurTransformation).into(ivProfile, new Callback() {
            @Override
            public void onSuccess() {
                Picasso.with(getApplicationContext()).load(image_url).resize(140, 140).placeholder(R.drawable.icons_students_100_white).into(ivProfile, new Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError() {

                    }
                });
            }

            @Override
            public void onError() {

            }
        });


        // The button colours come from the row's prev_student and next_student fields, where the
        // text "null" means there is none and gives grey. They only change the colour; the click
        // handlers bound navigation by SELECTED_POSITION_STUDENT.
        if (!"null".equals(map.get(ApiGetCurrentStudent.KEY_prev_student))) {
            llPrevStudent.setBackgroundResource(R.drawable.bg_card_blue);
        } else {
            llPrevStudent.setBackgroundResource(R.drawable.bg_card_grey);
        }

        if (!"null".equals(map.get(ApiGetCurrentStudent.KEY_next_student))) {
            llNextStudent.setBackgroundResource(R.drawable.bg_card_blue);
        } else {
            llNextStudent.setBackgroundResource(R.drawable.bg_card_grey);
        }

        llSeletedStudent.setVisibility(View.VISIBLE);
        llContainerSelectStudent.setVisibility(View.GONE);
        // Uses the stored subject index, so after a relaunch the subject chosen by the submit is
        // selected straight away.
        getParticipatingSubjects(SELECTED_POSITION_SUBJECT);
    }

    /**
     * Binds every view field from the layout set in onCreate. It has to run after setContentView.
     */
    private void initialise() {
        rlParent = (RelativeLayout) findViewById(R.id.rl_parent_exam_add_single_student_mark);
        rvClass = (RecyclerView) findViewById(R.id.rv_class_exam_add_single_student_mark);
        rvSubject = (RecyclerView) findViewById(R.id.rv_subject_exam_add_single_student_mark);
        rvExamPaper = (RecyclerView) findViewById(R.id.rv_exam_paper_exam_add_single_student_mark);
        rvStudent = (RecyclerView) findViewById(R.id.rv_student_list_exam_add_single_student_mark);
        tvRollNo = (TextView) findViewById(R.id.tv_rollno_exam_add_single_student_mark);
        tvEnrollNo = (TextView) findViewById(R.id.tv_enrollment_no_exam_add_single_student_mark);
        ivProfile = (ImageView) findViewById(R.id.iv_profile_pic_exam_add_single_student_mark);
        tvStudentName = (TextView) findViewById(R.id.tv_student_name_exam_add_single_student_mark);
        tvFatherName = (TextView) findViewById(R.id.tv_father_name_exam_add_single_student_mark);
        tvClass = (TextView) findViewById(R.id.tv_class_section_exam_add_single_student_mark);
        tvBoard = (TextView) findViewById(R.id.tv_board_exam_add_single_student_mark);
        tvMedium = (TextView) findViewById(R.id.tv_medium_exam_add_single_student_mark);
        llSelectStudent = (LinearLayout) findViewById(R.id.ll_select_student_exam_add_single_student_mark);
        llSeletedStudent = (LinearLayout) findViewById(R.id.ll_selected_student_exam_add_single_student_mark);
        llContainerSelectStudent = (LinearLayout) findViewById(R.id.ll_container_select_student_exam_add_single_student_mark);
        llContainerSelectSubject = (LinearLayout) findViewById(R.id.ll_container_select_subject_exam_add_single_student_mark);
        llExamPaper = (LinearLayout) findViewById(R.id.ll_exam_paper_exam_add_single_student_mark);
        btnSubmit = (Button) findViewById(R.id.btn_submit_exam_add_single_student_mark);
        llPrevStudent = (LinearLayout) findViewById(R.id.ll_prev_student_exam_add_single_student_mark);
        llNextStudent = (LinearLayout) findViewById(R.id.ll_next_student_exam_add_single_student_mark);
    }


    /**
     * Starts the class loader when a connection is reported. Otherwise it shows an indefinite
     * snackbar whose RETRY calls this method again, and dismisses any earlier snackbar first so
     * only one is shown.
     */
    private void getParticipatingClass() {
        if (connectionDetector.isConnectingToInternet()) {
            new classTaskLoader().execute();
        } else {
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getParticipatingClass();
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

    /**
     * Loads the exam's classes, each with its subjects and papers, for the session, exam and
     * school code. On success it hands off to setClassList.
     */
    private class classTaskLoader extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            // The school code is read on the UI thread so doInBackground only passes it to the API
            // call.
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... params) {
            ApiGetClassWithSubjectsPartAndPaper apiGetClassWithSubjectsPartAndPaper = new ApiGetClassWithSubjectsPartAndPaper(mActivity);
            // Besides its own list, the loader empties the application-wide board and medium lists
            // in MyApplication before the fetch.
            mClassList.clear();
            MyApplication.mBoard.clear();
            MyApplication.mMedium.clear();

            try {
                // If parsing throws, mClassList stays the cleared list and onPostExecute only
                // dismisses the dialog.
                mClassList = apiGetClassWithSubjectsPartAndPaper.getClassSubjectPaper(SESSION_ID, EXAM_ID, SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();
            if (mClassList != null && !mClassList.isEmpty()) {
                for (int i = 0; i < mClassList.size(); i++) {
                    // Drops section_name entries whose value is the text "null", so a class
                    // without a section has no such key. setClassList relies on this when it finds
                    // a null SECTION_ID.
                    if (mClassList.get(i).get(ApiGetClass.KEY_section_name).equalsIgnoreCase("null")) {
                        mClassList.get(i).remove(ApiGetClass.KEY_section_name);
                    }
                }

                // Opens the class at the position from the intent, so a relaunch returns to the
                // same class.
                setClassList(SELECTED_POSITION_CLASS);
            }
        }
    }

    /**
     * Rebuilds the 6-column class grid with position highlighted, records that class's class and
     * section ids, then fetches its students. It runs after the first load and on every class tap.
     */
    private void setClassList(int position) {
        rvClassSectionListAsViewPager = new RvClassSectionListAsViewPager(getApplicationContext(), mClassList, position);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 6);
        rvClass.setLayoutManager(gridLayoutManager);
        rvClass.setItemAnimator(new DefaultItemAnimator());
        rvClass.setNestedScrollingEnabled(false);
        rvClass.setAdapter(rvClassSectionListAsViewPager);

        if (!mClassList.isEmpty()) {
            CLASS_ID = mClassList.get(position).get(ApiGetClass.KEY_class_id);
            SECTION_ID = mClassList.get(position).get(ApiGetClass.KEY_section_id);
            // A class without a section has no section_name key and returns null here, so the API
            // is sent "No" instead. For example, a class with no section gives SECTION_ID = "No".
            if (SECTION_ID == null) {
                SECTION_ID = "No";
            }
            SELECTED_POSITION_CLASS = position;

        }
        // Runs even when mClassList is empty, in which case it uses whatever class and section ids
        // are already set.
        getStudent();
    }

    /**
     * Same pattern as getParticipatingClass: fetch when online, otherwise an indefinite retry
     * snackbar that calls getStudent again.
     */
    private void getStudent() {
        if (connectionDetector.isConnectingToInternet()) {
            new studentGetterTaskLoader().execute();
        } else {
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getStudent();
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

    /**
     * Fetches the students of the selected class and section together with their mark details. It
     * uses the second progress dialog, customProgressLoader2.
     */
    private class studentGetterTaskLoader extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader2.show();
            customProgressLoader2.setCancelable(false);
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... params) {
            mStudentList = new ArrayList<>();
            ApiGetClassStudentMarks apiGetClassStudentMarks = new ApiGetClassStudentMarks(ExamAddSingleStudentMarkActivity.this);
            try {
                mStudentList = apiGetClassStudentMarks.getClassStudentMarks(SESSION_ID, EXAM_ID, CLASS_ID, SECTION_ID, SCHOOL_CODE);
            } catch (JSONException e) {
                // On failure mStudentList stays the new empty list, and all three panels are
                // hidden.
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader2.dismiss();
            // With students present, it shows a 3-column student grid and resets the panels so
            // only the grid is visible.
            if (mStudentList != null && !mStudentList.isEmpty()) {
                rvSelectStudentAdapter_as_grid = new RvSelectStudentAdapter_As_Grid(getApplicationContext(), mStudentList);
                GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 3);
                rvStudent.setLayoutManager(gridLayoutManager);
                rvStudent.setItemAnimator(new DefaultItemAnimator());
                rvStudent.setNestedScrollingEnabled(false);
                rvStudent.setAdapter(rvSelectStudentAdapter_as_grid);

                llContainerSelectStudent.setVisibility(View.VISIBLE);
                llSeletedStudent.setVisibility(View.GONE);
                llContainerSelectSubject.setVisibility(View.GONE);

                // Edit mode is one-shot. The flag is cleared before the reselect, so later reloads
                // from class taps show the grid instead of jumping to a student.
                if (FLAG_EDIT) {
                    FLAG_EDIT = false;
                    SELECTED_POSITION_STUDENT = getStudentPosition(STUDENT_ID);
                    setSelectedStudent(SELECTED_POSITION_STUDENT);
                }
            } else {
                // With no students, all three panels are hidden and only the class grid remains.
                llContainerSelectStudent.setVisibility(View.GONE);
                llSeletedStudent.setVisibility(View.GONE);
                llContainerSelectSubject.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Scans every row and compares its enrollment number with STUDENT_ID, ignoring case. The last
     * match wins, and 0 is returned when nothing matches.
     */
    private int getStudentPosition(String student_id) {
        int position = 0;
        for (int i = 0; i < mStudentList.size(); i++) {
            if (mStudentList.get(i).get(ApiGetCurrentStudent.KEY_student_enrollment_no).equalsIgnoreCase(STUDENT_ID)) {
                position = i;
            }
        }
        return position;
    }

    /**
     * Builds mSubject from the subject JSON of the selected class, appends the "All Subject" entry
     * and adds an obj_name copy of each subject name. It then sets SUBJECT_ID, rebuilds the
     * 4-column subject grid and shows either the cached marks or freshly parsed ones.
     */
    private void getParticipatingSubjects(int position) {
        String str_subject = mClassList.get(SELECTED_POSITION_CLASS).get(ApiGetExamParticipatingClass.KEY_subject);
        // When the class has no subject string, mSubject stays empty after this clear and nothing
        // is appended.
        mSubject.clear();
        if (str_subject != null) {
            try {
                mSubject = functions.getArrayFromString(str_subject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Last entry stands for entering marks of all subjects at once
            HashMap<String, String> sub = new HashMap<String, String>();
            sub.put("subject_name", "All Subject");
            mSubject.add(sub);
            for (int i = 0; i < mSubject.size(); i++) {
                mSubject.get(i).put("obj_name", mSubject.get(i).get(ApiGetExamClassResultStatus.KEY_subject_name));
            }
        }

        // AddStudentMarkAllSubjects does not send SUBJECT_ID, so this value only matters for
        // single-subject submits and for the paper lookup in getSubjectPaper.
        SUBJECT_ID = mSubject.get(position).get(ApiGetStudentMarks.KEY_subject_id);
        rvSubject.setLayoutManager(new GridLayoutManager(getApplicationContext(), 4));
        rvSubject.setNestedScrollingEnabled(false);
        rvSubject.setItemAnimator(new DefaultItemAnimator());
        rvObjSingleSelectionGridAdapter = new RvObjSingleSelectionGridAdapter(getApplicationContext(), mSubject, position);
        rvSubject.setAdapter(rvObjSingleSelectionGridAdapter);
        llContainerSelectSubject.setVisibility(View.VISIBLE);
        // An empty cache means the student changed, so the marks are parsed again. Otherwise only
        // the paper list for the new subject is rebuilt.
        if (mStudentMarkList.isEmpty()) {
            getStudentMarks();
        } else {
            getSubjectPaper();
        }
    }

    /**
     * Reads the selected student's mark_details JSON. The text "null" means no marks are recorded
     * and leaves the cache empty. Otherwise only the first parsed record is kept before
     * getSubjectPaper runs.
     */
    private void getStudentMarks() {
        mStudentMarkList.clear();
        String mark_details = mStudentList.get(SELECTED_POSITION_STUDENT).get(ApiGetClassStudentMarks.KEY_mark_details);
        ArrayList<HashMap<String, String>> mStudentDetails = new ArrayList<HashMap<String, String>>();
        if (!"null".equals(mark_details)) {
            try {
                mStudentMarkList.add(functions.getArrayFromString(mark_details).get(0));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        getSubjectPaper();
    }

    /**
     * Slides the snackbar along translationX through the listed values, evenly spaced over
     * mDuration (700 ms). It swings between -25 and 25 and ends at 0.
     */
    private void shakeAnimation(View sbView) {
        ObjectAnimator.ofFloat(sbView, "translationX", 0, 0.1f, -25, 0.26f, 25, 0.42f, -25, 0.58f, 25, 0.74f, -25, 0.90f, 1, 0).setDuration(mDuration).start();
    }

    /**
     * Pulls the subjects JSON out of the cached mark record and picks one of three displays. With
     * no subjects, it shows an empty single-subject list. At the "All Subject" index, it shows
     * every subject. Otherwise it shows the papers of the subject matching SUBJECT_ID.
     */
    private void getSubjectPaper() {
        ArrayList<HashMap<String, String>> mSubjects = new ArrayList<HashMap<String, String>>();
        ArrayList<HashMap<String, String>> mSubjectPaper = new ArrayList<HashMap<String, String>>();
        // An empty cache gives null here, which skips parsing and falls through to the empty list
        // below.
        String str_subject = mStudentMarkList.isEmpty() ? null : mStudentMarkList.get(0).get(ApiGetStudentMarks.KEY_subjects);
        if (str_subject != null) {
            try {
                mSubjects = functions.getArrayFromString(str_subject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (!mSubjects.isEmpty()) {
            // The last index is the appended "All Subject" entry, so the whole subjects list goes
            // to the all-subject adapter.
            if (SELECTED_POSITION_SUBJECT == mSubject.size() - 1) {
                rvExamPaper.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                rvExamPaper.setNestedScrollingEnabled(false);
                rvExamPaper.setItemAnimator(new DefaultItemAnimator());
                rvExamPaperAddMarkSingleStudentAllSubjectAdapter = new RvExamPaperAddMarkSingleStudentAllSubjectAdapter(getApplicationContext(), mSubjects);
                rvExamPaper.setAdapter(rvExamPaperAddMarkSingleStudentAllSubjectAdapter);
                btnSubmit.setVisibility(View.VISIBLE);
                llExamPaper.setVisibility(View.VISIBLE);
            } else {
                btnSubmit.setVisibility(View.VISIBLE);
                String SubjectPaper = null;
                // Finds the entry whose subject_id equals SUBJECT_ID, ignoring case, keeping the
                // last match. If none matches, SubjectPaper stays null and the adapter receives an
                // empty list.
                for (int i = 0; i < mSubjects.size(); i++) {
                    if (mSubjects.get(i).get(ApiGetStudentMarks.KEY_subject_id).equalsIgnoreCase(SUBJECT_ID)) {
                        SubjectPaper = mSubjects.get(i).get(ApiGetStudentMarks.KEY_subject_paper);
                    }
                }

                if (SubjectPaper != null) {
                    try {
                        mSubjectPaper = functions.getArrayFromString(SubjectPaper);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                rvExamPaper.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                rvExamPaper.setNestedScrollingEnabled(false);
                rvExamPaper.setItemAnimator(new DefaultItemAnimator());
                rvExamPaperAddMarkSingleStudentAdapter = new RvExamPaperAddMarkSingleStudentAdapter(getApplicationContext(), mSubjectPaper, "SINGLE", 0);
                rvExamPaper.setAdapter(rvExamPaperAddMarkSingleStudentAdapter);

                llExamPaper.setVisibility(View.VISIBLE);
            }
        } else {

            rvExamPaper.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
            rvExamPaper.setNestedScrollingEnabled(false);
            rvExamPaper.setItemAnimator(new DefaultItemAnimator());
            rvExamPaperAddMarkSingleStudentAdapter = new RvExamPaperAddMarkSingleStudentAdapter(getApplicationContext(), mSubjectPaper, "SINGLE", 0);
            rvExamPaper.setAdapter(rvExamPaperAddMarkSingleStudentAdapter);
            llExamPaper.setVisibility(View.VISIBLE);
        }

    }


    /**
     * Submits the marks of one subject for the selected student. On success it reopens this
     * activity on the next subject.
     */
    private class AddStudentMarkClass extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            Gson gson = new Gson();
            // The rows come from the adapter class's static mDataList and are turned into JSON on
            // the UI thread before the background call starts.
            MARK_DETAILS = gson.toJson(RvExamPaperAddMarkSingleStudentAdapter.mDataList);
        }

        @Override
        protected String doInBackground(String... params) {

            ApiAddStudentMark apiAddStudentMark = new ApiAddStudentMark(mActivity);
            try {
                // The API result replaces status. If parsing throws, status keeps its previous
                // value, which is false until a submit succeeds.
                status = apiAddStudentMark.addStudentMark(SESSION_ID, EXAM_ID, CLASS_ID, SECTION_ID, SUBJECT_ID, STUDENT_ID, MARK_DETAILS, SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();
            if (status) {
                Toast.makeText(mActivity, "Mark Added Successfull!", Toast.LENGTH_SHORT).show();
                // Advances to the next subject but never past the "All Subject" entry. For
                // example, with 4 entries, index 1 becomes 2 and index 3 stays 3.
                if (SELECTED_POSITION_SUBJECT < mSubject.size() - 1) {
                    SELECTED_POSITION_SUBJECT = SELECTED_POSITION_SUBJECT + 1;
                }
                // Relaunches this activity with the ids and positions as strings. onCreate then
                // takes the edit-mode branch and reopens the same class and student on the new
                // subject.
                Intent i = new Intent(getApplicationContext(), ExamAddSingleStudentMarkActivity.class);
                // CLEAR_TOP asks the system to remove activities above an existing instance of
                // this activity. NEW_TASK is needed because the intent is built from the
                // application context.
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                i.putExtra("EXAM_ID", EXAM_ID);
                i.putExtra("SESSION_ID", SESSION_ID);
                i.putExtra("STUDENT_ID", STUDENT_ID);
                i.putExtra("CLASS_ID", CLASS_ID);
                i.putExtra("SECTION_ID", SECTION_ID);
                i.putExtra("SELECTED_POSITION_CLASS", String.valueOf(SELECTED_POSITION_CLASS));
                i.putExtra("SELECTED_POSITION_SUBJECT", String.valueOf(SELECTED_POSITION_SUBJECT));
                startActivity(i);
            } else {
                Toast.makeText(mActivity, "Something went wrong!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Submits every subject of the selected student in one call, with no SUBJECT_ID. On success it
     * relaunches like AddStudentMarkClass.
     */
    private class AddStudentMarkAllSubjects extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            Gson gson = new Gson();
            // The all-subject adapter's static mDataList is turned into JSON on the UI thread,
            // before doInBackground sends it.
            STR_SUBJECTS = gson.toJson(RvExamPaperAddMarkSingleStudentAllSubjectAdapter.mDataList);
        }

        @Override
        protected String doInBackground(String... params) {

            ApiAddStudentMarkAllSubjects apiAddStudentMark = new ApiAddStudentMarkAllSubjects(mActivity);
            try {
                status = apiAddStudentMark.addStudentMarkAllSubjects(SESSION_ID, EXAM_ID, CLASS_ID, SECTION_ID, STR_SUBJECTS, STUDENT_ID, SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();
            if (status) {
                Toast.makeText(mActivity, "Mark Added Successfull!", Toast.LENGTH_SHORT).show();
                // This task only runs when the index is already the last one, so the guard leaves
                // it unchanged and the relaunch reopens "All Subject".
                if (SELECTED_POSITION_SUBJECT < mSubject.size() - 1) {
                    SELECTED_POSITION_SUBJECT = SELECTED_POSITION_SUBJECT + 1;
                }
                Intent i = new Intent(getApplicationContext(), ExamAddSingleStudentMarkActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                i.putExtra("EXAM_ID", EXAM_ID);
                i.putExtra("SESSION_ID", SESSION_ID);
                i.putExtra("STUDENT_ID", STUDENT_ID);
                i.putExtra("CLASS_ID", CLASS_ID);
                i.putExtra("SECTION_ID", SECTION_ID);
                i.putExtra("SELECTED_POSITION_CLASS", String.valueOf(SELECTED_POSITION_CLASS));
                i.putExtra("SELECTED_POSITION_SUBJECT", String.valueOf(SELECTED_POSITION_SUBJECT));
                startActivity(i);
            } else {
                Toast.makeText(mActivity, "Something went wrong!", Toast.LENGTH_SHORT).show();
            }

        }
    }


    /**
     * Starts the single-subject submit when online. Otherwise it shows the retry snackbar, whose
     * action calls this method again.
     */
    private void AddStudentMark() {
        if (connectionDetector.isConnectingToInternet()) {
            new AddStudentMarkClass().execute();
        } else {
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AddStudentMark();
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


    /**
     * Starts the all-subjects submit when online. Otherwise it shows the retry snackbar, whose
     * action calls this method again.
     */
    private void AddStudentMarkAllSubjects() {
        if (connectionDetector.isConnectingToInternet()) {
            new AddStudentMarkAllSubjects().execute();
        } else {
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AddStudentMarkAllSubjects();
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

    /**
     * Returns true in every case; it performs no checks.
     */
    private boolean isValidData() {
        boolean valid = true;
        return valid;
    }


    /**
     * The toolbar home arrow closes the activity. The item is still passed on to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The back key closes the activity and consumes the event. Every other key gets the default
     * handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
