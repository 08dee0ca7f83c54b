/*
 * Builds a form for a staff member to publish a study material to chosen classes under one
 * subject, either as an uploaded file or as a URL. onCreate reads the permission list and the REF
 * mode from the launching intent, shapes the form to that mode, and starts two background loads:
 * one for subjects, one for classes with their boards and media. The board and medium spinners
 * then filter the classes into a multi-select grid. Picker tiles check runtime permissions and
 * launch another activity, and onActivityResult records the chosen FILE_PATH and DOCUMENT_TYPE.
 * The upload button validates the form and runs either a multipart POST or an API call; both copy
 * form values into shared upper-case fields in onPreExecute, look up server details by
 * DOCUMENT_TYPE, and on success start this screen again with the same extras.
 */
package com.belveria.apps.codegenius.pizero_eduok.lms;

import adapter.RvObjSingleSelectionGridAdapter;
import adapter.RvSelectMultiClassGridAdapter;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.Config;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.R;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import listener.RecycleViewTouchListener;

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

import calvora.ApiAddStudyMaterialsTypeUrl;
import calvora.ApiGetAttachmentPermission;
import calvora.ApiGetClass;
import calvora.ApiGetClassWithSubjectsPartAndPaper;
import calvora.ApiGetExamClassResultStatus;
import calvora.ApiGetSubjectMasterList;

/**
 * The form's state lives in instance fields shared by UI callbacks and the inner AsyncTasks.
 * Values that doInBackground reads are first written in onPreExecute on the UI thread, so that
 * ordering must be kept when a new parameter is added.
 */
public class AddNewStudyMaterialActivity extends AppCompatActivity {

    /**
     * Media kinds passed to imageUtils.getOutputMediaFileUri when an output file is reserved for
     * the camera, the video recorder or the sound recorder.
     */
    public static final int MEDIA_TYPE_IMAGE = 1;
    public static final int MEDIA_TYPE_VIDEO = 2;
    public static final int MEDIA_TYPE_AUDIO = 3;
    /**
     * Request codes tell results apart in onActivityResult and onRequestPermissionsResult, so the
     * codes used for activity results must differ from one another. FILE_SELECT_CODE also serves
     * as the permission request code for several pickers.
     */
    private static final int PICK_PDF_REQUEST = 600;
    private static final int PICK_DOCS_REQUEST = 700;
    /**
     * Length in milliseconds of the snackbar shake; it is copied into mDuration, which
     * shakeAnimation passes to ObjectAnimator.setDuration.
     */
    private static final int DURATION = 700;
    protected long mDuration = DURATION;
    private static final int CAMERA_CAPTURE_IMAGE_REQUEST_CODE = 100;
    private static final int CAMERA_CAPTURE_VIDEO_REQUEST_CODE = 200;
    private static final String TAG = AddNewStudyMaterialActivity.class.getSimpleName();
    private static final int REQUEST_PICK_IMAGE_FROM_GALLERY = 101;
    private static final int REQUEST_TAKE_GALLERY_VIDEO = 300;
    private static final int FILE_SELECT_CODE = 400;
    private static final int REQUEST_CODE_RECORD_AUDIO = 500;
    private static final int REQUEST_WRITE_STORAGE = 112;
    /**
     * Output URI handed to the camera or recorder before launch, and onActivityResult reads the
     * captured path back from it. It is saved in onSaveInstanceState so it survives the activity
     * being recreated while the other app is in front.
     */
    private Uri fileUri; // file url to store image/video
    /**
     * Absolute path of the chosen file, or null while nothing usable has been picked. isValidInput
     * refuses a file upload while it is null, and uploadFile opens it as a File.
     */
    private String FILE_PATH = null;
    /**
     * Content length of the multipart body, set in uploadFile just before the request is sent. The
     * progress listener divides the transferred byte count by it to get a percentage.
     */
    long totalSize = 0;
    RelativeLayout rlParent;
    private ProgressBar progressBar;
    private TextView txtPercentage;
    LinearLayout llAttachVideo, llRecordVideo, llSelectImage, llCaptureImage, llSelectDocumentFile, llRecordAudio, llSelectPdf, llSelectDocs;
    RecyclerView rvSubject;
    /**
     * Attachment permissions passed in the PERMISSION extra. Each map carries a document type id
     * plus server ip, domain, directory and type name, and getServerDetails picks the entry for
     * the current DOCUMENT_TYPE. The list is also passed back when the screen restarts after a
     * successful upload.
     */
    ArrayList<HashMap<String, String>> mPermission = new ArrayList<>();
    /**
     * Subjects from the master list API. GetterSubjectMasterListClass replaces the whole list, and
     * SELECTED_SUBJECT_POSITION indexes it when the subject id is sent.
     */
    ArrayList<HashMap<String, String>> mSubjectList = new ArrayList<>();
    RvObjSingleSelectionGridAdapter rvObjSingleSelectionGridAdapter;
    Snackbar snackbar;
    ConnectionDetector connectionDetector;
    CustomProgressLoader customProgressLoader, customProgressLoader2;
    SessionManager sessionManager;
    Button btnUpload;
    ImageUtils imageUtils;
    TextView tvFileName;
    /**
     * mClassList holds every class returned for the school and session. mSelectedClassSectionList
     * is what the class grid shows: the classes of the chosen board and medium, with sectioned
     * classes expanded into one entry per section.
     */
    ArrayList<HashMap<String, String>> mClassList = new ArrayList<>();
    ArrayList<HashMap<String, String>> mSelectedClassSectionList = new ArrayList<>();
    Spinner spnBoard, spnMedium;
    /**
     * Parallel lists: spinner position i shows the name at index i and maps to the id at the same
     * index. Both lists of a pair must be filled together and in the same order.
     */
    List<String> mBoardName = new ArrayList<>();
    List<String> mBoardId = new ArrayList<>();
    List<String> mMediumName = new ArrayList<>();
    List<String> mMediumId = new ArrayList<>();
    RecyclerView rvClass;
    RvSelectMultiClassGridAdapter rvSelectMultiClassGridAdapter;
    Functions functions;
    /**
     * Section value marking a class without sections. Such a class becomes a single grid entry and
     * is sent as classId#No.
     */
    String TAG_NO_SECTION = "No";
    /**
     * Request parameters filled in the upload tasks' onPreExecute and read off the UI thread in
     * doInBackground. DOCUMENT_TYPE is set earlier, by a picker result or by URL mode in onCreate,
     * and it chooses which permission entry supplies the server fields.
     */
    String REF, SESSION_ID, SCHOOL_CODE, ATTACHMENT_DATE, STAFF_ID, SUBJECT_ID,
            RECIPIENT_ID, DOCUMENT_TYPE, FILE_TYPE, TOPIC, DESCRIPTION, SERVER_IP, SERVER_DOMAIN, DOCUMENT_DIR, DOCUMENT_TYPE_NAME,STUDY_MATERIAL_URL;
    /**
     * Accepted values of the REF extra: FILE hides the media section, VIDEO shows it, and YT_VIDEO
     * swaps the file pickers for a URL field.
     */
    String TAG_REF_FILE = "FILE";
    String TAG_REF_VIDEO = "VIDEO";
    String TAG_REF_YT_VIDEO = "YT_VIDEO";
    EditText edtDescription, edtTopic,edtUrl;
    /**
     * Grid position of the tapped subject, -1 until one is tapped. It is passed to the subject
     * adapter as its selected index and used to read the subject id at upload time, which the
     * button reaches only after isAnySubjectSelected has passed.
     */
    int SELECTED_SUBJECT_POSITION = -1;
    /**
     * Section containers and their headings, which onCreate shows or hides according to REF.
     */
    LinearLayout llMedia, llImage, llDocument,llFilePreview;
    TextView tvMedia, tvImage, tvDocument,tvUrl;


    /**
     * imgPreview shows a downsampled photo or a file-type icon; vidPreview is pointed at a chosen
     * video.
     */
    private ImageView imgPreview;
    private VideoView vidPreview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_new_study_material);


        // The helpers are built before any background task starts, because the tasks and the
        // connectivity checks below use them.
        connectionDetector = new ConnectionDetector(getApplicationContext());
        sessionManager = new SessionManager(getApplicationContext());
        customProgressLoader = new CustomProgressLoader(AddNewStudyMaterialActivity.this);
        customProgressLoader2 = new CustomProgressLoader(AddNewStudyMaterialActivity.this);
        imageUtils = new ImageUtils(AddNewStudyMaterialActivity.this);
        functions = new Functions(getApplicationContext());

        // Views must be looked up after setContentView and before the REF handling and listeners
        // below, which touch them.
        FindView();

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The launching intent must carry REF, since it is compared with equalsIgnoreCase straight
        // away. PERMISSION supplies the server details used at upload time.
        Intent intent = getIntent();
        mPermission = (ArrayList<HashMap<String, String>>) intent.getSerializableExtra("PERMISSION");
        REF = intent.getStringExtra("REF");

        // FILE and VIDEO both send file_type FILE and differ only in whether the media section is
        // shown. DOCUMENT_TYPE stays unset until a picker result sets it.
        if (REF.equalsIgnoreCase(TAG_REF_FILE)) {
            tvMedia.setVisibility(View.GONE);
            llMedia.setVisibility(View.GONE);
            FILE_TYPE = "FILE";
        }
        if (REF.equalsIgnoreCase(TAG_REF_VIDEO)) {
            tvMedia.setVisibility(View.VISIBLE);
            llMedia.setVisibility(View.VISIBLE);
            FILE_TYPE = "FILE";
        }

        // URL mode hides the media, image and document sections and the preview, and presets
        // DOCUMENT_TYPE to Config.YoutubeVideoURL. No picker result will set it in this mode, and
        // getServerDetails needs it.
        if (REF.equalsIgnoreCase(TAG_REF_YT_VIDEO)) {
            tvMedia.setVisibility(View.GONE);
            tvImage.setVisibility(View.GONE);
            tvDocument.setVisibility(View.GONE);
            llMedia.setVisibility(View.GONE);
            llImage.setVisibility(View.GONE);
            llDocument.setVisibility(View.GONE);
            llFilePreview.setVisibility(View.GONE);
            edtUrl.setVisibility(View.VISIBLE);
            tvUrl.setVisibility(View.VISIBLE);
            FILE_TYPE = "YT_URL";
            DOCUMENT_TYPE = Config.YoutubeVideoURL;
        }
        else
        {
            // The file modes show the preview area and hide the URL input and its label.
            llFilePreview.setVisibility(View.VISIBLE);
            edtUrl.setVisibility(View.GONE);
            tvUrl.setVisibility(View.GONE);
        }

        // Each of these tiles starts with a permission check. When the permission is already held,
        // the matching picker or capture app opens and its result comes back through
        // onActivityResult.
        llAttachVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectVideo();
            }
        });

        llRecordVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                recordVideo();
            }
        });

        llRecordAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                recordAudio();
            }
        });

        llCaptureImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                captureImage();
            }
        });

        llSelectImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getImageFromGallery();
            }
        });
        llSelectDocumentFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFileChooser();
            }
        });
        // The Docs and PDF tiles use the in-app FilePickerActivity, which answers with the chosen
        // File under the FILE extra. When permission is missing they only ask for it under
        // FILE_SELECT_CODE; onRequestPermissionsResult has no case for that code, so the picker
        // opens on the next tap.
        llSelectDocs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ActivityCompat.checkSelfPermission(AddNewStudyMaterialActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED)
                    ActivityCompat.requestPermissions(AddNewStudyMaterialActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, FILE_SELECT_CODE);
                else {
                    Intent intent = new Intent(AddNewStudyMaterialActivity.this, FilePickerActivity.class);
                    intent.putExtra("FILE_TYPE", "DOCS");
                    startActivityForResult(intent, PICK_DOCS_REQUEST);
                }

            }
        });

        llSelectPdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ActivityCompat.checkSelfPermission(AddNewStudyMaterialActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED)
                    ActivityCompat.requestPermissions(AddNewStudyMaterialActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, FILE_SELECT_CODE);
                else {
                    Intent intent = new Intent(AddNewStudyMaterialActivity.this, FilePickerActivity.class);
                    intent.putExtra("FILE_TYPE", "PDF");
                    startActivityForResult(intent, PICK_PDF_REQUEST);
                }


            }
        });

        // The mode decides both the checks and the sender. URL mode needs a URL but no file and
        // goes through the API helper; the file modes need FILE_PATH and go through the multipart
        // upload.
        btnUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (REF.equalsIgnoreCase(TAG_REF_YT_VIDEO)) {

                    if (isValidInput2()) {
                        AddNewUrlStudyMaterials();
                    }
                }
                else
                {
                    if (isValidInput()) {
                        uploadToServer();
                    }
                }
            }
        });


        // A tap records the position and rebuilds the subject adapter with it, so the grid is
        // redrawn around that single selection.
        rvSubject.addOnItemTouchListener(new RecycleViewTouchListener(getApplicationContext(), rvSubject, new RecycleViewTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                SELECTED_SUBJECT_POSITION = position;
                setSubject(position);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
        // Both loads run at once with separate progress dialogs, so finishing one dismisses only
        // its own dialog.
        getMasterSubjectList();

        getClassAndBoard();

        // Either spinner rebuilds the class grid from the current pair of selections. A spinner
        // reports its initial selection after an adapter is set, so the grid first appears once
        // the class load has filled both spinners. Changing either spinner discards earlier class
        // choices.
        spnBoard.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                initClass();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        spnMedium.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                initClass();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        AdsUtils adsUtils = new AdsUtils();
        adsUtils.LoadBannerAds(this, 1, 1);
    }

    /**
     * Checks stop at the first failure, in the order subject, file, topic, class, and show one
     * snackbar for it. A topic of only spaces counts as empty after trim. For example, with no
     * subject and no file, only "Please Select Subject" appears.
     */
    private boolean isValidInput() {
        boolean VALID_INPUT = true;

        if (!isAnySubjectSelected()) {
            VALID_INPUT = false;
            showAlertMsg("Please Select Subject");
        } else if (FILE_PATH == null) {
            VALID_INPUT = false;
            showAlertMsg("Please Select File");
        } else if (edtTopic.getText().toString().trim().length() == 0) {
            VALID_INPUT = false;
            showAlertMsg("Please Enter Topic");
        } else if (!isAnyClassSelected()) {
            VALID_INPUT = false;
            showAlertMsg("Please Select Class");
        }
        return VALID_INPUT;
    }

    /**
     * The same chain for URL mode, with the file check replaced by a non-blank URL check after the
     * topic. The form of the URL is not checked here.
     */
    private boolean isValidInput2() {
        boolean VALID_INPUT = true;

        if (!isAnySubjectSelected()) {
            VALID_INPUT = false;
            showAlertMsg("Please Select Subject");
        } else if (edtTopic.getText().toString().trim().length() == 0) {
            VALID_INPUT = false;
            showAlertMsg("Please Enter Topic");
        } else if (edtUrl.getText().toString().trim().length() == 0) {
            VALID_INPUT = false;
            showAlertMsg("Please Enter Valid Url");
        } else if (!isAnyClassSelected()) {
            VALID_INPUT = false;
            showAlertMsg("Please Select Class");
        }
        return VALID_INPUT;
    }

    /**
     * Reads the static data list of RvSelectMultiClassGridAdapter rather than a field of this
     * activity. It stops at the first entry whose selected value is "true".
     */
    private boolean isAnyClassSelected() {

        boolean FOUND = false;
        for (int i = 0; i < RvSelectMultiClassGridAdapter.mDataList.size(); i++) {

            if (RvSelectMultiClassGridAdapter.mDataList.get(i).get("selected") == "true") {
                FOUND = true;
                break;
            }
        }
        return FOUND;
    }

    /**
     * Same check against the data list of the subject grid's adapter (none before subjects load).
     */
    private boolean isAnySubjectSelected() {
        boolean FOUND = false;
        for (int i = 0; rvObjSingleSelectionGridAdapter != null && i < rvObjSingleSelectionGridAdapter.mDataList.size(); i++) {

            if (rvObjSingleSelectionGridAdapter.mDataList.get(i).get("selected") == "true") {
                FOUND = true;
                break;
            }
        }
        return FOUND;
    }

    /**
     * Dismisses any snackbar still showing so messages don't stack. Then it shows MSG for
     * LENGTH_LONG with white text on the shade4 background and a shake.
     */
    private void showAlertMsg(String MSG) {
        if (snackbar != null) {
            snackbar.dismiss();
        }
        snackbar = Snackbar.make(rlParent, MSG, Snackbar.LENGTH_LONG);
        View view = snackbar.getView();
        TextView textView = view.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        view.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade4));
        snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        shakeAnimation(view);
        snackbar.show();
    }

    /**
     * Online, it starts GetterSubjectMasterListClass. Offline, it shows an indefinite snackbar
     * whose RETRY runs this method again, so the connectivity check repeats before the loader
     * starts.
     */
    private void getMasterSubjectList() {
        if (connectionDetector.isConnectingToInternet()) {
            new GetterSubjectMasterListClass().execute();
        } else {
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE).setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getMasterSubjectList();
                }
            });
            View view = snackbar.getView();
            TextView textView = view.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            view.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(view);
            snackbar.show();
        }
    }

    /**
     * Builds a fresh four-column adapter on every call instead of updating the old one. The
     * position becomes the adapter's selected index, which is -1 on the first load.
     */
    private void setSubject(int position) {

        rvSubject.setLayoutManager(new GridLayoutManager(getApplicationContext(), 4));
        rvSubject.setNestedScrollingEnabled(false);
        rvSubject.setItemAnimator(new DefaultItemAnimator());
        rvObjSingleSelectionGridAdapter = new RvObjSingleSelectionGridAdapter(getApplicationContext(), mSubjectList, position);
        rvSubject.setAdapter(rvObjSingleSelectionGridAdapter);

    }

    /**
     * Same offline retry pattern as getMasterSubjectList, here starting classTaskLoader.
     */
    private void getClassAndBoard() {
        if (connectionDetector.isConnectingToInternet()) {
            new classTaskLoader().execute();
        } else {
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE).setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getClassAndBoard();
                }
            });
            View view = snackbar.getView();
            TextView textView = view.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            view.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(view);
            snackbar.show();
        }
    }

    /**
     * Refills the board names and ids from MyApplication.mBoard as it stands after the class load,
     * then gives the spinner a new adapter. Clearing first keeps a second load from appending
     * duplicates.
     */
    private void initSpnBoard() {
        mBoardName.clear();
        mBoardId.clear();
        for (int a = 0; a < MyApplication.mBoard.size(); a++) {

            mBoardName.add(MyApplication.mBoard.get(a).get(ApiGetClass.KEY_board_name));
            mBoardId.add(MyApplication.mBoard.get(a).get(ApiGetClass.KEY_board_id));
        }
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, mBoardName);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnBoard.setAdapter(dataAdapter);

    }

    /**
     * Same as initSpnBoard, for media taken from MyApplication.mMedium.
     */
    private void initSpnMedium() {
        mMediumName.clear();
        mMediumId.clear();
        for (int a = 0; a < MyApplication.mMedium.size(); a++) {

            mMediumName.add(MyApplication.mMedium.get(a).get(ApiGetClass.KEY_medium_name));
            mMediumId.add(MyApplication.mMedium.get(a).get(ApiGetClass.KEY_medium_id));
        }
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, mMediumName);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnMedium.setAdapter(dataAdapter);
    }

    /**
     * Keeps the classes whose board and medium ids match the spinners, compared
     * case-insensitively, then expands them into grid entries. A class whose section is "No"
     * becomes one entry; otherwise its section string is parsed as a JSON array and each parsed
     * map becomes an entry. For example, one matching class whose section string holds two
     * sections gives two tiles. Both spinner positions must index their id lists, so this runs
     * from the spinner callbacks after their adapters are set.
     */
    private void initClass() {

        String boardId = mBoardId.get(spnBoard.getSelectedItemPosition());
        String mediumId = mMediumId.get(spnMedium.getSelectedItemPosition());
        ArrayList<HashMap<String, String>> mClassFiltered = new ArrayList<>();

        // Clearing here drops class choices made under the previous board or medium, because the
        // grid is rebuilt from this list.
        mSelectedClassSectionList.clear();

        for (int a = 0; a < mClassList.size(); a++) {

            HashMap<String, String> hashMap = mClassList.get(a);

            if (hashMap.get(ApiGetClass.KEY_board_id).equalsIgnoreCase(boardId) && (hashMap.get(ApiGetClass.KEY_medium_id).equalsIgnoreCase(mediumId))) {

                mClassFiltered.add(hashMap);

            }

        }

        for (int j = 0; j < mClassFiltered.size(); j++) {

            HashMap<String, String> hashMap1 = new HashMap<>();
            hashMap1 = mClassFiltered.get(j);
            String section = hashMap1.get(ApiGetClassWithSubjectsPartAndPaper.KEY_section);

            if (section.equalsIgnoreCase(TAG_NO_SECTION)) {
                mSelectedClassSectionList.add(hashMap1);
            } else {
                // A section string that fails to parse is printed and skipped, so that class
                // contributes no tiles.
                try {
                    ArrayList<HashMap<String, String>> arrayList = new ArrayList<>();
                    arrayList = functions.getArrayFromString(section);

                    for (int b = 0; b < arrayList.size(); b++) {

                        HashMap<String, String> map = arrayList.get(b);
                        // Each section entry is tagged with its class's board and medium ids, so
                        // every tile carries them whether it came from a class or from a section.
                        map.put(ApiGetClassWithSubjectsPartAndPaper.KEY_board_id, hashMap1.get(ApiGetClassWithSubjectsPartAndPaper.KEY_board_id));
                        map.put(ApiGetClassWithSubjectsPartAndPaper.KEY_medium_id, hashMap1.get(ApiGetClassWithSubjectsPartAndPaper.KEY_medium_id));

                        mSelectedClassSectionList.add(map);

                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }
        setClassList();
    }

    /**
     * Five-column grid over mSelectedClassSectionList; a new adapter starts without the earlier
     * selections. Validation and getRecipient read RvSelectMultiClassGridAdapter.mDataList, not
     * this field.
     */
    private void setClassList() {

        rvClass.setLayoutManager(new GridLayoutManager(getApplicationContext(), 5));
        rvClass.setNestedScrollingEnabled(false);
        rvClass.setItemAnimator(new DefaultItemAnimator());
        rvSelectMultiClassGridAdapter = new RvSelectMultiClassGridAdapter(getApplicationContext(), mSelectedClassSectionList);
        rvClass.setAdapter(rvSelectMultiClassGridAdapter);

    }

    // today's date as yyyy-MM-dd
    private String getCurrentDate() {
        // Calendar months start at 0, hence the +1. Values below 10 get a leading zero, so month
        // index 2 becomes "03" and day 7 becomes "07".
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        return year + "-" + (month > 9 ? String.valueOf(month) : "0" + month) + "-" + (day > 9 ? String.valueOf(day) : "0" + day);
    }

    /**
     * Loads classes for the school and session. onPreExecute resolves SESSION_ID from the cached
     * dashboard session, or, when the cache is empty, parses the stored session string into it. If
     * parsing fails or yields nothing, SESSION_ID keeps its previous value.
     */
    private class classTaskLoader extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader2.show();
            customProgressLoader2.setCancelable(false);
            SCHOOL_CODE = sessionManager.getSchoolCode();

            if (!(MyApplication.mDashBoardCurrentSession == null || MyApplication.mDashBoardCurrentSession.isEmpty())) {
                SESSION_ID = MyApplication.mDashBoardCurrentSession.get(0).get(SessionManager.KEY_session_id);
            } else {
                String currentSession = sessionManager.getCurrentSession();
                MyApplication.mDashBoardCurrentSession.clear();
                try {
                    MyApplication.mDashBoardCurrentSession = functions.getArrayFromString(currentSession);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (!MyApplication.mDashBoardCurrentSession.isEmpty()) {
                    SESSION_ID = MyApplication.mDashBoardCurrentSession.get(0).get(SessionManager.KEY_session_id);
                }
            }
        }

        @Override
        protected String doInBackground(String... strings) {

            ApiGetClass apiGetClass = new ApiGetClass(AddNewStudyMaterialActivity.this);

            // The class, board and medium lists are emptied before the fetch, so a failed fetch
            // leaves them empty rather than holding stale data.
            mClassList.clear();
            MyApplication.mBoard.clear();
            MyApplication.mMedium.clear();

            try {
                // On JSONException the assignment is skipped and the cleared list remains.
                mClassList = apiGetClass.getClassWithBorad(SCHOOL_CODE, SESSION_ID);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {


            super.onPostExecute(s);
            customProgressLoader2.dismiss();

            // An empty result leaves the spinners without adapters, so no class grid is built.
            if (mClassList == null || mClassList.isEmpty()) {

            } else {
                initSpnBoard();
                initSpnMedium();
            }

        }
    }

    /**
     * Loads the subject master list for the school. The list reference is replaced in
     * doInBackground and read in onPostExecute on the UI thread.
     */
    private class GetterSubjectMasterListClass extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            SCHOOL_CODE = sessionManager.getSchoolCode();

        }

        @Override
        protected String doInBackground(String... strings) {
            mSubjectList.clear();
            ApiGetSubjectMasterList apiGetSubjectMasterList = new ApiGetSubjectMasterList(AddNewStudyMaterialActivity.this);
            try {
                mSubjectList = apiGetSubjectMasterList.getSubjectMasterList(SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();

            if (mSubjectList != null && !mSubjectList.isEmpty()) {

                // Copies each subject name under the generic obj_name key before the list goes
                // into RvObjSingleSelectionGridAdapter. The grid is then built with the remembered
                // position.
                for (int a = 0; a < mSubjectList.size(); a++) {
                    mSubjectList.get(a).put("obj_name", mSubjectList.get(a).get(ApiGetExamClassResultStatus.KEY_subject_name));
                }
                setSubject(SELECTED_SUBJECT_POSITION);
            }
        }
    }


    /**
     * Binds the view fields. The ids must exist in activity_add_new_study_material, otherwise
     * findViewById leaves the field null.
     */
    private void FindView() {
        rlParent = (RelativeLayout) findViewById(R.id.rl_parent_add_new_video);
        llAttachVideo = (LinearLayout) findViewById(R.id.ll_attach_video_add_new_video);
        llRecordVideo = (LinearLayout) findViewById(R.id.ll_record_video_add_new_video);
        llSelectImage = (LinearLayout) findViewById(R.id.ll_select_image_add_new_video);
        llCaptureImage = (LinearLayout) findViewById(R.id.ll_capture_image_add_new_video);
        llSelectDocumentFile = (LinearLayout) findViewById(R.id.ll_select_document_add_new_video);
        llRecordAudio = (LinearLayout) findViewById(R.id.ll_record_audio_add_new_video);
        llSelectPdf = (LinearLayout) findViewById(R.id.ll_select_pdf_add_new_attachment);
        llSelectDocs = (LinearLayout) findViewById(R.id.ll_select_docs_add_new_attachment);
        rvSubject = (RecyclerView) findViewById(R.id.rv_subject_add_new_video);
        btnUpload = (Button) findViewById(R.id.btn_upload_video_add_new_video);
        tvFileName = (TextView) findViewById(R.id.tv_file_name);
        imgPreview = (ImageView) findViewById(R.id.imgPreview);
        vidPreview = (VideoView) findViewById(R.id.videoPreview);
        txtPercentage = (TextView) findViewById(R.id.txtPercentage);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        spnBoard = (Spinner) findViewById(R.id.spn_board_video_attachment);
        spnMedium = (Spinner) findViewById(R.id.spn_medium_video_attachment);
        rvClass = (RecyclerView) findViewById(R.id.rv_class_video_attachment);
        edtDescription = (EditText) findViewById(R.id.edt_description_add_new_video);
        edtTopic = (EditText) findViewById(R.id.edt_topic_add_new_video);
        llMedia = (LinearLayout) findViewById(R.id.ll_media);
        llImage = (LinearLayout) findViewById(R.id.ll_image);
        llDocument = (LinearLayout) findViewById(R.id.ll_document);
        llFilePreview = (LinearLayout) findViewById(R.id.ll_file_preview);
        tvMedia = (TextView) findViewById(R.id.tv_media);
        tvImage = (TextView) findViewById(R.id.tv_image);
        tvDocument = (TextView) findViewById(R.id.tv_document);
        tvUrl = (TextView) findViewById(R.id.tv_url_add_new_attachment);
        edtUrl = (EditText) findViewById(R.id.edt_url_add_new_attachment);
    }


    /**
     * Reserves the output file before the permission check, so fileUri is replaced even when
     * permission is then requested. Without both READ_EXTERNAL_STORAGE and CAMERA it asks for
     * camera and storage under the video request code. onRequestPermissionsResult doesn't handle
     * that code, so recording starts on the next tap.
     */
    private void recordVideo() {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        fileUri = imageUtils.getOutputMediaFileUri(MEDIA_TYPE_VIDEO);

        if (ActivityCompat.checkSelfPermission(AddNewStudyMaterialActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(AddNewStudyMaterialActivity.this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED)
            ActivityCompat.requestPermissions(AddNewStudyMaterialActivity.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, CAMERA_CAPTURE_VIDEO_REQUEST_CODE);
        else {
            // The quality extra is 1, which asks the capture app for high quality.
            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1); // 1 for high video quality
            intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri); // set the output file
            startActivityForResult(intent, CAMERA_CAPTURE_VIDEO_REQUEST_CODE);
        }
    }

    /**
     * Opens a chooser for video content. The returned content URI is turned into a file path by
     * the one-argument getPath.
     */
    private void selectVideo() {

        if (ActivityCompat.checkSelfPermission(AddNewStudyMaterialActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED)
            ActivityCompat.requestPermissions(AddNewStudyMaterialActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_TAKE_GALLERY_VIDEO);
        else {
            Intent intent = new Intent();
            intent.setType("video/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(Intent.createChooser(intent, "Select Video"), REQUEST_TAKE_GALLERY_VIDEO);
        }
    }

    /**
     * Hands the recorder fileUri as EXTRA_OUTPUT. The result branch, however, takes the
     * recording's location from the returned intent's data, resolved through getPath(Context,
     * Uri).
     */
    private void recordAudio() {

        fileUri = imageUtils.getOutputMediaFileUri(MEDIA_TYPE_AUDIO);

        if (ActivityCompat.checkSelfPermission(AddNewStudyMaterialActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED)
            ActivityCompat.requestPermissions(AddNewStudyMaterialActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_RECORD_AUDIO);
        else {
            Intent intent = new Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri); // set the output file
            startActivityForResult(intent, REQUEST_CODE_RECORD_AUDIO);
        }
    }

    /**
     * Unlike recordVideo, the output file is reserved only once CAMERA is held. The camera writes
     * to EXTRA_OUTPUT, so onActivityResult takes the path from fileUri rather than from the result
     * intent.
     */
    private void captureImage() {
        if (ActivityCompat.checkSelfPermission(AddNewStudyMaterialActivity.this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED)
            ActivityCompat.requestPermissions(AddNewStudyMaterialActivity.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, CAMERA_CAPTURE_IMAGE_REQUEST_CODE);
        else {
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            fileUri = imageUtils.getOutputMediaFileUri(MEDIA_TYPE_IMAGE);
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
            takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivityForResult(takePictureIntent, CAMERA_CAPTURE_IMAGE_REQUEST_CODE);
        }
    }

    /**
     * The one picker whose permission grant reopens it by itself, through the matching case in
     * onRequestPermissionsResult.
     */
    private void getImageFromGallery() {

        if (ActivityCompat.checkSelfPermission(AddNewStudyMaterialActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED)
            ActivityCompat.requestPermissions(AddNewStudyMaterialActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_PICK_IMAGE_FROM_GALLERY);
        else {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, REQUEST_PICK_IMAGE_FROM_GALLERY);
        }
    }


    /**
     * Opens openDocumentChooser only once storage read permission is held.
     */
    private void showFileChooser() {

        if (ActivityCompat.checkSelfPermission(AddNewStudyMaterialActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED)
            ActivityCompat.requestPermissions(AddNewStudyMaterialActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, FILE_SELECT_CODE);
        else {
            openDocumentChooser();
        }
    }

    /**
     * Same permission gate, then a chooser for application/pdf content whose result arrives under
     * PICK_PDF_REQUEST.
     */
    private void showFileChooserPdf() {
        if (ActivityCompat.checkSelfPermission(AddNewStudyMaterialActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED)
            ActivityCompat.requestPermissions(AddNewStudyMaterialActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, FILE_SELECT_CODE);
        else {
            Intent intent = new Intent();
            intent.setType("application/pdf");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(Intent.createChooser(intent, "Select Pdf"), PICK_PDF_REQUEST);
        }
    }

    /**
     * Same permission gate, then a chooser for application/msword content whose result arrives
     * under PICK_DOCS_REQUEST.
     */
    private void showFileChooserDocs() {
        if (ActivityCompat.checkSelfPermission(AddNewStudyMaterialActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED)
            ActivityCompat.requestPermissions(AddNewStudyMaterialActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, FILE_SELECT_CODE);
        else {
            Intent intent = new Intent();
            intent.setType("application/msword");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(Intent.createChooser(intent, "Select Docs"), PICK_DOCS_REQUEST);
        }
    }


    private void openDocumentChooser() {
        Intent intent;
        if (Build.VERSION.SDK_INT >= 19) {
            intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.setType("application/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
        } else {
            getApplicationContext().getPackageManager();
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("application/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
        }
        try {
            startActivityForResult(Intent.createChooser(intent, "Select File to Upload"), FILE_SELECT_CODE);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "Please install a File Manager.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Variant that accepts any MIME type through ACTION_GET_CONTENT, with results under
     * FILE_SELECT_CODE.
     */
    private void openDocumentChooser2() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        try {
            startActivityForResult(Intent.createChooser(intent, "Select File to Upload"), FILE_SELECT_CODE);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "Please install a File Manager.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Only the gallery-image code reopens its picker after a grant, and it checks only
     * grantResults[0], which is READ_EXTERNAL_STORAGE, the first permission requested there.
     * Request codes other than the two cases do nothing here beyond the super call.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {

            case REQUEST_PICK_IMAGE_FROM_GALLERY:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, REQUEST_PICK_IMAGE_FROM_GALLERY);


                }
                return;

            case REQUEST_WRITE_STORAGE:
                // A grant needs no action; a denial is explained with a long toast.
                if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {

                } else {
                    Toast.makeText(this, "The app was not allowed to write to your storage. Hence, it cannot function properly. Please consider granting it this permission", Toast.LENGTH_LONG).show();
                }
        }


    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving fileUri lets a capture result still find its output file if the activity was
        // destroyed while the camera or recorder ran.
        outState.putParcelable("file_uri", fileUri);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // This callback runs only when saved state exists, so the bundle is non-null here.
        super.onRestoreInstanceState(savedInstanceState);
        // get the file url
        fileUri = savedInstanceState.getParcelable("file_uri");
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        // Dispatches on requestCode. The first three branches also toast on cancel or failure; the
        // others need RESULT_OK and non-null data and otherwise ignore the result. Each success
        // branch sets FILE_PATH and DOCUMENT_TYPE. DOCUMENT_TYPE is set even when the path came
        // back null, and it later picks the server entry in getServerDetails.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CAMERA_CAPTURE_IMAGE_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                // The path comes from fileUri, reserved before launch and restored after
                // recreation, not from the result intent.
                FILE_PATH = fileUri.getPath();
                if (FILE_PATH != null) {
                    previewMedia(true);
                } else {
                    Toast.makeText(getApplicationContext(), "Sorry, file path is missing!", Toast.LENGTH_LONG).show();
                }
                DOCUMENT_TYPE = Config.IMAGE;
            } else if (resultCode == RESULT_CANCELED) {
                Toast.makeText(getApplicationContext(), "User cancelled image capture", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getApplicationContext(), "Sorry! Failed to capture image", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == CAMERA_CAPTURE_VIDEO_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                FILE_PATH = fileUri.getPath();
                if (FILE_PATH != null) {
                    previewMedia(false);
                } else {
                    Toast.makeText(getApplicationContext(), "Sorry, file path is missing!", Toast.LENGTH_LONG).show();
                }
                DOCUMENT_TYPE = Config.VIDEO;
            } else if (resultCode == RESULT_CANCELED) {
                Toast.makeText(getApplicationContext(), "User cancelled video recording", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getApplicationContext(), "Sorry! Failed to record video", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == REQUEST_TAKE_GALLERY_VIDEO) {
            if (resultCode == RESULT_OK) {
                // Gallery video URIs are resolved through the two-query lookup in getPath(Uri).
                FILE_PATH = getPath(data.getData());
                if (FILE_PATH != null) {
                    previewMedia(false);
                } else {
                    Toast.makeText(getApplicationContext(), "Sorry, file path is missing!", Toast.LENGTH_LONG).show();
                }
                DOCUMENT_TYPE = Config.VIDEO;
            } else if (resultCode == RESULT_CANCELED) {
                Toast.makeText(getApplicationContext(), "User cancelled video selection", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getApplicationContext(), "Sorry! Failed to select video", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == REQUEST_PICK_IMAGE_FROM_GALLERY && resultCode == Activity.RESULT_OK && null != data) {
            Uri selectedImage = data.getData();
            String[] filePathColumn = {MediaStore.Images.Media.DATA};

            // Reads the DATA column of the first row for the picked image, the file system path
            // MediaStore recorded for it.
            Cursor cursor = getContentResolver().query(selectedImage,
                    filePathColumn, null, null, null);
            cursor.moveToFirst();

            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            String path = cursor.getString(columnIndex);
            cursor.close();

            FILE_PATH = path;

            if (FILE_PATH != null) {
                previewMedia(true);
            } else {
                Toast.makeText(getApplicationContext(), "Sorry, file path is missing!", Toast.LENGTH_LONG).show();
            }
            DOCUMENT_TYPE = Config.IMAGE;
        } else if (requestCode == FILE_SELECT_CODE && resultCode == Activity.RESULT_OK && null != data) {
            Uri selectedFile = data.getData();
            // The raw URI path is kept only if getPath throws. Otherwise getPath's result replaces
            // it, and that result is null for schemes other than content and file, or when the
            // _data lookup fails.
            FILE_PATH = selectedFile.getPath();

            try {
                FILE_PATH = getPath(getApplicationContext(), selectedFile);
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }

            Log.d("FILE_PATH>>>>", "" + FILE_PATH);

            if (FILE_PATH != null) {
                // Documents get a generic file icon on a blue card instead of a preview.
                imgPreview.setBackgroundResource(R.drawable.bg_card_blue);
                imgPreview.setVisibility(View.VISIBLE);
                imgPreview.setImageResource(R.drawable.icons_file_64_white);
                tvFileName.setText(FILE_PATH);

            } else {
                Toast.makeText(getApplicationContext(), "Sorry, file path is missing!", Toast.LENGTH_LONG).show();
            }
            DOCUMENT_TYPE = Config.DOCUMENT_FILE;
        } else if (requestCode == PICK_DOCS_REQUEST && resultCode == Activity.RESULT_OK && null != data) {
            // FilePickerActivity answers with a java.io.File under the FILE extra, so its path
            // needs no resolving.
            File selectedFile = (File) data.getSerializableExtra("FILE");

            FILE_PATH = selectedFile.getPath();

            if (FILE_PATH != null) {
                imgPreview.setVisibility(View.VISIBLE);
                imgPreview.setImageResource(R.drawable.icon_doc);
                tvFileName.setText(FILE_PATH);
            } else {
                Toast.makeText(getApplicationContext(), "Sorry, file path is missing!", Toast.LENGTH_LONG).show();
            }
            DOCUMENT_TYPE = Config.DOCUMENT_FILE;
        } else if (requestCode == PICK_PDF_REQUEST && resultCode == Activity.RESULT_OK && null != data) {
            File selectedFile = (File) data.getSerializableExtra("FILE");

            FILE_PATH = selectedFile.getPath();

            if (FILE_PATH != null) {
                imgPreview.setVisibility(View.VISIBLE);
                imgPreview.setImageResource(R.drawable.icon_pdf);
                tvFileName.setText(FILE_PATH);
            } else {
                Toast.makeText(getApplicationContext(), "Sorry, file path is missing!", Toast.LENGTH_LONG).show();
            }
            DOCUMENT_TYPE = Config.DOCUMENT_FILE;
        } else if (requestCode == REQUEST_CODE_RECORD_AUDIO && resultCode == Activity.RESULT_OK && null != data) {
            // The recorder's returned URI is resolved to a path; the output file reserved in
            // recordAudio is not read here.
            Uri selectedFile = data.getData();

            try {
                FILE_PATH = getPath(this, selectedFile);
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }

            if (FILE_PATH != null) {
                imgPreview.setBackgroundResource(R.drawable.bg_card_blue);
                imgPreview.setVisibility(View.VISIBLE);
                imgPreview.setImageResource(R.drawable.icons_audio_file_64_white);
                tvFileName.setText(FILE_PATH);

            } else {
                Toast.makeText(getApplicationContext(), "Sorry, file path is missing!", Toast.LENGTH_LONG).show();
            }
            DOCUMENT_TYPE = Config.AUDIO;
        }
    }

    /**
     * Displaying captured image/video on the screen
     */
    private void previewMedia(Boolean isImage) {
        // Images decode with inSampleSize 8, so a 4000 by 3000 photo becomes a 500 by 375 bitmap,
        // enough for a thumbnail at a fraction of the memory. For video, the VideoView's minimum
        // size is set to the screen size and its path is set without starting playback. A frame
        // near the start is then fetched; a failure there is printed and the rest of the preview
        // stays.
        if (isImage) {
            imgPreview.setVisibility(View.VISIBLE);
            vidPreview.setVisibility(View.GONE);

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 8;
            final Bitmap bitmap = BitmapFactory.decodeFile(FILE_PATH, options);
            imgPreview.setImageBitmap(bitmap);
            tvFileName.setText(FILE_PATH);
        } else {
            imgPreview.setVisibility(View.GONE);
            vidPreview.setVisibility(View.VISIBLE);

            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);


            int height = metrics.heightPixels;
            int width = metrics.widthPixels;

            vidPreview.setMinimumWidth(width);
            vidPreview.setMinimumHeight(height);

            vidPreview.setVideoPath(FILE_PATH);
            tvFileName.setText(FILE_PATH);

            try {
                Bitmap vidFrame = retriveVideoFrameFromVideo(FILE_PATH);
                imgPreview.setImageBitmap(vidFrame);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    /**
     * Opens the file with MediaMetadataRetriever and returns the frame closest to 1 microsecond,
     * or null if none is returned. On API 14 and up it uses the overload that takes an empty
     * header map. An Exception is printed and rethrown as a plain Throwable carrying its message,
     * and the retriever is released in finally on both paths.
     */
    public static Bitmap retriveVideoFrameFromVideo(String videoPath) throws Throwable {
        Bitmap bitmap = null;
        MediaMetadataRetriever mediaMetadataRetriever = null;
        try {
            mediaMetadataRetriever = new MediaMetadataRetriever();
            if (Build.VERSION.SDK_INT >= 14)
                mediaMetadataRetriever.setDataSource(videoPath, new HashMap<String, String>());
            else
                mediaMetadataRetriever.setDataSource(videoPath);

            bitmap = mediaMetadataRetriever.getFrameAtTime(1, MediaMetadataRetriever.OPTION_CLOSEST);

        } catch (Exception e) {
            e.printStackTrace();
            throw new Throwable("Exception in retriveVideoFrameFromVideo(String videoPath)" + e.getMessage());

        } finally {
            if (mediaMetadataRetriever != null) {
                mediaMetadataRetriever.release();
            }
        }
        return bitmap;
    }

    /**
     * For content URIs it queries the _data column and returns the first row. An exception while
     * querying is swallowed, so the method falls through to null; the cursor is closed in finally
     * even after the early return. File URIs return their path directly, and other schemes give
     * null.
     */
    public static String getPath(Context context, Uri uri) throws URISyntaxException {
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            String[] projection = {"_data"};
            Cursor cursor = null;

            try {
                cursor = context.getContentResolver().query(uri, projection, null, null, null);
                int column_index = cursor.getColumnIndexOrThrow("_data");
                if (cursor.moveToFirst()) {
                    return cursor.getString(column_index);
                }
            } catch (Exception e) {
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }

    /**
     * Two-step lookup. The first column of the first row of the picked URI is taken as an id and
     * cut after its last colon, so "video:1234" gives "1234" and a value without a colon stays
     * whole. Then the external MediaStore video row with that _ID supplies the DATA path, so only
     * videos indexed there resolve.
     */
    public String getPath(Uri uri) {

        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        cursor.moveToFirst();
        String document_id = cursor.getString(0);
        document_id = document_id.substring(document_id.lastIndexOf(":") + 1);
        cursor.close();

        cursor = getContentResolver().query(
                android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                null, MediaStore.Video.Media._ID + " = ? ", new String[]{document_id}, null);
        cursor.moveToFirst();

        String path = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));
        cursor.close();

        return path;
    }


    /**
     * Online, it starts UploadFileToServer. Offline, it shows the same retry snackbar as the
     * loaders, but with black text.
     */
    private void uploadToServer() {
        if (connectionDetector.isConnectingToInternet()) {
            new UploadFileToServer().execute();
        } else {
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(rlParent, "No Internet Connection  !!!", Snackbar.LENGTH_INDEFINITE).setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    uploadToServer();
                }
            });
            View view = snackbar.getView();
            TextView textView = view.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
            view.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(view);
            snackbar.show();
        }
    }

    private void shakeAnimation(View view) {
        // Animates translationX through the listed values in order over mDuration, swinging the
        // view left and right before it ends at 0.
        ObjectAnimator.ofFloat(view, "translationX", 0, 0.1f, -25, 0.26f, 25, 0.42f, -25, 0.58f, 25, 0.74f, -25, 0.9f, 1, 0)
                .setDuration(mDuration)
                .start();
    }


    /**
     * Builds one classId#sectionId string per selected class-grid entry, using No when the entry
     * has no section id. Gson serialises the list to a JSON array of strings. For example, class 5
     * with section 2 and class 7 without sections give ["5#2","7#No"], in grid order.
     */
    private String getRecipient() {

        List<String> mRecipient = new ArrayList<>();


        for (int i = 0; i < RvSelectMultiClassGridAdapter.mDataList.size(); i++) {

            if (RvSelectMultiClassGridAdapter.mDataList.get(i).get("selected") == "true") {

                String classId = RvSelectMultiClassGridAdapter.mDataList.get(i).get(ApiGetClass.KEY_class_id);
                String sectionId = RvSelectMultiClassGridAdapter.mDataList.get(i).get(ApiGetClass.KEY_section_id);
                if (sectionId == null) {
                    mRecipient.add(classId + "#" + "No");
                } else {
                    mRecipient.add(classId + "#" + sectionId);
                }
            }
        }

        Gson gson = new Gson();
        String json = gson.toJson(mRecipient).toString();

        return json;
    }

    /**
     * Multipart upload in four steps. onPreExecute gathers every parameter into fields on the UI
     * thread, doInBackground posts them with the file, onProgressUpdate shows the percentage, and
     * onPostExecute reads the JSON reply.
     */
    private class UploadFileToServer extends AsyncTask<Void, Integer, String> {

        @Override
        protected void onPreExecute() {

            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            progressBar.setProgress(0);
            super.onPreExecute();

            HashMap<String, String> server = new HashMap<>();
            // With no permission entry for DOCUMENT_TYPE the map is empty, and all four server
            // fields below become null.
            server = getServerDetails(DOCUMENT_TYPE);

            Log.d("server>>>>",""+server);

            SERVER_DOMAIN = server.get(ApiGetAttachmentPermission.KEY_server_domain);
            SERVER_IP = server.get(ApiGetAttachmentPermission.KEY_server_ip);
            DOCUMENT_DIR = server.get(ApiGetAttachmentPermission.KEY_document_dir);
            DOCUMENT_TYPE_NAME = server.get(ApiGetAttachmentPermission.KEY_document_type_name);
            TOPIC = edtTopic.getText().toString();
            DESCRIPTION = edtDescription.getText().toString();

            // Reads the subject id by the tapped position, which must index mSubjectList.
            SUBJECT_ID = mSubjectList.get(SELECTED_SUBJECT_POSITION).get(ApiGetSubjectMasterList.KEY_subject_id);
            try {
                // Topic and description are form-encoded in UTF-8 before going into text parts, so
                // "Unit 1 & 2" is sent as "Unit+1+%26+2".
                TOPIC = URLEncoder.encode(TOPIC, "utf-8");
                DESCRIPTION = URLEncoder.encode(DESCRIPTION, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            SCHOOL_CODE = sessionManager.getSchoolCode();
            ATTACHMENT_DATE = getCurrentDate();
            RECIPIENT_ID = getRecipient();

            Log.d("recipients>>>>>", RECIPIENT_ID);

            // STAFF_ID is refreshed only for a logged-in staff member; otherwise it keeps its
            // previous value.
            if (sessionManager.isStaffLoggedIn()) {

                HashMap<String, String> hashMap = new HashMap<>();
                hashMap = sessionManager.getStaffDetails();
                STAFF_ID = hashMap.get(SessionManager.KEY_staff_id);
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
         * Builds the multipart body: the file goes under the part name image whatever its type,
         * followed by the string parameters. A 200 reply returns the body text; other statuses
         * return an "Error occurred" message and drain the entity. Protocol and I/O failures
         * return the exception's text, and the connection manager is shut down in finally on every
         * path.
         */
        private String uploadFile() {
            String responseString = null;

            HttpClient httpclient = new DefaultHttpClient();
            HttpPost httppost = new HttpPost(Config.ATTACHMENT_FILE_UPLOAD_URL);

            try {
                AndroidMultiPartEntity entity = new AndroidMultiPartEntity(
                        new AndroidMultiPartEntity.ProgressListener() {

                            @Override
                            public void transferred(long num) {
                                // The percentage truncates toward zero: 500,000 of 2,000,000 bytes
                                // gives 0.25 × 100 = 25, while 1,999 of 2,000,000 gives 0.
                                publishProgress((int) ((num / (float) totalSize) * 100));

                            }
                        });

                File sourceFile = new File(FILE_PATH);
                // Adding file data to http body
                entity.addPart("image", new FileBody(sourceFile));
                // Extra parameters

                entity.addPart("server_ip", new StringBody(SERVER_IP));
                entity.addPart("server_domain", new StringBody(SERVER_DOMAIN));
                entity.addPart("document_dir", new StringBody(DOCUMENT_DIR));
                entity.addPart("document_type_name", new StringBody(DOCUMENT_TYPE_NAME));
                entity.addPart("document_type_id", new StringBody(DOCUMENT_TYPE));
                entity.addPart("file_type", new StringBody(FILE_TYPE));
                entity.addPart("topic", new StringBody(TOPIC));
                entity.addPart("description", new StringBody(DESCRIPTION));
                entity.addPart("session_id", new StringBody(SESSION_ID));
                entity.addPart("attachment_date", new StringBody(ATTACHMENT_DATE));
                entity.addPart("school_code", new StringBody(SCHOOL_CODE));
                entity.addPart("recipient_id", new StringBody(RECIPIENT_ID));
                entity.addPart("subject_id", new StringBody(SUBJECT_ID));
                entity.addPart("staff_id", new StringBody(STAFF_ID));

                // The length is read after every part is added and before execute, because the
                // listener divides by it while the body is written.
                totalSize = entity.getContentLength();
                httppost.setEntity(entity);

                // Making server call
                HttpResponse response = httpclient.execute(httppost);
                HttpEntity r_entity = response.getEntity();

                int statusCode = response.getStatusLine().getStatusCode();
                if (statusCode == 200) {
                    // Server response
                    responseString = EntityUtils.toString(r_entity);
                } else {
                    responseString = "Error occurred! Http Status Code: "
                            + statusCode;
                    if (r_entity != null)
                        r_entity.consumeContent();
                }

            } catch (ClientProtocolException e) {
                responseString = e.toString();
            } catch (IOException e) {
                responseString = e.toString();
            } finally {
                httpclient.getConnectionManager().shutdown();
            }

            return responseString;
        }

        @Override
        protected void onPostExecute(String result) {
            Log.e(TAG, "Response from server: " + result);
            customProgressLoader.dismiss();

            if (result != null) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(result);
                } catch (JSONException e) {
                    e.printStackTrace();
                    jsonObject = new JSONObject();
                }
                String api_status = null;
                try {
                    api_status = jsonObject.getString("api_status");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if ("OK".equalsIgnoreCase(api_status)) {
                    Toast.makeText(AddNewStudyMaterialActivity.this, "Successfully Uploaded", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(AddNewStudyMaterialActivity.this,AddNewStudyMaterialActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("PERMISSION",mPermission);
                    intent.putExtra("REF",REF);
                    startActivity(intent);
                } else {

                    String api_remark = null;
                    try {
                        api_remark = jsonObject.getString("api_remark");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Toast.makeText(AddNewStudyMaterialActivity.this, api_remark, Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(AddNewStudyMaterialActivity.this, "something is wrong !!!", Toast.LENGTH_SHORT).show();
            }
            super.onPostExecute(result);
        }

    }

    /**
     * Scans every permission entry, matching document_type_id case-insensitively. The loop doesn't
     * break, so the last match wins, and no match gives an empty map. DOC_TYPE comes from a picker
     * result or from URL mode's preset.
     */
    private HashMap<String, String> getServerDetails(String DOC_TYPE) {

        HashMap<String, String> serverDetails = new HashMap<>();

        for (int i = 0; i < mPermission.size(); i++) {

            if (DOC_TYPE.equalsIgnoreCase(mPermission.get(i).get(ApiGetAttachmentPermission.KEY_document_type_id))) {
                serverDetails = mPermission.get(i);

            }
        }
        return serverDetails;
    }

    /**
     * Online, it starts AddNewUrlStudyMaterialsToServer. Offline, it shows the same retry snackbar
     * as uploadToServer.
     */
    private void AddNewUrlStudyMaterials() {
        if (connectionDetector.isConnectingToInternet()) {
            new AddNewUrlStudyMaterialsToServer().execute();
        } else {
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(rlParent, "No Internet Connection  !!!", Snackbar.LENGTH_INDEFINITE).setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AddNewUrlStudyMaterials();
                }
            });
            View view = snackbar.getView();
            TextView textView = view.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
            view.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(view);
            snackbar.show();
        }
    }

    /**
     * URL upload through ApiAddStudyMaterialsTypeUrl. status starts false and stays false if the
     * call throws JSONException, which onPostExecute reports as a failure.
     */
    private class AddNewUrlStudyMaterialsToServer extends AsyncTask<String, String, String> {

        boolean status;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);

            // In URL mode, DOCUMENT_TYPE here is the value preset in onCreate.
            HashMap<String, String> server = getServerDetails(DOCUMENT_TYPE);

            SERVER_DOMAIN = server.get(ApiGetAttachmentPermission.KEY_server_domain);
            SERVER_IP = server.get(ApiGetAttachmentPermission.KEY_server_ip);
            DOCUMENT_DIR = server.get(ApiGetAttachmentPermission.KEY_document_dir);
            DOCUMENT_TYPE_NAME = server.get(ApiGetAttachmentPermission.KEY_document_type_name);
            TOPIC = edtTopic.getText().toString();
            DESCRIPTION = edtDescription.getText().toString();
            // The URL is sent as typed, like topic and description; the API call encodes them.
            STUDY_MATERIAL_URL = edtUrl.getText().toString();

            SUBJECT_ID = mSubjectList.get(SELECTED_SUBJECT_POSITION).get(ApiGetSubjectMasterList.KEY_subject_id);
            SCHOOL_CODE = sessionManager.getSchoolCode();
            ATTACHMENT_DATE = getCurrentDate();
            RECIPIENT_ID = getRecipient();

            if (sessionManager.isStaffLoggedIn()) {

                HashMap<String, String> hashMap = new HashMap<>();
                hashMap = sessionManager.getStaffDetails();
                STAFF_ID = hashMap.get(SessionManager.KEY_staff_id);
            }

        }

        @Override
        protected String doInBackground(String... strings) {

            ApiAddStudyMaterialsTypeUrl apiAddStudyMaterialsTypeUrl = new ApiAddStudyMaterialsTypeUrl(AddNewStudyMaterialActivity.this);
            try {
                // The helper receives these values by position and they are all strings, so a
                // reordering still compiles but sends values under the wrong names. Keep this
                // order in step with the helper's parameter list.
                status = apiAddStudyMaterialsTypeUrl.addStudyMaterialsTypeUrl(SERVER_IP,DOCUMENT_DIR,STUDY_MATERIAL_URL,FILE_TYPE,DOCUMENT_TYPE,DOCUMENT_TYPE_NAME,RECIPIENT_ID,SUBJECT_ID,TOPIC,DESCRIPTION,ATTACHMENT_DATE,SESSION_ID,STAFF_ID,SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();

            // Success restarts the screen with the same extras, as the file upload does.
            if (status == true) {
                Toast.makeText(AddNewStudyMaterialActivity.this, "Successfully Uploaded", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(AddNewStudyMaterialActivity.this,AddNewStudyMaterialActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("PERMISSION",mPermission);
                intent.putExtra("REF",REF);
                startActivity(intent);
            }
            else
            {
                Toast.makeText(AddNewStudyMaterialActivity.this, "Something wrong!!!", Toast.LENGTH_SHORT).show();
            }
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow simply closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity directly and returns true, so the key is consumed; other keys
        // get the default handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
