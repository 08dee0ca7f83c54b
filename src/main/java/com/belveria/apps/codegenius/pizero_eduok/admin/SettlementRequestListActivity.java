/*
 * Lists fee settlement requests for one session, narrowed by board, medium, class or section and
 * by status, and loads further pages as the list scrolls. Startup takes the session from the
 * launching intent or from the stored current session, then classTaskLoader fetches all classes
 * and fills the board and medium spinners. A spinner selection runs initClass, which filters the
 * classes and expands their sections, and setClassList then picks one entry and calls
 * setRequestList. setRequestList turns the pending, settled and rejected flags into a status code,
 * and SettlementRequestTaskLoader fetches the first page; reaching the end of the list adds a null
 * placeholder, and loadMoreMessageTaskLoader fetches the next page by offset. Every fetch reads
 * the shared session, class, section, status, limit and offset fields as they stand when its
 * background work runs.
 */
package com.belveria.apps.codegenius.pizero_eduok.admin;

import MyInterface.SessionSelector;

import adapter.RvClassSectionListAsViewPager;

import adapter_admin.RvFeeSettlementRequestAdapter;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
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
import ralrania.ApiGetFeeSettlementRequest;

import calvora.ApiGetClass;
import calvora.ApiGetClassWithSubjectsPartAndPaper;

/**
 * All screen state lives in package-private fields that the listeners, the AsyncTask subclasses
 * and the helper methods read and write, some of them from background threads.
 */
public class SettlementRequestListActivity extends AppCompatActivity {
    RecyclerView rvRequestList, rvClass;
    /**
     * Shake length in milliseconds; shakeAnimation reads the copy in mDuration, not this constant.
     */
    private final static int DURATION = 700;
    protected long mDuration = DURATION;
    TextView tvPending, tvSettled, tvRejected;
    TextView tvEmptyRequestList, tvSessionName;
    /**
     * Exactly one of these is true once onCreate has run, because each tab listener sets one and
     * clears the other two; setRequestList maps the true one to SETTLEMENT_STATUS.
     */
    boolean FLAG_PENDING, FLAG_REJECTED, FLAG_SETTLED;
    RelativeLayout rlParent;
    Snackbar snackbar;
    ConnectionDetector connectionDetector;
    CustomProgressLoader customProgressLoader;
    LinearLayout llChangeSession;
    SessionManager sessionManager;
    Functions functions;
    Spinner spnBoard, spnMedium;
    /**
     * mBoardName and mBoardId are kept index-aligned, so a spinner position p selects
     * mBoardId.get(p); the medium pair below works the same way.
     */
    List<String> mBoardName = new ArrayList<>();
    List<String> mBoardId = new ArrayList<>();

    List<String> mMediumName = new ArrayList<>();
    List<String> mMediumId = new ArrayList<>();
    /**
     * Every class returned for the session across all boards and mediums; initClass filters it on
     * each spinner change.
     */
    ArrayList<HashMap<String, String>> mClassList = new ArrayList<>();
    /**
     * Rows of the request list; during a page load its last entry is a null placeholder that
     * loadMoreMessageTaskLoader removes.
     */
    ArrayList<HashMap<String, String>> mSettlementRequest = new ArrayList<>();
    /**
     * The starting "0" is never sent: every fetch follows setRequestList, which sets it to 1, 2 or
     * 3 from the flag that is set.
     */
    String SETTLEMENT_STATUS = String.valueOf(0);
    String SESSION_ID;
    String SESSION_NAME;
    String CLASS_ID;
    String SCHOOL_CODE;
    String CLASS_NAME;
    String SECTION_ID;
    String SECTION_NAME;
    /**
     * Value of the section field that marks a class with no sections; setClassList also stores it
     * as SECTION_ID when an entry has no section id.
     */
    String TAG_NO_SECTION = "No";
    /**
     * Page size and start index, kept as strings because they go straight into the request; tab
     * changes reset both to "30" and "0", and class or session changes reset OFFSET.
     */
    String LIMIT = "30";
    String OFFSET = "0";
    Button btnSettleFee;
    /**
     * One entry per class without sections, or per section of a sectioned class, for the chosen
     * board and medium; positions in rvClass index into it.
     */
    ArrayList<HashMap<String, String>> mSelectedClassSectionList = new ArrayList<>();
    RvClassSectionListAsViewPager rvClassSectionListAsViewPager;
    /**
     * Index of the chosen entry in mSelectedClassSectionList; spinner changes reset it to 0
     * because the list is rebuilt.
     */
    int SELECTED_POSITION = 0;
    RvFeeSettlementRequestAdapter rvFeeSettlementRequestAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settlement_request_list);
        customProgressLoader = new CustomProgressLoader(this);
        connectionDetector = new ConnectionDetector(getApplicationContext());
        functions = new Functions(getApplicationContext());
        sessionManager = new SessionManager(getApplicationContext());
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        FindView();
        // Pending is the default tab, so the first fetch asks for status 1.
        FLAG_PENDING = true;
        FLAG_SETTLED = false;
        FLAG_REJECTED = false;
        Intent intent = getIntent();
        // A caller may pass the session in the intent; without it the stored current session is
        // used, and if that is empty no class or request fetch starts.
        if (intent.hasExtra("SESSION_ID")) {
            SESSION_ID = intent.getStringExtra("SESSION_ID");
            SESSION_NAME = intent.getStringExtra("SESSION_NAME");
            tvSessionName.setText("Session: " + SESSION_NAME);
            getClassAndBoard();
        } else {
            getCurrentSession();
        }

        // Picking another session updates the id and name and refetches only the request list for
        // the current class and section; the boards, mediums and classes stay those loaded for the
        // earlier session.
        SessionSelector sessionSelector = (new SessionSelector() {
            @Override
            public void onSessionSelected(String Session_id, String Session_name, String Session_school_id, String school_code) {
                SESSION_ID = Session_id;
                SESSION_NAME = Session_name;
                tvSessionName.setText("Session: " + Session_name);
                // A new session starts again at the first page.
                OFFSET = "0";
                setRequestList();
            }
        });

        llChangeSession.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SelectionSessionCallBack selectionSessionCallBack = new SelectionSessionCallBack(SettlementRequestListActivity.this);
                selectionSessionCallBack.openSessionListDialog(sessionSelector);
            }
        });

        spnBoard.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The new board or medium yields a new class list, so selection returns to its
                // first entry before initClass rebuilds it.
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

        // Tapping a class or section entry moves the selection there and reloads the request list
        // for it.
        rvClass.addOnItemTouchListener(new RecycleViewTouchListener(getApplicationContext(), rvClass, new RecycleViewTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                setClassList(position);
            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }) {
        });

        tvPending.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tab sets its own flag, clears the others, returns to the first page of 30
                // and empties the rows before setRequestList restyles the tabs and refetches.
                FLAG_PENDING = true;
                FLAG_SETTLED = false;
                FLAG_REJECTED = false;
                LIMIT = "30";
                OFFSET = "0";
                mSettlementRequest.clear();
                setRequestList();
            }
        });

        tvSettled.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FLAG_PENDING = false;
                FLAG_SETTLED = true;
                FLAG_REJECTED = false;
                LIMIT = "30";
                OFFSET = "0";
                mSettlementRequest.clear();
                setRequestList();
            }
        });

        tvRejected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FLAG_PENDING = false;
                FLAG_SETTLED = false;
                FLAG_REJECTED = true;
                LIMIT = "30";
                OFFSET = "0";
                mSettlementRequest.clear();
                setRequestList();
            }
        });

        btnSettleFee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SettlementRequestListActivity.this, FeeSettlementAdvanceActivity.class);
                // NEW_TASK with CLEAR_TOP tells the settle screen to reuse an existing instance in
                // the stack; REF_PAGE marks that it was opened from this list.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("REF_PAGE", "SETTLEMENT");
                startActivity(intent);
            }
        });
        //Show Ads......................................
        AdsUtils adsUtils = new AdsUtils();
        adsUtils.LoadBannerAds(this, 1, 1);
    }

    private void FindView() {
        rlParent = findViewById(R.id.rl_parents_settlement_request_list);
        btnSettleFee = findViewById(R.id.btn_settle_fee_settlement);
        rvRequestList = findViewById(R.id.rv_fee_settlement_request);
        tvEmptyRequestList = findViewById(R.id.tv_empty_settlement);
        tvPending = findViewById(R.id.tv_pending_settlement);
        tvSettled = findViewById(R.id.tv_settled_settlement);
        tvRejected = findViewById(R.id.tv_rejected_settlement);
        llChangeSession = findViewById(R.id.ll_change_session);
        tvSessionName = findViewById(R.id.tv_session_name);
        spnBoard = findViewById(R.id.spn_board_settlement_request_list);
        spnMedium = findViewById(R.id.spn_medium_settlement_request_list);
        rvClass = findViewById(R.id.rv_class_settlement_request_list);
    }

    private void getClassAndBoard() {
        // Online: fetch classes and boards; offline: show a retry bar that calls this method
        // again.
        if (connectionDetector.isConnectingToInternet()) {
            new classTaskLoader().execute();
        } else {
            // The old bar is dismissed first, so repeated failures leave only one bar on screen.
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            // The bar is indefinite, so it stays until RETRY is tapped or another bar replaces it.
            snackbar.setAction(
                    "RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getClassAndBoard();
                        }
                    });
            View snBarView = snackbar.getView();
            TextView textView = snBarView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            snBarView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(snBarView);
            snackbar.show();
        }
    }

    /**
     * Fetches every class of the session and, on the main thread, fills the board and medium
     * spinners when any class came back.
     */
    private class classTaskLoader extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The loader cannot be cancelled, which blocks input until onPostExecute dismisses it.
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            // The school code is read on the main thread before the background call uses it.
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... strings) {
            ApiGetClass agc = new ApiGetClass(SettlementRequestListActivity.this);
            mClassList.clear();
            // The shared board and medium lists are emptied before the fetch; initSpnBoard and
            // initSpnMedium read them afterwards, so the spinners show only what they hold after
            // this call.
            MyApplication.mBoard.clear();
            MyApplication.mMedium.clear();
            try {
                // If parsing throws, mClassList stays the list just cleared, so onPostExecute
                // finds it empty and leaves the spinners as they were.
                mClassList = agc.getClassWithBorad(SCHOOL_CODE, SESSION_ID);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();
            // On an empty result no spinner is filled, so no selection fires and no request list
            // is fetched.
            if (mClassList != null && !mClassList.isEmpty()) {
                initSpnBoard();
                initSpnMedium();
            }
        }
    }

    private void initSpnBoard() {
        mBoardName.clear();
        mBoardId.clear();
        // Each board map gives one name for display and one id at the same index; initClass relies
        // on that alignment.
        for (int i = 0; i < MyApplication.mBoard.size(); i++) {
            mBoardName.add(MyApplication.mBoard.get(i).get(ApiGetClass.KEY_board_name));
            mBoardId.add(MyApplication.mBoard.get(i).get(ApiGetClass.KEY_board_id));
        }
        // Create an ArrayAdapter using a simple spinner layout and the board names
        ArrayAdapter<String> aa = new ArrayAdapter<String>(this, R.layout.spinner_dropdown_item, mBoardName);
        // Set layout to use when the list of choices appear
        aa.setDropDownViewResource(R.layout.spinner_dropdown_item);
        // Set Adapter to Spinner
        spnBoard.setAdapter(aa);
    }

    private void initSpnMedium() {
        mMediumName.clear();
        mMediumId.clear();
        // Same index-aligned build as the board spinner, from the shared medium list.
        for (int i = 0; i < MyApplication.mMedium.size(); i++) {
            mMediumName.add(MyApplication.mMedium.get(i).get(ApiGetClass.KEY_medium_name));
            mMediumId.add(MyApplication.mMedium.get(i).get(ApiGetClass.KEY_medium_id));
        }
        // Create an ArrayAdapter using a simple spinner layout and the medium names
        ArrayAdapter<String> aa = new ArrayAdapter<String>(this, R.layout.spinner_dropdown_item, mMediumName);
        // Set layout to use when the list of choices appear
        aa.setDropDownViewResource(R.layout.spinner_dropdown_item);
        // Set Adapter to Spinner
        spnMedium.setAdapter(aa);
    }

    private void initClass() {
        int boardPosition = spnBoard.getSelectedItemPosition();
        int mediumPosition = spnMedium.getSelectedItemPosition();
        // Both spinners must have adapters and a selection here; initSpnBoard and initSpnMedium
        // set them together in classTaskLoader.onPostExecute.
        String BOARD_ID = mBoardId.get(boardPosition);
        String MEDIUM_ID = mMediumId.get(mediumPosition);
        ArrayList<HashMap<String, String>> map_board_medium = new ArrayList<>();
        HashMap<String, String> map;
        mSelectedClassSectionList.clear();

        // Keeps only classes whose board id and medium id both match the selected ones, ignoring
        // case.
        for (int i = 0; i < mClassList.size(); i++) {
            map = mClassList.get(i);
            if (map.get(ApiGetClass.KEY_board_id).equalsIgnoreCase(BOARD_ID) && map.get(ApiGetClass.KEY_medium_id).equalsIgnoreCase(MEDIUM_ID)) {
                map_board_medium.add(map);
            }
        }

        // Flattens classes into selectable entries: a class marked "No" is added as it is, and any
        // other class adds one entry per section parsed from its section field. For example, one
        // class without sections plus one class with two sections gives three entries.
        for (int i = 0; i < map_board_medium.size(); i++) {
            map = new HashMap<>();
            map = map_board_medium.get(i);
            String Section = map.get(ApiGetClassWithSubjectsPartAndPaper.KEY_section);
            // The same map object held in mClassList is added, so entries without sections share
            // their maps with the full class list.
            if (Section.equalsIgnoreCase(TAG_NO_SECTION)) {
                mSelectedClassSectionList.add(map);
            } else {
                try {
                    ArrayList<HashMap<String, String>> mSectionList = new ArrayList<>();
                    // The section field holds a JSON array; each parsed element becomes one entry,
                    // and if parsing fails that class adds no entries.
                    mSectionList = functions.getArrayFromString(Section);
                    HashMap<String, String> feedbackMap;
                    for (int j = 0; j < mSectionList.size(); j++) {
                        feedbackMap = mSectionList.get(j);
                        // Each section map is tagged with its class's board and medium ids, so
                        // every entry carries them like the entries without sections.
                        feedbackMap.put(ApiGetClassWithSubjectsPartAndPaper.KEY_board_id, map.get(ApiGetClassWithSubjectsPartAndPaper.KEY_board_id));
                        feedbackMap.put(ApiGetClassWithSubjectsPartAndPaper.KEY_medium_id, map.get(ApiGetClassWithSubjectsPartAndPaper.KEY_medium_id));
                        mSelectedClassSectionList.add(feedbackMap);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // Picks the entry at SELECTED_POSITION, which the spinner listeners have just set to 0.
        setClassList(SELECTED_POSITION);
    }

    private void setClassList(int pos) {
        // The adapter is rebuilt on every call with the chosen position passed in, together with a
        // new layout manager.
        rvClassSectionListAsViewPager = new RvClassSectionListAsViewPager(getApplicationContext(), mSelectedClassSectionList, pos);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        rvClass.setLayoutManager(linearLayoutManager);
        rvClass.setItemAnimator(new DefaultItemAnimator());
        rvClass.setNestedScrollingEnabled(false);
        rvClass.setAdapter(rvClassSectionListAsViewPager);

        if (!mSelectedClassSectionList.isEmpty()) {
            // The position must be valid for mSelectedClassSectionList; both callers pass either 0
            // on a non-empty list or a tapped position.
            CLASS_ID = mSelectedClassSectionList.get(pos).get(ApiGetClass.KEY_class_id);
            CLASS_NAME = mSelectedClassSectionList.get(pos).get(ApiGetClass.KEY_class_name);
            SECTION_ID = mSelectedClassSectionList.get(pos).get(ApiGetClass.KEY_section_id);
            SECTION_NAME = mSelectedClassSectionList.get(pos).get(ApiGetClass.KEY_section_name);
            // Entries for classes without sections have no section id, so "No" is sent instead.
            if (SECTION_ID == null) {
                SECTION_ID = "No";
            }
            // The chosen position is kept and paging restarts before the first page is fetched.
            SELECTED_POSITION = pos;
            OFFSET = "0";
            setRequestList();
        } else {
            // With no classes for this board and medium, the old rows are cleared and an adapter
            // over the empty list replaces the previous one, so stale requests are no longer
            // shown.
            mSettlementRequest.clear();
            final LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getApplicationContext());
            rvRequestList.setLayoutManager(linearLayoutManager1);
            rvRequestList.setItemAnimator(new DefaultItemAnimator());
            rvFeeSettlementRequestAdapter = new RvFeeSettlementRequestAdapter(SettlementRequestListActivity.this, mSettlementRequest, rvRequestList);
            rvRequestList.setAdapter(rvFeeSettlementRequestAdapter);
        }
    }

    private void setRequestList() {
        // Restyles all three tabs and sets SETTLEMENT_STATUS from the true flag: pending gives
        // "1", settled "2", rejected "3". Tapping Settled leaves only FLAG_SETTLED true, so the
        // status becomes "2".
        if (FLAG_PENDING) {
            tvPending.setBackgroundResource(R.drawable.bg_select_class);
            tvPending.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.highlight_color1));
            SETTLEMENT_STATUS = String.valueOf(1);
        } else {
            tvPending.setBackgroundResource(R.drawable.bg_deselect_class);
            tvPending.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }
        if (FLAG_SETTLED) {
            tvSettled.setBackgroundResource(R.drawable.bg_select_class);
            tvSettled.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.highlight_color1));
            SETTLEMENT_STATUS = String.valueOf(2);
        } else {
            tvSettled.setBackgroundResource(R.drawable.bg_deselect_class);
            tvSettled.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }
        if (FLAG_REJECTED) {
            tvRejected.setBackgroundResource(R.drawable.bg_select_class);
            tvRejected.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.highlight_color1));
            SETTLEMENT_STATUS = String.valueOf(3);
        } else {
            tvRejected.setBackgroundResource(R.drawable.bg_deselect_class);
            tvRejected.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }
        // Every first-page fetch goes through here, after the status code is set.
        getFeeSettlementRequest();
    }

    private void getCurrentSession() {
        String sSession = sessionManager.getCurrentSession();
        // The stored current session is a JSON array string; its first element gives the session
        // name and id.
        if (sSession != null && !sSession.isEmpty()) {
            ArrayList<HashMap<String, String>> mSessionData = new ArrayList<>();
            try {
                // If parsing fails, SESSION_ID keeps its earlier value but getClassAndBoard still
                // runs.
                mSessionData = functions.getArrayFromString(sSession);
                SESSION_NAME = mSessionData.get(0).get(ApiGetCurrentSessionDetails.KEY_session_name);
                tvSessionName.setText("Session: " + SESSION_NAME);
                SESSION_ID = mSessionData.get(0).get(ApiGetCurrentSessionDetails.KEY_session_id);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            getClassAndBoard();
        }
    }

    private void getFeeSettlementRequest() {
        // Same online check and single retry bar as getClassAndBoard, but retrying refetches the
        // request list.
        if (connectionDetector.isConnectingToInternet()) {
            new SettlementRequestTaskLoader().execute();
        } else {
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction(
                    "RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getFeeSettlementRequest();
                        }
                    });
            View snBarView = snackbar.getView();
            TextView textView = snBarView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            snBarView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(snBarView);
            snackbar.show();
        }
    }


    private void shakeAnimation(View view) {
        // ObjectAnimator spreads the listed translationX values evenly over the duration; the last
        // value is 0, so the bar ends where it started.
        ObjectAnimator mAnimator = ObjectAnimator.ofFloat(view, "translationX", 0, 0.1f, -25, 0.26f, 25, 0.42f,
                -25, 0.58f, 25, 0.74f, -25, 0.9f, 1, 0);
        mAnimator.setDuration(mDuration);
        mAnimator.start();
    }

    private class SettlementRequestTaskLoader extends AsyncTask<String, String, String> {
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
            // A new list object replaces the old one instead of clearing it, so an adapter still
            // attached keeps the previous rows until setSettlementRequestList attaches one for
            // this list.
            mSettlementRequest = new ArrayList<>();
            ApiGetFeeSettlementRequest agfsr = new ApiGetFeeSettlementRequest(SettlementRequestListActivity.this);
            try {
                // Sends the current session, class, section, page size, offset, status code and
                // school code; if parsing throws, the new empty list remains.
                mSettlementRequest = agfsr.getFeeSettlementRequest(SESSION_ID, CLASS_ID, SECTION_ID, LIMIT, OFFSET, SETTLEMENT_STATUS, SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();
            // A non-empty page shows the list and attaches a fresh adapter; an empty or failed
            // page hides the list and shows the empty message.
            if (mSettlementRequest != null && !mSettlementRequest.isEmpty()) {
                rvRequestList.setVisibility(View.VISIBLE);
                tvEmptyRequestList.setVisibility(View.GONE);
                setSettlementRequestList();
            } else {
                rvRequestList.setVisibility(View.GONE);
                tvEmptyRequestList.setVisibility(View.VISIBLE);
            }
        }
    }

    private void setSettlementRequestList() {
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        rvRequestList.setLayoutManager(linearLayoutManager);
        rvRequestList.setItemAnimator(new DefaultItemAnimator());
        // The adapter wraps mSettlementRequest itself, so later appends and removals in the
        // load-more task show up through its notify calls.
        rvFeeSettlementRequestAdapter = new RvFeeSettlementRequestAdapter(SettlementRequestListActivity.this, mSettlementRequest, rvRequestList);
        rvRequestList.setAdapter(rvFeeSettlementRequestAdapter);


        rvFeeSettlementRequestAdapter.setOnLoadMoreListener(new RvFeeSettlementRequestAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // A null row is appended as the placeholder, and its index, size minus one, is
                // reported as inserted; loadMoreMessageTaskLoader removes it when the page
                // arrives.
                mSettlementRequest.add(null);
                rvFeeSettlementRequestAdapter.notifyItemInserted(mSettlementRequest.size() - 1);
                int off_from = Integer.valueOf(OFFSET);
                int limit = Integer.valueOf(LIMIT);
                // OFFSET moves ahead by one page before the fetch, for example "0" plus "30" gives
                // "30", and the next load gives "60".
                int Added = off_from + limit;
                OFFSET = String.valueOf(Added);
                // The updated field values are passed on, and the retry bar reuses the same values
                // if the device is offline.
                loadMoreData(LIMIT, OFFSET, linearLayoutManager);
            }
        });
    }

    private void loadMoreData(String LIMIT, String OFFSET, LinearLayoutManager linearLayoutManager) {
        if (connectionDetector.isConnectingToInternet()) {
            // Offline, the null placeholder stays at the end and OFFSET stays advanced, so RETRY
            // requests the same page.
            new loadMoreMessageTaskLoader(LIMIT, OFFSET, linearLayoutManager).execute();
        } else {
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(rlParent, "No Internet Connection !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadMoreData(LIMIT, OFFSET, linearLayoutManager);
                }
            });
            View snBarView = snackbar.getView();
            TextView textView = snBarView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            snBarView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.magenta4));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(snBarView);
            snackbar.show();
        }
    }

    /**
     * Fetches the next page without a progress dialog and appends it to the shared rows in
     * onPostExecute.
     */
    private class loadMoreMessageTaskLoader extends AsyncTask<String, String, String> {
        ArrayList<HashMap<String, String>> moreDataList = new ArrayList<>();
        String limit, offset;
        LinearLayoutManager linearLayoutManager;

        public loadMoreMessageTaskLoader(String limit, String offset, LinearLayoutManager linearLayoutManager) {
            this.limit = limit;
            this.offset = offset;
            this.linearLayoutManager = linearLayoutManager;
        }

        @Override
        protected String doInBackground(String... strings) {
            SCHOOL_CODE = sessionManager.getSchoolCode();
            ApiGetFeeSettlementRequest agfsr = new ApiGetFeeSettlementRequest(SettlementRequestListActivity.this);
            try {
                // The query reads the activity's SESSION_ID, CLASS_ID, SECTION_ID, LIMIT, OFFSET
                // and SETTLEMENT_STATUS fields as they stand when this runs.
                moreDataList = agfsr.getFeeSettlementRequest(SESSION_ID, CLASS_ID, SECTION_ID, LIMIT, OFFSET, SETTLEMENT_STATUS, SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // This removes the null placeholder added by onLoadMore as the last entry. If a tab or
            // class change has replaced the list meanwhile, no placeholder ends it and this page is
            // dropped. After the removal, size() is the index the placeholder had.
            if (mSettlementRequest.isEmpty() || mSettlementRequest.get(mSettlementRequest.size() - 1) != null) {
                return;
            }
            mSettlementRequest.remove(mSettlementRequest.size() - 1);
            rvFeeSettlementRequestAdapter.notifyItemRemoved(mSettlementRequest.size());
            // With 30 rows plus the placeholder, removal leaves 30 and reports index 30; a full
            // page then brings the list to 60.
            if (moreDataList != null && !moreDataList.isEmpty()) {
                Log.d("list>>>>", "" + moreDataList.size());
                mSettlementRequest.addAll(moreDataList);
                rvFeeSettlementRequestAdapter.notifyDataSetChanged();
                // setLoaded is called only when a page arrived; after an empty or failed page it
                // is not called.
                rvFeeSettlementRequestAdapter.setLoaded();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Home closes the screen, and the item is still passed to the superclass.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back closes the screen and consumes the key, so the superclass never handles it.
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
