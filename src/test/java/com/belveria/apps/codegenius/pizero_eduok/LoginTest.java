/*
 * Drives the real login screen through its widgets against the test server and checks where each
 * account lands. logIn types the credentials, taps Login, reads the first started intent and
 * asserts its target class before starting that screen, so each test begins from a running panel.
 * assertStaffPanelLoaded then waits for the panel's module grid to fill, checks the school name
 * and expects the next started screen to be the account-status one. The student path checks its
 * own grid and the parents' login flag instead.
 */
package com.belveria.apps.codegenius.pizero_eduok;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.admin.AdminMainActivity;
import com.belveria.apps.codegenius.pizero_eduok.cms.CmsMainActivity;
import com.belveria.apps.codegenius.pizero_eduok.parents.ParentsMainActivity;
import com.belveria.apps.codegenius.pizero_eduok.teacher.TeacherMainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import network.SessionManager;
import testsupport.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Logging in from the login screen: each login type reaches its panel, which loads its dashboard. */
public class LoginTest extends AppTest {

    /** Types the credentials, taps Login and returns the panel screen the app opens. */
    private Activity logIn(String userId, String password, Class<?> expectedPanel) throws Exception {
        LoginActivity login = start(LoginActivity.class);
        ((EditText) login.findViewById(R.id.edt_user_email_login)).setText(userId);
        ((EditText) login.findViewById(R.id.edt_password_login)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        // The first screen the app starts after Login must be the expected panel; a different
        // screen fails the assertion on the next line.
        Intent panel = waitForStartedActivity();
        assertEquals(expectedPanel.getName(), panel.getComponent().getClassName());
        return startFrom(panel);
    }

    /** The panel shows the seed school and its module grid, then meets the refusing licence check. */
    private void assertStaffPanelLoaded(Activity panel, int moduleGrid) throws Exception {
        final RecyclerView modules = panel.findViewById(moduleGrid);
        // The grid can still be empty or have no adapter right after the panel starts, so the test
        // waits for at least one module before reading the screen.
        waitFor("the module grid", () -> modules.getAdapter() != null && modules.getAdapter().getItemCount() > 0);
        // startsWith leaves room for text after the school's name, such as the code the
        // registration test sees in "Hill Top School(1002)".
        assertTrue(((TextView) panel.findViewById(R.id.tv_school_name)).getText().toString().startsWith("Green Valley Public School"));
        // Read only after the grid has filled: the started intent that follows the panel must
        // target the account-status screen.
        Intent next = waitForStartedActivity();
        assertEquals(ProductAccountStatusActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void adminReachesAdminPanel() throws Exception {
        Activity panel = logIn("STF00001", "admin123", AdminMainActivity.class);
        assertStaffPanelLoaded(panel, R.id.rv_modules_admin_admin_main);
        // Staff logins set the staff flag; the student test checks isLoggedIn instead.
        assertTrue(new SessionManager(panel).isStaffLoggedIn());
        // The password went in the POST body, not in the login URL.
        assertLoginPostedWithoutPasswordInUrl(0, "staffLogin.php", "admin123");
    }

    @Test
    public void clerkReachesClerkPanel() throws Exception {
        assertStaffPanelLoaded(logIn("STF00002", "clerk123", CmsMainActivity.class), R.id.rv_modules_cms_main);
    }

    @Test
    public void teacherReachesTeacherPanel() throws Exception {
        assertStaffPanelLoaded(logIn("STF00003", "teacher123", TeacherMainActivity.class), R.id.rv_modules_teacher_main);
    }

    @Test
    public void studentReachesParentsPanel() throws Exception {
        Activity panel = logIn("STU00001", "student123", ParentsMainActivity.class);
        final RecyclerView modules = panel.findViewById(R.id.rv_granted_module_main);
        waitFor("the parents module grid", () -> modules.getAdapter() != null && modules.getAdapter().getItemCount() > 0);
        assertTrue(((TextView) panel.findViewById(R.id.tv_school_name)).getText().toString().startsWith("Green Valley Public School"));
        // Students set the parents' login flag rather than the staff one, and this path asserts no
        // account-status screen.
        assertTrue(new SessionManager(panel).isLoggedIn());
    }

    @Test
    public void wrongPasswordShowsTheServersRemark() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        ((EditText) login.findViewById(R.id.edt_user_email_login)).setText("STF00001");
        ((EditText) login.findViewById(R.id.edt_password_login)).setText("wrong");
        login.findViewById(R.id.btn_login).performClick();
        // The toast is expected to carry the server's remark for the rejected login, and the staff
        // flag must stay unset afterwards.
        waitFor("the refusal toast", () -> "Invalid User Id or Password".equals(latestToast()));
        assertFalse(new SessionManager(login).isStaffLoggedIn());
    }

    @Test
    public void emptyUserIdIsRefusedBeforeAnyCall() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        // Login is tapped with both fields left empty.
        login.findViewById(R.id.btn_login).performClick();
        waitFor("the snackbar", () -> "Userid  is required !!!".equals(snackbarText(login)));
        // No staffLogin request may reach the server and no toast may appear, which shows the
        // refusal happens on the device before any call.
        assertFalse(server.requests().toString().contains("staffLogin"));
        assertNull(latestToast());
    }

    @Test
    public void forgotPasswordOffersACallToSupport() throws Exception {
        // Granted before the screen starts so the call icon can be expected to start a direct
        // ACTION_CALL intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        LoginActivity login = start(LoginActivity.class);
        login.findViewById(R.id.btn_forgot_pass_login).performClick();
        Activity help = startFrom(waitForStartedActivity());
        assertEquals(ForgotPasswordActivity.class, help.getClass());
        String number = ((TextView) help.findViewById(R.id.tv_contact_pr_help)).getText().toString();
        assertFalse(number.isEmpty());
        help.findViewById(R.id.iv_call_pr_help).performClick();
        Intent call = waitForStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // Ties the dialled number to whatever number the help screen displays, prefixed with tel:.
        assertEquals("tel:" + number, call.getDataString());
    }
}
