/*
 * Checks the clerk's add-staff form. It covers a full registration with one qualification, refusal
 * of a missing name and of an impossible birth date, the joining date's hint and picker, and that
 * the gender ticked by default is the one stored. fillForm puts the same valid values into every
 * field except gender and qualification, and tests then override single fields.
 * addStaffFromTheStaffList reaches the form through the staff list's add button. A refusal is
 * proven by showing that no request to registerStaff.php reached the server.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.belveria.apps.codegenius.pizero_eduok.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class StaffRegistrationTest extends ClerkTest {

    /**
     * The method is static and package-private, so other tests in this package can call it.
     */
    static void fillForm(StaffRegistrationActivity screen) throws Exception {
        Spinner department = screen.findViewById(R.id.spn_department_staff_registration);
        // Two departments are expected. Position 1 is the second one, which the registration test
        // checks is DPT002.
        waitFor("the departments", () -> department.getAdapter() != null && department.getAdapter().getCount() == 2);
        department.setSelection(1);
        ((EditText) screen.findViewById(R.id.edt_staff_name_staff_registration)).setText("Nikhil Rao");
        ((EditText) screen.findViewById(R.id.edt_staff_phone_staff_registration)).setText("9000000044");
        ((Spinner) screen.findViewById(R.id.spn_dob_dd_staff_registration)).setSelection(5);
        ((Spinner) screen.findViewById(R.id.spn_dob_mm_staff_registration)).setSelection(6);
        ((Spinner) screen.findViewById(R.id.spn_dob_year_staff_registration)).setSelection(30);
        ((TextView) screen.findViewById(R.id.tv_staff_date_of_joining_staff_registration)).setText("2026-06-01");
    }

    @Test
    public void registeringAStaffMemberWithAQualificationStoresIt() throws Exception {
        StaffRegistrationActivity screen = start(StaffRegistrationActivity.class);
        fillForm(screen);
        screen.findViewById(R.id.btn_add_qualification_staff_registration).performClick();
        AddQualificationActivity qualification = (AddQualificationActivity) startFrom(waitForStartedActivity());
        ((EditText) qualification.findViewById(R.id.edt_staff_degree_add_qualification)).setText("B.Ed");
        ((EditText) qualification.findViewById(R.id.edt_university_add_qualification)).setText("City University");
        ((EditText) qualification.findViewById(R.id.edt_staff_percentage_add_qualification)).setText("72");
        ((Spinner) qualification.findViewById(R.id.spn_passing_year_add_qualification)).setSelection(3);
        qualification.findViewById(R.id.btn_add_qualification_add_qualification).performClick();
        // mQualificationList is read through the class, so the qualification added on the other
        // screen is visible here.
        assertEquals(1, StaffRegistrationActivity.mQualificationList.size());

        screen.findViewById(R.id.btn_submit_staff_registration).performClick();
        Intent next = waitForStartedActivity();
        assertEquals(StaffRegistrationSuccessActivity.class.getName(), next.getComponent().getClassName());
        com.google.gson.JsonObject stored = null;
        // The last login row named Nikhil Rao is kept. If there is none, stored stays null and the
        // next line fails.
        for (com.google.gson.JsonObject row : server.rows("login")) {
            if (row.has("staff_name") && "Nikhil Rao".equals(row.get("staff_name").getAsString())) {
                stored = row;
            }
        }
        assertEquals(stored.get("staff_id").getAsString(), next.getStringExtra("STAFF_ID"));
        assertEquals("DPT002", stored.get("department_id").getAsString());
        StaffActivity list = start(StaffActivity.class);
        // The new staff member makes a fourth row, and row 3 is expected to be him, with DPT002
        // shown as Accounts Dept (Admin).
        waitForRows(list, R.id.rv_staff_staff, 4);
        assertEquals("Accounts Dept (Admin)", rowText(list.findViewById(R.id.rv_staff_staff), 3, R.id.tv_department_rvitem_stafflist));
        tapRow(list.findViewById(R.id.rv_staff_staff), 3);
        StaffDetailActivity details = (StaffDetailActivity) startFrom(waitForStartedActivity());
        // The test waits only for the adapter to be set before it reads the first qualification
        // row.
        waitFor("his qualification", () -> ((androidx.recyclerview.widget.RecyclerView) details.findViewById(R.id.rv_stf_education)).getAdapter() != null);
        assertEquals("B.Ed from City University", rowText(details.findViewById(R.id.rv_stf_education), 0, R.id.tv_staff_degree));
    }

    @Test
    public void staffWithoutANameIsRefused() throws Exception {
        StaffRegistrationActivity screen = start(StaffRegistrationActivity.class);
        screen.findViewById(R.id.btn_submit_staff_registration).performClick();
        assertEquals("Please enter staff name", ((EditText) screen.findViewById(R.id.edt_staff_name_staff_registration)).getError().toString());
        // No request to registerStaff.php shows that the name check stopped the form before any
        // network call.
        assertEquals(0, server.requests().stream().filter(r -> r.contains("registerStaff.php")).count());
    }

    @Test
    public void aBirthDateOf31AprilIsRefused() throws Exception {
        StaffRegistrationActivity form = addStaffFromTheStaffList();
        fillForm(form);
        ((Spinner) form.findViewById(R.id.spn_dob_dd_staff_registration)).setSelection(31);
        ((Spinner) form.findViewById(R.id.spn_dob_mm_staff_registration)).setSelection(4);
        shown(form.findViewById(R.id.btn_submit_staff_registration)).performClick();
        waitFor("the refusal", () -> "Select valid date of birth".equals(snackbarText(form)));
        // As with the missing name, the refusal must come before any registration request.
        assertEquals(0, server.requests().stream().filter(r -> r.contains("registerStaff.php")).count());
    }

    @Test
    public void theJoiningDateShowsItsHintAndATapOpensTheDatePicker() throws Exception {
        StaffRegistrationActivity form = addStaffFromTheStaffList();
        TextView joining = shown(form.findViewById(R.id.tv_staff_date_of_joining_staff_registration));
        assertEquals("Select date of joining", String.valueOf(joining.getHint()));
        joining.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        // Its header, selected day and (at 70%) the year are white over the accent: at least 3:1.
        android.util.TypedValue accent = new android.util.TypedValue();
        picker.getContext().getTheme().resolveAttribute(android.R.attr.colorAccent, accent, true);
        // The 70% white described above must reach a contrast ratio of at least 3 against the
        // accent taken from the dialog's theme.
        assertTrue("picker readable", androidx.core.graphics.ColorUtils.calculateContrast(0xB3FFFFFF, accent.data) >= 3);
        // DatePicker months count from zero, so 5 is June and the field should read 2026-06-01.
        picker.updateDate(2026, 5, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // idleFor(0) lets the picker's callback run before the text is read.
        idleFor(0);
        assertEquals("2026-06-01", joining.getText().toString());
    }

    @Test
    public void theGenderShownTickedIsTheOneStored() throws Exception {
        StaffRegistrationActivity form = addStaffFromTheStaffList();
        RadioButton male = shown(form.findViewById(R.id.rb_male));
        // Male is ticked by default, and fillForm never touches gender.
        assertTrue(male.isChecked());
        assertFalse(shown((RadioButton) form.findViewById(R.id.rb_female)).isChecked());
        fillForm(form);
        shown(form.findViewById(R.id.btn_submit_staff_registration)).performClick();
        waitForStartedActivity();
        // The stored gender is compared with the male button's own label, so it must be exactly
        // the text the form shows.
        assertEquals(male.getText().toString(), server.rows("login").stream().filter(r -> r.has("staff_name")
                && "Nikhil Rao".equals(r.get("staff_name").getAsString())).findFirst().get().get("staff_gender").getAsString());
    }

    /** Add staff, opened from the staff list's add button. */
    private static StaffRegistrationActivity addStaffFromTheStaffList() throws Exception {
        // The form is opened the way a clerk reaches it, through the list's add button, and shown
        // is applied to the button before it is clicked.
        shown(start(StaffActivity.class).findViewById(R.id.btn_add_staff_)).performClick();
        return (StaffRegistrationActivity) startFrom(waitForStartedActivity());
    }
}
