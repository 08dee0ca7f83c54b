/*
 * Runs an exam-creation screen. On start it resolves the current session and school code, fetches
 * classes with their subjects in the background, and fills the board and medium spinners from
 * MyApplication.mBoard and mMedium. Each spinner selection filters that class list into rows,
 * which a static RvClassSubjectPartPaperAdapter shows in the RecyclerView. A date dialog writes
 * the start date into a static TextView. The create button validates the name and date, then a
 * second background task sends them with the session id, school code and the adapter's data list
 * as Gson JSON, and opens the exam list on success. Both network paths check connectivity first
 * and otherwise show an indefinite Snackbar whose RETRY reruns the same method.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import talrebex.RvClassSubjectPartPaperAdapter;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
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

import calvora.ApiCreateExam;
import calvora.ApiGetClass;
import calvora.ApiGetClassWithSubjects;
import calvora.ApiGetClassWithSubjectsPartAndPaper;
import calvora.ApiGetDashBoard;

public class ExamCreationActivity extends AppCompatActivity {
    Spinner spnBoard, spnMedium;
    /**
     * Length in milliseconds of the Snackbar shake; mDuration starts at this value and is what
     * shakeAnimation passes to the animator.
     */
    private static final int DURATION = 700;
    protected long mDuration = DURATION;
    /**
     * getClassWithSubject replaces this on every board or medium selection. Being static, it is
     * shared by all instances of this activity.
     */
    public static RvClassSubjectPartPaperAdapter rvClassSubjectPartPaperAdapter;
    RecyclerView rvClass;
    Activity mActivity;
    ConnectionDetector connectionDetector;
    CustomProgressLoader customProgressLoader;
    Snackbar snackbar;
    RelativeLayout rl_parent_exam_creation;
    /**
     * Result of the last create call: written on the background thread in doInBackground and read
     * on the UI thread in onPostExecute.
     */
    boolean status = false;
    Functions functions;
    SessionManager sessionManager;
    /**
     * Classes returned by the class-with-subjects call. The loader replaces this list rather than
     * appending to it, and getClassWithSubject filters it by board and medium.
     */
    ArrayList<HashMap<String, String>> mClassList = new ArrayList<>();
    /**
     * Marks a class that has no sections. It is compared case-insensitively, so "no" also matches.
     */
    String TAG_NO_SECTION = "No";
    Button btn_create_an_exam;
    LinearLayout ll_select_exam_start_date;
    /**
     * Static so that the static SelectDateFragment can write into it; it holds the view bound by
     * the most recent onCreate.
     */
    static TextView tv_exams_start_time;
    EditText et_exams_name_exams_creation;
    /**
     * Request values: each task's onPreExecute sets SESSION_ID and SCHOOL_CODE, isValidData sets
     * EXAMS_NAME and EXAMS_START_DATE, and CreateExamsClass sets PARTICIPATING_CLASS.
     */
    String SCHOOL_CODE, SESSION_ID, PARTICIPATING_CLASS, EXAMS_NAME, EXAMS_START_DATE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_creation);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        mActivity = this;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        connectionDetector = new ConnectionDetector(mActivity);
        customProgressLoader = new CustomProgressLoader(mActivity);
        functions = new Functions(mActivity);
        sessionManager = new SessionManager(getApplicationContext());

        // Views must be bound before the fetch below, whose offline branch anchors its Snackbar on
        // rl_parent_exam_creation, and before the listeners are attached to them.
        FindView();

        getClassAndBoardWithSubject();

        ll_select_exam_start_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectDateFragment selectDateFragment = new SelectDateFragment();
                selectDateFragment.show(ExamCreationActivity.this.getFragmentManager(), "DatePicker");
            }
        });

        // A selection in either spinner reruns getClassWithSubject, which reads the selected
        // position of both spinners.
        spnBoard.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                getClassWithSubject();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spnMedium.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                getClassWithSubject();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        btn_create_an_exam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // isValidData also stores the trimmed name and date that CreateExamsClass sends,
                // so it must run before createExam.
                if (isValidData()) {
                    createExam();
                } else {
                    Toast.makeText(mActivity, "Please fill up the fields", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Runs CreateExamsClass when a connection is reported. Offline, it dismisses any earlier
     * Snackbar so only one is on screen, then shows a new indefinite one whose RETRY calls
     * createExam again and so rechecks the connection.
     */
    private void createExam() {
        if (connectionDetector.isConnectingToInternet()) {
            rl_parent_exam_creation.setVisibility(View.VISIBLE);
            new CreateExamsClass().execute();
        } else {
            rl_parent_exam_creation.setVisibility(View.GONE);
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(rl_parent_exam_creation, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    createExam();
                }
            });
            // The Snackbar's own view is restyled: its snackbar_text view and action text turn
            // white on primary_color_shade3, and the view is shaken as it appears.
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
     * The name is checked before the date, so an empty name returns false with an error on the
     * field and never reads the date.
     */
    private boolean isValidData() {
        EXAMS_NAME = et_exams_name_exams_creation.getText().toString().trim();
        if (EXAMS_NAME.isEmpty()) {
            et_exams_name_exams_creation.setError("Required");
            return false;
        }

        EXAMS_START_DATE = tv_exams_start_time.getText().toString().trim();
        // The date field starts empty until a date is picked.
        if (EXAMS_START_DATE.isEmpty()) {
            Toast.makeText(mActivity, "Please select date", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    private void FindView() {
        rl_parent_exam_creation = (RelativeLayout) findViewById(R.id.rl_parent_exam_creation);
        rvClass = (RecyclerView) findViewById(R.id.rv_class_exams_creation);
        spnBoard = (Spinner) findViewById(R.id.spn_board_exam_creation);
        spnMedium = (Spinner) findViewById(R.id.spn_medium_exam_creation);
        btn_create_an_exam = (Button) findViewById(R.id.btn_create_an_exam);
        ll_select_exam_start_date = (LinearLayout) findViewById(R.id.ll_select_exam_start_date);
        tv_exams_start_time = (TextView) findViewById(R.id.tv_exams_start_time);
        et_exams_name_exams_creation = (EditText) findViewById(R.id.et_exams_name_exams_creation);
    }


    /**
     * Follows the same online and offline pattern as createExam but leaves the parent layout's
     * visibility unchanged; RETRY reruns this method.
     */
    private void getClassAndBoardWithSubject() {
        if (connectionDetector.isConnectingToInternet()) {
            new classGetterTaskLoader().execute();
        } else {
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(rl_parent_exam_creation, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getClassAndBoardWithSubject();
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
     * Loads the class list. onPreExecute resolves the session and school code on the UI thread,
     * doInBackground fetches, and onPostExecute fills the spinners. The task takes no parameters
     * and returns null, so results travel through the activity's fields.
     */
    private class classGetterTaskLoader extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // The loader gets a transparent window background and is made non-cancelable after it
            // is shown. It stays up until onPostExecute dismisses it.
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);

            // SESSION_ID comes from the shared dashboard session when it is loaded. Otherwise the
            // stored session string is parsed into it. get(0) is read only when it has an entry.
            if (null != MyApplication.mDashBoardCurrentSession && !MyApplication.mDashBoardCurrentSession.isEmpty()) {
                SESSION_ID = MyApplication.mDashBoardCurrentSession.get(0).get(ApiGetDashBoard.KEY_session_id);
            } else {
                String session = sessionManager.getCurrentSession();
                MyApplication.mDashBoardCurrentSession.clear();
                // If parsing fails, the list stays as cleared above, the check below is false, and
                // SESSION_ID keeps its earlier value.
                try {
                    MyApplication.mDashBoardCurrentSession = functions.getArrayFromString(session);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (!MyApplication.mDashBoardCurrentSession.isEmpty()) {
                    SESSION_ID = MyApplication.mDashBoardCurrentSession.get(0).get(ApiGetDashBoard.KEY_session_id);
                }
            }
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... params) {
            ApiGetClassWithSubjects apiGetClassWithSubjects = new ApiGetClassWithSubjects(ExamCreationActivity.this);
            mClassList.clear();
            // The shared board and medium lists are emptied before the call. initSpnBoard and
            // initSpnMedium read them afterwards, so the spinners show only entries added since
            // this clear.
            MyApplication.mBoard.clear();
            MyApplication.mMedium.clear();
            try {
                // On a JSONException mClassList stays the empty list cleared above, so
                // onPostExecute leaves the spinners untouched.
                mClassList = apiGetClassWithSubjects.getClassWithSubject(SESSION_ID, SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            customProgressLoader.dismiss();

            // The spinners are rebuilt only when classes came back; with a null or empty list the
            // old adapters stay.
            if (mClassList != null && !mClassList.isEmpty()) {
                initSpnBoard();
                initSpnMedium();
            }
        }

        /**
         * Builds parallel lists from MyApplication.mBoard: entry i of mBoardName is shown in the
         * spinner, and entry i of mBoardId is what getClassWithSubject reads when position i is
         * selected. Both are cleared first so a reload doesn't append duplicates.
         */
        private void initSpnBoard() {
            mBoardName.clear();
            mBoardId.clear();
            for (int i = 0; i < MyApplication.mBoard.size(); i++) {
                mBoardName.add(MyApplication.mBoard.get(i).get(ApiGetClass.KEY_board_name));
                mBoardId.add(MyApplication.mBoard.get(i).get(ApiGetClass.KEY_board_id));
            }
            ArrayAdapter BoardAdapter = new ArrayAdapter<>(ExamCreationActivity.this, android.R.layout.simple_spinner_item, mBoardName);
            BoardAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnBoard.setAdapter(BoardAdapter);
        }

        /**
         * Same parallel-list build as initSpnBoard, from MyApplication.mMedium into mMediumName
         * and mMediumId, for spnMedium.
         */
        private void initSpnMedium() {
            mMediumName.clear();
            mMediumId.clear();
            for (int i = 0; i < MyApplication.mMedium.size(); i++) {
                mMediumName.add(MyApplication.mMedium.get(i).get(ApiGetClass.KEY_medium_name));
                mMediumId.add(MyApplication.mMedium.get(i).get(ApiGetClass.KEY_medium_id));
            }
            ArrayAdapter MediumAdapter = new ArrayAdapter<>(ExamCreationActivity.this, android.R.layout.simple_spinner_item, mMediumName);
            MediumAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnMedium.setAdapter(MediumAdapter);
        }
    }

    /**
     * Kept index-aligned by initSpnBoard and initSpnMedium: a spinner position maps to the same
     * index in its id list.
     */
    List<String> mBoardName = new ArrayList<>(), mBoardId = new ArrayList<>(), mMediumName = new ArrayList<>(), mMediumId = new ArrayList<>();

    private void shakeAnimation(View sbView) {
        // ofFloat treats every argument after the property name as a keyframe value and spaces
        // them evenly over mDuration. The view swings out to -25 and 25 pixels, with the small
        // fractional values between the swings, and ends at 0.
        ObjectAnimator animation = ObjectAnimator.ofFloat(sbView, "translationX", 0, 0.10f, -25, 0.26f, 25, 0.42f, -25, 0.58f, 25, 0.74f, -25, 0.90f, 1, 0);
        animation.setDuration(mDuration).start();
    }

    /**
     * Rebuilds the rows for the selected board and medium. It first keeps the classes whose board
     * and medium ids match the selection, ignoring case, then expands each class into one or more
     * rows. Example: with board "2" and medium "1" selected, a matching class with section "No"
     * gives one row, and one whose section string parses to three entries gives three rows.
     */
    private void getClassWithSubject() {

        // Each id list must have an entry at its spinner's selected position; initSpnBoard and
        // initSpnMedium fill them in step with the adapters.
        String boardId = mBoardId.get(spnBoard.getSelectedItemPosition());
        String mediumId = mMediumId.get(spnMedium.getSelectedItemPosition());

        ArrayList<HashMap<String, String>> tempList = new ArrayList<HashMap<String, String>>();
        ArrayList<HashMap<String, String>> NumberOfSections = new ArrayList<HashMap<String, String>>();

        for (int i = 0; i < mClassList.size(); i++) {
            HashMap<String, String> classList = mClassList.get(i);
            if (classList.get(ApiGetClass.KEY_board_id).equalsIgnoreCase(boardId)
                    && classList.get(ApiGetClass.KEY_medium_id).equalsIgnoreCase(mediumId)) {
                tempList.add(classList);
            }
        }

        for (int i = 0; i < tempList.size(); i++) {
            HashMap<String, String> subjectsList = new HashMap<String, String>();
            HashMap<String, String> currentClassObject = tempList.get(i);
            String subjectsName = currentClassObject.get(ApiGetClassWithSubjectsPartAndPaper.KEY_section);

            // A class whose section field is "No" becomes one row, a copy of the class as listed
            // (the adapter writes into its rows). Otherwise the field is a JSON array string, and
            // each element becomes its own row.
            if (subjectsName.equalsIgnoreCase(TAG_NO_SECTION)) {
                NumberOfSections.add(new HashMap<>(currentClassObject));
            } else {
                try {
                    ArrayList<HashMap<String, String>> tempList2 = new ArrayList<HashMap<String, String>>();
                    tempList2 = functions.getArrayFromString(subjectsName);
                    for (int index = 0; index < tempList2.size(); index++) {
                        HashMap<String, String> subjectsList2 = tempList2.get(index);
                        // Copies the parent class's board id, medium id and subject into each
                        // section row, since the parsed section entries are built from the section
                        // string alone.
                        subjectsList2.put(ApiGetClassWithSubjectsPartAndPaper.KEY_board_id, currentClassObject.get(ApiGetClassWithSubjectsPartAndPaper.KEY_board_id));
                        subjectsList2.put(ApiGetClassWithSubjectsPartAndPaper.KEY_medium_id, currentClassObject.get(ApiGetClassWithSubjectsPartAndPaper.KEY_medium_id));
                        subjectsList2.put(ApiGetClassWithSubjectsPartAndPaper.KEY_subject, currentClassObject.get(ApiGetClassWithSubjectsPartAndPaper.KEY_subject));
                        NumberOfSections.add(subjectsList2);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        // A new adapter and layout manager are made on every call, and the previous adapter is
        // dropped from the RecyclerView.
        rvClassSubjectPartPaperAdapter = new RvClassSubjectPartPaperAdapter(getApplicationContext(), NumberOfSections);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        rvClass.setLayoutManager(mLayoutManager);
        rvClass.setItemAnimator(new DefaultItemAnimator());
        rvClass.setNestedScrollingEnabled(false);
        rvClass.setAdapter(rvClassSubjectPartPaperAdapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow closes this screen; the event still goes on to the superclass.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back finishes the activity directly and returns true, so the key is consumed here.
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Shows a date picker opened on today's date and writes the chosen date into
     * tv_exams_start_time. As a static nested class, it can reach the activity's view only through
     * that static field.
     */
    public static class SelectDateFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            final Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);
            return new DatePickerDialog(getActivity(), this, year, month, day);
        }

        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // DatePicker months are zero-based, so 1 is added: March arrives as 2 and is passed on
            // as 3.
            populateSetDate(year, monthOfYear + 1, dayOfMonth);
        }

        /**
         * Pads a month or day below 10 with one leading zero and writes day-month-year. Day 7 and
         * month 3, for example, give "07-03-" followed by the four-digit year.
         */
        public void populateSetDate(int year, int month, int day) {
            String monthLocal, dayLocal;
            monthLocal = String.valueOf(month);
            dayLocal = String.valueOf(day);

            if (month < 10) {
                monthLocal = "0" + month;
            }
            if (day < 10) {
                dayLocal = "0" + day;
            }
            tv_exams_start_time.setText(dayLocal + "-" + monthLocal + "-" + year);
        }
    }

    /**
     * Sends the exam. onPreExecute builds the class JSON and resolves the session and school code,
     * doInBackground posts them with the name and date that isValidData stored, and onPostExecute
     * reports the outcome.
     */
    private class CreateExamsClass extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);

            Gson gson = new Gson();
            // The participating classes come from the static mDataList of
            // RvClassSubjectPartPaperAdapter, serialized as it stands when this task starts.
            PARTICIPATING_CLASS = gson.toJson(RvClassSubjectPartPaperAdapter.mDataList);

            // Same session lookup as in classGetterTaskLoader, except that the id is read with
            // SessionManager.KEY_session_id instead of ApiGetDashBoard's key.
            if (null != MyApplication.mDashBoardCurrentSession && !MyApplication.mDashBoardCurrentSession.isEmpty()) {
                SESSION_ID = MyApplication.mDashBoardCurrentSession.get(0).get(SessionManager.KEY_session_id);
            } else {
                String session = sessionManager.getCurrentSession();
                MyApplication.mDashBoardCurrentSession.clear();
                try {
                    MyApplication.mDashBoardCurrentSession = functions.getArrayFromString(session);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (!MyApplication.mDashBoardCurrentSession.isEmpty()) {
                    SESSION_ID = MyApplication.mDashBoardCurrentSession.get(0).get(SessionManager.KEY_session_id);
                }
            }
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... params) {
            ApiCreateExam apiCreateExam = new ApiCreateExam(mActivity);
            try {
                // status is assigned when the call returns; if it throws, status is set to
                // false.
                status = apiCreateExam.createExam(SESSION_ID, EXAMS_NAME, EXAMS_START_DATE, PARTICIPATING_CLASS, SCHOOL_CODE);
            } catch (JSONException e) {
                status = false;
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            customProgressLoader.dismiss();

            // On success the name field is cleared and ExamListActivity is started with NEW_TASK
            // and CLEAR_TOP. If an ExamListActivity already exists in the task, the activities
            // above it are cleared.
            if (status) {
                Toast.makeText(mActivity, "Exam Creation Successfull!", Toast.LENGTH_SHORT).show();
                et_exams_name_exams_creation.setText("");
                Intent intent = new Intent(mActivity, ExamListActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            } else {
                // A false result from the API and a JSONException both end here, with the same
                // message.
                Toast.makeText(mActivity, "Something went wrong!", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
