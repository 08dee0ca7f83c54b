/*
 * Drives the roll-number management screen and checks both what it shows and what the server's
 * student rows hold after each action. Each test logs in a staff member and saves the current
 * session before starting the screen. It then waits until the student list's adapter holds the
 * expected row count. Some tests first change server data directly through its endpoints,
 * registering students or overwriting roll numbers, so the screen starts from a known order.
 * Assertions read back the server's "student" and "student_class" rows, the latest toast and the
 * last request's query string.
 */
package com.belveria.apps.codegenius.pizero_eduok;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Test;

import java.io.InputStream;
import java.net.URL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Roll and admission numbers of a class section. */
public class RollNumberTest extends CoreTest {

    /**
     * Ids inside each student row: ROLL and ADMISSION are the editable number fields, and the two
     * button ids are their edit buttons. Tapping a button once turns it to "SAVE"; tapping it
     * again submits the field.
     */
    private static final int ROLL = R.id.edt_roll_number_rvitem_student_list_manage_roll_manage_number;
    private static final int ROLL_BUTTON = R.id.btn_edit_rvitem_student_list_manage_roll_manage_number;
    private static final int ADMISSION = R.id.edt_admission_number_rvitem_student_list_manage_roll_manage_number;
    private static final int ADMISSION_BUTTON = R.id.btn_edit_admission_no_rvitem_student_list_manage_roll_manage_number;
    /**
     * NAME is the name view inside a student row; CLASS_NAME is the label of a class strip entry,
     * whose text and colour the tests read.
     */
    private static final int NAME = R.id.tv_student_name_rvitem_student;
    private static final int CLASS_NAME = R.id.tv_class_section_name__vpitem_class_section_studentpass;

    /** The clerk's roll-number screen on its first class strip entry, Class 1 A. */
    private RecyclerView startWithClass1A() throws Exception {
        // Class 1 A holds two students on the server unless a test registers more, so two rows
        // mean the list has loaded.
        return startWithClass1A(2);
    }

    /**
     * count is the row total to wait for; a test that registered extra students must pass the new
     * total, or the wait is never met. Login and saveCurrentSession come before start so the
     * screen loads with a staff member and session in place.
     */
    private RecyclerView startWithClass1A(int count) throws Exception {
        loginStaff("STF00002");
        saveCurrentSession();
        RollNumberManagementActivity screen = start(RollNumberManagementActivity.class);
        final RecyclerView students = screen.findViewById(R.id.rv_student_roll_number_management);
        waitFor("Class 1 A's students", () -> students.getAdapter() != null && students.getAdapter().getItemCount() == count);
        return students;
    }

    /**
     * The class strip sits in the same activity as the student list, so it is reached through the
     * list's context; the cast holds only while the list belongs to a
     * RollNumberManagementActivity.
     */
    private static RecyclerView classStrip(RecyclerView students) {
        return ((RollNumberManagementActivity) students.getContext()).findViewById(R.id.rv_class_class_fee_setting);
    }

    /** Taps the class strip's entry once the screen's loader is gone, and lets its students load. */
    private static void tapClass(RecyclerView students, int position) throws Exception {
        // shown makes sure the strip entry is laid out before tapRow touches it. The second wait
        // lets the tapped section's student request finish before callers read the adapter.
        waitForLoads("the screen's loads");
        shown(row(classStrip(students), position));
        tapRow(classStrip(students), position);
        waitForLoads("the class's students");
    }

    /**
     * Registers a student in Class 1 A through the server's registration endpoint, under the
     * enrollment number sent with it (the stand-in's own numbers, STU00001 on, are of one width).
     */
    private static void registerInClass1A(String enrollmentNo, String name) throws Exception {
        // The request goes straight to the server, bypassing the app, with fixed school, session,
        // class and section ids that place the student in Class 1 A. The admission number is
        // "ADM0" plus the enrollment number, e.g. "ADM09" for "9".
        InputStream answer = new URL(server.baseUrl() + "PiZeroApi_Live/ver1/registerStudent.php?school_code=1001&session_id=SSN00002"
                + "&student_enrollment_no=" + enrollmentNo + "&student_name=" + name + "&gender=Female&father_name=Ajay&board_id=BRD001"
                + "&medium_id=MED001&class_id=CLS001&section_id=SEC001&admission_type=Re&staff_id=STF00002&contact1=9100000099"
                + "&admission_no=ADM0" + enrollmentNo).openStream();
        // The stream is opened only so the request is made; it is closed without reading the
        // answer.
        answer.close();
    }

    /**
     * Linear scan of the server's student rows, where the first match wins; when none matches, an
     * AssertionError carrying the enrollment number fails the test.
     */
    private static JsonObject student(String enrollmentNo) {
        for (JsonObject row : server.rows("student")) {
            if (row.get("student_enrollment_no").getAsString().equals(enrollmentNo)) return row;
        }
        throw new AssertionError(enrollmentNo);
    }

    /** Gives a student another roll number through the server's own endpoint. */
    private static void setRollNumber(String enrollmentNo, String rollNo) throws Exception {
        // Roll numbers set this way before the screen starts give the roll-out tests a starting
        // order that differs from the result they expect.
        InputStream answer = new URL(server.baseUrl() + "PiZeroApi_Live/ver1/updateStudentRollNumber.php?student_id="
                + enrollmentNo + "&session_id=SSN00002&student_roll_no=" + rollNo).openStream();
        answer.close();
    }

    @Test
    public void classSectionListsItsStudentsWithRollAndAdmissionNumbers() throws Exception {
        // Class 1 A lists STU00001 then STU00003 with their roll and admission numbers. The strip
        // holds three sections, and each label shows the class and the section on two lines.
        RecyclerView students = startWithClass1A();
        View first = row(students, 0);
        assertEquals("Aarav Gupta(STU00001)", text(first, R.id.tv_student_name_rvitem_student));
        assertEquals("S/O: Rakesh Gupta", text(first, R.id.tv_father_name_rvitem_student));
        assertEquals("1", text(first, ROLL));
        assertEquals("ADM001", text(first, ADMISSION));
        assertEquals("Kabir Singh(STU00003)", text(row(students, 1), R.id.tv_student_name_rvitem_student));
        RecyclerView classes = ((RollNumberManagementActivity) students.getContext()).findViewById(R.id.rv_class_class_fee_setting);
        assertEquals(3, classes.getAdapter().getItemCount());
        assertEquals("Class 1\nB", text(row(classes, 1), R.id.tv_class_section_name__vpitem_class_section_studentpass));
    }

    @Test
    public void rollOutFromOneNumbersByEnrollmentNumber() throws Exception {
        // Rolls 7 and 4 are out of order, so numbering by enrollment number must bring STU00001 to
        // 1 and STU00003 to 2. STU00004, in Class 1 B, ends at roll 1.
        setRollNumber("STU00001", "7");
        setRollNumber("STU00003", "4");
        RecyclerView students = startWithClass1A();
        // The update restarts the screen, so the test waits for the new start before reading the
        // toast and the server rows.
        tap((RollNumberManagementActivity) students.getContext(), R.id.btn_roll_out_from_1_roll_number_management);
        waitForScreen(RollNumberManagementActivity.class);
        assertEquals("Successfully Updated", latestToast());
        assertEquals("1", student("STU00001").get("student_roll_no").getAsString());
        assertEquals("2", student("STU00003").get("student_roll_no").getAsString());
        assertEquals("1", student("STU00004").get("student_roll_no").getAsString());
    }

    @Test
    public void rollOutAlphabeticallyNumbersByName() throws Exception {
        // The starting rolls put STU00003 ahead of STU00001, so the alphabetical roll-out must
        // reverse them back to 1 and 2.
        setRollNumber("STU00001", "2");
        setRollNumber("STU00003", "1");
        RecyclerView students = startWithClass1A();
        tap((RollNumberManagementActivity) students.getContext(), R.id.btn_roll_out_alphabatic_roll_number_management);
        waitForScreen(RollNumberManagementActivity.class);
        assertEquals("1", student("STU00001").get("student_roll_no").getAsString());
        assertEquals("2", student("STU00003").get("student_roll_no").getAsString());
    }

    @Test
    public void oneRollNumberIsEditedAndSaved() throws Exception {
        RecyclerView students = startWithClass1A();
        View kabir = row(students, 1);
        Button edit = kabir.findViewById(ROLL_BUTTON);
        // The first click switches the row into editing. Clicking again with the field emptied is
        // refused with the "Enter Roll Number" toast.
        edit.performClick();
        assertEquals("SAVE", edit.getText().toString());
        ((android.widget.EditText) kabir.findViewById(ROLL)).setText("");
        edit.performClick();
        assertEquals("Enter Roll Number", latestToast());

        ((android.widget.EditText) kabir.findViewById(ROLL)).setText("9");
        // Saving 9 over the old roll 2 changes both the student row and the student_class row. The
        // request also carries the old value as student_roll_no_old=2.
        edit.performClick();
        waitForScreen(RollNumberManagementActivity.class);
        assertEquals("Successfully updated", latestToast());
        assertEquals("9", student("STU00003").get("student_roll_no").getAsString());
        // His class entry, which the pay list and the profile read, follows.
        assertEquals("9", server.rows("student_class").stream().filter(r -> r.get("student_enrollment_no").getAsString().equals("STU00003"))
                .findFirst().get().get("student_roll_no").getAsString());
        assertTrue(lastRequest("updateStudentRollNumber.php").contains("student_roll_no_old=2"));
    }

    @Test
    public void oneAdmissionNumberIsEditedAndSaved() throws Exception {
        RecyclerView students = startWithClass1A();
        View aarav = row(students, 0);
        Button edit = aarav.findViewById(ADMISSION_BUTTON);
        // Same two-click edit as for the roll number; the update request carries the previous
        // admission number as sr_admission_no_old.
        edit.performClick();
        ((android.widget.EditText) aarav.findViewById(ADMISSION)).setText("ADM101");
        edit.performClick();
        waitForScreen(RollNumberManagementActivity.class);
        assertEquals("ADM101", student("STU00001").get("sr_admission_no").getAsString());
        assertTrue(lastRequest("updateStudentAdmissionNumber.php").contains("sr_admission_no_old=ADM001"));
    }

    @Test
    public void submitAllSendsOnlyTheChangedNumbers() throws Exception {
        RecyclerView students = startWithClass1A();
        RollNumberManagementActivity screen = (RollNumberManagementActivity) students.getContext();
        View aarav = row(students, 0);
        View kabir = row(students, 1);
        // Opening a field for editing reveals the submit-all button. Only the edited fields change
        // on the server: the first row's roll and the second row's admission number. The first
        // row's admission and the second row's roll keep their server values.
        aarav.findViewById(ROLL_BUTTON).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btn_submit_all_roll_number_management).getVisibility());
        ((android.widget.EditText) aarav.findViewById(ROLL)).setText("5");
        kabir.findViewById(ADMISSION_BUTTON).performClick();
        ((android.widget.EditText) kabir.findViewById(ADMISSION)).setText("ADM303");
        tap(screen, R.id.btn_submit_all_roll_number_management);

        waitForScreen(RollNumberManagementActivity.class);
        assertEquals("5", student("STU00001").get("student_roll_no").getAsString());
        assertEquals("ADM001", student("STU00001").get("sr_admission_no").getAsString());
        assertEquals("2", student("STU00003").get("student_roll_no").getAsString());
        assertEquals("ADM303", student("STU00003").get("sr_admission_no").getAsString());
    }

    @Test
    public void aSectionWithoutStudentsPickedAfterOneWithStudentsShowsNone() throws Exception {
        // The admin STF00001 adds an empty section C to Class 1 first; startWithClass1A then logs
        // in the clerk STF00002 for the screen itself.
        loginStaff("STF00001");
        saveCurrentSession();
        com.belveria.apps.codegenius.pizero_eduok.admin.AdministrationTest.addSectionCToClass1();
        RecyclerView students = startWithClass1A();
        // Making the second Class 1 A row visible ensures there are laid-out rows that could
        // wrongly stay after switching sections.
        shown(row(students, 1));
        assertEquals("Class 1\nC", text(row(classStrip(students), 2), CLASS_NAME));
        tapClass(students, 2);
        // Both checks are needed: the adapter can report zero items while old row views are still
        // attached to the list.
        assertEquals(0, students.getAdapter().getItemCount());
        assertEquals("Class 1 A's rows left shown", 0, students.getChildCount());
    }

    @Test
    public void anUpdateOnTheSecondClassReopensTheScreenOnIt() throws Exception {
        RecyclerView students = startWithClass1A();
        tapClass(students, 1);
        assertEquals("Sara Khan(STU00004)", text(row(students, 0), NAME));
        // A roll-out on Class 1 B restarts the screen. startFrom builds the new instance from the
        // intent it was started with.
        shown(((RollNumberManagementActivity) students.getContext()).findViewById(R.id.btn_roll_out_from_1_roll_number_management)).performClick();

        RollNumberManagementActivity again = (RollNumberManagementActivity) startFrom(waitForScreen(RollNumberManagementActivity.class));
        RecyclerView shownAgain = again.findViewById(R.id.rv_student_roll_number_management);
        waitFor("the students", () -> shownAgain.getAdapter() != null);
        waitForLoads("the students");
        // The restarted screen is back on Class 1 B, with its single student, and that strip
        // entry's label takes highlight_color1.
        assertEquals("Sara Khan(STU00004)", text(row(shownAgain, 0), NAME));
        assertEquals(1, shownAgain.getAdapter().getItemCount());
        TextView class1B = row(classStrip(shownAgain), 1).findViewById(CLASS_NAME);
        assertEquals(again.getResources().getColor(R.color.highlight_color1), class1B.getCurrentTextColor());
    }

    @Test
    public void rollOutFromOneTakesShorterEnrollmentNumbersFirst() throws Exception {
        // As plain text "10" would sort before "9". The expected rolls show that shorter
        // enrollment numbers come first: "9" (one character) gets 1, "10" (two) gets 2, and
        // STU00001 (eight) gets 3.
        registerInClass1A("9", "Ira");
        registerInClass1A("10", "Tara");
        // Four rows now: the two registered students plus Class 1 A's original two.
        RecyclerView students = startWithClass1A(4);
        shown(((RollNumberManagementActivity) students.getContext()).findViewById(R.id.btn_roll_out_from_1_roll_number_management)).performClick();
        waitForScreen(RollNumberManagementActivity.class);
        assertEquals("1", student("9").get("student_roll_no").getAsString());
        assertEquals("2", student("10").get("student_roll_no").getAsString());
        assertEquals("3", student("STU00001").get("student_roll_no").getAsString());
    }
}
