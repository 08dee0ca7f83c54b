/*
 * Lists the signed-in user's questions to the support team, with their replies, and sends new
 * questions from a bottom sheet. onCreate picks the sender id and the query type from the session
 * and reads the current session id from the stored session JSON. A logged-in staff member uses the
 * staff details; anyone else uses the student's enrollment number and the type "student".
 * loadQueries fetches the list in a background task when online. AddQueryTask posts a question
 * and, on success, calls loadQueries again so the new question appears.
 */
package com.belveria.apps.codegenius.pizero_eduok.eduok;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.databinding.ContentAskNewQueryBinding;
import com.belveria.apps.codegenius.pizero_eduok.databinding.ContentQueryBinding;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.HashMap;

import adapter.RvQueryReplyAdapter;
import calvora.ApiGetSchoolAllQueryBySender;
import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;
import ralrania.ApiGetCurrentSessionDetails;
import selnerio.ApiAddNewQuery;

/**
 * The user's questions to the support team and their replies; a new question is asked in a
 * bottom sheet. Staff ask under their staff id, parents under the enrollment number.
 */
public class QueryActivity extends AppCompatActivity {

    static final String QUERY_TO = "support";
    /**
     * Passed as the parent query for each new question; this screen never sends a reply to an
     * existing query.
     */
    static final String NO_PARENT_QUERY = "0";

    ContentQueryBinding binding;
    SessionManager sessionManager;
    ConnectionDetector connectionDetector;
    ArrayList<HashMap<String, String>> mQueryList = new ArrayList<>();
    /**
     * Filled once in onCreate and read by both background tasks.
     */
    String SENDER_ID, QUERY_TYPE, SESSION_ID, SCHOOL_CODE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ContentQueryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        sessionManager = new SessionManager(getApplicationContext());
        connectionDetector = new ConnectionDetector(getApplicationContext());
        SCHOOL_CODE = sessionManager.getSchoolCode();
        if (sessionManager.isStaffLoggedIn()) {
            SENDER_ID = sessionManager.getStaffDetails().get(SessionManager.KEY_staff_id);
            // For staff, the query type is whatever login type the session stored; students always
            // send "student".
            QUERY_TYPE = sessionManager.getStaffDetails().get(SessionManager.KEY_login_type);
        } else {
            SENDER_ID = sessionManager.getUserDetails().get(SessionManager.KEY_student_enrollment_no);
            QUERY_TYPE = "student";
        }
        try {
            // The stored current session is a JSON string, and the session id comes from its first
            // element. If parsing throws, SESSION_ID is left null.
            SESSION_ID = new Functions(this).getArrayFromString(sessionManager.getCurrentSession()).get(0).get(ApiGetCurrentSessionDetails.KEY_session_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        binding.rvQueryQuery.setLayoutManager(new LinearLayoutManager(this));
        binding.rvQueryQuery.setItemAnimator(new DefaultItemAnimator());
        binding.btnAddNewQueryQuery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAskNewQuery();
            }
        });
        loadQueries();
    }

    private void loadQueries() {
        if (connectionDetector.isConnectingToInternet()) {
            new QueryListLoader().execute();
        } else {
            Toast.makeText(this, getResources().getString(R.string.server_conn_error), Toast.LENGTH_SHORT).show();
        }
    }

    private void openAskNewQuery() {
        final BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.AppBottomSheetDialogTheme);
        final ContentAskNewQueryBinding ask = ContentAskNewQueryBinding.inflate(getLayoutInflater());
        dialog.setContentView(ask.getRoot());
        ask.btnSubmitNewQueryAskNewQuery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String query = ask.edtQueryAskNewQuery.getText().toString().trim();
                // A blank or whitespace-only entry such as "   " trims to empty. It only sets an
                // error on the field, and the sheet stays open.
                if (query.isEmpty()) {
                    ask.edtQueryAskNewQuery.setError("Enter your query");
                } else if (connectionDetector.isConnectingToInternet()) {
                    // The sheet closes before the request starts; the outcome is reported only by
                    // a toast.
                    dialog.dismiss();
                    new AddQueryTask(query).execute();
                }
            }
        });
        dialog.show();
    }

    private class QueryListLoader extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            try {
                // On a parse error the previous list is kept, so a failed reload leaves the
                // earlier queries in place.
                mQueryList = new ApiGetSchoolAllQueryBySender(QueryActivity.this).getQueryBySender(SENDER_ID, SESSION_ID, "50", "0", SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // A null list is treated like an empty one: the "no query" panel shows and the list is
            // hidden.
            boolean empty = mQueryList == null || mQueryList.isEmpty();
            binding.llNoQueryQuery.setVisibility(empty ? View.VISIBLE : View.GONE);
            binding.rvQueryQuery.setVisibility(empty ? View.GONE : View.VISIBLE);
            if (!empty) {
                // Each non-empty load sets a new adapter, so the reload after sending shows the
                // fresh list.
                binding.rvQueryQuery.setAdapter(new RvQueryReplyAdapter(QueryActivity.this, mQueryList));
            }
        }
    }

    private class AddQueryTask extends AsyncTask<Void, Void, Boolean> {
        final String query;

        AddQueryTask(String query) {
            this.query = query;
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            try {
                return new ApiAddNewQuery(QueryActivity.this).addQuery(SENDER_ID, query, QUERY_TO, QUERY_TYPE, NO_PARENT_QUERY, SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
                // A parse failure counts as not sent, which gives the retry toast.
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean added) {
            if (added) {
                Toast.makeText(QueryActivity.this, "Query Sent", Toast.LENGTH_SHORT).show();
                // The reload checks the connection again before fetching.
                loadQueries();
            } else {
                Toast.makeText(QueryActivity.this, "Query not sent, please try again", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
