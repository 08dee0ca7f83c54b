/*
 * Collects a new school's details, validates them and sends them to the registration API on a
 * background task, then stores the returned school code and name and opens SessionSettingActivity.
 * A submit click runs isValidData, then registerNewSchool, which checks connectivity before
 * starting NewSchoolRegistrationTaskLoader. The task copies field text into the upper-case String
 * fields on the UI thread, reads them in doInBackground, and leaves the API result in mSchoolData
 * for onPostExecute. One shared snackbar field holds the current message, and each new message
 * dismisses the old one.
 */
package com.belveria.apps.codegenius.pizero_eduok;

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

import java.util.ArrayList;
import java.util.HashMap;

import network.ConnectionDetector;
import network.SessionManager;

import org.json.JSONException;

import utils.AdsUtils;

import calvora.ApiSchoolRegistration;

public class SchoolRegistrationActivity extends AppCompatActivity {
    RelativeLayout rlParent;
    /**
     * Holds the current message bar, so a new message can dismiss the previous one before it is
     * shown.
     */
    Snackbar snackbar;
    ProgressDialog progressDialog;
    private static final int DURATION = 700;
    /**
     * Length in milliseconds of the shake animation, 700 unless changed.
     */
    protected long mDuration = DURATION;
    EditText edtSchoolName,edtAddress,edtCountry,edtState,edtAdminName,edtAdminPhone;
    Button btnSubmit;
    TextView tvPhoneCountryCode;
    /**
     * Set in onPreExecute on the UI thread and read in doInBackground, so the background thread
     * never touches the views.
     */
    String SCHOOL_NAME,ADDRESS,COUNTRY,STATE,ADMIN_NAME,ADMIN_PHONE;
    /**
     * Replaced by the API's returned list on success, so it may end up null; onPostExecute checks
     * for that.
     */
    ArrayList<HashMap<String, String>> mSchoolData 			= new ArrayList<HashMap<String, String>>();
    ConnectionDetector connectionDetector;
    CustomProgressLoader customProgressLoader;
    SessionManager sessionManager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_registration);
        connectionDetector = new ConnectionDetector(getApplicationContext());
        customProgressLoader 	= new CustomProgressLoader(this);
        sessionManager 			= new SessionManager(getApplicationContext());
        // Must run before the click listener below, which dereferences btnSubmit.
        FindView();
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        AdsUtils adsUtils = new AdsUtils();
        adsUtils.LoadBannerAds(this,1,1);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent unless every field passes; the first failing field shows its
                // message and stops the check.
                if(isValidData()) {
                    registerNewSchool();
                }
            }
        });
    }
    private void registerNewSchool() {
        // When offline, an indefinite message with a RETRY action is shown instead, and RETRY
        // calls this method again, repeating the connectivity check.
        if(connectionDetector.isConnectingToInternet()) {
            new NewSchoolRegistrationTaskLoader().execute();
        }
        else{
            // No internet connection
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(rlParent, "No Internet Connection",Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Retry goes straight to registerNewSchool without isValidData; the field text
                    // is read only later, in onPreExecute.
                    registerNewSchool();
                }
            });
            View snackbarView = snackbar.getView();
            TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            snackbarView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade4));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(snackbarView);
            snackbar.show();
        }
    }
    /**
     * Each text check trims first, so a field of only spaces counts as empty; fields are tested
     * top to bottom and only the first failure is reported.
     */
    private boolean isValidData() {
        if(edtSchoolName.getText().toString().trim().length()==0){
            showAlertMsg("School Name is required");
            return false;
        }
        else if(edtAddress.getText().toString().trim().length()==0){
            showAlertMsg("School Address is required");
            return false;
        }
        else if(edtCountry.getText().toString().trim().length()==0){
            showAlertMsg("Country is required");
            return false;
        }
        else if(edtState.getText().toString().trim().length()==0){
            showAlertMsg("State is required");
            return false;
        }
        else if(edtAdminName.getText().toString().trim().length()==0){
            showAlertMsg("Admin Name is required");
            return false;
        }
        else if(!edtAdminPhone.getText().toString().trim().matches("\\d{10}")){
            showAlertMsg("Please enter 10 digit valid phone number");
            return false;
        }

        return true;
    }
    /**
     * Short-lived counterpart of the offline message: LENGTH_LONG, with a different background
     * shade and the same shake.
     */
    private void showAlertMsg(String msg) {
        if (snackbar != null) {
            snackbar.dismiss();
        }
        snackbar = Snackbar.make(rlParent, msg,Snackbar.LENGTH_LONG);
        View snackbarView = snackbar.getView();
        TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        snackbarView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
        snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        shakeAnimation(snackbarView);
        snackbar.show();
    }
    private void shakeAnimation(View snackbarView) {
        // The keyframe values are translationX offsets in pixels, spread evenly over mDuration;
        // they swing between about -25 and 25 and end at 0, so the view comes to rest in place.
        ObjectAnimator.ofFloat(snackbarView, "translationX",
                0f, .1f, -25f, .26f, 25f, .42f, -25f, .58f, 25f, .74f, -25f, .9f, 1f, 0f)
                .setDuration(mDuration).start();
    }
    private void FindView() {
        rlParent = (RelativeLayout)findViewById(R.id.rl_parents_school_registration);
        edtSchoolName = (EditText)findViewById(R.id.edt_school_name_school_registration);
        edtAddress = (EditText)findViewById(R.id.edt_school_address_school_registration);
        edtCountry = (EditText)findViewById(R.id.edt_country_school_registration);
        edtState = (EditText)findViewById(R.id.edt_state_school_registration);
        edtAdminName = (EditText)findViewById(R.id.edt_admin_name_school_registration);
        edtAdminPhone = (EditText)findViewById(R.id.edt_admin_phone_school_registration);
        btnSubmit = (Button)findViewById(R.id.btn_submit_school_registration);
        tvPhoneCountryCode = (TextView)findViewById(R.id.tv_phone_country_code_school_registration);
    }
    @Override
    protected void onDestroy() {
        // Dismisses the loader so its dialog does not outlive the activity's window.
        customProgressLoader.dismiss();
        super.onDestroy();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar up arrow, enabled in onCreate, closes the screen; the call still falls
            // through to the superclass.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes this screen and consumes the event, so the superclass does not handle it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * The String parameters and result are unused: doInBackground always returns null, and the
     * outcome is passed through mSchoolData.
     */
    private class NewSchoolRegistrationTaskLoader extends AsyncTask<String,String,String>{

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // The loader is shown with a transparent window background and made non-cancelable, so
            // it cannot be dismissed while the request runs.
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            // These values are sent as typed, without trimming; only the phone number is trimmed.
            SCHOOL_NAME= edtSchoolName.getText().toString();
            ADDRESS = edtAddress.getText().toString();
            COUNTRY = edtCountry.getText().toString();
            STATE = edtState.getText().toString();
            ADMIN_NAME = edtAdminName.getText().toString();
            // The country code label text is prefixed with no separator, so the value sent is that
            // text followed by the phone field's trimmed text.
            ADMIN_PHONE = tvPhoneCountryCode.getText().toString()+edtAdminPhone.getText().toString().trim();

        }

        @Override
        protected String doInBackground(String... params) {
            // A fresh API object is built for each run, with the activity as its context.
            ApiSchoolRegistration apiSchoolRegistration = new ApiSchoolRegistration(SchoolRegistrationActivity.this);

            try {
                // Clearing first means that if registerSchool throws a JSONException, mSchoolData
                // stays as an empty list and onPostExecute reports an error.
                mSchoolData.clear();
                mSchoolData = apiSchoolRegistration.registerSchool(SCHOOL_NAME,ADDRESS,COUNTRY,STATE,ADMIN_NAME,ADMIN_PHONE);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();
            // Null or empty both count as failure; the loader is dismissed before either outcome.
            if(mSchoolData==null||mSchoolData.isEmpty()){
                Toast.makeText(SchoolRegistrationActivity.this, "Error in  Registration", Toast.LENGTH_SHORT).show();
            }
            else{
                Log.d("mSchooldata>>>>>>",""+mSchoolData);
                Toast.makeText(SchoolRegistrationActivity.this, "Seccessfully Registered", Toast.LENGTH_SHORT).show();
                // Only the first map in the list is read; a missing key gives null, which is what
                // gets saved.
                sessionManager.saveSchoolCode(mSchoolData.get(0).get(ApiSchoolRegistration.KEY_school_code));
                sessionManager.saveSchoolName(mSchoolData.get(0).get(ApiSchoolRegistration.KEY_school_name));
                Intent launchNewIntent = new Intent(SchoolRegistrationActivity.this, SessionSettingActivity.class);
                // CLEAR_TOP with NEW_TASK starts the next screen as a task root, and NO_HISTORY
                // drops it from the back stack once the user leaves it; this activity is not
                // finished here.
                launchNewIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                launchNewIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(launchNewIntent);

            }

        }
    }

}
