/*
 * Checks the clerk panel's school profile, vendors, time slots, subject master list and class
 * report against the server's rows, its request log and the intents each screen starts. Most tests
 * start a screen, act on its views, then follow the started intent or read the table a save should
 * change. The refusal tests check that nothing reached the server: no updateSchoolDetails.php
 * request, or an unchanged vendor count. pickTime drives a time row through the TimePickerDialog
 * it opens. The logo test answers the image pick through a Robolectric content-resolver cursor and
 * a returned activity result.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.admin.SessionListActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** School profile, vendors, time slots and the subject master list of the clerk panel. */
public class SchoolRecordsTest extends CmsTest {

    @Test
    public void schoolProfileShowsTheSchoolAndOpensItsSessions() throws Exception {
        SchoolProfileActivity profile = start(SchoolProfileActivity.class);
        // The school name appearing shows the profile has loaded before its link is tapped.
        waitForText(profile, "Green Valley Public School");

        profile.findViewById(R.id.tv_view_all_session).performClick();
        assertEquals(SessionListActivity.class.getName(), waitForStartedActivity().getComponent().getClassName());
    }

    @Test
    public void editedSchoolNameIsSavedOnceEncodedAndShown() throws Exception {
        SchoolProfileActivity profile = start(SchoolProfileActivity.class);
        waitForText(profile, "Green Valley Public School");
        profile.findViewById(R.id.btn_edit_school_profile).performClick();
        UpdateSchoolProfileActivity edit = (UpdateSchoolProfileActivity) startFrom(waitForStartedActivity());

        // The edit form opens prefilled from the profile, e.g. establishment year 1998.
        assertEquals("1998", ((EditText) edit.findViewById(R.id.edt_estb_year_update_school_profile)).getText().toString());
        ((EditText) edit.findViewById(R.id.edt_school_name_update_school_profile)).setText("Green Valley School & College");
        ((EditText) edit.findViewById(R.id.edt_website_update_school_profile)).setText("www.gvsc.example");
        edit.findViewById(R.id.btn_submit_update_school_profile).performClick();
        Activity back = startFrom(waitForStartedActivity());

        // An & left unescaped would split a form-encoded request, so the profile shown after
        // saving must still carry the whole name.
        waitForText(back, "Green Valley School & College");
        assertEquals("www.gvsc.example", ((TextView) back.findViewById(R.id.tv_website_school_profile)).getText().toString());
        // Fields left alone in the form must come back unchanged.
        assertEquals("1998", ((TextView) back.findViewById(R.id.tv_estab_session)).getText().toString());
        assertEquals("MH/EDU/1998/0456", ((TextView) back.findViewById(R.id.tv_reg_no_school_profile)).getText().toString());
        assertEquals("02027000001", ((TextView) back.findViewById(R.id.tv_official_contact1_school_profile)).getText().toString());
    }

    @Test
    public void schoolNameIsRequired() throws Exception {
        SchoolProfileActivity profile = start(SchoolProfileActivity.class);
        waitForText(profile, "Green Valley Public School");
        profile.findViewById(R.id.btn_edit_school_profile).performClick();
        UpdateSchoolProfileActivity edit = (UpdateSchoolProfileActivity) startFrom(waitForStartedActivity());

        ((EditText) edit.findViewById(R.id.edt_school_name_update_school_profile)).setText(" ");
        // A name of one space is refused like an empty one.
        edit.findViewById(R.id.btn_submit_update_school_profile).performClick();

        assertEquals("School Name is required", waitForSnackbar(edit));
        // A refused form must not send any update request.
        assertTrue(server.requests().stream().noneMatch(r -> r.contains("updateSchoolDetails.php")));
    }

    @Test
    public void vendorListShowsTheVendorsAndRegistrationAddsOne() throws Exception {
        VendorListActivity list = start(VendorListActivity.class);
        waitForText(list, "Sunrise Stationers");

        // The count is taken first, so the new vendor can be shown to be exactly one more row.
        int before = server.rows("vendor").size();
        VendorRegistrationActivity form = start(VendorRegistrationActivity.class);
        ((EditText) form.findViewById(R.id.et_vendor_name_vendor_regis)).setText("Bright Uniforms");
        ((EditText) form.findViewById(R.id.et_vendor_address_vendor_regis)).setText("9 Mill Road");
        ((EditText) form.findViewById(R.id.et_vendor_phone_vendor_regis)).setText("9000000202");
        form.findViewById(R.id.btn_submit_vendor_regis).performClick();

        assertEquals(VendorListActivity.class.getName(), waitForStartedActivity().getComponent().getClassName());
        List<JsonObject> vendors = server.rows("vendor");
        assertEquals("Bright Uniforms", vendors.get(vendors.size() - 1).get("vendor_name").getAsString());
        assertEquals(before + 1, vendors.size());
    }

    @Test
    public void vendorWithoutAddressIsRefused() {
        int before = server.rows("vendor").size();
        VendorRegistrationActivity form = start(VendorRegistrationActivity.class);
        ((EditText) form.findViewById(R.id.et_vendor_name_vendor_regis)).setText("Bright Uniforms");
        form.findViewById(R.id.btn_submit_vendor_regis).performClick();

        // The missing address is flagged on its field and by a toast, both read at once without
        // waiting, and no vendor row is added.
        assertEquals("Required", ((EditText) form.findViewById(R.id.et_vendor_address_vendor_regis)).getError().toString());
        assertEquals("Please fill up the fields", latestToast());
        assertEquals(before, server.rows("vendor").size());
    }

    @Test
    public void timeSlotListShowsTheSlotsAndANewSlotIsCreated() throws Exception {
        TimeSlotListActivity list = start(TimeSlotListActivity.class);
        waitForText(list, "Summer Timing");
        list.findViewById(R.id.btn_create_time_slot).performClick();
        CreateTimeSlotActivity create = (CreateTimeSlotActivity) startFrom(waitForStartedActivity());

        // Submitting with no name shows the name check first.
        create.findViewById(R.id.btn_create_time_slot).performClick();
        assertEquals("Time Slot Name is required", waitForSnackbar(create));

        ((EditText) create.findViewById(R.id.et_time_slot_name)).setText("Winter Timing");
        // Each time is set through its picker; school start 8:30 is stored zero-padded as 08:30.
        pickTime(create, R.id.ll_sch_start_time, 8, 30);
        pickTime(create, R.id.ll_prayer_time, 8, 40);
        pickTime(create, R.id.ll_period_start_time, 9, 0);
        create.findViewById(R.id.btn_create_time_slot).performClick();

        assertEquals(TimeSlotListActivity.class.getName(), waitForStartedActivity().getComponent().getClassName());
        // Index 1 is the new slot, after the one slot (Summer Timing) that was there before.
        JsonObject slot = server.rows("time_slot").get(1);
        assertEquals("Winter Timing", slot.get("time_slot_name").getAsString());
        assertEquals("08:30", slot.get("school_start_time").getAsString());
        assertEquals("1", slot.get("number_of_period").getAsString());
    }

    /** Taps the form's time row, as a user does, and sets the time in the picker it opens. */
    private static void pickTime(Activity form, int row, int hour, int minute) {
        shown(form.findViewById(row)).performClick();
        // The latest dialog is the picker this click opened; the cast fails if the row opened some
        // other dialog.
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        // Only the positive button delivers the time to the screen's listener; updateTime alone
        // changes just the picker.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void newMasterSubjectIsAdded() throws Exception {
        AddNewSubjectActivity add = start(AddNewSubjectActivity.class);
        ((EditText) add.findViewById(R.id.et_subject_name_add_new_subject)).setText("Computer Science");
        add.findViewById(R.id.btn_submit_add_new_subject).performClick();

        assertEquals(SubjectMasterListActivity.class.getName(), waitForStartedActivity().getComponent().getClassName());
        List<JsonObject> subjects = server.rows("subject_master");
        assertEquals("Computer Science", subjects.get(subjects.size() - 1).get("subject_name").getAsString());
        // No snackbar on the form means the add raised no error message.
        assertNull(snackbarText(add));
    }

    @Test
    public void classReportOfTheTappedClassIsShown() throws Exception {
        // The screen reads DOCUMENT_TYPE from its intent, so it is started with an explicit one.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportViewClassActivity.class);
        intent.putExtra("DOCUMENT_TYPE", "CLASS_REPORT");
        ReportViewClassActivity report = start(ReportViewClassActivity.class, intent);
        tapRow(report.findViewById(R.id.rv_class_class_fee_setting), 0);
        WebView page = report.findViewById(R.id.webView_fee_receipt);
        waitFor("the report", () -> shadowOf(page).getLastLoadedUrl() != null);
        String url = shadowOf(page).getLastLoadedUrl();
        // Class row 0 is CLS001 with SEC001; the printable URL must start with the report path and
        // those ids.
        assertTrue(url, url.startsWith(server.baseUrl() + "PiZeroApi_Live/ver1/Printables/ClassReport/class_report_sample1.php?&class_id=CLS001&section_id=SEC001&"));
        // The session id comes later in the URL, so it is checked with contains.
        assertTrue(url, url.contains("&session_id=SSN00002"));
    }

    @Test
    public void pickedLogoIsUploadedAsTheSchoolsLogo() throws Exception {
        SchoolProfileActivity profile = start(SchoolProfileActivity.class);
        waitForText(profile, "Green Valley Public School");
        File picture = File.createTempFile("logo", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        // The picked URI is mapped to a cursor whose DATA column holds the temp file's path, so
        // the screen can turn the picked URI into a file.
        Uri picked = Uri.parse("content://gallery.stand.in/images/9");
        RoboCursor row = new RoboCursor();
        row.setColumnNames(java.util.Collections.singletonList(MediaStore.Images.Media.DATA));
        row.setResults(new Object[][]{{picture.getPath()}});
        shadowOf(profile.getContentResolver()).setCursor(picked, row);

        profile.findViewById(R.id.iv_upload_logo_school_profile).performClick();
        Intent pick = waitForStartedActivity();
        // Hands the pick intent back as answered, with RESULT_OK and the picked URI.
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        waitFor("the upload", () -> "Success".equals(latestToast()));
        String logo = server.rows("school").get(0).get("school_logo_path").getAsString();
        // The school row's logo path must point under the server's stub-uploads folder.
        assertTrue(logo, logo.startsWith(server.baseUrl() + "stub-uploads/"));
    }
}
