/*
 * Reads the class, section, date and filter tag from the launching intent and, when the device is
 * online, fetches that day's attendance for the school in StudentLoader. It keeps only the
 * students that shown() accepts for the tag and lists them, showing an empty-state text when none
 * pass. Offline, or after a parse failure, it shows the server-connection toast instead and lists
 * no students.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.R;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.HashMap;

import calvora.ApiGetAttendanceStudent;
import network.ConnectionDetector;
import network.SessionManager;
import talrebex.RvAttendanceStudentListAdapter;

/**
 * The students of one class and section on one day (SELECTED_DATE), all of them or only those
 * marked present, absent or on leave (TAG ALL, PRESENT, ABSENT, LEAVE).
 */
public class AttendanceStudentActivity extends AppCompatActivity {

    /**
     * All are filled from intent extras in onCreate; TAG also sets the toolbar title, for example
     * "ABSENT Students".
     */
    String CLASS_NAME, CLASS_ID, SECTION_NAME, SECTION_ID, SELECTED_DATE, TAG;
    ArrayList<HashMap<String, String>> mStudentList = new ArrayList<>();
    RecyclerView rvAttendanceStudent;
    TextView tvEmpty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance_student);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        rvAttendanceStudent = findViewById(R.id.rv_attendance_student);
        rvAttendanceStudent.setLayoutManager(new LinearLayoutManager(this));
        tvEmpty = findViewById(R.id.tv_empty_attendance_student);

        CLASS_NAME = getIntent().getStringExtra("CLASS_NAME");
        CLASS_ID = getIntent().getStringExtra("CLASS_ID");
        SECTION_NAME = getIntent().getStringExtra("SECTION_NAME");
        SECTION_ID = getIntent().getStringExtra("SECTION_ID");
        SELECTED_DATE = getIntent().getStringExtra("SELECTED_DATE");
        TAG = getIntent().getStringExtra("TAG");
        getSupportActionBar().setTitle(TAG + " Students");
        ((TextView) findViewById(R.id.tv_title_attendance_student)).setText(CLASS_NAME + (SECTION_NAME == null ? "" : " : " + SECTION_NAME) + "  " + SELECTED_DATE);

        // When offline no request is made and the list is never filled.
        if (new ConnectionDetector(this).isConnectingToInternet()) {
            new StudentLoader().execute(new SessionManager(this).getSchoolCode());
        } else {
            Toast.makeText(this, getResources().getString(R.string.server_conn_error), Toast.LENGTH_SHORT).show();
        }
    }

    /** ALL keeps every student; the others keep those whose attendence letter is P, A or L. */
    private boolean shown(HashMap<String, String> student) {
        // The letters are compared with equalsIgnoreCase, so "p" counts as present; a student with
        // no attendence value matches none of the three letters.
        String attendence = student.get(ApiGetAttendanceStudent.KEY_attendence);
        switch (TAG) {
            case "PRESENT":
                return "P".equalsIgnoreCase(attendence);
            case "ABSENT":
                return "A".equalsIgnoreCase(attendence);
            case "LEAVE":
                return "L".equalsIgnoreCase(attendence);
            // Any tag other than the three, ALL or not, ends up here and keeps every student.
            default:
                return true;
        }
    }

    private class StudentLoader extends AsyncTask<String, Void, ArrayList<HashMap<String, String>>> {
        @Override
        protected ArrayList<HashMap<String, String>> doInBackground(String... schoolCode) {
            try {
                return new ApiGetAttendanceStudent(AttendanceStudentActivity.this).getStudent(SELECTED_DATE, CLASS_ID, SECTION_ID, schoolCode[0]);
            } catch (JSONException e) {
                e.printStackTrace();
                // Null, unlike an empty list, marks the failure, so onPostExecute can tell it
                // apart from a day with no students.
                return null;
            }
        }

        @Override
        protected void onPostExecute(ArrayList<HashMap<String, String>> students) {
            if (students == null) {
                Toast.makeText(AttendanceStudentActivity.this, getResources().getString(R.string.server_conn_error), Toast.LENGTH_SHORT).show();
                // After a failure the list and the empty-state text are left as they were.
                return;
            }
            // The list is cleared before refilling, so the filtered result replaces any earlier
            // list instead of adding to it; for example, six students marked P, P, A, L, P, A
            // leave two rows under ABSENT.
            mStudentList.clear();
            for (HashMap<String, String> student : students) {
                if (shown(student)) {
                    mStudentList.add(student);
                }
            }
            // The empty text follows the filtered list, so a day that has students but none absent
            // still shows it under ABSENT.
            tvEmpty.setVisibility(mStudentList.isEmpty() ? View.VISIBLE : View.GONE);
            // A new adapter is made on each load over the same mStudentList object.
            rvAttendanceStudent.setAdapter(new RvAttendanceStudentListAdapter(AttendanceStudentActivity.this, mStudentList));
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
