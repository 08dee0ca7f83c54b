/*
 * Shows one student's unpaid fees and related dues to a parent, and prepares the online payment
 * settings. onCreate binds the views and, when the launching intent carries a selected-student map
 * or an enrollment number, starts a task that resolves enrollment, session and school code on the
 * UI thread, fetches the fee record in the background, and passes the first record to
 * showStudentDetails. That method fills the header, filters the fee list down to unpaid items,
 * builds the horizontal all-session and sibling lists and the old-due summary, and then starts a
 * second task that loads gateway settings into mPaymentGateway. The Collect Now button checks the
 * rows ticked in the fee adapter's shared data list against those gateway settings, so its outcome
 * depends on both tasks having finished. Enrollment, session, class and section ids, the fee
 * adapter and the net payable label are static, so they outlive the instance; onDestroy clears the
 * last two only if they still belong to this instance.
 */
package com.belveria.apps.codegenius.pizero_eduok.parents;

import talrebex.RvAllSessionPayListAsViewPager;
import talrebex.RvAllSiblingPayListAsViewPager;

import weldatra.ParentsRvAdapterFeeDetailsFeePayment;

import android.animation.ObjectAnimator;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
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
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.PayUAppEnvironment;
import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.cms.PaymentHistoryActivity;

import java.util.ArrayList;
import java.util.HashMap;

import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;

import org.json.JSONException;

import ralrania.ApiGetClassStudentOldDuelist;

import calvora.ApiFindStudent;
import calvora.ApiGetStudentFeeDetails;
import calvora.ApiSearchStudentDetails;

import cyrinia.ApiGetPaymentGatewayDetails;

public class ParentsFeePaymentActivity extends AppCompatActivity {
    Functions functions;
    ConnectionDetector connectionDetector;
    SessionManager sessionManager;
    Snackbar snackbar;
    ProgressDialog progressDialog;
    /**
     * Spinner shown only while the gateway settings load; the fee-details fetch uses
     * progressDialog instead.
     */
    CustomProgressLoader customProgressLoader;

    RelativeLayout rlParent;
    TextView tvEnrollmentNo, tvStudentName, tvFatherName, tvBoard, tvMedium, tvClassName, tvRollNo, tvAllSiblingPay, tvAllSessionPay, tvOutstandingFee, tvOldDueAmount, tvOldDuePaid, tvOldDue, tvSessionName, tv_new_registration_count;
    ImageView ivProfile;
    LinearLayout llRecipient, llCollectNow, llNoDues, llAllSiblingPay, llAllSessionPay, llOldDue;
    RecyclerView rvDueFee, rvAllSiblingPay, rvAllSessionPay;
    Button btnCollectNow, btnCheckPaymentHistory, btnFeeCard, btnPaymentHistory, btnOtherAmount;
    /**
     * Length in milliseconds of the snackbar shake; shakeAnimation reads the mDuration copy, so a
     * subclass or caller can change it per instance.
     */
    private final static int DURATION = 700;
    protected long mDuration = DURATION;
    /**
     * SCHOOL_CODE is re-read from the session manager in the onPreExecute of each task, so each
     * request uses the school stored at that moment.
     */
    String SCHOOL_CODE, AMOUNT, STR_FEE_DETAILS;
    /**
     * Shared across instances and set while fee details load. This class never assigns AADHAR_NO,
     * so the fee request sends whatever another class stored there, or null.
     */
    public static String ENROLLMENT_NO, SESSION_ID, SECTION_ID, SESSION_NAME, CLASS_ID, AADHAR_NO;
    /**
     * Compared case-insensitively with the record's gender to choose the S/O or D/O prefix before
     * the father's name.
     */
    String TAG_MALE = "Male", TAG_FEMALE = "Female";

    /**
     * Static so that code outside this instance can reach the current fee adapter; Collect Now
     * reads the checked rows from the adapter class's static mDataList.
     */
    public static ParentsRvAdapterFeeDetailsFeePayment parentsRvAdapterFeeDetailsFeePayment;
    public static TextView tvNetPayableAmount;

    /**
     * Parsed all-session entries; getSessionName searches this list to label the due headings.
     */
    ArrayList<HashMap<String, String>> mAllSessionPay = new ArrayList<>();
    /**
     * Filled by PaymentGatewayDetailsTaskLoader. Only the first entry is ever read, both here and
     * in Collect Now.
     */
    ArrayList<HashMap<String, String>> mPaymentGateway = new ArrayList<>();
    BottomSheetDialog dialog;

    RvAllSessionPayListAsViewPager rvAllSessionPayListAsViewPager;
    RvAllSiblingPayListAsViewPager rvAllSiblingPayListAsViewPager;
    /**
     * Payment statuses that getDueFee keeps, matched case-insensitively; any other status counts
     * as settled and is dropped.
     */
    String STAFF_ID = "", REMARK = "Fee payment", TAG_DUE = "Due", TAG_NOT_PAID = "Not Paid";
    /**
     * Result of the fee-details request. Every reader uses only get(0), so the buttons that read
     * it expect a completed, non-empty load.
     */
    ArrayList<HashMap<String, String>> mSingleStudent = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.parents_activity_fee_payment);

        connectionDetector = new ConnectionDetector(getApplicationContext());
        progressDialog = new ProgressDialog(this);
        functions = new Functions(getApplicationContext());
        sessionManager = new SessionManager(getApplicationContext());
        customProgressLoader = new CustomProgressLoader(this);

        // Must run after setContentView and before anything below touches a view field, or those
        // fields are still null.
        FindView();
        // Raises the enrollment label's z so it draws above overlapping siblings with lower
        // elevation; ViewCompat makes this a no-op where elevation is unsupported.
        ViewCompat.setTranslationZ(tvEnrollmentNo, 20f);

        Toolbar toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        // The action bar exists because the toolbar was installed just above; its up arrow is
        // handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        final Intent intent = getIntent();
        // Loading starts only if one of these extras is present; without either, the screen stays
        // as inflated.
        if (intent.hasExtra("SELECTED_STUDENT") || intent.hasExtra("ENROLLMENT_NO")) {
            getStudentFeeDetails(intent);
        }

        //For Collect Now
        btnCollectNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Collects the rows the user ticked, in the same order as the adapter's list.
               ArrayList <HashMap<String, String>> finalFeeToPay = new ArrayList<>();
                for (int i = 0; i < ParentsRvAdapterFeeDetailsFeePayment.mDataList.size(); i++) {
                    // Boolean.valueOf gives true only for the text "true" in any case; a missing
                    // isChecked key or any other text counts as unticked.
                    if (Boolean.valueOf(ParentsRvAdapterFeeDetailsFeePayment.mDataList.get(i).get("isChecked"))) {
                        finalFeeToPay.add(ParentsRvAdapterFeeDetailsFeePayment.mDataList.get(i));
                    }
                }
                // Outcomes: nothing ticked gives "No Fee Selected!!"; no gateway entry, or a first
                // entry whose id is not "PGID01", gives "Problem in paying online!!"; a PGID01
                // entry with is_ipg other than "1" gives "No Payment Service Granted!!". When
                // is_ipg is "1", this listener shows nothing.
                if (!finalFeeToPay.isEmpty()) {
                    // mPaymentGateway is empty until the gateway task completes, or when it fails
                    // or the device is offline, so an early tap lands in the else branch below.
                    if (!mPaymentGateway.isEmpty() && mPaymentGateway.get(0).get(ApiGetPaymentGatewayDetails.KEY_payment_gateway_id).equalsIgnoreCase("PGID01")) {
                        if (!mPaymentGateway.get(0).get(ApiGetPaymentGatewayDetails.KEY_is_ipg).equalsIgnoreCase("1")) {
                            Toast.makeText(ParentsFeePaymentActivity.this, "No Payment Service Granted!!", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(ParentsFeePaymentActivity.this, "Problem in paying online!!", Toast.LENGTH_LONG).show();
                    }
                }
                else{
                    Toast.makeText(ParentsFeePaymentActivity.this, "No Fee Selected!!", Toast.LENGTH_LONG).show();
                }
            }
        });

        btnCheckPaymentHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Takes the student id from the loaded record rather than the static
                // ENROLLMENT_NO, and also passes the current session id and name.
                String STUDENT_ID = mSingleStudent.get(0).get(ApiGetStudentFeeDetails.KEY_student_enrollment_no);
                Intent intent = new Intent(ParentsFeePaymentActivity.this, PaymentHistoryActivity.class);
                // CLEAR_TOP removes any activities above an existing PaymentHistoryActivity in the
                // task, so no second copy is stacked on top.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("STUDENT_ID", STUDENT_ID);
                intent.putExtra("SESSION_ID", SESSION_ID);
                intent.putExtra("SESSION_NAME", SESSION_NAME);
                startActivity(intent);
            }
        });

        btnFeeCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ParentsFeePaymentActivity.this, ParentsFeeCardActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // A HashMap is Serializable, so the whole first fee record travels to the fee card
                // screen as one extra.
                intent.putExtra("STUDENT", mSingleStudent.get(0));
                startActivity(intent);
            }
        });
        btnPaymentHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ParentsFeePaymentActivity.this, PaymentHistoryActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Sends only the static enrollment number, without the session extras that the
                // other history button adds.
                intent.putExtra("STUDENT_ID", ENROLLMENT_NO);
                startActivity(intent);
            }
        });
        btnOtherAmount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        llOldDue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }


    /**
     * Binds every view field from the layout set in onCreate. tvNetPayableAmount is assigned to a
     * static here, and onDestroy releases it.
     */
    private void FindView() {
        rlParent = findViewById(R.id.rl_parent_feeactivity);
        tvEnrollmentNo = findViewById(R.id.tv_enrollment_no_feeactivity);
        ivProfile = findViewById(R.id.iv_profile_pic_feeactivity);
        tvStudentName = findViewById(R.id.tv_student_name_feeactivity);
        tvFatherName = findViewById(R.id.tv_father_name_feeactivity);
        tvBoard = findViewById(R.id.tv_board_feeactivity);
        tvMedium = findViewById(R.id.tv_medium_feeactivity);
        tvClassName = findViewById(R.id.tv_class_section_feeactivity);
        tvRollNo = findViewById(R.id.tv_rollno_feeactivity);
        llRecipient = findViewById(R.id.ll_recipient_feeactivity);
        rvDueFee = findViewById(R.id.rv_due_fee_feeactivity);
        tvNetPayableAmount = findViewById(R.id.tv_net_payable_amount_feeactivity);
        btnCollectNow = findViewById(R.id.btn_collect_now_feeactivity);
        btnCheckPaymentHistory = findViewById(R.id.btn_check_payment_history_feeactivity);
        btnFeeCard = findViewById(R.id.btn_feecard_feeactivity);
        btnPaymentHistory = findViewById(R.id.btn_payment_history_feeactivity);
        llCollectNow = findViewById(R.id.ll_collect_now_feeactivity);
        llNoDues = findViewById(R.id.ll_nodues_feeactivity);
        btnOtherAmount = findViewById(R.id.btn_other_amount_feeactivity);
        rvAllSessionPay = findViewById(R.id.rv_all_session_pay_feeactivity);
        rvAllSiblingPay = findViewById(R.id.rv_all_sibling_pay_feeactivity);
        tvAllSiblingPay = findViewById(R.id.tv_all_sibling_pay_feeactivity);
        tvAllSessionPay = findViewById(R.id.tv_all_session_pay_feeactivity);
        llAllSiblingPay = findViewById(R.id.ll_all_sibling_pay_feeactivity);
        llAllSessionPay = findViewById(R.id.ll_all_session_pay_feeactivity);
        tvOutstandingFee = findViewById(R.id.tv_outstanding_fee_feeactivity);
        llOldDue = findViewById(R.id.ll_old_due_feeactivity);
        tvOldDueAmount = findViewById(R.id.tv_old_due_amount_feeactivity);
        tvOldDuePaid = findViewById(R.id.tv_old_due_paid_feeactivity);
        tvOldDue = findViewById(R.id.tv_old_due_feeactivity);
        tvSessionName = findViewById(R.id.tv_old_due_session_feeactivity);

    }

    /**
     * Starts the fee-details task when online. When offline, it shows a persistent snackbar whose
     * RETRY calls this method again with the same intent, so connectivity is re-checked on each
     * retry.
     */
    private void getStudentFeeDetails(final Intent intent) {
        if (connectionDetector.isConnectingToInternet()) {
            new studentFeeDetailsGetterTaskLoader(intent).execute();
        } else {
            // Dismisses any earlier snackbar so that only one message is on screen.
            if (snackbar != null) {
                snackbar.dismiss();
            }
            // LENGTH_INDEFINITE keeps the message up until RETRY is tapped or another snackbar
            // replaces it.
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE).setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getStudentFeeDetails(intent);
                }
            });
            View view = snackbar.getView();
            TextView tv = view.findViewById(com.google.android.material.R.id.snackbar_text);
            tv.setTextColor(ContextCompat.getColor(this.getApplicationContext(), R.color.white));
            // Uses white text on the app's shade colour, the same styling as the other snackbars
            // in this class.
            view.setBackgroundColor(ContextCompat.getColor(this.getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(this.getApplicationContext(), R.color.white));
            shakeAnimation(view);
            snackbar.show();
        }
    }

    /**
     * Shows a short styled snackbar with no action, replacing any snackbar already showing.
     */
    private void showAlertMsg(String msg) {
        if (snackbar != null) {
            snackbar.dismiss();
        }
        snackbar = Snackbar.make(rlParent, msg, Snackbar.LENGTH_LONG);
        View view = snackbar.getView();
        TextView tv = view.findViewById(com.google.android.material.R.id.snackbar_text);
        tv.setTextColor(ContextCompat.getColor(this.getApplicationContext(), R.color.white));
        view.setBackgroundColor(ContextCompat.getColor(this.getApplicationContext(), R.color.primary_color_shade3));
        snackbar.setActionTextColor(ContextCompat.getColor(this.getApplicationContext(), R.color.white));
        shakeAnimation(view);
        snackbar.show();
    }

    /**
     * Moves the view sideways through each listed number in turn. Every value, including the small
     * fractional ones, is treated as a translationX position in pixels, reached at evenly spaced
     * points across mDuration and ending at 0.
     */
    private void shakeAnimation(View view) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX",
                0, 0.1f,
                -25, 0.26f,
                +25, 0.42f,
                -25, 0.58f,
                +25, 0.74f,
                -25, 0.9f,
                1,
                0);
        animator.setDuration(mDuration);
        animator.start();
    }

    /**
     * Loads the student's fee record. The ids are resolved in onPreExecute on the UI thread, the
     * request runs in doInBackground, and onPostExecute renders the result on the UI thread.
     */
    private class studentFeeDetailsGetterTaskLoader extends AsyncTask<String, String, String> {
        Intent intent;

        public studentFeeDetailsGetterTaskLoader(Intent intent) {
            this.intent = intent;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog cannot be cancelled, so the screen is blocked until onPostExecute
            // dismisses it.
            progressDialog.setMessage("Getting Fee Details...");
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(false);
            progressDialog.show();

            // A selected-student map takes priority over a bare enrollment number. The session
            // comes from the first entry of the map's class JSON array.
            if (intent.hasExtra("SELECTED_STUDENT")) {
                HashMap<String, String> mDetailsSingleStudent = (HashMap<String, String>) intent.getSerializableExtra("SELECTED_STUDENT");
                ENROLLMENT_NO = mDetailsSingleStudent.get(ApiSearchStudentDetails.KEY_student_enrollment_no);
                String CLASS_ARRAY = mDetailsSingleStudent.get(ApiFindStudent.KEY_class);
                ArrayList<HashMap<String, String>> mClassArray = new ArrayList<>();
                try {
                    mClassArray = functions.getArrayFromString(CLASS_ARRAY);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Expects the class array to parse to at least one entry. If parsing fails,
                // mClassArray stays empty and get(0) throws IndexOutOfBoundsException.
                SESSION_ID = mClassArray.get(0).get(ApiSearchStudentDetails.KEY_session_id);
                SESSION_NAME = mClassArray.get(0).get(ApiSearchStudentDetails.KEY_session_name);


            } else if (intent.hasExtra("ENROLLMENT_NO")) {
                ENROLLMENT_NO = intent.getStringExtra("ENROLLMENT_NO");
                SESSION_ID = intent.getStringExtra("SESSION_ID");
                SESSION_NAME = intent.getStringExtra("SESSION_NAME");

            } else {
                // Fallback to the logged-in user's stored details, which are read the same way as
                // a selected student. If no one is logged in, the ids keep their previous static
                // values.
                HashMap<String, String> mDetailsSingleStudent = new HashMap<>();
                if (sessionManager.isLoggedIn()) {
                    mDetailsSingleStudent = sessionManager.getUserDetails();
                    ENROLLMENT_NO = mDetailsSingleStudent.get(ApiSearchStudentDetails.KEY_student_enrollment_no);
                    String CLASS_ARRAY = mDetailsSingleStudent.get(ApiFindStudent.KEY_class);
                    ArrayList<HashMap<String, String>> mClassArray = new ArrayList<>();
                    try {
                        mClassArray = functions.getArrayFromString(CLASS_ARRAY);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    SESSION_ID = mClassArray.get(0).get(ApiSearchStudentDetails.KEY_session_id);
                    SESSION_NAME = mClassArray.get(0).get(ApiSearchStudentDetails.KEY_session_name);

                }
            }
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... strings) {
            ApiGetStudentFeeDetails apiGetStudentFeeDetails = new ApiGetStudentFeeDetails(ParentsFeePaymentActivity.this);
            // The list is cleared, then replaced by the API's returned list; if the request throws
            // JSONException, the cleared list remains, so onPostExecute sees it as empty.
            mSingleStudent.clear();
            try {
                // Requires ENROLLMENT_NO, SESSION_ID and SCHOOL_CODE to have been set in
                // onPreExecute.
                mSingleStudent = apiGetStudentFeeDetails.getStudentFeeDetails(ENROLLMENT_NO, AADHAR_NO, SESSION_ID, SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            progressDialog.dismiss();
            // A null or empty result hides the whole recipient panel, and no lists or gateway
            // fetch are started.
            if (mSingleStudent == null || mSingleStudent.isEmpty()) {
                llRecipient.setVisibility(View.GONE);
            } else {
                showStudentDetails();
            }
        }
    }

    /**
     * Renders the first fee record. The fee list is built only when the record has class data,
     * while the session, sibling, old-due and gateway steps always run.
     */
    private void showStudentDetails() {
        HashMap<String, String> mDetailsSingleStudent = mSingleStudent.get(0);
        tvEnrollmentNo.setText(mDetailsSingleStudent.get(ApiFindStudent.KEY_student_enrollment_no));
        tvStudentName.setText(mDetailsSingleStudent.get(ApiFindStudent.KEY_stu_name));

        // Requires a gender value in the record; a null value would throw here. Any text other
        // than Male or Female shows the father's name without a prefix.
        if (mDetailsSingleStudent.get(ApiFindStudent.KEY_gender).equalsIgnoreCase(TAG_MALE)) {
            tvFatherName.setText("S/O: " + mDetailsSingleStudent.get(ApiFindStudent.KEY_father_name));
        } else if (mDetailsSingleStudent.get(ApiFindStudent.KEY_gender).equalsIgnoreCase(TAG_FEMALE)) {
            tvFatherName.setText("D/O: " + mDetailsSingleStudent.get(ApiFindStudent.KEY_father_name));
        } else {
            tvFatherName.setText(mDetailsSingleStudent.get(ApiFindStudent.KEY_father_name));
        }
        String image_url = mDetailsSingleStudent.get(ApiFindStudent.KEY_student_img_path);
        // Picasso loads the photo asynchronously, scaled to 140 by 140 pixels, and shows the
        // placeholder icon while loading.
        Picasso.with(getApplicationContext())
                .load(image_url)
                .resize(140, 140)
                .placeholder(R.drawable.icons_staff_100_white)
                .into(ivProfile, new Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError() {

                    }
                });

        // A record without class data means the student is not enrolled in the chosen session: a
        // toast is shown and the due-fee list is not built.
        String CLASS_ARRAY = mDetailsSingleStudent.get(ApiFindStudent.KEY_class);
        if (CLASS_ARRAY != null) {
            ArrayList<HashMap<String, String>> mClassArray = new ArrayList<>();
            try {
                mClassArray = functions.getArrayFromString(CLASS_ARRAY);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Stored in shared statics; they come from the first class entry only.
            CLASS_ID = mClassArray.get(0).get(ApiSearchStudentDetails.KEY_class_id);
            SECTION_ID = mClassArray.get(0).get(ApiSearchStudentDetails.KEY_section_id);
            tvMedium.setText("Medium :" + mClassArray.get(0).get(ApiFindStudent.KEY_medium_name));
            tvBoard.setText("Board :" + mClassArray.get(0).get(ApiFindStudent.KEY_board_name));

            tvRollNo.setText(mClassArray.get(0).get(ApiFindStudent.KEY_student_roll_no));
            // Only the exact text "null" drops the section. For example, class "5" with section
            // "A" shows "5:A", while section "null" shows "Class:5".
            if (!"null".equals(mClassArray.get(0).get(ApiFindStudent.KEY_section_name))) {
                tvClassName.setText(mClassArray.get(0).get(ApiFindStudent.KEY_class_name) + ":" + mClassArray.get(0).get(ApiFindStudent.KEY_section_name));
            } else {
                tvClassName.setText("Class:" + mClassArray.get(0).get(ApiFindStudent.KEY_class_name));

            }


            getFeeDetails();
        } else {
            Toast.makeText(this, "Student Not Found In This Session", Toast.LENGTH_LONG).show();
        }

        // Made visible even when class data is missing, so the header and the lists below can
        // still show.
        llRecipient.setVisibility(View.VISIBLE);
        getAllSessionPayList();
        getSiblingPayList();
        getOldDue();

        // Runs last, so the gateway spinner appears after the fee lists are built.
        getPaymentGatewayDetails();
    }

    /**
     * Sums the old-due entries and shows the total, paid and remaining amounts. A missing old_due
     * key hides the panel; a parse failure leaves its visibility as it was.
     */
    private void getOldDue() {
        ArrayList<HashMap<String, String>> mOldDueList = new ArrayList<>();
        String OLD_DUE = mSingleStudent.get(0).get(ApiSearchStudentDetails.KEY_old_due);
        if (OLD_DUE != null) {
            try {
                mOldDueList = functions.getArrayFromString(OLD_DUE);
                // Example: amounts "500" and "300" with paid "200" and "0" show Amount INR 800.0,
                // Due INR 600.0 and Total Paid INR 200.0, because float concatenation always
                // prints a decimal part.
                float totalAmount = getTotalDueAmount(mOldDueList), amountPaid = getPaid(mOldDueList);
                tvOldDueAmount.setText("(Amount: INR " + totalAmount + ")");
                tvOldDue.setText("(Due:INR " + (totalAmount - amountPaid) + ")");
                tvOldDuePaid.setText("(Total Paid:INR " + amountPaid + ")");
                llOldDue.setVisibility(View.VISIBLE);

            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else {
            llOldDue.setVisibility(View.GONE);
        }
    }

    /**
     * Adds up the amount field of every entry; an empty list gives 0.0.
     */
    private float getTotalDueAmount(ArrayList<HashMap<String, String>> mOldDueList) {
        float totalamount = 0.0f;
        for (int index = 0; index < mOldDueList.size(); index++) {
            // A missing or non-numeric amount throws from Float.valueOf, and the JSONException
            // catch in getOldDue does not handle that exception.
            totalamount = totalamount + Float.valueOf(mOldDueList.get(index).get(ApiGetClassStudentOldDuelist.KEY_amount));
        }
        return totalamount;
    }

    /**
     * Same summation as getTotalDueAmount, but over the amount-paid field.
     */
    private float getPaid(ArrayList<HashMap<String, String>> mOldDueList) {
        float amountPaid = 0.0f;
        for (int index = 0; index < mOldDueList.size(); index++) {
            amountPaid = amountPaid + Float.valueOf(mOldDueList.get(index).get(ApiGetClassStudentOldDuelist.KEY_amount_paid));
        }
        return amountPaid;
    }


    /**
     * Builds the horizontal sibling-dues list. The list stays empty when the key is absent or
     * parsing fails, and the header and container are then hidden.
     */
    private void getSiblingPayList() {
        ArrayList<HashMap<String, String>> mSiblingPayList = new ArrayList<>();
        String SIBLING_PAY_LIST = mSingleStudent.get(0).get(ApiSearchStudentDetails.KEY_siblings_pay_details);
        if (SIBLING_PAY_LIST != null) {
            try {
                mSiblingPayList = functions.getArrayFromString(SIBLING_PAY_LIST);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The adapter also receives the current enrollment and session ids, so each row is tied to
        // the student being viewed.
        rvAllSiblingPayListAsViewPager = new RvAllSiblingPayListAsViewPager(ParentsFeePaymentActivity.this, mSiblingPayList, ENROLLMENT_NO, SESSION_ID, SESSION_NAME);
        LinearLayoutManager mLayoutManager;
        mLayoutManager = new LinearLayoutManager(ParentsFeePaymentActivity.this, LinearLayoutManager.HORIZONTAL, false);
        rvAllSiblingPay.setLayoutManager(mLayoutManager);
        rvAllSiblingPay.setItemAnimator(new DefaultItemAnimator());
        // Nested scrolling is turned off so the horizontal list does not take vertical scroll
        // gestures from the page around it.
        rvAllSiblingPay.setNestedScrollingEnabled(false);
        rvAllSiblingPay.setAdapter(rvAllSiblingPayListAsViewPager);
        if (mSiblingPayList.isEmpty()) {
            tvAllSiblingPay.setVisibility(View.GONE);
            llAllSiblingPay.setVisibility(View.GONE);
        } else {
            tvAllSiblingPay.setVisibility(View.VISIBLE);
            llAllSiblingPay.setVisibility(View.VISIBLE);
        }



    }

    /**
     * Builds the horizontal all-session list and sets the three due headings. The sibling
     * heading's text is set here because it needs the session name looked up in mAllSessionPay.
     */
    private void getAllSessionPayList() {
        mAllSessionPay.clear();
        String SESSION_PAY_LIST = mSingleStudent.get(0).get(ApiSearchStudentDetails.KEY_all_session_pay_details);
        if (SESSION_PAY_LIST != null) {
            try {
                mAllSessionPay = functions.getArrayFromString(SESSION_PAY_LIST);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        rvAllSessionPayListAsViewPager = new RvAllSessionPayListAsViewPager(ParentsFeePaymentActivity.this, mAllSessionPay, ENROLLMENT_NO, SESSION_ID, SESSION_NAME);
        LinearLayoutManager mLayoutManager;
        mLayoutManager = new LinearLayoutManager(ParentsFeePaymentActivity.this, LinearLayoutManager.HORIZONTAL, false);
        rvAllSessionPay.setLayoutManager(mLayoutManager);
        rvAllSessionPay.setItemAnimator(new DefaultItemAnimator());
        rvAllSessionPay.setNestedScrollingEnabled(false);
        rvAllSessionPay.setAdapter(rvAllSessionPayListAsViewPager);
        // Example: SESSION_ID matching an entry named S1 gives "Current Due:S1(" followed by the
        // student name and ")"; with no match the session part is empty.
        tvOutstandingFee.setText("Current Due:" + getSessionName(SESSION_ID, mAllSessionPay) + "(" + mSingleStudent.get(0).get(ApiFindStudent.KEY_stu_name) + ")");
        tvAllSiblingPay.setText("All Siblings Due:" + getSessionName(SESSION_ID, mAllSessionPay));
        tvAllSessionPay.setText("All Session Due:" + mSingleStudent.get(0).get(ApiFindStudent.KEY_stu_name));

        if (mAllSessionPay.isEmpty()) {
            tvAllSessionPay.setVisibility(View.GONE);
            llAllSessionPay.setVisibility(View.GONE);
        } else {
            tvAllSessionPay.setVisibility(View.VISIBLE);
            llAllSessionPay.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns the name of the last entry whose session id matches, ignoring case, or "" if none
     * match. Each entry must carry a session id, or equalsIgnoreCase is called on null.
     */
    private String getSessionName(String session_id, ArrayList<HashMap<String, String>> mAllSessionPay) {
        String session_name = "";
        for (int i = 0; i < mAllSessionPay.size(); i++) {
            if (mAllSessionPay.get(i).get(ApiSearchStudentDetails.KEY_session_id).equalsIgnoreCase(session_id)) {
                session_name = mAllSessionPay.get(i).get(ApiSearchStudentDetails.KEY_session_name);
            }
        }
        return session_name;
    }


    /**
     * Parses the fee detail JSON, keeps only unpaid items, and either shows them with the Collect
     * Now bar or shows the no-dues panel.
     */
    private void getFeeDetails() {
        ArrayList<HashMap<String, String>> mDueList = new ArrayList<>();
        ArrayList<HashMap<String, String>> mAppicableFeeList = new ArrayList<>();

        String FEE_DETAIL = mSingleStudent.get(0).get(ApiSearchStudentDetails.KEY_fee_details);
        // If parsing fails, mDueList stays empty, so the no-dues panel is shown instead of an
        // error.
        try {
            mDueList = functions.getArrayFromString(FEE_DETAIL);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        //Get only due list HashMaps
        mDueList = getDueFee(mDueList);
        if (!mDueList.isEmpty()) {
            // A new adapter replaces the static one, so Collect Now always reads the rows of the
            // list shown most recently.
            parentsRvAdapterFeeDetailsFeePayment = new ParentsRvAdapterFeeDetailsFeePayment(ParentsFeePaymentActivity.this, mDueList);
            LinearLayoutManager mLayoutManager;
            mLayoutManager = new LinearLayoutManager(getApplicationContext());
            rvDueFee.setLayoutManager(mLayoutManager);
            rvDueFee.setItemAnimator(new DefaultItemAnimator());
            rvDueFee.setNestedScrollingEnabled(false);
            rvDueFee.setAdapter(parentsRvAdapterFeeDetailsFeePayment);
            rvDueFee.setVisibility(View.VISIBLE);
            llCollectNow.setVisibility(View.VISIBLE);
            llNoDues.setVisibility(View.GONE);


        } else {
            llNoDues.setVisibility(View.VISIBLE);
            rvDueFee.setVisibility(View.GONE);
            llCollectNow.setVisibility(View.GONE);
        }
    }


    /**
     * Walks the fee entries and their applicable-fee items from the end, so removing at an index
     * never shifts an item still to be visited. The same list is changed in place and returned.
     */
    private ArrayList<HashMap<String, String>> getDueFee(ArrayList<HashMap<String, String>> mDueList) {
        ArrayList<HashMap<String, String>> mNewAppFeeList = new ArrayList<>();
        ArrayList<HashMap<String, String>> mAppFeeList = new ArrayList<>();
        String APP_FEE;
        boolean isModifiedAppFee = false;
        for (int j = mDueList.size() - 1; j >= 0; j--) {
            // Entries whose applicable fee fails to parse keep this emptied list, so nothing is
            // removed from them and the entry stays unchanged.
            mAppFeeList.clear();
            //-----------------------------------Go to AppicableFee
            APP_FEE = mDueList.get(j).get(ApiSearchStudentDetails.KEY_applicable_fee);
            try {
                mAppFeeList = functions.getArrayFromString(APP_FEE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            isModifiedAppFee = false;
            mNewAppFeeList.clear();
            //-------------Check Applicable Fee********
            for (int k = mAppFeeList.size() - 1; k >= 0; k--) {
                // Each item must have a payment status, or equalsIgnoreCase is called on null.
                // Items whose status is neither Due nor Not Paid are removed.
                if (!mAppFeeList.get(k).get(ApiSearchStudentDetails.KEY_payment_status).equalsIgnoreCase(TAG_DUE) && !mAppFeeList.get(k).get(ApiSearchStudentDetails.KEY_payment_status).equalsIgnoreCase(TAG_NOT_PAID)) {
                    //-----Not Due  So Remove that Payment
                    isModifiedAppFee = true;
                    mAppFeeList.remove(k);
                }
            }
            // Entries with nothing removed keep their original JSON text. Example: entry A has
            // items [Paid, Due] and entry B has [Paid]. B is visited first and is dropped; A is
            // rewritten to hold only [Due]; the result is [A].
            if (isModifiedAppFee) {
                //---Add at listing
                if (mAppFeeList.size() != 0) {
                    Gson gson = new Gson();
                    // Gson re-serialises the remaining items into the same key, so the adapter
                    // receives JSON with settled items removed.
                    APP_FEE = gson
                            .toJson(mAppFeeList);
                    mDueList.get(j).put(ApiSearchStudentDetails.KEY_applicable_fee, APP_FEE);
                } else {
                    mDueList.remove(j);
                }
            }
            mNewAppFeeList = mAppFeeList;
        }
        return mDueList;
    }


    //GET PAYMENT GATEWAY DETAILS AND UPDATE
    private class PaymentGatewayDetailsTaskLoader extends AsyncTask<String, String, String> {

        /**
         * Shows the custom spinner with a transparent window background and refreshes the school
         * code before the request.
         */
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
            // The list is cleared and then replaced by the API result; on JSONException it remains
            // empty, and Collect Now treats that as a failed gateway.
            mPaymentGateway.clear();
            ApiGetPaymentGatewayDetails apiGetPaymentGatewayDetails = new ApiGetPaymentGatewayDetails(ParentsFeePaymentActivity.this);
            try {
                mPaymentGateway = apiGetPaymentGatewayDetails.getPaymentGatewayDetails(SCHOOL_CODE);

            } catch (JSONException e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();
            // Only a first entry with id "PGID01", matched ignoring case, copies its merchant id,
            // key and salt into PayUAppEnvironment.PRODUCTION. Because PRODUCTION is a shared
            // static member, the values remain for any later user in the process.
            if (!mPaymentGateway.isEmpty()) {
                if (mPaymentGateway.get(0).get(ApiGetPaymentGatewayDetails.KEY_payment_gateway_id).equalsIgnoreCase("PGID01")) {
                    PayUAppEnvironment payUAppEnvironment = PayUAppEnvironment.PRODUCTION;
                    String merchant_id = mPaymentGateway.get(0).get(ApiGetPaymentGatewayDetails.KEY_merchant_id);
                    String merchant_key = mPaymentGateway.get(0).get(ApiGetPaymentGatewayDetails.KEY_merchant_key);
                    String merchant_salt = mPaymentGateway.get(0).get(ApiGetPaymentGatewayDetails.KEY_merchant_salt);
                    payUAppEnvironment.setMerchantId(merchant_id);
                    payUAppEnvironment.setMerchantKey(merchant_key);
                    payUAppEnvironment.setMerchantSalt(merchant_salt);
                }

            }
        }
    }


    /**
     * Fetches gateway settings when online. Otherwise it shows the same retrying snackbar as
     * getStudentFeeDetails, whose RETRY calls this method again.
     */
    private void getPaymentGatewayDetails() {
        if (connectionDetector.isConnectingToInternet()) {
            new PaymentGatewayDetailsTaskLoader().execute();
        } else {
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE).setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getPaymentGatewayDetails();
                }
            });
            View view = snackbar.getView();
            TextView tv = view.findViewById(com.google.android.material.R.id.snackbar_text);
            tv.setTextColor(ContextCompat.getColor(this.getApplicationContext(), R.color.white));
            view.setBackgroundColor(ContextCompat.getColor(this.getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(this.getApplicationContext(), R.color.white));
            shakeAnimation(view);
            snackbar.show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // The toolbar up arrow closes this screen instead of navigating to a parent activity.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // The statics are cleared only if they still point to this instance's adapter and view; a
        // newer instance that replaced them keeps its own references.
        if (rvDueFee.getAdapter() == parentsRvAdapterFeeDetailsFeePayment) {
            parentsRvAdapterFeeDetailsFeePayment = null;
        }
        if (tvNetPayableAmount == findViewById(R.id.tv_net_payable_amount_feeactivity)) {
            tvNetPayableAmount = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back closes the activity directly, and returning true stops the key event from
            // reaching the default handler.
            case KeyEvent.KEYCODE_BACK:
                finish();
                return (true);
        }
        return super.onKeyDown(keyCode, event);
    }

}
