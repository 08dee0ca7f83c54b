/*
 * Shows an admin the student credential list for one class section of a school session. onCreate
 * takes the session from the starting intent or from the stored current session, then
 * getClassAndBoard starts classTaskLoader, which fetches the session's classes and builds the
 * board and medium spinners from MyApplication.mBoard and mMedium. displayClass filters the
 * classes by the two spinner choices and expands sectioned classes into one entry each.
 * setClassList shows those entries in a horizontal strip, records the chosen class and section,
 * and getStudent starts studentGetterTaskLoader to fill the student list. The steps share state
 * through activity fields such as mClassList, SELECTED_POSITION, CLASS_ID and SECTION_ID.
 */
package com.belveria.apps.codegenius.pizero_eduok.admin;

import adapter.RvClassSectionListAsViewPager;

import adapter_admin.RvStudentPassListAdapter;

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

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.SessionSelection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import listener.RecycleViewTouchListener;

import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;

import org.json.JSONException;

import utils.AdsUtils;

import ralrania.ApiGetClassStudentAuth;
import ralrania.ApiGetCurrentSessionDetails;

import calvora.ApiGetClass;
import calvora.ApiGetClassWithSubjectsPartAndPaper;

public class StudentPassListActivity extends AppCompatActivity {
    ConnectionDetector connectionDetector;
    CustomProgressLoader customProgressLoader, customProgressLoader2;
    Functions functions;
    SessionManager sessionManager;
    RelativeLayout rlParent;
    RecyclerView rvClass, rvStudent;
    Spinner spnBoard, spnMedium;
    Snackbar snackbar;
    String SCHOOL_CODE;
    /**
     * Shake length in milliseconds for the offline snackbar; DURATION is 700.
     */
    protected long mDuration = DURATION;
    private static final int DURATION = 700;
    /**
     * Replaced with a new list by each student fetch, then handed to a fresh adapter.
     */
    ArrayList<HashMap<String, String>> mStudentList = new ArrayList<>();
    /**
     * mClassList holds every class of the session across all boards and mediums;
     * mSelectedClassSectionList holds only the filtered, section-expanded entries shown in
     * rvClass.
     */
    ArrayList<HashMap<String, String>> mClassList = new ArrayList<>(), mSelectedClassSectionList = new ArrayList<>();
    /**
     * Name and id lists are filled in step, so a spinner position also indexes the matching id.
     */
    List<String> mBoardName = new ArrayList<>(), mBoardId = new ArrayList<>();
    List<String> mMediumName = new ArrayList<>(), mMediumId = new ArrayList<>();
    RvClassSectionListAsViewPager rvClassSectionListAsViewPager;
    RvStudentPassListAdapter rvStudentPassListAdapter;
    /**
     * Section value that marks a class without sections; compared ignoring case.
     */
    String TAG_NO_SECTION = "No";
    /**
     * Index into mSelectedClassSectionList of the highlighted class; it must stay below that
     * list's size when setClassList reads it.
     */
    int SELECTED_POSITION = 0;
    /**
     * Set from the selected entry and sent with the student request.
     */
    String CLASS_ID, CLASS_NAME, SECTION_ID, SECTION_NAME;
    LinearLayout llChangeSession;
    TextView tvSessionName;
    String SESSION_ID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_pass_list);
        connectionDetector = new ConnectionDetector(getApplicationContext());
        customProgressLoader = new CustomProgressLoader(this);
        // A separate dialog for each of the two background tasks.
        customProgressLoader2 = new CustomProgressLoader(this);
        functions = new Functions(getApplicationContext());
        sessionManager = new SessionManager(getApplicationContext());

        // Views must be bound before the session name is written and the listeners below are
        // attached.
        FindView();
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Intent intent = getIntent();
        // A session passed by the caller is used with its name as given; otherwise the stored
        // current session is read and its name gets a "Session: " prefix.
        if (intent.hasExtra("SESSION_ID")) {
            SESSION_ID = intent.getStringExtra("SESSION_ID");
            tvSessionName.setText(intent.getStringExtra("SESSION_NAME"));
            getClassAndBoard();
        } else {
            getCurrentSession();
        }

        spnBoard.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Back to the first entry, because the new board filter can give a shorter list
                // where the old index would be out of range.
                SELECTED_POSITION = 0;
                displayClass();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        spnMedium.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Same reset as for the board spinner, for the same reason.
                SELECTED_POSITION = 0;
                displayClass();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        rvClass.addOnItemTouchListener(new RecycleViewTouchListener(getApplicationContext(), rvClass, new RecycleViewTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Rebuilds the strip with the tapped entry highlighted and loads that entry's
                // students.
                setClassList(position);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        llChangeSession.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SessionSelection sessionSelection = new SessionSelection(StudentPassListActivity.this);
                // Opens the session picker dialog; this screen does not reload here.
                sessionSelection.openSessionListDialog();
            }
        });

        AdsUtils adsUtils = new AdsUtils();
        adsUtils.LoadBannerAds(this, 1, 1);
    }


    /**
     * Reads the stored current session, a JSON array string, and uses its first element. If
     * nothing is stored or parsing fails, no classes are loaded and SESSION_ID stays null.
     */
    private void getCurrentSession() {
        String curSess = sessionManager.getCurrentSession();
        if (curSess != null && !curSess.isEmpty()) {
            ArrayList<HashMap<String, String>> mListSession = new ArrayList<>();
            try {
                mListSession = functions.getArrayFromString(curSess);
                tvSessionName.setText("Session: " + mListSession.get(0).get(ApiGetCurrentSessionDetails.KEY_session_name));
                SESSION_ID = mListSession.get(0).get(ApiGetCurrentSessionDetails.KEY_session_id);
                // Runs only after SESSION_ID is set, since the class request sends it.
                getClassAndBoard();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    private void FindView() {
        rlParent = findViewById(R.id.rl_parent_class_selection_admin);
        spnBoard = findViewById(R.id.spn_board_class_selection_admin);
        spnMedium = findViewById(R.id.spn_medium_class_selection_admin);
        rvClass = findViewById(R.id.rv_class_student_pass_list);
        rvStudent = findViewById(R.id.rv_student_student_pass_list);
        llChangeSession = findViewById(R.id.ll_change_session);
        tvSessionName = findViewById(R.id.tv_session_name);
    }

    /**
     * Starts the class fetch when online. When offline it replaces any open snackbar with an
     * indefinite one whose RETRY calls this method again, so the check repeats on each tap.
     */
    private void getClassAndBoard() {
        if (connectionDetector.isConnectingToInternet()) {
            new classTaskLoader().execute();
        } else {
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", BaseTransientBottomBar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", v -> getClassAndBoard());
            View sbView = snackbar.getView();
            TextView textView = sbView.findViewById(com.google.android.material.R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            // Shaken before show so the bar draws the user's eye when it appears.
            shakeAnimation(sbView);
            snackbar.show();
        }
    }

    private void shakeAnimation(View sbView) {
        // ObjectAnimator spreads these 14 translationX values evenly over mDuration, so at 700 ms
        // each of the 13 steps takes about 54 ms, swinging between -25 and 25 pixels and ending at
        // 0.
        ObjectAnimator.ofFloat(sbView, "translationX", 0f, 0.10f, -25f, 0.26f, 25f, 0.42f, -25f, 0.58f, 25f, 0.74f,
                -25f, 0.90f, 1f, 0f).setDuration(mDuration).start();
    }

    /**
     * Replaces any open snackbar so only one error bar stays on screen; unlike the offline bar it
     * keeps the default style and does not shake.
     */
    private void showLoadError(String message, View.OnClickListener retry) {
        if (snackbar != null) {
            snackbar.dismiss();
        }
        snackbar = Snackbar.make(rlParent, message, BaseTransientBottomBar.LENGTH_INDEFINITE);
        snackbar.setAction("RETRY", retry);
        snackbar.show();
    }

    /**
     * Loads the class list. loadFailed is set on the background thread and read in onPostExecute
     * on the main thread.
     */
    private class classTaskLoader extends AsyncTask<String, String, String> {
        boolean loadFailed;

        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            // Not cancelable, so the user cannot interact with the spinners while classes load.
            customProgressLoader.setCancelable(false);
            // Read on the main thread before doInBackground uses it.
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        protected String doInBackground(String... strings) {
            ApiGetClass agc = new ApiGetClass(StudentPassListActivity.this);
            // Copy taken before the clear, so a JSON failure can bring back the classes that were
            // on screen.
            ArrayList<HashMap<String, String>> previousClassList = new ArrayList<>(mClassList);
            mClassList.clear();
            // The shared board and medium lists are emptied before the request; initSpnBoard and
            // initSpnMedium read them afterwards.
            MyApplication.mBoard.clear();
            MyApplication.mMedium.clear();
            try {
                // The field is replaced by the returned list, which the check in onPostExecute
                // allows to be null.
                mClassList = agc.getClassWithBorad(SCHOOL_CODE, SESSION_ID);
            } catch (JSONException e) {
                e.printStackTrace();
                mClassList = previousClassList;
                loadFailed = true;
            }
            return null;
        }

        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();
            // The spinners and class list are only built when classes came back. An empty or
            // failed result leaves the current views as they are; a failed one also shows a message.
            if (loadFailed) {
                showLoadError("Unable to load classes", v -> getClassAndBoard());
                return;
            }
            if (mClassList != null && !mClassList.isEmpty()) {
                // Spinners are rebuilt before displayClass because it turns the selected positions
                // into ids through mBoardId and mMediumId.
                initSpnBoard();
                initSpnMedium();
                displayClass();
            }
        }
    }

    /**
     * Clears both lists first so a reload does not append a second copy of every board.
     */
    private void initSpnBoard() {
        mBoardName.clear();
        mBoardId.clear();
        for (int i = 0; i < MyApplication.mBoard.size(); i++) {
            mBoardName.add(MyApplication.mBoard.get(i).get(ApiGetClass.KEY_board_name));
            mBoardId.add(MyApplication.mBoard.get(i).get(ApiGetClass.KEY_board_id));
        }
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, mBoardName);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnBoard.setAdapter(arrayAdapter);
    }

    /**
     * Same steps as initSpnBoard, applied to mediums.
     */
    private void initSpnMedium() {
        mMediumName.clear();
        mMediumId.clear();
        for (int i = 0; i < MyApplication.mMedium.size(); i++) {
            mMediumName.add(MyApplication.mMedium.get(i).get(ApiGetClass.KEY_medium_name));
            mMediumId.add(MyApplication.mMedium.get(i).get(ApiGetClass.KEY_medium_id));
        }
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, mMediumName);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnMedium.setAdapter(arrayAdapter);
    }

    /**
     * Builds the strip's entries for the selected board and medium. Example: with board id "2" and
     * medium id "1", only classes carrying both ids are kept; a kept class whose section value is
     * "No" becomes one entry, and one whose value is a JSON array of three sections becomes three
     * entries.
     */
    private void displayClass() {
        String boardId = mBoardId.get(spnBoard.getSelectedItemPosition());
        String mediumId = mMediumId.get(spnMedium.getSelectedItemPosition());
        ArrayList<HashMap<String, String>> mTempList = new ArrayList<>();
        // Cleared here, so every call rebuilds the strip's entries from scratch.
        mSelectedClassSectionList.clear();
        HashMap<String, String> hashMap;
        for (int i = 0; i < mClassList.size(); i++) {
            hashMap = mClassList.get(i);
            if (hashMap.get(ApiGetClass.KEY_board_id).equalsIgnoreCase(boardId) && hashMap.get(ApiGetClass.KEY_medium_id).equalsIgnoreCase(mediumId)) {
                mTempList.add(hashMap);
            }
        }

        // Classes with sections are expanded into one entry per section
        HashMap<String, String> hashMap2;
        for (int i = 0; i < mTempList.size(); i++) {
            hashMap2 = new HashMap<>();
            hashMap2 = mTempList.get(i);
            String sectionTemp = hashMap2.get(ApiGetClassWithSubjectsPartAndPaper.KEY_section);
            if (sectionTemp.equalsIgnoreCase(TAG_NO_SECTION)) {
                mSelectedClassSectionList.add(hashMap2);
            } else {
                try {
                    ArrayList<HashMap<String, String>> mListSection = new ArrayList<>();
                    mListSection = functions.getArrayFromString(sectionTemp);
                    for (int k = 0; k < mListSection.size(); k++) {
                        HashMap<String, String> hashMap3 = mListSection.get(k);
                        // Each section entry copies board, medium and subject from its class so it
                        // carries them on its own.
                        hashMap3.put(ApiGetClassWithSubjectsPartAndPaper.KEY_board_id, hashMap2.get(ApiGetClassWithSubjectsPartAndPaper.KEY_board_id));
                        hashMap3.put(ApiGetClassWithSubjectsPartAndPaper.KEY_medium_id, hashMap2.get(ApiGetClassWithSubjectsPartAndPaper.KEY_medium_id));
                        hashMap3.put(ApiGetClassWithSubjectsPartAndPaper.KEY_subject, hashMap2.get(ApiGetClassWithSubjectsPartAndPaper.KEY_subject));

                        mSelectedClassSectionList.add(hashMap3);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reselects the stored index, which is 0 after a spinner change.
        setClassList(SELECTED_POSITION);
    }

    /**
     * Makes a new adapter on every call so the highlight follows position. When entries exist it
     * stores the chosen ids and fetches students; when none exist it shows an empty student list
     * without a request.
     */
    private void setClassList(int position) {
        rvClassSectionListAsViewPager = new RvClassSectionListAsViewPager(getApplicationContext(), mSelectedClassSectionList, position);
        LinearLayoutManager llm = new LinearLayoutManager(getApplicationContext(), RecyclerView.HORIZONTAL, false);
        rvClass.setLayoutManager(llm);
        rvClass.setItemAnimator(new DefaultItemAnimator());
        rvClass.setNestedScrollingEnabled(false);
        rvClass.setAdapter(rvClassSectionListAsViewPager);
        if (!mSelectedClassSectionList.isEmpty()) {
            CLASS_ID = mSelectedClassSectionList.get(position).get(ApiGetClass.KEY_class_id);
            CLASS_NAME = mSelectedClassSectionList.get(position).get(ApiGetClass.KEY_class_name);
            SECTION_ID = mSelectedClassSectionList.get(position).get(ApiGetClass.KEY_section_id);
            SECTION_NAME = mSelectedClassSectionList.get(position).get(ApiGetClass.KEY_section_name);
            // Entries without sections carry no section id, so "No" is sent instead, the same
            // value as TAG_NO_SECTION.
            if (SECTION_ID == null) {
                SECTION_ID = "No";
            }
            SELECTED_POSITION = position;
            getStudent();
        } else {
            // Clears students from an earlier filter so they are not shown under a class strip
            // that is now empty.
            mStudentList.clear();
            rvStudentPassListAdapter = new RvStudentPassListAdapter(StudentPassListActivity.this, mStudentList);
            LinearLayoutManager llmm = new LinearLayoutManager(getApplicationContext());
            rvStudent.setLayoutManager(llmm);
            rvStudent.setItemAnimator(new DefaultItemAnimator());
            rvStudent.setNestedScrollingEnabled(false);
            rvStudent.setAdapter(rvStudentPassListAdapter);
        }
    }

    /**
     * Same offline handling as getClassAndBoard; RETRY refetches using the CLASS_ID and SECTION_ID
     * stored at that time.
     */
    private void getStudent() {
        if (connectionDetector.isConnectingToInternet()) {
            new studentGetterTaskLoader().execute();
        } else {
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", BaseTransientBottomBar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", v -> getStudent());
            View sbView = snackbar.getView();
            TextView textView = sbView.findViewById(com.google.android.material.R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(sbView);
            snackbar.show();
        }
    }

    private class studentGetterTaskLoader extends AsyncTask<String, String, String> {
        boolean loadFailed;

        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader2.show();
            customProgressLoader2.setCancelable(false);
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        protected String doInBackground(String... strings) {
            // A new empty list first, so a failed request shows no students rather than those of
            // the previous class.
            mStudentList = new ArrayList<>();
            ApiGetClassStudentAuth agcsa = new ApiGetClassStudentAuth(StudentPassListActivity.this);
            try {
                mStudentList = agcsa.getStudentCredentials(CLASS_ID, SECTION_ID, SESSION_ID, SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
                loadFailed = true;
            }
            return null;
        }

        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader2.dismiss();
            // The adapter is rebuilt even after a failure, which swaps out the previous class's
            // rows.
            rvStudentPassListAdapter = new RvStudentPassListAdapter(StudentPassListActivity.this, mStudentList);
            LinearLayoutManager llm = new LinearLayoutManager(getApplicationContext());
            rvStudent.setLayoutManager(llm);
            rvStudent.setItemAnimator(new DefaultItemAnimator());
            rvStudent.setNestedScrollingEnabled(false);
            rvStudent.setAdapter(rvStudentPassListAdapter);
            if (loadFailed) {
                // Shown after the empty list is in place; RETRY refetches for the same class and
                // section.
                showLoadError("Unable to load students", v -> getStudent());
            }
        }
    }


    /**
     * The toolbar's up arrow closes this screen; the item still goes on to the superclass.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Back closes the screen at once, and returning true consumes the key; other keys go on to the
     * superclass.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }
}
