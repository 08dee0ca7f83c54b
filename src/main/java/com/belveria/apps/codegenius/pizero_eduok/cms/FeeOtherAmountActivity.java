/*
 * Collects a fee payment for one student: the collector types an amount to pay against due-fee
 * rows passed in by the previous screen. Each accepted change to the amount rebuilds the due-fee
 * list through getFeeDetails. The amount is capped by a due total held as a static field of one of
 * two adapters, chosen by REF_PAGE. Collect Now opens a full-height bottom sheet for payment mode,
 * date and remark, and Done runs submitFeeDetails, which checks connectivity before an AsyncTask
 * posts the checked rows and total read from the other-amount adapter's static state. The task
 * then opens the payment status screen with a prepared SMS text.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import talrebex.RvAdapterFeeDetails;
import talrebex.RvAdapterFeeDetailsAdvancePayment;
import talrebex.RvAdapterFeeDetails_OtherAmount;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Display;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;

import org.json.JSONException;

import calvora.ApiFindStudent;
import calvora.ApiSearchStudentDetails;
import calvora.ApiSubmitFee;

public class FeeOtherAmountActivity extends AppCompatActivity {
    RelativeLayout rlParent;
    Snackbar snackbar;
    /**
     * Student record passed in as SELECTED_STUDENT. Its class entry holds a JSON array string that
     * the submit task parses, and the whole map is forwarded to the status screen.
     */
    HashMap<String, String> mSingleStudent = new HashMap<>();
    RecyclerView rvDueFee;
    RvAdapterFeeDetails_OtherAmount rvAdapterFeeDetails_otherAmount;
    EditText edtOtherAmount;
    LinearLayout llCollectNow;
    /**
     * Public and static, so it can be reached without an instance of this activity. onDestroy
     * clears it while it still points at this instance's view.
     */
    public static TextView tvNetPayableAmount;
    Button btnCollectNow;
    BottomSheetDialog dialog;
    private static final int DURATION = 700;
    protected long mDuration = DURATION;
    ProgressDialog progressDialog;
    String TAG_PAID = "Paid";
    /**
     * Due-fee rows passed in as SELECTED_DUE. getFeeDetails builds the list only when this is
     * non-empty, so with no rows the list is never given an adapter.
     */
    ArrayList<HashMap<String, String>> mDueFee = new ArrayList<>();
    String STR_FEE_DETAILS, AMOUNT, ENROLLMENT_NO, SESSION_ID, CLASS_ID, SECTION_ID;
    String REMARK = "Fee payment";
    String STAFF_ID = "";
    String PAYMENT_MODE = "CASH";
    /**
     * Offset in days from today used by the date arrows. Each arrow click adds or subtracts one,
     * then rebuilds the date from the current day.
     */
    int day_count = 0;
    /**
     * Submitted date in yyyy-MM-dd form. It is static because the static SelectDateFragment must
     * set it without a reference to an activity instance. getCurrentDate, both arrows and the
     * picker all write it.
     */
    public static String TRANSACTION_DATE;
    EditText edtTransactionRemark;
    static TextView tvTransactionDate;
    String TRANSACTION_REMARK;
    SessionManager sessionManager;
    String SCHOOL_CODE;
    Functions functions;
    String STUDENT_NAME, AADHAR_NO, CLASS_NAME, SECTION_NAME, TRANSACTION_SMS;
    ConnectionDetector connectionDetector;
    /**
     * Compared case-insensitively with TAG_ADVANCE. It picks which adapter's due total caps the
     * amount, and whether the SMS quotes a remaining due.
     */
    String REF_PAGE;
    String TAG_ADVANCE = "ADVANCE";
    String TAG_FEE = "FEE";
    Activity mActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fee_other_amount);
        connectionDetector = new ConnectionDetector(getApplicationContext());
        progressDialog = new ProgressDialog(this);
        functions = new Functions(getApplicationContext());
        sessionManager = new SessionManager(getApplicationContext());
        mActivity = FeeOtherAmountActivity.this;
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        FindView();
        Intent intent = getIntent();
        // Without SELECTED_STUDENT nothing is read from the intent and the list is not built. The
        // AMOUNT extra must be a string Integer.parseInt accepts, since it is parsed directly.
        if (intent.hasExtra("SELECTED_STUDENT")) {
            mSingleStudent = (HashMap<String, String>) intent.getSerializableExtra("SELECTED_STUDENT");
            mDueFee = (ArrayList<HashMap<String, String>>) intent.getSerializableExtra("SELECTED_DUE");
            String AMOUNT = intent.getStringExtra("AMOUNT");
            REF_PAGE = intent.getStringExtra("REF_PAGE");
            // The amount is set before the TextWatcher is attached, so this setText does not
            // trigger the cap check; the list is built directly on the next line instead.
            edtOtherAmount.setText(AMOUNT);
            getFeeDetails(Integer.parseInt(AMOUNT));
        }

        edtOtherAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every keystroke. An empty field rebuilds the list with 0 and leaves the
                // Collect Now row's visibility as it was. Otherwise the text is checked against a
                // due cap before the list is rebuilt.
                String strOtherAmount = edtOtherAmount.getText().toString();
                if (edtOtherAmount.getText().toString().trim().length() == 0) {
                    int netAmount = 0;
                    getFeeDetails(netAmount);
                } else {
                    // Example: with a cap of 1500, typing 2000 hides Collect Now and shows the
                    // message. Typing 1200 rebuilds the list with 1200 and shows the row again.
                    if (REF_PAGE.equalsIgnoreCase(TAG_ADVANCE)) {
                        if (exceedsCap(strOtherAmount, RvAdapterFeeDetailsAdvancePayment.netPayableDue)) {
                            String errorMsg = "Amount should not be greater than net payable due: Rs " + RvAdapterFeeDetailsAdvancePayment.netPayableDue;
                            showAlertMsg(errorMsg);
                            llCollectNow.setVisibility(View.GONE);
                        } else {
                            getFeeDetails(Integer.parseInt(strOtherAmount));
                            llCollectNow.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (exceedsCap(strOtherAmount, RvAdapterFeeDetails.netPayableDue)) {
                            String errorMsg = "Amount should not be greater than net payable due: Rs " + RvAdapterFeeDetails.netPayableDue;
                            showAlertMsg(errorMsg);
                            llCollectNow.setVisibility(View.GONE);
                        } else {
                            getFeeDetails(Integer.parseInt(strOtherAmount));
                            llCollectNow.setVisibility(View.VISIBLE);
                        }
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Collect Now only opens the confirmation sheet; nothing is sent until Done is tapped
        // there.
        btnCollectNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BottomSheetDialogAlert();//bottom sheet
            }
        });
    }

    /**
     * Parses as a long, so a digit string too big for an int is compared instead of throwing. Text
     * that is not a number, or overflows even a long, counts as exceeding, so the caller blocks
     * it. Example: "1600" against 1500 is true, "abc" is true, "900" is false.
     */
    private static boolean exceedsCap(String amount, int cap) {
        try {
            return Long.parseLong(amount) > cap;
        } catch (NumberFormatException e) {
            return true;
        }
    }

    /**
     * Builds a fresh sheet on each Collect Now click. tvTransactionDate and edtTransactionRemark
     * are reassigned to the new sheet's views, which the date picker and submit task later use.
     * The shown amount is the other-amount adapter's static total at the moment the sheet opens.
     */
    private void BottomSheetDialogAlert() {
        dialog = new BottomSheetDialog(FeeOtherAmountActivity.this, R.style.AppBottomSheetDialogTheme);
        View sheetview = View.inflate(getApplicationContext(), R.layout.bottomsheet_confirmation_fee_collection, null);
        Button btnDone = (Button) sheetview.findViewById(R.id.btn_done_bottom_sheet_fee_collection_confirmation);
        ImageView ivClose = (ImageView) sheetview.findViewById(R.id.iv_close_bottomsheet);
        TextView tvPayableAmount = (TextView) sheetview.findViewById(R.id.tv_payable_amount_bottom_sheet_fee_collection_confirmation);
        tvPayableAmount.setText(getResources().getString(R.string.Rs) + RvAdapterFeeDetails_OtherAmount.netPayableAmount);

        tvTransactionDate = (TextView) sheetview.findViewById(R.id.tv_transaction_date);
        TextView tvCaptionTransactionDate = (TextView) sheetview.findViewById(R.id.tv_caption_transaction_date);

        RadioButton rbPayInCash, rbPayByCheque, rbPayOnline;
        rbPayInCash = (RadioButton) sheetview.findViewById(R.id.rb_pay_in_cash);
        rbPayByCheque = (RadioButton) sheetview.findViewById(R.id.rb_pay_by_cheque);
        rbPayOnline = (RadioButton) sheetview.findViewById(R.id.rb_pay_online);
        ImageView ivTransactionDateBack = (ImageView) sheetview.findViewById(R.id.iv_transaction_date_back);
        ImageView ivTransactionDateNext = (ImageView) sheetview.findViewById(R.id.iv_transaction_date_next);

        edtTransactionRemark = (EditText) sheetview.findViewById(R.id.edt_transaction_remark);
        //set content view
        dialog.setContentView(sheetview);
        //height full
        setupFullHeight(dialog);
        //for open a dialog
        dialog.show();
        // Each time the sheet opens, the submitted date is reset to today through getCurrentDate's
        // side effect, and the mode and the arrows' offset go back to cash and today as shown.
        String dateString = getCurrentDate();
        tvTransactionDate.setText(dateString);
        PAYMENT_MODE = "CASH";
        day_count = 0;

        //Radio Button Selected Add Listener
        rbPayInCash.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each mode listener clears the other two, so at most one mode is checked.
                // PAYMENT_MODE is "CASH" as each sheet opens, until another is chosen.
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

        // Each click moves one day back from today, not from the shown date: the date is rebuilt
        // as now plus day_count, and Calendar.add rolls across month and year ends. A date chosen
        // in the picker does not change day_count, so the arrows keep stepping from their own
        // offset rather than from the picked date.
        ivTransactionDateBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Date date = new Date();
                day_count--;
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                calendar.add(Calendar.DATE, day_count);
                final int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);

                String dateString = null;
                // Calendar months are 0-based, so month 0 becomes "01", and a day of 5 becomes
                // "05". TRANSACTION_DATE gets year-month-day for the request, while the label
                // shows day-month-year.
                int monthCurrent = month + 1;
                String monthString = null, dayString = null;
                if ((monthCurrent) > 9)
                    monthString = String.valueOf(monthCurrent);
                else
                    monthString = "0" + monthCurrent;

                if (day > 9)
                    dayString = String.valueOf(day);
                else
                    dayString = "0" + day;

                TRANSACTION_DATE = year + "-" + monthString + "-" + dayString;
                dateString = dayString + "-" + monthString + "-" + year;
                tvTransactionDate.setText(dateString);

            }
        });

        // Works like the back arrow but moves one day forward. No upper limit is applied, so
        // future dates can be chosen.
        ivTransactionDateNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Date date = new Date();
                day_count++;
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                calendar.add(Calendar.DATE, day_count);
                final int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);

                String dateString = null;
                int monthCurrent = month + 1;
                String monthString = null, dayString = null;
                if ((monthCurrent) > 9)
                    monthString = String.valueOf(monthCurrent);
                else
                    monthString = "0" + monthCurrent;

                if (day > 9)
                    dayString = String.valueOf(day);
                else
                    dayString = "0" + day;

                TRANSACTION_DATE = year + "-" + monthString + "-" + dayString;
                dateString = dayString + "-" + monthString + "-" + year;
                tvTransactionDate.setText(dateString);

            }
        });


        // Both the date label and its caption open the picker, handing it the current sheet's
        // label to update.
        tvTransactionDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogFragment newFragment = new SelectDateFragment(tvTransactionDate);
                newFragment.show(getFragmentManager(), "DatePicker");
            }
        });

        tvCaptionTransactionDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogFragment newFragment = new SelectDateFragment(tvTransactionDate);
                newFragment.show(getFragmentManager(), "DatePicker");
            }
        });

        // Submits whatever mode, date and remark the sheet holds at this moment. The sheet itself
        // is not dismissed here.
        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitFeeDetails();
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    /**
     * Builds today's date with the same zero padding as the arrows. It returns the dd-MM-yyyy
     * display form and leaves the yyyy-MM-dd form in TRANSACTION_DATE.
     */
    private String getCurrentDate() {
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        final int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        String dateString = null;
        int monthCurrent = month + 1;
        String monthString = null, dayString = null;
        if ((monthCurrent) > 9)
            monthString = String.valueOf(monthCurrent);
        else
            monthString = "0" + monthCurrent;

        if (day > 9)
            dayString = String.valueOf(day);
        else
            dayString = "0" + day;

        TRANSACTION_DATE = year + "-" + monthString + "-" + dayString;
        dateString = dayString + "-" + monthString + "-" + year;
        return dateString;


    }

    /**
     * A static nested class, so the framework can recreate it without an outer activity. It
     * reaches the outer class only through the static TRANSACTION_DATE and the label handed to its
     * constructor.
     */
    public static class SelectDateFragment extends DialogFragment
            implements DatePickerDialog.OnDateSetListener {
        TextView tvTransactionDate;

        /**
         * The framework re-creates fragments through a no-argument constructor. A recreated picker
         * therefore has no label, which is why populateSetDate checks for null.
         */
        public SelectDateFragment() {
        }

        public SelectDateFragment(TextView tvTransactionDate) {
            this.tvTransactionDate = tvTransactionDate;
        }


        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // The picker always opens on today, not on the date currently shown in the sheet.
            final Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);
            return new DatePickerDialog(getActivity(), this, year, month, day);
        }

        /**
         * DatePicker months are 0-based, hence the +1 before formatting.
         */
        public void onDateSet(DatePicker view, int year, int month, int day) {
            populateSetDate(year, month + 1, day);

        }


        /**
         * Pads a month or day below 10 with a zero. For example, month 3 and day 7 give the label
         * 07-03-year and TRANSACTION_DATE year-03-07.
         */
        public void populateSetDate(int year, int month, int day) {
            String dateString = null;
            String monthString = String.valueOf(month);
            String dayString = String.valueOf(day);
            if (month < 10)
                monthString = "0" + month;
            if (day < 10)
                dayString = "0" + day;
            TRANSACTION_DATE = year + "-" + monthString + "-" + dayString;
            dateString = dayString + "-" + monthString + "-" + year;
            if (tvTransactionDate != null)
                tvTransactionDate.setText(dateString);

        }
    }

    /**
     * Sizes the sheet to 98% of the window height and opens it expanded. Any drag immediately
     * forces it back to expanded, so it can't be swiped down, and ivClose is the in-sheet way to
     * close it. Example: a 2000 px window gives a 1960 px sheet.
     */
    private void setupFullHeight(BottomSheetDialog dialog) {

        View bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior behavior = BottomSheetBehavior.from((FrameLayout) bottomSheet);
        ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();

        int windowHeight = getWindowHeight();
        if (layoutParams != null) {
            layoutParams.height = windowHeight * 98 / 100;
        }
        bottomSheet.setLayoutParams(layoutParams);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
            }
        });

    }

    /**
     * Returns the default display's full height in pixels, read through the activity's
     * WindowManager.
     */
    private int getWindowHeight() {
        // Calculate window height for fullscreen use
        DisplayMetrics displayMetrics = new DisplayMetrics();
        Display display = mActivity.getWindowManager().getDefaultDisplay();
        display.getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    /**
     * Dismisses any current snackbar first so messages don't stack. The message stays until OK is
     * tapped: the empty listener exists so the OK action appears, and tapping a Snackbar action
     * dismisses it. Each over-cap keystroke shows and shakes it again.
     */
    private void showAlertMsg(String errorMsg) {
        if (snackbar != null)
            snackbar.dismiss();
        snackbar = Snackbar.make(rlParent, errorMsg, Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("OK", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        View snackbarview = snackbar.getView();
        TextView textView = (TextView) snackbarview.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        snackbarview.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
        snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        shakeAnimation(snackbarview);

        snackbar.show();
    }

    /**
     * ObjectAnimator spreads these 14 translationX values evenly over mDuration (700 ms), about 54
     * ms apart. The last value is 0, so the view ends where it started.
     */
    private void shakeAnimation(View view) {
        ObjectAnimator shakeAnim = ObjectAnimator.ofFloat(view, "translationX", 0.0f, 0.1f, -25.0f, 0.26f, 25.0f, 0.42f, -25.0f, 0.58f, 25.0f, 0.74f, -25.0f, 0.90f, 1.0f, 0.0f);
        shakeAnim.setDuration(mDuration);
        shakeAnim.start();

    }

    /**
     * Must run before the intent is read, because onCreate writes the amount into edtOtherAmount
     * and builds the list right after.
     */
    private void FindView() {
        rlParent = (RelativeLayout) findViewById(R.id.rl_parent_fee_other_amount);
        rvDueFee = (RecyclerView) findViewById(R.id.rv_due_fee_feeother_amount);
        edtOtherAmount = (EditText) findViewById(R.id.edt_other_amount_feeother_amount);
        llCollectNow = (LinearLayout) findViewById(R.id.ll_collect_now_feeother_amount);
        tvNetPayableAmount = (TextView) findViewById(R.id.tv_net_payable_amount_feeother_amount);
        btnCollectNow = (Button) findViewById(R.id.btn_collect_now_feeother_amount);
    }

    /**
     * Replaces the adapter with a new one, built from the same due rows and the given amount, on
     * every call, including each keystroke. The submit task later reads the checked rows and total
     * from this adapter class's static mDataList and netPayableAmount.
     */
    private void getFeeDetails(int amount) {
        if (!mDueFee.isEmpty()) {
            rvAdapterFeeDetails_otherAmount = new RvAdapterFeeDetails_OtherAmount(FeeOtherAmountActivity.this, mDueFee, amount);
            LinearLayoutManager llm = new LinearLayoutManager(getApplicationContext());
            rvDueFee.setLayoutManager(llm);
            rvDueFee.setItemAnimator(new DefaultItemAnimator());
            rvDueFee.setNestedScrollingEnabled(false); //Important
            rvDueFee.setAdapter(rvAdapterFeeDetails_otherAmount);
            rvDueFee.setVisibility(View.VISIBLE);
        }

    }

    /**
     * The RETRY action calls this method again, so it rechecks connectivity and either starts the
     * task or shows the same snackbar.
     */
    private void submitFeeDetails() {
        if (connectionDetector.isConnectingToInternet())
            new feeSubmissionTaskLoader().execute();
        else {
            if (snackbar != null)
                snackbar.dismiss();
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    submitFeeDetails();
                }
            });
            View snackbarview = snackbar.getView();
            TextView textView = (TextView) snackbarview.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            snackbarview.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(snackbarview);

            snackbar.show();
        }
    }

    /**
     * onPreExecute runs on the main thread and copies everything the request needs into fields:
     * view text, session data and adapter state. doInBackground then only makes the network call,
     * and onPostExecute only navigates.
     */
    private class feeSubmissionTaskLoader extends AsyncTask<String, String, String> {
        Boolean submit_status;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog.setMessage("processing...");
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(false);
            progressDialog.show();
            ENROLLMENT_NO = mSingleStudent.get(ApiSearchStudentDetails.KEY_student_enrollment_no);
            STUDENT_NAME = mSingleStudent.get(ApiSearchStudentDetails.KEY_stu_name);
            // The student's class entry is a JSON string parsed into a list; only its first
            // element supplies session, class and section.
            String strClasses = mSingleStudent.get(ApiFindStudent.KEY_class);
            ArrayList<HashMap<String, String>> mClass = new ArrayList<>();
            try {
                mClass = functions.getArrayFromString(strClasses);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            SESSION_ID = mClass.get(0).get(ApiSearchStudentDetails.KEY_session_id);
            CLASS_ID = mClass.get(0).get(ApiSearchStudentDetails.KEY_class_id);
            CLASS_NAME = mClass.get(0).get(ApiSearchStudentDetails.KEY_class_name);
            SECTION_ID = mClass.get(0).get(ApiSearchStudentDetails.KEY_section_id);
            // The section name may be missing or come back as the literal string "null". Both are
            // treated as empty, so the SMS shows "class(X)" instead of "class(X:null)".
            if (mClass.get(0).get(ApiFindStudent.KEY_section_name) != null && !"null".equals(mClass.get(0).get(ApiFindStudent.KEY_section_name)))
                SECTION_NAME = mClass.get(0).get(ApiFindStudent.KEY_section_name);
            else
                SECTION_NAME = "";
            // STAFF_ID is set only for a logged-in staff member; otherwise it keeps its current
            // value, which is "" unless set earlier.
            if (sessionManager.isStaffLoggedIn()) {
                HashMap<String, String> staffDetail = new HashMap<>();
                staffDetail = sessionManager.getStaffDetails();
                STAFF_ID = staffDetail.get(SessionManager.KEY_staff_id);

            }
            // Collects rows whose isChecked value reads as "true" (in any case, as Boolean.valueOf
            // reads it) and joins their months with commas. Example: rows 0 and 2 checked with
            // months A and C give "A,C", and a two-element mFee that Gson turns into a JSON array
            // of objects. No checked rows give "" and "[]".
            ArrayList<HashMap<String, String>> mFee = new ArrayList<>();
            String strMonth = "";
            for (int i = 0; i < RvAdapterFeeDetails_OtherAmount.mDataList.size(); i++) {
                if (Boolean.valueOf(RvAdapterFeeDetails_OtherAmount.mDataList.get(i).get("isChecked"))) {
                    if (strMonth.isEmpty()) {
                        strMonth = RvAdapterFeeDetails_OtherAmount.mDataList.get(i).get(ApiSearchStudentDetails.KEY_month2);
                    } else {
                        strMonth = strMonth + "," + RvAdapterFeeDetails_OtherAmount.mDataList.get(i).get(ApiSearchStudentDetails.KEY_month2);
                    }
                    mFee.add(RvAdapterFeeDetails_OtherAmount.mDataList.get(i));
                }
            }
            Gson gson = new Gson();
            STR_FEE_DETAILS = gson.toJson(mFee);
            // The submitted amount is the adapter's static total, not the text typed in
            // edtOtherAmount.
            AMOUNT = String.valueOf(RvAdapterFeeDetails_OtherAmount.netPayableAmount);
            SCHOOL_CODE = sessionManager.getSchoolCode();
            String strSchoolName = sessionManager.getSchoolName();
            if (REF_PAGE.equalsIgnoreCase(TAG_ADVANCE)) {
                if (SECTION_NAME.isEmpty()) {
                    TRANSACTION_SMS = "Dear " + STUDENT_NAME + "," + "Your fee of class(" + CLASS_NAME + ")," + "amount Rs " + AMOUNT + " for month(" + strMonth + ") is successfully collected." + "\nRegards: " + strSchoolName;
                    SCHOOL_CODE = sessionManager.getSchoolCode();
                } else {
                    TRANSACTION_SMS = "Dear " + STUDENT_NAME + "," + "Your fee of class(" + CLASS_NAME + ":" + SECTION_NAME + ")," + "amount Rs " + AMOUNT + " for month(" + strMonth + ") is successfully collected." + "\nRegards: " + strSchoolName;
                    SCHOOL_CODE = sessionManager.getSchoolCode();
                }
            } else {
                // The remaining due is the due total minus what is paid now, e.g. 1500 - 1200 =
                // 300. Advance payments leave this part out of the SMS.
                int totalRemainingDue = RvAdapterFeeDetails.netPayableDue - RvAdapterFeeDetails_OtherAmount.netPayableAmount;
                if (SECTION_NAME.isEmpty()) {
                    TRANSACTION_SMS = "Dear " + STUDENT_NAME + "," + "Your fee of class(" + CLASS_NAME + ")," + "amount Rs " + AMOUNT + " for month(" + strMonth + ") is successfully collected.Your current remaining due is: Rs " + totalRemainingDue + "\nRegards: " + strSchoolName;
                    SCHOOL_CODE = sessionManager.getSchoolCode();
                } else {
                    TRANSACTION_SMS = "Dear " + STUDENT_NAME + "," + "Your fee of class(" + CLASS_NAME + ":" + SECTION_NAME + ")," + "amount Rs " + AMOUNT + " for month(" + strMonth + ") is successfully collected.Your current remaining due is: Rs " + totalRemainingDue + "\nRegards: " + strSchoolName;
                    SCHOOL_CODE = sessionManager.getSchoolCode();
                }
            }

            // Read from the remark field of the sheet opened most recently.
            TRANSACTION_REMARK = edtTransactionRemark.getText().toString();


        }

        @Override
        protected String doInBackground(String... params) {
            // submit_status stays null if submitFeeDetails throws JSONException, and onPostExecute
            // passes that null on as the status.
            ApiSubmitFee apiSubmitFee = new ApiSubmitFee(FeeOtherAmountActivity.this);
            try {
                submit_status = apiSubmitFee.submitFeeDetails(ENROLLMENT_NO, CLASS_ID, SECTION_ID, SESSION_ID, STAFF_ID, STR_FEE_DETAILS, TRANSACTION_REMARK, TRANSACTION_DATE, PAYMENT_MODE, AMOUNT, SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            progressDialog.dismiss();
            // Reset so that a later screen reading this static total does not see this payment's
            // amount.
            RvAdapterFeeDetails_OtherAmount.netPayableAmount = 0;
            Intent intent = new Intent(FeeOtherAmountActivity.this, PaymentStatusActivity.class);
            // If a PaymentStatusActivity is already in the task, CLEAR_TOP closes the activities
            // above it. The status screen must read the extras under these exact keys.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("PAYMEMT_STATUS", submit_status);
            intent.putExtra("STUDENT_ID", ENROLLMENT_NO);
            intent.putExtra("SELECTED_STUDENT", mSingleStudent);
            intent.putExtra("SESSION_ID", SESSION_ID);
            intent.putExtra("TRANSACTION_SMS", TRANSACTION_SMS);
            startActivity(intent);


        }
    }

    @Override
    protected void onDestroy() {
        // Each static view reference is cleared only if it still holds this instance's view. A
        // newer instance's views are left in place, and the destroyed activity's views stop being
        // reachable through the statics.
        if (tvNetPayableAmount == findViewById(R.id.tv_net_payable_amount_feeother_amount)) {
            tvNetPayableAmount = null;
        }
        if (dialog != null && tvTransactionDate == dialog.findViewById(R.id.tv_transaction_date)) {
            tvTransactionDate = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up button finishes this screen before the default handling runs.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity and returns true, so the key event is consumed.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
