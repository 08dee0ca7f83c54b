/*
 * Shows what a newer app version contains and lets the user open its store page or, when the
 * update is optional, continue into the app. It receives the version rows and the session-login
 * rows from PremiumSplashActivity as serializable extras. The first version row fills the heading
 * and the change list and decides between the required and optional layout. The staff rows are
 * held for LaunchLoginPanel, which rebuilds the session and opens the role's home screen. Leaving
 * with back or the home button closes the screen without logging in.
 */
package com.belveria.apps.codegenius.pizero_eduok.premium;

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
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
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

import elsanor.ApiGetCurrentAppVersionPremium;
import elsanor.ApiGetLoginPremium;

public class PremiumVersionUpdatesActivity extends AppCompatActivity {

    String USER_ID, PASSWORD;
    RecyclerView rv_version_updates;
    RvVersionUpdatesAdapter rvVersionUpdatesAdapter;
    Snackbar snackbar;
    Activity mActivity;
    RelativeLayout rlParent;
    TextView tv_version_update_name, tv_required_new_updates_text;
    Button btn_exit_version_updates, btn_update_version_updates;
    /**
     * Version rows handed over by the splash; only the first row is read.
     */
    ArrayList<HashMap<String, String>> mDataList = new ArrayList<>();
    ConnectionDetector connectionDetector;
    SessionManager sessionManager;
    CustomProgressLoader customProgressLoader;
    /**
     * Read from the first version row; UPDATE_MODE decides whether the exit button is offered.
     */
    String VERSION_CODE, VERSION_NAME, UPDATE_MODE;
    private static final int DURATION = 700;
    protected long mDuration = DURATION;
    Functions functions;
    /**
     * Change entries parsed from the version details text; if parsing fails the list keeps its
     * initial empty value and shows no items.
     */
    ArrayList<HashMap<String, String>> mVersion_details = new ArrayList<>();
    /**
     * Login rows forwarded by the splash, used only when the user continues without updating.
     */
    ArrayList<HashMap<String, String>> staffData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premium_version_updates);
        mActivity = this;
        connectionDetector = new ConnectionDetector(mActivity);
        customProgressLoader = new CustomProgressLoader(mActivity);
        functions = new Functions(mActivity);
        sessionManager = new SessionManager(getApplicationContext());
        FindView();
        Intent intent = getIntent();
        // getSerializableExtra returns null when the extra is absent, so either list may be null;
        // mDataList is checked here and staffData in LaunchLoginPanel.
        mDataList = (ArrayList<HashMap<String, String>>)
                intent.getSerializableExtra("version");
        staffData = (ArrayList<HashMap<String, String>>)
                intent.getSerializableExtra("staff_data");
        if (mDataList != null && !mDataList.isEmpty()) {
            VERSION_CODE = mDataList.get(0).get(ApiGetCurrentAppVersionPremium.KEY_version_code);
            VERSION_NAME = mDataList.get(0).get(ApiGetCurrentAppVersionPremium.KEY_version_name);
            UPDATE_MODE = mDataList.get(0).get(ApiGetCurrentAppVersionPremium.KEY_update_mode);
            // A Required update hides the exit button and shows the notice, so the only ways
            // forward are the store or leaving the screen; any other mode shows the exit button
            // instead.
            if (UPDATE_MODE.equalsIgnoreCase("Required")) {
                tv_required_new_updates_text.setVisibility(View.VISIBLE);
                btn_exit_version_updates.setVisibility(View.GONE);
            } else {
                tv_required_new_updates_text.setVisibility(View.GONE);
                btn_exit_version_updates.setVisibility(View.VISIBLE);
            }
            // Builds the heading from the app name and the version name; for example, version name
            // 2.1 gives the app name followed by _2.1_INSTALL.
            tv_version_update_name.setText(getResources().getString(R.string.app_name)
                    + "_" + VERSION_NAME + "_INSTALL");
            // When the details key is missing, no adapter is attached and the list stays blank.
            String version_details = mDataList.get(0).get(ApiGetCurrentAppVersionPremium.KEY_version_details);
            if (version_details != null) {
                try {
                    mVersion_details = functions.getArrayFromString(version_details);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                setAdapter();
            }
        }
        // Opens the Play Store web listing for this app's own package with ACTION_VIEW, leaving
        // the choice of handler to the system; this screen stays open behind it.
        btn_update_version_updates.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String appPackageName = getPackageName(); // package name of the app
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
            }
        });
        // This listener can only fire for optional updates, because the button is hidden when the
        // mode is Required.
        btn_exit_version_updates.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LaunchLoginPanel();
            }
        });
    }

    private void FindView() {
        rlParent = (RelativeLayout) findViewById(R.id.rlParent);
        rv_version_updates = (RecyclerView) findViewById(R.id.rv_version_updates);
        tv_version_update_name = (TextView) findViewById(R.id.tv_version_update_name);
        btn_exit_version_updates = (Button) findViewById(R.id.btn_exit_version_updates);
        btn_update_version_updates = (Button) findViewById(R.id.btn_update_version_updates);
        tv_required_new_updates_text = (TextView) findViewById(R.id.tv_required_new_updates_text);
    }

    /**
     * Turns off nested scrolling for the list and binds the adapter to mVersion_details as filled
     * in onCreate.
     */
    private void setAdapter() {
        rv_version_updates.setLayoutManager(new LinearLayoutManager(mActivity));
        rv_version_updates.setNestedScrollingEnabled(false);
        rv_version_updates.setItemAnimator(new DefaultItemAnimator());
        rvVersionUpdatesAdapter = new RvVersionUpdatesAdapter(mActivity
                , mVersion_details);
        rv_version_updates.setAdapter(rvVersionUpdatesAdapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button closes the screen, and super still receives the event
        // afterwards.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        switch (keyCode) {

            // Back is consumed by returning true after finish, so the user leaves without the
            // login step.
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Follows the same routing as PremiumSplashActivity. It reads the first staffData row, saves
     * the school code and the school name, then rebuilds a staff or student session by login type
     * and opens that role's home screen. An unmatched type does nothing, and a null or empty list
     * opens the login screen.
     */
    private void LaunchLoginPanel() {

        if (staffData != null && !staffData.isEmpty()) {
            Log.d("staff data>>>>>", "" + staffData);

            HashMap<String, String> details = new HashMap<>();

            details = staffData.get(0);
            String loginType = details.get(ApiGetLoginPremium.KEY_login_type);
            String school_code = details.get(ApiGetLoginPremium.KEY_school_code);
            String school_name = details.get(ApiGetLoginPremium.KEY_school_name);
            sessionManager.saveSchoolCode(school_code);
            // Unlike the splash, this path also stores the school name from the login row.
            sessionManager.saveSchoolName(school_name);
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
                // finish only marks this activity for closing, so the following startActivity
                // still runs; CLEAR_TOP with NEW_TASK removes activities above any existing copy
                // of the target.
                finish();
                Intent intent = new Intent(mActivity, AdminMainActivity.class);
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
                Intent intent = new Intent(mActivity, CmsMainActivity.class);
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
                Intent intent = new Intent(mActivity, TeacherMainActivity.class);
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
                // The student row is also handed to ParentsMainActivity as the STUDENT extra.
                Intent intent = new Intent(mActivity, ParentsMainActivity.class);
                intent.putExtra("STUDENT", details);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            }

        } else {
            // No login rows reached this screen, so the user has to sign in manually.
            finish();
            Intent intent = new Intent(mActivity, PremiumLoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }

    }
}
