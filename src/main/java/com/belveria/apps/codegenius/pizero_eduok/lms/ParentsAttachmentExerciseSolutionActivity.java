/*
 * Lets a parent pick one of the exercises passed in the launching intent, see the solution already
 * stored for it, download or open that solution file, and upload a new image as a solution.
 * onCreate reads the extras and fills the spinner; each spinner selection sets EXERCISE_ID and
 * SESSION_ID and runs attachmentSolutionGetter, which replaces mSolution, and displaySolution then
 * reads its first entry to choose between downloading and opening. A new image comes from the
 * gallery or camera through onActivityResult into FILE_PATH, and UploadFileToServer posts it with
 * the ID fields as multipart form data. After a successful download or upload this activity is
 * started again with the same extras, so onCreate reloads the view from the server and from
 * storage.
 */
package com.belveria.apps.codegenius.pizero_eduok.lms;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import app.Config;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressDialog;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.R;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import network.AndroidMultiPartEntity;
import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

import utils.AdsUtils;
import utils.ImageUtils;

import calvora.ApiGetAttachmentSolution;
import calvora.ApiGetClassAttachmentExercise;

/**
 * The request IDs are plain fields shared by the listeners and the async tasks: CLASS_ID,
 * SECTION_ID and ATTACHMENT_ID come from the intent, EXERCISE_ID and SESSION_ID from the spinner,
 * and SCHOOL_CODE and STUDENT_ID from the session in each task's onPreExecute, so every request
 * reads whatever values were last set.
 */
public class ParentsAttachmentExerciseSolutionActivity extends AppCompatActivity {
    Button btnAttach,btnSubmit,btnReDownload,btnDownloadNow;
    Functions functions;
    CustomProgressDialog customProgressDialog;
    ConnectionDetector connectionDetector;
    CustomProgressLoader customProgressLoader;
    RelativeLayout rlParent;
    Snackbar snackbar;
    ProgressBar progressBar,progressBar_circular;
    TextView txtPercentage,txtPercentage_circular,tvFileName,tvDownloadDir,tvDownloadStatus,tvBrowse,tvAlreadyAttached,
            tvAssignedExercise,tvExercisePreview;
    BottomSheetDialog dialog;
    ImageView ivGalleryBottomSheet,ivCameraBottomSheet,ivPreview;
    LinearLayout llAlreadyAtached;
    ImageUtils imageUtils;
    /**
     * Each code is used both to request permissions and as the startActivityForResult code, so the
     * same number is routed through onRequestPermissionsResult and onActivityResult; only the
     * gallery code gets a permission-granted branch that launches its picker.
     */
    private static final int CAMERA_CAPTURE_IMAGE_REQUEST_CODE = 100;
    private static final int REQUEST_PICK_IMAGE_FROM_GALLERY = 101;
    private static final int REQUEST_CROP_IMAGE = 105;
    private static final int REQUEST_WRITE_STORAGE = 112;

    /**
     * Target of displaySolution's image load, which shows the stored solution image from its
     * server URL.
     */
    public ImageView ivIcon;
    String SESSION_ID,STUDENT_ID,SECTION_ID,SCHOOL_CODE,CLASS_ID,ATTACHMENT_ID,EXERCISE_ID;
    // camera file output uri
    private Uri fileUri;

    //////////////// Animation //////////////////
    private static final int DURATION = 700;
    /**
     * Length in milliseconds of the snackbar shake in shakeAnimation.
     */
    protected long mDuration = DURATION;
    ///////cropped image//////
    Uri CROPPED_OUTPUT_URI;
    /**
     * Output name for DownloadFileFromURL; the download and re-download handlers set it from the
     * first solution's document name right before each download, while displaySolution and the
     * error branch of onPostExecute use local variables of the same name instead.
     */
    String FILE_NAME;
    ////detect pic selected or not
    Boolean FLAG_IMAGE_SELECTED=false;
    /// show uploading
    long totalSize = 0;

    ////Session
    SessionManager sessionManager;
    /**
     * Local path of the image picked or captured; it stays null until onActivityResult resolves
     * one, and uploadToServer refuses to start while it is null.
     */
    private String FILE_PATH = null;
    /**
     * Sent as the "solution" and "remark" parts; in this class they change only when
     * UploadFileToServer.onPreExecute URL-encodes them in place, and an empty string encodes to an
     * empty string.
     */
    String EXERCISE_SOLUTION="";
    String REMARK="";
    /**
     * Solutions returned for the selected exercise; each async fetch replaces the whole list, and
     * every reader uses only index 0.
     */
    ArrayList<HashMap<String, String>> mSolution = new ArrayList<HashMap<String, String>>();
    /**
     * Exercise maps from the "EXERCISE" extra; index i matches spinner position i because
     * initSpnExercise builds the labels in list order.
     */
    ArrayList<HashMap<String, String>> mExerciseData = new ArrayList<HashMap<String, String>>();
    //file download
    private static String file_url;
    /**
     * The download button's text doubles as its state: displaySolution writes one of these two
     * strings and the click handler compares against them ignoring case.
     */
    String TAG_OPEN="Open",TAG_DOWNLOAD_NOW="Download Now";
    String TAG_NO="No";
    //exercise spinner
    Spinner spnExercise;
    /**
     * Builds the helpers, restores the camera URI, binds views and listeners, and starts the first
     * solution fetch indirectly through the spinner.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parents_attachment_exercise_solution);
        connectionDetector = new ConnectionDetector(getApplicationContext());
        functions = new Functions(getApplicationContext());
        customProgressDialog = new CustomProgressDialog(ParentsAttachmentExerciseSolutionActivity.this);
        customProgressLoader = new CustomProgressLoader(ParentsAttachmentExerciseSolutionActivity.this);
        imageUtils = new ImageUtils(ParentsAttachmentExerciseSolutionActivity.this);
        sessionManager = new SessionManager(getApplicationContext());
        // The camera app writes to fileUri and returns no data, so the URI saved in
        // onSaveInstanceState must come back here or a capture that outlives a recreation would
        // have no path.
        if (savedInstanceState != null) {
            fileUri = savedInstanceState.getParcelable("file_uri");
        }
        // Must run before any listener is attached or the toolbar is read, since every view field
        // is null until FindView assigns it.
        FindView();
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        // getSupportActionBar is not null here because the toolbar was just set as the action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Intent mIntent = getIntent();
        CLASS_ID = mIntent.getStringExtra("CLASS_ID");
        SECTION_ID = mIntent.getStringExtra("SECTION_ID");
        ATTACHMENT_ID = mIntent.getStringExtra("ATTACHMENT_ID");
        // The extra is null when the launcher sent no exercise list, and then the spinner gets no
        // adapter, no selection fires and no solution is fetched.
        mExerciseData = (ArrayList<HashMap<String, String>>)mIntent.getSerializableExtra("EXERCISE");
        if (mExerciseData != null && !mExerciseData.isEmpty()){
            tvAssignedExercise.setText(getExercise());
            // Setting the adapter makes the spinner select position 0 and call onItemSelected,
            // which performs the first getAttachmentSolution for the first exercise.
            initSpnExercise();
        }

        /////// Button Attach File Click /////////
        btnAttach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BottomSheetDialogAlert();
            }
        });
        //////// Button Submit Homework //////////
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                uploadToServer();
            }
        });
        // textview click for folder open
        tvDownloadDir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openFolder();
            }
        });
        // textview click for folder open
        tvBrowse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openFolder();
            }
        });
        ///download now click listener
        btnDownloadNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String button_text = btnDownloadNow.getText().toString();
                // The button text doubles as state. displaySolution sets it to TAG_DOWNLOAD_NOW
                // when the file is missing and to TAG_OPEN when it exists. Any other text, such
                // as the progress message, does nothing.
                if(button_text.equalsIgnoreCase(TAG_DOWNLOAD_NOW)) {

                    // WRITE_EXTERNAL_STORAGE is checked before each download; when it is missing
                    // only the request is made, and the user has to tap again once it is granted
                    // because the REQUEST_WRITE_STORAGE branch of onRequestPermissionsResult
                    // starts nothing.
                    boolean hasPermission = (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);

                    if (!hasPermission) {
                        ActivityCompat.requestPermissions(ParentsAttachmentExerciseSolutionActivity.this,
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                REQUEST_WRITE_STORAGE);

                    } else {
                        // Both the URL and the save name come from the first solution entry, the
                        // same entry displaySolution used to set this button's label.
                        file_url = mSolution.get(0).get(ApiGetAttachmentSolution.KEY_solution_img);
                        FILE_NAME = mSolution.get(0).get(ApiGetAttachmentSolution.KEY_document_name);
                        downloadFile(file_url);
                    }
                }
                else if (button_text.equalsIgnoreCase(TAG_OPEN)) {
                    String documentName = mSolution.get(0).get(ApiGetAttachmentSolution.KEY_document_name);
                    // Built exactly as in displaySolution, so Open points at the file whose
                    // existence produced the Open label.
                    final String path = Environment.getExternalStorageDirectory() + "/" + "EduOK" + "/" + documentName;
                    final  File imageFile = new File(path);
                    file_url = mSolution.get(0).get(ApiGetAttachmentSolution.KEY_solution_img);
                    // The MIME type comes from the extension of the server URL, not of the saved
                    // name; for a URL ending in ".pdf" the extension is "pdf" and the type is
                    // "application/pdf".
                    String extension = MimeTypeMap.getFileExtensionFromUrl(file_url);
                    String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                    Intent intent = new Intent();
                    intent.setAction(android.content.Intent.ACTION_VIEW);
                    // The file is shared through FileProvider, whose authority here is the package
                    // name plus ".fileprovider" and must match the provider declared for the app;
                    // the read-grant flag lets the viewer open the content URI.
                    intent.setDataAndType(FileProvider.getUriForFile(ParentsAttachmentExerciseSolutionActivity.this, getPackageName() + ".fileprovider", imageFile), mimeType);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // onActivityResult has no branch for code 10, so returning from the viewer
                    // only dismisses the bottom sheet if one exists.
                    startActivityForResult(intent, 10);

                }
            }
        });
        ///// redownload click listener
        btnReDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the download button this ignores the label and always downloads again;
                // FileOutputStream truncates the existing file, so the old copy is overwritten.
                boolean hasPermission = (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);

                if (!hasPermission) {
                    ActivityCompat.requestPermissions(ParentsAttachmentExerciseSolutionActivity.this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            REQUEST_WRITE_STORAGE);

                } else {
                    file_url = mSolution.get(0).get(ApiGetAttachmentSolution.KEY_solution_img);
                    FILE_NAME = mSolution.get(0).get(ApiGetAttachmentSolution.KEY_document_name);
                    downloadFile(file_url);
                }
            }
        });
        // Each selection reloads the stored solution for that exercise and also fixes the
        // EXERCISE_ID and SESSION_ID that a later upload sends.
        spnExercise.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                //will call all data here//
                EXERCISE_ID = mExerciseData.get(i).get(ApiGetClassAttachmentExercise.KEY_exercise_id);
                SESSION_ID = mExerciseData.get(i).get(ApiGetClassAttachmentExercise.KEY_session_id);
                getAttachmentSolution();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        //exercise preview click listener
        tvExercisePreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the preview screen with the first solution map and the image document
                // type; it reads mSolution.get(0), so it relies on a solution having been loaded.
                Intent goTo = new Intent(ParentsAttachmentExerciseSolutionActivity.this,ParentsExerciseSolutionPreviewActivity.class);
                goTo.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                goTo.putExtra("DOCUMENT_TYPE", Config.IMAGE);
                goTo.putExtra("FILE",mSolution.get(0));
                startActivity(goTo);
            }
        });
        //// call for ads
        AdsUtils adsUtils = new AdsUtils();
        // Requests banner ads for this screen; the two numeric arguments are passed through
        // unchanged.
        adsUtils.LoadBannerAds(ParentsAttachmentExerciseSolutionActivity.this, 1, 4);
    }
    /**
     * One label per exercise, in list order, so the selected position indexes mExerciseData
     * directly.
     */
    private void initSpnExercise() {
        List<String> list = new ArrayList<String>();
        for(int i=0; i<mExerciseData.size();i++){
            list.add(mExerciseData.get(i).get(ApiGetClassAttachmentExercise.KEY_exercise));
        }
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(ParentsAttachmentExerciseSolutionActivity.this, R.layout.spinner_dropdown_item, list);
        dataAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spnExercise.setAdapter(dataAdapter);
    }
    /**
     * Builds a numbered block, one exercise per line: two exercises "A" and "B" give
     * "(1)A\n(2)B\n". An empty list would return null, but onCreate only calls this when the list
     * is non-empty.
     */
    private String getExercise() {
        String mExercise = null;
        for (int i=0;i<mExerciseData.size();i++){
            if(i==0) {
                mExercise = "(" + (i + 1) + ")" + mExerciseData.get(i).get(ApiGetClassAttachmentExercise.KEY_exercise) + "\n";
            }
            else {

                mExercise += "(" + (i + 1) + ")" + mExerciseData.get(i).get(ApiGetClassAttachmentExercise.KEY_exercise) + "\n";
            }
        }
        return mExercise;

    }
    /**
     * Runs the fetch when online; offline it shows an indefinite snackbar whose RETRY calls this
     * method again, so the check repeats on every retry.
     */
    private void getAttachmentSolution() {
        if (connectionDetector.isConnectingToInternet()) {
            new attachmentSolutionGetter().execute();
        } else {

            // Dismissing the previous snackbar keeps at most one indefinite snackbar on screen.
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(rlParent, "No Internet Connection  !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getAttachmentSolution();
                }
            });
            View sbView = snackbar.getView();
            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(sbView);
            snackbar.show();
        }
    }
    /**
     * Fetches the solution list for the current student, attachment and exercise off the UI thread
     * and shows or hides the already-attached section when done.
     */
    private class attachmentSolutionGetter extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The loader is made non-cancelable so the user cannot act on stale fields while
            // mSolution is being replaced.
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);

            // STUDENT_ID is refreshed only for a logged-in session; otherwise it keeps its
            // previous value, which is null on a fresh instance.
            SCHOOL_CODE = sessionManager.getSchoolCode();
            HashMap<String, String> user = new HashMap<String, String>();
            if(sessionManager.isLoggedIn()){
                user = sessionManager.getUserDetails();
                STUDENT_ID = user.get(SessionManager.KEY_student_enrollment_no);
            }
        }
        @Override
        protected String doInBackground(String... f_url) {
            ApiGetAttachmentSolution apiGetAttachmentSolution = new ApiGetAttachmentSolution(ParentsAttachmentExerciseSolutionActivity.this);
            // If the API call throws a JSONException, mSolution stays as this cleared list and
            // onPostExecute hides the section as it does for an empty result.
            mSolution.clear();
            try {
                // The list is replaced on the background thread and first read again in
                // onPostExecute on the UI thread.
                mSolution = apiGetAttachmentSolution.getAttachmentSolution(STUDENT_ID,ATTACHMENT_ID,EXERCISE_ID,SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();
            // A null or empty result hides both the label and the block holding the download
            // controls.
            if (mSolution != null && !mSolution.isEmpty()) {
                displaySolution();
                tvAlreadyAttached.setVisibility(View.VISIBLE);
                llAlreadyAtached.setVisibility(View.VISIBLE);
            } else {
                tvAlreadyAttached.setVisibility(View.GONE);
                llAlreadyAtached.setVisibility(View.GONE);
            }

        }

    }

    /**
     * Shows the first solution's image and sets the download controls from whether its file
     * already exists in the download folder.
     */
    private void displaySolution() {
        String url = mSolution.get(0).get(ApiGetAttachmentSolution.KEY_solution_img);
        // Both memory policies skip the in-memory cache for reading and writing, so each call
        // loads the image again instead of showing a cached copy; the callbacks ignore success and
        // failure.
        Picasso.with(getApplicationContext())
                .load(url)
                .placeholder(R.drawable.placeholder)
                .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                .into(ivIcon, new Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError() {

                    }
                });
        String FILE_NAME = mSolution.get(0).get(ApiGetAttachmentSolution.KEY_document_name);
        String path = Environment.getExternalStorageDirectory() + "/" + "EduOK" + "/" + FILE_NAME;
        File imageFile = new File(path);
        //// Process to download or open
        if (imageFile.exists()) {
            btnDownloadNow.setText(TAG_OPEN);
            tvDownloadStatus.setText("Downloaded");
            btnReDownload.setVisibility(View.VISIBLE);
        } else {
            btnDownloadNow.setText(TAG_DOWNLOAD_NOW);
            tvDownloadStatus.setText("Not Downloaded");
            btnReDownload.setVisibility(View.GONE);
        }
        tvDownloadDir.setText("/EduOK/");
    }

    /**
     * Binds every view field used by this class; views from the bottom sheet are bound separately
     * in BottomSheetDialogAlert.
     */
    private void FindView() {
        rlParent = (RelativeLayout)findViewById(R.id.rl_parents_parents_homework_solutions);
        btnAttach = (Button)findViewById(R.id.btn_attach_file_parents_homework_solutions);
        btnSubmit = (Button)findViewById(R.id.btn_submit_parents_homework_solutions);
        tvFileName = (TextView)findViewById(R.id.tv_file_name_parents_homework_solutions);
        ivPreview = (ImageView)findViewById(R.id.iv_preview_parents_homework_solutions);
        progressBar = (ProgressBar)findViewById(R.id.progressBar_parents_homework_solution);
        txtPercentage = (TextView)findViewById(R.id.txtPercentage_parents_homework_solution);
        ivIcon= (ImageView)findViewById(R.id.iv_file_icon_parent_homework_solution);
        btnDownloadNow= (Button)findViewById(R.id.btn_download_parent_homework_solution);
        btnReDownload= (Button)findViewById(R.id.btn_redownload_parent_homework_solution);
        tvDownloadDir= (TextView) findViewById(R.id.tv_download_directory_parent_homework_solution);
        tvDownloadStatus= (TextView) findViewById(R.id.tv_download_status_parent_homework_solution);
        progressBar_circular = (ProgressBar)findViewById(R.id.progressBar_circular_parent_homework_solution);
        txtPercentage_circular = (TextView)findViewById(R.id.tv_progress_txt_circular_parent_homework_solution);
        tvBrowse = (TextView) findViewById(R.id.tv_browse_directory_parent_homework_solution);
        tvAlreadyAttached = (TextView) findViewById(R.id.tv_already_attached_solution_parent_homework_solution);
        llAlreadyAtached = (LinearLayout)findViewById(R.id.ll_already_attached_solution_parent_homework_solution);
        tvAssignedExercise = (TextView)findViewById(R.id.tv_assigned_homework_parents_homework_solutions);
        spnExercise = (Spinner)findViewById(R.id.spn_exercise_parents_attachment_solution);
        tvExercisePreview = (TextView)findViewById(R.id.tv_preview_attachment_exercise_solution);
    }
    /**
     * Creates a new bottom sheet on each tap and keeps it in the field so onActivityResult can
     * dismiss it when the gallery or camera returns.
     */
    private void BottomSheetDialogAlert() {
        dialog = new BottomSheetDialog(ParentsAttachmentExerciseSolutionActivity.this);
        View view = View.inflate(getApplicationContext(), R.layout.bottomsheet_select_media, null);

        ivGalleryBottomSheet = (ImageView) view.findViewById(R.id.iv_gallery_bottomsheet);
        ivCameraBottomSheet = (ImageView) view.findViewById(R.id.iv_camera_bottomsheet);

        dialog.setContentView(view);
        dialog.show();
        ivGalleryBottomSheet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getImageFromGallery();
            }
        });
        ivCameraBottomSheet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                captureImageFromCamera();
            }
        });

    }
    /**
     * Launching gallery to pick an image
     */
    private void getImageFromGallery() {
        // Read and write are requested together, but onRequestPermissionsResult checks only the
        // first result, the read grant, before opening the picker.
        int hasReadExternalStoragePermission = ActivityCompat.checkSelfPermission(ParentsAttachmentExerciseSolutionActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE);

        if (hasReadExternalStoragePermission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(ParentsAttachmentExerciseSolutionActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_PICK_IMAGE_FROM_GALLERY);
        } else {
            Intent pickImage = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(pickImage, REQUEST_PICK_IMAGE_FROM_GALLERY);
        }
    }

    /**
     * Without CAMERA this only requests the three permissions; onRequestPermissionsResult has no
     * branch for this code, so the user taps the camera option again after granting.
     */
    private void captureImageFromCamera() {
        int hasCameraPermission = ActivityCompat.checkSelfPermission(ParentsAttachmentExerciseSolutionActivity.this, Manifest.permission.CAMERA);

        if (hasCameraPermission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(ParentsAttachmentExerciseSolutionActivity.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, CAMERA_CAPTURE_IMAGE_REQUEST_CODE);
        } else {
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            // The URI is kept in fileUri because the capture result carries no data;
            // onActivityResult reads its path and onSaveInstanceState preserves it.
            fileUri = imageUtils.getOutputMediaFileUri(1);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
            cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            // start the image capture Intent
            startActivityForResult(cameraIntent, CAMERA_CAPTURE_IMAGE_REQUEST_CODE);
        }
    }

    /// Handling the runtime permission
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the gallery request continues its action after a grant; a denied storage write gets
        // an explanatory toast and a grant starts nothing.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == REQUEST_PICK_IMAGE_FROM_GALLERY) {
            // Index 0 is READ_EXTERNAL_STORAGE, the first permission requested by
            // getImageFromGallery.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent pickImage = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(pickImage, REQUEST_PICK_IMAGE_FROM_GALLERY);
            }
        }
        else if (requestCode == REQUEST_WRITE_STORAGE) {
            // The message is shown only when the write permission is denied or the result array is
            // empty.
            if (!(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                Toast.makeText(
                        ParentsAttachmentExerciseSolutionActivity.this,
                        "The app was not allowed to write to your storage. Hence, it cannot function properly. Please consider granting it this permission",
                        Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the restore in onCreate so the pending camera output path survives
        // recreation.
        outState.putParcelable("file_uri", fileUri);
    }

    /**
     * Receiving activity result method will be called after closing the camera
     * */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any returning result closes the media bottom sheet first, whichever branch runs after.
        super.onActivityResult(requestCode, resultCode, data);
        if (dialog != null) {
            dialog.dismiss();
        }
        // if the result is capturing Image
        if (requestCode == CAMERA_CAPTURE_IMAGE_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {

                // successfully captured the image
                FILE_PATH = fileUri.getPath();

                if (FILE_PATH !=null){
                    imageUtils.setImage(ivPreview,FILE_PATH);
                    tvFileName.setText(FILE_PATH);
                    FLAG_IMAGE_SELECTED =true;
                }
                else {
                    Toast.makeText(getApplicationContext(), "Sorry, file path is missing!", Toast.LENGTH_LONG).show();
                }

            } else if (resultCode == RESULT_CANCELED) {
                // user cancelled Image capture
                Toast.makeText(getApplicationContext(),
                        "User cancelled image capture", Toast.LENGTH_SHORT)
                        .show();
            } else {
                // failed to capture image
                Toast.makeText(getApplicationContext(),
                        "Sorry! Failed to capture image", Toast.LENGTH_SHORT)
                        .show();
            }
        }  else if (requestCode == REQUEST_PICK_IMAGE_FROM_GALLERY) {
            // if the result is picking an image from gallery

            if (resultCode == RESULT_OK) {
                if (data != null) {
                    Uri selectedImage = data.getData();

                    // The content URI from the picker is turned into a file path by reading the
                    // DATA column of the first row; a null path falls to the "file path is
                    // missing" toast.
                    String[] filePathColumn = { MediaStore.Images.Media.DATA };

                    Cursor cursor = getContentResolver().query(selectedImage,filePathColumn, null, null, null);
                    cursor.moveToFirst();

                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    String picturePath = cursor.getString(columnIndex);
                    cursor.close();
                    FILE_PATH = picturePath;

                    if (FILE_PATH !=null){
                        imageUtils.setImage(ivPreview,FILE_PATH);
                        tvFileName.setText(FILE_PATH);
                        FLAG_IMAGE_SELECTED =true;
                    }
                    else {
                        Toast.makeText(getApplicationContext(), "Sorry, file path is missing!", Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
    }

    /**
     * Requires a chosen image, then follows the same online check and RETRY snackbar as
     * getAttachmentSolution.
     */
    private void uploadToServer() {
        if (FILE_PATH == null) {
            Toast.makeText(getApplicationContext(), "Please select an image first", Toast.LENGTH_SHORT).show();
            return;
        }
        if (connectionDetector.isConnectingToInternet()) {

            new UploadFileToServer().execute();

        } else {

            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(rlParent, "No Internet Connection  !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    uploadToServer();
                }
            });
            View sbView = snackbar.getView();
            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(sbView);
            snackbar.show();

        }
    }

    /**
     * The fourteen values are spaced evenly across 700 ms, about 54 ms apart, so the view moves
     * between positions near 0 and ±25 pixels and ends back at 0.
     */
    private void shakeAnimation(View sbView) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(sbView, "translationX", 0, 0.1f,
                -25, 0.26f,
                25, 0.42f,
                -25, 0.58f,
                25, 0.74f,
                -25, 0.9f, 1f, 0);

        objectAnimator.setDuration(mDuration);
        objectAnimator.start();
    }
    ////Download Folder Open
    public void openFolder() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        Uri uri = Uri.parse(Environment.getExternalStorageDirectory().getPath() + File.separator + "/EduOK/"
                + File.separator);
        intent.setDataAndType(uri, "*/*");
        startActivity(Intent.createChooser(intent, "Open folder"));
    }
    /**
     * The final parameter lets the RETRY action repeat the same URL.
     */
    private void downloadFile(final String file_url) {
        if (connectionDetector.isConnectingToInternet()) {
            new DownloadFileFromURL().execute(file_url);
        } else {
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    downloadFile(file_url);
                }
            });
            View sbView = snackbar.getView();
            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(sbView);
            snackbar.show();
        }
    }
    ///// Background Asynchronous Task to download file/////
    class DownloadFileFromURL extends AsyncTask<String, String, String> {
        boolean mFLAG_ERROR = false;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The button label is replaced by a progress message, which matches neither tag, so
            // taps on it during the download do nothing.
            progressBar_circular.setProgress(0);
            progressBar_circular.setVisibility(View.VISIBLE);
            btnReDownload.setVisibility(View.GONE);
            progressBar_circular.setProgress(0);
            txtPercentage_circular.setText("0%");
            btnDownloadNow.setText("Downloading file.....please wait");
        }
        @Override
        protected String doInBackground(String... f_url) {
            int count;
            InputStream input = null;
            OutputStream output = null;
            File outputFile = null;
            try {
                URL url = new URL(f_url[0]);
                URLConnection connection = url.openConnection();
                connection.connect();
                // getting file length
                int lenghtOfFile = connection.getContentLength();

                //file path to save file
                File folder = new File(Environment.getExternalStorageDirectory() + "/EduOK/");
                if (!folder.exists()) {
                    folder.mkdirs();
                }
                // FILE_NAME is the field set by the click handler just before this task started.
                outputFile = new File(folder, FILE_NAME);
                String folderPath = folder.getCanonicalPath() + File.separator;
                // Compares canonical paths: a name such as "../x.pdf" resolves outside the folder,
                // fails the prefix test and goes to the error path before any file is opened.
                if (!outputFile.getCanonicalPath().startsWith(folderPath)) {
                    throw new IOException("Invalid file name");
                }
                // input stream to read file - with 8k buffer
                input = new BufferedInputStream(url.openStream(), 8192);
                // Output stream to write file
                output = new FileOutputStream(outputFile);

                byte data[] = new byte[1024];

                long total = 0;

                while ((count = input.read(data)) != -1) {
                    total += count;
                    // publishing the progress....
                    // After this onProgressUpdate will be called
                    if (lenghtOfFile > 0) {
                        // total is a long, so the product cannot overflow; for 512000 of 1024000
                        // bytes, 51200000 / 1024000 gives "50".
                        publishProgress("" + (int) ((total * 100) / lenghtOfFile));
                    }

                    // writing data to file
                    output.write(data, 0, count);
                }
                // flushing output
                output.flush();
                // closing streams
                output.close();
                input.close();

            } catch (Exception e) {
                // Any failure, including a bad URL, the path check or an I/O error, ends here and
                // sets the flag; the streams are closed and a partial file is removed below.
                mFLAG_ERROR = true;
            } finally {
                // Each close is attempted on its own so a failure on one does not skip the other.
                try {
                    if (output != null) output.close();
                } catch (IOException ignored) {
                }
                try {
                    if (input != null) input.close();
                } catch (IOException ignored) {
                }
                // A partial file is deleted only when the output was opened; failures before that
                // point, such as a bad URL or the path check, leave nothing to delete.
                if (mFLAG_ERROR && output != null) {
                    outputFile.delete();
                }
            }
            return null;
        }
        /**
         * Updating progress bar
         */
        @Override
        protected void onProgressUpdate(String... progress) {
            // setting progress percentage
            progressBar_circular.setProgress(Integer.parseInt(progress[0]));
            // progress[0] is the whole-number percent string from doInBackground, parsed back for
            // the bar.
            txtPercentage_circular.setText(progress[0] + "%");
        }

        /**
         * After completing background task
         **/
        @Override
        protected void onPostExecute(String file_url) {
            // On failure the labels are recomputed from disk, the same way displaySolution does,
            // so an earlier complete copy still shows Open.
            if (mFLAG_ERROR) {
                Toast.makeText(ParentsAttachmentExerciseSolutionActivity.this, "Error in downloading", Toast.LENGTH_LONG).show();

                String FILE_NAME = mSolution.get(0).get(ApiGetAttachmentSolution.KEY_document_name);
                String path = Environment.getExternalStorageDirectory() + "/" + "EduOK" + "/" + FILE_NAME;
                File imageFile = new File(path);
                //// Process to download or open
                if (imageFile.exists()) {
                    btnDownloadNow.setText(TAG_OPEN);
                    tvDownloadStatus.setText("Downloaded");
                    btnReDownload.setVisibility(View.VISIBLE);
                } else {
                    btnDownloadNow.setText(TAG_DOWNLOAD_NOW);
                    tvDownloadStatus.setText("Not Downloaded");
                    btnReDownload.setVisibility(View.GONE);
                }
            } else {
                Toast.makeText(ParentsAttachmentExerciseSolutionActivity.this, "Successfully Downloaded", Toast.LENGTH_LONG).show();
                // Starts this activity again with the same extras so onCreate refetches and shows
                // Open; the spinner starts again at the first exercise rather than the one that
                // was selected.
                Intent intent = new Intent(ParentsAttachmentExerciseSolutionActivity.this, ParentsAttachmentExerciseSolutionActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("CLASS_ID", CLASS_ID);
                intent.putExtra("SECTION_ID", SECTION_ID);
                intent.putExtra("ATTACHMENT_ID", ATTACHMENT_ID);
                intent.putExtra("EXERCISE",mExerciseData);
                startActivity(intent);

            }

        }
    }
    //// Asynchronous Task to upload file on server ////
    private class UploadFileToServer extends AsyncTask<Void, Integer, String> {
        @Override
        protected void onPreExecute() {
            // setting progress bar to zero
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setProgress(0);
            super.onPreExecute();
            // Making request parameters Encoded
            try {
                // A failed encoding leaves the field unchanged; UTF-8 is always available, so the
                // catch does not run in practice.
                EXERCISE_SOLUTION = URLEncoder.encode(EXERCISE_SOLUTION,"utf-8");
                REMARK = URLEncoder.encode(REMARK,"utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // As in attachmentSolutionGetter, STUDENT_ID is refreshed only for a logged-in
            // session.
            SCHOOL_CODE = sessionManager.getSchoolCode();
            HashMap<String, String> user = new HashMap<String, String>();
            if(sessionManager.isLoggedIn()){
                user = sessionManager.getUserDetails();

                STUDENT_ID = user.get(SessionManager.KEY_student_enrollment_no);
            }

        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            // Making progress bar visible
            progressBar.setVisibility(View.VISIBLE);
            // updating progress bar value
            progressBar.setProgress(progress[0]);
            // updating percentage value
            txtPercentage.setText(String.valueOf(progress[0]) + "%");
        }

        @Override
        protected String doInBackground(Void... params) {
            return uploadFile();
        }

        /**
         * Runs on the background thread; the part names are the form fields the upload endpoint
         * reads.
         */
        @SuppressWarnings("deprecation")
        private String uploadFile() {
            String responseString = null;
            HttpClient httpClient = new DefaultHttpClient();
            HttpPost httpPost = new HttpPost(Config.ATTACHMENT_SOLUTION_UPLOAD_URL);
            try {
                AndroidMultiPartEntity entity = new AndroidMultiPartEntity(
                        new AndroidMultiPartEntity.ProgressListener() {

                            @Override
                            public void transferred(long num) {
                                // Percent of the whole body sent so far: 250000 of 1000000 bytes
                                // gives 25; the float division keeps fractions before the cast.
                                publishProgress((int) ((num / (float) totalSize) * 100));
                            }
                        });

                File sourceFile = new File(FILE_PATH);

                // Adding file data to http body
                entity.addPart("image", new FileBody(sourceFile));
                // Extra parameters to pass to server
                entity.addPart("school_code", new StringBody(SCHOOL_CODE));
                entity.addPart("attachment_id", new StringBody(ATTACHMENT_ID));
                entity.addPart("exercise_id", new StringBody(EXERCISE_ID));
                entity.addPart("solution", new StringBody(EXERCISE_SOLUTION));
                entity.addPart("remark", new StringBody(REMARK));
                entity.addPart("session_id", new StringBody(SESSION_ID));
                entity.addPart("student_id", new StringBody(STUDENT_ID));
                entity.addPart("class_id", new StringBody(CLASS_ID));
                entity.addPart("section_id", new StringBody(SECTION_ID));
                // totalSize must be set before execute, since transferred is called while execute
                // writes the body.
                totalSize = entity.getContentLength();
                httpPost.setEntity(entity);
                HttpResponse response = httpClient.execute(httpPost);
                HttpEntity httpEntity = response.getEntity();
                int statusCode = response.getStatusLine().getStatusCode();
                // Only a 200 response body is returned as-is; other statuses and exceptions
                // produce plain text that fails JSON parsing in onPostExecute, so api_remark stays
                // null there.
                if (statusCode == 200) {
                    // Server response
                    responseString = EntityUtils.toString(httpEntity);
                } else {
                    responseString = "Error occurred! Http Status Code: "
                            + statusCode;
                }
            } catch (ClientProtocolException e) {
                responseString = e.toString();
            } catch (IOException e) {
                responseString = e.toString();
            }
            return responseString;
        }

        @Override
        protected void onPostExecute(String result) {
            Log.e("TAG", "Response from server: " + result );
            customProgressLoader.dismiss();

            // A null result shows a generic message; otherwise the body is parsed as JSON with
            // "api_status" and "api_remark" fields.
            if (result !=null) {
                JSONObject jObj = null;
                try {
                    jObj = new JSONObject(result);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String api_status = null;
                if (jObj != null) {
                    try {
                        api_status = jObj.getString("api_status");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // "OK", compared ignoring case, is the only success value; it restarts the screen
                // with the same extras so the newly stored solution is fetched.
                if(api_status != null && api_status.equalsIgnoreCase("OK")){
                    Toast.makeText(ParentsAttachmentExerciseSolutionActivity.this, "Successfully Uploaded", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(ParentsAttachmentExerciseSolutionActivity.this, ParentsAttachmentExerciseSolutionActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("CLASS_ID", CLASS_ID);
                    intent.putExtra("SECTION_ID", SECTION_ID);
                    intent.putExtra("ATTACHMENT_ID", ATTACHMENT_ID);
                    intent.putExtra("EXERCISE",mExerciseData);
                    startActivity(intent);
                }
                else{
                    String api_remark = null;
                    if (jObj != null) {
                        try {
                            api_remark = jObj.getString("api_remark");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // Shows the server's explanation; it is null when the body was not JSON or had
                    // no "api_remark".
                    Toast.makeText(ParentsAttachmentExerciseSolutionActivity.this,api_remark , Toast.LENGTH_SHORT).show();
                }

            }
            else {
                Toast.makeText(ParentsAttachmentExerciseSolutionActivity.this, "something is wrong !!!", Toast.LENGTH_SHORT).show();
            }

            super.onPostExecute(result);
        }

    }
    /**
     * The toolbar's up arrow finishes this screen instead of navigating to a parent activity.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch(id) {
            case android.R.id.home: {
                finish();
                break;
            }
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Back finishes the screen and returns true so the default back handling does not run as well.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;

        }

        return super.onKeyDown(keyCode, event);
    }
}
