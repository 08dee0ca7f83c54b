/*
 * Lets the user pick a board and medium, then a class or class section, then a subject, and lists
 * the live classes for that choice. Loading runs as a chain of AsyncTasks: classTaskLoader fetches
 * all classes and fills the two spinners. A spinner selection filters and flattens those classes
 * into tiles through initClass and setClassList, which starts classSubjectTaskLoader, and its
 * first subject starts LiveClassTaskLoader. The tasks and click handlers share the activity's id
 * fields (CLASS_ID, SECTION_ID, SESSION_ID, SUBJECT_ID, SCHOOL_CODE) and the two selection
 * indexes, so each step reads what the step before it set. Each network step first checks
 * connectivity and otherwise shows a snackbar whose RETRY repeats that step.
 */
package com.belveria.apps.codegenius.pizero_eduok.lms;

import adapter.RvClassSectionListAsViewPager;
import adapter.RvObjSingleSelectionGridAdapter;

import drararia.RvLiveClassListAdapter;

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
import android.widget.Toast;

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

import garsanex.ApiGetLiveClassOfSubject;

public class LiveClassActivity extends AppCompatActivity {

    /**
     * Default length in milliseconds of the snackbar shake; mDuration starts from this value and
     * shakeAnimation reads mDuration.
     */
    private static final int DURATION = 700;
    CustomProgressLoader customProgressLoader;
    CustomProgressLoader customProgressLoader2;
    ConnectionDetector connectionDetector;
    Functions functions;
    ImageUtils imageUtils;
    SessionManager sessionManager;
    RvObjSingleSelectionGridAdapter rvObjSingleSelectionGridAdapter;
    RvLiveClassListAdapter rvLiveClassListAdapter;
    LinearLayout llNoRecord, llNoLiveClass;

    RelativeLayout rlParent;
    Spinner spnBoard, spnMedium;
    Button btnAddSubject, btnCreateLiveClass;
    RecyclerView rvClass, rvClassSubjects, rvLiveClass;
    protected long mDuration = DURATION;
    Snackbar snackbar;
    /**
     * Ids of the current selection, written by setClassList and the task callbacks and read by the
     * next request in the chain and by the create-live-class intent; SECTION_ID becomes "No" when
     * the chosen tile carries no section id.
     */
    String CLASS_ID, CLASS_NAME, SECTION_ID, SECTION_NAME, SESSION_ID, SUBJECT_ID, SCHOOL_CODE;
    /**
     * Every class returned for the school and session, each map holding board and medium ids plus
     * a section field; replaced by classTaskLoader and filtered by initClass.
     */
    ArrayList<HashMap<String, String>> mClassList = new ArrayList<>();
    /**
     * The tiles shown in rvClass: one map per class without sections, or one per parsed section,
     * in filter order; SELECTED_POSITION indexes this list.
     */
    ArrayList<HashMap<String, String>> mSelectedClassSectionList = new ArrayList<>();

    RvClassSectionListAsViewPager rvClassSectionListAsViewPager;

    ArrayList<HashMap<String, String>> mSubjectList = new ArrayList<>();
    /**
     * Live classes for the current subject, replaced whole by each LiveClassTaskLoader result.
     */
    ArrayList<HashMap<String, String>> mLiveClass = new ArrayList<>();

    /**
     * Parallel lists: index i in a name list is spinner row i, and its id sits at index i of the
     * matching id list, which is how initClass turns a spinner position into an id.
     */
    List<String> mBoardName = new ArrayList<>();
    List<String> mBoardId = new ArrayList<>();
    List<String> mMediumName = new ArrayList<>();
    List<String> mMediumId = new ArrayList<>();
    /**
     * Section value that marks a class with no sections; initClass compares against it ignoring
     * case.
     */
    String TAG_NO_SECTION = "No";
    String REF = "REF";
    /**
     * SELECTED_POSITION is the highlighted tile and is reset to 0 when either spinner changes;
     * SELECTED_CLASS_SUBJECT_POS is the highlighted subject and is what LiveClassTaskLoader uses
     * to pick SUBJECT_ID.
     */
    int SELECTED_POSITION = 0;
    int SELECTED_CLASS_SUBJECT_POS = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_class);

        customProgressLoader = new CustomProgressLoader(this);
        customProgressLoader2 = new CustomProgressLoader(this);
        connectionDetector = new ConnectionDetector(getApplicationContext());
        functions = new Functions(getApplicationContext());
        sessionManager = new SessionManager(getApplicationContext());

        // Binds the views before anything touches them, including the listeners below and
        // rlParent, which anchors the snackbars.
        FindView();
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Starts the async class load now; its onPostExecute runs on the main thread after
        // onCreate returns, so the spinner listeners registered below are already in place when
        // the spinners receive their adapters.
        getClassAndBoard();


        // Both spinners call initClass on selection, including the selection a spinner reports
        // after its adapter is set, so filling the spinners is what first builds the class tiles.
        // Resetting SELECTED_POSITION to 0 keeps an old tile index from pointing past the end of a
        // shorter filtered list.
        spnBoard.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                SELECTED_POSITION = 0;
                initClass();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        spnMedium.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                SELECTED_POSITION = 0;
                initClass();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // A tap on a class tile rebuilds the grid with that tile highlighted and reloads its
        // subjects. For example, tapping tile 3 sets SELECTED_POSITION to 3 and fetches subjects
        // for that tile's class id.
        rvClass.addOnItemTouchListener(new RecycleViewTouchListener(getApplicationContext(), rvClass, new RecycleViewTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                setClassList(position);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }) {
        });
        // The index is stored before redrawing because LiveClassTaskLoader reads
        // SELECTED_CLASS_SUBJECT_POS to choose SUBJECT_ID; setClassSubject then redraws the row
        // and fetches that subject's live classes.
        rvClassSubjects.addOnItemTouchListener(new RecycleViewTouchListener(getApplicationContext(), rvClassSubjects, new RecycleViewTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                SELECTED_CLASS_SUBJECT_POS = position;
                setClassSubject(SELECTED_CLASS_SUBJECT_POS);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }) {
        });


        btnAddSubject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(LiveClassActivity.this, SubjectSettingActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
            }
        });

        btnCreateLiveClass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty subject list means the chosen class has no subjects loaded, so the user
                // is told to add one instead of opening the creation screen; the extras are the
                // ids last set by setClassList and the session lookup.
                if (!mSubjectList.isEmpty()) {
                    Intent i = new Intent(LiveClassActivity.this, CreateLiveClassActivity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    i.putExtra("CLASS_ID", CLASS_ID);
                    i.putExtra("SECTION_ID", SECTION_ID);
                    i.putExtra("SESSION_ID", SESSION_ID);
                    startActivity(i);
                } else {
                    Toast.makeText(LiveClassActivity.this, "Add Class Subject", Toast.LENGTH_LONG).show();
                }
            }
        });
        AdsUtils adsUtils = new AdsUtils();
        adsUtils.LoadBannerAds(this, 1, 1);

    }

    /**
     * Builds the tile list for the chosen board and medium in two passes. The first keeps classes
     * whose board id and medium id match the spinner selections, ignoring case. The second
     * flattens them: a class whose section field is "No" becomes one tile, otherwise the field is
     * parsed by functions.getArrayFromString and each resulting map becomes a tile, with the
     * parent's board and medium ids copied in. For example, two matching classes, one without
     * sections and one whose field parses to sections A and B, give three tiles. It then selects
     * SELECTED_POSITION.
     */
    private void initClass() {
        // Spinner positions index straight into the id lists filled by initSpnBoard and
        // initSpnMedium.
        String sb = mBoardId.get(spnBoard.getSelectedItemPosition());
        String sm = mMediumId.get(spnMedium.getSelectedItemPosition());
        ArrayList<HashMap<String, String>> mFilterClass = new ArrayList<>();
        // Cleared first so repeated spinner changes never pile old tiles onto the new ones.
        mSelectedClassSectionList.clear();
        for (int c = 0; c < mClassList.size(); c++) {
            HashMap<String, String> object = mClassList.get(c);
            if (object.get(ApiGetClass.KEY_board_id).equalsIgnoreCase(sb) && object.get(ApiGetClass.KEY_medium_id).equalsIgnoreCase(sm)) {
                mFilterClass.add(object);
            }
        }
        for (int m = 0; m < mFilterClass.size(); m++) {
            HashMap<String, String> objects = new HashMap<>();
            objects = mFilterClass.get(m);
            String s = objects.get(ApiGetClassWithSubjectsPartAndPaper.KEY_section);
            if (s.equalsIgnoreCase(TAG_NO_SECTION)) {
                mSelectedClassSectionList.add(objects);
            } else {
                try {
                    ArrayList<HashMap<String, String>> mAcSection = new ArrayList<>();
                    mAcSection = functions.getArrayFromString(s);
                    for (int j = 0; j < mAcSection.size(); j++) {
                        HashMap<String, String> hashMap = mAcSection.get(j);
                        hashMap.put(ApiGetClassWithSubjectsPartAndPaper.KEY_board_id, objects.get(ApiGetClassWithSubjectsPartAndPaper.KEY_board_id));
                        hashMap.put(ApiGetClassWithSubjectsPartAndPaper.KEY_medium_id, objects.get(ApiGetClassWithSubjectsPartAndPaper.KEY_medium_id));
                        mSelectedClassSectionList.add(hashMap);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // SELECTED_POSITION is 0 after a spinner change, so the first tile becomes the selection.
        setClassList(SELECTED_POSITION);
    }

    /**
     * Rebuilds the class grid with position highlighted, then makes that tile the current
     * selection. A fresh adapter is made on each call, which is how the highlight moves. When
     * there are tiles, it copies the tile's class, section and session ids into the shared fields
     * and starts the subject load. When there are none, it clears the selection and shows the
     * empty views for both subjects and live classes without making a request. position must be a
     * valid index whenever the list has entries.
     */
    private void setClassList(int position) {
        rvClassSectionListAsViewPager = new RvClassSectionListAsViewPager(LiveClassActivity.this, mSelectedClassSectionList, position);
        // Six tiles per row.
        rvClass.setLayoutManager(new GridLayoutManager(LiveClassActivity.this, 6));
        rvClass.setItemAnimator(new DefaultItemAnimator());
        rvClass.setNestedScrollingEnabled(false);
        rvClass.setAdapter(rvClassSectionListAsViewPager);
        if (!mSelectedClassSectionList.isEmpty()) {
            CLASS_ID = mSelectedClassSectionList.get(position).get(ApiGetClass.KEY_class_id);
            CLASS_NAME = mSelectedClassSectionList.get(position).get(ApiGetClass.KEY_class_name);
            SECTION_ID = mSelectedClassSectionList.get(position).get(ApiGetClass.KEY_section_id);
            SECTION_NAME = mSelectedClassSectionList.get(position).get(ApiGetClass.KEY_section_name);
            SESSION_ID = mSelectedClassSectionList.get(position).get(ApiGetClass.KEY_session_id);
            // Unsectioned classes carry no section id, so SECTION_ID takes the same "No" marker;
            // the live class request and the create-live-class intent then receive "No" instead of
            // null.
            if (SECTION_ID == null) {
                SECTION_ID = "No";
            }

            SELECTED_POSITION = position;
            getClassSubjects();
        } else {
            // SESSION_ID is left as it is because it comes from the session, not the tile. An
            // empty adapter replaces the old one so no stale subjects stay bound.
            mSubjectList.clear();
            CLASS_ID = null;
            CLASS_NAME = null;
            SECTION_ID = null;
            SECTION_NAME = null;
            rvObjSingleSelectionGridAdapter = new RvObjSingleSelectionGridAdapter(getApplicationContext(), mSubjectList, 0);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayout.HORIZONTAL, false);
            rvClassSubjects.setLayoutManager(linearLayoutManager);
            rvClassSubjects.setItemAnimator(new DefaultItemAnimator());
            rvClassSubjects.setNestedScrollingEnabled(false);
            rvClassSubjects.setAdapter(rvObjSingleSelectionGridAdapter);
            rvClassSubjects.setVisibility(View.GONE);
            llNoRecord.setVisibility(View.VISIBLE);
            rvLiveClass.setVisibility(View.GONE);
            llNoLiveClass.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Binds each view field from the layout; every other method assumes these fields are set.
     */
    private void FindView() {
        rlParent = (RelativeLayout) findViewById(R.id.rl_parent_question_bank);
        spnBoard = (Spinner) findViewById(R.id.spn_board_question_bank);
        spnMedium = (Spinner) findViewById(R.id.spn_medium_question_bank);
        rvClass = (RecyclerView) findViewById(R.id.rv_class_question_bank);
        btnAddSubject = (Button) findViewById(R.id.btn_add_subject_question_bank);
        llNoRecord = (LinearLayout) findViewById(R.id.ll_no_record_found_question_bank);
        rvClassSubjects = (RecyclerView) findViewById(R.id.rv_class_subject_question_bank);
        btnCreateLiveClass = (Button) findViewById(R.id.btn_create_live_class);
        llNoLiveClass = (LinearLayout) findViewById(R.id.ll_no_record_found_live_class);
        rvLiveClass = (RecyclerView) findViewById(R.id.rv_live_class);

    }

    /**
     * Starts classTaskLoader when online. Otherwise it shows an indefinite snackbar whose RETRY
     * calls this method again, so the user can keep retrying until a connection appears. Any
     * earlier snackbar is dismissed first so only one is on screen. getClassSubjects and
     * getLiveClass follow the same pattern for their own tasks.
     */
    private void getClassAndBoard() {
        if (connectionDetector.isConnectingToInternet()) {
            classTaskLoader classTaskLoader = new classTaskLoader();
            classTaskLoader.execute();
        } else {
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            // Action to perform on Snack bar click
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getClassAndBoard();
                }
            });

            // Recolors the message text, background and action text to the app palette before the
            // snackbar is shown.
            View sbView = snackbar.getView();
            TextView textView = sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));

            //--------- Shake Animation ----------//
            shakeAnimation(sbView);

            snackbar.show();
        }
    }

    //--------- Shake Animation ----------//
    private void shakeAnimation(View constraintLayout) {
        // ObjectAnimator spaces the listed values evenly over mDuration, so the view's x offset
        // steps through them in order across 700 ms by default. It swings between about -25 and 25
        // pixels and ends at 0, where it started.
        ObjectAnimator translationX = ObjectAnimator.ofFloat(constraintLayout,
                "translationX",
                0, .1f, -25, .26f, 25, .42f, -25, .58f, 25, .74f, -25, .9f, 1, 0
        );
        translationX.setDuration(mDuration);
        //----- start animation -------//
        translationX.start();
    }

    /**
     * Copies board names and ids from the shared MyApplication.mBoard list into the parallel lists
     * in the same order, then sets a new adapter, which leads to the selection callback registered
     * in onCreate. Clearing first keeps a reload from duplicating rows.
     */
    private void initSpnBoard() {
        mBoardName.clear();
        mBoardId.clear();
        for (int i = 0; i < MyApplication.mBoard.size(); i++) {
            mBoardName.add(MyApplication.mBoard.get(i).get(ApiGetClass.KEY_board_name));
            mBoardId.add(MyApplication.mBoard.get(i).get(ApiGetClass.KEY_board_id));
        }
        ArrayAdapter<String> aa = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, mBoardName);
        aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnBoard.setAdapter(aa);
    }

    /**
     * Same as initSpnBoard for media, reading MyApplication.mMedium and feeding spnMedium.
     */
    private void initSpnMedium() {
        mMediumName.clear();
        mMediumId.clear();
        for (int i = 0; i < MyApplication.mMedium.size(); i++) {
            mMediumName.add(MyApplication.mMedium.get(i).get(ApiGetClass.KEY_medium_name));
            mMediumId.add(MyApplication.mMedium.get(i).get(ApiGetClass.KEY_medium_id));

        }
        ArrayAdapter<String> aa1 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, mMediumName);
        aa1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnMedium.setAdapter(aa1);
    }

    /**
     * Requests subjects for CLASS_ID. It is reached from setClassList only when a tile exists, so
     * CLASS_ID is set by then. Offline handling mirrors getClassAndBoard, and RETRY repeats this
     * request for the same tile.
     */
    private void getClassSubjects() {
        if (connectionDetector.isConnectingToInternet()) {
            classSubjectTaskLoader classSubjectTaskLoaderTask = new classSubjectTaskLoader();
            classSubjectTaskLoaderTask.execute();
        } else {
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            // Action to perform on Snack bar click
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getClassSubjects();
                }
            });

            View sbView = snackbar.getView();
            TextView textView = sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));

            //--------- Shake Animation ----------//
            shakeAnimation(sbView);

            snackbar.show();
        }
    }

    /**
     * Puts each subject's name under the "obj_name" key of its own map, in place, then hands the
     * list to the single-selection adapter with position highlighted, in a horizontal row. A new
     * adapter each time moves the highlight. It then fetches live classes, so every subject tap
     * and every fresh subject load ends in a live class request. position must index mSubjectList.
     */
    private void setClassSubject(int position) {
        for (int i = 0; i < mSubjectList.size(); i++) {
            mSubjectList.get(i).put("obj_name", mSubjectList.get(i).get(ApiGetClassSubjects.KEY_subject_name));
        }
        rvObjSingleSelectionGridAdapter = new RvObjSingleSelectionGridAdapter(getApplicationContext(), mSubjectList, position);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayout.HORIZONTAL, false);
        rvClassSubjects.setLayoutManager(linearLayoutManager);
        rvClassSubjects.setItemAnimator(new DefaultItemAnimator());
        rvClassSubjects.setNestedScrollingEnabled(false);
        rvClassSubjects.setAdapter(rvObjSingleSelectionGridAdapter);
        getLiveClass();
    }

    /**
     * Starts LiveClassTaskLoader, which reads from mSubjectList; both callers run only after that
     * list is bound with entries. Offline, it shows the same RETRY snackbar, which retries for the
     * same subject.
     */
    private void getLiveClass() {
        if (connectionDetector.isConnectingToInternet()) {
            LiveClassTaskLoader liveClassTaskLoader = new LiveClassTaskLoader();
            liveClassTaskLoader.execute();
        } else {
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            // Action to perform on Snack bar click
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getLiveClass();
                }
            });

            View sbView = snackbar.getView();
            TextView textView = sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));

            //--------- Shake Animation ----------//
            shakeAnimation(sbView);

            snackbar.show();
        }
    }

    /**
     * Loads every class for the school and session, then fills the spinners. The session id comes
     * from the first entry of the shared dashboard session list when that list has one. Otherwise
     * the session string stored by SessionManager is parsed into that shared list and its first
     * entry is used. If the parse fails or yields nothing, SESSION_ID keeps whatever value it had.
     */
    private class classTaskLoader extends AsyncTask<String, String, String> {


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The dialog is made non-cancelable so it stays up while the request runs; all three
            // tasks share this one dialog.
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            SCHOOL_CODE = sessionManager.getSchoolCode();
            if (MyApplication.mDashBoardCurrentSession != null && !MyApplication.mDashBoardCurrentSession.isEmpty()) {
                SESSION_ID = MyApplication.mDashBoardCurrentSession.get(0).get(SessionManager.KEY_session_id);
            } else {
                String userCurrentSession = sessionManager.getCurrentSession();
                MyApplication.mDashBoardCurrentSession.clear();
                try {
                    MyApplication.mDashBoardCurrentSession = functions.getArrayFromString(userCurrentSession);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (!MyApplication.mDashBoardCurrentSession.isEmpty()) {
                    SESSION_ID = MyApplication.mDashBoardCurrentSession.get(0).get(SessionManager.KEY_session_id);
                }

            }
        }

        @Override
        protected String doInBackground(String... param) {
            // Runs off the main thread. The class list and the shared board and medium lists are
            // emptied before the request, so a JSONException leaves mClassList empty.
            ApiGetClass agc = new ApiGetClass(LiveClassActivity.this);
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
            // With no classes the spinners are left untouched, so the selection callbacks don't
            // fire and the class grid stays as it was.
            if (mClassList != null && !mClassList.isEmpty()) {
                initSpnBoard();
                initSpnMedium();
            }
        }
    }

    /**
     * Fetches the subjects of CLASS_ID for the session and school. Subjects are requested by class
     * only, while the later live class request also sends the section. The session lookup repeats
     * classTaskLoader's, here reading the id with ApiGetDashBoard.KEY_session_id.
     */
    private class classSubjectTaskLoader extends AsyncTask<String, String, String> {
        ArrayList<HashMap<String, String>> subjects = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            if (MyApplication.mDashBoardCurrentSession != null && !MyApplication.mDashBoardCurrentSession.isEmpty()) {
                SESSION_ID = MyApplication.mDashBoardCurrentSession.get(0).get(ApiGetDashBoard.KEY_session_id);

            } else {
                String userCurrentSession = sessionManager.getCurrentSession();
                MyApplication.mDashBoardCurrentSession.clear();
                try {
                    MyApplication.mDashBoardCurrentSession = functions.getArrayFromString(userCurrentSession);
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
        protected String doInBackground(String... params) {
            // The load's own list, handed to mSubjectList in onPostExecute, so a second load never
            // changes the list an earlier load's onPostExecute and LiveClassTaskLoader read on the
            // main thread. A JSONException leaves it empty and the no-record view is shown.
            ApiGetClassSubjects classSubjects = new ApiGetClassSubjects(LiveClassActivity.this);
            try {
                subjects = classSubjects.getClassSubject(CLASS_ID, SESSION_ID, SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();
            // The displayed subject list is replaced only here, on the main thread, with this
            // load's result.
            mSubjectList = subjects;

            // With subjects, the first one is selected and its live classes are loaded through
            // setClassSubject. Without subjects, both lower sections switch to their empty views
            // and no live class request is made, so the previous live class list is hidden rather
            // than replaced.
            if (!mSubjectList.isEmpty()) {
                rvClassSubjects.setVisibility(View.VISIBLE);
                llNoRecord.setVisibility(View.GONE);
                SELECTED_CLASS_SUBJECT_POS = 0;
                setClassSubject(0);
            } else {
                rvClassSubjects.setVisibility(View.GONE);
                llNoRecord.setVisibility(View.VISIBLE);
                rvLiveClass.setVisibility(View.GONE);
                llNoLiveClass.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Fetches live classes for the selected class, section, session, subject and school, and shows
     * them as a vertical list.
     */
    private class LiveClassTaskLoader extends AsyncTask<String, String, String> {
        ArrayList<HashMap<String, String>> liveClasses = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            // Resolved on the main thread before the request. SELECTED_CLASS_SUBJECT_POS must
            // index mSubjectList; both paths reach this task only after a subject list with
            // entries is bound.
            SUBJECT_ID = mSubjectList.get(SELECTED_CLASS_SUBJECT_POS).get(ApiGetClassSubjects.KEY_subject_id);
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... params) {
            // The load's own list, handed to mLiveClass in onPostExecute, so a second load never
            // changes the list the shown adapter holds. A JSONException leaves it empty and the
            // no-live-class view is shown.
            ApiGetLiveClassOfSubject classSubjects = new ApiGetLiveClassOfSubject(LiveClassActivity.this);
            try {
                liveClasses = classSubjects.getLiveClass(CLASS_ID, SECTION_ID, SESSION_ID, SUBJECT_ID, SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();
            mLiveClass = liveClasses;

            // Visibility follows the result. The adapter below is rebuilt even for an empty list,
            // so rows from the previous subject are dropped.
            if (!mLiveClass.isEmpty()) {
                rvLiveClass.setVisibility(View.VISIBLE);
                llNoLiveClass.setVisibility(View.GONE);
            } else {
                rvLiveClass.setVisibility(View.GONE);
                llNoLiveClass.setVisibility(View.VISIBLE);
            }
            rvLiveClassListAdapter = new RvLiveClassListAdapter(getApplicationContext(), mLiveClass);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
            rvLiveClass.setLayoutManager(linearLayoutManager);
            rvLiveClass.setItemAnimator(new DefaultItemAnimator());
            rvLiveClass.setNestedScrollingEnabled(false);
            rvLiveClass.setAdapter(rvLiveClassListAdapter);
        }
    }

    /**
     * The toolbar's up arrow closes this screen, and the call still passes through to super.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }

        return super.onOptionsItemSelected(menuItem);
    }


    /**
     * Back closes the activity directly and returns true, so the event goes no further.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
