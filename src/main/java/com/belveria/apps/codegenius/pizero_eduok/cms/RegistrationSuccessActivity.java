/*
 * Confirms a completed registration by showing the enrollment number received from the launching
 * intent, and offers three next steps. One starts another admission, and two open document
 * screens, each receiving ENROLLMENT_NO and SESSION_ID. Both the up button and the back key send
 * the user to AdmissionActivity with CLEAR_TOP and finish this screen, rather than going back to
 * whatever launched it.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.belveria.apps.codegenius.pizero_eduok.R;

public class RegistrationSuccessActivity extends AppCompatActivity {


    LinearLayout llPrintAdmissionForm, llAcknowledgementLetter;
    TextView tvEnrollment_no;
    String ENROLLMENT_NO, SESSION_ID;
    Button btnRegisterAnother;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration_success);
        // Views are bound first because every listener below is attached to one of these fields.
        FindView();

        setSupportActionBar((Toolbar) this.findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Intent intent = getIntent();
        ENROLLMENT_NO = intent.getStringExtra("ENROLLMENT_NO");
        SESSION_ID = intent.getStringExtra("SESSION_ID");
        tvEnrollment_no.setText("Enrollment No :" + ENROLLMENT_NO);

        // Reopens AdmissionActivity with CLEAR_TOP, so that if it is already in the task the
        // screens above it are removed, and then finishes this screen.
        btnRegisterAnother.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intentStudentAdmission = new Intent(RegistrationSuccessActivity.this, AdmissionActivity.class);
                intentStudentAdmission.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intentStudentAdmission);
                finish();
            }
        });

        // Both print links pass ENROLLMENT_NO and SESSION_ID through unchanged and do not finish
        // this activity.
        llPrintAdmissionForm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intentAdmissionForm = new Intent(RegistrationSuccessActivity.this, StudentAdmissionFormActivity.class);
                intentAdmissionForm.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intentAdmissionForm.putExtra("ENROLLMENT_NO", ENROLLMENT_NO);
                intentAdmissionForm.putExtra("SESSION_ID", SESSION_ID);
                startActivity(intentAdmissionForm);
            }
        });

        llAcknowledgementLetter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intentAcknowLetter = new Intent(RegistrationSuccessActivity.this, StudentAcknowledgementActivity.class);
                intentAcknowLetter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intentAcknowLetter.putExtra("ENROLLMENT_NO", ENROLLMENT_NO);
                intentAcknowLetter.putExtra("SESSION_ID", SESSION_ID);
                startActivity(intentAcknowLetter);
            }
        });

    }

    private void FindView() {
        tvEnrollment_no = (TextView) this.findViewById(R.id.tv_entollment_no_registration_success);
        btnRegisterAnother = (Button) this.findViewById(R.id.btn_register_another_registration_success);
        llPrintAdmissionForm = (LinearLayout) this.findViewById(R.id.ll_print_admform_registration_success);
        llAcknowledgementLetter = (LinearLayout) this.findViewById(R.id.ll_print_acknowlwdgement_letter_registration_success);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home:

                Intent intent = new Intent(RegistrationSuccessActivity.this, AdmissionActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                break;

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                Intent intent = new Intent(RegistrationSuccessActivity.this, AdmissionActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                return true;

        }
        return super.onKeyDown(keyCode, event);
    }
}
