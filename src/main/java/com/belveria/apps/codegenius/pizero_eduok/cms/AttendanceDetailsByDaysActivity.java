/*
 * Shows attendance for a chosen class over 7, 10, 15 or 30 days. On start, a background task loads
 * the school's classes with their boards and media for the current session, and its result fills
 * the board and medium spinners. Their selections filter the classes and expand each into one
 * tappable entry per section in a six-column grid. Picking an entry or a day range stores the
 * class, section and session ids in fields and starts a second background task, which fetches the
 * attendance rows and rebuilds a two-column chart grid. Both tasks take the school code and
 * session from SessionManager and a shared session list in MyApplication, and both show a blocking
 * progress dialog; when offline they show a retry snackbar instead.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import adapter.RvClassSectionListAsViewPager;

import talrebex.RvAdapterAttendanceStatusChartAsViewPager;

import android.animation.ObjectAnimator;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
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

import utils.AdsUtils;

import calvora.ApiGetClass;
import calvora.ApiGetClassAttendanceStatusForDays;
import calvora.ApiGetClassWithSubjectsPartAndPaper;

/**
 * State lives in fields shared by the spinner listeners, the grid click handler and both
 * AsyncTasks; all of it is touched on the main thread except inside the doInBackground methods.
 */
public class AttendanceDetailsByDaysActivity extends AppCompatActivity
{
    ConnectionDetector connectionDetector;
    Functions functions;
    CustomProgressLoader customProgressLoader;
    SessionManager sessionManager;
    /**
     * Ids of the current selection. SCHOOL_CODE and SESSION_ID are set in each task's
     * onPreExecute, and the class and section fields come from the entry picked in setClassList.
     */
    String SCHOOL_CODE,SESSION_ID, CLASS_ID, CLASS_NAME, SECTION_ID, SECTION_NAME,CLASS_ID_SECTION_ID;

    /**
     * Shake length in milliseconds for the offline snackbar; DURATION is a static constant of 700,
     * so it is already set when this instance field is initialized.
     */
    protected long mDuration = DURATION;
    private static final int DURATION = 700;
    /**
     * Rows returned by the attendance request. doInBackground replaces the reference, and
     * getClassWithAtdStatus hands it to a new chart adapter.
     */
    ArrayList<HashMap<String,String>>mClassAttendenceStatusData = new ArrayList<>();

    RvAdapterAttendanceStatusChartAsViewPager rvClassAtdStatusAdapter;
    /**
     * Every class returned by the class request, across all boards and media; initClass filters
     * it.
     */
    ArrayList<HashMap<String, String>> mClassList = new ArrayList<>();
    /**
     * Flattened source of the class grid, with one entry per section, or one for a class whose
     * section value is No. Positions in the class grid index this list.
     */
    ArrayList<HashMap<String,String>>mSelectedClassSectionList = new ArrayList<>();
    Snackbar snackbar;
    RvClassSectionListAsViewPager rvClassSectionListAsViewPager;

    RelativeLayout rlParent;
    RecyclerView rvClassAttendenceStatus, rvClass;
    Spinner spnBoard, spnMedium, spnDays;

    /**
     * Parallel lists: the name at index i is shown in the spinner and the id at the same index is
     * what initClass matches, so the two must be filled together.
     */
    List<String> mBoardName = new ArrayList<>();
    List<String> mBoardId = new ArrayList<>();
    /**
     * Same pairing of name and id by index as the board lists, for the medium spinner.
     */
    List<String> mMediumName = new ArrayList<>();
    List<String> mMediumId = new ArrayList<>();

    /**
     * Day count sent with the attendance request; the default matches the first entry of the days
     * spinner.
     */
    String DAYS = "7";
    String TAG_NO_SECTION = "No";
    /**
     * Index of the highlighted entry in mSelectedClassSectionList. setClassList updates it after a
     * valid pick.
     */
    int SELECTED_POSITION = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance_details_by_days);
        connectionDetector = new ConnectionDetector(getApplicationContext());
        customProgressLoader = new CustomProgressLoader(this);
        sessionManager = new SessionManager(getApplicationContext());
        functions = new Functions(getApplicationContext());
        findView();

        // The toolbar's up arrow is handled in onOptionsItemSelected, which finishes the activity.
        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        /**
         * call Class and Board Api to get Class and board detail
         * then initialized class and board data into the spinner
         * then set data inside the viewpager(RecyclerView)
         */
        getClassAndBoard();

        /**
         * ads init code
         */
        AdsUtils mAdUtils = new AdsUtils();
        mAdUtils.LoadBannerAds(this,1,1);

        /**
         *  Spinner Listener
         */
        spnBoard.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l)
            {
                // A new board changes which classes pass the filter, so the old index could point
                // past the end of the rebuilt list.
                SELECTED_POSITION = 0;
                initClass();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView)
            {

            }
        });

        spnMedium.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l)
            {
                // Same reset as for the board, since the medium is the other half of the filter.
                SELECTED_POSITION = 0;
                initClass();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView)
            {

            }
        });

        // Fills the day choices; DAYS keeps its default of 7 until a selection is reported.
        initSpnDays();
        spnDays.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {

                // The regex removes every character that is not a digit or a plus sign, so the
                // label 30 Days becomes 30.
                DAYS = spnDays.getSelectedItem().toString().replaceAll("[^\\d+]","");

                // Refetches with the new range for the class already chosen; the class list is not
                // reloaded.
                getClassAttendenceStatus();

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView)
            {

            }
        });

        // A tap on an entry of the class grid selects it: setClassList rebuilds the grid with that
        // position and loads its attendance.
        rvClass.addOnItemTouchListener(new RecycleViewTouchListener(getApplicationContext(), rvClass, new RecycleViewTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position)
            {
                setClassList(position);
            }

            @Override
            public void onLongClick(View view, int position)
            {

            }
        }) {});

    }

    private void initSpnDays()
    {
        // Each label must start with its day count, because the selection listener turns the label
        // into DAYS by stripping non-digits.
        List<String> mDays = new ArrayList<>();

        mDays.add("7 Days");
        mDays.add("10 Days");
        mDays.add("15 Days");
        mDays.add("30 Days");

        // Creating adapter for spinner
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, mDays);

// Drop down layout style - list view with radio button
        dataAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

// attaching data adapter to spinner
        spnDays.setAdapter(dataAdapter);


    }

    /**
     * Assign the class wise value and create and
     * initalized the RecycleView of Class or section
     */
    private void initClass()
    {
        // The positions of both spinners index the id lists that were built alongside their names.
        String mBoardId_ = mBoardId.get(spnBoard.getSelectedItemPosition());
        String mMediumId_ = mMediumId.get(spnMedium.getSelectedItemPosition());
        ArrayList<HashMap<String,String>>mMainClassList = new ArrayList<>();
        mSelectedClassSectionList.clear();
        for (int i=0;i<mClassList.size();i++)
        {
            HashMap<String,String>mClassData = new HashMap<>();
            mClassData = mClassList.get(i);
            String mSelectedBoardID = mClassData.get(ApiGetClass.KEY_board_id);
            String mSelectedMedium = mClassData.get(ApiGetClass.KEY_medium_id);
            // A class stays in mMainClassList only when both its board id and its medium id match,
            // ignoring case.
            if (mSelectedBoardID.equalsIgnoreCase(mBoardId_) && mSelectedMedium.equalsIgnoreCase(mMediumId_))
            {
                mMainClassList.add(mClassData);
            }

        }

        for (int i = 0; i < mMainClassList.size(); i++)
        {
            ArrayList<HashMap<String, String>> mSectionList = new ArrayList<>();
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap = mMainClassList.get(i);

            // The section value is either the marker No or a string that
            // functions.getArrayFromString parses into a list of section maps.
            String mSection = hashMap.get(ApiGetClassWithSubjectsPartAndPaper.KEY_section);
            /**
             *  Check the current class have section and not section
             *  if section tag name is NO
             *  then there are not section in this class so assign 0 section
             */
            if (mSection.equalsIgnoreCase(TAG_NO_SECTION))
            {
                mSelectedClassSectionList.add(hashMap);
            }
            /**
             * else section is there in the class
             */
            else
            {
                try
                {
                    /**
                     * get the section list and adding the data inside the class
                     */
                    mSectionList = new ArrayList<>();
                    // A section string that fails to parse throws JSONException; the catch below
                    // logs it, and that class then adds no entries.
                    mSectionList = functions.getArrayFromString(mSection);
                    for (int j = 0; j < mSectionList.size(); j++)
                    {
                        HashMap<String, String> mClassData = new HashMap<>();
                        mClassData = mSectionList.get(j);
                        // Each section map gets the parent class's board and medium ids, so every
                        // entry in the flattened list carries the filter ids, whether it came from
                        // a section or from a class.
                        mClassData.put(ApiGetClassWithSubjectsPartAndPaper.KEY_board_id,hashMap.get(ApiGetClassWithSubjectsPartAndPaper.KEY_board_id) );
                        mClassData.put(ApiGetClassWithSubjectsPartAndPaper.KEY_medium_id,hashMap.get(ApiGetClassWithSubjectsPartAndPaper.KEY_medium_id) );
                        mSelectedClassSectionList.add(mClassData);
                    }
                } catch (JSONException e)
                {
                    e.printStackTrace();
                }

            }

        }
        // A non-empty list needs at least SELECTED_POSITION + 1 entries. The spinner listeners
        // reset it to 0 before calling here.
        setClassList(SELECTED_POSITION);
    }

    /**
     * pass the section to selected class data
     * and set the recycler view with selected section data
     * @param position
     */
    private void setClassList(int position)
    {
        // The grid gets a new adapter on every call, even when the list is empty, so an empty
        // filter result clears the previous entries.
        rvClassSectionListAsViewPager = new RvClassSectionListAsViewPager(AttendanceDetailsByDaysActivity.this, mSelectedClassSectionList, position);
        // Six entries per row.
        GridLayoutManager GRID_LAYOUT_MANAGER = new GridLayoutManager(AttendanceDetailsByDaysActivity.this, 6);
        rvClass.setLayoutManager(GRID_LAYOUT_MANAGER);
        rvClass.setItemAnimator(new DefaultItemAnimator());
        rvClass.setNestedScrollingEnabled(false);
        rvClass.setAdapter(rvClassSectionListAsViewPager);
        // With no entries there is nothing to select, so the ids and the attendance chart keep
        // their previous values.
        if (mSelectedClassSectionList.isEmpty())
        {
            return;
        }

        // position must lie within the list; callers pass either a tapped grid position or the
        // stored index that the spinner listeners reset to 0.
        CLASS_ID = mSelectedClassSectionList.get(position).get(ApiGetClass.KEY_class_id);
        CLASS_NAME = mSelectedClassSectionList.get(position).get(ApiGetClass.KEY_class_name);
        SECTION_ID = mSelectedClassSectionList.get(position).get(ApiGetClass.KEY_section_id);
        SECTION_NAME = mSelectedClassSectionList.get(position).get(ApiGetClass.KEY_section_name);
        SESSION_ID = mSelectedClassSectionList.get(position).get(ApiGetClass.KEY_session_id);

        /**
         * a class without sections has no section id,
         * so put the section value No
         */
        if (SECTION_ID==null)
        {
            SECTION_ID = "No";
        }
        // For example, class id 4 with no section id gives 4#No.
        CLASS_ID_SECTION_ID = CLASS_ID+"#"+SECTION_ID;
        SELECTED_POSITION = position;
        getClassAttendenceStatus();

    }

    private void getClassWithAtdStatus()
    {
        // Two columns per row. A new adapter each time receives the current rows together with the
        // ids and names of the chosen class and section.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getApplicationContext(), 2);
        rvClassAttendenceStatus.setLayoutManager(mLayoutManager);
        rvClassAttendenceStatus.setNestedScrollingEnabled(false);
        rvClassAttendenceStatus.setItemAnimator(new DefaultItemAnimator());
        rvClassAtdStatusAdapter = new RvAdapterAttendanceStatusChartAsViewPager(getApplicationContext(),mClassAttendenceStatusData, CLASS_ID, CLASS_NAME, SECTION_ID, SECTION_NAME);
        rvClassAttendenceStatus.setAdapter(rvClassAtdStatusAdapter);

    }

    private void findView()
    {
        rlParent = (RelativeLayout)findViewById(R.id.rl_parent_choose_class);
        rvClassAttendenceStatus  = (RecyclerView)findViewById(R.id.rv_class_attendence_status);
        rvClass  = (RecyclerView)findViewById(R.id.rv_class_list_attendence_status);
        spnBoard = (Spinner)findViewById(R.id.spn_board_choose_class_atd);
        spnMedium = (Spinner)findViewById(R.id.spn_medium_choose_class_atd);
        spnDays = (Spinner)findViewById(R.id.spn_days_choose_class);
    }

    /**
     * get the student attendence data classwhise and section wise
     */
    private void getClassAttendenceStatus()
    {
        // Each call starts a new task instance, since an AsyncTask can be executed only once.
        if (connectionDetector.isConnectingToInternet())
        {
            classAttendenceStatusTask mAtdStatusTask = new classAttendenceStatusTask();
            mAtdStatusTask.execute();
        } else
            {
            if (snackbar != null) {
                snackbar.dismiss();
            }
            // The snackbar is indefinite, so it stays until dismissed; any earlier one was
            // dismissed just above, so only one is shown. RETRY calls this method again, which
            // re-checks the connection.
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getClassAttendenceStatus();
                }
            });

            // Changing message text color
            View sbView = snackbar.getView();
            TextView tv = (TextView) sbView.findViewById(R.id.snackbar_text);
            tv.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            // The shake runs on the snackbar's view and starts just before it is shown.
            shakeAnimation(sbView);
            snackbar.show();
        }

    }



    /**
     * get class details and
     * board details of the school for the current session
     */
    private void getClassAndBoard()
    {
        // Loads the class list. The spinners, the class grid and the first attendance fetch all
        // follow from the result of this task.
        if (connectionDetector.isConnectingToInternet())
        {
            classTaskLoader mTaskLoader = new classTaskLoader();
            mTaskLoader.execute();
        }
        else
        {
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

            // Changing message text color
            View sbView = snackbar.getView();
            TextView tv = (TextView) sbView.findViewById(R.id.snackbar_text);
            tv.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(sbView);
            snackbar.show();
        }

    }

    /**
     * Set data to the spinner of board
     */
    private void initSpnBoard()
    {
        // Cleared first so that a repeated load does not append duplicates.
        mBoardName.clear();
        mBoardId.clear();
        // Reads the shared MyApplication.mBoard list, which classTaskLoader clears before its
        // request; it holds whatever entries are present once that request has finished.
        for (int i = 0; i < MyApplication.mBoard.size(); i++)
        {
            mBoardName.add(MyApplication.mBoard.get(i).get(ApiGetClass.KEY_board_name));
            mBoardId.add(MyApplication.mBoard.get(i).get(ApiGetClass.KEY_board_id));
        }
        // Creating adapter for spinner
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, mBoardName);

// Drop down layout style - list view with radio button
        dataAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

// attaching data adapter to spinner
        spnBoard.setAdapter(dataAdapter);

    }

    /**
     * Set data to the spinner of medium
     */
    private void initSpnMedium()
    {
        mMediumName.clear();
        mMediumId.clear();
        // Builds the medium lists from MyApplication.mMedium in the same way, keeping names and
        // ids at matching indexes.
        for (int i = 0; i < MyApplication.mMedium.size(); i++)
        {
            mMediumName.add(MyApplication.mMedium.get(i).get(ApiGetClass.KEY_medium_name));
            mMediumId.add(MyApplication.mMedium.get(i).get(ApiGetClass.KEY_medium_id));
        }
        // Creating adapter for spinner
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, mMediumName);

// Drop down layout style - list view with radio button
        dataAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

// attaching data adapter to spinner
        spnMedium.setAdapter(dataAdapter);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The toolbar up arrow closes the screen just as back does.
        if (item.getItemId() == android.R.id.home)
        {
            finish();
        }

        return super.onOptionsItemSelected(item);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Back finishes the activity directly and returns true, so the key is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK )
        {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    private class classAttendenceStatusTask extends AsyncTask<String, String, String>
    {

        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
            // A transparent window background and a non-cancelable loader block input until
            // onPostExecute dismisses it.
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            // This overwrites the SESSION_ID taken from the class entry in setClassList, because
            // onPreExecute runs after it. The request uses the first dashboard session when one
            // is available.
            SCHOOL_CODE = sessionManager.getSchoolCode();
            // The cached session list is filled from the JSON stored in SessionManager when empty.
            // get(0) is read only when the list has an element.
            if(MyApplication.mDashBoardCurrentSession==null||MyApplication.mDashBoardCurrentSession.isEmpty())
            {
                String mSessionData = sessionManager.getCurrentSession();
                MyApplication.mDashBoardCurrentSession.clear();
                try
                {
                    MyApplication.mDashBoardCurrentSession = functions.getArrayFromString(mSessionData);
                } catch (JSONException e)
                {
                    e.printStackTrace();
                }
                if (!MyApplication.mDashBoardCurrentSession.isEmpty())
                {
                    SESSION_ID = MyApplication.mDashBoardCurrentSession.get(0).get(SessionManager.KEY_session_id);
                }

            } else
                {
                SESSION_ID = MyApplication.mDashBoardCurrentSession.get(0).get(SessionManager.KEY_session_id);
            }

        }

        @Override
        protected String doInBackground(String... strings)
        {
            ApiGetClassAttendanceStatusForDays aggsd = new ApiGetClassAttendanceStatusForDays(AttendanceDetailsByDaysActivity.this);
            // If the request throws JSONException, the list stays empty and onPostExecute shows
            // an empty chart.
            // A new list, not the one the shown adapter holds, which must not change off the main thread.
            mClassAttendenceStatusData = new ArrayList<>();
            try
            {
                mClassAttendenceStatusData = aggsd.getClassAttendenceStatusForDays(CLASS_ID,SECTION_ID,SESSION_ID,DAYS,SCHOOL_CODE);
            } catch (JSONException e)
            {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s)
        {
            super.onPostExecute(s);
            // The loader is dismissed on every result, including an empty one.
            customProgressLoader.dismiss();
            // The chart adapter is rebuilt on every result, so an empty result clears the
            // previous chart.
            if (null!=mClassAttendenceStatusData)
            {
              getClassWithAtdStatus();
            }
        }
    }


    private class classTaskLoader  extends AsyncTask<String, String, String>
    {

        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            // Same session lookup as in classAttendenceStatusTask; the session id chosen here is
            // the one sent with the class request.
            SCHOOL_CODE = sessionManager.getSchoolCode();
            if(MyApplication.mDashBoardCurrentSession==null||MyApplication.mDashBoardCurrentSession.isEmpty())
            {
                String mSessionData = sessionManager.getCurrentSession();
                MyApplication.mDashBoardCurrentSession.clear();
                try
                {
                    MyApplication.mDashBoardCurrentSession = functions.getArrayFromString(mSessionData);
                } catch (JSONException e)
                {
                    e.printStackTrace();
                }
                if (!MyApplication.mDashBoardCurrentSession.isEmpty())
                {
                    SESSION_ID = MyApplication.mDashBoardCurrentSession.get(0).get(SessionManager.KEY_session_id);
                }

            } else
                {
                SESSION_ID = MyApplication.mDashBoardCurrentSession.get(0).get(SessionManager.KEY_session_id);
            }


        }

        @Override
        protected String doInBackground(String... strings)
        {
            ApiGetClass ac = new ApiGetClass(AttendanceDetailsByDaysActivity.this);
            // The clearing runs on the background thread. If the request throws, mClassList stays
            // empty and onPostExecute leaves the spinners without adapters.
            mClassList.clear();
            MyApplication.mBoard.clear();
            MyApplication.mMedium.clear();
            try
            {
                // The returned list replaces mClassList as a whole rather than being merged into
                // it.
                mClassList = ac.getClassWithBorad(SCHOOL_CODE,SESSION_ID);
            } catch (JSONException e)
            {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s)
        {
            super.onPostExecute(s);
            customProgressLoader.dismiss();
            // Spinner adapters are set only when classes arrived. Setting them makes each spinner
            // report a selection, which drives initClass and, through setClassList, the first
            // attendance fetch.
            if (null!=mClassList && !mClassList.isEmpty())
            {
                initSpnBoard();
                initSpnMedium();
            }

        }
    }

    private void shakeAnimation(View v)
    {
        // ofFloat spreads the listed values evenly over the duration, so the view moves back and
        // forth between about 0 and 25 px on either side along x and ends at 0.
        ObjectAnimator translation = ObjectAnimator.ofFloat(v, "translationX", 0, 0.1f, -25f, 0.26f, 25f, 0.42f, -25f, 0.58f, 25f, 0.74f, -25f, 0.9f, 1f, 0);
        // mDuration is 700 ms unless changed, and the animator starts immediately.
        translation.setDuration(mDuration).start();
    }
}
