/*
 * Fetches a school's fee receipt settings in the background and shows the ones whose setting type
 * is Boolean in a list. onCreate builds the helpers and calls getFeeReceiptSettingData, which
 * either starts the fetch task or, when offline, shows an indefinite snackbar whose RETRY calls it
 * again. The task stores the rows in mFeeReceiptData, then on the UI thread splits them by setting
 * type: Boolean rows go to the adapter, and MCQ rows are collected into mMCQData. A JSON failure
 * is reported through the task's return value and produces a separate retry snackbar.
 */
package com.belveria.apps.codegenius.pizero_eduok.admin;

import adapter_admin.RvFeeReceiptBooleanTypeSettingAdapter;

import android.animation.ObjectAnimator;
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

import calvora.ApiGetFeeReceiptSettingsData;

@SuppressWarnings("deprecation")
public class FeeReceiptSettingsActivity extends AppCompatActivity {

    ConnectionDetector connectionDetector;


    SessionManager sessionManager;

    String SCHOOL_CODE;

    CustomProgressLoader customProgressLoader;
    Snackbar snackbar;

    Functions functions;
    /**
     * All settings rows for the school as returned by the API. The two lists below are filtered
     * from it after each fetch that returns rows.
     */
    ArrayList<HashMap<String, String>> mFeeReceiptData = new ArrayList<>();

    ArrayList<HashMap<String, String>> mBooleanData = new ArrayList<>();
    ArrayList<HashMap<String, String>> mMCQData = new ArrayList<>();


    //Find views
    RelativeLayout rlParent;
    RecyclerView rvBooleanType;


    //Adapter for list
    RvFeeReceiptBooleanTypeSettingAdapter rvFeeReceiptBooleanTypeSettingAdapter;


    private static final int DURATION = 700;
    /**
     * Length of the snackbar shake in milliseconds, passed to setDuration in shakeAnimation.
     */
    protected long mDuration = DURATION;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fee_receipt_settings);

        // Built with the application context, while the progress loader below is given this
        // activity.
        connectionDetector = new ConnectionDetector(getApplicationContext());

        sessionManager = new SessionManager(getApplicationContext());

        customProgressLoader = new CustomProgressLoader(FeeReceiptSettingsActivity.this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //Find Views
        FindView();


        //Get data
        getFeeReceiptSettingData();


    }

    /**
     * Must run before getFeeReceiptSettingData, since the offline and error snackbars anchor on
     * rlParent and the results are bound to rvBooleanType.
     */
    private void FindView() {
        rlParent = findViewById(R.id.rl_parent_fee_receipt_setting);
        rvBooleanType = findViewById(R.id.rv_boolean_type_fee_receipt_setting);
    }

    private void getFeeReceiptSettingData() {
        // When offline, any previous snackbar is replaced by one whose RETRY checks the connection
        // again through this same method.
        if (connectionDetector.isConnectingToInternet()) {
            new FeeReceiptDataGetterTaskLoader().execute();
        } else {
            if (snackbar != null)
                snackbar.dismiss();
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getFeeReceiptSettingData();
                }
            });

            // Changing snackbar colors
            View sbView = snackbar.getView();
            TextView textView = sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));

            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(sbView);
            snackbar.show();
        }
    }

    private class FeeReceiptDataGetterTaskLoader extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);

            // The school code is read on the UI thread before the background call uses it.
            SCHOOL_CODE = sessionManager.getSchoolCode();

        }

        @Override
        protected String doInBackground(String... strings) {
            // The old rows are cleared first, so a failed call leaves an empty list behind.
            mFeeReceiptData.clear();
            ApiGetFeeReceiptSettingsData apiGetFeeReceiptSettingsData = new ApiGetFeeReceiptSettingsData(FeeReceiptSettingsActivity.this);
            try {
                mFeeReceiptData = apiGetFeeReceiptSettingsData.getFeeReceiptSettingsData(SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
                // Returns "error" to mark a JSON failure. onPostExecute treats any non-null result
                // as a failure and null as a success.
                return "error";
            }

            return null;
        }

        @Override
        protected void onPostExecute(String success) {
            super.onPostExecute(success);
            customProgressLoader.dismiss();

            // A failure shows a plain retry snackbar, without the colors or shake used for the
            // offline message, and returns before any list binding.
            if (success != null) {
                if (snackbar != null)
                    snackbar.dismiss();
                snackbar = Snackbar.make(rlParent, "Unable to load settings !!!", Snackbar.LENGTH_INDEFINITE);
                snackbar.setAction("RETRY", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getFeeReceiptSettingData();
                    }
                });
                snackbar.show();
                return;
            }


            // With no rows, nothing is bound. Otherwise the Boolean rows are filtered and shown,
            // and the MCQ rows are kept in mMCQData.
            if (!mFeeReceiptData.isEmpty()) {

                mBooleanData = getBooleanTypeSetting();
                rvBooleanType.setLayoutManager(new LinearLayoutManager(FeeReceiptSettingsActivity.this));
                rvBooleanType.setNestedScrollingEnabled(false);
                rvBooleanType.setItemAnimator(new DefaultItemAnimator());
                rvFeeReceiptBooleanTypeSettingAdapter = new RvFeeReceiptBooleanTypeSettingAdapter(FeeReceiptSettingsActivity.this, mBooleanData);
                rvBooleanType.setAdapter(rvFeeReceiptBooleanTypeSettingAdapter);
                mMCQData = getMCQTypeSetting();
            }
        }
    }


    /**
     * Copies references to the rows whose setting type equals MCQ, ignoring case, in their
     * original order. Every row must carry a setting type, since equalsIgnoreCase is called on
     * that value.
     */
    private ArrayList<HashMap<String, String>> getMCQTypeSetting() {

        ArrayList<HashMap<String, String>> mData = new ArrayList<>();
        for (int i = 0; i < mFeeReceiptData.size(); i++) {
            if (mFeeReceiptData.get(i).get(ApiGetFeeReceiptSettingsData.KEY_setting_type).equalsIgnoreCase("MCQ")) {
                mData.add(mFeeReceiptData.get(i));
            }
        }
        return mData;
    }

    /**
     * Same filter for Boolean. Example: rows typed Boolean, MCQ, boolean give rows 0 and 2, in
     * that order.
     */
    private ArrayList<HashMap<String, String>> getBooleanTypeSetting() {

        ArrayList<HashMap<String, String>> mData = new ArrayList<>();
        for (int i = 0; i < mFeeReceiptData.size(); i++) {
            if (mFeeReceiptData.get(i).get(ApiGetFeeReceiptSettingsData.KEY_setting_type).equalsIgnoreCase("Boolean")) {
                mData.add(mFeeReceiptData.get(i));
            }
        }
        return mData;
    }


    /**
     * Moves the view along translationX through the listed keyframes over mDuration (700 ms),
     * ending at 0 so the view returns to its place.
     */
    private void shakeAnimation(View view) {
        ObjectAnimator rotationAnim = ObjectAnimator.ofFloat(view, "translationX",
                0f, .1f, -25f, .26f, 25f, .42f, -25f, .58f, 25f, .74f, -25f, .9f, 1f, 0f).setDuration(mDuration);
        rotationAnim.start();
    }


    //Back default Action
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes this screen, and the item is still passed on to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back finishes the activity and consumes the key event, so super's back handling
            // doesn't run.
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

}
