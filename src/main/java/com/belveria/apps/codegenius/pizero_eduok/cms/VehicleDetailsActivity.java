/*
 * Fetches one vehicle's record off the UI thread and fills the header views and the route list
 * from it. onCreate reads VEHICLE_ID and starts VehicleLoader, whose onPostExecute uses only the
 * first record returned. The routes come packed as a JSON string inside that record and are parsed
 * before they reach the route adapter.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.R;
import com.squareup.picasso.Picasso;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.HashMap;

import calvora.ApiGetVehicleDetails;
import network.Functions;
import talrebex.RvRouteList_VehicleDetails_Adapter;

/**
 * One vehicle (VEHICLE_ID, getVehicleDetails.php): its name, number, type and picture, and the
 * routes it runs with their active pickup points.
 */
public class VehicleDetailsActivity extends AppCompatActivity {

    String VEHICLE_ID;
    TextView tvVehicleName, tvVehicleNumber, tvVehicleType;
    ImageView ivVehicleImage;
    RecyclerView rvRouteList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_details);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Vehicle Details");
        tvVehicleName = findViewById(R.id.tv_vehicle_name_details_page);
        tvVehicleNumber = findViewById(R.id.tv_vehicle_number_details_page);
        tvVehicleType = findViewById(R.id.tv_vehicle_type_details_page);
        ivVehicleImage = findViewById(R.id.iv_vehicle_image_vehi_details);
        rvRouteList = findViewById(R.id.rv_route_list_vehicle_details);
        // The layout manager is set here, but the adapter is attached only when data arrives.
        rvRouteList.setLayoutManager(new LinearLayoutManager(this));

        VEHICLE_ID = getIntent().getStringExtra("VEHICLE_ID");
        new VehicleLoader().execute();
    }

    private class VehicleLoader extends AsyncTask<Void, Void, ArrayList<HashMap<String, String>>> {
        @Override
        protected ArrayList<HashMap<String, String>> doInBackground(Void... voids) {
            try {
                // A JSON error becomes an empty list, which onPostExecute treats as no vehicle.
                return new ApiGetVehicleDetails(VehicleDetailsActivity.this).getVehicleDetails(VEHICLE_ID);
            } catch (JSONException e) {
                e.printStackTrace();
                return new ArrayList<>();
            }
        }

        @Override
        protected void onPostExecute(ArrayList<HashMap<String, String>> details) {
            // With no record, the views stay as the layout left them and no adapter is attached.
            if (details.isEmpty()) {
                return;
            }
            HashMap<String, String> vehicle = details.get(0);
            tvVehicleName.setText(vehicle.get(ApiGetVehicleDetails.KEY_vehicle_name));
            tvVehicleNumber.setText(vehicle.get(ApiGetVehicleDetails.KEY_vehicle_number));
            tvVehicleType.setText(vehicle.get(ApiGetVehicleDetails.KEY_vehicle_type));
            // Picasso shows the placeholder while the image URL loads.
            Picasso.with(getApplicationContext()).load(vehicle.get(ApiGetVehicleDetails.KEY_vehicle_image_url)).placeholder(R.drawable.logo_place_holder).into(ivVehicleImage);
            // Starts as an empty list, so a parse failure still gives the adapter a list and the
            // screen shows no routes.
            ArrayList<HashMap<String, String>> routes = new ArrayList<>();
            try {
                // The route_list value is itself JSON text, which Functions turns into one map per
                // route.
                routes = new Functions(getApplicationContext()).getArrayFromString(vehicle.get(ApiGetVehicleDetails.KEY_route_list));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            rvRouteList.setAdapter(new RvRouteList_VehicleDetails_Adapter(VehicleDetailsActivity.this, routes));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
