/*
 * Shows the parent-teacher meeting call screen, with a toolbar whose up arrow and the back key
 * both close it. onCreate also logs the device's Android release, base OS, codename and SDK level.
 */
package com.belveria.apps.codegenius.pizero_eduok.parents;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.belveria.apps.codegenius.pizero_eduok.R;

public class ParentsPtmCallActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.parents_activity_ptm_call);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        String version = Build.VERSION.RELEASE;
        // BASE_OS and CODENAME are logged unchanged, so their values vary by device and build.
        String base_os_version = Build.VERSION.BASE_OS;
        String codename_version = Build.VERSION.CODENAME;
        int sdk_version = Build.VERSION.SDK_INT;

        Log.d("version>>>>>>>>>>>", version);
        Log.d("baseos>>>>>>>>>>>", base_os_version);
        Log.d("codename>>>>>>>>>>>", codename_version);
        Log.d("sdkVersion>>>>>>>>>>>", "" + sdk_version);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // The back key finishes directly and returns true, so super never sees it.
                finish();
                return true;
        }

        return super.onKeyDown(keyCode, event);

    }
}
