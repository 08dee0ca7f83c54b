/*
 * Lists the school's accessory categories: onCreate runs the loader once, which fetches the list
 * through ApiGetAccessoriesCategory on a background task when the device reports a connection. The
 * school code is read from the session in onPreExecute, the list is fetched in doInBackground, and
 * onPostExecute binds it to the RecyclerView with a new adapter only when it is non-null and
 * non-empty. The add button opens AccessoriesAddCategoryActivity, which on success starts this
 * screen again with CLEAR_TOP. When offline, an indefinite snackbar with RETRY hides the content
 * until a retry finds a connection.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import talrebex.RvProductCategoryListAdapter;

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
import android.widget.EditText;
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

import java.util.ArrayList;
import java.util.HashMap;

import network.ConnectionDetector;
import network.SessionManager;

import org.json.JSONException;

import calvora.ApiGetAccessoriesCategory;

public class AccessoriesCategoryActivity extends AppCompatActivity {

    RvProductCategoryListAdapter rvProductCategoryListAdapter;
    RecyclerView rv_product_category_list;

    Button btn_add_more_product_category;

    EditText et_product_category_;

    LinearLayout ll_add_product_category;
    RelativeLayout rlParent;
    /**
     * Holds this activity as the context for the loader, the API object and the adapter.
     */
    Activity mActivity;

    Snackbar snackbar;
    ConnectionDetector connectionDetector;
    CustomProgressLoader customProgressLoader;
    /**
     * Shake duration in milliseconds, used through mDuration.
     */
    private static final int DURATION = 700;

    SessionManager sessionManager;

    String SCHOOL_CODE;
    String PRODUCT_CATEGORY;

    /* Status of the api call */
    boolean status;

    /**
     * Written on the worker thread in doInBackground and read on the main thread in onPostExecute,
     * which AsyncTask runs only after doInBackground returns.
     */
    ArrayList<HashMap<String, String>> mDataList = new ArrayList<>();
    protected long mDuration = DURATION;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accessories_category);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        /* Initializing The activity */
        mActivity = AccessoriesCategoryActivity.this;

        /* Initializing  Connection detector & Loader class */
        connectionDetector = new ConnectionDetector(mActivity);
        // The loader is a dialog, so it is built on the activity context.
        customProgressLoader = new CustomProgressLoader(mActivity);

        /* Initializing Sessions */
        sessionManager = new SessionManager(getApplicationContext());

        FindView();
        // Placed after FindView because the method touches rlParent and, through the task, the
        // RecyclerView.
        getProductCategoryList();

        btn_add_more_product_category.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // CLEAR_TOP on this intent, and on the one the add screen sends back after a
                // success, keeps the category screens from stacking up.
                Intent intent = new Intent(AccessoriesCategoryActivity.this, AccessoriesAddCategoryActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
    }

    private boolean isValidData() {
        // Trims the text so that input of only spaces counts as empty and gets the "Required"
        // error.
        PRODUCT_CATEGORY = et_product_category_.getText().toString().trim();
        if (PRODUCT_CATEGORY.isEmpty()) {
            et_product_category_.setError("Required");
            return false;
        } else {

            return true;
        }
    }

    private class GetProductCategoryClass extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            // onPreExecute completes on the main thread before doInBackground passes SCHOOL_CODE
            // to the API.
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... params) {
            // Clearing first means that if the API call throws, the list stays empty and
            // onPostExecute binds nothing.
            mDataList.clear();
            ApiGetAccessoriesCategory apiGetAccessoriesCategory = new ApiGetAccessoriesCategory(mActivity);
            try {
                mDataList = apiGetAccessoriesCategory.getAccessoriesCategory(SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();
            // A null or empty result leaves the RecyclerView without an adapter, so nothing is
            // listed.
            if (mDataList != null && !mDataList.isEmpty()) {
                // The layout manager and animator are set on each successful load, just before the
                // adapter that needs them.
                rv_product_category_list.setLayoutManager(new LinearLayoutManager(mActivity));
                // With nested scrolling off, the list does not pass its scroll gestures to an
                // enclosing nested-scrolling parent.
                rv_product_category_list.setNestedScrollingEnabled(false);
                rv_product_category_list.setItemAnimator(new DefaultItemAnimator());
                // The adapter gets the same list reference that the task filled.
                rvProductCategoryListAdapter = new RvProductCategoryListAdapter(mActivity, mDataList);
                rv_product_category_list.setAdapter(rvProductCategoryListAdapter);
            }
        }
    }

    private void getProductCategoryList() {
        // Online starts the fetch; offline shows the retry snackbar.
        if (connectionDetector.isConnectingToInternet()) {
            rlParent.setVisibility(View.VISIBLE);
            new GetProductCategoryClass().execute();
        } else {
            rlParent.setVisibility(View.GONE);
            // Dismissing the old snackbar stops retries while offline from stacking messages.
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The retry re-enters this method, which either starts a fresh fetch or
                    // replaces the snackbar.
                    getProductCategoryList();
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
        // Animates translationX through these fourteen values over mDuration: 13 steps of about 54
        // ms for 700 ms, ending at 0.
        ObjectAnimator mAnimator = ObjectAnimator.ofFloat(view, "translationX", 0, 0.1f, -25, 0.26f, 25, 0.42f, -25, 0.58f, 25, 0.74f, -25, 0.9f, 1.0f, 0);
        mAnimator.setDuration(mDuration);
        mAnimator.start();
    }

    private void FindView() {
        // Every view is looked up here once; the fetch and the click listener depend on these
        // references.
        rlParent = findViewById(R.id.rlParent);
        rv_product_category_list = findViewById(R.id.rv_product_category_list);
        btn_add_more_product_category = findViewById(R.id.btn_add_more_product_category);
        ll_add_product_category = findViewById(R.id.ll_add_product_category);
        et_product_category_ = findViewById(R.id.et_product_category_);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the activity, and super's result is still returned.
        if (item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back finishes the activity and consumes the key; all other keys fall through to the
            // default handling.
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }
}
