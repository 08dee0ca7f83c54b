/*
 * Registers a student through the admission screen, then logs in a collector and walks the path
 * dashboard, empty fee screen, single-recipient picker, and the student's fee screen. The tests
 * then collect part payments with FeeCollectionTest.collectPartAmount. They check the fee card,
 * the transaction and fee_item rows of the fake server, and the class pay list. The admission kind
 * decides the total owed: a new admission shows Rs 19000 and a readmission Rs 15400.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import android.content.Intent;
import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A student registered in the app owes his class's fees: his fee screen, fee card and the class pay list. */
public class NewStudentFeeTest extends CmsTest {

    /**
     * Both the collection path and the pay list test begin here, with the module id passed in the
     * "MODULE_ID" extra.
     */
    private static FeeManagementActivity dashboard() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeeManagementActivity.class).putExtra("MODULE_ID", "CM008");
        return start(FeeManagementActivity.class, intent);
    }

    /** The clerk registers Vivek Rao in Class 1 B; then the collector's fee dashboard collect button and the picker open his fee screen. */
    private static FeeActivity registeredAndPicked(boolean newAdmission, String payable, String collector) throws Exception {
        // The last argument picks new admission or readmission, which decides which class fees
        // apply and so the payable amount the caller expects.
        AdmissionAndFeeTest.register(start(AdmissionActivity.class), "Vivek", "Rao", "Suresh Rao", "9100000099", newAdmission);
        assertEquals(RegistrationSuccessActivity.class.getName(), waitForStartedActivity().getComponent().getClassName());
        // The collector's staff id is later stored on the transaction row, where one test checks
        // that STF00001 did the collection.
        loginStaff(collector);
        dashboard().findViewById(R.id.btn_collect_fee_feedash).performClick();
        FeeActivity empty = (FeeActivity) startFrom(waitForStartedActivity());
        empty.findViewById(R.id.ll_select_student_feeactivity).performClick();
        SelectSingleRecipientActivity picker = (SelectSingleRecipientActivity) startFrom(waitForStartedActivity());
        Spinner sections = picker.findViewById(R.id.spn_section_select_single_recipient);
        // The section spinner fills asynchronously, so the code waits for its two entries and then
        // selects the second, the section that lists the new student.
        waitFor("Class 1's sections", () -> sections.getAdapter() != null && sections.getAdapter().getCount() == 2);
        sections.setSelection(1);
        RecyclerView students = picker.findViewById(R.id.rv_student_select_single_recipient);
        waitForText(picker, "Vivek Rao");
        // The name is awaited first so the rows exist, and the test relies on the registered
        // student being row 1.
        tapRow(students, 1);
        FeeActivity fee = (FeeActivity) startFrom(waitForStartedActivity());
        // Waiting for both the parent line and the payable amount ensures the student's dues have
        // loaded before the caller pays.
        waitForText(fee, "S/O: Suresh Rao");
        waitForText(fee, payable);
        return fee;
    }

    @Test
    public void aNewStudentOwesEachMonthOfHisClassFeesAndHisCollectedAprilShowsOnHisFeeCard() throws Exception {
        FeeActivity fee = registeredAndPicked(true, "Rs: 19000", "STF00002");
        // There is one due row per month, twelve in all.
        assertEquals(12, ((RecyclerView) fee.findViewById(R.id.rv_due_fee_feeactivity)).getAdapter().getItemCount());
        // Paying 1500 settles April in full while May still shows 1500 due, so the card shows
        // April at Rs 0.
        Intent status = FeeCollectionTest.collectPartAmount(fee, "1500");
        // The key must match exactly the extra name the status screen is given.
        assertTrue(status.getBooleanExtra("PAYMEMT_STATUS", false));
        startFrom(status).findViewById(R.id.btn_feecard_payment_status).performClick();
        FeeCardActivity card = (FeeCardActivity) startFrom(waitForStartedActivity());
        waitForText(card, "Due :Rs 1500");
        List<String> shown = texts(card);
        // In the card's text list each month label is followed by its due line, so indexOf(month)
        // + 1 selects that month's due.
        assertEquals("Due :Rs 0", shown.get(shown.indexOf("April") + 1));
        assertEquals("Due :Rs 1500", shown.get(shown.indexOf("May") + 1));
    }

    @Test
    public void theAdminCollectsTwoMonthsOfAStudentTheClerkRegistered() throws Exception {
        Intent status = FeeCollectionTest.collectPartAmount(registeredAndPicked(true, "Rs: 19000", "STF00001"), "3000");
        assertTrue(status.getBooleanExtra("PAYMEMT_STATUS", false));
        // The last transaction row is the one this collection just wrote.
        JsonObject paid = server.rows("transaction").get(server.rows("transaction").size() - 1);
        assertEquals("3000 by STF00001", paid.get("paid_amount").getAsString() + " by " + paid.get("staff_id").getAsString());
        // At 1500 a month, 3000 covers two of the student's fee items, so exactly two are marked
        // Paid for the id carried in "STUDENT_ID".
        assertEquals(2, server.rows("fee_item").stream().filter(f -> status.getStringExtra("STUDENT_ID").equals(f.get("student_enrollment_no").getAsString())
                && "Paid".equals(f.get("payment_status").getAsString())).count());
    }

    @Test
    public void aReadmittedStudentOwesTheFeesForExistingStudents() throws Exception {
        // The helper's waitForText on "Rs: 15400" is the whole check: a readmitted student is
        // charged the existing-student fees.
        registeredAndPicked(false, "Rs: 15400", "STF00002");
    }

    @Test
    public void theClassPayListShowsTheRegisteredStudentWithWhatHePaid() throws Exception {
        FeeCollectionTest.collectPartAmount(registeredAndPicked(true, "Rs: 19000", "STF00002"), "1500");
        FeeManagementActivity fees = dashboard();
        View received = fees.findViewById(R.id.ll_total_recieved_fee_dashboard);
        // The panel is tapped only once it is visible, meaning the dashboard totals have loaded.
        waitFor("the received panel", () -> received.getVisibility() == View.VISIBLE);
        received.performClick();
        FeePayListActivity list = (FeePayListActivity) startFrom(waitForStartedActivity());
        tapRow(list.findViewById(R.id.rv_class_class_fee_setting), 1);
        waitForText(list, "Vivek Rao(");
        waitForText(list, "Amount:1500");
        // The class total of INR 2500 exceeds the 1500 paid here, so it also counts payments
        // already held by the fake server for that class.
        waitForText(list, "Total Amount: INR 2500");
    }
}
