/*
 * Covers how the launcher routes a start. Without extras it starts the splash, which shows the
 * school name and, after idling, starts the login screen. With CRM extras the splash tries the
 * given user id and password and opens either the clerk's main screen or the login screen. The
 * static MyApplication.LAST_LOGIN_FROM_CRM flag records which happened and is reset so later tests
 * start with it false.
 */
package com.belveria.apps.codegenius.pizero_eduok;

import android.content.Intent;
import android.widget.TextView;

import com.belveria.apps.codegenius.pizero_eduok.cms.CmsMainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import testsupport.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class StartTest extends AppTest {

    @Test
    public void launcherOpensSplashThenLoginOnFirstStart() throws Exception {
        start(NavigatorActivity.class);
        Intent splashIntent = waitForStartedActivity();
        assertEquals(SplashActivity.class.getName(), splashIntent.getComponent().getClassName());

        SplashActivity splash = (SplashActivity) startFrom(splashIntent);
        assertEquals(splash.getString(R.string.school_name), ((TextView) splash.findViewById(R.id.tv_school_name_splash)).getText().toString());
        idleFor(1500);
        Intent next = waitForStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    /** The splash screen the launcher opens for a CRM hand-over of the clerk STF00002 with the password. */
    private static Intent crmSplash(String password) throws Exception {
        // The launcher receives the three extras and the next started activity is returned,
        // expected to be the splash carrying them on.
        Intent crm = new Intent(RuntimeEnvironment.getApplication(), NavigatorActivity.class);
        crm.putExtra("CRM", "CRM");
        crm.putExtra("USER_ID", "STF00002");
        crm.putExtra("PASSWORD", password);
        start(NavigatorActivity.class, crm);
        return waitForStartedActivity();
    }

    @Test
    public void crmHandOverLogsTheUserInFromTheSplash() throws Exception {
        // A wrong password: the splash opens the login screen.
        startFrom(crmSplash("wrong123"));
        idleFor(1500);
        assertEquals(LoginActivity.class.getName(), waitForStartedActivity().getComponent().getClassName());
        // A failed hand-over leaves the flag false.
        assertFalse(MyApplication.LAST_LOGIN_FROM_CRM);

        Intent splashIntent = crmSplash("clerk123");
        assertEquals("STF00002", splashIntent.getStringExtra("USER_ID"));
        // The finally block resets the static flag even when an assertion fails, since its value
        // outlives this test.
        try {
            startFrom(splashIntent);
            idleFor(1500);
            assertEquals(CmsMainActivity.class.getName(), waitForStartedActivity().getComponent().getClassName());
            assertTrue(MyApplication.LAST_LOGIN_FROM_CRM);
        } finally {
            MyApplication.LAST_LOGIN_FROM_CRM = false;
        }
    }
}
