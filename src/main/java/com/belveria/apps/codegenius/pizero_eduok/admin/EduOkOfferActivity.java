/*
 * Fetches the offer list for the school code stored in the session and shows it as a vertical
 * list. onCreate binds the views, builds the helpers and then calls getEduOkOffer. When online,
 * getEduOkOffer runs EduOkOfferGetterClass; when offline, it shows an indefinite snackbar whose
 * RETRY action calls getEduOkOffer again. The task shows a non-cancelable loader, reads the school
 * code on the UI thread, fetches in the background, and attaches an adapter in onPostExecute only
 * when the result has entries.
 */
package com.belveria.apps.codegenius.pizero_eduok.admin;

import adapter_admin.RvSchoolOfferListAdapter;

import android.animation.ObjectAnimator;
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

import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;

import org.json.JSONException;

import ralrania.ApiGetSchoolOffer;

public class EduOkOfferActivity extends AppCompatActivity {

    SessionManager sessionManager;
    Functions functions;
    ConnectionDetector connectionDetector;
    CustomProgressLoader customProgressLoader;

    Snackbar snackbar;
    /**
     * Length of the snackbar shake in milliseconds, copied into mDuration.
     */
    private static final int DURATION = 700;
    protected long mDuration = DURATION;

    /**
     * Written in onPreExecute on the UI thread and read by doInBackground.
     */
    String SCHOOL_CODE;

    RelativeLayout rlParent;
    RecyclerView rvOffer;
    RvSchoolOfferListAdapter rvSchoolOfferListAdapter;

    /**
     * Replaced wholesale by the API result in doInBackground, so onPostExecute checks it for both
     * null and empty.
     */
    ArrayList<HashMap<String,String>> mDataList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edu_ok_offer);

        // Runs first because rlParent must be bound before the offline snackbar can be anchored to
        // it.
        FindView();

        sessionManager = new SessionManager(getApplicationContext());
        functions = new Functions(getApplicationContext());
        connectionDetector = new ConnectionDetector(EduOkOfferActivity.this);
        customProgressLoader = new CustomProgressLoader(EduOkOfferActivity.this);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        getEduOkOffer();
    }

    private void FindView()
    {
        rlParent = (RelativeLayout) findViewById(R.id.rl_parent_eduok_offer);
        rvOffer = (RecyclerView) findViewById(R.id.rv_offer_eduok_offer);
    }

    private void getEduOkOffer()
    {
        if(connectionDetector.isConnectingToInternet())
        {
            EduOkOfferGetterClass eduOkOfferGetterClass = new EduOkOfferGetterClass();
            eduOkOfferGetterClass.execute();
        }else {

            if (snackbar != null) {
                snackbar.dismiss();
            }
            // An indefinite snackbar stays up until RETRY is tapped or another snackbar replaces
            // it.
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE)
                    .setAction("RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getEduOkOffer();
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

    private void shakeAnimation(View view) {

        // All 14 values are pixel offsets for translationX, spaced evenly over the 700 ms
        // duration.
        ObjectAnimator obj = ObjectAnimator.ofFloat(view,
                "translationX", 0, 0.10f, -25, 0.26F, 25, 0.42F,
                -25, 0.58F, 25, 0.74F, -25, 0.9F,
                1f, 0);

        obj.setDuration(mDuration);
        obj.start();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The Up arrow finishes the activity but still hands the event to super.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back finishes the activity and consumes the key event.
                finish();
                return true;

            default:
        }
        return super.onKeyDown(keyCode, event);
    }

    private class EduOkOfferGetterClass extends AsyncTask<String, String, String>{
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // A transparent window background leaves only the loader's own content visible. It is
            // made non-cancelable for the length of the fetch.
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);

            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... strings) {
            ApiGetSchoolOffer apiGetSchoolOffer = new ApiGetSchoolOffer(EduOkOfferActivity.this);
            // Clears the old list before the call. If getSchoolOffer throws, the cleared list is
            // what onPostExecute sees, so nothing new is shown.
            mDataList.clear();
            try {
                mDataList = apiGetSchoolOffer.getSchoolOffer(SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            customProgressLoader.dismiss();

            // With a null or empty result, only the loader is dismissed and the RecyclerView keeps
            // whatever adapter it had before.
            if(mDataList != null && !mDataList.isEmpty())
            {
                // A new adapter and layout manager are created on each successful load rather than
                // updating an existing adapter.
                rvSchoolOfferListAdapter = new RvSchoolOfferListAdapter(EduOkOfferActivity.this,mDataList);
                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
                rvOffer.setLayoutManager(layoutManager);
                rvOffer.setItemAnimator(new DefaultItemAnimator());
                // Nested scrolling is turned off so the list scrolls with the surrounding layout.
                rvOffer.setNestedScrollingEnabled(false);
                rvOffer.setAdapter(rvSchoolOfferListAdapter);
            }
        }
    }
}
