/*
 * Shows the school's vehicles in a list loaded once when the screen opens, and leads on to adding
 * a vehicle or to one vehicle's details. onCreate reads the school code from the session, wires
 * the add button and the row taps, then starts VehicleLoader only if a connection is detected;
 * otherwise a toast shows and the list stays empty. VehicleLoader fetches the rows off the UI
 * thread. Back on the UI thread it replaces mVehicleList and sets a new adapter over that list, so
 * a row tap indexes the same list the adapter shows.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.R;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.HashMap;

import calvora.ApiGetAllVehiclesList;
import listener.RecycleViewTouchListener;
import network.ConnectionDetector;
import network.SessionManager;
import talrebex.RvVehiclesListAdapter;
import utils.AdsUtils;

/**
 * The school's vehicles (getAllVehicles.php). A row opens VehicleDetailsActivity, the button
 * AddVehiclesActivity.
 */
public class VehiclesListActivity extends AppCompatActivity {

    /**
     * Empty until VehicleLoader finishes. No adapter exists before then, so there are no rows to
     * tap.
     */
    ArrayList<HashMap<String, String>> mVehicleList = new ArrayList<>();
    RecyclerView rvVehiclesList;
    Button btnAddNewVehicle;
    String SCHOOL_CODE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicles_list);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Vehicles");
        rvVehiclesList = findViewById(R.id.rv_vehicles_list);
        rvVehiclesList.setLayoutManager(new LinearLayoutManager(this));
        btnAddNewVehicle = findViewById(R.id.btn_add_new_vehicle);
        SCHOOL_CODE = new SessionManager(getApplicationContext()).getSchoolCode();

        btnAddNewVehicle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(VehiclesListActivity.this, AddVehiclesActivity.class));
            }
        });
        rvVehiclesList.addOnItemTouchListener(new RecycleViewTouchListener(getApplicationContext(), rvVehiclesList, new RecycleViewTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                Intent intent = new Intent(VehiclesListActivity.this, VehicleDetailsActivity.class);
                // Only the vehicle id is passed on, read from the row at the tapped position.
                intent.putExtra("VEHICLE_ID", mVehicleList.get(position).get(ApiGetAllVehiclesList.KEY_vehicle_id));
                startActivity(intent);
            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }));

        if (new ConnectionDetector(this).isConnectingToInternet()) {
            // The task reads SCHOOL_CODE, so it starts only after that field is set above.
            new VehicleLoader().execute();
        } else {
            Toast.makeText(this, getResources().getString(R.string.server_conn_error), Toast.LENGTH_SHORT).show();
        }
        // Banner ads are loaded whether or not the list could be fetched.
        new AdsUtils().LoadBannerAds(this, 1, 1);
    }

    private class VehicleLoader extends AsyncTask<Void, Void, ArrayList<HashMap<String, String>>> {
        @Override
        protected ArrayList<HashMap<String, String>> doInBackground(Void... voids) {
            try {
                return new ApiGetAllVehiclesList(VehiclesListActivity.this).getAllVehicles(SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
                // A parse failure yields an empty list, so the screen shows no rows and raises no
                // error.
                return new ArrayList<>();
            }
        }

        @Override
        protected void onPostExecute(ArrayList<HashMap<String, String>> vehicles) {
            // This runs on the UI thread, so swapping the list and the adapter together keeps tap
            // positions in step with the rows shown.
            mVehicleList = vehicles;
            rvVehiclesList.setAdapter(new RvVehiclesListAdapter(VehiclesListActivity.this, mVehicleList));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's up arrow finishes this activity, which returns to whichever screen
            // opened it.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
