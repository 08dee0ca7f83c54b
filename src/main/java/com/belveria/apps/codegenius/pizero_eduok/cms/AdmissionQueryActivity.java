/*
 * Lists the admission queries for one academic session and opens a detail screen for a tapped row.
 * The session comes from the launching intent's SESSION_ID and SESSION_NAME extras. If those are
 * absent, it comes from the current session that SessionManager stores as a JSON string. Either
 * path then calls getAdmissionQuery, which runs AdmissionQueryGetter when online to load rows into
 * mData off the main thread. When the rows arrive, the count appears in the title and either the
 * list or a no-data message is shown. mData is shared between that fetch and the row click
 * handler, which passes the tapped row's map on to AdmissionQueryDetailsActivity.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import talrebex.RvAdmissionQueryListAdapter;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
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
import com.belveria.apps.codegenius.pizero_eduok.SessionSelection;

import java.util.ArrayList;
import java.util.HashMap;

import listener.RecycleViewTouchListener;

import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;

import org.json.JSONException;

import ralrania.ApiGetCurrentSessionDetails;

import calvora.ApiGetAllAdmissionQuery;

public class AdmissionQueryActivity extends AppCompatActivity {

    RecyclerView rvQuery;
    RvAdmissionQueryListAdapter rvAdmissionQueryListAdapter;
    RelativeLayout rl_parent;
    CustomProgressLoader customProgressLoader;
    Snackbar snackbar;

    ConnectionDetector connectionDetector;
    Functions functions;
    SessionManager sessionManager;
    String SESSION_ID,SCHOOL_CODE;
    TextView tvNoData,tvSessionName;
    LinearLayout llChangeSession;
    protected long mDuration = DURATION;
    private static final int DURATION = 700;

    /**
     * Rows of the current query list; each fetch replaces it, and a click looks up its row here by
     * adapter position.
     */
    ArrayList<HashMap<String, String>> mData = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admission_query);

        sessionManager = new SessionManager(getApplicationContext());
        customProgressLoader = new CustomProgressLoader(this);
        connectionDetector = new ConnectionDetector(getApplicationContext());
        functions = new Functions(getApplicationContext());

        FindView();

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Intent intent = getIntent();
        // Extras take priority over the stored session; the given name is shown as is, without the
        // "Session: " prefix used by getCurrentSession.
        if(intent.hasExtra("SESSION_ID")){
            SESSION_ID = intent.getStringExtra("SESSION_ID");
            tvSessionName.setText(intent.getStringExtra("SESSION_NAME"));
            getAdmissionQuery();
        }else {
            getCurrentSession();
        }

        llChangeSession.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new SessionSelection(AdmissionQueryActivity.this).openSessionListDialog();
            }
        });

        // The tap position indexes mData directly, which matches the list order because the
        // adapter is built from that same list.
        rvQuery.addOnItemTouchListener(new RecycleViewTouchListener(getApplicationContext(), rvQuery, new RecycleViewTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                Intent intent = new Intent(AdmissionQueryActivity.this, AdmissionQueryDetailsActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                // A HashMap is Serializable, so the whole row travels to the detail screen under
                // the "INQUERY" key.
                intent.putExtra("INQUERY",mData.get(position));
                startActivity(intent);            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
    }

    /**
     * Parses the stored session string into rows and takes the name and id from the first row. If
     * the string is null or empty, or parsing throws, no fetch starts and the list keeps its
     * initial layout state.
     */
    private void getCurrentSession() {
        String result = sessionManager.getCurrentSession();
        if(result != null && !result.isEmpty()){
            // This local list shadows the field, so the parsed session rows never mix with the
            // query rows.
            ArrayList<HashMap<String, String>> mData = new ArrayList<>();
            try {
                mData= functions.getArrayFromString(result);
                tvSessionName.setText("Session: "+ mData.get(0).get(ApiGetCurrentSessionDetails.KEY_session_name));
                SESSION_ID = mData.get(0).get(ApiGetCurrentSessionDetails.KEY_session_id);
                getAdmissionQuery();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void FindView() {
        rl_parent=findViewById(R.id.rl_parent_admission_query);
        rvQuery=findViewById(R.id.rv_admission_query);
        tvNoData=findViewById(R.id.tv_no_data_admission_query);
        llChangeSession=findViewById(R.id.ll_change_session);
        tvSessionName=findViewById(R.id.tv_session_name);
    }

    /**
     * Fetches when online; otherwise shows an indefinite snackbar whose RETRY re-enters this
     * method until a connection is found.
     */
    private void getAdmissionQuery(){
        if(connectionDetector.isConnectingToInternet()) {
            AdmissionQueryGetter admissionQueryGetter = new AdmissionQueryGetter();
            admissionQueryGetter.execute();
        }else {
            // Dismisses any earlier snackbar so repeated retries show only one message.
            if(snackbar!=null){
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(rl_parent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getAdmissionQuery();
                }
            });
            View snackbarView = snackbar.getView();
//Change Snack bar TextView font colour
            TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
//Change Snack bar background colour
            snackbarView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(),R.color.primary_color_shade3));
//Change Action Button font colour
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
            shakeAnimation(snackbarView);
            snackbar.show();
        }
    }

    private class AdmissionQueryGetter extends AsyncTask<String,String,String>{
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            // Not cancellable, so back cannot close the loader while the request is running.
            customProgressLoader.setCancelable(false);

            //Get details from session
            SCHOOL_CODE=sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... strings) {
            ApiGetAllAdmissionQuery admissionQuery = new ApiGetAllAdmissionQuery(AdmissionQueryActivity.this);
            // If the API throws, the reassignment is skipped and the cleared list remains, giving
            // a count of 0 and the no-data view.
            mData.clear();
            try {
                mData = admissionQuery.getAdmissionQuery(SCHOOL_CODE,SESSION_ID);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();
            // The title shows the row count, for example three rows give "Admission Query(3)".
            getSupportActionBar().setTitle("Admission Query("+ mData.size() +")");
            if(mData!=null && !mData.isEmpty()){
                // A new adapter and layout manager are attached on each successful fetch,
                // replacing any earlier ones.
                rvAdmissionQueryListAdapter = new RvAdmissionQueryListAdapter(AdmissionQueryActivity.this,mData);

                LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
                rvQuery.setLayoutManager(mLayoutManager);
                rvQuery.setItemAnimator(new DefaultItemAnimator());
                rvQuery.setNestedScrollingEnabled(false);
                rvQuery.setAdapter(rvAdmissionQueryListAdapter);

                rvQuery.setVisibility(View.VISIBLE);
                tvNoData.setVisibility(View.GONE);
            }else {
                // An empty or failed result hides the list and shows the no-data text in its
                // place.
                rvQuery.setVisibility(View.GONE);
                tvNoData.setVisibility(View.VISIBLE);
            }
        }
    }

    private void shakeAnimation(View view) {
        ObjectAnimator translateAnimation =
                ObjectAnimator.ofFloat(view, "translationX", 0, .1f, -25, .26f, 25, .42f, -25, .58f, 25, .74f, -25, .9f, 1, 0);
        translateAnimation.setDuration(mDuration).start();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow closes this screen.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back finishes the screen and returns true, so the key event is consumed here.
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
