/*
 * Displays one class attachment, passed in as a string map under the "FILE" intent extra, and
 * handles downloading it to a fixed folder under external storage, opening it, previewing it and
 * listing its exercises. onCreate binds the views, reads the map and calls displayFile.
 * displayFile fills the text and icons by document type, sets the download button from whether the
 * file is already on disk, and starts the exercise lookup. DownloadFileFromURL does the download;
 * on success a download report is sent and the activity restarts itself with the same map, and on
 * failure an error report is sent. The background tasks share state through activity fields, each
 * written before the task that reads it, and every network step checks connectivity first,
 * otherwise showing a snackbar whose RETRY repeats the call.
 */
package com.belveria.apps.codegenius.pizero_eduok.lms;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import app.Config;

import com.google.android.material.snackbar.Snackbar;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.parents.ParentsPlayVideoActivity;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;

import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;

import org.json.JSONException;

import utils.AdsUtils;

import calvora.ApiAddAttachmentDownloadReport;
import calvora.ApiGetClass;
import calvora.ApiGetClassAttachment;
import calvora.ApiGetClassAttachmentExercise;
import calvora.ApiSubmitErrorReport;

import cyrinia.ApiStudentLogin;

public class ParentsAttachmentDetailsActivity extends AppCompatActivity {

    /**
     * Holds the dialog built by onCreateDialog for progress_bar_type: horizontal, running from 0
     * to 100, and not cancelable.
     */
    private ProgressDialog pDialog;
    public static final int progress_bar_type = 0;

    RelativeLayout rlParent;
    CustomProgressLoader customProgressLoader;
    ConnectionDetector connectionDetector;
    Snackbar snackbar;
    SessionManager sessionManager;
    Functions functions;

    public TextView tvAttachmentDate,tvSubject,tvTopic,tvDescription;
    public ImageView ivIcon;
    Button btnDownloadNow,btnReDownload,btnExerciseSolution;
    TextView tvDownloadDir,tvBrowse,tvDownloadStatus,tvExercise,tvPreview;
    /**
     * Static, so the URL last chosen for download or open is shared by every instance of this
     * activity, including the copy started after a successful download report.
     */
    static private String file_url;

    /**
     * Attachment fields keyed by ApiGetClassAttachment constants. onCreate replaces this map with
     * the intent extra, and the same map is passed on to the preview screen, the video screen and
     * the restarted activity.
     */
    HashMap<String,String>mFile=new HashMap<>();

    /**
     * Both labels are compared case-insensitively in the download button's click handler, so the
     * text set on the button must match one of them in letters.
     */
    String TAG_OPEN="Open";
    String TAG_DOWNLOAD_NOW="Download Now";

    /**
     * ATTACHMENT_ID and SESSION_ID come from the map in displayFile. CLASS_ID and SECTION_ID come
     * from the logged-in user in AttachmentExerciseTaskLoader. SCHOOL_CODE, SENDER and
     * RECIPIENT_ID are filled in the onPreExecute of the task that sends them.
     */
    String CLASS_ID,SECTION_ID,ATTACHMENT_ID,SCHOOL_CODE,SENDER,RECIPIENT_ID,SESSION_ID;

    /**
     * ERROR_MESSAGE is written on the download's background thread when it fails and read later by
     * errorSubmitTaskLoader. FILE_NAME is set by the click handlers just before downloadFile and
     * names the target file inside the download folder.
     */
    String ERROR_MESSAGE,FILE_NAME;
    String SOURCE="Android App";

    /**
     * Replaced by AttachmentExerciseTaskLoader and passed whole to the exercise solution screen;
     * that task's onPostExecute checks it for null as well as for empty.
     */
    ArrayList<HashMap<String,String>>mExerciseData=new ArrayList<>();

    ProgressBar progressBar;
    RelativeLayout rlProgress;
    ImageView ivFilePreview,my_image;
    LinearLayout llDownloadButton;
    TextView txtPercentage;

    /*******************SHAKE*******************/
    protected long mDuration = DURATION;
    /**
     * Length in milliseconds of the snackbar shake; mDuration starts from this value, so the
     * animation runs 700 ms unless mDuration is changed.
     */
    private static final int DURATION = 700;

    /**
     * Request code sent with the storage-permission request from both download buttons. After the
     * request the click does nothing more, so the download starts only on a later tap once the
     * permission is granted.
     */
    private static final int REQUEST_WRITE_STORAGE = 112;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.parents_activity_attachment_details);

        customProgressLoader=new CustomProgressLoader(this);
        connectionDetector=new ConnectionDetector(getApplicationContext());
        functions=new Functions(getApplicationContext());
        sessionManager=new SessionManager(getApplicationContext());

        // Must run before displayFile and the listeners below, which all use the bound views.
        FindView();

        Toolbar tool = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(tool);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        
        // Replaces the empty map with the caller's attachment. displayFile reads several keys at
        // once, including the document type, so the extra has to be present.
        mFile= (HashMap<String, String>) getIntent().getSerializableExtra("FILE");

        displayFile();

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
                // The button label doubles as its state: TAG_DOWNLOAD_NOW starts a download, and
                // TAG_OPEN opens the stored file; any other label, such as the progress message,
                // does nothing. The label is set in displayFile, in the download task and after an
                // error, so renaming either label changes this check.
                if(btnDownloadNow.getText().toString().equalsIgnoreCase(TAG_DOWNLOAD_NOW))
                {
                    // Without write permission the click only asks for it. With it, the URL and
                    // file name are copied into fields that DownloadFileFromURL reads from its
                    // background thread.
                    boolean hasPermission = (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
                    if (!hasPermission) {
                        ActivityCompat.requestPermissions(ParentsAttachmentDetailsActivity.this,
                                new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                REQUEST_WRITE_STORAGE);
                    } else {
                        file_url = mFile.get(ApiGetClassAttachment.KEY_file_url);
                        FILE_NAME = mFile.get(ApiGetClassAttachment.KEY_document_name);
                        downloadFile(file_url);
                    }
                }
                else if(btnDownloadNow.getText().toString().equalsIgnoreCase(TAG_OPEN)) {
                    String FILE_NAME = mFile.get(ApiGetClassAttachment.KEY_document_name);
                    // The path is built the same way as in displayFile and onPostExecute, so the
                    // file opened is the one whose existence set this label.
                    String FULL_NAME =  Environment.getExternalStorageDirectory() +"/EduOK/" + FILE_NAME;
                    File file = new File(FULL_NAME);
                    file_url = mFile.get(ApiGetClassAttachment.KEY_file_url);
                    // The MIME type is guessed from the URL's extension, not from the stored name:
                    // a URL ending in .pdf yields application/pdf, and an unknown extension leaves
                    // the type null.
                    String extension = MimeTypeMap.getFileExtensionFromUrl(file_url);
                    String mimetype = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                    Intent intent = new Intent();
                    intent.setAction(android.content.Intent.ACTION_VIEW);
                    // The file is shared as a content URI through the app's FileProvider with a
                    // read grant, so the viewer app can read it without storage access of its own.
                    Uri data = FileProvider.getUriForFile(ParentsAttachmentDetailsActivity.this, getPackageName() + ".fileprovider", file);
                    intent.setDataAndType(data,mimetype);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivityForResult(intent,10);
                }
            }
        });

        btnReDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same permission gate as the first button, but this one downloads whatever the
                // label says, and FileOutputStream overwrites the stored copy at the same path.
                boolean hasPermission = (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
                if (!hasPermission) {
                    ActivityCompat.requestPermissions(ParentsAttachmentDetailsActivity.this,
                            new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            REQUEST_WRITE_STORAGE);
                } else {
                    file_url = mFile.get(ApiGetClassAttachment.KEY_file_url);
                    FILE_NAME = mFile.get(ApiGetClassAttachment.KEY_document_name);
                    downloadFile(file_url);
                }
            }
        });

        btnExerciseSolution.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // CLASS_ID and SECTION_ID are filled by AttachmentExerciseTaskLoader, which also
                // shows this button only when exercises were found.
                Intent in=new Intent(ParentsAttachmentDetailsActivity.this,ParentsAttachmentExerciseSolutionActivity.class);
                in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                in.putExtra("CLASS_ID",CLASS_ID);
                in.putExtra("SECTION_ID",SECTION_ID);
                in.putExtra("ATTACHMENT_ID",ATTACHMENT_ID);
                in.putExtra("EXERCISE",mExerciseData);
                startActivity(in);
            }
        });

        tvPreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The type id picks the screen: images go to AttachmentPreviewActivity and YouTube
                // links to ParentsPlayVideoActivity, and each is given the whole map.
                String TYPE=mFile.get(ApiGetClassAttachment.KEY_document_type_id);

                if(TYPE.equalsIgnoreCase(Config.IMAGE))
                {
                    Intent in = new Intent(ParentsAttachmentDetailsActivity.this, AttachmentPreviewActivity.class);
                    in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    in.putExtra("DOCUMENT_TYPE", Config.IMAGE);
                    in.putExtra("FILE", mFile);
                    startActivity(in);
                }
                else if (TYPE.equalsIgnoreCase(Config.VIDEO)) {

                }
                else if (TYPE.equalsIgnoreCase(Config.AUDIO)) {

                }
                else if (TYPE.equalsIgnoreCase(Config.DOCUMENT_FILE)) {

                }
                else if (TYPE.equalsIgnoreCase(Config.YoutubeVideoURL)) {
                    Intent in = new Intent(ParentsAttachmentDetailsActivity.this, ParentsPlayVideoActivity.class);
                    in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    in.putExtra("DOCUMENT_TYPE", Config.YoutubeVideoURL);
                    in.putExtra("FILE", mFile);
                    startActivity(in);
                }
                else if (TYPE.equalsIgnoreCase(Config.WebPage)) {

                }
                else
                {

                }
            }
        });

        /**********************
         **** AD BANNER ******
         *******************************/
        new AdsUtils().LoadBannerAds(this, 1, 4);

    }

    /**
     * Fills the screen from mFile in order: first the text fields, then the icon and preview
     * chosen by the document type id (compared case-insensitively with the Config constants in
     * turn), then the download controls from whether the file already sits in the download folder,
     * and last the exercise lookup.
     */
    private void displayFile() {

        tvAttachmentDate.setText(mFile.get(ApiGetClassAttachment.KEY_attachment_date));
        // Read here on the UI thread and sent later by submitDownloadReportTaskLoader.
        ATTACHMENT_ID=mFile.get(ApiGetClassAttachment.KEY_attachment_id);
        SESSION_ID=mFile.get(ApiGetClassAttachment.KEY_session_id);

        tvSubject.setText(mFile.get(ApiGetClassAttachment.KEY_subject_name)+"("+mFile.get(ApiGetClassAttachment.KEY_document_type_name)+")");
        tvTopic.setText(mFile.get(ApiGetClassAttachment.KEY_topic));
        tvDescription.setText(mFile.get(ApiGetClassAttachment.KEY_description));

        // Video, audio and web page hide the preview link and show a stock icon; MULTIPLY tints
        // the white icon with card_blue.
        if(mFile.get(ApiGetClassAttachment.KEY_document_type_id).equalsIgnoreCase(Config.VIDEO))
        {
            tvPreview.setText("Play Video");
            tvPreview.setVisibility(View.GONE);
            ivIcon.setImageResource(R.drawable.icons_video_96_white);
            ivIcon.setColorFilter(ContextCompat.getColor(getApplicationContext(),R.color.card_blue), PorterDuff.Mode.MULTIPLY);

            ivFilePreview.setImageResource(R.drawable.icons_video_96_white);
            ivFilePreview.setColorFilter(ContextCompat.getColor(getApplicationContext(),R.color.card_blue), PorterDuff.Mode.MULTIPLY);
        }
        else if(mFile.get(ApiGetClassAttachment.KEY_document_type_id).equalsIgnoreCase(Config.AUDIO))
        {
            tvPreview.setText("Play Audio");
            tvPreview.setVisibility(View.GONE);

            ivIcon.setImageResource(R.drawable.icons_audio_file_64_white);
            ivIcon.setColorFilter(ContextCompat.getColor(getApplicationContext(),R.color.card_blue), PorterDuff.Mode.MULTIPLY);

            ivFilePreview.setImageResource(R.drawable.icons_audio_file_64_white);
            ivFilePreview.setColorFilter(ContextCompat.getColor(getApplicationContext(),R.color.card_blue), PorterDuff.Mode.MULTIPLY);
        }
        else if(mFile.get(ApiGetClassAttachment.KEY_document_type_id).equalsIgnoreCase(Config.DOCUMENT_FILE))
        {
            tvPreview.setText("Open File");
            String FILE_NAME = mFile.get(ApiGetClassAttachment.KEY_document_name);
            // lastIndexOf keeps only the final suffix. For example "notes.v2.PDF" gives ".PDF",
            // which matches .pdf case-insensitively and gets the PDF icon, while "README" has no
            // dot and falls to the generic file icon.
            int dotIndex = FILE_NAME.lastIndexOf(".");
            String EXTENSION = dotIndex >= 0 ? FILE_NAME.substring(dotIndex) : null;

            if(EXTENSION!=null)
            {
                if(EXTENSION.equalsIgnoreCase(".pdf"))
                {
                    ivIcon.setImageResource(R.drawable.icon_pdf);
                    ivFilePreview.setImageResource(R.drawable.icon_pdf);
                }
                else
                {
                    ivIcon.setImageResource(R.drawable.icons_file_64_white);
                    ivIcon.setColorFilter(ContextCompat.getColor(getApplicationContext(),R.color.card_blue), PorterDuff.Mode.MULTIPLY);

                    ivFilePreview.setImageResource(R.drawable.icons_file_64_white);
                    ivFilePreview.setColorFilter(ContextCompat.getColor(getApplicationContext(),R.color.card_blue), PorterDuff.Mode.MULTIPLY);
                }
            }
            else
            {
                ivIcon.setImageResource(R.drawable.icons_file_64_white);
                ivIcon.setColorFilter(ContextCompat.getColor(getApplicationContext(),R.color.card_blue), PorterDuff.Mode.MULTIPLY);

                ivFilePreview.setImageResource(R.drawable.icons_file_64_white);
                ivFilePreview.setColorFilter(ContextCompat.getColor(getApplicationContext(),R.color.card_blue), PorterDuff.Mode.MULTIPLY);
            }
        }
        else if(mFile.get(ApiGetClassAttachment.KEY_document_type_id).equalsIgnoreCase(Config.YoutubeVideoURL))
        {
            // YouTube attachments have nothing to download, so the download button is hidden; for
            // this type the document_name key holds the video URL.
            btnDownloadNow.setVisibility(View.GONE);
            tvPreview.setText("Play Video");
            String url = mFile.get(ApiGetClassAttachment.KEY_document_name);
            String video_id = Functions.getYouTubeId(url);
            if (video_id.isEmpty()) {
                video_id = url;
            }

            // If getYouTubeId finds no id, the stored value itself is used to build the thumbnail
            // URL.
            String thumbnail_url = Functions.getYoutubeVideoThumbnail(video_id);
            // Both image views load the same thumbnail and show the placeholder while it loads;
            // the callbacks take no action on success or on failure.
            Picasso.with(getApplicationContext())
                    .load(thumbnail_url)
                    .placeholder(R.drawable.placeholder)
                    .into(ivFilePreview, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError() {

                        }
                    });

            Picasso.with(getApplicationContext())
                    .load(thumbnail_url)
                    .placeholder(R.drawable.placeholder)
                    .into(ivIcon, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError() {

                        }
                    });
        }
        else if(mFile.get(ApiGetClassAttachment.KEY_document_type_id).equalsIgnoreCase(Config.WebPage))
        {
            tvPreview.setText("Open");
            tvPreview.setVisibility(View.GONE);
            ivIcon.setImageResource(R.drawable.icons_file_64_white);
            ivIcon.setColorFilter(ContextCompat.getColor(getApplicationContext(),R.color.card_blue), PorterDuff.Mode.MULTIPLY);

            ivFilePreview.setImageResource(R.drawable.icons_file_64_white);
            ivFilePreview.setColorFilter(ContextCompat.getColor(getApplicationContext(),R.color.card_blue), PorterDuff.Mode.MULTIPLY);
        }
        else
        {
            // Any type id not matched above, including the image type, is treated as an image, and
            // the file URL itself is loaded into both image views.
            tvPreview.setText("Preview Image");

            String imageUrl=mFile.get(ApiGetClassAttachment.KEY_file_url);
            Picasso.with(getApplicationContext())
                    .load(imageUrl)
                    .placeholder(R.drawable.eduok_white_100)
                    .into(ivIcon, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError() {

                        }
                    });

            Picasso.with(getApplicationContext())
                    .load(imageUrl)
                    .placeholder(R.drawable.eduok_white_100)
                    .into(ivFilePreview, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError() {

                        }
                    });
        }

        // Whether the attachment counts as downloaded depends only on a file with its document
        // name existing in the folder, not on its size or content. For example, a file left from
        // an earlier download shows Open and the re-download button.
        String FILE_NAME = mFile.get(ApiGetClassAttachment.KEY_document_name);
        String FULL_NAME =  Environment.getExternalStorageDirectory() +"/EduOK/" + FILE_NAME;
        File file = new File(FULL_NAME);
        if(file.exists())
        {
            btnDownloadNow.setText(TAG_OPEN);
            tvDownloadStatus.setText("Downloaded");
            btnReDownload.setVisibility(View.VISIBLE);
        }
        else
        {
            btnDownloadNow.setText(TAG_DOWNLOAD_NOW);
            tvDownloadStatus.setText("Not Downloaded");
            btnReDownload.setVisibility(View.GONE);
        }
        tvDownloadDir.setText("/EduOK/");

        // Runs on every display, so each opening of the screen fetches the exercises again,
        // including the restart after a download report.
        getAttachmentExercise();
        /**********************
         **** AD BANNER ******
         *******************************/
        new AdsUtils().LoadBannerAds(this, 1, 4);
    }

    /**
     * The parameter is the URL; the file name comes from the FILE_NAME field, which callers set
     * first. Offline, RETRY calls this method again with the same URL, so connectivity is checked
     * anew.
     */
    private void downloadFile(final String file_url)
    {
        if(connectionDetector.isConnectingToInternet())
        {
            new DownloadFileFromURL().execute(file_url);
        }
        else
        {
            // Any earlier snackbar is dismissed first, so only one retry prompt shows at a time;
            // the new one stays up until dismissed or until its action is tapped.
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar
                    .make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE)
                    .setAction("RETRY", new View.OnClickListener() {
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

    /**********************
     ** SHAKE ****
     ******************/
    private void shakeAnimation(View v) {

        // The animator steps evenly through the listed translationX values over mDuration, so the
        // view jerks sideways and ends at 0, its resting position.
        ObjectAnimator animator = ObjectAnimator.ofFloat(v, "translationX", 0, 0.10f, -25f, 0.26f, 25f, 0.42f, -25f, 0.58f, 25f, 0.74f, -25f, 0.9f, 1f, 0);
        animator.setDuration(mDuration);
        animator.start();
    }

    /**
     * Binds every view field from the layout. It has to run after setContentView, because before
     * the layout is set the lookups find nothing.
     */
    private void FindView() {

        rlParent=(RelativeLayout)findViewById(R.id.rl_parent_attachment_details);
        tvAttachmentDate=(TextView)findViewById(R.id.tv_date_attachment_details);

        tvSubject=(TextView)findViewById(R.id.tv_subject_attachment_details);
        tvTopic=(TextView)findViewById(R.id.tv_topic_attachment_details);

        ivIcon=(ImageView)findViewById(R.id.iv_file_icon_attachment_details);
        btnDownloadNow=(Button)findViewById(R.id.btn_download_attachment_details);
        btnReDownload=(Button)findViewById(R.id.btn_redownload_attachment_details);

        tvDescription=(TextView)findViewById(R.id.tv_description_attachment_details);

        tvDownloadDir=(TextView)findViewById(R.id.tv_download_directory_attachment_details);
        tvDownloadStatus=(TextView)findViewById(R.id.tv_download_status_attachment_details);

        progressBar=(ProgressBar)findViewById(R.id.progressBar_attachment_details);
        txtPercentage=(TextView) findViewById(R.id.tv_progress_txt_atachment_details);
        rlProgress=(RelativeLayout)findViewById(R.id.rl_progress_attachemnt_details);
        llDownloadButton=(LinearLayout)findViewById(R.id.ll_download_attachment_details);

        tvBrowse=(TextView)findViewById(R.id.tv_browse_directory_attachment_details);

        btnExerciseSolution=(Button)findViewById(R.id.btn_submit_exercise_solution_parent_attachment_details);
        tvExercise=(TextView)findViewById(R.id.tv_exercise_attachment_details);

        tvPreview=(TextView)findViewById(R.id.tv_preview_attachment_details);
        ivFilePreview=(ImageView)findViewById(R.id.iv_file_preview_attachment_details);
    }

    /**
     * The toolbar's up arrow closes this screen; the item still goes to the superclass, and its
     * return value is passed back.
     */
    @Override
    public boolean onOptionsItemSelected (MenuItem item){
        switch (item.getItemId()) {
            case android.R.id.home:
                this.finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Back finishes the activity directly and reports the key as handled; all other keys get the
     * default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch(keyCode)
        {
            case KeyEvent.KEYCODE_BACK:
                finish();
                break;
            default:
                return super.onKeyDown(keyCode, event);
        }

        return true;
    }

    /**
     * Builds and shows the determinate download dialog when asked for progress_bar_type; any other
     * id yields no dialog.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case progress_bar_type:
                pDialog = new ProgressDialog(this);
                pDialog.setMessage("Downloading file. Please wait...");
                pDialog.setIndeterminate(false);
                pDialog.setMax(100);
                pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                pDialog.setCancelable(false);
                pDialog.show();
                return pDialog;
            default:
                return null;
        }
    }

    /**
     * Sends the download report after a successful download, then starts this activity again with
     * the same map. With CLEAR_TOP the screen is reopened, so displayFile runs again and, with the
     * file now on disk, shows Open.
     */
    private class submitDownloadReportTaskLoader extends AsyncTask<String,String,String>
    {
        boolean mStatus;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);

            // The school code and recipient are read here on the UI thread and used by
            // doInBackground. If no user is logged in, RECIPIENT_ID keeps its earlier value, which
            // is null on first use.
            SCHOOL_CODE=sessionManager.getSchoolCode();

            HashMap<String,String>mUserData=new HashMap<>();
            if(sessionManager.isLoggedIn())
            {
                mUserData=sessionManager.getUserDetails();
                RECIPIENT_ID =mUserData.get(SessionManager.KEY_student_enrollment_no);
            }
        }

        @Override
        protected String doInBackground(String... strings) {
            ApiAddAttachmentDownloadReport api=new ApiAddAttachmentDownloadReport(ParentsAttachmentDetailsActivity.this);
            try {
                // onPostExecute restarts the screen whether this returns true, returns false or
                // throws a JSONException.
                mStatus=api.addAttachmentDownloadReport(ATTACHMENT_ID, RECIPIENT_ID,SESSION_ID,SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();

            Intent in=new Intent(ParentsAttachmentDetailsActivity.this,ParentsAttachmentDetailsActivity.class);
            in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            in.putExtra("FILE",mFile);
            startActivity(in);
        }
    }

    /**
     * Downloads one URL into FILE_NAME inside the download folder and publishes whole-number
     * percentages to the progress bar. Afterwards, on the UI thread, it either reports success or
     * restores the buttons and sends an error report. Any exception, including a failed name
     * check, is caught and only sets mFLAG_ERROR and ERROR_MESSAGE.
     */
    class DownloadFileFromURL extends AsyncTask<String, String, String> {
        /**
         * Set only on the background thread and read in onPostExecute, which AsyncTask runs after
         * doInBackground returns.
         */
        boolean mFLAG_ERROR=false;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // The re-download button is hidden and the progress area reset to 0% before the
            // transfer begins.
            progressBar.setProgress(0);
            progressBar.setVisibility(View.VISIBLE);
            rlProgress.setVisibility(View.VISIBLE);
            btnReDownload.setVisibility(View.GONE);

            progressBar.setProgress(0);
            txtPercentage.setText("0%");
            btnDownloadNow.setText("Downloading file.....please wait");
        }

        @Override
        protected String doInBackground(String... f_url) {
            int count;
            InputStream input = null;
            OutputStream output = null;
            URLConnection connection = null;
            File target = null;
            try {
                // The canonical-path check rejects names that resolve outside the folder:
                // "../x.pdf" canonicalises to the parent directory, fails the startsWith test and
                // is thrown as an IOException before any network access. A name that resolves to
                // the folder itself also fails, because a separator is required after it.
                File root = new File(Environment.getExternalStorageDirectory() + "/EduOK/");
                target = new File(root, FILE_NAME);
                if (!target.getCanonicalPath().startsWith(root.getCanonicalPath() + File.separator)) {
                    throw new IOException("Invalid file name: " + FILE_NAME);
                }

                URL url = new URL(f_url[0]);
                // This connection is used only to read the content length; the bytes are read
                // through a second stream from url.openStream().
                connection = url.openConnection();
                connection.connect();

                // getContentLength returns -1 when the length is unknown. Progress is then never
                // published, and the bar stays at 0% until the download ends.
                int lenghtOfFile = connection.getContentLength();

                // download the file
                input = new BufferedInputStream(url.openStream(),
                        8192);

                // The folder is created after the connection succeeds, just before the file is
                // opened for writing; if it can't be created, FileOutputStream throws and the
                // catch below records the error.
                if(!root.exists()){
                    root.mkdirs();
                }

                // Output stream
                output = new FileOutputStream(target);

                byte data[] = new byte[1024];

                long total = 0;

                while ((count = input.read(data)) != -1) {
                    total += count;
                    // publishing the progress....
                    // After this onProgressUpdate will be called
                    if (lenghtOfFile > 0) {
                        // total is a long, so total*100 can't overflow an int. For example, 512000
                        // bytes received of 1024000 gives 51200000/1024000 = 50.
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
                // Only the message is kept. It can be null for an exception thrown without one,
                // and that value is what the error report sends.
                mFLAG_ERROR=true;
                ERROR_MESSAGE=e.getMessage();
            } finally {
                // On success the streams were already closed above, and closing them again has no
                // effect; any failure to close is ignored.
                closeQuietly(output);
                closeQuietly(input);
                if (connection instanceof HttpURLConnection) {
                    ((HttpURLConnection) connection).disconnect();
                }
                // A file that was opened for writing is incomplete after a failure, so it is removed.
                if (mFLAG_ERROR && output != null) {
                    target.delete();
                }
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(String... progress) {
            // setting progress percentage
            progressBar.setProgress(Integer.parseInt(progress[0]));
            // The value arrives as a decimal string from publishProgress and is parsed back into
            // an int for the bar.
            txtPercentage.setText(progress[0]+"%");

        }

        /**
         * The parameter is always null, since doInBackground returns null; the result is carried
         * by mFLAG_ERROR instead.
         */
        @Override
        protected void onPostExecute(String file_url) {
            rlProgress.setVisibility(View.GONE);
            llDownloadButton.setVisibility(View.VISIBLE);

            // After a failure the buttons are rebuilt from whether a file exists at the target
            // path, so an earlier download that was not overwritten still shows as Downloaded.
            if(mFLAG_ERROR==true)
            {
                Toast.makeText(ParentsAttachmentDetailsActivity.this, "Error in downloading", Toast.LENGTH_LONG).show();
                String FILE_NAME = mFile.get(ApiGetClassAttachment.KEY_document_name);
                String FULL_NAME =  Environment.getExternalStorageDirectory() +"/EduOK/" + FILE_NAME;
                File file = new File(FULL_NAME);
                if(file.exists())
                {
                    btnDownloadNow.setText(TAG_OPEN);
                    tvDownloadStatus.setText("Downloaded");
                    btnReDownload.setVisibility(View.VISIBLE);
                }
                else
                {
                    btnDownloadNow.setText(TAG_DOWNLOAD_NOW);
                    tvDownloadStatus.setText("Not Downloaded");
                    btnReDownload.setVisibility(View.GONE);
                }

                // Sends the ERROR_MESSAGE recorded by this download.
                submitErrorReport();
            }
            else
            {
                Toast.makeText(ParentsAttachmentDetailsActivity.this, "Sucessfully Downloaded", Toast.LENGTH_LONG).show();
                // The buttons are not updated on this path. Once submitDownloadReport succeeds,
                // the screen is restarted and its displayFile shows Open; while offline, the RETRY
                // snackbar holds the report and the download button keeps its progress text.
                submitDownloadReport();
            }
        }
    }

    /**
     * Closes a stream that may be null and ignores a failure to close, so the finally block can
     * release both streams without its own try.
     */
    private static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }

    /**
     * Offline, the download report waits behind a RETRY snackbar; the downloaded file is saved
     * either way.
     */
    private void submitDownloadReport() {
        if(connectionDetector.isConnectingToInternet())
        {
            new submitDownloadReportTaskLoader().execute();
        }
        else
        {
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar
                    .make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE)
                    .setAction("RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            submitDownloadReport();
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
     * Builds a view intent for a URI parsed from the folder path, with any type, and starts it
     * only if some activity resolves it.
     */
    private void openDirectory() {
        Uri selectedUri = Uri.parse(Environment.getExternalStorageDirectory() +"/EduOK/");
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(selectedUri, "*/*");
        if (intent .resolveActivityInfo(getPackageManager(), 0) != null) {
            startActivity(intent);
        }
    }

    /**
     * Both the directory text and the browse text call this; it opens a chooser for a content
     * picker of any type, with the folder path given as the data.
     */
    public void openFolder() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        Uri myUri = Uri.parse(Environment.getExternalStorageDirectory().getPath() + File.separator + "/EduOK/" + File.separator);
        intent.setDataAndType(myUri, "*/*");
        startActivity(Intent.createChooser(intent, "Open folder"));
    }

    /**
     * Sends ERROR_MESSAGE, the sender id, the fixed SOURCE text and the school code to the
     * error-report API, behind the same non-cancelable loader as the other tasks. It tells the
     * user only when the API reports success.
     */
    private class errorSubmitTaskLoader extends AsyncTask<String,String,String>
    {
        boolean mStatus;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);

            SCHOOL_CODE=sessionManager.getSchoolCode();

            HashMap<String,String>mUserData=new HashMap<>();
            if(sessionManager.isLoggedIn())
            {
                mUserData=sessionManager.getUserDetails();
                SENDER=mUserData.get(SessionManager.KEY_student_enrollment_no);
            }
        }

        @Override
        protected String doInBackground(String... strings) {
            ApiSubmitErrorReport api=new ApiSubmitErrorReport(ParentsAttachmentDetailsActivity.this);
            try {
                // SENDER is the logged-in user's enrollment number, filled in onPreExecute; if no
                // one is logged in it keeps its earlier value.
                mStatus=api.submitErrorReport(ERROR_MESSAGE,SENDER,SOURCE,SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();

            if(mStatus==true)
            {
                Toast.makeText(ParentsAttachmentDetailsActivity.this, "Error Report Successfully Submitted,Have Patience,will resolve soon!!!", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Called only from the download's failure path; offline, the report waits behind RETRY, and
     * ERROR_MESSAGE keeps its value until the next failed download.
     */
    private void submitErrorReport() {
        if(connectionDetector.isConnectingToInternet())
        {
            new errorSubmitTaskLoader().execute();
        }
        else
        {
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar
                    .make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE)
                    .setAction("RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            submitErrorReport();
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
     * Resolves the class and section of the logged-in user on the UI thread, fetches the exercises
     * for this attachment in the background, then fills the exercise text and shows or hides the
     * solution button.
     */
    private class AttachmentExerciseTaskLoader extends AsyncTask<String,String,String>
    {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);

            SCHOOL_CODE=sessionManager.getSchoolCode();
            // Read again here, since this task is the one that sends it to the exercise API.
            ATTACHMENT_ID=mFile.get(ApiGetClassAttachment.KEY_attachment_id);

            if(sessionManager.isLoggedIn())
            {
                HashMap<String,String>mUserData=sessionManager.getUserDetails();

                String CLASS= mUserData.get(ApiStudentLogin.KEY_class);
                ArrayList<HashMap<String, String>> mClassList=new ArrayList<>();
                try {
                    // The user's stored class value is parsed into a list of maps, and only the
                    // first entry is used for both the class id and the section.
                    mClassList = functions.getArrayFromString(CLASS);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                String SECTION_STATUS= mClassList.get(0).get(ApiStudentLogin.KEY_section_name);
                CLASS_ID=mClassList.get(0).get(ApiGetClass.KEY_class_id);
                SECTION_ID=mClassList.get(0).get(ApiGetClass.KEY_section_id);
                // A section name equal to the text "null" is treated as no section and SECTION_ID
                // is sent as "No"; otherwise the section id under the login key replaces the one
                // read just above.
                if(!"null".equals(SECTION_STATUS))
                {
                    SECTION_ID=mClassList.get(0).get(ApiStudentLogin.KEY_section_id);
                }
                else
                {
                    SECTION_ID="No";
                }
            }
        }

        @Override
        protected String doInBackground(String... strings) {
            ApiGetClassAttachmentExercise api=new ApiGetClassAttachmentExercise(ParentsAttachmentDetailsActivity.this);
            try {
                // The whole list is replaced, so a JSONException leaves the previous list in
                // place.
                mExerciseData=api.getClassAttachmentExercise(CLASS_ID,SECTION_ID,ATTACHMENT_ID,SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();

            // A null or empty result shows the no-exercise text and hides the solution button.
            if(mExerciseData!=null && !mExerciseData.isEmpty())
            {
                String EXERCISE=getExercise();
                tvExercise.setText(EXERCISE);

                btnExerciseSolution.setVisibility(View.VISIBLE);
            }
            else
            {
                tvExercise.setText("No Exercise Given");

                btnExerciseSolution.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Called from displayFile on every display; offline, RETRY repeats the lookup with the same
     * connectivity check.
     */
    private void getAttachmentExercise() {
        if(connectionDetector.isConnectingToInternet())
        {
            new AttachmentExerciseTaskLoader().execute();
        }
        else
        {
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar
                    .make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE)
                    .setAction("RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            getAttachmentExercise();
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
     * Numbers each exercise from 1 and ends each with a newline. For example, two entries "Read"
     * and "Write" give "(1)Read\n(2)Write\n". An empty list would return null, but onPostExecute
     * calls this only when the list is non-empty.
     */
    private String getExercise()
    {
        String EXERCISE=null;
        for(int i=0;i<mExerciseData.size();i++){
            if(i==0) {
                EXERCISE="("+(i+1)+")"+mExerciseData.get(i).get(ApiGetClassAttachmentExercise.KEY_exercise)+"\n";
            }
            else {
                EXERCISE += "(" + (i+1) + ")" + mExerciseData.get(i).get(ApiGetClassAttachmentExercise.KEY_exercise)+"\n";
            }
        }
        return EXERCISE;
    }
}
