/*
 * Shows the exercises already set for one class attachment and lets a staff member add another.
 * The intent supplies the attachment map FILE and the class and section ids. On creation a
 * background task fetches the existing exercises and lists them numbered, or shows "No Exercise
 * Given". Submit requires non-blank text. It then uploads the text with the school code, the staff
 * id, today's date and ids taken from the map. On success it relaunches this screen with the same
 * extras, so the list is fetched again. Both network actions share one snackbar field that offers
 * a retry when offline, and a banner ad is loaded on creation.
 */
package com.belveria.apps.codegenius.pizero_eduok.lms;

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
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;

import org.json.JSONException;

import utils.AdsUtils;

import calvora.ApiGetClassAttachment;
import calvora.ApiGetClassAttachmentExercise;
import calvora.ApiUploadAttachmentExercise;

public class AttachmentExerciseAssignActivity extends AppCompatActivity {

     RelativeLayout rlParent;
    Button btnSubmit;
    EditText edtExercise;


    /**
     * Most of these fields are filled on the UI thread in a task's onPreExecute, so doInBackground
     * only reads values that were already set.
     */
    String SCHOOL_CODE, CLASS_ID, SUBJECT_ID, SECTION_ID, SESSION_ID, STAFF_ID, TAG_NO = "No";
    String EXERCISE, EXERCISE_DATE,ATTACHMENT_ID;

    CustomProgressLoader customProgressLoader;
    ConnectionDetector connectionDetector;
    Functions functions;
    SessionManager sessionManager;
    Snackbar snackbar;

    TextView tvAssignedExercise;

    /**
     * Replaced by the fetch result; if the fetch throws, it keeps its previous value, which is the
     * initial empty list on the first load.
     */
    ArrayList<HashMap<String, String>> mExerciseData = new ArrayList<>();
    /**
     * Replaced in onCreate by the FILE extra; supplies the attachment, subject and session ids for
     * both tasks.
     */
    HashMap<String,String> mFile= new HashMap<>();

    protected long mDuration = DURATION;

    private static final int DURATION = 700;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attachment_exercise_assign);

        customProgressLoader = new CustomProgressLoader(this);
        connectionDetector = new ConnectionDetector(getApplicationContext());
        functions = new Functions(getApplicationContext());
        sessionManager = new SessionManager(getApplicationContext());

        FindView();
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        Intent intent = getIntent();
        // Unchecked cast of the serialized extra; FILE must be present, since both tasks call get
        // on this map.
        mFile = (HashMap<String, String>) intent.getSerializableExtra("FILE");
        CLASS_ID = intent.getStringExtra("CLASS_ID");
        SECTION_ID = intent.getStringExtra("SECTION_ID");
        getAttachmentExercise();

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The trim is only used for the blank check. The text actually sent (read in
                // onPreExecute) keeps any leading or trailing spaces.
                if (edtExercise.getText().toString().trim().length() == 0) {
                    showAlertMsg("Exercise is Required");
                } else {
                    submitExercise();

                }
            }
        });

        //Load banner ads
        new AdsUtils().LoadBannerAds(this, 1, 1);

    }

    /**
     * mStatus starts false, so if the upload throws a JSONException the task reports "Something
     * Wrong".
     */
    private class exerciseSubmitTaskLoader extends AsyncTask<String, String, String> {
        boolean mStatus;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);

            SCHOOL_CODE = sessionManager.getSchoolCode();

            EXERCISE = edtExercise.getText().toString();
            SUBJECT_ID = mFile.get(ApiGetClassAttachment.KEY_subject_id);
            ATTACHMENT_ID = mFile.get(ApiGetClassAttachment.KEY_attachment_id);

            SESSION_ID = mFile.get(ApiGetClassAttachment.KEY_session_id);
            // STAFF_ID is set only for a logged-in staff member; otherwise it keeps its previous
            // value, which is null on the first submit.
            if (sessionManager.isStaffLoggedIn()) {
                HashMap<String, String> mDetails = new HashMap<String, String>();
                mDetails = sessionManager.getStaffDetails();
                STAFF_ID = mDetails.get(SessionManager.KEY_staff_id);

            }
            // The date is taken when the task starts, in the device's default time zone.
            EXERCISE_DATE = getCurrentDate();
        }

        @Override
        protected String doInBackground(String... strings) {

            ApiUploadAttachmentExercise apiUploadAttachmentExercise = new ApiUploadAttachmentExercise(AttachmentExerciseAssignActivity.this);
            try {
                mStatus = apiUploadAttachmentExercise.uploadAttachmentExercise(
                        STAFF_ID, ATTACHMENT_ID, EXERCISE_DATE,CLASS_ID, SECTION_ID, SUBJECT_ID,
                        EXERCISE, SESSION_ID, SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();
            if (mStatus) {
                Toast.makeText(AttachmentExerciseAssignActivity.this, "Uploaded Successfully", Toast.LENGTH_LONG).show();
                // Reopens this same screen with the same three extras, so the new instance fetches
                // the exercise list again and includes the one just added.
                Intent mIntent = new Intent(AttachmentExerciseAssignActivity.this, AttachmentExerciseAssignActivity.class);
                mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mIntent.putExtra("FILE",mFile);
                mIntent.putExtra("CLASS_ID",CLASS_ID);
                mIntent.putExtra("SECTION_ID",SECTION_ID);
                startActivity(mIntent);
            } else {
                Toast.makeText(AttachmentExerciseAssignActivity.this, "Something Wrong", Toast.LENGTH_LONG).show();
            }

        }
    }



    /**
     * Same offline pattern as getAttachmentExercise: the old snackbar is replaced, and RETRY
     * re-checks the connection before running the upload.
     */
    private void submitExercise() {
        if (connectionDetector.isConnectingToInternet()) {
            exerciseSubmitTaskLoader exerciseTaskLoader = new exerciseSubmitTaskLoader();
            exerciseTaskLoader.execute();
        } else {
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!",
                    Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    submitExercise();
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

    private void FindView() {

        rlParent = findViewById(R.id.rl_parent_home_work_assign);
        btnSubmit = findViewById(R.id.btn_submit_attachment_exercise_assign);
        edtExercise = findViewById(R.id.edt_exercise_attachment_exercise_assign);
        tvAssignedExercise = findViewById(R.id.tv_assigned_exercise_attachment_exercise_assign);

    }

    /**
     * Shows a validation message for a limited time with no action; any visible snackbar,
     * including a pending retry prompt, is dismissed first.
     */
    private void showAlertMsg(String msg) {
        if (snackbar != null) {
            snackbar.dismiss();
        }
        snackbar = Snackbar.make(rlParent, msg,
                Snackbar.LENGTH_LONG);
        View sbView = snackbar.getView();
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
        snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        shakeAnimation(sbView);
        snackbar.show();
    }

    /**
     * Builds a yyyy-MM-dd string. Calendar months are zero-based, so one is added, and month and
     * day are zero-padded when below 10. For example, month index 2 and day 7 become "03" and
     * "07".
     */
    private String getCurrentDate() {
        String sDate = null;
        Date mDate = new Date();
        Calendar mCalendar = Calendar.getInstance();
        mCalendar.setTime(mDate);
        int mYear = mCalendar.get(Calendar.YEAR);
        int mMonth = mCalendar.get(Calendar.MONTH);
        int mDay = mCalendar.get(Calendar.DAY_OF_MONTH);

        mMonth = mMonth + 1;

        String Month;
        if (mMonth > 9) {
            Month = String.valueOf(mMonth);
        } else {
            Month = "0" + mMonth;
        }

        String Day;
        if (mDay > 9) {
            Day = String.valueOf(mDay);
        } else {
            Day = "0" + mDay;
        }

        sDate = mYear + "-" + Month + "-" + Day;

        return sDate;

    }

    /**
     * Called once from onCreate; when offline, RETRY calls this method again so the connection is
     * re-checked each time.
     */
    private void getAttachmentExercise() {
        if (connectionDetector.isConnectingToInternet()) {
            AttachmentExerciseTaskLoader attachmentExerciseTaskLoader = new AttachmentExerciseTaskLoader();
            attachmentExerciseTaskLoader.execute();
        } else {
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getAttachmentExercise();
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

    private void shakeAnimation(View view) {
        ObjectAnimator translationX = ObjectAnimator.ofFloat(view,
                "translationX", 0, 0.10f, -25, 0.26f, 25, 0.42f, -25, 0.58f, 25, 0.74f, -25, 0.90f, 1.0f, 0);
        translationX.setDuration(mDuration);
        translationX.start();
    }

    /**
     * School code and attachment id are read on the UI thread before the fetch; onPostExecute then
     * fills the exercise text view.
     */
    private class AttachmentExerciseTaskLoader extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);

            SCHOOL_CODE = sessionManager.getSchoolCode();

            // Same map key as the upload uses, so the list shown and the exercise submitted refer
            // to the same attachment.
            ATTACHMENT_ID = mFile.get(ApiGetClassAttachment.KEY_attachment_id);

        }

        @Override
        protected String doInBackground(String... strings) {
            ApiGetClassAttachmentExercise apiGetClassAttachmentExercise = new ApiGetClassAttachmentExercise(AttachmentExerciseAssignActivity.this);

            try {
                mExerciseData = apiGetClassAttachmentExercise.getClassAttachmentExercise(
                        CLASS_ID,SECTION_ID,ATTACHMENT_ID, SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();
            // A null result or an empty list both fall through to the placeholder text;
            // getExercise is only reached with at least one entry.
            if (mExerciseData != null && !mExerciseData.isEmpty()) {
                tvAssignedExercise.setText(getExercise());
            } else {
                tvAssignedExercise.setText("No Exercise Given");
            }
        }

    }

    /**
     * Numbers the entries from 1 and puts each on its own line. With two exercises A and B the
     * result is "(1)A\n(2)B\n". The first pass assigns rather than appends because the string
     * starts as null, and an empty list would return null.
     */
    private String getExercise() {
        String ExerciseDetails = null;

        for (int i = 0; i < mExerciseData.size(); i++) {
            if (i == 0) {
                ExerciseDetails = "("+(i+1)+")" +mExerciseData.get(i).get(ApiGetClassAttachmentExercise.KEY_exercise) + "\n";
            } else {
                ExerciseDetails =ExerciseDetails+ "("+(i+1)+")"+mExerciseData.get(i).get(ApiGetClassAttachmentExercise.KEY_exercise) + "\n";
            }
        }
        return ExerciseDetails;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow just finishes this activity; super still handles the item
        // afterwards.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes directly and returns true, so the default back handling is skipped.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
