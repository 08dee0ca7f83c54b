/*
 * Shows a parent-facing fee card for one student and decides whether online fee payment is
 * offered. onCreate takes the student map from the stored login when signed in, or else from the
 * "STUDENT" intent extra, and passes it to showStudentDetails. That method fills the header views
 * and then starts a two-step network chain: the fee card task loads rows into the RecyclerView,
 * and only when rows arrive does it start the gateway task, which shows or hides the Pay Fee
 * button and sets the payment environment's merchant data. When offline, each step shows an
 * indefinite snackbar whose retry re-runs that same step.
 */
package com.belveria.apps.codegenius.pizero_eduok.parents;

import weldatra.ParentsRvAdapterFeeCard;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.LoginActivity;
import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.PayUAppEnvironment;
import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.cms.PaymentHistoryActivity;

import java.util.ArrayList;
import java.util.HashMap;

import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;

import org.json.JSONException;

import utils.AdsUtils;

import calvora.ApiGetLogin;
import calvora.ApiGetStudentFeeDetails;

import cyrinia.ApiGetPaymentGatewayDetails;
import cyrinia.ApiGetStudentFeeCardParents;
import cyrinia.ApiStudentLogin;

public class ParentsFeeCardActivity extends AppCompatActivity {
    RelativeLayout rlParent;
    TextView tvEnrollmentNo, tvStudentName, tvFatherName, tvBoard, tvMedium, tvClassName, tvRollNo;
    ImageView ivProfile;
    RecyclerView rvFeeCard;
    Button btnPayFee, btnPaymentHistory, btnAdvancePayment, btnBackToHome;
    /**
     * These six views are static, so they hold the views of whichever instance ran FindView last
     * and stay reachable after that activity finishes.
     */
    static public TextView tvAmountPaid, tvSettled, tvTotalFee, tvTotalDue, tvCurrentDue, tvFeeCard;
    private static final int DURATION = 700;
    /**
     * Length of the snackbar shake in milliseconds; it starts at DURATION (700) and is read by
     * shakeAnimation.
     */
    protected long mDuration = DURATION;
    Snackbar snackbar;

    //vars
    HashMap<String, String> user = new HashMap<>();
    CustomProgressLoader customProgressLoader;
    SessionManager sessionManager;
    ParentsRvAdapterFeeCard parentsRvAdapterFeeCard;
    /**
     * Compared case-insensitively against the stored gender, so "male" and "MALE" both match.
     */
    String TAG_MALE = "Male", TAG_FEMALE = "Female";
    ArrayList<HashMap<String, String>> mFeeCard = new ArrayList<>();
    /**
     * Starts empty and is only filled by the gateway task, so a Pay Fee click made before that
     * task ends passes an empty list.
     */
    ArrayList<HashMap<String, String>> mPaymentGateway = new ArrayList<>();
    /**
     * SESSION_ID, CLASS_ID and SECTION_ID are set only in the fee card task's onPreExecute, so the
     * payment history button sends a null SESSION_ID if tapped before that runs; SESSION_NAME is
     * not assigned in this class.
     */
    String ENROLLMENT_NO, SESSION_ID, SESSION_NAME, CLASS_ID, SECTION_ID, SCHOOL_CODE, AADHAR_NO;
    HashMap<String, String> SelectedStudent;
    ConnectionDetector connectionDetector;
    Functions functions;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.parents_activity_fee_card);
        customProgressLoader = new CustomProgressLoader(this);
        sessionManager = new SessionManager(getApplicationContext());
        functions = new Functions(getApplicationContext());
        connectionDetector = new ConnectionDetector(getApplicationContext());

        // Must run before showStudentDetails, which writes into these views straight away.
        FindView();

        // Lifts the enrollment number 20 pixels on the Z axis, so it draws above sibling views at
        // the same elevation.
        ViewCompat.setTranslationZ(tvEnrollmentNo, 20);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // When not signed in, the caller must put a map under "STUDENT", because
        // showStudentDetails reads from user without a null check.
        if (sessionManager.isLoggedIn()) {
            user = sessionManager.getUserDetails();
        } else {
            user = (HashMap<String, String>) getIntent().getSerializableExtra("STUDENT");
        }

        // Besides filling the header, this call starts the fee card and gateway requests, so all
        // network loading begins here.
        showStudentDetails(user);



        btnPaymentHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the enrollment number through the fee-details key constant, while
                // showStudentDetails reads it through the login key constant.
                String employeeId = user.get(ApiGetStudentFeeDetails.KEY_student_enrollment_no);
                Intent intent = new Intent(ParentsFeeCardActivity.this, PaymentHistoryActivity.class);
                // CLEAR_TOP removes any activities above an existing instance of the target, and
                // NEW_TASK starts it as a new task; the same flags are used for every screen
                // started here.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("STUDENT_ID", employeeId);
                intent.putExtra("SESSION_ID", SESSION_ID);
                intent.putExtra("SESSION_NAME", SESSION_NAME);
                startActivity(intent);
            }
        });

        btnBackToHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ParentsFeeCardActivity.this, ParentsMainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });

        btnPayFee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ParentsFeeCardActivity.this, ParentsFeePaymentActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                // Sends the whole student map and whatever gateway rows are loaded at the moment
                // of the click.
                intent.putExtra("SELECTED_STUDENT",user);
                intent.putExtra("PAYMENT_GATEWAY",mPaymentGateway);
                startActivity(intent);
            }
        });

        AdsUtils ads = new AdsUtils();
        // Both numbers go straight to the banner ad loader; their meaning lies in AdsUtils.
        int size = 1;
        int align = 4;
        ads.LoadBannerAds(this, size, align);
    }

    private void FindView() {
        rlParent = findViewById(R.id.rl_parent_feecard);
        tvEnrollmentNo = findViewById(R.id.tv_enrollment_no_feecard);
        ivProfile = findViewById(R.id.iv_profile_pic_feecard);
        tvStudentName = findViewById(R.id.tv_student_name_feecard);
        tvFatherName = findViewById(R.id.tv_father_name_feecard);
        tvBoard = findViewById(R.id.tv_board_feecard);
        tvMedium = findViewById(R.id.tv_medium_feecard);
        tvClassName = findViewById(R.id.tv_class_section_feecard);
        tvRollNo = findViewById(R.id.tv_rollno_feecard);
        btnPaymentHistory = findViewById(R.id.btn_payment_history_feeacard);
        btnBackToHome = findViewById(R.id.btn_home_feecard);
        btnPayFee = findViewById(R.id.btn_pay_fee_feecard);
        rvFeeCard = findViewById(R.id.rv_fee_card_feecard);
        tvFeeCard = findViewById(R.id.tv_fee_card);
        tvAmountPaid = findViewById(R.id.tv_amount_paid_fee_pay_details);
        tvCurrentDue = findViewById(R.id.tv_current_due_amount_fee_pay_details);
        tvTotalFee = findViewById(R.id.tv_total_fee_fee_pay_details);
        tvTotalDue = findViewById(R.id.tv_total_due_fee_pay_details);
        tvSettled = findViewById(R.id.tv_amount_settlement_fee_pay_details);
    }

    /**
     * Fills the header from the student map, then triggers getFeeCard at the end, so each call
     * also reloads the fee card.
     */
    private void showStudentDetails(HashMap<String, String> mStudent) {
        ENROLLMENT_NO = mStudent.get(ApiStudentLogin.KEY_student_enrollment_no);
        tvEnrollmentNo.setText(mStudent.get(ApiStudentLogin.KEY_student_enrollment_no));
        tvStudentName.setText(mStudent.get(ApiStudentLogin.KEY_stu_name));
        // Requires a gender entry; for example "female" gives "D/O: " followed by the father's
        // name, and any other value shows the name with no prefix.
        if (mStudent.get(ApiStudentLogin.KEY_gender).equalsIgnoreCase(TAG_MALE)) {
            tvFatherName.setText("S/O: " + mStudent.get(ApiStudentLogin.KEY_father_name));
        } else if (mStudent.get(ApiStudentLogin.KEY_gender).equalsIgnoreCase(TAG_FEMALE)) {
            tvFatherName.setText("D/O: " + mStudent.get(ApiStudentLogin.KEY_father_name));
        } else {
            tvFatherName.setText(mStudent.get(ApiStudentLogin.KEY_father_name));
        }
        ArrayList<HashMap<String, String>> studentTotalCLassSection = new ArrayList<>();
        // An empty selected session id means the class data comes from the student map; otherwise
        // it comes from the stored data of the chosen session.
        if (MyApplication.STUDENT_SELECTED_SESSION_ID.isEmpty()) {
            String json = mStudent.get(ApiGetLogin.KEY_class);
            try {
                // On a JSONException the list stays empty, and the reads below need at least one
                // entry.
                studentTotalCLassSection = functions.getArrayFromString(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            String json = Functions.getStudentSelectedSessionData().get(SessionManager.KEY_class);
            try {
                studentTotalCLassSection = functions.getArrayFromString(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Only the first class entry is used for medium, board, roll number and class.
        tvMedium.setText("Medium :" + studentTotalCLassSection.get(0).get(ApiStudentLogin.KEY_medium_name));
        tvBoard.setText("Board :" + studentTotalCLassSection.get(0).get(ApiStudentLogin.KEY_board_name));
        tvRollNo.setText(studentTotalCLassSection.get(0).get(ApiStudentLogin.KEY_student_roll_no));
        // A missing section arrives as the text "null"; for class "V" and section "A" the view
        // shows "V:A", and with "null" it shows "Class:V".
        if (!"null".equals(studentTotalCLassSection.get(0).get(ApiStudentLogin.KEY_section_name))) {
            tvClassName.setText(studentTotalCLassSection.get(0).get(ApiStudentLogin.KEY_class_name) + ":" + studentTotalCLassSection.get(0).get(ApiStudentLogin.KEY_section_name));
        } else {
            tvClassName.setText("Class:" + studentTotalCLassSection.get(0).get(ApiStudentLogin.KEY_class_name));

        }
        String img_url = mStudent.get(ApiStudentLogin.KEY_student_img_path);
        Log.d("img url>>>>>>>>>>>>", String.valueOf(img_url));
        // The photo is scaled to 140 by 140 pixels; both callbacks are empty, so a failed load
        // leaves the image view unchanged.
        Picasso.with(getApplicationContext())
                .load(img_url)
                .resize(140, 140)
                .into(ivProfile, new Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError() {

                    }
                });

        getFeeCard();
    }

    private void getFeeCard() {
        // The connection check runs again on every retry, so a retry either starts the task or
        // shows a fresh snackbar.
        if (connectionDetector.isConnectingToInternet()) {
            new feecardTaskLoader().execute();
        } else {
            // The old snackbar is dismissed first, so repeated retries never stack several bars.
            if (snackbar != null) {
                snackbar.dismiss();
            }
            // LENGTH_INDEFINITE keeps the bar on screen until the user taps RETRY or another
            // snackbar replaces it.
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getFeeCard();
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

    /**
     * Loads the fee card rows; onPreExecute and onPostExecute run on the UI thread, and
     * doInBackground runs on a worker thread.
     */
    private class feecardTaskLoader extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The transparent window background leaves only the loader's own content visible over
            // the screen.
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            customProgressLoader.show();
            // Not cancelable, so the loader stays until onPostExecute dismisses it.
            customProgressLoader.setCancelable(false);

            // A chosen session takes priority over the login data, matching the order used in
            // showStudentDetails.
            if (!MyApplication.STUDENT_SELECTED_SESSION_ID.isEmpty()) {
                ArrayList<HashMap<String, String>> studentClass = new ArrayList<>();
                String json = Functions.getStudentSelectedSessionData().get(SessionManager.KEY_class);
                try {
                    studentClass = functions.getArrayFromString(json);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The ids come from the first class entry only, so a student with several entries
                // is loaded for the first one.
                CLASS_ID = studentClass.get(0).get(SessionManager.KEY_class_id);
                SECTION_ID = studentClass.get(0).get(SessionManager.KEY_section_id);
                SESSION_ID = studentClass.get(0).get(SessionManager.KEY_session_id);
            } else if (sessionManager.isLoggedIn()) {
                String json = sessionManager.getUserDetails().get(SessionManager.KEY_class);
                ArrayList<HashMap<String, String>> studentClass = new ArrayList<>();
                try {
                    studentClass = functions.getArrayFromString(json);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                CLASS_ID = studentClass.get(0).get(SessionManager.KEY_class_id);
                SECTION_ID = studentClass.get(0).get(SessionManager.KEY_section_id);
                SESSION_ID = studentClass.get(0).get(SessionManager.KEY_session_id);
            } else {
                // Starts the login screen but does not cancel the task, so doInBackground still
                // runs with whatever ids are already set.
                Intent i = new Intent(ParentsFeeCardActivity.this, LoginActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
            }
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... strings) {
            ApiGetStudentFeeCardParents apiGetStudentFeeCard = new ApiGetStudentFeeCardParents(ParentsFeeCardActivity.this);
            try {
                // Uses ENROLLMENT_NO from showStudentDetails and SESSION_ID from onPreExecute; on
                // a JSONException mFeeCard keeps its previous list.
                mFeeCard = apiGetStudentFeeCard.getFeeCard(ENROLLMENT_NO, SESSION_ID, SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();
            // With a null or empty result no list is shown and the gateway request never starts,
            // so the Pay Fee button keeps its layout visibility.
            if (mFeeCard != null && !mFeeCard.isEmpty()) {
                parentsRvAdapterFeeCard = new ParentsRvAdapterFeeCard(getApplicationContext(), mFeeCard);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
                rvFeeCard.setLayoutManager(linearLayoutManager);
                rvFeeCard.setItemAnimator(new DefaultItemAnimator());
                // Turned off so the list scrolls with its parent layout rather than on its own.
                rvFeeCard.setNestedScrollingEnabled(false);
                rvFeeCard.setAdapter(parentsRvAdapterFeeCard);
                // The gateway lookup is chained here, so it runs only after fee card rows were
                // loaded.
                getPaymentGatewayDetails();
            }
        }
    }

    private void shakeAnimation(View snackbarView) {
        // The view moves through these X offsets, in pixels, in the order given, spread evenly
        // over mDuration, and ends back at 0.
        ObjectAnimator transAnim = ObjectAnimator.ofFloat(snackbarView, "translationX",
                0f, 0.1F, -25f, 0.26F, 25f, 0.42F, -25f, 0.58F, 25f, 0.74F, -25f, 0.9F, 1f, 0f);
        transAnim.setDuration(mDuration).start();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar up arrow finishes this screen; the super call still runs afterwards.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back finishes this activity and returns true, so the key is consumed and the default
            // back handling is skipped.
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Same offline handling as getFeeCard, but its retry re-runs only the gateway lookup.
     */
    private void getPaymentGatewayDetails() {
        if (connectionDetector.isConnectingToInternet()) {
            new PaymentGatewayDetailsTaskLoader().execute();
        } else {
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getPaymentGatewayDetails();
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

    /**
     * Fetches the school's payment gateway rows and shows Pay Fee only when the first row matches
     * the expected gateway id.
     */
    private class PaymentGatewayDetailsTaskLoader extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            // Reads the school code again, so this task does not depend on the fee card task
            // having set it.
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... strings) {
            // Cleared first, so on a JSONException the list stays empty and onPostExecute hides
            // the Pay Fee button.
            mPaymentGateway.clear();
            ApiGetPaymentGatewayDetails getPaymentGatewayDetails = new ApiGetPaymentGatewayDetails(ParentsFeeCardActivity.this);
            try {
                mPaymentGateway = getPaymentGatewayDetails.getPaymentGatewayDetails(SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();
            if (!mPaymentGateway.isEmpty()) {
                // Only the first row is checked, and its id is compared case-insensitively with
                // this literal; this row must have an id entry.
                if (mPaymentGateway.get(0).get(ApiGetPaymentGatewayDetails.KEY_payment_gateway_id).equalsIgnoreCase("PGID01")) {
                    // An enum constant is a single shared instance, so the setters below change
                    // the PRODUCTION constant for every part of the app that reads it.
                    PayUAppEnvironment payUAppEnvironment = PayUAppEnvironment.PRODUCTION;
                    String merchantId = mPaymentGateway.get(0).get(ApiGetPaymentGatewayDetails.KEY_merchant_id);
                    String merchantKey = mPaymentGateway.get(0).get(ApiGetPaymentGatewayDetails.KEY_merchant_key);
                    String merchantSalt = mPaymentGateway.get(0).get(ApiGetPaymentGatewayDetails.KEY_merchant_salt);
                    payUAppEnvironment.setMerchantId(merchantId);
                    payUAppEnvironment.setMerchantKey(merchantKey);
                    payUAppEnvironment.setMerchantSalt(merchantSalt);
                    // The button is shown only after the merchant id, key and salt are set, so the
                    // payment screen starts with them already set.
                    btnPayFee.setVisibility(View.VISIBLE);
                } else {
                    btnPayFee.setVisibility(View.GONE);
                }
            } else {
                // No gateway rows means online payment is not offered for this school.
                btnPayFee.setVisibility(View.GONE);
            }
        }
    }
}
