/*
 * Shows, for one exam, which classes take part and how each class's subject papers stand on result
 * status. onCreate reads the exam and the preselected class and subject from the intent. A
 * background task then fetches the class list, where each row carries its subjects as a JSON
 * string. When it completes, setClassList builds the class grid and hands on to
 * getParticipatingSubjects, which builds the subject grid and part label and then either fetches
 * the class result status in a second task or fills the paper list through getSubjectPaper. The
 * static selection positions and mResultStatusData link these steps.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import adapter.RvClassSectionListAsViewPager;
import adapter.RvObjSingleSelectionGridAdapter;

import talrebex.RvExamPaperResultStatusAdapter;
import talrebex.RvExamPaperResultStatusAllSubjectAdapter;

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
import calvora.ApiGetExamClassResultStatus;

public class ExamClassResultStatusActivity extends AppCompatActivity {
    RecyclerView rvClass, rvSubject, rvExamPaper;
    RvObjSingleSelectionGridAdapter rvObjSingleSelectionGridAdapter;
    RvExamPaperResultStatusAdapter rvExamPaperResultStatusAdapter;
    RvExamPaperResultStatusAllSubjectAdapter rvExamPaperResultStatusAllSubjectAdapter;
    TextView tvSubjectPart;
    Button btnViewClassResult;


    RvClassSectionListAsViewPager rvClassSectionListAsViewPager;
    /**
     * DURATION is the default of 700 ms for the snackbar shake; shakeAnimation reads mDuration,
     * not the constant.
     */
    private static final int DURATION = 700;
    protected long mDuration = DURATION;
    RelativeLayout rlParent;
    CustomProgressLoader customProgressLoader;
    /**
     * setClassList sets CLASS_ID and SECTION_ID from the selected class row, and the result status
     * request sends them; each task re-reads SCHOOL_CODE from the session before its request.
     */
    String CLASS_ID, SECTION_ID, SCHOOL_CODE;
    /**
     * These are static, so they outlive this activity. onCreate takes them from the intent, or
     * sets them to 0 when it carries none.
     */
    public static int SELECTED_POSITION_CLASS = 0, SELECTED_POSITION_SUBJECT = 0;
    /**
     * These exam values are filled from intent extras only when EXAM_ID is present; otherwise they
     * keep whatever an earlier instance stored, since they are static.
     */
    public static String PARTICIPATE_CLASS, EXAM_ID, EXAM_NAME, EXAM_START_DATE, SESSION_ID;
    SessionManager sessionManager;
    Functions functions;
    ConnectionDetector connectionDetector;
    Snackbar snackbar;
    BottomSheetDialog dialog;

    /**
     * mClassList, mSubject, mClassSubjectParts and mClassSubjectPaper are replaced wholesale by
     * parsed results rather than appended to.
     */
    ArrayList<HashMap<String, String>> mClassList = new ArrayList<>();
    ArrayList<HashMap<String, String>> mClassSubjectParts = new ArrayList<>();
    ArrayList<HashMap<String, String>> mClassSubjectPaper = new ArrayList<>();
    ArrayList<HashMap<String, String>> mSubject = new ArrayList<>();
    /**
     * Acts as a per-class cache: getParticipatingSubjects requests status only while this list is
     * empty.
     */
    ArrayList<HashMap<String, String>> mResultStatusData = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_class_result_status);

        sessionManager = new SessionManager(getApplicationContext());
        functions = new Functions(getApplicationContext());
        customProgressLoader = new CustomProgressLoader(ExamClassResultStatusActivity.this);

        connectionDetector = new ConnectionDetector(getApplicationContext());
        // Must run before the listeners below and the task callbacks, all of which use the view
        // fields it assigns.
        initialise();

        Intent intent = getIntent();
        // Positions arrive as strings and are parsed here; a non-numeric value makes
        // Integer.parseInt throw NumberFormatException.
        if (intent.hasExtra("SELECTED_POSITION_CLASS")) {
            SELECTED_POSITION_CLASS = Integer.parseInt(intent.getStringExtra("SELECTED_POSITION_CLASS"));
            SELECTED_POSITION_SUBJECT = Integer.parseInt(intent.getStringExtra("SELECTED_POSITION_SUBJECT"));
        } else {
            // Without extras, both selections reset to the first entry, overriding values left in
            // the static fields by an earlier visit.
            SELECTED_POSITION_CLASS = SELECTED_POSITION_SUBJECT = 0;
        }
        if (intent.hasExtra("EXAM_ID")) {
            EXAM_ID = intent.getStringExtra("EXAM_ID");
            SESSION_ID = intent.getStringExtra("SESSION_ID");
            EXAM_NAME = intent.getStringExtra("EXAM_NAME");
            EXAM_START_DATE = intent.getStringExtra("EXAM_DATE");
        }
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        // Starts the fetch chain; the class and subject grids get their adapters only once the
        // class task completes.
        getParticipatingClass();

        rvClass.addOnItemTouchListener(new RecycleViewTouchListener(getApplicationContext(), rvClass, new RecycleViewTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                // Clearing the cached status forces getParticipatingSubjects to fetch it again for
                // the newly tapped class, and the subject selection returns to the first tile.
                mResultStatusData.clear();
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
                // A subject tap keeps mResultStatusData, so getParticipatingSubjects goes straight
                // to getSubjectPaper without a new request.
                SELECTED_POSITION_SUBJECT = position;
                getParticipatingSubjects(position);
            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }) {
        });


        btnViewClassResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the current exam and both selections, converted to strings, to the detail
                // screen.
                Intent intent = new Intent(getApplicationContext(), ExamClassResultActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("EXAM_ID", EXAM_ID);
                intent.putExtra("SESSION_ID", SESSION_ID);
                intent.putExtra("SELECTED_POSITION_CLASS", String.valueOf(SELECTED_POSITION_CLASS));
                intent.putExtra("SELECTED_POSITION_SUBJECT", String.valueOf(SELECTED_POSITION_SUBJECT));
                intent.putExtra("EXAM_NAME", EXAM_NAME);
                intent.putExtra("EXAM_START_DATE", EXAM_START_DATE);
                startActivity(intent);
            }
        });

    }

    private void initialise() {
        rlParent = findViewById(R.id.rl_parent_exam_class_result_status);
        rvClass = findViewById(R.id.rv_class_exam_class_result_status);
        rvSubject = findViewById(R.id.rv_subject_exam_class_result_status);
        rvExamPaper = findViewById(R.id.rv_exam_paper_exam_class_result_status);
        tvSubjectPart = findViewById(R.id.tv_subject_part_exam_class_result_status);
        btnViewClassResult = findViewById(R.id.btn_class_result_details_exam_class_result_status);

    }

    /**
     * When offline, shows an indefinite snackbar whose RETRY action calls this method again; any
     * snackbar already shown is dismissed first.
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
            TextView textView = sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(sbView);
            snackbar.show();
        }
    }

    /**
     * Rebuilds the six-column class grid with the given position highlighted, records that class
     * and moves on to the subject grid. Example: if the loader removed section_name from the row
     * at position 2 because it was the text "null", SECTION_ID becomes "No" for that class.
     */
    private void setClassList(int position) {

        rvClassSectionListAsViewPager = new RvClassSectionListAsViewPager(
                getApplicationContext(), mClassList, position
        );
        GridLayoutManager mLayoutManager = new GridLayoutManager(getApplicationContext(), 6);
        rvClass.setLayoutManager(mLayoutManager);
        rvClass.setItemAnimator(new DefaultItemAnimator());
        rvClass.setNestedScrollingEnabled(false);
        rvClass.setAdapter(rvClassSectionListAsViewPager);

        // On an empty list, the IDs and SELECTED_POSITION_CLASS keep their previous values.
        if (!mClassList.isEmpty()) {
            CLASS_ID = mClassList.get(position).get(ApiGetClass.KEY_class_id);
            SECTION_ID = mClassList.get(position).get(ApiGetClass.KEY_section_id);
            if (SECTION_ID == null || mClassList.get(position).get(ApiGetClass.KEY_section_name) == null) {
                SECTION_ID = "No";
            }
            SELECTED_POSITION_CLASS = position;
        }
        // Keeps the current subject selection, which a class tap has already reset to 0.
        getParticipatingSubjects(SELECTED_POSITION_SUBJECT);

    }

    /**
     * Parses the selected class's subject JSON into mSubject and appends an "All Subject" entry.
     * For example, a class with 3 subjects gives 4 tiles, and index 3 means all subjects. The
     * position argument only marks which tile is drawn as selected; the part label and paper list
     * read SELECTED_POSITION_SUBJECT.
     */
    private void getParticipatingSubjects(int position) {

        String mSubject_String = mClassList.get(SELECTED_POSITION_CLASS)
                .get(ApiGetClassWithSubjectsPartAndPaper.KEY_subject);
        // Cleared first so that a class without subject data ends with an empty subject list.
        mSubject.clear();
        if (mSubject_String != null) {
            try {
                // If parsing fails, the cleared list stays and only the "All Subject" entry is
                // added.
                mSubject = functions.getArrayFromString(mSubject_String);

            } catch (JSONException e) {
                e.printStackTrace();
            }

            HashMap<String, String> map = new HashMap<>();
            map.put("subject_name", "All Subject");
            mSubject.add(map);


            for (int i = 0; i < mSubject.size(); i++) {
                // Copies each subject_name into obj_name, including the appended entry, which has
                // no other key.
                mSubject.get(i).put("obj_name", mSubject.get(i).get(ApiGetExamClassResultStatus.KEY_subject_name));
            }

        }

        RecyclerView.LayoutManager mLayoutManagerStaff = new GridLayoutManager(getApplicationContext(), 4);
        rvSubject.setLayoutManager(mLayoutManagerStaff);
        rvSubject.setNestedScrollingEnabled(false);
        rvSubject.setItemAnimator(new DefaultItemAnimator());
        rvObjSingleSelectionGridAdapter = new RvObjSingleSelectionGridAdapter(getApplicationContext(), mSubject, position);
        rvSubject.setAdapter(rvObjSingleSelectionGridAdapter);


        // The part label is set before the paper list, which may wait on a network request.
        getSubjectParts(mSubject);

        if (mResultStatusData.isEmpty()) {
            getClassResultStatus();
        } else {
            getSubjectPaper();
        }
    }

    /**
     * Builds the paper list from the first status row. Its subjects JSON must list subjects in the
     * same order as mSubject without the last entry, because SELECTED_POSITION_SUBJECT indexes
     * both lists.
     */
    private void getSubjectPaper() {

        ArrayList<HashMap<String, String>> mModSubjectList = new ArrayList<>();

        // Only the first row of the status result is read.
        String item = mResultStatusData.get(0).get(ApiGetClassWithSubjectsPartAndPaper.KEY_subjects);
        if (item != null) {
            try {
                mModSubjectList = functions.getArrayFromString(item);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


        // The last subject entry is the synthetic "All Subject" item
        if (SELECTED_POSITION_SUBJECT == mSubject.size() - 1) {
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());

            rvExamPaper.setLayoutManager(mLayoutManager);
            rvExamPaper.setNestedScrollingEnabled(false);
            rvExamPaper.setItemAnimator(new DefaultItemAnimator());
            // The whole parsed subject list goes to the all-subject adapter, which shows every
            // subject at once.
            rvExamPaperResultStatusAllSubjectAdapter = new RvExamPaperResultStatusAllSubjectAdapter(getApplicationContext(), mModSubjectList);
            rvExamPaper.setAdapter(rvExamPaperResultStatusAllSubjectAdapter);

        } else {
            mClassSubjectPaper.clear();
            // For a single subject, that subject's subject_paper JSON becomes mClassSubjectPaper;
            // when the JSON is absent or fails to parse, the cleared list gives an empty paper
            // view.
            String subject_paper = mModSubjectList.get(SELECTED_POSITION_SUBJECT)
                    .get(ApiKeys.KEY_subject_paper);
            if (subject_paper != null) {
                try {
                    mClassSubjectPaper = functions.getArrayFromString(subject_paper);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }


            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
            rvExamPaper.setLayoutManager(mLayoutManager);
            rvExamPaper.setNestedScrollingEnabled(false);
            rvExamPaper.setItemAnimator(new DefaultItemAnimator());
            rvExamPaperResultStatusAdapter = new RvExamPaperResultStatusAdapter(getApplicationContext(), mClassSubjectPaper);
            rvExamPaper.setAdapter(rvExamPaperResultStatusAdapter);
        }
    }

    /**
     * Sets the part label for the selected subject: numbered part names when part data exists,
     * "Main" when it does not, and empty text for the last index, the All Subject tile. Example:
     * with 3 subjects plus All, size is 4, so positions 0 to 2 get a label and position 3 blanks
     * it.
     */
    private void getSubjectParts(ArrayList<HashMap<String, String>> mSubject1) {
        mClassSubjectParts.clear();
        if (SELECTED_POSITION_SUBJECT < mSubject1.size() - 1) {
            String mSubjectSubject_part = mSubject1.get(SELECTED_POSITION_SUBJECT)
                    .get(ApiGetClassSubjects.KEY_subject_part);

            if (mSubjectSubject_part != null) {
                try {
                    mClassSubjectParts = functions.getArrayFromString(mSubjectSubject_part);
                    String mModIsMain = getSubjectPartName(mClassSubjectParts);
                    tvSubjectPart.setText(mModIsMain);
                } catch (JSONException e) {
                    // On a parse error the label keeps the text it had before.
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
     * Joins part names, each with a numbered prefix. Parts named Theory and Practical give "
     * (1)Theory,  (2)Practical", and an empty list gives "".
     */
    private String getSubjectPartName(ArrayList<HashMap<String, String>> mClassSubjectParts1) {
        String subjectPartName = "";
        for (int i = 0; i < mClassSubjectParts1.size(); i++) {
            if (i == 0) {
                subjectPartName = subjectPartName + "  " + "(" + (i + 1) + ")" + mClassSubjectParts1.get(i)
                        .get(ApiGetClassSubjects.KEY_subject_part_name);

            } else {
                subjectPartName = subjectPartName + ",  " + "(" + (i + 1) + ")" + mClassSubjectParts1.get(i)
                        .get(ApiGetClassSubjects.KEY_subject_part_name);
            }
        }
        return subjectPartName;
    }


    private void shakeAnimation(View view) {
        // Animates translationX through the listed values over mDuration, moving the snackbar view
        // side to side.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", 0, .1f, -25, .26f, 25, .42f, -25, .58f, 25, .74f, -25, .9f, 1, 0);
        animator.setDuration(mDuration).start();
    }

    /**
     * Same offline handling as getParticipatingClass, but RETRY requests the result status again.
     */
    private void getClassResultStatus() {
        if (connectionDetector.isConnectingToInternet()) {
            new classResultStatusTaskLoader().execute();
        } else {
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getClassResultStatus();
                }
            });
            View sbView = snackbar.getView();
            TextView textView = sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(sbView);
            snackbar.show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // After finishing, the item is still passed to super so other handlers keep their
            // behaviour.
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes this screen with finish and consumes the key, so no further back handling
        // runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Fetches the classes, with their subjects, parts and papers, for the session, exam and
     * school. onPreExecute runs on the main thread and shows a non-cancelable loader before
     * doInBackground starts.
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
            ApiGetClassWithSubjectsPartAndPaper apiGetClassSubjectPaper = new ApiGetClassWithSubjectsPartAndPaper(ExamClassResultStatusActivity.this);
            // The lists are cleared before the request, along with MyApplication.mBoard and
            // mMedium; on JSONException, mClassList stays empty.
            mClassList.clear();
            MyApplication.mBoard.clear();
            MyApplication.mMedium.clear();
            try {
                mClassList = apiGetClassSubjectPaper
                        .getClassSubjectPaper(
                                SESSION_ID,
                                EXAM_ID,
                                SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();
            // When the result is null or empty, nothing is built and the grids stay blank.
            if (mClassList != null) {
                if (!mClassList.isEmpty()) {

                    for (int i = 0; i < mClassList.size(); i++) {
                        // Rows whose section_name is the text "null" lose that key, which
                        // setClassList then treats as having no section.
                        if (mClassList.get(i).get(ApiGetClass.KEY_section_name).equalsIgnoreCase("null")) {
                            mClassList.get(i).remove(ApiGetClass.KEY_section_name);
                        }
                    }
                    // Opens on the class position taken from the intent, or on the first class.
                    setClassList(SELECTED_POSITION_CLASS);
                }
            }
        }
    }

    /**
     * Fetches the result status for the selected exam, session, class, section and school, using
     * the same loader handling as the class task.
     */
    private class classResultStatusTaskLoader extends AsyncTask<String, String, String> {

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
            // Clearing first means that a failed parse leaves the cache empty, so the next class
            // or subject tap requests the status again.
            mResultStatusData.clear();
            ApiGetExamClassResultStatus apiGetClassSubjectPaper = new ApiGetExamClassResultStatus(ExamClassResultStatusActivity.this);
            try {
                mResultStatusData = apiGetClassSubjectPaper
                        .getExamClassResultStatus(
                                EXAM_ID,
                                SESSION_ID,
                                CLASS_ID,
                                SECTION_ID,
                                SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();
            // On an empty result, getSubjectPaper is skipped and the previous paper list stays on
            // screen.
            if (!mResultStatusData.isEmpty()) {
                getSubjectPaper();
            }

        }
    }
}
