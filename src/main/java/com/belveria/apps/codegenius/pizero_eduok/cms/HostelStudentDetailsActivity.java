/*
 * Displays one hostel student's profile, loads their room, caution money and booked hostel service
 * months from the server, and lets staff book more months or remove the student from the hostel.
 * onCreate reads the student map and session start date from the intent. showStudentDetails fills
 * the header and then starts GetterStudentHostelDetails, whose onPreExecute derives the student,
 * class, section and session ids that the add and remove tasks later reuse. Adding months builds
 * the session's twelve months, drops those already booked, and sends the months selected in
 * ClassFeeApplicableMonthAdapter2. Each network action first checks connectivity and otherwise
 * shows a retry snackbar.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import adapter_admin.ClassFeeApplicableMonthAdapter2;

import talrebex.RvHostelServiceApplicableMonthAdapter;

import android.animation.ObjectAnimator;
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

import calvora.ApiAddHostelServiceMonth;
import calvora.ApiDeleteHostelStudent;
import calvora.ApiGetHostelStudents;
import calvora.ApiGetLogin;
import calvora.ApiGetStudentHostelDetails;
import calvora.ApiSearchStudentDetails;

public class HostelStudentDetailsActivity extends AppCompatActivity {
    TextView tvEnrollmentNo;
    ImageView ivProfile;
    TextView tvStudentName,tvFatherName,tvBoard,tvMedium,tvRollNo,tvClassSection,tvRoomNo,tvCautionMoney;
    RecyclerView rvHostelServiceMonth;
    /**
     * Being static, this map is shared by every instance of the activity and is replaced by the
     * SELECTED_STUDENT extra in each onCreate; it is passed back in the intent when the screen is
     * relaunched after adding months.
     */
    public static HashMap<String,String> mStudent = new HashMap<>();
    ConnectionDetector connectionDetector;
    CustomProgressLoader customProgressLoader;
    RelativeLayout rlParent;
    SessionManager sessionManager;
    Snackbar snackbar;
    Functions functions;
    /**
     * Months already booked for the hostel service, parsed from the hostel fee JSON; each map's
     * KEY_applicable_month is compared case-insensitively with the "yyyy-MM" strings built in
     * getAllSessionMonth.
     */
    ArrayList<HashMap<String,String>> mApplicableMonth = new ArrayList<>();
    /**
     * Handed to ClassFeeApplicableMonthAdapter2 together with the filtered month list.
     */
    List<String> mMoreApplicableMonth = new ArrayList<>();
    /**
     * Expected as "yyyy-MM-dd": getAllSessionMonth splits it on "-" and parses all three parts as
     * integers.
     */
    public static String SESSION_START_DATE;
    /**
     * Always rebuilt with twelve "yyyy-MM" entries, one for each month of the session.
     */
    ArrayList<String> mSessionMonth = new ArrayList<>();
    /**
     * Subset of mSessionMonth that is not yet in mApplicableMonth; this is what the selection grid
     * shows.
     */
    ArrayList<String> mFilteredSessionMonth = new ArrayList<>();
    ClassFeeApplicableMonthAdapter2 classFeeApplicableMonthAdapter2;
    Button btnAddServiceMonth,btnRemoveFromHostel;
    BottomSheetDialog dialog,bottomSheetDialog;
    String HOSTEL_SERVICE_MONTH = "";
    /**
     * Filled in the tasks' onPreExecute. STUDENT_ID, CLASS_ID, SECTION_ID and SESSION_ID are set
     * only by GetterStudentHostelDetails, so the add and remove tasks send whatever that fetch
     * left here.
     */
    String STAFF_ID,STUDENT_ID,CLASS_ID,SESSION_ID,SCHOOL_CODE,SECTION_ID;
    /**
     * Fixed service code sent with the fetch, add and remove API calls.
     */
    String SERVICE_ID = "SRV002";
    ArrayList<HashMap<String,String>> mStudentHostelDetails = new ArrayList<>();
    /**
     * Static, so they are reset in onCreate. Removal is offered only while both are false.
     */
    public static boolean FLAG_PAID = false,FLAG_SETTLED = false;
    String TAG_PAID = "Paid",TAG_SETTLED = "Due Settled";
    RvHostelServiceApplicableMonthAdapter rvHostelServiceApplicableMonthAdapter;
    /**
     * Shake length in milliseconds, taken from the 700 ms DURATION constant.
     */
    protected long mDuration = DURATION;
    private static final int DURATION = 700;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hostel_student_details);

        connectionDetector = new ConnectionDetector(getApplicationContext());
        sessionManager = new SessionManager(getApplicationContext());
        customProgressLoader = new CustomProgressLoader(this);
        functions = new Functions(getApplicationContext());

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // setSupportActionBar has just installed the toolbar, so an action bar exists. The up
        // arrow is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Views must be bound before showStudentDetails writes into them.
        FindView();

        // Lifts the enrollment number by 200 px in Z so it draws above sibling views with lower
        // elevation.
        ViewCompat.setTranslationZ(tvEnrollmentNo, 200);

        Intent intent = getIntent();
        // The caller must put a HashMap under SELECTED_STUDENT; showStudentDetails reads from it
        // straight away.
        mStudent = (HashMap<String, String>) intent.getSerializableExtra("SELECTED_STUDENT");
        // The static flags could still hold values from an earlier instance, so they start cleared
        // for each student.
        FLAG_PAID = false;
        FLAG_SETTLED = false;
        SESSION_START_DATE = intent.getStringExtra("SESSION_START_DATE");
        // Fills the header and also starts the network load of hostel details.
        showStudentDetails(mStudent);

        btnAddServiceMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BottomSheetHostelSerivceMonth();
            }
        });

        btnRemoveFromHostel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the confirmation sheet only when neither fee flag is set. Otherwise a
                // toast says the fee was already collected or settled.
                if (FLAG_PAID==false && FLAG_SETTLED == false) {
                    BottomSheetDialogAlert();
                } else  {
                    Toast.makeText(HostelStudentDetailsActivity.this, "Student hostel fee is already collected or settled", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void FindView() {
        rlParent = findViewById(R.id.rl_parent_student_hostel_details);
        tvEnrollmentNo = findViewById(R.id.tv_enrollment_no_std_details);
        ivProfile = findViewById(R.id.iv_profile_std);
        tvStudentName = findViewById(R.id.tv_student_name_student_details);
        tvFatherName = findViewById(R.id.tv_father_name_student_details);
        tvBoard = findViewById(R.id.tv_board_student_details);
        tvMedium = findViewById(R.id.tv_medium_student_details);
        tvRollNo = findViewById(R.id.tv_rollno_student_details);
        tvClassSection = findViewById(R.id.tv_class_section_student_details);

        rvHostelServiceMonth = findViewById(R.id.rv_hostel_service_month_hostel_student_details);
        tvRoomNo = findViewById(R.id.tv_room_no_hostel_student_details);
        tvCautionMoney = findViewById(R.id.tv_caution_money_hostel_student_details);

        btnAddServiceMonth = findViewById(R.id.btn_add_service_month_hostel_student_details);
        btnRemoveFromHostel = findViewById(R.id.btn_remove_from_hostel_hostel_student_details);
    }

    /**
     * Builds a confirmation sheet. Only the Done button starts removal; the close icon simply
     * dismisses.
     */
    private void BottomSheetDialogAlert() {
        bottomSheetDialog = new BottomSheetDialog(HostelStudentDetailsActivity.this, R.style.AppBottomSheetDialogTheme);
        View bottomSheetDialogView = View.inflate(getApplicationContext(), R.layout.bottomsheet_alert_dialog, null);
        Button btnDone = bottomSheetDialogView.findViewById(R.id.btn_done_bottomsheet_alert_dialog);
        ImageView ivClose = bottomSheetDialogView.findViewById(R.id.iv_close_bottomsheet_alert_dialog);
        TextView tvTitle = bottomSheetDialogView.findViewById(R.id.tv_title_bottomsheet_alert_dialog);
        TextView tvMsg = bottomSheetDialogView.findViewById(R.id.tv_msg_bottomsheet_alert_dialog);

        tvTitle.setText("Remove Hostel Service");
        tvMsg.setText("Are you sure to remove hostel service?");

        bottomSheetDialog.setContentView(bottomSheetDialogView);
        bottomSheetDialog.show();

        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
                // The sheet is dismissed before the task starts, so the progress loader is not
                // drawn behind it.
                removeStudentFromHostel();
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
     * Fills the header from the student map, then triggers the hostel detail fetch. The map must
     * hold gender, name, father name, class JSON and image path entries.
     */
    private void showStudentDetails(HashMap<String, String> mStudent) {
        tvEnrollmentNo.setText(mStudent.get(ApiSearchStudentDetails.KEY_student_enrollment_no));
        tvStudentName.setText(mStudent.get(ApiSearchStudentDetails.KEY_stu_name));

        // A male value gives "S/O: " plus the father's name and a female value gives "D/O: ". Any
        // other gender shows the name with no prefix.
        if((mStudent.get(ApiGetLogin.KEY_gender)).equalsIgnoreCase(MyApplication.TAG_MALE))
        {
            tvFatherName.setText("S/O: "+mStudent.get(ApiSearchStudentDetails.KEY_father_name));
        }
        else if((mStudent.get(ApiGetLogin.KEY_gender)).equalsIgnoreCase(MyApplication.TAG_FEMALE))
        {
            tvFatherName.setText("D/O: "+mStudent.get(ApiSearchStudentDetails.KEY_father_name));
        }
        else
        {
            tvFatherName.setText(mStudent.get(ApiSearchStudentDetails.KEY_father_name));
        }

        // The class entry is a JSON string. Only its first record is read below, so it must parse
        // to at least one record.
        String classJson = mStudent.get(ApiSearchStudentDetails.KEY_class);
        ArrayList<HashMap<String, String>> mClassDetail = new ArrayList<>();
        try {
            mClassDetail = functions.getArrayFromString(classJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        tvMedium.setText("Medium :"+mClassDetail.get(0).get(ApiSearchStudentDetails.KEY_medium_name));
        tvBoard.setText("Board :"+mClassDetail.get(0).get(ApiSearchStudentDetails.KEY_board_name));
        tvRollNo.setText(mClassDetail.get(0).get(ApiSearchStudentDetails.KEY_student_roll_no));

        // Compares against the text "null", not a Java null. For example, class "V" with section
        // "A" shows "V:A", while section "null" shows "Class:V".
        if(!"null".equals(mClassDetail.get(0).get(ApiSearchStudentDetails.KEY_section_name))) {
            tvClassSection.setText(mClassDetail.get(0).get(ApiSearchStudentDetails.KEY_class_name) + ":" + mClassDetail.get(0).get(ApiSearchStudentDetails.KEY_section_name));
        } else {
            tvClassSection.setText("Class:"+mClassDetail.get(0).get(ApiSearchStudentDetails.KEY_class_name));
        }
        String imgPath = mStudent.get(ApiSearchStudentDetails.KEY_student_img_path);
        Log.d("img url>>>>>>>>>>>>",String.valueOf(imgPath));

        // Loads the photo scaled to 140×140 px. Both callbacks are empty, so a failed load leaves
        // ivProfile unchanged.
        Picasso.with(getApplicationContext()).load(imgPath).resize(140,140).into(ivProfile, new Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError() {

            }
        });

        // Runs last, after the header is filled. Its task reads the class JSON again from mStudent
        // to get the ids.
        getStudentHostelDetails();
    }

    /**
     * Starts the hostel detail fetch when online. Otherwise it shows an indefinite snackbar whose
     * RETRY calls this method again, so connectivity is checked anew.
     */
    private void getStudentHostelDetails() {
        if (connectionDetector.isConnectingToInternet()) {
            new GetterStudentHostelDetails().execute();
        } else {
            // Removes any earlier snackbar so repeated failures do not stack.
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE).setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getStudentHostelDetails();
                }
            });
            View snackbarView = snackbar.getView();
            TextView textView = snackbarView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            snackbarView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            // Shakes the snackbar so the error catches the eye.
            shakeAnimation(snackbarView);
            snackbar.show();
        }
    }

    /**
     * Fills the hostel section from the first record only. GetterStudentHostelDetails calls it
     * only with a non-empty list.
     */
    private void setHostelDetails(ArrayList<HashMap<String, String>> mStudentHostelDetails) {
        HashMap<String,String> mDetails = new HashMap<>();
        mDetails = mStudentHostelDetails.get(0);

        tvRoomNo.setText(mDetails.get(ApiGetHostelStudents.KEY_room_no));
        tvCautionMoney.setText("Rs"+mDetails.get(ApiGetHostelStudents.KEY_caution_money));

        // When the record has no hostel fee entry, the list and adapter are left as they were. If
        // parsing throws, mApplicableMonth keeps its previous contents.
        String hostelServiceMonth = mDetails.get(ApiGetStudentHostelDetails.KEY_hostel_fee);
        if (hostelServiceMonth!=null) {
            try {
                mApplicableMonth = functions.getArrayFromString(hostelServiceMonth);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            rvHostelServiceMonth.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
            rvHostelServiceMonth.setNestedScrollingEnabled(false);
            rvHostelServiceMonth.setItemAnimator(new DefaultItemAnimator());
            rvHostelServiceApplicableMonthAdapter = new RvHostelServiceApplicableMonthAdapter(HostelStudentDetailsActivity.this, mApplicableMonth);
            rvHostelServiceMonth.setAdapter(rvHostelServiceApplicableMonthAdapter);
        }
        // A session has twelve months, so twelve or more bookings hide the add button. For
        // example, eleven booked months leave it visible.
        if(mApplicableMonth.size()>=12)
        {
            btnAddServiceMonth.setVisibility(View.GONE);
        }
        else {
            btnAddServiceMonth.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens the month picker sheet. Done sends the selection without dismissing the sheet; on
     * success the task relaunches this activity.
     */
    private void BottomSheetHostelSerivceMonth() {
        dialog = new BottomSheetDialog(HostelStudentDetailsActivity.this, R.style.AppBottomSheetDialogTheme);
        View bottomSheetDialogView = View.inflate(getApplicationContext(), R.layout.bottomsheet_add_transport_service_month, null);

        TextView tvNoServiceMonth = bottomSheetDialogView.findViewById(R.id.tv_no_service_month_bottomsheet_add_transport_service_month);
        RecyclerView rvServiceMonth = bottomSheetDialogView.findViewById(R.id.rv_service_month_bottomsheet_add_transport_service_month);
        Button btnDone = bottomSheetDialogView.findViewById(R.id.btn_done_bottomsheet_add_transport_service_month);
        ImageView ivClose = bottomSheetDialogView.findViewById(R.id.iv_close_bottomsheet);

        dialog.setContentView(bottomSheetDialogView);
        dialog.show();

        // Fills the sheet's grid after it is shown. The grid uses mApplicableMonth, so it reflects
        // the last successful fetch.
        getAllSessionMonth(rvServiceMonth,tvNoServiceMonth);

        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addMoreHostelServiceMonth();
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

    }

    // Lists the 12 session months as "yyyy-MM" and shows those not yet added to the hostel service
    private void getAllSessionMonth(RecyclerView rvServiceMonth,TextView tvNoServiceMonth) {
        // Non-numeric or missing parts throw NumberFormatException from parseInt.
        String[] separated = SESSION_START_DATE.split("-");
        int year = Integer.parseInt(separated[0]);
        int month = Integer.parseInt(separated[1]);
        int day = Integer.parseInt(separated[2]);

        Calendar cal = Calendar.getInstance();
        // Calendar months are zero-based, so month - 1 converts the one-based month from the
        // string.
        cal.set(year, (month - 1), day);

        mSessionMonth.clear();
        for (int i = 1; i <= 12; i++) {
            if (i == 1) {
                // Adding zero makes the first entry the start month itself. For a start in April
                // the list runs April through March, and Calendar rolls the year over in January.
                cal.add(Calendar.MONTH, 0);
                String monthVlue = String.valueOf(cal.get(cal.MONTH) + 1);
                String yearValue = String.valueOf(cal.get(cal.YEAR));
                // Pads single-digit months, so month 4 becomes "-04" while 11 stays "-11". This
                // matches the "yyyy-MM" form compared in isAlreadyAddedInServiceMonth.
                if (monthVlue.length() < 2) {
                    mSessionMonth.add(yearValue + "-0" + monthVlue);
                } else {
                    mSessionMonth.add(yearValue + "-" + monthVlue);
                }
            } else {
                // Calendar.add clamps the day rather than spilling into the next month, so a start
                // day of 31 still gives one entry per month.
                cal.add(Calendar.MONTH, 1);
                String monthVlue = String.valueOf(cal.get(cal.MONTH) + 1);
                String yearValue = String.valueOf(cal.get(cal.YEAR));
                if (monthVlue.length() < 2) {
                    mSessionMonth.add(yearValue + "-0" + monthVlue);
                } else {
                    mSessionMonth.add(yearValue + "-" + monthVlue);
                }
            }
        }
        mFilteredSessionMonth.clear();

        // Keeps session order and drops every month already in mApplicableMonth.
        for (int i = 0; i < mSessionMonth.size(); i++) {
            if (isAlreadyAddedInServiceMonth(mSessionMonth.get(i)) == false) {
                mFilteredSessionMonth.add(mSessionMonth.get(i));
            }
        }

        // Four columns lay out twelve months in three rows.
        rvServiceMonth.setLayoutManager(new GridLayoutManager(getApplicationContext(), 4));
        rvServiceMonth.setNestedScrollingEnabled(false);
        rvServiceMonth.setItemAnimator(new DefaultItemAnimator());
        // The adapter receives only unbooked months. The selections are read later from its static
        // mApplicableMonth list.
        classFeeApplicableMonthAdapter2 = new ClassFeeApplicableMonthAdapter2(getApplicationContext(), mFilteredSessionMonth, mMoreApplicableMonth);
        rvServiceMonth.setAdapter(classFeeApplicableMonthAdapter2);

        if (mSessionMonth.isEmpty()) {
            rvServiceMonth.setVisibility(View.GONE);
            tvNoServiceMonth.setVisibility(View.VISIBLE);
        } else {
            rvServiceMonth.setVisibility(View.VISIBLE);
            tvNoServiceMonth.setVisibility(View.GONE);
        }
    }

    /**
     * Linear scan that stops at the first case-insensitive match. With nothing booked it returns
     * false, so every month is offered; each booked entry must carry an applicable month.
     */
    private boolean isAlreadyAddedInServiceMonth(String s) {
        boolean flag = false;

        for (int i = 0; i < mApplicableMonth.size(); i++) {
            if (mApplicableMonth.get(i).get(ApiGetStudentHostelDetails.KEY_applicable_month).equalsIgnoreCase(s)) {
                flag = true;
                break;
            }
        }
        return flag;
    }

    /**
     * Same connectivity and retry pattern as getStudentHostelDetails, but it starts the add task.
     */
    private void addMoreHostelServiceMonth() {
        if(connectionDetector.isConnectingToInternet())
        {
            new AddMoreHostelServiceMonth().execute();
        } else {
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE).setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    addMoreHostelServiceMonth();
                }
            });
            View snackbarView = snackbar.getView();
            TextView textView = snackbarView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            snackbarView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(snackbarView);
            snackbar.show();
        }
    }

    /**
     * Sends the selected months for this student. mStatus stays null if the API call throws, and
     * onPostExecute treats that the same as a false result.
     */
    private class AddMoreHostelServiceMonth extends AsyncTask<String, String, String> {
        Boolean mStatus;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Shows a transparent, non-cancelable loader until onPostExecute dismisses it.
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);

            // Join the selected months into a comma-separated list
            HOSTEL_SERVICE_MONTH = "";
            // Selections "A", "B", "C" give "A,B,C"; the else branch seeds the first item. With
            // nothing selected the value stays empty. If the text so far equals "null", the next
            // month replaces it rather than being appended.
            for (int i = 0; i < ClassFeeApplicableMonthAdapter2.mApplicableMonth.size(); i++) {
                if (!HOSTEL_SERVICE_MONTH.isEmpty() && !HOSTEL_SERVICE_MONTH.equalsIgnoreCase("null")) {
                    HOSTEL_SERVICE_MONTH = HOSTEL_SERVICE_MONTH + "," + ClassFeeApplicableMonthAdapter2.mApplicableMonth.get(i);
                } else {
                    HOSTEL_SERVICE_MONTH = "";
                    HOSTEL_SERVICE_MONTH = ClassFeeApplicableMonthAdapter2.mApplicableMonth.get(i);
                }
            }

            // STAFF_ID is refreshed only for a logged-in staff member. Otherwise the field keeps
            // its previous value.
            if (sessionManager.isStaffLoggedIn()) {
                HashMap<String, String> mStaff = sessionManager.getStaffDetails();
                STAFF_ID = mStaff.get(sessionManager.KEY_staff_id);
            }
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... strings) {
            ApiAddHostelServiceMonth apiAddHostelServiceMonth = new ApiAddHostelServiceMonth(HostelStudentDetailsActivity.this);
            try {
                // Sends the ids left by the last GetterStudentHostelDetails run.
                mStatus = apiAddHostelServiceMonth.AddStudentHostelServiceMonth(STAFF_ID, HOSTEL_SERVICE_MONTH, STUDENT_ID, CLASS_ID, SECTION_ID, SESSION_ID, SERVICE_ID,SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();
            if (Boolean.TRUE.equals(mStatus)) {
                Toast.makeText(HostelStudentDetailsActivity.this, "Added Successfully", Toast.LENGTH_LONG).show();

                // Restarts this screen with the same student and session start date, so a fresh
                // onCreate reloads the updated months from the server.
                Intent intent1 = new Intent(HostelStudentDetailsActivity.this, HostelStudentDetailsActivity.class);
                intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                intent1.putExtra("SELECTED_STUDENT", mStudent);
                intent1.putExtra("SESSION_START_DATE", SESSION_START_DATE);
                startActivity(intent1);

            } else {
                Toast.makeText(HostelStudentDetailsActivity.this, "Error !!!!", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Animates translationX through the listed values over mDuration. The view jitters left and
     * right by up to 25 px and ends at 0.
     */
    private void shakeAnimation(View view) {
        ObjectAnimator mover = ObjectAnimator.ofFloat(view, "translationX", 0, 0.10f, -25,
                0.26f, 25, 0.42f, -25, 0.58f, 25,
                0.74f, -25, 0.90f, 1.0f, 0);
        mover.setDuration(mDuration);
        mover.start();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // The toolbar up arrow closes the screen; super still runs afterwards.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back finishes the activity and returns true, so the event is not passed on.
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Loads this student's hostel record. onPreExecute must run on the UI thread before the
     * request, because it derives the ids the request and the later add and remove tasks use.
     */
    private class GetterStudentHostelDetails extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);

            // The enrollment number serves as the student id in every API call here.
            STUDENT_ID = mStudent.get(ApiSearchStudentDetails.KEY_student_enrollment_no);

            String classJson = mStudent.get(ApiSearchStudentDetails.KEY_class);
            ArrayList<HashMap<String, String>> mClassDetail = new ArrayList<>();
            try {
                mClassDetail = functions.getArrayFromString(classJson);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Session, class and section come from the first class record, the same one the header
            // shows.
            SESSION_ID = mClassDetail.get(0).get(ApiSearchStudentDetails.KEY_session_id);
            CLASS_ID = mClassDetail.get(0).get(ApiSearchStudentDetails.KEY_class_id);
            SECTION_ID = mClassDetail.get(0).get(ApiSearchStudentDetails.KEY_section_id);
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... strings) {
            // The list is cleared first and then replaced by the API result. If the call throws,
            // the list stays empty.
            mStudentHostelDetails.clear();
            ApiGetStudentHostelDetails getStudentHostelDetails = new ApiGetStudentHostelDetails(HostelStudentDetailsActivity.this);
            try {
                mStudentHostelDetails = getStudentHostelDetails.getStudentHostelDetails(STUDENT_ID, CLASS_ID, SESSION_ID, SERVICE_ID,SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();
            // A null or empty result leaves the hostel section unfilled and shows no message.
            if (mStudentHostelDetails != null && !mStudentHostelDetails.isEmpty()) {
                setHostelDetails(mStudentHostelDetails);
            }
        }
    }

    /**
     * Deletes the student's hostel service for the session. mStatus stays null if the call throws,
     * which counts as failure.
     */
    private class removeStudentFromHostelTaskLoader extends AsyncTask<String,String,String> {
        Boolean mStatus;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            // STAFF_ID is refreshed only for a logged-in staff member, as in the add task.
            if (sessionManager.isStaffLoggedIn()) {
                HashMap<String, String> mStaff = sessionManager.getStaffDetails();
                STAFF_ID = mStaff.get(sessionManager.KEY_staff_id);
            }
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... strings) {
            ApiDeleteHostelStudent apiDeleteHostelStudent = new ApiDeleteHostelStudent(HostelStudentDetailsActivity.this);

            try {
                // STUDENT_ID and SESSION_ID come from the earlier detail fetch, not from this
                // task.
                mStatus = apiDeleteHostelStudent.DeleteHostelStudent(STAFF_ID,STUDENT_ID,SESSION_ID,SERVICE_ID,SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();

            if(Boolean.TRUE.equals(mStatus)) {
                Toast.makeText(HostelStudentDetailsActivity.this, "Deleted Successfully", Toast.LENGTH_LONG).show();

                // CLEAR_TOP returns to HostelStudentListActivity; if it is already in the back
                // stack, the activities above it, this one included, are finished.
                Intent intent = new Intent(HostelStudentDetailsActivity.this,HostelStudentListActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } else {
                Toast.makeText(HostelStudentDetailsActivity.this, "Error !!!!", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Same connectivity and retry pattern as the other network actions, but it starts the remove
     * task.
     */
    private void removeStudentFromHostel() {
        if(connectionDetector.isConnectingToInternet())
        {
            new removeStudentFromHostelTaskLoader().execute();
        } else {
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE).setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    removeStudentFromHostel();
                }
            });
            View snackbarView = snackbar.getView();
            TextView textView = snackbarView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            snackbarView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(snackbarView);
            snackbar.show();
        }
    }
}
