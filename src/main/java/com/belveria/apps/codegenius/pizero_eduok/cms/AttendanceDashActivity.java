/*
 * A class attendance dashboard. On create, an AsyncTask fetches per-class attendance rows for the
 * current session, school code and DAYS. Board and medium spinners are then filled from
 * MyApplication.mBoard and mMedium. Each spinner selection filters the rows to that board and
 * medium and expands sectioned classes into one row per section. It shows them in a two-column
 * grid, plus a five-column grid of those whose first attendance record is "Not Taken". With no
 * connection, an indefinite shaking snackbar offers a retry. The name and id lists stay
 * index-aligned with the spinner positions.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import talrebex.RvAdapterAttendanceStatusDash;
import talrebex.RvAdapterClassAtdNotTaken;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;

import org.json.JSONException;

import utils.AdsUtils;

import calvora.ApiGetClass;
import calvora.ApiGetClassAttendenceStatus;

public class AttendanceDashActivity extends AppCompatActivity {
    //<editor-fold desc="Global Variables">
    private static final int DURATION = 700;

    ConnectionDetector connectionDetector;
    SessionManager sessionManager;
    CustomProgressLoader customProgressLoader;
    Functions functions;
    RelativeLayout rlParent;
    RecyclerView rvClassAttendenceStatus, rvClassNotTaken;
    Snackbar snackbar;
    /**
     * Length in milliseconds of the snackbar shake in shakeAnimation.
     */
    protected long mDuration = DURATION;
    /**
     * Each row is expected to carry a board id, a medium id, a section value that is either "No"
     * or a JSON array string, and an attendance JSON string.
     */
    ArrayList<HashMap<String, String>> mClassAttendenceStatusData = new ArrayList<>();
    Spinner spnBoard, spnMedium, spnDays;
    /**
     * mBoardName/mBoardId and mMediumName/mMediumId are filled in the same loop, so a spinner
     * position picks the id at the same index.
     */
    List<String> mBoardName = new ArrayList<>();
    List<String> mBoardId = new ArrayList<>();
    List<String> mMediumName = new ArrayList<>();
    List<String> mMediumId = new ArrayList<>();
    RvAdapterClassAtdNotTaken rvAdapterClassAtdNotTaken;
    RvAdapterAttendanceStatusDash rvAdapterAttendanceStatusDashAsViewPager;
    /**
     * Passed unchanged to the attendance API as its days argument.
     */
    String DAYS = "1";
    /**
     * A section value equal to this, ignoring case, marks a class with no sections.
     */
    String TAG_NO_SECTION = "No";
    Button btnViewAllClass;
    String SESSION_ID, SCHOOL_CODE,
            TAG_TAKEN = "Taken",
            TAG_NOT_TAKEN = "Not Taken",
            TAG_SUNDAY = "Sunday",
            TAG_HOLIDAY = "Holiday";

    //</editor-fold>

    //<editor-fold desc="Override Methods">
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance_dash);
        connectionDetector = new ConnectionDetector(getApplicationContext());
        customProgressLoader = new CustomProgressLoader(AttendanceDashActivity.this);
        functions = new Functions(getApplicationContext());
        sessionManager = new SessionManager(getApplicationContext());
        FindView();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The fetch starts before the listeners are attached. The spinners get adapters only in
        // onPostExecute, and that is when selections first fire and fill the grids.
        getClassAttendenceStatus();
        new AdsUtils().LoadBannerAds(AttendanceDashActivity.this, 1, 1);
        spnBoard.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Both spinners call the same method, which reads both current selections, so
                // changing either one filters the list again by both.
                getClassWithAtdStatus();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        spnMedium.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                getClassWithAtdStatus();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        btnViewAllClass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AttendanceDashActivity.this, AttendanceDetailsByDaysActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    //</editor-fold>

    //<editor-fold desc="Other Methods">
    private void getClassWithAtdStatus() {
        // Relies on initSpnBoard and initSpnMedium having filled the id lists. With an empty list,
        // get would throw IndexOutOfBoundsException.
        String board_id = mBoardId.get(spnBoard.getSelectedItemPosition());
        String medium_id = mMediumId.get(spnMedium.getSelectedItemPosition());
        List<HashMap<String, String>> boardwise = new ArrayList<>();
        for (int i = 0; i < mClassAttendenceStatusData.size(); i++) {
            HashMap<String, String> classAtd = mClassAttendenceStatusData.get(i);
            // Matching ignores case, and both ids must be present in every row; a missing id would
            // make equalsIgnoreCase throw NullPointerException.
            if (classAtd.get(ApiGetClass.KEY_board_id).equalsIgnoreCase(board_id) && classAtd.get(ApiGetClass.KEY_medium_id).equalsIgnoreCase(medium_id)) {
                boardwise.add(classAtd);
            }
        }

        ArrayList<HashMap<String, String>> sectionWiseList = new ArrayList<>();
        for (int i = 0; i < boardwise.size(); i++) {
            HashMap<String, String> map = new HashMap<>();
            map = boardwise.get(i);
            String section = map.get(ApiGetClassAttendenceStatus.KEY_section);
            // A class with no sections is kept as it is. Otherwise its section value is parsed as
            // a JSON array, and each element becomes its own row. For example, a class whose
            // section value holds two entries yields two rows.
            if (section.equalsIgnoreCase(TAG_NO_SECTION)) {
                sectionWiseList.add(map);
            } else {
                try {
                    ArrayList<HashMap<String, String>> sectoin = new ArrayList<>();
                    sectoin = functions.getArrayFromString(section);
                    for (int j = 0; j < sectoin.size(); j++) {
                        HashMap<String, String> map1 = sectoin.get(j);
                        // The parsed section maps lack the parent's board and medium ids, so they
                        // are copied in and the rows stay consistent with the filtered parents.
                        map1.put(ApiGetClass.KEY_board_id, map.get(ApiGetClass.KEY_board_id));
                        map1.put(ApiGetClass.KEY_medium_id, map.get(ApiGetClass.KEY_medium_id));
                        sectionWiseList.add(map1);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // The layout manager and adapter are rebuilt on every selection, not updated in place.
        GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 2);
        rvClassAttendenceStatus.setLayoutManager(layoutManager);
        rvClassAttendenceStatus.setNestedScrollingEnabled(false);
        rvClassAttendenceStatus.setItemAnimator(new DefaultItemAnimator());
        rvAdapterAttendanceStatusDashAsViewPager = new RvAdapterAttendanceStatusDash(getApplicationContext(), sectionWiseList);
        rvClassAttendenceStatus.setAdapter(rvAdapterAttendanceStatusDashAsViewPager);

        ArrayList<HashMap<String, String>> notTaken = new ArrayList<>();
        // Only the sections whose attendance is not taken go to the "not taken" list.
        notTaken = getClassAtdNotTaken(sectionWiseList);
        // The not-taken rows are the same map objects shown in the status grid, not copies.
        rvAdapterClassAtdNotTaken = new RvAdapterClassAtdNotTaken(getApplicationContext(), notTaken);
        rvClassNotTaken.setLayoutManager(new GridLayoutManager(this, 5));
        rvClassNotTaken.setItemAnimator(new DefaultItemAnimator());
        rvClassNotTaken.setNestedScrollingEnabled(false);
        rvClassNotTaken.setAdapter(rvAdapterClassAtdNotTaken);
    }

    /**
     * Keeps rows whose first attendance record has the status "Not Taken"; later records are
     * ignored. A row whose attendance fails to parse or has no record is not kept.
     */
    private ArrayList<HashMap<String, String>> getClassAtdNotTaken(ArrayList<HashMap<String, String>> sectionWiseList) {
        ArrayList<HashMap<String, String>> notTaken = new ArrayList<>();
        // The list is reused across rows; resetting it on a parse failure stops the previous row's
        // records from deciding this row.
        ArrayList<HashMap<String, String>> attendence = new ArrayList<>();
        for (int i = 0; i < sectionWiseList.size(); i++) {
            HashMap<String, String> map = new HashMap<>();
            map = sectionWiseList.get(i);
            String at_str = map.get(ApiGetClassAttendenceStatus.KEY_attendence);
            try {
                attendence = functions.getArrayFromString(at_str);
            } catch (JSONException e) {
                e.printStackTrace();
                attendence = new ArrayList<>();
            }
            // The isEmpty check guards get(0); only the first record's status is compared,
            // ignoring case.
            if (!attendence.isEmpty() && attendence.get(0).get(ApiGetClassAttendenceStatus.KEY_status).equalsIgnoreCase(TAG_NOT_TAKEN)) {
                notTaken.add(sectionWiseList.get(i));
            }
        }

        return notTaken;
    }

    private void FindView() {
        rlParent = (RelativeLayout) findViewById(R.id.rl_parent_attendance_dash);
        rvClassAttendenceStatus = (RecyclerView) findViewById(R.id.rv_class_attendance_status_attendance_dash);
        rvClassNotTaken = (RecyclerView) findViewById(R.id.rv_class_attendance_not_taken_attendance_dash);
        spnBoard = (Spinner) findViewById(R.id.spn_board_attendance_dash);
        spnMedium = (Spinner) findViewById(R.id.spn_medium_attendance_dash);
        btnViewAllClass = (Button) findViewById(R.id.btn_view_all_class_attendance_dash);
    }

    /**
     * Offline path: the RETRY action calls this method again, so it keeps showing a fresh snackbar
     * until a connection exists.
     */
    private void getClassAttendenceStatus() {
        if (connectionDetector.isConnectingToInternet()) {
            new classAttendenceStatusTask().execute();
        } else {
            // Dismissing the old snackbar first stops repeated retries from stacking bars.
            if (snackbar != null)
                snackbar.dismiss();
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE).setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getClassAttendenceStatus();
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

    private void shakeAnimation(final View view) {
        // translationX moves through the listed values, spread evenly over mDuration (700 ms). It
        // ends at 0, so the bar shakes sideways and returns to its place.
        ObjectAnimator translationX = ObjectAnimator.ofFloat(view,
                "translationX", 0, 0.1f, -25f, 0.26f, 25f, 0.42f, -25f, 0.58f, 25f, 0.74f, -25f, 0.9f, 1f, 0f);
        translationX.setDuration(mDuration);
        translationX.start();
    }

    private void initSpnBoard() {
        // The lists are cleared first, so a repeated fetch replaces the entries instead of
        // appending duplicates that would break the index match.
        mBoardName.clear();
        mBoardId.clear();
        for (int i = 0; i < MyApplication.mBoard.size(); i++) {
            mBoardName.add(MyApplication.mBoard.get(i).get(ApiGetClass.KEY_board_name));
            mBoardId.add(MyApplication.mBoard.get(i).get(ApiGetClass.KEY_board_id));
        }
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(AttendanceDashActivity.this, android.R.layout.simple_spinner_item, mBoardName);
        dataAdapter.setDropDownViewResource
                (android.R.layout.simple_spinner_dropdown_item);
        spnBoard.setAdapter(dataAdapter);
    }

    private void initSpnMedium() {
        // Same clear-then-fill rule as initSpnBoard, keeping mMediumName and mMediumId aligned by
        // index.
        mMediumName.clear();
        mMediumId.clear();
        for (int i = 0; i < MyApplication.mMedium.size(); i++) {
            mMediumName.add(MyApplication.mMedium.get(i).get(ApiGetClass.KEY_medium_name));
            mMediumId.add(MyApplication.mMedium.get(i).get(ApiGetClass.KEY_medium_id));
        }
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(AttendanceDashActivity.this, android.R.layout.simple_spinner_item, mMediumName);
        dataAdapter.setDropDownViewResource
                (android.R.layout.simple_spinner_dropdown_item);
        spnMedium.setAdapter(dataAdapter);
    }

    //</editor-fold>

    //<editor-fold desc="Async Task">
    private class classAttendenceStatusTask extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow()
                    .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            // Not cancelable, so the user cannot dismiss the loader while the fetch runs;
            // onPostExecute dismisses it.
            customProgressLoader.setCancelable(false);
            SCHOOL_CODE = sessionManager.getSchoolCode();
            // The cached session is used when present. Otherwise it is parsed from SessionManager
            // and cached in MyApplication. If that parse fails, SESSION_ID is not set.
            if (MyApplication.mDashBoardCurrentSession != null && !MyApplication.mDashBoardCurrentSession.isEmpty())
                SESSION_ID = MyApplication.mDashBoardCurrentSession.get(0).get(SessionManager.KEY_session_id);
            else {
                String currentSession = sessionManager.getCurrentSession();
                MyApplication.mDashBoardCurrentSession.clear();
                try {
                    MyApplication.mDashBoardCurrentSession = functions.getArrayFromString(currentSession);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (!MyApplication.mDashBoardCurrentSession.isEmpty())
                    SESSION_ID = MyApplication.mDashBoardCurrentSession.get(0).get(SessionManager.KEY_session_id);
            }
        }

        @Override
        protected String doInBackground(String... strings) {
            // Runs off the main thread. The row list and both MyApplication lists are cleared
            // before the request, so the spinners can only be built from what exists after the
            // fetch.
            ApiGetClassAttendenceStatus atdStatus = new ApiGetClassAttendenceStatus(AttendanceDashActivity.this);
            mClassAttendenceStatusData.clear();
            MyApplication.mBoard.clear();
            MyApplication.mMedium.clear();
            try {
                // On a JSONException the cleared list stays empty, so onPostExecute builds no
                // spinners.
                mClassAttendenceStatusData = atdStatus.getClassAttendenceStatus(SESSION_ID, DAYS, SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();
            // With a null or empty result, no spinner gets an adapter, and no grid is filled and
            // no message is shown.
            if (mClassAttendenceStatusData != null && !mClassAttendenceStatusData.isEmpty()) {
                initSpnBoard();
                initSpnMedium();
            }
        }
    }
    //</editor-fold>
}
