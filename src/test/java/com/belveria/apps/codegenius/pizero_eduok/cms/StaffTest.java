package com.belveria.apps.codegenius.pizero_eduok.cms;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The clerk's staff screens: the staff list and profile, the dashboard, attendance and payroll. */
public class StaffTest extends CmsTest {

    @Test
    public void staffListOpensTheStaffProfile() throws Exception {
        StaffActivity list = start(StaffActivity.class);
        RecyclerView staff = list.findViewById(R.id.rv_staff_staff);
        waitFor("the staff", () -> staff.getAdapter() != null && staff.getAdapter().getItemCount() == 3);
        tapRow(staff, 2);
        Intent open = waitForStartedActivity();
        assertEquals("STF00003", open.getStringExtra("STAFF_ID"));

        StaffDetailActivity profile = (StaffDetailActivity) startFrom(open);
        TextView name = profile.findViewById(R.id.tv_staff_name);
        waitFor("the profile", () -> "Meena Iyer".equals(name.getText().toString()));
        assertEquals("9000000003", ((TextView) profile.findViewById(R.id.tv_staff_phone)).getText().toString());
    }
}
