/*
 * Lets staff move chosen students from one class or section to another within the current session.
 * onCreate reads the stored session, then classTaskLoader fetches every class together with the
 * board and medium lists. The two spinners narrow the classes into mSelectedClassSectionList,
 * which is shown as a horizontal list; the chosen entry's students are then loaded by
 * studentGetterTaskLoader. The shift button opens a dialog for the target class, and
 * ChangeClassTaskLoader sends the move, relaunching this screen on success. The existing and new
 * class ids live in fields shared by these steps, and the student selection lives in the static
 * MyApplication.mSelectedStudent, which is cleared whenever the student list is replaced or the
 * screen is left.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import MyInterface.CurrentClassSelector;

import adapter.RvClassSectionListAsViewPager;
import adapter.RvObjSingleSelectionGridAdapter;

import talrebex.RvStudentMultipleSelectionAdapter;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.LoginActivity;
import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.SelectionCurrentClass;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import listener.RecycleViewTouchListener;

import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;

import org.json.JSONException;

import ralrania.ApiGetCurrentSessionDetails;

import calvora.ApiGetClass;
import calvora.ApiGetCurrentStudent;
import calvora.ApiUpdateClassChange;

public class ClassChangeActivity extends AppCompatActivity {

    RelativeLayout rlParent;
    Spinner spnBoard, spnMedium;
    RecyclerView rvClass;
    LinearLayout llChangeSession;
    RecyclerView rvStudent;
    TextView tvSelectedStudent;
    Button btnShift;

    /**
     * Length of the snackbar shake in milliseconds, the unit ObjectAnimator.setDuration uses.
     */
    private static final int DURATION = 700;
    protected long mDuration = DURATION;

    ConnectionDetector connectionDetector;
    CustomProgressLoader customProgressLoader,customProgressLoader2;
    SessionManager sessionManager;
    Functions functions;
    Snackbar snackbar;

    /**
     * Every class returned by ApiGetClass, across all boards and mediums; initClass filters it and
     * never modifies it.
     */
    ArrayList<HashMap<String, String>> mClassList = new ArrayList<>();
    /**
     * mBoardName/mBoardId and mMediumName/mMediumId are parallel lists, so spinner position i maps
     * to the id at index i.
     */
    List<String> mBoardName = new ArrayList<>();
    List<String> mBoardId = new ArrayList<>();
    List<String> mMediumName = new ArrayList<>();
    List<String> mMediumId = new ArrayList<>();

    RvClassSectionListAsViewPager rvClassSectionListAsViewPager,rvClassSectionListAsViewPager2;
    /**
     * Compared case-insensitively with a class's section field: a match means the class has no
     * sections, and anything else is parsed as a JSON array of sections.
     */
    String TAG_NO_SECTION = "No";
    /**
     * EXISTING_* identify the class whose students are listed (set in setClassList), NEW_* the
     * dialog's target; both section ids use "No" for a class without sections.
     */
    String EXISTING_CLASS_ID, EXISTING_SECTION_ID, NEW_CLASS_ID, NEW_SECTION_ID, SESSION_NAME,STUDENT_IDS;
    String STAFF_ID, SCHOOL_CODE, SESSION_ID;
    /**
     * Flattened entries, one per sectionless class or per section, for the current board and
     * medium; its indexes are the rvClass positions that SELECTED_POSITION refers to.
     */
    ArrayList<HashMap<String, String>> mSelectedClassSectionList = new ArrayList<>();

    RvObjSingleSelectionGridAdapter rvObjSingleSelectionGridAdapter;
    ArrayList<HashMap<String, String>> mStudentList = new ArrayList<>();
    RvStudentMultipleSelectionAdapter rvStudentMultipleSelectionAdapter;
    /**
     * Index into mSelectedClassSectionList; a relaunch passes it back so the same class is
     * reopened.
     */
    int SELECTED_POSITION = 0;

    /**
     * Each flag lets the intent's SELECTED_POSITION apply only to the first selection event of its
     * spinner; every later board or medium change resets the position to 0.
     */
    Boolean FLAG_USED1 = false, FLAG_USED2 = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_change);
        connectionDetector = new ConnectionDetector(getApplicationContext());
        customProgressLoader = new CustomProgressLoader(ClassChangeActivity.this);
        customProgressLoader2 = new CustomProgressLoader(ClassChangeActivity.this);
        sessionManager = new SessionManager(getApplicationContext());
        functions = new Functions(getApplicationContext());
        FindView();
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Handle the Intent
        final Intent intent = getIntent();
        // The extra is sent as a String (see onPostExecute of ChangeClassTaskLoader), so it is
        // read with getStringExtra and parsed rather than read with getIntExtra.
        if (intent.hasExtra("SELECTED_POSITION")) {
            SELECTED_POSITION = Integer.parseInt(intent.getStringExtra("SELECTED_POSITION"));
        }

        // Starts the loading chain: session, then classes and spinners, then the filtered class
        // list, then students.
        getCurrentSession();

        spnBoard.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Example: relaunched with "3", the first board event and the first medium event
                // both set 3; a later manual board change sets 0, because the chosen board may
                // have fewer classes.
                if (intent.hasExtra("SELECTED_POSITION") && FLAG_USED1 == false) {
                    SELECTED_POSITION = Integer.parseInt(intent.getStringExtra("SELECTED_POSITION"));
                    FLAG_USED1 = true;
                } else {
                    SELECTED_POSITION = 0;
                }
                // initClass reads both spinners' positions, so it gives the same result whichever
                // spinner triggered it.
                initClass();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spnMedium.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (intent.hasExtra("SELECTED_POSITION") && FLAG_USED2 == false) {
                    SELECTED_POSITION = Integer.parseInt(intent.getStringExtra("SELECTED_POSITION"));
                    FLAG_USED2 = true;
                } else {
                    SELECTED_POSITION = 0;
                }
                initClass();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        rvClass.addOnItemTouchListener(new RecycleViewTouchListener(getApplicationContext(), rvClass, new RecycleViewTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Rebuilds the class adapter with the tapped index as the selected one and reloads
                // that class's students.
                setClassList(position);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
        // Called by the target-class dialog; the move is sent as soon as a target is picked.
        final CurrentClassSelector currentClassSelector = new CurrentClassSelector() {
            @Override
            public void onCurrentClassSelected(String class_id, String section_id, String class_name, String section_name) {
                // A sectionless target arrives with a null section, so it is turned into the same
                // "No" marker used for EXISTING_SECTION_ID.
                if (section_id == null) {
                    section_id = "No";
                }
                String current_class_id = class_id;
                String current_section_id = section_id;
                NEW_CLASS_ID = current_class_id;
                NEW_SECTION_ID = current_section_id;
                changeClass();
            }
        };

        btnShift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog opens only when at least one student is selected.
                if (MyApplication.mSelectedStudent.isEmpty()) {
                    Toast.makeText(ClassChangeActivity.this, "Select Student", Toast.LENGTH_LONG).show();
                } else {
                    // The dialog gets the same class list that is shown, so targets are limited to
                    // the current board and medium.
                    new SelectionCurrentClass(ClassChangeActivity.this).openCurrentClassDialog(currentClassSelector, mSelectedClassSectionList, SESSION_NAME);
                }
            }
        });
    }

    /**
     * The stored session is a JSON array, and the id and name are taken from its first element; if
     * the string is null or empty, or parsing throws, classes are never fetched and the screen
     * stays empty.
     */
    private void getCurrentSession() {
        final String current_session = sessionManager.getCurrentSession();
        if (current_session != null && !current_session.isEmpty()) {
            ArrayList<HashMap<String, String>> mCurrentSessionList = new ArrayList<>();
            try {
                mCurrentSessionList = functions.getArrayFromString(current_session);//Convert String data into ArrayList
                SESSION_ID = mCurrentSessionList.get(0).get(ApiGetCurrentSessionDetails.KEY_session_id);
                SESSION_NAME = mCurrentSessionList.get(0).get(ApiGetCurrentSessionDetails.KEY_session_name);
                getClassAndBoard();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs the move only when connected; otherwise it shows an indefinite snackbar whose RETRY
     * calls this method again and so re-checks the connection.
     */
    private void changeClass() {
        if (connectionDetector.isConnectingToInternet()) {
            new ChangeClassTaskLoader().execute();
        } else {
            // Dismisses any earlier snackbar so that only one retry prompt is on screen.
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar
                    .make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE)
                    .setAction("RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            changeClass();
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

    private void FindView() {
        rlParent = (RelativeLayout) findViewById(R.id.rl_parent_batch_shifting);
        spnBoard = (Spinner) findViewById(R.id.spn_board_batch_shifting);
        spnMedium = (Spinner) findViewById(R.id.spn_medium_batch_shifting);
        rvClass = (RecyclerView) findViewById(R.id.rv_class_batch_shifting);
        llChangeSession = (LinearLayout) findViewById(R.id.ll_change_session);
        rvStudent = (RecyclerView) findViewById(R.id.rv_student_batch_shifting);
        tvSelectedStudent = (TextView) findViewById(R.id.tv_selected_student);
        btnShift = (Button) findViewById(R.id.btn_change_change);
    }

    /**
     * ofFloat spaces the listed translationX values evenly over mDuration, so the view jumps
     * between offsets of up to 25 pixels either way and ends back at 0.
     */
    private void shakeAnimation(View view) {
        ObjectAnimator
                .ofFloat(view, "translationX", 0, 0.1f, -25, 0.26f, 25, 0.42f, -25, 0.58f, 25, 0.74f, -25, 0.90f, 1, 0)
                .setDuration(mDuration)
                .start();
    }

    /**
     * Same connect-or-retry pattern as changeClass, here for the class and board fetch.
     */
    private void getClassAndBoard() {
        if (connectionDetector.isConnectingToInternet()) {
            new classTaskLoader().execute();
        } else {
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar
                    .make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE)
                    .setAction("RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            getClassAndBoard();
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
     * Fills the parallel name and id lists from the shared MyApplication.mBoard, then restores
     * BOARD_POSITION from a relaunch, or 0; passing false to setSelection skips the animation.
     */
    private void initSpnBoard() {
        mBoardName.clear();
        mBoardId.clear();
        for (int i = 0; i < MyApplication.mBoard.size(); i++) {
            mBoardName.add(MyApplication.mBoard.get(i).get(ApiGetClass.KEY_board_name));
            mBoardId.add(MyApplication.mBoard.get(i).get(ApiGetClass.KEY_board_id));
        }
        ArrayAdapter boardAdapter = new ArrayAdapter(ClassChangeActivity.this, R.layout.spinner_dropdown_item, mBoardName);
        boardAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spnBoard.setAdapter(boardAdapter);
        spnBoard.setSelection(getIntent().getIntExtra("BOARD_POSITION", 0), false);
    }

    /**
     * Medium counterpart of initSpnBoard; the local adapter holds medium names despite its name.
     */
    private void initSpnMedium() {
        mMediumName.clear();
        mMediumId.clear();
        for (int i = 0; i < MyApplication.mMedium.size(); i++) {
            mMediumName.add(MyApplication.mMedium.get(i).get(ApiGetClass.KEY_medium_name));
            mMediumId.add(MyApplication.mMedium.get(i).get(ApiGetClass.KEY_medium_id));
        }
        ArrayAdapter boardAdapter = new ArrayAdapter(ClassChangeActivity.this, R.layout.spinner_dropdown_item, mMediumName);
        boardAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spnMedium.setAdapter(boardAdapter);
        spnMedium.setSelection(getIntent().getIntExtra("MEDIUM_POSITION", 0), false);
    }

    /**
     * Example: for board B and medium M, a matching class whose section is "No" adds one entry,
     * and a matching class whose section holds two sections adds two entries; non-matching classes
     * add nothing.
     */
    private void initClass() {
        String board_id = mBoardId.get(spnBoard.getSelectedItemPosition());
        String medium = mMediumId.get(spnMedium.getSelectedItemPosition());
        ArrayList<HashMap<String, String>> filteredClassList = new ArrayList<>();
        // Cleared first so that switching board or medium never leaves entries from the previous
        // filter.
        mSelectedClassSectionList.clear();
        for (int i = 0; i < mClassList.size(); i++) {
            if (mClassList.get(i).get(ApiGetClass.KEY_board_id).equalsIgnoreCase(board_id)
                    && mClassList.get(i).get(ApiGetClass.KEY_medium_id).equalsIgnoreCase(medium)) {
                filteredClassList.add(mClassList.get(i));
            }

        }
        for (int i = 0; i < filteredClassList.size(); i++) {
            HashMap<String, String> getData = new HashMap<>();
            getData = filteredClassList.get(i);
            String section = getData.get(ApiGetClass.KEY_section);
            if (section.equalsIgnoreCase(TAG_NO_SECTION)) {//No Section Found
                mSelectedClassSectionList.add(getData);
            } else {//Section Found
                try {
                    ArrayList<HashMap<String, String>> mSectionList = new ArrayList<>();
                    mSectionList = functions.getArrayFromString(section);//Convert String data into ArrayList
                    for (int j = 0; j < mSectionList.size(); j++) {
                        HashMap<String, String> mSection = new HashMap<>();
                        mSection = mSectionList.get(j);
                        // Section maps carry only section data, so the parent class's board and
                        // medium fields are copied in to make each entry look like a class entry.
                        mSection.put(ApiGetClass.KEY_board_id, getData.get(ApiGetClass.KEY_board_id));
                        mSection.put(ApiGetClass.KEY_board_name, getData.get(ApiGetClass.KEY_board_name));
                        mSection.put(ApiGetClass.KEY_medium_id, getData.get(ApiGetClass.KEY_medium_id));
                        mSection.put(ApiGetClass.KEY_medium_name, getData.get(ApiGetClass.KEY_medium_name));
                        mSelectedClassSectionList.add(mSection);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }
        // The position must index the new list; listener callbacks reset it to 0 except for the
        // first restored event.
        setClassList(SELECTED_POSITION);
    }

    /**
     * Rebuilds the class adapter each call with pos marked as selected. When the list is not
     * empty, pos must be a valid index, and the existing ids are taken from it before students are
     * fetched; when it is empty, the students and the selection are cleared instead.
     */
    private void setClassList(int pos) {
        rvClassSectionListAsViewPager = new RvClassSectionListAsViewPager(getApplicationContext(), mSelectedClassSectionList, pos);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        rvClass.setLayoutManager(layoutManager);
        rvClass.setItemAnimator(new DefaultItemAnimator());
        rvClass.setNestedScrollingEnabled(false);
        rvClass.setAdapter(rvClassSectionListAsViewPager);
        if (!mSelectedClassSectionList.isEmpty()) {
            EXISTING_CLASS_ID = mSelectedClassSectionList.get(pos).get(ApiGetClass.KEY_class_id);
            EXISTING_SECTION_ID = mSelectedClassSectionList.get(pos).get(ApiGetClass.KEY_section_id);
            // A sectionless class entry has no section id, so "No" is used to match the format the
            // API calls receive.
            if (EXISTING_SECTION_ID == null) {
                EXISTING_SECTION_ID = "No";
            }
            // Kept so that a successful change can relaunch on this same class.
            SELECTED_POSITION = pos;
            getStudent();
        } else {
            // No classes for this board and medium: an empty student adapter replaces the previous
            // class's students, and the counter is hidden.
            mStudentList.clear();
            MyApplication.mSelectedStudent.clear();
            tvSelectedStudent.setText("Selected Students: " + MyApplication.mSelectedStudent.size());
            tvSelectedStudent.setVisibility(View.GONE);
            rvStudentMultipleSelectionAdapter = new RvStudentMultipleSelectionAdapter(ClassChangeActivity.this, mStudentList);
            LinearLayoutManager layoutManager2 = new LinearLayoutManager(getApplicationContext());
            rvStudent.setLayoutManager(layoutManager2);
            rvStudent.setItemAnimator(new DefaultItemAnimator());
            rvStudent.setNestedScrollingEnabled(false);
            rvStudent.setAdapter(rvStudentMultipleSelectionAdapter);
        }

    }

    /**
     * Same connect-or-retry pattern as changeClass, here for loading students of EXISTING_CLASS_ID
     * and EXISTING_SECTION_ID.
     */
    private void getStudent() {
        if (connectionDetector.isConnectingToInternet()) {
            new studentGetterTaskLoader().execute();
        } else {
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar
                    .make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE)
                    .setAction("RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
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
     * Builds a JSON array with one object per selected student, each object holding only the
     * KEY_student_enrollment_no entry; two selected students give a two-element array. The local
     * list shadows the field and leaves it untouched.
     */
    private String getStudentIds() {
        ArrayList<HashMap<String, String>> mStudentList = new ArrayList<>();
        for (int i = 0; i < MyApplication.mSelectedStudent.size(); i++) {
            HashMap<String, String> mStudent = new HashMap<>();
            mStudent.put(ApiGetCurrentStudent.KEY_student_enrollment_no, MyApplication.mSelectedStudent.get(i).get(ApiGetCurrentStudent.KEY_student_enrollment_no));
            mStudentList.add(mStudent);
        }
        Gson gson = new Gson();
        String jsonCart = gson.toJson(mStudentList);
        return jsonCart;
    }

    /**
     * onPreExecute gathers the staff id, student ids and school code into fields on the UI thread;
     * doInBackground sends them with the existing and new class ids; onPostExecute reports the
     * result.
     */
    private class ChangeClassTaskLoader extends AsyncTask<String, String, String> {
        /**
         * Stays false unless the API call returns true, so a JSONException ends in the "Something
         * Wrong" toast.
         */
        boolean mStatus = false;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            // Without a logged-in staff member, the login screen is started.
            if (sessionManager.isStaffLoggedIn()) {
                HashMap<String, String> mStaff = sessionManager.getStaffDetails();
                STAFF_ID = mStaff.get(SessionManager.KEY_staff_id);
            } else {
                Intent loginIntent = new Intent(ClassChangeActivity.this, LoginActivity.class);
                startActivity(loginIntent);
            }
            // The student ids are read here on the UI thread, before the background call.
            STUDENT_IDS = getStudentIds();
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... strings) {
            ApiUpdateClassChange apiUpdateClassChange = new ApiUpdateClassChange(ClassChangeActivity.this);
            try {
                mStatus = apiUpdateClassChange.updateClassChange(STAFF_ID, EXISTING_CLASS_ID, EXISTING_SECTION_ID, NEW_CLASS_ID, NEW_SECTION_ID, STUDENT_IDS, SESSION_ID, SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();
            if (mStatus) {
                Toast.makeText(ClassChangeActivity.this, "Class Change Successfully", Toast.LENGTH_LONG).show();
                Intent classChangeIntent = new Intent(ClassChangeActivity.this, ClassChangeActivity.class);
                // The relaunch clears this screen from the stack. It passes the current class
                // position as a String, with the board and medium it belongs to, so the same class
                // is shown again with its updated students.
                classChangeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // With NO_HISTORY, the relaunched screen is not kept in the back stack once the
                // user navigates away from it.
                classChangeIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                // Board and medium positions are sent as ints and read with getIntExtra in
                // initSpnBoard and initSpnMedium.
                classChangeIntent.putExtra("SELECTED_POSITION", String.valueOf(SELECTED_POSITION));
                classChangeIntent.putExtra("BOARD_POSITION", spnBoard.getSelectedItemPosition());
                classChangeIntent.putExtra("MEDIUM_POSITION", spnMedium.getSelectedItemPosition());
                startActivity(classChangeIntent);
            } else {
                Toast.makeText(ClassChangeActivity.this, "Something Wrong", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Loads all classes for the school and session. The shared board and medium lists are cleared
     * before the call, and initSpnBoard and initSpnMedium read them afterwards.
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
            ApiGetClass apiGetClass = new ApiGetClass(ClassChangeActivity.this);
            mClassList.clear();
            MyApplication.mBoard.clear();
            MyApplication.mMedium.clear();
            try {
                // The returned list replaces mClassList; if the call throws, mClassList stays the
                // cleared, empty list.
                mClassList = apiGetClass.getClassWithBorad(SCHOOL_CODE, SESSION_ID);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();
            // The spinners and class list are built only when classes arrived; otherwise the
            // screen keeps no board, medium or class entries.
            if (mClassList != null && !mClassList.isEmpty()) {
                initSpnBoard();
                initSpnMedium();
                initClass();

            }

        }
    }

    /**
     * Fetches students of the class recorded by setClassList and shows them in rvStudent, using
     * its own progress dialog, customProgressLoader2.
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
        protected String doInBackground(String... strings) {
            // A fresh list is set first, so a JSONException leaves an empty list instead of the
            // previous class's students.
            mStudentList = new ArrayList<>();
            ApiGetCurrentStudent apiGetCurrentStudent = new ApiGetCurrentStudent(ClassChangeActivity.this);
            try {
                mStudentList = apiGetCurrentStudent.getStudent(EXISTING_CLASS_ID, EXISTING_SECTION_ID, SESSION_ID, SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader2.dismiss();
            // The earlier selection referred to the old list, so it is cleared and the counter is
            // reset to 0 and hidden.
            MyApplication.mSelectedStudent.clear();
            tvSelectedStudent.setText("Selected Students: " + MyApplication.mSelectedStudent.size());
            tvSelectedStudent.setVisibility(View.GONE);
            // A null result keeps whatever adapter rvStudent already had.
            if (mStudentList != null) {
                rvStudentMultipleSelectionAdapter = new RvStudentMultipleSelectionAdapter(ClassChangeActivity.this, mStudentList);
                LinearLayoutManager layoutManager2 = new LinearLayoutManager(getApplicationContext());
                rvStudent.setLayoutManager(layoutManager2);
                rvStudent.setItemAnimator(new DefaultItemAnimator());
                rvStudent.setNestedScrollingEnabled(false);
                rvStudent.setAdapter(rvStudentMultipleSelectionAdapter);
            }
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The selection is static and outlives this screen, so it is cleared before closing.
        if (menuItem.getItemId() == android.R.id.home) {
            MyApplication.mSelectedStudent.clear();
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back behaves like Up; returning true consumes the key, so super is not called.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            MyApplication.mSelectedStudent.clear();
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
