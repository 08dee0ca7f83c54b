/*
 * Lets the user pick a board, a medium and a class-section tile, then shows that class's homework
 * for one month on a calendar, along with the subjects for a chosen day. classTaskLoader fetches
 * the class list and fills the board and medium spinners. A spinner selection runs initClass,
 * which filters the classes and expands them into tiles, and setClassList copies the chosen tile's
 * ids into the public static fields and starts classHomeWorkTaskLoader. That loader turns each
 * homework row into one calendar status in mEvents, kept in the same order as mHomeWorkData, and
 * displayCalendarEventsDay looks up the selected date in both lists. MONTH, YEAR and SELECTED_DATE
 * are shared by the calendar callbacks and the loaders, so a month change or a tile tap reloads
 * using whatever values they hold at that moment.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import adapter.RvClassSectionListAsViewPager;

import talrebex.RvClassSectionHomeWorkAdapter;

import android.animation.ObjectAnimator;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.belveria.apps.codegenius.pizero_eduok.CalendarView;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressDialog;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import listener.RecycleViewTouchListener;

import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;

import org.json.JSONException;

import utils.ImageUtils;

import calvora.ApiGetClass;
import calvora.ApiGetClassWithSubjectsPartAndPaper;
import calvora.ApiGetParticularClassHomeWork;

public class HomeWorkActivity extends AppCompatActivity {

    /**
     * Public static state for the current selection: class, section and session ids and names come
     * from the tapped tile, and HOMEWORK_DATE holds the yyyy-MM-dd key of the day last displayed;
     * SECTION_ID becomes "No" when the tile has no section id.
     */
    public static String CLASS_ID,SECTION_ID,CLASS_NAME,SECTION_NAME,SESSION_ID,HOMEWORK_DATE;

    private static final String IMAGE_DIRECTORY_NAME = "EduOK";
    String FILE_PATH;

    private Uri fileUri;

    private static final int CAMERA_CAPTURE_IMAGE_REQUEST_CODE = 100;
    private static final int REQUEST_PICK_IMAGE_FROM_GALLERY = 101;
    private static final int REQUEST_WRITE_STORAGE = 112;
    private static final int DURATION = 700;
    Functions functions;
    Snackbar snackbar;
    RelativeLayout rlParent;
    /**
     * Length in milliseconds of the snackbar shake, taken from DURATION (700).
     */
    protected  long mDuration = DURATION;

    ConnectionDetector connectionDetector;

    RecyclerView rvClassHomeWork;
    RecyclerView rvClass;
    RvClassSectionListAsViewPager rvClassSectionListAsViewPager;
    /**
     * Public static, and replaced with a new adapter every time a day is displayed.
     */
    public static RvClassSectionHomeWorkAdapter rvClassListHomeWorkAdapter;

    /**
     * mClassList holds the raw class rows from the server; mSelectedClassSectionList holds the
     * flattened tiles for the current board and medium, indexed by grid position.
     */
    ArrayList<HashMap<String, String>> mClassList = new ArrayList<>();
    ArrayList<HashMap<String, String>> mSelectedClassSectionList = new ArrayList<>();
    ArrayList<HashMap<String, String>> mClassHomeWorkList = new ArrayList<>();
    ArrayList<HashMap<String, String>> mClassSectionHomeWorkList = new ArrayList<>();
    /**
     * Parallel lists: spinner position i picks mBoardName.get(i) for display and mBoardId.get(i)
     * for filtering; the medium lists work the same way.
     */
    List<String> mBoardName = new ArrayList<>();
    List<String> mBoardId = new ArrayList<>();
    List<String> mMediumName = new ArrayList<>();
    List<String> mMediumId = new ArrayList<>();
    Spinner spnBoard;
    Spinner spnMedium;
    /**
     * A class whose section value equals this text (ignoring case) becomes a single tile made from
     * the class row itself.
     */
    String TAG_NO_SECTION = "No";
    /**
     * Index into mSelectedClassSectionList of the highlighted tile; reset to 0 whenever the board
     * or medium changes.
     */
    int SELECTED_POSITION = 0;

    /**
     * mHomeWorkData and mEvents are parallel: event i is built from homework row i, which lets an
     * index found in one be used in the other.
     */
    ArrayList<HashMap<String, String>> mHomeWorkData = new ArrayList<>();
    ArrayList<HashMap<String, String>> mEvents = new ArrayList<>();
    ArrayList<HashMap<String, String>> mSubjects = new ArrayList<>();

    Boolean FLAG_IMAGE_SELECTED = false;

    EditText edtHomeWork;

    /**
     * Month is 1-based and not zero-padded, so March is "3"; both strings are sent with the
     * homework request.
     */
    String MONTH,YEAR;
    CalendarView cv;
    Switch switchColorHint;

    /**
     * Day whose subjects are shown; starts as today and moves to the 1st of the month on
     * next/prev.
     */
    Date SELECTED_DATE;

    /**
     * These tags are compared ignoring case against the status and day values in the homework
     * rows.
     */
    String TAG_ASSIGNED="Assigned";
    String TAG_NOT_ASSIGNED = "Not Assigned";
    TextView tvHomeWorkDate,tvHomeWork,tvHomeWorkStatus;
    String TAG_SUNDAY="Sunday";
    String TAG_HOLIDAY="Holiday";
    String TAG_SCHOOL_DAY="SchoolDay";
    LinearLayout llContentSunday,llContentHoliday;
    String SUBJECT_ID;
    String SCHOOL_CODE;

    SessionManager sessionManager;

    CustomProgressDialog customProgressDialog;
    CustomProgressLoader customProgressLoader,customProgressLoader2;

    ImageUtils imageUtils;
    CardView cardColorHint;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_work);
        customProgressLoader = new CustomProgressLoader(this);
        customProgressLoader2 = new CustomProgressLoader(this);
        connectionDetector = new ConnectionDetector(getApplicationContext());
        functions = new Functions(getApplicationContext());
        sessionManager = new SessionManager(getApplicationContext());

        // Must run after setContentView and before any listener is attached, because every view
        // field used below is assigned there.
        FindView();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Not null here, because the toolbar was just installed as the action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);



        Calendar cal = Calendar.getInstance();

        // Calendar.MONTH is zero-based, so March (index 2) becomes "3".
        MONTH = String.valueOf(cal.get(Calendar.MONTH)+1);
        YEAR = String.valueOf(cal.get(Calendar.YEAR));



        SELECTED_DATE = new Date();
        cv.setEventHandler(new CalendarView.EventHandler() {
            @Override
            public void onDayPress(Date date) {
                Log.d(".............", "pressed" + date);
                DateFormat df = SimpleDateFormat.getDateInstance();
                Toast.makeText(HomeWorkActivity.this, df.format(date), Toast.LENGTH_SHORT).show();
                // The pressed date is displayed from the events already loaded; no request is
                // made.
                SELECTED_DATE  = date;
                displayCalendarEventsDay(SELECTED_DATE);



            }

            @Override
            public void onDayLongPress(Date date) {

            }

            @Override
            public void onNextPress() {
                // month_count is the offset from the current month; Calendar.add rolls the year,
                // so a count of 1 in December gives MONTH "1" and the next YEAR.
                month_count++;
                Calendar cal = Calendar.getInstance();
                cal.add(Calendar.MONTH, month_count);
                MONTH = String.valueOf(cal.get(Calendar.MONTH)+1);
                YEAR = String.valueOf(cal.get(Calendar.YEAR));
                // Moving the selection to the 1st makes the day panel show the new month's first
                // day once the reload finishes.
                cal.set(Calendar.DAY_OF_MONTH, 1);
                SELECTED_DATE = cal.getTime();

                // Reloads homework for the new month using the current CLASS_ID and SECTION_ID.
                getClassHomeWork();

            }

            @Override
            public void onPrevPress() {
                month_count--;
                Calendar cal = Calendar.getInstance();
                cal.add(Calendar.MONTH, month_count);
                MONTH = String.valueOf(cal.get(Calendar.MONTH)+1);
                YEAR = String.valueOf(cal.get(Calendar.YEAR));
                cal.set(Calendar.DAY_OF_MONTH, 1);
                SELECTED_DATE = cal.getTime();
                getClassHomeWork();
            }
        });
        // Starts the class request; the spinners, and through their listeners the tiles, are
        // filled only once it finishes.
        getClassAndBoard();

        spnBoard.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Reset to the first tile, because the old index may not exist in the newly
                // filtered list.
                SELECTED_POSITION = 0;
                initClass();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        spnMedium.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                SELECTED_POSITION = 0;
                initClass();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        rvClass.addOnItemTouchListener(new RecycleViewTouchListener(getApplicationContext(), rvClass, new RecycleViewTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Rebuilds the grid with the tapped tile highlighted and loads that class's
                // homework.
                setClassList(position);
            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }) {
        });

        switchColorHint.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Shows or hides the colour-hint card to match the switch.
                if (isChecked){
                    cardColorHint.setVisibility(View.VISIBLE);
                }else {
                    cardColorHint.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * Requires both spinners to have a selection whose position is valid in mBoardId and
     * mMediumId; both lists are filled one after the other in classTaskLoader's onPostExecute.
     */
    private void initClass() {

        String STR_BOARD = mBoardId.get(spnBoard.getSelectedItemPosition());
        String STR_MEDIUM = mMediumId.get(spnMedium.getSelectedItemPosition());
        ArrayList<HashMap<String, String>> mSelectedData = new ArrayList<>();
        mSelectedClassSectionList.clear();
        HashMap<String, String> hashMap2;
        // Keeps only the class rows whose board id and medium id both match the selected ones,
        // ignoring case.
        for (int i=0; i<mClassList.size(); i++){
            hashMap2 = new HashMap<>();
            hashMap2 = mClassList.get(i);
            if (hashMap2.get(ApiGetClass.KEY_board_id).equalsIgnoreCase(STR_BOARD) && hashMap2.get(ApiGetClass.KEY_medium_id).equalsIgnoreCase(STR_MEDIUM)){
                mSelectedData.add(hashMap2);
            }
        }
        HashMap<String, String> data=new HashMap<>();
        for (int i=0; i<mSelectedData.size(); i++){
            data = new HashMap<>();
            data = mSelectedData.get(i);
            String STR_SECTION = data.get(ApiGetClassWithSubjectsPartAndPaper.KEY_section);

            // A "No" section keeps the class row as one tile; otherwise the section text is parsed
            // into a list of maps, so a class with three sections yields three tiles.
            if (STR_SECTION.equalsIgnoreCase(TAG_NO_SECTION)){
                mSelectedClassSectionList.add(data);
            }else {
                try {
                    ArrayList<HashMap<String, String>> mSection = new ArrayList<>();
                    mSection = functions.getArrayFromString(STR_SECTION);
                    for (int j=0; j<mSection.size(); j++){
                        HashMap<String, String> hashMapSection = mSection.get(j);
                        // Each section map receives its parent class's board and medium ids, so
                        // every tile carries them.
                        hashMapSection.put(ApiGetClassWithSubjectsPartAndPaper.KEY_board_id,data.get(ApiGetClassWithSubjectsPartAndPaper.KEY_board_id));
                        hashMapSection.put(ApiGetClassWithSubjectsPartAndPaper.KEY_medium_id,data.get(ApiGetClassWithSubjectsPartAndPaper.KEY_medium_id));
                        mSelectedClassSectionList.add(hashMapSection);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }
        // Re-selects SELECTED_POSITION, which the spinner listeners set to 0 before calling this.
        setClassList(SELECTED_POSITION);

    }

    /**
     * pos must be a valid index when the list is not empty. An empty list leaves an empty grid,
     * keeps the previous static ids and starts no homework load.
     */
    private void setClassList(int pos) {
        // A new adapter is built on every call, with pos passed in as the highlighted tile.
        rvClassSectionListAsViewPager = new RvClassSectionListAsViewPager(HomeWorkActivity.this,mSelectedClassSectionList , pos);
        // Six tiles per row.
        rvClass.setLayoutManager(new GridLayoutManager(this,6));
        rvClass.setItemAnimator(new DefaultItemAnimator());
        rvClass.setNestedScrollingEnabled(false);
        rvClass.setAdapter(rvClassSectionListAsViewPager);
        if (!mSelectedClassSectionList.isEmpty()) {
            CLASS_ID = mSelectedClassSectionList.get(pos).get(ApiGetClass.KEY_class_id);
            CLASS_NAME = mSelectedClassSectionList.get(pos).get(ApiGetClass.KEY_class_name);
            SECTION_ID  = mSelectedClassSectionList.get(pos).get(ApiGetClass.KEY_section_id);
            SECTION_NAME  = mSelectedClassSectionList.get(pos).get(ApiGetClass.KEY_section_name);
            SESSION_ID  = mSelectedClassSectionList.get(pos).get(ApiGetClass.KEY_session_id);
            // A tile without a section id uses the same "No" marker that sectionless classes
            // carry.
            if (SECTION_ID==null){
                SECTION_ID = "No";
            }
            SELECTED_POSITION = pos;
            // Loads homework only after the static ids have been copied, because the loader reads
            // them.
            getClassHomeWork();
        }


    }

    /**
     * Binds the view fields; every id must exist in activity_home_work.
     */
    private void FindView() {
        rlParent = (RelativeLayout)findViewById(R.id.rl_parent_homework);
        spnBoard = (Spinner)findViewById(R.id.spn_board_homework);
        spnMedium = (Spinner)findViewById(R.id.spn_medium_homework);
        rvClassHomeWork = (RecyclerView)findViewById(R.id.rv_subject_homework);
        rvClass=(RecyclerView)findViewById(R.id.rv_class_homework);
        cv = (CalendarView)findViewById(R.id.calendar_view_homework);
        tvHomeWorkDate = (TextView)findViewById(R.id.tv_home_work_date_home_work_assing);

        llContentSunday = (LinearLayout)findViewById(R.id.ll_content_sunday_homework_assign);
        llContentHoliday = (LinearLayout)findViewById(R.id.ll_content_holiday_homework_assign);
        switchColorHint = (Switch)findViewById(R.id.switchButton_colorhint_homework_assign);
        cardColorHint = (CardView)findViewById(R.id.card_colorhint_homework_assign);
    }

    /**
     * With a connection it starts the class loader; otherwise it shows an indefinite snackbar
     * whose RETRY calls this method again, which checks the connection again.
     */
    private void getClassAndBoard() {
        if (connectionDetector.isConnectingToInternet()){
            new classTaskLoader().execute();
        }else {
            // Dismisses any earlier snackbar so that only one is shown at a time.
            if(snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(rlParent,"Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);

            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getClassAndBoard();
                }
            });
            // Changing message text color
            View sbView = snackbar.getView();
            ((TextView) sbView.findViewById(R.id.snackbar_text)).setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));

            // Changing action button text color
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            // Shakes the snackbar so the repeated message is noticed.
            shakeAnimation(sbView);

            snackbar.show();
        }


    }

    /**
     * Shakes the view horizontally.
     */
    private void shakeAnimation(final View view) {
        // ofFloat spaces these translationX values evenly across mDuration, so the view swings
        // between about -25 and 25 pixels and finishes at 0.
        final ObjectAnimator oa = ObjectAnimator.ofFloat(view, "translationX",
                0, .1f, -25, .26f, 25, .42f, -25, .58f, 25, .74f, -25,
                .90f, 1f, 0);
        oa.setDuration(mDuration);
        oa.start();
    }

    /**
     * Copies names and ids from MyApplication.mBoard, read after classTaskLoader cleared it and
     * ran the class request; the selection that this adapter produces reaches the listener set in
     * onCreate, which runs initClass.
     */
    private void initSpnBoard() {
        mBoardName.clear();
        mBoardId.clear();
        for (int i=0; i<MyApplication.mBoard.size(); i++){
            mBoardName.add(MyApplication.mBoard.get(i).get(ApiGetClass.KEY_board_name));
            mBoardId.add(MyApplication.mBoard.get(i).get(ApiGetClass.KEY_board_id));
        }
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, mBoardName);
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnBoard.setAdapter(spinnerArrayAdapter);
    }

    /**
     * Same pattern as initSpnBoard, using MyApplication.mMedium for the medium spinner.
     */
    private void initSpnMedium() {
        mMediumName.clear();
        mMediumId.clear();
        for (int i=0; i<MyApplication.mMedium.size(); i++) {
            mMediumName.add(MyApplication.mMedium.get(i).get(ApiGetClass.KEY_medium_name));
            mMediumId.add(MyApplication.mMedium.get(i).get(ApiGetClass.KEY_medium_id));
        }

        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, mMediumName);
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnMedium.setAdapter(spinnerArrayAdapter);

    }

    long totalSize = 0;
    /**
     * Loads the class list with board and medium data. onPreExecute shows a loader that cannot be
     * cancelled and resolves SCHOOL_CODE and SESSION_ID on the UI thread, doInBackground runs the
     * request, and onPostExecute fills the spinners.
     */
    private class classTaskLoader extends AsyncTask<String,String,String>{

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // A transparent window background leaves only the loader's own content visible.
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            customProgressLoader.show();
            // Not cancellable, so the back key cannot dismiss the loader while the request runs.
            customProgressLoader.setCancelable(false);

            SCHOOL_CODE = sessionManager.getSchoolCode();

           // If the cached session list is empty, it is rebuilt from the JSON held by
           // SessionManager. The first entry's session id is used when that list is not empty.
           if (MyApplication.mDashBoardCurrentSession == null || MyApplication.mDashBoardCurrentSession.isEmpty()){
               String getCurrentSession = sessionManager.getCurrentSession();
               if (MyApplication.mDashBoardCurrentSession != null) {
                   MyApplication.mDashBoardCurrentSession.clear();
               }
               try {
                   MyApplication.mDashBoardCurrentSession = functions.getArrayFromString(getCurrentSession);
               } catch (JSONException e) {
                   e.printStackTrace();
               }
               if (!MyApplication.mDashBoardCurrentSession.isEmpty()) {
                   SESSION_ID = MyApplication.mDashBoardCurrentSession.get(0).get(SessionManager.KEY_session_id);
               }
           }else {
               SESSION_ID = MyApplication.mDashBoardCurrentSession.get(0).get(SessionManager.KEY_session_id);
           }

        }

        @Override
        protected String doInBackground(String... args) {
            ApiGetClass apiGetClass = new ApiGetClass(HomeWorkActivity.this);
            // The old class, board and medium data is cleared before the request, so a failed
            // request leaves them empty rather than stale.
            mClassList.clear();
            MyApplication.mBoard.clear();
            MyApplication.mMedium.clear();
            try {
                // If a JSONException is thrown, mClassList stays the cleared empty list.
                mClassList = apiGetClass.getClassWithBorad(SCHOOL_CODE,SESSION_ID);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            customProgressLoader.dismiss();
            // Only a non-empty result fills the spinners; otherwise they keep their previous
            // contents and no tile is selected.
            if (mClassList != null && !mClassList.isEmpty()){

                initSpnBoard();
                initSpnMedium();
            }

        }
    }


    /**
     * Same connectivity check and retry snackbar as getClassAndBoard; RETRY reloads with whatever
     * class, section, month and year are current when it is tapped.
     */
    private void getClassHomeWork() {
        if (connectionDetector.isConnectingToInternet()){
            new classHomeWorkTaskLoader().execute();
        }else {
            if(snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(rlParent,"Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);

            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getClassHomeWork();
                }
            });
            // Changing message text color
            View sbView = snackbar.getView();
            ((TextView) sbView.findViewById(R.id.snackbar_text)).setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));

            // Changing action button text color
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(sbView);

            snackbar.show();
        }
    }

    /**
     * Fetches one month of homework rows for CLASS_ID, SECTION_ID, MONTH, YEAR and SCHOOL_CODE,
     * then turns them into calendar statuses.
     */
    private class classHomeWorkTaskLoader extends AsyncTask<String,String,String> {

        /**
         * Held per task instance, so a request that returns nothing leaves mHomeWorkData
         * untouched.
         */
        ArrayList<HashMap<String, String>> mLoadedHomeWork;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            // SCHOOL_CODE is read again on the UI thread before the background request uses it.
            SCHOOL_CODE = sessionManager.getSchoolCode();

        }

        @Override
        protected String doInBackground(String... args) {
            ApiGetParticularClassHomeWork apiGetClassHomeWork = new ApiGetParticularClassHomeWork(HomeWorkActivity.this);
            try {
                mLoadedHomeWork = apiGetClassHomeWork.getClassHomeWork(CLASS_ID,SECTION_ID,MONTH,YEAR,SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            customProgressLoader.dismiss();
            // A null or empty result leaves the previous mHomeWorkData, mEvents and calendar
            // display unchanged.
            if (mLoadedHomeWork != null && !mLoadedHomeWork.isEmpty()){
                // Replaces the list by reference; no copy is made here.
                mHomeWorkData = mLoadedHomeWork;
                // Rebuilt from scratch, so event i corresponds to homework row i.
                mEvents.clear();
                ArrayList<HashMap<String, String>> subjects = new ArrayList<>();
                for (int i=0; i<mHomeWorkData.size(); i++){
                    HashMap<String, String> event = new HashMap<>();
                    String DATE = mHomeWorkData.get(i).get(ApiGetParticularClassHomeWork.KEY_homework_date);
                    String DAY = mHomeWorkData.get(i).get(ApiGetParticularClassHomeWork.KEY_day);


                    // Each homework row becomes one calendar status. A school day with at least
                    // one assigned subject gets "Assigned". A school day whose subjects are all
                    // unassigned takes the first subject's status, or "Not Assigned" when that list
                    // is empty. A school day whose subjects value is the text "null" gets "Not
                    // Assigned". Any other day keeps its day value, such as "Sunday" or "Holiday".
                    if (DAY.equalsIgnoreCase(TAG_SCHOOL_DAY)){
                        String SUBJECTS = mHomeWorkData.get(i).get(ApiGetParticularClassHomeWork.KEY_subjects);
                        if (!"null".equals(SUBJECTS)) {
                            try {
                                subjects = functions.getArrayFromString(SUBJECTS);
                            } catch (JSONException e) {
                                // A subjects value that cannot be parsed counts as an empty list,
                                // which gives "Not Assigned" below.
                                subjects = new ArrayList<>();
                                e.printStackTrace();
                            }

                            if (isHomeWorkAsignToAnySubject(subjects)) {
                                event.put("DATE",DATE);
                                event.put("STATUS",TAG_ASSIGNED);
                                mEvents.add(event);

                            } else{
                                event.put("DATE", DATE);
                                // The first subject's status value is used as it stands.
                                event.put("STATUS", subjects.isEmpty() ? TAG_NOT_ASSIGNED : subjects.get(0).get(ApiGetParticularClassHomeWork.KEY_status));
                                mEvents.add(event);
                            }
                        }else {
                            event.put("DATE",DATE);
                            event.put("STATUS",TAG_NOT_ASSIGNED);
                            mEvents.add(event);
                        }
                    }else {
                        event.put("DATE",DATE);
                        event.put("STATUS",DAY);
                        mEvents.add(event);
                    }





                }

                // Hands the statuses to the calendar, then disables future dates.
                cv.updateCalendar(mEvents);
                cv.setFutureDateDisabled(true);

                // Re-renders the selected day so the panel matches the newly loaded month.
                displayCalendarEventsDay(SELECTED_DATE);


            }




        }
    }

    /**
     * Builds a yyyy-MM-dd key from the date, shows that day's subjects and sets the Sunday/holiday
     * panel; it reads the events and rows most recently loaded.
     */
    private void displayCalendarEventsDay(Date date) {
        mSubjects.clear();
        // The "dd" pattern gives a two-digit day, which is parsed to an int and padded again
        // below.
        DateFormat formatter = new SimpleDateFormat("dd");
        String dateFormatted = formatter.format(date);
        int dd = Integer.parseInt(dateFormatted);

        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // getMonth is zero-based and is incremented below; for day 5 of month index 2 the key ends
        // in "-03-05".
        int mm = date.getMonth();
        int yy = c.get(Calendar.YEAR);
        mm = mm+1;
        String mm_str = String.valueOf(mm);
        if (mm <= 9){
            mm_str = "0"+mm_str;
        }
        String dd_str = String.valueOf(dd);
        if (dd <= 9){
            dd_str = "0"+dd_str;
        }
        String DATE = yy+"-"+mm_str+"-"+dd_str;


        HOMEWORK_DATE = DATE;
        // Passes the key and the current events to the calendar view.
        cv.checkEventDate(DATE, mEvents);


        // The index found in mEvents is used to index mHomeWorkData. This holds because the loader
        // adds exactly one event per homework row, in the same order. A date missing from the
        // loaded events returns mEvents.size(), and then no subjects are shown.
        int POSITION = getEventPosition(DATE,mEvents);



        tvHomeWorkDate.setText(HOMEWORK_DATE);
        // Defaults for a date with no loaded row: the text "null" gives no subjects, and an empty
        // DAY hides both panels.
        String SUBJECTS = "null";
        String DAY = "";
        if (POSITION < mHomeWorkData.size()) {
            SUBJECTS = mHomeWorkData.get(POSITION).get(ApiGetParticularClassHomeWork.KEY_subjects);
            DAY =  mHomeWorkData.get(POSITION).get(ApiGetParticularClassHomeWork.KEY_day);
        }
        // Throws NullPointerException if the matched row has no subjects value.
        Objects.requireNonNull(SUBJECTS);
        if (!SUBJECTS.equals("null"))
        {
            try {
                // On a parse failure mSubjects stays as the list cleared at the top, so the list
                // shows nothing.
                mSubjects = functions.getArrayFromString(SUBJECTS);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // A new adapter per displayed day, stored in the public static field.
        rvClassListHomeWorkAdapter = new RvClassSectionHomeWorkAdapter(getApplicationContext(),  mSubjects);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        rvClassHomeWork.setLayoutManager(mLayoutManager);
        rvClassHomeWork.setItemAnimator(new DefaultItemAnimator());
        rvClassHomeWork.setNestedScrollingEnabled(false);
        rvClassHomeWork.setAdapter(rvClassListHomeWorkAdapter);

        // Called last, so the panel visibility matches the day just displayed.
        setDays(DAY);



    }

    /**
     * Sunday shows the Sunday panel and Holiday the Holiday panel. Any other day hides both.
     */
    private void setDays(String DAY) {
        if (DAY.equalsIgnoreCase(TAG_SUNDAY)){
            llContentSunday.setVisibility(View.VISIBLE);
            llContentHoliday.setVisibility(View.GONE);
        }else if (DAY.equalsIgnoreCase(TAG_HOLIDAY)){
            llContentSunday.setVisibility(View.GONE);
            llContentHoliday.setVisibility(View.VISIBLE);
        }else {
            llContentSunday.setVisibility(View.GONE);
            llContentHoliday.setVisibility(View.GONE);
        }
    }

    /**
     * Offset in months from the current month; 0 is this month, and next and prev change it by
     * one.
     */
    int month_count = 0;

    // Returns the index of the matching date, or the list size if none matches.
    private int getEventPosition(String DATE, ArrayList<HashMap<String, String>> mEvents) {
        int POSITION;
        int currentDayPosition = mEvents.size();
        for (int i=0; i<mEvents.size(); i++){
            HashMap<String, String> events = new HashMap<>();
            events = mEvents.get(i);
            String date = events.get("DATE");
            if (date != null){
                if (DATE.equalsIgnoreCase(date)){
                    currentDayPosition = i;
                    break;
                }
            }

        }
        POSITION = currentDayPosition;
        return POSITION;
    }


    /**
     * Returns true at the first subject whose status equals "Assigned" ignoring case; an empty
     * list gives false.
     */
    private boolean isHomeWorkAsignToAnySubject(ArrayList<HashMap<String, String>> subjects) {
        boolean STATUS = false;
        for (int i=0; i<subjects.size(); i++){
            if (subjects.get(i).get(ApiGetParticularClassHomeWork.KEY_status).equalsIgnoreCase(TAG_ASSIGNED)){
                return true;
            }
        }
        return STATUS;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The Up arrow closes the activity; the result still comes from the superclass.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Keys other than Back get the default handling.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        // Back closes the activity and consumes the event.
        finish();
        return true;
    }
}
