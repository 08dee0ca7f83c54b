/*
 * Adds a section to one class. The class id and the sections it already has arrive in the CLASS_ID
 * and SECTION extras, and GetSectionTaskLoader fetches the full section master. setSpnSection then
 * fills the spinner with only the sections not yet on the class. Add requires a spinner selection,
 * after which AddClAssSectionTaskLoader reads the staff id, chosen section and school code on the
 * main thread and posts them through ApiAddClassSection. Success returns to ClassSettingActivity,
 * failure shows a toast, offline states show a shaking snackbar with RETRY, and Back and Up simply
 * finish.
 */
package com.belveria.apps.codegenius.pizero_eduok.admin;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.LoginActivity;
import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import network.ConnectionDetector;
import network.SessionManager;

import org.json.JSONException;

import calvora.ApiAddClassSection;
import calvora.ApiGetClass;
import calvora.ApiGetSectionMaster;

public class AddSectionActivity extends AppCompatActivity {

    RelativeLayout rlParent;
    ConnectionDetector connectionDetector;
    CustomProgressLoader customProgressLoader;
    Snackbar snackbar;
    SessionManager sessionManager;

    Spinner spnSection;
    Button btnAdd;

    /**
     * Section master list as returned by the API; setSpnSection filters this same list in place.
     */
    ArrayList<HashMap<String, String>> mSectionList = new ArrayList<>();

    /**
     * Sections already assigned to the class, taken from the SECTION extra and compared by section
     * id.
     */
    ArrayList<HashMap<String, String>> mSectionAdded = new ArrayList<>();
    /**
     * Parallel to mSectionId, so index i in both lists is spinner position i.
     */
    List<String> mSectionName = new ArrayList<>();
    List<String> mSectionId = new ArrayList<>();
    /**
     * STAFF_ID, SECTION_ID, SECTION_NAME and SCHOOL_CODE are filled in onPreExecute just before
     * each add request; CLASS_ID comes from the extra.
     */
    String STAFF_ID, SECTION_ID, SECTION_NAME, CLASS_ID, SCHOOL_CODE;


    private static final int DURATION = 700;
    protected long mDuration = DURATION;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_section);

        customProgressLoader = new CustomProgressLoader(this);
        connectionDetector = new ConnectionDetector(getApplicationContext());
        sessionManager = new SessionManager(getApplicationContext());

        //toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        findView();

        Intent intent = getIntent();
        // Unchecked cast; setSpnSection calls isEmpty on this list, so the caller must supply it,
        // even if it is empty.
        mSectionAdded = (ArrayList<HashMap<String, String>>) intent.getSerializableExtra("SECTION");
        CLASS_ID = intent.getStringExtra("CLASS_ID");

        // Loading starts at once; until it finishes the spinner has no adapter, and Add reports
        // Select Section.
        getSectionList();

        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty spinner (the class has every section, or none loaded) selects nothing
                if (spnSection.getSelectedItemPosition() < 0) {
                    Toast.makeText(AddSectionActivity.this, "Select Section", Toast.LENGTH_LONG).show();
                    return;
                }
                addClassSection();
            }
        });

    }

    private void addClassSection() {
        // Offline, the indefinite snackbar's RETRY calls addClassSection again, which re-checks
        // connectivity.
        if (connectionDetector.isConnectingToInternet()) {
            new AddClAssSectionTaskLoader().execute();
        } else {

            if (snackbar != null) {
                snackbar.dismiss();
            }

            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    addClassSection();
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

    private class AddClAssSectionTaskLoader extends AsyncTask<String, String, String> {

        /**
         * Primitive boolean defaults to false, so a JSONException in doInBackground ends in the
         * failure toast.
         */
        boolean status;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);

            // The staff id comes from the session; when no staff member is logged in, the login
            // screen is started.
            if (sessionManager.isStaffLoggedIn()) {
                HashMap<String, String> staffMap = sessionManager.getStaffDetails();
                STAFF_ID = staffMap.get(SessionManager.KEY_staff_id);

            } else {
                startActivity(new Intent(AddSectionActivity.this, LoginActivity.class));
            }
            // The spinner position indexes the parallel id and name lists. The Add button starts
            // this task only when the spinner has a selected item.
            SECTION_ID = mSectionId.get(spnSection.getSelectedItemPosition());
            SECTION_NAME = mSectionName.get(spnSection.getSelectedItemPosition());
            SCHOOL_CODE = sessionManager.getSchoolCode();

        }

        @Override
        protected String doInBackground(String... strings) {
            ApiAddClassSection addClassSection = new ApiAddClassSection(AddSectionActivity.this);

            try {
                // Blocking network call on the worker thread, sending the values gathered in
                // onPreExecute with the class id from the extra.
                status = addClassSection.addClassSection(STAFF_ID, CLASS_ID, SECTION_ID, SECTION_NAME, SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();
            if(status) {
                Toast.makeText(AddSectionActivity.this, "Successfully Added", Toast.LENGTH_LONG).show();

                // CLEAR_TOP brings back the class settings screen and closes the screens above it,
                // including this one, if it is already in the task.
                Intent intent = new Intent(AddSectionActivity.this, ClassSettingActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } else {
                Toast.makeText(AddSectionActivity.this, "Something wrong !!!", Toast.LENGTH_LONG).show();
            }
        }
    }

    private void getSectionList() {
        if (connectionDetector.isConnectingToInternet()) {
            new GetSectionTaskLoader().execute();
        } else {

            if (snackbar != null) {
                snackbar.dismiss();
            }

            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getSectionList();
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

    private class GetSectionTaskLoader extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);

        }

        @Override
        protected String doInBackground(String... strings) {

            // Cleared first, so a JSONException, which skips the assignment below, leaves an empty
            // list and onPostExecute leaves the spinner unset.
            mSectionList.clear();

            ApiGetSectionMaster sectionMaster = new ApiGetSectionMaster(AddSectionActivity.this);

            try {
                mSectionList = sectionMaster.getSectionMaster();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();

            // A null or empty result leaves the spinner without items.
            if (mSectionList != null && !mSectionList.isEmpty()) {
                setSpnSection();
            }
        }
    }

    /**
     * Same shake as elsewhere: 14 evenly spaced translationX values over 700 ms, swinging between
     * -25 and 25 px and ending at 0.
     */
    private void shakeAnimation(View sbView) {
        //Shake Animation//
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(sbView, "translationX"
                , 0, 0.1f, -25, 0.26f, 25, 0.42f, -25, 0.58f, 25, 0.74f, -25, 0.9f, 1, 0f);
        objectAnimator.setDuration(mDuration);
        objectAnimator.start();
        ////End of Shake Animation////
    }

    private void findView() {
        btnAdd = findViewById(R.id.btn_add_section_add_section);
        rlParent = findViewById(R.id.rl_parent_add_section);
        spnSection = findViewById(R.id.spn_section_add_section);
    }

    private void setSpnSection() {
        mSectionId.clear();
        mSectionName.clear();
        ArrayList<HashMap<String, String>> newList = new ArrayList<>();

        // newList is the same object as mSectionList, not a copy, so the removals below shrink
        // mSectionList itself.
        newList = mSectionList;
        // Drop the sections the class already has
        if (!mSectionAdded.isEmpty()) {
            // After a removal, i is stepped back so the element that shifted into slot i is
            // checked too, and break ends the inner scan at the first match. For example, master
            // A,B,C with B already added leaves A,C at positions 0 and 1.
            for (int i = 0; i < newList.size(); i++) {
                for (int j = 0; j < mSectionAdded.size(); j++) {

                    if (newList.get(i).get(ApiGetClass.KEY_section_id).equalsIgnoreCase(mSectionAdded.get(j).get(ApiGetClass.KEY_section_id))) {
                        newList.remove(i);
                        i--;
                        break;
                    }
                }
            }
        }

        // Names and ids are appended in the same order, so a spinner position maps to the matching
        // id in onPreExecute.
        for (int i = 0; i < newList.size(); i++) {
            mSectionName.add(newList.get(i).get(ApiGetSectionMaster.KEY_section_name));
            mSectionId.add(newList.get(i).get(ApiGetSectionMaster.KEY_section_id));
        }

        // spinner_dropdown_item is used both for the closed spinner and for the dropdown rows.
        ArrayAdapter<String> sectionAdapter = new ArrayAdapter<>(this, R.layout.spinner_dropdown_item, mSectionName);
        sectionAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spnSection.setAdapter(sectionAdapter);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up finishes, returning to whatever screen started this one, and super still runs
            // afterwards.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the screen, and returning true consumes the key so no further default
        // handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }
}
