/*
 * Covers the clerk's day book: the session summary total, the entry list, adding cash-in and
 * cash-out entries, and changing an entry's amount or date or deleting it from the entry details
 * screen. forSession builds the intent a screen gets for the current session. forEntry builds the
 * details screen's SELECTED_ENTRY map, shaped like a listed entry, so that screen opens without
 * the list. Tests check the server's day_book_entry rows after a success toast, or that a row is
 * unchanged after a refusal.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.Serializable;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class DayBookTest extends ClerkTest {

    private static Intent forSession(Class<?> screen) {
        // SSN00002 is the current session ClerkTest saves, so the screens load that session's
        // entries.
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("SESSION_ID", "SSN00002").putExtra("SESSION_NAME", "2026-27");
    }

    private static Intent forEntry(String entryId, String type, String amount) {
        HashMap<String, String> entry = new HashMap<>();
        entry.put("entry_id", entryId);
        entry.put("entry_type", type);
        entry.put("amount", amount);
        entry.put("entry_date", "2026-04-06");
        entry.put("category_name", "Repairs");
        entry.put("party_name", "City Electricals");
        entry.put("remark", "Fan repair");
        entry.put("session_id", "SSN00002");
        // Only the id, type and amount vary; the other fields are fixed. The cast makes putExtra
        // store the HashMap as a Serializable extra.
        return new Intent(RuntimeEnvironment.getApplication(), DayBookEntryDetailsActivity.class).putExtra("SELECTED_ENTRY", (Serializable) entry);
    }

    @Test
    public void cashInAddedFromTheEntriesCountsInTheSummary() throws Exception {
        DayBookActivity summary = start(DayBookActivity.class);
        TextView total = summary.findViewById(R.id.tv_total_expense_day_book);
        // The summary starts at 3800.0. Adding a 2750 cash-in below must raise it to 6550.0 once
        // the summary is started again, under the label Total Income.
        waitFor("the total", () -> total.getText().toString().endsWith("3800.0"));
        summary.findViewById(R.id.ll_view_details_expense_manager).performClick();
        DayBookExpenseManagerActivity entries = (DayBookExpenseManagerActivity) startFrom(waitForStartedActivity());
        entries.findViewById(R.id.btn_cash_in_expense_manager).performClick();
        DayBookAddExpenseActivity add = (DayBookAddExpenseActivity) startFrom(waitForStartedActivity());
        ((EditText) add.findViewById(R.id.edt_amount_day_book_add_expense)).setText("2750");
        ((EditText) add.findViewById(R.id.actv_expense_category_day_book_add_expense)).setText("Donation");
        ((EditText) add.findViewById(R.id.actv_party_name_day_book_add_expense)).setText("Alumni Club");
        ((EditText) add.findViewById(R.id.actv_remark_day_book_add_expense)).setText("Sports day");
        add.findViewById(R.id.btn_submit_day_book_add_expense).performClick();
        waitFor("the entry", () -> "Added Successfully".equals(latestToast()));

        // A fresh summary screen is started so the total is loaded again after the new entry.
        DayBookActivity again = start(DayBookActivity.class);
        TextView newTotal = again.findViewById(R.id.tv_total_expense_day_book);
        waitFor("the new total", () -> newTotal.getText().toString().endsWith("6550.0"));
        assertEquals("Total Income", ((TextView) again.findViewById(R.id.tv_amount_label)).getText().toString());
    }

    @Test
    public void anEntrysDateIsChangedFromTheEntries() throws Exception {
        DayBookExpenseManagerActivity entries = start(DayBookExpenseManagerActivity.class, forSession(DayBookExpenseManagerActivity.class));
        RecyclerView list = waitForRows(entries, R.id.rv_expense_list_expense_manager, 2);
        // Row 1 of the list is the entry stored as day_book_entry row 1, whose date is checked
        // below.
        tapRow(list, 1);
        DayBookEntryDetailsActivity entry = (DayBookEntryDetailsActivity) startFrom(waitForStartedActivity());
        // Taps are made only after the loader is gone, so they reach the loaded form.
        waitFor("the form loaded", () -> !entry.customProgressLoader.isShowing());
        // Edit then Save with no date picked is refused and leaves the stored date.
        shown(entry.findViewById(R.id.btn_edit_entry_date_entry_details)).performClick();
        shown(entry.findViewById(R.id.btn_edit_entry_date_entry_details)).performClick();
        // Waiting for background calls before reading the row makes the unchanged date a real
        // check.
        waitFor("no call pending", () -> backgroundCallsDone());
        assertEquals("2026-04-06", server.rows("day_book_entry").get(1).get("entry_date").getAsString());
        assertEquals("Select Entry Date", snackbarText(entry));
        // A third tap opens edit again, and tapping the date text opens a DatePickerDialog, the
        // latest dialog read below.
        entry.findViewById(R.id.btn_edit_entry_date_entry_details).performClick();
        entry.findViewById(R.id.tv_entry_date_day_book_add_expense).performClick();
        idleFor(100);
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Calendar.MAY is the picker's zero-based month index 4, while the stored value must carry
        // month 05 and day 09.
        picker.updateDate(2026, java.util.Calendar.MAY, 9);
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idleFor(10);
        entry.findViewById(R.id.btn_edit_entry_date_entry_details).performClick();
        waitFor("the date saved", () -> "Updated Successfully".equals(latestToast()));
        assertEquals("2026-05-09", server.rows("day_book_entry").get(1).get("entry_date").getAsString());
    }

    @Test
    public void entryListShowsTheSeededEntries() throws Exception {
        DayBookExpenseManagerActivity screen = start(DayBookExpenseManagerActivity.class, forSession(DayBookExpenseManagerActivity.class));
        RecyclerView list = waitForRows(screen, R.id.rv_expense_list_expense_manager, 2);
        assertEquals("Parents Association", rowText(list, 0, R.id.tv_party_day_book_expense_list));
    }

    @Test
    public void editingAnEntryAmountStoresIt() throws Exception {
        DayBookEntryDetailsActivity screen = start(DayBookEntryDetailsActivity.class, forEntry("ENT002", "CASH_OUT", "1200"));
        // The first tap opens the amount for editing and the second saves it; the seeded row 1
        // then holds 1500.
        screen.findViewById(R.id.btn_edit_amount_entry_details).performClick();
        ((EditText) screen.findViewById(R.id.edt_amount_day_book_add_expense)).setText("1500");
        screen.findViewById(R.id.btn_edit_amount_entry_details).performClick();
        waitFor("the update", () -> "Updated Successfully".equals(latestToast()));
        assertEquals("1500", server.rows("day_book_entry").get(1).get("amount").getAsString());
        // A second edit sends the saved 1500 as the old amount the server adjusts from.
        shown(screen.findViewById(R.id.btn_edit_amount_entry_details)).performClick();
        typeInto(screen.findViewById(R.id.edt_amount_day_book_add_expense), "1800");
        shown(screen.findViewById(R.id.btn_edit_amount_entry_details)).performClick();
        waitFor("the second update", () -> "1800".equals(server.rows("day_book_entry").get(1).get("amount").getAsString()));
        // The last recorded request is the second update; its query must carry the new and the old
        // amount side by side, in that order.
        String sent = server.requests().get(server.requests().size() - 1);
        assertTrue(sent, sent.contains("amount=1800&amount_old=1500&"));
    }

    @Test
    public void emptyAmountIsRefused() throws Exception {
        DayBookEntryDetailsActivity screen = start(DayBookEntryDetailsActivity.class, forEntry("ENT002", "CASH_OUT", "1200"));
        screen.findViewById(R.id.btn_edit_amount_entry_details).performClick();
        ((EditText) screen.findViewById(R.id.edt_amount_day_book_add_expense)).setText("");
        // Saving an empty amount is refused with a snackbar, and row 1 keeps its 1200.
        screen.findViewById(R.id.btn_edit_amount_entry_details).performClick();
        idleFor(100);
        assertEquals("Enter Amount", snackbarText(screen));
        assertEquals("1200", server.rows("day_book_entry").get(1).get("amount").getAsString());
    }

    @Test
    public void deletingAnEntryRemovesIt() throws Exception {
        DayBookEntryDetailsActivity screen = start(DayBookEntryDetailsActivity.class, forEntry("ENT001", "CASH_IN", "5000"));
        // Deleting ENT001 leaves one row, and that row must be ENT002.
        screen.findViewById(R.id.btn_delete_entry_daybook_entry_details).performClick();
        waitFor("the delete", () -> "Deleted Successfully".equals(latestToast()));
        assertEquals(1, server.rows("day_book_entry").size());
        assertTrue(server.rows("day_book_entry").get(0).get("entry_id").getAsString().equals("ENT002"));
    }

    @Test
    public void addingACashOutEntryStoresItsTextAsTyped() throws Exception {
        // The ENTRY_TYPE extra decides the type stored, here CASH_OUT.
        Intent intent = forSession(DayBookAddExpenseActivity.class).putExtra("ENTRY_TYPE", "CASH_OUT");
        DayBookAddExpenseActivity screen = start(DayBookAddExpenseActivity.class, intent);
        ((EditText) screen.findViewById(R.id.edt_amount_day_book_add_expense)).setText("300");
        ((TextView) screen.findViewById(R.id.tv_entry_date_day_book_add_expense)).setText("2026-07-02");
        ((EditText) screen.findViewById(R.id.actv_expense_category_day_book_add_expense)).setText("Stationery & Ink");
        ((EditText) screen.findViewById(R.id.actv_party_name_day_book_add_expense)).setText("Om Traders");
        ((EditText) screen.findViewById(R.id.actv_remark_day_book_add_expense)).setText("Printer ink 50%");
        screen.findViewById(R.id.btn_submit_day_book_add_expense).performClick();
        waitFor("the entry", () -> "Added Successfully".equals(latestToast()));
        // Two entries exist before the add, so the new one is row 2; the & and % in its texts must
        // come back unchanged.
        com.google.gson.JsonObject stored = server.rows("day_book_entry").get(2);
        assertEquals("Stationery & Ink", stored.get("category_name").getAsString());
        assertEquals("Printer ink 50%", stored.get("remark").getAsString());
        assertEquals("CASH_OUT", stored.get("entry_type").getAsString());
    }
}
