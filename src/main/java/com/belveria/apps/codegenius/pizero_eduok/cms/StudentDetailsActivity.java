/*
 * Shows one student's record, fetched in the background by the enrollment number and session id
 * from the launching intent. It also offers edit and related screens, and replaces the profile
 * photo. onCreate binds the views and starts StudentDetailsGetterTaskLoader, which stores the
 * search result in mStudentDetails; showStudentDetails then fills the views from its first record
 * and refills mContactList and mFamily, which the edit buttons later pass on. The photo path runs
 * from the camera icon through a bottom sheet to the camera or gallery, then onActivityResult,
 * PerformCrop and the crop result, which sets FILE_PATH. UploadFileToServer then posts the file
 * and, on success, starts this screen again so it reloads.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import talrebex.RvContactListAdapter;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.Config;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.soundcloud.android.crop.Crop;
import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressDialog;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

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

import calvora.ApiGetLogin;
import calvora.ApiSearchStudentDetails;

public class StudentDetailsActivity extends AppCompatActivity {
    /**
     * Length in milliseconds of the snackbar shake, taken from DURATION (700).
     */
    protected long mDuration = DURATION;
    private static final int DURATION = 700;
    ConnectionDetector connectionDetector;
    CustomProgressLoader customProgressLoader;
    CustomProgressDialog customProgressDialog;

    /**
     * Both this and SESSION_ID are read from the launching intent and forwarded to every screen
     * opened from here, as well as to the search and upload calls.
     */
    String ENROLLMENT_NO;
    /**
     * Stays empty and is passed to the search next to the enrollment number.
     */
    String AADHAR = "";
    /**
     * Filled from the session in the loader's onPreExecute, just before the search runs.
     */
    String SCHOOL_CODE;
    String SESSION_ID;
    /**
     * Filled in the upload task's onPreExecute, and only when a staff member is logged in;
     * otherwise it keeps its earlier value.
     */
    String STAFF_ID;
    String IMAGE_URL;

    Snackbar snackbar;

    TextView tvEnrollmentNo;
    TextView tvStudentName;
    TextView tvFatherName;
    TextView tvBoard;
    TextView tvMedium;
    TextView tvRollNo;
    TextView tvClassSection;
    TextView tvAadhar;
    TextView tvGender;
    TextView tvDob;
    TextView tvReligion;
    TextView tvNationality;
    TextView tvCommunity;
    TextView tvStudentName2;
    ImageView ivProfile;
    TextView tvFatherOccpation;
    TextView tvMotherOccupation;
    TextView tvFatherNameFamily;
    TextView tvMotherNameFamily;

    Button btnAcknowledgement;
    Button btnAdmissionForm;
    Button btnSibling;
    ImageView ivCamera;
    ImageView ivEditConatactDetails;
    ImageView ivEditFamilyDetails;
    ImageView ivEditPersonal;

    //Initialize Image Code
    Functions functions;
    //Gallery declaration
    private static final int REQUEST_PICK_IMAGE_FROM_GALLERY = 101;
    /**
     * The camera and gallery request codes serve both as permission request codes and as activity
     * result codes, so each permission grant can repeat the launch it was blocking.
     */
    private static final int REQUEST_CROP_IMAGE = 105;
    /**
     * Where the camera writes the full-size photo, set fresh before each capture and read back
     * when the capture result arrives.
     */
    private Uri fileUri; // file url to store image/video
    //Camera declaration
    private static final int CAMERA_CAPTURE_IMAGE_REQUEST_CODE = 100;
    private static final String IMAGE_DIRECTORY_NAME = "EduOK";
    /**
     * Only matched in the permission handler, where a denial shows a toast.
     */
    private static final int REQUEST_WRITE_STORAGE = 112;
    ImageView ivCameraBottomSheet, ivGalleryBottomSheet;
    RecyclerView.LayoutManager layoutManager;
    ImageUtils imageUtils;
    SessionManager sessionManager;
    RecyclerView rvContactList;
    TextView tvEmail;
    ImageView iv_father_image, iv_mother_image;
    /**
     * Replaced as a whole by the loader's result, and only its first map is ever displayed. Until
     * that result arrives it is empty, so an edit tap before then sends an empty list.
     */
    ArrayList<HashMap<String, String>> mStudentDetails = new ArrayList<>();
    /**
     * Replaced by the parsed family array in showStudentDetails and passed to the family edit
     * screen.
     */
    ArrayList<HashMap<String, String>> mFamily=new ArrayList<>();
    /**
     * Replaced by the parsed contact array in showStudentDetails and shared with the contact
     * adapter and the contact edit screen.
     */
    ArrayList<HashMap<String, String>> mContactList=new ArrayList<>();

    TextView tv_permanent_address;
    TextView tv_current_address;
    LinearLayout llContactDetails;
    RelativeLayout rlParent;

    RecyclerView rv_gardian_list;
    RecyclerView rv_siblings;
    /**
     * Local path of the cropped photo, set from CROPPED_OUTPUT_URI when the crop succeeds, and the
     * file that uploadFile sends.
     */
    private String FILE_PATH = null;
    Boolean FLAG_IMAGE_SELECTED = false;
    RvContactListAdapter rvContactListAdapter;
    /**
     * Output location for the square crop, replaced on each PerformCrop call and read when
     * Crop.REQUEST_CROP returns.
     */
    Uri CROPPED_OUTPUT_URI;
    /**
     * Byte length of the multipart body, set before the request is sent so that the progress
     * callback can turn transferred bytes into a percentage.
     */
    long totalSize = 0;
    /**
     * Kept as a field so that onActivityResult can close the media-choice sheet once any result
     * comes back.
     */
    BottomSheetDialog dialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_details);
        connectionDetector = new ConnectionDetector(getApplicationContext());
        sessionManager = new SessionManager(getApplicationContext());
        customProgressLoader = new CustomProgressLoader(this);
        functions = new Functions(getApplicationContext());
        imageUtils = new ImageUtils(this);
        customProgressDialog = new CustomProgressDialog(this);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Must run before the translationZ calls, the listeners and the fetch below, because every
        // view field stays null until it is bound here.
        initialise();

        // The camera icon gets a higher Z (201) than the enrollment text (200), so it is drawn on
        // top where the two overlap.
        ViewCompat.setTranslationZ(tvEnrollmentNo, 200);
        ViewCompat.setTranslationZ(ivCamera, 201);

        Intent intent = getIntent();
        ENROLLMENT_NO = intent.getStringExtra("ENROLLMENT_NO");
        SESSION_ID=intent.getStringExtra("SESSION_ID");

        // Tags crash reports from this screen with the student being viewed.
        FirebaseCrashlytics.getInstance().setCustomKey("student_id", ENROLLMENT_NO);

        getStudentDetails();

        AdsUtils adsUtils = new AdsUtils();
        adsUtils.LoadBannerAds(StudentDetailsActivity.this, 1, 1);

        ivEditPersonal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(StudentDetailsActivity.this, UpdateStudentDetailsActivity.class);
                // With CLEAR_TOP and SINGLE_TOP, if the editor is already in the task, the screens
                // above it are removed and that instance is reused instead of stacking a second
                // copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                Bundle args = new Bundle();
                // The list travels as a Serializable inside a nested Bundle under "BUNDLE";
                // ArrayList and HashMap are both Serializable.
                args.putSerializable("STUDENT_DETAILS", mStudentDetails);
                intent.putExtra("BUNDLE", args);
                intent.putExtra("SESSION_ID", SESSION_ID);
                startActivity(intent);
            }
        });

        ivEditFamilyDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(StudentDetailsActivity.this, UpdateFamilyDetailsActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                Bundle args=new Bundle();
                args.putSerializable("FAMILY_DETAIL",mFamily);
                intent.putExtra("BUNDLE",args);
                intent.putExtra("ENROLLMENT_NO", ENROLLMENT_NO);
                intent.putExtra("SESSION_ID", SESSION_ID);
                startActivity(intent);
            }
        });

        ivEditConatactDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mStudentDetails == null || mStudentDetails.isEmpty()) {
                    return;
                }
                Intent intent = new Intent(StudentDetailsActivity.this, UpdateStudentContactActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                Bundle args=new Bundle();
                args.putSerializable("STUDENT_CONTACT",mContactList);
                intent.putExtra("BUNDLE",args);
                intent.putExtra("ENROLLMENT_NO", ENROLLMENT_NO);
                intent.putExtra("SESSION_ID", SESSION_ID);
                // Reads the first details record; a tap before the details load has returned one
                // does nothing.
                intent.putExtra("EMAIL", mStudentDetails.get(0).get(ApiSearchStudentDetails.KEY_email_id));
                startActivity(intent);
            }
        });

        btnSibling.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(StudentDetailsActivity.this, SiblingListActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("ENROLLMENT_NO", ENROLLMENT_NO);
                startActivity(intent);
            }
        });

        btnAcknowledgement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(StudentDetailsActivity.this, StudentAcknowledgementActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("ENROLLMENT_NO", ENROLLMENT_NO);
                intent.putExtra("SESSION_ID",SESSION_ID);
                startActivity(intent);
            }
        });

        btnAdmissionForm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(StudentDetailsActivity.this, "Admission Form", Toast.LENGTH_LONG).show();
                Intent intent = new Intent(StudentDetailsActivity.this, StudentAdmissionFormActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("ENROLLMENT_NO", ENROLLMENT_NO);
                intent.putExtra("SESSION_ID",SESSION_ID);
                startActivity(intent);
            }
        });

        // This launch adds no clear-top or single-top flags, unlike the other buttons.
        findViewById(R.id.btn_gardian_card_student_details).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(StudentDetailsActivity.this, StudentGardianCardActivity.class);
                intent.putExtra("ENROLLMENT_NO", ENROLLMENT_NO);
                intent.putExtra("SESSION_ID",SESSION_ID);
                startActivity(intent);
            }
        });

        ivCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BottomSheetDialogAlert();
            }
        });

    }

    /**
     * When online, starts the background fetch. When offline, shows an indefinite snackbar whose
     * RETRY action calls this method again, so each retry re-checks the connection and either
     * fetches or shows a fresh snackbar.
     */
    private void getStudentDetails()
    {
        if (connectionDetector.isConnectingToInternet()) {
            new StudentDetailsGetterTaskLoader().execute();
        }
        else {

            // Dismisses the earlier snackbar so that repeated offline retries replace it instead
            // of queueing another one behind it.
            if (snackbar != null) {
                snackbar.dismiss();
            }

            snackbar = Snackbar.make(findViewById(android.R.id.content), "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            // Setting an action
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    getStudentDetails();
                }
            });

            View snackbarView = snackbar.getView();
            // snackbar_text is the Material library's id for the message view inside a snackbar,
            // and is used here to recolour the text.
            TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            snackbarView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));

            // The animation starts before the snackbar is shown, so the shake plays as it appears.
            shakeAnimation(snackbarView);

            snackbar.show();
        }
    }
    private void shakeAnimation(View snackbarView)
    {
        // ObjectAnimator spaces the 14 values evenly over the duration. That gives 13 steps of
        // about 54 ms across 700 ms, swinging translationX between -25 and 25 pixels before ending
        // at 0.
        ObjectAnimator anim = ObjectAnimator.ofFloat(snackbarView, "translationX", 0, .1f, -25, .26f, 25, .42f, -25, .58f, 25, .74f, -25, .9f, 1, 0);
        anim.setDuration(mDuration);
        anim.start();
    }
    private void initialise() {
        tvEnrollmentNo = (TextView) findViewById(R.id.tv_enrollment_no_std_details);

        rv_gardian_list = (RecyclerView) findViewById(R.id.rv_gardian_list);
        rv_siblings = (RecyclerView) findViewById(R.id.rv_siblings);
        ivProfile = (ImageView) findViewById(R.id.iv_profile_std);

        tvStudentName = (TextView) findViewById(R.id.tv_student_name_student_details);
        tvStudentName2 = (TextView) findViewById(R.id.tv_student_name2_student_details);
        tvFatherName = (TextView) findViewById(R.id.tv_father_name_student_details);
        tvBoard=(TextView) findViewById(R.id.tv_board_student_details);

        tvMedium = (TextView) findViewById(R.id.tv_medium_student_details);
        tvRollNo = (TextView) findViewById(R.id.tv_rollno_student_details);
        tvClassSection = (TextView) findViewById(R.id.tv_class_section_student_details);
        tvAadhar = (TextView) findViewById(R.id.tv_adhar_student_details);
        tvGender = (TextView) findViewById(R.id.tv_gender_student_details);
        tvDob = (TextView) findViewById(R.id.tv_dob_student_details);
        tvReligion = (TextView) findViewById(R.id.tv_religian_student_details);
        tvNationality = (TextView) findViewById(R.id.tv_nationality_student_details);
        tvCommunity = (TextView) findViewById(R.id.tv_community_student_details);

        tv_current_address=(TextView)findViewById(R.id.tv_current_address_student_details);
        tv_permanent_address=(TextView)findViewById(R.id.tv_permanent_address_student_details);
        rvContactList = (RecyclerView) findViewById(R.id.rv_contactlist_rvitem_student_details);
        llContactDetails=(LinearLayout)findViewById(R.id.ll_contact_details_student_details);

        ivCamera = (ImageView) findViewById(R.id.iv_camera_student_details);
        ivEditPersonal = (ImageView) findViewById(R.id.iv_edit_student_personal_details_student_details);
        btnAcknowledgement = (Button) findViewById(R.id.btn_acknowledgement_student_details);
        btnAdmissionForm = (Button) findViewById(R.id.btn_admission_form_student_details);
        btnSibling = (Button) findViewById(R.id.btn_sibling_student_details);
        ivEditFamilyDetails = (ImageView) findViewById(R.id.iv_edit_student_family_details_student_details);
        ivEditConatactDetails = (ImageView) findViewById(R.id.iv_edit_student_contact_details_student_details);
        tvFatherNameFamily = (TextView) findViewById(R.id.tv_father_name_family_student_details);
        tvMotherNameFamily = (TextView) findViewById(R.id.tv_mother_name_family_student_details);
        tvFatherOccpation = (TextView) findViewById(R.id.tv_father_occupation_family_student_details);
        tvMotherOccupation = (TextView) findViewById(R.id.tv_mother_occupation_family_student_details);
        iv_father_image = (ImageView) findViewById(R.id.iv_father_pic_student_details);
        iv_mother_image = (ImageView) findViewById(R.id.iv_mother_pic_student_details);
        tvEmail = (TextView) findViewById(R.id.tv_email_id_student_details);

    }

    /**
     * Writes one record map into the views. Nested arrays stored as strings (class, contacts,
     * family) are parsed with functions.getArrayFromString, and only the first class and family
     * entries are used. A missing class entry shows a toast, but the rest of the record is still
     * displayed.
     */
    private void showStudentDetails(HashMap<String, String> modelStudentDetails) {

        tvEnrollmentNo.setText(modelStudentDetails.get(ApiSearchStudentDetails.KEY_student_enrollment_no));
        tvStudentName.setText(modelStudentDetails.get(ApiSearchStudentDetails.KEY_stu_name));
        // The gender value picks the prefix, compared case-insensitively. For example, a male
        // student with father "Ravi" shows "S/O: Ravi", a female student shows "D/O: Ravi", and
        // any other value shows just "Ravi".
        if (modelStudentDetails.get(ApiGetLogin.KEY_gender).equalsIgnoreCase(MyApplication.TAG_MALE))
        {
            tvFatherName.setText("S/O: " + modelStudentDetails.get(ApiSearchStudentDetails.KEY_father_name));
        }
        else if (modelStudentDetails.get(ApiGetLogin.KEY_gender).equalsIgnoreCase(MyApplication.TAG_FEMALE))
        {
            tvFatherName.setText("D/O: "+modelStudentDetails.get(ApiSearchStudentDetails.KEY_father_name));
        }
        else
        {
            tvFatherName.setText(modelStudentDetails.get(ApiSearchStudentDetails.KEY_father_name));
        }

        String studentClass=modelStudentDetails.get(ApiSearchStudentDetails.KEY_class);

        // A missing class array means the student has no entry in this session; the medium, board,
        // roll and class views then keep their old text.
        if (studentClass!=null) {
            ArrayList<HashMap<String, String>> class_list = new ArrayList<>();
            try {
                class_list=functions.getArrayFromString(studentClass);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            tvMedium.setText("Medium :"+class_list.get(0).get(ApiSearchStudentDetails.KEY_medium_name));
            tvBoard.setText("Board :"+class_list.get(0).get(ApiSearchStudentDetails.KEY_board_name));
            tvRollNo.setText(class_list.get(0).get(ApiSearchStudentDetails.KEY_student_roll_no));

            // The section is compared with the literal text "null". For class "5" and section "A"
            // the view shows "5:A"; a "null" section shows "Class:5".
            if (!"null".equals(class_list.get(0).get(ApiSearchStudentDetails.KEY_section_name)))
            {
                tvClassSection.setText(class_list.get(0).get(ApiSearchStudentDetails.KEY_class_name)+":"+class_list.get(0).get(ApiSearchStudentDetails.KEY_section_name));
            }
            else
            {
                tvClassSection.setText("Class:"+class_list.get(0).get(ApiSearchStudentDetails.KEY_class_name));
            }
        }
        else
        {
            Toast.makeText(StudentDetailsActivity.this,"Student Not Found In This Session", Toast.LENGTH_LONG).show();
        }

        String image_url = modelStudentDetails.get(ApiSearchStudentDetails.KEY_student_img_path);
        // The cached entry is invalidated and both network and memory caching are skipped, so a
        // photo re-uploaded to the same URL is fetched fresh rather than showing the old copy.
        Picasso.with(getApplicationContext())
                .invalidate(image_url);
        Picasso.with(getApplicationContext())
                .load(image_url)
                .networkPolicy(NetworkPolicy.NO_CACHE)
                .resize(140,140)
                .memoryPolicy(MemoryPolicy.NO_CACHE , MemoryPolicy.NO_STORE)
                .into(ivProfile, new Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError() {
                    }
                });

        tvStudentName2.setText(modelStudentDetails.get(ApiSearchStudentDetails.KEY_stu_name));
        tvAadhar.setText(modelStudentDetails.get(ApiSearchStudentDetails.KEY_adharcard_no));
        tvGender.setText(modelStudentDetails.get(ApiSearchStudentDetails.KEY_gender));
        tvDob.setText(modelStudentDetails.get(ApiSearchStudentDetails.KEY_birthday));
        tvReligion.setText(modelStudentDetails.get(ApiSearchStudentDetails.KEY_religion));
        tvNationality.setText(modelStudentDetails.get(ApiSearchStudentDetails.KEY_nationality));
        tvCommunity.setText(modelStudentDetails.get(ApiSearchStudentDetails.KEY_community));
        tv_current_address.setText(modelStudentDetails.get(ApiSearchStudentDetails.KEY_current_address));
        tv_permanent_address.setText(modelStudentDetails.get(ApiSearchStudentDetails.KEY_permanent_address));

        //Array contacts
        String contactDetails=modelStudentDetails.get(ApiSearchStudentDetails.KEY_contact_details);

        // When the contact key is absent, the block is skipped and the section's visibility is
        // left as the layout set it.
        if (contactDetails!=null) {
            llContactDetails.setVisibility(View.VISIBLE);
            try {
                // The old list is cleared before reassignment, so if parsing throws, mContactList
                // is left empty and the contact editor receives an empty list.
                mContactList.clear();
                mContactList = functions.getArrayFromString(contactDetails);
                // A new adapter and layout manager are built on each call. Nested scrolling is
                // turned off so the list scrolls with its parent instead of on its own.
                rvContactListAdapter = new RvContactListAdapter(StudentDetailsActivity.this, mContactList);
                layoutManager = new LinearLayoutManager(getApplicationContext());
                rvContactList.setLayoutManager(layoutManager);
                rvContactList.setItemAnimator(new DefaultItemAnimator());
                rvContactList.setNestedScrollingEnabled(false);
                rvContactList.setAdapter(rvContactListAdapter);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        String familyDetails=modelStudentDetails.get(ApiSearchStudentDetails.KEY_family_details);
        if (familyDetails!=null){

            try {
                // As with contacts, a parse failure leaves mFamily empty, and the emptiness check
                // below then skips every family view.
                mFamily.clear();
                mFamily=functions.getArrayFromString(familyDetails);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (mFamily != null && !mFamily.isEmpty()) {
            tvFatherNameFamily.setText(mFamily.get(0).get(ApiSearchStudentDetails.KEY_father_name));
            tvFatherOccpation.setText(mFamily.get(0).get(ApiSearchStudentDetails.KEY_father_occupation));
            tvMotherNameFamily.setText(mFamily.get(0).get(ApiSearchStudentDetails.KEY_mother_name));
            tvMotherOccupation.setText(mFamily.get(0).get(ApiSearchStudentDetails.KEY_mother_occupation));
            String father_image =mFamily.get(0).get(ApiSearchStudentDetails.KEY_father_img_path);
            String mother_image =mFamily.get(0).get(ApiSearchStudentDetails.KEY_mother_img_path);

            // The parent photos use Picasso's default caching, unlike the profile photo, and are
            // resized to 140 by 140 pixels like it; the empty callbacks leave a view unchanged on
            // failure.
            Picasso.with(getApplicationContext())
                    .load(mother_image)
                    .resize(140,140)
                    .into(iv_mother_image, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError() {

                        }
                    });
            Picasso.with(getApplicationContext())
                    .load(father_image)
                    .resize(140,140)
                    .into(iv_father_image, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError() {

                        }
                    });
            }
        }
        tvEmail.setText(modelStudentDetails.get(ApiSearchStudentDetails.KEY_email_id));

    }

    /**
     * Builds a new media-choice sheet on each tap and stores it in dialog. Its two icons route to
     * the gallery or camera launch, and the sheet stays open until onActivityResult dismisses it.
     */
    private void BottomSheetDialogAlert() {
        dialog = new BottomSheetDialog(StudentDetailsActivity.this);
        View view=View.inflate(getApplicationContext(),R.layout.bottomsheet_select_media,null);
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
            public void onClick(View v) {
                captureImageFromCamera();
            }
        });
    }

    /**
     * Without read permission, it requests both read and write storage under the gallery code; the
     * permission handler then opens the picker if the first grant, for read, succeeds. With
     * permission, it opens the system image picker, whose result comes back under the same code.
     */
    private void getImageFromGallery() {
        if (ActivityCompat.checkSelfPermission(StudentDetailsActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(StudentDetailsActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    REQUEST_PICK_IMAGE_FROM_GALLERY);
        } else {
            Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, REQUEST_PICK_IMAGE_FROM_GALLERY);
        }
    }

    /**
     * Without camera permission, it requests it under the capture code. Otherwise it points the
     * camera at a new fileUri through EXTRA_OUTPUT and grants read access on that URI, so the
     * photo lands at fileUri instead of arriving in the result intent.
     */
    private void captureImageFromCamera() {
        if (ActivityCompat.checkSelfPermission(StudentDetailsActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(StudentDetailsActivity.this, new String[]{Manifest.permission.CAMERA},
                    CAMERA_CAPTURE_IMAGE_REQUEST_CODE
            );
        } else {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // media type 1: image
            fileUri = imageUtils.getOutputMediaFileUri(1);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivityForResult(intent, CAMERA_CAPTURE_IMAGE_REQUEST_CODE);
        }
    }

    /**
     * Only the first entry of grantResults is checked. A grant repeats the exact launch the
     * request was blocking, while a denied camera or gallery request does nothing further.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case CAMERA_CAPTURE_IMAGE_REQUEST_CODE:

                // camera permission granted: launch the capture
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // A new output URI is made here as well, so a capture started after the
                    // permission prompt still has somewhere to write.
                    fileUri = imageUtils.getOutputMediaFileUri(1);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivityForResult(intent, CAMERA_CAPTURE_IMAGE_REQUEST_CODE);


                }
                break;
            case REQUEST_PICK_IMAGE_FROM_GALLERY:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // perform action when allowed permission
                    Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, REQUEST_PICK_IMAGE_FROM_GALLERY);
                }
                break;
            case REQUEST_WRITE_STORAGE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){

                } else {
                    Toast.makeText(this, "The app was not allowed to write to your storage. " +
                                    "Hence, it cannot function properly. Please consider granting it this permission",
                            Toast.LENGTH_LONG).show();
                }
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Closes the media sheet first, for any result, including ones that lead to no upload.
        if (dialog!=null){
            dialog.dismiss();
        }


        // A successful capture crops the file at fileUri, since the photo was written there rather
        // than returned in data.
        if (requestCode == CAMERA_CAPTURE_IMAGE_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                PerformCrop(fileUri);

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
        }
        else if (requestCode == REQUEST_PICK_IMAGE_FROM_GALLERY && resultCode == RESULT_OK && data != null) {
            // A gallery pick returns the chosen image's URI in data, which is why a null data is
            // ignored.
            Uri selectedImageUri = data.getData();

            PerformCrop(selectedImageUri);
        }
        else if (requestCode == Crop.REQUEST_CROP && resultCode == RESULT_OK){
            // The path comes from CROPPED_OUTPUT_URI rather than from data, and the local preview
            // is set before the upload starts.
            FILE_PATH = CROPPED_OUTPUT_URI.getPath();
            FLAG_IMAGE_SELECTED=true;
            imageUtils.setImage(ivProfile,FILE_PATH);

        }

        // Any result that reaches this point starts an upload once the flag is set. The flag is
        // set only by a successful crop result above and is cleared here when the upload starts.
        if (FLAG_IMAGE_SELECTED){
            FLAG_IMAGE_SELECTED=false;
            new UploadFileToServer().execute();

        }

    }

    /**
     * Makes a fresh output URI and starts the crop library's square-crop screen with this activity
     * as the target. Its outcome returns to onActivityResult under Crop.REQUEST_CROP.
     */
    private void PerformCrop(Uri selectedImageUri) {

        CROPPED_OUTPUT_URI = imageUtils.getOutputMediaFileUri(1);

        Crop.of(selectedImageUri,CROPPED_OUTPUT_URI).asSquare().start(this);



    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The camera writes to fileUri and the crop to CROPPED_OUTPUT_URI, and the result handler
        // needs them after those screens return. They are saved here so they survive if this
        // activity is recreated in the meantime.
        outState.putParcelable("file_uri", fileUri);
        outState.putParcelable("cropped_output_uri", CROPPED_OUTPUT_URI);
    }

    /**
     * Runs after onCreate on recreation and puts both URIs back, so that a capture or crop result
     * arriving afterwards can still find its files.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        fileUri = savedInstanceState.getParcelable("file_uri");
        CROPPED_OUTPUT_URI = savedInstanceState.getParcelable("cropped_output_uri");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar's up arrow closes this screen; the item is still passed on to the superclass
        // afterwards.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen and consumes the key; every other key goes to the default
        // handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Posts the cropped photo as multipart form data off the main thread. Progress goes to a
     * non-cancellable dialog, and the server's JSON answer decides between reloading this screen
     * and showing the error remark.
     */
    private class UploadFileToServer extends AsyncTask<Void, Integer, String> {
        @Override
        protected void onPreExecute() {
            // A transparent window background lets only the dialog's own layout show. It cannot be
            // cancelled, so it stays up until onPostExecute dismisses it.
            customProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressDialog.show();
            customProgressDialog.setProgress(0);
            customProgressDialog.setCancelable(false);
            customProgressDialog.setTitle("Uploading Image......");

            if (sessionManager.isStaffLoggedIn()){
                HashMap<String, String> isLogedIn = sessionManager.getStaffDetails();
                STAFF_ID=isLogedIn.get(SessionManager.KEY_staff_id);
            }
            super.onPreExecute();
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            // updating progress bar value
            customProgressDialog.setProgress(progress[0]);

            // updating percentage value
            customProgressDialog.setPercentage(String.valueOf(progress[0]));
        }

        @Override
        protected String doInBackground(Void... params) {
            return uploadFile();
        }

        @SuppressWarnings("deprecation")
        private String uploadFile() {
            String responseString = null;

            HttpClient httpclient = new DefaultHttpClient();
            HttpPost httppost = new HttpPost(Config.FILE_UPLOAD_URL);

            try {
                AndroidMultiPartEntity entity = new AndroidMultiPartEntity(
                        new AndroidMultiPartEntity.ProgressListener() {

                            @Override
                            public void transferred(long num) {
                                // The percentage is transferred bytes over the full body length;
                                // for example, 51,200 of 204,800 bytes gives 25.
                                publishProgress((int) ((num / (float) totalSize) * 100));
                            }
                        });

                File sourceFile = new File(FILE_PATH);

                entity.addPart("image", new FileBody(sourceFile));

                entity.addPart("enrollment_no", new StringBody(ENROLLMENT_NO));
                entity.addPart("staff_id",new StringBody(STAFF_ID));

                // Read after all parts are added and before the request runs, so the callbacks
                // divide by the complete length.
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
                    // The unused error body is consumed so the connection is released before the
                    // manager shuts down.
                    if (r_entity != null)
                        r_entity.consumeContent();
                }

            } catch (ClientProtocolException e) {
                responseString = e.toString();
            } catch (IOException e) {
                responseString = e.toString();
            } finally {
                // Runs on every path, including exceptions, so the client's connections are always
                // closed.
                httpclient.getConnectionManager().shutdown();
            }

            return responseString;

        }

        @Override
        protected void onPostExecute(String result) {
            // The dialog is closed first, whatever the outcome.
            customProgressDialog.dismiss();
            String api_remark = "";
            Log.e("Admission", "Response from server: " + result);
            if (result!=null) {
                JSONObject resObject = null;
                // Error strings from uploadFile are not JSON, so parsing fails and an empty object
                // is used instead. Both getString calls then throw, api_status stays empty and the
                // else branch shows a toast whose text is empty.
                try {
                    resObject = new JSONObject(result);
                } catch (JSONException e) {
                    e.printStackTrace();
                    resObject = new JSONObject();
                }
                String api_status="";
                try {
                    api_status = resObject.getString("api_status");
                    api_remark = resObject.getString("api_remark");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // On "OK", compared case-insensitively, the remark is shown and this screen is
                // launched again with the same extras, so the details and the uncached profile
                // photo reload.
                if (api_status.equalsIgnoreCase("OK"))
                {
                    Toast.makeText(StudentDetailsActivity.this, api_remark, Toast.LENGTH_SHORT).show();
                    Intent intent=new Intent(StudentDetailsActivity.this,StudentDetailsActivity.class);
                    intent.putExtra("ENROLLMENT_NO", ENROLLMENT_NO);
                    intent.putExtra("SESSION_ID",SESSION_ID);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                }
                else {
                    try {
                        api_remark = resObject.getString("api_remark");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Toast.makeText(StudentDetailsActivity.this, api_remark, Toast.LENGTH_SHORT).show();
                }
            }
            else {
                Toast.makeText(StudentDetailsActivity.this, "something is wrong !!!", Toast.LENGTH_SHORT).show();
            }
            super.onPostExecute(result);
        }
    }

    /**
     * Fetches the student record by enrollment number, Aadhaar text, session and school code. The
     * search runs in doInBackground, while the progress loader and the display of the first record
     * stay on the UI thread.
     */
    private class StudentDetailsGetterTaskLoader extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            // Read on the UI thread before the background search uses it.
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... params) {
            // The list is cleared first, so a JSONException from the search leaves it empty and
            // nothing is displayed.
            mStudentDetails.clear();
            ApiSearchStudentDetails apiSearchStudentDetails=new ApiSearchStudentDetails(StudentDetailsActivity.this);
            try {
                mStudentDetails= apiSearchStudentDetails.searchStudent(ENROLLMENT_NO,AADHAR,SESSION_ID,SCHOOL_CODE);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            customProgressLoader.dismiss();


            // An empty or null result only closes the loader, and the views keep their layout
            // defaults.
            if (mStudentDetails!=null && !mStudentDetails.isEmpty()) {
                showStudentDetails(mStudentDetails.get(0));
            }

        }
    }
}
