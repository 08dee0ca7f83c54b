/*
 * Collects a billing address in a form and saves it through a remote API, then hands the saved
 * address to the product details screen. On creation it checks connectivity and loads the state
 * list in the background. It fills two parallel lists of names and ids and binds the names to the
 * spinner. The continue button runs validation first and then the background save. The save copies
 * every field on the UI thread before the network call. On a non-empty reply it appends the
 * address to the app-wide list and opens the details screen with the address and the incoming
 * product.
 */
package com.belveria.apps.codegenius.pizero_eduok.admin;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import network.ConnectionDetector;
import network.SessionManager;

import org.json.JSONException;

import ralrania.ApiAddNewAddress;
import ralrania.ApiGetStateMaster;

public class AddBillingAddressActivity extends AppCompatActivity {

    /**
     * DURATION is a compile-time constant, so this forward reference compiles; it gives a 700 ms
     * shake for every snackbar.
     */
    protected long mDuration = DURATION;
    private static final int DURATION = 700;
    /**
     * Raw rows from the state API; replaced wholesale in the background and read back on the UI
     * thread in onPostExecute.
     */
    ArrayList<HashMap<String, String>> mStateData = new ArrayList<>();
    /**
     * mState and mState_id are filled in the same loop, so index i in one matches index i in the
     * other; the spinner position is used directly as an index into mState_id.
     */
    List<String> mState = new ArrayList<>();
    List<String> mState_id = new ArrayList<>();
    /**
     * Reply of the save call; its emptiness decides between success and the error snackbar.
     */
    HashMap<String, String> mBillingAddress = new HashMap<>();
    /**
     * Stays an empty map when no PRODUCT extra arrives, and is forwarded unchanged to the details
     * screen either way.
     */
    HashMap<String, String> mProduct = new HashMap<>();

    SessionManager sessionManager;
    CustomProgressLoader customProgressLoader;
    ConnectionDetector connectionDetector;
    Snackbar snackbar;


    RelativeLayout rlParent;
    Spinner spinnerState;
    EditText edtCity;
    EditText edtFname;
    EditText edtLname;
    EditText edtPhone;
    EditText edtAddress1;
    EditText edtAddress2;
    EditText edtPincode;
    EditText edtLandMark;
    EditText edtSchoolName;
    Button btnContinue;

    /**
     * Snapshot of the form taken in addressLoader.onPreExecute so that doInBackground never
     * touches views off the UI thread.
     */
    String FNAME,LNAME,ADDRESS1,ADDRESS2,STATE_ID,CITY_NAME,
            PINCODE,LANDMARK,VERSION,SCHOOL_CODE,SCHOOL_NAME,PHONE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_billing_address);

        connectionDetector = new ConnectionDetector(getApplicationContext());
        sessionManager = new SessionManager(getApplicationContext());
        customProgressLoader = new CustomProgressLoader(this);

        FindView();
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The cast assumes the sender put a HashMap under PRODUCT.
        Intent intent = getIntent();
        if(intent.hasExtra("PRODUCT"))
            mProduct = (HashMap<String, String>) intent.getSerializableExtra("PRODUCT");

        // Must run after FindView, because the offline branch anchors its snackbar on rlParent.
        getState();


        btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The result is inverted: true means a message was already shown, so submission
                // only happens when it is false.
                boolean valid = checkValidation();
                if(!valid)
                    submitAddress();
            }
        });




    }

    /**
     * When offline, shows an indefinite snackbar whose RETRY action calls this method again. The
     * retry re-checks connectivity but does not re-run validation.
     */
    private void submitAddress() {

        if (connectionDetector.isConnectingToInternet()) {
            new addressLoader().execute();
        } else {
            if (snackbar != null) snackbar.dismiss();
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    submitAddress();
                }
            });
            View sbView = snackbar.getView();
            TextView textView = sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade5));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(sbView);
            snackbar.show();
        }

    }

    // Returns true when a field is invalid, after showing the matching message.
    private boolean checkValidation() {

        // Checks run in form order and stop at the first failure, so only one message is shown per
        // tap. Text is trimmed, so a field of spaces counts as empty.
        if (edtFname.getText().toString().trim().length() == 0) {
            showAlertMsg("First Name is required !!!");
            return true;
        }
        if (edtLname.getText().toString().trim().length() == 0) {
            showAlertMsg("Last Name is required !!!");
            return true;
        }
        if (edtSchoolName.getText().toString().trim().length() == 0) {
            showAlertMsg("School Name is required!!!");
            return true;
        }
        // Exactly 10 characters after trimming, so both "98765" and "98765432101" fail. The
        // characters themselves are not checked.
        if (edtPhone.getText().toString().trim().length() != 10) {
            showAlertMsg("Enter Valid Phone Number!!!");
            return true;
        }
        if (edtAddress1.getText().toString().trim().length() == 0) {
            showAlertMsg("Atleast one address is required !!!");
            return true;
        }

        if (edtLandMark.getText().toString().trim().length() == 0) {
            showAlertMsg("Landmark is required !!!");
            return true;
        }

        if (edtCity.getText().toString().trim().length() == 0) {
            showAlertMsg("City is required !!!");
            return true;
        }

        if (edtPincode.getText().toString().trim().length() == 0) {
            showAlertMsg("Pincode is required !!!");
            return true;
        }

        // The spinner reports -1 when its adapter has no items. This is the case when the state
        // list failed to load, and it blocks a lookup of -1 in mState_id.
        if (spinnerState.getSelectedItemPosition() < 0) {
            showAlertMsg("State is required !!!");
            return true;
        }

        return false;
    }

    /**
     * Dismisses any earlier snackbar first, so a new message replaces the old one instead of
     * queuing behind it.
     */
    private void showAlertMsg(String msg) {

        if (snackbar != null) snackbar.dismiss();
        snackbar = Snackbar.make(rlParent, msg, Snackbar.LENGTH_LONG);
        View sbView = snackbar.getView();
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade5));
        snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        shakeAnimation(sbView);
        snackbar.show();
    }

    private void FindView() {

        rlParent = findViewById(R.id.rl_parent_add_address);
        spinnerState = findViewById(R.id.spn_state_add_address);
        edtCity = findViewById(R.id.edt_city_name_add_new_address);
        edtFname = findViewById(R.id.edt_firstname_add_new_address);
        edtLname = findViewById(R.id.edt_lastname_add_new_address);
        edtPhone = findViewById(R.id.edt_phone_add_new_address);
        edtAddress1 = findViewById(R.id.edt_address1_add_new_address);
        edtAddress2 = findViewById(R.id.edt_address2_add_new_address);
        edtPincode = findViewById(R.id.edt_pincode_add_new_address);
        edtLandMark = findViewById(R.id.edt_landmark_add_new_address);
        edtSchoolName = findViewById(R.id.edt_school_name_add_new_address);
        btnContinue = findViewById(R.id.btn_continue_add_new_address);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Closes the screen on the toolbar back arrow but still lets the superclass see the event.
        if (item.getItemId() == android.R.id.home)
            finish();

        return super.onOptionsItemSelected(item);
    }

    /**
     * Loads the state master list off the UI thread and then rebinds the spinner.
     */
    private class stateClassLoader extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            connectionDetector = new ConnectionDetector(getApplicationContext());
            sessionManager = new SessionManager(getApplicationContext());
            customProgressLoader = new CustomProgressLoader(AddBillingAddressActivity.this);
        }

        @Override
        protected Void doInBackground(Void... params) {

            ApiGetStateMaster apiGetStateMaster = new ApiGetStateMaster(AddBillingAddressActivity.this);
            // Clearing first means that if the call throws, the list stays empty and the spinner
            // gets no new entries.
            mStateData.clear();

            try {
                // A null result is tolerated because onPostExecute checks for null before
                // iterating.
                mStateData = apiGetStateMaster.getStateMaster();
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            customProgressLoader.dismiss();

            // On an empty or failed load, the old names are kept. setState still runs, so the
            // spinner shows whatever mState held before, possibly nothing.
            if (mStateData != null && !mStateData.isEmpty()) {
                mState.clear();
                mState_id.clear();
                for (int i = 0; i < mStateData.size(); i++) {
                    mState.add(mStateData.get(i).get(ApiGetStateMaster.KEY_state_name));
                    mState_id.add(mStateData.get(i).get(ApiGetStateMaster.KEY_state_id));
                }
            }

            setState();
        }
    }

    /**
     * Same offline pattern as submitAddress: the RETRY action re-invokes this method until a
     * connection is found and the loader starts.
     */
    private void getState() {

        if (connectionDetector.isConnectingToInternet()) {
            new stateClassLoader().execute();
        } else {
            if (snackbar != null) snackbar.dismiss();
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getState();
                }
            });
            View sbView = snackbar.getView();
            TextView textView = sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade5));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(sbView);
            snackbar.show();
        }
    }

    /**
     * The 14 values are spaced evenly over mDuration. With 13 steps over 700 ms, each step is
     * about 54 ms. The view swings to about -25 and +25 pixels and returns to 0 at the end.
     */
    private void shakeAnimation(View txtFilterResultMessage) {
        ObjectAnimator.ofFloat(txtFilterResultMessage, "translationX", 0, 0.1f, -25, 0.26f, 25, 0.42f, -25, 0.58f,
                25, 0.74f, -25, 0.90f, 1, 0).setDuration(mDuration)
                .start();
    }

    /**
     * Builds a new adapter over the mState list object itself, so the spinner shows the names as
     * they are when it is set.
     */
    private void setState() {
        ArrayAdapter dataAdapter = new ArrayAdapter(getApplicationContext(), R.layout.spinner_dropdown_item, mState);
        dataAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spinnerState.setAdapter(dataAdapter);
    }


    /**
     * Sends the form to the add-address API with a non-cancelable progress dialog shown for the
     * whole call.
     */
    private class addressLoader extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // A transparent window background leaves only the loader's own content visible over
            // the form.
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);

            FNAME = edtFname.getText().toString();
            LNAME = edtLname.getText().toString();
            PHONE = edtPhone.getText().toString();
            ADDRESS1 = edtAddress1.getText().toString();
            ADDRESS2 = edtAddress2.getText().toString();
            // Safe to index here only because checkValidation already rejected position -1. The id
            // comes from the list that runs parallel to the displayed names.
            STATE_ID = mState_id.get(spinnerState.getSelectedItemPosition());
            CITY_NAME = edtCity.getText().toString();
            PINCODE = edtPincode.getText().toString();
            LANDMARK = edtLandMark.getText().toString();
            // May be null if the package lookup fails; it is passed on as is.
            VERSION = getAppVersion();
            SCHOOL_NAME = edtSchoolName.getText().toString();
            // The school code comes from the stored session, not from the form.
            SCHOOL_CODE = sessionManager.getSchoolCode();

        }

        @Override
        protected Void doInBackground(Void... params) {

            ApiAddNewAddress apiAddNewAddress = new ApiAddNewAddress(AddBillingAddressActivity.this);
            try {
                // The argument order must match addNewAddress's parameter order. A JSONException
                // leaves mBillingAddress at its previous value.
                mBillingAddress = apiAddNewAddress.addNewAddress(SCHOOL_CODE, SCHOOL_NAME, FNAME, LNAME, PHONE, ADDRESS1,
                        ADDRESS2, LANDMARK, STATE_ID, CITY_NAME, PINCODE, VERSION);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return null;

        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            customProgressLoader.dismiss();

            // Success is judged only by a non-null, non-empty reply map.
            if (mBillingAddress != null && !mBillingAddress.isEmpty()) {

                // Appends to the shared list held in MyApplication, so other screens can see the
                // new address.
                MyApplication.myBillingAddress.add(mBillingAddress);

                // finish() only marks this activity for closing, so it is still a valid context
                // for building and starting the next Intent below.
                finish();

                Intent intent = new Intent (AddBillingAddressActivity.this, EduOkProductDetailsActivity.class);

                // Both extras are HashMaps, which are Serializable, so they can travel in the
                // Intent.
                intent.putExtra("BILLING_ADDRESS",mBillingAddress);
                intent.putExtra("PRODUCT",mProduct);
                startActivity(intent);

            } else {
                // A LENGTH_LONG snackbar with no retry action; the user taps continue again, which
                // re-runs validation.
                showAlertMsg("Address could not be saved, please try again !!!");
            }

        }
    }

    /**
     * Reads versionName from the app's own PackageInfo and returns null if the name lookup throws.
     */
    private String getAppVersion() {
        String version = null;
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }
}
