/*
 * Robolectric tests of ClassTeacherSettingActivity as the admin reaches it: the Classes list, then
 * a class row's class-teacher button. The sectionsOf helpers walk that path and return the
 * sections list once it holds the expected count. chooseTeacher edits a row through its edit icon,
 * spinner and Done button, then waits for the return to Classes; tests reopen the screen to see
 * what was saved, and one also reads the saved row from the server's class_teacher table.
 */
package com.belveria.apps.codegenius.pizero_eduok;

import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.admin.ClassSettingActivity;
import com.belveria.apps.codegenius.pizero_eduok.cms.StaffActivity;
import com.belveria.apps.codegenius.pizero_eduok.cms.StaffDetailActivity;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The class teachers of a class's sections, from the admin's Classes screen: the list and a change. */
public class ClassTeacherTest extends CoreTest {

    /**
     * Runs before each test: staff STF00001 is logged in and the current session stored, which
     * every screen opened below starts from.
     */
    @Before
    public void loginAdmin() {
        loginStaff("STF00001");
        saveCurrentSession();
    }

    /** Classes, first class's class-teacher button: the screen with its sections. */
    private static RecyclerView sectionsOfClass1() throws Exception {
        // Two sections is the count before any test adds one; row 0 is A and row 1 is B.
        return sectionsOfClass1(2);
    }

    private static RecyclerView sectionsOfClass1(int count) throws Exception {
        // Class 1 is row 0 of the two classes listed.
        return sectionsOfClass(0, 2, count);
    }

    /** Classes (classCount of them), the class-teacher button of the row: the screen with its sections. */
    private static RecyclerView sectionsOfClass(int classRow, int classCount, int count) throws Exception {
        ClassSettingActivity classes = start(ClassSettingActivity.class);
        RecyclerView list = classes.findViewById(R.id.rv_class_list_class_setting);
        // Waiting for the exact class count, not just a non-empty list, makes the row index below
        // point at the intended class once all classes have loaded.
        waitFor("the classes", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == classCount);
        row(list, classRow).findViewById(R.id.btn_class_teacher_rvitem_class_name_class_setting_cms_setting).performClick();
        // The button opens the sections screen through an intent, which is waited for and turned
        // into a running activity here.
        ClassTeacherSettingActivity screen = (ClassTeacherSettingActivity) startFrom(waitForScreen(ClassTeacherSettingActivity.class));
        RecyclerView sections = screen.findViewById(R.id.rv_class_class_teacher);
        waitFor("the sections", () -> sections.getAdapter() != null && sections.getAdapter().getItemCount() == count);
        return sections;
    }

    @Test
    public void eachSectionShowsItsStudentsAndClassTeacherWithTheStaffToChooseFrom() throws Exception {
        View sectionB = row(sectionsOfClass1(), 1);
        assertEquals("Class 1 : B", text(sectionB, R.id.tv_class_section_name_rvitem_class_teacher));
        assertEquals("1 Students", text(sectionB, R.id.tv_student_rvitem_class_teacher));
        assertEquals("Meena Iyer", text(sectionB, R.id.tv_class_teacher_name_rvitem_class_teacher_setting));
        Spinner staff = sectionB.findViewById(R.id.spn_class_teacher_rvitem_class_teacher_setting);
        assertEquals(3, staff.getCount());
        assertEquals("Anita Sharma", staff.getItemAtPosition(0));
    }

    @Test
    public void anotherTeacherChosenIsSavedAndShownOnTheSection() throws Exception {
        View sectionA = row(sectionsOfClass1(), 0);
        chooseTeacher(sectionA, 1);
        // Checked on the server side too: the first class_teacher row now holds the staff id of
        // spinner position 1.
        assertEquals("STF00002", server.rows("class_teacher").get(0).get("staff_id").getAsString());
        // The screen is opened again so the names come from a fresh load, not from the edited row.
        RecyclerView sections = sectionsOfClass1();
        assertEquals("Ravi Kumar", text(row(sections, 0), R.id.tv_class_teacher_name_rvitem_class_teacher_setting));
        assertEquals("Meena Iyer", text(row(sections, 1), R.id.tv_class_teacher_name_rvitem_class_teacher_setting));

        // His profile, from the staff list, now lists the subjects of the class he teaches.
        StaffActivity staff = start(StaffActivity.class);
        RecyclerView list = staff.findViewById(R.id.rv_staff_staff);
        waitFor("the staff", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        // Row 1 of the three staff is the teacher just chosen, whose profile opens next.
        tapRow(list, 1);
        StaffDetailActivity profile = (StaffDetailActivity) startFrom(waitForScreen(StaffDetailActivity.class));
        RecyclerView subjects = profile.findViewById(R.id.rv_teach_subjects);
        waitFor("his subjects", () -> subjects.getAdapter() != null && subjects.getAdapter().getItemCount() == 2);
        assertEquals("English (Class Teacher)", text(row(subjects, 0), R.id.tv_subject_teach));
        assertEquals("Mathematics (Class Teacher)", text(row(subjects, 1), R.id.tv_subject_teach));
        RecyclerView classes = row(subjects, 0).findViewById(R.id.rv_clesses);
        assertEquals(1, classes.getAdapter().getItemCount());
        assertEquals("Class 1", text(row(classes, 0), R.id.tv_class));
    }

    @Test
    public void aSectionAddedInTheAppNamesItsClassAndTheTeacherChosenForIt() throws Exception {
        // Adds section C to Class 1 through the administration test's helper, so Class 1 now has
        // three sections and C is row 2.
        com.belveria.apps.codegenius.pizero_eduok.admin.AdministrationTest.addSectionCToClass1();
        View sectionC = row(sectionsOfClass1(3), 2);
        assertEquals("Class 1 : C", text(sectionC, R.id.tv_class_section_name_rvitem_class_teacher));
        assertEquals("0 Students", text(sectionC, R.id.tv_student_rvitem_class_teacher));
        chooseTeacher(sectionC, 1);
        assertEquals("Ravi Kumar", text(row(sectionsOfClass1(3), 2), R.id.tv_class_teacher_name_rvitem_class_teacher_setting));
    }

    @Test
    public void aClassWithoutSectionsGetsTheTeacherChosenForIt() throws Exception {
        // The new class is third in the classes list, so its row is 2 of 3, and its sections
        // screen shows a single row.
        com.belveria.apps.codegenius.pizero_eduok.admin.AdministrationTest.addClass("Class 6 Maple");
        View maple = row(sectionsOfClass(2, 3, 1), 0);
        // With no section, the row label names only the class.
        assertEquals("Class :Class 6 Maple", text(maple, R.id.tv_class_section_name_rvitem_class_teacher));
        chooseTeacher(maple, 2);
        assertEquals("Meena Iyer", text(row(sectionsOfClass(2, 3, 1), 0), R.id.tv_class_teacher_name_rvitem_class_teacher_setting));
    }

    /** Picks the teacher at the spinner position on the row's edit view and saves it (Done). */
    private static void chooseTeacher(View row, int position) throws Exception {
        row.findViewById(R.id.iv_edit_rvitem_class_teacher_setting).performClick();
        ((Spinner) row.findViewById(R.id.spn_class_teacher_rvitem_class_teacher_setting)).setSelection(position);
        row.findViewById(R.id.btn_done_rvitem_class_teacher_setting).performClick();
        // Saving returns to the Classes screen; the toast confirms the change was accepted.
        waitForScreen(ClassSettingActivity.class);
        assertEquals("Successfully Updated", latestToast());
    }
}
