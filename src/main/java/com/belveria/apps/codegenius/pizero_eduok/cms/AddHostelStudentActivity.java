/*
 * Enrols a chosen student in the hostel service. A student passed in through the launching intent
 * is displayed, the twelve months of that student's session are offered for selection, and the
 * fee, caution money, room number and chosen months are sent to ApiAddHostelStudent. onCreate
 * binds the views first. setStudentdetails then fills the student fields and SESSION_START_DATE,
 * which getAllSessionMonth needs to build the month grid. On submit, isValidInput runs, then
 * addHostelStudent checks connectivity and starts AddHostelStudentClass, which gathers form values
 * on the UI thread, calls the API in the background and reports back through the shared status
 * field.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import adapter_admin.ClassFeeApplicableMonthAdapter2;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;

import org.json.JSONException;

import utils.AdsUtils;

import calvora.ApiAddHostelStudent;
import calvora.ApiFindStudent;
import calvora.ApiSearchStudentDetails;

public class AddHostelStudentActivity extends AppCompatActivity {

    /**
     * Length in milliseconds of the snackbar shake; it is copied into mDuration, which
     * shakeAnimation reads.
     */
    private static final int DURATION = 700;
    Snackbar snackbar;
    RelativeLayout rlParent;
    ImageView iv_studentImage;
    TextView tvStudentName, tvFatherName, tvGender;
    EditText edtHostelFee, edtRoomNo, edtCautionMoney;
    LinearLayout llSelectStudent;
    RecyclerView rvSelectApplicableMonth;
    Button btnAddStudent;
    SessionManager sessionManager;
    ClassFeeApplicableMonthAdapter2 classFeeApplicableMonthAdapter2;
    protected long mDuration = DURATION;
    Activity mActivity;
    /**
     * Request parameters shared by setStudentdetails, the task and the API call. SERVICE_ID,
     * IS_MESS_TAKEN and BLOCK_ID keep these fixed values for every request, and SERVICE_ID is also
     * handed to the student picker.
     */
    String SCHOOL_CODE, STAFF_ID, ENROLLMENT_NO, HOSTEL_FEE, SESSION_ID, CLASS_ID,ROOM_NO, CAUTION_MONEY,
            SECTION_ID, SERVICE_ID = "SRV002", IS_MESS_TAKEN = "0", APPLICABLE_MONTH, SESSION_START_DATE, BLOCK_ID = "";
    /**
     * Written by doInBackground and read by onPostExecute. It starts false and keeps its last
     * value if the API call throws.
     */
    boolean status;
    CustomProgressLoader customProgressLoader;
    ConnectionDetector connectionDetector;
    /**
     * Passed to the month adapter together with mSessionMonth, while validation and the request
     * read ClassFeeApplicableMonthAdapter2.mApplicableMonth.
     */
    ArrayList<String> mApplicableMonth = new ArrayList<>();
    Functions functions;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_hostel_student);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        notificationbarcolor();

        mActivity = this;
        connectionDetector = new ConnectionDetector(this);
        customProgressLoader = new CustomProgressLoader(mActivity);
        functions = new Functions(mActivity);
        sessionManager = new SessionManager(getApplicationContext());
        // Views must be bound before setStudentdetails and getAllSessionMonth write into them.
        // setStudentdetails must also run before getAllSessionMonth because it supplies
        // SESSION_START_DATE.
        FindView();

        new AdsUtils().LoadBannerAds(this, 1, 1);

        setStudentdetails();
        getAllSessionMonth();

        btnAddStudent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isValidInput()) {
                    addHostelStudent();
                }
            }
        });

        llSelectStudent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the picker tagged with this activity's name and the hostel service ID.
                // With CLEAR_TOP, activities above an existing picker instance in the task are
                // closed.
                Intent intent = new Intent(AddHostelStudentActivity.this, SelectSingleServiceStudentActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("ACTIVITY", "cms.AddHostelStudentActivity");
                intent.putExtra("SERVICE_ID", SERVICE_ID);
                startActivity(intent);
            }
        });
    }

    /**
     * Holds the twelve "yyyy-MM" labels shown as choices; each getAllSessionMonth call clears and
     * rebuilds it.
     */
    ArrayList<String> mSessionMonth = new ArrayList<>();

    // Builds the twelve months of the session, starting at the session start date, as "yyyy-MM".
    private void getAllSessionMonth() {
        // SESSION_START_DATE must be "year-month-day" with numeric parts. The month is reduced by
        // one because Calendar months count from zero.
        String[] s_date = SESSION_START_DATE.split("-");
        Calendar calendar = Calendar.getInstance();
        calendar.set(Integer.parseInt(s_date[0]), Integer.parseInt(s_date[1]) - 1, Integer.parseInt(s_date[2]));

        mSessionMonth.clear();
        // The first pass adds zero months so the start month itself is listed, and each later pass
        // moves one month on while Calendar rolls the year over. A start in month 04 of year Y
        // gives Y-04, Y-05 … (Y+1)-03. Single-digit months get a leading zero, so 4 becomes "04"
        // while 12 stays "12".
        for (int i = 1; i <= 12; i++) {
            if (i == 1) {
                calendar.add(Calendar.MONTH, 0);
                String month = String.valueOf(calendar.get(Calendar.MONTH) + 1);
                String year = String.valueOf(calendar.get(Calendar.YEAR));
                if (month.length() < 2) {
                    mSessionMonth.add(year + "-" + "0" + month);
                } else {
                    mSessionMonth.add(year + "-" + month);
                }
            } else {
                calendar.add(Calendar.MONTH, 1);
                String month = String.valueOf(calendar.get(Calendar.MONTH) + 1);
                String year = String.valueOf(calendar.get(Calendar.YEAR));
                if (month.length() < 2) {
                    mSessionMonth.add(year + "-" + "0" + month);
                } else {
                    mSessionMonth.add(year + "-" + month);
                }
            }
        }

        // Shows the labels four to a row, with nested scrolling off so the grid moves with its
        // parent.
        rvSelectApplicableMonth.setLayoutManager(new GridLayoutManager(getApplicationContext(), 4));
        rvSelectApplicableMonth.setNestedScrollingEnabled(false);
        rvSelectApplicableMonth.setItemAnimator(new DefaultItemAnimator());
        classFeeApplicableMonthAdapter2 = new ClassFeeApplicableMonthAdapter2(getApplicationContext(), mSessionMonth, mApplicableMonth);
        rvSelectApplicableMonth.setAdapter(classFeeApplicableMonthAdapter2);
    }

    /**
     * Checks the fields in order and stops at the first failure, showing its message. A value made
     * only of spaces counts as empty because of trim().
     */
    private boolean isValidInput() {
        if (edtHostelFee.getText().toString().trim().length() == 0) {
            showAlertMsg("Enter Transport Fee!!!");
            return false;
        }
        else if (edtCautionMoney.getText().toString().trim().length() == 0) {
            showAlertMsg("Enter Caution Money!!!");
            return false;
        }
        else if (edtRoomNo.getText().toString().trim().length() == 0) {
            showAlertMsg("Enter Room No!!!");
            return false;
        } else if (isServiceMonthSelected()) {
            showAlertMsg("Select  Transport Sevice Month");
            return false;
        }
        return true;
    }

    // Returns true when no month has been selected yet.
    private boolean isServiceMonthSelected() {
        // Reads the static list on the adapter class, the same list that onPreExecute joins into
        // APPLICABLE_MONTH.
        if (ClassFeeApplicableMonthAdapter2.mApplicableMonth.isEmpty()) {
            return true;
        }
        return false;
    }

    private void showAlertMsg(String Msg) {
        // Dismissing any earlier snackbar keeps a single message on screen; the new one is then
        // styled, shaken and shown for the long duration.
        if (snackbar != null) {
            snackbar.dismiss();
        }

        snackbar = Snackbar.make(rlParent, Msg, Snackbar.LENGTH_LONG);
        View sbView = snackbar.getView();
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade4));
        snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));

        shakeAnimation(sbView);
        snackbar.show();
    }

    public void setStudentdetails() {
        Intent intent = getIntent();
        // Without the SELECTED_STUDENT extra nothing is filled and SESSION_START_DATE stays unset.
        // The session start date arrives as its own extra beside the student map.
        if (intent.hasExtra("SELECTED_STUDENT")) {
            HashMap<String, String> student = (HashMap<String, String>) intent.getSerializableExtra("SELECTED_STUDENT");
            SESSION_START_DATE = intent.getStringExtra("SESSION_START_DATE");
            ENROLLMENT_NO = student.get(ApiSearchStudentDetails.KEY_student_enrollment_no);
            String mImagePath = student.get(ApiFindStudent.KEY_student_img_path);
            // Loads the photo resized to 140 by 140 pixels, with the user placeholder showing
            // until it arrives.
            Picasso.with(mActivity).load(mImagePath).resize(140, 140).placeholder(R.drawable.user).into(iv_studentImage, new Callback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError() {

                }
            });
            tvStudentName.setText(student.get(ApiFindStudent.KEY_stu_name));
            tvFatherName.setText(student.get(ApiFindStudent.KEY_father_name));
            tvGender.setText(student.get(ApiFindStudent.KEY_gender));

            String mClass = student.get(ApiSearchStudentDetails.KEY_class);
            ArrayList<HashMap<String, String>> mDataList = new ArrayList<>();
            try {
                // The class entry is a JSON string turned into a list of maps, and only the first
                // entry's class, section and session IDs are kept. On a JSONException those three
                // IDs stay as they were.
                mDataList = functions.getArrayFromString(mClass);
                CLASS_ID = mDataList.get(0).get(ApiSearchStudentDetails.KEY_class_id);
                SECTION_ID = mDataList.get(0).get(ApiSearchStudentDetails.KEY_section_id);
                SESSION_ID = mDataList.get(0).get(ApiSearchStudentDetails.KEY_session_id);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void addHostelStudent() {
        // When online, the parent layout is shown and the upload task starts. When offline, an
        // indefinite snackbar offers RETRY, which calls this method again so connectivity is
        // rechecked on each tap.
        if (connectionDetector.isConnectingToInternet()) {
            rlParent.setVisibility(View.VISIBLE);
            new AddHostelStudentClass().execute();
        } else {
            rlParent.setVisibility(View.GONE);
            if (snackbar != null)
                snackbar.dismiss();

            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE)
                    .setAction("RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            addHostelStudent();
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

    @SuppressWarnings("static-access")
    private void shakeAnimation(View v) {
        // Animates the view's horizontal offset through the listed values over mDuration
        // milliseconds.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(v, "translationX", 0, .1f, -25, .26f, 25, .42f, -25, .58f, 25, .74f, -25, .9f, 1, 0);
        objectAnimator.setDuration(mDuration).start();
    }

    private void notificationbarcolor() {
        // Status-bar colouring needs API 21 or later; older versions keep the default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.primary_color_shade6));
        }
    }

    private void FindView() {
        rlParent = (RelativeLayout) findViewById(R.id.rlParent);
        iv_studentImage = (ImageView) findViewById(R.id.iv_student_image_hostel);
        tvStudentName = (TextView) findViewById(R.id.tv_student_name_hostel);
        tvFatherName = (TextView) findViewById(R.id.tv_father_name_hostel);
        tvGender = (TextView) findViewById(R.id.tv_gender_hostel);
        edtHostelFee = (EditText) findViewById(R.id.edt_your_hostel_fee);
        edtRoomNo = (EditText) findViewById(R.id.edt_room_no);
        edtCautionMoney = (EditText) findViewById(R.id.edt_caution_money);
        btnAddStudent = (Button) findViewById(R.id.btn_submit_add_hostel_student);
        llSelectStudent = (LinearLayout) findViewById(R.id.ll_select_student_add_hostel_student);
        rvSelectApplicableMonth = (RecyclerView) findViewById(R.id.rv_select_collection_month_add_hostel_student);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen, and the call still falls through to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back closes this activity and returns true so the event is consumed.
            case KeyEvent.KEYCODE_BACK:
                AddHostelStudentActivity.this.finish();
                return true;

            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * onPreExecute and onPostExecute run on the UI thread and doInBackground runs off it. All
     * request values travel through activity fields rather than task parameters.
     */
    private class AddHostelStudentClass extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            customProgressLoader.show();
            // While the request runs, the user cannot dismiss the loader.
            customProgressLoader.setCancelable(false);

            // Values are read here without trimming, so surrounding spaces are sent as typed.
            HOSTEL_FEE = edtHostelFee.getText().toString();
            ROOM_NO = edtRoomNo.getText().toString();
            CAUTION_MONEY = edtCautionMoney.getText().toString();
            SCHOOL_CODE = sessionManager.getSchoolCode();
            // Joins the selected months into a comma-separated list.
            for (int i = 0; i < ClassFeeApplicableMonthAdapter2.mApplicableMonth.size(); i++) {
                // The first element starts the string, so there is no leading comma: selections A,
                // B, C become "A,B,C".
                if (i == 0) {
                    APPLICABLE_MONTH = ClassFeeApplicableMonthAdapter2.mApplicableMonth.get(i);
                } else {
                    APPLICABLE_MONTH = APPLICABLE_MONTH + "," + ClassFeeApplicableMonthAdapter2.mApplicableMonth.get(i);
                }
            }

            // STAFF_ID is refreshed only while a staff session is active; otherwise it keeps any
            // earlier value.
            if (sessionManager.isStaffLoggedIn()) {
                HashMap<String, String> staffModel = sessionManager.getStaffDetails();
                STAFF_ID = staffModel.get(SessionManager.KEY_staff_id);
            }
        }

        @Override
        protected String doInBackground(String... strings) {
            ApiAddHostelStudent addStudent = new ApiAddHostelStudent(mActivity);
            try {
                // Blocks on the network call. A JSONException is only logged, which leaves status
                // at its previous value.
                status = addStudent.addHostelStudent(STAFF_ID, ENROLLMENT_NO, SESSION_ID, CLASS_ID, SECTION_ID,
                        BLOCK_ID, ROOM_NO, CAUTION_MONEY, HOSTEL_FEE, IS_MESS_TAKEN, APPLICABLE_MONTH, SERVICE_ID, SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            customProgressLoader.dismiss();
            // On success, the hostel student list opens with NEW_TASK and CLEAR_TOP, and this
            // activity is not finished here. On failure only a toast appears and the form keeps
            // its input.
            if (status) {
                Toast.makeText(mActivity, "Student  Added Successfull!", Toast.LENGTH_SHORT).show();

                Intent intent = new Intent(AddHostelStudentActivity.this, HostelStudentListActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);

            } else {
                Toast.makeText(mActivity, "Something went wrong!", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
