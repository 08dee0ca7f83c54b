/*
 * Lets the user edit the topic and description of a file attachment passed in as a map under the
 * FILE extra. The map's id, topic and description fill the form on create. On submit, a blank
 * topic is rejected with a snackbar. Otherwise, if online, a background task sends the id, topic,
 * description and the session's school code. On success the map is updated with the typed values
 * and handed to the attachment details screen; on failure a toast is shown, and when offline an
 * indefinite snackbar offers a retry.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.lms.AttachmentDetailsActivity;

import java.util.HashMap;

import network.ConnectionDetector;
import network.SessionManager;

import org.json.JSONException;

import calvora.ApiGetClassAttachment;
import calvora.ApiUpdateFileAttachmentDetails;

public class EditFileAttachmentActivity extends AppCompatActivity {

    EditText edtDescription, edtTopic;
    Button btnSubmit;
    protected long mDuration = DURATION;
    Snackbar snackbar;
    RelativeLayout rlParent;
    private static final int DURATION = 700;
    ConnectionDetector connectionDetector;
    /**
     * Snapshots taken on the main thread in onPreExecute and then read by doInBackground;
     * ATTACHMENT_ID is set once in displayData.
     */
    String SCHOOL_CODE, TOPIC, DESCRIPTION, ATTACHMENT_ID;

    /**
     * Attachment map from the intent; after a successful update its topic and description are
     * overwritten and it is sent on to the details screen.
     */
    HashMap<String, String> mFile = new HashMap<String, String>();
    SessionManager sessionManager;
    CustomProgressLoader customProgressLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_file_attachment);

        customProgressLoader = new CustomProgressLoader(this);
        connectionDetector = new ConnectionDetector(getApplicationContext());
        sessionManager = new SessionManager(getApplicationContext());

        Toolbar mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        FindView();

        //EXTRA FILE DETAILS
        mFile = (HashMap<String, String>) getIntent().getSerializableExtra("FILE");
        displayData();

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Validation runs before the connectivity check, so an offline user with a blank
                // topic sees the validation message first.
                if (isValidInput())
                    updateDetails();
            }
        });

    }

    private void updateDetails() {

        if (connectionDetector.isConnectingToInternet()) {

            submitDetailsTaskLoader submitDetailsTaskLoader = new submitDetailsTaskLoader();
            submitDetailsTaskLoader.execute();

        } else {

            // Dismissing the previous snackbar keeps repeated failures from stacking banners; the
            // retry re-checks connectivity before sending.
            if (snackbar != null)
                snackbar.dismiss();
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    updateDetails();
                }
            });
            View snackbarView = snackbar.getView();
            TextView textView = snackbarView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            snackbarView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(snackbarView);
            snackbar.show();

        }
    }

    private boolean isValidInput() {
        // Whitespace-only topics count as empty, for example three spaces trim to length 0; the
        // description may be left empty.
        if (edtTopic.getText().toString().trim().length() == 0) {
            showAlertMsg("Topic is required !!!");
            return false;
        }
        return true;
    }

    private void showAlertMsg(String msg) {

        if (snackbar != null)
            snackbar.dismiss();
        // Unlike the offline snackbar, this one times out and has no action.
        snackbar = Snackbar.make(rlParent, msg, Snackbar.LENGTH_LONG);
        View snackbarView = snackbar.getView();
        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        snackbarView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.teal4));
        snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        shakeAnimation(snackbarView);
        snackbar.show();
    }

    private void shakeAnimation(View snackbarView) {

        ObjectAnimator animator = ObjectAnimator.ofFloat(snackbarView, "translationX",
                0, .1f, -25, .26f, 25, .42f, -25, .58f, 25, .74f, -25, .9f, 1, 0);
        animator.setDuration(mDuration).start();
    }

    private void FindView() {
        rlParent = findViewById(R.id.rl_parent_edit_file_attachment);
        edtDescription = findViewById(R.id.edt_description_edit_file_attachment);
        edtTopic = findViewById(R.id.edt_topic_edit_file_attachment);
        btnSubmit = findViewById(R.id.btn_submit_edit_file_attachment);
    }

    private void displayData() {

        // Keys come from ApiGetClassAttachment, so the incoming map must use that API's key names.
        ATTACHMENT_ID = mFile.get(ApiGetClassAttachment.KEY_attachment_id);
        edtTopic.setText(mFile.get(ApiGetClassAttachment.KEY_topic));
        edtDescription.setText(mFile.get(ApiGetClassAttachment.KEY_description));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                return (true);
        }
        return super.onKeyDown(keyCode, event);
    }

    private class submitDetailsTaskLoader extends AsyncTask<String, String, String> {

        /**
         * Defaults to false, so a JSONException in doInBackground is reported as an update error.
         */
        boolean status;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);

            SCHOOL_CODE = sessionManager.getSchoolCode();
            // The topic is sent as typed, without the trimming used in validation.
            TOPIC = edtTopic.getText().toString();
            DESCRIPTION = edtDescription.getText().toString();

        }

        @Override
        protected String doInBackground(String... strings) {

            ApiUpdateFileAttachmentDetails apiUpdateFileAttachmentDetails = new ApiUpdateFileAttachmentDetails(EditFileAttachmentActivity.this);

            try {
                status = apiUpdateFileAttachmentDetails.updateFileAttachmentDetails(ATTACHMENT_ID, TOPIC, DESCRIPTION, SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            customProgressLoader.dismiss();

            if (status) {

                Toast.makeText(EditFileAttachmentActivity.this, "Updated Successfully", Toast.LENGTH_LONG).show();

                //update file details passed to the details page
                mFile.put(ApiGetClassAttachment.KEY_topic, edtTopic.getText().toString());
                mFile.put(ApiGetClassAttachment.KEY_description, edtDescription.getText().toString());

                Intent i = new Intent(EditFileAttachmentActivity.this, AttachmentDetailsActivity.class);
                // With clear-top, an existing details screen in the task is reused and the screens
                // above it are closed, so it receives the updated map instead of a second copy
                // being stacked.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.putExtra("FILE", mFile);
                startActivity(i);

            } else {
                Toast.makeText(EditFileAttachmentActivity.this, "Error in updating", Toast.LENGTH_LONG).show();
            }

        }
    }


}
