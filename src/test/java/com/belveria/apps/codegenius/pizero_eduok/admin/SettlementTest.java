package com.belveria.apps.codegenius.pizero_eduok.admin;

import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.cms.FeeActivity;
import com.belveria.apps.codegenius.pizero_eduok.cms.FeeCollectionTest;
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
        waitFor("the totals", () -> "Rs\n500".equals(text(screen, R.id.tv_settlement_request_amount_settlement))
                && "Rs\n300".equals(text(screen, R.id.tv_due_settled_amount_settlement)));
        assertEquals("STU00001", text(row(requests, 0), R.id.tv_enrollment_no_rvitem_fee_settlement_request));
        screen.findViewById(R.id.tv_settled_settlement).performClick();
        waitFor("the settled request", () -> requests.getAdapter().getItemCount() == 1
                && "STU00003".equals(text(requests.getLayoutManager().findViewByPosition(0), R.id.tv_enrollment_no_rvitem_fee_settlement_request)));
    }

    @Test
    public void aPendingRequestIsApproved() throws Exception {
        SettlementActivity screen = start(SettlementActivity.class);
        RecyclerView requests = screen.findViewById(R.id.rv_fee_settlement_request);
        row(requests, 0).findViewById(R.id.ll_settle_request_rvitem_fee_settlement_request).performClick();
        Dialog sheet = dialogWith(R.id.btn_done_bottomsheet_settlement_request_update_confirmation);
        sheet.findViewById(R.id.btn_done_bottomsheet_settlement_request_update_confirmation).performClick();
        waitFor("the request approved", () -> "Successfully Sent".equals(latestToast()));
        assertEquals("2", rowsWhere("fee_settlement_request", "settlement_request_id", "SRQ001").get(0).get("settlement_status").getAsString());
        SettlementActivity again = start(SettlementActivity.class);
        waitFor("the new totals", () -> "Rs\n0".equals(text(again, R.id.tv_settlement_request_amount_settlement))
                && "Rs\n800".equals(text(again, R.id.tv_due_settled_amount_settlement)));
    }

    @Test
    public void pendingRequestsOfTheFirstClassAreListed() throws Exception {
        SettlementRequestListActivity screen = start(SettlementRequestListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettlementRequestListActivity.class)
                        .putExtra("SESSION_ID", "SSN00002").putExtra("SESSION_NAME", "2026-27"));
        RecyclerView requests = screen.findViewById(R.id.rv_fee_settlement_request);
        waitForRows(requests, 1);
        assertEquals("STU00001", text(row(requests, 0), R.id.tv_enrollment_no_rvitem_fee_settlement_request));
        assertEquals("1", requestsTo("getFeeSettlementRequest.php").get(0).replaceAll(".*settlement_status=(\\d).*", "$1"));
    }

    @Test
    public void theAdminSettlesAStudentsDueMonths() throws Exception {
        FeeSettlementAdvanceActivity screen = start(FeeSettlementAdvanceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FeeSettlementAdvanceActivity.class)
                        .putExtra("ENROLLMENT_NO", "STU00001").putExtra("SESSION_ID", "SSN00002").putExtra("SESSION_NAME", "2026-27"));
        RecyclerView months = screen.findViewById(R.id.rv_due_fee_feeactivity);
        waitForRows(months, 2);
        waitFor("the total", () -> "Rs: 800".equals(text(screen, R.id.tv_net_payable_amount_feeactivity)));
        assertEquals("Settle Now", text(screen, R.id.btn_settle_now_feeactivity));
        screen.findViewById(R.id.btn_settle_now_feeactivity).performClick();
        Dialog sheet = dialogWith(R.id.btn_done_bottom_sheet_fee_collection_confirmation);
        sheet.findViewById(R.id.btn_done_bottom_sheet_fee_collection_confirmation).performClick();
        waitFor("the dues settled", () -> "Submitted Successfully".equals(latestToast()));
        List<JsonObject> settled = rowsWhere("fee_settlement", "student_enrollment_no", "STU00001");
        assertEquals(2, settled.size());
        assertEquals("April", settled.get(0).get("month2").getAsString());
        assertEquals("800", requestsTo("SettleFee.php").get(0).replaceAll(".*[?&]amount=(\\d+).*", "$1"));
        SettlementActivity dashboard = start(SettlementActivity.class);
        waitFor("the fee settled total", () -> "Rs\n800".equals(text(dashboard, R.id.tv_fee_settled_amount_settlement)));
    }

    @Test
    public void aClerksRequestFromTheFeeScreenReachesTheAdminsPendingRequests() throws Exception {
        loginStaff("STF00002");
        FeeActivity fee = FeeCollectionTest.kabirPickedOn(start(FeeActivity.class));
        fee.findViewById(R.id.btn_settle_now_feeactivity).performClick();
        FeeSettlementAdvanceActivity screen = (FeeSettlementAdvanceActivity) startFrom(waitForStartedActivity());
        waitForRows(screen.findViewById(R.id.rv_due_fee_feeactivity), 2);
        assertEquals("Send Settlement Request To Admin", text(screen, R.id.btn_settle_now_feeactivity));
        screen.findViewById(R.id.btn_settle_now_feeactivity).performClick();
        Dialog sheet = dialogWith(R.id.btn_done_bottom_sheet_fee_collection_confirmation);
        sheet.findViewById(R.id.btn_done_bottom_sheet_fee_collection_confirmation).performClick();
        waitFor("the request sent", () -> "Submitted Successfully".equals(latestToast()));
        assertEquals(0, server.rows("fee_settlement").size());

        loginAdmin();
        SettlementActivity admin = start(SettlementActivity.class);
        waitFor("the pending total", () -> "Rs\n3500".equals(text(admin, R.id.tv_settlement_request_amount_settlement)));
        RecyclerView requests = admin.findViewById(R.id.rv_fee_settlement_request);
        waitForRows(requests, 5);
        assertEquals("Kabir Singh S/O Harpreet Singh", text(row(requests, 4), R.id.tv_student_name_rvitem_fee_settlement_request));
    }
}
