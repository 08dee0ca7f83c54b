/*
 * Checks the fee-settlement flows end to end through the screens and the server's tables. The
 * tests cover the admin's settlement dashboard and its tabs, approving or rejecting a pending
 * request, a class's pending requests, and settling one student's months or a whole class's
 * months. They also cover a clerk's request reaching the admin. Results are read from the tables,
 * from the request log, and from totals re-read on freshly started dashboards. A test that signs
 * in as the clerk must sign in as admin again before opening admin screens, since the session is
 * shared.
 */
package com.belveria.apps.codegenius.pizero_eduok.admin;

import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.cms.FeeActivity;
import com.belveria.apps.codegenius.pizero_eduok.cms.FeeCardActivity;
import com.belveria.apps.codegenius.pizero_eduok.cms.FeeCollectionTest;
import com.belveria.apps.codegenius.pizero_eduok.cms.SelectSingleRecipientActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * Fee settlements: the session's dashboard of requests, a request approved, the requests of a
 * class, and a student's dues settled by the admin, on the stand-in server.
 */
public class SettlementTest extends AdminScreenTest {

    @Before
    public void logIn() {
        loginAdmin();
    }

    @Test
    public void settlementDashboardShowsTheTotalsAndTheRequestsOfEachTab() throws Exception {
        SettlementActivity screen = start(SettlementActivity.class);
        RecyclerView requests = screen.findViewById(R.id.rv_fee_settlement_request);
        waitForRows(requests, 1);
        // The pending tab opens first, holding one request of 500, while 300 has already been
        // settled.
        waitFor("the totals", () -> "Rs\n500".equals(text(screen, R.id.tv_settlement_request_amount_settlement))
                && "Rs\n300".equals(text(screen, R.id.tv_due_settled_amount_settlement)));
        assertEquals("STU00001", text(row(requests, 0), R.id.tv_enrollment_no_rvitem_fee_settlement_request));
        // Tapping the settled tab refills the same list, which then holds the one settled request,
        // STU00003's.
        screen.findViewById(R.id.tv_settled_settlement).performClick();
        waitFor("the settled request", () -> requests.getAdapter().getItemCount() == 1
                && "STU00003".equals(text(requests.getLayoutManager().findViewByPosition(0), R.id.tv_enrollment_no_rvitem_fee_settlement_request)));
    }

    /** Taps the settlement screen's first pending request's approve or reject button and confirms. */
    private static void answerTheFirstRequest(int button) throws Exception {
        SettlementActivity screen = start(SettlementActivity.class);
        RecyclerView requests = screen.findViewById(R.id.rv_fee_settlement_request);
        // The button id chooses approve or reject on the first row; either one opens the same
        // confirmation sheet.
        row(requests, 0).findViewById(button).performClick();
        Dialog sheet = dialogWith(R.id.btn_done_bottomsheet_settlement_request_update_confirmation);
        sheet.findViewById(R.id.btn_done_bottomsheet_settlement_request_update_confirmation).performClick();
    }

    @Test
    public void aPendingRequestIsApproved() throws Exception {
        answerTheFirstRequest(R.id.ll_settle_request_rvitem_fee_settlement_request);
        waitFor("the request approved", () -> "Successfully Sent".equals(latestToast()));
        // Approving sets the request's status to 2.
        assertEquals("2", rowsWhere("fee_settlement_request", "settlement_request_id", "SRQ001").get(0).get("settlement_status").getAsString());
        SettlementActivity again = start(SettlementActivity.class);
        // The 500 moves from pending to settled, so the settled total becomes 300 + 500 = 800.
        waitFor("the new totals", () -> "Rs\n0".equals(text(again, R.id.tv_settlement_request_amount_settlement))
                && "Rs\n800".equals(text(again, R.id.tv_due_settled_amount_settlement)));
        FeeDashboardActivity fees = start(FeeDashboardActivity.class);
        // The fee dashboard's total due drops by the approved 500, from the 45500 left when the
        // request is rejected.
        waitFor("the settled due no longer owed", () -> "Rs\n45000".equals(text(fees, R.id.tv_total_due_fee_dashboard)));
    }

    @Test
    public void aRejectedRequestLeavesTheDueOwed() throws Exception {
        answerTheFirstRequest(R.id.ll_reject_request_rvitem_fee_settlement_request);
        waitFor("the request rejected", () -> "Successfully Sent".equals(latestToast()));
        // Rejecting sets the status to 3 and leaves the due owed in full.
        assertEquals("3", rowsWhere("fee_settlement_request", "settlement_request_id", "SRQ001").get(0).get("settlement_status").getAsString());
        FeeDashboardActivity fees = start(FeeDashboardActivity.class);
        waitFor("the due still owed", () -> "Rs\n45500".equals(text(fees, R.id.tv_total_due_fee_dashboard)));
    }

    @Test
    public void pendingRequestsOfTheFirstClassAreListed() throws Exception {
        // The list screen needs the session's id and name as extras; it is started with an
        // explicit intent instead of from the dashboard.
        SettlementRequestListActivity screen = start(SettlementRequestListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettlementRequestListActivity.class)
                        .putExtra("SESSION_ID", "SSN00002").putExtra("SESSION_NAME", "2026-27"));
        RecyclerView requests = screen.findViewById(R.id.rv_fee_settlement_request);
        waitForRows(requests, 1);
        assertEquals("STU00001", text(row(requests, 0), R.id.tv_enrollment_no_rvitem_fee_settlement_request));
        // The regex keeps the single digit after settlement_status= in the first logged request,
        // so a query containing settlement_status=1 reduces to "1", the pending status.
        assertEquals("1", requestsTo("getFeeSettlementRequest.php").get(0).replaceAll(".*settlement_status=(\\d).*", "$1"));
    }

    @Test
    public void theAdminSettlesAStudentsDueMonths() throws Exception {
        FeeSettlementAdvanceActivity screen = start(FeeSettlementAdvanceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FeeSettlementAdvanceActivity.class)
                        .putExtra("ENROLLMENT_NO", "STU00001").putExtra("SESSION_ID", "SSN00002").putExtra("SESSION_NAME", "2026-27"));
        RecyclerView months = screen.findViewById(R.id.rv_due_fee_feeactivity);
        // Eleven months are still due for this student, and the net payable sums them to 16500.
        waitForRows(months, 11);
        waitFor("the total", () -> "Rs: 16500".equals(text(screen, R.id.tv_net_payable_amount_feeactivity)));
        // An admin sees Settle Now, whereas a clerk on this screen sees the request button checked
        // at the end of this class.
        assertEquals("Settle Now", text(screen, R.id.btn_settle_now_feeactivity));
        screen.findViewById(R.id.btn_settle_now_feeactivity).performClick();
        Dialog sheet = dialogWith(R.id.btn_done_bottom_sheet_fee_collection_confirmation);
        sheet.findViewById(R.id.btn_done_bottom_sheet_fee_collection_confirmation).performClick();
        waitFor("the dues settled", () -> "Submitted Successfully".equals(latestToast()));
        List<JsonObject> settled = rowsWhere("fee_settlement", "student_enrollment_no", "STU00001");
        // Thirteen settlement rows are written for the settled months, the first of them for
        // April.
        assertEquals(13, settled.size());
        assertEquals("April", settled.get(0).get("month2").getAsString());
        // The regex takes the digits after amount= in the SettleFee request, so the full 16500 is
        // sent in one call.
        assertEquals("16500", requestsTo("SettleFee.php").get(0).replaceAll(".*[?&]amount=(\\d+).*", "$1"));
        SettlementActivity dashboard = start(SettlementActivity.class);
        waitFor("the fee settled total", () -> "Rs\n16500".equals(text(dashboard, R.id.tv_fee_settled_amount_settlement)));

        // The pending request for April's due, settled meanwhile, is refused, and may still be rejected.
        answerTheFirstRequest(R.id.ll_settle_request_rvitem_fee_settlement_request);
        waitFor("the approval refused", () -> "Errer".equals(latestToast()));
        assertEquals("1", rowsWhere("fee_settlement_request", "settlement_request_id", "SRQ001").get(0).get("settlement_status").getAsString());
        assertEquals("0", rowsWhere("fee_item", "student_enrollment_no", "STU00001").get(0).get("outstanding").getAsString());
        // A refused approval leaves the request pending, so it can still be rejected.
        answerTheFirstRequest(R.id.ll_reject_request_rvitem_fee_settlement_request);
        waitFor("the request rejected", () -> "Successfully Sent".equals(latestToast()));
        assertEquals("3", rowsWhere("fee_settlement_request", "settlement_request_id", "SRQ001").get(0).get("settlement_status").getAsString());
    }

    /** The settlement dashboard's "settle fee" screen, with no student picked yet. */
    /** From the settle screen's class choice, settles the first class fee's months at these rows. */
    private static void settleClassMonths(int... rows) throws Exception {
        // The class choice opens a class-wide settle screen listing two class fees, each with
        // twelve month rows inside.
        settleFeeScreen().findViewById(R.id.ll_select_class_fee_settlement_advance).performClick();
        FeeSettlementClassActivity screen = (FeeSettlementClassActivity) startFrom(waitForStartedActivity());
        RecyclerView fees = screen.findViewById(R.id.rvitem_outer_class_fee_list);
        waitForRows(fees, 2);
        RecyclerView months = row(fees, 0).findViewById(R.id.rv_class_fee_list_inner);
        waitForRows(months, 12);
        // The given indexes are month positions in the first class fee's inner list; each click
        // selects that month.
        for (int month : rows) row(months, month).findViewById(R.id.rl_month_rvitem_class_feelist_inner_design).performClick();
        screen.findViewById(R.id.btn_settle_now_fee_settlement_class).performClick();
        // The class settle confirms through the generic alert sheet rather than the fee-collection
        // sheet.
        dialogWith(R.id.btn_done_bottomsheet_alert_dialog).findViewById(R.id.btn_done_bottomsheet_alert_dialog).performClick();
        waitFor("the settlement sent", () -> "Submitted Successfully".equals(latestToast()));
    }

    private static FeeSettlementAdvanceActivity settleFeeScreen() throws Exception {
        // The dashboard's settle button opens the settle screen with no student picked; the cast
        // relies on that screen being the one started.
        start(SettlementActivity.class).findViewById(R.id.btn_settle_fee_settlement).performClick();
        return (FeeSettlementAdvanceActivity) startFrom(waitForStartedActivity());
    }

    @Test
    public void aMonthTheAdminSettlesIsNoLongerDueOnTheFeeCard() throws Exception {
        settleFeeScreen().findViewById(R.id.ll_select_student_fee_settlement_advance).performClick();
        SelectSingleRecipientActivity picker = (SelectSingleRecipientActivity) startFrom(waitForStartedActivity());
        RecyclerView students = picker.findViewById(R.id.rv_student_select_single_recipient);
        waitForRows(students, 2);
        // The second student is picked and the settle screen restarts for that student with twelve
        // months due.
        tapRow(students, 1);
        FeeSettlementAdvanceActivity screen = (FeeSettlementAdvanceActivity) startFrom(waitForStartedActivity());
        RecyclerView months = screen.findViewById(R.id.rv_due_fee_feeactivity);
        waitForRows(months, 12);
        for (int month = 0; month < 12; month++) {
            // After settling, eleven rows are left and October moves up to index 5, so clicking
            // the other months had unticked them and only September was settled.
            if (month != 5) row(months, month).findViewById(R.id.cb_month_rvitem_fee_details).performClick();
        }
        assertEquals("September", text(row(months, 5), R.id.cb_month_rvitem_fee_details));
        screen.findViewById(R.id.btn_settle_now_feeactivity).performClick();
        dialogWith(R.id.btn_done_bottom_sheet_fee_collection_confirmation).findViewById(R.id.btn_done_bottom_sheet_fee_collection_confirmation).performClick();
        FeeSettlementAdvanceActivity after = (FeeSettlementAdvanceActivity) startFrom(waitForStartedActivity());
        RecyclerView left = after.findViewById(R.id.rv_due_fee_feeactivity);
        waitForRows(left, 11);
        assertEquals("October", text(row(left, 5), R.id.cb_month_rvitem_fee_details));
        after.findViewById(R.id.btn_feecard_feeactivity).performClick();
        FeeCardActivity card = (FeeCardActivity) startFrom(waitForStartedActivity());
        RecyclerView cardMonths = card.findViewById(R.id.rv_fee_card_feecard);
        waitForRows(cardMonths, 12);
        // The fee card shows nothing due for September, as both of its fee items are now marked
        // settled.
        assertEquals("Due :Rs 0", text(row(cardMonths, 5), R.id.tv_total_due_rvitem_fee_card));
        RecyclerView september = row(cardMonths, 5).findViewById(R.id.rv_fee_rvitem_fee_card);
        waitForRows(september, 2);
        assertEquals("Settled:Rs1200", text(row(september, 0), R.id.tv_fee_settled_rvitem_feecard_fee));
        assertEquals("Settled:Rs500", text(row(september, 1), R.id.tv_fee_settled_rvitem_feecard_fee));
    }

    @Test
    public void aClassSettlementSettlesOnlyTheStudentsWhoOweTheMonth() throws Exception {
        // Index 2 is the third month row of the first class fee.
        settleClassMonths(2);
        SettlementActivity settlements = start(SettlementActivity.class);
        // The settled-due total rises from 300 to 1500, so 1200 was added for the single student
        // who owed that month.
        waitFor("Kabir's June due settled", () -> "Rs\n1500".equals(text(settlements, R.id.tv_due_settled_amount_settlement)));
        settlements.findViewById(R.id.tv_settled_settlement).performClick();
        RecyclerView settled = settlements.findViewById(R.id.rv_fee_settlement_request);
        // The settled tab holds the earlier settled request plus one new entry, none for the
        // student who had already paid.
        waitFor("no request for Aarav's paid June", () -> settled.getAdapter().getItemCount() == 2);
        FeeDashboardActivity dashboard = start(FeeDashboardActivity.class);
        // The total due falls by the same 1200, from 45500 to 44300.
        waitFor("the due left", () -> "Rs\n44300".equals(text(dashboard, R.id.tv_total_due_fee_dashboard)));
    }

    /** As the clerk, from the fee screen's Settle Now (or the screen it opens again), asks the admin to settle Kabir's April. */
    private static void requestKabirsApril(Intent settleScreen) throws Exception {
        FeeSettlementAdvanceActivity request = (FeeSettlementAdvanceActivity) startFrom(settleScreen);
        RecyclerView kabirs = request.findViewById(R.id.rv_due_fee_feeactivity);
        waitForRows(kabirs, 12);
        // Clicking months 1 to 11 unticks them, leaving only the first month in the request.
        for (int month = 1; month < 12; month++) row(kabirs, month).findViewById(R.id.cb_month_rvitem_fee_details).performClick();
        request.findViewById(R.id.btn_settle_now_feeactivity).performClick();
        dialogWith(R.id.btn_done_bottom_sheet_fee_collection_confirmation).findViewById(R.id.btn_done_bottom_sheet_fee_collection_confirmation).performClick();
    }

    private static void clerksSettleNow() throws Exception {
        // The clerk, STF00002, runs the fee screen, where Settle Now sends a request instead of
        // settling.
        loginStaff("STF00002");
        // The fee-collection helper picks the student on the fee screen; Settle Now then starts
        // the settle screen, whose intent the caller takes.
        FeeCollectionTest.kabirPickedOn(start(FeeActivity.class)).findViewById(R.id.btn_settle_now_feeactivity).performClick();
    }

    @Test
    public void aRequestSentTwiceIsStoredOnce() throws Exception {
        clerksSettleNow();
        requestKabirsApril(waitForStartedActivity());
        waitFor("Kabir's April requested", () -> "Submitted Successfully".equals(latestToast()));
        // The same month is requested again from the screen that restarts; the server refuses the
        // duplicate.
        requestKabirsApril(waitForStartedActivity());
        waitFor("nothing more requested", () -> "Something wrong !!!".equals(latestToast()));
        loginAdmin();
        SettlementActivity settlements = start(SettlementActivity.class);
        // The pending total counts the new 400 once next to the existing 500, so the duplicate
        // added nothing.
        waitFor("Aarav's 500 and Kabir's 400 pending", () -> "Rs\n900".equals(text(settlements, R.id.tv_settlement_request_amount_settlement)));
    }

    @Test
    public void aClassWideSettlementSkipsOnlyTheItemsWithAPendingRequest() throws Exception {
        clerksSettleNow();
        requestKabirsApril(waitForStartedActivity());
        waitFor("Kabir's April requested", () -> "Submitted Successfully".equals(latestToast()));

        // The admin settles the class's April and May: both Aprils are pending (Kabir's, Aarav's SRQ001) and are skipped.
        loginAdmin();
        // Indexes 0 and 1 settle the class's first two months; the months with pending requests
        // are skipped.
        settleClassMonths(0, 1);
        SettlementActivity settlements = start(SettlementActivity.class);
        // Pending: Aarav's 500 and Kabir's 400 (April), once each; settled: Kabir's earlier 300 and the two Mays.
        waitFor("the totals", () -> "Rs\n900".equals(text(settlements, R.id.tv_settlement_request_amount_settlement))
                && "Rs\n3000".equals(text(settlements, R.id.tv_due_settled_amount_settlement)));
        FeeDashboardActivity dashboard = start(FeeDashboardActivity.class);
        // 45500 less that 2700 leaves 42800 due.
        waitFor("both Mays settled, both Aprils owed", () -> "Rs\n42800".equals(text(dashboard, R.id.tv_total_due_fee_dashboard)));
    }

    @Test
    public void aClerksRequestFromTheFeeScreenReachesTheAdminsPendingRequests() throws Exception {
        clerksSettleNow();
        FeeSettlementAdvanceActivity screen = (FeeSettlementAdvanceActivity) startFrom(waitForStartedActivity());
        waitForRows(screen.findViewById(R.id.rv_due_fee_feeactivity), 12);
        // As the clerk, the settle button reads as a request to the admin.
        assertEquals("Send Settlement Request To Admin", text(screen, R.id.btn_settle_now_feeactivity));
        screen.findViewById(R.id.btn_settle_now_feeactivity).performClick();
        Dialog sheet = dialogWith(R.id.btn_done_bottom_sheet_fee_collection_confirmation);
        sheet.findViewById(R.id.btn_done_bottom_sheet_fee_collection_confirmation).performClick();
        waitFor("the request sent", () -> "Submitted Successfully".equals(latestToast()));
        // A clerk's request writes no settlement rows; it only adds pending requests.
        assertEquals(0, server.rows("fee_settlement").size());

        loginAdmin();
        SettlementActivity admin = start(SettlementActivity.class);
        // The clerk's months add 14600 to the existing 500 pending, making 15100.
        waitFor("the pending total", () -> "Rs\n15100".equals(text(admin, R.id.tv_settlement_request_amount_settlement)));
        RecyclerView requests = admin.findViewById(R.id.rv_fee_settlement_request);
        // The clerk's months are listed as separate requests, fifteen rows in all with the earlier
        // one.
        waitForRows(requests, 15);
        assertEquals("Kabir Singh S/O Harpreet Singh", text(row(requests, 4), R.id.tv_student_name_rvitem_fee_settlement_request));
    }
}
