/*
 * Collects a new route's name, start, end and distance from a form, lists the route's pickup
 * points from the shared MyApplication.mExistingPickups list, and sends everything to the server.
 * A click on the add button runs isValidData, which both checks the form and copies the trimmed
 * values into the uppercase fields. addNewRoute then starts the background task, or shows a retry
 * snackbar when there is no connection. The task adds the school code and the pickup list as JSON,
 * and on success clears the shared list, opens RouteListActivity and closes this screen.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import talrebex.ApiAddNewRoute;
import talrebex.RvPickupPointAdapter;

import android.animation.ObjectAnimator;
import android.app.Activity;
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
import android.widget.EditText;
import android.widget.LinearLayout;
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
import network.SessionManager;

import org.json.JSONException;

public class AddRouteActivity extends AppCompatActivity {
    /**
     * Length in milliseconds of the snackbar shake; copied into mDuration, which is what the
     * animator reads.
     */
    private static final int DURATION = 700;
    Button btn_add_route;
    Snackbar snackbar;
    EditText et_route_name_add_route, et_from_add_route, et_to_add_route, et_distance_add_route;
    LinearLayout ll_map_icon_add_route;
    public static LinearLayout ll_add_pickup_points;
    RelativeLayout rlParent;
    Activity mActivity;
    ConnectionDetector connectionDetector;
    /**
     * Written on the UI thread by isValidData and onPreExecute, then read by doInBackground, so
     * they must be set before the task runs.
     */
    String ROUTE_NAME, START_FROM, END_TO, ROUTE_DISTANCE, SCHOOL_CODE, PICKUP_POINTS;
    /**
     * Set only by doInBackground and read in onPostExecute; it starts false and keeps its earlier
     * value if the API call throws.
     */
    boolean status;
    SessionManager sessionManager;
    protected long mDuration = DURATION;

    EditText et_add_pickup_poiint_name, et_add_pickup_poiint_distance;

    public static RvPickupPointAdapter rvPickupPointAdapter;

    CustomProgressLoader customProgressLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_route);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        notificationbarcolor();
        mActivity = AddRouteActivity.this;
        connectionDetector = new ConnectionDetector(mActivity);
        customProgressLoader = new CustomProgressLoader (mActivity);
        sessionManager = new SessionManager (getApplicationContext ());
        // Must run before the click listener below, because btn_add_route is only assigned here.
        FindView();
        // The route's pickup points; the trailing null is the row that opens AddPickupPointsActivity.
        if (!MyApplication.mExistingPickups.contains(null)) {
            // Added only when no null is present, so opening this screen again with the list still
            // filled does not add a second add row.
            MyApplication.mExistingPickups.add(null);
        }
        rvPickupPointAdapter = new RvPickupPointAdapter(mActivity, MyApplication.mExistingPickups);
        RecyclerView rvPickupPoints = findViewById(R.id.rv_pickup_points_add_route);
        rvPickupPoints.setLayoutManager(new LinearLayoutManager(mActivity));
        rvPickupPoints.setAdapter(rvPickupPointAdapter);

        btn_add_route.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Validation stops at the first empty field, so only that field shows an error at
                // a time.
                if (isValidData()) {
                    addNewRoute();
                } else {
                    Toast.makeText(mActivity, "Please fill up the fields", Toast.LENGTH_SHORT).show();
                }

            }
        });

    }

    private void addNewRoute() {
        if (connectionDetector.isConnectingToInternet()) {
            rlParent.setVisibility(View.VISIBLE);
            new addNewRouteClass().execute();
        } else {
            rlParent.setVisibility(View.GONE);
            // The snackbar is indefinite, so the previous one is dismissed to keep retries from
            // stacking.
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE).setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Retry reuses the values already captured by isValidData and does not
                    // validate the form again.
                    addNewRoute();

                }
            });
            View sbView = snackbar.getView();
            TextView textView = sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));

            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(sbView);
            snackbar.show();

        }
    }

    private void shakeAnimation(View layout) {
        // Each entry is a translationX position in pixels, spread evenly over mDuration; 14 values
        // give 13 steps of about 54 ms over 700 ms, and the last value returns the view to 0.
        float[] move = new float[]{0.0f, 0.1f, -25.0f, 0.26f, 25.0f, 0.42f,
                -25.0f, 0.58f, 25.0f, 0.74f, -25.0f, 0.9f, 1.0f, 0.0f};
        ObjectAnimator rotation = ObjectAnimator.ofFloat(layout, "translationX", move);

        rotation.setDuration(mDuration);

        rotation.start();
    }

    /**
     * Returns false at the first empty field; for example "  Route 5 " is stored as "Route 5", and
     * a field holding only spaces counts as empty. Distance only has to be non-empty and is sent
     * as the typed text.
     */
    private boolean isValidData() {
        ROUTE_NAME = et_route_name_add_route.getText().toString().trim();
        if (ROUTE_NAME.isEmpty()) {
            et_route_name_add_route.setError("Required");
            return false;
        }
        START_FROM = et_from_add_route.getText().toString().trim();
        if (START_FROM.isEmpty()){
            et_from_add_route.setError("Required");
            return false;
        }
        END_TO = et_to_add_route.getText().toString().trim();
        if (END_TO.isEmpty()){
            et_to_add_route.setError("Required");
            return false;
        }
        ROUTE_DISTANCE = et_distance_add_route.getText().toString().trim();
        if (ROUTE_DISTANCE.isEmpty()){
            et_distance_add_route.setError("Required");
            return false;
        }

        return true;
    }

    private void FindView() {
        et_route_name_add_route = findViewById (R.id.et_route_name_add_route);
        et_from_add_route = findViewById (R.id.et_from_add_route);
        et_to_add_route = findViewById (R.id.et_to_add_route);
        et_distance_add_route = findViewById (R.id.et_distance_add_route);
        rlParent = findViewById (R.id.rlParent);
        btn_add_route = findViewById (R.id.btn_add_route);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Returns true without calling super, so the key is consumed. The shared pickup
                // list is left as it is, because it is cleared only after a successful add.
                finish ();
                return true;
            default:
                return super.onKeyDown (keyCode, event);
        }
    }

    private void notificationbarcolor() {
        // setStatusBarColor exists only from API 21, hence the guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            // The window must draw the system bar backgrounds for the status bar colour to take
            // effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.primary_color_shade6));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen the same way the back key does.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * onPreExecute and onPostExecute run on the UI thread and doInBackground on a worker thread,
     * so the view reads and the list copy are done in onPreExecute.
     */
    private class addNewRouteClass extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            // Not cancelable, so the loader cannot be dismissed while the request is still
            // running.
            customProgressLoader.setCancelable(false);
            SCHOOL_CODE = sessionManager.getSchoolCode();
            // The pickup points added to the route, without the add row.
            ArrayList<HashMap<String, String>> pickups = new ArrayList<>(MyApplication.mExistingPickups);
            // Removes only the first null, which is enough because onCreate never adds more than
            // one.
            pickups.remove(null);
            PICKUP_POINTS = new Gson().toJson(pickups);
        }

        @Override
        protected String doInBackground(String... strings) {
            ApiAddNewRoute api = new ApiAddNewRoute (mActivity);
            try {
                // The outcome travels through the status field; on a JSONException the stack trace
                // is printed and status is not updated.
                status = api.addNewRoute(ROUTE_NAME, START_FROM, END_TO, ROUTE_DISTANCE, PICKUP_POINTS, SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The result string is not used; onPostExecute relies on status instead.
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();
            if (status) {
                Toast.makeText(mActivity, "Route Added Successfull!", Toast.LENGTH_SHORT).show();
                et_route_name_add_route.setText("");
                et_from_add_route.setText("");
                et_to_add_route.setText("");
                et_distance_add_route.setText("");
                // Clearing the shared list means the next visit starts with no pickups, and
                // onCreate then adds back only the add row.
                MyApplication.mExistingPickups.clear();
                startActivity(new Intent (mActivity, RouteListActivity.class));
                // Finishing this screen after starting RouteListActivity keeps the add form out of
                // the back stack.
                mActivity.finish();
            } else {
                Toast.makeText(mActivity, "Something went wrong!", Toast.LENGTH_SHORT).show();
            }
        }
    }

}
