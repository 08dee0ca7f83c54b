/*
 * On start it loads the school's master subject list in the background, then fills the spinner
 * with those whose id matches none of the class's current subjects, hiding the submit area when
 * none are left. Submit takes the spinner's subject id with the trimmed code and book texts and
 * sends them through ApiAddClassSubject for CLASS_ID. On success it returns to
 * SubjectSettingActivity; otherwise only the loader closes. Both server calls run behind the same
 * non-cancelable loader and need a connection when they start.
 */
package com.belveria.apps.codegenius.pizero_eduok.admin;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.databinding.ContentAddMoreSubjectBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import network.ConnectionDetector;
import network.SessionManager;

import org.json.JSONException;

import calvora.ApiAddClassSubject;
import calvora.ApiGetClassSubjects;
import calvora.ApiGetSubjectMasterList;
import utils.AdsUtils;

/**
 * Adds a master subject, with its code and book, to the class CLASS_ID (from SubjectSetting).
 * The spinner offers the master subjects the class does not have yet (BUNDLE: CLASS_SUBJECTS).
 */
public class AddMoreSubjectActivity extends AppCompatActivity {

    ContentAddMoreSubjectBinding binding;
    ConnectionDetector connectionDetector;
    CustomProgressLoader customProgressLoader;
    SessionManager sessionManager;

    /**
     * Stays empty when BUNDLE or its CLASS_SUBJECTS entry is missing, and then every master
     * subject is offered.
     */
    ArrayList<HashMap<String, String>> mClassSubjects = new ArrayList<>();
    ArrayList<HashMap<String, String>> mMasterSubjects = new ArrayList<>();
    /**
     * Kept in step with mSubjectId: both get one entry per offered subject in the same order, so a
     * spinner position indexes the id list directly.
     */
    List<String> mSubjectName = new ArrayList<>();
    List<String> mSubjectId = new ArrayList<>();
    String CLASS_ID, CLASS_NAME, SCHOOL_CODE, SUBJECT_ID, SUBJECT_CODE, BOOK_NAME;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_more_subject);
        binding = ContentAddMoreSubjectBinding.bind(findViewById(R.id.rl_parent_add_more_subject));

        connectionDetector = new ConnectionDetector(getApplicationContext());
        customProgressLoader = new CustomProgressLoader(this);
        sessionManager = new SessionManager(getApplicationContext());
        SCHOOL_CODE = sessionManager.getSchoolCode();

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Add Subject");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        new AdsUtils().LoadBannerAds(this, 1, 1);

        Intent intent = getIntent();
        CLASS_ID = intent.getStringExtra("CLASS_ID");
        CLASS_NAME = intent.getStringExtra("CLASS_NAME");
        Bundle bundle = intent.getBundleExtra("BUNDLE");
        if (bundle != null && bundle.getSerializable("CLASS_SUBJECTS") != null) {
            mClassSubjects = (ArrayList<HashMap<String, String>>) bundle.getSerializable("CLASS_SUBJECTS");
        }
        binding.tvLabelAddMoreSubject.setText("Class: " + CLASS_NAME);

        if (connectionDetector.isConnectingToInternet()) {
            new SubjectMasterTaskLoader().execute();
        } else {
            Toast.makeText(this, getResources().getString(R.string.server_conn_error), Toast.LENGTH_SHORT).show();
        }

        binding.btnSubmitSubjectAddMoreSubject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The empty check keeps the mSubjectId.get in the submit task's onPreExecute from
                // running on an empty list.
                if (mSubjectId.isEmpty()) {
                    Toast.makeText(AddMoreSubjectActivity.this, "No Subject Found", Toast.LENGTH_SHORT).show();
                } else if (connectionDetector.isConnectingToInternet()) {
                    new AddClassSubjectTaskLoader().execute();
                } else {
                    Toast.makeText(AddMoreSubjectActivity.this, getResources().getString(R.string.server_conn_error), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * The master subjects whose id is not among the class's subjects, in the spinner.
     */
    private void initSpnSubject() {
        mSubjectName.clear();
        mSubjectId.clear();
        for (HashMap<String, String> subject : mMasterSubjects) {
            boolean added = false;
            // Compared ignoring case, over the whole class list. With master ids 1, 2 and 3 and a
            // class that has 2, the spinner shows subjects 1 and 3, and position 1 selects id "3".
            for (HashMap<String, String> classSubject : mClassSubjects) {
                if (subject.get(ApiGetSubjectMasterList.KEY_subject_id).equalsIgnoreCase(classSubject.get(ApiGetClassSubjects.KEY_subject_id))) {
                    added = true;
                }
            }
            if (!added) {
                mSubjectName.add(subject.get(ApiGetSubjectMasterList.KEY_subject_name));
                mSubjectId.add(subject.get(ApiGetSubjectMasterList.KEY_subject_id));
            }
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.spinner_dropdown_item, mSubjectName);
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        binding.spnSubjectAddMoreSubject.setAdapter(adapter);
        // When every master subject is already in the class, the submit area is hidden along with
        // the empty spinner.
        binding.llSubmitSubjectAddMoreSubjects.setVisibility(mSubjectId.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private class SubjectMasterTaskLoader extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                // Assigned on the background thread and read in onPostExecute; on a JSONException
                // it keeps its earlier value, which is empty the first time.
                mMasterSubjects = new ApiGetSubjectMasterList(AddMoreSubjectActivity.this).getSubjectMasterList(SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
                // Any non-null result means failure; null means the list was loaded.
                return "error";
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();
            if (s != null) {
                Toast.makeText(AddMoreSubjectActivity.this, "Unable to load subjects", Toast.LENGTH_SHORT).show();
            }
            // Runs after a failure too, so the spinner reflects whatever master list is held, and
            // with none the submit area hides.
            initSpnSubject();
        }
    }

    private class AddClassSubjectTaskLoader extends AsyncTask<String, String, Boolean> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            // Spinner and text reads happen here on the main thread; the background call uses only
            // these fields.
            SUBJECT_ID = mSubjectId.get(binding.spnSubjectAddMoreSubject.getSelectedItemPosition());
            // Code and book name are trimmed but not required, so empty strings are sent as they
            // are.
            SUBJECT_CODE = binding.edtSubjectCodeAddMoreSubject.getText().toString().trim();
            BOOK_NAME = binding.edtBookNameAddMoreSubject.getText().toString().trim();
        }

        @Override
        protected Boolean doInBackground(String... strings) {
            try {
                // The call's result is passed through; a JSONException counts as not added.
                return new ApiAddClassSubject(AddMoreSubjectActivity.this).addSubjectClass(CLASS_ID, SUBJECT_ID, SUBJECT_CODE, BOOK_NAME, SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean added) {
            super.onPostExecute(added);
            customProgressLoader.dismiss();
            // On failure no message shows, and the chosen subject stays selected for another try.
            if (added) {
                Toast.makeText(AddMoreSubjectActivity.this, "Successfully Added", Toast.LENGTH_LONG).show();
                Intent intent = new Intent(AddMoreSubjectActivity.this, SubjectSettingActivity.class);
                // CLEAR_TOP returns to an existing SubjectSettingActivity and drops this screen
                // from above it; finish closes this screen when a fresh one is started instead.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
