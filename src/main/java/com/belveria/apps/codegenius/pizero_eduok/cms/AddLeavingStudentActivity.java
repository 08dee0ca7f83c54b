/*
 * Runs the screen that issues a leaving certificate. On start it opens a single-student picker.
 * The chosen student's enrollment number and session drive a background search, and the first
 * result fills the read-only detail views. The clerk then types the certificate fields and picks
 * three dates through a nested dialog fragment that writes into static text views. Submit checks
 * the required fields, checks the connection, copies the form into string fields in prepareParams
 * and sends them in one Retrofit call; on success it opens the leaving student list. Every
 * snackbar goes through the shared snackbar field, so a new one first dismisses the last.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import DataModels.ResponseModelPost;

import MyInterface.ApiInterfaceClerkPost;
import MyInterface.SingleStudentSelector;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import app.Config;

import com.google.android.material.snackbar.Snackbar;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.SelectionSingleStudentCallBack;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import network.ConnectionDetector;
import network.Functions;
import network.RetrofitApiClient;
import network.SessionManager;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

import utils.AdsUtils;

import calvora.ApiFindStudent;
import calvora.ApiGetLogin;
import calvora.ApiSearchStudentDetails;

public class AddLeavingStudentActivity extends AppCompatActivity {
    /**
     * Length in milliseconds of the shake animation. It reads the static constant DURATION (700),
     * which is set before any instance field even though it is declared below.
     */
    protected long mDuration = DURATION;
    private static final int DURATION = 700;
    Activity mActivity;
    SessionManager sessionManager;
    ConnectionDetector connectionDetector;
    CustomProgressLoader customProgressLoader;
    Functions functions;
    RelativeLayout rlParent;
    /**
     * Replaced by the search result on the background thread and read back in onPostExecute on the
     * UI thread; only its first entry is ever shown.
     */
    ArrayList<HashMap<String, String>> mStudentDetails = new ArrayList<>();

    ImageView iv_studentImage;
    TextView tvStudentName, tvFatherName, tvStudentName2, tvFatherName2, tvBoard, tvMedium, tvRollNo, tvClassSection, tvAadhar, tvGender, tvDob, tvReligion, tvNationality, tvCommunity, tv_current_address, tv_permanent_address;

    EditText edtCertificateNo, edtReason, edtProgress, edtConduct, edtLanguage, edtRemark;

    LinearLayout llSelectStudent;
    Button btnSubmit;
    Snackbar snackbar;

    boolean status;
    /**
     * STUDENT_ID and SESSION_ID come from the picker, and setStudentdetails later overwrites
     * SESSION_ID with the session in the class record. AADHAR and CHECKED_STAFF_ID keep their
     * starting values, because nothing in this class assigns them again, and they are passed as
     * such to the search and to the submit call.
     */
    String STUDENT_ID, CLASS_ID, SECTION_ID, SESSION_ID, CLASS_NAME, AADHAR = "", CHECKED_STAFF_ID = "", SCHOOL_CODE;
    /**
     * Filled only by prepareParams, just before the submit call reads them.
     */
    String CERTIFICATE_NO, ADMISSION_DATE, PASSED_DATE, LEAVING_DATE, REASON, CONDUCT, PROGRESS, LANGUAGE, REMARK, ISSUE_STAFF_ID;
    /**
     * Static so that the static SelectDateFragment can write the picked date into them. FindView
     * reassigns them on each onCreate, so they point at the views of the most recently created
     * activity.
     */
    static TextView tvAdmissionDate, tvPassedDate, tvLeavingDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_leaving_student);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        notificationbarcolor();

        mActivity = this;
        connectionDetector = new ConnectionDetector(mActivity);
        customProgressLoader = new CustomProgressLoader(mActivity);
        functions = new Functions(mActivity);
        sessionManager = new SessionManager(getApplicationContext());
        // Must run before any listener below is attached, since every view field is null until it
        // is bound here.
        FindView();

        AdsUtils adsUtils = new AdsUtils();
        adsUtils.LoadBannerAds(this, 1, 1);

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent unless every required field is filled; then the connection check
                // decides between submitting and showing a retry snackbar.
                if (isValidInput())
                    checkInternetConnection();
            }
        });

        // Only the first entry of the returned list is used, and the two string arguments are
        // ignored; the enrollment number and session it stores are what getStudentDetails searches
        // by.
        SingleStudentSelector singleStudentSelector = new SingleStudentSelector() {
            @Override
            public void onSelectedStudents(ArrayList<HashMap<String, String>> arrayList, String s, String s1) {
                HashMap<String, String> hashMap = arrayList.get(0);
                STUDENT_ID = hashMap.get(ApiSearchStudentDetails.KEY_student_enrollment_no);
                SESSION_ID = hashMap.get(ApiSearchStudentDetails.KEY_session_id);
                getStudentDetails();
            }
        };

        llSelectStudent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Lets the clerk reopen the picker at any time; a new choice triggers another
                // search and overwrites the detail views.
                new SelectionSingleStudentCallBack(AddLeavingStudentActivity.this).openStudentListDialog(singleStudentSelector);
            }
        });


        tvAdmissionDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The argument picks the view that gets the date: 1 for admission, 2 for passed
                // and 3 for leaving, as matched in populateSetDate.
                SelectDateFragment selectDateFragment = new SelectDateFragment(1);
                selectDateFragment.show(getFragmentManager(), "DatePicker");
            }
        });

        tvPassedDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectDateFragment selectDateFragment = new SelectDateFragment(2);
                selectDateFragment.show(getFragmentManager(), "DatePicker");
            }
        });

        tvLeavingDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectDateFragment selectDateFragment = new SelectDateFragment(3);
                selectDateFragment.show(getFragmentManager(), "DatePicker");
            }
        });

        // Opens the picker as soon as the screen starts, so a student is normally chosen before
        // the form is filled; openStudentList builds its own selector with the same handling as
        // the one above.
        openStudentList();
    }

    private void openStudentList() {
        SingleStudentSelector singleStudentSelector = new SingleStudentSelector() {
            @Override
            public void onSelectedStudents(ArrayList<HashMap<String, String>> arrayList, String s, String s1) {
                HashMap<String, String> hashMap = arrayList.get(0);
                STUDENT_ID = hashMap.get(ApiSearchStudentDetails.KEY_student_enrollment_no);
                SESSION_ID = hashMap.get(ApiSearchStudentDetails.KEY_session_id);
                getStudentDetails();
            }
        };

        new SelectionSingleStudentCallBack(this).openStudentListDialog(singleStudentSelector);
    }

    /**
     * Checks the fields in a fixed order, shows a message for only the first empty one and stops
     * there. Text is trimmed first, so a field holding only spaces counts as empty. The remark
     * field is not checked, so it may be sent empty.
     */
    private boolean isValidInput() {
        if (edtCertificateNo.getText().toString().trim().length() == 0) {
            showAlertMsg("Enter Certificate No!!!");
            return false;
        }


        if (tvAdmissionDate.getText().toString().trim().length() == 0) {
            showAlertMsg("Enter Admission Date!!!");
            return false;
        }


        if (tvPassedDate.getText().toString().trim().length() == 0) {
            showAlertMsg("Enter Passed Date!!!");
            return false;
        }

        if (tvLeavingDate.getText().toString().trim().length() == 0) {
            showAlertMsg("Enter Leaving  Date!!!");
            return false;
        }

        if (edtReason.getText().toString().trim().length() == 0) {
            showAlertMsg("Enter Reason For Leaving !!!");
            return false;
        }

        if (edtProgress.getText().toString().trim().length() == 0) {
            showAlertMsg("Enter Progress of student!!!");
            return false;
        }

        if (edtConduct.getText().toString().trim().length() == 0) {
            showAlertMsg("Enter Conduct of student  Date!!!");
            return false;
        }

        if (edtLanguage.getText().toString().trim().length() == 0) {
            showAlertMsg("Enter Language of student!!!");
            return false;
        }

        return true;
    }

    /**
     * Replaces any snackbar already on screen, so rapid failed submits show one message at a time,
     * and shakes it to draw attention.
     */
    private void showAlertMsg(String msg) {
        if (snackbar != null)
            snackbar.dismiss();
        snackbar = Snackbar.make(rlParent, msg, Snackbar.LENGTH_LONG);
        View sbView = snackbar.getView();
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade4));
        snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        shakeAnimation(sbView);
        snackbar.show();
    }

    /**
     * onPreExecute runs on the UI thread and shows a loader that cannot be cancelled.
     * doInBackground runs the network search off the UI thread. onPostExecute dismisses the loader
     * and shows the first result.
     */
    private class StudentDetailsGetterTaskLoader extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            // The school code is read on the UI thread before the background search starts, which
            // then reads it from the field.
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... strings) {
            // Cleared before the search. If searchStudent throws, the assignment below never
            // happens and the list stays empty, so onPostExecute returns early without touching
            // the views.
            mStudentDetails.clear();
            ApiSearchStudentDetails apiSearchStudentDetails = new ApiSearchStudentDetails(AddLeavingStudentActivity.this);
            try {
                mStudentDetails = apiSearchStudentDetails.searchStudent(STUDENT_ID, AADHAR, SESSION_ID, SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The result travels through the mStudentDetails field, not through this return value.
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            customProgressLoader.dismiss();
            // With no result the loader is simply dismissed, and the views keep whatever student
            // was shown before.
            if (mStudentDetails == null || mStudentDetails.isEmpty())
                return;
            setStudentdetails(mStudentDetails.get(0));

        }
    }

    /**
     * When online it starts the search task. When offline it shows a snackbar that stays until
     * dismissed; its RETRY calls this method again, which checks the connection anew.
     */
    private void getStudentDetails() {
        if (connectionDetector.isConnectingToInternet()) {
            new StudentDetailsGetterTaskLoader().execute();
        } else {
            if (snackbar != null)
                snackbar.dismiss();
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE).setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getStudentDetails();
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
     * Fills the detail section from one search record. The image loads at 140 by 140 pixels with a
     * placeholder; both callbacks are empty, so a failed load leaves the placeholder in place. The
     * father line is prefixed "S/O: " for the male tag and "D/O: " for the female tag, and is
     * otherwise the plain name; tvFatherName2 always gets the plain name.
     */
    public void setStudentdetails(HashMap<String, String> map) {

        //image path
        String path = map.get(ApiFindStudent.KEY_student_img_path);
        Picasso.with(mActivity).load(path).resize(140, 140).placeholder(R.drawable.user).into(iv_studentImage, new Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError() {

            }
        });
        tvStudentName.setText(map.get(ApiSearchStudentDetails.KEY_stu_name));
        if (map.get(ApiGetLogin.KEY_gender).equalsIgnoreCase(MyApplication.TAG_MALE)) {
            tvFatherName.setText("S/O: " + map.get(ApiSearchStudentDetails.KEY_father_name));
            tvFatherName2.setText(map.get(ApiSearchStudentDetails.KEY_father_name));
        } else if (map.get(ApiGetLogin.KEY_gender).equalsIgnoreCase(MyApplication.TAG_FEMALE)) {
            tvFatherName.setText("D/O: " + map.get(ApiSearchStudentDetails.KEY_father_name));
            tvFatherName2.setText(map.get(ApiSearchStudentDetails.KEY_father_name));
        } else {
            tvFatherName.setText(map.get(ApiSearchStudentDetails.KEY_father_name));
            tvFatherName2.setText(map.get(ApiSearchStudentDetails.KEY_father_name));
        }


        // The class entry is a string that is parsed into a list. Its first item supplies the
        // class id, class name, section and session that the submit call later sends, and that
        // session replaces the one from the picker.
        String class_data = map.get(ApiSearchStudentDetails.KEY_class);
        if (class_data != null) {
            ArrayList<HashMap<String, String>> classModelArrayList = new ArrayList<>();
            try {
                classModelArrayList = functions.getArrayFromString(class_data);
                CLASS_ID = classModelArrayList.get(0).get(ApiSearchStudentDetails.KEY_class_id);
                CLASS_NAME = classModelArrayList.get(0).get(ApiSearchStudentDetails.KEY_class_name);
                SECTION_ID = classModelArrayList.get(0).get(ApiSearchStudentDetails.KEY_section_id);
                SESSION_ID = classModelArrayList.get(0).get(ApiSearchStudentDetails.KEY_session_id);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            tvMedium.setText(classModelArrayList.get(0).get(ApiSearchStudentDetails.KEY_medium_name));
            tvBoard.setText(classModelArrayList.get(0).get(ApiSearchStudentDetails.KEY_board_name));
            tvRollNo.setText(classModelArrayList.get(0).get(ApiSearchStudentDetails.KEY_student_roll_no));
            // The section is compared with the literal text "null". When it is any other value,
            // the class and section are joined with a colon, so class 5 with section A shows
            // "5:A"; otherwise only the class name appears.
            if (!"null".equals(classModelArrayList.get(0).get(ApiSearchStudentDetails.KEY_section_name))) {
                tvClassSection.setText(classModelArrayList.get(0).get(ApiSearchStudentDetails.KEY_class_name) + ":" + classModelArrayList.get(0).get(ApiSearchStudentDetails.KEY_section_name));
            } else {
                tvClassSection.setText(classModelArrayList.get(0).get(ApiSearchStudentDetails.KEY_class_name));
            }

        } else {
            // When the record has no class entry, only this toast appears. The class fields keep
            // their previous values, and the personal fields below are still filled.
            Toast.makeText(AddLeavingStudentActivity.this, "Student Not Found In This Session", Toast.LENGTH_LONG).show();
        }
        tvStudentName2.setText(map.get(ApiSearchStudentDetails.KEY_stu_name));
        tvAadhar.setText(map.get(ApiSearchStudentDetails.KEY_adharcard_no));
        tvGender.setText(map.get(ApiSearchStudentDetails.KEY_gender));
        tvDob.setText(map.get(ApiSearchStudentDetails.KEY_birthday));
        tvReligion.setText(map.get(ApiSearchStudentDetails.KEY_religion));
        tvNationality.setText(map.get(ApiSearchStudentDetails.KEY_nationality));
        tvCommunity.setText(map.get(ApiSearchStudentDetails.KEY_community));
        tv_current_address.setText(map.get(ApiSearchStudentDetails.KEY_current_address));
        tv_permanent_address.setText(map.get(ApiSearchStudentDetails.KEY_permanent_address));

    }


    /**
     * When online, it makes the parent layout visible again and submits. When offline, it hides
     * the parent layout and shows a snackbar that stays until dismissed; its RETRY repeats this
     * check, so the layout returns once the connection is back.
     */
    private void checkInternetConnection() {
        if (connectionDetector.isConnectingToInternet()) {
            rlParent.setVisibility(View.VISIBLE);
            AddLeavingStudent();
        } else {
            rlParent.setVisibility(View.GONE);
            if (snackbar != null)
                snackbar.dismiss();
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE).setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkInternetConnection();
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
     * Moves the view sideways through the listed translationX values, spread evenly over
     * mDuration. The list ends at 0, so the view settles back at its original position.
     */
    private void shakeAnimation(View v) {
        ObjectAnimator mAnimator = ObjectAnimator.ofFloat(v, "translationX", 0, .1f, -25f, .26f, 25f,
                .42f, -25f, .58f, 25f, .74f, -25f, .9f, 1f, 0);
        mAnimator.setDuration(mDuration).start();
    }

    /**
     * setStatusBarColor exists only from API 21, hence the version check. The flag is needed so
     * that the window draws the status bar background in that color.
     */
    private void notificationbarcolor() {
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.primary_color_shade6));
        }
    }

    /**
     * Binds every view field. The ids ending in student_details belong to the read-only detail
     * section that setStudentdetails fills.
     */
    private void FindView() {

        rlParent = findViewById(R.id.rlParent);
        iv_studentImage = findViewById(R.id.iv_student_image_add_leaving_student);
        tvStudentName = findViewById(R.id.tv_student_name_add_leaving_student);
        tvFatherName = findViewById(R.id.tv_father_name_add_leaving_student);
        edtCertificateNo = findViewById(R.id.edt_certificate_no_add_leaving_student);
        tvAdmissionDate = findViewById(R.id.tv_admission_date_add_leaving_student);
        tvPassedDate = findViewById(R.id.tv_passed_date_add_leaving_student);
        tvLeavingDate = findViewById(R.id.tv_leaving_date_add_leaving_student);
        edtReason = findViewById(R.id.edt_reason_for_leaving_add_leaving_student);
        edtConduct = findViewById(R.id.edt_conduct_add_leaving_student);
        edtProgress = findViewById(R.id.edt_progress_add_leaving_student);
        edtLanguage = findViewById(R.id.edt_language_add_leaving_student);
        edtRemark = findViewById(R.id.edt_remark_add_leaving_student);
        btnSubmit = findViewById(R.id.btn_submit_add_leaving_student);
        llSelectStudent = findViewById(R.id.ll_select_student_add_leaving_student);
        tvStudentName2 = findViewById(R.id.tv_student_name2_student_details);
        tvFatherName2 = findViewById(R.id.tv_father_name_student_details);
        tvBoard = findViewById(R.id.tv_board_student_details);
        tvMedium = findViewById(R.id.tv_medium_student_details);
        tvRollNo = findViewById(R.id.tv_rollno_student_details);
        tvClassSection = findViewById(R.id.tv_class_section_student_details);
        tvAadhar = findViewById(R.id.tv_adhar_student_details);
        tvGender = findViewById(R.id.tv_gender_student_details);
        tvDob = findViewById(R.id.tv_dob_student_details);
        tvReligion = findViewById(R.id.tv_religian_student_details);
        tvNationality = findViewById(R.id.tv_nationality_student_details);
        tvCommunity = findViewById(R.id.tv_community_student_details);
        tv_current_address = findViewById(R.id.tv_current_address_student_details);
        tv_permanent_address = findViewById(R.id.tv_permanent_address_student_details);

    }

    /**
     * prepareParams must run before the call is built, because the call reads the fields it fills.
     * The argument order has to match the parameters of issueLeavingCertificate in
     * ApiInterfaceClerkPost.
     */
    private void AddLeavingStudent() {
        customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        customProgressLoader.show();
        customProgressLoader.setCancelable(false);
        prepareParams();
        Call<ResponseModelPost> call = RetrofitApiClient.getClient().create(ApiInterfaceClerkPost.class).issueLeavingCertificate(CERTIFICATE_NO, ISSUE_STAFF_ID, CHECKED_STAFF_ID, STUDENT_ID, ADMISSION_DATE, PASSED_DATE, LEAVING_DATE, CLASS_ID, CLASS_NAME, REASON, CONDUCT, PROGRESS, LANGUAGE, REMARK, SESSION_ID, SCHOOL_CODE);
        Log.d("URL>>>>>", "" + call.request().url());
        call.enqueue(new retrofit2.Callback<ResponseModelPost>() {
            @Override
            public void onResponse(Call<ResponseModelPost> call, Response<ResponseModelPost> response) {
                // The loader is dismissed on every response, whether it succeeded or not.
                customProgressLoader.dismiss();
                // Any status other than the configured OK value, or an HTTP error with no body,
                // shows a generic error toast, and the form is left as is.
                if (response.body() != null && response.body().getApi_status().equalsIgnoreCase(Config.API_STATUS_OK)) {
                    Toast.makeText(AddLeavingStudentActivity.this, "Successfully Added", Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(getApplicationContext(), LeavingStudentListActivity.class);
                    // With CLEAR_TOP, if the list activity is already in the task, the activities
                    // above it, including this one, are closed and the list comes to the front.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);

                } else {
                    Toast.makeText(AddLeavingStudentActivity.this, "error", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseModelPost> call, Throwable t) {
                customProgressLoader.dismiss();
                // Only a timeout offers RETRY. Any other failure just dismisses the loader and
                // shows no message.
                if (t instanceof SocketTimeoutException) {
                    showRetry();
                }
            }
        });

    }

    /**
     * Copies the raw, untrimmed texts, so surrounding spaces are sent as typed. ISSUE_STAFF_ID is
     * updated only when a staff login exists; otherwise it keeps its earlier value, which is null
     * the first time. The school code is read again here because the student search may never have
     * run.
     */
    private void prepareParams() {
        CERTIFICATE_NO = edtCertificateNo.getText().toString();
        ADMISSION_DATE = tvAdmissionDate.getText().toString();
        PASSED_DATE = tvPassedDate.getText().toString();
        LEAVING_DATE = tvLeavingDate.getText().toString();
        REASON = edtReason.getText().toString();
        PROGRESS = edtProgress.getText().toString();
        CONDUCT = edtConduct.getText().toString();
        LANGUAGE = edtLanguage.getText().toString();
        REMARK = edtRemark.getText().toString();
        if (sessionManager.isStaffLoggedIn()) {
            HashMap<String, String> staff_details = sessionManager.getStaffDetails();
            ISSUE_STAFF_ID = staff_details.get(SessionManager.KEY_staff_id);
        }
        SCHOOL_CODE = sessionManager.getSchoolCode();
    }

    /**
     * Shows a snackbar with an empty message that stays until dismissed. Its RETRY calls
     * AddLeavingStudent, which runs prepareParams again, so any edits made since the timeout are
     * sent.
     */
    private void showRetry() {
        if (snackbar != null)
            snackbar.dismiss();
        snackbar = Snackbar.make(rlParent, "", Snackbar.LENGTH_INDEFINITE).setAction("RETRY", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddLeavingStudent();
            }
        });
        View view = snackbar.getView();
        TextView textView = view.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        view.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade4));
        snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        shakeAnimation(view);
        snackbar.show();
    }

    /**
     * The toolbar up arrow closes the screen; the event is then still passed on to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home:
                finish();
                break;
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key closes the screen and consumes the event, so the superclass never sees it.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Uses the framework android.app.DialogFragment, which is why it is shown through
     * getFragmentManager. dateType decides which static text view receives the picked date.
     */
    public static class SelectDateFragment extends DialogFragment implements
            DatePickerDialog.OnDateSetListener {
        int dateType;

        /**
         * Used when the system recreates the fragment; dateType is then restored from the
         * arguments in onCreateDialog.
         */
        public SelectDateFragment() {
        }

        public SelectDateFragment(int i) {
            dateType = i;
            // Kept in the arguments too, which a fragment recreated after a turn gets back.
            Bundle arguments = new Bundle();
            arguments.putInt("dateType", i);
            setArguments(arguments);
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // When no arguments are set, dateType stays 0, which matches no branch in
            // populateSetDate, so the picked date is not written anywhere.
            if (getArguments() != null) {
                dateType = getArguments().getInt("dateType");
            }
            // Use the current date as the default date in the picker
            final Calendar c = Calendar.getInstance();
            // The picker always opens on today's date, even if the field already holds a picked
            // date.
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);

            // Create a new instance of DatePickerDialog and return it
            return new DatePickerDialog(getActivity(), this, year, month, day);
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            // Picker months are zero-based
            populateSetDate(year, month + 1, day);


        }

        /**
         * Pads a month or day below 10 with a leading zero and writes the date as day-month-year
         * joined by dashes. For example, day 7 and month 3 become "07" and "03", followed by the
         * four-digit year.
         */
        public void populateSetDate(int year, int month, int day) {
            String mon = String.valueOf(month);
            String da = String.valueOf(day);
            if (month < 10) {
                mon = 0 + "" + month;
            }
            if (day < 10) {
                da = 0 + "" + day;
            }


            // Any dateType other than 1, 2 or 3 leaves all three views unchanged.
            if (dateType == 1) {
                tvAdmissionDate.setText(da + "-" + mon + "-" + year);
            } else if (dateType == 2) {
                tvPassedDate.setText(da + "-" + mon + "-" + year);
            } else if (dateType == 3) {
                tvLeavingDate.setText(da + "-" + mon + "-" + year);
            }
        }
    }
}
