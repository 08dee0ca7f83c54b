package com.belveria.apps.codegenius.pizero_eduok.cms;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

public class ExamAndAttendanceTest extends ClerkTest {

    @Test
    public void examListShowsTheSessionExams() throws Exception {
        ExamListActivity screen = start(ExamListActivity.class);
        RecyclerView list = waitForRows(screen, R.id.rv_exam_list, 2);
        assertEquals("Half Yearly", rowText(list, 0, R.id.tv_exam_name_st_upcomming));
    }

    @Test
    public void attendanceDayListKeepsOnlyTheTaggedStudents() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AttendanceStudentActivity.class)
                .putExtra("CLASS_NAME", "Class 1").putExtra("CLASS_ID", "CLS001")
                .putExtra("SECTION_NAME", "A").putExtra("SECTION_ID", "SEC001")
                .putExtra("SELECTED_DATE", "2026-07-01").putExtra("TAG", "ABSENT");
        AttendanceStudentActivity screen = start(AttendanceStudentActivity.class, intent);
        RecyclerView list = waitForRows(screen, R.id.rv_attendance_student, 1);
        assertEquals("Kabir Singh", rowText(list, 0, R.id.tv_student_name_rvitem_attendance_student));
    }
}
