/*
 * Lets an admin rename one subject handed over in the "SELECTED_SUBJECT" intent extra, and lists
 * that subject's parts below the name field. onCreate builds the helpers, binds the views, reads
 * the extra, and then calls setSubjectView to fill the name field and the parts adapter. The
 * submit button runs isValidInput and then updateDetails. When the device is online, updateDetails
 * starts submitDetailsTaskLoader. That task reads the school code and typed name on the UI thread,
 * calls the update API in the background, and on success opens SubjectMasterListActivity. The
 * fields SUBJECT_ID, SUBJECT_NAME and SCHOOL_CODE carry values from the UI thread to the
 * background call.
 */
package com.belveria.apps.codegenius.pizero_eduok.admin;

import adapter_admin.RvEditSubjectPartAdapter;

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
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.cms.SubjectMasterListActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;

import org.json.JSONException;

import calvora.ApiGetClassSubjects;
import calvora.ApiGetSubjectPart;
import calvora.ApiUpdateSubjectName;

public class EditSubjectMasterListActivity extends AppCompatActivity {

    SessionManager sessionManager;
    ConnectionDetector connectionDetector;
    Functions functions;
    CustomProgressLoader customProgressLoader;

    /**
     * Starts as an empty map but is replaced in onCreate by whatever map the launching intent
     * carried.
     */
    HashMap<String, String> mSubject = new HashMap<>();

    Snackbar snackbar;
    /**
     * The shake animation runs for 700 ms; mDuration holds this value and is read by
     * shakeAnimation.
     */
    private static final int DURATION = 700;
    protected long mDuration = DURATION;

    /**
     * SUBJECT_ID is set in setSubjectView, while SCHOOL_CODE and SUBJECT_NAME are set in the
     * task's onPreExecute just before the background request reads all three.
     */
    String SCHOOL_CODE,SUBJECT_ID,SUBJECT_NAME;

    RelativeLayout rlParent;
    EditText edtSubject;
    RecyclerView rvSubjectPart;
    Button btnSubmit;

    RvEditSubjectPartAdapter rvEditSubjectPartAdapter;
    ArrayList<HashMap<String,String>> mClassSubjectParts = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_subject_master_list);

        functions = new Functions(getApplicationContext());
        connectionDetector = new ConnectionDetector(getApplicationContext());
        customProgressLoader = new CustomProgressLoader(EditSubjectMasterListActivity.this);
        sessionManager = new SessionManager(getApplicationContext());

        // Must run before setSubjectView and the click listener below, because both read the view
        // fields that FindView assigns.
        FindView();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        // Unchecked cast: the extra is expected to be a HashMap<String, String> with the subject
        // id, name and part keys used in setSubjectView.
        mSubject = (HashMap<String, String>) getIntent().getSerializableExtra("SELECTED_SUBJECT");

        setSubjectView();

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isValidInput())
                {
                    updateDetails();
                }
            }
        });

    }

    /**
     * Trims before checking, so input of only spaces (for example "   ") gives length 0, shows the
     * alert and blocks the update.
     */
    private boolean isValidInput()
    {
        if(edtSubject.getText().toString().trim().length()==0)
        {
            showAlertMsg("Subject is required !!!");
            return false;
        }
        return true;
    }

    private void showAlertMsg(String m)
    {
        // Dismisses any snackbar already on screen so that messages replace each other instead of
        // queuing.
        if (snackbar != null) {
            snackbar.dismiss();
        }
        snackbar = Snackbar.make(rlParent, m, Snackbar.LENGTH_LONG);
        View sbView = snackbar.getView();
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.teal4));
        snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        shakeAnimation(sbView);
        snackbar.show();
    }

    private void shakeAnimation(View view) {

        // Every number here is taken as a translationX keyframe in pixels, including the small
        // fractions. The 14 values are spread evenly over mDuration, giving about 54 ms per step
        // over 700 ms.
        ObjectAnimator obj = ObjectAnimator.ofFloat(view,
                "translationX", 0, 0.10f, -25, 0.26F, 25, 0.42F,
                -25, 0.58F, 25, 0.74F, -25, 0.9F,
                1f, 0);

        obj.setDuration(mDuration);
        obj.start();
    }

    private void FindView()
    {
        rlParent = (RelativeLayout) findViewById(R.id.rl_parent_edit_subject_master_list);
        edtSubject = (EditText) findViewById(R.id.edt_subject_name_edit_subject_master_list);
        rvSubjectPart = (RecyclerView) findViewById(R.id.rv_subject_part_edit_subject_master_list);
        btnSubmit = (Button) findViewById(R.id.btn_submit_edit_subject_master_list);
    }

    private void setSubjectView()
    {
        // With an empty map, SUBJECT_ID stays null and the list is built from the still-empty
        // mClassSubjectParts.
        if(!mSubject.isEmpty())
        {
            SUBJECT_ID = mSubject.get(ApiGetSubjectPart.KEY_subject_id);
            edtSubject.setText(mSubject.get(ApiGetSubjectPart.KEY_subject_name));

            String mSubjectParts = mSubject.get(ApiGetClassSubjects.KEY_subject_part);
            // The parts value can be the literal text "null". In that case, or when parsing
            // throws, mClassSubjectParts keeps its previous (initially empty) contents.
            if(!"null".equals(mSubjectParts))
            {
                try {
                    mClassSubjectParts = functions.getArrayFromString(mSubjectParts);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }

        // The adapter is created even when there are no parts, so the RecyclerView always has an
        // adapter after setSubjectView.
        rvEditSubjectPartAdapter = new RvEditSubjectPartAdapter(getApplicationContext(),mClassSubjectParts);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        rvSubjectPart.setLayoutManager(layoutManager);
        rvSubjectPart.setItemAnimator(new DefaultItemAnimator());
        // Nested scrolling is turned off so the list scrolls together with its parent layout
        // rather than on its own.
        rvSubjectPart.setNestedScrollingEnabled(false);
        rvSubjectPart.setAdapter(rvEditSubjectPartAdapter);
    }

    private void updateDetails()
    {
        // When offline, an indefinite snackbar is shown instead; its RETRY action calls
        // updateDetails again, which re-checks the connection.
        if(connectionDetector.isConnectingToInternet())
        {
            new submitDetailsTaskLoader().execute();
        }else {

            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE)
                    .setAction("RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            updateDetails();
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

    private class submitDetailsTaskLoader extends AsyncTask<String, String, String> {

        /**
         * Stays null if updateSubjectName throws, which onPostExecute treats the same as false.
         */
        Boolean mStatus;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The loader is made non-cancelable so the user can't dismiss it while the request is
            // running.
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);

            // These values are read here on the UI thread so that doInBackground doesn't touch
            // views or the session. The name is sent as typed, untrimmed.
            SCHOOL_CODE = sessionManager.getSchoolCode();
            SUBJECT_NAME = edtSubject.getText().toString();
        }

        @Override
        protected String doInBackground(String... strings) {
            ApiUpdateSubjectName apiUpdateSubjectName = new ApiUpdateSubjectName(EditSubjectMasterListActivity.this);
            try {
                mStatus = apiUpdateSubjectName.updateSubjectName(SUBJECT_ID,SUBJECT_NAME,SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            customProgressLoader.dismiss();
            // The null check guards the case where the background call threw before assigning
            // mStatus.
            if(mStatus != null && mStatus)
            {
                Toast.makeText(EditSubjectMasterListActivity.this, "Updated Successfully", Toast.LENGTH_LONG).show();
                Intent intent = new Intent(EditSubjectMasterListActivity.this, SubjectMasterListActivity.class);
                // CLEAR_TOP removes the activities stacked above an existing
                // SubjectMasterListActivity instance, this screen included.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);

            }else {
                Toast.makeText(EditSubjectMasterListActivity.this, "Error in updating", Toast.LENGTH_LONG).show();
            }

        }
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            // The Up arrow only finishes this screen; the event is still passed on to super.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back finishes the screen and returns true, so the default back handling is
                // skipped.
                finish();
                return true;

            default:
        }
        return super.onKeyDown(keyCode, event);
    }

}
