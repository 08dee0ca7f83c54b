/*
 * Shows one student's profile and transport assignment, and lets staff add service months or
 * remove the student from transport. onCreate reads the selected student map and a session start
 * date from the launching intent, fills the profile views, then loads transport details in a
 * background task whose result fills the route, vehicle and month list. The add-month sheet builds
 * twelve session months from the start date, hides those already applied and posts the chosen
 * ones; removal asks for confirmation first. All three network tasks share the ID fields, and the
 * student, class, section and session IDs are set only when the details load runs. A successful
 * add relaunches this screen, and a successful removal opens the transport student list.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import adapter_admin.ClassFeeApplicableMonthAdapter2;

import talrebex.RvTransportServiceApplicableMonthAdapter;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;

import org.json.JSONException;

import calvora.ApiAddTransportServiceMonth;
import calvora.ApiDeleteTransportStudent;
import calvora.ApiGetLogin;
import calvora.ApiGetStudentTransportDetails;
import calvora.ApiGetTransportStudents;
import calvora.ApiSearchStudentDetails;

public class TransportStudentDetailsActivity extends AppCompatActivity
{
    RelativeLayout rlParent;
    TextView tvEnrollmentNo,tvStudentName,tvFatherName,tvBoard,tvMedium,tvRollNo,tvClassSection,tvTransportStdName,tvTransportVehicle
            ,tvPickupPoint,tvRouteName,tvDistance;
    ConnectionDetector connectionDetector;
    SessionManager sessionManager;
    ImageView ivProfile;
    Snackbar snackbar;
    RvTransportServiceApplicableMonthAdapter rvTransportServiceApplicableMonthAdapter;


    /**
     * Selected student row from the launching intent; being static, it is replaced each time
     * onCreate runs and is passed back unchanged when the screen relaunches itself after months
     * are added.
     */
    public static HashMap<String, String> mStudent = new HashMap<String, String>();


    RecyclerView rvTransportServiceMonth;
    Button btnAddServiceMonth;



    //Shake animation duration
    private static final int DURATION = 700;
    /**
     * Length in milliseconds of the snackbar shake, 700 by default, read by shakeAnimation.
     */
    protected long mDuration=DURATION;


    CustomProgressLoader customProgressLoader;

    BottomSheetDialog bottomSheetDialog;
    Button btnRemoveFromTransport;
    Functions functions;
    /**
     * Months already applied to this student's transport, parsed from the fee entry of the first
     * details row; they fill the month list and hide those months from the add sheet.
     */
    ArrayList<HashMap<String, String>> mApplicableMonth = new ArrayList<HashMap<String, String>>();
    BottomSheetDialog dialog;
    /**
     * Handed to the month grid adapter with the filtered months; the add task reads the selection
     * from the adapter's static list instead of this one.
     */
    List<String> mMoreApplicableMonth = new ArrayList<>();
    /**
     * All twelve "YYYY-MM" keys of the session, rebuilt each time the add sheet opens.
     */
    ArrayList<String> mSessionMonth = new ArrayList<>();
    /**
     * Session months not yet applied, in session order; these are the choices shown in the add
     * sheet grid.
     */
    ArrayList<String> mFilteredSessionMonth = new ArrayList<>();
    /**
     * Comma-joined months sent in the add request, rebuilt in the add task's onPreExecute before
     * each send.
     */
    String TRANSPORT_SERVICE_MONTH="";
    /**
     * Service ID sent unchanged with every details, add and remove request made from this screen.
     */
    String SERVICE_ID="SRV001";
    /**
     * Static session start as year, month and day separated by hyphens, read from the intent and
     * forwarded when the screen relaunches.
     */
    public static String SESSION_START_DATE;

    ClassFeeApplicableMonthAdapter2 classFeeApplicableMonthAdapter2;

    /**
     * Request parameters shared by all three background tasks; the add and remove tasks reuse
     * whatever IDs the details task last stored here.
     */
    String STAFF_ID, STUDENT_ID, CLASS_ID, SECTION_ID, SESSION_ID, SCHOOL_CODE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transport_student_details);

        connectionDetector=new ConnectionDetector(getApplicationContext());
        sessionManager=new SessionManager(getApplicationContext());
        customProgressLoader=new CustomProgressLoader(this);
        functions=new Functions(getApplicationContext());



        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Views must be bound before anything sets text on them; showStudentDetails below depends
        // on these fields.
        FindView();


        // Raises the enrollment number view's elevation so it draws above overlapping siblings.
        ViewCompat.setTranslationZ(tvEnrollmentNo,200);

        Intent intent = getIntent();

        // The extra must be a HashMap of strings; a missing extra leaves mStudent null and
        // showStudentDetails fails on its first lookup.
        mStudent= (HashMap<String, String>) intent.getSerializableExtra("SELECTED_STUDENT");
        // Both flags are static, so they are reset here to keep values from an earlier instance
        // from blocking removal.
        FLAG_PAID = false;
        FLAG_SETTLED = false;
        // Stored for getAllSessionMonth; the add sheet cannot build its months without it.
        SESSION_START_DATE = intent.getStringExtra("SESSION_START_DATE");

        // Fills the profile and then starts the network load of transport details.
        showStudentDetails(mStudent);


        btnAddServiceMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BottomSheetTransportSerivceMonth();
            }
        });

        btnRemoveFromTransport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removal is offered only while neither static flag is set; otherwise a toast
                // explains why it is refused.
                if (!FLAG_PAID && !FLAG_SETTLED) {
                    BottomSheetDialogAlert();
                } else {
                    Toast.makeText(TransportStudentDetailsActivity.this, "Student transport fee is already collected or settled", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    /**
     * Binds every view field from the activity layout; each ID must exist there or later setText
     * calls throw.
     */
    private void FindView(){
        rlParent=(RelativeLayout)findViewById(R.id.rl_parent_student_transport_details);
        tvEnrollmentNo=(TextView)findViewById(R.id.tv_enrollment_no_std_details);
        ivProfile=(ImageView)findViewById(R.id.iv_profile_std);
        tvStudentName=(TextView)findViewById(R.id.tv_student_name_student_details);
        tvFatherName=(TextView)findViewById(R.id.tv_father_name_student_details);
        tvBoard=(TextView)findViewById(R.id.tv_board_student_details);
        tvMedium=(TextView)findViewById(R.id.tv_medium_student_details);
        tvRollNo=(TextView) findViewById(R.id.tv_rollno_student_details);
        tvClassSection=(TextView) findViewById(R.id.tv_class_section_student_details);
        rvTransportServiceMonth=(RecyclerView) findViewById(R.id.rv_transport_service_month_transport_student_details);
        tvTransportStdName=(TextView) findViewById(R.id.tv_transport_std_name);
        tvTransportVehicle=(TextView) findViewById(R.id.tv_transport_vehicle_info);
        tvPickupPoint=(TextView) findViewById(R.id.tv_transport_pickup_point_name);
        tvRouteName=(TextView) findViewById(R.id.tv_transport_pickup_route_name);
        tvDistance=(TextView) findViewById(R.id.tv_distance_transport_student_details);
        btnAddServiceMonth=(Button) findViewById(R.id.btn_add_service_month_transport_student_details);
        btnRemoveFromTransport=(Button) findViewById(R.id.btn_remove_from_transport_transport_student_details);
    }

    /**
     * Confirmation sheet for removal; only the done button removes, dismissing the sheet first and
     * then starting the request, which may show the progress loader or an offline snackbar.
     */
    private void BottomSheetDialogAlert()
    {

        bottomSheetDialog = new BottomSheetDialog(this,R.style.AppBottomSheetDialogTheme);
        @SuppressLint("InflateParams") View sheetView =View.inflate(getApplicationContext(),R.layout.bottomsheet_alert_dialog, null);

        Button btnDone=(Button)sheetView.findViewById(R.id.btn_done_bottomsheet_alert_dialog);
        ImageView ivClose=(ImageView)sheetView.findViewById(R.id.iv_close_bottomsheet_alert_dialog);
        TextView tvTitle =(TextView)sheetView.findViewById(R.id.tv_title_bottomsheet_alert_dialog);
        TextView tvMsg =(TextView)sheetView.findViewById(R.id.tv_msg_bottomsheet_alert_dialog);
        tvTitle.setText("Remove Transport Service");
        tvMsg.setText("Are you sure to remove transport service?");

        //Setting contentView of BottomSheetDialog
        bottomSheetDialog.setContentView(sheetView);
        bottomSheetDialog.show();

        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
                removeStudentFromTransport();

            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
            }
        });
    }

    /**
     * Fills the profile views from the student map and then triggers the transport details
     * request. The map's class entry is a JSON array string, and only its first element is read.
     */
    private void showStudentDetails(HashMap<String, String> hashMap){
        tvEnrollmentNo.setText(hashMap.get(ApiSearchStudentDetails.KEY_student_enrollment_no));
        tvStudentName.setText(hashMap.get(ApiSearchStudentDetails.KEY_stu_name));
        tvTransportStdName.setText(hashMap.get(ApiGetTransportStudents.KEY_stu_name));

        // Gender decides the prefix: male gives "S/O: name", female "D/O: name", any other value
        // just the name. A missing gender entry throws NullPointerException here.
        if (hashMap.get(ApiGetLogin.KEY_gender).equalsIgnoreCase(MyApplication.TAG_MALE)) {
            tvFatherName.setText("S/O: " + hashMap.get(ApiSearchStudentDetails.KEY_father_name));
        } else if (hashMap.get(ApiGetLogin.KEY_gender).equalsIgnoreCase(MyApplication.TAG_FEMALE)) {
            tvFatherName.setText("D/O: " + hashMap.get(ApiSearchStudentDetails.KEY_father_name));
        } else {
            tvFatherName.setText(hashMap.get(ApiSearchStudentDetails.KEY_father_name));
        }
        String classDetails = hashMap.get(ApiSearchStudentDetails.KEY_class);
        ArrayList <HashMap<String, String>> mClassDetails = new ArrayList<HashMap<String, String>>();

        // If parsing throws, mClassDetails stays the empty list created above and the get(0) calls
        // below throw IndexOutOfBoundsException.
        try {
            mClassDetails = functions.getArrayFromString(classDetails);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        tvMedium.setText("Medium :" + mClassDetails.get(0).get(ApiSearchStudentDetails.KEY_medium_name));
        tvBoard.setText("Board :" + mClassDetails.get(0).get(ApiSearchStudentDetails.KEY_board_name));
        tvRollNo.setText(mClassDetails.get(0).get(ApiSearchStudentDetails.KEY_student_roll_no));
        // Compares with the literal text "null", which is how an absent section arrives; class 5
        // with section B shows "5:B", and without a section it shows "Class:5".
        if (!"null".equals(mClassDetails.get(0).get(ApiSearchStudentDetails.KEY_section_name))) {
            tvClassSection.setText( mClassDetails.get(0).get(ApiSearchStudentDetails.KEY_class_name) + ":" + mClassDetails.get(0).get(ApiSearchStudentDetails.KEY_section_name));
        } else {
            tvClassSection.setText("Class:" +  mClassDetails.get(0).get(ApiSearchStudentDetails.KEY_class_name));
        }


        String img=hashMap.get(ApiSearchStudentDetails.KEY_student_img_path);
        Log.d("img url>>>>>>>>>>>>",String.valueOf(img));
        // Loads the photo scaled to 140 by 140 pixels; both callbacks are empty, so a failed load
        // just leaves the image view as it was.
        Picasso.with(getApplicationContext()).load(img).resize(140,140).into(ivProfile, new Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError() {

            }
        });

        // Called last, so the profile is already filled while transport details load.
        getStudentTransportDetails();

    }

    /**
     * Starts the details task when online; otherwise replaces any current snackbar with an
     * indefinite one whose RETRY action calls this method again. The add and remove paths repeat
     * this same pattern.
     */
    private void getStudentTransportDetails(){

        if (connectionDetector.isConnectingToInternet()){
            new GetterStudentTransportDetails().execute();
        }else {
            if (snackbar!=null){
                snackbar.dismiss();
            }
            snackbar=Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);

            // Setting an action for Snackbar
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getStudentTransportDetails();
                }
            });
            View sbView = snackbar.getView();
            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            // The snackbar view is shaken before it is shown, drawing attention to the connection
            // message.
            shakeAnimation(sbView);
            snackbar.show();
        }

    }

    /**
     * Result of the details request; replaced wholesale in doInBackground and read in
     * onPostExecute.
     */
    ArrayList<HashMap<String, String>> mStudentTransportDetails = new ArrayList<HashMap<String, String>>();

    /**
     * Static flags that block removal when either is true; onCreate resets both to false.
     */
    public static boolean FLAG_PAID = false;
    public static boolean FLAG_SETTLED = false;

    /**
     * Loads the student's transport assignment. onPreExecute runs on the UI thread and derives the
     * request IDs from mStudent's class JSON, doInBackground makes the call off the UI thread, and
     * onPostExecute fills the views.
     */
    private class GetterStudentTransportDetails extends AsyncTask<String,String,String>{

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            // Made non-cancelable so the screen cannot be used until the request finishes.
            customProgressLoader.setCancelable(false);

            // The enrollment number serves as the student ID in every request from this screen.
            STUDENT_ID=mStudent.get(ApiSearchStudentDetails.KEY_student_enrollment_no);
            String mClass= mStudent.get(ApiSearchStudentDetails.KEY_class);
            ArrayList<HashMap<String, String>> mClassDetails = new ArrayList<HashMap<String, String>>();
            try {
                mClassDetails = functions.getArrayFromString(mClass);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Same first-element read as in showStudentDetails, so a parse failure throws here as
            // well.
            SESSION_ID= mClassDetails.get(0).get(ApiSearchStudentDetails.KEY_session_id);
            CLASS_ID=mClassDetails.get(0).get(ApiSearchStudentDetails.KEY_class_id);
            SECTION_ID=mClassDetails.get(0).get(ApiSearchStudentDetails.KEY_section_id);
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... strings) {

            mStudentTransportDetails.clear();
            ApiGetStudentTransportDetails apiGetStudentTransportDetails=new ApiGetStudentTransportDetails(TransportStudentDetailsActivity.this);
            try {
                // A JSONException leaves the list cleared, and a null return becomes the field
                // value; onPostExecute checks both cases.
                mStudentTransportDetails= apiGetStudentTransportDetails.getStudentTransportDetails(STUDENT_ID,CLASS_ID,SESSION_ID,SERVICE_ID,SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();

            // With no rows the transport views keep their layout text and the month list gets no
            // adapter.
            if (mStudentTransportDetails!=null && !mStudentTransportDetails.isEmpty()){
                setTransportDetails(mStudentTransportDetails);

            }

        }
    }
    /**
     * Uses only the first row. Vehicle is shown as "name:number:type" and the pickup point as
     * "point(time)".
     */
    private void setTransportDetails(ArrayList<HashMap<String, String>> arrayList){
        HashMap<String,String> mTransportMap = new HashMap<>();
        mTransportMap = arrayList.get(0);
        tvTransportVehicle.setText(mTransportMap.get(ApiGetTransportStudents.KEY_vehicle_name)+":"+mTransportMap.get(ApiGetTransportStudents.KEY_vehicle_number)+":"+mTransportMap.get(ApiGetTransportStudents.KEY_vehicle_type));
        tvPickupPoint.setText(mTransportMap.get(ApiGetTransportStudents.KEY_pickup_point_name)+"("+mTransportMap.get(ApiGetTransportStudents.KEY_pickup_time)+")");
        tvRouteName.setText(mTransportMap.get(ApiGetTransportStudents.KEY_route_name));
        tvDistance.setText("Distance: "+mTransportMap.get(ApiGetTransportStudents.KEY_distance_from_school));


        // Months are listed only when the row carries a fee entry; that entry is a JSON array
        // string with one object per applied month.
        if (mTransportMap.get(ApiGetTransportStudents.KEY_transport_fee)!=null){
            try {

                // On a parse failure mApplicableMonth keeps its earlier contents, empty on a fresh
                // activity.
                mApplicableMonth = functions.getArrayFromString(mTransportMap.get(ApiGetTransportStudents.KEY_transport_fee));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            rvTransportServiceMonth.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
            rvTransportServiceMonth.setNestedScrollingEnabled(false);
            rvTransportServiceMonth.setItemAnimator(new DefaultItemAnimator());
            rvTransportServiceApplicableMonthAdapter=new RvTransportServiceApplicableMonthAdapter(TransportStudentDetailsActivity.this,mApplicableMonth);
            rvTransportServiceMonth.setAdapter(rvTransportServiceApplicableMonthAdapter);
        }

        // A session has twelve months, matching getAllSessionMonth; with 11 applied months the add
        // button stays visible, and at 12 it is hidden.
        if (mApplicableMonth.size()<12){
            btnAddServiceMonth.setVisibility(View.VISIBLE);
        }else{
            btnAddServiceMonth.setVisibility(View.GONE);
        }
    }
    /**
     * Opens the add-month sheet and fills its grid after showing it. Done sends the selection
     * without dismissing the sheet; only the close icon dismisses it.
     */
    private void BottomSheetTransportSerivceMonth() {

        dialog = new BottomSheetDialog(this, R.style.AppBottomSheetDialogTheme);
        @SuppressLint("InflateParams") View sheetView = View.inflate(getApplicationContext(), R.layout.bottomsheet_add_transport_service_month, null);

        TextView tvNoServiceMonth = (TextView) sheetView.findViewById(R.id.tv_no_service_month_bottomsheet_add_transport_service_month);
        RecyclerView rvServiceMonth = (RecyclerView) sheetView.findViewById(R.id.rv_service_month_bottomsheet_add_transport_service_month);
        Button btnDone = (Button) sheetView.findViewById(R.id.btn_done_bottomsheet_add_transport_service_month);
        ImageView ivClose = (ImageView) sheetView.findViewById(R.id.iv_close_bottomsheet);

        //Setting contentView of BottomSheetDialog
        dialog.setContentView(sheetView);
        dialog.show();

        getAllSessionMonth(rvServiceMonth,tvNoServiceMonth);



        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addMoreTransportServiceMonth();
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Builds twelve consecutive "YYYY-MM" keys from the session start month, drops those already
     * applied and shows the rest in a four-column grid. Starting at month 11 of year Y gives Y-11,
     * Y-12, then (Y+1)-01 through (Y+1)-10; Calendar rolls the year over.
     */
    private void getAllSessionMonth(RecyclerView rvSeriveMonth,TextView tvNoServiceMonth){
        Calendar mCalendar=Calendar.getInstance();


        // Expects exactly year, month and day numbers separated by hyphens; a null start date or a
        // non-numeric part throws. The month is made zero-based for Calendar.
        String[] session_date=SESSION_START_DATE.split("-");

        mCalendar.set(Integer.parseInt(session_date[0]),(Integer.parseInt(session_date[1])-1),Integer.parseInt(session_date[2]));

        mSessionMonth.clear();

        // The first pass adds zero months so the start month itself becomes the first key; each
        // later pass moves forward one month.
        for (int i=1;i<=12;i++){

            if (i==1){
                mCalendar.add(Calendar.MONTH,0);
                String applicable_month=String.valueOf(mCalendar.get(Calendar.MONTH)+1);
                String applicable_year=String.valueOf(mCalendar.get(Calendar.YEAR));


                // Months below 10 get a leading zero, so 4 becomes "04", matching the format
                // compared in isAlreadyAddedInServiceMonth.
                if (applicable_month.length()<2){
                    mSessionMonth.add(applicable_year+"-0"+applicable_month);
                }else {
                    mSessionMonth.add(applicable_year+"-"+applicable_month);
                }

            }else {
                mCalendar.add(Calendar.MONTH,1);
                String applicable_month=String.valueOf(mCalendar.get(Calendar.MONTH)+1);
                String applicable_year=String.valueOf(mCalendar.get(Calendar.YEAR));

                if (applicable_month.length()<2){
                    mSessionMonth.add(applicable_year+"-0"+applicable_month);
                }else {
                    mSessionMonth.add(applicable_year+"-"+applicable_month);
                }

            }

        }

        // Keeps only months whose key is not already applied, preserving session order.
        mFilteredSessionMonth.clear();
        for (int i=0;i<mSessionMonth.size();i++){

            String sessionMonth=mSessionMonth.get(i);
            boolean flag=isAlreadyAddedInServiceMonth(sessionMonth);

            if (!flag){
                mFilteredSessionMonth.add(mSessionMonth.get(i));
            }
        }

        // Four columns give three rows for a full twelve-month session.
        rvSeriveMonth.setLayoutManager(new GridLayoutManager(getApplicationContext(), 4));
        rvSeriveMonth.setNestedScrollingEnabled(false);
        rvSeriveMonth.setItemAnimator(new DefaultItemAnimator());
        classFeeApplicableMonthAdapter2=new ClassFeeApplicableMonthAdapter2(getApplicationContext(), mFilteredSessionMonth,mMoreApplicableMonth);
        rvSeriveMonth.setAdapter(classFeeApplicableMonthAdapter2);

        // Checks the unfiltered session list to choose between the grid and the empty-state text.
        if (mSessionMonth.isEmpty()){
            rvSeriveMonth.setVisibility(View.GONE);
            tvNoServiceMonth.setVisibility(View.VISIBLE);
        }else {
            rvSeriveMonth.setVisibility(View.VISIBLE);
            tvNoServiceMonth.setVisibility(View.GONE);
        }
    }
    /**
     * Returns true as soon as any applied month equals the key, ignoring case; each applied row
     * must carry the month entry, or the comparison throws.
     */
    private boolean isAlreadyAddedInServiceMonth(String key){

        boolean mFlag=false;
        for (int i = 0; i< mApplicableMonth.size(); i++){
            if (mApplicableMonth.get(i).get(ApiGetStudentTransportDetails.KEY_applicable_month).equalsIgnoreCase(key)){
                return true;
            }
        }

        return mFlag;
    }


    /**
     * Same online check and RETRY snackbar as the details load, here retrying the add request.
     */
    private void addMoreTransportServiceMonth(){
        if (connectionDetector.isConnectingToInternet()){
            new AddMoreTransportServiceMonth().execute();
        }else {
            if (snackbar!=null){
                snackbar.dismiss();
            }
            snackbar=Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);

            // Setting an action for Snackbar
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    addMoreTransportServiceMonth();
                }
            });
            View sbView = snackbar.getView();
            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(sbView);
            snackbar.show();
        }
    }

    /**
     * Sends the selected months for this student. The selection is read in onPreExecute from the
     * static list on ClassFeeApplicableMonthAdapter2, and on success the screen restarts so the
     * list reloads.
     */
    private class AddMoreTransportServiceMonth extends AsyncTask<String,String,String>{
        Boolean mStatus;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);

            // Joins selections with commas: choosing Y-05 then Y-06 yields "Y-05,Y-06". The first
            // item, or any item after the text equals "null", starts the string over; with nothing
            // selected it stays empty.
            TRANSPORT_SERVICE_MONTH="";
            for (int i=0;i< ClassFeeApplicableMonthAdapter2.mApplicableMonth.size();i++){
                if (!TRANSPORT_SERVICE_MONTH.isEmpty() && !TRANSPORT_SERVICE_MONTH.equalsIgnoreCase("null")){
                    TRANSPORT_SERVICE_MONTH=TRANSPORT_SERVICE_MONTH+","+ClassFeeApplicableMonthAdapter2.mApplicableMonth.get(i);
                }else {
                    TRANSPORT_SERVICE_MONTH="";
                    TRANSPORT_SERVICE_MONTH=ClassFeeApplicableMonthAdapter2.mApplicableMonth.get(i);
                }

            }

            // STAFF_ID is refreshed only for a staff login; otherwise it keeps its prior value,
            // null in a new activity.
            if (sessionManager.isStaffLoggedIn()) {
                HashMap<String, String> staff = sessionManager.getStaffDetails();
                STAFF_ID = staff.get(SessionManager.KEY_staff_id);
            }
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... strings) {
            ApiAddTransportServiceMonth apiAddTransportServiceMonth=new ApiAddTransportServiceMonth(TransportStudentDetailsActivity.this);

            try {
                // mStatus stays null on JSONException, which onPostExecute treats as failure.
                mStatus=apiAddTransportServiceMonth.AddStudentTransportServiceMonth(STAFF_ID,TRANSPORT_SERVICE_MONTH,STUDENT_ID,CLASS_ID,SECTION_ID,SESSION_ID,SERVICE_ID,SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();


            if (mStatus != null && mStatus){
                Toast.makeText(TransportStudentDetailsActivity.this, "Added Successfully", Toast.LENGTH_LONG).show();
                // Relaunches this screen with the same student and start date so the new months
                // are fetched; the flags clear any activities above an existing instance of it.
                Intent intent11 = new Intent(TransportStudentDetailsActivity.this, TransportStudentDetailsActivity.class);
                intent11.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                intent11.putExtra("SELECTED_STUDENT", mStudent);
                intent11.putExtra("SESSION_START_DATE", SESSION_START_DATE);
                startActivity(intent11);
            }else {
                Toast.makeText(TransportStudentDetailsActivity.this, "Error !!!!", Toast.LENGTH_LONG).show();
            }

        }
    }


    /**
     * Same online check and RETRY snackbar as the details load, here retrying removal.
     */
    private void removeStudentFromTransport(){
        if (connectionDetector.isConnectingToInternet()){
            new removeStudentFromTransportTaskLoader().execute();
        }else {
            if (snackbar!=null){
                snackbar.dismiss();
            }
            snackbar=Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);

            // Setting an action for Snackbar
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    removeStudentFromTransport();
                }
            });
            View sbView = snackbar.getView();
            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(sbView);
            snackbar.show();
        }
    }


    /**
     * Deletes the student's transport assignment for the session and service, then on success
     * opens the transport student list.
     */
    private class removeStudentFromTransportTaskLoader extends AsyncTask<String,String,String>{
        Boolean mStatus;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);


            if (sessionManager.isStaffLoggedIn()) {
                HashMap<String, String> staff = sessionManager.getStaffDetails();
                STAFF_ID = staff.get(SessionManager.KEY_staff_id);
            }

            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... strings) {
            ApiDeleteTransportStudent apiDeleteTransportStudent=new ApiDeleteTransportStudent(TransportStudentDetailsActivity.this);
            try {
                // Uses STUDENT_ID and SESSION_ID from the last details load; a null status after
                // JSONException means failure.
                mStatus=apiDeleteTransportStudent.DeleteTransportStudent(STAFF_ID,STUDENT_ID,SESSION_ID,SERVICE_ID,SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();


            if (mStatus != null && mStatus){
                Toast.makeText(TransportStudentDetailsActivity.this, "Deleted Successfully", Toast.LENGTH_LONG).show();
                // No extras are passed, so the list screen starts from its own state.
                Intent intent11 = new Intent(TransportStudentDetailsActivity.this, TransportStudentListActivity.class);
                intent11.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);

                startActivity(intent11);
            }else {
                Toast.makeText(TransportStudentDetailsActivity.this, "Error !!!!", Toast.LENGTH_LONG).show();
            }

        }
    }

    /**
     * Animates horizontal offset through the listed values over mDuration, swinging between -25
     * and 25 pixels with small values between and ending at 0.
     */
    private void shakeAnimation(View view){
        ObjectAnimator translationX = ObjectAnimator.ofFloat(view,
                "translationX",
                0, 0.10f, -25, .26f, 25, .42f, -25, .58f, 25, .74f, -25, .9f, 1, 0
        );
        translationX.setDuration(mDuration);
        translationX.start();
    }

    /**
     * The Up arrow closes the screen; super still runs afterwards and its return value is used.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Respond to a ActionBar item click depending on it's id
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Back finishes the screen directly and consumes the event; other keys go to the default
     * handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch(keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;

        }
        return super.onKeyDown(keyCode, event);
    }


}
