/*
 * Exercises a student's profile and the screens it leads to, under Robolectric with the test
 * server behind them. profile starts StudentDetailsActivity for an enrollment number and a
 * session, and profileRow reads that student's stored profile row so tests can check writes. Edit
 * screens are opened from a profile icon and submitted, and the intent they start, usually the
 * profile again, is then followed. Printables are checked through the URL their WebView loaded and
 * the HTML the server returns for it. uploadACroppedPhoto is shared by the photo tests.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.parents.ParentsMainActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A student's profile and its edits, siblings, printables and photo. */
public class StudentsTest extends CmsTest {

    /**
     * Both extras go together: the profile is looked up by enrollment number within the given
     * session, as the other-session test shows.
     */
    private static StudentDetailsActivity profile(String enrollmentNo, String sessionId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StudentDetailsActivity.class);
        intent.putExtra("ENROLLMENT_NO", enrollmentNo);
        intent.putExtra("SESSION_ID", sessionId);
        return start(StudentDetailsActivity.class, intent);
    }

    /**
     * Returns the first student_profile row with that enrollment number. A missing number fails
     * the test with the number as the message, rather than returning null.
     */
    private static JsonObject profileRow(String enrollmentNo) {
        for (JsonObject row : server.rows("student_profile")) {
            if (enrollmentNo.equals(row.get("student_enrollment_no").getAsString())) return row;
        }
        throw new AssertionError(enrollmentNo);
    }

    /**
     * STU00001 in session SSN00002 shows the father line, class and section, a contact number and
     * an occupation.
     */
    @Test
    public void profileShowsTheStudentWithContactsAndFamily() throws Exception {
        StudentDetailsActivity details = profile("STU00001", "SSN00002");
        waitForText(details, "S/O: Rakesh Gupta");
        waitForText(details, "Class 1:A");
        waitForText(details, "9100000002");
        waitForText(details, "Engineer");
    }

    @Test
    public void studentOfAnotherSessionIsNotFound() throws Exception {
        // Same student, other session: the lookup misses and a toast says so.
        profile("STU00001", "SSN00001");
        waitFor("the miss", () -> "Student Not Found In This Session".equals(latestToast()));
    }

    /**
     * Changes only the first name. The reopened profile shows the joined full name while the
     * class, the stored birthday and the roll-number screen stay consistent.
     */
    @Test
    public void editedPersonalDetailsAreSaved() throws Exception {
        StudentDetailsActivity details = profile("STU00001", "SSN00002");
        waitForText(details, "S/O: Rakesh Gupta");
        details.findViewById(R.id.iv_edit_student_personal_details_student_details).performClick();
        UpdateStudentDetailsActivity edit = (UpdateStudentDetailsActivity) startFrom(waitForStartedActivity());

        ((EditText) edit.findViewById(R.id.edt_fname_update_student_details)).setText("Aarav Kumar");
        edit.findViewById(R.id.btn_update_update_student_details).performClick();
        Activity back = startFrom(waitForStartedActivity());

        // The first-name field holds "Aarav Kumar", and the screen joins it with the last name to
        // give "Aarav Kumar Gupta".
        waitForText(back, "Aarav Kumar Gupta");
        assertEquals("Class 1:A", ((android.widget.TextView) back.findViewById(R.id.tv_class_section_student_details)).getText().toString());
        // The birthday is not edited, so the update must keep the stored value unchanged.
        assertEquals("2019-05-14", profileRow("STU00001").get("birthday").getAsString());
        // His class's student rows (the roll-number screen of Class 1 A) carry the new name.
        waitForText(start(com.belveria.apps.codegenius.pizero_eduok.RollNumberManagementActivity.class), "Aarav Kumar Gupta(STU00001)");
    }

    @Test
    public void firstNameIsRequired() throws Exception {
        StudentDetailsActivity details = profile("STU00001", "SSN00002");
        waitForText(details, "S/O: Rakesh Gupta");
        details.findViewById(R.id.iv_edit_student_personal_details_student_details).performClick();
        UpdateStudentDetailsActivity edit = (UpdateStudentDetailsActivity) startFrom(waitForStartedActivity());

        ((EditText) edit.findViewById(R.id.edt_fname_update_student_details)).setText("");
        edit.findViewById(R.id.btn_update_update_student_details).performClick();

        assertEquals("First Name is required", waitForSnackbar(edit));
    }

    /**
     * Both family fields are saved. The occupation reaches the first student_family row, and the
     * father's name shows as the S/O line on the profile and on the roll-number screen.
     */
    @Test
    public void editedFamilyDetailsAreSaved() throws Exception {
        StudentDetailsActivity details = profile("STU00001", "SSN00002");
        waitForText(details, "Engineer");
        details.findViewById(R.id.iv_edit_student_family_details_student_details).performClick();
        UpdateFamilyDetailsActivity edit = (UpdateFamilyDetailsActivity) startFrom(waitForStartedActivity());

        ((EditText) edit.findViewById(R.id.edt_father_occupation_update_family_details)).setText("Architect");
        ((EditText) edit.findViewById(R.id.edt_father_name_update_family_details)).setText("Rakesh Kumar Gupta");
        edit.findViewById(R.id.btn_submit_update_family_details).performClick();

        Activity back = startFrom(waitForStartedActivity());
        waitForText(back, "Architect");
        waitForText(back, "S/O: Rakesh Kumar Gupta");
        assertEquals("Architect", server.rows("student_family").get(0).get("father_occupation").getAsString());
        waitForText(start(com.belveria.apps.codegenius.pizero_eduok.RollNumberManagementActivity.class), "S/O: Rakesh Kumar Gupta");
    }

    @Test
    public void editedContactsShowOnTheReopenedProfile() throws Exception {
        StudentDetailsActivity details = profile("STU00001", "SSN00002");
        waitForText(details, "9100000002");
        shown(details.findViewById(R.id.iv_edit_student_contact_details_student_details)).performClick();
        UpdateStudentContactActivity edit = (UpdateStudentContactActivity) startFrom(waitForStartedActivity());

        // The form opens filled from the stored contacts, with Sunita Gupta as the second
        // contact's name.
        assertEquals("Sunita Gupta", ((EditText) edit.findViewById(R.id.edt_cp2_name_update_student_contact)).getText().toString());
        typeInto(edit.findViewById(R.id.edt_cur_contact2_update_student_contact), "9100000009");
        shown(edit.findViewById(R.id.btn_submit_update_contact_details)).performClick();

        StudentDetailsActivity back = (StudentDetailsActivity) startFrom(waitForStartedActivity());
        waitForText(back, "9100000009");
        // The old second contact number must no longer appear anywhere in the screen's text.
        assertFalse(texts(back).toString().contains("9100000002"));
    }

    @Test
    public void contactNumberIsRequired() throws Exception {
        // The contact form is started directly for STU00003 and submitted without typing, so it
        // must stop at the contact-number snackbar.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpdateStudentContactActivity.class);
        intent.putExtra("ENROLLMENT_NO", "STU00003");
        UpdateStudentContactActivity edit = start(UpdateStudentContactActivity.class, intent);
        edit.findViewById(R.id.btn_submit_update_contact_details).performClick();

        assertEquals("Enter Contact Number", waitForSnackbar(edit));
    }

    @Test
    public void siblingListShowsTheStudentsSiblingsAndAddsMore() throws Exception {
        StudentDetailsActivity details = profile("STU00001", "SSN00002");
        waitForText(details, "S/O: Rakesh Gupta");
        details.findViewById(R.id.btn_sibling_student_details).performClick();
        SiblingListActivity siblings = (SiblingListActivity) startFrom(waitForStartedActivity());

        waitForText(siblings, "Diya Gupta");
        waitForText(siblings, "S/O: Rakesh Gupta");
        // Exactly one row, Diya, so the list does not include the student whose siblings it lists.
        assertEquals(1, ((RecyclerView) siblings.findViewById(R.id.rv_siblingList)).getAdapter().getItemCount());

        siblings.findViewById(R.id.btn_submit_siblist).performClick();
        Intent add = waitForStartedActivity();
        assertEquals(AddSiblingActivity.class.getName(), add.getComponent().getClassName());
        // The add screen receives the student as a serializable HashMap keyed by column name.
        assertEquals("STU00001", ((HashMap<?, ?>) add.getSerializableExtra("SELECTED_STUDENT")).get("student_enrollment_no"));
    }

    @Test
    public void admissionFormAndAcknowledgementShowTheStudentsPrintables() throws Exception {
        StudentDetailsActivity details = profile("STU00001", "SSN00002");
        waitForText(details, "S/O: Rakesh Gupta");

        details.findViewById(R.id.btn_admission_form_student_details).performClick();
        Activity form = startFrom(waitForStartedActivity());
        String url = shadowOf((WebView) form.findViewById(R.id.webView_adm_form_printadmform)).getLastLoadedUrl();
        // The URL must start with the admission-form script carrying the enrollment number and
        // session; anything after them is not checked.
        assertTrue(url, url.startsWith(server.baseUrl() + "PiZeroApi_Live/ver1/Printables/AdmissionForm/admission_form.php?&enrollment_no=STU00001&session_id=SSN00002"));
        // The loaded URL is fetched through the app's own reader. The page must name this student
        // and the contact but not Kabir Singh, another student.
        String html = new network.ApiReader().getjsonFromUrl(url);
        assertTrue(html, html.contains("<h2>admission form</h2>") && html.contains("Aarav Gupta") && html.contains("Sunita Gupta") && !html.contains("Kabir Singh"));

        details.findViewById(R.id.btn_acknowledgement_student_details).performClick();
        Activity letter = startFrom(waitForStartedActivity());
        assertEquals(StudentAcknowledgementActivity.class, letter.getClass());
        url = shadowOf((WebView) letter.findViewById(R.id.webView_adm_form_printadmform)).getLastLoadedUrl();
        // The acknowledgement screen uses the same WebView ID, so the same lookup reads its URL.
        assertTrue(url, url.contains("AdmissionForm/acknowledgement_letter.php?&enrollment_no=STU00001"));
    }

    /**
     * From the success screen both printables open: the letter with the new student's enrollment
     * number, then the admission form.
     */
    @Test
    public void registrationSuccessOpensTheNewStudentsPrintables() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegistrationSuccessActivity.class);
        intent.putExtra("ENROLLMENT_NO", "STU00003");
        intent.putExtra("SESSION_ID", "SSN00002");
        RegistrationSuccessActivity success = start(RegistrationSuccessActivity.class, intent);

        success.findViewById(R.id.ll_print_acknowlwdgement_letter_registration_success).performClick();
        Intent letter = waitForStartedActivity();
        assertEquals(StudentAcknowledgementActivity.class.getName(), letter.getComponent().getClassName());
        assertEquals("STU00003", letter.getStringExtra("ENROLLMENT_NO"));
        success.findViewById(R.id.ll_print_admform_registration_success).performClick();
        assertEquals(StudentAdmissionFormActivity.class.getName(), waitForStartedActivity().getComponent().getClassName());
    }

    /** Picks a gallery photo on the profile, crops it and returns the screen its upload reopens. */
    private static Intent uploadACroppedPhoto(StudentDetailsActivity details) throws Exception {
        // The wait on this family line ties the helper to a profile showing Harpreet Singh as
        // father, as the STU00003 profile in these tests does.
        waitForText(details, "S/O: Harpreet Singh");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        details.findViewById(R.id.iv_camera_student_details).performClick();
        // Lets the bottom sheet show before it is read.
        idleFor(100);
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_gallery_bottomsheet).performClick();
        shadowOf(details).receiveResult(waitForStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Intent crop = waitForStartedActivity();
        // Writing PNG header bytes into the crop's output file gives the upload a file to send.
        try (FileOutputStream out = new FileOutputStream(new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()))) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        shadowOf(details).receiveResult(crop, Activity.RESULT_OK, new Intent());
        // After the crop result, the upload runs and the profile is started again; that intent is
        // returned.
        return waitForStartedActivity();
    }

    @Test
    public void croppedPhotoIsUploadedAsTheStudentsPicture() throws Exception {
        StudentDetailsActivity details = profile("STU00003", "SSN00002");
        Intent reopened = uploadACroppedPhoto(details);

        assertEquals(StudentDetailsActivity.class.getName(), reopened.getComponent().getClassName());
        // This screen's toast writes "successfully" in lower case, unlike the staff screen.
        assertEquals("Updated successfully", latestToast());
        String image = profileRow("STU00003").get("student_img_path").getAsString();
        assertTrue(image, image.startsWith(server.baseUrl() + "stub-uploads/"));
    }

    /**
     * A later pick that is cancelled must not upload the earlier crop again. After all background
     * calls finish, exactly one upload request must have been seen.
     */
    @Test
    public void aPickCancelledAfterAPhotoUploadUploadsNothingAgain() throws Exception {
        StudentDetailsActivity details = profile("STU00003", "SSN00002");
        uploadACroppedPhoto(details);

        details.findViewById(R.id.iv_camera_student_details).performClick();
        idleFor(100);
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_gallery_bottomsheet).performClick();
        // A cancel with null data must be ignored rather than reusing the file from the first
        // upload.
        shadowOf(details).receiveResult(waitForStartedActivity(), Activity.RESULT_CANCELED, null);
        waitFor("the app's calls", () -> backgroundCallsDone());
        // Splitting at the first "?" drops the query, so "…/uploadStudentImage.php?x=1" counts as
        // one upload.
        assertEquals(1, server.requests().stream().filter(r -> r.split("\\?")[0].endsWith("uploadStudentImage.php")).count());
    }

    /**
     * The list for class CLS001, section SEC001 and session SSN00002 has two students. Tapping the
     * first opens STU00001 with the same session.
     */
    @Test
    public void classStudentsAreListedAndOpenTheirProfile() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StudentListActivity.class);
        intent.putExtra("CLASS_ID", "CLS001");
        intent.putExtra("SECTION_ID", "SEC001");
        intent.putExtra("SESSION_ID", "SSN00002");
        StudentListActivity list = start(StudentListActivity.class, intent);
        RecyclerView students = list.findViewById(R.id.rv_student_studentlist);
        waitFor("the class's students", () -> students.getAdapter() != null && students.getAdapter().getItemCount() == 2);
        waitForText(list, "Kabir Singh");
        tapRow(students, 0);
        Intent open = waitForStartedActivity();
        assertEquals(StudentDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("STU00001", open.getStringExtra("ENROLLMENT_NO"));
        assertEquals("SSN00002", open.getStringExtra("SESSION_ID"));
    }

    @Test
    public void pickedStudentIsShiftedToTheOtherSectionWhereHisParentsAndProfileSeeHim() throws Exception {
        // mSelectedStudent is static app state, so it is cleared to keep earlier tests' selections
        // out of this shift.
        MyApplication.mSelectedStudent.clear();
        ArrayList<HashMap<String, String>> sections = new ArrayList<>();
        // Builds SECTION_LIST as maps keyed section_id and section_name: the current section A and
        // the target B.
        for (String[] section : new String[][]{{"SEC001", "A"}, {"SEC002", "B"}}) {
            HashMap<String, String> row = new HashMap<>();
            row.put("section_id", section[0]);
            row.put("section_name", section[1]);
            sections.add(row);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SectionShiftActivity.class);
        intent.putExtra("CLASS_ID", "CLS001");
        intent.putExtra("SECTION_ID", "SEC001");
        intent.putExtra("SESSION_ID", "SSN00002");
        intent.putExtra("SECTION_LIST", sections);
        SectionShiftActivity shift = start(SectionShiftActivity.class, intent);
        shift.findViewById(R.id.btn_shift_section_shift).performClick();
        // Shifting with nobody checked only shows a toast.
        assertEquals("Select Student", latestToast());

        RecyclerView students = shift.findViewById(R.id.rv_student_section_shift);
        waitFor("the section's students", () -> students.getAdapter() != null && students.findViewHolderForAdapterPosition(0) != null);
        ((CheckBox) students.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.chk_checked_rvitem_student_multiple_selection)).setChecked(true);
        shift.findViewById(R.id.btn_shift_section_shift).performClick();
        // The done button on the confirmation sheet performs the shift.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_done_bottom_sheet_section_shift).performClick();
        waitFor("the shift", () -> "Successfully Added".equals(latestToast()));
        // Every fee row of STU00001 must now carry the new section.
        for (JsonObject fee : server.rows("fee_item")) {
            if ("STU00001".equals(fee.get("student_enrollment_no").getAsString())) assertEquals("SEC002", fee.get("section_id").getAsString());
        }
        // Logs in as the student so the parents' home screen loads him. Waiting for the session ID
        // ensures the class line was filled before it is read.
        loginStudent("STU00001");
        ParentsMainActivity parents = start(ParentsMainActivity.class);
        waitFor("the session strip", () -> !MyApplication.STUDENT_SELECTED_SESSION_ID.isEmpty());
        assertEquals("Class 1:B", ((android.widget.TextView) parents.findViewById(R.id.tv_class_section_main)).getText().toString());
        // The staff-side profile must show the same new section.
        waitForText(profile("STU00001", "SSN00002"), "Class 1:B");
    }

    @Test
    public void guardianCardShowsTheStudentsPrintableCard() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StudentDetailsActivity.class);
        intent.putExtra("ENROLLMENT_NO", "STU00001");
        intent.putExtra("SESSION_ID", "SSN00002");
        start(StudentDetailsActivity.class, intent).findViewById(R.id.btn_gardian_card_student_details).performClick();
        StudentGardianCardActivity card = (StudentGardianCardActivity) startFrom(waitForStartedActivity());
        String url = shadowOf((WebView) card.findViewById(R.id.webView_student_gardian_card)).getLastLoadedUrl();
        // The guardian-card URL is compared in full, school code parameter included.
        assertEquals(server.baseUrl() + "PiZeroApi_Live/ver1/Printables/gardianCard.php?&enrollment_no=STU00001&session_id=SSN00002&school_code=1001", url);
        String html = new network.ApiReader().getjsonFromUrl(url);
        // The card page names this student and the contact number, but not the sibling Diya Gupta.
        assertTrue(html, html.contains("Aarav Gupta") && html.contains("9100000002") && !html.contains("Diya Gupta"));
    }
}
