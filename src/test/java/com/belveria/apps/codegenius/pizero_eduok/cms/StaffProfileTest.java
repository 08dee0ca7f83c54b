package com.belveria.apps.codegenius.pizero_eduok.cms;

import android.content.Intent;
import android.widget.EditText;

import com.belveria.apps.codegenius.pizero_eduok.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;

public class StaffProfileTest extends ClerkTest {

    /** The staff details that StaffDetailActivity hands over (mDataList). */
    private static EditStaffPersonalDetailsActivity startForTeacher() {
        HashMap<String, String> staff = new HashMap<>();
        staff.put("staff_id", "STF00003");
        staff.put("staff_name", "Meena Iyer");
        staff.put("staff_email", "meena@school.example");
        staff.put("staff_phone", "9000000003");
        staff.put("staff_gender", "Female");
        staff.put("staff_dob", "1990-05-12");
        staff.put("joining_date", "2019-07-15");
        staff.put("staff_role", "Teacher");
        staff.put("login_type", "teacher");
        ArrayList<HashMap<String, String>> list = new ArrayList<>();
        list.add(staff);
        return start(EditStaffPersonalDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EditStaffPersonalDetailsActivity.class).putExtra("mDataList", list));
    }

    private static JsonObject teacherLogin() {
        for (JsonObject row : server.rows("login")) {
            if ("STF00003".equals(row.get("user_id").getAsString())) {
                return row;
            }
        }
        throw new AssertionError("no teacher login");
    }

    @Test
    public void updatingTheProfileStoresItAndOpensTheStaffDetails() throws Exception {
        EditStaffPersonalDetailsActivity screen = startForTeacher();
        ((EditText) screen.findViewById(R.id.et_name_edit_staff_prof)).setText("Meena R. Iyer");
        ((EditText) screen.findViewById(R.id.et_phone_edit_staff_prof)).setText("9000000033");
        screen.findViewById(R.id.btn_update_staff_personal_details).performClick();
        Intent next = waitForStartedActivity();
        assertEquals(StaffDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("STF00003", next.getStringExtra("STAFF_ID"));
        assertEquals("Update Successfull", latestToast());
        assertEquals("Meena R. Iyer", teacherLogin().get("staff_name").getAsString());
        assertEquals("9000000033", teacherLogin().get("staff_phone").getAsString());
    }

}
