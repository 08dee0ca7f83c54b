/*
 * Drives the parents panel's fee screens in Robolectric for a logged-in student: the fee card's
 * month list and its Pay Fee button, the dues screen opened with the student's session map, the
 * Home button's return to a reloaded dashboard, and a sibling's dues. Each test begins from the
 * student login in the @Before method. Lists are measured at a fixed 1080-pixel width so their
 * rows get bound. Checks wait on the server's request log and on the latest dialog closing before
 * they assert. tapRow, text and dashboardCalls are shared from ParentsPanelTest.
 */
package com.belveria.apps.codegenius.pizero_eduok.parents;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

import com.belveria.apps.codegenius.pizero_eduok.cms.FeeActivity;
import com.belveria.apps.codegenius.pizero_eduok.cms.FeeCollectionTest;

import network.SessionManager;
import testsupport.AppTest;

import static com.belveria.apps.codegenius.pizero_eduok.parents.ParentsPanelTest.dashboardCalls;
import static com.belveria.apps.codegenius.pizero_eduok.parents.ParentsPanelTest.tapRow;
import static com.belveria.apps.codegenius.pizero_eduok.parents.ParentsPanelTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The fee module of the parents panel: the fee card, the dues to pay and a sibling's dues. */
public class ParentsFeeTest extends AppTest {

    @Before
    public void loginTheStudent() {
        // Runs before every test; tests that log in as someone else log the student in again
        // themselves.
        loginStudent("STU00001");
    }

    /** The dues screen as the fee card's "Pay Fee" opens it, with the logged-in student. */
    private Activity duesOfTheStudent() throws Exception {
        // The extra is the session's user-detail map, the same kind of map the Pay Fee button
        // hands on, as the check of "student_enrollment_no" further down shows.
        HashMap<String, String> student = new SessionManager(RuntimeEnvironment.getApplication()).getUserDetails();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ParentsFeePaymentActivity.class).putExtra("SELECTED_STUDENT", student);
        Activity dues = start(ParentsFeePaymentActivity.class, intent);
        // Showing the name is not enough: the latest dialog must also have closed before the dues
        // rows are read.
        waitFor("the student's dues", () -> "Aarav Gupta".equals(text(dues, R.id.tv_student_name_feeactivity))
                && !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        return dues;
    }

    @Test
    public void feeCardTotalsTheMonthsAndPayFeeOpensTheDues() throws Exception {
        ParentsFeeCardActivity card = start(ParentsFeeCardActivity.class);
        RecyclerView months = card.findViewById(R.id.rv_fee_card_feecard);
        // The adapter is set only after the months arrive, so the count of 12 is polled rather
        // than read once.
        waitFor("the month cards", () -> months.getAdapter() != null && months.getAdapter().getItemCount() == 12);
        tapRow(months, 2);
        assertEquals("\u20B919000.0", text(card, R.id.tv_total_fee_fee_pay_details));
        assertEquals("\u20B916500.0", text(card, R.id.tv_total_due_fee_pay_details));

        View payFee = card.findViewById(R.id.btn_pay_fee_feecard);
        // The button stays hidden until the gateway answer is in, so clicking it earlier would do
        // nothing.
        waitFor("the gateway", () -> payFee.getVisibility() == View.VISIBLE);
        payFee.performClick();
        Intent dues = waitForStartedActivity();
        assertEquals(ParentsFeePaymentActivity.class.getName(), dues.getComponent().getClassName());
        // The extra arrives as a Serializable, so it is cast back to a map to read the enrollment
        // number.
        assertEquals("STU00001", ((HashMap<?, ?>) dues.getSerializableExtra("SELECTED_STUDENT")).get("student_enrollment_no"));
    }

    /** The panel with its dashboard loaded: the load has ended and drawn the notices or their empty line. */
    private static ParentsMainActivity panelLoaded(ParentsMainActivity panel, long dashboardsBefore) throws Exception {
        // dashboardsBefore is the request count taken before the load. The wait needs a newer
        // request, all background calls finished, no dialog showing, and either the notice list or
        // its empty line on screen. Passing 0 accepts any dashboard request; passing 3 waits for a
        // fourth.
        waitFor("the dashboard", () -> dashboardCalls() > dashboardsBefore && backgroundCallsDone()
                && !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing()
                && (panel.findViewById(R.id.rv_notice_board_main).isShown() || panel.findViewById(R.id.tv_empty_notice_main).isShown()));
        return panel;
    }

    /** The position of the module grid's tile that reads the name. */
    private static int tileNamed(RecyclerView grid, String name) {
        // The grid is measured 1080 wide and up to 4000 tall, then laid out, so tiles within that
        // height get view holders that can be searched by label.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, 1080, grid.getMeasuredHeight());
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            TextView label = grid.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_module_name_rvitem_modules);
            if (name.equals(label.getText().toString())) return i;
        }
        // Reached only when no tile carries the name, so a renamed module fails with the name it
        // looked for.
        throw new AssertionError("No tile " + name);
    }

    @Test
    public void feeCardsBackToHomeShowsTheStudentsDashboardAgain() throws Exception {
        // The panel's dashboard request must carry the class id, so the session is built from the
        // server's login answer rather than the seed.
        ParentsPanelTest.loginStudentAsServerAnswers("STU00001");
        // 0 because this is the first dashboard load of the test.
        ParentsMainActivity panel = panelLoaded(start(ParentsMainActivity.class), 0);
        RecyclerView modules = panel.findViewById(R.id.rv_granted_module_main);
        tapRow(modules, tileNamed(modules, "Fee Card"));
        ParentsFeeCardActivity card = (ParentsFeeCardActivity) startFrom(waitForStartedActivity());
        RecyclerView months = card.findViewById(R.id.rv_fee_card_feecard);
        waitFor("the month cards", () -> months.getAdapter() != null && months.getAdapter().getItemCount() == 12);

        // Taken before Home so the later wait matches only a request made by the new panel.
        long before = dashboardCalls();
        shown(card.findViewById(R.id.btn_home_feecard)).performClick();
        Intent home = waitForStartedActivity();
        assertEquals(ParentsMainActivity.class.getName(), home.getComponent().getClassName());
        // CLEAR_TOP: the panel under the fee card and the fee card make way for a new panel.
        card.finish();
        panel.finish();
        ParentsMainActivity again = panelLoaded((ParentsMainActivity) startFrom(home), before);

        // reduce((a, b) -> b) keeps the last matching request, and get() fails the test if there
        // is none.
        String asked = server.requests().stream().filter(r -> r.contains("getStudentDashBoard.php")).reduce((a, b) -> b).get();
        // The request text is the failure message, so a mismatch shows what was actually asked.
        assertTrue(asked, asked.contains("enrollment_no=STU00001") && asked.contains("class_id=CLS001") && asked.contains("session_id=SSN00002"));
        assertEquals(View.GONE, again.findViewById(R.id.tv_empty_notice_main).getVisibility());
        assertTrue("the student's notice", firstRowText(shown(again.findViewById(R.id.rv_notice_board_main)), R.id.tv_notice_parents_rvitem_notice_board).length() > 0);
        assertEquals("2026-27", firstRowText(shown(again.findViewById(R.id.rv_academic_session_parents_main)), R.id.tv_session_name_parents_vpitem_academic_sessions));
        assertEquals("Class 1:A", text(again, R.id.tv_class_section_main));
    }

    @Test
    public void theSessionAndSiblingCardsSumTheFeeMonthsAfterTheClerkCollects() throws Exception {
        // The clerk collects 300 on the first fee row before the student's cards are read.
        com.belveria.apps.codegenius.pizero_eduok.cms.CmsTest.loginClerkWithCurrentSession();
        FeeCollectionTest.collectPartAmount(FeeCollectionTest.pickedOn(start(FeeActivity.class), 0), "300");

        loginStudent("STU00001");
        Activity dues = duesOfTheStudent();
        // The expected 16200 is 300 below the 16500 due that the fee card test expects.
        assertEquals("Rs:16200", firstRowText(dues.findViewById(R.id.rv_all_session_pay_feeactivity), R.id.tv_total_due_vpitem_all_session_pay_list));
        assertEquals("Rs:0", firstRowText(dues.findViewById(R.id.rv_all_sibling_pay_feeactivity), R.id.tv_total_due_vpitem_all_sibling_pay_list));
    }

    /**
     * Reads a view in row 0 after laying the list out at 1080 by at most 4000, so the list needs
     * at least one row.
     */
    private static String firstRowText(RecyclerView list, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void collectNowNeedsAMonthThenTheGatewaysGrant() throws Exception {
        Activity dues = duesOfTheStudent();
        RecyclerView months = dues.findViewById(R.id.rv_due_fee_feeactivity);
        // The dues list holds 11 months, and the loop below clicks every one of them.
        assertEquals(11, months.getAdapter().getItemCount());
        // Each row is laid out by tapRow first, so its view holder exists when its checkbox is
        // clicked.
        for (int month = 0; month < 11; month++) {
            tapRow(months, month);
            months.findViewHolderForAdapterPosition(month).itemView.findViewById(R.id.cb_month_rvitem_fee_details).performClick();
        }
        dues.findViewById(R.id.btn_collect_now_feeactivity).performClick();
        // The toast shows that one click on each of the 11 checkboxes leaves no month selected.
        assertEquals("No Fee Selected!!", latestToast());

        tapRow(months, 1);
        // Clicking month 1 once more selects it, which gets past the empty check to the gateway
        // grant check.
        months.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cb_month_rvitem_fee_details).performClick();
        dues.findViewById(R.id.btn_collect_now_feeactivity).performClick();
        assertEquals("No Payment Service Granted!!", latestToast());
    }

    @Test
    public void siblingCardOpensTheSiblingsDues() throws Exception {
        Activity dues = duesOfTheStudent();
        RecyclerView siblings = dues.findViewById(R.id.rv_all_sibling_pay_feeactivity);
        tapRow(siblings, 0);
        // The sibling card opens the sibling's dues from its total-due text, not from the row
        // itself.
        siblings.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_total_due_vpitem_all_sibling_pay_list).performClick();
        Intent intent = waitForStartedActivity();
        assertEquals("STU00002", intent.getStringExtra("ENROLLMENT_NO"));
        Activity sibling = startFrom(intent);
        waitFor("the sibling's dues", () -> "Diya Gupta".equals(text(sibling, R.id.tv_student_name_feeactivity))
                && !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        // The sibling's dues screen shows its no-dues block.
        assertEquals(View.VISIBLE, sibling.findViewById(R.id.ll_nodues_feeactivity).getVisibility());
    }
}
