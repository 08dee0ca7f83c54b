/*
 * Pre-fills the contact form from the intent, lets the user edit it, and sends the edits with a
 * background task. The relation list from resources feeds both relation spinners and also turns
 * stored relation text back into a spinner position. On submit, the UI thread checks that the
 * first number is present and that the device is online. UpdateContactTask then reads the views in
 * onPreExecute and posts them in doInBackground. In onPostExecute it either reopens the student
 * details screen or shows an error.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.databinding.ContentUpdateStudentContactBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import network.ConnectionDetector;
import network.SessionManager;

import org.json.JSONException;

import utils.AdsUtils;

import calvora.ApiSearchStudentDetails;
import calvora.ApiUpdateStudentContactDetails;

/**
 * Edits a student's two contact persons (name, relation, number) and e-mail, as StudentDetails
 * hands them in (BUNDLE/STUDENT_CONTACT, ENROLLMENT_NO, EMAIL, SESSION_ID), with
 * updateStudentContactDetails.php, then shows the student of that session again.
 */
public class UpdateStudentContactActivity extends AppCompatActivity {
    ContentUpdateStudentContactBinding binding;
    ConnectionDetector connectionDetector;
    SessionManager sessionManager;
    CustomProgressLoader customProgressLoader;
    String ENROLLMENT_NO, SESSION_ID;
    /**
     * Shared by both spinners and by showContact, so spinner positions are indexes into this list.
     */
    List<String> mRelations;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ContentUpdateStudentContactBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        connectionDetector = new ConnectionDetector(getApplicationContext());
        sessionManager = new SessionManager(getApplicationContext());
        customProgressLoader = new CustomProgressLoader(this);

        mRelations = Arrays.asList(getResources().getStringArray(R.array.relationship));
        for (Spinner spinner : new Spinner[]{binding.spnCp1UpdateStudentContact, binding.spnCp2UpdateStudentContact}) {
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.spinner_dropdown_item, mRelations);
            adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
            spinner.setAdapter(adapter);
        }

        Intent intent = getIntent();
        ENROLLMENT_NO = intent.getStringExtra("ENROLLMENT_NO");
        SESSION_ID = intent.getStringExtra("SESSION_ID");
        binding.edtEmailUpdateStudentContact.setText(intent.getStringExtra("EMAIL"));
        // The contact list arrives inside a nested bundle; with no bundle or no list, nothing is
        // pre-filled. The first entry fills contact person 1 and the second fills contact person
        // 2; any further entries are ignored.
        Bundle bundle = intent.getBundleExtra("BUNDLE");
        ArrayList<HashMap<String, String>> mContactList = bundle == null ? null
                : (ArrayList<HashMap<String, String>>) bundle.getSerializable("STUDENT_CONTACT");
        if (mContactList != null && mContactList.size() > 0) {
            showContact(mContactList.get(0), binding.edtCp1NameUpdateStudentContact, binding.edtCurContact1UpdateStudentContact, binding.spnCp1UpdateStudentContact);
        }
        if (mContactList != null && mContactList.size() > 1) {
            showContact(mContactList.get(1), binding.edtCp2NameUpdateStudentContact, binding.edtCurContact2UpdateStudentContact, binding.spnCp2UpdateStudentContact);
        }

        binding.btnSubmitUpdateContactDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only contact person 1's number is required. The names, the second number and the
                // email may be left empty.
                if (binding.edtCurContact1UpdateStudentContact.getText().toString().trim().isEmpty()) {
                    showAlertMsg("Enter Contact Number");
                } else if (!connectionDetector.isConnectingToInternet()) {
                    showAlertMsg("Internet Connection Problem !!!");
                } else {
                    new UpdateContactTask().execute();
                }
            }
        });
        new AdsUtils().LoadBannerAds(this, 1, 1);
    }

    private void showContact(HashMap<String, String> contact, EditText edtName, EditText edtNumber, Spinner spnRelation) {
        edtName.setText(contact.get(ApiSearchStudentDetails.KEY_contact_person_name));
        edtNumber.setText(contact.get(ApiSearchStudentDetails.KEY_contact_number));
        // Matches the stored relation text exactly against the resource list. With no match,
        // indexOf gives -1 and the spinner keeps its current selection.
        int relation = mRelations.indexOf(contact.get(ApiSearchStudentDetails.KEY_contact_person_relation));
        if (relation >= 0) {
            spnRelation.setSelection(relation);
        }
    }

    private void showAlertMsg(String msg) {
        Snackbar.make(binding.rlParentUpdateStudentContact, msg, Snackbar.LENGTH_LONG).show();
    }

    private class UpdateContactTask extends AsyncTask<String, String, Boolean> {
        /**
         * Copied from the views in onPreExecute, which runs on the UI thread, so doInBackground
         * works on plain strings and never touches a view.
         */
        String contact1, contact2, name1, name2, relation1, relation2, email, SCHOOL_CODE;

        @Override
        protected void onPreExecute() {
            // The transparent window background leaves only the loader's own content visible.
            // Because the loader is not cancelable, the user cannot dismiss it and act while the
            // request runs.
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            contact1 = binding.edtCurContact1UpdateStudentContact.getText().toString().trim();
            contact2 = binding.edtCurContact2UpdateStudentContact.getText().toString().trim();
            name1 = binding.edtCp1NameUpdateStudentContact.getText().toString().trim();
            name2 = binding.edtCp2NameUpdateStudentContact.getText().toString().trim();
            relation1 = String.valueOf(binding.spnCp1UpdateStudentContact.getSelectedItem());
            relation2 = String.valueOf(binding.spnCp2UpdateStudentContact.getSelectedItem());
            email = binding.edtEmailUpdateStudentContact.getText().toString().trim();
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected Boolean doInBackground(String... strings) {
            try {
                // Returns the API's result for the update. A JSON parse error is reported as
                // false, the same as a refused update.
                return new ApiUpdateStudentContactDetails(UpdateStudentContactActivity.this).update(ENROLLMENT_NO, contact1, contact2,
                        name1, name2, relation1, relation2, email, SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean updated) {
            // Dismissed first, so the loader closes on both success and failure.
            customProgressLoader.dismiss();
            if (updated) {
                Toast.makeText(UpdateStudentContactActivity.this, "Successfully Updated", Toast.LENGTH_LONG).show();
                Intent intent = new Intent(UpdateStudentContactActivity.this, StudentDetailsActivity.class);
                // CLEAR_TOP closes the screens above an existing StudentDetailsActivity in the
                // task, this one included. The enrollment number and session are passed so that
                // screen shows the same student for the same session again.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("ENROLLMENT_NO", ENROLLMENT_NO);
                intent.putExtra("SESSION_ID", SESSION_ID);
                startActivity(intent);
            } else {
                showAlertMsg("Error in Updating");
            }
        }
    }
}
