/*
 * Shows the school's subject master list and opens a screen for adding a subject. onCreate sets up
 * the toolbar and helpers, finds the views, wires the add button and calls getMasterSubjectList.
 * That method starts the fetch task when ConnectionDetector reports a connection, and otherwise
 * shows a RETRY snackbar. The task reads the school code on the UI thread and loads rows in the
 * background. When parsing fails it returns "error" so onPostExecute can offer a retry, and a
 * non-empty list is bound to the RecyclerView. The list is fetched in onCreate and again only
 * through a RETRY action.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import talrebex.RvMasterSubjectListAdapter;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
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

import calvora.ApiGetSubjectMasterList;

public class SubjectMasterListActivity extends AppCompatActivity {
    private static final int DURATION = 700;
    RecyclerView rv_master_subject_list;
    RvMasterSubjectListAdapter masterSubjectListAdapter;
    /**
     * Replaced wholesale by the API result; the adapter is built from whatever instance this field
     * holds after the fetch.
     */
    ArrayList<HashMap<String, String>> mDataList = new ArrayList<>();
    Button btn_add_new_subject_submasterlist;
    String SCHOOL_CODE;
    RelativeLayout rlParent;
    Snackbar snackbar;
    ConnectionDetector connectionDetector;
    /**
     * Alias of this activity, used as the Context for the helpers, the add intent, the API getter
     * and the adapter.
     */
    Activity mActivity;
    CustomProgressLoader customProgressLoader;
    SessionManager sessionManager;
    protected long mDuration = DURATION;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subject_master_list);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // mActivity has to be set before the helpers below, which take it as their Context.
        mActivity = this;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        //Setup Global Objects
        connectionDetector = new ConnectionDetector(mActivity);
        customProgressLoader = new CustomProgressLoader(mActivity);
        sessionManager = new SessionManager(getApplicationContext());

        //Finding View
        FindView();
        btn_add_new_subject_submasterlist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(mActivity,AddNewSubjectActivity.class);
                // CLEAR_TOP clears the activities above an AddNewSubjectActivity already in the
                // task, instead of stacking another one on top.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }
        });
        //Method
        getMasterSubjectList();
    }

    /**
     * When offline, RETRY calls this method again. Each failed check dismisses the old snackbar
     * and shows a new one, recolored and shaken before it appears.
     */
    private void getMasterSubjectList() {
        if (connectionDetector.isConnectingToInternet()) {
            new GetterSubjectMasterListClass().execute();
        } else {
            if (snackbar != null) {snackbar.dismiss();}
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getMasterSubjectList();
                }
            });
            View sbView = snackbar.getView();
            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(sbView);
            snackbar.show();
        }
    }

    /**
     * The 14 entries are all translationX values spaced evenly over 700 ms, so the view swings
     * between -25 and 25 and ends back at 0.
     */
    private void shakeAnimation(View view) {
        float loc = 25;
        float[] keyframes = new float[]{0, .10f, -loc, .26f, loc, .42f, -loc, .58f, loc, .74f, -loc, .90f, 1, 0};
        ObjectAnimator mAnimator = ObjectAnimator.ofFloat(view, "translationX", keyframes);
        mAnimator.setDuration(mDuration);
        mAnimator.start();
    }

    /**
     * The result string signals the outcome: null means the call returned, and "error" means a
     * JSONException was caught.
     */
    private class GetterSubjectMasterListClass extends AsyncTask<String,String,String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            // The school code is read on the UI thread, before the background fetch uses it.
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... strings) {
            // Cleared before fetching. On JSONException the list stays empty, so the error
            // snackbar shows and nothing is bound.
            mDataList.clear();
            ApiGetSubjectMasterList mGetter = new ApiGetSubjectMasterList(mActivity);
            try {
                mDataList = mGetter.getSubjectMasterList(SCHOOL_CODE);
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
            // Any non-null result is treated as a failure. This snackbar is neither recolored nor
            // shaken, and its RETRY runs the connection check again before fetching.
            if (s != null) {
                if (snackbar != null) {snackbar.dismiss();}
                snackbar = Snackbar.make(rlParent, "Unable to load subjects", Snackbar.LENGTH_INDEFINITE);
                snackbar.setAction("RETRY", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getMasterSubjectList();
                    }
                });
                snackbar.show();
            }
            // The layout manager, animator and adapter are created anew on each non-empty load; an
            // empty or failed load leaves the list untouched.
            if (mDataList != null && !mDataList.isEmpty()){
                rv_master_subject_list.setLayoutManager(new LinearLayoutManager(mActivity));
                rv_master_subject_list.setNestedScrollingEnabled(false);
                rv_master_subject_list.setItemAnimator(new DefaultItemAnimator());
                masterSubjectListAdapter = new RvMasterSubjectListAdapter(mActivity,mDataList);
                rv_master_subject_list.setAdapter(masterSubjectListAdapter);
            }
        }
    }

    private void FindView() {
        rlParent = (RelativeLayout) findViewById(R.id.rlParent);
        rv_master_subject_list = (RecyclerView) findViewById(R.id.rv_master_subject_list);
        btn_add_new_subject_submasterlist = (Button) findViewById(R.id.btn_add_new_subject_submasterlist);
    }


    //Optional Option Selected
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                 // Up finishes the activity before the superclass also sees the item.
                 finish();
                break;

        }
        return super.onOptionsItemSelected(item);
    }

    //Handle Back Button Effect
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back finishes the activity at once instead of using the default handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
               finish();
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }

    }
}
