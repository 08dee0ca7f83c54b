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
}
