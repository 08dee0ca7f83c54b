/*
 * Shows a bottom sheet listing the logged-in student's academic sessions in a four-column
 * single-selection grid, and reports the chosen session back through a ParentsSessionSelector.
 * openSessionListDialog builds and shows the sheet, then starts an AsyncTask that reads the school
 * code and enrollment number from SessionManager, fetches the sessions off the UI thread, and on
 * completion swaps them into mSessionData and draws the grid. A tap on a cell records
 * SELECTED_POSITION_SESSION and rebuilds the grid so the highlight moves. Done reads that row's
 * fields, passes them to the selector and dismisses the sheet.
 */
package com.belveria.apps.codegenius.pizero_eduok.parents;

import MyInterface.ParentsSessionSelector;

import adapter.RvObjSingleSelectionGridAdapter;

import android.app.Activity;
import android.content.Context;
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
import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.HashMap;

import listener.RecycleViewTouchListener;

import network.ConnectionDetector;
import network.SessionManager;

import org.json.JSONException;

import ralrania.ApiGetSessionList;

import cyrinia.ApiGetStudentAllAcademicSession;

public class ParentsSessionSelectionCallBack {
    String SCHOOL_CODE, ENROLLMENT_NO;
    SessionManager sessionManager;
    ConnectionDetector connectionDetector;
    TextView tvTitle, tvNoData;
    private Context _context;
    Activity mActivity;

    RecyclerView rvSessionList;
    LinearLayout llData;
    LinearLayout llLoader;
    BottomSheetDialog dialog;
    Snackbar snackbar;
    private static final int DURATION = 700;
    protected long mDuration = DURATION;

    ParentsSessionSelector mParentsSessionSelector;
    RvObjSingleSelectionGridAdapter rvObjSingleSelectionGridAdapter;

    ArrayList<HashMap<String, String>> mSessionData = new ArrayList<HashMap<String, String>>();

    int SELECTED_POSITION_SESSION = 0;

    public ParentsSessionSelectionCallBack(Activity _Activity) {
        mActivity = _Activity;
        // The application context serves views, toasts and helpers, while the dialog itself is
        // built on mActivity, which supplies its window and theme.
        _context = _Activity.getApplicationContext();
        connectionDetector = new ConnectionDetector(_context);
        sessionManager = new SessionManager(_context);


    }

    public void openSessionListDialog(ParentsSessionSelector _mFragment) {
        mParentsSessionSelector = _mFragment;

        dialog = new BottomSheetDialog(mActivity, R.style.AppBottomSheetDialogTheme);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); //set transparent background
        View sheetView = View.inflate(_context, R.layout.bottomsheet_session_list, null);

        tvNoData = (TextView) sheetView.findViewById(R.id.tv_no_data_bottomsheet_session_list);
        tvTitle = (TextView) sheetView.findViewById(R.id.tv_title_bottomsheet_session_list);
        rvSessionList = (RecyclerView) sheetView.findViewById(R.id.rv_session_bottomsheet_session_list);
        Button btnDone = (Button) sheetView.findViewById(R.id.btn_done_bottomsheet_session_list);
        ImageView closeIcon = (ImageView) sheetView.findViewById(R.id.iv_close_bottomsheet_session_list);
        llData = (LinearLayout) sheetView.findViewById(R.id.ll_data_bottomsheet_session_list);
        llLoader = (LinearLayout) sheetView.findViewById(R.id.ll_loader_bottomsheet_session_list);


        dialog.setContentView(sheetView);
        dialog.show();

        // The fetch starts only after the sheet is visible. onPostExecute later hides llLoader and
        // shows llData.
        getSessionList();


        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // nothing to select while the list is not loaded or empty
                if (mSessionData == null || SELECTED_POSITION_SESSION >= mSessionData.size()) {
                    return;
                }
                // All five values come from the same selected row. A key absent from that row's
                // map yields null, which is passed on to the selector as is.
                String StrSessionId = mSessionData.get(SELECTED_POSITION_SESSION).get(ApiGetSessionList.KEY_session_id);
                String StrSessionName = mSessionData.get(SELECTED_POSITION_SESSION).get(ApiGetSessionList.KEY_session_name);
                String StrSessionStatus = mSessionData.get(SELECTED_POSITION_SESSION).get(ApiGetSessionList.KEY_status);
                String StrSessionStartDate = mSessionData.get(SELECTED_POSITION_SESSION).get(ApiGetSessionList.KEY_start_date);
                String StrClass = mSessionData.get(SELECTED_POSITION_SESSION).get(SessionManager.KEY_class);

                // The selector receives the values before the sheet closes, so it can act on the
                // choice while the dialog is still attached.
                mParentsSessionSelector.onSessionSelected(StrSessionId, StrSessionName, StrSessionStatus, StrSessionStartDate, StrClass);
                dialog.dismiss();
            }
        });

        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        rvSessionList.addOnItemTouchListener(new RecycleViewTouchListener(_context, rvSessionList, new RecycleViewTouchListener.ClickListener() {

            @Override
            public void onClick(View view, int position) {

                // Tapping the third cell, for example, gives position 2. That index is stored for
                // Done and passed to setSession, which redraws the grid with cell 2 highlighted.
                SELECTED_POSITION_SESSION = position;

                setSession(SELECTED_POSITION_SESSION);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }) {
        });


    }

    private void getSessionList() {
        // Offline, only a toast appears. No task runs, so this class never hides llLoader or shows
        // llData in that case.
        if (connectionDetector.isConnectingToInternet()) {
            new SessionListGetterTaskLoader().execute();
        } else {
            Toast.makeText(_context, "Internet Connection Problem!!!", Toast.LENGTH_LONG).show();
        }
    }

    private void setSession(int StrSessionSelectedPosition) {
        // Each call replaces the layout manager and builds a fresh adapter with the given selected
        // index, rather than updating the existing adapter. The highlight therefore moves by a
        // full rebind of the grid.
        rvSessionList.setLayoutManager(new GridLayoutManager(_context, 4));
        rvSessionList.setNestedScrollingEnabled(false);
        rvSessionList.setItemAnimator(new DefaultItemAnimator());
        rvObjSingleSelectionGridAdapter = new RvObjSingleSelectionGridAdapter(_context, mSessionData, StrSessionSelectedPosition);
        rvSessionList.setAdapter(rvObjSingleSelectionGridAdapter);
        tvNoData.setVisibility(View.GONE);


    }


    /**
     * Loads the session list for the enrollment number and school code captured in onPreExecute,
     * and publishes it to mSessionData on the UI thread.
     */
    private class SessionListGetterTaskLoader extends AsyncTask<String, String, String> {
        private ArrayList<HashMap<String, String>> mResult = new ArrayList<HashMap<String, String>>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            //--------------------get School Code-----------------------------------
            SCHOOL_CODE = sessionManager.getSchoolCode();
            if (sessionManager.isLoggedIn()) {
                HashMap<String, String> userDetails = sessionManager.getUserDetails();
                ENROLLMENT_NO = userDetails.get(SessionManager.KEY_student_enrollment_no);
            }

        }


        @Override
        protected String doInBackground(String... params) {
            ApiGetStudentAllAcademicSession apigetSessionList = new ApiGetStudentAllAcademicSession(mActivity);

            // Filled into the task's own list, so a JSONException leaves it empty and onPostExecute
            // shows the no-data text; the shared list is replaced only on the UI thread.
            try {
                mResult = apigetSessionList.getStudentAllAcademicSession(ENROLLMENT_NO, SCHOOL_CODE);

            } catch (JSONException e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // The result is swapped into the shared list here on the UI thread. mResult can be
            // null if the API returns null, which the check below handles.
            mSessionData = mResult;
            llLoader.setVisibility(View.GONE);
            llData.setVisibility(View.VISIBLE);

            if (mSessionData != null && !mSessionData.isEmpty()) {
                for (int i = 0; i < mSessionData.size(); i++) {
                    // Each row gets an "obj_name" copy of its session name.
                    // ParentsStudyMaterialsActivity fills the same key before handing its rows to
                    // RvObjSingleSelectionGridAdapter.
                    mSessionData.get(i).put("obj_name", mSessionData.get(i).get(ApiGetSessionList.KEY_session_name));
                }
                // Every successful load resets the selection to the first session, so Done picks
                // it without any tap.
                SELECTED_POSITION_SESSION = 0;
                setSession(SELECTED_POSITION_SESSION);
            } else {
                // With a null or empty result, the grid is left untouched and only the no-data
                // text shows.
                tvNoData.setVisibility(View.VISIBLE);
            }


        }
    }


}
