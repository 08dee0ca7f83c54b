/*
 * Lets a user move selected students from a class or section of the previous session into a class
 * or section of the current or upcoming session. On start, the previous session is fetched, then
 * its classes, then the board and medium spinners; the filtered class list is then shown, and the
 * students of the chosen class are loaded. The Shift button opens a bottom sheet that runs a
 * parallel chain for the target session: session, classes, spinners, then a class grid. Done posts
 * the selected students with source and target ids and, on success, restarts this activity at the
 * same source class. Each network step checks connectivity first and otherwise shows an indefinite
 * snackbar whose RETRY calls the same step again. The steps chain through shared fields
 * (SESSION_ID, SESSION_ID_CURRENT, the class lists and the selected positions), so each AsyncTask
 * relies on the field set by the one before it.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import adapter.RvClassSectionListAsViewPager;
import adapter.RvObjSingleSelectionGridAdapter;

import talrebex.ClassSectionListAdapter;
import talrebex.RvStudentMultipleSelectionAdapter;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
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
import android.widget.ImageView;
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

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import listener.RecycleViewTouchListener;

import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;

import org.json.JSONException;

import ralrania.ApiBatchShift;
import ralrania.ApiGetCurrentSessionDetails;
import ralrania.ApiGetSessionList;

import calvora.ApiGetBatchShiftStudent;
import calvora.ApiGetClass;
import calvora.ApiGetClassCurrentOrUpcomingSession;
import calvora.ApiGetClassWithSubjectsPartAndPaper;
import calvora.ApiGetCurrentOrUpcomingSession;
import calvora.ApiGetCurrentStudent;
import calvora.ApiGetPreviousSession;

public class BatchShiftingActivity extends AppCompatActivity {

    RelativeLayout rlParent;
    Spinner spnBoard, spnMedium;
    RecyclerView rvClass;
    LinearLayout llChangeSession,llData,llLoader;
    Functions functions;
    TextView tvSessionName, tvSelectedStudent,tvTitle,tvNoData;
    RecyclerView rvStudent,rvClassUpcoming;
    /**
     * Raw result of the previous-session request. Only its first entry is read, for the session
     * name and SESSION_ID.
     */
    ArrayList<HashMap<String, String>> mPrevSession = new ArrayList<>();
    /**
     * Raw result of the current-or-upcoming-session request. Its first entry supplies
     * SESSION_ID_CURRENT and the bottom sheet title.
     */
    ArrayList<HashMap<String, String>> mCuurentSession = new ArrayList<>();
    /**
     * Class rows of the source session. Each row carries board and medium ids and names, and a
     * section field that is either "No" or a string that initClass parses into several section
     * maps.
     */
    ArrayList<HashMap<String, String>> mClassList = new ArrayList<>();
    /**
     * mBoardName/mBoardId and mMediumName/mMediumId are parallel lists. Index i of a name list is
     * spinner position i and matches index i of its id list, which is how initClass turns a
     * spinner position into an id.
     */
    List<String> mBoardName = new ArrayList<>();
    List<String> mBoardId = new ArrayList<>();
    List<String> mMediumName = new ArrayList<>();
    List<String> mMediumId = new ArrayList<>();
    Button btnShift;
    String CLASS_ID;
    String SECTION_ID;
    /**
     * SESSION_ID is the source (previous) session and SESSION_ID_CURRENT the target session.
     * batchShift receives both.
     */
    String SESSION_ID,SESSION_ID_CURRENT;
    ConnectionDetector connectionDetector;
    Snackbar snackbar;
    /**
     * customProgressLoader blocks the screen during the session fetch, the class fetch and the
     * shift. customProgressLoader2 is used only while students load.
     */
    CustomProgressLoader customProgressLoader,customProgressLoader2;
    SessionManager sessionManager;
    RvClassSectionListAsViewPager rvClassSectionListAsViewPager,rvClassSectionListAsViewPager2;
    RvStudentMultipleSelectionAdapter rvStudentMultipleSelectionAdapter;
    private static final int DURATION = 700;
    /**
     * Duration in milliseconds of the snackbar shake, 700 by default.
     */
    protected long mDuration = DURATION;
    /**
     * Rebuilt each time Shift is tapped. BatchShiftTaskLoader dismisses it after a successful
     * shift.
     */
    BottomSheetDialog dialog;
    Spinner spnBoardUpcoming,spnMediumUpcoming;
    String SCHOOL_CODE;
    /**
     * Static, so they are shared by every instance of this activity. CurrentClassGetterTaskLoader
     * clears them before its fetch, and initSpnBoardUpcoming/initSpnMediumUpcoming read them
     * afterwards.
     */
    public static ArrayList<HashMap<String, String>> mBoardUpcoming = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> mMediumUpcoming = new ArrayList<>();
    ArrayList<HashMap<String, String>> mClassListUpcoming = new ArrayList<>();
    List<String> mBoardNameUpcoming = new ArrayList<>();
    List<String> mBoardIdUpcoming = new ArrayList<>();
    List<String> mMediumNameUpcoming = new ArrayList<>();
    List<String> mMediumIdUpcoming = new ArrayList<>();
    /**
     * Flattened target list, one entry per class without sections or per section.
     * SELECTED_POSITION_UPCOMING indexes into it.
     */
    ArrayList<HashMap<String, String>> mSelectedClassSectionListUpcoming = new ArrayList<>();
    /**
     * -1 means no target class chosen yet. It is reset when the sheet opens and when a target
     * spinner changes, and Done refuses to shift while it is -1.
     */
    int SELECTED_POSITION_UPCOMING = -1;
    String CLASS_ID_UPCOMING,SECTION_ID_UPCOMING,BOARD_ID_UPCOMING,MEDIUM_ID_UPCOMING;
    /**
     * Value of the section field that marks a class with no sections. It is compared
     * case-insensitively, and the same text "No" is used as the default section id.
     */
    String TAG_NO_SECTION="No";
    /**
     * Flattened source list built by initClass. SELECTED_POSITION indexes into it.
     */
    ArrayList<HashMap<String, String>> mSelectedClassSectionList = new ArrayList<>();
    ArrayList<HashMap<String, String>> mStudentList = new ArrayList<>();
    /**
     * JSON array of the selected students, built by getStudentIds just before the shift request.
     */
    String STUDENT_IDS;
    /**
     * Index of the source class shown in rvClass. It is written back on every selection and sent
     * in the restart Intent, so the reloaded screen opens the same class.
     */
    int SELECTED_POSITION = 0;
    /**
     * Each flag lets the Intent's SELECTED_POSITION survive only the first onItemSelected call of
     * its spinner. After that, any selection resets the position to 0.
     */
    Boolean FLAG_USED1 = false, FLAG_USED2 = false;
    ClassSectionListAdapter classSectionListAdapter;
    RvObjSingleSelectionGridAdapter rvObjSingleSelectionGridAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_batch_shifting);
        connectionDetector = new ConnectionDetector(getApplicationContext());
        customProgressLoader = new CustomProgressLoader(BatchShiftingActivity.this);
        customProgressLoader2 = new CustomProgressLoader(BatchShiftingActivity.this);
        sessionManager = new SessionManager(getApplicationContext());
        functions = new Functions(getApplicationContext());
        // Must run before the listeners below are attached, because they are attached to the views
        // this call finds.
        FindView();
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Intent intent = getIntent();
        /*check position*/
        if (intent.hasExtra("SELECTED_POSITION"))
        {
            SELECTED_POSITION = Integer.parseInt((intent.getStringExtra("SELECTED_POSITION")));
        }
        // Start of the source chain: previous session, then classes and spinners, then students.
        getPreviousSession();

        // A Spinner reports its initial selection through onItemSelected after setAdapter, so this
        // fires once when classTaskLoader fills the board spinner. Example: relaunched with "3",
        // the first call keeps 3 and sets FLAG_USED1; a later board change by the user sets 0, so
        // the first class of the new filter is shown.
        spnBoard.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Each selection re-runs initClass, which rebuilds the filtered list and fetches
                // students for the position chosen here.
                if (intent.hasExtra("SELECTED_POSITION") && !FLAG_USED1)
                {
                    SELECTED_POSITION = Integer.parseInt((intent.getStringExtra("SELECTED_POSITION")));
                    FLAG_USED1 = true;
                }
                else
                    SELECTED_POSITION=0;
                initClass();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // Same rule as the board spinner, with its own flag, because the medium spinner also
        // reports its initial selection.
        spnMedium.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (intent.hasExtra("SELECTED_POSITION") && !FLAG_USED2)
                {
                    SELECTED_POSITION = Integer.parseInt((intent.getStringExtra("SELECTED_POSITION")));
                    FLAG_USED2 = true;
                }
                else
                    SELECTED_POSITION=0;
                initClass();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });


        // Tapping a class card rebuilds the horizontal list for that position and loads its
        // students.
        rvClass.addOnItemTouchListener(new RecycleViewTouchListener(getApplicationContext(), rvClass, new RecycleViewTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position)
            {
                setClassList(position);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }) {
        });

        btnShift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // MyApplication.mSelectedStudent is cleared each time a student list is shown, so
                // this checks only selections made in the class currently on screen.
                if(MyApplication.mSelectedStudent.isEmpty())
                    Toast.makeText(BatchShiftingActivity.this, "Select Student", Toast.LENGTH_LONG).show();
                else BottomSheetDialog();

            }
        });
    }

    /**
     * Starts the target-session fetch if online. Otherwise it shows a retry snackbar that calls
     * this method again.
     */
    private void getCurrentOrUpcomingSession() {
        if (connectionDetector.isConnectingToInternet()) {
            CurrentOrUpcomingSessionGetterTaskLoader taskLoader = new CurrentOrUpcomingSessionGetterTaskLoader();
            taskLoader.execute();
        } else {
            // Only one indefinite snackbar is kept, so any earlier one is dismissed before a new
            // one replaces it.
            if (snackbar != null) {
                snackbar.dismiss();
            }

            snackbar = Snackbar
                    .make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE)
                    .setAction("RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            getCurrentOrUpcomingSession();
                        }
                    });

            View sbView = snackbar.getView();
            TextView textView = sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            // Shakes the snackbar view so the repeated offline message is noticed.
            shakeAnimation(sbView);
            snackbar.show();
        }
    }

    /**
     * Fetches the current-or-upcoming session for the bottom sheet. It shows no progress dialog;
     * the sheet's loader layout stays until CurrentClassGetterTaskLoader.onPostExecute hides it.
     */
    private class CurrentOrUpcomingSessionGetterTaskLoader extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Read on the UI thread so doInBackground only reads the field.
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        protected String doInBackground(String... args) {

            ApiGetCurrentOrUpcomingSession apiGetSessionDetails = new ApiGetCurrentOrUpcomingSession(BatchShiftingActivity.this);
            // If the request throws JSONException, the cleared list remains and onPostExecute
            // reports "No Session Found".
            mCuurentSession.clear();
            try {
                mCuurentSession = apiGetSessionDetails.getCurrentOrUpcomingSession(SCHOOL_CODE);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            return (null);
        }

        @Override
        protected void onPostExecute(String unused) {
            super.onPostExecute(unused);

            if (mCuurentSession != null && !mCuurentSession.isEmpty())
            {
                // Reads the session keys defined by ApiGetSessionList, while the previous-session
                // result is read with the ApiGetCurrentSessionDetails keys.
                SESSION_ID_CURRENT = mCuurentSession.get(0).get(ApiGetSessionList.KEY_session_id);
                tvTitle.setText("Session: " + mCuurentSession.get(0).get(ApiGetSessionList.KEY_session_name));
                // The target classes need SESSION_ID_CURRENT, so they are fetched only after it is
                // set here.
                getClassAndBoard_current();
            }
            else
                Toast.makeText(BatchShiftingActivity.this, "No Session Found", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Builds a fresh sheet and points the fields tvTitle, tvNoData, llData, llLoader,
     * rvClassUpcoming and both target spinners at its views. The async tasks started below write
     * to those fields, so binding has to happen before getCurrentOrUpcomingSession.
     */
    private void BottomSheetDialog() {

        dialog = new BottomSheetDialog(this);
        // Each opened sheet starts with no target chosen.
        SELECTED_POSITION_UPCOMING = -1;
        View view = View.inflate(getApplicationContext(), R.layout.bottomsheet_batch_shift, null);
        tvNoData = view.findViewById(R.id.tv_no_data_bottomsheet_batch_shift);
        tvTitle = view.findViewById(R.id.tv_title_bottomsheet_batch_shift);
        rvClassUpcoming = view.findViewById(R.id.rv_class_bottomsheet_batch_shift);
        Button btnDone = view.findViewById(R.id.btn_done_bottomsheet_batch_shift);
        ImageView btnClose = view.findViewById(R.id.iv_close_bottomsheet_batch_shift);
        spnBoardUpcoming = view.findViewById(R.id.spn_board_bottomsheet_batch_shift);
        spnMediumUpcoming = view.findViewById(R.id.spn_medium_bottomsheet_batch_shift);
        llData = view.findViewById(R.id.ll_data_bottomsheet_batch_shift);
        llLoader = view.findViewById(R.id.ll_loader_bottomsheet_batch_shift);

        dialog.setContentView(view);
        dialog.show();
        // Starts the target chain: session, then classes, then spinners and grid.
        getCurrentOrUpcomingSession();
        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Guards shiftBatch, which reads the entry at SELECTED_POSITION_UPCOMING.
                if(SELECTED_POSITION_UPCOMING==-1)
                    Toast.makeText(BatchShiftingActivity.this, "Select Class To Shift", Toast.LENGTH_LONG).show();
                else shiftBatch();
            }
        });

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });


        spnBoardUpcoming.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // A new board filter changes the list, so an earlier index would point at a
                // different class. The selection is cleared before refiltering.
                SELECTED_POSITION_UPCOMING=-1;
                initClassUpcoming();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        spnMediumUpcoming.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Same reset as the board spinner, for the medium filter.
                SELECTED_POSITION_UPCOMING=-1;
                initClassUpcoming();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // A tap records the target index through setClassListUpcoming, which Done then checks.
        rvClassUpcoming.addOnItemTouchListener(new RecycleViewTouchListener(getApplicationContext(), rvClassUpcoming, new RecycleViewTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position)
            {
                setClassListUpcoming(position);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }) {
        });

    }

    /**
     * Runs the shift request if online. Otherwise it shows a retry snackbar that calls this method
     * again.
     */
    private void shiftBatch() {
        if (connectionDetector.isConnectingToInternet()) {
            BatchShiftTaskLoader taskLoader = new BatchShiftTaskLoader();
            taskLoader.execute();
        } else {
            if (snackbar != null) {
                snackbar.dismiss();
            }

            snackbar = Snackbar
                    .make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE)
                    .setAction("RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            shiftBatch();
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
     * Sends the move request. mStatus starts false and stays false if the request throws, which
     * leads to the "Something Wrong" toast.
     */
    private class BatchShiftTaskLoader extends AsyncTask<String, String, String> {
        boolean mStatus;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            // Target ids are read on the UI thread from the chosen flattened entry. Board and
            // medium ids are present even on section entries because the flattening copies them
            // in.
            CLASS_ID_UPCOMING = mSelectedClassSectionListUpcoming.get(SELECTED_POSITION_UPCOMING).get(ApiGetClass.KEY_class_id);
            SECTION_ID_UPCOMING = mSelectedClassSectionListUpcoming.get(SELECTED_POSITION_UPCOMING).get(ApiGetClass.KEY_section_id);
            BOARD_ID_UPCOMING = mSelectedClassSectionListUpcoming.get(SELECTED_POSITION_UPCOMING).get(ApiGetClass.KEY_board_id);
            MEDIUM_ID_UPCOMING = mSelectedClassSectionListUpcoming.get(SELECTED_POSITION_UPCOMING).get(ApiGetClass.KEY_medium_id);
            // An entry without a section id is a class with no sections, so the "No" default is
            // sent, as setClassList does for the source.
            if (SECTION_ID_UPCOMING == null) SECTION_ID_UPCOMING = "No";
            // Snapshots the selection as JSON before the background call so the request does not
            // read the shared list off the UI thread.
            STUDENT_IDS = getStudentIds();
            SCHOOL_CODE = sessionManager.getSchoolCode();


        }

        protected String doInBackground(String... args) {

            ApiBatchShift apiSetStudentExam = new ApiBatchShift(BatchShiftingActivity.this);
            try {
                // Passes the source session SESSION_ID and the target session SESSION_ID_CURRENT,
                // along with the target class, section, board and medium.
                mStatus = apiSetStudentExam.batchShift(STUDENT_IDS,CLASS_ID_UPCOMING,SECTION_ID_UPCOMING,BOARD_ID_UPCOMING,MEDIUM_ID_UPCOMING,SESSION_ID,SESSION_ID_CURRENT,SCHOOL_CODE);

            } catch (JSONException e) {
                e.printStackTrace();
            }

            return (null);
        }

        @Override
        protected void onPostExecute(String unused) {
            super.onPostExecute(unused);

            customProgressLoader.dismiss();
            if (mStatus)
            {
                Toast.makeText(BatchShiftingActivity.this, "Shifted Successfully", Toast.LENGTH_LONG).show();
                // Closes the sheet, then relaunches this activity with the current
                // SELECTED_POSITION, so the new instance's onCreate reloads everything and reopens
                // the same source class.
                dialog.dismiss();
                Intent intent = new Intent(BatchShiftingActivity.this, BatchShiftingActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // NO_HISTORY keeps the relaunched instance out of the back stack once the user
                // leaves it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.putExtra("SELECTED_POSITION", String.valueOf(SELECTED_POSITION));
                startActivity(intent);
            }

            else
                Toast.makeText(BatchShiftingActivity.this, "Something Wrong", Toast.LENGTH_LONG).show();

        }
    }

    /**
     * Binds only the main layout. Bottom-sheet views are bound in BottomSheetDialog each time it
     * opens.
     */
    private void FindView()
    {
        rlParent = findViewById(R.id.rl_parent_batch_shifting);
        spnBoard = findViewById(R.id.spn_board_batch_shifting);
        spnMedium = findViewById(R.id.spn_medium_batch_shifting);
        rvClass = findViewById(R.id.rv_class_batch_shifting);
        llChangeSession = findViewById(R.id.ll_change_session);
        tvSessionName = findViewById(R.id.tv_session_name);
        rvStudent = findViewById(R.id.rv_student_batch_shifting);
        tvSelectedStudent = findViewById(R.id.tv_selected_student);
        btnShift = findViewById(R.id.btn_shift_batch_shift);
    }

    /**
     * First step of the source chain. Offline, it shows a retry snackbar that calls it again.
     */
    private void getPreviousSession()
    {
        if (connectionDetector.isConnectingToInternet()) {
            PrevSessionGetterTaskLoader taskLoader = new PrevSessionGetterTaskLoader();
            taskLoader.execute();
        } else {
            if (snackbar != null) {
                snackbar.dismiss();
            }

            snackbar = Snackbar
                    .make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE)
                    .setAction("RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            getPreviousSession();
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
     * Loads the previous session behind the blocking loader. If nothing comes back, no class load
     * follows and the screen stays empty with no message.
     */
    private class PrevSessionGetterTaskLoader extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        protected String doInBackground(String... args) {

            ApiGetPreviousSession apiGetSessionDetails = new ApiGetPreviousSession(BatchShiftingActivity.this);
            mPrevSession.clear();
            try {
                mPrevSession = apiGetSessionDetails.getPreviousSession(SCHOOL_CODE);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            return (null);
        }

        @Override
        protected void onPostExecute(String unused) {
            super.onPostExecute(unused);
            customProgressLoader.dismiss();
            if (mPrevSession != null && !mPrevSession.isEmpty()) {
                tvSessionName.setText("Session: " + mPrevSession.get(0).get(ApiGetCurrentSessionDetails.KEY_session_name));
                // SESSION_ID must be set before getClassAndBoard, because the class fetch, the
                // student fetch and the shift all use it.
                SESSION_ID = mPrevSession.get(0).get(ApiGetCurrentSessionDetails.KEY_session_id);
                getClassAndBoard();
            }
        }

    }


    /**
     * Moves the view along translationX through the listed values over mDuration. The last value
     * is 0, so the view ends where it started.
     */
    private void shakeAnimation(View view) {
        ObjectAnimator.ofFloat(view, "translationX", 0, 0.1f, -25, 0.26f, 25, 0.42f, -25, 0.58f, 25, 0.74f, -25, 0.9f, 1, 0)
                .setDuration(mDuration)
                .start();
    }

    /**
     * Second step of the source chain. Offline, it shows a retry snackbar that calls it again.
     */
    private void getClassAndBoard()
    {
        if (connectionDetector.isConnectingToInternet()) {
            classTaskLoader taskLoader = new classTaskLoader();
            taskLoader.execute();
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
            TextView textView = sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(sbView);
            snackbar.show();
        }
    }

    /**
     * Loads the source session's classes. It clears the shared MyApplication.mBoard and mMedium
     * first, because initSpnBoard and initSpnMedium build the spinner options from those lists,
     * not from mClassList.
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

        protected String doInBackground(String... args) {

            ApiGetClass apiGetClass = new ApiGetClass(BatchShiftingActivity.this);
            mClassList.clear();
            MyApplication.mBoard.clear();
            MyApplication.mMedium.clear();
            try {
                mClassList = apiGetClass.getClassWithBorad(SCHOOL_CODE,SESSION_ID);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            return (null);
        }

        @Override
        protected void onPostExecute(String unused) {
            super.onPostExecute(unused);
            customProgressLoader.dismiss();
            // Spinners and list are rebuilt only when classes arrive. An empty or failed result
            // leaves whatever was shown before.
            if (mClassList != null && !mClassList.isEmpty()) {
                initSpnBoard();
                initSpnMedium();
                initClass();
            }
        }
    }

    /**
     * Fills the parallel board name and id lists and sets the adapter. The spinner then reports
     * its initial selection, which runs initClass through the listener.
     */
    private void initSpnBoard()
    {
        mBoardName.clear();
        mBoardId.clear();

        for (int i = 0; i < MyApplication.mBoard.size(); i++) {
            mBoardName.add(MyApplication.mBoard.get(i).get(ApiGetClass.KEY_board_name));
            mBoardId.add(MyApplication.mBoard.get(i).get(ApiGetClass.KEY_board_id));
        }
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(
                this, R.layout.spinner_dropdown_item, mBoardName);
        spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spnBoard.setAdapter(spinnerArrayAdapter);
    }

    /**
     * Same as initSpnBoard, for mediums.
     */
    private void initSpnMedium()
    {
        mMediumName.clear();
        mMediumId.clear();

        for (int i = 0; i < MyApplication.mMedium.size(); i++) {
            mMediumName.add(MyApplication.mMedium.get(i).get(ApiGetClass.KEY_medium_name));
            mMediumId.add(MyApplication.mMedium.get(i).get(ApiGetClass.KEY_medium_id));
        }

        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(
                this, R.layout.spinner_dropdown_item, mMediumName);
        spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spnMedium.setAdapter(spinnerArrayAdapter);
    }

    /**
     * Filters the source classes to the chosen board and medium, then flattens them. A class whose
     * section is "No" becomes one entry, and any other class becomes one entry per parsed section.
     * Example: class A with "No" and class B with two sections give [A, B-1, B-2], three cards.
     */
    private void initClass() {
        // Needs both spinners filled with a selection. The spinner position indexes the id list
        // built alongside its adapter.
        String boardId = mBoardId.get(spnBoard.getSelectedItemPosition());
        String mediumId = mMediumId.get(spnMedium.getSelectedItemPosition());
        List<HashMap<String, String>> arrayList = new ArrayList<>();
        mSelectedClassSectionList.clear();
        for (int i = 0; i < mClassList.size(); i++) {
            // Ids are compared case-insensitively, and every class row needs non-null board and
            // medium ids for this comparison.
            if (mClassList.get(i).get(ApiGetClass.KEY_board_id).equalsIgnoreCase(boardId)
                    && mClassList.get(i).get(ApiGetClass.KEY_medium_id).equalsIgnoreCase(mediumId)) {
                arrayList.add(mClassList.get(i));
            }
        }

        for (int i = 0; i < arrayList.size(); i++) {
            HashMap<String, String> classMap = new HashMap<>();
            classMap = arrayList.get(i);
            String section = classMap.get(ApiGetClassWithSubjectsPartAndPaper.KEY_section);
            if (section.equalsIgnoreCase(TAG_NO_SECTION)) {
                mSelectedClassSectionList.add(classMap);
            } else {
                ArrayList<HashMap<String, String>> sectionList = new ArrayList<>();
                try {
                    // If the section string fails to parse, the class adds no entries and the loop
                    // moves on.
                    sectionList = functions.getArrayFromString(section);
                    for (int j = 0; j < sectionList.size(); j++) {
                        HashMap<String, String> sectionMap = sectionList.get(j);
                        // Section maps inherit the parent's board and medium so every flattened
                        // entry carries them. BatchShiftTaskLoader reads these keys from target
                        // entries.
                        sectionMap.put(ApiGetClass.KEY_board_id, classMap.get(ApiGetClass.KEY_board_id));
                        sectionMap.put(ApiGetClass.KEY_board_name, classMap.get(ApiGetClass.KEY_board_name));
                        sectionMap.put(ApiGetClass.KEY_medium_id, classMap.get(ApiGetClass.KEY_medium_id));
                        sectionMap.put(ApiGetClass.KEY_medium_name, classMap.get(ApiGetClass.KEY_medium_name));
                        mSelectedClassSectionList.add(sectionMap);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
         // SELECTED_POSITION must fall inside the new list. After a relaunch it is the index from
         // the previous screen, and after any later spinner change it is 0.
         setClassList(SELECTED_POSITION);
    }


    @SuppressLint("NotifyDataSetChanged")
    private void setClassList(int position)
    {
        // A new adapter is created on each call and receives the position.
        rvClassSectionListAsViewPager = new RvClassSectionListAsViewPager(getApplicationContext(),mSelectedClassSectionList,position);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL,false);
        rvClass.setLayoutManager(linearLayoutManager);
        rvClass.setItemAnimator(new DefaultItemAnimator());
        rvClass.setNestedScrollingEnabled(false);
        rvClass.setAdapter(rvClassSectionListAsViewPager);

        if(!mSelectedClassSectionList.isEmpty())
        {
            // The section id is null for a class without sections, so "No" is sent to the student
            // request instead.
            CLASS_ID = mSelectedClassSectionList.get(position).get(ApiGetClass.KEY_class_id);
            SECTION_ID = mSelectedClassSectionList.get(position).get(ApiGetClass.KEY_section_id);
            if (SECTION_ID == null) SECTION_ID = "No";
            // Kept so a successful shift can restart at this class.
            SELECTED_POSITION=position;
            getStudent();
        }

        else
        {
            // With no classes, the students and the shared selection are cleared and an empty
            // adapter replaces the old one, so no stale students remain on screen.
            mStudentList.clear();
            MyApplication.mSelectedStudent.clear();
            tvSelectedStudent.setText("Selected Students: " + MyApplication.mSelectedStudent.size());
            tvSelectedStudent.setVisibility(View.GONE);
            rvStudentMultipleSelectionAdapter = new RvStudentMultipleSelectionAdapter(BatchShiftingActivity.this, mStudentList);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
            rvStudent.setLayoutManager(layoutManager);
            rvStudent.setItemAnimator(new DefaultItemAnimator());
            rvStudent.setNestedScrollingEnabled(false);
            rvStudent.setAdapter(rvStudentMultipleSelectionAdapter);
        }

    }

    /**
     * Fetches students for CLASS_ID and SECTION_ID. Offline, it shows a retry snackbar that calls
     * it again.
     */
    private void getStudent()
    {
        if (connectionDetector.isConnectingToInternet()) {
            studentGetterTaskLoader taskLoader = new studentGetterTaskLoader();
            taskLoader.execute();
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
            TextView textView = sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(sbView);
            snackbar.show();
        }
    }

    /**
     * Loads the source class's students behind the second loader and installs a new
     * multiple-selection adapter for them.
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

        protected String doInBackground(String... args) {

            // A fresh list is assigned first, so if the request throws an empty list is shown
            // instead of the previous class's students.
            mStudentList = new ArrayList<>();
            ApiGetBatchShiftStudent apiMarkAttendance = new ApiGetBatchShiftStudent(BatchShiftingActivity.this);
            try {
                mStudentList = apiMarkAttendance.getStudent(CLASS_ID, SECTION_ID, SESSION_ID, SCHOOL_CODE);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            return (null);
        }

        @Override
        protected void onPostExecute(String unused) {
            super.onPostExecute(unused);
            customProgressLoader2.dismiss();
            // A new student list starts with no selection. The counter is reset to 0 and hidden.
            MyApplication.mSelectedStudent.clear();
            tvSelectedStudent.setText("Selected Students: " + MyApplication.mSelectedStudent.size());
            tvSelectedStudent.setVisibility(View.GONE);
            rvStudentMultipleSelectionAdapter = new RvStudentMultipleSelectionAdapter(BatchShiftingActivity.this, mStudentList);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
            rvStudent.setLayoutManager(layoutManager);
            rvStudent.setItemAnimator(new DefaultItemAnimator());
            rvStudent.setNestedScrollingEnabled(false);
            rvStudent.setAdapter(rvStudentMultipleSelectionAdapter);
        }

    }

    /**
     * Fetches the target session's classes. Offline, it shows a retry snackbar that calls it
     * again.
     */
    private void getClassAndBoard_current()
{
    if (connectionDetector.isConnectingToInternet()) {
        CurrentClassGetterTaskLoader taskLoader = new CurrentClassGetterTaskLoader();
        taskLoader.execute();
    } else {
        if (snackbar != null) {
            snackbar.dismiss();
        }

        snackbar = Snackbar
                .make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE)
                .setAction("RETRY", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getClassAndBoard_current();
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
     * Loads classes for SESSION_ID_CURRENT and clears the static board and medium lists that the
     * target spinners read.
     */
    private class CurrentClassGetterTaskLoader extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        protected String doInBackground(String... args) {

            ApiGetClassCurrentOrUpcomingSession apiGetClass = new ApiGetClassCurrentOrUpcomingSession(BatchShiftingActivity.this);
            mClassListUpcoming.clear();
            mBoardUpcoming.clear();
            mMediumUpcoming.clear();
            try {
                mClassListUpcoming = apiGetClass.getClassWithBorad(SCHOOL_CODE,SESSION_ID_CURRENT);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            return (null);
        }

        @Override
        protected void onPostExecute(String unused) {
            super.onPostExecute(unused);
            // The sheet swaps its loader for the data area whatever the result. Spinners and grid
            // are set only when classes were returned.
            llLoader.setVisibility(View.GONE);
            llData.setVisibility(View.VISIBLE);
            if (mClassListUpcoming != null && !mClassListUpcoming.isEmpty()) {
                initSpnBoardUpcoming();
                initSpnMediumUpcoming();
                initClassUpcoming();
            }
        }
    }


    /**
     * Fills the parallel target board lists from mBoardUpcoming. Setting the adapter leads the
     * spinner to report a selection, which refilters the grid.
     */
    private void initSpnBoardUpcoming()
    {
        mBoardNameUpcoming.clear();
        mBoardIdUpcoming.clear();

        for (int i = 0; i < mBoardUpcoming.size(); i++) {
            mBoardNameUpcoming.add(mBoardUpcoming.get(i).get(ApiGetClass.KEY_board_name));
            mBoardIdUpcoming.add(mBoardUpcoming.get(i).get(ApiGetClass.KEY_board_id));
        }
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(
                this, R.layout.spinner_dropdown_item, mBoardNameUpcoming);
        spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spnBoardUpcoming.setAdapter(spinnerArrayAdapter);
    }

    /**
     * Same as initSpnBoardUpcoming, for target mediums.
     */
    private void initSpnMediumUpcoming()
    {
        mMediumNameUpcoming.clear();
        mMediumIdUpcoming.clear();

        for (int i = 0; i < mMediumUpcoming.size(); i++) {
            mMediumNameUpcoming.add(mMediumUpcoming.get(i).get(ApiGetClass.KEY_medium_name));
            mMediumIdUpcoming.add(mMediumUpcoming.get(i).get(ApiGetClass.KEY_medium_id));
        }

        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(
                this, R.layout.spinner_dropdown_item, mMediumNameUpcoming);
        spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spnMediumUpcoming.setAdapter(spinnerArrayAdapter);
    }

    /**
     * Same filter-and-flatten rules as initClass, applied to the target classes. The entries then
     * feed the grid and BatchShiftTaskLoader.
     */
    private void initClassUpcoming() {
        String boardId = mBoardIdUpcoming.get(spnBoardUpcoming.getSelectedItemPosition());
        String mediumId = mMediumIdUpcoming.get(spnMediumUpcoming.getSelectedItemPosition());
        List<HashMap<String, String>> arrayList = new ArrayList<>();
        mSelectedClassSectionListUpcoming.clear();
        for (int i = 0; i < mClassListUpcoming.size(); i++) {
            if (mClassListUpcoming.get(i).get(ApiGetClass.KEY_board_id).equalsIgnoreCase(boardId)
                    && mClassListUpcoming.get(i).get(ApiGetClass.KEY_medium_id).equalsIgnoreCase(mediumId)) {
                arrayList.add(mClassListUpcoming.get(i));
            }
        }
        for (int i = 0; i < arrayList.size(); i++) {
            HashMap<String, String> classMap = new HashMap<>();
            classMap = arrayList.get(i);
            String section = classMap.get(ApiGetClassWithSubjectsPartAndPaper.KEY_section);
            if (section.equalsIgnoreCase(TAG_NO_SECTION)) {
                mSelectedClassSectionListUpcoming.add(classMap);
            } else {
                ArrayList<HashMap<String, String>> sectionList = new ArrayList<>();
                try {
                    sectionList = functions.getArrayFromString(section);
                    for (int j = 0; j < sectionList.size(); j++) {
                        HashMap<String, String> sectionMap = sectionList.get(j);
                        sectionMap.put(ApiGetClass.KEY_board_id, classMap.get(ApiGetClass.KEY_board_id));
                        sectionMap.put(ApiGetClass.KEY_board_name, classMap.get(ApiGetClass.KEY_board_name));
                        sectionMap.put(ApiGetClass.KEY_medium_id, classMap.get(ApiGetClass.KEY_medium_id));
                        sectionMap.put(ApiGetClass.KEY_medium_name, classMap.get(ApiGetClass.KEY_medium_name));
                        mSelectedClassSectionListUpcoming.add(sectionMap);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // Usually -1 here, because both spinners and sheet opening reset it, so the grid starts
        // with no target chosen.
        setClassListUpcoming(SELECTED_POSITION_UPCOMING);
    }


    @SuppressLint("NotifyDataSetChanged")
    private void setClassListUpcoming(int position)
{
    rvClassSectionListAsViewPager2 = new RvClassSectionListAsViewPager(getApplicationContext(),mSelectedClassSectionListUpcoming,position);
    GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 5);
    rvClassUpcoming.setLayoutManager(layoutManager);
    rvClassUpcoming.setItemAnimator(new DefaultItemAnimator());
    rvClassUpcoming.setNestedScrollingEnabled(false);
    rvClassUpcoming.setAdapter(rvClassSectionListAsViewPager2);

    if(!mSelectedClassSectionListUpcoming.isEmpty())
    {
        tvNoData.setVisibility(View.GONE);
        rvClassUpcoming.setVisibility(View.VISIBLE);
        SELECTED_POSITION_UPCOMING=position;
    }

    else
    {
        tvNoData.setVisibility(View.VISIBLE);
        rvClassUpcoming.setVisibility(View.GONE);
    }
}


    /**
     * Builds the shift payload: one object per selected student holding only the enrollment number
     * and roll number keys. Gson writes the list as a JSON array, for example two students give an
     * array of two such objects, and no selection gives "[]".
     */
    private String getStudentIds() {
        List<HashMap<String, String>> studentIds = new ArrayList<>();
        for (int i = 0; i < MyApplication.mSelectedStudent.size(); i++) {
            HashMap<String, String> studentId = new HashMap<>();
            studentId.put(ApiGetCurrentStudent.KEY_student_enrollment_no,
                    MyApplication.mSelectedStudent.get(i).get(ApiGetCurrentStudent.KEY_student_enrollment_no));
            studentId.put(ApiGetCurrentStudent.KEY_student_roll_no,
                    MyApplication.mSelectedStudent.get(i).get(ApiGetCurrentStudent.KEY_student_roll_no));
            studentIds.add(studentId);
        }
        Gson gson = new Gson();
        return gson.toJson(studentIds);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();
        switch (id) {

            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode,
                             KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        // other keys keep their default handling
        return super.onKeyDown(keyCode, event);
    }
}
