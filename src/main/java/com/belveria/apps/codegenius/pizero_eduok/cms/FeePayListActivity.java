/*
 * Shows students' fee payment records for one class section at a time, narrowed by board and
 * medium. onCreate reads a report code and session id from the launching intent and sets the
 * title, then getClassAndBoard fetches classes in the background and fills the board and medium
 * spinners. A spinner change runs initClass, which keeps the classes matching both spinners,
 * splits each into its sections, and passes the result to setClassList. setClassList stores the
 * chosen class and section ids in fields and starts a second background fetch of the student pay
 * list. Tapping a student opens the detail screen with those ids, and both fetches offer a retry
 * snackbar when offline.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import adapter.RvClassSectionListAsViewPager;

import talrebex.RvStudentPayListAdapter;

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

import utils.AdsUtils;

import calvora.ApiGetClass;
import calvora.ApiGetClassStudentPaylist;
import calvora.ApiGetClassWithSubjectsPartAndPaper;

public class FeePayListActivity extends AppCompatActivity {

    /**
     * Shared state for the current selection. setClassList fills the class and section ids, the
     * background tasks read them, and the student row click forwards them as extras.
     */
    String SCHOOL_CODE, SECTION_ID, SECTION_NAME, CLASS_ID, CLASS_NAME, SESSION_ID, TAG_REF_CODE;
    SessionManager sessionManager;
    CustomProgressLoader customProgressLoader;
    ConnectionDetector connectionDetector;
    Functions functions;
    Snackbar snackbar;
    Button btnAddClassFee;
    RelativeLayout rlParent;
    LinearLayout llClassGrid;
    Spinner spnBoard, spnMedium;
    RecyclerView rvClass, rvStudent;
    TextView tvNoRecord;
    /**
     * Static so it can be reached from outside this activity; onDestroy clears it only while it
     * still points at this instance's view.
     */
    public static TextView tvTotal;

    protected long mDuration = DURATION;
    private static final int DURATION = 700;

    List<String> mBoardName = new ArrayList<>();
    List<String> mBoardId = new ArrayList<>();
    List<String> mMediumName = new ArrayList<>();
    List<String> mMediumId = new ArrayList<>();
    ArrayList<HashMap<String, String>> mClassList = new ArrayList<>();
    /**
     * Section value that marks a class with no sections. setClassList also substitutes it as
     * SECTION_ID when the chosen entry has none.
     */
    String TAG_NO_SECTION = "No";
    /**
     * Flattened list shown in the class strip, with one entry per class section, or per class when
     * it has no sections. setClassList indexes into it by position.
     */
    ArrayList<HashMap<String, String>> mSelectedClassSectionList = new ArrayList<>();
    ArrayList<HashMap<String, String>> mStudentPayList = new ArrayList<>();
    /**
     * Index of the highlighted entry in mSelectedClassSectionList. It is reset to 0 whenever a
     * spinner changes, because the old index may exceed the size of the newly filtered list.
     */
    int SELECTED_POSITION = 0;
    RvClassSectionListAsViewPager rvClassSectionListAsViewPager;
    RvStudentPayListAdapter rvStudentPayListAdapter;
    /**
     * Report codes that may arrive as the TAG_REF_CODE extra. They pick the toolbar title and are
     * passed on to the student adapter and the detail screen.
     */
    String TAG_CURRENT_DUE = "1", TAG_TOTAL_DUE = "2", TAG_TOTAL_RECIEVED = "3", TAG_TOTAL_FEE = "4", TAG_TOTAL_STTLED = "5";
    ArrayList<HashMap<String, String>> mDataList = new ArrayList<>();
    public static int total;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fee_pay_list);

        // get information
        sessionManager = new SessionManager(getApplicationContext());
        functions = new Functions(getApplicationContext());
        customProgressLoader = new CustomProgressLoader(this);
        connectionDetector = new ConnectionDetector(this);

        FindView();

        //settting up toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Intent intent = getIntent();
        // Without this extra, TAG_REF_CODE and SESSION_ID stay null, the default title is kept,
        // and a null session id goes to the class fetch.
        if (intent.hasExtra("TAG_REF_CODE")) {
            TAG_REF_CODE = intent.getStringExtra("TAG_REF_CODE");
            SESSION_ID = intent.getStringExtra("SESSION_ID");
            if (TAG_REF_CODE.equalsIgnoreCase(TAG_CURRENT_DUE)) {
                getSupportActionBar().setTitle("Current Due List");
            } else if (TAG_REF_CODE.equalsIgnoreCase(TAG_TOTAL_RECIEVED)) {
                getSupportActionBar().setTitle("Total Recieved");
                llClassGrid.setBackgroundResource(R.color.card_green);
            } else if (TAG_REF_CODE.equalsIgnoreCase(TAG_TOTAL_DUE)) {
                getSupportActionBar().setTitle("Total Due");
            } else if (TAG_REF_CODE.equalsIgnoreCase(TAG_TOTAL_FEE)) {
                getSupportActionBar().setTitle("Total Fee");
                llClassGrid.setBackgroundResource(R.color.card_orange);
            } else if (TAG_REF_CODE.equalsIgnoreCase(TAG_TOTAL_STTLED)) {
                getSupportActionBar().setTitle("Total Settled");
            }
        }

        // Starts the first fetch. The spinners, and then the student list, are filled only after
        // it completes.
        getClassAndBoard();

        spnBoard.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Both spinners increment the one shared check counter, so the first selection
                // event from either spinner is skipped and initClass runs from the second event
                // on.
                SELECTED_POSITION = 0;
                check++;
                if (check > 1) {
                    initClass();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spnMedium.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                SELECTED_POSITION = 0;
                check++;
                if (check > 1) {
                    initClass();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        rvClass.addOnItemTouchListener(new RecycleViewTouchListener(getApplicationContext(), rvClass, new RecycleViewTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Rebuilds the class strip with the tapped entry highlighted and reloads that
                // entry's students.
                setClassList(position);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        rvStudent.addOnItemTouchListener(new RecycleViewTouchListener(getApplicationContext(), rvStudent, new RecycleViewTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                // Forwards the current class, section and session ids, the report code, and the
                // tapped student's map. HashMap is Serializable, so putExtra accepts it as is.
                Intent intent = new Intent(getApplicationContext(), FeePayDetailsActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("TAG_REF_CODE", TAG_REF_CODE);
                intent.putExtra("SESSION_ID", SESSION_ID);
                intent.putExtra("CLASS_ID", CLASS_ID);
                intent.putExtra("CLASS_NAME", CLASS_NAME);
                intent.putExtra("SECTION_ID", SECTION_ID);
                intent.putExtra("SECTION_NAME", SECTION_NAME);
                // Uses the same position in mStudentPayList that the student adapter was built
                // from in onPostExecute.
                intent.putExtra("SELECTED_STUDENT", mStudentPayList.get(position));
                startActivity(intent);
            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }));

        //************************************* load ads ***************************************
        new AdsUtils().LoadBannerAds(this, 1, 1);

    }

    private void FindView() {
        rlParent = (RelativeLayout) findViewById(R.id.rl_parent_current_due_list);
        btnAddClassFee = (Button) findViewById(R.id.btn_add_class_fee_class_fee_setting);
        spnBoard = (Spinner) findViewById(R.id.spn_board_class_fee_setting);
        spnMedium = (Spinner) findViewById(R.id.spn_medium_class_fee_setting);
        rvClass = (RecyclerView) findViewById(R.id.rv_class_class_fee_setting);
        rvStudent = (RecyclerView) findViewById(R.id.rv_student_current_due_list);
        tvTotal = (TextView) findViewById(R.id.tv_total_amount);
        tvNoRecord = (TextView) findViewById(R.id.tv_no_record);
        llClassGrid = (LinearLayout) findViewById(R.id.ll_class_grid);
    }

    /**
     * Builds mSelectedClassSectionList from mClassList and the two spinners. Spinner positions
     * index mBoardId and mMediumId directly, since initSpnBoard and initSpnMedium fill each name
     * list and its id list in the same order.
     */
    private void initClass() {
        int boardPosition = spnBoard.getSelectedItemPosition();
        String board_id = mBoardId.get(boardPosition);

        int mediumPosition = spnMedium.getSelectedItemPosition();
        String medium_id = mMediumId.get(mediumPosition);

        ArrayList<HashMap<String, String>> totalClassSectionList = new ArrayList<>();
        // First pass keeps only classes whose board id and medium id both equal the selected ones,
        // ignoring case.
        for (int m = 0; m < mClassList.size(); m++) {
            HashMap<String, String> map = new HashMap<>();
            map = mClassList.get(m);
            if (map.get(ApiGetClass.KEY_board_id).equalsIgnoreCase(board_id) &&
                    map.get(ApiGetClass.KEY_medium_id).equalsIgnoreCase(medium_id))
                totalClassSectionList.add(map);
        }
        mSelectedClassSectionList.clear();
        for (int k = 0; k < totalClassSectionList.size(); k++) {
            HashMap<String, String> map = new HashMap<>();
            map = totalClassSectionList.get(k);
            String section = map.get(ApiGetClassWithSubjectsPartAndPaper.KEY_section);
            // Second pass: a class whose section value is "No" is added as one entry; any other
            // section value is parsed as a JSON array, and each parsed section becomes its own
            // entry.
            if (section.equalsIgnoreCase(TAG_NO_SECTION)) {
                // class without section
                mSelectedClassSectionList.add(map);
            } else {
                //class with section
                try {
                    ArrayList<HashMap<String, String>> classList = new ArrayList<>();
                    classList = functions.getArrayFromString(section);
                    for (int e = 0; e < classList.size(); e++) {
                        HashMap<String, String> map1 = new HashMap<>();
                        map1 = classList.get(e);
                        // Parsed section maps hold only what the section JSON gave them, so the
                        // parent class's board and medium ids are copied onto each one. For
                        // example, a class whose section string holds two sections adds two
                        // entries, both tagged with that class's board and medium.
                        map1.put(ApiGetClassWithSubjectsPartAndPaper.KEY_board_id, map.get(ApiGetClassWithSubjectsPartAndPaper.KEY_board_id));
                        map1.put(ApiGetClassWithSubjectsPartAndPaper.KEY_medium_id, map.get(ApiGetClassWithSubjectsPartAndPaper.KEY_medium_id));
                        mSelectedClassSectionList.add(map1);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reopens the previously selected index, which the spinner listeners have just reset to 0.
        setClassList(SELECTED_POSITION);

    }

    private void setClassList(int position) {

        // A new adapter is created on each call, with the highlighted position passed in, rather
        // than updating the existing one.
        rvClassSectionListAsViewPager = new RvClassSectionListAsViewPager(getApplicationContext(), mSelectedClassSectionList, position);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        rvClass.setLayoutManager(linearLayoutManager);
        rvClass.setItemAnimator(new DefaultItemAnimator());
        rvClass.setNestedScrollingEnabled(false);
        rvClass.setAdapter(rvClassSectionListAsViewPager);

        // No class or section matches the chosen board and medium, so there is nothing to load.
        if (mSelectedClassSectionList.isEmpty()) {
            tvNoRecord.setVisibility(View.VISIBLE);
            rvStudent.setVisibility(View.GONE);
            return;
        }

        // Every id comes from the chosen entry. Entries built from parsed sections carry whatever
        // keys that section JSON supplied.
        CLASS_ID = mSelectedClassSectionList.get(position).get(ApiGetClass.KEY_class_id);
        CLASS_NAME = mSelectedClassSectionList.get(position).get(ApiGetClass.KEY_class_name);
        SECTION_ID = mSelectedClassSectionList.get(position).get(ApiGetClass.KEY_section_id);
        SECTION_NAME = mSelectedClassSectionList.get(position).get(ApiGetClass.KEY_section_name);
        SESSION_ID = mSelectedClassSectionList.get(position).get(ApiGetClass.KEY_session_id);

        // An entry without a section id is treated as a class with no sections: it is sent as "No"
        // with an empty name.
        if (SECTION_ID == null) {
            SECTION_ID = "No";
            SECTION_NAME = "";
        }

        // Stored only after the entry is read, so SELECTED_POSITION always names the entry whose
        // ids are now in the fields.
        SELECTED_POSITION = position;
        getClassStudentPayList();
    }

    /**
     * Loads students for the ids stored by setClassList. When offline, it replaces any visible
     * snackbar with one that stays until RETRY is tapped, and the retry calls this method again.
     */
    private void getClassStudentPayList() {
        if (connectionDetector.isConnectingToInternet()) {
            // connected to internet
            new classStudentPayTaskLoader().execute();
        } else {
            // not connected to internet
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE)
                    .setAction("RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getClassStudentPayList();
                        }
                    });
            View view = snackbar.getView();
            final TextView text = (TextView) view.findViewById(R.id.snackbar_text);
            text.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            view.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(view);
            snackbar.show();
        }
    }

    /**
     * Background fetch of the student pay list. onPreExecute runs on the UI thread and blocks
     * input with a non-cancelable loader while the request runs.
     */
    private class classStudentPayTaskLoader extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            // The school code is read here, before the background step, and stored in a field for
            // doInBackground to use.
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... strings) {
            ApiGetClassStudentPaylist apiGetClassStudentPaylist = new ApiGetClassStudentPaylist(FeePayListActivity.this);
            // The list is cleared first, so if parsing throws it stays empty and onPostExecute
            // shows the no-record view.
            mStudentPayList.clear();
            try {
                mStudentPayList = apiGetClassStudentPaylist.getClassStudentPayList(CLASS_ID, SECTION_ID, SESSION_ID, SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();

            mDataList.clear();
            // Resets the static total and its label to 0 before the new adapter is attached.
            total = 0;
            tvTotal.setText("Total Amount: INR " + total);

            // Handles both a null result from the API and an empty list the same way, hiding the
            // student list.
            if (mStudentPayList == null || mStudentPayList.isEmpty()) {
                tvNoRecord.setVisibility(View.VISIBLE);
                rvStudent.setVisibility(View.GONE);
            } else {
                tvNoRecord.setVisibility(View.GONE);
                rvStudent.setVisibility(View.VISIBLE);
            }
            // The adapter is rebuilt even when the list is empty or null, so rows from an earlier
            // section never stay on screen.
            rvStudentPayListAdapter = new RvStudentPayListAdapter(FeePayListActivity.this, mStudentPayList, TAG_REF_CODE);
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
            rvStudent.setLayoutManager(mLayoutManager);
            rvStudent.setItemAnimator(new DefaultItemAnimator());
            rvStudent.setNestedScrollingEnabled(false);
            rvStudent.setAdapter(rvStudentPayListAdapter);
        }
    }

    /**
     * Same connectivity check and retry snackbar as getClassStudentPayList, but RETRY restarts the
     * class fetch.
     */
    private void getClassAndBoard() {
        if (connectionDetector.isConnectingToInternet()) {
            // connected to internet
            new classTaskLoader().execute();
        } else {
            // not connected to internet
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE)
                    .setAction("RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getClassAndBoard();
                        }
                    });
            View view = snackbar.getView();
            final TextView text = (TextView) view.findViewById(R.id.snackbar_text);
            text.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            view.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(view);
            snackbar.show();
        }
    }

    /**
     * Background fetch of every class for the school and session. Only a non-empty result fills
     * the spinners, which then lead on to the first student load.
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
            ApiGetClass ClassDetails = new ApiGetClass(FeePayListActivity.this);
            mClassList.clear();
            // The shared MyApplication board and medium lists are cleared before the fetch.
            // initSpnBoard and initSpnMedium later build the spinners from these lists, not from
            // mClassList.
            MyApplication.mBoard.clear();
            MyApplication.mMedium.clear();
            try {
                mClassList = ClassDetails.getClassWithBorad(SCHOOL_CODE, SESSION_ID);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();
            // On an empty or null result the spinners get no adapters, so no selection events fire
            // and no class or student list loads.
            if (mClassList != null && !mClassList.isEmpty()) {
                initSpnBoard();
                initSpnMedium();
            }
        }
    }

    /**
     * Fills mBoardName and mBoardId in parallel from MyApplication.mBoard, so a spinner position
     * is also an index into mBoardId. Setting the adapter is what leads to the selection callbacks
     * in onCreate.
     */
    private void initSpnBoard() {
        mBoardName.clear();
        mBoardId.clear();
        for (int i = 0; i < MyApplication.mBoard.size(); i++) {
            mBoardName.add(MyApplication.mBoard.get(i).get(ApiGetClass.KEY_board_name));
            mBoardId.add(MyApplication.mBoard.get(i).get(ApiGetClass.KEY_board_id));
        }
        ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(this, R.layout.spinner_dropdown_item, mBoardName);
        adapter1.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spnBoard.setAdapter(adapter1);
    }

    /**
     * Same as initSpnBoard for mediums, keeping mMediumName and mMediumId in step with spinner
     * positions.
     */
    private void initSpnMedium() {
        mMediumName.clear();
        mMediumId.clear();
        for (int i = 0; i < MyApplication.mMedium.size(); i++) {
            mMediumName.add(MyApplication.mMedium.get(i).get(ApiGetClass.KEY_medium_name));
            mMediumId.add(MyApplication.mMedium.get(i).get(ApiGetClass.KEY_medium_id));
        }
        ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(this, R.layout.spinner_dropdown_item, mMediumName);
        adapter1.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spnMedium.setAdapter(adapter1);
    }

    /**
     * Moves the snackbar view sideways through the listed translationX values over mDuration (700
     * ms), so it swings between -25 and 25 pixels before settling at 0.
     */
    private void shakeAnimation(View view) {
        ObjectAnimator objectAnimator = ObjectAnimator
                .ofFloat(view, "translationX", 0, .1f, -25, .26f, 25, .42f, -25, .58f, 25, .74f, -25, .9f, 1, 0)
                .setDuration(mDuration);
        objectAnimator.start();
    }

    /**
     * Keeps each student whose pay_details string parses to a list whose first entry has a current
     * due other than "0". The next four methods follow the same pattern, each checking a different
     * key.
     */
    private ArrayList<HashMap<String, String>> getDueList() {
        ArrayList<HashMap<String, String>> paylist = new ArrayList<>();

        for (int i = 0; i < mStudentPayList.size(); i++) {
            String pay_details = mStudentPayList.get(i).get(ApiGetClassStudentPaylist.KEY_pay_details);
            ArrayList<HashMap<String, String>> list = new ArrayList<>();
            if (pay_details != null) {
                try {
                    list = functions.getArrayFromString(pay_details);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (!list.get(0).get(ApiGetClassStudentPaylist.KEY_current_due).equalsIgnoreCase("0"))
                paylist.add(mStudentPayList.get(i));
        }
        return paylist;
    }

    /**
     * Same filter as getDueList, but keeps students whose total received is not "0".
     */
    private ArrayList<HashMap<String, String>> getTotalRecieved() {
        ArrayList<HashMap<String, String>> paylist = new ArrayList<>();

        for (int i = 0; i < mStudentPayList.size(); i++) {
            String pay_details = mStudentPayList.get(i).get(ApiGetClassStudentPaylist.KEY_pay_details);
            ArrayList<HashMap<String, String>> list = new ArrayList<>();
            if (pay_details != null) {
                try {
                    list = functions.getArrayFromString(pay_details);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (!list.get(0).get(ApiGetClassStudentPaylist.KEY_total_recieved).equalsIgnoreCase("0"))
                paylist.add(mStudentPayList.get(i));
        }
        return paylist;
    }

    /**
     * Same filter as getDueList, keyed on the total due value.
     */
    private ArrayList<HashMap<String, String>> getTotalDue() {
        ArrayList<HashMap<String, String>> paylist = new ArrayList<>();

        for (int i = 0; i < mStudentPayList.size(); i++) {
            String pay_details = mStudentPayList.get(i).get(ApiGetClassStudentPaylist.KEY_pay_details);
            ArrayList<HashMap<String, String>> list = new ArrayList<>();
            if (pay_details != null) {
                try {
                    list = functions.getArrayFromString(pay_details);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (!list.get(0).get(ApiGetClassStudentPaylist.KEY_total_due).equalsIgnoreCase("0"))
                paylist.add(mStudentPayList.get(i));
        }
        return paylist;
    }

    /**
     * Same filter as getDueList, keyed on the total fee value.
     */
    private ArrayList<HashMap<String, String>> getTotalFee() {
        ArrayList<HashMap<String, String>> paylist = new ArrayList<>();

        for (int i = 0; i < mStudentPayList.size(); i++) {
            String pay_details = mStudentPayList.get(i).get(ApiGetClassStudentPaylist.KEY_pay_details);
            ArrayList<HashMap<String, String>> list = new ArrayList<>();
            if (pay_details != null) {
                try {
                    list = functions.getArrayFromString(pay_details);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (!list.get(0).get(ApiGetClassStudentPaylist.KEY_total_fee).equalsIgnoreCase("0"))
                paylist.add(mStudentPayList.get(i));
        }
        return paylist;
    }

    /**
     * Same filter as getDueList, keyed on the due settlement value, matching the settled report.
     */
    private ArrayList<HashMap<String, String>> getTotalSettled() {
        ArrayList<HashMap<String, String>> paylist = new ArrayList<>();

        for (int i = 0; i < mStudentPayList.size(); i++) {
            String pay_details = mStudentPayList.get(i).get(ApiGetClassStudentPaylist.KEY_pay_details);
            ArrayList<HashMap<String, String>> list = new ArrayList<>();
            if (pay_details != null) {
                try {
                    list = functions.getArrayFromString(pay_details);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (!list.get(0).get(ApiGetClassStudentPaylist.KEY_due_settlement).equalsIgnoreCase("0"))
                paylist.add(mStudentPayList.get(i));
        }
        return paylist;
    }

    /**
     * Selection event counter read and incremented by both spinner listeners in onCreate.
     */
    int check = 0;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar up arrow closes this screen instead of navigating to a parent activity.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Clears the static reference only if it is still this instance's view, so the view set by
        // a newer instance is left in place.
        if (tvTotal == findViewById(R.id.tv_total_amount)) {
            tvTotal = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back finishes the activity directly and returns true, so the event is consumed and
            // the default handler does not run.
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
