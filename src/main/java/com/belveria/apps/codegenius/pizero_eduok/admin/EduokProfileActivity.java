/*
 * Shows the school, student and teacher totals after one background fetch at start. If the device
 * reports no connection, only a toast appears and the totals are never filled in.
 * ProfileTaskLoader covers the screen with a non-cancelable loader while the wrapper call runs.
 * Once the call returns, it reads the static totals that the call left behind.
 */
package com.belveria.apps.codegenius.pizero_eduok.admin;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.R;

import network.ConnectionDetector;

import org.json.JSONException;

import ralrania.ApiGetEduOKProfile;

/**
 * The product's reach: how many schools, students and teachers use it (getEduOkProfile.php,
 * whose wrapper writes the three totals below).
 */
public class EduokProfileActivity extends AppCompatActivity {

    /**
     * Static, so they keep the last fetched values across instances and read 0 before any fetch.
     */
    public static int total_school, total_student, total_teacher;

    CustomProgressLoader customProgressLoader;
    TextView tvSchool, tvStudent, tvTeacher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eduok_profile);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Profile");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        customProgressLoader = new CustomProgressLoader(this);

        tvSchool = findViewById(R.id.tv_total_school_eduok_profile);
        tvStudent = findViewById(R.id.tv_total_student_eduok_profile);
        tvTeacher = findViewById(R.id.tv_total_teacher_eduok_profile);

        if (new ConnectionDetector(getApplicationContext()).isConnectingToInternet()) {
            new ProfileTaskLoader().execute();
        } else {
            Toast.makeText(this, getResources().getString(R.string.server_conn_error), Toast.LENGTH_SHORT).show();
        }
    }

    private class ProfileTaskLoader extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The transparent window background leaves only the loader's own content visible over
            // the screen.
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
        }

        /**
         * Returns null on success and a marker string on a JSON failure; onPostExecute treats any
         * non-null result as an error.
         */
        @Override
        protected String doInBackground(String... strings) {
            try {
                new ApiGetEduOKProfile(EduokProfileActivity.this).getEduOkProduct();
            } catch (JSONException e) {
                e.printStackTrace();
                return "error";
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();
            if (s != null) {
                // On error the totals are not written, and the text views keep their layout text.
                Toast.makeText(EduokProfileActivity.this, getResources().getString(R.string.server_conn_error), Toast.LENGTH_SHORT).show();
                return;
            }
            // Read here on the main thread after doInBackground has completed, so the wrapper's
            // writes are already in place.
            tvSchool.setText("Schools: " + total_school);
            tvStudent.setText("Students: " + total_student);
            tvTeacher.setText("Teachers: " + total_teacher);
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
