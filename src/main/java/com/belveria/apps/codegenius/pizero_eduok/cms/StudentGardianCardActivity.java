/*
 * Loads one student's guardian card as a web page and lets the user print it. onCreate takes the
 * enrollment number and session id from the launching Intent and the school code from
 * SessionManager, then builds URL once. LoadWebPage loads that URL only when ConnectionDetector
 * reports a connection; otherwise it shows an indefinite snackbar whose RETRY repeats the check.
 * The private WebViewClient shows a non-cancelable progress dialog when a page starts and closes
 * it when the page finishes. The floating print button sends the WebView's content to the system
 * print service.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import app.Config;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.R;

import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;

public class StudentGardianCardActivity extends AppCompatActivity {

    private static final int DURATION = 700;
    WebView wvAdmForm;
    ConnectionDetector connectionDetector;
    Functions functions;
    SessionManager sessionManager;
    RelativeLayout rlParent;
    CustomProgressLoader customProgressLoader;
    /**
     * URL is built once in onCreate, and every retry from the snackbar reloads this same string.
     */
    String ENROLLMENT_NO,SESSION_ID,SCHOOL_CODE,URL;
    protected long mDuration = DURATION;
    /**
     * Kept across calls so that a repeated offline attempt can dismiss the previous snackbar
     * before it makes a new one.
     */
    Snackbar snackbar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_gardian_card);
        customProgressLoader = new CustomProgressLoader(this);
        connectionDetector = new ConnectionDetector(this);
        sessionManager = new SessionManager(getApplicationContext());
        functions = new Functions(getApplicationContext());
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //Widget Finding
        FindView();


        //Intent Data getting
        Intent intent = getIntent();
        ENROLLMENT_NO = intent.getStringExtra("ENROLLMENT_NO");
        SESSION_ID = intent.getStringExtra("SESSION_ID");
        SCHOOL_CODE = sessionManager.getSchoolCode();
        // Each value is escaped with Uri.encode before joining, so an enrollment number like "A
        // 12/3" is sent as "A%2012%2F3". Every parameter starts with '&', so the configured base
        // has to open the query string with '?' itself.
        URL = Config.GARDIAN_CARD_API+"&enrollment_no="+ Uri.encode(ENROLLMENT_NO)+"&session_id="+Uri.encode(SESSION_ID)+"&school_code="+Uri.encode(SCHOOL_CODE);
        Log.d("URL>>>>>>>>>>>",URL);
        //Load Web Page
        LoadWebPage();
        FloatingActionButton fabPrint_admform = (FloatingActionButton) findViewById(R.id.fab_print_admform);
        fabPrint_admform.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Prints the WebView field that FindView filled; the print adapter renders
                // whatever content it holds when tapped.
                createWebPrintJob(wvAdmForm);
            }
        });
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void createWebPrintJob(WebView webView) {
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT){
            // Get a PrintManager instance
            PrintManager printManager = (PrintManager) this
                    .getSystemService(Context.PRINT_SERVICE);
            // The same name labels both the adapter and the job; for example, an app_name of
            // "School" gives "School Document".
            String jobName = getString(R.string.app_name) + " Document";

            // Get a print adapter instance
            PrintDocumentAdapter printAdapter = null;

            // The adapter overload that takes a document name exists from Lollipop (API 21) on, so
            // older devices use the no-argument form.
            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
                printAdapter = webView.createPrintDocumentAdapter(jobName);
            } else {
                printAdapter = webView.createPrintDocumentAdapter();
            }

            // An empty PrintAttributes builder leaves paper size and the other settings to the
            // system print dialog.
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT){
                // Create a print job with name and adapter instance
                printManager.print(jobName, printAdapter,
                        new PrintAttributes.Builder().build());

            }
        }
    }

    private void FindView() {
        rlParent = (RelativeLayout) findViewById(R.id.rl_parent_student_gardian_card);
        wvAdmForm = (WebView) findViewById(R.id.webView_student_gardian_card);
    }

    /**
     * Tapping RETRY calls this method again, so the user can keep trying until a connection
     * appears. Each failed check replaces the snackbar rather than stacking a second one.
     */
    private void LoadWebPage() {
        if (connectionDetector.isConnectingToInternet()) {
            load();
        } else {
            if (snackbar != null){snackbar.dismiss();}
            snackbar = Snackbar.make(rlParent, "No Internet Connection", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LoadWebPage();
                }
            });
            View sbView = snackbar.getView();
            // snackbar_text is the Material library's id for the message view; it is looked up so
            // the text can be recolored.
            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade4));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(sbView);
            snackbar.show();
        }
    }

    /**
     * ObjectAnimator.ofFloat treats every entry as a translationX value spread evenly over the
     * duration. The view therefore steps through 14 positions (0, 0.1, -25, 0.26, 25, … ending at
     * 0), roughly 54 ms apart over 700 ms.
     */
    private void shakeAnimation(View view) {
        float loc = 25;
        float[] keyframes = new float[]{0, .10f, -loc, .26f, loc, .42f, -loc, .58f, loc, .74f, -loc, .90f, 1, 0};
        ObjectAnimator mAnimator = ObjectAnimator.ofFloat(view, "translationX", keyframes);
        mAnimator.setDuration(mDuration);
        mAnimator.start();
    }
    /**
     * Uses hardware layers from KitKat on and software layers before it.
     */
    private void load() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            wvAdmForm.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            wvAdmForm.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        // Images load automatically and JavaScript is enabled before loadUrl, so these settings
        // already apply to the first page.
        wvAdmForm.getSettings().setLoadsImagesAutomatically(true);
        wvAdmForm.getSettings().setJavaScriptEnabled(true);
        wvAdmForm.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // Installing a WebViewClient keeps link navigation inside this WebView instead of handing
        // it to an external browser.
        wvAdmForm.setWebViewClient(new myWebChromClient());
        wvAdmForm.loadUrl(URL);
    }

    /**
     * Ties the progress dialog to the page lifecycle. onPageStarted can fire for each navigation,
     * including links followed inside the page, and each call re-shows the same dialog.
     */
    private class myWebChromClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // The default returns false, so the WebView itself loads every URL it is asked to
            // open.
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override public void onPageFinished(WebView view, String url)
        { customProgressLoader.dismiss(); super.onPageFinished(view, url); }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // A transparent window background leaves only the loader's own content visible over
            // the page.
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            customProgressLoader.show();
            // Made non-cancelable so that Back cannot close it; only onPageFinished dismisses it.
            customProgressLoader.setCancelable(false);

            super.onPageStarted(view, url, favicon);
        }

    }

    //Optional Option Selected
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up navigation finishes the activity, and the call then still falls through to the
        // superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the activity at once, even when the WebView has history from links followed
        // inside it.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }

    }
}
