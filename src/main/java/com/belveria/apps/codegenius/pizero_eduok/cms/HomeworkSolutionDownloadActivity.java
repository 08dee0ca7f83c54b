/*
 * Shows the solution file attached to a student's homework, and lets the user save it to a folder
 * on external storage and open it. onCreate reads the class, subject, date, student and homework
 * list from the launching intent and fills a spinner. Each spinner choice sets HOMEWORK_ID and
 * starts homeworkSolutionGetter, which refills mSolution in the background. displaySolution uses
 * the first entry of mSolution to load a preview and to check whether the file is already on disk,
 * which sets the download button's label. That label decides whether a click downloads the file
 * through DownloadFileFromURL or opens the saved copy, so mSolution must be loaded before either
 * button is used.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.pm.PackageManager;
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
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;

import org.json.JSONException;

import utils.ImageUtils;

import calvora.ApiGetHomeworkSolution;
import calvora.ApiGetParticularClassHomeWork;

/**
 * Screen state lives in plain fields that the listeners and both AsyncTasks share. The background
 * tasks read HOMEWORK_ID, STUDENT_ID, SCHOOL_CODE and FILE_NAME, so these must be set before a
 * task is started.
 */
public class HomeworkSolutionDownloadActivity extends AppCompatActivity {

    /**
     * TAG_OPEN and TAG_DOWNLOAD_NOW are the download button's labels, and they also work as its
     * state: the click handler compares the current text with TAG_DOWNLOAD_NOW to choose between
     * downloading and opening.
     */
    String CLASS_NAME, CLASS_ID, SECTION_NAME, SECTION_ID, SUBJECT_ID, SUBJECT_NAME, HOMEWORK_DATE, STUDENT_ID, TAG_OPEN = "Open", TAG_DOWNLOAD_NOW = "Download Now", TAG_NO = "No", SCHOOL_CODE, SESSION_ID, HOMEWORK_ID, REMARK = "";
    String HOMEWORK_SOLUTION = "";
    String mCurrentPhotoPath;
    BottomSheetDialog dialog;
    long totalSize = 0;
    private String FILE_PATH = null;
    Uri CROPPED_OUTPUT_URI;
    private Uri fileUri;

    public ImageView ivIcon;
    TextView tvFileName;
    ImageView ivPreview;
    ProgressBar progressBar;
    TextView txtPercentage;
    /**
     * Static, so the URL is held by the class rather than by one screen instance. It is set from
     * mSolution just before each download or open.
     */
    private static String file_url;
    String FILE_NAME;
    Button btnDownloadNow;
    Button btnReDownload;
    TextView tvDownloadDir;
    TextView tvDownloadStatus;
    ProgressBar progressBar_circular;
    TextView txtPercentage_circular;
    TextView tvBrowse;
    LinearLayout llAlreadyAtached;
    TextView tvAlreadyAttached;
    CustomProgressDialog customProgressDialog;
    CustomProgressLoader customProgressLoader;
    ConnectionDetector connectionDetector;
    SessionManager sessionManager;
    Snackbar snackbar;
    Functions functions;
    ImageUtils imageUtils;
    TextView tvHomeworkDate;
    TextView tvAssignedHomework;
    Spinner spnHomework;
    ImageView ivCameraBottomSheet;
    ImageView ivGalleryBottomSheet;
    // flag for storage permission
    private static final int REQUEST_WRITE_STORAGE = 112;

    /* Request Code for Image Cropping */
    private static final int REQUEST_CROP_IMAGE = 105;

    /* Decalring Variable for Image Picker From Gallery and Camera */
    private static final int REQUEST_PICK_IMAGE_FROM_GALLERY = 101;
    private static final int CAMERA_CAPTURE_IMAGE_REQUEST_CODE = 100;

    /**
     * Set from DURATION, a compile-time constant, so the shake animation lasts 700 ms unless a
     * subclass changes it.
     */
    protected long mDuration = DURATION;
    private static final int DURATION = 700;
    Boolean FLAG_IMAGE_SELECTED = false;
    RelativeLayout rlParent;

    /**
     * Replaced, not refilled, by homeworkSolutionGetter, so code that reads it takes the newest
     * list. Only index 0 is ever used, as the solution for the selected homework.
     */
    ArrayList<HashMap<String, String>> mSolution = new ArrayList<>();
    /**
     * One map per homework, read through ApiGetParticularClassHomeWork keys. The spinner position
     * is used directly as an index into this list, so the two must stay in the same order.
     */
    ArrayList<HashMap<String, String>> mHomeWorkData = new ArrayList<HashMap<String, String>>();


    /**
     * Builds the helpers and views first, because the intent handling below writes straight into
     * views found by FindView. Then it reads the extras and wires every listener. The homework
     * list is a serialized extra and may be absent, in which case the spinner stays empty and no
     * solution is ever fetched.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homework_solution_download);

        connectionDetector = new ConnectionDetector(getApplicationContext());
        functions = new Functions(getApplicationContext());
        customProgressDialog = new CustomProgressDialog(this);
        customProgressLoader = new CustomProgressLoader(this);
        imageUtils = new ImageUtils(this);
        sessionManager = new SessionManager(getApplicationContext());

        FindView();
        /* Defining Toolbar */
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
        STUDENT_ID = intent.getStringExtra("STUDENT_ID");
        mHomeWorkData = (ArrayList<HashMap<String, String>>) intent.getSerializableExtra("HOMEWORK");

        // Only a non-empty list is shown. getHomework returns null for an empty list, and the
        // spinner would have nothing to select.
        if (mHomeWorkData != null && !mHomeWorkData.isEmpty()) {
            tvAssignedHomework.setText(getHomework());
            initSpnHomework();
        }

        tvHomeworkDate.setText("Homework Date:" + HOMEWORK_DATE);

        tvDownloadDir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFolder();
            }
        });


        tvBrowse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openFolder();
            }
        });

        btnDownloadNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any label other than TAG_DOWNLOAD_NOW, such as TAG_OPEN, falls through to the
                // open branch below.
                if (btnDownloadNow.getText().toString().equalsIgnoreCase(TAG_DOWNLOAD_NOW)) {
                    // Saving to the external storage root needs the write permission. Without it
                    // the click only asks for the permission and nothing is downloaded.
                    int result = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (result == PackageManager.PERMISSION_GRANTED) {
                        file_url = mSolution.get(0).get(ApiGetHomeworkSolution.KEY_homework_solution_img);
                        // FILE_NAME is read later by the download thread to name the output file,
                        // so it must be set before downloadFile starts the task.
                        FILE_NAME = mSolution.get(0).get(ApiGetHomeworkSolution.KEY_document_name);

                        downloadFile(file_url);
                    } else {
                        ActivityCompat.requestPermissions(HomeworkSolutionDownloadActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_WRITE_STORAGE);
                    }
                } else {

                    // Rebuilds the same path that displaySolution checked, so the label and the
                    // file opened here refer to the same file.
                    String attachedDocument = mSolution.get(0).get(ApiGetHomeworkSolution.KEY_document_name);
                    String localFilePath = Environment.getExternalStorageDirectory() + "/EduOK/" + attachedDocument;
                    File checkFile = new File(localFilePath);
                    file_url = mSolution.get(0).get(ApiGetHomeworkSolution.KEY_homework_solution_img);
                    // The MIME type comes from the extension of the remote URL, not from the local
                    // file name. For example, a URL ending in ".pdf" gives "application/pdf".
                    String extension = MimeTypeMap.getFileExtensionFromUrl(file_url);
                    String mimetype = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                    Intent newIntent = new Intent();

                    newIntent.setAction(Intent.ACTION_VIEW);
                    // The file is shared through a FileProvider whose authority is the package
                    // name plus ".fileprovider". The read-grant flag lets the viewer app read it
                    // without storage permission of its own.
                    newIntent.setDataAndType(FileProvider.getUriForFile(HomeworkSolutionDownloadActivity.this, getPackageName() + ".fileprovider", checkFile), mimetype);
                    newIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivityForResult(newIntent, 10);
                }
            }
        });

        // Re-download repeats the permission check and the download unconditionally. The label is
        // not checked, because this button is only visible once the file exists.
        btnReDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int result = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (result == PackageManager.PERMISSION_GRANTED) {
                    file_url = mSolution.get(0).get(ApiGetHomeworkSolution.KEY_homework_solution_img);
                    FILE_NAME = mSolution.get(0).get(ApiGetHomeworkSolution.KEY_document_name);

                    downloadFile(file_url);
                } else {
                    ActivityCompat.requestPermissions(HomeworkSolutionDownloadActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_WRITE_STORAGE);
                }
            }
        });

        // The spinner also reports its first selection after the adapter is set, so the solution
        // for the first homework loads without any user action. Each later choice fetches that
        // homework's solution again.
        spnHomework.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                HOMEWORK_ID = mHomeWorkData.get(i).get(ApiGetParticularClassHomeWork.KEY_homework_id);
                SESSION_ID = mHomeWorkData.get(i).get(ApiGetParticularClassHomeWork.KEY_session_id);
                getHomeworkSolution();

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Labels come from the homework text of each map, in list order, so position i in the spinner
     * matches mHomeWorkData.get(i).
     */
    private void initSpnHomework() {
        List<String> mList = new ArrayList<String>();

        for (int i = 0; i < mHomeWorkData.size(); i++) {
            mList.add(mHomeWorkData.get(i).get(ApiGetParticularClassHomeWork.KEY_home_work));
        }

        ArrayAdapter adapter = new ArrayAdapter<String>(HomeworkSolutionDownloadActivity.this, R.layout.spinner_dropdown_item, mList);
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);

        spnHomework.setAdapter(adapter);
    }

    /**
     * Joins all homework texts into one numbered block. For example, "Read" and "Write" become
     * "(1)Read\n(2)Write\n". The first item starts the string and later items append to it.
     */
    private String getHomework() {
        String HOMEWORK = null;

        for (int i = 0; i < mHomeWorkData.size(); i++) {

            if (i == 0)
                HOMEWORK = "(" + (i + 1) + ")" + mHomeWorkData.get(i).get(ApiGetParticularClassHomeWork.KEY_home_work) + "\n";
            else
                HOMEWORK = HOMEWORK + "(" + (i + 1) + ")" + mHomeWorkData.get(i).get(ApiGetParticularClassHomeWork.KEY_home_work) + "\n";
        }

        return HOMEWORK;
    }

    /**
     * Starts the fetch only when a connection is reported. Otherwise it shows a snackbar that
     * stays up until its RETRY action calls this method again.
     */
    private void getHomeworkSolution() {
        if (connectionDetector.isConnectingToInternet()) {
            new homeworkSolutionGetter().execute();
        } else {
            // Any earlier snackbar is dismissed first, so repeated failures never stack more than
            // one bar.
            if (snackbar != null)
                snackbar.dismiss();

            snackbar = Snackbar.make(rlParent, "No Internet Connection  !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getHomeworkSolution();
                }
            });

            View sbView = snackbar.getView();
            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            // The shake is started before show, so it runs on the bar's view while the bar
            // appears.
            shakeAnimation(sbView);
            snackbar.show();
        }
    }

    /**
     * Loads the solution list for the selected homework. The UI is blocked with a loader that
     * cannot be cancelled while the API call runs off the main thread.
     */
    private class homeworkSolutionGetter extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            // The school code is read on the main thread before doInBackground, which sends it to
            // the API.
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... strings) {
            ApiGetHomeworkSolution mApiGetHomeworkSolution = new ApiGetHomeworkSolution(HomeworkSolutionDownloadActivity.this);
            // The old list is cleared first. If the API throws a JSONException, mSolution stays
            // empty and onPostExecute hides the attached-solution area.
            mSolution.clear();
            try {
                mSolution = mApiGetHomeworkSolution.getHomeworkSolution(STUDENT_ID, HOMEWORK_ID, SCHOOL_CODE);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();
            // Both null and empty results mean no solution, and both hide the attached section, so
            // displaySolution only runs when index 0 exists.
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
     * Updates the screen from the first solution entry: it loads the preview image and sets the
     * button labels from what is on disk. It is called after a fetch and again after a successful
     * download, so the labels follow the file.
     */
    private void displaySolution() {
        String image_URL = mSolution.get(0).get(ApiGetHomeworkSolution.KEY_homework_solution_img);
        // Both memory-cache policies are turned off, so the preview is fetched again each time
        // rather than shown from Picasso's memory cache. The empty callback leaves the placeholder
        // in place on error.
        Picasso.with(getApplicationContext()).load(image_URL).placeholder(R.drawable.eduok_white_100).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).into(ivIcon, new Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError() {
            }
        });

        String attachedDocument = mSolution.get(0).get(ApiGetHomeworkSolution.KEY_document_name);
        String localFilePath = Environment.getExternalStorageDirectory() + "/EduOK/" + attachedDocument;
        File checkFile = new File(localFilePath);


        // Only the file's existence is checked, not its size or content. Any file with the
        // document's name counts as downloaded and switches the main button to Open.
        if (checkFile.exists()) {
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
     * Must run before anything in onCreate touches a view field, because those fields stay null
     * until this method assigns them.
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
        spnHomework = (Spinner) findViewById(R.id.spn_homework_parents_homework_solution);
    }

    /**
     * Moves the view sideways along translationX through the listed keyframe values and back to 0,
     * over mDuration milliseconds.
     */
    private void shakeAnimation(View v) {
        ObjectAnimator translationY = ObjectAnimator.ofFloat(v, "translationX", 0, 0.1f, -25, 0.26f, 25, 0.42f, -25, 0.58f, 25, 0.74f, -25, 0.9f, 1, 0);
        translationY.setDuration(mDuration).start();
    }

    /**
     * Asks for any app that can handle GET_CONTENT for all types, pointed at the save folder's
     * path. A chooser is always shown, so the user picks the file browser.
     */
    public void openFolder() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        Uri uri = Uri.parse(Environment.getExternalStorageDirectory().getPath() + File.separator + "/EduOK/" + File.separator);
        intent.setDataAndType(uri, "*/*");
        startActivity(Intent.createChooser(intent, "Open folder"));
    }

    /**
     * Mirrors getHomeworkSolution. The URL is captured as a final parameter so the snackbar's
     * RETRY action can start the same download again.
     */
    private void downloadFile(final String file_url) {
        if (connectionDetector.isConnectingToInternet()) {
            new DownloadFileFromURL().execute(file_url);
        } else {
            if (snackbar != null)
                snackbar.dismiss();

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


    /**
     * The toolbar's up arrow closes this screen. All other menu items go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Back is consumed by finishing the activity, and true stops further handling. Other keys go
     * to the superclass.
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

    /**
     * Background Async Task to download file
     */
    class DownloadFileFromURL extends AsyncTask<String, String, String> {

        /**
         * Set by any exception in doInBackground and read on the main thread in onPostExecute.
         * Each task instance is run once, so it starts false for every download.
         */
        boolean mFLAG_ERROR = false;

        /**
         * Before starting background thread
         * Show the circular progress bar
         */
        @Override
        protected void onPreExecute() {
            // Hides Re-download and resets the progress to 0% before any bytes arrive. The new
            // button label also stops it from matching TAG_DOWNLOAD_NOW while the download runs.
            super.onPreExecute();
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
            // Opens the URL, streams it into FILE_NAME inside the save folder, and publishes the
            // percentage done. Every failure is turned into mFLAG_ERROR, and the result string is
            // always null.
            int count;
            try {
                URL url = new URL(f_url[0]);
                URLConnection connection = url.openConnection();
                connection.connect();

                // this will be useful so that you can show a tipical 0-100%
                // progress bar
                int lengthOfFile = connection.getContentLength();

                // download the file
                InputStream input = new BufferedInputStream(url.openStream(), 8192);

                /** check for directory **/
                File folder = new File(Environment.getExternalStorageDirectory() + "/EduOK/");
                // mkdirs creates any missing parent folders too. Its result is not checked, and a
                // failure shows up later when the output stream is opened.
                if (!folder.exists()) {
                    folder.mkdirs();
                }

                /** Create a File For Saving **/
                File outputFile = new File(Environment.getExternalStorageDirectory() + "/EduOK/" + FILE_NAME);
                // The canonical path must lie inside the save folder. A name such as "../x.pdf"
                // resolves outside it and is rejected before anything is written, after the input
                // stream is closed.
                if (!outputFile.getCanonicalPath().startsWith(folder.getCanonicalPath() + File.separator)) {
                    input.close();
                    throw new IOException("Invalid file name");
                }
                OutputStream output = null;
                boolean complete = false;
                try {
                    output = new FileOutputStream(outputFile);

                    byte data[] = new byte[1024];
                    long total = 0;

                    while ((count = input.read(data)) != -1) {
                        total += count;
                        // publishing the progress....
                        // After this onProgressUpdate will be called
                        // (only when the server reports the file length)
                        if (lengthOfFile > 0) {
                            // total is a long, so total * 100 cannot overflow for large files. For
                            // example, 512 bytes of 2048 publishes "25". When the server gives no
                            // length, getContentLength returns -1 and no progress is shown.
                            publishProgress("" + (int) ((total * 100) / lengthOfFile));
                        }

                        // writing data to file
                        output.write(data, 0, count);
                    }

                    // flushing output
                    output.flush();

                    // closing streams
                    output.close();
                    // Set only after every byte is written and the stream is closed, so the
                    // finally block can tell a finished file from a partial one.
                    complete = true;
                } finally {
                    // A partly written file is deleted, so no incomplete copy is left to look
                    // downloaded. If the output file was never opened, nothing is deleted. The
                    // input stream is closed in every case.
                    if (output != null) {
                        try {
                            output.close();
                        } catch (IOException ignored) {
                        }
                        if (!complete) {
                            outputFile.delete();
                        }
                    }
                    input.close();
                }

            } catch (Exception e) {
                // The message is dropped. The user only sees a generic error toast, and the screen
                // state is rebuilt from what is on disk.
                mFLAG_ERROR = true;
            }

            return null;
        }

        /**
         * Updating progress bar
         */
        protected void onProgressUpdate(String... progress) {

            // Runs on the main thread with the string sent by publishProgress, such as "25", which
            // becomes both the bar value and the "25%" label.
            progressBar_circular.setProgress(Integer.parseInt(progress[0]));
            txtPercentage_circular.setText(progress[0] + "%");
        }

        /**
         * After completing background task
         * Show the result and refresh the screen
         **/
        @Override
        protected void onPostExecute(String file_url) {

            // Not cleared on error, so the circular bar stays visible with its last percentage
            // next to the restored labels.
            if (mFLAG_ERROR) {
                Toast.makeText(HomeworkSolutionDownloadActivity.this, "Error in downloading", Toast.LENGTH_LONG).show();
                // After a failed download the disk is checked again. A partly written file has been
                // deleted, so only a copy saved earlier and not yet overwritten still shows as
                // "Downloaded" with Open and Re-download available.
                String attachedDocument = mSolution.get(0).get(ApiGetHomeworkSolution.KEY_document_name);
                String localFilePath = Environment.getExternalStorageDirectory() + "/EduOK/" + attachedDocument;
                File checkFile = new File(localFilePath);

                if (checkFile.exists()) {
                    btnDownloadNow.setText(TAG_OPEN);
                    tvDownloadStatus.setText("Downloaded");
                    btnReDownload.setVisibility(View.VISIBLE);
                } else {
                    btnDownloadNow.setText(TAG_DOWNLOAD_NOW);
                    tvDownloadStatus.setText("Not Downloaded");
                    btnReDownload.setVisibility(View.GONE);
                }
            } else {
                // On success the bar is hidden and displaySolution sees the new file, so the
                // labels switch to Open and Re-download.
                Toast.makeText(HomeworkSolutionDownloadActivity.this, "Sucessfully Downloaded", Toast.LENGTH_LONG).show();
                progressBar_circular.setVisibility(View.GONE);
                displaySolution();
                // Reopens this screen with the same extras. With CLEAR_TOP and SINGLE_TOP, an
                // instance already at the top of the task gets the intent instead of a second copy
                // being stacked on it.
                Intent intent = new Intent(HomeworkSolutionDownloadActivity.this, HomeworkSolutionDownloadActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("CLASS_NAME", CLASS_NAME);
                intent.putExtra("CLASS_ID", CLASS_ID);
                intent.putExtra("SECTION_NAME", SECTION_NAME);
                intent.putExtra("SECTION_ID", SECTION_ID);
                intent.putExtra("SUBJECT_ID", SUBJECT_ID);
                intent.putExtra("SUBJECT_NAME", SUBJECT_NAME);
                intent.putExtra("HOMEWORK_DATE", HOMEWORK_DATE);
                intent.putExtra("HOMEWORK", mHomeWorkData);
                intent.putExtra("STUDENT_ID", STUDENT_ID);
                startActivity(intent);
            }
        }

    }
}
