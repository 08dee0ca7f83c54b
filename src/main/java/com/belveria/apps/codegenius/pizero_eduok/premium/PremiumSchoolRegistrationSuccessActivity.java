/*
 * Shows the login details of a newly registered staff member and then signs that member in. The
 * staff id comes in as an intent extra. GetterStaffDetailsClass fetches the record in the
 * background, and its first row fills the text views. Tapping the button runs loginTaskLoader,
 * which sends that row's staff id and password to ApiGetLoginPremium. The returned login type then
 * picks which session to save and which home activity to open. The background tasks and the UI
 * thread share mDataList, staffData and the credential fields, with each task writing them before
 * its onPostExecute reads them.
 */
package com.belveria.apps.codegenius.pizero_eduok.premium;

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

import app.Config;

import com.google.android.material.snackbar.Snackbar;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.admin.AdminMainActivity;
import com.belveria.apps.codegenius.pizero_eduok.cms.CmsMainActivity;
import com.belveria.apps.codegenius.pizero_eduok.parents.ParentsMainActivity;
import com.belveria.apps.codegenius.pizero_eduok.teacher.TeacherMainActivity;

import java.util.ArrayList;
import java.util.HashMap;

import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;

import org.json.JSONException;

import calvora.ApiGetStaffdetails;

import elsanor.ApiGetLoginPremium;

/**
 * Expects the launching intent to carry a "STAFF_ID" string extra; if it is absent, getStringExtra
 * yields null and that null is what the staff-details request receives.
 */
public class PremiumSchoolRegistrationSuccessActivity extends AppCompatActivity {

    /**
     * Shake length in milliseconds, used by shakeAnimation; it starts at DURATION, 700.
     */
    protected long mDuration = DURATION;
    private static final int DURATION = 700;
    Button btnGetLogin;
    RelativeLayout rlParent;
    Activity mActivity;
    Snackbar snackbar;
    ConnectionDetector connectionDetector;
    Functions functions;
    TextView tvSchoolCode, tvAdminName, tvLoginType, tvUserId, tvPassword;
    /**
     * Rows returned by the staff-details call; only index 0 is ever read, both for the labels and
     * for the login credentials, so an empty list means nothing has loaded yet.
     */
    ArrayList<HashMap<String, String>> mDataList = new ArrayList<>();
    /**
     * Result of the login request; its first row decides the session type and the next screen.
     */
    ArrayList<HashMap<String, String>> staffData = new ArrayList<>();
    String STAFF_ID;
    SessionManager sessionManager;
    /**
     * USER_ID, PASSWORD and APPLICATION_ID are filled on the UI thread in
     * loginTaskLoader.onPreExecute, before doInBackground reads them.
     */
    String USER_ID;
    String PASSWORD;
    String APPLICATION_ID;

    /**
     * One loader dialog is shared by both background tasks; each task shows it before its work and
     * dismisses it in onPostExecute.
     */
    CustomProgressLoader customProgressLoader;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premium_school_registration_success);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mActivity = PremiumSchoolRegistrationSuccessActivity.this;
        customProgressLoader = new CustomProgressLoader(mActivity);
        connectionDetector = new ConnectionDetector(mActivity);
        functions = new Functions(mActivity);
        sessionManager = new SessionManager(getApplicationContext());
        // Views must be bound before getStaffDetails runs, because its snackbar anchors on
        // rlParent and the task's onPostExecute writes to the text views.
        FindView();
        STAFF_ID = getIntent().getStringExtra("STAFF_ID");
        getStaffDetails();
        btnGetLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getLogin();
            }
        });
    }

    private void FindView() {
        rlParent = findViewById(R.id.rl_parents_school_registration_success);
        btnGetLogin = findViewById(R.id.btn_getlogin_school_registration_success);
        tvAdminName = findViewById(R.id.tv_admin_name_school_registration_success);
        tvLoginType = findViewById(R.id.tv_login_type_school_registration_success);
        tvUserId = findViewById(R.id.tv_userid_school_registration_success);
        tvSchoolCode = findViewById(R.id.tv_school_code_school_registration_success);
        tvPassword = findViewById(R.id.tv_password_school_registration_success);
    }


    /**
     * Starts the staff-details download when a connection is available. Otherwise it shows an
     * indefinite snackbar whose RETRY action calls this method again, so the check repeats until
     * the device is online.
     */
    private void getStaffDetails() {
        if (connectionDetector.isConnectingToInternet()) {
            new GetterStaffDetailsClass().execute();
        } else {
            // Dismisses any earlier snackbar first, so repeated retries replace the message
            // instead of queueing a new one behind it.
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE)
                    .setAction("RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getStaffDetails();
                        }
                    });
            View mView = snackbar.getView();
            // The snackbar's message view is found by its id so its text colour can be set; the
            // background and action colours are applied separately below.
            TextView textview = mView.findViewById(R.id.snackbar_text);
            textview.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            mView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(mView);
            snackbar.show();
        }
    }

    private void shakeAnimation(View mView) {
        // With 14 values, translationX moves through 13 equal steps of about 54 ms over the 700
        // ms. It swings between -25 and 25 pixels, passes through small offsets near zero in
        // between, and ends at 0.
        ObjectAnimator mAnimator = ObjectAnimator.ofFloat(mView, "translationX", 0, 0.10f, -25, 0.26f, 25, 0.42f, -25, 0.58f, 25, 0.74f, -25, 0.90f, 1, 0);
        mAnimator.setDuration(mDuration);
        mAnimator.start();
    }


    /**
     * Loads the staff record for STAFF_ID off the UI thread and then fills the labels from its
     * first row.
     */
    private class GetterStaffDetailsClass extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // A transparent window background leaves only the loader's own content visible over
            // the activity.
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            // Makes the loader non-cancelable, so the back key cannot dismiss it while the request
            // is running.
            customProgressLoader.setCancelable(false);
        }

        protected String doInBackground(String... args) {
            ApiGetStaffdetails mApiGetStaffdetails = new ApiGetStaffdetails(mActivity);
            try {
                // On a JSONException, mDataList keeps its previous value: the initial empty list,
                // or the result of an earlier load.
                mDataList = mApiGetStaffdetails.getStaffDetails(STAFF_ID);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        protected void onPostExecute(String file_url) {
            super.onPostExecute(file_url);
            customProgressLoader.dismiss();
            // The null check covers the API returning null as well as returning no rows; either
            // case leads to the retry snackbar below.
            if (mDataList != null && !mDataList.isEmpty()) {
                tvSchoolCode.setText("School Code: " + mDataList.get(0).get(ApiGetStaffdetails.KEY_school_code));
                tvAdminName.setText("Admin: " + mDataList.get(0).get(ApiGetStaffdetails.KEY_staff_name));
                tvLoginType.setText("Login Type: " + mDataList.get(0).get(ApiGetStaffdetails.KEY_login_type));
                tvUserId.setText("User Id: " + mDataList.get(0).get(ApiGetStaffdetails.KEY_staff_id));
                tvPassword.setText("Password: " + mDataList.get(0).get(ApiGetStaffdetails.KEY_password));
            } else {
                // Unlike the offline message in getStaffDetails, this snackbar keeps the default
                // styling and is not shaken; RETRY repeats the whole connectivity check and fetch.
                snackbar = Snackbar.make(rlParent, "Unable to load staff details !!!", Snackbar.LENGTH_INDEFINITE)
                        .setAction("RETRY", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getStaffDetails();
                            }
                        });
                snackbar.show();
            }
        }
    }

    /**
     * Runs the login, but only once staff details are present. For example, if the first fetch
     * failed, a tap starts a new fetch instead, and a second tap after it loads performs the
     * login.
     */
    private void getLogin() {
        if (mDataList == null || mDataList.isEmpty()) {
            getStaffDetails();
            return;
        }
        if (connectionDetector.isConnectingToInternet()) {
            new loginTaskLoader().execute();
        } else {
            if (snackbar != null) {
                snackbar.dismiss();
            }
            // RETRY calls getLogin again, so both the data check and the connectivity check are
            // repeated.
            snackbar = Snackbar.make(rlParent, "No Internet Connection  !!!", Snackbar.LENGTH_INDEFINITE)
                    .setAction("RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getLogin();
                        }
                    });
            View mView = snackbar.getView();
            TextView textview = mView.findViewById(R.id.snackbar_text);
            // Here the message text is black, while the offline snackbar in getStaffDetails uses
            // white; both use the same background colour.
            textview.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
            mView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(mView);
            snackbar.show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow closes this screen; the event is still passed to super afterwards.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode,KeyEvent event) {
        switch (keyCode) {
            // The back key finishes the activity and returns true, so the default back handling
            // does not also run.
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Logs in with the credentials shown on screen and routes to the home activity that matches
     * the login type returned by the server.
     */
    private class loginTaskLoader extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            // getLogin starts this task only when mDataList is non-empty, so index 0 exists at
            // this point.
            USER_ID = mDataList.get(0).get(ApiGetStaffdetails.KEY_staff_id);
            PASSWORD = mDataList.get(0).get(ApiGetStaffdetails.KEY_password);
            // The app's package name is sent as the application id, together with
            // MyApplication.SYSTEM_CODE converted to a string.
            APPLICATION_ID = getApplicationContext().getPackageName();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            ApiGetLoginPremium apiGetLogin = new ApiGetLoginPremium(PremiumSchoolRegistrationSuccessActivity.this);
            try {
                // On a JSONException, staffData keeps its previous contents; initially that is an
                // empty list, which leads to the failure snackbar.
                staffData = apiGetLogin.getLogin(USER_ID, PASSWORD, String.valueOf(MyApplication.SYSTEM_CODE), APPLICATION_ID);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            customProgressLoader.dismiss();
            if (staffData != null && !staffData.isEmpty()) {
                HashMap<String, String> mHasMap = new HashMap<>();
                mHasMap = staffData.get(0);
                String LOGIN_TYPE = mHasMap.get(ApiGetLoginPremium.KEY_login_type);
                String SCHOOL_CODE = mHasMap.get(ApiGetLoginPremium.KEY_school_code);
                // The school code is saved before branching, so it is stored even when the login
                // type matches none of the branches below.
                sessionManager.saveSchoolCode(SCHOOL_CODE);
                // Login types are compared ignoring case. Admin, clerk and teacher all get the
                // same staff session and differ only in the target activity. A type matching none
                // of the four branches saves no session, and this screen stays open with the
                // loader dismissed.
                if (LOGIN_TYPE.equalsIgnoreCase(Config.LOGIN_TYPE_ADMIN)) {
                    sessionManager.createStaffLoginSession(
                            mHasMap.get(ApiGetLoginPremium.KEY_staff_id),
                            mHasMap.get(ApiGetLoginPremium.KEY_staff_name),
                            mHasMap.get(ApiGetLoginPremium.KEY_staff_email),
                            mHasMap.get(ApiGetLoginPremium.KEY_staff_phone),
                            mHasMap.get(ApiGetLoginPremium.KEY_staff_password),
                            mHasMap.get(ApiGetLoginPremium.KEY_login_type),
                            mHasMap.get(ApiGetLoginPremium.KEY_staff_role),
                            mHasMap.get(ApiGetLoginPremium.KEY_staff_joining_date)
                    );
                    // Calling finish() here only schedules this activity to close, so the
                    // startActivity call below still runs. CLEAR_TOP together with NEW_TASK starts
                    // the target from a non-activity-stack context and clears any copy of it above
                    // in its task.
                    finish();
                    Intent intent = new Intent(PremiumSchoolRegistrationSuccessActivity.this, AdminMainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else if (LOGIN_TYPE.equalsIgnoreCase(Config.LOGIN_TYPE_CLERK)) {
                    sessionManager.createStaffLoginSession(
                            mHasMap.get(ApiGetLoginPremium.KEY_staff_id),
                            mHasMap.get(ApiGetLoginPremium.KEY_staff_name),
                            mHasMap.get(ApiGetLoginPremium.KEY_staff_email),
                            mHasMap.get(ApiGetLoginPremium.KEY_staff_phone),
                            mHasMap.get(ApiGetLoginPremium.KEY_staff_password),
                            mHasMap.get(ApiGetLoginPremium.KEY_login_type),
                            mHasMap.get(ApiGetLoginPremium.KEY_staff_role),
                            mHasMap.get(ApiGetLoginPremium.KEY_staff_joining_date)
                    );
                    finish();
                    Intent intent = new Intent(PremiumSchoolRegistrationSuccessActivity.this, CmsMainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else if (LOGIN_TYPE.equalsIgnoreCase(Config.LOGIN_TYPE_TEACHER)) {
                    sessionManager.createStaffLoginSession(
                            mHasMap.get(ApiGetLoginPremium.KEY_staff_id),
                            mHasMap.get(ApiGetLoginPremium.KEY_staff_name),
                            mHasMap.get(ApiGetLoginPremium.KEY_staff_email),
                            mHasMap.get(ApiGetLoginPremium.KEY_staff_phone),
                            mHasMap.get(ApiGetLoginPremium.KEY_staff_password),
                            mHasMap.get(ApiGetLoginPremium.KEY_login_type),
                            mHasMap.get(ApiGetLoginPremium.KEY_staff_role),
                            mHasMap.get(ApiGetLoginPremium.KEY_staff_joining_date)
                    );
                    finish();
                    Intent intent = new Intent(PremiumSchoolRegistrationSuccessActivity.this, TeacherMainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else if (LOGIN_TYPE.equalsIgnoreCase(Config.LOGIN_TYPE_STUDENT)) {
                    // A student login saves a student session built from enrollment, identity and
                    // class fields instead of staff fields. The full result map is also passed to
                    // ParentsMainActivity as the "STUDENT" extra, which works because HashMap is
                    // Serializable.
                    sessionManager.createLoginSession(
                            mHasMap.get(ApiGetLoginPremium.KEY_student_enrollment_no),
                            mHasMap.get(ApiGetLoginPremium.KEY_password),
                            mHasMap.get(ApiGetLoginPremium.KEY_adharcard_no),
                            mHasMap.get(ApiGetLoginPremium.KEY_stu_name),
                            mHasMap.get(ApiGetLoginPremium.KEY_gender),
                            mHasMap.get(ApiGetLoginPremium.KEY_father_name),
                            mHasMap.get(ApiGetLoginPremium.KEY_student_img_path),
                            mHasMap.get(ApiGetLoginPremium.KEY_class)
                    );
                    Intent intent = new Intent(PremiumSchoolRegistrationSuccessActivity.this, ParentsMainActivity.class);
                    intent.putExtra("STUDENT", mHasMap);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    // Here finish() comes after startActivity, the reverse of the staff branches;
                    // either order leaves the target activity in place of this one.
                    finish();
                }
            } else {
                // A failed login shows a short-lived message with no retry action; the user can
                // tap the login button again to repeat the attempt.
                snackbar = Snackbar.make(rlParent, "Login failed, please try again !!!", Snackbar.LENGTH_LONG);
                snackbar.show();
            }
        }
    }
}
