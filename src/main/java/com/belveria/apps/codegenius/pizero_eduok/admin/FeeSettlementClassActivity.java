/*
 * Lets staff settle class fees for one session. It reads the stored current session, fetches that
 * session's classes, and fills the board and medium spinners. The classes that match the chosen
 * board and medium are expanded into one entry per section and shown in a horizontal list. The fee
 * rows of the picked class are then loaded. Three AsyncTask subclasses do the network work, each
 * behind a connectivity check that otherwise shows a retry snackbar. The fields SESSION_ID,
 * CLASS_ID, SECTION_ID and SELECTED_POSITION carry state between steps, so a session must be set
 * before classes load, and a class before its fees load or are submitted.
 */
package com.belveria.apps.codegenius.pizero_eduok.admin;

import MyInterface.SessionSelector;

import adapter.RvClassSectionListAsViewPager;

import adapter_admin.RvClassFeeSettlementAdapter;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.Config;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.LoginActivity;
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

import calvora.ApiAddClassFeeSettlementRequest;
import calvora.ApiGetClass;
import calvora.ApiGetClassWithSubjectsPartAndPaper;

public class FeeSettlementClassActivity extends AppCompatActivity {
    /**
     * Length in milliseconds of the snackbar shake animation, copied into mDuration.
     */
    private static final int DURATION = 700;
    /**
     * Index into mSelectedClassSectionList of the highlighted class entry. It is seeded from the
     * intent, reset to 0 on a board, medium or session change, and rewritten by setClassList.
     */
    int SELECTED_POSITION = 0;
    /**
     * -1 means the spinner has not yet reported a selection, so the first automatic callback keeps
     * an incoming SELECTED_POSITION instead of resetting it.
     */
    int lastBoardPosition = -1, lastMediumPosition = -1;
    Activity mActivity;
    /**
     * The first loader covers the class load; the second is shared by the fee list load and the
     * settlement submit.
     */
    CustomProgressLoader customProgressLoader, customProgressLoader2;
    SessionManager sessionManager;
    Spinner spnBoard, spnMedium;
    Button btnSettleNow;
    RecyclerView rvClass;
    LinearLayout llChangeSession;
    String SESSION_ID, SCHOOL_CODE, SESSION_NAME;
    protected long mDuration = DURATION;
    /**
     * Board and medium lists are parallel: index i of a name list matches index i of its id list,
     * and a spinner position indexes straight into the id list.
     */
    List<String> mBoardName = new ArrayList<>();
    List<String> mBoardId = new ArrayList<>();
    List<String> mMediumName = new ArrayList<>();
    List<String> mMediumId = new ArrayList<>();
    /**
     * Every class of the session as fetched, before filtering by board and medium in initClass.
     */
    ArrayList<HashMap<String, String>> mClassList = new ArrayList<HashMap<String, String>>();
    Snackbar snackbar;
    RelativeLayout rlParent;
    ConnectionDetector connectionDetector;
    Functions functions;
    TextView tvSessionName;

    RecyclerView rvitem_outer_class_fee_list;
    ArrayList<HashMap<String, String>> mData = new ArrayList<HashMap<String, String>>();
    /**
     * REMARK is sent empty. SETTLEMENT_STATUS and APPROVED_BY are set from the login type just
     * before submission.
     */
    String STAFF_ID, CLASS_ID, SECTION_ID, STR_FEE_DETAILS, REMARK = "", SETTLEMENT_STATUS = "1", APPROVED_BY = "";
    BottomSheetDialog bottomSheetDialog;
    /**
     * Section value that marks a class without sections; any other value is parsed as a JSON array
     * of sections.
     */
    String TAG_NO_SECTION = "No";
    RvClassSectionListAsViewPager rvClassSectionListAsViewPager;
    /**
     * One entry per sectionless class or per section of a class. This is what rvClass shows and
     * what SELECTED_POSITION indexes.
     */
    ArrayList<HashMap<String, String>> mSelectedClassSectionList = new ArrayList<HashMap<String, String>>();

    /**
     * Replaced on every fee list load. Validation and submission read
     * RvClassFeeSettlementAdapter.mDataList rather than going through this instance.
     */
    public static RvClassFeeSettlementAdapter rvClassFeeSettlementAdapter;
    /**
     * Wires views and helpers, reads the optional position extra, starts the class load, then
     * registers listeners. The load finishes later on the UI thread, so spinner callbacks arrive
     * with their listeners in place.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fee_settlement_class);

        sessionManager = new SessionManager(getApplicationContext());
        functions = new Functions(getApplicationContext());

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        mActivity = this;
        customProgressLoader = new CustomProgressLoader(mActivity);
        customProgressLoader2 = new CustomProgressLoader(mActivity);
        connectionDetector = new ConnectionDetector(mActivity);

        // Must run before getCurrentSession, which writes to tvSessionName.
        initialise();
        Intent intent = getIntent();
        if (intent.hasExtra("SELECTED_POSITION")) {
            // The extra arrives as a String; for example "2" preselects the third class entry once
            // the class list is built.
            SELECTED_POSITION = Integer.parseInt(intent.getStringExtra("SELECTED_POSITION"));
        }

        getCurrentSession();

        // Stores the chosen session and reloads classes. That refills the spinners, which rebuilds
        // the class list and reloads fees.
        SessionSelector sessionSelector = new SessionSelector() {
            @Override
            public void onSessionSelected(String session_id, String session_name, String session_from, String session_to) {
                SESSION_ID = session_id;
                SESSION_NAME = session_name;
                tvSessionName.setText("Session: " + SESSION_NAME);
                // A new session brings a new class list, so it starts again at its first class.
                SELECTED_POSITION = 0;
                getClassAndBoard();
            }
        };

        llChangeSession.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SelectionSessionCallBack selectionSessionCallBack = new SelectionSessionCallBack(FeeSettlementClassActivity.this);
                selectionSessionCallBack.openSessionListDialog(sessionSelector);
            }
        });

        AdsUtils adsUtils = new AdsUtils();
        adsUtils.LoadBannerAds(this, 1, 1);


        // Submission takes two gates: input validation, then the confirmation sheet, whose Done
        // button alone sends the request.
        btnSettleNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isValidInput()) {
                    BottomSheetDialogAlert();
                }
            }
        });

        // Positions index a list filtered by board, so a real change of board resets to the first
        // class. For example, an incoming position 3 survives the first callback
        // (lastBoardPosition -1), but picking another board afterwards sets it to 0.
        spnBoard.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (lastBoardPosition != -1 && lastBoardPosition != i) {
                    SELECTED_POSITION=0;
                }
                lastBoardPosition = i;
                initClass();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Same rule as the board spinner: only a change from a previously reported medium resets
        // the selected class.
        spnMedium.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (lastMediumPosition != -1 && lastMediumPosition != i) {
                    SELECTED_POSITION=0;
                }
                lastMediumPosition = i;
                initClass();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // A tap highlights the entry and rebuilds the list around that position, which records
        // CLASS_ID and SECTION_ID and loads that class's fees.
        rvClass.addOnItemTouchListener(new RecycleViewTouchListener(getApplicationContext(), rvClass, new RecycleViewTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                view.setBackgroundResource(R.drawable.bg_select_class);
                setClassList(position);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }) {
        });


    }

    /**
     * Reads the stored current session as a JSON array string and takes the name and id of its
     * first entry. The class load sits after the try block, so it starts even when parsing throws;
     * an empty stored string loads nothing.
     */
    private void getCurrentSession() {
        //get data from app
        String STR_CURRENT_SESSION = sessionManager.getCurrentSession();
        if (!STR_CURRENT_SESSION.isEmpty() && STR_CURRENT_SESSION != null) {
            ArrayList<HashMap<String, String>> mSession = new ArrayList<HashMap<String, String>>();
            try {
                mSession = functions.getArrayFromString(STR_CURRENT_SESSION);
                SESSION_NAME = mSession.get(0).get(ApiGetCurrentSessionDetails.KEY_session_name);
                tvSessionName.setText("Session: " + SESSION_NAME);
                SESSION_ID = mSession.get(0).get(ApiGetCurrentSessionDetails.KEY_session_id);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            getClassAndBoard();
        }
    }

    /**
     * The fee check runs first. With nothing checked the user sees "Select Any Fee"; with a
     * checked row lacking a month the user sees the month message.
     */
    private boolean isValidInput(){
        if(!isAnyFeeSelected()){
            showAlertMsg("Select Any Fee !!!");
            return false;
        }
        if(isMonthNotSelected()){
            showAlertMsg("Select month !!!");
            return false;
        }
        return true;
    }

    /**
     * Returns true at the first checked row whose "selectedMonth" is blank after trimming, so "  "
     * counts as not selected. Unchecked rows are ignored.
     */
    private boolean isMonthNotSelected() {
        for(int i=0;i<RvClassFeeSettlementAdapter.mDataList.size();i++){
            if(RvClassFeeSettlementAdapter.mDataList.get(i).get("isChecked").equalsIgnoreCase("true")){
                if(RvClassFeeSettlementAdapter.mDataList.get(i).get("selectedMonth").trim().length()==0){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Rows store "isChecked" as a string, compared without case. An empty data list gives false,
     * which blocks submission.
     */
    private boolean isAnyFeeSelected() {
        for(int i=0;i<RvClassFeeSettlementAdapter.mDataList.size();i++){
            if(RvClassFeeSettlementAdapter.mDataList.get(i).get("isChecked").equalsIgnoreCase("true")){
                return true;
            }
        }

        return false;
    }

    /**
     * Dismisses any snackbar already shown so only one is visible, then shows the message for
     * LENGTH_LONG with the shake.
     */
    private void showAlertMsg(String mMsg){
        //show snackbar
        if (snackbar != null) {
            snackbar.dismiss();
        }
        snackbar = Snackbar.make(rlParent, mMsg, Snackbar.LENGTH_LONG);
        View snackbarView = snackbar.getView();
        TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));//change the color text
        snackbarView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.teal4));//change the color background
        snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));//change the color action text
        shakeAnimation(snackbarView);
        snackbar.show();
    }

    /**
     * Inflates a fresh sheet on every call and keeps it in bottomSheetDialog so both button
     * handlers can dismiss it. Done dismisses and then submits; the close icon only dismisses.
     */
    private void BottomSheetDialogAlert() {
        bottomSheetDialog = new BottomSheetDialog(FeeSettlementClassActivity.this);
        View sheetView = View.inflate(getApplicationContext(), R.layout.bottomsheet_alert_dialog, null);
        Button done = (Button) sheetView.findViewById(R.id.btn_done_bottomsheet_alert_dialog);
        ImageView cancel = (ImageView) sheetView.findViewById(R.id.iv_close_bottomsheet_alert_dialog);
        TextView tvTitle = (TextView) sheetView.findViewById(R.id.tv_title_bottomsheet_alert_dialog);
        TextView tvMSG = (TextView) sheetView.findViewById(R.id.tv_msg_bottomsheet_alert_dialog);

        tvTitle.setText("Settlement Confirmation");
        tvMSG.setText("Are You Sure?");

        bottomSheetDialog.setContentView(sheetView);
        bottomSheetDialog.show();

        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // hide bottomSheetDialog
                bottomSheetDialog.dismiss();
                AddClassFeeSettlementRequest();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
            }
        });
    }

    /**
     * Spinner positions are used as indexes into mBoardId and mMediumId, so both spinners must
     * hold adapters built from those lists. Classes are kept when both ids match without regard to
     * case.
     */
    private void initClass() {
        String BOARD_ID = mBoardId.get(spnBoard.getSelectedItemPosition());
        String MEDIUM_ID = mMediumId.get(spnMedium.getSelectedItemPosition());
        ArrayList<HashMap<String, String>> mSubClassList = new ArrayList<HashMap<String, String>>();

        // Cleared first because every spinner selection rebuilds the list.
        mSelectedClassSectionList.clear();
        for (int i = 0; i < mClassList.size(); i++) {
            HashMap<String, String> map = mClassList.get(i);
            if (map.get(ApiGetClass.KEY_board_id).equalsIgnoreCase(BOARD_ID) && map.get(ApiGetClass.KEY_medium_id).equalsIgnoreCase(MEDIUM_ID)) {
                mSubClassList.add(map);
            }
        }

        // For example, a class whose section is "No" adds one entry, while a class whose section
        // string holds two sections adds two.
        for (int i = 0; i < mSubClassList.size(); i++) {
            HashMap<String, String> map = new HashMap<String, String>();
            map = mSubClassList.get(i);
            String str_section = map.get(ApiGetClassWithSubjectsPartAndPaper.KEY_section);
            if (str_section.equalsIgnoreCase(TAG_NO_SECTION)) {
                mSelectedClassSectionList.add(map);
            } else {
                try {
                    ArrayList<HashMap<String, String>> mSubSection = new ArrayList<HashMap<String, String>>();
                    mSubSection = functions.getArrayFromString(str_section);
                    for (int j = 0; j < mSubSection.size(); j++) {
                        HashMap<String, String> map2 = mSubSection.get(j);
                        // Section maps come from parsed JSON, so the parent class's board and
                        // medium ids are copied into each one.
                        map2.put(ApiGetClassWithSubjectsPartAndPaper.KEY_board_id, map.get(ApiGetClassWithSubjectsPartAndPaper.KEY_board_id));
                        map2.put(ApiGetClassWithSubjectsPartAndPaper.KEY_medium_id, map.get(ApiGetClassWithSubjectsPartAndPaper.KEY_medium_id));
                        mSelectedClassSectionList.add(map2);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }
        // With no match the class list is cleared and no fee load starts, so the fee list shown
        // earlier stays on screen.
        if (mSelectedClassSectionList.isEmpty()) {
            rvClass.setAdapter(null);
            showAlertMsg("No Class Found !!!");
            return;
        }
        // Reuses the kept position, so a reload with the same board and medium keeps the current
        // class.
        setClassList(SELECTED_POSITION);

    }

    /**
     * Builds a new adapter each time, passing the position so it can highlight that entry. Then
     * reads the ids the fee load and submission use.
     */
    private void setClassList(int position) {
        rvClassSectionListAsViewPager = new RvClassSectionListAsViewPager(getApplicationContext(), mSelectedClassSectionList, position);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        rvClass.setLayoutManager(layoutManager);
        rvClass.setItemAnimator(new DefaultItemAnimator());
        rvClass.setNestedScrollingEnabled(false);
        rvClass.setAdapter(rvClassSectionListAsViewPager);
        CLASS_ID = mSelectedClassSectionList.get(position).get(ApiGetClass.KEY_class_id);
        SECTION_ID = mSelectedClassSectionList.get(position).get(ApiGetClass.KEY_section_id);
        // An entry without a section id gets "No", the same marker TAG_NO_SECTION uses, and that
        // value is what the submission sends as SECTION_ID.
        if (SECTION_ID == null) {
            SECTION_ID = "No";
        }

        SELECTED_POSITION = position;

        // Runs after CLASS_ID is set, because the fee request reads it.
        getClassFeeList();
    }

    /**
     * Online, starts the class load. Offline, shows an indefinite snackbar whose RETRY re-enters
     * this method, so connectivity is checked again.
     */
    private void getClassAndBoard() {
        if (connectionDetector.isConnectingToInternet()) {
            classTaskLoader classTaskLoader = new classTaskLoader();
            classTaskLoader.execute();
        } else {
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE)
                    .setAction("RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            getClassAndBoard();

                        }
                    });

            View snackbarView = snackbar.getView();
            TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));//change the color text
            snackbarView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));//change the color background
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));//change the color action text
            shakeAnimation(snackbarView);
            snackbar.show();
        }
    }

    /**
     * Rebuilds the board lists from the application-wide MyApplication.mBoard, which the class
     * load clears just before fetching. Setting the adapter makes the spinner report its
     * selection, which calls initClass.
     */
    private void initSpnBoard() {
        //boardlist
        mBoardName.clear();
        mBoardId.clear();
        for (int i = 0; i < MyApplication.mBoard.size(); i++) {
            mBoardName.add(MyApplication.mBoard.get(i).get(ApiGetClass.KEY_board_name));
            mBoardId.add(MyApplication.mBoard.get(i).get(ApiGetClass.KEY_board_id));
        }

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, R.layout.spinner_dropdown_item, mBoardName);
        dataAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spnBoard.setAdapter(dataAdapter);
    }

    /**
     * Same as initSpnBoard for media. Both run back to back in onPostExecute, so both spinners
     * hold data before either selection callback arrives.
     */
    private void initSpnMedium() {
        //mediumlist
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

    /**
     * Same connectivity and retry pattern as getClassAndBoard, for the fee list of CLASS_ID.
     */
    private void getClassFeeList() {

        if (connectionDetector.isConnectingToInternet()) {
            GetterClassFeeListClass getterClassFeeListClass = new GetterClassFeeListClass();
            getterClassFeeListClass.execute();
        } else {
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE)
                    .setAction("RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            getClassFeeList();
                        }
                    });

            View snackbarView = snackbar.getView();
            TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));//change the color text
            snackbarView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));//change the color background
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));//change the color action text
            shakeAnimation(snackbarView);
            snackbar.show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar up arrow closes the screen.
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back closes the screen and consumes the key by returning true.
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Moves the view side to side along translationX, between -25 and 25 pixels, over mDuration
     * milliseconds.
     */
    private void shakeAnimation(View view) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "translationX",
                0, .1f, -25, .26f, 25, .42f, -25, .58f, 25, .74f, -25, .9f, 1, 0);
        objectAnimator.setDuration(mDuration);
        objectAnimator.start();
    }

    /**
     * Looks up every view the other methods use; it must run before any of them.
     */
    private void initialise() {
        rvitem_outer_class_fee_list = (RecyclerView) findViewById(R.id.rvitem_outer_class_fee_list);
        rlParent = (RelativeLayout) findViewById(R.id.rl_parent_class_fee_setting);
        btnSettleNow = (Button) findViewById(R.id.btn_settle_now_fee_settlement_class);
        spnBoard = (Spinner) findViewById(R.id.spn_board_class_fee_setting);
        spnMedium = (Spinner) findViewById(R.id.spn_medium_class_fee_setting);
        rvClass = (RecyclerView) findViewById(R.id.rv_class_class_fee_setting);
        llChangeSession = findViewById(R.id.ll_change_session);
        tvSessionName = findViewById(R.id.tv_session_name);
    }


    /**
     * RETRY calls this method again, so the selections are re-read in onPreExecute of the new
     * task.
     */
    private void AddClassFeeSettlementRequest() {

        if (connectionDetector.isConnectingToInternet()) {
            AddClassFeeSettlementRequestTaskLoader addClassFeeSettlementRequestTaskLoader = new AddClassFeeSettlementRequestTaskLoader();
            addClassFeeSettlementRequestTaskLoader.execute();
        } else {
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE)
                    .setAction("RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            AddClassFeeSettlementRequest();
                        }
                    });

            View snackbarView = snackbar.getView();
            TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));//change the color text
            snackbarView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));//change the color background
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));//change the color action text
            shakeAnimation(snackbarView);
            snackbar.show();
        }
    }


    /**
     * Reads the school code on the UI thread, fetches classes for SCHOOL_CODE and SESSION_ID in
     * the background, then fills both spinners.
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

        @Override
        protected String doInBackground(String... strings) {
            ApiGetClass apiGetClass = new ApiGetClass(FeeSettlementClassActivity.this);
            // The lists are cleared before the call, so a thrown JSONException leaves mClassList
            // empty.
            mClassList.clear();
            MyApplication.mBoard.clear();
            MyApplication.mMedium.clear();
            try {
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
            // A null or empty result leaves the spinners with their previous adapters, and no fee
            // load follows.
            if (mClassList != null && !mClassList.isEmpty()) {
                initSpnBoard();
                initSpnMedium();
            }

        }
    }

    /**
     * Fetches fee rows for SESSION_ID, CLASS_ID and SCHOOL_CODE (the section is not sent), then
     * installs a new adapter in the static field.
     */
    private class GetterClassFeeListClass extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader2.show();
            customProgressLoader2.setCancelable(false);
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... strings) {
            // Starts from an empty list, so a thrown JSONException shows no rows instead of the
            // previous class's fees.
            mData = new ArrayList<>();
            ApiGetClassFeeList getClassFeeList = new ApiGetClassFeeList(mActivity);
            try {
                mData = getClassFeeList.getClassFeeList(SESSION_ID, CLASS_ID,SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader2.dismiss();

            // A null result keeps the previous adapter and rows.
            if (mData != null) {
                rvitem_outer_class_fee_list.setLayoutManager(new LinearLayoutManager(FeeSettlementClassActivity.this));
                rvitem_outer_class_fee_list.setNestedScrollingEnabled(false);
                rvitem_outer_class_fee_list.setItemAnimator(new DefaultItemAnimator());
                rvClassFeeSettlementAdapter = new RvClassFeeSettlementAdapter(mActivity, mData);
                rvitem_outer_class_fee_list.setAdapter(rvClassFeeSettlementAdapter);
            }
        }
    }

    /**
     * onPreExecute gathers the staff id, status and chosen fees on the UI thread, doInBackground
     * posts them, and onPostExecute reports the outcome.
     */
    private class AddClassFeeSettlementRequestTaskLoader extends AsyncTask<String, String, String> {
        /**
         * Stays null until the API call returns.
         */
        Boolean mStatus;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader2.show();
            customProgressLoader2.setCancelable(false);

            // Without a staff login, the task sends the user to LoginActivity with the back stack
            // cleared. It then cancels itself; a cancelled AsyncTask does not call onPostExecute.
            if (sessionManager.isStaffLoggedIn()) {

                HashMap<String, String> staffDetails = sessionManager.getStaffDetails();
                STAFF_ID = staffDetails.get(SessionManager.KEY_staff_id);
            } else {
                Intent intent = new Intent(mActivity, LoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                mActivity.startActivity(intent);
                customProgressLoader2.dismiss();
                cancel(true);
                return;
            }

            // An admin login submits status "2" with itself as approver. Any other login submits
            // "1", and APPROVED_BY keeps whatever value it already held, empty at first.
            HashMap<String, String> staffDetails = sessionManager.getStaffDetails();
            String mLoginType = staffDetails.get(SessionManager.KEY_login_type);
            if (mLoginType.equalsIgnoreCase(Config.LOGIN_TYPE_ADMIN)) {
                SETTLEMENT_STATUS = "2";
                APPROVED_BY = staffDetails.get(SessionManager.KEY_staff_id);
            } else {
                SETTLEMENT_STATUS = "1";
            }

            //Get selected Data
            ArrayList<HashMap<String, String>> mSelectedFeeDetails = new ArrayList<HashMap<String, String>>();
            for (int i = 0; i < RvClassFeeSettlementAdapter.mDataList.size(); i++) {
                Boolean status = Boolean.valueOf(RvClassFeeSettlementAdapter.mDataList.get(i).get("isChecked"));
                if (status) {
                    mSelectedFeeDetails.add((RvClassFeeSettlementAdapter.mDataList.get(i)));
                }
            }

            // Gson writes the chosen rows as a JSON array of objects with every key of each row.
            // For example, two checked rows become "[{...},{...}]", including their isChecked and
            // selectedMonth entries.
            Gson gson = new Gson();
            STR_FEE_DETAILS = gson.toJson(mSelectedFeeDetails);
            SCHOOL_CODE = sessionManager.getSchoolCode();

        }

        @Override
        protected String doInBackground(String... strings) {
            ApiAddClassFeeSettlementRequest apiAddClassFeeSettlementRequest = new ApiAddClassFeeSettlementRequest(FeeSettlementClassActivity.this);
            try {
                // Sends the class, section, session, staff, fee JSON, remark, status, approver and
                // school values collected before this call; a JSONException leaves mStatus null.
                mStatus = apiAddClassFeeSettlementRequest.addClassFeeSettlementRequest(CLASS_ID, SECTION_ID, SESSION_ID, STAFF_ID, STR_FEE_DETAILS, REMARK, SETTLEMENT_STATUS, APPROVED_BY, SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader2.dismiss();

            // mStatus stays null when the response could not be parsed
            if (mStatus != null && mStatus) {
                // Success closes the screen. On failure the screen stays open with its selections,
                // so the user can submit again.
                Toast.makeText(FeeSettlementClassActivity.this, "Submitted Successfully", Toast.LENGTH_LONG).show();
                finish();
            } else {
                Toast.makeText(FeeSettlementClassActivity.this, "Error in submission", Toast.LENGTH_LONG).show();
            }
        }
    }


}
