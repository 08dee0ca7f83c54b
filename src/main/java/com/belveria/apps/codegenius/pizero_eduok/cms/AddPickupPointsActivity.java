/*
 * Loads the school's pickup points in the background into mAllPickupPoint and shows them for
 * ticking. On Save, savePickupPoints gathers the typed point, if there is one, and every ticked
 * point, and puts them into MyApplication.mExistingPickups just before its null entry. It then
 * refreshes AddRouteActivity's static adapter and closes. Until the load finishes the list is
 * empty, so a Save made before then sees only the typed point.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.databinding.ContentAddPickupPointsBinding;

import java.util.ArrayList;
import java.util.HashMap;

import calvora.ApiGetAllPickupPoint;
import calvora.ApiGetRouteList;
import network.SessionManager;
import org.json.JSONException;
import talrebex.RvExistingPickupPointAdapter;

/**
 * The add-pickup-point screen that the route's pickup list (AddRouteActivity's RvPickupPointAdapter)
 * opens: a new point (name and distance from school) and the school's existing points to tick.
 * Save puts them in the route's list, MyApplication.mExistingPickups, before its add row; the
 * route form sends them with the route.
 */
public class AddPickupPointsActivity extends AppCompatActivity {

    ContentAddPickupPointsBinding binding;
    /**
     * Replaced by the loaded list; savePickupPoints reads the "selected" value from these same
     * maps, which are the ones given to the existing-point adapter.
     */
    ArrayList<HashMap<String, String>> mAllPickupPoint = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_pickup_points);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Add Pickup Point");
        binding = ContentAddPickupPointsBinding.bind(findViewById(R.id.rlParent));
        binding.btnSavePickupPoint.setOnClickListener(v -> savePickupPoints());
        new PickupPointLoader().execute(new SessionManager(getApplicationContext()).getSchoolCode());
    }

    private void savePickupPoints() {
        ArrayList<HashMap<String, String>> picked = new ArrayList<>();
        String name = binding.etAddPickupPointName.getText().toString().trim();
        String distance = binding.etAddPickupPointDistance.getText().toString().trim();
        // A new point is optional, but a half-filled one is not: filling either field alone puts
        // "Required" on the other field and stops the save, while leaving both empty skips
        // straight to the ticked points.
        if (!name.isEmpty() || !distance.isEmpty()) {
            if (name.isEmpty()) {
                binding.etAddPickupPointName.setError("Required");
                return;
            }
            if (distance.isEmpty()) {
                binding.etAddPickupPointDistance.setError("Required");
                return;
            }
            picked.add(pickupPoint(null, name, distance));
        }
        for (HashMap<String, String> point : mAllPickupPoint) {
            // Boolean.valueOf gives true only for "true" in any letter case, so a missing
            // "selected" key reads as false.
            if (Boolean.valueOf(point.get("selected"))) {
                picked.add(pickupPoint(point.get(ApiGetRouteList.KEY_pickup_point_id),
                        point.get(ApiGetRouteList.KEY_pickup_point_name), point.get(ApiGetRouteList.KEY_distance_from_school)));
            }
        }
        // With no typed point and no tick there is nothing to add, and the error goes on the name
        // field.
        if (picked.isEmpty()) {
            binding.etAddPickupPointName.setError("Required");
            return;
        }
        // indexOf(null) finds the add-row entry, so for example a list [A, B, null] with picked
        // [N, C] becomes [A, B, N, C, null], and the add row stays last.
        MyApplication.mExistingPickups.addAll(MyApplication.mExistingPickups.indexOf(null), picked);
        // The adapter is a static field of the route screen, so this refresh reaches its list
        // without sending back a result.
        AddRouteActivity.rvPickupPointAdapter.notifyDataSetChanged();
        finish();
    }

    /** A pickup point as the route's list shows it (RvPickupPointAdapter reads "pickup_pont_name"). */
    private static HashMap<String, String> pickupPoint(String id, String name, String distance) {
        HashMap<String, String> point = new HashMap<>();
        // Only points from the school's list carry an id; a typed point gets no id key at all,
        // rather than an empty one.
        if (id != null) {
            point.put(ApiGetRouteList.KEY_pickup_point_id, id);
        }
        point.put("pickup_pont_name", name);
        point.put(ApiGetRouteList.KEY_distance_from_school, distance);
        return point;
    }

    /** The school's pickup points, to tick in the existing list. */
    private class PickupPointLoader extends AsyncTask<String, Void, ArrayList<HashMap<String, String>>> {
        @Override
        protected ArrayList<HashMap<String, String>> doInBackground(String... schoolCode) {
            try {
                return new ApiGetAllPickupPoint(AddPickupPointsActivity.this).getAllPickupPoint(schoolCode[0]);
            } catch (JSONException e) {
                e.printStackTrace();
                // On a JSON failure the existing list stays empty, and only a typed point can be
                // saved.
                return new ArrayList<>();
            }
        }

        @Override
        protected void onPostExecute(ArrayList<HashMap<String, String>> points) {
            mAllPickupPoint = points;
            binding.rvExistingPickupPoint.setAdapter(new RvExistingPickupPointAdapter(AddPickupPointsActivity.this, mAllPickupPoint));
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
