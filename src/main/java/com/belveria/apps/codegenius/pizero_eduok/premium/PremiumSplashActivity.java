/*
 * Shows the school's branding for a second, then, once the device is online, asks the server for
 * the latest app version and logs in again with whatever staff or student session is stored. It
 * then opens the update screen, a role-specific home screen, or the login screen. Control runs in
 * a fixed chain: onCreate posts checkInternetConnection, which starts GetCurrentAppVersion, whose
 * onPostExecute calls getLogin, which starts loginTaskLoader. Because the version task finishes
 * before the login task starts, the shared mDataList already holds the version reply when
 * loginTaskLoader.onPostExecute reads it together with staffData to decide where to go.
 */
package com.belveria.apps.codegenius.pizero_eduok.premium;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.Config;

import com.google.android.material.snackbar.Snackbar;
import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.admin.AdminMainActivity;
import com.belveria.apps.codegenius.pizero_eduok.cms.CmsMainActivity;
import com.belveria.apps.codegenius.pizero_eduok.parents.ParentsMainActivity;
import com.belveria.apps.codegenius.pizero_eduok.teacher.TeacherMainActivity;

import java.util.ArrayList;
import java.util.HashMap;

import network.ConnectionDetector;
import network.SessionManager;

import org.json.JSONException;

import elsanor.ApiGetCurrentAppVersionPremium;
import elsanor.ApiGetLoginPremium;
import elsanor.ApiStaffLoginFromSessionPremium;

public class PremiumSplashActivity extends AppCompatActivity {
    /**
     * Delay in milliseconds before the connection check starts, so the branding stays on screen
     * for at least one second.
     */
    private static int SPLASH_TIME_OUT = 1000;
    ImageView ivLogo;
    TextView tvSchoolName, tvTagLine, tvAddress;
    RelativeLayout rlParent;
    Snackbar snackbar;
    int total = 1000;
    /**
     * Length in milliseconds of the shake played on the offline snackbar; it is copied into
     * mDuration, which shakeAnimation reads.
     */
    private static final int DURATION = 700;
    protected long mDuration = DURATION;
    ConnectionDetector connectionDetector;
    /**
     * Written on the UI thread by getLogin and by the tasks' onPreExecute, then read by
     * loginTaskLoader.doInBackground on a worker thread.
     */
    String USER_ID, PASSWORD, APPLICATION_ID;
    SessionManager sessionManager;
    /**
     * Rows returned by the session login call; LaunchLoginPanel uses only the first row, and an
     * empty list sends the user to the login screen.
     */
    ArrayList<HashMap<String, String>> staffData = new ArrayList<>();
    /**
     * Rows returned by the version call; the version code in the first row decides whether the
     * update screen is shown.
     */
    ArrayList<HashMap<String, String>> mDataList = new ArrayList<>();
    /**
     * Sent to the version API as the literal text false, not as a boolean.
     */
    String IS_IN_APP_CALL = "false";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premium_splash);
        rlParent = (RelativeLayout) findViewById(R.id.rlParrent_splash);
        connectionDetector = new ConnectionDetector(getApplicationContext());
        sessionManager = new SessionManager(getApplicationContext());
        /**** find view *******/
        FindView();
        // A stored logo is taken as the sign that school details were saved earlier; without it
        // the bundled name, tag line and logo resources are shown and the address view keeps
        // whatever the layout gives it.
        Bitmap LogoBitmap = sessionManager.getSchoolLogo();
        if (LogoBitmap != null) {
            /**** set school logo here *******/
            ivLogo.setImageBitmap(LogoBitmap);
            /**** get and set school info from session *****/
            HashMap<String, String> schoolInfo = sessionManager.getSchoolDetails();
            /**** school name *****/
            tvSchoolName.setText(schoolInfo.get("school_name"));
            /**** tag line *****/
            String tag_line = schoolInfo.get("school_tag_line");
            // A missing tag line or address key leaves the layout's own text in place instead of
            // setting null.
            if (tag_line != null) {
                tvTagLine.setText(tag_line);
            }
            /**** address *****/
            String address = schoolInfo.get("school_address");
            if (address != null) {
                tvAddress.setText(address);
            }
        } else {
            /**** school name *****/
            tvSchoolName.setText(getResources().getText(R.string.school_name));
            /**** tag line *****/
            tvTagLine.setText(getResources().getText(R.string.tag_line));
            /**** set school logo here *******/
            ivLogo.setImageResource(R.drawable.logo);
        }
        // The Handler is created on the main thread, so checkInternetConnection runs there once
        // SPLASH_TIME_OUT (1000 ms) has passed.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                checkInternetConnection();
            }
        }, SPLASH_TIME_OUT);
    }

    private void FindView() {
        tvSchoolName = (TextView) findViewById(R.id.tv_school_name_splash);
        tvTagLine = (TextView) findViewById(R.id.tv_school_tag_line_splash);
        tvAddress = (TextView) findViewById(R.id.tv_school_address_splash);
        ivLogo = (ImageView) findViewById(R.id.iv_school_logo_splash);
    }

    /**
     * Starts the version check when online; otherwise it shows an indefinite snackbar whose RETRY
     * action calls this method again, so the chain moves on only once a connection is found.
     */
    private void checkInternetConnection() {
        if (connectionDetector.isConnectingToInternet()) {
            checkNewVersionUpdates();
        } else {
            // Dismissing the earlier bar keeps repeated retries from stacking several snackbars.
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            checkInternetConnection();
                        }
                    }
            );
            View sbView = snackbar.getView();
            // Recolours the stock snackbar text, background and action so the bar reads black on
            // white with a primary-colour RETRY label.
            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary));
            shakeAnimation(sbView);
            snackbar.show();
        }
    }

    /************* Animation **************/

    private void shakeAnimation(View view) {
        // ObjectAnimator treats every entry as a translationX keyframe, spaced evenly over
        // mDuration: 14 values over 700 ms give 13 steps of about 54 ms each, so the bar swings
        // between roughly 0 and ±25 pixels and ends at 0.
        float[] mFilterPositions = new float[]{0.0f, 0.1f, -25, 0.26f, 25, 0.42f,
                -25, 0.58f, 25, 0.74f, -25, 0.90f, 1.0f, 0.0f};
        ObjectAnimator animator;
        animator = ObjectAnimator.ofFloat(view, "translationX", mFilterPositions);
        animator.setDuration(mDuration);
        animator.start();
    }

    /*******
     * Get App version info here .........
     * *******/

    private class GetCurrentAppVersion extends AsyncTask<String, String, String> {
        /**
         * Stays null if the package lookup fails, and is then passed to the API as null.
         */
        String CurrentVersionCode = null;

        /**
         * Runs on the UI thread before doInBackground, so APPLICATION_ID and CurrentVersionCode
         * are set before the worker thread reads them.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            /**** get application Id here ****/
            APPLICATION_ID = getApplicationContext().getPackageName();
            try {
                /*
                 * get application current version info here....
                 * */
                PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                // The integer versionCode is sent as text; for example, 42 becomes "42".
                CurrentVersionCode = String.valueOf(packageInfo.versionCode);

            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

        }

        @Override
        protected String doInBackground(String... strings) {
            // Clearing first means that a JSONException leaves mDataList empty, so loginTaskLoader
            // later skips the update screen and goes straight to LaunchLoginPanel.
            mDataList.clear();
            ApiGetCurrentAppVersionPremium apiGetCurrentAppVersion = new ApiGetCurrentAppVersionPremium(PremiumSplashActivity.this);// Request Object API
            try {
                mDataList = apiGetCurrentAppVersion.getCurrentAppVersion(APPLICATION_ID, CurrentVersionCode, IS_IN_APP_CALL);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * getLogin is called whatever the version call returned, so a failed version check does
         * not hold up login; the string result is always null and is not used.
         */
        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            getLogin();
        }
    }

    private void checkNewVersionUpdates() {
        GetCurrentAppVersion getCurrentAppVersion = new GetCurrentAppVersion();
        getCurrentAppVersion.execute();
    }

    /**
     * A stored staff session is checked before a student session, so staff credentials win if both
     * exist. With neither, the splash closes and the login screen opens without the version reply
     * being looked at.
     */
    private void getLogin() {
        if (sessionManager.isStaffLoggedIn()) {
            HashMap<String, String> staff = sessionManager.getStaffDetails();
            USER_ID = staff.get(SessionManager.KEY_staff_id);
            PASSWORD = staff.get(SessionManager.KEY_staff_password);

            /*************
             * call asynchronous task here ......
             *******************/
            new loginTaskLoader().execute();

        } else if (sessionManager.isLoggedIn()) {
            HashMap<String, String> student = sessionManager.getUserDetails();
            USER_ID = student.get(SessionManager.KEY_student_enrollment_no);
            PASSWORD = student.get(SessionManager.KEY_password);

            /*************
             * call asynchronous task here ......
             *******************/
            new loginTaskLoader().execute();

        } else {
            finish();
            Intent intent = new Intent(PremiumSplashActivity.this, PremiumLoginActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Logs in again with the stored credentials; the same session-login API is called for both
     * staff and student accounts.
     */
    private class loginTaskLoader extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            /**** get application Id here ****/
            APPLICATION_ID = getApplicationContext().getPackageName();
        }

        protected Void doInBackground(Void... arg0) {
            ApiStaffLoginFromSessionPremium apiGetLogin = new ApiStaffLoginFromSessionPremium(PremiumSplashActivity.this);// Request Object API
            try {
                // USER_ID and PASSWORD must already be set by getLogin before execute. On
                // JSONException staffData keeps its previous value, which is the initial empty
                // list on a first run, and that routes to the login screen.
                staffData = apiGetLogin.getLogin(USER_ID, PASSWORD, String.valueOf(MyApplication.SYSTEM_CODE), APPLICATION_ID);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Only a non-empty version reply can open the update screen. The first row's code is
            // compared with 81: a reply of "85" opens PremiumVersionUpdatesActivity, while "81" or
            // lower continues to LaunchLoginPanel.
            if (mDataList != null && !mDataList.isEmpty()) {
                int version_code = Integer.parseInt(mDataList.get(0).get(ApiGetCurrentAppVersionPremium.KEY_version_code));
                if (version_code > 81) {
                    Intent intent = new Intent(PremiumSplashActivity.this, PremiumVersionUpdatesActivity.class);
                    // Both lists travel as serializable extras so the update screen can finish the
                    // login itself when the user continues without updating.
                    intent.putExtra("version", mDataList);
                    intent.putExtra("staff_data", staffData);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else {
                    /*******
                     * Launch login panel according to authorised login for this application .........
                     * *******/
                    LaunchLoginPanel();
                }
            } else {
                /*******
                 * Launch login panel according to authorised login for this application .........
                 * *******/
                LaunchLoginPanel();
            }
        }
    }

    /**
     * Routes on the login type of the first staffData row, compared case-insensitively with the
     * Config constants. Each staff type rebuilds the staff session from that row before opening
     * its home screen. A type that matches none of the four branches starts nothing and leaves
     * this screen open.
     */
    private void LaunchLoginPanel() {

        if (staffData != null && !staffData.isEmpty()) {
            Log.d("staff data>>>>>", "" + staffData);

            HashMap<String, String> details = new HashMap<>();

            details = staffData.get(0);
            String loginType = details.get(ApiGetLoginPremium.KEY_login_type);
            String school_code = details.get(ApiGetLoginPremium.KEY_school_code);
            // The school code is saved before the role branches, so it is stored for every login
            // type.
            sessionManager.saveSchoolCode(school_code);


            if (loginType.equalsIgnoreCase(Config.LOGIN_TYPE_ADMIN)) {
                /**** create session info ****/
                sessionManager.createStaffLoginSession(details.get(ApiGetLoginPremium.KEY_staff_id)
                        , details.get(ApiGetLoginPremium.KEY_staff_name)
                        , details.get(ApiGetLoginPremium.KEY_staff_email)
                        , details.get(ApiGetLoginPremium.KEY_staff_phone)
                        , details.get(ApiGetLoginPremium.KEY_staff_password)
                        , details.get(ApiGetLoginPremium.KEY_login_type)
                        , details.get(ApiGetLoginPremium.KEY_staff_role)
                        , details.get(ApiGetLoginPremium.KEY_staff_joining_date));
                // finish only marks this activity for closing, so the startActivity below still
                // runs; CLEAR_TOP with NEW_TASK removes activities above any existing copy of the
                // target.
                finish();
                Intent intent = new Intent(PremiumSplashActivity.this, AdminMainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } else if (loginType.equalsIgnoreCase(Config.LOGIN_TYPE_CLERK)) {
                /**** create session info ****/
                sessionManager.createStaffLoginSession(details.get(ApiGetLoginPremium.KEY_staff_id)
                        , details.get(ApiGetLoginPremium.KEY_staff_name)
                        , details.get(ApiGetLoginPremium.KEY_staff_email)
                        , details.get(ApiGetLoginPremium.KEY_staff_phone)
                        , details.get(ApiGetLoginPremium.KEY_staff_password)
                        , details.get(ApiGetLoginPremium.KEY_login_type)
                        , details.get(ApiGetLoginPremium.KEY_staff_role)
                        , details.get(ApiGetLoginPremium.KEY_staff_joining_date));
                finish();
                Intent intent = new Intent(PremiumSplashActivity.this, CmsMainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } else if (loginType.equalsIgnoreCase(Config.LOGIN_TYPE_TEACHER)) {
                /**** create session info ****/
                sessionManager.createStaffLoginSession(details.get(ApiGetLoginPremium.KEY_staff_id)
                        , details.get(ApiGetLoginPremium.KEY_staff_name)
                        , details.get(ApiGetLoginPremium.KEY_staff_email)
                        , details.get(ApiGetLoginPremium.KEY_staff_phone)
                        , details.get(ApiGetLoginPremium.KEY_staff_password)
                        , details.get(ApiGetLoginPremium.KEY_login_type)
                        , details.get(ApiGetLoginPremium.KEY_staff_role)
                        , details.get(ApiGetLoginPremium.KEY_staff_joining_date));
                finish();
                Intent intent = new Intent(PremiumSplashActivity.this, TeacherMainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } else if (loginType.equalsIgnoreCase(Config.LOGIN_TYPE_STUDENT)) {
                /**** create session info ****/
                sessionManager.createLoginSession(details.get(ApiGetLoginPremium.KEY_student_enrollment_no)
                        , details.get(ApiGetLoginPremium.KEY_password)
                        , details.get(ApiGetLoginPremium.KEY_adharcard_no)
                        , details.get(ApiGetLoginPremium.KEY_stu_name)
                        , details.get(ApiGetLoginPremium.KEY_gender)
                        , details.get(ApiGetLoginPremium.KEY_father_name)
                        , details.get(ApiGetLoginPremium.KEY_student_img_path)
                        , details.get(ApiGetLoginPremium.KEY_class));
                // Students get a student session, and the whole row is passed to
                // ParentsMainActivity as the STUDENT extra.
                Intent intent = new Intent(PremiumSplashActivity.this, ParentsMainActivity.class);
                intent.putExtra("STUDENT", details);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            }

        } else {
            // With no login row to route on, the user is sent to the login screen to sign in
            // manually.
            finish();
            Intent intent = new Intent(PremiumSplashActivity.this, PremiumLoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }

    }
}
