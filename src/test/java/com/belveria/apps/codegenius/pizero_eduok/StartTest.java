package com.belveria.apps.codegenius.pizero_eduok;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;

import testsupport.AppTest;

import static org.junit.Assert.assertEquals;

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
}
