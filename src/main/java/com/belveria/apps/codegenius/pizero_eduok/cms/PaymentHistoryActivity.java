/*
 * Shows one student's fee payment history for a school session, with a header of student details
 * above a tappable list of transactions. onCreate works out the student and session ids from the
 * intent extras, from the student id kept in SessionManager, or from the stored current session,
 * and then calls getPaymentHistory_with_std_record. That method either starts
 * GetterPaymentHistoryClass or shows a retry snackbar when offline. The task stores the API result
 * in mDataList; its onPostExecute fills the header from the first record and then calls
 * getPaymentHistory, which reads the history from that same record and binds the RecyclerView.
 * Tapping a row opens PaymentDetailsActivity.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import talrebex.RvPaymentHistoryAdapter;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.belveria.apps.codegenius.pizero_eduok.SessionSelection;

import java.util.ArrayList;
import java.util.HashMap;

import listener.RecycleViewTouchListener;

import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;

import org.json.JSONException;

import utils.AdsUtils;

import ralrania.ApiGetCurrentSessionDetails;

import calvora.ApiGetAllSiblings;
import calvora.ApiGetCurrentStudent;
import calvora.ApiGetPaymentHistory;

public class PaymentHistoryActivity extends AppCompatActivity {

    RecyclerView rv_payment_history;
    CustomProgressLoader customProgressLoader;
    Activity mActivity;
    ConnectionDetector connectionDetector;
    SessionManager sessionManager;
    Functions functions;
    /**
     * Replaced as a whole by the background fetch; only element 0 is ever read, and it carries the
     * student details and the payment history as JSON text under separate keys.
     */
    ArrayList<HashMap<String,String>> mDataList = new ArrayList<>();
    RvPaymentHistoryAdapter paymentHistoryAdapter;
    /**
     * STUDENT_ID and SESSION_ID must be set before a fetch starts; SCHOOL_CODE is refreshed from
     * SessionManager in onPreExecute on each run.
     */
    String STUDENT_ID, SESSION_ID, SESSION_NAME, SCHOOL_CODE;
    RelativeLayout rlParent;
    Snackbar snackbar;
    ImageView iv_std_img_payment_history;
    TextView tvSessionName, tv_student_id_payment_history, tv_student_name_payment_history, tv_father_name_payment_history, tv_class_section_payment_history,tvRollNo;
    LinearLayout llChangeSession;

    private static final int DURATION = 700;
    /**
     * Length in milliseconds of the snackbar shake, 700 by default.
     */
    protected long mDuration = DURATION;

    /**
     * Rows shown by the adapter; the click handler indexes this list by adapter position, so it
     * must stay the same list that was handed to the adapter.
     */
    ArrayList<HashMap<String,String>> mPaymentHistory = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_history);
        sessionManager = new SessionManager(getApplicationContext());
        Toolbar toolbar= findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mActivity = PaymentHistoryActivity.this;

        connectionDetector = new ConnectionDetector(mActivity);
        customProgressLoader = new CustomProgressLoader(mActivity);
        functions = new Functions(mActivity);

        FindView();

        Intent intent = getIntent();
        // Path taken when the screen is reopened after a session change: the session name extra is
        // shown as given, without the "Session: " prefix, and the student id is read back from
        // SessionManager.
        if (intent.hasExtra("SESSION_CHANGE")){
            SESSION_ID = intent.getStringExtra("SESSION_ID");
            tvSessionName.setText(intent.getStringExtra("SESSION_NAME"));
            STUDENT_ID = sessionManager.getSessionChangeData();
            getPaymentHistory_with_std_record();
        }
        else {
            STUDENT_ID = intent.getStringExtra("STUDENT_ID");
            SESSION_ID = intent.getStringExtra("SESSION_ID");
            SESSION_NAME = intent.getStringExtra("SESSION_NAME");

            // When no session name arrives, the session comes from the stored current session; if
            // that is null or empty, nothing is fetched and the screen stays blank.
            if (SESSION_NAME != null){
                tvSessionName.setText("Session: "+SESSION_NAME);
                getPaymentHistory_with_std_record();
            }else{
                getCurrentSession();
            }
        }

        llChangeSession.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saves the student id before the session dialog opens, so that the SESSION_CHANGE
                // path in onCreate can read it back on re-entry.
                sessionManager.saveSessionChangeData(STUDENT_ID);
                new SessionSelection(PaymentHistoryActivity.this).openSessionListDialog();
            }
        });

        AdsUtils adsUtils = new AdsUtils();
        adsUtils.LoadBannerAds(this, 1, 1);
    }

    /**
     * Online, this starts exactly one fetch task. Offline, it shows an indefinite snackbar whose
     * RETRY action calls this method again, so the user can retry until a connection exists.
     */
    private void getPaymentHistory_with_std_record(){
        if (connectionDetector.isConnectingToInternet()) {
            new GetterPaymentHistoryClass().execute();
        }else{
            // Dismisses the earlier snackbar so that repeated retries do not stack several bars.
            if (snackbar != null){
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(rlParent,"Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getPaymentHistory_with_std_record();
                }
            });
            View sbView = snackbar.getView();
            TextView textView = sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
            shakeAnimation(sbView);
            snackbar.show();
        }
    }

    //Shake Animation
    private void shakeAnimation(View view){
        // The keyframes are spread evenly over mDuration; the view swings between -25 and 25
        // pixels and ends at 0, so it settles back where it started.
        ObjectAnimator.ofFloat(view, "translationX", 0, 0.1f, -25f, 0.26f, 25f, 0.42f, -25f, 0.58f, 25f, 0.74f, -25f, 0.9f, 1f, 0.f).setDuration(mDuration).start();
    }

    /**
     * doInBackground makes the network call off the main thread, while onPreExecute and
     * onPostExecute run on the main thread and own the progress loader and all view updates.
     */
    private class GetterPaymentHistoryClass extends AsyncTask<String,String,String>{

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // A transparent window leaves only the loader's own content visible, and
            // setCancelable(false) keeps back presses from dismissing it while the fetch runs.
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... strings) {
            ApiGetPaymentHistory apiGetPaymentHistory = new ApiGetPaymentHistory(mActivity);

            try {
                // On JSONException, mDataList keeps whatever it held before; on a first run that
                // is the empty list, so onPostExecute only dismisses the loader.
                mDataList = apiGetPaymentHistory.getPaymentHistory(STUDENT_ID, SESSION_ID, SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The return value is unused; results reach onPostExecute through mDataList instead.
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();

            // A null or empty result hides the loader and changes nothing else, with no message
            // shown.
            if (mDataList == null || mDataList.isEmpty()){
                return;
            }
            ArrayList<HashMap<String,String>> mStdDetails = new ArrayList<>();
            String strStdDetails;
            // Student details are nested JSON text inside the first record; getArrayFromString
            // turns them into a list of maps, and only the first map is used.
            strStdDetails = mDataList.get(0).get(ApiGetPaymentHistory.KEY_student_details);

            try {
                mStdDetails = functions.getArrayFromString(strStdDetails);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (mStdDetails == null || mStdDetails.isEmpty()){
                return;
            }

            String img_path = mStdDetails.get(0).get(ApiGetAllSiblings.KEY_student_img_path);
            // The image is resized to 140x140 and shows the placeholder while it loads; both
            // callbacks are empty, so a failed load does nothing more here.
            Picasso.with(mActivity).load(img_path)
                    .resize(140,140)
                    .placeholder(R.drawable.icons_students_100_white)
                    .into(iv_std_img_payment_history, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError() {

                        }
                    });

            tv_father_name_payment_history.setText(mStdDetails.get(0).get(ApiGetAllSiblings.KEY_father_name));

            // Keys from several API classes are all looked up in the same first student-details
            // map.
            tv_student_id_payment_history.setText(mStdDetails.get(0).get(ApiGetPaymentHistory.KEY_student_enrollment_no));
            tv_student_name_payment_history.setText(mStdDetails.get(0).get(ApiGetPaymentHistory.KEY_stu_name));
            ArrayList<HashMap<String,String>> mClassDetail = new ArrayList<>();
            String strClassDetail = mStdDetails.get(0).get(ApiGetPaymentHistory.KEY_class);
            // A missing class entry is treated as the student not being enrolled in this session:
            // a toast is shown and the history list is not built.
            if (strClassDetail != null){
                try {
                    mClassDetail = functions.getArrayFromString(strClassDetail);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // A class detail that fails to parse or is empty leaves the class and roll lines
                // blank; the history list is still built.
                if (mClassDetail != null && !mClassDetail.isEmpty()){
                    // The section is compared with the literal text "null". For example, class "5"
                    // with section "A" shows "5:A", while a section of "null" shows just "5".
                    if (!"null".equals(mClassDetail.get(0).get(ApiGetAllSiblings.KEY_section_name))) {
                        tv_class_section_payment_history.setText(mClassDetail.get(0).get(ApiGetAllSiblings.KEY_class_name) + ":" + mClassDetail.get(0).get(ApiGetCurrentStudent.KEY_section_name));
                    }
                    else{
                        tv_class_section_payment_history.setText(mClassDetail.get(0).get(ApiGetAllSiblings.KEY_class_name));
                    }

                    tvRollNo.setText(mClassDetail.get(0).get(ApiGetAllSiblings.KEY_roll));
                }
                // The history list is built after the student header, from the same first record.
                getPaymentHistory();
            } else {
                Toast.makeText(PaymentHistoryActivity.this, "Student Not Found In This Session", Toast.LENGTH_LONG).show();
            }
        }
    }

    private void FindView(){
        rv_payment_history = findViewById(R.id.rv_payment_history);
        rlParent = findViewById(R.id.rlParent);

        //Student Details Views
        iv_std_img_payment_history = findViewById(R.id.iv_std_img_payment_history);
        tv_student_id_payment_history = findViewById(R.id.tv_student_id_payment_history);
        tv_student_name_payment_history = findViewById(R.id.tv_student_name_payment_history);
        tv_father_name_payment_history = findViewById(R.id.tv_father_name_payment_history);
        tv_class_section_payment_history = findViewById(R.id.tv_class_section_payment_history);
        tvRollNo = findViewById(R.id.tv_rollno_payment_history);
        llChangeSession = findViewById(R.id.ll_change_session);
        tvSessionName = findViewById(R.id.tv_session_name);
    }

    /**
     * Reads the stored session JSON and takes the name and id from its first element before
     * fetching; if parsing throws, nothing is fetched.
     */
    private void getCurrentSession() {
        String strCurrentSession = sessionManager.getCurrentSession();
        if(strCurrentSession != null && !strCurrentSession.isEmpty()){

            ArrayList<HashMap<String, String>> tempArrayList = new ArrayList<>();
            try {
                tempArrayList = functions.getArrayFromString(strCurrentSession);
                tvSessionName.setText("Session: "+tempArrayList.get(0).get(ApiGetCurrentSessionDetails.KEY_session_name));
                SESSION_ID = tempArrayList.get(0).get(ApiGetCurrentSessionDetails.KEY_session_id);
                getPaymentHistory_with_std_record();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void getPaymentHistory(){

        // Reads from the same first record as the header; it is reached only after the student and
        // class details were found.
        String strPaymentHistory = mDataList.get(0).get(ApiGetPaymentHistory.KEY_payment_history);
        try {
            mPaymentHistory = functions.getArrayFromString(strPaymentHistory);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // With no history rows, the RecyclerView is left as it was and no rows are shown.
        if (mPaymentHistory == null || mPaymentHistory.isEmpty()){
            return;
        }

        rv_payment_history.setLayoutManager(new LinearLayoutManager(mActivity));
        rv_payment_history.setNestedScrollingEnabled(false);
        rv_payment_history.setItemAnimator(new DefaultItemAnimator());
        paymentHistoryAdapter = new RvPaymentHistoryAdapter(mActivity, mPaymentHistory);
        rv_payment_history.setAdapter(paymentHistoryAdapter);

        // Taps are detected by a touch listener on the RecyclerView, so positions refer to
        // mPaymentHistory as bound above.
        rv_payment_history.addOnItemTouchListener(new RecycleViewTouchListener(mActivity, rv_payment_history, new RecycleViewTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // The transaction id and its purpose, together with the student and session ids,
                // are all that PaymentDetailsActivity receives.
                String transaction_id = mPaymentHistory.get(position).get(ApiGetPaymentHistory.KEY_transaction_id);
                String payment_for = mPaymentHistory.get(position).get(ApiGetPaymentHistory.KEY_transaction_for);
                Intent intent = new Intent(mActivity,PaymentDetailsActivity.class);
                // CLEAR_TOP removes any activities above an existing PaymentDetailsActivity in the
                // task before it is shown.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("TRANSACTION_ID", transaction_id);
                intent.putExtra("STUDENT_ID",STUDENT_ID);
                intent.putExtra("SESSION_ID",SESSION_ID);
                intent.putExtra("TRANSACTION_FOR",payment_for);
                startActivity(intent);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
            // The toolbar up arrow closes this screen; the call still falls through to super,
            // since there is only one case.
            case android.R.id.home:
                finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back closes this screen directly and consumes the event, so super is not called for
            // it.
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
