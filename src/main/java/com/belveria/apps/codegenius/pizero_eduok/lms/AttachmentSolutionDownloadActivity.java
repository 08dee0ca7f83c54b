/*
 * Shows the solution file attached to a class exercise, lets the user download it into the EduOK
 * folder on external storage, and opens it once it is there. onCreate reads the class, section,
 * attachment, student and exercise data from the launching intent and fills the exercise spinner.
 * Each spinner selection runs attachmentSolutionGetter in the background, which replaces mSolution
 * with the server rows. displaySolution then loads the preview image and sets the main button
 * label to "Open" or "Download Now", depending on whether a file with the solution's document name
 * already exists. The buttons and the download task all read the first row of mSolution, and a
 * successful download restarts this activity with the same extras.
 */
package com.belveria.apps.codegenius.pizero_eduok.lms;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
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
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;

import org.json.JSONException;

import utils.AdsUtils;
import utils.ImageUtils;

import calvora.ApiGetAttachmentSolution;
import calvora.ApiGetClassAttachmentExercise;

public class AttachmentSolutionDownloadActivity extends AppCompatActivity {
    Functions functions;
    Button btnDownloadNow, btnReDownload;
    public ImageView ivIcon;
    TextView tvFileName, tvDownloadDir, tvDownloadStatus, txtPercentage, txtPercentage_circular, tvBrowse, tvAlreadyAttached, tvHomeworkDate, tvAssignedHomework, tvSolutionPreview;
    RelativeLayout rlParent;
    ImageView ivPreview, ivGalleryBottomSheet, ivCameraBottomSheet;
    BottomSheetDialog dialog;
    /**
     * Static, so it is shared by every instance of this activity; it is reassigned from the first
     * solution row right before each download or open.
     */
    private static String file_url;
    ProgressBar progressBar, progressBar_circular;
    LinearLayout llAlreadyAtached;
    private static final int CAMERA_CAPTURE_IMAGE_REQUEST_CODE = 100;
    private static final int REQUEST_PICK_IMAGE_FROM_GALLERY = 101;
    private static final int REQUEST_CROP_IMAGE = 105;
    Uri CROPPED_OUTPUT_URI;
    private Uri fileUri;
    /**
     * CLASS_ID, SECTION_ID, ATTACHMENT_ID and STUDENT_ID come from the intent, and EXERCISE_ID and
     * SESSION_ID from the spinner row. SCHOOL_CODE is read from the session by the getter tasks.
     * FILE_NAME is set just before downloadFile and becomes the output file name inside EduOK.
     */
    String ATTACHMENT_ID, CLASS_ID, EXERCISE_ID, SECTION_ID, FILE_NAME, SCHOOL_CODE, SESSION_ID, STUDENT_ID, HOMEWORK_ID;
    //SessionManager
    SessionManager sessionManager;
    //ProgressDialog
    CustomProgressDialog customProgressDialog;
    CustomProgressLoader customProgressLoader;
    //ConnectionDetector
    ConnectionDetector connectionDetector;
    Snackbar snackbar;
    //Animation
    protected long mDuration = DURATION; // shake
    private static final int DURATION = 700;
    Spinner spnExercise;
    //ImageUtils
    ImageUtils imageUtils;
    String mCurrentPhotoPath;
    Boolean FLAG_IMAGE_SELECTED = false;
    long totalSize = 0;
    //Permission
    private static final int REQUEST_WRITE_STORAGE = 112;
    private String FILE_PATH = null;
    String HOMEWORK_SOLUTION = "", REMARK = "";
    //<---ArrayList Data-->
    ArrayList<HashMap<String, String>> mSolution = new ArrayList<HashMap<String, String>>();
    /**
     * Positions here match spinner positions, because initSpnExercise builds the adapter from this
     * list in the same order.
     */
    ArrayList<HashMap<String, String>> mExerciseData = new ArrayList<HashMap<String, String>>();

    /**
     * Matched case-insensitively against the download button's current text to pick the click
     * action.
     */
    String TAG_OPEN = "Open", TAG_DOWNLOAD_NOW = "Download Now", TAG_NO = "No";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before FindView, because findViewById searches the layout set here.
        setContentView(R.layout.activity_attachment_solution_download);
        connectionDetector = new ConnectionDetector(getApplicationContext());
        functions = new Functions(getApplicationContext());
        customProgressDialog = new CustomProgressDialog(this);
        customProgressLoader = new CustomProgressLoader(this);
        imageUtils = new ImageUtils(this);
        sessionManager = new SessionManager(getApplicationContext());
        //FindViews()
        FindView();
        //ToolBar
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        // Not null here, because setSupportActionBar has just installed the toolbar as the action
        // bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Intent intent = getIntent();
        CLASS_ID = intent.getStringExtra("CLASS_ID");
        SECTION_ID = intent.getStringExtra("SECTION_ID");
        ATTACHMENT_ID = intent.getStringExtra("ATTACHMENT_ID");
        STUDENT_ID = intent.getStringExtra("STUDENT_ID");
        // If the extra is missing or empty, no adapter is set, no selection fires and no solution
        // is fetched.
        mExerciseData = (ArrayList<HashMap<String, String>>) intent.getSerializableExtra("EXERCISE");
        if (mExerciseData != null && !mExerciseData.isEmpty()) {
            // Shows every exercise as a numbered list, while the spinner below selects a single
            // one.
            tvAssignedHomework.setText(getExercise());
            initSpnExercise();

        }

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
                // The button label doubles as its state. displaySolution and the error path set it
                // to TAG_DOWNLOAD_NOW or TAG_OPEN depending on whether the file exists, and any
                // other label, such as the progress message, does nothing.
                if (btnDownloadNow.getText().toString().equalsIgnoreCase(TAG_DOWNLOAD_NOW)) {

                    //permission block
                    Boolean flagHasPermission = ContextCompat.checkSelfPermission(getApplicationContext(),
                            Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
                    // Only the permission request happens in this branch; the download does not
                    // start from this click.
                    if (!flagHasPermission) {
                        //asking for permission

                        ActivityCompat.requestPermissions(AttachmentSolutionDownloadActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_WRITE_STORAGE);

                    } else {
                        //if permission granted then download the solution file
                        file_url = mSolution.get(0).get(ApiGetAttachmentSolution.KEY_solution_img);
                        // Must be assigned before downloadFile, because DownloadFileFromURL reads
                        // FILE_NAME as its output name.
                        FILE_NAME = mSolution.get(0).get(ApiGetAttachmentSolution.KEY_document_name);
                        downloadFile(file_url);
                    }

                } else if (btnDownloadNow.getText().toString().equalsIgnoreCase(TAG_OPEN)) {
                    //open the already downloaded file
                    String fileName = mSolution.get(0).get(ApiGetAttachmentSolution.KEY_document_name);
                    // Same path rule as displaySolution and DownloadFileFromURL (external storage
                    // root + "/EduOK/" + document name), so the file opened here is the one
                    // written there.
                    String pdfFilePath = Environment.getExternalStorageDirectory() + "/EduOK/" + fileName;
                    File file = new File(pdfFilePath);
                    file_url = mSolution.get(0).get(ApiGetAttachmentSolution.KEY_solution_img);
                    // The MIME type comes from the URL's extension, not from the file name. For
                    // example, a URL ending in ".pdf" gives "application/pdf", while a URL with no
                    // recognised extension yields a null type.
                    String extension = MimeTypeMap.getFileExtensionFromUrl(file_url);
                    String mimetype = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                    Intent i = new Intent();
                    i.setAction(Intent.ACTION_VIEW);
                    // The authority package name + ".fileprovider" must match a FileProvider
                    // declared in the manifest. The content URI and the read-grant flag on the
                    // next line let the external viewer read the file.
                    i.setDataAndType(FileProvider.getUriForFile(AttachmentSolutionDownloadActivity.this, getPackageName() + ".fileprovider", file), mimetype);
                    i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivityForResult(i, 10);
                }
            }
        });
        // Unlike the main button, this ignores the label and always downloads. FileOutputStream
        // truncates the existing file, so the old copy is overwritten.
        btnReDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //permission block
                Boolean flagHasPermission = ContextCompat.checkSelfPermission(getApplicationContext(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
                if (!flagHasPermission) {
                    //asking for permission

                    ActivityCompat.requestPermissions(AttachmentSolutionDownloadActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_WRITE_STORAGE);

                } else {
                    //if permission granted then download the solution file
                    file_url = mSolution.get(0).get(ApiGetAttachmentSolution.KEY_solution_img);
                    FILE_NAME = mSolution.get(0).get(ApiGetAttachmentSolution.KEY_document_name);
                    downloadFile(file_url);
                }

            }
        });
        spnExercise.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int position, long id) {
                // The spinner position indexes mExerciseData directly. Android also fires this
                // once for the first item after the adapter is set, which triggers the first
                // fetch.
                EXERCISE_ID = mExerciseData.get(position).get(ApiGetAttachmentSolution.KEY_exercise_id);
                SESSION_ID = mExerciseData.get(position).get(ApiGetAttachmentSolution.KEY_session_id);
                // Every selection starts a new fetch that replaces mSolution and refreshes the
                // download state.
                getAttachmentSolution();
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });
        tvSolutionPreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //call exercise solution perview
                Intent intent = new Intent(AttachmentSolutionDownloadActivity.this, ExerciseSolutionPreviewActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("DOCUMENT_TYPE", Config.IMAGE);
                // Sends the whole first solution row as a Serializable HashMap extra; this needs
                // mSolution to be non-empty when the preview is tapped.
                intent.putExtra("FILE", mSolution.get(0));
                startActivity(intent);
            }
        });
        new AdsUtils().LoadBannerAds(AttachmentSolutionDownloadActivity.this, 1, 1);
    }

    /**
     * Builds the spinner labels from each exercise's KEY_exercise value in list order, keeping
     * position i aligned with mExerciseData row i.
     */
    private void initSpnExercise() {
        List<String> li = new ArrayList<String>();
        String items;
        for (int i = 0; i < mExerciseData.size(); i++) {
            items = mExerciseData.get(i).get(ApiGetClassAttachmentExercise.KEY_exercise);
            li.add(items);
        }
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, R.layout.spinner_dropdown_item, li);

        dataAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spnExercise.setAdapter(dataAdapter);

    }

    /**
     * Concatenates numbered lines. For example, exercises "Ex A" and "Ex B" give "(1)Ex A\n(2)Ex
     * B\n". An empty list would return null, but the caller only calls this when the list is
     * non-empty.
     */
    private String getExercise() {
        String exercise = null;
        for (int i = 0; i < mExerciseData.size(); i++) {
            if (i == 0) {
                exercise = "(" + (i + 1) + ")" + mExerciseData.get(i).get(ApiGetClassAttachmentExercise.KEY_exercise) + "\n";
            } else {
                exercise = exercise + "(" + (i + 1) + ")" + mExerciseData.get(i).get(ApiGetClassAttachmentExercise.KEY_exercise) + "\n";
            }

        }
        return exercise;
    }

    /**
     * Offline, it dismisses any earlier snackbar so they do not stack, then shows an indefinite
     * one whose RETRY action calls this method again.
     */
    private void getAttachmentSolution() {
        if (connectionDetector.isConnectingToInternet()) {
            new attachmentSolutionGetter().execute();
        } else {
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
            // Changing message text color
            View sbView = snackbar.getView();
            // snackbar_text is the Material library's id for the snackbar message view, available
            // through the merged resources.
            TextView textView = sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            // Changing action button text color
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            // Snckbar View Animation
            shakeAnimation(sbView);
            snackbar.show();
        }
    }

    /**
     * Same flow as attachmentSolutionGetter, except it passes HOMEWORK_ID in the attachment slot
     * and does not read the student id from the session.
     */
    private class homeworkSolutionGetter extends AsyncTask<String, String, String> {
        protected void onPreExecute() {
            super.onPreExecute();
            // A transparent window background leaves only the loader's own content visible.
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            // Not cancelable, so the loader stays up until onPostExecute dismisses it.
            customProgressLoader.setCancelable(false);
            SCHOOL_CODE = sessionManager.getSchoolCode();

        }

        @Override
        protected String doInBackground(String... arg0) {
            ApiGetAttachmentSolution apiHomeworkSolution = new ApiGetAttachmentSolution(AttachmentSolutionDownloadActivity.this);
            // If the API throws JSONException, mSolution stays as this cleared empty list, and
            // onPostExecute hides the attached section.
            mSolution.clear();
            try {
                mSolution = apiHomeworkSolution.getAttachmentSolution(STUDENT_ID, HOMEWORK_ID, EXERCISE_ID, SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();

            // The null check covers the API returning null, since mSolution is replaced by
            // whatever the call returns.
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
     * Precondition: mSolution has at least one row. The file's existence on disk decides both the
     * button label and whether re-download is offered.
     */
    private void displaySolution() {
        String solutionLink = mSolution.get(0).get(ApiGetAttachmentSolution.KEY_solution_img);
        // NO_CACHE and NO_STORE make Picasso neither read from nor write to its memory cache, so
        // the preview is fetched again each time. The placeholder shows until the load finishes,
        // and both callbacks do nothing.
        Picasso.with(getApplicationContext())
                .load(solutionLink)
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
        String fileName = mSolution.get(0).get(ApiGetAttachmentSolution.KEY_document_name);
        String pdfFilePath = Environment.getExternalStorageDirectory() + "/EduOK/" + fileName;
        File file = new File(pdfFilePath);
        // An existing file means an earlier download, so the button switches to opening it, and
        // the re-download button lets it be replaced.
        if (file.exists()) {
            btnDownloadNow.setText(TAG_OPEN);
            tvDownloadStatus.setText("Downloaded");
            btnReDownload.setVisibility(View.VISIBLE);
        } else {
            btnDownloadNow.setText(TAG_DOWNLOAD_NOW);
            tvDownloadStatus.setText("Not Downloaded");
            btnReDownload.setVisibility(View.GONE);
        }
        String title = "/EduOK/";
        // Shows the folder relative to external storage; tapping it calls openFolder.
        tvDownloadDir.setText(title);

    }


    /**
     * Binds every view field; it must run after setContentView and before any listener or task
     * touches these fields.
     */
    private void FindView() {
        rlParent = (RelativeLayout) findViewById(R.id.rl_parents_parents_homework_solutions);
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
        spnExercise = (Spinner) findViewById(R.id.spn_homework_parents_homework_solution);
        tvSolutionPreview = (TextView) findViewById(R.id.tv_preview_attachment_exercise_solution);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        if (item.getItemId() == android.R.id.home) {
            // Up navigation closes this screen instead of going to a parent activity.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void shakeAnimation(View view) {

        // Each number is a translationX keyframe in pixels, spaced evenly over mDuration. The 14
        // values give 13 steps of about 54 ms at 700 ms, swinging the view between -25 and 25 and
        // ending at 0.
        ObjectAnimator
                .ofFloat(view, "translationX", 0, 0.1f, -25, 0.26f, 25, 0.42f, -25, 0.58f, 25, 0.74f, -25, 0.9f, 1, 0)
                .setDuration(mDuration)
                .start();
    }

    /**
     * Fetches the solution rows for the selected exercise and attachment off the main thread, then
     * updates the view on the main thread.
     */
    private class attachmentSolutionGetter extends AsyncTask<String, String, String> {
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            SCHOOL_CODE = sessionManager.getSchoolCode();
            HashMap<String, String> user = new HashMap<String, String>();
            // When logged in, STUDENT_ID is replaced by the session's enrollment number,
            // overriding the intent value. Otherwise the intent value is used.
            if (sessionManager.isLoggedIn()) {
                user = sessionManager.getUserDetails();
                STUDENT_ID = user.get(SessionManager.KEY_student_enrollment_no);
            }

        }

        @Override
        protected String doInBackground(String... arg0) {
            ApiGetAttachmentSolution apiAttachmentSolution = new ApiGetAttachmentSolution(AttachmentSolutionDownloadActivity.this);
            mSolution.clear();
            try {
                // The call runs on the background thread, and the new list is read only in
                // onPostExecute on the main thread.
                mSolution = apiAttachmentSolution.getAttachmentSolution(STUDENT_ID, ATTACHMENT_ID, EXERCISE_ID, SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();
            // The attached section appears only when at least one solution row came back.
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

    public void openFolder() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        Uri uri = Uri.parse(Environment.getExternalStorageDirectory().getPath()
                + File.separator + "/EduOK/"
                + File.separator);
        intent.setDataAndType(uri, "*/*");
        startActivity(Intent.createChooser(intent, "Open folder"));
    }

    /**
     * The same connectivity check and snackbar pattern as getAttachmentSolution, with a RETRY that
     * repeats this download.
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
                    // The retry captures the URL passed to this call, not the current value of the
                    // static field.
                    downloadFile(file_url);
                }
            });
            // Changing message text color
            View sbView = snackbar.getView();
            TextView textView = sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            // Changing action button text color
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            // Snckbar View Animation
            shakeAnimation(sbView);
            snackbar.show();
        }

    }


    /**
     * mFLAG_ERROR is written on the background thread and read in onPostExecute. AsyncTask runs
     * onPostExecute only after doInBackground returns, so the value is final by then.
     */
    class DownloadFileFromURL extends AsyncTask<String, String, String> {
        boolean mFLAG_ERROR = false;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Replacing the button label with a progress message makes further taps on it do
            // nothing until onPostExecute or the restarted screen restores a known label.
            progressBar_circular.setProgress(0);
            progressBar_circular.setVisibility(View.VISIBLE);
            btnReDownload.setVisibility(View.GONE);
            progressBar_circular.setProgress(0);
            txtPercentage_circular.setText("0%");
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
                // Only the first argument is used, which is the URL passed by downloadFile.
                URL url = new URL(f_url[0]);
                URLConnection connection = url.openConnection();
                connection.connect();
                // this will be useful so that you can show a tipical 0-100%
                // progress bar
                int lenghtOfFile = connection.getContentLength();

                // Output file, kept inside the EduOK folder
                File folder = new File(Environment.getExternalStorageDirectory() + "/EduOK/");
                // FILE_NAME comes from the server's document name and decides where the file is
                // written.
                outputFile = new File(folder, FILE_NAME);
                String folderPath = folder.getCanonicalPath() + File.separator;
                // The trailing separator makes the check exact. A name like "../x.pdf" resolves
                // outside EduOK and is rejected, and so is a sibling folder path such as
                // "EduOKother". The thrown exception is handled below as a download error.
                if (!outputFile.getCanonicalPath().startsWith(folderPath)) {
                    throw new SecurityException("Invalid file name");
                }

                // download the file
                input = new BufferedInputStream(url.openStream(),
                        8192);

                // Output stream

                if (!folder.exists()) {
                    // The folder is created only after the name check has passed and before the
                    // output stream is opened, because FileOutputStream fails if the parent is
                    // missing.
                    folder.mkdirs();
                }
                output = new FileOutputStream(outputFile);

                // Reads at most 1024 bytes per loop, and writes only count bytes, since the last
                // read is usually partial.
                byte data[] = new byte[1024];

                long total = 0;

                while ((count = input.read(data)) != -1) {
                    total += count;
                    // publishing the progress....
                    // After this onProgressUpdate will be called
                    if (lenghtOfFile > 0) {
                        // The long product avoids int overflow on large files. For example, 512000
                        // of 1024000 bytes gives 50. When the length is unknown (-1), no progress
                        // is published and the text stays at 0%.
                        publishProgress("" + (int) ((total * 100) / lenghtOfFile));
                    }

                    // writing data to file
                    output.write(data, 0, count);
                }

                // flushing output
                output.flush();

                // closing streams
                output.close();
                // On success the streams are closed here. The finally block closes them again with
                // errors ignored, so a second close has no effect.
                input.close();

            } catch (Exception e) {
                // Any failure sets the error flag, including the rejected file name, network
                // errors and write errors.
                mFLAG_ERROR = true;
            } finally {
                try {
                    if (output != null) output.close();
                } catch (Exception ignored) {
                }
                try {
                    if (input != null) input.close();
                } catch (Exception ignored) {
                }
                // The partial file is deleted only if the output stream had been opened. A failure
                // before that, such as a connection error, leaves any earlier copy untouched.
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
            // setting progress percentage
            progressBar_circular.setProgress(Integer.parseInt(progress[0]));
            // Runs on the main thread for each publishProgress; the value is an integer percent
            // from 0 to 100.
            txtPercentage_circular.setText(progress[0] + "%");
        }

        /**
         * After completing background task
         **/
        @Override
        protected void onPostExecute(String file_url) {
            // The label is rebuilt from what is on disk. A re-download that failed after opening
            // the output has deleted the file, which gives "Download Now", while one that failed
            // earlier keeps "Open".
            if (mFLAG_ERROR) {

                Toast.makeText(AttachmentSolutionDownloadActivity.this, "Error in downloading", Toast.LENGTH_LONG).show();

                // Reads the first solution row again, so this relies on mSolution not having been
                // emptied by a fetch that ran during the download.
                String fileName = mSolution.get(0).get(ApiGetAttachmentSolution.KEY_document_name);
                String pdfFilePath = Environment.getExternalStorageDirectory() + "/EduOK/" + fileName;
                File file = new File(pdfFilePath);
                if (file.exists()) {
                    btnDownloadNow.setText(TAG_OPEN);
                    tvDownloadStatus.setText("Downloaded");
                    btnReDownload.setVisibility(View.VISIBLE);
                } else {
                    btnDownloadNow.setText(TAG_DOWNLOAD_NOW);
                    tvDownloadStatus.setText("Not Downloaded");
                    btnReDownload.setVisibility(View.GONE);
                }
            } else {
                Toast.makeText(AttachmentSolutionDownloadActivity.this, "Sucessfully Downloaded", Toast.LENGTH_LONG).show();
                // reopen this screen so it shows the new download state
                Intent intent = new Intent(AttachmentSolutionDownloadActivity.this, AttachmentSolutionDownloadActivity.class);
                // CLEAR_TOP removes this instance when the new one starts, leaving a single copy
                // of the screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("CLASS_ID", CLASS_ID);
                intent.putExtra("SECTION_ID", SECTION_ID);
                intent.putExtra("ATTACHMENT_ID", ATTACHMENT_ID);
                intent.putExtra("EXERCISE", mExerciseData);
                intent.putExtra("STUDENT_ID", STUDENT_ID);
                startActivity(intent);
            }

        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // The back key finishes the activity directly and consumes the event.
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
