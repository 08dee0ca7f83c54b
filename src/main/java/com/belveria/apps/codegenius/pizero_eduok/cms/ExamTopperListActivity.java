/*
 * Shows the ranked students of a finished exam for one class and section, and lets staff save that
 * ranking as the class roll numbers. Loading runs as a chain. The exam task keeps only exams whose
 * status is 3. setExamList picks the selected exam and fills the exam grid. setParticipatingClass
 * parses that exam's class list and sets CLASS_ID and SECTION_ID. getStudent then fetches the rank
 * list for them. SESSION_ID, SCHOOL_CODE, EXAM_ID, CLASS_ID and SECTION_ID are shared fields: each
 * step writes some of them and the next network call reads them, so the steps must run in this
 * order.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import adapter.RvClassSectionListAsViewPager;
import adapter.RvObjSingleSelectionGridAdapter;

import talrebex.RvStudentListExamRankAdapter;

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
import android.widget.LinearLayout;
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
import com.belveria.apps.codegenius.pizero_eduok.LoginActivity;
import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.HashMap;

import listener.RecycleViewTouchListener;

import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;

import org.json.JSONException;

import webservice.ApiUpdateClassRollNumber;

import calvora.ApiGetClass;
import calvora.ApiGetCurrentStudent;
import calvora.ApiGetDashBoard;
import calvora.ApiGetExamClassSectionRank;
import calvora.ApiGetExamList;

public class ExamTopperListActivity extends AppCompatActivity {
    RvStudentListExamRankAdapter rvStudentListExamRankAdapter;
    /**
     * Every exam the server returns for the session. Only the exam task writes this field, and
     * onPostExecute filters it into mOverExamList; setParticipatingClass declares its own local
     * list with the same name.
     */
    ArrayList<HashMap<String, String>> mDataList = new ArrayList<>();
    /**
     * Exams whose status equals EXAM_STATUS_OVER, in server order. Positions in the exam grid and
     * SELECTED_POSITION_EXAM index into this list.
     */
    ArrayList<HashMap<String, String>> mOverExamList = new ArrayList<>();
    /**
     * Ranked students for the current exam, class and section, in the order returned. This is the
     * order the list shows and the order from which the roll update numbers students from 1.
     */
    ArrayList<HashMap<String, String>> mStudentList = new ArrayList<>();
    RecyclerView rvClassList, rvExamList, rvStudentList;
    TextView tvTotalStudent;
    LinearLayout llSetRank;
    RelativeLayout rlParent;
    CustomProgressLoader customProgressLoader;
    RvClassSectionListAsViewPager rvClassSectionListAsViewPager;
    RvObjSingleSelectionGridAdapter rvObjSingleSelectionGridAdapter;
    Activity mActivity;
    /**
     * Length in milliseconds of the snackbar shake. DURATION is a compile-time constant, so this
     * initializer may use it although it is declared below.
     */
    protected long mDuration = DURATION;
    private static final int DURATION = 700;
    ConnectionDetector connectionDetector;
    SessionManager sessionManager;
    Snackbar snackbar;
    /**
     * Status of a finished exam. It is compared as text, so an exam qualifies only when its status
     * string is "3" (case ignored).
     */
    int EXAM_STATUS_OVER = 3;
    /**
     * Request parameters shared between steps; each selection method or task sets some of them and
     * later calls read them. STUDENT_LIST holds the JSON that the roll update sends.
     */
    String SCHOOL_CODE, SESSION_ID, CLASS_ID, SECTION_ID, EXAM_ID, STAFF_ID, STUDENT_LIST;
    Functions functions;
    /**
     * Indices into mOverExamList and into the current exam's class list. Both start at 0, are
     * overwritten from the launch extras, and are sent back as extras when the activity relaunches
     * itself.
     */
    int SELECTED_POSITION_EXAM = 0, SELECTED_POSITION_CLASS = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_topper_list);
        mActivity = ExamTopperListActivity.this;
        connectionDetector = new ConnectionDetector(ExamTopperListActivity.this);
        customProgressLoader = new CustomProgressLoader(mActivity);
        sessionManager = new SessionManager(getApplicationContext());
        functions = new Functions(getApplicationContext());
        FindView();

        Intent intent = getIntent();
        // The extras are present on the relaunch after a successful roll update. That relaunch
        // writes both positions as decimal strings; a normal launch keeps both at 0.
        if (intent.hasExtra("SELECTED_POSITION_EXAM")) {
            SELECTED_POSITION_EXAM = Integer.valueOf(intent.getStringExtra("SELECTED_POSITION_EXAM"));
            SELECTED_POSITION_CLASS = Integer.valueOf(intent.getStringExtra("SELECTED_POSITION_CLASS"));
        }

        // Starts the load chain. The positions must already be restored here, because the exam
        // task's completion reads SELECTED_POSITION_EXAM and then SELECTED_POSITION_CLASS.
        getExamList();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        rvExamList.addOnItemTouchListener(new RecycleViewTouchListener(getApplicationContext(), rvExamList, new RecycleViewTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                // The tapped index becomes the selected exam before the grid and class list are
                // rebuilt, and the new exam's list opens on its first class.
                SELECTED_POSITION_EXAM = position;
                SELECTED_POSITION_CLASS = 0;
                setExamList(position);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }) {
        });

        rvClassList.addOnItemTouchListener(new RecycleViewTouchListener(getApplicationContext(), rvClassList, new RecycleViewTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                // Tapping a class keeps the current exam. It rebuilds the class strip with the
                // tapped entry highlighted, which also reloads the students for that class.
                SELECTED_POSITION_CLASS = position;
                setParticipatingClass(position);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }) {
        });

        // Saves the rank order now on screen as roll numbers for the selected class and section.
        llSetRank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateClassRollNumber();
            }
        });


    }

    /**
     * Runs the exam list task when online. Offline, it shows an indefinite snackbar whose RETRY
     * calls this method again, so connectivity is checked anew on each retry.
     */
    private void getExamList() {
        // check for Internet status
        if (connectionDetector.isConnectingToInternet()) {
            new GetterExamListClass().execute();
        } else {
            // Internet connection is not present
            if (snackbar != null)
                snackbar.dismiss();

            // Internet connection is not present
            // Ask user to connect to Internet
            snackbar = Snackbar
                    .make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE)
                    .setAction("RETRY",
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    getExamList();
                                }
                            });

            View sbView = snackbar.getView();

            TextView textView = (TextView) sbView
                    .findViewById(R.id.snackbar_text);

            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            sbView.setBackgroundColor(ContextCompat.getColor(
                    getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            // The snackbar view is shaken sideways just before it is shown.
            shakeAnimation(sbView);
            snackbar.show();
        }
    }

    /**
     * Loads the session's exams. onPreExecute resolves SESSION_ID and SCHOOL_CODE on the UI
     * thread, before doInBackground passes them to the request.
     */
    private class GetterExamListClass extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            // The loader cannot be dismissed by the user, so the screen stays blocked until
            // onPostExecute dismisses it.
            customProgressLoader.setCancelable(false);

            // When the app-wide session cache is empty, it is rebuilt from the JSON string stored
            // by SessionManager. SESSION_ID comes from the first entry, when there is one.
            if (MyApplication.mDashBoardCurrentSession == null || MyApplication.mDashBoardCurrentSession.isEmpty()) {
                String activeSession = sessionManager.getCurrentSession();
                MyApplication.mDashBoardCurrentSession.clear();
                try {
                    MyApplication.mDashBoardCurrentSession = functions.getArrayFromString(activeSession);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (!MyApplication.mDashBoardCurrentSession.isEmpty()) {
                    SESSION_ID = MyApplication.mDashBoardCurrentSession.get(0).get(ApiGetDashBoard.KEY_session_id);
                }
            } else {
                // With a cached session, the first entry's id is used directly.
                SESSION_ID = MyApplication.mDashBoardCurrentSession.get(0).get(ApiGetDashBoard.KEY_session_id);
            }

            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... params) {
            // The list is cleared before the request. If the request throws, mDataList stays empty
            // and the filter below finds no exams.
            mDataList.clear();
            //fetch data from server
            ApiGetExamList apiGetExamList = new ApiGetExamList(mActivity);

            try {
                mDataList = apiGetExamList.getExamList(SESSION_ID, SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            customProgressLoader.dismiss();

            if ((mDataList != null) && (!mDataList.isEmpty())) {
                mOverExamList.clear();
                for (int i = 0; i < mDataList.size(); i++) {
                    // Keeps only exams whose status text equals "3". Each kept exam's name is
                    // copied under the key obj_name in the same map, so the change is also visible
                    // through mDataList.
                    if (mDataList.get(i).get(ApiGetExamList.KEY_status).equalsIgnoreCase(String.valueOf(EXAM_STATUS_OVER))) {
                        mDataList.get(i).put("obj_name",mDataList.get(i).get(ApiGetExamList.KEY_exam_name));
                        mOverExamList.add(mDataList.get(i));
                    }
                }
            }

            // With no finished exams nothing more loads, and the grid, class strip and student
            // list stay empty. Otherwise the remembered exam is shown: position 0, or the value
            // restored from the extras.
            if (!mOverExamList.isEmpty()) {
                setExamList(SELECTED_POSITION_EXAM);
            }
        }
    }

    /**
     * Moves the view along X through the listed values in order over mDuration (700 ms). The last
     * value is 0, so the view ends where it started.
     */
    private void shakeAnimation(View sbView) {
        ObjectAnimator translationX = ObjectAnimator.ofFloat(sbView,
                "translationX", 0, .1f, -25, .26f, 25, .42f, -25, .58f, 25, .74f, -25, .9f, 1, 0);

        translationX.setDuration(mDuration);
        translationX.start();
    }

    /**
     * Must run before any list or snackbar code, since all of it uses the views bound here.
     */
    private void FindView() {
        rlParent = (RelativeLayout) findViewById(R.id.rlParent_exam_topper_list);
        rvClassList = (RecyclerView) findViewById(R.id.rv_class_exam_topper_list);
        rvExamList = (RecyclerView) findViewById(R.id.rv_exam_list_exam_topper_list);
        rvStudentList = (RecyclerView) findViewById(R.id.rv_student_list_exam_topper_list);
        tvTotalStudent = (TextView) findViewById(R.id.tv_total_student_exam_topper_list);
        llSetRank = (LinearLayout) findViewById(R.id.ll_set_rank_topper_list);
    }

    /**
     * EXAM_ID is read at SELECTED_POSITION_EXAM, not at the parameter. Both callers pass that same
     * value, so the highlighted tile and EXAM_ID agree. The three-column grid gets a new adapter
     * on every call.
     */
    private void setExamList(int position) {
        EXAM_ID = mOverExamList.get(SELECTED_POSITION_EXAM).get(ApiGetExamList.KEY_exam_id);
        rvExamList.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
        rvExamList.setNestedScrollingEnabled(false);
        rvExamList.setItemAnimator(new DefaultItemAnimator());
        rvObjSingleSelectionGridAdapter = new RvObjSingleSelectionGridAdapter(getApplicationContext(), mOverExamList, position);
        rvExamList.setAdapter(rvObjSingleSelectionGridAdapter);
        // A tapped exam opens on its first class, and the relaunch after an update on the class
        // it had.
        setParticipatingClass(SELECTED_POSITION_CLASS);
    }

    /**
     * Parses the selected exam's participating class list, a JSON string stored in the exam map,
     * into a local list that shadows the field, so the exam list is left untouched. It shows the
     * list as a horizontal strip with position highlighted and takes CLASS_ID and SECTION_ID from
     * the entry at position. If the string is null or fails to parse, the list is empty; position
     * must be a valid index into it.
     */
    private void setParticipatingClass(int position) {
        ArrayList<HashMap<String, String>> mDataList = new ArrayList<>();
        String participating_class_list = mOverExamList.get(SELECTED_POSITION_EXAM)
                .get(ApiGetExamList.KEY_participating_class_list);

        if (participating_class_list != null) {
            try {
                mDataList = functions.getArrayFromString(participating_class_list);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        rvClassSectionListAsViewPager = new RvClassSectionListAsViewPager(getApplicationContext(), mDataList, position);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(),
                LinearLayoutManager.HORIZONTAL, false);

        rvClassList.setLayoutManager(layoutManager);
        rvClassList.setItemAnimator(new DefaultItemAnimator());
        rvClassList.setNestedScrollingEnabled(false);
        rvClassList.setAdapter(rvClassSectionListAsViewPager);

        //set value globally
        CLASS_ID = mDataList.get(position).get(ApiGetClass.KEY_class_id);
        SECTION_ID = mDataList.get(position).get(ApiGetClass.KEY_section_id);

        // A class without sections has no section id. The text "No" is sent in its place to the
        // rank and roll-number requests.
        if (SECTION_ID == null) {
            SECTION_ID = "No";
        }

        // Students load only after CLASS_ID and SECTION_ID are set, because the task reads both.
        getStudent();
    }

    /**
     * Same connectivity check and retry snackbar as getExamList. RETRY repeats only the student
     * fetch, using the class and section already chosen.
     */
    private void getStudent() {
        // check for Internet status
        if (connectionDetector.isConnectingToInternet()) {
            new studentGetterTaskLoader().execute();
        } else {
            // Internet connection is not present
            if (snackbar != null)
                snackbar.dismiss();

            // Internet connection is not present
            // Ask user to connect to Internet
            snackbar = Snackbar
                    .make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE)
                    .setAction("RETRY",
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    getStudent();
                                }
                            });

            View sbView = snackbar.getView();

            TextView textView = (TextView) sbView
                    .findViewById(R.id.snackbar_text);

            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            sbView.setBackgroundColor(ContextCompat.getColor(
                    getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(sbView);
            snackbar.show();
        }
    }

    /**
     * Fetches the rank list for EXAM_ID, CLASS_ID, SECTION_ID and SESSION_ID as they stand when
     * doInBackground runs. SCHOOL_CODE is refreshed in onPreExecute.
     */
    private class studentGetterTaskLoader extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);

            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... params) {
            // A new list is taken first (the one shown may not change off the UI thread), so a
            // failed request shows "Student:(0)" instead of the previous class's students.
            mStudentList = new ArrayList<>();

            //fetch data from server
            ApiGetExamClassSectionRank apiGetExamClassSectionRank = new ApiGetExamClassSectionRank(ExamTopperListActivity.this);
            try {
                mStudentList = apiGetExamClassSectionRank.getExamClassSectionRank(EXAM_ID, CLASS_ID, SECTION_ID, SESSION_ID, SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            customProgressLoader.dismiss();

            // Example: 12 ranked students show "Student:(12)"; an empty or failed fetch shows
            // "Student:(0)".
            if ((mStudentList == null) || (mStudentList.isEmpty())) {
                tvTotalStudent.setText("Student:(0)");
            } else {
                tvTotalStudent.setText("Student:(" + mStudentList.size() + ")");
            }

            // A new adapter is built on every load and is given mStudentList itself, the same list
            // the roll update reads later.
            rvStudentListExamRankAdapter = new RvStudentListExamRankAdapter(getApplicationContext(), mStudentList);
            LinearLayoutManager notesLayoutManager = new LinearLayoutManager(getApplicationContext());
            rvStudentList.setLayoutManager(notesLayoutManager);
            rvStudentList.setItemAnimator(new DefaultItemAnimator());
            rvStudentList.setNestedScrollingEnabled(false);
            rvStudentList.setAdapter(rvStudentListExamRankAdapter);
        }
    }

    /**
     * Same connectivity check and retry snackbar as the other loaders. RETRY sends the ranking
     * that is on screen at the moment of the retry.
     */
    private void updateClassRollNumber() {
        // check for Internet status
        if (connectionDetector.isConnectingToInternet()) {
            new updateClassRollNumberTaskLoader().execute();
        } else {
            // Internet connection is not present
            if (snackbar != null)
                snackbar.dismiss();

            // Internet connection is not present
            // Ask user to connect to Internet
            snackbar = Snackbar
                    .make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE)
                    .setAction("RETRY",
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    updateClassRollNumber();
                                }
                            });

            View sbView = snackbar.getView();

            TextView textView = (TextView) sbView
                    .findViewById(R.id.snackbar_text);

            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            sbView.setBackgroundColor(ContextCompat.getColor(
                    getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(sbView);
            snackbar.show();
        }
    }

    /**
     * Sends the shown rank order as roll numbers. status stays null when the request throws.
     */
    private class updateClassRollNumberTaskLoader extends AsyncTask<String, String, String> {
        Boolean status;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);

            // Builds a second list, shadowing the field, that holds only each student's enrollment
            // number and a roll number equal to the 1-based index in the shown order. Example:
            // three students ranked A, B, C get roll numbers "1", "2" and "3".
            ArrayList<HashMap<String, String>> mStudentList = new ArrayList<>();
            for (int i = 0; i < ExamTopperListActivity.this.mStudentList.size(); i++) {
                HashMap<String, String> dataMap = new HashMap<String, String>();
                dataMap.put(ApiGetCurrentStudent.KEY_student_enrollment_no,
                        ExamTopperListActivity.this.mStudentList.get(i).get(ApiGetCurrentStudent.KEY_student_enrollment_no));
                dataMap.put(ApiGetCurrentStudent.KEY_student_roll_no, String.valueOf(i + 1));
                mStudentList.add(dataMap);
            }
            // Gson serializes the list of maps as a JSON array of objects, one per student, with
            // the two keys above. The string is sent as the student list.
            Gson gson = new Gson();
            STUDENT_LIST = gson.toJson(mStudentList);

            // STAFF_ID comes from the staff session. Without a staff login, the login screen is
            // started instead.
            if (sessionManager.isStaffLoggedIn()) {
                HashMap<String, String> staffDetails = sessionManager.getStaffDetails();
                STAFF_ID = staffDetails.get(SessionManager.KEY_staff_id);
            } else {
                // user is not logged in redirect him to Login Activity
                Intent i = new Intent(getApplicationContext(), LoginActivity.class);
                // Starting Login Activity
                startActivity(i);
            }

            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... params) {
            // fetch data from server
            ApiUpdateClassRollNumber apiUpdateClassRollNumber = new ApiUpdateClassRollNumber(ExamTopperListActivity.this);
            try {
                // The result tells only whether the update succeeded. The ranks on screen are not
                // reloaded until the relaunch below.
                status = apiUpdateClassRollNumber.updateClassRollNumber(STAFF_ID, CLASS_ID, SECTION_ID, SESSION_ID, STUDENT_LIST, SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            customProgressLoader.dismiss();
            // Boolean.TRUE.equals is false for null as well as for false, so a request that threw
            // also ends in the failure toast.
            if (Boolean.TRUE.equals(status)) {
                Toast.makeText(ExamTopperListActivity.this, "Successfully Updated", Toast.LENGTH_LONG).show();
                // On success the screen relaunches itself. The exam and class positions go as
                // strings that onCreate parses back, so the same exam and class reload with fresh
                // data.
                Intent intent = new Intent(ExamTopperListActivity.this, ExamTopperListActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("SELECTED_POSITION_EXAM", String.valueOf(SELECTED_POSITION_EXAM));
                intent.putExtra("SELECTED_POSITION_CLASS", String.valueOf(SELECTED_POSITION_CLASS));
                startActivity(intent);
            } else {
                Toast.makeText(ExamTopperListActivity.this, "Something wrong !!!", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle presses on the action bar items
        switch (item.getItemId()) {
            // The Up arrow finishes the screen; the call still falls through to the superclass
            // afterwards.
            case android.R.id.home:
                // app icon in action bar clicked; close this screen
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back finishes the screen directly and consumes the key; every other key goes to the
            // default handling.
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }

    }

}
