/*
 * Lets an admin pick staff of the current school and delete them in one request. onCreate clears
 * the shared MyApplication.mSelectedStaff list. getStaffList then fetches the school's staff on a
 * background task and either hands the list to a multi-selection adapter or shows the empty-state
 * layout. The delete button opens a confirmation bottom sheet, and confirming runs deleteStaff,
 * which sends the selected staff ids as a JSON array along with the school code. Both network
 * paths check connectivity first; when offline they show an indefinite snackbar whose RETRY action
 * calls the same method again.
 */
package com.belveria.apps.codegenius.pizero_eduok.admin;

import talrebex.RvStaffMultiSelectionAdapter;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;

import org.json.JSONException;

import ralrania.ApiDeleteStaff;

import calvora.ApiGetStaff;

public class DeleteStaffActivity extends AppCompatActivity {
    /**
     * Both are set on the UI thread in a task's onPreExecute and read in that task's
     * doInBackground; STR_STAFF_IDS holds the JSON array of ids for the delete request.
     */
    String SCHOOL_CODE, STR_STAFF_IDS;
    RelativeLayout rlParent;
    Snackbar snackbar;
    Button btnDeleteStaff;
    /**
     * StaffGetterTaskLoader replaces this whole list with the fetch result, so the adapter gets
     * the list object built by that fetch, not this initial one.
     */
    ArrayList<HashMap<String, String>> mStaffList = new ArrayList<>();
    RecyclerView rvStaffList;
    /**
     * Kept as a field so StaffDeleteTaskLoader can dismiss the sheet after a successful delete;
     * each confirmation creates a new sheet and overwrites this reference.
     */
    BottomSheetDialog dialog;
    LinearLayout llNoStaff;
    RvStaffMultiSelectionAdapter rvStaffMultiSelectionAdapter;

    Functions functions;
    //Network Variables
    ConnectionDetector connectionDetector;
    SessionManager sessionManager;
    CustomProgressLoader customProgressLoader;
    private static final int DURATION = 700;
    /**
     * Length of the snackbar shake in milliseconds, starting at 700.
     */
    protected long mDuration = DURATION;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delete_staff);
        connectionDetector = new ConnectionDetector(getApplicationContext());
        sessionManager = new SessionManager(getApplicationContext());
        customProgressLoader = new CustomProgressLoader(DeleteStaffActivity.this);
        functions = new Functions(getApplicationContext());
        FindView();
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Clearing here means every new instance, including the one started after a successful
        // delete, begins with nothing selected.
        MyApplication.mSelectedStaff.clear();
        btnDeleteStaff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BottomSheetDialogAlert();
            }
        });
        // The fetch runs after FindView because its offline path uses rlParent and its result
        // handling uses rvStaffList and llNoStaff.
        getStaffList();
    }

    private void BottomSheetDialogAlert() {
        dialog = new BottomSheetDialog(DeleteStaffActivity.this);
        View view = View.inflate(getApplicationContext(), R.layout.bottomsheet_confirmation_staff_deletion, null);
        Button btnDone;
        ImageView ivClose;
        TextView tvMsg;
        btnDone = (Button) view.findViewById(R.id.btn_done_bottomsheet_staff_del_crf);
        ivClose = (ImageView) view.findViewById(R.id.iv_close_bottomsheet_staff_del_crf);
        tvMsg = (TextView) view.findViewById(R.id.tv_msg_bottomsheet_staff_del_crf);
        // Shows only the count; for example, three selected entries give "3 Staff". The sheet also
        // opens when the count is 0.
        tvMsg.setText(MyApplication.mSelectedStaff.size() + " Staff");

        dialog.setContentView(view);
        dialog.show();
        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteStaff();
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    private void deleteStaff() {
        // Without a connection nothing is sent; a retry snackbar is shown instead.
        if (connectionDetector.isConnectingToInternet()) {
            new StaffDeleteTaskLoader().execute();
        } else {
            // Dismisses any earlier snackbar so only one is on screen at a time.
            if (snackbar != null) {
                snackbar.dismiss();
            }
            // LENGTH_INDEFINITE keeps the message up until RETRY is tapped or another snackbar
            // replaces it. RETRY calls deleteStaff again, which rechecks the connection.
            snackbar = Snackbar.make(rlParent, "No Internet Connection", Snackbar.LENGTH_INDEFINITE).setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteStaff();
                }
            });
            View sbView = snackbar.getView();
            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade4));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));

            shakeAnimation(sbView);
            snackbar.show();
        }
    }

    /**
     * Uses the same connectivity guard as deleteStaff, but its RETRY runs the staff fetch again.
     */
    private void getStaffList() {
        if (connectionDetector.isConnectingToInternet()) {
            new StaffGetterTaskLoader().execute();
        } else {
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(rlParent, "No Internet Connection", Snackbar.LENGTH_INDEFINITE).setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getStaffList();
                }
            });
            View sbView = snackbar.getView();
            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade4));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));

            shakeAnimation(sbView);
            snackbar.show();
        }
    }

    private void shakeAnimation(View view) {
        // Animates translationX through the listed values in order; the last value is 0, so the
        // view comes to rest at its normal position.
        ObjectAnimator translation = ObjectAnimator.ofFloat(view, "translationX", 0, 0.10f, -25, 0.26f, 25, 0.42f, -25, 0.58f, 25, 0.74f, -25, 0.90f, 1, 0);
        translation.setDuration(mDuration).start();
    }

    /**
     * Must run after setContentView because every lookup targets the activity_delete_staff layout;
     * the other methods rely on these fields being set.
     */
    private void FindView() {
        btnDeleteStaff = (Button) findViewById(R.id.btn_delete_staff);
        rlParent = (RelativeLayout) findViewById(R.id.rl_parents_staff);
        rvStaffList = (RecyclerView) findViewById(R.id.rv_staff_staff);
        llNoStaff = (LinearLayout) findViewById(R.id.ll_no_staff_staff);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Home finishes the activity, and the call still goes on to return the superclass
            // result.
            case android.R.id.home:
                finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back closes the activity and returns true, so the key is consumed here.
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    private class StaffGetterTaskLoader extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            // The transparent window background leaves only the loader's own content visible.
            // Making it non-cancelable keeps it up until onPostExecute dismisses it.
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            // Read on the UI thread before the background step, which uses SCHOOL_CODE.
            SCHOOL_CODE = sessionManager.getSchoolCode();
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            // If getStaff throws JSONException, mStaffList stays as this cleared empty list and
            // onPostExecute shows the empty state.
            mStaffList.clear();
            ApiGetStaff webservice = new ApiGetStaff(DeleteStaffActivity.this);
            try {
                mStaffList = webservice.getStaff(SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();
            // A null result and an empty result both hide the list and show llNoStaff.
            if (mStaffList != null && !mStaffList.isEmpty()) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
                rvStaffList.setLayoutManager(layoutManager);
                rvStaffList.setItemAnimator(new DefaultItemAnimator());
                rvStaffList.setNestedScrollingEnabled(false);
                // Adds one divider decoration each time this branch runs.
                rvStaffList.addItemDecoration(new MyDividerItemDecoration(DeleteStaffActivity.this, LinearLayoutManager.VERTICAL, 0));

                rvStaffMultiSelectionAdapter = new RvStaffMultiSelectionAdapter(getApplicationContext(), mStaffList);
                rvStaffList.setAdapter(rvStaffMultiSelectionAdapter);
                rvStaffList.setVisibility(View.VISIBLE);
                llNoStaff.setVisibility(View.GONE);
            } else {
                rvStaffList.setVisibility(View.GONE);
                llNoStaff.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Collects the KEY_staff_id value of each selected entry, in selection order. A map without
     * that key contributes null, and an empty selection gives an empty list.
     */
    private List<String> getStaffIds() {
        List<String> students = new ArrayList<>();
        for (int i = 0; i < MyApplication.mSelectedStaff.size(); i++) {
            students.add(MyApplication.mSelectedStaff.get(i).get(calvora.ApiGetStaff.KEY_staff_id));
        }
        return students;
    }

    private class StaffDeleteTaskLoader extends AsyncTask<String, String, String> {
        /**
         * Null until doInBackground assigns it. It stays null if deleteStaff throws, and
         * onPostExecute treats that as a failure.
         */
        Boolean mDelStatus;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);

            final List<String> options = new ArrayList<String>();
            options.clear();
            // Ids are gathered on the UI thread. Gson turns, for example, the ids "4" and "9" into
            // the string ["4","9"].
            options.addAll(getStaffIds());
            Gson gson = new Gson();
            STR_STAFF_IDS = gson.toJson(options);
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... strings) {
            ApiDeleteStaff webservice = new ApiDeleteStaff(DeleteStaffActivity.this);
            try {
                // Runs off the UI thread and uses only the two strings prepared in onPreExecute.
                mDelStatus = webservice.deleteStaff(SCHOOL_CODE, STR_STAFF_IDS);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();
            // Only an explicit true counts as success. Null and false both show the error toast
            // and leave the sheet and the selection as they were.
            if (mDelStatus != null && mDelStatus) {
                Toast.makeText(DeleteStaffActivity.this, "Deleted Successfully", Toast.LENGTH_LONG).show();
                dialog.dismiss();
                MyApplication.mSelectedStaff.clear();
                // Starts this activity again with CLEAR_TOP. In the default launch mode, a new
                // instance runs onCreate, clears the selection and fetches the updated staff list.
                Intent intent = new Intent(DeleteStaffActivity.this, DeleteStaffActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            } else {
                Toast.makeText(DeleteStaffActivity.this, "Something Wrong !!!", Toast.LENGTH_LONG).show();
            }
        }
    }
}
