/*
 * Sign-in screen that checks the two text fields, tests connectivity and then runs the login call
 * off the main thread through loginTaskLoader. onPreExecute copies the typed user id and password
 * into fields, doInBackground stores the server rows in staffData, and onPostExecute reads the
 * first row on the main thread. From that row it saves the school code and name, then, by login
 * type, creates a staff or student session and opens the matching home screen. The single snackbar
 * field is shared by every message path, so only one message is visible at a time.
 */
package com.belveria.apps.codegenius.pizero_eduok;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.Config;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.belveria.apps.codegenius.pizero_eduok.admin.AdminMainActivity;
import com.belveria.apps.codegenius.pizero_eduok.admin.DemoActivity;
import com.belveria.apps.codegenius.pizero_eduok.cms.CmsMainActivity;
import com.belveria.apps.codegenius.pizero_eduok.parents.ParentsMainActivity;
import com.belveria.apps.codegenius.pizero_eduok.teacher.TeacherMainActivity;

import java.util.ArrayList;
import java.util.HashMap;

import network.ConnectionDetector;
import network.SessionManager;

import org.json.JSONException;

import calvora.ApiGetLogin;

import static calvora.ApiGetLogin.*;

public class LoginActivity extends AppCompatActivity {

    /**
     * Shake length in milliseconds; shakeAnimation reads mDuration, which starts at this value.
     */
    private static final int DURATION = 700;
    protected long mDuration = DURATION;
    /**
     * USER_ID and PASSWORD are filled in onPreExecute on the main thread, so the background step
     * reads plain strings instead of touching the EditText views.
     */
    String PASSWORD;
    String USER_ID;
    ConnectionDetector connectionDetector;
    EditText edtEmail, edtPassword;
    Button btnLogin, btnForgotPass,
            btnDemoRequest, btnNewSchoolRegistration;

    Button btnGuestLogin;
    Snackbar snackbar;
    RelativeLayout rlParent;
    SessionManager sessionManager;
    CustomProgressLoader customProgressLoader;
    /**
     * Holds the rows from the latest login call: doInBackground replaces it and onPostExecute uses
     * only index 0.
     */
    ArrayList<HashMap<String, String>> staffData = new ArrayList<>();

    /**
     * REF_PAGE is compared in onBackPressed; it stays empty in this class, so back always takes
     * the home-screen branch.
     */
    String REF_PAGE = "";
    String REF_MYPROFILE = "My Profile";
    String REF_CHECKOUT = "checkout";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        connectionDetector = new ConnectionDetector(getApplicationContext());
        sessionManager = new SessionManager(getApplicationContext());
        customProgressLoader = new CustomProgressLoader(this);

        findView();

        // Login only starts when isValidation returns false, meaning both fields hold non-blank
        // text.
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isValidation()) {
                    getLogin();
                }
            }
        });



        btnDemoRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(LoginActivity.this, DemoActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
            }
        });
        btnGuestLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        btnNewSchoolRegistration.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(LoginActivity.this, SchoolRegistrationActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // NO_HISTORY keeps the registration screen out of the back stack once the user
                // leaves it.
                i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(i);
            }
        });
        btnForgotPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(LoginActivity.this, ForgotPasswordActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
            }
        });
    }


    /**
     * Each online call starts a new task instance. Offline, an indefinite snackbar with RETRY
     * calls this method again, so connectivity is rechecked on every tap.
     */
    private void getLogin() {
        if (connectionDetector.isConnectingToInternet()) {
            loginTaskLoader loginTaskLoader = new loginTaskLoader();
            loginTaskLoader.execute();
        } else {
            // Dismissing the previous snackbar first keeps a single message on screen.
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar
                    .make(rlParent, "No Internet Connection  !!!", Snackbar.LENGTH_INDEFINITE)
                    .setAction("RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getLogin();
                        }
                    });
            // Changing message text color
            View view = snackbar.getView();
            TextView textView = view.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
            view.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(view);
            snackbar.show();
        }
    }

    /**
     * Returns true when input is missing, after showing why. The user id is checked first, so with
     * both fields blank only its message appears. Whitespace counts as empty because of trim: "
     * " has a trimmed length of 0.
     */
    private boolean isValidation() {
        if (edtEmail.getText().toString().trim().length() == 0) {
            showAlertMsg("Userid  is required !!!");
            return true;
        } else if (edtPassword.getText().toString().trim().length() == 0) {
            showAlertMsg("Password is required !!!");
            return true;
        }
        return false;
    }


    /**
     * Must run after setContentView and before the listeners are set, or the lookups find nothing.
     */
    private void findView() {
        edtEmail = (EditText) findViewById(R.id.edt_user_email_login);
        edtPassword = (EditText) findViewById(R.id.edt_password_login);
        btnLogin = (Button) findViewById(R.id.btn_login);
        btnForgotPass = (Button) findViewById(R.id.btn_forgot_pass_login);
        rlParent = (RelativeLayout) findViewById(R.id.rl_parent_login);
        btnDemoRequest = (Button) findViewById(R.id.btn_demo_request);
        btnGuestLogin = (Button) findViewById(R.id.btn_guest_login);
        btnNewSchoolRegistration = (Button) findViewById(R.id.btn_register_new_school);
    }

    /**
     * Unlike the offline snackbar, this one has no action, uses LENGTH_LONG and has a different
     * colour scheme.
     */
    private void showAlertMsg(String msg) {
        if (snackbar != null) {
            snackbar.dismiss();
        }
        snackbar = Snackbar
                .make(rlParent, msg, Snackbar.LENGTH_LONG);
        // Changing message text color
        View view = snackbar.getView();
        TextView textView = view.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        view.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade4));
        snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        shakeAnimation(view);
        snackbar.show();
    }

    /**
     * translationX steps through the listed values, spread evenly over 700 ms, so the view swings
     * between -25 and 25 pixels and ends back at 0.
     */
    private void shakeAnimation(View view) {
        ObjectAnimator.ofFloat(view, "translationX", 0, 0.1f, -25, 0.26f, 25, 0.42f, -25, 0.58f, 25, 0.74f, -25, 0.9f, 1, 0).setDuration(mDuration).start();
    }

    /**
     * A new instance is needed per attempt because an AsyncTask can execute only once.
     */
    private class loginTaskLoader extends AsyncTask<Void, Void, Void> {
        /**
         * Set only when the login response throws JSONException.
         */
        private boolean parseFailed = false;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            //Show loader
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            // Not cancelable, so the back key cannot close the loader while the request is
            // running.
            customProgressLoader.setCancelable(false);
            // The text is read untrimmed. Validation trims only for its check, so "  abc " is sent
            // with its spaces.
            USER_ID = edtEmail.getText().toString();
            PASSWORD = edtPassword.getText().toString();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            ApiGetLogin apiGetLogin = new ApiGetLogin(LoginActivity.this);
            try {
                // SYSTEM_CODE is sent as text, for example 11 becomes "11".
                staffData = apiGetLogin.getLogin(USER_ID, PASSWORD, String.valueOf(MyApplication.SYSTEM_CODE));
            } catch (JSONException e) {
                e.printStackTrace();
                parseFailed = true;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The loader is dismissed first, so it closes on every outcome.
            customProgressLoader.dismiss();
            if (parseFailed) {
                showAlertMsg("Unable to login, please try again !!!");
            }
            // A null or empty result only dismisses the loader; a message is shown only when the
            // response could not be read. Only the first row of the result is used.
            if (staffData != null && !staffData.isEmpty()) {
                HashMap<String, String> studentData = new HashMap<>();
                studentData = staffData.get(0);
                String LOGIN_TYPE = studentData.get(KEY_login_type);
                String SCHOOL_CODE = studentData.get(KEY_school_code);
                String SCHOOL_NAME = studentData.get(KEY_school_name);
                // School code and name are saved before the role check, so they are stored even
                // when no login type matches.
                sessionManager.saveSchoolCode(SCHOOL_CODE);
                sessionManager.saveSchoolName(SCHOOL_NAME);
                // Matching is case-insensitive. The three staff roles share
                // createStaffLoginSession and differ only in which activity they open.
                if (LOGIN_TYPE.equalsIgnoreCase(Config.LOGIN_TYPE_ADMIN)) {
                    //crashlytics
                    FirebaseCrashlytics.getInstance().setUserId(studentData.get(KEY_staff_id));
                    sessionManager.createStaffLoginSession(studentData.get(KEY_staff_id),studentData.get(KEY_staff_name),
                            studentData.get(KEY_staff_email), studentData.get(KEY_staff_phone),
                            studentData.get(KEY_staff_password), studentData.get(KEY_login_type),studentData.get(KEY_staff_role), studentData.get(KEY_staff_joining_date));
                    // Finishing before the next screen starts keeps the login screen out of the
                    // back stack.
                    finish();
                    Intent adminIntent = new Intent(LoginActivity.this, AdminMainActivity.class);
                    adminIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    adminIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(adminIntent);
                } else if (LOGIN_TYPE.equalsIgnoreCase(Config.LOGIN_TYPE_CLERK)) {
                    //crashlytics
                    FirebaseCrashlytics.getInstance().setUserId(studentData.get(KEY_staff_id));
                    sessionManager.createStaffLoginSession(studentData.get(KEY_staff_id),studentData.get(KEY_staff_name),
                            studentData.get(KEY_staff_email), studentData.get(KEY_staff_phone),
                            studentData.get(KEY_staff_password), studentData.get(KEY_login_type), studentData.get(KEY_staff_role), studentData.get(KEY_staff_joining_date));
                    finish();
                    Intent adminIntent = new Intent(LoginActivity.this, CmsMainActivity.class);
                    adminIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    adminIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(adminIntent);
                } else if (LOGIN_TYPE.equalsIgnoreCase(Config.LOGIN_TYPE_TEACHER)) {
                    //crashlytics
                    FirebaseCrashlytics.getInstance().setUserId(studentData.get(KEY_staff_id));
                    sessionManager.createStaffLoginSession(studentData.get(KEY_staff_id),studentData.get(KEY_staff_name),
                            studentData.get(KEY_staff_email), studentData.get(KEY_staff_phone),
                            studentData.get(KEY_staff_password), studentData.get(KEY_login_type), studentData.get(KEY_staff_role), studentData.get(KEY_staff_joining_date));
                    finish();
                    Intent adminIntent = new Intent(LoginActivity.this, TeacherMainActivity.class);
                    adminIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    adminIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(adminIntent);
                } else if(LOGIN_TYPE.equalsIgnoreCase(Config.LOGIN_TYPE_STUDENT)){
                    // Students are identified by enrollment number, and the whole row is also
                    // passed to the next screen as the "STUDENT" extra.
                    FirebaseCrashlytics.getInstance().setUserId(studentData.get(KEY_student_enrollment_no));
                    sessionManager.createLoginSession(studentData.get(KEY_student_enrollment_no), studentData.get(KEY_password),
                            studentData.get(KEY_adharcard_no), studentData.get(KEY_stu_name), studentData.get(KEY_gender),
                            studentData.get(KEY_father_name),studentData.get(KEY_student_img_path),studentData.get(KEY_class));
                    Intent adminIntent = new Intent(LoginActivity.this, ParentsMainActivity.class);
                    adminIntent.putExtra("STUDENT", studentData);
                    adminIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(adminIntent);
                    // When the type matches no branch, the user stays on this screen and no
                    // message is shown.
                    finish();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (!REF_PAGE.equalsIgnoreCase(REF_MYPROFILE)) {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

}
