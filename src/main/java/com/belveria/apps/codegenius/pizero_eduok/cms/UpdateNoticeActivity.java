/*
 * Presents an edit form for one existing notice, prefilled from a serialized map in the "NOTICE"
 * extra, and sends the changed text and "ordered by" value to the server. An update click
 * validates both fields, then updateNotice starts NoticeTaskUpdater when connected or shows a
 * retry snackbar when not. The task reads the form plus the staff id and school code from
 * SessionManager in onPreExecute. It calls ApiUpdateNotice in the background with the notice id
 * kept from onCreate, and on success opens NoticeActivity. Alerts share one snackbar field so each
 * new one dismisses the last.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.LoginActivity;
import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.HashMap;

import network.ConnectionDetector;
import network.SessionManager;

import org.json.JSONException;

import calvora.ApiGetStudentAllNotices;
import calvora.ApiUpdateNotice;

public class UpdateNoticeActivity extends AppCompatActivity {
    private static final int DURATION = 700;
    protected long mDuration = DURATION;
    RelativeLayout rlParent;
    Button btnUpdate;
    EditText edtNotice, edtOrderBy;
    /**
     * NOTICE_ID is set only in onCreate from the intent, while the other four are filled in by the
     * task's onPreExecute.
     */
    String NOTICE, ORDER_BY, STAFF_ID, SCHOOL_CODE, NOTICE_ID;
    ConnectionDetector connectionDetector;
    Snackbar snackbar;
    CustomProgressLoader customProgressLoader;
    SessionManager sessionManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_notice);

        connectionDetector = new ConnectionDetector(getApplicationContext());
        customProgressLoader = new CustomProgressLoader(UpdateNoticeActivity.this);
        sessionManager = new SessionManager(getApplicationContext());

        //setup toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        /** for back title navigation ***/
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        FindView();

        Intent intent = getIntent();
        // Without this extra the fields start empty and NOTICE_ID stays null, and that null is
        // what the update call later receives.
        if (intent.hasExtra("NOTICE")) {
            HashMap<String, String> NOTICEList = (HashMap<String, String>) intent.getSerializableExtra("NOTICE");
            edtNotice.setText(NOTICEList.get(ApiGetStudentAllNotices.KEY_notice));
            edtOrderBy.setText(NOTICEList.get(ApiGetStudentAllNotices.KEY_ordered_by));
            // Kept in a field rather than shown, so the update targets the same notice the form
            // was filled from.
            NOTICE_ID = NOTICEList.get(ApiGetStudentAllNotices.KEY_notice_id);
        }

        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isValidInput()) {
                    updateNotice();
                }
            }
        });

    }

    /**
     * Connectivity is rechecked on each call, including the RETRY action, and a new task object is
     * built per attempt because an AsyncTask runs only once.
     */
    private void updateNotice() {
        if (connectionDetector.isConnectingToInternet()) {
            new NoticeTaskUpdater().execute();
        } else {
            if (snackbar != null) {
                snackbar.dismiss();
            }
            // LENGTH_INDEFINITE keeps the offline message until RETRY or a replacing snackbar; the
            // previous one is dismissed first.
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    updateNotice();
                }
            });

            //Changing message text color
            View sbView = snackbar.getView();
            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(this.getApplicationContext(), R.color.white));
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(this.getApplicationContext(), R.color.white));

            // Shake animation
            shakeAnimation(sbView);
            snackbar.show();
        }
    }

    /**
     * Offsets in pixels spaced evenly over 700 ms, swinging up to 25 px each way and ending at 0
     * so the view returns to its place.
     */
    private void shakeAnimation(View view) {
        // Initialize shake effect
        ObjectAnimator shake = ObjectAnimator.ofFloat(
                view, "translationX", 0, 0.1f, -25f, 0.26f, 25f, 0.42f, -25f, 0.58f, 25f, 0.74f, -25f, 0.9f, 1f, 0);
        shake.setDuration(mDuration);
        shake.start();
    }

    /**
     * Notice is checked before Order By and only the first blank field is reported;
     * whitespace-only text counts as blank.
     */
    private boolean isValidInput() {
        if (edtNotice.getText().toString().trim().length() == 0) {
            showAlertMsg("Notice is required");
            return false;
        } else if (edtOrderBy.getText().toString().trim().length() == 0) {
            showAlertMsg("Order By is required");
            return false;
        } else {
            return true;
        }
    }

    /**
     * LENGTH_LONG with no action, styled and shaken like the offline message.
     */
    private void showAlertMsg(String msg) {
        if (snackbar != null) {
            snackbar.dismiss();
        }
        snackbar = Snackbar.make(rlParent, msg, Snackbar.LENGTH_LONG);

        //Changing message text color
        View sbView = snackbar.getView();
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(this.getApplicationContext(), R.color.white));
        sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
        snackbar.setActionTextColor(ContextCompat.getColor(this.getApplicationContext(), R.color.white));
        // Shake animation
        shakeAnimation(sbView);
        snackbar.show();
    }

    private void FindView() {
        rlParent = findViewById(R.id.rl_parent_update_notice);
        edtNotice = findViewById(R.id.edt_notice_update_notice);
        edtOrderBy = findViewById(R.id.edt_ordered_by_update_notice);
        btnUpdate = findViewById(R.id.btn_update_notice_update_notice);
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
                finish();
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }


    // Update Notice Task Loader
    private class NoticeTaskUpdater extends AsyncTask<String, String, String> {
        /**
         * Starts false; a JSONException from the update leaves it false, so onPostExecute shows
         * the failure toast.
         */
        boolean Status;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            // Captured on the UI thread because doInBackground must not read views.
            NOTICE = edtNotice.getText().toString();
            ORDER_BY = edtOrderBy.getText().toString();

            // Starting the login screen does not stop this task, so doInBackground still runs with
            // whatever STAFF_ID already holds (null on a first run).
            if (sessionManager.isStaffLoggedIn()) {
                // get user data from session
                HashMap<String, String> STAFF_DETAILS = sessionManager
                        .getStaffDetails();
                STAFF_ID = STAFF_DETAILS.get(SessionManager.KEY_staff_id);
            } else {
                Intent intent = new Intent(UpdateNoticeActivity.this, LoginActivity.class);
                startActivity(intent);
            }

            // Read in both branches, independent of the staff login check.
            SCHOOL_CODE = sessionManager.getSchoolCode();

        }

        @Override
        protected String doInBackground(String... arg0) {
            ApiUpdateNotice apiCreateNotice = new ApiUpdateNotice(UpdateNoticeActivity.this);
            try {
                // Arguments go in the order notice id, notice text, ordered by, staff id, school
                // code.
                Status = apiCreateNotice.updateStudentNotice(NOTICE_ID,NOTICE, ORDER_BY, STAFF_ID, SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(String json) {
            super.onPostExecute(json);
            // Dismissed before either branch so the loader never outlives the request.
            customProgressLoader.dismiss();
            if (Status) {
                Toast.makeText(UpdateNoticeActivity.this, "Successfully Updated", Toast.LENGTH_LONG).show();
                Intent intent = new Intent(UpdateNoticeActivity.this, NoticeActivity.class);
                // CLEAR_TOP drops activities above an existing NoticeActivity, so Back will not
                // return to this form; no extras are passed, unlike the family update screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            } else {
                Toast.makeText(UpdateNoticeActivity.this, "Something wrong !!!", Toast.LENGTH_LONG).show();
            }
        }
    }
}
