/*
 * Shows one staff member's profile, loaded in the background by staff id, and lets the user call
 * or text that person, open the edit and add-qualification screens, and replace the profile
 * picture. A picture change runs in this order: a bottom sheet offers gallery or camera, a
 * permission request may come first, then the picked or captured image is cropped to a square and
 * the crop's file is sent by multipart POST. Steps pass their data through shared fields: fileUri
 * for the camera output, CROPPED_OUTPUT_URI and FILE_PATH for the crop, and FLAG_IMAGE_SELECTED to
 * start the upload. PHONE is filled only after the fetch, so the call and SMS buttons do nothing
 * before then.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import talrebex.RvStaffQualifi_Adapter;
import talrebex.RvStaffTeachSubjectAdapter;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.soundcloud.android.crop.Crop;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressDialog;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.admin.MyDividerItemDecoration;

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

import utils.ImageUtils;

import calvora.ApiGetStaffdetails;

public class StaffDetailActivity extends AppCompatActivity {
    String SCHOOL_CODE;
    /**
     * Set from the "STAFF_ID" intent extra in onCreate and read by the fetch task. Because it is
     * static, there is one value for every instance of this screen, and a newer instance
     * overwrites it.
     */
    public static String STAFF_ID;
    CustomProgressLoader customProgressLoader;
    CustomProgressDialog customProgressDialog;
    ConnectionDetector connectionDetector;
    /**
     * Starts as an empty list and is replaced by the fetch result. Only entry 0 is read for
     * display, but the whole list is handed to the edit screen.
     */
    ArrayList<HashMap<String, String>> mDataList = new ArrayList<HashMap<String, String>>();
    /**
     * These stay null until the fetch task's onPostExecute fills them from the first row of
     * mDataList.
     */
    String IMAGE_URL, NAME, EMAIL, PHONE, ADHAR, DOB, GENDER, DEPT, ROLE, JOIN_DATE;
    ImageView iv_staff_dp, ivCamera;
    ImageView iv_edit_basicinfo;
    /**
     * rlParent is the view the no-internet snackbar is attached to.
     */
    public static RelativeLayout rlParent, rl_stf_dp;
    TextView tv_staff_name, tv_staff_dept, tv_staff_phone, tv_staff_email, tv_staff_adhar;
    TextView tv_staff_doj, tv_staff_dor, tvStaffDob, tvGender;
    Snackbar snackbar;
    Activity mActivity;
    Functions functions;
    LinearLayout ll_add_more_subj, ll_call_to_staf, ll_email_to_staf;
    LinearLayout llAddMoreQualification;
    RecyclerView rv_stf_education, rv_teach_subjects;
    RvStaffQualifi_Adapter staffQualifi_adapter;
    RvStaffTeachSubjectAdapter teachSubjectAdapter;
    BottomSheetDialog dialog;
    ImageView ivGalleryBottomSheet, ivCameraBottomSheet;
    private Uri fileUri; // file url to store image
    /**
     * Where the crop writes its square image. A new URI is made for each crop, and it is kept
     * across recreation by the saved-state methods so the crop result can still be read.
     */
    Uri CROPPED_OUTPUT_URI;
    /**
     * Filesystem path of the last successful crop. The upload task opens it as the file to send.
     */
    private String FILE_PATH = null;
    Boolean FLAG_IMAGE_SELECTED = false;
    /**
     * Byte length of the whole multipart body. It is set just before the request is sent and is
     * the denominator for the upload percentage.
     */
    long totalSize = 0;
    TextInputEditText etStaffAddress, etStaffReligion, etStaffNationality, etRole, etLoginType;
    SessionManager sessionManager;
    ImageUtils imageUtils;
    private static final String IMAGE_DIRECTORY_NAME = "EduOK";
    /**
     * Each code tags one permission request or one launched activity so the two result callbacks
     * can tell them apart. The camera and gallery codes serve both as permission request codes and
     * as activity request codes.
     */
    private static final int CAMERA_CAPTURE_IMAGE_REQUEST_CODE = 100;
    private static final int REQUEST_PICK_IMAGE_FROM_GALLERY = 101;
    private static final int PERMISSION_REQUEST_CODE_FOR_CALL = 103;
    private static final int REQUEST_CROP_IMAGE = 105;
    private static final int REQUEST_WRITE_STORAGE = 112;
    private static final int DURATION = 700;

    //*****ANIMATION
    protected long mDuration = DURATION;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff_detail);

        mActivity = StaffDetailActivity.this;
        customProgressLoader = new CustomProgressLoader(mActivity);
        connectionDetector = new ConnectionDetector(mActivity);
        customProgressDialog = new CustomProgressDialog(mActivity);
        functions = new Functions(mActivity);
        sessionManager = new SessionManager(getApplicationContext());
        imageUtils = new ImageUtils(this);

        // Views must be bound before the translation-Z call and the listeners below, which all use
        // them.
        FindView();

        //*****ANIMATION
        ViewCompat.setTranslationZ(rl_stf_dp, 200);

        // The id must be stored before getStaffDetails, because the fetch task reads STAFF_ID
        // rather than taking it as an argument.
        STAFF_ID = getIntent().getStringExtra("STAFF_ID");
        getStaffDetails();

        //*****EDIT BUTTON ---  BASIC PERSONAL INFO
        iv_edit_basicinfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent iEdit = new Intent(mActivity, EditStaffPersonalDetailsActivity.class);
                iEdit.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // The list is passed as a Serializable extra. If the fetch has not finished yet,
                // the edit screen gets the initial empty list.
                iEdit.putExtra("mDataList", mDataList);
                startActivity(iEdit);
            }
        });

        // ******************ADD MORE EDUCATIONAL DETAILS
        llAddMoreQualification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent iEdu = new Intent(mActivity, AddQualificationActivity.class);
                iEdu.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Sends the staff id and, under REF_PAGE, the marker "STAFF_DETAILS" to the
                // qualification screen.
                iEdu.putExtra("STAFF_ID", STAFF_ID);
                iEdu.putExtra("REF_PAGE", "STAFF_DETAILS");
                startActivity(iEdu);
            }
        });

        //******************ADD MORE SUBJECTS
        ll_add_more_subj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        //******************CALL
        ll_call_to_staf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Calls only once the fetch has set a non-empty number. makeCall itself handles
                // the CALL_PHONE permission.
                if (PHONE != null && PHONE.length() > 0) {
                    makeCall(PHONE);
                }
            }
        });

        //******************SMS
        ll_email_to_staf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No SMS screen opens until a phone number has been loaded. The call button above
                // has the same check.
                if (PHONE != null && PHONE.length() > 0){
                    // ACTION_SENDTO with an "smsto:" URI opens a messaging app addressed to this
                    // number. The sms_body extra prefills the message with "Hello".
                    Uri uri = Uri.parse("smsto:" + PHONE);
                    Intent smsSIntent = new Intent(Intent.ACTION_SENDTO, uri);
                    smsSIntent.putExtra("sms_body", "Hello");
                    startActivity(smsSIntent);
                }
            }
        });

        //***************CHANGE IMAGES
        ivCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the gallery/camera chooser, the first step of changing the profile
                // picture.
                BottomSheetDialogAlert();
            }
        });
    }


    //FETCHING STAFF DETAILS
    private void getStaffDetails() {
        // With a connection the fetch task starts. Without one, an indefinite snackbar offers
        // RETRY, which calls this method again, so each retry either starts the fetch or shows a
        // fresh snackbar.
        boolean isConnected = connectionDetector.isConnectingToInternet();

        if (isConnected) {
            new GetterStaffDetailsClass().execute();
        } else {
            //NO INTERNET
            if (snackbar != null)
                snackbar.dismiss();
            // Any earlier snackbar is dismissed first, so repeated retries while offline replace
            // the message instead of stacking it.
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE)
                    .setAction("RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getStaffDetails();
                        }
                    });
            View snackbar_view = snackbar.getView();
            // Recolors the message text, background and action text to match the app's colors
            // before the snackbar is shown.
            TextView tv = snackbar_view.findViewById(R.id.snackbar_text);
            tv.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            snackbar_view.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(snackbar_view);
            snackbar.show();
        }
    }

    private void shakeAnimation(View snackbar_view) {
        // Keyframes for translationX, spread evenly over mDuration (700 ms). The view swings
        // between -25 and 25 pixels and ends at 0, so it comes back to its place.
        ObjectAnimator translationX = ObjectAnimator.ofFloat(
                snackbar_view,
                "translationX",
                0f, 0.1f, -25f, 0.26f, 25f, 0.42f, -25f, 0.58f, 25f, 0.74f, -25f, 0.9f, 1f, 0f
        );
        translationX.setDuration(mDuration);
        translationX.start();
    }

    /**
     * Loads the staff record off the main thread, then fills every text field and both lists from
     * the first row of the result.
     */
    private class GetterStaffDetailsClass extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The transparent window background shows only the loader's own content. Making it
            // non-cancelable keeps it on screen until onPostExecute dismisses it.
            customProgressLoader.getWindow().setBackgroundDrawable(
                    new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
        }

        @Override
        protected String doInBackground(String... params) {

            ApiGetStaffdetails staffdetails = new ApiGetStaffdetails(mActivity);
            try {
                // Runs on a background thread. On a JSONException, mDataList keeps its previous
                // value, which on the first load is the empty list.
                mDataList = staffdetails.getStaffDetails(STAFF_ID);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();

            HashMap<String, String> sDetails = new HashMap<>();

            // For a null or empty result nothing is displayed. The loader has already been
            // dismissed, so the screen simply stays blank.
            if (mDataList != null) {
                if (!mDataList.isEmpty()) {
                    sDetails = mDataList.get(0);

                    //STAFF IMAGE
                    IMAGE_URL = sDetails.get(ApiGetStaffdetails.KEY_staff_image_path);
                    // Picasso loads the image asynchronously, scaled to 140 by 140, and shows the
                    // user drawable until the image arrives.
                    Picasso
                            .with(mActivity)
                            .load(IMAGE_URL)
                            .resize(140, 140)
                            .placeholder(R.drawable.user)
                            .into(iv_staff_dp, new Callback() {
                                @Override
                                public void onSuccess() {
                                }
                                @Override
                                public void onError() {
                                }
                            });

                    NAME = sDetails.get(ApiGetStaffdetails.KEY_staff_name);
                    EMAIL = sDetails.get(ApiGetStaffdetails.KEY_staff_email);
                    PHONE = sDetails.get(ApiGetStaffdetails.KEY_staff_phone);
                    ADHAR = sDetails.get(ApiGetStaffdetails.KEY_aadhar_no);
                    GENDER = sDetails.get(ApiGetStaffdetails.KEY_staff_gender);
                    DOB = sDetails.get(ApiGetStaffdetails.KEY_staff_dob);
                    DEPT = sDetails.get(ApiGetStaffdetails.KEY_department_name);
                    ROLE = sDetails.get(ApiGetStaffdetails.KEY_staff_role);
                    JOIN_DATE = sDetails.get(ApiGetStaffdetails.KEY_joining_date);


                    //SETTING DATA TO MAIN UI
                    tv_staff_name.setText(NAME);
                    tv_staff_phone.setText(PHONE);
                    tv_staff_email.setText(EMAIL);
                    // Builds the department line, e.g. DEPT "Science" and ROLE "Teacher" give
                    // "Science dept (Teacher)".
                    tv_staff_dept.setText(DEPT + " dept" + " (" + ROLE + ")");
                    tv_staff_adhar.setText(ADHAR);
                    tv_staff_doj.setText(JOIN_DATE);
                    etLoginType.setText(sDetails.get(ApiGetStaffdetails.KEY_login_type));
                    etRole.setText(sDetails.get(ApiGetStaffdetails.KEY_staff_role));
                    etStaffAddress.setText(sDetails.get(ApiGetStaffdetails.KEY_staff_address));
                    etStaffNationality.setText(sDetails.get(ApiGetStaffdetails.KEY_nationality));
                    etStaffReligion.setText(sDetails.get(ApiGetStaffdetails.KEY_staff_religion));
                    tvGender.setText(sDetails.get(ApiGetStaffdetails.KEY_staff_gender));
                    tvStaffDob.setText(sDetails.get(ApiGetStaffdetails.KEY_staff_dob));


                    //SETTING STAFF QUALIFICATION DATA TO DETAILS UI
                    ArrayList<HashMap<String, String>> qualification = new ArrayList<>();
                    // The qualification value is parsed into a list of rows by
                    // functions.getArrayFromString. If parsing throws, the list stays empty.
                    String qualificationArray = mDataList.get(0).get(ApiGetStaffdetails.KEY_qualification);
                    try {
                        qualification = functions.getArrayFromString(qualificationArray);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The adapter is attached only when the stored value is not the text "null".
                    // Because the comparison is made on the literal, a Java null value also passes
                    // this check.
                    if (!"null".equals(qualificationArray)) {
                        rv_stf_education.setLayoutManager(new LinearLayoutManager(mActivity));
                        rv_stf_education.setNestedScrollingEnabled(false);
                        rv_stf_education.setItemAnimator(new DefaultItemAnimator());
                        // addItemDecoration adds a further divider on each call, and this block
                        // runs once per fetch on this instance.
                        rv_stf_education.addItemDecoration(new MyDividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL, 0));
                        staffQualifi_adapter = new RvStaffQualifi_Adapter(mActivity, qualification);
                        rv_stf_education.setAdapter(staffQualifi_adapter);
                    }

                    //PARSING STAFF SUBJECT DATA
                    ArrayList<HashMap<String, String>> subjects = new ArrayList<>();
                    String subjectsArray = mDataList.get(0).get(ApiGetStaffdetails.KEY_subjects);
                    try {
                        subjects = functions.getArrayFromString(subjectsArray);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Unlike the qualifications, the subjects adapter is always attached, with an
                    // empty list when parsing failed.
                    teachSubjectAdapter = new RvStaffTeachSubjectAdapter(mActivity, subjects);
                    rv_teach_subjects.setAdapter(teachSubjectAdapter);
                }
            }
        }
    }

    /**
     * Binds every view field used elsewhere in this class. It must run after setContentView and
     * before any of those fields is touched.
     */
    private void FindView() {
        rlParent = findViewById(R.id.rlParent);
        iv_staff_dp = findViewById(R.id.iv_staff_dp);

        tv_staff_name = findViewById(R.id.tv_staff_name);
        tv_staff_dept = findViewById(R.id.tv_staff_dept);
        tv_staff_phone = findViewById(R.id.tv_staff_phone);
        tv_staff_email = findViewById(R.id.tv_staff_email);
        tv_staff_adhar = findViewById(R.id.tv_staff_adhar);
        tv_staff_doj = findViewById(R.id.tv_staff_doj);
        ll_add_more_subj = findViewById(R.id.ll_add_more_subj);
        iv_edit_basicinfo = findViewById(R.id.iv_edit_basicinfo);

        rv_stf_education = findViewById(R.id.rv_stf_education);
        rv_teach_subjects = findViewById(R.id.rv_teach_subjects);

        rl_stf_dp = findViewById(R.id.rl_stf_dp);
        ll_call_to_staf = findViewById(R.id.ll_call_to_staf);
        ll_email_to_staf = findViewById(R.id.ll_email_to_staf);

        etLoginType = findViewById(R.id.et_login_type_staff_details);
        etRole = findViewById(R.id.et_staff_role_staff_details);
        etStaffAddress = findViewById(R.id.et_address_staff_details);
        etStaffNationality = findViewById(R.id.et_nationality_staff_details);
        etStaffReligion = findViewById(R.id.et_religion_staff_details);
        tvStaffDob = findViewById(R.id.tv_staff_dob_staff_details);
        tvGender = findViewById(R.id.tv_staff_gender_staff_details);
        llAddMoreQualification = findViewById(R.id.ll_add_more_educational_details);

        ivCamera = findViewById(R.id.iv_camera_staff_detail);
    }

    //********************* FOR SELECTING IMAGE
    //BOTTOMSHEET ALERT
    private void BottomSheetDialogAlert() {

        // A new sheet is built on each tap and kept in the dialog field, so onActivityResult can
        // close it once the camera, gallery or crop returns.
        dialog = new BottomSheetDialog(this);
        View sheetView = View.inflate(getApplicationContext(), R.layout.bottomsheet_select_media, null);

        ivGalleryBottomSheet = sheetView.findViewById(R.id.iv_gallery_bottomsheet);
        ivCameraBottomSheet = sheetView.findViewById(R.id.iv_camera_bottomsheet);

        dialog.setContentView(sheetView);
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

    //GET IMAGE FROM GALLERY
    private void getImageFromGallery() {
        // Without read-storage permission the picker is not opened yet. The grant comes back in
        // onRequestPermissionsResult, which opens it then.
        if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {           //PERMISSION denied
            // Both storage permissions are asked for under the gallery code, but the result
            // handler checks only the first, the read permission.
            ActivityCompat.requestPermissions(mActivity,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    REQUEST_PICK_IMAGE_FROM_GALLERY);
        } else {
            //PERMISSION granted
            Intent intent = new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

            startActivityForResult(intent, REQUEST_PICK_IMAGE_FROM_GALLERY);
        }

    }

    //  CAPTURING IMAGE
    private void captureImageFromCamera() {

        // Without camera permission the capture is deferred to onRequestPermissionsResult, which
        // repeats these same steps after a grant.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {           //PERMISSION denied
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA},
                    CAMERA_CAPTURE_IMAGE_REQUEST_CODE);
        } else {
            //PERMISSION granted
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The output URI is kept in a field because the camera writes the photo there rather
            // than returning it in the result intent. onActivityResult crops from this URI.
            fileUri = imageUtils.getOutputMediaFileUri(1);

            intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);

            // let the camera app read the output uri
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            startActivityForResult(intent, CAMERA_CAPTURE_IMAGE_REQUEST_CODE);
        }
    }


    //**********************PERMISSIONS
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // In each granted case the action that needed the permission is repeated, so the user does
        // not have to tap again. A denial does nothing except under the write-storage code, which
        // shows a toast.
        switch (requestCode) {
            case CAMERA_CAPTURE_IMAGE_REQUEST_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //user granted permission
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                    // get the file url
                    fileUri = imageUtils.getOutputMediaFileUri(1);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                    startActivityForResult(intent, CAMERA_CAPTURE_IMAGE_REQUEST_CODE);

                }
                break;

            case REQUEST_PICK_IMAGE_FROM_GALLERY:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //user granted permission
                    Intent intent = new Intent(Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

                    startActivityForResult(intent, REQUEST_PICK_IMAGE_FROM_GALLERY);
                }
                break;

            case PERMISSION_REQUEST_CODE_FOR_CALL:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //user granted permission
                    makeCall(PHONE);
                }
                break;
            // The granted branch is empty; only a denial has an effect, the long toast.
            case REQUEST_WRITE_STORAGE: {
                if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {

                } else {
                    Toast.makeText(this, "The app was not allowed to write to your storage. Hence, it cannot function properly. Please consider granting it this permission", Toast.LENGTH_LONG).show();
                }
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Closes the chooser sheet on any returning result, including cancelled ones.
        if (dialog != null)
            dialog.dismiss();

        if (requestCode == CAMERA_CAPTURE_IMAGE_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                // The camera wrote its photo to fileUri through EXTRA_OUTPUT, so that URI is what
                // gets cropped.
                performCrop(fileUri);
            } else if (resultCode == RESULT_CANCELED) {
                // user cancelled Image capture
                Toast.makeText(getApplicationContext(), "User cancelled image capture", Toast.LENGTH_SHORT).show();
            } else {
                // failed to capture image
                Toast.makeText(getApplicationContext(), "Sorry! Failed to capture image", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == REQUEST_PICK_IMAGE_FROM_GALLERY) {
            // The gallery returns the chosen image's URI in the result data. A cancel or missing
            // data leaves the picture unchanged and starts no crop.
            if (resultCode == RESULT_OK && data != null) {
                performCrop(data.getData());
            }

        } else if (requestCode == Crop.REQUEST_CROP) {
            // Crop.REQUEST_CROP is the library's own request code for the crop activity started in
            // performCrop. On success the cropped file is at CROPPED_OUTPUT_URI.
            if (resultCode == RESULT_OK) {
                Log.d("output file path >>>>>", "" + CROPPED_OUTPUT_URI);
                // getPath takes the path part of the output URI. The preview is set from that path
                // and the upload opens the same path as a File.
                FILE_PATH = CROPPED_OUTPUT_URI.getPath();
                FLAG_IMAGE_SELECTED = true;
                imageUtils.setImage(iv_staff_dp, FILE_PATH);

            }

        }

        // The flag is set only by a successful crop result in this method, and FILE_PATH is set
        // just before it, so the upload always has a file path to send. It is reset here, so a
        // later result uploads nothing until a new crop succeeds.
        if (FLAG_IMAGE_SELECTED) {
            FLAG_IMAGE_SELECTED = false;

            // The school code is read from the session when the upload starts and handed to the
            // task together with the current staff id.
            SCHOOL_CODE = sessionManager.getSchoolCode();
            new UploadFileToServer(STAFF_ID, SCHOOL_CODE).execute();
        }
    }

    /**
     * Starts the crop activity from the given image into a newly made output URI. asSquare fixes
     * the crop frame to a 1:1 ratio, and the result returns to onActivityResult.
     */
    private void performCrop(Uri mGallerImageURI) {
        CROPPED_OUTPUT_URI = imageUtils.getOutputMediaFileUri(1);
        Crop.of(mGallerImageURI, CROPPED_OUTPUT_URI)
                .asSquare()
                .start(StaffDetailActivity.this);

    }


    /**
     * Posts the cropped image with the staff id and school code as a multipart form, reports the
     * percentage sent, and reacts to the JSON reply.
     */
    private class UploadFileToServer extends AsyncTask<Void, Integer, String> {

        /**
         * These fields shadow the activity's own fields of the same names. They are copied in the
         * constructor, so a later change to the static STAFF_ID does not alter this upload.
         */
        String STAFF_ID;
        String SCHOOL_CODE;
        String FUNCTION_NAME = "uploadStaffProfilePic.php?";
        /**
         * The endpoint is built from the server name, target directory and script name held in
         * MyApplication.
         */
        String URL = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR + FUNCTION_NAME;

        public UploadFileToServer(String staffId, String schoolCode) {
            this.STAFF_ID = staffId;
            this.SCHOOL_CODE = schoolCode;
        }

        @Override
        protected void onPreExecute() {
            customProgressDialog.getWindow().setBackgroundDrawable(
                    new ColorDrawable(Color.TRANSPARENT));
            customProgressDialog.show();
            // The dialog starts at 0% and is made non-cancelable, so it stays until onPostExecute
            // dismisses it.
            customProgressDialog.setProgress(0);
            customProgressDialog.setCancelable(false);
            customProgressDialog.setTitle("Uploading Image......");
            super.onPreExecute();
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            // Runs on the main thread with the values passed to publishProgress, updating both the
            // bar and the percentage text.
            customProgressDialog.setProgress(progress[0]);
            customProgressDialog.setPercentage((String.valueOf(progress[0])));
        }

        @Override
        protected String doInBackground(Void... params) {
            return uploadFile();
        }

        /**
         * Always returns a string for onPostExecute to handle: the response body on HTTP 200, an
         * error text with the status code otherwise, or the exception's text if the request
         * throws.
         */
        private String uploadFile() {
            String responseString = "";
            HttpClient httpclient = new DefaultHttpClient();
            HttpPost httppost = new HttpPost(URL);

            try {
                AndroidMultiPartEntity entity = new AndroidMultiPartEntity(
                        new AndroidMultiPartEntity.ProgressListener() {

                            @Override
                            public void transferred(long num) {
                                // Turns bytes sent into a whole percentage, e.g. 50,000 of 200,000
                                // bytes gives (int)(0.25 × 100) = 25.
                                publishProgress((int) ((num / (float) totalSize) * 100));
                            }
                        });

                File sourceFile = new File(FILE_PATH);

                // Adding file data to http body
                entity.addPart("image", new FileBody(sourceFile));

                // Extra parameters passed to server
                entity.addPart("staff_id", new StringBody(STAFF_ID));
                entity.addPart("school_code", new StringBody(SCHOOL_CODE));
                // The length is taken after all three parts are added and before execute, so the
                // progress callbacks divide by the full body size.
                totalSize = entity.getContentLength();
                httppost.setEntity(entity);

                // Making server call
                HttpResponse response = httpclient.execute(httppost);
                HttpEntity r_entity = response.getEntity();

                // Only status 200 returns the body for JSON parsing. Any other status returns a
                // plain message, which the parser below rejects.
                int statusCode = response.getStatusLine().getStatusCode();
                if (statusCode == 200) {
                    // Server response
                    responseString = EntityUtils.toString(r_entity);
                } else {
                    responseString = "Error occurred! Http Status Code: "
                            + statusCode;
                }

            } catch (ClientProtocolException e) {
                // The exception text becomes the result, so it is shown to the user as the toast
                // message after the JSON parse fails.
                responseString = e.toString();
            } catch (IOException e) {
                responseString = e.toString();
            }

            return responseString;
        }

        @Override
        protected void onPostExecute(String result) {
            customProgressDialog.dismiss();

            if (result != null) {
                JSONObject response = null;

                // A result that is not JSON leaves response null. Then status stays "" and the
                // else branch shows the raw result text as the toast.
                try {
                    response = new JSONObject(result);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                String status = "";
                try {
                    if (response != null)
                        status = response.getString("api_status");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // A case-insensitive match on api_status, so "ok" also counts as success.
                if (status.equalsIgnoreCase("OK")) {
                    Toast.makeText(StaffDetailActivity.this, "Uploaded Successfully", Toast.LENGTH_SHORT).show();
                    // Starts this screen again for the same staff id, and the new screen's
                    // onCreate fetches the details, including the new picture.
                    Intent iUpload = new Intent(StaffDetailActivity.this, StaffDetailActivity.class);
                    iUpload.putExtra("STAFF_ID", STAFF_ID);
                    iUpload.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(iUpload);
                }
                else {
                    // The toast shows api_remark when the reply is JSON that has one. Otherwise it
                    // falls back to the raw result string.
                    String remark = result;
                    try {
                        if (response != null)
                            remark = response.getString("api_remark");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Toast.makeText(StaffDetailActivity.this, remark, Toast.LENGTH_SHORT).show();
                }
            } else {
                // Shown only for a null result.
                String msg = "something is wrong !!!";
                Toast.makeText(StaffDetailActivity.this, msg, Toast.LENGTH_SHORT).show();

            }
            super.onPostExecute(result);
        }
    }


    //**********************CALL TO STAFF
    //QUICK CALL BUTTON OPERATION
    public void makeCall(String PhoneNumber) {
        // The call intent is built first but started only when CALL_PHONE is already granted.
        // Otherwise a grant in onRequestPermissionsResult calls makeCall again with PHONE.
        Intent callIntent;
        callIntent = new Intent(Intent.ACTION_CALL);
        callIntent.setData(Uri.parse("tel:" + PhoneNumber));

        if (ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            requestForCallPermission();
        } else {
            startActivity(callIntent);
        }
    }

    public void requestForCallPermission() {

        // The system is asked at once when no rationale is due. When one is due, a short message
        // is shown and the system is then asked again.
        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CALL_PHONE)) {
            // Both branches ask under the same code, so the grant is handled in one place, the
            // call case of onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, PERMISSION_REQUEST_CODE_FOR_CALL);
            return;
        }
        Toast.makeText(this, "Call permission is needed to call this number", Toast.LENGTH_LONG).show();
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, PERMISSION_REQUEST_CODE_FOR_CALL);

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // save file url in bundle as it will be null on screen orientation
        // changes
        outState.putParcelable("file_uri", fileUri);
        // The crop destination is saved as well, so a crop result that arrives after recreation
        // still knows which file to read.
        outState.putParcelable("cropped_output_uri", CROPPED_OUTPUT_URI);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // get the file url
        fileUri = savedInstanceState.getParcelable("file_uri");
        // Both URIs are put back into their fields so that onActivityResult, run on the recreated
        // instance, can still crop the camera photo or read the crop output.
        CROPPED_OUTPUT_URI = savedInstanceState.getParcelable("cropped_output_uri");
    }
}
