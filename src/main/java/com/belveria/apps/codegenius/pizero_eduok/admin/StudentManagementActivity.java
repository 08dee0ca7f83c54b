/*
 * Shows student counts (active, inactive, delisted and a computed total) for one school session,
 * and opens related screens from those counts. onCreate binds the views, reads the stored current
 * session and starts a fetch. Picking another session in the session dialog replaces SESSION_ID
 * and SESSION_NAME and fetches again. Each fetch runs StudentManagementDashboardGetter, which
 * nulls the public static count fields, calls the dashboard API off the UI thread, then copies
 * whatever those fields hold into the views. With no connection, the content is hidden and a
 * snackbar with a RETRY action is shown instead.
 */
package com.belveria.apps.codegenius.pizero_eduok.admin;

import MyInterface.SessionSelector;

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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.SelectionSessionCallBack;
import com.belveria.apps.codegenius.pizero_eduok.cms.AdmissionDashBoardActivity;
import com.belveria.apps.codegenius.pizero_eduok.cms.ClassListActivity;

import java.util.ArrayList;
import java.util.HashMap;

import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;

import org.json.JSONException;

import utils.AdsUtils;

import ralrania.ApiGetCurrentSessionDetails;
import ralrania.ApiGetStudentManagementDashboard;

public class StudentManagementActivity extends AppCompatActivity {
    ConnectionDetector connectionDetector;
    CustomProgressLoader customProgressLoader;
    Functions functions;
    SessionManager sessionManager;

    TextView tvActiveStudent, tvInActiveStudent, tvDelistedStudent, tvTotalStudent, tvSessionName;
    LinearLayout llTotalStudent,llDelistedStudent,llChangeSession;
    Button btnAddNewStudent;
    /**
     * SESSION_ID and SESSION_NAME come from the stored current session or from the session dialog,
     * and are passed as extras to TotalStudentActivity. SCHOOL_CODE is re-read at the start of
     * every fetch.
     */
    String SESSION_ID, SESSION_NAME, SCHOOL_CODE;

    RelativeLayout rlParent;
    Snackbar snackbar;
    private static final int DURATION = 700;
    /**
     * Used as the shake animation length, 700 ms unless a subclass changes it.
     */
    protected long mDuration = DURATION;

    String TAG_INACTIVE = "InActive";
    String TAG_DELISTED = "Delisted";
    /**
     * Static, so these counts are shared by every instance of this class. They stay null until
     * something assigns them during the API call.
     */
    public static String strTotalActiveStudent, strTotalInActiveStudent, strTotalDelistedStudent;

    public StudentManagementActivity() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_management);
        connectionDetector = new ConnectionDetector(getApplicationContext());

        customProgressLoader = new CustomProgressLoader(this);
        functions = new Functions(getApplicationContext());
        sessionManager = new SessionManager(getApplicationContext());

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // This assumes the layout has a toolbar with that id; otherwise the action bar is null
        // here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Must run before getCurrentSession, because that method and the fetch write to
        // tvSessionName and rlParent.
        FindView();

        getCurrentSession();

        btnAddNewStudent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(StudentManagementActivity.this, AdmissionDashBoardActivity.class);
                // With CLEAR_TOP, if the target activity is already in the task, the activities
                // above it are finished instead of a second copy being stacked.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        // The session dialog calls this when a session is chosen. The new ID and name take effect
        // only for fetches and extras that happen after this point.
        SessionSelector selector = new SessionSelector() {
            @Override public void onSessionSelected(String session_id, String session_name, String session_from, String session_to) {
                SESSION_ID = session_id;
                SESSION_NAME = session_name;
                tvSessionName.setText("Session: "+session_name);
                getStudentManagementDashboard();
            }
        };

        llChangeSession.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new SelectionSessionCallBack(StudentManagementActivity.this).openSessionListDialog(selector);
            }
        });

        // The active count opens the class list and passes no session extras, unlike the other
        // three entries.
        tvActiveStudent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(StudentManagementActivity.this, ClassListActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        // Passes the session in effect at tap time. Both extras may be null if no stored session
        // was found and none was picked.
        llTotalStudent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(StudentManagementActivity.this, TotalStudentActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("SESSION_ID", SESSION_ID);
                intent.putExtra("SESSION_NAME", SESSION_NAME);
                startActivity(intent);
            }
        });

        // Builds the same intent and extras as the total entry.
        llDelistedStudent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(StudentManagementActivity.this, TotalStudentActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("SESSION_ID", SESSION_ID);
                intent.putExtra("SESSION_NAME", SESSION_NAME);
                startActivity(intent);
            }
        });

        // Builds the same intent and extras as the total entry.
        tvInActiveStudent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(StudentManagementActivity.this, TotalStudentActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("SESSION_ID", SESSION_ID);
                intent.putExtra("SESSION_NAME", SESSION_NAME);
                startActivity(intent);
            }
        });

        new AdsUtils().LoadBannerAds(this, 1, 1);

    }



    /**
     * The stored session is a JSON string that functions turns into a list of maps; only the first
     * entry's name and ID are used. If nothing is stored, no fetch starts and the counts keep
     * their layout defaults.
     */
    private void getCurrentSession() {
        String dashboardData;
        dashboardData = sessionManager.getCurrentSession();
        if( (dashboardData != null) && !(dashboardData.isEmpty()) ) {

            ArrayList<HashMap<String, String>> list = new ArrayList<>();
            try {
                list = functions.getArrayFromString(dashboardData);

                SESSION_NAME = list.get(0).get(ApiGetCurrentSessionDetails.KEY_session_name);
                tvSessionName.setText("Session: "+SESSION_NAME);
                SESSION_ID = list.get(0).get(ApiGetCurrentSessionDetails.KEY_session_id);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            // This runs even after a parse error, so the fetch can go out with SESSION_ID still
            // unset.
            getStudentManagementDashboard();
        }
    }

    /**
     * onPreExecute and onPostExecute run on the UI thread, and doInBackground runs on a worker
     * thread. The fields written in onPreExecute are therefore set before the background call
     * reads them.
     */
    private class StudentManagementDashboardGetter extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // The transparent window background leaves only the loader's own content visible.
            // Making it non-cancelable stops the user from closing it while the request is in
            // flight.
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);

            SCHOOL_CODE = sessionManager.getSchoolCode();

            // Clearing the counts stops values from an earlier session showing if this call does
            // not set them again.
            strTotalActiveStudent = null;
            strTotalInActiveStudent = null;
            strTotalDelistedStudent = null;

        }

        @Override
        protected String doInBackground(String... arg0) {
            // JSONException is only logged; onPostExecute still runs and shows whatever the static
            // count fields hold. onPreExecute reset them to null, so a count the call did not set
            // shows blank.
            ApiGetStudentManagementDashboard apiGetStudentManagementDashboard= new ApiGetStudentManagementDashboard(StudentManagementActivity.this);
            try {
                apiGetStudentManagementDashboard.getGetDashboard(SESSION_ID, SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The result is not used, so onPostExecute always receives null.
            return null;
        }
        @Override
        protected void onPostExecute(String file_url) {
            super.onPostExecute(file_url);
            // The loader is dismissed before the views are filled, so it closes even if setting
            // the text fails later.
            customProgressLoader.dismiss();

            tvActiveStudent.setText(strTotalActiveStudent);
            tvInActiveStudent.setText(strTotalInActiveStudent);

            // The total shown is active plus inactive only, so delisted students are not counted:
            // "12" and "3" display 15. If either count is not a decimal integer string, the total
            // is left blank.
            try {
                int totalStudent=Integer.valueOf(strTotalActiveStudent)+Integer.valueOf(strTotalInActiveStudent);
                tvTotalStudent.setText(String.valueOf(totalStudent));
            } catch (NumberFormatException e) {
                tvTotalStudent.setText("");
            }
            // The delisted count is shown as received and is not part of the total above.
            tvDelistedStudent.setText(strTotalDelistedStudent);
        }

    }

    /**
     * Connectivity is checked again on every call, including each RETRY tap. The content view is
     * shown or hidden to match the result.
     */
    private void getStudentManagementDashboard() {
        if (connectionDetector.isConnectingToInternet()) {
            rlParent.setVisibility(View.VISIBLE);
            new StudentManagementDashboardGetter().execute();
        } else {
            rlParent.setVisibility(View.GONE);
            // Snackbar
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            // RETRY re-enters this method, which either starts the fetch or builds a fresh
            // snackbar.
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getStudentManagementDashboard();
                }
            });

            // Changing message text color
            View sbView = snackbar.getView();
            // snackbar_text is the Material Snackbar's message TextView, looked up here to
            // recolour it.
            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));

            shakeAnimation(sbView);
            snackbar.show();
        }
    }

    private void shakeAnimation(View sbView) {
        // ofFloat spaces these 14 values evenly over the duration, about 54 ms apart at 700 ms.
        // The view therefore jumps between offsets near zero and ±25 pixels, ending at 0.
        ObjectAnimator mAnimator = ObjectAnimator.ofFloat(sbView, "translationX",
                0, 0.1f, -25, 0.26f, +25, 0.42f, -25, 0.58f, +25, 0.74f, -25, 0.9f, 1f, 0);
        mAnimator.setDuration(mDuration);
        mAnimator.start();
    }

    /**
     * Every id must exist in activity_student_management. Otherwise the field stays null and the
     * first use of it throws.
     */
    private void FindView() {
        rlParent = (RelativeLayout) findViewById(R.id.rl_parent_student_management);
        btnAddNewStudent = (Button) findViewById(R.id.btn_add_new_student_student_managemnet);
        tvTotalStudent = (TextView) findViewById(R.id.tv_total_student_student_mamangement);
        tvActiveStudent = (TextView) findViewById(R.id.tv_active_student_student_management);
        tvInActiveStudent = (TextView) findViewById(R.id.tv_inactive_student_student_management);
        tvDelistedStudent = (TextView) findViewById(R.id.tv_delisted_student_student_management);
        llTotalStudent = (LinearLayout) findViewById(R.id.ll_total_student_student_management);
        llDelistedStudent = (LinearLayout) findViewById(R.id.ll_delisted_student);
        llChangeSession = (LinearLayout) findViewById(R.id.ll_change_session);
        tvSessionName = (TextView) findViewById(R.id.tv_session_name);

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this screen, and the item is still passed to super, whose
        // return value is used.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes this activity directly, and returning true marks the key event as handled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Static, so this list belongs to the class rather than an instance and outlives this activity
     * being finished.
     */
    public static ArrayList<HashMap<String, String>> mStaffList = new ArrayList<>();


}
