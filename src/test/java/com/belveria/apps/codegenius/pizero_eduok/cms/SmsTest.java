package com.belveria.apps.codegenius.pizero_eduok.cms;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import com.belveria.apps.codegenius.pizero_eduok.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import DataModels.mSmsGateWay;
import network.RetrofitApiClientSms;
import stubserver.SmsGateway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** SMS services of the SMS panel, sent through the stand-in gateway on this machine. */
public class SmsTest extends CmsTest {

    private static SmsGateway gateway;

    @Before
    public void pointSmsAtStandInGateway() throws Exception {
        if (gateway == null) gateway = SmsGateway.start();
        gateway.clear();
        RetrofitApiClientSms.SMS_GATEWAY_URL = gateway.baseUrl();
    }

    /** The extras the SMS panel hands to its services: the school's gateway, template group, service. */
    private static Intent service(Class<?> screen, String templateGroup, String credit) {
        mSmsGateWay account = new Gson().fromJson("{\"sms_gateway_id\":\"SGW001\",\"sendername\":\"GVPSCH\",\"sms_credit\":\"" + credit + "\"}", mSmsGateWay.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtra("SMS_GATEWAY", (Serializable) Collections.singletonList(account));
        intent.putExtra("TEMPLATE_GROUP", templateGroup);
        intent.putExtra("SMS_SERVICE_ID", "SMS001");
        return intent;
    }

    @Test
    public void registeredStudentsOfAPickedDateOpenTheWelcomeSms() throws Exception {
        SmsWelcomeMessageMainActivity main = start(SmsWelcomeMessageMainActivity.class, service(SmsWelcomeMessageMainActivity.class, "WELCOME", "100"));
        main.findViewById(R.id.tv_registration_date_add_holidays).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar first = Calendar.getInstance();
        picker.updateDate(first.get(Calendar.YEAR), first.get(Calendar.MONTH), 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForText(main, "Sara Khan");

        tapRow(main.findViewById(R.id.rv_student_sms_welcome_message_main), 0);
        Intent welcome = waitForStartedActivity();
        assertEquals(SmsWelcomeMessageActivity.class.getName(), welcome.getComponent().getClassName());
        assertEquals("STU00004", welcome.getStringExtra("STUDENT_ID"));
        assertEquals("SEC002", welcome.getStringExtra("SECTION_ID"));
        assertEquals("WELCOME", welcome.getStringExtra("TEMPLATE_GROUP"));
    }

    private static SmsWelcomeMessageActivity welcome(String credit) throws Exception {
        Intent intent = service(SmsWelcomeMessageActivity.class, "WELCOME", credit);
        intent.putExtra("STUDENT_ID", "STU00004");
        intent.putExtra("CLASS_ID", "CLS001");
        intent.putExtra("SECTION_ID", "SEC002");
        intent.putExtra("SESSION_ID", "SSN00002");
        SmsWelcomeMessageActivity welcome = start(SmsWelcomeMessageActivity.class, intent);
        waitForText(welcome, "Contacts:2");
        return welcome;
    }

    @Test
    public void welcomeSmsGoesToEachContactAndTheCreditIsRecorded() throws Exception {
        SmsWelcomeMessageActivity welcome = welcome("100");
        waitForText(welcome, "Dear parent, welcome to Green Valley Public School. Regards Green Valley Public School");

        welcome.findViewById(R.id.btn_send_sms).performClick();
        assertEquals(CommunicationPanelActivity.class.getName(), waitForStartedActivity().getComponent().getClassName());

        List<Map<String, String>> sent = gateway.sent();
        assertEquals(2, sent.size());
        assertEquals("9100000004", sent.get(0).get("number"));
        assertEquals("GVPSCH", sent.get(0).get("sendername"));
        JsonObject use = server.rows("sms_account_use").get(0);
        assertEquals("2", use.get("sms_count").getAsString());
        assertEquals("98", use.get("remaining_sms_credit").getAsString());
        assertEquals(sent.get(0).get("msgid"), use.get("msg_id").getAsString());
        assertEquals("Successfully Added", latestToast());
    }

    @Test
    public void smsBeyondTheCreditIsNotSent() throws Exception {
        SmsWelcomeMessageActivity welcome = welcome("1");
        welcome.findViewById(R.id.btn_send_sms).performClick();

        assertEquals("Insufficient sms in your account !!!", waitForSnackbar(welcome));
        assertTrue(gateway.sent().isEmpty());
    }

    @Test
    public void regardsAreRequired() throws Exception {
        SmsWelcomeMessageActivity welcome = welcome("100");
        ((EditText) welcome.findViewById(R.id.edt_regards_sms_holiday_alert)).setText(" ");
        welcome.findViewById(R.id.btn_send_sms).performClick();

        assertEquals("Enter Regards!!!", waitForSnackbar(welcome));
        assertTrue(gateway.sent().isEmpty());
    }

    @Test
    public void dueReminderGoesToEachContactOfStudentsWithACurrentDue() throws Exception {
        SmsStudentDueListActivity due = start(SmsStudentDueListActivity.class, service(SmsStudentDueListActivity.class, "FEE_DUE", "100"));
        waitForText(due, "Contacts:2");
        waitForText(due, "Dear parent, the fee due of Aarav Gupta for Class(Class 1:A) is Rs 1500. Regards Green Valley Public School");

        due.findViewById(R.id.btn_send_sms).performClick();
        assertEquals(CommunicationPanelActivity.class.getName(), waitForStartedActivity().getComponent().getClassName());

        List<Map<String, String>> sent = gateway.sent();
        assertEquals(2, sent.size());
        assertEquals(new java.util.TreeSet<>(java.util.Arrays.asList("9100000001", "9100000002")),
                sent.stream().map(sms -> sms.get("number")).collect(java.util.stream.Collectors.toCollection(java.util.TreeSet::new)));
        assertTrue(sent.get(1).get("message").contains("Aarav Gupta"));
        JsonObject use = server.rows("sms_account_use").get(0);
        assertEquals("2", use.get("sms_count").getAsString());
        assertEquals("98", use.get("remaining_sms_credit").getAsString());
        assertEquals("9100000001,9100000002", use.get("contacts").getAsString());
    }
}
