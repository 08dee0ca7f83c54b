/*
 * Lets the user pick a board and medium, then a class or section, and then opens the question list
 * for one of that class's subjects. onCreate starts classTaskLoader, which fetches the classes
 * and, once any come back, fills both spinners from MyApplication's board and medium lists. A
 * spinner choice runs initClass, which filters the classes and expands their sections into one
 * flat list. setClassList then picks an entry from that list and records its ids in shared fields.
 * It then calls getClassSubjects, whose task fills the subject grid; tapping a subject passes
 * those ids to QuestionListActivity.
 */
package com.belveria.apps.codegenius.pizero_eduok.lms;

import adapter.RvClassSectionListAsViewPager;

import drararia.RvClassSubjectQuestionAdapter;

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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.admin.SubjectSettingActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import listener.RecycleViewTouchListener;

import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;

import org.json.JSONException;

import utils.AdsUtils;
import utils.ImageUtils;

import calvora.ApiGetClass;
import calvora.ApiGetClassSubjects;
import calvora.ApiGetClassWithSubjectsPartAndPaper;
import calvora.ApiGetDashBoard;
import calvora.ApiGetSubjectMasterList;

/**
 * Selection state lives in fields shared by the listeners and the two tasks, so the class ids must
 * be set by setClassList before classSubjectTaskLoader reads CLASS_ID.
 */
public class QuestionBankActivity extends AppCompatActivity {
    Snackbar snackbar;

    RelativeLayout rlParent;
    Spinner spnBoard, spnMedium;
    RecyclerView rvClass, rvClassSubjects;
    Button btnAddSubject;
    LinearLayout llNoRecord;

    ArrayList<HashMap<String, String>> mClassList = new ArrayList<>();
    /**
     * Flattened list shown in the class grid. A class without sections is one entry, and a class
     * with sections becomes one entry per section.
     */
    ArrayList<HashMap<String, String>> mSelectedClassSectionList = new ArrayList<>();

    CustomProgressLoader customProgressLoader;
    /**
     * Index into mSelectedClassSectionList of the highlighted class. The spinner listeners reset
     * it to 0, so a new board or medium starts at its first class.
     */
    int SELECTED_POSITION = 0;
    SessionManager sessionManager;
    Functions functions;
    ConnectionDetector objectConnectionDetector;
    String SCHOOL_CODE, SESSION_ID;
    /**
     * Marker that the section value of a class holds instead of a JSON section array. The same
     * text is used as SECTION_ID when an entry has no section id.
     */
    String TAG_NO_SECTION = "No";

    ImageUtils imageUtils;
    ArrayList<HashMap<String, String>> mSubjectList = new ArrayList<>();
    RvClassSubjectQuestionAdapter rvClassSubjectAdapter;
    CustomProgressLoader customProgressLoader2;

    List<String> mBoardName = new ArrayList<>();
    List<String> mBoardId = new ArrayList<>();
    List<String> mMediumName = new ArrayList<>();
    List<String> mMediumId = new ArrayList<>();
    String REF = "REF";
    /**
     * Ids of the current class and section, set in setClassList and read by the subject task and
     * the subject tap handler.
     */
    String CLASS_ID, CLASS_NAME, SECTION_ID, SECTION_NAME;

    int SELECTED_CLASS_SUBJECT_POS = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_question_bank);
        customProgressLoader = new CustomProgressLoader(QuestionBankActivity.this);
        customProgressLoader2 = new CustomProgressLoader(QuestionBankActivity.this);
        objectConnectionDetector = new ConnectionDetector(getApplicationContext());
        functions = new Functions(getApplicationContext());
        sessionManager = new SessionManager(getApplicationContext());
        FindView();

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getClassAndBoard();

        spnBoard.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Reset before filtering, because the old index may point past the end of the new,
                // shorter list.
                SELECTED_POSITION = 0;
                initClass();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spnMedium.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Same reset as the board spinner. Both spinners feed the same filter, so changing
                // either one rebuilds the class list.
                SELECTED_POSITION = 0;
                initClass();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        rvClass.addOnItemTouchListener(new RecycleViewTouchListener(getApplicationContext(), rvClass, new RecycleViewTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                // A tap rebuilds the class adapter with the tapped index and reloads the subjects
                // for that class.
                setClassList(position);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }) {

        });

        rvClassSubjects.addOnItemTouchListener(new RecycleViewTouchListener(getApplicationContext(), rvClassSubjects, new RecycleViewTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                SELECTED_CLASS_SUBJECT_POS = position;
                // The position indexes mSubjectList. This is the same list that
                // classSubjectTaskLoader handed to the current subject adapter, so the tapped cell
                // and the entry read here match.
                String SUBJECT_ID = mSubjectList.get(position).get(ApiGetSubjectMasterList.KEY_subject_id);
                String SUBJECT_NAME = mSubjectList.get(position).get(ApiGetSubjectMasterList.KEY_subject_name);

                Intent intent = new Intent(QuestionBankActivity.this, QuestionListActivity.class);
                // CLEAR_TOP removes any QuestionListActivity already above this one in the task,
                // so only one question list is stacked at a time.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // QuestionListActivity receives the class and section from the last setClassList
                // call, together with the tapped subject.
                intent.putExtra("CLASS_ID", CLASS_ID);
                intent.putExtra("CLASS_NAME", CLASS_NAME);
                intent.putExtra("SECTION_ID", SECTION_ID);
                intent.putExtra("SECTION_NAME", SECTION_NAME);
                intent.putExtra("SESSION_ID", SESSION_ID);
                intent.putExtra("SUBJECT_ID", SUBJECT_ID);
                intent.putExtra("SUBJECT_NAME", SUBJECT_NAME);
                startActivity(intent);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }) {

        });

        btnAddSubject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens subject settings without extras or a result callback. The subject grid
                // only refreshes when a class or spinner choice is made again.
                Intent intent = new Intent(QuestionBankActivity.this, SubjectSettingActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        AdsUtils adsUtils = new AdsUtils();
        adsUtils.LoadBannerAds(this, 1, 1);
    }

    private void initClass() {
        // Spinner positions index the parallel id lists built in initSpnBoard and initSpnMedium,
        // so both spinners must already have adapters when this runs.
        String BOARD_ID = mBoardId.get(spnBoard.getSelectedItemPosition());
        String MEDIUM_ID = mMediumId.get(spnMedium.getSelectedItemPosition());
        ArrayList<HashMap<String, String>> mTempClassList = new ArrayList<>();
        mSelectedClassSectionList.clear();
        // Only classes whose board id and medium id both match the chosen ones, ignoring case, are
        // kept.
        for (int i = 0; i < mClassList.size(); i++) {
            HashMap<String, String> hashMap = mClassList.get(i);
            String classBoardId = hashMap.get(ApiGetClass.KEY_board_id);
            String classMediumId = hashMap.get(ApiGetClass.KEY_medium_id);

            if (classBoardId.equalsIgnoreCase(BOARD_ID) && classMediumId.equalsIgnoreCase(MEDIUM_ID)) {
                mTempClassList.add(hashMap);
            }
        }

        // Expand classes with sections into one entry per section, carrying board and medium along
        for (int i = 0; i < mTempClassList.size(); i++) {
            HashMap<String, String> sectionMap = new HashMap<>();
            HashMap<String, String> hashMap = mTempClassList.get(i);
            String section = hashMap.get(ApiGetClassWithSubjectsPartAndPaper.KEY_section);
            // A section value equal to TAG_NO_SECTION means the class is kept as a single entry.
            if (section.equalsIgnoreCase(TAG_NO_SECTION)) {
                mSelectedClassSectionList.add(hashMap);
            } else {
                try {
                    ArrayList<HashMap<String, String>> mSectionList = new ArrayList<>();
                    // Otherwise the section value is parsed as a JSON array of section maps. The
                    // parent's board and medium ids are copied into each map. For example, class A
                    // with "No" and class B with two sections give three entries: A, B's first
                    // section and B's second section. If parsing throws, the class adds no
                    // entries.
                    mSectionList = functions.getArrayFromString(section);
                    for (int j = 0; j < mSectionList.size(); j++) {
                        sectionMap = mSectionList.get(j);
                        sectionMap.put(ApiGetClassWithSubjectsPartAndPaper.KEY_board_id, hashMap.get(ApiGetClassWithSubjectsPartAndPaper.KEY_board_id));
                        sectionMap.put(ApiGetClassWithSubjectsPartAndPaper.KEY_medium_id, hashMap.get(ApiGetClassWithSubjectsPartAndPaper.KEY_medium_id));
                        mSelectedClassSectionList.add(sectionMap);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // The class at SELECTED_POSITION is selected, which after a spinner change is 0, and its
        // subjects are then loaded.
        setClassList(SELECTED_POSITION);
    }

    private void setClassList(final int position) {
        // The adapter is rebuilt with the selected index on every call, so the highlighted cell
        // follows the tap. The grid shows six columns.
        rvClassSectionListAsViewPager = new RvClassSectionListAsViewPager(QuestionBankActivity.this, mSelectedClassSectionList, position);
        rvClass.setLayoutManager(new GridLayoutManager(QuestionBankActivity.this, 6));
        rvClass.setItemAnimator(new DefaultItemAnimator());
        rvClass.setNestedScrollingEnabled(false);
        rvClass.setAdapter(rvClassSectionListAsViewPager);

        if (!mSelectedClassSectionList.isEmpty()) {
            // Each id is read from the chosen flattened entry. For a sectioned class, that entry
            // is the section map from initClass.
            CLASS_ID = mSelectedClassSectionList.get(position).get(ApiGetClass.KEY_class_id);
            CLASS_NAME = mSelectedClassSectionList.get(position).get(ApiGetClass.KEY_class_name);
            SECTION_ID = mSelectedClassSectionList.get(position).get(ApiGetClass.KEY_section_id);
            SECTION_NAME = mSelectedClassSectionList.get(position).get(ApiGetClass.KEY_section_name);
            SESSION_ID = mSelectedClassSectionList.get(position).get(ApiGetClass.KEY_session_id);
            // Entries without a section id get the "No" marker, so QuestionListActivity always
            // receives a non-null SECTION_ID.
            if (SECTION_ID == null) {
                SECTION_ID = "No";
            }
            // The index is stored only after the entry has been read, so an empty list leaves the
            // previous value untouched.
            SELECTED_POSITION = position;
            // Each class selection triggers a fresh subject request, including the automatic one
            // made from initClass.
            getClassSubjects();
        }else{
            // No class matches the chosen board and medium. The subject grid is emptied and the
            // no-record view shown, so the previous class's subjects don't stay visible.
            mSubjectList.clear();
            rvClassSubjectAdapter = new RvClassSubjectQuestionAdapter(QuestionBankActivity.this, mSubjectList);
            RecyclerView.LayoutManager mLayoutManagerCalender = new GridLayoutManager(QuestionBankActivity.this, 2);
            rvClassSubjects.setLayoutManager(mLayoutManagerCalender);
            rvClassSubjects.setItemAnimator(new DefaultItemAnimator());
            rvClassSubjects.setNestedScrollingEnabled(false);
            rvClassSubjects.setAdapter(rvClassSubjectAdapter);
            rvClassSubjects.setVisibility(View.GONE);
            llNoRecord.setVisibility(View.VISIBLE);
        }
    }

    RvClassSectionListAsViewPager rvClassSectionListAsViewPager;

    private void FindView() {
        rlParent = (RelativeLayout) findViewById(R.id.rl_parent_question_bank);
        spnBoard = (Spinner) findViewById(R.id.spn_board_question_bank);
        spnMedium = (Spinner) findViewById(R.id.spn_medium_question_bank);
        rvClass = (RecyclerView) findViewById(R.id.rv_class_question_bank);
        btnAddSubject = (Button) findViewById(R.id.btn_add_subject_question_bank);
        llNoRecord = (LinearLayout) findViewById(R.id.ll_no_record_found_question_bank);
        rvClassSubjects = (RecyclerView) findViewById(R.id.rv_class_subject_question_bank);
    }

    private void getClassAndBoard() {
        // If there is no connection, an indefinite snackbar is shown whose RETRY action calls this
        // method again. Any earlier snackbar is dismissed first, so only one is shown at a time.
        if (objectConnectionDetector.isConnectingToInternet()) {
            new classTaskLoader().execute();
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
            View sbView = snackbar.getView();
            // The text view is looked up by its id inside the snackbar's own view, to recolour the
            // message.
            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            // The snackbar view is shaken so the repeated offline message draws attention.
            shakeAnimation(sbView);
            snackbar.show();
        }
    }

    private void shakeAnimation(View sbView) {
        // Animates the view's horizontal offset through the listed keyframe values for mDuration
        // milliseconds.
        ObjectAnimator.ofFloat(sbView, "translationX", 0.0F, 0.1F, -25.0F, 0.26F, 25.0F, 0.42F, -25.0F, 0.58F, 25.0F, 0.74F, -25.0F, 0.9F, 1.0F, 0.0F).setDuration(mDuration).start();

    }

    /**
     * Shake length in milliseconds, 700 by default through DURATION.
     */
    protected long mDuration = DURATION;
    private static final int DURATION = 700;

    private class classTaskLoader extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // A transparent window background leaves only the loader's own content visible. The
            // loader cannot be cancelled, so input stays blocked until onPostExecute dismisses it.
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            SCHOOL_CODE = sessionManager.getSchoolCode();
            // The session id comes from the first entry of the shared MyApplication session list.
            // When that list is empty, the stored session JSON from SessionManager is parsed into
            // it instead. If parsing fails, SESSION_ID keeps its earlier value.
            if (MyApplication.mDashBoardCurrentSession != null && !MyApplication.mDashBoardCurrentSession.isEmpty()) {
                SESSION_ID = MyApplication.mDashBoardCurrentSession.get(0).get(SessionManager.KEY_session_id);
            } else {
                String data = sessionManager.getCurrentSession();
                MyApplication.mDashBoardCurrentSession.clear();
                try {
                    MyApplication.mDashBoardCurrentSession = functions.getArrayFromString(data);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (!MyApplication.mDashBoardCurrentSession.isEmpty()) {
                    SESSION_ID = MyApplication.mDashBoardCurrentSession.get(0).get(SessionManager.KEY_session_id);
                }
            }
        }

        @Override
        protected String doInBackground(String... args) {
            // Runs off the UI thread. The class list and the shared board and medium lists are
            // cleared before the request. If it throws JSONException, mClassList stays empty.
            ApiGetClass agc = new ApiGetClass(QuestionBankActivity.this);
            mClassList.clear();
            MyApplication.mBoard.clear();
            MyApplication.mMedium.clear();
            try {
                mClassList = agc.getClassWithBorad(SCHOOL_CODE, SESSION_ID);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            customProgressLoader.dismiss();
            // The spinners are filled only when classes came back. With none, no spinner gets an
            // adapter and nothing further is loaded.
            if (mClassList != null && !mClassList.isEmpty()) {
                initSpnBoard();
                initSpnMedium();
            }
        }
    }

    /**
     * Builds parallel name and id lists from MyApplication.mBoard. A spinner position is then both
     * the shown name's index and the id's index in mBoardId.
     */
    private void initSpnBoard() {
        mBoardName.clear();
        mBoardId.clear();
        for (int i = 0; i < MyApplication.mBoard.size(); i++) {
            mBoardName.add(MyApplication.mBoard.get(i).get(ApiGetClass.KEY_board_name));
            mBoardId.add(MyApplication.mBoard.get(i).get(ApiGetClass.KEY_board_id));
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(QuestionBankActivity.this, android.R.layout.simple_spinner_item, mBoardName);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnBoard.setAdapter(adapter);
    }

    /**
     * Same as initSpnBoard for mediums. initClass reads mMediumId by the medium spinner's
     * position.
     */
    private void initSpnMedium() {
        mMediumName.clear();
        mMediumId.clear();
        for (int i = 0; i < MyApplication.mMedium.size(); i++) {
            mMediumName.add(MyApplication.mMedium.get(i).get(ApiGetClass.KEY_medium_name));
            mMediumId.add(MyApplication.mMedium.get(i).get(ApiGetClass.KEY_medium_id));
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(QuestionBankActivity.this, android.R.layout.simple_spinner_item, mMediumName);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnMedium.setAdapter(adapter);
    }

    /**
     * Same connection check and snackbar as getClassAndBoard. RETRY reruns this method, which
     * reuses the CLASS_ID already set by setClassList.
     */
    private void getClassSubjects() {
        if (objectConnectionDetector.isConnectingToInternet()) {
            new classSubjectTaskLoader().execute();
        } else {
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getClassSubjects();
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

    private class classSubjectTaskLoader extends AsyncTask<String, String, String> {
        /**
         * Per-task result list, so each request starts from an empty list.
         */
        ArrayList<HashMap<String, String>> mFetchedSubjectList = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            // The session lookup is repeated here with the same fallback as in classTaskLoader,
            // and the school code is read again from SessionManager.
            if (MyApplication.mDashBoardCurrentSession != null && !MyApplication.mDashBoardCurrentSession.isEmpty()) {
                SESSION_ID = MyApplication.mDashBoardCurrentSession.get(0).get(ApiGetDashBoard.KEY_session_id);
            } else {
                String data = sessionManager.getCurrentSession();
                MyApplication.mDashBoardCurrentSession.clear();
                try {
                    MyApplication.mDashBoardCurrentSession = functions.getArrayFromString(data);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (!MyApplication.mDashBoardCurrentSession.isEmpty()) {
                    SESSION_ID = MyApplication.mDashBoardCurrentSession.get(0).get(ApiGetDashBoard.KEY_session_id);
                }
            }
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... args) {
            // A separate list is filled here and swapped in on the UI thread, so a failed request
            // leaves an empty list and the no-record view.
            ApiGetClassSubjects objectApiGetClassSubjects = new ApiGetClassSubjects(QuestionBankActivity.this);
            try {
                mFetchedSubjectList = objectApiGetClassSubjects.getClassSubject(CLASS_ID, SESSION_ID, SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            customProgressLoader.dismiss();
            // The field now points at the fetched list. Subject taps look up this same list, so
            // their positions line up with the adapter built below.
            mSubjectList = mFetchedSubjectList;
            // An empty result hides the grid and shows the no-record view. Otherwise the grid is
            // shown.
            if (!mSubjectList.isEmpty()) {
                rvClassSubjects.setVisibility(View.VISIBLE);
                llNoRecord.setVisibility(View.GONE);
            } else {
                rvClassSubjects.setVisibility(View.GONE);
                llNoRecord.setVisibility(View.VISIBLE);
            }

            // The adapter and a two-column grid are rebuilt for each result rather than being
            // updated in place.
            rvClassSubjectAdapter = new RvClassSubjectQuestionAdapter(QuestionBankActivity.this, mSubjectList);
            RecyclerView.LayoutManager mLayoutManagerCalender = new GridLayoutManager(QuestionBankActivity.this, 2);
            rvClassSubjects.setLayoutManager(mLayoutManagerCalender);
            rvClassSubjects.setItemAnimator(new DefaultItemAnimator());
            rvClassSubjects.setNestedScrollingEnabled(false);
            rvClassSubjects.setAdapter(rvClassSubjectAdapter);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow closes this activity instead of navigating to a declared parent.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back closes the activity directly and consumes the key. Other keys go to the default
            // handling.
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
