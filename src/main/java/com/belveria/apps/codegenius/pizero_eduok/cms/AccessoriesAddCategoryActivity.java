/*
 * Adds one accessory category: the submit button first validates the trimmed text field and then,
 * if the device is online, posts the name and the session's school code through
 * ApiAddAccessoriesCategory on a background task. The order matters because isValidData is what
 * sets PRODUCT_CATEGORY, onPreExecute sets SCHOOL_CODE, and doInBackground reads both.
 * onPostExecute hides the loader and uses the boolean in status to choose between a success toast,
 * which clears the field and opens AccessoriesCategoryActivity, and a failure toast. When offline,
 * an indefinite snackbar with RETRY resends the same request.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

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
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.HashMap;

import network.ConnectionDetector;
import network.SessionManager;

import org.json.JSONException;

import calvora.ApiAddAccessoriesCategory;

public class AccessoriesAddCategoryActivity extends AppCompatActivity {

    Button btn_submit_product_category;
    Button btn_add_more_product_category;

    EditText et_product_category_;

    LinearLayout ll_add_product_category;
    RelativeLayout rlParent;
    /**
     * Holds this activity as the context for the loader, the API object, the toasts and the
     * navigation intent.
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
    /**
     * Set only by isValidData and read by the background task, so it holds the trimmed text from
     * the last submit that passed validation.
     */
    String PRODUCT_CATEGORY;

    /* Status of the api call */
    boolean status;

    ArrayList<HashMap<String, String>> mDataList = new ArrayList<>();

    protected long mDuration = DURATION;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_accessories_category);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        /* Initializing The activity */
        mActivity = AccessoriesAddCategoryActivity.this;

        /* Initializing  Connection detector & Loader class */
        connectionDetector = new ConnectionDetector(AccessoriesAddCategoryActivity.this);
        // The loader is a dialog window, so it is built on the activity rather than the
        // application context.
        customProgressLoader = new CustomProgressLoader(mActivity);

        /* Initializing Sessions */
        sessionManager = new SessionManager(getApplicationContext());

        FindView();

        btn_submit_product_category.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Invalid input stops here, so the field shows its error and no request is sent.
                if (isValidData()) {
                    addProductCategory();
                }
            }
        });
    }

    private void addProductCategory() {
        // Online starts the request; offline shows the retry snackbar.
        if (connectionDetector.isConnectingToInternet()) {
            rlParent.setVisibility(View.VISIBLE);
            new AddProductCategoryClass().execute();
        } else {
            rlParent.setVisibility(View.GONE);
            // Dismissing the previous snackbar stops retries while still offline from stacking
            // snackbars.
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The retry skips isValidData, so it resends the PRODUCT_CATEGORY already
                    // stored and does not reread any edits made to the field since then.
                    addProductCategory();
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

    private boolean isValidData() {
        // Trimming makes " Pens " send as "Pens", and input of only spaces becomes empty and is
        // rejected.
        PRODUCT_CATEGORY = et_product_category_.getText().toString().trim();
        if (PRODUCT_CATEGORY.isEmpty()) {
            // Shows "Required" on the field and returns false, so the caller sends nothing.
            et_product_category_.setError("Required");
            return false;
        } else {

            return true;
        }
    }

    private class AddProductCategoryClass extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The transparent window background and the non-cancelable flag keep the loader up,
            // drawing only its own content, until onPostExecute dismisses it.
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... params) {

            ApiAddAccessoriesCategory apiAddAccessoriesCategory = new ApiAddAccessoriesCategory(mActivity);

            try {
                // Runs on a worker thread; the returned boolean is stored in the activity field
                // that onPostExecute checks.
                status = apiAddAccessoriesCategory.addAccessoriesCategory(PRODUCT_CATEGORY, SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // The loader is dismissed before either toast, so it is never left showing after the
            // request ends.
            customProgressLoader.dismiss();

            if (status) {
                Toast.makeText(mActivity, "Product Category Added Successfull!", Toast.LENGTH_SHORT).show();
                // Clearing the field means that coming back here does not show the name that was
                // just added.
                et_product_category_.setText("");
                Intent intent = new Intent(mActivity, AccessoriesCategoryActivity.class);
                // Combining the flags in one call is the same as the two addFlags calls used in
                // the other screens; CLEAR_TOP returns to an existing list screen instead of
                // stacking a new one.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } else {
                // On failure the field keeps its text, so the user can submit again without
                // retyping.
                Toast.makeText(mActivity, "Something went wrong!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void shakeAnimation(View view) {
        // translationX runs through these fourteen values over mDuration; with 700 ms that is 13
        // steps of about 54 ms, ending at 0.
        ObjectAnimator mAnimator = ObjectAnimator.ofFloat(view, "translationX", 0, 0.1f, -25, 0.26f, 25, 0.42f, -25, 0.58f, 25, 0.74f, -25, 0.9f, 1.0f, 0);
        mAnimator.setDuration(mDuration);
        mAnimator.start();
    }

    private void FindView() {
        // Must run in onCreate before the submit listener is set, because that listener and the
        // methods it calls use these views.
        rlParent = findViewById(R.id.rlParent);
        btn_submit_product_category = findViewById(R.id.btn_submit_product_category);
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
            // Back finishes the activity and consumes the key; all other keys get the default
            // handling.
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }
}
