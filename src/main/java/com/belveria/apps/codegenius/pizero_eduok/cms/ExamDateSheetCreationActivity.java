/*
 * Loads the classes of one exam and session, each carrying its subjects, subject parts and papers,
 * and lets the user narrow them by board and medium, then pick a class and a subject to see that
 * subject's parts and papers. onCreate reads the exam, session and starting selection from the
 * intent and starts a background load, whose result fills the board and medium spinners from lists
 * held on MyApplication. Spinner callbacks call initClass, which filters the classes and calls
 * setClassList, which calls getParticipatingSubjects, which in turn calls getSubjectParts and
 * getSubjectPaper. The SELECTED_POSITION fields are the shared state that carries the current
 * choices through each of these rebuilds.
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.Spinner;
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
import java.util.List;

import listener.RecycleViewTouchListener;

import network.ApiKeys;
import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;

import org.json.JSONException;

import calvora.ApiGetClass;
import calvora.ApiGetClassSubjects;
import calvora.ApiGetClassWithSubjectsPartAndPaper;

public class ExamDateSheetCreationActivity extends AppCompatActivity {

    RecyclerView rvClass,rvSubject,rvExamPaper;
    Spinner spnBoard;
    Spinner spnMedium;
    /**
     * Length in milliseconds of the snackbar shake, initialised from DURATION (700).
     */
    protected long mDuration = DURATION;
    private static final int DURATION = 700;
    TextView  tvSubjectPart;
    RelativeLayout rlParent;
    BottomSheetDialog dialog;
    /**
     * Set by setClassList from the chosen class; SECTION_ID becomes "No" when that class has no
     * section id.
     */
    String CLASS_ID, SECTION_ID;
    String SCHOOL_CODE;
    /**
     * Taken from the intent; if the EXAM_ID extra is absent, both stay null and are passed as null
     * to the class loader.
     */
    String EXAM_ID, SESSION_ID;
    CustomProgressLoader customProgressLoader; //custom alter showing for progressing data from service
    SessionManager sessionManager; //for storing session data from service
    Functions functions; //for parsing data from service
    ConnectionDetector connectionDetector;
    Snackbar snackbar;
    /**
     * Board names and ids are filled in the same order, so spinner position i picks
     * mBoardId.get(i); the medium lists below follow the same rule.
     */
    List<String> mBoardName = new ArrayList<>();
    List<String> mBoardId = new ArrayList<>();
    List<String> mMediumName = new ArrayList<>();
    List<String> mMediumId = new ArrayList<>();
    /**
     * Every class row returned by the loader, holding its board, medium, class and section ids
     * plus its subjects as a JSON string.
     */
    ArrayList<HashMap<String, String>> mClassList = new ArrayList<>();
    /**
     * The rows of mClassList that match the chosen board and medium, holding the same map objects;
     * class grid positions index into this list.
     */
    ArrayList<HashMap<String, String>> mSelectedClassSectionList = new ArrayList<>();
    ArrayList<HashMap<String,String>> mClassSubjectParts = new ArrayList<>();
    ArrayList<HashMap<String,String>> mClassSubjectPaper = new ArrayList<>();
    /**
     * Replaced, not only cleared, each time a class's subject string is parsed.
     */
    ArrayList<HashMap<String,String>> mSubject = new ArrayList<>();
    RvClassSectionListAsViewPager rvClassSectionListAsViewPager; //adapter for showing class after loading data from service and setting admapter
    /**
     * Grid and spinner positions of the current choices, kept across adapter rebuilds so each new
     * adapter can mark them.
     */
    int SELECTED_POSITION_CLASS = 0;
    int SELECTED_POSITION_SUBJECT = 0;
    int SELECTED_POSITION_BOARD = 0;
    int SELECTED_POSITION_MEDIUM = 0;
    RvObjSingleSelectionGridAdapter rvObjSingleSelectionGridAdapter;
    RvExamPaperListAdapter rvExamPaperListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_date_sheet_creation);
        sessionManager = new SessionManager(getApplicationContext()); //session manager initialisation for storing data fro service
        functions = new Functions(getApplicationContext()); //initialise class object
        customProgressLoader = new CustomProgressLoader(ExamDateSheetCreationActivity.this); //initialise object

        connectionDetector = new ConnectionDetector(getApplicationContext());

        initialise();

        //----------------for getting data from intent---------------------
        Intent intent = getIntent();
        // Both position extras must be decimal strings, and SELECTED_POSITION_SUBJECT is read
        // whenever SELECTED_POSITION_CLASS is present.
        if(intent.hasExtra("SELECTED_POSITION_CLASS")){
            SELECTED_POSITION_CLASS = Integer.parseInt(intent.getStringExtra("SELECTED_POSITION_CLASS"));
            SELECTED_POSITION_SUBJECT = Integer.parseInt(intent.getStringExtra("SELECTED_POSITION_SUBJECT"));
        }
        if(intent.hasExtra("EXAM_ID")){
            EXAM_ID = intent.getStringExtra("EXAM_ID");
            SESSION_ID = intent.getStringExtra("SESSION_ID");
        }
        //----------------enabling action bar back button-------------------
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Runs after initialise because the offline snackbar is anchored on rlParent.
        getClassAndBoard();

        spnBoard.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A different board puts the class choice back on the first class; selecting the
                // same board again keeps the old class position.
                if (position != SELECTED_POSITION_BOARD) {
                    SELECTED_POSITION_CLASS = 0; //for setting default class selected for new board
                }
                SELECTED_POSITION_BOARD = position;
                // initClass reads the selected positions of both spinners, so this rebuild uses
                // the current medium as well.
                initClass();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spnMedium.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != SELECTED_POSITION_MEDIUM) {
                    SELECTED_POSITION_CLASS = 0; //for setting default class selection for new medium
                }
                SELECTED_POSITION_MEDIUM = position;
                initClass();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        rvClass.addOnItemTouchListener(new RecycleViewTouchListener(getApplicationContext(), rvClass, new RecycleViewTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                view.setBackgroundResource(R.drawable.bg_select_class);
                // Reset before setClassList, because setClassList goes on to load subjects at
                // SELECTED_POSITION_SUBJECT.
                SELECTED_POSITION_SUBJECT = 0; //for setting default position for subject selection for new class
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
                SELECTED_POSITION_SUBJECT = position;
                // Re-reads the subjects of the current class and rebuilds the subject grid with
                // this position marked.
                getParticipatingSubjects(position);
            }
            @Override
            public void onLongClick(View view, int position) {

            }
        }) {
        });
    }

    private void initialise(){
        rlParent = (RelativeLayout) findViewById(R.id.rl_parents_exam_paper_settings);
        spnBoard = (Spinner) findViewById(R.id.spn_board_exam_paper_settings);
        spnMedium = (Spinner) findViewById(R.id.spn_medium_exam_paper_settings);
        rvClass = (RecyclerView) findViewById(R.id.rv_class_exam_paper_settings);
        rvSubject = (RecyclerView)findViewById(R.id.rv_subject_exam_paper_settings);
        tvSubjectPart = (TextView) findViewById(R.id.tv_subject_part_exam_paper_setting);
        rvExamPaper =(RecyclerView)findViewById(R.id.rv_exam_paper_exam_paper_settings);
    }

    private void initClass(){
        // Both id lists must already be filled by initSpnBoard and initSpnMedium, since the
        // spinner positions index straight into them.
        String BOARD_ID = mBoardId.get(spnBoard.getSelectedItemPosition());
        String MEDIUM_ID = mMediumId.get(spnMedium.getSelectedItemPosition());
        mSelectedClassSectionList.clear();
        for(int i=0; i<mClassList.size(); i++){
            // A section name that is the literal text "null" is removed from the shared map, so
            // later readers find no section name at all.
            if("null".equals(mClassList.get(i).get(ApiGetClass.KEY_section_name))){
                mClassList.get(i).remove(ApiGetClass.KEY_section_name);
            }
            HashMap<String, String> map = mClassList.get(i);
            // Board and medium ids are compared ignoring case; only rows matching both go into the
            // filtered list.
            if(map.get(ApiGetClass.KEY_board_id).equalsIgnoreCase(BOARD_ID) && map.get(ApiGetClass.KEY_medium_id).equalsIgnoreCase(MEDIUM_ID)){
                mSelectedClassSectionList.add(map);
            }
        }
        // Keeps the stored class position: after a board change it is 0, but with an unchanged
        // board and medium an earlier value such as 3 is reused.
        setClassList(SELECTED_POSITION_CLASS);
    }

    private void setClassList(int position){
        //---------------initClass adapter-------------------------
        rvClassSectionListAsViewPager = new RvClassSectionListAsViewPager(getApplicationContext(), mSelectedClassSectionList, position);
        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(getApplicationContext(),6);
        rvClass.setLayoutManager(gridLayoutManager1);
        rvClass.setItemAnimator(new DefaultItemAnimator());
        rvClass.setNestedScrollingEnabled(false);
        rvClass.setAdapter(rvClassSectionListAsViewPager);
        // With no matching classes the grid is empty, CLASS_ID and SECTION_ID keep their old
        // values and the subject views are not refreshed.
        if (!mSelectedClassSectionList.isEmpty()){
            CLASS_ID = mSelectedClassSectionList.get(position).get(ApiGetClass.KEY_class_id);
            SECTION_ID = mSelectedClassSectionList.get(position).get(ApiGetClass.KEY_section_id);
            if(SECTION_ID==null){
                SECTION_ID = "No";
            }
            // The class position is stored only once a non-empty list has been confirmed.
            SELECTED_POSITION_CLASS = position;
            getParticipatingSubjects(SELECTED_POSITION_SUBJECT);
        }
    }

    private void getParticipatingSubjects(int position){
        // Reads the class at SELECTED_POSITION_CLASS, not the position argument; the argument only
        // decides which subject is marked.
        String subStr = mSelectedClassSectionList.get(SELECTED_POSITION_CLASS).get(ApiGetClassWithSubjectsPartAndPaper.KEY_subject);
        mSubject.clear();
        // If parsing fails, mSubject stays the list just cleared, so the grid shows no subjects.
        try {
            mSubject = functions.getArrayFromString(subStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        for (int i = 0; i < mSubject.size(); i++) {
            // Each subject map gets its name copied under "obj_name" before it is handed to the
            // single-selection grid adapter.
            mSubject.get(i).put("obj_name", mSubject.get(i).get(ApiGetClassWithSubjectsPartAndPaper.KEY_subject_name));
        }
        // Clamps a stale choice: a stored subject 5 for a class with only 3 subjects becomes 0,
        // and so does the marked position.
        if (SELECTED_POSITION_SUBJECT >= mSubject.size()) {
            SELECTED_POSITION_SUBJECT = 0;
            position = 0;
        }
        rvSubject.setLayoutManager(new GridLayoutManager(getApplicationContext(), 4));
        rvSubject.setNestedScrollingEnabled(false);
        rvSubject.setItemAnimator(new DefaultItemAnimator());
        rvObjSingleSelectionGridAdapter = new RvObjSingleSelectionGridAdapter(getApplicationContext(), mSubject, position);
        rvSubject.setAdapter(rvObjSingleSelectionGridAdapter);

        // With no subjects, the part label and the paper list keep whatever the previous subject
        // showed.
        if (!mSubject.isEmpty()) {
            getSubjectParts(mSubject); //subject parts
            getSubjectPaper(mSubject); //exam papers of the selected subject
        }
    }

    /**
     * The parameter hides the field of the same name; the row used is always the one at
     * SELECTED_POSITION_SUBJECT.
     */
    private void getSubjectPaper(ArrayList<HashMap<String, String>> mSubject) {
        mClassSubjectPaper.clear();
        String partStr = mSubject.get(SELECTED_POSITION_SUBJECT).get(ApiKeys.KEY_subject_paper);
        // When a subject has no paper string, or its string fails to parse, the cleared list is
        // shown, so the paper list is empty.
        if(partStr!=null){
            try {
                mClassSubjectPaper = functions.getArrayFromString(partStr);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        rvExamPaper.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rvExamPaper.setNestedScrollingEnabled(false);
        rvExamPaper.setItemAnimator(new DefaultItemAnimator());
        // Rebuilt on each call so the list always reflects the subject just chosen.
        rvExamPaperListAdapter= new RvExamPaperListAdapter(getApplicationContext(), mClassSubjectPaper);
        rvExamPaper.setAdapter(rvExamPaperListAdapter);
    }

    private void getSubjectParts(ArrayList<HashMap<String,String>> mSubject) {
        mClassSubjectParts.clear();
        String partStr = mSubject.get(SELECTED_POSITION_SUBJECT).get(ApiGetClassSubjects.KEY_subject_part);
        // A parse failure leaves the label showing the previous text; a subject with no part
        // string is labelled "Main".
        if(partStr!=null){
            try {
                mClassSubjectParts = functions.getArrayFromString(partStr);
                String subjectPartName = getSubjectPartName(mClassSubjectParts);
                tvSubjectPart.setText(subjectPartName);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else {
            tvSubjectPart.setText("Main");
        }
    }

    /**
     * Numbers each part name from 1 and joins them with commas: parts "A" and "B" give "  (1)A,
     * (2)B", and an empty list gives "".
     */
    private String getSubjectPartName(ArrayList<HashMap<String,String>> mClassSubjectParts){
        String name = "";
        for(int i =0; i<mClassSubjectParts.size(); i++){
            if(i==0){
                name = "  ("+(i+1)+")"+mClassSubjectParts.get(i).get(ApiGetClassSubjects.KEY_subject_part_name);
            }else {
                name = name+",  ("+(i+1)+")"+mClassSubjectParts.get(i).get(ApiGetClassSubjects.KEY_subject_part_name);
            }
        }
        return name;
    }

    private void getClassAndBoard() {
        // When offline, any earlier snackbar is dismissed first so only one is shown, and its
        // RETRY action calls this method again until the load can start.
        if (connectionDetector.isConnectingToInternet()) {
            classTaskLoader ctl = new classTaskLoader();
            ctl.execute();
        } else {
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getClassAndBoard();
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
    private void shakeAnimation(View target) {
        // Every number is a translationX keyframe in pixels, spaced evenly over mDuration, so the
        // small fractions act as near-zero stops between the swings of plus and minus 25 pixels.
        ObjectAnimator animator = ObjectAnimator.ofFloat
                (target, "translationX", 0, 0.10f, -25, 0.26f, 25, 0.42f,
                        -25, 0.58f, 25, 0.74f, -25, 0.90f, 1, 0);
        animator.setDuration(mDuration);
        animator.start();
    }

    /**
     * onPreExecute and onPostExecute run on the UI thread and doInBackground on a worker thread;
     * results pass back through fields, not through the return value.
     */
    private class classTaskLoader extends AsyncTask<String,String,String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            // The loader cannot be dismissed by the user, so the screen stays blocked until
            // onPostExecute dismisses it.
            customProgressLoader.setCancelable(false);
            // The school code is read on the UI thread before the background request uses it.
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... params) {
            ApiGetClassWithSubjectsPartAndPaper apiGetClassWithSubjectsPartAndPaper = new ApiGetClassWithSubjectsPartAndPaper(ExamDateSheetCreationActivity.this);
            // The class list and the global board and medium lists are emptied before the request,
            // so an earlier load leaves nothing behind; if the request throws JSONException,
            // mClassList stays empty.
            mClassList.clear();
            MyApplication.mBoard.clear();
            MyApplication.mMedium.clear();
            try{
                mClassList = apiGetClassWithSubjectsPartAndPaper.getClassSubjectPaper(SESSION_ID, EXAM_ID, SCHOOL_CODE); //class, board, medium
            }catch (JSONException e1){
                e1.printStackTrace();
            }
            // The return value is not used; onPostExecute reads mClassList instead.
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            customProgressLoader.dismiss();

            // Spinners are built only when classes were loaded; otherwise the loader closes and
            // the screen stays empty.
            if(mClassList!=null && !mClassList.isEmpty()) {
                initSpnBoard();
                initSpnMedium();
            }
        }
    }

    private void initSpnBoard() {
        mBoardName.clear();
        mBoardId.clear();
        // Names and ids are added in the same loop so spinner positions and id positions always
        // line up.
        for (int i=0; i<MyApplication.mBoard.size(); i++){
            mBoardName.add(MyApplication.mBoard.get(i).get(ApiGetClass.KEY_board_name));
            mBoardId.add(MyApplication.mBoard.get(i).get(ApiGetClass.KEY_board_id));
        }
        ArrayAdapter<String> boardSpnAdapter = new ArrayAdapter<String>(this,  R.layout.spinner_dropdown_item, mBoardName);
        boardSpnAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spnBoard.setAdapter(boardSpnAdapter);
    }

    private void initSpnMedium() {
        mMediumName.clear();
        mMediumId.clear();
        // Same pairing as the board lists: spinner position i picks mMediumId.get(i).
        for (int i=0; i<MyApplication.mMedium.size(); i++){
            mMediumName.add(MyApplication.mMedium.get(i).get(ApiGetClass.KEY_medium_name));
            mMediumId.add(MyApplication.mMedium.get(i).get(ApiGetClass.KEY_medium_id));
        }
        ArrayAdapter<String> mediumSpnAdapter = new ArrayAdapter<String>(this,  R.layout.spinner_dropdown_item, mMediumName);
        mediumSpnAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spnMedium.setAdapter(mediumSpnAdapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen; the event is still passed to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // The back key closes the screen and returns true so no further handling takes place.
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
