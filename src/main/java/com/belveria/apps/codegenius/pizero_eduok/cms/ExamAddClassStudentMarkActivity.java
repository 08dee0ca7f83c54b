/*
 * Screen for entering exam marks for every student of one class section at once. It loads the
 * exam's participating classes, each carrying its subjects and their papers as JSON strings.
 * Selecting a class or subject rebuilds the subject and paper grids and refetches the student
 * rows, and the submit button posts them back as one JSON payload. Every step runs in order and
 * passes its result through shared fields: the class task fills mClassList, setClassList sets
 * CLASS_ID and SECTION_ID, getSubjectPaper sets SUBJECT_ID, and the marks tasks read them. Network
 * calls run on AsyncTask instances that show a modal loader until they finish.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import adapter.RvClassSectionListAsViewPager;
import adapter.RvObjSingleSelectionGridAdapter;

import talrebex.RvAddAllStudentMarksAdapter;
import talrebex.RvExamPaperListAdapter;
import talrebex.RvSubjectSelectionAdapter;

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
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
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

import calvora.ApiAddAllStudentMark;
import calvora.ApiGetClass;
import calvora.ApiGetClassStudentMarks;
import calvora.ApiGetClassWithSubjectsPartAndPaper;
import calvora.ApiGetExamClassResultStatus;
import calvora.ApiGetExamParticipatingClass;

public class ExamAddClassStudentMarkActivity extends AppCompatActivity {
    /**
     * Static so it outlives the instance; it is the anchor view for every offline snackbar and
     * must be set by initialise before any connection check runs.
     */
    public static  RelativeLayout rlParent;
    RecyclerView rvClass;
    RecyclerView rvSubject;
    RecyclerView rvExamPaper;
    RecyclerView rvStudent;
    RvClassSectionListAsViewPager rvClassSectionListAsViewPager;
    RvSubjectSelectionAdapter subjectSelectionAdapter;
    RvObjSingleSelectionGridAdapter rvObjSingleSelectionGridAdapter;
    RvExamPaperListAdapter rvExamPaperListAdapter;
    Button btn_submit_all_std_marks;
    RvAddAllStudentMarksAdapter rvAddAllStudentMarksAdapter;
    ConnectionDetector connectionDetector;
    Snackbar snackbar;
    Functions functions;
    SessionManager sessionManager;
    CustomProgressLoader customProgressLoader;
    Activity mActivity;
    /**
     * Static selection indices shared with click handlers. SELECTED_POSITION_CLASS indexes
     * mClassList and SELECTED_POSITION_SUBJECT indexes the subject list of that class.
     */
    public static int SELECTED_POSITION_CLASS;
    public static int SELECTED_POSITION_SUBJECT;
    /**
     * Length in milliseconds of the snackbar shake; 700 unless a subclass changes it.
     */
    protected long mDuration = DURATION;
    private static final int DURATION = 700;
    /**
     * Rows of the currently loaded students. Each marks fetch replaces it, and the submit task
     * serializes whatever list this field holds at that moment.
     */
    ArrayList<HashMap<String, String>> mStudentList = new ArrayList<>();
    ArrayList<HashMap<String, String>> mClassList = new ArrayList<>();
    ArrayList<HashMap<String, String>> SUBJECTS = new ArrayList<>();
    /**
     * Paper entries of the selected subject, parsed from that subject's paper JSON string.
     */
    ArrayList<HashMap<String, String>> mClassSubjectPaper = new ArrayList<>();
    ArrayList<HashMap<String, String>> mSubject = new ArrayList<>();
    /**
     * IDs below are filled step by step (intent, class selection, subject selection, session
     * lookup) and sent together to the marks APIs, so each must be set before the task that reads
     * it starts.
     */
    String SESSION_ID;
    String CLASS_NAME;
    String CLASS_ID;
    String SECTION_NAME;
    String SECTION_ID;
    String EXAM_ID;
    String SUBJECT_ID;
    String TAG_A = "A";
    String SCHOOL_CODE;
    String MARKS;
    /**
     * Written by the submit task on its background thread and read afterwards in onPostExecute on
     * the UI thread.
     */
    boolean status;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_add_class_student_mark);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        mActivity = ExamAddClassStudentMarkActivity.this;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        connectionDetector = new ConnectionDetector(mActivity);
        customProgressLoader = new CustomProgressLoader(mActivity);
        functions = new Functions(mActivity);
        sessionManager = new SessionManager(getApplicationContext());
        initialise();
        Intent i = getIntent();
        EXAM_ID = i.getStringExtra("EXAM_ID");
        SESSION_ID = i.getStringExtra("SESSION_ID");
        // Both positions arrive as strings and go through Integer.parseInt, so a missing or
        // non-numeric extra throws NumberFormatException here.
        SELECTED_POSITION_CLASS = Integer.parseInt(i.getStringExtra("SELECTED_POSITION_CLASS"));
        SELECTED_POSITION_SUBJECT = Integer.parseInt(i.getStringExtra("SELECTED_POSITION_SUBJECT"));

        // The class fetch runs asynchronously, so the touch listeners below are already attached
        // by the time its results arrive and the grid is filled.
        getParticipatingClass();
        rvClass.addOnItemTouchListener(new RecycleViewTouchListener(getApplicationContext(), rvClass, new RecycleViewTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                view.setBackgroundResource(R.drawable.bg_select_class);
                // A new class has its own subject list, so the subject choice goes back to the
                // first entry before setClassList rebuilds everything below the class grid.
                SELECTED_POSITION_SUBJECT = 0;
                setClassList(position);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }) {
        });
        rvSubject.addOnItemTouchListener(new RecycleViewTouchListener(getApplicationContext(), rvSubject, new RecycleViewTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                view.setBackgroundResource(R.drawable.bg_select_class);
                // The stored index is what getParticipatingSubjects and getSubjectPaper read; the
                // argument only marks the highlighted cell.
                SELECTED_POSITION_SUBJECT = position;
                getParticipatingSubjects(position);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }) {
        });

    }

    /**
     * Binds views and the submit button; it runs before getParticipatingClass because the offline
     * path there needs rlParent.
     */
    private void initialise()
    {
        rlParent = findViewById(R.id.rl_parents_exam_paper_settings);
        rvClass = findViewById(R.id.rv_class_exam_paper_settings);
        rvSubject = findViewById(R.id.rv_subject_exam_paper_settings);
        rvExamPaper = findViewById(R.id.rv_exam_paper_exam_paper_settings);
        rvStudent = findViewById(R.id.rv_students_list_add_all_student_marks);
        btn_submit_all_std_marks = findViewById(R.id.btn_submit_all_std_marks);
        btn_submit_all_std_marks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddAllStudentMark();
            }
        });
    }

    private void getParticipatingClass()
    {
        if (connectionDetector.isConnectingToInternet()) {
            new classTaskLoader().execute();

        } else {
            // Only one offline snackbar is kept; the old one is dismissed before a new indefinite
            // one replaces it, and RETRY repeats the whole check.
            if (snackbar != null) snackbar.dismiss();
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getParticipatingClass();
                }
            });
            View snackbarView = snackbar.getView();
            TextView textView = snackbarView.findViewById(com.google.android.material.R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            snackbarView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(snackbarView);
            snackbar.show();
        }
    }

    private void setClassList(int position)
    {

        // The adapter is recreated on every selection with the chosen position so it can highlight
        // that cell in the six-column grid.
        rvClassSectionListAsViewPager = new RvClassSectionListAsViewPager(getApplicationContext(), mClassList, position);
        GridLayoutManager mGridLayoutManager
                = new GridLayoutManager(getApplicationContext(), 6);
        rvClass.setLayoutManager(mGridLayoutManager);
        rvClass.setItemAnimator(new DefaultItemAnimator());
        rvClass.setNestedScrollingEnabled(false);
        rvClass.setAdapter(rvClassSectionListAsViewPager);
        // On an empty list CLASS_ID, SECTION_ID and the class index keep their previous values.
        if (!mClassList.isEmpty()) {
            CLASS_ID = mClassList.get(position).get(ApiGetClass.KEY_class_id);
            SECTION_ID = mClassList.get(position).get(ApiGetClass.KEY_section_id);
            // A class without a section is sent to the APIs with the section value "No".
            if (SECTION_ID == null) SECTION_ID = "No";
            SELECTED_POSITION_CLASS = position;
        }
        // Passes the stored subject index, which is 0 after a class click and the intent value on
        // first load, keeping the chain class, subjects, papers, students in one order.
        getParticipatingSubjects(SELECTED_POSITION_SUBJECT);
    }

    private void getParticipatingSubjects(int position)
    {

        // The subject list comes from the class at SELECTED_POSITION_CLASS, not from position; the
        // selected class entry holds its subjects as one JSON string.
        String sub = mClassList.get(SELECTED_POSITION_CLASS).get(ApiGetExamParticipatingClass.KEY_subject);
        // If the class has no subject string, or parsing throws, mSubject stays as this emptied
        // list and the subject and paper grids show nothing.
        mSubject.clear();
        if (sub != null)

        {
            try {
                mSubject = functions.getArrayFromString(sub);

            } catch (JSONException e) {
                e.printStackTrace();

            }
            for (int j = 0; j < mSubject.size(); j++) {
                // Copies the subject name under "obj_name", the same key the paper entries get
                // before going to the same single-selection adapter class.
                mSubject.get(j).put("obj_name", mSubject.get(j).get(ApiGetExamClassResultStatus.KEY_subject_name));

            }
        }
        rvSubject.setLayoutManager(new GridLayoutManager(getApplicationContext(), 4));
        rvSubject.setNestedScrollingEnabled(false);
        rvSubject.setItemAnimator(new DefaultItemAnimator());
        rvObjSingleSelectionGridAdapter = new RvObjSingleSelectionGridAdapter(getApplicationContext(), mSubject, position);
        rvSubject.setAdapter(rvObjSingleSelectionGridAdapter);
        // Papers always open with the first paper highlighted, whichever subject was picked.
        getSubjectPaper(mSubject, 0);

        // Student marks are refetched on every class or subject change; the request carries class,
        // section, exam and session but no subject ID.
        getClassStudentMarks();
    }

    private void getSubjectPaper(ArrayList<HashMap<String, String>> mSubjectLoc, int position)
    {
        mClassSubjectPaper.clear();

        // The paper list is taken from the subject at SELECTED_POSITION_SUBJECT, not from
        // position. position only sets which paper the grid shows selected. When mSubjectLoc has
        // no entry at that index, no subject is set and no paper list is loaded.
        String paper = "null";
        SUBJECT_ID = null;
        if (SELECTED_POSITION_SUBJECT >= 0 && SELECTED_POSITION_SUBJECT < mSubjectLoc.size()) {
            paper = mSubjectLoc.get(SELECTED_POSITION_SUBJECT).get(ApiKeys.KEY_subject_paper);
            SUBJECT_ID = mSubjectLoc.get(SELECTED_POSITION_SUBJECT).get(ApiGetExamClassResultStatus.KEY_subject_id);
        }
        // The server may put the literal string "null" for a subject without papers; that value
        // and an out-of-range subject both leave the paper list empty.
        if (!"null".equals(paper)) {
            try {
                mClassSubjectPaper = functions.getArrayFromString(paper);

                for (int j = 0; j < mClassSubjectPaper.size(); j++) {
                    mClassSubjectPaper.get(j).put("obj_name", mClassSubjectPaper.get(j).get(ApiKeys.KEY_exam_paper_name));
                }

            } catch (JSONException e) {
                e.printStackTrace();

            }
        }
        rvExamPaper.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
        rvExamPaper.setNestedScrollingEnabled(false);
        rvExamPaper.setItemAnimator(new DefaultItemAnimator());
        // The field is reused, so after this line it refers to the paper adapter, not the subject
        // adapter set in getParticipatingSubjects.
        rvObjSingleSelectionGridAdapter = new RvObjSingleSelectionGridAdapter(getApplicationContext(), mClassSubjectPaper, position);
        rvExamPaper.setAdapter(rvObjSingleSelectionGridAdapter);
    }
    /**
     * Same offline handling as getParticipatingClass, but RETRY resubmits the marks.
     */
    private void AddAllStudentMark()
    {
        if (connectionDetector.isConnectingToInternet()) {
            new AddAllStudentMarkClass().execute();
        } else {
            if (snackbar != null) snackbar.dismiss();
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AddAllStudentMark();
                }
            });
            View snackbarView = snackbar.getView();
            TextView textView = snackbarView.findViewById(com.google.android.material.R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            snackbarView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(snackbarView);
            snackbar.show();
        }
    }

    /**
     * Same offline handling again; RETRY reissues the marks fetch with whatever IDs are set at
     * that time.
     */
    private void getClassStudentMarks()
    {
        if (connectionDetector.isConnectingToInternet()) {
            new GetterClassStudentMarksClass().execute();

        } else {
            if (snackbar != null) snackbar.dismiss();
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getClassStudentMarks();
                }
            });
            View snackbarView = snackbar.getView();
            TextView textView = snackbarView.findViewById(com.google.android.material.R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            snackbarView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(snackbarView);
            snackbar.show();
        }
    }

    private void shakeAnimation(View view) {

        // Every number is a translationX keyframe value spaced evenly in time, including the small
        // fractions. The 14 values over 700 ms give 13 steps of about 54 ms, so the view swings to
        // -25 and 25 pixels, passing near zero between swings, and ends at 0.
        ObjectAnimator translationY = ObjectAnimator.ofFloat(view,
                "translationX", 0, 0.1f, -25, 0.26f, 25, 0.42f, -25, 0.58f, 25, 0.74f, -25, 0.90f, 1, 0);
        translationY.setDuration(mDuration).start();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow closes the screen; the super call still runs and its result is returned.
        if(item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {

            // Back finishes the activity directly and returns true so the key is not passed on.
            case KeyEvent.KEYCODE_BACK:

                finish();
                return true;

        }
        return super.onKeyDown(keyCode, event);
    }
    private boolean isValidData() {
        return true;
    }

    /**
     * Submits every student's mark in one request; the payload is built on the UI thread before
     * the background call.
     */
    private class AddAllStudentMarkClass extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            // Set after show so the loader cannot be dismissed by the user until onPostExecute
            // closes it.
            customProgressLoader.setCancelable(false);
            Gson gson = new Gson();
            // Serializes the current mStudentList, the same list object given to the student
            // adapter, so the JSON carries the row maps as they are at submit time.
            MARKS=gson.toJson(mStudentList);
            // The cached dashboard session is preferred. Otherwise the stored session string is
            // parsed and put back into the shared MyApplication cache, so later tasks reuse it.
            // Either way, SESSION_ID from the intent is replaced when a session is found.
            if (MyApplication.mDashBoardCurrentSession != null && !MyApplication.mDashBoardCurrentSession.isEmpty())
                SESSION_ID = MyApplication.mDashBoardCurrentSession.get(0).get(SessionManager.KEY_session_id);
            else {
                String mSession = sessionManager.getCurrentSession();
                MyApplication.mDashBoardCurrentSession.clear();
                try {
                    MyApplication.mDashBoardCurrentSession = functions.getArrayFromString(mSession);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // get(0) is read only when the stored session parsed to at least one entry.
                if (!MyApplication.mDashBoardCurrentSession.isEmpty())
                    SESSION_ID = MyApplication.mDashBoardCurrentSession.get(0).get(SessionManager.KEY_session_id);
            }
        }

        @Override
        protected String doInBackground(String... strings) {
            ApiAddAllStudentMark apiAddAllStudentMark = new ApiAddAllStudentMark(mActivity);
            // Reset so that a JSONException leaves status false and the user sees the failure
            // toast.
            status = false;
            try {

               status = apiAddAllStudentMark.addAllStudentMark(
                       SESSION_ID,EXAM_ID,CLASS_ID,SECTION_ID,SUBJECT_ID,MARKS);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The result travels through the status field, not the return value, which is always
            // null.
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            customProgressLoader.dismiss();
            if(status){
                Toast.makeText(mActivity,"Mark Added Successfull!",Toast.LENGTH_SHORT).show();
            }
            else{
                Toast.makeText(mActivity,"Something went wrong!",Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Fetches the student rows for the selected class section and binds them to the student list.
     */
    private class GetterClassStudentMarksClass extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            if (MyApplication.mDashBoardCurrentSession != null && !MyApplication.mDashBoardCurrentSession.isEmpty())
                SESSION_ID = MyApplication.mDashBoardCurrentSession.get(0).get(SessionManager.KEY_session_id);
            else {
                String mSession = sessionManager.getCurrentSession();
                MyApplication.mDashBoardCurrentSession.clear();
                try {
                    MyApplication.mDashBoardCurrentSession = functions.getArrayFromString(mSession);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (!MyApplication.mDashBoardCurrentSession.isEmpty())
                    SESSION_ID = MyApplication.mDashBoardCurrentSession.get(0).get(SessionManager.KEY_session_id);
            }
            // School code is read on the UI thread so the background call only uses fields already
            // set.
            SCHOOL_CODE = sessionManager.getSchoolCode();

        }

        @Override
        protected String doInBackground(String... strings) {
            // A fresh list is set and then replaced on the background thread; the list bound to the
            // adapter is not touched. The adapter receives the new list only in onPostExecute.
            mStudentList = new ArrayList<>();
            ApiGetClassStudentMarks apiGetClassStudentMarks = new ApiGetClassStudentMarks(mActivity);
            try {

                mStudentList = apiGetClassStudentMarks.getClassStudentMarks(
                      SESSION_ID,EXAM_ID,CLASS_ID,SECTION_ID,SCHOOL_CODE);


            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            customProgressLoader.dismiss();
            // When the fetch returns nothing, the previous adapter stays bound, but mStudentList
            // now holds the new empty list, so a submit sends an empty array.
            if (mStudentList != null && !mStudentList.isEmpty()) {
                rvStudent.setLayoutManager(new LinearLayoutManager(mActivity));
                rvStudent.setItemAnimator(new DefaultItemAnimator());
                rvStudent.setNestedScrollingEnabled(false);
                rvAddAllStudentMarksAdapter= new RvAddAllStudentMarksAdapter(mActivity,mStudentList);
                rvStudent.setAdapter(rvAddAllStudentMarksAdapter);
            }


        }
    }


    /**
     * Loads the exam's participating classes with their nested subjects and papers. It sends the
     * SESSION_ID from the intent, because unlike the marks tasks it does not refresh it from the
     * cached session.
     */
    private class classTaskLoader extends AsyncTask<String, String, String> {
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
            ApiGetClassWithSubjectsPartAndPaper apiGetClassWithSubjectsPartAndPaper = new ApiGetClassWithSubjectsPartAndPaper(ExamAddClassStudentMarkActivity.this);
            // Empties the class list and the app-wide board and medium lists before the request;
            // the class list is then replaced by the API's returned list.
            mClassList.clear();
            MyApplication.mBoard.clear();
            MyApplication.mMedium.clear();
            try {

                mClassList = apiGetClassWithSubjectsPartAndPaper.getClassSubjectPaper(
                        SESSION_ID, EXAM_ID, SCHOOL_CODE);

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
                // Drop section names the server sent as the literal "null"
                for (int i = 0; i < mClassList.size(); i++) {
                    // The comparison ignores case, so "NULL" is removed too; afterwards that entry
                    // has no section name key at all.
                    if (mClassList.get(i).get(ApiGetClass.KEY_section_name).equalsIgnoreCase("null")) {
                        mClassList.get(i).remove(ApiGetClass.KEY_section_name);
                    }

                }
                // Always starts from the first class, so once classes load the class position from
                // the intent is replaced by 0, while the subject position from the intent is still
                // used.
                setClassList(0);

            }


        }
    }

}
