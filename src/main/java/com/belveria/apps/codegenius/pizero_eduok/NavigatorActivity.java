/*
 * Entry activity that picks a splash screen by comparing MyApplication.APP_TYPE without regard to
 * case. With the value "eduok", it opens SplashActivity. If the launching intent carries "CRM",
 * the user id and password extras are copied onto the new intent, which is then started before
 * this activity finishes.
 */
package com.belveria.apps.codegenius.pizero_eduok;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.belveria.apps.codegenius.pizero_eduok.premium.PremiumSplashActivity;

public class NavigatorActivity extends AppCompatActivity {


    String APP_TYPE_crm = "crm";
    String APP_TYPE_premium = "premium";
    String APP_TYPE_eduok = "eduok";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Intent i = null;
        if (MyApplication.APP_TYPE.equalsIgnoreCase(APP_TYPE_eduok)) {
            i = new Intent(NavigatorActivity.this, SplashActivity.class);
        } else if (MyApplication.APP_TYPE.equalsIgnoreCase(APP_TYPE_premium)) {
            i = new Intent(NavigatorActivity.this, PremiumSplashActivity.class);
        }

        // "CRM" is added as a literal value, whatever value the incoming extra held.
        if (intent.hasExtra("CRM")) {
            String USER_ID = intent.getStringExtra("USER_ID");
            String PASSWORD = intent.getStringExtra("PASSWORD");
            i.putExtra("CRM", "CRM");
            i.putExtra("USER_ID", USER_ID);
            i.putExtra("PASSWORD", PASSWORD);
        }
        startActivity(i);
        // Finishing here keeps this activity off the back stack behind the splash.
        finish();
    }
}
