/*
 * Shows the students of one class or section for a chosen academic session, filtered by board and
 * medium. On creation the session comes from the launching intent or from the stored current
 * session, and a background task then loads the school's classes for that session. The board and
 * medium spinners are built from MyApplication.mBoard and mMedium after that load. A board or
 * medium selection filters the classes into flat class/section entries in a horizontal list. The
 * chosen entry sets CLASS_ID and SECTION_ID and starts a second background task that fetches its
 * students. Both loads share one progress dialog and an offline snackbar whose retry repeats the
 * same call.
 */
package com.belveria.apps.codegenius.pizero_eduok.admin;

import MyInterface.SessionSelector;

import adapter.RvClassSectionListAsViewPager;

import adapter_admin.RvTotalStudentListAdapter;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.SelectionSessionCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import listener.RecycleViewTouchListener;

import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;

import org.json.JSONException;

import utils.AdsUtils;

import ralrania.ApiGetCurrentSessionDetails;
import ralrania.ApiGetTotalStudent;

import calvora.ApiGetClass;
import calvora.ApiGetClassWithSubjectsPartAndPaper;

public class TotalStudentActivity extends AppCompatActivity {

    RelativeLayout rlParent;
    RecyclerView rvStudent;
    Spinner spnBoard, spnMedium;
    RecyclerView rvClass;
    Snackbar snackbar;
    RvTotalStudentListAdapter rvTotalStudentListAdapter;
    SessionManager sessionManager;
    Functions functions;
    Button btnAddClassFee;
    LinearLayout llChangeSession;
    /**
     * Length of the snackbar shake in milliseconds, copied into mDuration for
     * ObjectAnimator.setDuration.
     */
    private static final int DURATION = 700;
    ConnectionDetector connectionDetector;
    CustomProgressLoader customProgressLoader;
    /**
     * SCHOOL_CODE is re-read in each task's onPreExecute. CLASS_ID, CLASS_NAME, SECTION_ID and
     * SECTION_NAME are set by setClassList just before a student load reads them.
     */
    String SCHOOL_CODE, SESSION_ID, SESSION_NAME, CLASS_ID, CLASS_NAME, SECTION_ID, SECTION_NAME;
    TextView tvSessionName;
    protected long mDuration = DURATION;
    /**
     * Name and id lists are parallel: index i of a name list and index i of its id list come from
     * the same map, and a spinner position indexes both.
     */
    List<String> mBoardName = new ArrayList<>();
    List<String> mBoardId = new ArrayList<>();
    List<String> mMediumName = new ArrayList<>();
    List<String> mMediumId = new ArrayList<>();
    /**
     * Every class returned for the current school and session, unfiltered; replaced on each class
     * load.
     */
    ArrayList<HashMap<String, String>> mClassList = new ArrayList<>();
    /**
     * Section value that marks a class with no sections; such a class is shown as one entry
     * instead of being split.
     */
    String TAG_NO_SECTION = "No";
    /**
     * Flattened class/section entries shown in rvClass for the current board and medium; rebuilt
     * by initClass on each filter change.
     */
    ArrayList<HashMap<String, String>> mSelectedClassSectionList = new ArrayList<>();
    /**
     * Index into mSelectedClassSectionList of the highlighted entry, kept so a rebuilt list
     * reselects the same position.
     */
    int SELECTED_POSITION = 0;
    ArrayList<HashMap<String, String>> mStudentList = new ArrayList<>();
    RvClassSectionListAsViewPager rvClassSectionListAsViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_total_student);
        connectionDetector = new ConnectionDetector(getApplicationContext());
        customProgressLoader = new CustomProgressLoader(TotalStudentActivity.this);
        sessionManager = new SessionManager(getApplicationContext());
        functions = new Functions(getApplicationContext());
        FindView();
        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        final Intent mIntent = getIntent();
        // A caller that passes a session skips the stored current session entirely.
        if (mIntent.hasExtra("SESSION_ID")) {
            SESSION_ID = mIntent.getStringExtra("SESSION_ID");
            SESSION_NAME = mIntent.getStringExtra("SESSION_NAME");
            tvSessionName.setText("Session: " + SESSION_NAME);
            getClassAndBoard();
        } else {
            getCurrentSession();
        }
        // Picking another session in the dialog reloads classes, which rebuilds both spinners and
        // so the class and student lists.
        final SessionSelector sessionSelector = new SessionSelector() {
            @Override
            public void onSessionSelected(String SessionId, String SessionName, String SchoolCode, String SchoolName) {
                SESSION_ID = SessionId;
                SESSION_NAME = SessionName;
                tvSessionName.setText("Session: " + SessionName);
                getClassAndBoard();
            }
        };
        llChangeSession.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectionSessionCallBack selectionSessionCallBack = new SelectionSessionCallBack(TotalStudentActivity.this);
                selectionSessionCallBack.openSessionListDialog(sessionSelector);
            }
        });
        AdsUtils adsUtils = new AdsUtils();
        int Size = 1, Position = 1;
        adsUtils.LoadBannerAds(TotalStudentActivity.this, Size, Position);
        // Setting a new adapter makes the spinner report its initial selection, so this listener
        // is also how initClass first runs after each class load.
        spnBoard.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Reset to the first entry, because the previous index may not exist in the newly
                // filtered list.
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
                SELECTED_POSITION = 0;
                initClass();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Tapping a class entry rebuilds the class adapter with that position and loads its
        // students.
        rvClass.addOnItemTouchListener(new RecycleViewTouchListener(getApplicationContext(), rvClass, new RecycleViewTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                setClassList(position);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }) {
        });
    }

    /**
     * Does nothing when no current session is stored: no session name is shown and no classes
     * load.
     */
    private void getCurrentSession() {
        String json = sessionManager.getCurrentSession();
        if (json != null && !json.isEmpty()) {
            ArrayList<HashMap<String, String>> mCurrentSession = new ArrayList<>();
            try {
                mCurrentSession = functions.getArrayFromString(json);
                // Only the first element of the stored JSON array is used as the current session.
                tvSessionName.setText("Session: " + mCurrentSession.get(0).get(ApiGetCurrentSessionDetails.KEY_session_name));
                SESSION_ID = mCurrentSession.get(0).get(ApiGetCurrentSessionDetails.KEY_session_id);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Runs even after a JSON failure, in which case SESSION_ID keeps its previous value.
            getClassAndBoard();
        }
    }

    private void getClassAndBoard() {
        // Offline, an indefinite snackbar is shown instead; its RETRY action calls this method
        // again, and any earlier snackbar is dismissed first so only one is on screen.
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
                    getClassAndBoard();
                }
            });
            View snackbarView = snackbar.getView();
            TextView textView = snackbarView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            snackbarView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            // Shakes the snackbar before showing it to draw attention to the offline state.
            shakeAnimation(snackbarView);
            snackbar.show();
        }
    }

    /**
     * Loads the class list off the UI thread; onPreExecute and onPostExecute run on the UI thread
     * around it.
     */
    private class classTaskLoader extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            customProgressLoader.show();
            // Non-cancelable, so the user cannot interact until onPostExecute dismisses the
            // dialog.
            customProgressLoader.setCancelable(false);
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... strings) {
            ApiGetClass agc = new ApiGetClass(TotalStudentActivity.this);
            // The class list and the shared board and medium lists are cleared before the request.
            // If parsing throws, mClassList stays empty.
            mClassList.clear();
            MyApplication.mBoard.clear();
            MyApplication.mMedium.clear();
            try {
                // The returned list replaces mClassList rather than being added to it.
                mClassList = agc.getClassWithBorad(SCHOOL_CODE, SESSION_ID);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();
            // With no classes the spinners keep their old adapters and nothing further loads.
            if (mClassList != null && !mClassList.isEmpty()) {
                initSpnBoard();
                initSpnMedium();
            }
        }
    }

    /**
     * Rebuilds board names and ids together from MyApplication.mBoard so spinner position i maps
     * to mBoardId.get(i) in initClass.
     */
    private void initSpnBoard() {
        mBoardName.clear();
        mBoardId.clear();
        for (int i = 0; i < MyApplication.mBoard.size(); i++) {
            mBoardName.add(MyApplication.mBoard.get(i).get(ApiGetClass.KEY_board_name));
            mBoardId.add(MyApplication.mBoard.get(i).get(ApiGetClass.KEY_board_id));
        }
        ArrayAdapter<String> boardArrayAdapter;
        boardArrayAdapter = new ArrayAdapter<String>(this, R.layout.spinner_dropdown_item, mBoardName);
        boardArrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spnBoard.setAdapter(boardArrayAdapter);
    }

    /**
     * Same as initSpnBoard but for mediums, keeping mMediumName and mMediumId aligned.
     */
    private void initSpnMedium() {
        mMediumName.clear();
        mMediumId.clear();
        for (int i = 0; i < MyApplication.mMedium.size(); i++) {
            mMediumName.add(MyApplication.mMedium.get(i).get(ApiGetClass.KEY_medium_name));
            mMediumId.add(MyApplication.mMedium.get(i).get(ApiGetClass.KEY_medium_id));
        }
        ArrayAdapter<String> boardArrayAdapter;
        boardArrayAdapter = new ArrayAdapter<String>(this, R.layout.spinner_dropdown_item, mMediumName);
        boardArrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spnMedium.setAdapter(boardArrayAdapter);
    }

    /**
     * Requires both spinners to have a selected item with a matching id, since their positions
     * index mBoardId and mMediumId directly.
     */
    private void initClass() {
        String mBoardIdStr = mBoardId.get(spnBoard.getSelectedItemPosition());
        String mMediumIdStr = mMediumId.get(spnMedium.getSelectedItemPosition());
        ArrayList<HashMap<String, String>> selectedList = new ArrayList<>();
        mSelectedClassSectionList.clear();
        for (int i = 0; i < mClassList.size(); i++) {
            HashMap<String, String> classData = mClassList.get(i);
            String mBoardId1 = classData.get(ApiGetClass.KEY_board_id);
            String mIMediumId1 = classData.get(ApiGetClass.KEY_medium_id);
            // A class is kept only when both its board id and medium id match the selection,
            // ignoring case.
            if (mBoardId1.equalsIgnoreCase(mBoardIdStr) && mIMediumId1.equalsIgnoreCase(mMediumIdStr)) {
                selectedList.add(classData);
            }
        }
        // Classes without sections are added as is; otherwise each section becomes its own entry
        for (int i = 0; i < selectedList.size(); i++) {
            HashMap<String, String> mClass = new HashMap<>();
            String section;
            mClass = selectedList.get(i);
            // The section value is either the no-section marker or a JSON array string of that
            // class's sections.
            section = mClass.get(ApiGetClassWithSubjectsPartAndPaper.KEY_section);
            // Example: class 5 with section "No" and class 6 with two sections give three entries:
            // class 5, 6A and 6B. With SELECTED_POSITION 0, class 5 is picked.
            if (section.equalsIgnoreCase(TAG_NO_SECTION)) {
                mSelectedClassSectionList.add(mClass);
            } else {
                try {
                    ArrayList<HashMap<String, String>> mSecList = new ArrayList<>();
                    // If this string fails to parse, the class contributes no entries at all.
                    mSecList = functions.getArrayFromString(section);
                    for (int j = 0; j < mSecList.size(); j++) {
                        final HashMap<String, String> mSec = mSecList.get(j);
                        // Each section map gets its parent's board and medium ids so every entry
                        // carries the same filter keys as a no-section class.
                        mSec.put(ApiGetClassWithSubjectsPartAndPaper.KEY_board_id, mClass.get(ApiGetClassWithSubjectsPartAndPaper.KEY_board_id));
                        mSec.put(ApiGetClassWithSubjectsPartAndPaper.KEY_medium_id, mClass.get(ApiGetClassWithSubjectsPartAndPaper.KEY_medium_id));
                        mSelectedClassSectionList.add(mSec);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // Loads students for the entry at SELECTED_POSITION, which is 0 after a filter change.
        setClassList(SELECTED_POSITION);
    }

    /**
     * A new adapter is created on each call and given the selected position. rvClass is
     * reconfigured every time rather than only once.
     */
    private void setClassList(final int position) {
        rvClassSectionListAsViewPager = new RvClassSectionListAsViewPager(getApplicationContext(), mSelectedClassSectionList, position);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        rvClass.setLayoutManager(mLayoutManager);
        rvClass.setItemAnimator(new DefaultItemAnimator());
        rvClass.setNestedScrollingEnabled(false);
        rvClass.setAdapter(rvClassSectionListAsViewPager);
        // With no entries for this board and medium, the student list is emptied and no request is
        // made. The toolbar title is left unchanged.
        if (!mSelectedClassSectionList.isEmpty()) {
            CLASS_ID = mSelectedClassSectionList.get(position).get(ApiGetClass.KEY_class_id);
            CLASS_NAME = mSelectedClassSectionList.get(position).get(ApiGetClass.KEY_class_name);
            SECTION_ID = mSelectedClassSectionList.get(position).get(ApiGetClass.KEY_section_id);
            SECTION_NAME = mSelectedClassSectionList.get(position).get(ApiGetClass.KEY_section_name);
            // Entries from a class without sections have no section id, so the no-section marker
            // is sent to the student request instead.
            if (SECTION_ID == null) {
                SECTION_ID = "No";
            }
            // Records the choice so a later initClass rebuild reselects it.
            SELECTED_POSITION = position;
            getStudent();
        } else {
            mStudentList.clear();
            rvTotalStudentListAdapter = new RvTotalStudentListAdapter(this, mStudentList);
            LinearLayoutManager mLayoutManager1 = new LinearLayoutManager(getApplicationContext());
            rvStudent.setLayoutManager(mLayoutManager1);
            rvStudent.setItemAnimator(new DefaultItemAnimator());
            rvStudent.setNestedScrollingEnabled(false);
            rvStudent.setAdapter(rvTotalStudentListAdapter);
        }
    }

    /**
     * Same offline handling as getClassAndBoard, but RETRY repeats the student load for the
     * current class fields.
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
     * Fetches the students of CLASS_ID and SECTION_ID in the current session and school, then
     * rebuilds rvStudent.
     */
    private class studentGetterTaskLoader extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... strings) {
            // A fresh list is assigned first, so a parse failure shows no students rather than the
            // previous class's students.
            mStudentList = new ArrayList<>();
            ApiGetTotalStudent agts = new ApiGetTotalStudent(TotalStudentActivity.this);
            try {
                mStudentList = agts.getStudent(CLASS_ID, SECTION_ID, SESSION_ID, SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();
            // The title shows the count, for example "Students(32)" for 32 returned students, or
            // "Students(0)" when none.
            getSupportActionBar().setTitle("Students(" + mStudentList.size() + ")");
            // Both branches attach a new adapter; the empty branch clears the list first so the
            // student view shows no rows.
            if (mStudentList != null && !mStudentList.isEmpty()) {
                rvTotalStudentListAdapter = new RvTotalStudentListAdapter(TotalStudentActivity.this, mStudentList);
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
                rvStudent.setLayoutManager(mLayoutManager);
                rvStudent.setItemAnimator(new DefaultItemAnimator());
                rvStudent.setNestedScrollingEnabled(false);
                rvStudent.setAdapter(rvTotalStudentListAdapter);
            } else {
                mStudentList.clear();
                rvTotalStudentListAdapter = new RvTotalStudentListAdapter(TotalStudentActivity.this, mStudentList);
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
                rvStudent.setLayoutManager(mLayoutManager);
                rvStudent.setItemAnimator(new DefaultItemAnimator());
                rvStudent.setNestedScrollingEnabled(false);
                rvStudent.setAdapter(rvTotalStudentListAdapter);
            }
        }
    }

    /**
     * The view's horizontal offset steps through the listed values, spread evenly over mDuration.
     * It swings between -25 and 25 and ends at 0, so the view returns to its place.
     */
    private void shakeAnimation(View view) {
        ObjectAnimator
                .ofFloat(view, "translationX", 0, 0.1f, -25, 0.26f, 25, 0.42f, -25, 0.58f, 25, 0.74f, -25, 0.9f, 1, 0)
                .setDuration(mDuration)
                .start();
    }

    /**
     * Must run after setContentView and before onCreate attaches listeners or any load uses these
     * views.
     */
    private void FindView() {
        rlParent = (RelativeLayout) findViewById(R.id.rl_parent_studentlist);
        rvStudent = (RecyclerView) findViewById(R.id.rv_student);
        spnBoard = (Spinner) findViewById(R.id.spn_board);
        spnMedium = (Spinner) findViewById(R.id.spn_medium);
        rvClass = (RecyclerView) findViewById(R.id.rv_class);
        llChangeSession = (LinearLayout) findViewById(R.id.ll_change_session);
        tvSessionName = (TextView) findViewById(R.id.tv_session_name);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button closes the screen; the call still falls through to the default handling.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {//for hard press back button
        // The back key closes the screen directly and is consumed; other keys go to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
