/*
 * Collects the details of a new exam paper for one class, section and subject, checks them, and
 * sends them to the server in a background task. onCreate reads the identifiers and a list of
 * subject parts from the launching intent, fills the title and the name field, and binds the parts
 * to a RecyclerView adapter. Validation and submission both read that adapter's static mDataList.
 * The two switches show or hide the max-mark and max-grade fields and redraw the list. Pressing
 * Done runs isValidInput, then submitNewPaper checks the connection and starts
 * paperSubmissionTaskLoader, which reads the form on the UI thread, calls the API off it, and on
 * success opens the paper settings screen.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import talrebex.RvSubjectPartSelectionForNewPaperAdapter;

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
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Switch;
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
import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.HashMap;

import network.ConnectionDetector;
import network.SessionManager;

import org.json.JSONException;

import calvora.ApiAddNewExamPaper;

public class ExamPaperCreationActivity extends AppCompatActivity {
    Button btnDone;
    EditText edtPaperName;
    /**
     * These fields are static, so they hold the views of the most recently created instance, as
     * assigned in FindView.
     */
    public static EditText edtMaxMark, edtMaxGrade;
    public static Switch switchGradeSystem, switchMarkSystem;
    RecyclerView RvSubjectPart;
    TextView tvTitleCreatePaper;
    SessionManager sessionManager;
    ConnectionDetector connectionDetector;
    CustomProgressLoader customProgressLoader;
    RelativeLayout rlParent;
    Snackbar snackbar;

    /**
     * Length in milliseconds of every shake played by shakeAnimation.
     */
    protected long mDuration = DURATION;
    private static final int DURATION = 700;

    /**
     * The ids come from the intent in onCreate. The paper fields are filled in onPreExecute and
     * read in doInBackground.
     */
    String CLASS_ID, SECTION_ID, SUBJECT_ID, EXAM_ID, SESSION_ID, SCHOOL_CODE,
            EXAM_PAPER_NAME, IS_MARK_SYSTEM, IS_GRADE_SYSTEM, MAX_MARK, MAX_GRADE, STR_SUBJECT_PART;

    /**
     * Replaced in onCreate by the list passed in the intent. Its emptiness decides whether
     * isValidInput checks the subject parts at all.
     */
    ArrayList<HashMap<String, String>> mClassSubjectParts = new ArrayList<>();

    RvSubjectPartSelectionForNewPaperAdapter rvSubjectPartSelectionForNewPaperAdapter;


    /**
     * Received as strings and handed back unchanged as strings when the paper is added.
     */
    int SELECTED_POSITION_CLASS = 0;
    int SELECTED_POSITION_SUBJECT = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_paper_creation);
        sessionManager = new SessionManager(getApplicationContext());
        customProgressLoader = new CustomProgressLoader(ExamPaperCreationActivity.this);
        connectionDetector = new ConnectionDetector(getApplicationContext());
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        FindView();

        Intent receiver = getIntent();
        // The list is passed as a serializable extra, so the cast to the generic type is
        // unchecked.
        mClassSubjectParts = (ArrayList<HashMap<String, String>>) receiver.getSerializableExtra("SUBJECT_PART");
        String CLASS_NAME = receiver.getStringExtra("CLASS_NAME");
        CLASS_ID = receiver.getStringExtra("CLASS_ID");
        String SECTION_NAME = receiver.getStringExtra("SECTION_NAME");
        SECTION_ID = receiver.getStringExtra("SECTION_ID");
        String SUBJECT_NAME = receiver.getStringExtra("SUBJECT_NAME");
        SUBJECT_ID = receiver.getStringExtra("SUBJECT_ID");
        EXAM_ID = receiver.getStringExtra("EXAM_ID");
        SESSION_ID = receiver.getStringExtra("SESSION_ID");
        // Integer.parseInt throws NumberFormatException if either position extra is absent or not
        // a decimal integer.
        SELECTED_POSITION_CLASS = Integer.parseInt(receiver.getStringExtra("SELECTED_POSITION_CLASS"));
        SELECTED_POSITION_SUBJECT = Integer.parseInt(receiver.getStringExtra("SELECTED_POSITION_SUBJECT"));

        tvTitleCreatePaper.setText("New Paper:" + "(" + CLASS_NAME + ":" + SECTION_NAME + "/" + SUBJECT_NAME + ")");
        // The paper name defaults to the subject name, and the user may edit it before submitting.
        edtPaperName.setText(SUBJECT_NAME);

        //set-data object to the recyclerview ...
        RvSubjectPart.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        RvSubjectPart.setNestedScrollingEnabled(false);
        RvSubjectPart.setItemAnimator(new DefaultItemAnimator());
        rvSubjectPartSelectionForNewPaperAdapter = new RvSubjectPartSelectionForNewPaperAdapter(getApplicationContext(), mClassSubjectParts);
        RvSubjectPart.setAdapter(rvSubjectPartSelectionForNewPaperAdapter);


        //Click-Listeners ...
        if (switchMarkSystem.isChecked()) {
            edtMaxMark.setVisibility(View.VISIBLE);
        } else {
            edtMaxMark.setVisibility(View.GONE);
        }
        if (switchGradeSystem.isChecked()) {
            edtMaxGrade.setVisibility(View.VISIBLE);
        } else {
            edtMaxGrade.setVisibility(View.GONE);
        }

        switchGradeSystem.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    edtMaxGrade.setVisibility(View.VISIBLE);
                } else {
                    edtMaxGrade.setVisibility(View.GONE);
                }
                // Rebinds every row of the subject-part list after the switch flips.
                rvSubjectPartSelectionForNewPaperAdapter.notifyDataSetChanged();
            }
        });

        switchMarkSystem.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    edtMaxMark.setVisibility(View.VISIBLE);

                } else {
                    edtMaxMark.setVisibility(View.GONE);
                }
                rvSubjectPartSelectionForNewPaperAdapter.notifyDataSetChanged();
            }
        });
        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isValidInput()) {
                    submitNewPaper();
                }
            }
        });

    }

    /**
     * Starts the upload only when connected. Otherwise it shows an indefinite snackbar whose RETRY
     * runs this method again without validating a second time.
     */
    private void submitNewPaper() {
        if (connectionDetector.isConnectingToInternet()) {
            new paperSubmissionTaskLoader().execute();
        } else {
            // Dismisses any earlier snackbar so that only one is on screen.
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar
                    .make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE)
                    .setAction("RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            submitNewPaper();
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
     * Checks run in order and stop at the first failure, which shows its message and returns
     * false. If the part list is empty, only the paper name and the max fields of the enabled
     * switches are required. For example, with the mark switch on and a max mark of "  ", the
     * trimmed length is 0 and "Max Mark is required" is shown.
     */
    private boolean isValidInput() {
        if (edtPaperName.getText().toString().trim().length() == 0) {
            showAlertMsg("Paper Name is required !!!");
            return false;
        } else if (switchMarkSystem.isChecked() && edtMaxMark.getText().toString().trim().length() == 0) {
            showAlertMsg("Max Mark is required !!!");
            return false;
        } else if (switchGradeSystem.isChecked() && edtMaxGrade.getText().toString().trim().length() == 0) {
            showAlertMsg("Max Grade is required !!!");
            return false;
        } else if (!mClassSubjectParts.isEmpty() && !isAnySubjectSelected()) {
            showAlertMsg("Select Atleast one subject !!!");
            return false;
        } else if (!mClassSubjectParts.isEmpty() && isAnySubjectSelected()) {
            // Every checked row needs at least one marking system, and each system it enables
            // needs a non-blank maximum. For example, a row with isChecked "true", isMarkSystem
            // "true" and MaxMark "" fails with "Max Mark is required". Boolean.valueOf treats a
            // missing or non-"true" flag as false.
            for (int i = 0; i < RvSubjectPartSelectionForNewPaperAdapter.mDataList.size(); i++) {
                if (Boolean.valueOf(RvSubjectPartSelectionForNewPaperAdapter.mDataList.get(i).get("isChecked"))) {
                    if (!Boolean.valueOf(RvSubjectPartSelectionForNewPaperAdapter.mDataList.get(i).get("isMarkSystem")) && !Boolean.valueOf(RvSubjectPartSelectionForNewPaperAdapter.mDataList.get(i).get("isGradeSystem"))) {
                        showAlertMsg("Select atleast one marking system  !!!");
                        return false;
                    } else if (Boolean.valueOf(RvSubjectPartSelectionForNewPaperAdapter.mDataList.get(i).get("isMarkSystem")) && RvSubjectPartSelectionForNewPaperAdapter.mDataList.get(i).get("MaxMark").trim().length() == 0) {
                        showAlertMsg("Max Mark is required !!!");
                        return false;
                    } else if (Boolean.valueOf(RvSubjectPartSelectionForNewPaperAdapter.mDataList.get(i).get("isGradeSystem")) && RvSubjectPartSelectionForNewPaperAdapter.mDataList.get(i).get("MaxGrade").trim().length() == 0) {
                        showAlertMsg("Max Grade is required !!!");
                        return false;
                    }
                }
            }
            return true;
        }
        return true;
    }

    /**
     * Returns true at the first row whose isChecked parses as true. It returns false for an empty
     * list.
     */
    private boolean isAnySubjectSelected() {
        for (int i = 0; i < RvSubjectPartSelectionForNewPaperAdapter.mDataList.size(); i++) {
            if (Boolean.valueOf(RvSubjectPartSelectionForNewPaperAdapter.mDataList.get(i).get("isChecked"))) {
                return true;
            }
        }
        return false;
    }


    /**
     * Shows a long red snackbar with the message and shakes it. Any snackbar already showing is
     * dismissed first.
     */
    private void showAlertMsg(String msg) {
        if (snackbar != null) {
            snackbar.dismiss();
        }
        snackbar = Snackbar.make(rlParent, msg, Snackbar.LENGTH_LONG);
        View snackbarView = snackbar.getView();
        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        snackbarView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.red4));
        snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        shakeAnimation(snackbarView);
        snackbar.show();
    }

    /**
     * ObjectAnimator spreads the fourteen values evenly over mDuration. The view swings between
     * -25 and 25 pixels along x, with near-zero values between the swings, and ends at 0.
     */
    private void shakeAnimation(View view) {
        ObjectAnimator.ofFloat(view, "translationX", 0F, 0.1F, -25F, 0.26F, 25F, 0.42F, -25F, 0.58F, 25F, 0.74F, -25F, 0.90F, 1, 0F)
                .setDuration(mDuration).start();
    }

    /**
     * Uploads the paper. status is written in doInBackground and read in onPostExecute. It stays
     * false if the call throws JSONException, so that case is reported as an error.
     */
    private class paperSubmissionTaskLoader extends AsyncTask<String, String, String> {
        boolean status;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // A transparent window background leaves only the loader's content visible. Making it
            // non-cancelable keeps it on screen until onPostExecute dismisses it.
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            //get selected data from bottom ....
            EXAM_PAPER_NAME = edtPaperName.getText().toString();
            if (switchMarkSystem.isChecked()) {
                IS_MARK_SYSTEM = "1";
            } else {
                IS_MARK_SYSTEM = "0";
            }
            if (switchGradeSystem.isChecked()) {
                IS_GRADE_SYSTEM = "1";
            } else {
                IS_GRADE_SYSTEM = "0";
            }
            MAX_MARK = edtMaxMark.getText().toString();
            MAX_GRADE = edtMaxGrade.getText().toString();

            Gson gson = new Gson();
            // The whole mDataList is serialised to JSON, including unchecked rows and their flags.
            STR_SUBJECT_PART = gson.toJson(RvSubjectPartSelectionForNewPaperAdapter.mDataList);
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... strings) {
            ApiAddNewExamPaper apiAddNewExamPaper = new ApiAddNewExamPaper(ExamPaperCreationActivity.this);
            try {
                status = apiAddNewExamPaper.addNewExamPaper(EXAM_ID, CLASS_ID, SECTION_ID, SUBJECT_ID, EXAM_PAPER_NAME, IS_MARK_SYSTEM, IS_GRADE_SYSTEM,
                        MAX_MARK, MAX_GRADE, STR_SUBJECT_PART, SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The return value is unused, because the outcome is carried in status.
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();
            if (status) {
                Toast.makeText(ExamPaperCreationActivity.this, "Added Successfully", Toast.LENGTH_LONG).show();
                // CLEAR_TOP removes the activities above an existing settings screen, including
                // this one, if that screen is already in the task.
                Intent intent = new Intent(ExamPaperCreationActivity.this, ExamPaperSettingsActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("exam_id", EXAM_ID);
                intent.putExtra("session_id", SESSION_ID);
                intent.putExtra("SELECTED_POSITION_CLASS", String.valueOf(SELECTED_POSITION_CLASS));
                intent.putExtra("SELECTED_POSITION_SUBJECT", String.valueOf(SELECTED_POSITION_SUBJECT));

                startActivity(intent);
            } else {
                // Covers both a false result from the API and a JSONException.
                Toast.makeText(ExamPaperCreationActivity.this, "Error !!!", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Must run after setContentView and before onCreate touches any of these views.
     */
    private void FindView() {
        rlParent = findViewById(R.id.rl_parent_exam_paper_creation);
        btnDone = findViewById(R.id.btn_done_bottomsheet_create_new_paper);
        edtPaperName = findViewById(R.id.edt_paper_name_bottomsheet_create_new_paper);
        edtMaxMark = findViewById(R.id.edt_max_mark_create_new_paper);
        edtMaxGrade = findViewById(R.id.edt_max_grade_create_new_paper);
        switchGradeSystem = findViewById(R.id.switchButton_grade_system_bottomsheet_create_new_paper);
        switchMarkSystem = findViewById(R.id.switchButton_mark_system_bottomsheet_create_new_paper);
        RvSubjectPart = findViewById(R.id.rv_subject_part_bottomsheet_create_new_paper);
        tvTitleCreatePaper = findViewById(R.id.tv_title_create_new_paper);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes this screen, and the item is still passed to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen directly and returns true to consume the key. Other keys go to
        // the default handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
