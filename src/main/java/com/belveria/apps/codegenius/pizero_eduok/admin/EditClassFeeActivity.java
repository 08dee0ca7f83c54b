/*
 * Lets staff edit one class fee: its value, a second value for existing students when the fee is
 * special, its collection mode and the months it is collected in. onCreate fills the form from the
 * launching Intent, then starts two background requests that share a counter-gated progress
 * loader: one fills the mode spinner, the other checks whether the fee has been collected and
 * locks the form if so. Choosing a mode fixes the required month count and rebuilds a twelve-month
 * grid from the session start date. Submit validates, sends old and new values with comma-joined
 * months, and returns to the settings screen on success.
 */
package com.belveria.apps.codegenius.pizero_eduok.admin;

import adapter_admin.ClassFeeApplicableMonthAdapter2;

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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;

import org.json.JSONException;

import ralrania.ApiGetApplicableFee;
import ralrania.ApiGetFeeCollectionMode;
import ralrania.ApiUpdateClassFee;

import calvora.ApiCheckIfClassFeeCollected;

/**
 * Holds the form state in plain fields that the spinner listener, validation and the three
 * background tasks read and overwrite on the UI thread, except for each task's doInBackground.
 */
public class EditClassFeeActivity extends AppCompatActivity {

    Functions functions;
    CustomProgressLoader customProgressLoader;
    SessionManager sessionManager;
    ConnectionDetector connectionDetector;
    Activity mActivity;
    /**
     * One Snackbar reference is kept so that every new message dismisses the one already on screen
     * before it is shown.
     */
    Snackbar snackbar;

    String SCHOOL_CODE;

    RelativeLayout rlParent,rlFeeValue_ForExistingStu;
    /**
     * The _OLD fields keep the values as launched, while FEE_VALUE and FEE_VALUE_READMISSION are
     * overwritten by isValidData; the update request sends both pairs.
     */
    String FEE_ID,FEE_NAME,MODE_ID,FEE_MODE,FEE_VALUE,FEE_VALUE_OLD,FEE_VALUE_READMISSION,FEE_VALUE_READMISSION_OLD,IS_SPECIAL_FEE;
    String CLASS_ID,CLASS_NAME,SECTION_ID,SECTION_NAME,SESSION_ID,SESSION_NAME,SESSION_START_DATE,SESSION_STATUS;
    /**
     * Label of the spinner item last chosen; setApplicableMonth compares it with FEE_MODE to
     * decide whether the launch months are restored.
     */
    String FEE_MODE_SELECTED;
    TextView tvFeeName,tvClassName,tv_feevalue,tvFeeValue_ForExistingStu;
    Spinner spnMode;
    RecyclerView rv_select_collection_month;
    Button btn_submit_EditClassFee;
    EditText edtFeeValue_ForExistingStu;
    EditText et_fee_value_edit_class_fee;
    LinearLayout llContentEdit,llMsg;

    /**
     * Number of collection months the chosen mode needs; isValidData compares the ticked months
     * with it, and it stays 0 until a mode above the placeholder is picked.
     */
    int payment_count = 0;


    int selectMode;
    String STAFF_ID;
    String APPLICABLE_MONTH;
    /**
     * Static mode maps from the server; entry i belongs to spinner position i + 1, because
     * position 0 holds the "Select Mode" placeholder.
     */
    public static ArrayList<HashMap<String,String>> mMode = new ArrayList<HashMap<String, String>>();
    List<String> mModeName = new ArrayList<>();
    /**
     * List handed to the month adapter as its starting selection; it is replaced or cleared on
     * every mode change.
     */
    List<String> mApplicableMonth = new ArrayList<>();
    /**
     * Months already set for the fee when the screen opened; copied back into the selection when
     * the original mode is chosen again.
     */
    List<String> mApplicableMonthDefault = new ArrayList<>();
    ClassFeeApplicableMonthAdapter2 classFeeApplicableMonthAdapter2;
    /**
     * Twelve "year-month" labels, zero-padded, built from the session start date and shown in the
     * grid.
     */
    ArrayList<String> mSessionMonth=new ArrayList<>();
    /**
     * Arrives as a string extra, is parsed here, and is sent back as a string after a successful
     * update.
     */
    int SELECTED_POSITION = 0;
    protected long mDuration = DURATION;
    /**
     * Written in doInBackground by both the update task and the collected-fee check, and read in
     * their onPostExecute.
     */
    boolean status;
    /**
     * Counts the mode and collected-fee tasks still running; each increments it before starting,
     * and the loader is dismissed only when a finishing task brings it back to zero.
     */
    int loaderCount;
    private static final int DURATION = 700; // 700ms



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_class_fee);

        sessionManager = new SessionManager(getApplicationContext());
        functions = new Functions(getApplicationContext());
        mActivity = EditClassFeeActivity.this;

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        connectionDetector = new ConnectionDetector(mActivity);
        customProgressLoader = new CustomProgressLoader(mActivity);

        FindView();

        Intent intent = getIntent();
        // Every later step reads these fields; if the Intent lacks FEE_NAME they all stay null.
        if (intent.hasExtra("FEE_NAME")) {
            FEE_ID = intent.getStringExtra("FEE_ID");
            FEE_NAME = intent.getStringExtra("FEE_NAME");
            MODE_ID = intent.getStringExtra("MODE_ID");
            FEE_MODE = intent.getStringExtra("MODE_NAME");
            FEE_VALUE = intent.getStringExtra("FEE_VALUE");
            FEE_VALUE_OLD = intent.getStringExtra("FEE_VALUE");
            FEE_VALUE_READMISSION = intent.getStringExtra("FEE_VALUE_READMISSION");
            FEE_VALUE_READMISSION_OLD = intent.getStringExtra("FEE_VALUE_READMISSION");
            IS_SPECIAL_FEE = intent.getStringExtra("IS_SPECIAL_FEE");
            mApplicableMonthDefault = (List<String>) intent.getSerializableExtra("FEE_APPLICABLE_MONTH");

            CLASS_ID = intent.getStringExtra("CLASS_ID");
            CLASS_NAME = intent.getStringExtra("CLASS_NAME");
            SECTION_ID = intent.getStringExtra("SECTION_ID");
            SECTION_NAME = intent.getStringExtra("SECTION_NAME");
            SESSION_ID = intent.getStringExtra("SESSION_ID");
            SESSION_NAME = intent.getStringExtra("SESSION_NAME");
            SESSION_START_DATE = intent.getStringExtra("SESSION_START_DATE");
            SESSION_STATUS = intent.getStringExtra("SESSION_STATUS");
            // parseInt throws NumberFormatException when this extra is missing or not a whole
            // number.
            SELECTED_POSITION = Integer.parseInt(intent.getStringExtra("SELECTED_POSITION"));

            tvFeeName.setText(FEE_NAME);
            // With a section the label reads "CLASS:SECTION"; without one it reads "Class:"
            // followed by the class name.
            if (SECTION_NAME != null) {
                tvClassName.setText(CLASS_NAME + ":" + SECTION_NAME);
            } else {
                tvClassName.setText("Class:" + CLASS_NAME);
            }
            et_fee_value_edit_class_fee.setText(FEE_VALUE);
            edtFeeValue_ForExistingStu.setText(FEE_VALUE_READMISSION);
            // A special fee shows and enables the second value field; isValidData reads
            // isEnabled() on its wrapper to decide whether that field is required.
            if (IS_SPECIAL_FEE.equalsIgnoreCase("1")) {
                tvFeeValue_ForExistingStu.setVisibility(View.VISIBLE);
                rlFeeValue_ForExistingStu.setVisibility(View.VISIBLE);
                tv_feevalue.setText("Fee Value For New Registration");
                rlFeeValue_ForExistingStu.setEnabled(true);
            } else {
                tvFeeValue_ForExistingStu.setVisibility(View.GONE);
                rlFeeValue_ForExistingStu.setVisibility(View.GONE);
                tv_feevalue.setText("Fee Value");
                rlFeeValue_ForExistingStu.setEnabled(false);
            }
        }

        // Both requests are started from onCreate; they share the progress loader, which is
        // dismissed when the last of them is done, and the status field.
        getFeeCollectionMode();
        checkIfClassFeeCollected();

        btn_submit_EditClassFee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isValidData()){
                    updateClassFee();
                }
            }
        });

        // Positions 1 to 6 map to required month counts 12, 4, 2, 1, 3 and 6; for example position
        // 2 needs exactly four months. Position 0, the placeholder, changes nothing. The listener
        // also runs for the selection made by initSpnMode.
        spnMode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Set before the position check so that setApplicableMonth compares against the
                // label just chosen.
                FEE_MODE_SELECTED = mModeName.get(position);
                if (position > 0) {
                    selectMode = spnMode.getSelectedItemPosition();
                    if(selectMode == 1){
                        payment_count = 12;
                        setApplicableMonth(SESSION_START_DATE,payment_count,1);
                    }
                    else if(selectMode == 2){
                        payment_count = 4;
                        setApplicableMonth(SESSION_START_DATE,payment_count,3);
                    }
                    else if(selectMode == 3){
                        payment_count = 2;
                        setApplicableMonth(SESSION_START_DATE,payment_count,6);
                    }
                    else if(selectMode == 4){
                        payment_count = 1;
                        setApplicableMonth(SESSION_START_DATE,payment_count,1);
                    }
                    else if(selectMode == 5){
                        payment_count = 3;
                        setApplicableMonth(SESSION_START_DATE,payment_count,4);
                    }
                    else if(selectMode == 6){
                        payment_count = 6;
                        setApplicableMonth(SESSION_START_DATE,payment_count,2);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }


    /**
     * Case-insensitive linear search of the spinner labels for the mode the fee was launched with;
     * the index already includes the placeholder offset, and 0 is returned when no label matches,
     * so the user must pick a mode.
     */
    private int getDefaultMode(){
        for (int i = 0; i < mModeName.size(); i++) {
            if(FEE_MODE.equalsIgnoreCase(mModeName.get(i))){
                return i;
            }
        }
        return 0;
    }

    /**
     * Offline, shows an indefinite snackbar whose RETRY action calls this method again; online,
     * starts the update task. Connectivity is checked only at this moment.
     */
    private void updateClassFee() {
        if (!connectionDetector.isConnectingToInternet()) {
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar
                    .make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE)
                    .setAction("RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            updateClassFee();
                        }
                    });
            View sbView = snackbar.getView();
            TextView textView = sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(sbView);
            snackbar.show();
        } else {
            new UpdateClassFeeClass().execute();
        }
    }

    /**
     * Checks mode, fee value, second value and month count in that order and stops at the first
     * failure; as a side effect it copies the trimmed field text into FEE_VALUE and
     * FEE_VALUE_READMISSION, which the update task sends.
     */
    private boolean isValidData(){
        if (spnMode.getSelectedItemPosition() > 0) {
            FEE_MODE_SELECTED = spnMode.getSelectedItem().toString();
        } else {
            // A Spinner has no setError of its own, so the error is drawn on the selected item's
            // view; the cast assumes that view is a TextView.
            TextView errorText = (TextView) spnMode.getSelectedView();
            if (errorText != null) {
                errorText.setError("");
                errorText.setTextColor(Color.RED);//just to highlight that this is an error
                errorText.setText("Please select fee mode!");
            }
            return false;
        }

        FEE_VALUE = et_fee_value_edit_class_fee.getText().toString().trim();
        if(FEE_VALUE.isEmpty()){
            et_fee_value_edit_class_fee.setError("Please add fee value!");
            return false;
        }

        FEE_VALUE_READMISSION = edtFeeValue_ForExistingStu.getText().toString().trim();
        if(rlFeeValue_ForExistingStu.isEnabled() && FEE_VALUE_READMISSION.isEmpty()){
            edtFeeValue_ForExistingStu.setError("Please add fee value!");
            return false;
        }

        // Modes needing fewer than 12 months demand an exact count, so payment_count 4 passes only
        // with four months ticked; the 12-month mode accepts 10 or more. The count comes from the
        // adapter's static list, not from mApplicableMonth.
        if(payment_count<12) {
            if (payment_count != ClassFeeApplicableMonthAdapter2.mApplicableMonth.size()) {
                showAlertMsg("For Reciept Mode:" + spnMode.getSelectedItem() + "\n" + "Select:" + payment_count + " Collection Month");
                return false;
            }
        }else{
            if (ClassFeeApplicableMonthAdapter2.mApplicableMonth.size() < 10) {
                showAlertMsg("For Reciept Mode:" + spnMode.getSelectedItem() + "\n" + "Select Atleast 10 Collection Month");
                return false;
            }
        }
        return true;
    }

    /**
     * Same styling and shake as the connection snackbar, but it disappears after a long duration
     * and has no action.
     */
    private void showAlertMsg(String msg){
        if (snackbar != null) {
            snackbar.dismiss();
        }
        snackbar = Snackbar
                .make(rlParent, msg, Snackbar.LENGTH_LONG);
        View sbView = snackbar.getView();
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(),R.color.primary_color_shade3));
        snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        shakeAnimation(sbView);
        snackbar.show();
    }

    /**
     * onPreExecute gathers every request parameter on the UI thread, doInBackground sends them,
     * and onPostExecute reacts to the status field.
     */
    private class UpdateClassFeeClass extends AsyncTask<String,String,String>{
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);

            // Subtracts 1 for the placeholder; isValidData has already ensured the position is
            // above 0.
            MODE_ID = mMode.get(spnMode.getSelectedItemPosition()-1).get(ApiGetApplicableFee.KEY_mode_id);
            // Joins the ticked months with commas, so months A and B become "A,B"; validation
            // guarantees at least one month.
            for(int i=0;i<ClassFeeApplicableMonthAdapter2.mApplicableMonth.size();i++){
                if(i==0){
                    APPLICABLE_MONTH = ClassFeeApplicableMonthAdapter2.mApplicableMonth.get(i);
                }else{
                    APPLICABLE_MONTH=APPLICABLE_MONTH+","+ClassFeeApplicableMonthAdapter2.mApplicableMonth.get(i);
                }
            }

            // STAFF_ID is assigned only when a staff session exists; otherwise it keeps its
            // earlier value.
            if(sessionManager.isStaffLoggedIn()){
                HashMap<String, String> mStaffData = sessionManager.getStaffDetails();
                STAFF_ID = mStaffData.get(SessionManager.KEY_staff_id);
            }
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... strings) {
            ApiUpdateClassFee apiUpdateClassFee = new ApiUpdateClassFee(mActivity);
            try {
                status =  apiUpdateClassFee.updateClassFee(STAFF_ID,SESSION_ID,CLASS_ID,FEE_ID,IS_SPECIAL_FEE,FEE_VALUE_OLD,FEE_VALUE,FEE_VALUE_READMISSION_OLD,FEE_VALUE_READMISSION,APPLICABLE_MONTH,MODE_ID,SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // Dismissed directly because this task does not take part in loaderCount.
            customProgressLoader.dismiss();
            if(status){
                Toast.makeText(mActivity,"Success",Toast.LENGTH_SHORT).show();
                // CLEAR_TOP brings back the settings screen with the session fields and the list
                // position as string extras.
                Intent intent = new Intent(EditClassFeeActivity.this, ClassFeeSettingActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("SELECTED_POSITION",String.valueOf(SELECTED_POSITION));
                intent.putExtra("SESSION_ID",SESSION_ID);
                intent.putExtra("SESSION_NAME",SESSION_NAME);
                intent.putExtra("SESSION_START_DATE",SESSION_START_DATE);
                intent.putExtra("SESSION_STATUS",SESSION_STATUS);
                startActivity(intent);
            }else{
                Toast.makeText(mActivity,"Error",Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * When the chosen label equals the launch mode, the selection starts as a copy of the launch
     * months, so ticking boxes leaves the defaults untouched; otherwise it starts empty. The
     * session months and the grid are then rebuilt.
     */
    private void setApplicableMonth(String SESSION_START_DATE,int paymentCount,int monthCount){
        if(FEE_MODE.equalsIgnoreCase(FEE_MODE_SELECTED)){
            mApplicableMonth = new ArrayList<>(mApplicableMonthDefault);
        }else {
            // Clears the list object in place; the next adapter receives this same instance.
            mApplicableMonth.clear();
        }
        mSessionMonth.clear();
        getAllSessionMonth(SESSION_START_DATE);
    }

    /**
     * Splits the start date on "-" and expects numeric year, month and day parts; Calendar months
     * are zero-based, hence the -1. Twelve consecutive months are produced, with Calendar.add
     * rolling the year, so a start in month 11 of year Y yields Y-11, Y-12, then Y+1-01 through
     * Y+1-10.
     */
    private void getAllSessionMonth(String sessionStartDate){
        String[] startDate = sessionStartDate.split("-");
        Calendar calendar = Calendar.getInstance();
        calendar.set(Integer.parseInt(startDate[0]), Integer.parseInt(startDate[1])-1, Integer.parseInt(startDate[2]));

        mSessionMonth.clear();
        String month = "", year = "";
        for (int i = 1; i <= 12; i++) {
            if (i == 1) {
                // Adding 0 leaves the date unchanged, so the first entry is the start month
                // itself.
                calendar.add(Calendar.MONTH, 0);
                month = String.valueOf(calendar.get(Calendar.MONTH)+1);
                year = String.valueOf(calendar.get(Calendar.YEAR));
                // A one-digit month such as 4 is padded to "04" so every label has the form
                // year-MM.
                if(month.length()<2){
                    mSessionMonth.add(year + "-0" + month);
                }else{
                    mSessionMonth.add(year + "-" + month);
                }
            } else {
                calendar.add(Calendar.MONTH, 1);
                month = String.valueOf(calendar.get(Calendar.MONTH)+1);
                year = String.valueOf(calendar.get(Calendar.YEAR));
                if(month.length()<2){
                    mSessionMonth.add(year + "-0" + month);
                }else{
                    mSessionMonth.add(year + "-" + month);
                }
            }
        }

        // Four columns lay the twelve months out in three rows; a new adapter is built on every
        // call from the current month and selection lists.
        rv_select_collection_month.setLayoutManager(new GridLayoutManager(getApplicationContext(),4));
        rv_select_collection_month.setNestedScrollingEnabled(false);
        rv_select_collection_month.setItemAnimator(new DefaultItemAnimator());
        classFeeApplicableMonthAdapter2 = new ClassFeeApplicableMonthAdapter2(getApplicationContext(), mSessionMonth,mApplicableMonth);
        rv_select_collection_month.setAdapter(classFeeApplicableMonthAdapter2);
    }

    private void FindView() {
        rlParent = findViewById(R.id.rl_parent_edit_class_fee);
        tvFeeName = findViewById(R.id.tv_fee_name_edit_class_fee);
        tvClassName = findViewById(R.id.tv_class_name_edit_class_fee);
        spnMode = findViewById(R.id.spn_reciept_mode_edit_class_fee);
        rv_select_collection_month = findViewById(R.id.rv_select_collection_month);
        btn_submit_EditClassFee = findViewById(R.id.btn_submit_EditClassFee);
        et_fee_value_edit_class_fee = findViewById(R.id.et_fee_value_edit_class_fee);
        rlFeeValue_ForExistingStu = findViewById(R.id.rl_fee_value_for_existing_stu_edit_class_fee);
        tvFeeValue_ForExistingStu = findViewById(R.id.tv_feevalue_existing_stu_edit_class_fee);
        edtFeeValue_ForExistingStu = findViewById(R.id.et_fee_value_for_existing_stu_edit_class_fee);
        tv_feevalue = findViewById(R.id.tv_feevalue_edit_class_fee);
        llContentEdit = findViewById(R.id.ll_content_edit_fee);
        llMsg = findViewById(R.id.ll_msg);
    }

    /**
     * Offline, shows a retry snackbar that calls this method again; online, starts the mode
     * request.
     */
    private void getFeeCollectionMode(){
        if (!connectionDetector.isConnectingToInternet()) {
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar
                    .make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE)
                    .setAction("RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            getFeeCollectionMode();
                        }
                    });
            View sbView = snackbar.getView();
            TextView textView = sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(sbView);
            snackbar.show();
        } else {
            new FeeCollectionModeTaskLoader().execute();
        }
    }

    private class FeeCollectionModeTaskLoader extends AsyncTask<String, String, String>{
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            loaderCount++;
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... strings) {
            // Runs off the UI thread; the static list is cleared and then replaced by whatever the
            // API returns, which may be null.
            mMode.clear();
            ApiGetFeeCollectionMode apiGetFeeCollectionMode = new ApiGetFeeCollectionMode(mActivity);
            try {
                mMode = apiGetFeeCollectionMode.getFeeCollectionMode();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // The loader stays visible while the collected-fee check is still running.
            if (--loaderCount == 0) {
                customProgressLoader.dismiss();
            }
            // The spinner is filled only when modes came back, so an empty or null result leaves
            // it without items.
            if(mMode != null && !mMode.isEmpty()){
                initSpnMode();
            }
        }
    }

    /**
     * Moves the view along the X axis through the listed keyframe values over mDuration
     * milliseconds, ending at 0 so the view settles back in place.
     */
    private void shakeAnimation(View view) {
        ObjectAnimator mTranslationX = ObjectAnimator.ofFloat(view, "translationX", 0,
                .1f, -25, .26f, 25, .42f, -25, .58f, 25, .74f,
                -25, .90f, 1, 0);

        mTranslationX.setDuration(mDuration);
        mTranslationX.start();
    }

    /**
     * Rebuilds the labels with the placeholder at 0, keeping spinner position i paired with mMode
     * entry i - 1, then preselects the launch mode, which fires the listener that builds the month
     * grid.
     */
    private void initSpnMode() {
        mModeName.clear();
        mModeName.add("Select Mode");
        for(int i=0;i<mMode.size();i++) {
            mModeName.add(mMode.get(i).get(ApiGetApplicableFee.KEY_fee_mode));
        }
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, R.layout.spinner_dropdown_item, mModeName);
        arrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spnMode.setAdapter(arrayAdapter);
        spnMode.setSelection(getDefaultMode());
    }

    /**
     * Offline, shows a retry snackbar that calls this method again; online, starts the
     * collected-fee check.
     */
    private void checkIfClassFeeCollected(){
        if (!connectionDetector.isConnectingToInternet()) {
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar
                    .make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE)
                    .setAction("RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            checkIfClassFeeCollected();
                        }
                    });
            View sbView = snackbar.getView();
            TextView textView = sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(sbView);
            snackbar.show();
        } else {
            new checkIfClassFeeTaskLoader().execute();
        }
    }

    /**
     * Returns "error" from doInBackground when parsing fails, which onPostExecute treats the same
     * as an already collected fee.
     */
    private class checkIfClassFeeTaskLoader extends AsyncTask<String,String,String>{
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            loaderCount++;
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... strings) {
            ApiCheckIfClassFeeCollected apiCheckIfClassFeeCollected = new ApiCheckIfClassFeeCollected(mActivity);
            try {
                // The result lands in the shared status field that onPostExecute reads.
                status = apiCheckIfClassFeeCollected.checkClassFee(FEE_ID,CLASS_ID,SESSION_ID,SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
                return "error";
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            if (--loaderCount == 0) {
                customProgressLoader.dismiss();
            }
            // A true result means the fee has already been collected for this class: the edit form
            // is hidden, the message is shown, and submit stops responding. A failed check (non-null
            // result) locks the form the same way.
            if(status || s != null){
                llContentEdit.setVisibility(View.GONE);
                btn_submit_EditClassFee.setClickable(false);
                llMsg.setVisibility(View.VISIBLE);
            }else{
                llContentEdit.setVisibility(View.VISIBLE);
                btn_submit_EditClassFee.setClickable(true);
                llMsg.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The toolbar's up arrow closes this screen instead of navigating to a parent activity.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if(id == android.R.id.home)
        {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen and consumes the event, so the default back handling does not
        // run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
