/*
 * Lets the user pick a session, board and medium, then a class or class-section, and shows a
 * server-rendered printable document for that choice in a WebView that can be sent to the system
 * print service. onCreate reads the stored current session and starts a background class load.
 * When it finishes, the board and medium spinners are filled, and their selection callbacks run
 * initClass. initClass filters the classes and expands their sections into the horizontal list,
 * then hands off to setClassList. Picking an entry records the class and section, fetches the
 * printable samples once, and builds the query URL that the WebView loads. All steps share the
 * activity's fields, chiefly SELECTED_POSITION, IS_SESSION_CHANGED and mPrintableSamples.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import MyInterface.SessionSelector;

import adapter.RvClassSectionListAsViewPager;

import android.animation.ObjectAnimator;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.print.PrintAttributes;
import android.print.PrintManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.SelectionSessionCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import listener.RecycleViewTouchListener;

import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;

import org.json.JSONException;

import ralrania.ApiGetCurrentSessionDetails;
import ralrania.ApiGetPrintableSample;

import calvora.ApiGetClass;
import calvora.ApiGetClassWithSubjectsPartAndPaper;

public class ReportViewClassActivity extends AppCompatActivity {

    RelativeLayout rlParent;
    WebView wvFeeReceipt;
    ConnectionDetector connectionDetector;
    /**
     * Built by setUrl from the selected class, section, session and sample; load and loadInChrome
     * both open it.
     */
    String URL;
    CustomProgressLoader customProgressLoader;
    /**
     * One snackbar is shared by the three offline paths, and each dismisses the previous one
     * before making its own, so at most one retry bar is on screen.
     */
    Snackbar snackbar;
    Functions functions;

    Spinner spnBoard, spnMedium;

    TextView tvSessionName;

    SessionManager sessionManager;

    LinearLayout llChangeSession;

    RecyclerView rvClass;


    private static final int DURATION = 700;
    /**
     * Duration in milliseconds of the shake animation, 700 by default.
     */
    protected long mDuration = DURATION;
    /**
     * Id of the sample taken from the first printable-sample row, sent as the sample_id query
     * parameter.
     */
    String SELECTED_SAMPLE_ID;

    String SCHOOL_CODE;
    String SESSION_ID, SESSION_NAME, SESSION_START_DATE, SESSION_STATUS;


    String CLASS_ID,
            CLASS_NAME,SECTION_ID,SECTION_NAME,CLASS_SECTION_NAME;


    String TRANSACTION_ID, TRANSACTION_FOR, TRANSACTION_TYPE_OLD_DUE = "OLD_DUE",
            ENROLLMENT_NO,DOCUMENT_TYPE;

    /**
     * Parallel lists: index i of a name list matches index i of its id list, so a spinner position
     * can be used directly as an index into the id list.
     */
    List<String>
            mBoardName = new ArrayList<>(), mBoardId = new ArrayList<>(),
            mMediumName = new ArrayList<>(), mMediumId = new ArrayList<>();


    /**
     * One row per class for the current school and session; each row carries board_id, medium_id
     * and a section field that holds either the "No" tag or a JSON array of sections.
     */
    ArrayList<HashMap<String, String>>
            mClassList = new ArrayList<>();

    RvClassSectionListAsViewPager
            rvClassSectionListAsViewPager;

    /**
     * Fetched at most once per successful request; while it is non-empty, picking another class
     * only rebuilds the URL.
     */
    ArrayList<HashMap<String, String>>
            mPrintableSamples =new ArrayList<>();


    /**
     * variable's used for send sample, selected from printable sample list to web view
     */
    String SAMPLE_NAME;
    /**
     * setSample is the only method that sets this, and it sets it to 0.
     */
    int SELECTED_SAMPLE_POSITION;

    String FILE_NAME;

    String FILE_DIRECTORY;

    /**
     * Compared ignoring case against each class's section field.
     */
    String TAG_NO_SECTION = "No";

    /**
     * Flattened list shown in rvClass: one entry for a class without sections, or one entry per
     * section of a class that has them.
     */
    ArrayList<HashMap<String, String>>
            mSelectedClassSectionList = new ArrayList<>();

    /**
     * -1 means no class is chosen; setClassList then shows the list but loads no document.
     */
    int SELECTED_POSITION = -1;

    /**
     * Once set, the board and medium listeners keep SELECTED_POSITION instead of resetting it to
     * -1. This lets the class chosen after a session change survive the spinner rebuild. A class
     * tap clears it, so a later board or medium change resets the position again.
     */
    boolean IS_SESSION_CHANGED = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_view_class);


        customProgressLoader = new CustomProgressLoader(this);
        connectionDetector = new ConnectionDetector(this);
        sessionManager = new SessionManager(getApplicationContext());
        functions = new Functions(getApplicationContext());

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Must run before getCurrentSession, which writes to tvSessionName.
        FindView();

        Intent iin = getIntent();

        // Without this extra DOCUMENT_TYPE stays null and is passed on as null to the
        // printable-sample request.
        if (iin.hasExtra("DOCUMENT_TYPE")){
            DOCUMENT_TYPE = iin.getStringExtra("DOCUMENT_TYPE");
        }

        // Starts an asynchronous load; its results arrive on the main thread after onCreate
        // returns, so the spinner and list listeners set below are already attached by then.
        getCurrentSession();

        SessionSelector sessionSelector = new SessionSelector() {
            @Override
            public void onSessionSelected(String sessionId, String sessionName, String sessionStatus, String sessionStartDate) {
                // Position 0 makes the first entry of the reloaded list auto-selected, and the
                // flag stops the spinner listeners from resetting it to -1 while the adapters are
                // rebuilt.
                IS_SESSION_CHANGED = true;
                SELECTED_POSITION = 0;
                SESSION_ID = sessionId;
                SESSION_NAME = sessionName;
                SESSION_START_DATE = sessionStartDate;
                SESSION_STATUS = sessionStatus;
                tvSessionName.setText("Session: " + SESSION_NAME + "(" + SESSION_STATUS + ")");

                // Reloads classes, boards and mediums for the new session, which refills both
                // spinners and runs initClass again.
                getClassAndBoard();
            }
        };
        llChangeSession.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectionSessionCallBack
                        selectionSessionCallBack =
                        new SelectionSessionCallBack(ReportViewClassActivity.this);
                selectionSessionCallBack.openSessionListDialog(sessionSelector);

            }
        });

        FloatingActionButton fabPrint = (FloatingActionButton) findViewById(R.id.fab_print_fee_receipt);
        fabPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Prints whatever page the WebView currently shows.
                createWebPrintJob(wvFeeReceipt);

            }
        });

        spnBoard.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {
                // A board change normally clears the selection, because the old index points into
                // a different filtered list.
                if (!IS_SESSION_CHANGED) {
                    SELECTED_POSITION = -1;
                }
                initClass();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        spnMedium.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {
                // Same rule as the board listener: keep the session-change position, otherwise
                // clear it.
                if (!IS_SESSION_CHANGED) {
                    SELECTED_POSITION = -1;
                }
                initClass();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // On item click for class Recycler view
        rvClass.addOnItemTouchListener(new RecycleViewTouchListener(getApplicationContext(), rvClass, new RecycleViewTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {

                // A manual tap ends the session-change mode, so the next board or medium change
                // resets the selection again.
                IS_SESSION_CHANGED = false;
                // Rebuilds the list with the tapped position and, since that position is at least
                // 0, loads the document for it.
                setClassList(position);

            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }) {});
    }

    private void getCurrentSession() {
        // The session is stored as a JSON array string; if it is null or empty nothing is loaded
        // and the session fields stay null.
        String currentSession = sessionManager.getCurrentSession();
        if (currentSession != null && !currentSession.isEmpty()) {
            ArrayList<HashMap<String, String>>
                    mCurrentSessionList;
            try {
                // Only the first row of the parsed array is used; a parse failure is logged and
                // leaves the screen without a class load.
                mCurrentSessionList = functions.getArrayFromString(currentSession);

                SESSION_ID = mCurrentSessionList.get(0).get(ApiGetCurrentSessionDetails.KEY_session_id);
                SESSION_NAME = mCurrentSessionList.get(0).get(ApiGetCurrentSessionDetails.KEY_session_name);
                SESSION_START_DATE = mCurrentSessionList.get(0).get(ApiGetCurrentSessionDetails.KEY_start_date);
                SESSION_STATUS = mCurrentSessionList.get(0).get(ApiGetCurrentSessionDetails.KEY_status);

                tvSessionName.setText("Session: " + SESSION_NAME + "(" + SESSION_STATUS + ")");

                getClassAndBoard();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void initClass() {

        // Spinner positions index the parallel id lists, so this relies on the lists having been
        // filled by initSpnBoard and initSpnMedium.
        final String selectedBoardId = mBoardId.get(spnBoard.getSelectedItemPosition());
        final String selectedMediumId = mMediumId.get(spnMedium.getSelectedItemPosition());
        ArrayList<HashMap<String, String>>
                mTempClassList = new ArrayList<>();
        mSelectedClassSectionList.clear();

        for (int i = 0; i < mClassList.size(); i++) {
            HashMap<String, String> e = mClassList.get(i);
            // Keeps only classes whose board and medium ids both match, compared ignoring case;
            // for example, with board "1" and medium "2", a row with board "1" and medium "3" is
            // dropped.
            if (e.get(ApiGetClass.KEY_board_id).equalsIgnoreCase(selectedBoardId)) {
                if (e.get(ApiGetClass.KEY_medium_id).equalsIgnoreCase(selectedMediumId)) {
                    mTempClassList.add(e);
                }
            }
        }
        // Class id, class name, section id, section name

        for (int i = 0; i < mTempClassList.size(); i++) {
            HashMap<String, String>
                    mTempHashMap;

            mTempHashMap = mTempClassList.get(i);
            String mSections = mTempHashMap.get(ApiGetClassWithSubjectsPartAndPaper.KEY_section);
            // A class without sections adds itself as a single entry; a class whose section array
            // has three elements adds three entries instead.
            if (mSections.equalsIgnoreCase(TAG_NO_SECTION)) {
                /// mSections contains 'No'
                mSelectedClassSectionList.add(mTempHashMap);
            } else {
                /// mSections contains sections id and name

                ArrayList<HashMap<String, String>>
                        mTempSections;

                try {
                    mTempSections = functions.getArrayFromString(mSections);

                    for (int j = 0; j < mTempSections.size(); j++) {
                        HashMap<String, String>
                                e = mTempSections.get(j);
                        // Each parsed section map gets the parent class's board and medium ids
                        // copied into it, so that every entry in the flattened list carries both.
                        e.put(ApiGetClassWithSubjectsPartAndPaper.KEY_board_id, mTempHashMap.get(ApiGetClassWithSubjectsPartAndPaper.KEY_board_id));
                        e.put(ApiGetClassWithSubjectsPartAndPaper.KEY_medium_id, mTempHashMap.get(ApiGetClassWithSubjectsPartAndPaper.KEY_medium_id));

                        mSelectedClassSectionList.add(e);

                    }

                } catch (JSONException e) {
                    // A class whose section string fails to parse is skipped; the remaining
                    // classes are still processed.
                    e.printStackTrace();
                }

            }

        }


        // Normally -1 after a board or medium change, so nothing is auto-selected; after a session
        // change it is 0, so the first entry loads at once.
        setClassList(SELECTED_POSITION);

    }

    private void setClassList(int position) {

        // A new adapter and layout manager are created on every call, so the list is fully rebuilt
        // each time with the given position passed to the adapter.
        rvClassSectionListAsViewPager =
                new RvClassSectionListAsViewPager
                        (getApplicationContext(),
                                mSelectedClassSectionList, position);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        rvClass.setLayoutManager(layoutManager);
        rvClass.setItemAnimator(new DefaultItemAnimator());
        rvClass.setNestedScrollingEnabled(false);
        rvClass.setAdapter(rvClassSectionListAsViewPager);

        // Skips the selection when the list is empty or the position is -1; the list is still
        // shown.
        if (!mSelectedClassSectionList.isEmpty() && position >= 0) {

            CLASS_ID = mSelectedClassSectionList.get(position).get(ApiGetClass.KEY_class_id);
            CLASS_NAME = mSelectedClassSectionList.get(position).get(ApiGetClass.KEY_class_name);
            SECTION_ID = mSelectedClassSectionList.get(position).get(ApiGetClass.KEY_section_id);
            SECTION_NAME = mSelectedClassSectionList.get(position).get(ApiGetClass.KEY_section_name);
            // A class without sections has no section_id, so "No" is sent and the name is the
            // class name alone; otherwise class "5" and section "A" give "5:A".
            if (SECTION_ID == null) {
                SECTION_ID = "No";
                CLASS_SECTION_NAME = CLASS_NAME;
            } else {
                CLASS_SECTION_NAME = CLASS_NAME + ":" + SECTION_NAME;
            }

            // Remembers the position so that later board or medium callbacks during session-change
            // mode reuse it.
            SELECTED_POSITION = position;

            // The first selection fetches the samples, and setSample then calls setUrl; later
            // selections reuse the fetched samples and go straight to setUrl.
            if (mPrintableSamples.size() == 0){
                getPrintableSamples();
            }else {
                setUrl();
            }


        }


    }

    private void getPrintableSamples(){
        if (connectionDetector.isConnectingToInternet()){
            // Runs the sample request in the background; its onPostExecute continues to setSample.
            new PrintableSampleGetterTaskLoader().execute();
        }else {
            if (snackbar !=null){
                snackbar.dismiss();
            }
            // Indefinite length keeps the bar visible until the user taps RETRY, which runs this
            // method again.
            snackbar = Snackbar.make(rlParent, "No Internet Connection", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    getPrintableSamples();

                }
            });
            View snackbarView = snackbar.getView();
            TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            snackbarView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade4));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));

            shakeAnimation(snackbarView);

            snackbar.show();

        }
    }

    private void setSample() {

        // The first sample row is always used; its directory and file name form the path of the
        // page that is loaded.
        String sampleId = mPrintableSamples.get(0).get(ApiGetPrintableSample.KEY_sample_id);
        FILE_NAME = mPrintableSamples.get(0).get(ApiGetPrintableSample.KEY_file_name);
        FILE_DIRECTORY = mPrintableSamples.get(0).get(ApiGetPrintableSample.KEY_file_directory);

        SELECTED_SAMPLE_POSITION=0;
        SELECTED_SAMPLE_ID = sampleId;

        setUrl();

    }


    private void setUrl() {

        // The school code is re-read from the session store each time, so the URL follows the
        // current stored value.
        SCHOOL_CODE = sessionManager.getSchoolCode();
        // Each value is passed through Uri.encode, so characters like spaces and ':' are
        // percent-encoded; for example, class_section_name "5:A" is sent as "5%3AA".
        URL = MyApplication.SERVER_NAME + FILE_DIRECTORY + FILE_NAME +
                "?&class_id=" +
                Uri.encode(CLASS_ID) +
                "&section_id=" +
                Uri.encode(SECTION_ID) +
                "&class_section_name=" +
                Uri.encode(CLASS_SECTION_NAME) +
                "&session_id=" +
                Uri.encode(SESSION_ID)+
                "&sample_id=" +
                Uri.encode(SELECTED_SAMPLE_ID) +
                "&system_code=" +
                Uri.encode(String.valueOf(MyApplication.SYSTEM_CODE))+
                "&school_code=" +
                Uri.encode(SCHOOL_CODE);


        Log.d("URL>>>>>>>>>>>", URL);
        // Loading goes through the connectivity check, which offers a retry when the device is
        // offline.
        LoadWebPage();


    }

    private void createWebPrintJob(WebView webView) {

        // Get a PrintManager instance
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            PrintManager printManager = (PrintManager) this
                    .getSystemService(Context.PRINT_SERVICE);

            // Get a print adapter instance
            String jobName = getString(R.string.app_name) + " Document";

            // Create a print job with name and adapter instance
            printManager.print(jobName, webView.createPrintDocumentAdapter(jobName),
                    new PrintAttributes.Builder().build());

        }
    }

    private void FindView() {
        rlParent = (RelativeLayout) findViewById(R.id.rl_parent_fee_receipt);
        wvFeeReceipt = (WebView) findViewById(R.id.webView_fee_receipt);
        spnBoard = (Spinner) findViewById(R.id.spn_board_class_fee_setting);
        spnMedium = (Spinner) findViewById(R.id.spn_medium_class_fee_setting);
        rvClass = (RecyclerView) findViewById(R.id.rv_class_class_fee_setting);
        llChangeSession = (LinearLayout) findViewById(R.id.ll_change_session);
        tvSessionName = (TextView) findViewById(R.id.tv_session_name);


    }

    private void LoadWebPage() {

        // When offline, a RETRY bar reruns this check instead of loading.
        if (connectionDetector.isConnectingToInternet()){

            load();

        }else {
            if (snackbar != null){
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(rlParent,"No Internet Connection",Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LoadWebPage();
                }
            });
            View snackBarView = snackbar.getView();
            TextView snackText = (TextView) snackBarView.findViewById(R.id.snackbar_text);
            snackText.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
            snackBarView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(),R.color.primary_color_shade4));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));

            shakeAnimation(snackBarView);

            snackbar.show();
        }

    }

    private void loadInChrome() {
        // Opens the current URL outside the app, first pinned to one browser package and, if that
        // package is not installed, with any app that can view the link.
        Intent i = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(URL));
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.setPackage("com.android.chrome");
        try {
            startActivity(i);
        } catch (ActivityNotFoundException ex) {
            // Chrome is probably not installed
            // Try with the default browser
            i.setPackage(null);
            startActivity(i);
        }
    }

    /* ##############################################################

                        Main Code For Class

    ################################################################*/
    private void getClassAndBoard() {
        // The class load needs a connection; when offline, a retry bar reruns this method.
        if (connectionDetector.isConnectingToInternet()) {
            new classTaskLoader().execute();
        } else {
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getClassAndBoard();
                }
            });
            View snackBarView = snackbar.getView();
            TextView snackText = (TextView) snackBarView.findViewById(R.id.snackbar_text);
            snackText.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            snackBarView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));

            shakeAnimation(snackBarView);

            snackbar.show();
        }
    }

    private class classTaskLoader extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // The loader has a transparent window background and cannot be cancelled, so the
            // screen stays blocked until onPostExecute dismisses it.
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);

            // The school code is read on the main thread before the background request uses it.
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... strings) {

            ApiGetClass agc = new ApiGetClass(ReportViewClassActivity.this);
            // The class list and the shared board and medium lists are cleared first; if the
            // request throws, mClassList stays empty and the spinners are left as they were.
            mClassList.clear();
            MyApplication.mBoard.clear();
            MyApplication.mMedium.clear();
            try {
                mClassList = agc.getClassWithBorad(SCHOOL_CODE, SESSION_ID);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();
            // The spinners are filled only when classes came back; setting their adapters triggers
            // the selection callbacks that run initClass.
            if (mClassList != null && !mClassList.isEmpty()) {
                initSpnBoard();
                initSpnMedium();
            }

        }
    }

    private void initSpnBoard() {
        // Rebuilt from the shared board list read after the class request, clearing the previous
        // names and ids so spinner positions stay aligned with ids.
        mBoardName.clear();
        mBoardId.clear();

        for (int i = 0; i < MyApplication.mBoard.size(); i++) {
            String boardName = MyApplication.mBoard.get(i).get(ApiGetClass.KEY_board_name);
            String boardId = MyApplication.mBoard.get(i).get(ApiGetClass.KEY_board_id);
            mBoardName.add(boardName);
            mBoardId.add(boardId);
        }

        ArrayAdapter<String> boardAdapter = new ArrayAdapter<String>(this, R.layout.spinner_dropdown_item, mBoardName);
        boardAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);

        spnBoard.setAdapter(boardAdapter);
    }

    private void initSpnMedium() {
        // Same rebuild as the board spinner, read from the shared medium list.
        mMediumName.clear();
        mMediumId.clear();

        for (int i = 0; i < MyApplication.mMedium.size(); i++) {
            String mediumName = MyApplication.mMedium.get(i).get(ApiGetClass.KEY_medium_name);
            String mediumId = MyApplication.mMedium.get(i).get(ApiGetClass.KEY_medium_id);
            mMediumName.add(mediumName);
            mMediumId.add(mediumId);
        }

        ArrayAdapter<String> mediumAdapter = new ArrayAdapter<String>(this, R.layout.spinner_dropdown_item, mMediumName);
        mediumAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);

        spnMedium.setAdapter(mediumAdapter);
    }
    /* ##############################################################

                            End Class Here

    ################################################################*/


    /**
     * Displays a simple animation that shakes the element horizontally.<br></br>
     *
     * @param element the View to shake
     */
    private void shakeAnimation(final View element) {
        // Animates translationX through the listed values over mDuration, with the largest values
        // at -25 and 25, then back to 0.
        ObjectAnimator.ofFloat(element, "translationX", 0, 0.1f, -25, 0.26f, 25, 0.42f, -25,
                0.58f, 25, 0.74f, -25,
                0.9f, 1, 0).setDuration(mDuration).start();
    }

    private void load() {
        // The cache is cleared before each load, so the document is fetched again rather than
        // served stale.
        wvFeeReceipt.clearCache(true);
        wvFeeReceipt.getSettings().setBuiltInZoomControls(true);

        wvFeeReceipt.getSettings().setDomStorageEnabled(true);
        wvFeeReceipt.getSettings().setAppCacheEnabled(true);


        wvFeeReceipt.getSettings().setLoadsImagesAutomatically(true);
        // Never-allow mode blocks insecure http resources inside an https page.
        wvFeeReceipt.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        wvFeeReceipt.getSettings().setLoadsImagesAutomatically(true);

        wvFeeReceipt.getSettings().setJavaScriptEnabled(true);

        wvFeeReceipt.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        // A wide viewport combined with overview mode scales the page out to fit the screen width.
        wvFeeReceipt.getSettings().setUseWideViewPort(true);
        wvFeeReceipt.getSettings().setLoadWithOverviewMode(true);

        // The client shows the progress loader when a page starts and dismisses it when the page
        // finishes.
        wvFeeReceipt.setWebViewClient(new myWebChromClient());

        wvFeeReceipt.loadUrl(URL);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // The toolbar's up arrow closes the activity, the same as the back key.
            case android.R.id.home:
                /*
                 * Same behaviour as for the left BACK button
                 */
                finish();
                break;

            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back closes the activity directly instead of stepping back through the WebView
                // history.
                this.finish();
                return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    private class myWebChromClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Followed links load inside the same WebView.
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
            // Every page start, including followed links, shows the blocking loader again until
            // onPageFinished.
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            super.onPageStarted(view, url, favicon);
        }
    }


    private class PrintableSampleGetterTaskLoader extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);

            // The school code is read on the main thread before the request that needs it.
            SCHOOL_CODE = sessionManager.getSchoolCode();
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            // Cleared before the request; if parsing fails, the list stays empty, no page loads,
            // and the next class tap tries the fetch again.
            mPrintableSamples.clear();
            ApiGetPrintableSample printableSampleTask = new ApiGetPrintableSample(ReportViewClassActivity.this);
            try {
                mPrintableSamples =
                        printableSampleTask.getPrintableSample(SCHOOL_CODE, DOCUMENT_TYPE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            customProgressLoader.dismiss();

            // An empty result leaves the URL unbuilt and the WebView unchanged.
            if (!mPrintableSamples.isEmpty()){
                setSample();
            }

        }
    }

}
