/*
 * Composes a notification (title, message, department) and chooses who gets it: a global option,
 * or any mix of students, classes and staff, each sent either to all or to a picked set. Picked
 * students and classes sit in shared lists on MyApplication, filled by picker activities started
 * from here with the typed texts in extras; onCreate restores those texts and the picked lists
 * when the same extras come back. Picked staff arrive from a dialog through a StaffSelector
 * callback into mStaffList. The FLAG_ fields hold each group's all-or-picked mode and
 * toggleSelection repaints the option boxes from them, while four checkboxes decide which groups
 * are included. On send, an AsyncTask turns checkboxes and flags into JSON recipient tokens and
 * posts them with the session, staff and school code; a second AsyncTask searches a student by
 * enrollment or Aadhar number.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import talrebex.RvClassSectionRecipientAdapter;
import talrebex.RvRecipientAdapter;
import talrebex.RvStaffListAdapter;

import MyInterface.StaffSelector;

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
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.belveria.apps.codegenius.pizero_eduok.LoginActivity;
import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.SelectionStaff;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;

import org.json.JSONException;

import utils.AdsUtils;

import ralrania.ApiGetCurrentSessionDetails;

import calvora.ApiFindStudent;
import calvora.ApiGetClass;
import calvora.ApiGetStaff;
import calvora.ApiSendNotificationToStudents;

public class SendNotificationActivity extends AppCompatActivity {

    LinearLayout llAllStudents,llSelectStudent,llAllClass,llSelectClass,llAllStaff,llSelectStaff;
    RelativeLayout rlParent;
    LinearLayout llContentAllStudents,llContentSelectStudent,llContentAllClass,llContentSelectClass,llContentAllStaff,llContentSelectStaff,llContentSearchByEnroll;
    TextView tvAllStudents,tvSelectStudent,tvAllClass,tvSelectClass,tvAllStaff,tvSelectStaff,tvSearchByEnroll,tvSelectManually, tvTotalStudent;
    EditText edtStudentEnrollment,edtStudentAadhar,edtMessage,edtMessageTitle,edtRegardDepartment;
    RvRecipientAdapter rvRecipientAdapter;
    RvClassSectionRecipientAdapter rvClassSectionRecipientAdapter;
    RvStaffListAdapter rvStaffListAdapter;
    RecyclerView rvRecipient,rvClassRecipient,rvStaffRecipient;
    ProgressDialog progressDialog;
    ConnectionDetector connectionDetector;
    Snackbar snackbar;
    Functions functions;
    SessionManager sessionManager;
    Button btnSearchStudentByEnrollment,btnSearchStudentByAadhar,btnSendMessage;

    /**
     * Shake length in milliseconds; shakeAnimation reads it through mDuration.
     */
    private static final int DURATION = 700;
    protected long mDuration = DURATION;


    /**
     * Each group has an all/select pair; at send time the all flag wins if both are true, and a
     * checked group with both false adds no token. The screen starts in all-students and all-staff
     * mode.
     */
    boolean FLAG_ALL_STUDENT=true;
    boolean FLAG_SELECT_STUDENT=false;
    boolean FLAG_ALL_CLASS=false;
    boolean FLAG_SELECT_CLASS=false;
    boolean FLAG_ALL_STAFF=true;
    boolean FLAG_SELECT_STAFF=false;
    /**
     * Flips on each tap of tvSearchByEnroll and tracks whether the search panel is open.
     */
    Boolean FLAG_SEARCH_BY_ENROLL=false;
    CheckBox chkClass,chkStaff,chkStudent,chkGlobal;
    CardView cardClass,cardStaff,cardStudent,cardGlobal;
    /**
     * SESSION_ID is set once by getCurrentSession and stays null if no session is stored or
     * parsing fails; the other fields are filled in onPreExecute just before each request.
     */
    String SESSION_ID,ENROLLMENT_NO,AADHAR_NO,MESSAGE,MESSAGE_TITLE,DEPARTMENT,SCHOOL_CODE;
    /**
     * Stays empty when no staff member is logged in at send time.
     */
    String STAFF_ID="";
    /**
     * Rebuilt from scratch on every send and then serialized to JSON.
     */
    List<String> RecipientList = new ArrayList<>();
    /**
     * Replaced wholesale by each search; only its first entry is ever used.
     */
    ArrayList<HashMap<String, String>> mStudentList = new ArrayList<>();
    /**
     * Grows by one entry per staff pick; picking the same person twice adds two entries and so two
     * identical ids at send time.
     */
    ArrayList<HashMap<String, String>> mStaffList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before FindView, or every findViewById call returns null.
        setContentView(R.layout.activity_send_notification);

        connectionDetector = new ConnectionDetector(getApplicationContext());
        sessionManager = new SessionManager(getApplicationContext());
        progressDialog = new ProgressDialog(this);
        functions = new Functions(getApplicationContext());

        // All view fields are null until this runs, so it must come before any listener or text is
        // set.
        FindView();
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        // The action bar is non-null here only because the toolbar was installed on the line
        // above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        new AdsUtils().LoadBannerAds(this,1,1);

        tvTotalStudent.setText("Total Student :"+MyApplication.mTotalStudent);
        // Read early so the session id is ready before any search or send.
        getCurrentSession();

        Intent intent = getIntent();
        // The MESSAGE extra marks a return from a picker, which got the three texts in extras;
        // they are put back so nothing typed is lost. If both students and classes were picked,
        // both blocks run: the second leaves FLAG_SELECT_STUDENT true, so both select panels show
        // and both checkboxes end up checked.
        if(intent.hasExtra("MESSAGE")){
            edtMessage.setText(intent.getStringExtra("MESSAGE"));
            edtMessageTitle.setText(intent.getStringExtra("MESSAGE_TITLE"));
            edtRegardDepartment.setText(intent.getStringExtra("DEPARTMENT"));

            if(MyApplication.mSelectedStudent.size()>0) {
                showStudentDetails();
                FLAG_ALL_STUDENT=false;
                FLAG_SELECT_STUDENT=true;
                FLAG_ALL_CLASS=false;
                toggleSelection();
                chkStudent.setChecked(true);
                cardStudent.setVisibility(View.VISIBLE);
            }
            if(MyApplication.mSelectedClass.size()>0){
                FLAG_ALL_CLASS=false;
                FLAG_SELECT_CLASS=true;
                FLAG_ALL_STUDENT=false;
                toggleSelection();
                chkClass.setChecked(true);
                cardClass.setVisibility(View.VISIBLE);
                showClassRecipient();
            }
        }

        // Besides choosing all students this drops any class mode and unchecks the class box,
        // whose listener then hides cardClass.
        llAllStudents.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FLAG_ALL_STUDENT=true;
                FLAG_SELECT_STUDENT=false;
                FLAG_ALL_CLASS=false;
                FLAG_SELECT_CLASS=false;
                chkClass.setChecked(false);
                toggleSelection();
            }
        });

        // Unlike the all-students tap, this leaves the class flags and checkbox as they are, so
        // picked students and picked classes can be combined.
        llSelectStudent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FLAG_ALL_STUDENT=false;
                FLAG_SELECT_STUDENT=true;
                FLAG_ALL_CLASS=false;
                toggleSelection();
            }
        });

        // Choosing all classes clears both student flags and unchecks the student box, hiding
        // cardStudent through its listener.
        llAllClass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FLAG_ALL_CLASS=true;
                FLAG_SELECT_CLASS=false;
                FLAG_ALL_STUDENT=false;
                FLAG_SELECT_STUDENT=false;
                chkStudent.setChecked(false);
                toggleSelection();
            }
        });

        // Flags are switched before leaving so the select panel is already active; the picker gets
        // the current texts and REF_PAGE so they can come back in the extras onCreate reads.
        llSelectClass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FLAG_ALL_CLASS=false;
                FLAG_SELECT_CLASS=true;
                FLAG_ALL_STUDENT=false;
                toggleSelection();

                Intent intent = new Intent(getApplicationContext(), SelectMultipleClassActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("MESSAGE",edtMessage.getText().toString());
                intent.putExtra("MESSAGE_TITLE",edtMessageTitle.getText().toString());
                intent.putExtra("DEPARTMENT",edtRegardDepartment.getText().toString());
                intent.putExtra("REF_PAGE","NOTIFICATION");
                startActivity(intent);
            }
        });

        // Staff flags are independent of the student and class flags, so only the staff pair
        // changes.
        llAllStaff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FLAG_ALL_STAFF=true;
                FLAG_SELECT_STAFF=false;
                toggleSelection();
            }
        });

        // Each staff member picked in the sheet is added to the staff recipient list.
        final StaffSelector staffSelector = new StaffSelector() {
            @Override
            public void onGetSelectedStaffDetails(HashMap<String, String> selectedStaff) {
                // A new adapter and layout manager are built on each pick, so the list always
                // redraws the whole of mStaffList.
                mStaffList.add(selectedStaff);
                rvStaffListAdapter = new RvStaffListAdapter(getApplicationContext(), mStaffList);
                rvStaffRecipient.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                rvStaffRecipient.setAdapter(rvStaffListAdapter);
            }

            @Override
            public void onGetSelectedStaffId(String selectedStaffId) {

            }
        };

        llSelectStaff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FLAG_ALL_STAFF=false;
                FLAG_SELECT_STAFF=true;
                toggleSelection();
                // Select mode is set before the dialog opens, so if nothing is picked the staff
                // group adds no token at send time.
                new SelectionStaff(SendNotificationActivity.this).openStaffListDialog(staffSelector);
            }
        });

        tvSearchByEnroll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the flag; open shows the panel with a highlight, closed hides it
                // with grey.
                FLAG_SEARCH_BY_ENROLL=!FLAG_SEARCH_BY_ENROLL;
                if(FLAG_SEARCH_BY_ENROLL){
                    llContentSearchByEnroll.setVisibility(View.VISIBLE);
                    tvSearchByEnroll.setBackgroundColor(getResources().getColor(R.color.primary_color_shade1));
                }
                else{
                    llContentSearchByEnroll.setVisibility(View.GONE);
                    tvSearchByEnroll.setBackgroundColor(getResources().getColor(R.color.grey3));
                }
            }
        });

        tvSelectManually.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Carries the same extras as the class picker, so returning through onCreate
                // restores the texts.
                Intent intent = new Intent(getApplicationContext(), SelectMultipleStudentActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("MESSAGE",edtMessage.getText().toString());
                intent.putExtra("MESSAGE_TITLE",edtMessageTitle.getText().toString());
                intent.putExtra("DEPARTMENT",edtRegardDepartment.getText().toString());
                intent.putExtra("REF_PAGE","NOTIFICATION");
                startActivity(intent);
            }
        });

        // Both search buttons share validation and search; the search sends both fields, so
        // whichever holds text drives the lookup.
        btnSearchStudentByEnrollment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isValidData()){
                    searchStudent();
                }
            }
        });

        btnSearchStudentByAadhar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isValidData()){
                    searchStudent();
                }
            }
        });

        btnSendMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only the message body is required; title and department may be empty.
                if (edtMessage.getText().toString().trim().length()==0){
                    showAlertMsg("Please Enter Message");
                }
                else if(!chkClass.isChecked() && !chkGlobal.isChecked() && !chkStudent.isChecked() && !chkStaff.isChecked()){
                    showAlertMsg("Please Select Recipient");
                }
                else{
                    SendNotification();
                }
            }
        });

        // Student, staff and class boxes each exclude Global when checked; unchecking Global only
        // hides its card, so this chain ends there.
        chkStudent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    cardStudent.setVisibility(View.VISIBLE);
                    chkGlobal.setChecked(false);
                }
                else{
                    cardStudent.setVisibility(View.GONE);
                }
            }
        });

        chkStaff.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    cardStaff.setVisibility(View.VISIBLE);
                    chkGlobal.setChecked(false);
                }
                else{
                    cardStaff.setVisibility(View.GONE);
                }
            }
        });

        chkClass.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    cardClass.setVisibility(View.VISIBLE);
                    chkGlobal.setChecked(false);
                }
                else{
                    cardClass.setVisibility(View.GONE);
                }
            }
        });

        // Global excludes the other three; their listeners fire with false and only hide their
        // cards, so there is no loop back to this box.
        chkGlobal.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    cardGlobal.setVisibility(View.VISIBLE);
                    chkClass.setChecked(false);
                    chkStaff.setChecked(false);
                    chkStudent.setChecked(false);
                }
                else{
                    cardGlobal.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Takes the session id from the first entry of the stored JSON array; with nothing stored, or
     * on JSONException, SESSION_ID keeps its previous value.
     */
    private void getCurrentSession(){
        String jsonSession = sessionManager.getCurrentSession();
        if(jsonSession != null && !jsonSession.isEmpty()){
            ArrayList<HashMap<String, String>> mSessionList = new ArrayList<>();
            try {
                mSessionList = functions.getArrayFromString(jsonSession);
                SESSION_ID = mSessionList.get(0).get(ApiGetCurrentSessionDetails.KEY_session_id);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The adapter is built directly over the shared MyApplication.mSelectedClass list; nested
     * scrolling is off so the list scrolls with the outer page.
     */
    private void showClassRecipient(){
        rvClassSectionRecipientAdapter = new RvClassSectionRecipientAdapter(getApplicationContext(),MyApplication.mSelectedClass);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        rvClassRecipient.setLayoutManager(layoutManager);
        rvClassRecipient.setItemAnimator(new DefaultItemAnimator());
        rvClassRecipient.setNestedScrollingEnabled(false);
        rvClassRecipient.setAdapter(rvClassSectionRecipientAdapter);
    }

    /**
     * The task starts only when connected; otherwise an indefinite snackbar offers RETRY, which
     * calls this method again and so rechecks the connection.
     */
    private void SendNotification(){
        if (connectionDetector.isConnectingToInternet()) {
            new sendNotificationTaskLoader().execute();
        }
        else {
            if (snackbar != null) snackbar.dismiss();
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SendNotification();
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

    /**
     * onPreExecute reads views and builds the payload on the UI thread, doInBackground only makes
     * the call with those fields, and onPostExecute reports on the UI thread again.
     */
    private class sendNotificationTaskLoader extends AsyncTask<String, String, String> {
        /**
         * Stays null when the call throws, which onPostExecute treats as a failure.
         */
        Boolean status;
        String strRecipient;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            progressDialog.setMessage("sending...");
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(false);
            progressDialog.show();

            // View text is copied here because the background thread must not touch views.
            MESSAGE = edtMessage.getText().toString();
            MESSAGE_TITLE = edtMessageTitle.getText().toString();
            DEPARTMENT = edtRegardDepartment.getText().toString();

            // Cleared first so a repeated send does not carry tokens from the last one.
            RecipientList.clear();

            // Global is a single token and replaces every other choice.
            if (chkGlobal.isChecked()) {
                RecipientList.add("GLOBAL");
            }
            else {

                if (chkStudent.isChecked()) {
                    if (FLAG_ALL_STUDENT) {
                        RecipientList.add("ALL_STUDENT");
                    } else if (FLAG_SELECT_STUDENT) {
                        // Each picked student adds its enrollment number as its own token;
                        // ENROLLMENT_NO is overwritten on each pass and keeps the last one.
                        for (int i = 0; i < MyApplication.mSelectedStudent.size(); i++) {
                            ENROLLMENT_NO = MyApplication.mSelectedStudent.get(i).get(ApiFindStudent.KEY_student_enrollment_no);
                            RecipientList.add(ENROLLMENT_NO);
                        }
                    }
                }

                if (chkClass.isChecked()) {
                    if (FLAG_ALL_CLASS) {
                        RecipientList.add("ALL_CLASS");
                    } else if (FLAG_SELECT_CLASS) {
                        for (int i = 0; i < MyApplication.mSelectedClass.size(); i++) {
                            String CLASS_ID = MyApplication.mSelectedClass.get(i).get(ApiGetClass.KEY_class_id);
                            String SECTION_ID = MyApplication.mSelectedClass.get(i).get(ApiGetClass.KEY_section_id);

                            // Class tokens are the class id and section id joined by '#': class 5
                            // section 2 gives "5#2", and a class without a section id gives
                            // "5#No".
                            if (SECTION_ID != null) {
                                RecipientList.add(CLASS_ID + "#" + SECTION_ID);
                            } else {
                                RecipientList.add(CLASS_ID + "#No");
                            }
                        }
                    }
                }

                if (chkStaff.isChecked()) {
                    if (FLAG_ALL_STAFF) {
                        RecipientList.add("ALL_STAFF");
                    } else if (FLAG_SELECT_STAFF) {
                        // Each picked staff member adds his staff id.
                        for (int i = 0; i < mStaffList.size(); i++) {
                            RecipientList.add(mStaffList.get(i).get(ApiGetStaff.KEY_staff_id));
                        }
                    }
                }
            }

            // Gson turns the list into a JSON array string; for example all students plus two
            // picked classes gives ["ALL_STUDENT","5#2","6#No"].
            Gson gson = new Gson();
            strRecipient = gson.toJson(RecipientList);
            // The staff id comes from the login session; without a staff login LoginActivity is
            // opened, but the task still goes on to doInBackground with STAFF_ID keeping its
            // previous value.
            if(sessionManager.isStaffLoggedIn()){
                HashMap<String,String> mStaffDetails = sessionManager.getStaffDetails();
                STAFF_ID = mStaffDetails.get(SessionManager.KEY_staff_id);
            }else{
                Intent intent = new Intent(SendNotificationActivity.this, LoginActivity.class);
                startActivity(intent);
            }
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... strings) {
            ApiSendNotificationToStudents apiSendNotificationToStudents = new ApiSendNotificationToStudents(SendNotificationActivity.this);
            try {
                // The request runs off the UI thread with the fields captured in onPreExecute; a
                // JSONException leaves status null.
                status = apiSendNotificationToStudents.sendNotification(SESSION_ID,MESSAGE_TITLE,MESSAGE,strRecipient,STAFF_ID,DEPARTMENT,SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            progressDialog.dismiss();
            // The null check covers a thrown call as well as a false result.
            if(status != null && status){
                Toast.makeText(SendNotificationActivity.this,"Successfully Sent",Toast.LENGTH_LONG).show();
                // Shared picked lists are cleared on success so the next notification starts with
                // no carried-over students or classes.
                MyApplication.mSelectedClass.clear();
                MyApplication.mSelectedStudent.clear();
                RecipientList.clear();


                Intent intent = new Intent(getApplicationContext(), NotificationActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }else {
                Toast.makeText(SendNotificationActivity.this,"error",Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Same connectivity check and RETRY snackbar as SendNotification, with the retry pointing at
     * the search.
     */
    private void searchStudent(){
        if (connectionDetector.isConnectingToInternet()) {
            new studentSearchTaskLoader().execute();
        }
        else {
            if (snackbar != null) snackbar.dismiss();
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    searchStudent();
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

    private class studentSearchTaskLoader extends AsyncTask<String,String,String>{
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            progressDialog.setMessage("Searching for student...");
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(false);
            progressDialog.show();

            // Both numbers are read even if one is empty; isValidData only ensured at least one
            // has text.
            ENROLLMENT_NO = edtStudentEnrollment.getText().toString();
            AADHAR_NO = edtStudentAadhar.getText().toString();

        }

        @Override
        protected String doInBackground(String... strings) {

            ApiFindStudent apiFindStudent = new ApiFindStudent(SendNotificationActivity.this);
            // Cleared first so that if the call throws, the result seen in onPostExecute is empty
            // rather than the last search's.
            mStudentList.clear();
            try {
                mStudentList = apiFindStudent.findStudent(ENROLLMENT_NO,AADHAR_NO,SESSION_ID);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            progressDialog.dismiss();
            // Only the first match is kept and it replaces every earlier picked student;
            // showStudentDetails then closes the search panel. With no match the panel is reopened
            // so the user can try again.
            if(mStudentList!=null && !mStudentList.isEmpty()){
                MyApplication.mSelectedStudent.clear();
                MyApplication.mSelectedStudent.add(mStudentList.get(0));
                showStudentDetails();
            }
            else{
                llContentSearchByEnroll.setVisibility(View.VISIBLE);
                FLAG_SEARCH_BY_ENROLL=true;
                tvSearchByEnroll.setBackgroundColor(getResources().getColor(R.color.primary_color_shade1));
            }
        }
    }

    /**
     * Each of the six options is repainted on its own from its flag: selected means highlighted
     * box, white text and a visible content panel, otherwise the plain box, dark text and a hidden
     * panel.
     */
    private void toggleSelection(){
        if(FLAG_ALL_STUDENT){
            llAllStudents.setBackgroundResource(R.drawable.bg_selected_box);
            tvAllStudents.setTextColor(getResources().getColor(R.color.white));
            llContentAllStudents.setVisibility(View.VISIBLE);
        }
        else{
            llAllStudents.setBackgroundResource(R.drawable.bg_deselected_box);
            tvAllStudents.setTextColor(getResources().getColor(R.color.black7));
            llContentAllStudents.setVisibility(View.GONE);
        }

        if(FLAG_SELECT_STUDENT){
            llSelectStudent.setBackgroundResource(R.drawable.bg_selected_box);
            tvSelectStudent.setTextColor(getResources().getColor(R.color.white));
            llContentSelectStudent.setVisibility(View.VISIBLE);
        }
        else{
            llSelectStudent.setBackgroundResource(R.drawable.bg_deselected_box);
            tvSelectStudent.setTextColor(getResources().getColor(R.color.black7));
            llContentSelectStudent.setVisibility(View.GONE);
        }

        if(FLAG_ALL_CLASS){
            llAllClass.setBackgroundResource(R.drawable.bg_selected_box);
            tvAllClass.setTextColor(getResources().getColor(R.color.white));
            llContentAllClass.setVisibility(View.VISIBLE);
        }
        else{
            llAllClass.setBackgroundResource(R.drawable.bg_deselected_box);
            tvAllClass.setTextColor(getResources().getColor(R.color.black7));
            llContentAllClass.setVisibility(View.GONE);
        }

        if(FLAG_SELECT_CLASS){
            llSelectClass.setBackgroundResource(R.drawable.bg_selected_box);
            tvSelectClass.setTextColor(getResources().getColor(R.color.white));
            llContentSelectClass.setVisibility(View.VISIBLE);
        }
        else{
            llSelectClass.setBackgroundResource(R.drawable.bg_deselected_box);
            tvSelectClass.setTextColor(getResources().getColor(R.color.black7));
            llContentSelectClass.setVisibility(View.GONE);
        }

        if(FLAG_ALL_STAFF){
            llAllStaff.setBackgroundResource(R.drawable.bg_selected_box);
            tvAllStaff.setTextColor(getResources().getColor(R.color.white));
            llContentAllStaff.setVisibility(View.VISIBLE);
        }
        else{
            llAllStaff.setBackgroundResource(R.drawable.bg_deselected_box);
            tvAllStaff.setTextColor(getResources().getColor(R.color.black7));
            llContentAllStaff.setVisibility(View.GONE);
        }

        if(FLAG_SELECT_STAFF){
            llSelectStaff.setBackgroundResource(R.drawable.bg_selected_box);
            tvSelectStaff.setTextColor(getResources().getColor(R.color.white));
            llContentSelectStaff.setVisibility(View.VISIBLE);
        }
        else{
            llSelectStaff.setBackgroundResource(R.drawable.bg_deselected_box);
            tvSelectStaff.setTextColor(getResources().getColor(R.color.black7));
            llContentSelectStaff.setVisibility(View.GONE);
        }
    }

    private void FindView(){
        rlParent=(RelativeLayout)findViewById(R.id.rl_parent_send_notification);

        llAllStudents = (LinearLayout)findViewById(R.id.ll_all_students_send_notification);
        llSelectStudent = (LinearLayout)findViewById(R.id.ll_select_student_send_notification);
        llContentAllStudents = (LinearLayout)findViewById(R.id.ll_content_all_students_send_notification);
        llContentSelectStudent = (LinearLayout)findViewById(R.id.ll_content_select_student_send_notification);
        llAllClass = (LinearLayout)findViewById(R.id.ll_all_class_send_notification);
        llSelectClass = (LinearLayout)findViewById(R.id.ll_select_class_send_notification);
        llContentAllClass = (LinearLayout)findViewById(R.id.ll_content_all_class_send_notification);
        llContentSelectClass = (LinearLayout)findViewById(R.id.ll_content_select_class_send_notification);
        llAllStaff = (LinearLayout)findViewById(R.id.ll_all_staff_send_notification);
        llSelectStaff = (LinearLayout)findViewById(R.id.ll_select_staff_send_notification);
        llContentAllStaff = (LinearLayout)findViewById(R.id.ll_content_all_staff_send_notification);
        llContentSelectStaff = (LinearLayout)findViewById(R.id.ll_content_select_staff_send_notification);

        tvAllStudents = (TextView)findViewById(R.id.tv_all_students_send_notification);
        tvSelectStudent = (TextView)findViewById(R.id.tv_select_student_send_notification);
        tvAllClass = (TextView)findViewById(R.id.tv_all_class_send_notification);
        tvSelectClass = (TextView)findViewById(R.id.tv_select_class_send_notification);
        tvAllStaff = (TextView)findViewById(R.id.tv_all_staff_send_notification);
        tvSelectStaff = (TextView)findViewById(R.id.tv_select_staff_send_notification);
        tvSearchByEnroll = (TextView)findViewById(R.id.tv_search_by_enroll_aadhar_send_notification);
        tvSelectManually = (TextView)findViewById(R.id.tv_select_student_manually_send_notification);
        tvTotalStudent = (TextView)findViewById(R.id.tv_total_students_send_notification);

        llContentSearchByEnroll = (LinearLayout)findViewById(R.id.ll_content_search_by_enroll_aadhar_send_notification);

        rvRecipient = (RecyclerView) findViewById(R.id.rv_recipient_send_notification);
        rvClassRecipient = (RecyclerView)findViewById(R.id.rv_recipient_class_send_notification);
        rvStaffRecipient = (RecyclerView)findViewById(R.id.rv_recipient_staff_send_notification);

        edtStudentAadhar = (EditText)findViewById(R.id.edt_student_adhar_no_send_notification);
        edtStudentEnrollment = (EditText)findViewById(R.id.edt_student_enroll_no_send_notification);
        edtMessage = (EditText)findViewById(R.id.edt_message_send_notification);
        edtMessageTitle = (EditText)findViewById(R.id.edt_message_title_send_notification);
        edtRegardDepartment = (EditText)findViewById(R.id.edt_regard_department_send_notification);
        btnSearchStudentByAadhar = (Button)findViewById(R.id.btn_search_aadhar_send_notification);
        btnSearchStudentByEnrollment = (Button)findViewById(R.id.btn_search_enroll_send_notification);
        btnSendMessage = (Button)findViewById(R.id.btn_send_message_send_notification);
        chkClass = (CheckBox)findViewById(R.id.chk_class_send_notification);
        chkStaff = (CheckBox)findViewById(R.id.chk_staff_send_notification);
        chkStudent = (CheckBox)findViewById(R.id.chk_student_send_notification);
        chkGlobal = (CheckBox)findViewById(R.id.chk_global_send_notification);

        cardClass = (CardView)findViewById(R.id.card_class_send_notification);
        cardStaff = (CardView)findViewById(R.id.card_staff_send_notification);
        cardStudent = (CardView)findViewById(R.id.card_student_send_notification);
        cardGlobal = (CardView)findViewById(R.id.card_global_send_notification);
    }

    /**
     * Passes when either field has non-blank text; with both blank it shows a snackbar and stops
     * the search.
     */
    private boolean isValidData(){
        if(edtStudentEnrollment.getText().toString().trim().length()==0 && edtStudentAadhar.getText().toString().trim().length()==0){
            showAlertMsg("Enter Enrollment No OR Aadhar No");
            return false;
        }
        return true;
    }

    /**
     * Any snackbar on screen is dismissed first so only one shows; this one closes itself after
     * the long duration.
     */
    private void showAlertMsg(String msg){
        if (snackbar != null) snackbar.dismiss();
        snackbar = Snackbar.make(rlParent, msg, Snackbar.LENGTH_LONG);
        View sbView = snackbar.getView();
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
        snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        shakeAnimation(sbView);
        snackbar.show();
    }

    private void shakeAnimation(View view) {
        // Fourteen translationX keyframes spread evenly over 700 ms, so about 54 ms apart; the
        // view swings between -25 and 25 pixels through small offsets and ends at 0.
        ObjectAnimator mAnimator = ObjectAnimator.ofFloat(view, "translationX", 0, 0.1f, -25f, 0.26f, 25f, 0.42f, -25f, 0.58f, 25f, 0.74f,
                -25f, 0.9f, 1, 0);
        mAnimator.setDuration(mDuration);
        mAnimator.start();
    }

    /**
     * The adapter is built over the shared MyApplication.mSelectedStudent list, so it shows
     * whatever the picker or the search left there.
     */
    private void showStudentDetails(){
        rvRecipientAdapter = new RvRecipientAdapter(getApplicationContext(),MyApplication.mSelectedStudent);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        rvRecipient.setLayoutManager(layoutManager);
        rvRecipient.setItemAnimator(new DefaultItemAnimator());
        rvRecipient.setNestedScrollingEnabled(false);
        rvRecipient.setAdapter(rvRecipientAdapter);

        //hide search by enroll layout
        llContentSearchByEnroll.setVisibility(View.GONE);
        FLAG_SEARCH_BY_ENROLL=false;
        tvSearchByEnroll.setBackgroundColor(getResources().getColor(R.color.grey3));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow closes this screen.
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {

            // Back closes the screen and returns true so the key is treated as handled.
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
