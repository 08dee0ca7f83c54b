/*
 * Collects one day-book cash entry (amount, date, category, party, remark) and posts it to the
 * server, with the screen coloured green for cash in and red for cash out. On creation it reads
 * the session and entry type from the launching intent and presets today's date. It then fetches
 * suggestion lists on a background task, and each list feeds an auto-complete field. Submitting
 * validates the form and runs a second background task that sends the fields. On success it goes
 * back to the expense manager screen. The date picker fragment is static, so it writes the chosen
 * date through the static tvDate and DATE fields shared with the activity.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;

import org.json.JSONException;

import utils.AdsUtils;
import utils.CurrencyUtils;

import calvora.ApiAddExpenseEntry;
import calvora.ApiGetDayBookAddExpenseData;

/**
 * Holds form state in fields, because the background tasks read those fields between their
 * UI-thread and worker-thread steps.
 */
public class DayBookAddExpenseActivity extends AppCompatActivity {
    TextView tvCurreny;
    TextView tvEntryType;
    /**
     * Static so the static SelectDateFragment can write the picked date into it; onDestroy clears
     * it so it does not keep this screen's view.
     */
    static TextView tvDate;
    EditText edtAmount;
    AutoCompleteTextView actvCategory;
    AutoCompleteTextView actvParty;
    AutoCompleteTextView actvRemark;
    Button btnSubmit;
    String AMOUNT,SCHOOL_CODE,ENTRY_TYPE,SESSION_ID;
    /**
     * The date in year-month-day form that is sent to the server, while tvDate shows it as
     * day-month-year. Both are set together by getCurrentDate and populateSetDate.
     */
    static String DATE;
    /**
     * The IDs start empty and only change when the user picks a suggestion, so typed free text is
     * sent with an empty ID and only the name.
     */
    String CATEGORY_ID = "", CATEGORY_NAME, PARTY_ID = "", PARTY_NAME, REMARK;
    String TAG = "ADD_EXPENSE";
    /**
     * Raw JSON strings that the list-loading task parses after its call returns; this class reads
     * them but never assigns them.
     */
    public static String strCategory, strParty, strRemark;
    /**
     * Each map is one parsed record from the server, keyed by the ApiGetDayBookAddExpenseData key
     * constants.
     */
    ArrayList<HashMap<String, String>> mCategoryList = new ArrayList<>();
    ArrayList<HashMap<String, String>> mPartyList = new ArrayList<>();
    ArrayList<HashMap<String, String>> mRemarkList = new ArrayList<>();

    CustomProgressLoader customProgressLoader;
    ConnectionDetector connectionDetector;
    Functions functions;
    SessionManager sessionManager;
    Activity mActivity;
    RelativeLayout rlParent;
    Snackbar snackbar;
    /**
     * Result of the last add call. It is written on the worker thread and read in onPostExecute,
     * so a JSONException leaves whatever value it already had (false at first).
     */
    boolean status;
    LinearLayout llDate, llAmount, llCategory, llParty, llRemark;


    /**
     * Only CASH_IN is compared against; any other entry type takes the cash-out branch in
     * onCreate.
     */
    String FLAG_CASH_OUT="CASH_OUT";
    String FLAG_CASH_IN="CASH_IN";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_day_book_add_expense);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        notificationbarcolor();
        //method to change notification bar color

        mActivity = this;
        connectionDetector = new ConnectionDetector(mActivity);
        customProgressLoader = new CustomProgressLoader(mActivity);
        functions = new Functions(mActivity);
        sessionManager = new SessionManager(getApplicationContext());


        FindView();//method to invoke views

        Intent intent = getIntent();
        // Both extras are required. ENTRY_TYPE is dereferenced straight away, and SESSION_ID is
        // sent with the entry and passed back to the manager screen.
        SESSION_ID = intent.getStringExtra("SESSION_ID");
        ENTRY_TYPE = intent.getStringExtra("ENTRY_TYPE");


        // The match ignores case, so "cash_in" also picks the green theme; every other value falls
        // through to the red Cash Out styling.
        if (ENTRY_TYPE.equalsIgnoreCase(FLAG_CASH_IN)) {
            tvEntryType.setText("Cash In");
            tvEntryType.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.green5));
            tvCurreny.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.green5));
            tvDate.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.green5));
            edtAmount.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.green5));
            edtAmount.setHintTextColor(ContextCompat.getColor(getApplicationContext(), R.color.green3));


            llAmount.setBackgroundResource(R.drawable.bg_white_outline_green);
            llDate.setBackgroundResource(R.drawable.bg_white_outline_green);
            llCategory.setBackgroundResource(R.drawable.bg_white_outline_green);
            llParty.setBackgroundResource(R.drawable.bg_white_outline_green);
            llRemark.setBackgroundResource(R.drawable.bg_white_outline_green);

        } else {
            // Cash-out styling mirrors the cash-in branch but uses red colours and the rounded red
            // background on all five field containers.
            tvEntryType.setText("Cash Out");
            tvEntryType.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.red5));
            tvCurreny.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.red5));
            tvDate.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.red5));
            edtAmount.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.red5));
            edtAmount.setHintTextColor(ContextCompat.getColor(getApplicationContext(), R.color.red3));

            llAmount.setBackgroundResource(R.drawable.bg_corner_round_red);
            llDate.setBackgroundResource(R.drawable.bg_corner_round_red);
            llCategory.setBackgroundResource(R.drawable.bg_corner_round_red);
            llParty.setBackgroundResource(R.drawable.bg_corner_round_red);
            llRemark.setBackgroundResource(R.drawable.bg_corner_round_red);
        }

        // Must run after FindView, since it writes into tvDate; it also gives ValidInput a
        // non-empty date before the user touches the picker.
        getCurrentDate();
        tvCurreny.setText(CurrencyUtils.getCurrencySymbol());

        new AdsUtils().LoadBannerAds(DayBookAddExpenseActivity.this, 1, 1);

        // Runs once per creation. The auto-complete adapters are attached only when this request
        // returns non-empty lists.
        getDaybookAddExpenseData();//method to get category,party and remark list with api call



        //mehod to handle button click
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a failed validation stops the request; the other fields may be empty and
                // are sent as empty strings.
                if (ValidInput()) {
                    addExpenseEntry();
                }
            }
        });


        tvDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the framework fragment manager because SelectDateFragment extends
                // android.app.DialogFragment and not the support version.
                DialogFragment newFragment = new SelectDateFragment();
                newFragment.show(getFragmentManager(), "DatePicker");
            }
        });

    }


    /**
     * Builds today's date in two formats and zero-pads the month and day. For day 5 of month 3
     * this gives tvDate "05-03-" + year and DATE year + "-03-05".
     */
    private void getCurrentDate(){
        Date date = new Date();
        SimpleDateFormat simpleDateformat = new SimpleDateFormat("dd"); // the day of the month
        // The day comes from formatting the date as "dd" and parsing it back, so it is already 1
        // to 31 here.
        int day = Integer.valueOf(simpleDateformat.format(date));


        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // Date.getMonth is zero-based, hence the +1 two lines below before padding.
        int month = date.getMonth();
        int year = c.get(Calendar.YEAR);
        month += 1;

        String MONTH;
        // A single-digit month gets a leading zero, so 9 becomes "09" and 10 stays "10"; the same
        // rule follows for the day.
        if (month > 9) {
            MONTH = String.valueOf(month);
        } else {
            MONTH = "0" + month;
        }


        String DAY;
        if (day > 9) {
            DAY = String.valueOf(day);
        } else {
            DAY = "0" + day;
        }


        // The display order is day-month-year and the stored order is year-month-day;
        // populateSetDate keeps the same two formats.
        DATE = year + "-" + MONTH + "-" + DAY;
        tvDate.setText(DAY + "-" + MONTH + "-" + year);

    }


    //method to Find Objects of the Views
    private void FindView() {
        // Every view used later is looked up here once, and onCreate styles them straight after,
        // so this must run before any styling.
        rlParent=(RelativeLayout)findViewById(R.id.rlParent);
        tvCurreny = (TextView) findViewById(R.id.tv_currency_day_book_add_expense);
        tvEntryType = (TextView) findViewById(R.id.tv_entry_type_day_book_add_expense);
        tvDate = (TextView) findViewById(R.id.tv_entry_date_day_book_add_expense);

        edtAmount = (EditText) findViewById(R.id.edt_amount_day_book_add_expense);
        actvCategory = (AutoCompleteTextView) findViewById(R.id.actv_expense_category_day_book_add_expense);
        actvParty = (AutoCompleteTextView) findViewById(R.id.actv_party_name_day_book_add_expense);
        actvRemark = (AutoCompleteTextView) findViewById(R.id.actv_remark_day_book_add_expense);

        llDate = (LinearLayout) findViewById(R.id.ll_entry_date_day_book_add_expense);
        llAmount = (LinearLayout) findViewById(R.id.ll_amount_day_book_add_expense);
        llCategory = (LinearLayout) findViewById(R.id.ll_expense_category_day_book_add_expense);
        llParty = (LinearLayout) findViewById(R.id.ll_party_name_day_book_add_expense);
        llRemark = (LinearLayout) findViewById(R.id.ll_remark_day_book_add_expense);

        btnSubmit = (Button) findViewById(R.id.btn_submit_day_book_add_expense);
    }


    /**
     * Either starts the add task or shows a persistent offline snackbar whose RETRY action calls
     * this method again, so retries repeat until a connection exists.
     */
    private void addExpenseEntry() {

        // Checks connectivity before the task starts, so the task itself never handles the offline
        // case.
        if (connectionDetector.isConnectingToInternet()) {
            rlParent.setVisibility(View.VISIBLE);
            new AddExpenseEntryTaskLoader().execute();
        } else {

            // A snackbar already showing is dismissed first, so a repeated retry replaces it
            // rather than stacking another.
            rlParent.setVisibility(View.GONE);
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            // The retry only re-checks and re-submits. It does not validate again, because
            // validation already passed before this method was first called.
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    addExpenseEntry();
                }
            });
            // Changing action button text color
            View sbView = snackbar.getView();
            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(sbView);
            snackbar.show();
        }
    }


    /**
     * Returns false at the first empty field and shows one message for it. Amount is checked
     * before date, so only the amount message appears when both are empty.
     */
    private boolean ValidInput() {

        if (edtAmount.getText().toString().trim().length() == 0) {
            showAlertMsg("Enter Amount");
            return false;
        } else if (tvDate.getText().toString().trim().length() == 0) {
            showAlertMsg("Enter Entry Date");
            return false;

        }

        return true;
    }


    /**
     * Replaces any current snackbar with a long-duration message on the darker shade, shaken to
     * draw attention. It has no action button.
     */
    private void showAlertMsg(String msg) {

        if (snackbar != null) {
            snackbar.dismiss();
        }
        snackbar = Snackbar.make(rlParent, msg, Snackbar.LENGTH_LONG);
        View sbView = snackbar.getView();
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade4));
        snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        shakeAnimation(sbView);
        snackbar.show();

    }


    /**
     * Same offline pattern as addExpenseEntry, but the RETRY action reloads the suggestion lists
     * instead of submitting.
     */
    private void getDaybookAddExpenseData() {

        if (connectionDetector.isConnectingToInternet()) {
            rlParent.setVisibility(View.VISIBLE);
            new DayBookExpenseDataGetter().execute();
        } else {
            rlParent.setVisibility(View.GONE);
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getDaybookAddExpenseData();
                }
            });
            // Changing action button text color
            View sbView = snackbar.getView();
            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(sbView);
            snackbar.show();
        }
    }


    /**
     * Sends the entry. onPreExecute copies the form into fields on the UI thread, doInBackground
     * makes the call, and onPostExecute reports the result.
     */
    private class AddExpenseEntryTaskLoader extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            // The school code is re-read from the session on each run rather than cached at
            // creation.
            SCHOOL_CODE = sessionManager.getSchoolCode();

            // The amount is taken without trimming, so surrounding spaces that passed ValidInput's
            // trimmed check are sent as typed.
            AMOUNT = edtAmount.getText().toString();
            CATEGORY_NAME = actvCategory.getText().toString();
            PARTY_NAME = actvParty.getText().toString();
            REMARK = actvRemark.getText().toString();
        }

        @Override
        protected String doInBackground(String... strings) {
            ApiAddExpenseEntry clObj = new ApiAddExpenseEntry(DayBookAddExpenseActivity.this);

            try {
                // DATE and the two IDs come from fields set earlier by the date picker and the
                // suggestion clicks, not from the views at this moment.
                status = clObj.addExpenseEntry(SESSION_ID, AMOUNT, DATE, CATEGORY_ID, CATEGORY_NAME, PARTY_ID, PARTY_NAME, REMARK, ENTRY_TYPE, SCHOOL_CODE);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The return value is unused; the outcome travels through the status field instead.
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();
            // On success the manager screen is started with CLEAR_TOP, which removes activities
            // above an existing instance of it. SESSION_ID is passed back so that screen keeps the
            // same session.
            if (status) {
                Toast.makeText(DayBookAddExpenseActivity.this, "Added Successfully", Toast.LENGTH_LONG).show();
                // NEW_TASK is added alongside CLEAR_TOP, and this activity does not call finish
                // itself.
                Intent intent = new Intent(DayBookAddExpenseActivity.this, DayBookExpenseManagerActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("SESSION_ID", SESSION_ID);
                startActivity(intent);
            } else {
                Toast.makeText(DayBookAddExpenseActivity.this, "Something Wrong!!!", Toast.LENGTH_LONG).show();
            }


        }
    }


    /**
     * Loads category, party and remark suggestions for the school. The parsing and adapter setup
     * run in onPostExecute, on the UI thread.
     */
    private class DayBookExpenseDataGetter extends AsyncTask<String, String, String> {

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
            ApiGetDayBookAddExpenseData clObj = new ApiGetDayBookAddExpenseData(mActivity);

            try {
                // The request is tagged with TAG, and its result is not read here; onPostExecute
                // reads the static strings instead.
                clObj.getDayBookAddExpenseData(TAG, SCHOOL_CODE);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();
            // Clears the list before parsing, so a null string or a parse failure leaves it empty
            // rather than holding earlier data. The same steps repeat for party and remark.
            mCategoryList.clear();
            if (strCategory != null) {
                try {
                    mCategoryList = functions.getArrayFromString(strCategory);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // The adapter is attached only for a non-empty list, so an empty result leaves the
            // field as plain free text.
            if (mCategoryList != null && !mCategoryList.isEmpty()) {
                setAutoCategoryList();
            }


            mPartyList.clear();
            if (strParty != null) {
                try {
                    mPartyList = functions.getArrayFromString(strParty);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (mPartyList != null && !mPartyList.isEmpty()) {
                setAutoPartyList();
            }


            mRemarkList.clear();
            if (strRemark != null) {
                try {
                    mRemarkList = functions.getArrayFromString(strRemark);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (mRemarkList != null && !mRemarkList.isEmpty()) {
                setAutoRemarkList();
            }
        }
    }


    /**
     * Builds the displayed names from mCategoryList, skipping empty ones, and sets a listener that
     * maps a picked name back to its category ID.
     */
    private void setAutoCategoryList() {

        final List mCategory = new ArrayList();
        mCategory.clear();

        for (int i = 0; i < mCategoryList.size(); i++) {
            String category = mCategoryList.get(i).get(ApiGetDayBookAddExpenseData.KEY_category_name);
            // Empty names are left out, so the adapter list can be shorter than mCategoryList;
            // this is why the click handler searches by text and not by position.
            if (!category.isEmpty()) {
                mCategory.add(category);
            }
        }

        ArrayAdapter adapter =

                new ArrayAdapter(mActivity, android.R.layout.select_dialog_item, mCategory);
        // A threshold of 1 shows suggestions after the first typed character.
        actvCategory.setThreshold(1);
        actvCategory.setAdapter(adapter);
        actvCategory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // Looks up the id by the chosen text in mCategoryList. CATEGORY_ID
                // starts empty and is set only when a suggestion is picked.
                String chosen = actvCategory.getText().toString();
                for (int k = 0; k < mCategoryList.size(); k++) {
                    if (chosen.equals(mCategoryList.get(k).get(ApiGetDayBookAddExpenseData.KEY_category_name))) {
                        CATEGORY_ID = mCategoryList.get(k).get(ApiGetDayBookAddExpenseData.KEY_category_id);
                        break;
                    }
                }
            }
        });


    }

    /**
     * Same pattern as setAutoCategoryList, applied to party names and PARTY_ID.
     */
    private void setAutoPartyList() {
        final List mParty = new ArrayList();
        mParty.clear();
        for (int i = 0; i < mPartyList.size(); i++) {
            String party = mPartyList.get(i).get(ApiGetDayBookAddExpenseData.KEY_party_name);
            if (!party.isEmpty()) {
                mParty.add(party);
            }
        }

        ArrayAdapter adapter =

                new ArrayAdapter(mActivity, android.R.layout.select_dialog_item, mParty);
        actvParty.setThreshold(1);
        actvParty.setAdapter(adapter);
        actvParty.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // Matches the first record with exactly this name, so with duplicate names the ID
                // of the earliest one is used.
                String chosen = actvParty.getText().toString();
                for (int k = 0; k < mPartyList.size(); k++) {
                    if (chosen.equals(mPartyList.get(k).get(ApiGetDayBookAddExpenseData.KEY_party_name))) {
                        PARTY_ID = mPartyList.get(k).get(ApiGetDayBookAddExpenseData.KEY_party_id);
                        break;
                    }
                }
            }
        });

    }

    /**
     * Same pattern for remarks, except that a pick sets REMARK instead of an ID. onPreExecute
     * overwrites REMARK from the field text in any case.
     */
    private void setAutoRemarkList() {

        final List mRemark = new ArrayList();
        mRemark.clear();
        for (int i = 0; i < mRemarkList.size(); i++) {
            String remark = mRemarkList.get(i).get(ApiGetDayBookAddExpenseData.KEY_remark);
            if (!remark.isEmpty()) {
                mRemark.add(remark);
            }
        }

        ArrayAdapter adapter =

                new ArrayAdapter(mActivity, android.R.layout.select_dialog_item, mRemark);
        actvRemark.setThreshold(1);
        actvRemark.setAdapter(adapter);
        actvRemark.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // Finds the position of the picked text in the filtered display list and reads
                // mRemarkList at that same position.
                int p = mRemark.indexOf(actvRemark.getText().toString());
                REMARK = mRemarkList.get(p).get(ApiGetDayBookAddExpenseData.KEY_remark);
            }
        });
    }


    //    Method to shake snackbar view.
    private void shakeAnimation(View view) {
        // Animates the view's horizontal offset through the listed values, spread evenly over
        // mDuration (700 ms), ending back at 0.
        ObjectAnimator translationX = ObjectAnimator.ofFloat(
                view,
                "translationX",
                0, 0.1f, -25, 0.26f, 25, 0.42f, -25, 0.58f, 25, 0.74f, -25, 0.9f, 1, 0
        );
        translationX.setDuration(mDuration).start();

    }

    //    Method to set notification bar color.
    private void notificationbarcolor() {
        // setStatusBarColor exists only from Lollipop (API 21), so older devices keep the default
        // bar colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.primary_color_shade6));
        }
    }


    //    DialogFragment and Calendar Methods Start
    public static class SelectDateFragment extends DialogFragment
            implements DatePickerDialog.OnDateSetListener {

        /**
         * Opens the picker on today's date each time, not on the date already chosen.
         */
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Initialize a new instance of DatePickerDialog and return it
            Calendar cal = Calendar.getInstance();
            int year, month, day;

            year = cal.get(Calendar.YEAR);
            month = cal.get(Calendar.MONTH);
            day = cal.get(Calendar.DAY_OF_MONTH);

            return new DatePickerDialog(getActivity(), this, year, month, day);
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            // DatePicker months are zero-based, so January arrives as 0 and is passed on as 1.
            populateSetDate(year, month + 1, day);
        }

        /**
         * Expects a one-based month. It pads to two digits and writes both formats, e.g. month 1
         * and day 7 give "07-01-" + year and year + "-01-07".
         */
        public void populateSetDate(int year, int month, int day) {
            String MONTH = String.valueOf(month), DAY = String.valueOf(day);

            // The padding rule matches getCurrentDate, so DATE has the same shape whether it came
            // from today or from the picker.
            if (month < 10) {
                MONTH = "0" + month;
            }
            if (day < 10) {
                DAY = "0" + day;
            }
            tvDate.setText(DAY + "-" + MONTH + "-" + year);
            DATE = year + "-" + MONTH + "-" + DAY;
        }
    }
//    DialogFragment and Calendar Methods End


//    Toolbar navigation back button click handler
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home arrow closes this screen; the item is still passed to the superclass
        // afterwards.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    //    Handle hardware back button click event.
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back closes the screen and consumes the event; any other key goes to default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The static field is cleared only if it still points to this activity's view, so a newer
        // instance that already reassigned tvDate is left alone.
        if (tvDate == findViewById(R.id.tv_entry_date_day_book_add_expense)) {
            tvDate = null;
        }
        super.onDestroy();
    }


    //    Snackbar shake animation duration
    protected long mDuration = DURATION;
    /**
     * A compile-time constant, so mDuration above can read it even though it is declared later.
     */
    private static final int DURATION = 700;
}
