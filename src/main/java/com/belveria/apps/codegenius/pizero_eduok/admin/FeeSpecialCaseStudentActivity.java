/*
 * Shows the students marked as fee special cases for a chosen session and class section, and lets
 * the user open one for editing or start a new case. On creation the cached current session is
 * read and classes are fetched in a background task. The board and medium spinners are filled from
 * the shared MyApplication lists, and any change to either rebuilds the filtered class-section
 * strip. Tapping a section records its class and section ids and fetches that section's special
 * students in a second background task; each student row opens CreateSpecialCaseActivity. Both
 * network paths check connectivity first and otherwise show a retry snackbar that shakes.
 */
package com.belveria.apps.codegenius.pizero_eduok.admin;

import MyInterface.SessionSelector;

import adapter.RvClassSectionListAsViewPager;

import adapter_admin.SpecialStudentAdapter;

import android.animation.ObjectAnimator;
import android.app.Activity;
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
import ralrania.ApiGetSpecialStudent;

import calvora.ApiGetClass;
import calvora.ApiGetClassWithSubjectsPartAndPaper;

/**
 * Allow user to edit student who previously set as special student
 */
public class FeeSpecialCaseStudentActivity extends AppCompatActivity {
    SpecialStudentAdapter specialStudentAdapter;
    Activity mActivity;
    ConnectionDetector connectionDetector;
    Snackbar snackbar;
    CustomProgressLoader customProgressLoader;
    SessionManager sessionManager;
    /**
     * School code is read from SessionManager in each task's onPreExecute, on the main thread,
     * before the background request uses it.
     */
    String SCHOOL_CODE;
    Functions functions ;
    RecyclerView rv_spacialStudent;
    RelativeLayout rl_parent;
    LinearLayout ll_no_std_SpacialCase;
    Button btnCreateSpecialCase;
    /**
     * Selection state sent with the special-student request; SECTION_ID becomes "No" when the
     * chosen class entry has no section id.
     */
    String SESSION_ID,SESSION_NAME,SESSION_START_DATE, CLASS_ID, SESSION_STATUS, SECTION_ID;
    TextView  tvSessionName,tvSelectClass;
    LinearLayout llChangeSession;
    RvClassSectionListAsViewPager rvClassSectionListAsViewPager;
    /**
     * Rows of the special-student list. The adapter and the row click listener both index this
     * same list, so a row position maps to an entry here. The fetch task replaces the reference
     * rather than filling the old list.
     */
    ArrayList<HashMap<String,String>> mStudentData = new ArrayList<>();
    /**
     * Length of the shake animation in milliseconds, 700 unless changed.
     */
    protected long mDuration = DURATION;
    private static final int DURATION = 700;
    Spinner spnBoard, spnMedium;
    RecyclerView rvClass;
    /**
     * Index into mSelectedClassSectionList of the chosen strip item; -1 means no class is chosen,
     * which keeps the student list empty.
     */
    int SELECTED_POSITION=-1;
    /**
     * Section value marking a class that has no separate sections.
     */
    String TAG_NO_SECTION = "No";
    /**
     * Class-section entries shown in the horizontal strip, rebuilt by initClass for the current
     * board and medium.
     */
    ArrayList<HashMap<String,String>> mSelectedClassSectionList = new ArrayList<>();
    /**
     * Parallel lists: the board name at a spinner position and the id at the same index describe
     * the same board. The medium lists follow the same rule.
     */
    List<String> mBoardName = new ArrayList<>();
    List<String> mBoardId = new ArrayList<>();
    List<String> mMediumName = new ArrayList<>();
    List<String> mMediumId = new ArrayList<>();
    /**
     * Full class list from the last fetch, before any board or medium filter is applied.
     */
    ArrayList<HashMap<String,String>> mClassList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fee_special_case_student);

        sessionManager = new SessionManager(getApplicationContext());

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mActivity=this;
        customProgressLoader = new CustomProgressLoader(mActivity);
        connectionDetector = new ConnectionDetector(mActivity);
        functions = new Functions(getApplicationContext());
        // Views must be bound before getCurrentSession runs, because it writes to tvSessionName.
        FindView();
        //Load Banner Ads
        AdsUtils adsUtils = new AdsUtils();
        adsUtils.LoadBannerAds(this,1,1);

        // Loads the stored session and, if one exists, starts the class fetch; without a stored
        // session nothing is fetched until the user picks one.
        getCurrentSession();
        // Receives the session picked in the dialog, replaces all session fields, and refetches
        // classes and boards for that session.
        SessionSelector sessionSelector = new SessionSelector() {
            @Override
            public void onSessionSelected(String sessionId, String sessionName, String sessionStatus, String startDate) {
                SESSION_ID = sessionId;
                SESSION_NAME = sessionName;
                SESSION_START_DATE = startDate;
                SESSION_STATUS=sessionStatus;
                // Header shows the session name and status, in the same form as the cached-session
                // path in getCurrentSession.
                tvSessionName.setText("Session: "+SESSION_NAME+"("+SESSION_STATUS+")");
                getClassAndBoard();
            }
        };
        llChangeSession.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Create class to call back to called methods
                SelectionSessionCallBack selectionSessionCallBack = new SelectionSessionCallBack(FeeSpecialCaseStudentActivity.this);
                //Open Session Dialog
                selectionSessionCallBack.openSessionListDialog(sessionSelector);
            }
        });

        // A board change clears the chosen class and rebuilds the class strip; with
        // SELECTED_POSITION at -1, setClassList also empties the student list.
        spnBoard.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                SELECTED_POSITION=-1;
                initClass();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Same reset as for the board spinner, so a medium change never keeps a class chosen under
        // the old filter.
        spnMedium.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                SELECTED_POSITION=-1;
                initClass();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        rvClass.addOnItemTouchListener(new RecycleViewTouchListener(getApplicationContext(), rvClass, new RecycleViewTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {

                // Position is stored before setClassList runs because setClassList tests
                // SELECTED_POSITION, not its argument, to decide whether to fetch students.
                SELECTED_POSITION = position;
                setClassList(position);

            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }));


        btnCreateSpecialCase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts the flow for marking a new student as a special case.
                Intent intent = new Intent(FeeSpecialCaseStudentActivity.this, SelectSpecialStudentActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });


        rv_spacialStudent.addOnItemTouchListener(new RecycleViewTouchListener(getApplicationContext(), rv_spacialStudent, new RecycleViewTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {

                // Each special-student row holds its student details as a JSON array string; the
                // first entry of that array is passed on so CreateSpecialCaseActivity can edit it.
                String studentDetail = mStudentData.get(position).get(ApiGetSpecialStudent.KEY_student_details);
                ArrayList<HashMap<String,String>> studentDetailsArraayList = new ArrayList<>();
                try {
                    studentDetailsArraayList = functions.getArrayFromString(studentDetail);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                HashMap<String,String> selectedStudent = studentDetailsArraayList.get(0);

                Intent intent = new Intent(mActivity,CreateSpecialCaseActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // HashMap is Serializable, so the whole map travels as an extra under the key
                // SELECTED_STUDENT.
                intent.putExtra("SELECTED_STUDENT",selectedStudent);
                startActivity(intent);

            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }));

    }

    /**
     * Parses the session JSON cached by SessionManager and takes its first entry as the working
     * session. The name and status go to the header, and the id and start date go to fields used
     * by later requests. A JSONException is logged and stops the method before the class fetch
     * starts.
     */
    private void getCurrentSession() {
        String response = sessionManager.getCurrentSession();
        if(response!=null && !response.isEmpty())
        {
            ArrayList<HashMap<String,String>> currentSessionDetails = new ArrayList<>();
            try {
                currentSessionDetails = functions.getArrayFromString(response);
                SESSION_NAME = currentSessionDetails.get(0).get(ApiGetCurrentSessionDetails.KEY_session_name);
                String sessionStatus = currentSessionDetails.get(0).get(ApiGetCurrentSessionDetails.KEY_status);
                tvSessionName.setText("Session: "+SESSION_NAME+"("+sessionStatus+")");
                SESSION_ID = currentSessionDetails.get(0).get(ApiGetCurrentSessionDetails.KEY_session_id);
                SESSION_START_DATE = currentSessionDetails.get(0).get(ApiGetCurrentSessionDetails.KEY_start_date);
                getClassAndBoard();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Fetches special students for the current session, class and section when online. Offline, it
     * shows an indefinite snackbar whose RETRY action calls this method again, so each tap repeats
     * the connectivity check.
     */
    private void getSpacialStudent() {
        if (connectionDetector.isConnectingToInternet())
        {
            new GetterSpaacialStuddentClass().execute();
        }
        else
        {
            // Only one retry banner is kept: any earlier one is dismissed before the reference is
            // replaced.
            if(snackbar != null)
                snackbar.dismiss();

            snackbar = Snackbar
                    .make(rl_parent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE).setAction("RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            getSpacialStudent();
                        }
                    });

            // Changing message text color
            View sbView = snackbar.getView();
            TextView textView = sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));


            // Changing action button text color
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(sbView);
            snackbar.show();

        }
    }

    /**
     * Animates translationX through the listed keyframe values over mDuration (700 ms), ending at
     * 0 so the view settles back where it started.
     */
    private void shakeAnimation(View b) {
        ObjectAnimator.ofFloat(b, "translationX", 0, .1f, -25f, .26f, 25f, .42f, -25f, .58f, 25f, .74f, -25f, .9f, 1f, 0).setDuration(mDuration).start();
    }
    /**
     * Binds every view field used elsewhere. It must run after setContentView and before any
     * listener is attached, since the listeners are set on these fields.
     */
    private void FindView() {
        rv_spacialStudent = (RecyclerView) findViewById(R.id.rv_spacialStudent);
        rl_parent=(RelativeLayout)findViewById(R.id.rl_parent);
        ll_no_std_SpacialCase=(LinearLayout)findViewById(R.id.ll_no_std_SpacialCase);
        btnCreateSpecialCase=(Button)findViewById(R.id.btn_create_special_case_special_case_student);
        llChangeSession=(LinearLayout)findViewById(R.id.ll_change_session);
        tvSessionName=(TextView)findViewById(R.id.tv_session_name);
        tvSelectClass=(TextView)findViewById(R.id.tv_select_class);
        spnBoard=(Spinner)findViewById(R.id.spn_board_class_fee_setting);
        spnMedium=(Spinner)findViewById(R.id.spn_medium_class_fee_setting);
        rvClass =(RecyclerView) findViewById(R.id.rv_class_class_fee_setting);
    }


    // Load Classes
    private class classTaskLoader extends AsyncTask<String,String,String>
    {
        /**
         * Shows a non-cancelable transparent-background loader while classes load.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            // School code is read here on the main thread so doInBackground uses the current
            // stored value.
            SCHOOL_CODE = sessionManager.getSchoolCode();

        }

        @Override
        protected String doInBackground(String... strings) {
            ApiGetClass apiGetClass = new ApiGetClass(FeeSpecialCaseStudentActivity.this);

            // The class list and the shared board and medium lists are emptied before the request,
            // so the spinners are built only from what this fetch leaves in them.
            mClassList.clear();
            MyApplication.mBoard.clear();
            MyApplication.mMedium.clear();

            try {
                // On JSONException, mClassList keeps the empty list and onPostExecute skips
                // spinner setup.
                mClassList=apiGetClass.getClassWithBorad(SCHOOL_CODE,SESSION_ID);
            } catch (JSONException e) {
                e.printStackTrace();
            }


            return null;
        }

        @Override
        protected void onPostExecute(String response) {
            super.onPostExecute(response);
            customProgressLoader.dismiss();
            // Spinners are filled only when classes came back. Setting their adapters leads each
            // spinner to report its initial selection, which runs initClass.
            if(mClassList!=null && !mClassList.isEmpty())
            {
                initSpnBoard();
                initSpnMedium();
            }

        }
    }
    /**
     * Copies names and ids from MyApplication.mBoard in the same order, so a single spinner
     * position indexes both lists; initClass relies on that alignment.
     */
    private void initSpnBoard() {
        mBoardName.clear();
        mBoardId.clear();

        for(int i=0;i<MyApplication.mBoard.size();i++)
        {
            mBoardName.add(MyApplication.mBoard.get(i).get(ApiGetClass.KEY_board_name));
            mBoardId.add(MyApplication.mBoard.get(i).get(ApiGetClass.KEY_board_id));
        }
        ArrayAdapter<String> board_adp = new ArrayAdapter<String>(this,
                R.layout.spinner_dropdown_item, mBoardName);
        board_adp.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spnBoard.setAdapter(board_adp);
    }

    /**
     * Same as initSpnBoard for mediums, drawing from MyApplication.mMedium.
     */
    private void initSpnMedium() {
        mMediumName.clear();
        mMediumId.clear();

        for(int i=0;i<MyApplication.mMedium.size();i++)
        {
            mMediumName.add(MyApplication.mMedium.get(i).get(ApiGetClass.KEY_medium_name));
            mMediumId.add(MyApplication.mMedium.get(i).get(ApiGetClass.KEY_medium_id));
        }


        ArrayAdapter<String> m_adp = new ArrayAdapter<String>(this,
                R.layout.spinner_dropdown_item, mMediumName);
        m_adp.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spnMedium.setAdapter(m_adp);
    }

    /**
     * Starts the class fetch when online. Offline, it shows the same shaking retry snackbar as
     * getSpacialStudent, whose action calls this method again.
     */
    private void getClassAndBoard() {
        if (connectionDetector.isConnectingToInternet()) {
            new classTaskLoader().execute();
        } else {
            if (snackbar != null) {
                snackbar.dismiss();
            }

            snackbar = Snackbar
                    .make(rl_parent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE).setAction("RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            getClassAndBoard();
                        }
                    });

            // Changing message text color
            View sbView = snackbar.getView();
            TextView textView = sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));


            // Changing action button text color
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(sbView);
            snackbar.show();

        }
    }
    /**
     * Filters mClassList to the chosen board and medium, then flattens it into one strip entry per
     * section. Example: a class with section "No" gives one entry, the class record itself. A
     * class whose section field holds a JSON array of two sections gives two entries, each section
     * map carrying the class's board id, medium id and subject. The method ends by redrawing the
     * strip at SELECTED_POSITION.
     */
    private void initClass() {
        // Ids come from the parallel id lists at the spinners' current positions.
        String boardId = mBoardId.get(spnBoard.getSelectedItemPosition());
        String mediumId = mMediumId.get(spnMedium.getSelectedItemPosition());
        //Get only those record whose child has selected board and medium as above
        ArrayList<HashMap<String,String>> mClass = new ArrayList<>();
        // Apply filter according to board and medium
        mSelectedClassSectionList.clear();
        for(int i=0;i<mClassList.size();i++)
        {
            HashMap<String,String> mIndexValues = mClassList.get(i);
            // Both the board id and the medium id must match, compared without regard to case.
            if(mIndexValues.get(ApiGetClass.KEY_board_id).equalsIgnoreCase(boardId))
            {
                if(mIndexValues.get(ApiGetClass.KEY_medium_id).equalsIgnoreCase(mediumId))
                {
                    mClass.add(mIndexValues);
                }
            }
        }


        for(int i=0;i<mClass.size();i++)
        {
            HashMap<String,String> mClassList = new HashMap<>();
            HashMap<String,String> mIndexValues = mClass.get(i);
            String section = mIndexValues.get(ApiGetClassWithSubjectsPartAndPaper.KEY_section);
            // The "No" marker is also matched without regard to case.
            if(section.equalsIgnoreCase(TAG_NO_SECTION))
            {
                mSelectedClassSectionList.add(mIndexValues);
            }
            else
            {
                try {
                    ArrayList<HashMap<String,String>> mClassSectionList = new ArrayList<>();
                    mClassSectionList = functions.getArrayFromString(section);
                    for(int j=0;j<mClassSectionList.size();j++)
                    {
                        HashMap<String,String> mClassSectionMapIndex = mClassSectionList.get(j);
                        // Section entries lack the parent's board, medium and subject, so these
                        // are copied in from the class record.
                        mClassSectionMapIndex.put(ApiGetClassWithSubjectsPartAndPaper.KEY_board_id,mIndexValues.get(ApiGetClassWithSubjectsPartAndPaper.KEY_board_id));
                        mClassSectionMapIndex.put(ApiGetClassWithSubjectsPartAndPaper.KEY_medium_id,mIndexValues.get(ApiGetClassWithSubjectsPartAndPaper.KEY_medium_id));
                        mClassSectionMapIndex.put(ApiGetClassWithSubjectsPartAndPaper.KEY_subject,mIndexValues.get(ApiGetClassWithSubjectsPartAndPaper.KEY_subject));
                        mSelectedClassSectionList.add(mClassSectionMapIndex);
                    }
                } catch (JSONException e) {
                    // A section string that is not valid JSON adds no entries for that class, and
                    // the loop moves on to the next class.
                    e.printStackTrace();
                }
            }
        }
        // Both spinner listeners set SELECTED_POSITION to -1 before calling initClass, so this
        // path ends with an empty student list.
        setClassList(SELECTED_POSITION);

    }
    /**
     * Builds a fresh strip adapter, passing it the given position, and reattaches it. With a valid
     * choice it saves the class and section ids and fetches that section's special students;
     * otherwise it swaps in an empty student adapter. Example: tapping the third item sets
     * SELECTED_POSITION to 2, reads class_id and section_id from entry 2, and starts the fetch.
     */
    private void setClassList(int position) {
        rvClassSectionListAsViewPager = new RvClassSectionListAsViewPager(getApplicationContext(), mSelectedClassSectionList,position);
        LinearLayoutManager layoutManager =
                new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        rvClass.setLayoutManager(layoutManager);
        rvClass.setItemAnimator(new DefaultItemAnimator());
        rvClass.setNestedScrollingEnabled(false);
        rvClass.setAdapter(rvClassSectionListAsViewPager);
        if(!mSelectedClassSectionList.isEmpty() && SELECTED_POSITION>=0)
        {
            CLASS_ID = mSelectedClassSectionList.get(position).get(ApiGetClass.KEY_class_id);
            SECTION_ID = mSelectedClassSectionList.get(position).get(ApiGetClass.KEY_section_id);
            // Entries from a class without sections carry no section id, so "No" is sent in its
            // place.
            if(SECTION_ID==null)
                SECTION_ID = "No";
            SELECTED_POSITION=position;
            getSpacialStudent();
        }
        else
        {
            // mStudentData is cleared in place and handed to a new adapter, so the row click
            // listener and the adapter still share one empty list.
            mStudentData.clear();
            rv_spacialStudent.setLayoutManager(new LinearLayoutManager(mActivity));
            rv_spacialStudent.setNestedScrollingEnabled(false);
            rv_spacialStudent.setItemAnimator(new DefaultItemAnimator());
            specialStudentAdapter = new SpecialStudentAdapter(mActivity,mStudentData);
            rv_spacialStudent.setAdapter(specialStudentAdapter);
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up button starts FeeSettingActivity with CLEAR_TOP and NEW_TASK, and the call still
        // falls through to super.
        if(item.getItemId()==android.R.id.home)
        {
            Intent intent = new Intent(FeeSpecialCaseStudentActivity.this, FeeSettingActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK );
            startActivity(intent);
        }


        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back is consumed here: it starts FeeSettingActivity with the same flags as Up and
            // returns true, so the default back handling does not run. Other keys go to super.
            case KeyEvent.KEYCODE_BACK:
                Intent intent = new Intent(FeeSpecialCaseStudentActivity.this, FeeSettingActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK );
                startActivity(intent);

                return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    private class GetterSpaacialStuddentClass extends AsyncTask<String,String,String>
    {
        @Override
        protected void onPreExecute() {
            // Same loader setup as the class task, and the school code is refreshed here so the
            // request uses the current value.
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            SCHOOL_CODE = sessionManager.getSchoolCode();

        }

        @Override
        protected String doInBackground(String... strings) {
            ApiGetSpecialStudent apiGetSpecialStudent = new ApiGetSpecialStudent(mActivity);

            // A new list is assigned rather than the old one being cleared, so the adapter on
            // screen keeps its previous list until onPostExecute attaches a new adapter.
            mStudentData = new ArrayList<>();

            try {
                // Requests special-case students for the session, class and section chosen
                // earlier; on JSONException the empty list assigned above remains.
                mStudentData = apiGetSpecialStudent.getSpecialCaseStudent(SESSION_ID,CLASS_ID, SECTION_ID, SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }


            return null;
        }

        @Override
        protected void onPostExecute(String response) {
            super.onPostExecute(response);
            customProgressLoader.dismiss();
            // A non-empty result shows the list and hides the empty message; a null or empty
            // result does the reverse.
            if(mStudentData!=null && !mStudentData.isEmpty())
            {
                ll_no_std_SpacialCase.setVisibility(View.GONE);
                rv_spacialStudent.setVisibility(View.VISIBLE);

                rv_spacialStudent.setLayoutManager(new LinearLayoutManager(mActivity));
                rv_spacialStudent.setNestedScrollingEnabled(false);
                rv_spacialStudent.setItemAnimator(new DefaultItemAnimator());
                specialStudentAdapter = new SpecialStudentAdapter(mActivity,mStudentData);
                rv_spacialStudent.setAdapter(specialStudentAdapter);
            }
            else
            {
                ll_no_std_SpacialCase.setVisibility(View.VISIBLE);
                rv_spacialStudent.setVisibility(View.GONE);

            }

        }
    }

}
