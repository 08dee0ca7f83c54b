/*
 * Shows one subject, received as the "SELECTED_SUBJECT" intent extra, together with its existing
 * parts, and lets the user add a new part name to it. onCreate binds the views, reads the subject
 * map and fills in the name and a numbered list of parts, which are parsed from a JSON string.
 * Submit validates the trimmed name, checks connectivity and then runs AddNewSubjectPart off the
 * UI thread with the school code from the session. On success the new part is appended to the
 * local list and the label is rebuilt, and FLAG_UPDATE changes how Up and Back leave the screen.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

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

import java.util.ArrayList;
import java.util.HashMap;

import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;

import org.json.JSONException;

import calvora.ApiAddNewMasterSubjectPart;
import calvora.ApiGetClassSubjects;
import calvora.ApiGetSubjectPart;

public class AddSubjectPartActivity extends AppCompatActivity {

    Functions functions;
    ConnectionDetector connectionDetector;
    CustomProgressLoader customProgressLoader;
    SessionManager sessionManager;

    /**
     * These fields are shared between the UI thread and the task. isValidData sets
     * SUBJECT_PART_NAME, setSubjectView sets SUBJECT_ID and onPreExecute sets SCHOOL_CODE, all
     * before doInBackground reads them.
     */
    String SCHOOL_CODE,SUBJECT_PART_NAME,SUBJECT_ID;

    RelativeLayout rlParent;
    Snackbar snackbar;

    EditText edtSubjectPartName;
    Button btnSubmit;
    TextView tvSubjectName,tvSubjectPart;
    HashMap<String, String>mSubject=new HashMap<>();

    /**
     * Length of the snackbar shake, in milliseconds.
     */
    private static final int DURATION = 700;
    protected long mDuration = DURATION;

    /**
     * Parts of the subject, parsed once in setSubjectView and appended to after each successful
     * add. The tvSubjectPart label is always rebuilt from this list.
     */
    ArrayList<HashMap<String,String>> mClassSubjectParts=new ArrayList<>();
    /**
     * Becomes true after the first successful add and stays true. It decides whether leaving the
     * screen also restarts SubjectMasterListActivity.
     */
    Boolean FLAG_UPDATE=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_subject_part);

        functions = new Functions(getApplicationContext());
        connectionDetector = new ConnectionDetector(getApplicationContext());
        customProgressLoader = new CustomProgressLoader(this);
        sessionManager = new SessionManager(getApplicationContext());

        FindView();

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The extra is read back as a Serializable, so it must be cast to the map type it was
        // stored as.
        mSubject= (HashMap<String, String>) getIntent().getSerializableExtra("SELECTED_SUBJECT");

        setSubjectView();

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isValidData()){
                    addNewSubjectPart();

                }
            }
        });

    }

    /**
     * Starts the request only when connected. Offline, any earlier snackbar is dismissed first so
     * only one is shown, and RETRY calls this method again so connectivity is checked anew each
     * time.
     */
    private void addNewSubjectPart() {

        if (connectionDetector.isConnectingToInternet()) {

            new AddNewSubjectPart().execute();

        } else {

            if (snackbar != null)
                snackbar.dismiss();

            snackbar = Snackbar
                    .make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addNewSubjectPart();
                }
            });


            View snackbarView = snackbar.getView();

            TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            snackbarView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));

            shakeAnimation(snackbarView);
            snackbar.show();

        }
    }

    private void shakeAnimation(View view) {

        // ObjectAnimator spreads these translationX values evenly over mDuration as keyframes, and
        // the view ends at 0.
        ObjectAnimator translation = ObjectAnimator.ofFloat(view, "translationX", 0, 0.1f, -25f, 0.26f, 25f, 0.42f,
                -25f, 0.58f, 25f, 0.74f, -25f, 0.9f, 1f, 0);
        translation.setDuration(mDuration).start();
    }

    /**
     * Has a side effect: the trimmed text is stored in SUBJECT_PART_NAME for the task to send.
     * Input made only of spaces trims to empty, so the field shows an error and no request is
     * made.
     */
    private boolean isValidData() {

        SUBJECT_PART_NAME=edtSubjectPartName.getText().toString().trim();

        if (SUBJECT_PART_NAME.isEmpty()){
            edtSubjectPartName.setError("Please enter subject part name");
            return false;
        }

        return true;
    }

    private void setSubjectView() {
        // An empty map leaves SUBJECT_ID null and the labels unset.
        if (!mSubject.isEmpty()){

            SUBJECT_ID=mSubject.get(ApiGetSubjectPart.KEY_subject_id);

            tvSubjectName.setText(mSubject.get(ApiGetSubjectPart.KEY_subject_name));

            String SUBJECT_PART=mSubject.get(ApiGetClassSubjects.KEY_subject_part);
            // The parts value is checked both for a real null and for the literal text "null"
            // before parsing. In either case the parts label keeps its layout text.
            if (SUBJECT_PART != null && !"null".equals(SUBJECT_PART)){
                try {
                    mClassSubjectParts=functions.getArrayFromString(SUBJECT_PART);
                    String SUBJECT_PART_NAMES =getSubjectPartName(mClassSubjectParts);
                    tvSubjectPart.setText(SUBJECT_PART_NAMES);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }
    /**
     * Builds a one-line numbered list, counting from 1. For example, parts "Theory" and
     * "Practical" give "  (1)Theory,  (2)Practical". An empty list gives "".
     */
    private String getSubjectPartName(ArrayList<HashMap<String, String>> mClassSubjectParts) {

        String SUBJECTS_PARTS="";
        for (int i=0;i<mClassSubjectParts.size();i++){
            if (i==0){
                SUBJECTS_PARTS="  ("+(i+1)+")"+mClassSubjectParts.get(i).get(ApiGetClassSubjects.KEY_subject_part_name);
            }else {
                SUBJECTS_PARTS=SUBJECTS_PARTS+",  ("+(i+1)+")"+mClassSubjectParts.get(i).get(ApiGetClassSubjects.KEY_subject_part_name);
            }
        }
        return SUBJECTS_PARTS;
    }

    private void FindView() {
        rlParent = findViewById(R.id.rl_parent_add_subject_part);
        btnSubmit = findViewById(R.id.btn_submit_add_subject_part);
        edtSubjectPartName=findViewById(R.id.edt_subject_part_name_add_subject_part);
        tvSubjectName=findViewById(R.id.tv_subject_name_add_subject_part);
        tvSubjectPart=findViewById(R.id.tv_subject_part_add_subject_part);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Up behaves like Back below. After a successful add, the activity finishes and starts
        // SubjectMasterListActivity with CLEAR_TOP | NEW_TASK, which clears any activities above
        // an existing instance of that screen. Otherwise it only finishes.
        if (id == android.R.id.home) {
            if (FLAG_UPDATE){
                finish();

                Intent i = new Intent(getApplicationContext(), SubjectMasterListActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
            }else {
                finish();
            }
        }
        // Up is still passed to the superclass after finishing.
        return super.onOptionsItemSelected(item);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (FLAG_UPDATE){
                    finish();

                    Intent i = new Intent(getApplicationContext(), SubjectMasterListActivity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(i);
                }else {
                    finish();
                }
                // Returning true consumes Back, so only the handling above runs.
                return true;

            default:
                return super.onKeyDown(keyCode, event);
        }
    }
    private class AddNewSubjectPart extends AsyncTask<String, String, String> {

        /**
         * Boxed, so it stays null when addMasterSubjectPart throws JSONException.
         */
        Boolean status;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The transparent window background leaves only the loader's own content visible.
            // Making it not cancelable keeps it up until onPostExecute dismisses it.
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);

            SCHOOL_CODE=sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... params) {

            ApiAddNewMasterSubjectPart newMasterSubjectPart=new ApiAddNewMasterSubjectPart(AddSubjectPartActivity.this);

            try {
                status=newMasterSubjectPart.addMasterSubjectPart(SUBJECT_ID,SUBJECT_PART_NAME,SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            customProgressLoader.dismiss();

            // The null check is needed because a JSONException leaves status null, and unboxing
            // null would throw.
            if (status != null && status){
                FLAG_UPDATE=true;
                Toast.makeText(AddSubjectPartActivity.this,"Added Successfully",Toast.LENGTH_LONG).show();
                // The new part is added to the local list rather than fetched again, so the label
                // updates without a second request. The input field keeps its text.
                HashMap<String,String>mSubjectPart=new HashMap<>();
                mSubjectPart.put(ApiGetSubjectPart.KEY_subject_part_name,SUBJECT_PART_NAME);
                mSubjectPart.put(ApiGetSubjectPart.KEY_subject_id,SUBJECT_ID);

                mClassSubjectParts.add(mSubjectPart);

                String SUBJECT_PART_NAMES =getSubjectPartName(mClassSubjectParts);
                tvSubjectPart.setText(SUBJECT_PART_NAMES);
            }
            else {
                Toast.makeText(AddSubjectPartActivity.this,"Error in adding subject part",Toast.LENGTH_LONG).show();
            }
        }
    }
}
