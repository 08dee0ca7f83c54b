/*
 * Shows one class fee read-only and deletes it after the user confirms. onCreate copies fee,
 * class, section and session details from the launching intent into fields, fills disabled inputs,
 * and then starts two background tasks that share one progress loader. The first task loads the
 * fee collection modes into the static mMode list and the spinner. The second asks the server
 * whether the fee has already been collected and hides the content if it has. Choosing a spinner
 * mode rebuilds a twelve-month grid from the session start date, and confirming in the bottom
 * sheet runs the delete request and returns to ClassFeeSettingActivity.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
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

import ralrania.ApiDeleteClassFee;
import ralrania.ApiGetApplicableFee;
import ralrania.ApiGetFeeCollectionMode;

import calvora.ApiCheckIfClassFeeCollected;

public class DeleteClassFeeActivity extends AppCompatActivity {
    RelativeLayout rlParent,rlFeeValue_ForExistingStu;
    LinearLayout llContentEdit,llMsg;
    TextView tvFeeName,tvClassName,tvFeeValue_ForExistingStu,tv_feevalue;
    Spinner spnMode;
    RecyclerView rvCollectionMonth;
    Button btnDeleteFee;
    Snackbar snackbar;
    EditText edtFeeValueNewAdm,edtFeeValue_ForExistingStu;
    BottomSheetDialog dialog;
    Activity mActivity;
    SessionManager sessionManager;
    Functions functions;
    ConnectionDetector connectionDetector;
    CustomProgressLoader customProgressLoader;
    /**
     * These fields are filled from intent extras in onCreate and read later by the background
     * tasks. FEE_VALUE_OLD and FEE_VALUE_READMISSION_OLD receive the same extras as FEE_VALUE and
     * FEE_VALUE_READMISSION.
     */
    String SCHOOL_CODE,STAFF_ID,FEE_ID,FEE_MODE,MODE_ID,
            FEE_NAME,FEE_VALUE,FEE_VALUE_READMISSION,
            SESSION_ID,SESSION_NAME,SESSION_START_DATE,
            SESSION_STATUS,SECTION_ID,SECTION_NAME,
            CLASS_ID,CLASS_NAME,IS_SPECIAL_FEE,
            FEE_VALUE_OLD,FEE_VALUE_READMISSION_OLD,
            APPLICABLE_MONTH,FEE_MODE_SELECTED;
    /**
     * payment_count and selectMode are set by the spinner listener. SELECTED_POSITION is parsed
     * from the intent and sent back unchanged after a successful delete.
     */
    int payment_count,SELECTED_POSITION,selectMode;
    /**
     * Written by checkIfClassFeeTaskLoader on its background thread and read in its onPostExecute.
     * It stays false until that check returns true.
     */
    boolean status;
    /**
     * Counts the running tasks that share customProgressLoader. Only the mode task and the
     * collection-check task change it.
     */
    int loaderCount;
    /**
     * The months that were already applicable to this fee, as received in the FEE_APPLICABLE_MONTH
     * extra.
     */
    List<String> mApplicableMonthDefault = new ArrayList<>();
    /**
     * The list is static, so every instance of this screen shares it. The mode task clears it and
     * then replaces it with the API result.
     */
    public static ArrayList<HashMap<String,String>> mMode = new ArrayList<>();
    ClassFeeApplicableMonthAdapter2 classFeeApplicableMonthAdapter2;
    /**
     * These are the spinner entries. Index 0 is the "Select Mode" placeholder, so entry i (for i >
     * 0) comes from mMode entry i - 1.
     */
    List<String> mModeName = new ArrayList<>();
    List<String> mApplicableMonth = new ArrayList<>();
    /**
     * Holds twelve consecutive "YYYY-MM" strings starting at the session's first month, which the
     * grid adapter displays.
     */
    ArrayList<String> mSessionMonth = new ArrayList<>();
    /**
     * Length of the shake animation in milliseconds, 700 by default.
     */
    protected long mDuration = DURATION;
    private static final int DURATION = 700;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delete_class_fee);
        sessionManager=new SessionManager(getApplicationContext());
        functions=new Functions(getApplicationContext());
        mActivity=DeleteClassFeeActivity.this;
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        connectionDetector=new ConnectionDetector(mActivity);
        customProgressLoader = new CustomProgressLoader(mActivity);
        FindView();
        //Get data from intent for deleting class fee
        Intent intent = getIntent();
        // Fields and views are filled only when the intent carries FEE_NAME. Without it they keep
        // their defaults.
        if (intent.hasExtra("FEE_NAME")){
            FEE_ID = intent.getStringExtra("FEE_ID");
            FEE_NAME = intent.getStringExtra("FEE_NAME");
            MODE_ID = intent.getStringExtra("MODE_ID");
            FEE_MODE = intent.getStringExtra("MODE_NAME");
            FEE_VALUE = intent.getStringExtra("FEE_VALUE");
            FEE_VALUE_OLD = intent.getStringExtra("FEE_VALUE");
            FEE_VALUE_READMISSION = intent.getStringExtra("FEE_VALUE_READMISSION");
            FEE_VALUE_READMISSION_OLD = intent.getStringExtra("FEE_VALUE_READMISSION");
            IS_SPECIAL_FEE = intent.getStringExtra("IS_SPECIAL_FEE");
            // Unchecked cast: the extra must have been put as a Serializable list of strings.
            mApplicableMonthDefault = ((List<String>)intent.getSerializableExtra("FEE_APPLICABLE_MONTH"));
            CLASS_ID = intent.getStringExtra("CLASS_ID");
            CLASS_NAME = intent.getStringExtra("CLASS_NAME");
            SECTION_ID = intent.getStringExtra("SECTION_ID");
            SECTION_NAME = intent.getStringExtra("SECTION_NAME");
            SESSION_ID = intent.getStringExtra("SESSION_ID");
            SESSION_NAME = intent.getStringExtra("SESSION_NAME");
            SESSION_START_DATE = intent.getStringExtra("SESSION_START_DATE");
            SESSION_STATUS = intent.getStringExtra("SESSION_STATUS");
            // The position travels as a string. Integer.parseInt throws NumberFormatException if
            // the extra is missing or not numeric.
            SELECTED_POSITION = Integer.parseInt(intent.getStringExtra("SELECTED_POSITION"));
            tvFeeName.setText(FEE_NAME);
            // For example, CLASS_NAME "5" with SECTION_NAME "A" shows "5:A", while a missing
            // section shows "Class:5".
            if (SECTION_NAME!=null){
                tvClassName.setText(CLASS_NAME+":"+ SECTION_NAME);
            }else{
                tvClassName.setText("Class"+":"+ CLASS_NAME);
            }

            //set details of fee
            edtFeeValueNewAdm.setText(FEE_VALUE);
            edtFeeValue_ForExistingStu.setText(FEE_VALUE_READMISSION);
            // Every input is disabled because the screen only displays the fee that is about to be
            // deleted.
            edtFeeValueNewAdm.setClickable(false);
            edtFeeValueNewAdm.setEnabled(false);
            edtFeeValue_ForExistingStu.setClickable(false);
            edtFeeValue_ForExistingStu.setEnabled(false);
            spnMode.setEnabled(false);
            spnMode.setClickable(false);
            rvCollectionMonth.setClickable(false);
            rvCollectionMonth.setEnabled(false);
            rlFeeValue_ForExistingStu.setEnabled(false);

            // IS_SPECIAL_FEE "1" shows a second value row for existing students and relabels the
            // first row. Any other value hides that row.
            if (IS_SPECIAL_FEE.equalsIgnoreCase("1")){
                tvFeeValue_ForExistingStu.setVisibility(View.VISIBLE);
                rlFeeValue_ForExistingStu.setVisibility(View.VISIBLE);
                tv_feevalue.setText("Fee Value For New Registration");
                rlFeeValue_ForExistingStu.setEnabled(true);
            }else{
                tvFeeValue_ForExistingStu.setVisibility(View.GONE);
                rlFeeValue_ForExistingStu.setVisibility(View.GONE);
                tv_feevalue.setText("Fee Value");
                rlFeeValue_ForExistingStu.setEnabled(false);
            }

        }

        // Both requests start together and share one progress loader. Each task shows it before
        // running, and it is dismissed when the last of them is done.
        getFeeCollectionMode();
        checkIfClassFeeCollected();
        // The button never deletes directly. It only opens the confirmation sheet.
        btnDeleteFee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    BottomSheetDialogAlert();
            }
        });

        //fee mode selection
        spnMode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // The selected name is stored even for the placeholder. setApplicableMonth
                // compares it with FEE_MODE.
                FEE_MODE_SELECTED = mModeName.get(position);
                // Position 0 is the placeholder and builds no grid.
                if (position>0){
                    selectMode = spnMode.getSelectedItemPosition();
                    // Positions 1 to 6 map to fixed count pairs, for example position 2 gives 4
                    // payments and 3. The grid is built the same way for each of them, and
                    // positions above 6 do nothing. The mapping depends on the server returning
                    // modes in a matching order.
                    if (selectMode==1){
                        payment_count = 12;
                        setApplicableMonth(SESSION_START_DATE,payment_count,1);
                    }else if (selectMode==2){
                        payment_count = 4;
                        setApplicableMonth(SESSION_START_DATE,payment_count,3);
                    }else if (selectMode==3){
                        payment_count = 2;
                        setApplicableMonth(SESSION_START_DATE,payment_count,6);
                    }else if (selectMode==4){
                        payment_count = 1;
                        setApplicableMonth(SESSION_START_DATE,payment_count,1);
                    }else if (selectMode==5){
                        payment_count = 3;
                        setApplicableMonth(SESSION_START_DATE,payment_count,4);
                    }else if (selectMode==6){
                        payment_count = 6;
                        setApplicableMonth(SESSION_START_DATE,payment_count,2);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    //get default selected mode
    private int getDefaultMode() {
        // A case-insensitive scan over all entries, the placeholder included, returns the first
        // index matching the fee's stored mode. It falls back to 0, the placeholder.
        for (int i = 0; i < mModeName.size(); i++) {
            if (FEE_MODE.equalsIgnoreCase(mModeName.get(i))) {
                return i;
            }
        }
        return 0;
    }

    //alert message
    private void showAlertMsg(String msg){
        // Dismissing the previous snackbar keeps only one message on screen.
        if (snackbar != null) {
            snackbar.dismiss();
        }
        // A long-length snackbar styled with white text on the primary shade, which shakes as it
        // appears.
        snackbar = Snackbar.make(rlParent, msg, Snackbar.LENGTH_LONG);
        View view = snackbar.getView();
        ((TextView) view.findViewById(R.id.snackbar_text)).setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        view.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
        snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        shakeAnimation(view);
        snackbar.show();
    }

    //set applicable month
    private void setApplicableMonth(String SESSION_START_DATE, int payment_count, int quaterly_count) {
        // When the chosen mode equals the fee's current mode (ignoring case), the months from the
        // intent are marked. Any other mode marks no month, and the months are then rebuilt.
        if (FEE_MODE.equalsIgnoreCase(FEE_MODE_SELECTED)){
            mApplicableMonth = mApplicableMonthDefault;
        }else {
            mApplicableMonth.clear();
        }
        mSessionMonth.clear();
        getAllSessionMonth(SESSION_START_DATE);
    }

    //get all session month
    private void getAllSessionMonth(String SESSION_START_DATE) {
        // SESSION_START_DATE must be "year-month-day" with hyphens. Part 0 is the year, part 1 the
        // month and part 2 the day.
        String[] start_date = SESSION_START_DATE.split("-");
        Calendar calendar = Calendar.getInstance();
        // Calendar months are zero-based, hence the minus 1. Only the year and month are read
        // afterwards.
        calendar.set(Integer.parseInt(start_date[0]), Integer.parseInt(start_date[1]) - 1, Integer.parseInt(start_date[2]));
        mSessionMonth.clear();
        // The grid always covers twelve months, whatever the mode.
        int monthCount = 12;
        for (int m = 1; m <= monthCount; m++) {
            String month_number, year;
            // The first pass adds zero months so the start month itself comes first. Each later
            // pass advances one month, and Calendar rolls the year: starting at month 11 of year Y
            // gives Y-11, Y-12, then (Y+1)-01 up to (Y+1)-10.
            if (m == 1) {
                calendar.add(Calendar.MONTH, 0);
                month_number = String.valueOf(calendar.get(Calendar.MONTH) + 1);
                year = String.valueOf(calendar.get(Calendar.YEAR));
                // Month numbers below 10 get a leading zero so every entry has the form "YYYY-MM",
                // for example "Y-03".
                if (month_number.length() < 2) {
                    mSessionMonth.add(year + "-" + "0" + month_number);
                } else {
                    mSessionMonth.add(year + "-" + month_number);
                }
            } else {
                calendar.add(Calendar.MONTH, 1);
                month_number = String.valueOf(calendar.get(Calendar.MONTH) + 1);
                year = String.valueOf(calendar.get(Calendar.YEAR));
                if (month_number.length() < 2) {
                    mSessionMonth.add(year + "-" + "0" + month_number);
                } else {
                    mSessionMonth.add(year + "-" + month_number);
                }
            }
        }

        // Four columns, so the twelve months form three rows.
        rvCollectionMonth.setLayoutManager(new GridLayoutManager(getApplicationContext(), 4));
        rvCollectionMonth.setNestedScrollingEnabled(false);
        rvCollectionMonth.setItemAnimator(new DefaultItemAnimator());
        // A new adapter is created on each call from the current session months and the list of
        // months to mark.
        classFeeApplicableMonthAdapter2 = new ClassFeeApplicableMonthAdapter2(getApplicationContext(), mSessionMonth,mApplicableMonth);
        rvCollectionMonth.setAdapter(classFeeApplicableMonthAdapter2);
    }

    //initialise ui
    private void FindView(){
        rlParent = (RelativeLayout) findViewById(R.id.rl_parent_edit_class_fee);
        tvFeeName = (TextView) findViewById(R.id.tv_fee_name_edit_class_fee);
        tvClassName = (TextView) findViewById(R.id.tv_class_name_edit_class_fee);
        spnMode = (Spinner)findViewById(R.id.spn_reciept_mode_edit_class_fee);
        rvCollectionMonth = (RecyclerView) findViewById(R.id.rv_select_collection_month);
        btnDeleteFee = (Button) findViewById(R.id.btn_submit_EditClassFee);
        edtFeeValueNewAdm = (EditText) findViewById(R.id.et_fee_value_edit_class_fee);
        rlFeeValue_ForExistingStu = (RelativeLayout) findViewById(R.id.rl_fee_value_for_existing_stu_edit_class_fee);
        tvFeeValue_ForExistingStu = (TextView) findViewById(R.id.tv_feevalue_existing_stu_edit_class_fee);
        edtFeeValue_ForExistingStu = (EditText) findViewById(R.id.et_fee_value_for_existing_stu_edit_class_fee);
        tv_feevalue = (TextView) findViewById(R.id.tv_feevalue_edit_class_fee);
        llContentEdit = (LinearLayout) findViewById(R.id.ll_content_edit_fee);
        llMsg = (LinearLayout) findViewById(R.id.ll_msg);
    }

    //pop-up for confirmation
    private void BottomSheetDialogAlert(){
        // A fresh dialog is built on each click, and the dialog field always points at the latest
        // one so both listeners dismiss the sheet being shown.
        dialog = new BottomSheetDialog(mActivity);
        View sheetview = View.inflate(getApplicationContext(),R.layout.bottomsheet_confirmation_class_fee_delete,null);
        Button btn_done=(Button)sheetview.findViewById(R.id.btn_done_bottomsheet_class_fee_delete_confirmation);
        ImageView iv_close=(ImageView) sheetview.findViewById(R.id.iv_close_bottomsheet_class_fee_delete_confirmation);
        dialog.setContentView(sheetview);
        dialog.show();
        btn_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirming closes the sheet and starts the delete request; the result is
                // reported by ClassFeeDeletionTaskLoader.
                dialog.dismiss();
                deleteClassFee();
            }
        });

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    //fetch fee payment collection mode
    private void getFeeCollectionMode() {
        // When offline, an indefinite snackbar offers RETRY, which calls this method again until a
        // connection is found and the task starts.
        if (connectionDetector.isConnectingToInternet()) {
            new FeeCollectionModeTaskLoader().execute();
        } else {
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE).setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getFeeCollectionMode();
                }
            });
            View view = snackbar.getView();
            ((TextView) view.findViewById(R.id.snackbar_text)).setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            view.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(view);
            snackbar.show();
        }

    }

    //shake animation for alert message
    private void shakeAnimation(View view) {
        // ObjectAnimator plays the listed translationX values as evenly spaced keyframes over
        // mDuration. The view swings to plus or minus 25 px, passes back near 0 between swings,
        // and ends at 0.
        ObjectAnimator.ofFloat(view, "translationX", 0, 0.1f, -25, 0.26f, 25, 0.42f, -25, 0.58f, 25, 0.74f, -25, 0.9f, 1, 0).setDuration(mDuration).start();
    }

     //set fee modes to spinner
    private void initSpnMode() {
        // Clearing first keeps repeated calls from duplicating entries. The placeholder always
        // takes index 0.
        mModeName.clear();
        mModeName.add("Select Mode");
        for (int i=0;i<mMode.size();i++){
            // Each mode's display name is read from its map under
            // ApiGetApplicableFee.KEY_fee_mode.
            mModeName.add(mMode.get(i).get(ApiGetApplicableFee.KEY_fee_mode));
        }
        ArrayAdapter arrayAdapter = new ArrayAdapter(this, R.layout.spinner_dropdown_item, mModeName);
        arrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spnMode.setAdapter(arrayAdapter);
        // Preselecting the fee's stored mode fires the spinner listener, which builds the month
        // grid. When no name matches, position 0 leaves the grid unbuilt.
        spnMode.setSelection(getDefaultMode());
    }


    //check if class fee is collected
    private void checkIfClassFeeCollected(){
        // Same offline handling as getFeeCollectionMode: an indefinite snackbar whose RETRY
        // repeats this check.
        if (connectionDetector.isConnectingToInternet()){
            new checkIfClassFeeTaskLoader().execute();
        }else {
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE).setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    checkIfClassFeeCollected();
                }
            });
            View view = snackbar.getView();
            ((TextView) view.findViewById(R.id.snackbar_text)).setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            view.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(view);
            snackbar.show();
        }
    }

    //delete class fee progress
    private void deleteClassFee(){
        // Runs only after confirmation in the bottom sheet. When offline, RETRY repeats the delete
        // attempt.
        if (connectionDetector.isConnectingToInternet()){
            new ClassFeeDeletionTaskLoader().execute();
        }else{
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE).setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    deleteClassFee();
                }
            });
            View view = snackbar.getView();
            ((TextView) view.findViewById(R.id.snackbar_text)).setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            view.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(view);
            snackbar.show();
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this screen, and the call still passes to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:

        }
        return super.onOptionsItemSelected(item);
    }

    //on back press
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back simply finishes this screen and consumes the key, so nothing else handles it.
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //fetch fee payment collection mode
    private class FeeCollectionModeTaskLoader extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The loader gets a transparent window background and cannot be cancelled, so the user
            // cannot dismiss it while the request runs.
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            // Counting the task here keeps the loader up until the collection check has also
            // finished.
            loaderCount++;

            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... params) {
            // Runs off the main thread. If the API throws JSONException, mMode stays as the
            // emptied list and the spinner is not filled.
            mMode.clear();
            ApiGetFeeCollectionMode apiGetApplicableFee = new ApiGetFeeCollectionMode(mActivity);
            try {
                mMode = apiGetApplicableFee.getFeeCollectionMode();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Decremented on the main thread. The loader closes only when both counted tasks have
            // finished.
            if (--loaderCount == 0) {
                customProgressLoader.dismiss();
            }
            // The spinner is filled only from a non-null, non-empty mode list.
            if (mMode != null) {
                if (!mMode.isEmpty()) {
                    initSpnMode();
                }
            }
        }
    }

    //Asynctask for delete class fee
    private class ClassFeeDeletionTaskLoader extends AsyncTask<String,String,String>{
        /**
         * This task-local Boolean shadows the activity's status field and stays null if the
         * request throws.
         */
        Boolean status;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            // STAFF_ID is refreshed only while a staff member is logged in. Otherwise it keeps its
            // earlier value, which starts as null.
            SCHOOL_CODE = sessionManager.getSchoolCode();
            if (sessionManager.isStaffLoggedIn()) {
                HashMap<String, String> staff = sessionManager.getStaffDetails();
                STAFF_ID = staff.get(SessionManager.KEY_staff_id);
            }
        }

        @Override
        protected String doInBackground(String... strings) {
            ApiDeleteClassFee apiDeleteClassFee = new ApiDeleteClassFee(mActivity);
            try {
                status = apiDeleteClassFee.deleteClassFee(STAFF_ID,SCHOOL_CODE,CLASS_ID,SECTION_ID,FEE_ID,FEE_NAME,IS_SPECIAL_FEE,SESSION_ID);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // This task never touches loaderCount and dismisses the loader directly.
            customProgressLoader.dismiss();
            // The null check avoids unboxing a null Boolean when the request failed with
            // JSONException.
            if (status != null && status){
                Toast.makeText(mActivity, "Deleted Successfully!!!", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(getApplicationContext(), ClassFeeSettingActivity.class);
                // With CLEAR_TOP, if ClassFeeSettingActivity is already in the task, the
                // activities above it are closed and it comes to the front. The extras send the
                // session details and list position back to it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("SELECTED_POSITION", String.valueOf(SELECTED_POSITION));
                intent.putExtra("SESSION_ID", SESSION_ID);
                intent.putExtra("SESSION_NAME", SESSION_NAME);
                intent.putExtra("SESSION_START_DATE", SESSION_START_DATE);
                intent.putExtra("SESSION_STATUS",SESSION_STATUS);
                startActivity(intent);
            }else {
                Toast.makeText(mActivity, "Something Wrong!!!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    //Asynctask for checking if class fee is collected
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
                 // This assignment writes the activity's primitive status field, not a local one.
                 // A JSONException instead returns "error", which onPostExecute treats as a lock.
                 status = apiCheckIfClassFeeCollected.checkClassFee(FEE_ID,CLASS_ID,SESSION_ID,SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
                return "error";
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // The same shared counter as the mode task: whichever task finishes last closes the
            // loader.
            if (--loaderCount == 0) {
                customProgressLoader.dismiss();
            }
            // The outer primitive status is true when the fee has already been collected. The
            // content is then hidden, a message is shown and the delete button stops taking
            // clicks. If the check threw a JSONException, the non-null result locks the screen
            // the same way.
            if (status || result != null){
              llContentEdit.setVisibility(View.GONE);
              btnDeleteFee.setClickable(false);
              llMsg.setVisibility(View.VISIBLE);
            }else{
                llContentEdit.setVisibility(View.VISIBLE);
                btnDeleteFee.setClickable(true);
                llMsg.setVisibility(View.GONE);
            }
        }
    }
}
