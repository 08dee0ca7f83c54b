/*
 * Shows a bottom sheet listing one student's contact numbers in a four-column grid and returns the
 * chosen number through a SelectStudentContact callback. Opening the sheet stores the student id
 * and the callback, inflates the views, clears the shared contact list, and starts a background
 * load keyed by that id. When the load finishes, each row gets an "obj_name" label equal to its
 * number and the grid is built with the first row marked. Item taps rebuild the grid around the
 * tapped row. Done sends only that row's contact-number string and closes the sheet.
 */
package com.belveria.apps.codegenius.pizero_eduok;

import MyInterface.SelectStudentContact;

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

import java.util.ArrayList;
import java.util.HashMap;

import listener.RecycleViewTouchListener;

import network.ConnectionDetector;
import network.SessionManager;

import org.json.JSONException;

import calvora.ApiGetStudentContact;

public class SelectionStudentContact {

    protected long mDuration = DURATION;
    private static final int DURATION = 700;
    private Context _context;
    Activity mActivity;
    BottomSheetDialog dialog;
    Snackbar snackbar;
    SessionManager sessionManager;
    ConnectionDetector connectionDetector;
    /**
     * Index into mContactData that Done reads. Only item taps change it, so it starts at 0 for a
     * new instance.
     */
    int SELECTED_POSITION_CONTACT = 0;
    TextView tvTitle, tvNoData;
    RecyclerView rvStudentContactList;
    String STUDENT_ID;
    /**
     * Static, so all instances share this list. It is reset to an empty list each time the sheet
     * opens and set to the loaded contacts in onPostExecute, so Done does nothing until they load.
     */
    public static ArrayList<HashMap<String, String>> mContactData = new ArrayList<HashMap<String, String>>();
    SelectStudentContact selectStudentContact;

    RvObjSingleSelectionGridAdapter rvObjSingleSelectionGridAdapter;
    LinearLayout llData, llLoader;

    /**
     * Dialog creation needs the Activity. The detector and session store use the application
     * context.
     */
    public SelectionStudentContact(Activity Activity) {
        this.mActivity = Activity;
        this._context = Activity.getApplicationContext();
        connectionDetector = new ConnectionDetector(_context);
        sessionManager = new SessionManager(_context);
    }

    public void openContactListDialog(String studentId, final SelectStudentContact selectStudentContact) {

        // The id is stored in a field before the load starts, because the background task reads
        // STUDENT_ID rather than taking it as a parameter.
        this.STUDENT_ID = studentId;
        this.selectStudentContact = selectStudentContact;

        dialog = new BottomSheetDialog(mActivity, R.style.AppBottomSheetDialogTheme);
        // With the window background made transparent, only the layout's own background shows
        // around the sheet.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Set the custom view
        View containerView = View.inflate(_context, R.layout.bottomsheet_student_contact_selection, null);

        tvNoData = containerView.findViewById(R.id.tv_no_data_bottomsheet_student_contact_selection);
        tvTitle = containerView.findViewById(R.id.tv_title_bottomsheet_student_contact_selection);
        rvStudentContactList = containerView.findViewById(R.id.rv_contact_list_bottomsheet_student_contact_selection);
        Button btnDone = containerView.findViewById(R.id.btn_done_bottomsheet_student_contact_selection);
        ImageView ivClose = containerView.findViewById(R.id.iv_close_bottomsheet_student_contact_selection);
        llData = containerView.findViewById(R.id.ll_data_bottomsheet_student_contact_selection);
        llLoader = containerView.findViewById(R.id.ll_loader_bottomsheet_student_contact_selection);

        dialog.setContentView(containerView);
        dialog.show();

        // The load starts after show, so the loader panel stays visible until onPostExecute swaps
        // it for the data panel.
        getStudentContactList();

        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Once the sheet has opened, the list is empty until the load succeeds, so the
                // size check makes Done a no-op until then.
                if (mContactData == null || SELECTED_POSITION_CONTACT >= mContactData.size()) {
                    return;
                }
                // Only the contact number is returned. If a row lacks that key, HashMap.get gives
                // null and null is passed to the callback.
                String strContactNumber = mContactData.get(SELECTED_POSITION_CONTACT).get(ApiGetStudentContact.KEY_contact_number);
                selectStudentContact.handleStudentContactSelect(strContactNumber);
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
         * Add Touch Listener for Contact List
         *****/
        rvStudentContactList.addOnItemTouchListener(new RecycleViewTouchListener(_context, rvStudentContactList, new RecycleViewTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                view.setBackgroundResource(R.drawable.bg_select_class);
                // The tapped view is highlighted first. setContactList then replaces the adapter
                // so the grid redraws with the new row marked.
                SELECTED_POSITION_CONTACT = position;
                setContactList(SELECTED_POSITION_CONTACT);
            }
            @Override
            public void onLongClick(View view, int position) {

            }
        }));
    }

    /**
     * The shared list is reset before the connectivity check, so even when offline the earlier
     * contacts are gone, and Done has nothing to return.
     */
    private void getStudentContactList() {
        mContactData = new ArrayList<HashMap<String, String>>();
        if (connectionDetector.isConnectingToInternet()) {
            StudentContactListGetterTaskLoader contactList = new StudentContactListGetterTaskLoader();
            contactList.execute();
        } else
            Toast.makeText(_context, "Internet Connection Problem!!!", Toast.LENGTH_LONG).show();
    }

    private class StudentContactListGetterTaskLoader extends AsyncTask<String, String, String> {
        private ArrayList<HashMap<String, String>> mResult = new ArrayList<HashMap<String, String>>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            // The Activity, not the application context, is handed to the API helper.
            ApiGetStudentContact contactList = new ApiGetStudentContact(mActivity);
            // A JSONException leaves the result empty, which leads to
            // the no-data text.
            try {
                mResult = contactList.getStudentContact(STUDENT_ID);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // The static list takes the task's list, so every instance sees the newly loaded
            // contacts.
            mContactData = mResult;
            llLoader.setVisibility(View.GONE);
            llData.setVisibility(View.VISIBLE);

            if (mContactData != null && !mContactData.isEmpty()) {

                for (int i = 0; i< mContactData.size(); i++) {
                    // The label shown for each contact is the number itself, copied under
                    // "obj_name", the label key all three selectors here add for their grid
                    // adapter.
                    mContactData.get(i).put("obj_name", mContactData.get(i).get(ApiGetStudentContact.KEY_contact_number));
                }

                // The grid opens with row 0 marked, but SELECTED_POSITION_CONTACT is not changed
                // here.
                setContactList(0);
            } else {
                tvNoData.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Every call creates a new four-column layout manager, animator and adapter over mContactData,
     * marking selectedPosition, and hides the no-data text.
     */
    private void setContactList(int selectedPosition) {
        rvStudentContactList.setLayoutManager(new GridLayoutManager(_context, 4));
        rvStudentContactList.setNestedScrollingEnabled(false);
        rvStudentContactList.setItemAnimator(new DefaultItemAnimator());
        rvObjSingleSelectionGridAdapter = new RvObjSingleSelectionGridAdapter(_context, mContactData, selectedPosition);
        rvStudentContactList.setAdapter(rvObjSingleSelectionGridAdapter);
        tvNoData.setVisibility(View.GONE);
    }

}
