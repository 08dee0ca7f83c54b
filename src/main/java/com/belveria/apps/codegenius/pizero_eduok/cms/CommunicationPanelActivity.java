/*
 * Shows a school's SMS panel. On creation it fetches the school's SMS gateways. Only when that
 * reply is OK and lists at least one gateway does it show the first gateway's credit and then
 * fetch the SMS services for a three-column grid. Tapping a grid cell starts an activity whose
 * class name is built from the service entry, and hands it the gateway list, template group and
 * service id. The two fetches share the progress loader, one snackbar slot and the API_HITS
 * counter. When no connection is detected, a shaking snackbar offers to rerun the same fetch.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import DataModels.ResSmsGateway;
import DataModels.ResSmsService;
import DataModels.mSmsGateWay;
import DataModels.mSmsServices;

import MyInterface.ApiInterfaceClerk;

import talrebex.RvSmsServicesAdapter;

import android.animation.ObjectAnimator;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.Config;

import com.google.android.material.snackbar.Snackbar;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.R;

import java.io.Serializable;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import listener.RecycleViewTouchListener;

import network.ConnectionDetector;
import network.RetrofitApiClient;
import network.SessionManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommunicationPanelActivity extends AppCompatActivity {
    RecyclerView rvSmsServices;
    RelativeLayout rlParent;
    SessionManager sessionManager;
    ConnectionDetector connectionDetector;
    CustomProgressLoader customProgressLoader;
    Snackbar snackbar;
    ProgressDialog progressDialog;
    /**
     * Length in milliseconds of the snackbar shake, taken from the static DURATION of 700.
     */
    protected long mDuration=DURATION;
    /**
     * Backs the grid and is read by position on each tap; a successful services fetch replaces it
     * with the response list.
     */
    List<mSmsServices> mSmsServices=new ArrayList<>();
    /**
     * Replaced by the response list on a successful gateway fetch; the whole list is passed to
     * every service screen that is launched.
     */
    List<mSmsGateWay> mSmsGateWayList=new ArrayList<>();
    RvSmsServicesAdapter rvSmsServicesAdapter;
    String SCHOOL_CODE;
    String STAFF_ID;
    private static final int DURATION =700;
    /**
     * Counts fetch attempts from both methods; only the retry action in showRetry sets it back to
     * zero.
     */
    int API_HITS=0;
    LinearLayoutCompat llNoSms;
    LinearLayout llSmsContent;
    SwitchCompat switchSmsGateway;
    TextView tvSmsCredit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_communication_panel);
        connectionDetector=new ConnectionDetector(CommunicationPanelActivity.this);
        customProgressLoader=new CustomProgressLoader(CommunicationPanelActivity.this);
        sessionManager=new SessionManager(getApplicationContext());
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Views must be bound before getSmsGateway runs, because the fetch immediately touches
        // rlParent and, in its callbacks, the SMS layouts.
        FindView();
        getSmsGateway();
        // Registered before any data arrives; a tap reads mSmsServices at the tapped position, so
        // it relies on the grid showing that same list.
        rvSmsServices.addOnItemTouchListener(new RecycleViewTouchListener(getApplicationContext(), rvSmsServices, new RecycleViewTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                // Joins the app package, the entry's package name and its activity name with dots,
                // e.g. app package "a.b" with "sms" and "Send" gives "a.b.sms.Send".
                String activityClassName= getApplicationContext().getPackageName()+"."+mSmsServices.get(position).getPackageName()+"."+mSmsServices.get(position).getActivity();
                Intent intent = new Intent();
                intent.setClassName(getApplicationContext(), activityClassName);
                // The cast requires the list object held in mSmsGateWayList to be Serializable for
                // the extra to be stored.
                intent.putExtra("SMS_GATEWAY", (Serializable) mSmsGateWayList);
                intent.putExtra("TEMPLATE_GROUP", mSmsServices.get(position).getTemplateGroup());
                intent.putExtra("SMS_SERVICE_ID", mSmsServices.get(position).getSmsServiceId());
                startActivity(intent);
            }
            @Override
            public void onLongClick(View view, int position) {
            }
        }) {
        });
    }
    private void FindView() {
        rvSmsServices=(RecyclerView)findViewById(R.id.rv_sms_services_communication_panel);
        rlParent=(RelativeLayout) findViewById(R.id.rl_parent_communication_panel);
        llNoSms=(LinearLayoutCompat) findViewById(R.id.ll_no_sms);
        llSmsContent=(LinearLayout) findViewById(R.id.ll_sms_gateway_content);
        switchSmsGateway=(SwitchCompat) findViewById(R.id.switch_sms_gateway_service);
        tvSmsCredit=(TextView) findViewById(R.id.tv_sms_credit);
    }
    /**
     * Fetches the gateway list for the session's school code, then either shows the SMS content
     * and chains into getSmsServices or shows the "no SMS" layout.
     */
    private void getSmsGateway()
    {
        if (connectionDetector.isConnectingToInternet()) {
            API_HITS++;
            rlParent.setVisibility(View.VISIBLE);
            // Transparent window behind the loader; it is made non-cancelable so it stays up until
            // a callback dismisses it.
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            SCHOOL_CODE = sessionManager.getSchoolCode();
            ApiInterfaceClerk apiInterface = RetrofitApiClient.getClient().create(ApiInterfaceClerk.class);
            Call<ResSmsGateway> call = apiInterface.getSchoolSmsGateway(SCHOOL_CODE);
            Log.d("URL>>>>>", "" + call.request().url());
            call.enqueue(new Callback<ResSmsGateway>() {
                @Override
                public void onResponse(Call<ResSmsGateway> call, Response<ResSmsGateway> response) {
                    customProgressLoader.dismiss();
                    ResSmsGateway resSmsGateway=response.body();
                    // A null body (for example a non-2xx reply) or an empty gateway list falls
                    // through to the "no SMS" layout, the same as a non-OK status.
                    if (resSmsGateway != null && resSmsGateway.getApiStatus().equalsIgnoreCase(Config.API_STATUS_OK) && !resSmsGateway.getData().isEmpty())
                    {
                        llSmsContent.setVisibility(View.VISIBLE);
                        llNoSms.setVisibility(View.GONE);
                        switchSmsGateway.setChecked(true);
                        mSmsGateWayList.clear();
                        // The field now refers to the response's list, which is the one later
                        // passed to launched screens.
                        mSmsGateWayList =resSmsGateway.getData();
                        // The list holds at least one gateway here. The credit comes only from the
                        // first entry.
                        String smsCredit=mSmsGateWayList.get(0).getSmsCredit();
                        tvSmsCredit.setText("Sms Credit:"+smsCredit);
                        // Services are fetched only from here, so they always follow a gateway
                        // reply that was OK and not empty.
                        getSmsServices();
                    }
                    else {
                        llSmsContent.setVisibility(View.GONE);
                        llNoSms.setVisibility(View.VISIBLE);
                        switchSmsGateway.setChecked(false);
                    }
                }
                @Override
                public void onFailure(Call<ResSmsGateway> call, Throwable t) {
                    customProgressLoader.dismiss();
                    Log.d("response",""+t.getMessage());
                    // Only timeouts are retried or answered with the retry snackbar; any other
                    // failure just dismisses the loader and leaves the layouts unchanged.
                    if (t instanceof SocketTimeoutException) {
                        // Attempt k sets API_HITS to k and is retried while k is at most
                        // Config.MAX_API_HITS. Starting from zero, this makes MAX_API_HITS + 1
                        // attempts before showRetry.
                        if (API_HITS <= Config.MAX_API_HITS)
                            getSmsGateway();
                        else showRetry();
                    }
                }
            });
        }
        else {
            rlParent.setVisibility(View.GONE);
            // Keeps a single snackbar on screen by dismissing any earlier one before a new one
            // replaces the field.
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This retry leaves API_HITS as it is, so earlier timeouts still count toward
                    // the limit.
                    getSmsGateway();
                }
            });
            View v = snackbar.getView();
            TextView tv = (TextView) v.findViewById(R.id.snackbar_text);
            tv.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            v.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(v);
            snackbar.show();
        }
    }
    /**
     * Indefinite snackbar with no message whose action resets the attempt counter and restarts
     * from the gateway fetch. A failed services fetch therefore reloads the gateway before the
     * services.
     */
    private void showRetry(){
        if (snackbar != null){
            snackbar.dismiss();
        }
        snackbar = Snackbar.make(rlParent, "", Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("RETRY", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                API_HITS=0;
                getSmsGateway();
            }
        });
        View v = snackbar.getView();
        TextView tv = (TextView) v.findViewById(R.id.snackbar_text);
        tv.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        v.setBackgroundColor(ContextCompat.getColor(getApplicationContext(),R.color.primary_color_shade4));
        snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        shakeAnimation(v);
        snackbar.show();
    }
    private void shakeAnimation(View v){
        // Animates horizontal offset through evenly spaced keyframes, swinging between -25 and 25
        // pixels with near-zero values in between, and ends at 0 so the view returns to place.
        ObjectAnimator.ofFloat(v, "translationX", 0f, 0.1f, -25f, 0.26f, 25f, 0.42f, -25f, 0.58f, 25f, 0.74f, -25f, 0.9f, 1f, 0f).setDuration(mDuration).start();
    }
    /**
     * Fetches the SMS services for the staff id and school code and hands a successful list to
     * setSmsServices.
     */
    private void getSmsServices()
    {
        if (connectionDetector.isConnectingToInternet()) {
            API_HITS++;
            rlParent.setVisibility(View.VISIBLE);
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            SCHOOL_CODE = sessionManager.getSchoolCode();
            // STAFF_ID is set only for a logged-in staff member; otherwise the call sends whatever
            // the field already holds, which may be null.
            if(sessionManager.isStaffLoggedIn()){
               HashMap<String, String> user = new HashMap<String, String>();
                user = sessionManager.getStaffDetails();
                STAFF_ID = user.get(sessionManager.KEY_staff_id);
            }
            ApiInterfaceClerk apiInterface = RetrofitApiClient.getClient().create(ApiInterfaceClerk.class);
            Call<ResSmsService> call = apiInterface.getSchoolSmsServices(STAFF_ID,SCHOOL_CODE);
            Log.d("URL>>>>>", "" + call.request().url());
            call.enqueue(new Callback<ResSmsService>() {
                @Override
                public void onResponse(Call<ResSmsService> call, Response<ResSmsService> response) {
                    customProgressLoader.dismiss();
                    ResSmsService resSmsService=response.body();
                    // Unlike the gateway check, an OK reply with an empty list still goes on to
                    // setSmsServices and shows an empty grid.
                    if (resSmsService != null && resSmsService.getApiStatus().equalsIgnoreCase(Config.API_STATUS_OK))
                    {
                         mSmsServices.clear();
                         mSmsServices =resSmsService.getData();
                        setSmsServices();
                    }
                    else {
                        // A failed or non-OK services reply hides the whole SMS content, even
                        // though the gateway loaded.
                        llSmsContent.setVisibility(View.GONE);
                        llNoSms.setVisibility(View.VISIBLE);
                        switchSmsGateway.setChecked(false);
                    }
                }
                @Override
                public void onFailure(Call<ResSmsService> call, Throwable t) {
                    customProgressLoader.dismiss();
                    // Every failure here shows the retry snackbar at once, with no timeout check
                    // or attempt limit.
                    showRetry();
                }
            });
        }
        else {
            rlParent.setVisibility(View.GONE);
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getSmsServices();
                }
            });
            View v = snackbar.getView();
            TextView tv = (TextView) v.findViewById(R.id.snackbar_text);
            tv.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            v.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(v);
            snackbar.show();
        }
    }
    private void setSmsServices() {
        // A new adapter is built on each successful fetch, around the list now held in
        // mSmsServices.
        rvSmsServicesAdapter =new RvSmsServicesAdapter(CommunicationPanelActivity.this, mSmsServices);
        rvSmsServices.setLayoutManager(new GridLayoutManager(CommunicationPanelActivity.this,3));
        rvSmsServices.setItemAnimator(new DefaultItemAnimator());
        // Stops the grid from taking part in nested scrolling with its parent.
        rvSmsServices.setNestedScrollingEnabled(false);
        rvSmsServices.setAdapter(rvSmsServicesAdapter);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // handle arrow click here
        if (id == android.R.id.home) {
            // Closes the screen on the toolbar's up arrow; the event is still passed to the
            // superclass afterwards.
            finish(); // close this activity
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes the activity and returns true, so no further handling of that key
        // takes place.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
