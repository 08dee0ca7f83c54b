/*
 * Shows a bottom-sheet dialog that fetches a school's session list in the background, lays it out
 * as a four-column grid and reports the chosen session to a SessionSelector callback.
 * openSessionListDialog builds and shows the sheet, then starts SessionListGetterTaskLoader, whose
 * onPostExecute replaces mSessionData and preselects the first row. Grid taps and the finished
 * load both write SELECTED_POSITION_SESSION and call setSession, which builds a new adapter around
 * that position. The Done button reads the same index to pick the row it passes to the callback.
 */
package com.belveria.apps.codegenius.pizero_eduok;

import MyInterface.SessionSelector;

import adapter.RvObjSingleSelectionGridAdapter;

import android.app.Activity;
import android.content.Context;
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

public class SelectionSessionCallBack {

    protected long mDuration = DURATION;
    private static final int DURATION = 700;
    RvObjSingleSelectionGridAdapter rvObjSingleSelectionGridAdapter;
    SessionSelector mSessionSelector;
    ArrayList<HashMap<String, String>> mSessionData = new ArrayList<>();
    /**
     * Index into mSessionData of the current choice; it starts at 0 while the list is still empty,
     * so Done does nothing until a load supplies rows (0 >= size 0 returns).
     */
    int SELECTED_POSITION_SESSION = 0;
    RecyclerView rvSessionList;
    BottomSheetDialog dialog;
    Activity mActivity;
    String SCHOOL_CODE;
    ConnectionDetector connectionDetector;
    SessionManager sessionManager;
    LinearLayout llData, llLoader;
    Snackbar snackbar;
    private Context _context;
    TextView tvNoData;
    TextView tvTitle;

    /**
     * Keeps the Activity for the dialog and API, and uses the application context for the
     * connection check, session storage, inflation and toasts.
     */
    public SelectionSessionCallBack(Activity mActivity) {

        this.mActivity = mActivity;
        _context = this.mActivity.getApplicationContext();
        connectionDetector = new ConnectionDetector(_context);
        sessionManager = new SessionManager(_context);
    }

    /**
     * Each call builds a new dialog and views and overwrites the stored callback and view fields,
     * so the loader task and click handlers always act on the most recent sheet.
     */
    public void openSessionListDialog(final SessionSelector mSessionSelector) {

        this.mSessionSelector = mSessionSelector;

        // The dialog is built on the Activity rather than _context because a dialog window needs
        // an activity context to attach to.
        dialog = new BottomSheetDialog(mActivity, R.style.AppBottomSheetDialogTheme);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        View view = View.inflate(_context, R.layout.bottomsheet_session_list, null);
        tvNoData = view.findViewById(R.id.tv_no_data_bottomsheet_session_list);
        tvTitle = view.findViewById(R.id.tv_title_bottomsheet_session_list);
        rvSessionList = view.findViewById(R.id.rv_session_bottomsheet_session_list);
        Button btnDone = view.findViewById(R.id.btn_done_bottomsheet_session_list);
        ImageView ivClose = view.findViewById(R.id.iv_close_bottomsheet_session_list);
        llData = view.findViewById(R.id.ll_data_bottomsheet_session_list);
        llLoader = view.findViewById(R.id.ll_loader_bottomsheet_session_list);

        dialog.setContentView(view);
        // The sheet is shown before the fetch starts, so its layout is already on screen while the
        // background task runs.
        dialog.show();

        //LoadContent
        getSessionList();

        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Nothing to select while the list is empty or still loading
                if (mSessionData == null || SELECTED_POSITION_SESSION >= mSessionData.size()) {
                    return;
                }

                //SelectedSession
                String mSelectedSessionId = mSessionData.get(SELECTED_POSITION_SESSION).get(ApiGetSessionList.KEY_session_id);
                String mSessionName = mSessionData.get(SELECTED_POSITION_SESSION).get(ApiGetSessionList.KEY_session_name);
                String mSessionStatus = mSessionData.get(SELECTED_POSITION_SESSION).get(ApiGetSessionList.KEY_status);
                String mSessionStartDate = mSessionData.get(SELECTED_POSITION_SESSION).get(ApiGetSessionList.KEY_start_date);

                // Uses the stored field rather than the parameter; both hold the same callback,
                // set a few lines earlier.
                SelectionSessionCallBack.this.mSessionSelector.onSessionSelected(mSelectedSessionId, mSessionName, mSessionStatus, mSessionStartDate);
                dialog.dismiss();
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // A tap only records the position and rebuilds the adapter; nothing is reported to the
        // callback until Done is pressed.
        rvSessionList.addOnItemTouchListener(new RecycleViewTouchListener(_context, rvSessionList, new RecycleViewTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {

                //SetAdapter
                SELECTED_POSITION_SESSION = position;
                setSession(SELECTED_POSITION_SESSION);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }) {
        });
    }


    //GetSessionList
    private void getSessionList() {

        // Without a connection no task runs, so only the toast appears and mSessionData keeps
        // whatever it held before.
        if (connectionDetector.isConnectingToInternet()) {

            new SessionListGetterTaskLoader().execute();
        } else {

            Toast.makeText(_context, "Internet Connection Problem!!!", Toast.LENGTH_LONG).show();
        }
    }


    //FetchSessionList
    private class SessionListGetterTaskLoader extends AsyncTask<String, String, String> {

        private ArrayList<HashMap<String, String>> mFetchedData;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Reads the school code on the UI thread before doInBackground uses it as the API
            // argument.
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... args) {

            ApiGetSessionList apiGetSessionList = new ApiGetSessionList(mActivity);
            // Starts from an empty list before fetching, so a failed parse leaves an empty list
            // rather than stale sessions.
            mFetchedData = new ArrayList<>();

            try {
                // Keeps whatever the API returns, possibly null; onPostExecute hands it to the
                // list, and it and the Done button both check for null before use.
                mFetchedData = apiGetSessionList.getSessionList(SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(String file_url) {
            super.onPostExecute(file_url);

            //LocalSessionList
            mSessionData = mFetchedData;

            llLoader.setVisibility(View.GONE);
            llData.setVisibility(View.VISIBLE);

            if (mSessionData != null && !mSessionData.isEmpty()) {

                // Copies each session's name into an "obj_name" entry of the same row before the
                // rows are handed to the grid adapter.
                for (int i = 0; i < mSessionData.size(); i++)
                    mSessionData.get(i).put("obj_name", mSessionData.get(i).get(ApiGetSessionList.KEY_session_name));

                // Preselects the first session and resets
                // SELECTED_POSITION_SESSION to 0 to match.
                SELECTED_POSITION_SESSION = 0;
                setSession(SELECTED_POSITION_SESSION);
            } else {

                // Covers both a null result and an empty list; mSessionData stays null in the
                // first case, which the Done button's check handles.
                tvNoData.setVisibility(View.VISIBLE);
            }
        }
    }

    //SetSessionAdapter
    private void setSession(int position) {

        // Runs on every tap as well as after loading, replacing the layout manager and adapter
        // each time rather than updating the existing adapter; four columns per row.
        rvSessionList.setLayoutManager(new GridLayoutManager(_context, 4));
        rvSessionList.setNestedScrollingEnabled(false);
        rvSessionList.setItemAnimator(new DefaultItemAnimator());
        rvObjSingleSelectionGridAdapter = new RvObjSingleSelectionGridAdapter(_context, mSessionData, position);
        rvSessionList.setAdapter(rvObjSingleSelectionGridAdapter);
        tvNoData.setVisibility(View.GONE);
    }
}
