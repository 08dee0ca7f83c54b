/*
 * Shows a bottom sheet for picking one class and section from a list the caller supplies, and
 * reports the choice through a CurrentClassSelector callback. openCurrentClassDialog stores the
 * callback and list, builds the sheet and starts with nothing selected. Each tap on a grid cell
 * records its position and rebuilds the grid adapter with that position. Done passes the chosen
 * row's ids and names back and closes the sheet, or shows a prompt when nothing is chosen. No data
 * is loaded here, so the loader view is hidden at once.
 */
package com.belveria.apps.codegenius.pizero_eduok;

import MyInterface.CurrentClassSelector;

import adapter.RvClassSectionListAsViewPager2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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

import java.util.ArrayList;
import java.util.HashMap;

import listener.RecycleViewTouchListener;

import network.ConnectionDetector;
import network.SessionManager;

import calvora.ApiGetClass;

public class SelectionCurrentClass {

    private static final int DURATION = 700;
    Activity mActivity;
    private Context _context;
    protected long mDuration = DURATION;
    ArrayList<HashMap<String, String>> mDataList = new ArrayList<>();
    RvClassSectionListAsViewPager2 rvClassSectionListAsViewPager;
    RecyclerView rvDataList;
    LinearLayout llData, llLoader;
    TextView tvNoData, tvTitle;
    CurrentClassSelector mCurrentClassSelector;
    /**
     * Index into mDataList of the tapped cell, where -1 means nothing is selected yet. It is reset
     * on each open, so a choice from an earlier sheet never carries over.
     */
    int SELECTED_POSITION = 0;

    ConnectionDetector connectionDetector;
    SessionManager sessionManager;
    BottomSheetDialog dialog;

    public SelectionCurrentClass(Activity activity) {
        mActivity = activity;
        // The application context is used to inflate the sheet, build the touch listener and
        // create the two helpers, while mActivity backs the dialog, the toast and the adapter.
        _context = activity.getApplicationContext();
        connectionDetector = new ConnectionDetector(_context);
        sessionManager = new SessionManager(_context);
    }

    public void openCurrentClassDialog(CurrentClassSelector mCurrentClassSelector, ArrayList<HashMap<String, String>> mDataList, String page_title) {
        this.mCurrentClassSelector = mCurrentClassSelector;
        // The caller's list is kept by reference and read later by setCurrentClass and Done.
        this.mDataList = mDataList;

        dialog = new BottomSheetDialog(mActivity, R.style.AppBottomSheetDialogTheme);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = View.inflate(_context, R.layout.bottomsheet_session_list, null);

        tvNoData = view.findViewById(R.id.tv_no_data_bottomsheet_session_list);
        tvTitle = view.findViewById(R.id.tv_title_bottomsheet_session_list);
        rvDataList = view.findViewById(R.id.rv_session_bottomsheet_session_list);
        Button btnDone = view.findViewById(R.id.btn_done_bottomsheet_session_list);
        ImageView ivClose = view.findViewById(R.id.iv_close_bottomsheet_session_list);
        llData = view.findViewById(R.id.ll_data_bottomsheet_session_list);
        llLoader = view.findViewById(R.id.ll_loader_bottomsheet_session_list);

        dialog.setContentView(view);
        dialog.show();

        llLoader.setVisibility(View.GONE);
        llData.setVisibility(View.VISIBLE);

        // Example: a page_title of Attendance gives "Select Class(Attendance)", with no space
        // before the parenthesis.
        tvTitle.setText("Select Class" + "(" + page_title + ")");

        SELECTED_POSITION = -1;
        setCurrentClass(SELECTED_POSITION);

        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Argument order differs from read order: the callback gets class_id, section_id,
                // class_name, section_name. The sheet closes only after a valid choice.
                if (SELECTED_POSITION >= 0) {
                    ArrayList<HashMap<String, String>> dataList = SelectionCurrentClass.this.mDataList;
                    String class_id = dataList.get(SELECTED_POSITION).get(ApiGetClass.KEY_class_id);
                    String class_name = dataList.get(SELECTED_POSITION).get(ApiGetClass.KEY_class_name);
                    String section_id = dataList.get(SELECTED_POSITION).get(ApiGetClass.KEY_section_id);
                    String section_name = dataList.get(SELECTED_POSITION).get(ApiGetClass.KEY_section_name);

                    SelectionCurrentClass.this.mCurrentClassSelector.onCurrentClassSelected(class_id, section_id, class_name, section_name);
                    dialog.dismiss();
                } else {
                    Toast.makeText(mActivity, "Select Class", Toast.LENGTH_LONG).show();
                }
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // Taps come from the touch listener, not from the adapter. Each tap replaces the selection
        // and rebuilds the grid, and long presses are ignored.
        rvDataList.addOnItemTouchListener(new RecycleViewTouchListener(_context, rvDataList, new RecycleViewTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                SELECTED_POSITION = position;
                setCurrentClass(SELECTED_POSITION);
            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }) {
        });
    }

    /**
     * The parameter shadows the field and is passed with the list to a new
     * RvClassSectionListAsViewPager2. Every call sets a fresh adapter and a four-column grid, and
     * the no-data text shows when the list is null or empty.
     */
    private void setCurrentClass(int SELECTED_POSITION) {
        rvClassSectionListAsViewPager = new RvClassSectionListAsViewPager2(mActivity, mDataList, SELECTED_POSITION);
        rvDataList.setLayoutManager(new GridLayoutManager(mActivity, 4));
        rvDataList.setItemAnimator(new DefaultItemAnimator());
        rvDataList.setNestedScrollingEnabled(false);
        rvDataList.setAdapter(rvClassSectionListAsViewPager);
        tvNoData.setVisibility(mDataList == null || mDataList.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
