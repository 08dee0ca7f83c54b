/*
 * Shows fee settlement figures and requests for one session: three animated amount counters and a
 * request list filtered by Pending, Settled or Rejected tabs. The session starts as the one stored
 * in SessionManager and can be changed through a session dialog whose callback updates SESSION_ID
 * and SESSION_NAME and fetches again. Each fetch runs SettlementDashboardTaskLoader, which
 * replaces mSettlementRequest in the background and, on success, animates the amounts from the
 * static fields and reselects the Pending tab. Tab clicks only set the FLAG_ fields and call
 * setRequestList, which filters the stored rows without a new fetch. The View all and Settle fee
 * buttons pass the current session id and name to other screens.
 */
package com.belveria.apps.codegenius.pizero_eduok.admin;

import MyInterface.SessionSelector;

import adapter_admin.RvFeeSettlementRequestAdapter;

import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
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
import com.belveria.apps.codegenius.pizero_eduok.SelectionSessionCallBack;

import java.util.ArrayList;
import java.util.HashMap;

import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;

import org.json.JSONException;

import utils.AdsUtils;

import ralrania.ApiGetCurrentSessionDetails;
import ralrania.ApiGetFeeSettlementDashboard;
import ralrania.ApiGetFeeSettlementRequest;

public class SettlementActivity extends AppCompatActivity {

    ConnectionDetector connectionDetector;
    Snackbar snackbar;
    CustomProgressLoader customProgressLoader;
    SessionManager sessionManager;
    String SCHOOL_CODE;
    Functions functions;

    Button btnViewAll,btnSettleFee;
    RvFeeSettlementRequestAdapter rvFeeSettlementRequestAdapter;
    RecyclerView rvRequestList;
    TextView tvEmptyRequestList;
    TextView tvPending,tvSettled,tvRejected;

    /**
     * Session the dashboard is fetched for; set in getCurrentSession or by the dialog callback,
     * and passed as extras by both buttons.
     */
    String SESSION_ID,SESSION_NAME;
    LinearLayout llChangeSession;
    TextView tvSessionName;

    /**
     * Status code setRequestList filters on: "1" pending, "2" settled, "3" rejected, picked from
     * the FLAG_ fields. The start value "0" never reaches a filter, since setRequestList runs only
     * after a flag has been set.
     */
    String SETTLEMENT_STATUS = String.valueOf(0);
    String TAG_PENDING = "1";
    String TAG_SETTLED = "2";
    String TAG_REJECTED = "3";

    TextView tvSettlementRequestAmount,tvDuesettledAmount,tvFeeSettledAmount;
    /**
     * Totals shown by the three counters; getSettlementAmount reads them after each successful
     * fetch. Being static, they belong to the class, not to this instance.
     */
    public static int request_amount, settled_due_amount, settled_fee_amount;
    RelativeLayout rlParent;

    /**
     * Which tab is selected; every caller sets exactly one of them to true before calling
     * setRequestList.
     */
    boolean FLAG_PENDING,FLAG_SETTLED,FLAG_REJECTED;

    private static final int DURATION = 700;
    protected long mDuration = DURATION;

    /**
     * All rows from the last dashboard fetch; the tabs filter this list instead of fetching again.
     */
    ArrayList<HashMap<String, String>> mSettlementRequest = new ArrayList<>();

    String TAG_NOT_PAID = "1";
    String TAG_DUE = "2";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settlement);

        customProgressLoader = new CustomProgressLoader(this);
        connectionDetector = new ConnectionDetector(getApplicationContext());
        functions = new Functions(getApplicationContext());
        sessionManager = new SessionManager(getApplicationContext());

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Views are bound before getCurrentSession, which writes tvSessionName and may start the
        // fetch whose results fill the other views.
        FindView();

        // Needs functions, created above, to parse the stored session string.
        getCurrentSession();

        // The chosen session replaces the current one and the dashboard is fetched again, which
        // also resets the tab to Pending.
        SessionSelector mSessionSelector = new SessionSelector() {
            @Override
            public void onSessionSelected(String id,String sessionName,String yearFrom,String yearTo) {
                SESSION_ID = id;
                SESSION_NAME = sessionName;
                tvSessionName.setText("Session: "+sessionName);
                getFeeSettlementDashboard();
            }
        };

        llChangeSession.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectionSessionCallBack mSelectionSessionCallBack = new SelectionSessionCallBack(SettlementActivity.this);
                mSelectionSessionCallBack.openSessionListDialog(mSessionSelector);
            }
        });

        btnViewAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The session id and name go as extras so the full list opens on the same session
                // shown here.
                Intent mIntent = new Intent(SettlementActivity.this, SettlementRequestListActivity.class);
                mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mIntent.putExtra("SESSION_ID",SESSION_ID);
                mIntent.putExtra("SESSION_NAME",SESSION_NAME);
                startActivity(mIntent);
            }
        });

        btnSettleFee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(SettlementActivity.this, FeeSettlementAdvanceActivity.class);
                mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // REF_PAGE carries the value SETTLEMENT to mark this screen as the caller.
                mIntent.putExtra("REF_PAGE","SETTLEMENT");
                mIntent.putExtra("SESSION_ID",SESSION_ID);
                mIntent.putExtra("SESSION_NAME",SESSION_NAME);
                startActivity(mIntent);
            }
        });

        tvPending.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tab clicks only refilter mSettlementRequest; no network call is made.
                FLAG_PENDING = true;
                FLAG_SETTLED = false;
                FLAG_REJECTED = false;
                setRequestList();
            }
        });

        tvSettled.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FLAG_PENDING = false;
                FLAG_SETTLED = true;
                FLAG_REJECTED = false;
                setRequestList();
            }
        });

        tvRejected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FLAG_PENDING = false;
                FLAG_SETTLED = false;
                FLAG_REJECTED = true;
                setRequestList();
            }
        });


        new AdsUtils().LoadBannerAds(SettlementActivity.this,1,1);
    }

    private void getCurrentSession() {
        String currentSessionData = sessionManager.getCurrentSession();
        // With no stored session nothing is fetched, and SESSION_ID stays unset until a session is
        // chosen in the dialog.
        if(currentSessionData != null && !currentSessionData.isEmpty()){
            ArrayList<HashMap<String, String>> mCurrentSessionList = new ArrayList<>();
            try {
                // The stored string is parsed into rows, and only the first row supplies the name
                // and id.
                mCurrentSessionList = functions.getArrayFromString(currentSessionData);
                this.SESSION_NAME = mCurrentSessionList.get(0).get(ApiGetCurrentSessionDetails.KEY_session_name);
                tvSessionName.setText("Session: "+SESSION_NAME);
                this.SESSION_ID = mCurrentSessionList.get(0).get(ApiGetCurrentSessionDetails.KEY_session_id);
            } catch (JSONException e) {
                e.printStackTrace();
                // On a parse error the method returns before fetching, so the screen stays without
                // data.
                return;
            }

            // This runs only when parsing succeeded.
            getFeeSettlementDashboard();
        }
    }

    private void getFeeSettlementDashboard() {
        // The task reads SESSION_ID when doInBackground runs, so the session current at that
        // moment is the one fetched.
        if(connectionDetector.isConnectingToInternet()){
            new SettlementDashboardTaskLoader().execute();
        }else{
            // An earlier indefinite bar is dismissed so bars do not stack; RETRY calls this method
            // again, which rechecks the connection.
            if(snackbar!=null){
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(rlParent,"Internet Connection Problem !!!",Snackbar.LENGTH_INDEFINITE)
                    .setAction("RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            getFeeSettlementDashboard();
                        }
                    });
            View sbView = snackbar.getView();
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));

            shakeAnimation(sbView);
            snackbar.show();
        }
    }

    private void shakeAnimation(View sbView) {

        // Every argument is a translationX position in pixels spread evenly over mDuration: 14
        // values give 13 steps of about 54 ms at 700 ms, moving between -25 and 25 and ending at
        // 0.
        ObjectAnimator animation = ObjectAnimator.ofFloat(sbView, "translationX", 0, 0.1f, -25, 0.26f, 25, 0.42f, -25, 0.58f, 25, 0.74f, -25, 0.9f, 1, 0);
        animation.setDuration(mDuration);
        animation.start();
    }

    private void FindView() {
        rlParent = findViewById(R.id.rl_parent_settlement);
        btnViewAll = findViewById(R.id.btn_view_all_fee_settlement);
        btnSettleFee = findViewById(R.id.btn_settle_fee_settlement);
        rvRequestList = findViewById(R.id.rv_fee_settlement_request);
        tvEmptyRequestList = findViewById(R.id.tv_empty_settlement);
        tvPending = findViewById(R.id.tv_pending_settlement);
        tvSettled = findViewById(R.id.tv_settled_settlement);
        tvRejected = findViewById(R.id.tv_rejected_settlement);
        tvSettlementRequestAmount = findViewById(R.id.tv_settlement_request_amount_settlement);
        tvDuesettledAmount = findViewById(R.id.tv_due_settled_amount_settlement);
        tvFeeSettledAmount = findViewById(R.id.tv_fee_settled_amount_settlement);
        llChangeSession = findViewById(R.id.ll_change_session);
        tvSessionName = findViewById(R.id.tv_session_name);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back finishes the activity and returns true, consuming the key.
                finish();
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    private class SettlementDashboardTaskLoader extends AsyncTask<String,String,String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The loader cannot be cancelled by the user, so it stays until onPostExecute
            // dismisses it; the school code is read here on the UI thread for the background call.
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... strings) {

            mSettlementRequest.clear();
            ApiGetFeeSettlementDashboard mApiGetFeeSettlementDashboard = new ApiGetFeeSettlementDashboard(SettlementActivity.this);
            try {
                // The request list is cleared before the call. If the call throws JSONException,
                // a load failure is reported instead of the list.
                mSettlementRequest = mApiGetFeeSettlementDashboard.getFeeSettlementDashboard(SESSION_ID,SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
                // A non-null result is the only failure signal onPostExecute checks.
                return "ERROR";
            }

            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();
            // Failure path: both the list and its empty text are hidden so neither stale rows nor
            // a false empty message shows, and an indefinite snackbar offers RETRY. Returning here
            // skips the counters and the tab reset.
            if(s != null){
                rvRequestList.setVisibility(View.GONE);
                tvEmptyRequestList.setVisibility(View.GONE);
                if(snackbar!=null){
                    snackbar.dismiss();
                }
                snackbar = Snackbar.make(rlParent,"Unable to load settlement data",Snackbar.LENGTH_INDEFINITE)
                        .setAction("RETRY", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                getFeeSettlementDashboard();
                            }
                        });
                snackbar.show();
                return;
            }
            // Counters start first, then Pending is selected, so every successful fetch, including
            // one after a session change, opens on the Pending tab.
            getSettlementAmount();
            FLAG_PENDING = true;
            FLAG_SETTLED = false;
            FLAG_REJECTED = false;
            setRequestList();

        }
    }

    private void getSettlementAmount() {
        setDueSettlementRequest(request_amount);
        setDueSettledAmount(settled_due_amount);
        setFeeSettledAmount(settled_fee_amount);
    }

    private void setFeeSettledAmount(int amount) {
        // Counts from 0 to amount over 1000 ms, writing "Rs" and the current value on two lines
        // each frame. Object values need an evaluator; this one rounds, so the text always shows
        // whole numbers. Example: amount 250 at fraction 0.5 gives round(0 + 250 * 0.5) = 125,
        // shown as Rs over 125.
        ValueAnimator animator = new ValueAnimator();
        animator.setObjectValues(0,amount);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                tvFeeSettledAmount.setText("Rs\n"+valueAnimator.getAnimatedValue());
            }
        });
        animator.setEvaluator(new TypeEvaluator<Integer>() {
            @Override
            public Integer evaluate(float fraction, Integer startValue, Integer endValue) {
                return Math.round(startValue+(endValue - startValue)*fraction);
            }
        });
        animator.setDuration(1000);
        animator.start();
    }

    private void setDueSettledAmount(int amount) {
        // Same counter as setFeeSettledAmount, writing into tvDuesettledAmount; a negative amount
        // counts down from 0.
        ValueAnimator animator = new ValueAnimator();
        animator.setObjectValues(0,amount);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                tvDuesettledAmount.setText("Rs\n"+valueAnimator.getAnimatedValue());
            }
        });
        animator.setEvaluator(new TypeEvaluator<Integer>() {
            @Override
            public Integer evaluate(float fraction, Integer startValue, Integer endValue) {
                return Math.round(startValue+(endValue - startValue)*fraction);
            }
        });
        animator.setDuration(1000);
        animator.start();
    }

    private void setDueSettlementRequest(int amount) {
        // Same counter for tvSettlementRequestAmount; getSettlementAmount starts this one first,
        // and the three then run at the same time.
        ValueAnimator animator = new ValueAnimator();
        animator.setObjectValues(0,amount);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                tvSettlementRequestAmount.setText("Rs\n"+valueAnimator.getAnimatedValue());
            }
        });
        animator.setEvaluator(new TypeEvaluator<Integer>() {
            @Override
            public Integer evaluate(float fraction, Integer startValue, Integer endValue) {
                return Math.round(startValue+(endValue - startValue)*fraction);
            }
        });
        animator.setDuration(1000);
        animator.start();
    }

    private void setRequestList() {
        // Each of the three blocks styles its tab as selected or not, and the block whose flag is
        // true sets SETTLEMENT_STATUS.
        if(FLAG_PENDING){
            tvPending.setBackgroundResource(R.drawable.bg_select_class);
            tvPending.setTextColor(ContextCompat.getColor(getApplicationContext() , R.color.highlight_color1));
            SETTLEMENT_STATUS = String.valueOf(1);
        }else{
            tvPending.setBackgroundResource(R.drawable.bg_deselect_class);
            tvPending.setTextColor(ContextCompat.getColor(getApplicationContext() , R.color.white));
        }

        if(FLAG_SETTLED){
            tvSettled.setBackgroundResource(R.drawable.bg_select_class);
            tvSettled.setTextColor(ContextCompat.getColor(getApplicationContext() , R.color.highlight_color1));
            SETTLEMENT_STATUS = String.valueOf(2);
        }else{
            tvSettled.setBackgroundResource(R.drawable.bg_deselect_class);
            tvSettled.setTextColor(ContextCompat.getColor(getApplicationContext() , R.color.white));
        }

        if(FLAG_REJECTED){
            tvRejected.setBackgroundResource(R.drawable.bg_select_class);
            tvRejected.setTextColor(ContextCompat.getColor(getApplicationContext() , R.color.highlight_color1));
            SETTLEMENT_STATUS = String.valueOf(3);
        }else{
            tvRejected.setBackgroundResource(R.drawable.bg_deselect_class);
            tvRejected.setTextColor(ContextCompat.getColor(getApplicationContext() , R.color.white));
        }


        // A fresh list on each call, so the adapter holds only rows of the chosen status and
        // earlier filters do not carry over.
        ArrayList<HashMap<String, String>> mList = new ArrayList<>();
        mList.clear();

        for(int i=0;i<mSettlementRequest.size();i++){
            // The match ignores case. Example: rows with statuses 1, 2, 1 and the Pending tab give
            // a list of two rows.
            if(mSettlementRequest.get(i).get(ApiGetFeeSettlementRequest.KEY_settlement_status).equalsIgnoreCase(SETTLEMENT_STATUS)){
                mList.add(mSettlementRequest.get(i));
            }
        }

        // A new adapter and layout manager replace the old ones on each call; the RecyclerView
        // itself is also passed to the adapter.
        if(!mList.isEmpty()){
            rvFeeSettlementRequestAdapter = new RvFeeSettlementRequestAdapter(SettlementActivity.this,mList,rvRequestList);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
            rvRequestList.setLayoutManager(layoutManager);
            rvRequestList.setItemAnimator(new DefaultItemAnimator());
            rvRequestList.setNestedScrollingEnabled(false);
            rvRequestList.setAdapter(rvFeeSettlementRequestAdapter);

            rvRequestList.setVisibility(View.VISIBLE);
            tvEmptyRequestList.setVisibility(View.GONE);
        }else{
            // With no matching rows the list is hidden and the empty text shown, so the previous
            // tab's rows do not stay visible.
            rvRequestList.setVisibility(View.GONE);
            tvEmptyRequestList.setVisibility(View.VISIBLE);
        }

    }
}
