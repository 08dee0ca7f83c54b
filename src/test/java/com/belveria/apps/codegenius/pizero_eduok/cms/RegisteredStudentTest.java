/*
 * Registers one student at the admission desk before each test, then follows her through the admin
 * screens: the app-user matrix, the parents' login, the credentials list, roll numbers and fee
 * special cases. The tests rely on the registration giving her enrollment number STU00006 in Class
 * 1 B. She is that section's second row, after STU00004, and her contact number 9100000099 also
 * serves as her login password. List rows are read by position with rowText and tapped with
 * tapRow. The server's rows and request log are read directly to confirm what a screen saved.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import android.view.View;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.RollNumberManagementActivity;
import com.belveria.apps.codegenius.pizero_eduok.admin.AppUserMatrixActivity;
import com.belveria.apps.codegenius.pizero_eduok.admin.AppUserStudentActivity;
import com.belveria.apps.codegenius.pizero_eduok.admin.CreateSpecialCaseActivity;
import com.belveria.apps.codegenius.pizero_eduok.admin.FeeSpecialCaseStudentActivity;
import com.belveria.apps.codegenius.pizero_eduok.admin.SelectSpecialStudentActivity;
import com.belveria.apps.codegenius.pizero_eduok.admin.StudentPassListActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;

import Fragments.FragmentNotInstalledStudent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A student registered at the clerk's admission desk, as the admin's student screens then show him. */
public class RegisteredStudentTest extends ClerkTest {

    /** Neha Rao, registered in Class 1 B with one contact number (STU00006). */
    @Before
    public void registerNeha() throws Exception {
        // The remaining arguments give Kiran Rao and her one contact number; the success screen's
        // intent confirms the registration went through before any test looks for her.
        AdmissionAndFeeTest.register(start(AdmissionActivity.class), "Neha", "Rao", "Kiran Rao", "9100000099");
        assertEquals(RegistrationSuccessActivity.class.getName(), waitForStartedActivity().getComponent().getClassName());
    }

    @Test
    public void sheIsListedAmongHerSectionsAppUsersWithoutTheApp() throws Exception {
        AppUserMatrixActivity matrix = start(AppUserMatrixActivity.class);
        RecyclerView cells = waitForRows(matrix, R.id.rv_class_list_class_selection, 3);
        // Row 1 of the matrix is Class 1 B; the test waits for its cell to read 1/2 with her
        // counted before tapping it.
        waitFor("Class 1 B's app users", () -> "1/2".equals(rowText(cells, 1, R.id.tv_student_rvitem_class_section)));
        cells.getLayoutManager().findViewByPosition(1).findViewById(R.id.ll_parent_rvitem_class_section).performClick();
        android.content.Intent opened = waitForStartedActivity();
        // The section travels as the SECTION_ID extra, so the opened screen lists SEC002, Class 1
        // B.
        assertEquals("SEC002", opened.getStringExtra("SECTION_ID"));
        AppUserStudentActivity users = (AppUserStudentActivity) startFrom(opened);
        ((androidx.viewpager.widget.ViewPager) users.findViewById(R.id.viewpager)).setCurrentItem(2);
        // A one-element array lets the lambda hand back the view it finds, since a lambda can
        // capture only effectively final locals.
        View[] page = new View[1];
        waitFor("the section's students without the app", () -> {
            // The page fragment and its view may not exist right after setCurrentItem(2), so the
            // search repeats until a FragmentNotInstalledStudent has a view whose count reads
            // Students(1).
            for (Fragment shown : users.getSupportFragmentManager().getFragments()) {
                if (shown instanceof FragmentNotInstalledStudent && shown.getView() != null) page[0] = shown.getView();
            }
            return page[0] != null && "Students(1)".equals(((android.widget.TextView) page[0].findViewById(R.id.tv_student_count_fragment_student)).getText().toString());
        });
        assertEquals("Neha Rao", rowText(page[0].findViewById(R.id.rv_student_fragment_student), 0, R.id.tv_student_name_rvitem_student));
    }

    @Test
    public void sheLogsInToTheParentsPanelWithHerEnrollmentNumberAndContactNumber() throws Exception {
        com.belveria.apps.codegenius.pizero_eduok.LoginActivity login = start(com.belveria.apps.codegenius.pizero_eduok.LoginActivity.class);
        ((android.widget.EditText) login.findViewById(R.id.edt_user_email_login)).setText("STU00006");
        ((android.widget.EditText) login.findViewById(R.id.edt_password_login)).setText("9100000099");
        login.findViewById(R.id.btn_login).performClick();
        android.content.Intent panel = waitForStartedActivity();
        assertEquals(com.belveria.apps.codegenius.pizero_eduok.parents.ParentsMainActivity.class.getName(), panel.getComponent().getClassName());
        android.app.Activity parents = startFrom(panel);
        // Her enrollment number is the user id and her contact number the password; the panel
        // header must then show her section as Class 1:B.
        waitFor("her class on the panel", () -> "Class 1:B".equals(((android.widget.TextView) parents.findViewById(R.id.tv_class_section_main)).getText().toString()));
    }

    @Test
    public void herCredentialsAreListedWithHerContactNumber() throws Exception {
        StudentPassListActivity screen = start(StudentPassListActivity.class);
        RecyclerView sections = waitForRows(screen, R.id.rv_class_student_pass_list, 3);
        // Both lists must finish their first load (three sections, two students) before the tap,
        // or that load could be mistaken for Class 1 B's.
        waitForRows(screen, R.id.rv_student_student_pass_list, 2);
        tapRow(sections, 1);
        RecyclerView students = screen.findViewById(R.id.rv_student_student_pass_list);
        // The earlier list also had two rows, so the wait also needs row 0 to be STU00004 to tell
        // Class 1 B's reload apart from it.
        waitFor("Class 1 B's students", () -> students.getAdapter().getItemCount() == 2
                && "STU00004".equals(rowText(students, 0, R.id.tv_enrollment_no_rvitem_student)));
        assertEquals("User id:STU00004,password:student123", rowText(students, 0, R.id.tv_user_id_rvitem_student));
        assertEquals("Neha Rao", rowText(students, 1, R.id.tv_student_name_rvitem_student));
        assertEquals("9100000099", rowText(students, 1, R.id.tv_mobile_no_rvitem_student));
        students.getLayoutManager().findViewByPosition(1).findViewById(R.id.ll_student_details).performClick();
        // The details screen's number button opens a bottom sheet of her contact numbers, and she
        // has exactly one.
        startFrom(waitForStartedActivity()).findViewById(R.id.btn_select_no_rvitem_student).performClick();
        RecyclerView numbers = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.rv_contact_list_bottomsheet_student_contact_selection);
        waitFor("her one number to pick", () -> numbers.getAdapter() != null && numbers.getAdapter().getItemCount() == 1);
    }

    @Test
    public void herSectionsRollNumbersAreRolledOutAndEditedWithHers() throws Exception {
        RollNumberManagementActivity screen = start(RollNumberManagementActivity.class);
        // Before the roll-out her roll-number field is empty, hence the empty string.
        class1B(screen, "");
        screen.findViewById(R.id.btn_roll_out_from_1_roll_number_management).performClick();
        // Rolling out from 1 numbers the section in list order; she is second, so the server's row
        // gets 2.
        waitFor("her roll number", () -> "2".equals(rollNo("STU00006")));

        RollNumberManagementActivity again = start(RollNumberManagementActivity.class);
        // A fresh screen must show her 2 before the edit; setting 7 and submitting all then writes
        // 7.
        View neha = class1B(again, "2").getLayoutManager().findViewByPosition(1);
        neha.findViewById(R.id.btn_edit_rvitem_student_list_manage_roll_manage_number).performClick();
        ((android.widget.EditText) neha.findViewById(R.id.edt_roll_number_rvitem_student_list_manage_roll_manage_number)).setText("7");
        again.findViewById(R.id.btn_submit_all_roll_number_management).performClick();
        waitFor("her new roll number", () -> "7".equals(rollNo("STU00006")));
    }

    /** Class 1 B picked on the roll-number screen's class strip, once it lists her with the roll number. */
    private static RecyclerView class1B(RollNumberManagementActivity screen, String roll) throws Exception {
        // The student list is awaited at two rows before the class tap, so its first load is not
        // taken for Class 1 B's. The wait ends only when row 1 is her with the given roll text.
        RecyclerView students = waitForRows(screen, R.id.rv_student_roll_number_management, 2);
        tapRow(waitForRows(screen, R.id.rv_class_class_fee_setting, 3), 1);
        waitFor("Class 1 B's students", () -> students.getAdapter().getItemCount() == 2
                && "Neha Rao(STU00006)".equals(rowText(students, 1, R.id.tv_student_name_rvitem_student))
                && roll.equals(rowText(students, 1, R.id.edt_roll_number_rvitem_student_list_manage_roll_manage_number)));
        return students;
    }

    /**
     * Returns null both when no row matches and when the row has no student_roll_no, so a waitFor
     * comparing against "2" keeps polling in either case.
     */
    private static String rollNo(String enrollmentNo) {
        for (com.google.gson.JsonObject row : server.rows("student")) {
            if (enrollmentNo.equals(row.get("student_enrollment_no").getAsString())) {
                return row.has("student_roll_no") ? row.get("student_roll_no").getAsString() : null;
            }
        }
        return null;
    }

    @Test
    public void aSpecialFeeSetForHerListsHerAsASpecialCase() throws Exception {
        FeeSpecialCaseStudentActivity cases = start(FeeSpecialCaseStudentActivity.class);
        cases.findViewById(R.id.btn_create_special_case_special_case_student).performClick();
        SelectSpecialStudentActivity picker = (SelectSpecialStudentActivity) startFrom(waitForStartedActivity());
        // The picker opens on the siblings tab; the test switches to the students tab.
        assertEquals(R.id.navigation_siblings, ((BottomNavigationView) picker.findViewById(R.id.bnv_siblings_or_students)).getSelectedItemId());
        shown(picker.findViewById(R.id.navigation_students)).performClick();
        Spinner section = picker.findViewById(R.id.spnSection);
        waitFor("Class 1's sections", () -> section.getAdapter() != null && section.getAdapter().getCount() == 2);
        // Class 1 has two sections, and index 1 is section B.
        section.setSelection(1);
        RecyclerView students = picker.findViewById(R.id.rv_students);
        waitFor("Class 1 B's students", () -> students.getAdapter() != null && students.getAdapter().getItemCount() == 2
                && "Neha Rao".equals(rowText(students, 1, R.id.tv_student_name_rvitem_student)));
        tapRow(students, 1);

        CreateSpecialCaseActivity form = (CreateSpecialCaseActivity) startFrom(waitForStartedActivity());
        RecyclerView fees = waitForRows(form, R.id.rvspacialCase, 2);
        // Editing waits until the form's content is visible and the request log shows the
        // fee-collected check was sent.
        waitFor("her fee shown as not collected", () -> form.findViewById(R.id.ll_content_special_case).getVisibility() == View.VISIBLE
                && server.requests().toString().contains("checkIfStudentFeeCollected.php"));
        View tuition = fees.getLayoutManager().findViewByPosition(0);
        // The row's same button is clicked before and after typing; only after the second click
        // does the Success toast appear.
        shown(tuition.findViewById(R.id.btn_spacial_fee_value)).performClick();
        typeInto(tuition.findViewById(R.id.et_fee_spacial_value), "900.50");
        tuition.findViewById(R.id.btn_spacial_fee_value).performClick();
        waitFor("the special fee saved", () -> "Success".equals(latestToast()));
        // Saved as typed, with the regular tuition fee (1500) sent as the old value.
        com.google.gson.JsonObject saved = server.rows("student_special_fee").stream()
                .filter(row -> "STU00006".equals(row.get("student_enrollment_no").getAsString())).findFirst().get();
        assertEquals("900.50", saved.get("special_value").getAsString());
        String sent = server.requests().stream().filter(r -> r.contains("updateSpecialFee.php")).findFirst().get();
        // The surrounding ampersands make the match exact, so a value such as 15000 would not
        // pass.
        assertTrue(sent, sent.contains("&fee_value_old=1500&"));

        FeeSpecialCaseStudentActivity again = start(FeeSpecialCaseStudentActivity.class);
        RecyclerView classes = waitForRows(again, R.id.rv_class_class_fee_setting, 3);
        tapRow(classes, 1);
        RecyclerView special = again.findViewById(R.id.rv_spacialStudent);
        // Back on the case list, Class 1 B must show her as its only special case.
        waitFor("Class 1 B's special case", () -> special.getAdapter() != null && special.getAdapter().getItemCount() == 1
                && "Neha Rao".equals(rowText(special, 0, R.id.tv_student_name_spacialStudent)));
    }
}
