package com.belveria.apps.codegenius.pizero_eduok.cms;

import android.content.Intent;

import com.belveria.apps.codegenius.pizero_eduok.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class ServiceStudentTest extends ClerkTest {

    /** The extras SelectSingleServiceStudentActivity sends with the picked student. */
    private static Intent forStudent(Class<?> screen) {
        java.util.HashMap<String, String> student = new java.util.HashMap<>();
        student.put("student_enrollment_no", "STU00001");
        student.put("stu_name", "Aarav Gupta");
        student.put("gender", "Male");
        student.put("father_name", "Rakesh Gupta");
        student.put("student_img_path", server.baseUrl() + "PiZeroEduOkDocs/StudentImages/STU00001.png");
        student.put("class", "[{\"class_id\":\"CLS001\",\"class_name\":\"Class 1\",\"section_id\":\"SEC001\",\"section_name\":\"A\","
                + "\"session_id\":\"SSN00002\",\"board_name\":\"CBSE\",\"medium_name\":\"English\",\"student_roll_no\":\"1\"}]");
        return new Intent(org.robolectric.RuntimeEnvironment.getApplication(), screen)
                .putExtra("SELECTED_STUDENT", student).putExtra("SESSION_START_DATE", "2026-04-01");
    }

    @Test
    public void hostelFormPicksItsStudentForTheHostelForm() throws Exception {
        AddHostelStudentActivity screen = start(AddHostelStudentActivity.class, forStudent(AddHostelStudentActivity.class));
        screen.findViewById(R.id.ll_select_student_add_hostel_student).performClick();
        Intent picker = waitForStartedActivity();
        assertEquals(SelectSingleServiceStudentActivity.class.getName(), picker.getComponent().getClassName());
        assertEquals("cms.AddHostelStudentActivity", picker.getStringExtra("ACTIVITY"));
        assertEquals("SRV002", picker.getStringExtra("SERVICE_ID"));
    }

    @Test
    public void transportFormPicksItsStudentForTheTransportForm() throws Exception {
        AddTransportStudentActivity screen = start(AddTransportStudentActivity.class, forStudent(AddTransportStudentActivity.class));
        screen.findViewById(R.id.ll_select_student_add_transport_student).performClick();
        Intent picker = waitForStartedActivity();
        assertEquals("cms.AddTransportStudentActivity", picker.getStringExtra("ACTIVITY"));
        assertEquals("SRV001", picker.getStringExtra("SERVICE_ID"));
    }

    @Test
    public void hostelStudentIsStoredWithHisRoomAndMonths() throws Exception {
        AddHostelStudentActivity screen = start(AddHostelStudentActivity.class, forStudent(AddHostelStudentActivity.class));
        ((android.widget.EditText) screen.findViewById(R.id.edt_your_hostel_fee)).setText("3000");
        ((android.widget.EditText) screen.findViewById(R.id.edt_caution_money)).setText("1500");
        ((android.widget.EditText) screen.findViewById(R.id.edt_room_no)).setText("204");
        androidx.recyclerview.widget.RecyclerView months = waitForRows(screen, R.id.rv_select_collection_month_add_hostel_student, 12);
        rowText(months, 0, R.id.tv_applicable_month);
        months.getLayoutManager().findViewByPosition(0).findViewById(R.id.rl_month_rvitem_class_feelist_inner_design).performClick();
        screen.findViewById(R.id.btn_submit_add_hostel_student).performClick();

        assertEquals(HostelStudentListActivity.class.getName(), waitForStartedActivity().getComponent().getClassName());
        assertEquals("Student  Added Successfull!", latestToast());
        java.util.List<com.google.gson.JsonObject> rows = server.rows("hostel_student");
        com.google.gson.JsonObject hostel = rows.get(rows.size() - 1);
        assertEquals("STU00001", hostel.get("student_enrollment_no").getAsString());
        assertEquals("204", hostel.get("room_no").getAsString());
        assertEquals("2026-04", hostel.get("applicable_month").getAsString());
        assertEquals("SRV002", hostel.get("service_id").getAsString());
    }

    @Test
    public void transportStudentIsStoredWithHisRouteVehicleAndPickup() throws Exception {
        AddTransportStudentActivity screen = start(AddTransportStudentActivity.class, forStudent(AddTransportStudentActivity.class));
        android.widget.Spinner routes = screen.findViewById(R.id.spin_route_list);
        android.widget.Spinner vehicles = screen.findViewById(R.id.spin_vehicle_list);
        waitFor("the routes and vehicles", () -> routes.getAdapter() != null && routes.getAdapter().getCount() > 1
                && vehicles.getAdapter() != null && vehicles.getAdapter().getCount() > 1);
        routes.setSelection(1);
        vehicles.setSelection(1);
        ((android.widget.EditText) screen.findViewById(R.id.edt_pickop_point_add_transport_student)).setText("Park Gate");
        screen.findViewById(R.id.tv_pickup_time_add_transport_student).performClick();
        android.app.TimePickerDialog time = (android.app.TimePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        time.updateTime(7, 10);
        time.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        ((android.widget.EditText) screen.findViewById(R.id.edt_your_transport_fee)).setText("800");
        androidx.recyclerview.widget.RecyclerView months = waitForRows(screen, R.id.rv_select_collection_month_add_transport_student, 12);
        rowText(months, 0, R.id.tv_applicable_month);
        months.getLayoutManager().findViewByPosition(0).findViewById(R.id.rl_month_rvitem_class_feelist_inner_design).performClick();
        screen.findViewById(R.id.btn_submit_day_book_add_expense).performClick();

        assertEquals(TransportStudentListActivity.class.getName(), waitForStartedActivity().getComponent().getClassName());
        assertEquals("Student  Added Successfull!", latestToast());
        java.util.List<com.google.gson.JsonObject> rows = server.rows("transport_student");
        com.google.gson.JsonObject transport = rows.get(rows.size() - 1);
        assertEquals("STU00001", transport.get("student_enrollment_no").getAsString());
        assertEquals("RUT001", transport.get("route_id").getAsString());
        assertEquals("VHL001", transport.get("vehicle_id").getAsString());
        assertEquals("Park Gate", transport.get("pickup_point_name").getAsString());
        assertEquals("SRV001", transport.get("service_id").getAsString());
    }
}
