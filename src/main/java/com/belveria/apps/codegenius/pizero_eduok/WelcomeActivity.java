/*
 * Acts as the welcome screen, which sends users to a login screen and also handles Firebase
 * Dynamic Links that open the app. A link whose dlid query parameter equals "DL001" routes like
 * the login button, to the login screen chosen by MyApplication.APP_TYPE. A link with "DL002"
 * takes its sli and slp parameters as credentials and runs loginTaskLoader. That task calls the
 * session-login API off the main thread and, when it gets a record, stores the school and student
 * session and opens the parents home screen; otherwise it opens LoginActivity. The button and the
 * "DL001" route only do something when APP_TYPE is "eduok" or "premium"; any other value just
 * shows a toast.
 */
package com.belveria.apps.codegenius.pizero_eduok;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.belveria.apps.codegenius.pizero_eduok.parents.ParentsMainActivity;
import com.belveria.apps.codegenius.pizero_eduok.premium.PremiumLoginActivity;

import java.util.ArrayList;
import java.util.HashMap;

import network.SessionManager;

import org.json.JSONException;

import calvora.ApiGetLogin;
import calvora.ApiStaffLoginFromSession;

public class WelcomeActivity extends AppCompatActivity {
    Button btnLogin;
    // Session Manager Class
    SessionManager sessionManager;
    CustomProgressLoader customProgressLoader;
    /**
     * Filled from the deep link just before studentLogin, and read by loginTaskLoader on its
     * background thread.
     */
    String PASSWORD, USER_ID;
    /**
     * Matched against the link's dlid value ignoring case, so "dl001" also triggers activation.
     */
    String STUDENT_ACTIVATION_DLID = "DL001";
    String STUDENT_DIRECT_LOGIN_DLID = "DL002";
    /**
     * Overwritten by loginTaskLoader's API call; onPostExecute decides the route from it.
     */
    ArrayList<HashMap<String, String>> mLoginData = new ArrayList<>();
    String APP_TYPE_crm = "crm";
    String APP_TYPE_premium = "premium";
    String APP_TYPE_eduok = "eduok";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);

        sessionManager = new SessionManager(getApplicationContext());
        customProgressLoader = new CustomProgressLoader(this);
        Toolbar myToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);
        // Shows the up arrow, which onOptionsItemSelected turns into finish().
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        FindView();

        //For dynamic link
        FirebaseDynamicLinks.getInstance()
                .getDynamicLink(getIntent())
                .addOnSuccessListener(this, new OnSuccessListener<PendingDynamicLinkData>() {
                    @Override
                    public void onSuccess(PendingDynamicLinkData pendingDynamicLinkData) {
                        // Get deep link from result (may be null if no link is found)
                        Uri deepLink = null;
                        // The result is null when the launching Intent carries no dynamic link,
                        // leaving deepLink null and skipping all routing.
                        if (pendingDynamicLinkData != null) {
                            deepLink = pendingDynamicLinkData.getLink();
                        }

                        // getBooleanQueryParameter is false when dlid is absent or equals "false"
                        // or "0", so a real id such as "DL001" passes, while those two values are
                        // ignored.
                        if (deepLink != null
                                && deepLink.getBooleanQueryParameter("dlid", false)) {

                            String referrerUid = deepLink.getQueryParameter("dlid");

                            // Any other dlid value is only logged, and the user stays on this
                            // screen.
                            if (referrerUid.equalsIgnoreCase(STUDENT_ACTIVATION_DLID)) {
                                studentActivate();
                            } else if (referrerUid.equalsIgnoreCase(STUDENT_DIRECT_LOGIN_DLID)) {
                                USER_ID = deepLink.getQueryParameter("sli");
                                PASSWORD = deepLink.getQueryParameter("slp");
                                // Credentials come straight from the link's query string; missing
                                // parameters arrive as null.
                                studentLogin();
                            }
                            Log.d("dlid>>>", referrerUid);
                        }
                    }
                })
                .addOnFailureListener(this, new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        Log.w("Welcome", "getDynamicLink:onFailure", e);
                    }
                });

        Intent intent = getIntent();
        String action = intent.getAction();
        Uri data = intent.getData();

        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Choose the login screen by build flavour value; NO_HISTORY keeps that screen out
                // of the back stack once the user leaves it.
                if (MyApplication.APP_TYPE.equalsIgnoreCase(APP_TYPE_eduok)) {
                    Intent a = new Intent(WelcomeActivity.this, LoginActivity.class);
                    a.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    a.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    a.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    startActivity(a);
                } else if (MyApplication.APP_TYPE.equalsIgnoreCase(APP_TYPE_premium)) {
                    Intent a = new Intent(WelcomeActivity.this, PremiumLoginActivity.class);
                    a.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    a.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    a.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    startActivity(a);
                } else {
                    Toast.makeText(WelcomeActivity.this, "Opps! Somethimg Wrong!", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    private void studentLogin() {
        // A fresh task is created on each call, because an AsyncTask instance can be executed only
        // once.
        new loginTaskLoader().execute();
    }

    /**
     * Mirrors the login button's routing, so an activation link lands on the same login screen the
     * user would reach by tapping it.
     */
    private void studentActivate() {
        if (MyApplication.APP_TYPE.equalsIgnoreCase(APP_TYPE_eduok)) {
            Intent a = new Intent(this, LoginActivity.class);
            a.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            a.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            a.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            startActivity(a);
        } else if (MyApplication.APP_TYPE.equalsIgnoreCase(APP_TYPE_premium)) {
            Intent a = new Intent(this, PremiumLoginActivity.class);
            a.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            a.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            a.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            startActivity(a);
        } else {
            Toast.makeText(this, "Opps! Somethimg Wrong!", Toast.LENGTH_LONG).show();
        }
    }

    private void FindView() {
        btnLogin = (Button) findViewById(R.id.btn_login_welcome);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // handle arrow click here
        if (item.getItemId() == android.R.id.home) {
            finish(); // close this activity and return to preview activity (if there is any)
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {
                finish();
                return true;
            }
            default: {
                return super.onKeyDown(keyCode, event);
            }
        }
    }

    private class loginTaskLoader extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The transparent background shows only the loader's content, and making it
            // non-cancelable stops the user from dismissing it while the request runs.
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
        }

        @Override
        protected Void doInBackground(Void... params) {
            ApiStaffLoginFromSession objApiStaffLoginFromSession = new ApiStaffLoginFromSession(WelcomeActivity.this);
            try {
                // If a JSONException is thrown, mLoginData keeps its earlier value, initially the
                // empty list, so onPostExecute takes the LoginActivity route.
                mLoginData = objApiStaffLoginFromSession.getLogin(USER_ID, PASSWORD, String.valueOf(MyApplication.SYSTEM_CODE));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // The loader is dismissed before routing, whichever branch follows.
            customProgressLoader.dismiss();

            // Only the first returned record is used; a null or empty result counts as a failed
            // login.
            if (mLoginData != null && !mLoginData.isEmpty()) {

                HashMap<String, String> mLoginDataObj = new HashMap<>();
                mLoginDataObj = mLoginData.get(0);

                String schoolCode, schoolName;
                schoolCode = mLoginDataObj.get(ApiGetLogin.KEY_school_code);
                schoolName = mLoginDataObj.get(ApiGetLogin.KEY_school_name);

                sessionManager.saveSchoolCode(schoolCode);
                sessionManager.saveSchoolName(schoolName);

                // Creating user login session
                FirebaseCrashlytics.getInstance().setUserId(mLoginDataObj.get(ApiGetLogin.KEY_student_enrollment_no));

                sessionManager.createLoginSession(mLoginDataObj.get(ApiGetLogin.KEY_student_enrollment_no), mLoginDataObj.get(ApiGetLogin.KEY_password),
                        mLoginDataObj.get(ApiGetLogin.KEY_adharcard_no),
                        mLoginDataObj.get(ApiGetLogin.KEY_stu_name),
                        mLoginDataObj.get(ApiGetLogin.KEY_gender),
                        mLoginDataObj.get(ApiGetLogin.KEY_father_name),
                        mLoginDataObj.get(ApiGetLogin.KEY_student_img_path),
                        mLoginDataObj.get(ApiGetLogin.KEY_class));
                // Staring MainActivity

                Intent login = new Intent(WelcomeActivity.this, ParentsMainActivity.class);
                // The full record travels as the "STUDENT" extra, and CLEAR_TOP with NEW_TASK
                // makes the parents home screen the top of the task.
                login.putExtra("STUDENT", mLoginDataObj);
                login.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(login);
                WelcomeActivity.this.finish();
            } else {
                //no login information been found
                finish();
                Intent i = new Intent(WelcomeActivity.this, LoginActivity.class);
                // Closing all the Activities from stack
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Add new Flag to start new Activity
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Staring Login Activity
                startActivity(i);
            }
        }
    }
}
