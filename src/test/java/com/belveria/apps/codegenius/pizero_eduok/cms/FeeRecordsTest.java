/*
 * Drives the fee screens end to end under Robolectric. Each activity is started with the extras it
 * reads, and the test waits for the server's answers before checking views, toasts, started
 * intents and stored rows. Many tests chain screens: a click fires an intent,
 * waitForStartedActivity returns it, and startFrom launches it, so each step must finish before
 * the next screen exists. Some tests change shared data, such as collecting a payment, deleting a
 * student or renaming a receipt, and then read it back through another screen. The dashboard and
 * paidStatus helpers give tests a common starting screen.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;

import network.SessionManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The fee dashboard, student search, payment result, history, details, receipts and transactions. */
public class FeeRecordsTest extends CmsTest {

    /**
     * Opens the fee dashboard with the module id "CM008". Tests that need another staff member
     * call loginStaff first, because the dashboard's panels differ by login, as this test and
     * adminSeesEveryFeePanel show.
     */
    private static FeeManagementActivity dashboard() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeeManagementActivity.class);
        intent.putExtra("MODULE_ID", "CM008");
        return start(FeeManagementActivity.class, intent);
    }

    @Test
    public void clerkSeesOnlyTheFeePanelsGrantedToHim() throws Exception {
        FeeManagementActivity fees = dashboard();
        // The first wait is on a panel becoming visible, so the visibility checks below run only
        // after the privilege answer has been applied.
        waitFor("the privileges", () -> fees.findViewById(R.id.ll_current_due_fee_dashboard).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, fees.findViewById(R.id.ll_total_recieved_fee_dashboard).getVisibility());
        assertEquals(View.GONE, fees.findViewById(R.id.ll_total_due_fee_dashboard).getVisibility());
        assertEquals(View.GONE, fees.findViewById(R.id.ll_total_settled_fee_dashboard).getVisibility());
        assertEquals(View.GONE, fees.findViewById(R.id.ll_old_due_revenue_management).getVisibility());
        TextView received = fees.findViewById(R.id.tv_total_recieved_fee_dashboard);
        // The received total shows "Rs" and the amount on two lines. 4000 is the session's total
        // before this test collects anything.
        waitFor("the session's totals", () -> "Rs\n4000".equals(received.getText().toString()));
        TextView oldDue = fees.findViewById(R.id.tv_total_old_due_amount_revenue_management);
        // The old due label gets its text but is not on screen, because isShown is false whenever
        // the view or any of its ancestors is not visible.
        assertTrue(oldDue.getText().toString().startsWith("Total Old Due") && !oldDue.isShown());

        fees.findViewById(R.id.btn_collect_fee_feedash).performClick();
        // Only the class name of the fired intent is checked, to confirm the collect button leads
        // to the fee collection screen.
        assertEquals(FeeActivity.class.getName(), waitForStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFeeCollectedTodayCountsInTodaysCollectionAndTheReceivedTotal() throws Exception {
        FeeManagementActivity fees = dashboard();
        TextView today = fees.findViewById(R.id.tv_collection_by_date);
        waitFor("the totals", () -> "Rs\n4000".equals(text(fees, R.id.tv_total_recieved_fee_dashboard)) && today.getText().length() > 0);
        // Today's figure has the same three-character "Rs\n" prefix, so substring(3) leaves only
        // the number. For example, "Rs\n500" gives 500, and the dashboard should later show
        // "Rs\n2600".
        int before = Integer.parseInt(today.getText().toString().substring(3));
        fees.findViewById(R.id.btn_collect_fee_feedash).performClick();
        FeeActivity fee = (FeeActivity) startFrom(waitForStartedActivity());
        // Collects 2100 for Kabir through FeeCollectionTest's helpers, a payment this test then
        // expects to count toward today's collection.
        FeeCollectionTest.collectPartAmount(FeeCollectionTest.kabirPickedOn(fee), "2100");

        // A fresh dashboard is needed because the first one loaded its totals before the payment.
        // Both totals must grow by 2100, so 4000 becomes 6100.
        FeeManagementActivity again = dashboard();
        waitFor("the new totals", () -> "Rs\n6100".equals(text(again, R.id.tv_total_recieved_fee_dashboard))
                && ("Rs\n" + (before + 2100)).equals(text(again, R.id.tv_collection_by_date)));
        // The collection details button opens the day's payment list, where the new 2100 payment
        // and Kabir's name must both appear.
        again.findViewById(R.id.btn_fee_collection_details_fee_dash).performClick();
        FeeCollectionByDateActivity day = (FeeCollectionByDateActivity) startFrom(waitForStartedActivity());
        waitForText(day, "Amount Rs:2100");
        waitForText(day, "Kabir Singh");
    }

    @Test
    public void aDayCollectionStillListsThePaymentOfAStudentDeletedSince() throws Exception {
        // Deletion is done logged in as STF00001, the same login the admin test uses to see every
        // panel.
        loginStaff("STF00001");
        start(com.belveria.apps.codegenius.pizero_eduok.admin.ManageRecordsActivity.class).findViewById(R.id.card_delete_student_manage_school).performClick();
        android.app.Activity delete = startFrom(waitForStartedActivity());
        android.widget.Spinner classes = delete.findViewById(R.id.spn_class_select_multiple_student);
        // The spinner must hold three class entries, and waitForLoads then lets the loader settle
        // before an entry is selected.
        waitFor("the classes", () -> classes.getAdapter() != null && classes.getAdapter().getCount() == 3);
        waitForLoads("the classes loader");
        // Index 1 is the entry after the spinner's first one, named Class 1 in the wait messages.
        // Selecting it makes the section spinner load.
        shown(classes).setSelection(1);
        android.widget.Spinner sections = delete.findViewById(R.id.spn_section_select_multiple_student);
        waitFor("Class 1's sections", () -> sections.getAdapter() != null && sections.getAdapter().getCount() == 3);
        shown(sections).setSelection(1);
        RecyclerView students = delete.findViewById(R.id.rv_student_select_multiple_student);
        // Class 1 A holds two students, and Aarav is expected in row 0, which the name assertion
        // confirms before he is checked.
        waitFor("Class 1 A's students", () -> students.getAdapter() != null && students.getAdapter().getItemCount() == 2);
        waitForLoads("the students loader");
        View aarav = rowAt(students, 0);
        assertEquals("Aarav Gupta", ((TextView) aarav.findViewById(R.id.tv_student_name_rvitem_student_multiple_selection)).getText().toString());
        shown(aarav.findViewById(R.id.chk_checked_rvitem_student_multiple_selection)).performClick();
        shown(delete.findViewById(R.id.btn_done_select_multiple_student)).performClick();
        // Confirming in the latest bottom sheet sends the deletion. The toast is the only signal
        // the test waits on.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_done_bottom_sheet_student_deletion_confirmation).performClick();
        waitFor("Aarav deleted", () -> "Deleted Successfully".equals(latestToast()));

        // Aarav paid 1500 on 10 April (TRN00001); his row stays, with no student details left to show.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeeCollectionByDateActivity.class).putExtra("DATE", "2026-04-10");
        // The day list is opened directly on the date of Aarav's earlier payment, passed in the
        // DATE extra in yyyy-MM-dd form.
        FeeCollectionByDateActivity day = start(FeeCollectionByDateActivity.class, intent);
        RecyclerView payments = day.findViewById(R.id.rv_student_fee_collection_details);
        waitFor("the day's one payment", () -> payments.getAdapter() != null && payments.getAdapter().getItemCount() == 1);
        View row = rowAt(payments, 0);
        assertEquals("Amount Rs:1500", ((TextView) row.findViewById(R.id.tv_amount_rvitem_fee_collection_student_list)).getText().toString());
        assertEquals("STU00001", ((TextView) row.findViewById(R.id.tv_student_id_rvitem_fee_collection_student_list)).getText().toString());
        // The row keeps the amount and enrolment number, which come from the transaction, but the
        // name is blank now that the student record is gone.
        assertEquals("", ((TextView) row.findViewById(R.id.tv_std_name_rvitem_fee_collection_student_list)).getText().toString());
    }

    /**
     * Reads the current text of a TextView. It is used inside waitFor conditions, so each poll
     * sees the latest value.
     */
    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void adminSeesEveryFeePanel() {
        // Logging in as STF00001 before the dashboard starts makes the due and old due panels
        // visible, unlike the default login in the clerk test.
        loginStaff("STF00001");
        FeeManagementActivity fees = dashboard();
        assertEquals(View.VISIBLE, fees.findViewById(R.id.ll_total_due_fee_dashboard).getVisibility());
        assertEquals(View.VISIBLE, fees.findViewById(R.id.ll_old_due_revenue_management).getVisibility());
        // noneMatch over the server's recorded requests shows that the advance privilege call is
        // never made for this login, not merely that its answer is ignored.
        assertTrue(server.requests().stream().noneMatch(r -> r.contains("getStaffAdvancePrivilege.php")));
    }

    @Test
    public void searchedStudentOpensHisFeeScreen() throws Exception {
        SearchStudentActivity search = start(SearchStudentActivity.class);
        // Searching with no keyword is refused with a toast.
        search.findViewById(R.id.ll_search_search_student).performClick();
        assertEquals("Enter Keyword", latestToast());
        RecyclerView options = search.findViewById(R.id.rv_search_option_search_option);
        // A row view exists only after layout, so the wait needs a view holder at position 0 as
        // well as an adapter.
        waitFor("the search options", () -> options.getAdapter() != null && options.findViewHolderForAdapterPosition(0) != null);
        CheckBox byName = options.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cb_search_option);
        assertEquals("Name", byName.getText().toString());
        // Checking the Name option makes the next search send option=["Name"], which the assertion
        // on the request text checks.
        byName.performClick();

        ((AutoCompleteTextView) search.findViewById(R.id.edt_search_keyword_search_student)).setText("kabir");
        search.findViewById(R.id.ll_search_search_student).performClick();
        assertTrue(waitForRequest("searchStudentList.php").contains("option=[\"Name\"]"));
        RecyclerView found = search.findViewById(R.id.rv_student_search_school);
        waitFor("the search result", () -> found.getAdapter() != null && found.getAdapter().getItemCount() == 1);
        // "kabir" matches one student. Tapping the row starts the fee screen with that student's
        // map in SELECTED_STUDENT, whose enrolment number is STU00003.
        tapRow(search.findViewById(R.id.rv_student_search_school), 0);

        Intent fee = waitForStartedActivity();
        assertEquals(FeeActivity.class.getName(), fee.getComponent().getClassName());
        assertEquals("STU00003", ((HashMap<?, ?>) fee.getSerializableExtra("SELECTED_STUDENT")).get("student_enrollment_no"));

        // The first adapter is kept so the wait below passes only once a second search has
        // replaced it. Without this, the old one-row result would satisfy the count at once.
        Object nameResult = found.getAdapter();
        ((AutoCompleteTextView) search.findViewById(R.id.edt_search_keyword_search_student)).setText("ADM005");
        search.findViewById(R.id.ll_search_search_student).performClick();
        waitFor("the student of that number", () -> found.getAdapter() != nameResult && found.getAdapter().getItemCount() == 1);
        tapRow(found, 0);
        assertEquals("STU00005", ((HashMap<?, ?>) waitForStartedActivity().getSerializableExtra("SELECTED_STUDENT")).get("student_enrollment_no"));
    }

    @Test
    public void classDueListOpensTheStudentsFeeSummaryAndItsSmsReminder() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeePayListActivity.class);
        // The list is opened for session SSN00002 and reference code "1", and must load two
        // students.
        intent.putExtra("TAG_REF_CODE", "1");
        intent.putExtra("SESSION_ID", "SSN00002");
        FeePayListActivity list = start(FeePayListActivity.class, intent);
        RecyclerView students = list.findViewById(R.id.rv_student_current_due_list);
        waitFor("the class's students", () -> students.getAdapter() != null && students.getAdapter().getItemCount() == 2);
        tapRow(students, 0);
        Intent open = waitForStartedActivity();
        assertEquals(FeePayDetailsActivity.class.getName(), open.getComponent().getClassName());

        // The summary is started from the intent the list fired, so it shows the tapped row's
        // student, Aarav Gupta.
        FeePayDetailsActivity summary = (FeePayDetailsActivity) startFrom(open);
        assertEquals("Aarav Gupta", ((TextView) summary.findViewById(R.id.tv_student_name_fee_pay_details)).getText().toString());
        RecyclerView contacts = summary.findViewById(R.id.rv_contact_history_fee_pay_details);
        waitFor("the contact history", () -> contacts.getAdapter() != null && contacts.getAdapter().getItemCount() == 2);

        summary.findViewById(R.id.btn_sms_fee_pay_details).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView numbers = sheet.findViewById(R.id.rv_contact_list_bottomsheet_student_contact_selection);
        waitFor("the numbers", () -> numbers.getAdapter() != null && numbers.getAdapter().getItemCount() == 2);
        // Tapping row 1 picks the second number, so the SMS intent must target 9100000002 rather
        // than the first number.
        tapRow(numbers, 1);
        sheet.findViewById(R.id.btn_done_bottomsheet_student_contact_selection).performClick();
        Intent sms = waitForStartedActivity();
        assertEquals("smsto:9100000002", sms.getDataString());
        // Only the opening of the reminder is compared, since the rest depends on the class and
        // amounts.
        assertTrue(sms.getStringExtra("sms_body"), sms.getStringExtra("sms_body").startsWith("Dear Aarav Gupta,Your current due of class("));
    }

    @Test
    public void feeSummaryOfAClassWithoutSectionsNamesOnlyTheClass() throws Exception {
        // Builds the student map the due list would pass, with pay_details as a JSON string. Its
        // current due of 600 (900 received of a 1500 fee) is the figure the reminder must quote.
        HashMap<String, String> student = new HashMap<>();
        student.put("student_enrollment_no", "STU00002");
        student.put("stu_name", "Diya Gupta");
        student.put("gender", "Female");
        student.put("father_name", "Rakesh Gupta");
        student.put("student_roll_no", "1");
        student.put("student_img_path", server.baseUrl() + "PiZeroEduOkDocs/StudentImages/STU00002.png");
        student.put("pay_details", "[{\"current_due\":\"600\",\"total_due\":\"600\",\"total_recieved\":\"900\",\"total_fee\":\"1500\",\"due_settlement\":\"0\"}]");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeePayDetailsActivity.class);
        intent.putExtra("SELECTED_STUDENT", student);
        intent.putExtra("CLASS_ID", "CLS002");
        intent.putExtra("CLASS_NAME", "Class 2");
        // A section id of "No" with an empty name is the class-without-sections case, so the label
        // must read "Class:Class 2" with no section part.
        intent.putExtra("SECTION_ID", "No");
        intent.putExtra("SECTION_NAME", "");
        intent.putExtra("SESSION_ID", "SSN00002");
        FeePayDetailsActivity summary = start(FeePayDetailsActivity.class, intent);
        assertEquals("Class:Class 2", ((TextView) summary.findViewById(R.id.tv_class_section_fee_pay_details)).getText().toString());
        // DUE_REMINDER_SMS is read directly from the activity's field. Passing it as the assertion
        // message prints the full text if the prefix check fails.
        assertTrue(summary.DUE_REMINDER_SMS, summary.DUE_REMINDER_SMS.startsWith("Dear Diya Gupta,Your current due of class(Class 2),is Rs 600."));
    }

    /**
     * Opens the payment result as after a successful payment of TRN00001. The transaction id goes
     * in through the static field, not an extra, so it is set before the activity starts.
     */
    private static PaymentStatusActivity paidStatus() {
        PaymentStatusActivity.TRANSACTION_ID = "TRN00001";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentStatusActivity.class);
        intent.putExtra("PAYMEMT_STATUS", true);
        intent.putExtra("STUDENT_ID", "STU00001");
        intent.putExtra("SESSION_ID", "SSN00002");
        intent.putExtra("SELECTED_STUDENT", FeeCollectionTest.student("STU00001"));
        // This SMS text is what the status screen sends on, as paymentSmsGoesToThePickedNumber
        // checks word for word.
        intent.putExtra("TRANSACTION_SMS", "Dear Aarav Gupta,Your fee is successfully collected.");
        return start(PaymentStatusActivity.class, intent);
    }

    @Test
    public void paymentResultOpensTheReceiptAndCollectsAnother() throws Exception {
        PaymentStatusActivity status = paidStatus();
        assertEquals(View.VISIBLE, status.findViewById(R.id.ll_success_payment_status).getVisibility());

        status.findViewById(R.id.btn_get_fee_receipt_payment_status).performClick();
        Intent receipt = waitForStartedActivity();
        assertEquals("TRN00001", receipt.getStringExtra("TRANSACTION_ID"));
        FeeReceiptActivity page = (FeeReceiptActivity) startFrom(receipt);
        // The shadow WebView records the last URL passed to it, so the test can check which
        // receipt page was requested.
        String url = shadowOf((WebView) page.findViewById(R.id.webView_fee_receipt)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(server.baseUrl() + "PiZeroApi_Live/ver1/Printables/FeeReceipt/fee_receipt_sample1.php?&student_id=STU00001&session_id=SSN00002&transaction_id=TRN00001"));
        // Fetches the receipt URL directly to check what would be printed. It must name receipt
        // RCP001 and the 1500 amount, and must leave out TRN00003, a different transaction.
        String html = new network.ApiReader().getjsonFromUrl(url);
        assertTrue(html, html.contains("RCP001") && html.contains("1500") && !html.contains("TRN00003"));

        status.findViewById(R.id.btn_collect_another_payment_status).performClick();
        assertEquals(FeeActivity.class.getName(), waitForStartedActivity().getComponent().getClassName());
    }

    @Test
    public void paymentSmsGoesToThePickedNumber() throws Exception {
        PaymentStatusActivity status = paidStatus();
        status.findViewById(R.id.btn_personal_operator_sms_payment_status).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView numbers = sheet.findViewById(R.id.rv_contact_list_bottomsheet_student_contact_selection);
        waitFor("the numbers", () -> numbers.getAdapter() != null && numbers.getAdapter().getItemCount() == 2);
        // With no row tapped, Done sends to the first number, 9100000001, as the assertion
        // expects.
        sheet.findViewById(R.id.btn_done_bottomsheet_student_contact_selection).performClick();
        Intent sms = waitForStartedActivity();
        assertEquals("smsto:9100000001", sms.getDataString());
        assertEquals("Dear Aarav Gupta,Your fee is successfully collected.", sms.getStringExtra("sms_body"));
    }

    @Test
    public void whatsappMessageNeedsTheAppOnThePhone() throws Exception {
        PaymentStatusActivity status = paidStatus();
        status.findViewById(R.id.btn_whatsapp_payment_status).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView numbers = sheet.findViewById(R.id.rv_contact_list_bottomsheet_student_contact_selection);
        waitFor("the numbers", () -> numbers.getAdapter() != null && numbers.getAdapter().getItemCount() == 2);
        sheet.findViewById(R.id.btn_done_bottomsheet_student_contact_selection).performClick();
        // Nothing in the test installs WhatsApp, so the send cannot go through and the toast is
        // what remains to check.
        assertEquals("Whatsapp app not installed in your phone", latestToast());
    }

    @Test
    public void receiptNumberIsRequiredThenChanged() throws Exception {
        PaymentStatusActivity status = paidStatus();
        status.findViewById(R.id.btn_edit_receipt_number_payment_status).performClick();
        // A short idle lets the bottom sheet appear, so getLatestDialog returns the receipt number
        // sheet.
        idleFor(100);
        Dialog sheet = ShadowDialog.getLatestDialog();
        EditText number = sheet.findViewById(R.id.edt_receipt_no);
        // The sheet opens filled with the transaction's current receipt number, RCP001.
        waitFor("the receipt number", () -> "RCP001".equals(number.getText().toString()));

        // A single space counts as no receipt number, so saving is refused with a toast.
        number.setText(" ");
        sheet.findViewById(R.id.btn_done_bottomsheet_edit_fee_receipt_no).performClick();
        assertEquals("Receipt No required", latestToast());

        number.setText("RCP101");
        sheet.findViewById(R.id.btn_done_bottomsheet_edit_fee_receipt_no).performClick();
        waitFor("the update", () -> "Successfully Updated".equals(latestToast()));
        // The first stored transaction row must now hold RCP101, which shows the change reached
        // the server and is not only on screen.
        JsonObject transaction = server.rows("transaction").get(0);
        assertEquals("RCP101", transaction.get("reciept_no").getAsString());
    }

    @Test
    public void paymentHistoryListsTheStudentsPaymentsAndOpensTheirDetails() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentHistoryActivity.class);
        intent.putExtra("STUDENT_ID", "STU00001");
        intent.putExtra("SESSION_ID", "SSN00002");
        intent.putExtra("SESSION_NAME", "2026-27");
        PaymentHistoryActivity history = start(PaymentHistoryActivity.class, intent);
        waitForText(history, "Aarav Gupta");
        RecyclerView payments = history.findViewById(R.id.rv_payment_history);
        waitFor("two payments", () -> payments.getAdapter() != null && payments.getAdapter().getItemCount() == 2);

        // Row 0 is TRN00001. Its details list a Tuition Fee line, and its receipt button leads to
        // the receipt screen.
        tapRow(payments, 0);
        Intent open = waitForStartedActivity();
        assertEquals("TRN00001", open.getStringExtra("TRANSACTION_ID"));
        PaymentDetailsActivity details = (PaymentDetailsActivity) startFrom(open);
        waitForText(details, "Tuition Fee");
        details.findViewById(R.id.btn_fee_reciept_payment_details).performClick();
        assertEquals(FeeReceiptActivity.class.getName(), waitForStartedActivity().getComponent().getClassName());
    }

    @Test
    public void paymentHistoryOfAStudentPickedOnTheFeeScreenListsHisPayments() throws Exception {
        FeeActivity fee = start(FeeActivity.class);
        fee.findViewById(R.id.ll_select_student_feeactivity).performClick();
        SelectSingleRecipientActivity picker = (SelectSingleRecipientActivity) startFrom(waitForStartedActivity());
        android.widget.Spinner section = picker.findViewById(R.id.spn_section_select_single_recipient);
        // The picker's section spinner has two entries, and index 1 is Class 1 B, whose one
        // student is Sara Khan. Tapping her restarts the fee screen for her.
        waitFor("Class 1's sections", () -> section.getAdapter() != null && section.getAdapter().getCount() == 2);
        section.setSelection(1);
        RecyclerView students = picker.findViewById(R.id.rv_student_select_single_recipient);
        waitFor("Class 1 B's student", () -> students.getAdapter() != null && students.getAdapter().getItemCount() == 1);
        tapRow(students, 0);
        FeeActivity sara = (FeeActivity) startFrom(waitForStartedActivity());
        // The history button carries Sara's ids forward, so the history shows her two payments,
        // her name and "Class 1:B".
        sara.findViewById(R.id.btn_check_payment_history_feeactivity).performClick();
        PaymentHistoryActivity history = (PaymentHistoryActivity) startFrom(waitForStartedActivity());
        RecyclerView payments = history.findViewById(R.id.rv_payment_history);
        waitFor("her two payments", () -> payments.getAdapter() != null && payments.getAdapter().getItemCount() == 2);
        waitForText(history, "Sara Khan");
        waitForText(history, "Class 1:B");
    }

    @Test
    public void aPaymentsFeeLinesAreReadBackFromItsHistory() throws Exception {
        // Collects 1800 for Kabir, then starts the status screen from the intent that collection
        // returns. His history should then hold two payments.
        Intent status = FeeCollectionTest.collectPartAmount(FeeCollectionTest.kabirPickedOn(start(FeeActivity.class)), "1800");
        PaymentStatusActivity result = (PaymentStatusActivity) startFrom(status);
        result.findViewById(R.id.btn_payment_history_payment_status).performClick();
        PaymentHistoryActivity history = (PaymentHistoryActivity) startFrom(waitForStartedActivity());
        RecyclerView payments = history.findViewById(R.id.rv_payment_history);
        waitFor("two payments", () -> payments.getAdapter() != null && payments.getAdapter().getItemCount() == 2);
        // Row 1 is the new payment. Its details show the 1800 on the receipt button, plus fee
        // lines for the months 2026-05 and 2026-06.
        tapRow(payments, 1);
        PaymentDetailsActivity details = (PaymentDetailsActivity) startFrom(waitForStartedActivity());
        waitForText(details, "Get Fee Reciept(Rs 1800)");
        waitForText(details, "Tuition Fee");
        assertTrue(texts(details).contains("2026-05") && texts(details).contains("2026-06"));
    }

    @Test
    public void transactionPanelListsTheSessionsTransactions() throws Exception {
        TransactionPanelActivity panel = start(TransactionPanelActivity.class);
        RecyclerView transactions = panel.findViewById(R.id.rv_payment_history);
        // The session holds five transactions. Tapping row 1 must open the details of TRN00002.
        waitFor("the transactions", () -> transactions.getAdapter() != null && transactions.getAdapter().getItemCount() == 5);
        tapRow(transactions, 1);
        View row = transactions.findViewHolderForAdapterPosition(1).itemView;
        // For this login, the row's delete button is not on screen.
        assertTrue(!row.findViewById(R.id.btn_delete_transaction_transaction_history).isShown());
        Intent open = waitForStartedActivity();
        assertEquals(PaymentDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("TRN00002", open.getStringExtra("TRANSACTION_ID"));
    }

    @Test
    public void oldDuePaymentShowsItsSessionAndItsOwnReceipt() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentDetailsActivity.class);
        intent.putExtra("STUDENT_ID", "STU00001");
        intent.putExtra("TRANSACTION_ID", "TRN00004");
        intent.putExtra("SESSION_ID", "SSN00002");
        // Setting TRANSACTION_FOR to OLD_DUE makes the details show the previous session's due,
        // labelled 2025-26. It also points the receipt button at the old due receipt page instead
        // of the ordinary one.
        intent.putExtra("TRANSACTION_FOR", "OLD_DUE");
        PaymentDetailsActivity details = start(PaymentDetailsActivity.class, intent);
        waitForText(details, "Old due of last session");
        waitForText(details, "2025-26");
        details.findViewById(R.id.btn_fee_reciept_payment_details).performClick();
        FeeReceiptActivity page = (FeeReceiptActivity) startFrom(waitForStartedActivity());
        String url = shadowOf((WebView) page.findViewById(R.id.webView_fee_receipt)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(server.baseUrl() + "PiZeroApi_Live/ver1/Printables/FeeReceipt/old_due_fee_receipt_sample1.php?&student_id=STU00001&session_id=SSN00002&transaction_id=TRN00004"));
    }
}
