/*
 * Shows a full-height bottom sheet that loads a school's staff list in the background and lets the
 * user pick one staff member from a four-column grid. Opening the sheet inflates its views, starts
 * the load, and wires the Done, close and item-tap handlers. The loader task reads the school
 * code, fetches the staff rows, swaps them into the shared static list, and builds the grid with
 * the first row selected. Item taps move the selected index and rebuild the grid. Done hands the
 * selected row's map to the caller's StaffSelector and closes the sheet.
 */
package com.belveria.apps.codegenius.pizero_eduok;

import MyInterface.StaffSelector;

import adapter.RvObjSingleSelectionGridAdapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.HashMap;

import listener.RecycleViewTouchListener;

import network.ConnectionDetector;
import network.SessionManager;

import org.json.JSONException;

import calvora.ApiGetStaff;

public class SelectionStaff {

    protected long mDuration = DURATION;
    private static final int DURATION = 700;
    private Context _context;
    Activity mActivity;
    BottomSheetDialog dialog;
    Snackbar snackbar;
    SessionManager sessionManager;
    ConnectionDetector connectionDetector;
    /**
     * Index into mStaffData of the highlighted row. Item taps set it, and every successful load
     * resets it to 0. Done reads it to choose the row it hands back.
     */
    int SELECTED_POSITION_STAFF = 0;
    TextView tvTitle, tvNoData;
    RecyclerView rvStaffList;
    String SCHOOL_CODE;
    StaffSelector mStaffSelecter;
    /**
     * Static, so every instance and any other class reading this field share one list. It is not
     * cleared when the sheet opens. It is replaced wholesale when a load finishes, so until then
     * it still holds whatever was loaded last.
     */
    public static ArrayList<HashMap<String, String>> mStaffData= new ArrayList<HashMap<String, String>>();

    RvObjSingleSelectionGridAdapter rvObjSingleSelectionGridAdapter;
    LinearLayout llData, llLoader;

    /**
     * The Activity is kept for the dialog, the window metrics and the API call. The application
     * context is used for the detector, the session store, inflation and toasts.
     */
    public SelectionStaff(Activity Activity) {
        this.mActivity = Activity;
        this._context = Activity.getApplicationContext();
        connectionDetector = new ConnectionDetector(_context);
        sessionManager = new SessionManager(_context);
    }

    public void openStaffListDialog(final StaffSelector staffSelector) {

        mStaffSelecter=staffSelector;
        // Clearing the adapter makes Done do nothing until this opening's list has loaded, even
        // though the static mStaffData may still hold rows from an earlier opening.
        rvObjSingleSelectionGridAdapter = null;

        dialog = new BottomSheetDialog(mActivity, R.style.AppBottomSheetDialogTheme);
        // A transparent window background means only the inflated layout's own background is drawn
        // behind the sheet content.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Set the custom view
        View containerView = View.inflate(_context, R.layout.bottomsheet_staff_selection, null);

        tvNoData = containerView.findViewById(R.id.tv_no_data_bottomsheet_staff_selection);
        tvTitle = containerView.findViewById(R.id.tv_title_bottomsheet_staff_selection);
        rvStaffList = containerView.findViewById(R.id.rv_staff_bottomsheet_staff_selection);
        Button btnDone = containerView.findViewById(R.id.btn_done_bottomsheet_staff_selection);
        ImageView ivClose = containerView.findViewById(R.id.iv_close_bottomsheet_staff_selection);
        llData = containerView.findViewById(R.id.ll_data_bottomsheet_staff_selection);
        llLoader = containerView.findViewById(R.id.ll_loader_bottomsheet_staff_selection);

        dialog.setContentView(containerView);

        // This runs after setContentView, which places the content inside the sheet frame that
        // setupFullHeight looks up. It runs before show, so the sheet opens already expanded at
        // its fixed height.
        setupFullHeight(dialog);
        dialog.show();

        // The load starts after show, so the loader panel is on screen while the request runs.
        // Offline, only a toast appears, and the panels keep their layout visibility because only
        // onPostExecute switches them.
        getStaffList();

        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No adapter means no list has been shown yet during this opening. The size check
                // keeps a stale index from reaching get() if the list changed size.
                if (rvObjSingleSelectionGridAdapter == null || mStaffData == null
                        || SELECTED_POSITION_STAFF >= mStaffData.size()) {
                    return;
                }
                HashMap<String, String> resultHashMap = mStaffData.get(SELECTED_POSITION_STAFF);
                // The whole row map is passed on, including the added "obj_name" key.
                staffSelector.onGetSelectedStaffDetails(resultHashMap);
                dialog.dismiss();
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        /*****
         * Add Touch Listener for Staff List
         *****/
        rvStaffList.addOnItemTouchListener(new RecycleViewTouchListener(_context, rvStaffList, new RecycleViewTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                view.setBackgroundResource(R.drawable.bg_select_class);
                // The tapped view's background changes at once. setStaff then builds a new adapter
                // with the new position, so the grid is redrawn with that row marked.
                SELECTED_POSITION_STAFF = position;
                setStaff(SELECTED_POSITION_STAFF);
            }
            @Override
            public void onLongClick(View view, int position) {

            }
        }));
    }

    /**
     * Sets the sheet to 98% of the window height, opens it expanded, and turns every drag back
     * into the expanded state, so the sheet cannot be dragged down. Closing is left to Done or the
     * close icon.
     */
    private void setupFullHeight(BottomSheetDialog bottomSheetDialog) {
        FrameLayout bottomSheet = (FrameLayout) bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
        ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();

        int windowHeight = getWindowHeight();
        if (layoutParams != null) {
            // Multiplication happens before the integer division, so a 1920 px window gives 1920 *
            // 98 = 188160, then / 100 = 1881 px, with the fraction dropped.
            layoutParams.height = windowHeight * 98 / 100;
        }
        bottomSheet.setLayoutParams(layoutParams);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View view, int i) {
                // The moment a drag begins, the state is forced back to expanded, so the sheet
                // never slides down to collapse or hide.
                if (i == BottomSheetBehavior.STATE_DRAGGING) {
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }

            @Override
            public void onSlide(@NonNull View view, float v) {

            }
        });
    }

    private int getWindowHeight() {
        // Calculate window height for full height
        DisplayMetrics displayMetrics = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    private void getStaffList() {
        if (connectionDetector.isConnectingToInternet()) {
            StaffListGetterTaskLoader staffList = new StaffListGetterTaskLoader();
            staffList.execute();
        } else
            Toast.makeText(_context, "Internet Connection Problem!!!", Toast.LENGTH_LONG).show();
    }

    /**
     * onPreExecute and onPostExecute run on the UI thread, and doInBackground runs on a worker
     * thread. The result is held in the task's own list until onPostExecute publishes it.
     */
    private class StaffListGetterTaskLoader extends AsyncTask<String, String, String> {
        private ArrayList<HashMap<String, String>> mResult = new ArrayList<HashMap<String, String>>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The school code is read on the UI thread before the background step, which then uses
            // it as the request parameter.
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... strings) {
            ApiGetStaff staffList = new ApiGetStaff(mActivity);
            // Filled into the task's own list, so if the JSON parse throws, it stays empty and
            // onPostExecute shows the no-data text; the shared list is replaced only there.
            try {
                mResult = staffList.getStaff(SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // The static list is replaced, not appended to, so earlier rows are dropped. If the
            // task's list is null or empty, the no-data text is shown instead of the grid.
            mStaffData = mResult;
            llLoader.setVisibility(View.GONE);
            llData.setVisibility(View.VISIBLE);

            if (mStaffData != null && !mStaffData.isEmpty()) {

                // Each row gets an "obj_name" entry copied from the staff name. The
                // student-contact and session selectors add the same key before passing their rows
                // to this grid adapter class.
                for (int i=0; i<mStaffData.size(); i++) {
                    mStaffData.get(i).put("obj_name", mStaffData.get(i).get(ApiGetStaff.KEY_staff_name));
                }

                // Each load starts with the first staff member selected, so pressing Done straight
                // away returns row 0.
                SELECTED_POSITION_STAFF = 0;
                setStaff(SELECTED_POSITION_STAFF);
            } else {
                tvNoData.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Rebuilds the grid from scratch on every call: a fresh four-column layout manager, a new item
     * animator and a new adapter that marks selectedPosition. Calling it with the list already
     * shown also hides the no-data text.
     */
    private void setStaff(int selectedPosition) {
        rvStaffList.setLayoutManager(new GridLayoutManager(_context, 4));
        rvStaffList.setNestedScrollingEnabled(false);
        rvStaffList.setItemAnimator(new DefaultItemAnimator());
        rvObjSingleSelectionGridAdapter = new RvObjSingleSelectionGridAdapter(_context, mStaffData, selectedPosition);
        rvStaffList.setAdapter(rvObjSingleSelectionGridAdapter);

        tvNoData.setVisibility(View.GONE);
    }

}
