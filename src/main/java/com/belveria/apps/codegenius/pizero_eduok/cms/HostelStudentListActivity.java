/*
 * Lists the hostel students of one academic session and opens a student's details when a row is
 * tapped. onCreate takes the session from intent extras when SESSION_ID is present, or else from
 * the current session saved by SessionManager, and either path ends in getHostelStudent. That
 * method checks connectivity and then runs GetterHostelStudentClass. Its background step replaces
 * mStudentList with the API result, and its post step binds that list to the RecyclerView and puts
 * the count in the title. The row click handler reads mStudentList by adapter position, so it
 * relies on the adapter having been built from that same list.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import talrebex.RvHostelStudentListAdapter;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.SessionSelection;

import java.util.ArrayList;
import java.util.HashMap;

import listener.RecycleViewTouchListener;

import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;

import org.json.JSONException;

import ralrania.ApiGetCurrentSessionDetails;

import calvora.ApiGetHostelStudents;

public class HostelStudentListActivity extends AppCompatActivity {

    CustomProgressLoader customProgressLoader;
    ConnectionDetector connectionDetector;
    SessionManager sessionManager;
    String SCHOOL_CODE, SESSION_ID, SESSION_NAME;
    Activity mActivity;
    /**
     * Rows returned by the hostel API, one map per student. Every fetch rebuilds it, and the row
     * click handler reads it by position.
     */
    ArrayList<HashMap<String, String>> mStudentList = new ArrayList<HashMap<String, String>>();
    RvHostelStudentListAdapter mStudentListAdapter;
    RelativeLayout rlParent;
    RecyclerView rvHostelStudent;
    Button btnAddNewHostelStudent;
    Snackbar snackbar;
    Functions functions;

    LinearLayout llChangeSession;
    TextView tvSessionName;
    TextView tvSelectClass;

    /**
     * Class and section filter. Both load paths reset it to the all-classes default (CLASS_ID
     * "All", empty SECTION_ID, SECTION_NAME "All") before a fetch starts.
     */
    String CLASS_ID;
    String SECTION_ID;
    String SECTION_NAME;
    String SESSION_START_DATE;

    /**
     * Length of the snackbar shake in milliseconds. mDuration starts from this value, and
     * shakeAnimation reads mDuration.
     */
    private static final int DURATION = 700;
    protected long mDuration = DURATION;

    String CLASS_NAME = "All Class";
    String TAG_ALL_CLASS ="All Class";
    /**
     * Service code forwarded to the student picker when a hostel student is added.
     */
    String SERVICE_ID = "SRV002";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hostel_student_list);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        notificationbarcolor();

        mActivity = HostelStudentListActivity.this;
        connectionDetector = new ConnectionDetector(mActivity);
        customProgressLoader = new CustomProgressLoader(mActivity);
        sessionManager = new SessionManager(getApplicationContext());
        functions = new Functions(getApplicationContext());

        Findview();
        // Extras take priority over the saved session. Each extra is read without a check, so a
        // missing SESSION_NAME or SESSION_STATUS shows up as "null" in the session label.
        Intent intent = getIntent();
        if (intent.hasExtra("SESSION_ID")) {
            SESSION_ID = intent.getStringExtra("SESSION_ID");
            SESSION_NAME = intent.getStringExtra("SESSION_NAME");
            String SESSION_STATUS = intent.getStringExtra("SESSION_STATUS");
            SESSION_START_DATE = intent.getStringExtra("SESSION_START_DATE");

            tvSessionName.setText("Session:" + SESSION_NAME +"(" + SESSION_STATUS +")");
            CLASS_NAME = "All Class";
            CLASS_ID = "All";
            SECTION_ID = "";
            SECTION_NAME = "All";
            tvSelectClass.setText("All Class");
            getHostelStudent();
        } else {
            getCurrentSession();
        }

        llChangeSession.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Choosing a session is left to the SessionSelection dialog. This listener starts
                // no reload of its own.
                new SessionSelection(HostelStudentListActivity.this).openSessionListDialog();
            }
        });

        btnAddNewHostelStudent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker receives the string "cms.AddHostelStudentActivity" as ACTIVITY and
                // the service code as SERVICE_ID. It is started with startActivity, so no result
                // comes back to this screen.
                Intent intent = new Intent(HostelStudentListActivity.this, SelectSingleServiceStudentActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("ACTIVITY", "cms.AddHostelStudentActivity");
                intent.putExtra("SERVICE_ID", SERVICE_ID);
                startActivity(intent);
            }
        });

        rvHostelStudent.addOnItemTouchListener(new RecycleViewTouchListener(mActivity, rvHostelStudent, new RecycleViewTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // The position indexes mStudentList directly, which matches the rows only because
                // onPostExecute built the adapter from that list. The row's HashMap is passed as a
                // Serializable extra, together with the session start date.
                Intent i = new Intent(HostelStudentListActivity.this, HostelStudentDetailsActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.putExtra("SELECTED_STUDENT", mStudentList.get(position));
                i.putExtra("SESSION_START_DATE", SESSION_START_DATE);
                startActivity(i);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
    }

    /**
     * Falls back to the session saved by SessionManager and uses the first entry of the parsed
     * array. If the saved string is null or empty, or parsing throws a JSONException, no fetch
     * starts and the session label keeps its layout text.
     */
    private void getCurrentSession() {
        // The class filter is reset first, so it holds the default even when no saved session is
        // found.
        CLASS_NAME = "All Class";
        CLASS_ID = "All";
        SECTION_ID = "";
        SECTION_NAME = "All";
        tvSelectClass.setText("All Class");
        String currentSessionresponse = sessionManager.getCurrentSession();
        if (currentSessionresponse != null && !currentSessionresponse.isEmpty()) {
            ArrayList<HashMap<String, String>> sessionslist = new ArrayList<HashMap<String, String>>();
            try {
                sessionslist = functions.getArrayFromString(currentSessionresponse);
                SESSION_NAME = sessionslist.get(0).get(ApiGetCurrentSessionDetails.KEY_session_name);
                String SESSION_STATUS = sessionslist.get(0).get(ApiGetCurrentSessionDetails.KEY_status);
                tvSessionName.setText("Session: " + SESSION_NAME +"(" + SESSION_STATUS +")");
                SESSION_ID = sessionslist.get(0).get(ApiGetCurrentSessionDetails.KEY_session_id);
                SESSION_START_DATE = sessionslist.get(0).get(ApiGetCurrentSessionDetails.KEY_start_date);
                getHostelStudent();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Starts a fetch only when online. When offline, it hides the content and shows an indefinite
     * snackbar whose RETRY action calls this method again, so each retry checks the connection
     * anew.
     */
    private void getHostelStudent() {
        //Check Internet Connection
        if (connectionDetector.isConnectingToInternet()) {
            rlParent.setVisibility(View.VISIBLE);
            new GetterHostelStudentClass().execute();
        } else {
            rlParent.setVisibility(View.GONE);
            // Any earlier snackbar is dismissed first, so repeated retries do not stack snackbars.
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getHostelStudent();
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

    // for snackbar shake horizontally
    private void shakeAnimation(View sbView) {
        // The floats are translationX values that are visited in order at evenly spaced times
        // across mDuration. The bar therefore jumps between about -25 and 25 pixels and settles
        // back at 0.
        ObjectAnimator translationX = ObjectAnimator.ofFloat(
                sbView,
                "translationX",
                0, 0.1f, -25, 0.26f, 25, 0.42f, -25, 0.58f, 25, 0.74f, -25, 0.9f, 1, 0
        );
        translationX.setDuration(mDuration);
        translationX.start();
    }

    //Find all UI views
    private void Findview() {

        //Relative Layout
        rlParent = (RelativeLayout) findViewById(R.id.rlParent);

        //Recyclerview
        rvHostelStudent = (RecyclerView) findViewById(R.id.rv_hostel_std_list);

        //Button
        btnAddNewHostelStudent = (Button) findViewById(R.id.btn_add_new_hostel_student);

        //LinearLayout
        llChangeSession = (LinearLayout) findViewById(R.id.ll_change_session);

        //TextView
        tvSessionName = (TextView) findViewById(R.id.tv_session_name);
        tvSelectClass = (TextView) findViewById(R.id.tv_select_class);

    }

    /**
     * setStatusBarColor is only available from Lollipop onward. The window also needs
     * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS before it will paint the status bar with that color.
     */
    private void notificationbarcolor() {
        // Notification bar color
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(this.getResources().getColor(R.color.primary_color_shade6));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar up arrow closes the screen, and the event still goes on to the superclass.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes this screen directly and returns true, so the default back handling does not
        // also run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Loads the hostel students for SESSION_ID off the main thread. It reads SESSION_ID from the
     * activity, so one of the two load paths must set it before execute is called.
     */
    private class GetterHostelStudentClass extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Showing progress dialog
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            // The loader is non-cancelable, so the user cannot dismiss it while the request runs.
            // Only onPostExecute dismisses it.
            customProgressLoader.setCancelable(false);
            // SCHOOL_CODE is read here on the main thread, before doInBackground passes it to the
            // API.
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... strings) {
            ApiGetHostelStudents apiGetHostelStudents = new ApiGetHostelStudents(mActivity);
            // The list is cleared before the request. On a JSONException the cleared list is kept,
            // so the title then reports zero students.
            mStudentList.clear();
            try {
                mStudentList = apiGetHostelStudents.getHostelStudent(SESSION_ID, SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String response) {
            super.onPostExecute(response);
            customProgressLoader.dismiss();
            // A null or empty result leaves the RecyclerView as it was; only the title is updated.
            if (mStudentList != null && !mStudentList.isEmpty()) {
                rvHostelStudent.setLayoutManager(new LinearLayoutManager(mActivity));
                rvHostelStudent.setNestedScrollingEnabled(false);
                rvHostelStudent.setItemAnimator(new DefaultItemAnimator());
                mStudentListAdapter = new RvHostelStudentListAdapter(mActivity, mStudentList);
                rvHostelStudent.setAdapter(mStudentListAdapter);
            }
            // The title shows the list size. For example, 12 returned rows give "Hostel
            // Student(12)".
            getSupportActionBar().setTitle("Hostel Student(" + mStudentList.size() + ")");
        }
    }
}
