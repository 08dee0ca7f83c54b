/*
 * Collects previously outstanding fees for one student: it shows the student passed in by intent,
 * loads their contact history and old dues from the server, and submits the ticked dues as one
 * payment. Data flows from the SELECTED_STUDENT extra into showStudentDetails, which derives the
 * student, class, section and session IDs and then starts the due loader; the contact-history
 * loader starts on its own. The selection and the running total are read from static members of
 * RvOldDueCollectionAdapter by validation, the confirmation sheet, the other-amount screen and the
 * submit task. Network work runs in three AsyncTasks that share one progress dialog and write
 * their results into activity fields, which are read back on the UI thread. After a successful
 * submit the activity starts itself again with the same extras, so the due list reloads.
 */
package com.belveria.apps.codegenius.pizero_eduok.admin;

import adapter_admin.RvOldDueCollectionAdapter;

import talrebex.RvContactListAdapter;

import android.animation.ObjectAnimator;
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
import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.cms.FeeActivity;

import java.util.ArrayList;
import java.util.HashMap;

import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;

import org.json.JSONException;

import utils.AdsUtils;

import ralrania.ApiGetClassStudentOldDuelist;

import calvora.ApiGetLogin;
import calvora.ApiGetStudentContactHistory;
import calvora.ApiGetStudentOldDue;
import calvora.ApiSearchStudentDetails;
import calvora.ApiSubmitOldDueCollection;

/**
 * Screen state lives in instance fields that the inner AsyncTasks read and write directly, so each
 * task depends on the fields set before it runs.
 */
public class OldDueCollectionActivity extends AppCompatActivity {

    /**
     * Student record from the launching intent, keyed by ApiSearchStudentDetails and ApiGetLogin
     * constants; it is passed on unchanged to the other-amount screen and to the relaunch after
     * submission.
     */
    HashMap<String,String> SelectedStudent = new HashMap<String, String>();
    RelativeLayout rlParent;
    LinearLayout llStudentDetails;
    TextView tvEnrollmentNo, tvStudentName, tvFatherName, tvClassSection, tvRollNo, tvMedium, tvBoard, tvDueAmount,tvStudentName2;
    RecyclerView rvContactList,rvDueList;
    ImageView  ivEdit,ivProfile;

    ConnectionDetector connectionDetector;
    SessionManager sessionManager;
    CustomProgressLoader customProgressLoader;
    Snackbar snackbar;
    Functions functions;
    RvOldDueCollectionAdapter rvOldDueCollectionAdapter;
/**
 * Static, so they outlive this instance; SESSION_ID is first taken from the intent and then
 * overwritten by the session ID in the student's first class entry.
 */
public static String SESSION_ID,SECTION_ID,AADHAR_NO,SESSION_NAME;

    /**
     * Public and static, so it is reachable from outside this instance; FindView rebinds it on
     * each onCreate.
     */
    public static Button btnSubmit;
    Button btnOtherAmount;
    /**
     * Length of the snackbar shake in milliseconds; mDuration starts at this value and is what
     * shakeAnimation uses.
     */
    private static final int DURATION =700;
    protected long mDuration = DURATION;
    String REF_PAGE;

    /**
     * mDueList holds only the rows that still owe money, filtered from mDueData, which is the raw
     * server result; the due adapter and getTotalDue both see mDueList.
     */
    ArrayList<HashMap<String,String>> mDueList = new ArrayList<HashMap<String, String>>();
    ArrayList<HashMap<String, String>> mDueData = new ArrayList<HashMap<String, String>>();

    /**
     * Only STAFF_ID gets an initial value, the empty string; the others stay null until the
     * student details, a loader or the submit task sets them.
     */
    String SCHOOL_CODE,STUDENT_ID,CLASS_ID,AMOUNT,STR_FEE_DETAILS,STAFF_ID = "";
    /**
     * Fixed remark sent with every old-due submission.
     */
    String REMARK = "Fee payment";
   BottomSheetDialog dialog;
    ArrayList<HashMap<String, String>> mContactData = new ArrayList<HashMap<String, String>>();
    RvContactListAdapter rvContactListAdapter;
    /**
     * Compared case-insensitively with REF_PAGE to choose where home and back navigation go.
     */
    String TAG_REF_FEE = "FEE";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_old_due_collection);
        connectionDetector = new ConnectionDetector(getApplicationContext());
        sessionManager = new SessionManager(getApplicationContext());
        customProgressLoader = new CustomProgressLoader(this);
        functions = new Functions(getApplicationContext());
        // Views must be bound before showStudentDetails and the click listeners below use them.
        FindView();
        // Raises the enrollment-number view on the Z axis so it draws above overlapping siblings.
        ViewCompat.setTranslationZ(tvEnrollmentNo, 20);
        setSupportActionBar((Toolbar)findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Intent intent_get = getIntent();
        // With no student extra, the details panel is hidden and no due list is loaded, and
        // STUDENT_ID stays null for the contact-history request.
        if(intent_get.hasExtra("SELECTED_STUDENT")){
            SelectedStudent = (HashMap<String,String>) intent_get.getSerializableExtra("SELECTED_STUDENT");
           REF_PAGE = intent_get.getStringExtra("REF_PAGE");
            SESSION_ID = intent_get.getStringExtra("SESSION_ID");
            SESSION_NAME = intent_get.getStringExtra("SESSION_NAME");
            // Fills the views and also starts the due-list request, so it must run after FindView
            // and after the connection and function helpers are built.
            showStudentDetails(SelectedStudent);
        }else{
            llStudentDetails.setVisibility(View.GONE);
        }
        // Runs on every launch, alongside the due-list request when a student was passed; both
        // tasks show and dismiss the same progress dialog.
        getContactHistory();
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Submission requires a non-zero selected total, and a bottom sheet confirms it
                // before any network call.
                if(isValidInput()){
                    BottomSheetDialogAlert();
                }
            }
        });
        btnOtherAmount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Passes the adapter's whole static row list, ticked and unticked rows alike, with
               // its running total as a string, so the next screen sees the current selection.
               final ArrayList<HashMap<String, String>> mDataList = RvOldDueCollectionAdapter.mDataList;
                Intent intent = new Intent(OldDueCollectionActivity.this,OldDueOtherAmountActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("SELECTED_STUDENT", SelectedStudent);
                intent.putExtra("SELECTED_DUE", mDataList);
                intent.putExtra("AMOUNT", String.valueOf(RvOldDueCollectionAdapter.total_amount));
                intent.putExtra("SESSION_ID", SESSION_ID);
                intent.putExtra("SESSION_NAME", SESSION_NAME);
                intent.putExtra("REF_PAGE", REF_PAGE);
                startActivity(intent);
            }
        });
        new AdsUtils().LoadBannerAds(this,1,1);
    }
    private void BottomSheetDialogAlert(){
        // A new sheet is built on each submit click and kept in dialog, so the submit task can
        // dismiss it after success.
        dialog = new BottomSheetDialog(OldDueCollectionActivity.this);
        View bottomSheetDialogView = View.inflate(getApplicationContext(), R.layout.bottomsheet_confirmation_old_due, null);

        final Button btnDone = (Button) bottomSheetDialogView.findViewById(R.id.btn_done_bottomsheet_old_due_confirmation);
        final ImageView ivClose = (ImageView) bottomSheetDialogView.findViewById(R.id.iv_close_bottomsheet_old_due_confirmation);
       final TextView tvAmount = (TextView) bottomSheetDialogView.findViewById(R.id.tv_amount_bottomsheet_old_due_confirmation);
        // Shows the same static total that the submit task later sends as AMOUNT.
        tvAmount.setText(getResources().getString(R.string.Rs)+RvOldDueCollectionAdapter.total_amount);

        dialog.setContentView(bottomSheetDialogView);
        dialog.show();
        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet stays open while the request runs; only a successful result dismisses
                // it.
                submitOldDue();
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }
    private void  submitOldDue(){
        // When offline, an indefinite snackbar's RETRY action calls this method again, so the
        // connectivity check repeats on each tap.
        if(connectionDetector.isConnectingToInternet()){
            new OldDueSubmitTaskLoader().execute();
        }else{
            // Only one snackbar is kept at a time; the previous one is dismissed before the field
            // is replaced.
            if (snackbar != null) {snackbar.dismiss();}
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            // Set an action on it, and a handler
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    submitOldDue();
                }
            });
            // Changing message text color
            View snackbarView = snackbar.getView();
            TextView textView = snackbarView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            snackbarView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(snackbarView);
            snackbar.show();
        }
    }
    private boolean isValidInput() {
        // Relies on the adapter's static total; a total of zero blocks submission and shows an
        // alert instead.
        if(RvOldDueCollectionAdapter.total_amount == 0){
            showAlertMsg("Select Due!!!");
            return false;
        }
        return true;
    }
    /**
     * Same text colours and shake as the connection snackbar, but timed with LENGTH_LONG, with no
     * action and on a different background colour.
     */
    private void showAlertMsg(String msg) {
        if (snackbar != null) {
            snackbar.dismiss();
        }
        snackbar = Snackbar.make(rlParent, msg, Snackbar.LENGTH_LONG);
        View snackbarView = snackbar.getView();
        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        snackbarView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.card_deep_purple));
        snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        shakeAnimation(snackbarView);
        snackbar.show();
    }

    private void shakeAnimation(View snackbarView) {
        // The fourteen translationX values are spread evenly over the duration, about 54 ms apart
        // for 700 ms, so the bar jerks about 25 px left and right between near-zero points and
        // ends back at 0.
        ObjectAnimator animator = ObjectAnimator.ofFloat(snackbarView, "translationX", 0f, 0.1f, -25f, 0.26f, +25f, 0.42f, -25f, 0.58f, +25f, 0.74f, -25f, 0.90f, 1f, 0f);
        animator.setDuration(mDuration);
        animator.start();
    }
    private void showStudentDetails(HashMap<String, String> Student) {
            tvEnrollmentNo.setText(Student.get(ApiSearchStudentDetails.KEY_student_enrollment_no));
            // The enrollment number serves as the student ID for every server call and for the
            // return trip to FeeActivity.
            STUDENT_ID = Student.get(ApiSearchStudentDetails.KEY_student_enrollment_no);
            tvStudentName.setText(Student.get(ApiSearchStudentDetails.KEY_stu_name));
            // Gender picks the S/O or D/O prefix; any other value shows the father's name with no
            // prefix.
            if (Student.get(ApiGetLogin.KEY_gender).equalsIgnoreCase(MyApplication.TAG_MALE)) {
                tvFatherName.setText("S/O: " + Student.get(ApiSearchStudentDetails.KEY_father_name));
            } else if (Student.get(ApiGetLogin.KEY_gender).equalsIgnoreCase(MyApplication.TAG_FEMALE)) {
                tvFatherName.setText("D/O: " + Student.get(ApiSearchStudentDetails.KEY_father_name));

            } else {
                tvFatherName.setText(Student.get(ApiSearchStudentDetails.KEY_father_name));
            }
            // The class field holds a JSON array string; getArrayFromString turns it into rows,
            // and the first row alone supplies class, section, session, medium, board and roll
            // number.
            String classSections = Student.get(ApiSearchStudentDetails.KEY_class);
            ArrayList<HashMap<String, String>> mClassList = new ArrayList<>();
            try {
                mClassList = functions.getArrayFromString(classSections);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            CLASS_ID = mClassList.get(0).get(ApiSearchStudentDetails.KEY_class_id);
            SECTION_ID = mClassList.get(0).get(ApiSearchStudentDetails.KEY_section_id);
            // This replaces the SESSION_ID read from the intent, so later requests and the
            // relaunch use the class entry's session.
            SESSION_ID = mClassList.get(0).get(ApiSearchStudentDetails.KEY_session_id);

            tvMedium.setText("Medium :" + mClassList.get(0).get(ApiSearchStudentDetails.KEY_medium_name));
            tvBoard.setText("Board :" + mClassList.get(0).get(ApiSearchStudentDetails.KEY_board_name));
            tvRollNo.setText(mClassList.get(0).get(ApiSearchStudentDetails.KEY_student_roll_no));

            // When the section name is the literal text "null", the label shows only the class
            // name; otherwise it shows class and section joined by a colon.
            if (!"null".equals(mClassList.get(0).get(ApiSearchStudentDetails.KEY_section_name))) {
                tvClassSection.setText(mClassList.get(0).get(ApiSearchStudentDetails.KEY_class_name) + ":" + mClassList.get(0).get(ApiSearchStudentDetails.KEY_section_name));
            } else {
                tvClassSection.setText("Class:" + mClassList.get(0).get(ApiSearchStudentDetails.KEY_class_name));
            }
            String pic_path = Student.get(ApiSearchStudentDetails.KEY_student_img_path);
            // Picasso loads the photo asynchronously, scaled to 140 by 140; both callbacks are
            // empty, so nothing further happens on success or failure.
            Picasso.with(getApplicationContext())
                    .load(pic_path)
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

        // Dues are requested only here, so they load only once a student is known.
        getDueList();
    }
    private void getDueList() {
        if (connectionDetector.isConnectingToInternet()) {
            new StudentOldDueGetterTaskLoader().execute();
        } else {
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            // Set an action on it, and a handler
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getDueList();
                }
            });
            // Changing message text color
            View snackbarView = snackbar.getView();
            TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            snackbarView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(snackbarView);
            snackbar.show();
        }
    }

    /**
     * Sums amount minus amount_paid over the filtered rows; for example, dues of 500 with 200 paid
     * and 800 with 300 paid give 300 + 500 = 800. Both values must be integer strings, because
     * Integer.valueOf parses them.
     */
    private int getTotalDue() {
        int total_due = 0;
        for(int i=0;i<mDueList.size();i++){
            total_due += Integer.valueOf(mDueList.get(i).get(ApiGetClassStudentOldDuelist.KEY_amount))-Integer.valueOf(mDueList.get(i).get(ApiGetClassStudentOldDuelist.KEY_amount_paid));
        }
        return  total_due;
    }


    /**
     * Looks up the views this activity uses in the activity_old_due_collection layout; it must run
     * before anything touches those fields.
     */
    private void FindView() {
        rlParent = (RelativeLayout) findViewById(R.id.rl_parent_old_due_collection);
        tvEnrollmentNo = (TextView) findViewById(R.id.tv_enrollment_no_add_old_due);
        ivProfile = (ImageView) findViewById(R.id.iv_profile_pic_add_old_due);
        tvStudentName = (TextView) findViewById(R.id.tv_student_name_add_old_due);
        tvFatherName = (TextView) findViewById(R.id.tv_father_name_add_old_due);
        tvBoard = (TextView) findViewById(R.id.tv_board_add_old_due);
        tvMedium = (TextView) findViewById(R.id.tv_medium_add_old_due);
        tvRollNo = (TextView) findViewById(R.id.tv_rollno_add_old_due);
        tvClassSection = (TextView) findViewById(R.id.tv_class_section_add_old_due);
        btnSubmit = (Button) findViewById(R.id.btn_submit_add_old_due);
        llStudentDetails = (LinearLayout) findViewById(R.id.ll_student_details_add_new_due);
        ivEdit = (ImageView) findViewById(R.id.iv_edit_old_due_collection);
        tvDueAmount = (TextView) findViewById(R.id.tv_due_amount_old_due_collection);
        rvDueList = (RecyclerView)findViewById(R.id.rv_due_old_due_collection);
        btnOtherAmount = (Button)findViewById(R.id.btn_other_amount_old_due_collection);
        rvContactList = (RecyclerView) findViewById(R.id.rv_contact_history_fee_pay_details);
    }
    /**
     * Same connectivity check and RETRY loop as getDueList, applied to the contact history.
     */
    private void getContactHistory() {
        if (connectionDetector.isConnectingToInternet()) {
            new ContactHistoryGetterTaskLoader().execute();
        } else {
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            // Set an action on it, and a handler
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getContactHistory();
                }
            });
            // Changing message text color
            View snackbarView = snackbar.getView();
            TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            snackbarView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(snackbarView);
            snackbar.show();
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home and back make the same choice: FeeActivity with enrollment number, session ID and
        // session name when REF_PAGE is FEE, otherwise OldDueListActivity. A null REF_PAGE goes to
        // the list.
        int id = item.getItemId();
        if (id == android.R.id.home) {
            Intent intent;
            if(TAG_REF_FEE.equalsIgnoreCase(REF_PAGE)){
                intent = new Intent(getApplicationContext(), FeeActivity.class);
                intent.putExtra("ENROLLMENT_NO", STUDENT_ID);
                intent.putExtra("SESSION_ID", SESSION_ID);
                intent.putExtra("SESSION_NAME", SESSION_NAME);
            }else{
                intent = new Intent(getApplicationContext(), OldDueListActivity.class);
            }
           intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        // The navigation intent has already been started, and the superclass result is still
        // returned.
        return super.onOptionsItemSelected(item);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                Intent intent;
                if(TAG_REF_FEE.equalsIgnoreCase(REF_PAGE)){
                    intent = new Intent(getApplicationContext(), FeeActivity.class);
                    intent.putExtra("ENROLLMENT_NO", STUDENT_ID);
                    intent.putExtra("SESSION_ID", SESSION_ID);
                    intent.putExtra("SESSION_NAME", SESSION_NAME);
                }else{
                    intent = new Intent(getApplicationContext(), OldDueListActivity.class);
                }
               intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                // Consuming back stops the default finish; the target screen is reached through
                // the intent instead.
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }
    /**
     * AsyncTask runs onPreExecute and onPostExecute on the UI thread and doInBackground on a
     * worker thread, so views are touched only in the outer two.
     */
    private class ContactHistoryGetterTaskLoader extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            // Read on the UI thread before the request, so doInBackground can use it.
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... strings) {
            // If the request throws, the list stays as it was just cleared, so the adapter gets an
            // empty history.
            mContactData.clear();
            ApiGetStudentContactHistory apiGetStudentContactHistory = new ApiGetStudentContactHistory(OldDueCollectionActivity.this);
            try {
                mContactData = apiGetStudentContactHistory.getStudentContactHistory(STUDENT_ID,SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String str) {
            super.onPostExecute(str);
            // The shared progress dialog is dismissed here even if the due loader is still
            // running.
            customProgressLoader.dismiss();

            // A new adapter and layout manager are installed each time; nested scrolling is off,
            // so the list scrolls with its parent.
            rvContactListAdapter = new RvContactListAdapter(OldDueCollectionActivity.this, mContactData);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
            rvContactList.setLayoutManager(mLayoutManager);
            rvContactList.setItemAnimator(new DefaultItemAnimator());
            rvContactList.setNestedScrollingEnabled(false);
            rvContactList.setAdapter(rvContactListAdapter);

        }
    }
    /**
     * Fetches the student's old dues, keeps the unpaid ones, shows their total and binds them to
     * the due adapter.
     */
    private class StudentOldDueGetterTaskLoader extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            // Read before the request for the same reason as in the contact-history loader.
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... strings) {
            // On a JSONException the list stays empty, so no dues are shown and the total reads 0.
            mDueData.clear();
            ApiGetStudentOldDue apiGetStudentOldDue = new ApiGetStudentOldDue(OldDueCollectionActivity.this);
            try {
                mDueData = apiGetStudentOldDue.getStudentOldDue(STUDENT_ID,SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String str) {
            super.onPostExecute(str);
            customProgressLoader.dismiss();
            String old_due = SelectedStudent.get(ApiGetClassStudentOldDuelist.KEY_old_due);

            // keep only dues that are not fully paid
            for(int i=0;i<mDueData.size();i++){
                // Keeps rows with a non-zero balance; for example, 1000 with 1000 paid is dropped
                // and 1000 with 400 paid is kept. A negative balance, where more was paid than
                // owed, is also kept.
                int a = Integer.valueOf(mDueData.get(i).get(ApiGetClassStudentOldDuelist.KEY_amount))-Integer.valueOf(mDueData.get(i).get(ApiGetClassStudentOldDuelist.KEY_amount_paid));
                if(a !=0){
                    mDueList.add(mDueData.get(i));
                }

            }
            // The total is computed from the filtered rows, so it matches what the adapter lists.
            int total_due = getTotalDue();
            tvDueAmount.setText("Due Amount\nRs:"+total_due);
            // Selections made in this list are read later through the adapter's static mDataList
            // and total_amount by validation, the other-amount screen and the submit task.
            rvOldDueCollectionAdapter = new RvOldDueCollectionAdapter(OldDueCollectionActivity.this, mDueList);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
            rvDueList.setLayoutManager(mLayoutManager);
            rvDueList.setItemAnimator(new DefaultItemAnimator());
            rvDueList.setNestedScrollingEnabled(false);
            rvDueList.setAdapter(rvOldDueCollectionAdapter);

        }
    }
    private class OldDueSubmitTaskLoader extends AsyncTask<String, String, String> {
        /**
         * Stays null if the request throws before returning.
         */
        Boolean submit_status;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);

           // STAFF_ID is filled only for a staff login; otherwise it keeps its earlier value,
           // which is the empty string on a fresh activity.
           if(sessionManager.isStaffLoggedIn()){
            HashMap<String, String> mStaff = new HashMap<String, String>();
            mStaff = sessionManager.getStaffDetails();
            STAFF_ID = mStaff.get(SessionManager.KEY_staff_id);
        }


            // Builds the payload from rows whose "checked" value is the text true in any letter
            // case; Boolean.valueOf gives false for any other text or null, so unticked rows are
            // left out.
            ArrayList<HashMap<String,String>> selectedDue = new ArrayList<HashMap<String, String>>();
            for(int i=0;i<RvOldDueCollectionAdapter.mDataList.size();i++){
                Boolean check = Boolean.valueOf(RvOldDueCollectionAdapter.mDataList.get(i).get("checked"));
                if(check){
                    selectedDue.add(RvOldDueCollectionAdapter.mDataList.get(i));
                }
            }
            // Gson turns the chosen rows into a JSON array of string maps, which is sent as the
            // fee details.
            Gson gson = new Gson();
            STR_FEE_DETAILS= gson.toJson(selectedDue);
            // AMOUNT is the adapter's total, not a sum recomputed from selectedDue.
            AMOUNT = String.valueOf(RvOldDueCollectionAdapter.total_amount);
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... strings) {
            ApiSubmitOldDueCollection apiSubmitOldDueCollection = new ApiSubmitOldDueCollection(OldDueCollectionActivity.this);
            try {
                // Every argument comes from fields set in onPreExecute, showStudentDetails or the
                // intent, none of which change during the request.
                submit_status = apiSubmitOldDueCollection.submitOldDueCollection(STUDENT_ID, CLASS_ID, SECTION_ID, SESSION_ID, STAFF_ID, STR_FEE_DETAILS, REMARK, AMOUNT, SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String str) {
            super.onPostExecute(str);
            customProgressLoader.dismiss();
            // The shared total is reset only after a successful submission.
            // submit_status stays null if the request throws. Boolean.TRUE.equals treats that as
            // failure instead of unboxing null.
            if(Boolean.TRUE.equals(submit_status)){
                RvOldDueCollectionAdapter.total_amount = 0;
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                Toast.makeText(OldDueCollectionActivity.this, "Submitted Successfully !!!", Toast.LENGTH_SHORT).show();
                // Starting this activity again with the same extras reloads the student details,
                // the contact history and the remaining dues.
                Intent intent = new Intent(OldDueCollectionActivity.this,OldDueCollectionActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("SELECTED_STUDENT", SelectedStudent);
                intent.putExtra("SESSION_ID", SESSION_ID);
                intent.putExtra("SESSION_NAME", SESSION_NAME);
                intent.putExtra("REF_PAGE", REF_PAGE);
                startActivity(intent);
            }else {
                // On failure the confirmation sheet stays open, so Done can be pressed again.
                Toast.makeText(OldDueCollectionActivity.this, "Error in Submission !!!", Toast.LENGTH_SHORT).show();
            }

        }
    }

}
