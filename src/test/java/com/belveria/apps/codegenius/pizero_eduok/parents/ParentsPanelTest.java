/*
 * Exercises the parents panel screens in Robolectric against the test server: the dashboard and
 * its notice, session and sibling strips, the modules, comments, leave, exams, attendance,
 * learning materials, notifications and the gallery. Each test starts logged in through
 * loginStudentAsServerAnswers, which builds the session from the server's own login answer. Tests
 * start an activity, follow the intents it fires with waitForStartedActivity and startFrom, and
 * poll with waitFor on views, toasts, snackbars or the server's request log and stored rows. The
 * static helpers tapRow, text, dashboardCalls and assertHandedOverAsContentUri are shared with
 * ParentsFeeTest.
 */
package com.belveria.apps.codegenius.pizero_eduok.parents;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.R;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import network.SessionManager;
import testsupport.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The parents panel as a logged-in student uses it: dashboard, its strips and its modules. */
public class ParentsPanelTest extends AppTest {

    @Before
    public void loginTheStudent() throws Exception {
        // Runs before every test. Tests that need a clerk, staff member or sibling switch sessions
        // themselves and log the student back in afterwards.
        loginStudentAsServerAnswers("STU00001");
    }

    /**
     * Saves the student session from the login answer of the stand-in server, as LoginActivity
     * does (AppTest.loginStudent keeps the seed's class reference unexpanded).
     */
    public static void loginStudentAsServerAnswers(String enrollmentNo) throws Exception {
        // The password comes from the seed login, so the server answers with the student's stored
        // row.
        String url = server.baseUrl() + "PiZeroApi_Live/ver1/staffLogin.php?user_id=" + enrollmentNo + "&password=" + seedLogin(enrollmentNo).get("password");
        // Only the first entry of the "staff" array is used.
        JsonObject row = JsonParser.parseString(new network.ApiReader().getjsonFromUrl(url)).getAsJsonObject().getAsJsonArray("staff").get(0).getAsJsonObject();
        SessionManager sessionManager = new SessionManager(RuntimeEnvironment.getApplication());
        sessionManager.saveSchoolCode(row.get("school_code").getAsString());
        sessionManager.saveSchoolName(row.get("school_name").getAsString());
        // The class field is passed with toString, which gives Gson's JSON text of the element,
        // whereas the other fields use getAsString and arrive as plain strings.
        sessionManager.createLoginSession(enrollmentNo, row.get("password").getAsString(), row.get("adharcard_no").getAsString(),
                row.get("stu_name").getAsString(), row.get("gender").getAsString(), row.get("father_name").getAsString(),
                row.get("student_img_path").getAsString(), row.get("class").toString());
    }

    /** Taps a row of a list the way a finger does (the screens listen to touches, not clicks). */
    public static void tapRow(RecyclerView list, int position) throws Exception {
        // Measuring and laying out again on each poll lets rows that arrive after the adapter is
        // set still be found.
        waitFor("row " + position, () -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, list.getMeasuredHeight());
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        // The point is the row's centre in the list's coordinates; a row at left 0 and 1080 wide
        // gives x = 540.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // DOWN and UP land on the same point 10 ms apart, so the list sees a tap, neither a drag
        // nor a long press.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Returns as soon as the module grid has an adapter, which is when the dashboard has loaded.
     */
    private ParentsMainActivity dashboard() throws Exception {
        ParentsMainActivity main = start(ParentsMainActivity.class);
        RecyclerView modules = main.findViewById(R.id.rv_granted_module_main);
        waitFor("the module grid", () -> modules.getAdapter() != null);
        return main;
    }

    @Test
    public void dashboardShowsNewestNoticeAndViewAllListsThem() throws Exception {
        ParentsMainActivity main = dashboard();
        RecyclerView notices = main.findViewById(R.id.rv_notice_board_main);
        // The dashboard shows only one notice; the full list is on the View All screen.
        assertEquals(1, notices.getAdapter().getItemCount());
        assertEquals("Class 1:A", text(main, R.id.tv_class_section_main));

        main.findViewById(R.id.tv_view_all_notice).performClick();
        ParentsNoticeActivity all = (ParentsNoticeActivity) startFrom(waitForStartedActivity());
        RecyclerView list = all.findViewById(R.id.rv_notice_board_main);
        // Lays out row 0 so its view holder can be read on the next line.
        tapRow(list, 0);
        assertEquals("Parent-teacher meeting on Saturday at 10 am.",
                ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_notice_parents_rvitem_notice_board)).getText().toString());
    }

    /** On the clerk's notice board, Manage switches off each student notice that is on, as the clerk does. */
    private static void clerkSwitchesOffEveryStudentNotice() throws Exception {
        // Notices are managed under the clerk's session, which replaces the student's session.
        com.belveria.apps.codegenius.pizero_eduok.cms.CmsTest.loginClerkWithCurrentSession();
        com.belveria.apps.codegenius.pizero_eduok.cms.NoticeActivity board = start(com.belveria.apps.codegenius.pizero_eduok.cms.NoticeActivity.class);
        shown(board.findViewById(R.id.btn_manage_student_notice_notice)).performClick();
        Activity manage = startFrom(waitForStartedActivity());
        RecyclerView rows = manage.findViewById(R.id.rv_manage_notices);
        waitFor("the student notices", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            // The list is allowed up to 1 << 20 pixels tall so every row is laid out. It is
            // measured again on each pass because the clicked row's status changes.
            rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1 << 20, View.MeasureSpec.AT_MOST));
            rows.layout(0, 0, 1080, rows.getMeasuredHeight());
            View row = rows.findViewHolderForAdapterPosition(i).itemView;
            TextView status = row.findViewById(R.id.tv_status_manage_notice);
            if ("Active".equals(status.getText().toString())) {
                shown(row.findViewById(R.id.switch_update_notice)).performClick();
                // Each switch-off must show "InActive" before the next row is looked at.
                waitFor("the notice switched off", () -> "InActive".equals(status.getText().toString()));
            }
        }
    }

    @Test
    public void viewAllOfAStudentWithNoNoticeSaysSo() throws Exception {
        clerkSwitchesOffEveryStudentNotice();
        // Restores the student session that the clerk login replaced.
        loginStudentAsServerAnswers("STU00001");
        ParentsMainActivity main = dashboard();
        // The dashboard's empty line carries its message as a hint, not as text.
        assertEquals("No notice found", ((TextView) shown(main.findViewById(R.id.tv_empty_notice_main))).getHint().toString());

        shown(main.findViewById(R.id.tv_view_all_notice)).performClick();
        ParentsNoticeActivity all = (ParentsNoticeActivity) startFrom(waitForStartedActivity());
        RecyclerView list = all.findViewById(R.id.rv_notice_board_main);
        assertEquals(0, list.getAdapter().getItemCount());
        // The line holds no text, so its hint is what is drawn, at the top of the page where the notices would be.
        TextView empty = shown(all.findViewById(R.id.tv_empty_notice_main));
        assertEquals("", empty.getText().toString());
        assertEquals("No notice found", String.valueOf(empty.getHint()));
        // The empty line's bottom edge meets the list's top edge, so the list sits directly below
        // it.
        assertEquals(top(empty) + empty.getHeight(), top(list));
    }

    @Test
    public void moduleTapOpensTheScreenTheServerNames() throws Exception {
        ParentsMainActivity main = dashboard();
        // Position 0 is whichever module the server lists first; here it opens the academic menu.
        tapRow(main.findViewById(R.id.rv_granted_module_main), 0);
        Intent opened = waitForStartedActivity();
        assertEquals(ParentsAcademicActivity.class.getName(), opened.getComponent().getClassName());
    }

    static long dashboardCalls() {
        // Counts every dashboard request so far. The count only grows, so tests compare a value
        // taken before an action with one taken after it.
        return server.requests().stream().filter(r -> r.contains("getStudentDashBoard.php")).count();
    }

    @Test
    public void sessionTapReloadsDashboardForThatSession() throws Exception {
        ParentsMainActivity main = dashboard();
        long before = dashboardCalls();
        // The server holds the reload's answer (it answers under its lock) while the reload has
        // emptied the school list, and the first load's logo lands then; the school is stored.
        synchronized (server) {
            // The tap happens while the server's monitor is held, so the reload cannot be answered
            // inside this block.
            tapRow(main.findViewById(R.id.rv_academic_session_parents_main), 0);
            waitFor("the reload", () -> ParentsMainActivity.mSchoolData.isEmpty());
            waitFor("the school stored with its logo", () -> {
                // Each poll lets the main looper run for 100 ms so the first load's logo callback
                // can land.
                idleFor(100);
                return new SessionManager(main).getSchoolDetails().get(SessionManager.KEY_school_name) != null;
            });
        }
        // Leaving the block frees the server, which then answers the reload.
        waitFor("the dashboard again", () -> dashboardCalls() > before);
        assertEquals("SSN00002", MyApplication.STUDENT_SELECTED_SESSION_ID);
        // The last dashboard request carries the tapped session's id.
        assertTrue(server.requests().stream().filter(r -> r.contains("getStudentDashBoard.php")).reduce((a, b) -> b).get().contains("session_id=SSN00002"));
    }

    @Test
    public void sessionTapLeavesEachModuleOnceInTheDrawer() throws Exception {
        ParentsMainActivity main = dashboard();
        android.view.Menu drawer = ((com.google.android.material.navigation.NavigationView) main.findViewById(R.id.nav_view_parents)).getMenu();
        // The drawer's item count before the reload; afterwards it must match, so the reload adds
        // no duplicate module items.
        int modules = drawer.size();
        long before = dashboardCalls();
        tapRow(main.findViewById(R.id.rv_academic_session_parents_main), 0);
        waitFor("the dashboard again", () -> dashboardCalls() > before && backgroundCallsDone()
                && !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        assertTrue(modules > 0);
        assertEquals(modules, drawer.size());
    }

    @Test
    public void sessionOfAnotherClassReloadsTheDashboardForThatClass() throws Exception {
        // STU00002 is the student whose session strip lists two sessions.
        loginStudentAsServerAnswers("STU00002");
        ParentsMainActivity main = dashboard();
        RecyclerView sessions = main.findViewById(R.id.rv_academic_session_parents_main);
        waitFor("both sessions", () -> sessions.getAdapter() != null && sessions.getAdapter().getItemCount() == 2);
        long before = dashboardCalls();
        // Scrolls first so position 1 of the strip is among the rows that tapRow lays out.
        sessions.scrollToPosition(1);
        tapRow(sessions, 1);
        waitFor("the dashboard again", () -> dashboardCalls() > before);
        String last = server.requests().stream().filter(r -> r.contains("getStudentDashBoard.php")).reduce((a, b) -> b).get();
        assertTrue(last, last.contains("class_id=CLS001") && last.contains("session_id=SSN00001"));
        // The class line changes to the tapped session's class text only after that reload.
        waitFor("that session's class", () -> "Class:Class 1".equals(text(main, R.id.tv_class_section_main)));
    }

    @Test
    public void siblingTapLogsInAsTheSibling() throws Exception {
        ParentsMainActivity main = dashboard();
        RecyclerView siblings = main.findViewById(R.id.rv_siblingList_parents_main);
        // The strip for STU00001 holds one sibling.
        waitFor("the sibling strip", () -> siblings.getAdapter() != null && siblings.getAdapter().getItemCount() == 1);
        tapRow(siblings, 0);
        waitFor("the login", () -> "Login Successful".equals(latestToast()));
        // Tapping a sibling logs in as them, which replaces the stored enrollment number.
        assertEquals("STU00002", new SessionManager(RuntimeEnvironment.getApplication()).getUserDetails().get(SessionManager.KEY_student_enrollment_no));
    }

    @Test
    public void logoutClearsTheDeviceIdAndTheSession() throws Exception {
        ParentsMainActivity main = dashboard();
        main.findViewById(R.id.btn_logout_main).performClick();
        waitFor("the logout", () -> !new SessionManager(RuntimeEnvironment.getApplication()).isLoggedIn());
        // Request log entries start with the path, with no leading slash, so startsWith checks
        // both the endpoint and the enrollment query.
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("PiZeroApi_Live/ver1/ParentsApi/clearStudentFirebaseId.php?enrollment_no=STU00001")));
    }

    @Test
    public void academicMenuOpensExamsAndSyllabus() throws Exception {
        ParentsAcademicActivity menu = start(ParentsAcademicActivity.class);
        menu.findViewById(R.id.card_exam_parents_academic).performClick();
        // Each card's intent is checked before the next card is clicked.
        assertEquals(ParentsExamListActivity.class.getName(), waitForStartedActivity().getComponent().getClassName());
        menu.findViewById(R.id.card_academic_syllabus).performClick();
        assertEquals(ParentsAcademicSyllabusActivity.class.getName(), waitForStartedActivity().getComponent().getClassName());
    }

    @Test
    public void syllabusListsTheClassSyllabus() throws Exception {
        ParentsAcademicSyllabusActivity syllabus = start(ParentsAcademicSyllabusActivity.class);
        RecyclerView list = syllabus.findViewById(R.id.rv_attachment_academic_syllabus);
        waitFor("the syllabus", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void commentsListShowsTheStudentsComments() throws Exception {
        ParentsCommentsActivity comments = start(ParentsCommentsActivity.class);
        RecyclerView list = comments.findViewById(R.id.rv_comments_comments);
        waitFor("the comments", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        comments.findViewById(R.id.btn_add_new_comment_comments).performClick();
        // Add New Comment opens the comment-type screen first, not the form.
        assertEquals(ParentsSelectCommentTypeActivity.class.getName(), waitForStartedActivity().getComponent().getClassName());
    }

    @Test
    public void addCommentChecksTheTextThenStoresItOnce() throws Exception {
        // DEFAULT "0" is the extra the form is opened with in this test.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ParentsAddNewCommentActivity.class).putExtra("DEFAULT", "0");
        ParentsAddNewCommentActivity add = start(ParentsAddNewCommentActivity.class, intent);
        add.findViewById(R.id.btn_submit_comment_add_new_comment).performClick();
        // An empty submit shows its message in a snackbar and sends nothing.
        waitFor("the message", () -> snackbarText(add) != null);
        assertEquals("This field required !!!", snackbarText(add));

        ((EditText) add.findViewById(R.id.edt_comment_add_new_comment)).setText("Bus & van timing?");
        ((EditText) add.findViewById(R.id.edt_comment_for_add_new_comment)).setText("Transport desk");
        add.findViewById(R.id.btn_submit_comment_add_new_comment).performClick();
        waitFor("the comment to be added", () -> "added Successfully".equals(latestToast()));
        // Reads the third stored comment row, the one this submit added.
        assertEquals("Bus & van timing?", server.rows("parents_comment").get(2).get("comment").getAsString());
        assertEquals(ParentsCommentsActivity.class.getName(), waitForStartedActivity().getComponent().getClassName());
    }

    @Test
    public void leaveFormChecksSubjectThenRegistersAndListsTheLeave() throws Exception {
        ParentsLeaveActivity leave = start(ParentsLeaveActivity.class);
        ((EditText) leave.findViewById(R.id.edt_to_leave)).setText("Class Teacher");
        leave.findViewById(R.id.btn_submit_leave_leave).performClick();
        waitFor("the message", () -> snackbarText(leave) != null);
        // The message is matched exactly, including the double space the screen shows.
        assertEquals("Subject is  required !!!", snackbarText(leave));

        ((EditText) leave.findViewById(R.id.edt_subject_leave)).setText("Family wedding");
        ((EditText) leave.findViewById(R.id.edt_application_content_leave)).setText("Please grant leave for one day.");
        leave.findViewById(R.id.btn_submit_leave_leave).performClick();
        waitFor("the leave to be registered", () -> "Registered Successfully".equals(latestToast()));
        // Reads the fourth stored leave row, the one this submit added.
        assertEquals("STU00001", server.rows("leave_application").get(3).get("applicant_id").getAsString());

        // A successful registration opens the leave list.
        Activity list = startFrom(waitForStartedActivity());
        RecyclerView leaves = list.findViewById(R.id.rv_leave_leavelist);
        waitFor("the leave list", () -> leaves.getAdapter() != null && leaves.getAdapter().getItemCount() == 2);
        // The new leave is row 1 of the two listed and still shows "Pending".
        tapRow(leaves, 1);
        assertEquals("Pending", ((TextView) leaves.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.tv_status_parents_rvitem_leave_list)).getText().toString());
    }

    @Test
    public void sessionSheetListsEachSessionOfTheStudentWithHisClassInIt() throws Exception {
        loginStudentAsServerAnswers("STU00002");
        // For this student the sheet offers two sessions.
        ParentsExamListActivity exams = start(ParentsExamListActivity.class);
        exams.findViewById(R.id.ll_change_session).performClick();
        android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        RecyclerView sessions = sheet.findViewById(R.id.rv_session_bottomsheet_session_list);
        waitFor("Diya's two sessions", () -> sessions.getAdapter() != null && sessions.getAdapter().getItemCount() == 2);
        tapRow(sessions, 0);
        sheet.findViewById(R.id.btn_done_bottomsheet_session_list).performClick();
        // Tapping row 0 and then Done picks the previous session, and the label shows it before
        // the exams load.
        assertEquals("Session: 2025-26(Previous)", text(exams, R.id.tv_session_name));
        // The exam request carries the picked session together with the class and section values
        // the screen sends for that session.
        waitFor("the exams of her class then", () -> server.requests().stream().anyMatch(r -> r.contains("getStudentExamList.php")
                && r.contains("session_id=SSN00001") && r.contains("class_id=CLS001") && r.contains("section_id=No")));
    }

    @Test
    public void examListLoadsForTheSessionPickedInTheSheetAndOpensTheResult() throws Exception {
        ParentsExamListActivity exams = start(ParentsExamListActivity.class);
        exams.findViewById(R.id.ll_change_session).performClick();
        android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        RecyclerView sessions = sheet.findViewById(R.id.rv_session_bottomsheet_session_list);
        // STU00001 has one session, so Done is pressed with the sheet's default pick.
        waitFor("the sessions", () -> sessions.getAdapter() != null && sessions.getAdapter().getItemCount() == 1);
        sheet.findViewById(R.id.btn_done_bottomsheet_session_list).performClick();

        RecyclerView list = exams.findViewById(R.id.rv_exam_list_parents);
        waitFor("the exams of Class 1 A", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        tapRow(list, 2);
        // The result link is a view inside row 2, clicked once tapRow has laid that row out.
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.ll_result_parents_examlist).performClick();
        Activity result = startFrom(waitForStartedActivity());
        waitFor("the result", () -> text(result, R.id.tv_rank_student_result).equals("Rank:2"));
        assertEquals("Aarav Gupta", text(result, R.id.tv_std_name_std_mark_details));
    }

    @Test
    public void examListShowsAnUpcomingExamWithoutAResultLink() throws Exception {
        // Reaches the exam list the way a user does: first module, then the exam card.
        tapRow(dashboard().findViewById(R.id.rv_granted_module_main), 0);
        startFrom(waitForStartedActivity()).findViewById(R.id.card_exam_parents_academic).performClick();
        RecyclerView list = startFrom(waitForStartedActivity()).findViewById(R.id.rv_exam_list_parents);
        waitFor("the exams of Class 1 A", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        int upcoming = 0;
        for (int i = 0; i < 3; i++) {
            tapRow(list, i);
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            String status = ((TextView) row.findViewById(R.id.tv_status_parents_examlist)).getText().toString();
            // Every row must be visible with a height above 0, whatever its status.
            assertTrue(status + " row shown", row.getVisibility() == View.VISIBLE && row.getHeight() > 0);
            // The result link shows only for an "Over" exam and is gone for every other status.
            assertEquals(status.equals("Over") ? View.VISIBLE : View.GONE, row.findViewById(R.id.ll_result_parents_examlist).getVisibility());
            if (status.equals("Upcoming")) upcoming++;
        }
        assertEquals(1, upcoming);
    }

    @Test
    public void attendanceTheClerkTakesShowsInTheLastDaysAndTheMonth() throws Exception {
        // Attendance is taken under a staff session for Class 1 section A.
        loginStaff("STF00002");
        Activity clerk = start(com.belveria.apps.codegenius.pizero_eduok.cms.AttendanceActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                com.belveria.apps.codegenius.pizero_eduok.cms.AttendanceActivity.class).putExtra("CLASS_NAME", "Class 1")
                .putExtra("CLASS_ID", "CLS001").putExtra("SECTION_NAME", "A").putExtra("SECTION_ID", "SEC001"));
        RecyclerView students = clerk.findViewById(R.id.rvStudent_Attendence);
        tapRow(students, 0);
        // Clicking the first student's attendance mark changes that mark before submitting.
        students.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_attendence_rvitem_class_student).performClick();
        clerk.findViewById(R.id.btn_submit_attendence).performClick();
        waitFor("the marks", () -> "Attendance Submitted Successfully".equals(latestToast()));
        loginStudentAsServerAnswers("STU00001");

        ParentsAttendenceMainActivity days = start(ParentsAttendenceMainActivity.class);
        androidx.viewpager.widget.ViewPager pager = days.findViewById(R.id.viewPager_days_attendence_main);
        // The days screen opens with 7 pages.
        waitFor("the last 7 days", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 7);
        // The first adapter is kept so the check further down can show a new adapter holds the 30
        // days while this one keeps its 7.
        androidx.viewpager.widget.PagerAdapter sevenDays = pager.getAdapter();
        ((android.widget.Spinner) days.findViewById(R.id.spn_days_attendence_main)).setSelection(3);
        // Spinner position 3 asks the server for 30 days.
        waitFor("the 30 days asked", () -> server.requests().stream().anyMatch(r -> r.contains("for_prev_days.php") && r.contains("days=30")));
        pager.measure(0, 0);
        waitFor("the last 30 days", () -> pager.getAdapter().getCount() == 30);
        assertEquals("the pages shown while loading keep their days", 7, sevenDays.getCount());

        days.findViewById(R.id.btn_view_attendence_attendence_main).performClick();
        Activity month = startFrom(waitForStartedActivity());
        // The month screen's total reports the one absence marked above.
        waitFor("the month's totals", () -> text(month, R.id.tv_absent_attendance).equals("Absent : 1 Days"));
        android.widget.GridView grid = month.findViewById(R.id.calendar_grid);
        // Clicks each calendar cell whose date falls in the current month; cells from neighbouring
        // months are skipped.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            java.util.Date day = (java.util.Date) grid.getAdapter().getItem(i);
            if (day.getMonth() == new java.util.Date().getMonth()) grid.performItemClick(null, i, i);
        }
    }

    @Test
    public void notificationsListTheStudentsMessages() throws Exception {
        ParentsNotificationActivity notifications = start(ParentsNotificationActivity.class);
        RecyclerView list = notifications.findViewById(R.id.rv_messagelist_notification);
        waitFor("the messages", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        tapRow(list, 0);
        assertEquals("Holiday", ((TextView) list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_title_parents_rvitem_message_list)).getText().toString());
    }

    @Test
    public void learningOpensStudyMaterialsThenDetailsWithExercise() throws Exception {
        ParentsLearningActivity learning = start(ParentsLearningActivity.class);
        // The permission dialog must close before the study materials card responds.
        waitFor("the permissions", () -> !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        learning.findViewById(R.id.card_study_materials_parents_learning).performClick();
        Activity materials = startFrom(waitForStartedActivity());
        RecyclerView list = materials.findViewById(R.id.rv_attachment_video_attachment);
        waitFor("the materials", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        tapRow(list, 0);
        // The click goes to the row view itself, after tapRow has laid it out.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        Activity details = startFrom(waitForStartedActivity());
        // The details screen shows the material's exercise text once loaded.
        waitFor("the exercise", () -> text(details, R.id.tv_exercise_attachment_details).startsWith("(1)Colour one quarter"));
        details.findViewById(R.id.tv_preview_attachment_details).performClick();
        assertEquals(com.belveria.apps.codegenius.pizero_eduok.lms.AttachmentPreviewActivity.class.getName(),
                waitForStartedActivity().getComponent().getClassName());

        details.findViewById(R.id.btn_submit_exercise_solution_parent_attachment_details).performClick();
        Activity solution = startFrom(waitForStartedActivity());
        View attached = solution.findViewById(R.id.ll_already_attached_solution_parent_homework_solution);
        // The already-attached block is checked only after the solution request has been made and
        // the dialog has closed.
        waitFor("the solution already sent", () -> server.requests().stream().anyMatch(r -> r.contains("getAttachmentSolution.php"))
                && !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.VISIBLE, attached.getVisibility());
        solution.findViewById(R.id.tv_preview_attachment_exercise_solution).performClick();
        Intent preview = waitForStartedActivity();
        assertEquals(com.belveria.apps.codegenius.pizero_eduok.lms.ParentsExerciseSolutionPreviewActivity.class.getName(), preview.getComponent().getClassName());
        // The preview gets the solution row as a map whose image path ends with the student and
        // exercise ids.
        assertTrue(((java.util.HashMap<?, ?>) preview.getSerializableExtra("FILE")).get("solution_img").toString().endsWith("STU00001_EXR001.png"));
        startFrom(preview);
    }

    /** A study material row of the stand-in as the material list hands it on ("FILE"). */
    private static java.util.HashMap<String, String> material(String documentName) {
        // Copies the first class_attachment row as strings, replacing "{BASE}" in each value with
        // the server's base URL. The document name and file URL are then overwritten so the chosen
        // file is fetched.
        java.util.HashMap<String, String> file = new java.util.HashMap<>();
        JsonObject row = server.rows("class_attachment").get(0);
        for (String key : row.keySet()) file.put(key, row.get(key).getAsString().replace("{BASE}", server.baseUrl()));
        file.put("document_name", documentName);
        file.put("file_url", server.baseUrl() + "PiZeroEduOkDocs/Attachments/" + documentName);
        return file;
    }

    private Activity materialDetails(String documentName) throws Exception {
        // Granting write access beforehand lets the download run without a permission prompt.
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.belveria.apps.codegenius.pizero_eduok.lms.ParentsAttachmentDetailsActivity.class)
                .putExtra("FILE", material(documentName));
        Activity details = start(com.belveria.apps.codegenius.pizero_eduok.lms.ParentsAttachmentDetailsActivity.class, intent);
        // The download button is clicked only once the exercise text shows the material has
        // loaded.
        waitFor("the exercise", () -> text(details, R.id.tv_exercise_attachment_details).startsWith("(1)"));
        details.findViewById(R.id.btn_download_attachment_details).performClick();
        return details;
    }

    @Test
    public void materialDownloadIsStoredAndReported() throws Exception {
        materialDetails("fractions_chart.png");
        // A finished download restarts the details screen, whose intent is what gets started here.
        assertEquals(com.belveria.apps.codegenius.pizero_eduok.lms.ParentsAttachmentDetailsActivity.class.getName(),
                waitForStartedActivity().getComponent().getClassName());
        assertEquals("Sucessfully Downloaded", latestToast());
        JsonObject report = server.rows("attachment_download").get(0);
        assertEquals("ATT001", report.get("attachment_id").getAsString());
        assertEquals("STU00001", report.get("recipient_id").getAsString());
        // The file is written under EduOK in external storage.
        assertTrue(new java.io.File(android.os.Environment.getExternalStorageDirectory(), "EduOK/fractions_chart.png").isFile());
    }

    @Test
    public void materialOpenedAfterItsDownloadIsHandedToTheViewerAsAContentUri() throws Exception {
        materialDetails("fractions_chart.png");
        Activity downloaded = startFrom(waitForStartedActivity());
        waitForLoads("the exercise");
        // On the restarted screen the same button reads "Open" instead of downloading again.
        android.widget.Button open = shown(downloaded.findViewById(R.id.btn_download_attachment_details));
        assertEquals("Open", open.getText().toString());
        open.performClick();
        assertHandedOverAsContentUri(waitForStartedActivity(), "fractions_chart.png");
    }

    /** The viewer gets the downloaded file as a content URI of the app's file provider, with leave to read it. */
    static void assertHandedOverAsContentUri(Intent view, String fileName) {
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The URI must be a content URI of the app's file provider, not a file path.
        assertEquals("content", view.getData().getScheme());
        assertEquals("com.belveria.apps.codegenius.pizero_eduok.fileprovider", view.getData().getAuthority());
        assertEquals(fileName, view.getData().getLastPathSegment());
        // Without the read-grant flag the viewer could not open the provider's URI.
        assertTrue("the viewer may read the file", (view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void materialThatCannotBeDownloadedIsReportedAsAnError() throws Exception {
        materialDetails("missing_notes.pdf");
        // A file the server cannot serve leads to an error report, not a download record.
        waitFor("the error report", () -> latestToast() != null && latestToast().startsWith("Error Report Successfully Submitted"));
        assertEquals("STU00001", server.rows("error_report").get(0).get("sender_id").getAsString());
        assertTrue(server.rows("attachment_download").isEmpty());
    }

    @Test
    public void commentTypeCardOpensTheFormWithThatType() throws Exception {
        ParentsSelectCommentTypeActivity types = start(ParentsSelectCommentTypeActivity.class);
        // The Parents Query card preselects that type in the form's spinner.
        types.findViewById(R.id.ll_parents_query_comment_type).performClick();
        Activity form = startFrom(waitForStartedActivity());
        assertEquals("Parents Query", ((android.widget.Spinner) form.findViewById(R.id.spn_comment_type_add_new_comment)).getSelectedItem());
    }

    @Test
    public void youTubeMaterialOpensThePlayerWhichReportsItCannotStart() throws Exception {
        java.util.HashMap<String, String> video = new java.util.HashMap<>();
        video.put("attachment_id", "ATT001");
        // The document type is set to the config's YouTube value so the details screen treats the
        // file URL as a video.
        video.put("document_type_id", app.Config.YoutubeVideoURL);
        video.put("document_name", "https://youtu.be/abcdefghijk");
        video.put("file_url", "https://youtu.be/abcdefghijk");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.belveria.apps.codegenius.pizero_eduok.lms.ParentsAttachmentDetailsActivity.class)
                .putExtra("FILE", video);
        Activity details = start(com.belveria.apps.codegenius.pizero_eduok.lms.ParentsAttachmentDetailsActivity.class, intent);
        details.findViewById(R.id.tv_preview_attachment_details).performClick();
        Intent player = waitForStartedActivity();
        assertEquals(ParentsPlayVideoActivity.class.getName(), player.getComponent().getClassName());
        startFrom(player);
        // The stand-in player service is never available, so the screen's failure branch runs.
        waitFor("the player's failure", () -> "Error initializing the video player: SERVICE_MISSING".equals(latestToast()));
    }

    @Test
    public void ptmCallShowsItsScreenAndUpClosesIt() throws Exception {
        ParentsPtmCallActivity ptm = start(ParentsPtmCallActivity.class);
        // Sends the action bar's Up item, which closes the screen.
        org.robolectric.Shadows.shadowOf(ptm).clickMenuItem(android.R.id.home);
        assertTrue(ptm.isFinishing());
    }

    @Test
    public void galleryTapOpensTheSlideshowAtThatPicture() throws Exception {
        ParentsGalleryActivity gallery = start(ParentsGalleryActivity.class);
        RecyclerView pictures = gallery.findViewById(R.id.rv_gallery_parents_gallery);
        waitFor("the pictures", () -> pictures.getAdapter() != null && pictures.getAdapter().getItemCount() == 1);
        tapRow(pictures, 0);
        // The gallery shows the slideshow as a fragment found by the tag "slideshow".
        waitFor("the slideshow", () -> gallery.getSupportFragmentManager().findFragmentByTag("slideshow") != null);
        View slideshow = gallery.getSupportFragmentManager().findFragmentByTag("slideshow").getView();
        // The fragment's view is read once; the wait then polls only its caption.
        waitFor("its caption", () -> slideshow != null && "Annual day".equals(((TextView) slideshow.findViewById(R.id.title)).getText().toString()));
        // The counter shows the tapped picture's place among the one picture listed.
        assertEquals("1 of 1", ((TextView) slideshow.findViewById(R.id.lbl_count)).getText().toString());
    }
}
