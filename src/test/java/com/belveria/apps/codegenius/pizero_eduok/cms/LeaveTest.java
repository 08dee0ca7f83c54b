/*
 * Tests leave applications as parents submit them and staff approve or reject them, plus the
 * leaving-certificate flow. Identities are switched mid-test with loginStudent and loginStaff, so
 * one test can register a leave as a parent and then act on it as staff. LeaveManagementActivity
 * starts itself again after an approve or reject, and the new intent's APPLICANT_TYPE extra keeps
 * whether the student list or the staff list is shown. Server rows and request strings confirm
 * what the screens sent.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.parents.ParentsAttendenceMainActivity;
import com.belveria.apps.codegenius.pizero_eduok.parents.ParentsLeaveActivity;
import com.belveria.apps.codegenius.pizero_eduok.parents.ParentsLeaveListActivity;
import com.belveria.apps.codegenius.pizero_eduok.parents.ParentsPanelTest;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Leave applications and leaving (transfer) certificates. */
public class LeaveTest extends CmsTest {

    /**
     * The pending list shows Kabir Singh's Fever leave but not the Family function one. Approving
     * must restart the student list and set the first leave_application row's status to 2. The
     * updateLeaveStatus request must carry staff_id STF00002.
     */
    @Test
    public void pendingStudentLeaveIsShownAndApproved() throws Exception {
        LeaveManagementActivity leave = start(LeaveManagementActivity.class);
        waitForText(leave, "Subject :Fever");
        waitForText(leave, "Kabir Singh");
        assertTrue(texts(leave).stream().noneMatch(t -> t.contains("Family function")));

        leave.findViewById(R.id.btn_accept_leave_rvitem_leave).performClick();
        Intent reopened = waitForStartedActivity();

        assertEquals(LeaveManagementActivity.class.getName(), reopened.getComponent().getClassName());
        assertEquals("Student", reopened.getStringExtra("APPLICANT_TYPE"));
        assertEquals("updated Successfully", latestToast());
        JsonObject application = server.rows("leave_application").get(0);
        assertEquals("2", application.get("status").getAsString());
        assertTrue(server.requests().stream().anyMatch(r -> r.contains("updateLeaveStatus.php") && r.contains("staff_id=STF00002")));
    }

    @Test
    public void leaveRegisteredByAParentIsApprovedAndShownOnHisCalendar() throws Exception {
        // STU00001 registers a leave and STF00002 approves it. The parent's attendance calendar
        // must then mark that day as on leave.
        loginStudent("STU00001");
        ParentsLeaveActivity form = start(ParentsLeaveActivity.class);
        ((EditText) form.findViewById(R.id.edt_to_leave)).setText("Class Teacher");
        ((EditText) form.findViewById(R.id.edt_subject_leave)).setText("Family wedding");
        ((EditText) form.findViewById(R.id.edt_application_content_leave)).setText("Please grant leave for one day.");
        form.findViewById(R.id.btn_submit_leave_leave).performClick();
        waitFor("the leave to be registered", () -> "Registered Successfully".equals(latestToast()));

        loginStaff("STF00002");
        LeaveManagementActivity leave = start(LeaveManagementActivity.class);
        waitForText(leave, "Subject :Family wedding");
        waitForText(leave, "Aarav Gupta");
        RecyclerView pending = leave.findViewById(R.id.rv_waiting_leave_leave_managemen);
        // The new application is row 1 of the pending list; its subject is checked before it is
        // approved.
        ParentsPanelTest.tapRow(pending, 1);
        View row = pending.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Subject :Family wedding", ((TextView) row.findViewById(R.id.tv_tv_subject_rvitem_leave)).getText().toString());
        row.findViewById(R.id.btn_accept_leave_rvitem_leave).performClick();
        waitFor("the leave approved", () -> "updated Successfully".equals(latestToast()));

        // The leave (the form's default, tomorrow) shows on the parents' calendar, and its card links to the leave list.
        ParentsPanelTest.loginStudentAsServerAnswers("STU00001");
        start(ParentsAttendenceMainActivity.class).findViewById(R.id.btn_view_attendence_attendence_main).performClick();
        Activity month = startFrom(waitForStartedActivity());
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        // When tomorrow falls in the next month, for example on a run on the last day of a month,
        // the calendar is moved forward one month first.
        if (tomorrow.get(Calendar.MONTH) != Calendar.getInstance().get(Calendar.MONTH)) month.findViewById(R.id.calendar_next_button).performClick();
        GridView grid = month.findViewById(R.id.calendar_grid);
        // On each poll, every cell whose day and month both match tomorrow is clicked. Cells from
        // neighbouring months can share a day number, which is why the month is compared too.
        // Polling repeats until the on-leave card shows.
        waitFor("tomorrow on leave", () -> {
            for (int i = 0; i < grid.getAdapter().getCount(); i++) {
                Date day = (Date) grid.getAdapter().getItem(i);
                if (day.getDate() == tomorrow.get(Calendar.DATE) && day.getMonth() == tomorrow.get(Calendar.MONTH)) grid.performItemClick(null, i, i);
            }
            return month.findViewById(R.id.card_onleave_attendance).getVisibility() == View.VISIBLE;
        });
        month.findViewById(R.id.tv_onleave_summery_attendance).performClick();
        assertEquals(ParentsLeaveListActivity.class.getName(), waitForStartedActivity().getComponent().getClassName());
    }

    /**
     * STU00005 belongs to an earlier session. The leave is registered, but the staff pending list
     * keeps only one row and mentions neither the leave nor Rohan Das.
     */
    @Test
    public void leaveOfAStudentOfAnEarlierSessionIsNotInTheClerksList() throws Exception {
        loginStudent("STU00005");
        ParentsLeaveActivity form = start(ParentsLeaveActivity.class);
        typeInto(form.findViewById(R.id.edt_to_leave), "Class Teacher");
        typeInto(form.findViewById(R.id.edt_subject_leave), "Old session trip");
        typeInto(form.findViewById(R.id.edt_application_content_leave), "Rohan will be away.");
        shown(form.findViewById(R.id.btn_submit_leave_leave)).performClick();
        waitFor("the leave to be registered", () -> "Registered Successfully".equals(latestToast()));

        loginStaff("STF00002");
        LeaveManagementActivity leave = start(LeaveManagementActivity.class);
        waitForText(leave, "Kabir Singh");
        assertTrue(!leave.isFinishing());
        assertEquals(1, ((RecyclerView) shown(leave.findViewById(R.id.rv_waiting_leave_leave_managemen))).getAdapter().getItemCount());
        assertTrue(texts(leave).stream().noneMatch(t -> t.contains("Old session trip") || t.contains("Rohan Das")));
    }

    @Test
    public void staffLeaveListShowsTheStaffApplicant() throws Exception {
        // The APPLICANT_TYPE extra Staff opens the screen on staff applications instead of student
        // ones.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LeaveManagementActivity.class);
        intent.putExtra("APPLICANT_TYPE", "Staff");
        LeaveManagementActivity leave = start(LeaveManagementActivity.class, intent);
        waitForText(leave, "Subject :Medical leave");
        waitForText(leave, "Meena Iyer");
    }

    @Test
    public void staffLeaveRejectedFromTheLeaveHubReadsRejected() throws Exception {
        // From the leave hub's staff card, rejecting Meena Iyer's Medical leave must restart the
        // screen with APPLICANT_TYPE Staff. The first row of the rejected list must then read
        // Rejected.
        loginStaff("STF00001");
        com.belveria.apps.codegenius.pizero_eduok.admin.LeaveManagementAdminActivity hub = start(com.belveria.apps.codegenius.pizero_eduok.admin.LeaveManagementAdminActivity.class);
        hub.findViewById(R.id.card_staff_leave_leave_management_admin).performClick();
        LeaveManagementActivity leave = (LeaveManagementActivity) startFrom(waitForStartedActivity());
        waitForText(leave, "Subject :Medical leave");
        leave.findViewById(R.id.btn_reject_leave_rvitem_leave).performClick();
        Intent reopened = waitForStartedActivity();
        assertEquals("updated Successfully", latestToast());
        assertEquals("Staff", reopened.getStringExtra("APPLICANT_TYPE"));

        LeaveManagementActivity after = (LeaveManagementActivity) startFrom(reopened);
        RecyclerView list = after.findViewById(R.id.rv_waiting_leave_leave_managemen);
        waitFor("the rejected leave", () -> {
            // While the list still has no adapter, the Rejected tab is tapped again on each poll
            // until its rows load.
            if (list.getAdapter() == null) after.findViewById(R.id.tv_leave_rejected_leave_management).performClick();
            return list.getAdapter() != null && list.findViewHolderForAdapterPosition(0) != null;
        });
        assertEquals("Rejected", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_status_rvitem_leavelist)).getText().toString());
        assertEquals("Meena Iyer", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_applicant_name_rvitem_leavelist)).getText().toString());
    }

    @Test
    public void leavingStudentsGetTheirTransferCertificate() throws Exception {
        // Sara Khan's certificate TC/2026/001 opens the print screen with DOCUMENT_TYPE
        // leaving_certificate. Its WebView must load the certificate page from the server's base
        // URL.
        LeavingStudentListActivity list = start(LeavingStudentListActivity.class);
        waitForText(list, "Sara Khan");
        waitForText(list, "TC/2026/001");

        list.findViewById(R.id.btn_get_leaving_certificate_tc).performClick();
        Intent print = waitForStartedActivity();
        assertEquals("leaving_certificate", print.getStringExtra("DOCUMENT_TYPE"));
        PrintableDocsTCActivity tc = (PrintableDocsTCActivity) startFrom(print);
        WebView page = tc.findViewById(R.id.webView_tc);
        waitFor("the certificate page", () -> shadowOf(page).getLastLoadedUrl() != null);

        String url = shadowOf(page).getLastLoadedUrl();
        // The student ids are sent as a URL-encoded JSON array: %5B%22STU00004%22%5D is
        // ["STU00004"].
        assertTrue(url, url.startsWith(server.baseUrl() + "PiZeroApi_Live/ver1/Printables/LeavingCertificate/tc_sample1.php?&student_ids=%5B%22STU00004%22%5D"));
        assertTrue(url, url.contains("&sample_id=PS001&selection_type=student"));
        assertEquals(View.VISIBLE, tc.findViewById(R.id.fab_print_fee_receipt).getVisibility());
    }

    @Test
    public void tabTappedOfflineGivesWayToPendingWhenRetryLoadsThePendingLeave() throws Exception {
        offline();
        LeaveManagementActivity leave = start(LeaveManagementActivity.class);
        waitForSnackbar(leave);
        leave.findViewById(R.id.tv_leave_approved_leave_management).performClick();
        online();
        leave.findViewById(R.id.snackbar_action).performClick();
        waitForText(leave, "Subject :Fever");
        int selected = leave.getResources().getColor(R.color.highlight_color1);
        assertEquals(selected, ((TextView) leave.findViewById(R.id.tv_leave_pending_leave_management)).getCurrentTextColor());
        assertTrue(selected != ((TextView) leave.findViewById(R.id.tv_leave_approved_leave_management)).getCurrentTextColor());
    }
}
