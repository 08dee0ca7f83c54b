/*
 * Shows one admission query passed in the launching Intent as a string map under the extra
 * "INQUERY", and lets the user phone its contact number. onCreate binds the views through FindView
 * before showInqueryDetails writes the map into them. The call button reads the number from
 * mInquery and hands it to makeCall. makeCall either dials at once or asks for CALL_PHONE, and
 * onRequestPermissionsResult then retries with the number kept in CONTACT_NUMBER. The back key and
 * the toolbar's up arrow both finish the activity.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.HashMap;

import calvora.ApiGetAllAdmissionQuery;
import calvora.ApiGetAttendanceStudent;

public class AdmissionQueryDetailsActivity extends AppCompatActivity {


    //<editor-fold desc="Global Variable ">

    public ImageView ivIcon;
    public TextView tvStudentName;
    public TextView tvAdress;
    public TextView tvPrevClass;
    public TextView tvPrevSchoolName;
    public TextView tvClass;
    public TextView tvGender;
    public TextView tvCommunity;
    public TextView tvReligion;
    public TextView tvNationality;
    public TextView tvRemark;
    public TextView tvDate_added;
    public TextView tvStatus;
    TextView tvContactNo;
    TextView tvFatherName;
    TextView btnCall;

    /**
     * Set on each button click and read again after a permission grant, because the permission
     * callback carries no number of its own.
     */
    String CONTACT_NUMBER;
    /**
     * Must match the case tested in onRequestPermissionsResult, or a granted permission never
     * leads to a call.
     */
    private static final int PERMISSION_REQUEST_CODE = 101;
    /**
     * Starts empty, so with no "INQUERY" extra, get returns null and the call button shows the
     * toast instead of dialing.
     */
    HashMap<String, String> mInquery = new HashMap<>();

    //</editor-fold>

    //<editor-fold desc="Override Method">
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admission_query_details);
        // Must run after setContentView, since findViewById needs the inflated layout, and before
        // showInqueryDetails, which would otherwise write to null fields.
        FindView();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        Intent i = getIntent();
        // Without the extra, the text views keep whatever the layout holds.
        if (i.hasExtra("INQUERY")) {
            // Unchecked cast: the extra must really be a HashMap of strings, or a
            // ClassCastException is thrown here.
            mInquery = (HashMap<String, String>) i.getSerializableExtra("INQUERY");
            showInqueryDetails(mInquery);
        }
        btnCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CONTACT_NUMBER = mInquery.get(ApiGetAttendanceStudent.KEY_contact_number);
                // A null or empty number gives the toast; only a non-empty number reaches
                // makeCall.
                if (CONTACT_NUMBER != null && !CONTACT_NUMBER.isEmpty()) {
                    makeCall(CONTACT_NUMBER);
                } else
                    Toast.makeText(AdmissionQueryDetailsActivity.this, "Contact Number Not found", Toast.LENGTH_LONG).show();
            }
        });

    }

    //</editor-fold>

    //<editor-fold desc="Other Methods">
    private void showInqueryDetails(HashMap<String, String> inquery) {
        // Name and father name are joined with no space, so values "A" and "B" give "A(B)". A
        // missing key prints as "null".
        tvStudentName.setText(inquery.get(ApiGetAllAdmissionQuery.KEY_student_name)
                + "(" + inquery.get(ApiGetAllAdmissionQuery.KEY_father_name) + ")");
        tvAdress.setText(inquery.get(ApiGetAllAdmissionQuery.KEY_address));
        // Each label is joined directly to its value, so a key missing from the map shows as, for
        // example, "Religion:null".
        tvClass.setText("Seeking Admission in Class:" + inquery.get(ApiGetAllAdmissionQuery.KEY_query_class));
        tvPrevClass.setText("Previous Class:" + inquery.get(ApiGetAllAdmissionQuery.KEY_previous_class));
        tvPrevSchoolName.setText("Previous School:" + inquery.get(ApiGetAllAdmissionQuery.KEY_previous_school_name));
        tvFatherName.setText("Father Name:" + inquery.get(ApiGetAllAdmissionQuery.KEY_father_name));
        tvGender.setText("Gender:" + inquery.get(ApiGetAllAdmissionQuery.KEY_gender));
        tvCommunity.setText("Community:" + inquery.get(ApiGetAllAdmissionQuery.KEY_community));
        tvReligion.setText("Religion:" + inquery.get(ApiGetAllAdmissionQuery.KEY_religion));
        tvNationality.setText("Nationality:" + inquery.get(ApiGetAllAdmissionQuery.KEY_nationality));
        tvRemark.setText("Remark:" + inquery.get(ApiGetAllAdmissionQuery.KEY_remark));
        tvDate_added.setText("Date Added:" + inquery.get(ApiGetAllAdmissionQuery.KEY_date_added));
        tvStatus.setText("Status:" + inquery.get(ApiGetAllAdmissionQuery.KEY_status));
        // Set with no label, unlike the other lines.
        tvContactNo.setText(inquery.get(ApiGetAllAdmissionQuery.KEY_contact_number));
    }

    private void FindView() {
        tvStudentName = (TextView) findViewById(R.id.tv_student_name_admission_query_details);
        tvAdress = (TextView) findViewById(R.id.tv_student_address_admission_query_details);
        tvPrevClass = (TextView) findViewById(R.id.tv_prev_class_admission_query_details);
        tvClass = (TextView) findViewById(R.id.tv_class_admission_query_details);
        tvPrevSchoolName = (TextView) findViewById(R.id.tv_prev_school_admission_query_details);
        tvContactNo = (TextView) findViewById(R.id.tv_contact_admission_query_details);
        tvFatherName = (TextView) findViewById(R.id.tv_father_name_admission_query_details);
        btnCall = (TextView) findViewById(R.id.btn_contact_call_admission_query_details);
        tvGender = (TextView) findViewById(R.id.tv_gender_admission_query_details);
        tvCommunity = (TextView) findViewById(R.id.tv_community_admission_query_details);
        tvReligion = (TextView) findViewById(R.id.tv_religion_admission_query_details);
        tvNationality = (TextView) findViewById(R.id.tv_nationality_admission_query_details);
        tvRemark = (TextView) findViewById(R.id.tv_remark_admission_query_details);
        tvDate_added = (TextView) findViewById(R.id.tv_date_added_admission_query_details);
        tvStatus = (TextView) findViewById(R.id.tv_status_admission_query_details);
    }

    public void makeCall(String contact_number) {
        // ACTION_CALL dials without a confirm step, so it needs the CALL_PHONE permission checked
        // below.
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + contact_number));
        // Required because the intent is started from the application context, not from this
        // activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Checked on every call. When the permission is missing, nothing is dialed now; the call
        // happens later in onRequestPermissionsResult if it is granted.
        if (ActivityCompat.checkSelfPermission(this.getApplicationContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            requestForCallPermission();
        } else
            this.getApplicationContext().startActivity(intent);
    }

    public void requestForCallPermission() {
        // When no rationale is due, the request is made at once. When the system asks for a
        // rationale, a short message is shown and the request is then made again.
        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CALL_PHONE)) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, PERMISSION_REQUEST_CODE);
        } else {
            // The toast does not wait for the user; the system dialog follows at once.
            Toast.makeText(this, "Call permission is needed to call this number", Toast.LENGTH_LONG).show();
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:

                // grantResults can be empty when the request is interrupted. Only index 0 is read
                // because a single permission was requested. A denial does nothing.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    // CONTACT_NUMBER is non-empty here, because makeCall is first reached only
                    // through the check in the click handler.
                    makeCall(CONTACT_NUMBER);

                }
                break;

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {


            case android.R.id.home:

                // The activity is finished, but super is still called and its result returned.
                finish();

                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Returning true consumes the back key, so the default handling is skipped.
                finish();

                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }
    //</editor-fold>
}
