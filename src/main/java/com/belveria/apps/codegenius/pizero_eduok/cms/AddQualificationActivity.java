/*
 * Collects one staff qualification (degree, university, passing year and percentage) in a form,
 * then either saves it on the server or hands it to a registration screen. onCreate builds the
 * year spinner and reads the REF_PAGE, STAFF_ID and optional DATA extras. When DATA is present it
 * pre-fills the form and switches to update mode. On a button click, isValidData runs first; for
 * the staff-details page, one of two AsyncTasks then shows a progress loader, calls the add or
 * update API off the UI thread and opens StaffDetailActivity on success. From any other page the
 * entry is appended to StaffRegistrationActivity's shared list and the screen closes, while
 * connectivity and validation errors share one styled, shaking Snackbar.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import android.animation.ObjectAnimator;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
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

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import network.ConnectionDetector;
import network.SessionManager;

import org.json.JSONException;

import calvora.ApiAddStaffQualification;
import calvora.ApiGetStaffdetails;
import calvora.ApiUpdateStaffQualification;

public class AddQualificationActivity extends AppCompatActivity {

    /*Network*/
    ConnectionDetector connectionDetector;
    Snackbar snackbar;
    RelativeLayout rlParent;
    SessionManager sessionManager;
    /**
     * mDuration reads the compile-time constant DURATION, so it is 700 ms even though the constant
     * is declared below it; shakeAnimation uses it as the shake length.
     */
    protected long mDuration = DURATION;
    private static final int DURATION = 700;
    CustomProgressLoader customProgressLoader;
    ProgressDialog progressDialog;

    /*Add Qualification Form*/
    EditText edtDegree, edtUniversity, edtPercentage;
    Spinner spnPassingYear;

    /**
     * Request values are copied from the form or session in a task's onPreExecute on the UI thread
     * and read in its doInBackground, so they are filled before the background step runs.
     */
    String QUALIFICATION;
    String SCHOOL_CODE;
    /**
     * Server row id taken from the "id" key of the DATA extra; only the update path sends it.
     */
    String ID;
    String STAFF_ID;
    String DEGREE;
    String UNIVERSITY;
    String PASSING_YEAR;
    String PERCENTAGE;

    Button btnAddQualification;

    String REF_PAGE;
    /**
     * Holds the single entry sent by the add path; it is cleared before each add so the JSON never
     * carries earlier entries.
     */
    ArrayList<HashMap<String, String>> mQualificationList = new ArrayList<>();
    String PAGE_STAFF_DETAILS = "STAFF_DETAILS";

    /**
     * Set true only when the DATA extra is present; on the staff-details page it chooses the
     * update call over the add call.
     */
    Boolean FLAG_UPDATE = false;
    /**
     * Index 0 is the "Select Passing Year" prompt, so spinner positions and list indices line up
     * and position 0 means no year chosen.
     */
    List<String> mYears = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_qualification);

        connectionDetector = new ConnectionDetector(getApplicationContext());
        customProgressLoader = new CustomProgressLoader(AddQualificationActivity.this);
        sessionManager = new SessionManager(getApplicationContext());

        FindView();

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The spinner must be filled before the DATA block below, because getPassingYear searches
        // mYears and setSelection needs the adapter in place.
        initSpnPassingYear();

        Intent intent = getIntent();
        REF_PAGE = intent.getStringExtra("REF_PAGE");
        if (intent.hasExtra("STAFF_ID")) {
            STAFF_ID = intent.getStringExtra("STAFF_ID");
        }
        // DATA is a serialized map of an existing qualification; its presence alone switches the
        // screen into update mode.
        if (intent.hasExtra("DATA")) {
            FLAG_UPDATE = true;
            HashMap staffData = (HashMap) intent.getSerializableExtra("DATA");
            edtDegree.setText((CharSequence)staffData.get(ApiGetStaffdetails.KEY_staff_degree));
            edtUniversity.setText((CharSequence)staffData.get(ApiGetStaffdetails.KEY_staff_university));
            edtPercentage.setText((CharSequence)staffData.get(ApiGetStaffdetails.KEY_staff_percentage));
            String str_year = (String)staffData.get(ApiGetStaffdetails.KEY_staff_passing_year);
            // A year not in the list, including a null one, maps to index 0, leaving the prompt
            // selected so validation asks for a year again.
            spnPassingYear.setSelection(getPassingYear(str_year));

            ID = (String)staffData.get("id");

            btnAddQualification.setText("Update Qualification");
        }

        btnAddQualification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isValidData()) {
                    // Only the staff-details page writes to the server; any other caller receives
                    // the entry through StaffRegistrationActivity's static list.
                    if (REF_PAGE.equalsIgnoreCase(PAGE_STAFF_DETAILS)) {
                        if (FLAG_UPDATE) {
                            updateStaffQualification();
                        } else {
                            mQualificationList.clear();
                            HashMap<String,String> newHashMap = new HashMap<String, String>();
                            newHashMap.put("degree", edtDegree.getText().toString());
                            newHashMap.put("university", edtUniversity.getText().toString());
                            newHashMap.put("passing_year", spnPassingYear.getSelectedItem().toString());
                            // The percentage is stored with a sign: "72" becomes "72 %", while
                            // "72%" is kept as typed.
                            if (edtPercentage.getText().toString().contains("%")) {
                                newHashMap.put("percentage", edtPercentage.getText().toString());
                            } else {
                                newHashMap.put("percentage", edtPercentage.getText().toString()+ " %");
                            }
                            mQualificationList.add(newHashMap);
                            addNewQualification();
                        }
                    } else {
                        HashMap<String,String> newHashMap = new HashMap<String, String>();
                        newHashMap.put("degree", edtDegree.getText().toString());
                        newHashMap.put("university", edtUniversity.getText().toString());
                        newHashMap.put("passing_year", spnPassingYear.getSelectedItem().toString());
                        if (edtPercentage.getText().toString().contains("%")) {
                            newHashMap.put("percentage", edtPercentage.getText().toString());
                        } else {
                            newHashMap.put("percentage", edtPercentage.getText().toString()+ " %");
                        }
                        // Writes straight into another activity's static list and adapter, then
                        // finishes so that screen shows the new row on return.
                        StaffRegistrationActivity.mQualificationList.add(newHashMap);
                        StaffRegistrationActivity.rvQualificationAdapter.notifyDataSetChanged();
                        finish();
                    }
                }
            }
        });
    }

    private void updateStaffQualification() {
        // When offline an indefinite Snackbar is shown; RETRY calls this method again, so
        // connectivity is re-checked on every press.
        if (connectionDetector.isConnectingToInternet()) {
            new UpdateStaffQualificationTaskLoader().execute();
        } else {
            // Dismissing the previous Snackbar keeps a single message on screen at a time.
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    updateStaffQualification();
                }
            });
            // Changing message text color
            View snackbarView = snackbar.getView();
            TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            // Changing background color for snackbar
            snackbarView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            // Changing action button text color
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(snackbarView);
            snackbar.show();
        }
    }

    /**
     * Linear search over mYears that returns the index of the first case-insensitive match, or 0
     * if none matches. For example, with current year Y, the string for Y-2 sits at index 3
     * because the prompt takes index 0.
     */
    private int getPassingYear(String year) {
        int result = 0;
        for (int k = 0; k < mYears.size(); k ++) {

            if (mYears.get(k).equalsIgnoreCase(year)) {
                result = k;
                break;
            }
        }
        return result;
    }

    private void addNewQualification() {
        if (connectionDetector.isConnectingToInternet()) {
            new AddNewQualificationTaskLoader().execute();
        } else {
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    addNewQualification();
                }
            });
            // Changing message text color
            View snackbarView = snackbar.getView();
            TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            // Changing background color for snackbar
            snackbarView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            // Changing action button text color
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(snackbarView);
            snackbar.show();
        }
    }

    private void initSpnPassingYear() {
        Calendar c = Calendar.getInstance();
        int currentYear = c.get(Calendar.YEAR);

        mYears.clear();
        mYears.add("Select Passing Year");

        // Current year followed by the 38 preceding years
        for (int k = 1; k < 40; k ++ ) {
            mYears.add(String.valueOf(currentYear));
            currentYear = currentYear - 1;
        }

        ArrayAdapter adapter = new ArrayAdapter(AddQualificationActivity.this, android.R.layout.simple_spinner_item, mYears);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnPassingYear.setAdapter(adapter);
    }

    /**
     * Checks the fields in a fixed order and reports only the first failure through showAlertMsg;
     * the empty check on the raw percentage text runs before the numeric range check.
     */
    private boolean isValidData() {
        Calendar c = Calendar.getInstance();
        int currentYear = c.get(Calendar.YEAR);

        // All percent signs and the spaces around them are stripped before the range check, so
        // "72%" and the stored "72 %" are compared as 72.
        String per2 = edtPercentage.getText().toString().replace("%", "").trim();
        Log.d("per2>>>>>>>>>", ""+per2);

        if (edtDegree.getText().toString().trim().length() == 0) {
            showAlertMsg("Degree is required");
            return false;
        } else if (edtUniversity.getText().toString().trim().length() == 0) {
            showAlertMsg("University is required");
            return false;
        } else if (spnPassingYear.getSelectedItemPosition() == 0) {
            showAlertMsg("Select Passing year");
            return false;
        } else if (edtPercentage.getText().toString().trim().length() == 0) {
            showAlertMsg("percentage is required");
            return false;
        } else if (isPercentageOutOfRange(per2)) {
            showAlertMsg("Invalid percentage");
            return false;
        }
        return true;
    }

    /**
     * Out of range means unparsable or above 100: "101" and "abc" return true, while "100" and
     * "72.5" return false. Because the test is a negated <=, "NaN", which parses, also counts as
     * out of range, since any comparison with NaN is false.
     */
    private boolean isPercentageOutOfRange(String per) {
        try {
            return !(Double.parseDouble(per) <= 100);
        } catch (NumberFormatException e) {
            return true;
        }
    }

    /**
     * Uses the same styling and shake as the connection-error Snackbar, but with LENGTH_LONG and
     * no action, so it disappears by itself.
     */
    private void showAlertMsg(String msg) {
        if (snackbar != null) {
            snackbar.dismiss();
        }
        snackbar = Snackbar.make(rlParent, msg, Snackbar.LENGTH_LONG);
        // Changing message text color
        View snackbarView = snackbar.getView();
        TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        // Changing background color for snackbar
        snackbarView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
        // Changing action button text color
        snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        shakeAnimation(snackbarView);
        snackbar.show();
    }

    private void shakeAnimation(View v) {
        // Each number is a translationX target in pixels, spaced evenly over mDuration, so the
        // view jumps between about -25 and 25 and ends back at 0.
        ObjectAnimator mAnimator = ObjectAnimator.ofFloat(v, "translationX", 0, .1f, -25, .26f, 25, .42f, -25, .58f, 25, .74f, -25, .9f, 1, 0);
        mAnimator.setDuration(mDuration);
        mAnimator.start();
    }

    private void FindView() {
        rlParent = (RelativeLayout) findViewById(R.id.rl_parents_add_qualification);

        edtDegree = (EditText) findViewById(R.id.edt_staff_degree_add_qualification);
        edtUniversity = (EditText) findViewById(R.id.edt_university_add_qualification);
        edtPercentage = (EditText) findViewById(R.id.edt_staff_percentage_add_qualification);

        btnAddQualification = (Button) findViewById(R.id.btn_add_qualification_add_qualification);

        spnPassingYear = (Spinner) findViewById(R.id.spn_passing_year_add_qualification);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Returning true consumes the back key after finish, so the default back handling does
            // not also run.
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * AsyncTask for the add path. onPreExecute runs on the UI thread, shows the non-cancelable
     * loader and prepares the request; doInBackground calls the API and onPostExecute reports the
     * result.
     */
    private class AddNewQualificationTaskLoader extends AsyncTask<String, String, String> {
        /**
         * Stays null if the API call throws JSONException, which onPostExecute treats the same as
         * a false result.
         */
        Boolean mStatus;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            SCHOOL_CODE = sessionManager.getSchoolCode();
            Gson gson = new Gson();
            // Gson turns the one-element list into a JSON array holding one object with degree,
            // university, passing_year and percentage keys.
            QUALIFICATION = gson.toJson(mQualificationList);

        }

        @Override
        protected String doInBackground(String... strings) {
            ApiAddStaffQualification addStaffQualification = new ApiAddStaffQualification(AddQualificationActivity.this);
            try {
                mStatus = addStaffQualification.addStaffQualification(STAFF_ID, QUALIFICATION, SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();
            if (mStatus != null && mStatus) {
                Toast.makeText(AddQualificationActivity.this, "Added Successfully", Toast.LENGTH_LONG).show();
                Intent intent = new Intent(AddQualificationActivity.this, StaffDetailActivity.class);
                // CLEAR_TOP reuses an existing StaffDetailActivity in the task and closes
                // activities stacked above it; STAFF_ID tells it which staff member to show.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("STAFF_ID", STAFF_ID);
                startActivity(intent);
            } else {
                Toast.makeText(AddQualificationActivity.this, "Error !!!", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Same lifecycle as the add task, but it sends the edited fields for the record ID instead of
     * a JSON list.
     */
    private class UpdateStaffQualificationTaskLoader extends AsyncTask<String, String, String> {
        Boolean mStatus;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);

            // Form values are read here on the UI thread; doInBackground only uses these copied
            // strings.
            DEGREE = edtDegree.getText().toString();
            UNIVERSITY = edtUniversity.getText().toString();
            PASSING_YEAR = spnPassingYear.getSelectedItem().toString();

            PERCENTAGE = edtPercentage.getText().toString();
            // Same percentage normalization as the add path, so stored values keep the "N %" form.
            if (!PERCENTAGE.contains("%")) {
                PERCENTAGE = PERCENTAGE + " %";
            }
        }

        @Override
        protected String doInBackground(String... strings) {
            ApiUpdateStaffQualification updateStaffQualification = new ApiUpdateStaffQualification(AddQualificationActivity.this);
            try {
                mStatus = updateStaffQualification.updateStaffQualification(ID, DEGREE, UNIVERSITY, PASSING_YEAR, PERCENTAGE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();
            if (mStatus != null && mStatus) {
                Toast.makeText(AddQualificationActivity.this, "Updated Successfully", Toast.LENGTH_LONG).show();
                Intent intent = new Intent(AddQualificationActivity.this, StaffDetailActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // On this path the staff id passed back comes from StaffDetailActivity's static
                // STAFF_ID field rather than from this screen's own extra.
                intent.putExtra("STAFF_ID", StaffDetailActivity.STAFF_ID);
                startActivity(intent);
            } else {
                Toast.makeText(AddQualificationActivity.this, "Error !!!", Toast.LENGTH_LONG).show();
            }
        }
    }
}
