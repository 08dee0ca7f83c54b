/*
 * Shows one student's fee summary and contact history, and lets staff jump to fee collection, the
 * fee card or payment history, or send a due reminder by SMS or WhatsApp. onCreate reads the
 * selected student from the launching intent, fills the header and fee figures through
 * showStudentDetails and getPayDetails, and then loads the contact history in a background task
 * that fills the RecyclerView. getPayDetails builds DUE_REMINDER_SMS, which the two
 * contact-selection callbacks later send. STUDENT_ID is set from the student map before the
 * contact history request reads it, so that order in onCreate matters.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import MyInterface.SelectStudentContact;

import talrebex.RvContactListAdapter;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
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
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.SelectionStudentContact;
import com.belveria.apps.codegenius.pizero_eduok.admin.AdminMainActivity;
import com.belveria.apps.codegenius.pizero_eduok.teacher.TeacherMainActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;

import org.json.JSONException;

import utils.AdsUtils;
import utils.CurrencyUtils;

import calvora.ApiFindStudent;
import calvora.ApiGetClassStudentPaylist;
import calvora.ApiGetLogin;
import calvora.ApiGetStudentContactHistory;
import calvora.ApiSearchStudentDetails;

/**
 * Screen state lives in fields shared by onCreate, the AsyncTask and the click callbacks; most are
 * written once the student map is read and read later by handlers.
 */
public class FeePayDetailsActivity extends AppCompatActivity {
    RelativeLayout rlParent;
    TextView tvEnrollmentNo, tvStudentName, tvFatherName, tvRollNo, tvClassSection, tvAmountPaid,
            tvCurrentDue, tvTotalFee, tvTotalDue, tvSettled, tvStudentName2;
    ImageView ivProfile;
    LinearLayout llStudentDetails;
    Button btnFeeCollection, btnFeeCard, btnPaymentHistory, btnCollectNow, btnBackHome, btnRemindOnWhatsapp,
            btnRemindBySms;
    /**
     * Class values copied from the launching intent; CLASS_NAME and SECTION_NAME also go into the
     * class label and the reminder text.
     */
    String CLASS_ID, CLASS_NAME, SCHOOL_CODE;
    RecyclerView rvContactList;
    /**
     * PHONE is overwritten by each contact pick; DUE_REMINDER_SMS and DUE_AMOUNT are filled by
     * getPayDetails and stay null until it runs.
     */
    String STUDENT_ID, PHONE, DUE_REMINDER_SMS, DUE_AMOUNT;

    /**
     * These are static, so the last values written outlive this instance and are shared by every
     * FeePayDetailsActivity.
     */
    public static String SESSION_ID, SECTION_ID, SECTION_NAME, AADHAR_NO, STUDENT_NAME;

    Snackbar snackbar;

    /**
     * Length in milliseconds of the snackbar shake; DURATION is a compile-time constant, so using
     * it before its declaration is allowed.
     */
    protected long mDuration = DURATION;
    private static final int DURATION = 700;

    /**
     * Starts as an empty map so the fee buttons still have a non-null extra when the intent
     * carries no student.
     */
    HashMap<String, String> SelectedStudent = new HashMap<>();
    CustomProgressLoader customProgressLoader;
    RvContactListAdapter rvContactListAdapter;
    BottomSheetDialog dialog;

    /**
     * Rows for the contact history list; doInBackground replaces this reference, and onPostExecute
     * hands it to a new adapter.
     */
    ArrayList<HashMap<String, String>> mContactData = new ArrayList<>();

    SessionManager sessionManager;
    ConnectionDetector connectionDetector;
    Functions functions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fee_pay_details);

        connectionDetector = new ConnectionDetector(getApplicationContext());
        sessionManager = new SessionManager(getApplicationContext());
        customProgressLoader = new CustomProgressLoader(FeePayDetailsActivity.this);

        functions = new Functions(getApplicationContext());

        // Must run after setContentView, because every view field used below is looked up here.
        FindView();
        // Lifts the enrollment label by 20 pixels of elevation so it draws above overlapping
        // siblings.
        ViewCompat.setTranslationZ(tvEnrollmentNo, 20);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        // The up arrow this enables is handled in onOptionsItemSelected, which finishes the
        // screen.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Intent i = getIntent();

        // Without SELECTED_STUDENT the details panel is hidden and STUDENT_ID, the fee figures and
        // the reminder text stay unset.
        if (i.hasExtra("SELECTED_STUDENT")) {
            // Unchecked cast; the caller must put a HashMap<String, String> under this key.
            SelectedStudent = (HashMap<String, String>) i.getSerializableExtra("SELECTED_STUDENT");
            CLASS_ID = i.getStringExtra("CLASS_ID");
            CLASS_NAME = i.getStringExtra("CLASS_NAME");
            SESSION_ID = i.getStringExtra("SESSION_ID");
            SECTION_ID = i.getStringExtra("SECTION_ID");
            SECTION_NAME = i.getStringExtra("SECTION_NAME");
            // Runs before getContactHistory so STUDENT_ID is already set when the history request
            // reads it.
            showStudentDetails(SelectedStudent);
        } else {
            llStudentDetails.setVisibility(View.GONE);
        }

        // The history is loaded even when no student was passed; the request then uses whatever
        // STUDENT_ID holds.
        getContactHistory();

        new AdsUtils().LoadBannerAds(FeePayDetailsActivity.this, 1, 1);

        // Fee collection and "collect now" both open FeeActivity with the same student map;
        // CLEAR_TOP reuses an existing FeeActivity in the task and clears activities above it.
        btnFeeCollection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                Intent i = new Intent(FeePayDetailsActivity.this, FeeActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                i.putExtra("SELECTED_STUDENT", SelectedStudent);
                startActivity(i);

            }
        });

        btnCollectNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                Intent i = new Intent(FeePayDetailsActivity.this, FeeActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                i.putExtra("SELECTED_STUDENT", SelectedStudent);
                startActivity(i);

            }
        });

        btnPaymentHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Payment history needs only the student ID, which showStudentDetails takes from
                // the enrollment number.
                Intent i = new Intent(FeePayDetailsActivity.this, PaymentHistoryActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                i.putExtra("STUDENT_ID", STUDENT_ID);
                startActivity(i);

            }
        });

        btnFeeCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                Intent i = new Intent(FeePayDetailsActivity.this, FeeCardActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                i.putExtra("SELECTED_STUDENT", SelectedStudent);
                startActivity(i);

            }
        });

        btnBackHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Picks the home screen by the stored login type; admin, clerk and teacher each
                // have their own main activity, and any other type leaves this screen open.
                HashMap<String, String> user = sessionManager.getStaffDetails();

                if (user.get(SessionManager.KEY_login_type).equalsIgnoreCase(Config.LOGIN_TYPE_ADMIN)) {
                    Intent i = new Intent(FeePayDetailsActivity.this, AdminMainActivity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(i);
                    finish();
                } else if (user.get(SessionManager.KEY_login_type).equalsIgnoreCase(Config.LOGIN_TYPE_CLERK)) {
                    Intent i = new Intent(FeePayDetailsActivity.this, CmsMainActivity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(i);
                    finish();
                } else if (user.get(SessionManager.KEY_login_type).equalsIgnoreCase(Config.LOGIN_TYPE_TEACHER)) {
                    Intent i = new Intent(FeePayDetailsActivity.this, TeacherMainActivity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(i);
                    finish();
                }

            }
        });

        // Callback for the SMS reminder: it stores the picked number and opens the default SMS app
        // with the reminder prefilled.
        final SelectStudentContact selectStudentContact = new SelectStudentContact() {
            @Override
            public void handleStudentContactSelect(String phoneNo) {
                PHONE = phoneNo;
                Toast.makeText(FeePayDetailsActivity.this, "Selected number: " + PHONE, Toast.LENGTH_LONG).show();

                // A null or empty number, or an empty reminder text, only shows a toast and sends
                // nothing.
                if (PHONE != null) {

                    if (PHONE.length() > 0 && DUE_REMINDER_SMS.length() > 0) {

                        // The smsto: scheme with ACTION_SENDTO limits the chooser to messaging
                        // apps, and the sms_body extra prefills the text.
                        Uri sms_uri = Uri.parse("smsto:" + PHONE);
                        final Intent sms_intent = new Intent(android.content.Intent.ACTION_SENDTO, sms_uri);
                        sms_intent.putExtra("sms_body", DUE_REMINDER_SMS);

                        startActivity(sms_intent);
                    } else {
                        Toast.makeText(FeePayDetailsActivity.this, "Invalid phone number", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(FeePayDetailsActivity.this, "Invalid phone number", Toast.LENGTH_LONG).show();
                }
            }
        };

        // Callback for the WhatsApp reminder; same checks as the SMS callback, but it builds a
        // WhatsApp send link instead.
        final SelectStudentContact selectStudentContact2 = new SelectStudentContact() {
            @Override
            public void handleStudentContactSelect(String phoneNo) {
                PHONE = phoneNo;
                Toast.makeText(FeePayDetailsActivity.this, "Selected number: " + PHONE, Toast.LENGTH_LONG).show();

                if (PHONE != null) {

                    if (PHONE.length() > 0 && DUE_REMINDER_SMS.length() > 0) {

                        // The picked number is prefixed with "+91" as it stands, so a number
                        // already in international form gets the prefix twice.
                        String toNumber = "+91" + PHONE;
                        String url = null;

                        try {
                            // The text is URL-encoded as UTF-8 so spaces, commas and the newline
                            // survive in the query; for example "Dear A," becomes "Dear+A%2C".
                            url = "https://api.whatsapp.com/send?phone=" + toNumber + "&text=" + URLEncoder.encode(DUE_REMINDER_SMS, "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }

                        // Try regular WhatsApp first, then WhatsApp Business
                        try {
                            PackageManager pm = getApplicationContext().getPackageManager();
                            // Used only as a presence check: getPackageInfo throws
                            // NameNotFoundException when the package is missing, which sends
                            // control to the fallback branch.
                            pm.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);

                            Intent i = new Intent(Intent.ACTION_VIEW);
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            i.setData(Uri.parse(url));
                            startActivity(i);
                        } catch (PackageManager.NameNotFoundException e) {
                            try {
                                PackageManager pm = getApplicationContext().getPackageManager();
                                // Same check for the business app; if it is also missing the user
                                // just gets a toast.
                                pm.getPackageInfo("com.whatsapp.w4b", PackageManager.GET_ACTIVITIES);

                                Intent i = new Intent(Intent.ACTION_VIEW);
                                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                i.setData(Uri.parse(url));
                                startActivity(i);
                            } catch (PackageManager.NameNotFoundException ex) {
                                Toast.makeText(getApplicationContext(), "Whatsapp app not installed in your phone", Toast.LENGTH_SHORT).show();
                                ex.printStackTrace();
                            }
                        }

                    } else {
                        Toast.makeText(FeePayDetailsActivity.this, "Invalid phone number", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(FeePayDetailsActivity.this, "Invalid phone number", Toast.LENGTH_LONG).show();
                }
            }
        };

        btnRemindBySms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new contact picker is built on each tap; it lists the contacts for STUDENT_ID
                // and calls back with the chosen number.
                SelectionStudentContact selectionContact = new SelectionStudentContact(FeePayDetailsActivity.this);
                selectionContact.openContactListDialog(STUDENT_ID, selectStudentContact);
            }
        });

        btnRemindOnWhatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //Select student from List
                SelectionStudentContact selectionContact = new SelectionStudentContact(FeePayDetailsActivity.this);
                // Same picker as the SMS button, wired to the WhatsApp callback.
                selectionContact.openContactListDialog(STUDENT_ID, selectStudentContact2);
            }
        });
    }

    /**
     * Starts the history download when a connection is reported; otherwise it shows a snackbar
     * that stays until the user retries.
     */
    private void getContactHistory() {
        if (connectionDetector.isConnectingToInternet()) {
            new ContactHistoryGetterTaskLoader().execute();
        } else {

            // Dismissing the old snackbar first keeps repeated failures from stacking several
            // bars.
            if (snackbar != null) {
                snackbar.dismiss();
            }

            snackbar = Snackbar.make(
                    rlParent,
                    "Internet Connection Problem !!!",
                    Snackbar.LENGTH_INDEFINITE);

            // RETRY calls this method again, so each tap either starts the task or shows a fresh
            // snackbar.
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getContactHistory();
                }
            });

            View sbView = snackbar.getView();

            // The built-in snackbar text view is looked up by its library id so its colour can be
            // set.
            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));

            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));

            shakeAnimation(sbView);

            snackbar.show();
        }
    }

    /**
     * Loads the contact history off the main thread; the pre and post steps run on the main thread
     * and show, then dismiss, a blocking progress dialog.
     */
    private class ContactHistoryGetterTaskLoader extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            // Not cancelable, so the user cannot dismiss the loader while the request runs;
            // onPostExecute always dismisses it.
            customProgressLoader.setCancelable(false);

            // Read on the main thread before doInBackground, which uses it in the request.
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... strings) {

            // Clearing first means a JSONException leaves an empty list rather than stale rows.
            mContactData.clear();

            ApiGetStudentContactHistory apiGetStudentContactHistory = new ApiGetStudentContactHistory(FeePayDetailsActivity.this);
            try {
                // Replaces the list with the one the API returns instead of filling the cleared
                // one.
                mContactData = apiGetStudentContactHistory.getStudentContactHistory(STUDENT_ID, SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();

            // A new adapter and layout manager are attached each time the task completes,
            // including after a retry.
            rvContactListAdapter = new RvContactListAdapter(FeePayDetailsActivity.this, mContactData);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
            rvContactList.setLayoutManager(linearLayoutManager);
            rvContactList.setItemAnimator(new DefaultItemAnimator());
            // Nested scrolling is off so the list scrolls with its parent layout instead of on its
            // own.
            rvContactList.setNestedScrollingEnabled(false);
            rvContactList.setAdapter(rvContactListAdapter);
        }
    }

    /**
     * Same styling and shake as the offline snackbar, but it times out with LENGTH_LONG and
     * carries no action.
     */
    private void showAlertMsg(String msg) {

        if (snackbar != null) {
            snackbar.dismiss();
        }

        snackbar = Snackbar.make(
                rlParent,
                msg,
                Snackbar.LENGTH_LONG);

        View sbView = snackbar.getView();

        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.card_deep_purple));

        snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));

        shakeAnimation(sbView);

        snackbar.show();
    }

    /**
     * Keyframes for translationX, played over mDuration; the offsets swing between -25 and 25
     * pixels before returning to 0.
     */
    private void shakeAnimation(View view) {
        // shake Animation
        ObjectAnimator
                .ofFloat(view,
                        "translationX",
                        0, 0.1f, -25, 0.26f, 25, 0.42f, -25, 0.58f, 25, 0.74f, -25, 0.9f, 1, 0
                )
                .setDuration(mDuration)
                .start();
    }

    /**
     * Fills the header from the student map, then getPayDetails fills the fee figures and the
     * reminder text.
     */
    private void showStudentDetails(HashMap<String, String> studentHashMap) {
        tvEnrollmentNo.setText(studentHashMap.get(ApiSearchStudentDetails.KEY_student_enrollment_no));
        // STUDENT_ID reuses the enrollment number key, so payment history and contact lookups go
        // by enrollment number.
        STUDENT_ID = studentHashMap.get(ApiSearchStudentDetails.KEY_student_enrollment_no);

        // The name for the reminder comes from ApiFindStudent's key, while the label below uses
        // ApiSearchStudentDetails' key.
        STUDENT_NAME = studentHashMap.get(ApiFindStudent.KEY_stu_name);

        tvStudentName.setText(studentHashMap.get(ApiSearchStudentDetails.KEY_stu_name));

        // Gender picks the prefix: S/O for male, D/O for female, and no prefix for any other
        // value.
        if (studentHashMap.get(ApiGetLogin.KEY_gender).equalsIgnoreCase(MyApplication.TAG_MALE)) {
            tvFatherName.setText("S/O: " + studentHashMap.get(ApiSearchStudentDetails.KEY_father_name));
        } else if (studentHashMap.get(ApiGetLogin.KEY_gender).equalsIgnoreCase(MyApplication.TAG_FEMALE)) {
            tvFatherName.setText("D/O: " + studentHashMap.get(ApiSearchStudentDetails.KEY_father_name));
        } else {
            tvFatherName.setText(studentHashMap.get(ApiSearchStudentDetails.KEY_father_name));
        }

        tvRollNo.setText(studentHashMap.get(ApiSearchStudentDetails.KEY_student_roll_no));

        // A SECTION_ID of "No" shows "Class:" and the class name and clears SECTION_NAME, which
        // later picks the reminder text without a section; otherwise class "5" with section "A"
        // shows "5:A".
        if (!"No".equals(SECTION_ID)) {
            tvClassSection.setText(CLASS_NAME + ":" + SECTION_NAME);
        } else {
            tvClassSection.setText("Class:" + CLASS_NAME);
            SECTION_NAME = "";
        }

        String imgUrl = studentHashMap.get(ApiSearchStudentDetails.KEY_student_img_path);
        Log.d("img url>>>>>>>>>>>>", String.valueOf(imgUrl));

        // Scales the photo to 140 by 140 before display; both callbacks are empty, so a failed
        // load leaves the image view unchanged.
        Picasso.with(getApplicationContext())
                .load(imgUrl)
                .resize(140, 140)
                .into(ivProfile, new Callback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError() {
                    }
                });

        llStudentDetails.setVisibility(View.VISIBLE);

        getPayDetails(studentHashMap);
    }

    /**
     * Fee figures come from the first entry of the pay_details string, which Functions parses into
     * a list of maps; only index 0 is read.
     */
    private void getPayDetails(HashMap<String, String> payHashMap) {

        String payDetails = payHashMap.get(ApiGetClassStudentPaylist.KEY_pay_details);
        ArrayList<HashMap<String, String>> mPayDetailsList = new ArrayList<>();

        // When pay_details is absent the labels keep their layout text and DUE_AMOUNT keeps its
        // earlier value.
        if (payDetails != null) {
            try {
                mPayDetailsList = functions.getArrayFromString(payDetails);

                DUE_AMOUNT = mPayDetailsList.get(0).get(ApiGetClassStudentPaylist.KEY_current_due);

                // Each label gets the currency symbol prepended to the stored string as it is,
                // with no number formatting.
                tvAmountPaid.setText(CurrencyUtils.getCurrencySymbol() + mPayDetailsList.get(0).get(ApiGetClassStudentPaylist.KEY_total_recieved));
                tvCurrentDue.setText(CurrencyUtils.getCurrencySymbol() + mPayDetailsList.get(0).get(ApiGetClassStudentPaylist.KEY_current_due));
                tvTotalFee.setText(CurrencyUtils.getCurrencySymbol() + mPayDetailsList.get(0).get(ApiGetClassStudentPaylist.KEY_total_fee));
                tvTotalDue.setText(CurrencyUtils.getCurrencySymbol() + mPayDetailsList.get(0).get(ApiGetClassStudentPaylist.KEY_total_due));
                tvSettled.setText(CurrencyUtils.getCurrencySymbol() + mPayDetailsList.get(0).get(ApiGetClassStudentPaylist.KEY_due_settlement));

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        String SCHOOL_NAME = sessionManager.getSchoolName();

        // An empty SECTION_NAME, set for the "No" section case, leaves the section out of the
        // class part of the message.
        if (SECTION_NAME.isEmpty()) {
            DUE_REMINDER_SMS = "Dear " + STUDENT_NAME + "," +
                    "Your current due of class(" + CLASS_NAME + "),is Rs " + DUE_AMOUNT +
                    ". Please clear your due as soon.\n" +
                    "Regards: " + SCHOOL_NAME;
        } else {
            DUE_REMINDER_SMS = "Dear " + STUDENT_NAME + "," +
                    "Your current due of class(" + CLASS_NAME + ":" + SECTION_NAME + "),is Rs " + DUE_AMOUNT +
                    ". Please clear your due as soon.\n" +
                    "Regards: " + SCHOOL_NAME;
        }
    }

    /**
     * Looks up every view this screen uses; the cast-free lookups rely on generic findViewById
     * inferring the field type.
     */
    private void FindView() {
        rlParent = (RelativeLayout) findViewById(R.id.rl_parent_fee_pay_details);
        tvEnrollmentNo = (TextView) findViewById(R.id.tv_enrollment_no_fee_pay_details);

        ivProfile = (ImageView) findViewById(R.id.iv_profile_pic_fee_pay_details);
        tvStudentName = (TextView) findViewById(R.id.tv_student_name_fee_pay_details);
        tvFatherName = (TextView) findViewById(R.id.tv_father_name_fee_pay_details);
        tvRollNo = (TextView) findViewById(R.id.tv_rollno_fee_pay_details);
        tvClassSection = (TextView) findViewById(R.id.tv_class_section_fee_pay_details);

        btnFeeCollection = (Button) findViewById(R.id.btn_submit_fee_pay_details);

        llStudentDetails = (LinearLayout) findViewById(R.id.ll_student_details_fee_pay_details);
        tvAmountPaid = (TextView) findViewById(R.id.tv_amount_paid_fee_pay_details);
        tvCurrentDue = (TextView) findViewById(R.id.tv_current_due_amount_fee_pay_details);
        tvTotalFee = (TextView) findViewById(R.id.tv_total_fee_fee_pay_details);
        tvTotalDue = (TextView) findViewById(R.id.tv_total_due_fee_pay_details);
        tvSettled = (TextView) findViewById(R.id.tv_amount_settlement_fee_pay_details);

        rvContactList = findViewById(R.id.rv_contact_history_fee_pay_details);

        btnBackHome = (Button) findViewById(R.id.btn_back_home_payment_status);
        btnCollectNow = (Button) findViewById(R.id.btn_collect_another_payment_status);
        btnFeeCard = (Button) findViewById(R.id.btn_feecard_payment_status);
        btnPaymentHistory = (Button) findViewById(R.id.btn_payment_history_payment_status);
        btnRemindOnWhatsapp = findViewById(R.id.btn_whatsapp_fee_pay_details);
        btnRemindBySms = findViewById(R.id.btn_sms_fee_pay_details);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home id is the toolbar up arrow enabled in onCreate.
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
        }

        // The item is still passed to the superclass after finishing.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes this screen and returns true so no other back handling runs; any other key
        // goes to the superclass.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
