/*
 * Records an old due for one student. The student's details arrive as a serialized map in the
 * SELECTED_STUDENT extra, and showStudentDetails displays them and supplies the student id. The
 * Select Student row opens SelectSingleRecipientActivity tagged with REF_PAGE OLD_DUE. Submit runs
 * isValidInput, then addOldDue checks connectivity and starts AddOldDueTaskLoader, which copies
 * the form and school code into fields on the main thread and posts them through ApiAddOldDue in
 * the background. On success the screen restarts itself for the same student with an empty form,
 * while validation errors and offline states show shaking snackbars; Back and Up both return to
 * OldDueListActivity.
 */
package com.belveria.apps.codegenius.pizero_eduok.admin;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.google.android.material.snackbar.Snackbar;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.cms.SelectSingleRecipientActivity;

import java.util.HashMap;
import java.util.Objects;

import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;

import org.json.JSONException;

import ralrania.ApiAddOldDue;

import calvora.ApiGetLogin;
import calvora.ApiSearchStudentDetails;

public class AddOldDueActivity extends AppCompatActivity {

    LinearLayout llSelectStudent;
    RelativeLayout rlParent;
    /**
     * Only one snackbar is kept: each new message dismisses the previous one first, so an
     * indefinite offline bar never stacks under a validation message.
     */
    Snackbar snackbar;
    ConnectionDetector connectionDetector;
    CustomProgressLoader customProgressLoader;

    SessionManager sessionManager;

    //Student Details Views
    TextView tvEnrollmentNo, tvStudentName, tvFatherName,tvRollNo, tvAddress, tvClassSection;
    ImageView ivProfile;

    Button btnSubmit;
    EditText edtOldDue, edtSession, edtRemarks;

    //Values
    String SCHOOL_CODE, STUDENT_ID, DUE_AMOUNT, SESSION_NAME, REMARK;

    String CLASS_ID;

    //For Shake Animation
    private static final int DURATION = 700;
    /**
     * Length in milliseconds of the shake played on each snackbar shown by this screen.
     */
    protected long mDuration = DURATION;

    LinearLayout llStudentDetails, llAddNew;
    Functions functions;
    TextView tvAddNew;

    /**
     * Map of the student currently shown; it stays empty until the extra supplies one, and it is
     * passed back in the extra when the screen restarts after a save.
     */
    HashMap<String, String> SelectedStudent = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_old_due);

        connectionDetector = new ConnectionDetector(getApplicationContext());
        sessionManager = new SessionManager(getApplicationContext());
        customProgressLoader = new CustomProgressLoader(this);
        functions = new Functions(getApplicationContext());

        //Find View
        FindView();

        // Raises the enrollment number view 20 px on the Z axis so it draws above overlapping
        // siblings.
        ViewCompat.setTranslationZ(tvEnrollmentNo, 20);

        //toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Intent intent = getIntent();

        // Without a student, the details panel, the add-new label and the form panel stay hidden,
        // so only the Select Student row is usable.
        if (intent.hasExtra("SELECTED_STUDENT")) {

            // Unchecked cast: the extra must be a HashMap of strings, such as the one this screen
            // puts in when it restarts itself in onPostExecute.
            SelectedStudent = (HashMap<String, String>) intent.getSerializableExtra("SELECTED_STUDENT");

            showStudentDetails(SelectedStudent);

        } else {
            tvAddNew.setVisibility(View.GONE);
            llStudentDetails.setVisibility(View.GONE);
            llAddNew.setVisibility(View.GONE);
        }


        llSelectStudent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent selectStudent = new Intent(AddOldDueActivity.this, SelectSingleRecipientActivity.class);
                // With CLEAR_TOP, if the picker already sits in the task, the activities above it
                // are closed instead of a second copy being stacked.
                selectStudent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                selectStudent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // REF_PAGE tells the shared picker which screen asked for a student.
                selectStudent.putExtra("REF_PAGE", "OLD_DUE");
                startActivity(selectStudent);

            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isValidInput()) {
                    addOldDue();
                }
            }
        });

    }

    private void addOldDue() {
        // Offline, nothing is queued; the indefinite snackbar's RETRY calls addOldDue again, which
        // re-checks connectivity before starting the task.
        if (connectionDetector.isConnectingToInternet()) {
            new AddOldDueTaskLoader().execute();
        } else {

            if (snackbar != null) {
                snackbar.dismiss();
            }

            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    addOldDue();
                }
            });

            View sbView = snackbar.getView();
            TextView textView = sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));

            shakeAnimation(sbView);

            snackbar.show();
        }
    }

    private boolean isValidInput() {

        // Only emptiness after trimming is checked: "  " fails, while any non-blank text, numeric
        // or not, is sent as typed without trimming. Remarks are optional and never checked.
        if (edtOldDue.getText().toString().trim().length() == 0) {
            showAlertMsg("Enter Old Due Amount");
            return false;
        }

        if (edtSession.getText().toString().trim().length() == 0) {
            showAlertMsg("Enter Session Name");
            return false;
        }
        return true;
    }

    private void showAlertMsg(String msg) {
        if (snackbar != null) {
            snackbar.dismiss();
        }

        // LENGTH_LONG with no action, unlike the connectivity bar, since the user just fixes the
        // field and submits again.
        snackbar = Snackbar.make(rlParent, msg, Snackbar.LENGTH_LONG);

        View sbView = snackbar.getView();
        TextView textView = sbView
                .findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat
                .getColor(getApplicationContext(), R.color.white));
        sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(),
                R.color.card_deep_purple));
        snackbar.setActionTextColor(ContextCompat
                .getColor(getApplicationContext(), R.color.white));

        shakeAnimation(sbView);

        snackbar.show();
    }

    /**
     * ObjectAnimator.ofFloat spaces every argument evenly in time as a translationX value in
     * pixels. The 14 values give 13 steps of about 54 ms over mDuration (700 ms), swinging between
     * -25 and 25 and ending at 0, so the view rests where it started.
     */
    private void shakeAnimation(View sbView) {

        //Shake Animation//
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(sbView, "translationX"
                , 0, 0.1f, -25, 0.26f, 25, 0.42f, -25, 0.58f, 25, 0.74f, -25, 0.9f, 1, 0f);
        objectAnimator.setDuration(mDuration);
        objectAnimator.start();
        ////End of Shake Animation////
    }

    private void showStudentDetails(HashMap<String, String> selectedStudent) {

        tvEnrollmentNo.setText(selectedStudent.get(ApiSearchStudentDetails.KEY_student_enrollment_no));

        // The enrollment number doubles as the student id sent with the due.
        STUDENT_ID = selectedStudent.get(ApiSearchStudentDetails.KEY_student_enrollment_no);

        tvStudentName.setText(selectedStudent.get(ApiSearchStudentDetails.KEY_stu_name));

        // The map must carry a gender value, because a null here would throw. Male gets an "S/O: "
        // prefix, female gets "D/O: ", and any other value shows just the father's name.
        if (selectedStudent.get(ApiGetLogin.KEY_gender).equalsIgnoreCase(MyApplication.TAG_MALE)) {
            tvFatherName.setText("S/O: " + selectedStudent.get(ApiSearchStudentDetails.KEY_father_name));
        } else if (selectedStudent.get(ApiGetLogin.KEY_gender).equalsIgnoreCase(MyApplication.TAG_FEMALE)) {
            tvFatherName.setText("D/O: " + selectedStudent.get(ApiSearchStudentDetails.KEY_father_name));
        } else {
            tvFatherName.setText(selectedStudent.get(ApiSearchStudentDetails.KEY_father_name));
        }

        // Kept from the map but not part of the add-due request.
        CLASS_ID = selectedStudent.get(ApiSearchStudentDetails.KEY_class_id);

        tvAddress.setText(selectedStudent.get(ApiSearchStudentDetails.KEY_current_address));
        tvRollNo.setText(selectedStudent.get(ApiSearchStudentDetails.KEY_student_roll_no));

        // A section id of exactly "No" marks a class without sections. Class 5 with section A
        // shows "5:A", while class 5 with "No" shows "Class:5".
        if (!Objects.equals(selectedStudent.get(ApiSearchStudentDetails.KEY_section_id), "No")) {
            String classSection = selectedStudent.get(ApiSearchStudentDetails.KEY_class_name) + ":" + selectedStudent.get(ApiSearchStudentDetails.KEY_section_name);
            tvClassSection.setText(classSection);
        } else {
            String classSection = "Class:" + selectedStudent.get(ApiSearchStudentDetails.KEY_class_name);
            tvClassSection.setText(classSection);
        }

        String ImgUrl = selectedStudent.get(ApiSearchStudentDetails.KEY_student_img_path);

        Log.d("img url>>>>>>>>>>>>", String.valueOf(ImgUrl));

        // Picasso loads the photo off the main thread and scales it to 140x140 px; the empty
        // callback means nothing else reacts to success or failure.
        Picasso.with(getApplicationContext()).load(ImgUrl)
                .resize(140, 140).into(ivProfile, new Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError() {

            }

        });

        // Panels appear only once a student is filled in, undoing the hidden state set in
        // onCreate.
        tvAddNew.setVisibility(View.VISIBLE);
        llStudentDetails.setVisibility(View.VISIBLE);
        llAddNew.setVisibility(View.VISIBLE);

    }
    private void FindView() {

        llSelectStudent = findViewById(R.id.ll_select_student_add_old_due);
        rlParent = findViewById(R.id.rl_parent_add_old_due);

        tvEnrollmentNo = findViewById(R.id.tv_enrollment_no_add_old_due);
        ivProfile = findViewById(R.id.iv_profile_pic_add_old_due);
        tvStudentName = findViewById(R.id.tv_student_name_add_old_due);
        tvFatherName = findViewById(R.id.tv_father_name_add_old_due);
        tvAddress = findViewById(R.id.tv_address_add_old_due);
        tvRollNo = findViewById(R.id.tv_rollno_add_old_due);
        tvClassSection = findViewById(R.id.tv_class_section_add_old_due);
        edtOldDue = findViewById(R.id.edt_due_amount_add_old_due);
        edtSession = findViewById(R.id.edt_session_name_add_old_due);
        edtRemarks = findViewById(R.id.edt_remark_add_old_due);

        btnSubmit = findViewById(R.id.btn_submit_add_old_due);
        llAddNew = findViewById(R.id.ll_add_new_due);
        llStudentDetails = findViewById(R.id.ll_student_details_add_new_due);
        tvAddNew = findViewById(R.id.tv_add_new);


    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Up starts the list screen, and CLEAR_TOP closes this screen if the list lies below it in
        // the task; super still runs afterwards.
        if (item.getItemId() == android.R.id.home) {
            Intent intent = new Intent(getApplicationContext(), OldDueListActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed by returning true, so the default finish does not run and the list
        // screen is opened instead.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(getApplicationContext(), OldDueListActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    /**
     * The outcome comes back through mStatus rather than the String result, which is always null.
     */
    private class AddOldDueTaskLoader extends AsyncTask<String, String, String> {

        /**
         * Boxed Boolean, written on the worker thread and read only in onPostExecute after
         * doInBackground has returned.
         */
        Boolean mStatus;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            // Not cancelable, so the dialog blocks the screen until onPostExecute dismisses it.
            customProgressLoader.setCancelable(false);

            // Form and session values are read here on the main thread, before the background
            // step, because views must not be touched from doInBackground.
            DUE_AMOUNT = edtOldDue.getText().toString();
            REMARK = edtRemarks.getText().toString();
            SESSION_NAME = edtSession.getText().toString();
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... strings) {
            ApiAddOldDue addOldDue = new ApiAddOldDue(AddOldDueActivity.this);
            try {
                // Blocking network call running on the AsyncTask worker thread, using the student
                // id set by showStudentDetails.
                mStatus = addOldDue.addOldDue(STUDENT_ID, SESSION_NAME, DUE_AMOUNT, REMARK, SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();
            // mStatus stays null when the request failed with a parse error
            if (mStatus != null && mStatus) {
                Toast.makeText(AddOldDueActivity.this, "Added Successfully", Toast.LENGTH_LONG).show();

                // Restarting with the same SELECTED_STUDENT shows the student again with a cleared
                // form for another entry. NO_HISTORY keeps the restarted screen out of the back
                // stack once the user leaves it.
                Intent addOldDue = new Intent(AddOldDueActivity.this, AddOldDueActivity.class);
                addOldDue.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                addOldDue.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                addOldDue.putExtra("SELECTED_STUDENT", SelectedStudent);
                startActivity(addOldDue);

            } else {
                Toast.makeText(AddOldDueActivity.this, "Something Wrong", Toast.LENGTH_LONG).show();
            }

        }
    }
}
