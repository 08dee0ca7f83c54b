/*
 * Walks a new school through registration, the first session's setting and the new admin's first
 * login against the test server, then checks what the class screens show. Each step starts the
 * next screen from the intent the previous one started, so extras such as STAFF_ID carry across,
 * and waitForScreen drains screens started on the way, such as the account status after the admin
 * panel. fillSessionSetting fills the setting form and ticks one class; the test ticks a second
 * before submitting.
 */
package com.belveria.apps.codegenius.pizero_eduok;

import android.content.Intent;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.admin.AdminMainActivity;
import com.belveria.apps.codegenius.pizero_eduok.admin.AppUserMatrixActivity;
import com.belveria.apps.codegenius.pizero_eduok.admin.ClassSettingActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import network.SessionManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** School registration, the first session's setting and the new admin's first login. */
public class RegistrationTest extends CoreTest {

    @Test
    public void registeringSchoolSavesItsCodeAndSessionSettingShowsTheNewAdmin() throws Exception {
        SchoolRegistrationActivity registration = start(SchoolRegistrationActivity.class);
        type(registration, R.id.edt_school_name_school_registration, "Hill Top School");
        type(registration, R.id.edt_school_address_school_registration, "4 Lake Road");
        type(registration, R.id.edt_country_school_registration, "India");
        type(registration, R.id.edt_state_school_registration, "Goa");
        type(registration, R.id.edt_admin_name_school_registration, "Vikram Rao");
        type(registration, R.id.edt_admin_phone_school_registration, "9876543210");
        // Submitting the six typed fields should add a second school row on the server after the
        // single seed school.
        tap(registration, R.id.btn_submit_school_registration);

        Intent next = waitForScreen(SessionSettingActivity.class);
        assertEquals("Seccessfully Registered", latestToast());
        // The new school's code, 1002, must already be saved in the session when the setting
        // screen is reached.
        assertEquals("1002", new SessionManager(RuntimeEnvironment.getApplication()).getSchoolCode());
        // Index 1 is the new row; index 0 is the seed school.
        JsonObject school = server.rows("school").get(1);
        assertEquals("Hill Top School", school.get("school_name").getAsString());

        SessionSettingActivity setting = (SessionSettingActivity) startFrom(next);
        fillSessionSetting(setting);
        // fillSessionSetting ticked row 0, Nursery; this ticks row 1, Class 1, so two classes are
        // picked.
        row(setting.findViewById(R.id.rv_class_rvitem_session_settings), 1).findViewById(R.id.ll_parent_rvitem_select_class_for_session_data_setting).performClick();
        tap(setting, R.id.btn_submit_and_next_session_setting);

        Intent success = waitForScreen(SchoolRegistrationSuccessActivity.class);
        // The new admin is expected as STF00004, the id after the three seed staff STF00001 to
        // STF00003.
        assertEquals("STF00004", success.getStringExtra("STAFF_ID"));
        // Session row 2 follows the two seed sessions and must belong to school 1002.
        assertEquals("1002", server.rows("session").get(2).get("school_code").getAsString());

        SchoolRegistrationSuccessActivity done = (SchoolRegistrationSuccessActivity) startFrom(success);
        // The shown password is the admin phone typed above with a +91 prefix: 9876543210 becomes
        // +919876543210.
        waitFor("the admin's details", () -> text(done, R.id.tv_password_school_registration_success).equals("Password: +919876543210"));
        tap(done, R.id.btn_getlogin_school_registration_success);
        AdminMainActivity panel = (AdminMainActivity) startFrom(waitForScreen(AdminMainActivity.class));
        // The panel's title joins the school name and its code in brackets.
        waitFor("the new school's dashboard", () -> text(panel, R.id.tv_school_name).equals("Hill Top School(1002)"));
        // Drains the account-status screen the admin panel starts next, as in LoginTest.
        waitForScreen(ProductAccountStatusActivity.class);

        RecyclerView classes = start(ClassSettingActivity.class).findViewById(R.id.rv_class_list_class_setting);
        waitFor("the classes picked for the session", () -> classes.getAdapter() != null && classes.getAdapter().getItemCount() == 2);
        // Both classes ticked in the setting appear, with Nursery first.
        assertEquals("Class :Nursery", text(row(classes, 0), R.id.tv_class_name_rvitem_class_name_class_setting_cms_setting));

        RecyclerView cells = start(AppUserMatrixActivity.class).findViewById(R.id.rv_class_list_class_selection);
        waitFor("both classes on the app-user matrix", () -> cells.getAdapter() != null && cells.getAdapter().getItemCount() == 2);
        assertEquals("Class :Class 1", text(row(cells, 1), R.id.tv_class_section_name_rvitem_class_section));
        // The new school has no students yet, so the count reads 0/0.
        assertEquals("0/0", text(row(cells, 1), R.id.tv_student_rvitem_class_section));
    }

    @Test
    public void emptySchoolNameIsRefused() throws Exception {
        SchoolRegistrationActivity registration = start(SchoolRegistrationActivity.class);
        tap(registration, R.id.btn_submit_school_registration);
        waitFor("the message", () -> "School Name is required".equals(snackbarText(registration)));
        // The school table still holds only the seed row, so no school was created.
        assertEquals(1, server.rows("school").size());
    }

    @Test
    public void newAdminCredentialsAreShownAndGetLoginOpensTheAdminPanel() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SchoolRegistrationSuccessActivity.class);
        intent.putExtra("STAFF_ID", "STF00001");
        SchoolRegistrationSuccessActivity success = start(SchoolRegistrationSuccessActivity.class, intent);
        // STF00001 is the seed admin, so its password admin123 is shown.
        waitFor("the admin's details", () -> text(success, R.id.tv_password_school_registration_success).equals("Password: admin123"));
        assertEquals("User Id: STF00001", text(success, R.id.tv_userid_school_registration_success));

        tap(success, R.id.btn_getlogin_school_registration_success);
        waitForScreen(AdminMainActivity.class);
        // Get Login also stores the staff id in the session besides opening the admin panel.
        assertEquals("STF00001", new SessionManager(RuntimeEnvironment.getApplication()).getStaffDetails().get(SessionManager.KEY_staff_id));
    }

    /** Picks the first board and medium, fills the numbering fields and selects one class. */
    public static void fillSessionSetting(final android.app.Activity setting) throws Exception {
        final Spinner board = setting.findViewById(R.id.spn_board_sesion_setting);
        final Spinner medium = setting.findViewById(R.id.spn_medium_session_setting);
        final RecyclerView classes = setting.findViewById(R.id.rv_class_rvitem_session_settings);
        // Waiting for more than one entry in each spinner guarantees that index 1, picked below,
        // exists.
        waitFor("the board, medium and class masters", () -> board.getCount() > 1 && medium.getCount() > 1
                && classes.getAdapter() != null && classes.getAdapter().getItemCount() > 0);
        board.setSelection(1);
        medium.setSelection(1);
        type(setting, R.id.edt_student_id_prefix_session_setting, "STU");
        type(setting, R.id.edt_student_id_startfrom_session_setting, "1");
        type(setting, R.id.edt_student_id_startdigit_session_setting, "5");
        type(setting, R.id.edt_staff_id_prefix_session_setting, "STF");
        type(setting, R.id.edt_staff_id_startfrom_session_setting, "1");
        type(setting, R.id.edt_staff_id_startdigit_session_setting, "5");
        type(setting, R.id.edt_admission_no_session_setting, "100");
        // Measuring with 0 specs (unspecified) and laying out at 1000 by 1000 creates the row
        // views, without which the holder for position 0 would be null.
        classes.measure(0, 0);
        classes.layout(0, 0, 1000, 1000);
        // Ticks position 0 only; callers tick any further classes themselves.
        classes.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_parent_rvitem_select_class_for_session_data_setting).performClick();
    }
}
