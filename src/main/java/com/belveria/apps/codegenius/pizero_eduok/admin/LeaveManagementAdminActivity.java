/*
 * Admin menu with two cards that both open LeaveManagementActivity, differing only in the
 * "APPLICANT_TYPE" extra, "Student" or "Staff". FindView fills the card fields, so it runs before
 * any click listener is attached. The toolbar's up arrow and the hardware back key both close this
 * screen.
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
import com.belveria.apps.codegenius.pizero_eduok.cms.LeaveManagementActivity;

public class LeaveManagementAdminActivity extends AppCompatActivity {

    CardView cardStaffLeave;
    CardView cardStudentLeave;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_management_admin);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // setSupportActionBar was called on the line before, so the action bar is present here;
        // the up arrow it shows comes back as android.R.id.home in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Must come before the setOnClickListener calls, because until then both card fields are
        // null.
        FindView();

        cardStudentLeave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LeaveManagementAdminActivity.this, LeaveManagementActivity.class);
                // CLEAR_TOP means that if LeaveManagementActivity is already in the task, the
                // activities above it are closed instead of a second copy being stacked.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // This string is the only thing that separates the student card from the staff
                // card below.
                intent.putExtra("APPLICANT_TYPE", "Student");
                startActivity(intent);
            }
        });

        cardStaffLeave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LeaveManagementAdminActivity.this, LeaveManagementActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("APPLICANT_TYPE", "Staff");
                startActivity(intent);
            }
        });
    }

    private void FindView() {
        cardStaffLeave = findViewById(R.id.card_staff_leave_leave_management_admin);
        cardStudentLeave = findViewById(R.id.card_student_leave_leave_management_admin);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // After finish() the call still falls through to super, so the value returned comes from
        // AppCompatActivity.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            // Returning true consumes the back key, so the default back handling does not run as
            // well as finish().
            return  true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
