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

    @Test
    public void todaysMarksAreStoredAndTheDayThenShowsItsReport() throws Exception {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), AttendanceActivity.class)
                .putExtra("CLASS_NAME", "Class 1").putExtra("CLASS_ID", "CLS001")
                .putExtra("SECTION_NAME", "B").putExtra("SECTION_ID", "SEC002");
        AttendanceActivity screen = start(AttendanceActivity.class, intent);
        RecyclerView students = waitForRows(screen, R.id.rvStudent_Attendence, 1);
        assertEquals("P", rowText(students, 0, R.id.tv_attendence_rvitem_class_student));
        students.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_attendence_rvitem_class_student).performClick();
        assertEquals("Absent : 1", ((android.widget.TextView) screen.findViewById(R.id.tv_absent_attendence)).getText().toString());

        screen.findViewById(R.id.btn_submit_attendence).performClick();
        android.widget.TextView absent = screen.findViewById(R.id.tv_absent_report);
        waitFor("the day's report", () -> absent.getText().toString().equals("1 - 100 %"));
        assertEquals("Attendance Submitted Successfully", latestToast());
        com.google.gson.JsonObject mark = server.rows("attendance_student").get(4);
        assertEquals("STU00004", mark.get("student_enrollment_no").getAsString());
        assertEquals("A", mark.get("attendence").getAsString());
        assertEquals(java.time.LocalDate.now().toString(), mark.get("attendence_date").getAsString());
    }

    @Test
    public void noticeToAnAbsentStudentIsStoredForHim() throws Exception {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), AttendanceStudentActivity.class)
                .putExtra("CLASS_NAME", "Class 1").putExtra("CLASS_ID", "CLS001")
                .putExtra("SECTION_NAME", "A").putExtra("SECTION_ID", "SEC001")
                .putExtra("SELECTED_DATE", "2026-07-01").putExtra("TAG", "ABSENT");
        AttendanceStudentActivity screen = start(AttendanceStudentActivity.class, intent);
        RecyclerView list = waitForRows(screen, R.id.rv_attendance_student, 1);
        rowText(list, 0, R.id.tv_student_name_rvitem_attendance_student);
        android.view.View row = list.getLayoutManager().findViewByPosition(0);
        row.findViewById(R.id.btn_issue_notice_rvitem_attendance_student).performClick();
        ((android.widget.EditText) row.findViewById(R.id.edt_notice_rvitem_attendance_student)).setText("Absent without leave today");
        ((android.widget.EditText) row.findViewById(R.id.edt_ordered_by_rvitem_attendance_student)).setText("Class teacher");
        row.findViewById(R.id.btn_send_notice_rvitem_attendance_student).performClick();
        waitFor("the notice", () -> "Successfully Added".equals(latestToast()));
        com.google.gson.JsonObject notice = server.rows("notice_board").get(server.rows("notice_board").size() - 1);
        assertEquals("[\"STU00003\"]", notice.get("recipient_id").getAsString());
        assertEquals("Absent without leave today", notice.get("notice").getAsString());
    }

    @Test
    public void messageToAnAbsentStudentIsSentToHim() throws Exception {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), AttendanceStudentActivity.class)
                .putExtra("CLASS_NAME", "Class 1").putExtra("CLASS_ID", "CLS001")
                .putExtra("SECTION_NAME", "A").putExtra("SECTION_ID", "SEC001")
                .putExtra("SELECTED_DATE", "2026-07-01").putExtra("TAG", "ABSENT");
        AttendanceStudentActivity screen = start(AttendanceStudentActivity.class, intent);
        RecyclerView list = waitForRows(screen, R.id.rv_attendance_student, 1);
        rowText(list, 0, R.id.tv_student_name_rvitem_attendance_student);
        android.view.View row = list.getLayoutManager().findViewByPosition(0);
        row.findViewById(R.id.btn_message_rvitem_attendance_student).performClick();
        ((android.widget.EditText) row.findViewById(R.id.edt_message_title_rvitem_attendance_student)).setText("Absent today");
        ((android.widget.EditText) row.findViewById(R.id.edt_message_rvitem_attendance_student)).setText("Please send a leave note & call the office");
        ((android.widget.EditText) row.findViewById(R.id.edt_regard_department_rvitem_attendance_student)).setText("Office");
        row.findViewById(R.id.btn_send_msg_rvitem_attendance_student).performClick();
        waitFor("the message", () -> "Successfully Sent".equals(latestToast()));
        java.util.List<com.google.gson.JsonObject> sent = server.rows("notification");
        com.google.gson.JsonObject message = sent.get(sent.size() - 1);
        assertEquals("[\"STU00003\"]", message.get("recipient_id").getAsString());
        assertEquals("Please send a leave note & call the office", message.get("notification").getAsString());
    }
}
