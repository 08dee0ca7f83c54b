/*
 * Shows one fee receipt as a server-rendered web page and lets the user print it. onCreate reads
 * the enrollment, session and transaction ids from the launching Intent and adds the school code
 * from the session. It then builds one query URL that points at either the old-due receipt page or
 * the regular one. LoadWebPage loads that URL only when a connection is detected, and otherwise
 * shows a retry snackbar that calls it again. The WebViewClient shows the progress loader while a
 * page loads and hides it when loading finishes, and the print button hands the WebView's current
 * content to the system print service.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import android.animation.ObjectAnimator;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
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
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.R;

import network.ConnectionDetector;
import network.SessionManager;

public class FeeReceiptActivity extends AppCompatActivity {
    RelativeLayout rlParent;
    WebView wvFeeReceipt;
    /**
     * URL is built once in onCreate and read by load and loadInChrome; the other strings hold the
     * Intent extras and the session school code it is built from.
     */
    String URL, ENROLLMENT_NO, SESSION_ID, TRANSACTION_ID, TRANSACTION_FOR, SCHOOL_CODE, SAMPLE_NAME;
    CustomProgressLoader customProgressLoader;
    ConnectionDetector connectionDetector;
    SessionManager sessionManager;
    /**
     * Length in milliseconds of the snackbar shake, starting at DURATION (700).
     */
    protected long mDuration = DURATION;
    private static final int DURATION = 700;
    Snackbar snackbar;
    /**
     * Only OLD_DUE is compared against below, so FEE, ACCESSORIES and any other value all get the
     * regular receipt page.
     */
    String TRANSACTION_TYPE_OLD_DUE="OLD_DUE", TRANSACTION_TYPE_ACCESSORIES="ACCESSORIES", TRANSACTION_TYPE_FEE="FEE";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fee_receipt);
        customProgressLoader = new CustomProgressLoader(this);
        connectionDetector = new ConnectionDetector(this);
        sessionManager = new SessionManager(getApplicationContext());

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        FindView();

        Intent intent = getIntent();
        ENROLLMENT_NO = intent.getStringExtra("ENROLLMENT_NO");
        TRANSACTION_ID = intent.getStringExtra("TRANSACTION_ID");
        SESSION_ID = intent.getStringExtra("SESSION_ID");
        TRANSACTION_FOR = intent.getStringExtra("TRANSACTION_FOR");

        SCHOOL_CODE = sessionManager.getSchoolCode();


        // TRANSACTION_FOR must be present in the Intent, since equalsIgnoreCase is called on it;
        // case is ignored, so "old_due" also selects the old-due page.
        if(TRANSACTION_FOR.equalsIgnoreCase(TRANSACTION_TYPE_OLD_DUE)) {
            SAMPLE_NAME = "FeeReceipt/old_due_fee_receipt_sample1.php?";
        } else {
            SAMPLE_NAME = "FeeReceipt/fee_receipt_sample1.php?";
        }

        // Each value goes through Uri.encode, so spaces and reserved characters are
        // percent-escaped, e.g. an enrollment number "A 12" is sent as "A%2012"; SYSTEM_CODE is
        // turned into a string first.
        URL = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR_PRINTABLE
                + SAMPLE_NAME
                +
                "&student_id="+ Uri.encode(ENROLLMENT_NO)+
                "&session_id="+ Uri.encode(SESSION_ID)+
                "&transaction_id="+ Uri.encode(TRANSACTION_ID)+
                "&system_code="+ Uri.encode(String.valueOf(MyApplication.SYSTEM_CODE))+
                "&school_code="+Uri.encode(SCHOOL_CODE);

        Log.d("URL>>>>>>>>>>>", URL);

        LoadWebPage();

        FloatingActionButton fabPrintFeeReceipt = findViewById(R.id.fab_print_fee_receipt);
        fabPrintFeeReceipt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                createWebPrintJob(wvFeeReceipt);
            }
        });



    }

    /**
     * The WebView print adapter exists from API 19, so on older devices the button does nothing.
     * The job is named "<app name> Document", and default print attributes leave paper size and
     * orientation to the print dialog.
     */
    private void createWebPrintJob(WebView webView) {
        // Get a PrintManager instance
        if(Build.VERSION.SDK_INT>=19) {
            PrintManager printManager = (PrintManager) getSystemService(PRINT_SERVICE);
            String jobName = getString(R.string.app_name) + " Document";

            PrintDocumentAdapter printAdapter = webView.createPrintDocumentAdapter(jobName);
            printManager.print(jobName, printAdapter, new PrintAttributes.Builder().build());
        }
    }


    private void FindView() {
        rlParent = findViewById(R.id.rl_parent_fee_receipt);
        wvFeeReceipt = findViewById(R.id.webView_fee_receipt);
    }

    /**
     * Connectivity is checked on every call, so the RETRY action re-enters here rather than
     * calling load directly. Any earlier snackbar is dismissed first so retries never stack bars;
     * the new one is indefinite and stays until retried or dismissed.
     */
    private void LoadWebPage() {
        if (connectionDetector.isConnectingToInternet()) {
            load();
        } else {
            if (snackbar != null) {
                snackbar.dismiss();
            }

            snackbar = Snackbar
                    .make(rlParent, "No Internet Connection", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LoadWebPage();
                }
            });

            View sbView = snackbar.getView();
            TextView textView = sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade4));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));

            shakeAnimation(sbView);

            snackbar.show();
        }
    }

    /**
     * Opens the same receipt URL in Chrome, and clears the package to let any app handling
     * ACTION_VIEW open it when Chrome is not installed.
     */
    private void loadInChrome(){
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(URL));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setPackage("com.android.chrome");
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            //Chrome is not installed
            intent.setPackage(null);
            startActivity(intent);
        }
    }

    /**
     * Ties the progress loader to page loads: it is shown at each page start and dismissed at each
     * finish.
     */
    private class myWebChromClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);

            return super.shouldOverrideUrlLoading(view, url);

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            customProgressLoader.dismiss();
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // The window background is made transparent before show so only the loader's own
            // content appears, and setCancelable(false) stops the user dismissing it mid-load.
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);

            super.onPageStarted(view, url, favicon);
        }
    }


    /**
     * ofFloat treats every number as a translationX in pixels at evenly spaced times, so 14 values
     * over 700 ms give 13 steps of about 54 ms each. The view swings between about ±25 px and near
     * zero, ending at 0.
     */
    private void shakeAnimation(View view) {
        ObjectAnimator
                .ofFloat(view, "translationX", 0, 0.1f, -25, .26f, 25, .42f, -25, 0.58f, 25, 0.74f, -25, 0.9f, 1, 0)
                .setDuration(mDuration)
                .start();

    }

    private void load() {
        // Clearing the cache, disk files included, makes each load fetch the receipt fresh from
        // the server.
        wvFeeReceipt.clearCache(true);
        wvFeeReceipt.getSettings().setBuiltInZoomControls(true);
        wvFeeReceipt.getSettings().setDomStorageEnabled(true);
        wvFeeReceipt.getSettings().setAppCacheEnabled(true);
        wvFeeReceipt.getSettings().setLoadsImagesAutomatically(true);
        // Blocks http resources when the page was served over https.
        wvFeeReceipt.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        wvFeeReceipt.getSettings().setLoadsImagesAutomatically(true);
        wvFeeReceipt.getSettings().setJavaScriptEnabled(true);
        wvFeeReceipt.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // Wide viewport plus overview mode zoom the page out so the full receipt width fits the
        // screen on first load.
        wvFeeReceipt.getSettings().setUseWideViewPort(true);
        wvFeeReceipt.getSettings().setLoadWithOverviewMode(true);
        // The client is set before loadUrl so the loader callbacks also fire for this first load.
        wvFeeReceipt.setWebViewClient(new myWebChromClient());
        wvFeeReceipt.loadUrl(URL);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow closes the screen.
        if (item.getItemId()==android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Back always finishes the activity and consumes the key, so it never steps back through
     * WebView history.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
