/*
 * Collects fees for one student. onCreate resolves the student and session through readStudent,
 * and studentFeeDetailsGetterTaskLoader then fetches the fee record into mSingleStudent.
 * showStudentDetails fills the profile, builds the due list through getFeeDetails and getDueFee,
 * and sums unpaid old dues through getOldDue. Collect Now opens BottomSheetDialogAlert for payment
 * mode, date and remark, and feeSubmissionTaskLoader then posts the checked months and opens
 * PaymentStatusActivity. The buttons that forward mSingleStudent.get(0) need a completed load,
 * because the list is empty until then.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import talrebex.RvAdapterFeeDetails;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.admin.FeeSettlementAdvanceActivity;
import com.belveria.apps.codegenius.pizero_eduok.admin.OldDueCollectionActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;

import org.json.JSONException;

import utils.AdsUtils;

import ralrania.ApiGetClassStudentOldDuelist;
import ralrania.ApiGetCurrentSessionDetails;

import calvora.ApiFindStudent;
import calvora.ApiGetStudentFeeDetails;
import calvora.ApiSearchStudentDetails;
import calvora.ApiSubmitFee;

/**
 * Fee collection for one student: the student is picked here (SelectSingleRecipientActivity) or
 * handed in as SELECTED_STUDENT, or as ENROLLMENT_NO with SESSION_ID and SESSION_NAME. Its due
 * months are listed with RvAdapterFeeDetails, and the checked ones are collected with
 * submitFeeDetails.php. The student's ids stay in the static fields for the fee screens opened
 * from here.
 */
public class FeeActivity extends AppCompatActivity {
    /**
     * Static so code outside this activity can reach the total view; FindView sets it and
     * onDestroy clears it only while it still points at this instance's view.
     */
    public static TextView tvNetPayableAmount;
    /**
     * Rebuilt on each load by getFeeDetails; getCheckedDue and the bottom sheet read the adapter's
     * static mDataList and netPayableAmount rather than this instance.
     */
    public static RvAdapterFeeDetails rvAdapterFeeDetails;
    /**
     * Static, so they keep the last student's values across FeeActivity instances until
     * readStudent (enrollment and session) or showStudentDetails (class and section) overwrites
     * them; feeSubmissionTaskLoader and the payment-history button read them.
     */
    public static String ENROLLMENT_NO, SESSION_ID, SESSION_NAME, CLASS_ID, SECTION_ID;

    RelativeLayout rlParent;
    TextView tvEnrollmentNo, tvStudentName, tvFatherName, tvBoard, tvMedium, tvClassName, tvRollNo, tvOldDue;
    ImageView ivProfile;
    LinearLayout llRecipient, llCollectNow, llNoDues, llOldDue, llSelectStudent;
    RecyclerView rvDueFee;
    Button btnCollectNow, btnOtherAmount, btnCheckPaymentHistory, btnFeeCard, btnAdvancePayment, btnSettleNow;

    ConnectionDetector connectionDetector;
    SessionManager sessionManager;
    CustomProgressLoader customProgressLoader;
    Functions functions;
    Snackbar snackbar;
    BottomSheetDialog dialog;
    /**
     * Length in milliseconds of the shake that styleAndShow plays on every snackbar.
     */
    protected long mDuration = 700;

    /**
     * Reassigned, not only refilled, by the background fetch; element 0 is the student map that
     * every forwarding button and the status screen receive.
     */
    ArrayList<HashMap<String, String>> mSingleStudent = new ArrayList<>();
    /**
     * PAYMENT_MODE starts as CASH and is overwritten from the radio buttons when Done is pressed;
     * TRANSACTION_SMS is built just before submission.
     */
    String SCHOOL_CODE, STAFF_ID, STUDENT_NAME, CLASS_NAME, SECTION_NAME, PAYMENT_MODE = "CASH", TRANSACTION_SMS;
    /**
     * Matched case-insensitively: the first two against the student's gender, the last two against
     * each fee's payment status.
     */
    String TAG_MALE = "Male", TAG_FEMALE = "Female", TAG_DUE = "Due", TAG_NOT_PAID = "Not Paid";

    /**
     * Wires the screen. Fee details are fetched only when the intent already names a student;
     * otherwise the details panel stays hidden until one is picked through llSelectStudent.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fee);

        connectionDetector = new ConnectionDetector(getApplicationContext());
        sessionManager = new SessionManager(getApplicationContext());
        customProgressLoader = new CustomProgressLoader(this);
        functions = new Functions(getApplicationContext());
        FindView();

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Intent intent = getIntent();
        // Either extra is enough: readStudent must fill ENROLLMENT_NO and SESSION_ID before the
        // fetch, which sends both.
        if (intent.hasExtra("SELECTED_STUDENT") || intent.hasExtra("ENROLLMENT_NO")) {
            readStudent(intent);
            getStudentFeeDetails();
        } else {
            llRecipient.setVisibility(View.GONE);
        }

        llSelectStudent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FeeActivity.this, SelectSingleRecipientActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("REF_PAGE", "FEE");
                startActivity(intent);
            }
        });

        btnCollectNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getCheckedDue scans the adapter's month maps, so with nothing ticked the user
                // gets a snackbar instead of the confirmation sheet.
                if (getCheckedDue().isEmpty()) {
                    showAlertMsg("No Fee Selected!!");
                } else {
                    BottomSheetDialogAlert();
                }
            }
        });

        btnOtherAmount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FeeActivity.this, FeeOtherAmountActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                // Passes the whole due list, checked or not, plus the current net payable total as
                // text, rather than only the ticked months.
                intent.putExtra("SELECTED_STUDENT", mSingleStudent.get(0));
                intent.putExtra("SELECTED_DUE", RvAdapterFeeDetails.mDataList);
                intent.putExtra("REF_PAGE", "FEE");
                intent.putExtra("AMOUNT", String.valueOf(RvAdapterFeeDetails.netPayableAmount));
                startActivity(intent);
            }
        });

        btnCheckPaymentHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FeeActivity.this, PaymentHistoryActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // The enrollment number doubles as STUDENT_ID for the history screen.
                intent.putExtra("STUDENT_ID", ENROLLMENT_NO);
                intent.putExtra("SESSION_ID", SESSION_ID);
                intent.putExtra("SESSION_NAME", SESSION_NAME);
                startActivity(intent);
            }
        });

        btnFeeCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startWithStudent(FeeCardActivity.class, null);
            }
        });

        btnAdvancePayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startWithStudent(AdvancePaymentActivity.class, null);
            }
        });

        btnSettleNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The settlement screen gets REF_PAGE FEE_COLLECTION and the old-due screen gets
                // FEE, while the fee-card and advance screens get no REF_PAGE at all.
                startWithStudent(FeeSettlementAdvanceActivity.class, "FEE_COLLECTION");
            }
        });

        llOldDue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startWithStudent(OldDueCollectionActivity.class, "FEE");
            }
        });

        new AdsUtils().LoadBannerAds(this, 1, 1);
    }

    /**
     * Binds every view this class touches, so it has to run before any listener or loader uses
     * them; it also sets the static tvNetPayableAmount.
     */
    private void FindView() {
        rlParent = findViewById(R.id.rl_parent_feeactivity);
        llSelectStudent = findViewById(R.id.ll_select_student_feeactivity);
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
        llCollectNow = findViewById(R.id.ll_collect_now_feeactivity);
        llNoDues = findViewById(R.id.ll_nodues_feeactivity);
        btnCollectNow = findViewById(R.id.btn_collect_now_feeactivity);
        btnOtherAmount = findViewById(R.id.btn_other_amount_feeactivity);
        btnCheckPaymentHistory = findViewById(R.id.btn_check_payment_history_feeactivity);
        btnFeeCard = findViewById(R.id.btn_feecard_feeactivity);
        btnAdvancePayment = findViewById(R.id.btn_advance_payment_feeactivity);
        btnSettleNow = findViewById(R.id.btn_settle_now_feeactivity);
        llOldDue = findViewById(R.id.ll_old_due_feeactivity);
        tvOldDue = findViewById(R.id.tv_old_due_feeactivity);
    }

    /**
     * The student's enrollment number and session: from the picked student's map (its own
     * session_id, else the one of its class entry), or from the ENROLLMENT_NO extras. Without a
     * session the current one is used.
     */
    private void readStudent(Intent intent) {
        if (intent.hasExtra("SELECTED_STUDENT")) {
            // Unchecked cast: the extra is expected to be the String-to-String map that the search
            // screens put under this key.
            HashMap<String, String> student = (HashMap<String, String>) intent.getSerializableExtra("SELECTED_STUDENT");
            ENROLLMENT_NO = student.get(ApiSearchStudentDetails.KEY_student_enrollment_no);
            SESSION_ID = student.get(ApiSearchStudentDetails.KEY_session_id);
            SESSION_NAME = student.get(ApiSearchStudentDetails.KEY_session_name);
            // The search result may lack a session of its own; the first entry of its class JSON
            // array is tried next.
            if (SESSION_ID == null) {
                try {
                    HashMap<String, String> studentClass = functions.getArrayFromString(student.get(ApiFindStudent.KEY_class)).get(0);
                    SESSION_ID = studentClass.get(ApiSearchStudentDetails.KEY_session_id);
                    SESSION_NAME = studentClass.get(ApiSearchStudentDetails.KEY_session_name);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            ENROLLMENT_NO = intent.getStringExtra("ENROLLMENT_NO");
            // Without a SESSION_ID extra, the static value is left as it is and the null check
            // below decides whether it gets replaced.
            if (intent.hasExtra("SESSION_ID")) {
                SESSION_ID = intent.getStringExtra("SESSION_ID");
                SESSION_NAME = intent.getStringExtra("SESSION_NAME");
            }
        }
        // Last fallback: the first entry of the current session stored by SessionManager as JSON.
        // If that also fails to parse, the session stays null.
        if (SESSION_ID == null) {
            try {
                HashMap<String, String> session = functions.getArrayFromString(sessionManager.getCurrentSession()).get(0);
                SESSION_ID = session.get(ApiGetCurrentSessionDetails.KEY_session_id);
                SESSION_NAME = session.get(ApiGetCurrentSessionDetails.KEY_session_name);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Opens screen with the loaded student map (mSingleStudent must not be empty) and adds
     * REF_PAGE only when refPage is not null.
     */
    private void startWithStudent(Class<?> screen, String refPage) {
        Intent intent = new Intent(FeeActivity.this, screen);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("SELECTED_STUDENT", mSingleStudent.get(0));
        if (refPage != null) {
            intent.putExtra("REF_PAGE", refPage);
        }
        startActivity(intent);
    }

    private void getStudentFeeDetails() {
        // Offline, an indefinite snackbar offers RETRY, which re-enters this method; any earlier
        // snackbar is dismissed first so only one stays on screen.
        if (connectionDetector.isConnectingToInternet()) {
            new studentFeeDetailsGetterTaskLoader().execute();
        } else {
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE).setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getStudentFeeDetails();
                }
            });
            styleAndShow(snackbar);
        }
    }

    private class studentFeeDetailsGetterTaskLoader extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Non-cancelable loader, so the user cannot act on stale data while the fetch runs;
            // the school code is read here, on the UI thread, before the background work.
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... strings) {
            // Cleared before the call, so a JSONException leaves an empty list and onPostExecute
            // hides the panel.
            mSingleStudent.clear();
            try {
                mSingleStudent = new ApiGetStudentFeeDetails(FeeActivity.this).getStudentFeeDetails(ENROLLMENT_NO, "", SESSION_ID, SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();
            // A null or empty result hides the details panel instead of showing a student that is
            // not there.
            if (mSingleStudent == null || mSingleStudent.isEmpty()) {
                llRecipient.setVisibility(View.GONE);
            } else {
                showStudentDetails();
            }
        }
    }

    private void showStudentDetails() {
        // Only the first record is shown; the enrollment, name and gender come from it directly.
        HashMap<String, String> student = mSingleStudent.get(0);
        STUDENT_NAME = student.get(ApiFindStudent.KEY_stu_name);
        tvEnrollmentNo.setText(student.get(ApiFindStudent.KEY_student_enrollment_no));
        tvStudentName.setText(STUDENT_NAME);
        // Gender picks the prefix, for example "S/O: " for Male and "D/O: " for Female; any other
        // or missing value shows the father's name bare.
        if (TAG_MALE.equalsIgnoreCase(student.get(ApiFindStudent.KEY_gender))) {
            tvFatherName.setText("S/O: " + student.get(ApiFindStudent.KEY_father_name));
        } else if (TAG_FEMALE.equalsIgnoreCase(student.get(ApiFindStudent.KEY_gender))) {
            tvFatherName.setText("D/O: " + student.get(ApiFindStudent.KEY_father_name));
        } else {
            tvFatherName.setText(student.get(ApiFindStudent.KEY_father_name));
        }
        // The photo is scaled to 140 by 140 pixels, with the student icon shown while it loads or
        // if it fails.
        Picasso.with(getApplicationContext()).load(student.get(ApiFindStudent.KEY_student_img_path))
                .resize(140, 140).placeholder(R.drawable.icons_students_100_white).into(ivProfile);

        try {
            // The first class entry supplies the static CLASS_ID and SECTION_ID that the fee
            // submission sends.
            HashMap<String, String> studentClass = functions.getArrayFromString(student.get(ApiFindStudent.KEY_class)).get(0);
            CLASS_ID = studentClass.get(ApiSearchStudentDetails.KEY_class_id);
            SECTION_ID = studentClass.get(ApiSearchStudentDetails.KEY_section_id);
            CLASS_NAME = studentClass.get(ApiFindStudent.KEY_class_name);
            SECTION_NAME = studentClass.get(ApiFindStudent.KEY_section_name);
            tvMedium.setText("Medium :" + studentClass.get(ApiFindStudent.KEY_medium_name));
            tvBoard.setText("Board :" + studentClass.get(ApiFindStudent.KEY_board_name));
            tvRollNo.setText(studentClass.get(ApiFindStudent.KEY_student_roll_no));
            // The literal string "null" counts as no section, so class X with section A shows
            // "X:A", and class X without one shows "Class:X".
            if (SECTION_NAME != null && !"null".equals(SECTION_NAME)) {
                tvClassName.setText(CLASS_NAME + ":" + SECTION_NAME);
            } else {
                tvClassName.setText("Class:" + CLASS_NAME);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Shown even if the class JSON failed to parse; the fee list and old dues are still worked
        // out from the student map.
        llRecipient.setVisibility(View.VISIBLE);
        getFeeDetails(student);
        getOldDue(student);
    }

    private void getFeeDetails(HashMap<String, String> student) {
        ArrayList<HashMap<String, String>> mDueList = new ArrayList<>();
        try {
            // If the fee JSON fails to parse, the empty list stands, and the screen shows the
            // no-dues panel.
            mDueList = getDueFee(functions.getArrayFromString(student.get(ApiSearchStudentDetails.KEY_fee_details)));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (!mDueList.isEmpty()) {
            // A new adapter replaces the static one on every load, so getCheckedDue and the totals
            // always refer to the student on screen.
            rvAdapterFeeDetails = new RvAdapterFeeDetails(FeeActivity.this, mDueList);
            rvDueFee.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
            rvDueFee.setItemAnimator(new DefaultItemAnimator());
            // Nested scrolling is off so the list scrolls with its parent layout rather than on
            // its own.
            rvDueFee.setNestedScrollingEnabled(false);
            rvDueFee.setAdapter(rvAdapterFeeDetails);
            rvDueFee.setVisibility(View.VISIBLE);
            llCollectNow.setVisibility(View.VISIBLE);
            llNoDues.setVisibility(View.GONE);
        } else {
            rvDueFee.setVisibility(View.GONE);
            llCollectNow.setVisibility(View.GONE);
            llNoDues.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Keeps the fees that are "Due" or "Not Paid" in each month, and the months that keep any.
     */
    private ArrayList<HashMap<String, String>> getDueFee(ArrayList<HashMap<String, String>> mFeeList) throws JSONException {
        // Example: a month whose fees are Paid, Due and Not Paid keeps the last two, while a month
        // with only Paid fees is dropped entirely.
        ArrayList<HashMap<String, String>> mDueList = new ArrayList<>();
        for (HashMap<String, String> month : mFeeList) {
            ArrayList<HashMap<String, String>> mDueFee = new ArrayList<>();
            for (HashMap<String, String> fee : functions.getArrayFromString(month.get(ApiSearchStudentDetails.KEY_applicable_fee))) {
                String status = fee.get(ApiSearchStudentDetails.KEY_payment_status);
                // A null status matches neither tag, so such a fee is left out.
                if (TAG_DUE.equalsIgnoreCase(status) || TAG_NOT_PAID.equalsIgnoreCase(status)) {
                    mDueFee.add(fee);
                }
            }
            if (!mDueFee.isEmpty()) {
                // Writes the filtered fees back into the month map as JSON, so both the adapter
                // and the submitted feeDetails carry only the unpaid fees.
                month.put(ApiSearchStudentDetails.KEY_applicable_fee, new Gson().toJson(mDueFee));
                mDueList.add(month);
            }
        }
        return mDueList;
    }

    private void getOldDue(HashMap<String, String> student) {
        // Sums over all old-due entries. For example, amounts 500 and 300 with payments 200 and
        // 300 give 800 against 500, and the screen shows "Old Due: Rs 300.0".
        float amount = 0, paid = 0;
        try {
            for (HashMap<String, String> due : functions.getArrayFromString(student.get(ApiSearchStudentDetails.KEY_old_due))) {
                amount += Float.parseFloat(due.get(ApiGetClassStudentOldDuelist.KEY_amount));
                paid += Float.parseFloat(due.get(ApiGetClassStudentOldDuelist.KEY_amount_paid));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Only a positive balance shows the old-due row; a fully paid or overpaid balance hides
        // it.
        if (amount > paid) {
            tvOldDue.setText("Old Due: Rs " + (amount - paid));
            llOldDue.setVisibility(View.VISIBLE);
        } else {
            llOldDue.setVisibility(View.GONE);
        }
    }

    private ArrayList<HashMap<String, String>> getCheckedDue() {
        ArrayList<HashMap<String, String>> mCheckedDue = new ArrayList<>();
        for (HashMap<String, String> month : RvAdapterFeeDetails.mDataList) {
            // Each month map carries its tick as the text "isChecked"; Boolean.valueOf is true
            // only for "true" in any case, so a missing key counts as unticked.
            if (Boolean.valueOf(month.get("isChecked"))) {
                mCheckedDue.add(month);
            }
        }
        return mCheckedDue;
    }

    /**
     * Confirmation sheet: the total shown is the adapter's netPayableAmount, cash is preselected,
     * and the date starts today.
     */
    private void BottomSheetDialogAlert() {
        dialog = new BottomSheetDialog(this, R.style.AppBottomSheetDialogTheme);
        View sheetView = View.inflate(getApplicationContext(), R.layout.bottomsheet_confirmation_fee_collection, null);
        TextView tvPayableAmount = sheetView.findViewById(R.id.tv_payable_amount_bottom_sheet_fee_collection_confirmation);
        TextView tvTransactionDate = sheetView.findViewById(R.id.tv_transaction_date);
        final RadioButton rbPayInCash = sheetView.findViewById(R.id.rb_pay_in_cash);
        final RadioButton rbPayByCheque = sheetView.findViewById(R.id.rb_pay_by_cheque);
        final RadioButton rbPayOnline = sheetView.findViewById(R.id.rb_pay_online);
        final EditText edtTransactionRemark = sheetView.findViewById(R.id.edt_transaction_remark);
        Button btnDone = sheetView.findViewById(R.id.btn_done_bottom_sheet_fee_collection_confirmation);

        tvPayableAmount.setText(getResources().getString(R.string.Rs) + RvAdapterFeeDetails.netPayableAmount);
        // Shared by the day arrows and Done, so the date submitted is whatever the arrows last
        // left.
        final Calendar transactionDay = Calendar.getInstance();
        tvTransactionDate.setText(new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(transactionDay.getTime()));
        View.OnClickListener moveDay = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calendar.add carries across month and year ends, so one step forward from 31-01
                // shows 01-02.
                transactionDay.add(Calendar.DATE, v.getId() == R.id.iv_transaction_date_back ? -1 : 1);
                tvTransactionDate.setText(new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(transactionDay.getTime()));
            }
        };
        sheetView.findViewById(R.id.iv_transaction_date_back).setOnClickListener(moveDay);
        sheetView.findViewById(R.id.iv_transaction_date_next).setOnClickListener(moveDay);
        rbPayInCash.setChecked(true);
        sheetView.findViewById(R.id.iv_close_bottomsheet).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cheque wins over online, and anything else falls back to CASH. The date goes out
                // as yyyy-MM-dd although it is shown as dd-MM-yyyy.
                PAYMENT_MODE = rbPayByCheque.isChecked() ? "CHEQUE" : rbPayOnline.isChecked() ? "ONLINE" : "CASH";
                submitFeeDetails(edtTransactionRemark.getText().toString(), new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(transactionDay.getTime()));
            }
        });
        dialog.setContentView(sheetView);
        dialog.show();
    }

    private void submitFeeDetails(String remark, String transactionDate) {
        // Same offline handling as the fetch. RETRY resends the captured remark and date, and the
        // sheet stays open meanwhile.
        if (connectionDetector.isConnectingToInternet()) {
            new feeSubmissionTaskLoader(remark, transactionDate).execute();
        } else {
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE).setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    submitFeeDetails(remark, transactionDate);
                }
            });
            styleAndShow(snackbar);
        }
    }

    private class feeSubmissionTaskLoader extends AsyncTask<String, String, String> {
        /**
         * Filled in onPreExecute on the UI thread, so the background call only sends values that
         * are already fixed.
         */
        String remark, transactionDate, feeDetails, amount;
        boolean submitStatus;

        feeSubmissionTaskLoader(String remark, String transactionDate) {
            this.remark = remark;
            this.transactionDate = transactionDate;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            // STAFF_ID is refreshed only for a logged-in staff member; otherwise it keeps its
            // earlier value, null at first.
            if (sessionManager.isStaffLoggedIn()) {
                STAFF_ID = sessionManager.getStaffDetails().get(SessionManager.KEY_staff_id);
            }
            SCHOOL_CODE = sessionManager.getSchoolCode();
            ArrayList<HashMap<String, String>> mCheckedDue = getCheckedDue();
            String months = "";
            // The ticked months are joined in list order by their month2 value with commas, so
            // months A then B give "A,B".
            for (HashMap<String, String> month : mCheckedDue) {
                months = months.isEmpty() ? month.get(ApiSearchStudentDetails.KEY_month2) : months + "," + month.get(ApiSearchStudentDetails.KEY_month2);
            }
            // The whole ticked month maps are sent as JSON, each already narrowed by getDueFee to
            // its unpaid fees.
            feeDetails = new Gson().toJson(mCheckedDue);
            amount = String.valueOf(RvAdapterFeeDetails.netPayableAmount);
            // Unlike the on-screen label, here only null or empty counts as no section.
            String className = SECTION_NAME == null || SECTION_NAME.isEmpty() ? CLASS_NAME : CLASS_NAME + ":" + SECTION_NAME;
            TRANSACTION_SMS = "Dear " + STUDENT_NAME + ",Your fee of class(" + className + "),amount Rs " + amount
                    + " for month(" + months + ") is successfully collected.";
        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                // submitStatus stays false if the call throws JSONException.
                submitStatus = new ApiSubmitFee(FeeActivity.this).submitFeeDetails(ENROLLMENT_NO, CLASS_ID, SECTION_ID, SESSION_ID, STAFF_ID,
                        feeDetails, remark, transactionDate, PAYMENT_MODE, amount, SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();
            // Both the loader and the sheet close, and the status screen opens whether or not the
            // submission succeeded. The outcome travels under the key PAYMEMT_STATUS, spelled as
            // the receiver reads it.
            dialog.dismiss();
            Intent intent = new Intent(FeeActivity.this, PaymentStatusActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("PAYMEMT_STATUS", submitStatus);
            intent.putExtra("STUDENT_ID", ENROLLMENT_NO);
            intent.putExtra("SELECTED_STUDENT", mSingleStudent.get(0));
            intent.putExtra("SESSION_ID", SESSION_ID);
            intent.putExtra("TRANSACTION_SMS", TRANSACTION_SMS);
            startActivity(intent);
        }
    }

    /**
     * Replaces any visible snackbar with a LENGTH_LONG one, styled like the others.
     */
    private void showAlertMsg(String msg) {
        if (snackbar != null) {
            snackbar.dismiss();
        }
        snackbar = Snackbar.make(rlParent, msg, Snackbar.LENGTH_LONG);
        styleAndShow(snackbar);
    }

    private void styleAndShow(Snackbar snackbar) {
        // White text and action on the app's shade colour, plus a side-to-side translationX shake
        // lasting mDuration, started just before the snackbar shows.
        View view = snackbar.getView();
        TextView tv = view.findViewById(R.id.snackbar_text);
        tv.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        view.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
        snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        ObjectAnimator.ofFloat(view, "translationX", 0, 0.1f, -25, 0.26f, 25, 0.42f, -25, 0.58f, 25, 0.74f, -25, 0.9f, 1, 0)
                .setDuration(mDuration).start();
        snackbar.show();
    }

    @Override
    protected void onDestroy() {
        // Each static is cleared only while it still refers to this instance's view or adapter, so
        // a newer FeeActivity that replaced them keeps its own.
        if (tvNetPayableAmount == findViewById(R.id.tv_net_payable_amount_feeactivity)) {
            tvNetPayableAmount = null;
        }
        if (rvAdapterFeeDetails != null && rvAdapterFeeDetails == rvDueFee.getAdapter()) {
            rvAdapterFeeDetails = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow simply finishes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
