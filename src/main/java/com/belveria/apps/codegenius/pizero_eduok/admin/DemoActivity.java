/*
 * Collects a demo request form with school name, location, contact person, designation, phone and
 * email, then submits it. The submit button runs isValidData, which stops at the first missing
 * field with a snackbar, so only a fully filled form reaches registerDemoRequest. That method
 * shows a retry snackbar when offline. Otherwise it starts DemoRequestRegistrationTaskLoader,
 * which copies the inputs into String fields on the UI thread, sends them in the background and
 * opens DemoSentActivity on success.
 */
package com.belveria.apps.codegenius.pizero_eduok.admin;

import android.animation.ObjectAnimator;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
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
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.Arrays;

import network.ConnectionDetector;

import org.json.JSONException;

import calvora.ApiDemoRegistration;

public class DemoActivity extends AppCompatActivity {
    RelativeLayout rlParent;
    Snackbar snackbar;
    ProgressDialog progressDialog;
    EditText edtSchoolName, edtLocation, edtContactPerson, edtPhone, edtEmail;
    Button btnSubmit;
    /**
     * Filled from the form in the task's onPreExecute and read by doInBackground. The values are
     * the untrimmed text of each field.
     */
    String SCHOOL_NAME, LOCATION, CONTACT_PERSON, DESIGNATION, PHONE_NUMBER, EMAIL;

    Spinner spnDesignation;

    //Network Variables
    ConnectionDetector connectionDetector;

    private static final int DURATION = 700;
    /**
     * Length of the shake animation in milliseconds, starting at 700.
     */
    protected long mDuration = DURATION;
    CustomProgressLoader customProgressLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_demo);
        connectionDetector = new ConnectionDetector(getApplicationContext());
        customProgressLoader = new CustomProgressLoader(DemoActivity.this);
        // Must follow setContentView because every lookup targets the activity_demo layout.
        FindView();
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The spinner adapter has to be set before validation or the task reads the selection.
        initSpnRole();
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation runs first, so the connectivity check and the request only happen for
                // a complete form.
                if (isValidData()) {
                    registerDemoRequest();
                }
            }
        });
    }

    private void registerDemoRequest() {
        if (connectionDetector.isConnectingToInternet()) {
            new DemoRequestRegistrationTaskLoader().execute();
        } else {
            if (snackbar != null) {
                snackbar.dismiss();
            }
            // Stays up until RETRY is tapped; RETRY calls registerDemoRequest again, which
            // rechecks the connection before sending.
            snackbar = Snackbar.make(rlParent, "No Internet Connection", Snackbar.LENGTH_INDEFINITE).setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    registerDemoRequest();
                }
            });
            View sbView = snackbar.getView();
            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade4));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));

            shakeAnimation(sbView);
            snackbar.show();
        }
    }

    /**
     * Checks fields in screen order and reports only the first failure; for example, a blank name
     * and a blank phone show only "School Name is required". Text is trimmed, so input of only
     * spaces counts as empty. Phone and email are checked for presence only, not format.
     */
    private boolean isValidData() {
        if (edtSchoolName.getText().toString().trim().length() == 0) {
            showAlertMsg("School Name is required");
            return false;
        } else if (edtLocation.getText().toString().trim().length() == 0) {
            showAlertMsg("School Location is required");
            return false;
        } else if (edtContactPerson.getText().toString().trim().length() == 0) {
            showAlertMsg("Contact Person is required");
            return false;
        } else if (spnDesignation.getSelectedItemPosition() == 0) {
            showAlertMsg("Designation is required");
            return false;
        } else if (edtPhone.getText().toString().trim().length() == 0) {
            showAlertMsg("Phone Number is required");
            return false;
        } else if (edtEmail.getText().toString().trim().length() == 0) {
            showAlertMsg("Email is required");
            return false;
        }

        return true;
    }

    private void showAlertMsg(String msg) {
        if (snackbar != null) {
            snackbar.dismiss();
        }
        // Uses LENGTH_LONG and the shade3 background, unlike the indefinite shade4 connectivity
        // snackbar, and has no action attached.
        snackbar = Snackbar.make(rlParent, msg, Snackbar.LENGTH_LONG);
        View sbView = snackbar.getView();
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
        snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));

        shakeAnimation(sbView);
        snackbar.show();
    }

    private void shakeAnimation(View view) {
        ObjectAnimator translation = ObjectAnimator.ofFloat(view, "translationX", 0, 0.10f, -25, 0.26f, 25, 0.42f, -25, 0.58f, 25, 0.74f, -25, 0.90f, 1, 0);
        translation.setDuration(mDuration).start();
    }

    private void initSpnRole() {
        ArrayList<String> roles = new ArrayList<>();
        roles.clear();
        // Replaces the list with a copy of the Designation string array; position 0 of this list
        // is the entry isValidData rejects.
        roles = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.Designation)));
        ArrayAdapter dataAdapter = new ArrayAdapter<>(DemoActivity.this, android.R.layout.simple_spinner_item, roles);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnDesignation.setAdapter(dataAdapter);
    }

    private void FindView() {
        rlParent = (RelativeLayout) findViewById(R.id.rl_parents_demo);
        edtSchoolName = (EditText) findViewById(R.id.edt_school_name_demo);
        edtLocation = (EditText) findViewById(R.id.edt_school_location_demo);
        edtContactPerson = (EditText) findViewById(R.id.edt_contact_person_name_demo);
        edtEmail = (EditText) findViewById(R.id.edt_email_demo);
        edtPhone = (EditText) findViewById(R.id.edt_contact_no_demo);
        btnSubmit = (Button) findViewById(R.id.btn_submit_demo_request);
        spnDesignation = (Spinner) findViewById(R.id.spn_designation_demo);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    private class DemoRequestRegistrationTaskLoader extends AsyncTask<String, String, String> {
        /**
         * Defaults to false, so a JSONException in doInBackground leaves it false and the error
         * toast is shown.
         */
        boolean status;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            // The form is read here on the UI thread because doInBackground runs off it and uses
            // only these String copies.
            SCHOOL_NAME = edtSchoolName.getText().toString();
            LOCATION = edtLocation.getText().toString();
            CONTACT_PERSON = edtContactPerson.getText().toString();
            // Stores the spinner's displayed text, not its position.
            DESIGNATION = spnDesignation.getSelectedItem().toString();
            PHONE_NUMBER = edtPhone.getText().toString();
            EMAIL = edtEmail.getText().toString();
        }

        @Override
        protected String doInBackground(String... strings) {
            ApiDemoRegistration webservice = new ApiDemoRegistration(DemoActivity.this);
            try {
                status = webservice.registerDemoRequest(SCHOOL_NAME, LOCATION, CONTACT_PERSON, DESIGNATION, PHONE_NUMBER, EMAIL);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();
            // A false status, whether returned by the service or left from the default, keeps the
            // user on the filled form with an error toast.
            if (status) {
                Toast.makeText(DemoActivity.this, "Seccessfully Registered", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(DemoActivity.this, DemoSentActivity.class);
                // Opens the confirmation screen with NEW_TASK and CLEAR_TOP; this method does not
                // call finish on the current activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            } else {
                Toast.makeText(DemoActivity.this, "Error in  Registration", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
