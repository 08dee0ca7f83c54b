/*
 * Lets the user pick an academic session for the school from a bottom-sheet grid, then relaunches
 * the host Activity with the chosen session's details. Opening the sheet inflates its views,
 * starts a background load of the school's sessions, and wires the Done, close and item-tap
 * handlers. The loader reads the school code on the UI thread, fetches the rows off it, labels
 * each one with its session name, and shows the grid with the first session marked. Taps update
 * the selected index and rebuild the grid. Done packs the selected session's id, name, start date
 * and status into an Intent for the host Activity's own class.
 */
package com.belveria.apps.codegenius.pizero_eduok;

import adapter.RvObjSingleSelectionGridAdapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.HashMap;

import listener.RecycleViewTouchListener;

import network.ConnectionDetector;
import network.SessionManager;

import org.json.JSONException;

import ralrania.ApiGetSessionList;

public class SessionSelection {

    protected long mDuration = DURATION;
    private static final int DURATION = 700;
    private Context _context;
    Activity mActivity;
    BottomSheetDialog dialog;
    Snackbar snackbar;
    SessionManager sessionManager;
    ConnectionDetector connectionDetector;
    /**
     * Index into mSessionData of the session Done will use. The first-row marking after a load
     * goes through setSession(0) and does not reset this value.
     */
    int SELECTED_POSITION_SESSION = 0;
    TextView tvTitle, tvNoData;
    RecyclerView rvSessionList;
    String SCHOOL_CODE;
    /**
     * Per instance, unlike the static lists in the other selectors. It starts empty, so Done does
     * nothing on a new instance until a load succeeds.
     */
    ArrayList<HashMap<String, String>> mSessionData = new ArrayList<HashMap<String, String>>();

    RvObjSingleSelectionGridAdapter rvObjSingleSelectionGridAdapter;
    LinearLayout llData, llLoader;

    /**
     * The Activity is kept because both the dialog and the relaunch Intent's target class come
     * from it.
     */
    public SessionSelection(Activity Activity) {
        this.mActivity = Activity;
        this._context = Activity.getApplicationContext();
        connectionDetector = new ConnectionDetector(_context);
        sessionManager = new SessionManager(_context);
    }

    public void openSessionListDialog() {
        dialog = new BottomSheetDialog(mActivity, R.style.AppBottomSheetDialogTheme);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Set the custom view
        View containerView = View.inflate(_context, R.layout.bottomsheet_session_list, null);

        tvNoData = containerView.findViewById(R.id.tv_no_data_bottomsheet_session_list);
        tvTitle = containerView.findViewById(R.id.tv_title_bottomsheet_session_list);
        rvSessionList = containerView.findViewById(R.id.rv_session_bottomsheet_session_list);
        Button btnDone = containerView.findViewById(R.id.btn_done_bottomsheet_session_list);
        ImageView ivClose = containerView.findViewById(R.id.iv_close_bottomsheet_session_list);
        llData = containerView.findViewById(R.id.ll_data_bottomsheet_session_list);
        llLoader = containerView.findViewById(R.id.ll_loader_bottomsheet_session_list);

        dialog.setContentView(containerView);
        dialog.show();

        // Loading begins once the sheet is visible. Without a connection, only a toast is shown
        // and the loader panel keeps its layout visibility.
        getSessionList();

        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops Done before any load has filled the list, and keeps a stale index from
                // reaching get().
                if (mSessionData == null || SELECTED_POSITION_SESSION >= mSessionData.size()) return;
                // A key missing from the row gives a null value, which is then put into the Intent
                // as a null extra.
                String SESSION_ID = mSessionData.get(SELECTED_POSITION_SESSION).get(ApiGetSessionList.KEY_session_id);
                String SESSION_NAME = mSessionData.get(SELECTED_POSITION_SESSION).get(ApiGetSessionList.KEY_session_name);
                String SESSION_START_DATE = mSessionData.get(SELECTED_POSITION_SESSION).get(ApiGetSessionList.KEY_start_date);
                String SESSION_STATUS = mSessionData.get(SELECTED_POSITION_SESSION).get(ApiGetSessionList.KEY_status);

                // The target is the host Activity's own runtime class, so picking a session
                // restarts the same screen. That screen can recognise the change from the
                // "SESSION_CHANGE" extra.
                Intent intentSessionChange = new Intent(mActivity, mActivity.getClass());
                // The Intent is started from the application context, which needs
                // FLAG_ACTIVITY_NEW_TASK. CLEAR_TOP removes activities above an existing instance
                // of the target in its task.
                intentSessionChange.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intentSessionChange.putExtra("SESSION_CHANGE", "SESSION_CHANGE");
                intentSessionChange.putExtra("SESSION_ID", SESSION_ID);
                intentSessionChange.putExtra("SESSION_NAME", SESSION_NAME);
                intentSessionChange.putExtra("SESSION_START_DATE", SESSION_START_DATE);
                intentSessionChange.putExtra("SESSION_STATUS", SESSION_STATUS);
                // The sheet is dismissed before the new start, so it is not left attached to the
                // Activity being relaunched.
                dialog.dismiss();
                _context.startActivity(intentSessionChange);
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        /*****
         * Add Touch Listener for Session List
         *****/
        rvSessionList.addOnItemTouchListener(new RecycleViewTouchListener(_context, rvSessionList, new RecycleViewTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                // Unlike the other two selectors, the tapped view gets no background of its own.
                // The rebuilt adapter alone shows the selection.
                SELECTED_POSITION_SESSION = position;
                setSession(SELECTED_POSITION_SESSION);
            }
            @Override
            public void onLongClick(View view, int position) {

            }
        }));
    }

    private void getSessionList() {
        if (connectionDetector.isConnectingToInternet()) {
            // Each call creates a new task instance, as each AsyncTask can be executed only once.
            SessionSelection.SessionListGetterTaskLoader sessionList = new SessionSelection.SessionListGetterTaskLoader();
            sessionList.execute();
        } else
            Toast.makeText(_context, "Internet Connection Problem!!!", Toast.LENGTH_LONG).show();
    }

    private class SessionListGetterTaskLoader extends AsyncTask<String, String, String> {
        private ArrayList<HashMap<String, String>> mResult = new ArrayList<HashMap<String, String>>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The school code is read from the session store before the worker thread runs, and
            // doInBackground uses it as the request parameter.
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... strings) {
            ApiGetSessionList sessionList = new ApiGetSessionList(mActivity);
            // Filled into the task's own list, so a parse failure leaves it empty and the no-data
            // text appears; the shared list is replaced only on the UI thread in onPostExecute.
            try {
                mResult = sessionList.getSessionList(SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Replaces the instance list, so rows loaded by an earlier opening are dropped even if
            // this result is empty.
            mSessionData = mResult;
            llLoader.setVisibility(View.GONE);
            llData.setVisibility(View.VISIBLE);

            if (mSessionData != null && !mSessionData.isEmpty()) {

                for (int i=0; i<mSessionData.size(); i++) {
                    // Each row's "obj_name" is set to its session name, the label key all three
                    // selectors here add for their grid adapter.
                    mSessionData.get(i).put("obj_name", mSessionData.get(i).get(ApiGetSessionList.KEY_session_name));
                }

                // The grid opens with the first session marked.
                setSession(0);
            } else {
                tvNoData.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Fully rebuilds the grid on each call, with a four-column layout manager, a new animator and
     * a new adapter that marks selectedPosition. It also hides the no-data text, which
     * onPostExecute shows only when no rows came back.
     */
    private void setSession(int selectedPosition) {
        rvSessionList.setLayoutManager(new GridLayoutManager(_context, 4));
        rvSessionList.setNestedScrollingEnabled(false);
        rvSessionList.setItemAnimator(new DefaultItemAnimator());
        rvObjSingleSelectionGridAdapter = new RvObjSingleSelectionGridAdapter(_context, mSessionData, selectedPosition);
        rvSessionList.setAdapter(rvObjSingleSelectionGridAdapter);

        tvNoData.setVisibility(View.GONE);
    }
}
