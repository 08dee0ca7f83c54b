/*
 * Attaches a fee to a class for one session: the screen lists the session's classes, loads the
 * applicable fees and receipt modes, offers only the fees the chosen class does not already have,
 * and posts the fee with its value and collection months. onCreate reads the class list and
 * session fields from the intent. The fee/mode load then runs, and when it ends it reloads the
 * class's existing fees, which filters and fills the fee spinner. Choosing a receipt mode sets how
 * many collection months are required and rebuilds a twelve-month grid that starts at the session
 * start month. Submitting validates the form, joins the chosen months and, on success, opens
 * ClassFeeSettingActivity with the session extras; each network step first checks the connection
 * and otherwise shows a RETRY snackbar.
 */
package com.belveria.apps.codegenius.pizero_eduok.admin;

import adapter.RvClassSectionListAsViewPager;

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
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import listener.RecycleViewTouchListener;

import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;

import org.json.JSONException;

import ralrania.ApiAddClassFee;
import ralrania.ApiGetApplicableFee;
import ralrania.ApiGetClassFeeList;

import calvora.ApiGetClass;
import calvora.ApiGetSpecialFee;

public class AddClassFeeActivity extends AppCompatActivity {
    Activity mActivity;
    ConnectionDetector connectionDetector;
    CustomProgressLoader customProgressLoader;
    /**
     * Result of the last add-fee call, read by AddClassFeeClass.onPostExecute to choose between
     * the success path and the error toast.
     */
    boolean status;
    /**
     * True from the fee/mode task's onPreExecute until its onPostExecute. GetterClassFeeListClass
     * checks it so it does not build the fee spinner while mApplicableFee may still be empty or
     * half filled.
     */
    boolean mFeeModeLoading;
    RvClassSectionListAsViewPager rvClassSectionListAsViewPager;

    //views
    RelativeLayout rlParent;
    Spinner spnFee, spnMode;
    RecyclerView rv_select_collection_month,rvClass;
    Button btn_submit_addClassFee;
    EditText et_fee_value_add_class_fee;

    /**
     * mApplicableFee and mMode are cleared by the fee/mode task before its API call and read after
     * it, so they hold whatever that call leaves in them. Being static, they are shared by every
     * instance of this activity.
     */
    public static ArrayList<HashMap<String, String>> mApplicableFee = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> mMode = new ArrayList<>();
    /**
     * Applicable fees minus those the current class already has. Entry i is fee spinner position
     * i+1, because position 0 is the "Select Fee" placeholder; the spinner listener and
     * AddClassFeeClass both rely on that offset.
     */
    public static ArrayList<HashMap<String, String>> mFeeFiltered = new ArrayList<>();
    /**
     * Fees already set for the selected class. Each GetterClassFeeListClass run replaces this
     * list, and isAlreadyAdded scans it.
     */
    ArrayList<HashMap<String,String>> mClassFeeData = new ArrayList<>();

    List<String> mFeeName = new ArrayList<>();
    List<String> mModeName = new ArrayList<>();
    ArrayList<String> mApplicableMonth = new ArrayList<>();
    /**
     * The twelve "yyyy-MM" months of the session, built by getAllSessionMonth and shown in the
     * collection-month grid.
     */
    ArrayList<String> mSessionMonth = new ArrayList<>();
    ArrayList<HashMap<String,String>> mClassList = new ArrayList<>();

    ClassFeeApplicableMonthAdapter2 classFeeApplicableMonthAdapter2;

    //variables
    Snackbar snackbar;
    Functions functions;
    /**
     * Number of collection months the chosen receipt mode needs, set by the mode spinner and
     * checked in isValidData.
     */
    int payment_count;
    SessionManager sessionManager;
    int selectMode;
    /**
     * Index into mClassList of the class being edited; it is passed back as a string when
     * returning to ClassFeeSettingActivity.
     */
    int SELECTED_POSITION = 0;
    String FEE_NAME, FEE_MODE, FEE_VALUE, CLASS_ID, SESSION_ID, FEE_ID, IS_SPECIAL_FEE, MODE_ID, APPLICABLE_MONTH,SECTION_ID;
    String SCHOOL_CODE, SESSION_NAME,SESSION_START_DATE,SESSION_STATUS,FEE_VALUE_FOR_EXISTING_STUDENT;
    RelativeLayout rlFeeValue_ForExistingStu;
    TextView tvFeeValue_ForExistingStu,tv_feevalue;
    EditText edtFeeValue_ForExistingStu;

    /**
     * Length of the snackbar shake animation in milliseconds.
     */
    protected long mDuration = DURATION;
    private static final int DURATION = 700;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_class_fee);
        sessionManager = new SessionManager(getApplicationContext());
        functions = new Functions(getApplicationContext());
        mActivity = AddClassFeeActivity.this;
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        connectionDetector = new ConnectionDetector(mActivity);
        customProgressLoader = new CustomProgressLoader(mActivity);

        FindView();

        Intent intent = getIntent();

        // The session and class fields are read only when the "CLASS" extra is present; otherwise
        // CLASS_ID, SESSION_ID and SESSION_START_DATE stay null. A missing or non-numeric
        // SELECTED_POSITION makes Integer.parseInt throw.
        if(intent.hasExtra("CLASS")){
            mClassList = (ArrayList<HashMap<String, String>>) intent.getSerializableExtra("CLASS");
            SELECTED_POSITION = Integer.parseInt(intent.getStringExtra("SELECTED_POSITION"));
            SESSION_ID = intent.getStringExtra("SESSION_ID");
            SESSION_NAME = intent.getStringExtra("SESSION_NAME");
            SESSION_START_DATE = intent.getStringExtra("SESSION_START_DATE");
            SESSION_STATUS = intent.getStringExtra("SESSION_STATUS");
            // setClassList starts the class-fee task before getApplicableFeeAndMode runs.
            // AsyncTask.onPreExecute runs at execute() on the main thread, so mFeeModeLoading is
            // already true when that first class-fee result arrives.
            setClassList(SELECTED_POSITION);
        }

        getApplicableFeeAndMode();

        btn_submit_addClassFee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isValidData also copies the fee name, mode and both fee values into fields, and
                // addClassFee reads those fields.
                if (isValidData()) {
                    addClassFee();
                }
            }
        });

        rvClass.addOnItemTouchListener(new RecycleViewTouchListener(getApplicationContext(), rvClass, new RecycleViewTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // This background is set on the tapped row view, but setClassList then installs a
                // fresh adapter built with the tapped position, so the list is redrawn from that
                // adapter.
                view.setBackgroundResource(R.drawable.bg_select_class);
                setClassList(position);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }) {

        });

        spnFee.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the placeholder, so position p reads mFeeFiltered entry p-1. A
                // special fee ("1") shows and enables the existing-student value field, and
                // isValidData uses that enabled state to require it. Any other fee hides and
                // disables the field.
                if(position > 0)
                {
                    String fee_id = mFeeFiltered.get(spnFee.getSelectedItemPosition()-1).get(ApiGetApplicableFee.KEY_fee_id);
                    if(mFeeFiltered.get(spnFee.getSelectedItemPosition()-1).get(ApiGetApplicableFee.KEY_is_special_fee).equalsIgnoreCase("1"))
                    {
                        tvFeeValue_ForExistingStu.setVisibility(View.VISIBLE);
                        rlFeeValue_ForExistingStu.setVisibility(View.VISIBLE);
                        tv_feevalue.setText("Fee Value For New Registration");
                        rlFeeValue_ForExistingStu.setEnabled(true);
                    }
                    else{
                        tvFeeValue_ForExistingStu.setVisibility(View.GONE);
                        rlFeeValue_ForExistingStu.setVisibility(View.GONE);
                        tv_feevalue.setText("Fee Value");
                        rlFeeValue_ForExistingStu.setEnabled(false);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spnMode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if(position > 0){
                    // number of payments and month step for the selected receipt mode
                    selectMode = spnMode.getSelectedItemPosition();
                    // Positions 1 to 6 set payment_count to 12, 4, 2, 1, 3 and 6, in that order;
                    // any other position leaves it unchanged. The branch is chosen by spinner
                    // position, not by a mode id, so it follows the order of mMode. Each branch
                    // also resets the month grid and its selection.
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
                    else if(selectMode== 5){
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
     * Rebuilds the class strip for the given index, then takes that class's ids and reloads its
     * existing fees.
     */
    private void setClassList(int position) {
        rvClassSectionListAsViewPager = new RvClassSectionListAsViewPager(getApplicationContext(),mClassList,position);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        rvClass.setLayoutManager(layoutManager);
        rvClass.setItemAnimator(new DefaultItemAnimator());
        rvClass.setNestedScrollingEnabled(false);

        rvClass.setAdapter(rvClassSectionListAsViewPager);
        // CLASS_ID is what the fee list and add-fee requests send for this class.
        CLASS_ID = mClassList.get(position).get(ApiGetClass.KEY_class_id);
        SECTION_ID = mClassList.get(position).get(ApiGetClass.KEY_section_id);
        // A class entry with no section value gets "No" as its section.
        if(SECTION_ID == null){
            SECTION_ID = "No";
        }

        SELECTED_POSITION = position;
        // The reload filters the fee spinner again, so fees already set for the newly chosen class
        // are left out.
        getClassFeeList();
    }

    /**
     * Runs AddClassFeeClass only when a connection is detected. Otherwise it replaces any visible
     * snackbar with an indefinite one whose RETRY calls this method again, which checks the
     * connection again.
     */
    private void addClassFee() {
        if (connectionDetector.isConnectingToInternet()) {
            AddClassFeeClass aCFC = new AddClassFeeClass();
            aCFC.execute();
        } else {
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE).setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    addClassFee();
                }
            });
            View snackbar_view = snackbar.getView();
            TextView textView = snackbar_view.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            snackbar_view.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(snackbar_view);
            snackbar.show();
        }
    }

    /**
     * Checks in this order: fee chosen, mode chosen, fee value entered, existing-student value
     * entered when that field is enabled, and the count of chosen collection months. It stops at
     * the first failure and returns true only when every check passes.
     */
    private boolean isValidData() {
        boolean valid = false;
        if(spnFee.getSelectedItemPosition() > 0){
            FEE_NAME = spnFee.getSelectedItem().toString();
            if(spnMode.getSelectedItemPosition() > 0){
                FEE_MODE = spnMode.getSelectedItem().toString();
                FEE_VALUE = et_fee_value_add_class_fee.getText().toString().trim();
                FEE_VALUE_FOR_EXISTING_STUDENT = edtFeeValue_ForExistingStu.getText().toString().trim();
                if(FEE_VALUE.isEmpty()) {
                    et_fee_value_add_class_fee.setError("Please add fee value!");

                }
                else{
                    if(rlFeeValue_ForExistingStu.isEnabled() && FEE_VALUE_FOR_EXISTING_STUDENT.isEmpty())
                    {
                        edtFeeValue_ForExistingStu.setError("Please add fee value!");
                    }
                    else{
                        // Modes below 12 payments need exactly payment_count months chosen in the
                        // month adapter's static list. For example, 4 payments with 3 months
                        // chosen shows "Select:4 Collection Month". The 12-payment mode needs at
                        // least one month.
                        if(payment_count < 12){
                            if(payment_count == ClassFeeApplicableMonthAdapter2.mApplicableMonth.size()) {
                                valid = true;
                            }
                            else{
                                String msg = "For Reciept Mode:"+spnMode.getSelectedItem()+"\nSelect:"+payment_count+" Collection Month";
                                showAlertMsg(msg);
                            }
                        }
                        else{
                            if(ClassFeeApplicableMonthAdapter2.mApplicableMonth.size() < 1) {
                                String msg = "For Reciept Mode:"+spnMode.getSelectedItem()+"\nSelect Atleast 1 Collection Month";
                                showAlertMsg(msg);
                            }
                            else{
                                valid = true;
                            }
                        }
                    }
                }
            }
            else{
                // A spinner has no error field of its own, so the shown item view is cast to
                // TextView and its text is replaced with the message in red. getSelectedView can
                // be null before the spinner is laid out, hence the check.
                final TextView errorText = (TextView)spnMode.getSelectedView();
                if (errorText != null) {
                    errorText.setError("");
                    errorText.setTextColor(Color.RED);//just to highlight that this is an error
                    errorText.setText("Please select fee mode!");//changes the selected item text to this
                }
                valid = false;
            }
        }
        else{
            final TextView errorText = (TextView)spnFee.getSelectedView();
            if (errorText != null) {
                errorText.setError("");
                errorText.setTextColor(Color.RED);//just to highlight that this is an error
                errorText.setText("Please select fee name!");//changes the selected item text to this
            }
            valid = false;
        }
        return valid;
    }

    /**
     * Dismisses any earlier snackbar first, so only one message is visible, then shows this one
     * briefly with the shake.
     */
    private void showAlertMsg(String msg) {
        if (snackbar != null) {
            snackbar.dismiss();
        }
        snackbar = Snackbar.make(rlParent, msg, Snackbar.LENGTH_LONG);

        View snackbar_view = snackbar.getView();
        TextView textView = snackbar_view.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        snackbar_view.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
        snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));

        shakeAnimation(snackbar_view);

        snackbar.show();
    }


    /**
     * Clears both month lists and rebuilds the grid, so any months chosen under the previous mode
     * are discarded.
     */
    private void setApplicableMonth(String session_start_date,int payment_count,int count) {
       mApplicableMonth.clear();
       mSessionMonth.clear();
       getAllSessionMonth(session_start_date);

    }



    private void getAllSessionMonth(String session_start_date) {
        // Expects the start date as "yyyy-MM-dd". Parts 0, 1 and 2 are parsed as year, month and
        // day, so a null date, fewer than three parts or a non-numeric part throws.
        String[] get_date = session_start_date.split("-");
        Calendar mCalendar = Calendar.getInstance();
        // Calendar months count from 0, hence the -1 here and the +1 when reading each month back.
        mCalendar.set(Integer.parseInt(get_date[0]),Integer.parseInt(get_date[1])-1,Integer.parseInt(get_date[2]));
        mSessionMonth.clear();
        for(int i = 1 ;i <= 12 ; i++){
            // The first pass adds zero months, so the list begins at the start month itself. Each
            // later pass moves one month ahead, giving twelve consecutive months.
            if(i == 1){
                mCalendar.add(Calendar.MONTH,0);
                String month_no = String.valueOf(mCalendar.get(Calendar.MONTH)+1);
                String year = String.valueOf(mCalendar.get(Calendar.YEAR));
                // Single-digit months get a leading zero. A start in month 11 of year Y gives
                // "Y-11", "Y-12", then "Y+1" with "-01" through "-10".
                if(month_no.length() < 2){
                    String value = year+"-0"+month_no;
                    mSessionMonth.add(value);
                }
                else{
                    String value = year+"-"+month_no;
                    mSessionMonth.add(value);
                }
            }
            else{
                mCalendar.add(Calendar.MONTH,1);
                String month_no = String.valueOf(mCalendar.get(Calendar.MONTH)+1);
                String year = String.valueOf(mCalendar.get(Calendar.YEAR));
                if(month_no.length() < 2){
                    String value = year+"-0"+month_no;
                    mSessionMonth.add(value);
                }
                else{
                    String value = year+"-"+month_no;
                    mSessionMonth.add(value);
                }
            }
        }
        // With four columns, the twelve months fill three rows.
        rv_select_collection_month.setLayoutManager(new GridLayoutManager(getApplicationContext(),4));
        rv_select_collection_month.setNestedScrollingEnabled(false);
        rv_select_collection_month.setItemAnimator(new DefaultItemAnimator());
        // A new adapter is made on each call, so the grid shows the freshly cleared selection.
        classFeeApplicableMonthAdapter2 = new ClassFeeApplicableMonthAdapter2(getApplicationContext(),mSessionMonth,mApplicableMonth);
        rv_select_collection_month.setAdapter(classFeeApplicableMonthAdapter2);
    }


    private void FindView() {
        rlParent =findViewById(R.id.rl_parent_add_class_fee);
        spnFee = (Spinner) findViewById(R.id.spn_fee_name_add_class_fee);
        spnMode = (Spinner) findViewById(R.id.spn_reciept_mode_add_class_fee);
        rv_select_collection_month = (RecyclerView) findViewById(R.id.rv_select_collection_month);
        btn_submit_addClassFee =(Button) findViewById(R.id.btn_submit_addClassFee);
        et_fee_value_add_class_fee =(EditText) findViewById(R.id.et_fee_value_add_class_fee);
        rvClass = (RecyclerView) findViewById(R.id.rv_class_add_class_fee);
        rlFeeValue_ForExistingStu = (RelativeLayout) findViewById(R.id.rl_fee_value_for_existing_stu_add_class_fee);
        tvFeeValue_ForExistingStu = (TextView) findViewById(R.id.tv_feevalue_existing_stu_add_class_fee);
        edtFeeValue_ForExistingStu = (EditText) findViewById(R.id.et_fee_value_for_existing_stu_add_class_fee);
        tv_feevalue = (TextView) findViewById(R.id.tv_feevalue_add_class_fee);
    }


    /**
     * Starts the fee/mode load when online. Otherwise it shows the same indefinite RETRY snackbar
     * as addClassFee, which calls this method again.
     */
    private void getApplicableFeeAndMode() {
        if (connectionDetector.isConnectingToInternet()) {
            ApplicableFeeModeTaskLoader afC = new ApplicableFeeModeTaskLoader();
            afC.execute();
        } else {
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE).setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getApplicableFeeAndMode();
                }
            });
            View snackbar_view = snackbar.getView();
            TextView textView = snackbar_view.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            snackbar_view.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(snackbar_view);
            snackbar.show();
        }
    }

    private void shakeAnimation(View view) {
        // Moves the view sideways through the listed translationX offsets over mDuration, to draw
        // attention to the message.
        ObjectAnimator mAni = ObjectAnimator.ofFloat(view, "translationX", 0, .1f, -25, .26f, 25, .42f, -25, .58f, 25, .74f, -25, .9f, 1, 0);
        mAni.setDuration(mDuration);
        mAni.start();
    }


    /**
     * "Select Fee" takes position 0, so the spinner positions line up with mFeeFiltered shifted by
     * one. Setting a new adapter puts the selection back on the placeholder.
     */
    private void initSpnFee() {
        mFeeName.clear();
        mFeeName.add("Select Fee");
        for(int i = 0; i < mFeeFiltered.size(); i ++){
            mFeeName.add(mFeeFiltered.get(i).get(ApiGetApplicableFee.KEY_fee_name));
         }
        ArrayAdapter<String> aA = new ArrayAdapter<String>(AddClassFeeActivity.this, R.layout.spinner_dropdown_item, mFeeName);
        aA.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spnFee.setAdapter(aA);
        }

    /**
     * Built the same way as the fee spinner, with "Select Mode" at position 0 and each mMode name
     * read under KEY_fee_mode.
     */
    private void initSpnMode() {
        mModeName.clear();
        mModeName.add("Select Mode");
        for(int i = 0; i < mMode.size(); i ++){
            mModeName.add(mMode.get(i).get(ApiGetApplicableFee.KEY_fee_mode));
        }
        ArrayAdapter<String> aA = new ArrayAdapter<String>(AddClassFeeActivity.this, R.layout.spinner_dropdown_item, mModeName);
        aA.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spnMode.setAdapter(aA);
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow closes this screen.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        switch (keyCode) {
            // Back finishes the activity and returns true, so the default back handling does not
            // also run.
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;

        }
        return super.onKeyDown(keyCode, event);
    }



    private class ApplicableFeeModeTaskLoader extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            // The school code is read on the main thread before the background call that sends it.
            SCHOOL_CODE = sessionManager.getSchoolCode();
            mFeeModeLoading = true;
        }

        @Override
        protected String doInBackground(String... params) {
            mApplicableFee.clear();
            mMode.clear();
            ApiGetApplicableFee apiGetApplicableFee = new ApiGetApplicableFee(mActivity);
            try {
                // The returned value is not kept here; onPostExecute reads mApplicableFee and
                // mMode directly.
                apiGetApplicableFee.getApplicableFeeAndMode(SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();
            mFeeModeLoading = false;
            if (mApplicableFee != null && !mApplicableFee.isEmpty()) {
            }
            if (mMode != null && !mMode.isEmpty()) {
                initSpnMode();
            }
            // The class fees are reloaded now that mFeeModeLoading is false, so that result can
            // build the fee spinner.
            getClassFeeList();
        }
    }

    private void getClassFeeList() {
        if (connectionDetector.isConnectingToInternet()) {
            GetterClassFeeListClass cFC = new GetterClassFeeListClass();
            cFC.execute();
        } else {
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE).setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getClassFeeList();
                }
            });
            View snackbar_view = snackbar.getView();
            TextView textView = snackbar_view.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            snackbar_view.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(snackbar_view);
            snackbar.show();
        }
    }

    private class GetterClassFeeListClass extends AsyncTask<String,String,String>{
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
            // If the call throws JSONException, the list stays cleared, isAlreadyAdded finds
            // nothing, and every applicable fee is offered.
            mClassFeeData.clear();
            ApiGetClassFeeList apiGetClassFeeList = new ApiGetClassFeeList(mActivity);
            try {
                mClassFeeData = apiGetClassFeeList.getClassFeeList(SESSION_ID, CLASS_ID, SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();
            // The fee spinner is built only here, after both the applicable fees and this class's
            // fees are loaded, so fees already set for the class are left out. An empty
            // mApplicableFee leaves the spinner as it was, and so does a fee/mode load still
            // running (mFeeModeLoading), which loads this list again when it ends.
            if(!mFeeModeLoading && mApplicableFee != null && !mApplicableFee.isEmpty()){
                mFeeFiltered.clear();
                // For example, with applicable fees A, B and C and existing class fee B,
                // mFeeFiltered becomes A and C. The spinner then reads "Select Fee", A, C, and
                // position 2 maps to C.
                for(int i = 0;i < mApplicableFee.size(); i++){
                    if(!isAlreadyAdded(mApplicableFee.get(i).get(ApiGetSpecialFee.KEY_fee_id))){
                        mFeeFiltered.add(mApplicableFee.get(i));
                    }
                }
                initSpnFee();
            }
        }
    }

    /**
     * Compares fee ids case-insensitively against every existing class fee. It returns true if any
     * entry matches, so duplicate entries change nothing.
     */
    private boolean isAlreadyAdded(String feeId) {
        boolean adde = false;
        for(int i = 0 ; i < mClassFeeData.size(); i ++){
            if(mClassFeeData.get(i).get(ApiGetSpecialFee.KEY_fee_id).equalsIgnoreCase(feeId)){
                adde = true;
            }
        }
        return adde;
    }

    private class AddClassFeeClass extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            // The position-1 lookups match the placeholder offset; isValidData has already
            // required both spinner positions to be above 0.
            FEE_ID = mFeeFiltered.get(spnFee.getSelectedItemPosition()-1).get(ApiGetApplicableFee.KEY_fee_id);
            IS_SPECIAL_FEE = mFeeFiltered.get(spnFee.getSelectedItemPosition()-1).get(ApiGetApplicableFee.KEY_is_special_fee);
            MODE_ID = mMode.get(spnMode.getSelectedItemPosition()-1).get(ApiGetApplicableFee.KEY_mode_id);

            // Builds APPLICABLE_MONTH here on the main thread, before doInBackground sends it.
            getApplicableMonth();

            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... params) {
            ApiAddClassFee addClassFee = new ApiAddClassFee(mActivity);
            try {
                status = addClassFee.addClassFee(SESSION_ID, CLASS_ID, FEE_ID, FEE_VALUE, FEE_VALUE_FOR_EXISTING_STUDENT,APPLICABLE_MONTH, MODE_ID, IS_SPECIAL_FEE, SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();
            if (status) {
                Toast.makeText(mActivity, "Success", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(AddClassFeeActivity.this,ClassFeeSettingActivity.class);
                // With FLAG_ACTIVITY_CLEAR_TOP, if ClassFeeSettingActivity is already in the task,
                // the activities above it, including this one, are finished and it receives these
                // extras.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Sent as a string because the receiving side reads it with getStringExtra, as
                // this activity does with the same key.
                intent.putExtra("SELECTED_POSITION",String.valueOf(SELECTED_POSITION));
                intent.putExtra("SESSION_ID",SESSION_ID);
                intent.putExtra("SESSION_NAME",SESSION_NAME);
                intent.putExtra("SESSION_START_DATE",SESSION_START_DATE);
                intent.putExtra("SESSION_STATUS",SESSION_STATUS);
                startActivity(intent);
            } else {
                Toast.makeText(mActivity, "Error", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Joins the month adapter's chosen months with commas in list order, for example "A", "B", "C"
     * gives "A,B,C". An empty list leaves APPLICABLE_MONTH at its earlier value.
     */
    private void getApplicableMonth() {
        for(int i = 0; i < ClassFeeApplicableMonthAdapter2.mApplicableMonth.size(); i++){
            if(i == 0){
                APPLICABLE_MONTH = ClassFeeApplicableMonthAdapter2.mApplicableMonth.get(i);
            }else{
                APPLICABLE_MONTH = APPLICABLE_MONTH + ","+ClassFeeApplicableMonthAdapter2.mApplicableMonth.get(i);
            }
        }

    }


}
