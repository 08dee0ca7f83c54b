/*
 * Collects a student admission form, registers the student with the school server and can attach a
 * cropped profile photo. On start it takes the session id from the launching intent or from the
 * stored current session, then loads two things in the background: the class, board and medium
 * lists, and the next admission number. Submitting runs isValidData, then a registration task.
 * That task copies every widget value into fields on the UI thread and reads them back on its
 * worker thread. A non-empty enrollment number from the server either leads straight to the
 * success screen or first chains an image upload.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.Config;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.soundcloud.android.crop.Crop;
import com.belveria.apps.codegenius.pizero_eduok.CalendarView;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressDialog;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.SessionSelection;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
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

import ralrania.ApiGetCurrentSessionDetails;

import calvora.ApiGetClass;
import calvora.ApiGetStudentAdmissionNo;
import calvora.ApiStudentRegistration;

public class AdmissionActivity extends AppCompatActivity {
    /**
     * Shake length in milliseconds for snackbars, copied from the compile-time constant DURATION
     * (700) when the activity is constructed.
     */
    protected long mDuration = DURATION;
    CustomProgressDialog customProgressDialog;
    CustomProgressLoader customProgressLoader, customProgressLoader2;
    ImageView ivCameraBottomSheet, ivGalleryBottomSheet, ivCamera, ivProfilePic;
    BottomSheetDialog dialog;
    ImageUtils imageUtils;
    ConnectionDetector connectionDetector;
    Snackbar snackbar;
    /**
     * Every class row returned for the school and session. Each map holds board id, medium id,
     * class id and name, and a section value. That value is either TAG_SECTION_NO or a JSON list
     * of sections. initSpnClass filters these rows and getSection searches them.
     */
    ArrayList<HashMap<String, String>> mClassList = new ArrayList<>();
    /**
     * Rows from the admission-number API; only the first row's admission number is used.
     */
    ArrayList<HashMap<String, String>> mAdmissionNo = new ArrayList<>();
    Spinner spnBoard, spnMedium, spnClass, spnSection, spnCurState, spnPerState, spnCp1, spnCp2, spnReligion, spnDD, spnMM, spnYYYY;
    SessionManager sessionManager;
    /**
     * SCHOOL_CODE is re-read from the session manager in each task's onPreExecute. SESSION_ID must
     * be set before the class and admission-number tasks run. ADMISSION_DATE holds the yyyy-MM-dd
     * text built by setAdmissionDate.
     */
    String SCHOOL_CODE, SESSION_ID, ADMISSION_DATE;
    /**
     * Becomes true only after a crop returns RESULT_OK. onPostExecute of the registration task
     * checks it to decide whether an upload follows.
     */
    Boolean FLAG_IMAGE_SELECTED = false;
    /**
     * Byte length of the multipart body. It is set before the request is sent and is the
     * denominator for upload progress percentages.
     */
    long totalSize = 0;
    /**
     * Used both as the permission request code and as the camera activity request code, so
     * onRequestPermissionsResult and onActivityResult each branch on it.
     */
    private static final int CAMERA_CAPTURE_IMAGE_REQUEST_CODE = 100;
    private static final int REQUEST_PICK_IMAGE_FROM_GALLERY = 101;
    private static final int REQUEST_CROP_IMAGE = 105;
    private static final int REQUEST_WRITE_STORAGE = 112;
    private static final int DURATION = 700;
    /**
     * Where the camera app is told to write the full image. It is saved in onSaveInstanceState
     * because the activity can be recreated while the camera is in front.
     */
    private Uri fileUri;
    /**
     * Destination of the square crop. Its path becomes FILE_PATH once the crop succeeds.
     */
    Uri CROPPED_OUTPUT_URI;
    CalendarView cvAdmission;
    TextView tvAdmissionDate, txtPercentage, tvSessionNameAdmission, tvSessionName, tvGetAdmissionNo;
    RelativeLayout rlParent, rlSection;
    Button btnSubmitAdmission;
    EditText edtFname, edtLname, edtAadharNo, edtCurVillage, edtCurPost, edtCurDistrict, edtCurPincode,
            edtCurContact1, edtCurContact2, edtPerVillage, edtPerPost, edtPerDistrict, edtPerPincode, edtContactPersonName1,
            edtContactPersonName2, edtFatherName, edtFatherOccupation, edtMotherName, edtMotherOccupation, edtEmail,
            edtNationality, edtCaste, edtAdmiisionNo;
    RadioGroup rgGender, rgCommunity, rgAdmissionType;
    CheckBox chkSameAsCurrent;
    /**
     * Name and id lists run in pairs. Each name list starts with a prompt entry and the id list
     * does not, so spinner position p maps to id index p - 1.
     */
    List<String> mBoardName = new ArrayList<>();
    List<String> mBoardId = new ArrayList<>();
    List<String> mMediumName = new ArrayList<>();
    List<String> mMediumId = new ArrayList<>();
    List<String> mClassName = new ArrayList<>();
    List<String> mClassId = new ArrayList<>();
    List<String> mSectionName = new ArrayList<>();
    List<String> mSectionId = new ArrayList<>();
    /**
     * Form values below are filled on the UI thread in the registration task's onPreExecute and
     * read on its worker thread in doInBackground.
     */
    String BOARD_ID;
    String MEDIUM_ID;
    String CLASS_ID;
    String SECTION_ID;
    String STUDENT_NAME;
    String DOB;
    String GENDER;
    String COMMUNITY;
    String RELIGION;
    String NATIONALITY;
    String AADHAR_NO;
    String CURRENT_ADDRESS;
    String PER_ADDRESS;
    String CONTACT1;
    String CONTACT2;
    String CONTACT_PERSON1;
    String CONTACT_PERSON2;
    String CONTACT_PERSON_NAME1;
    String CONTACT_PERSON_NAME2;
    String EMAIL;
    String FATHER_NAME;
    String MOTHER_NAME;
    String F_OCCUPATION;
    String M_OCCUPATION;
    /**
     * Starts empty. A non-empty value returned by registerStudent is what the code treats as a
     * successful registration.
     */
    String ENROLLMENT_NO = "";
    String STAFF_ID, ADMISSION_TYPE;
    /**
     * Fixed value sent unchanged with every registration.
     */
    String ACADEMIC_MODE = "ACDM01";
    String CASTE, ADMISSION_NO;
    Functions functions;
    LinearLayout llChangeSession;
    /**
     * Section value meaning the class has no sections. It is compared case-insensitively, and in
     * that case "No" is also sent as the section id.
     */
    String TAG_SECTION_NO = "No";
    /**
     * Filesystem path of the cropped image; the upload reads its file from here.
     */
    private String FILE_PATH = null;
    Bitmap BITMAP;
    String mCurrentPhotoPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admission);
        connectionDetector = new ConnectionDetector(getApplicationContext());
        functions = new Functions(getApplicationContext());
        customProgressDialog = new CustomProgressDialog(this);
        customProgressLoader = new CustomProgressLoader(this);
        customProgressLoader2 = new CustomProgressLoader(this);
        imageUtils = new ImageUtils(this);
        sessionManager = new SessionManager(getApplicationContext());
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        FindView();
        AdsUtils adsUtils = new AdsUtils();
        adsUtils.LoadBannerAds(AdmissionActivity.this, 1, 1);
        cvAdmission.updateCalendar(null);
        cvAdmission.setFutureDateDisabled(false);
        cvAdmission.setEventHandler(new CalendarView.EventHandler() {
            @Override
            public void onDayLongPress(Date date) {

            }

            // The tapped day is shown in the locale's default date format and becomes the
            // admission date.
            @Override
            public void onDayPress(Date date) {
                DateFormat df = SimpleDateFormat.getDateInstance();
                Toast.makeText(AdmissionActivity.this, df.format(date), Toast.LENGTH_SHORT).show();
                setAdmissionDate(date);
            }

            @Override
            public void onNextPress() {
                month_count++;
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.MONTH, month_count);
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                setAdmissionDate(calendar.getTime());
                cvAdmission.updateCalendar(null);
            }

            @Override
            public void onPrevPress() {
                month_count--;
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.MONTH, month_count);
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                setAdmissionDate(calendar.getTime());
                cvAdmission.updateCalendar(null);
            }
        });
        // An explicit session from the caller skips the stored session, and both loads start
        // straight away. In the else branch getCurrentSession starts the same loads only if a
        // stored session exists.
        Intent getSession = getIntent();
        if (getSession.hasExtra("SESSION_ID")) {
            SESSION_ID = getSession.getStringExtra("SESSION_ID");
            String SESSION_NAME = getSession.getStringExtra("SESSION_NAME");
            tvSessionNameAdmission.setText(SESSION_NAME);
            tvSessionName.setText(SESSION_NAME);
            getClassAndBoard();
            getAdmissionNo();
        } else {
            getCurrentSession();
        }
        // Defaults the admission date to today. This runs synchronously, while the background
        // tasks just started are still pending.
        setAdmissionDate(new Date());
        initDobData();
        initSpnReligion();
        initSpnCurState();
        initSpnPerState();
        initSpnCP();
        setTextWatcher();
        // Shows the stored next admission number, or "1" when none is stored. The admission-number
        // task may overwrite it when it finishes.
        String admNo = sessionManager.getAdmissionNo() == null ? "1" : sessionManager.getAdmissionNo();
        edtAdmiisionNo.setText(admNo);
        tvAdmissionDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cvAdmission.setVisibility(View.VISIBLE);
            }
        });
        ivCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BottomSheetDialogAlert();
            }
        });
        btnSubmitAdmission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isValidData()) {
                    submitStudentDetails();
                }
            }
        });
        // A board change rebuilds the class list. Because initSpnClass installs a new adapter, the
        // class choice resets to the prompt.
        spnBoard.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                initSpnClass();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Same as the board listener: class rows depend on both board and medium.
        spnMedium.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                initSpnClass();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Checking copies the current address into the permanent fields, including the state
        // position. Unchecking clears them and puts the state back to its prompt at position 0.
        chkSameAsCurrent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    edtPerVillage.setText(edtCurVillage.getText());
                    edtPerPost.setText(edtCurPost.getText());
                    edtPerDistrict.setText(edtCurDistrict.getText());
                    edtPerPincode.setText(edtCurPincode.getText());
                    spnPerState.setSelection(spnCurState.getSelectedItemPosition());
                } else {
                    edtPerVillage.setText("");
                    edtPerPost.setText("");
                    edtPerDistrict.setText("");
                    edtPerPincode.setText("");
                    spnPerState.setSelection(0);
                }
            }
        });
        spnClass.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the "Select Class" prompt, so it is ignored. Any other position
                // maps to mClassId at position - 1.
                if (spnClass.getSelectedItemPosition() > 0) {
                    String class_id = mClassId.get(position - 1);
                    String section = getSection(class_id);
                    // Sections are shown only when the class row has a section list. Otherwise the
                    // section lists are cleared so no stale section id can be picked up on submit.
                    if (!section.equalsIgnoreCase(TAG_SECTION_NO)) {
                        initSpnSection(section);
                        rlSection.setVisibility(View.VISIBLE);
                    } else {
                        mSectionName.clear();
                        mSectionId.clear();
                        rlSection.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        tvGetAdmissionNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getAdmissionNo();
            }
        });
        llChangeSession.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SessionSelection sessionSelection = new SessionSelection(AdmissionActivity.this);
                sessionSelection.openSessionListDialog();
            }
        });
    }

    /**
     * Parses the stored session string into rows with functions.getArrayFromString and uses the
     * first row. A null or empty string, or a JSON error, leaves SESSION_ID unset and starts
     * neither load.
     */
    private void getCurrentSession() {
        String session = sessionManager.getCurrentSession();
        if (session != null && !session.isEmpty()) {
            ArrayList<HashMap<String, String>> mSessionList = new ArrayList<>();
            try {
                mSessionList = functions.getArrayFromString(session);
                String SESSION_NAME = mSessionList.get(0).get(ApiGetCurrentSessionDetails.KEY_session_name);
                tvSessionNameAdmission.setText("Session: " + SESSION_NAME);
                tvSessionName.setText("Session: " + SESSION_NAME);
                SESSION_ID = mSessionList.get(0).get(ApiGetCurrentSessionDetails.KEY_session_id);
                getClassAndBoard();
                getAdmissionNo();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Starts the admission-number task when online. Offline, it replaces any visible snackbar with
     * an indefinite one whose RETRY action calls this method again, so retries repeat until a
     * connection is found.
     */
    private void getAdmissionNo() {
        if (connectionDetector.isConnectingToInternet()) {
            AdmisionNoGetterTaskLoader obj = new AdmisionNoGetterTaskLoader();
            obj.execute();
        } else {
            if (snackbar != null)
                snackbar.dismiss();
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE)
                    .setAction("RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            getAdmissionNo();
                        }
                    });
            View view = snackbar.getView();
            TextView tv = (TextView) view.findViewById(R.id.snackbar_text);
            tv.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            view.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(view);
            snackbar.show();
        }
    }

    /**
     * Fetches the latest admission number for the school and puts the next number into the
     * admission number field.
     */
    private class AdmisionNoGetterTaskLoader extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader2.show();
            // The loader cannot be cancelled, so the form stays blocked until onPostExecute
            // dismisses it.
            customProgressLoader2.setCancelable(false);
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... strings) {
            ApiGetStudentAdmissionNo obj = new ApiGetStudentAdmissionNo(AdmissionActivity.this);
            // The list is cleared first. If the API throws, no new list is assigned and
            // onPostExecute sees an empty list.
            mAdmissionNo.clear();
            try {
                mAdmissionNo = obj.getAdmissionNo(SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader2.dismiss();
            // An empty or null result leaves the field as set in onCreate, either the stored
            // number or "1".
            if (mAdmissionNo != null && !mAdmissionNo.isEmpty()) {
                String admisionNo = mAdmissionNo.get(0).get(ApiGetStudentAdmissionNo.KEY_sr_admission_no);
                // split at letter/digit boundaries and increment the numeric part
                String regex = "(?<=\\D)(?=\\d)|(?<=\\d)(?=\\D)";
                // Only the first two pieces are used. "12A" splits into "12" and "A", so the
                // numeric-first branch gives "13A". "A1B2" splits into four pieces and gives "A2",
                // with the rest dropped.
                String[] split = admisionNo.split(regex);
                String fin = "";
                // Whole-number arithmetic, as in storeAdmissionNo: "57" becomes "58" and "ADM12"
                // becomes "ADM13".
                if (split.length == 1) {
                    int num = Integer.valueOf(split[0]);
                    fin = String.valueOf(num + 1);
                } else if (isNumeric(split[0])) {
                    int num = Integer.valueOf(split[0]);
                    fin = (num + 1) + split[1];
                } else {
                    int num = Integer.valueOf(split[1]);
                    fin = split[0] + (num + 1);
                }
                edtAdmiisionNo.setText(fin);
            }
        }
    }

    /**
     * The section value of a class row is a JSON list string. A parse failure leaves only the
     * "Select Section" prompt, so section ids again sit at spinner position - 1.
     */
    private void initSpnSection(String jsonString) {
        ArrayList<HashMap<String, String>> list = new ArrayList<>();

        try {
            list = functions.getArrayFromString(jsonString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mSectionName.clear();
        mSectionId.clear();
        mSectionName.add("Select Section");
        for (int i = 0; i < list.size(); i++) {
            mSectionName.add(list.get(i).get(ApiGetClass.KEY_section_name));
            mSectionId.add(list.get(i).get(ApiGetClass.KEY_section_id));
        }
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, mSectionName);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnSection.setAdapter(dataAdapter);
    }

    /**
     * Both contact-relationship spinners share one adapter built from the relationship array. The
     * second one starts at position 1 instead of the first entry.
     */
    private void initSpnCP() {
        ArrayAdapter<String> cpAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, getResources().getStringArray(R.array.relationship));
        cpAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnCp1.setAdapter(cpAdapter);
        spnCp2.setAdapter(cpAdapter);
        spnCp2.setSelection(1);
    }

    /**
     * Same online check and self-retrying snackbar as getAdmissionNo, but for the registration
     * task.
     */
    private void submitStudentDetails() {
        if (connectionDetector.isConnectingToInternet()) {
            studentRegistrationTaskLoader obj = new studentRegistrationTaskLoader();
            obj.execute();
        } else {
            if (snackbar != null)
                snackbar.dismiss();
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE)
                    .setAction("RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            submitStudentDetails();
                        }
                    });
            View view = snackbar.getView();
            TextView tv = (TextView) view.findViewById(R.id.snackbar_text);
            tv.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            view.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(view);
            snackbar.show();
        }
    }

    /**
     * Registers the student in three steps. onPreExecute snapshots every widget into fields on the
     * UI thread, doInBackground sends them, and onPostExecute decides whether to upload a photo or
     * finish.
     */
    private class studentRegistrationTaskLoader extends AsyncTask<String, Integer, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressDialog.show();
            customProgressDialog.setProgress(0);
            customProgressDialog.setCancelable(false);
            customProgressDialog.setTitle("Registering Student......");

            // Any checked button other than the new-admission one gives "Re". isValidData has
            // already made sure one button is checked.
            if (rgAdmissionType.getCheckedRadioButtonId() == R.id.rb_new_admission)
                ADMISSION_TYPE = "New";
            else
                ADMISSION_TYPE = "Re";


            // First and last names are joined with a single space, so an empty last name leaves a
            // trailing space.
            STUDENT_NAME = edtFname.getText().toString() + " " + edtLname.getText().toString();
            // DOB is built from the spinner texts as yyyy-mm-dd, for example "07" and "03" become
            // a date ending "-03-07". Day and month are not checked against each other.
            DOB = spnYYYY.getSelectedItem().toString() + "-" + spnMM.getSelectedItem().toString() + "-" + spnDD.getSelectedItem().toString();
            // Any gender choice other than the male button is sent as "Female".
            if (rgGender.getCheckedRadioButtonId() == R.id.rb_male)
                GENDER = "Male";
            else
                GENDER = "Female";
            // If no community id matches, COMMUNITY keeps its previous value. Validation requires
            // a checked button, so one of the five is normally set.
            if (rgCommunity.getCheckedRadioButtonId() == R.id.rb_sc)
                COMMUNITY = "SC";
            else if (rgCommunity.getCheckedRadioButtonId() == R.id.rb_st)
                COMMUNITY = "ST";
            else if (rgCommunity.getCheckedRadioButtonId() == R.id.rb_obc)
                COMMUNITY = "OBC";
            else if (rgCommunity.getCheckedRadioButtonId() == R.id.rb_general)
                COMMUNITY = "GENERAL";
            else if (rgCommunity.getCheckedRadioButtonId() == R.id.rb_other)
                COMMUNITY = "OTHER";
            RELIGION = spnReligion.getSelectedItem().toString();
            AADHAR_NO = edtAadharNo.getText().toString();
            NATIONALITY = edtNationality.getText().toString();
            // Board, medium and class positions are at least 1 after validation, so the p - 1
            // lookups land on real ids.
            BOARD_ID = mBoardId.get(spnBoard.getSelectedItemPosition() - 1);
            MEDIUM_ID = mMediumId.get(spnMedium.getSelectedItemPosition() - 1);
            CLASS_ID = mClassId.get(spnClass.getSelectedItemPosition() - 1);
            // A class without sections sends "No". Otherwise the chosen section's id is looked up
            // at spinner position - 1.
            String section = getSection(CLASS_ID);
            if (section.equalsIgnoreCase(TAG_SECTION_NO)) {
                SECTION_ID = "No";
            } else {
                SECTION_ID = mSectionId.get(spnSection.getSelectedItemPosition() - 1);
            }
            // Both addresses are flattened into one labelled string, such as "Village : X Post : Y
            // District : Z State : S Pincode : P".
            CURRENT_ADDRESS = "Village : " + edtCurVillage.getText().toString() +
                    " Post : " + edtCurPost.getText().toString() +
                    " District : " + edtCurDistrict.getText().toString() +
                    " State : " + spnCurState.getSelectedItem().toString() +
                    " Pincode : " + edtCurPincode.getText().toString();

            PER_ADDRESS = "Village : " + edtPerVillage.getText().toString() +
                    " Post : " + edtPerPost.getText().toString() +
                    " District : " + edtPerDistrict.getText().toString() +
                    " State : " + spnPerState.getSelectedItem().toString() +
                    " Pincode : " + edtPerPincode.getText().toString();

            FATHER_NAME = edtFatherName.getText().toString();
            F_OCCUPATION = edtFatherOccupation.getText().toString();

            MOTHER_NAME = edtMotherName.getText().toString();
            M_OCCUPATION = edtMotherOccupation.getText().toString();

            CONTACT1 = edtCurContact1.getText().toString();
            CONTACT_PERSON_NAME1 = edtContactPersonName1.getText().toString();
            CONTACT_PERSON1 = spnCp1.getSelectedItem().toString();

            // When the second contact number is blank after trimming, its name and relationship
            // are blanked too, even if they were filled in.
            if (edtCurContact2.getText().toString().trim().length() == 0) {
                CONTACT2 = "";
                CONTACT_PERSON_NAME2 = "";
                CONTACT_PERSON2 = "";
            } else {
                CONTACT2 = edtCurContact2.getText().toString();
                CONTACT_PERSON_NAME2 = edtContactPersonName2.getText().toString();
                CONTACT_PERSON2 = spnCp2.getSelectedItem().toString();
            }

            EMAIL = edtEmail.getText().toString();
            // STAFF_ID is set only for a logged-in staff member; otherwise it keeps whatever value
            // the field already had.
            if (sessionManager.isStaffLoggedIn()) {
                HashMap<String, String> staffModel = new HashMap<>();
                staffModel = sessionManager.getStaffDetails();
                STAFF_ID = staffModel.get(SessionManager.KEY_staff_id);
            }
            CASTE = edtCaste.getText().toString();
            // The admission number is trimmed here. storeAdmissionNo later splits this trimmed
            // value to save the next number.
            ADMISSION_NO = edtAdmiisionNo.getText().toString().trim();
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            customProgressDialog.setProgress(values[0]);
            customProgressDialog.setPercentage(String.valueOf(values[0]));
        }

        @Override
        protected String doInBackground(String... strings) {
            ApiStudentRegistration obj = new ApiStudentRegistration(AdmissionActivity.this);
            try {
                ENROLLMENT_NO = obj.registerStudent(SCHOOL_CODE, ADMISSION_DATE, SESSION_ID, STUDENT_NAME, DOB, GENDER, COMMUNITY, RELIGION, AADHAR_NO, NATIONALITY, BOARD_ID
                        , MEDIUM_ID, CLASS_ID, SECTION_ID, CURRENT_ADDRESS, PER_ADDRESS, CONTACT1, CONTACT_PERSON1, CONTACT_PERSON_NAME1, CONTACT2, CONTACT_PERSON2, CONTACT_PERSON_NAME2, EMAIL, FATHER_NAME, F_OCCUPATION, MOTHER_NAME, M_OCCUPATION, STAFF_ID, ADMISSION_TYPE, ACADEMIC_MODE, CASTE,ADMISSION_NO
                );
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressDialog.dismiss();
            if (ENROLLMENT_NO != null && !ENROLLMENT_NO.isEmpty()) {
                if (FLAG_IMAGE_SELECTED) {
                    new UploadFileToServer().execute();
                } else {
                    Intent intent = new Intent(AdmissionActivity.this, RegistrationSuccessActivity.class);
                    intent.putExtra("ENROLLMENT_NO", ENROLLMENT_NO);
                    intent.putExtra("SESSION_ID", SESSION_ID);
                    // CLEAR_TOP with NEW_TASK clears activities above an existing success screen
                    // in the task instead of stacking another copy.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
                storeAdmissionNo();
            } else {
                Toast.makeText(AdmissionActivity.this, "not success", Toast.LENGTH_LONG).show();
            }
        }

        /**
         * Saves the admission number after ADMISSION_NO for the next form. "57" becomes "58" and
         * "ADM12" becomes "ADM13". A single non-digit piece returns without saving: "ABC" is
         * skipped, and so is an empty number, because "" splits to one empty piece.
         */
        private void storeAdmissionNo() {
            String regex = "(?<=\\D)(?=\\d)|(?<=\\d)(?=\\D)";
            String[] split = ADMISSION_NO.split(regex);
            if (split.length == 1 && !split[0].matches("\\d+"))
                return;
            String fin = "";
            if (split.length == 1) {
                int num = Integer.valueOf(split[0]);
                fin = String.valueOf(num + 1);
            } else if (isNumeric(split[0])) {
                int num = Integer.valueOf(split[0]);
                fin = (num + 1) + split[1];
            } else {
                int num = Integer.valueOf(split[1]);
                fin = split[0] + (num + 1);
            }
            sessionManager.saveAdmissionNo(fin);
        }
    }

    /**
     * State list from resources. Position 0 is treated as "not chosen" by isValidData.
     */
    private void initSpnCurState() {
        List<String> mStateList = new ArrayList<>();
        mStateList = Arrays.asList(getResources().getStringArray(R.array.state));
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, mStateList);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnCurState.setAdapter(dataAdapter);
    }

    /**
     * Built from the same state array as the current-address spinner. The "same as current" logic
     * copies positions between the two, so both must keep the same order.
     */
    private void initSpnPerState() {
        List<String> mStateList = new ArrayList<>();
        mStateList = Arrays.asList(getResources().getStringArray(R.array.state));
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, mStateList);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnPerState.setAdapter(dataAdapter);
    }

    /**
     * Rebuilds the class spinner from mClassList. Only rows whose board and medium ids match the
     * chosen ones, ignoring case, are kept. If board or medium is still on its prompt, only the
     * "Select Class" entry is shown.
     */
    private void initSpnClass() {
        mClassName.clear();
        mClassId.clear();
        mClassName.add("Select Class");
        if (spnBoard.getSelectedItemPosition() != 0 && spnMedium.getSelectedItemPosition() != 0) {
            String board_id = mBoardId.get(spnBoard.getSelectedItemPosition() - 1);
            String medium_id = mMediumId.get(spnMedium.getSelectedItemPosition() - 1);
            for (int i = 0; i < mClassList.size(); i++) {
                HashMap<String, String> map = mClassList.get(i);
                if (map.get(ApiGetClass.KEY_board_id).equalsIgnoreCase(board_id) && map.get(ApiGetClass.KEY_medium_id).equalsIgnoreCase(medium_id)) {
                    mClassName.add(map.get(ApiGetClass.KEY_class_name));
                    mClassId.add(map.get(ApiGetClass.KEY_class_id));
                }
            }
        }
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, mClassName);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnClass.setAdapter(dataAdapter);
    }

    /**
     * Same online check and self-retrying snackbar pattern, used for the class, board and medium
     * load.
     */
    private void getClassAndBoard() {
        if (connectionDetector.isConnectingToInternet()) {
            classTaskLoader obj = new classTaskLoader();
            obj.execute();
        } else {
            if (snackbar != null)
                snackbar.dismiss();
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE)
                    .setAction("RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            getClassAndBoard();
                        }
                    });
            View view = snackbar.getView();
            TextView tv = (TextView) view.findViewById(R.id.snackbar_text);
            tv.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            view.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(view);
            snackbar.show();
        }
    }

    /**
     * Loads every class row for the school and session, then fills the board and medium spinners.
     */
    private class classTaskLoader extends AsyncTask<String, String, String> {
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
            ApiGetClass agc = new ApiGetClass(AdmissionActivity.this);
            mClassList.clear();
            // The application-wide board and medium lists are cleared before the fetch, so entries
            // from an earlier load are not mixed in. initSpnBoard and initSpnMedium read these
            // lists afterwards.
            MyApplication.mBoard.clear();
            MyApplication.mMedium.clear();
            try {
                mClassList = agc.getClassWithBorad(SCHOOL_CODE, SESSION_ID);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();
            // With no class rows, the board and medium spinners keep their earlier adapters, or
            // none at all. With no adapter the position is -1, which the <= 0 checks in
            // isValidData reject.
            if (mClassList != null && !mClassList.isEmpty()) {
                Log.d(".............>>>>>>", "" + mClassList);
                initSpnBoard();
                initSpnMedium();
            }
        }
    }

    private void initSpnReligion() {
        List<String> mReligionList = new ArrayList<>();
        mReligionList = Arrays.asList(getResources().getStringArray(R.array.Religion));
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, mReligionList);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnReligion.setAdapter(dataAdapter);
    }

    /**
     * Builds the date-of-birth spinners, each with a prompt at position 0. Days run 01 to 31 and
     * months 01 to 12, zero-padded so that 7 becomes "07".
     */
    private void initDobData() {
        List<String> mDDList = new ArrayList<>();
        List<String> mMMList = new ArrayList<>();
        List<String> mYYYYList = new ArrayList<>();
        mDDList.add("dd");
        for (int i = 1; i <= 31; i++) {
            if (i > 9)
                mDDList.add(String.valueOf(i));
            else
                mDDList.add("0" + i);
        }
        mMMList.add("mm");
        for (int i = 1; i <= 12; i++) {
            if (i > 9)
                mMMList.add(String.valueOf(i));
            else
                mMMList.add("0" + i);
        }
        Date date = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int year = cal.get(Calendar.YEAR);
        mYYYYList.add("yyyy");
        // 25 year entries: the current year first, then the 24 years before it, newest at the top.
        for (int i = 1; i <= 25; i++) {
            mYYYYList.add(String.valueOf(year));
            year--;
        }
        ArrayAdapter<String> ddAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, mDDList);
        ddAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnDD.setAdapter(ddAdapter);

        ArrayAdapter<String> mmAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, mMMList);
        mmAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnMM.setAdapter(mmAdapter);

        ArrayAdapter<String> yyyyAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, mYYYYList);
        yyyyAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnYYYY.setAdapter(yyyyAdapter);
    }

    /**
     * Checks run in order and stop at the first failure, which is shown in a snackbar. Spinner
     * position 0 always means nothing was chosen; board and medium report -1 while their list
     * has not loaded.
     */
    private boolean isValidData() {
        if (rgAdmissionType.getCheckedRadioButtonId() == -1) {
            showAlertMsg("Select Admission Type ");
            return false;
        } else if (edtFname.getText().toString().trim().length() == 0) {
            showAlertMsg("First Name is required");
            return false;
        } else if (spnDD.getSelectedItemPosition() == 0) {
            showAlertMsg("Select date of birth");
            return false;
        } else if (spnMM.getSelectedItemPosition() == 0) {
            showAlertMsg("Select date of birth");
            return false;
        } else if (spnYYYY.getSelectedItemPosition() == 0) {
            showAlertMsg("Select date of birth");
            return false;
        } else if (rgGender.getCheckedRadioButtonId() == -1) {
            showAlertMsg("Select Gender ");
            return false;
        } else if (rgCommunity.getCheckedRadioButtonId() == -1) {
            showAlertMsg("Select Community ");
            return false;
        } else if (spnReligion.getSelectedItemPosition() == 0) {
            showAlertMsg("Select Religion");
            return false;
        } else if (edtNationality.getText().toString().trim().length() == 0) {
            showAlertMsg("Enter your nationality");
            return false;
        } else if (spnBoard.getSelectedItemPosition() <= 0) {
            showAlertMsg("Select Board");
            return false;
        } else if (spnMedium.getSelectedItemPosition() <= 0) {
            showAlertMsg("Select Medium");
            return false;
        } else if (spnClass.getSelectedItemPosition() == 0) {
            showAlertMsg("Select Class");
            return false;
        } else {
            // Reached only when a class is chosen. The section spinner must also be chosen when
            // the class row carries a section list.
            String class_id = mClassId.get(spnClass.getSelectedItemPosition() - 1);
            String section = getSection(class_id);
            if (!section.equalsIgnoreCase(TAG_SECTION_NO) && spnSection.getSelectedItemPosition() == 0) {
                showAlertMsg("Select Section");
                return false;
            } else {
                if (edtCurVillage.getText().toString().trim().length() == 0) {
                    showAlertMsg("Enter Village / Town");
                    return false;
                } else if (edtCurPost.getText().toString().trim().length() == 0) {
                    showAlertMsg("Enter Post");
                    return false;
                } else if (edtCurDistrict.getText().toString().trim().length() == 0) {
                    showAlertMsg("Enter District");
                    return false;
                } else if (spnCurState.getSelectedItemPosition() == 0) {
                    showAlertMsg("Select State");
                    return false;
                } else if (edtCurPincode.getText().toString().trim().length() == 0) {
                    showAlertMsg("Enter Pincode");
                    return false;
                } else if (edtPerVillage.getText().toString().trim().length() == 0) {
                    showAlertMsg("Enter Village / Town");
                    return false;
                } else if (edtPerPost.getText().toString().trim().length() == 0) {
                    showAlertMsg("Enter Post");
                    return false;
                } else if (edtPerDistrict.getText().toString().trim().length() == 0) {
                    showAlertMsg("Enter District");
                    return false;
                } else if (spnPerState.getSelectedItemPosition() == 0) {
                    showAlertMsg("Select State");
                    return false;
                } else if (edtPerPincode.getText().toString().trim().length() == 0) {
                    showAlertMsg("Enter Pincode");
                    return false;
                } else if (edtFatherName.getText().toString().trim().length() == 0) {
                    showAlertMsg("Enter Father Name");
                    return false;
                } else if (edtFatherOccupation.getText().toString().trim().length() == 0) {
                    showAlertMsg("Enter Father Occupation");
                    return false;
                } else if (edtMotherName.getText().toString().trim().length() == 0) {
                    showAlertMsg("Enter Mother Name");
                    return false;
                } else if (edtMotherOccupation.getText().toString().trim().length() == 0) {
                    showAlertMsg("Enter Mother Occupation");
                    return false;
                } else if (edtCurContact1.getText().toString().trim().length() == 0) {
                    // Only the first contact number and its person name are required. Email,
                    // Aadhaar number, caste, last name and the second contact are not checked.
                    showAlertMsg("Atleast One Contact No is required");
                    return false;
                } else if (edtContactPersonName1.getText().toString().trim().length() == 0) {
                    showAlertMsg("Enter  Contact Person Name");
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * One snackbar field is shared by every message, so any snackbar already showing is dismissed
     * first and messages never stack.
     */
    private void showAlertMsg(String msg) {
        if (snackbar != null)
            snackbar.dismiss();
        snackbar = Snackbar.make(rlParent, msg, Snackbar.LENGTH_LONG);
        View view = snackbar.getView();
        TextView tv = (TextView) view.findViewById(R.id.snackbar_text);
        tv.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        view.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
        snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        shakeAnimation(view);
        snackbar.show();
    }

    private void shakeAnimation(View view) {
        // The values are positions in pixels, spread evenly over the duration. That gives 14
        // values and 13 steps of about 54 ms each for 700 ms. The view swings between -25 and 25
        // with near-zero positions in between, then ends back at 0.
        ObjectAnimator.ofFloat(view, "translationX", 0, 0.1f, -25f, 0.26f, 25.0f, 0.42f, -25f, 0.58f, 25.0f, 0.74f, -25f, 0.90f, 1, 0).setDuration(mDuration).start();
    }

    /**
     * A new bottom sheet is built on every tap. The field keeps the latest one so onActivityResult
     * can dismiss it whichever source was picked.
     */
    private void BottomSheetDialogAlert() {
        dialog = new BottomSheetDialog(this);
        View sheetView = View.inflate(getApplicationContext(), R.layout.bottomsheet_select_media, null);
        ivGalleryBottomSheet = (ImageView) sheetView.findViewById(R.id.iv_gallery_bottomsheet);
        ivCameraBottomSheet = (ImageView) sheetView.findViewById(R.id.iv_camera_bottomsheet);
        dialog.setContentView(sheetView);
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
     * Without read permission it asks for both storage permissions. The picker is then opened from
     * onRequestPermissionsResult if the first result is granted.
     */
    private void getImageFromGallery() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_PICK_IMAGE_FROM_GALLERY);
        } else {
            Intent galleryIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(galleryIntent, REQUEST_PICK_IMAGE_FROM_GALLERY);
        }
    }

    private void captureImageFromCamera() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, CAMERA_CAPTURE_IMAGE_REQUEST_CODE);
        } else {
            // EXTRA_OUTPUT makes the camera write the full image to fileUri. onActivityResult
            // therefore crops from fileUri and ignores the returned intent's data.
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            fileUri = imageUtils.getOutputMediaFileUri(1);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivityForResult(intent, CAMERA_CAPTURE_IMAGE_REQUEST_CODE);

        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("file_uri", fileUri);
        outState.putParcelable("cropped_output_uri", CROPPED_OUTPUT_URI);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        fileUri = savedInstanceState.getParcelable("file_uri");
        CROPPED_OUTPUT_URI = savedInstanceState.getParcelable("cropped_output_uri");
    }

    /**
     * Formats a date as yyyy-MM-dd. The day comes from a "dd" format and the 0-based month from
     * Date.getMonth is shifted by 1. For example, day 5 with month index 2 gives "-03-05" after
     * the year.
     */
    private void setAdmissionDate(Date date) {
        SimpleDateFormat format1 = new SimpleDateFormat("dd");
        int ddDay = Integer.valueOf(format1.format(date));
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int month = date.getMonth() + 1;
        int year = calendar.get(Calendar.YEAR);
        String mm = null, dd = null;
        if (month > 9)
            mm = String.valueOf(month);
        else
            mm = "0" + month;
        if (ddDay > 9)
            dd = String.valueOf(ddDay);
        else
            dd = "0" + ddDay;
        ADMISSION_DATE = (year + "-" + mm + "-" + dd).toString();
        tvAdmissionDate.setText("Admission Date : " + ADMISSION_DATE);
        cvAdmission.invalidate();
    }


    /**
     * Month offset from the current month for calendar navigation; it starts at 0 and is changed
     * only by the next and previous handlers.
     */
    int month_count = 0;

    /**
     * Binds every view field used by this activity. Anything touching these fields before this
     * call would see null.
     */
    private void FindView() {
        rlParent = (RelativeLayout) findViewById(R.id.rl_parent_admission);
        cvAdmission = (CalendarView) findViewById(R.id.calendar_view_admission);
        tvAdmissionDate = (TextView) findViewById(R.id.tv_admission_date);
        ivCamera = (ImageView) findViewById(R.id.iv_camera_admission);
        ivProfilePic = (ImageView) findViewById(R.id.iv_profile_pic);
        spnDD = (Spinner) findViewById(R.id.spn_dob_dd_admission);
        spnMM = (Spinner) findViewById(R.id.spn_dob_mm_admission);
        spnYYYY = (Spinner) findViewById(R.id.spn_dob_year_admission);
        edtFname = (EditText) findViewById(R.id.edt_fname_admission);
        edtLname = (EditText) findViewById(R.id.edt_lname_admission);
        edtAadharNo = (EditText) findViewById(R.id.edt_aadhar_no_admission);
        edtCurVillage = (EditText) findViewById(R.id.edt_cur_village_admission);
        edtCurPost = (EditText) findViewById(R.id.edt_cur_post_admission);
        edtCurDistrict = (EditText) findViewById(R.id.edt_cur_distict_admission);
        edtCurPincode = (EditText) findViewById(R.id.edt_cur_pincode_admission);
        edtCurContact1 = (EditText) findViewById(R.id.edt_cur_contact1_admission);
        edtCurContact2 = (EditText) findViewById(R.id.edt_cur_contact2_admission);
        edtPerVillage = (EditText) findViewById(R.id.edt_per_village_admission);
        edtPerPost = (EditText) findViewById(R.id.edt_per_post_admission);
        edtPerDistrict = (EditText) findViewById(R.id.edt_per_distict_admission);
        edtPerPincode = (EditText) findViewById(R.id.edt_per_pincode_admission);
        edtContactPersonName1 = (EditText) findViewById(R.id.edt_cp1_name_admission);
        edtContactPersonName2 = (EditText) findViewById(R.id.edt_cp2_name_admission);
        edtFatherName = (EditText) findViewById(R.id.edt_father_name_admission);
        edtFatherOccupation = (EditText) findViewById(R.id.edt_father_occupation_admission);
        edtMotherName = (EditText) findViewById(R.id.edt_mother_name_admission);
        edtMotherOccupation = (EditText) findViewById(R.id.edt_mother_occupation_admission);
        edtEmail = (EditText) findViewById(R.id.edt_email_admission);
        edtNationality = (EditText) findViewById(R.id.edt_nationality_admission);
        btnSubmitAdmission = (Button) findViewById(R.id.btn_submit_admission);
        rgGender = (RadioGroup) findViewById(R.id.rg_gender_admission);
        rgCommunity = (RadioGroup) findViewById(R.id.rg_community_admission);
        spnReligion = (Spinner) findViewById(R.id.spn_religion_admission);
        spnBoard = (Spinner) findViewById(R.id.spn_board_admission);
        spnMedium = (Spinner) findViewById(R.id.spn_medium_admission);
        spnClass = (Spinner) findViewById(R.id.spn_class_admission);
        spnSection = (Spinner) findViewById(R.id.spn_section_admission);
        spnCurState = (Spinner) findViewById(R.id.spn_cur_state_sdmission);
        spnPerState = (Spinner) findViewById(R.id.spn_per_state_sdmission);
        spnCp1 = (Spinner) findViewById(R.id.spn_cp1_admission);
        spnCp2 = (Spinner) findViewById(R.id.spn_cp2_admission);
        chkSameAsCurrent = (CheckBox) findViewById(R.id.chk_same_as_current_admission);
        rlSection = (RelativeLayout) findViewById(R.id.rl_section_admission);
        tvSessionNameAdmission = (TextView) findViewById(R.id.tv_session_name_admission);
        tvSessionName = (TextView) findViewById(R.id.tv_session_name);
        tvGetAdmissionNo = (TextView) findViewById(R.id.tv_get_admission_no_admission);
        edtAdmiisionNo = (EditText) findViewById(R.id.edt_admission_no_admission);
        rgAdmissionType = (RadioGroup) findViewById(R.id.rg_admission_type_admission);
        edtCaste = (EditText) findViewById(R.id.edt_caste_admission);
        llChangeSession = findViewById(R.id.ll_change_session);
    }

    /**
     * While "same as current" is checked, each edit to a current-address field is copied to its
     * permanent twin. The father and mother name fields also overwrite contact person names 1 and
     * 2 on every edit.
     */
    private void setTextWatcher() {
        edtCurVillage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (chkSameAsCurrent.isChecked()) {
                    edtPerVillage.setText(edtCurVillage.getText());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        edtCurPost.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (chkSameAsCurrent.isChecked()) {
                    edtPerPost.setText(edtCurPost.getText());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        edtCurDistrict.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (chkSameAsCurrent.isChecked()) {
                    edtPerDistrict.setText(edtCurDistrict.getText());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        edtCurPincode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (chkSameAsCurrent.isChecked()) {
                    edtPerPincode.setText(edtCurPincode.getText());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // This state listener is registered here, not in onCreate. It copies the chosen current
        // state to the permanent state only while the checkbox is checked.
        spnCurState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (chkSameAsCurrent.isChecked()) {
                    spnPerState.setSelection(spnCurState.getSelectedItemPosition());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        edtFatherName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every change to the father name replaces anything typed into the first contact
                // person's name.
                edtContactPersonName1.setText(edtFatherName.getText().toString());
            }
        });

        edtMotherName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                edtContactPersonName2.setText(edtMotherName.getText().toString());
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // After a grant, the same camera or gallery intent as the direct path is launched. A
        // denial for camera or gallery does nothing, and only the first grant result is checked.
        switch (requestCode) {
            case CAMERA_CAPTURE_IMAGE_REQUEST_CODE:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    fileUri = imageUtils.getOutputMediaFileUri(1);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivityForResult(intent, CAMERA_CAPTURE_IMAGE_REQUEST_CODE);
                }
                break;
            case REQUEST_PICK_IMAGE_FROM_GALLERY:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent galleryIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(galleryIntent, REQUEST_PICK_IMAGE_FROM_GALLERY);
                }
                break;
            case REQUEST_WRITE_STORAGE: {
                if (grantResults.length <= 0
                        || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "The app was not allowed to write to your storage. Hence, it cannot function properly. Please consider granting it this permission", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The media bottom sheet is dismissed for any returning result, including the crop screen.
        if (dialog != null)
            dialog.dismiss();
        // A successful capture crops the file at fileUri. A gallery pick crops the returned
        // content URI. A finished crop records the file path, sets FLAG_IMAGE_SELECTED and shows
        // the image. A cancelled crop leaves any earlier image and flag as they were.
        if (requestCode == CAMERA_CAPTURE_IMAGE_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                PerformCrop(fileUri);
            } else if (resultCode == Activity.RESULT_CANCELED) {
                Toast.makeText(getApplicationContext(), "User cancelled image capture", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getApplicationContext(), "Sorry! Failed to capture image", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == REQUEST_PICK_IMAGE_FROM_GALLERY) {
            if (resultCode == RESULT_OK && data != null) {
                Uri selectedImage = data.getData();
                PerformCrop(selectedImage);
            }
        } else if (requestCode == Crop.REQUEST_CROP && resultCode == RESULT_OK) {
            Log.d("output file path >>>>>", "" + CROPPED_OUTPUT_URI);
            FILE_PATH = CROPPED_OUTPUT_URI.getPath();
            FLAG_IMAGE_SELECTED = true;
            imageUtils.setImage(ivProfilePic, FILE_PATH);
        }
    }

    /**
     * Creates a fresh output URI for every crop and forces a square crop. The result returns to
     * onActivityResult under Crop.REQUEST_CROP.
     */
    private void PerformCrop(Uri input_image_path) {
        int output = 1;
        CROPPED_OUTPUT_URI = imageUtils.getOutputMediaFileUri(output);
        Crop.of(input_image_path, CROPPED_OUTPUT_URI).asSquare().start(this);
    }


    /**
     * Board names go after a "Select Board" prompt, with ids in matching order starting at index
     * 0.
     */
    private void initSpnBoard() {
        mBoardName.clear();
        mBoardId.clear();
        mBoardName.add("Select Board");
        for (int i = 0; i < MyApplication.mBoard.size(); i++) {
            mBoardName.add(MyApplication.mBoard.get(i).get(ApiGetClass.KEY_board_name));
            mBoardId.add(MyApplication.mBoard.get(i).get(ApiGetClass.KEY_board_id));
        }
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, mBoardName);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnBoard.setAdapter(dataAdapter);
    }

    /**
     * Same layout as the board spinner, built from the application-wide medium list.
     */
    private void initSpnMedium() {
        mMediumName.clear();
        mMediumId.clear();
        mMediumName.add("Select Medium");
        for (int i = 0; i < MyApplication.mMedium.size(); i++) {
            mMediumName.add(MyApplication.mMedium.get(i).get(ApiGetClass.KEY_medium_name));
            mMediumId.add(MyApplication.mMedium.get(i).get(ApiGetClass.KEY_medium_id));
        }
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, mMediumName);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnMedium.setAdapter(dataAdapter);
    }

    /**
     * Scans every class row, and the last row with a matching id (ignoring case) wins. It returns
     * null when no row matches.
     */
    private String getSection(String class_id) {
        String section = null;
        for (int i = 0; i < mClassList.size(); i++) {
            HashMap<String, String> map = mClassList.get(i);
            if (map.get(ApiGetClass.KEY_class_id).equalsIgnoreCase(class_id)) {
                section = map.get(ApiGetClass.KEY_section);
            }
        }
        return section;
    }

    /**
     * Uses Double.parseDouble, so "12" and "1.5" count as numeric and "ADM" does not. It only
     * decides which split piece holds the number to increment.
     */
    public static boolean isNumeric(String str) {
        try {
            Double.parseDouble(str);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Posts the cropped image and the enrollment number as a multipart request, reporting progress
     * to the same dialog used for registration.
     */
    private class UploadFileToServer extends AsyncTask<Void, Integer, String> {
        @Override
        protected void onPreExecute() {
            customProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressDialog.show();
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
                                // Progress is a percentage of totalSize, for example 51200 of
                                // 204800 bytes gives 25. totalSize is assigned before execute, so
                                // transfers never divide by the initial 0.
                                publishProgress((int) ((num / (float) totalSize) * 100));
                            }
                        }
                );
                File sourceFile = new File(FILE_PATH);
                entity.addPart("image", new FileBody(sourceFile));
                entity.addPart("enrollment_no", new StringBody(ENROLLMENT_NO));
                // Length is taken after both parts are added, so it covers the whole body that
                // will be sent.
                totalSize = entity.getContentLength();
                httppost.setEntity(entity);
                HttpResponse response = httpclient.execute(httppost);
                HttpEntity r_entity = response.getEntity();
                int statusCode = response.getStatusLine().getStatusCode();
                // Only status 200 returns the body. Any other status yields plain error text,
                // which fails JSON parsing in onPostExecute and takes the not-OK branch.
                if (statusCode == 200) {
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
                // Runs on success and on every caught exception, releasing the client's
                // connections.
                httpclient.getConnectionManager().shutdown();
            }
            return responseString;
        }

        @Override
        protected void onPostExecute(String s) {
            customProgressDialog.dismiss();
            Log.e("Admission", "Response from server: " + s);
            if (s != null) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(s);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // An unparseable response becomes an empty object, so the status lookup fails
                    // and the not-OK branch runs.
                    jsonObject = new JSONObject();
                }
                String api_status = null;
                try {
                    api_status = jsonObject.getString("api_status");
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
                if ("OK".equalsIgnoreCase(api_status)) {
                    Intent intent = new Intent(AdmissionActivity.this, RegistrationSuccessActivity.class);
                    intent.putExtra("ENROLLMENT_NO", ENROLLMENT_NO);
                    intent.putExtra("SESSION_ID", SESSION_ID);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else {
                    String msg = null;
                    try {
                        msg = jsonObject.getString("api_remark");
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                    Toast.makeText(AdmissionActivity.this, msg, Toast.LENGTH_SHORT).show();
                    Toast.makeText(AdmissionActivity.this, "Student Registered but image not uploaded", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(AdmissionActivity.this, RegistrationSuccessActivity.class);
                    intent.putExtra("ENROLLMENT_NO", ENROLLMENT_NO);
                    intent.putExtra("SESSION_ID", SESSION_ID);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            } else {
                Toast.makeText(AdmissionActivity.this, "something is wrong !!!", Toast.LENGTH_SHORT).show();
            }
            super.onPostExecute(s);
        }

    }

    //    functions related to menu
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow closes this screen the same way the back key does.
            case android.R.id.home:
                finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back closes the activity directly and consumes the key, so no other back handling
            // runs.
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
