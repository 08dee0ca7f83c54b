/*
 * Shows the time slots loaded by ApiGetTimeSlot in a RecyclerView, and opens
 * CreateTimeSlotActivity from a button. onCreate binds the views and then calls getTimeSlotList.
 * getTimeSlotList either starts GetTimeSlotListClass or, when offline, shows an indefinite
 * Snackbar whose RETRY calls getTimeSlotList again. The task shows a non-cancelable progress
 * dialog and replaces mDataList in the background. Back on the UI thread it either shows an error
 * Snackbar with retry or builds a new RvTimeSlotListAdapter over the loaded list. The snackbar
 * field holds one bar at a time, and each new bar dismisses the one before it.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import talrebex.RvTimeSlotListAdapter;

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

import org.json.JSONException;

import calvora.ApiGetTimeSlot;

public class TimeSlotListActivity extends AppCompatActivity
{
    CustomProgressLoader customProgressLoader;
    Activity mActivity;
    ConnectionDetector connectionDetector;
    /**
     * Shared by the worker and the UI thread: doInBackground clears it and then assigns it, and
     * onPostExecute reads it. It starts as an empty list rather than null.
     */
    ArrayList<HashMap<String,String>> mDataList = new ArrayList<>();
    RecyclerView rl_time_slot_list;
    RvTimeSlotListAdapter rvTimeSlotListAdapter;
    RelativeLayout rlParent;
    Snackbar snackbar;
    private static final int DURATION = 700;
    /**
     * Length of the shake in milliseconds, taken from DURATION (700) and read by shakeAnimation.
     */
    protected long mDuration = DURATION;
    Button btn_create_time_slot;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_slot_list);
        androidx.appcompat.widget.Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        mActivity = this;
        connectionDetector = new ConnectionDetector(TimeSlotListActivity.this);
        customProgressLoader = new CustomProgressLoader(mActivity);

        // Must run before getTimeSlotList and before the listener is set, because both use fields
        // it assigns: rlParent anchors the Snackbar and btn_create_time_slot receives the
        // listener.
        FindView();
        getTimeSlotList();
        btn_create_time_slot.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent=new Intent(mActivity,CreateTimeSlotActivity.class);
                // CLEAR_TOP means that if a CreateTimeSlotActivity is already in the task, the
                // activities above it are closed. This activity does not finish, so going back
                // returns to the list.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
    }

    private void getTimeSlotList()
    {
        if (connectionDetector.isConnectingToInternet()) {
            new GetTimeSlotListClass().execute();
        } else {
            // Dismissing the previous bar first keeps a single Snackbar on screen; the field then
            // points to the new one.
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Retry goes through the same connectivity check, so a retry while still
                    // offline replaces the bar with a new one and shakes it again.
                    getTimeSlotList();
                }
            });
            // Changing message text color
            View sbView = snackbar.getView();
            TextView textView = sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            // Changing action button text color
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            // The shake starts on the bar's view just before it is shown, so the bar shakes as it
            // appears.
            shakeAnimation(sbView);
            snackbar.show();
        }
    }

    private void shakeAnimation(View v)
    {
        // The listed translationX values are spread evenly over mDuration. The first and last are
        // 0, so the bar ends where it started.
        ObjectAnimator animation = ObjectAnimator.ofFloat(v, "translationX", 0, .1f, -25, .26f, 25, .42f, -25, .58f, 25, .74f, -25, .9f, 1, 0);
        animation.setDuration(mDuration);
        animation.start();
    }

    private void FindView()
    {
        rl_time_slot_list = findViewById(R.id.rl_time_slot_list);
        rlParent = findViewById(R.id.rlParent);
        btn_create_time_slot=findViewById(R.id.btn_create_time_slot);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Closes the screen on the toolbar up arrow; the result still comes from the
            // superclass call.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                // Returning true consumes the back key, so the default back handling does not also
                // run after finish.
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * The String result carries the outcome: null when the request succeeded and "error" when
     * getTimeSlot threw JSONException.
     */
    private class GetTimeSlotListClass extends AsyncTask<String,String,String>
    {

        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            // While loading, the dialog cannot be dismissed by the user; onPostExecute dismisses
            // it.
            customProgressLoader.setCancelable(false);

        }

        @Override
        protected String doInBackground(String... strings)
        {
            // If the request throws JSONException, the list stays cleared and an error with a
            // retry action is shown.
            mDataList.clear();
            ApiGetTimeSlot obj=new ApiGetTimeSlot(mActivity);
            try {
                mDataList=obj.getTimeSlot();
            } catch (JSONException e) {
                e.printStackTrace();
                return "error";
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s)
        {
            super.onPostExecute(s);
            customProgressLoader.dismiss();;
            // s is non-null only on the JSONException path; the error bar's RETRY restarts the
            // whole load, connectivity check included.
            if (s != null) {
                if (snackbar != null) {
                    snackbar.dismiss();
                }
                snackbar = Snackbar.make(rlParent, "Unable to load time slots", Snackbar.LENGTH_INDEFINITE);
                snackbar.setAction("RETRY", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getTimeSlotList();
                    }
                });
                snackbar.show();
                return;
            }
            // The null check covers getTimeSlot returning null. A null or empty result leaves the
            // RecyclerView as it is and shows no message.
            if(mDataList!=null && !mDataList.isEmpty())
            {
                // The layout manager, animator and adapter are built again on each successful
                // load, so a retry binds a fresh adapter to the new list.
                rl_time_slot_list.setLayoutManager(new LinearLayoutManager(mActivity));
                rl_time_slot_list.setNestedScrollingEnabled(false);
                rl_time_slot_list.setItemAnimator(new DefaultItemAnimator());
                rvTimeSlotListAdapter=new RvTimeSlotListAdapter(mActivity,mDataList);
                rl_time_slot_list.setAdapter(rvTimeSlotListAdapter);

            }
        }
    }
}
