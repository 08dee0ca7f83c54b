/*
 * Shows an edit form for a student's parents' names and occupations, prefilled from the first map
 * of a serialized list passed in the launching intent, and sends the edited values to the server.
 * A submit click runs isValidInput and then submitDetails. submitDetails either starts
 * UpdateFamilyDetailsTaskLoader or, when offline, shows a retry snackbar. The task copies the
 * field text on the UI thread, calls the update API in the background, and on success reopens
 * StudentDetailsActivity with the same enrollment number and session id. Validation and connection
 * messages share one snackbar field, so each new message dismisses the previous one.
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

import calvora.ApiSearchStudentDetails;
import calvora.ApiUpdateStudentFamilyDetails;

public class UpdateFamilyDetailsActivity extends AppCompatActivity {
    /**
     * Length in milliseconds of the snackbar shake; copied into mDuration, which shakeAnimation
     * reads.
     */
    private static final int DURATION = 700;
    protected long mDuration = DURATION;
    RelativeLayout rlParent;
    Button btnSubmit;
    EditText edtFatherNameFamily, edtMotherNameFamily, edtFatherOccpation, edtMotherOccupation;
    /**
     * Replaced in onCreate by the list taken from the intent bundle; only its first entry is ever
     * read, by setStudentFamilyData.
     */
    ArrayList<HashMap<String, String>> mFamily = new ArrayList<>();
    CustomProgressLoader customProgressLoader;
    ConnectionDetector connectionDetector;
    Snackbar snackbar;
    SessionManager sessionManager;
    /**
     * The enrollment number and session id come from the intent, while the four family values are
     * captured from the form in onPreExecute just before the background call reads them.
     */
    String ENROLLMENT_NO, FATHER_NAME, MOTHER_NAME, FATHER_OCCUPATION, MOTHER_OCCUPATION, SESSION_ID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_family_details);
        customProgressLoader = new CustomProgressLoader(UpdateFamilyDetailsActivity.this);
        connectionDetector = new ConnectionDetector(getApplicationContext());
        sessionManager = new SessionManager(getApplicationContext());

        //setup toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        /** for back title navigation ***/
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Must run before anything touches the EditTexts or rlParent, since the prefill and every
        // snackbar use them.
        FindView();

        //get parsed bundle
        Intent intent=getIntent();
        // The caller wraps the family list in a bundle under "BUNDLE", while the enrollment number
        // and session arrive as plain extras.
        Bundle args = intent.getBundleExtra("BUNDLE");
        mFamily=(ArrayList<HashMap<String, String> >) args.getSerializable("FAMILY_DETAIL");
        ENROLLMENT_NO=intent.getStringExtra("ENROLLMENT_NO");
        SESSION_ID=intent.getStringExtra("SESSION_ID");

        // Prefill only when the list exists and holds at least one entry, because
        // setStudentFamilyData reads index 0 without checking.
        if (mFamily != null) {
            if (!mFamily.isEmpty()) {
                setStudentFamilyData();
            }
        }
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isValidInput()) {
                    submitDetails();
                }
            }
        });

        // Google Ads
        AdsUtils adsUtils = new AdsUtils();
        adsUtils.LoadBannerAds(UpdateFamilyDetailsActivity.this, 1, 1);
    }

    /**
     * Connectivity is checked on every call, including from the RETRY action, which calls this
     * method again rather than starting the task directly; a fresh task object is created per
     * attempt because an AsyncTask instance can execute only once.
     */
    private void submitDetails() {
        if (connectionDetector.isConnectingToInternet()) {
            new UpdateFamilyDetailsTaskLoader().execute();
        } else {
            if (snackbar != null) {
                snackbar.dismiss();
            }
            // LENGTH_INDEFINITE keeps the message up until RETRY is pressed or another snackbar
            // replaces it; the old one is dismissed first so only one is visible.
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    submitDetails();
                }
            });

            //Changing message text color
            View sbView = snackbar.getView();
            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(this.getApplicationContext(), R.color.white));
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(this.getApplicationContext(), R.color.white));

            // Shake animation
            shakeAnimation(sbView);
            snackbar.show();
        }
    }

    /**
     * Fields are checked in a fixed order (father name, father occupation, mother name, mother
     * occupation) and only the first blank one is reported; trim makes a field of only spaces
     * count as empty, while the untrimmed text is what onPreExecute later sends.
     */
    private boolean isValidInput() {
        if (edtFatherNameFamily.getText().toString().trim().length() == 0) {
            showAlertMsg("Enter Father Name");
            return false;
        } else if (edtFatherOccpation.getText().toString().trim().length() == 0) {
            showAlertMsg("Enter Father Occupation");
            return false;
        } else if (edtMotherNameFamily.getText().toString().trim().length() == 0) {
            showAlertMsg("Enter Mother Name");
            return false;
        } else if (edtMotherOccupation.getText().toString().trim().length() == 0) {
            showAlertMsg("Enter Mother Occupation");
            return false;
        } else {
            return true;
        }
    }


    private void FindView() {
        rlParent=findViewById(R.id.rl_parent_update_family_details);
        edtFatherNameFamily=findViewById(R.id.edt_father_name_update_family_details);
        edtMotherNameFamily=findViewById(R.id.edt_mother_name_update_family_details);
        edtFatherOccpation=findViewById(R.id.edt_father_occupation_update_family_details);
        edtMotherOccupation=findViewById(R.id.edt_mother_occupation_update_family_details);
        btnSubmit=findViewById(R.id.btn_submit_update_family_details);

    }

    /**
     * Same white-on-shade styling and shake as the offline message, but LENGTH_LONG so it hides by
     * itself and has no action.
     */
    private void showAlertMsg(String msg) {
        if (snackbar != null) {
            snackbar.dismiss();
        }
        snackbar = Snackbar.make(rlParent, msg, Snackbar.LENGTH_LONG);

        //Changing message text color
        View sbView = snackbar.getView();
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(this.getApplicationContext(), R.color.white));
        sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
        snackbar.setActionTextColor(ContextCompat.getColor(this.getApplicationContext(), R.color.white));
        // Shake animation
        shakeAnimation(sbView);
        snackbar.show();
    }

    /**
     * Each float is a translationX offset in pixels, spaced evenly across mDuration (700 ms); the
     * run swings out to 25 px either side and starts and ends at 0, so the view settles at its
     * laid-out position.
     */
    private void shakeAnimation(View view){
        // Initialize shake effect
        ObjectAnimator shake = ObjectAnimator.ofFloat(
                view, "translationX", 0, 0.1f, -25f, 0.26f, 25f, 0.42f, -25f, 0.58f, 25f, 0.74f, -25f, 0.9f, 1f, 0);
        shake.setDuration(mDuration);
        shake.start();
    }

    /**
     * status starts false; if update throws JSONException the trace is printed, status stays
     * false, and onPostExecute shows "Error".
     */
    private class UpdateFamilyDetailsTaskLoader extends AsyncTask<String, String, String> {
        boolean status;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The transparent window background leaves only the loader's own content visible, and
            // setCancelable(false) keeps the user from dismissing it while the request runs.
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            // Read here on the UI thread because doInBackground runs off the main thread and must
            // not touch views.
            FATHER_NAME=edtFatherNameFamily.getText().toString();
            FATHER_OCCUPATION=edtFatherOccpation.getText().toString();
            MOTHER_NAME=edtMotherNameFamily.getText().toString();
            MOTHER_OCCUPATION=edtMotherOccupation.getText().toString();
        }

        @Override
        protected String doInBackground(String... arg0) {
            ApiUpdateStudentFamilyDetails apiUpdateStudentFamilyDetails = new ApiUpdateStudentFamilyDetails(UpdateFamilyDetailsActivity.this);
                try {
                    // Arguments go in the order father name, father occupation, mother name,
                    // mother occupation, which differs from the order the fields are declared in.
                    status = apiUpdateStudentFamilyDetails.update(ENROLLMENT_NO, FATHER_NAME,FATHER_OCCUPATION,MOTHER_NAME,MOTHER_OCCUPATION);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            // The outcome travels in the status field, so the returned string is always null and
            // unused.
            return null;
        }

        @Override
        protected void onPostExecute(String json) {
            super.onPostExecute(json);
            // Dismissed before either branch so the loader never stays up after the request ends.
            customProgressLoader.dismiss();
            if (status){
                Toast.makeText(UpdateFamilyDetailsActivity.this,"success",Toast.LENGTH_LONG).show();
                Intent intent=new Intent(UpdateFamilyDetailsActivity.this,StudentDetailsActivity.class);
                intent.putExtra("ENROLLMENT_NO",ENROLLMENT_NO);
                intent.putExtra("SESSION_ID",SESSION_ID);
                // CLEAR_TOP removes activities stacked above an existing StudentDetailsActivity,
                // so Back does not return to this form. The enrollment number and session are passed
                // so that screen can load the same student.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
            else {
                Toast.makeText(UpdateFamilyDetailsActivity.this,"Error",Toast.LENGTH_LONG).show();
            }
        }



    }

    /**
     * Reads the first map with ApiSearchStudentDetails keys, so the caller's list must use those
     * same keys for the fields to fill.
     */
    private void setStudentFamilyData(){
        edtFatherNameFamily.setText(mFamily.get(0).get(ApiSearchStudentDetails.KEY_father_name));
        edtMotherNameFamily.setText(mFamily.get(0).get(ApiSearchStudentDetails.KEY_mother_name));
        edtFatherOccpation.setText(mFamily.get(0).get(ApiSearchStudentDetails.KEY_father_occupation));
        edtMotherOccupation.setText(mFamily.get(0).get(ApiSearchStudentDetails.KEY_mother_occupation));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow closes the screen without saving; super is still called and its result
        // returned.
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back finishes the screen and consumes the key; every other key gets default
            // handling.
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }
}
