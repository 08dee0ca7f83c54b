/*
 * Lists the holidays of the current school session in a vertical list. onCreate reads the school
 * code from the saved session and the session id from the app-wide current-session cache, filling
 * that cache from the saved session first when it is empty. If the device reports a connection,
 * HolidayLoader fetches the holidays off the main thread and onPostExecute hands them to the
 * adapter, showing the empty-state text when none come back; offline, a toast is shown and nothing
 * is loaded.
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

import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.R;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.HashMap;

import calvora.ApiGetHolidays;
import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;
import talrebex.RvHolidaysListAdapter;

/**
 * The holidays of the current session (getHolidays.php), the screen AddHolidayActivity opens
 * after a holiday is registered.
 */
public class HolidaysActivity extends AppCompatActivity {

    /**
     * SESSION_ID stays null when neither the cache nor the saved session yields an entry, and it
     * is then passed to the request as it is.
     */
    String SESSION_ID, SCHOOL_CODE;
    ArrayList<HashMap<String, String>> mHolidayList = new ArrayList<>();
    RecyclerView rvHolidays;
    TextView tvEmpty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_holidays);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Holidays");
        rvHolidays = findViewById(R.id.rv_holidays);
        rvHolidays.setLayoutManager(new LinearLayoutManager(this));
        tvEmpty = findViewById(R.id.tv_empty_holidays);

        SessionManager sessionManager = new SessionManager(getApplicationContext());
        SCHOOL_CODE = sessionManager.getSchoolCode();
        // The current session as the dashboard cached it, else as it was saved at the last login.
        if (MyApplication.mDashBoardCurrentSession.isEmpty()) {
            try {
                // The parsed list is written back into the shared cache, so the check below and
                // any later screen read the same entries; on a JSON error the cache stays empty.
                MyApplication.mDashBoardCurrentSession = new Functions(getApplicationContext()).getArrayFromString(sessionManager.getCurrentSession());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (!MyApplication.mDashBoardCurrentSession.isEmpty()) {
            SESSION_ID = MyApplication.mDashBoardCurrentSession.get(0).get(SessionManager.KEY_session_id);
        }

        if (new ConnectionDetector(this).isConnectingToInternet()) {
            new HolidayLoader().execute();
        } else {
            Toast.makeText(this, getResources().getString(R.string.server_conn_error), Toast.LENGTH_SHORT).show();
        }
    }

    private class HolidayLoader extends AsyncTask<Void, Void, ArrayList<HashMap<String, String>>> {
        @Override
        protected ArrayList<HashMap<String, String>> doInBackground(Void... voids) {
            try {
                return new ApiGetHolidays(HolidaysActivity.this).getHolidays(SESSION_ID, SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
                // A parse error yields an empty list rather than null, so onPostExecute shows the
                // empty-state text instead of failing.
                return new ArrayList<>();
            }
        }

        @Override
        protected void onPostExecute(ArrayList<HashMap<String, String>> holidays) {
            // The list is replaced, not merged, so each load shows only the latest response.
            mHolidayList = holidays;
            tvEmpty.setVisibility(mHolidayList.isEmpty() ? View.VISIBLE : View.GONE);
            rvHolidays.setAdapter(new RvHolidaysListAdapter(HolidaysActivity.this, mHolidayList));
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
