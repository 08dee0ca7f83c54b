/*
 * Shows the credentials of a newly registered school's staff account, then signs that account in.
 * On creation it reads STAFF_ID from the launching intent and fetches the staff record in the
 * background. The first row of that record fills the school code, admin, login type, user id and
 * password labels. Tapping the login button sends that row's staff id and password to a login
 * call. The result's school and session data are saved, and the home screen for the returned login
 * type opens. Both network paths check connectivity first and offer a retry snackbar, and
 * mDataList must be loaded before a login can start.
 */
package com.belveria.apps.codegenius.pizero_eduok;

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

import calvora.ApiGetLogin;
import calvora.ApiGetStaffdetails;

public class SchoolRegistrationSuccessActivity extends AppCompatActivity {

    /**
     * Length in milliseconds of the snackbar shake, copied into mDuration.
     */
    private static final int DURATION = 700;
    Activity mActivity;
    RelativeLayout rlParent;
    TextView tvSchoolCode, tvAdminName, tvLoginType, tvUserId, tvPassword;
    Button btnGetLogin;
    protected long mDuration = DURATION;
    /**
     * Staff details rows from the last successful fetch, of which only index 0 is read; getLogin
     * treats an empty list as not yet loaded.
     */
    ArrayList<HashMap<String, String>> mDataList = new ArrayList<>();
    /**
     * Result rows of the login call; only the first row drives session creation and navigation.
     */
    ArrayList<HashMap<String, String>> staffData = new ArrayList<>();

    Snackbar snackbar;
    /**
     * Staff id passed by the launching intent under the key STAFF_ID; it is the only input to the
     * details request, and is null if the extra is absent.
     */
    String STAFF_ID;

    Functions functions;
    SessionManager sessionManager;
    ConnectionDetector connectionDetector;
    CustomProgressLoader customProgressLoader;
    /**
     * Credentials copied from the first details row on the UI thread just before the login request
     * runs.
     */
    String USER_ID, PASSWORD;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_registration_success);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mActivity = this;
        customProgressLoader = new CustomProgressLoader(mActivity);
        connectionDetector = new ConnectionDetector(mActivity);
        functions = new Functions(mActivity);
        sessionManager = new SessionManager(getApplicationContext());

        // Views must be bound before the details fetch starts, since its offline and result paths
        // use rlParent and the text views.
        FindView();

        STAFF_ID = getIntent().getStringExtra("STAFF_ID");
        getStaffDetails();

        btnGetLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
     * Starts the background details fetch when online. Otherwise it shows an indefinite snackbar
     * whose RETRY re-enters this method, so connectivity is checked again on every retry.
     */
    private void getStaffDetails() {
        if (connectionDetector.isConnectingToInternet()) {
            new GetterStaffDetailsClass().execute();
        } else {
            // Dismisses any earlier snackbar so repeated offline retries replace the message
            // instead of stacking indefinite ones.
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getStaffDetails();
                }
            });
            // Styles the snackbar view with white message and action text on the shade3
            // background, then shakes it to draw attention.
            View customView = snackbar.getView();
            TextView textView = customView.findViewById(com.google.android.material.R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            customView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(customView);
            snackbar.show();
        }
    }

    /**
     * Moves the view's horizontal offset through the listed translationX values in order, spread
     * evenly over mDuration (700 ms by default). The last value is 0, so the view ends back at its
     * original place.
     */
    private void shakeAnimation(View customView) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(customView,
                "translationX",
                0, 0.1f, -25, 0.26f, 25, 0.42f, -25, 0.58f, 25, 0.74f, -25, 0.9f, 1, 0);
        objectAnimator.setDuration(mDuration);
        objectAnimator.start();
    }

    /**
     * Login needs the fetched credentials. With no details rows it re-runs the details fetch and
     * returns, so the user must tap again once they load. Otherwise it mirrors the offline
     * handling of getStaffDetails, with its own RETRY looping back here.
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

            snackbar = Snackbar.make(rlParent, "No Internet Connection  !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getLogin();
                }
            });
            View customView = snackbar.getView();
            TextView textView = customView.findViewById(com.google.android.material.R.id.snackbar_text);
            // Unlike the details snackbar, this one shows its message text in black.
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
            customView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(customView);
            snackbar.show();
        }
    }

    /**
     * Signs in with the registered credentials and routes the user by login type. onPreExecute
     * runs on the UI thread and sets USER_ID and PASSWORD before doInBackground uses them.
     */
    private class loginTaskLoader extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            // Non-cancelable, so the user cannot dismiss the loader and act while the request is
            // in flight.
            customProgressLoader.setCancelable(false);

            USER_ID = mDataList.get(0).get(ApiGetStaffdetails.KEY_staff_id);
            PASSWORD = mDataList.get(0).get(ApiGetStaffdetails.KEY_password);
        }

        @Override
        protected Void doInBackground(Void... params) {
            ApiGetLogin apiGetLogin = new ApiGetLogin(SchoolRegistrationSuccessActivity.this);
            try {
                // The system code from MyApplication is sent as a string with the credentials. On
                // a JSONException staffData keeps its previous value, which starts as an empty
                // list, so onPostExecute reports failure unless an earlier call filled it.
                staffData = apiGetLogin.getLogin(USER_ID, PASSWORD, String.valueOf(MyApplication.SYSTEM_CODE));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The loader is dismissed before any branch, so it also closes on failure.
            customProgressLoader.dismiss();

            if ((staffData != null) && (!staffData.isEmpty())) {
                HashMap<String, String> items = new HashMap<String, String>();
                items = staffData.get(0);

                String login_type = items.get(ApiGetLogin.KEY_login_type);
                String school_code = items.get(ApiGetLogin.KEY_school_code);
                String school_name = items.get(ApiGetLogin.KEY_school_name);

                // School code and name are saved before the type check. They persist even if the
                // login type matches none of the four branches, in which case no screen opens and
                // no message appears.
                sessionManager.saveSchoolCode(school_code);
                sessionManager.saveSchoolName(school_name);
                // Admin, clerk and teacher store the same staff session fields and differ only in
                // the target screen: AdminMainActivity, CmsMainActivity or TeacherMainActivity.
                // The type match ignores case.
                if (login_type.equalsIgnoreCase(Config.LOGIN_TYPE_ADMIN)) {
                    sessionManager.createStaffLoginSession(items.get(ApiGetLogin.KEY_staff_id),
                            items.get(ApiGetLogin.KEY_staff_name),
                            items.get(ApiGetLogin.KEY_staff_email),
                            items.get(ApiGetLogin.KEY_staff_phone),
                            items.get(ApiGetLogin.KEY_staff_password),
                            items.get(ApiGetLogin.KEY_login_type),
                            items.get(ApiGetLogin.KEY_staff_role),
                            items.get(ApiGetLogin.KEY_staff_joining_date));
                    finish();
                    Intent loginAdmin = new Intent(SchoolRegistrationSuccessActivity.this, AdminMainActivity.class);
                    // CLEAR_TOP with NEW_TASK opens the home screen as a fresh entry point, and
                    // this activity has already called finish, so back does not return here.
                    loginAdmin.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    loginAdmin.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(loginAdmin);
                } else if (login_type.equalsIgnoreCase(Config.LOGIN_TYPE_CLERK)) {
                    sessionManager.createStaffLoginSession(items.get(ApiGetLogin.KEY_staff_id),
                            items.get(ApiGetLogin.KEY_staff_name),
                            items.get(ApiGetLogin.KEY_staff_email),
                            items.get(ApiGetLogin.KEY_staff_phone),
                            items.get(ApiGetLogin.KEY_staff_password),
                            items.get(ApiGetLogin.KEY_login_type),
                            items.get(ApiGetLogin.KEY_staff_role),
                            items.get(ApiGetLogin.KEY_staff_joining_date));
                    finish();
                    Intent loginClerk = new Intent(SchoolRegistrationSuccessActivity.this, CmsMainActivity.class);
                    loginClerk.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    loginClerk.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(loginClerk);
                } else if (login_type.equalsIgnoreCase(Config.LOGIN_TYPE_TEACHER)) {
                    sessionManager.createStaffLoginSession(items.get(ApiGetLogin.KEY_staff_id),
                            items.get(ApiGetLogin.KEY_staff_name),
                            items.get(ApiGetLogin.KEY_staff_email),
                            items.get(ApiGetLogin.KEY_staff_phone),
                            items.get(ApiGetLogin.KEY_staff_password),
                            items.get(ApiGetLogin.KEY_login_type),
                            items.get(ApiGetLogin.KEY_staff_role),
                            items.get(ApiGetLogin.KEY_staff_joining_date));
                    finish();
                    Intent loginTeacher = new Intent(SchoolRegistrationSuccessActivity.this, TeacherMainActivity.class);
                    loginTeacher.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    loginTeacher.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(loginTeacher);
                }else if (login_type.equalsIgnoreCase(Config.LOGIN_TYPE_STUDENT)) {
                    // Students get a student session built from enrollment and profile fields
                    // instead of a staff one.
                    sessionManager.createLoginSession(items.get(ApiGetLogin.KEY_student_enrollment_no),
                            items.get(ApiGetLogin.KEY_password),
                            items.get(ApiGetLogin.KEY_adharcard_no),
                            items.get(ApiGetLogin.KEY_stu_name),
                            items.get(ApiGetLogin.KEY_gender),
                            items.get(ApiGetLogin.KEY_father_name),
                            items.get(ApiGetLogin.KEY_student_img_path),
                            items.get(ApiGetLogin.KEY_class));

                    Intent intent = new Intent(SchoolRegistrationSuccessActivity.this, ParentsMainActivity.class);
                    // The whole first row is also handed to ParentsMainActivity under the STUDENT
                    // extra. In this branch finish runs after startActivity rather than before it.
                    intent.putExtra("STUDENT", items);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();
                }
            } else {
                // A null or empty result, including a failed request, ends here with a short
                // snackbar and no retry action; tapping the button again repeats the login.
                snackbar = Snackbar.make(rlParent, "Login failed, please try again !!!", Snackbar.LENGTH_LONG);
                snackbar.show();
            }
        }
    }

    /**
     * Fetches the staff record for STAFF_ID in the background and fills the labels from its first
     * row.
     */
    private class GetterStaffDetailsClass extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
        }

        @Override
        protected String doInBackground(String... strings) {
            ApiGetStaffdetails apiGetStaffdetails = new ApiGetStaffdetails(mActivity);
            try {
                // The API result replaces mDataList; on a JSONException the previous list is kept,
                // which on a first attempt is the initial empty list.
                mDataList = apiGetStaffdetails.getStaffDetails(STAFF_ID);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();

            // Labels show raw field values joined to a prefix, so a missing key appears as the
            // text null, for example "User Id: null".
            if ((mDataList != null) && (!mDataList.isEmpty())) {
                tvSchoolCode.setText("School Code: " + mDataList.get(0).get(ApiGetStaffdetails.KEY_school_code));
                tvAdminName.setText("Admin: " + mDataList.get(0).get(ApiGetStaffdetails.KEY_staff_name));
                tvLoginType.setText("Login Type: " + mDataList.get(0).get(ApiGetStaffdetails.KEY_login_type));
                tvUserId.setText("User Id: " + mDataList.get(0).get(ApiGetStaffdetails.KEY_staff_id));
                tvPassword.setText("Password: " + mDataList.get(0).get(ApiGetStaffdetails.KEY_password));
            } else {
                // On an empty result an indefinite snackbar offers RETRY, which goes back through
                // getStaffDetails and so re-checks connectivity first.
                snackbar = Snackbar.make(rlParent, "Unable to load staff details !!!", Snackbar.LENGTH_INDEFINITE);
                snackbar.setAction("RETRY", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getStaffDetails();
                    }
                });
                snackbar.show();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow closes this screen, and the item is still passed on to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back is consumed here: the screen finishes, and returning true stops further
            // handling of the key.
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
