/*
 * Shows an app-update screen built from the version list and login list that the launching Intent
 * carries under the extras "version" and "staff_data". onCreate reads the first version entry,
 * uses its update mode to decide whether the user may skip the update, titles the screen with the
 * version name, and parses the embedded details JSON into rows for the RecyclerView adapter. The
 * update button opens this package's Google Play listing. The exit button, shown only when the
 * update is not required, rebuilds the session from the first staff_data entry and opens the home
 * screen for that login type, or opens LoginActivity when no entry exists.
 */
package com.belveria.apps.codegenius.pizero_eduok;

import talrebex.RvVersionUpdatesAdapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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

import calvora.ApiGetCurrentAppVersion;
import calvora.ApiGetLogin;

public class VersionUpdatesActivity extends AppCompatActivity {
    Activity mActivity;
    ConnectionDetector connectionDetector;
    CustomProgressLoader customProgressLoader;
    RecyclerView rv_version_updates;
    RvVersionUpdatesAdapter rvVersionUpdatesAdapter;
    /**
     * Replaced in onCreate by the "version" extra, so this initial list is discarded; it becomes
     * null when the extra is absent.
     */
    ArrayList<HashMap<String, String>> mDataList = new ArrayList<>();
    protected long mDuration = DURATION;
    private static final int DURATION = 700;
    TextView tv_version_update_name;
    Button btn_exit_version_updates, btn_update_version_updates;
    RelativeLayout rlParent;
    Snackbar snackbar;
    Functions functions;
    /**
     * Rows handed to the adapter; it stays the empty list when the details JSON cannot be parsed.
     */
    ArrayList<HashMap<String, String>> mVersion_details = new ArrayList<>();
    String VERSION_CODE, VERSION_NAME;
    /**
     * Login records from the "staff_data" extra; only element 0 is read, and the field may be null
     * when the extra is missing.
     */
    ArrayList<HashMap<String, String>> staffData = new ArrayList<>();
    SessionManager sessionManager;
    String USER_ID, PASSWORD;
    TextView tv_required_new_updates_text;
    String UPDATE_MODE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_version_updates);

        mActivity = this;
        connectionDetector = new ConnectionDetector(mActivity);
        customProgressLoader = new CustomProgressLoader(mActivity);
        functions = new Functions(mActivity);

        sessionManager = new SessionManager(getApplicationContext());

        FindView();

        Intent i = getIntent();
        // getSerializableExtra returns null for a missing key, so the unchecked cast can yield
        // null, which the check below guards against.
        mDataList = (ArrayList<HashMap<String, String>>) i.getSerializableExtra("version");
        staffData = (ArrayList<HashMap<String, String>>) i.getSerializableExtra("staff_data");

        if (mDataList != null && !mDataList.isEmpty()) {
            // Only the first version entry is used; any further entries are ignored.
            VERSION_CODE = mDataList.get(0).get(ApiGetCurrentAppVersion.KEY_version_code);
            VERSION_NAME = mDataList.get(0).get(ApiGetCurrentAppVersion.KEY_version_name);

            UPDATE_MODE = mDataList.get(0).get(ApiGetCurrentAppVersion.KEY_update_mode);

            // The match ignores case, so "required" and "REQUIRED" both hide the exit button and
            // show the required-update notice, leaving the update button as the only on-screen way
            // forward.
            if (UPDATE_MODE.equalsIgnoreCase("Required")) {
                tv_required_new_updates_text.setVisibility(View.VISIBLE);
                btn_exit_version_updates.setVisibility(View.GONE);
            } else {
                tv_required_new_updates_text.setVisibility(View.GONE);
                btn_exit_version_updates.setVisibility(View.VISIBLE);
            }

            // For example, an app_name of "MyApp" and a VERSION_NAME of "3.4" give the title
            // "MyApp_3.4_INSTALL".
            tv_version_update_name.setText(getResources().getString(R.string.app_name) + "_" + VERSION_NAME + "_INSTALL");

            String mVersion_details_JSON_STR = mDataList.get(0).get(ApiGetCurrentAppVersion.KEY_version_details);

            // Without a details string no adapter is attached, and the list stays blank.
            if (mVersion_details_JSON_STR != null) {
                try {
                    //JSON_STRING TO ARRAY_DATA
                    mVersion_details = functions.getArrayFromString(mVersion_details_JSON_STR);
                } catch (JSONException e) {
                    // On a parse failure the exception is only printed, so setAdapter still runs
                    // with the earlier, empty list and shows no rows.
                    e.printStackTrace();
                }

                setAdapter();
            }

        }

        btn_update_version_updates.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Get package name
                String packageName = getPackageName();
                // ACTION_VIEW on the store URL is handled by whichever installed app claims that
                // link, such as the Play Store app or a browser.
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
            }
        });

        btn_exit_version_updates.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LaunchLoginPanel();
            }
        });
    }

    private void FindView() {
        rlParent = findViewById(R.id.rlParent);
        rv_version_updates = findViewById(R.id.rv_version_updates);
        tv_version_update_name = findViewById(R.id.tv_version_update_name);
        btn_exit_version_updates = findViewById(R.id.btn_exit_version_updates);
        btn_update_version_updates = findViewById(R.id.btn_update_version_updates);
        tv_required_new_updates_text = findViewById(R.id.tv_required_new_updates_text);
    }

    /**
     * Sets up a vertical list with default item animations; with nested scrolling off, the list
     * does not coordinate its scrolling with an enclosing scrolling parent.
     */
    private void setAdapter() {
        rv_version_updates.setLayoutManager(new LinearLayoutManager(mActivity));
        rv_version_updates.setNestedScrollingEnabled(false);
        rv_version_updates.setItemAnimator(new DefaultItemAnimator());
        rvVersionUpdatesAdapter = new RvVersionUpdatesAdapter(mActivity, mVersion_details);

        //Adding adapter to recyclerview
        rv_version_updates.setAdapter(rvVersionUpdatesAdapter);
    }

    /**
     * Rebuilds the stored session from the login record passed in and opens the matching home
     * screen, so that skipping an optional update continues where login would have led.
     */
    private void LaunchLoginPanel() {
        if (staffData != null && !staffData.isEmpty()) {
            Log.d("staff data>>>>>", "" + staffData);
            HashMap<String, String> mLoginData = new HashMap<>();
            mLoginData = staffData.get(0);

            String login_type, schoolCode, schoolName;
            login_type = mLoginData.get(ApiGetLogin.KEY_login_type);
            schoolCode = mLoginData.get(ApiGetLogin.KEY_school_code);
            schoolName = mLoginData.get(ApiGetLogin.KEY_school_name);

            // School code and name are saved before the type check, so they are stored even when
            // login_type matches none of the branches below.
            sessionManager.saveSchoolCode(schoolCode);
            sessionManager.saveSchoolName(schoolName);

            // The admin, clerk and teacher branches create the same staff session from the same
            // eight fields and differ only in the activity they open. An unmatched login_type
            // launches nothing and leaves this screen open.
            if (login_type.equalsIgnoreCase(Config.LOGIN_TYPE_ADMIN)) {
                // Creating user login session
                sessionManager.createStaffLoginSession(mLoginData.get(ApiGetLogin.KEY_staff_id), mLoginData.get(ApiGetLogin.KEY_staff_name),
                        mLoginData.get(ApiGetLogin.KEY_staff_email),
                        mLoginData.get(ApiGetLogin.KEY_staff_phone),
                        mLoginData.get(ApiGetLogin.KEY_staff_password),
                        mLoginData.get(ApiGetLogin.KEY_login_type),
                        mLoginData.get(ApiGetLogin.KEY_staff_role),
                        mLoginData.get(ApiGetLogin.KEY_staff_joining_date));
                // Staring MainActivity
                finish();
                // finish() only schedules this activity's removal, so the startActivity call that
                // follows still runs. CLEAR_TOP with NEW_TASK makes the home screen the top of the
                // task.
                Intent i = new Intent(VersionUpdatesActivity.this, AdminMainActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
            } else if (login_type.equalsIgnoreCase(Config.LOGIN_TYPE_CLERK)) {
                // Creating user login session
                sessionManager.createStaffLoginSession(mLoginData.get(ApiGetLogin.KEY_staff_id), mLoginData.get(ApiGetLogin.KEY_staff_name),
                        mLoginData.get(ApiGetLogin.KEY_staff_email),
                        mLoginData.get(ApiGetLogin.KEY_staff_phone),
                        mLoginData.get(ApiGetLogin.KEY_staff_password),
                        mLoginData.get(ApiGetLogin.KEY_login_type),
                        mLoginData.get(ApiGetLogin.KEY_staff_role),
                        mLoginData.get(ApiGetLogin.KEY_staff_joining_date));

                // Staring MainActivity
                finish();
                Intent i = new Intent(VersionUpdatesActivity.this, CmsMainActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
            } else if (login_type.equalsIgnoreCase(Config.LOGIN_TYPE_TEACHER)) {
                // Creating user login session
                sessionManager.createStaffLoginSession(mLoginData.get(ApiGetLogin.KEY_staff_id), mLoginData.get(ApiGetLogin.KEY_staff_name),
                        mLoginData.get(ApiGetLogin.KEY_staff_email),
                        mLoginData.get(ApiGetLogin.KEY_staff_phone),
                        mLoginData.get(ApiGetLogin.KEY_staff_password),
                        mLoginData.get(ApiGetLogin.KEY_login_type),
                        mLoginData.get(ApiGetLogin.KEY_staff_role),
                        mLoginData.get(ApiGetLogin.KEY_staff_joining_date));

                // Staring MainActivity
                VersionUpdatesActivity.this.finish();
                Intent i = new Intent(VersionUpdatesActivity.this, TeacherMainActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
            } else if (login_type.equalsIgnoreCase(Config.LOGIN_TYPE_STUDENT)) {
                // Creating user login session
                sessionManager.createLoginSession(mLoginData.get(ApiGetLogin.KEY_student_enrollment_no), mLoginData.get(ApiGetLogin.KEY_password),
                        mLoginData.get(ApiGetLogin.KEY_adharcard_no),
                        mLoginData.get(ApiGetLogin.KEY_stu_name),
                        mLoginData.get(ApiGetLogin.KEY_gender),
                        mLoginData.get(ApiGetLogin.KEY_father_name),
                        mLoginData.get(ApiGetLogin.KEY_student_img_path),
                        mLoginData.get(ApiGetLogin.KEY_class));
                // Staring MainActivity

                Intent login = new Intent(this, ParentsMainActivity.class);
                login.putExtra("STUDENT", mLoginData);
                login.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(login);
                finish();
            }
        } else {
            //no login information been found
            finish();
            // Without staff_data the user is sent to the regular login screen instead.
            Intent i = new Intent(VersionUpdatesActivity.this, LoginActivity.class);
            // Closing all the Activities from stack
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Add new Flag to start new Activity
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Staring Login Activity
            startActivity(i);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // handle arrow click here
        if (item.getItemId() == android.R.id.home) {
            // The toolbar up arrow closes this screen, and the call still falls through to the
            // superclass handler.
            finish(); // close this activity and return to preview activity (if there is any)
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the screen even for required updates; returning true consumes the key so
        // the default back handling does not also run.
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
}
