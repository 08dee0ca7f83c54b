/*
 * Shows one route's details: onCreate reads the ROUTE_ID extra, which RouteListActivity sends, and
 * calls getRouteDetails. When connected, that method starts GetRouteDetailsClass; when offline, it
 * hides the content behind a shaking RETRY snackbar that calls getRouteDetails again. The task
 * fetches a list of maps into mDataList in the background. onPostExecute then fills the header
 * text views from the first map and parses its pickup_points and vehicles_on_route strings into
 * two RecyclerViews. Tapping a pickup opens PickupDetailsActivity, and tapping a vehicle opens
 * VehicleDetailsActivity. Findview must run before getRouteDetails, because both branches use
 * rlParent.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import talrebex.RvPickupsRouteDetailsAdapter;
import talrebex.RvVehicleListOnRouteAdapter;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.HashMap;

import listener.RecycleViewTouchListener;

import network.ConnectionDetector;
import network.Functions;

import org.json.JSONException;

import utils.AdsUtils;

import calvora.ApiGetRouteDetails;

public class RouteDetailsActivity extends AppCompatActivity {

    /**
     * Set in onCreate before any helper is built, then used as the Context for helpers, intents,
     * adapters and the API object.
     */
    Activity mActivity;
    ConnectionDetector connectionDetector;
    CustomProgressLoader customProgressLoader;
    Snackbar snackbar;
    RelativeLayout rlParent;
    /**
     * Shake length in milliseconds; shakeAnimation reads mDuration, which starts at this value.
     */
    private static final int DURATION =700;
    protected long mDuration = DURATION;
    Functions functions;
    /**
     * Written by the background task; only element 0 is read, and it holds both the route fields
     * and the JSON-array strings for pickups and vehicles.
     */
    ArrayList<HashMap<String, String>> mDataList = new ArrayList<>();
    /**
     * The vehicle click listener indexes into this field, and the vehicle adapter is built from
     * the same list, so a row position maps directly to an element here.
     */
    ArrayList<HashMap<String, String>> mVehicleListOnRoute = new ArrayList<>();
    /**
     * Read from the "ROUTE_ID" extra; if the extra is missing it stays null and is passed
     * unchanged to the API call.
     */
    String ROUTE_ID;
    RecyclerView rv_pickup_list_route_details, rv_vehicle_list_on_rote;
    TextView tv_route_name_route_details, tv_route_from_route_details;
    TextView tv_route_to_route_details, tv_total_route_distance_rute_details;
    RvPickupsRouteDetailsAdapter pickupsRouteDetailsAdapter;
    /**
     * Holds only the id of the most recently tapped vehicle.
     */
    String VEHICLE_ID;
    RvVehicleListOnRouteAdapter vehicleListOnRouteAdapter;
    Button btn_add_more_route_from_route_details;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route_details);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Shows the Up arrow; pressing it arrives in onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        
        mActivity = RouteDetailsActivity.this;
        connectionDetector = new ConnectionDetector(mActivity);
        customProgressLoader = new CustomProgressLoader(mActivity);
        functions = new Functions(mActivity);

        // Views must be bound here, before getRouteDetails uses rlParent and before onPostExecute
        // fills the text views and lists.
        Findview();
        ROUTE_ID = getIntent().getStringExtra("ROUTE_ID");
        AdsUtils adsUtils=new AdsUtils();
        adsUtils.LoadBannerAds(mActivity,1,1);


        // Starts the first load; after this, a reload happens only through the snackbar's RETRY
        // action.
        getRouteDetails();

        btn_add_more_route_from_route_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens AddRouteActivity with no extras; this screen stays underneath on the back
                // stack.
                startActivity(new Intent(mActivity, AddRouteActivity.class));
            }
        });
    }

    /**
     * Checks connectivity once per call; the task runs only in the connected branch, so a RETRY
     * while still offline just rebuilds the snackbar.
     */
    private void getRouteDetails() {

        if (connectionDetector.isConnectingToInternet()){
            rlParent.setVisibility(View.VISIBLE);
            new GetRouteDetailsClass().execute();
        }
        else {
            rlParent.setVisibility(View.GONE);
            // Dismisses the previous snackbar so repeated offline retries replace it rather than
            // stacking new ones.
            if (snackbar != null) {
                snackbar.dismiss();
            }

            // LENGTH_INDEFINITE keeps the message up until RETRY is pressed or it is dismissed;
            // RETRY re-enters this method and checks connectivity again.
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getRouteDetails();
                }
            });
            // Changing message and action text color
            View sbView = snackbar.getView();
            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            // Starts the shake on the snackbar view just before showing it, which draws attention
            // to the error.
            shakeAnimation(sbView);
            snackbar.show();
        }
    }

    /**
     * Animates translationX through the listed values over mDuration milliseconds; the last value
     * is 0, so the view ends at its normal position.
     */
    private void shakeAnimation(View shakeView) {
        ObjectAnimator anim =
                ObjectAnimator.ofFloat(shakeView, "translationX", 0, .1f, -25, .26f, 25, .42f, -25, .58f, 25, .74f, -25, .9f, 1, 0);
        anim.setDuration(mDuration);
        anim.start();
    }

    /**
     * Looks up every view this activity later reads, from the layout set in onCreate.
     */
    private void Findview() {
        rlParent = (RelativeLayout) findViewById(R.id.rlParent);
        rv_pickup_list_route_details = (RecyclerView) findViewById(R.id.rv_pickup_list_route_details);
        tv_route_name_route_details = (TextView) findViewById(R.id.tv_route_name_route_details);
        tv_route_from_route_details = (TextView) findViewById(R.id.tv_route_from_route_details);
        tv_route_to_route_details = (TextView) findViewById(R.id.tv_route_to_route_details);
        tv_total_route_distance_rute_details = (TextView) findViewById(R.id.tv_total_route_distance_rute_details);
        rv_vehicle_list_on_rote = (RecyclerView) findViewById(R.id.rv_vehicle_list_on_rote);
        btn_add_more_route_from_route_details = (Button) findViewById(R.id.btn_add_more_route_from_route_details);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow closes this screen; other items fall through to the superclass, and so does
        // the return value here.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The String parameters and the result are unused; data reaches onPostExecute through the
     * mDataList field.
     */
    private class GetRouteDetailsClass extends AsyncTask<String, String, String>{

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
                // The transparent window background leaves only the loader's own content visible,
                // and setCancelable(false) keeps the user from dismissing it while loading.
                customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                customProgressLoader.show();
                customProgressLoader.setCancelable(false);
        }

        @Override
        protected String doInBackground(String... strings) {
            ApiGetRouteDetails apiGetRouteDetails = new ApiGetRouteDetails(mActivity);
            // The list is cleared first; if the call throws JSONException, mDataList stays this
            // empty list and onPostExecute fills nothing.
            mDataList.clear();

            try {
                mDataList=apiGetRouteDetails.getRouteDetails(ROUTE_ID);


            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Returns null; onPostExecute ignores its argument.
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // The loader is dismissed before any check, so it closes even when no data arrived.
            customProgressLoader.dismiss();
            // Checks for null because the API method's return value is assigned directly; on an
            // empty list, the screen keeps its layout defaults.
            if (mDataList!=null && !mDataList.isEmpty()){
                //route details
                tv_route_name_route_details.setText(mDataList.get(0).get(ApiGetRouteDetails.KEY_route_name));
                tv_route_from_route_details.setText(mDataList.get(0).get(ApiGetRouteDetails.KEY_start_from));
                tv_route_to_route_details.setText(mDataList.get(0).get(ApiGetRouteDetails.KEY_end_to));
                tv_total_route_distance_rute_details.setText(mDataList.get(0).get(ApiGetRouteDetails.KEY_route_distance));
                //pickup points details
                ArrayList<HashMap<String, String>> mPickupList = new ArrayList<>();
                // Pickup points arrive as a single string of array text, which
                // functions.getArrayFromString turns into a list of maps.
                String pickup_points = mDataList.get(0).get(ApiGetRouteDetails.KEY_pickup_points);

                try {
                     // If parsing fails, mPickupList stays the empty list created above.
                     mPickupList = functions.getArrayFromString(pickup_points);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Tests the raw string, not the parse result, so an unparsable non-null string
                // still gets an adapter, which has an empty list.
                if (pickup_points!=null){

                    rv_pickup_list_route_details.setLayoutManager(new LinearLayoutManager(mActivity));
                    rv_pickup_list_route_details.setNestedScrollingEnabled(false);
                    rv_pickup_list_route_details.setItemAnimator(new DefaultItemAnimator());
                    pickupsRouteDetailsAdapter = new RvPickupsRouteDetailsAdapter(mActivity, mPickupList);
                    rv_pickup_list_route_details.setAdapter(pickupsRouteDetailsAdapter);
                    // This final copy is needed because the anonymous listener cannot capture
                    // mPickupList, which is reassigned above.
                    final ArrayList finalMPickupList = mPickupList;
                    rv_pickup_list_route_details.addOnItemTouchListener(new RecycleViewTouchListener(mActivity, rv_pickup_list_route_details, new RecycleViewTouchListener.ClickListener() {
                        @Override
                        public void onClick(View view, final int position) {
                            Intent intent=new Intent(mActivity, PickupDetailsActivity.class);
                            // The whole pickup list is sent, with the tapped position.
                            // ArrayList and HashMap are Serializable, so this resolves to
                            // putExtra(String, Serializable).
                            intent.putExtra("mPickupList",finalMPickupList);
                            intent.putExtra("POSITION",position);
                            startActivity(intent);
                        }

                        @Override
                        public void onLongClick(View view, int position) {
                        }
                    }));
                }

                // Vehicles arrive the same way as pickups, as array text inside the first map.
                String vehicles_on_route = mDataList.get(0).get(ApiGetRouteDetails.KEY_vehicles_on_route);

                try {
                        // Assigns the field, not a local, so the click listener below reads the
                        // same list the adapter shows.
                        mVehicleListOnRoute = functions.getArrayFromString(vehicles_on_route);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (vehicles_on_route!=null){

                    // Lays the vehicle list out horizontally, left to right.
                    rv_vehicle_list_on_rote.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
                    rv_vehicle_list_on_rote.setNestedScrollingEnabled(false);
                    rv_vehicle_list_on_rote.setItemAnimator(new DefaultItemAnimator());
                    vehicleListOnRouteAdapter = new RvVehicleListOnRouteAdapter(mActivity, mVehicleListOnRoute);
                    rv_vehicle_list_on_rote.setAdapter(vehicleListOnRouteAdapter);
                    rv_vehicle_list_on_rote.addOnItemTouchListener(new RecycleViewTouchListener(mActivity, rv_vehicle_list_on_rote, new RecycleViewTouchListener.ClickListener() {
                        @Override
                        public void onClick(View view, final int position) {
                            // The tapped position selects the map in mVehicleListOnRoute, and its
                            // vehicle id is sent as the "VEHICLE_ID" extra.
                            VEHICLE_ID = mVehicleListOnRoute.get(position).get(ApiGetRouteDetails.KEY_vehicle_id);
                            Intent intent = new Intent(mActivity, VehicleDetailsActivity.class);
                            intent.putExtra("VEHICLE_ID", VEHICLE_ID);
                            startActivity(intent);

                        }

                        @Override
                        public void onLongClick(View view, int position) {
                        }
                    }));

                }

            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {

            // The back key always goes to TransportActivity and closes this screen; returning true
            // stops the default back handling from also running. The Up arrow only finishes.
            case KeyEvent.KEYCODE_BACK:
                Intent intent = new Intent(mActivity, TransportActivity.class);
                startActivity(intent);
                finish();

                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
