/*
 * Lets staff renumber the students of one class or section and send roll and admission number
 * changes to the server. On start it loads the school's classes for the current session and fills
 * the board and medium spinners. Each spinner selection filters the classes and flattens their
 * sections into a horizontal list, and choosing an entry loads its students into a second list.
 * The two roll-out buttons sort the loaded students, number them from 1 and upload the whole list,
 * while the submit button uploads only the numbers the student adapter holds as changed. Each
 * network step is an AsyncTask that reads the shared request fields set by the steps before it,
 * and a successful upload restarts the screen with the selected class position passed along.
 */
package com.belveria.apps.codegenius.pizero_eduok;

import adapter.RvClassSectionListAsViewPager;

import talrebex.RvStudentListManageRollNumberAdapter;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import listener.RecycleViewTouchListener;

import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;

import org.json.JSONException;

import utils.AdsUtils;

import webservice.ApiUpdateClassRollNumber;
import webservice.ApiUpdateClassRollNumberAndAdmNo;

import calvora.ApiGetClass;
import calvora.ApiGetClassWithSubjectsPartAndPaper;
import calvora.ApiGetCurrentStudent;
import calvora.ApiGetDashBoard;

public class RollNumberManagementActivity extends AppCompatActivity {

    RecyclerView rvClass;
    RecyclerView rvStudent;

    Spinner spnBoard, spnMedium;
    RelativeLayout rlParent;

    /**
     * Parallel lists: a board's spinner position indexes both its name and its id, so initSpnBoard
     * clears and refills them together.
     */
    List<String> mBoardName = new ArrayList<>();
    List<String> mBoardId = new ArrayList<>();
    /**
     * Parallel medium names and ids, indexed by the medium spinner's position and refilled
     * together in initSpnMedium.
     */
    List<String> mMediumName = new ArrayList<>();
    List<String> mMediumId = new ArrayList<>();

    /**
     * Length of the shake played on the offline snackbar, 700 ms, taken from DURATION.
     */
    protected long mDuration = DURATION;
    private static final int DURATION = 700;
    Snackbar snackbar;
    ConnectionDetector connectionDetector;
    CustomProgressLoader customProgressLoader;
    Functions functions;
    SessionManager sessionManager;

    RvClassSectionListAsViewPager rvClassSectionListAsViewPager;
    /**
     * Every class returned for the school and session, across all boards and media; initClass
     * filters it again each time a spinner changes.
     */
    ArrayList<HashMap<String, String>> mClassList = new ArrayList<>();
    /**
     * A class whose section field equals this text, case ignored, has no sections and is listed
     * whole.
     */
    String TAG_NO_SECTION = "No";
    /**
     * Classes and sections of the chosen board and medium, one entry per section, in the order
     * rvClass shows them; SELECTED_POSITION indexes this list.
     */
    ArrayList<HashMap<String, String>> mSelectedClassSectionList = new ArrayList<>();
    /**
     * Static, so every instance shares it; onCreate replaces it only when the launching intent
     * carries a position, and each class selection writes it.
     */
    public static int SELECTED_POSITION = 0;
    /**
     * Set once each spinner has reported a selection.
     */
    boolean FLAG_BOARD_SELECTED = false, FLAG_MEDIUM_SELECTED = false;

    /**
     * Static and public, and handed to the student adapter. It is replaced on each student load
     * and reordered in place by the roll-out buttons, which also add a "new_roll_no" value to each
     * map.
     */
    public static ArrayList<HashMap<String, String>> mStudentList = new ArrayList<>();
    RvStudentListManageRollNumberAdapter rvStudentListManageRollNumberAdapter;

    /**
     * Assigned in initialise, so they refer to the buttons of whichever instance last ran it.
     */
    public static Button btnRollOutAlphabatic, btnRollOutFrom1, btnSubmitAll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_roll_number_management);

        sessionManager = new SessionManager(getApplicationContext());
        functions = new Functions(getApplicationContext());
        customProgressLoader = new CustomProgressLoader(this);
        connectionDetector = new ConnectionDetector(getApplicationContext());

        // Must run before the listeners below are attached, since it finds the spinners, lists and
        // buttons they are set on.
        initialise();

        // get the value of selected position
        Intent intent = getIntent();
        // A restart after a successful upload passes the position as a string. Parsing it here
        // lets the first spinner callbacks keep that class instead of resetting to 0.
        if (intent.hasExtra("SELECTED_POSITION")) {
            String pos = intent.getStringExtra("SELECTED_POSITION");
            SELECTED_POSITION = Integer.parseInt(pos);
        }

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        AdsUtils adsUtils = new AdsUtils();
        adsUtils.LoadBannerAds(this, 1, 1);

        // Starts the class request. The spinners get adapters only when it returns, and their
        // first selection callbacks then build the class list.
        getClassAndBoard();

        spnBoard.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Changing board or medium changes the class list, so the selection returns to the
                // first class before it is rebuilt. The first selection, made as the spinner is
                // filled after a relaunch, keeps the class that the relaunch brought back.
                if (FLAG_BOARD_SELECTED || !getIntent().hasExtra("SELECTED_POSITION"))
                    SELECTED_POSITION = 0;
                FLAG_BOARD_SELECTED = true;
                initClass();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spnMedium.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Both spinners report a first selection, so initClass runs twice on each load.
                // The separate flags let each of those first runs keep the relaunched position.
                if (FLAG_MEDIUM_SELECTED || !getIntent().hasExtra("SELECTED_POSITION"))
                    SELECTED_POSITION = 0;
                FLAG_MEDIUM_SELECTED = true;
                initClass();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // A tap selects that class or section. setClassList rebuilds the class adapter with the
        // new position marked and reloads the students for it.
        rvClass.addOnItemTouchListener(new RecycleViewTouchListener(getApplicationContext(), rvClass, new RecycleViewTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                SELECTED_POSITION = position;
                setClassList(position);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }) {

        });

        // Renumbers the shown students in enrollment order and uploads every student's new number
        // at once.
        btnRollOutFrom1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Enrollment numbers are compared by length and then as strings, so "9" sorts
                // before "10" and ["9", "10", "2"] is numbered 2→1, 9→2, 10→3.
                Collections.sort(mStudentList, new Comparator<HashMap<String, String>>() {
                    @Override
                    public int compare(HashMap<String, String> s1, HashMap<String, String> s2) {
                        String e1 = s1.get(ApiGetCurrentStudent.KEY_student_enrollment_no), e2 = s2.get(ApiGetCurrentStudent.KEY_student_enrollment_no);
                        return e1.length() != e2.length() ? Integer.compare(e1.length(), e2.length()) : e1.compareTo(e2);
                    }
                });

                // Numbers run from 1 in sorted order and are written into the student maps
                // themselves; the upload task reads them from there.
                int i = 0;
                for (HashMap<String, String> hashMap : mStudentList)
                    hashMap.put("new_roll_no", String.valueOf(++i));

                // A new adapter is set so the list shows the new order and numbers at once, before
                // the upload answers.
                rvStudentListManageRollNumberAdapter = new RvStudentListManageRollNumberAdapter(RollNumberManagementActivity.this, mStudentList);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
                rvStudent.setLayoutManager(linearLayoutManager);
                rvStudent.setItemAnimator(new DefaultItemAnimator());
                rvStudent.setNestedScrollingEnabled(false);
                rvStudent.setAdapter(rvStudentListManageRollNumberAdapter);

                updateClassRollNumber();

            }
        });

        // Renumbers by student name and uploads the result the same way as the button above.
        btnRollOutAlphabatic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // String.compareTo is case-sensitive, so upper-case letters sort first: "Zoe" gets
                // roll 1 ahead of "adam".
                Collections.sort(mStudentList, new Comparator<HashMap<String, String>>() {
                    @Override
                    public int compare(HashMap<String, String> s1, HashMap<String, String> s2) {
                        return s1.get(ApiGetCurrentStudent.KEY_stu_name).compareTo(s2.get(ApiGetCurrentStudent.KEY_stu_name));
                    }
                });
                int i = 0;
                for (HashMap<String, String> hashMap : mStudentList)
                    hashMap.put("new_roll_no", String.valueOf(++i));

                rvStudentListManageRollNumberAdapter = new RvStudentListManageRollNumberAdapter(RollNumberManagementActivity.this, mStudentList);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
                rvStudent.setLayoutManager(linearLayoutManager);
                rvStudent.setItemAnimator(new DefaultItemAnimator());
                rvStudent.setNestedScrollingEnabled(false);
                rvStudent.setAdapter(rvStudentListManageRollNumberAdapter);

                updateClassRollNumber();

            }
        });

        // Sends only the numbers the student adapter marks as changed, not a full renumbering.
        btnSubmitAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateClassRollNumberAndAdmNo();
            }
        });

    }

    /**
     * Request parameters shared by the tasks. They are written on the UI thread by a selection or
     * an onPreExecute, and read by the doInBackground that follows.
     */
    String CLASS_ID, SECTION_ID, SESSION_ID, SCHOOL_CODE, STAFF_ID, STUDENT_LIST;

    /**
     * Uploads the roll numbers that a roll-out button assigned, for every loaded student of the
     * selected class.
     */
    private class updateClassRollNumberTaskLoader extends AsyncTask<String, String, String> {
        /**
         * Stays false when the request throws, so the failure toast is shown.
         */
        boolean status;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

            customProgressLoader.show();
            // The user cannot dismiss the loader; only onPostExecute closes it.
            customProgressLoader.setCancelable(false);

            // The cached current session is rebuilt from the SessionManager copy when it is empty.
            // A rebuilt list is read at element 0 only when it has one.
            if (MyApplication.mDashBoardCurrentSession == null || MyApplication.mDashBoardCurrentSession.isEmpty()) {
                String response = sessionManager.getCurrentSession();
                MyApplication.mDashBoardCurrentSession.clear();

                try {
                    MyApplication.mDashBoardCurrentSession = functions.getArrayFromString(response);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (!MyApplication.mDashBoardCurrentSession.isEmpty()) {
                    SESSION_ID = MyApplication.mDashBoardCurrentSession.get(0).get(ApiGetDashBoard.KEY_session_id);
                }
            } else {
                SESSION_ID = MyApplication.mDashBoardCurrentSession.get(0).get(ApiGetDashBoard.KEY_session_id);
            }

            // Each entry keeps only the enrollment number, the current roll number and
            // "new_roll_no". A class of 40 students is sent as 40 entries, whether or not a number
            // changed.
            ArrayList<HashMap<String, String>> mNewRollNumberList = new ArrayList<>();
            for (int i = 0; i < mStudentList.size(); i++) {
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put(ApiGetCurrentStudent.KEY_student_enrollment_no, mStudentList.get(i).get(ApiGetCurrentStudent.KEY_student_enrollment_no));
                hashMap.put(ApiGetCurrentStudent.KEY_student_roll_no, mStudentList.get(i).get(ApiGetCurrentStudent.KEY_student_roll_no));
                hashMap.put("new_roll_no", mStudentList.get(i).get("new_roll_no"));
                mNewRollNumberList.add(hashMap);
            }

            // When no staff member is logged in, the login screen is started instead of a staff id
            // being read.
            if (sessionManager.isStaffLoggedIn()) {
                HashMap<String, String> hashMap = sessionManager.getStaffDetails();
                STAFF_ID = hashMap.get(SessionManager.KEY_staff_id);
            } else {
                Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                startActivity(intent);
            }

            Gson gson = new Gson();
            // The list is turned into JSON here on the UI thread, so the background step only
            // passes strings to the API.
            STUDENT_LIST = gson.toJson(mNewRollNumberList);
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... strings) {
            ApiUpdateClassRollNumber apiUpdateClassRollNumber = new ApiUpdateClassRollNumber(RollNumberManagementActivity.this);
            try {
                status = apiUpdateClassRollNumber.updateClassRollNumber(STAFF_ID, CLASS_ID, SECTION_ID, SESSION_ID, STUDENT_LIST, SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();
            // status is false both for a server refusal and for a thrown request, and both show
            // the same toast.
            if (status) {

                Toast.makeText(RollNumberManagementActivity.this, "Successfully Updated", Toast.LENGTH_LONG).show();

                // refresh the activity
                Intent i = new Intent(RollNumberManagementActivity.this, RollNumberManagementActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP closes the activities above this screen in its task. The
                // string position lets onCreate restore the selected class once the spinners fill.
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                i.putExtra("SELECTED_POSITION", String.valueOf(SELECTED_POSITION));
                startActivity(i);

            } else {
                Toast.makeText(RollNumberManagementActivity.this, "Something wrong !!!", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Starts the roll-number upload when online. Offline it shows a snackbar whose RETRY action
     * calls this method again.
     */
    private void updateClassRollNumber() {
        if (connectionDetector.isConnectingToInternet()) {
            new updateClassRollNumberTaskLoader().execute();
        } else {
            // Only one connection snackbar is kept; an earlier one is dismissed before it is
            // replaced.
            if (snackbar != null)
                snackbar.dismiss();
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    updateClassRollNumber();
                }
            });
            View sbView = snackbar.getView();
            // The text view is found by the Material snackbar's own id so its colour can be set.
            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(sbView);
            snackbar.show();
        }
    }

    /**
     * Must run after setContentView, since each lookup searches the inflated layout.
     */
    private void initialise() {

        rlParent = (RelativeLayout) findViewById(R.id.rl_parent_roll_number_management);
        spnBoard = (Spinner) findViewById(R.id.spn_board_class_fee_setting);
        spnMedium = (Spinner) findViewById(R.id.spn_medium_class_fee_setting);
        rvClass = (RecyclerView) findViewById(R.id.rv_class_class_fee_setting);
        rvStudent = (RecyclerView) findViewById(R.id.rv_student_roll_number_management);

        btnRollOutAlphabatic = (Button) findViewById(R.id.btn_roll_out_alphabatic_roll_number_management);
        btnRollOutFrom1 = (Button) findViewById(R.id.btn_roll_out_from_1_roll_number_management);
        btnSubmitAll = (Button) findViewById(R.id.btn_submit_all_roll_number_management);

    }

    /**
     * Rebuilds the class and section list for the chosen board and medium, then selects the entry
     * at SELECTED_POSITION.
     */
    private void initClass() {
        // Spinner positions index the id lists filled by initSpnBoard and initSpnMedium, so both
        // spinners need adapters before this runs.
        String tempBoardId = mBoardId.get(spnBoard.getSelectedItemPosition());
        String tempMediumId = mMediumId.get(spnMedium.getSelectedItemPosition());

        // get all the class of selected board & selected medium
        ArrayList<HashMap<String, String>> mTempClassList = new ArrayList<>();
        // Cleared first so entries from the previous board or medium do not remain.
        mSelectedClassSectionList.clear();
        for (int i = 0; i < mClassList.size(); i++) {
            HashMap<String, String> hashMap = mClassList.get(i);
            // A class must match both the board and the medium id, each compared with case
            // ignored.
            if (hashMap.get(ApiGetClass.KEY_board_id).equalsIgnoreCase(tempBoardId)) {
                if (hashMap.get(ApiGetClass.KEY_medium_id).equalsIgnoreCase(tempMediumId)) {
                    mTempClassList.add(hashMap);
                }
            }
        }


        for (int i = 0; i < mTempClassList.size(); i++) {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap = mTempClassList.get(i);
            String section = hashMap.get(ApiGetClassWithSubjectsPartAndPaper.KEY_section);
            // A section field of "No" makes the class one entry; any other value is read as a JSON
            // array with one entry per section. For example, class A with "No" and class B with
            // two sections give three entries: A, B's first section, B's second.
            if (section.equalsIgnoreCase(TAG_NO_SECTION)) {
                mSelectedClassSectionList.add(hashMap);
            } else {
                try {
                    ArrayList<HashMap<String, String>> mHashMap = new ArrayList<>();
                    mHashMap = functions.getArrayFromString(section);

                    for (int j = 0; j < mHashMap.size(); j++) {
                        HashMap<String, String> hashMapTemp = new HashMap<>();
                        hashMapTemp = mHashMap.get(j);
                        // Each section map gets its class's board and medium ids copied in, so
                        // each section entry carries the board and medium of its class.
                        hashMapTemp.put(ApiGetClassWithSubjectsPartAndPaper.KEY_board_id, hashMap.get(ApiGetClassWithSubjectsPartAndPaper.KEY_board_id));
                        hashMapTemp.put(ApiGetClassWithSubjectsPartAndPaper.KEY_medium_id, hashMap.get(ApiGetClassWithSubjectsPartAndPaper.KEY_medium_id));
                        mSelectedClassSectionList.add(hashMapTemp);
                    }

                } catch (JSONException e) {
                    // A section string that fails to parse adds nothing for that class; the other
                    // classes are still listed.
                    e.printStackTrace();
                }
            }
        }
        // This is 0 after an ordinary board or medium change, or the relaunched class during the
        // first selections after a restart.
        setClassList(SELECTED_POSITION);

    }

    /**
     * Shows the class and section entries with the given one marked, then loads that entry's
     * students; with no entries it shows an empty student list instead.
     */
    private void setClassList(final int position) {
        rvClassSectionListAsViewPager = new RvClassSectionListAsViewPager(getApplicationContext(), mSelectedClassSectionList, position);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        rvClass.setLayoutManager(linearLayoutManager);
        rvClass.setItemAnimator(new DefaultItemAnimator());
        rvClass.setNestedScrollingEnabled(false);
        rvClass.setAdapter(rvClassSectionListAsViewPager);

        if (!mSelectedClassSectionList.isEmpty()) {
            // The chosen entry decides which class and section the student load and both uploads
            // refer to.
            CLASS_ID = mSelectedClassSectionList.get(position).get(ApiGetClass.KEY_class_id);
            SECTION_ID = mSelectedClassSectionList.get(position).get(ApiGetClass.KEY_section_id);
            // An entry without a section id, such as a class listed whole, is sent with the
            // section id "No".
            if (SECTION_ID == null) {
                SECTION_ID = "No";
            }
            SELECTED_POSITION = position;

            getStudent();
        } else {
            // With no class for this board and medium, the previous class's students are cleared
            // so they are neither shown nor uploaded under the new choice.
            mStudentList.clear();

            rvStudentListManageRollNumberAdapter = new RvStudentListManageRollNumberAdapter(RollNumberManagementActivity.this, mStudentList);
            LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getApplicationContext());
            rvStudent.setLayoutManager(linearLayoutManager1);
            rvStudent.setItemAnimator(new DefaultItemAnimator());
            rvStudent.setNestedScrollingEnabled(false);
            rvStudent.setAdapter(rvStudentListManageRollNumberAdapter);
        }

    }

    /**
     * Fetches the classes when online. Offline it shows a RETRY snackbar that calls this method
     * again.
     */
    private void getClassAndBoard() {
        if (connectionDetector.isConnectingToInternet()) {
            new classTaskLoader().execute();
        } else {
            if (snackbar != null)
                snackbar.dismiss();
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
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
     * Loads all classes for the school and the current session, then fills the board and medium
     * spinners.
     */
    private class classTaskLoader extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

            customProgressLoader.show();
            customProgressLoader.setCancelable(false);

            SCHOOL_CODE = sessionManager.getSchoolCode();
            // Same session lookup as in the upload tasks, but the id is read with
            // SessionManager.KEY_session_id.
            if (MyApplication.mDashBoardCurrentSession == null || MyApplication.mDashBoardCurrentSession.isEmpty()) {
                String response = sessionManager.getCurrentSession();
                MyApplication.mDashBoardCurrentSession.clear();

                try {
                    MyApplication.mDashBoardCurrentSession = functions.getArrayFromString(response);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (!MyApplication.mDashBoardCurrentSession.isEmpty()) {
                    SESSION_ID = MyApplication.mDashBoardCurrentSession.get(0).get(SessionManager.KEY_session_id);
                }
            } else {
                SESSION_ID = MyApplication.mDashBoardCurrentSession.get(0).get(SessionManager.KEY_session_id);
            }

        }

        @Override
        protected String doInBackground(String... strings) {
            ApiGetClass apiGetClass = new ApiGetClass(RollNumberManagementActivity.this);
            // The class list and the application-wide board and medium lists are emptied before
            // the request, so no earlier boards, media or classes remain if it fails.
            mClassList.clear();
            MyApplication.mBoard.clear();
            MyApplication.mMedium.clear();

            try {
                // If the call throws, mClassList stays the list emptied above.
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

            // The spinners are filled only when classes came back; otherwise no class or student
            // list is built.
            if (mClassList != null && !mClassList.isEmpty()) {
                // Both adapters are set here together, since initClass reads the positions of both
                // spinners.
                initSpnBoard();
                initSpnMedium();
            }
        }
    }

    /**
     * Jiggles the given view left and right. ObjectAnimator spaces the listed translationX values
     * evenly over mDuration (700 ms), so the view swings up to 25 pixels either way and ends back
     * at 0.
     */
    private void shakeAnimation(View view) {
        ObjectAnimator translationX = ObjectAnimator.ofFloat(view,
                "translationX", 0, .1f, -25, .26f, 25, .42f, -25, .58f, 25, .74f, -25, .9f, 1, 0);
        translationX.setDuration(mDuration);
        translationX.start();
    }

    /**
     * Copies board names and ids from MyApplication.mBoard into the spinner lists. Setting the
     * adapter makes the spinner report a selection, and that callback runs initClass.
     */
    private void initSpnBoard() {
        mBoardName.clear();
        mBoardId.clear();
        for (int i = 0; i < MyApplication.mBoard.size(); i++) {
            mBoardName.add(MyApplication.mBoard.get(i).get(ApiGetClass.KEY_board_name));
            mBoardId.add(MyApplication.mBoard.get(i).get(ApiGetClass.KEY_board_id));
        }
        ArrayAdapter adapter = new ArrayAdapter(this, R.layout.spinner_dropdown_item, mBoardName);
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spnBoard.setAdapter(adapter);

    }

    /**
     * Copies medium names and ids from MyApplication.mMedium in the same way; its selection
     * callback also runs initClass.
     */
    private void initSpnMedium() {

        mMediumName.clear();
        mMediumId.clear();
        for (int i = 0; i < MyApplication.mMedium.size(); i++) {
            mMediumName.add(MyApplication.mMedium.get(i).get(ApiGetClass.KEY_medium_name));
            mMediumId.add(MyApplication.mMedium.get(i).get(ApiGetClass.KEY_medium_id));
        }
        ArrayAdapter adapter = new ArrayAdapter(this, R.layout.spinner_dropdown_item, mMediumName);
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spnMedium.setAdapter(adapter);

    }

    /**
     * Loads the students of CLASS_ID and SECTION_ID when online. Offline it shows the RETRY
     * snackbar.
     */
    private void getStudent() {
        if (connectionDetector.isConnectingToInternet()) {
            new studentGetterTaskLoader().execute();
        } else {
            if (snackbar != null)
                snackbar.dismiss();
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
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
     * Fetches the students of the selected class and section and shows them with a new adapter.
     */
    private class studentGetterTaskLoader extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

            customProgressLoader.show();
            customProgressLoader.setCancelable(false);

            // CLASS_ID and SECTION_ID were set by setClassList and SESSION_ID by the class load,
            // so only the school code is read here.
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... strings) {
            // The result replaces mStudentList, and stays an empty list if the call throws. A new
            // list is taken, as the one shown may not change off the UI thread.
            mStudentList = new ArrayList<>();
            ApiGetCurrentStudent apiGetCurrentStudent = new ApiGetCurrentStudent(RollNumberManagementActivity.this);
            try {
                mStudentList = apiGetCurrentStudent.getStudent(CLASS_ID, SECTION_ID, SESSION_ID, SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            customProgressLoader.dismiss();

            // With no students returned, an empty list replaces the previous class's students.
            if (mStudentList != null) {

                rvStudentListManageRollNumberAdapter = new RvStudentListManageRollNumberAdapter(RollNumberManagementActivity.this, mStudentList);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
                rvStudent.setLayoutManager(linearLayoutManager);
                rvStudent.setItemAnimator(new DefaultItemAnimator());
                rvStudent.setNestedScrollingEnabled(false);
                rvStudent.setAdapter(rvStudentListManageRollNumberAdapter);
            }
        }
    }

    /**
     * The toolbar's up arrow closes the screen; other items get the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int menuId = item.getItemId();
        if (menuId == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Back closes the screen and consumes the key; all other keys get the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Uploads only the roll and admission numbers edited in the student adapter, as one entry per
     * changed value.
     */
    private class updateClassRollNumberAndAsmissionNoTaskLoader extends AsyncTask<String, String, String> {
        boolean status;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

            customProgressLoader.show();
            customProgressLoader.setCancelable(false);

            // Same session lookup as in the roll-number upload.
            if (MyApplication.mDashBoardCurrentSession == null || MyApplication.mDashBoardCurrentSession.isEmpty()) {
                String response = sessionManager.getCurrentSession();
                MyApplication.mDashBoardCurrentSession.clear();

                try {
                    MyApplication.mDashBoardCurrentSession = functions.getArrayFromString(response);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (!MyApplication.mDashBoardCurrentSession.isEmpty()) {
                    SESSION_ID = MyApplication.mDashBoardCurrentSession.get(0).get(ApiGetDashBoard.KEY_session_id);
                }
            } else {
                SESSION_ID = MyApplication.mDashBoardCurrentSession.get(0).get(ApiGetDashBoard.KEY_session_id);
            }

            ArrayList<HashMap<String, String>> mNewRollNumberAndAdmissionNoList = new ArrayList<>();
            // Walks the adapter's static data list but takes each enrollment number from
            // mStudentList at the same index, so both lists must hold the students in the same
            // order.
            for (int i = 0; i < RvStudentListManageRollNumberAdapter.mDataList.size(); i++) {
                HashMap<String, String> hashMap = new HashMap<>();
                String current_roll_no = RvStudentListManageRollNumberAdapter.mDataList.get(i).get(ApiGetCurrentStudent.KEY_student_roll_no);
                String new_roll_no = RvStudentListManageRollNumberAdapter.mDataList.get(i).get("new_roll_no");

                // check for roll no.
                if (new_roll_no != null && !current_roll_no.equalsIgnoreCase(new_roll_no)) {
                    // Reached only when the adapter holds a "new_roll_no" that differs from the
                    // current roll number, case ignored. For example, roll 5 edited to 7 adds
                    // {enrollment, 5, 7}, while roll 5 left alone or typed again as 5 adds
                    // nothing.
                    hashMap.put(ApiGetCurrentStudent.KEY_student_enrollment_no, mStudentList.get(i).get(ApiGetCurrentStudent.KEY_student_enrollment_no));
                    hashMap.put(ApiGetCurrentStudent.KEY_student_roll_no, current_roll_no);
                    hashMap.put("new_roll_no", new_roll_no);
                    mNewRollNumberAndAdmissionNoList.add(hashMap);
                }

                // check for admission no.
                hashMap = new HashMap<>();
                // The admission check fills a fresh map, so a student whose roll and admission
                // numbers both changed is sent as two entries.
                String current_admission_no = RvStudentListManageRollNumberAdapter.mDataList.get(i).get(ApiGetCurrentStudent.KEY_sr_admission_no);
                String new_admission_no = RvStudentListManageRollNumberAdapter.mDataList.get(i).get("new_admission_no");

                // Same rule for the admission number, compared against "new_admission_no".
                if (new_admission_no != null && !current_admission_no.equalsIgnoreCase(new_admission_no)) {
                    hashMap.put(ApiGetCurrentStudent.KEY_student_enrollment_no, mStudentList.get(i).get(ApiGetCurrentStudent.KEY_student_enrollment_no));
                    hashMap.put(ApiGetCurrentStudent.KEY_sr_admission_no, current_admission_no);
                    hashMap.put("new_admission_no", new_admission_no);
                    mNewRollNumberAndAdmissionNoList.add(hashMap);
                }
            }

            if (sessionManager.isStaffLoggedIn()) {
                HashMap<String, String> hashMap = sessionManager.getStaffDetails();
                STAFF_ID = hashMap.get(SessionManager.KEY_staff_id);
            } else {
                Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                startActivity(intent);
            }

            Gson gson = new Gson();
            // With nothing changed, the JSON is an empty array and the request is still sent.
            STUDENT_LIST = gson.toJson(mNewRollNumberAndAdmissionNoList);
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... strings) {
            ApiUpdateClassRollNumberAndAdmNo apiUpdateClassRollNumberAndAdmNo = new ApiUpdateClassRollNumberAndAdmNo(RollNumberManagementActivity.this);
            try {
                status = apiUpdateClassRollNumberAndAdmNo.updateClassRollNumberAndAdmNo(STAFF_ID, CLASS_ID, SECTION_ID, SESSION_ID, STUDENT_LIST, SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();

            // On success the screen restarts as after a roll-out and keeps the selected class; on
            // failure the edited list stays as it is.
            if (status) {
                Toast.makeText(RollNumberManagementActivity.this, "Successfully Updated", Toast.LENGTH_LONG).show();

                // refresh the activity
                Intent i = new Intent(RollNumberManagementActivity.this, RollNumberManagementActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                i.putExtra("SELECTED_POSITION", String.valueOf(SELECTED_POSITION));
                startActivity(i);

            } else {
                Toast.makeText(RollNumberManagementActivity.this, "Something wrong !!!", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Starts the change upload when online. Offline it shows the RETRY snackbar, whose action
     * calls this method again.
     */
    private void updateClassRollNumberAndAdmNo() {
        if (connectionDetector.isConnectingToInternet()) {
            new updateClassRollNumberAndAsmissionNoTaskLoader().execute();
        } else {
            if (snackbar != null)
                snackbar.dismiss();
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    updateClassRollNumberAndAdmNo();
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
}
