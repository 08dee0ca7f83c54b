/*
 * Shows a fee settings menu of five cards, each opening its own fee-related screen. onCreate
 * inflates the layout, looks up the cards, sets the toolbar as the action bar, starts the entrance
 * animations, wires the card clicks and then requests a banner ad. FindView must run before
 * inAnimation, because inAnimation reads the card fields that FindView fills. Both the toolbar's
 * up arrow and the back key close this screen with finish.
 */
package com.belveria.apps.codegenius.pizero_eduok.admin;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.belveria.apps.codegenius.pizero_eduok.R;

import utils.AdsUtils;

public class FeeSettingActivity extends AppCompatActivity {

    /**
     * Menu cards filled by FindView; they stay null until it runs.
     */
    CardView cardClassFee,cardFeeNameList,cardSpecialCase,cardSiblings,cardFineStructure;

    /**
     * Slide-in animations loaded in inAnimation; animLeft is shared by two cards.
     */
    Animation animLeft,animRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fee_setting);

        FindView();
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar-backed bar only after setSupportActionBar, so
        // this line must follow it.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        inAnimation();

        new AdsUtils().LoadBannerAds(FeeSettingActivity.this, 1,1);
    }

    /**
     * Starts slide-ins on three cards only; cardSiblings and cardFineStructure get click listeners
     * but no animation.
     */
    private void inAnimation() {

        animLeft = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.anim_slide_in_left);
        animRight = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.anim_slide_in_right);

        // cardClassFee and cardFeeNameList share one Animation instance, so they slide in together
        // from the left.
        cardClassFee.startAnimation(animLeft);
        cardSpecialCase.startAnimation(animRight);
        cardFeeNameList.startAnimation(animLeft);

        cardClassFee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(FeeSettingActivity.this, ClassFeeSettingActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP brings an instance of the target already in the task
                // forward and closes the activities above it, instead of stacking a second copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        cardFeeNameList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(FeeSettingActivity.this, FeeNameListActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        cardSpecialCase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(FeeSettingActivity.this,FeeSpecialCaseStudentActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        cardSiblings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(FeeSettingActivity.this, AllSiblingsActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        cardFineStructure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(FeeSettingActivity.this, FineStructureActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

    }

    /**
     * Each id must exist in activity_fee_setting, or its field stays null and inAnimation throws.
     */
    private void FindView() {

        cardClassFee = findViewById(R.id.card_class_fee_fee_setting);
        cardFeeNameList = findViewById(R.id.card_other_setting_fee_setting);
        cardSpecialCase = findViewById(R.id.card_special_case_fee_setting);
        cardSiblings = findViewById(R.id.card_siblings_fee_setting);
        cardFineStructure = findViewById(R.id.card_fine_structure_fee_setting);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow arrives as android.R.id.home; after finish, the result of super is still
        // returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Returning true consumes the back key after finish, so default back handling does not
            // also run; other keys fall through to super.
            case KeyEvent.KEYCODE_BACK: {
                finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
