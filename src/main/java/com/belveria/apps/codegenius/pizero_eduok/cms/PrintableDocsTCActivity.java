/*
 * Fetches printable document samples for the document type passed in the launching intent, builds
 * a server URL from the first sample and the selected students, loads that page in a WebView and
 * lets the user send it to the Android print framework. Control runs from onCreate to
 * getPrintableSamples, then the background task, then setSample, setUrl, LoadWebPage and load,
 * each step handing data to the next through shared fields such as FILE_NAME, FILE_DIRECTORY,
 * SELECTED_SAMPLE_ID, SESSION_ID and URL. Both network steps check connectivity first and, when
 * offline, show an indefinite shaking snackbar whose RETRY repeats that step. One
 * CustomProgressLoader is shown during the sample fetch and again during each page load.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import DataModels.DataItemLeavingStudent;

import MyInterface.MultipleStudentSelector;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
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
import com.google.gson.Gson;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;

import org.json.JSONException;

import ralrania.ApiGetPrintableSample;

public class PrintableDocsTCActivity extends AppCompatActivity {



    /**
     * Default shake length in milliseconds; it is copied into the protected, non-final mDuration,
     * which is the value shakeAnimation actually reads.
     */
    private static final int DURATION = 700;
    protected long mDuration = DURATION;
    /**
     * Request state shared by the fetch-and-load chain: setSample fills FILE_NAME, FILE_DIRECTORY
     * and SELECTED_SAMPLE_ID, setUrl fills SESSION_ID, SCHOOL_CODE and URL, and load reads URL.
     */
    String URL, DOCUMENT_TYPE, FILE_NAME, FILE_DIRECTORY, CLASS_ID, SECTION_ID, SESSION_ID,
            SELECTION_TYPE, SELECTED_SAMPLE_ID, SCHOOL_CODE, TRANSACTION_ID, TRANSACTION_FOR,
            SAMPLE_NAME, ENROLLMENT_NO;

    String TRANSACTION_TYPE_OLD_DUE = "OLD_DUE";
    RelativeLayout rlParent;
    ConnectionDetector connectionDetector;
    Functions functions;
    SessionManager sessionManager;
    Snackbar snackbar;
    CustomProgressLoader customProgressLoader;
    WebView wvPrintableDocs;
    /**
     * Rows returned by ApiGetPrintableSample, each a map read through that class's KEY_ constants;
     * doInBackground replaces this list as a whole.
     */
    ArrayList<HashMap<String, String>> mPrintableSamples = new ArrayList<>();

    /**
     * Students from the SELECTED_STUDENT extra; setUrl takes every student id from them and the
     * session id from the first.
     */
    List<DataItemLeavingStudent> mSelectedStudent = new ArrayList<>();
    String TAG_NO_SECTION = "No";
    ArrayList<HashMap<String, String>> mSelectedClassSectionList = new ArrayList<>();
    int SELECTED_POSITION = 0, SELECTED_SAMPLE_POSITION;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_printable_docs_tc);

        customProgressLoader = new CustomProgressLoader(this);
        connectionDetector = new ConnectionDetector(this);
        sessionManager = new SessionManager(getApplicationContext());
        functions = new Functions(getApplicationContext());


        setSupportActionBar((Toolbar) this.findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Views are bound before getPrintableSamples because the offline snackbar anchors on
        // rlParent and the later page load uses wvPrintableDocs.
        FindView();

        Intent intent = getIntent();
        // SELECTION_TYPE is set only on this branch and setUrl calls equals on it, so the activity
        // expects to be started with the DOCUMENT_TYPE and SELECTED_STUDENT extras.
        if (intent.hasExtra("DOCUMENT_TYPE")) {

            DOCUMENT_TYPE = intent.getStringExtra("DOCUMENT_TYPE");
            mSelectedStudent = (List<DataItemLeavingStudent>) intent.getSerializableExtra("SELECTED_STUDENT");
            SELECTION_TYPE = "student";
        }
        getPrintableSamples();

        FloatingActionButton fabPrintSlip = (FloatingActionButton) findViewById(R.id.fab_print_fee_receipt);
        // Prints whatever page the WebView currently holds; the button neither waits for nor
        // checks a finished load.
        fabPrintSlip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createWebPrintJob(wvPrintableDocs);

            }
        });
        final MultipleStudentSelector filter = new MultipleStudentSelector() {

            @Override
            public void onSelectedStudents(ArrayList<HashMap<String, String>> mSelectedStudents) {

                setUrl();

            }
        };

    }

    /**
     * Starts the fetch only when ConnectionDetector reports a connection. Otherwise any earlier
     * snackbar is dismissed so that only one offline notice is on screen, and RETRY calls this
     * method again, which then either fetches or shows a fresh snackbar.
     */
    private void getPrintableSamples() {
        if (connectionDetector.isConnectingToInternet()) {
            new PrintableSampleGetterTaskLoader().execute();
        } else {
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(rlParent, "No Internet Connection", Snackbar.LENGTH_INDEFINITE);

            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getPrintableSamples();
                }
            });
            View sbView = snackbar.getView();
            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade4));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(sbView);
            snackbar.show();
        }
    }

    /**
     * Uses the first sample only: its directory and file name locate the page on the server, and
     * its id becomes the sample_id parameter. It is reached only after onPostExecute has found the
     * list non-empty.
     */
    private void setSample() {
        FILE_NAME = mPrintableSamples.get(0).get(ApiGetPrintableSample.KEY_file_name);
        FILE_DIRECTORY = mPrintableSamples.get(0).get(ApiGetPrintableSample.KEY_file_directory);
        String sId = mPrintableSamples.get(0).get(ApiGetPrintableSample.KEY_sample_id);
        SELECTED_SAMPLE_POSITION = 0;
        SELECTED_SAMPLE_ID = sId;
        setUrl();
    }

    /**
     * Serializes the student ids as a JSON array with Gson and appends it, URL-encoded, along with
     * the other ids as query parameters. For ids "12" and "15" the JSON is ["12","15"], which is
     * sent as student_ids=%5B%2212%22%2C%2215%22%5D. The finished string is stored in URL before
     * LoadWebPage reads it.
     */
    private void setUrl() {

        List<String> studentIdList = new ArrayList<>();
        List<String> enrollmentNoList = new ArrayList<>();
        if (SELECTION_TYPE.equals("student")) {

            for (int i = 0; i < mSelectedStudent.size(); i++) {
                studentIdList.add(mSelectedStudent.get(i).getStudentId());
            }
            // Requires at least one selected student on this branch; the session ids of the other
            // students are not compared with this one.
            SESSION_ID = mSelectedStudent.get(0).getSessionId();
        }
        String studentJson = new Gson().toJson(studentIdList);

        // The school code is read from the session again each time the URL is rebuilt.
        SCHOOL_CODE = sessionManager.getSchoolCode();
        URL = MyApplication.SERVER_NAME + FILE_DIRECTORY + FILE_NAME + "?&student_ids=" + Uri.encode(studentJson) + "&class_id=" + Uri.encode(CLASS_ID) + "&section_id=" + Uri.encode(SECTION_ID) + "&session_id=" + Uri.encode(SESSION_ID) + "&sample_id=" + Uri.encode(SELECTED_SAMPLE_ID) + "&selection_type=" + Uri.encode(SELECTION_TYPE) + "&system_code=" + Uri.encode(String.valueOf(MyApplication.SYSTEM_CODE)) + "&school_code=" + Uri.encode(SCHOOL_CODE);

        Log.d("URL>>>>>>>>>>>", URL);
        LoadWebPage();

    }

    /**
     * Wraps the WebView's current content in a print adapter and opens the system print flow with
     * default attributes. Below KitKat the method does nothing, because PrintManager is only
     * available from that level.
     */
    private void createWebPrintJob(WebView webView) {
        // Get a PrintManager instance
        PrintManager printManager = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            printManager = (PrintManager) getSystemService(Context.PRINT_SERVICE);
            // Get a printAdapter instance
            String jobName = getString(R.string.app_name) + " Document";
            PrintDocumentAdapter printAdapter = webView.createPrintDocumentAdapter(jobName);
            // Create a print job with name and adapter instance
            printManager.print(
                    jobName,
                    printAdapter,
                    new PrintAttributes.Builder().build()
            );
        }
    }

    private void FindView() {
        rlParent = (RelativeLayout) this.findViewById(R.id.rl_parent);
        wvPrintableDocs = (WebView) findViewById(R.id.webView_tc);
    }

    /**
     * Uses the same offline handling as getPrintableSamples, but here RETRY repeats only the page
     * load and reuses the URL already built.
     */
    private void LoadWebPage() {
        if (connectionDetector.isConnectingToInternet()) {

            load();

        } else {
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(rlParent, "No Internet Connection", Snackbar.LENGTH_INDEFINITE);

            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LoadWebPage();
                }
            });
            View sbView = snackbar.getView();
            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade4));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(sbView);
            snackbar.show();
        }
    }

    /**
     * Moves the snackbar sideways through the listed translationX values over mDuration
     * milliseconds; the final value is 0, so the bar ends where it started.
     */
    private void shakeAnimation(View sbView) {
        float translationX = 25f;

        ObjectAnimator.ofFloat(sbView, "translationX",
                0f, .10f, -translationX, .26f, translationX, .42f, -translationX,
                .58f, translationX, .74f, -translationX, .90f, 1f, 0f)
                .setDuration(mDuration)
                .start();
    }

    private void load() {

        // Clearing the cache before each load makes the page come from the server rather than from
        // the WebView's stored copy.
        wvPrintableDocs.clearCache(true);
        wvPrintableDocs.getSettings().setBuiltInZoomControls(true);
        wvPrintableDocs.getSettings().setDomStorageEnabled(true);
        wvPrintableDocs.getSettings().setAppCacheEnabled(true);
        wvPrintableDocs.getSettings().setLoadsImagesAutomatically(true);
        wvPrintableDocs.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        wvPrintableDocs.getSettings().setLoadsImagesAutomatically(true);
        wvPrintableDocs.getSettings().setJavaScriptEnabled(true);
        wvPrintableDocs.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        wvPrintableDocs.getSettings().setUseWideViewPort(true);
        wvPrintableDocs.getSettings().setLoadWithOverviewMode(true);
        // The client keeps link navigation inside this WebView and ties the progress loader to the
        // start and end of each page.
        wvPrintableDocs.setWebViewClient(new myWebChromClient());
        wvPrintableDocs.loadUrl(URL);




    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home:
                finish();
                break;


        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;

        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Sends each navigation back into this same WebView and shows a non-cancelable progress dialog
     * with a transparent background from page start until page finish.
     */
    private class myWebChromClient extends WebViewClient {


        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the URL here and returning true keeps the link inside this WebView instead
            // of handing it to another app.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            customProgressLoader.dismiss();
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            customProgressLoader.getWindow().setBackgroundDrawable(
                    new ColorDrawable(android.graphics.Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            super.onPageStarted(view, url, favicon);
        }


    }


    /**
     * Loads the sample list off the UI thread. onPreExecute shows the loader and caches
     * SCHOOL_CODE, doInBackground queries with that code and DOCUMENT_TYPE, and onPostExecute
     * hides the loader and continues the chain.
     */
    private class PrintableSampleGetterTaskLoader extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            customProgressLoader.getWindow().setBackgroundDrawable(
                    new ColorDrawable(android.graphics.Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            // Read on the UI thread before the background step, so doInBackground uses a value
            // that is already in the field.
            SCHOOL_CODE = sessionManager.getSchoolCode();
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            // Clearing first means a JSONException leaves the list empty, so onPostExecute skips
            // setSample. On success the list is replaced by the API's return value, which
            // onPostExecute checks for null.
            mPrintableSamples.clear();

            ApiGetPrintableSample api = new ApiGetPrintableSample(PrintableDocsTCActivity.this);

            try {
                mPrintableSamples = api.getPrintableSample(SCHOOL_CODE, DOCUMENT_TYPE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();
            // Runs on the UI thread after the fetch whether or not it succeeded; setSample() runs
            // only when at least one sample came back.
            if (mPrintableSamples != null && !mPrintableSamples.isEmpty()) {
                setSample();
            }

        }
    }
}
