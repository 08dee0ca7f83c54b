/*
 * Shows and manages per-class fee settings for one academic session, filtered by board, medium and
 * class or section. The session comes from the launching intent's extras or, failing that, from
 * the stored current session. classTaskLoader then fetches the classes off the UI thread, and the
 * board and medium spinners are rebuilt from MyApplication's shared lists. Spinner changes and
 * class taps narrow the list into mSelectedClassSectionList and set the CLASS_/SECTION_ fields and
 * SELECTED_POSITION. GetterClassFeeListClass then fetches fees for the chosen class, and the
 * resulting adapter, like AddClassFeeActivity, receives that shared state.
 */
package com.belveria.apps.codegenius.pizero_eduok.admin;

import MyInterface.SessionSelector;

import adapter.RvClassSectionListAsViewPager;

import adapter_admin.ClassFeeAdapter;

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

import ralrania.ApiGetClassFeeList;
import ralrania.ApiGetCurrentSessionDetails;

import calvora.ApiGetClass;
import calvora.ApiGetClassWithSubjectsPartAndPaper;

public class ClassFeeSettingActivity extends AppCompatActivity {
    Button btnAddClassFee;
    RecyclerView rvClass, rvitem_outer_class_fee_list;
    Spinner spnBoard, spnMedium;
    Activity mActivity;
    ArrayList<HashMap<String, String>> mData = new ArrayList<>();
    CustomProgressLoader customProgressLoader;
    ConnectionDetector connectionDetector;
    SessionManager sessionManager;
    Functions functions;
    /**
     * TAG_NO_SECTION is the marker compared against a class's section value in initClass; it also
     * stands in for SECTION_ID when the chosen entry has none.
     */
    String SCHOOL_CODE, SESSION_ID, SESSION_NAME, SESSION_START_DATE, SESSION_STATUS, TAG_NO_SECTION = "No";
    String CLASS_NAME, CLASS_ID, SECTION_NAME, SECTION_ID;

    RvClassSectionListAsViewPager rvClassSectionListAsViewPager;
    private static final int DURATION = 700;
    protected long mDuration = DURATION;
    RelativeLayout rlParent;
    Snackbar snackbar;

    List<String> mBoardName = new ArrayList<>(), mBoardId = new ArrayList<>();
    List<String> mMediumName = new ArrayList<>(), mMediumId = new ArrayList<>();
    /**
     * mClassList holds every class returned for the session; mSelectedClassSectionList holds the
     * board/medium-filtered entries, with sectioned classes expanded into one entry per section.
     */
    ArrayList<HashMap<String, String>> mClassList = new ArrayList<>(), mSelectedClassSectionList = new ArrayList<>();
    /**
     * Index into mSelectedClassSectionList of the class or section whose fees are shown; initClass
     * resets it to 0 when it falls outside the list.
     */
    int SELECTED_POSITION = 0;
    LinearLayout llChangeSession;
    TextView tvSessionName;
    ClassFeeAdapter classFeeAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_fee_setting);

        sessionManager = new SessionManager(getApplicationContext());
        functions = new Functions(getApplicationContext());
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mActivity = this;
        customProgressLoader = new CustomProgressLoader(mActivity);
        connectionDetector = new ConnectionDetector(mActivity);
        initialise();
        Intent intent = getIntent();
        // When launched with a position, the caller also supplies the session, so the stored
        // current session is not read. The extra must be a decimal integer string, which is how
        // the Add button below writes it.
        if (intent.hasExtra("SELECTED_POSITION")) {
            SELECTED_POSITION = Integer.parseInt(intent.getStringExtra("SELECTED_POSITION"));
            SESSION_ID = intent.getStringExtra("SESSION_ID");
            SESSION_NAME = intent.getStringExtra("SESSION_NAME");
            SESSION_START_DATE = intent.getStringExtra("SESSION_START_DATE");
            SESSION_STATUS = intent.getStringExtra("SESSION_STATUS");

            tvSessionName.setText("Session: " + SESSION_NAME + "("+SESSION_STATUS+")");
            getClassAndBoard();
        } else {
            // Without extras the session comes from SessionManager; if nothing is stored, no
            // classes load until a session is picked.
            getCurrentSession();
        }

        //choose session
        SessionSelector sessionSelector = new SessionSelector() {
            @Override
            public void onSessionSelected(String sessionId, String sessionName, String sessionStatus, String startDate) {

                SESSION_ID = sessionId;
                SESSION_NAME = sessionName;
                SESSION_START_DATE = startDate;
                SESSION_STATUS = sessionStatus;

                tvSessionName.setText("Session: " + SESSION_NAME + "("+SESSION_STATUS+")");
                //set list at session change
                getClassAndBoard();

            }
        };

        llChangeSession.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new SelectionSessionCallBack(ClassFeeSettingActivity.this).openSessionListDialog(sessionSelector);
            }
        });
        new AdsUtils().LoadBannerAds(this, 1, 1);

        btnAddClassFee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the whole expanded class/section list and the current position, so the
                // next screen receives the same class strip and session.
                Intent intent = new Intent(ClassFeeSettingActivity.this, AddClassFeeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Sent as a String because onCreate reads this extra with getStringExtra and
                // Integer.parseInt.
                intent.putExtra("SELECTED_POSITION", String.valueOf(SELECTED_POSITION));
                intent.putExtra("CLASS", mSelectedClassSectionList);
                intent.putExtra("SESSION_ID", SESSION_ID);
                intent.putExtra("SESSION_NAME", SESSION_NAME);
                intent.putExtra("SESSION_START_DATE", SESSION_START_DATE);
                intent.putExtra("SESSION_STATUS", SESSION_STATUS);
                startActivity(intent);
            }
        });

        spnBoard.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Uses the launching intent: on a plain open, any board or medium change jumps
                // back to the first class. When a position was passed in, it is kept and only
                // clamped by initClass.
                if (!intent.hasExtra("SELECTED_POSITION")) {
                    SELECTED_POSITION = 0;
                }
                initClass();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spnMedium.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (!intent.hasExtra("SELECTED_POSITION")) {
                    SELECTED_POSITION = 0;
                }
                initClass();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Tapping a class in the horizontal strip rebuilds the strip around that position and
        // loads its fees.
        rvClass.addOnItemTouchListener(new RecycleViewTouchListener(getApplicationContext(), rvClass, new RecycleViewTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                setClassList(position);
            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }));
    }

    /**
     * Reads the stored current-session string, parses it into a list of maps and takes only the
     * first entry. A JSONException is only printed, leaving the session fields unset and no
     * classes loaded.
     */
    private void getCurrentSession() {
        String value = sessionManager.getCurrentSession();
        if (value != null && !value.isEmpty()) {
            ArrayList<HashMap<String, String>> list = new ArrayList<>();
            try {
                list  = functions.getArrayFromString(value);
                SESSION_ID = list.get(0).get(ApiGetCurrentSessionDetails.KEY_session_id);
                SESSION_NAME = list.get(0).get(ApiGetCurrentSessionDetails.KEY_session_name);
                SESSION_START_DATE = list.get(0).get(ApiGetCurrentSessionDetails.KEY_start_date);
                SESSION_STATUS = list.get(0).get(ApiGetCurrentSessionDetails.KEY_status);

                tvSessionName.setText("Session: " + SESSION_NAME + "("+SESSION_STATUS+")");
                getClassAndBoard();

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Filters mClassList to entries matching both the selected board id and medium id, compared
     * case-insensitively. It then flattens them into mSelectedClassSectionList and shows the class
     * at SELECTED_POSITION. It needs both spinners populated, since it indexes mBoardId and
     * mMediumId by the selected positions.
     */
    private void initClass() {
        String partBoardId = mBoardId.get(spnBoard.getSelectedItemPosition());
        String partMediumId = mMediumId.get(spnMedium.getSelectedItemPosition());
        ArrayList<HashMap<String, String>> list = new ArrayList<>();

        mSelectedClassSectionList.clear();

        for (int len = 0; len < mClassList.size(); len++) {
            HashMap<String, String> map = mClassList.get(len);

            if ((map.get(ApiGetClass.KEY_board_id)).equalsIgnoreCase(partBoardId) && (map.get(ApiGetClass.KEY_medium_id)).equalsIgnoreCase(partMediumId)) {
                list.add(map);
            }
        }

        for (int i = 0; i < list.size(); i++) {
            HashMap<String, String> outerMap = new HashMap<>();
            HashMap<String, String> middleMap = list.get(i);
            String section = middleMap.get(ApiGetClassWithSubjectsPartAndPaper.KEY_section);
            // A class whose section value is "No" is added as it is. Otherwise the section value
            // is parsed as a JSON list, and each section becomes its own entry. For example, a
            // class with two sections adds two maps, each stamped with the parent's board and
            // medium ids.
            if (section.equalsIgnoreCase(TAG_NO_SECTION)) {
                mSelectedClassSectionList.add(middleMap);
            } else {

                try {
                    ArrayList<HashMap<String, String>> innerList = new ArrayList<>();
                    innerList = functions.getArrayFromString(section);

                    for (int j = 0; j < innerList.size(); j++) {
                        HashMap<String, String> innerMap = innerList.get(j);
                        innerMap.put(ApiGetClassWithSubjectsPartAndPaper.KEY_board_id, middleMap.get(ApiGetClassWithSubjectsPartAndPaper.KEY_board_id));
                        innerMap.put(ApiGetClassWithSubjectsPartAndPaper.KEY_medium_id, middleMap.get(ApiGetClassWithSubjectsPartAndPaper.KEY_medium_id));

                        mSelectedClassSectionList.add(innerMap);
                    }
                } catch (JSONException e) {
                    // A section string that fails to parse contributes no entries for that class,
                    // while the other classes still appear.
                    e.printStackTrace();
                }
            }
        }

        // Example: a position of 5 carried in from the intent, with only 3 entries after
        // filtering, becomes 0 so the lookup in setClassList stays in range.
        if (SELECTED_POSITION >= mSelectedClassSectionList.size()) {
            SELECTED_POSITION = 0;
        }
        setClassList(SELECTED_POSITION);
    }

    /**
     * Recreates the strip adapter with position passed in, then records the chosen entry's class
     * and section ids and name, and fetches its fees. On an empty list it shows an empty fee list
     * instead of calling the network.
     */
    private void setClassList(int position) {
        rvClassSectionListAsViewPager = new RvClassSectionListAsViewPager(getApplicationContext(), mSelectedClassSectionList, position);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext(), RecyclerView.HORIZONTAL, false);
        rvClass.setLayoutManager(mLayoutManager);
        rvClass.setItemAnimator(new DefaultItemAnimator());
        rvClass.setNestedScrollingEnabled(false);
        rvClass.setAdapter(rvClassSectionListAsViewPager);

        if (!mSelectedClassSectionList.isEmpty()) {
            CLASS_ID = mSelectedClassSectionList.get(position).get(ApiGetClass.KEY_class_id);
            CLASS_NAME = mSelectedClassSectionList.get(position).get(ApiGetClass.KEY_class_name);
            SECTION_ID = mSelectedClassSectionList.get(position).get(ApiGetClass.KEY_section_id);
            SECTION_NAME = mSelectedClassSectionList.get(position).get(ApiGetClass.KEY_section_name);

            // When the chosen map has no section id, the literal "No" is used, matching
            // TAG_NO_SECTION.
            if (SECTION_ID == null) {
                SECTION_ID = "No";
            }
            SELECTED_POSITION = position;
            getClassFeeList();
        } else {
            // The empty-list adapter still receives CLASS_ID, SECTION_ID and the names, which keep
            // whatever values the previous selection left.
            mData.clear();

            rvitem_outer_class_fee_list.setLayoutManager(new LinearLayoutManager(ClassFeeSettingActivity.this));
            rvitem_outer_class_fee_list.setNestedScrollingEnabled(false);
            rvitem_outer_class_fee_list.setItemAnimator(new DefaultItemAnimator());

            classFeeAdapter = new ClassFeeAdapter(mActivity, mData, CLASS_ID, SECTION_ID,CLASS_NAME,SECTION_NAME, SELECTED_POSITION, SESSION_ID, SESSION_NAME, SESSION_START_DATE, SESSION_STATUS);
            rvitem_outer_class_fee_list.setAdapter(classFeeAdapter);

        }
    }

    /**
     * Offline, this shows one indefinite snackbar whose RETRY calls this method again. A previous
     * snackbar is dismissed first, since getClassFeeList shares the same field.
     */
    private void getClassAndBoard() {
        if (connectionDetector.isConnectingToInternet()) {
            new classTaskLoader().execute();
        } else {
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

            View snackBarView = snackbar.getView();
            TextView textView = (TextView) snackBarView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            snackBarView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));

            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(snackBarView);
            snackbar.show();
        }
    }

    /**
     * Copies names and ids from MyApplication.mBoard in the same order, so a spinner position
     * indexes both lists. classTaskLoader clears that shared list before its fetch, so only what
     * the fetch leaves there is shown.
     */
    private void initSpnBoard() {

        mBoardName.clear();
        mBoardId.clear();
        for (int i = 0; i < MyApplication.mBoard.size(); i++) {
            mBoardName.add(MyApplication.mBoard.get(i).get(ApiGetClass.KEY_board_name));
            mBoardId.add(MyApplication.mBoard.get(i).get(ApiGetClass.KEY_board_id));
        }

        ArrayAdapter<String> boardAdapter = new ArrayAdapter<>(this, R.layout.spinner_dropdown_item, mBoardName);
        boardAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spnBoard.setAdapter(boardAdapter);
    }

    /**
     * Same pairing as initSpnBoard, built from MyApplication.mMedium; initClass relies on
     * mMediumId matching the spinner order.
     */
    private void initSpnMedium() {
        mMediumName.clear();
        mMediumId.clear();
        for (int i = 0; i < MyApplication.mMedium.size(); i++) {
            mMediumName.add(MyApplication.mMedium.get(i).get(ApiGetClass.KEY_medium_name));
            mMediumId.add(MyApplication.mMedium.get(i).get(ApiGetClass.KEY_medium_id));
        }

        ArrayAdapter<String> mediumAdapter = new ArrayAdapter<>(this, R.layout.spinner_dropdown_item, mMediumName);
        mediumAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spnMedium.setAdapter(mediumAdapter);
    }

    /**
     * Same offline handling as getClassAndBoard, except that RETRY repeats only the fee fetch for
     * the already chosen class.
     */
    private void getClassFeeList() {
        if (connectionDetector.isConnectingToInternet()) {
            new GetterClassFeeListClass().execute();
        } else {
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);

            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getClassFeeList();
                }
            });

            View snackBarView = snackbar.getView();
            TextView textView = (TextView) snackBarView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            snackBarView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));

            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(snackBarView);
            snackbar.show();
        }
    }

    /**
     * Animates translationX through the listed values in order, spaced evenly over mDuration (700
     * ms), then ends at 0.
     */
    private void shakeAnimation(View snackBarView) {
        ObjectAnimator.ofFloat(snackBarView, "translationX", 0, 0.1f, -25, 0.26f, 25, 0.42f, -25, 0.58f, 25, 0.74f, -25, 0.9f, 1, 0).setDuration(mDuration).start();
    }

    /**
     * Must run before anything touches the views; onCreate calls it before reading extras or
     * setting listeners.
     */
    private void initialise() {
        rvitem_outer_class_fee_list = findViewById(R.id.rvitem_outer_class_fee_list);
        rlParent = findViewById(R.id.rl_parent_class_fee_setting);
        btnAddClassFee = findViewById(R.id.btn_add_class_fee_class_fee_setting);
        spnBoard = findViewById(R.id.spn_board_class_fee_setting);
        spnMedium = findViewById(R.id.spn_medium_class_fee_setting);
        rvClass = findViewById(R.id.rv_class_class_fee_setting);
        llChangeSession = findViewById(R.id.ll_change_session);
        tvSessionName = findViewById(R.id.tv_session_name);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes this screen directly and consumes the key, so no further back handling
        // runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Loads the session's classes. It reads SCHOOL_CODE on the UI thread in onPreExecute and shows
     * a non-cancelable loader until onPostExecute.
     */
    private class classTaskLoader extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... params) {
            ApiGetClass agc = new ApiGetClass(ClassFeeSettingActivity.this);
            // The class list and the shared board and medium lists are emptied before the request.
            // If the call throws, mClassList stays empty and the else branch of onPostExecute
            // clears the screen.
            mClassList.clear();
            MyApplication.mBoard.clear();
            MyApplication.mMedium.clear();
            try {
                mClassList = agc.getClassWithBorad(SCHOOL_CODE, SESSION_ID);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            customProgressLoader.dismiss();
            // Spinners are rebuilt only when classes came back; otherwise they keep their previous
            // entries while the class strip and fee list are emptied. Setting an adapter selects
            // its first item, which fires the item-selected listeners and so filters the classes
            // and loads fees.
            if (mClassList != null && !mClassList.isEmpty()) {
                initSpnBoard();
                initSpnMedium();
            } else {
                mSelectedClassSectionList.clear();
                setClassList(0);
            }
        }
    }

    /**
     * Fetches fees for CLASS_ID in SESSION_ID. SECTION_ID is not sent to the API; it is only
     * handed to the adapter along with the names and session fields.
     */
    private class GetterClassFeeListClass extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... strings) {
            // mData is replaced with a fresh list rather than cleared. Without a response it stays
            // empty and not null.
            mData = new ArrayList<>();
            ApiGetClassFeeList apiGetClassFeeList = new ApiGetClassFeeList(mActivity);
            try {
                mData = apiGetClassFeeList.getClassFeeList(SESSION_ID, CLASS_ID, SCHOOL_CODE);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();
            // An empty response, or one that threw JSONException, shows an empty fee list.
            if (mData != null) {

                // A new adapter is built for every fetch, so it always gets the current class,
                // section, position and session values.
                rvitem_outer_class_fee_list.setLayoutManager(new LinearLayoutManager(ClassFeeSettingActivity.this));
                rvitem_outer_class_fee_list.setNestedScrollingEnabled(false);
                rvitem_outer_class_fee_list.setItemAnimator(new DefaultItemAnimator());

                classFeeAdapter = new ClassFeeAdapter(mActivity, mData, CLASS_ID, SECTION_ID, CLASS_NAME,SECTION_NAME, SELECTED_POSITION, SESSION_ID, SESSION_NAME, SESSION_START_DATE, SESSION_STATUS);
                rvitem_outer_class_fee_list.setAdapter(classFeeAdapter);

            }
        }
    }

}
