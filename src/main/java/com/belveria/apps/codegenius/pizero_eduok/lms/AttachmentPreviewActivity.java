/*
 * Shows one class attachment full screen: an image loaded from its URL, or a locally stored PDF
 * turned into one bitmap per page in a vertical list. onCreate binds the views, reads the
 * attachment map from the "FILE" intent extra and calls displayFile, which picks the branch from
 * the document type id. PDF pages come from pdfToBitmap and go to displayBitmap. Pinch gestures
 * that reach the activity scale the preview container through ScaleListener, with the zoom kept in
 * mScaleFactor between gestures.
 */
package com.belveria.apps.codegenius.pizero_eduok.lms;

import talrebex.VPImageSliderAdapter;

import drararia.RvFilePreviewAdapter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.Config;

import com.google.android.material.snackbar.Snackbar;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import network.ConnectionDetector;
import network.SessionManager;

import utils.AdsUtils;

import calvora.ApiGetClassAttachment;

public class AttachmentPreviewActivity extends AppCompatActivity {

    protected long mDuration = DURATION;
    private static final int DURATION = 700;


    ConnectionDetector connectionDetector;
    SessionManager sessionManager;
    CustomProgressLoader customProgressLoader;
    Snackbar snackbar;

    private ArrayList<HashMap<String, String>> mGalleryImages;
    private ViewPager viewPager;
    private VPImageSliderAdapter myViewPagerAdapter;
    private TextView lblCount, lblTitle, lblDate;

    private int selectedPosition = 0;
    FrameLayout flParents;

    RecyclerView rvBitmap;
    RvFilePreviewAdapter rvFilePreviewAdapter;
    ImageView ivPreview;
    LinearLayout llPreview;

    HashMap<String, String> mFile = new HashMap<String, String>();

    /**
     * Running zoom for the preview container. It starts at 1 (no scaling) and is multiplied by
     * each pinch step, never reset.
     */
    private float mScaleFactor = 1.f;
    private ScaleGestureDetector mScaleGestureDetector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);


        setContentView(R.layout.activity_attachment_preview);
        customProgressLoader = new CustomProgressLoader(this);
        connectionDetector = new ConnectionDetector(this);
        sessionManager = new SessionManager(getApplicationContext());


        // Binds llPreview, ivPreview and rvBitmap. displayFile and the scale listener both
        // dereference these, so this must run first.
        FindView();

        mScaleGestureDetector = new ScaleGestureDetector(this, new ScaleListener());

        // Drops the fullscreen flag set above, so the window no longer hides the status bar from
        // here on.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        Intent i = getIntent();
        // The extra is a serialized map keyed by ApiGetClassAttachment constants: document type
        // id, file URL and document name are the keys read below.
        mFile = (HashMap<String, String>) i.getSerializableExtra("FILE");

        displayFile();

        AdsUtils adsUtils = new AdsUtils();
        adsUtils.LoadBannerAds(AttachmentPreviewActivity.this, 1, 1);
    }


    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        Log.d("onTouchEvent>>>", "detected");
        // The activity only sees touches that no child view has consumed. Those are all handed to
        // the scale detector, whose result becomes the handled flag.
        return mScaleGestureDetector.onTouchEvent(motionEvent);
    }

    private class ScaleListener
            extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector scaleGestureDetector) {
            // Multiplies rather than assigns, so zoom builds up across gestures: two pinches of
            // 1.5 give 1.5 × 1.5 = 2.25.
            mScaleFactor *= scaleGestureDetector.getScaleFactor();

            llPreview.setScaleX(mScaleFactor);
            llPreview.setScaleY(mScaleFactor);

            return true;
        }
    }


    /**
     * Only two type ids are handled. An image hides the bitmap list; a document hides the image
     * view. Any other id leaves both views as laid out.
     */
    private void displayFile() {
        String FILE_TYPE_ID = mFile.get(ApiGetClassAttachment.KEY_document_type_id);

        if (FILE_TYPE_ID.equalsIgnoreCase(Config.IMAGE)) {
            rvBitmap.setVisibility(View.GONE);
            String file_url = mFile.get(ApiGetClassAttachment.KEY_file_url);
            Picasso.with(getApplicationContext()).load(file_url).placeholder(R.drawable.eduok_white_100).into(ivPreview, new Callback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError() {

                }
            });
        } else if (FILE_TYPE_ID.equalsIgnoreCase(Config.DOCUMENT_FILE)) {
            ivPreview.setVisibility(View.GONE);

            String file_name = mFile.get(ApiGetClassAttachment.KEY_document_name);
            // The PDF is looked up by name under an EduOK folder at the external storage root.
            // Nothing is downloaded here, so the file must already be there.
            String folder = Environment.getExternalStorageDirectory() + "/EduOK/" + file_name;
            File mFiles = new File(folder);

            // If the file is missing, ivPreview stays hidden and no adapter is set, so the screen
            // shows no content.
            if (mFiles.exists()) {
                ArrayList<Bitmap> mList = new ArrayList<>();
                mList = pdfToBitmap(mFiles);
                displayBitmap(mList);
            }

        }
    }

    /**
     * Puts the page bitmaps in a non-animated-scroll vertical list, one item per page in page
     * order. The list is handed to the adapter as is.
     */
    private void displayBitmap(ArrayList<Bitmap> mList) {
        rvFilePreviewAdapter = new RvFilePreviewAdapter(AttachmentPreviewActivity.this, mList);

        LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false);
        rvBitmap.setLayoutManager(manager);
        rvBitmap.setItemAnimator(new DefaultItemAnimator());
        rvBitmap.setNestedScrollingEnabled(false);
        rvBitmap.setAdapter(rvFilePreviewAdapter);


    }


    private void FindView() {
        ivPreview = findViewById(R.id.iv_file_preview_attachment_preview);
        flParents = findViewById(R.id.fl_parents);
        rvBitmap = findViewById(R.id.rv_bitmap_attachment_preview);
        llPreview = findViewById(R.id.ll_file_preview_attachment_preview);
    }

    /**
     * Renders every page of the PDF into an ARGB bitmap. On any exception or OutOfMemoryError it
     * logs and returns the pages rendered so far, possibly none. Below API 21 the list is always
     * empty.
     */
    private ArrayList<Bitmap> pdfToBitmap(File pdfFile) {

        ArrayList<Bitmap> bitmaps = new ArrayList<>();
        ParcelFileDescriptor descriptor = null;
        PdfRenderer renderer = null;
        PdfRenderer.Page page = null;

        try {
            // PdfRenderer exists only from Lollipop on, so older devices skip rendering entirely.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                descriptor = ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY);
                renderer = new PdfRenderer(descriptor);

                Bitmap bitmap;
                final int pageCount = renderer.getPageCount();
                for (int i = 0; i < pageCount; i++) {
                    // PdfRenderer allows one open page at a time, so each page is closed before
                    // the next openPage.
                    page = renderer.openPage(i);

                    // Integer division happens first. At 480 dpi, 480/72 = 6, so a 612-point page
                    // width gives 3672 pixels. At 420 dpi, 420/72 = 5.
                    int width = getResources().getDisplayMetrics().densityDpi / 72 * page.getWidth();
                    int height = getResources().getDisplayMetrics().densityDpi / 72 * page.getHeight();
                    bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);

                    bitmaps.add(bitmap);
                    page.close();
                    // Nulling the references after a normal close stops the finally block from
                    // closing the page or renderer a second time.
                    page = null;
                }
                renderer.close();
                renderer = null;
            }
        } catch (Exception | OutOfMemoryError e) {
            e.printStackTrace();
        } finally {
            // Releases whatever a failure left open: the current page, then the renderer, then the
            // file descriptor. The descriptor is closed on every path.
            if (page != null) {
                page.close();
            }
            if (renderer != null) {
                renderer.close();
            }
            if (descriptor != null) {
                try {
                    descriptor.close();
                } catch (IOException ignored) {
                }
            }
        }
        return bitmaps;
    }
}
