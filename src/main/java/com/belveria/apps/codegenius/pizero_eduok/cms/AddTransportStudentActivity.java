/*
 * Lets staff enrol a chosen student in a transport service. It shows the student passed in the
 * launching intent, loads routes, vehicles and pickup points from the server into spinners and an
 * autocomplete field, and builds twelve session months to pick from. onCreate binds the views,
 * reads the student, starts the three load tasks and wires the listeners, and every selection or
 * typed value is kept in the activity's string fields. On submit, isValidInput checks each field
 * in turn, then AddTransportStudentClass copies the form, sends it in the background and opens the
 * student list on success. Each network step checks connectivity first and otherwise shows an
 * indefinite snackbar with a RETRY action.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import adapter_admin.ClassFeeApplicableMonthAdapter2;

import talrebex.RvActivePickupPointAdapter;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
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
import java.util.List;
import java.util.Locale;

import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;

import org.json.JSONException;

import utils.AdsUtils;

import calvora.ApiAddTransportStudent;
import calvora.ApiFindStudent;
import calvora.ApiGetAllPickupPoint;
import calvora.ApiGetAllRouteVehicle;
import calvora.ApiGetAllVehiclesList;
import calvora.ApiGetRouteList;
import calvora.ApiSearchStudentDetails;

/**
 * Form state lives in plain fields shared by the UI listeners and the AsyncTask inner classes: the
 * background methods write the data lists, and each onPostExecute reads them on the main thread.
 */
public class AddTransportStudentActivity extends AppCompatActivity {
    private static final int DURATION = 700;
    /**
     * Length in milliseconds of the snackbar shake in shakeAnimation, 700 unless changed.
     */
    protected long mDuration = DURATION;
    Spinner spin_route_list, spin_vehicle_list;
    /**
     * Raw route records from the server. Spinner position p maps to index p - 1 because the
     * spinner's first item is a placeholder label.
     */
    ArrayList<HashMap<String, String>> mRoutesDataList = new ArrayList<>();
    /**
     * Raw vehicle records, with the same p - 1 offset against the vehicle spinner.
     */
    ArrayList<HashMap<String, String>> mVehiclesDataList = new ArrayList<>();
    /**
     * Pickup point records, used to turn a chosen suggestion name back into its id.
     */
    ArrayList<HashMap<String, String>> mAllPickupPoint = new ArrayList<>();
    /**
     * Route spinner labels, with "Select Route" at index 0 once loaded. retryPendingLoads treats
     * an empty list as not yet loaded.
     */
    ArrayList<String> mRoutesList = new ArrayList<>();
    /**
     * Vehicle spinner labels, with "Select Vehicle" at index 0 once loaded. retryPendingLoads also
     * checks this list for emptiness.
     */
    ArrayList<String> mVehicleList = new ArrayList<>();
    ImageView iv_student_image_transport;
    TextView tv_student_name_transport, tv_father_name_transport, tv_gender_transport;
    TextView tv_your_vehicle_number, tv_your_vehicle_type;
    EditText edtTransportFee;
    Snackbar snackbar = null;
    Activity mActivity;
    CustomProgressLoader customProgressLoader;
    ConnectionDetector connectionDetector;
    Functions functions;
    SessionManager sessionManager;
    /**
     * Only PICKUP_ROUND_ID gets the "" initializer in this declaration. The other ids start null
     * until setStudentdetails, the spinners or the staff session set them. PICKUP_ROUND_ID is not
     * assigned anywhere else in this class, so it is sent as "".
     */
    String STAFF_ID, ENROLLMENT_NO, CLASS_ID, SECTION_ID, SESSION_ID, ROUTE_ID, VEHICLE_ID, PICKUP_ROUND_ID = "";
    /**
     * PICKUP_TIME starts empty so isValidInput can call isEmpty on it before a time is picked.
     * PICKUP_POINT_ID stays "" until a suggestion is chosen. CONCESSION_GRANTED is never
     * reassigned, so every request sends No.
     */
    String PICKUP_POINT_ID = "", PICKUP_TIME = "", TRANSPORT_FEE, CONCESSION_GRANTED = "No";
    String APPLICABLE_MONTH, SCHOOL_CODE;
    String VEHICLE_NUMBER, VEHICLE_TYPE;
    Button btn_add_student_trasport;
    RelativeLayout rlParent;
    LinearLayout llSelectTransportStudent;
    TextView tvPickupTime;
    AutoCompleteTextView edtPickupPointName;
    /**
     * Service code sent both to the student picker and with the add request.
     */
    String SERVICE_ID = "SRV001";
    String PICKUP_POINT_NAME;
    /**
     * Result of the add request, written in doInBackground and read in onPostExecute.
     */
    boolean status;
    RecyclerView rvSelectApplicableMonth;
    ClassFeeApplicableMonthAdapter2 classFeeApplicableMonthAdapter2;
    /**
     * Handed to ClassFeeApplicableMonthAdapter2 together with mSessionMonth. The chosen months are
     * read back through the adapter's static mApplicableMonth.
     */
    ArrayList<String> mApplicableMonth = new ArrayList<>();
    /**
     * The twelve yyyy-MM labels built by getAllSessionMonth for the month grid.
     */
    ArrayList<String> mSessionMonth = new ArrayList<>();
    /**
     * Session start as year-month-day, taken from the launching intent.
     */
    String SESSION_START_DATE;
    RvActivePickupPointAdapter rvActivePickupPointAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_transport_student);
        // The toolbar must be installed as the support action bar before getSupportActionBar can
        // return it for the back arrow.
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        //calling the action bar
        ActionBar actionBar = getSupportActionBar();
        //showing the back button in action bar
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);

        notificationbarcolor();
        //initialize the context
        mActivity = AddTransportStudentActivity.this;
        connectionDetector = new ConnectionDetector(this);
        customProgressLoader = new CustomProgressLoader(mActivity);
        functions = new Functions(mActivity);
        sessionManager = new SessionManager(getApplicationContext());

        // Views must be bound before setStudentdetails fills them and before the listeners below
        // are attached.
        FindView();
        new AdsUtils().LoadBannerAds(AddTransportStudentActivity.this, 1, 1);
        setStudentdetails();
        // Each of the three loads checks the connection on its own. When offline, each one
        // replaces the previous snackbar, so only one RETRY snackbar stays on screen. The tasks
        // use execute(), which runs their background work one after another on AsyncTask's serial
        // executor.
        getRouteList();
        getAllVehicles();
        getAllPickupPoint();
        getAllSessionMonth();


        // Position 0 is the placeholder, so only later positions set the vehicle. Position i reads
        // record i - 1: the first vehicle, at position 1, reads record 0.
        spin_vehicle_list.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (spin_vehicle_list.getSelectedItemPosition() > 0) {
                    VEHICLE_ID = mVehiclesDataList.get(i - 1).get(ApiGetAllRouteVehicle.KEY_vehicle_id);
                    VEHICLE_NUMBER = mVehiclesDataList.get(i - 1).get(ApiGetAllRouteVehicle.KEY_vehicle_number);
                    VEHICLE_TYPE = mVehiclesDataList.get(i - 1).get(ApiGetAllRouteVehicle.KEY_vehicle_type);
                    tv_your_vehicle_number.setText(VEHICLE_NUMBER);
                    tv_your_vehicle_type.setText(VEHICLE_TYPE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Uses the same offset as the vehicle spinner: position i sets ROUTE_ID from record i - 1.
        // Picking the placeholder again leaves the previous ROUTE_ID, but isValidInput rejects
        // position 0 anyway.
        spin_route_list.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (spin_route_list.getSelectedItemPosition() > 0) {
                    ROUTE_ID = mRoutesDataList.get(i - 1).get(ApiGetRouteList.KEY_route_id);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Nothing is sent unless every check in isValidInput passes. The first failing check shows
        // its message.
        btn_add_student_trasport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isValidInput()) {
                    addTransportStudent();
                }

            }
        });

        // Opens the student picker with this screen's identifier and SERVICE_ID as extras.
        // CLEAR_TOP closes any activities above an existing picker instance in the task.
        llSelectTransportStudent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AddTransportStudentActivity.this, SelectSingleServiceStudentActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("ACTIVITY", "cms.AddTransportStudentActivity");
                intent.putExtra("SERVICE_ID", SERVICE_ID);
                startActivity(intent);
            }
        });

        // Any edit clears PICKUP_POINT_ID, so a name typed by hand is sent with an empty id. Only
        // choosing a suggestion sets the id again.
        edtPickupPointName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                PICKUP_POINT_ID = "";
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Opens a 24-hour time picker preset to the current time. The chosen value goes both into
        // the field and into PICKUP_TIME.
        tvPickupTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar mCurrentTime = Calendar.getInstance();
                int hour = mCurrentTime.get(Calendar.HOUR_OF_DAY);
                int minute = mCurrentTime.get(Calendar.MINUTE);
                TimePickerDialog mTimePicker;
                mTimePicker = new TimePickerDialog(mActivity, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {

                        // The hour is unpadded and the minute has two digits: 9 and 5 give 9:05,
                        // and 14 and 30 give 14:30. Locale.US keeps the digits ASCII.
                        String time = String.format(Locale.US, "%d:%02d", selectedHour, selectedMinute);
                        tvPickupTime.setText(time);
                        PICKUP_TIME = time;
                    }
                }, hour, minute, true);//Yes 24 hour time
                mTimePicker.setTitle("Pickup Time");
                mTimePicker.show();


            }
        });


    }

    /**
     * Builds twelve consecutive months starting at the session's start month. It binds them to a
     * four-column grid whose adapter also holds the selection list.
     */
    private void getAllSessionMonth() {
        // Needs SESSION_START_DATE from setStudentdetails(), so it must run after that call. It
        // expects "year-month-day" with numeric parts. A null value leaves the month list empty;
        // fewer than three parts throws here and stops onCreate.
        String monthStart = SESSION_START_DATE;
        if (monthStart == null) {
            return;
        }
        String[] separated = monthStart.split("-");

        Calendar calendar = Calendar.getInstance();
        int year1 = Integer.parseInt(separated[0]);
        int month1 = Integer.parseInt(separated[1]);
        int day1 = Integer.parseInt(separated[2]);

        // Calendar months are zero-based, so the parsed month is lowered by one here and raised by
        // one when read back.
        calendar.set(year1, month1 - 1, day1);

        mSessionMonth.clear();
        // The first pass adds nothing, so the start month itself is listed first. Each later pass
        // moves one month on and rolls the year when needed: a session starting in April of year Y
        // lists Y-04 through (Y+1)-03.
        for (int i = 1; i <= 12; i++) {
            if (i == 1) {
                calendar.add(calendar.MONTH, +0);
                String m = String.valueOf(calendar.get(calendar.MONTH) + 1);
                String y = String.valueOf(calendar.get(calendar.YEAR));
                // Single-digit months get a leading zero, so 4 becomes 04 and every label has the
                // form yyyy-MM.
                if (m.length() < 2) {
                    mSessionMonth.add(y + "-0" + m);
                } else {
                    mSessionMonth.add(y + "-" + m);
                }
            } else {
                calendar.add(calendar.MONTH, +1);
                String m = String.valueOf(calendar.get(calendar.MONTH) + 1);
                String y = String.valueOf(calendar.get(calendar.YEAR));
                if (m.length() < 2) {
                    mSessionMonth.add(y + "-0" + m);
                } else {
                    mSessionMonth.add(y + "-" + m);
                }
            }
        }
        // Four columns lay the twelve months out as three rows. Nested scrolling is off so the
        // grid scrolls with the enclosing layout.
        rvSelectApplicableMonth.setLayoutManager(new GridLayoutManager(getApplicationContext(), 4));
        rvSelectApplicableMonth.setNestedScrollingEnabled(false);
        rvSelectApplicableMonth.setItemAnimator(new DefaultItemAnimator());
        classFeeApplicableMonthAdapter2 = new ClassFeeApplicableMonthAdapter2(getApplicationContext(), mSessionMonth, mApplicableMonth);
        rvSelectApplicableMonth.setAdapter(classFeeApplicableMonthAdapter2);


    }

    /**
     * Checks the fields in screen order and stops at the first failure: route, vehicle, pickup
     * point text, pickup time, fee, then at least one month. The pickup point is checked by its
     * text only, so a typed name that matches no suggestion passes.
     */
    private boolean isValidInput() {
        if (spin_route_list.getSelectedItemPosition() == 0) {
            showAlertMsg("Select Route !!!");
            return false;
        } else if (spin_vehicle_list.getSelectedItemPosition() == 0) {
            showAlertMsg("Select Vehicle!!!");
            return false;
        } else if (edtPickupPointName.getText().toString().trim().length() == 0) {
            showAlertMsg("Enter Pickup Point!!!");
            return false;
        } else if (PICKUP_TIME.isEmpty()) {
            showAlertMsg("Enter Pickup Time!!!");
            return false;
        } else if (edtTransportFee.getText().toString().trim().length() == 0) {
            showAlertMsg("Enter Transport Fee!!!");
            return false;
        } else if (isServiceMonthSelected()) {
            showAlertMsg("Select  Transport Sevice Month");
            return false;
        }
        return true;
    }

    /**
     * Reads the static mApplicableMonth of ClassFeeApplicableMonthAdapter2, the same list the
     * submit task joins into APPLICABLE_MONTH.
     */
    private boolean isServiceMonthSelected() {
        if (ClassFeeApplicableMonthAdapter2.mApplicableMonth.isEmpty()) {
            return true;
        }
        return false;
    }

    /**
     * Dismisses any current snackbar first, so only the latest message stays on screen. The new
     * one is recoloured, shaken and shown for the long duration.
     */
    private void showAlertMsg(String message) {
        if (snackbar != null) {
            snackbar.dismiss();
        }
        snackbar = Snackbar.make(rlParent, message, Snackbar.LENGTH_LONG);
        View sbView = snackbar.getView();
        // R.id.snackbar_text is the Material library's id for the message view inside a snackbar.
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade4));
        snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        shakeAnimation(sbView);
        snackbar.show();
    }

    /**
     * Reads the student chosen in the picker from the launching intent and shows the name,
     * father's name, gender and photo. It keeps the enrolment number and the class, section and
     * session ids for the add request.
     */
    public void setStudentdetails() {
        Intent mIntent = getIntent();
        // Without the SELECTED_STUDENT extra, the student fields and SESSION_START_DATE stay null,
        // and getAllSessionMonth() then shows no months.
        if (mIntent.hasExtra("SELECTED_STUDENT")) {
            // The extra is a serialized map of strings, keyed by the API classes' key constants.
            HashMap<String, String> mStudentData = (HashMap<String, String>) mIntent.getSerializableExtra("SELECTED_STUDENT");
            SESSION_START_DATE = mIntent.getStringExtra("SESSION_START_DATE");

            ENROLLMENT_NO = mStudentData.get(ApiSearchStudentDetails.KEY_student_enrollment_no);
            String image = mStudentData.get(ApiFindStudent.KEY_student_img_path);
            // Picasso loads the photo resized to 140 by 140 pixels and shows the user placeholder
            // until it arrives. Both callback bodies are empty.
            Picasso.with(mActivity)
                    .load(image)
                    .resize(140, 140)
                    .placeholder(R.drawable.user)

                    .into(iv_student_image_transport, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError() {

                        }
                    });
            tv_student_name_transport.setText(mStudentData.get(ApiFindStudent.KEY_stu_name));
            tv_student_name_transport.setText(mStudentData.get(ApiFindStudent.KEY_stu_name));
            tv_father_name_transport.setText(mStudentData.get(ApiFindStudent.KEY_father_name));
            tv_gender_transport.setText(mStudentData.get(ApiFindStudent.KEY_gender));

            // The class entry is a JSON array string. Only its first element supplies CLASS_ID,
            // SECTION_ID and SESSION_ID.
            String classJson = mStudentData.get(ApiSearchStudentDetails.KEY_class);

            ArrayList<HashMap<String, String>> classList = new ArrayList<>();
            try {
                classList = functions.getArrayFromString(classJson);
                CLASS_ID = classList.get(0).get(ApiSearchStudentDetails.KEY_class_id);
                SECTION_ID = classList.get(0).get(ApiSearchStudentDetails.KEY_section_id);
                SESSION_ID = classList.get(0).get(ApiSearchStudentDetails.KEY_session_id);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Starts the route load when online. The offline branch builds the same snackbar as
     * getAllVehicles and getAllPickupPoint.
     */
    private void getRouteList() {
        if (connectionDetector.isConnectingToInternet()) {
            // When offline, nothing is fetched. RETRY reloads each list still empty, rechecking the
            // connection before starting the task.
            rlParent.setVisibility(View.VISIBLE);
            new GetteRouteListClass().execute();
        } else {
            // The form container is hidden while offline. The next successful connectivity check
            // in any of these methods makes it visible again.
            rlParent.setVisibility(View.GONE);
            if (snackbar != null) {
                snackbar.dismiss();
            }
            // LENGTH_INDEFINITE keeps the message up until RETRY is tapped or another snackbar
            // replaces it.
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    retryPendingLoads();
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
     * Follows the same pattern as getRouteList for the vehicle list. Its RETRY also reloads any
     * other list that is still empty.
     */
    private void getAllVehicles() {
        if (connectionDetector.isConnectingToInternet()) {
            rlParent.setVisibility(View.VISIBLE);
            new GetVehiclesListClass().execute();
        } else {
            rlParent.setVisibility(View.GONE);
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    retryPendingLoads();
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
     * Follows the same pattern as getRouteList for pickup points, with the same RETRY handling.
     */
    private void getAllPickupPoint() {
        if (connectionDetector.isConnectingToInternet()) {
            rlParent.setVisibility(View.VISIBLE);
            new GettAllPickupPoint().execute();
        } else {
            rlParent.setVisibility(View.GONE);
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    retryPendingLoads();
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
     * Sends the validated form when online. The RETRY action here calls this method again
     * directly, without running isValidInput a second time.
     */
    private void addTransportStudent() {
        if (connectionDetector.isConnectingToInternet()) {
            rlParent.setVisibility(View.VISIBLE);
            new AddTransportStudentClass().execute();
        } else {
            rlParent.setVisibility(View.GONE);
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addTransportStudent();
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
     * Reloads only the lists that are still empty, so a retry after a partial load does not fetch
     * data already shown. Routes and vehicles are judged by their spinner label lists; pickup
     * points are judged by the raw records, where null also counts as empty.
     */
    private void retryPendingLoads() {
        if (mRoutesList.isEmpty()) {
            getRouteList();
        }
        if (mVehicleList.isEmpty()) {
            getAllVehicles();
        }
        if (mAllPickupPoint == null || mAllPickupPoint.isEmpty()) {
            getAllPickupPoint();
        }
    }

    /**
     * Moves the view along translationX through the listed values, spaced evenly over mDuration
     * milliseconds.
     */
    private void shakeAnimation(View sbView) {
        ObjectAnimator.ofFloat(sbView, "translationX", 0, 0.1f, -25, 0.26f, 25, 0.42f, -25, 0.58f, 25, 0.74f, -25, 0.9f, 1, 0)
                .setDuration(mDuration)
                .start();
    }

    private void notificationbarcolor() {
        // setStatusBarColor exists only from API 21, hence the version check. The flag lets the
        // window draw the status bar background itself.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = AddTransportStudentActivity.this.getWindow();
            AddTransportStudentActivity.this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.primary_color_shade6));
        }
    }

    /**
     * Binds every view field. It must run before any method that touches these views.
     */
    private void FindView() {
        rlParent = findViewById(R.id.rlParent);
        spin_route_list = findViewById(R.id.spin_route_list);
        spin_vehicle_list = findViewById(R.id.spin_vehicle_list);
        iv_student_image_transport = findViewById(R.id.iv_student_image_transport);
        tv_student_name_transport = findViewById(R.id.tv_student_name_transport);
        tv_father_name_transport = findViewById(R.id.tv_father_name_transport);
        tv_gender_transport = findViewById(R.id.tv_gender_transport);
        tv_your_vehicle_number = findViewById(R.id.tv_your_vehicle_number);
        tv_your_vehicle_type = findViewById(R.id.tv_your_vehicle_type);
        edtTransportFee = findViewById(R.id.edt_your_transport_fee);
        btn_add_student_trasport = findViewById(R.id.btn_submit_day_book_add_expense);
        llSelectTransportStudent = findViewById(R.id.ll_select_student_add_transport_student);
        tvPickupTime = findViewById(R.id.tv_pickup_time_add_transport_student);
        edtPickupPointName = findViewById(R.id.edt_pickop_point_add_transport_student);
        rvSelectApplicableMonth = findViewById(R.id.rv_select_collection_month_add_transport_student);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar back arrow only finishes this screen, returning to whatever is below it in
        // the stack.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key instead opens TransportActivity explicitly, finishes this screen
        // and consumes the event.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                startActivity(new Intent(mActivity, TransportActivity.class));
                finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Loads the route list. onPreExecute shows the progress dialog and reads the school code on
     * the main thread, doInBackground calls the API on a worker thread, and onPostExecute fills
     * the route spinner.
     */
    private class GetteRouteListClass extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            // Not cancelable, so the user cannot dismiss the dialog while the request runs.
            customProgressLoader.setCancelable(false);
            SCHOOL_CODE = sessionManager.getSchoolCode();

        }

        @Override
        protected String doInBackground(String... strings) {
            ApiGetRouteList apiGetRouteList = new ApiGetRouteList(mActivity);
            // Cleared first, so a parse failure leaves the list empty and onPostExecute reports
            // the routes as unavailable.
            mRoutesDataList.clear();
            try {
                // The API returns a new list, which replaces the field rather than filling the
                // cleared one.
                mRoutesDataList = apiGetRouteList.getRouteList(SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            // All four tasks share one progress dialog, so whichever finishes first dismisses it.
            customProgressLoader.dismiss();
            if (mRoutesDataList != null && !mRoutesDataList.isEmpty()) {
                // Labels are rebuilt from scratch and the placeholder is inserted at index 0
                // afterwards. This keeps label p aligned with record p - 1, as the spinner
                // listener expects.
                mRoutesList.clear();
                for (int i = 0; i < mRoutesDataList.size(); i++) {
                    mRoutesList.add(mRoutesDataList.get(i).get(ApiGetAllRouteVehicle.KEY_route_name));
                }
                mRoutesList.add(0, "Select Route");
                ArrayAdapter<String> classListAdapter = new ArrayAdapter<String>(mActivity, android.R.layout.simple_spinner_item, mRoutesList);
                classListAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spin_route_list.setAdapter(classListAdapter);
            } else {
                // Shown when the API returned nothing or parsing failed. The spinner then keeps
                // whatever adapter it had before.
                Toast.makeText(mActivity, "Route list not available!", Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Loads vehicles using the same flow as the route task.
     */
    private class GetVehiclesListClass extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            SCHOOL_CODE = sessionManager.getSchoolCode();

        }

        @Override
        protected String doInBackground(String... strings) {
            ApiGetAllVehiclesList apiGetAllVehiclesList = new ApiGetAllVehiclesList(mActivity);
            mVehiclesDataList.clear();
            try {
                mVehiclesDataList = apiGetAllVehiclesList.getAllVehicles(SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            customProgressLoader.dismiss();
            if (mVehiclesDataList != null && !mVehiclesDataList.isEmpty()) {
                // Here the placeholder goes in before the names, so spinner position p is still
                // record p - 1. An empty result shows no message and leaves the spinner as it was.
                mVehicleList.add("Select Vehicle");
                for (int i = 0; i < mVehiclesDataList.size(); i++) {
                    mVehicleList.add(mVehiclesDataList.get(i).get(ApiGetAllRouteVehicle.KEY_vehicle_name));
                }
                ArrayAdapter<String> classListAdapter = new ArrayAdapter<String>(mActivity, android.R.layout.simple_spinner_item, mVehicleList);
                classListAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spin_vehicle_list.setAdapter(classListAdapter);
            }

        }
    }

    /**
     * Loads pickup points and offers their names as suggestions in the autocomplete field.
     */
    private class GettAllPickupPoint extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... strings) {
            ApiGetAllPickupPoint apiGetAllPickupPoint = new ApiGetAllPickupPoint(mActivity);
            mAllPickupPoint.clear();
            try {
                mAllPickupPoint = apiGetAllPickupPoint.getAllPickupPoint(SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            customProgressLoader.dismiss();
            if (mAllPickupPoint != null && !mAllPickupPoint.isEmpty()) {
                final List<String> mPickUp = new ArrayList<>();
                mPickUp.clear();
                for (int i = 0; i < mAllPickupPoint.size(); i++) {
                    String pick_up_point_name = mAllPickupPoint.get(i).get(ApiGetRouteList.KEY_pickup_point_name);
                    if (!pick_up_point_name.isEmpty()) {
                        mPickUp.add(pick_up_point_name);
                    }

                }
                // select_dialog_item is the platform row layout used for each suggestion.
                ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(mActivity, android.R.layout.select_dialog_item, mPickUp);
                edtPickupPointName.setThreshold(1);//will start working from first character
                edtPickupPointName.setAdapter(arrayAdapter);
                edtPickupPointName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        // mPickUp skips empty names, so look the point up by name in the full list
                        String selectedName = edtPickupPointName.getText().toString();
                        // The first record whose name matches wins, so when names repeat the
                        // earlier record's id is used. By the time this runs, the widget has
                        // already replaced the text with the chosen suggestion and the text
                        // watcher has already cleared the id, so this assignment comes last.
                        for (HashMap<String, String> point : mAllPickupPoint) {
                            if (selectedName.equals(point.get(ApiGetRouteList.KEY_pickup_point_name))) {
                                PICKUP_POINT_ID = point.get(ApiGetRouteList.KEY_pickup_point_id);
                                break;
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Submits the form. onPreExecute copies the fields on the main thread, doInBackground sends
     * them, and onPostExecute reports the outcome.
     */
    private class AddTransportStudentClass extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            // The fee and pickup point name are sent exactly as typed, without trimming.
            TRANSPORT_FEE = edtTransportFee.getText().toString();
            PICKUP_POINT_NAME = edtPickupPointName.getText().toString();
            SCHOOL_CODE = sessionManager.getSchoolCode();

            // Joins the selected months with commas in list order, so selections Y-04 and Y-05
            // give Y-04,Y-05. With no selection, APPLICABLE_MONTH would keep its previous value,
            // but isValidInput already requires at least one month.
            for (int i = 0; i < ClassFeeApplicableMonthAdapter2.mApplicableMonth.size(); i++) {
                if (i == 0) {
                    APPLICABLE_MONTH = ClassFeeApplicableMonthAdapter2.mApplicableMonth.get(i);
                } else {
                    APPLICABLE_MONTH = APPLICABLE_MONTH + "," + ClassFeeApplicableMonthAdapter2.mApplicableMonth.get(i);
                }
            }

            // STAFF_ID is set only for a staff login. Otherwise it keeps its previous value, which
            // starts as null.
            if (sessionManager.isStaffLoggedIn()) {
                HashMap<String, String> hashMap = sessionManager.getStaffDetails();
                STAFF_ID = hashMap.get(SessionManager.KEY_staff_id);
            }
        }

        @Override
        protected String doInBackground(String... strings) {
            ApiAddTransportStudent apiAddTransportStudent = new ApiAddTransportStudent(mActivity);
            try {
                // status is assigned only when this call returns normally.
                status = apiAddTransportStudent.addTransportStudent(STAFF_ID, ENROLLMENT_NO, SESSION_ID, CLASS_ID, SECTION_ID, VEHICLE_ID, PICKUP_ROUND_ID
                        , ROUTE_ID, PICKUP_POINT_ID, PICKUP_POINT_NAME, PICKUP_TIME, TRANSPORT_FEE, CONCESSION_GRANTED, APPLICABLE_MONTH, SERVICE_ID, SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();
            // On success the student list opens. CLEAR_TOP brings an existing list instance
            // forward and closes the activities above it in its task.
            if (status) {
                Toast.makeText(mActivity, "Student  Added Successfull!", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(AddTransportStudentActivity.this, TransportStudentListActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);

            } else {
                // A false or unassigned result gives the same generic message, and the form stays
                // filled for another attempt.
                Toast.makeText(mActivity, "Something went wrong!", Toast.LENGTH_SHORT).show();
            }


        }
    }
}
