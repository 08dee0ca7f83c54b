/*
 * Lets the user pick a route from a list loaded from the server, choose a start time, and attach
 * that route as a pickup to a vehicle. onCreate starts GetteRoutesClass, which fetches the routes
 * for the session's school code and shows them through RvSelectRoutesAdapter. getSelectedRoute
 * reads the choice back from that adapter's static mDataList. The "TAG_REF_PAGE" extra selects one
 * of two submit paths. "AddNewVehicles" edits the shared MyApplication.mRoutePickups list in
 * place, refreshes AddVehiclesActivity's adapter and finishes. "VehiclesDetails" sends the whole
 * list plus the new pickup as JSON, and only after the server accepts it appends the pickup to the
 * shared list and opens VehicleDetailsActivity.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import talrebex.RvSelectPickupPointAdapter;
import talrebex.RvSelectRoutesAdapter;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.TimePickerDialog;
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
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;

import org.json.JSONException;

import calvora.ApiAddVehiclePickupRouteAndRound;
import calvora.ApiGetRouteList;

public class AddVehiclePickupsActivity extends AppCompatActivity {

    RecyclerView rv_routes,rv_pickups;
    /**
     * Static and public, and replaced with a new adapter on each call to setSelection.
     */
    public static RvSelectRoutesAdapter selectRoutesAdapter;
    RvSelectPickupPointAdapter pickupsAdapter;
    ConnectionDetector connectionDetector;
    CustomProgressLoader customProgressLoader;
    SessionManager sessionManager;
    Functions functions;
    Activity mActivity;
    Button btn_add_vehicle_pickups;
    TextView tv_start_time;

    RelativeLayout rlParent;
    Snackbar snackbar;


    /**
     * REF_PAGE comes from the "TAG_REF_PAGE" extra and is compared, ignoring case, with the two
     * page constants below.
     */
    String SCHOOL_CODE,REF_PAGE ;
    int SELECTED_ROUTE_POSITION;
    /**
     * Replaced wholesale by the result of the route request, which may be null. getSelectedRoute
     * and onPostExecute both check for null and empty.
     */
    ArrayList<HashMap<String, String>> mRouteList=new ArrayList<>();
    ArrayList<HashMap<String, String>> mPickups=new ArrayList<>();



    String PAGE_SCHOOL_ADD_VEHICLE="AddNewVehicles";
    String PAGE_VEHICLE_DETAILS="VehiclesDetails";
    /**
     * Both are set on the UI thread in the submit handler before the task starts, and
     * doInBackground reads them.
     */
    String VEHICLE_ROUTES;
    String VEHICLE_ID;
    /**
     * The new pickup is held here until the request succeeds, then added to
     * MyApplication.mRoutePickups in onPostExecute.
     */
    HashMap<String,String> PENDING_ROUTE_PICKUP;

    private static final int DURATION = 700;
    protected long mDuration = DURATION;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_vehicle_pickups);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        notificationbarcolor();

        mActivity=this;
        connectionDetector=new ConnectionDetector(mActivity);
        customProgressLoader = new CustomProgressLoader(mActivity);
        functions=new Functions(mActivity);
        sessionManager=new SessionManager(getApplicationContext());

        Findview();

        final Intent intent=getIntent();
        REF_PAGE=intent.getStringExtra("TAG_REF_PAGE");

        getRouteList();

        btn_add_vehicle_pickups.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no routes loaded or no row marked selected, submit does nothing and shows
                // no message.
                if (getSelectedRoute()==null) return;
                if (REF_PAGE.equalsIgnoreCase(PAGE_SCHOOL_ADD_VEHICLE)){

                    HashMap<String,String>mRoutePickups=new HashMap<>();
                    // On this path the map is the adapter's own row object, not a copy. The start
                    // time is therefore also written into that row in
                    // RvSelectRoutesAdapter.mDataList.
                    mRoutePickups=getSelectedRoute();
                    mRoutePickups.put(ApiGetRouteList.Key_stat_pickup_time,tv_start_time.getText().toString());
                    // keep the trailing null entry at the end of the list
                    MyApplication.mRoutePickups.remove(MyApplication.mRoutePickups.size()-1);
                    MyApplication.mRoutePickups.add(mRoutePickups);
                    MyApplication.mRoutePickups.add(null);

                    // AddVehiclesActivity.vehiclePickupAdapter must already exist, so this path
                    // depends on that screen having been created.
                    AddVehiclesActivity.vehiclePickupAdapter.notifyDataSetChanged();

                    finish();

                }
                else if (REF_PAGE.equalsIgnoreCase(PAGE_VEHICLE_DETAILS)){

                    HashMap<String,String>mRoutePickups=new HashMap<>();
                    // putAll copies the row, so the adapter's data is left untouched on this path.
                    mRoutePickups.putAll(getSelectedRoute());
                    mRoutePickups.put(ApiGetRouteList.Key_stat_pickup_time,tv_start_time.getText().toString());
                    // On this path no trailing null entry is removed or re-added. A copy of the
                    // list with the new pickup is sent whole; the shared list gains it on success.
                    ArrayList<HashMap<String,String>> mRoutes=new ArrayList<>(MyApplication.mRoutePickups);
                    mRoutes.add(mRoutePickups);
                    PENDING_ROUTE_PICKUP=mRoutePickups;

                    Gson gson=new Gson();
                    // Gson serialises the copied list of string maps into the JSON text sent as
                    // the routes.
                    VEHICLE_ROUTES=gson.toJson(mRoutes);

                    // The vehicle id is read from the intent only on this path.
                    VEHICLE_ID=intent.getStringExtra("VEHICLE_ID");

                    addVehiclePickupRouteAndRound();
                }

            }
        });
        tv_start_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog opens at the current hour and minute. The final argument true selects
                // 24-hour mode, so hourOfDay runs from 0 to 23.
                Calendar mcurrentTime = Calendar.getInstance();
                int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                int minute = mcurrentTime.get(Calendar.MINUTE);

                TimePickerDialog timePickerDialog = new TimePickerDialog(mActivity, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int hourOfDay, int minuteOfHour) {

                        // Only the minute is zero-padded, so 9:05 is stored as "9:05".
                        String time = String.format(Locale.US, "%d:%02d", hourOfDay, minuteOfHour);

                        tv_start_time.setText(time);
                    }
                }, hour, minute,true);
                timePickerDialog.setTitle("Set Time");
                timePickerDialog.show();

            }
        });


    }

    /**
     * Shows rlParent and runs the task when connected, and hides rlParent when offline. RETRY
     * calls this method again, so connectivity is checked anew and the same VEHICLE_ID and
     * VEHICLE_ROUTES are resent.
     */
    private void addVehiclePickupRouteAndRound() {

        if (connectionDetector.isConnectingToInternet()) {

            rlParent.setVisibility(View.VISIBLE);
            new SetterVehiclePickupRouteAndRound().execute();

        } else {

            rlParent.setVisibility(View.GONE);

            if (snackbar != null)
                snackbar.dismiss();

            snackbar = Snackbar
                    .make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addVehiclePickupRouteAndRound();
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

    private class SetterVehiclePickupRouteAndRound extends AsyncTask<String, String, String> {

        /**
         * A primitive boolean defaults to false, so a JSONException counts as failure and a
         * message is shown.
         */
        boolean status;
        /**
         * Set only when a JSONException is thrown. If the call returns false without throwing,
         * neither branch in onPostExecute runs and no message is shown.
         */
        boolean responseError;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
        }

        @Override
        protected String doInBackground(String... params) {

            ApiAddVehiclePickupRouteAndRound routeAndRound=new ApiAddVehiclePickupRouteAndRound(AddVehiclePickupsActivity.this);

            try {
                status=routeAndRound.addVehiclePickupRouteAndRound(VEHICLE_ID,VEHICLE_ROUTES);
            } catch (JSONException e) {
                e.printStackTrace();
                responseError=true;
            }

            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            customProgressLoader.dismiss();

            // On success the held pickup joins the shared list and VehicleDetailsActivity is
            // started with the same vehicle id. This activity is not finished.
            if (status){
                Toast.makeText(AddVehiclePickupsActivity.this,"Added Successfully",Toast.LENGTH_LONG).show();
                MyApplication.mRoutePickups.add(PENDING_ROUTE_PICKUP);

                Intent vehicleDetails=new Intent(mActivity,VehicleDetailsActivity.class);
                vehicleDetails.putExtra("VEHICLE_ID",VEHICLE_ID);
                startActivity(vehicleDetails);
            } else if (responseError){
                Toast.makeText(AddVehiclePickupsActivity.this,"Unable to save pickup, please try again",Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Returns the first row whose "selected" value parses as true; Boolean.valueOf ignores case.
     * Returns null when no routes are loaded or no row is selected.
     */
    private HashMap<String,String> getSelectedRoute() {
        // Returns null when routes are empty or the adapter list is null, which makes the submit
        // handler do nothing.
        if (mRouteList==null||mRouteList.isEmpty()||RvSelectRoutesAdapter.mDataList==null){
            return null;
        }
        for (int i=0;i<RvSelectRoutesAdapter.mDataList.size();i++){
            if (Boolean.valueOf(RvSelectRoutesAdapter.mDataList.get(i).get("selected"))){
                return RvSelectRoutesAdapter.mDataList.get(i);
            }
        }

        return null;
    }
    private void notificationbarcolor() {
        // setStatusBarColor only takes effect when the window draws the system bar backgrounds, so
        // the flag is added first. Both calls need API 21 or later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
            // finally change the color
            window.setStatusBarColor(getResources().getColor(R.color.primary_color_shade6));
        }
    }

    /**
     * Fetches the routes for the school code read from the session in onPreExecute, then builds
     * the list on the UI thread.
     */
    private class GetteRoutesClass extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);

            SCHOOL_CODE=sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... params) {
            ApiGetRouteList apiGetRouteList=new ApiGetRouteList(mActivity);
            // The list is cleared before the call. If getRouteList throws, the list stays empty,
            // so onPostExecute builds no adapter.
            mRouteList.clear();
            try {
                mRouteList=apiGetRouteList.getRouteList(SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            customProgressLoader.dismiss();
            // The RecyclerView is only set up when routes came back. Otherwise it stays empty and
            // submit does nothing.
            if (mRouteList!=null&&!mRouteList.isEmpty()){
                setSelection(0);
            }
        }
    }

    /**
     * Uses the same connectivity check and RETRY snackbar as addVehiclePickupRouteAndRound, with
     * RETRY calling this method again.
     */
    private void getRouteList() {

        if (connectionDetector.isConnectingToInternet()) {

            rlParent.setVisibility(View.VISIBLE);
            new GetteRoutesClass().execute();

        } else {

            rlParent.setVisibility(View.GONE);

            if (snackbar != null)
                snackbar.dismiss();

            snackbar = Snackbar
                    .make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getRouteList();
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
    private void shakeAnimation(View view) {

        // ObjectAnimator spreads these translationX values evenly over mDuration as keyframes, and
        // the view ends at 0.
        ObjectAnimator translation = ObjectAnimator.ofFloat(view, "translationX", 0, 0.1f, -25f, 0.26f, 25f, 0.42f,
                -25f, 0.58f, 25f, 0.74f, -25f, 0.9f, 1f, 0);
        translation.setDuration(mDuration).start();
    }

    private void Findview() {
        rv_routes=findViewById(R.id.rv_routes);
        rlParent=findViewById(R.id.rlParent);
        btn_add_vehicle_pickups=findViewById(R.id.btn_add_vehicle_pickups);
        tv_start_time=findViewById(R.id.tv_start_time);
    }

    /**
     * Replaces the layout manager, animator and adapter on each call. position is passed to the
     * new adapter and scrolled into view; after a load it is always 0.
     */
    private void setSelection(int position) {

        rv_routes.setLayoutManager(new LinearLayoutManager(mActivity));
        rv_routes.setNestedScrollingEnabled(false);
        rv_routes.setItemAnimator(new DefaultItemAnimator());

        selectRoutesAdapter=new RvSelectRoutesAdapter(mActivity,mRouteList,position);
        rv_routes.setAdapter(selectRoutesAdapter);

        rv_routes.getLayoutManager().scrollToPosition(position);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {

            // Up only finishes. No result is returned to the calling screen.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back only finishes, and returning true consumes the key so the default handling
                // is skipped.
                finish();
                return true;

            default:
                return super.onKeyDown(keyCode, event);
        }
    }
}
