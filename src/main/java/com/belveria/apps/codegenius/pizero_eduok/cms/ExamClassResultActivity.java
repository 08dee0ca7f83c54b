/*
 * Shows one exam's results for one class and section at a time, with a row of classes, a row of
 * that class's subjects plus a final "All Subject" entry, and a list of students with their marks.
 * Start-up fetches every class with its subjects, parts and papers, then selects a class, which
 * rebuilds the subject row, which in turn loads or redraws the student marks. A class tap clears
 * the student list so marks are fetched again, while a subject tap reuses the loaded students and
 * only rebuilds their adapter. The selected class and subject indexes, the exam identifiers and
 * the grid flag are shared state read by every step, so they must be set before the step that
 * reads them runs.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import adapter.RvClassSectionListAsViewPager;
import adapter.RvObjSingleSelectionGridAdapter;

import talrebex.RvViewMarksClassStudentAdapter;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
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

import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;

import org.json.JSONException;

import calvora.ApiGetClass;
import calvora.ApiGetClassStudentMarks;
import calvora.ApiGetClassSubjects;
import calvora.ApiGetClassWithSubjectsPartAndPaper;
import calvora.ApiGetExamClassResultStatus;

/**
 * The screen keeps its data as lists of string maps keyed by the API classes' key constants, and
 * each list is rebuilt or replaced rather than edited in place.
 */
public class ExamClassResultActivity extends AppCompatActivity {

    ConnectionDetector connectionDetector;
    CustomProgressLoader customProgressLoader;
    Functions functions;
    SessionManager sessionManager;
    String SCHOOL_CODE;

    RelativeLayout rlParent;
    TextView tvStudent, tvSubjectPart;
    ImageView ivGrid;

    RecyclerView rvClass, rvSubject, rvStudent;

    /**
     * Each entry is one class and section, holding a JSON string of its subjects under the subject
     * key. The list is replaced by the background fetch and is never shared with another screen.
     */
    ArrayList<HashMap<String, String>> mClassList = new ArrayList<>();
    ArrayList<HashMap<String, String>> mClassSubjectParts = new ArrayList<>();
    ArrayList<HashMap<String, String>> mClassSubjectPaper = new ArrayList<>();
    /**
     * Parsed subjects for the selected class, always ending with the synthetic "All Subject" entry
     * when subjects exist, so its last index means "all subjects".
     */
    ArrayList<HashMap<String, String>> mSubject = new ArrayList<>();
    /**
     * Marks for the selected class and section. Being empty is what tells getParticipatingSubjects
     * to fetch from the server instead of only redrawing.
     */
    ArrayList<HashMap<String, String>> mStudentList = new ArrayList<>();


    /**
     * These are static, so they outlive the activity and are shared by every instance; when an
     * intent lacks an extra, the values from the previous launch are used.
     */
    public static String EXAM_ID;
    public static String SESSION_ID;
    public static String EXAM_NAME;
    public static String EXAM_START_DATE;
    public static String PARTICIPATE_CLASS;
    /**
     * Zero-based indexes into mClassList and mSubject, reset to 0 for the subject whenever a new
     * class is tapped.
     */
    public static int SELECTED_POSITION_CLASS, SELECTED_POSITION_SUBJECT;
    RvClassSectionListAsViewPager rvClassSectionListAsViewPager;
    RvObjSingleSelectionGridAdapter rvObjSingleSelectionGridAdapter;
    RvViewMarksClassStudentAdapter rvViewMarksClassStudentAdapter;

    /**
     * SECTION_ID becomes the literal "No" when the chosen class has no section id, and both are
     * sent with the marks request.
     */
    String CLASS_ID, SECTION_ID;

    Snackbar snackbar;
    /**
     * Length in milliseconds of the snackbar shake.
     */
    private static final int DURATION = 700;
    protected long mDuration = DURATION;

    BottomSheetDialog dialog;
    /**
     * True means the all-subjects view; it is passed to the student adapter and also picks the
     * tint of the toggle icon (card_blue when true, grey4 when false).
     */
    Boolean FLAG_GRID = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_result);

        // The helpers are built before initialise and the fetch because the connection check, the
        // session school code and the loader are all used by the first request.
        sessionManager = new SessionManager(getApplicationContext());
        functions = new Functions(getApplicationContext());
        customProgressLoader = new CustomProgressLoader(this);
        connectionDetector = new ConnectionDetector(getApplicationContext());

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Shows the up arrow, whose press is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        initialise();

        Intent intent = getIntent();
        // Both position extras arrive as strings; if the class one is present the subject one must
        // be too, or parseInt receives null and throws NumberFormatException.
        if (intent.hasExtra("SELECTED_POSITION_CLASS")) {
            SELECTED_POSITION_CLASS = Integer.parseInt(intent.getStringExtra("SELECTED_POSITION_CLASS"));
            SELECTED_POSITION_SUBJECT = Integer.parseInt(intent.getStringExtra("SELECTED_POSITION_SUBJECT"));
        }

        if (intent.hasExtra("EXAM_ID")) {
            EXAM_ID = intent.getStringExtra("EXAM_ID");
            SESSION_ID = intent.getStringExtra("SESSION_ID");
            EXAM_NAME = intent.getStringExtra("EXAM_NAME");
            EXAM_START_DATE = intent.getStringExtra("EXAM_START_DATE");
        }

        // Starts the class fetch; every later step in the chain depends on mClassList being filled
        // by it.
        getParticipatingClass();

        rvClass.addOnItemTouchListener(new RecycleViewTouchListener(getApplicationContext(), rvClass, new RecycleViewTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // A new class starts on its first subject, and clearing the students forces
                // getParticipatingSubjects to fetch the new class's marks instead of redrawing the
                // old ones.
                SELECTED_POSITION_SUBJECT = 0;
                mStudentList.clear();

                setClassList(position);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }) {});

        rvSubject.addOnItemTouchListener(new RecycleViewTouchListener(getApplicationContext(), rvSubject, new RecycleViewTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Highlights the tapped cell at once; the adapter built in
                // getParticipatingSubjects then redraws the row with this position selected.
                view.setBackgroundResource(R.drawable.bg_select_class);

                SELECTED_POSITION_SUBJECT = position;
                // mStudentList is left as is, so this only redraws the existing marks for the new
                // subject index without a network call.
                getParticipatingSubjects(position);

            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }) {});


        ivGrid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Flips the view mode, then rebuilds the student adapter with the new flag. Both
                // branches set up the same linear layout and differ only in the flag given to the
                // adapter and the icon tint.
                FLAG_GRID = !FLAG_GRID;
                if (FLAG_GRID) {
                    rvStudent.setLayoutManager(new LinearLayoutManager(ExamClassResultActivity.this));
                    rvStudent.setItemAnimator(new DefaultItemAnimator());
                    rvStudent.setNestedScrollingEnabled(false);
                    rvViewMarksClassStudentAdapter = new RvViewMarksClassStudentAdapter(ExamClassResultActivity.this, mStudentList, FLAG_GRID, SELECTED_POSITION_SUBJECT);
                    rvStudent.setAdapter(rvViewMarksClassStudentAdapter);
                    ivGrid.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.card_blue), PorterDuff.Mode.MULTIPLY);

                } else {
                    rvStudent.setLayoutManager(new LinearLayoutManager(ExamClassResultActivity.this));
                    rvStudent.setItemAnimator(new DefaultItemAnimator());
                    rvStudent.setNestedScrollingEnabled(false);
                    rvViewMarksClassStudentAdapter = new RvViewMarksClassStudentAdapter(ExamClassResultActivity.this, mStudentList, FLAG_GRID, SELECTED_POSITION_SUBJECT);
                    rvStudent.setAdapter(rvViewMarksClassStudentAdapter);
                    ivGrid.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.grey4), PorterDuff.Mode.MULTIPLY);

                }


            }
        });
    }

    /**
     * Looks up every view the other methods touch; it must run before any listener or fetch uses
     * them.
     */
    private void initialise() {
        rlParent = (RelativeLayout) findViewById(R.id.rl_parent_exam_class_result_status);
        rvClass = (RecyclerView) findViewById(R.id.rv_class_exam_class_result_status);
        rvSubject = (RecyclerView) findViewById(R.id.rv_subject_exam_class_result_status);
        rvStudent = (RecyclerView) findViewById(R.id.rv_student_exam_class_result);
        tvSubjectPart = (TextView) findViewById(R.id.tv_subject_part_exam_class_result_status);
        tvStudent = (TextView) findViewById(R.id.tv_student_exam_class_result);
        ivGrid = (ImageView) findViewById(R.id.iv_grid_class_result_status);
    }


    /**
     * Fetches classes when online. Otherwise it replaces any visible snackbar with an indefinite
     * one whose RETRY calls this method again, so a retry only happens on a user tap and never
     * loops by itself.
     */
    private void getParticipatingClass() {


        if (connectionDetector.isConnectingToInternet()) {
            new classTaskLoader().execute();
        } else {
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar
                    .make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    getParticipatingClass();
                }
            });
            // Changing message text color
            View snackbarView1 = snackbar.getView();
            TextView textView = (TextView) snackbarView1.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            // Text and background colours are set on the snackbar's own view because Snackbar
            // offers no direct setter for them.
            snackbarView1.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            // Changing action button text color
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            // Shakes the bar to draw attention each time the offline message appears.
            shakeAnimation(snackbarView1);
            snackbar.show();
        }

    }

    /**
     * Loads classes with their subjects, parts and papers for the current session, exam and
     * school, showing a loader that cannot be dismissed until the result arrives.
     */
    @SuppressLint("StaticFieldLeak")
    private class classTaskLoader extends AsyncTask<String, String, String> {

        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            // The school code is read on the main thread before doInBackground runs, where it is
            // passed to the request.
            SCHOOL_CODE = sessionManager.getSchoolCode();

        }

        @Override
        protected String doInBackground(String... strings) {
            ApiGetClassWithSubjectsPartAndPaper apiGetClass = new ApiGetClassWithSubjectsPartAndPaper(ExamClassResultActivity.this);
            mClassList.clear();
            // Empties the shared board and medium lists held in MyApplication before the request,
            // which may refill them.
            MyApplication.mBoard.clear();
            MyApplication.mMedium.clear();
            try {
                // The returned list replaces mClassList; on a JSONException the cleared list
                // stays, nothing is selected and the screen stays empty.
                mClassList = apiGetClass.getClassSubjectPaper(SESSION_ID, EXAM_ID, SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            customProgressLoader.dismiss();
            if (mClassList != null && !mClassList.isEmpty()) {
                for (int m = 0; m < mClassList.size(); m++) {
                    // A section name that came back as the literal text "null" is removed from the
                    // map, so a class without a section has no section-name key at all.
                    if (mClassList.get(m).get(ApiGetClass.KEY_section_name).equalsIgnoreCase("null")) {
                        mClassList.get(m).remove(ApiGetClass.KEY_section_name);
                    }
                }
                // Selects the class index from the intent, or the one kept in the static field
                // from an earlier launch.
                setClassList(SELECTED_POSITION_CLASS);

            }
        }
    }

    /**
     * Rebuilds the class grid with position marked selected, records that class's ids and index,
     * then cascades into the subject row. For example, a class map without a section id gives
     * SECTION_ID "No" for the marks request.
     */
    private void setClassList(int position) {
        rvClassSectionListAsViewPager = new RvClassSectionListAsViewPager(getApplicationContext(), mClassList, position);
        // Six classes per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 6);
        rvClass.setLayoutManager(gridLayoutManager);
        rvClass.setItemAnimator(new DefaultItemAnimator());
        rvClass.setNestedScrollingEnabled(false);
        rvClass.setAdapter(rvClassSectionListAsViewPager);
        if (!mClassList.isEmpty()) {
            CLASS_ID = mClassList.get(position).get(ApiGetClass.KEY_class_id);
            SECTION_ID = mClassList.get(position).get(ApiGetClass.KEY_section_id);
            if (SECTION_ID == null) {
                SECTION_ID = "No";
            }
            SELECTED_POSITION_CLASS = position;
        }
        // Uses the current subject index, which is 0 after a class tap or the intent's value on
        // first load.
        getParticipatingSubjects(SELECTED_POSITION_SUBJECT);
    }


    /**
     * Parses the selected class's subject JSON, appends the "All Subject" entry and shows the row
     * with position selected. Then it either fetches marks, when none are loaded, or redraws them
     * for the current subject.
     */
    private void getParticipatingSubjects(int position) {


        // Reads from SELECTED_POSITION_CLASS, so setClassList must have set it first.
        String SUBJECT = mClassList.get(SELECTED_POSITION_CLASS).get(ApiGetClassWithSubjectsPartAndPaper.KEY_subject);
        mSubject.clear();
        if (SUBJECT != null) {

            try {
                mSubject = functions.getArrayFromString(SUBJECT);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The synthetic entry has no id or parts and is always last, which lets later checks
            // treat index size minus one as "all subjects".
            HashMap<String, String> map = new HashMap<>();
            map.put("subject_name", "All Subject");
            mSubject.add(map);
            for (int i = 0; i < mSubject.size(); i++) {

                // Copies each subject_name into obj_name, the key this code fills for the
                // single-selection grid adapter. The "All Subject" entry gets its name the same
                // way.
                mSubject.get(i).put("obj_name", mSubject.get(i).get(ApiGetExamClassResultStatus.KEY_subject_name));
            }


        }
        rvSubject.setLayoutManager(new GridLayoutManager(getApplicationContext(), 4));
        rvSubject.setNestedScrollingEnabled(false);
        rvSubject.setItemAnimator(new DefaultItemAnimator());
        rvObjSingleSelectionGridAdapter = new RvObjSingleSelectionGridAdapter(getApplicationContext(), mSubject, position);
        rvSubject.setAdapter(rvObjSingleSelectionGridAdapter);

        // Updates the subject-part caption before the student list is shown.
        getSubjectParts(mSubject);
        if (mStudentList.isEmpty()) {
            getClassStudentMarks();
        } else {
            // Only the last entry turns on the all-subjects mode. For example, with three parsed
            // subjects plus "All Subject", size is 4, so index 3 sets FLAG_GRID true and 0 to 2
            // set it false. With no subjects the list is empty, size minus one is -1, and the flag
            // is always false.
            if (SELECTED_POSITION_SUBJECT != mSubject.size() - 1) {
                FLAG_GRID = false;
                ivGrid.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.grey4), PorterDuff.Mode.MULTIPLY);
            } else {
                FLAG_GRID = true;
                ivGrid.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.card_blue), PorterDuff.Mode.MULTIPLY);
            }
            rvStudent.setLayoutManager(new LinearLayoutManager(ExamClassResultActivity.this));
            rvStudent.setItemAnimator(new DefaultItemAnimator());
            rvStudent.setNestedScrollingEnabled(false);
            rvViewMarksClassStudentAdapter = new RvViewMarksClassStudentAdapter(ExamClassResultActivity.this, mStudentList, FLAG_GRID, SELECTED_POSITION_SUBJECT);
            rvStudent.setAdapter(rvViewMarksClassStudentAdapter);
            tvStudent.setText("Students(" + mStudentList.size() + ")");

        }
    }

    /**
     * Shows the selected subject's parts as a caption: their numbered names, "Main" when the
     * subject has no part data, and blank for "All Subject" or an empty list.
     */
    private void getSubjectParts(ArrayList<HashMap<String, String>> arrayList) {
        mClassSubjectParts.clear();
        if (!arrayList.isEmpty() && SELECTED_POSITION_SUBJECT != arrayList.size() - 1) {
            // Indexes arrayList with the shared SELECTED_POSITION_SUBJECT rather than a parameter,
            // so the field must already point at the chosen subject.
            String SUBJECT_PART = arrayList.get(SELECTED_POSITION_SUBJECT).get(ApiGetClassSubjects.KEY_subject_part);
            if (SUBJECT_PART != null) {
                try {
                    mClassSubjectParts = functions.getArrayFromString(SUBJECT_PART);
                    String name = getSubjectPartName(mClassSubjectParts);
                    tvSubjectPart.setText(name);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                tvSubjectPart.setText("Main");
            }
        } else {
            tvSubjectPart.setText("");
        }

    }

    /**
     * Joins part names as numbered items. For example, parts "Theory" and "Practical" give "
     * (1)Theory,  (2)Practical", and an empty list gives "".
     */
    private String getSubjectPartName(ArrayList<HashMap<String, String>> arrayList) {
        String name = "";
        for (int i = 0; i < arrayList.size(); i++) {
            if (i == 0) {
                name = "  (" + (i + 1) + ")" + arrayList.get(i).get(ApiGetClassSubjects.KEY_subject_part_name);
            } else {
                name = name + ",  (" + (i + 1) + ")" + arrayList.get(i).get(ApiGetClassSubjects.KEY_subject_part_name);
            }
        }
        return name;

    }


    /**
     * Same online check and retry snackbar as getParticipatingClass, but it starts the marks fetch
     * and its RETRY calls this method.
     */
    private void getClassStudentMarks() {


        if (connectionDetector.isConnectingToInternet()) {
            new GetterClassStudentMarksClass().execute();
        } else {
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar
                    .make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    getClassStudentMarks();
                }
            });
            // Changing message text color
            View snackbarView1 = snackbar.getView();
            TextView textView = (TextView) snackbarView1.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            snackbarView1.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            // Changing action button text color
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(snackbarView1);
            snackbar.show();
        }

    }

    /**
     * Loads every student's marks for the selected exam, class and section, then sets the grid
     * flag and builds the student list.
     */
    @SuppressLint("StaticFieldLeak")
    private class GetterClassStudentMarksClass extends AsyncTask<String, String, String> {

        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            SCHOOL_CODE = sessionManager.getSchoolCode();

        }

        @Override
        protected String doInBackground(String... strings) {
            // The list is cleared and then replaced with the result; on a JSONException it stays
            // empty, so the header shows "Students(0)".
            mStudentList.clear();
            ApiGetClassStudentMarks apiGetClassStudentMarks = new ApiGetClassStudentMarks(ExamClassResultActivity.this);
            try {
                // CLASS_ID and SECTION_ID come from setClassList, which always runs before this
                // task is started.
                mStudentList = apiGetClassStudentMarks.getClassStudentMarks(SESSION_ID, EXAM_ID, CLASS_ID, SECTION_ID, SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            customProgressLoader.dismiss();
            // Same rule as in getParticipatingSubjects: the mode is turned on only when "All
            // Subject", the last entry, is selected.
            if (SELECTED_POSITION_SUBJECT != mSubject.size() - 1) {
                FLAG_GRID = false;
                ivGrid.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.grey4), PorterDuff.Mode.MULTIPLY);
            } else {
                FLAG_GRID = true;
                ivGrid.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.card_blue), PorterDuff.Mode.MULTIPLY);
            }
            rvStudent.setLayoutManager(new LinearLayoutManager(ExamClassResultActivity.this));
            rvStudent.setItemAnimator(new DefaultItemAnimator());
            rvStudent.setNestedScrollingEnabled(false);
            rvViewMarksClassStudentAdapter = new RvViewMarksClassStudentAdapter(ExamClassResultActivity.this, mStudentList, FLAG_GRID, SELECTED_POSITION_SUBJECT);
            rvStudent.setAdapter(rvViewMarksClassStudentAdapter);
            tvStudent.setText("Students(" + mStudentList.size() + ")");
        }
    }


    /**
     * Animates translationX through these values, spaced evenly over mDuration, so the view jerks
     * left and right by up to 25 pixels and comes to rest at 0.
     */
    private void shakeAnimation(View v) {
        ObjectAnimator mAnimator = ObjectAnimator.ofFloat(v, "translationX",
                0, .1f, -25, .26f, 25, .42f, -25, .58f, 25, .74f, -25, .9f, 1, 0);
        mAnimator.setDuration(mDuration);
        mAnimator.start();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow closes the screen, and the event still goes on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back closes the screen directly and returns true so the key is not handled again.
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }


}
