/*
 * Shows one pickup point chosen from a route's list passed in the intent: its name and distance
 * from school, a count and list of the students picked up there, and a list of the vehicles that
 * stop there. The students and vehicles are JSON arrays stored as strings inside the pickup entry,
 * and they are parsed here before each list gets its adapter through show.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import talrebex.RvStudentListRouteDetailsAdapter;
import talrebex.RvVehicleListOnPickupPoint;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.databinding.ContentPickupDetailsBinding;

import java.util.ArrayList;
import java.util.HashMap;

import network.Functions;

import org.json.JSONException;

import calvora.ApiGetRouteDetails;

/**
 * One pickup point of a route (the route's mPickupList and the tapped POSITION): its name and
 * distance, the students picked up there and the vehicles that stop there.
 */
public class PickupDetailsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ContentPickupDetailsBinding binding = ContentPickupDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Functions functions = new Functions(getApplicationContext());

        ArrayList<HashMap<String, String>> mPickupList = (ArrayList<HashMap<String, String>>) getIntent().getSerializableExtra("mPickupList");
        // POSITION defaults to 0, so without it the first pickup point is shown; the list extra
        // must be present and the index within its bounds, or get throws.
        HashMap<String, String> pickup = mPickupList.get(getIntent().getIntExtra("POSITION", 0));
        binding.tvPickupNamePickupDetails.setText(pickup.get(ApiGetRouteDetails.KEY_pickup_pont_name));
        binding.tvDistanceFromSchoolPickupDetails.setText(pickup.get(ApiGetRouteDetails.KEY_distance_from_school));

        ArrayList<HashMap<String, String>> mStudents = new ArrayList<>();
        ArrayList<HashMap<String, String>> mVehicles = new ArrayList<>();
        // Both lists start empty so the screen still renders on a parse error; if only the
        // vehicles fail to parse, the students parsed first are kept.
        try {
            mStudents = functions.getArrayFromString(pickup.get(ApiGetRouteDetails.KEY_students));
            mVehicles = functions.getArrayFromString(pickup.get(ApiGetRouteDetails.KEY_vehicles_on_pickup));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        binding.tvNoOfStdPickupDetails.setText("Student:" + mStudents.size());
        show(binding.rvStdListOnPickupDetails, new RvStudentListRouteDetailsAdapter(this, mStudents));
        show(binding.rvVehicleListOnPickupPickupDetails, new RvVehicleListOnPickupPoint(this, mVehicles));
    }

    private void show(RecyclerView recyclerView, RecyclerView.Adapter<?> adapter) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Both lists get this, which turns off their own nested scrolling.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
    }
}
