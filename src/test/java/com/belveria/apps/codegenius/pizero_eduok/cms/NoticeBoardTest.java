/*
 * Exercises the clerk's notice board against the fake server. The tests list student and staff
 * notices, open the manage screen, switch a notice off, delete it after confirming, edit it, and
 * add notices for all staff, picked staff, picked students, a picked class or all students. Each
 * outcome is checked in the server's notice_board rows and on the parents' side, with
 * ParentsPanelTest logging a student in and the parents' dashboard and notice list read back. The
 * seeded data holds a student notice NTC001 (server row 0) and a staff notice. Static selections
 * in MyApplication are cleared before the flows that read them, so picks from other tests don't
 * leak into recipients.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.parents.ParentsMainActivity;
import com.belveria.apps.codegenius.pizero_eduok.parents.ParentsNoticeActivity;
import com.belveria.apps.codegenius.pizero_eduok.parents.ParentsPanelTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The clerk's notice board: student and staff notices, managing, switching, deleting and editing them. */
public class NoticeBoardTest extends CmsTest {

    /**
     * Opens the manage screen directly with the extras the board would pass. "TAG" picks the
     * STUDENT or STAFF list and the session extras fix the current session. The method waits for
     * row 0 so callers can use row() at once.
     */
    private static ManageNoticeActivity manage(String tag) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ManageNoticeActivity.class);
        intent.putExtra("TAG", tag);
        intent.putExtra("SESSION_ID", "SSN00002");
        intent.putExtra("SESSION_NAME", "2026-27");
        intent.putExtra("SESSION_STATUS", "Current");
        ManageNoticeActivity screen = start(ManageNoticeActivity.class, intent);
        RecyclerView notices = screen.findViewById(R.id.rv_manage_notices);
        waitFor("the notices", () -> notices.getAdapter() != null && notices.findViewHolderForAdapterPosition(0) != null);
        return screen;
    }

    /**
     * Returns only the first row, and it is null-safe only after its binding has been awaited, as
     * manage() does.
     */
    private static View row(ManageNoticeActivity screen) {
        return ((RecyclerView) screen.findViewById(R.id.rv_manage_notices)).findViewHolderForAdapterPosition(0).itemView;
    }

    /** The student logged in, the dashboard (ParentsMainActivity) loaded, as on the parents' own phone. */
    private static ParentsMainActivity studentDashboard(String enrollmentNo) throws Exception {
        // The dashboard's notice list is static, so it is cleared to make the card show only what
        // this load fetches.
        ParentsPanelTest.loginStudentAsServerAnswers(enrollmentNo);
        MyApplication.mDashBoardNotice.clear();
        ParentsMainActivity parents = start(ParentsMainActivity.class);
        RecyclerView modules = parents.findViewById(R.id.rv_granted_module_main);
        // The module list getting an adapter is taken as the sign that the dashboard has loaded.
        waitFor("the dashboard", () -> modules.getAdapter() != null);
        return parents;
    }

    /** The texts of the notices that the student's parents list from the dashboard's View All. */
    static java.util.List<String> noticesOnTheBoardOf(String enrollmentNo) throws Exception {
        // The seeded parent-teacher notice is awaited as the sign the list has arrived, and
        // texts() then gathers every text shown so callers can test membership.
        shown(studentDashboard(enrollmentNo).findViewById(R.id.tv_view_all_notice)).performClick();
        ParentsNoticeActivity notices = (ParentsNoticeActivity) startFrom(waitForStartedActivity());
        waitForText(notices, "Parent-teacher meeting on Saturday at 10 am.");
        return texts(notices);
    }

    /** The Add Notice form, opened from the notice board's add button, with the text typed. */
    private static AddNoticeActivity addNoticeFormWith(String text) throws Exception {
        // The form is reached through the board's add button, as a clerk would open it.
        NoticeActivity board = start(NoticeActivity.class);
        shown(board.findViewById(R.id.btn_add_notice_notice)).performClick();
        AddNoticeActivity form = (AddNoticeActivity) startFrom(waitForStartedActivity());
        typeInto(form.findViewById(R.id.edt_notice_add_notice), text);
        return form;
    }

    /** From the notice board's add button, sends the text to the staff at these rows of the staff sheet, picked one after another. */
    public static void addNoticeToPickedStaff(String text, int... rows) throws Exception {
        NoticeActivity board = start(NoticeActivity.class);
        // The board shows a dialog while loading, and the add button is tapped only after the
        // latest dialog has closed.
        waitFor("the board", () -> !ShadowDialog.getLatestDialog().isShowing());
        shown(board.findViewById(R.id.btn_add_notice_notice)).performClick();
        AddNoticeActivity form = (AddNoticeActivity) startFrom(waitForStartedActivity());
        shown(form.findViewById(R.id.chk_staff_add_notice)).performClick();
        // A short idle lets the staff picker row appear after the staff box is ticked.
        idleFor(100);
        RecyclerView picked = form.findViewById(R.id.rv_recipient_staff_add_notice);
        // Each pass reopens the bottom sheet and picks one row, so rows arrive in the given order.
        // For example, rows 2 then 0 end up as ["STF00003","STF00001"] in the stored recipient
        // list.
        for (int i = 0; i < rows.length; i++) {
            shown(form.findViewById(R.id.ll_select_staff_add_notice)).performClick();
            Dialog sheet = ShadowDialog.getLatestDialog();
            tapRow(sheet.findViewById(R.id.rv_staff_bottomsheet_staff_selection), rows[i]);
            shown(sheet.findViewById(R.id.btn_done_bottomsheet_staff_selection)).performClick();
            // The count is copied into an effectively final local for the lambda, and waiting for
            // i + 1 picked entries stops the next pass from reopening the sheet before this pick
            // is applied.
            int count = i + 1;
            waitFor("the staff picked", () -> picked.getAdapter() != null && picked.getAdapter().getItemCount() == count);
        }
        typeInto(form.findViewById(R.id.edt_notice_add_notice), text);
        shown(form.findViewById(R.id.btn_add_notice_add_notice)).performClick();
        // Success is detected only by the toast text.
        waitFor("the notice", () -> "Successfully Added".equals(latestToast()));
    }

    /** The view under the given one whose hint is the text (the board's headings are hints), or null. */
    private static View hinted(View view, String hint) {
        // String.valueOf turns a missing hint into "null" instead of throwing, so views without a
        // hint simply don't match.
        if (view instanceof TextView && hint.equals(String.valueOf(((TextView) view).getHint()))) return view;
        // The search is depth first in child order and returns the first match, and leaf views
        // skip the loop because they are not ViewGroups.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = hinted(((ViewGroup) view).getChildAt(i), hint);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void boardShowsStudentAndStaffNoticesAndOpensTheirManagement() throws Exception {
        NoticeActivity board = start(NoticeActivity.class);
        waitForText(board, "Parent-teacher meeting on Saturday at 10 am.");
        waitForText(board, "Staff meeting on Monday at 3 pm.");
        View heading = shown(board.findViewById(R.id.tv_student_notice_board_notice));
        // The heading's top plus its height must equal the list's top, meaning nothing sits
        // between them.
        assertEquals("the heading just above the student list", top(heading) + heading.getHeight(), top(board.findViewById(R.id.rv_student_notice_board_notice)));
        // The staff heading has no id used here, so it is found by its hint text.
        View staffHeading = shown(hinted(board.getWindow().getDecorView(), "Staff Notice Board"));
        assertEquals("the staff heading just above the staff list", top(staffHeading) + staffHeading.getHeight(), top(board.findViewById(R.id.rv_staff_notice_board_notice)));
        View changeSession = ((ViewGroup) board.findViewById(R.id.ll_change_session)).getChildAt(0), session = shown(board.findViewById(R.id.tv_session_name));
        // The vertical centres are compared with a 1-pixel tolerance, since halving odd heights in
        // integers can differ by one.
        assertEquals("the session line beside Change session", top(shown(changeSession)) + changeSession.getHeight() / 2, top(session) + session.getHeight() / 2, 1);
        shown(board.findViewById(R.id.btn_manage_staff_notice_notice)).performClick();
        Intent open = waitForStartedActivity();
        assertEquals(ManageNoticeActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("STAFF", open.getStringExtra("TAG"));
        ManageNoticeActivity manage = (ManageNoticeActivity) startFrom(open);
        waitForText(manage, "Staff meeting on Monday at 3 pm.");
        // With the one staff notice deleted, the board's empty line stands under the staff heading.
        shown(rowAt(manage.findViewById(R.id.rv_manage_notices), 0).findViewById(R.id.ll_delete_notice_item)).performClick();
        // The idle lets the confirm dialog appear before its yes button is looked up.
        idleFor(100);
        shown(ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes_del_notice)).performClick();
        waitFor("the deletion", () -> "Deleted".equals(latestToast()));
        // A freshly started board reloads from the server, so it reflects the deletion.
        NoticeActivity after = start(NoticeActivity.class);
        waitForText(after, "Parent-teacher meeting on Saturday at 10 am.");
        View empty = after.findViewById(R.id.tv_staff_empty_notice_notice), afterHeading = hinted(after.getWindow().getDecorView(), "Staff Notice Board");
        waitFor("no staff notice", () -> empty.getVisibility() == View.VISIBLE);
        // The empty message takes the list's place directly under the staff heading.
        assertEquals("the empty line where the staff list was", top(shown(afterHeading)) + afterHeading.getHeight(), top(shown(empty)));
    }

    @Test
    public void switchedOffNoticeIsStoredInactiveAndLeavesTheBoards() throws Exception {
        NoticeActivity board = start(NoticeActivity.class);
        waitForText(board, "Parent-teacher meeting on Saturday at 10 am.");
        board.findViewById(R.id.btn_manage_student_notice_notice).performClick();
        ManageNoticeActivity screen = (ManageNoticeActivity) startFrom(waitForStartedActivity());
        RecyclerView notices = screen.findViewById(R.id.rv_manage_notices);
        waitFor("the notices", () -> notices.getAdapter() != null && notices.findViewHolderForAdapterPosition(0) != null);
        assertEquals("Active", ((TextView) row(screen).findViewById(R.id.tv_status_manage_notice)).getText().toString());
        // Toggling the switch on NTC001 sets its server row to "InActive" rather than removing it.
        row(screen).findViewById(R.id.switch_update_notice).performClick();
        waitFor("the update", () -> "Updated".equals(latestToast()));
        assertEquals("InActive", server.rows("notice_board").get(0).get("status").getAsString());

        NoticeActivity after = start(NoticeActivity.class);
        waitForText(after, "Staff meeting on Monday at 3 pm.");
        // Only the student notice was switched off, so the staff notice still loads while the
        // student side shows its empty message.
        waitFor("no student notice", () -> after.findViewById(R.id.tv_student_empty_notice_notice).getVisibility() == View.VISIBLE);
        // Nor on the parents' dashboard.
        assertEquals(View.GONE, studentDashboard("STU00001").findViewById(R.id.rv_notice_board_main).getVisibility());
    }

    @Test
    public void confirmedNoticeIsDeleted() throws Exception {
        // Row 0 of the STUDENT list is the seeded notice NTC001.
        ManageNoticeActivity screen = manage("STUDENT");
        row(screen).findViewById(R.id.ll_delete_notice_item).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_yes_del_notice).performClick();
        waitFor("the deletion", () -> "Deleted".equals(latestToast()));
        // Deletion removes the row from the server rather than marking it.
        assertTrue(server.rows("notice_board").stream().noneMatch(n -> "NTC001".equals(n.get("notice_id").getAsString())));
    }

    @Test
    public void noticeToAllStaffIsOnTheStaffBoardWhereItIsSwitchedOffAndDeleted() throws Exception {
        // Leftover student or class picks would otherwise go along with the staff notice.
        com.belveria.apps.codegenius.pizero_eduok.MyApplication.mSelectedStudent.clear();
        com.belveria.apps.codegenius.pizero_eduok.MyApplication.mSelectedClass.clear();
        NoticeActivity board = start(NoticeActivity.class);
        board.findViewById(R.id.btn_add_notice_notice).performClick();
        AddNoticeActivity form = (AddNoticeActivity) startFrom(waitForStartedActivity());
        form.findViewById(R.id.chk_staff_add_notice).performClick();
        ((EditText) form.findViewById(R.id.edt_notice_add_notice)).setText("Fire drill on Friday at 11 am");
        ((EditText) form.findViewById(R.id.edt_ordered_by_add_notice)).setText("Principal");
        form.findViewById(R.id.btn_add_notice_add_notice).performClick();
        // After adding, the form starts a new board, which startFrom picks up.
        NoticeActivity after = (NoticeActivity) startFrom(waitForStartedActivity());
        waitForText(after, "Fire drill on Friday at 11 am");
        RecyclerView students = after.findViewById(R.id.rv_student_notice_board_notice);
        waitFor("the students' notices", () -> students.getAdapter() != null);
        // The student list still holds only the seeded notice, so a notice for all staff does not
        // reach students.
        assertEquals(1, students.getAdapter().getItemCount());

        after.findViewById(R.id.btn_manage_staff_notice_notice).performClick();
        ManageNoticeActivity manage = (ManageNoticeActivity) startFrom(waitForStartedActivity());
        RecyclerView notices = manage.findViewById(R.id.rv_manage_notices);
        // Row 1 is the added notice, listed after the seeded staff notice.
        View added = rowAt(notices, 1);
        assertEquals("Active", ((TextView) added.findViewById(R.id.tv_status_manage_notice)).getText().toString());
        // The date shows as today's ISO form, as LocalDate.toString prints it.
        assertEquals(java.time.LocalDate.now().toString(), ((TextView) added.findViewById(R.id.tv_date_manage_notice)).getText().toString());
        added.findViewById(R.id.switch_update_notice).performClick();
        waitFor("the update", () -> "Updated".equals(latestToast()));
        // Server row 2 is the third notice, the one just added after the two seeded ones.
        assertEquals("InActive", server.rows("notice_board").get(2).get("status").getAsString());

        added.findViewById(R.id.ll_delete_notice_item).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes_del_notice).performClick();
        waitFor("the deletion", () -> "Deleted".equals(latestToast()));
        // Deleting the added notice leaves only the two seeded rows.
        assertEquals(2, server.rows("notice_board").size());
    }

    @Test
    public void noticeToTwoPickedStaffIsStoredForBoth() throws Exception {
        addNoticeToPickedStaff("Staff meeting moved to Tuesday", 2, 0);
        java.util.List<com.google.gson.JsonObject> notices = server.rows("notice_board");
        // The recipient ids are stored as a JSON array string in the order the staff were picked.
        assertEquals("[\"STF00003\",\"STF00001\"]", notices.get(notices.size() - 1).get("recipient_id").getAsString());
    }

    @Test
    public void noticeToTwoPickedStaffIsNotOnTheStudentsBoards() throws Exception {
        addNoticeToPickedStaff("Staff lunch on Thursday", 2, 0);
        // The helper returns once the toast shows, and the board it leads to is still waiting to
        // be started here.
        NoticeActivity board = (NoticeActivity) startFrom(waitForStartedActivity());
        waitForText(board, "Staff lunch on Thursday");
        // The student list still shows only the seeded notice.
        assertEquals(1, ((RecyclerView) board.findViewById(R.id.rv_student_notice_board_notice)).getAdapter().getItemCount());
        shown(studentDashboard("STU00001").findViewById(R.id.tv_view_all_notice)).performClick();
        ParentsNoticeActivity notices = (ParentsNoticeActivity) startFrom(waitForStartedActivity());
        waitForText(notices, "Parent-teacher meeting on Saturday at 10 am.");
        // The parents see only their one seeded notice, not the staff lunch.
        assertEquals(1, ((RecyclerView) notices.findViewById(R.id.rv_notice_board_main)).getAdapter().getItemCount());
    }

    @Test
    public void noticeToTwoPickedStudentsIsSentWithoutTickingStudentAgain() throws Exception {
        // A stale static student selection would otherwise be added to the picked recipients.
        MyApplication.mSelectedStudent.clear();
        AddNoticeActivity form = addNoticeFormWith("Sports day kits to be collected");
        shown(form.findViewById(R.id.chk_student_add_notice)).performClick();
        idleFor(100);
        shown(form.findViewById(R.id.ll_select_student_add_notice)).performClick();
        idleFor(100);
        shown(form.findViewById(R.id.tv_select_student_manually_add_notice)).performClick();
        SelectMultipleStudentActivity picker = (SelectMultipleStudentActivity) startFrom(waitForStartedActivity());
        pickTheFirstTwoStudentsOfClass1A(picker);
        // The count is in the screen's own caption (the one the screen found before its rows came), not in a row.
        assertEquals("Selected Student: 2", shown(SelectMultipleStudentActivity.tvSelectedStudent).getText().toString());
        assertEquals(1, java.util.Collections.frequency(texts(picker), "Selected Student: 2"));
        // The picker returns by starting the form again with the picked students kept, and the
        // student box is not ticked a second time.
        AddNoticeActivity back = (AddNoticeActivity) startFrom(waitForStartedActivity());
        shown(back.findViewById(R.id.btn_add_notice_add_notice)).performClick();
        waitFor("the notice", () -> "Successfully Added".equals(latestToast()));
        java.util.List<com.google.gson.JsonObject> notices = server.rows("notice_board");
        // These are the two students picked from Class 1 A, in pick order.
        assertEquals("[\"STU00001\",\"STU00003\"]", notices.get(notices.size() - 1).get("recipient_id").getAsString());
        assertTrue(noticesOnTheBoardOf("STU00001").contains("Sports day kits to be collected"));
        // Not on the board of Diya, of Class 2.
        assertFalse(noticesOnTheBoardOf("STU00002").contains("Sports day kits to be collected"));
    }

    @Test
    public void noticeToAPickedClassIsOnlyOnTheBoardsOfItsStudents() throws Exception {
        MyApplication.mSelectedStudent.clear();
        MyApplication.mSelectedClass.clear();
        AddNoticeActivity form = addNoticeFormWith("Class 2 picnic on Friday");
        shown(form.findViewById(R.id.chk_class_add_notice)).performClick();
        idleFor(100);
        shown(form.findViewById(R.id.ll_select_class_add_notice)).performClick();
        SelectMultipleClassActivity picker = (SelectMultipleClassActivity) startFrom(waitForStartedActivity());
        RecyclerView rows = picker.findViewById(R.id.rv_class_select_multiple_class);
        // Row 2 of the class picker is checked to be Class 2 : A before it is ticked.
        View class2A = rowAt(rows, 2);
        assertEquals("Class 2 : A", ((TextView) class2A.findViewById(R.id.tv_class_section_name_rvitem_class_section_multi_selection)).getText().toString());
        shown(class2A.findViewById(R.id.chk_checked_rvitem_class_section_multi_selection)).performClick();
        shown(picker.findViewById(R.id.btn_done_select_multiple_class)).performClick();
        AddNoticeActivity back = (AddNoticeActivity) startFrom(waitForStartedActivity());
        shown(back.findViewById(R.id.btn_add_notice_add_notice)).performClick();
        waitFor("the notice", () -> "Successfully Added".equals(latestToast()));

        // STU00002 is in Class 2, so the picnic notice reaches her board.
        assertTrue(noticesOnTheBoardOf("STU00002").contains("Class 2 picnic on Friday"));
        // Aarav is in Class 1 A, whose section id is that of Class 2 A.
        assertFalse(noticesOnTheBoardOf("STU00001").contains("Class 2 picnic on Friday"));
    }

    @Test
    public void noticeToAllStudentsSentNowIsOnTheDashboardCard() throws Exception {
        AddNoticeActivity form = addNoticeFormWith("School closes early on Wednesday");
        shown(form.findViewById(R.id.chk_student_add_notice)).performClick();
        idleFor(100);
        // The all-students option sends the notice without picking any recipients.
        shown(form.findViewById(R.id.ll_all_students_add_notice)).performClick();
        shown(form.findViewById(R.id.btn_add_notice_add_notice)).performClick();
        waitFor("the notice", () -> "Successfully Added".equals(latestToast()));
        // The student's dashboard card shows the new notice in its first row.
        RecyclerView card = studentDashboard("STU00003").findViewById(R.id.rv_notice_board_main);
        TextView shownNotice = rowAt(shown(card), 0).findViewById(R.id.tv_notice_parents_rvitem_notice_board);
        assertEquals("School closes early on Wednesday", shownNotice.getText().toString());
    }

    @Test
    public void editedNoticeNeedsItsTextAndIsSavedOnceEncoded() throws Exception {
        ManageNoticeActivity screen = manage("STUDENT");
        row(screen).findViewById(R.id.ll_edit_notice_item).performClick();
        Intent open = waitForStartedActivity();
        // The edit screen receives the notice as a serializable HashMap under "NOTICE", keyed by
        // its notice_id.
        assertEquals("NTC001", ((HashMap<?, ?>) open.getSerializableExtra("NOTICE")).get("notice_id"));
        UpdateNoticeActivity edit = (UpdateNoticeActivity) startFrom(open);
        EditText notice = edit.findViewById(R.id.edt_notice_update_notice);
        // An empty text fails validation with a snackbar and nothing is sent.
        notice.setText("");
        edit.findViewById(R.id.btn_update_notice_update_notice).performClick();
        assertEquals("Notice is required", waitForSnackbar(edit));

        // The ampersand checks that the server row holds the text exactly as typed, with no
        // encoding left in it.
        notice.setText("PTM moved to Sunday & 11 am");
        edit.findViewById(R.id.btn_update_notice_update_notice).performClick();
        waitFor("the update", () -> "Successfully Updated".equals(latestToast()));
        assertEquals("PTM moved to Sunday & 11 am", server.rows("notice_board").get(0).get("notice").getAsString());
        // After saving, the edit screen leads back to the notice board.
        assertEquals(NoticeActivity.class.getName(), waitForStartedActivity().getComponent().getClassName());
    }
}
