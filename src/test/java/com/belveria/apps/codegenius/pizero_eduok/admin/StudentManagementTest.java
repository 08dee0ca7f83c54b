/*
 * Drives the admin's student screens, with an admin login before each test. The first is the
 * counts screen, whose total tile opens the student list for a session. The second is that list,
 * where each row's switches save a student's status or delisting. Each list test starts the list
 * with the session extras the counts screen passes, waits for its two rows, flips a switch and
 * then reads the rows the server stores to see what was saved.
 */
package com.belveria.apps.codegenius.pizero_eduok.admin;

import android.content.Intent;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/**
 * The admin's student screens: the session's student counts and the students of a class, whose
 * active and delisted switches change the stand-in's rows.
 */
public class StudentManagementTest extends AdminScreenTest {

    @Before
    public void logIn() {
        loginAdmin();
    }

    @Test
    public void studentCountsOfTheSessionOpenTheStudentList() throws Exception {
        // Delists STU00004 through the server before the screen loads, so the counts include one
        // delisted student. The total is then expected to read 4, the same as the active count and
        // not active plus delisted.
        call("updateStudentDelistedStatus.php?student_id=STU00004&status=Delisted&school_code=1001");
        StudentManagementActivity screen = start(StudentManagementActivity.class);
        waitFor("the counts", () -> "4".equals(text(screen, R.id.tv_active_student_student_management))
                && "1".equals(text(screen, R.id.tv_delisted_student_student_management)));
        assertEquals("4", text(screen, R.id.tv_total_student_student_mamangement));
        screen.findViewById(R.id.ll_total_student_student_management).performClick();
        Intent list = waitForStartedActivity();
        assertEquals(TotalStudentActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("SSN00002", list.getStringExtra("SESSION_ID"));
    }

    /**
     * Starts the list as the counts screen would: with the SESSION_ID the first test checks, plus
     * a session name.
     */
    private static TotalStudentActivity totalStudent() {
        return start(TotalStudentActivity.class, new Intent(RuntimeEnvironment.getApplication(), TotalStudentActivity.class)
                .putExtra("SESSION_ID", "SSN00002").putExtra("SESSION_NAME", "2026-27"));
    }

    @Test
    public void aStudentOfTheClassIsMadeInactive() throws Exception {
        TotalStudentActivity screen = totalStudent();
        RecyclerView students = screen.findViewById(R.id.rv_student);
        waitForRows(students, 2);
        assertEquals("Aarav Gupta", text(row(students, 0), R.id.tv_student_name_rvitem_student));
        ((Switch) row(students, 0).findViewById(R.id.switch_status_student_list)).setChecked(false);
        waitFor("the status saved", () -> "Updated".equals(latestToast()));
        // Turning the status switch off writes InActive to the student's student_class row, while
        // the delisted switch in the next test writes to the student table itself.
        assertEquals("InActive", rowsWhere("student_class", "student_enrollment_no", "STU00001").get(0).get("status").getAsString());
    }

    @Test
    public void aStudentOfTheClassIsDelisted() throws Exception {
        TotalStudentActivity screen = totalStudent();
        RecyclerView students = screen.findViewById(R.id.rv_student);
        waitForRows(students, 2);
        ((Switch) row(students, 1).findViewById(R.id.switch_delisted_student_list)).setChecked(true);
        waitFor("the delisting saved", () -> "Updated".equals(latestToast()));
        // The second row belongs to STU00003, so the delisting lands on that student's row.
        assertEquals("Delisted", rowsWhere("student", "student_enrollment_no", "STU00003").get(0).get("status").getAsString());
    }

    @Test
    public void aStatusChangedOfflineSaysSo() throws Exception {
        TotalStudentActivity screen = totalStudent();
        RecyclerView students = screen.findViewById(R.id.rv_student);
        waitForRows(students, 2);
        offline();
        try {
            ((Switch) row(students, 0).findViewById(R.id.switch_status_student_list)).setChecked(false);
            // No toast is awaited here, because the offline path reports through a snackbar on the
            // list screen.
            waitFor("the offline notice", () -> "Internet Connection Problem !!!".equals(snackbarText(screen)));
        } finally {
            // Restored in finally, so a timed-out wait doesn't leave the remaining tests offline.
            online();
        }
    }
}
