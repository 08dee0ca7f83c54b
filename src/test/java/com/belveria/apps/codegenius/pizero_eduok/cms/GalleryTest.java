/*
 * Covers the event gallery: opening a picture full screen, uploading a picked picture with a
 * caption, and the message shown offline. Results are checked on screen and in the server's
 * gallery rows.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The school's event gallery: the pictures, one full screen, and a new one. */
public class GalleryTest extends CmsTest {

    @Test
    public void tappedPictureOpensFullScreenWithItsCaption() throws Exception {
        GalleryActivity gallery = start(GalleryActivity.class);
        RecyclerView pictures = gallery.findViewById(R.id.rv_event_image_gallery);
        tapRow(pictures, 0);
        FullScreenImageGalleryActivity full = (FullScreenImageGalleryActivity) startFrom(waitForStartedActivity());
        idleFor(100);

        // The full screen activity shows the picture inside a DialogFragment tagged "slideshow".
        // Dismissing that fragment must also finish the activity.
        DialogFragment slideshow = (DialogFragment) full.getSupportFragmentManager().findFragmentByTag("slideshow");
        assertEquals("Annual day", ((TextView) slideshow.getView().findViewById(R.id.title)).getText().toString());
        slideshow.dismiss();
        idleFor(100);
        assertTrue(full.isFinishing());
    }

    @Test
    public void pickedPictureIsUploadedWithItsCaption() throws Exception {
        AddGalleryActivity add = start(AddGalleryActivity.class);
        add.findViewById(R.id.btn_add_image_add_gallery).performClick();
        assertEquals("Select Image", waitForSnackbar(add));

        Uri picked = Uri.parse("content://media/external/images/media/9");
        // Registers bytes for the content URI so the screen can read the picked picture through
        // the content resolver.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(picked, new ByteArrayInputStream(new byte[]{(byte) 0x89, 'P', 'N', 'G'}));
        add.findViewById(R.id.btn_add_from_gallery_add_gallery).performClick();
        // Hands the picker's result back to the screen as if an image had been chosen.
        shadowOf(add).receiveResult(waitForStartedActivity(), Activity.RESULT_OK, new Intent().setData(picked));
        ((EditText) add.findViewById(R.id.edt_caption_add_gallery)).setText("Sports day");
        add.findViewById(R.id.btn_add_image_add_gallery).performClick();

        assertEquals(GalleryActivity.class.getName(), waitForStartedActivity().getComponent().getClassName());
        // The newest gallery row is the last one. It must carry the caption, sender STF00002, and
        // an image URL under the server's upload path.
        List<JsonObject> pictures = server.rows("gallery");
        JsonObject added = pictures.get(pictures.size() - 1);
        assertEquals("Sports day", added.get("caption").getAsString());
        assertEquals("STF00002", added.get("sender_id").getAsString());
        assertTrue(added.get("event_image").getAsString().startsWith(server.baseUrl() + "stub-uploads/"));
    }

    @Test
    public void galleryOpenedOfflineSaysSo() throws Exception {
        // online runs in finally so that a failed assertion cannot leave later tests without a
        // connection.
        offline();
        try {
            assertEquals("Internet Connection Problem !!!", waitForSnackbar(start(GalleryActivity.class)));
        } finally {
            online();
        }
    }
}
