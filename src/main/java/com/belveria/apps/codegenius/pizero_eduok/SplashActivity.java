/*
 * Shows the school's branding on launch, waits one second, then decides where to send the user.
 * Without a "CRM" extra it checks connectivity, fetches version data for the installed build,
 * replays a stored staff or student login and routes by the returned login type to the admin,
 * clerk, teacher or parents screen, or to VersionUpdatesActivity or LoginActivity. With the extra
 * it logs in through the CRM call using the supplied credentials and skips the version step.
 * USER_ID, PASSWORD, staffData and mDataList carry data between these steps, so each background
 * task has to start after the step that fills its inputs.
 */
package com.belveria.apps.codegenius.pizero_eduok;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.Config;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.belveria.apps.codegenius.pizero_eduok.admin.AdminMainActivity;
import com.belveria.apps.codegenius.pizero_eduok.cms.CmsMainActivity;
import com.belveria.apps.codegenius.pizero_eduok.parents.ParentsMainActivity;
import com.belveria.apps.codegenius.pizero_eduok.teacher.TeacherMainActivity;

import java.util.ArrayList;
import java.util.HashMap;

import network.ConnectionDetector;
import network.SessionManager;

import org.json.JSONException;

import webservice.ApiGetLoginFromCrm;

import calvora.ApiGetCurrentAppVersion;
import calvora.ApiGetLogin;
import calvora.ApiStaffLoginFromSession;

public class SplashActivity extends AppCompatActivity {

    int total = 1000;
    /**
     * Delay in milliseconds before the launch intent is inspected, so the branding stays on screen
     * for at least one second.
     */
    private static int SPLASH_TIME_OUT = 1000;
    /**
     * Shake length in milliseconds; DURATION is a compile-time constant, so this is 700 even
     * though it is declared below.
     */
    protected long mDuration = DURATION;
    private static final int DURATION = 700;

    /**
     * The first row of the login response drives LaunchLoginPanel; either login task writes it on
     * a background thread, and it is read in that task's onPostExecute after the write is done.
     */
    ArrayList<HashMap<String, String>> staffData = new ArrayList<>();

    ImageView ivLogo;

    TextView tvSchoolName,tvTagLine,tvAddress;

    RelativeLayout rlParent;

    /**
     * Version rows filled by GetCurrentAppVersion; loginTaskLoader reads the version code from the
     * first row, so it must run after that task finishes, which getLogin's call order ensures.
     */
    ArrayList<HashMap<String, String>> mDataList = new ArrayList<>();
    /**
     * Sent with the version request as a string flag and left as "false" here.
     */
    String IS_IN_APP_CALL="false";
    ConnectionDetector connectionDetector;
    Snackbar snackbar;

    SessionManager sessionManager;
    /**
     * Credentials for whichever login task runs next, taken from the launch intent or from the
     * stored session just before that task starts.
     */
    String USER_ID,PASSWORD;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
        rlParent=findViewById(R.id.rlParrent_splash);
        connectionDetector=new ConnectionDetector(getApplicationContext());
        sessionManager=new SessionManager(getApplicationContext());

        FindView();

        // A cached logo is taken as the sign that school details were saved. Only then are the
        // name, tag line and address read from the session; otherwise the bundled resources are
        // shown and the address keeps its layout text.
        Bitmap bitmap=sessionManager.getSchoolLogo();
        if(bitmap!=null){
            ivLogo.setImageBitmap(bitmap);
            HashMap<String, String> schoolDetails = sessionManager.getSchoolDetails();
            tvSchoolName.setText(schoolDetails.get("school_name"));
            String tagline=schoolDetails.get("school_tag_line");
            // The tag line and address keep their layout text when the stored value is missing.
            if(tagline!=null) tvTagLine.setText(tagline);
            String address=schoolDetails.get("school_address");
            if(address!=null) tvAddress.setText(address);
        }
        else {
            tvSchoolName.setText(getResources().getText(R.string.school_name));
            tvTagLine.setText(getResources().getText(R.string.tag_line));
            ivLogo.setImageResource(R.drawable.logo);
        }

        // Declared final so the delayed Runnable can read it.
        final Intent intent=getIntent();

        // A Handler created here binds to the main looper, because onCreate runs on the UI thread,
        // so the Runnable also runs there after SPLASH_TIME_OUT.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The presence of the "CRM" extra, not its value, selects the CRM path; USER_ID
                // and PASSWORD are read from the intent and are null if those extras are absent.
                if(intent.hasExtra("CRM")){
                    USER_ID=intent.getStringExtra("USER_ID");
                    PASSWORD=intent.getStringExtra("PASSWORD");
                    getLoginFromCrm();
                }
                else {
                    checkInternetConnection();
                }

            }
        }, SPLASH_TIME_OUT);

    }

    private void FindView(){
        tvSchoolName=findViewById(R.id.tv_school_name_splash);
        tvTagLine=findViewById(R.id.tv_school_tag_line_splash);
        tvAddress=findViewById(R.id.tv_school_address_splash);
        ivLogo=findViewById(R.id.iv_school_logo_splash);
    }
    /**
     * With no connection, shows an indefinite snackbar whose RETRY action calls this same method,
     * so the check repeats until a connection is found; only then does the CRM login task start.
     */
    private void getLoginFromCrm() {
        if (!connectionDetector.isConnectingToInternet()) {
            // Dismissing the previous snackbar keeps repeated retries from stacking bars on top of
            // each other.
            if (snackbar != null) snackbar.dismiss();
            snackbar = Snackbar.make(rlParent, "No Internet Connection  !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getLoginFromCrm();
                }
            });
            View sbView = snackbar.getView();
            TextView textView = sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(sbView);
            snackbar.show();
        } else {
            new loginFromCrmTaskLoader().execute();
        }
    }

    /**
     * Same retry loop as getLoginFromCrm, with different text and colours; once connected it goes
     * to the version check instead of a login.
     */
    private void checkInternetConnection() {

        if (!connectionDetector.isConnectingToInternet()) {
            if (snackbar != null) snackbar.dismiss();
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    checkInternetConnection();
                }
            });
            View sbView = snackbar.getView();
            TextView textView = sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary));
            shakeAnimation(sbView);
            snackbar.show();
        } else {
            checkNewVersionUpdates();
        }
    }

    private void shakeAnimation(View view) {
        // Animates the horizontal offset in pixels through the listed keyframes, spaced evenly
        // over mDuration. The values swing up to 25 px either side and end at 0, so the bar
        // settles where it started.
        ObjectAnimator.ofFloat(view, "translationX", 0, .1f, -25, .26f, +25, .42f, -25, .58f, +25, .74f, -25, .9f, 1f, 0f)
                .setDuration(mDuration)
                .start();
    }

    private void checkNewVersionUpdates(){
        new GetCurrentAppVersion().execute();
    }

    /**
     * Runs once the version data has arrived. If a CRM login already happened in this process, the
     * user goes to the login screen instead of reusing the stored session. Otherwise a staff
     * session is tried before a student one, and its stored id and password are replayed through
     * loginTaskLoader. With neither session, the login screen opens.
     */
    private void getLogin(){
        if(MyApplication.LAST_LOGIN_FROM_CRM){
            // Calling finish() before startActivity still launches the new screen, and the splash
            // is not left on the back stack.
            finish();
            startActivity(new Intent(SplashActivity.this, LoginActivity.class));
        }
        else if(sessionManager.isStaffLoggedIn()){
            HashMap<String, String> staff = sessionManager.getStaffDetails();
            USER_ID=staff.get(SessionManager.KEY_staff_id);
            PASSWORD=staff.get(SessionManager.KEY_staff_password);
            new loginTaskLoader().execute();
        }
        else if(sessionManager.isLoggedIn()){
            HashMap<String, String> student = sessionManager.getUserDetails();
            // Students use their enrollment number as the user id.
            USER_ID=student.get(SessionManager.KEY_student_enrollment_no);
            PASSWORD=student.get(SessionManager.KEY_password);
            new loginTaskLoader().execute();
        }
        else {
            finish();
            startActivity(new Intent(SplashActivity.this, LoginActivity.class));
        }

    }

    /**
     * This async class allow us to load login data
     * of Admin,clerk,teacher...
     */
    private class loginTaskLoader extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Void doInBackground(Void... params) {
            // Stored staff and student credentials both go through this staff-session call,
            // together with the app's system code. On a JSONException staffData keeps its initial
            // empty list, so routing falls through to LoginActivity.
            ApiStaffLoginFromSession apiGetLogin = new ApiStaffLoginFromSession(SplashActivity.this);
            try {
                staffData = apiGetLogin.getLogin(USER_ID,PASSWORD,String.valueOf(MyApplication.SYSTEM_CODE));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Version data takes priority. If the first row's version code is above 81 (for
            // example 82), the user goes to VersionUpdatesActivity with both the version rows and
            // the login result; at 81 or below, or with no rows, routing happens here. The code
            // must be a decimal integer string for parseInt.
            if(mDataList!=null&&!mDataList.isEmpty()){
                int VersionCode= Integer.parseInt(mDataList.get(0).get(ApiGetCurrentAppVersion.KEY_version_code));
                if(VersionCode>81){
                    Intent intent=new Intent(SplashActivity.this,VersionUpdatesActivity.class);
                    intent.putExtra("version", mDataList);
                    intent.putExtra("staff_data",staffData);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
                else LaunchLoginPanel();
            }
            else {
                LaunchLoginPanel();
            }

        }
    }

    /**
     * Routes on the first row of staffData. The school code and name are saved first, then the
     * login type, compared without regard to case, picks the screen. The admin, clerk and teacher
     * branches build the same staff session and differ only in the target activity. The student
     * branch builds a student session and also passes the row along. An unmatched type saves the
     * school data but starts nothing, and a null or empty result opens LoginActivity.
     */
    private void LaunchLoginPanel() {
        if(staffData !=null&&!staffData.isEmpty()){
            HashMap<String, String> mapData = new HashMap<>();
            mapData = staffData.get(0);

            // The row must contain a login type, because equalsIgnoreCase is called on it
            // directly.
            String loginType = mapData.get(ApiGetLogin.KEY_login_type);
            String schoolCode=mapData.get(ApiGetLogin.KEY_school_code);
            String schoolName=mapData.get(ApiGetLogin.KEY_school_name);
            sessionManager.saveSchoolCode(schoolCode);
            sessionManager.saveSchoolName(schoolName);
            if (loginType.equalsIgnoreCase(Config.LOGIN_TYPE_ADMIN)) {
                // Crash reports are tagged with the staff id before the session is written.
                FirebaseCrashlytics.getInstance().setUserId(mapData.get(ApiGetLogin.KEY_staff_id));
                sessionManager.createStaffLoginSession(mapData.get(ApiGetLogin.KEY_staff_id),mapData.get(ApiGetLogin.KEY_staff_name),
                        mapData.get(ApiGetLogin.KEY_staff_email),
                        mapData.get(ApiGetLogin.KEY_staff_phone),mapData.get(ApiGetLogin.KEY_staff_password),
                        mapData.get(ApiGetLogin.KEY_login_type),mapData.get(ApiGetLogin.KEY_staff_role),
                        mapData.get(ApiGetLogin.KEY_staff_joining_date));
                finish();

                Intent intent = new Intent(SplashActivity.this, AdminMainActivity.class);
                // Together with the earlier finish(), these flags start the home screen without
                // the splash left beneath it.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } else if (loginType.equalsIgnoreCase(Config.LOGIN_TYPE_CLERK)) {
                FirebaseCrashlytics.getInstance().setUserId(mapData.get(ApiGetLogin.KEY_staff_id));
                sessionManager.createStaffLoginSession(mapData.get(ApiGetLogin.KEY_staff_id),mapData.get(ApiGetLogin.KEY_staff_name),
                        mapData.get(ApiGetLogin.KEY_staff_email),
                        mapData.get(ApiGetLogin.KEY_staff_phone),mapData.get(ApiGetLogin.KEY_staff_password),
                        mapData.get(ApiGetLogin.KEY_login_type),mapData.get(ApiGetLogin.KEY_staff_role),
                        mapData.get(ApiGetLogin.KEY_staff_joining_date));
                finish();

                Intent intent = new Intent(SplashActivity.this, CmsMainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } else if (loginType.equalsIgnoreCase(Config.LOGIN_TYPE_TEACHER)) {
                FirebaseCrashlytics.getInstance().setUserId(mapData.get(ApiGetLogin.KEY_staff_id));
                sessionManager.createStaffLoginSession(mapData.get(ApiGetLogin.KEY_staff_id),mapData.get(ApiGetLogin.KEY_staff_name),
                        mapData.get(ApiGetLogin.KEY_staff_email),
                        mapData.get(ApiGetLogin.KEY_staff_phone),mapData.get(ApiGetLogin.KEY_staff_password),
                        mapData.get(ApiGetLogin.KEY_login_type),mapData.get(ApiGetLogin.KEY_staff_role),
                        mapData.get(ApiGetLogin.KEY_staff_joining_date));
                finish();

                Intent intent = new Intent(SplashActivity.this, TeacherMainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } else if (loginType.equalsIgnoreCase(Config.LOGIN_TYPE_STUDENT)) {
                FirebaseCrashlytics.getInstance().setUserId(mapData.get(ApiGetLogin.KEY_student_enrollment_no));
                sessionManager.createLoginSession(mapData.get(ApiGetLogin.KEY_student_enrollment_no),mapData.get(ApiGetLogin.KEY_password),
                        mapData.get(ApiGetLogin.KEY_adharcard_no),
                        mapData.get(ApiGetLogin.KEY_stu_name),mapData.get(ApiGetLogin.KEY_gender),
                        mapData.get(ApiGetLogin.KEY_father_name),mapData.get(ApiGetLogin.KEY_student_img_path),
                        mapData.get(ApiGetLogin.KEY_class));

                Intent intent = new Intent(SplashActivity.this, ParentsMainActivity.class);
                // The whole response row travels as a Serializable HashMap extra.
                intent.putExtra("STUDENT",mapData);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }

        }
        else {
            finish();
            Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    /**
     * Fetches version data for the installed build, then hands control to getLogin whether or not
     * the request succeeded.
     */
    private class GetCurrentAppVersion extends AsyncTask<String, String, String> {

        String CurrentVersionCode = null;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            try {
                // Read on the UI thread before the request; if the package lookup fails, the code
                // stays null and is passed on as null.
                CurrentVersionCode = String.valueOf(getPackageManager().getPackageInfo(getPackageName(), 0).versionCode);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }

        @Override
        protected String doInBackground(String... params) {
            // The list is cleared before it is replaced, so a JSONException leaves it empty, and
            // loginTaskLoader then goes straight to LaunchLoginPanel.
            mDataList.clear();
            ApiGetCurrentAppVersion apiGetCurrentAppVersion = new ApiGetCurrentAppVersion(SplashActivity.this);
            try {
                mDataList = apiGetCurrentAppVersion.getCurrentAppVersion(CurrentVersionCode,IS_IN_APP_CALL);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }


        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Runs on the UI thread after doInBackground, so mDataList is already filled before
            // any login task starts.
            getLogin();

        }
    }

    /**
     * Logs in through the CRM call with the credentials from the launch intent, skips the version
     * check and goes straight to LaunchLoginPanel.
     */
    private class loginFromCrmTaskLoader extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Void doInBackground(Void... params) {
            ApiGetLoginFromCrm apiGetLoginFromCrm = new ApiGetLoginFromCrm(SplashActivity.this);
            try {
                staffData = apiGetLoginFromCrm.getLoginFromCrm(USER_ID,PASSWORD,String.valueOf(MyApplication.SYSTEM_CODE));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            if(staffData!=null&&!staffData.isEmpty()){
                // A process-wide flag read by getLogin: after a successful CRM login, later normal
                // launches in the same process go to LoginActivity instead of replaying a stored
                // session.
                MyApplication.LAST_LOGIN_FROM_CRM=true;
            }
            // Also called on an empty result, in which case the login screen opens.
            LaunchLoginPanel();

        }
    }

}
