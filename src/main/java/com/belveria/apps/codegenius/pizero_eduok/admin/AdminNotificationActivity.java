/*
 * Shows the admin notifications for the current session and school, fetched in pages of LIMIT
 * rows. getNotification checks connectivity and either runs NotificationGetterTaskLoader or shows
 * a retry snackbar. That task resolves SESSION_ID and SCHOOL_CODE, fills mNotification, and shows
 * either the list or the empty-state layout. When the list is shown, setMessageList attaches an
 * adapter whose load-more callback appends a placeholder row, advances OFFSET by LIMIT and starts
 * loadMoreMessageTaskLoader, which removes the placeholder and appends the next page.
 * mNotification, SESSION_ID, LIMIT and OFFSET are activity fields shared by both tasks.
 */
package com.belveria.apps.codegenius.pizero_eduok.admin;

import adapter_admin.RvAdminNotificationAdapter;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.HashMap;

import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;

import org.json.JSONException;

import utils.AdsUtils;

import ralrania.ApiGetAllAdminNotification;

import calvora.ApiGetDashBoard;

public class AdminNotificationActivity extends AppCompatActivity {

    CustomProgressLoader customProgressLoader;
    ConnectionDetector connectionDetector;
    SessionManager sessionManager;
    Functions functions;

    LinearLayout llNoMessage, llMainView;
    RecyclerView rvMessageList;
    RelativeLayout rlParent;
    Snackbar snackbar;

    /**
     * Rows shown in the list; the first fetch reassigns it and each later page is appended to it.
     */
    ArrayList<HashMap<String,String>> mNotification=new ArrayList<>();
    /**
     * LIMIT and OFFSET are kept as strings because they go straight into the API call; OFFSET
     * starts at 0 and grows by LIMIT on each load-more, giving 0, 30, 60 and so on.
     */
    String SESSION_ID,SCHOOL_CODE,LIMIT="30", OFFSET="0";

    RvAdminNotificationAdapter rvAdminNotificationAdapter;

    /**
     * Length in milliseconds of the snackbar shake animation.
     */
    private static final int DURATION = 700;
    protected long mDuration =DURATION;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_notification);

        connectionDetector = new ConnectionDetector(getApplicationContext());
        sessionManager =new SessionManager(getApplicationContext());
        customProgressLoader=new CustomProgressLoader(AdminNotificationActivity.this);
        functions=new Functions(getApplicationContext());

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled( true );

        FindView();
        getNotification();

        AdsUtils adsUtils=new AdsUtils();
        adsUtils.LoadBannerAds(AdminNotificationActivity.this,1,1);
    }

    private void FindView() {
        rlParent = findViewById(R.id.rl_parent_notification);
        llNoMessage = findViewById(R.id.ll_no_message_found_notification);
        llMainView = findViewById(R.id.ll_main_view_messagelist_notification);
        rvMessageList = findViewById(R.id.rv_messagelist_admin_notification);

    }

    /**
     * Either starts the first page fetch or, when offline, shows an indefinite snackbar whose
     * RETRY action calls this method again, so the connectivity check repeats on each tap.
     */
    private void getNotification()
    {
        if (connectionDetector.isConnectingToInternet())
        {
            NotificationGetterTaskLoader notificationGetterTaskLoader=new NotificationGetterTaskLoader();
            notificationGetterTaskLoader.execute();
        }
        else
        {
            // Dismissing the previous snackbar keeps repeated retries from stacking messages.
            if (snackbar != null)
                snackbar.dismiss();

            snackbar = Snackbar.make(rlParent, "No Internet Connection", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    getNotification();
                }
            });

            View sbView = snackbar.getView();
            TextView textView = sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade4));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(sbView);
            snackbar.show();
        }
    }

    /**
     * Loads the first page: onPreExecute shows a non-cancelable loader and resolves the session
     * and school on the main thread, doInBackground calls the API, and onPostExecute hides the
     * loader and picks the visible layout.
     */
    private class NotificationGetterTaskLoader extends AsyncTask<String, String, String>
    {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);

            // SESSION_ID comes from the first entry of the dashboard session list. When that list
            // is empty, it is rebuilt from the session string kept by SessionManager; if nothing
            // usable is stored there either, SESSION_ID stays unset.
            if (MyApplication.mDashBoardCurrentSession==null|| MyApplication.mDashBoardCurrentSession.isEmpty()) {
                String sessionData = sessionManager.getCurrentSession();
                if (MyApplication.mDashBoardCurrentSession != null)
                    MyApplication.mDashBoardCurrentSession.clear();
                // If parsing throws, the assignment does not happen, so the list stays cleared or
                // null, the check below fails and SESSION_ID is left unset.
                try {
                    MyApplication.mDashBoardCurrentSession= functions.getArrayFromString(sessionData);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (MyApplication.mDashBoardCurrentSession != null && !MyApplication.mDashBoardCurrentSession.isEmpty())
                    SESSION_ID = MyApplication.mDashBoardCurrentSession.get(0).get(ApiGetDashBoard.KEY_session_id);
            } else {
                SESSION_ID = MyApplication.mDashBoardCurrentSession.get(0).get(ApiGetDashBoard.KEY_session_id);
            }
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... strings) {

            SCHOOL_CODE = sessionManager.getSchoolCode();
            ApiGetAllAdminNotification apiGetAllAdminNotification = new ApiGetAllAdminNotification(AdminNotificationActivity.this);
            mNotification.clear();
            try {
                // On a JSONException mNotification keeps the list cleared just above, so
                // onPostExecute shows the empty state.
                mNotification= apiGetAllAdminNotification.getNotification(SESSION_ID,LIMIT,OFFSET,SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            customProgressLoader.dismiss();
            // A null or an empty result both lead to the no-message layout; the adapter is only
            // built when at least one row arrived.
            if (mNotification != null && !mNotification.isEmpty()) {
                Log.d("notification>>>>>>>>>>>", "" + mNotification);
                setMessageList();
                llMainView.setVisibility(View.VISIBLE);
                llNoMessage.setVisibility(View.GONE);
            }else {
                llMainView.setVisibility(View.GONE);
                llNoMessage.setVisibility(View.VISIBLE);

            }
        }
    }
    private void shakeAnimation(View view) {
        ObjectAnimator translationX = ObjectAnimator.ofFloat(view,
                "translationX",
                0, .1f, -25f, .26f, 25f, .42f, -25f, .58f, 25f, .74f, -25f, .9f, 1f, 0);

        translationX.setDuration(mDuration);
        translationX.start();
    }

    /**
     * Builds a new adapter over mNotification with a vertical LinearLayoutManager; the layout
     * manager is captured by the load-more listener and handed to each load task.
     */
    private void setMessageList() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        rvMessageList.setLayoutManager(layoutManager);
        rvMessageList.setItemAnimator(new DefaultItemAnimator());

        rvAdminNotificationAdapter = new RvAdminNotificationAdapter(getApplicationContext(), mNotification,rvMessageList);
        rvMessageList.setAdapter(rvAdminNotificationAdapter);

        rvAdminNotificationAdapter.setOnLoadMoreListener(new RvAdminNotificationAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                //add null , so the adapter will check view_type and show progress bar at bottom
                mNotification.add(null);
                rvAdminNotificationAdapter.notifyItemInserted(mNotification.size() - 1);
                // Worked example: with LIMIT 30 and OFFSET 0, the first load-more sets OFFSET to
                // 30 and the second to 60, each time before the load task is started.
                int offsetInt = Integer.valueOf(OFFSET);
                int limitInt = Integer.valueOf(LIMIT);
                OFFSET = String.valueOf(offsetInt + limitInt);
                loadMoreData(LIMIT, OFFSET,layoutManager);
            }
        });
    }
    /**
     * When offline, the RETRY action reuses the same limit, offset and layout manager, so OFFSET
     * is not advanced again and the placeholder row stays in the list until a load finishes.
     */
    private void loadMoreData(String limit, String offset, LinearLayoutManager layoutManager) {
        if (connectionDetector.isConnectingToInternet()) {

            loadMoreMessageTaskLoader moreMessageTaskLoader = new loadMoreMessageTaskLoader(limit, offset, layoutManager);
            moreMessageTaskLoader.execute();
        } else {
            if (snackbar != null)
                snackbar.dismiss();

            snackbar = Snackbar.make(rlParent, "No Internet Connection !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadMoreData(limit, offset,layoutManager);
                }
            });

            View sbView = snackbar.getView();
            TextView textView = sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.magenta4));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(sbView);
            snackbar.show();
        }

    }
    /**
     * Fetches one further page; the constructor stores the values passed by loadMoreData.
     */
    private class loadMoreMessageTaskLoader extends AsyncTask<String, String, String> {
        ArrayList<HashMap<String, String>> moreDataList = new ArrayList<>();
        String limit, offset;
        LinearLayoutManager linearLayoutManager;

        public loadMoreMessageTaskLoader(String limit, String offset, LinearLayoutManager layoutManager) {
            this.limit = limit;
            this.offset = offset;
            this.linearLayoutManager = layoutManager;
        }

        @Override
        protected String doInBackground(String... strings) {
            SCHOOL_CODE = sessionManager.getSchoolCode();
            ApiGetAllAdminNotification apiGetAllAdminNotification = new ApiGetAllAdminNotification(AdminNotificationActivity.this);

            try {
                // The request reads the activity's SESSION_ID, LIMIT and OFFSET fields, which
                // onLoadMore updated before this task started; a JSONException leaves moreDataList
                // as the empty list it was created with.
                moreDataList = apiGetAllAdminNotification.getNotification(SESSION_ID,LIMIT,OFFSET,SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // Drops the last row, the null placeholder appended by onLoadMore; notifyItemRemoved
            // gets the size after removal, which is the placeholder's former index.
            mNotification.remove(mNotification.size() - 1);
            rvAdminNotificationAdapter.notifyItemRemoved(mNotification.size());

            // New rows are appended and setLoaded is called only when the page has rows; an empty
            // or failed page just removes the placeholder.
            if (moreDataList != null && !moreDataList.isEmpty()) {
                Log.d("list>>>>", "" + moreDataList.size());
                mNotification.addAll(moreDataList);
                rvAdminNotificationAdapter.notifyDataSetChanged();
                rvAdminNotificationAdapter.setLoaded();
            }

        }
    }

    /**
     * No menu is inflated here; the toolbar's up button is handled in onOptionsItemSelected.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate finishes the activity, and the call still falls through
        // to the superclass.
        if(item.getItemId() == android.R.id.home)
        {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode)
        {
            // Back finishes the activity and returns true so the event is consumed; other keys get
            // the default handling.
            case KeyEvent.KEYCODE_BACK:
            {
                finish();
                return  true;
            }
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }
}
