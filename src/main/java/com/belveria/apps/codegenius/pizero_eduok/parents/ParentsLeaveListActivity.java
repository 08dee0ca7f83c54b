/*
 * Shows the logged-in student's leave applications for the first class session stored in the saved
 * session, and links to the leave form. onCreate wires the list and the Apply button first. It
 * then sends a user without a login session to the login screen and stops. Otherwise it reads the
 * enrollment number and session id from the saved session. A background task fetches the leave
 * rows into mLeaveList, which the inner adapter reads by position once the task attaches it.
 */
package com.belveria.apps.codegenius.pizero_eduok.parents;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.LoginActivity;
import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.databinding.ParentsContentLeaveListBinding;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.HashMap;

import cyrinia.ApiGetStudentLeaveParents;
import network.Functions;
import network.SessionManager;
import utils.AdsUtils;

/**
 * The logged-in student's leave applications of the current session with their status, reached
 * after applying for leave and from the attendance summary; "Apply" opens the leave form.
 */
public class ParentsLeaveListActivity extends AppCompatActivity {

    ParentsContentLeaveListBinding binding;
    SessionManager sessionManager;
    CustomProgressLoader customProgressLoader;
    /**
     * Filled by the fetch task and read by LeaveAdapter. The adapter is created only after the
     * fetch, so it sees the fetched list.
     */
    ArrayList<HashMap<String, String>> mLeaveList = new ArrayList<>();
    /**
     * Both are read from the saved session in onCreate and passed, in this order, to the leave
     * call.
     */
    String ENROLLMENT_NO, SESSION_ID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ParentsContentLeaveListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        sessionManager = new SessionManager(getApplicationContext());
        customProgressLoader = new CustomProgressLoader(this);

        binding.rvLeaveLeavelist.setLayoutManager(new LinearLayoutManager(this));
        binding.btnApplyLeaveLeavelist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the form on top of this screen without finishing it, so back returns here.
                startActivity(new Intent(ParentsLeaveListActivity.this, ParentsLeaveActivity.class));
            }
        });

        // Checked after the button is wired but before any fetch, so no request is made without a
        // login session. The finish and return stop the rest of onCreate from running.
        if (!sessionManager.isLoggedIn()) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }
        HashMap<String, String> user = sessionManager.getUserDetails();
        ENROLLMENT_NO = user.get(SessionManager.KEY_student_enrollment_no);
        try {
            // The class value is stored as a JSON string, and the session id is taken from its
            // first entry only. If parsing throws, SESSION_ID keeps its default null and the task
            // below is still started.
            SESSION_ID = new Functions(this).getArrayFromString(user.get(SessionManager.KEY_class)).get(0).get(SessionManager.KEY_session_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new LeaveGetterTaskLoader().execute();

        new AdsUtils().LoadBannerAds(this, 1, 4);
    }

    /**
     * Fetches the leave rows off the main thread under the non-cancelable loader. It then shows
     * either the list or the empty-state layout.
     */
    private class LeaveGetterTaskLoader extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                // A JSONException leaves mLeaveList as it was, so the screen then shows whatever
                // that list held, empty on the first run.
                mLeaveList = new ApiGetStudentLeaveParents(ParentsLeaveListActivity.this).getLeave(ENROLLMENT_NO, SESSION_ID);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            customProgressLoader.dismiss();
            // The empty layout is shown only when no rows came back.
            binding.llNoLeaveLeavelist.setVisibility(mLeaveList.isEmpty() ? View.VISIBLE : View.GONE);
            // A fresh adapter is set each time the task finishes. It holds no copy of the rows and
            // indexes mLeaveList directly.
            binding.rvLeaveLeavelist.setAdapter(new LeaveAdapter());
        }
    }

    /**
     * Binds each leave map to one parents_rvitem_leave_list row. Its item count and contents
     * follow mLeaveList.
     */
    private class LeaveAdapter extends RecyclerView.Adapter<LeaveAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.parents_rvitem_leave_list, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            HashMap<String, String> leave = mLeaveList.get(position);
            holder.tvSubject.setText(leave.get(ApiGetStudentLeaveParents.KEY_subject));
            // The recipient is shown with a "To :" prefix before the authority value.
            holder.tvAuthority.setText("To :" + leave.get(ApiGetStudentLeaveParents.KEY_authority));
            // The start and end values are shown as one range, start first, separated by " - ".
            holder.tvDates.setText(leave.get(ApiGetStudentLeaveParents.KEY_leave_start_date) + " - " + leave.get(ApiGetStudentLeaveParents.KEY_leave_end_date));
            holder.tvContent.setText(leave.get(ApiGetStudentLeaveParents.KEY_application_content));
            holder.tvStatus.setText(leave.get(ApiGetStudentLeaveParents.KEY_status_name));
        }

        @Override
        public int getItemCount() {
            return mLeaveList.size();
        }

        /**
         * Looks up the five text views once per inflated row, so binding does no view lookups.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            TextView tvSubject, tvAuthority, tvDates, tvContent, tvStatus;

            ViewHolder(View itemView) {
                super(itemView);
                tvSubject = itemView.findViewById(R.id.tv_subject_parents_rvitem_leave_list);
                tvAuthority = itemView.findViewById(R.id.tv_authority_parents_rvitem_leave_list);
                tvDates = itemView.findViewById(R.id.tv_dates_parents_rvitem_leave_list);
                tvContent = itemView.findViewById(R.id.tv_content_parents_rvitem_leave_list);
                tvStatus = itemView.findViewById(R.id.tv_status_parents_rvitem_leave_list);
            }
        }
    }
}
