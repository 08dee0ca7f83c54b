/*
 * Shows the accessories menu: on creation it binds four entries that open other accessory screens
 * and, when the device reports a connection, runs a background service check through
 * ApiCheckIfServiceGranted. The check task reads the school code from the session on the main
 * thread in onPreExecute, before doInBackground sends it with SERVICE_ID and SERVICE_FEE_NAME. A
 * non-cancelable progress loader stays up until onPostExecute dismisses it. When offline, the main
 * layout is hidden and an indefinite snackbar offers RETRY, which runs the same check again. The
 * home button and the back key both finish the activity.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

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

import com.google.android.material.snackbar.Snackbar;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.HashMap;

import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;

import org.json.JSONException;

import utils.AdsUtils;

import calvora.ApiCheckIfServiceGranted;

public class AccessoriesActivity extends AppCompatActivity {

    RelativeLayout rlParent;
    LinearLayout llDueAmount;
    Snackbar snackbar;
    ConnectionDetector connectionDetector;
    CustomProgressLoader customProgressLoader;
    /**
     * Length in milliseconds of the snackbar shake animation; it reaches the animator only through
     * mDuration.
     */
    private static final int DURATION = 700;

    TextView tvAccessoriesProvidedStudent;
    TextView tvIssueAccessories;
    TextView tvManageStock;

    /* Session of the app */
    SessionManager sessionManager;

    Functions functions;

    String SCHOOL_CODE;
    String SESSION_ID;

    //Service
    String SERVICE_ID = "SRV006";

    //Service Fee Name
    String SERVICE_FEE_NAME = "Accessories Charge";

    ArrayList<HashMap<String, String>> mDataList = new ArrayList<>();
    /**
     * Instance copy of DURATION that shakeAnimation passes to setDuration.
     */
    protected long mDuration = DURATION;


    /* Activity Initialization */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accessories);

        connectionDetector = new ConnectionDetector(getApplicationContext());
        customProgressLoader = new CustomProgressLoader(AccessoriesActivity.this);
        functions = new Functions(getApplicationContext());

        sessionManager = new SessionManager(getApplicationContext());

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // FindView must run before getCheckService and before the listeners below, because all of
        // them dereference the views it assigns.
        FindView();
        getCheckService();

        llDueAmount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AccessoriesActivity.this, AccessoriesDueActivity.class);
                // CLEAR_TOP clears any activities above an existing instance of the target in the
                // task, so repeated taps do not pile up copies of the due-amount screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });

        tvIssueAccessories.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AccessoriesActivity.this, SelectSingleServiceStudentActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Passes a target name and the service id to the student selection screen; the
                // string is handed over as given.
                intent.putExtra("ACTIVITY", "cms.AddAccessoriesToStudentActivity");
                intent.putExtra("SERVICE_ID", SERVICE_ID);
                startActivity(intent);
            }
        });


        tvAccessoriesProvidedStudent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AccessoriesActivity.this, AccessoriesProvidedStudentActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });

        tvManageStock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AccessoriesActivity.this, AccessoriesManageStockActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        AdsUtils ads = new AdsUtils();
        ads.LoadBannerAds(AccessoriesActivity.this, 1, 1);
    }

    private class GetterServiceClass extends AsyncTask<String, String, String> {
        boolean status;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // A transparent window background leaves only the loader's own content drawn over the
            // screen.
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            // A non-cancelable loader cannot be dismissed by back or an outside tap while the
            // request is running.
            customProgressLoader.setCancelable(false);
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... strings) {
            ApiCheckIfServiceGranted apiCheckIfServiceGranted = new ApiCheckIfServiceGranted(AccessoriesActivity.this);
            try {
                // Runs on a worker thread. A new task is created for each check, so if a
                // JSONException occurs, status keeps its default of false.
                status = apiCheckIfServiceGranted.checkService(SERVICE_ID, SERVICE_FEE_NAME, SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The result type is unused, so null is returned and onPostExecute ignores its
            // argument.
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();
        }
    }

    private void shakeAnimation(View view) {
        // The view's translationX is animated through these fourteen values, spaced evenly over
        // mDuration; at 700 ms that gives 13 steps of about 54 ms each, and the view ends back at
        // 0.
        ObjectAnimator mAnimator = ObjectAnimator.ofFloat(view, "translationX", 0, 0.1f, -25, 0.26f, 25, 0.42f, -25, 0.58f, 25, 0.74f, -25, 0.9f, 1.0f, 0);
        mAnimator.setDuration(mDuration);
        mAnimator.start();
    }

    private void FindView() {
        rlParent = findViewById(R.id.rl_parent_accessories);
        llDueAmount = findViewById(R.id.ll_due_amount_accessories);
        tvAccessoriesProvidedStudent = findViewById(R.id.tv_accessories_provided_students_accessories);
        tvIssueAccessories = findViewById(R.id.tv_issue_accessories);
        tvManageStock = findViewById(R.id.tv_manage_stock_accessories);
    }

    private void getCheckService() {
        // Only online starts the request; otherwise the snackbar path below runs.
        if (connectionDetector.isConnectingToInternet()) {
            rlParent.setVisibility(View.VISIBLE);
            new GetterServiceClass().execute();
        } else {
            // Hiding the content leaves the snackbar as the only thing the user can act on while
            // offline.
            rlParent.setVisibility(View.GONE);
            // Dismissing the previous snackbar stops repeated retries while offline from stacking
            // several snackbars.
            if (snackbar != null) {
                snackbar.dismiss();
            }
            // LENGTH_INDEFINITE keeps the message up until it is dismissed or its action is
            // tapped.
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The retry re-enters this method, so it either starts the task or replaces
                    // the snackbar with a fresh one.
                    getCheckService();
                }
            });
            View sbView = snackbar.getView();
            // snackbar_text is the Material snackbar's message view; its color is set here because
            // the background is recolored below.
            TextView textView = sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(sbView);
            snackbar.show();
        }
    }

    /**
     * Action to be taken while navigating back or home
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the activity, but the call still falls through to super, and super's
        // result is returned.
        if (item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back finishes the activity and consumes the event; every other key goes to the
            // default handling.
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }
}
