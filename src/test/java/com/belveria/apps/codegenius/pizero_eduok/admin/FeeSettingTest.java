/*
 * Robolectric tests that drive the admin fee-settings screens and then check what the test server
 * stored. Each test opens a screen with start. It waits on view state, toasts or recorded requests
 * before acting, because screens fill in asynchronously. It then compares server rows read through
 * rowsWhere with the expected values. A screen opened by a tap is captured as an Intent through
 * waitForStartedActivity and launched with startFrom, so every hop between screens appears in the
 * test. The helpers feeForm, sheet, openAddClassFee and group collect the hops and reads that
 * several tests repeat.
 */
package com.belveria.apps.codegenius.pizero_eduok.admin;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.cms.AddSiblingActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The Fee Settings module: class fees, fee names, special cases, receipt options, siblings,
 * fine structure and class-wide settlement, on the stand-in server.
 */
public class FeeSettingTest extends AdminScreenTest {

    /**
     * Runs before every test, so each screen opens under an admin session unless a test switches
     * login itself, as the sibling-deletion test does.
     */
    @Before
    public void logIn() {
        loginAdmin();
    }

    @Test
    public void feeHubOpensItsScreens() throws Exception {
        FeeSettingActivity hub = start(FeeSettingActivity.class);
        // Cards and screens are paired by index, so both arrays must keep the same length and
        // order: clicking cards[i] must start screens[i].
        int[] cards = {R.id.card_class_fee_fee_setting, R.id.card_other_setting_fee_setting, R.id.card_special_case_fee_setting,
                R.id.card_siblings_fee_setting, R.id.card_fine_structure_fee_setting};
        Class<?>[] screens = {ClassFeeSettingActivity.class, FeeNameListActivity.class, FeeSpecialCaseStudentActivity.class,
                AllSiblingsActivity.class, FineStructureActivity.class};
        for (int i = 0; i < cards.length; i++) {
            // The started intent is read right after each click, so each class-name check belongs
            // to the card just clicked.
            hub.findViewById(cards[i]).performClick();
            assertEquals(screens[i].getName(), waitForStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void classFeesOfTheFirstClassAreListed() throws Exception {
        ClassFeeSettingActivity screen = start(ClassFeeSettingActivity.class);
        RecyclerView fees = screen.findViewById(R.id.rvitem_outer_class_fee_list);
        // Two fee rows must be bound before row 0 and row 1 can be read. The fee-name label
        // carries a trailing " : " that the assertion must match.
        waitForRows(fees, 2);
        assertEquals("Tuition Fee : ", text(row(fees, 0), R.id.tv_fee_name));
        assertEquals("Half Yearly", text(row(fees, 1), R.id.tv_recept_mode));

        // Class 2 A has no fees: none of Class 1's stay listed.
        RecyclerView classes = screen.findViewById(R.id.rv_class_class_fee_setting);
        shown(row(classes, 2));
        tapRow(classes, 2);
        // An empty fee list gives no row to wait for, so the wait needs both a request carrying
        // class_id=CLS002 and finished background calls. idleFor then lets the adapter apply the
        // empty result.
        waitFor("Class 2's fees loaded", () -> requestsTo("getClassApplicableFee.php").stream().anyMatch(r -> r.contains("class_id=CLS002"))
                && backgroundCallsDone());
        idleFor(100);
        // Item count and child count are checked separately: the first catches stale adapter data,
        // the second stale views left from the previous class.
        assertEquals(0, fees.getAdapter().getItemCount());
        assertEquals(0, fees.getChildCount());
    }

    @Test
    public void aSpecialClassFeeIsAddedOnceItsValuesAreGiven() throws Exception {
        AddClassFeeActivity form = openAddClassFee();
        Spinner fees = form.findViewById(R.id.spn_fee_name_add_class_fee);
        // Two entries are expected here. The spinner lists only fees not yet added to the class,
        // and position 1 is the one later stored as FEE003.
        waitFor("the fees not added yet", () -> fees.getAdapter() != null && fees.getAdapter().getCount() == 2);
        idleFor(100);
        fees.setSelection(1, false);
        Spinner modes = form.findViewById(R.id.spn_reciept_mode_add_class_fee);
        // Position 4 of the seven receipt modes is the one read back as "Yearly" in the stored
        // row.
        waitFor("the modes", () -> modes.getAdapter() != null && modes.getAdapter().getCount() == 7);
        modes.setSelection(4, false);
        RecyclerView months = form.findViewById(R.id.rv_select_collection_month);
        waitForRows(months, 12);
        row(months, 0).findViewById(R.id.rl_month_rvitem_class_feelist_inner_design).performClick();
        form.findViewById(R.id.btn_submit_addClassFee).performClick();
        // With a mode and a month chosen but no fee value, the submit sets an error on the value
        // field. The test reads the error text, not a toast.
        assertEquals("Please add fee value!", ((EditText) form.findViewById(R.id.et_fee_value_add_class_fee)).getError().toString());

        ((EditText) form.findViewById(R.id.et_fee_value_add_class_fee)).setText("2000");
        ((EditText) form.findViewById(R.id.et_fee_value_for_existing_stu_add_class_fee)).setText("1000");
        form.findViewById(R.id.btn_submit_addClassFee).performClick();
        waitFor("the fee added", () -> "Success".equals(latestToast()));
        // The added fee is found by its id in the class_fee table; get(0) fails the test if no row
        // was stored.
        JsonObject added = rowsWhere("class_fee", "fee_id", "FEE003").get(0);
        assertEquals("Admission Fee", added.get("fee_name").getAsString());
        assertEquals("Yearly", added.get("mode").getAsString());
        assertEquals("2026-04", added.get("applicable_month").getAsString());
        assertEquals("1000", added.get("fee_value_for_existing_student").getAsString());
    }

    /** The edit (or delete) form of the class fee of the row of Class 1's fee list, once it has asked whether the fee was collected. */
    private static android.app.Activity feeForm(int row, int button) throws Exception {
        // Collection checks are counted before the screen opens. The wait below then needs exactly
        // one new request, so a check made by an earlier feeForm call in the same test cannot
        // satisfy it.
        int asked = requestsTo("checkIfClassFeeCollected.php").size();
        ClassFeeSettingActivity screen = start(ClassFeeSettingActivity.class);
        RecyclerView fees = screen.findViewById(R.id.rvitem_outer_class_fee_list);
        waitForRows(fees, 2);
        row(fees, row).findViewById(button).performClick();
        // The tapped edit or delete button starts the form, which is launched here; callers cast
        // it to the form class they expect.
        android.app.Activity form = startFrom(waitForStartedActivity());
        waitFor("the collection check", () -> requestsTo("checkIfClassFeeCollected.php").size() == asked + 1);
        // The extra idle lets the collection-check response set which panel is visible before
        // callers read it.
        idleFor(100);
        return form;
    }

    @Test
    public void aClassFeeValueAndItsMonthsAreEdited() throws Exception {
        EditClassFeeActivity form = (EditClassFeeActivity) feeForm(1, R.id.ll_edit_fee_rvitem_class_fee_list);
        RecyclerView months = form.findViewById(R.id.rv_select_collection_month);
        waitForRows(months, 12);
        waitFor("the form shown", () -> form.findViewById(R.id.ll_content_edit_fee).getVisibility() == View.VISIBLE);
        Spinner modes = form.findViewById(R.id.spn_reciept_mode_edit_class_fee);
        // The month list is rebuilt on every mode change. Waiting until the adapter is a new
        // instance ensures the month taps below land on the list for the last mode, position 3.
        for (int mode : new int[]{4, 3}) {
            RecyclerView.Adapter<?> shown = months.getAdapter();
            modes.setSelection(mode, false);
            waitFor("the months of mode " + mode, () -> months.getAdapter() != shown);
        }
        ((EditText) form.findViewById(R.id.et_fee_value_edit_class_fee)).setText("600");
        // Months are tapped in the order row 11, then row 8. The stored applicable_month lists
        // them in month order, not tap order, as the assertion below shows.
        row(months, 11).findViewById(R.id.rl_month_rvitem_class_feelist_inner_design).performClick();
        row(months, 8).findViewById(R.id.rl_month_rvitem_class_feelist_inner_design).performClick();
        form.findViewById(R.id.btn_submit_EditClassFee).performClick();
        waitFor("the fee saved", () -> "Success".equals(latestToast()));
        JsonObject exam = rowsWhere("class_fee", "fee_id", "FEE002").get(0);
        assertEquals("600", exam.get("fee_value").getAsString());
        assertEquals("2026-09,2026-12", exam.get("applicable_month").getAsString());
    }

    @Test
    public void aClassFeeOnceCollectedFromAStudentIsNotEditable() throws Exception {
        // In the fixture, row 0's tuition fee is already collected, so its edit form hides the
        // content panel and shows the message panel.
        EditClassFeeActivity tuition = (EditClassFeeActivity) feeForm(0, R.id.ll_edit_fee_rvitem_class_fee_list);
        waitFor("the collected tuition fee hidden", () -> tuition.findViewById(R.id.ll_content_edit_fee).getVisibility() == View.GONE
                && tuition.findViewById(R.id.ll_msg).getVisibility() == View.VISIBLE);
        // Each feeForm call opens a fresh form that asks the server again, so the visibility read
        // reflects collections made earlier in this test.
        View editable = feeForm(1, R.id.ll_edit_fee_rvitem_class_fee_list).findViewById(R.id.ll_content_edit_fee);
        waitFor("the exam fee editable", () -> editable.getVisibility() == View.VISIBLE);

        // Kabir's tuition up to June collected leaves the exam fee editable; up to September's exam fee, not.
        com.belveria.apps.codegenius.pizero_eduok.cms.FeeCollectionTest.collectPartAmount(com.belveria.apps.codegenius.pizero_eduok.cms.FeeCollectionTest
                .kabirPickedOn(start(com.belveria.apps.codegenius.pizero_eduok.cms.FeeActivity.class)), "1800");
        View stillEditable = feeForm(1, R.id.ll_edit_fee_rvitem_class_fee_list).findViewById(R.id.ll_content_edit_fee);
        waitFor("the exam fee still editable", () -> stillEditable.getVisibility() == View.VISIBLE);
        // The second collection picks the student at index 1 and pays 5100. This is enough to
        // reach the exam fee, so row 1 must now be locked.
        com.belveria.apps.codegenius.pizero_eduok.cms.FeeCollectionTest.collectPartAmount(com.belveria.apps.codegenius.pizero_eduok.cms.FeeCollectionTest
                .pickedOn(start(com.belveria.apps.codegenius.pizero_eduok.cms.FeeActivity.class), 1), "5100");
        EditClassFeeActivity exam = (EditClassFeeActivity) feeForm(1, R.id.ll_edit_fee_rvitem_class_fee_list);
        waitFor("the exam fee paid by Kabir hidden", () -> exam.findViewById(R.id.ll_msg).getVisibility() == View.VISIBLE
                && exam.findViewById(R.id.ll_content_edit_fee).getVisibility() == View.GONE);
        // The delete form runs the same collection check and refuses in the same way, with content
        // gone and the message shown.
        DeleteClassFeeActivity delete = (DeleteClassFeeActivity) feeForm(1, R.id.ll_delete_fee_rvitem_class_fee_list);
        waitFor("its deletion refused", () -> delete.findViewById(R.id.ll_content_edit_fee).getVisibility() == View.GONE
                && delete.findViewById(R.id.ll_msg).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aClassFeeIsDeleted() throws Exception {
        // Row 1 is the exam fee, uncollected in the fixture, so the delete form shows its content
        // panel.
        DeleteClassFeeActivity form = (DeleteClassFeeActivity) feeForm(1, R.id.ll_delete_fee_rvitem_class_fee_list);
        waitFor("the fee shown as not collected", () -> form.findViewById(R.id.ll_content_edit_fee).getVisibility() == View.VISIBLE);
        form.findViewById(R.id.btn_submit_EditClassFee).performClick();
        // Deletion goes through a confirmation sheet, found by its done button among the shown
        // dialogs.
        Dialog sheet = dialogWith(R.id.btn_done_bottomsheet_class_fee_delete_confirmation);
        sheet.findViewById(R.id.btn_done_bottomsheet_class_fee_delete_confirmation).performClick();
        waitFor("the fee deleted", () -> "Deleted Successfully!!!".equals(latestToast()));
        assertTrue(rowsWhere("class_fee", "fee_id", "FEE002").isEmpty());
        // Only FEE002 is removed, leaving the single tuition row of the class_fee table.
        assertEquals(1, server.rows("class_fee").size());
    }

    @Test
    public void feeNamesAreListedAndOneAddedButNotWithoutAName() throws Exception {
        FeeNameListActivity screen = start(FeeNameListActivity.class);
        // Four existing fee names must be listed before the add sheet is opened.
        waitForRows(screen.findViewById(R.id.rv_applicable_fee_otherFeeSettings), 4);
        screen.findViewById(R.id.btn_add_more_applicable_fee).performClick();
        Dialog sheet = dialogWith(R.id.btn_done_bottomsheet_add_more_fee);
        // An empty name only raises a toast and keeps the sheet open, so the same sheet reference
        // is filled in and submitted again.
        sheet.findViewById(R.id.btn_done_bottomsheet_add_more_fee).performClick();
        assertEquals("Please add fee name!", latestToast());
        ((EditText) sheet.findViewById(R.id.edt_fee_name_bottomsheet_add_more_fee)).setText("Library Fee");
        ((RadioButton) sheet.findViewById(R.id.rb_same_fee)).setChecked(true);
        sheet.findViewById(R.id.btn_done_bottomsheet_add_more_fee).performClick();
        waitFor("the fee name added", () -> "Success".equals(latestToast()));
        JsonObject added = rowsWhere("applicable_fee", "fee_name", "Library Fee").get(0);
        assertEquals("0", added.get("is_special_fee").getAsString());
        // With four names already present, the new fee name gets the next id, FEE005.
        assertEquals("FEE005", added.get("fee_id").getAsString());
    }

    @Test
    public void specialCaseStudentsOfTheClassAreListedAndOpen() throws Exception {
        FeeSpecialCaseStudentActivity screen = start(FeeSpecialCaseStudentActivity.class);
        RecyclerView classes = screen.findViewById(R.id.rv_class_class_fee_setting);
        waitForRows(classes, 3);
        // The first class is tapped; its special-case list is expected to hold one student.
        tapRow(classes, 0);
        RecyclerView students = screen.findViewById(R.id.rv_spacialStudent);
        waitForRows(students, 1);
        assertEquals("Aarav Gupta", text(row(students, 0), R.id.tv_student_name_spacialStudent));
        tapRow(students, 0);
        Intent opened = waitForStartedActivity();
        assertEquals(CreateSpecialCaseActivity.class.getName(), opened.getComponent().getClassName());
        // The student travels as a serialized HashMap under "SELECTED_STUDENT"; only its
        // enrollment-number key is checked.
        assertEquals("STU00001", ((HashMap<?, ?>) opened.getSerializableExtra("SELECTED_STUDENT")).get("student_enrollment_no"));
        CreateSpecialCaseActivity form = (CreateSpecialCaseActivity) startFrom(opened);
        // The fixture student already has a collected fee, so the special-case form shows its
        // message panel instead of the content.
        waitFor("Aarav's collected fee refusing a new special case", () -> form.findViewById(R.id.ll_msg_special_case).getVisibility() == View.VISIBLE
                && form.findViewById(R.id.ll_content_special_case).getVisibility() == View.GONE);
    }

    @Test
    public void specialCasePickerListsTheSchoolsSiblings() throws Exception {
        SelectSpecialStudentActivity screen = start(SelectSpecialStudentActivity.class);
        RecyclerView groups = screen.findViewById(R.id.rv_siblings);
        // The test waits for at least one group rather than an exact count; only the first group's
        // children are checked.
        waitFor("the sibling group", () -> groups.getAdapter() != null && groups.getAdapter().getItemCount() >= 1);
        RecyclerView children = row(groups, 0).findViewById(R.id.rv_selectsiblings_child);
        waitForRows(children, 2);
        // Child rows show the student name followed by the enrollment number in parentheses.
        assertEquals("Diya Gupta(STU00002)", text(row(children, 1), R.id.tv_student_name_rvitem_select_sibling_child));
    }

    @Test
    public void aReceiptOptionIsSwitched() throws Exception {
        FeeReceiptSettingsActivity screen = start(FeeReceiptSettingsActivity.class);
        RecyclerView options = screen.findViewById(R.id.rv_boolean_type_fee_receipt_setting);
        waitForRows(options, 2);
        // Clicking the second option's switch saves at once; the stored setting_value for RS002
        // becomes "1".
        row(options, 1).findViewById(R.id.switchButton_tv_setting_name_rvitem_fee_receipt_boolean_type_setting).performClick();
        waitFor("the option saved", () -> "Updated Successfully".equals(latestToast()));
        assertEquals("1", rowsWhere("fee_receipt_setting", "setting_id", "RS002").get(0).get("setting_value").getAsString());
    }

    @Test
    public void siblingsAreListedAndALinkDeleted() throws Exception {
        AllSiblingsActivity screen = start(AllSiblingsActivity.class);
        RecyclerView groups = screen.findViewById(R.id.rv_siblings_all_sibling);
        waitFor("the sibling group", () -> groups.getAdapter() != null && groups.getAdapter().getItemCount() >= 1);
        RecyclerView children = row(groups, 0).findViewById(R.id.rv_selectsiblings_child);
        waitForRows(children, 2);
        // Deleting the second child unlinks that student after the alert sheet is confirmed.
        row(children, 1).findViewById(R.id.iv_delete_sibling).performClick();
        Dialog sheet = dialogWith(R.id.btn_done_bottomsheet_alert_dialog);
        sheet.findViewById(R.id.btn_done_bottomsheet_alert_dialog).performClick();
        // An unlinked student's sibling_group becomes its own enrollment number, while the
        // remaining student keeps SBG001.
        waitFor("the link deleted", () -> "STU00002".equals(group("STU00002")));
        assertEquals("SBG001", group("STU00001"));

        // After the unlink, the parent view of STU00001 must show an empty sibling strip, because
        // its group has no other member left.
        loginStudent("STU00001");
        RecyclerView strip = start(com.belveria.apps.codegenius.pizero_eduok.parents.ParentsMainActivity.class).findViewById(R.id.rv_siblingList_parents_main);
        waitFor("Aarav's sibling strip", () -> strip.getAdapter() != null);
        assertEquals(0, strip.getAdapter().getItemCount());
    }

    private static String group(String enrollmentNo) {
        // Reads sibling_group from the first matching student_profile row; get(0) fails if the
        // enrollment number has no row.
        return rowsWhere("student_profile", "student_enrollment_no", enrollmentNo).get(0).get("sibling_group").getAsString();
    }

    /** The picker sheet shown last, once its class list has rows, with the class at the row tapped. */
    private static Dialog sheet(int studentList, int classRow) throws Exception {
        // A one-slot array holds the result because the wait's lambda can only capture an
        // effectively final local.
        Dialog[] sheet = new Dialog[1];
        waitFor("the picker's classes", () -> {
            // Every shown dialog is scanned, and a later match overwrites an earlier one. A dialog
            // counts only once it holds the given student list and its class list has rows.
            for (Dialog shown : ShadowDialog.getShownDialogs()) {
                RecyclerView classes = shown.findViewById(R.id.rv_class);
                if (shown.findViewById(studentList) != null && classes.getAdapter() != null && classes.getAdapter().getItemCount() > 0) sheet[0] = shown;
            }
            return sheet[0] != null;
        });
        // Tapping a class row in the found sheet loads that class's students into the sheet's
        // list.
        tapRow(sheet[0].findViewById(R.id.rv_class), classRow);
        return sheet[0];
    }

    @Test
    public void siblingsPickedForAStudentAreLinkedToHim() throws Exception {
        start(AllSiblingsActivity.class).findViewById(R.id.btn_submit_all_siblings).performClick();
        AddSiblingActivity add = (AddSiblingActivity) startFrom(waitForStartedActivity());
        // The single-student sheet lists class row 0. Picking its second student opens that
        // student's sibling view.
        Dialog single = sheet(R.id.rv_student_bottomsheet_single_student_selection, 0);
        RecyclerView students = single.findViewById(R.id.rv_student_bottomsheet_single_student_selection);
        waitForRows(students, 2);
        tapRow(students, 1);
        // The picked student has no siblings yet, so the not-found panel is shown.
        waitFor("Kabir alone", () -> add.findViewById(R.id.ll_sibling_not_found).getVisibility() == View.VISIBLE);

        add.findViewById(R.id.ll_addMoreSibling).performClick();
        // The multiple-selection sheet uses class row 2, whose single student is ticked and
        // submitted as a sibling.
        Dialog multiple = sheet(R.id.rv_student_select_multiple_student, 2);
        RecyclerView ticks = multiple.findViewById(R.id.rv_student_select_multiple_student);
        waitForRows(ticks, 1);
        row(ticks, 0).findViewById(R.id.chk_checked_rvitem_student_multiple_selection).performClick();
        multiple.findViewById(R.id.btn_done_bottomsheet_multiple_student_selection).performClick();
        waitFor("the link", () -> "Success".equals(latestToast()));

        // After a successful link, a new AddSiblingActivity is started and launched here to check
        // the refreshed group.
        AddSiblingActivity again = (AddSiblingActivity) startFrom(waitForStartedActivity());
        RecyclerView groups = again.findViewById(R.id.rv_addSibling);
        waitForRows(groups, 1);
        RecyclerView members = row(groups, 0).findViewById(R.id.rv_selectsiblings_child);
        // The group now has three members; the two students already linked are listed first.
        waitForRows(members, 3);
        assertEquals("Aarav Gupta(STU00001)", text(row(members, 0), R.id.tv_student_name_rvitem_select_sibling_child));
        assertEquals("Diya Gupta(STU00002)", text(row(members, 1), R.id.tv_student_name_rvitem_select_sibling_child));

        RecyclerView all = start(AllSiblingsActivity.class).findViewById(R.id.rv_siblings_all_sibling);
        waitForRows(all, 1);
        // The all-siblings screen must show the same three-member group.
        waitForRows(row(all, 0).findViewById(R.id.rv_selectsiblings_child), 3);
    }

    @Test
    public void fineStructureShowsTheClassFineAndAFeeDayIsAdded() throws Exception {
        FineStructureActivity screen = start(FineStructureActivity.class);
        // The fine-rule label is the signal that the class fine has loaded; the receipt mode and
        // the empty fee-day panel are read after it.
        waitFor("the class fine", () -> "Fine Rule:Per Day".equals(text(screen, R.id.tv_fine_rule_fine_structure)));
        assertEquals("Reciept Mode:Daily", text(screen, R.id.tv_reciept_mode_fine_structure));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_no_fee_day_fine_structure).getVisibility());
        screen.findViewById(R.id.ll_add_fee_day_fine_structure).performClick();
        AddFeeDayActivity form = (AddFeeDayActivity) startFrom(waitForStartedActivity());
        ((Spinner) form.findViewById(R.id.spn_open_day_add_fee_day)).setSelection(4);
        ((Spinner) form.findViewById(R.id.spn_close_day_add_fee_day)).setSelection(14);
        ((Spinner) form.findViewById(R.id.spn_fine_day_add_fee_day)).setSelection(15);
        form.findViewById(R.id.btn_submit_add_fee_day).performClick();
        waitFor("the fee day added", () -> "Successfully Added".equals(latestToast()));
        // The fee day is stored under session SSN00002 and looked up by that session.
        JsonObject day = rowsWhere("fee_day", "session_id", "SSN00002").get(0);
        assertEquals("15", day.get("close_day").getAsString());
        // After the save, a new FineStructureActivity is started. Once it is launched, the fee day
        // replaces the no-fee-day panel.
        FineStructureActivity again = (FineStructureActivity) startFrom(waitForStartedActivity());
        waitFor("the fee day shown", () -> "Open Day:5 Day Of Month".equals(text(again, R.id.tv_open_day_fine_structure)));
        assertEquals(View.GONE, again.findViewById(R.id.ll_no_fee_day_fine_structure).getVisibility());
    }

    @Test
    public void classFineScreenNamesTheSelectedClass() throws Exception {
        FineStructureActivity screen = start(FineStructureActivity.class);
        waitFor("the class fine", () -> "Fine Rule:Per Day".equals(text(screen, R.id.tv_fine_rule_fine_structure)));
        screen.findViewById(R.id.btn_add_class_fine_fine_structure).performClick();
        AddClassFineActivity fine = (AddClassFineActivity) startFrom(waitForStartedActivity());
        String title = fine.getSupportActionBar().getTitle().toString();
        // The assertion message is the title itself. The title must start with "Class Fine: " and
        // end with " A".
        assertTrue(title, title.startsWith("Class Fine: ") && title.endsWith(" A"));
    }

    @Test
    public void classWideSettlementNeedsAFeeAndSettlesTheDuesWithoutAPendingRequest() throws Exception {
        FeeSettlementClassActivity screen = start(FeeSettlementClassActivity.class);
        RecyclerView fees = screen.findViewById(R.id.rvitem_outer_class_fee_list);
        waitForRows(fees, 2);
        // Settling with no fee month selected raises a snackbar, not a toast, so it is read with
        // snackbarText.
        screen.findViewById(R.id.btn_settle_now_fee_settlement_class).performClick();
        waitFor("the missing fee noted", () -> "Select Any Fee !!!".equals(snackbarText(screen)));
        RecyclerView months = row(fees, 0).findViewById(R.id.rv_class_fee_list_inner);
        waitForRows(months, 12);
        // Tapping the first month of the first fee selects it for settlement.
        row(months, 0).findViewById(R.id.rl_month_rvitem_class_feelist_inner_design).performClick();
        screen.findViewById(R.id.btn_settle_now_fee_settlement_class).performClick();
        Dialog sheet = dialogWith(R.id.btn_done_bottomsheet_alert_dialog);
        sheet.findViewById(R.id.btn_done_bottomsheet_alert_dialog).performClick();
        waitFor("the settlement sent", () -> "Submitted Successfully".equals(latestToast()));
        JsonObject first = rowsWhere("fee_settlement_request", "settlement_request_id", "SRQ003").get(0);
        // The student, month, due amount and status of the new request SRQ003 are joined into one
        // string, so a single assertion checks them all.
        assertEquals("STU00003 2026-04 400 2", first.get("student_id").getAsString() + " " + first.get("applicable_month").getAsString()
                + " " + first.get("due_amount").getAsString() + " " + first.get("settlement_status").getAsString());
        // Aarav's April, pending as SRQ001, is skipped: no second request, and his 500 is still owed.
        SettlementActivity settlements = start(SettlementActivity.class);
        // Amount labels put "Rs" and the value on separate lines.
        waitFor("the settled total", () -> "Rs\n700".equals(text(settlements, R.id.tv_due_settled_amount_settlement)));
        settlements.findViewById(R.id.tv_settled_settlement).performClick();
        RecyclerView settled = settlements.findViewById(R.id.rv_fee_settlement_request);
        // The settled tab is opened first; the test then expects two requests in its list.
        waitFor("the settled requests", () -> settled.getAdapter().getItemCount() == 2);
        FeeDashboardActivity dashboard = start(FeeDashboardActivity.class);
        // The dashboard's total due is the proof that the pending request's amount was not settled
        // twice.
        waitFor("Aarav's April still owed", () -> "Rs\n45100".equals(text(dashboard, R.id.tv_total_due_fee_dashboard)));
    }

    private static AddClassFeeActivity openAddClassFee() throws Exception {
        ClassFeeSettingActivity screen = start(ClassFeeSettingActivity.class);
        // The add button is tapped only after the fee list has loaded its two rows, so the screen
        // has finished its initial load.
        waitForRows(screen.findViewById(R.id.rvitem_outer_class_fee_list), 2);
        screen.findViewById(R.id.btn_add_class_fee_class_fee_setting).performClick();
        return (AddClassFeeActivity) startFrom(waitForStartedActivity());
    }
}
