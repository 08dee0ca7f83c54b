package com.belveria.apps.codegenius.pizero_eduok;

import android.content.Intent;

import com.belveria.apps.codegenius.pizero_eduok.premium.PremiumSchoolRegistrationSuccessActivity;
import com.belveria.apps.codegenius.pizero_eduok.premium.PremiumSessionSettingActivity;

/**
 * Sets up a newly registered school's first session. The form and its submit are those of the
 * premium build's twin; once the session is made, this build's success screen shows the new
 * admin login (STAFF_ID).
 */
public class SessionSettingActivity extends PremiumSessionSettingActivity {

    @Override
    public void startActivity(Intent intent) {
        if (intent.getComponent() != null
                && PremiumSchoolRegistrationSuccessActivity.class.getName().equals(intent.getComponent().getClassName())) {
            intent.setClass(this, SchoolRegistrationSuccessActivity.class);
        }
        super.startActivity(intent);
    }
}
