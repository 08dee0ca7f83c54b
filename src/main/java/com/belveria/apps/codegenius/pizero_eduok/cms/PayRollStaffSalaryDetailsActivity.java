/*
 * Shows the staff salary details screen: inflates its layout and installs the layout's toolbar as
 * the action bar, with no data loading or listeners of its own.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.belveria.apps.codegenius.pizero_eduok.R;

public class PayRollStaffSalaryDetailsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_roll_staff_salary_details);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

    }
}
