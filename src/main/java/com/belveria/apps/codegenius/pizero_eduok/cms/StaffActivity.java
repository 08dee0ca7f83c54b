/*
 * Shows the school's staff in a list, or an empty-state layout when there are none. onCreate binds
 * views, wires the add button to StaffRegistrationActivity and calls getStaffList. That method
 * either runs StaffGetterTaskLoader or, with no connection, shows a snackbar whose RETRY repeats
 * the check. The task fetches staff for the session's school code off the main thread and, back on
 * it, fills the RecyclerView or shows llNoStaff. Tapping a row opens StaffDetailActivity with that
 * row's staff id.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import talrebex.RvStaffListAdapter;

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
import android.widget.LinearLayout;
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
import com.belveria.apps.codegenius.pizero_eduok.admin.MyDividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;

import listener.RecycleViewTouchListener;

import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;

import org.json.JSONException;

import calvora.ApiGetStaff;

public class StaffActivity extends AppCompatActivity {

    Button btnAddNewStaff;
    RelativeLayout rlParent;
    RecyclerView rvStaffList;
    /**
     * Empty-state layout, shown in place of rvStaffList when a fetch yields no rows.
     */
    LinearLayout llNoStaff;

    SessionManager sessionManager;
    ConnectionDetector connectionDetector;
    CustomProgressLoader customProgressLoader;
    Functions functions;
    Snackbar snackbar;
    RvStaffListAdapter rvStaffListAdapter;

    String SCHOOL_CODE;

    /**
     * Rows from the last fetch, keyed by ApiGetStaff constants. The row tap reads KEY_staff_id at
     * the position the adapter displays.
     */
    ArrayList<HashMap<String, String>> mStaffList = new ArrayList<HashMap<String, String>>();

    private static final int DURATION = 700;
    /**
     * Length in milliseconds of the snackbar shake.
     */
    protected long mDuration = DURATION;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff);
        connectionDetector = new ConnectionDetector(getApplicationContext());
        sessionManager = new SessionManager(getApplicationContext());
        customProgressLoader = new CustomProgressLoader(StaffActivity.this);
        functions = new Functions(getApplicationContext());
        FindView();

        /*
         * set up toolbar
         * */
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        btnAddNewStaff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(StaffActivity.this, StaffRegistrationActivity.class);
                // With CLEAR_TOP, if StaffRegistrationActivity is already in the task, the
                // activities above it are removed before it is shown.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        // The list is loaded here and again only through the snackbar's RETRY, which are the two
        // calls to getStaffList.
        getStaffList();

        rvStaffList.addOnItemTouchListener(new RecycleViewTouchListener(getApplicationContext(), rvStaffList, new RecycleViewTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {

                // The adapter is built from mStaffList, so the tapped position picks the matching
                // row's staff id.
                String mStaffId = mStaffList.get(position).get(ApiGetStaff.KEY_staff_id);
                Intent intent = new Intent(StaffActivity.this, StaffDetailActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("STAFF_ID", mStaffId);
                startActivity(intent);

            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

    }

    /**
     * Runs the fetch when a connection is reported. Otherwise it replaces any earlier snackbar
     * with an indefinite one whose RETRY calls this method again.
     */
    private void getStaffList() {

        if (connectionDetector.isConnectingToInternet()) {
            new StaffGetterTaskLoader().execute();
        } else {

            if (snackbar != null)
                snackbar.dismiss();

            snackbar = Snackbar.make(rlParent, "No Internet Connection", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getStaffList();
                }
            });
            View snackbarView = snackbar.getView();
            TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            snackbarView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade4));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            // Shakes the rebuilt bar each time, so a RETRY that still finds no connection gives a
            // visible answer.
            shakeAnimation(snackbarView);
            snackbar.show();
        }
    }


    /**
     * Moves the view's horizontal offset through the listed values, spread evenly over mDuration,
     * and ends at 0 so the view returns to its place.
     */
    private void shakeAnimation(View view) {
        ObjectAnimator set = ObjectAnimator.ofFloat(view, "translationX", 0, 0.1f, -25, 0.26f, 25, 0.42f, -25, 0.58f, 25, 0.74f, -25, 0.90f, 1, 0);
        set.setDuration(mDuration).start();

    }

    private void FindView() {


        btnAddNewStaff = (Button)findViewById(R.id.btn_add_staff_);
        rlParent = (RelativeLayout)findViewById(R.id.rl_parents_staff);
        rvStaffList = (RecyclerView)findViewById(R.id.rv_staff_staff);
        llNoStaff = (LinearLayout)findViewById(R.id.ll_no_staff_staff);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home:;
                finish();

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity and returns true to consume the key. Any other key falls to
        // the default handling.
        switch (keyCode) {

            case KeyEvent.KEYCODE_BACK:
                finish();

                break;


            default:

                return super.onKeyDown(keyCode, event);
        }
        return true;
    }


    /**
     * One fetch cycle. The loader is shown and the school code read on the main thread, the API
     * call runs on the worker, and the list or empty state is chosen back on the main thread.
     */
    private class StaffGetterTaskLoader extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            // Read before the worker starts, so doInBackground uses the school code of the current
            // session.
            SCHOOL_CODE = sessionManager.getSchoolCode();
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {

            // Clearing first means that if getStaff throws JSONException the list stays empty, and
            // onPostExecute shows the empty-state layout.
            mStaffList.clear();
            ApiGetStaff apiGetStaff = new ApiGetStaff(StaffActivity.this);

            try {
                // Replaces the list reference with the API's result for SCHOOL_CODE. A null result
                // is handled below the same way as an empty one.
                mStaffList = apiGetStaff.getStaff(SCHOOL_CODE);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();
            // Null and empty results both take the else branch, so after a load exactly one of
            // rvStaffList and llNoStaff is visible.
            if (mStaffList != null && !mStaffList.isEmpty()) {

                LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
                rvStaffList.setLayoutManager(layoutManager);
                rvStaffList.setItemAnimator(new DefaultItemAnimator());
                rvStaffList.setNestedScrollingEnabled(false);
                rvStaffList.addItemDecoration(new MyDividerItemDecoration(StaffActivity.this, LinearLayoutManager.VERTICAL, 0));
                rvStaffListAdapter = new RvStaffListAdapter(getApplicationContext(), mStaffList);
                rvStaffList.setAdapter(rvStaffListAdapter);

                rvStaffList.setVisibility(View.VISIBLE);
                llNoStaff.setVisibility(View.GONE);

            } else {

                rvStaffList.setVisibility(View.GONE);
                llNoStaff.setVisibility(View.VISIBLE);
            }
        }
    }

}
