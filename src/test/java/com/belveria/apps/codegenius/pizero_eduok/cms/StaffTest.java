/*
 * Drives the clerk's staff screens end to end under Robolectric. Each test starts a screen through
 * the CmsTest helpers, acts on its views, then follows the intent that screen starts into the next
 * one with startFrom. The test server's tables, read through server.rows, hold the staff data and
 * take the app's writes, so tests check both screen text and stored rows such as attendance,
 * payroll and qualification rows. pressDay and attendanceOf pick a calendar day and wait for that
 * day's staff list, and gridNames reads the names a selection grid shows. Row positions and IDs
 * such as STF00003 follow the order of the test data.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import java.util.Date;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The clerk's staff screens: the staff list and profile, the dashboard, attendance and payroll. */
public class StaffTest extends CmsTest {

    /**
     * Tapping the third row of the staff list must start the profile with that row's ID. The
     * profile is then started from that same intent, so it reads STAFF_ID exactly as the list
     * passed it.
     */
    @Test
    public void staffListOpensTheStaffProfile() throws Exception {
        StaffActivity list = start(StaffActivity.class);
        RecyclerView staff = list.findViewById(R.id.rv_staff_staff);
        // The adapter can still be null or empty while the list loads, so the wait checks both
        // before any row is tapped. Three is the whole staff list here.
        waitFor("the staff", () -> staff.getAdapter() != null && staff.getAdapter().getItemCount() == 3);
        // Position 2 is the third row, and the next assertion expects it to carry STF00003.
        tapRow(staff, 2);
        Intent open = waitForStartedActivity();
        assertEquals("STF00003", open.getStringExtra("STAFF_ID"));

        StaffDetailActivity profile = (StaffDetailActivity) startFrom(open);
        TextView name = profile.findViewById(R.id.tv_staff_name);
        // The name arrives asynchronously, so the test waits on it. The phone is read straight
        // after, once the profile has loaded.
        waitFor("the profile", () -> "Meena Iyer".equals(name.getText().toString()));
        assertEquals("9000000003", ((TextView) profile.findViewById(R.id.tv_staff_phone)).getText().toString());
    }

    /** Presses the first day of the running month on the screen's calendar. */
    private static void pressFirstOfTheMonth(android.app.Activity screen) {
        pressDay(screen, 1);
    }

    /** Presses the given day of the running month on the screen's calendar. */
    private static void pressDay(android.app.Activity screen, int date) {
        GridView days = screen.findViewById(R.id.calendar_grid);
        // Scans every calendar cell, whose items are Date objects, and clicks the first that
        // matches. If no cell matches, nothing is clicked, and callers then fail at their own
        // later waits.
        for (int i = 0; i < days.getAdapter().getCount(); i++) {
            Date day = (Date) days.getAdapter().getItem(i);
            // The month check skips cells of a neighbouring month that share the day number. For
            // example, with date 1, a cell for the 1st of another month is passed over and this
            // month's 1st is clicked. Only the month is compared, not the year.
            if (day.getDate() == date && day.getMonth() == new Date().getMonth()) {
                // performItemClick with a null view still reaches the grid's item-click listener,
                // with position i and id i.
                days.performItemClick(null, i, i);
                return;
            }
        }
    }

    /**
     * The dashboard counts three staff, one of them a teacher. Pressing the 1st shows that day's
     * absent count, and the attendance button opens the attendance screen.
     */
    @Test
    public void dashboardCountsTheStaffAndTheFirstDaysAttendance() throws Exception {
        StaffManagementActivity dashboard = start(StaffManagementActivity.class);
        TextView total = dashboard.findViewById(R.id.tv_total_staff_staff_mamangement);
        waitFor("the staff count", () -> "3".equals(total.getText().toString()));
        assertEquals("1", ((TextView) dashboard.findViewById(R.id.tv_total_teacher_staff_management)).getText().toString());
        pressFirstOfTheMonth(dashboard);
        // The label and the count are joined by a newline, here one absence on the 1st.
        assertEquals("Absent\n1", ((TextView) dashboard.findViewById(R.id.tv_total_absent_staff_management)).getText().toString());
        dashboard.findViewById(R.id.btn_staff_attendance_staff_management).performClick();
        assertEquals(StaffAttendanceActivity.class.getName(), waitForStartedActivity().getComponent().getClassName());
    }

    /**
     * Registering through the dashboard's add button raises the count from 3 to 4 on a freshly
     * started dashboard.
     */
    @Test
    public void aNewlyRegisteredStaffMemberIsCountedOnTheDashboard() throws Exception {
        StaffManagementActivity dashboard = start(StaffManagementActivity.class);
        TextView total = dashboard.findViewById(R.id.tv_total_staff_staff_mamangement);
        waitFor("the staff count", () -> "3".equals(total.getText().toString()));
        dashboard.findViewById(R.id.btn_add_new_staff_staff_managemnet).performClick();
        StaffRegistrationActivity form = (StaffRegistrationActivity) startFrom(waitForStartedActivity());
        StaffRegistrationTest.fillForm(form);
        form.findViewById(R.id.btn_submit_staff_registration).performClick();
        assertEquals(StaffRegistrationSuccessActivity.class.getName(), waitForStartedActivity().getComponent().getClassName());

        // A new dashboard is started rather than reusing the first, so the count comes from a
        // fresh load after the registration.
        StaffManagementActivity again = start(StaffManagementActivity.class);
        TextView counted = again.findViewById(R.id.tv_total_staff_staff_mamangement);
        waitFor("the new count", () -> "4".equals(counted.getText().toString()));
    }

    private static RecyclerView attendanceOfTheFirst() throws Exception {
        return attendanceOf(1);
    }

    /**
     * Waits for the calendar adapter so pressDay has cells to scan, then presses the given day. It
     * then waits until the day's list has bound a view holder at position 1, so at least two rows
     * are laid out before callers read them.
     */
    private static RecyclerView attendanceOf(int date) throws Exception {
        StaffAttendanceActivity attendance = start(StaffAttendanceActivity.class);
        GridView days = attendance.findViewById(R.id.calendar_grid);
        waitFor("the month", () -> days.getAdapter() != null);
        pressDay(attendance, date);
        RecyclerView staff = attendance.findViewById(R.id.rv_stff_list_stf_attendance);
        waitFor("the day's staff", () -> staff.getAdapter() != null && staff.findViewHolderForAdapterPosition(1) != null);
        return staff;
    }

    @Test
    public void staffIsMarkedPresentTodayAndTheDayThenCountsHim() throws Exception {
        // new Date().getDate() is today's day of the month, so pressDay selects today.
        RecyclerView staff = attendanceOf(new Date().getDate());
        View ravi = staff.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Ravi Kumar", ((TextView) ravi.findViewById(R.id.tv_staff_name_rvitem_staff_list_for_attendance)).getText().toString());
        ravi.findViewById(R.id.ll_present_rvitem_staff_list_for_attendance).performClick();
        waitFor("the attendance", () -> "Attendance Successfull".equals(latestToast()));
        // After the mark, the attendance screen starts itself again, which the started intent
        // confirms.
        assertEquals(StaffAttendanceActivity.class.getName(), waitForStartedActivity().getComponent().getClassName());

        // LocalDate.toString gives the ISO yyyy-MM-dd form, which the comparison expects in
        // attendance_date.
        String today = java.time.LocalDate.now().toString();
        // Counts today's rows marked P. The count is read from the server rather than fixed, so it
        // includes any rows today already had, and Ravi's mark must be among them.
        long presentToday = server.rows("staff_attendance").stream().filter(r -> today.equals(r.get("attendance_date").getAsString())
                && "P".equals(r.get("attendance").getAsString())).count();
        assertTrue(presentToday >= 1);
        StaffManagementActivity dashboard = start(StaffManagementActivity.class);
        TextView present = dashboard.findViewById(R.id.tv_total_present_staff_management);
        // The dashboard must show that same count; for example, two P rows today give
        // "Present\n2".
        waitFor("today's count", () -> ("Present\n" + presentToday).equals(present.getText().toString()));
    }

    /**
     * Opening one staff member's month from the day list lists one row per day of the current
     * month and requests that staff member's attendance. Tapping a day names it and enlarges its
     * cell.
     */
    @Test
    public void staffMonthAttendanceOpensFromTheDay() throws Exception {
        RecyclerView staff = attendanceOfTheFirst();
        // Position 2 is the third row, and its details icon opens the month for STF00003.
        staff.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.iv_stff_details_rvitem_staff_list_for_attendance).performClick();
        Intent open = waitForStartedActivity();
        assertEquals("STF00003", open.getStringExtra("STAFF_ID"));
        StaffAttendanceDetailsActivity month = (StaffAttendanceDetailsActivity) startFrom(open);
        RecyclerView days = month.findViewById(R.id.rv_attendance_list_staff_attendance_details);
        // lengthOfMonth gives 28 to 31, for example 30 in a June run, and the list's item count
        // must equal it.
        int monthDays = java.time.YearMonth.now().lengthOfMonth();
        waitFor("her month", () -> days.getAdapter() != null && days.getAdapter().getItemCount() == monthDays);
        assertTrue(waitForRequest("getStaffAttendanceDetails.php").contains("staff_id=STF00003"));

        // A tapped day (the day before today, or the 2nd on the 1st) is the one named and marked (26sp), not today.
        java.util.Calendar today = java.util.Calendar.getInstance();
        java.util.Calendar day = (java.util.Calendar) today.clone();
        // Stepping forward only on the 1st keeps the tapped day inside the current month. On the
        // 1st the test taps the 2nd; on the 15th it taps the 14th.
        day.add(java.util.Calendar.DATE, today.get(java.util.Calendar.DATE) == 1 ? 1 : -1);
        waitFor("the month's days", () -> dayCell(month, day) != null);
        pressDayCell(month, day);
        assertTrue(((TextView) month.findViewById(R.id.tv_selected_date_staff_attendance_details)).getText().toString()
                .startsWith("Selected Date:" + new java.text.SimpleDateFormat("yyyy-MM-dd").format(day.getTime())));
        // getTextSize reports pixels, so 26sp is converted with the screen's display metrics
        // before the sizes are compared.
        float marked = android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_SP, 26, month.getResources().getDisplayMetrics());
        waitFor("the tapped day marked", () -> dayCell(month, day) != null && ((TextView) dayCell(month, day)).getTextSize() == marked);
        assertTrue(((TextView) dayCell(month, today)).getTextSize() < marked);
    }

    /**
     * The payroll list holds one entry, Ravi Kumar, and tapping that row opens the salary details
     * screen.
     */
    @Test
    public void payrollListsItsStaffAndOpensTheirSalaryDetails() throws Exception {
        PayRollActivity payroll = start(PayRollActivity.class);
        RecyclerView staff = payroll.findViewById(R.id.rv_staff_list_pay_roll);
        waitFor("the payroll staff", () -> staff.getAdapter() != null && staff.getAdapter().getItemCount() == 1);
        waitForText(payroll, "Ravi Kumar");
        tapRow(staff, 0);
        assertEquals(PayRollStaffSalaryDetailsActivity.class.getName(), waitForStartedActivity().getComponent().getClassName());
    }

    /**
     * Picks the third staff member in the picker and checks the form's validation and its two
     * grids. It then chooses Wednesday off, Hourly pay, salary 30000 and a Due balance, and checks
     * the stored row and the refreshed list.
     */
    @Test
    public void staffPickedForThePayrollJoinsItOnceTheSalaryIsGiven() throws Exception {
        PayRollActivity payroll = start(PayRollActivity.class);
        payroll.findViewById(R.id.ll_add_staff_pay_roll).performClick();
        // getLatestDialog returns the dialog shown most recently, here the staff picker opened by
        // the add button.
        android.app.Dialog picker = ShadowDialog.getLatestDialog();
        RecyclerView staff = picker.findViewById(R.id.rv_staff_bottomsheet_staff_selection);
        tapRow(staff, 2);
        picker.findViewById(R.id.btn_done_bottomsheet_staff_selection).performClick();
        PayRollAddStaffDetailsActivity form = (PayRollAddStaffDetailsActivity) startFrom(waitForStartedActivity());
        RecyclerView types = form.findViewById(R.id.rv_salary_payment_type_payroll_add_staff_details);
        waitFor("the payment types", () -> types.getAdapter() != null && types.getAdapter().getItemCount() == 2);
        form.findViewById(R.id.btn_submit_payroll_add_staff_details).performClick();
        // Submitting before a salary is typed must stop at the snackbar, before any payroll row is
        // written.
        assertEquals("Salary is required !!!", waitForSnackbar(form));

        // Each grid lists its own items, before and after a week-off tap: 7 days, 2 payment types.
        RecyclerView weekOff = form.findViewById(R.id.rv_weekoff_payroll_add_staff_details);
        java.util.List<String> days = gridNames(weekOff);
        assertEquals(7, days.size());
        // Position 3 is the fourth day in the list, the same Wednesday that is later tapped and
        // stored as week_off.
        assertEquals("Wednesday", days.get(3));
        assertEquals(java.util.Arrays.asList("Monthly", "Hourly"), gridNames(types));
        tapRow(weekOff, 3);
        // Reading the payment types again after the week-off tap checks that a tap in one grid
        // leaves the other grid's rows unchanged.
        assertEquals(java.util.Arrays.asList("Monthly", "Hourly"), gridNames(types));
        // Position 1 is Hourly, which the stored row records as payment type SPT002.
        tapRow(types, 1);
        ((EditText) form.findViewById(R.id.edt_staff_salary_payroll_add_staff_details)).setText("30000");
        ((EditText) form.findViewById(R.id.edt_working_hour_payroll_add_staff_details)).setText("8");
        // Advance is checked before any tap, so Due must be clicked for the row to store Due.
        assertTrue(shown((android.widget.RadioButton) form.findViewById(R.id.rb_advance_payroll_add_staff_details)).isChecked());
        form.findViewById(R.id.rb_due_payroll_add_staff_details).performClick();
        form.findViewById(R.id.btn_submit_payroll_add_staff_details).performClick();
        waitFor("the payroll entry", () -> "Added Successfully!!!".equals(latestToast()));
        // Index 1 is the second payroll_staff row, the one added after the single existing entry.
        JsonObject added = server.rows("payroll_staff").get(1);
        assertEquals("STF00003", added.get("staff_id").getAsString());
        assertEquals("30000", added.get("salary").getAsString());
        assertEquals("Due", added.get("opening_balance_type").getAsString());
        assertEquals("Wednesday", added.get("week_off").getAsString());
        assertEquals("SPT002", added.get("payment_type_id").getAsString());
        // After a successful add, the form starts the payroll list again, which must now hold two
        // entries including the new one.
        PayRollActivity after = (PayRollActivity) startFrom(waitForStartedActivity());
        RecyclerView list = after.findViewById(R.id.rv_staff_list_pay_roll);
        waitFor("the payroll staff", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        waitForText(after, "Meena Iyer");
    }

    /**
     * Registers a new staff member, then picks them as the fourth row of the payroll picker and
     * fills only salary and hours. Week-off, payment type and balance type stay at their defaults,
     * and the submit must still succeed.
     */
    @Test
    public void staffRegisteredInTheAppIsListedByNameOnThePayroll() throws Exception {
        StaffManagementActivity dashboard = start(StaffManagementActivity.class);
        shown(dashboard.findViewById(R.id.btn_add_new_staff_staff_managemnet)).performClick();
        StaffRegistrationActivity registration = (StaffRegistrationActivity) startFrom(waitForStartedActivity());
        StaffRegistrationTest.fillForm(registration);
        shown(registration.findViewById(R.id.btn_submit_staff_registration)).performClick();
        assertEquals(StaffRegistrationSuccessActivity.class.getName(), waitForStartedActivity().getComponent().getClassName());

        PayRollActivity payroll = start(PayRollActivity.class);
        shown(payroll.findViewById(R.id.ll_add_staff_pay_roll)).performClick();
        android.app.Dialog picker = ShadowDialog.getLatestDialog();
        RecyclerView staff = picker.findViewById(R.id.rv_staff_bottomsheet_staff_selection);
        // Position 3 is the fourth row, after the three staff listed before this registration.
        tapRow(staff, 3);
        shown(picker.findViewById(R.id.btn_done_bottomsheet_staff_selection)).performClick();
        PayRollAddStaffDetailsActivity form = (PayRollAddStaffDetailsActivity) startFrom(waitForStartedActivity());
        RecyclerView types = form.findViewById(R.id.rv_salary_payment_type_payroll_add_staff_details);
        waitFor("the payment types", () -> types.getAdapter() != null && types.getAdapter().getItemCount() == 2);
        typeInto(form.findViewById(R.id.edt_staff_salary_payroll_add_staff_details), "24000");
        typeInto(form.findViewById(R.id.edt_working_hour_payroll_add_staff_details), "7");
        shown(form.findViewById(R.id.btn_submit_payroll_add_staff_details)).performClick();
        waitFor("the payroll entry", () -> "Added Successfully!!!".equals(latestToast()));
        PayRollActivity after = (PayRollActivity) startFrom(waitForStartedActivity());
        waitForText(after, "Nikhil Rao");
    }

    /** The names a single-choice grid shows, each of its rows checked as shown. */
    private static java.util.List<String> gridNames(RecyclerView grid) {
        idleFor(0);
        java.util.List<String> names = new java.util.ArrayList<>();
        // Rows are read through their view holders, so each must already be bound. An unbound row
        // gives null from findViewHolderForAdapterPosition, and the loop then throws.
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            names.add(((TextView) shown(grid.findViewHolderForAdapterPosition(i).itemView)
                    .findViewById(R.id.tv_objname_rvitem_obj_single_selection_grid)).getText().toString());
        }
        return names;
    }

    /**
     * Adds a qualification from the second staff profile and checks the percentage input and the
     * passing-year check. It then edits the university and sees the updated line.
     */
    @Test
    public void qualificationAddedFromTheStaffDetailsIsListedAndEdited() throws Exception {
        StaffActivity list = start(StaffActivity.class);
        tapRow(list.findViewById(R.id.rv_staff_staff), 1);
        StaffDetailActivity profile = (StaffDetailActivity) startFrom(waitForStartedActivity());
        waitForText(profile, "Ravi Kumar");
        profile.findViewById(R.id.ll_add_more_educational_details).performClick();
        AddQualificationActivity form = (AddQualificationActivity) startFrom(waitForStartedActivity());
        ((EditText) form.findViewById(R.id.edt_staff_degree_add_qualification)).setText("M.Com");
        ((EditText) form.findViewById(R.id.edt_university_add_qualification)).setText("State University");
        EditText percentage = form.findViewById(R.id.edt_staff_percentage_add_qualification);
        // Text is committed through an InputConnection, piece by piece, as a soft keyboard would
        // send it.
        android.view.inputmethod.InputConnection keyboard = percentage.onCreateInputConnection(new android.view.inputmethod.EditorInfo());
        keyboard.commitText("68", 1);
        keyboard.commitText(".", 1);
        // The trailing dot must be refused, leaving "68".
        assertEquals("68", percentage.getText().toString());
        form.findViewById(R.id.btn_add_qualification_add_qualification).performClick();
        assertEquals("Select Passing year", waitForSnackbar(form));
        ((android.widget.Spinner) form.findViewById(R.id.spn_passing_year_add_qualification)).setSelection(2);
        form.findViewById(R.id.btn_add_qualification_add_qualification).performClick();
        StaffDetailActivity added = (StaffDetailActivity) startFrom(waitForStartedActivity());
        assertEquals("Added Successfully", latestToast());
        // The list shows each qualification as "degree from university".
        waitForText(added, "M.Com from State University");

        RecyclerView qualifications = added.findViewById(R.id.rv_stf_education);
        // Position 0's edit icon reopens the form for that qualification. Changing only the
        // university must give "M.Com from City College" and an Updated toast instead of Added.
        qualifications.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_edit_item_for_staff_qualification).performClick();
        AddQualificationActivity edit = (AddQualificationActivity) startFrom(waitForStartedActivity());
        ((EditText) edit.findViewById(R.id.edt_university_add_qualification)).setText("City College");
        edit.findViewById(R.id.btn_add_qualification_add_qualification).performClick();
        StaffDetailActivity edited = (StaffDetailActivity) startFrom(waitForStartedActivity());
        assertEquals("Updated Successfully", latestToast());
        waitForText(edited, "M.Com from City College");
    }

    /**
     * Choosing to register another starts a new registration and finishes the success screen, so
     * it is not left on the back stack.
     */
    @Test
    public void registrationSuccessLeadsToAnotherRegistration() throws Exception {
        StaffRegistrationSuccessActivity success = start(StaffRegistrationSuccessActivity.class);
        success.findViewById(R.id.btn_register_another_staff_registration_success).performClick();
        assertEquals(StaffRegistrationActivity.class.getName(), waitForStartedActivity().getComponent().getClassName());
        assertTrue(success.isFinishing());
    }

    /**
     * Uploads a gallery photo through the crop step for STF00003. Checks that the profile is
     * restarted for the same staff, the success toast, and that the stored image path points into
     * the server's upload folder.
     */
    @Test
    public void croppedPhotoIsUploadedAsTheStaffPicture() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StaffDetailActivity.class);
        intent.putExtra("STAFF_ID", "STF00003");
        StaffDetailActivity profile = start(StaffDetailActivity.class, intent);
        waitForText(profile, "Meena Iyer");
        // Storage read is granted up front, so the gallery path does not stop at a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        profile.findViewById(R.id.iv_camera_staff_detail).performClick();
        // Gives the bottom sheet opened by the camera click time to show before getLatestDialog
        // reads it.
        idleFor(100);
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_gallery_bottomsheet).performClick();
        Intent pick = waitForStartedActivity();
        // The pick result carries a content URI for an image, and the screen answers by starting
        // the crop step.
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/8")));
        Intent crop = waitForStartedActivity();
        // The crop intent names its output file in EXTRA_OUTPUT. Writing PNG header bytes there
        // gives the upload a non-empty file before the crop result arrives.
        Uri output = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (FileOutputStream out = new FileOutputStream(new File(output.getPath()))) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }

        // An empty RESULT_OK intent is enough, because the image is already in the output file the
        // screen chose.
        shadowOf(profile).receiveResult(crop, Activity.RESULT_OK, new Intent());
        Intent reopened = waitForStartedActivity();
        assertEquals("STF00003", reopened.getStringExtra("STAFF_ID"));
        assertEquals("Uploaded Successfully", latestToast());
        // Index 2 is the third login row, whose staff_image_path must now name an uploaded file;
        // the path is also the assertion's failure message.
        String image = server.rows("login").get(2).get("staff_image_path").getAsString();
        assertTrue(image, image.startsWith(server.baseUrl() + "stub-uploads/"));
    }

    /**
     * Confirming the deletion sheet removes STF00003's only qualification, closes the sheet and
     * restarts the profile for the same staff.
     */
    @Test
    public void confirmedQualificationIsDeleted() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StaffDetailActivity.class);
        intent.putExtra("STAFF_ID", "STF00003");
        StaffDetailActivity profile = start(StaffDetailActivity.class, intent);
        waitForText(profile, "B.Sc from City University");
        RecyclerView qualifications = profile.findViewById(R.id.rv_stf_education);
        qualifications.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_del_item_for_staff_qualification).performClick();
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.btn_done_bottom_sheet_student_deletion_confirmation).performClick();
        waitFor("the deletion", () -> "Deleted Successfully".equals(latestToast()));
        assertFalse("the confirmation closes", sheet.isShowing());
        assertTrue(server.rows("staff_qualification").isEmpty());
        assertEquals("STF00003", waitForStartedActivity().getStringExtra("STAFF_ID"));
    }
}
