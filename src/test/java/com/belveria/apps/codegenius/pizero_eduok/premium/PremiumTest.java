/*
 * Robolectric tests of the premium build's start and sign-up. A saved teacher is logged in again
 * from the splash, the version notice's exit leads to a logged-in panel, and a school registers,
 * sets its first session and receives an admin login. Each test opens its screen directly, with
 * saved session state or intent extras, instead of walking the whole chain. The login tests also
 * check that the password goes in the POST body and not in the login URL.
 */
package com.belveria.apps.codegenius.pizero_eduok.premium;

import android.content.Intent;

import com.belveria.apps.codegenius.pizero_eduok.CoreTest;
import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.RegistrationTest;
import com.belveria.apps.codegenius.pizero_eduok.admin.AdminMainActivity;
import com.belveria.apps.codegenius.pizero_eduok.teacher.TeacherMainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;

import network.SessionManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The premium build's start, version notice, registration and first login. */
public class PremiumTest extends CoreTest {

    @Test
    public void splashLogsTheSavedTeacherInAgainThroughThePremiumLogin() throws Exception {
        loginStaff("STF00003");
        // Notes how many request lines exist before the splash, so the password check reads only
        // the requests made after it.
        int linesBefore = server.requestLines().size();
        start(PremiumSplashActivity.class);
        // Lets 1500 ms pass before waiting for the teacher panel.
        idleFor(1500);
        waitForScreen(TeacherMainActivity.class);
        String login = lastRequest("staffLoginPremium.php");
        // The login URL must carry both the saved staff id and the app's package name as
        // application_id.
        assertTrue(login, login.contains("user_id=STF00003") && login.contains("application_id=" + RuntimeEnvironment.getApplication().getPackageName()));
        // The saved password went in the POST body, not in the login URL.
        assertLoginPostedWithoutPasswordInUrl(linesBefore, "staffLoginPremium.php", "teacher123");
    }

    @Test
    public void versionNoticeExitGoesOnToTheLoggedInPanel() throws Exception {
        // The notice's version list and staff data travel as serializable ArrayLists of HashMaps,
        // one entry each, as the screen's intent extras.
        HashMap<String, String> version = new HashMap<>();
        version.put("version_code", "90");
        version.put("version_name", "9.0");
        version.put("update_mode", "Optional");
        version.put("version_details", "[{\"version_title\":\"Exams\",\"version_description\":\"Report cards\"}]");
        ArrayList<HashMap<String, String>> versions = new ArrayList<>();
        versions.add(version);
        ArrayList<HashMap<String, String>> staff = new ArrayList<>();
        staff.add(seedLogin("STF00003"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PremiumVersionUpdatesActivity.class);
        intent.putExtra("version", versions);
        intent.putExtra("staff_data", staff);
        PremiumVersionUpdatesActivity notice = start(PremiumVersionUpdatesActivity.class, intent);

        tap(notice, R.id.btn_exit_version_updates);
        waitForScreen(TeacherMainActivity.class);
        // The exit leads to the teacher panel with STF00003 stored as the session's staff.
        assertEquals("STF00003", new SessionManager(RuntimeEnvironment.getApplication()).getStaffDetails().get(SessionManager.KEY_staff_id));
    }

    @Test
    public void registeringSchoolOpensTheFirstSessionSetting() throws Exception {
        PremiumSchoolRegistrationActivity registration = start(PremiumSchoolRegistrationActivity.class);
        type(registration, R.id.edt_school_name_school_registration, "River Side Academy");
        type(registration, R.id.edt_school_address_school_registration, "9 Bridge Street");
        type(registration, R.id.edt_country_school_registration, "India");
        type(registration, R.id.edt_state_school_registration, "Kerala");
        type(registration, R.id.edt_admin_name_school_registration, "Leela Menon");
        type(registration, R.id.edt_admin_phone_school_registration, "9123456780");
        tap(registration, R.id.btn_submit_school_registration);

        waitForScreen(PremiumSessionSettingActivity.class);
        // Submitting saves school code 1002 and adds the admin as the last login row, with login
        // type admin.
        assertEquals("1002", new SessionManager(RuntimeEnvironment.getApplication()).getSchoolCode());
        java.util.List<com.google.gson.JsonObject> logins = server.rows("login");
        assertEquals("Leela Menon", logins.get(logins.size() - 1).get("staff_name").getAsString());
        assertEquals("admin", logins.get(logins.size() - 1).get("login_type").getAsString());
    }

    @Test
    public void sessionSettingAddsTheSessionAndOpensTheAdminsCredentials() throws Exception {
        // The session setting screen reads the school code saved here.
        new SessionManager(RuntimeEnvironment.getApplication()).saveSchoolCode("1001");
        PremiumSessionSettingActivity setting = start(PremiumSessionSettingActivity.class);
        RegistrationTest.fillSessionSetting(setting);
        tap(setting, R.id.btn_submit_and_next_session_setting);

        Intent success = waitForScreen(PremiumSchoolRegistrationSuccessActivity.class);
        assertEquals("STF00001", success.getStringExtra("STAFF_ID"));
        // The success screen receives STF00001 as STAFF_ID, and the new session makes three
        // session rows in all.
        assertEquals("Seccessfully Submitted", latestToast());
        String added = lastRequest("AddNewSession.php");
        // The request must carry the board and show Nursery as a selected class.
        assertTrue(added, added.contains("board_name=CBSE") && added.contains("\"class_name\":\"Nursery\",\"selected\":\"true\""));
        assertEquals(3, server.rows("session").size());
    }

    @Test
    public void sessionSettingOpenedOfflineLoadsBoardAndMediumOnRetry() throws Exception {
        new SessionManager(RuntimeEnvironment.getApplication()).saveSchoolCode("1001");
        // Starting offline makes the first load fail and shows the snackbar, and its retry runs
        // after the app is back online.
        offline();
        PremiumSessionSettingActivity setting = start(PremiumSessionSettingActivity.class);
        online();
        setting.snackbar.getView().findViewById(R.id.snackbar_action).performClick();
        // The test passes only if the form can be filled after the retry.
        RegistrationTest.fillSessionSetting(setting);
    }

    @Test
    public void newAdminsGetLoginOpensTheAdminPanel() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PremiumSchoolRegistrationSuccessActivity.class);
        intent.putExtra("STAFF_ID", "STF00001");
        PremiumSchoolRegistrationSuccessActivity success = start(PremiumSchoolRegistrationSuccessActivity.class, intent);
        // Waits until the admin's user id appears before the get-login button is pressed.
        waitFor("the admin's details", () -> text(success, R.id.tv_userid_school_registration_success).contains("STF00001"));

        tap(success, R.id.btn_getlogin_school_registration_success);
        waitForScreen(AdminMainActivity.class);
        // The premium login must be requested for STF00001, and offset 0 checks every request
        // line.
        assertTrue(lastRequest("staffLoginPremium.php").contains("user_id=STF00001"));
        // The admin's password went in the POST body, not in the login URL.
        assertLoginPostedWithoutPasswordInUrl(0, "staffLoginPremium.php", "admin123");
    }
}
