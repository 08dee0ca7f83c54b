/*
 * Lets a user enter payroll details for one staff member and send them to the server. onCreate
 * reads the chosen staff and session from the launching intent, starts a background fetch of
 * salary payment types, fills a fixed week-off grid and prefills today's joining date. Taps on
 * either grid record the chosen position and rebuild that grid's adapter. The radio group, date
 * dialog and text fields feed fields that are read once Submit passes isValidInput.
 * StaffDetailsLoader copies the form into string fields on the UI thread, sends them in the
 * background and opens PayRollActivity on success. Both network steps check connectivity first and
 * offer a RETRY snackbar when offline.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import adapter.RvObjSingleSelectionGridAdapter;

import android.animation.ObjectAnimator;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import listener.RecycleViewTouchListener;

import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;

import org.json.JSONException;

import calvora.ApiAddPayRollStaffDetails;
import calvora.ApiGetPayRollDashboard;
import calvora.ApiGetSalaryPaymentType;
import calvora.ApiGetStaff;

public class PayRollAddStaffDetailsActivity extends AppCompatActivity {

    /**
     * Values for the submit request. All but SESSION_ID and STAFF_ID are filled in
     * StaffDetailsLoader.onPreExecute just before sending, so between submits they hold the
     * previous attempt's copies of the form.
     */
    String SCHOOL_CODE, SESSION_ID, STAFF_ID, SALARY_PAYMENT_TYPE_ID, OPENING_BALANCE_AMOUNT,
            STAFF_SALARY, WORKING_HOUR, WEEK_OF, strSalaryPaymentType;
    Functions functions;
    Button btnSubmit;
    ConnectionDetector connectionDetector;
    CustomProgressLoader customProgressLoader;
    SessionManager sessionManager;
    EditText edtSalary, edtWorkingHour, edtOpeningBalanceAmount;
    RelativeLayout rlParent;
    Snackbar snackbar;
    TextView tvStaffName;
    /**
     * Static, together with JOINING_DATE, because SelectDateFragment is a static nested class and
     * can reach only static members of the activity. It holds the view bound by the most recent
     * onCreate.
     */
    static TextView tvJoiningDate;
    ArrayList<HashMap<String, String>> mSalaryPaymentType = new ArrayList<>();
    ArrayList<HashMap<String, String>> mWeekOff = new ArrayList<>();
    RecyclerView rvPaymentType, rvWeekOff;
    private static final int DURATION = 700;
    protected long mDuration = DURATION;
    /**
     * Positions start at 0, so the first payment type and Sunday are preselected. They index
     * mSalaryPaymentType and mWeekOff respectively.
     */
    int SELECTED_POSITION_SPT = 0, SELECTED_POSITION_WEEKOFF = 0;
    RvObjSingleSelectionGridAdapter rvObjSingleSelectionGridAdapter;
    static String JOINING_DATE;
    /**
     * These are sent if the user never touches the radio group. SALARY_CIRCLE and IS_SMS_ALERT are
     * fixed strings that no code here changes.
     */
    String OPENING_BALANCE_TYPE = "Advance", SALARY_CIRCLE = "1", IS_SMS_ALERT = "1";
    RadioGroup rgOpeningBalance;
    RadioButton rbAdvance, rbDue, rbNone;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_roll_add_staff_details);
        functions = new Functions(getApplicationContext());
        connectionDetector = new ConnectionDetector(getApplicationContext());
        customProgressLoader = new CustomProgressLoader(PayRollAddStaffDetailsActivity.this);
        sessionManager = new SessionManager(getApplicationContext());
        // Binds every view field. It must come right after setContentView and before the calls
        // below, which all touch those views.
        FindView();
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        Intent i = getIntent();
        // Without this extra, STAFF_ID and SESSION_ID stay null and the staff name keeps its
        // layout text.
        if (i.hasExtra("SELECTED_STAFF")) {
            Map<String, String> selectedItem = new HashMap<>();
            selectedItem = (HashMap<String, String>) i.getSerializableExtra("SELECTED_STAFF");
            SESSION_ID = i.getStringExtra("SESSION_ID");
            STAFF_ID = selectedItem.get(ApiGetStaff.KEY_staff_id);
            tvStaffName.setText(selectedItem.get(ApiGetStaff.KEY_staff_name));
        }

        // The payment-type fetch is asynchronous, so the week-off grid and the date are set up
        // before its result arrives. Until then mSalaryPaymentType is empty and isValidInput
        // rejects a submit.
        getSalaryPaymentType();
        setWeeKOffData();
        getCurrentDate();

        rvPaymentType.addOnItemTouchListener(new RecycleViewTouchListener(getApplicationContext(), rvPaymentType, new RecycleViewTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                // Marks the tapped cell at once. setSalaryPaymentType then rebuilds the grid with
                // a new adapter that receives the chosen position.
                view.setBackgroundResource(R.drawable.bg_select_class);

                SELECTED_POSITION_SPT = position;
                setSalaryPaymentType(SELECTED_POSITION_SPT);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }) {
        });

        rvWeekOff.addOnItemTouchListener(new RecycleViewTouchListener(getApplicationContext(), rvWeekOff, new RecycleViewTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                view.setBackgroundResource(R.drawable.bg_select_class);

                SELECTED_POSITION_WEEKOFF = position;
                setWeekOff(SELECTED_POSITION_WEEKOFF);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }) {
        });

        rgOpeningBalance.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Stores the checked button's visible text, not its id, so the label text is what
                // gets submitted as the opening balance type.
                switch (group.getCheckedRadioButtonId()) {

                    case R.id.rb_advance_payroll_add_staff_details:
                        OPENING_BALANCE_TYPE = rbAdvance.getText().toString();
                        break;

                    case R.id.rb_due_payroll_add_staff_details:
                        OPENING_BALANCE_TYPE = rbDue.getText().toString();
                        break;

                    case R.id.rb_none_payroll_add_staff_details:
                        OPENING_BALANCE_TYPE = rbNone.getText().toString();
                        break;
                }

            }
        });

        tvJoiningDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // SelectDateFragment is static, so it reports the picked date back through the
                // static tvJoiningDate and JOINING_DATE.
                DialogFragment newFragment = new SelectDateFragment();
                newFragment.show(PayRollAddStaffDetailsActivity.this.getFragmentManager(),
                        "DatePicker");
            }
        });


        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The network task starts only when validation passes. Otherwise isValidInput has
                // already shown the reason in a snackbar.
                if (isValidInput())
                {
                    submitStaffDetails();
                }

            }
        });


    }

    /**
     * Builds today's date in two padded forms: yyyy-MM-dd in JOINING_DATE for the request and
     * dd-MM-yyyy in tvJoiningDate for display.
     */
    private void getCurrentDate() {
        Date date = new Date();
        final Calendar c = Calendar.getInstance();

        SimpleDateFormat sdf = new SimpleDateFormat("dd");
        // The day of the month comes from formatting with the dd pattern and parsing the result
        // back, giving 1 to 31.
        int currentDay = Integer.valueOf(sdf.format(date));

        c.setTime(date);
        // Date.getMonth is zero-based, hence the +1 below. For example, month index 2 becomes "03"
        // and day 7 becomes "07".
        int month = date.getMonth();
        int year = c.get(Calendar.YEAR);
        String monthCurrent, dayCurrent;
        if ((month + 1) > 9) {
            monthCurrent = String.valueOf(month + 1);
        } else {
            monthCurrent = "0" + (month + 1);
        }

        if (currentDay > 9) {
            dayCurrent = String.valueOf(currentDay);
        } else {
            dayCurrent = "0" + currentDay;
        }

        JOINING_DATE = year + "-" + monthCurrent + "-" + dayCurrent;
        tvJoiningDate.setText(dayCurrent + "-" + monthCurrent + "-" + year);

    }

    /**
     * Static because the fragment framework re-creates fragments by class. It therefore updates
     * the activity only through the static tvJoiningDate and JOINING_DATE.
     */
    public static class SelectDateFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Use the current date as the default date in the picker
            final Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);

            // Create a new instance of DatePickerDialog and return it
            return new DatePickerDialog(getActivity(), this, year, month, day);

        }


        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            // DatePickerDialog reports a zero-based month, so it is shifted to 1 to 12 before
            // formatting.
            populateSetDate(year, month + 1, day);
        }

        /**
         * Pads month and day to two digits and writes the same two formats as getCurrentDate, so a
         * picked date replaces the prefilled one in both. For example, year Y, month 4, day 9
         * gives "09-04-Y" and "Y-04-09".
         */
        public void populateSetDate(int year, int month, int day) {

            String monthset, daySet;
            monthset = String.valueOf(month);
            daySet = String.valueOf(day);
            if (month < 10) {
                monthset = "0" + month;
            }
            if (day < 10) {
                daySet = "0" + day;
            }
            tvJoiningDate.setText(daySet + "-" + monthset + "-" + year);
            JOINING_DATE = year + "-" + monthset + "-" + daySet;
        }
    }


    /**
     * Checks that a salary payment type has been loaded and that fields are non-empty; the opening
     * balance amount is not checked. The joining date is already prefilled by getCurrentDate.
     */
    private boolean isValidInput() {

        // Also fails when the fetch returned nothing or has not finished, since the list is then
        // empty and position 0 is out of range.
        if (mSalaryPaymentType == null || mSalaryPaymentType.size() <= SELECTED_POSITION_SPT) {
            showAlertMsg("Salary Payment Type is required !!!");
            return false;
        } else if (edtSalary.getText().toString().trim().length() == 0) {
            showAlertMsg("Salary is required !!!");
            return false;
        } else if (edtWorkingHour.getText().toString().trim().length() == 0) {
            showAlertMsg("Working Hour is required !!!");
            return false;
        } else if (tvJoiningDate.getText().toString().trim().length() == 0) {
            showAlertMsg("Joining Date is required !!!");
            return false;
        }
        return true;
    }

    private void showAlertMsg(String msg) {
        // Only one alert is visible at a time, because a new message dismisses the previous
        // snackbar first.
        if (snackbar != null)
            snackbar.dismiss();
        // A duration of 0 is Snackbar.LENGTH_LONG.
        snackbar = Snackbar
                .make(rlParent, msg, 0);

        View sbView = snackbar.getView();
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));

        sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade6));
        snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        shakeAnimation(sbView);
        snackbar.show();
    }


    private void setWeeKOffData() {

        // Builds seven single-entry maps, Sunday at index 0 to Saturday at index 6. The day string
        // itself is submitted as WEEK_OF, so editing a label changes the value sent.
        Map<String, String> List = new HashMap<String, String>();

        List.put("obj_name", "Sunday");
        mWeekOff.add((HashMap<String, String>) List);

        List = new HashMap<String, String>();

        List.put("obj_name", "Monday");
        mWeekOff.add((HashMap<String, String>) List);

        List = new HashMap<String, String>();

        List.put("obj_name", "Tueseday");
        mWeekOff.add((HashMap<String, String>) List);

        List = new HashMap<String, String>();

        List.put("obj_name", "Wednesday");
        mWeekOff.add((HashMap<String, String>) List);

        List = new HashMap<String, String>();

        List.put("obj_name", "Thursday");
        mWeekOff.add((HashMap<String, String>) List);

        List = new HashMap<String, String>();

        List.put("obj_name", "Friday");
        mWeekOff.add((HashMap<String, String>) List);

        List = new HashMap<String, String>();

        List.put("obj_name", "Saturday");
        mWeekOff.add((HashMap<String, String>) List);

        // Draws the grid with Sunday selected, since SELECTED_POSITION_WEEKOFF is still 0 here.
        setWeekOff(SELECTED_POSITION_WEEKOFF);
    }


    /**
     * The parameter shadows the field of the same name, which the caller has already set. Each
     * call replaces the layout manager and the adapter of this three-column grid.
     */
    private void setWeekOff(int SELECTED_POSITION_WEEKOFF) {
        rvWeekOff.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
        rvWeekOff.setNestedScrollingEnabled(false);
        rvWeekOff.setItemAnimator(new DefaultItemAnimator());
        // The rvObjSingleSelectionGridAdapter field is shared with the payment-type grid and holds
        // whichever adapter was built last; each adapter reads its own list.
        rvObjSingleSelectionGridAdapter = new RvObjSingleSelectionGridAdapter(getApplicationContext(), mWeekOff, SELECTED_POSITION_WEEKOFF);
        rvWeekOff.setAdapter(rvObjSingleSelectionGridAdapter);
    }

    private void getSalaryPaymentType() {
        // When online, the layout is shown and the fetch starts. When offline, the layout is
        // hidden and an indefinite snackbar offers RETRY, which calls this method again.
        if (connectionDetector.isConnectingToInternet()) {
            rlParent.setVisibility(View.VISIBLE);
            new salaryPaymentTypeGetter().execute();
        } else {
            rlParent.setVisibility(View.GONE);
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar
                    .make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);

            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getSalaryPaymentType();
                }
            });

            View sbView = snackbar.getView();
            TextView textView = sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));

            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(sbView);
            snackbar.show();
        }
    }

    //*********************************Animate SnackBar*****************************************
    private void shakeAnimation(View sbView) {
        // Each number is a translationX value, and ObjectAnimator spaces them evenly over
        // mDuration (700 ms) to shake the snackbar sideways before it settles at 0.
        ObjectAnimator.ofFloat(sbView, "translationX", 0, 0.1f, -25, 0.26f, 25, 0.42f,
                -25, 0.58f, 25, 0.74f, -25, 0.90f, 1, 0).setDuration(mDuration).start();
    }

    private void setSalaryPaymentType(int SELECTED_POSITION) {
        rvPaymentType.setLayoutManager(new GridLayoutManager(getApplicationContext(), 4));
        rvPaymentType.setNestedScrollingEnabled(false);
        rvPaymentType.setItemAnimator(new DefaultItemAnimator());
        // Four-column grid. The new adapter gets the selected position so that cell is drawn as
        // chosen.
        rvObjSingleSelectionGridAdapter = new RvObjSingleSelectionGridAdapter(getApplicationContext(), mSalaryPaymentType, SELECTED_POSITION);
        rvPaymentType.setAdapter(rvObjSingleSelectionGridAdapter);
    }

    /**
     * Looks up every view this screen uses. An id missing from activity_pay_roll_add_staff_details
     * leaves a null field, and later calls on that field throw.
     */
    private void FindView() {
        rlParent = (RelativeLayout) findViewById(R.id.rl_parent_payroll_add_staff_details);
        rvPaymentType = (RecyclerView) findViewById(R.id.rv_salary_payment_type_payroll_add_staff_details);
        rvWeekOff = (RecyclerView) findViewById(R.id.rv_weekoff_payroll_add_staff_details);
        btnSubmit = (Button) findViewById(R.id.btn_submit_payroll_add_staff_details);
        edtSalary = (EditText) findViewById(R.id.edt_staff_salary_payroll_add_staff_details);
        tvJoiningDate = (TextView) findViewById(R.id.tv_joinng_date_payroll_add_staff_details);
        edtWorkingHour = (EditText) findViewById(R.id.edt_working_hour_payroll_add_staff_details);
        edtOpeningBalanceAmount = (EditText) findViewById(R.id.edt_opening_amount_payroll_add_staff_details);
        rgOpeningBalance = (RadioGroup) findViewById(R.id.rg_opening_balance_payroll_add_staff_details);
        rbAdvance = (RadioButton) findViewById(R.id.rb_advance_payroll_add_staff_details);
        rbDue = (RadioButton) findViewById(R.id.rb_due_payroll_add_staff_details);
        rbNone = (RadioButton) findViewById(R.id.rb_none_payroll_add_staff_details);
        tvStaffName = (TextView) findViewById(R.id.tv_staff_name_pay_roll_add_staff_details);

    }

    /*************************************************************************************************  Get Salary Payment Types*/
    private class salaryPaymentTypeGetter extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The loader cannot be cancelled, which blocks the user until onPostExecute dismisses
            // it. The school code is read here, on the UI thread, before the background call.
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... arg0) {
            // If the API call throws, the list stays cleared and empty. onPostExecute then draws
            // nothing, and isValidInput blocks submit.
            mSalaryPaymentType.clear();

            ApiGetSalaryPaymentType apiGetSalaryPaymentType = new ApiGetSalaryPaymentType(PayRollAddStaffDetailsActivity.this);
            try {
                mSalaryPaymentType = apiGetSalaryPaymentType.getSalaryPaymentType(SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return null;
        }

        protected void onPostExecute(String page) {
            customProgressLoader.dismiss();

            // Guards against both a null result and an empty list. In either case the payment-type
            // grid is not built.
            if (mSalaryPaymentType != null && !mSalaryPaymentType.isEmpty()) {
                // The grid adapter shows the "obj_name" entry of each item
                for (int i = 0; i < mSalaryPaymentType.size(); i++) {
                    mSalaryPaymentType.get(i).put("obj_name", mSalaryPaymentType.get(i).get(ApiGetPayRollDashboard.KEY_payment_type_name));
                }

                // Draws the grid with the current selection, which is 0 on the first load.
                setSalaryPaymentType(SELECTED_POSITION_SPT);
            }
        }
    }

    private void submitStaffDetails() {
        // Same connectivity check and RETRY snackbar as getSalaryPaymentType. RETRY calls this
        // method directly, so isValidInput is not run again.
        if (connectionDetector.isConnectingToInternet()) {
            rlParent.setVisibility(View.VISIBLE);
            new StaffDetailsLoader().execute();
        } else {
            rlParent.setVisibility(View.GONE);
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar
                    .make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);

            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    submitStaffDetails();
                }
            });

            View sbView = snackbar.getView();
            TextView textView = sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));

            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(sbView);
            snackbar.show();
        }

    }


    private class StaffDetailsLoader extends AsyncTask<String, String, String> {

        /**
         * Stays false unless the API call returns true. A JSONException leaves it false, which
         * leads to the failure toast.
         */
        boolean status;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            // Form values are copied here on the UI thread because doInBackground must not read
            // views; it uses only these fields.
            SCHOOL_CODE = sessionManager.getSchoolCode();
            STAFF_SALARY = edtSalary.getText().toString();
            WORKING_HOUR = edtWorkingHour.getText().toString();
            // Runs on the UI thread at submit time. isValidInput has checked that there is an
            // entry at SELECTED_POSITION_SPT.
            SALARY_PAYMENT_TYPE_ID = mSalaryPaymentType.get(SELECTED_POSITION_SPT).get(ApiGetPayRollDashboard.KEY_payment_type_id);
            OPENING_BALANCE_AMOUNT = edtOpeningBalanceAmount.getText().toString();
            // Sends the day name at the selected week-off position, not an index.
            WEEK_OF = mWeekOff.get(SELECTED_POSITION_WEEKOFF).get("obj_name");
        }

        @Override
        protected String doInBackground(String... params) {
            ApiAddPayRollStaffDetails apiAddPayRollStaffDetails = new ApiAddPayRollStaffDetails(PayRollAddStaffDetailsActivity.this);
            try {
                // JOINING_DATE goes out in yyyy-MM-dd form, never as the displayed dd-MM-yyyy
                // text.
                status = apiAddPayRollStaffDetails.AddPayRollStaffDetails(STAFF_ID, SALARY_PAYMENT_TYPE_ID, STAFF_SALARY, SALARY_CIRCLE, WORKING_HOUR,
                        SESSION_ID, JOINING_DATE, OPENING_BALANCE_TYPE, OPENING_BALANCE_AMOUNT, WEEK_OF, IS_SMS_ALERT, SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            customProgressLoader.dismiss();
            if (status) {
                Toast.makeText(PayRollAddStaffDetailsActivity.this, "Added Successfully!!!", Toast.LENGTH_LONG).show();
                // CLEAR_TOP with NEW_TASK returns to PayRollActivity and closes the activities
                // above it if it is already in the task. This activity is not finished explicitly.
                Intent intent = new Intent(PayRollAddStaffDetailsActivity.this, PayRollActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } else {
                // On failure the form keeps its values, so the user can submit again.
                Toast.makeText(PayRollAddStaffDetailsActivity.this, "Something Wrong!!!", Toast.LENGTH_LONG).show();
            }


        }
    }

    //*********************************Back Press Event*****************************************
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar up arrow closes this screen. super still runs, and its return value is
        // passed on.
        if (menuItem.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        switch (keyCode) {

            // Back closes the screen and returns true to mark the key as handled. Other keys go to
            // the default handling.
            case KeyEvent.KEYCODE_BACK:

                finish();

                return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
