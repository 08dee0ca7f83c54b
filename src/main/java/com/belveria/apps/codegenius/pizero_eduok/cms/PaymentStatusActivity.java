/*
 * Shows the outcome of a fee payment and offers the follow-up actions, with the success or failure
 * layout chosen from the intent extras read in onCreate. Navigation buttons open other screens
 * with the student id, session id, selected-student map or the static TRANSACTION_ID. The SMS and
 * WhatsApp buttons open a contact picker whose callback sends TRANSACTION_SMS to the chosen
 * number. The edit-receipt sheet first loads the current receipt number into RECEIPT_NO, then on
 * Done fills RECEIPT_NO_NEW, STAFF_ID and SCHOOL_CODE and posts old and new numbers together. Back
 * and up both return to FeeActivity.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import DataModels.ResReceiptNo;
import DataModels.ResponseModelPost;

import MyInterface.ApiInterfaceClerk;
import MyInterface.ApiInterfaceClerkPost;
import MyInterface.SelectStudentContact;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.Config;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.SelectionStudentContact;
import com.belveria.apps.codegenius.pizero_eduok.admin.AdminMainActivity;
import com.belveria.apps.codegenius.pizero_eduok.teacher.TeacherMainActivity;

import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.net.URLEncoder;
import java.util.HashMap;

import network.ConnectionDetector;
import network.RetrofitApiClient;
import network.SessionManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class PaymentStatusActivity extends AppCompatActivity {

    ImageView ivCheck, ivCross;
    LinearLayout llFailed, llSuccess, llFeeCard;
    Button btnBackHome, btnCollectAnother,
            btnPaymentHistory, btnFeeCard, btnGetFeeReceipt,
            btnPersonalOperatorSms, btnWhatsappDetails;
    LinearLayout llOperatorSMS;
    Button btnEditReceiptNo;
    /**
     * Read with Bundle.getBoolean, so a missing "PAYMEMT_STATUS" extra gives false and the failure
     * layout, never null.
     */
    Boolean PAYMENT_STATUS;
    String STUDENT_ID;
    String SESSION_ID;
    /**
     * TRANSACTION_SMS is the prefilled message for both share routes; PHONE holds the last number
     * returned by either contact callback.
     */
    String TRANSACTION_SMS, PHONE;
    ConnectionDetector connectionDetector;
    Activity mActivity;
    /**
     * Student map from the "SELECTED_STUDENT" extra, passed unchanged to FeeCardActivity.
     */
    HashMap<String, String> SelectedStudent;


    /**
     * Replaced with a new sheet each time the edit-receipt button is pressed; the Done handler and
     * the update call act on the current one.
     */
    BottomSheetDialog dialog;
    String SCHOOL_CODE;
    SessionManager sessionManager;
    /**
     * Static, so its value is shared by every instance; the receipt button, getReceiptNo and
     * updateReceiptNo all read it.
     */
    public static String TRANSACTION_ID;
    /**
     * Sent as "TRANSACTION_FOR" to FeeReceiptActivity; fixed to "FEE" in onCreate.
     */
    String TRANSACTION_TYPE_FEE;
    /**
     * Value typed in the sheet, captured by prepareParams just before the update call.
     */
    String RECEIPT_NO_NEW;
    /**
     * Receipt number as loaded by getReceiptNo; sent as the old value in the update, so it is only
     * current once that load has succeeded.
     */
    String RECEIPT_NO;
    /**
     * Filled by prepareParams only while a staff session exists; otherwise it keeps its earlier
     * value, which starts as null.
     */
    String STAFF_ID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_status);
        TRANSACTION_TYPE_FEE = "FEE";
        connectionDetector = new ConnectionDetector(getApplicationContext());
        sessionManager = new SessionManager(getApplicationContext());
        // Kept for getWindowHeight, which needs an Activity to reach the window manager.
        mActivity = this;


        // Must run before any view field is touched below; the branches on PAYMENT_STATUS use them
        // right away.
        FindView();
        setSupportActionBar(findViewById(R.id.toolbar));
        // Valid only after setSupportActionBar; the enabled up arrow is handled in
        // onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Intent intent = getIntent();
        PAYMENT_STATUS = intent.getExtras().getBoolean("PAYMEMT_STATUS");
        STUDENT_ID = intent.getStringExtra("STUDENT_ID");
        SESSION_ID = intent.getStringExtra("SESSION_ID");
        TRANSACTION_SMS = intent.getStringExtra("TRANSACTION_SMS");

        // Unchecked cast; the map is only stored and forwarded, never read here.
        SelectedStudent = (HashMap<String, String>) intent.getSerializableExtra("SELECTED_STUDENT");


        // Each branch casts its image's drawable to Animatable, so the layout must give these
        // views animated vector drawables or the cast throws. Receipt and sharing controls exist
        // only on success, since a failed payment has no transaction to share.
        if (PAYMENT_STATUS) {

            // start the vector animation
            ((Animatable) ivCheck.getDrawable()).start();
            llSuccess.setVisibility(View.VISIBLE);
            llFailed.setVisibility(View.GONE);
            btnGetFeeReceipt.setVisibility(View.VISIBLE);
            btnPersonalOperatorSms.setVisibility(View.VISIBLE);
            btnWhatsappDetails.setVisibility(View.VISIBLE);
            llOperatorSMS.setVisibility(View.VISIBLE);
        } else {
            ((Animatable) ivCross.getDrawable()).start();
            llSuccess.setVisibility(View.GONE);
            llFailed.setVisibility(View.VISIBLE);
            btnGetFeeReceipt.setVisibility(View.GONE);
            btnPersonalOperatorSms.setVisibility(View.GONE);
            btnWhatsappDetails.setVisibility(View.GONE);
            llOperatorSMS.setVisibility(View.GONE);

        }
        // The fee-card section stays visible in both outcomes.
        llFeeCard.setVisibility(View.VISIBLE);

        btnCollectAnother.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // CLEAR_TOP finishes activities above an existing FeeActivity in the task, and
                // finish() drops this screen, so collecting again starts from a fresh fee screen.
                Intent intent = new Intent(PaymentStatusActivity.this, FeeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });
        btnPaymentHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike "collect another", this screen stays open, so returning from the history
                // lands back here.
                Intent intent = new Intent(PaymentStatusActivity.this, PaymentHistoryActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("STUDENT_ID", STUDENT_ID);
                startActivity(intent);
            }
        });

        btnFeeCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PaymentStatusActivity.this, FeeCardActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("SELECTED_STUDENT", SelectedStudent);
                startActivity(intent);
            }
        });

        btnBackHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The home screen is chosen by the stored login type, compared without case; a
                // type matching none of the three constants leaves the click with no effect.
                HashMap<String, String> staff_details = sessionManager.getStaffDetails();
                if (staff_details.get(SessionManager.KEY_login_type).equalsIgnoreCase(Config.LOGIN_TYPE_ADMIN)){

                    Intent intent = new Intent(PaymentStatusActivity.this, AdminMainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                }else if (staff_details.get(SessionManager.KEY_login_type).equalsIgnoreCase(Config.LOGIN_TYPE_CLERK)){

                    Intent intent = new Intent(PaymentStatusActivity.this, CmsMainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                }else if (staff_details.get(SessionManager.KEY_login_type).equalsIgnoreCase(Config.LOGIN_TYPE_TEACHER)){

                    Intent intent = new Intent(PaymentStatusActivity.this, TeacherMainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                }
            }
        });

        btnGetFeeReceipt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The receipt screen gets the student id under the key "ENROLLMENT_NO", plus the
                // shared static TRANSACTION_ID.
                Intent intent = new Intent(PaymentStatusActivity.this, FeeReceiptActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("TRANSACTION_ID", TRANSACTION_ID);
                intent.putExtra("ENROLLMENT_NO", STUDENT_ID);
                intent.putExtra("SESSION_ID", SESSION_ID);
                intent.putExtra("TRANSACTION_FOR", TRANSACTION_TYPE_FEE);
                startActivity(intent);
            }
        });


        // Called by SelectionStudentContact once a number is picked; it toasts the raw value
        // first, so a null pick shows "Selected number: null" before the error toast.
        SelectStudentContact selectStudentContact = new SelectStudentContact() {
            @Override
            public void handleStudentContactSelect(String phoneNo) {
                PHONE = phoneNo;
                Toast.makeText(PaymentStatusActivity.this, "Selected number: " + PHONE, Toast.LENGTH_LONG).show();

                if (PHONE != null) {

                    // An empty message also ends here with the "Invalid phone number" toast,
                    // because both lengths must be above zero.
                    if (PHONE.length() > 0 && TRANSACTION_SMS.length() > 0) {
                        // An ACTION_SENDTO with an smsto: URI and "sms_body" opens the device's
                        // messaging app with the text filled in, leaving sending to the user.
                        Uri uri = Uri.parse("smsto:" + PHONE);
                        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
                        intent.putExtra("sms_body", TRANSACTION_SMS);
                        startActivity(intent);
                    } else {
                        Toast.makeText(PaymentStatusActivity.this, "Invalid phone number", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(PaymentStatusActivity.this, "Invalid phone number", Toast.LENGTH_LONG).show();
                }

            }
        };


        SelectStudentContact selectStudentContactWhatsApp = new SelectStudentContact() {
            @Override
            public void handleStudentContactSelect(String phoneNo) {
                // Shares PHONE with the SMS callback, so the field always holds whichever picker
                // answered last.
                PHONE = phoneNo;


                Toast.makeText(PaymentStatusActivity.this, "Selected number: " + PHONE, Toast.LENGTH_LONG).show();

                if (PHONE != null) {

                    if (PHONE.length() > 0 && TRANSACTION_SMS.length() > 0) {

                        // The picked number is sent with "+91" prepended, e.g. 9876543210 becomes
                        // +919876543210.
                        String phoneWithCode = "+91" + PHONE;
                        String url = null;
                        try {
                            // URL-encoding keeps spaces and symbols in the message valid in the
                            // query, e.g. "Paid 500" becomes "Paid+500".
                            url = "https://api.whatsapp.com/send?phone=" + phoneWithCode + "&text=" + URLEncoder.encode(TRANSACTION_SMS, "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }

                        // try WhatsApp first, then WhatsApp Business
                        try {
                            // getPackageInfo throws NameNotFoundException when the package is
                            // absent, which is what drives the fallback; the view intent itself
                            // names no package, so the system picks the handler for the link.
                            PackageManager pm = getApplicationContext().getPackageManager();
                            pm.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setData(Uri.parse(url));
                            startActivity(intent);

                        } catch (PackageManager.NameNotFoundException e) {
                            // Second chance: the "com.whatsapp.w4b" package; only when both
                            // lookups fail is the not-installed toast shown.
                            try {
                                PackageManager pm = getApplicationContext().getPackageManager();
                                pm.getPackageInfo("com.whatsapp.w4b", PackageManager.GET_ACTIVITIES);
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setData(Uri.parse(url));
                                startActivity(intent);
                            } catch (PackageManager.NameNotFoundException ew) {
                                Toast.makeText(getApplicationContext(), "Whatsapp app not installed in your phone", 0).show();
                                ew.printStackTrace();
                            }
                        }
                    } else {
                        Toast.makeText(PaymentStatusActivity.this, "Invalid phone number", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(PaymentStatusActivity.this, "Invalid phone number", Toast.LENGTH_LONG).show();
                }
            }
        };


        btnPersonalOperatorSms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new picker is built per click and given the student id, so it can offer that
                // student's numbers; the callback decides SMS versus WhatsApp.
                SelectionStudentContact selectionStudentContact = new SelectionStudentContact(PaymentStatusActivity.this);
                selectionStudentContact.openContactListDialog(STUDENT_ID, selectStudentContact);
            }
        });

        btnWhatsappDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                SelectionStudentContact selectionStudentContact = new SelectionStudentContact(PaymentStatusActivity.this);
                selectionStudentContact.openContactListDialog(STUDENT_ID, selectStudentContactWhatsApp);
            }
        });
        btnEditReceiptNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BottomSheetDialogAlert();
            }
        });


    }

    private void FindView() {
        ivCheck = (ImageView) findViewById(R.id.iv_check_payment_status);
        ivCross = (ImageView) findViewById(R.id.iv_cross_payment_status);
        llFailed = (LinearLayout) findViewById(R.id.ll_fail_payment_status);
        llSuccess = (LinearLayout) findViewById(R.id.ll_success_payment_status);
        llFeeCard = (LinearLayout) findViewById(R.id.ll_feecard_payment_status);
        btnBackHome = (Button) findViewById(R.id.btn_back_home_payment_status);
        btnCollectAnother = (Button) findViewById(R.id.btn_collect_another_payment_status);
        btnFeeCard = (Button) findViewById(R.id.btn_feecard_payment_status);
        btnPaymentHistory = (Button) findViewById(R.id.btn_payment_history_payment_status);
        btnGetFeeReceipt = (Button) findViewById(R.id.btn_get_fee_receipt_payment_status);
        btnPersonalOperatorSms = (Button) findViewById(R.id.btn_personal_operator_sms_payment_status);
        btnWhatsappDetails = (Button) findViewById(R.id.btn_whatsapp_payment_status);
        llOperatorSMS = (LinearLayout) findViewById(R.id.ll_personal_operator_sms_payment_status);
        btnEditReceiptNo = (Button) findViewById(R.id.btn_edit_receipt_number_payment_status);
    }

    private void BottomSheetDialogAlert() {
        // A new dialog each time, so no stale receipt text or loader state carries over between
        // openings.
        dialog = new BottomSheetDialog(this, R.style.AppBottomSheetDialogTheme);
        View view = View.inflate(getApplicationContext(), R.layout.bottomsheet_edit_fee_receipt_no, null);


        Button btnDone = (Button) view.findViewById(R.id.btn_done_bottomsheet_edit_fee_receipt_no);
        ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close_bottomsheet);
        LinearLayout llLoader = (LinearLayout) view.findViewById(R.id.ll_loader_bottomsheet_edit_fee_receipt_no);
        EditText edtReceiptNo = (EditText) view.findViewById(R.id.edt_receipt_no);


        dialog.setContentView(view);
        // Must follow setContentView, since the design_bottom_sheet container is looked up inside
        // the dialog.
        setupFullHeight(dialog);
        dialog.show();

        // The load starts as the sheet opens; Done can be pressed before it returns, in which case
        // RECEIPT_NO still holds its earlier value.
        getReceiptNo(llLoader, edtReceiptNo);

        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Blank or space-only input is rejected with a toast and the sheet stays open; no
                // request is sent.
                if (isValidInput(edtReceiptNo)){
                    updateReceiptNo(llLoader, edtReceiptNo, dialog);
                }

            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }
        });
    }

    private boolean isValidInput(EditText edtReceiptNo) {
        // Trimmed only for this check; prepareParams sends the text as typed, including
        // surrounding spaces.
        if (edtReceiptNo.getText().toString().trim().length()==0){
            Toast.makeText(getApplicationContext(), "Receipt No required", Toast.LENGTH_LONG).show();

            return false;
        }
        return true;
    }

    private void setupFullHeight(BottomSheetDialog bottomSheetDialog) {
        // design_bottom_sheet is the Material library's container id inside a BottomSheetDialog;
        // the behavior is taken from it to control height and state.
        FrameLayout bottomSheet = (FrameLayout) bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
        ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();

        int windowHeight = getWindowHeight();
        if (layoutParams != null) {
            // Multiplying before dividing keeps integer precision, e.g. a 2400 px window gives
            // 2400*98/100 = 2352 px; 1001 px gives 98098/100 = 980, with the remainder dropped.
            layoutParams.height = (windowHeight * 98) / 100;
        }
        bottomSheet.setLayoutParams(layoutParams);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        // keep the sheet expanded instead of letting it be dragged down
        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                // Any drag is answered by forcing STATE_EXPANDED again, so the sheet cannot be
                // pulled down and is closed only through the close icon or dialog dismissal.
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {

            }
        });
    }

    private int getWindowHeight() {
        // Calculate window height for fullscreen use
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Fills displayMetrics from the default display; heightPixels is the figure
        // setupFullHeight scales to 98%.
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }


    private void getReceiptNo(LinearLayout llLoader, EditText edtReceiptNo) {
        // Without a connection only a toast appears and the request is never made, so the field
        // stays empty and RECEIPT_NO unchanged.
        if (connectionDetector.isConnectingToInternet()) {

            //get school code from session
            SCHOOL_CODE = sessionManager.getSchoolCode();
            Retrofit retrofit = RetrofitApiClient.getClient();
            ApiInterfaceClerk apiInterface = retrofit.create(ApiInterfaceClerk.class);
            // Loads the current receipt number for this school and transaction; the request is
            // asynchronous, so the callbacks run later on the main thread.
            Call<ResReceiptNo> call = apiInterface.getFeeReceiptNo(SCHOOL_CODE, TRANSACTION_ID);
            Log.d("URL>>>>>", "" + call.request().url());
            call.enqueue(new Callback<ResReceiptNo>() {
                @Override
                public void onResponse(Call<ResReceiptNo> call, Response<ResReceiptNo> response) {


                    // Hidden whether or not a body arrived, so the sheet never stays on the loader
                    // after any response.
                    llLoader.setVisibility(View.GONE);

                    ResReceiptNo resReceiptNo = response.body();
                    // A null body (e.g. a non-2xx response) returns silently, leaving the field
                    // blank.
                    if (resReceiptNo == null) {
                        return;
                    }
                    String apiStatus = resReceiptNo.getApiStatus();

                    // Only an OK status fills both the field and RECEIPT_NO, keeping the shown
                    // value and the old value sent later in step.
                    if (apiStatus.equalsIgnoreCase(Config.API_STATUS_OK)) {

                        edtReceiptNo.setText(resReceiptNo.getReceiptNo());
                        RECEIPT_NO = resReceiptNo.getReceiptNo();

                    }

                }

                @Override
                public void onFailure(Call<ResReceiptNo> call, Throwable t) {
                    llLoader.setVisibility(View.GONE);
                }
            });
        } else {
            //show error to user
            Toast.makeText(this, "No Internet Connection!!1", Toast.LENGTH_LONG).show();

        }
    }

    /**
     * Needs the sheet's own loader, field and dialog, so only the Done handler of an open sheet
     * calls it, and only after isValidInput passed.
     */
    private void updateReceiptNo(LinearLayout llLoader, EditText edtReceiptNo, BottomSheetDialog dialog ) {

        if (connectionDetector.isConnectingToInternet()) {

            // Shown while the post is in flight and hidden again in every callback path.
            llLoader.setVisibility(View.VISIBLE);

            //prepare params before calling api
            prepareParams(edtReceiptNo);
            Retrofit retrofit = RetrofitApiClient.getClient();
            ApiInterfaceClerkPost api = retrofit.create(ApiInterfaceClerkPost.class);
            // Sends staff id, transaction id, old number, new number and school code in that
            // order; old number comes from getReceiptNo, the rest from prepareParams just above.
            Call<ResponseModelPost> call = api.updateReceiptNo(STAFF_ID, TRANSACTION_ID ,RECEIPT_NO, RECEIPT_NO_NEW, SCHOOL_CODE);



            Log.d("URL>>>>>", "" + call.request().url());

            call.enqueue(new Callback<ResponseModelPost>() {
                @Override
                public void onResponse(Call<ResponseModelPost> call, Response<ResponseModelPost> response) {


                    llLoader.setVisibility(View.GONE);

                    ResponseModelPost responseModelPost = response.body();
                    if (responseModelPost == null) {
                        Toast.makeText(PaymentStatusActivity.this, "Update failed, please try again", Toast.LENGTH_LONG).show();
                        return;
                    }
                    String api_status = responseModelPost.getApi_status();
                    String api_remark = responseModelPost.getApi_remark();


                    // Only an OK status closes the sheet; any other status keeps it open so the
                    // number can be corrected and resent.
                    if (api_status.equalsIgnoreCase(Config.API_STATUS_OK)) {

                        Toast.makeText(PaymentStatusActivity.this, "Successfully Updated", Toast.LENGTH_LONG).show();
                        dialog.dismiss();

                    } else {

                        llLoader.setVisibility(View.GONE);
                        // Shows the server's own remark, so the user sees why the update was
                        // refused.
                        Toast.makeText(PaymentStatusActivity.this, api_remark, Toast.LENGTH_LONG).show();

                    }

                }

                @Override
                public void onFailure(Call<ResponseModelPost> call, Throwable t) {
                    // Transport errors such as timeouts end with the same generic toast and leave
                    // the sheet open for a retry.
                    llLoader.setVisibility(View.GONE);
                    Toast.makeText(PaymentStatusActivity.this, "Update failed, please try again", Toast.LENGTH_LONG).show();
                    if (t instanceof SocketTimeoutException) {


                    } else {


                    }
                }
            });
        } else {
            //show error to user
            Toast.makeText(this, "No Internet Connection!!1", Toast.LENGTH_LONG).show();
        }

    }
    /**
     * Reads the latest input and session values right before each update, so a changed staff
     * session or school code is picked up per request.
     */
    private void prepareParams(EditText edtReceiptNo) {

        RECEIPT_NO_NEW = edtReceiptNo.getText().toString();

        // Without a staff session STAFF_ID is not touched and keeps any earlier value.
        if (sessionManager.isStaffLoggedIn()) {
            HashMap<String, String> staff_details = sessionManager.getStaffDetails();
            STAFF_ID = staff_details.get(SessionManager.KEY_staff_id);
        }


        SCHOOL_CODE = sessionManager.getSchoolCode();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow mirrors the back key: it opens FeeActivity clearing the task above
        // it and finishes this screen, rather than returning to the previous screen.
        if (item.getItemId() == android.R.id.home) {
            Intent intent = new Intent(PaymentStatusActivity.this, FeeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Check if the back button was pressed on the current activity
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Start the activity you want to navigate to
            Intent intent = new Intent(PaymentStatusActivity.this, FeeActivity.class);
            // Back always leads to a fresh fee screen, even when this screen was reached from
            // elsewhere; returning true consumes the key so the default back handling does not
            // also run.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
            // Return true to indicate that you have handled the key event
            return true;
        }
        // Call the super method to handle the event as usual
        return super.onKeyDown(keyCode, event);
    }

}
