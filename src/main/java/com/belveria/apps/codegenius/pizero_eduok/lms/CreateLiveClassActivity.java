/*
 * Lets a logged-in staff member schedule a live class for the class, section and session named in
 * the launching intent. On start it loads that class's subjects on a background task and shows
 * them in a horizontal single-selection list, with the first one preselected; the date and time
 * pickers fill START_DATE and START_TIME. Submit runs isValidData and then createLiveClass, whose
 * task gathers the form and staff id on the UI thread, sends them to the create API in the
 * background, and opens the live class list on success. Each network step first checks
 * connectivity; if there is none, it shows a persistent snackbar whose RETRY action repeats that
 * same step. State is shared through activity fields that onPreExecute writes on the UI thread and
 * doInBackground then reads.
 */
package com.belveria.apps.codegenius.pizero_eduok.lms;

import adapter.RvObjSingleSelectionGridAdapter;

import android.animation.ObjectAnimator;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.LoginActivity;
import com.belveria.apps.codegenius.pizero_eduok.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

import listener.RecycleViewTouchListener;

import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;

import org.json.JSONException;

import utils.AdsUtils;
import utils.ImageUtils;

import calvora.ApiGetClassSubjects;

import garsanex.ApiCreateLiveClass;
import garsanex.ApiGetLiveClassPlateform;

public class CreateLiveClassActivity extends AppCompatActivity {
    private static final int DURATION = 700;
    private static final String TAG = "CreateLiveClassActivity";
    /**
     * Length in milliseconds of the snackbar shake; shakeAnimation reads this field rather than
     * DURATION directly.
     */
    protected long mDuration = DURATION;

    RelativeLayout rlParent;
    ConnectionDetector connectionDetector;
    Snackbar snackbar;
    SessionManager sessionManager;
    CustomProgressLoader customProgressLoader, customProgressLoader2;
    ImageUtils imageUtils;
    Functions functions;

    /**
     * Subject rows from ApiGetClassSubjects. The load task replaces the whole list,
     * setClassSubject adds an "obj_name" entry to each row, and the creation task reads the row at
     * SELECTED_SUBJECT_POSITION.
     */
    ArrayList<HashMap<String, String>> mSubjectList = new ArrayList<>();
    /**
     * Platform rows from ApiGetLiveClassPlateform; only the first row is read, and only to set
     * USER_ID.
     */
    ArrayList<HashMap<String, String>> mPlateform = new ArrayList<>();

    /**
     * Each request value is written in a task's onPreExecute on the UI thread and read in
     * doInBackground; AsyncTask finishes onPreExecute before doInBackground starts, so the
     * background call sees the finished values.
     */
    String SCHOOL_CODE, STAFF_ID,
            CLASS_ID, SECTION_ID, SESSION_ID, SUBJECT_ID, TOPIC, DESCRIPTION, START_DATE_TIME, START_DATE_TIME_2, LIVE_CLASS_DURATION;
    RecyclerView rvSubject;
    EditText edtClassDuration, edtTopic, edtDescription;
    TextView tvClassStartTime;
    Button btnSubmit;

    RvObjSingleSelectionGridAdapter rvObjSingleSelectionGridAdapter;
    /**
     * Static so the static SelectDateFragment, which holds no activity reference, can write the
     * chosen date here. Because static fields outlive any one activity object, onCreate clears
     * START_DATE again.
     */
    static TextView tvClassStartDate;
    static String START_DATE = "";

    /**
     * USER_ID keeps "me" unless the platform task returns a row; all three values go into the
     * create request as they stand.
     */
    String USER_ID = "me", LIVE_CLASS_TYPE = "2", PASSWORD = "YOUR_LIVE_CLASS_PASSWORD";
    String START_TIME = "";
    /**
     * Index into mSubjectList; the default 0 matches the row that setClassSubject(0) preselects
     * after loading.
     */
    int SELECTED_SUBJECT_POSITION = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_live_class);

        connectionDetector = new ConnectionDetector(getApplicationContext());
        sessionManager = new SessionManager(getApplicationContext());
        // Two loaders are used: the subject and create tasks share the first, and the platform
        // task uses the second, so overlapping tasks don't show or dismiss each other's dialog.
        customProgressLoader = new CustomProgressLoader(this);
        customProgressLoader2 = new CustomProgressLoader(this);
        imageUtils = new ImageUtils(this);
        functions = new Functions(getApplicationContext());

        FindView();
        // Clears a date left over in the static field by an earlier instance, so isValidData asks
        // for a fresh pick.
        START_DATE = "";

        //setup_toolBar
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Intent intent = getIntent();
        // These ids go unchanged into both the subject query and the create request; each is null
        // if the launcher left it out.
        CLASS_ID = intent.getStringExtra("CLASS_ID");
        SECTION_ID = intent.getStringExtra("SECTION_ID");
        SESSION_ID = intent.getStringExtra("SESSION_ID");

        // The load is asynchronous, so the subject list stays empty until onPostExecute calls
        // setClassSubject(0).
        getClassSubjects();

        rvSubject.addOnItemTouchListener(new RecycleViewTouchListener(getApplicationContext(), rvSubject, new RecycleViewTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Records the tapped row for the create request and rebuilds the adapter with that
                // row passed as its selection. Long presses do nothing.
                SELECTED_SUBJECT_POSITION = position;
                setClassSubject(position);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }) {});


        //select class start date
        tvClassStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the framework DialogFragment and getFragmentManager, matching the base
                // class of SelectDateFragment.
                DialogFragment newFragment = new SelectDateFragment();
                newFragment.show(getFragmentManager(), "DatePicker");
            }
        });

        //select start time
        tvClassStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker opens at the current hour and minute; START_TIME changes only when
                // the user confirms a time.
                Calendar mcurrentTime = Calendar.getInstance();
                final int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                int minute = mcurrentTime.get(Calendar.MINUTE);
                TimePickerDialog mTimePicker;
                mTimePicker = new TimePickerDialog(CreateLiveClassActivity.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {

                        // Hour and minute are zero-padded. Hour 9, minute 5 gives "09:05:00", and
                        // hour 14, minute 30 gives "14:30:00".
                        String s = selectedMinute < 10 ? "0" + selectedMinute : String.valueOf(selectedMinute);

                        START_TIME = (selectedHour < 10 ? "0" : "") + selectedHour + ":" + s + ":00";
                        tvClassStartTime.setText(START_TIME);
                    }
                }, hour, minute, true);//Yes 24 hour time
                mTimePicker.setTitle("Select Class Start Time");
                mTimePicker.show();
            }
        });


        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isValidData shows its own message when a check fails, so nothing more is done
                // here in that case.
                boolean status = isValidData();
                if (status) {
                    createLiveClass();
                }
            }
        });


        /*Load banner*/
        AdsUtils adsUtils = new AdsUtils();
        adsUtils.LoadBannerAds(CreateLiveClassActivity.this, 1, 1);
    }


    private void FindView() {
        rlParent = findViewById(R.id.rl_parent_add_new_video);
        rvSubject = findViewById(R.id.rv_subject_create_live_class);
        tvClassStartDate = findViewById(R.id.tv_start_date_create_live_class);
        tvClassStartTime = findViewById(R.id.tv_start_time_create_live_class);
        edtClassDuration = findViewById(R.id.edt_class_duration_create_live_class);
        edtTopic = findViewById(R.id.edt_topic_create_live_class);
        edtDescription = findViewById(R.id.edt_description_create_live_class);
        btnSubmit = findViewById(R.id.btn_submit_create_live_class);
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so only one snackbar appears.
     * Text that is empty or only spaces counts as missing. Duration is only checked for being
     * non-empty and is sent as typed; description may be left blank.
     */
    private boolean isValidData() {
        boolean valid = true;
        if (START_DATE.trim().length() == 0) {
            showAlertMsg("Select Start Date");
            return false;
        } else if (START_TIME.trim().length() == 0) {
            showAlertMsg("Select Start Time");
            return false;
        } else if (edtClassDuration.getText().toString().trim().length() == 0) {
            showAlertMsg("Enter Class Duration");
            return false;
        } else if (edtTopic.getText().toString().trim().length() == 0) {
            showAlertMsg("Enter Class Topic");
            return false;
        } else if (mSubjectList.isEmpty()) {
            showAlertMsg("Select Subject");
            return false;
        }
        return valid;
    }

    /**
     * Dismisses any earlier snackbar first so messages don't stack. Then it shows a long-duration,
     * recoloured snackbar that shakes as it appears.
     */
    private void showAlertMsg(String alertMsg) {
        if (snackbar != null) {
            snackbar.dismiss();
        }
        snackbar = Snackbar.make(rlParent, alertMsg, Snackbar.LENGTH_LONG);
        View sbView = snackbar.getView();
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.Deep_Purple4));
        snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        shakeAnimation(sbView);
        snackbar.show();
    }

    /**
     * When offline, it shows an indefinite snackbar whose RETRY action calls this method again, so
     * connectivity is checked anew on each tap. When online, it starts the subject task.
     * getLiveClassPlateform and createLiveClass follow the same pattern.
     */
    private void getClassSubjects() {
        if (!connectionDetector.isConnectingToInternet()) {
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE)
                    .setAction("RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            getClassSubjects();
                        }
                    });


            View sbView = snackbar.getView();
            TextView textView = sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(sbView);
            snackbar.show();

        } else {
            new classSubjectTaskLoader().execute();
        }
    }

    /**
     * Loads the subjects of CLASS_ID for SESSION_ID, blocking the screen with a progress dialog
     * until the list is built.
     */
    private class classSubjectTaskLoader extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // A transparent window background leaves only the loader's own content visible; making
            // it non-cancelable stops back from dismissing it mid-load.
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);

            SCHOOL_CODE = sessionManager.getSchoolCode();

        }

        @Override
        protected String doInBackground(String... strings) {
            // The list is cleared before the call. On a JSONException the cleared list stays, so
            // the screen shows no subjects and isValidData later reports "Select Subject".
            mSubjectList.clear();
            ApiGetClassSubjects apiGetClassSubjects = new ApiGetClassSubjects(CreateLiveClassActivity.this);
            try {
                mSubjectList = apiGetClassSubjects.getClassSubject(CLASS_ID, SESSION_ID, SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();

            // Runs on the UI thread and builds the list with row 0 selected; an empty list gives
            // an adapter with no rows.
            setClassSubject(0);
        }
    }


    /**
     * The values are translationX keyframes spread evenly over the duration. Here 14 values give
     * 13 steps over 700 ms, about 54 ms each. The view swings between about -25 and 25 pixels and
     * ends at 0, back in place.
     */
    private void shakeAnimation(View sbView) {
        ObjectAnimator oa = ObjectAnimator.ofFloat(sbView, "translationX", 0, 0.10F,
                -25, 0.26F, 25, 0.42F, -25, 0.58F, 25, 0.74F, -25, 0.90F, 1.0F, 0);
        oa.setDuration(mDuration);
        oa.start();
    }

    /**
     * Same connectivity check and RETRY pattern as getClassSubjects; its result affects only
     * USER_ID.
     */
    private void getLiveClassPlateform() {
        if (!connectionDetector.isConnectingToInternet()) {
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE)
                    .setAction("RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            getLiveClassPlateform();
                        }
                    });


            View sbView = snackbar.getView();
            TextView textView = sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(sbView);
            snackbar.show();

        } else {
            new LiveclassPlateformTaskLoader().execute();
        }
    }

    private class LiveclassPlateformTaskLoader extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader2.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            customProgressLoader2.show();
            customProgressLoader2.setCancelable(false);

            SCHOOL_CODE = sessionManager.getSchoolCode();

        }

        @Override
        protected String doInBackground(String... strings) {
            // Same clear-then-replace step as the subject task. On a JSONException the list stays
            // empty, and USER_ID keeps "me".
            mPlateform.clear();
            ApiGetLiveClassPlateform apiGetLiveClassPlateform = new ApiGetLiveClassPlateform(CreateLiveClassActivity.this);
            try {
                mPlateform = apiGetLiveClassPlateform.getLiveClassPlateform(SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader2.dismiss();

            // An empty result keeps the default "me"; otherwise the first row's user id is used.
            if (mPlateform.isEmpty() || mPlateform == null) {
                USER_ID = "me";
            } else {
                USER_ID = mPlateform.get(0).get(ApiGetLiveClassPlateform.KEY_user_id);
            }

            Log.d("USER_ID>>", USER_ID);
        }
    }


    /**
     * A public static nested class so the system can recreate the dialog. It stores the picked
     * date through the activity's static fields.
     */
    public static class SelectDateFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Use the current date as the default date in the picker
            final Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);

            // Create a new instance of DatePickerDialog and return it
            return new DatePickerDialog(getActivity(), this, year, month, day);
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            // DatePicker months run from 0 to 11, so adding 1 gives the calendar month, for
            // example 2 becomes 3.
            populateSetDate(year, month + 1, day);
        }


        /**
         * Zero-pads month and day. Month 3 and day 7 give START_DATE "<year>-03-07" and the label
         * "07-03-<year>". The stored year-first form is the "yyyy-MM-dd" part that the create task
         * parses.
         */
        public void populateSetDate(int year, int month, int day) {
            String m = String.valueOf(month);
            String d = String.valueOf(day);

            if (month < 10) {
                m = "0" + month;
            }
            if (day < 10) {
                d = "0" + day;
            }

            START_DATE = year + "-" + m + "-" + d;
            tvClassStartDate.setText(d + "-" + m + "-" + year);
        }
    }


    /**
     * Copies each subject name to "obj_name" in the list given to the adapter. On each call it
     * also builds a new adapter and layout manager, laid out horizontally with nested scrolling
     * off.
     */
    private void setClassSubject(int position) {
        for (int i = 0; i < mSubjectList.size(); i++) {
            mSubjectList.get(i).put("obj_name", mSubjectList.get(i).get(ApiGetClassSubjects.KEY_subject_name));
        }
        rvObjSingleSelectionGridAdapter = new RvObjSingleSelectionGridAdapter(getApplicationContext(), mSubjectList, position);
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        rvSubject.setLayoutManager(gridLayoutManager);
        rvSubject.setItemAnimator(new DefaultItemAnimator());
        rvSubject.setNestedScrollingEnabled(false);
        rvSubject.setAdapter(rvObjSingleSelectionGridAdapter);
    }


    /**
     * Same connectivity pattern; RETRY resubmits the current form without running isValidData
     * again.
     */
    private void createLiveClass() {
        if (!connectionDetector.isConnectingToInternet()) {
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE)
                    .setAction("RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            createLiveClass();
                        }
                    });


            View sbView = snackbar.getView();
            TextView textView = sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(sbView);
            snackbar.show();

        } else {
            new liveClassCreationTaskLoader().execute();
        }
    }

    /**
     * Sends the filled form to ApiCreateLiveClass and reports the outcome with a toast.
     */
    private class liveClassCreationTaskLoader extends AsyncTask<String, String, String> {

        /**
         * Stays null if the API call throws; onPostExecute treats null the same as false.
         */
        Boolean mstatus;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);

            // STAFF_ID comes from the staff session when one is logged in; otherwise the login
            // screen is started with NEW_TASK and CLEAR_TOP.
            SCHOOL_CODE = sessionManager.getSchoolCode();
            if (sessionManager.isStaffLoggedIn()) {
                HashMap<String, String> user = sessionManager.getStaffDetails();


                STAFF_ID = user.get(SessionManager.KEY_staff_id);
            } else {
                Intent intent = new Intent(CreateLiveClassActivity.this, LoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
            // isValidData lets the form through only when mSubjectList has a subject to pick.
            SUBJECT_ID = mSubjectList.get(SELECTED_SUBJECT_POSITION).get(ApiGetClassSubjects.KEY_subject_id);
            TOPIC = edtTopic.getText().toString();
            DESCRIPTION = edtDescription.getText().toString();
            LIVE_CLASS_DURATION = edtClassDuration.getText().toString();

            // Two forms of the same moment are sent: the local "<date> 09:05:00", and that moment
            // in UTC as "<date>T<time>Z".
            START_DATE_TIME = START_DATE + " " + START_TIME;
            SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
            utc.setTimeZone(TimeZone.getTimeZone("UTC"));
            try {
                // The local string is parsed in the device's default time zone and then formatted
                // in UTC. On a UTC+5:30 device, "<date> 09:05:00" becomes "<date>T03:35:00Z". If
                // parsing throws, START_DATE_TIME_2 keeps its previous value, which is null the
                // first time.
                START_DATE_TIME_2 = utc.format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(START_DATE_TIME));
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }

        @Override
        protected String doInBackground(String... strings) {
            ApiCreateLiveClass apiCreateLiveClass = new ApiCreateLiveClass(CreateLiveClassActivity.this);
            try {
                // Every argument was gathered in onPreExecute; this network call is the only step
                // that runs off the UI thread.
                mstatus = apiCreateLiveClass.createLiveClass(USER_ID, STAFF_ID, SESSION_ID, CLASS_ID, SECTION_ID, SUBJECT_ID, TOPIC, DESCRIPTION, LIVE_CLASS_TYPE, LIVE_CLASS_DURATION, PASSWORD, START_DATE_TIME, START_DATE_TIME_2, SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();

            // Boolean.TRUE.equals counts a null status as failure. On success it opens
            // LiveClassActivity with CLEAR_TOP. On failure the form stays as filled so the user
            // can submit again.
            if (Boolean.TRUE.equals(mstatus)) {
                Toast.makeText(CreateLiveClassActivity.this, "Live Class Created Successfully", Toast.LENGTH_LONG).show();
                Intent intent = new Intent(CreateLiveClassActivity.this, LiveClassActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            } else {
                Toast.makeText(CreateLiveClassActivity.this, "Problem in creating live class", Toast.LENGTH_LONG).show();
            }

        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes this screen; home is the only case, and super is still called for
        // its return value.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes the activity and consumes the event; every other key goes to the
        // default handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                this.finish();
                return true;

            default:
                return super.onKeyDown(keyCode, event);
        }
    }
}
