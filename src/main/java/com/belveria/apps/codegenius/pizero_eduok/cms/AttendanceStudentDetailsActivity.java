/*
 * Keeps month_count as an offset from the current month, and each Prev or Next press moves it and
 * calls loadMonth. loadMonth builds that month's Calendar and starts an AttendanceLoader, which
 * fetches the student's days for that month number and year. The loader turns each day into a
 * DATE/STATUS event in mEvents and redraws the CalendarView2. Day presses redraw with the same
 * mEvents and only move the selection.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.belveria.apps.codegenius.pizero_eduok.CalendarView2;
import com.belveria.apps.codegenius.pizero_eduok.R;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import cyrinia.ApiGetParticularStudentAttendence_for_monthParents;
import network.SessionManager;

/**
 * One student's attendance month by month (ENROLLMENT_NO in CLASS_ID / SECTION_ID): each day of
 * the calendar shows present, absent, leave, holiday, Sunday or not taken.
 */
public class AttendanceStudentDetailsActivity extends AppCompatActivity {

    /**
     * The status of a day on which attendance was taken; it is matched ignoring case.
     */
    static final String TAG_TAKEN = "Taken";
    String CLASS_NAME, CLASS_ID, SECTION_NAME, SECTION_ID, ENROLLMENT_NO, SCHOOL_CODE;
    CalendarView2 cv;
    /**
     * 0 is the current month, -1 the month before, and so on; the offset has no bound.
     */
    int month_count = 0;
    /**
     * The month last asked for. onPostExecute selects it, so after quick presses the calendar
     * lands on the latest month.
     */
    Calendar shownMonth = Calendar.getInstance();
    /**
     * Shared by the loader, which refills it, and onDayPress, which redraws with it.
     */
    ArrayList<HashMap<String, String>> mEvents = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance_student_details);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        CLASS_NAME = getIntent().getStringExtra("CLASS_NAME");
        CLASS_ID = getIntent().getStringExtra("CLASS_ID");
        SECTION_NAME = getIntent().getStringExtra("SECTION_NAME");
        SECTION_ID = getIntent().getStringExtra("SECTION_ID");
        ENROLLMENT_NO = getIntent().getStringExtra("ENROLLMENT_NO");
        SCHOOL_CODE = new SessionManager(this).getSchoolCode();
        ((TextView) findViewById(R.id.tv_class_attendance_student_details)).setText(ENROLLMENT_NO + "  " + CLASS_NAME + (SECTION_NAME == null ? "" : " : " + SECTION_NAME));

        cv = findViewById(R.id.calendar_view_attendance_student_details);
        cv.setEventHandler(new CalendarView2.EventHandler() {
            @Override
            public void onDayLongPress(Date date) {
            }

            @Override
            public void onDayPress(Date date) {
                // Only the selection changes; no request is made.
                cv.selectedDate(date);
                cv.updateCalendar(mEvents);
            }

            @Override
            public void onPrevPress() {
                month_count--;
                loadMonth();
            }

            @Override
            public void onNextPress() {
                month_count++;
                loadMonth();
            }
        });
        loadMonth();
    }

    private void loadMonth() {
        Calendar month = Calendar.getInstance();
        // Calendar.add rolls the year, so month_count -1 in January gives December of the year
        // before; a day that the target month lacks is clamped, so March 31 moved back one month
        // gives the last day of February.
        month.add(Calendar.MONTH, month_count);
        shownMonth = month;
        new AttendanceLoader().execute();
    }

    private class AttendanceLoader extends AsyncTask<Void, Void, ArrayList<HashMap<String, String>>> {
        /**
         * Copied when loadMonth creates the task, so the request asks for the month of that press
         * even if another press changes shownMonth first.
         */
        private final Calendar month = shownMonth;

        @Override
        protected ArrayList<HashMap<String, String>> doInBackground(Void... voids) {
            try {
                // Calendar months run from 0 to 11, hence the +1: December is sent as "12" with
                // its year.
                return new ApiGetParticularStudentAttendence_for_monthParents(AttendanceStudentDetailsActivity.this)
                        .getStudenceAttendence(ENROLLMENT_NO, CLASS_ID, SECTION_ID,
                                String.valueOf(month.get(Calendar.MONTH) + 1), String.valueOf(month.get(Calendar.YEAR)), SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
                // A parse failure yields no events, so the month is drawn without marks.
                return new ArrayList<>();
            }
        }

        @Override
        protected void onPostExecute(ArrayList<HashMap<String, String>> days) {
            // A taken day shows the student's P/A/L letter, any other day its status.
            mEvents.clear();
            for (HashMap<String, String> day : days) {
                HashMap<String, String> event = new HashMap<>();
                String status = day.get(ApiGetParticularStudentAttendence_for_monthParents.KEY_status);
                event.put("DATE", day.get(ApiGetParticularStudentAttendence_for_monthParents.KEY_attendence_date));
                event.put("STATUS", TAG_TAKEN.equalsIgnoreCase(status) ? day.get(ApiGetParticularStudentAttendence_for_monthParents.KEY_attendence) : status);
                mEvents.add(event);
            }
            // shownMonth holds the current day and time moved by month_count months, so that day
            // of the shown month becomes the selection.
            cv.selectedDate(shownMonth.getTime());
            cv.updateCalendar(mEvents);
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
