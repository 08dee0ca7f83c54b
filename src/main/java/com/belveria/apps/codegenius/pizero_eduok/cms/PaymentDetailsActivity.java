/*
 * Shows the line items of one payment transaction together with the paying student's details.
 * onCreate reads the student, transaction, session and transaction-type extras from the launching
 * Intent and calls getPaymentDetails, which starts GetterPaymentDetailsClass when online or shows
 * a retry snackbar when offline. The task fetches the transaction from the old-due API or the
 * regular API, depending on TRANSACTION_FOR, and stores the rows in mDataList. On the UI thread it
 * then fills the student header via getStudentDetails and binds the nested payment rows to the
 * matching adapter. The receipt button passes the same identifiers on to FeeReceiptActivity.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import talrebex.RvPaymentDetailsAdapter;
import talrebex.RvPaymentDetailsOldDueAdapter;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.HashMap;

import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;

import org.json.JSONException;

import utils.AdsUtils;

import calvora.ApiGetAllSiblings;
import calvora.ApiGetCurrentStudent;
import calvora.ApiGetPaymentDetails;
import calvora.ApiGetPaymentDetailsOldDue;
import calvora.ApiGetPaymentHistory;

public class PaymentDetailsActivity extends AppCompatActivity {

    RecyclerView rv_payment_details;
    RelativeLayout rlParent;
    TextView tv_student_id_payment_details, tv_student_name_payment_details, tv_father_name_payment_details, tv_class_section_payment_details, tvRollNo;
    ImageView iv_std_img_payment_details;
    ArrayList<HashMap<String, String>> mDataList = new ArrayList<HashMap<String, String>>();
    /**
     * Static, so every instance of this activity writes the same field; onDestroy clears it only
     * while it still holds this instance's button.
     */
    public static Button btnFeeReciept;

    // data from previous activity (school code comes from the session)
    String STUDENT_ID, TRANSACTION_ID, SESSION_ID, TRANSACTION_FOR, SCHOOL_CODE;

    /**
     * Shake length in milliseconds, read by shakeAnimation through mDuration.
     */
    private static final int DURATION = 700;
    protected long mDuration = DURATION;

    // old due payment
    RvPaymentDetailsOldDueAdapter rvPaymentDetailsOldDueAdapter;
    RvPaymentDetailsAdapter paymentDetailsAdapter;
    /**
     * Only OLD_DUE is compared against TRANSACTION_FOR, case-insensitively; any other value,
     * including FEE or ACCESSORIES, takes the regular payment-details path.
     */
    String TRANSACTION_TYPE_OLD_DUE = "OLD_DUE";
    String TRANSACTION_TYPE_ACCESSORIES = "ACCESSORIES";
    String TRANSACTION_TYPE_FEE = "FEE";

    // custom progress loader
    CustomProgressLoader customProgressLoader;

    // Object creation
    Activity mActivity;
    SessionManager sessionManager;
    Functions functions;

    // snackbar for connection error
    Snackbar snackbar;

    // connection detector
    ConnectionDetector connectionDetector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_history_details);

        // action bar
        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        // The Up arrow enabled here is handled in onOptionsItemSelected, which finishes the
        // activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // status bar color
        notificationbarcolor();


        // Assigned before the helpers below because each of them is built from this activity
        // reference.
        mActivity = PaymentDetailsActivity.this;
        connectionDetector = new ConnectionDetector(mActivity);
        customProgressLoader = new CustomProgressLoader(mActivity);
        functions = new Functions(mActivity);
        sessionManager = new SessionManager(getApplicationContext());

        // find view
        FindView();

        // get data from intent
        Intent intentdata = getIntent();
        // TRANSACTION_FOR must be supplied, since both doInBackground and onPostExecute call
        // equalsIgnoreCase on it.
        STUDENT_ID = intentdata.getStringExtra("STUDENT_ID");
        TRANSACTION_ID = intentdata.getStringExtra("TRANSACTION_ID");
        SESSION_ID = intentdata.getStringExtra("SESSION_ID");
        TRANSACTION_FOR = intentdata.getStringExtra("TRANSACTION_FOR");

        // Runs after FindView because the offline snackbar anchors on rlParent and the task's
        // result fills the found views.
        getPaymentDetails();


        // fee reciept
        btnFeeReciept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PaymentDetailsActivity.this.mActivity, FeeReceiptActivity.class);
                // CLEAR_TOP reuses an existing FeeReceiptActivity in the task instead of stacking
                // a second copy; STUDENT_ID is sent under the ENROLLMENT_NO key.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("TRANSACTION_ID", TRANSACTION_ID);
                intent.putExtra("ENROLLMENT_NO", STUDENT_ID);
                intent.putExtra("SESSION_ID", SESSION_ID);
                intent.putExtra("TRANSACTION_FOR", TRANSACTION_FOR);
                startActivity(intent);
            }
        });

        // ads
        new AdsUtils().LoadBannerAds(PaymentDetailsActivity.this, 1, 1);
    }




    /**
     * Each retry tap re-enters this method, so it either starts a fresh task or replaces the
     * snackbar with a new one.
     */
    private void getPaymentDetails() {

        // check internet connection
        if (connectionDetector.isConnectingToInternet()) {
            new GetterPaymentDetailsClass().execute();
        } else {
            // Internet not connected
            if (snackbar != null) {
                // Dismissing the previous snackbar keeps repeated offline retries from stacking
                // several bars.
                snackbar.dismiss();
            }
            // LENGTH_INDEFINITE keeps the bar on screen until the user taps RETRY or it is
            // replaced.
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE).setAction(
                    "RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            getPaymentDetails();

                        }
                    });

            View sbView = snackbar.getView();
            // snackbar_text is the Material library's message view inside the snackbar layout,
            // recoloured here to white.
            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(sbView);
            snackbar.show();
        }
    }

    private void notificationbarcolor() {
        // setStatusBarColor exists only from API 21, so older devices keep the default status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(this.getResources().getColor(R.color.primary_color_shade6));
        }
    }

    // to jerk the snackBar
    // shakes view with duration of DURATION
    // here it is used to shake the snackbar view when it is shown
    private void shakeAnimation(View sbView) {
        // ObjectAnimator spaces the 14 values evenly, about 54 ms apart over 700 ms, so the bar
        // swings between -25 and 25 pixels with near-zero stops between swings. It ends at 0,
        // leaving the bar where it started.
        ObjectAnimator oa = ObjectAnimator
                .ofFloat(sbView, "translationX", 0, 0.1f, -25, 0.26f, 25, 0.42f, -25, 0.58f, 25, 0.74f, -25, 0.9f, 1, 0)
                .setDuration(mDuration);

        oa.start();
    }

    /**
     * Must run after setContentView, otherwise every lookup returns null.
     */
    private void FindView() {
        rv_payment_details = (RecyclerView) findViewById(R.id.rv_payment_details);
        rlParent = (RelativeLayout) findViewById(R.id.rlParent);
        iv_std_img_payment_details = (ImageView) findViewById(R.id.iv_std_img_payment_details);
        tv_student_id_payment_details = (TextView) findViewById(R.id.tv_student_id_payment_details);
        tv_student_name_payment_details = (TextView) findViewById(R.id.tv_student_name_payment_details);
        tv_father_name_payment_details = (TextView) findViewById(R.id.tv_father_name_payment_details);
        tv_class_section_payment_details = (TextView) findViewById(R.id.tv_class_section_payment_details);
        tvRollNo = (TextView) findViewById(R.id.tv_rollno_payment_details);
        btnFeeReciept = (Button) findViewById(R.id.btn_fee_reciept_payment_details);
    }

    /**
     * Called only from onPostExecute after mDataList is known to be non-empty, so get(0) is safe
     * here. The first row holds the student as a JSON string, and only the first parsed entry is
     * shown.
     */
    private void getStudentDetails() {


        ArrayList<HashMap<String, String>> studentDetailsList = new ArrayList<HashMap<String, String>>();
        String student_details = mDataList.get(0).get(ApiGetPaymentHistory.KEY_student_details);

        try {
            // If parsing throws, studentDetailsList stays the empty list created above, and the
            // header is left blank.
            studentDetailsList = functions.getArrayFromString(student_details);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (studentDetailsList != null && !studentDetailsList.isEmpty()) {


            // Picasso loads the photo asynchronously at 140x140 with a placeholder; both callbacks
            // are empty, so nothing else happens on success or error.
            String photoPath = studentDetailsList.get(0).get(ApiGetAllSiblings.KEY_student_img_path);
            // Load image
            Picasso.with(mActivity)
                    .load(photoPath)
                    .resize(140, 140)
                    .placeholder(R.drawable.icons_students_100_white)
                    .into(iv_std_img_payment_details, new Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError() {
                        }
                    });


            tv_father_name_payment_details.setText(studentDetailsList.get(0).get(ApiGetAllSiblings.KEY_father_name));
            tv_student_id_payment_details.setText(studentDetailsList.get(0).get(ApiGetPaymentHistory.KEY_student_enrollment_no));
            tv_student_name_payment_details.setText(studentDetailsList.get(0).get(ApiGetPaymentHistory.KEY_stu_name));

            ArrayList<HashMap<String, String>> classDetailsList = new ArrayList<HashMap<String, String>>();
            // The class information is itself a nested JSON string and needs a second parse.
            String class_details = studentDetailsList.get(0).get(ApiGetPaymentHistory.KEY_class);

            if (class_details != null) {
                try {
                    classDetailsList = functions.getArrayFromString(class_details);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (classDetailsList != null && !classDetailsList.isEmpty()) {
                    // Shows "class:section" when a section exists, e.g. class "5" and section "A"
                    // give "5:A", otherwise just "5".
                    if (classDetailsList.get(0).get(ApiGetAllSiblings.KEY_section_name) != null) {
                        tv_class_section_payment_details.setText(classDetailsList.get(0).get(ApiGetAllSiblings.KEY_class_name) + ":" + classDetailsList.get(0).get(ApiGetCurrentStudent.KEY_section_name));
                    } else {
                        tv_class_section_payment_details.setText(classDetailsList.get(0).get(ApiGetAllSiblings.KEY_class_name));
                    }

                    tvRollNo.setText(classDetailsList.get(0).get(ApiGetAllSiblings.KEY_roll));
                }
            } else {
                // The toast appears only when the class key is absent; a parse failure or an empty
                // class list leaves class and roll blank without any message.
                Toast.makeText(this, "Student Not Found In This Session", Toast.LENGTH_LONG).show();
            }
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key after finishing, so the default back handling does
        // not run as well.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Drop the static button reference only if it still belongs to this instance.
        if (btnFeeReciept != null && btnFeeReciept.getContext() == this) {
            btnFeeReciept = null;
        }
        super.onDestroy();
    }

    /**
     * Passes its result through the shared mDataList field rather than the return value. The field
     * is written on the background thread and read in onPostExecute on the UI thread.
     */
    private class GetterPaymentDetailsClass extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            // Not cancelable, so the user cannot dismiss the loader while the request runs.
            customProgressLoader.setCancelable(false);
            // The school code is read on the UI thread before doInBackground, which sends it with
            // the transaction id.
            SCHOOL_CODE = sessionManager.getSchoolCode();

        }

        @Override
        protected String doInBackground(String... params) {

            // Clearing first means that if the API call throws, mDataList stays empty and
            // onPostExecute shows nothing instead of stale rows.
            mDataList.clear();

            if (TRANSACTION_FOR.equalsIgnoreCase(TRANSACTION_TYPE_OLD_DUE)) {

                ApiGetPaymentDetailsOldDue getPaymentDetails = new ApiGetPaymentDetailsOldDue(mActivity);
                try {
                    mDataList = getPaymentDetails.getPaymentDetails(TRANSACTION_ID, SCHOOL_CODE);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } else {
                ApiGetPaymentDetails getPaymentDetails = new ApiGetPaymentDetails(mActivity);
                try {
                    mDataList = getPaymentDetails.getPaymentDetails(TRANSACTION_ID, SCHOOL_CODE);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // The return value is unused; results travel through mDataList.
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // Dismissed before the data check, so the loader closes even when nothing came back.
            customProgressLoader.dismiss();

            // The null check covers an API call that returns null instead of a list.
            if (mDataList != null && !mDataList.isEmpty()) {
                getStudentDetails();

                ArrayList<HashMap<String, String>> mDataList1 = new ArrayList<HashMap<String, String>>();
                // payment_details is a nested JSON array string inside the first row. A parse
                // failure leaves mDataList1 empty, so the adapter shows no rows.
                String payment_details = mDataList.get(0).get(ApiGetPaymentDetails.KEY_payment_details);

                try {
                    mDataList1 = functions.getArrayFromString(payment_details);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Both branches set up the list in the same way; only the adapter class differs,
                // chosen by the same OLD_DUE test that picked the API.
                if (TRANSACTION_FOR.equalsIgnoreCase(TRANSACTION_TYPE_OLD_DUE)) {
                    rv_payment_details.setLayoutManager(new LinearLayoutManager(mActivity));
                    rv_payment_details.setNestedScrollingEnabled(false);
                    rv_payment_details.setItemAnimator(new DefaultItemAnimator());
                    rvPaymentDetailsOldDueAdapter = new RvPaymentDetailsOldDueAdapter(mActivity, mDataList1);
                    rv_payment_details.setAdapter(rvPaymentDetailsOldDueAdapter);

                } else {
                    rv_payment_details.setLayoutManager(new LinearLayoutManager(mActivity));
                    rv_payment_details.setNestedScrollingEnabled(false);
                    rv_payment_details.setItemAnimator(new DefaultItemAnimator());
                    paymentDetailsAdapter = new RvPaymentDetailsAdapter(mActivity, mDataList1);
                    rv_payment_details.setAdapter(paymentDetailsAdapter);
                }

            }
        }
    }
}
