/*
 * Shows a parent learning screen with one card that opens the study materials screen and passes it
 * a permission list loaded from the server. onCreate binds the views and calls
 * getAttachmentPermission. When online, that starts the background loader. When offline, it shows
 * an indefinite, shaking snackbar whose RETRY action calls getAttachmentPermission again. The
 * loader reads the school code on the UI thread, fills mPermission off it, and shows a snackbar if
 * parsing fails. The card click sends whatever mPermission holds at that moment, so tapping before
 * loading ends can pass an empty list.
 */
package com.belveria.apps.codegenius.pizero_eduok.parents;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.HashMap;

import network.ConnectionDetector;
import network.SessionManager;

import org.json.JSONException;

import utils.AdsUtils;

import calvora.ApiGetAttachmentPermission;

public class ParentsLearningActivity extends AppCompatActivity {

    ConnectionDetector connectionDetector;   // for connection detection;
    SessionManager sessionManager;           // for session management
    CustomProgressLoader customProgressLoader;
    Snackbar snackbar;                       // for snackbar
    RelativeLayout rlParent;                 // parent layout

    CardView cardStudyMaterials;
    protected long mDuration = DURATION;
    String SCHOOL_CODE;
    /**
     * Starts empty and is replaced by the loader. If the API call throws, the list stays empty
     * after clear().
     */
    ArrayList<HashMap<String, String>> mPermission = new ArrayList<HashMap<String, String>>();
    String FLAG_TRUE = "1";

    // Time Duration of shake effect
    private final static int DURATION = 700;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parents_learning);
        connectionDetector = new ConnectionDetector(getApplicationContext());
        sessionManager = new SessionManager(getApplicationContext());
        customProgressLoader = new CustomProgressLoader(ParentsLearningActivity.this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because setSupportActionBar ran just above. The up
        // arrow enabled here reaches onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // FindView must run before getAttachmentPermission, because the offline branch anchors its
        // snackbar on rlParent.
        FindView();
        getAttachmentPermission();

        cardStudyMaterials.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ParentsLearningActivity.this, ParentsStudyMaterialsActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // ArrayList and HashMap are both Serializable, which lets the whole list travel as
                // one extra.
                intent.putExtra("PERMISSION", mPermission);
                startActivity(intent);
            }
        });

        //------------- Load Ads ------------------------------
        AdsUtils adsUtils = new AdsUtils();
        adsUtils.LoadBannerAds(this, 1, 4);

    }

    private void FindView() {
        rlParent = (RelativeLayout) findViewById(R.id.rl_parent);
        cardStudyMaterials = findViewById(R.id.card_study_materials_parents_learning);
    }

    private void getAttachmentPermission() {
        if (connectionDetector.isConnectingToInternet()) {
            AttachmentPermissionTaskLoader attachmentPermissionTaskLoader = new AttachmentPermissionTaskLoader();
            attachmentPermissionTaskLoader.execute();
        } else {
            // Dismissing the earlier bar first stops repeated RETRY taps from stacking several
            // indefinite snackbars.
            if (snackbar != null) {
                snackbar.dismiss();
            }
            // LENGTH_INDEFINITE keeps the bar on screen until RETRY is tapped or a later call
            // dismisses it.
            snackbar = Snackbar.make(rlParent, "No Internet Connection  !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getAttachmentPermission();
                }
            });

            View snackbarView = snackbar.getView();
            TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
            snackbarView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(snackbarView);
            snackbar.show();
        }

    }

    private class AttachmentPermissionTaskLoader extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);

            // Read here on the UI thread, so doInBackground only uses the stored SCHOOL_CODE.
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... strings) {
            ApiGetAttachmentPermission apiGetAttachmentPermission = new ApiGetAttachmentPermission(ParentsLearningActivity.this);
            mPermission.clear();
            try {
                // This assigns a new list object instead of filling the cleared one. The card
                // listener reads the field at click time, so it picks up the new list.
                mPermission = apiGetAttachmentPermission.getAttachmentPermission(SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
                // Any non-null result marks failure for onPostExecute, and success returns null.
                return "ERROR";
            }

            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();
            // Success shows nothing; only the "ERROR" result reaches this snackbar.
            if (s != null) {
                Snackbar.make(rlParent, "Unable to load permissions", Snackbar.LENGTH_LONG).show();
            }

        }
    }

    private void shakeAnimation(View snackbarView) {
        // ofFloat treats each listed number as a translationX keyframe in pixels, spaced evenly
        // across mDuration. The bar swings between about -25 and 25 and ends at 0.
        ObjectAnimator
                .ofFloat(snackbarView, "translationX", 0, .1f, -25, .26f, 25, .42f, -25, .58f, 25, .74f, -25, .9f, 1, 0)
                .setDuration(mDuration)
                .start();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar up arrow finishes this activity, and the call still falls through to super.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back finishes the activity directly and returns true, so the key counts as handled.
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
