/*
 * Shows the accessory publications of the school code stored in the session as a scrolling list.
 * On creation it checks connectivity: when online it runs GetPublicationListClass, which shows a
 * loader that cannot be cancelled, reads the school code, fetches the rows off the UI thread and
 * binds them to the RecyclerView. When offline it hides the content and shows a shaking snackbar
 * with no timeout, whose RETRY action runs the whole check again. A failed load also gets a RETRY
 * snackbar. The add button opens AddNewPublicationsActivity, and both Back and Up finish the
 * screen.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import talrebex.RvPublicationListAdapter;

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

import calvora.ApiGetAccessoriesPublication;

public class AccessoriesPublicationListActivity extends AppCompatActivity {

    Activity mActivity;
    CustomProgressLoader customProgressLoader;
    SessionManager sessionManager;
    ConnectionDetector connectionDetector;
    RelativeLayout rlParent;
    RecyclerView rv_publication_list;
    RvPublicationListAdapter rvPublicationListAdapter;
    /**
     * Rows for the list, one string-keyed map per publication; the background task replaces the
     * reference with the API result, and the adapter is handed this same instance.
     */
    ArrayList<HashMap<String, String>> mDataList = new ArrayList<HashMap<String, String>>();
    /**
     * Read on the UI thread in onPreExecute, so the background call uses the value current when
     * the task starts.
     */
    String SCHOOL_CODE;
    Button btn_add_new_publication;
    /**
     * Kept so a fresh offline message can dismiss the one still showing instead of stacking on top
     * of it.
     */
    Snackbar snackbar;
    /**
     * 500 + 200 = 700 milliseconds, the length of the shake animation.
     */
    private static final int DURATION = 500 + 200;
    protected long mDuration = DURATION;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accessories_publication_list);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The Up arrow's press arrives as android.R.id.home in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mActivity = this;
        connectionDetector = new ConnectionDetector(mActivity);
        customProgressLoader = new CustomProgressLoader(mActivity);
        sessionManager = new SessionManager(getApplicationContext());
        // Must run before getPublicationList, which uses rlParent for visibility and as the
        // snackbar anchor.
        FindView();
        getPublicationList();
        btn_add_new_publication.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(AccessoriesPublicationListActivity.this,AddNewPublicationsActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
            }
        });
    }

    /**
     * Entry point for both the first load and every RETRY action; each call checks connectivity
     * again and creates a new task, because an AsyncTask instance can run only once.
     */
    private void getPublicationList() {
        if (connectionDetector.isConnectingToInternet()) {
            rlParent.setVisibility(View.VISIBLE);
            new GetPublicationListClass().execute();
        } else {
            // Hides the content while offline; the next connected attempt makes it visible again.
            rlParent.setVisibility(View.GONE);
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getPublicationList();
                }
            });

            View sbView = snackbar.getView();
            // Restyles the snackbar's own text view, found by the material library's snackbar_text
            // id.
            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            sbView.setBackgroundColor((ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3)));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(sbView);
            snackbar.show();
        }
    }

    private void shakeAnimation(View view) {
        // shake the view horizontally
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, "translationX", 0, 0.1f, -25, 0.26f, 25, 0.42f, -25, 0.58f, 25, 0.74f, -25, 0.9f, 1, 0);
        anim.setDuration(mDuration);
        anim.start();
    }

    private void FindView() {
        rlParent = (RelativeLayout) findViewById(R.id.rlParent);
        rv_publication_list = (RecyclerView) findViewById(R.id.rv_publication_list);
        btn_add_new_publication = (Button) findViewById(R.id.btn_add_new_publication);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Finishes and still returns the superclass result for the item.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Consumes the Back key by returning true, so the default handling does not run as
            // well.
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Its parameters are unused; the result is null on success and "error" when the API call
     * throws JSONException.
     */
    private class GetPublicationListClass extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            // Keeps Back from dismissing the loader while the fetch runs; onPostExecute dismisses
            // it.
            customProgressLoader.setCancelable(false);
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... strings) {
            // If the call throws JSONException, mDataList stays this cleared list and an error
            // with a retry is shown.
            mDataList.clear();
            ApiGetAccessoriesPublication apiGetAccessoriesPublication = new ApiGetAccessoriesPublication(mActivity);
            try {
                // The result replaces the list reference, so the null and empty checks in
                // onPostExecute guard what the API returned.
                mDataList = apiGetAccessoriesPublication.getAccessoriesPublication(SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
                return "error";
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();
            // Any non-null result marks a failed load.
            if (s != null) {
                snackbar = Snackbar.make(rlParent, "Unable to load publications !!!", Snackbar.LENGTH_INDEFINITE);
                snackbar.setAction("RETRY", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getPublicationList();
                    }
                });
                snackbar.show();
            }
            // Only a non-empty result gets a new layout manager and adapter; otherwise the
            // RecyclerView is left as it was.
            if (mDataList != null && !mDataList.isEmpty()) {
                rv_publication_list.setLayoutManager(new LinearLayoutManager(mActivity));
                rv_publication_list.setNestedScrollingEnabled(false);
                rv_publication_list.setItemAnimator(new DefaultItemAnimator());
                rvPublicationListAdapter = new RvPublicationListAdapter(mActivity, mDataList);
                rv_publication_list.setAdapter(rvPublicationListAdapter);
            }
        }
    }
}
