/*
 * Checks the clerk's edits to a staff member's personal details, reached from the staff list, then
 * the details screen, then its edit icon. startFor opens that screen for a given list row and
 * name. staffLogin reads the server's login table to see what was stored. One test changes gender,
 * name and phone, then checks the stored row and that the date of birth is unchanged. Two others
 * send a gallery pick through the crop screen and check the picture upload: once on the same
 * screen, and once on a screen rebuilt from saved state.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import android.content.Intent;
import android.widget.EditText;

import com.belveria.apps.codegenius.pizero_eduok.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class StaffProfileTest extends ClerkTest {

    /** The teacher's edit screen, opened from the staff list, her details and their edit icon. */
    private static EditStaffPersonalDetailsActivity startForTeacher() throws Exception {
        // Row 2 of the three staff rows is the teacher, as the department check in startFor
        // confirms.
        return startFor(2, "Meena Iyer");
    }

    /** The edit screen of the staff list's row, opened from the list, the details and their edit icon. */
    private static EditStaffPersonalDetailsActivity startFor(int row, String name) throws Exception {
        StaffActivity list = start(StaffActivity.class);
        androidx.recyclerview.widget.RecyclerView staff = list.findViewById(R.id.rv_staff_staff);
        // Exactly three staff rows are expected before any tap, so rows 0 to 2 are valid.
        waitFor("the staff", () -> staff.getAdapter() != null && staff.getAdapter().getItemCount() == 3);
        // This check runs on every call, whatever row is tapped, so the list's order is confirmed
        // before a row is chosen.
        assertEquals("Academics Dept (Teacher)", rowText(staff, 2, R.id.tv_department_rvitem_stafflist));
        tapRow(staff, row);
        StaffDetailActivity details = (StaffDetailActivity) startFrom(waitForStartedActivity());
        // Waiting for the name gives the details time to load and confirms that the intended row
        // was tapped.
        waitFor("the details", () -> name.equals(((android.widget.TextView) details.findViewById(R.id.tv_staff_name)).getText().toString()));
        details.findViewById(R.id.iv_edit_basicinfo).performClick();
        return (EditStaffPersonalDetailsActivity) startFrom(waitForStartedActivity());
    }

    private static JsonObject teacherLogin() {
        return staffLogin("STF00003");
    }

    private static JsonObject staffLogin(String staffId) {
        // The first login row whose user_id matches is returned.
        for (JsonObject row : server.rows("login")) {
            if (staffId.equals(row.get("user_id").getAsString())) {
                return row;
            }
        }
        // A missing id fails the test with that id named, instead of a NullPointerException later
        // on.
        throw new AssertionError("no staff login " + staffId);
    }

    @Test
    public void updatingTheProfileStoresItAndOpensTheStaffDetails() throws Exception {
        EditStaffPersonalDetailsActivity screen = startForTeacher();
        // The teacher is stored as female, so the male click below is a real change.
        assertTrue(((android.widget.RadioButton) screen.findViewById(R.id.rb_female_edit_staff_prof)).isChecked());
        screen.findViewById(R.id.rb_male_edit_staff_prof).performClick();
        ((EditText) screen.findViewById(R.id.et_name_edit_staff_prof)).setText("Meena R. Iyer");
        ((EditText) screen.findViewById(R.id.et_phone_edit_staff_prof)).setText("9000000033");
        screen.findViewById(R.id.btn_update_staff_personal_details).performClick();
        Intent next = waitForStartedActivity();
        assertEquals(StaffDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("STF00003", next.getStringExtra("STAFF_ID"));
        assertEquals("Update Successfull", latestToast());
        assertEquals("Meena R. Iyer", teacherLogin().get("staff_name").getAsString());
        assertEquals("9000000033", teacherLogin().get("staff_phone").getAsString());
        assertEquals("Male", teacherLogin().get("staff_gender").getAsString());
        // The date of birth was not edited, so the update must leave it unchanged.
        assertEquals("1990-05-12", teacherLogin().get("staff_dob").getAsString());
    }

    /** Picks a photo from the gallery on the edit screen and returns the crop screen it opens. */
    private static Intent cropOfAGalleryPick(EditStaffPersonalDetailsActivity screen) throws Exception {
        // Reading external storage is granted first so that the gallery option can go ahead.
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        screen.findViewById(R.id.rl_getimage).performClick();
        // This gives the bottom sheet time to appear before it is read as the latest dialog.
        idleFor(100);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.iv_gallery_bottomsheet).performClick();
        Intent pick = waitForStartedActivity();
        // The screen receives a gallery result as if the picture at that content uri had been
        // chosen. It then starts the crop screen, and that intent is returned.
        org.robolectric.Shadows.shadowOf(screen).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().setData(android.net.Uri.parse("content://media/external/images/media/8")));
        return waitForStartedActivity();
    }

    @Test
    public void croppedPhotoIsUploadedAsThePictureOfStaffWithoutOne() throws Exception {
        // The clerk's row holds no picture yet.
        EditStaffPersonalDetailsActivity screen = startFor(1, "Ravi Kumar");
        Intent crop = cropOfAGalleryPick(screen);
        android.net.Uri output = crop.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        // A few bytes are written to the crop output path so there is a non-empty file to upload.
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(new java.io.File(output.getPath()))) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        // Returning RESULT_OK from the crop is what sets off the upload.
        org.robolectric.Shadows.shadowOf(screen).receiveResult(crop, android.app.Activity.RESULT_OK, new Intent());

        Intent details = waitForStartedActivity();
        assertEquals(StaffDetailActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("Uploaded Successfully", latestToast());
        String image = staffLogin("STF00002").get("staff_image_path").getAsString();
        // The stored path must lie under the server's stub-uploads folder, which shows the picture
        // was uploaded. On failure, the assertion message shows the actual path.
        org.junit.Assert.assertTrue(image, image.startsWith(server.baseUrl() + "stub-uploads/"));
    }

    @Test
    public void aCropReturningToTheRecreatedScreenIsStillUploaded() throws Exception {
        EditStaffPersonalDetailsActivity screen = startFor(1, "Ravi Kumar");
        android.net.Uri output = cropOfAGalleryPick(screen).getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        // An empty file is enough here, because only whether the upload happens is checked.
        new java.io.File(output.getPath()).createNewFile();

        // The screen is turned while the crop screen is in front: a new one is made from the saved state.
        android.os.Bundle state = new android.os.Bundle();
        // Saving the first screen's state and building a new screen from it acts like a rotation
        // while the crop screen is in front.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(screen, state);
        EditStaffPersonalDetailsActivity turned = org.robolectric.Robolectric.buildActivity(EditStaffPersonalDetailsActivity.class, screen.getIntent()).setup(state).get();
        // The crop result goes to the rebuilt screen, which can upload only if what it needs was
        // kept in the saved state.
        org.robolectric.Shadows.shadowOf(turned).callOnActivityResult(com.soundcloud.android.crop.Crop.REQUEST_CROP, android.app.Activity.RESULT_OK, new Intent());
        assertEquals(StaffDetailActivity.class.getName(), waitForStartedActivity().getComponent().getClassName());
        assertEquals("Uploaded Successfully", latestToast());
    }
}
