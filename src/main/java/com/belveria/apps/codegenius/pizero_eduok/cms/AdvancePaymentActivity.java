/*
 * Shows one student's outstanding fees and lets staff collect them. The student map comes in as
 * the "SELECTED_STUDENT" intent extra. showStudentDetails fills the header, stores SESSION_ID,
 * CLASS_NAME and SECTION_NAME, then calls getFeeCard. That loads the fee card in the background,
 * and getDueFee trims it to unpaid rows for a RecyclerView adapter. The confirmation bottom sheet
 * collects payment mode, transaction date and remark; feeSubmissionTaskLoader posts them and opens
 * PaymentStatusActivity. The adapter, the net-payable TextView, the date TextView and
 * TRANSACTION_DATE are static fields, so the adapter, the date fragment and this activity share
 * them and onDestroy clears them.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import talrebex.RvAdapterFeeDetailsAdvancePayment;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;

import org.json.JSONException;

import utils.AdsUtils;

import calvora.ApiFindStudent;
import calvora.ApiGetStudentFeeCard;
import calvora.ApiSearchStudentDetails;
import calvora.ApiSubmitFee;

/**
 * Most String fields are filled in stages. ENROLLMENT_NO is set in onCreate, SESSION_ID,
 * CLASS_NAME and SECTION_NAME in showStudentDetails, and the remaining request fields in
 * feeSubmissionTaskLoader.onPreExecute just before the submit call reads them.
 */
public class AdvancePaymentActivity extends AppCompatActivity {
    String STUDENT_NAME;
    /**
     * Static so other classes can reach the current adapter, for example its static mDataList and
     * netPayableAmount. It is replaced each time a non-empty fee list is shown and set to null in
     * onDestroy only while this activity's RecyclerView still uses it.
     */
    @SuppressLint("StaticFieldLeak")
    public static RvAdapterFeeDetailsAdvancePayment rvAdapterFeeDetailsAdvancePayment;
    String ENROLLMENT_NO, CLASS_ID, SECTION_ID, SESSION_ID, STAFF_ID, STR_FEE_DETAILS, AMOUNT, AADHAR_NO, TRANSACTION_REMARK, TRANSACTION_SMS, SCHOOL_CODE, CLASS_NAME,
            SECTION_NAME;

    Snackbar snackbar;
    RelativeLayout rlParent;
    TextView tvEnrollmentNo, tvStudentName, tvFatherName, tvRollNo, tvClassName, tvMedium, tvBoard;
    /**
     * Static and reassigned to the date view of each new bottom sheet. onDestroy clears it only if
     * it still belongs to this activity's dialog.
     */
    static TextView tvTransactionDate;
    /**
     * Public static so code outside this activity can update the total; FindView sets it and
     * onDestroy clears it when it is still this activity's view.
     */
    public static TextView tvNetPayableAmount;
    Button btnCollectNow, btnCheckPaymentHistory, btnFeeCard, btnPaymentHistory, btnOtherAmount;
    RecyclerView rvAdvanceFee;
    LinearLayout llCollectNow, llNoDues;
    EditText edtTransactionRemark;
    String TAG_MALE = "Male", TAG_FEMALE = "Female", REMARK = "Fee payment";
    String TAG_DUE = "Due", TAG_NOT_PAID = "Not Paid", TAG_PAID = "Paid";

    ImageView ivProfile;

    // connection detector class
    ConnectionDetector connectionDetector;

    // CustomProgressLoader class
    CustomProgressLoader customProgressLoader;

    // session manager class
    SessionManager sessionManager;

    Functions functions;
    /**
     * Length in milliseconds of the snackbar shake animation. It reads the static DURATION, so the
     * 700 ms value applies even though the constant is declared later.
     */
    protected long mDuration = DURATION;
    private static final int DURATION = 700;
    Activity mActivity;

    /**
     * Student record passed in by the caller. It stays null when the intent has no
     * "SELECTED_STUDENT" extra, and then no fee card is requested.
     */
    HashMap<String, String> SelectedStudent;

    // bottom sheet dialog
    BottomSheetDialog dialog;

    /**
     * Holds the fee card list returned by the last successful fetch. getDueFee later edits this
     * same list in place.
     */
    ArrayList<HashMap<String, String>> mFeeCard = new ArrayList<>();
    /**
     * Date sent to the API, as yyyy-MM-dd. It is static so the static SelectDateFragment can write
     * it. getCurrentDate, the arrow buttons and the picker all overwrite it, and the last writer
     * wins.
     */
    public static String TRANSACTION_DATE;
    /**
     * Payment mode sent with the submission. The bottom sheet sets it back to "CASH" each time it
     * opens, and the radio buttons change it.
     */
    String PAYMENT_MODE = "CASH";
    /**
     * Offset in days from today used by the date arrow buttons. It is reset to 0 each time the
     * sheet opens, so -2 means two days before today.
     */
    int day_count = 0;

    /**
     * Wiring order matters here. FindView runs first because the listeners and showStudentDetails
     * use the views. The helpers are created before showStudentDetails, which uses functions and
     * connectionDetector and starts the fee card load.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advance_payment);

        //========================================================================
        FindView();

        // Raises the enrollment number view on the Z axis by 20 so it draws above views that
        // overlap it.
        ViewCompat.setTranslationZ(tvEnrollmentNo, 20);
        //========================================================================


        customProgressLoader = new CustomProgressLoader(this);
        sessionManager = new SessionManager(getApplicationContext());
        functions = new Functions(getApplicationContext());
        connectionDetector = new ConnectionDetector(getApplicationContext());
        mActivity = AdvancePaymentActivity.this;

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        //=================================================================================

        Intent intent = getIntent();
        // Without this extra the header stays empty, no fee card is requested, and SelectedStudent
        // stays null for the buttons that pass it on.
        if (intent.hasExtra("SELECTED_STUDENT")) {
            // ENROLLMENT_NO is read with the ApiSearchStudentDetails key here. showStudentDetails
            // reads the ApiFindStudent keys from the same map.
            SelectedStudent = (HashMap<String, String>) intent.getSerializableExtra("SELECTED_STUDENT");
            ENROLLMENT_NO = SelectedStudent.get(ApiSearchStudentDetails.KEY_student_enrollment_no);
            showStudentDetails(SelectedStudent);
        }


        //========== Collect Now =======================================================================================
        btnCollectNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // confirmation bottom sheet for fee collection
                BottomSheetDialogAlert();

                }

        });

        //========== Check Payment History =======================================================================================
        btnCheckPaymentHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AdvancePaymentActivity.this, PaymentHistoryActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("STUDENT_ID", ENROLLMENT_NO);
                startActivity(intent);
            }
        });


        //========== Fee Card =======================================================================================
        btnFeeCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AdvancePaymentActivity.this, FeeCardActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("SELECTED_STUDENT", SelectedStudent);
                startActivity(intent);
            }
        });


        //========== Payment History =======================================================================================
        btnPaymentHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AdvancePaymentActivity.this, PaymentHistoryActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("STUDENT_ID", ENROLLMENT_NO);
                startActivity(intent);
            }
        });

        //========== Other Amount =======================================================================================
        btnOtherAmount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the adapter's whole static list, checked and unchecked rows alike, along
                // with its "isChecked" flags. The receiving screen gets the current net total as a
                // string.
                ArrayList<HashMap<String, String>> mCheckedDue = RvAdapterFeeDetailsAdvancePayment.mDataList;

                Intent intent = new Intent(AdvancePaymentActivity.this, FeeOtherAmountActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("SELECTED_STUDENT", SelectedStudent);
                intent.putExtra("SELECTED_DUE", mCheckedDue);
                intent.putExtra("REF_PAGE", "ADVANCE");
                intent.putExtra("AMOUNT", String.valueOf(RvAdapterFeeDetailsAdvancePayment.netPayableAmount));
                startActivity(intent);
            }
        });

        // Loads a banner ad into this screen with the arguments 1, 1.
        AdsUtils adsUtils = new AdsUtils();
        adsUtils.LoadBannerAds(AdvancePaymentActivity.this, 1, 1);

    }

    /**
     * Looks up the activity's views by id. It must run after setContentView and before any
     * listener or setText call on these fields.
     */
    private void FindView() {
        rlParent = findViewById(R.id.rl_parent_advance_payment);
        tvEnrollmentNo = findViewById(R.id.tv_enrollment_no_advance_payment);
        ivProfile = findViewById(R.id.iv_profile_pic_advance_payment);
        tvStudentName = findViewById(R.id.tv_student_name_advance_payment);
        tvFatherName = findViewById(R.id.tv_father_name_advance_payment);
        tvBoard = findViewById(R.id.tv_board_advance_payment);
        tvMedium = findViewById(R.id.tv_medium_advance_payment);
        tvClassName = findViewById(R.id.tv_class_section_advance_payment);
        tvRollNo = findViewById(R.id.tv_rollno_advance_payment);
        rvAdvanceFee = findViewById(R.id.rv_advance_fee_advance_payment);
        tvNetPayableAmount = findViewById(R.id.tv_net_payable_amount_advance_payment);
        btnCollectNow = findViewById(R.id.btn_collect_now_advance_payment);
        btnCheckPaymentHistory = findViewById(R.id.btn_check_payment_history_advance_payment);

        btnFeeCard = findViewById(R.id.btn_fee_card_advance_payment);
        btnPaymentHistory = findViewById(R.id.btn_payment_history_advance_payment);
        btnOtherAmount = findViewById(R.id.btn_other_amount_advance_payment);
        llCollectNow = findViewById(R.id.ll_collect_now_advance_payment);
        llNoDues = findViewById(R.id.ll_nodues_advance_payment);
    }

    //===================== submitFeeDetails =======================================================================
    private void submitFeeDetails() {
        // Starts the upload only when a connection is detected. Otherwise it shows an indefinite
        // snackbar whose RETRY action calls this method again, which checks the connection again.
        if (connectionDetector.isConnectingToInternet())
            new feeSubmissionTaskLoader().execute();
        else {
            // Dismisses any earlier snackbar first, so repeated failures show only one message at
            // a time.
            if (snackbar != null) {
                snackbar.dismiss();
                snackbar = null;
            }
            snackbar = Snackbar
                    .make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE)
                    .setAction("RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            submitFeeDetails();
                        }
                    });

            // Changing snackbar text, background and action colors
            View sbView = snackbar.getView();
            TextView textView = sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            // Shakes the snackbar sideways so that a repeated failure still draws attention.
            shakeAnimation(sbView);
            snackbar.show();
        }
    }

    //===================== showStudentDetails =======================================================================
    private void showStudentDetails(HashMap<String, String> SelectedStudent) {
        // Fills the header from the selected student map. Gender picks an "S/O: " or "D/O: "
        // prefix, compared without regard to case; any other value shows the father's name alone.
        tvEnrollmentNo.setText(SelectedStudent.get(ApiFindStudent.KEY_student_enrollment_no));
        STUDENT_NAME = SelectedStudent.get(ApiFindStudent.KEY_stu_name);
        tvStudentName.setText(SelectedStudent.get(ApiFindStudent.KEY_stu_name));

        if (SelectedStudent.get(ApiFindStudent.KEY_gender).equalsIgnoreCase(TAG_MALE)) {
            tvFatherName.setText("S/O: " + SelectedStudent.get(ApiFindStudent.KEY_father_name));
        } else if (SelectedStudent.get(ApiFindStudent.KEY_gender).equalsIgnoreCase(TAG_FEMALE)) {
            tvFatherName.setText("D/O: " + SelectedStudent.get(ApiFindStudent.KEY_father_name));
        } else {
            tvFatherName.setText(SelectedStudent.get(ApiFindStudent.KEY_father_name));
        }

        //  class array
        String STR_CLASS_DETAILS = SelectedStudent.get(ApiFindStudent.KEY_class);
        // The class details are a JSON array string. If parsing fails, classlist stays the empty
        // list, and the get(0) calls below depend on at least one entry.
        ArrayList<HashMap<String, String>> classlist = new ArrayList<HashMap<String, String>>();
        try {
            classlist = functions.getArrayFromString(STR_CLASS_DETAILS);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Only the first class entry is used. SESSION_ID must be set here, before getFeeCard at
        // the end of this method, because the fee card request sends it.
        SESSION_ID=classlist.get(0).get(ApiFindStudent.KEY_session_id);
        tvMedium.setText("Medium :" + classlist.get(0).get(ApiFindStudent.KEY_medium_name));
        tvBoard.setText("Board :" + classlist.get(0).get(ApiFindStudent.KEY_board_name));
        tvRollNo.setText(classlist.get(0).get(ApiFindStudent.KEY_student_roll_no));
        CLASS_NAME=classlist.get(0).get(ApiSearchStudentDetails.KEY_class_name);
        // A section that arrived as the text "null" is left out of the class label. SECTION_NAME
        // still gets the raw value, and feeSubmissionTaskLoader checks it for "null" again when it
        // builds the SMS.
        if (!"null".equals(classlist.get(0).get(ApiFindStudent.KEY_section_name))) {
            tvClassName.setText(classlist.get(0).get(ApiFindStudent.KEY_class_name) + ":" + classlist.get(0).get(ApiFindStudent.KEY_section_name));
            SECTION_NAME= classlist.get(0).get(ApiFindStudent.KEY_section_name);
        } else {
            tvClassName.setText("Class:" + classlist.get(0).get(ApiFindStudent.KEY_class_name));
            SECTION_NAME=classlist.get(0).get(ApiFindStudent.KEY_section_name);
        }
        String profile_url = SelectedStudent.get(ApiFindStudent.KEY_student_img_path);
        Log.d("img url>>>>>>>>>>>>", String.valueOf(profile_url));
        // Loads the profile photo scaled to 140x140, showing a placeholder drawable until it
        // arrives. Both callbacks are empty, so a failed load keeps the placeholder.
        Picasso.with(getApplicationContext())
                .load(profile_url)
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

        // Called last so the fee card request sees SESSION_ID, which was set above.
        getFeeCard();
    }



    //<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<< getFeeCard >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>
    private void getFeeCard() {
        // Same pattern as submitFeeDetails: starts the background load when online, otherwise
        // shows a shaking RETRY snackbar that calls getFeeCard again.
        if (connectionDetector.isConnectingToInternet())
            new feecardTaskLoader().execute();
        else {
            if (snackbar != null) {
                snackbar.dismiss();
                snackbar = null;
            }
            snackbar = Snackbar
                    .make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE)
                    .setAction("RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            getFeeCard();
                        }
                    });

            // Changing snackbar text, background and action colors
            View sbView = snackbar.getView();
            TextView textView = sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(sbView);
            snackbar.show();
        }
    }

    //<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<< feecardTaskLoader >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>
    private class feecardTaskLoader extends AsyncTask<String, String, String> {
        /**
         * Fetches the student's fee card off the UI thread. loadFailed is set only when the API
         * throws JSONException; onPostExecute then hides the list, the collect button and the
         * no-dues panel, and shows an error instead.
         */
        boolean loadFailed;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);

            // Reads the school code on the UI thread before doInBackground runs, so the background
            // call uses a value fixed at that point.
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... params) {
            ApiGetStudentFeeCard apiGetStudentFeeCard = new ApiGetStudentFeeCard(AdvancePaymentActivity.this);
            try {
                // Replaces mFeeCard with the API result. The request uses ENROLLMENT_NO and
                // SESSION_ID, which are already set by onCreate and showStudentDetails.
                mFeeCard = apiGetStudentFeeCard.getFeeCard(ENROLLMENT_NO, SESSION_ID, SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
                loadFailed = true;
            }

            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            customProgressLoader.dismiss();

            // Returning early keeps the previous adapter and leaves all three areas hidden.
            if (loadFailed) {
                llNoDues.setVisibility(View.GONE);
                rvAdvanceFee.setVisibility(View.GONE);
                llCollectNow.setVisibility(View.GONE);
                Snackbar.make(rlParent, "Unable to load fee details", Snackbar.LENGTH_LONG).show();
                return;
            }
            // FEE DETAILS
            if (mFeeCard != null) {
                mFeeCard.isEmpty();
            }
            // recyclerview
            getFeeDetails(mFeeCard);
        }
    }

    /**
     * Picks the visible state from the filtered list. If any due rows are left, it builds a new
     * static adapter and shows the list and the collect section; otherwise it shows only the
     * no-dues panel.
     */
    private void getFeeDetails(ArrayList<HashMap<String, String>> mFeeCard) {
        ArrayList<HashMap<String, String>> mDueFee = new ArrayList<>();
        // getDueFee returns the same list object it was given, so mFeeCard and mDueFee refer to
        // one list after this call.
        mDueFee = getDueFee(mFeeCard);
        if (!mDueFee.isEmpty()) {
            // Overwrites the shared static adapter. Code that reads
            // RvAdapterFeeDetailsAdvancePayment.mDataList or netPayableAmount from then on sees
            // this student's rows.
            rvAdapterFeeDetailsAdvancePayment = new RvAdapterFeeDetailsAdvancePayment(AdvancePaymentActivity.this, mDueFee);

            // RecyclerView
            final LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
            rvAdvanceFee.setLayoutManager(layoutManager);
            rvAdvanceFee.setItemAnimator(new DefaultItemAnimator());
            // Nested scrolling is turned off so the list scrolls with its parent layout instead of
            // on its own.
            rvAdvanceFee.setNestedScrollingEnabled(false);
            rvAdvanceFee.setAdapter(rvAdapterFeeDetailsAdvancePayment);
            rvAdvanceFee.setVisibility(View.VISIBLE);

            llCollectNow.setVisibility(View.VISIBLE);
            llNoDues.setVisibility(View.GONE);
        } else {
            // The list and the collect section are hidden together, so the bottom sheet cannot be
            // opened when nothing is due.
            llNoDues.setVisibility(View.VISIBLE);
            rvAdvanceFee.setVisibility(View.GONE);
            llCollectNow.setVisibility(View.GONE);
        }
    }

    /**
     * Removes paid rows from each fee card entry, changing the given list in place and returning
     * it. Each entry's applicable_fee JSON is parsed, rows whose status is neither "Due" nor "Not
     * Paid" (ignoring case) are dropped, and the rest are written back as JSON. For example,
     * [Paid, Due] becomes [Due], [Paid] removes the entry, and [Due, Not Paid] is left untouched.
     */
    private ArrayList<HashMap<String, String>> getDueFee(ArrayList<HashMap<String, String>> feecard) {
        ArrayList<HashMap<String, String>> list = new ArrayList<>();
        ArrayList<HashMap<String, String>> rlist = new ArrayList<>();

        // Walks backwards so that feecard.remove(i) only shifts entries that have already been
        // visited.
        for (int i = feecard.size() - 1; i >= 0; i--) {
            boolean isPaidFee = false;
            String FEE = feecard.get(i).get(ApiSearchStudentDetails.KEY_applicable_fee);
            rlist.clear();
            // If parsing throws, rlist keeps the list cleared above. It stays empty, isPaidFee
            // stays false, and the entry is kept unchanged.
            try {
                rlist = functions.getArrayFromString(FEE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            list.clear();
            // Backwards for the same reason: removing row j leaves the lower indices still to be
            // checked in place.
            for (int j = rlist.size() - 1; j >= 0; j--) {
                // Keeps a row only if its status is "Due" or "Not Paid". Every other status value,
                // not just "Paid", counts as paid and is removed.
                if (!(rlist.get(j).get(ApiSearchStudentDetails.KEY_payment_status).equalsIgnoreCase(TAG_DUE) || rlist.get(j).get(ApiSearchStudentDetails.KEY_payment_status).equalsIgnoreCase(TAG_NOT_PAID))) {
                    rlist.remove(j);
                    isPaidFee = true;
                }
            }
            // The entry is rewritten only when something was removed; entries whose rows are all
            // unpaid keep their original JSON string.
            if (isPaidFee) {
                // Rows are left, so the trimmed list is written back in place of the original
                // JSON.
                if (rlist.size() != 0) {
                    Gson gson = new Gson();
                    String strFee = gson.toJson(rlist);
                    feecard.get(i).put(ApiSearchStudentDetails.KEY_applicable_fee, strFee);
                } else {
                    // Every row was paid, so the whole month entry is dropped.
                    feecard.remove(i);
                }
            }
        }
        // Returns the caller's list object, now containing only entries with at least one unpaid
        // row.
        return feecard;
    }

    //============================== Bottom Sheet Dialog ============================================================================================
    private void BottomSheetDialogAlert() {
        // Builds a new confirmation sheet on every tap; the dialog field always points to the most
        // recent one, which onDestroy checks.
        dialog = new BottomSheetDialog(this, R.style.AppBottomSheetDialogTheme);

        // Inflates the sheet view with no parent and then sets it as the dialog's content.
        View sheetView = View.inflate(getApplicationContext(), R.layout.bottomsheet_confirmation_fee_collection, null);

        final Button btnDone = (Button) sheetView.findViewById(R.id.btn_done_bottom_sheet_fee_collection_confirmation);
        final ImageView ivClose = sheetView.findViewById(R.id.iv_close_bottomsheet);
        final TextView tvPayableAmount = (TextView) sheetView.findViewById(R.id.tv_payable_amount_bottom_sheet_fee_collection_confirmation);
        // Shows the adapter's net payable amount as it stands when the sheet opens, after the
        // currency symbol string resource.
        tvPayableAmount.setText(getResources().getString(R.string.Rs) + RvAdapterFeeDetailsAdvancePayment.netPayableAmount);
        // Reassigns the static field to this sheet's date view. The arrow listeners write to it,
        // and the picker fragment receives it.
        tvTransactionDate = (TextView) sheetView.findViewById(R.id.tv_transaction_date);
        TextView tvCaptionTransactionDate = (TextView) sheetView.findViewById(R.id.tv_caption_transaction_date);
        final RadioButton rbPayInCash = (RadioButton) sheetView.findViewById(R.id.rb_pay_in_cash);
        final RadioButton rbPayByCheque = (RadioButton) sheetView.findViewById(R.id.rb_pay_by_cheque);
        final RadioButton rbPayOnline = (RadioButton) sheetView.findViewById(R.id.rb_pay_online);

        ImageView ivTransactionDateBack = (ImageView) sheetView.findViewById(R.id.iv_transaction_date_back);
        ImageView ivTransactionDateNext = (ImageView) sheetView.findViewById(R.id.iv_transaction_date_next);


        edtTransactionRemark = (EditText) sheetView.findViewById(R.id.edt_transaction_remark);

        dialog.setContentView(sheetView);
        // setupFullHeight runs after setContentView because it looks up the dialog's bottom sheet
        // container by id.
        setupFullHeight(dialog);

        dialog.show();

        // get current date
        tvTransactionDate.setText(getCurrentDate());
        // Every opening starts as cash dated today, matching the default shown above.
        // getCurrentDate also resets TRANSACTION_DATE.
        PAYMENT_MODE = "CASH";
        // The arrows count from today again. A date chosen in the picker does not change
        // day_count, so the next arrow tap moves relative to today, not to the picked date.
        day_count = 0;


        // The three buttons are kept exclusive by hand: each one, when checked, clears the other
        // two and sets PAYMENT_MODE. PAYMENT_MODE is set back to "CASH" as each sheet opens.
        rbPayInCash.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    PAYMENT_MODE = "CASH";
                    rbPayByCheque.setChecked(false);
                    rbPayOnline.setChecked(false);
                }
            }
        });

        rbPayByCheque.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    PAYMENT_MODE = "CHEQUE";
                    rbPayInCash.setChecked(false);
                    rbPayOnline.setChecked(false);

                }
            }
        });

        rbPayOnline.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    PAYMENT_MODE = "ONLINE";
                    rbPayInCash.setChecked(false);
                    rbPayByCheque.setChecked(false);

                }
            }
        });

        //=============date  back click============================
        ivTransactionDateBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Date now = new Date();
                // Moves one day back from the current offset and recomputes the date from the
                // present moment plus day_count. Calendar.add rolls across month and year ends.
                day_count--;
                Calendar cal = Calendar.getInstance();
                cal.setTime(now);
                cal.add(Calendar.DATE, day_count);
                int year = cal.get(Calendar.YEAR);
                int month = cal.get(Calendar.MONTH);
                month = month + 1;
                int date = cal.get(Calendar.DATE);
                String month_name;
                // Zero-pads the month and day to two digits. Calendar months start at 0, so March
                // reads 2, becomes 3 and is written "03"; day 7 becomes "07".
                if (month > 9)
                    month_name = String.valueOf(month);
                else
                    month_name = "0" + month;
                String date_name;
                if (date > 9)
                    date_name = String.valueOf(date);
                else
                    date_name = "0" + date;
                // The API gets year-month-day and the screen shows day-month-year. For day 12 of
                // month 3 the screen reads "12-03-" followed by the year.
                TRANSACTION_DATE = year + "-" + month_name + "-" + date_name;
                String s1 = date_name + "-" + month_name + "-" + year;
                tvTransactionDate.setText(s1);
            }
        });

        //=============date  Next click============================
        ivTransactionDateNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same computation as the back arrow, one day forward. No upper limit is applied,
                // so future dates can be chosen.
                Date now = new Date();
                day_count++;
                Calendar cal = Calendar.getInstance();
                cal.setTime(now);
                cal.add(Calendar.DATE, day_count);
                int year = cal.get(Calendar.YEAR);
                int month = cal.get(Calendar.MONTH);
                month = month + 1;
                int date = cal.get(Calendar.DATE);
                String month_name;
                if (month > 9)
                    month_name = String.valueOf(month);
                else
                    month_name = "0" + month;
                String date_name;
                if (date > 9)
                    date_name = String.valueOf(date);
                else
                    date_name = "0" + date;
                TRANSACTION_DATE = year + "-" + month_name + "-" + date_name;
                String s1 = date_name + "-" + month_name + "-" + year;
                tvTransactionDate.setText(s1);
            }
        });

        //=============== tvTransactionDate click======================
        tvTransactionDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping either the date or its caption opens the same picker, which writes to
                // this sheet's date view and to TRANSACTION_DATE.
                DialogFragment newFragment = new SelectDateFragment(tvTransactionDate);
                newFragment.show(getFragmentManager(), "DatePicker");

            }
        });
        //=============== tvCaptionTransactionDate click======================
        tvCaptionTransactionDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogFragment newFragment = new SelectDateFragment(tvTransactionDate);
                newFragment.show(getFragmentManager(), "DatePicker");

            }
        });





        // Starts the submission for whatever is checked in the adapter. The sheet stays open; the
        // next screen is started when the request finishes.
        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitFeeDetails();
            }

        });

        //=================================================================
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing only hides the sheet. The date, mode and remark chosen stay in the
                // fields until the sheet is opened again.
                dialog.dismiss();
            }
        });
    }

    //================= getCurrentDate===========================
    private String getCurrentDate() {
        // Sets TRANSACTION_DATE to today as yyyy-MM-dd and returns the dd-MM-yyyy form for
        // display, with the same zero padding as the arrow handlers.
        Date now = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(now);
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        month = month + 1;
        int date = cal.get(Calendar.DATE);
        String month_name;
        if (month > 9)
            month_name = String.valueOf(month);
        else
            month_name = "0" + month;
        String date_name;
        if (date > 9)
            date_name = String.valueOf(date);
        else
            date_name = "0" + date;
        TRANSACTION_DATE = year + "-" + month_name + "-" + date_name;
        String s1 = date_name + "-" + month_name + "-" + year;
        return s1;
    }

    //================================= Date picker dialog for the transaction date ===========================================================
    static public class SelectDateFragment extends DialogFragment
            implements DatePickerDialog.OnDateSetListener {
        /**
         * View that receives the chosen date text. It is null when the fragment is created through
         * the no-argument constructor.
         */
        TextView tvTransactionDate;

        /**
         * The framework uses this constructor to recreate the fragment, for example after a
         * configuration change; the date view is not restored in that case.
         */
        public SelectDateFragment() {
        }

        /**
         * Used by the bottom sheet so the picked date can be shown right away in the sheet.
         */
        public SelectDateFragment(TextView tvTransactionDate) {
            this.tvTransactionDate = tvTransactionDate;
        }

        /**
         * The picker always opens on today's date, whatever date the sheet currently shows.
         */
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Use the current date as the default date in the picker
            final Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DATE);

            // Create a new instance of DatePickerDialog and return it
            return new DatePickerDialog(getActivity(), this, year, month, day);
        }

        /**
         * DatePicker months start at 0, so 1 is added before formatting; a choice in March arrives
         * as 2 and is passed on as 3.
         */
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            populateSetDate(year, monthOfYear + 1, dayOfMonth);
        }

        /**
         * Pads month and day below 10 with a leading zero, then writes the API form to the static
         * TRANSACTION_DATE and the display form to the view.
         */
        public void populateSetDate(int year, int month, int day) {
            String month_name, date_name;
            month_name = String.valueOf(month);
            date_name = String.valueOf(day);
            if (month < 10)
                month_name = "0" + month;
            if (day < 10)
                date_name = "0" + day;

            TRANSACTION_DATE = year + "-" + month_name + "-" + date_name;
            String s1 = date_name + "-" + month_name + "-" + year;
            // The null check covers a fragment recreated through the no-argument constructor.
            // TRANSACTION_DATE is still updated in that case.
            if (tvTransactionDate != null)
                tvTransactionDate.setText(s1);
        }
    }

    //<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<< feeSubmissionTaskLoader >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>
    private class feeSubmissionTaskLoader extends AsyncTask<String, String, String> {
        /**
         * Sends the collected fee. submit_status stays null when the API throws JSONException, and
         * that null is what goes to the status screen.
         */
        Boolean submit_status;

        /**
         * Gathers every request value on the UI thread, where reading the views and the adapter's
         * list is allowed, before doInBackground uses them.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);

            // Parses the class JSON again and, like showStudentDetails, uses only the first entry
            // for the class and section ids.
            String STR_CLASS_DETAILS = SelectedStudent.get(ApiFindStudent.KEY_class);
            ArrayList<HashMap<String, String>> classlist = new ArrayList<HashMap<String, String>>();
            try {
                classlist = functions.getArrayFromString(STR_CLASS_DETAILS);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            CLASS_ID = classlist.get(0).get(ApiSearchStudentDetails.KEY_class_id);
            SECTION_ID = classlist.get(0).get(ApiSearchStudentDetails.KEY_section_id);

            // STAFF_ID is set only for a logged-in staff member; otherwise it keeps its earlier
            // value, which is null if it was never set.
            if (sessionManager.isStaffLoggedIn()) {
                HashMap<String, String> mStaffDetails = new HashMap<>();
                mStaffDetails = sessionManager.getStaffDetails();
                STAFF_ID = mStaffDetails.get(SessionManager.KEY_staff_id);
            }

            // Collects the checked rows and joins their month values with commas; with two checked
            // rows whose months are A and B, MONTH becomes "A,B".
            ArrayList<HashMap<String, String>> mSelectedDue = new ArrayList<>();
            String MONTH = "";
            for (int i = 0; i < RvAdapterFeeDetailsAdvancePayment.mDataList.size(); i++) {
                // Boolean.valueOf returns true only for the text "true", ignoring case, so a
                // missing flag counts as unchecked.
                boolean isChecked = (Boolean.valueOf(RvAdapterFeeDetailsAdvancePayment.mDataList.get(i).get("isChecked")));
                if (isChecked) {
                    if (MONTH.isEmpty()) {
                        MONTH = RvAdapterFeeDetailsAdvancePayment.mDataList.get(i).get(ApiSearchStudentDetails.KEY_month2);
                    } else {
                        MONTH = MONTH + "," + RvAdapterFeeDetailsAdvancePayment.mDataList.get(i).get(ApiSearchStudentDetails.KEY_month2);
                    }

                    mSelectedDue.add(RvAdapterFeeDetailsAdvancePayment.mDataList.get(i));
                }
            }
            // updating STR_FEE_DETAILS
            Gson gson = new Gson();
            // Only the checked rows are serialized and sent as fee details; unchecked rows are
            // left out.
            STR_FEE_DETAILS = gson.toJson(mSelectedDue);

            //updating AMOUNT
            AMOUNT = String.valueOf(RvAdapterFeeDetailsAdvancePayment.netPayableAmount);

            // Reads the school code again here; both SMS branches below read it once more, giving
            // the same value.
            SCHOOL_CODE = sessionManager.getSchoolCode();


             // An empty, missing or "null" SECTION_NAME leaves the ":section" part out of the SMS class text.
             if (SECTION_NAME == null || SECTION_NAME.isEmpty() || "null".equals(SECTION_NAME)){
                TRANSACTION_SMS = "Dear " + STUDENT_NAME + ",Your fee of class(" + CLASS_NAME + "),amount Rs " + AMOUNT + " for " +
                        "month(" + MONTH + ") is successfully collected.";
                SCHOOL_CODE = sessionManager.getSchoolCode();
             }
             else {
                 TRANSACTION_SMS = "Dear " + STUDENT_NAME + ",Your fee of class(" + CLASS_NAME +":"+SECTION_NAME+ "),amount Rs " + AMOUNT + " for " +
                         "month(" + MONTH + ") is successfully collected.";
                 SCHOOL_CODE = sessionManager.getSchoolCode();
             }
            // Reads the remark from the most recently opened sheet's field. If it is empty, it is
            // sent as an empty string.
            TRANSACTION_REMARK = edtTransactionRemark.getText().toString();

        }

        /**
         * Runs the network call off the UI thread, using only the fields prepared in onPreExecute
         * and the current TRANSACTION_DATE and PAYMENT_MODE.
         */
        @Override
        protected String doInBackground(String... params) {
            ApiSubmitFee apiSubmitFee = new ApiSubmitFee(AdvancePaymentActivity.this);
            try {
                // Arguments are passed by position. Their order must match what
                // ApiSubmitFee.submitFeeDetails expects.
                submit_status = apiSubmitFee.submitFeeDetails(ENROLLMENT_NO, CLASS_ID, SECTION_ID, SESSION_ID, STAFF_ID, STR_FEE_DETAILS,
                        TRANSACTION_REMARK,TRANSACTION_DATE, PAYMENT_MODE, AMOUNT, SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Runs whether the submission succeeded, failed or threw; the status screen decides what
         * to show based on submit_status.
         */
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            customProgressLoader.dismiss();
            // Resets the shared total so the next screen or student does not start with this
            // payment's amount.
            RvAdapterFeeDetailsAdvancePayment.netPayableAmount=0;
            Intent intent = new Intent(AdvancePaymentActivity.this, PaymentStatusActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            // The key is spelled "PAYMEMT_STATUS", and the receiving activity has to read it with
            // this exact spelling.
            intent.putExtra("PAYMEMT_STATUS", submit_status);
            intent.putExtra("STUDENT_ID", ENROLLMENT_NO);
            intent.putExtra("SELECTED_STUDENT", SelectedStudent);
            intent.putExtra("SESSION_ID",SESSION_ID);
            intent.putExtra("TRANSACTION_SMS",TRANSACTION_SMS);
            startActivity(intent);
        }
    }


    //<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<< START >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>
    //>>>>>>>>>>>>>>>>>>>>>>>>>>>> BottomSheetDialog Helping Methods >>>>>>>>>>>>>>>>>>>>>>>>>

    @SuppressLint("RestrictedApi")
    private void setupFullHeight(BottomSheetDialog bottomSheetDialog) {
        // Finds the sheet container by its id. The height is 98 percent of the window, so a 2000
        // px window gives 1960 px.
        FrameLayout bottomSheet = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        final BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
        ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();

        int windowHeight = getWindowHeight();
        if (layoutParams != null) {
            layoutParams.height = 98 * windowHeight / 100;
        }
        // Reapplying the layout params makes the new height take effect on the sheet container.
        bottomSheet.setLayoutParams(layoutParams);

        // Expand the BottomSheet and keep it expanded while dragging
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        // Whenever the user starts dragging, the sheet is set back to expanded, so it cannot be
        // dragged down; the close icon is the way to dismiss it.
        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });

    }

    /**
     * Returns the display height in pixels through mActivity, which onCreate sets; calling this
     * before onCreate would have no activity to use.
     */
    private int getWindowHeight() {
        // Calculate window height for fullscreen use
        DisplayMetrics displayMetrics = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        return height;
    }


    //>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> END >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>
    //<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<




    //<<<<<<<<<<<<<<<<<<<<<<<< NAVIGATION >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow finishes this screen instead of going to a parent activity.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key always finishes this activity and reports the event as handled, so the
        // default back handling does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Clears the static references only while they still point to this instance's objects. A newer
     * instance that has already set its own adapter or views keeps them.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (rvAdvanceFee.getAdapter() == rvAdapterFeeDetailsAdvancePayment)
            rvAdapterFeeDetailsAdvancePayment = null;
        if (tvNetPayableAmount == findViewById(R.id.tv_net_payable_amount_advance_payment))
            tvNetPayableAmount = null;
        if (dialog != null && tvTransactionDate == dialog.findViewById(R.id.tv_transaction_date))
            tvTransactionDate = null;
    }

    /**
     * Slides the snackbar horizontally through the listed translationX values over mDuration
     * milliseconds and ends back at 0, its original position.
     */
    private void shakeAnimation(View sbView) {
        ObjectAnimator
                .ofFloat(sbView, "translationX",
                        new float[]{0, 0.1f, -25, 0.26f, 25, 0.42f, -25, 0.58f, 25, 0.74f, -25, 0.9f, 1, 0})
                .setDuration(mDuration)
                .start();
    }
}
