/*
 * Drives the Administration module's screens under Robolectric against a local server, and checks
 * what each screen shows and what it stores by reading the server's tables back through rowsWhere
 * and requestsTo. Most tests follow one path: start a screen, wait for its list or label to fill,
 * tap a row or button, wait for the toast or the started intent, then check the stored rows and
 * reopen the screen from that intent with startFrom to see its new state. Each test begins logged
 * in as the seed admin, and the seeded rows (ids like CLS001, SEC002, STF00002) fix the counts the
 * assertions expect. The public static helpers build a state several steps deep, such as a session
 * made current or a section added, and return the screen or intent the app opened last.
 */
package com.belveria.apps.codegenius.pizero_eduok.admin;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.cms.LeaveManagementActivity;
import com.belveria.apps.codegenius.pizero_eduok.cms.ReportViewClassActivity;
import com.belveria.apps.codegenius.pizero_eduok.cms.SubjectMasterListActivity;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import Fragments.FragmentInstalledStudent;
import Fragments.FragmentStudent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Administration module: its sub-module hub and the screens it opens (board and medium,
 * subjects, sessions, app users, credentials, privileges), on the stand-in server.
 */
public class AdministrationTest extends AdminScreenTest {

    /**
     * Runs before every test, so each one starts with the admin's current session saved and the
     * shared selection lists emptied by loginAdmin.
     */
    @Before
    public void logIn() {
        loginAdmin();
    }

    @Test
    public void subModuleHubListsTheServersModulesAndOpensOne() throws Exception {
        AdministrationActivity hub = start(AdministrationActivity.class);
        RecyclerView modules = hub.findViewById(R.id.rv_sub_modules_administartion);
        // Eleven is the number of sub-modules the server returns for this admin; if it never
        // matches, waitForRows fails with the count shown and the requests made.
        waitForRows(modules, 11);
        // The row is tapped with a down and an up touch at its centre, because these rows react to
        // touches; the first row opens board and medium.
        tapRow(modules, 0);
        Intent opened = waitForStartedActivity();
        assertEquals(BoardMediumSettingActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void boardAndMediumShowTheSchoolsFirstBoardAndMedium() throws Exception {
        BoardMediumSettingActivity screen = start(BoardMediumSettingActivity.class);
        // Both labels are checked in one condition, so the wait holds until the answer has filled
        // each of them; the texts keep their "Medium:" and "Board:" prefixes.
        waitFor("board and medium", () -> text(screen, R.id.tv_medium_board_medium_setting).equals("Medium:English")
                && text(screen, R.id.tv_board_board_medium_setting).equals("Board:CBSE"));
    }

    @Test
    public void classSubjectsListTheSelectedClasssSubjects() throws Exception {
        SubjectSettingActivity screen = start(SubjectSettingActivity.class);
        RecyclerView subjects = screen.findViewById(R.id.rv_subject_list_subject_setting);
        waitForRows(subjects, 2);
        // The title carries the number of listed subjects, so two rows give "Class Subjects(2)".
        assertEquals("Class Subjects(2)", screen.getSupportActionBar().getTitle().toString());
        // A row's name label joins the subject name and its code in brackets.
        assertEquals("English(ENG1)", text(row(subjects, 0), R.id.tv_subject_name_rvitem_class_subject));
    }

    @Test
    public void subjectHubOpensTheMasterListAndTheClassSubjects() throws Exception {
        SubjectSettingDashActivity hub = start(SubjectSettingDashActivity.class);
        hub.findViewById(R.id.card_subjectmasterlist_subjectsettingdash).performClick();
        // waitForStartedActivity is called after each click, so each assertion reads the intent
        // its own card started.
        assertEquals(SubjectMasterListActivity.class.getName(), waitForStartedActivity().getComponent().getClassName());
        hub.findViewById(R.id.card_class_subject_subjectsettingdash).performClick();
        assertEquals(SubjectSettingActivity.class.getName(), waitForStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aMasterSubjectIsRenamedWithItsAmpersandKept() throws Exception {
        // The subject arrives as a serializable HashMap under SELECTED_SUBJECT; subject_part holds
        // the string "null", not a missing key.
        java.util.HashMap<String, String> subject = new java.util.HashMap<>();
        subject.put("subject_id", "SUB003");
        subject.put("subject_name", "Science");
        subject.put("subject_part", "null");
        EditSubjectMasterListActivity screen = start(EditSubjectMasterListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EditSubjectMasterListActivity.class).putExtra("SELECTED_SUBJECT", subject));
        ((EditText) screen.findViewById(R.id.edt_subject_name_edit_subject_master_list)).setText("Maths & Science");
        // In a query string "&" separates parameters, so the assertion below checks that the whole
        // name, ampersand included, reached the stored row.
        screen.findViewById(R.id.btn_submit_edit_subject_master_list).performClick();
        waitFor("the name saved", () -> "Updated Successfully".equals(latestToast()));
        assertEquals("Maths & Science", rowsWhere("subject_master", "subject_id", "SUB003").get(0).get("subject_name").getAsString());
        // After saving, the edit screen opens the master list.
        assertEquals(SubjectMasterListActivity.class.getName(), waitForStartedActivity().getComponent().getClassName());
    }

    @Test
    public void onlyATickedSubjectPartIsLinkedAndShownWithTheClassSubject() throws Exception {
        SubjectSettingActivity screen = start(SubjectSettingActivity.class);
        RecyclerView subjects = screen.findViewById(R.id.rv_subject_list_subject_setting);
        waitForRows(subjects, 2);
        // The first class subject already has one linked part, shown numbered and with two leading
        // spaces.
        assertEquals("  (1)Grammar", text(row(subjects, 0), R.id.tv_subject_part_rvitem_class_subject));
        row(subjects, 0).findViewById(R.id.btn_add_subject_part_rvitem_class_subject).performClick();
        Dialog sheet = dialogWith(R.id.rv_subject_part_name_bottom_sheet_select_subject_part);
        RecyclerView parts = sheet.findViewById(R.id.rv_subject_part_name_bottom_sheet_select_subject_part);
        waitForRows(parts, 1);
        // Done with no part ticked is answered "Failed", and the one existing link stays the only
        // row.
        sheet.findViewById(R.id.btn_done_bottom_sheet_select_subject_part).performClick();
        waitFor("the answer", () -> "Failed".equals(latestToast()));
        assertEquals(1, server.rows("class_subject_part").size());

        // Ticking the part's row selects it before done is pressed again.
        row(parts, 0).findViewById(R.id.ll_parent_rvitem_subject_part_selection).performClick();
        sheet.findViewById(R.id.btn_done_bottom_sheet_select_subject_part).performClick();
        waitFor("the part linked", () -> "added Successfully".equals(latestToast()));
        // The new link is the second stored row and names part SP002.
        assertEquals("SP002", server.rows("class_subject_part").get(1).get("subject_part_id").getAsString());
        // The screen reopens its own list, which now joins both parts with a comma, numbered in
        // order.
        SubjectSettingActivity again = (SubjectSettingActivity) startFrom(waitForStartedActivity());
        RecyclerView shown = again.findViewById(R.id.rv_subject_list_subject_setting);
        waitForRows(shown, 2);
        assertEquals("  (1)Grammar,  (2)Literature", text(row(shown, 0), R.id.tv_subject_part_rvitem_class_subject));
    }

    @Test
    public void addMoreSubjectsOffersTheMissingSubjectAndAddsIt() throws Exception {
        SubjectSettingActivity subjects = start(SubjectSettingActivity.class);
        waitForRows(subjects.findViewById(R.id.rv_subject_list_subject_setting), 2);
        subjects.findViewById(R.id.btn_add_new_subject_subject_setting).performClick();
        AddMoreSubjectActivity screen = (AddMoreSubjectActivity) startFrom(waitForStartedActivity());
        Spinner choices = screen.findViewById(R.id.spn_subject_add_more_subject);
        // Class 1 lacks only one master subject, so the spinner holds one choice, already
        // selected.
        waitFor("the subjects the class lacks", () -> choices.getAdapter() != null && choices.getAdapter().getCount() == 1);
        assertEquals("Science", choices.getSelectedItem());
        ((EditText) screen.findViewById(R.id.edt_subject_code_add_more_subject)).setText("SCI1");
        ((EditText) screen.findViewById(R.id.edt_book_name_add_more_subject)).setText("Our World");
        screen.findViewById(R.id.btn_submit_subject_add_more_subject).performClick();
        waitFor("the subject added", () -> "Successfully Added".equals(latestToast()));
        // The new class_subject row for SUB003 holds class CLS001 and the code and book name typed
        // into the form.
        JsonObject added = rowsWhere("class_subject", "subject_id", "SUB003").get(0);
        assertEquals("CLS001", added.get("class_id").getAsString());
        assertEquals("SCI1", added.get("subject_code").getAsString());
        assertEquals("Our World", added.get("book_name").getAsString());
        SubjectSettingActivity again = (SubjectSettingActivity) startFrom(waitForStartedActivity());
        RecyclerView shown = again.findViewById(R.id.rv_subject_list_subject_setting);
        // Three rows now, with the added subject last, named with its new code.
        waitForRows(shown, 3);
        assertEquals("Science(SCI1)", text(row(shown, 2), R.id.tv_subject_name_rvitem_class_subject));
    }

    /**
     * Fixes the screen at 360 by 640 dp for this test.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp")
    public void afterASubjectIsAddedAClassPickedWhileTheListLaysOutListsItsOwnSubjects() throws Exception {
        // addScienceToClass2 adds Science to Class 2 and gives the intent the app opened after it,
        // from which the class-subject list is started here.
        SubjectSettingActivity again = (SubjectSettingActivity) startFrom(
                com.belveria.apps.codegenius.pizero_eduok.cms.ExamAndAttendanceTest.addScienceToClass2());
        RecyclerView shown = again.findViewById(R.id.rv_subject_list_subject_setting);
        // Class 1's two subjects are shown; Class 2's load runs while a frame lays them out.
        waitForRows(shown, 2);
        loadDuringALayoutOf(shown);
        // Position 1 of the class spinner is Class 2; its one subject has to replace Class 1's two
        // rows even though its answer comes during a layout.
        shown((Spinner) again.findViewById(R.id.spn_class_subject_setting)).setSelection(1);
        waitFor("Class 2's subjects", () -> shown.getAdapter().getItemCount() == 1);
        // Both the adapter count and the laid-out row are checked, so a row still drawn from Class
        // 1's data would fail here.
        assertEquals("Science(SCI2)", text(row(shown(shown), 0), R.id.tv_subject_name_rvitem_class_subject));
    }

    @Test
    public void sessionListShowsSessionsAndAnUpcomingSessionIsAdded() throws Exception {
        SessionListActivity sessions = start(SessionListActivity.class);
        waitForRows(sessions.findViewById(R.id.rv_session_session_list), 2);
        sessions.findViewById(R.id.btn_add_upcoming_session_session_list).performClick();
        AddUpcomingSessionActivity form = (AddUpcomingSessionActivity) startFrom(waitForStartedActivity());
        // The form proposes the name 2027-2028 before any date is picked.
        assertEquals("2027-2028", text(form, R.id.tv_sessionname_session_setting));
        form.findViewById(R.id.tv_start_session_session_setting).performClick();
        DatePickerDialog picker = (DatePickerDialog) latestDialog();
        // Calendar months are zero-based, so APRIL is passed rather than 4; the start picked is 2
        // April 2027.
        picker.updateDate(2027, Calendar.APRIL, 2);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleFor(10);
        // A start date inside the proposed span leaves the session name unchanged.
        assertEquals("2027-2028", text(form, R.id.tv_sessionname_session_setting));
        form.findViewById(R.id.btn_submit_add_upcoming_session).performClick();
        // The toast text is matched exactly as the app shows it.
        waitFor("the session submitted", () -> "Seccessfully Submitted".equals(latestToast()));
        JsonObject added = rowsWhere("session", "session_name", "2027-2028").get(0);
        // Only the start was picked; the stored end is 31 March of the following year, 2028-03-31,
        // and the status is Upcoming.
        assertEquals("2027-04-02", added.get("start_date").getAsString());
        assertEquals("2028-03-31", added.get("end_date").getAsString());
        assertEquals("Upcoming", added.get("status").getAsString());
        SessionListActivity again = (SessionListActivity) startFrom(waitForStartedActivity());
        waitForRows(again.findViewById(R.id.rv_session_session_list), 3);
        again.findViewById(R.id.btn_add_upcoming_session_session_list).performClick();
        // The toast is read straight after the click with no wait, as the list refuses a second
        // upcoming session at once.
        assertEquals("Session Already Created", latestToast());
    }

    /**
     * Adds an upcoming session "Next" that starts today, makes it current with its row's tap on the
     * session list, and gives the list the app then opens again.
     */
    public static SessionListActivity nextSessionMadeCurrent() throws Exception {
        // An English locale keeps the date's digits and format as yyyy-MM-dd whatever the device
        // locale is.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
        // The session is added on the server directly, starting today so it has already begun when
        // it is made current.
        call("AddNewUpcomingSession.php?session_name=Next&start_date=" + today + "&end_date=2099-03-31&school_code=1001");
        SessionListActivity sessions = start(SessionListActivity.class);
        RecyclerView list = sessions.findViewById(R.id.rv_session_session_list);
        // The two seeded sessions plus Next make three rows, with Next last.
        waitForRows(list, 3);
        shown(row(list, 2).findViewById(R.id.tv_make_current_rvitem_session_list)).performClick();
        waitFor("the session made current", () -> "Updated Successfully !!!".equals(latestToast()));
        // The list the app reopens after the change is returned, so callers can check the new
        // statuses on it.
        return (SessionListActivity) startFrom(waitForStartedActivity());
    }

    @Test
    public void anUpcomingSessionThatHasStartedIsMadeCurrent() throws Exception {
        SessionListActivity again = nextSessionMadeCurrent();
        // Making Next current is checked on the stored row first, then on the reopened list.
        assertEquals("Current", rowsWhere("session", "session_name", "Next").get(0).get("status").getAsString());
        RecyclerView shown = again.findViewById(R.id.rv_session_session_list);
        waitForRows(shown, 3);
        // The session that was current, the second row, now reads Previous.
        assertEquals("Previous", text(row(shown, 1), R.id.tv_status_rvitem_session_list));
        assertEquals("Current", text(row(shown, 2), R.id.tv_status_rvitem_session_list));
    }

    @Test
    public void appUserMatrixCountsAppUsersAndOpensAClasssAppUsers() throws Exception {
        AppUserMatrixActivity matrix = start(AppUserMatrixActivity.class);
        RecyclerView cells = matrix.findViewById(R.id.rv_class_list_class_selection);
        waitForRows(cells, 3);
        // The header total is waited for separately from the cells; it reads 3/4 while the first
        // cell reads 1/2.
        waitFor("the totals", () -> "3/4".equals(text(matrix, R.id.tv_total_app_user)));
        assertEquals("1/2", text(row(cells, 0), R.id.tv_student_rvitem_class_section));
        // The second cell is Class 1 B, and its tap opens the student list with SECTION_ID SEC002.
        row(cells, 1).findViewById(R.id.ll_parent_rvitem_class_section).performClick();
        Intent opened = waitForStartedActivity();
        assertEquals(AppUserStudentActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("SEC002", opened.getStringExtra("SECTION_ID"));

        AppUserStudentActivity students = (AppUserStudentActivity) startFrom(opened);
        ViewPager pages = students.findViewById(R.id.viewpager);
        // The pager holds four pages.
        assertEquals(4, pages.getAdapter().getCount());
        // Fragments are searched by type through the fragment manager; the condition stays false
        // until the FragmentStudent page has a view and its list holds only Sara Khan.
        waitFor("the All page on Class 1 B", () -> {
            for (Fragment page : students.getSupportFragmentManager().getFragments()) {
                if (page instanceof FragmentStudent && page.getView() != null) {
                    RecyclerView all = page.getView().findViewById(R.id.rv_student_fragment_student);
                    return all.getAdapter() != null && all.getAdapter().getItemCount() == 1
                            && "Sara Khan".equals(text(row(all, 0), R.id.tv_student_name_rvitem_student));
                }
            }
            return false;
        });
        // Moving to the second page lets the installed-students fragment show its count label,
        // which must read Students(1).
        pages.setCurrentItem(1);
        waitFor("the installed students", () -> {
            for (Fragment page : students.getSupportFragmentManager().getFragments()) {
                if (page instanceof FragmentInstalledStudent && page.getView() != null) {
                    return "Students(1)".equals(text(page.getView(), R.id.tv_student_count_fragment_student));
                }
            }
            return false;
        });
    }

    @Test
    public void aSectionAddedInTheAppHasItsCellInTheAppUserMatrix() throws Exception {
        // Adding section C first gives the matrix a fourth cell, the new one third, right after
        // Class 1's other sections.
        addSectionCToClass1();
        AppUserMatrixActivity matrix = start(AppUserMatrixActivity.class);
        RecyclerView cells = matrix.findViewById(R.id.rv_class_list_class_selection);
        waitForRows(cells, 4);
        assertEquals("Class 1 : C", text(row(cells, 2), R.id.tv_class_section_name_rvitem_class_section));
        // The new section has no students, so both counts are zero.
        assertEquals("0/0", text(row(cells, 2), R.id.tv_student_rvitem_class_section));
        row(cells, 2).findViewById(R.id.ll_parent_rvitem_class_section).performClick();
        Intent opened = waitForStartedActivity();
        assertEquals("SEC003", opened.getStringExtra("SECTION_ID"));
        // Along with the section, the intent carries SESSION_ID SSN00002.
        assertEquals("SSN00002", opened.getStringExtra("SESSION_ID"));
    }

    @Test
    public void staffCredentialsShowTheStaffsLoginAndMessage() throws Exception {
        // POSITION is passed as a string; "1" shows Ravi Kumar, STF00002.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StaffPassActivity.class).putExtra("POSITION", "1");
        StaffPassActivity screen = start(StaffPassActivity.class, intent);
        waitFor("the credentials", () -> "clerk123".equals(text(screen, R.id.tv_staff_password_staff_pass)));
        assertEquals("Ravi Kumar", text(screen, R.id.tv_stff_name_staff_pass));
        assertEquals("STF00002", text(screen, R.id.tv_user_id_staff_pass));
        screen.findViewById(R.id.btn_message_staff_pass).performClick();
        // The message preview starts with the user id and password joined by " & ".
        assertTrue(text(screen, R.id.tv_message_preview_staff_pass).startsWith("user_id:STF00002 & pass:clerk123"));
        screen.findViewById(R.id.btn_send_staff_pass).performClick();
        Intent sms = waitForStartedActivity();
        // Send starts an SMS intent addressed to the staff member's stored mobile number.
        assertEquals("smsto:9000000002", sms.getDataString());
    }

    @Test
    public void aStaffRoleIsChanged() throws Exception {
        // POSITION "2" shows the staff member STF00003, whose password is teacher123.
        StaffPassActivity screen = start(StaffPassActivity.class, new Intent(RuntimeEnvironment.getApplication(), StaffPassActivity.class).putExtra("POSITION", "2"));
        waitFor("the staff shown", () -> "teacher123".equals(text(screen, R.id.tv_staff_password_staff_pass)));
        screen.findViewById(R.id.iv_edit_role_staff_pass).performClick();
        ((Spinner) screen.findViewById(R.id.spn_role_staff_pass)).setSelection(3);
        // Position 3 of the role spinner is stored as Class Teacher once done is pressed.
        screen.findViewById(R.id.btn_done_role_staff_pass).performClick();
        waitFor("the role saved", () -> "Successfully Updated".equals(latestToast()));
        assertEquals("Class Teacher", rowsWhere("login", "staff_id", "STF00003").get(0).get("staff_role").getAsString());
        // After saving, the screen opens again with the same POSITION, "2".
        assertEquals("2", waitForStartedActivity().getStringExtra("POSITION"));
    }

    @Test
    public void aStaffLoginTypeIsChanged() throws Exception {
        StaffPassActivity screen = start(StaffPassActivity.class, new Intent(RuntimeEnvironment.getApplication(), StaffPassActivity.class).putExtra("POSITION", "2"));
        waitFor("the staff shown", () -> "teacher123".equals(text(screen, R.id.tv_staff_password_staff_pass)));
        screen.findViewById(R.id.iv_edit_login_type_staff_pass).performClick();
        ((Spinner) screen.findViewById(R.id.spn_login_type_staff_pass)).setSelection(1);
        // Position 1 of the login-type spinner is stored as Clerk in the staff member's login row.
        screen.findViewById(R.id.btn_done_login_type_staff_pass).performClick();
        waitFor("the login type saved", () -> "Successfully Updated".equals(latestToast()));
        assertEquals("Clerk", rowsWhere("login", "staff_id", "STF00003").get(0).get("login_type").getAsString());
    }

    @Test
    public void studentCredentialsOfAClassAreListedAndTextedToTheParent() throws Exception {
        StudentPassListActivity screen = start(StudentPassListActivity.class);
        RecyclerView students = screen.findViewById(R.id.rv_student_student_pass_list);
        waitForRows(students, 2);
        View first = row(students, 0);
        // Each row puts the user id and password in one label, with no space after the comma.
        assertEquals("User id:STU00001,password:student123", text(first, R.id.tv_user_id_rvitem_student));
        // The row's button texts the credentials to the student's number, with the message in the
        // sms_body extra.
        first.findViewById(R.id.btn_send_login_link_rvitem_student).performClick();
        Intent sms = waitForStartedActivity();
        assertEquals("smsto:9100000001", sms.getDataString());
        assertTrue(sms.getStringExtra("sms_body").contains("user_id:STU00001 & password:student123"));
    }

    /**
     * Native graphics measure text with real fonts, so the line count and child positions below
     * follow actual wrapping.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void oneStudentsCredentialsGoToAContactNumberPicked() throws Exception {
        StudentPassListActivity list = start(StudentPassListActivity.class);
        RecyclerView students = list.findViewById(R.id.rv_student_student_pass_list);
        waitForRows(students, 2);
        // Tapping the student details opens that student's own credentials screen.
        row(students, 0).findViewById(R.id.ll_student_details).performClick();
        StudentPassActivity screen = (StudentPassActivity) startFrom(waitForStartedActivity());
        assertEquals("student123", text(screen, R.id.tv_student_password_student_pass));
        screen.findViewById(R.id.btn_select_no_rvitem_student).performClick();
        Dialog picker = dialogWith(R.id.rv_contact_list_bottomsheet_student_contact_selection);
        RecyclerView numbers = picker.findViewById(R.id.rv_contact_list_bottomsheet_student_contact_selection);
        // The student has two contact numbers; the second one is picked.
        waitForRows(numbers, 2);
        tapRow(numbers, 1);
        // The picked number is whole on one line, with its dot inside its chip.
        View chip = shown(row(numbers, 1));
        // A picked number wrapped onto two lines would fail this count.
        assertEquals(1, ((android.widget.TextView) chip.findViewById(R.id.tv_objname_rvitem_obj_single_selection_grid)).getLineCount());
        View dot = shown(chip.findViewById(R.id.iv_checked_rvitem_obj_single_selection_grid));
        // The dot's drawing rect is moved into the chip's coordinates, so its left and right edges
        // can be compared with the chip's width.
        android.graphics.Rect box = new android.graphics.Rect();
        dot.getDrawingRect(box);
        ((android.view.ViewGroup) chip).offsetDescendantRectToMyCoords(dot, box);
        assertTrue("the dot " + box + " is within the chip", box.left >= 0 && box.right <= chip.getWidth());
        picker.findViewById(R.id.btn_done_bottomsheet_student_contact_selection).performClick();
        // Done shows the picked number, 9100000002, on the credentials screen.
        assertEquals("9100000002", text(screen, R.id.tv_mobile_no_student_pass));
    }

    @Test
    public void adminNotificationsOfTheSessionAreListed() throws Exception {
        AdminNotificationActivity screen = start(AdminNotificationActivity.class);
        RecyclerView messages = screen.findViewById(R.id.rv_messagelist_admin_notification);
        // At least two rather than an exact count allows further notifications of the session;
        // only the first title is checked.
        waitFor("the notifications", () -> messages.getAdapter() != null && messages.getAdapter().getItemCount() >= 2);
        assertEquals("Fee reminder sent", text(row(messages, 0), R.id.tv_msg_title_rv_single_row_notification));
    }

    @Test
    public void leaveHubOpensTheLeaveListOfStudentsOrStaff() throws Exception {
        LeaveManagementAdminActivity hub = start(LeaveManagementAdminActivity.class);
        // Only the staff card is tapped; it opens the shared leave list with APPLICANT_TYPE Staff.
        hub.findViewById(R.id.card_staff_leave_leave_management_admin).performClick();
        Intent opened = waitForStartedActivity();
        assertEquals(LeaveManagementActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("Staff", opened.getStringExtra("APPLICANT_TYPE"));
    }

    @Test
    public void reportsAndPrintablesAreListedAndOpenTheirScreen() throws Exception {
        ReportAndPrintManagementActivity screen = start(ReportAndPrintManagementActivity.class);
        RecyclerView reports = screen.findViewById(R.id.rv_report_management);
        // Both lists, reports and printables, must fill before the first report row is tapped.
        waitForRows(reports, 1);
        waitForRows(screen.findViewById(R.id.rv_printable_list_management), 1);
        assertEquals("Class Report", text(row(reports, 0), R.id.tv_report_caption));
        tapRow(reports, 0);
        Intent opened = waitForStartedActivity();
        assertEquals("CLASS_REPORT", opened.getStringExtra("DOCUMENT_TYPE"));
        ReportViewClassActivity report = (ReportViewClassActivity) startFrom(opened);
        RecyclerView classes = report.findViewById(R.id.rv_class_class_fee_setting);
        waitForRows(classes, 3);
        // The second class row is tapped to load its report into the WebView.
        tapRow(classes, 1);
        WebView page = report.findViewById(R.id.webView_fee_receipt);
        waitFor("the report", () -> shadowOf(page).getLastLoadedUrl() != null);
        // The page is fetched again from the WebView's last URL, so its HTML can be searched.
        String html = new network.ApiReader().getjsonFromUrl(shadowOf(page).getLastLoadedUrl());
        // The page must name Sara Khan and not Kabir Singh, so only the tapped class's students
        // are in it.
        assertTrue(html, html.contains("<h2>class report</h2>") && html.contains("Sara Khan") && !html.contains("Kabir Singh"));
    }

    @Test
    public void cmsSettingOpensTheFeeStructure() throws Exception {
        CmsSettingActivity settings = start(CmsSettingActivity.class);
        settings.findViewById(R.id.tv_go_fee_setting_cmssetting).performClick();
        Intent opened = waitForStartedActivity();
        assertEquals(FeeStructureActivity.class.getName(), opened.getComponent().getClassName());
        FeeStructureActivity structure = (FeeStructureActivity) startFrom(opened);
        structure.findViewById(R.id.card_class_fee_fee_setting).performClick();
        // The fee structure screen's class-fee card opens the class fee setting.
        assertEquals(ClassFeeSettingActivity.class.getName(), waitForStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aStaffMembersGrantedModuleIsDenied() throws Exception {
        StaffPrivilegeActivity screen = start(StaffPrivilegeActivity.class);
        screen.findViewById(R.id.tv_staff_name_staff_privilege).performClick();
        Dialog picker = dialogWith(R.id.rv_staff_bottomsheet_staff_selection);
        RecyclerView staff = picker.findViewById(R.id.rv_staff_bottomsheet_staff_selection);
        // Three staff are offered; the second, Ravi Kumar, is tapped and confirmed.
        waitForRows(staff, 3);
        tapRow(staff, 1);
        picker.findViewById(R.id.btn_done_bottomsheet_staff_selection).performClick();
        RecyclerView modules = screen.findViewById(R.id.rv_modules_staff_privilege);
        // Ravi Kumar starts with two granted modules.
        waitForRows(modules, 2);
        assertEquals("Ravi Kumar", text(screen, R.id.tv_staff_name_staff_privilege));
        // Switching off the first granted module stores CM001 as Denied and leaves one granted
        // row.
        row(modules, 0).findViewById(R.id.switchButton_rvitem_staff_privilege_modules_list).performClick();
        waitFor("the privilege updated", () -> "updated Successfully".equals(latestToast()));
        waitForRows(modules, 1);
        assertEquals("Denied", rowsWhere("staff_privilege", "module_id", "CM001").get(0).get("status").getAsString());
        // The Denied button lists two rows, the denied modules.
        screen.findViewById(R.id.btn_denied_staff_privilege).performClick();
        waitForRows(modules, 2);
    }

    @Test
    public void productProfileShowsItsTotals() throws Exception {
        EduokProfileActivity screen = start(EduokProfileActivity.class);
        // Each total keeps its "Schools: " or "Students: " prefix.
        waitFor("the totals", () -> "Schools: 120".equals(text(screen, R.id.tv_total_school_eduok_profile)));
        assertEquals("Students: 4", text(screen, R.id.tv_total_student_eduok_profile));
    }

    @Test
    public void classesAreListedWithTheirStudents() throws Exception {
        ClassSettingActivity screen = start(ClassSettingActivity.class);
        RecyclerView classes = screen.findViewById(R.id.rv_class_list_class_setting);
        waitForRows(classes, 2);
        // Each class row shows a student count and its class name under fixed prefixes.
        assertEquals("Students:3", text(row(classes, 0), R.id.tv_students_rvitem_class_name_class_setting_cms_setting));
        assertEquals("Class :Class 2", text(row(classes, 1), R.id.tv_class_name_rvitem_class_name_class_setting_cms_setting));
    }

    /** Adds a class of this name, with no teacher, from the class list's form, and consumes the list it reopens. */
    public static void addClass(String name) throws Exception {
        // The form is used only after its teacher picker is filled, so the submit sees a loaded
        // spinner.
        ClassSettingActivity screen = classForm();
        ((EditText) screen.findViewById(R.id.edt_class_name_class_setting)).setText(name);
        screen.findViewById(R.id.btn_submit_class_setting).performClick();
        waitFor("the class added", () -> "Successfully Added".equals(latestToast()));
        // The list intent is taken here, so a caller's next waitForStartedActivity gets a later
        // intent rather than this one.
        waitForStartedActivity();
    }

    /** Opens the class list's add-class form once its teacher picker is filled. */
    private static ClassSettingActivity classForm() throws Exception {
        ClassSettingActivity screen = start(ClassSettingActivity.class);
        waitForRows(screen.findViewById(R.id.rv_class_list_class_setting), 2);
        screen.findViewById(R.id.btn_add_new_class_class_setting).performClick();
        Spinner teachers = screen.findViewById(R.id.spn_stafflist_class_setting);
        // Four entries fill the teacher spinner once the staff list arrives.
        waitFor("the teachers", () -> teachers.getAdapter() != null && teachers.getAdapter().getCount() == 4);
        return screen;
    }

    @Test
    public void aClassIsAddedOnceItHasAName() throws Exception {
        ClassSettingActivity screen = classForm();
        screen.findViewById(R.id.btn_submit_class_setting).performClick();
        // An empty name is refused with a snackbar; the same form is then filled and submitted
        // again.
        waitFor("the missing name noted", () -> "Class Name is required".equals(snackbarText(screen)));
        ((EditText) screen.findViewById(R.id.edt_class_name_class_setting)).setText("Class 3");
        screen.findViewById(R.id.btn_submit_class_setting).performClick();
        waitFor("the class added", () -> "Successfully Added".equals(latestToast()));
        JsonObject added = rowsWhere("class", "class_name", "Class 3").get(0);
        // The new class gets the next id after CLS001 and CLS002, and the board BRD001.
        assertEquals("CLS003", added.get("class_id").getAsString());
        assertEquals("BRD001", added.get("board_id").getAsString());
        ClassSettingActivity again = (ClassSettingActivity) startFrom(waitForStartedActivity());
        waitForRows(again.findViewById(R.id.rv_class_list_class_setting), 3);
    }

    @Test
    public void aClassAddedAfterTheTeachersFailedToLoadOfflineIsAddedWithNoTeacher() throws Exception {
        ClassSettingActivity screen = start(ClassSettingActivity.class);
        waitForRows(screen.findViewById(R.id.rv_class_list_class_setting), 2);
        // The class list has loaded before going offline, so only the teacher load fails.
        waitForLoads("the classes");
        offline();
        shown(screen.findViewById(R.id.btn_add_new_class_class_setting)).performClick();
        waitFor("the teachers refused", () -> "No Internet Connection".equals(snackbarText(screen)));
        // Back online before submitting, so the add reaches the server with no teacher picked.
        online();
        typeInto(screen.findViewById(R.id.edt_class_name_class_setting), "Class 3");
        shown(screen.findViewById(R.id.btn_submit_class_setting)).performClick();
        waitFor("the class added", () -> "Successfully Added".equals(latestToast()));
        // The stored teacher is the text None, and no class_teacher link exists for CLS003.
        assertEquals("None", rowsWhere("class", "class_name", "Class 3").get(0).get("class_teacher").getAsString());
        assertEquals(0, rowsWhere("class_teacher", "class_id", "CLS003").size());
        ClassSettingActivity again = (ClassSettingActivity) startFrom(waitForStartedActivity());
        waitForRows(again.findViewById(R.id.rv_class_list_class_setting), 3);
    }

    @Test
    public void aClassSubmittedBeforeTheBoardsLoadedAsksForABoardAndSendsNothing() throws Exception {
        // Offline from the start, so neither the classes nor the boards load before the form is
        // opened.
        offline();
        ClassSettingActivity screen = start(ClassSettingActivity.class);
        waitFor("the classes refused", () -> "Internet Connection Problem !!!".equals(snackbarText(screen)));
        shown(screen.findViewById(R.id.btn_add_new_class_class_setting)).performClick();
        waitFor("the teachers refused", () -> "No Internet Connection".equals(snackbarText(screen)));
        online();
        typeInto(screen.findViewById(R.id.edt_class_name_class_setting), "Class 3");
        shown(screen.findViewById(R.id.btn_submit_class_setting)).performClick();
        // With no board loaded the submit stops and asks for one.
        waitFor("the board asked for", () -> "Select Board".equals(snackbarText(screen)));
        // No AddNewClass.php request was made and no class row was stored.
        assertEquals(0, requestsTo("AddNewClass.php").size());
        assertEquals(0, rowsWhere("class", "class_name", "Class 3").size());
    }

    @Test
    public void aClassAddedWithoutASectionIsOfferedInItsSessionWithItsTeacher() throws Exception {
        ClassSettingActivity screen = classForm();
        ((Spinner) screen.findViewById(R.id.spn_stafflist_class_setting)).setSelection(3);
        ((EditText) screen.findViewById(R.id.edt_class_name_class_setting)).setText("Class 8 Cedar");
        // Submitted with the fourth teacher, Meena Iyer, and no section.
        screen.findViewById(R.id.btn_submit_class_setting).performClick();
        RecyclerView classes = startFrom(waitForStartedActivity()).findViewById(R.id.rv_class_list_class_setting);
        // The new class is the third row; its teacher button opens the class-teacher list.
        row(classes, 2).findViewById(R.id.btn_class_teacher_rvitem_class_name_class_setting_cms_setting).performClick();
        RecyclerView teacherRows = startFrom(waitForStartedActivity()).findViewById(R.id.rv_class_class_teacher);
        // Without a section the row names only the class, with its teacher.
        assertEquals("Class :Class 8 Cedar", text(row(teacherRows, 0), R.id.tv_class_section_name_rvitem_class_teacher));
        assertEquals("Meena Iyer", text(row(teacherRows, 0), R.id.tv_class_teacher_name_rvitem_class_teacher_setting));

        ManageTransactionActivity transactions = start(ManageTransactionActivity.class);
        transactions.findViewById(R.id.tv_select_class_delete_transaction).performClick();
        Dialog classSheet = dialogWith(R.id.rv_session_bottomsheet_session_list);
        // The delete-transaction class sheet offers the new class as its fourth row.
        tapRow(classSheet.findViewById(R.id.rv_session_bottomsheet_session_list), 3);
        classSheet.findViewById(R.id.btn_done_bottomsheet_session_list).performClick();
        assertEquals("Class:Class 8 Cedar", text(transactions, R.id.tv_select_class_delete_transaction));

        AppUserMatrixActivity matrix = start(AppUserMatrixActivity.class);
        RecyclerView cells = matrix.findViewById(R.id.rv_class_list_class_selection);
        // The matrix gives the class without a section its own cell, fourth, with no students.
        assertEquals("Class :Class 8 Cedar", text(row(cells, 3), R.id.tv_class_section_name_rvitem_class_section));
        assertEquals("0/0", text(row(cells, 3), R.id.tv_student_rvitem_class_section));
        matrix.findViewById(R.id.ll_change_session).performClick();
        Dialog sessionSheet = dialogWith(R.id.rv_session_bottomsheet_session_list);
        tapRow(sessionSheet.findViewById(R.id.rv_session_bottomsheet_session_list), 0);
        sessionSheet.findViewById(R.id.btn_done_bottomsheet_session_list).performClick();
        // Picking the first session reopens the matrix with one cell, so the new class is listed
        // only in its own session.
        waitForRows(startFrom(waitForStartedActivity()).findViewById(R.id.rv_class_list_class_selection), 1);

        // Its first section takes over its teacher.
        row(start(ClassSettingActivity.class).findViewById(R.id.rv_class_list_class_setting), 2)
                .findViewById(R.id.btn_add_section_rvitem_class_name_class_setting_cms_setting).performClick();
        AddSectionActivity sectionForm = (AddSectionActivity) startFrom(waitForStartedActivity());
        Spinner sections = sectionForm.findViewById(R.id.spn_section_add_section);
        // Three sections are offered, since the class has none yet.
        waitFor("the sections", () -> sections.getAdapter() != null && sections.getAdapter().getCount() == 3);
        // The spinner's default choice is added, which the check below names as section A.
        sectionForm.findViewById(R.id.btn_add_section_add_section).performClick();
        classes = startFrom(waitForStartedActivity()).findViewById(R.id.rv_class_list_class_setting);
        row(classes, 2).findViewById(R.id.btn_class_teacher_rvitem_class_name_class_setting_cms_setting).performClick();
        teacherRows = startFrom(waitForStartedActivity()).findViewById(R.id.rv_class_class_teacher);
        // The class's first section now carries Meena Iyer as its teacher.
        assertEquals("Class 8 Cedar : A", text(row(teacherRows, 0), R.id.tv_class_section_name_rvitem_class_teacher));
        assertEquals("Meena Iyer", text(row(teacherRows, 0), R.id.tv_class_teacher_name_rvitem_class_teacher_setting));
    }

    /**
     * Adds section C, the one Class 1 lacks, from the class list's add-section button; returns the
     * class list the app opens again.
     */
    public static Intent addSectionCToClass1() throws Exception {
        ClassSettingActivity classes = start(ClassSettingActivity.class);
        RecyclerView list = classes.findViewById(R.id.rv_class_list_class_setting);
        waitForRows(list, 2);
        row(list, 0).findViewById(R.id.btn_add_section_rvitem_class_name_class_setting_cms_setting).performClick();
        AddSectionActivity screen = (AddSectionActivity) startFrom(waitForStartedActivity());
        Spinner sections = screen.findViewById(R.id.spn_section_add_section);
        // Class 1 lacks only C, so the spinner holds that one choice.
        waitFor("the sections the class lacks", () -> sections.getAdapter() != null && sections.getAdapter().getCount() == 1);
        assertEquals("C", sections.getSelectedItem());
        screen.findViewById(R.id.btn_add_section_add_section).performClick();
        waitFor("the section added", () -> "Successfully Added".equals(latestToast()));
        // The intent of the class list the app opens again after the add.
        return waitForStartedActivity();
    }

    @Test
    public void aSectionTheClassLacksIsAdded() throws Exception {
        Intent list = addSectionCToClass1();
        // Section SEC003 is stored once and tied to Class 1, CLS001.
        assertEquals(1, rowsWhere("section", "section_id", "SEC003").size());
        assertEquals("CLS001", rowsWhere("section", "section_id", "SEC003").get(0).get("class_id").getAsString());
        ClassSettingActivity again = (ClassSettingActivity) startFrom(list);
        RecyclerView sectionsShown = row(again.findViewById(R.id.rv_class_list_class_setting), 0).findViewById(R.id.rv_section_name_rvitem_class_name_class_setting_cms_setting);
        // Class 1's row now shows three sections, the new one last with no students.
        waitForRows(sectionsShown, 3);
        assertEquals("Students:0", text(row(sectionsShown, 2), R.id.tv_student_vpitem_class_section_cms_setting));
    }

    @Test
    public void addWithNoSectionLeftToPickAsksForASectionAndSendsNothing() throws Exception {
        // Class 1 has every master section once C is added.
        ClassSettingActivity classes = (ClassSettingActivity) startFrom(addSectionCToClass1());
        RecyclerView list = classes.findViewById(R.id.rv_class_list_class_setting);
        waitForRows(list, 2);
        waitForLoads("the classes");
        shown(row(list, 0).findViewById(R.id.btn_add_section_rvitem_class_name_class_setting_cms_setting)).performClick();
        AddSectionActivity screen = (AddSectionActivity) startFrom(waitForStartedActivity());
        Spinner sections = screen.findViewById(R.id.spn_section_add_section);
        // With every section taken, the spinner is empty.
        waitFor("no section left to pick", () -> sections.getAdapter() != null && sections.getAdapter().getCount() == 0);
        waitForLoads("the sections");
        shown(screen.findViewById(R.id.btn_add_section_add_section)).performClick();
        // Submitting with nothing picked shows the Select Section toast, read straight after the
        // click.
        assertEquals("Select Section", latestToast());
        // Only the earlier add of C was sent.
        assertEquals(1, requestsTo("AddClassSection.php").size());
    }
}
