/*
 * Admin hub that sends each of four cards to its own record screen: deleting students, student
 * attendance, deleting staff, and transactions. Each click starts its target with NEW_TASK and
 * CLEAR_TOP and passes no extras. After wiring the cards, onCreate asks AdsUtils to load a banner
 * into this activity. Back navigation works as in the leave admin screen: the up arrow or the back
 * key finishes the activity.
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

import utils.AdsUtils;

public class ManageRecordsActivity extends AppCompatActivity {

    /**
     * All four fields stay null until FindView assigns them from the layout.
     */
    CardView  cardDelStudent;
    CardView cardStudentAttendance;
    CardView cardDeleteStaff;
    CardView cardDeleteTransation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_records);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Has to run before the listeners below; any field it leaves null would throw on
        // setOnClickListener.
        FindView();

        cardDelStudent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ManageRecordsActivity.this, DeleteStudentActivity.class);
                // These flags are the same on all four cards, so returning to a screen already in
                // the task clears whatever was opened above it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });


        cardStudentAttendance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ManageRecordsActivity.this, ManageStudentAttendanceActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        cardDeleteStaff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ManageRecordsActivity.this, DeleteStaffActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });


        // This card opens ManageTransactionActivity, not a delete screen.
        cardDeleteTransation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ManageRecordsActivity.this, ManageTransactionActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        AdsUtils adsUtils = new AdsUtils();
        // The ad request is made only after every card has its listener, so the menu is usable
        // whatever happens with the ad.
        adsUtils.LoadBannerAds(ManageRecordsActivity.this, 1, 1);
    }



    /**
     * The view ids mix the suffixes manage_school, manage_records and manage_record, so each must
     * match the layout exactly as written.
     */
    private void FindView() {
        cardDelStudent = findViewById(R.id.card_delete_student_manage_school);
        cardStudentAttendance = findViewById(R.id.card_student_attendance_manage_school);
        cardDeleteStaff = findViewById(R.id.card_delete_staff_manage_records);
        cardDeleteTransation = findViewById(R.id.card_delete_transaction_manage_record);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // As on the leave screen, the up arrow finishes the activity and super still supplies the
        // return value.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            // Consuming the key here makes back simply close this hub.
            return  true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
