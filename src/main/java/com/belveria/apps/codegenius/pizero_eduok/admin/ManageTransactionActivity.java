/*
 * Lists a school session's fee transactions for an admin and narrows them by month and by class.
 * onCreate takes the session either from the launching intent or from the stored current session.
 * It then builds twelve month entries from the session start date and starts a background fetch of
 * every transaction for that session. When the fetch ends, filterTransactionList rebuilds the list
 * adapter from the month flags kept in RvSessionMonthAdapter.mDataList and from the current class
 * filter. Tapping a month flips its flag, and picking a class in the dialog sets CLASS_ID; both
 * then run the filter again over the list already fetched.
 */
package com.belveria.apps.codegenius.pizero_eduok.admin;

import MyInterface.CurrentClassSelector;

import adapter.RvSessionMonthAdapter;

import adapter_admin.RvTransactionHistoryAdapter;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.SelectionCurrentClass;
import com.belveria.apps.codegenius.pizero_eduok.SessionSelection;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import listener.RecycleViewTouchListener;

import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;

import org.json.JSONException;

import utils.AdsUtils;

import ralrania.ApiGetCurrentSessionDetails;

import calvora.ApiGetAllTransaction;
import calvora.ApiGetClass;

/**
 * Activity state is plain fields shared between the UI callbacks and the two AsyncTasks; both
 * tasks write mTransactionList or mClassList off the main thread and read them back in
 * onPostExecute.
 */
public class ManageTransactionActivity extends AppCompatActivity {

    RvTransactionHistoryAdapter rvTransactionHistoryAdapter;
    RecyclerView rvSessionMonth;
    RvSessionMonthAdapter rvSessionMonthAdapter;
    /**
     * Every transaction returned for SESSION_ID; the fetch task replaces this reference, and the
     * filter only copies from it, never changes it.
     */
    ArrayList<HashMap<String, String>> mTransactionList = new ArrayList<>();
    /**
     * Class rows flattened so that each section of a class is its own entry; this is the list
     * handed to the class dialog.
     */
    ArrayList<HashMap<String, String>> mSelectedClassSectionList = new ArrayList<>();
    /**
     * Raw class rows from the server, each with a section field that is either TAG_NO_SECTION or a
     * JSON array string.
     */
    ArrayList<HashMap<String, String>> mClassList = new ArrayList<>();
    Activity mActivity;
    SessionManager sessionManager;
    ConnectionDetector connectionDetector;
    CustomProgressLoader customProgressLoader;
    /**
     * SECTION_ID becomes TAG_NO_SECTION when the chosen class has no sections; the filter never
     * reads it.
     */
    String SCHOOL_CODE, SESSION_ID, SESSION_NAME, CLASS_ID, SECTION_ID,SECTION_NAME;
    RecyclerView rv_transaction_history;
    RelativeLayout rlParent;
    Snackbar snackbar;
    ImageView iv_std_img_payment_history;
    TextView tv_student_id, tv_student_name, tv_father_name;
    TextView tv_class_section, tvRollNo;
    Spinner spn_session_payment_histor;
    /**
     * Length in milliseconds of the snackbar shake, copied into mDuration for shakeAnimation.
     */
    private static final int DURATION = 700;
    protected long mDuration = DURATION;
    /**
     * Passed to every RvTransactionHistoryAdapter built here.
     */
    String TAG_PAGE="DeleteTransaction";
    /**
     * Marks a class with no sections, both in the server's section field and as the sectionId
     * stored after a class is chosen.
     */
    String TAG_NO_SECTION="No";
    CurrentClassSelector currentClassSelector;
    /**
     * While this equals TAG_ALL_CLASS (case ignored), the filter matches on month only and skips
     * the class check.
     */
    String CLASS_NAME="All Class";
    TextView tvSelectClass;
    String TAG_ALL_CLASS="All Class";
    Functions functions;
    LinearLayout llChangeSession;
    TextView tvSessionName;
    /**
     * Twelve maps, each with a "month" key in "yyyy-MM" form, filled by getAllSessionMonth.
     */
    ArrayList<HashMap<String, String>> mSessionMonth=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_transaction);

        // The session manager must exist before getCurrentSession or the fetch tasks read the
        // school code or the stored session.
        sessionManager = new SessionManager(getApplicationContext());
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mActivity = this;
        connectionDetector = new ConnectionDetector(ManageTransactionActivity.this);
        customProgressLoader = new CustomProgressLoader(mActivity);
        functions=new Functions(mActivity);

        // Views must be bound here, because both session branches below write to tvSessionName and
        // tvSelectClass right away.
        FindView();

        Intent intent = getIntent();
        // A session passed in the intent takes priority over the stored current session; its name
        // is shown without the "Session: " prefix that getCurrentSession adds.
        if (intent.hasExtra("SESSION_ID")) {
            SESSION_ID = intent.getStringExtra("SESSION_ID");
            SESSION_NAME = intent.getStringExtra("SESSION_NAME");
            tvSessionName.setText(SESSION_NAME);
            // getAllSessionMonth splits this on "-" into year, month and day, so it must be a
            // "yyyy-MM-dd" string.
            String START_DATE = intent.getStringExtra("SESSION_START_DATE");
            CLASS_NAME="All Class";
            CLASS_ID="All";
            SECTION_ID="";
            SECTION_NAME="All";
            tvSelectClass.setText( CLASS_NAME);
            // The month entries are built before the fetch starts, so the month list is in place
            // before the fetch's onPostExecute calls filterTransactionList.
            getAllSessionMonth(START_DATE);
            getAllTransaction();

        } else {
            getCurrentSession();
        }


        llChangeSession.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new SessionSelection(ManageTransactionActivity.this).openSessionListDialog();
            }
        });

        AdsUtils adsUtils = new AdsUtils();
        adsUtils.LoadBannerAds(ManageTransactionActivity.this, 1, 1);

        rvSessionMonth.addOnItemTouchListener(new RecycleViewTouchListener(getApplicationContext(),
                rvSessionMonth, new RecycleViewTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Boolean.valueOf returns false for null or any text other than "true", so a month
                // with no flag counts as unselected and the tap sets it to "true".
                if (Boolean.valueOf(RvSessionMonthAdapter.mDataList.get(position).get("selected"))) {
                    RvSessionMonthAdapter.mDataList.get(position).put("selected", "false");
                } else {
                    RvSessionMonthAdapter.mDataList.get(position).put("selected", "true");
                }
                // The grid redraws first to show the new flag, then the transaction list is
                // rebuilt with the month added or removed.
                rvSessionMonthAdapter.notifyDataSetChanged();
                filterTransactionList();
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }) {
        });

        currentClassSelector = new CurrentClassSelector() {
            @Override
            public void onCurrentClassSelected(String classId, String sectionId, String CLASS_NAME, String SECTION_NAME) {

                // A null sectionId means the chosen class has no sections; the label then shows
                // only the class, and the id is stored as TAG_NO_SECTION.
                if (sectionId == null) {
                    tvSelectClass.setText("Class:" + CLASS_NAME);
                    sectionId = TAG_NO_SECTION;
                } else {
                    tvSelectClass.setText(CLASS_NAME + ":" + SECTION_NAME);
                }
                CLASS_ID = classId;
                SECTION_ID = sectionId;
                // The callback parameters hide the fields of the same names, so the outer instance
                // must be named to update them.
                ManageTransactionActivity.this.CLASS_NAME = CLASS_NAME;
                ManageTransactionActivity.this.SECTION_NAME = SECTION_NAME;
                filterTransactionList();
            }
        };

        tvSelectClass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every tap fetches the class list again before the dialog opens.
                getClassAndBoard();
            }
        });


    }

    private void FindView() {
        rv_transaction_history = findViewById(R.id.rv_payment_history);
        spn_session_payment_histor = findViewById(R.id.spn_session_payment_histor);
        rlParent = findViewById(R.id.rlParent);
        iv_std_img_payment_history = findViewById(R.id.iv_std_img_payment_history);
        tv_student_id = findViewById(R.id.tv_student_id_payment_history);
        tv_student_name = findViewById(R.id.tv_student_name_payment_history);
        tv_father_name = findViewById(R.id.tv_father_name_payment_history);
        tv_class_section = findViewById(R.id.tv_class_section_payment_history);
        tvRollNo = findViewById(R.id.tv_rollno_payment_history);
        llChangeSession=findViewById(R.id.ll_change_session);
        tvSessionName=findViewById(R.id.tv_session_name);
        rvSessionMonth=findViewById(R.id.rv_session_month);
        tvSelectClass=findViewById(R.id.tv_select_class_delete_transaction);
    }

    /**
     * With no connection, a snackbar stays up until its RETRY action calls this method again. Any
     * snackbar already showing is dismissed first so the two never stack.
     */
    private void getAllTransaction() {
        if (connectionDetector.isConnectingToInternet()) {
            new GetterAllTransactionClass().execute();
        } else {
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getAllTransaction();
                }
            });

            View sbView = snackbar.getView();
            TextView textView = sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(),
                    R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(sbView);
            snackbar.show();
        }
    }
    private void shakeAnimation(View view) {
        // ObjectAnimator spaces these translationX values evenly across mDuration and reads each
        // one as a pixel offset. The view therefore jitters between about -25 and 25 pixels and
        // ends back at 0.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view,
                "translationX", 0.0f, 0.1f, -25f, 0.26f, 25f, 0.42f,
                -25f, 0.58f, 25f, 0.74f, -25f, 0.9f, 1.0f, 0.0f);
        animator.setDuration(mDuration);
        animator.start();
    }
    /**
     * Resets the class filter to all classes, then loads the session stored in SessionManager as a
     * JSON array string and uses its first element. If nothing is stored, neither the month grid
     * nor the transactions are loaded.
     */
    private void getCurrentSession() {
        CLASS_NAME="All Class";
        CLASS_ID="All";
        SECTION_ID="";
        SECTION_NAME="All";
        tvSelectClass.setText( CLASS_NAME);
        String current_session = sessionManager.getCurrentSession();
        if (current_session != null && !current_session.isEmpty()) {
            ArrayList<HashMap<String, String>> mSessionDetail = new ArrayList<>();
            try {
                mSessionDetail = functions.getArrayFromString(current_session);
                SESSION_NAME = mSessionDetail.get(0).get(ApiGetCurrentSessionDetails.KEY_session_name);
                tvSessionName.setText("Session: "+SESSION_NAME);
                SESSION_ID = mSessionDetail.get(0).get(ApiGetCurrentSessionDetails.KEY_session_id);
                String START_DATE = mSessionDetail.get(0).get(ApiGetCurrentSessionDetails.KEY_start_date);
                getAllSessionMonth(START_DATE);
                getAllTransaction();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Builds twelve consecutive "yyyy-MM" keys that start at the session's first month. For a
     * start date in April of year Y, the keys run "Y-04", "Y-05", … "(Y+1)-03", with the year
     * rolling over as Calendar adds months.
     */
    private void getAllSessionMonth(String sessionStartDate) {
        String arr[]=sessionStartDate.split("-");
        Calendar calendar=Calendar.getInstance();
        // Calendar months count from zero, so the month parsed from the string is lowered by one;
        // the day has no effect on the keys made.
        calendar.set(Integer.parseInt(arr[0]),Integer.parseInt(arr[1])-1,Integer.parseInt(arr[2]));
        mSessionMonth.clear();
        for (int i = 1; i <= 12; i++) {
            HashMap<String,String> hashMap=new HashMap<>();
            // The first pass adds no months, so the start month itself is the first key; each
            // later pass moves forward by exactly one month.
            if(i==1){
                calendar.add(Calendar.MONTH , 0);
                String month=String.valueOf(calendar.get(Calendar.MONTH)+1);
                String year=String.valueOf(calendar.get(Calendar.YEAR));

                // Pads single-digit months so the key matches the two-digit month in transaction
                // dates; month 4 gives "Y-04", not "Y-4".
                if(month.length()<2){
                    hashMap.put("month",year+"-0"+month);
                }else{
                    hashMap.put("month", year+"-"+month);
                }
            }else{
                calendar.add(Calendar.MONTH , 1);
                String month=String.valueOf(calendar.get(Calendar.MONTH)+1);
                String year=String.valueOf(calendar.get(Calendar.YEAR));

                if(month.length()<2){
                    hashMap.put("month",year+"-0"+month);
                }else{
                    hashMap.put("month", year+"-"+month);
                }
            }
            mSessionMonth.add(hashMap);
        }

        // Six columns lay the twelve months out as two rows.
        rvSessionMonth.setLayoutManager(new GridLayoutManager(getApplicationContext(),6));
        rvSessionMonth.setNestedScrollingEnabled(false);
        rvSessionMonth.setItemAnimator(new DefaultItemAnimator());
        rvSessionMonthAdapter = new RvSessionMonthAdapter(getApplicationContext(), mSessionMonth, 0);
        rvSessionMonth.setAdapter(rvSessionMonthAdapter);
    }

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
                public void onClick(View view) {
                    getClassAndBoard();
                }
            });

            View sbView = snackbar.getView();
            TextView textView = sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(),
                    R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(sbView);
            snackbar.show();
        }
    }

    /**
     * Flattens mClassList for the class dialog. A class with no sections is added as it is.
     * Otherwise each section object parsed from its JSON string gets the parent's board and medium
     * ids and names copied in, then is added on its own. A class whose section text fails to parse
     * is logged and left out.
     */
    private void initClass() {
        mSelectedClassSectionList.clear();
        for(int i=0;i<mClassList.size();i++){
            HashMap<String,String> hashMap=new HashMap<>();
            hashMap=mClassList.get(i);
            String section=hashMap.get(ApiGetClass.KEY_section);

            // A null section field would throw here, so every row from the server must carry this
            // key.
            if(section.equalsIgnoreCase(TAG_NO_SECTION)){
                mSelectedClassSectionList.add(hashMap);
            }else{
                try {
                    ArrayList<HashMap<String,String>>arrayList=new ArrayList<>();
                    arrayList=functions.getArrayFromString(section);
                    for(int p=0; p<arrayList.size();p++){
                        HashMap<String,String>hashMap1=new HashMap<>();
                        hashMap1=arrayList.get(p);
                        hashMap1.put(ApiGetClass.KEY_board_id,hashMap.get(ApiGetClass.KEY_board_id));
                        hashMap1.put(ApiGetClass.KEY_board_name,hashMap.get(ApiGetClass.KEY_board_name));
                        hashMap1.put(ApiGetClass.KEY_medium_id,hashMap.get(ApiGetClass.KEY_medium_id));
                        hashMap1.put(ApiGetClass.KEY_medium_name,hashMap.get(ApiGetClass.KEY_medium_name));
                        mSelectedClassSectionList.add(hashMap1);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }

        // The dialog reports the choice through currentClassSelector, which stores it and runs the
        // filter again.
        new SelectionCurrentClass(ManageTransactionActivity.this).openCurrentClassDialog(currentClassSelector, mSelectedClassSectionList, SESSION_NAME);
    }

    /**
     * Rebuilds the shown list from the month flags in RvSessionMonthAdapter.mDataList. For each
     * selected month it copies every transaction whose date contains that "yyyy-MM" key, and it
     * also requires class_id to equal CLASS_ID (case ignored) when a class is chosen. Matches are
     * grouped by month in grid order. With no month selected, the list is empty and the title
     * shows (0).
     */
    private void filterTransactionList() {
        int count=0;
        ArrayList<HashMap<String, String>> mTransactionList1 = new ArrayList<>();
        for (int i = 0; i < RvSessionMonthAdapter.mDataList.size(); i++) {
            if (Boolean.valueOf(RvSessionMonthAdapter.mDataList.get(i).get("selected"))) {
                count++;
                if (CLASS_NAME.equalsIgnoreCase(TAG_ALL_CLASS)) {

                    String TAG_MONTH=RvSessionMonthAdapter.mDataList.get(i).get("month");
                    for (int j = 0; j < mTransactionList.size(); j++) {
                        // A substring test, so a transaction dated "Y-05-17" matches the key
                        // "Y-05".
                        if (mTransactionList.get(j).get(ApiGetAllTransaction.KEY_transaction_date).contains(TAG_MONTH)) {

                            mTransactionList1.add(mTransactionList.get(j));
                        }
                    }

                } else {

                    String TAG_MONTH=RvSessionMonthAdapter.mDataList.get(i).get("month");
                    for (int j = 0; j < mTransactionList.size(); j++) {
                        if (mTransactionList.get(j).get(ApiGetAllTransaction.KEY_transaction_date).contains(TAG_MONTH)
                                && mTransactionList.get(j).get(ApiGetAllTransaction.KEY_class_id).equalsIgnoreCase(CLASS_ID)) {

                            mTransactionList1.add(mTransactionList.get(j));
                        }
                    }

                }

            }

        }
        // All twelve months and all classes selected: show the complete list
        if (count == 12 && CLASS_NAME.equalsIgnoreCase(TAG_ALL_CLASS)) {
            // A new adapter and layout manager are set on every call instead of updating the old
            // adapter.
            getSupportActionBar().setTitle("Manage Transaction" + "(" + mTransactionList.size() + ")");
            rv_transaction_history.setLayoutManager(new LinearLayoutManager(mActivity));
            rv_transaction_history.setNestedScrollingEnabled(false);
            rv_transaction_history.setItemAnimator(new DefaultItemAnimator());
            rvTransactionHistoryAdapter = new RvTransactionHistoryAdapter(mActivity, mTransactionList, TAG_PAGE);
            rv_transaction_history.setAdapter(rvTransactionHistoryAdapter);
        } else {
            // Otherwise only the filtered copy is shown, and the title count
            // reflects it.
            getSupportActionBar().setTitle("Manage Transaction" + "(" + mTransactionList1.size() + ")");
            rv_transaction_history.setLayoutManager(new LinearLayoutManager(mActivity));
            rv_transaction_history.setNestedScrollingEnabled(false);
            rv_transaction_history.setItemAnimator(new DefaultItemAnimator());
            rvTransactionHistoryAdapter = new RvTransactionHistoryAdapter(mActivity, mTransactionList1, TAG_PAGE);
            rv_transaction_history.setAdapter(rvTransactionHistoryAdapter);
        }
    }

    /**
     * Fetches every transaction for SESSION_ID in the background, then runs the filter on the main
     * thread. A blocking, non-cancellable loader stays up until onPostExecute.
     */
    private class GetterAllTransactionClass extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            // The school code is read on the main thread before doInBackground uses it.
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... strings) {
            mTransactionList.clear();
            ApiGetAllTransaction apiGetAllTransaction = new ApiGetAllTransaction(mActivity);
            try {
                // If parsing throws, mTransactionList stays as the empty list cleared above, so
                // the filter shows nothing.
                mTransactionList = apiGetAllTransaction.getAllTransaction(SESSION_ID, SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();
            // The filter runs only after the list is replaced, so the counts and rows reflect this
            // fetch.
            filterTransactionList();
        }
    }

    /**
     * Loads the classes of the current school and session, then opens the class dialog only when
     * at least one class came back.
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
            ApiGetClass apiGetClass = new ApiGetClass(ManageTransactionActivity.this);
            mClassList.clear();
            // The app-wide board and medium lists in MyApplication are emptied before every class
            // fetch.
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
            // Guards against the API returning null as well as an empty list; in either case no
            // dialog opens and no message is shown.
            if (mClassList!=null && !mClassList.isEmpty()) {
                initClass();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow closes the screen instead of moving up to a parent activity.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back closes the activity and reports the key as handled, so the default handling
            // does not run.
            case KeyEvent.KEYCODE_BACK: {
                finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
