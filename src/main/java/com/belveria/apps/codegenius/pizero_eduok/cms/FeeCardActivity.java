/*
 * Shows one student's fee card for one academic session, and links to payment history, advance
 * payment and fee collection screens. onCreate reads the student and an optional session from the
 * launch Intent, or else takes the stored current session. getFeeCard then starts
 * feecardTaskLoader, which fetches the fee rows off the main thread. When the fetch finishes, it
 * fills the student header through showStudentDetails and binds the rows to the RecyclerView.
 * ENROLLMENT_NO and SESSION_ID must be set before getFeeCard is called, while SCHOOL_CODE is read
 * in onPreExecute; without a connection a retry snackbar takes the place of the fetch.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import talrebex.RvAdapterFeeCard;

import android.animation.ObjectAnimator;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.squareup.picasso.Picasso;
import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.SessionSelection;

import java.util.ArrayList;
import java.util.HashMap;

import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;

import org.json.JSONException;

import utils.AdsUtils;

import ralrania.ApiGetCurrentSessionDetails;

import calvora.ApiGetStudentFeeCard;

public class FeeCardActivity extends AppCompatActivity {

    RvAdapterFeeCard rvAdapterFeeCard;
    /**
     * Static, so it is shared by all instances and outlives this one; a launch that carries
     * SESSION_ID but no SELECTED_STUDENT extra still fills the header and the payment buttons from
     * the student set by an earlier launch.
     */
    public  static HashMap<String,String> SelectedStudent;
    /**
     * ENROLLMENT_NO is sent with the fee card request; SCHOOL_CODE is refreshed from
     * SessionManager in onPreExecute just before each fetch.
     */
    String SCHOOL_CODE,ENROLLMENT_NO;
    /*search api variables*/
    String CLASS_ID, SECTION_ID, SESSION_ID, AADHAR_NO;

    ProgressDialog progressDialog;
    Functions functions;
    ConnectionDetector connectionDetector;
    Snackbar snackbar;
    SessionManager sessionManager;
    /*ui components*/
    RelativeLayout rlParent;
    LinearLayout llChangeSession;
    ImageView ivProfile;
    TextView tvEnrollmentNo, tvStudentName, tvFatherName, tvClassName, tvBoard, tvMedium, tvRollNo, tvSessionName;
    Button btnAdvancePayment, btnPaymentHistory, btnFeeCollection;
    RecyclerView rvFeeCard;

    /*animation time*/
    private static final int DURATION = 700;
    /**
     * Length in milliseconds of the snackbar shake in shakeAnimation.
     */
    protected long mDuration = DURATION;

    /*student details variables*/
    String TAG_MALE = "Male", TAG_FEMALE = "Female";
    /**
     * Fee card rows handed to the adapter; feecardTaskLoader clears and refills this list on each
     * fetch.
     */
    ArrayList<HashMap<String, String>> mFeeCard = new ArrayList<>();
    /**
     * Kept so onDestroy can cancel a fetch that is still running.
     */
    feecardTaskLoader feecardloader;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fee_card);
        progressDialog = new ProgressDialog(this);
        sessionManager = new SessionManager(getApplicationContext());
        functions = new Functions(getApplicationContext());
        connectionDetector = new ConnectionDetector(getApplicationContext());

        /*load all views*/
        FindView();

        /*ads*/
        AdsUtils adsUtils = new AdsUtils();
        adsUtils.LoadBannerAds(this, 1, 1);
        /*raise up elevation student */
        ViewCompat.setTranslationZ(tvEnrollmentNo, 20);
        // toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

      /*get intent extras*/
        Intent intent = getIntent();
        // A student passed by the caller fills the shared SelectedStudent map and supplies the
        // enrollment number for the fetch.
        if (intent.hasExtra("SELECTED_STUDENT")) {
             SelectedStudent = (HashMap<String, String>) intent.getSerializableExtra("SELECTED_STUDENT");
            ENROLLMENT_NO=SelectedStudent.get(calvora.ApiSearchStudentDetails.KEY_student_enrollment_no);
        }
        // With SESSION_ID present, the chosen session is used directly and the enrollment number
        // comes from SessionManager, pairing with saveSessionChangeData in the change-session
        // click; this overrides the value just taken from SELECTED_STUDENT. Otherwise the stored
        // current session is used.
        if (intent.hasExtra("SESSION_ID")) {
            SESSION_ID = intent.getStringExtra("SESSION_ID");
            tvSessionName.setText(intent.getStringExtra("SESSION_NAME"));
            ENROLLMENT_NO=sessionManager.getSessionChangeData();
            getFeeCard();

        } else {
            getCurrentSession();
        }
/*session change*/
        llChangeSession.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stores the enrollment number before the session list opens, so the SESSION_ID
                // launch branch above can get it back.
                sessionManager.saveSessionChangeData(ENROLLMENT_NO);
                SessionSelection sessionSelection = new SessionSelection(FeeCardActivity.this);
                sessionSelection.openSessionListDialog();

            }
        });



        /*Pay history  activity*/
        btnPaymentHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Payment history is keyed by the enrollment number taken from the shared
                // SelectedStudent map.
                String STUDENT_ID =SelectedStudent.get(calvora.ApiGetStudentFeeDetails.KEY_student_enrollment_no);
                Intent intent = new Intent(FeeCardActivity.this, PaymentHistoryActivity.class);
                // CLEAR_TOP together with SINGLE_TOP reuses a PaymentHistoryActivity already in
                // the task, clearing the activities above it, instead of stacking a new copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("STUDENT_ID", STUDENT_ID);
                startActivity(intent);

            }
        });
        /*student advance fee payment*/
        btnAdvancePayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(FeeCardActivity.this, AdvancePaymentActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // The whole student map is forwarded, so the next screen receives the same fields
                // this one did.
                intent.putExtra("SELECTED_STUDENT", SelectedStudent);
                startActivity(intent);
            }
        });
        /*student fee collection*/
        btnFeeCollection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(FeeCardActivity.this, FeeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("SELECTED_STUDENT", SelectedStudent);
                startActivity(intent);
            }
        });


    }

    private void FindView() {
        this.rlParent = (RelativeLayout) findViewById(R.id.rl_parent_feecard);
        this.tvEnrollmentNo = (TextView) findViewById(R.id.tv_enrollment_no_feecard);
        this.ivProfile = (ImageView) findViewById(R.id.iv_profile_pic_feecard);
        this.tvStudentName = (TextView) findViewById(R.id.tv_student_name_feecard);
        this.tvFatherName = (TextView) findViewById(R.id.tv_father_name_feecard);
        this.tvBoard = (TextView) findViewById(R.id.tv_board_feecard);
        this.tvMedium = (TextView) findViewById(R.id.tv_medium_feecard);
        this.tvClassName = (TextView) findViewById(R.id.tv_class_section_feecard);
        this.tvRollNo = (TextView) findViewById(R.id.tv_rollno_feecard);
        this.btnAdvancePayment = (Button) findViewById(R.id.btn_advance_payment_feecard);
        this.btnPaymentHistory = (Button) findViewById(R.id.btn_payment_history_feeacard);
        this.btnFeeCollection = (Button) findViewById(R.id.btn_fee_collection_fee_card);
        this.rvFeeCard = (RecyclerView) findViewById(R.id.rv_fee_card_feecard);
        this.llChangeSession = (LinearLayout) findViewById(R.id.ll_change_session);
        this.tvSessionName = (TextView) findViewById(R.id.tv_session_name);
    }

    /**
     * Parses the stored current session into a list of maps and takes the label and SESSION_ID
     * from its first entry before fetching; a null or empty value, or a JSONException, leaves the
     * screen with no fee card loaded.
     */
    private void getCurrentSession() {
        String currentSession = sessionManager.getCurrentSession();
        if (currentSession != null && !currentSession.isEmpty()) {
            ArrayList<HashMap<String, String>> maps = new ArrayList<HashMap<String, String>>();
            try {
                maps = functions.getArrayFromString(currentSession);
                tvSessionName.setText("Session: " + maps.get(0).get(ApiGetCurrentSessionDetails.KEY_session_name));
                SESSION_ID = maps.get(0).get(ApiGetCurrentSessionDetails.KEY_session_id);
                getFeeCard();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Fills the header from the student map. The gender check ignores case: Male gives the "S/O: "
     * prefix, Female gives "D/O: ", and any other value shows the father's name alone. The
     * KEY_class value is parsed into a list, and its first entry supplies the session, medium,
     * board, roll number and class.
     */
    private void showStudentDetails(HashMap<String, String> student) {
        tvEnrollmentNo.setText(student.get(calvora.ApiFindStudent.KEY_student_enrollment_no));
        tvStudentName.setText(student.get(calvora.ApiFindStudent.KEY_stu_name));
        if (student.get(calvora.ApiFindStudent.KEY_gender).equalsIgnoreCase(TAG_MALE)) {
            tvFatherName.setText("S/O: " + student.get(calvora.ApiFindStudent.KEY_father_name));
        } else if (student.get(calvora.ApiFindStudent.KEY_gender).equalsIgnoreCase(TAG_FEMALE)) {
            tvFatherName.setText("D/O: " + student.get(calvora.ApiFindStudent.KEY_father_name));
        } else {
            tvFatherName.setText(student.get(calvora.ApiFindStudent.KEY_father_name));
        }

        String String_jsonarray = student.get(calvora.ApiFindStudent.KEY_class);
        ArrayList<HashMap<String, String>> maps = new ArrayList<HashMap<String, String>>();
        try {
            maps = functions.getArrayFromString(String_jsonarray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Replaces SESSION_ID with the session from the student's class record; this runs from
        // onPostExecute, after the request has already used the earlier value.
        SESSION_ID = maps.get(0).get(calvora.ApiFindStudent.KEY_session_id);
        tvMedium.setText("Medium :" + maps.get(0).get(calvora.ApiFindStudent.KEY_medium_name));
        tvBoard.setText("Board :" + maps.get(0).get(calvora.ApiFindStudent.KEY_board_name));
        tvRollNo.setText(maps.get(0).get(calvora.ApiFindStudent.KEY_student_roll_no));
        // A section stored as the text "null" drops the section: class "5" with section "A" shows
        // "5:A", and with no section it shows "Class:5".
        if (!"null".equals(maps.get(0).get(calvora.ApiFindStudent.KEY_section_name))) {
            tvClassName.setText(maps.get(0).get(calvora.ApiFindStudent.KEY_class_name) + ":" + maps.get(0).get(calvora.ApiFindStudent.KEY_section_name));
        } else {
            tvClassName.setText("Class:" + maps.get(0).get(calvora.ApiFindStudent.KEY_class_name));

        }

        String normalphoto_url = student.get(calvora.ApiFindStudent.KEY_student_img_path);
        Log.d("img url>>>>>>>>>>>>", String.valueOf(normalphoto_url));
        // Picasso scales the photo to 140 by 140 and shows the attendence drawable until the photo
        // arrives; both callbacks do nothing.
        Picasso.with(getApplicationContext())
                .load(normalphoto_url)
                .resize(140, 140)
                .placeholder(R.drawable.attendence)
                .into(ivProfile, new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError() {

                    }
                });
    }


    /* GET FEE CARD*/
    private void getFeeCard() {
        // Each call starts a fresh task. When offline, any earlier snackbar is dismissed so only
        // one shows, and an indefinite bar appears (-2 is Snackbar.LENGTH_INDEFINITE) whose RETRY
        // calls this method again.
        if (connectionDetector.isConnectingToInternet()) {
            feecardloader = new feecardTaskLoader();
            feecardloader.execute();
        } else {
            // snackbar ....internet connection problem.
            if (this.snackbar != null) {
                this.snackbar.dismiss();
            }
            this.snackbar = Snackbar.make(this.rlParent, "Internet Connection Problem !!!", -2);
            this.snackbar.setAction("RETRY", new View.OnClickListener() {
                public void onClick(View view) {
                    getFeeCard();
                }
            });
            // text color
            View sbView = snackbar.getView();
            TextView textView = (TextView) sbView.findViewById(com.google.android.material.R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            // background color
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            // action text color
            this.snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            // animation
            shakeAnimation(sbView);
            this.snackbar.show();
        }
    }

    private void shakeAnimation(View sbView) {
        // ObjectAnimator spaces these translationX values evenly across mDuration, so the bar
        // swings up to 25 pixels left and right and ends back at 0.
        ObjectAnimator oa = ObjectAnimator.ofFloat(sbView, "translationX", 0, 0.1f, -25, 0.26f, 25, 0.42f, -25, 0.58f, 25, 0.74f, -25, 0.9f, 1, 0);
        oa.setDuration(mDuration);
        oa.start();
    }

    /**
     * Runs the fee card request off the main thread; the progress dialog cannot be cancelled, so
     * the screen waits until onPostExecute dismisses it.
     */
    private class feecardTaskLoader extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog.setMessage("Loading Fee Card...");
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(false);
            progressDialog.show();
            // Read on the main thread, before doInBackground passes it to the request.
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... strings) {
            // Cleared first, so a JSONException leaves an empty list rather than rows from an
            // earlier fetch.
            mFeeCard.clear();
            ApiGetStudentFeeCard apiGetFeeCard = new ApiGetStudentFeeCard(FeeCardActivity.this);
            try {
                mFeeCard = apiGetFeeCard.getFeeCard(ENROLLMENT_NO,SESSION_ID, SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            progressDialog.dismiss();
            if (mFeeCard != null && !mFeeCard.isEmpty()) {

            }
            // The header and the adapter are built even when mFeeCard is empty, so an empty result
            // still shows the student, just with no fee rows.
            showStudentDetails(SelectedStudent);
            rvAdapterFeeCard = new RvAdapterFeeCard(getApplicationContext(), mFeeCard);
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
            rvFeeCard.setLayoutManager(mLayoutManager);
            rvFeeCard.setItemAnimator(new DefaultItemAnimator());
            rvFeeCard.setNestedScrollingEnabled(false);
            rvFeeCard.setAdapter(rvAdapterFeeCard);

        }
    }


    @Override
    protected void onDestroy() {
        // cancel(true) interrupts a running fetch, and a cancelled AsyncTask skips onPostExecute;
        // the dialog is dismissed so its window does not outlive the activity.
        if (feecardloader != null) {
            feecardloader.cancel(true);
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar Up arrow finishes this screen and returns to the caller.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here and simply finishes the activity.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {
                finish();
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

}
