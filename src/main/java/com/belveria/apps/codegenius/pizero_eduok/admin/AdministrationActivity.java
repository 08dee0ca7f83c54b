/*
 * Shows the administration sub-modules in a three-column grid and opens the activity a tapped tile
 * names. getAdministrationSubModule checks connectivity and either runs
 * AdministrationSubModuleGetterTaskLoader or shows a retry snackbar. The task fetches the list for
 * MyApplication.SYSTEM_CODE in the background and builds the grid adapter when it finishes. The
 * touch listener added in onCreate reads mSubModule by position, so a tap uses whatever list that
 * task last stored.
 */
package com.belveria.apps.codegenius.pizero_eduok.admin;

import adapter_admin.RvSubModuleAdminAdapter;

import android.animation.ObjectAnimator;
import android.app.ProgressDialog;
import android.content.Intent;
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.HashMap;

import listener.RecycleViewTouchListener;

import network.ConnectionDetector;
import network.SessionManager;

import org.json.JSONException;

import ralrania.ApiGetAdministrationSubModule;

import calvora.ApiGetDashBoard;

public class AdministrationActivity extends AppCompatActivity {

    CustomProgressLoader customProgressLoader;
    ConnectionDetector connectionDetector;
    SessionManager sessionManager;

    ProgressDialog progressDialog;

    RecyclerView rvSubModule;
    RelativeLayout rlParent;
    Snackbar snackbar;

    /**
     * Sub-module rows; a tap reads KEY_package_name and KEY_module_activity from the row at the
     * tapped position.
     */
    ArrayList<HashMap<String, String>> mSubModule = new ArrayList<>();
    RvSubModuleAdminAdapter rvSubModuleAdminAdapter;

    private static final int DURATION = 700;
    protected long mDuration = DURATION;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_administration);

        connectionDetector = new ConnectionDetector(AdministrationActivity.this);
        customProgressLoader = new CustomProgressLoader(AdministrationActivity.this);
        sessionManager = new SessionManager(getApplicationContext());

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        FindView();
        getAdministrationSubModule();

        // The listener is attached right after the fetch starts; taps index into mSubModule, which
        // the task replaces when it completes.
        rvSubModule.addOnItemTouchListener(new RecycleViewTouchListener(getApplicationContext(), rvSubModule, new RecycleViewTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Joins the app's own package name with the row's package and activity values, so
                // app package P, package_name admin and module_activity ReportActivity give
                // P.admin.ReportActivity, which is then started by explicit class name.
                String className = getApplicationContext().getPackageName() + "." + (mSubModule.get(position).get(ApiGetDashBoard.KEY_package_name)) + "." + (mSubModule.get(position).get(ApiGetDashBoard.KEY_module_activity));

                Intent intent = new Intent();
                intent.setClassName(getApplicationContext(), className);
                startActivity(intent);
            }

            // Long presses do nothing.
            @Override
            public void onLongClick(View view, int position) {

            }
        }) {
        });
    }

    private void FindView() {
        rvSubModule = findViewById(R.id.rv_sub_modules_administartion);
        rlParent = findViewById(R.id.rl_parent_administration);
    }

    /**
     * Shows a non-cancelable loader, fetches the list off the main thread, then builds the adapter
     * and grid.
     */
    private class AdministrationSubModuleGetterTaskLoader extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
        }


        @Override
        protected String doInBackground(String... strings) {

            mSubModule.clear();
            ApiGetAdministrationSubModule subModule = new ApiGetAdministrationSubModule(AdministrationActivity.this);

            try {
                // SYSTEM_CODE is converted to a string for the API; a JSONException leaves
                // mSubModule as the list cleared above, so the grid is built empty.
                mSubModule = subModule.getSubModule(String.valueOf(MyApplication.SYSTEM_CODE));
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();

            rvSubModuleAdminAdapter = new RvSubModuleAdminAdapter(AdministrationActivity.this, mSubModule);

            // Three tiles per row; with nested scrolling disabled the grid does not take part in a
            // surrounding scroll parent's nested scrolling.
            rvSubModule.setLayoutManager(new GridLayoutManager(AdministrationActivity.this, 3));
            rvSubModule.setItemAnimator(new DefaultItemAnimator());
            rvSubModule.setNestedScrollingEnabled(false);
            rvSubModule.setAdapter(rvSubModuleAdminAdapter);

        }
    }

    /**
     * Either starts the fetch or, when offline, replaces any visible snackbar with an indefinite
     * one whose RETRY action calls this method again.
     */
    private void getAdministrationSubModule() {
        if (connectionDetector.isConnectingToInternet()) {
            AdministrationSubModuleGetterTaskLoader administrationSubModuleGetterTaskLoader = new AdministrationSubModuleGetterTaskLoader();
            administrationSubModuleGetterTaskLoader.execute();
        } else {
            if (snackbar != null)
                snackbar.dismiss();

            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getAdministrationSubModule();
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

    /**
     * Shakes the snackbar sideways by animating translationX through the listed values over
     * mDuration milliseconds.
     */
    private void shakeAnimation(View view) {
        ObjectAnimator translationX = ObjectAnimator.ofFloat(view,
                "translationX",
                0, .1f, -25f, .26f, 25f, .42f, -25f, .58f, 25f, .74f, -25f, .9f, 1f, 0);

        translationX.setDuration(mDuration);
        translationX.start();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate finishes the activity, and the call still falls through
        // to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back finishes the activity and returns true so the event is consumed; other keys get
            // the default handling.
            case KeyEvent.KEYCODE_BACK: {
                finish();
                return true;
            }
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }
}
