/*
 * A menu screen with two cards: one opens SubjectMasterListActivity and the other opens
 * SubjectSettingActivity for per-class subjects. It also loads a banner ad, and both the toolbar
 * home button and the back key close the screen.
 */
package com.belveria.apps.codegenius.pizero_eduok.admin;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.cms.SubjectMasterListActivity;

import utils.AdsUtils;

public class SubjectSettingDashActivity extends AppCompatActivity {

    CardView cardClassSubject, cardSubjectMasterList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subject_setting_dash);

        // Views are looked up first, since the card fields stay null until FindView runs and the
        // listeners below are attached to them.
        FindView();
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        cardSubjectMasterList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(SubjectSettingDashActivity.this, SubjectMasterListActivity.class);
                // CLEAR_TOP means that if the target already sits in the task, the activities
                // above it are cleared before it is shown.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }
        });

        cardClassSubject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(SubjectSettingDashActivity.this, SubjectSettingActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }
        });
        // The banner is loaded after the listeners are set, with the activity itself passed as
        // host.
        new AdsUtils().LoadBannerAds(SubjectSettingDashActivity.this,1,1);
    }

    private void FindView() {
        cardClassSubject = findViewById(R.id.card_class_subject_subjectsettingdash);
        cardSubjectMasterList = findViewById(R.id.card_subjectmasterlist_subjectsettingdash);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // Home closes this screen; the item is still passed on to the superclass.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handle the back button
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back finishes the screen and consumes the key event so it goes no further.
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
