/*
 * Collects a publication's name, address and description, requires each to be non-blank, and sends
 * them with the session's school code through ApiAddAccessoriesPublication. Tapping submit runs
 * isValidData, which also stores the trimmed values in fields. addAccessoriesPublication then
 * checks connectivity and starts AddAccessoriesPublicationClass, which shows a loader, calls the
 * API off the UI thread and, on the UI thread, reports the result through the shared status flag.
 * On success the form is cleared and the publication list opens.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import android.animation.ObjectAnimator;
import android.app.Activity;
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.HashMap;

import network.ConnectionDetector;
import network.SessionManager;

import org.json.JSONException;

import calvora.ApiAddAccessoriesPublication;

public class AddNewPublicationsActivity extends AppCompatActivity {

    RelativeLayout rlParent;
    Snackbar snackbar;
    EditText et_publication_name, et_publication_address, et_publication_desc;
    Button btn_submit_new_publication;
    ConnectionDetector connectionDetector;
    SessionManager sessionManager;
    RecyclerView rv_transport_fee_list;
    private static final int DURATION = 700;
    protected long mDuration = DURATION;
    Activity mActivity;
    /**
     * isValidData fills the first three with trimmed text for the background task to read;
     * SCHOOL_CODE is set in onPreExecute.
     */
    String PUBLICATION_NAME, ADDRESS, DESCRIPTION, SCHOOL_CODE;
    CustomProgressLoader customProgressLoader;
    /**
     * Set in doInBackground and read in onPostExecute to choose the success or failure path.
     */
    boolean status;
    ArrayList<HashMap<String, String>> mDataList = new ArrayList<>();

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_new_publications);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mActivity = this;
        connectionDetector = new ConnectionDetector(mActivity);
        customProgressLoader = new CustomProgressLoader(mActivity);
        sessionManager = new SessionManager(getApplicationContext());
        FindView();

        btn_submit_new_publication.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation runs first so that the fields the task sends are already populated.
                if (isValidData()) {
                    addAccessoriesPublication();
                }
            }
        });
    }

    private void addAccessoriesPublication() {
        // When online, the upload task starts. When offline, an indefinite snackbar appears whose
        // RETRY re-enters this method and checks connectivity again.
        if (connectionDetector.isConnectingToInternet()) {
            rlParent.setVisibility(View.VISIBLE);
            new AddAccessoriesPublicationClass().execute();
        } else {
            rlParent.setVisibility(View.GONE);
            if (snackbar != null)
                snackbar.dismiss();

            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE).setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addAccessoriesPublication();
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

    @SuppressWarnings("static-access")
    private void shakeAnimation(View v) {
        // Shakes the snackbar by animating translationX through the listed values over mDuration,
        // 700 ms.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(v, "translationX", 0, .1f, -25, .26f, 25, .42f, -25, .58f, 25, .74f, -25, .9f, 1, 0);
        objectAnimator.setDuration(mDuration).start();
    }

    private boolean isValidData() {
        // Each field is trimmed, stored and checked in order. The first empty one gets a
        // "Required" error, and later fields are neither stored nor checked in that pass.
        PUBLICATION_NAME = et_publication_name.getText().toString().trim();
        if (PUBLICATION_NAME.isEmpty()) {
            et_publication_name.setError("Required");
            return false;
        }
        ADDRESS = et_publication_address.getText().toString().trim();
        if (ADDRESS.isEmpty()) {
            et_publication_address.setError("Required");
            return false;
        }
        DESCRIPTION = et_publication_desc.getText().toString().trim();
        if (DESCRIPTION.isEmpty()) {
            et_publication_desc.setError("Required");
            return false;
        }
        return true;
    }

    private void FindView() {
        rlParent = (RelativeLayout) findViewById(R.id.rlParent);
        et_publication_name = (EditText) findViewById(R.id.et_publication_name);
        et_publication_address = (EditText) findViewById(R.id.et_publication_address);
        et_publication_desc = (EditText) findViewById(R.id.et_publication_desc);
        btn_submit_new_publication = (Button) findViewById(R.id.btn_submit_new_publication);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen, and the call still falls through to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back closes this activity and returns true so the event is consumed.
            case KeyEvent.KEYCODE_BACK:
                AddNewPublicationsActivity.this.finish();
                return true;

            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    private class AddAccessoriesPublicationClass extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Shows a loader on a transparent background that the user cannot cancel, then reads
            // the school code from the session before the request starts.
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);

            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... strings) {
            // Runs off the UI thread and passes the four field values straight to the API, which
            // decides status.
            ApiAddAccessoriesPublication getPublication = new ApiAddAccessoriesPublication(mActivity);
            try {
                // On a JSON error status is set to false and the failure toast is shown.
                status = getPublication.addAccessoriesPublication(PUBLICATION_NAME, ADDRESS, DESCRIPTION, SCHOOL_CODE);
            } catch (JSONException e) {
                status = false;
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            customProgressLoader.dismiss();
            // On success, the three inputs are emptied and the publication list opens with
            // NEW_TASK and CLEAR_TOP. On failure, including a JSON error, only a toast appears and
            // the typed input remains.
            if (status) {
                Toast.makeText(mActivity, "Publication Added Successfully!", Toast.LENGTH_SHORT).show();
                et_publication_name.setText("");
                et_publication_address.setText("");
                et_publication_desc.setText("");

                Intent intent = new Intent(mActivity, AccessoriesPublicationListActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);

            } else {
                Toast.makeText(mActivity, "Something went wrong!", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
