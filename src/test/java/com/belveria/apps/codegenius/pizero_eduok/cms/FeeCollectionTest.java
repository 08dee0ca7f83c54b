/*
 * Exercises fee collection on FeeActivity, which gets its student either as a SELECTED_STUDENT
 * extra or through the student picker. The screen lists the due months and sums the ticked fees
 * into a net payable amount. Collect Now, or the other-amount screen, opens a confirmation sheet,
 * and its Done button starts PaymentStatusActivity. Results are checked on screens, on started
 * intents and in the server's stored rows, where lastTransaction reads the newest transaction. The
 * public helpers let other tests reuse these steps; each waits for "Rs: " text so the screen has
 * loaded before it is returned.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Collecting a student's fee: the due months, the payment, and the screens the fee screen opens. */
public class FeeCollectionTest extends CmsTest {

    /** A student as the search and pickers hand it on: enrollment number, session and class. */
    static HashMap<String, String> student(String enrollmentNo) {
        HashMap<String, String> student = new HashMap<>();
        student.put("student_enrollment_no", enrollmentNo);
        // Only the enrollment number and a fixed session are put in the map; it is passed as a
        // Serializable HashMap extra.
        student.put("session_id", "SSN00002");
        return student;
    }

    static FeeActivity feeOf(String enrollmentNo) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeeActivity.class);
        intent.putExtra("SELECTED_STUDENT", student(enrollmentNo));
        FeeActivity fee = start(FeeActivity.class, intent);
        // The screen counts as loaded once any text containing "Rs: " appears.
        waitForText(fee, "Rs: ");
        return fee;
    }

    private static JsonObject lastTransaction() {
        List<JsonObject> transactions = server.rows("transaction");
        // The newest stored transaction is the last row; an empty transaction table would throw
        // IndexOutOfBoundsException.
        return transactions.get(transactions.size() - 1);
    }

    @Test
    public void dueMonthsAreCollectedAndMarkedPaid() throws Exception {
        FeeActivity fee = feeOf("STU00003");
        waitForText(fee, "S/O: Harpreet Singh");
        // STU00003 has twelve due months, which together come to 14600.
        assertEquals(12, ((RecyclerView) fee.findViewById(R.id.rv_due_fee_feeactivity)).getAdapter().getItemCount());
        assertEquals("Rs: 14600", ((TextView) fee.findViewById(R.id.tv_net_payable_amount_feeactivity)).getText().toString());
        // Loading the student sets the static FeeActivity.CLASS_ID to the student's class.
        assertEquals("CLS001", FeeActivity.CLASS_ID);

        fee.findViewById(R.id.btn_collect_now_feeactivity).performClick();
        // A short idle lets the confirmation sheet show before the latest dialog is taken.
        idleFor(100);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_done_bottom_sheet_fee_collection_confirmation).performClick();
        Intent status = waitForStartedActivity();

        assertEquals(PaymentStatusActivity.class.getName(), status.getComponent().getClassName());
        // The extra key is read with the spelling PAYMEMT_STATUS as the started intent carries it.
        assertTrue(status.getBooleanExtra("PAYMEMT_STATUS", false));
        // The SMS text names all twelve months in session order, from April to March, with the
        // full 14600.
        assertTrue(status.getStringExtra("TRANSACTION_SMS").contains("amount Rs 14600 for month(April,May,June,July,August,September,October,November,December,January,February,March)"));
        JsonObject paid = lastTransaction();
        // The transaction id kept in PaymentStatusActivity's static field must match the stored
        // row.
        assertEquals(PaymentStatusActivity.TRANSACTION_ID, paid.get("transaction_id").getAsString());
        assertEquals("14600", paid.get("paid_amount").getAsString());
        assertEquals("Kabir Singh", paid.get("stu_name").getAsString());
        assertEquals("CASH", paid.get("payment_mode").getAsString());
        // Every fee_item row of STU00003 must be marked Paid after the full payment.
        assertTrue(server.rows("fee_item").stream().filter(f -> "STU00003".equals(f.get("student_enrollment_no").getAsString()))
                .allMatch(f -> "Paid".equals(f.get("payment_status").getAsString())));
    }

    @Test
    public void theSheetsBackArrowCollectsTheFeeOnTheDayBefore() throws Exception {
        android.app.Dialog sheet = collectNowSheet("STU00001");
        shown(sheet.findViewById(R.id.iv_transaction_date_back)).performClick();
        // The sheet shows the date as dd-MM-yyyy, while the stored transaction_date uses
        // LocalDate's ISO yyyy-MM-dd form.
        java.time.LocalDate yesterday = java.time.LocalDate.now().minusDays(1);
        assertEquals(yesterday.format(java.time.format.DateTimeFormatter.ofPattern("dd-MM-yyyy")),
                ((TextView) shown(sheet.findViewById(R.id.tv_transaction_date))).getText().toString());
        shown(sheet.findViewById(R.id.btn_done_bottom_sheet_fee_collection_confirmation)).performClick();
        waitForStartedActivity();
        assertEquals(yesterday.toString(), lastTransaction().get("transaction_date").getAsString());
    }

    /** The confirmation sheet that Collect Now opens on the student's fee screen. */
    private static android.app.Dialog collectNowSheet(String enrollmentNo) throws Exception {
        FeeActivity fee = feeOf(enrollmentNo);
        shown(fee.findViewById(R.id.btn_collect_now_feeactivity)).performClick();
        // The idle gives the sheet time to show, so getLatestDialog returns it.
        idleFor(100);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void chequeThenCashOnTheSheetTicksOnlyCashAndCollectsInCash() throws Exception {
        android.app.Dialog sheet = collectNowSheet("STU00001");
        android.widget.RadioButton cash = sheet.findViewById(R.id.rb_pay_in_cash);
        android.widget.RadioButton cheque = sheet.findViewById(R.id.rb_pay_by_cheque);
        shown(cheque).performClick();
        // The three payment options are radio buttons on one sheet, so clicking Cash after Cheque
        // leaves Cash as the only one ticked.
        shown(cash).performClick();
        assertTrue(cash.isChecked());
        assertTrue(!cheque.isChecked() && !((android.widget.RadioButton) sheet.findViewById(R.id.rb_pay_online)).isChecked());
        shown(sheet.findViewById(R.id.btn_done_bottom_sheet_fee_collection_confirmation)).performClick();
        waitForStartedActivity();
        assertEquals("CASH", lastTransaction().get("payment_mode").getAsString());
    }

    @Test
    public void untickedMonthIsLeftOutOfThePayableAmount() throws Exception {
        FeeActivity fee = feeOf("STU00003");
        RecyclerView months = fee.findViewById(R.id.rv_due_fee_feeactivity);
        // The first month's row must be bound before its checkbox can be clicked.
        waitFor("the months", () -> months.findViewHolderForAdapterPosition(0) != null);
        assertEquals("Rs: 14600", ((TextView) fee.findViewById(R.id.tv_net_payable_amount_feeactivity)).getText().toString());

        months.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cb_month_rvitem_fee_details).performClick();
        idleFor(100);
        // Unticking April takes 400 off the total: 14600 minus 400 is 14200.
        assertEquals("Rs: 14200", ((TextView) fee.findViewById(R.id.tv_net_payable_amount_feeactivity)).getText().toString());
        waitFor("September", () -> months.findViewHolderForAdapterPosition(5) != null);
        // Index 5 counts from April (0), so it is September; each month holds a nested list of its
        // fees.
        RecyclerView fees = months.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.rv_fee_rvitem_fee_details);
        waitFor("September's fees", () -> fees.findViewHolderForAdapterPosition(1) != null);
        fees.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cb_fee_name_rvitem_fee).performClick();
        idleFor(100);
        // Unticking September's second fee takes another 500 off: 14200 minus 500 is 13700.
        assertEquals("Rs: 13700", ((TextView) fee.findViewById(R.id.tv_net_payable_amount_feeactivity)).getText().toString());
    }

    @Test
    public void screenWithoutAStudentLetsOnePickOne() throws Exception {
        FeeActivity fee = start(FeeActivity.class);
        fee.findViewById(R.id.ll_select_student_feeactivity).performClick();
        Intent pick = waitForStartedActivity();
        assertEquals(SelectSingleRecipientActivity.class.getName(), pick.getComponent().getClassName());
        // The picker is told it was opened from the fee page through REF_PAGE "FEE".
        assertEquals("FEE", pick.getStringExtra("REF_PAGE"));
    }

    /** The fee screen opened without a student, and Kabir Singh picked in its student picker. */
    public static FeeActivity kabirPickedOn(FeeActivity empty) throws Exception {
        FeeActivity fee = pickedOn(empty, 1);
        // Row 1 of the picker is Kabir Singh, whose full due is the same 14600 as STU00003.
        waitForText(fee, "Rs: 14600");
        return fee;
    }

    /** The student of the row of the first class that the fee screen's student picker lists. */
    public static FeeActivity pickedOn(FeeActivity empty, int row) throws Exception {
        empty.findViewById(R.id.ll_select_student_feeactivity).performClick();
        SelectSingleRecipientActivity picker = (SelectSingleRecipientActivity) startFrom(waitForStartedActivity());
        RecyclerView students = picker.findViewById(R.id.rv_student_select_single_recipient);
        // The picker's first class lists two students, and row must be 0 or 1.
        waitFor("the class's students", () -> students.getAdapter() != null && students.getAdapter().getItemCount() == 2);
        tapRow(students, row);
        // Picking a student starts a new FeeActivity, which replaces the empty one passed in.
        FeeActivity fee = (FeeActivity) startFrom(waitForStartedActivity());
        waitForText(fee, "Rs: ");
        return fee;
    }

    /** A part amount typed on the fee screen's "other amount" screen, collected in cash today. */
    public static Intent collectPartAmount(FeeActivity fee, String amount) throws Exception {
        fee.findViewById(R.id.btn_other_amount_feeactivity).performClick();
        FeeOtherAmountActivity other = (FeeOtherAmountActivity) startFrom(waitForStartedActivity());
        ((EditText) other.findViewById(R.id.edt_other_amount_feeother_amount)).setText(amount);
        // The other-amount screen echoes the typed amount as "Rs:" followed by the amount, for
        // example "Rs:1300", before Collect Now is pressed.
        waitForText(other, "Rs:" + amount);
        other.findViewById(R.id.btn_collect_now_feeother_amount).performClick();
        idleFor(100);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_done_bottom_sheet_fee_collection_confirmation).performClick();
        return waitForStartedActivity();
    }

    @Test
    public void aPartAmountPaysTheMonthsInOrderAndTheFeeCardShowsWhatIsLeft() throws Exception {
        // 1300 is collected in cash for Kabir through a fee screen that started empty.
        Intent status = collectPartAmount(kabirPickedOn(start(FeeActivity.class)), "1300");
        assertTrue(status.getBooleanExtra("PAYMEMT_STATUS", false));
        assertEquals("1300", lastTransaction().get("paid_amount").getAsString());
        PaymentStatusActivity result = (PaymentStatusActivity) startFrom(status);
        result.findViewById(R.id.btn_feecard_payment_status).performClick();
        FeeCardActivity card = (FeeCardActivity) startFrom(waitForStartedActivity());
        // The payment clears April and leaves 300 due on May.
        waitForText(card, "Due :Rs 300");
        List<String> shown = texts(card);
        // Each month label is followed by its due text, so index plus one reads that month's due.
        assertEquals("Due :Rs 0", shown.get(shown.indexOf("April") + 1));
        assertEquals("Due :Rs 300", shown.get(shown.indexOf("May") + 1));
    }

    @Test
    public void otherAmountCannotExceedTheDue() throws Exception {
        FeeActivity fee = feeOf("STU00003");
        fee.findViewById(R.id.btn_other_amount_feeactivity).performClick();
        Intent other = waitForStartedActivity();
        assertEquals("FEE", other.getStringExtra("REF_PAGE"));
        // The other-amount screen gets the full net payable as its AMOUNT extra, here 14600, as
        // the limit.
        assertEquals("14600", other.getStringExtra("AMOUNT"));
        FeeOtherAmountActivity amount = (FeeOtherAmountActivity) startFrom(other);

        ((EditText) amount.findViewById(R.id.edt_other_amount_feeother_amount)).setText("15000");
        // 15000 is above 14600, so a snackbar refuses it with the due in its text.
        assertEquals("Amount should not be greater than net payable due: Rs 14600", waitForSnackbar(amount));
    }

    @Test
    public void anOtherAmountTooLongForAnIntIsRefusedWithoutACrash() throws Exception {
        feeOf("STU00003").findViewById(R.id.btn_other_amount_feeactivity).performClick();
        FeeOtherAmountActivity amount = (FeeOtherAmountActivity) startFrom(waitForStartedActivity());
        ((EditText) amount.findViewById(R.id.edt_other_amount_feeother_amount)).setText("99999999999");
        // 99999999999 is larger than the int maximum of 2147483647, yet it gets the same over-due
        // message as any too-large amount.
        assertEquals("Amount should not be greater than net payable due: Rs 14600", waitForSnackbar(amount));
    }
}
