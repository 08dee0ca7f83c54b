/*
 * Fetches the session list on a background task, stores it in mSessionData and shows it in the
 * RecyclerView, while isSessionListLoaded gates the add button. getSessionList clears that flag,
 * then either starts SessionListGetterTaskLoader or, when offline, shows a retry snackbar.
 * onPostExecute sets the flag from the outcome. The add button opens the add screen only after a
 * successful fetch whose rows hold no upcoming status.
 */
package com.belveria.apps.codegenius.pizero_eduok.admin;

import adapter_admin.RvSessionListAdapter;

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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import network.Functions;
import network.SessionManager;

import org.json.JSONException;

import ralrania.ApiGetSessionList;

/**
 * Admin screen that lists the school's sessions and lets the user add one upcoming session. The
 * list is fetched in onCreate and fetched again each time this screen is shown again.
 */
public class SessionListActivity extends AppCompatActivity {

    ConnectionDetector connectionDetector;
    Snackbar snackbar;
    CustomProgressLoader customProgressLoader;
    SessionManager sessionManager;
    String SCHOOL_CODE;
    Functions functions;

    RecyclerView rvSession;
    Button btnAddUpcomingSession;
    RvSessionListAdapter rvSessionListAdapter;

    RelativeLayout rlParent;

    /**
     * Length in milliseconds of the snackbar shake; mDuration starts from it and is the value
     * shakeAnimation uses.
     */
    private static final int DURATION = 700;
    protected long mDuration = DURATION;

    /**
     * Rows from the latest fetch, one map per session keyed by the ApiGetSessionList keys;
     * replaced whole by each fetch and scanned by isUpcomingSessionCreated.
     */
    ArrayList<HashMap<String, String>> mSessionData = new ArrayList<>();
    /**
     * True only after a fetch finished without a JSON error and returned a non-null list; reset to
     * false at the start of every fetch.
     */
    boolean isSessionListLoaded = false;

    String TAG_CURRENT_SESSION = "Current";
    String TAG_UPCOMING = "Upcoming";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_session_list);

        connectionDetector = new ConnectionDetector(getApplicationContext());
        sessionManager = new SessionManager(getApplicationContext());
        customProgressLoader = new CustomProgressLoader(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        // Views must be bound before getSessionList, whose offline branch anchors the snackbar on
        // rlParent and whose task later fills rvSession.
        FindView();

        getSessionList();


        btnAddUpcomingSession.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until a fetch succeeds, the list is fetched again instead of opening the add
                // screen.
                if(!isSessionListLoaded){
                    getSessionList();
                }else if(!isUpcomingSessionCreated()){
                    // NO_HISTORY drops the add screen from the back stack once it is left; coming
                    // back here runs onRestart, which fetches again so the upcoming check sees
                    // current server rows.
                    Intent mIntent = new Intent(SessionListActivity.this, AddUpcomingSessionActivity.class);
                    mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    mIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    startActivity(mIntent);
                }else{
                    Toast.makeText(SessionListActivity.this, "Session Already Created", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Refetches each time the activity returns from the stopped state, for example after the
        // add screen closes.
        getSessionList();
    }

    @Override
    protected void onDestroy() {
        // The loader dialog is dismissed before the activity is torn down so it does not outlive
        // the activity window.
        customProgressLoader.dismiss();
        super.onDestroy();
    }

    /**
     * Linear scan with early exit: true at the first row whose status equals "Upcoming" ignoring
     * case, false for an empty list. Example: statuses [Current, upcoming] return true at index 1.
     */
    private boolean isUpcomingSessionCreated() {
        boolean isAlreadyCreated=false;
        for(int i=0;i<mSessionData.size();i++){
            if(mSessionData.get(i).get(ApiGetSessionList.KEY_status).equalsIgnoreCase(TAG_UPCOMING)){
                isAlreadyCreated=true;
                break;
            }
        }

        return isAlreadyCreated;
    }

    private void getSessionList() {
        // Cleared first so that, until this fetch succeeds, the add button starts another fetch
        // instead of checking stale rows.
        isSessionListLoaded = false;
        if(connectionDetector.isConnectingToInternet()){
            new SessionListGetterTaskLoader().execute();
        }else{
            // An earlier indefinite bar is dismissed so repeated offline attempts do not stack
            // bars.
            if(snackbar!=null){
                snackbar.dismiss();
            }
            // LENGTH_INDEFINITE keeps the bar until RETRY is pressed or it is replaced; RETRY runs
            // this method again, which rechecks the connection.
            snackbar = Snackbar.make(rlParent,"Internet Connection Problem !!!",Snackbar.LENGTH_INDEFINITE)
                    .setAction("RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            getSessionList();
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
        // Every argument is a translationX position in pixels spread evenly over the duration: 14
        // values give 13 steps of about 54 ms at 700 ms, swinging between -25 and 25 and ending at
        // 0 so the bar settles where it started.
        ObjectAnimator animation = ObjectAnimator.ofFloat(sbView, "translationX", 0, 0.1f, -25, 0.26f, 25, 0.42f, -25, 0.58f, 25, 0.74f, -25, 0.9f, 1, 0);
        animation.setDuration(mDuration);
        animation.start();
    }

    private void FindView() {
        rlParent = findViewById(R.id.rl_parents_session_list);
        btnAddUpcomingSession = findViewById(R.id.btn_add_upcoming_session_session_list);
        rvSession = findViewById(R.id.rv_session_session_list);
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
                // Back is consumed here: the activity finishes and true stops further handling of
                // the key.
                finish();
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    private class SessionListGetterTaskLoader extends AsyncTask<String,String,String>{

        /**
         * Set only when the API call throws JSONException; every execute uses a new task instance,
         * so it starts false for each fetch.
         */
        boolean fetchFailed;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Transparent window background so only the loader's own content shows;
            // setCancelable(false) keeps back presses from closing it while the fetch runs.
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);

            // Read on the UI thread before doInBackground passes it to the API.
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... voids) {

            ApiGetSessionList mApiGetSessionList = new ApiGetSessionList(SessionListActivity.this);

            // The list is replaced with an empty one before the call. If the call throws
            // JSONException, the list stays empty and onPostExecute leaves the RecyclerView as it was.
            mSessionData = new ArrayList<>();
            try {
                mSessionData = mApiGetSessionList.getSessionList(SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
                fetchFailed = true;
            }

            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();
            // Example: no exception and a non-null list of zero or more rows gives true; an
            // exception or a null list gives false, so the next add click fetches again.
            isSessionListLoaded = !fetchFailed && mSessionData != null;
            if(fetchFailed){
                Toast.makeText(SessionListActivity.this, "Could not load sessions", Toast.LENGTH_SHORT).show();
            }

            // A null or empty result keeps the previous adapter; otherwise a new adapter and
            // layout manager replace the old ones on each successful load, with nested scrolling
            // turned off for the list.
            if(mSessionData!=null && !mSessionData.isEmpty()){
                rvSessionListAdapter = new RvSessionListAdapter(SessionListActivity.this,mSessionData);
                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
                rvSession.setLayoutManager(layoutManager);
                rvSession.setItemAnimator(new DefaultItemAnimator());
                rvSession.setNestedScrollingEnabled(false);
                rvSession.setAdapter(rvSessionListAdapter);
            }


        }
    }
}
