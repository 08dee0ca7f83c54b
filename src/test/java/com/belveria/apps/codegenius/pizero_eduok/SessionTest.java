/*
 * Checks the stored-login and logout paths of the staff panels against the test server. One test
 * saves an admin login, starts the splash, idles past its wait and follows the next started
 * activity to the admin panel. It checks that the server saw a staffLogin.php request with the
 * password kept out of the URL. The other test opens the teacher panel, taps logout and checks
 * three things: the login screen starts, the session is gone, and the server got a
 * clearStaffFirebaseId.php request.
 */
package com.belveria.apps.codegenius.pizero_eduok;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.admin.AdminMainActivity;
import com.belveria.apps.codegenius.pizero_eduok.teacher.TeacherMainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import network.SessionManager;
import testsupport.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A saved login starts the panel again from the splash; logging out ends it. */
public class SessionTest extends AppTest {

    /** Waits until the app starts a screen of the given class, skipping others it starts before. */
    private static Intent waitForScreen(Class<?> screen) throws Exception {
        // A one-element array lets the lambda hand back the matching intent, since a lambda can't
        // assign a local variable.
        final Intent[] found = new Intent[1];
        waitFor(screen.getSimpleName(), () -> {
            Intent next;
            // Each poll drains every started activity queued so far, and non-matching intents are
            // dropped for good. With none queued the lambda returns false and waitFor polls again.
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (screen.getName().equals(next.getComponent().getClassName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    @Test
    public void secondStartWithSavedLoginOpensThePanelFromTheSplash() throws Exception {
        loginStaff("STF00001");
        // Request counts taken before the splash starts mark where its requests begin, so the
        // checks only look at what the splash sent.
        int before = server.requests().size();
        int linesBefore = server.requestLines().size();
        start(SplashActivity.class);
        // Idling 1500 ms lets the splash's timed step run before the next started activity is
        // read.
        idleFor(1500);
        Intent next = waitForStartedActivity();
        assertEquals(AdminMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(server.requests().subList(before, server.requests().size()).toString().contains("staffLogin.php"));
        // The saved password went in the POST body, not in the login URL.
        assertLoginPostedWithoutPasswordInUrl(linesBefore, "staffLogin.php", "admin123");
    }

    @Test
    public void logoutFromAPanelReturnsToTheLoginScreen() throws Exception {
        loginStaff("STF00003");
        TeacherMainActivity panel = start(TeacherMainActivity.class);
        final RecyclerView modules = panel.findViewById(R.id.rv_modules_teacher_main);
        // Logout is tapped only after the module grid has rows, so the panel has finished its
        // first loads.
        waitFor("the module grid", () -> modules.getAdapter() != null && modules.getAdapter().getItemCount() > 0);
        panel.findViewById(R.id.btn_logout_teacher_main).performClick();
        waitForScreen(LoginActivity.class);
        assertFalse(new SessionManager(panel).isStaffLoggedIn());
        assertTrue(server.requests().toString().contains("clearStaffFirebaseId.php?staff_id=STF00003"));
    }
}
