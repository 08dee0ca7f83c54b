/*
 * Drives the app's exam screens and checks what the result, paper-setting, report and topper
 * screens show after actions taken in the app itself. Each test starts an activity and waits for
 * its RecyclerView rows. It then clicks a row or button and launches the intent of the next
 * started activity with startFrom. resultStatus opens an exam row's result status screen, and
 * enterMark uses the paper list it returns to save one student's mark, so enterMark must get a
 * list that resultStatus has just returned. Several tests first add data with createExam and
 * changeStatus, and rely on the new exam being the list's third row. Effects on the server side
 * are read through server.requests() or from later screens.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Result status, student reports and toppers computed from the papers and marks made in the app. */
public class ExamResultTest extends ClerkTest {

    /**
     * A plain setText on a view cast to TextView, which covers EditText fields; any view that is
     * not a TextView throws ClassCastException.
     */
    private static void type(android.view.View view, String text) {
        ((TextView) view).setText(text);
    }

    /** Opens the result status of the exam list's (declared) row. */
    private static RecyclerView resultStatus(int examRow) throws Exception {
        // examRow + 1 rows are awaited so the requested index exists before it is looked up by
        // position; for example, row 2 needs three rows.
        RecyclerView exams = waitForRows(start(ExamListActivity.class), R.id.rv_exam_list, examRow + 1);
        // The returned text is not used; the row's status is read before that same row's view is
        // fetched and clicked.
        rowText(exams, examRow, R.id.tv_status_over);
        shown(exams.getLayoutManager().findViewByPosition(examRow).findViewById(R.id.tv_result_over)).performClick();
        // At least one paper row is awaited because callers index paper 0 of the returned list.
        return waitForRows(startFrom(waitForStartedActivity()), R.id.rv_exam_paper_exam_class_result_status, 1);
    }

    /** From the result status's first paper, enters and saves the mark of the student of the row. */
    private static void enterMark(RecyclerView statusPapers, int student, String mark) throws Exception {
        // Always uses the add-mark button of paper row 0, so the mark is entered for the first
        // paper of the result status only.
        statusPapers.getLayoutManager().findViewByPosition(0).findViewById(R.id.btn_add_mark_rvitem_exam_paper_result_status).performClick();
        // The cast ties this helper to the single-student add-mark screen; any other started
        // activity throws ClassCastException here.
        ExamAddSingleStudentMarkActivity screen = (ExamAddSingleStudentMarkActivity) startFrom(waitForStartedActivity());
        // Two student rows are awaited before the row at index student is tapped, so student is 0
        // or 1 with the data these tests use.
        tapRow(waitForRows(screen, R.id.rv_student_list_exam_add_single_student_mark, 2), student);
        // Tapping a student loads that student's papers into a second list; its first row takes
        // the mark.
        RecyclerView papers = waitForRows(screen, R.id.rv_exam_paper_exam_add_single_student_mark, 1);
        rowText(papers, 0, R.id.tv_paper_name_rvitem_exam_paper_add_mark_single_student);
        typeInto(papers.getLayoutManager().findViewByPosition(0).findViewById(R.id.edt_add_mark_rvitem_exam_paper_add_mark_single_student), mark);
        screen.findViewById(R.id.btn_submit_exam_add_single_student_mark).performClick();
        // Submitting starts the add-mark screen again. This intent is only checked and never
        // launched, so the caller goes on using its own result status list.
        assertEquals(ExamAddSingleStudentMarkActivity.class.getName(), waitForStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aNewExamsPaperCountsTheMarksEnteredAndTheReportShowsThem() throws Exception {
        // The new Annual Exam becomes index 2 of the exam list, after the two rows the list has
        // before this test.
        ExamAndAttendanceTest.createExam("Annual Exam", 1);
        RecyclerView exams = waitForRows(start(ExamListActivity.class), R.id.rv_exam_list, 3);
        rowText(exams, 2, R.id.tv_exam_name_st_upcomming);
        // The paper-setting link is an upcoming-exam view, so the paper is created before the
        // exam's status is changed further down.
        exams.getLayoutManager().findViewByPosition(2).findViewById(R.id.tv_exam_paper_setting_rvitem_upcoming_exam).performClick();
        ExamPaperSettingsActivity settings = (ExamPaperSettingsActivity) startFrom(waitForStartedActivity());
        // No subject row is tapped before Create New Paper, and the result status later shows the
        // paper under English.
        waitForRows(settings, R.id.rv_subject_exam_paper_settings, 2);
        settings.findViewById(R.id.btn_create_new_paper_exam_paper_settings).performClick();
        ExamPaperCreationActivity paper = (ExamPaperCreationActivity) startFrom(waitForStartedActivity());
        // The mark-system switch and a max mark of 50 set the paper's own maximum; the paper name
        // field is left untouched.
        paper.findViewById(R.id.switchButton_mark_system_bottomsheet_create_new_paper).performClick();
        type(paper.findViewById(R.id.edt_max_mark_create_new_paper), "50");
        RecyclerView parts = waitForRows(paper, R.id.rv_subject_part_bottomsheet_create_new_paper, 1);
        rowText(parts, 0, R.id.cb_subject_part_name_rvitem_subject_part_selection_for_new_paper);
        android.view.View part = parts.getLayoutManager().findViewByPosition(0);
        // The first subject part is ticked and given its own mark system with a maximum of 50 as
        // well.
        part.findViewById(R.id.cb_subject_part_name_rvitem_subject_part_selection_for_new_paper).performClick();
        part.findViewById(R.id.switchButton_mark_system_rvitem_subject_part_selection_for_new_paper).performClick();
        type(part.findViewById(R.id.edt_max_mark_rvitem_subject_part_selection_for_new_paper), "50");
        paper.findViewById(R.id.btn_done_bottomsheet_create_new_paper).performClick();
        waitFor("the paper", () -> "Added Successfully".equals(latestToast()));
        // Saving the paper starts the paper settings screen again; only its class name is
        // compared.
        assertEquals(ExamPaperSettingsActivity.class.getName(), waitForStartedActivity().getComponent().getClassName());

        // The status change acts on row 2, the Annual Exam, which is then opened through
        // resultStatus(2).
        ExamAndAttendanceTest.changeStatus(2, 1);

        RecyclerView papers = resultStatus(2);
        assertEquals("Paper Name:English(Max Mark-50)", rowText(papers, 0, R.id.tv_paper_name_exam_paper_result_status));
        assertEquals("No Of Student:2", rowText(papers, 0, R.id.tv_no_of_student_exam_paper_result_status));
        // Two students and no marks yet, so the text reads 0 added and 2 not added.
        assertEquals("Mark Added  Student:0\n Mark Not Added  Student:2", rowText(papers, 0, R.id.tv_mark_added_student_exam_paper_result_status));
        // Student 0 (Aarav Gupta) gets 38 and student 1 (Kabir Singh) gets 45, both on paper 0.
        enterMark(papers, 0, "38");
        enterMark(papers, 1, "45");
        // The result status is opened afresh so the counts come from a newly started screen.
        papers = resultStatus(2);
        // After both marks the counts flip from 0/2 to 2/0.
        assertEquals("Mark Added  Student:2\n Mark Not Added  Student:0", rowText(papers, 0, R.id.tv_mark_added_student_exam_paper_result_status));

        papers.getLayoutManager().findViewByPosition(0).findViewById(R.id.btn_view_details_rvitem_exam_paper_result_status).performClick();
        RecyclerView students = waitForRows(startFrom(waitForStartedActivity()), R.id.rv_student_exam_class_result, 2);
        // Row 1 of the class result is Kabir Singh, roll 2; his result link opens his report.
        assertEquals("Kabir Singh(Class 1:A-Roll No:2)", rowText(students, 1, R.id.tv_student_name_rvitem_view_mark_class_student));
        students.getLayoutManager().findViewByPosition(1).findViewById(R.id.tv_student_result_rvitem_view_mark_class_student).performClick();
        ExamStudentResultActivity report = (ExamStudentResultActivity) startFrom(waitForStartedActivity());
        TextView rank = report.findViewById(R.id.tv_rank_student_result);
        // Kabir's 45 is above Aarav's 38 on the only paper, so his rank is 1.
        waitFor("the rank", () -> "Rank:1".equals(rank.getText().toString()));
        RecyclerView subjects = waitForRows(report, R.id.rv_student_result_exam_student_result, 1);
        rowText(subjects, 0, R.id.tv_subject_name_rvitem_student_result);
        // Each subject row holds its own nested list of papers, and its adapter is filled after
        // the row is bound, so the test waits for one paper in it.
        RecyclerView kabirs = subjects.getLayoutManager().findViewByPosition(0).findViewById(R.id.rv_student_result_subject_mark_rvitem_student_result);
        waitFor("his paper", () -> kabirs.getAdapter() != null && kabirs.getAdapter().getItemCount() == 1);
        // The paper's cell shows obtained over maximum, 45 of the 50 set when the paper was made.
        assertEquals("45/50", rowText(kabirs, 0, R.id.tv_obtained_mark_rvitem_view_mark_class_student_result_subject_mark));

        // Prev / Next go to the class's neighbours in roll order; at either end ("null") they stay.
        TextView name = report.findViewById(R.id.tv_std_name_std_mark_details);
        TextView roll = report.findViewById(R.id.tv_roll_number_std_mark_details);
        // Prev from Kabir (roll 2) must load Aarav (roll 1), and Next must then go back to Kabir.
        report.findViewById(R.id.ll_prev_student_student_mark_details).performClick();
        waitFor("Aarav's report", () -> "Aarav Gupta".equals(name.getText().toString()) && "1".equals(roll.getText().toString()));
        report.findViewById(R.id.ll_next_student_student_mark_details).performClick();
        waitFor("Kabir's report", () -> "Kabir Singh".equals(name.getText().toString()) && "2".equals(roll.getText().toString()));
        // The request count is taken before Next is pressed on the last student in roll order.
        int loads = server.requests().size();
        report.findViewById(R.id.ll_next_student_student_mark_details).performClick();
        idleFor(500);
        assertEquals("Kabir Singh", name.getText().toString());
        // After 500 ms idle, both the name and the request count must be unchanged, so Next at the
        // end neither moves nor loads anything.
        assertEquals(loads, server.requests().size());
    }

    @Test
    public void aSubjectAddedToTheClassIsAnExamSubjectWithItsPapers() throws Exception {
        com.belveria.apps.codegenius.pizero_eduok.admin.SubjectSettingActivity classSubjects = start(com.belveria.apps.codegenius.pizero_eduok.admin.SubjectSettingActivity.class);
        // The class starts with two subjects before Science is added.
        waitForRows(classSubjects, R.id.rv_subject_list_subject_setting, 2);
        classSubjects.findViewById(R.id.btn_add_new_subject_subject_setting).performClick();
        android.app.Activity add = startFrom(waitForStartedActivity());
        android.widget.Spinner choices = add.findViewById(R.id.spn_subject_add_more_subject);
        // The test waits until the spinner offers Science as its selected item before filling in
        // the code and book name.
        waitFor("Science offered", () -> choices.getAdapter() != null && "Science".equals(choices.getSelectedItem()));
        type(add.findViewById(R.id.edt_subject_code_add_more_subject), "SCI1");
        type(add.findViewById(R.id.edt_book_name_add_more_subject), "Our World");
        add.findViewById(R.id.btn_submit_subject_add_more_subject).performClick();
        waitFor("the subject added", () -> "Successfully Added".equals(latestToast()));

        // Paper setting is opened for exam row 0 this time.
        RecyclerView exams = waitForRows(start(ExamListActivity.class), R.id.rv_exam_list, 2);
        rowText(exams, 0, R.id.tv_exam_name_st_upcomming);
        exams.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_exam_paper_setting_rvitem_upcoming_exam).performClick();
        ExamPaperSettingsActivity settings = (ExamPaperSettingsActivity) startFrom(waitForStartedActivity());
        // The new subject makes three subject rows; tapping index 2 picks it, so the Practical
        // paper belongs to Science.
        tapRow(waitForRows(settings, R.id.rv_subject_exam_paper_settings, 3), 2);
        settings.findViewById(R.id.btn_create_new_paper_exam_paper_settings).performClick();
        ExamPaperCreationActivity paper = (ExamPaperCreationActivity) startFrom(waitForStartedActivity());
        type(paper.findViewById(R.id.edt_paper_name_bottomsheet_create_new_paper), "Practical");
        paper.findViewById(R.id.switchButton_mark_system_bottomsheet_create_new_paper).performClick();
        // The Practical paper gets a max mark of 40 with no subject parts ticked.
        type(paper.findViewById(R.id.edt_max_mark_create_new_paper), "40");
        paper.findViewById(R.id.btn_done_bottomsheet_create_new_paper).performClick();
        waitFor("the paper", () -> "Added Successfully".equals(latestToast()));
        // Saving starts the paper settings screen again, and the new paper must be its only paper
        // row.
        ExamPaperSettingsActivity again = (ExamPaperSettingsActivity) startFrom(waitForStartedActivity());
        RecyclerView papers = waitForRows(again, R.id.rv_exam_paper_exam_paper_settings, 1);
        assertEquals("Paper Name:Practical", rowText(papers, 0, R.id.tv_paper_name_exam_paper_list));
    }

    @Test
    public void aClassWithoutSectionsIsInTheResultOfAnExamItTakesPartIn() throws Exception {
        com.belveria.apps.codegenius.pizero_eduok.admin.AdministrationTest.addClass("Class 9 Maple");
        android.app.Activity classSubjects = start(com.belveria.apps.codegenius.pizero_eduok.admin.SubjectSettingActivity.class);
        waitForRows(classSubjects, R.id.rv_subject_list_subject_setting, 2);
        ((android.widget.Spinner) classSubjects.findViewById(R.id.spn_class_subject_setting)).setSelection(2);
        waitFor("its subjects asked for", () -> server.requests().stream().anyMatch(r -> r.contains("getClassSubject.php?class_id=CLS003")));
        classSubjects.findViewById(R.id.btn_add_new_subject_subject_setting).performClick();
        android.app.Activity add = startFrom(waitForStartedActivity());
        android.widget.Spinner choices = add.findViewById(R.id.spn_subject_add_more_subject);
        waitFor("English offered", () -> choices.getAdapter() != null && "English".equals(choices.getSelectedItem()));
        type(add.findViewById(R.id.edt_subject_code_add_more_subject), "ENG9");
        type(add.findViewById(R.id.edt_book_name_add_more_subject), "Maple Reader");
        add.findViewById(R.id.btn_submit_subject_add_more_subject).performClick();
        waitFor("the subject added", () -> "Successfully Added".equals(latestToast()));
        // The Maple Term exam is created and then set to Over on row 2 of the exam list.
        ExamAndAttendanceTest.createExam("Maple Term", -1);
        ExamAndAttendanceTest.changeStatus(2, 1);

        RecyclerView exams = waitForRows(start(ExamListActivity.class), R.id.rv_exam_list, 3);
        rowText(exams, 2, R.id.tv_status_over);
        exams.getLayoutManager().findViewByPosition(2).findViewById(R.id.tv_result_over).performClick();
        ExamClassResultStatusActivity status = (ExamClassResultStatusActivity) startFrom(waitForStartedActivity());
        RecyclerView classes = waitForRows(status, R.id.rv_class_exam_class_result_status, 3);
        // The class without sections is listed as the third class of the result status, under its
        // plain class name.
        assertEquals("Class 9 Maple", rowText(classes, 2, R.id.tv_class_section_name__vpitem_class_section_studentpass));
        // The first class's three subjects and its paper adapter are awaited so its load is
        // finished before the Maple class is tapped.
        waitForRows(status, R.id.rv_subject_exam_class_result_status, 3);
        RecyclerView papers = status.findViewById(R.id.rv_exam_paper_exam_class_result_status);
        waitFor("Class 1 A's papers", () -> papers.getAdapter() != null);
        tapRow(classes, 2);
        // After the tap the subject list must shrink to two rows, with English first.
        RecyclerView subjects = waitForRows(status, R.id.rv_subject_exam_class_result_status, 2);
        assertEquals("English", rowText(subjects, 0, R.id.tv_objname_rvitem_obj_single_selection_grid));
    }

    @Test
    public void aPaperOfASubjectPartIsListedWithThePart() throws Exception {
        RecyclerView exams = waitForRows(start(ExamListActivity.class), R.id.rv_exam_list, 2);
        rowText(exams, 0, R.id.tv_exam_name_st_upcomming);
        exams.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_exam_paper_setting_rvitem_upcoming_exam).performClick();
        ExamPaperSettingsActivity settings = (ExamPaperSettingsActivity) startFrom(waitForStartedActivity());
        // The exam already has one paper, so the new paper becomes row 1.
        waitForRows(settings, R.id.rv_exam_paper_exam_paper_settings, 1);
        settings.findViewById(R.id.btn_create_new_paper_exam_paper_settings).performClick();
        ExamPaperCreationActivity paper = (ExamPaperCreationActivity) startFrom(waitForStartedActivity());
        type(paper.findViewById(R.id.edt_paper_name_bottomsheet_create_new_paper), "Grammar Oral");
        RecyclerView parts = waitForRows(paper, R.id.rv_subject_part_bottomsheet_create_new_paper, 1);
        rowText(parts, 0, R.id.cb_subject_part_name_rvitem_subject_part_selection_for_new_paper);
        android.view.View part = parts.getLayoutManager().findViewByPosition(0);
        part.findViewById(R.id.cb_subject_part_name_rvitem_subject_part_selection_for_new_paper).performClick();
        // The first part is ticked with the grade system instead of marks, and A+ is given as its
        // maximum grade.
        part.findViewById(R.id.switchButton_grade_system_rvitem_subject_part_selection_for_new_paper).performClick();
        type(part.findViewById(R.id.edt_max_grade_rvitem_subject_part_selection_for_new_paper), "A+");
        paper.findViewById(R.id.btn_done_bottomsheet_create_new_paper).performClick();
        waitFor("the paper", () -> "Added Successfully".equals(latestToast()));
        RecyclerView papers = waitForRows(startFrom(waitForStartedActivity()), R.id.rv_exam_paper_exam_paper_settings, 2);
        assertEquals("Paper Name:Grammar Oral", rowText(papers, 1, R.id.tv_paper_name_exam_paper_list));
        // The part line shows the part's index, name and maximum grade, here 1, Grammar and A+.
        assertEquals("1-Grammar(A+)", rowText(papers, 1, R.id.tv_subject_paper_details_rvitem_exam_paper_list));
    }

    /** The exam list once a new exam, Term Test, is made and set Over in the app (the list's third row). */
    private static RecyclerView listWithATermTestOver() throws Exception {
        ExamAndAttendanceTest.createExam("Term Test", -1);
        // The new Term Test is set to Over as row 2 of a freshly started exam list.
        ExamAndAttendanceTest.changeStatus(2, 1);
        return waitForRows(start(ExamListActivity.class), R.id.rv_exam_list, 3);
    }

    @Test
    public void anExamWithFewerClassesOpensItsResultAfterABiggerExamsSecondClass() throws Exception {
        RecyclerView exams = listWithATermTestOver();
        rowText(exams, 2, R.id.tv_status_over);
        shown(exams.getLayoutManager().findViewByPosition(2).findViewById(R.id.tv_result_over)).performClick();
        android.app.Activity bigger = startFrom(waitForStartedActivity());
        // The Term Test result lists two classes; the first class's papers are awaited before the
        // second is picked.
        RecyclerView classes = waitForRows(bigger, R.id.rv_class_exam_class_result_status, 2);
        RecyclerView firstPapers = bigger.findViewById(R.id.rv_exam_paper_exam_class_result_status);
        waitFor("Class 1 A's papers", () -> firstPapers.getAdapter() != null);
        tapRow(classes, 1);
        // Picking class index 1 must send a getExamClassResultStatus request naming SEC002, and
        // background calls must finish before Back is pressed.
        waitFor("Class 1 B's result", () -> server.requests().stream().anyMatch(r -> r.contains("getExamClassResultStatus.php") && r.contains("SEC002")) && backgroundCallsDone());
        bigger.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        // The back key must finish the Term Test result screen.
        assertTrue(bigger.isFinishing());

        // The earlier exam list is reused. Its row 1 is another Over exam, whose result must show
        // its own first paper even though class index 1 was picked on the Term Test result.
        rowText(exams, 1, R.id.tv_status_over);
        shown(exams.getLayoutManager().findViewByPosition(1).findViewById(R.id.tv_result_over)).performClick();
        RecyclerView papers = waitForRows(startFrom(waitForStartedActivity()), R.id.rv_exam_paper_exam_class_result_status, 1);
        assertEquals("Paper Name:Theory(Max Mark-100)", rowText(papers, 0, R.id.tv_paper_name_exam_paper_result_status));
    }

    @Test
    public void anExamSetOverOpensItsDetails() throws Exception {
        RecyclerView exams = listWithATermTestOver();
        // An Over exam's name sits in the over-row view, not the upcoming one.
        assertEquals("Term Test", rowText(exams, 2, R.id.tv_exam_name_st_over));
        shown(exams.getLayoutManager().findViewByPosition(2).findViewById(R.id.tv_exam_detail)).performClick();
        android.content.Intent details = waitForStartedActivity();
        assertEquals(ExamDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The details screen is launched from the checked intent and shows the exam name with an
        // "Exam: " prefix.
        assertEquals("Exam: Term Test", ((TextView) startFrom(details).findViewById(R.id.tv_exam_name_exam_paper_setting)).getText().toString());
    }

    @Test
    public void submitIsNotShownBeforeAStudentIsPicked() throws Exception {
        RecyclerView papers = resultStatus(1);
        shown(papers.getLayoutManager().findViewByPosition(0).findViewById(R.id.btn_add_mark_rvitem_exam_paper_result_status)).performClick();
        ExamAddSingleStudentMarkActivity screen = (ExamAddSingleStudentMarkActivity) startFrom(waitForStartedActivity());
        RecyclerView students = waitForRows(screen, R.id.rv_student_list_exam_add_single_student_mark, 2);
        // Before any student is tapped, the submit button must not be shown.
        assertFalse(screen.findViewById(R.id.btn_submit_exam_add_single_student_mark).isShown());
        tapRow(students, 0);
        waitForRows(screen, R.id.rv_exam_paper_exam_add_single_student_mark, 1);
        // Once a student is tapped and that student's paper row loads, the submit button must be
        // shown.
        shown(screen.findViewById(R.id.btn_submit_exam_add_single_student_mark));
    }

    @Test
    public void aStudentPickedAfterAClassTapShowsHisOwnMarks() throws Exception {
        resultStatus(1).getLayoutManager().findViewByPosition(0).findViewById(R.id.btn_add_mark_rvitem_exam_paper_result_status).performClick();
        ExamAddSingleStudentMarkActivity screen = (ExamAddSingleStudentMarkActivity) startFrom(waitForStartedActivity());
        RecyclerView students = waitForRows(screen, R.id.rv_student_list_exam_add_single_student_mark, 2);
        tapRow(students, 0);
        RecyclerView papers = waitForRows(screen, R.id.rv_exam_paper_exam_add_single_student_mark, 1);
        // Student 0's first paper already has 85 before anything is typed.
        assertEquals("85", rowText(papers, 0, R.id.edt_add_mark_rvitem_exam_paper_add_mark_single_student));
        // The current adapter is kept so the test can see when tapping a class replaces it.
        Object aaravsGrid = students.getAdapter();
        tapRow(screen.findViewById(R.id.rv_class_exam_add_single_student_mark), 0);
        waitFor("the class's students again", () -> students.getAdapter() != aaravsGrid);
        // After the class tap reloads the list, student 1 must show 92, not the 85 of the student
        // picked before.
        tapRow(students, 1);
        assertEquals("92", rowText(waitForRows(screen, R.id.rv_exam_paper_exam_add_single_student_mark, 1), 0, R.id.edt_add_mark_rvitem_exam_paper_add_mark_single_student));
    }

    @Test
    public void toppersFollowAMarkEnteredInTheApp() throws Exception {
        // Aarav (student 0) gets 97 on the first paper of exam row 1, and the topper list must
        // reflect it.
        enterMark(resultStatus(1), 0, "97");
        start(AcademicActivity.class).findViewById(R.id.card_topperlist_academic).performClick();
        RecyclerView students = waitForRows(startFrom(waitForStartedActivity()), R.id.rv_student_list_exam_topper_list, 2);
        assertEquals("Aarav Gupta", rowText(students, 0, R.id.tv_student_name_rvitem_student));
        // The topper row shows the mark over the paper's maximum of 100, and the ranks of the
        // first two rows are 1 and 2.
        assertEquals("Mark:97/100", rowText(students, 0, R.id.tv_mark_rvitem_student_list_exam_rank));
        assertEquals("1", rowText(students, 0, R.id.tv_rank_rvitem_student_list_exam_rank));
        assertEquals("2", rowText(students, 1, R.id.tv_rank_rvitem_student_list_exam_rank));
    }
}
