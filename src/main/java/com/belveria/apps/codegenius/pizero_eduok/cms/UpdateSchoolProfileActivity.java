/*
 * Shows an editable school profile form, prefilled from a list of maps passed in the launching
 * intent, and sends the edited values to the server. Submit first checks that name and address are
 * filled in, then checks connectivity. When online, an AsyncTask copies every field and the
 * session's school code into activity fields on the main thread, calls the update API on a
 * background thread, and reopens the profile screen on success. Validation errors and lost
 * connectivity are shown in a shaking Snackbar. Both the toolbar up button and the back key start
 * the profile screen in a cleared task.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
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

import utils.AdsUtils;

import calvora.ApiGetSchoolProfile;
import calvora.ApiUpdateSchoolDetails;

public class UpdateSchoolProfileActivity extends AppCompatActivity {

    RelativeLayout rlParent;
    EditText edtSchoolName, edtTagLine, edtAddress, edtRegNo, edtEstbYear, edtContact1, edtContact2, edtEmail, edtWebsite;
    Button btnSubmit;
    /**
     * Snapshot of the form, filled in onPreExecute on the main thread before doInBackground reads
     * it, so the background thread never touches the views.
     */
    String SCHOOL_NAME,TAGLINE,ADDRESS,REGISTRATION_NO,ESTB_YEAR,CONTACT1,CONTACT2,EMAIL,WEBSITE,SCHOOL_CODE;

    /**
     * Only the first map is read. The bundle value replaces this empty list and may be null.
     */
    ArrayList<HashMap<String,String>> mData = new ArrayList<>();

    /**
     * A single shared bar: both message paths dismiss the previous one before creating a new one,
     * so only one is visible at a time.
     */
    Snackbar snackbar;
    ConnectionDetector connectionDetector;
    SessionManager sessionManager;
    CustomProgressLoader customProgressLoader;
    /**
     * Shake length in milliseconds, copied into mDuration.
     */
    private static final int DURATION = 700;
    protected long mDuration = DURATION;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_school_profile);

        //**** Initialize ****//
        connectionDetector = new ConnectionDetector(getApplicationContext());
        sessionManager = new SessionManager(getApplicationContext());
        customProgressLoader = new CustomProgressLoader(this);

        //**** Toolbar Work ****//
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        FindView();

        //**** Get School Data ****//
        Bundle bundle = getIntent().getBundleExtra("BUNDLE");
        // The activity must be launched with a "BUNDLE" extra; without it, bundle is null and this
        // line throws. The cast is unchecked.
        mData = (ArrayList<HashMap<String, String>>) bundle.getSerializable("SCHOOL_DATA");
        // A null or empty list leaves the form blank for the user to fill in.
        if(mData!=null && !mData.isEmpty()){
            setSchoolDetails();
        }

        //** Update Details OnClickListener**//
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Validation runs before the connectivity check, so an offline user still sees
                // field errors first.
                if (isValidInput()) {
                    submitSchoolDetails();
                }
            }
        });
        new AdsUtils().LoadBannerAds(this, 1, 1);
    }

    //#################### Functions  Required Network ####################//
    private void submitSchoolDetails() {
        if (connectionDetector.isConnectingToInternet()) {
            // A fresh task is created on each submit because an AsyncTask instance can execute
            // only once.
            new UpdateSchoolDetailsTaskLoader().execute();
        } else {
            if (snackbar != null) {
                snackbar.dismiss();
            }
            // An indefinite bar stays until dismissed. RETRY calls this method again, which
            // rechecks connectivity and shows a new bar if still offline.
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    submitSchoolDetails();
                }
            });
            View snackbarView = snackbar.getView();
            TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            snackbarView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(snackbarView);
            snackbar.show();
        }
    }

    //---- Input Validation ----//
    private boolean isValidInput() {
        // Trimming makes whitespace-only input count as empty. Only name and address are required;
        // the other fields may be sent blank.
        if (edtSchoolName.getText().toString().trim().length() == 0) {
            showAlertMsg("School Name is required");
            return false;
        }

        if (edtAddress.getText().toString().trim().length() == 0) {
            showAlertMsg("Address is required");
            return false;
        }

        return true;
    }

    //---- Alert Function ----//
    private void showAlertMsg(String message) {
        if (snackbar != null) {
            snackbar.dismiss();
        }
        snackbar = Snackbar.make(rlParent, message, Snackbar.LENGTH_LONG);
        View snackbarView = snackbar.getView();
        TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        snackbarView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
        snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        shakeAnimation(snackbarView);
        snackbar.show();
    }

    //#################### Functions Not Required Network ####################//
    private void shakeAnimation(View view) {
        // Offsets are in pixels and spread evenly over the duration: 14 values give 13 steps of
        // about 54 ms each at 700 ms. The final 0 returns the view to its place.
        ObjectAnimator translationX = ObjectAnimator.ofFloat(view,
                "translationX",
                0f, .1f,-25f, .26f, 25f, .42f, -25f, .58f, 25f, .74f, -25f, .9f, 1f, 0f);
        translationX.setDuration(mDuration);
        translationX.start();
    }

    //****  Update School Details  ****
    private class UpdateSchoolDetailsTaskLoader extends AsyncTask<String, String, String> {

        /**
         * A wrapper rather than a primitive, so it stays null when update throws; onPostExecute
         * treats null as failure.
         */
        Boolean status;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            // Not cancelable, so the back key cannot hide the loader while the request runs.
            customProgressLoader.setCancelable(false);
            // Values are sent untrimmed, unlike the check in isValidInput.
            SCHOOL_NAME = edtSchoolName.getText().toString();
            ADDRESS = edtAddress.getText().toString();
            TAGLINE = edtTagLine.getText().toString();
            REGISTRATION_NO = edtRegNo.getText().toString();
            ESTB_YEAR = edtEstbYear.getText().toString();
            CONTACT1 = edtContact1.getText().toString();
            CONTACT2 = edtContact2.getText().toString();
            EMAIL = edtEmail.getText().toString();
            WEBSITE = edtWebsite.getText().toString();
            SCHOOL_CODE = sessionManager.getSchoolCode();


        }

        @Override
        protected String doInBackground(String... strings) {
            ApiUpdateSchoolDetails objApi = new ApiUpdateSchoolDetails(UpdateSchoolProfileActivity.this);
            try {
               // The argument order (name, address, tagline, ...) differs from the field
               // declaration order and must match update's parameter list.
               status = objApi.update(SCHOOL_NAME,ADDRESS,TAGLINE,REGISTRATION_NO,ESTB_YEAR,
                        CONTACT1,CONTACT2,EMAIL,WEBSITE,SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The return value is unused; the outcome travels through status.
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();
            // The null check covers the JSONException path, where status was never assigned.
            if(status != null && status){
                Toast.makeText(UpdateSchoolProfileActivity.this,"success",Toast.LENGTH_LONG).show();
                Intent mIntent = new Intent(UpdateSchoolProfileActivity.this,SchoolProfileActivity.class);
                // CLEAR_TOP removes activities above an existing profile screen in the task. This
                // activity does not call finish itself.
                mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(mIntent);
            }else {
                Toast.makeText(UpdateSchoolProfileActivity.this,"Error",Toast.LENGTH_LONG).show();
            }
        }
    }

    //------- Set School Details -----//
    private void setSchoolDetails() {
        // The first three fields are copied as is, so a missing key gives an empty field and a
        // literal "null" string would be shown. The later fields are filtered.
        edtSchoolName.setText(mData.get(0).get(ApiGetSchoolProfile.KEY_school_name));
        edtTagLine.setText(mData.get(0).get(ApiGetSchoolProfile.KEY_school_tag_line));
        edtAddress.setText(mData.get(0).get(ApiGetSchoolProfile.KEY_school_address));

        String estbYear = mData.get(0).get(ApiGetSchoolProfile.KEY_school_estb_year);
        // Skips null, empty and the literal text "null", leaving the field empty for input.
        if(estbYear !=null && !estbYear.isEmpty() && !estbYear.equals("null")){
            edtEstbYear.setText(estbYear);
        }

        String regNo = mData.get(0).get(ApiGetSchoolProfile.KEY_school_reg_no);
        if(regNo !=null && !regNo.isEmpty() && !regNo.equals("null")){
            edtRegNo.setText(regNo);
        }

        String Contact1 = mData.get(0).get(ApiGetSchoolProfile.KEY_officail_contact_no1);
        if(Contact1 !=null && !Contact1.isEmpty() && !Contact1.equals("null")){
            edtContact1.setText(Contact1);
        }

        String Contact2 = mData.get(0).get(ApiGetSchoolProfile.KEY_officail_contact_no2);
        if(Contact2 !=null && !Contact2.isEmpty() && !Contact2.equals("null")){
            edtContact2.setText(Contact2);
        }

        String Email = mData.get(0).get(ApiGetSchoolProfile.KEY_officail_email);
        if(Email !=null && !Email.isEmpty() && !Email.equals("null")){
            edtEmail.setText(Email);
        }

        String Website = mData.get(0).get(ApiGetSchoolProfile.KEY_website);
        if(Website !=null && !Website.isEmpty() && !Website.equals("null")){
            edtWebsite.setText(Website);
        }
    }

    //**** Find View ****//
    private void FindView() {
        // The ids must exist in activity_update_school_profile. onCreate calls this after
        // setContentView, before any field is used.
        rlParent = (RelativeLayout)findViewById(R.id.rl_parent_update_school_profile);
        edtSchoolName = (EditText)findViewById(R.id.edt_school_name_update_school_profile);
        edtTagLine = (EditText)findViewById(R.id.edt_tagline_update_school_profile);
        edtAddress = (EditText)findViewById(R.id.edt_school_address_update_school_profile);
        edtRegNo = (EditText)findViewById(R.id.edt_reg_no_update_school_profile);
        edtEstbYear = (EditText)findViewById(R.id.edt_estb_year_update_school_profile);
        edtContact1 = (EditText)findViewById(R.id.edt_contact1_update_school_profile);
        edtContact2 = (EditText)findViewById(R.id.edt_contact2_update_school_profile);
        edtEmail = (EditText)findViewById(R.id.edt_email_update_school_profile);
        edtWebsite = (EditText)findViewById(R.id.edt_website_update_school_profile);
        btnSubmit = (Button)findViewById(R.id.btn_submit_update_school_profile);
    }


    //---- Manage Toolbar Back -----//
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // After starting the profile screen, this still returns the superclass result for the
        // item.
        if (id == android.R.id.home) {
            Intent intent = new Intent(UpdateSchoolProfileActivity.this, SchoolProfileActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so the default back handling does not run. The
        // CLEAR_TASK flag clears the existing task, including this activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(UpdateSchoolProfileActivity.this,SchoolProfileActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
