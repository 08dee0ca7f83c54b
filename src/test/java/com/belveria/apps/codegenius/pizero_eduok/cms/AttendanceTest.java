package com.belveria.apps.codegenius.pizero_eduok.cms;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

    @Test
    public void daysOfTheFirstSectionAreShownAndOpenThatDay() throws Exception {
        AttendanceDetailsByDaysActivity screen = start(AttendanceDetailsByDaysActivity.class);
        RecyclerView days = waitForRows(screen, R.id.rv_class_attendence_status, 1);
        assertEquals("Today :2026-07-02", rowText(days, 0, R.id.tv_attendance_date_vpitem_class_section_chart_atd_status));
        assertTrue(server.requests().stream().anyMatch(r -> r.contains("getClassAttendanceStatusForDays.php?class_id=CLS001&section_id=SEC001") && r.contains("days=7")));

        days.getLayoutManager().findViewByPosition(0).findViewById(R.id.btn_atd_status_vpitem_class_section_chart_atd_status).performClick();
        Intent day = waitForStartedActivity();
        assertEquals(AttendanceActivity.class.getName(), day.getComponent().getClassName());
        assertEquals("2026-07-02", day.getStringExtra("DATE"));
        assertEquals("SEC001", day.getStringExtra("SECTION_ID"));
    }
}
