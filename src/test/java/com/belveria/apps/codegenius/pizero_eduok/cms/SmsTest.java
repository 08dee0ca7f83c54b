/*
 * Drives the SMS panel's two services, the welcome message and the fee-due reminder, from the
 * panel's list to the send button. It checks what reaches the local SmsGateway and what the server
 * records in sms_account_use. A @Before hook starts one gateway for the whole class, empties its
 * log of sent messages and points RetrofitApiClientSms at it, so each test sees only its own
 * sends. The helpers build on each other: service opens a service by template group, welcomeMain
 * also picks the registration date, and welcome opens the first student's compose screen. Tests
 * then check numbers, sender name, counts, credit left and refusals.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.R;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

import network.RetrofitApiClientSms;
import stubserver.SmsGateway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** SMS services of the SMS panel, sent through the stand-in gateway on this machine. */
public class SmsTest extends CmsTest {

    /**
     * The field is static because JUnit makes a new test instance for each test, and an instance
     * field would start a new gateway every time.
     */
    private static SmsGateway gateway;

    @Before
    public void pointSmsAtStandInGateway() throws Exception {
        // The gateway is started once, on first use, and every later test reuses it.
        if (gateway == null) gateway = SmsGateway.start();
        // Clearing before each test keeps indexes such as sent().get(0) pointing at this test's
        // own messages.
        gateway.clear();
        // Setting the client's static URL to the gateway's base address lets sent() see the app's
        // SMS requests.
        RetrofitApiClientSms.SMS_GATEWAY_URL = gateway.baseUrl();
    }

    /** Opens the SMS panel (the clerk's SMS tile) and taps the service of the template group; its intent. */
    private static Intent service(String templateGroup) throws Exception {
        CommunicationPanelActivity panel = start(CommunicationPanelActivity.class);
        RecyclerView services = panel.findViewById(R.id.rv_sms_services_communication_panel);
        // The panel must list exactly two services before a tap, because the index below assumes
        // WELCOME is at 0 and any other group, such as FEE_DUE, is at 1.
        waitFor("the SMS services", () -> services.getAdapter() != null && services.getAdapter().getItemCount() == 2);
        tapRow(services, "WELCOME".equals(templateGroup) ? 0 : 1);
        Intent intent = waitForStartedActivity();
        // This checks that the right row was tapped: the started intent must carry the template
        // group that was asked for.
        assertEquals(templateGroup, intent.getStringExtra("TEMPLATE_GROUP"));
        return intent;
    }

    /** The welcome SMS service's students registered on the first of the month. */
    private static SmsWelcomeMessageMainActivity welcomeMain() throws Exception {
        SmsWelcomeMessageMainActivity main = (SmsWelcomeMessageMainActivity) startFrom(service("WELCOME"));
        main.findViewById(R.id.tv_registration_date_add_holidays).performClick();
        // Tapping the registration date opens a DatePickerDialog, which ShadowDialog returns as
        // the latest dialog.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar first = Calendar.getInstance();
        // The date is day 1 of the current year and month by the device clock. The wait below
        // expects Sara Khan among the students listed for that date.
        picker.updateDate(first.get(Calendar.YEAR), first.get(Calendar.MONTH), 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForText(main, "Sara Khan");
        return main;
    }

    @Test
    public void registeredStudentsOfAPickedDateOpenTheWelcomeSms() throws Exception {
        SmsWelcomeMessageMainActivity main = welcomeMain();
        tapRow(main.findViewById(R.id.rv_student_sms_welcome_message_main), 0);
        Intent welcome = waitForStartedActivity();
        assertEquals(SmsWelcomeMessageActivity.class.getName(), welcome.getComponent().getClassName());
        // Row 0 is expected to be student STU00004 in section SEC002, and both are passed on as
        // extras along with the template group.
        assertEquals("STU00004", welcome.getStringExtra("STUDENT_ID"));
        assertEquals("SEC002", welcome.getStringExtra("SECTION_ID"));
        assertEquals("WELCOME", welcome.getStringExtra("TEMPLATE_GROUP"));
    }

    @Test
    public void aStudentRegisteredTodayIsWelcomedAtTheNumberHisAdmissionGave() throws Exception {
        // No date is picked after this registration, so the list shown by default is expected to
        // include today's registrations.
        AdmissionAndFeeTest.register(start(AdmissionActivity.class), "Neha", "Rao", "Kiran Rao", "9100000099");
        assertEquals(RegistrationSuccessActivity.class.getName(), waitForStartedActivity().getComponent().getClassName());
        SmsWelcomeMessageMainActivity main = (SmsWelcomeMessageMainActivity) startFrom(service("WELCOME"));
        waitForText(main, "Neha Rao");
        RecyclerView students = main.findViewById(R.id.rv_student_sms_welcome_message_main);
        // The newest registration is expected in the last row.
        tapRow(students, students.getAdapter().getItemCount() - 1);
        SmsWelcomeMessageActivity welcome = (SmsWelcomeMessageActivity) startFrom(waitForStartedActivity());
        // Contacts:1 means there is a single number to send to, the one entered at admission.
        waitForText(welcome, "Contacts:1");
        welcome.findViewById(R.id.btn_send_sms).performClick();
        // Waiting for the next started screen ensures the send has finished before the gateway is
        // read.
        waitForStartedActivity();
        assertEquals("9100000099", gateway.sent().get(0).get("number"));
    }

    private static SmsWelcomeMessageActivity welcome() throws Exception {
        tapRow(welcomeMain().findViewById(R.id.rv_student_sms_welcome_message_main), 0);
        SmsWelcomeMessageActivity welcome = (SmsWelcomeMessageActivity) startFrom(waitForStartedActivity());
        // Contacts:2 means each send of this student's welcome costs two messages, and the credit
        // tests below rely on that.
        waitForText(welcome, "Contacts:2");
        return welcome;
    }

    @Test
    public void welcomeSmsFromTheSmsTileGoesToEachContactAndSpendsTheCredit() throws Exception {
        SmsWelcomeMessageActivity welcome = welcome();
        waitForText(welcome, "Dear parent, welcome to Green Valley Public School. Regards Green Valley Public School");

        welcome.findViewById(R.id.btn_send_sms).performClick();
        Intent panel = waitForStartedActivity();
        assertEquals(CommunicationPanelActivity.class.getName(), panel.getComponent().getClassName());

        List<Map<String, String>> sent = gateway.sent();
        // One message goes out per contact, so two contacts give two gateway entries.
        assertEquals(2, sent.size());
        assertEquals("9100000004", sent.get(0).get("number"));
        assertEquals("GVPSCH", sent.get(0).get("sendername"));
        // The account-use row records how many were sent and the gateway's message id, which ties
        // the server record to the first send.
        JsonObject use = server.rows("sms_account_use").get(0);
        assertEquals("2", use.get("sms_count").getAsString());
        assertEquals(sent.get(0).get("msgid"), use.get("msg_id").getAsString());
        assertEquals("Successfully Added", latestToast());
        CommunicationPanelActivity again = (CommunicationPanelActivity) startFrom(panel);
        // The panel is reopened from the intent the send started. Two messages spent leave 1
        // credit, so the credit in this data starts at 3.
        waitFor("the credit left", () -> "Sms Credit:1".equals(((android.widget.TextView) again.findViewById(R.id.tv_sms_credit)).getText().toString()));
    }

    @Test
    public void smsBeyondTheCreditLeftIsNotSent() throws Exception {
        // The first send uses 2 of the 3 credits and leaves 1.
        welcome().findViewById(R.id.btn_send_sms).performClick();
        waitFor("the first SMS", () -> "Successfully Added".equals(latestToast()));
        SmsWelcomeMessageActivity second = welcome();
        // The second send needs 2 messages but only 1 credit is left, so it must be refused.
        second.findViewById(R.id.btn_send_sms).performClick();

        assertEquals("Insufficient sms in your account !!!", waitForSnackbar(second));
        // The gateway still holds only the first send's two messages.
        assertEquals(2, gateway.sent().size());
    }

    @Test
    public void regardsAreRequired() throws Exception {
        SmsWelcomeMessageActivity welcome = welcome();
        ((EditText) welcome.findViewById(R.id.edt_regards_sms_holiday_alert)).setText(" ");
        welcome.findViewById(R.id.btn_send_sms).performClick();

        assertEquals("Enter Regards!!!", waitForSnackbar(welcome));
        assertTrue(gateway.sent().isEmpty());
    }

    /** What the student's fee items of the months up to this one leave owed. */
    private static int dueUpToThisMonth(String enrollmentNo) {
        // YearMonth prints as yyyy-MM, so comparing strings orders months correctly. For example,
        // against 2026-06, the month 2026-05 is counted and 2026-07 is not, as long as fee items
        // use the same form.
        String month = java.time.YearMonth.now().toString();
        return server.rows("fee_item").stream().filter(f -> enrollmentNo.equals(f.get("student_enrollment_no").getAsString())
                && f.get("month").getAsString().compareTo(month) <= 0).mapToInt(f -> f.get("outstanding").getAsInt()).sum();
    }

    @Test
    public void dueReminderGoesToEachContactOfStudentsWithACurrentDue() throws Exception {
        SmsStudentDueListActivity due = (SmsStudentDueListActivity) startFrom(service("FEE_DUE"));
        // Three contacts in all belong to the students who have a due up to this month.
        waitForText(due, "Contacts:3");
        waitForText(due, "Dear parent, the fee due of Aarav Gupta for Class(Class 1:A) is Rs " + dueUpToThisMonth("STU00001") + ". Regards Green Valley Public School");
        waitForText(due, "Dear parent, the fee due of Kabir Singh for Class(Class 1:A) is Rs " + dueUpToThisMonth("STU00003") + ". Regards Green Valley Public School");

        due.findViewById(R.id.btn_send_sms).performClick();
        assertEquals(CommunicationPanelActivity.class.getName(), waitForStartedActivity().getComponent().getClassName());

        List<Map<String, String>> sent = gateway.sent();
        assertEquals(3, sent.size());
        // The numbers are compared as sets, so the order in which they were sent does not matter.
        assertEquals(new java.util.TreeSet<>(java.util.Arrays.asList("9100000001", "9100000002", "9100000003")),
                sent.stream().map(sms -> sms.get("number")).collect(java.util.stream.Collectors.toCollection(java.util.TreeSet::new)));
        // Even so, the message at position 1 is expected to be one of Aarav Gupta's.
        assertTrue(sent.get(1).get("message").contains("Aarav Gupta"));
        JsonObject use = server.rows("sms_account_use").get(0);
        assertEquals("3", use.get("sms_count").getAsString());
        // Three sent from a credit of three leaves zero.
        assertEquals("0", use.get("remaining_sms_credit").getAsString());
        assertEquals("9100000001,9100000002,9100000003", use.get("contacts").getAsString());
    }
}
