/*
 * Shows the vendors registered for the current school in a scrolling list, and opens the vendor
 * registration screen from a button. onCreate binds the views, then getVendorList checks
 * connectivity and either starts GetterVendorListClass or shows a snackbar with a retry action.
 * The task reads the school code from the session on the UI thread and fetches the list off it. On
 * return it either offers a retry or builds the RecyclerView adapter over mDataList. mDataList and
 * SCHOOL_CODE are fields shared between the activity and the task.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import talrebex.RvVendorListAdapter;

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

import network.ConnectionDetector;
import network.SessionManager;

import org.json.JSONException;

import calvora.ApiGetVendorList;

public class VendorListActivity extends AppCompatActivity {

    /**
     * Length of the snackbar shake in milliseconds; it is copied into mDuration, which
     * shakeAnimation reads.
     */
    private static final int DURATION = 700;
    protected long mDuration = DURATION;

    RecyclerView rv_vendor_list;
    Button btn_vendor_regis_vendor_list;
    RvVendorListAdapter rvVendorListAdapter;
    /**
     * Rows for the adapter, one map per vendor. The task replaces this reference with the list the
     * API returns, so the adapter has to be built after the task ends, as onPostExecute does.
     */
    ArrayList<HashMap<String, String>> mDataList = new ArrayList<HashMap<String, String>>();
    Activity mActivity;
    ConnectionDetector connectionDetector;
    SessionManager sessionManager;
    CustomProgressLoader customProgressLoader;
    RelativeLayout rlParent;
    Snackbar snackbar;
    /**
     * Read from SessionManager in onPreExecute on the UI thread, then passed to the API call in
     * doInBackground.
     */
    String SCHOOL_CODE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vendor_list);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mActivity=this;
        connectionDetector=new ConnectionDetector(mActivity);
        customProgressLoader=new CustomProgressLoader(mActivity);
        sessionManager=new SessionManager(getApplicationContext());

        FindView();

        // Loading starts at once. After this the list is fetched again only through the RETRY
        // actions.
        getVendorList();

        btn_vendor_regis_vendor_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(mActivity,VendorRegistrationActivity.class);
                // With CLEAR_TOP, if a registration screen is already in the task, the activities
                // above it are closed instead of a second copy being stacked on top.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
    }

    /**
     * Checks connectivity before each attempt. When online, it shows the layout and starts a new
     * task; a new instance is needed each time because an AsyncTask can execute only once. When
     * offline, it hides the layout and dismisses any earlier snackbar, then shows an indefinite
     * one whose RETRY calls this method again.
     */
    private void getVendorList()
    {
        if (connectionDetector.isConnectingToInternet()) {
            rlParent.setVisibility(View.VISIBLE);
            GetterVendorListClass getterVendorListClass=new GetterVendorListClass();
            getterVendorListClass.execute();
        } else {
            rlParent.setVisibility(View.GONE);
            if (snackbar != null)
                snackbar.dismiss();

            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getVendorList();
                }
            });
            View snackbar_view = snackbar.getView();
            TextView tv = (TextView) snackbar_view.findViewById(R.id.snackbar_text);
            tv.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            snackbar_view.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(snackbar_view);
            snackbar.show();
        }
    }

    /**
     * Each float is a translationX keyframe in pixels, spaced evenly over mDuration. The 14 values
     * give 13 steps of about 54 ms each across 700 ms, swinging between -25 and 25 and ending at
     * 0, so the view settles where it started.
     */
    private void shakeAnimation(View view) {
        ObjectAnimator.ofFloat(view, "translationX", 0, 0.1f, -25, .26f, 25, 0.42f, -25,
                0.58f, 25, 0.74f, -25, .9f, 1, 0).setDuration(mDuration).start();
    }

    private void FindView()
    {
        rlParent=(RelativeLayout)findViewById(R.id.rlParent);
        rv_vendor_list=(RecyclerView)findViewById(R.id.rv_vendor_list);
        btn_vendor_regis_vendor_list=(Button)findViewById(R.id.btn_vendor_regis_vendor_list);
    }

    private class GetterVendorListClass extends AsyncTask<String,String,String>
    {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // The transparent window background leaves only the loader's own content visible over
            // the screen.
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);

            SCHOOL_CODE=sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... strings) {
            // The list is cleared before the call. If a JSONException is thrown, the list stays
            // empty and an error message with a retry action is shown.
            mDataList.clear();
            ApiGetVendorList apiGetVendorList=new ApiGetVendorList(mActivity);
            try {
                // The reference returned by the API replaces the cleared list. It may be null or
                // empty, which onPostExecute checks for.
                mDataList=apiGetVendorList.getVendorList(SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
                return "error";
            }
            // Null tells onPostExecute the fetch succeeded; any non-null string means it failed.
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();
            // On failure the snackbar has no custom colours or shake. Its RETRY goes back through
            // getVendorList, so connectivity is checked again.
            if (s != null) {
                snackbar = Snackbar.make(rlParent, "Unable to load vendors", Snackbar.LENGTH_INDEFINITE);
                snackbar.setAction("RETRY", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getVendorList();
                    }
                });
                snackbar.show();
                return;
            }
            // With a null or empty list nothing is bound, and on a first load the RecyclerView is
            // left without an adapter.
            if(mDataList!=null && !mDataList.isEmpty())
            {
                rv_vendor_list.setLayoutManager(new LinearLayoutManager(mActivity));
                rv_vendor_list.setNestedScrollingEnabled(false);
                rv_vendor_list.setItemAnimator(new DefaultItemAnimator());
                // A new adapter is built on each successful load, over the current mDataList
                // reference.
                rvVendorListAdapter=new RvVendorListAdapter(mActivity,mDataList);
                rv_vendor_list.setAdapter(rvVendorListAdapter);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            // finish closes the screen, and the call still falls through to super for the return
            // value.
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back finishes the activity directly and returns true to consume the event, so the
            // default back handling does not run.
            case KeyEvent.KEYCODE_BACK:
                this.finish();
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }
}
