/*
 * Drives the clerk's academic screens: the assignment card and its attachment picker, the syllabus
 * list and form, subject parts added from the master subject list, and the edit form of a class
 * attachment. Each test starts a screen and clicks through to the next, which is taken from the
 * intent it started. It then checks either the views that screen lays out or the rows the server
 * stores after a submit. The gallery test answers the chooser itself with two content Uris whose
 * PNG bytes galleryImage registers on the app's content resolver, so the assignment screen decodes
 * real images into its grid.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import com.belveria.apps.codegenius.pizero_eduok.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AcademicTest extends ClerkTest {

    @Test
    public void assignmentCardOpensTheAssignmentForm() throws Exception {
        AcademicActivity academic = start(AcademicActivity.class);
        academic.findViewById(R.id.card_assignment_academic).performClick();
        AddAssignmentActivity assignment = (AddAssignmentActivity) startFrom(waitForStartedActivity());
        android.widget.Spinner classes = assignment.findViewById(R.id.spn_class_add_assignment);
        // A count above one is taken to mean the classes have loaded; the test asks for at least
        // two entries.
        waitFor("the class choices", () -> classes.getAdapter() != null && classes.getAdapter().getCount() > 1);
    }

    @Test
    public void imagesPickedFromTheGalleryAreShownInTheAttachmentGrid() throws Exception {
        AcademicActivity academic = start(AcademicActivity.class);
        shown(academic.findViewById(R.id.card_assignment_academic)).performClick();
        AddAssignmentActivity assignment = (AddAssignmentActivity) startFrom(waitForStartedActivity());
        waitForLoads("the class choices");
        shown(assignment.findViewById(R.id.ll_attachment)).performClick();
        android.view.View galleryIcon = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.iv_gallery_bottomsheet);
        // The sheet is a dialog, and its gallery icon is clicked only once it is shown with a
        // nonzero width, that is, once it is laid out.
        waitFor("the media sheet", () -> galleryIcon.isShown() && galleryIcon.getWidth() > 0);
        shown(galleryIcon).performClick();
        // The screen starts a chooser for a result, and the gallery request is the intent wrapped
        // in the chooser's EXTRA_INTENT.
        android.content.Intent chooser = shadowOf(assignment).getNextStartedActivityForResult().intent;
        android.content.Intent gallery = chooser.getParcelableExtra(android.content.Intent.EXTRA_INTENT);
        assertEquals(android.content.Intent.ACTION_GET_CONTENT, gallery.getAction());

        // The result carries only ClipData and no data Uri, so the grid fills only if the screen
        // reads each ClipData item; these two items should give a count of 2.
        android.content.ClipData picked = android.content.ClipData.newRawUri("images", galleryImage("41", java.awt.Color.BLUE));
        picked.addItem(new android.content.ClipData.Item(galleryImage("42", java.awt.Color.ORANGE)));
        android.content.Intent result = new android.content.Intent();
        result.setClipData(picked);
        // The result is sent back against the same chooser intent, so it reaches the request the
        // screen made.
        shadowOf(assignment).receiveResult(chooser, android.app.Activity.RESULT_OK, result);
        android.widget.GridView grid = assignment.findViewById(R.id.gv);
        assertEquals("images in the grid", 2, grid.getCount());
        // getCount counts adapter items, while the child count waits for both cells to be laid out
        // before their views are read.
        waitFor("the two images laid out", () -> grid.getChildCount() == 2);
        for (int i = 0; i < 2; i++) {
            android.widget.ImageView image = shown(grid.getChildAt(i).findViewById(R.id.ivGallery));
            // A drawable with a positive intrinsic width shows that the PNG bytes were opened and
            // decoded, not only that an ImageView exists.
            assertTrue("picked image " + i + " drawn", image.getDrawable() != null && image.getDrawable().getIntrinsicWidth() > 0);
        }
    }

    /**
     * A small PNG the gallery app gives as its content Uri. (A file Uri can't be opened here: the
     * host's Java doesn't let Robolectric close the file's descriptor.)
     */
    private static android.net.Uri galleryImage(String id, java.awt.Color color) throws Exception {
        // A 40 by 40 image filled with one color gives a small, valid PNG.
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(40, 40, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 40; x++) for (int y = 0; y < 40; y++) image.setRGB(x, y, color.getRGB());
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", png);
        // The id follows an encoded colon, so each id gives a distinct document Uri; ids 41 and 42
        // give two separate images.
        android.net.Uri uri = android.net.Uri.parse("content://com.android.providers.media.documents/document/image%3A" + id);
        // The supplier builds a new stream over the same bytes on each call, so the screen can
        // open the Uri more than once and read from the start each time.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStreamSupplier(uri, () -> new java.io.ByteArrayInputStream(png.toByteArray()));
        return uri;
    }

    @Test
    public void syllabusScreenOpensTheAddSyllabusForm() throws Exception {
        AcademicSyllabusActivity syllabus = start(AcademicSyllabusActivity.class);
        syllabus.findViewById(R.id.btn_add_syllabus_academic_syllabus).performClick();
        assertEquals(AddNewAcademicSylllabusActivity.class.getName(), startFrom(waitForStartedActivity()).getClass().getName());
    }

    @Test
    public void subjectPartIsAddedToTheMasterSubjectPicked() throws Exception {
        SubjectMasterListActivity subjects = start(SubjectMasterListActivity.class);
        // Waits for the three master subjects; the second, at index 1, is SUB002, as the stored
        // part shows below.
        androidx.recyclerview.widget.RecyclerView list = waitForRows(subjects, R.id.rv_master_subject_list, 3);
        rowText(list, 1, R.id.btn_add_subject_part_rvitem_master_subject_list);
        // findViewByPosition gives null for a row that has no view, so row 1 must be laid out
        // before its add-part button is clicked.
        list.getLayoutManager().findViewByPosition(1).findViewById(R.id.btn_add_subject_part_rvitem_master_subject_list).performClick();
        AddSubjectPartActivity add = (AddSubjectPartActivity) startFrom(waitForStartedActivity());
        ((android.widget.EditText) add.findViewById(R.id.edt_subject_part_name_add_subject_part)).setText("Geometry");
        add.findViewById(R.id.btn_submit_add_subject_part).performClick();
        android.widget.TextView parts = add.findViewById(R.id.tv_subject_part_add_subject_part);
        // The parts label numbers each part in brackets after two spaces; Geometry is the first
        // part of this subject, hence (1).
        waitFor("the new part", () -> parts.getText().toString().equals("  (1)Geometry"));
        // Index 2 is the third subject_part row, the one added after the two already stored.
        com.google.gson.JsonObject part = server.rows("subject_part").get(2);
        assertEquals("SUB002", part.get("subject_id").getAsString());
        assertEquals("Geometry", part.get("subject_part_name").getAsString());
    }

    @Test
    public void firstSectionsSyllabusIsListedAndOpensItsFile() throws Exception {
        AcademicSyllabusActivity syllabus = start(AcademicSyllabusActivity.class);
        androidx.recyclerview.widget.RecyclerView files = waitForRows(syllabus, R.id.rv_attachment_academic_syllabus, 1);
        assertEquals("Mathematics", rowText(files, 0, R.id.tv_subject_rvitem_academic_syllabus));
        files.getLayoutManager().findViewByPosition(0).findViewById(R.id.btn_view).performClick();
        android.content.Intent preview = waitForStartedActivity();
        assertEquals(com.belveria.apps.codegenius.pizero_eduok.PdfPreviewActivity.class.getName(), preview.getComponent().getClassName());
        // The preview must receive exactly the file_url stored on the first academic_syllabus row.
        assertEquals(server.rows("academic_syllabus").get(0).get("file_url").getAsString(), preview.getStringExtra("FILE_URL"));
    }

    @Test
    public void editedAttachmentTopicIsStoredAsTypedAndShownInTheDetails() throws Exception {
        java.util.HashMap<String, String> file = new java.util.HashMap<>();
        com.google.gson.JsonObject row = server.rows("class_attachment").get(0);
        // The edit screen takes the attachment as a HashMap of strings, so each field of the first
        // stored class_attachment row is copied with getAsString.
        for (String key : row.keySet()) file.put(key, row.get(key).getAsString());
        android.content.Intent intent = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), EditFileAttachmentActivity.class).putExtra("FILE", file);
        EditFileAttachmentActivity edit = start(EditFileAttachmentActivity.class, intent);
        ((android.widget.EditText) edit.findViewById(R.id.edt_topic_edit_file_attachment)).setText("Halves & quarters");
        edit.findViewById(R.id.btn_submit_edit_file_attachment).performClick();

        android.content.Intent details = waitForStartedActivity();
        assertEquals(com.belveria.apps.codegenius.pizero_eduok.lms.AttachmentDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("Updated Successfully", latestToast());
        assertEquals("Halves & quarters", server.rows("class_attachment").get(0).get("topic").getAsString());
        // The details screen gets the FILE HashMap back with the new topic in place of the one the
        // edit screen started with.
        assertEquals("Halves & quarters", ((java.util.HashMap<?, ?>) details.getSerializableExtra("FILE")).get("topic"));
    }
}
