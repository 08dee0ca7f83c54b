/*
 * Exercises the hostel and transport student screens: lists, details, removal, adding a service
 * month and changing its fee, and routes with their pickups and vehicles. The helpers open a
 * details screen the way a user does: start the list, tap a row, and pass the started intent to
 * startFrom. rowsOf counts a student's rows in a server table to check removals. Results are
 * checked on screen through texts, toasts and restarted activities, and in the service_month,
 * hostel_student and transport_student tables. In service_month rows, SRV002 marks hostel months
 * and SRV001 marks transport months.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.List;

import network.SessionManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Hostel (service SRV002) and transport (SRV001) students and their service months. */
public class HostelTransportTest extends CmsTest {

    /** The hostel list of the session, and the details of its row, as the app opens them. */
    private static HostelStudentDetailsActivity hostelDetails(int row) throws Exception {
        // The tests use row 0 for the student whose hostel fee is already collected, and row 1 for
        // STU00004, whose texts include 102.
        HostelStudentListActivity list = start(HostelStudentListActivity.class);
        tapRow(list.findViewById(R.id.rv_hostel_std_list), row);
        return (HostelStudentDetailsActivity) startFrom(waitForStartedActivity());
    }

    /** The details of the class's first transport student, opened from the transport list. */
    private static TransportStudentDetailsActivity transportDetails() throws Exception {
        TransportStudentListActivity list = start(TransportStudentListActivity.class);
        // The class row must be tapped first so the transport list loads that class's students.
        // Row 0 of that list is STU00001.
        tapRow(list.findViewById(R.id.rv_class_class_fee_setting), 0);
        tapRow(list.findViewById(R.id.rv_transport_std_list), 0);
        return (TransportStudentDetailsActivity) startFrom(waitForStartedActivity());
    }

    /**
     * Counts the rows of the table whose student_id equals studentId. The tests expect 0 after a
     * removal and 1 when the student stays.
     */
    private static long rowsOf(String table, String studentId) {
        return server.rows(table).stream().filter(r -> studentId.equals(r.get("student_id").getAsString())).count();
    }

    /**
     * For the default school, only the content shows and its student card opens the hostel list.
     * After school code 1002 is saved, a new screen must show the activation message and hide the
     * content.
     */
    @Test
    public void hostelOpensOnlyWhenTheSchoolHasTheService() throws Exception {
        HostelManagementActivity hostel = start(HostelManagementActivity.class);
        waitFor("the hostel content alone", () -> hostel.findViewById(R.id.ll_content_hostel_management).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, hostel.findViewById(R.id.ll_activation_msg_hostel_management).getVisibility());
        hostel.findViewById(R.id.card_student_hostel).performClick();
        assertEquals(HostelStudentListActivity.class.getName(), waitForStartedActivity().getComponent().getClassName());

        new SessionManager(RuntimeEnvironment.getApplication()).saveSchoolCode("1002");
        HostelManagementActivity other = start(HostelManagementActivity.class);
        waitFor("the activation message instead of the content", () -> other.findViewById(R.id.ll_activation_msg_hostel_management).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, other.findViewById(R.id.ll_content_hostel_management).getVisibility());
    }

    @Test
    public void hostelStudentListShowsRoomsOfTheSession() throws Exception {
        HostelStudentListActivity list = start(HostelStudentListActivity.class);
        waitForText(list, "Kabir Singh");
        waitForText(list, "101");
        // The session has exactly two hostel students.
        assertEquals(2, ((RecyclerView) list.findViewById(R.id.rv_hostel_std_list)).getAdapter().getItemCount());
    }

    /**
     * Row 0 has a collected fee, so remove is refused with a toast. Row 1 is confirmed through the
     * dialog. After that the list restarts, STU00004's hostel_student row is gone, and STU00003's
     * row remains.
     */
    @Test
    public void studentWithAPaidMonthStaysAndTheNextStudentIsRemoved() throws Exception {
        HostelStudentDetailsActivity paid = hostelDetails(0);
        waitForText(paid, "Rs2000");
        waitFor("the months", () -> ((RecyclerView) paid.findViewById(R.id.rv_hostel_service_month_hostel_student_details)).getAdapter() != null);
        // Waiting for the months adapter and then idling makes the remove click happen after the
        // student's months have loaded.
        idleFor(100);
        paid.findViewById(R.id.btn_remove_from_hostel_hostel_student_details).performClick();
        assertEquals("Student hostel fee is already collected or settled", latestToast());

        HostelStudentDetailsActivity unpaid = hostelDetails(1);
        waitForText(unpaid, "102");
        idleFor(100);
        unpaid.findViewById(R.id.btn_remove_from_hostel_hostel_student_details).performClick();
        idleFor(100);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_done_bottomsheet_alert_dialog).performClick();

        assertEquals(HostelStudentListActivity.class.getName(), waitForStartedActivity().getComponent().getClassName());
        assertEquals(0, rowsOf("hostel_student", "STU00004"));
        assertEquals(1, rowsOf("hostel_student", "STU00003"));
    }

    @Test
    public void hostelMonthIsAdded() throws Exception {
        // Picking the first offered month and pressing done must restart the details screen with
        // Added Successfully. The newest service_month row must be 2026-04 for STU00004 under
        // SRV002.
        HostelStudentDetailsActivity details = hostelDetails(1);
        waitForText(details, "102");
        details.findViewById(R.id.btn_add_service_month_hostel_student_details).performClick();
        idleFor(100);
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView months = sheet.findViewById(R.id.rv_service_month_bottomsheet_add_transport_service_month);
        months.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_month_rvitem_class_feelist_inner_design).performClick();
        sheet.findViewById(R.id.btn_done_bottomsheet_add_transport_service_month).performClick();

        Intent reopened = waitForStartedActivity();
        assertEquals(HostelStudentDetailsActivity.class.getName(), reopened.getComponent().getClassName());
        assertEquals("Added Successfully", latestToast());
        List<JsonObject> added = server.rows("service_month");
        JsonObject month = added.get(added.size() - 1);
        assertEquals("2026-04", month.get("applicable_month").getAsString());
        assertEquals("STU00004", month.get("student_id").getAsString());
        assertEquals("SRV002", month.get("service_id").getAsString());
    }

    /**
     * An empty fee and an 11-digit fee are each refused with their own toast. 2650 is accepted,
     * and the restarted screen shows it both as the fee and as the amount due.
     */
    @Test
    public void hostelMonthFeeIsCheckedThenChanged() throws Exception {
        HostelStudentDetailsActivity details = hostelDetails(1);
        RecyclerView months = details.findViewById(R.id.rv_hostel_service_month_hostel_student_details);
        waitFor("the month", () -> months.getAdapter() != null && months.findViewHolderForAdapterPosition(0) != null);
        months.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_edit_transport_fee_rvitem_transport_applicable_month).performClick();
        idleFor(100);
        Dialog sheet = ShadowDialog.getLatestDialog();
        EditText fee = sheet.findViewById(R.id.edt_tranport_fee_update_service_fee);
        fee.setText("");
        sheet.findViewById(R.id.btn_submit_bottomsheet_update_service_fee).performClick();
        assertEquals("Please enter Hostel fee", latestToast());
        fee.setText("99999999999");
        sheet.findViewById(R.id.btn_submit_bottomsheet_update_service_fee).performClick();
        assertEquals("Please enter valid Hostel fee", latestToast());

        fee.setText("2650");
        sheet.findViewById(R.id.btn_submit_bottomsheet_update_service_fee).performClick();
        // The fee update starts the details screen again; startFrom turns it into an activity so
        // its new texts can be read.
        HostelStudentDetailsActivity again = (HostelStudentDetailsActivity) startFrom(waitForStartedActivity());
        waitForText(again, "Fee:Rs 2650");
        // The due text has a line break between the label and the amount.
        waitForText(again, "Due\nRs2650");
    }

    /**
     * The details show Park Gate and North Loop. Deleting the first month through its row's delete
     * icon and the confirmation must leave no SRV001 month row, while STU00001 stays in
     * transport_student.
     */
    @Test
    public void transportStudentShowsVehicleAndHisDueMonthIsRemoved() throws Exception {
        TransportStudentDetailsActivity details = transportDetails();
        waitForText(details, "Park Gate");
        waitForText(details, "North Loop");
        RecyclerView months = details.findViewById(R.id.rv_transport_service_month_transport_student_details);
        waitFor("the month", () -> months.getAdapter() != null && months.findViewHolderForAdapterPosition(0) != null);

        months.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_delete_transport_fee_rvitem_transport_applicable_month).performClick();
        idleFor(100);
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_done_bottomsheet_alert_dialog).performClick();
        waitFor("the month removed", () -> server.rows("service_month").stream().noneMatch(m -> "SRV001".equals(m.get("service_id").getAsString())));
        assertTrue(rowsOf("transport_student", "STU00001") == 1);
    }

    /**
     * The first class has exactly one transport student. Its details intent carries the student's
     * map as the SELECTED_STUDENT serializable extra, with student_enrollment_no STU00001.
     */
    @Test
    public void transportStudentsOfTheTappedClassAreListedAndOpenTheirDetails() throws Exception {
        TransportStudentListActivity list = start(TransportStudentListActivity.class);
        tapRow(list.findViewById(R.id.rv_class_class_fee_setting), 0);
        RecyclerView students = list.findViewById(R.id.rv_transport_std_list);
        waitFor("the class's transport students", () -> students.getAdapter() != null && students.getAdapter().getItemCount() == 1);
        tapRow(students, 0);
        Intent open = waitForStartedActivity();
        assertEquals(TransportStudentDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("STU00001", ((HashMap<?, ?>) open.getSerializableExtra("SELECTED_STUDENT")).get("student_enrollment_no"));
    }

    /**
     * After the first class lists Aarav Gupta, tapping the second class must retitle the bar to
     * Transport Student(0) and drop his row. This shows the list is replaced, not appended to.
     */
    @Test
    public void aClassWithoutTransportStudentsShowsNoneAfterAClassWithOne() throws Exception {
        TransportStudentListActivity list = start(TransportStudentListActivity.class);
        tapRow(list.findViewById(R.id.rv_class_class_fee_setting), 0);
        waitForText(list, "Aarav Gupta");
        tapRow(list.findViewById(R.id.rv_class_class_fee_setting), 1);
        waitFor("Class 1 B's students", () -> backgroundCallsDone() && "Transport Student(0)".equals(String.valueOf(list.getSupportActionBar().getTitle())));
        // Idling lets the emptied list lay out before its texts are read.
        idleFor(100);
        assertFalse(texts(list).contains("Aarav Gupta"));
    }

    /**
     * Route RUT001 opens with the pickup Lake View, whose details list Aarav Gupta. The route
     * screen is still alive after the pickup opens, so its vehicle row can be tapped next, which
     * opens VHL001.
     */
    @Test
    public void routeListOpensTheRouteWithItsPickupsAndVehicles() throws Exception {
        RouteListActivity list = start(RouteListActivity.class);
        waitForText(list, "North Loop");
        waitForText(list, "Park Gate");
        tapRow(list.findViewById(R.id.rv_route_list), 0);
        Intent open = waitForStartedActivity();
        assertEquals("RUT001", open.getStringExtra("ROUTE_ID"));

        RouteDetailsActivity route = (RouteDetailsActivity) startFrom(open);
        waitForText(route, "Lake View");
        tapRow(route.findViewById(R.id.rv_pickup_list_route_details), 0);
        PickupDetailsActivity pickup = (PickupDetailsActivity) startFrom(waitForStartedActivity());
        waitForText(pickup, "Aarav Gupta");
        tapRow(route.findViewById(R.id.rv_vehicle_list_on_rote), 0);
        Intent vehicle = waitForStartedActivity();
        assertEquals(VehicleDetailsActivity.class.getName(), vehicle.getComponent().getClassName());
        assertEquals("VHL001", vehicle.getStringExtra("VEHICLE_ID"));
    }

    /**
     * STU00001 has nothing paid, so the confirmed removal deletes the transport_student row and
     * starts the transport list again.
     */
    @Test
    public void transportStudentWithNothingPaidIsRemoved() throws Exception {
        TransportStudentDetailsActivity details = transportDetails();
        waitForText(details, "Park Gate");
        waitFor("the months", () -> ((RecyclerView) details.findViewById(R.id.rv_transport_service_month_transport_student_details)).getAdapter() != null);
        idleFor(100);
        details.findViewById(R.id.btn_remove_from_transport_transport_student_details).performClick();
        idleFor(100);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_done_bottomsheet_alert_dialog).performClick();
        waitFor("the removal", () -> "Deleted Successfully".equals(latestToast()));
        assertEquals(0, rowsOf("transport_student", "STU00001"));
        assertEquals(TransportStudentListActivity.class.getName(), waitForStartedActivity().getComponent().getClassName());
    }

    @Test
    public void transportMonthIsAdded() throws Exception {
        // The first month offered to the transport student must be stored as 2026-05 for STU00001
        // under SRV001, with the screen restarted and Added Successfully shown.
        TransportStudentDetailsActivity details = transportDetails();
        waitForText(details, "Park Gate");
        details.findViewById(R.id.btn_add_service_month_transport_student_details).performClick();
        idleFor(100);
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView months = sheet.findViewById(R.id.rv_service_month_bottomsheet_add_transport_service_month);
        months.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_month_rvitem_class_feelist_inner_design).performClick();
        sheet.findViewById(R.id.btn_done_bottomsheet_add_transport_service_month).performClick();

        Intent reopened = waitForStartedActivity();
        assertEquals(TransportStudentDetailsActivity.class.getName(), reopened.getComponent().getClassName());
        assertEquals("Added Successfully", latestToast());
        List<JsonObject> added = server.rows("service_month");
        JsonObject month = added.get(added.size() - 1);
        assertEquals("2026-05", month.get("applicable_month").getAsString());
        assertEquals("STU00001", month.get("student_id").getAsString());
        assertEquals("SRV001", month.get("service_id").getAsString());
    }

    /**
     * Offline, the list shows a snackbar. Its action, pressed once the app is back online, must
     * load the students and show the list.
     */
    @Test
    public void hostelStudentListOpenedOfflineShowsItsStudentsAfterRetry() throws Exception {
        offline();
        HostelStudentListActivity list = start(HostelStudentListActivity.class);
        waitForSnackbar(list);
        online();
        list.findViewById(R.id.snackbar_action).performClick();
        waitForText(list, "Kabir Singh");
        shown(list.findViewById(R.id.rv_hostel_std_list));
    }

    @Test
    public void hostelMonthAddedTwiceFromOneScreenIsSentOnce() throws Exception {
        HostelStudentDetailsActivity details = hostelDetails(1);
        waitForText(details, "102");
        // The add sheet opens twice, and a month is picked only in the first pass. Each pass waits
        // until the count of AddHostelServiceMonth.php requests equals the pass number, so pass 2
        // waits for a second request.
        for (int time = 1; time <= 2; time++) {
            details.findViewById(R.id.btn_add_service_month_hostel_student_details).performClick();
            idleFor(100);
            Dialog sheet = ShadowDialog.getLatestDialog();
            if (time == 1) {
                ((RecyclerView) sheet.findViewById(R.id.rv_service_month_bottomsheet_add_transport_service_month)).findViewHolderForAdapterPosition(0)
                        .itemView.findViewById(R.id.rl_month_rvitem_class_feelist_inner_design).performClick();
            }
            sheet.findViewById(R.id.btn_done_bottomsheet_add_transport_service_month).performClick();
            // Copies time into an effectively final local so the lambda can use it.
            int sent = time;
            waitFor("add " + time, () -> backgroundCallsDone() && server.requests().stream().filter(r -> r.contains("AddHostelServiceMonth.php")).count() == sent);
            idleFor(100);
        }
        // The trailing & makes the match end at the month value, so a longer value that starts
        // with 2026-04 would not pass.
        assertTrue(waitForRequest("AddHostelServiceMonth.php").contains("service_month=2026-04&"));
    }
}
