/*
 * Opens the parent's home-work section. Tapping one card starts ParentsHomeWorkActivity, which
 * does the calendar loading. The screen also sets up a toolbar with an up arrow and loads a banner
 * ad.
 */
package com.belveria.apps.codegenius.pizero_eduok.parents;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.google.android.material.snackbar.Snackbar;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.R;

import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;

import utils.AdsUtils;
import utils.FirebaseUtils;

public class ParentsHomeWorkMainActivity extends AppCompatActivity {

    RelativeLayout rlParent;
    CardView cardTodaysHomeWork;
    ConnectionDetector connectionDetector;
    Functions functions;
    SessionManager sessionManager;
    CustomProgressLoader customProgressLoader;
    Snackbar snackbar;
    FirebaseUtils firebaseUtils;
    protected long mDuration = DURATION;
    private static final int DURATION = 700;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.parents_activity_home_work_main);
        connectionDetector = new ConnectionDetector(getApplicationContext());
        sessionManager = new SessionManager(getApplicationContext());
        functions = new Functions(getApplicationContext());
        customProgressLoader = new CustomProgressLoader(this);

        // Only the card is bound here, so rlParent stays null.
        FindView();

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        cardTodaysHomeWork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ParentsHomeWorkMainActivity.this, ParentsHomeWorkActivity.class);
                // If a ParentsHomeWorkActivity already sits in the task, CLEAR_TOP closes the
                // activities above it. Under the default launch mode that instance is also
                // recreated, so it reloads starting from the current month.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });

        AdsUtils adsUtils =  new AdsUtils();
        // These are the same banner arguments the home-work screen passes.
        adsUtils.LoadBannerAds(this, 1, 4);
    }

    private void FindView() {
        cardTodaysHomeWork = findViewById(R.id.card_today_homework_home_work_main);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No menu is inflated, so the toolbar shows only the up arrow.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {

            // The up arrow finishes this screen instead of navigating to a declared parent.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back finishes the screen and consumes the key, so the default handling does not run.
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
