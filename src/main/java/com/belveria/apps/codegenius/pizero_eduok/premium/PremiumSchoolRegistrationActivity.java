/*
 * Collects school details and an administrator phone number on a form, checks them, and registers
 * the school through a background network call. A submit tap runs isValidData, which stops at the
 * first empty field or a phone that is not ten digits and shows that message in a shaken snackbar;
 * only then does registerNewSchool check connectivity, offering a retry snackbar when offline. The
 * background task snapshots the form on the main thread and calls the premium registration API. On
 * a non-empty result it stores the school code and name in the session and opens the
 * session-setting screen. Both snackbar paths share one snackbar field, so a new message replaces
 * the old one.
 */
package com.belveria.apps.codegenius.pizero_eduok.premium;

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
import android.widget.Button;
import android.widget.EditText;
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
import java.util.HashMap;

import network.ConnectionDetector;
import network.SessionManager;

import org.json.JSONException;

import calvora.ApiSchoolRegistration;

import elsanor.ApiSchoolRegistrationPremium;

public class PremiumSchoolRegistrationActivity extends AppCompatActivity {

    RelativeLayout rlParent;

    ProgressDialog progressDialog;
    CustomProgressLoader customProgressLoader;
    private static final int DURATION = 700;
    /**
     * Length in milliseconds of the shake played on every snackbar; starts at 700.
     */
    protected long mDuration = DURATION;
    /**
     * Holds the API result; it is cleared and replaced in doInBackground, then read in
     * onPostExecute, which AsyncTask runs after the background step finishes.
     */
    ArrayList<HashMap<String, String>> mSchoolData = new ArrayList<>();
    SessionManager sessionManager;
    Snackbar snackbar;
    ConnectionDetector connectionDetector;
    TextView tvPhoneCountryCode;

    EditText edtSchoolName, edtAddress, edtCountry, edtState, edtAdminName
            , edtAdminPhone;
    /**
     * Snapshot of the form taken in onPreExecute so the background thread never reads the views.
     */
    String SCHOOL_NAME, ADDRESS,COUNTRY,STATE , ADMIN_NAME, ADMIN_PHONE;

    Button btnSubmit;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premium_school_registration);

        connectionDetector = new ConnectionDetector
                (getApplicationContext());

        customProgressLoader = new CustomProgressLoader(PremiumSchoolRegistrationActivity.this);
        sessionManager = new SessionManager(getApplicationContext());

        // FindView must run before the listener below and before any snackbar, since they use the
        // views it binds.
        FindView();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Registration starts only when every check passes; a failed check has already
                // shown its own message.
                if(isValidData())
                registerNewSchool();
            }
        });

    }

    private void registerNewSchool() {
        // In the offline case the retry action calls this method again, which re-checks the
        // connection but not the form, so edits made since the first tap go straight to the task.
        if (connectionDetector.isConnectingToInternet()) {
            new NewSchoolRegistrationTaskLoader().execute();
        }else {
            
            // Dismissing the old snackbar keeps only one on screen; the field then points at the
            // new one.
            if (snackbar!=null) {
                snackbar.dismiss();
            }
            // LENGTH_INDEFINITE keeps the message until the user retries or another snackbar
            // replaces it.
            snackbar  = Snackbar.make
                    (rlParent,"No Internet Connection",Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    registerNewSchool();
                }
            });
            View snackBarView = snackbar.getView();
            TextView textView = (TextView) snackBarView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
            snackBarView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade4));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
            shakeAnimation(snackBarView);
            snackbar.show();
        }
    }

    /**
     * Fields are checked in form order and the first failure wins, so an empty school name is
     * reported even when the phone is also bad. Each text field only needs a non-blank value after
     * trimming.
     */
    private boolean isValidData() {

        if (edtSchoolName.getText().toString().trim().length() == 0) {
            showAlertMsg("School Name is required");
            return false;
        }else if (edtAddress.getText().toString().trim().length() == 0) {
            showAlertMsg("School Address is required");
            return false;
        }else if (edtCountry.getText().toString().trim().length() == 0) {
            showAlertMsg("Country is required");
            return false;
        }else if (edtState.getText().toString().trim().length() == 0) {
            showAlertMsg("State is required");
            return false;
        }else if (edtAdminName.getText().toString().trim().length() == 0) {
            showAlertMsg("Admin Name is required");
            return false;
        }else if (!edtAdminPhone.getText().toString().trim().matches("\\d{10}")) {
            showAlertMsg("Please enter 10 digit valid phone number");
            return false;
        }


        return true;
    }

    private void showAlertMsg(String msg) {
        if (snackbar != null) {
            snackbar.dismiss();
        }
        // LENGTH_LONG, unlike the offline snackbar, so validation messages go away by themselves.
        snackbar = Snackbar.make
                (rlParent, msg, Snackbar.LENGTH_LONG);
        View snackBarView = snackbar.getView();
        TextView textView = (TextView) snackBarView.findViewById
                (R.id.snackbar_text);
        textView.setTextColor
                (ContextCompat.getColor(getApplicationContext(), R.color.white));
        snackBarView.setBackgroundColor
                (ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
        snackbar.setActionTextColor
                (ContextCompat.getColor(getApplicationContext(), R.color.white));
        shakeAnimation(snackBarView);
        snackbar.show();
    }

    private void shakeAnimation(View view) {

        // Animates translationX through the listed values in order over mDuration, ending at 0 so
        // the view returns to its place.
        ObjectAnimator translation =
                ObjectAnimator.ofFloat
                        (view, "translationX", 0, .10f,
                                -25, .26f, 25, .42f, -25, .58f, 25, .74f, -25, .90f, 1, 0);
        translation.setDuration(mDuration);
        translation.start();
    }
    private void FindView() {
        rlParent = (RelativeLayout) findViewById(R.id.rl_parents_school_registration);
        edtSchoolName = (EditText) findViewById(R.id.edt_school_name_school_registration);
        edtAddress = (EditText) findViewById(R.id.edt_school_address_school_registration);
        edtCountry = (EditText) findViewById(R.id.edt_country_school_registration);
        edtState = (EditText) findViewById(R.id.edt_state_school_registration);
        edtAdminName = (EditText) findViewById(R.id.edt_admin_name_school_registration);
        edtAdminPhone = (EditText) findViewById(R.id.edt_admin_phone_school_registration);
        btnSubmit = (Button) findViewById(R.id.btn_submit_school_registration);
        tvPhoneCountryCode = (TextView) findViewById(R.id.tv_phone_country_code_school_registration);
    }

    @Override
    protected void onDestroy() {
        // Dismissing the loader here keeps its window from outliving the activity if the screen is
        // closed while a request runs.
        customProgressLoader.dismiss();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Finishes the screen but still returns the superclass result.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back closes the screen directly and returns true so the system does not handle the
            // key as well.
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Runs one registration request; the loader is made non-cancelable so the user cannot dismiss
     * it while the call is in flight.
     */
    private class NewSchoolRegistrationTaskLoader extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);

            // Field values are read here because this runs on the main thread, before
            // doInBackground. Apart from the phone, they are not trimmed, unlike in the validation.
            SCHOOL_NAME = edtSchoolName.getText().toString();
            ADDRESS = edtAddress.getText().toString();
            COUNTRY = edtCountry.getText().toString();
            STATE = edtState.getText().toString();
            ADMIN_NAME = edtAdminName.getText().toString();
            // The country code text and the trimmed number are joined with no separator, so "+1" and
            // "5551234567" become "+15551234567".
            ADMIN_PHONE = tvPhoneCountryCode.getText().toString() + edtAdminPhone.getText().toString().trim();

        }

        @Override
        protected String doInBackground(String... args) {
            ApiSchoolRegistrationPremium apiSchoolRegistration = new ApiSchoolRegistrationPremium(PremiumSchoolRegistrationActivity.this);
            try {
                // If registerSchool throws JSONException, the list stays empty from this clear and
                // onPostExecute reports an error; a null return also leads there.
                mSchoolData.clear();
                mSchoolData = apiSchoolRegistration.registerSchool(SCHOOL_NAME , ADDRESS, COUNTRY, STATE, ADMIN_NAME, ADMIN_PHONE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            customProgressLoader.dismiss();
            // Success means at least one entry; only the first entry's school code and name are
            // saved.
            if (mSchoolData != null && !mSchoolData.isEmpty()) {
                Log.d("mSchooldata>>>>>>",""+mSchoolData);

                Toast.makeText(PremiumSchoolRegistrationActivity.this, "Seccessfully Registered",
                        Toast.LENGTH_SHORT).show();

                sessionManager.saveSchoolCode(mSchoolData.get(0).get(ApiSchoolRegistration.KEY_school_code));
                sessionManager.saveSchoolName(mSchoolData.get(0).get(ApiSchoolRegistration.KEY_school_name));

                Intent intent = new Intent(PremiumSchoolRegistrationActivity.this, PremiumSessionSettingActivity.class);
                // The session-setting screen starts with CLEAR_TOP and NEW_TASK, and NO_HISTORY
                // keeps it off the back stack once the user leaves it.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }

            else {
                Toast.makeText(PremiumSchoolRegistrationActivity.this, "Error in  Registration",
                        Toast.LENGTH_SHORT).show();

            }
        }

    }

}
