/*
 * Drives the admin's record-keeping screens through their views and checks the results in the
 * server's tables: deleting students and staff, correcting or deleting one day's attendance, and
 * deleting or redating fee transactions. logIn signs in as admin before each test. Each test then
 * starts a screen, waits for its lists to fill, ticks rows or taps buttons and confirmation
 * sheets, and asserts the toast and the rows left behind. Three helpers carry the longer paths.
 * attendanceOfJulySecond walks the calendar to one fixed day, and firstRowMarkedAbsent edits a
 * mark and returns the screen that restarts. waitForLoaders keeps calendar taps from overlapping
 * slow loads.
 */
package com.belveria.apps.codegenius.pizero_eduok.admin;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.R;

import org.junit.Before;
import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The Manage Records module: deleting students and staff, correcting attendance and
 * transactions, on the stand-in server.
 */
public class ManageRecordsTest extends AdminScreenTest {

    @Before
    public void logIn() {
        // Every test in this class needs the admin session, so it is set once before each test
        // rather than inside each one.
        loginAdmin();
    }

    @Test
    public void recordsHubOpensItsFourScreens() throws Exception {
        // The same hub instance is reused for all four tiles, so each click is paired with the
        // next started intent and the checks run in tile order.
        ManageRecordsActivity hub = start(ManageRecordsActivity.class);
        hub.findViewById(R.id.card_delete_student_manage_school).performClick();
        assertEquals(DeleteStudentActivity.class.getName(), waitForStartedActivity().getComponent().getClassName());
        hub.findViewById(R.id.card_delete_staff_manage_records).performClick();
        assertEquals(DeleteStaffActivity.class.getName(), waitForStartedActivity().getComponent().getClassName());
        hub.findViewById(R.id.card_student_attendance_manage_school).performClick();
        assertEquals(ManageStudentAttendanceActivity.class.getName(), waitForStartedActivity().getComponent().getClassName());
        hub.findViewById(R.id.card_delete_transaction_manage_record).performClick();
        assertEquals(ManageTransactionActivity.class.getName(), waitForStartedActivity().getComponent().getClassName());
    }

    @Test
    public void selectedStudentsAreDeleted() throws Exception {
        DeleteStudentActivity screen = start(DeleteStudentActivity.class);
        Spinner classes = screen.findViewById(R.id.spn_class_select_multiple_student);
        // The class spinner must reach its three entries before index 1 is chosen; selecting
        // earlier would act on an empty or stale adapter.
        waitFor("the classes", () -> classes.getAdapter() != null && classes.getAdapter().getCount() == 3);
        // A short idle lets the spinner settle, so the selection below is handled as a fresh
        // change that then fills the section spinner.
        idleFor(100);
        // Passing false selects without animation, so the change applies at once instead of after
        // an animation frame.
        classes.setSelection(1, false);
        Spinner sections = screen.findViewById(R.id.spn_section_select_multiple_student);
        waitFor("the sections", () -> sections.getAdapter() != null && sections.getAdapter().getCount() == 3);
        idleFor(100);
        sections.setSelection(1, false);
        RecyclerView students = screen.findViewById(R.id.rv_student_select_multiple_student);
        // Two students are listed for the chosen class and section; ticking the second one is what
        // later removes STU00003 and keeps STU00001.
        waitForRows(students, 2);
        ((CheckBox) row(students, 1).findViewById(R.id.chk_checked_rvitem_student_multiple_selection)).setChecked(true);
        screen.findViewById(R.id.btn_done_select_multiple_student).performClick();
        Dialog sheet = dialogWith(R.id.btn_done_bottom_sheet_student_deletion_confirmation);
        // The confirmation sheet shows how many students are ticked, so "1" matches the single
        // checkbox set above.
        assertEquals("1", text(sheet.findViewById(android.R.id.content), R.id.tv_amount_bottom_sheet_student_deletion_confirmation));
        sheet.findViewById(R.id.btn_done_bottom_sheet_student_deletion_confirmation).performClick();
        waitFor("the student deleted", () -> "Deleted Successfully".equals(latestToast()));
        // Exactly one student-list request is expected, which shows the section choice loaded the
        // list only once.
        assertEquals(1, requestsTo("getCurrentStudent.php").size());
        assertTrue(rowsWhere("student", "student_enrollment_no", "STU00003").isEmpty());
        assertEquals(1, rowsWhere("student", "student_enrollment_no", "STU00001").size());
    }

    @Test
    public void selectedStaffAreDeleted() throws Exception {
        DeleteStaffActivity screen = start(DeleteStaffActivity.class);
        RecyclerView staff = screen.findViewById(R.id.rv_staff_staff);
        // The staff list holds three rows; ticking the third row deletes STF00003 while STF00002
        // stays in the login table.
        waitForRows(staff, 3);
        ((CheckBox) row(staff, 2).findViewById(R.id.chk_checked_rvitem_staff_multi_selection)).setChecked(true);
        screen.findViewById(R.id.btn_delete_staff).performClick();
        Dialog sheet = dialogWith(R.id.btn_done_bottomsheet_staff_del_crf);
        assertEquals("1 Staff", text(sheet.findViewById(android.R.id.content), R.id.tv_msg_bottomsheet_staff_del_crf));
        sheet.findViewById(R.id.btn_done_bottomsheet_staff_del_crf).performClick();
        waitFor("the staff deleted", () -> "Deleted Successfully".equals(latestToast()));
        assertTrue(rowsWhere("login", "staff_id", "STF00003").isEmpty());
        assertEquals(1, rowsWhere("login", "staff_id", "STF00002").size());
        // The selection is a static list on MyApplication, so it outlives the screen; it has to be
        // empty once the deletion finishes.
        assertTrue(MyApplication.mSelectedStaff.isEmpty());
    }

    @Test
    public void theLoggedInAdminCannotBeTickedForDeletion() throws Exception {
        // Because the selection list is static, entries left by an earlier test are cleared first
        // so the final empty check reflects only this test.
        MyApplication.mSelectedStaff.clear();
        DeleteStaffActivity screen = start(DeleteStaffActivity.class);
        RecyclerView staff = screen.findViewById(R.id.rv_staff_staff);
        waitForRows(staff, 3);
        // Row 0 is the logged-in admin; ticking it shows a refusal toast, the box is unticked
        // again and nothing is added to the selection.
        CheckBox admin = row(staff, 0).findViewById(R.id.chk_checked_rvitem_staff_multi_selection);
        admin.setChecked(true);
        assertEquals("Admin can not be deleted", latestToast());
        assertFalse(admin.isChecked());
        assertTrue(MyApplication.mSelectedStaff.isEmpty());
    }

    @Test
    public void aDaysAttendanceIsListedAndOneMarkCorrectedAndTheScreenReopensOnThatDay() throws Exception {
        // The helper returns the screen already showing the chosen day, with its two students
        // listed and its loaders gone.
        ManageStudentAttendanceActivity screen = attendanceOfJulySecond();
        waitForRows(screen.findViewById(R.id.rvStudent_Attendence), 2);
        ManageStudentAttendanceActivity again = firstRowMarkedAbsent(screen);
        // Only the first student's mark is read back; it must now be the absent code written by
        // the edit sheet.
        assertEquals("A", rowsWhere("attendance_student", "student_enrollment_no", "STU00001").get(0).get("attendence").getAsString());
        // The screen restarts listing 2 July's rows, and names and shows that day, not today.
        waitForRows(again.findViewById(R.id.rvStudent_Attendence), 2);
        assertEquals("Selected Date : 2026-07-02", text(again, R.id.tv_attendence_date));
        assertEquals("Jul 2026", text(again, R.id.calendar_date_display));
        // The day cell of the chosen date must be visible in the restarted calendar, not just
        // named in the labels above it.
        shown(dayCell(again, new java.util.GregorianCalendar(2026, Calendar.JULY, 2)));
    }

    @Test
    public void aMarkCorrectedInTheStripsSecondClassReopensOnThatClassWhoseDeleteRemovesItsDayOnly() throws Exception {
        // Class 1 B's 2 July marked as the attendance days list opens it; Class 1 A has 2 rows that day.
        com.belveria.apps.codegenius.pizero_eduok.cms.AttendanceActivity marking = com.belveria.apps.codegenius.pizero_eduok.cms.AttendanceTest.class1On("B", "SEC002", "2026-07-02");
        // The marking screen from the attendance tests lists the single student of that section
        // before its marks are submitted.
        waitForRows(marking.findViewById(R.id.rvStudent_Attendence), 1);
        shown(marking.findViewById(R.id.btn_submit_attendence)).performClick();
        waitFor("Class 1 B's marks", () -> "Attendance Submitted Successfully".equals(latestToast()));
        ManageStudentAttendanceActivity screen = attendanceOfJulySecond();
        // The class strip reuses a view id from another screen; its second entry is the section
        // whose marks were just submitted.
        RecyclerView classes = screen.findViewById(R.id.rv_class_class_fee_setting);
        // The class and section are shown on two lines, joined by a newline in the item's text.
        assertEquals("Class 1\nB", text(shown(row(classes, 1)), R.id.tv_class_section_name__vpitem_class_section_studentpass));
        tapRow(classes, 1);
        waitForRows(screen.findViewById(R.id.rvStudent_Attendence), 1);
        // The class tap starts new loads, and they must finish before the mark is edited, or a
        // late answer could refill the list.
        waitForLoaders(screen);
        ManageStudentAttendanceActivity again = firstRowMarkedAbsent(screen);
        // The restarted screen lists Class 1 B's 2 July, and its Delete removes that day of Class 1 B only.
        RecyclerView students = again.findViewById(R.id.rvStudent_Attendence);
        waitForRows(students, 1);
        waitForLoaders(again);
        // The row label combines the student name, class, section and a number in brackets; it
        // proves the restarted screen kept the tapped section.
        assertEquals("Sara Khan-Class 1:B(1)", text(row(students, 0), R.id.tv_student_name_rvitem_manage_student_attendance));
        assertEquals("Selected Date : 2026-07-02", text(again, R.id.tv_attendence_date));
        shown(again.findViewById(R.id.btn_delete_attendence)).performClick();
        waitFor("the day deleted", () -> "Deleted Successfully !!!".equals(latestToast()));
        // The deleted day's rows are gone for STU00004 only, while the two rows of the first
        // section on that date are left.
        assertTrue(rowsWhere("attendance_student", "student_enrollment_no", "STU00004").isEmpty());
        assertEquals(2, rowsWhere("attendance_student", "attendence_date", "2026-07-02").size());
    }

    @Test
    public void aDaysAttendanceIsDeleted() throws Exception {
        ManageStudentAttendanceActivity screen = attendanceOfJulySecond();
        waitForRows(screen.findViewById(R.id.rvStudent_Attendence), 2);
        // Delete acts on the day and class shown, so every row of that date in the first class is
        // removed.
        screen.findViewById(R.id.btn_delete_attendence).performClick();
        waitFor("the day deleted", () -> "Deleted Successfully !!!".equals(latestToast()));
        assertTrue(rowsWhere("attendance_student", "attendence_date", "2026-07-02").isEmpty());
    }

    @Test
    public void transactionsOfTheFirstMonthAreListedAndOneDeleted() throws Exception {
        ManageTransactionActivity screen = start(ManageTransactionActivity.class);
        RecyclerView transactions = screen.findViewById(R.id.rv_payment_history);
        waitForRows(transactions, 2);
        // The action bar title carries the count of listed transactions, here the two of the first
        // session month.
        assertEquals("Manage Transaction(2)", screen.getSupportActionBar().getTitle().toString());
        // The second row's delete button opens a generic alert sheet, and only its done button
        // performs the deletion.
        row(transactions, 1).findViewById(R.id.btn_delete_transaction_transaction_history).performClick();
        Dialog sheet = dialogWith(R.id.btn_done_bottomsheet_alert_dialog);
        sheet.findViewById(R.id.btn_done_bottomsheet_alert_dialog).performClick();
        waitFor("the transaction deleted", () -> "Deleted Successfully".equals(latestToast()));
        assertTrue(rowsWhere("transaction", "transaction_id", "TRN00002").isEmpty());
        // The table keeps four rows, so the session held five transactions although the first
        // month lists only two.
        assertEquals(4, server.rows("transaction").size());
    }

    @Test
    public void allTwelveMonthsOfOneClassListOnlyThatClasssTransactions() throws Exception {
        ManageTransactionActivity screen = start(ManageTransactionActivity.class);
        RecyclerView transactions = screen.findViewById(R.id.rv_payment_history);
        waitForRows(transactions, 2);
        // The first month is picked as the screen opens; the other eleven are tapped.
        RecyclerView months = screen.findViewById(R.id.rv_session_month);
        // Month 0 is already picked when the screen opens, so the loop starts at 1 and adds the
        // other eleven months to the filter.
        for (int month = 1; month < 12; month++) {
            shown(row(months, month));
            tapRow(months, month);
        }
        // With all twelve months picked, the list grows to every transaction of the session.
        waitForRows(transactions, 5);
        shown(screen.findViewById(R.id.tv_select_class_delete_transaction)).performClick();
        Dialog sheet = dialogWith(R.id.btn_done_bottomsheet_session_list);
        RecyclerView classes = sheet.findViewById(R.id.rv_session_bottomsheet_session_list);
        waitForRows(classes, 3);
        // The class sheet lists three entries; the third is Class 2:A, which owns none of the five
        // transactions.
        tapRow(classes, 2);
        shown(sheet.findViewById(R.id.btn_done_bottomsheet_session_list)).performClick();
        assertEquals("Class 2:A", text(screen, R.id.tv_select_class_delete_transaction));
        // All five transactions of the session are Class 1's.
        assertEquals("Manage Transaction(0)", screen.getSupportActionBar().getTitle().toString());
        waitForRows(transactions, 0);
    }

    @Test
    public void aTransactionsDateIsChangedAsYearMonthDay() throws Exception {
        ManageTransactionActivity screen = start(ManageTransactionActivity.class);
        RecyclerView transactions = screen.findViewById(R.id.rv_payment_history);
        waitForRows(transactions, 2);
        View first = row(transactions, 0);
        // The picker holds the chosen day on that row until a Change Date button is tapped again.
        aprilDayPickedOn(first, 5);
        // The second tap on the same row's button saves the held date rather than opening a new
        // picker.
        first.findViewById(R.id.btn_change_date_transaction_history).performClick();
        waitFor("the date saved", () -> "Updated Successfully".equals(latestToast()));
        // The saved value uses the year-month-day form, whatever format the picker or the row
        // displays.
        assertEquals("2026-04-05", rowsWhere("transaction", "transaction_id", "TRN00001").get(0).get("transaction_date").getAsString());
    }

    @Test
    public void aDatePickedOnOneRowIsSavedForThatRowWhenAnotherRowsButtonIsTapped() throws Exception {
        ManageTransactionActivity screen = start(ManageTransactionActivity.class);
        RecyclerView transactions = screen.findViewById(R.id.rv_payment_history);
        waitForRows(transactions, 2);
        // The day is picked on the first row but saved by tapping the second row's button.
        aprilDayPickedOn(row(transactions, 0), 5);
        shown(row(transactions, 1).findViewById(R.id.btn_change_date_transaction_history)).performClick();
        waitFor("the date saved", () -> "Updated Successfully".equals(latestToast()));
        // The date goes to the row it was picked on, and the second row's transaction keeps a date
        // of its own.
        assertEquals("2026-04-05", rowsWhere("transaction", "transaction_id", "TRN00001").get(0).get("transaction_date").getAsString());
        assertEquals("2026-04-20", rowsWhere("transaction", "transaction_id", "TRN00002").get(0).get("transaction_date").getAsString());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void transactionFiltersLieAboveTheListAndTheUnfilledHeaderTakesNoRoom() throws Exception {
        ManageRecordsActivity hub = start(ManageRecordsActivity.class);
        shown(hub.findViewById(R.id.card_delete_transaction_manage_record)).performClick();
        // The transaction screen is started from the hub's intent, not directly, so it gets the
        // same extras a user's tap would give it.
        android.app.Activity screen = startFrom(waitForStartedActivity());
        RecyclerView transactions = screen.findViewById(R.id.rv_payment_history);
        waitForRows(transactions, 2);
        // A short idle lets the list finish laying out before the first row's position is read.
        idleFor(100);
        int listTop = top(shown(row(transactions, 0)));
        for (int filter : new int[] {R.id.ll_change_session, R.id.rv_session_month, R.id.tv_select_class_delete_transaction}) {
            View view = shown(screen.findViewById(filter));
            // Each filter's bottom edge must be at or above the first row's top, so no filter
            // overlaps the list.
            assertTrue("filter above the list", top(view) + view.getHeight() <= listTop);
        }
        for (int unfilled : new int[] {R.id.iv_std_img_payment_history, R.id.tv_student_id_payment_history, R.id.tv_student_name_payment_history,
                R.id.tv_father_name_payment_history, R.id.tv_class_section_payment_history, R.id.tv_rollno_payment_history, R.id.spn_session_payment_histor}) {
            View view = screen.findViewById(unfilled);
            // Header views that are never filled on this screen must be hidden and also take no
            // height, not merely be invisible.
            assertFalse("unfilled view shown or taking room", view.isShown() || view.getHeight() > 0);
        }
    }

    /** Taps the row's Change Date and picks the day of April 2026 in the picker it opens. */
    private static void aprilDayPickedOn(View row, int day) throws Exception {
        shown(row.findViewById(R.id.btn_change_date_transaction_history)).performClick();
        // The Change Date button opens a DatePickerDialog, which the cast relies on being the most
        // recent dialog.
        DatePickerDialog picker = (DatePickerDialog) latestDialog();
        // Calendar.APRIL is used because the picker's month is zero-based, so a literal 4 would
        // give May.
        picker.updateDate(2026, Calendar.APRIL, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A brief idle lets the date-set callback reach the row before the caller taps a button.
        idleFor(10);
    }

    /**
     * The attendance screen of the first class, opened from the Manage Records tile, moved with
     * the calendar's arrows to July 2026 and showing the day tapped there, 2 July.
     */
    private static ManageStudentAttendanceActivity attendanceOfJulySecond() throws Exception {
        shown(start(ManageRecordsActivity.class).findViewById(R.id.card_student_attendance_manage_school)).performClick();
        ManageStudentAttendanceActivity screen = (ManageStudentAttendanceActivity) startFrom(waitForStartedActivity());
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        // The screen opens on today's date, and waiting for that label makes sure the first load
        // has started before the calendar is moved.
        waitFor("today's attendance", () -> text(screen, R.id.tv_attendence_date).equals("Selected Date : " + day.format(new Date())));
        waitForLoaders(screen);
        Calendar now = Calendar.getInstance();
        // Whole months from the target July to now. If the clock is two months past that July,
        // months is 2 and the previous arrow is pressed twice. If it is three months before,
        // months is -3 and the next arrow is pressed three times.
        int months = (now.get(Calendar.YEAR) - 2026) * 12 + now.get(Calendar.MONTH) - Calendar.JULY;
        for (int i = 0; i < Math.abs(months); i++) {
            // A positive count means today is later than the target, so the calendar steps back; a
            // negative count steps forward.
            shown(screen.findViewById(months > 0 ? R.id.calendar_prev_button : R.id.calendar_next_button)).performClick();
            // Each arrow press selects the first day of the newly shown month, computed here as
            // now moved by i + 1 months and set to day 1.
            Calendar shown = Calendar.getInstance();
            shown.add(Calendar.MONTH, months > 0 ? -(i + 1) : i + 1);
            shown.set(Calendar.DAY_OF_MONTH, 1);
            waitFor("the month's first day", () -> text(screen, R.id.tv_attendence_date).equals("Selected Date : " + day.format(shown.getTime())));
            // Every arrow press starts a new load, so the loaders are awaited before the next
            // press.
            waitForLoaders(screen);
        }
        // With the calendar on the target month, the helper taps that day's cell and waits for the
        // label and loaders to follow.
        pressDayCell(screen, new java.util.GregorianCalendar(2026, Calendar.JULY, 2));
        waitFor("the day's attendance", () -> text(screen, R.id.tv_attendence_date).equals("Selected Date : 2026-07-02"));
        waitForLoaders(screen);
        return screen;
    }

    /**
     * Corrects the first listed row's mark to Absent, the sheet's first choice for a Present mark,
     * and returns the screen as it restarts.
     */
    private static ManageStudentAttendanceActivity firstRowMarkedAbsent(ManageStudentAttendanceActivity screen) throws Exception {
        shown(row(screen.findViewById(R.id.rvStudent_Attendence), 0).findViewById(R.id.tv_edit_attendance_rvitem_manage_student_attendance)).performClick();
        // The edit opens a bottom sheet whose grid offers two choices for the row's current
        // Present mark.
        Dialog sheet = dialogWith(R.id.rv_attendance_bottomsheet_single_select_grid);
        RecyclerView marks = sheet.findViewById(R.id.rv_attendance_bottomsheet_single_select_grid);
        waitForRows(marks, 2);
        // The first grid entry is Absent for a Present mark, so tapping row 0 sets the mark this
        // helper promises.
        tapRow(marks, 0);
        shown(sheet.findViewById(R.id.btn_done_bottomsheet_single_select_grid)).performClick();
        waitFor("the mark saved", () -> "Updated Successfully !!!".equals(latestToast()));
        // Saving the mark restarts the screen, so the caller gets the new instance, not the one
        // passed in.
        return (ManageStudentAttendanceActivity) startFrom(waitForStartedActivity());
    }

    /**
     * A user taps the calendar only when the screen's loaders, which can't be cancelled, are gone:
     * a day's list still loading would otherwise answer after the tapped day's.
     */
    private static void waitForLoaders(ManageStudentAttendanceActivity screen) throws Exception {
        // These loaders can't be cancelled, so a calendar tap is made only when all three are
        // gone.
        waitFor("the loaders dismissed", () -> !screen.customProgressLoader1.isShowing()
                && !screen.customProgressLoader2.isShowing() && !screen.customProgressLoader3.isShowing());
    }
}
