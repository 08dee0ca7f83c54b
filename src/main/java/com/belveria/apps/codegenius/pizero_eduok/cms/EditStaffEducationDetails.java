/*
 * Sets up a screen for editing a staff member's education entries: a toolbar with an up arrow, the
 * loader, connectivity and helper objects, and the parent layout and list view. It reads a list of
 * maps from the mDataList extra and keeps the first one in a local map. That map stays empty when
 * the extra is missing or the list is empty.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.HashMap;

import network.ConnectionDetector;
import network.Functions;

public class EditStaffEducationDetails extends AppCompatActivity {

    String DEGREE, UNIVERSITY, PASSING_YEAR, PERSENTAGE;
    Activity mActivity;
    Snackbar snackbar;
    CustomProgressLoader customProgressLoader;
    ConnectionDetector connectionDetector;
    Functions functions;

    RecyclerView rv_stfEducation;
    /**
     * Because this field is static, it refers to the layout of the most recently created instance
     * that has not been destroyed yet.
     */
    public static RelativeLayout rlParent;

    protected long mDuration = DURATION;
    private static final int DURATION = 700;

    boolean status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_staff_education_details);

        Toolbar mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mActivity = this;
        customProgressLoader = new CustomProgressLoader(mActivity);
        connectionDetector = new ConnectionDetector(mActivity);
        functions = new Functions(mActivity);

        findView();

        ArrayList<HashMap<String, String>> mDataList = new ArrayList<>();
        HashMap<String, String> mData = new HashMap<>();

        mDataList = (ArrayList<HashMap<String, String>>) getIntent().getSerializableExtra("mDataList");

        if (mDataList != null) {
            if (!mDataList.isEmpty()) {
                mData = mDataList.get(0);
            }
        }

    }

    @Override
    protected void onDestroy() {
        // Compares by identity, so only this instance's layout is released; if a newer instance
        // has since replaced the static field, it is left alone.
        if (rlParent == findViewById(R.id.rlParent)) {
            rlParent = null;
        }
        super.onDestroy();
    }

    private void shakeAnimation(View snackbarView) {

        // Same shake as the other screens: 14 values read as pixel offsets over 700 ms, ending at
        // 0.
        ObjectAnimator animator = ObjectAnimator.ofFloat(snackbarView, "translationX",
                0, .1f, -25, .26f, 25, .42f, -25, .58f, 25, .74f, -25, .9f, 1, 0);
        animator.setDuration(mDuration).start();
    }

    private void findView() {

        // Assigning the static field here makes this instance's layout the shared one until
        // another instance is created or this one is destroyed.
        rlParent = findViewById(R.id.rlParent);
        rv_stfEducation = findViewById(R.id.rv_stfEducation);

    }

}
