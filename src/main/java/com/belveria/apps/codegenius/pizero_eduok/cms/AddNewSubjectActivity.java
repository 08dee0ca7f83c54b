/*
 * Reads the trimmed subject name from the form and checks that it is filled and that the device is
 * online before starting AddSubjectTask. The task shows a non-cancelable progress loader and reads
 * the school code on the main thread. It then posts the name and code through
 * ApiAddNewMasterSubject off the main thread, and back on the main thread it either reopens the
 * subject list or shows a failure snackbar.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.databinding.ContentAddNewSubjectBinding;

import network.ConnectionDetector;
import network.SessionManager;

import org.json.JSONException;

import utils.AdsUtils;

import calvora.ApiAddNewMasterSubject;

/**
 * Adds a subject to the school's master list (AddNewMasterSubject.php) and goes back to the
 * refreshed SubjectMasterListActivity.
 */
public class AddNewSubjectActivity extends AppCompatActivity {
    /**
     * View binding for the form; its rlParent view anchors every snackbar on this screen.
     */
    ContentAddNewSubjectBinding binding;
    ConnectionDetector connectionDetector;
    SessionManager sessionManager;
    CustomProgressLoader customProgressLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ContentAddNewSubjectBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        connectionDetector = new ConnectionDetector(getApplicationContext());
        sessionManager = new SessionManager(getApplicationContext());
        customProgressLoader = new CustomProgressLoader(this);

        binding.btnSubmitAddNewSubject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed, so a name of only spaces counts as empty and is refused before the
                // network check.
                String subjectName = binding.etSubjectNameAddNewSubject.getText().toString().trim();
                if (subjectName.isEmpty()) {
                    Snackbar.make(binding.rlParent, "Subject Name is required", Snackbar.LENGTH_LONG).show();
                } else if (!connectionDetector.isConnectingToInternet()) {
                    Snackbar.make(binding.rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_LONG).show();
                } else {
                    // A new task is made on each click because an AsyncTask instance can run only
                    // once; the non-cancelable loader stays over the form until onPostExecute
                    // dismisses it.
                    new AddSubjectTask(subjectName).execute();
                }
            }
        });
        new AdsUtils().LoadBannerAds(this, 1, 1);
    }

    private class AddSubjectTask extends AsyncTask<String, String, Boolean> {
        String subjectName, SCHOOL_CODE;

        AddSubjectTask(String subjectName) {
            this.subjectName = subjectName;
        }

        @Override
        protected void onPreExecute() {
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            // The school code is read here on the main thread and kept in a field for
            // doInBackground to send.
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected Boolean doInBackground(String... strings) {
            try {
                return new ApiAddNewMasterSubject(AddNewSubjectActivity.this).addNewMasterSubject(subjectName, SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean added) {
            customProgressLoader.dismiss();
            if (added) {
                Toast.makeText(AddNewSubjectActivity.this, "Added Successfully", Toast.LENGTH_LONG).show();
                Intent intent = new Intent(AddNewSubjectActivity.this, SubjectMasterListActivity.class);
                // With CLEAR_TOP and the standard launch mode, any SubjectMasterListActivity
                // already in the task is finished along with the screens above it and then started
                // again, so it reloads with the new subject; finish() also closes this form.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            } else {
                Snackbar.make(binding.rlParent, "Subject not added", Snackbar.LENGTH_LONG).show();
            }
        }
    }
}
