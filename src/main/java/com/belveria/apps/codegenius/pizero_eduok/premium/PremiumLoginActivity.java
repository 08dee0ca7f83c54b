/*
 * Logs a user in through the premium login call and opens the panel that matches the returned
 * login type. The login button checks that both fields are filled and that a connection exists
 * before starting the background task. That task reads the fields on the main thread and calls the
 * login with the system code and package name. Back on the main thread, it shows an error or hands
 * the first row to launchLoginPanel, which saves the school and either a student or a staff
 * session, then finishes this screen. The other buttons open side screens through openScreen.
 */
package com.belveria.apps.codegenius.pizero_eduok.premium;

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

import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.ForgotPasswordActivity;
import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.admin.AdminMainActivity;
import com.belveria.apps.codegenius.pizero_eduok.admin.DemoActivity;
import com.belveria.apps.codegenius.pizero_eduok.cms.CmsMainActivity;
import com.belveria.apps.codegenius.pizero_eduok.parents.ParentsMainActivity;
import com.belveria.apps.codegenius.pizero_eduok.teacher.TeacherMainActivity;
import com.google.android.material.snackbar.Snackbar;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.HashMap;

import app.Config;
import elsanor.ApiGetLoginPremium;
import network.ConnectionDetector;
import network.SessionManager;

/**
 * The premium build's login screen: the same form as LoginActivity, but the login is the
 * premium one that also sends this app's package name (staffLoginPremium.php), and new schools
 * register through the premium registration.
 */
public class PremiumLoginActivity extends AppCompatActivity {

    EditText edtEmail, edtPassword;
    RelativeLayout rlParent;
    ConnectionDetector connectionDetector;
    SessionManager sessionManager;
    CustomProgressLoader customProgressLoader;
    /**
     * Rows returned by the login call. Only the first row is used to log in.
     */
    ArrayList<HashMap<String, String>> staffData = new ArrayList<>();
    /**
     * Copied from the fields in onPreExecute, so the background thread never reads the views.
     */
    String USER_ID, PASSWORD;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        connectionDetector = new ConnectionDetector(getApplicationContext());
        sessionManager = new SessionManager(getApplicationContext());
        customProgressLoader = new CustomProgressLoader(this);
        edtEmail = findViewById(R.id.edt_user_email_login);
        edtPassword = findViewById(R.id.edt_password_login);
        rlParent = findViewById(R.id.rl_parent_login);

        ((Button) findViewById(R.id.btn_login)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order: user id, then password, then connection. Only the first
                // failing check shows a message. Trimming is used only for this emptiness test,
                // while the task sends the untrimmed text.
                if (edtEmail.getText().toString().trim().length() == 0) {
                    showAlertMsg("Userid  is required !!!");
                } else if (edtPassword.getText().toString().trim().length() == 0) {
                    showAlertMsg("Password is required !!!");
                } else if (connectionDetector.isConnectingToInternet()) {
                    new loginTaskLoader().execute();
                } else {
                    showAlertMsg("No Internet Connection  !!!");
                }
            }
        });
        findViewById(R.id.btn_forgot_pass_login).setOnClickListener(openScreen(ForgotPasswordActivity.class));
        findViewById(R.id.btn_demo_request).setOnClickListener(openScreen(DemoActivity.class));
        findViewById(R.id.btn_register_new_school).setOnClickListener(openScreen(PremiumSchoolRegistrationActivity.class));
    }

    /**
     * Builds one listener per target screen, so the three side buttons share the same launch code.
     */
    private View.OnClickListener openScreen(final Class<?> screen) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(PremiumLoginActivity.this, screen);
                // If the target is already running in this task, FLAG_ACTIVITY_CLEAR_TOP closes
                // the activities above it. FLAG_ACTIVITY_NEW_TASK lets the target start in a new
                // task.
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
            }
        };
    }

    /**
     * Shows msg as a long snackbar anchored to the root layout, with black text on the
     * primary_color_shade3 background.
     */
    private void showAlertMsg(String msg) {
        Snackbar snackbar = Snackbar.make(rlParent, msg, Snackbar.LENGTH_LONG);
        View view = snackbar.getView();
        ((TextView) view.findViewById(R.id.snackbar_text)).setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
        view.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
        snackbar.show();
    }

    private class loginTaskLoader extends AsyncTask<Void, Void, Void> {
        /**
         * Set only by a JSONException in doInBackground and read in onPostExecute, where the
         * snackbar can be shown on the main thread.
         */
        private boolean parseFailed = false;

        @Override
        protected void onPreExecute() {
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            USER_ID = edtEmail.getText().toString();
            PASSWORD = edtPassword.getText().toString();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                // SYSTEM_CODE is passed through String.valueOf, so the call always receives it as
                // text.
                staffData = new ApiGetLoginPremium(PremiumLoginActivity.this).getLogin(USER_ID, PASSWORD,
                        String.valueOf(MyApplication.SYSTEM_CODE), getApplicationContext().getPackageName());
            } catch (JSONException e) {
                e.printStackTrace();
                parseFailed = true;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            customProgressLoader.dismiss();
            // The error message and the launch are decided separately. A launch depends only on
            // staffData being non-empty.
            if (parseFailed) {
                showAlertMsg("Unable to login, please try again !!!");
            }
            // A null or empty result opens nothing and shows no message, leaving the user on the
            // form.
            if (staffData != null && !staffData.isEmpty()) {
                launchLoginPanel(staffData.get(0));
            }
        }
    }

    /** Saves the session of the login type and opens its panel; other types stay here. */
    private void launchLoginPanel(HashMap<String, String> details) {
        // The type is compared to the Config constants ignoring case, so a reply that differs from
        // a constant only in letter case still matches it.
        String loginType = details.get(ApiGetLoginPremium.KEY_login_type);
        // The school code and name are saved before the type check, so they are stored even when
        // the type matches no panel.
        sessionManager.saveSchoolCode(details.get(ApiGetLoginPremium.KEY_school_code));
        sessionManager.saveSchoolName(details.get(ApiGetLoginPremium.KEY_school_name));
        Class<?> panel;
        if (loginType.equalsIgnoreCase(Config.LOGIN_TYPE_ADMIN)) {
            panel = AdminMainActivity.class;
        } else if (loginType.equalsIgnoreCase(Config.LOGIN_TYPE_CLERK)) {
            panel = CmsMainActivity.class;
        } else if (loginType.equalsIgnoreCase(Config.LOGIN_TYPE_TEACHER)) {
            panel = TeacherMainActivity.class;
        } else if (loginType.equalsIgnoreCase(Config.LOGIN_TYPE_STUDENT)) {
            panel = ParentsMainActivity.class;
        } else {
            // An unmatched type ends here, with no user session created and no message shown.
            return;
        }
        Intent intent = new Intent(this, panel);
        // A student login gets the student session and the whole row as the "STUDENT" extra. All
        // staff types share the staff session, which also records the login type.
        if (panel == ParentsMainActivity.class) {
            sessionManager.createLoginSession(details.get(ApiGetLoginPremium.KEY_student_enrollment_no),
                    details.get(ApiGetLoginPremium.KEY_password), details.get(ApiGetLoginPremium.KEY_adharcard_no),
                    details.get(ApiGetLoginPremium.KEY_stu_name), details.get(ApiGetLoginPremium.KEY_gender),
                    details.get(ApiGetLoginPremium.KEY_father_name), details.get(ApiGetLoginPremium.KEY_student_img_path),
                    details.get(ApiGetLoginPremium.KEY_class));
            // HashMap is Serializable, so the whole row can travel as one extra.
            intent.putExtra("STUDENT", details);
        } else {
            sessionManager.createStaffLoginSession(details.get(ApiGetLoginPremium.KEY_staff_id),
                    details.get(ApiGetLoginPremium.KEY_staff_name), details.get(ApiGetLoginPremium.KEY_staff_email),
                    details.get(ApiGetLoginPremium.KEY_staff_phone), details.get(ApiGetLoginPremium.KEY_staff_password),
                    loginType, details.get(ApiGetLoginPremium.KEY_staff_role),
                    details.get(ApiGetLoginPremium.KEY_staff_joining_date));
        }
        // These flags, together with finish, keep the login screen from staying under the opened
        // panel.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }
}
