/*
 * Shows, for one exam and session, the school's classes with their subjects, subject parts and
 * existing papers, and leads on to creating a paper or opening the exam date sheet. onCreate reads
 * the exam and any saved selection from the intent, then getClassAndBoard either starts
 * classTaskLoader or shows a retry snackbar when offline. When the task finishes, initClass,
 * setClassList and getParticipatingSubjects run in turn; the last fills the subject grid and calls
 * getSubjectParts and getSubjectPaper. All of these share SELECTED_POSITION_CLASS and
 * SELECTED_POSITION_SUBJECT as indices into mSelectedClassSectionList and mSubject, and CLASS_ID
 * and SECTION_ID hold the ids of the chosen entry.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import adapter.RvClassSectionListAsViewPager;
import adapter.RvObjSingleSelectionGridAdapter;

import talrebex.RvExamPaperListAdapter;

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
import android.widget.Switch;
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
import calvora.ApiGetClassWithSubjects;
import calvora.ApiGetClassWithSubjectsPartAndPaper;

public class ExamPaperSettingsActivity extends AppCompatActivity {
    ConnectionDetector connectionDetector;
    SessionManager sessionManager;
    Functions functions;

    RelativeLayout rlParent;
    RecyclerView rvClass,rvSubject,rvExamPaper;
    Button btnCreateNewPaper,btnExamDateSheet;
    TextView tvSubjectPart,tvExamName;

    CustomProgressLoader customProgressLoader;
    Snackbar snackbar;

    /**
     * Duration in milliseconds of the shake played on the offline snackbar; it starts at DURATION,
     * 700 ms.
     */
    protected long mDuration = DURATION;
    private static final int DURATION = 700;

    RvObjSingleSelectionGridAdapter rvObjSingleSelectionGridAdapter;
    RvExamPaperListAdapter rvExamPaperListAdapter;

    RvClassSectionListAsViewPager rvClassSectionListAsViewPager;

    String SESSION_ID,EXAM_ID,SCHOOL_CODE,EXAM_NAME,EXAM_DATE;
    String CLASS_ID, SECTION_ID, STUDENT_LIST;
    ArrayList<HashMap<String, String>> mClassList = new ArrayList<>();
    ArrayList<HashMap<String, String>> mSelectedClassSectionList = new ArrayList<>();

    ArrayList<HashMap<String ,String>> mClassSubjectParts = new ArrayList<>();
    ArrayList<HashMap<String ,String>> mClassSubjectPaper = new ArrayList<>();
    ArrayList<HashMap<String ,String>> mSubject = new ArrayList<>();

    public static Switch switchMarkSystem, switchGradeSystem;
    BottomSheetDialog dialog;

    /**
     * Index of the chosen class in mSelectedClassSectionList. It is written to outgoing intents
     * and read back from incoming ones, so a returning screen can restore the selection.
     */
    int SELECTED_POSITION_CLASS = 0;
    /**
     * Index of the chosen subject in mSubject; it only has meaning for the subject list of the
     * currently chosen class.
     */
    int SELECTED_POSITION_SUBJECT = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_paper_settings);
        sessionManager = new SessionManager(getApplicationContext());
        functions = new Functions(getApplicationContext());
        customProgressLoader = new CustomProgressLoader(this);
        connectionDetector = new ConnectionDetector(getApplicationContext());

        initialise();
        Intent intent = getIntent();
        if(intent.hasExtra("SELECTED_POSITION_CLASS")){
            // The positions arrive as strings because the buttons below send them with
            // String.valueOf, so this parse reverses that step.
            SELECTED_POSITION_CLASS = Integer.parseInt(intent.getStringExtra("SELECTED_POSITION_CLASS"));
            SELECTED_POSITION_SUBJECT = Integer.parseInt(intent.getStringExtra("SELECTED_POSITION_SUBJECT"));
        }
        if(intent.hasExtra("exam_id")){
            EXAM_ID = intent.getStringExtra("exam_id");
            EXAM_NAME = intent.getStringExtra("EXAM_NAME");
            EXAM_DATE = intent.getStringExtra("EXAM_DATE");
            SESSION_ID = intent.getStringExtra("session_id");
            // The date is put in parentheses straight after the name, with no space between them.
            tvExamName.setText("Exam: "+EXAM_NAME +"("+ EXAM_DATE+")");
        }

        Toolbar mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Runs after the extras are read because the background task sends SESSION_ID and EXAM_ID
        // to the API.
        getClassAndBoard();

        rvClass.addOnItemTouchListener(new RecycleViewTouchListener(getApplicationContext(), rvClass, new RecycleViewTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                view.setBackgroundResource(R.drawable.bg_select_class);
                // Subject positions belong to the previous class's subject list, so the choice
                // goes back to the first subject of the new class.
                SELECTED_POSITION_SUBJECT = 0;
                // Rebuilds the class strip with this position highlighted, updates CLASS_ID and
                // SECTION_ID, and reloads the subjects, parts and papers.
                setClassList(position);
            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }) {
        });

        rvSubject.addOnItemTouchListener(new RecycleViewTouchListener(getApplicationContext(), rvSubject, new RecycleViewTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                view.setBackgroundResource(R.drawable.bg_select_class);
                // Set before the reload because getSubjectParts and getSubjectPaper read this
                // field rather than the position argument.
                SELECTED_POSITION_SUBJECT = position;
                getParticipatingSubjects(position);
            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }) {
        });

        btnCreateNewPaper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is loaded yet, or the class has no subjects, so there is nothing to
                // build a paper for.
                if(mSelectedClassSectionList.isEmpty() || mSubject.isEmpty()){
                    return;
                }
                String className = mSelectedClassSectionList.get(SELECTED_POSITION_CLASS).get(ApiGetClassWithSubjects.KEY_class_name);
                String sectionName = mSelectedClassSectionList.get(SELECTED_POSITION_CLASS).get(ApiGetClass.KEY_section_name);

                String subjectName = mSubject.get(SELECTED_POSITION_SUBJECT).get(ApiGetClassWithSubjects.KEY_subject_name);
                String subjectId = mSubject.get(SELECTED_POSITION_SUBJECT).get(ApiGetClassWithSubjects.KEY_subject_id);

                Intent intent1 = new Intent(ExamPaperSettingsActivity.this, ExamPaperCreationActivity.class);
                intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);

                // The parsed parts of the selected subject are passed as a serializable list of
                // maps, not as the raw JSON string.
                intent1.putExtra("SUBJECT_PART", mClassSubjectParts);

                intent1.putExtra("CLASS_NAME", className);
                // CLASS_ID and SECTION_ID come from setClassList; SECTION_ID is "No" when the
                // class entry has no section id.
                intent1.putExtra("CLASS_ID", CLASS_ID);
                intent1.putExtra("SECTION_NAME", sectionName);
                intent1.putExtra("SECTION_ID", SECTION_ID);
                intent1.putExtra("SUBJECT_NAME", subjectName);
                intent1.putExtra("SUBJECT_ID", subjectId);
                intent1.putExtra("EXAM_ID", EXAM_ID);
                intent1.putExtra("SESSION_ID", SESSION_ID);

                // Sent in the same string form that onCreate parses, so the selection can be
                // restored when this screen is opened again with these extras.
                intent1.putExtra("SELECTED_POSITION_CLASS", String.valueOf(SELECTED_POSITION_CLASS));
                intent1.putExtra("SELECTED_POSITION_SUBJECT", String.valueOf(SELECTED_POSITION_SUBJECT));

                startActivity(intent1);
            }
        });

        btnExamDateSheet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1 = new Intent(ExamPaperSettingsActivity.this, ExamDateSheetActivity.class);
                intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);

                intent1.putExtra("EXAM_ID", EXAM_ID);
                intent1.putExtra("SESSION_ID", SESSION_ID);

                // Only the ids and the selection indices are passed here; no class, subject or
                // part data.
                intent1.putExtra("SELECTED_POSITION_CLASS", String.valueOf(SELECTED_POSITION_CLASS));
                intent1.putExtra("SELECTED_POSITION_SUBJECT", String.valueOf(SELECTED_POSITION_SUBJECT));

                startActivity(intent1);
            }
        });
    }

    private void initialise(){
        rlParent = findViewById(R.id.rl_parents_exam_paper_settings);
        rvClass = findViewById(R.id.rv_class_exam_paper_settings);
        rvSubject = findViewById(R.id.rv_subject_exam_paper_settings);
        tvSubjectPart = findViewById(R.id.tv_subject_part_exam_paper_setting);
        btnCreateNewPaper = findViewById(R.id.btn_create_new_paper_exam_paper_settings);
        rvExamPaper = findViewById(R.id.rv_exam_paper_exam_paper_settings);
        btnExamDateSheet = findViewById(R.id.btn_exam_date_sheet_exam_paper_settings);
        tvExamName = findViewById(R.id.tv_exam_name_exam_paper_setting);
    }

    /**
     * Clears the previous selection list, then points it at the loaded list. Afterwards both
     * fields refer to the same list object, so the clear() in the next background load also
     * empties the selection list.
     */
    private void initClass(){
        mSelectedClassSectionList.clear();
        mSelectedClassSectionList = mClassList;

        setClassList(SELECTED_POSITION_CLASS);
    }

    /**
     * Creates a new horizontal adapter on each call, with p as the highlighted item. When the list
     * is not empty, it takes the ids from entry p and stores p as the class index before the
     * subjects are reloaded with the current subject index.
     */
    private void setClassList(int p){

        rvClassSectionListAsViewPager = new RvClassSectionListAsViewPager(getApplicationContext(), mSelectedClassSectionList, p);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext(), RecyclerView.HORIZONTAL, false);
        rvClass.setLayoutManager(mLayoutManager);
        rvClass.setItemAnimator(new DefaultItemAnimator());
        rvClass.setNestedScrollingEnabled(false);
        rvClass.setAdapter(rvClassSectionListAsViewPager);

        if(!mSelectedClassSectionList.isEmpty()){
            CLASS_ID = mSelectedClassSectionList.get(p).get(ApiGetClass.KEY_class_id);
            SECTION_ID = mSelectedClassSectionList.get(p).get(ApiGetClass.KEY_section_id);
            // A class without sections has no section id, so the text "No" is stored in its place
            // and passed on to the creation screen.
            if(SECTION_ID == null){
                SECTION_ID = "No";
            }
            SELECTED_POSITION_CLASS = p;
        }

        getParticipatingSubjects(SELECTED_POSITION_SUBJECT);
    }

    /**
     * p only sets which grid cell is highlighted. The subject JSON is always read from the entry
     * at SELECTED_POSITION_CLASS, so callers must update that index first, as setClassList does.
     */
    private void getParticipatingSubjects(int p){
        String subjects = mSelectedClassSectionList.get(SELECTED_POSITION_CLASS).get(ApiGetClassWithSubjectsPartAndPaper.KEY_subject);

        mSubject.clear();
        try {
            // If parsing fails, mSubject stays as the list that was just cleared, so the grid is
            // empty and the part and paper methods take their empty-list branches.
            mSubject = functions.getArrayFromString(subjects);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The grid adapter displays the "obj_name" entry of each item
        for(int i = 0; i < mSubject.size(); i++){
            mSubject.get(i).put("obj_name", mSubject.get(i).get(ApiGetClassWithSubjectsPartAndPaper.KEY_subject_name));
        }

        // Subjects are shown four to a row.
        rvSubject.setLayoutManager(new GridLayoutManager(getApplicationContext(),4));
        rvSubject.setNestedScrollingEnabled(false);
        rvSubject.setItemAnimator(new DefaultItemAnimator());
        rvObjSingleSelectionGridAdapter = new RvObjSingleSelectionGridAdapter(getApplicationContext(), mSubject, p);
        rvSubject.setAdapter(rvObjSingleSelectionGridAdapter);

        // Both calls read the entry at SELECTED_POSITION_SUBJECT from the list just parsed, so
        // that index must be valid for this class's subjects.
        getSubjectParts(mSubject);
        getSubjectPaper(mSubject);
    }

    private void getSubjectPaper(ArrayList<HashMap<String ,String>> mSubjectList){
        mClassSubjectPaper.clear();
        // With no subjects, or no paper key on the chosen subject, the value is null, so the paper
        // list stays empty and the adapter shows no rows.
        String subjectPaper = mSubjectList.isEmpty() ? null : mSubjectList.get(SELECTED_POSITION_SUBJECT).get(ApiKeys.KEY_subject_paper);
        if(subjectPaper != null){
            try {
                mClassSubjectPaper = functions.getArrayFromString(subjectPaper);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        rvExamPaper.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rvExamPaper.setNestedScrollingEnabled(false);
        rvExamPaper.setItemAnimator(new DefaultItemAnimator());
        // A new adapter is built on every subject change instead of reusing the old one with fresh
        // data.
        rvExamPaperListAdapter = new RvExamPaperListAdapter(getApplicationContext(), mClassSubjectPaper);
        rvExamPaper.setAdapter(rvExamPaperListAdapter);
    }

    /**
     * Fills mClassSubjectParts for the chosen subject and sets the part label. An empty subject
     * list blanks the label, a missing part key shows "Main", and a parse failure leaves the label
     * unchanged.
     */
    private void getSubjectParts(ArrayList<HashMap<String ,String>> mSubjectList){
        mClassSubjectParts.clear();
        if(mSubjectList.isEmpty()){
            tvSubjectPart.setText("");
            return;
        }
        String subjectPart = mSubjectList.get(SELECTED_POSITION_SUBJECT).get(ApiGetClassSubjects.KEY_subject_part);

        if(subjectPart != null){
            try {
                mClassSubjectParts = functions.getArrayFromString(subjectPart);
                String part = getSubjectPartName(mClassSubjectParts);
                tvSubjectPart.setText(part);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else{
            tvSubjectPart.setText("Main");
        }

    }

    /**
     * Joins the part names with their 1-based numbers. For example, two parts named Theory and
     * Practical give "  (1)Theory,  (2)Practical", and an empty list gives "".
     */
    private String getSubjectPartName(ArrayList<HashMap<String ,String>> mSubjectParts){
        String part = "";
        for(int i = 0; i < mSubjectParts.size(); i++){
            if(i == 0){
                part += "  "+"("+(i+1)+")"+mSubjectParts.get(i).get(ApiGetClassSubjects.KEY_subject_part_name);
            }else part += ",  "+"("+(i+1)+")"+mSubjectParts.get(i).get(ApiGetClassSubjects.KEY_subject_part_name);
        }
        return part;
    }

    /**
     * The offline branch dismisses any earlier snackbar so that only one is shown. RETRY calls
     * this method again, which either starts the load or shows a new snackbar.
     */
    private void getClassAndBoard(){
        if (connectionDetector.isConnectingToInternet()) {
            new classTaskLoader().execute();
        } else {
            if(snackbar != null){
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE)
                    .setAction("RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            getClassAndBoard();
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
     * Loads the class list for the session, exam and school while a loader dialog blocks the
     * screen, then builds the selection UI on the main thread.
     */
    private class classTaskLoader extends AsyncTask<String,String,String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // A transparent window background, so only the loader's own content shows over the
            // screen.
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            // The user cannot dismiss the loader; only onPostExecute closes it.
            customProgressLoader.setCancelable(false);
            // The school code is read on the main thread before the request, and doInBackground
            // uses it.
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... strings) {
            ApiGetClassWithSubjectsPartAndPaper apiGetClassWithSubjectsPartAndPaper = new ApiGetClassWithSubjectsPartAndPaper(ExamPaperSettingsActivity.this);
            mClassList.clear();
            // The board and medium lists held by MyApplication are emptied on every load, even
            // though this task does not refill them.
            MyApplication.mBoard.clear();
            MyApplication.mMedium.clear();
            try {
                // If JSON parsing fails, mClassList stays as the cleared list, and onPostExecute
                // then builds nothing.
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
            // The null check also covers the API call returning null. With no classes, the loader
            // closes and the screen stays empty with no message.
            if(mClassList != null && !mClassList.isEmpty()){
                initClass();
            }
        }
    }

    private void shakeAnimation(View view) {
        // Each number is a translationX position in pixels, and the positions are reached at
        // evenly spaced points of the run. The view therefore jumps back and forth by about 25 px
        // and ends where it started.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX",
                0, 0.1f, -25, 0.26f, 25, 0.42f, -25, 0.58f,
                25, 0.74f, -25, 0.9f, 1, 0);
        animator.setDuration(mDuration).start();
    }

    // ========================================================================Toolbar and navigation
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow closes this screen, but the item is still passed to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        switch (keyCode) {
            // Back closes the screen directly and returns true, so the default back handling does
            // not also run.
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }
}
