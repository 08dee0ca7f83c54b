/*
 * Confirms that a staff registration finished and offers two ways on. Register another opens a new
 * StaffRegistrationActivity and finishes this screen, so it is not left behind. Both Up and Back
 * open StaffActivity with CLEAR_TOP and NEW_TASK flags and then finish this screen.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.belveria.apps.codegenius.pizero_eduok.R;

public class StaffRegistrationSuccessActivity extends AppCompatActivity {

    Button btnRegisterAnother;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff_registration_success);

        // Views are bound before the listener is attached below, so the button is non-null when it
        // is used.
        FindView();

        Toolbar myToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        btnRegisterAnother.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing right after starting means going back from the new registration screen
                // does not return here.
                startActivity(new Intent(StaffRegistrationSuccessActivity.this, StaffRegistrationActivity.class));
                finish();
            }
        });
    }

    private void FindView(){
        btnRegisterAnother = (Button)findViewById(R.id.btn_register_another_staff_registration_success);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Up is routed to the staff list rather than the previous screen.
        if(id==android.R.id.home) {
            Intent i = new Intent(StaffRegistrationSuccessActivity.this,StaffActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {

            // Back behaves the same as Up and consumes the key.
            case KeyEvent.KEYCODE_BACK:
                Intent i = new Intent(StaffRegistrationSuccessActivity.this,StaffActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
                finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
