/*
 * Exercises the admin revenue screens and reads their results back from labels and the server's
 * tables. The tests cover a day's collection picked on the calendar, the fee dashboard's totals
 * and offline notice, and the old-due flow. That flow lists a class's dues, adds a due for a
 * picked student, and collects all or part of one student's dues. Each test signs in as admin
 * first. collectionOfTheFirstStudent is shared by the list and collection tests; it returns the
 * intent the list launches, so callers can either check it or start the screen it names.
 */
package com.belveria.apps.codegenius.pizero_eduok.admin;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.cms.FeeCollectionByDateActivity;
import com.belveria.apps.codegenius.pizero_eduok.cms.SelectSingleRecipientActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import static org.junit.Assert.assertEquals;

/**
 * The admin's revenue screens: a day's collection, the fee dashboard, and the old dues of the
 * students, listed, added and collected on the stand-in server.
 */
public class RevenueTest extends AdminScreenTest {

    @Before
    public void logIn() {
        loginAdmin();
    }

    @Test
    public void aTappedDaysCollectionIsSummedAndDetailed() throws Exception {
        RevenueManagementActivity screen = start(RevenueManagementActivity.class);
        waitFor("today's collection", () -> "Todays Collection".equals(text(screen, R.id.tv_date_collection_feedash)));
        // The first day of the current month as a year-month-day string, always a day present in
        // the opening grid.
        String first = new SimpleDateFormat("yyyy-MM-01", Locale.ENGLISH).format(new Date());
        GridView days = screen.findViewById(R.id.calendar_grid);
        // The grid's items are Date objects; each is formatted and compared, and the matching cell
        // is clicked by position.
        for (int position = 0; position < days.getAdapter().getCount(); position++) {
            if (new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format((Date) days.getAdapter().getItem(position)).equals(first)) {
                days.performItemClick(null, position, position);
            }
        }
        // If today is the first of the month, the screen keeps its Todays Collection label;
        // otherwise it names the picked date.
        String label = first.equals(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date())) ? "Todays Collection" : "Collection Date:" + first;
        // The day's total is shown with a newline between the currency and the amount.
        waitFor("the day's total", () -> label.equals(text(screen, R.id.tv_date_collection_feedash))
                && "Rs\n1000".equals(text(screen, R.id.tv_collection_by_date)));
        screen.findViewById(R.id.btn_fee_collection_details_fee_dash).performClick();
        Intent details = waitForStartedActivity();
        assertEquals(FeeCollectionByDateActivity.class.getName(), details.getComponent().getClassName());
        // The details screen receives the picked day through the DATE extra, in the same
        // year-month-day form.
        assertEquals(first, details.getStringExtra("DATE"));
    }

    @Test
    public void theNextMonthsArrowRedrawsTheGridSoItsDaysCanBePicked() throws Exception {
        RevenueManagementActivity screen = start(RevenueManagementActivity.class);
        screen.findViewById(R.id.calendar_next_button).performClick();
        java.util.Calendar next = java.util.Calendar.getInstance();
        // Calendar.add rolls the year as well, so from December this lands on the next January's
        // 15th.
        next.add(java.util.Calendar.MONTH, 1);
        next.set(java.util.Calendar.DAY_OF_MONTH, 15);
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(next.getTime());
        GridView days = screen.findViewById(R.id.calendar_grid);
        // If the arrow did not redraw the grid, no cell would match the next month's date and the
        // wait below would fail.
        for (int position = 0; position < days.getAdapter().getCount(); position++) {
            if (new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format((Date) days.getAdapter().getItem(position)).equals(day)) {
                days.performItemClick(null, position, position);
            }
        }
        // The picked day is never today, so the label always carries the Collection Date prefix,
        // and no fees were collected that day.
        waitFor("the picked day's total", () -> ("Collection Date:" + day).equals(text(screen, R.id.tv_date_collection_feedash))
                && "Rs\n0".equals(text(screen, R.id.tv_collection_by_date)));
    }

    @Test
    public void feeDashboardShowsTheSessionsTotalsAndOpensTheOldDues() throws Exception {
        FeeDashboardActivity screen = start(FeeDashboardActivity.class);
        // Both totals must show together; the old-due label has a space before its newline and a
        // decimal amount.
        waitFor("the totals", () -> "Remaining Old Due \nRs:1100.0".equals(text(screen, R.id.tv_old_due_amount_revenue_management))
                && "Rs\n49800".equals(text(screen, R.id.tv_total_fee_fee_dashboard)));
        screen.findViewById(R.id.ll_old_due_revenue_management).performClick();
        assertEquals(OldDueListActivity.class.getName(), waitForStartedActivity().getComponent().getClassName());
    }

    @Test
    public void feeDashboardOpenedOfflineSaysSo() throws Exception {
        // The network is turned off only for this test, and the finally block turns it back on
        // even when the wait fails.
        offline();
        try {
            FeeDashboardActivity screen = start(FeeDashboardActivity.class);
            waitFor("the offline notice", () -> "Internet Connection Problem !!!".equals(snackbarText(screen)));
        } finally {
            online();
        }
    }

    @Test
    public void oldDuesOfTheClassAreListedAndOpenTheStudentsDues() throws Exception {
        Intent collection = collectionOfTheFirstStudent();
        assertEquals(OldDueCollectionActivity.class.getName(), collection.getComponent().getClassName());
        // REF_PAGE tells the collection screen which screen opened it, here the old-due list.
        assertEquals("OLD_DUE_LIST", collection.getStringExtra("REF_PAGE"));
    }

    @Test
    public void anOldDueNeedsAnAmountAndIsAddedForAPickedStudent() throws Exception {
        AddOldDueActivity form = start(AddOldDueActivity.class);
        form.findViewById(R.id.ll_select_student_add_old_due).performClick();
        Intent pick = waitForStartedActivity();
        // The picker is opened with REF_PAGE OLD_DUE so that a chosen student is sent back to the
        // add-due form.
        assertEquals("OLD_DUE", pick.getStringExtra("REF_PAGE"));
        SelectSingleRecipientActivity picker = (SelectSingleRecipientActivity) startFrom(pick);
        RecyclerView students = picker.findViewById(R.id.rv_student_select_single_recipient);
        waitForRows(students, 2);
        // The second student in the picker is STU00003, which reaches the form as a newly started
        // activity.
        tapRow(students, 1);
        AddOldDueActivity picked = (AddOldDueActivity) startFrom(waitForStartedActivity());
        assertEquals("STU00003", text(picked, R.id.tv_enrollment_no_add_old_due));
        // Submitting with no amount must be refused with a snackbar before anything is written.
        picked.findViewById(R.id.btn_submit_add_old_due).performClick();
        waitFor("the missing amount noted", () -> "Enter Old Due Amount".equals(snackbarText(picked)));
        ((EditText) picked.findViewById(R.id.edt_due_amount_add_old_due)).setText("750");
        ((EditText) picked.findViewById(R.id.edt_session_name_add_old_due)).setText("2025-26");
        ((EditText) picked.findViewById(R.id.edt_remark_add_old_due)).setText("Library fine");
        picked.findViewById(R.id.btn_submit_add_old_due).performClick();
        waitFor("the due added", () -> "Added Successfully".equals(latestToast()));
        JsonObject added = rowsWhere("old_due", "student_enrollment_no", "STU00003").get(0);
        // The new due starts with nothing paid; amount and session are stored as entered.
        assertEquals("750", added.get("amount").getAsString());
        assertEquals("0", added.get("amount_paid").getAsString());
        assertEquals("2025-26", added.get("session_name").getAsString());
        FeeDashboardActivity dashboard = start(FeeDashboardActivity.class);
        // A freshly started dashboard must count the 750 just added in its total old due.
        waitFor("the old due totals", () -> "Total Old Due \nRs:2250".equals(text(dashboard, R.id.tv_total_old_due_amount_revenue_management)));
    }

    @Test
    public void allOldDuesOfAStudentAreCollected() throws Exception {
        OldDueCollectionActivity screen = (OldDueCollectionActivity) startFrom(collectionOfTheFirstStudent());
        // The student owes 1100 in all, spread over the two dues listed below.
        waitFor("the dues", () -> "Due Amount\nRs:1100".equals(text(screen, R.id.tv_due_amount_old_due_collection)));
        waitForRows(screen.findViewById(R.id.rv_due_old_due_collection), 2);
        // The collection screen reuses the add-due submit id for its collect button.
        screen.findViewById(R.id.btn_submit_add_old_due).performClick();
        Dialog sheet = dialogWith(R.id.btn_done_bottomsheet_old_due_confirmation);
        sheet.findViewById(R.id.btn_done_bottomsheet_old_due_confirmation).performClick();
        waitFor("the dues collected", () -> "Submitted Successfully !!!".equals(latestToast()));
        // Collecting everything raises each due's paid amount to its full amount, 1000 and 500.
        assertEquals("1000", rowsWhere("old_due", "due_id", "ODU001").get(0).get("amount_paid").getAsString());
        assertEquals("500", rowsWhere("old_due", "due_id", "ODU002").get(0).get("amount_paid").getAsString());
    }

    @Test
    public void aPartAmountIsSpreadOverTheDuesButNotMoreThanIsDue() throws Exception {
        OldDueCollectionActivity screen = (OldDueCollectionActivity) startFrom(collectionOfTheFirstStudent());
        waitForRows(screen.findViewById(R.id.rv_due_old_due_collection), 2);
        screen.findViewById(R.id.btn_other_amount_old_due_collection).performClick();
        OldDueOtherAmountActivity other = (OldDueOtherAmountActivity) startFrom(waitForStartedActivity());
        EditText amount = other.findViewById(R.id.edt_other_amount_feeother_amount);
        amount.setText("2000");
        // The typed amount is checked as the text changes; 2000 exceeds the 1100 owed and is
        // refused.
        waitFor("the excess noted", () -> "Amount should not be greater than net payable due: Rs 1100".equals(snackbarText(other)));
        amount.setText("700");
        // The rows are redrawn for the accepted 700, and the idle lets the spread settle before
        // collecting.
        waitForRows(other.findViewById(R.id.rv_due_fee_feeother_amount), 2);
        idleFor(100);
        other.findViewById(R.id.btn_collect_now_feeother_amount).performClick();
        Dialog sheet = dialogWith(R.id.btn_done_bottomsheet_old_due_confirmation);
        sheet.findViewById(R.id.btn_done_bottomsheet_old_due_confirmation).performClick();
        waitFor("the part collected", () -> "Submitted Successfully !!!".equals(latestToast()));
        // The asserted rows show the 700 filling the first due up to 1000 before the remaining 100
        // reaches the second due.
        assertEquals("1000", rowsWhere("old_due", "due_id", "ODU001").get(0).get("amount_paid").getAsString());
        assertEquals("100", rowsWhere("old_due", "due_id", "ODU002").get(0).get("amount_paid").getAsString());
    }

    /** The old-due list of the first class, its first student tapped: the screen it asks for. */
    private static Intent collectionOfTheFirstStudent() throws Exception {
        OldDueListActivity list = start(OldDueListActivity.class);
        RecyclerView students = list.findViewById(R.id.rv_student_current_due_list);
        waitForRows(students, 2);
        // The first listed student owes 1500 in total, of which the 1100 asserted elsewhere is
        // still unpaid.
        assertEquals("Amount: INR 1500.0", text(row(students, 0), R.id.tv_amount_rvitem_student_old_due_list));
        tapRow(students, 0);
        Intent collection = waitForStartedActivity();
        // The student arrives as a serialized HashMap, so its enrollment number is read by key.
        assertEquals("STU00001", ((HashMap<?, ?>) collection.getSerializableExtra("SELECTED_STUDENT")).get("student_enrollment_no"));
        return collection;
    }
}
