/*
 * Lets a parent see the homework assigned to a class on one date, pick one item, check whether a
 * solution file exists for it, download or open that file, and upload a photo as the solution.
 * onCreate reads the class, section, subject, date and homework list from the launching intent.
 * Choosing a spinner item sets HOMEWORK_ID and SESSION_ID and starts homeworkSolutionGetter, whose
 * result in mSolution drives displaySolution and the two download buttons. A gallery or camera
 * image sets FILE_PATH, which UploadFileToServer posts as a multipart form together with the
 * intent and session identifiers. After a successful upload or download, the activity starts
 * itself again with the same extras.
 */
package com.belveria.apps.codegenius.pizero_eduok.parents;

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

import calvora.ApiGetHomeworkSolution;
import calvora.ApiGetParticularClassHomeWork;

/**
 * All fields below are shared between the UI thread and the three AsyncTask subclasses. Values
 * such as HOMEWORK_ID, FILE_PATH and FILE_NAME are set on the UI thread before a task starts and
 * are then read inside doInBackground.
 */
public class ParentsHomeworkSolutionActivity extends AppCompatActivity {

    static private final int REQUEST_CROP_IMAGE = 105;
    /**
     * Length in milliseconds of the snackbar shake in shakeAnimation. DURATION is a static
     * constant, so it already holds 700 when this instance field is set.
     */
    protected long mDuration = DURATION;
    RelativeLayout rlParent;
    Snackbar snackbar;
    Functions functions;
    SessionManager sessionManager;
    ConnectionDetector connectionDetector;
    CustomProgressDialog customProgressDialog;
    private static final int DURATION = 700;
    /**
     * Filled from the launching intent in onCreate, except HOMEWORK_ID, which changes with each
     * spinner selection. All of them are sent as form fields by uploadFile and passed on again
     * when the activity restarts itself.
     */
    String CLASS_NAME, CLASS_ID, SECTION_NAME, SECTION_ID, SUBJECT_ID, SUBJECT_NAME, HOMEWORK_DATE, HOMEWORK_ID;
    /**
     * SCHOOL_CODE and STUDENT_ID are read again from SessionManager in each task's onPreExecute.
     * STUDENT_ID is updated only while logged in, so otherwise it keeps its earlier value, which
     * may be null. SESSION_ID comes from the selected homework item.
     */
    String SCHOOL_CODE, STUDENT_ID, SESSION_ID;
    TextView tvHomeworkDate,tvAssignedHomework;
    Button btnAttach, btnSubmit;
    BottomSheetDialog dialog;
    public ImageView ivIcon;
    ImageView ivGalleryBottomSheet, ivCameraBottomSheet, ivPreview;
    TextView tvFileName;
    Boolean FLAG_IMAGE_SELECTED = false;
    ImageUtils imageUtils;
    CustomProgressLoader customProgressLoader;
    ProgressBar progressBar,progressBar_circular;
    /**
     * Byte length of the multipart body. uploadFile sets it before sending, and the progress
     * listener divides by it.
     */
    long totalSize = 0;
    TextView txtPercentage,txtPercentage_circular;
    Button btnDownloadNow,btnReDownload;
    TextView tvDownloadDir;
    private static String file_url;
    TextView tvDownloadStatus;
    String FILE_NAME;
    TextView tvBrowse;
    /**
     * Where the camera app writes the captured photo. It is saved in onSaveInstanceState and
     * restored in onCreate, so onActivityResult can still find the photo if the activity was
     * recreated while the camera was in front.
     */
    private Uri fileUri;
    Uri CROPPED_OUTPUT_URI;
    /**
     * Stays null until a gallery or camera image resolves to a path. While it is null,
     * uploadToServer shows a toast and sends nothing.
     */
    private String FILE_PATH = null;
    LinearLayout llAlreadyAtached;
    TextView tvAlreadyAttached;
    /**
     * Sent as the homework_solution and remark form fields. UploadFileToServer URL-encodes them in
     * place before each upload.
     */
    String HOMEWORK_SOLUTION = "";
    String REMARK = "";
    private static final int REQUEST_WRITE_STORAGE = 112 ;
    Spinner spnHomework;
    /**
     * One map per assigned homework item, in the order received. Spinner positions index directly
     * into this list.
     */
    ArrayList<HashMap<String,String>> mHomeWorkData = new ArrayList<HashMap<String, String>>();
    /**
     * Replaced by each solution fetch. Only entry 0 is read, for the file URL and the document
     * name.
     */
    ArrayList<HashMap<String,String>> mSolution = new ArrayList<HashMap<String, String>>();
    /**
     * Labels placed on btnDownloadNow. The click handler compares the current label against these,
     * ignoring case, to decide between downloading and opening.
     */
    String TAG_OPEN = "Open";
    String TAG_DOWNLOAD_NOW = "Download Now";
    String TAG_NO = "No";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parents_homework_solution);

        connectionDetector = new ConnectionDetector(getApplicationContext());
        functions = new Functions(getApplicationContext());
        customProgressDialog = new CustomProgressDialog(this);
        customProgressLoader = new CustomProgressLoader(this);
        imageUtils = new ImageUtils(this);
        sessionManager = new SessionManager(getApplicationContext());
        // Restores the camera target first, because onActivityResult can arrive straight after a
        // recreation, before any new capture has set it.
        if (savedInstanceState != null) {
            fileUri = savedInstanceState.getParcelable("file_uri");
        }

        // Must run after setContentView and before any view field below is used, or those fields
        // are still null.
        FindView();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        Intent intent = getIntent();
        CLASS_NAME = intent.getStringExtra("CLASS_NAME");
        CLASS_ID = intent.getStringExtra("CLASS_ID");
        SECTION_NAME = intent.getStringExtra("SECTION_NAME");
        SECTION_ID = intent.getStringExtra("SECTION_ID");
        SUBJECT_ID = intent.getStringExtra("SUBJECT_ID");
        SUBJECT_NAME = intent.getStringExtra("SUBJECT_NAME");
        HOMEWORK_DATE = intent.getStringExtra("HOMEWORK_DATE");
        // Unchecked cast of the serialized list. It is null when the extra is missing.
        mHomeWorkData = (ArrayList<HashMap<String, String>>) intent.getSerializableExtra("HOMEWORK");


        // With a null or empty list, no spinner adapter is set and no solution fetch ever runs, so
        // the solution section keeps its layout defaults.
        if (mHomeWorkData != null && !mHomeWorkData.isEmpty()){
            String tvHomework = getHomework();
            tvAssignedHomework.setText(tvHomework);
            // Setting the adapter makes the spinner select position 0 and call onItemSelected.
            // That call fetches the solution for the first homework item without any tap.
            initSpnHomework();
        }

        tvHomeworkDate.setText("Homework Date:"+HOMEWORK_DATE);

        btnAttach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BottomSheetDialogAlert();
            }
        });


        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadToServer();
            }
        });

        tvDownloadDir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFolder();
            }
        });

        tvBrowse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFolder();
            }
        });


        btnDownloadNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The button label doubles as its state. displaySolution and the download error
                // path set it to TAG_DOWNLOAD_NOW or TAG_OPEN, depending on whether the file
                // exists on disk. Any other label, such as the progress message, does nothing.
                if (btnDownloadNow.getText().toString().equalsIgnoreCase(TAG_DOWNLOAD_NOW)) {
                    // When write permission is missing, this only requests it. The
                    // REQUEST_WRITE_STORAGE result does not start the download, so the user must
                    // tap again after granting.
                    boolean isStoragePermissionGranted;
                    isStoragePermissionGranted = (ContextCompat.checkSelfPermission(getApplicationContext(),
                            Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);

                    if (!isStoragePermissionGranted) {
                        ActivityCompat.requestPermissions(ParentsHomeworkSolutionActivity.this,
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                REQUEST_WRITE_STORAGE);
                    } else {
                        // FILE_NAME is stored in a field because DownloadFileFromURL reads it on
                        // its background thread to name the output file.
                        file_url = mSolution.get(0).get(ApiGetHomeworkSolution.KEY_homework_solution_img);
                        FILE_NAME = mSolution.get(0).get(ApiGetHomeworkSolution.KEY_document_name);
                        downloadFile(file_url);
                    }

                }
                else if (btnDownloadNow.getText().toString().equalsIgnoreCase(TAG_OPEN)) {

                    String file_name = mSolution.get(0).get(ApiGetHomeworkSolution.KEY_document_name);
                    // Same local path that displaySolution checks. The Open label appears only
                    // when this file already exists.
                    String inputpath = Environment.getExternalStorageDirectory() + "/EduOK/" + file_name;
                    File file = new File(inputpath);

                    file_url = mSolution.get(0).get(ApiGetHomeworkSolution.KEY_homework_solution_img);

                    // The MIME type is guessed from the URL's extension. For example, a URL ending
                    // in ".pdf" gives "pdf" and then "application/pdf". An unknown extension gives
                    // a null type.
                    final String extension = MimeTypeMap.getFileExtensionFromUrl(file_url);
                    String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);

                    Intent intent = new Intent();
                    intent.setAction(android.content.Intent.ACTION_VIEW);


                    // Wraps the file in a content URI under the authority packageName +
                    // ".fileprovider" and grants the viewer read access. onActivityResult does
                    // nothing for request code 10 except dismiss the bottom sheet.
                    intent.setDataAndType(FileProvider.getUriForFile(ParentsHomeworkSolutionActivity.this, getPackageName() + ".fileprovider", file), mimeType);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivityForResult(intent, 10);



                }
            }
        });


        // Downloads the file again even when it already exists. It checks write permission in the
        // same way but ignores the btnDownloadNow label.
        btnReDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                boolean isStoragePermissionGranted;
                isStoragePermissionGranted = (ContextCompat.checkSelfPermission(getApplicationContext(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);

                if (!isStoragePermissionGranted) {
                    ActivityCompat.requestPermissions(ParentsHomeworkSolutionActivity.this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            REQUEST_WRITE_STORAGE);
                } else {
                    file_url = mSolution.get(0).get(ApiGetHomeworkSolution.KEY_homework_solution_img);
                    FILE_NAME = mSolution.get(0).get(ApiGetHomeworkSolution.KEY_document_name);
                    downloadFile(file_url);
                }

            }
        });

        spnHomework.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position matches the index in mHomeWorkData, because initSpnHomework adds
                // the labels in list order.
                HOMEWORK_ID = mHomeWorkData.get(position).get(ApiGetParticularClassHomeWork.KEY_homework_id);
                SESSION_ID = mHomeWorkData.get(position).get(ApiGetParticularClassHomeWork.KEY_session_id);
                getHomeworkSolution();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        AdsUtils adsUtils = new AdsUtils();
        adsUtils.LoadBannerAds(this,1,4);
    }


    /**
     * Builds one spinner label per homework item from its homework text, keeping list order so
     * positions stay aligned with mHomeWorkData.
     */
    private void initSpnHomework() {

        List<String> list = new ArrayList<String>();

        for (int i = 0; i < mHomeWorkData.size(); i++){
            String tvHomework = mHomeWorkData.get(i).get(ApiGetParticularClassHomeWork.KEY_home_work);
            list.add(tvHomework);
        }

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(ParentsHomeworkSolutionActivity.this,R.layout.spinner_dropdown_item, list);
        dataAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spnHomework.setAdapter(dataAdapter);

    }

    /**
     * Joins every homework text into one numbered block. For example, items "Read" and "Write"
     * give "(1)Read\n(2)Write\n". It returns null for an empty list, but onCreate calls it only
     * for a non-empty one.
     */
    private String getHomework(){

        String content = null;

        for (int i = 0; i<mHomeWorkData.size(); i++){

            String tvAssignmentTxt = mHomeWorkData.get(i).get(ApiGetParticularClassHomeWork.KEY_home_work);

            if (i == 0){
                content = "("+(i+1)+")"+tvAssignmentTxt+"\n";
            }else {
                content = content+"("+(i+1)+")"+tvAssignmentTxt+"\n";
            }

        }

        return content;
    }


    /**
     * When online, it starts the fetch. When offline, it replaces any current snackbar with an
     * indefinite one whose RETRY action calls this method again. Dismissing the old snackbar first
     * keeps only one on screen.
     */
    private void getHomeworkSolution(){

        if (connectionDetector.isConnectingToInternet()) {

            new homeworkSolutionGetter().execute();
        } else {
            if (snackbar != null) {
                snackbar.dismiss();
            }

            snackbar = Snackbar.make(rlParent, "No Internet Connection  !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getHomeworkSolution();
                }
            });

            View sbView = snackbar.getView();
            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
            // Changing message text color
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            // Changing action button text color
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(sbView);
            snackbar.show();
        }


    }

    /**
     * Fetches the solution record for HOMEWORK_ID and shows or hides the already-attached section
     * depending on whether any record came back.
     */
    private class homeworkSolutionGetter extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // The loader is modal and not cancelable, so the user cannot change the spinner while
            // the fetch runs.
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);

            SCHOOL_CODE = sessionManager.getSchoolCode();
            HashMap<String,String> map = new HashMap<String, String>();
            if (sessionManager.isLoggedIn()) {
                map = sessionManager.getUserDetails();
                STUDENT_ID = map.get(SessionManager.KEY_student_enrollment_no);

            }
        }

        @Override
        protected String doInBackground(String... params) {

            ApiGetHomeworkSolution apiGetHomeworkSolution = new ApiGetHomeworkSolution(ParentsHomeworkSolutionActivity.this);
            // If the API throws JSONException, mSolution stays this cleared list. onPostExecute
            // then sees it as empty and hides the solution section.
            mSolution.clear();

            try {
                mSolution = apiGetHomeworkSolution.getHomeworkSolution(STUDENT_ID,HOMEWORK_ID,SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            customProgressLoader.dismiss();
            // A null or empty result hides both solution views. Only a non-empty result calls
            // displaySolution, which reads entry 0.
            if (mSolution != null && !mSolution.isEmpty()){

                displaySolution();
                tvAlreadyAttached.setVisibility(View.VISIBLE);
                llAlreadyAtached.setVisibility(View.VISIBLE);
            }else {
                tvAlreadyAttached.setVisibility(View.GONE);
                llAlreadyAtached.setVisibility(View.GONE);

            }

        }
    }


    /**
     * Precondition: mSolution has at least one entry. It shows the remote file as an icon and sets
     * the download controls from whether the local copy exists.
     */
    private void displaySolution(){

            String file_URL = mSolution.get(0).get(ApiGetHomeworkSolution.KEY_homework_solution_img);

            // Both memory policies skip Picasso's memory cache on read and on write, so each call
            // loads the URL again. The callbacks are empty, so load failures are not reported.
            Picasso.with(getApplicationContext())
                    .load(file_URL)
                    .placeholder(R.drawable.eduok_white_100) // optional
                    .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE) // optional
                    .into(ivIcon, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError() {

                        }
                    });

        String file_name = mSolution.get(0).get(ApiGetHomeworkSolution.KEY_document_name);
        String inputpath = Environment.getExternalStorageDirectory() + "/EduOK/" + file_name;
        File file = new File(inputpath);

        // The label set here is the state that btnDownloadNow's click handler reads. An existing
        // file shows Open plus a re-download button; otherwise it shows Download Now.
        if (file.exists()) {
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
     * Binds every view field from the activity layout. It must be called after setContentView.
     */
    private void FindView() {
        rlParent = (RelativeLayout) findViewById(R.id.rl_parents_parents_homework_solutions);
        btnAttach = (Button) findViewById(R.id.btn_attach_file_parents_homework_solutions);
        btnSubmit = (Button) findViewById(R.id.btn_submit_parents_homework_solutions);
        tvFileName = (TextView) findViewById(R.id.tv_file_name_parents_homework_solutions);
        ivPreview = (ImageView) findViewById(R.id.iv_preview_parents_homework_solutions);
        progressBar = (ProgressBar) findViewById(R.id.progressBar_parents_homework_solution);
        txtPercentage = (TextView) findViewById(R.id.txtPercentage_parents_homework_solution);
        ivIcon = (ImageView) findViewById(R.id.iv_file_icon_parent_homework_solution);
        btnDownloadNow = (Button) findViewById(R.id.btn_download_parent_homework_solution);
        btnReDownload = (Button) findViewById(R.id.btn_redownload_parent_homework_solution);
        tvDownloadDir = (TextView) findViewById(R.id.tv_download_directory_parent_homework_solution);
        tvDownloadStatus = (TextView) findViewById(R.id.tv_download_status_parent_homework_solution);
        progressBar_circular = (ProgressBar) findViewById(R.id.progressBar_circular_parent_homework_solution);
        txtPercentage_circular = (TextView) findViewById(R.id.tv_progress_txt_circular_parent_homework_solution);
        tvBrowse = (TextView) findViewById(R.id.tv_browse_directory_parent_homework_solution);
        llAlreadyAtached = (LinearLayout) findViewById(R.id.ll_already_attached_solution_parent_homework_solution);
        tvAlreadyAttached = (TextView) findViewById(R.id.tv_already_attached_solution_parent_homework_solution);
        tvHomeworkDate = (TextView) findViewById(R.id.tv_homework_date_parents_homework_solutions);
        tvAssignedHomework = (TextView) findViewById(R.id.tv_assigned_homework_parents_homework_solutions);
        spnHomework = (Spinner) findViewById(R.id.spn_homework_parents_homework_solution);
    }




    /**
     * Creates a new bottom sheet on each tap and keeps it in dialog, so onActivityResult can
     * dismiss whichever sheet is showing when the picker or camera returns.
     */
    private void BottomSheetDialogAlert() {
        dialog = new BottomSheetDialog(this);
        View view = View.inflate(getApplicationContext(), R.layout.bottomsheet_select_media, null);
        ivGalleryBottomSheet = (ImageView) view.findViewById(R.id.iv_gallery_bottomsheet);
        ivCameraBottomSheet = (ImageView) view.findViewById(R.id.iv_camera_bottomsheet);
        dialog.setContentView(view);
        dialog.show();


        ivGalleryBottomSheet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getImageFromGallery();
            }
        });

        ivCameraBottomSheet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                captureImageFromCamera();
            }
        });

    }

    private static final int REQUEST_PICK_IMAGE_FROM_GALLERY = 101;

    /**
     * Without read permission, it asks for both read and write. onRequestPermissionsResult then
     * opens the picker when the first result, read, is granted.
     */
    private void getImageFromGallery() {

        if (ActivityCompat.checkSelfPermission(ParentsHomeworkSolutionActivity.this, android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_PICK_IMAGE_FROM_GALLERY);
        } else {
            startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_PICK_IMAGE_FROM_GALLERY);
        }
    }

    private static final int CAMERA_CAPTURE_IMAGE_REQUEST_CODE = 100;


    /**
     * fileUri is assigned before the permission check, so it is set and saved even when only a
     * permission request goes out. After a grant, the CAMERA_CAPTURE_IMAGE_REQUEST_CODE case does
     * nothing, so the user taps the camera icon again.
     */
    private void captureImageFromCamera() {

        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        fileUri = imageUtils.getOutputMediaFileUri(1);

        if (ActivityCompat.checkSelfPermission(ParentsHomeworkSolutionActivity.this, android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, CAMERA_CAPTURE_IMAGE_REQUEST_CODE);
        } else {
            // With EXTRA_OUTPUT, the camera app writes the full image to fileUri. That is why
            // onActivityResult reads the path from fileUri and not from the returned intent.
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
            cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivityForResult(cameraIntent, CAMERA_CAPTURE_IMAGE_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Request codes match those used by the gallery, camera and download permission requests.
        // An empty grant array means the request was cancelled.
        switch (requestCode) {

            case REQUEST_PICK_IMAGE_FROM_GALLERY:
                //If permission is denied then result is empty
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_PICK_IMAGE_FROM_GALLERY);
                }

                break;


            case CAMERA_CAPTURE_IMAGE_REQUEST_CODE:

                break;

            case REQUEST_WRITE_STORAGE:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // permission was granted
                } else {
                    // permission denied
                    Toast.makeText(this,
                            "The app was not allowed to write to your storage. Hence, it cannot function properly. Please consider granting it this permission",
                            Toast.LENGTH_LONG).show();
                }
        }

    }

    String mCurrentPhotoPath;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("file_uri", fileUri);
    }

    /**
     * The bottom sheet is dismissed for every result, before the request code is checked.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (dialog != null) {
            dialog.dismiss();
        }

        if (requestCode == CAMERA_CAPTURE_IMAGE_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {

                // Uses the URI saved before the capture, possibly restored from saved state. Its
                // path part becomes the file that uploadFile sends.
                FILE_PATH = fileUri.getPath();

                if (FILE_PATH != null) {
                    imageUtils.setImage(ivPreview, FILE_PATH);
                    tvFileName.setText(FILE_PATH);
                    FLAG_IMAGE_SELECTED = true;
                } else {
                    Toast.makeText(getApplicationContext(),
                            "Sorry, file path is missing!", Toast.LENGTH_LONG).show();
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
        } else if (requestCode == REQUEST_PICK_IMAGE_FROM_GALLERY && resultCode == RESULT_OK && null != data) {
            // Turns the picked content URI into a file path by reading the MediaStore DATA column,
            // because uploadFile needs a File and not a URI.
            Uri imageUri = data.getData();
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            // Get the cursor
            Cursor cursor = getContentResolver().query(imageUri, filePathColumn, null, null, null);
            // Move to first row
            cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            // The column may hold null for some picked items. The null check below then shows a
            // toast and leaves FILE_PATH null.
            String imageDecodableString = cursor.getString(columnIndex);
            cursor.close();
            FILE_PATH = imageDecodableString;
            if (FILE_PATH != null) {

                imageUtils.setImage(ivPreview, FILE_PATH);
                tvFileName.setText(FILE_PATH);
                FLAG_IMAGE_SELECTED = true;
            } else {
                Toast.makeText(getApplicationContext(),
                        "Sorry, file path is missing!", Toast.LENGTH_LONG).show();
            }


        }


    }





    /**
     * Needs an image path first. Then it uploads when online, or shows an indefinite snackbar
     * whose RETRY action calls this method again.
     */
    private void uploadToServer(){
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
            // Changing message text color
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            // Changing action button text color
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(sbView);
            snackbar.show();
        }

    }


    /**
     * Posts the chosen image and all identifying fields as multipart form data, shows a percentage
     * while sending, and reads a JSON status from the reply.
     */
    private class UploadFileToServer extends AsyncTask<Void, Integer, String> {

        @Override
        protected void onPreExecute() {

            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);

                // Resets the bar to zero so a second upload does not start from the last upload's
                // percentage.
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(0);

            super.onPreExecute();

            try {
                // Encodes in place, so each run encodes the current field value again.
                // UnsupportedEncodingException cannot occur for UTF-8 and is only printed.
                HOMEWORK_SOLUTION = URLEncoder.encode(HOMEWORK_SOLUTION, "utf-8");
                REMARK = URLEncoder.encode(REMARK, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            SCHOOL_CODE = sessionManager.getSchoolCode();
            HashMap<String,String> map = new HashMap<String, String>();
            if (sessionManager.isLoggedIn()) {
                map = sessionManager.getUserDetails();
                STUDENT_ID = map.get(SessionManager.KEY_student_enrollment_no);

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

        @SuppressWarnings("deprecation")
        private String uploadFile() {
            String responseString = null;

            HttpClient httpclient = new DefaultHttpClient();

                HttpPost httppost = new HttpPost(Config.HOMEWORK_SOLUTION_UPLOAD_URL);


            try {
                AndroidMultiPartEntity entity = new AndroidMultiPartEntity(
                        new AndroidMultiPartEntity.ProgressListener() {

                            @Override
                            public void transferred(long num) {
                                // Called while the body is being written. For example, 50000 bytes
                                // sent of a totalSize of 200000 gives 0.25 times 100, which is 25.
                                // Float division keeps fractions before the cast to int.
                                publishProgress((int) ((num / (float) totalSize) * 100));
                            }
                        });

                File sourceFile = new File(FILE_PATH);

                // Adding file data to http body
                entity.addPart("image", new FileBody(sourceFile));

                // Extra parameters sent to the server

                entity.addPart("school_code", new StringBody(SCHOOL_CODE));
                // Form field names read by the server. Each StringBody wraps the current field
                // value when the body is built.
                entity.addPart("homework_id", new StringBody(HOMEWORK_ID));
                entity.addPart("homework_solution", new StringBody(HOMEWORK_SOLUTION));
                entity.addPart("remark", new StringBody(REMARK));
                entity.addPart("session_id", new StringBody(SESSION_ID));
                entity.addPart("student_id", new StringBody(STUDENT_ID));
                entity.addPart("class_id", new StringBody(CLASS_ID));
                entity.addPart("section_id", new StringBody(SECTION_ID));
                entity.addPart("subject_id", new StringBody(SUBJECT_ID));
                entity.addPart("homework_date", new StringBody(HOMEWORK_DATE));

                // The length has to be measured after every part is added and before execute,
                // because the progress listener runs during execute and divides by it.
                totalSize = entity.getContentLength();
                httppost.setEntity(entity);

                // Making server call
                HttpResponse response = httpclient.execute(httppost);
                HttpEntity r_entity = response.getEntity();

                // A non-200 status and the exception texts below are plain strings, not JSON.
                // onPostExecute then gets no jObj and takes the failure branch.
                int statusCode = response.getStatusLine().getStatusCode();
                if (statusCode == 200) {
                    // Server response
                    responseString = EntityUtils.toString(r_entity);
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


                customProgressLoader.dismiss();

            // Any non-null result is parsed as JSON, and a parse failure leaves jObj null. Only
            // api_status equal to "OK", ignoring case, counts as success.
            if (result != null) {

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


                if (api_status != null && api_status.equalsIgnoreCase("OK")) {
                    Toast.makeText(ParentsHomeworkSolutionActivity.this, "Successfully Uploaded", Toast.LENGTH_SHORT).show();
                    // Starts this activity again with the same extras. CLEAR_TOP removes
                    // activities above an existing instance in the task, so the restarted screen
                    // can fetch the newly uploaded solution.
                    Intent intent = new Intent(ParentsHomeworkSolutionActivity.this, ParentsHomeworkSolutionActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("CLASS_NAME", CLASS_NAME);
                    intent.putExtra("CLASS_ID", CLASS_ID);
                    intent.putExtra("SECTION_NAME", SECTION_NAME);
                    intent.putExtra("SECTION_ID", SECTION_ID);
                    intent.putExtra("SUBJECT_ID", SUBJECT_ID);
                    intent.putExtra("SUBJECT_NAME", SUBJECT_NAME);
                    intent.putExtra("HOMEWORK_DATE", HOMEWORK_DATE);
                    intent.putExtra("HOMEWORK", mHomeWorkData);


                    startActivity(intent);
                } else {
                    // The failure toast shows the server's api_remark when the reply is JSON.
                    // Otherwise api_remark stays null.
                    String api_remark = null;
                    if (jObj != null) {
                        try {
                            api_remark = jObj.getString("api_remark");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    Toast.makeText(ParentsHomeworkSolutionActivity.this,api_remark, Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(ParentsHomeworkSolutionActivity.this,"something is wrong !!!", Toast.LENGTH_SHORT).show();
            }

            super.onPostExecute(result);
        }

    }

    /**
     * Animates translationX through keyframes spread evenly over mDuration. The view swings
     * between about -25 and 25 pixels and ends at 0, back in its resting position.
     */
    private void shakeAnimation(View view) {
        ObjectAnimator rotation = ObjectAnimator.ofFloat(view, "translationX",
                0f, 0.1f, -25f, 0.26f, 25f, 0.42f, -25f, 0.58f, 25f, 0.74f, -25f, 0.9f, 1.0f, 0f)
                .setDuration(mDuration);
        rotation.start();
    }

    /**
     * Opens a chooser for ACTION_GET_CONTENT, with any MIME type, on the download folder path. The
     * path is parsed without a scheme. With a root of "/sdcard", the string becomes
     * "/sdcard//EduOK//", because separators are added on both sides of the slashed folder name.
     */
    public void openFolder() {

        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        Uri uri = Uri.parse(android.os.Environment.getExternalStorageDirectory().getPath()
                + File.separator + "/EduOK/" + File.separator);
        i.setDataAndType(uri, "*/*");
        startActivity(Intent.createChooser(i, "Open folder"));


    }

    /**
     * Downloads when online. Offline, the RETRY action reruns this method with the same URL,
     * captured from the parameter.
     */
    private void downloadFile(String file_url) {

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
            // Changing message text color
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            // Changing action button text color
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(sbView);
            snackbar.show();
        }

    }


    /**
     * Saves the remote solution file into the download folder under FILE_NAME, showing a circular
     * percentage. On success it restarts the activity; on failure it restores the buttons.
     */
    class DownloadFileFromURL extends AsyncTask<String, String, String> {
        /**
         * Set on the background thread when anything fails. AsyncTask makes it visible to
         * onPostExecute on the UI thread.
         */
        boolean mFLAG_ERROR = false;
        /**
         * Before starting background thread
         * Show the circular progress bar
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            progressBar_circular.setProgress(0);
            progressBar_circular.setVisibility(View.VISIBLE);
            btnReDownload.setVisibility(View.GONE);


            progressBar_circular.setProgress(0);
            txtPercentage_circular.setText("0%");
            // While this label is shown, taps on btnDownloadNow match neither TAG_OPEN nor
            // TAG_DOWNLOAD_NOW and do nothing. This stops a second download from starting.
            btnDownloadNow.setText("Downloading file.....please wait");

        }

        /**
         * Downloading file in background thread
         */
        @Override
        protected String doInBackground(String... f_url) {

            int count;
            InputStream input = null;
            OutputStream output = null;
            File outputFile = null;
            try {
                URL url = new URL(f_url[0]);
                // This connection is used only to read the content length, which is -1 when the
                // server gives none. The bytes come from a second stream opened on the same URL.
                URLConnection conection = url.openConnection();
                conection.connect();

                int lenghtOfFile = conection.getContentLength();
                // download the file
                input = new BufferedInputStream(url.openStream(),
                        8192);

                // mkdirs creates the folder and any missing parents on first use. Its result is
                // not checked, so a failure shows up later as an exception when the file is
                // opened.
                File dir = new File(Environment.getExternalStorageDirectory() + "/EduOK/");

                if (!dir.exists()) {
                    dir.mkdirs();
                }

                outputFile = new File(dir, FILE_NAME);
                // FILE_NAME comes from the server. Canonicalising both paths rejects any name that
                // resolves outside the folder. For example, "../a.pdf" ends up in the parent
                // folder, fails the prefix test, and throws. The catch block then marks the
                // download as failed.
                if (!outputFile.getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator)) {
                    input.close();
                    throw new IOException("Invalid file name");
                }

                // Output stream
                output = new FileOutputStream(outputFile);




                byte data[] = new byte[1024];

                long total = 0;

                while ((count = input.read(data)) != -1) {
                    // Progress is computed from the running total against the length from the
                    // first connection, and only when the server sent one. Multiplying before dividing keeps whole percentages in
                    // integer maths; for example, 524288 bytes of 2097152 gives 52428800 / 2097152
                    // = 25.
                    total += count;
                    // publishing the progress....
                    // After this onProgressUpdate will be called
                    if (lenghtOfFile > 0) {
                        publishProgress("" + (int) ((total * 100) / lenghtOfFile));
                    }
                    //writing data to file
                    output.write(data, 0, count);
                }

                // flushing output
                output.flush();


                // closing streams
                output.close();
                input.close();

            } catch (Exception e) {
                // Any exception, including a malformed URL or the rejected file name, only sets
                // the flag. The user sees it in onPostExecute.
                mFLAG_ERROR = true;
            } finally {
                try {
                    if (output != null) output.close();
                } catch (IOException ignored) {
                }
                try {
                    if (input != null) input.close();
                } catch (IOException ignored) {
                }
                // A partial file is deleted only if its output stream was opened. When the name
                // check fails, output is still null, so no file is touched.
                if (mFLAG_ERROR && output != null) {
                    outputFile.delete();
                }
            }

            return null;
        }

        /**
         * Updating progress bar
         */
        protected void onProgressUpdate(String... progress) {
            // Progress arrives as a decimal string and is parsed back to an int for the bar.
            progressBar_circular.setProgress(Integer.parseInt(progress[0]));
            txtPercentage_circular.setText(progress[0] + "%");

        }

        /**
         * After completing background task
         * report the result and refresh the screen
         **/
        @Override
        protected void onPostExecute(String file_url) {


            // On failure, the label and status are reset from the disk. An earlier complete copy
            // still shows Open, and a missing file shows Download Now again.
            if (mFLAG_ERROR) {
                Toast.makeText(ParentsHomeworkSolutionActivity.this, "Error in downloading" , Toast.LENGTH_LONG).show();

                String file_name = mSolution.get(0).get(ApiGetHomeworkSolution.KEY_document_name);
                String inputpath = Environment.getExternalStorageDirectory() + "/EduOK/" + file_name;
                File file = new File(inputpath);

                if (file.exists()) {
                    btnDownloadNow.setText(TAG_OPEN);
                    tvDownloadStatus.setText("Downloaded");
                    btnReDownload.setVisibility(View.VISIBLE);
                } else {

                    btnDownloadNow.setText(TAG_DOWNLOAD_NOW);
                    tvDownloadStatus.setText("Not Downloaded");
                    btnReDownload.setVisibility(View.GONE);
                }


            }
            else {

                Toast.makeText(ParentsHomeworkSolutionActivity.this, "Sucessfully Downloaded", Toast.LENGTH_LONG).show();

                // Same restart as after an upload. The new screen finds the file on disk and shows
                // Open.
                Intent intent = new Intent(ParentsHomeworkSolutionActivity.this,ParentsHomeworkSolutionActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                intent.putExtra("CLASS_NAME", CLASS_NAME);

                intent.putExtra("CLASS_ID", CLASS_ID);

                intent.putExtra("SECTION_NAME", SECTION_NAME);

                intent.putExtra("SECTION_ID", SECTION_ID);

                intent.putExtra("SUBJECT_ID", SUBJECT_ID);

                intent.putExtra("SUBJECT_NAME", SUBJECT_NAME);

                intent.putExtra("HOMEWORK_DATE",HOMEWORK_DATE);

                intent.putExtra("HOMEWORK",mHomeWorkData);

                startActivity(intent);

            }


        }


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow finishes the activity. The switch has no break, so the item is
        // still passed to super.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity directly and returns true, which consumes the key so the
        // default back handling does not also run.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
