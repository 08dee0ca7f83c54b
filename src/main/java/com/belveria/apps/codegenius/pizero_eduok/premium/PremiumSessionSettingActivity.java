/*
 * Lets a user set up a school session: onCreate starts three background fetches that fill the
 * board and medium spinners and a class grid, and proposes April-to-March session dates that two
 * date pickers can change. On submit, isValidData checks each required choice and field in a fixed
 * order and shows the first problem in a shaking snackbar. Only after that does
 * SubmitSessionBoardMediumTaskLoader copy the form into the upper-case String fields on the UI
 * thread, send them in the background, and open the success screen with the returned staff id.
 * Each network step checks connectivity first and, when offline, puts a RETRY prompt into the
 * single shared snackbar field. The shared myCalendar and the START_YEAR/END_YEAR pair link both
 * date pickers to the session name text.
 */
package com.belveria.apps.codegenius.pizero_eduok.premium;

import adapter_admin.RvSelectClass_ForSessionDataAdapter;

import android.animation.ObjectAnimator;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import network.ConnectionDetector;
import network.SessionManager;

import org.json.JSONException;

import ralrania.ApiAddNewSession;
import ralrania.ApiGetBoardMaster;
import ralrania.ApiGetClassMaster;
import ralrania.ApiGetMediumMaster;

public class PremiumSessionSettingActivity extends AppCompatActivity
{
    TextView tvSessionEndDate, tvSessionStartDate, tvSessionName;
    ImageView ivCalEndSession, ivCalStartSession;
    Spinner spnBoard, spnMedium;
    Button btnSubmit;
    EditText edtStudentIdPrefix, edtStudentIdStartFrom, edtStudentIdStartDigit, edtAdmissionNoStartFrom,
             edtStaffIdPrefix, edtStaffIdStartFrom, edtStaffIdStartDigit;
    RecyclerView rvClass;
    RvSelectClass_ForSessionDataAdapter rvSelectClass_forSessionDataAdapter;
    SessionManager sessionManager;
    CustomProgressLoader customProgressLoader;
    ConnectionDetector connectionDetector;
    /**
     * Every message path dismisses the snackbar held here before it makes a new one, so at most
     * one of this screen's snackbars is on view. A later validation message also replaces an
     * offline RETRY prompt.
     */
    Snackbar snackbar;
    RelativeLayout rlParent;
    /**
     * Shake length in milliseconds, passed to ObjectAnimator.setDuration through mDuration.
     */
    private static final int DURATION = 700;
    protected long mDuration = DURATION;


    /**
     * Written in the submit task's onPreExecute on the UI thread and read in its doInBackground,
     * so the background thread gets plain strings and never reads the views.
     */
    String SESSION_NAME, START_DATE, END_DATE, BOARD, MEDIUM, SCHOOL_CODE, STUDENT_ID_PREFIX, 
            STUDENT_ID_START_FROM, STUDENT_ID_START_DIGIT, STAFF_ID_PREFIX, STAFF_ID_START_FROM, 
            STAFF_ID_START_DIGIT, ADMISSION_NO, STR_CLASS;

    /**
     * The master lists are replaced wholesale by whatever each API call returns. Their
     * onPostExecute methods check for null and empty before using them.
     */
    ArrayList<HashMap<String, String>> mBoardMasterList = new ArrayList<>();
    ArrayList<HashMap<String, String>> mMediumMasterList = new ArrayList<>();
    ArrayList<HashMap<String, String>> mClassMasterList = new ArrayList<>();

    /**
     * Both date listeners write to this one calendar, and all four picker triggers read it. Each
     * picker therefore opens on the date last chosen in either picker, or on today before any
     * choice.
     */
    Calendar myCalendar = Calendar.getInstance();

    /**
     * Set first by setDefaultSessionDate, then by whichever date listener runs. setDate joins them
     * into the session name, for example 2024 and 2025 give "2024-2025".
     */
    int START_YEAR, END_YEAR;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premium_session_setting);
        customProgressLoader = new CustomProgressLoader(this);
        connectionDetector = new ConnectionDetector(getApplicationContext());
        sessionManager = new SessionManager(getApplicationContext());
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Must run before the fetches and setDefaultSessionDate, because both write into the views
        // this binds.
        FindView();
        // execute() on a default AsyncTask uses a shared serial executor, so the board, medium and
        // class requests run one after another in this order. When offline, each of the three
        // calls replaces the snackbar in turn, so the class prompt is the one left showing, and
        // its RETRY covers the other two lists.
        getBoardMaster();
        getMediumMaster();
        getClassMaster();

        // Fills the date and name views and seeds START_YEAR and END_YEAR before any picker can
        // change them.
        setDefaultSessionDate();

        tvSessionStartDate.setOnClickListener(new View.OnClickListener() 
        {
            @Override
            public void onClick(View view) 
            {
                // The text view and the calendar icon both open the same start-date picker with
                // the same listener, so either trigger has the same effect.
                DatePickerDialog datePickerDialog= new DatePickerDialog(PremiumSessionSettingActivity.this,
                        session_start_date,
                        myCalendar.get(Calendar.YEAR),
                        myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
            }
        });
        ivCalStartSession.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                DatePickerDialog datePickerDialog= new DatePickerDialog(PremiumSessionSettingActivity.this,
                        session_start_date,
                        myCalendar.get(Calendar.YEAR),
                        myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH));

                datePickerDialog.show();
            }
        });
        tvSessionEndDate.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The end-date triggers mirror the start-date ones but report to session_end_date,
                // which updates END_YEAR instead of START_YEAR.
                DatePickerDialog datePickerDialog= new DatePickerDialog(PremiumSessionSettingActivity.this,
                        session_end_date,
                        myCalendar.get(Calendar.YEAR),
                        myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH));

                datePickerDialog.show();
            }
        });
        ivCalEndSession.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                DatePickerDialog datePickerDialog= new DatePickerDialog(PremiumSessionSettingActivity.this,
                        session_end_date,
                        myCalendar.get(Calendar.YEAR),
                        myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Nothing is sent unless every check passes. The first failing check has already
                // shown its own message.
                if (isValidData())
                {
                    SubmitSessionBoardMedium();
                }
            }
        });
    }

    private void getClassMaster()
    {
        if (connectionDetector.isConnectingToInternet())
        {
            // The task shows the progress loader and binds the grid only if the fetched list is
            // non-empty.
            new ClassMasterTaskLoader().execute();
        }
        else
        {
            if (snackbar != null)
                snackbar.dismiss();
            // Only one snackbar is kept in the field, and the old one is dismissed first so
            // messages do not stack. LENGTH_INDEFINITE keeps this one up until RETRY is pressed.
            // RETRY first reloads a board or medium list that has not loaded yet, then calls this
            // method again, which checks the connection once more and shows a new snackbar if
            // still offline.
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() 
            {
                @Override
                public void onClick(View v) 
                {
                    if (spnBoard.getAdapter() == null)
                        getBoardMaster();
                    if (spnMedium.getAdapter() == null)
                        getMediumMaster();
                    getClassMaster();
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
     * Runs only after isValidData has passed. The RETRY below calls this method again, which
     * checks connectivity again but does not repeat validation.
     */
    private void SubmitSessionBoardMedium()
    {
        if (connectionDetector.isConnectingToInternet())
        {
            new SubmitSessionBoardMediumTaskLoader().execute();
        }
        else
        {
            if (snackbar != null)
                snackbar.dismiss();
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    SubmitSessionBoardMedium();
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


    private boolean isValidData()
    {
        // Index 0 is the "Select Board" placeholder added by initSpnBoard. A spinner with no
        // adapter reports AdapterView.INVALID_POSITION (-1), so <= 0 rejects both the placeholder
        // and a board list that never loaded.
        if (spnBoard.getSelectedItemPosition() <= 0)
        {
            showAlertMsg("Select Board");
            return false;
        }
        else if (spnMedium.getSelectedItemPosition() <= 0)
        {
            showAlertMsg("Select Medium");
            return false;
        }
        else if (edtStudentIdPrefix.getText().toString().trim().length() == 0)
        {
            showAlertMsg("Student Prefix Required");
            return false;
        }
        else  if (edtStudentIdStartFrom.getText().toString().trim().length() == 0)
        {
            showAlertMsg("Student Id Start from Required");
            return false;
        }
        else  if (edtStudentIdStartDigit.getText().toString().trim().length() == 0)
        {
            showAlertMsg("Student Id Start Digit Required");
            return false;
        }
        else  if (edtStaffIdPrefix.getText().toString().trim().length() == 0)
        {
            showAlertMsg("Staff Prefix Required");
            return false;
        }
        else  if (edtStaffIdStartFrom.getText().toString().trim().length() == 0)
        {
            showAlertMsg("Staff Id Start from Required");
            return false;
        }
        else  if (edtStaffIdStartDigit.getText().toString().trim().length() == 0)
        {
            showAlertMsg("Staff Id Start Digit Required");
            return false;
        }
        else  if (edtAdmissionNoStartFrom.getText().toString().trim().length() == 0)
        {
            showAlertMsg("Admission Number is Required");
            return false;
        }
        else  if (!isAnyClassSelected())
        {
            showAlertMsg("Select Class");
            return false;
        }
        return true;
    }

    private boolean isAnyClassSelected()
    {
        // Reads the static list held by the adapter class, not mClassMasterList, so it sees the
        // selection state that the grid's adapter keeps.
        for (int i=0; i < RvSelectClass_ForSessionDataAdapter.mDataList.size(); i++)
        {
            // Boolean.valueOf(String) is true only for "true", ignoring case. A missing key or any
            // other text counts as not selected.
            if (Boolean.valueOf(RvSelectClass_ForSessionDataAdapter.mDataList.get(i).get("selected")))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Same look and shake as the offline prompts, but with LENGTH_LONG and no action, so it
     * disappears by itself.
     */
    private void showAlertMsg(String msg)
    {
        if (snackbar != null)
            snackbar.dismiss();
        snackbar = Snackbar.make(rlParent, msg, Snackbar.LENGTH_LONG);

        View sbView = snackbar.getView();
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
        snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        shakeAnimation(sbView);
        snackbar.show();
    }

    /**
     * Loads the class master list off the UI thread and shows it as a five-column selectable grid.
     */
    private class ClassMasterTaskLoader extends AsyncTask<String, String, String>
    {
        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
            // ColorDrawable(0) is a fully transparent colour, so only the loader's own content is
            // drawn over the screen.
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            customProgressLoader.show();
            // Not cancelable, so the back key cannot close the loader while the request runs.
            customProgressLoader.setCancelable(false);
        }

        @Override
        protected String doInBackground(String... strings)
        {
            // Empties the current list before the call. If getClassMaster throws JSONException,
            // the field stays empty and onPostExecute leaves the grid without an adapter.
            mClassMasterList.clear();
            ApiGetClassMaster apiGetClassMaster = new ApiGetClassMaster(PremiumSessionSettingActivity.this);
            try
            {
                // Runs on the background thread. The field is then read in onPostExecute on the UI
                // thread.
                mClassMasterList = apiGetClassMaster.getClassMaster();
            } catch (JSONException e)
            {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s)
        {
            super.onPostExecute(s);
            // This loader object is shared by all four tasks in this class, so each one that
            // finishes dismisses it.
            customProgressLoader.dismiss();

            if (mClassMasterList != null && !mClassMasterList.isEmpty())
            {
                // Layout manager, animator and adapter are set only when data arrived, and only
                // then does the grid show anything.
                rvClass.setLayoutManager(new GridLayoutManager(getApplicationContext(), 5));
                rvClass.setNestedScrollingEnabled(false);
                rvClass.setItemAnimator(new DefaultItemAnimator());
                rvSelectClass_forSessionDataAdapter = new RvSelectClass_ForSessionDataAdapter(getApplicationContext(), mClassMasterList);
                rvClass.setAdapter(rvSelectClass_forSessionDataAdapter);
            }
        }
    }

    private void setDefaultSessionDate()
    {
        // Year and month come from two separate Calendar instances. Calendar.MONTH is zero-based,
        // so sample + 1 is the month number from 1 to 12.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        int sample = Calendar.getInstance().get(Calendar.MONTH);
        Log.d("month>>>>>>", ""+sample);
        // The session runs from April 1st to March 31st of the following year
        if ((sample+1) < 4)
        {
            // Example: in February 2025 sample is 1, so 1 + 1 = 2 < 4, giving 2024-04-01 to
            // 2025-03-31 and the name "2024-2025". In April 2025 sample is 3, so 3 + 1 = 4 is not
            // below 4, and the else branch gives 2025-04-01 to 2026-03-31.
            String sessionStartDate = (year - 1) + "-04-01";
            String sessionEndDate = year + "-03-31";
            tvSessionEndDate.setText(sessionEndDate);
            tvSessionStartDate.setText(sessionStartDate);
            tvSessionName.setText((year -1) + "-" + year);
            START_YEAR = year - 1;
            END_YEAR = year;
        }
        else
        {
            String sessionStartDate = year + "-04-01";
            String sessionEndDate = (year + 1) + "-03-31";
            tvSessionEndDate.setText(sessionEndDate);
            tvSessionStartDate.setText(sessionStartDate);
            tvSessionName.setText(year + "-" + (year + 1));
            START_YEAR = year;
            END_YEAR = year + 1;
        }
    }

    /**
     * Gathers the form on the UI thread, sends it in the background, then opens the success screen
     * or shows an error toast.
     */
    private class SubmitSessionBoardMediumTaskLoader extends AsyncTask<String, String, String>
    {
        /**
         * Holds the API's return value. It stays null if addNewSession throws, and onPostExecute
         * treats null and empty alike as failure.
         */
        String responce_staff_id;
        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);

            //get selected value
            SESSION_NAME = tvSessionName.getText().toString();
            START_DATE = tvSessionStartDate.getText().toString();
            END_DATE = tvSessionEndDate.getText().toString();
            // Sends the spinner's shown text, which is the board name taken from the master list,
            // not a position or id. Validation has already ruled out the placeholder.
            BOARD = spnBoard.getSelectedItem().toString();
            MEDIUM = spnMedium.getSelectedItem().toString();
            // The school code comes from SessionManager, not from a field on this screen.
            SCHOOL_CODE = sessionManager.getSchoolCode();
            STUDENT_ID_PREFIX = edtStudentIdPrefix.getText().toString();
            STUDENT_ID_START_FROM = edtStudentIdStartFrom.getText().toString();
            STUDENT_ID_START_DIGIT = edtStudentIdStartDigit.getText().toString();
            STAFF_ID_PREFIX = edtStaffIdPrefix.getText().toString();
            STAFF_ID_START_FROM = edtStaffIdStartFrom.getText().toString();
            STAFF_ID_START_DIGIT = edtStaffIdStartDigit.getText().toString();
            ADMISSION_NO = edtAdmissionNoStartFrom.getText().toString();

            Gson gson = new Gson();
            // Serialises the whole adapter list, selected and unselected entries alike, as one
            // JSON array of objects, one per map.
            STR_CLASS = gson.toJson(RvSelectClass_ForSessionDataAdapter.mDataList);
        }

        @Override
        protected String doInBackground(String... strings)
        {
            ApiAddNewSession apiAddNewSession = new ApiAddNewSession(PremiumSessionSettingActivity.this);
            try
            {
                // Runs on the background thread and uses only the strings captured in
                // onPreExecute.
                responce_staff_id = apiAddNewSession.addNewSession(SESSION_NAME, START_DATE, END_DATE, BOARD, MEDIUM, STUDENT_ID_PREFIX, STUDENT_ID_START_FROM,
                        STUDENT_ID_START_DIGIT, STAFF_ID_PREFIX, STAFF_ID_START_FROM, STAFF_ID_START_DIGIT, ADMISSION_NO, STR_CLASS, SCHOOL_CODE);
            } catch (JSONException e)
            {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s)
        {
            super.onPostExecute(s);
            customProgressLoader.dismiss();

            if (responce_staff_id != null && !responce_staff_id.isEmpty())
            {
                //toast successfully submitted
                Toast.makeText(PremiumSessionSettingActivity.this, "Seccessfully Submitted", Toast.LENGTH_SHORT).show();
                Intent next_intent = new Intent(PremiumSessionSettingActivity.this, PremiumSchoolRegistrationSuccessActivity.class);
                // The success screen receives the returned id under the "STAFF_ID" extra.
                next_intent.putExtra("STAFF_ID", responce_staff_id);
                // CLEAR_TOP with NEW_TASK clears activities above the target if it is already in
                // the task. NO_HISTORY keeps the success screen out of the back stack once the
                // user leaves it.
                next_intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                next_intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(next_intent);
            }
            else
            {
                //error in submission
                Toast.makeText(PremiumSessionSettingActivity.this, "Error in  Submission", Toast.LENGTH_SHORT).show();
            }


        }
    }

    /**
     * DatePicker months are zero-based like Calendar.MONTH, so monthOfYear goes straight into
     * myCalendar. Only START_YEAR changes here, so picking 2023-06-15 while END_YEAR is 2025 gives
     * the name "2023-2025".
     */
    final DatePickerDialog.OnDateSetListener session_start_date = new DatePickerDialog.OnDateSetListener()
    {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
        {

            START_YEAR = year;
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            Date new_date = myCalendar.getTime();
            setDate(new_date,tvSessionStartDate);
        }
    };

    final DatePickerDialog.OnDateSetListener session_end_date = new DatePickerDialog.OnDateSetListener()
    {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
        {
            // Mirrors the start listener but updates END_YEAR and the end-date text. START_YEAR
            // keeps its last value.
            END_YEAR = year;
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            Date new_date = myCalendar.getTime();
            setDate(new_date,tvSessionEndDate);
        }
    };

    /**
     * Builds yyyy-MM-dd by hand. The day comes from a "dd" format, the month from the zero-based
     * Date.getMonth() plus one, and the year from a Calendar. Example: 5 March 2025 gives d = 5
     * and getMonth() = 2, so ++m = 3, the month becomes "03" and the day "05", and the text is
     * "2025-03-05".
     */
    private void setDate(Date new_date, TextView textView)
    {
        String date = new SimpleDateFormat("dd").format(new_date);
        int d = Integer.valueOf(date);

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new_date);

        int m = new_date.getMonth();

        int y = calendar.get(Calendar.YEAR);
        // Pre-increment turns the zero-based month into 1 to 12 before the two-digit check. From
        // here on, the variable date holds the month, not the day.
        if (++m > 9)
            date = String.valueOf(m);
        else
            date = "0" + m;

        String finaldate;
        if (d > 9)
            finaldate = String.valueOf(d);
        else
            finaldate = "0" + d;

        textView.setText(y + "-" + date + "-" + finaldate);
        // The name is rebuilt from the two year fields, not from the date text, so it follows
        // whichever years the listeners last stored.
        tvSessionName.setText(START_YEAR + "-" + END_YEAR);
    }

    /**
     * Binds every view this screen uses. It must run before any method that touches them, which is
     * why onCreate calls it first.
     */
    private void FindView()
    {
        rlParent = (RelativeLayout) findViewById(R.id.rl_parent_session_setting);
        tvSessionEndDate = (TextView) findViewById(R.id.tv_end_session_session_setting);
        tvSessionStartDate = (TextView) findViewById(R.id.tv_start_session_session_setting);
        tvSessionName = (TextView) findViewById(R.id.tv_sessionname_session_setting);
        ivCalEndSession = (ImageView) findViewById(R.id.iv_end_session_cal_session_setting);
        ivCalStartSession = (ImageView) findViewById(R.id.iv_start_session_cal_session_setting);
        spnBoard = (Spinner) findViewById(R.id.spn_board_sesion_setting);
        spnMedium = (Spinner) findViewById(R.id.spn_medium_session_setting);
        btnSubmit = (Button) findViewById(R.id.btn_submit_and_next_session_setting);
        edtStudentIdPrefix = (EditText) findViewById(R.id.edt_student_id_prefix_session_setting);
        edtStudentIdStartFrom = (EditText) findViewById(R.id.edt_student_id_startfrom_session_setting);
        edtStudentIdStartDigit = (EditText) findViewById(R.id.edt_student_id_startdigit_session_setting);
        edtStaffIdPrefix = (EditText) findViewById(R.id.edt_staff_id_prefix_session_setting);
        edtStaffIdStartFrom = (EditText) findViewById(R.id.edt_staff_id_startfrom_session_setting);
        edtStaffIdStartDigit = (EditText) findViewById(R.id.edt_staff_id_startdigit_session_setting);
        edtAdmissionNoStartFrom = (EditText) findViewById(R.id.edt_admission_no_session_setting);
        rvClass = (RecyclerView) findViewById(R.id.rv_class_rvitem_session_settings);
    }

    /**
     * Loads the board master list in the background and fills the board spinner.
     */
    private class BoardMasterTaskLoader extends AsyncTask<String, String, String>
    {
        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
        }

        @Override
        protected String doInBackground(String... strings)
        {
            ApiGetBoardMaster apiGetBoardMaster = new ApiGetBoardMaster(PremiumSessionSettingActivity.this);
            // Cleared before the call, so after a JSONException the list is empty and the spinner
            // keeps no adapter. The class RETRY uses that null adapter to decide to fetch boards
            // again.
            mBoardMasterList.clear();
            try
            {
                mBoardMasterList = apiGetBoardMaster.getBoardMaster();
            } catch (JSONException e)
            {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s)
        {
            super.onPostExecute(s);
            customProgressLoader.dismiss();
            if (mBoardMasterList != null && !mBoardMasterList.isEmpty())
            {
                // Sets the adapter only for a non-empty list. An empty or null result leaves the
                // spinner without one, and isValidData then reports "Select Board".
                initSpnBoard();
            }
        }
    }

    /**
     * Same flow as BoardMasterTaskLoader, but for the medium list and spinner.
     */
    private class MediumMasterTaskLoader extends AsyncTask<String, String, String>
    {
        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
        }

        @Override
        protected String doInBackground(String... strings)
        {
            ApiGetMediumMaster apiGetMediumMaster = new ApiGetMediumMaster(PremiumSessionSettingActivity.this);
            // As with boards, a failed parse leaves the list empty and the spinner without an
            // adapter, so the class RETRY fetches it again.
            mMediumMasterList.clear();
            try {
                mMediumMasterList = apiGetMediumMaster.getMediumMaster();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s)
        {
            super.onPostExecute(s);
            customProgressLoader.dismiss();

            if (mMediumMasterList != null && !mMediumMasterList.isEmpty())
            {
                initSpnMedium();
            }
        }
    }

    /**
     * This RETRY fetches only boards. Because onCreate calls the class fetch last, its prompt
     * usually replaces this one when the device starts offline.
     */
    private void getBoardMaster()
    {
        if (connectionDetector.isConnectingToInternet())
        {
            new BoardMasterTaskLoader().execute();
        }
        else
        {
            if (snackbar != null)
                snackbar.dismiss();
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() 
            {
                @Override
                public void onClick(View v) 
                {
                    getBoardMaster();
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
     * Offline handling mirrors getBoardMaster, and its RETRY fetches only mediums.
     */
    private void getMediumMaster()
    {
        if (connectionDetector.isConnectingToInternet())
        {
            new MediumMasterTaskLoader().execute();
        }
        else
        {
            if (snackbar != null)
                snackbar.dismiss();
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    getMediumMaster();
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

    private void shakeAnimation(View sbView)
    {
        // ofFloat takes each number as a translationX value in pixels, reached at evenly spaced
        // points over mDuration. The view swings between -25 and 25 px and ends at 0, back in its
        // resting place.
        ObjectAnimator.ofFloat(sbView, "translationX", 0, 0.1f ,-25, 0.26f, 25, 0.42f, -25, 0.58f, 25, 0.74f, -25, 0.9f, 1, 0)
                .setDuration(mDuration)
                .start();
    }

    private void initSpnBoard()
    {
        // The placeholder sits at index 0, so spinner position p maps to mBoardMasterList index p
        // - 1. For example, position 1 is the first board.
        List<String> list = new ArrayList<String>();
        list.add("Select Board");
        for (int i = 0; i < mBoardMasterList.size(); i++)
        {
            list.add(mBoardMasterList.get(i).get(ApiGetBoardMaster.KEY_board_name));
        }
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnBoard.setAdapter(dataAdapter);
    }

    private void initSpnMedium()
    {
        // Same layout as the board list: the placeholder is at position 0, so position p is
        // mMediumMasterList index p - 1.
        List<String> list = new ArrayList<String>();
        list.add("Select Medium");
        for (int i = 0; i < mMediumMasterList.size(); i++)
        {
            list.add(mMediumMasterList.get(i).get(ApiGetMediumMaster.KEY_medium_name));
        }
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnMedium.setAdapter(dataAdapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();

        // The home arrow enabled in onCreate closes this screen. The event still goes to super
        // afterwards.
        if (id == android.R.id.home)
        {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Back closes this screen and returns true, so the key is consumed here and super never
        // sees it.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            finish();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
