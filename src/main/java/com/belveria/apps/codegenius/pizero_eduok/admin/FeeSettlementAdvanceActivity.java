/*
 * Shows one student's outstanding fees and lets staff settle selected items: an admin login
 * settles them directly, and any other login type sends a settlement request. The student arrives
 * through the launching intent, either as a serialized map or as an enrollment number with a
 * session. studentSearchTaskLoader fetches the fee card into mFeeDetails, showStudentDetails fills
 * the header, and getFeeDetails filters the card down to due items for RvAdapterFeeSettlement. The
 * confirmation sheet and feeSettlementTaskLoader read the checked rows and the running total from
 * the adapter's static mDataList and netSettlemount. Student data lives in static fields, so it is
 * shared across instances, and a successful submission relaunches this activity with the same
 * student.
 */
package com.belveria.apps.codegenius.pizero_eduok.admin;

import adapter_admin.RvAdapterFeeSettlement;

import android.animation.ObjectAnimator;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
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

import app.Config;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.cms.AdvancePaymentActivity;
import com.belveria.apps.codegenius.pizero_eduok.cms.FeeActivity;
import com.belveria.apps.codegenius.pizero_eduok.cms.FeeCardActivity;
import com.belveria.apps.codegenius.pizero_eduok.cms.NewRegistrationActivity;
import com.belveria.apps.codegenius.pizero_eduok.cms.PaymentHistoryActivity;
import com.belveria.apps.codegenius.pizero_eduok.cms.SelectSingleRecipientActivity;

import java.util.ArrayList;
import java.util.HashMap;

import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;

import org.json.JSONException;

import utils.AdsUtils;

import ralrania.ApiSettleFee;

import calvora.ApiAddFeeSettlementRequest;
import calvora.ApiFindStudent;
import calvora.ApiGetStudentFeeCard;
import calvora.ApiGetStudentFeeDetails;
import calvora.ApiSearchStudentDetails;

public class FeeSettlementAdvanceActivity extends AppCompatActivity {
    /**
     * Assigned in getFeeDetails only when the student has dues; because it is static, it otherwise
     * keeps whatever adapter was stored there before.
     */
    public static RvAdapterFeeSettlement rvAdapterFeeSettlement;
    /**
     * Static so other classes can write the running total into this view; onDestroy clears it only
     * while it still points at this instance's view.
     */
    public static TextView tvNetPayableAmount;
    /**
     * Identify the student, session and class for both network calls; the first three are filled
     * in studentSearchTaskLoader.onPreExecute, and CLASS_ID and SECTION_ID come from the first
     * entry of the student's class JSON.
     */
    public static String ENROLLMENT_NO, SESSION_ID, SESSION_NAME, CLASS_ID, SECTION_ID;
    /**
     * The selected student's record, forwarded to the fee card, advance payment, fee collection
     * screen and the relaunch after settling. Being static, it is not reset by a launch that
     * carries only ENROLLMENT_NO, so such a launch reuses the map an earlier launch stored.
     */
    public static HashMap<String, String> mSingleStudent = new HashMap<>();
    /**
     * AMOUNT and STR_FEE_DETAILS are prepared on the main thread in
     * feeSettlementTaskLoader.onPreExecute and read by its doInBackground.
     */
    String REF_PAGE, AMOUNT, STR_FEE_DETAILS, SCHOOL_CODE;
    ImageView ivProfile;
    TextView tvBoard, tv_new_registration_count;
    TextView tvEnrollmentNo, tvStudentName, tvFatherName, tvMedium, tvClassName, tvRollNo;
    RelativeLayout rlParent;
    RecyclerView rvDueFee;
    LinearLayout llRecipient, llCollectNow, llNoDues, llSelectStudent, llSelectClass;
    Button btnSettleNow, btnMakeAdvancePayment, btnCheckPaymentHistory, btnAdvancePayment, btnFeeCard, btnPaymentHistory;
    Functions functions;
    BottomSheetDialog dialog;
    ConnectionDetector connectionDetector;
    Snackbar snackbar;
    SessionManager sessionManager;
    ProgressDialog progressDialog;
    /**
     * Shake length in milliseconds for shakeAnimation; DURATION is a compile-time constant, so
     * using it above its declaration is allowed.
     */
    protected long mDuration = DURATION;
    String TAG_MALE = "Male", TAG_FEMALE = "Female";
    private static final int DURATION = 700;
    /**
     * Raw fee card rows from the server, replaced on each search and then pruned in place by
     * getDueFee.
     */
    ArrayList<HashMap<String, String>> mFeeDetails = new ArrayList<>();
    /**
     * STAFF_ID is sent empty unless a staff session is logged in; REMARK is the fixed note sent
     * with every settlement.
     */
    String STAFF_ID = "", REMARK = "Fee payment";
    /**
     * Payment statuses, compared without case, that count as still owed; getDueFee drops an item
     * with any other status.
     */
    String TAG_DUE = "Due", TAG_NOT_PAID = "Not Paid";
    String TAG_FEE_COLLECTION = "FEE_COLLECTION";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fee_settlement_advance);

        connectionDetector = new ConnectionDetector(getApplicationContext());
        progressDialog = new ProgressDialog(this);
        functions = new Functions(getApplicationContext());
        sessionManager = new SessionManager(getApplicationContext());
        FindView();

        // Raises the enrollment number view by 20 px on the z axis so it draws above overlapping
        // siblings.
        ViewCompat.setTranslationZ(tvEnrollmentNo, 20);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);


        //Toolbar setup
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        // The login type picks this button label and also the API that feeSettlementTaskLoader
        // calls, so both checks must use the same rule.
        HashMap<String, String> user1 = sessionManager.getStaffDetails();
        String LOGIN_TYPE = user1.get(SessionManager.KEY_login_type);

        if (LOGIN_TYPE.equalsIgnoreCase(Config.LOGIN_TYPE_ADMIN)) {
            btnSettleNow.setText("Settle Now");
        } else {
            btnSettleNow.setText("Send Settlement Request To Admin");
        }

        Intent intent = getIntent();
        // With neither extra, no search runs and no fee data is loaded until the user picks a
        // student or a class.
        if (intent.hasExtra("SELECTED_STUDENT") || intent.hasExtra("ENROLLMENT_NO")) {
            // retrieving student details from intent
            searchStudent(intent);
        }

        // Decides where Back and Up lead; only the FEE_COLLECTION value changes the default of
        // simply finishing.
        if (intent.hasExtra("REF_PAGE")) {
            REF_PAGE = intent.getStringExtra("REF_PAGE");
        }

        // Opens the single-student picker, tagging the launch with REF_PAGE SETTLEMENT.
        llSelectStudent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FeeSettlementAdvanceActivity.this, SelectSingleRecipientActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("REF_PAGE", "SETTLEMENT");
                startActivity(intent);
            }
        });

        // Class-wise alternative to picking one student.
        llSelectClass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FeeSettlementAdvanceActivity.this, FeeSettlementClassActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        // Only opens the confirmation sheet; nothing is submitted until its done button is tapped.
        btnSettleNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BottomSheetDialogAlert();
            }
        });

        btnCheckPaymentHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A local variable shadowing the static field. It reads the enrollment number from
                // mSingleStudent, so it can differ from ENROLLMENT_NO when the launch intent
                // carried only ENROLLMENT_NO.
                String ENROLLMENT_NO = mSingleStudent.get(ApiGetStudentFeeDetails.KEY_student_enrollment_no);
                Intent intent = new Intent(FeeSettlementAdvanceActivity.this, PaymentHistoryActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("STUDENT_ID", ENROLLMENT_NO);
                startActivity(intent);
            }
        });

        btnMakeAdvancePayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both advance payment buttons open the same screen with the whole student map.
                Intent intent = new Intent(FeeSettlementAdvanceActivity.this, AdvancePaymentActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("SELECTED_STUDENT", mSingleStudent);
                startActivity(intent);
            }
        });

        btnAdvancePayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FeeSettlementAdvanceActivity.this, AdvancePaymentActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("SELECTED_STUDENT", mSingleStudent);
                startActivity(intent);
            }
        });

        btnFeeCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FeeSettlementAdvanceActivity.this, FeeCardActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("SELECTED_STUDENT", mSingleStudent);
                startActivity(intent);
            }
        });

        btnPaymentHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same behaviour as btnCheckPaymentHistory.
                String ENROLLMENT_NO = mSingleStudent.get(ApiGetStudentFeeDetails.KEY_student_enrollment_no);
                Intent intent = new Intent(FeeSettlementAdvanceActivity.this, PaymentHistoryActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("STUDENT_ID", ENROLLMENT_NO);
                startActivity(intent);
            }
        });

        AdsUtils adsUtils = new AdsUtils();
        adsUtils.LoadBannerAds(this, 1, 1);


    }


    /**
     * Builds a fresh bottom sheet on every tap and stores it in dialog, which
     * feeSettlementTaskLoader dismisses on success. The amount label is set once from the
     * adapter's static total, so checkbox changes made after the sheet opens show only after
     * reopening it.
     */
    private void BottomSheetDialogAlert() {
        dialog = new BottomSheetDialog(FeeSettlementAdvanceActivity.this);
        View view = View.inflate(getApplicationContext(), R.layout.bottomsheet_confirmation_fee_settlement, null);
        Button btnDone = view.findViewById(R.id.btn_done_bottom_sheet_fee_collection_confirmation);
        Button btnClose = view.findViewById(R.id.btn_close_bottom_sheet_fee_collection_confirmation);
        TextView tvAmount = view.findViewById(R.id.tv_payable_amount_bottom_sheet_fee_collection_confirmation);
        tvAmount.setText(getResources().getString(R.string.Rs) + RvAdapterFeeSettlement.netSettlemount);

        dialog.setContentView(view);
        dialog.show();

        // The sheet stays open while the request runs (it is closed on success), and each tap
        // starts another settlement task.
        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SettleFee();
            }
        });

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Checks connectivity first. When offline it shows an indefinite snackbar whose RETRY runs
     * this same check again instead of starting the task directly.
     */
    private void SettleFee() {
        if (connectionDetector.isConnectingToInternet()) {
            new feeSettlementTaskLoader().execute();
        } else {
            // Dismissing the previous snackbar keeps at most one on screen.
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SettleFee();
                }
            });
            View sbView = snackbar.getView();
            TextView tv = sbView.findViewById(R.id.snackbar_text);
            tv.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));

            shakeAnimation(sbView);
            snackbar.show();
        }
    }

    /**
     * Binds every view field; it must run before onCreate sets button text or attaches listeners.
     */
    private void FindView() {
        rlParent = (RelativeLayout) findViewById(R.id.rl_parent_feeactivity);
        tvEnrollmentNo = (TextView) findViewById(R.id.tv_enrollment_no_feeactivity);
        ivProfile = (ImageView) findViewById(R.id.iv_profile_pic_feeactivity);
        tvStudentName = (TextView) findViewById(R.id.tv_student_name_feeactivity);
        tvFatherName = (TextView) findViewById(R.id.tv_father_name_feeactivity);
        tvBoard = (TextView) findViewById(R.id.tv_board_feeactivity);
        tvMedium = (TextView) findViewById(R.id.tv_medium_feeactivity);
        tvClassName = (TextView) findViewById(R.id.tv_class_section_feeactivity);
        tvRollNo = (TextView) findViewById(R.id.tv_rollno_feeactivity);
        llRecipient = (LinearLayout) findViewById(R.id.ll_recipient_feeactivity);

        rvDueFee = (RecyclerView) findViewById(R.id.rv_due_fee_feeactivity);
        // Assigning the static field here lets a newer instance replace an older one's reference,
        // which the check in onDestroy relies on.
        tvNetPayableAmount = (TextView) findViewById(R.id.tv_net_payable_amount_feeactivity);
        btnSettleNow = (Button) findViewById(R.id.btn_settle_now_feeactivity);
        btnMakeAdvancePayment = (Button) findViewById(R.id.btn_make_advance_payment_feeactivity);
        btnCheckPaymentHistory = (Button) findViewById(R.id.btn_check_payment_history_feeactivity);
        btnFeeCard = (Button) findViewById(R.id.btn_feecard_feeactivity);
        btnPaymentHistory = (Button) findViewById(R.id.btn_payment_history_feeactivity);
        btnAdvancePayment = (Button) findViewById(R.id.btn_advance_payment_feeactivity);
        llCollectNow = (LinearLayout) findViewById(R.id.ll_collect_now_feeactivity);
        llNoDues = (LinearLayout) findViewById(R.id.ll_nodues_feeactivity);
        llSelectStudent = findViewById(R.id.ll_select_student_fee_settlement_advance);
        llSelectClass = findViewById(R.id.ll_select_class_fee_settlement_advance);
    }

    /**
     * Same connectivity gate as SettleFee; RETRY keeps the original intent, so the search repeats
     * with the same extras.
     */
    private void searchStudent(Intent intent) {
        if (connectionDetector.isConnectingToInternet()) {
            new studentSearchTaskLoader(intent).execute();
        } else {
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    searchStudent(intent);
                }
            });
            View sbView = snackbar.getView();
            TextView tv = sbView.findViewById(R.id.snackbar_text);
            tv.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));

            shakeAnimation(sbView);
            snackbar.show();
        }
    }

    /**
     * Loads the fee card for the student named in the intent. Extras are read in onPreExecute on
     * the main thread, the network call runs in doInBackground, and the header and due list are
     * drawn in onPostExecute.
     */
    private class studentSearchTaskLoader extends AsyncTask<String, String, String> {
        Intent intent;

        public studentSearchTaskLoader(Intent intent) {
            this.intent = intent;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog.setMessage("Searching for student...");
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(false);
            progressDialog.show();

            // A SELECTED_STUDENT map supplies both the ids and the header data; if ENROLLMENT_NO
            // is also present, its extras overwrite the three ids taken from the map.
            if (intent.hasExtra("SELECTED_STUDENT")) {
                HashMap<String, String> student = (HashMap<String, String>) intent.getSerializableExtra("SELECTED_STUDENT");
                ENROLLMENT_NO = student.get(ApiSearchStudentDetails.KEY_student_enrollment_no);
                SESSION_ID = student.get(ApiSearchStudentDetails.KEY_session_id);
                SESSION_NAME = student.get(ApiSearchStudentDetails.KEY_session_name);
                mSingleStudent = student;
            }
            // This path sets only the ids. mSingleStudent keeps its earlier static value, and that
            // value decides whether onPostExecute shows a header.
            if (intent.hasExtra("ENROLLMENT_NO")) {
                ENROLLMENT_NO = intent.getStringExtra("ENROLLMENT_NO");
                SESSION_ID = intent.getStringExtra("SESSION_ID");
                SESSION_NAME = intent.getStringExtra("SESSION_NAME");
            }


            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... params) {
            ApiGetStudentFeeCard api = new ApiGetStudentFeeCard(FeeSettlementAdvanceActivity.this);
            // Clearing first means a JSONException leaves an empty fee card, which getDueFee
            // passes through empty and getFeeDetails shows as the no-dues panel.
            mFeeDetails.clear();
            try {
                mFeeDetails = api.getFeeCard(ENROLLMENT_NO, SESSION_ID, SCHOOL_CODE);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The result is not used; the fee card is handed over through mFeeDetails.
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            progressDialog.dismiss();
            // A missing or empty student map hides the whole recipient panel instead of drawing an
            // empty header.
            if (mSingleStudent != null && !mSingleStudent.isEmpty()) {
                showStudentDetails();
            } else {
                llRecipient.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A timed, LENGTH_LONG version of the offline snackbar, with no retry action.
     */
    private void showAlertMsg(String msg) {
        if (snackbar != null) {
            snackbar.dismiss();
        }
        snackbar = Snackbar.make(rlParent, msg, Snackbar.LENGTH_LONG);
        View sbView = snackbar.getView();
        TextView tv = sbView.findViewById(R.id.snackbar_text);
        tv.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
        snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        shakeAnimation(sbView);
        snackbar.show();
    }

    private void shakeAnimation(View v) {
        // Each number is a translationX in pixels, visited in order at evenly spaced times over
        // mDuration, so the view swings between -25 and 25 before ending back at 0.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(v, "translationX", 0, 0.1f, -25, 0.26f, 25, 0.42f, -25, 0.58f, 25, 0.74f, -25, 0.9f, 1, 0);
        objectAnimator.setDuration(mDuration);
        objectAnimator.start();
    }

    /**
     * Fills the header from mSingleStudent and then builds the due list. The class field holds a
     * JSON array string and only its first entry is used, so it must parse to at least one entry
     * because get(0) is called unconditionally.
     */
    private void showStudentDetails() {
        HashMap<String, String> user = mSingleStudent;
        tvEnrollmentNo.setText(user.get(ApiFindStudent.KEY_student_enrollment_no));
        tvStudentName.setText(user.get(ApiFindStudent.KEY_stu_name));
        // Gender picks the prefix: Male gives S/O, Female gives D/O, and any other value shows the
        // father's name with no prefix.
        if (user.get(ApiFindStudent.KEY_gender).equalsIgnoreCase(TAG_MALE)) {
            tvFatherName.setText("S/O: " + user.get(ApiFindStudent.KEY_father_name));
        } else if (user.get(ApiFindStudent.KEY_gender).equalsIgnoreCase(TAG_FEMALE)) {
            tvFatherName.setText("D/O: " + user.get(ApiFindStudent.KEY_father_name));
        } else {
            tvFatherName.setText(user.get(ApiFindStudent.KEY_father_name));
        }
        String str_class = user.get(ApiFindStudent.KEY_class);
        ArrayList<HashMap<String, String>> mClassList = new ArrayList<>();
        try {
            mClassList = functions.getArrayFromString(str_class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Also refreshes the static CLASS_ID and SECTION_ID; feeSettlementTaskLoader recomputes
        // them the same way before submitting.
        CLASS_ID = mClassList.get(0).get(ApiSearchStudentDetails.KEY_class_id);
        SECTION_ID = mClassList.get(0).get(ApiSearchStudentDetails.KEY_section_id);
        tvMedium.setText("Medium :" + mClassList.get(0).get(ApiFindStudent.KEY_medium_name));
        tvBoard.setText("Board :" + mClassList.get(0).get(ApiFindStudent.KEY_board_name));
        tvRollNo.setText(mClassList.get(0).get(ApiFindStudent.KEY_student_roll_no));
        // An absent section arrives as the literal text null, so it is compared as a string. With
        // class 5 and section A the label reads 5:A; with no section it reads Class:5.
        if (!"null".equals(mClassList.get(0).get(ApiFindStudent.KEY_section_name))) {
            tvClassName.setText(mClassList.get(0).get(ApiFindStudent.KEY_class_name) + ":" + mClassList.get(0).get(ApiFindStudent.KEY_section_name));
        } else {
            tvClassName.setText("Class:" + mClassList.get(0).get(ApiFindStudent.KEY_class_name));
        }

        final String imageUrl = user.get(ApiFindStudent.KEY_student_img_path);
        // Scales the image to 140 by 140 px and shows the placeholder while it loads; both
        // callbacks are empty, so a failed load is not reported.
        Picasso.with(getApplicationContext()).load(imageUrl)
                .resize(140, 140)
                .placeholder(R.drawable.attendence)
                .into(ivProfile, new Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError() {
                    }
                });
        llRecipient.setVisibility(View.VISIBLE);
        // Called last, so the due list is built only once a student header is shown.
        getFeeDetails();
    }

    /**
     * Switches between the due list with its collect-now panel and the no-dues panel. Each call
     * creates a new adapter and publishes it through the static field.
     */
    private void getFeeDetails() {
        ArrayList<HashMap<String, String>> dueFee = new ArrayList<>();
        dueFee = getDueFee(mFeeDetails);

        if (!dueFee.isEmpty()) {
            rvAdapterFeeSettlement = new RvAdapterFeeSettlement(FeeSettlementAdvanceActivity.this, dueFee);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
            rvDueFee.setLayoutManager(mLayoutManager);
            rvDueFee.setItemAnimator(new DefaultItemAnimator());
            rvDueFee.setNestedScrollingEnabled(false);
            rvDueFee.setAdapter(rvAdapterFeeSettlement);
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
     * removing payed fee and keeping only due fee in recipient object
     */
    private ArrayList<HashMap<String, String>> getDueFee(ArrayList<HashMap<String, String>> mStudentList) {
        // Walks the fee card from the end, so removing entry i never shifts an entry not yet
        // visited. For each entry it parses the applicable fee JSON, drops items that are neither
        // Due nor Not Paid, and writes the rest back as JSON; an entry with nothing owed is
        // removed. The list passed in is modified and returned.
        ArrayList<HashMap<String, String>> mFeeList2 = new ArrayList<>();
        ArrayList<HashMap<String, String>> mFeeList = new ArrayList<>();
        for (int i = mStudentList.size() - 1; i >= 0; i--) {
            boolean change = false;
            // Clearing here means that if this entry's JSON fails to parse, the list is empty,
            // change stays false and the entry is left as it was.
            mFeeList.clear();

            String strFee = mStudentList.get(i).get(ApiSearchStudentDetails.KEY_applicable_fee);
            try {
                mFeeList = functions.getArrayFromString(strFee);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            mFeeList2.clear();
            // Example: items Paid, Due and Not Paid set change to true and write back two items.
            // All Paid removes the entry. All Due leaves change false and keeps the original
            // string untouched.
            for (int j = mFeeList.size() - 1; j >= 0; j--) {

                if (!mFeeList.get(j).get(ApiSearchStudentDetails.KEY_payment_status).equalsIgnoreCase(TAG_DUE)
                        && !mFeeList.get(j).get(ApiSearchStudentDetails.KEY_payment_status).equalsIgnoreCase(TAG_NOT_PAID)
                ) {
                    change = true;
                    mFeeList.remove(j);
                }
            }

            if (change) {
                if (mFeeList.size() != 0) {
                    Gson gson = new Gson();
                    String json = gson.toJson(mFeeList);
                    mStudentList.get(i).put(ApiSearchStudentDetails.KEY_applicable_fee, json);
                } else {
                    mStudentList.remove(i);
                }
            }
        }
        return mStudentList;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.cms_main, menu);

        // The new-registration item uses a custom action view, so its clicks are handled on that
        // view rather than in onOptionsItemSelected.
        MenuItem item = menu.findItem(R.id.action_new_registration);
        View view = item.getActionView();
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FeeSettlementAdvanceActivity.this, NewRegistrationActivity.class);
                startActivity(intent);
            }
        });
        tv_new_registration_count = (TextView) view.findViewById(R.id.tv_new_registration_count);
        // The badge shows the application-wide count as it stands when the menu is created; this
        // code does not refresh it afterwards.
        tv_new_registration_count.setText(String.valueOf(MyApplication.new_registration_count));
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Up mirrors the Back key handling in onKeyDown.
        if (id == android.R.id.home) {
            // Returning to the fee collection screen passes the current student so that screen
            // opens on it.
            if (REF_PAGE != null && REF_PAGE.equalsIgnoreCase(TAG_FEE_COLLECTION)) {
                Intent intent = new Intent(FeeSettlementAdvanceActivity.this, FeeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("SELECTED_STUDENT", mSingleStudent);
                startActivity(intent);
            } else {
                finish();
            }
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Another instance may already have replaced the static reference in FindView; clearing
        // only a view this instance owns leaves the newer one in place.
        if (tvNetPayableAmount == findViewById(R.id.tv_net_payable_amount_feeactivity)) {
            tvNetPayableAmount = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;
        // Back is always consumed here; other keys fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (REF_PAGE != null && REF_PAGE.equalsIgnoreCase(TAG_FEE_COLLECTION)) {
                Intent intent = new Intent(FeeSettlementAdvanceActivity.this, FeeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("SELECTED_STUDENT", mSingleStudent);
                startActivity(intent);
            } else {
                finish();
            }

            handled = true;
        } else {
            return super.onKeyDown(keyCode, event);
        }

        return handled;
    }


    /**
     * Submits the checked due items. onPreExecute gathers ids and selection from the UI and the
     * static adapter state on the main thread, doInBackground calls the settle or request API by
     * login type, and onPostExecute reports the outcome.
     */
    private class feeSettlementTaskLoader extends AsyncTask<String, String, String> {
        /**
         * Stays null when the API call throws, which onPostExecute treats as failure.
         */
        Boolean submit_status;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog.setMessage("processing...");
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(false);
            progressDialog.show();

            // Recomputed from mSingleStudent so the class and section sent always match the map
            // being settled.
            String str_class = mSingleStudent.get(ApiFindStudent.KEY_class);
            ArrayList<HashMap<String, String>> mClassList = new ArrayList<>();
            try {
                mClassList = functions.getArrayFromString(str_class);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            CLASS_ID = mClassList.get(0).get(ApiSearchStudentDetails.KEY_class_id);
            SECTION_ID = mClassList.get(0).get(ApiSearchStudentDetails.KEY_section_id);

            // Without a logged-in staff session, STAFF_ID keeps its previous value, which starts
            // empty.
            if (sessionManager.isStaffLoggedIn()) {
                HashMap<String, String> user = new HashMap<String, String>();
                user = sessionManager.getStaffDetails();
                STAFF_ID = user.get(SessionManager.KEY_staff_id);
            }

            //preparing selected fee to be paid
            ArrayList<HashMap<String, String>> mDueFee = new ArrayList<>();
            // Only rows whose isChecked value is true by Boolean.valueOf are sent; a missing or
            // any other value counts as unchecked. Example: rows flagged true, false and absent
            // send only the first.
            for (int i = 0; i < RvAdapterFeeSettlement.mDataList.size(); i++) {
                if (Boolean.valueOf(RvAdapterFeeSettlement.mDataList.get(i).get("isChecked"))) {
                    mDueFee.add(RvAdapterFeeSettlement.mDataList.get(i));
                }
            }
            Gson gson = new Gson();
            STR_FEE_DETAILS = gson.toJson(mDueFee);

            // The amount is the adapter's running total, taken as is rather than summed from the
            // checked rows.
            AMOUNT = String.valueOf(RvAdapterFeeSettlement.netSettlemount);

            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... params) {
            HashMap<String, String> user = sessionManager.getStaffDetails();
            String LOGIN_TYPE = user.get(SessionManager.KEY_login_type);

            // Must match the label chosen in onCreate: admins settle at once, and other logins
            // file a request.
            if (LOGIN_TYPE.equalsIgnoreCase(Config.LOGIN_TYPE_ADMIN)) {
                ApiSettleFee api = new ApiSettleFee(FeeSettlementAdvanceActivity.this);
                try {
                    submit_status = api.settleFee(ENROLLMENT_NO, CLASS_ID, SECTION_ID, SESSION_ID, STAFF_ID, STR_FEE_DETAILS, REMARK, AMOUNT, SCHOOL_CODE);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } else {
                ApiAddFeeSettlementRequest api = new ApiAddFeeSettlementRequest(FeeSettlementAdvanceActivity.this);
                try {
                    submit_status = api.addFeeSettlementRequest(ENROLLMENT_NO, CLASS_ID, SECTION_ID, SESSION_ID, STAFF_ID, STR_FEE_DETAILS, REMARK, AMOUNT, SCHOOL_CODE);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            progressDialog.dismiss();
            // On success the sheet is closed, and the shared total is reset to 0 so the old amount
            // is not carried over. The activity is then started again with the same student, which
            // reruns the search and lists only what is still due.
            if (submit_status != null && submit_status) {
                Toast.makeText(FeeSettlementAdvanceActivity.this, "Submitted Successfully", Toast.LENGTH_LONG).show();
                dialog.dismiss();
                RvAdapterFeeSettlement.netSettlemount = 0;
                Intent intent = new Intent(FeeSettlementAdvanceActivity.this, FeeSettlementAdvanceActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("SELECTED_STUDENT", mSingleStudent);
                FeeSettlementAdvanceActivity.this.startActivity(intent);
            } else {
                Toast.makeText(FeeSettlementAdvanceActivity.this, "Something wrong !!!", Toast.LENGTH_LONG).show();
            }
        }
    }

}
