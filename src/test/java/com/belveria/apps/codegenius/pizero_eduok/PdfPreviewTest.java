/*
 * Starts the PDF preview with a file URL on the test server and checks that the WebView loads the
 * file through the Google Docs embedded viewer.
 */
package com.belveria.apps.codegenius.pizero_eduok;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The PDF preview a syllabus row opens. */
public class PdfPreviewTest extends CoreTest {

    @Test
    public void documentIsShownThroughTheEmbeddedViewer() {
        String file = server.baseUrl() + "PiZeroEduOkDocs/Syllabus/class1.pdf";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PdfPreviewActivity.class);
        intent.putExtra("FILE_URL", file);
        PdfPreviewActivity preview = start(PdfPreviewActivity.class, intent);
        WebView page = preview.findViewById(R.id.wv_file_pdf_preview);
        // The file URL goes in Uri.encode'd, so its slashes and colon appear percent-escaped
        // inside the url parameter.
        assertEquals("https://docs.google.com/viewer?embedded=true&url=" + Uri.encode(file), shadowOf(page).getLastLoadedUrl());
    }
}
