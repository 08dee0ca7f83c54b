/*
 * Drives the school's notification screens and checks what each send leaves in the server's
 * notification rows. Each test fills the message, ticks one kind of recipient (everyone, a class,
 * students or staff), sends, and reads back the new row through sent(). The class and student
 * picks live in MyApplication's static selection lists, which are shared across screens and tests.
 * noEarlierPicks therefore empties them before every test. A flow that moves between screens is
 * followed hop by hop: waitForStartedActivity gives the intent a click started, and startFrom
 * starts it.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.parents.ParentsMainActivity;
import com.belveria.apps.codegenius.pizero_eduok.parents.ParentsNotificationActivity;
import com.belveria.apps.codegenius.pizero_eduok.parents.ParentsPanelTest;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The school's notifications: the list, sending one, and the classes or students picked as its recipients. */
public class NotificationsTest extends CmsTest {

    /**
     * Runs before each test: the selected class and student lists are static, so picks from an
     * earlier test would otherwise still be there and end up in this test's recipient_id.
     */
    @Before
    public void noEarlierPicks() {
        MyApplication.mSelectedClass.clear();
        MyApplication.mSelectedStudent.clear();
    }

    /**
     * Waits for the Successfully Sent toast before reading, so the send has been stored, then
     * takes the last notification row as the one just written. Reading earlier could return an
     * older row, and an empty list would make get(-1) throw.
     */
    private static JsonObject sent() throws Exception {
        waitFor("the notification", () -> "Successfully Sent".equals(latestToast()));
        List<JsonObject> rows = server.rows("notification");
        return rows.get(rows.size() - 1);
    }

    @Test
    public void notificationsAreListedAndLeadToSendingOne() throws Exception {
        NotificationActivity list = start(NotificationActivity.class);
        // This notification is on the server before any test sends one, so seeing its text shows
        // the list has loaded.
        waitForText(list, "School stays closed on Monday for the festival.");
        list.findViewById(R.id.btn_send_message).performClick();
        // Only the started intent's class is checked; the send screen itself is not started here.
        assertEquals(SendNotificationActivity.class.getName(), waitForStartedActivity().getComponent().getClassName());
    }

    @Test
    public void messageAndRecipientAreRequiredThenTheNotificationIsSentAndListedWithItsDate() throws Exception {
        SendNotificationActivity send = start(SendNotificationActivity.class);
        // With every field empty, the message check comes first, so only Please Enter Message
        // shows.
        send.findViewById(R.id.btn_send_message_send_notification).performClick();
        assertEquals("Please Enter Message", waitForSnackbar(send));
        ((EditText) send.findViewById(R.id.edt_message_title_send_notification)).setText("Sports day");
        ((EditText) send.findViewById(R.id.edt_message_send_notification)).setText("Sports day on Friday & Saturday");
        send.findViewById(R.id.btn_send_message_send_notification).performClick();
        // A snackbar from the first click is already showing, so this polls until its text turns
        // into the recipient message rather than reading it at once.
        waitFor("the recipient message", () -> "Please Select Recipient".equals(snackbarText(send)));

        ((CheckBox) send.findViewById(R.id.chk_global_send_notification)).setChecked(true);
        send.findViewById(R.id.btn_send_message_send_notification).performClick();
        // The everyone checkbox alone is enough for a recipient, and the send goes through.
        JsonObject row = sent();
        assertEquals("Sports day on Friday & Saturday", row.get("notification").getAsString());
        // recipient_id is stored as a JSON array in a string; a global send gives the one element
        // GLOBAL.
        assertEquals("[\"GLOBAL\"]", row.get("recipient_id").getAsString());
        // STF00002 is the staff id the tests run as, recorded as the sender.
        assertEquals("STF00002", row.get("sender_id").getAsString());
        NotificationActivity list = (NotificationActivity) startFrom(waitForStartedActivity());
        waitForText(list, "Sports day on Friday & Saturday");
        // The new row must show today's date as LocalDate.toString gives it (year-month-day), next
        // to its text.
        waitForText(list, java.time.LocalDate.now().toString());
    }

    @Test
    public void pickedClassComesBackToTheDraftAndIsItsRecipient() throws Exception {
        SendNotificationActivity send = start(SendNotificationActivity.class);
        ((EditText) send.findViewById(R.id.edt_message_send_notification)).setText("Class photo on Monday");
        ((CheckBox) send.findViewById(R.id.chk_class_send_notification)).setChecked(true);
        send.findViewById(R.id.ll_select_class_send_notification).performClick();
        SelectMultipleClassActivity classes = (SelectMultipleClassActivity) startFrom(waitForStartedActivity());
        RecyclerView rows = classes.findViewById(R.id.rv_class_select_multiple_class);
        // The class rows bind only after the list loads, so the first row's view holder stays null
        // until then; that first row is the class-section sent below as CLS001#SEC001.
        waitFor("the classes", () -> rows.getAdapter() != null && rows.findViewHolderForAdapterPosition(0) != null);
        ((CheckBox) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.chk_checked_rvitem_class_section_multi_selection)).setChecked(true);
        classes.findViewById(R.id.btn_done_select_multiple_class).performClick();

        // Done leads back to the send screen through a new intent, and the typed message must
        // survive that hop.
        SendNotificationActivity back = (SendNotificationActivity) startFrom(waitForStartedActivity());
        assertEquals("Class photo on Monday", ((EditText) back.findViewById(R.id.edt_message_send_notification)).getText().toString());
        back.findViewById(R.id.btn_send_message_send_notification).performClick();
        // A class pick is sent as class id and section id joined by #, e.g. CLS001#SEC001.
        assertEquals("[\"CLS001#SEC001\"]", sent().get("recipient_id").getAsString());
    }

    @Test
    public void pickedStudentsComeBackTickedAndAreTheNotificationsRecipients() throws Exception {
        SendNotificationActivity send = start(SendNotificationActivity.class);
        ((EditText) send.findViewById(R.id.edt_message_send_notification)).setText("Bring your report card");
        ((CheckBox) send.findViewById(R.id.chk_student_send_notification)).setChecked(true);
        send.findViewById(R.id.ll_select_student_send_notification).performClick();
        // The student row offers a manual pick and a search; this takes the manual one, which must
        // open the multiple-student picker.
        send.findViewById(R.id.tv_select_student_manually_send_notification).performClick();
        Intent pick = waitForStartedActivity();
        assertEquals(SelectMultipleStudentActivity.class.getName(), pick.getComponent().getClassName());
        SelectMultipleStudentActivity students = (SelectMultipleStudentActivity) startFrom(pick);
        pickTheFirstTwoStudentsOfClass1A(students);

        SendNotificationActivity back = (SendNotificationActivity) startFrom(waitForStartedActivity());
        // Coming back, the student box must still be ticked and the recipient list must hold
        // exactly the two picks.
        assertTrue(((CheckBox) back.findViewById(R.id.chk_student_send_notification)).isChecked());
        RecyclerView picks = shown(back.findViewById(R.id.rv_recipient_send_notification));
        assertEquals(2, picks.getAdapter().getItemCount());
        shown(back.findViewById(R.id.btn_send_message_send_notification)).performClick();
        // Student recipients are their enrollment numbers, in a JSON array.
        assertEquals("[\"STU00001\",\"STU00003\"]", sent().get("recipient_id").getAsString());
    }

    @Test
    public void staffPickedInTheSheetAreListedAndAreTheRecipients() throws Exception {
        SendNotificationActivity send = start(SendNotificationActivity.class);
        ((EditText) send.findViewById(R.id.edt_message_send_notification)).setText("Staff meeting at 4 pm");
        ((CheckBox) send.findViewById(R.id.chk_staff_send_notification)).setChecked(true);
        // The sheet is opened once per pick, row 2 then row 0. The sent ids come out in that order
        // (STF00003, then STF00001), and both names stay listed, so each Done adds to the picks
        // and does not replace them.
        for (int row : new int[]{2, 0}) {
            send.findViewById(R.id.ll_select_staff_send_notification).performClick();
            // The dialog is fetched again on every pass, so the second pick goes to whatever sheet
            // the second click showed.
            android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            tapRow(sheet.findViewById(R.id.rv_staff_bottomsheet_staff_selection), row);
            sheet.findViewById(R.id.btn_done_bottomsheet_staff_selection).performClick();
        }
        waitForText(send, "Meena Iyer");
        waitForText(send, "Anita Sharma");
        send.findViewById(R.id.btn_send_message_send_notification).performClick();
        assertEquals("[\"STF00003\",\"STF00001\"]", sent().get("recipient_id").getAsString());
    }

    @Test
    public void studentFoundByEnrollmentNumberIsTheRecipient() throws Exception {
        SendNotificationActivity send = start(SendNotificationActivity.class);
        ((EditText) send.findViewById(R.id.edt_message_send_notification)).setText("Meet the class teacher");
        ((CheckBox) send.findViewById(R.id.chk_student_send_notification)).setChecked(true);
        send.findViewById(R.id.ll_select_student_send_notification).performClick();
        send.findViewById(R.id.tv_search_by_enroll_aadhar_send_notification).performClick();
        send.findViewById(R.id.btn_search_enroll_send_notification).performClick();
        // A search with an empty enrollment field is refused before any lookup.
        assertEquals("Enter Enrollment No OR Aadhar No", waitForSnackbar(send));
        ((EditText) send.findViewById(R.id.edt_student_enroll_no_send_notification)).setText("STU00003");
        send.findViewById(R.id.btn_search_enroll_send_notification).performClick();
        // The found student goes into mSelectedStudent. Because the @Before hook cleared it, a
        // size of 1 means this student alone.
        waitFor("the found student", () -> MyApplication.mSelectedStudent.size() == 1);
        waitForText(send, "Kabir Singh");

        send.findViewById(R.id.btn_send_message_send_notification).performClick();
        assertEquals("[\"STU00003\"]", sent().get("recipient_id").getAsString());
    }

    @Test
    public void notificationToOneStudentIsOnHisNotificationsAndNotOnHisClassmates() throws Exception {
        // This flow uses performClick on the checkbox and typeInto instead of setChecked and
        // setText, with idle gaps so each tap can reveal the next control. The result is then
        // checked from the parents' side.
        SendNotificationActivity send = start(SendNotificationActivity.class);
        typeInto(send.findViewById(R.id.edt_message_title_send_notification), "Lost property");
        typeInto(send.findViewById(R.id.edt_message_send_notification), "Your blue water bottle is at the office");
        shown(send.findViewById(R.id.chk_student_send_notification)).performClick();
        idleFor(100);
        shown(send.findViewById(R.id.ll_select_student_send_notification)).performClick();
        idleFor(100);
        shown(send.findViewById(R.id.tv_search_by_enroll_aadhar_send_notification)).performClick();
        idleFor(100);
        typeInto(send.findViewById(R.id.edt_student_enroll_no_send_notification), "STU00001");
        shown(send.findViewById(R.id.btn_search_enroll_send_notification)).performClick();
        waitForText(send, "Aarav Gupta");
        shown(send.findViewById(R.id.btn_send_message_send_notification)).performClick();
        assertEquals("[\"STU00001\"]", sent().get("recipient_id").getAsString());

        // The notification must be on the student's own list; the line below checks that a
        // classmate does not get it.
        assertTrue(notificationsOf("STU00001").contains("Your blue water bottle is at the office"));
        // Not on those of Kabir, in Aarav's class and section.
        assertFalse(notificationsOf("STU00003").contains("Your blue water bottle is at the office"));
    }

    /** The texts of the student's Notifications, opened from the tile of the parents' dashboard once the school-wide one is listed. */
    private static List<String> notificationsOf(String enrollmentNo) throws Exception {
        // Sets up the parents-panel login for this enrollment number before the dashboard starts.
        ParentsPanelTest.loginStudentAsServerAnswers(enrollmentNo);
        RecyclerView modules = start(ParentsMainActivity.class).findViewById(R.id.rv_granted_module_main);
        View tile = rowAt(modules, 5);
        // The tile at index 5 is checked by its label before it is tapped, so a change in module
        // order fails here instead of opening another screen.
        assertEquals("Notifications", ((TextView) tile.findViewById(R.id.tv_module_name_rvitem_modules)).getText().toString());
        shown(tile);
        tapRow(modules, 5);
        ParentsNotificationActivity notifications = (ParentsNotificationActivity) startFrom(waitForStartedActivity());
        // A school-wide notification is listed for every student, so waiting for it shows the list
        // has loaded. Without this wait, the classmate check could pass on a list that is still
        // empty.
        waitForText(notifications, "School stays closed on Monday for the festival.");
        return texts(notifications);
    }
}
