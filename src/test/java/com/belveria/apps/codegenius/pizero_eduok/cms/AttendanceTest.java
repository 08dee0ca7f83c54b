package com.belveria.apps.codegenius.pizero_eduok.cms;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The clerk's attendance: today's status of each class section, days of a class, marking a day. */
public class AttendanceTest extends ClerkTest {

    @Test
    public void dashboardShowsEachSectionsStatusAndOpensAnUntakenSection() throws Exception {
        AttendanceDashActivity dash = start(AttendanceDashActivity.class);
        RecyclerView sections = waitForRows(dash, R.id.rv_class_attendance_status_attendance_dash, 3);
        assertEquals("Class 1 : A", rowText(sections, 0, R.id.tv_class_section_name_rvitem_class_section_adt_status_dash));
        assertEquals("View  Details", rowText(sections, 0, R.id.btn_atd_status_rvitem_class_section_adt_status_dash));
        assertEquals("Take Attendance", rowText(sections, 1, R.id.btn_atd_status_rvitem_class_section_adt_status_dash));

        sections.getLayoutManager().findViewByPosition(1).findViewById(R.id.btn_atd_status_rvitem_class_section_adt_status_dash).performClick();
        Intent mark = waitForStartedActivity();
        assertEquals(AttendanceActivity.class.getName(), mark.getComponent().getClassName());
        assertEquals("CLS001", mark.getStringExtra("CLASS_ID"));
        assertEquals("SEC002", mark.getStringExtra("SECTION_ID"));
    }
}
