/*
 * Shows the school's report and printable document entries in two lists and opens the screen each
 * entry names. When the device is online, onCreate starts a background task that loads one
 * combined list for the session's school code and staff id. getList then splits that list by
 * KEY_rpd_type into report and printable rows and gives each RecyclerView its own adapter. When
 * offline, an indefinite Snackbar with a shake animation offers RETRY, which repeats the same
 * connectivity check. Tapping a row in either list starts the activity whose class name is the app
 * package plus the row's KEY_activity value, and passes the row's document type as the
 * DOCUMENT_TYPE extra.
 */
package com.belveria.apps.codegenius.pizero_eduok.admin;

import adapter_admin.RvReportListAdapter;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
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
import network.SessionManager;

import org.json.JSONException;

import utils.AdsUtils;

import ralrania.ApiGetReportMasterList;

public class ReportAndPrintManagementActivity extends AppCompatActivity{
RelativeLayout rlParent;
RecyclerView rvReportList,rvPrintableList;
RvReportListAdapter rvReportListAdapter,rvReportListAdapter2;
String SCHOOL_CODE,STAFF_ID;
ConnectionDetector connectionDetector;
Snackbar snackbar;
SessionManager sessionManager;
CustomProgressLoader customProgressLoader;
Functions functions;
protected long mDuration = DURATION;
private static final int DURATION = 700;
/**
 * mReportAndPrintList holds the raw server rows. getList copies each row whose KEY_rpd_type
 * matches TAG_REPORT or TAG_PRINTABLE, ignoring case, into mReportList or mPrintableList. Rows of
 * any other type appear in neither list.
 */
ArrayList<HashMap<String,String>> mReportList = new ArrayList<HashMap<String, String>>();
ArrayList<HashMap<String,String>> mPrintableList = new ArrayList<HashMap<String, String>>();
ArrayList<HashMap<String,String>> mReportAndPrintList = new ArrayList<HashMap<String, String>>();
String DOCUMENT_TYPE,TAG_REPORT="REPORT",TAG_PRINTABLE="PRINTABLE";

@Override
protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_and_print_management);
        connectionDetector = new ConnectionDetector(getApplicationContext());
        sessionManager = new SessionManager(getApplicationContext());
        customProgressLoader = new CustomProgressLoader(this);
        functions=new Functions(getApplicationContext());
        FindView();
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getReportMasterList();
        new AdsUtils().LoadBannerAds(this,1,1);

        rvReportList.addOnItemTouchListener(new RecycleViewTouchListener(getApplicationContext(), rvReportList, new RecycleViewTouchListener.ClickListener() {
@Override
public void onClick(View view, int position) {
        // position indexes mReportList, which is the same list the first adapter was built from,
        // so the tapped row and the row read here agree.
        DOCUMENT_TYPE=mReportList.get(position).get(ApiGetReportMasterList.KEY_document_type);
        // The row's KEY_activity value is appended to the package name with a dot, and
        // setClassName resolves it in this app. The result must name an activity of this app for
        // startActivity to succeed.
        String className = getApplicationContext().getPackageName()+ "."+mReportList.get(position).get(ApiGetReportMasterList.KEY_activity);
        Intent intent = new Intent();
        intent.setClassName(getApplicationContext(), className);
        intent.putExtra("DOCUMENT_TYPE",DOCUMENT_TYPE);
        startActivity(intent);

        }

@Override
public void onLongClick(View view, int position) {

        }
        }) {

        });

        // Printable rows take the same route as report rows but read from mPrintableList, which is
        // the list behind the second adapter.
        rvPrintableList.addOnItemTouchListener(new RecycleViewTouchListener(getApplicationContext(), rvPrintableList, new RecycleViewTouchListener.ClickListener() {
@Override
public void onClick(View view, int position) {
        DOCUMENT_TYPE=mPrintableList.get(position).get(ApiGetReportMasterList.KEY_document_type);
        String className = getApplicationContext().getPackageName() + "."+mPrintableList.get(position).get(ApiGetReportMasterList.KEY_activity);
        Intent intent = new Intent();
        intent.setClassName(getApplicationContext(), className);
        intent.putExtra("DOCUMENT_TYPE",DOCUMENT_TYPE);
        startActivity(intent);
        }

@Override
public void onLongClick(View view, int position) {

        }
        }) {

        });
        }


    /**
     * The task only starts after a successful connectivity check. Otherwise the Snackbar is shown,
     * and its RETRY action re-enters this method, so each retry checks the connection again.
     */
    private void getReportMasterList() {
        if(connectionDetector.isConnectingToInternet()){
            new ReportListGetterTaskLoader().execute();
        } else {
            // Any earlier bar is dismissed first, so repeated offline retries replace the Snackbar
            // instead of stacking new ones.
            if(snackbar != null){
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(rlParent, "No Internet Connection", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getReportMasterList();
                }
            });

            // Changing message text color
            View view = snackbar.getView();
            TextView textView = (TextView) view.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
            view.setBackgroundColor(ContextCompat.getColor(getApplicationContext(),R.color.primary_color_shade4));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
            // The shake is started before show, so it runs on the bar's view as it appears.
            shakeAnimation(view);
            snackbar.show();
        }
    }

    /**
     * Animates translationX through the listed values, spread evenly over mDuration (700 ms), so
     * the view jiggles sideways and comes to rest at 0.
     */
    private void shakeAnimation(View layout) {
        ObjectAnimator translation = ObjectAnimator.ofFloat(layout, "translationX", 0, 0.1f, -25, 0.26f, 25, 0.42f, -25, 0.58f, 25, 0.74f, -25, 0.90f, 1.0f, 0);
        translation.setDuration(mDuration).start();
        }


    private void FindView() {
        rlParent = findViewById(R.id.rl_parents_report_and_print_management);
        rvReportList =findViewById(R.id.rv_report_management);
        rvPrintableList =findViewById(R.id.rv_printable_list_management);
        }

@Override
public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The Up arrow finishes this activity, and the call still falls through to the superclass.
        if (id == android.R.id.home) {
        finish();
        }
        return super.onOptionsItemSelected(item);
        }

@Override
public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity and returns true, so the default back handling does not also
        // run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
        finish();
        return true;
        }
        return super.onKeyDown(keyCode, event);
        }

/**
 * onPreExecute shows a non-cancelable progress dialog and reads the session ids on the UI thread.
 * doInBackground calls the API. onPostExecute hides the dialog and hands the rows to getList.
 */
private class ReportListGetterTaskLoader extends AsyncTask<String,String,String> {

    @Override
    protected void onPreExecute() {
        customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        customProgressLoader.show();
        customProgressLoader.setCancelable(false);
        SCHOOL_CODE=sessionManager.getSchoolCode();
        // STAFF_ID is assigned only when a staff user is logged in. Otherwise it keeps its earlier
        // value, which is null before any load.
        if(sessionManager.isStaffLoggedIn()){
            HashMap<String, String> staffDetails = sessionManager.getStaffDetails();
            STAFF_ID=staffDetails.get(SessionManager.KEY_staff_id);
            }
        super.onPreExecute();
        }

@Override
protected String doInBackground(String... strings) {
        mReportAndPrintList.clear();
        ApiGetReportMasterList apiGetReportMasterList = new ApiGetReportMasterList(ReportAndPrintManagementActivity.this);
        try {
        // If getReportList throws JSONException, the list stays cleared and empty, so getList adds
        // nothing and neither RecyclerView gets an adapter.
        mReportAndPrintList = apiGetReportMasterList.getReportList(SCHOOL_CODE,STAFF_ID);
        } catch (JSONException e) {
        e.printStackTrace();
        }
        return null;
        }

@Override
protected void onPostExecute(String s) {
        super.onPostExecute(s);
        customProgressLoader.dismiss();
      getList();

        }
        }

    /**
     * Each RecyclerView is set up only when its list has rows, so an empty section is left without
     * a layout manager or adapter.
     */
    private void getList() {
        for (int i = 0; i <mReportAndPrintList.size() ; i++) {
            // Every row needs a KEY_rpd_type value, because equalsIgnoreCase is called on it
            // directly.
            if((mReportAndPrintList.get(i).get(ApiGetReportMasterList.KEY_rpd_type)).equalsIgnoreCase(TAG_REPORT)){
                mReportList.add(mReportAndPrintList.get(i));
                }
            else if ((mReportAndPrintList.get(i).get(ApiGetReportMasterList.KEY_rpd_type)).equalsIgnoreCase(TAG_PRINTABLE)){
                mPrintableList.add(mReportAndPrintList.get(i));
                }
            }

        if(mReportList!=null&&!mReportList.isEmpty()) {
            LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext());
            rvReportList.setLayoutManager(manager);
            rvReportList.setItemAnimator(new DefaultItemAnimator());
            rvReportList.setNestedScrollingEnabled(false);
            rvReportListAdapter = new RvReportListAdapter(this,mReportList);
            rvReportList.setAdapter(rvReportListAdapter);
            }
        if(mPrintableList!=null&&!mPrintableList.isEmpty()) {
            LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext());
            rvPrintableList.setLayoutManager(manager);
            rvPrintableList.setItemAnimator(new DefaultItemAnimator());
            rvPrintableList.setNestedScrollingEnabled(false);
            rvReportListAdapter2 = new RvReportListAdapter(this,mPrintableList);
            rvPrintableList.setAdapter(rvReportListAdapter2);
            }
        }
        }
