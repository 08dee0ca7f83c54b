/*
 * Lets a user edit one staff member's personal details and profile picture. onCreate takes the
 * first map from the "mDataList" intent extra, fills the form and the date-of-birth spinners, and
 * wires the listeners. Pressing update runs isValidData, which copies trimmed field text into the
 * upper-case string fields. UpdateStaffPersonalDetails then sends those fields in the background
 * and opens StaffDetailActivity on success. The picture follows its own path: bottom sheet, then
 * camera or gallery (asking for permissions first), then a square crop, then onActivityResult,
 * which stores FILE_PATH and starts UploadFileToServer, a multipart POST that reports progress.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import talrebex.ApiUpdateStaffPersonalDetails;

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
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.soundcloud.android.crop.Crop;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressDialog;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import network.AndroidMultiPartEntity;
import network.ConnectionDetector;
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

import welranex.ApiGetGuestDashBoard;

public class EditStaffPersonalDetailsActivity extends AppCompatActivity {

    /**
     * View fields are bound in initialise(), so every other method that touches them depends on
     * onCreate calling initialise() first.
     */
    ImageView ivStaffPic;
    EditText etName, etEmail, etPhone, etAdhar, etLoginType, etRole, etAddress, etReligion, etNationality;
    RadioGroup rg_gender;
    RadioButton rb_male, rb_female;
    Button btn_update;
    RelativeLayout rlParent, rl_parent_edit_staff_prof, rl_getimage;
    Spinner spnDD, spnMM, spnYYYY;

    Activity mActivity;
    ConnectionDetector connectionDetector;

    Snackbar snackbar;
    SessionManager sessionManager;
    CustomProgressLoader pd;
    CustomProgressDialog customProgressDialog;

    /**
     * These strings are the values sent by the update call. They are first loaded from the intent
     * map. isValidData overwrites the name, email, phone, Aadhaar, address, religion and
     * nationality values, the gender listener overwrites GENDER, and onPreExecute rebuilds DOB.
     * LOGINTYPE, ROLE, DOJ and DEPT_ID are sent as loaded from the map.
     */
    String NAME, EMAIL, PHONE, GENDER, RELIGION, ADHAR, NATIONALITY, ROLE, LOGINTYPE, DOJ, ADDRESS;
    String STAFF_ID, IMAGE_URL, DOB, JOIN_DATE, SCHOOL_CODE, DEPT, DEPT_ID;

    /**
     * Result of the last update call, written in doInBackground and read in onPostExecute. It
     * keeps its previous value (false at first) if the API call throws JSONException.
     */
    boolean status;

    /////////block for camera and gallery//////////////////////////
    private static final int CAMERA_CAPTURE_IMAGE_REQUEST_CODE = 100;
    private static final String IMAGE_DIRECTORY_NAME = "EduOK";
    /**
     * Output target handed to the camera app. The camera writes the photo here, and on RESULT_OK
     * this same URI is passed to the crop step.
     */
    private Uri fileUri;
    /**
     * Local path of the last cropped image, set in onActivityResult and read by uploadFile on the
     * background thread.
     */
    private String FILE_PATH = null;
    private static final int REQUEST_PICK_IMAGE_FROM_GALLERY = 101;
    /**
     * Destination of the current crop, replaced by a new URI each time PerformCrop runs.
     */
    Uri CROPPED_OUTPUT_URI;
    private static final int REQUEST_CROP_IMAGE = 105;
    private static final int REQUEST_WRITE_STORAGE = 112;
    //////////////////////////////////////////////////////////
    BottomSheetDialog dialog;
    ImageView ivCameraBottomSheet, ivGalleryBottomSheet;
    ImageUtils imageUtils;

    /**
     * Set only after a successful crop and cleared as soon as the upload starts, so each crop
     * triggers at most one upload.
     */
    Boolean FLAG_IMAGE_SELECTED = false;
    /**
     * Byte length of the multipart body, set in uploadFile before the request runs and used as the
     * divisor for progress percentages.
     */
    long totalSize = 0;

    ArrayList<String> mDepartmentName, mDepartmentId;
    ArrayList<HashMap<String, String>> mDepartment;

    /**
     * Kept as fields so onCreate can turn the stored date parts into spinner positions with
     * getPosition.
     */
    ArrayAdapter<String> dayAdapter, monthAdapter, yearAdapter;

    /**
     * Duration of the shake animation in milliseconds (700).
     */
    protected long mDuration = DURATION;
    private static final int DURATION = 700;

    /**
     * Aadhaar text length after the previous edit. The watcher compares it with the new length to
     * tell typing from deleting. It starts at 0 because the watcher is attached after the loaded
     * value has been set.
     */
    int count = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_edit_staff_personal_details);

        mActivity = this;
        pd = new CustomProgressLoader(mActivity);
        customProgressDialog = new CustomProgressDialog(mActivity);
        connectionDetector = new ConnectionDetector(mActivity);
        sessionManager = new SessionManager(getApplicationContext());
        imageUtils = new ImageUtils(EditStaffPersonalDetailsActivity.this);

        // initialise must run before initDobData, which sets adapters on the spinners it looks up,
        // and before the data block below writes into the views.
        initialise();
        initDobData();

        mDepartment = new ArrayList<>();
        mDepartmentName = new ArrayList<>();
        mDepartmentId = new ArrayList<>();

        ArrayList<HashMap<String, String>> mDataList = new ArrayList<>();
        HashMap<String, String> mMapData = new HashMap<>();
        // When the extra is missing this is null, the whole block below is skipped, and the fields
        // stay null.
        mDataList = (ArrayList<HashMap<String, String>>) getIntent().getSerializableExtra("mDataList");

        /*Set Data to components*/
        if (mDataList != null && !mDataList.isEmpty()) {
            mMapData = mDataList.get(0);
            STAFF_ID = mMapData.get(ApiGetGuestDashBoard.KEY_staff_id);
            IMAGE_URL = mMapData.get(ApiGetGuestDashBoard.KEY_staff_image_path);
            NAME = mMapData.get(ApiGetStaffdetails.KEY_staff_name);
            EMAIL = mMapData.get(ApiGetStaffdetails.KEY_staff_email);
            PHONE = mMapData.get(ApiGetStaffdetails.KEY_staff_phone);
            ADHAR = mMapData.get(ApiGetStaffdetails.KEY_aadhar_no);
            GENDER = mMapData.get(ApiGetStaffdetails.KEY_staff_gender);
            DOB = mMapData.get(ApiGetStaffdetails.KEY_staff_dob);
            DOJ = mMapData.get(ApiGetStaffdetails.KEY_joining_date);
            DEPT = mMapData.get(ApiGetStaffdetails.KEY_department_name);
            DEPT_ID = mMapData.get(ApiGetStaffdetails.KEY_department_id);
            ROLE = mMapData.get(ApiGetStaffdetails.KEY_staff_role);
            JOIN_DATE = mMapData.get(ApiGetStaffdetails.KEY_joining_date);
            LOGINTYPE = mMapData.get(ApiGetStaffdetails.KEY_login_type);
            ADDRESS = mMapData.get(ApiGetStaffdetails.KEY_staff_address);
            RELIGION = mMapData.get(ApiGetStaffdetails.KEY_staff_religion);
            NATIONALITY = mMapData.get(ApiGetStaffdetails.KEY_nationality);

            // The update button only gets its click listener inside this branch, so it has one
            // only when the extra held data.
            btn_update.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isValidData()) {
                        updateStaffPersonalDetails();
                    }
                }
            });

            // Picasso shows the user drawable while loading and scales the image to 140x140. Both
            // callbacks are empty.
            Picasso.with(mActivity).load(IMAGE_URL).resize(140, 140)
                    .placeholder(R.drawable.user).into(ivStaffPic, new Callback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError() {
                }
            });
            etName.setText(NAME);
            etPhone.setText(PHONE);
            etEmail.setText(EMAIL);
            etAdhar.setText(ADHAR);
            etLoginType.setText(LOGINTYPE);
            etRole.setText(ROLE);
            etAddress.setText(ADDRESS);
            etReligion.setText(RELIGION);
            etNationality.setText(NATIONALITY);

            // Set before the gender listener is attached, so GENDER keeps the map's value here. A
            // value that matches neither label leaves both buttons unchecked.
            if (GENDER.equalsIgnoreCase("Male")) {
                rb_male.setChecked(true);
            } else if (GENDER.equalsIgnoreCase("Female")) {
                rb_female.setChecked(true);
            }
            // DOB is split as yyyy-mm-dd, e.g. "1985-07-03" gives date[0]="1985", date[1]="07" and
            // date[2]="03". Each part must match a zero-padded string built in initDobData for
            // getPosition to find it.
            if (!DOB.isEmpty()) {
                String[] date = DOB.split("-");
                String dd = date[2];
                String mm = date[1];
                String yyyy = date[0];

                spnDD.setSelection(dayAdapter.getPosition(date[2]));
                spnMM.setSelection(monthAdapter.getPosition(date[1]));
                spnYYYY.setSelection(yearAdapter.getPosition(date[0]));
            }
        }

        // Formats Aadhaar input into groups of four digits joined by hyphens. Typing the 4th or
        // 9th character appends a hyphen, e.g. "123" plus "4" becomes "1234-". Deleting down to
        // length 4, 9 or 14 removes one more character, e.g. deleting the hyphen of "1234-" leaves
        // "123".
        etAdhar.addTextChangedListener(new TextWatcher() {

            String adhar = etAdhar.getText().toString().trim();

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // setText inside this method fires the watcher again before count is updated. For
                // "1234-" the nested call sees length 5, matches neither branch and stores 5, and
                // the outer call then stores the same value.
                if (count <= etAdhar.getText().toString().length()
                        && (etAdhar.getText().toString().length() == 4 || etAdhar.getText().toString().length() == 9)) {

                    etAdhar.setText(etAdhar.getText().toString() + "-");
                    int pos = etAdhar.getText().length();
                    etAdhar.setSelection(pos);
                } else if (count >= etAdhar.getText().toString().length()
                        && (etAdhar.getText().toString().length() == 4 ||
                            etAdhar.getText().toString().length() == 9 ||
                            etAdhar.getText().toString().length() == 14)) {
                    etAdhar.setText(etAdhar.getText().toString().substring(0, etAdhar.getText().toString().length() - 1));
                    int pos = etAdhar.getText().length();
                    etAdhar.setSelection(pos);
                }
                // Recorded after any reformatting, so the next edit is compared with the formatted
                // length.
                count = etAdhar.getText().toString().length();

            }
        });

        // GENDER takes the checked button's visible label, so the value sent is whatever text that
        // radio button shows.
        rg_gender.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                int selectedId = radioGroup.getCheckedRadioButtonId();
                if (selectedId == R.id.rb_male_edit_staff_prof) {
                    GENDER = rb_male.getText().toString();
                } else if (selectedId == R.id.rb_female_edit_staff_prof) {
                    GENDER = rb_female.getText().toString();
                }
            }
        });

        // Each tap builds a new bottom sheet offering camera or gallery.
        rl_getimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BottomSheetDialogAlert();
            }
        });
    }

    /**
     * Fills the three date-of-birth spinners. Position 0 of each holds a placeholder ("dd", "mm",
     * "yyyy") that isValidData rejects. Days and months are zero-padded ("01" to "31", "01" to
     * "12") to match the yyyy-mm-dd strings parsed in onCreate and built in onPreExecute.
     */
    private void initDobData() {

        List<String> mDay = new ArrayList<>();
        List<String> mMonth = new ArrayList<>();
        List<String> mYear = new ArrayList<>();

        /*Initialise Day*/
        mDay.add("dd");
        for (int i = 1; i <= 31; i++) {
            if (i > 9) {
                mDay.add(String.valueOf(i));
            } else {
                mDay.add("0" + i);
            }
        }

        /*Initialise Month*/
        mMonth.add("mm");
        for (int i = 1; i <= 12; i++) {
            if (i > 9) {
                mMonth.add(String.valueOf(i));
            } else {
                mMonth.add("0" + i);
            }
        }

        /*Initialise Year*/
        Date date = new Date();
        // The year list starts at the current year and counts down 65 entries, so for current year
        // Y the choices are Y down to Y-64.
        Calendar c = Calendar.getInstance();
        c.setTime(date);

        int year = c.get(Calendar.YEAR);

        mYear.add("yyyy");
        for (int i = 1; i <= 65; i++) {
            mYear.add(String.valueOf(year));
            year = year - 1;
        }

        dayAdapter = new ArrayAdapter<String>(this, R.layout.spinner_dropdown_item, mDay);
        dayAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spnDD.setAdapter(dayAdapter);

        monthAdapter = new ArrayAdapter<String>(this, R.layout.spinner_dropdown_item, mMonth);
        monthAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spnMM.setAdapter(monthAdapter);

        yearAdapter = new ArrayAdapter<String>(this, R.layout.spinner_dropdown_item, mYear);
        yearAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spnYYYY.setAdapter(yearAdapter);

    }

    /**
     * Starts the update when a connection is available. Otherwise it shows an indefinite snackbar
     * whose RETRY action calls this method again, checking connectivity anew each time.
     */
    private void updateStaffPersonalDetails() {

        if (connectionDetector.isConnectingToInternet()) {
            UpdateStaffPersonalDetails runner = new UpdateStaffPersonalDetails();
            runner.execute();
        } else {

            // Dismissing the previous snackbar first means only one is on screen at a time.
            if (snackbar != null) {
                snackbar.dismiss();
            }

            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    updateStaffPersonalDetails();
                }
            });
            final View sbView = snackbar.getView();
            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));

            shakeAnimation(sbView);
            snackbar.show();
        }
    }

    /**
     * Sends the current field values through ApiUpdateStaffPersonalDetails off the UI thread and
     * reports the outcome through the status field, not through the task's return value.
     */
    private class UpdateStaffPersonalDetails extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pd.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            pd.show();
            pd.setCancelable(false);

            // Built on the UI thread because it reads the spinners. It produces yyyy-mm-dd, e.g.
            // "1985"+"-"+"07"+"-"+"03". isValidData has already ruled out the placeholder entries.
            DOB = spnYYYY.getSelectedItem().toString() + "-" + spnMM.getSelectedItem().toString() + "-" + spnDD.getSelectedItem().toString();
        }

        @Override
        protected String doInBackground(String... params) {

            ApiUpdateStaffPersonalDetails api = new ApiUpdateStaffPersonalDetails(mActivity);
            try {
                status = api.updateStaffPersonalDetails(STAFF_ID, NAME, PHONE, EMAIL, DEPT_ID, DOJ, DOB, GENDER, RELIGION, ADHAR, NATIONALITY, ROLE, LOGINTYPE, ADDRESS);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The result travels in status, so the return value is always null.
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            pd.dismiss();

            if (status) {
                Toast.makeText(mActivity, "Update Successfull", Toast.LENGTH_SHORT).show();

                Intent intent = new Intent(mActivity, StaffDetailActivity.class);
                // If StaffDetailActivity is already in the task, CLEAR_TOP removes the activities
                // above it. The STAFF_ID extra tells it which record to show.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("STAFF_ID",STAFF_ID);
                startActivity(intent);
            } else {
                Toast.makeText(mActivity, "Something went wrong!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * ObjectAnimator treats every value as a translationX position spaced evenly over mDuration.
     * The view therefore swings between -25 and +25 pixels (1.25 × 20), passes through small
     * offsets such as 0.1 and 0.26 between swings, and ends at 0.
     */
    private void shakeAnimation(View view) {

        float translationX = 20;
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", 0, 0.1f, -1.25f * translationX, 0.26f, 1.25f * translationX, 0.42f, -1.25f * translationX,
                0.58f, 1.25f * translationX, 0.74f, -1.25f * translationX, 0.9f, 1f, 0);

        animator.setDuration(mDuration);
        animator.start();
    }

    /**
     * Checks fields in screen order and stops at the first failure, focusing that field or showing
     * a snackbar. Name, email and phone are copied into their fields as they are checked, so they
     * change even when a later check fails. Aadhaar, address, religion and nationality are not
     * checked and are copied only when everything else passes.
     */
    private boolean isValidData() {

        NAME = etName.getText().toString().trim();
        if (NAME.isEmpty()) {
            etName.requestFocus();
            etName.setError("Please enter staff name");
            return false;
        }
        EMAIL = etEmail.getText().toString().trim();
        if (EMAIL.isEmpty()) {
            etEmail.requestFocus();
            etEmail.setError("Please enter email");
            return false;
        }
        if (!isValidEmail(EMAIL)) {
            etEmail.requestFocus();
            etEmail.setError("Please enter valid email");
            return false;
        }
        // Position 0 of each spinner is the placeholder entry, so any of the three left there
        // counts as no date chosen.
        if (spnDD.getSelectedItemPosition() == 0) {
            showAlertMsg("Select date of birth");
            return false;
        }
        if (spnMM.getSelectedItemPosition() == 0) {
            showAlertMsg("Select date of birth");
            return false;
        }
        if (spnYYYY.getSelectedItemPosition() == 0) {
            showAlertMsg("Select date of birth");
            return false;
        }
        PHONE = etPhone.getText().toString().trim();
        if (PHONE.isEmpty()) {
            etPhone.requestFocus();
            etPhone.setError("Please enter phone number");
            return false;
        }
        if (!isValidMobile(PHONE)) {
            etPhone.requestFocus();
            etPhone.setError("Please enter valid phone number");
            return false;
        }

        ADHAR = etAdhar.getText().toString().trim();
        ADDRESS = etAddress.getText().toString().trim();
        RELIGION = etReligion.getText().toString().trim();
        NATIONALITY = etNationality.getText().toString().trim();

        return true;
    }

    /**
     * Shows a short snackbar with the white-on-shade3 styling and shake used for the connection
     * error. Any earlier snackbar is dismissed first.
     */
    private void showAlertMsg(String msg) {
        if (snackbar != null) {
            snackbar.dismiss();
        }

        snackbar = Snackbar.make(rlParent, msg, Snackbar.LENGTH_LONG);
        final View sbView = snackbar.getView();
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
        snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        shakeAnimation(sbView);
        snackbar.show();
    }

    public static boolean isValidEmail(CharSequence target) {
        // The isEmpty test also covers null before the standard email pattern runs.
        return !TextUtils.isEmpty(target) && android.util.Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    private boolean isValidMobile(String phone) {
        // Patterns.PHONE accepts digits with an optional +country prefix, a bracketed area code
        // and spaces, dots or hyphens. For example "98765 43210" and "+91-9876543210" both match.
        return Patterns.PHONE.matcher(phone).matches();
    }

    private void initialise() {

        rl_getimage = (RelativeLayout) findViewById(R.id.rl_getimage);
        btn_update = (Button) findViewById(R.id.btn_update_staff_personal_details);
        etName = (EditText) findViewById(R.id.et_name_edit_staff_prof);
        etEmail = (EditText) findViewById(R.id.et_email_edit_staff_prof);
        etPhone = (EditText) findViewById(R.id.et_phone_edit_staff_prof);
        etAdhar = (EditText) findViewById(R.id.et_adhar_edit_staff_prof);
        rg_gender = (RadioGroup) findViewById(R.id.rg_gender_edit_staff_prof);
        rb_male = (RadioButton) findViewById(R.id.rb_male_edit_staff_prof);
        rb_female = (RadioButton) findViewById(R.id.rb_female_edit_staff_prof);
        etLoginType = (EditText) findViewById(R.id.et_login_type);
        etRole = (EditText) findViewById(R.id.et_staff_role);
        etAddress = (EditText) findViewById(R.id.et_address_edit_staff_profile);
        etReligion = (EditText) findViewById(R.id.et_religion_edit_staff_profile);
        etNationality = (EditText) findViewById(R.id.et_nationality_edit_staff_profile);
        rlParent = (RelativeLayout) findViewById(R.id.rlParent);
        ivStaffPic = (ImageView) findViewById(R.id.iv_staff_image_edit_staff_prof);

        spnDD = (Spinner) findViewById(R.id.spn_dob_dd_update_student_details);
        spnMM = (Spinner) findViewById(R.id.spn_dob_mm_update_student_details);
        spnYYYY = (Spinner) findViewById(R.id.spn_dob_year_update_student_details);
    }

    /**
     * Stores the sheet in dialog so onActivityResult can dismiss it when the camera, gallery or
     * crop screen returns. Each icon starts its own flow, and each flow asks for permission first.
     */
    private void BottomSheetDialogAlert() {

        dialog = new BottomSheetDialog(EditStaffPersonalDetailsActivity.this);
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

    ////////// handle camera and gallery code ///////////////////////////////
    private void getImageFromGallery() {
        // Without read permission this asks for read and write together under the picker's request
        // code. onRequestPermissionsResult then opens the picker if the first (read) result is
        // granted.
        int hasReadExternalStoragePermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        if (hasReadExternalStoragePermission != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    REQUEST_PICK_IMAGE_FROM_GALLERY);
        } else {
            Intent pickPhoto = new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(pickPhoto, REQUEST_PICK_IMAGE_FROM_GALLERY);

        }
    }

    /**
     * Without camera permission this asks for it under the capture request code, and
     * onRequestPermissionsResult repeats the launch below once it is granted.
     */
    private void captureImageFromCamera() {

        int hasCameraPermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA);

        if (hasCameraPermission != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA},
                    CAMERA_CAPTURE_IMAGE_REQUEST_CODE);

        } else {

            Intent pickCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The output URI is chosen before launch and kept in fileUri, because with
            // EXTRA_OUTPUT the photo is written there and is not returned in the result intent.
            fileUri = imageUtils.getOutputMediaFileUri(1);

            pickCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
            pickCameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivityForResult(pickCameraIntent, CAMERA_CAPTURE_IMAGE_REQUEST_CODE);
        }

    }

    /**
     * For the camera and gallery codes, a grant of the first permission relaunches the same intent
     * the user originally asked for. A denial does nothing. Only grantResults[0] is checked.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);


        switch (requestCode) {
            case CAMERA_CAPTURE_IMAGE_REQUEST_CODE:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent pickImageIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    fileUri = imageUtils.getOutputMediaFileUri(1);
                    pickImageIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
                    pickImageIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivityForResult(pickImageIntent, CAMERA_CAPTURE_IMAGE_REQUEST_CODE);
                }
                break;
            case REQUEST_PICK_IMAGE_FROM_GALLERY:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent pickPhoto = new Intent(Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(pickPhoto, REQUEST_PICK_IMAGE_FROM_GALLERY);
                }
                break;

            case REQUEST_WRITE_STORAGE:
                if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "The app was not allowed to write to your storage. Hence, it cannot function properly. Please consider granting it this permission", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    /**
     * Routes results by request code: a captured photo or a picked image goes to PerformCrop, and
     * a finished crop records FILE_PATH and shows the image. The bottom sheet is dismissed first,
     * whatever the result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        if (dialog != null) {
            dialog.dismiss();
        }

        if (requestCode == CAMERA_CAPTURE_IMAGE_REQUEST_CODE) {
            // if the result is capturing Image
            if (resultCode == RESULT_OK) {
                // The photo is read from fileUri, not from data, because the camera was given
                // EXTRA_OUTPUT.
                PerformCrop(fileUri);
            } else if (resultCode == RESULT_CANCELED) {
                Toast.makeText(getApplicationContext(), "User cancelled image capture", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getApplicationContext(), "Sorry! Failed to capture image", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == REQUEST_PICK_IMAGE_FROM_GALLERY && resultCode == RESULT_OK && data != null) {
            PerformCrop(data.getData());
        } else if ((requestCode == Crop.REQUEST_CROP) && (resultCode == RESULT_OK)) {
            Log.d("output file path >>>>>", CROPPED_OUTPUT_URI + "");
            // FILE_PATH is taken from the crop output URI's path and later opened as a File by
            // uploadFile.
            FILE_PATH = CROPPED_OUTPUT_URI.getPath();
            FLAG_IMAGE_SELECTED = true;
            imageUtils.setImage(ivStaffPic, FILE_PATH);
        }

        // The flag is set by a successful crop and cleared here once the upload starts, so only
        // that crop's result starts an upload of FILE_PATH with the current staff id and the
        // session's school code.
        if (FLAG_IMAGE_SELECTED) {
            FLAG_IMAGE_SELECTED = false;
            SCHOOL_CODE = sessionManager.getSchoolCode();
            new UploadFileToServer(STAFF_ID, SCHOOL_CODE).execute();
        }
    }

    /**
     * Crops the given image to a 1:1 square into a new output URI. Crop delivers its result to
     * onActivityResult with Crop.REQUEST_CROP.
     */
    private void PerformCrop(Uri Image) {
        CROPPED_OUTPUT_URI = imageUtils.getOutputMediaFileUri(1);
        Crop.of(Image, CROPPED_OUTPUT_URI).asSquare().start(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Kept so that a camera or crop result still finds its output file if the activity is
        // recreated while the camera app or the crop screen is in front.
        outState.putParcelable("file_uri", fileUri);
        outState.putParcelable("cropped_output_uri", CROPPED_OUTPUT_URI);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the URIs saved in onSaveInstanceState so a pending camera or crop result can
        // still be located.
        fileUri = savedInstanceState.getParcelable("file_uri");
        CROPPED_OUTPUT_URI = savedInstanceState.getParcelable("cropped_output_uri");
    }

    /**
     * Uploads the cropped image at FILE_PATH as a multipart POST with staff_id and school_code. It
     * shows percentage progress in customProgressDialog and, on an "OK" api_status, opens
     * StaffDetailActivity.
     */
    private class UploadFileToServer extends AsyncTask<Void, Integer, String> {

        String FUNCTION_NAME = "uploadStaffProfilePic.php?";
        String URL = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR + FUNCTION_NAME;
        /**
         * These fields shadow the activity's fields of the same name, so the upload uses the
         * values captured when the task was created.
         */
        String STAFF_ID, SCHOOL_CODE;

        public UploadFileToServer(String staff_id, String school_code) {
            this.STAFF_ID = staff_id;
            this.SCHOOL_CODE = school_code;
        }

        @Override
        protected void onPreExecute() {
            customProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressDialog.show();
            // Progress starts at 0, and the dialog cannot be cancelled while the upload runs.
            customProgressDialog.setProgress(0);
            customProgressDialog.setCancelable(false);
            customProgressDialog.setTitle("Uploading Image......");
            super.onPreExecute();
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            customProgressDialog.setProgress(progress[0]);
            customProgressDialog.setPercentage(String.valueOf(progress[0]));
        }

        @Override
        protected String doInBackground(Void... params) {
            return uploadFile();
        }

        /**
         * Returns the response body on HTTP 200, an "Error occurred" message with the status code
         * otherwise, or the exception text for protocol and I/O errors. onPostExecute tries to
         * read the result as JSON in every case.
         */
        private String uploadFile() {
            String responseString;

            HttpClient httpclient = new DefaultHttpClient();
            HttpPost httppost = new HttpPost(URL);

            try {
                AndroidMultiPartEntity entity = new AndroidMultiPartEntity(
                        new AndroidMultiPartEntity.ProgressListener() {

                            @Override
                            public void transferred(long num) {
                                // Converts transferred bytes to a percentage of the whole body.
                                // For example, 50,000 of 200,000 bytes gives (50000/200000f)*100 =
                                // 25.
                                publishProgress((int) ((num / (float) totalSize) * 100));
                            }
                        });

                File sourceFile = new File(FILE_PATH);

                // Adding file data to http body
                entity.addPart("image", new FileBody(sourceFile));

                // Extra parameters passed to the server
                entity.addPart("staff_id", new StringBody(STAFF_ID));
                entity.addPart("school_code", new StringBody(SCHOOL_CODE));

                // Must be set before execute, because the progress listener divides by totalSize
                // while the body is being sent.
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
                // Runs on every path, so the client's connections are released after success or
                // failure.
                httpclient.getConnectionManager().shutdown();
            }

            return responseString;

        }

        @Override
        protected void onPostExecute(String result) {
            customProgressDialog.dismiss();
            Log.e("Staff Details", "Response from server: " + result);

            if (result != null) {

                JSONObject ob = null;
                try {
                    // Non-JSON results, such as the error strings from uploadFile, become an empty
                    // object. getString then throws, api_status stays null and the else branch
                    // runs.
                    ob = new JSONObject(result);
                } catch (JSONException e) {
                    e.printStackTrace();
                    ob = new JSONObject();
                }

                String remark = null, api_status = null;

                try {
                    api_status = ob.getString("api_status");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Putting the literal first makes a null api_status compare as false instead of
                // throwing.
                if ("OK".equalsIgnoreCase(api_status)) {

                    Toast.makeText(EditStaffPersonalDetailsActivity.this, "Uploaded Successfully", Toast.LENGTH_SHORT).show();

                    Intent intent = new Intent(EditStaffPersonalDetailsActivity.this, StaffDetailActivity.class);
                    intent.putExtra("STAFF_ID",STAFF_ID);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else {
                    try {
                        // On failure the server's api_remark is shown. If it is absent, remark
                        // stays null.
                        remark = ob.getString("api_remark");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Toast.makeText(EditStaffPersonalDetailsActivity.this, remark, Toast.LENGTH_SHORT).show();
                }

            } else {
                Toast.makeText(EditStaffPersonalDetailsActivity.this, "something is wrong !!!", Toast.LENGTH_SHORT).show();
            }

            super.onPostExecute(result);
        }

    }
}
