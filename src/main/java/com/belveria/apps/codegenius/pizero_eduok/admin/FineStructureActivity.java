/*
 * Shows a school's fee-day settings for the current session and the fine rule of one chosen class
 * or section. On create, two background tasks start: one loads the fee days, and the other loads
 * the class list and then fills the board and medium spinners. Each spinner change filters the
 * classes to the chosen board and medium and expands classes that have sections into one entry per
 * section. It then loads the first entry, and tapping another entry in the horizontal list loads
 * that one instead. Loading an entry sets the class and section fields, and a third task then
 * fetches that class's fine structure. Every network call checks connectivity first; offline, it
 * shows an indefinite snackbar whose RETRY action repeats the same call.
 */
package com.belveria.apps.codegenius.pizero_eduok.admin;

import adapter.RvClassSectionListAsViewPager;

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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import listener.RecycleViewTouchListener;

import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;

import org.json.JSONException;

import ralrania.ApiGetClassFineStructure;
import ralrania.ApiGetFineStructure;

import calvora.ApiGetClass;
import calvora.ApiGetClassWithSubjectsPartAndPaper;
import calvora.ApiGetDashBoard;

/**
 * All three AsyncTask subclasses are inner classes, so they read and write this activity's fields
 * directly. Their onPreExecute and onPostExecute run on the main thread, and doInBackground runs
 * off it.
 */
public class FineStructureActivity extends AppCompatActivity {
    TextView tvOpenDay,tvCloseDay,tvFineDay;
    TextView tvFineRule,tvFineRecieptMode,tvFinePlans;
    LinearLayout llAddFeeDay,llNoFeeDay,llFeeDay;
    SessionManager sessionManager;
    Functions functions;
    ConnectionDetector connectionDetector;
    CustomProgressLoader customProgressLoader;
    Snackbar snackbar;
    RelativeLayout rlParent;
    /**
     * Static, so the list outlives this activity and is shared with any other instance. It is
     * cleared before each fee-day fetch.
     */
    public static ArrayList<HashMap<String,String>> mFineRule = new ArrayList<>();
    /**
     * Static and shared. onPostExecute of the fee-day task reads only its first row, for the open,
     * close and fine days.
     */
    public static ArrayList<HashMap<String,String>> mFeeDay = new ArrayList<>();
    /**
     * Replaced by each class fine-structure fetch. The first row supplies the rule name and mode,
     * and the row count is shown as the number of fine plans.
     */
    public static ArrayList<HashMap<String,String>> mFineStructureData = new ArrayList<>();

    Spinner spnBoard,spnMedium;
    /**
     * Length in milliseconds of the snackbar shake animation.
     */
    private static final int DURATION = 700;
    protected long mDuration = DURATION;
    /**
     * Names and ids are filled together in the same order. Spinner position i therefore maps to
     * mBoardId.get(i), and the same holds for the medium lists.
     */
    List<String> mBoardName = new ArrayList<>();
    List<String> mBoardId = new ArrayList<>();
    List<String> mMediumName = new ArrayList<>();
    List<String> mMediumId = new ArrayList<>();

    /**
     * Every class of the session across all boards and media. initClass filters it on each spinner
     * change.
     */
    ArrayList<HashMap<String, String>> mClassList = new ArrayList<HashMap<String, String>>();

    RecyclerView rvClass;
    RvClassSectionListAsViewPager rvClassSectionListAsViewPager;

    String SESSION_ID;
    String SCHOOL_CODE;
    /**
     * Only TAG_NO_SECTION starts with a value. It is the section marker that identifies a class
     * without sections, and the other four fields are set in setClassList.
     */
    String CLASS_ID,CLASS_NAME,SECTION_NAME,SECTION_ID,TAG_NO_SECTION = "No";
    Button btnAddClassFine;
    /**
     * Flat list of classes and sections for the chosen board and medium. It backs rvClass and is
     * passed whole to AddClassFineActivity as the "CLASS" extra.
     */
    ArrayList<HashMap<String,String>> mSelectedClassSectionList = new ArrayList<>();
    /**
     * Index in mSelectedClassSectionList of the entry now loaded. It is reset to 0 whenever either
     * spinner changes.
     */
    int SELECTED_POSITION = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fine_structure);

        sessionManager = new SessionManager(getApplicationContext());
        functions = new Functions(getApplicationContext());
        connectionDetector = new ConnectionDetector(FineStructureActivity.this);
        customProgressLoader = new CustomProgressLoader(FineStructureActivity.this);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // FindView must run before the fetches and listeners because both use the view fields.
        // onPostExecute cannot run until onCreate returns, because it is posted to this same main
        // thread.
        FindView();
        getFineStructure();
        getClassAndBoard();

        llAddFeeDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(FineStructureActivity.this,AddFeeDayActivity.class);
                // With CLEAR_TOP, if the target activity is already in the task, the activities
                // above it are finished and that instance is reused.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        btnAddClassFine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(FineStructureActivity.this,AddClassFineActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                // The position is sent as a String, so the receiver has to parse it back to an
                // int.
                intent.putExtra("SELECTED_POSITION",String.valueOf(SELECTED_POSITION));
                intent.putExtra("CLASS",mSelectedClassSectionList);
                startActivity(intent);
            }
        });
        spnBoard.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // A new board gives a new filtered list, so the old index is dropped and the first
                // entry of the new list is loaded.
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
            public void onClick(View view, final int position) {
                // The tapped row is highlighted here. setClassList then sets a fresh adapter built
                // with this position, and that adapter rebinds the rows.
                view.setBackgroundResource(R.drawable.bg_select_class);
                setClassList(position);
            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }));
    }

    /**
     * Loads the session's fee days. It needs only the school code and session, not a selected
     * class.
     */
    private void getFineStructure() {
        if (connectionDetector.isConnectingToInternet()) {
            FineStructureActivity.FineStructureGetterClass myTaskLoader = new FineStructureActivity.FineStructureGetterClass();
            myTaskLoader.execute();
        } else {
            if (snackbar != null)
                snackbar.dismiss();
            // The snackbar is indefinite, so it stays on screen until RETRY is tapped or a later
            // snackbar replaces it.
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getFineStructure();
                }
            });
            View sbView = snackbar.getView();
            TextView textView = sbView.findViewById(com.google.android.material.R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(sbView);
            snackbar.show();
        }
    }

    /**
     * Moves the view's translationX through each value in the array, in order, over mDuration
     * milliseconds. This shakes the snackbar sideways to draw attention to it.
     */
    private void shakeAnimation(View ob) {
        ObjectAnimator shakeAnim = ObjectAnimator.ofFloat(ob, "translationX",
                new float[]{0, .10f, -25, .26f, 25, .42f, -25, .58f, 25, .74f, -25, .90f, 1, 0});
        shakeAnim.setDuration(mDuration);
        shakeAnim.start();
    }

    /**
     * Binds every view field used by this activity. Any view lookup added later belongs here so it
     * runs before the fetches in onCreate.
     */
    private void FindView() {
        rlParent = findViewById(R.id.rl_parent_fine_structure);
        llAddFeeDay = findViewById(R.id.ll_add_fee_day_fine_structure);

        tvOpenDay = findViewById(R.id.tv_open_day_fine_structure);
        tvCloseDay = findViewById(R.id.tv_close_day_fine_structure);
        tvFineDay = findViewById(R.id.tv_fine_day_fine_structure);

        llNoFeeDay = findViewById(R.id.ll_no_fee_day_fine_structure);
        llFeeDay = findViewById(R.id.ll_fee_day_fine_structure);

        spnBoard = findViewById(R.id.spn_board_class_fee_setting);
        spnMedium = findViewById(R.id.spn_medium_class_fee_setting);

        rvClass = findViewById(R.id.rv_class_class_fee_setting);

        tvFineRule = findViewById(R.id.tv_fine_rule_fine_structure);
        tvFineRecieptMode = findViewById(R.id.tv_reciept_mode_fine_structure);
        tvFinePlans = findViewById(R.id.tv_fine_plan_fine_structure);

        btnAddClassFine = findViewById(R.id.btn_add_class_fine_fine_structure);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow closes this screen. The call still falls through to super, which decides
        // the return value.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes this screen and returns true, so the key is consumed before the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Requires both spinners to have a selection whose index is valid in mBoardId and mMediumId.
     * It rebuilds mSelectedClassSectionList from scratch on every call.
     */
    private void initClass() {
        String BOARD_ID = mBoardId.get(spnBoard.getSelectedItemPosition());
        String MEDIUM_ID = mMediumId.get(spnMedium.getSelectedItemPosition());

        ArrayList<HashMap<String,String>> mClassListWithBoardAndMedium = new ArrayList<>();
        mSelectedClassSectionList.clear();

        for (int i = 0; i < mClassList.size(); i++) {
            HashMap<String,String> datum = mClassList.get(i);
            String board_id = datum.get(ApiGetClass.KEY_board_id);
            String medium_id = datum.get(ApiGetClass.KEY_medium_id);

            // Ids are compared ignoring case, so a class is kept only when both its board id and
            // its medium id match the spinner choices.
            if (board_id.equalsIgnoreCase(BOARD_ID) && medium_id.equalsIgnoreCase(MEDIUM_ID)) {
                mClassListWithBoardAndMedium.add(datum);
            }
        }

        // Example: a class whose section value is "No" adds its own row. A class whose section
        // string parses into two rows adds two entries, each tagged with the class's board and
        // medium ids.
        for (int i = 0; i <mClassListWithBoardAndMedium.size(); i++) {
            HashMap<String,String> hashMap = new HashMap<>();
            hashMap = mClassListWithBoardAndMedium.get(i);

            String section = hashMap.get(ApiGetClassWithSubjectsPartAndPaper.KEY_section).toString();
            if (section.equalsIgnoreCase(TAG_NO_SECTION)) {
                mSelectedClassSectionList.add(hashMap);
            } else {
                // If the section string fails to parse, that class adds no entries and the loop
                // goes on to the next class.
                try {
                    ArrayList<HashMap<String, String>> mSectionList = new ArrayList<>();
                    mSectionList = functions.getArrayFromString(section);
                    for (int k = 0; k < mSectionList.size(); k++) {
                        HashMap<String,String> sectionList = mSectionList.get(k);
                        // Parsed section rows carry no board or medium id of their own, so the
                        // parent class's ids are copied in.
                        sectionList.put(ApiGetClassWithSubjectsPartAndPaper.KEY_board_id, hashMap.get(ApiGetClassWithSubjectsPartAndPaper.KEY_board_id));
                        sectionList.put(ApiGetClassWithSubjectsPartAndPaper.KEY_medium_id, hashMap.get(ApiGetClassWithSubjectsPartAndPaper.KEY_medium_id));
                        mSelectedClassSectionList.add(sectionList);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // SELECTED_POSITION is 0 after a spinner change, so the first class or section is loaded.
        // When the filtered list is empty, no class is loaded and the class list is cleared.
        if (!mSelectedClassSectionList.isEmpty()) {
            setClassList(SELECTED_POSITION);
        } else {
            rvClass.setAdapter(null);
        }
    }

    /**
     * POSITION must be a valid index in mSelectedClassSectionList. A new adapter is built on each
     * call so it receives the selected position.
     */
    private void setClassList(int POSITION) {
        rvClassSectionListAsViewPager = new RvClassSectionListAsViewPager(getApplicationContext(),mSelectedClassSectionList,POSITION);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        rvClass.setLayoutManager(mLayoutManager);
        rvClass.setItemAnimator(new DefaultItemAnimator());
        rvClass.setNestedScrollingEnabled(false);
        rvClass.setAdapter(rvClassSectionListAsViewPager);

        // Class and section values are read from the chosen entry. getClassFineStructure sends
        // CLASS_ID with its request.
        CLASS_ID = mSelectedClassSectionList.get(POSITION).get(ApiGetClass.KEY_class_id);
        CLASS_NAME = mSelectedClassSectionList.get(POSITION).get(ApiGetClass.KEY_class_name);
        SECTION_ID = mSelectedClassSectionList.get(POSITION).get(ApiGetClass.KEY_section_id);
        SECTION_NAME = mSelectedClassSectionList.get(POSITION).get(ApiGetClass.KEY_section_name);
        // A class without sections has no section id, so SECTION_ID falls back to the same "No"
        // marker that TAG_NO_SECTION holds.
        if (SECTION_ID == null){
            SECTION_ID = "No";
        }
        // Stored before the fetch, so the add button sends the index of the entry that was loaded
        // last.
        SELECTED_POSITION = POSITION;
        getClassFineStructure();
    }

    /**
     * RETRY calls this again and so sends whatever CLASS_ID holds when it is tapped.
     */
    private void getClassFineStructure(){
        if (connectionDetector.isConnectingToInternet()) {
            FineStructureActivity.classFineStructureTaskLoader myTaskLoader = new FineStructureActivity.classFineStructureTaskLoader();
            myTaskLoader.execute();
        } else {
            if (snackbar != null)
                snackbar.dismiss();
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getClassFineStructure();
                }
            });
            View sbView = snackbar.getView();
            TextView textView = sbView.findViewById(com.google.android.material.R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(sbView);
            snackbar.show();
        }
    }

    private void getClassAndBoard() {
        if (connectionDetector.isConnectingToInternet()) {
            FineStructureActivity.classTaskLoader myTaskLoader = new FineStructureActivity.classTaskLoader();
            myTaskLoader.execute();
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
            TextView textView = sbView.findViewById(com.google.android.material.R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(sbView);
            snackbar.show();
        }
    }

    /**
     * onPreExecute resolves SESSION_ID and SCHOOL_CODE on the main thread before doInBackground
     * sends them along with CLASS_ID.
     */
    private class classFineStructureTaskLoader extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            // Uses the cached dashboard session when present. Otherwise the stored session string
            // is parsed into the shared list, and get(0) is read only if that yields a row.
            if (MyApplication.mDashBoardCurrentSession != null && !MyApplication.mDashBoardCurrentSession.isEmpty()){
                SESSION_ID = MyApplication.mDashBoardCurrentSession.get(0).get(ApiGetDashBoard.KEY_session_id);
            } else {
                String CURRENT_SESSION = sessionManager.getCurrentSession();
                // The shared list is cleared before the parse. If parsing throws, it stays empty,
                // and SESSION_ID keeps its earlier value.
                MyApplication.mDashBoardCurrentSession.clear();
                try {
                    MyApplication.mDashBoardCurrentSession = functions.getArrayFromString(CURRENT_SESSION);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (!MyApplication.mDashBoardCurrentSession.isEmpty()) {
                    SESSION_ID = MyApplication.mDashBoardCurrentSession.get(0).get(ApiGetDashBoard.KEY_session_id);
                }
            }
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... strings) {
            // The shared list is emptied first, so a JSONException leaves it empty and the labels
            // below fall back to their empty texts.
            mFineStructureData.clear();
            ApiGetClassFineStructure apiGetClassFineStructure = new ApiGetClassFineStructure(FineStructureActivity.this);
            try {
                mFineStructureData = apiGetClassFineStructure.getClassFineStructure(SESSION_ID,CLASS_ID,SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
           return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();
            // The null check also covers the fetch assigning a null list. Example: three rows show
            // "Fine Plans:3" along with the first row's rule name and mode.
            if (mFineStructureData != null && !mFineStructureData.isEmpty()){
                tvFineRule.setText("Fine Rule:"+mFineStructureData.get(0).get(ApiGetFineStructure.KEY_fine_rule_name));
                tvFineRecieptMode.setText("Reciept Mode:"+mFineStructureData.get(0).get(ApiGetFineStructure.KEY_fine_rule_mode));
                tvFinePlans.setText("Fine Plans:"+mFineStructureData.size());
            } else {
                tvFineRule.setText("Fine Rule:");
                tvFineRecieptMode.setText("Reciept Mode:");
                tvFinePlans.setText("Fine Plans:0");
            }
        }
    }

    /**
     * Loads the session's classes. The board and medium spinners are built from it once it
     * finishes.
     */
    private class classTaskLoader extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            // The school code and session id are resolved here on the main thread, then read by
            // doInBackground.
            SCHOOL_CODE = sessionManager.getSchoolCode();
            if (MyApplication.mDashBoardCurrentSession != null && !MyApplication.mDashBoardCurrentSession.isEmpty()){
                SESSION_ID = MyApplication.mDashBoardCurrentSession.get(0).get(SessionManager.KEY_session_id);
            } else {
                String CURRENT_SESSION = sessionManager.getCurrentSession();
                MyApplication.mDashBoardCurrentSession.clear();
                try {
                    MyApplication.mDashBoardCurrentSession = functions.getArrayFromString(CURRENT_SESSION);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (!MyApplication.mDashBoardCurrentSession.isEmpty()) {
                    SESSION_ID = MyApplication.mDashBoardCurrentSession.get(0).get(SessionManager.KEY_session_id);
                }
            }
        }

        @Override
        protected String doInBackground(String... strings) {
            ApiGetClass apiGetClass = new ApiGetClass(FineStructureActivity.this);
            // The class list and the shared board and medium lists are cleared before the request.
            // initSpnBoard and initSpnMedium later read MyApplication.mBoard and
            // MyApplication.mMedium.
            mClassList.clear();
            MyApplication.mBoard.clear();
            MyApplication.mMedium.clear();
            try {
                mClassList = apiGetClass.getClassWithBorad(SCHOOL_CODE,SESSION_ID);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();
            // The spinners are rebuilt only when classes came back. Otherwise the spinners keep
            // their current adapters, and no filtering happens.
            if (mClassList != null && !mClassList.isEmpty()){
                initSpnBoard();
                initSpnMedium();
            }
        }
    }

    /**
     * Refills the name and id lists in one loop so their indexes stay aligned. The names feed the
     * adapter, and initClass reads the ids by spinner position.
     */
    private void initSpnBoard() {
        mBoardName.clear();
        mBoardId.clear();
        for (int i = 0; i <MyApplication.mBoard.size(); i++) {
            mBoardName.add(MyApplication.mBoard.get(i).get(ApiGetClass.KEY_board_name));
            mBoardId.add(MyApplication.mBoard.get(i).get(ApiGetClass.KEY_board_id));
        }
        ArrayAdapter aa = new ArrayAdapter(FineStructureActivity.this, R.layout.spinner_dropdown_item, mBoardName);
        aa.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spnBoard.setAdapter(aa);
    }
    /**
     * Same as initSpnBoard but for media. Each medium's name and id are added at the same index.
     */
    private void initSpnMedium() {
        mMediumName.clear();
        mMediumId.clear();
        for (int i = 0; i <MyApplication.mMedium.size(); i++) {
            mMediumName.add(MyApplication.mMedium.get(i).get(ApiGetClass.KEY_medium_name));
            mMediumId.add(MyApplication.mMedium.get(i).get(ApiGetClass.KEY_medium_id));
        }
        ArrayAdapter aa = new ArrayAdapter(FineStructureActivity.this, R.layout.spinner_dropdown_item, mMediumName);
        aa.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spnMedium.setAdapter(aa);
    }

    /**
     * Fetches the session-wide fee-day settings. It uses SESSION_ID and SCHOOL_CODE resolved in
     * onPreExecute, the same way as the other two tasks.
     */
    private class FineStructureGetterClass extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            SCHOOL_CODE = sessionManager.getSchoolCode();
            if (MyApplication.mDashBoardCurrentSession != null && !MyApplication.mDashBoardCurrentSession.isEmpty()){
                SESSION_ID = MyApplication.mDashBoardCurrentSession.get(0).get(SessionManager.KEY_session_id);
            } else {
                String CURRENT_SESSION = sessionManager.getCurrentSession();
                MyApplication.mDashBoardCurrentSession.clear();
                try {
                    MyApplication.mDashBoardCurrentSession = functions.getArrayFromString(CURRENT_SESSION);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (!MyApplication.mDashBoardCurrentSession.isEmpty()) {
                    SESSION_ID = MyApplication.mDashBoardCurrentSession.get(0).get(SessionManager.KEY_session_id);
                }
            }
        }

        @Override
        protected String doInBackground(String... strings) {
            ApiGetFineStructure apiGetFineStructure = new ApiGetFineStructure(FineStructureActivity.this);
            // Both shared lists are emptied before the request, so a JSONException leaves mFeeDay
            // empty and the no-fee-day layout is shown.
            mFineRule.clear();
            mFeeDay.clear();
            try {
                // onPostExecute reads the static mFeeDay, not any value returned by this call.
                apiGetFineStructure.getFineStructure(SESSION_ID,SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();
            // Only the first row is shown. Example: an open day of 5 gives "Open Day:5 Day Of
            // Month". The fee-day layout and the no-fee-day layout are switched so that just one
            // is visible.
            if (mFeeDay != null && !mFeeDay.isEmpty()){
                tvOpenDay.setText("Open Day:"+mFeeDay.get(0).get(ApiGetFineStructure.KEY_open_day)+" Day Of Month");
                tvCloseDay.setText("Close Day:"+mFeeDay.get(0).get(ApiGetFineStructure.KEY_close_day)+" Day Of Month");
                tvFineDay.setText("Fine Day:"+mFeeDay.get(0).get(ApiGetFineStructure.KEY_fine_day)+" Day Of Month");

                llNoFeeDay.setVisibility(View.GONE);
                llFeeDay.setVisibility(View.VISIBLE);
            } else {
                llNoFeeDay.setVisibility(View.VISIBLE);
                llFeeDay.setVisibility(View.GONE);
            }
        }
    }
}
