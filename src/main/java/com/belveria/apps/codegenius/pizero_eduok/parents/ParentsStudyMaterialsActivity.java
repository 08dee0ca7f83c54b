/*
 * Lists the study-material attachments of the student's class, filtered by document type. onCreate
 * takes the allowed document types from the "PERMISSION" intent extra and draws them as a
 * horizontal single-selection strip. It then parses the logged-in student's class record into a
 * session id and a "classId#sectionId" key, and fetches attachments in an AsyncTask behind a
 * non-cancelable loader. Both a tap on a type and the task's onPostExecute call
 * setSelectedDocumentType, which keeps only the rows of the selected type and shows them or the
 * no-record text. The first filter runs before the fetch, against an empty list, so the no-record
 * text shows until data arrive. Offline, an indefinite snackbar with RETRY appears instead of the
 * fetch.
 */
package com.belveria.apps.codegenius.pizero_eduok.parents;

import adapter.RvObjSingleSelectionGridAdapter;

import weldatra.ParentsRvAttachmentListAdapter;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.HashMap;

import listener.RecycleViewTouchListener;

import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;

import org.json.JSONException;

import utils.AdsUtils;
import utils.ImageUtils;

import calvora.ApiGetAttachmentPermission;
import calvora.ApiGetClassAttachment;

import cyrinia.ApiStudentLogin;

public class ParentsStudyMaterialsActivity extends AppCompatActivity {

    private static final int DURATION = 700;
    protected long mDuration = DURATION;
    RecyclerView rvAttachment;
    TextView tvNoRecord;
    CustomProgressLoader customProgressLoader;
    Functions functions;
    ConnectionDetector connectionDetector;
    SessionManager sessionManager;
    String SCHOOL_CODE;
    RvObjSingleSelectionGridAdapter rvObjSingleSelectionGridAdapter;
    ParentsRvAttachmentListAdapter parentsRvAttachmentListAdapter;
    ArrayList<HashMap<String, String>> mAttachmentData = new ArrayList<HashMap<String, String>>();
    String TAG_NO_SECTION = "No";

    /**
     * These are static fields, written by getClassAndBoard, so they hold the last values written
     * by any instance. CLASS_ID_SECTION_ID is the key sent to the attachment API.
     */
    public static String CLASS_ID, SECTION_ID, SESSION_ID, CLASS_ID_SECTION_ID;

    ImageUtils imageUtils;
    RecyclerView rvDocumentType;
    RelativeLayout rlParent;
    Snackbar snackbar;
    int SELECTED_POSITION = 0;

    ArrayList<HashMap<String, String>> mPermission = new ArrayList<HashMap<String, String>>();
    int SELECTED_DOCUMENT_POS = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.parents_activity_study_materials);

        customProgressLoader = new CustomProgressLoader(this);
        connectionDetector = new ConnectionDetector(getApplicationContext());
        functions = new Functions(getApplicationContext());
        sessionManager = new SessionManager(getApplicationContext());
        FindView();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The document-type list must be present in the intent. Every later step indexes into it
        // with SELECTED_DOCUMENT_POS.
        mPermission = (ArrayList<HashMap<String, String>>) getIntent().getSerializableExtra("PERMISSION");

        // Draws the strip with the first type selected and runs the first filter while
        // mAttachmentData is still empty.
        setSupportedFileType(SELECTED_DOCUMENT_POS);

        getClassAndBoard();

        //-----------------Set Up Document Type--------------------------------
        rvDocumentType.addOnItemTouchListener(new RecycleViewTouchListener(getApplicationContext(), rvDocumentType, new RecycleViewTouchListener.ClickListener() {

            @Override
            public void onClick(View view, int position) {
                // A tap only rebuilds the strip and refilters the already fetched attachments
                // locally; no new request is made.
                SELECTED_DOCUMENT_POS = position;
                setSupportedFileType(SELECTED_DOCUMENT_POS);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }) {
        });

        new AdsUtils().LoadBannerAds(ParentsStudyMaterialsActivity.this, 1, 4);
    }

    private void setSupportedFileType(int StrDocumentTypePos) {

        // Copies each type name under "obj_name" for the selection adapter. This repeats on every
        // tap, rewriting the same values.
        for (int i = 0; i < mPermission.size(); i++) {
            mPermission.get(i).put("obj_name", mPermission.get(i).get(ApiGetAttachmentPermission.KEY_document_type_name));
        }

        rvObjSingleSelectionGridAdapter = new RvObjSingleSelectionGridAdapter(getApplicationContext(), mPermission, StrDocumentTypePos);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        rvDocumentType.setLayoutManager(linearLayoutManager);
        rvDocumentType.setItemAnimator(new DefaultItemAnimator());
        rvDocumentType.setNestedScrollingEnabled(false);
        rvDocumentType.setAdapter(rvObjSingleSelectionGridAdapter);
        // Scrolls the strip so the selected type stays in view after the adapter is replaced.
        rvDocumentType.scrollToPosition(StrDocumentTypePos);

        setSelectedDocumentType();
    }

    private void getAttachment() {
        if (connectionDetector.isConnectingToInternet()) {
            new getClassAttachmentTaskLoader().execute();
        } else {
            // The previous snackbar is dismissed first, so repeated offline attempts show a single
            // snackbar.
            if (snackbar != null) {
                snackbar.dismiss();
            }

            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE).setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // RETRY re-enters getAttachment, which checks connectivity again and starts
                    // the task only when a connection exists.
                    getAttachment();
                }
            });

            View sbView = snackbar.getView();
            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            int snackbarActionTextColor = ContextCompat.getColor(getApplicationContext(), R.color.white);
            snackbar.setActionTextColor(snackbarActionTextColor);
            // The snackbar is shaken as it appears to draw attention to the connection problem.
            shakeAnimation(sbView);
            snackbar.show();
        }
    }


    private void FindView() {
        rlParent = (RelativeLayout) findViewById(R.id.rl_parent_video_attachment);
        rvAttachment = (RecyclerView) findViewById(R.id.rv_attachment_video_attachment);
        tvNoRecord = (TextView) findViewById(R.id.tv_no_record_file_attachment);
        rvDocumentType = (RecyclerView) findViewById(R.id.rv_class_subject_question_bank);
    }

    private void getClassAndBoard() {
        if (sessionManager.isLoggedIn()) {

            HashMap<String, String> userDetails = sessionManager.getUserDetails();
            // The class entry holds a JSON string, which is parsed into a list of maps. Only the
            // first entry supplies the class, session and section.
            String studentData = userDetails.get(ApiStudentLogin.KEY_class);

            ArrayList<HashMap<String, String>> classArray = new ArrayList<HashMap<String, String>>();
            try {
                classArray = functions.getArrayFromString(studentData);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String section = classArray.get(0).get(ApiStudentLogin.KEY_section_name);
            CLASS_ID = classArray.get(0).get(ApiStudentLogin.KEY_class_id);
            SESSION_ID = classArray.get(0).get(ApiStudentLogin.KEY_session_id);

            // A section name equal to the text "null" marks a class without a section. For
            // example, class id "12" with section id "3" gives "12#3", and with no section it
            // gives "12#No".
            if (!"null".equals(section)) {
                SECTION_ID = classArray.get(0).get(ApiStudentLogin.KEY_section_id);
            } else {
                SECTION_ID = TAG_NO_SECTION;
            }
            CLASS_ID_SECTION_ID = CLASS_ID + "#" + SECTION_ID;
        }

        // Runs whether or not the user is logged in. When not logged in, the request uses the
        // static ids left from earlier.
        getAttachment();

    }

    private void shakeAnimation(View v) {
        // Animates translationX through the listed offsets, swinging between -25 and 25 pixels and
        // ending at 0, over mDuration, which is 700 ms.
        ObjectAnimator.ofFloat(v, "translationX", 0, 0.1f, -25, 0.26f, 25, 0.42f, -25, 0.58f, 25, 0.74f, -25, 0.9f, 1, 0).setDuration(mDuration).start();
    }

    private class getClassAttachmentTaskLoader extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); //set transparent background
            customProgressLoader.show();
            // The loader cannot be cancelled by the user. It stays up until onPostExecute
            // dismisses it.
            customProgressLoader.setCancelable(false);


            //--------------------get School Code-----------------------------------
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... params) {
            ApiGetClassAttachment attachmentApi = new ApiGetClassAttachment(ParentsStudyMaterialsActivity.this);

            // Empties the shared list before the request. If the call throws JSONException, the
            // list stays empty and the filter shows the no-record text.
            mAttachmentData.clear();

            try {
                // The list is replaced by the API result, which setSelectedDocumentType reads
                // after the task finishes.
                mAttachmentData = attachmentApi.getClassAttachment(SESSION_ID,
                        CLASS_ID_SECTION_ID,
                        SCHOOL_CODE);

            } catch (JSONException e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            customProgressLoader.dismiss();

            // Refilters the fresh data with the type currently selected in the strip, which may
            // have changed while the request was running.
            setSelectedDocumentType();
        }
    }

    private void setSelectedDocumentType() {
        ArrayList<HashMap<String, String>> mAttachmentData_New = new ArrayList<HashMap<String, String>>();
        mAttachmentData_New = getSelectedDocumentType();
        // A null or empty filter result hides the list and shows the no-record text instead.
        if (mAttachmentData_New != null && !mAttachmentData_New.isEmpty()) {
            parentsRvAttachmentListAdapter = new ParentsRvAttachmentListAdapter(ParentsStudyMaterialsActivity.this, mAttachmentData_New);
            LinearLayoutManager lManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
            rvAttachment.setLayoutManager(lManager);
            rvAttachment.setItemAnimator(new DefaultItemAnimator());
            rvAttachment.setNestedScrollingEnabled(false);
            rvAttachment.setAdapter(parentsRvAttachmentListAdapter);
            tvNoRecord.setVisibility(View.GONE);
            rvAttachment.setVisibility(View.VISIBLE);
        } else {
            tvNoRecord.setVisibility(View.VISIBLE);
            rvAttachment.setVisibility(View.GONE);
        }
    }

    private ArrayList<HashMap<String, String>> getSelectedDocumentType() {
        ArrayList<HashMap<String, String>> mAttachmentDataNew = new ArrayList<HashMap<String, String>>();

        // The selected type's id is matched case-insensitively against each attachment's
        // document-type id. For example, a selected id "3" keeps only rows whose type id is "3".
        String selectedDocumentType = mPermission.get(SELECTED_DOCUMENT_POS).get(ApiGetAttachmentPermission.KEY_document_type_id);

        for (int i = 0; i < mAttachmentData.size(); i++) {
            if (mAttachmentData.get(i).get(ApiGetClassAttachment.KEY_document_type_id).equalsIgnoreCase(selectedDocumentType)) {
                mAttachmentDataNew.add(mAttachmentData.get(i));
            }
        }

        return mAttachmentDataNew;
    }

    /**
     * Handle Toolbar Click
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle navigation icon press
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // After finish(), the event is still passed to the superclass, whose return value is
        // returned.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // The back key closes the activity directly and reports the event as handled.
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
        }

        return super.onKeyDown(keyCode, event);
    }

}
