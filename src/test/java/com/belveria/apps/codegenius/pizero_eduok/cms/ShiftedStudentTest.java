/*
 * Checks what follows after AdmissionAndFeeTest.shiftRohanToClass1B moves a student into Class 1
 * B, going through the same screens a clerk and a parent would tap. One test goes from the fee
 * dashboard's collect button, through the single-student picker, to the fee screen. It then checks
 * the guardian line, the total owed and the number of due rows. The other test logs in as the
 * student and picks the second academic session on the parents' main screen. Each test calls the
 * shift helper itself, so neither relies on the other having run first.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import android.content.Intent;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.parents.ParentsMainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** A student shifted from last session to Class 1 B of the current one: his fees and his parents' sessions. */
public class ShiftedStudentTest extends CmsTest {

    @Test
    public void aShiftedStudentOwesTheNewClassFeesForExistingStudents() throws Exception {
        AdmissionAndFeeTest.shiftRohanToClass1B();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeeManagementActivity.class).putExtra("MODULE_ID", "CM008");
        start(FeeManagementActivity.class, intent).findViewById(R.id.btn_collect_fee_feedash).performClick();
        FeeActivity empty = (FeeActivity) startFrom(waitForStartedActivity());
        empty.findViewById(R.id.ll_select_student_feeactivity).performClick();
        SelectSingleRecipientActivity picker = (SelectSingleRecipientActivity) startFrom(waitForStartedActivity());
        Spinner sections = picker.findViewById(R.id.spn_section_select_single_recipient);
        // The section spinner is filled only after the picker starts, so the test waits until it
        // holds two entries. Without the wait, setSelection(1) could act on an empty adapter.
        waitFor("Class 1's sections", () -> sections.getAdapter() != null && sections.getAdapter().getCount() == 2);
        sections.setSelection(1);
        waitForText(picker, "Rohan Das");
        // Row 1 is tapped only after Rohan Das is shown. The guardian line checked on the fee
        // screen then confirms it was his row.
        tapRow(picker.findViewById(R.id.rv_student_select_single_recipient), 1);
        FeeActivity fee = (FeeActivity) startFrom(waitForStartedActivity());
        waitForText(fee, "S/O: Vikram Das");
        // The shifted student's total is expected to be the new class's fee for existing students,
        // spread over the 12 due rows counted below.
        waitForText(fee, "Rs: 15400");
        assertEquals(12, ((RecyclerView) fee.findViewById(R.id.rv_due_fee_feeactivity)).getAdapter().getItemCount());
    }

    @Test
    public void aShiftedStudentsParentsFindTheNewSessionWithHisNewClass() throws Exception {
        AdmissionAndFeeTest.shiftRohanToClass1B();
        loginStudent("STU00005");
        ParentsMainActivity main = start(ParentsMainActivity.class);
        RecyclerView sessions = main.findViewById(R.id.rv_academic_session_parents_main);
        waitFor("his two sessions", () -> sessions.getAdapter() != null && sessions.getAdapter().getItemCount() == 2);
        // Row 1 is the second of the two sessions. The wait below confirms the tap stored SSN00002
        // as the selected session in MyApplication.
        tapRow(sessions, 1);
        waitFor("the new session", () -> "SSN00002".equals(MyApplication.STUDENT_SELECTED_SESSION_ID));
        TextView shown = main.findViewById(R.id.tv_class_section_main);
        waitFor("his class in it", () -> "Class 1:B".equals(shown.getText().toString()));
    }
}
