/*
 * Lists the students of one class section who carry an old due, and opens a collection screen when
 * one is tapped. A session id comes from the launching intent or from the saved current session.
 * The class request then fills the board and medium spinners. Each spinner selection runs
 * initClass, which filters the classes and expands their sections into a horizontal grid. Picking
 * a grid entry stores its ids in fields and starts a background task that fetches the class's
 * students, keeps those with an old due and shows them. The two AsyncTasks share the list and id
 * fields with the UI code, and the static total and tvTotal are reset before each student list is
 * shown.
 */
package com.belveria.apps.codegenius.pizero_eduok.admin;

import adapter.RvClassSectionListAsViewPager;

import adapter_admin.RvStudentOldDueListAdapter;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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

import ralrania.ApiGetClassStudentOldDuelist;
import ralrania.ApiGetCurrentSessionDetails;

import calvora.ApiGetClass;
import calvora.ApiGetClassWithSubjectsPartAndPaper;

public class OldDueListActivity extends AppCompatActivity {

    /**
     * Length in milliseconds of the snackbar shake; shakeAnimation reads mDuration, which starts
     * at this value.
     */
    private static final int DURATION = 700;
    protected long mDuration = DURATION;

    Button btnAddMore;
    Spinner spnBoard, spnMedium;
    RecyclerView rvClass,rvStudent;
    RelativeLayout rlParent;
    Button btnAddClassFee;
    RvClassSectionListAsViewPager rvClassSectionListAsViewPager;
    /**
     * Board names and ids are filled in the same loop, so index i of both lists describes the same
     * board and a spinner position can index mBoardId directly; the medium lists follow the same
     * rule.
     */
    List<String> mBoardName = new ArrayList<>();
    List<String> mBoardId = new ArrayList<>();
    List<String>  mMediumName = new ArrayList<>();
    List<String>  mMediumId = new ArrayList<>();
    /**
     * Every class returned for the session, across all boards and mediums; initClass filters it on
     * each spinner change.
     */
    ArrayList<HashMap<String,String>> mClassList = new ArrayList<>();
    /**
     * Marker for a class without sections: its section field equals this text, ignoring case, and
     * the same text is sent as SECTION_ID for such classes.
     */
    String TAG_NO_SECTION = "No";
    /**
     * Entries shown in the class grid for the current board and medium: one per section, or one
     * for a class without sections.
     */
    ArrayList<HashMap<String,String>> mSelectedClassSectionList = new ArrayList<>();
    ArrayList<HashMap<String,String>> mStudentList = new ArrayList<>();
    /**
     * Subset of mStudentList that has an old due; positions tapped in the student list index into
     * this list.
     */
    ArrayList<HashMap<String,String>> mStudentDueList = new ArrayList<>();

    TextView tvNoRecord,tvSessionName;
    LinearLayout llClassGrid,llChangeSession;
    String CLASS_ID,CLASS_NAME,SECTION_ID,SECTION_NAME,SESSION_ID;
    String SCHOOL_CODE;
    /**
     * Index into mSelectedClassSectionList of the grid entry in use; it is reset to 0 whenever a
     * spinner changes, because the new filtered list may be shorter.
     */
    int SELECTED_POSITION = 0;
    /**
     * Static so that code outside this instance can reach them; the old-due task resets total to
     * zero and rewrites tvTotal before each student list is shown.
     */
    public static float total;
    public static TextView tvTotal;

    SessionManager sessionManager;
    Functions functions;
    CustomProgressLoader customProgressLoader;
    Snackbar snackbar;
    ConnectionDetector connectionDetector;
    RvStudentOldDueListAdapter rvStudentOldDueListAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_old_due_list);
        sessionManager = new SessionManager(getApplicationContext());
        functions = new Functions(getApplicationContext());
        customProgressLoader = new CustomProgressLoader(OldDueListActivity.this);
        connectionDetector = new ConnectionDetector(OldDueListActivity.this);

        FindView();
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Intent intent = getIntent();
        // A session chosen elsewhere arrives as extras and is used as is, while the
        // current-session path reads a saved value instead; both set SESSION_ID before calling
        // getClassAndBoard, which sends it with the class request.
        if (intent.hasExtra("SESSION_ID")){
            SESSION_ID = intent.getStringExtra("SESSION_ID"); //Session id of selected session
            tvSessionName.setText(intent.getStringExtra("SESSION_NAME")); //Selected session name
            getClassAndBoard();
        }else { //If there is no key of session id then, get current(active) session
            getCurrentSession();
        }


        /**
         * This Method is used to change session
         */
        llChangeSession.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new SessionSelection(OldDueListActivity.this).openSessionListDialog();
            }
        });

        /**
         Below is the method for on item click of board spinner (IF Item Change)
         */
        spnBoard.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Spinners report a selection when their adapter is first set, so loading the
                // spinners alone runs initClass and then the student request; resetting to 0 keeps
                // the index inside the new filtered list.
                SELECTED_POSITION = 0;
                initClass();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        /**
         Below is the method for on item click of medium spinner (IF Item Change)
         */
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

        /**
         * Below are the methods for On Click of Class Recycle View
         */
        rvClass.addOnItemTouchListener(new RecycleViewTouchListener(getApplicationContext(),
                rvClass, new RecycleViewTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Tapping a grid entry rebuilds the grid around that position and reloads the
                // students for that class and section.
                setClassList(position);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }){});

        /**
         * Below method is used for adding More old due student
         */
        btnAddMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity is started from the application context, which needs
                // FLAG_ACTIVITY_NEW_TASK; CLEAR_TOP reuses an instance of the target already on
                // the stack instead of adding another.
                Intent intent = new Intent(getApplicationContext(), AddOldDueActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        /**
         * This method is used for collecting due payment from student
         */
        rvStudent.addOnItemTouchListener(new RecycleViewTouchListener(getApplicationContext(),
                rvStudent, new RecycleViewTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {

                //Go to Old Due Collection Page
                Intent intent = new Intent(getApplicationContext(), OldDueCollectionActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // HashMap is Serializable, so the whole student row travels as an extra; the
                // position indexes mStudentDueList, the same list the adapter was built with in
                // the last load, and REF_PAGE marks this screen as the caller.
                intent.putExtra("SELECTED_STUDENT",mStudentDueList.get(position));
                intent.putExtra("REF_PAGE","OLD_DUE_LIST");
                startActivity(intent);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }){});

        /**
         * Below are the code for Ads load
         */
        AdsUtils adsUtils = new AdsUtils();
        adsUtils.LoadBannerAds(OldDueListActivity.this, 1,1);

    }

    /**
     * This method is used to find out current(active) session and then initialize the fuction
     * to get class list and Boards
     */
    private void getCurrentSession(){
        // The saved current session is JSON array text, and only its first object is read for the
        // name and id. A null or empty value, or a parse error, leaves SESSION_ID unset and
        // requests nothing, so the screen stays empty.
        String currentSession = sessionManager.getCurrentSession();
        if (currentSession != null && !currentSession.isEmpty()){ //If value of key is not empty and not null
            ArrayList<HashMap<String,String>> sessionList = new ArrayList<>();
            try {
                sessionList = functions.getArrayFromString(currentSession);
                tvSessionName.setText("Session: "+sessionList.get(0).get(ApiGetCurrentSessionDetails.KEY_session_name)); //Current Session Name
                SESSION_ID = sessionList.get(0).get(ApiGetCurrentSessionDetails.KEY_session_id); //Session Id Of Current Session
                getClassAndBoard(); //Get Class And board list
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void FindView() {
        rlParent = (RelativeLayout) findViewById(R.id.rl_parent_current_due_list);
        btnAddClassFee = (Button) findViewById(R.id.btn_add_class_fee_class_fee_setting);
        spnBoard = (Spinner) findViewById(R.id.spn_board_class_fee_setting);
        spnMedium = (Spinner) findViewById(R.id.spn_medium_class_fee_setting);
        rvClass = (RecyclerView) findViewById(R.id.rv_class_class_fee_setting);
        rvStudent = (RecyclerView) findViewById(R.id.rv_student_current_due_list);
        // tvTotal is static, so this assignment replaces any view stored by an earlier instance;
        // onDestroy depends on that.
        tvTotal = (TextView) findViewById(R.id.tv_total_amount);
        tvNoRecord = (TextView)findViewById(R.id.tv_no_record);
        llClassGrid = (LinearLayout) findViewById(R.id.ll_class_grid);
        btnAddMore = (Button) findViewById(R.id.btn_add_more_old_due_student);
        llChangeSession = (LinearLayout) findViewById(R.id.ll_change_session);
        tvSessionName = (TextView) findViewById(R.id.tv_session_name);
    }

    /**
     * Below method is used find class based on selected board and medium
     */
    private void initClass() {

        // Spinner positions index the parallel id lists, so both spinners must already have
        // adapters built from mBoardName and mMediumName.
        String BOARD_ID = mBoardId.get(spnBoard.getSelectedItemPosition());
        String MEDIUM_ID = mMediumId.get(spnMedium.getSelectedItemPosition());
        ArrayList<HashMap<String,String>> classList = new ArrayList<>();
        mSelectedClassSectionList.clear();

        // First pass keeps the classes whose board id and medium id both match, ignoring case.
        // Example: classes (B1,M1), (B1,M2) and (B2,M1), with B1 and M1 selected, leave only the
        // first.
        for (int i = 0; i < mClassList.size(); i++) {
            HashMap<String, String> classMap = mClassList.get(i);
            String mSelectedBoardId = classMap.get(ApiGetClass.KEY_board_id);
            String mSelectedMediumId = classMap.get(ApiGetClass.KEY_medium_id);
            if (mSelectedBoardId.equalsIgnoreCase(BOARD_ID)&&
                    mSelectedMediumId.equalsIgnoreCase(MEDIUM_ID)){
                classList.add(classMap);
            }
        }

        for (int i = 0; i < classList.size(); i++) {
            ArrayList<HashMap<String,String>> sectionList = new ArrayList<>();
            HashMap<String, String> classMap = classList.get(i);
            String section = classMap.get(ApiGetClassWithSubjectsPartAndPaper.KEY_section);
            // A class without sections goes into the grid as its own entry. Otherwise the section
            // field is parsed as JSON and each section becomes one entry, so a class with sections
            // A and B yields two grid entries.
            if (section.equalsIgnoreCase(TAG_NO_SECTION)){
                mSelectedClassSectionList.add(classMap);
            }else {
                try {
                    sectionList = functions.getArrayFromString(section);
                    for (int j = 0; j < sectionList.size(); j++) {
                        HashMap<String, String> sectionMap = sectionList.get(j);
                        // Only board and medium ids are copied from the parent class; the class,
                        // section and session keys that setClassList reads must come from the
                        // section objects themselves.
                        sectionMap.put(ApiGetClassWithSubjectsPartAndPaper.KEY_board_id,classMap.get(ApiGetClassWithSubjectsPartAndPaper.KEY_board_id));
                        sectionMap.put(ApiGetClassWithSubjectsPartAndPaper.KEY_medium_id,classMap.get(ApiGetClassWithSubjectsPartAndPaper.KEY_medium_id));
                        mSelectedClassSectionList.add(sectionMap);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // When nothing matches, the existing grid adapter is refreshed and no student request is
        // made, so the students from the previous selection stay on screen.
        if (mSelectedClassSectionList.isEmpty()){
            if (rvClassSectionListAsViewPager != null){
                rvClassSectionListAsViewPager.notifyDataSetChanged();
            }
            return;
        }
        // Uses SELECTED_POSITION, which is 0 after any spinner change and the tapped index after a
        // grid click.
        setClassList(SELECTED_POSITION);
    }

    /**
     * This method is used for displaying class list to class grid
     */
    private void setClassList(int position) {
        // A fresh adapter is built on every call with the chosen position, instead of updating the
        // old one.
        rvClassSectionListAsViewPager = new RvClassSectionListAsViewPager(getApplicationContext(),mSelectedClassSectionList,position);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        rvClass.setLayoutManager(mLayoutManager);
        rvClass.setItemAnimator(new DefaultItemAnimator());
        rvClass.setNestedScrollingEnabled(false);
        rvClass.setAdapter(rvClassSectionListAsViewPager);

        // All ids come from the chosen entry, and SESSION_ID is overwritten here with that entry's
        // session id. A missing section id becomes the "No" marker, so the request still carries a
        // section value.
        CLASS_ID = mSelectedClassSectionList.get(position).get(ApiGetClass.KEY_class_id);
        CLASS_NAME = mSelectedClassSectionList.get(position).get(ApiGetClass.KEY_class_name);
        SECTION_ID = mSelectedClassSectionList.get(position).get(ApiGetClass.KEY_section_id);
        SECTION_NAME = mSelectedClassSectionList.get(position).get(ApiGetClass.KEY_section_name);
        SESSION_ID = mSelectedClassSectionList.get(position).get(ApiGetClass.KEY_session_id);
        if (SECTION_ID==null){
            SECTION_ID = TAG_NO_SECTION;
        }
        SELECTED_POSITION = position;

        //Get student old due list for selected class
        getClassStudentPayList();
    }

    /**
     * Below method is used to get the old due list of the selected class (Call Webservice)
     */
    private void getClassStudentPayList(){
        // When offline, shows a single indefinite snackbar whose RETRY button repeats this same
        // check. Any earlier snackbar is dismissed first so they do not stack.
        if (connectionDetector.isConnectingToInternet()){
            new classStudentOldDueListTaskLoader().execute();
        }else {
            if (snackbar != null){
                snackbar.dismiss();
            }
            snackbar = Snackbar
                    .make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE)
                    .setAction("RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            getClassStudentPayList();
                        }
                    });

            // Get Snack bar view and set text and action button text and color
            View sbView = snackbar.getView();
            // snackbar_text is the Material library's id for the message view; it is turned white
            // over the app's shade colour before the shake starts.
            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(sbView);
            snackbar.show();
        }
    }

    /*Below are coded for call WebService and Control view
        1. Get class and others using AsyncTask
    */
    private void getClassAndBoard(){
        // Same offline handling as getClassStudentPayList, but RETRY repeats the class request.
        if (connectionDetector.isConnectingToInternet()){
            new classTaskLoader().execute();
        }else {
            if (snackbar != null){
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

            // Get Snack bar view and set text and action button text and color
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
     * This AsyncTask is used get class, board and Medium for specific institute.
     */
    private class classTaskLoader extends AsyncTask<String, String, String>{
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The progress dialog cannot be cancelled, so no other action starts while the request
            // runs. The school code is read here on the UI thread before the background step uses
            // it.
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... strings) {
            ApiGetClass agc = new ApiGetClass(OldDueListActivity.this);
            // The class list and the shared board and medium lists are cleared before the request;
            // on a JSON error mClassList stays empty.
            mClassList.clear();
            MyApplication.mBoard.clear();
            MyApplication.mMedium.clear();
            try {
                mClassList = agc.getClassWithBorad(SCHOOL_CODE,SESSION_ID);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();
            // An empty or null result builds no spinners, so no class or student reload follows
            // and the spinners keep their previous adapters.
            if (mClassList == null || mClassList.isEmpty()){

            }else {
                // The board and medium names come from MyApplication's shared lists, which were
                // cleared at the start of the background step. Setting each adapter makes its
                // spinner report a selection, which runs initClass.
                initSpnBoard();
                initSpnMedium();
            }
        }
    }


    /**
     * Below method is used initialize Board spinner.
     */
    private void initSpnBoard() {

        // Clearing first stops repeated loads, such as after a session change, from appending
        // duplicate boards.
        mBoardName.clear();
        mBoardId.clear();
        for (int j = 0; j < MyApplication.mBoard.size(); j++) {
            mBoardName.add(MyApplication.mBoard.get(j).get(ApiGetClass.KEY_board_name));
            mBoardId.add(MyApplication.mBoard.get(j).get(ApiGetClass.KEY_board_id));
        }
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, R.layout.spinner_dropdown_item, mBoardName);
        dataAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spnBoard.setAdapter(dataAdapter);
    }

    /**
     * Below method is used initialize Medium spinner
     */
    private void initSpnMedium() {

        // Same pattern as the board spinner, built from MyApplication.mMedium.
        mMediumName.clear();
        mMediumId.clear();
        for (int j = 0; j < MyApplication.mMedium.size(); j++) {
            mMediumName.add(MyApplication.mMedium.get(j).get(ApiGetClass.KEY_medium_name));
            mMediumId.add(MyApplication.mMedium.get(j).get(ApiGetClass.KEY_medium_id));
        }
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, R.layout.spinner_dropdown_item, mMediumName);
        dataAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spnMedium.setAdapter(dataAdapter);
    }

    /**
     * This AsyncTask is used to get the student old due list of selected class from specific institute.
     */
    private class classStudentOldDueListTaskLoader extends AsyncTask<String, String, String>{
        /**
         * Set in the background step when the response cannot be parsed, and read on the UI thread
         * after the step finishes.
         */
        boolean parseFailed = false;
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
            ApiGetClassStudentOldDuelist apiGetClassStudentOldDuelist = new ApiGetClassStudentOldDuelist(OldDueListActivity.this);
            // Because the list is cleared before the call, a parse error leaves it empty, and
            // onPostExecute treats that as no students.
            mStudentList.clear();
            try {
                mStudentList = apiGetClassStudentOldDuelist.getClassStudentOldDueList(CLASS_ID,SECTION_ID,SESSION_ID,SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
                parseFailed = true;
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss(); //Dismiss progressLoader
            //To display total amount
            total = 0;
            // Float concatenation shows the reset total as "Total Amount: INR 0.0".
            tvTotal.setText("Total Amount: INR "+total);

            //TO display student info
            if (mStudentList!=null && !mStudentList.isEmpty()){
                mStudentDueList = getDueList();
                if (mStudentDueList.isEmpty()){
                    tvNoRecord.setVisibility(View.VISIBLE);
                    rvStudent.setVisibility(View.GONE);
                }else {
                    tvNoRecord.setVisibility(View.GONE);
                    rvStudent.setVisibility(View.VISIBLE);
                }
            }else{
                tvNoRecord.setVisibility(View.VISIBLE);
                rvStudent.setVisibility(View.GONE);
            }
            // On a parse failure the no-record text is hidden too, and a snackbar reports the
            // failure instead.
            if (parseFailed){
                tvNoRecord.setVisibility(View.GONE);
                Snackbar.make(rlParent, "Could not load old due list", Snackbar.LENGTH_LONG).show();
            }
            // The adapter is rebuilt on every load with the current mStudentDueList object, the
            // same list the student click handler reads by position.
            rvStudentOldDueListAdapter = new RvStudentOldDueListAdapter(OldDueListActivity.this,mStudentDueList);
            LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext());
            rvStudent.setLayoutManager(manager);
            rvStudent.setItemAnimator(new DefaultItemAnimator());
            rvStudent.setNestedScrollingEnabled(false);
            rvStudent.setAdapter(rvStudentOldDueListAdapter);
        }
    }

    /**
     * Below method is used for animation of snackbar. (Just add animation to snackbar)
     */
    private void shakeAnimation(View view) {
        // The values are evenly spaced keyframes of horizontal offset in pixels. With 14 values
        // over 700 ms, each step lasts about 54 ms, and the view jumps between about 0 and ±25
        // pixels before ending at 0.
        ObjectAnimator translateAnim = ObjectAnimator.ofFloat(view, "translationX",0, 0.1f, -0.25f*100, 0.26f, 0.25f*100,
                0.42f, -0.25f*100, 0.58f, 0.25f*100, 0.74f, -0.25f*100, 0.9f, 1.0f, 0f);
        translateAnim.setDuration(mDuration);
        translateAnim.start();

    }

    /**
     * Below method is used for getting student info who has due.
     * @return students whose old due is not "null"
     */
    public ArrayList<HashMap<String,String>> getDueList(){
        // Keeps the rows whose old-due value is not the text "null", ignoring case. For example,
        // the values "500", "null" and "NULL" keep only the first. The row maps themselves are
        // added, and positions follow mStudentList order.
        ArrayList<HashMap<String,String>> dueStudList = new ArrayList<HashMap<String, String>>();
        for (int i = 0; i < mStudentList.size(); i++) {
            String old_due = mStudentList.get(i).get(ApiGetClassStudentOldDuelist.KEY_old_due);
            if (!old_due.equalsIgnoreCase("null")){
                dueStudList.add(mStudentList.get(i));
            }
        }
        return dueStudList;
    }

    /**
     * Below are methods are used to go parent via toolbar navigation item (back arrow button)
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes the screen; the case has no break or return, so super is still called with
        // the same item.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity and consumes the key; other keys get the default handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each new instance reassigns the static tvTotal in FindView, so it is cleared only while
        // it still points at this activity's view. A newer instance keeps its view, and the static
        // field stops holding the destroyed activity.
        if (tvTotal != null && tvTotal.getContext() == this){
            tvTotal = null;
        }
    }
}
