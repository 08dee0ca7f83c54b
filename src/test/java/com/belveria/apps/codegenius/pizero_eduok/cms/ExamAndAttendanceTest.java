/*
 * Drives the clerk's exam screens and one attendance screen. It covers the exam list, exam
 * creation with per-class subject ticks, status changes, paper settings and paper creation, date
 * sheets, result status, class marks, student reports, toppers, mark entry and admit cards, plus
 * the parents' exam list. The static helpers createExam and changeStatus run the list-to-form
 * flows that several tests build on, and addScienceToClass2 returns the intent that reopens
 * subject settings. Screens are opened either by tapping through and starting the recorded intent,
 * or directly with the extras the app passes. Checks read laid-out row texts and the server's
 * rows.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class ExamAndAttendanceTest extends ClerkTest {

    @Test
    public void examListShowsTheSessionExams() throws Exception {
        ExamListActivity screen = start(ExamListActivity.class);
        // Two exams belong to the saved session, with Half Yearly in the first row.
        RecyclerView list = waitForRows(screen, R.id.rv_exam_list, 2);
        assertEquals("Half Yearly", rowText(list, 0, R.id.tv_exam_name_st_upcomming));
    }

    @Test
    public void attendanceDayListKeepsOnlyTheTaggedStudentsWithTheirContacts() throws Exception {
        // The extras name Class 1, section A, a day and the ABSENT tag; only the one student
        // tagged so on that day must be listed, so the list holds one row.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AttendanceStudentActivity.class)
                .putExtra("CLASS_NAME", "Class 1").putExtra("CLASS_ID", "CLS001")
                .putExtra("SECTION_NAME", "A").putExtra("SECTION_ID", "SEC001")
                .putExtra("SELECTED_DATE", "2026-07-01").putExtra("TAG", "ABSENT");
        AttendanceStudentActivity screen = start(AttendanceStudentActivity.class, intent);
        RecyclerView list = waitForRows(screen, R.id.rv_attendance_student, 1);
        assertEquals("Kabir Singh", rowText(list, 0, R.id.tv_student_name_rvitem_attendance_student));
        // The call button opens the row's contact list; rowText then lays out that nested list so
        // its first number can be read.
        shown(list.getLayoutManager().findViewByPosition(0).findViewById(R.id.btn_makecall_rvitem_attendance_student)).performClick();
        RecyclerView contacts = list.getLayoutManager().findViewByPosition(0).findViewById(R.id.rv_contactlist_rvitem_attendance_student);
        assertEquals("9100000003", rowText(contacts, 0, R.id.tv_contact_number_rvitem_student_contact_details));

        // Tapping the student's details area must start the student details screen with his
        // enrollment number; starting it must then request his month attendance for class CLS001.
        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.ll_student_details_rvitem_attendance_student).performClick();
        Intent details = waitForStartedActivity();
        assertEquals(AttendanceStudentDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("STU00003", details.getStringExtra("ENROLLMENT_NO"));
        startFrom(details);
        // The request is matched on its text: the endpoint file, the enrollment number and the
        // class id parameter.
        waitFor("the student's month", () -> server.requests().stream().anyMatch(r ->
                r.contains("getParticularStudentAttendence_for_month.php") && r.contains("STU00003") && r.contains("class_id=CLS001")));
    }

    @Test
    public void anExamCreatedForTheTickedClassesIsListedWithTheirCount() throws Exception {
        ExamListActivity list = start(ExamListActivity.class);
        // The first seeded exam counts two participating classes, shown as "2 class".
        assertEquals("2 class", rowText(waitForRows(list, R.id.rv_exam_list, 2), 0, R.id.tv_participating_class_st_upcomming));
        list.findViewById(R.id.btn_create_exam).performClick();
        ExamCreationActivity screen = (ExamCreationActivity) startFrom(waitForStartedActivity());
        RecyclerView classes = waitForRows(screen, R.id.rv_class_exams_creation, 3);
        rowText(classes, 0, R.id.tv_class_section_name_rvitem_class_section_selection_create_exam);
        // Class rows start ticked for the classes with subjects, Class 1 A and Class 1 B, while
        // Class 2 A has none. Tapping row 0's checkbox unticks Class 1 A, so the exam is created
        // for one class: 2 − 1 gives "1 class" below.
        classes.getLayoutManager().findViewByPosition(0).findViewById(R.id.ll_checkbox_rvitem_exam_create).performClick();
        ((android.widget.EditText) screen.findViewById(R.id.et_exams_name_exams_creation)).setText("Annual Exam");
        screen.findViewById(R.id.btn_create_an_exam).performClick();
        // With no start date the create button shows the "Please select date" toast; the date is
        // then typed into its text view directly.
        org.junit.Assert.assertTrue(org.robolectric.shadows.ShadowToast.showedToast("Please select date"));
        ((android.widget.TextView) screen.findViewById(R.id.tv_exams_start_time)).setText("2027-03-01");
        screen.findViewById(R.id.btn_create_an_exam).performClick();
        // On success the form starts the exam list again and shows the success toast.
        assertEquals(ExamListActivity.class.getName(), waitForStartedActivity().getComponent().getClassName());
        assertEquals("Exam Creation Successfull!", latestToast());

        ExamListActivity again = start(ExamListActivity.class);
        // The new exam is the third row, with its name, start date and single class.
        RecyclerView exams = waitForRows(again, R.id.rv_exam_list, 3);
        assertEquals("Annual Exam", rowText(exams, 2, R.id.tv_exam_name_st_upcomming));
        assertEquals("2027-03-01", rowText(exams, 2, R.id.tv_exam_date_st_upcomming));
        assertEquals("1 class", rowText(exams, 2, R.id.tv_participating_class_st_upcomming));
    }

    @Test
    public void anExamCreatedFromTheDefaultTicksOpensThePaperSettingsOfEachClass() throws Exception {
        // With classRow -1 the exam keeps the default ticks; its paper settings must list two
        // classes, and tapping the second class row must load two subjects for it.
        createExam("Unit Test 1", -1);
        RecyclerView exams = waitForRows(start(ExamListActivity.class), R.id.rv_exam_list, 3);
        rowText(exams, 2, R.id.tv_exam_name_st_upcomming);
        exams.getLayoutManager().findViewByPosition(2).findViewById(R.id.tv_exam_paper_setting_rvitem_upcoming_exam).performClick();
        ExamPaperSettingsActivity settings = (ExamPaperSettingsActivity) startFrom(waitForStartedActivity());
        tapRow(waitForRows(settings, R.id.rv_class_exam_paper_settings, 2), 1);
        waitForRows(settings, R.id.rv_subject_exam_paper_settings, 2);
    }

    @Test
    public void anExamTickingAClassWithoutSubjectsTooIsStoredForTheOthersAndItsPaperSettingsOpen() throws Exception {
        // The administrator STF00001 adds a new class, which has no subjects, and then the clerk
        // logs in again. createExam ticks row 3 on top of the defaults, yet the exam must count
        // two classes, and its paper settings must open with two classes and two subjects.
        loginStaff("STF00001");
        com.belveria.apps.codegenius.pizero_eduok.admin.AdministrationTest.addClass("Class 7 Oak");
        loginClerk();
        createExam("Unit Test 2", 3);
        RecyclerView exams = waitForRows(start(ExamListActivity.class), R.id.rv_exam_list, 3);
        assertEquals("2 class", rowText(exams, 2, R.id.tv_participating_class_st_upcomming));
        shown(exams.getLayoutManager().findViewByPosition(2).findViewById(R.id.tv_exam_paper_setting_rvitem_upcoming_exam)).performClick();
        ExamPaperSettingsActivity settings = (ExamPaperSettingsActivity) startFrom(waitForStartedActivity());
        waitForRows(settings, R.id.rv_class_exam_paper_settings, 2);
        waitForRows(settings, R.id.rv_subject_exam_paper_settings, 2);
    }

    /**
     * Native graphics mode makes drawing a view into a bitmap produce real pixels, which the
     * tick-contrast check reads through middleOfMark.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void eachClassOfANewExamListsItsOwnSubjectsAndASubjectUntickedIsSentUnticked() throws Exception {
        // Science is added to Class 2 first, so its row has a subject grid to show.
        addScienceToClass2();
        start(ExamListActivity.class).findViewById(R.id.btn_create_exam).performClick();
        ExamCreationActivity screen = (ExamCreationActivity) startFrom(waitForStartedActivity());
        RecyclerView classes = waitForRows(screen, R.id.rv_class_exams_creation, 3);
        // Rows run Class 1 A, Class 1 B, Class 2 A, and each grid must list its own class's
        // subjects, not another row's.
        assertEquals("Class 1 : A", rowText(classes, 0, R.id.tv_class_section_name_rvitem_class_section_selection_create_exam));
        assertEquals("Class 2 : A", rowText(classes, 2, R.id.tv_class_section_name_rvitem_class_section_selection_create_exam));
        assertEquals("[English, Mathematics]", subjectsShown(classes, 0).toString());
        assertEquals("[English, Mathematics]", subjectsShown(classes, 1).toString());
        assertEquals("[Science]", subjectsShown(classes, 2).toString());

        // Mathematics of Class 1 : A unticked; every row still lists its own subjects.
        subjectGrid(classes, 0).getLayoutManager().findViewByPosition(1).performClick();
        // Unticking must not change which subjects the row shows, only their tick.
        assertEquals("[English, Mathematics]", subjectsShown(classes, 0).toString());
        // The unticked mark is told apart from the ticked one: their drawn middles differ at 3:1 or more.
        org.junit.Assert.assertTrue("ticked and unticked look alike", androidx.core.graphics.ColorUtils.calculateContrast(
                middleOfMark(subjectGrid(classes, 0), 0), middleOfMark(subjectGrid(classes, 0), 1)) >= 3);
        assertEquals("[English, Mathematics]", subjectsShown(classes, 1).toString());
        assertEquals("[Science]", subjectsShown(classes, 2).toString());
        ((android.widget.EditText) screen.findViewById(R.id.et_exams_name_exams_creation)).setText("Annual Exam");
        ((android.widget.TextView) screen.findViewById(R.id.tv_exams_start_time)).setText("2027-03-01");
        screen.findViewById(R.id.btn_create_an_exam).performClick();
        waitFor("the exam created", () -> "Exam Creation Successfull!".equals(latestToast()));
        java.util.List<com.google.gson.JsonObject> exams = server.rows("exam");
        com.google.gson.JsonObject exam = exams.get(exams.size() - 1);
        assertEquals("Annual Exam", exam.get("exam_name").getAsString());
        // The classes as sent, each with the subjects still ticked.
        java.util.List<String> sent = new java.util.ArrayList<>();
        // class_list is stored as a JSON string, and each class's subject list is itself a JSON
        // string, so both are parsed. isChecked is compared as the string "true", so a subject
        // counts as ticked only when that text matches.
        for (com.google.gson.JsonElement c : com.google.gson.JsonParser.parseString(exam.get("class_list").getAsString()).getAsJsonArray()) {
            com.google.gson.JsonObject row = c.getAsJsonObject();
            java.util.List<String> ticked = new java.util.ArrayList<>();
            for (com.google.gson.JsonElement subject : com.google.gson.JsonParser.parseString(row.get("subject").getAsString()).getAsJsonArray()) {
                if ("true".equals(subject.getAsJsonObject().get("isChecked").getAsString())) {
                    ticked.add(subject.getAsJsonObject().get("subject_name").getAsString());
                }
            }
            sent.add(row.get("class_name").getAsString() + " " + row.get("section_name").getAsString() + " " + ticked);
        }
        // Class 1 A keeps English alone after Mathematics was unticked; the other two classes send
        // all their subjects ticked.
        assertEquals("[Class 1 A [English], Class 1 B [English, Mathematics], Class 2 A [Science]]", sent.toString());
    }

    /**
     * Adds Science to Class 2, which has no subject, from the subject settings' add-subject form;
     * returns the intent that then reopens the subject settings.
     */
    public static Intent addScienceToClass2() throws Exception {
        // The class spinner holds two entries, with Class 2 at index 1. After picking it, the wait
        // for background calls lets Class 2's subjects load before the add form opens. The form
        // offers three choices, with Science at index 2.
        com.belveria.apps.codegenius.pizero_eduok.admin.SubjectSettingActivity subjects = start(com.belveria.apps.codegenius.pizero_eduok.admin.SubjectSettingActivity.class);
        android.widget.Spinner classSpinner = subjects.findViewById(R.id.spn_class_subject_setting);
        waitFor("the classes", () -> classSpinner.getAdapter() != null && classSpinner.getAdapter().getCount() == 2);
        assertEquals("Class 2", classSpinner.getAdapter().getItem(1));
        shown(classSpinner).setSelection(1);
        idleFor(10);
        waitFor("Class 2's subjects", () -> backgroundCallsDone());
        shown(subjects.findViewById(R.id.btn_add_new_subject_subject_setting)).performClick();
        com.belveria.apps.codegenius.pizero_eduok.admin.AddMoreSubjectActivity form = (com.belveria.apps.codegenius.pizero_eduok.admin.AddMoreSubjectActivity) startFrom(waitForStartedActivity());
        android.widget.Spinner choices = form.findViewById(R.id.spn_subject_add_more_subject);
        waitFor("the subjects Class 2 lacks", () -> choices.getAdapter() != null && choices.getAdapter().getCount() == 3);
        choices.setSelection(2);
        assertEquals("Science", choices.getSelectedItem());
        ((android.widget.EditText) form.findViewById(R.id.edt_subject_code_add_more_subject)).setText("SCI2");
        ((android.widget.EditText) form.findViewById(R.id.edt_book_name_add_more_subject)).setText("Our World 2");
        shown(form.findViewById(R.id.btn_submit_subject_add_more_subject)).performClick();
        waitFor("the subject added", () -> "Successfully Added".equals(latestToast()));
        // The intent started after the success toast is returned, so a caller can reopen the
        // subject settings from it.
        return waitForStartedActivity();
    }

    /** The subject grid of a class row of Create Exam, which lies under the row's class name. */
    private static RecyclerView subjectGrid(RecyclerView classes, int row) {
        // rowText lays the class list out so the row view exists. The name's bottom edge must be
        // at or above the grid's top, which keeps the grid under the class name rather than over
        // it.
        rowText(classes, row, R.id.tv_class_section_name_rvitem_class_section_selection_create_exam);
        android.view.View rowView = classes.getLayoutManager().findViewByPosition(row);
        RecyclerView grid = rowView.findViewById(R.id.rv_subject_rvitem_class_section_selection_create_exam);
        org.junit.Assert.assertTrue("row " + row + "'s class name heads its subjects",
                rowView.findViewById(R.id.tv_class_section_name_rvitem_class_section_selection_create_exam).getBottom() <= grid.getTop());
        return grid;
    }

    /** The middle pixel of a subject's tick mark, drawn on the row's white. */
    private static int middleOfMark(RecyclerView grid, int subject) {
        android.view.View mark = shown(grid.getLayoutManager().findViewByPosition(subject).findViewById(R.id.iv_checked));
        // The bitmap has the mark's own size and is filled white first, so a transparent part of
        // the mark reads as the row's white; for a 48 by 48 mark the pixel read is at 24, 24.
        android.graphics.Bitmap drawn = android.graphics.Bitmap.createBitmap(mark.getWidth(), mark.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        drawn.eraseColor(android.graphics.Color.WHITE);
        mark.draw(new android.graphics.Canvas(drawn));
        return drawn.getPixel(mark.getWidth() / 2, mark.getHeight() / 2);
    }

    /** The subject names a class row's grid shows once laid out; the grid must have height. */
    private static java.util.List<String> subjectsShown(RecyclerView classes, int row) {
        RecyclerView grid = subjectGrid(classes, row);
        // A grid with no height would show no subjects though its adapter has items, so visibility
        // and a positive height are asserted first.
        org.junit.Assert.assertTrue("row " + row + "'s subject grid is " + grid.getHeight() + " px tall", grid.isShown() && grid.getHeight() > 0);
        java.util.List<String> names = new java.util.ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            android.view.View cell = grid.getLayoutManager().findViewByPosition(i);
            // Each cell must be laid out with height, so a name is read only from a cell the grid
            // really shows.
            org.junit.Assert.assertTrue("row " + row + ", subject " + i + " shown", cell != null && cell.getHeight() > 0);
            names.add(((android.widget.TextView) cell.findViewById(R.id.tv_class_subject_name_rvitem_subject_selection_create_exam)).getText().toString());
        }
        return names;
    }

    /** Creates an exam from the exam list with the default ticks (the classes with subjects) and the row's tick turned over; -1 taps no row. */
    static void createExam(String name, int classRow) throws Exception {
        // A classRow of -1 skips the tap and keeps the default ticks; any other row has its tick
        // turned over. The start date is typed straight into its text view, and the last wait
        // takes the exam list intent the form starts after success.
        start(ExamListActivity.class).findViewById(R.id.btn_create_exam).performClick();
        ExamCreationActivity screen = (ExamCreationActivity) startFrom(waitForStartedActivity());
        RecyclerView classes = screen.findViewById(R.id.rv_class_exams_creation);
        waitFor("the classes", () -> classes.getAdapter() != null && classes.getAdapter().getItemCount() > 0);
        if (classRow >= 0) {
            rowText(classes, classRow, R.id.tv_class_section_name_rvitem_class_section_selection_create_exam);
            classes.getLayoutManager().findViewByPosition(classRow).findViewById(R.id.ll_checkbox_rvitem_exam_create).performClick();
        }
        ((android.widget.EditText) screen.findViewById(R.id.et_exams_name_exams_creation)).setText(name);
        ((android.widget.TextView) screen.findViewById(R.id.tv_exams_start_time)).setText("2027-03-01");
        screen.findViewById(R.id.btn_create_an_exam).performClick();
        waitFor("the exam created", () -> "Exam Creation Successfull!".equals(latestToast()));
        waitForStartedActivity();
    }

    /** Sets the status of the exam list's row to the chooser's row (the exam's own status left out). */
    static void changeStatus(int examRow, int statusRow) throws Exception {
        // The chooser opens from the row's update-status link. The wait needs both a latest dialog
        // and its Done button, so a dialog without the chooser's views does not satisfy it. Row
        // statusRow is then tapped as a finger would, and Done saves.
        RecyclerView exams = start(ExamListActivity.class).findViewById(R.id.rv_exam_list);
        waitFor("the exams", () -> exams.getAdapter() != null && exams.getAdapter().getItemCount() > examRow);
        // rowText lays the list out so findViewByPosition returns the row to tap.
        rowText(exams, examRow, R.id.tv_exam_name_st_upcomming);
        exams.getLayoutManager().findViewByPosition(examRow).findViewById(R.id.tv_update_status_upcomming).performClick();
        waitFor("the status chooser", () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_done_bottomsheet_exam_status) != null);
        tapRow(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.rv_exam_status_name_bottomsheet_exam_status), statusRow);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_done_bottomsheet_exam_status).performClick();
        waitFor("the status", () -> "Updated Successfully".equals(latestToast()));
        waitForStartedActivity();
    }

    @Test
    public void parentsSeeTheExamsOfTheirClassOnly() throws Exception {
        // Annual Exam unticks row 1, Class 1 B, so it is for Class 1 A alone, and changeStatus
        // moves its list row 2 to chooser row 1, shown as Over below. The second exam unticks row
        // 0, leaving Class 1 A out. The student STU00001, listed in Class 1 A by the class marks,
        // must see the first exam but not the second.
        createExam("Annual Exam", 1);
        changeStatus(2, 1);
        createExam("Class 1 B and 2 Test", 0);
        loginStudent("STU00001");
        com.belveria.apps.codegenius.pizero_eduok.parents.ParentsExamListActivity exams = start(com.belveria.apps.codegenius.pizero_eduok.parents.ParentsExamListActivity.class);
        // The session sheet must offer one session; Done loads that session's exams, four rows in
        // all.
        exams.findViewById(R.id.ll_change_session).performClick();
        android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        RecyclerView sessions = sheet.findViewById(R.id.rv_session_bottomsheet_session_list);
        waitFor("the sessions", () -> sessions.getAdapter() != null && sessions.getAdapter().getItemCount() == 1);
        sheet.findViewById(R.id.btn_done_bottomsheet_session_list).performClick();
        RecyclerView list = waitForRows(exams, R.id.rv_exam_list_parents, 4);
        java.util.List<String> names = new java.util.ArrayList<>();
        for (int i = 0; i < 4; i++) names.add(rowText(list, i, R.id.tv_exam_name_parents_examliste));
        org.junit.Assert.assertTrue(names.toString(), names.contains("Annual Exam") && !names.contains("Class 1 B and 2 Test"));
        android.view.View annual = list.getLayoutManager().findViewByPosition(names.indexOf("Annual Exam"));
        assertEquals("Over", ((android.widget.TextView) annual.findViewById(R.id.tv_status_parents_examlist)).getText().toString());
        // An exam set to Over shows that status and makes its result area visible to parents.
        assertEquals(android.view.View.VISIBLE, annual.findViewById(R.id.ll_result_parents_examlist).getVisibility());
    }

    @Test
    public void examWithoutANameOrAClassIsRefused() throws Exception {
        int before = server.rows("exam").size();
        ExamCreationActivity screen = start(ExamCreationActivity.class);
        // The first tap, with no name, sets the Required error on the name field and stores no
        // exam.
        screen.findViewById(R.id.btn_create_an_exam).performClick();
        assertEquals("Required", ((android.widget.EditText) screen.findViewById(R.id.et_exams_name_exams_creation)).getError().toString());
        assertEquals(before, server.rows("exam").size());

        RecyclerView classes = waitForRows(screen, R.id.rv_class_exams_creation, 3);
        // Unticking rows 0 and 1 clears both default ticks, and Class 2 A has none, so no class is
        // chosen. The create then ends with the "Something went wrong!" toast, and the exam count
        // stays the same.
        for (int row = 0; row < 2; row++) {
            rowText(classes, row, R.id.tv_class_section_name_rvitem_class_section_selection_create_exam);
            classes.getLayoutManager().findViewByPosition(row).findViewById(R.id.ll_checkbox_rvitem_exam_create).performClick();
        }
        ((android.widget.EditText) screen.findViewById(R.id.et_exams_name_exams_creation)).setText("Nobody's Exam");
        ((android.widget.TextView) screen.findViewById(R.id.tv_exams_start_time)).setText("2027-03-01");
        screen.findViewById(R.id.btn_create_an_exam).performClick();
        waitFor("the refusal", () -> "Something went wrong!".equals(latestToast()));
        assertEquals(before, server.rows("exam").size());
    }

    @Test
    public void changingAnExamStatusStoresTheChosenStatus() throws Exception {
        ExamListActivity screen = start(ExamListActivity.class);
        // Row 1 is the over exam; rowText lays it out so its update-status link can be tapped.
        RecyclerView list = waitForRows(screen, R.id.rv_exam_list, 2);
        rowText(list, 1, R.id.tv_exam_name_st_over);
        list.getLayoutManager().findViewByPosition(1).findViewById(R.id.tv_update_status_over).performClick();
        waitFor("the status chooser", () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_done_bottomsheet_exam_status) != null);
        // Done is tapped with no row chosen, and exam row 1 must end with status 1 named Upcoming.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_done_bottomsheet_exam_status).performClick();
        waitFor("the update", () -> "Updated Successfully".equals(latestToast()));
        // The loader dialog must be closed once the answer has come.
        assertFalse("the loader is gone", org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        assertEquals("1", server.rows("exam").get(1).get("status").getAsString());
        assertEquals("Upcoming", server.rows("exam").get(1).get("status_name").getAsString());
    }

    @Test
    public void toppersGetRollNumbersByRank() throws Exception {
        ExamTopperListActivity screen = start(ExamTopperListActivity.class);
        waitForRows(screen, R.id.rv_student_list_exam_topper_list, 2);
        // Set rank gives roll numbers in rank order: STU00003, ranked first, gets roll 1 and
        // STU00001 gets roll 2; other students are not checked.
        screen.findViewById(R.id.ll_set_rank_topper_list).performClick();
        waitFor("the roll numbers", () -> "Successfully Updated".equals(latestToast()));
        for (com.google.gson.JsonObject student : server.rows("student")) {
            String id = student.get("student_enrollment_no").getAsString();
            if (id.equals("STU00003")) assertEquals("1", student.get("student_roll_no").getAsString());
            if (id.equals("STU00001")) assertEquals("2", student.get("student_roll_no").getAsString());
        }
    }

    @Test
    public void anotherExamTappedOpensOnItsFirstClassThoughItHasFewerClasses() throws Exception {
        // Half Yearly (Class 1 A and B) is over too, ahead of Unit Test 1 (Class 1 A only).
        changeStatus(0, 1);
        ExamTopperListActivity screen = start(ExamTopperListActivity.class);
        // The exam row 1 is Unit Test 1, and the class list starts with the two classes of the
        // first exam; each tap below waits through waitForLoads before the next.
        RecyclerView exams = waitForRows(screen, R.id.rv_exam_list_exam_topper_list, 2);
        RecyclerView classes = waitForRows(screen, R.id.rv_class_exam_topper_list, 2);
        waitForLoads("Class 1 A's toppers");
        rowText(classes, 1, R.id.tv_class_section_name__vpitem_class_section_studentpass);
        shown(classes.getLayoutManager().findViewByPosition(1));
        // Class row 1 is picked, then the exam with a single class. The class list must shrink to
        // that one class, and the screen must show that class's two students.
        tapRow(classes, 1);
        waitForLoads("Class 1 B's toppers");
        assertEquals("Unit Test 1", rowText(exams, 1, R.id.tv_objname_rvitem_obj_single_selection_grid));
        shown(exams.getLayoutManager().findViewByPosition(1));
        tapRow(exams, 1);
        waitForLoads("Unit Test 1's toppers");
        assertEquals(1, classes.getAdapter().getItemCount());
        assertEquals("Student:(2)", ((android.widget.TextView) screen.findViewById(R.id.tv_total_student_exam_topper_list)).getText().toString());
    }

    /**
     * Builds the paper form's intent for Class 1 A, English, exam EXM011 and the current session,
     * with an empty list of subject parts and both selected positions sent as the string "0".
     */
    private static Intent forNewPaper() {
        return new Intent(RuntimeEnvironment.getApplication(), ExamPaperCreationActivity.class)
                .putExtra("SUBJECT_PART", new java.util.ArrayList<java.util.HashMap<String, String>>())
                .putExtra("CLASS_NAME", "Class 1").putExtra("CLASS_ID", "CLS001")
                .putExtra("SECTION_NAME", "A").putExtra("SECTION_ID", "SEC001")
                .putExtra("SUBJECT_NAME", "English").putExtra("SUBJECT_ID", "SUB002")
                .putExtra("EXAM_ID", "EXM011").putExtra("SESSION_ID", "SSN00002")
                .putExtra("SELECTED_POSITION_CLASS", "0").putExtra("SELECTED_POSITION_SUBJECT", "0");
    }

    @Test
    public void creatingAPaperStoresItsNameAsTyped() throws Exception {
        ExamPaperCreationActivity screen = start(ExamPaperCreationActivity.class, forNewPaper());
        ((android.widget.EditText) screen.findViewById(R.id.edt_paper_name_bottomsheet_create_new_paper)).setText("Reading & Writing 100%");
        screen.findViewById(R.id.btn_done_bottomsheet_create_new_paper).performClick();
        // After the save the form starts the paper settings screen; the newest exam_paper row must
        // hold the & and % name as typed, and exam EXM011.
        assertEquals(ExamPaperSettingsActivity.class.getName(), waitForStartedActivity().getComponent().getClassName());
        assertEquals("Added Successfully", latestToast());
        java.util.List<com.google.gson.JsonObject> papers = server.rows("exam_paper");
        com.google.gson.JsonObject paper = papers.get(papers.size() - 1);
        assertEquals("Reading & Writing 100%", paper.get("exam_paper_name").getAsString());
        assertEquals("EXM011", paper.get("exam_id").getAsString());
    }

    @Test
    public void aPaperSubmittedFromAScreenDestroyedBeforeTheAnswerIsStillAdded() throws Exception {
        org.robolectric.android.controller.ActivityController<ExamPaperCreationActivity> controller =
                org.robolectric.Robolectric.buildActivity(ExamPaperCreationActivity.class, forNewPaper()).setup();
        // setup runs the screen through create, start and resume, so its button works before the
        // controller destroys it.
        ExamPaperCreationActivity screen = controller.get();
        ((android.widget.EditText) screen.findViewById(R.id.edt_paper_name_bottomsheet_create_new_paper)).setText("Reading");
        shown(screen.findViewById(R.id.btn_done_bottomsheet_create_new_paper)).performClick();
        // The screen is destroyed (turned, say) before the answer, and its loader's window is
        // taken away as Android takes a destroyed screen's windows away.
        android.app.Dialog loader = screen.customProgressLoader;
        controller.pause().stop().destroy();
        // The loader still showing proves the server answer has not been handled yet when the
        // screen is destroyed.
        org.junit.Assert.assertTrue("the answer has not come yet", loader.isShowing());
        screen.getWindowManager().removeViewImmediate(loader.getWindow().getDecorView());
        // The pending answer must still store the paper and raise the success toast.
        waitForLoads("the paper's answer");
        assertEquals("Added Successfully", latestToast());
        java.util.List<com.google.gson.JsonObject> papers = server.rows("exam_paper");
        assertEquals("Reading", papers.get(papers.size() - 1).get("exam_paper_name").getAsString());
    }

    @Test
    public void dateSheetShowsTheExamsClassesAndOpensANewDateSheet() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExamDateSheetActivity.class)
                .putExtra("EXAM_ID", "EXM011").putExtra("SESSION_ID", "SSN00002")
                .putExtra("SELECTED_POSITION_CLASS", "0").putExtra("SELECTED_POSITION_SUBJECT", "0");
        ExamDateSheetActivity screen = start(ExamDateSheetActivity.class, intent);
        RecyclerView classes = waitForRows(screen, R.id.rv_class_exam_date_sheet, 2);
        // The exam's second class row shows class and section on two lines; the new date sheet
        // button passes the exam id on.
        assertEquals("Class 1\nB", rowText(classes, 1, R.id.tv_class_section_name__vpitem_class_section_studentpass));
        screen.findViewById(R.id.btn_create_new_date_sheet_exam_paper_settings).performClick();
        Intent creation = waitForStartedActivity();
        assertEquals(ExamDateSheetCreationActivity.class.getName(), creation.getComponent().getClassName());
        assertEquals("EXM011", creation.getStringExtra("EXAM_ID"));
    }

    @Test
    public void aStudentsReportWithoutHisMarkPlacesHimAfterTheMarkedOne() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExamStudentResultActivity.class)
                .putExtra("EXAM_ID", "EXM011").putExtra("SESSION_ID", "SSN00002").putExtra("STUDENT_ID", "STU00003")
                .putExtra("CLASS_ID", "CLS001").putExtra("SECTION_ID", "SEC001")
                .putExtra("EXAM_NAME", "Half Yearly").putExtra("EXAM_START_DATE", "2026-09-20");
        ExamStudentResultActivity screen = start(ExamStudentResultActivity.class, intent);
        android.widget.TextView rank = screen.findViewById(R.id.tv_rank_student_result);
        // STU00003 has no mark in EXM011's paper, so he must rank second behind the marked
        // student, shown as "Rank:2".
        waitFor("the rank", () -> "Rank:2".equals(rank.getText().toString()));
        assertEquals("Kabir Singh", ((android.widget.TextView) screen.findViewById(R.id.tv_std_name_std_mark_details)).getText().toString());
        waitForRows(screen, R.id.rv_student_result_exam_student_result, 1);
    }

    @Test
    public void paperSettingsShowTheSubjectsPartsAndPapersOfAClass() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExamPaperSettingsActivity.class)
                .putExtra("exam_id", "EXM011").putExtra("EXAM_NAME", "Half Yearly").putExtra("EXAM_DATE", "2026-09-20").putExtra("session_id", "SSN00002");
        ExamPaperSettingsActivity screen = start(ExamPaperSettingsActivity.class, intent);
        waitForRows(screen, R.id.rv_class_exam_paper_settings, 2);
        waitForRows(screen, R.id.rv_subject_exam_paper_settings, 2);
        RecyclerView papers = waitForRows(screen, R.id.rv_exam_paper_exam_paper_settings, 1);
        assertEquals("Paper Name:Theory", rowText(papers, 0, R.id.tv_paper_name_exam_paper_list));
        // The subject part line is expected with two leading spaces and its index in brackets.
        assertEquals("  (1)Grammar", ((android.widget.TextView) screen.findViewById(R.id.tv_subject_part_exam_paper_setting)).getText().toString());

        screen.findViewById(R.id.btn_create_new_paper_exam_paper_settings).performClick();
        Intent creation = waitForStartedActivity();
        assertEquals(ExamPaperCreationActivity.class.getName(), creation.getComponent().getClassName());
        // The new paper intent carries the subject and section shown first, SUB001 and SEC001,
        // with the exam id.
        assertEquals("SUB001", creation.getStringExtra("SUBJECT_ID"));
        assertEquals("SEC001", creation.getStringExtra("SECTION_ID"));
        assertEquals("EXM011", creation.getStringExtra("EXAM_ID"));
    }

    @Test
    public void resultStatusCountsEachPapersMarksAndOpensTheClassMarks() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExamClassResultStatusActivity.class)
                .putExtra("EXAM_ID", "EXM011").putExtra("SESSION_ID", "SSN00002")
                .putExtra("EXAM_NAME", "Half Yearly").putExtra("EXAM_DATE", "2026-09-20");
        ExamClassResultStatusActivity screen = start(ExamClassResultStatusActivity.class, intent);
        RecyclerView papers = waitForRows(screen, R.id.rv_exam_paper_exam_class_result_status, 1);
        // The paper counts two students, one with a mark and one without, and the count text spans
        // two lines.
        assertEquals("No Of Student:2", rowText(papers, 0, R.id.tv_no_of_student_exam_paper_result_status));
        assertEquals("Mark Added  Student:1\n Mark Not Added  Student:1", rowText(papers, 0, R.id.tv_mark_added_student_exam_paper_result_status));

        papers.getLayoutManager().findViewByPosition(0).findViewById(R.id.btn_view_details_rvitem_exam_paper_result_status).performClick();
        Intent classMarks = waitForStartedActivity();
        assertEquals(ExamClassResultActivity.class.getName(), classMarks.getComponent().getClassName());
        // The view details button passes the exam date on as EXAM_START_DATE.
        assertEquals("2026-09-20", classMarks.getStringExtra("EXAM_START_DATE"));
    }

    @Test
    public void classMarksListTheStudentsAndOpenAReportOfTheSameExamDate() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExamClassResultActivity.class)
                .putExtra("EXAM_ID", "EXM011").putExtra("SESSION_ID", "SSN00002")
                .putExtra("SELECTED_POSITION_CLASS", "0").putExtra("SELECTED_POSITION_SUBJECT", "0")
                .putExtra("EXAM_NAME", "Half Yearly").putExtra("EXAM_START_DATE", "2026-09-20");
        ExamClassResultActivity screen = start(ExamClassResultActivity.class, intent);
        RecyclerView students = waitForRows(screen, R.id.rv_student_exam_class_result, 2);
        // A student row reads the name, then class, section and roll number in brackets.
        assertEquals("Aarav Gupta(Class 1:A-Roll No:1)", rowText(students, 0, R.id.tv_student_name_rvitem_view_mark_class_student));

        students.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_student_result_rvitem_view_mark_class_student).performClick();
        Intent report = waitForStartedActivity();
        assertEquals(ExamStudentResultActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("STU00001", report.getStringExtra("STUDENT_ID"));
        // The report gets the tapped student's id and the same exam start date.
        assertEquals("2026-09-20", report.getStringExtra("EXAM_START_DATE"));
    }

    @Test
    public void theDeclaredExamShowsItsResultStatusClassMarksAndAStudentsReport() throws Exception {
        ExamListActivity list = start(ExamListActivity.class);
        RecyclerView exams = waitForRows(list, R.id.rv_exam_list, 2);
        // Row 1 is the over exam, whose result link opens the result status; there both students
        // have marks.
        assertEquals("Over", rowText(exams, 1, R.id.tv_status_over));
        exams.getLayoutManager().findViewByPosition(1).findViewById(R.id.tv_result_over).performClick();
        ExamClassResultStatusActivity status = (ExamClassResultStatusActivity) startFrom(waitForStartedActivity());
        RecyclerView papers = waitForRows(status, R.id.rv_exam_paper_exam_class_result_status, 1);
        assertEquals("No Of Student:2", rowText(papers, 0, R.id.tv_no_of_student_exam_paper_result_status));
        assertEquals("Mark Added  Student:2\n Mark Not Added  Student:0", rowText(papers, 0, R.id.tv_mark_added_student_exam_paper_result_status));

        papers.getLayoutManager().findViewByPosition(0).findViewById(R.id.btn_view_details_rvitem_exam_paper_result_status).performClick();
        ExamClassResultActivity marks = (ExamClassResultActivity) startFrom(waitForStartedActivity());
        RecyclerView students = waitForRows(marks, R.id.rv_student_exam_class_result, 2);
        assertEquals("Kabir Singh(Class 1:A-Roll No:2)", rowText(students, 1, R.id.tv_student_name_rvitem_view_mark_class_student));
        students.getLayoutManager().findViewByPosition(1).findViewById(R.id.tv_student_result_rvitem_view_mark_class_student).performClick();
        ExamStudentResultActivity report = (ExamStudentResultActivity) startFrom(waitForStartedActivity());
        android.widget.TextView rank = report.findViewById(R.id.tv_rank_student_result);
        // With both students marked, the class marks' second student now ranks first, as "Rank:1".
        waitFor("the rank", () -> "Rank:1".equals(rank.getText().toString()));
        assertEquals("Kabir Singh", ((android.widget.TextView) report.findViewById(R.id.tv_std_name_std_mark_details)).getText().toString());
        waitForRows(report, R.id.rv_student_result_exam_student_result, 1);
    }

    @Test
    public void marksOfAllSubjectsOfAStudentAreStoredForEachPaperAndShownOnEachSubjectTab() throws Exception {
        ExamListActivity list = start(ExamListActivity.class);
        RecyclerView exams = waitForRows(list, R.id.rv_exam_list, 2);
        rowText(exams, 1, R.id.tv_status_over);
        exams.getLayoutManager().findViewByPosition(1).findViewById(R.id.tv_result_over).performClick();
        ExamClassResultStatusActivity status = (ExamClassResultStatusActivity) startFrom(waitForStartedActivity());
        RecyclerView statusPapers = waitForRows(status, R.id.rv_exam_paper_exam_class_result_status, 1);
        rowText(statusPapers, 0, R.id.tv_paper_name_exam_paper_result_status);
        statusPapers.getLayoutManager().findViewByPosition(0).findViewById(R.id.btn_add_mark_rvitem_exam_paper_result_status).performClick();
        ExamAddSingleStudentMarkActivity screen = (ExamAddSingleStudentMarkActivity) startFrom(waitForStartedActivity());
        RecyclerView students = waitForRows(screen, R.id.rv_student_list_exam_add_single_student_mark, 2);
        // The first student is tapped, then subject tab 2, All Subject. Reopening the student list
        // and tapping the second student must keep All Subject, so his subjects come up in two
        // rows, English first with one paper.
        tapRow(students, 0);
        tapRow(waitForRows(screen, R.id.rv_subject_exam_add_single_student_mark, 3), 2);
        // All Subject stays chosen when another student is picked: his subjects show, with Submit.
        shown(screen.findViewById(R.id.ll_select_student_exam_add_single_student_mark)).performClick();
        tapRow(students, 1);
        RecyclerView subjects = waitForRows(screen, R.id.rv_exam_paper_exam_add_single_student_mark, 2);
        assertEquals("English", rowText(subjects, 0, R.id.tv_subject_name_rvitem_exam_paper_add_mark_single_student_all_subject));
        RecyclerView papers = subjects.getLayoutManager().findViewByPosition(0).findViewById(R.id.rv_paper_name_rvitem_exam_paper_add_mark_single_student_all_subject);
        waitFor("the English paper", () -> papers.getAdapter() != null && papers.getAdapter().getItemCount() == 1);
        rowText(papers, 0, R.id.tv_paper_name_rvitem_exam_paper_add_mark_single_student);
        // typeInto enters the mark into the English paper's field.
        typeInto(papers.getLayoutManager().findViewByPosition(0).findViewById(R.id.edt_add_mark_rvitem_exam_paper_add_mark_single_student), "95");
        shown(screen.findViewById(R.id.btn_submit_exam_add_single_student_mark)).performClick();

        waitFor("the marks", () -> "Mark Added Successfull!".equals(latestToast()));
        // Every exam_mark row is checked: the row for paper EPR002 and STU00003 must hold an
        // obtained mark of 95, and any other row must not.
        for (com.google.gson.JsonObject mark : server.rows("exam_mark")) {
            String paper = mark.get("exam_paper_id").getAsString() + "/" + mark.get("student_id").getAsString();
            String obtained = mark.get("mark").getAsString();
            org.junit.Assert.assertEquals(paper, paper.equals("EPR002/STU00003"), obtained.contains("\"obtained_mark\":\"95\""));
        }

        // After the marks the add-mark screen is started again; the status screen's paper list is
        // still at hand for the view details tap.
        assertEquals(ExamAddSingleStudentMarkActivity.class.getName(), waitForStartedActivity().getComponent().getClassName());
        shown(statusPapers.getLayoutManager().findViewByPosition(0).findViewById(R.id.btn_view_details_rvitem_exam_paper_result_status)).performClick();
        ExamClassResultActivity marks = (ExamClassResultActivity) startFrom(waitForStartedActivity());
        assertEquals("1-Theory(Max Mark-100)\nObtained Mark-95", rowText(kabirsSubjects(marks), 0, R.id.tv_paper_mark_rvitem_view_subject_paper_mark));
        // The subject tabs: English, Mathematics (no paper in this exam), All Subject.
        tapRow(marks.findViewById(R.id.rv_subject_exam_class_result_status), 2);
        RecyclerView kabirs = kabirsSubjects(marks);
        assertEquals("1-Theory(Max Mark-100)\nObtained Mark-95", rowText(kabirs, 0, R.id.tv_paper_mark_rvitem_view_subject_paper_mark));
        assertEquals("Mathematics", rowText(kabirs, 1, R.id.tv_subject_name_rvitem_view_subject_paper_mark));
        tapRow(marks.findViewById(R.id.rv_subject_exam_class_result_status), 1);
        assertEquals("Mathematics", rowText(kabirsSubjects(marks), 0, R.id.tv_subject_name_rvitem_view_subject_paper_mark));
    }

    /** The subject cards of Kabir, the class marks' second student. */
    private static RecyclerView kabirsSubjects(ExamClassResultActivity marks) throws Exception {
        // The row at index 1 is asserted to be the second student before its nested subject cards
        // are returned.
        RecyclerView students = waitForRows(marks, R.id.rv_student_exam_class_result, 2);
        assertEquals("Kabir Singh(Class 1:A-Roll No:2)", rowText(students, 1, R.id.tv_student_name_rvitem_view_mark_class_student));
        return students.getLayoutManager().findViewByPosition(1).findViewById(R.id.rv_subject_paper_rvitem_view_mark_class_student);
    }

    @Test
    public void marksOfAPickedStudentAreStoredForHisPaper() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExamAddSingleStudentMarkActivity.class)
                .putExtra("EXAM_ID", "EXM011").putExtra("SESSION_ID", "SSN00002")
                .putExtra("SELECTED_POSITION_CLASS", "0").putExtra("SELECTED_POSITION_SUBJECT", "0")
                .putExtra("EXAM_NAME", "Half Yearly").putExtra("EXAM_START_DATE", "2026-09-20");
        ExamAddSingleStudentMarkActivity screen = start(ExamAddSingleStudentMarkActivity.class, intent);
        RecyclerView students = waitForRows(screen, R.id.rv_student_list_exam_add_single_student_mark, 2);
        tapRow(students, 0);
        // Submit shows once the first student's papers are loaded, and it must hide when the
        // student list is reopened.
        waitFor("Aarav's papers", () -> screen.findViewById(R.id.btn_submit_exam_add_single_student_mark).isShown());
        // Going back to the students hides Aarav's papers, and their Submit with them.
        shown(screen.findViewById(R.id.ll_select_student_exam_add_single_student_mark)).performClick();
        org.junit.Assert.assertFalse(screen.findViewById(R.id.btn_submit_exam_add_single_student_mark).isShown());
        tapRow(students, 1);
        RecyclerView papers = waitForRows(screen, R.id.rv_exam_paper_exam_add_single_student_mark, 1);
        rowText(papers, 0, R.id.tv_paper_name_rvitem_exam_paper_add_mark_single_student);
        typeInto(papers.getLayoutManager().findViewByPosition(0).findViewById(R.id.edt_add_mark_rvitem_exam_paper_add_mark_single_student), "65");
        shown(screen.findViewById(R.id.btn_submit_exam_add_single_student_mark)).performClick();

        waitFor("the marks", () -> "Mark Added Successfull!".equals(latestToast()));
        // The second exam_mark row is the picked student's: STU00003, marked Yes, with 65 inside
        // the mark JSON text.
        com.google.gson.JsonObject mark = server.rows("exam_mark").get(1);
        assertEquals("STU00003", mark.get("student_id").getAsString());
        assertEquals("Yes", mark.get("mark_added").getAsString());
        org.junit.Assert.assertTrue(mark.get("mark").getAsString(), mark.get("mark").getAsString().contains("\"obtained_mark\":\"65\""));
    }

    @Test
    public void admitCardOfAnExamShowsThePickedStudentsAndTheirCards() throws Exception {
        // mSelectedStudent is static state on MyApplication, cleared so that students picked
        // earlier do not appear on the admit card.
        com.belveria.apps.codegenius.pizero_eduok.MyApplication.mSelectedStudent.clear();
        // The new exam, with Class 1 B unticked, is the third row and gets the id EXM013 checked
        // below.
        createExam("Annual Exam", 1);
        ExamListActivity screen = start(ExamListActivity.class);
        RecyclerView list = waitForRows(screen, R.id.rv_exam_list, 3);
        rowText(list, 2, R.id.tv_exam_name_st_upcomming);
        list.getLayoutManager().findViewByPosition(2).findViewById(R.id.tv_exam_detail).performClick();
        ExamDetailsActivity exam = (ExamDetailsActivity) startFrom(waitForStartedActivity());
        assertEquals("Start Date: 2027-03-01", ((android.widget.TextView) exam.findViewById(R.id.tv_exam_date_exam_details)).getText().toString());
        exam.findViewById(R.id.btn_admit_card_exam_details).performClick();
        ExamAdmitCardActivity admitCard = (ExamAdmitCardActivity) startFrom(waitForStartedActivity());
        // Before any student is picked the search field is hidden.
        org.junit.Assert.assertFalse(admitCard.findViewById(R.id.tv_search_student_exam_admit_card).isShown());
        shown(admitCard.findViewById(R.id.tv_select_student_exam_admit_card)).performClick();
        // The select-students tap starts the picker for a result. Its intent is taken from the
        // shadow and the picker is started from it, and the picker's result is handed back to the
        // admit card with receiveResult.
        Intent pick = org.robolectric.Shadows.shadowOf(admitCard).getNextStartedActivityForResult().intent;
        assertEquals("EXM013", pick.getStringExtra("EXAM_ID"));

        ExamMultiStudentSelectionActivity picker = start(ExamMultiStudentSelectionActivity.class, pick);
        RecyclerView students = waitForRows(picker, R.id.rv_student_exam_multi_selection_student, 2);
        assertEquals("Kabir Singh", rowText(students, 1, R.id.tv_student_name_rvitem_student_multiple_selection));
        students.getLayoutManager().findViewByPosition(1).findViewById(R.id.chk_checked_rvitem_student_multiple_selection).performClick();
        picker.findViewById(R.id.btn_done_exam_multi_student_selection).performClick();
        org.robolectric.shadows.ShadowActivity result = org.robolectric.Shadows.shadowOf(picker);
        org.robolectric.Shadows.shadowOf(admitCard).receiveResult(pick, result.getResultCode(), result.getResultIntent());
        assertEquals("Selected Students: Kabir Singh", ((android.widget.TextView) admitCard.findViewById(R.id.tv_select_student_exam_admit_card)).getText().toString());
        // The admit card loads a page into its WebView, and the last loaded URL is read through
        // java.net.URL. The HTML must hold the picked student with his admission number, the exam
        // name and start date, and nothing of the other student or exam.
        String page = org.robolectric.Shadows.shadowOf((android.webkit.WebView) admitCard.findViewById(R.id.webView_exam_admit_card)).getLastLoadedUrl();
        try (java.io.InputStream in = new java.net.URL(page).openStream()) {
            String html = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
            org.junit.Assert.assertTrue(html, html.contains("Admit Card") && html.contains("Kabir Singh") && html.contains("ADM003")
                    && html.contains("Annual Exam") && html.contains("2027-03-01"));
            org.junit.Assert.assertFalse(html.contains("Aarav Gupta") || html.contains("Half Yearly"));
        }
    }

    @Test
    public void newDateSheetShowsThePapersOfTheExamsFirstClass() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExamDateSheetCreationActivity.class)
                .putExtra("EXAM_ID", "EXM011").putExtra("SESSION_ID", "SSN00002");
        ExamDateSheetCreationActivity screen = start(ExamDateSheetCreationActivity.class, intent);
        // The new date sheet shows the papers of the exam's first class: one paper, named Theory.
        RecyclerView papers = waitForRows(screen, R.id.rv_exam_paper_exam_paper_settings, 1);
        assertEquals("Paper Name:Theory", rowText(papers, 0, R.id.tv_paper_name_exam_paper_list));
    }
}
