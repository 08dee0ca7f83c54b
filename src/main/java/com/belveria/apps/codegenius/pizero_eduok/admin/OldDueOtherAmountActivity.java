/*
 * Lets an admin collect part of a student's old dues by typing an amount, previews that amount
 * against the due fee rows, and submits the chosen rows to the server. onCreate reads the student,
 * the due rows and a starting amount from the launching intent. Every edit of the amount field is
 * checked against RvOldDueCollectionAdapter.total_amount and then rebuilds the list through
 * getFeeDetails. Collect Now opens a bottom sheet whose Done button runs OldDueSubmitTaskLoader,
 * which reads the static mDataList and net_payable_amount of RvOtherAmountOldDueCollectionAdapter,
 * so the submission depends on the state the last built adapter left there. On success it resets
 * the shared due total and returns to OldDueCollectionActivity.
 */
package com.belveria.apps.codegenius.pizero_eduok.admin;

import adapter_admin.RvOldDueCollectionAdapter;
import adapter_admin.RvOtherAmountOldDueCollectionAdapter;

import android.animation.ObjectAnimator;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.HashMap;

import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;

import org.json.JSONException;

import calvora.ApiGetDashBoard;
import calvora.ApiSearchStudentDetails;
import calvora.ApiSubmitOldDueCollection;

public class OldDueOtherAmountActivity extends AppCompatActivity {

    //region 01 all declarations
    HashMap<String,String> mSingleStudent = new HashMap<>() ;
    /**
     * Enrollment number of the selected student, taken from the intent map and sent as the student
     * id on submit.
     */
    String STUDENT_ID;
    /**
     * Length in milliseconds of the snackbar shake, starting at DURATION (700).
     */
    protected long mDuration = DURATION;
    SessionManager sessionManager;
    Functions functions;
    ProgressDialog progressDialog;
    String TAG_PAID = "Paid";
    RvOtherAmountOldDueCollectionAdapter rvOtherAmountOldDueCollectionAdapter;
    /**
     * Due fee rows passed in as SELECTED_DUE; while this is empty, getFeeDetails builds no
     * adapter.
     */
    ArrayList<HashMap<String, String>> mDueFee = new ArrayList<>();
    /**
     * SESSION_ID arrives with the intent, but onPreExecute may replace it with the current
     * dashboard session before submitting; both values are passed back to OldDueCollectionActivity
     * on success.
     */
    String SESSION_ID,SESSION_NAME;
    /**
     * REMARK is sent unchanged with every submission; STAFF_ID stays empty unless a staff member
     * is logged in.
     */
    String REMARK = "Fee payment",
            STAFF_ID = "";
    String CLASS_ID,
            SECTION_ID ;
    /**
     * JSON array of the checked fee rows, built in onPreExecute and sent in doInBackground.
     */
    String STR_FEE_DETAILS;
    /**
     * Amount actually submitted, copied from the adapter's net payable total in onPreExecute; the
     * local AMOUNT declared in onCreate is a separate variable.
     */
    String AMOUNT;
    String TAG_FEE = "FEE";
    String SCHOOL_CODE;
    CustomProgressLoader customProgressLoader;
    ConnectionDetector connectionDetector;
    Snackbar snackbar;
    String REF_PAGE;

    BottomSheetDialog dialog;

    private static final int DURATION = 700;

    RelativeLayout rlParent;
    RecyclerView rvDueFee;
    EditText edtOtherAmount;
    LinearLayout llCollectNow;
    /**
     * Static, so code outside this activity can reach the net payable label; onDestroy clears it
     * so the destroyed view is not held.
     */
    public static TextView tvNetPayableAmount;
    Button btnCollectNow;
    //endregion


    //region 02 onCreate()
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_old_due_other_amount);
        //region 01 connection detectors ...
        connectionDetector = new ConnectionDetector(getApplicationContext());
        progressDialog = new ProgressDialog(this);
        functions = new Functions(getApplicationContext());
        sessionManager = new SessionManager(getApplicationContext());
        customProgressLoader = new CustomProgressLoader(this);
        //endregion

        //region 02 set toolbar...
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        //endregion

        //region 03 find view by id...
        FindView();
        //endregion


        //region 04 get intent data...
        Intent intent = getIntent();
        // The student, class, section and session fields below are filled only when the launch
        // intent carries SELECTED_STUDENT.
        if (intent.hasExtra("SELECTED_STUDENT"))
        {
            mSingleStudent = (HashMap<String, String>) intent.getSerializableExtra("SELECTED_STUDENT");
            mDueFee = (ArrayList<HashMap<String, String>>) intent.getSerializableExtra("SELECTED_DUE");
            STUDENT_ID = mSingleStudent.get(ApiSearchStudentDetails.KEY_student_enrollment_no);
            // The class value is a JSON array string; its first entry supplies the class and
            // section ids used on submit.
            String check_class = mSingleStudent.get(ApiSearchStudentDetails.KEY_class);
            ArrayList<HashMap<String, String>> mSingleClass = new ArrayList<>();
            try {
                mSingleClass = functions.getArrayFromString(check_class);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            CLASS_ID = mSingleClass.get(0).get(ApiSearchStudentDetails.KEY_class_id);
            SECTION_ID = mSingleClass.get(0).get(ApiSearchStudentDetails.KEY_section_id);
            String AMOUNT = intent.getStringExtra("AMOUNT");
            REF_PAGE = intent.getStringExtra("REF_PAGE");
            SESSION_ID = intent.getStringExtra("SESSION_ID");
            SESSION_NAME = intent.getStringExtra("SESSION_NAME");

            // This runs before the text watcher is attached, so it does not trigger onTextChanged;
            // the list is built by the explicit call below instead.
            edtOtherAmount.setText(AMOUNT);

            // Example: an AMOUNT extra of 2000 builds the adapter with the due rows and 2000.
            getFeeDetails(Integer.valueOf(AMOUNT));

        }
        //endregion

        //region 05 implement on text change listener...
        edtOtherAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                String AMOUNT = edtOtherAmount.getText().toString();
                // An empty field counts as 0, so the list is rebuilt with an amount of 0 instead
                // of parsing an empty string.
                if (edtOtherAmount.getText().toString().trim().length() == 0) {
                    int amount = 0;
                    String other_amount = String.valueOf(amount);
                    getFeeDetails(Integer.valueOf(other_amount));
                } else {
                    //region amount more than pending amount ..
                    if (Integer.parseInt(AMOUNT) > RvOldDueCollectionAdapter.total_amount)
                    {
                        String message = "Amount should not be greater than net payable due: Rs "+RvOldDueCollectionAdapter.total_amount;
                        showAlertMsg(message);
                        llCollectNow.setVisibility(View.GONE);
                    }
                    //endregion
                    //region normal amount ..
                    else {
                        getFeeDetails(Integer.valueOf(AMOUNT));
                        llCollectNow.setVisibility(View.VISIBLE);
                    }
                    //endregion
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //endregion

        btnCollectNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                BottomSheetDialogAlert();
            }
        });

    }

    //endregion

    @Override
    protected void onDestroy() {
        // Clears the static label only if it is still this activity's view, so a newer instance
        // that already replaced it keeps its own reference.
        if (tvNetPayableAmount == findViewById(R.id.tv_net_payable_amount_feeother_amount)) {
            tvNetPayableAmount = null;
        }
        super.onDestroy();
    }

    //region 03 functions
    //region 01 bottom dialog sheet
    private void BottomSheetDialogAlert() {

        // A new sheet is built on each Collect Now press. The amount shown is the adapter's static
        // net payable total at that moment, the same value onPreExecute later submits.
        dialog = new BottomSheetDialog(this);
        View vi = View.inflate(getApplicationContext(), R.layout.bottomsheet_confirmation_old_due, null);

        Button
                btnDone = vi.findViewById(R.id.btn_done_bottomsheet_old_due_confirmation);


        ImageView ivClose = vi.findViewById(R.id.iv_close_bottomsheet_old_due_confirmation);

        TextView tvAmount = vi.findViewById(R.id.tv_amount_bottomsheet_old_due_confirmation);

        String strAmount = getResources().getString(R.string.Rs) + RvOtherAmountOldDueCollectionAdapter.net_payable_amount;
        tvAmount.setText(strAmount);

        dialog.setContentView(vi);
        dialog.show();

        //region dialog onclick listeners...

        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitOldDue();
            }
        });
        //endregion

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }
    //endregion

    //region 02 submit old due
    private void submitOldDue() {
        // Without a connection no task starts. An indefinite snackbar replaces any current one,
        // and its RETRY action calls this method again, so each tap rechecks the connection.
        if (connectionDetector.isConnectingToInternet())
            new OldDueSubmitTaskLoader().execute();
        else {
            if (snackbar != null)
                snackbar.dismiss();
            {
                String text;
                text = "Internet Connection Problem !!!";
                snackbar = Snackbar.make(rlParent, text, Snackbar.LENGTH_INDEFINITE);
                snackbar.setAction("RETRY", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        submitOldDue();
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

    }
    //endregion

    //region 03 alert msg
    private void showAlertMsg(String message) {
        // Only one snackbar is kept in the field; the previous one is dismissed so repeated
        // over-limit edits do not stack messages.
        if (snackbar != null) {
            snackbar.dismiss();
        }

        snackbar = Snackbar.make(rlParent, message, Snackbar.LENGTH_INDEFINITE);
        // The action body is empty because a Snackbar dismisses itself when its action is tapped.
        snackbar.setAction("OK", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
    //endregion

    //region 04 shake animation functionality
    private void shakeAnimation(View myView) {
        // Moves the view along translationX through the listed offsets over mDuration to draw
        // attention to the message.
        ObjectAnimator animator = ObjectAnimator.ofFloat(myView, "translationX", 0, 0.1f, -25, 0.26f, 25, 0.42f, -25, 0.58f, 25, 0.74f, -25, 0.9f, 1, 0f);
        animator.setDuration(mDuration).start();
    }
    //endregion

    //region 05 find view by id
    private void FindView()
    {
        rlParent = findViewById(R.id.rl_parent_fee_other_amount);
        rvDueFee = findViewById(R.id.rv_due_fee_feeother_amount);
        edtOtherAmount = findViewById(R.id.edt_other_amount_feeother_amount);
        llCollectNow = findViewById(R.id.ll_collect_now_feeother_amount);
        tvNetPayableAmount = findViewById(R.id.tv_net_payable_amount_feeother_amount);
        btnCollectNow = findViewById(R.id.btn_collect_now_feeother_amount);
    }
    //endregion

    //region 06 get fee details
    private void getFeeDetails(int AMOUNT)
    {

        // Each call replaces the adapter with a fresh one for the given amount, so the list is
        // rebuilt on every change to the field. Nothing happens when there are no due rows.
        if (!mDueFee.isEmpty())
        {
            rvOtherAmountOldDueCollectionAdapter = new RvOtherAmountOldDueCollectionAdapter(this, mDueFee,AMOUNT);
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
            rvDueFee.setLayoutManager(mLayoutManager);
            rvDueFee.setItemAnimator(new DefaultItemAnimator());
            rvDueFee.setNestedScrollingEnabled(false);
            rvDueFee.setAdapter(rvOtherAmountOldDueCollectionAdapter);
            rvDueFee.setVisibility(View.VISIBLE);
        }
    }
    //endregion

    //endregion

    //region 04 -> active back button on actionbar
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the activity and still passes the item on to the superclass.
        switch (item.getItemId()) {
            //Back button
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back finishes this activity and consumes the event, so the default back handling is
            // skipped.
            case KeyEvent.KEYCODE_BACK:
                finish(); // close this activity and return to previous activity (if there is any)
                return true;
        }

        return super.onKeyDown(keyCode, event);
    }
    //endregion

    //region 05 asyntask for submit old due...
    private class OldDueSubmitTaskLoader extends AsyncTask<String, String, String>
    {
        /**
         * Set by doInBackground and read on the main thread in onPostExecute, where only
         * Boolean.TRUE counts as success.
         */
        Boolean submit_status ;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            // Not cancellable, so a back press cannot dismiss the loader while the request runs.
            customProgressLoader.setCancelable(false);

            //region 01 get session id...
            if (MyApplication.mDashBoardCurrentSession != null && !MyApplication.mDashBoardCurrentSession.isEmpty())
            {
                SESSION_ID = MyApplication.mDashBoardCurrentSession.get(0).get(ApiGetDashBoard.KEY_session_id);
            }
            else {
                String str_current_session = sessionManager.getCurrentSession();
                MyApplication.mDashBoardCurrentSession.clear();
                try {
                    // Replaces the shared list, so later screens also see the restored session.
                    MyApplication.mDashBoardCurrentSession = functions.getArrayFromString(str_current_session);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (!MyApplication.mDashBoardCurrentSession.isEmpty())
                {
                    SESSION_ID = MyApplication.mDashBoardCurrentSession.get(0).get(ApiGetDashBoard.KEY_session_id);
                }
            }
            //endregion

            //region get staff id ...
            if(sessionManager.isStaffLoggedIn())
            {

                HashMap<String, String> staff = new HashMap<>();
                staff = sessionManager.getStaffDetails();
                STAFF_ID = staff.get(SessionManager.KEY_staff_id);
            }
            //endregion

            //region 01 get details of fee in selected list...
            ArrayList<HashMap<String,String>> mFeeToPay = new ArrayList<>();
            HashMap<String,String> mSingleFeeToPay = new HashMap<>();

            // Keeps only rows whose checked value is the string true in any case; a missing
            // checked key counts as unchecked. The adapter's own row maps are added, not copies.
            for (int i = 0; i < RvOtherAmountOldDueCollectionAdapter.mDataList.size(); ++i)
            {
                if (Boolean.valueOf(RvOtherAmountOldDueCollectionAdapter.mDataList.get(i).get("checked")))
                {

                    mSingleFeeToPay = RvOtherAmountOldDueCollectionAdapter.mDataList.get(i);
                    mFeeToPay.add(mSingleFeeToPay);
                }
            }

            Gson gson = new Gson();

            // Example: two checked rows become a JSON array of two objects, each holding every key
            // of its row, including checked.
            STR_FEE_DETAILS = gson.toJson(mFeeToPay);
            //endregion

            //region 02 get net payable amount
            AMOUNT = String.valueOf(RvOtherAmountOldDueCollectionAdapter.net_payable_amount);
            //endregion

            //region 03 get school code...
            SCHOOL_CODE = sessionManager.getSchoolCode();
            //endregion
        }

        @Override
        protected String doInBackground(String... strings) {

            // Runs on a background thread; the API object gets the activity as its context.
            ApiSubmitOldDueCollection apiSubmitOldDueCollection = new ApiSubmitOldDueCollection(OldDueOtherAmountActivity.this);

            try
            {
                submit_status = apiSubmitOldDueCollection.submitOldDueCollection(STUDENT_ID
                        ,CLASS_ID,SECTION_ID, SESSION_ID, STAFF_ID, STR_FEE_DETAILS, REMARK, AMOUNT, SCHOOL_CODE);
            }
            catch (JSONException e) {
                e.printStackTrace();
            }
            // The returned string is not used; the outcome is passed through submit_status.
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            customProgressLoader.dismiss();

            // submit_status stays null when the response could not be parsed
            if(Boolean.TRUE.equals(submit_status))
            {
                // Reset only on success, so a retry after failure still checks against the due.
                RvOldDueCollectionAdapter.total_amount = 0;
                Toast.makeText(OldDueOtherAmountActivity.this, "Submitted Successfully !!!", Toast.LENGTH_SHORT).show();
                // CLEAR_TOP brings back an existing collection screen if one is on the stack and
                // closes the screens above it, including this one. The extras let it reload the
                // same student and session.
                Intent intent = new Intent(OldDueOtherAmountActivity.this, OldDueCollectionActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("SELECTED_STUDENT", mSingleStudent);
                intent.putExtra("SESSION_ID", SESSION_ID);
                intent.putExtra("SESSION_NAME", SESSION_NAME);
                intent.putExtra("REF_PAGE", REF_PAGE);

                startActivity(intent);
            }
            else
            {
                Toast.makeText(OldDueOtherAmountActivity.this, "Error in Submission !!!", Toast.LENGTH_SHORT).show();
            }
        }
    }
    //endregion
}
