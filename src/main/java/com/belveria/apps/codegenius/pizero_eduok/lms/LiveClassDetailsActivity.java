/*
 * Shows one live class, passed in as a map of its fields, lets staff copy its host and join links,
 * and deletes the class. onCreate fills every text view straight from the map, splitting the start
 * value into a date and a time. Deleting runs DeleteLiveClassTaskLoader. It reads the staff id and
 * school code from the session on the UI thread, sends the class's ids and topic in the
 * background, and closes the screen on success.
 */
package com.belveria.apps.codegenius.pizero_eduok.lms;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.databinding.ContentLiveClassDetailsBinding;

import org.json.JSONException;

import java.util.HashMap;

import garsanex.ApiDeleteLiveClass;
import garsanex.ApiGetLiveClassOfSubject;
import network.SessionManager;
import utils.AdsUtils;

/**
 * One live class of the staff's list ("SELECTED_CLASS", a getLiveClassOfSubject.php row): its
 * meeting details, copying the host and join links, and deleting the class.
 */
public class LiveClassDetailsActivity extends AppCompatActivity {

    ContentLiveClassDetailsBinding binding;
    /**
     * Set once from the "SELECTED_CLASS" extra and read by both copy buttons and the delete task.
     */
    HashMap<String, String> mClass;
    SessionManager sessionManager;
    CustomProgressLoader customProgressLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ContentLiveClassDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        sessionManager = new SessionManager(getApplicationContext());
        customProgressLoader = new CustomProgressLoader(this);

        mClass = (HashMap<String, String>) getIntent().getSerializableExtra("SELECTED_CLASS");
        // Splits on any run of whitespace, so a value "D T" gives D as the date and T as the time.
        String[] dateTime = mClass.get(ApiGetLiveClassOfSubject.KEY_start_date).split("\\s+");
        binding.tvTopicLiveClassDetails.setText("Topic: " + mClass.get(ApiGetLiveClassOfSubject.KEY_topic));
        binding.tvClassDescriptionLiveClassDetails.setText("Class Description: " + mClass.get(ApiGetLiveClassOfSubject.KEY_description));
        binding.tvClassDurationLiveClassDetails.setText("Class Duration: " + mClass.get(ApiGetLiveClassOfSubject.KEY_class_duration) + " Minutes");
        binding.tvClassStartDateLiveClassDetails.setText("Class Date: " + dateTime[0]);
        // A value with no whitespace has only one part, so the time shows empty instead of
        // indexing past the array.
        binding.tvClassStartTimeLiveClassDetails.setText("Start Time: " + (dateTime.length > 1 ? dateTime[1] : ""));
        binding.tvMeetingNumberLiveClassDetails.setText("Meeting Number: " + mClass.get(ApiGetLiveClassOfSubject.KEY_meeting_number));
        binding.tvPasswordLiveClassDetails.setText("Password: " + mClass.get(ApiGetLiveClassOfSubject.KEY_password));
        binding.tvStartUrlLiveClassDetails.setText("Start URL: " + mClass.get(ApiGetLiveClassOfSubject.KEY_start_url));
        binding.tvJoinUrlLiveClassDetails.setText("Join URL: " + mClass.get(ApiGetLiveClassOfSubject.KEY_join_url));

        binding.btnCopyHostUrlLiveClass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copy("Host URL", mClass.get(ApiGetLiveClassOfSubject.KEY_start_url));
            }
        });
        binding.btnCopyJoinUrlLiveClass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copy("Join URL", mClass.get(ApiGetLiveClassOfSubject.KEY_join_url));
            }
        });
        binding.btnDeleteLiveClass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap starts a new task, and that task's progress dialog cannot be cancelled
                // while it runs.
                new DeleteLiveClassTaskLoader().execute();
            }
        });

        new AdsUtils().LoadBannerAds(this, 1, 2);
    }

    private void copy(String label, String text) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces the clipboard's current content with the link; the same label appears in the
        // toast.
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text));
        Toast.makeText(this, label + " Copied", Toast.LENGTH_SHORT).show();
    }

    private class DeleteLiveClassTaskLoader extends AsyncTask<String, String, Boolean> {

        /**
         * Read in onPreExecute on the UI thread, so doInBackground uses only plain strings.
         */
        String STAFF_ID, SCHOOL_CODE;

        @Override
        protected void onPreExecute() {
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            STAFF_ID = sessionManager.getStaffDetails().get(SessionManager.KEY_staff_id);
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected Boolean doInBackground(String... strings) {
            try {
                // The delete request sends the class's live class id, session, class, section,
                // subject and topic, along with the staff id and the school code.
                return new ApiDeleteLiveClass(LiveClassDetailsActivity.this).deleteLiveClass(STAFF_ID,
                        mClass.get(ApiGetLiveClassOfSubject.KEY_live_class_id), mClass.get(ApiGetLiveClassOfSubject.KEY_session_id),
                        mClass.get(ApiGetLiveClassOfSubject.KEY_class_id), mClass.get(ApiGetLiveClassOfSubject.KEY_section_id),
                        mClass.get(ApiGetLiveClassOfSubject.KEY_subject_id), mClass.get(ApiGetLiveClassOfSubject.KEY_topic), SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
                // A parse failure is reported as not deleted, which gives the problem toast.
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean deleted) {
            customProgressLoader.dismiss();
            if (deleted) {
                Toast.makeText(LiveClassDetailsActivity.this, "Live Class Deleted", Toast.LENGTH_LONG).show();
                // On success the screen closes, because the class it showed has been deleted.
                finish();
            } else {
                Toast.makeText(LiveClassDetailsActivity.this, "Problem in deleting live class", Toast.LENGTH_LONG).show();
            }
        }
    }
}
