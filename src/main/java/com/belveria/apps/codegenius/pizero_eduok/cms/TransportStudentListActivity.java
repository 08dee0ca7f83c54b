/*
 * Shows the students who use the transport service for one chosen class or section in one academic
 * session. On create it reads the stored current session and fetches that session's classes. When
 * classes come back, the board and medium spinners are rebuilt. A spinner change filters the
 * classes into a horizontal strip. Tapping the strip loads that section's transport students in
 * the background. SELECTED_POSITION, CLASS_ID, SECTION_ID and the session fields are shared state
 * that ties these steps together. A different session from the selector dialog restarts the chain
 * from the class fetch.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import MyInterface.SessionSelector;

import adapter.RvClassSectionListAsViewPager;

import talrebex.RvTransportStudentListAdapter;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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

import ralrania.ApiGetCurrentSessionDetails;

import calvora.ApiGetClass;
import calvora.ApiGetClassWithSubjectsPartAndPaper;
import calvora.ApiGetTransportStudents;

/**
 * Every load runs through one AsyncTask at a time, and the results are written into this
 * activity's fields. Those fields are read later on the UI thread by the click handlers.
 */
public class TransportStudentListActivity extends AppCompatActivity {

    Activity mActivity;
    ConnectionDetector connectionDetector;
    CustomProgressLoader customProgressLoader;
    SessionManager sessionManager;
    Functions functions;
    Snackbar snackbar;
    RelativeLayout rlParent;
    String SCHOOL_CODE;
    RecyclerView rv_transport_std_list;
    RvTransportStudentListAdapter mStudentListAdapter;
    Button btnAddNewTransportStudent;
    //session
    LinearLayout llChangeSession;
    TextView tvSessionName;
    String SESSION_ID, SESSION_NAME, SESSION_START_DATE, SESSION_STATUS;
    //classlist
    TextView tvSelectClass;
    Spinner spnBoard, spnMedium;
    RecyclerView rvClass;
    List<String> mBoardName = new ArrayList<>(), mBoardId = new ArrayList<>();
    List<String> mMediumName = new ArrayList<>(), mMediumId = new ArrayList<>();
    /**
     * Length in milliseconds of the snackbar shake, copied into mDuration.
     */
    private static final int DURATION = 700;
    RvClassSectionListAsViewPager rvClassSectionListAsViewPager;
    ArrayList<HashMap<String, String>>
            mClassList = new ArrayList<>()
            , mStudentList = new ArrayList<>();
    String CLASS_ID, SECTION_ID;
    protected long mDuration = DURATION;
    /**
     * Index into mSelectedClassSectionList of the class strip item the user tapped. -1 means no
     * class is chosen, and then the student list is shown empty instead of fetched.
     */
    int SELECTED_POSITION = -1;
    /**
     * Marker used both to recognise a class with no sections in the class data and as the section
     * id sent when the chosen entry has none.
     */
    String TAG_NO_SECTION = "No";
    /**
     * Flattened strip entries: one map per sectionless class, or one per section of a class, with
     * board, medium and subject copied in from the class.
     */
    ArrayList<HashMap<String, String>> mSelectedClassSectionList = new ArrayList<>();
    /**
     * Service id sent with the student request and passed on to the add-student screen. It fixes
     * this list to a single service.
     */
    String SERVICE_ID = "SRV001";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transport_student_list);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        notificationbarcolor();
        mActivity = TransportStudentListActivity.this;

        // detect internet connectivity
        connectionDetector = new ConnectionDetector(mActivity);
        customProgressLoader = new CustomProgressLoader(mActivity);
        sessionManager = new SessionManager(getApplicationContext());
        functions = new Functions(getApplicationContext());
        // Views must be bound before getCurrentSession, because it writes to tvSessionName right
        // away.
        Findview();
        getCurrentSession();
        //set selected session from session selector dialog
        SessionSelector sessionSelector = new SessionSelector() {
            @Override
            public void onSessionSelected(String session_id, String session_name, String status, String start_date) {
                SESSION_ID = session_id;
                SESSION_NAME = session_name;
                SESSION_START_DATE = start_date;
                SESSION_STATUS = status;
                tvSessionName.setText("Session: " + SESSION_NAME + "(" + SESSION_STATUS + ")");
                getClassAndBoard();
            }
        };

        // if clicked then it will display session list..
        llChangeSession.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new SelectionSessionCallBack(TransportStudentListActivity.this)
                        .openSessionListDialog(sessionSelector);
            }
        });

        spnBoard.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // A new board or medium invalidates the old strip index. initClass is therefore
                // run with no selection, and the student list is cleared rather than loaded for a
                // stale class.
                SELECTED_POSITION = -1;
                initClass();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        spnMedium.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                SELECTED_POSITION = -1;
                initClass();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        rvClass.addOnItemTouchListener
                (new RecycleViewTouchListener(
                        getApplicationContext(),
                        rvClass,
                        new RecycleViewTouchListener.ClickListener() {
                            @Override
                            public void onClick(View view, int position) {
                                // The position is stored before setClassList because that method
                                // checks SELECTED_POSITION, not its argument, to decide whether to
                                // fetch students.
                                SELECTED_POSITION = position;
                                setClassList(position);
                            }

                            @Override
                            public void onLongClick(View view, int position) {

                            }
                        }) {
                });
        btnAddNewTransportStudent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TransportStudentListActivity.this,SelectSingleServiceStudentActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Tells the selection screen which screen to open next and which service the
                // chosen student is added to.
                intent.putExtra("ACTIVITY","cms.AddTransportStudentActivity");
                intent.putExtra("SERVICE_ID",SERVICE_ID);
                startActivity(intent);
            }
        });
        //-------------------------recyclerview onclick listner  for selected student-----------------------------------------
        rv_transport_std_list.addOnItemTouchListener
                (new RecycleViewTouchListener(
                        mActivity, rv_transport_std_list
                        , new RecycleViewTouchListener.ClickListener() {
                    @Override
                    public void onClick(View view, int position) {
                        Intent intent = new Intent(TransportStudentListActivity.this,TransportStudentDetailsActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        // Passes the tapped row's map, which is Serializable as a HashMap, plus
                        // the session start date to the details screen. The position indexes
                        // mStudentList as last loaded.
                        intent.putExtra("SELECTED_STUDENT",mStudentList.get(position));
                        intent.putExtra("SESSION_START_DATE",SESSION_START_DATE);
                        startActivity(intent);
                    }

                    @Override
                    public void onLongClick(View view, int position) {

                    }
                }));

    }

    /**
     * Reads the session stored in SessionManager as a JSON array string and uses only its first
     * element. If nothing is stored, no class fetch starts until a session is picked from the
     * dialog.
     */
    private void getCurrentSession() {
        String session_list = sessionManager.getCurrentSession();
        if (session_list != null && !session_list.isEmpty()) {
            ArrayList<HashMap<String, String>> mSessionList = new ArrayList<>();
            try {
                mSessionList = functions.getArrayFromString(session_list);
                SESSION_NAME = mSessionList.get(0).get(ApiGetCurrentSessionDetails.KEY_session_name);
                String status = mSessionList.get(0).get(ApiGetCurrentSessionDetails.KEY_status);
                tvSessionName.setText("Session: " + SESSION_NAME + "(" + status + ")");
                SESSION_ID = mSessionList.get(0).get(ApiGetCurrentSessionDetails.KEY_session_id);
                SESSION_START_DATE = mSessionList.get(0).get(ApiGetCurrentSessionDetails.KEY_start_date);
                //fetch class and board list for this session
                getClassAndBoard();
            } catch (JSONException e) {
                // A parse failure leaves the session fields unset and no classes are fetched.
                e.printStackTrace();
            }
        }
    }

    //get transportstudent
    private void getTransportStudent() {
        // Requires CLASS_ID, SECTION_ID and SESSION_ID to be set already, which setClassList does
        // before calling here.
        if (connectionDetector.isConnectingToInternet()) {

            rlParent.setVisibility(View.VISIBLE);
            new GetterTransportStudentClass().execute();

        } else {
            // The content is hidden while offline and is shown again when a load starts.
            rlParent.setVisibility(View.GONE);
            // Any earlier indefinite snackbar is dismissed first, so repeated offline attempts
            // never stack messages. RETRY calls this same method, which either starts the load or
            // shows a fresh snackbar.
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(rlParent,
                    "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE)
                    .setAction("RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getTransportStudent();
                        }
                    });

            // Changing message text color
            View sbView = snackbar.getView();
            TextView textView = sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(sbView);
            snackbar.show();
        }
    }

    private void shakeAnimation(View sbView) {
        // The keyframe values move the snackbar sideways between -25 and 25 pixels, ending at its
        // resting position 0. The run lasts mDuration, 700 ms by default.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(sbView, "translationX", 0, 0.1f, -25, 0.26f, 25, 0.42f, -25, 0.58f, 25, 0.74f, -25, 0.9f, 1, 0);
        objectAnimator.setDuration(mDuration).start();
    }

    /**
     * Fetches transport students for the current service, class, section, session and school into
     * mStudentList. A non-null result string marks a parse failure.
     */
    private class GetterTransportStudentClass extends AsyncTask<String, String, String> {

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
        protected String doInBackground(String... strings) {
            ApiGetTransportStudents apiGetTransportStudents = new ApiGetTransportStudents(mActivity);
            // A fresh list is assigned before the request. If the API throws, the list stays
            // empty, and the title then shows a count of 0.
            mStudentList = new ArrayList<>();

            try {
                mStudentList = apiGetTransportStudents.getTransportStudent(SERVICE_ID,CLASS_ID,SECTION_ID,SESSION_ID,SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
                return "error";
            }

            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();

            // The adapter is replaced for every result. The title count is updated in
            // every case.
            if(mStudentList != null){
                rv_transport_std_list.setLayoutManager(new LinearLayoutManager(mActivity));
                rv_transport_std_list.setNestedScrollingEnabled(false);
                rv_transport_std_list.setItemAnimator(new DefaultItemAnimator());
                mStudentListAdapter = new RvTransportStudentListAdapter(mActivity, mStudentList);
                rv_transport_std_list.setAdapter(mStudentListAdapter);
            }
            // The count reflects whatever list the request returned, for example "Transport
            // Student(12)" for twelve rows.
            getSupportActionBar().setTitle("Transport Student("+mStudentList.size()+")");
            if (s != null) {
                Snackbar.make(rlParent, "Unable to load students", Snackbar.LENGTH_LONG).show();
            }
        }
    }

    private void Findview() {
        rlParent = findViewById(R.id.rlParent);
        rv_transport_std_list = findViewById(R.id.rv_transport_std_list);
        btnAddNewTransportStudent = findViewById(R.id.btn_add_new_transport_student);
        llChangeSession = findViewById(R.id.ll_change_session);
        tvSessionName = findViewById(R.id.tv_session_name);
        //classList
        tvSelectClass = findViewById(R.id.tv_select_class);
        spnBoard = findViewById(R.id.spn_board_class_fee_setting);
        spnMedium = findViewById(R.id.spn_medium_class_fee_setting);
        rvClass = findViewById(R.id.rv_class_class_fee_setting);
    }

    /**
     * Builds the strip from mClassList in two passes. First, classes are kept whose board and
     * medium ids match the spinner selections, ignoring case. Then each kept class is expanded
     * into its sections. Spinner positions index mBoardId and mMediumId directly, because
     * initSpnBoard and initSpnMedium add names and ids in pairs.
     */
    private void initClass() {

        String selectedBoard = mBoardId.get(spnBoard.getSelectedItemPosition() );
        String selectedMedium = mMediumId.get(spnMedium.getSelectedItemPosition());
        ArrayList<HashMap<String, String>> mClassAccordingToBoardMedium = new ArrayList<>();

        mSelectedClassSectionList.clear();

        for (int i = 0; i < mClassList.size(); i++) {
            HashMap<String, String> map1 = new HashMap<>();
            map1 = mClassList.get(i);

            String BOARD = map1.get(ApiGetClass.KEY_board_id);
            String MEDIUM = map1.get(ApiGetClass.KEY_medium_id);
            if (BOARD.equalsIgnoreCase(selectedBoard) && MEDIUM.equalsIgnoreCase(selectedMedium)) {
                mClassAccordingToBoardMedium.add(map1);
            }
        }

        for (int i = 0; i < mClassAccordingToBoardMedium.size(); i++) {
            HashMap<String, String> mClass = new HashMap<>();
            mClass = mClassAccordingToBoardMedium.get(i);
            String mSection = mClass.get(ApiGetClassWithSubjectsPartAndPaper.KEY_section);
            // A section value equal to "No" means the class is shown as one strip entry. Any other
            // value is treated as a JSON array of sections.
            if (mSection.equalsIgnoreCase(TAG_NO_SECTION)) {
                mSelectedClassSectionList.add(mClass);
            } else {
                try {
                    ArrayList<HashMap<String, String>> mSections = new ArrayList<>();
                    // Example: a class whose section value holds two section objects yields two
                    // strip entries. Each entry gets the parent's board, medium and subject added
                    // to its own section fields.
                    mSections = functions.getArrayFromString(mSection);
                    for (int j = 0; j < mSections.size(); j++) {
                        HashMap<String, String> map2 = new HashMap<>();
                        map2 = mSections.get(j);
                        map2.put(ApiGetClassWithSubjectsPartAndPaper.KEY_board_id, mClass.get(ApiGetClassWithSubjectsPartAndPaper.KEY_board_id));
                        map2.put(ApiGetClassWithSubjectsPartAndPaper.KEY_medium_id, mClass.get(ApiGetClassWithSubjectsPartAndPaper.KEY_medium_id));
                        map2.put(ApiGetClassWithSubjectsPartAndPaper.KEY_subject, mClass.get(ApiGetClassWithSubjectsPartAndPaper.KEY_subject));
                        mSelectedClassSectionList.add(map2);
                    }
                } catch (JSONException e) {
                    // A malformed section string drops that class's sections from the strip. The
                    // other classes still appear.
                    e.printStackTrace();
                }

            }
        }
        // SELECTED_POSITION is -1 when called from the spinner listeners, so the strip shows no
        // selection and the student list is emptied.
        setClassList(SELECTED_POSITION);
    }

    /**
     * The strip adapter is rebuilt on every call with the chosen position. It then either loads
     * students for that entry or clears the student list.
     */
    private void setClassList(int position) {
        rvClassSectionListAsViewPager = new RvClassSectionListAsViewPager(getApplicationContext(), mSelectedClassSectionList, position);
        LinearLayoutManager linearLayoutManagerSubject = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        rvClass.setLayoutManager(linearLayoutManagerSubject);
        rvClass.setItemAnimator(new DefaultItemAnimator());
        rvClass.setNestedScrollingEnabled(false);
        rvClass.setAdapter(rvClassSectionListAsViewPager);
        //feetch student 
        if (!mSelectedClassSectionList.isEmpty() && SELECTED_POSITION >= 0) {
            // The class and section ids come from the chosen strip entry. An entry from a class
            // without sections has no section id, so it is sent as "No" instead.
            CLASS_ID = mSelectedClassSectionList.get(position).get(ApiGetClass.KEY_class_id);
            SECTION_ID = mSelectedClassSectionList.get(position).get(ApiGetClass.KEY_section_id);
            if(SECTION_ID == null){
                SECTION_ID = TAG_NO_SECTION;
            }
            SELECTED_POSITION = position;
            //get student
            getTransportStudent();

        } else {
            // The shared list is cleared in place and shown through a new adapter. The screen
            // therefore shows no students while no class is chosen.
            mStudentList.clear();
            rv_transport_std_list.setLayoutManager(new LinearLayoutManager(mActivity));
            rv_transport_std_list.setNestedScrollingEnabled(false);
            rv_transport_std_list.setItemAnimator(new DefaultItemAnimator());
            mStudentListAdapter = new RvTransportStudentListAdapter(mActivity, mStudentList);
            rv_transport_std_list.setAdapter(mStudentListAdapter);
        }
    }

    /**
     * Same offline handling as getTransportStudent, but RETRY re-runs the class fetch. The content
     * view is left visible here.
     */
    private void getClassAndBoard() {
        if (connectionDetector.isConnectingToInternet()) {
            //-----------------------------getting class and board---------------------------------------------------------
            new classTaskLoader().execute();
        } else {
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(rlParent,
                    "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE)
                    .setAction("RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getClassAndBoard();
                        }
                    });

            // Changing message text color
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
     * Loads the class list for the current session and rebuilds both spinners, which are empty
     * when no classes come back.
     */
    private class classTaskLoader extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            // Needed by the class request in doInBackground together with SESSION_ID, which must
            // already be set by getCurrentSession or the session selector.
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... strings) {
            ApiGetClass apiGetClass = new ApiGetClass(TransportStudentListActivity.this);
            // mClassList is cleared in place before the request replaces it. On a parse error it
            // therefore stays empty, and onPostExecute takes the empty branch.
            mClassList.clear();
            // The board and medium lists are cleared before the class request, and initSpnBoard
            // and initSpnMedium read them afterwards. If the request throws, both spinners are
            // emptied.
            MyApplication.mBoard.clear();
            MyApplication.mMedium.clear();

            try {
                mClassList = apiGetClass.getClassWithBorad(SCHOOL_CODE, SESSION_ID);

            } catch (JSONException e) {
                e.printStackTrace();
                // A parse error can come after some boards were read; they are dropped too.
                MyApplication.mBoard.clear();
                MyApplication.mMedium.clear();
                return "error";
            }

            return null;
        }

        @Override
        protected void onPostExecute(String s) {

            super.onPostExecute(s);
            customProgressLoader.dismiss();
            // Spinners are rebuilt when classes came back. An empty result empties the board and
            // medium choices, the class strip and the student list.
            if (mClassList != null && !mClassList.isEmpty()) {
                initSpnBoard();
                initSpnMedium();
            } else {
                initSpnBoard();
                initSpnMedium();
                // With no classes, the strip index is reset and setClassList is called with -1.
                // The previous session's strip and students are then cleared instead of left on
                // screen.
                SELECTED_POSITION = -1;
                mSelectedClassSectionList.clear();
                setClassList(SELECTED_POSITION);
            }
            if (s != null) {
                Snackbar.make(rlParent, "Unable to load classes", Snackbar.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Copies names and ids from MyApplication.mBoard into two parallel lists in the same order.
     * Index i of the spinner therefore maps to mBoardId.get(i) in initClass.
     */
    private void initSpnBoard() {
        mBoardName.clear();
        mBoardId.clear();
        for (int i = 0; i < MyApplication.mBoard.size(); i++) {
            mBoardName.add(MyApplication.mBoard.get(i).get(ApiGetClass.KEY_board_name));
            mBoardId.add(MyApplication.mBoard.get(i).get(ApiGetClass.KEY_board_id));

        }

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, R.layout.spinner_dropdown_item, mBoardName);
        dataAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        // Setting a new adapter can change the spinner's selection, and the listener from onCreate
        // then runs initClass for the new board.
        spnBoard.setAdapter(dataAdapter);

    }

    /**
     * Copies names and ids from MyApplication.mMedium into parallel lists in the same order, the
     * same way initSpnBoard does for boards.
     */
    private void initSpnMedium() {
        mMediumName.clear();
        mMediumId.clear();
        for (int i = 0; i < MyApplication.mMedium.size(); i++) {
            mMediumName.add(MyApplication.mMedium.get(i).get(ApiGetClass.KEY_medium_name));
            mMediumId.add(MyApplication.mMedium.get(i).get(ApiGetClass.KEY_medium_id));

        }
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, R.layout.spinner_dropdown_item, mMediumName);
        dataAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spnMedium.setAdapter(dataAdapter);

    }
    private void notificationbarcolor() {
        // Status bar colour is only set on Lollipop and above, where setStatusBarColor is
        // available.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.primary_color_shade6));
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar up arrow closes this screen instead of navigating up to a parent activity.
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back is consumed here by finishing the activity. Other keys fall through to the
            // default handling.
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
