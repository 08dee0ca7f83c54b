/*
 * Shows one day-book entry, received as a map in the SELECTED_ENTRY intent extra, and lets the
 * user change its amount or date or delete it. onCreate colours the form green for CASH_IN and red
 * otherwise, fills the fields, and then starts a background fetch. After that fetch, text read
 * from the static strCategory, strParty and strRemark strings feeds the three autocomplete fields.
 * Amount and date edits use two-click Edit/Save buttons, and each save, like a delete, first
 * checks connectivity and otherwise shows a retry snackbar. The AsyncTask classes share activity
 * fields such as STAFF_ID, SCHOOL_CODE and status: they write them in onPreExecute or
 * doInBackground and read them in onPostExecute.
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
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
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

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;

import org.json.JSONException;

import utils.AdsUtils;
import utils.CurrencyUtils;

import calvora.ApiDeleteDayBookEntry;
import calvora.ApiGetDayBookAddExpenseData;
import calvora.ApiGetDayBookExpenseList;
import calvora.ApiUpdateDayBookEntryAmount;
import calvora.ApiUpdateDayBookEntryDate;

public class DayBookEntryDetailsActivity extends AppCompatActivity {

    /**
     * This instance, used as the context for the progress loader, Functions, the suggestion
     * adapters and the expense-data API.
     */
    Activity mActivity;
    Snackbar snackbar;
    SessionManager sessionManager;
    ConnectionDetector connectionDetector;
    CustomProgressLoader customProgressLoader;
    Functions functions;

    RelativeLayout rlParent;
    TextView tvCurreny, tvEntryType;
    /**
     * tvDate is static so the static SelectDateFragment can write the picked date straight into
     * it. It refers to the view bound by the most recently created instance of this screen while
     * that instance is alive.
     */
    static TextView tvDate;
    EditText edtAmount;
    Button btnDeleteEntry, btnEditAmount, btnEditDate;
    LinearLayout llAmount, llDate, llCategory, llParty, llRemark;
    AutoCompleteTextView actvCategory, actvParty, actvRemark;

    /**
     * Holds the picked date as year-month-day, while tvDate shows it as day-month-year. setEntry
     * clears it and populateSetDate writes it, so it is set only after a date is chosen in the picker.
     */
    static String DATE;
    /**
     * Compared case-insensitively with FLAG_CASH_IN. Any other value, including CASH_OUT, gets the
     * red Cash Out styling.
     */
    String ENTRY_TYPE;
    /**
     * AMOUNT is the value a delete or an amount update sends. AMOUNT_OLD is the last saved amount:
     * setEntry sets it, and a successful amount update replaces it.
     */
    String AMOUNT, AMOUNT_OLD;
    /**
     * ENTRY_DATE is filled only before a delete. ENTRY_DATE_OLD starts as the entry's stored date
     * text and, after a successful date update, holds DATE's year-month-day text.
     */
    String ENTRY_DATE, ENTRY_DATE_OLD;
    /**
     * Holds the text of the last remark picked from the suggestion list.
     */
    String REMARK;
    String SCHOOL_CODE, STAFF_ID, PARTY_NAME, CATEGORY_NAME, ENTRY_ID, SESSION_ID;

    /**
     * Public static JSON texts that DayBookExpenseDataGetter.onPostExecute parses through
     * Functions.getArrayFromString. A null string means no list is built for that field.
     */
    public static String strCategory, strParty, strRemark;

    /**
     * Each row is a map keyed by the ApiGetDayBookAddExpenseData keys. DayBookExpenseDataGetter
     * clears these lists and may replace them with newly parsed ones.
     */
    ArrayList<HashMap<String, String>> mCategoryList = new ArrayList<>();
    ArrayList<HashMap<String, String>> mPartyList = new ArrayList<>();
    ArrayList<HashMap<String, String>> mRemarkList = new ArrayList<>();

    String CATEGORY_ID = "", PARTY_ID = "";
    /**
     * Result of the most recent delete or update call. Each task resets it to false before
     * calling, so a JSONException leaves it false and onPostExecute reports failure.
     */
    boolean status;
    /**
     * Replaced in onCreate by the intent extra. Successful updates write the new amount or date
     * back into it, so a later delete sends the current values.
     */
    HashMap<String, String> mSelectedEntry = new HashMap<>();

    String FLAG_CASH_OUT = "CASH_OUT";
    String FLAG_CASH_IN = "CASH_IN";
    String TAG = "ENTRY_DETAILS";

    /**
     * Length in milliseconds of the shake applied to every snackbar, taken from DURATION (700).
     */
    protected long mDuration = DURATION;
    private static final int DURATION = 700;
    /**
     * True means the matching button reads Save and its field is unlocked. Both flags start false.
     */
    boolean FLAG_EDIT_AMOUNT = false;
    boolean FLAG_EDIT_ENTRY_DATE = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_day_book_entry_details);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mActivity = this;
        connectionDetector = new ConnectionDetector(DayBookEntryDetailsActivity.this);
        customProgressLoader = new CustomProgressLoader(mActivity);

        functions = new Functions(mActivity);
        sessionManager = new SessionManager(getApplicationContext());

        // Must run before the tinting and setEntry below, which use the bound views, including the
        // static tvDate.
        FindView();

        // The extra must hold the entry's serialized map with entry_type set, because ENTRY_TYPE
        // is compared right after this.
        mSelectedEntry = (HashMap<String, String>) getIntent().getSerializableExtra("SELECTED_ENTRY");
        ENTRY_TYPE = mSelectedEntry.get(ApiGetDayBookExpenseList.KEY_entry_type);

        // Both branches end in setEntry; only the colours and outline drawables differ.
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

            setEntry();
        } else {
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

            setEntry();
        }

        tvCurreny.setText(CurrencyUtils.getCurrencySymbol());

        new AdsUtils().LoadBannerAds(DayBookEntryDetailsActivity.this, 1, 1);
        // Shows the progress loader and fetches the category, party and remark suggestion lists.
        getDaybookAddExpenseData();

        btnDeleteEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteEntry();
            }
        });
        // The date text opens the picker whenever it is tapped, whatever FLAG_EDIT_ENTRY_DATE is.
        // The picked value lands in tvDate and DATE.
        tvDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the framework DialogFragment and getFragmentManager, which matches
                // SelectDateFragment's base class.
                DialogFragment dateFragment = new SelectDateFragment();
                dateFragment.show(getFragmentManager(), "DatePicker");
            }
        });
        btnEditAmount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first click unlocks the field (flag true, button reads Save). The second
                // click relocks it and, if ValidInput passes, sends the update. setBtnEditAmount
                // then applies the new flag, so the field locks again even when validation fails.
                if (FLAG_EDIT_AMOUNT) {
                    FLAG_EDIT_AMOUNT = false;
                    if (ValidInput())
                        updateEntryAmount();
                } else {
                    FLAG_EDIT_AMOUNT = true;
                }
                setBtnEditAmount();
            }
        });
        btnEditDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (FLAG_EDIT_ENTRY_DATE) {
                    FLAG_EDIT_ENTRY_DATE = false;
                    // DATE stays null until a date is picked after setEntry. Pressing Save without
                    // picking shows the alert and sends nothing, and the button still returns to
                    // Edit.
                    if (DATE == null)
                        showAlertMsg("Select Entry Date");
                    else if (ValidInput())
                        updateEntryDate();
                } else {
                    FLAG_EDIT_ENTRY_DATE = true;
                }
                setBtnEditEntryDate();
            }
        });
    }

    /**
     * Fills the form from the selected entry and keeps its amount and date as the entry's last
     * saved values, which the update calls send alongside the new values and a successful update
     * replaces. Both edit buttons start in the locked Edit state
     * because both flags start false.
     */
    private void setEntry() {
        // The amount and date texts are shown exactly as they appear in the entry map.
        edtAmount.setText(mSelectedEntry.get(ApiGetDayBookExpenseList.KEY_amount));
        tvDate.setText(mSelectedEntry.get(ApiGetDayBookExpenseList.KEY_entry_date));
        actvCategory.setText(mSelectedEntry.get(ApiGetDayBookExpenseList.KEY_category_name));
        actvParty.setText(mSelectedEntry.get(ApiGetDayBookExpenseList.KEY_party_name));
        actvRemark.setText(mSelectedEntry.get(ApiGetDayBookExpenseList.KEY_remark));

        SESSION_ID=mSelectedEntry.get(ApiGetDayBookExpenseList.KEY_session_id);
        AMOUNT_OLD = mSelectedEntry.get(ApiGetDayBookExpenseList.KEY_amount);
        ENTRY_DATE_OLD = mSelectedEntry.get(ApiGetDayBookExpenseList.KEY_entry_date);
        ENTRY_ID = mSelectedEntry.get(ApiGetDayBookExpenseList.KEY_entry_id);
        // DATE is static and shared across instances. Clearing it keeps a date picked on an
        // earlier screen from being sent for this entry.
        DATE = null;

        // Applies the current flags, which are both false on first load, so both fields start
        // locked.
        setBtnEditAmount();
        setBtnEditEntryDate();
    }

    /**
     * Applies FLAG_EDIT_AMOUNT. When true, the button reads Save and the amount field can take
     * focus and clicks; when false, it reads Edit and the field can take neither.
     */
    private void setBtnEditAmount() {
        if (FLAG_EDIT_AMOUNT) {
            btnEditAmount.setText("Save");
            edtAmount.setFocusable(true);
            edtAmount.setFocusableInTouchMode(true);
            edtAmount.setClickable(true);
        } else {
            btnEditAmount.setText("Edit");
            edtAmount.setFocusable(false);
            edtAmount.setFocusableInTouchMode(false);
            edtAmount.setClickable(false);
        }
    }

    /**
     * Same as for the amount, but toggles the llDate container. tvDate keeps its own click
     * listener, so the picker stays reachable in both states.
     */
    private void setBtnEditEntryDate() {
        if (FLAG_EDIT_ENTRY_DATE) {
            btnEditDate.setText("Save");
            llDate.setFocusable(true);
            llDate.setFocusableInTouchMode(true);
            llDate.setClickable(true);
        } else {
            btnEditDate.setText("Edit");
            llDate.setFocusable(false);
            llDate.setFocusableInTouchMode(false);
            llDate.setClickable(false);
        }
    }

    /**
     * Binds every view used by this screen. Because tvDate is static, the newest instance's date
     * view becomes the one that SelectDateFragment writes to.
     */
    private void FindView() {
        rlParent = findViewById(R.id.rlParent);

        tvCurreny = findViewById(R.id.tv_currency_day_book_add_expense);
        tvEntryType = findViewById(R.id.tv_entry_type_day_book_add_expense);
        tvDate = findViewById(R.id.tv_entry_date_day_book_add_expense);

        edtAmount = findViewById(R.id.edt_amount_day_book_add_expense);

        actvCategory = findViewById(R.id.actv_expense_category_day_book_add_expense);
        actvParty = findViewById(R.id.actv_party_name_day_book_add_expense);
        actvRemark = findViewById(R.id.actv_remark_day_book_add_expense);

        llDate = findViewById(R.id.ll_entry_date_day_book_add_expense);
        llAmount = findViewById(R.id.ll_amount_day_book_add_expense);
        llCategory = findViewById(R.id.ll_expense_category_day_book_add_expense);
        llParty = findViewById(R.id.ll_party_name_day_book_add_expense);
        llRemark = findViewById(R.id.ll_remark_day_book_add_expense);

        btnDeleteEntry = findViewById(R.id.btn_delete_entry_daybook_entry_details);
        btnEditAmount = findViewById(R.id.btn_edit_amount_entry_details);
        btnEditDate = findViewById(R.id.btn_edit_entry_date_entry_details);
    }

    /**
     * Checks trimmed text, so input made only of spaces counts as empty. The first failing check
     * shows its message and returns false. The date check reads tvDate's text, not DATE.
     */
    private boolean ValidInput() {
        if (edtAmount.getText().toString().trim().length() == 0) {
            showAlertMsg("Enter Amount");
            return false;
        }
        if (tvDate.getText().toString().trim().length() == 0) {
            showAlertMsg("Enter Entry Date");
            return false;
        }
        return true;
    }

    /**
     * Dismisses any current snackbar first so only one is on screen, then shows a long-duration
     * message with no action, shaken for attention.
     */
    private void showAlertMsg(String msg) {
        if (snackbar != null)
            snackbar.dismiss();
        snackbar = Snackbar.make(rlParent, msg, Snackbar.LENGTH_LONG);
        View sbView = snackbar.getView();
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade4));
        snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        shakeAnimation(sbView);
        snackbar.show();
    }

    /**
     * When online, shows the layout and runs the fetch. When offline, hides rlParent and shows an
     * indefinite snackbar whose RETRY calls this method again, repeating until a connection is
     * found.
     */
    private void getDaybookAddExpenseData() {
        if (connectionDetector.isConnectingToInternet()) {
            rlParent.setVisibility(View.VISIBLE);
            new DayBookExpenseDataGetter().execute();
        } else {
            rlParent.setVisibility(View.GONE);
            if (snackbar != null)
                snackbar.dismiss();
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getDaybookAddExpenseData();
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

    /**
     * Deletes the entry: onPreExecute reads session values and shows a non-cancelable loader,
     * doInBackground calls the API, and onPostExecute acts on status.
     */
    private class deleteEntryTaskLoader extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // A transparent window background means only the loader's own content is drawn.
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            // Session values are read here on the UI thread, because doInBackground
            // must not touch views. STAFF_ID is refreshed only when a staff member is logged in;
            // otherwise it keeps whatever value it already had.
            SCHOOL_CODE = sessionManager.getSchoolCode();
            // The amount and date sent are those of the stored entry, not unsaved edits in the
            // fields.
            AMOUNT = mSelectedEntry.get(ApiGetDayBookExpenseList.KEY_amount);
            ENTRY_DATE = mSelectedEntry.get(ApiGetDayBookExpenseList.KEY_entry_date);
            if (sessionManager.isStaffLoggedIn()) {
                HashMap<String, String> staff = sessionManager.getStaffDetails();
                STAFF_ID = staff.get(SessionManager.KEY_staff_id);
            }
        }

        @Override
        protected String doInBackground(String... strings) {
            ApiDeleteDayBookEntry deleteDayBookEntry = new ApiDeleteDayBookEntry(DayBookEntryDetailsActivity.this);
            status = false;
            try {
                // Sends ENTRY_ID and SESSION_ID from setEntry along with the values read in
                // onPreExecute.
                status = deleteDayBookEntry.deleteDayBookEntry(STAFF_ID, ENTRY_ID, AMOUNT, ENTRY_DATE, SESSION_ID, SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();
            // On success, opens the expense manager screen for the same SESSION_ID. On failure,
            // only a toast is shown and this screen stays.
            if (status) {
                Toast.makeText(DayBookEntryDetailsActivity.this, "Deleted Successfully", Toast.LENGTH_LONG).show();

                Intent intent = new Intent(DayBookEntryDetailsActivity.this, DayBookExpenseManagerActivity.class);
                // With FLAG_ACTIVITY_CLEAR_TOP, if the manager screen is already in the task, the
                // activities above it, including this one, are closed and it is brought forward.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("SESSION_ID", SESSION_ID);
                startActivity(intent);
            } else {
                Toast.makeText(DayBookEntryDetailsActivity.this, "Something Wrong!!!", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Sends the picked date. DATE is read when doInBackground runs, after the Save click checked
     * that it is not null.
     */
    private class updateEntryDateTaskLoader extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            // Same session reading as for delete: STAFF_ID is refreshed only while a staff member
            // is logged in.
            SCHOOL_CODE = sessionManager.getSchoolCode();
            if (sessionManager.isStaffLoggedIn()) {
                HashMap<String, String> staff = sessionManager.getStaffDetails();
                STAFF_ID = staff.get(SessionManager.KEY_staff_id);
            }
        }

        @Override
        protected String doInBackground(String... strings) {
            ApiUpdateDayBookEntryDate apiUpdateDayBookEntryDate = new ApiUpdateDayBookEntryDate(DayBookEntryDetailsActivity.this);
            status = false;
            try {
                // Sends both the newly picked DATE and ENTRY_DATE_OLD, the entry's last saved
                // date.
                status = apiUpdateDayBookEntryDate.updateDayBookEntryDate(STAFF_ID, SESSION_ID, ENTRY_ID, DATE, ENTRY_DATE_OLD, SCHOOL_CODE);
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
                Toast.makeText(DayBookEntryDetailsActivity.this, "Updated Successfully", Toast.LENGTH_LONG).show();
                // Both the map and ENTRY_DATE_OLD take DATE. A second date update then sends it as
                // the old date, and a delete sends it as the entry date.
                mSelectedEntry.put(ApiGetDayBookExpenseList.KEY_entry_date, DATE);
                ENTRY_DATE_OLD = DATE;
            } else {
                Toast.makeText(DayBookEntryDetailsActivity.this, "Something Wrong!!!", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Sends the amount typed into the field, together with the last saved amount.
     */
    private class updateEntryAmountTaskLoader extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            SCHOOL_CODE = sessionManager.getSchoolCode();
            // Read on the UI thread before the background work, as the raw field text; ValidInput
            // checked only its trimmed length.
            AMOUNT = edtAmount.getText().toString();
            if (sessionManager.isStaffLoggedIn()) {
                HashMap<String, String> staff = sessionManager.getStaffDetails();
                STAFF_ID = staff.get(SessionManager.KEY_staff_id);
            }
        }

        @Override
        protected String doInBackground(String... strings) {
            ApiUpdateDayBookEntryAmount apiUpdateDayBookEntryAmount = new ApiUpdateDayBookEntryAmount(DayBookEntryDetailsActivity.this);
            status = false;
            try {
                // Sends the new AMOUNT together with AMOUNT_OLD, the entry's last saved
                // amount.
                status = apiUpdateDayBookEntryAmount.updateDayBookEntryAmount(STAFF_ID, SESSION_ID, ENTRY_ID, AMOUNT, AMOUNT_OLD, SCHOOL_CODE);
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
                Toast.makeText(DayBookEntryDetailsActivity.this, "Updated Successfully", Toast.LENGTH_LONG).show();
                // As for dates, the map and AMOUNT_OLD take the saved AMOUNT, so later updates and
                // deletes use it.
                mSelectedEntry.put(ApiGetDayBookExpenseList.KEY_amount, AMOUNT);
                AMOUNT_OLD = AMOUNT;
            } else {
                Toast.makeText(DayBookEntryDetailsActivity.this, "Something Wrong!!!", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Calls the expense-data API with TAG and SCHOOL_CODE and ignores its return value. The
     * suggestion lists are built afterwards from the static strCategory, strParty and strRemark
     * strings.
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
            ApiGetDayBookAddExpenseData getDayBookAddExpenseData = new ApiGetDayBookAddExpenseData(mActivity);
            try {
                // A JSONException is only logged. onPostExecute still runs and works from whatever
                // the static strings hold.
                getDayBookAddExpenseData.getDayBookAddExpenseData(TAG, SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();

            // Each list is cleared first. A null string or a failed parse therefore leaves it
            // empty, and no new adapter is set for that field.
            mCategoryList.clear();
            if (strCategory != null) {
                try {
                    mCategoryList = functions.getArrayFromString(strCategory);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // The parsed result replaces the list object, so a null result is checked before use.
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
     * Builds the displayed names, skipping empty ones. Adapter positions can then differ from
     * mCategoryList indices, which is why the click handler looks rows up by text rather than by
     * position.
     */
    private void setAutoCategoryList() {
        final List<String> mCategory = new ArrayList<>();
        mCategory.clear();
        for (int i = 0; i < mCategoryList.size(); i++) {
            String ConcessionName = mCategoryList.get(i).get(ApiGetDayBookAddExpenseData.KEY_category_name);
            if (!ConcessionName.isEmpty()) {
                mCategory.add(ConcessionName);
            }
        }
        Log.d("mCategory>>>>", "" + mCategory);
        ArrayAdapter adapter = new ArrayAdapter(mActivity, android.R.layout.select_dialog_item, mCategory);
        // Suggestions appear after one typed character.
        actvCategory.setThreshold(1);
        actvCategory.setAdapter(adapter);
        actvCategory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The id is found by looking up the chosen text in mCategoryList. With duplicate
                // names, the first match is used.
                int index = indexOfName(mCategoryList, ApiGetDayBookAddExpenseData.KEY_category_name, actvCategory.getText().toString());
                CATEGORY_ID = mCategoryList.get(index).get(ApiGetDayBookAddExpenseData.KEY_category_id);
            }
        });
    }

    /**
     * Party version of the category setup: empty names are skipped, and a pick sets PARTY_ID by
     * looking up its text.
     */
    private void setAutoPartyList() {
        final List<String> mParty = new ArrayList<>();
        mParty.clear();
        for (int i = 0; i < mPartyList.size(); i++) {
            String ConcessionName = mPartyList.get(i).get(ApiGetDayBookAddExpenseData.KEY_party_name);
            if (!ConcessionName.isEmpty()) {
                mParty.add(ConcessionName);
            }
        }
        ArrayAdapter adapter = new ArrayAdapter(mActivity, android.R.layout.select_dialog_item, mParty);
        actvParty.setThreshold(1);
        actvParty.setAdapter(adapter);
        actvParty.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Same lookup as for categories: the chosen text is matched in mPartyList, and the
                // first match wins.
                int index = indexOfName(mPartyList, ApiGetDayBookAddExpenseData.KEY_party_name, actvParty.getText().toString());
                PARTY_ID = mPartyList.get(index).get(ApiGetDayBookAddExpenseData.KEY_party_id);
            }
        });
    }

    /**
     * Remark version of the same setup. A pick stores the remark text itself rather than an id.
     */
    private void setAutoRemarkList() {
        final List<String> mRemark = new ArrayList<>();
        mRemark.clear();
        for (int i = 0; i < mRemarkList.size(); i++) {
            String ConcessionName = mRemarkList.get(i).get(ApiGetDayBookAddExpenseData.KEY_remark);
            if (!ConcessionName.isEmpty()) {
                mRemark.add(ConcessionName);
            }
        }
        ArrayAdapter adapter = new ArrayAdapter(mActivity, android.R.layout.select_dialog_item, mRemark);
        actvRemark.setThreshold(1);
        actvRemark.setAdapter(adapter);
        actvRemark.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                int index = indexOfName(mRemarkList, ApiGetDayBookAddExpenseData.KEY_remark, actvRemark.getText().toString());
                // The matched row's remark equals the chosen text, so REMARK receives the text
                // that was picked.
                REMARK = mRemarkList.get(index).get(ApiGetDayBookAddExpenseData.KEY_remark);
            }
        });
    }

    /**
     * Scans in order and returns the first row whose value under key exactly equals name, or -1
     * when there is none. For rows named Fees, Rent, Fees, the name Fees gives 0 and the name fees
     * gives -1.
     */
    private int indexOfName(ArrayList<HashMap<String, String>> list, String key, String name) {
        for (int i = 0; i < list.size(); i++) {
            if (name.equals(list.get(i).get(key)))
                return i;
        }
        return -1;
    }

    /**
     * Animates translationX through the listed values in order, spread evenly over mDuration, and
     * ends at 0 so the view settles back in place.
     */
    private void shakeAnimation(View view) {

        ObjectAnimator mAnimator = ObjectAnimator.ofFloat(view,
                "translationX",
                0f,
                0.10f,
                -25f,
                0.26f,
                25f,
                0.42f,
                -25f,
                0.58f,
                25f,
                0.74f,
                -25f,
                0.9f,
                1f,
                0f);
        mAnimator.setDuration(mDuration);
        mAnimator.start();
    }

    /**
     * Follows the same online or offline pattern as getDaybookAddExpenseData. A RETRY re-enters
     * this method, and the task reads DATE only when it runs.
     */
    public void updateEntryDate() {
        if (connectionDetector.isConnectingToInternet()) {
            rlParent.setVisibility(View.VISIBLE);
            new updateEntryDateTaskLoader().execute();
        } else {
            rlParent.setVisibility(View.GONE);
            if (snackbar != null)
                snackbar.dismiss();
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    updateEntryDate();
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

    /**
     * Same pattern for the amount. A retry reads the current field text when its task starts.
     */
    private void updateEntryAmount() {
        if (connectionDetector.isConnectingToInternet()) {
            rlParent.setVisibility(View.VISIBLE);
            new updateEntryAmountTaskLoader().execute();
        } else {
            rlParent.setVisibility(View.GONE);
            if (snackbar != null)
                snackbar.dismiss();
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    updateEntryAmount();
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

    /**
     * Same pattern for deletion. The RETRY action re-enters this method rather than running the
     * task directly.
     */
    private void deleteEntry() {
        if (connectionDetector.isConnectingToInternet()) {
            rlParent.setVisibility(View.VISIBLE);
            new deleteEntryTaskLoader().execute();
        } else {
            rlParent.setVisibility(View.GONE);
            if (snackbar != null)
                snackbar.dismiss();
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    deleteEntry();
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

    /**
     * As a static nested class, it has no reference to the activity instance. It reaches the
     * screen only through the static tvDate and DATE.
     */
    public static class SelectDateFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // The picker opens on today's date, not on the entry's current date.
            final Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);

            DatePickerDialog dp = new DatePickerDialog(getActivity(), this, year, month, day);
            return dp;
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            // DatePicker months run from 0 to 11, so adding 1 gives 1 to 12 for formatting.
            populateSetDate(year, month + 1, day);
        }

        /**
         * Zero-pads month and day below 10. For example, month 3 and day 7 show as 07-03-year in
         * tvDate and are stored as year-03-07 in DATE, while day 12 stays 12.
         */
        public void populateSetDate(int year, int month, int day) {
            String ig_mo, ig_da;
            ig_mo = String.valueOf(month);
            ig_da = String.valueOf(day);
            if (month < 10) {
                ig_mo = "0" + month;
            }
            if (day < 10) {
                ig_da = "0" + day;
            }
            tvDate.setText(ig_da + "-" + ig_mo + "-" + year);
            DATE = year + "-" + ig_mo + "-" + ig_da;
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the static reference only when it still points to this instance's view. A newer
        // instance that has rebound tvDate keeps its binding.
        if (tvDate == findViewById(R.id.tv_entry_date_day_book_add_expense))
            tvDate = null;
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        // The toolbar Up arrow finishes this screen the same way Back does. The item is still
        // passed to super.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back finishes this screen directly and returns true, so the default back handling
            // does not also run.
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
