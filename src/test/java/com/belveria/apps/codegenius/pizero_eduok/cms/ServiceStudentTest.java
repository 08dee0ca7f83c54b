/*
 * Adds a hostel student and a transport student through the shared single-student picker, then
 * checks the list screens and the server's service_month rows. The static, non-private steps take
 * a flow from the picker's intent to the chosen student's form. Along the way they read each row's
 * service status by student name and tick a form's first months. The picker shows whether each
 * student already has the service. The hostel test reopens the picker to see the newly added
 * student shown as Granted.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import android.app.Activity;
import android.content.Intent;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.R;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;

/**
 * Hostel and transport students added through the service student picker (the list screens' Add),
 * which tells the students already in the service.
 */
public class ServiceStudentTest extends ClerkTest {

    /** The picker the intent opens, with the students of its first class and section. */
    static Activity picker(Intent open) throws Exception {
        // The intent is checked to open the picker before it is started.
        assertEquals(SelectSingleServiceStudentActivity.class.getName(), open.getComponent().getClassName());
        Activity picker = startFrom(open);
        // The first class and section it loads has two students.
        waitForRows(picker, R.id.rv_student_select_single_recipient, 2);
        return picker;
    }

    /** Taps the picker's row of the student and gives the screen that opens. */
    static Activity pick(Activity picker, String name) throws Exception {
        RecyclerView students = picker.findViewById(R.id.rv_student_select_single_recipient);
        // Rows are matched by their name text; the first match is tapped, and a name that is not
        // found ends in an AssertionError.
        for (int i = 0; i < students.getAdapter().getItemCount(); i++) {
            if (rowText(students, i, R.id.tv_student_name_rvitem_student).equals(name)) {
                tapRow(students, i);
                return startFrom(waitForStartedActivity());
            }
        }
        throw new AssertionError(name + " is not in the picker");
    }

    /** The service status the picker shows for the student. */
    static String status(Activity picker, String name) {
        RecyclerView students = picker.findViewById(R.id.rv_student_select_single_recipient);
        for (int i = 0; i < students.getAdapter().getItemCount(); i++) {
            if (rowText(students, i, R.id.tv_student_name_rvitem_student).equals(name)) return rowText(students, i, R.id.tv_service_status);
        }
        throw new AssertionError(name + " is not in the picker");
    }

    /** Ticks the first months of the screen's month grid. */
    static void tickMonths(Activity screen, int listId, int months) throws Exception {
        // The grid must show all twelve months before any are clicked.
        RecyclerView grid = waitForRows(screen, listId, 12);
        rowText(grid, 0, R.id.tv_applicable_month);
        // Months are ticked from the first, so 2 ticks the first two cells.
        for (int i = 0; i < months; i++) {
            grid.getLayoutManager().findViewByPosition(i).findViewById(R.id.rl_month_rvitem_class_feelist_inner_design).performClick();
        }
    }

    /**
     * service_month rows for one student and one service, in stored order, so get(1) is the second
     * ticked month.
     */
    private static List<JsonObject> months(String studentId, String serviceId) {
        return server.rows("service_month").stream().filter(m -> studentId.equals(m.get("student_id").getAsString())
                && serviceId.equals(m.get("service_id").getAsString())).collect(Collectors.toList());
    }

    @Test
    public void hostelStudentPickedAndAddedIsListedWithHisMonthsAndShowsAsAdded() throws Exception {
        HostelStudentListActivity list = start(HostelStudentListActivity.class);
        list.findViewById(R.id.btn_add_new_hostel_student).performClick();
        Activity picker = picker(waitForStartedActivity());
        // Before the add, Kabir already has the hostel service and Aarav does not.
        assertEquals("Granted", status(picker, "Kabir Singh"));
        assertEquals("Not Granted", status(picker, "Aarav Gupta"));
        AddHostelStudentActivity form = (AddHostelStudentActivity) pick(picker, "Aarav Gupta");
        ((EditText) form.findViewById(R.id.edt_your_hostel_fee)).setText("2800");
        ((EditText) form.findViewById(R.id.edt_caution_money)).setText("1500");
        ((EditText) form.findViewById(R.id.edt_room_no)).setText("204");
        tickMonths(form, R.id.rv_select_collection_month_add_hostel_student, 2);
        form.findViewById(R.id.btn_submit_add_hostel_student).performClick();

        HostelStudentListActivity added = (HostelStudentListActivity) startFrom(waitForStartedActivity());
        assertEquals("Student  Added Successfull!", latestToast());
        // With him added the list has three rows, and he is row 2.
        RecyclerView rows = waitForRows(added, R.id.rv_hostel_std_list, 3);
        assertEquals("Father :Rakesh Gupta", rowText(rows, 2, R.id.tv_father_name_rvitem_hostel_student_list));
        assertEquals("204", rowText(rows, 2, R.id.tv_room_no_rvitem_hostel_student_list));
        List<JsonObject> months = months("STU00001", "SRV002");
        // Two ticked months give two rows for STU00001 under SRV002; the second carries the typed
        // fee 2800, unpaid.
        assertEquals(2, months.size());
        assertEquals("2800", months.get(1).get("net_service_fee").getAsString());
        assertEquals("Not Paid", months.get(1).get("payment_status").getAsString());

        tapRow(rows, 2);
        HostelStudentDetailsActivity details = (HostelStudentDetailsActivity) startFrom(waitForStartedActivity());
        waitForRows(details, R.id.rv_hostel_service_month_hostel_student_details, 2);
        // The caution money typed as 1500 shows as Rs1500.
        assertEquals("Rs1500", ((android.widget.TextView) details.findViewById(R.id.tv_caution_money_hostel_student_details)).getText().toString());

        added.findViewById(R.id.btn_add_new_hostel_student).performClick();
        // Reopened from the updated list, the picker now shows Aarav as Granted.
        assertEquals("Granted", status(picker(waitForStartedActivity()), "Aarav Gupta"));
    }

    @Test
    public void transportStudentPickedAndAddedIsListedWithHisRouteVehicleAndMonths() throws Exception {
        TransportStudentListActivity list = start(TransportStudentListActivity.class);
        list.findViewById(R.id.btn_add_new_transport_student).performClick();
        Activity picker = picker(waitForStartedActivity());
        // Aarav already has transport, so Kabir is the one added.
        assertEquals("Granted", status(picker, "Aarav Gupta"));
        AddTransportStudentActivity form = (AddTransportStudentActivity) pick(picker, "Kabir Singh");
        Spinner routes = form.findViewById(R.id.spin_route_list);
        Spinner vehicles = form.findViewById(R.id.spin_vehicle_list);
        AutoCompleteTextView pickup = form.findViewById(R.id.edt_pickop_point_add_transport_student);
        // Each spinner needs more than one entry, because index 1 is selected below.
        waitFor("the routes, vehicles and pickup points", () -> routes.getAdapter() != null && routes.getAdapter().getCount() > 1
                && vehicles.getAdapter() != null && vehicles.getAdapter().getCount() > 1 && pickup.getAdapter() != null);
        routes.setSelection(1);
        vehicles.setSelection(1);
        pickup.setText("Par");
        // Typing Par must narrow the suggestions to one.
        waitFor("the pickup point suggested", () -> pickup.getAdapter().getCount() == 1);
        // The user picks the suggestion: its text goes in, and the screen's item listener runs.
        pickup.setText(pickup.getAdapter().getItem(0).toString());
        // Position 0 is that single suggestion.
        pickup.getOnItemClickListener().onItemClick(null, null, 0, 0);
        form.findViewById(R.id.tv_pickup_time_add_transport_student).performClick();
        android.app.TimePickerDialog time = (android.app.TimePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // 7:05 shows on the list as Park Gate(7:05).
        time.updateTime(7, 5);
        time.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        ((EditText) form.findViewById(R.id.edt_your_transport_fee)).setText("900");
        tickMonths(form, R.id.rv_select_collection_month_add_transport_student, 2);
        form.findViewById(R.id.btn_submit_day_book_add_expense).performClick();

        TransportStudentListActivity added = (TransportStudentListActivity) startFrom(waitForStartedActivity());
        assertEquals("Student  Added Successfull!", latestToast());
        // The list's student rows load only after a class row is tapped; Kabir is row 1.
        tapRow(added.findViewById(R.id.rv_class_class_fee_setting), 0);
        RecyclerView rows = waitForRows(added, R.id.rv_transport_std_list, 2);
        assertEquals("Kabir Singh", rowText(rows, 1, R.id.tv_transport_std_name));
        assertEquals("Yellow Bus 1:KA01AB1234:Bus", rowText(rows, 1, R.id.tv_transport_vehicle_info));
        assertEquals("Park Gate(7:05)", rowText(rows, 1, R.id.tv_transport_pickup_point_name));
        assertEquals("Route :North Loop(4)", rowText(rows, 1, R.id.tv_transport_pickup_route_name));
        List<JsonObject> months = months("STU00003", "SRV001");
        assertEquals(2, months.size());
        // The first of his two months owes the full typed fee, 900.
        assertEquals("900", months.get(0).get("outstanding").getAsString());

        tapRow(rows, 1);
        TransportStudentDetailsActivity details = (TransportStudentDetailsActivity) startFrom(waitForStartedActivity());
        waitForRows(details, R.id.rv_transport_service_month_transport_student_details, 2);
    }
}
