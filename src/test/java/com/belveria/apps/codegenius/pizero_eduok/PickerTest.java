/*
 * Checks the bottom-sheet pickers by opening each from a screen that uses it, tapping rows the way
 * a finger does and confirming the host gets the pick. Each test first logs a staff member in and
 * saves the current session, then finds the shown sheet through sheetWithRows, which polls until a
 * dialog holding the given list has rows. Results are checked where they land: a restarted or
 * newly started screen, a label on the host, or the last request sent to the test server.
 */
package com.belveria.apps.codegenius.pizero_eduok;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.admin.DeleteStudentActivity;
import com.belveria.apps.codegenius.pizero_eduok.admin.ManageTransactionActivity;
import com.belveria.apps.codegenius.pizero_eduok.admin.StudentPassActivity;
import com.belveria.apps.codegenius.pizero_eduok.admin.StudentPassListActivity;
import com.belveria.apps.codegenius.pizero_eduok.cms.AddLeavingStudentActivity;
import com.belveria.apps.codegenius.pizero_eduok.cms.AddSiblingActivity;
import com.belveria.apps.codegenius.pizero_eduok.cms.PayRollActivity;
import com.belveria.apps.codegenius.pizero_eduok.cms.PayRollAddStaffDetailsActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The pickers other screens open, each through a screen that uses it. */
public class PickerTest extends CoreTest {

    /** The bottom sheet a picker opened (the last with this list), once its list has rows. */
    private static Dialog sheetWithRows(final int listId) throws Exception {
        final Dialog[] sheet = new Dialog[1];
        // The loop does not stop at the first match, so when a picker has been opened more than
        // once the last shown dialog with a filled list wins.
        waitFor("the picker's rows", () -> {
            for (Dialog shown : ShadowDialog.getShownDialogs()) {
                RecyclerView list = shown.findViewById(listId);
                if (list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0) {
                    sheet[0] = shown;
                }
            }
            // Returning false until a sheet is found keeps waitFor polling while the rows load.
            return sheet[0] != null;
        });
        return sheet[0];
    }

    private static RecyclerView list(Dialog sheet, int id) {
        return sheet.findViewById(id);
    }

    private static HashMap<String, String> seedStudent(String enrollmentNo) {
        for (JsonObject row : server.rows("student")) {
            if (row.get("student_enrollment_no").getAsString().equals(enrollmentNo)) {
                HashMap<String, String> student = new HashMap<>();
                // Every column is copied as a string so the map fits the STUDENT and
                // SELECTED_STUDENT extras the tests pass.
                for (String key : row.keySet()) {
                    student.put(key, row.get(key).getAsString());
                }
                return student;
            }
        }
        // An unknown enrollment number fails the test with that number as the message instead of
        // returning null.
        throw new AssertionError(enrollmentNo);
    }

    private static void staffWithCurrentSession(String staffId) {
        // Logs in first, then saves the current session and clears MyApplication's cached copy, so
        // hosts started afterwards read the saved session.
        loginStaff(staffId);
        saveCurrentSession();
    }

    @Test
    public void sessionSheetRestartsTheScreenWithThePickedSession() throws Exception {
        staffWithCurrentSession("STF00001");
        StudentPassListActivity host = start(StudentPassListActivity.class);
        tap(host, R.id.ll_change_session);
        Dialog sheet = sheetWithRows(R.id.rv_session_bottomsheet_session_list);
        // The seed has two sessions; row 0 is the previous one, SSN00001, not the current
        // SSN00002.
        assertEquals(2, list(sheet, R.id.rv_session_bottomsheet_session_list).getAdapter().getItemCount());
        tapRow(list(sheet, R.id.rv_session_bottomsheet_session_list), 0);
        sheet.findViewById(R.id.btn_done_bottomsheet_session_list).performClick();

        // This host restarts itself with the picked session in its extras instead of updating in
        // place.
        Intent restart = waitForScreen(StudentPassListActivity.class);
        assertEquals("SESSION_CHANGE", restart.getStringExtra("SESSION_CHANGE"));
        assertEquals("SSN00001", restart.getStringExtra("SESSION_ID"));
        assertEquals("2025-26", restart.getStringExtra("SESSION_NAME"));
        assertEquals("2025-04-01", restart.getStringExtra("SESSION_START_DATE"));
        assertEquals("Previous", restart.getStringExtra("SESSION_STATUS"));
    }

    @Test
    public void sessionCallbackHandsThePickedSessionToTheScreen() throws Exception {
        staffWithCurrentSession("STF00001");
        // Unlike the previous host, this one takes the pick through a callback and updates in
        // place.
        DeleteStudentActivity host = start(DeleteStudentActivity.class);
        tap(host, R.id.ll_change_session);
        Dialog sheet = sheetWithRows(R.id.rv_session_bottomsheet_session_list);
        tapRow(list(sheet, R.id.rv_session_bottomsheet_session_list), 0);
        sheet.findViewById(R.id.btn_done_bottomsheet_session_list).performClick();

        // The label changes without a restart, and the classes are requested again for the picked
        // SSN00001.
        assertEquals("Session: 2025-26", text(host, R.id.tv_session_name));
        // lastRequest gives only the latest getClass.php request, so this waits until the latest
        // one carries the picked session.
        waitFor("the classes of that session", () -> lastRequest("getClass.php").contains("session_id=SSN00001"));
    }

    @Test
    public void staffSheetGivesThePickedStaffMember() throws Exception {
        staffWithCurrentSession("STF00002");
        PayRollActivity host = start(PayRollActivity.class);
        tap(host, R.id.ll_add_staff_pay_roll);
        Dialog sheet = sheetWithRows(R.id.rv_staff_bottomsheet_staff_selection);
        // Three staff rows are listed; position 2, the third, should be Meena Iyer, handed on in
        // the SELECTED_STAFF extra.
        assertEquals(3, list(sheet, R.id.rv_staff_bottomsheet_staff_selection).getAdapter().getItemCount());
        tapRow(list(sheet, R.id.rv_staff_bottomsheet_staff_selection), 2);
        sheet.findViewById(R.id.btn_done_bottomsheet_staff_selection).performClick();

        Intent details = waitForScreen(PayRollAddStaffDetailsActivity.class);
        assertEquals("Meena Iyer", ((HashMap<String, String>) details.getSerializableExtra("SELECTED_STAFF")).get("staff_name"));
    }

    @Test
    public void contactSheetGivesThePickedNumber() throws Exception {
        staffWithCurrentSession("STF00001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StudentPassActivity.class);
        // The student is passed as the STUDENT extra, built from the seed row for STU00001.
        intent.putExtra("STUDENT", seedStudent("STU00001"));
        StudentPassActivity host = start(StudentPassActivity.class, intent);
        tap(host, R.id.btn_select_no_rvitem_student);
        Dialog sheet = sheetWithRows(R.id.rv_contact_list_bottomsheet_student_contact_selection);
        // STU00001 has two contact numbers; row 1, the second, is 9100000002.
        assertEquals(2, list(sheet, R.id.rv_contact_list_bottomsheet_student_contact_selection).getAdapter().getItemCount());
        tapRow(list(sheet, R.id.rv_contact_list_bottomsheet_student_contact_selection), 1);
        sheet.findViewById(R.id.btn_done_bottomsheet_student_contact_selection).performClick();

        assertEquals("9100000002", text(host, R.id.tv_mobile_no_student_pass));
    }

    @Test
    public void classSheetNeedsAPickAndGivesTheClassSection() throws Exception {
        staffWithCurrentSession("STF00001");
        ManageTransactionActivity host = start(ManageTransactionActivity.class);
        tap(host, R.id.tv_select_class_delete_transaction);
        // The class picker reuses the session list's view ids.
        Dialog sheet = sheetWithRows(R.id.rv_session_bottomsheet_session_list);
        // Done with nothing tapped is refused with a Select Class toast and leaves the sheet open
        // for the pick that follows.
        sheet.findViewById(R.id.btn_done_bottomsheet_session_list).performClick();
        assertEquals("Select Class", latestToast());

        tapRow(list(sheet, R.id.rv_session_bottomsheet_session_list), 1);
        sheet.findViewById(R.id.btn_done_bottomsheet_session_list).performClick();
        // The label joins class and section with a colon, here Class 1 and B from row 1.
        assertEquals("Class 1:B", text(host, R.id.tv_select_class_delete_transaction));
    }

    @Test
    public void singleStudentSheetGivesTheTappedStudent() throws Exception {
        staffWithCurrentSession("STF00002");
        // No tap is needed: this screen opens the student picker itself when it starts.
        start(AddLeavingStudentActivity.class);
        Dialog sheet = sheetWithRows(R.id.rv_class);
        // Tapping class row 0, Class 1 A, loads that class's students into the same sheet; two are
        // expected.
        tapRow(list(sheet, R.id.rv_class), 0);
        waitFor("Class 1 A's students", () -> list(sheet, R.id.rv_student_bottomsheet_single_student_selection).getAdapter() != null
                && list(sheet, R.id.rv_student_bottomsheet_single_student_selection).getAdapter().getItemCount() == 2);
        // A tapped student is picked at once with no Done button; row 1 is STU00003, whose details
        // are then requested.
        tapRow(list(sheet, R.id.rv_student_bottomsheet_single_student_selection), 1);

        waitFor("the picked student's details", () -> lastRequest("searchStudentDetails.php") != null);
        assertTrue(lastRequest("searchStudentDetails.php").contains("enrollment_no=STU00003"));
    }

    @Test
    public void leavingDatePickedAfterATurnIsShownInTheLeavingDate() throws Exception {
        staffWithCurrentSession("STF00002");
        // Built through a controller so the activity can be recreated later, as a rotation does.
        ActivityController<AddLeavingStudentActivity> controller = Robolectric.buildActivity(AddLeavingStudentActivity.class).setup();
        Dialog sheet = sheetWithRows(R.id.rv_class);
        waitForLoads("the student picker");
        // The picker sheet that opens on start is closed first so the leaving-date field can be
        // tapped.
        shown(sheet.findViewById(R.id.iv_close_bottomsheet_single_student_selection)).performClick();
        shown(controller.get().findViewById(R.id.tv_leaving_date_add_leaving_student)).performClick();
        waitFor("the date picker", () -> controller.get().getFragmentManager().findFragmentByTag("DatePicker") != null);

        // After recreation the DatePicker fragment is looked up again by tag on the new activity,
        // and its dialog must still be showing.
        controller.recreate();
        AddLeavingStudentActivity turned = controller.get();
        DatePickerDialog picker = (DatePickerDialog) ((DialogFragment) turned.getFragmentManager().findFragmentByTag("DatePicker")).getDialog();
        assertTrue(picker.isShowing());
        // Calendar months count from 0, so MAY (index 4), day 2, 2026 should show as 02-05-2026,
        // day-month-year.
        picker.updateDate(2026, java.util.Calendar.MAY, 2);
        shown(picker.getButton(DialogInterface.BUTTON_POSITIVE)).performClick();
        // Lets queued work run before the leaving-date field is read.
        idleFor(10);
        assertEquals("02-05-2026", text(turned, R.id.tv_leaving_date_add_leaving_student));
    }

    @Test
    public void multipleStudentSheetGivesTheTickedStudents() throws Exception {
        staffWithCurrentSession("STF00002");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddSiblingActivity.class);
        intent.putExtra("SELECTED_STUDENT", seedStudent("STU00001"));
        AddSiblingActivity host = start(AddSiblingActivity.class, intent);
        tap(host, R.id.ll_addMoreSibling);
        Dialog sheet = sheetWithRows(R.id.rv_class);
        tapRow(list(sheet, R.id.rv_class), 0);
        RecyclerView students = list(sheet, R.id.rv_student_select_multiple_student);
        waitFor("Class 1 A's students", () -> students.getAdapter() != null && students.getAdapter().getItemCount() == 2);
        // row() lays the list out first, so the second row's checkbox exists to be ticked; that
        // student is STU00003.
        row(students, 1).findViewById(R.id.chk_checked_rvitem_student_multiple_selection).performClick();
        sheet.findViewById(R.id.btn_done_bottomsheet_multiple_student_selection).performClick();

        // lastRequest matches by substring, so any request carrying STU00003 shows that the ticked
        // student was sent.
        waitFor("the siblings sent", () -> lastRequest("STU00003") != null);
    }
}
