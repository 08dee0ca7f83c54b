/*
 * Tests the clerk's attendance screens under Robolectric: the dashboard of sections not yet taken
 * and section statuses, the list of recent days, the marking screen for one day, and the
 * per-student report with its notice and message forms. Each test drives the screens by clicking
 * their views. When a click starts another screen, waitForStartedActivity picks up the started
 * intent and startFrom opens it as the next activity. Results are checked three ways: through view
 * text and toasts, and through the last rows the server field holds for tables such as
 * attendance_student, notice_board and notification. Ids such as CLS001, SEC001, STU00003 and
 * SSN00002 are the fixture data the assertions expect.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The clerk's attendance: today's status of each class section, days of a class, marking a day. */
public class AttendanceTest extends ClerkTest {

    /** The position of the list's row whose class text is the given one, or -1. */
    private static int rowOf(RecyclerView list, String text) {
        // A linear scan over every adapter position, reading each row's class-name text through
        // rowText and returning the first exact match. An empty list gives -1 at once.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (rowText(list, i, R.id.tv_class_name_rvitem_class_attendance_not_taken).equals(text)) return i;
        }
        // -1 also covers a list without the text. A caller that passes -1 to findViewByPosition
        // gets null back, and the click that follows then fails.
        return -1;
    }

    @Test
    public void notTakenListDropsASectionOnceItsAttendanceIsTaken() throws Exception {
        AttendanceDashActivity dash = start(AttendanceDashActivity.class);
        RecyclerView notTaken = dash.findViewById(R.id.rv_class_attendance_not_taken_attendance_dash);
        waitFor("the sections not taken", () -> notTaken.getAdapter() != null);
        // The count is captured before marking, so the reloaded list can be expected to hold
        // exactly one row fewer.
        int before = notTaken.getAdapter().getItemCount();
        // findViewByPosition returns a view only for laid-out rows, so the section's row must be
        // on screen for this click to work.
        notTaken.getLayoutManager().findViewByPosition(rowOf(notTaken, "Class 1 : B"))
                .findViewById(R.id.tv_class_name_rvitem_class_attendance_not_taken).performClick();
        // The click starts the marking screen for that section, which is opened here from the
        // intent the click sent.
        AttendanceActivity day = (AttendanceActivity) startFrom(waitForStartedActivity());
        waitForRows(day, R.id.rvStudent_Attendence, 1);
        // Submits with the marks the screen starts with, changing none of them.
        day.findViewById(R.id.btn_submit_attendence).performClick();
        // The success toast is the only sign the test has that the marks were sent and stored.
        waitFor("the marks", () -> "Attendance Submitted Successfully".equals(latestToast()));

        // A fresh dashboard instance is started so that the lists are loaded again after the marks
        // were stored.
        AttendanceDashActivity again = start(AttendanceDashActivity.class);
        // For example, four sections not taken before the marking leaves three after it.
        RecyclerView left = waitForRows(again, R.id.rv_class_attendance_not_taken_attendance_dash, before - 1);
        assertEquals(-1, rowOf(left, "Class 1 : B"));
        RecyclerView sections = waitForRows(again, R.id.rv_class_attendance_status_attendance_dash, 3);
        // The button text is compared exactly, including the two spaces between the words. The
        // second status row is expected to read like this once its section has been taken.
        assertEquals("View  Details", rowText(sections, 1, R.id.btn_atd_status_rvitem_class_section_adt_status_dash));
    }

    @Test
    public void aSectionAddedInTheAppIsAmongTodaysSectionsNotTaken() throws Exception {
        // Runs the administration flow that adds section C to Class 1, so the dashboard below
        // loads after that section exists.
        com.belveria.apps.codegenius.pizero_eduok.admin.AdministrationTest.addSectionCToClass1();
        AttendanceDashActivity dash = start(AttendanceDashActivity.class);
        RecyclerView notTaken = dash.findViewById(R.id.rv_class_attendance_not_taken_attendance_dash);
        // The adapter check comes first because the list may still have no adapter while the lists
        // are loading.
        waitFor("Class 1 C not taken", () -> notTaken.getAdapter() != null && rowOf(notTaken, "Class 1 : C") >= 0);
        // One status row more than the three that the first test expects.
        waitForRows(dash, R.id.rv_class_attendance_status_attendance_dash, 4);
    }

    @Test
    public void anEarlierDayOfTheDaysListOpensOnThatDayAndItsMarksAreStoredForIt() throws Exception {
        AttendanceDetailsByDaysActivity screen = start(AttendanceDetailsByDaysActivity.class);
        RecyclerView days = waitForRows(screen, R.id.rv_class_attendence_status, 7);
        // LocalDate.toString gives the ISO year-month-day form, which matches both the labels and
        // the stored date.
        String picked = java.time.LocalDate.now().minusDays(2).toString();
        // The days list is expected to put the day two back from today at position 2. Its label
        // has no space after the colon, unlike the marking screen's label below.
        assertEquals("Date :" + picked, rowText(days, 2, R.id.tv_attendance_date_vpitem_class_section_chart_atd_status));
        days.getLayoutManager().findViewByPosition(2).findViewById(R.id.btn_atd_status_vpitem_class_section_chart_atd_status).performClick();
        AttendanceActivity day = (AttendanceActivity) startFrom(waitForStartedActivity());
        waitForRows(day, R.id.rvStudent_Attendence, 2);
        // The marking screen opens on the picked day, not on today.
        assertEquals("Date : " + picked, ((android.widget.TextView) day.findViewById(R.id.tv_attendence_date)).getText().toString());
        day.findViewById(R.id.btn_submit_attendence).performClick();
        waitFor("the marks", () -> "Attendance Submitted Successfully".equals(latestToast()));
        java.util.List<com.google.gson.JsonObject> marks = server.rows("attendance_student");
        // The newest stored mark carries the picked day. This shows the screen's date, not the
        // device's date, goes into the record.
        assertEquals(picked, marks.get(marks.size() - 1).get("attendence_date").getAsString());
    }

    /**
     * The qualifiers fix a 360 by 640 dp screen, and native graphics mode makes layout sizes real,
     * so the position checks below have fixed bounds.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void daysFiltersLieAboveTheDayCardsWhichReachTheScreensFoot() throws Exception {
        AttendanceDashActivity dash = start(AttendanceDashActivity.class);
        // The view-all button on the dashboard leads to the days screen.
        shown(dash.findViewById(R.id.btn_view_all_class_attendance_dash)).performClick();
        android.app.Activity screen = startFrom(waitForStartedActivity());
        RecyclerView days = waitForRows(screen, R.id.rv_class_attendence_status, 7);
        RecyclerView classes = waitForRows(screen, R.id.rv_class_list_attendence_status, 3);
        // Gives layout a moment to settle before view positions are read.
        idleFor(100);
        int cardsTop = top(shown(days));
        for (android.view.View filter : new android.view.View[] {screen.findViewById(R.id.spn_board_choose_class_atd),
                screen.findViewById(R.id.spn_days_choose_class), screen.findViewById(R.id.spn_medium_choose_class_atd), classes}) {
            // The filter's bottom edge, top plus height, must sit at or above the day cards' top.
            // The three spinners and the class list are each checked this way.
            assertTrue("filter above the day cards", top(shown(filter)) + filter.getHeight() <= cardsTop);
        }
        float dp = screen.getResources().getDisplayMetrics().density;
        // 32 dp of slack at the foot: at density 1 that is 32 pixels, and at density 2 it is 64.
        assertTrue("day cards reach the screen's foot", cardsTop + days.getHeight() >= screen.getWindow().getDecorView().getHeight() - 32 * dp);
        // Position 4 is taken as the first card of the third row, which assumes two cards per row:
        // positions 0 and 1, then 2 and 3, then 4.
        android.view.View thirdRow = days.getLayoutManager().findViewByPosition(4);
        // A null view means the row was never laid out. A bottom within the list's height means
        // the card is not cut off.
        assertTrue("a third row of day cards shown whole", thirdRow != null && thirdRow.getBottom() <= days.getHeight());
    }

    @Test
    public void todaysMarksAreStoredAndTheDayThenShowsItsReport() throws Exception {
        // The same four extras the attendance lists send, with no DATE extra, so the screen opens
        // on today.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), AttendanceActivity.class)
                .putExtra("CLASS_NAME", "Class 1").putExtra("CLASS_ID", "CLS001")
                .putExtra("SECTION_NAME", "B").putExtra("SECTION_ID", "SEC002");
        AttendanceActivity screen = start(AttendanceActivity.class, intent);
        RecyclerView students = waitForRows(screen, R.id.rvStudent_Attendence, 1);
        // Each student row starts marked P.
        assertEquals("P", rowText(students, 0, R.id.tv_attendence_rvitem_class_student));
        // One tap on a row marked P turns it to absent, which raises the absent counter to 1.
        shown(students.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_attendence_rvitem_class_student)).performClick();
        assertEquals("Absent : 1", shown((android.widget.TextView) screen.findViewById(R.id.tv_absent_attendence)).getText().toString());

        shown(screen.findViewById(R.id.btn_submit_attendence)).performClick();
        android.widget.TextView absent = screen.findViewById(R.id.tv_absent_report);
        // With one student in the section who is absent, the report reads one absent at 100
        // percent.
        waitFor("the day's report", () -> absent.getText().toString().equals("1 - 100 %"));
        assertEquals("Attendance Submitted Successfully", latestToast());
        // The taken day shows its report, not the marking counters.
        for (int counter : new int[]{R.id.tv_total_student_attendence, R.id.tv_present_attendence, R.id.tv_absent_attendence, R.id.tv_leave_attendence}) {
            // Each of the four marking counters must be hidden once the report is shown.
            assertFalse(screen.findViewById(counter).isShown());
        }
        java.util.List<com.google.gson.JsonObject> marks = server.rows("attendance_student");
        com.google.gson.JsonObject mark = marks.get(marks.size() - 1);
        // The newest stored mark is checked field by field. The tapped student's enrollment number
        // is expected, with A for absent and today's ISO date.
        assertEquals("STU00004", mark.get("student_enrollment_no").getAsString());
        assertEquals("A", mark.get("attendence").getAsString());
        assertEquals(java.time.LocalDate.now().toString(), mark.get("attendence_date").getAsString());
    }

    /** The attendance screen of Class 1 A opened on a day, with the extras the attendance lists send. */
    private static AttendanceActivity class1AOn(String date) {
        // Section A of Class 1 is SEC001 in the fixture data.
        return class1On("A", "SEC001", date);
    }

    /** The attendance screen of a section of Class 1 opened on a day, with the extras the attendance lists send. */
    public static AttendanceActivity class1On(String sectionName, String sectionId, String date) {
        // Sends the same class and section extras as the lists, plus DATE, so the screen opens on
        // the given day instead of today.
        return start(AttendanceActivity.class, new Intent(org.robolectric.RuntimeEnvironment.getApplication(), AttendanceActivity.class)
                .putExtra("CLASS_NAME", "Class 1").putExtra("CLASS_ID", "CLS001")
                .putExtra("SECTION_NAME", sectionName).putExtra("SECTION_ID", sectionId).putExtra("DATE", date));
    }

    @Test
    public void afterADayIsSubmittedATapOnAnotherDayShowsThatDaysList() throws Exception {
        AttendanceActivity screen = class1AOn("2026-08-04");
        RecyclerView students = waitForRows(screen, R.id.rvStudent_Attendence, 2);
        // The adapter is kept so that a later reload can be seen as a different adapter instance.
        RecyclerView.Adapter<?> marked = students.getAdapter();
        shown(screen.findViewById(R.id.btn_submit_attendence)).performClick();
        // After submit, the report list of the same two students takes over from the marking list.
        waitForRows(screen, R.id.rv_student_attendance_student, 2);
        loadDuringALayoutOf(students);
        pressDayCell(screen, new java.util.GregorianCalendar(2026, java.util.Calendar.AUGUST, 6));
        // Both checks are needed: the new adapter alone could still be empty, and two rows alone
        // could come from the old adapter.
        waitFor("6 Aug's list", () -> students.getAdapter() != marked && students.getAdapter().getItemCount() == 2);
        assertEquals("Date : 2026-08-06", ((android.widget.TextView) screen.findViewById(R.id.tv_attendence_date)).getText().toString());
        // The other day, not yet taken, opens its marking list, where the second row starts at P.
        assertEquals("P", rowText(shown(students), 1, R.id.tv_attendence_rvitem_class_student));
    }

    @Test
    public void aTapOnOneTakenDayAfterAnotherShowsTheSecondDaysReport() throws Exception {
        AttendanceActivity screen = class1AOn("2026-07-01");
        // That day has already been taken in the fixture data, so the screen opens straight on its
        // report.
        RecyclerView report = waitForRows(screen, R.id.rv_student_attendance_student, 2);
        assertEquals("Absent", rowText(shown(report), 1, R.id.tv_attendance_rvitem_attendance_student));
        RecyclerView.Adapter<?> first = report.getAdapter();
        loadDuringALayoutOf(report);
        pressDayCell(screen, new java.util.GregorianCalendar(2026, java.util.Calendar.JULY, 2));
        // Same replacement check as in the test above, for the report list.
        waitFor("2 Jul's report", () -> report.getAdapter() != first && report.getAdapter().getItemCount() == 2);
        assertEquals("Date : 2026-07-02", ((android.widget.TextView) screen.findViewById(R.id.tv_attendence_date)).getText().toString());
        // The same row reads Absent on the first day and Leave on the second, so its text comes
        // from the day that was pressed.
        assertEquals("Leave", rowText(shown(report), 1, R.id.tv_attendance_rvitem_attendance_student));
    }

    /** Issues the notice, by Class teacher, from STU00001's row of the day's report on the screen. */
    private static void noticeFromTheFirstRowOfTheReport(AttendanceActivity screen, String notice) throws Exception {
        RecyclerView report = waitForRows(screen, R.id.rv_student_attendance_student, 2);
        // The rows are only touched once the screen's progress loader is no longer showing.
        waitFor("the report loaded", () -> !screen.customProgressLoader.isShowing());
        android.view.View row = report.getLayoutManager().findViewByPosition(0);
        // Guards the rule the helper relies on: row 0 of the report is STU00001.
        assertEquals("STU00001", ((android.widget.TextView) row.findViewById(R.id.tv_enrollment_no_rvitem_attendance_student)).getText().toString());
        shown(row.findViewById(R.id.btn_issue_notice_rvitem_attendance_student)).performClick();
        // Lets the notice fields that the issue button reveals show up before text is typed into
        // them.
        idleFor(100);
        typeInto(row.findViewById(R.id.edt_notice_rvitem_attendance_student), notice);
        typeInto(row.findViewById(R.id.edt_ordered_by_rvitem_attendance_student), "Class teacher");
        shown(row.findViewById(R.id.btn_send_notice_rvitem_attendance_student)).performClick();
        // The toast is the only completion signal the helper waits for.
        waitFor("the notice", () -> "Successfully Added".equals(latestToast()));
    }

    @Test
    public void noticeFromAStudentsRowOnADayTakenInTheAppIsOnHisDashboard() throws Exception {
        AttendanceActivity screen = class1AOn("2026-08-11");
        waitForRows(screen, R.id.rvStudent_Attendence, 2);
        shown(screen.findViewById(R.id.btn_submit_attendence)).performClick();
        noticeFromTheFirstRowOfTheReport(screen, "Bring the science model on Monday");
        // The notice must reach the student's own board, not just the server's table.
        assertTrue(NoticeBoardTest.noticesOnTheBoardOf("STU00001").contains("Bring the science model on Monday"));
    }

    @Test
    public void aDayTakenInTheAppKeepsItsSessionWhenAnotherSessionIsMadeCurrent() throws Exception {
        AttendanceActivity screen = class1AOn("2026-09-14");
        waitForRows(screen, R.id.rvStudent_Attendence, 2);
        shown(screen.findViewById(R.id.btn_submit_attendence)).performClick();
        waitForRows(screen, R.id.rv_student_attendance_student, 2);
        // Makes another session current after the day has been taken.
        com.belveria.apps.codegenius.pizero_eduok.admin.AdministrationTest.nextSessionMadeCurrent();

        // A new screen is opened on the same day, so the notice is issued after the session
        // change.
        noticeFromTheFirstRowOfTheReport(class1AOn("2026-09-14"), "Sports day kit on Thursday");
        java.util.List<com.google.gson.JsonObject> notices = server.rows("notice_board");
        com.google.gson.JsonObject notice = notices.get(notices.size() - 1);
        assertEquals("Sports day kit on Thursday", notice.get("notice").getAsString());
        // SSN00002 is also the session that the clerk notice test stores without any change of
        // session, so the day keeps the session it was taken in.
        assertEquals("SSN00002", notice.get("session_id").getAsString());
    }

    @Test
    public void noticeToAnAbsentStudentIsStoredForHim() throws Exception {
        // The TAG extra ABSENT and the SELECTED_DATE extra open the student list of that day
        // filtered to its absent students.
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
        // recipient_id is stored as a JSON array text of enrollment numbers, here with the single
        // absent student.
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
        // Messages are stored in the notification table, not in notice_board.
        java.util.List<com.google.gson.JsonObject> sent = server.rows("notification");
        com.google.gson.JsonObject message = sent.get(sent.size() - 1);
        assertEquals("[\"STU00003\"]", message.get("recipient_id").getAsString());
        // The ampersand is stored as typed, with no escaping.
        assertEquals("Please send a leave note & call the office", message.get("notification").getAsString());
    }
}
