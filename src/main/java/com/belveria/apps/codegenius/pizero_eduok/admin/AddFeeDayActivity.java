/*
 * Fills three spinners with the days 1 to 31. Submit, when a connection is present, starts a task
 * that reads the chosen days, the school code and the current session id on the main thread. The
 * task sends them through ApiAddFeeDay in the background and, on success, returns to
 * FineStructureActivity. A failed or refused call only closes the loader, leaving the form as it
 * was.
 */
package com.belveria.apps.codegenius.pizero_eduok.admin;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.databinding.ContentAddFeeDayBinding;

import java.util.ArrayList;
import java.util.List;

import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;

import org.json.JSONException;

import ralrania.ApiAddFeeDay;

/**
 * Sets the current session's fee days (open, close and fine day of the month) from
 * FineStructureActivity, then goes back to it.
 */
public class AddFeeDayActivity extends AppCompatActivity {

    ContentAddFeeDayBinding binding;
    ConnectionDetector connectionDetector;
    CustomProgressLoader customProgressLoader;
    SessionManager sessionManager;
    /**
     * Filled in onPreExecute on the main thread and only read by doInBackground, so the background
     * call never touches views.
     */
    String SESSION_ID, SCHOOL_CODE, OPEN_DAY, CLOSE_DAY, FINE_DAY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_fee_day);
        binding = ContentAddFeeDayBinding.bind(findViewById(R.id.rl_parent_add_fee_day));

        connectionDetector = new ConnectionDetector(getApplicationContext());
        customProgressLoader = new CustomProgressLoader(this);
        sessionManager = new SessionManager(getApplicationContext());

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Add Fee Day");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        List<String> days = new ArrayList<>();
        // The values are the day strings themselves, so choosing the fifteenth entry sends "15".
        for (int day = 1; day <= 31; day++) {
            days.add(String.valueOf(day));
        }
        // Each spinner gets its own adapter over the shared day list.
        binding.spnOpenDayAddFeeDay.setAdapter(dayAdapter(days));
        binding.spnCloseDayAddFeeDay.setAdapter(dayAdapter(days));
        binding.spnFineDayAddFeeDay.setAdapter(dayAdapter(days));

        binding.btnSubmitAddFeeDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (connectionDetector.isConnectingToInternet()) {
                    new AddFeeDayTaskLoader().execute();
                } else {
                    Toast.makeText(AddFeeDayActivity.this, getResources().getString(R.string.server_conn_error), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private ArrayAdapter<String> dayAdapter(List<String> days) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.spinner_dropdown_item, days);
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        return adapter;
    }

    private class AddFeeDayTaskLoader extends AsyncTask<String, String, Boolean> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The loader is shown on a transparent background and made non-cancelable, so the form
            // cannot be touched until onPostExecute dismisses it.
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            SCHOOL_CODE = sessionManager.getSchoolCode();
            try {
                // The session id is the first entry of the current session JSON kept by
                // SessionManager. If that JSON does not parse, SESSION_ID keeps any earlier value,
                // which is null on the first submit, and the call is still made.
                SESSION_ID = new Functions(getApplicationContext()).getArrayFromString(sessionManager.getCurrentSession()).get(0).get(SessionManager.KEY_session_id);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            OPEN_DAY = binding.spnOpenDayAddFeeDay.getSelectedItem().toString();
            CLOSE_DAY = binding.spnCloseDayAddFeeDay.getSelectedItem().toString();
            FINE_DAY = binding.spnFineDayAddFeeDay.getSelectedItem().toString();
        }

        @Override
        protected Boolean doInBackground(String... strings) {
            try {
                // ApiAddFeeDay's result is passed through; a JSONException counts as not added.
                return new ApiAddFeeDay(AddFeeDayActivity.this).addFeeDay(SESSION_ID, OPEN_DAY, CLOSE_DAY, FINE_DAY, SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean added) {
            super.onPostExecute(added);
            customProgressLoader.dismiss();
            // A false result shows no message, and the form stays for another try.
            if (added) {
                Toast.makeText(AddFeeDayActivity.this, "Successfully Added", Toast.LENGTH_LONG).show();
                Intent intent = new Intent(AddFeeDayActivity.this, FineStructureActivity.class);
                // CLEAR_TOP brings an existing FineStructureActivity back to the top and removes
                // the screens above it, this one included; finish closes this screen when a fresh
                // one is started instead.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up only closes the screen; nothing chosen is sent.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
