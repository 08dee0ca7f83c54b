/*
 * Shows a remote file, whose address comes in the "FILE_URL" intent extra, inside a WebView by
 * loading it through the Google Docs embedded viewer. A progress bar is shown while each page
 * loads and hidden when it finishes, which also reveals the WebView. A pinch gesture on the
 * activity scales the preview container. A banner ad is also loaded.
 */
package com.belveria.apps.codegenius.pizero_eduok;

import talrebex.VPImageSliderAdapter;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.HashMap;

import network.ConnectionDetector;
import network.SessionManager;

import utils.AdsUtils;

public class PdfPreviewActivity extends AppCompatActivity {
    CustomProgressLoader customProgressLoader;
    ConnectionDetector connectionDetector;
    SessionManager sessionManager;
    WebView wvPdfPreview;
    String FILE_URL;
    FrameLayout flParents;
    ProgressBar progressBar;
    protected long mDuration = DURATION;
    private ViewPager viewPager;
    private ArrayList<HashMap<String, String>> mGalleryImages;
    private VPImageSliderAdapter myViewPagerAdapter;
    private int selectedPosition = 0;
    private TextView lblCount, lblTitle, lblDate;
    Snackbar snackbar;
    private static final int DURATION = 700;
    LinearLayout llPreview;
    /**
     * Running scale of the preview container; each pinch step multiplies it, starting from 1
     * (unscaled).
     */
    private float mScaleFactor = 1.f;
    private ScaleGestureDetector mScaleGestureDetector;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this call has to stay ahead
        // of the layout inflation.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_pdf_preview);
        customProgressLoader = new CustomProgressLoader(this);
        connectionDetector = new ConnectionDetector(PdfPreviewActivity.this);
        sessionManager = new SessionManager(getApplicationContext());
        FindView();
        mScaleGestureDetector = new ScaleGestureDetector(this, new ScaleListener());
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        FILE_URL = getIntent().getStringExtra("FILE_URL");
        wvPdfPreview.getSettings().setJavaScriptEnabled(true);
        wvPdfPreview.setWebViewClient(new myWebChromClient());
        // Uri.encode escapes the file address so that its own '?', '&' and '/' become part of the
        // viewer's url parameter; for example "a b.pdf?x=1" becomes "a%20b.pdf%3Fx%3D1".
        wvPdfPreview.loadUrl("https://docs.google.com/viewer?embedded=true&url=" + Uri.encode(FILE_URL));
        AdsUtils adsUtils=new AdsUtils();
        adsUtils.LoadBannerAds(PdfPreviewActivity.this,1,1);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        Log.d("onTouchEvent>>>", "detected");
        // Activity.onTouchEvent only receives touches that no child view handled, and every such
        // touch is passed to the pinch detector.
        return mScaleGestureDetector.onTouchEvent(motionEvent);
    }

    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector scaleGestureDetector) {
            // The scale is cumulative and has no lower or upper bound: two steps of 1.1 from 1.0
            // give 1.21, and both axes get the same value.
            mScaleFactor *= scaleGestureDetector.getScaleFactor();
            llPreview.setScaleX(mScaleFactor);
            llPreview.setScaleY(mScaleFactor);
            return true;
        }
    }

    private void FindView() {
        wvPdfPreview = findViewById(R.id.wv_file_pdf_preview);
        flParents = findViewById(R.id.fl_parents);
        progressBar = findViewById(R.id.progressBar_pdf_preview);
        llPreview = findViewById(R.id.ll_pdf_preview);
    }

    /*Custom  WebViewClient Class for web view*/
    private class myWebChromClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Each link the page opens is loaded in this same WebView; returning true tells the
            // WebView the load has already been handled here.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Fires for every finished page, including the first viewer load, so the bar hides and
            // the WebView becomes visible after each navigation.
            progressBar.setVisibility(View.GONE);
            wvPdfPreview.setVisibility(View.VISIBLE);
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            progressBar.setVisibility(View.VISIBLE);
            super.onPageStarted(view, url, favicon);
        }
    }
}
