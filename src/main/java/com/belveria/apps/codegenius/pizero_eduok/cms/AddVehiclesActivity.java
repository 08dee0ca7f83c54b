/*
 * Lets a user enter a vehicle's name, number and AC or non-AC type, attach pickup rounds from a
 * list shared through MyApplication, and submit them to the server. onCreate binds the views, the
 * pickup list and the listeners. The submit button runs isValidData and then addNewVehicle, which
 * starts AddNewVehicleClass when online or shows a retry snackbar when offline. The form values
 * live in instance fields that isValidData and the radio listener fill and the task reads, so
 * validation must run before the task starts. On success the task clears the form and the shared
 * pickup list and opens VehiclesListActivity.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import talrebex.RvVehiclePickupsAdapter;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.HashMap;

import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;

import org.json.JSONException;

import calvora.ApiAddNewVehicle;

public class AddVehiclesActivity extends AppCompatActivity {

    /**
     * Length of the snackbar shake in milliseconds; it is copied into mDuration.
     */
    private static final int DURATION = 700;
    Activity mActivity;
    RelativeLayout rlParent;
    CustomProgressLoader customProgressLoader;
    Functions functions;
    ConnectionDetector connectionDetector;
    Button btn_add_Vehicle;
    EditText et_vehicle_name_addNewVehicle, et_vehicle_number_addNewVehicle;
    RadioGroup rg_vehicle_type_addNewVehicle;
    RadioButton rb_vehicle_type_ac_addNewVehicle, rb_vehicle_type_non_ac_addNewVehicle;
    public static String TAG_REF_PAGE = "RegisterMySchool";
    /**
     * Values sent with the request. isValidData fills VEHICLE_NAME and VEHICLE_NUMBER, the radio
     * listener fills VEHICLE_TYPE, and onPreExecute fills VEHICLE_ROUTES and SCHOOL_CODE. All of
     * these run on the UI thread before doInBackground reads them.
     */
    String VEHICLE_NAME, VEHICLE_NUMBER, VEHICLE_TYPE, VEHICLE_ROUTES, SCHOOL_CODE;
    Snackbar snackbar;
    SessionManager sessionManager;
    /**
     * Result of the last request: doInBackground writes it and onPostExecute reads it.
     */
    boolean status;
    protected long mDuration = DURATION;
    /**
     * Static, so the adapter can be reached without an instance of this screen. Each onCreate
     * replaces it with a new adapter bound to the shared pickup list.
     */
    public static RvVehiclePickupsAdapter vehiclePickupAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_vehicles);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        mActivity = this;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        connectionDetector = new ConnectionDetector(mActivity);
        customProgressLoader = new CustomProgressLoader(mActivity);
        sessionManager = new SessionManager(getApplicationContext());
        notificationbarcolor();
        functions = new Functions(mActivity);
        FindView();
        // The vehicle's pickup rounds; the trailing null is the row that opens AddVehiclePickupsActivity.
        if (!MyApplication.mRoutePickups.contains(null)) {
            MyApplication.mRoutePickups.add(null);
        }
        vehiclePickupAdapter = new RvVehiclePickupsAdapter(mActivity, MyApplication.mRoutePickups);
        RecyclerView rvVehiclePickups = findViewById(R.id.rv_vehicle_pickups_addNewVehicle);
        rvVehiclePickups.setLayoutManager(new LinearLayoutManager(mActivity));
        rvVehiclePickups.setAdapter(vehiclePickupAdapter);

        btn_add_Vehicle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When this fails, isValidData has already marked the first missing field or shown
                // its own toast, and the general prompt below is added on top.
                if (isValidData()) {
                    addNewVehicle();

                } else {
                    Toast.makeText(mActivity, "Please fill up the fields", Toast.LENGTH_SHORT).show();
                }

            }
        });
        rg_vehicle_type_addNewVehicle.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only the two known ids set VEHICLE_TYPE. Any other id, including -1 when nothing
                // is checked, leaves the earlier value in place. VEHICLE_TYPE is null until a
                // button is picked, and onPostExecute sets it back to null when it clears the form;
                // isValidData relies on that.
                int selectedId = group.getCheckedRadioButtonId();
                if (selectedId == R.id.rb_vehicle_type_ac_addNewVehicle) {
                    VEHICLE_TYPE = rb_vehicle_type_ac_addNewVehicle.getText().toString();
                } else if (selectedId == R.id.rb_vehicle_type_non_ac_addNewVehicle) {
                    VEHICLE_TYPE = rb_vehicle_type_non_ac_addNewVehicle.getText().toString();
                }
            }
        });
    }

    /**
     * Checks the name, then the type, then the number, and stops at the first gap, so only one
     * error shows at a time. Text is trimmed first, so a name of only spaces counts as empty, and
     * the trimmed values are what the request sends.
     */
    private boolean isValidData() {
        VEHICLE_NAME = et_vehicle_name_addNewVehicle.getText().toString().trim();
        if (VEHICLE_NAME.isEmpty()) {
            et_vehicle_name_addNewVehicle.setError("Required");
            return false;
        }
        if (VEHICLE_TYPE == null) {
            Toast.makeText(this, "Select Vehicle Type", Toast.LENGTH_SHORT).show();
            return false;
        }
        VEHICLE_NUMBER = et_vehicle_number_addNewVehicle.getText().toString().trim();
        if (VEHICLE_NUMBER.isEmpty()) {
            et_vehicle_number_addNewVehicle.setError("Required");
            return false;
        }
        return true;
    }

    private void addNewVehicle() {
        // When offline no request is made. The snackbar's RETRY action calls this method again, so
        // the connection check repeats on each tap.
        if (connectionDetector.isConnectingToInternet()) {
            new AddNewVehicleClass().execute();

        } else {
            // Dismissing any earlier snackbar keeps only one on screen after repeated retries.
            if (snackbar != null) snackbar.dismiss();
            // LENGTH_INDEFINITE keeps the bar up until RETRY is tapped or it is dismissed.
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addNewVehicle();
                }
            });
            // Changing message text color
            View sbView = snackbar.getView();
            TextView textView = sbView.findViewById(com.google.android.material.R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            // Changing background color form Snack Bar
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            // Changing action button text color
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(sbView);
            snackbar.show();
        }
    }

    /**
     * ObjectAnimator spaces these 14 values evenly as keyframes, so over 700 ms each step lasts
     * about 54 ms. translationX moves between near-zero offsets and plus or minus 25 pixels, and
     * it ends at 0, which leaves the bar where it started.
     */
    private void shakeAnimation(View viewSnackbar) {
        ObjectAnimator mAnimator = ObjectAnimator.ofFloat(viewSnackbar, "translationX", 0, 0.1f, -25, 0.26f, 25, 0.42f, -25, 0.58f, 25, 0.74f, -25, 0.9f, 1f, 0);
        mAnimator.setDuration(mDuration);
        mAnimator.start();
    }

    /**
     * Must run after setContentView, because each lookup searches the inflated layout. onCreate
     * calls it before any listener is set on these views.
     */
    private void FindView() {
        rlParent = findViewById(R.id.rlParent);
        btn_add_Vehicle = findViewById(R.id.btn_add_Vehicle);
        et_vehicle_name_addNewVehicle = findViewById(R.id.et_vehicle_name_addNewVehicle);
        et_vehicle_number_addNewVehicle = findViewById(R.id.et_vehicle_number_addNewVehicle);
        rg_vehicle_type_addNewVehicle = findViewById(R.id.rg_vehicle_type_addNewVehicle);
        rb_vehicle_type_ac_addNewVehicle = findViewById(R.id.rb_vehicle_type_ac_addNewVehicle);
        rb_vehicle_type_non_ac_addNewVehicle = findViewById(R.id.rb_vehicle_type_non_ac_addNewVehicle);
    }

    /**
     * Runs one add request. onPreExecute gathers the inputs on the UI thread, doInBackground calls
     * the API, and onPostExecute reports the result and resets the screen.
     */
    private class AddNewVehicleClass extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // ColorDrawable(0) is fully transparent, so only the loader's own content shows.
            // setCancelable(false) keeps Back from closing the loader while the request runs.
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            SCHOOL_CODE = sessionManager.getSchoolCode();
            // The pickup rounds added to the vehicle, without the add row.
            ArrayList<HashMap<String, String>> rounds = new ArrayList<>(MyApplication.mRoutePickups);
            // remove(Object) drops the first null from the copy only, so the shared list keeps its
            // add row. With no rounds added, [null] becomes an empty list and VEHICLE_ROUTES is
            // "[]". Otherwise Gson writes a JSON array with one object per round map.
            rounds.remove(null);
            VEHICLE_ROUTES = new Gson().toJson(rounds);

        }

        @Override
        protected String doInBackground(String... params) {
            ApiAddNewVehicle apiAddNewVehicle = new ApiAddNewVehicle(mActivity);
            // Reset before the call so that a true from an earlier request cannot carry over into
            // this one.
            status = false;
            try {
                // A JSONException leaves status false for this request.
                status = apiAddNewVehicle.addNewVehicle(VEHICLE_NAME, VEHICLE_NUMBER, VEHICLE_TYPE, VEHICLE_ROUTES, SCHOOL_CODE);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The return value is not used; the result travels through status.
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            customProgressLoader.dismiss();
            if (status) {
                Toast.makeText(mActivity, "Vehicle Added Successfull!", Toast.LENGTH_SHORT).show();
                et_vehicle_name_addNewVehicle.setText("");
                et_vehicle_number_addNewVehicle.setText("");
                rg_vehicle_type_addNewVehicle.clearCheck();
                VEHICLE_TYPE = null;
                // Empties the shared pickup list held in MyApplication (back to its add row) before
                // opening the vehicle list. This screen is not finished, so Back returns to the
                // cleared form.
                MyApplication.mRoutePickups.clear();
                MyApplication.mRoutePickups.add(null);
                // The list was changed in place, so the adapter must be told to redraw. After this
                // it shows only the add row.
                vehiclePickupAdapter.notifyDataSetChanged();
                Intent intent = new Intent(mActivity, VehiclesListActivity.class);
                startActivity(intent);
            } else {
                Toast.makeText(mActivity, "Something went wrong!", Toast.LENGTH_SHORT).show();
            }

        }
    }

    private void notificationbarcolor() {
        // setStatusBarColor exists only from API 21 onward. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is
        // needed for the window to paint the status bar in that color.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.primary_color_shade6));

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this screen, and the call still goes on to super.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen and returns true, so the key event goes no further. Any other key
        // gets the default handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
