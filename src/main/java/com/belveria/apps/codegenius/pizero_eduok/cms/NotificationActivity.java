/*
 * Shows the signed-in user's notifications as a paged list fetched from the server. onCreate binds
 * views, hides the send button for teacher logins and starts NotificationGetterTaskLoader. That
 * loader resolves SESSION_ID on the UI thread, downloads the first LIMIT rows at OFFSET, then
 * either builds the list through setMessageList or shows the empty panel. Scrolling to the end
 * triggers onLoadMore, which appends a null placeholder row, advances OFFSET by LIMIT and runs
 * loadMoreMessageTaskLoader to append the next page. Both loaders share the mNotification,
 * SESSION_ID, SCHOOL_CODE, LIMIT and OFFSET fields, and an offline attempt shows an indefinite
 * snackbar whose RETRY repeats the same call.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import talrebex.RvMessageListAdapter;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.Config;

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

import calvora.ApiGetAllNotification;
import calvora.ApiGetDashBoard;

public class NotificationActivity extends AppCompatActivity {

    /**
     * Length in milliseconds of the snackbar shake; it is copied into mDuration, which
     * shakeAnimation reads.
     */
    private static final int DURATION = 700;
    RelativeLayout rlParent;
    protected long mDuration = DURATION;
    SessionManager sessionManager;
    ConnectionDetector connectionDetector;
    Functions functions;
    Snackbar snackbar;
    CustomProgressLoader customProgressLoader;
    RecyclerView rvMessageList;
    RvMessageListAdapter rvMessageListAdapter;
    /**
     * Rows shown by the adapter; the first load replaces this reference, and later pages are
     * appended to it, along with a temporary null placeholder while a page is loading.
     */
    ArrayList<HashMap<String, String>> mNotification = new ArrayList<>();
    LinearLayout llNoMessage, llMainView;
    Button btnHome, btnSendMessage;
    /**
     * Paging window kept as strings because both are passed straight to the API; OFFSET grows by
     * LIMIT on each load-more, so with LIMIT 30 it goes 0, 30, 60.
     */
    String LIMIT = "30", OFFSET = "0";

    /**
     * SESSION_ID is set in NotificationGetterTaskLoader.onPreExecute and read by both loaders;
     * SCHOOL_CODE is read from the session again before each request.
     */
    String SESSION_ID, SCHOOL_CODE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);

        connectionDetector = new ConnectionDetector(getApplicationContext());
        sessionManager = new SessionManager(getApplicationContext());

        customProgressLoader = new CustomProgressLoader(this);
        functions = new Functions(getApplicationContext());

        FindView();

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Only staff logins change the send button: teacher logins hide it, other staff types show
        // it, and non-staff users keep the visibility set in the layout.
        if (sessionManager.isStaffLoggedIn()) {
            HashMap<String, String> map = new HashMap<>();
            map = sessionManager.getStaffDetails();
            String type = map.get(sessionManager.KEY_login_type);

            if (type.equalsIgnoreCase(Config.LOGIN_TYPE_TEACHER)) {
                btnSendMessage.setVisibility(View.GONE);
            } else {
                btnSendMessage.setVisibility(View.VISIBLE);
            }
        }

        // Runs after FindView so the snackbar and the loader callbacks find their views already
        // bound.
        getNotification();

        btnHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btnSendMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(NotificationActivity.this, SendNotificationActivity.class);
                // If the send screen is already in the task, CLEAR_TOP closes the activities above
                // it instead of adding another copy.
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
            }
        });

        AdsUtils adsUtils = new AdsUtils();
        adsUtils.LoadBannerAds(this, 1, 1);
    }

    /*
     * Find All Layout View
     * */
    private void FindView() {
        rlParent = findViewById(R.id.rl_parent_notification);
        llNoMessage = findViewById(R.id.ll_no_message_found_notification);
        llMainView = findViewById(R.id.ll_main_view_messagelist_notification);
        rvMessageList = findViewById(R.id.rv_messagelist_notification);
        btnHome = findViewById(R.id.btn_home_notification);
        btnSendMessage = findViewById(R.id.btn_send_message);
    }

    /**
     * Get Notification Data from server
     */
    private void getNotification() {
        // Online, the loader fetches on a background thread. Offline, any earlier snackbar is
        // dismissed first so only one is shown, and RETRY calls this method again, which rechecks
        // connectivity.
        if (connectionDetector.isConnectingToInternet()) {
            NotificationGetterTaskLoader notificationGetterTaskLoader = new NotificationGetterTaskLoader();
            notificationGetterTaskLoader.execute();
        } else {
            if (snackbar != null)
                snackbar.dismiss();

            snackbar = Snackbar.make(rlParent, "No Internet Connection", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getNotification();
                }
            });

            View snackbarView = snackbar.getView();
            TextView textView = snackbarView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            snackbarView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade4));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(snackbarView);
            snackbar.show();
        }
    }

    /**
     * Shake Animation
     *
     * @param view_parent view to shake horizontally
     */
    private void shakeAnimation(View view_parent) {
        // Animates translationX through the listed pixel keyframes over mDuration; the last
        // keyframe is 0, so the view ends where it started.
        ObjectAnimator transAnim = ObjectAnimator.ofFloat(
                view_parent,
                "translationX",
                0, 0.10f, -25f, 0.26f, 25f, 0.42f, -25f, 0.58f, 25f, 0.74f, -25f, 0.90f, 1f, 0);
        transAnim.setDuration(mDuration);
        transAnim.start();
    }

    /*
     * Set Message List in Recycler View
     * */
    private void setMessageList() {

        // Builds a new adapter over the current mNotification each time it is called. It must run
        // after the first load, because that load replaces the list object the adapter holds.
        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        rvMessageList.setLayoutManager(mLayoutManager);
        rvMessageList.setItemAnimator(new DefaultItemAnimator());
        rvMessageListAdapter = new RvMessageListAdapter(getApplicationContext(), mNotification, rvMessageList);
        rvMessageList.setAdapter(rvMessageListAdapter);

        rvMessageListAdapter.setOnLoadMoreListener(new RvMessageListAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The null entry is a placeholder row at the end of the list while the next page
                // loads, and loadMoreMessageTaskLoader.onPostExecute removes it. Example: with 30
                // rows it sits at index 30.
                mNotification.add(null);
                rvMessageListAdapter.notifyItemInserted(mNotification.size() - 1);

                int temp = 0;
                int old_offset = Integer.valueOf(OFFSET);
                int limit = Integer.valueOf(LIMIT);
                // Advances the shared OFFSET before the request is made, e.g. 0 + 30 = 30 on the
                // first scroll and 60 on the next.
                temp = old_offset + limit;
                OFFSET = String.valueOf(temp);
                loadMoreData(LIMIT, OFFSET, mLayoutManager);
            }
        });
    }

    /**
     * Same offline handling as getNotification, but RETRY reuses the limit and offset already
     * computed, so OFFSET is not advanced again on a retry.
     */
    private void loadMoreData(String limit, String offset, LinearLayoutManager linearLayoutManager) {

        if (connectionDetector.isConnectingToInternet()) {
            loadMoreMessageTaskLoader loadMoreMessageTaskLoader = new loadMoreMessageTaskLoader(limit, offset, linearLayoutManager);
            loadMoreMessageTaskLoader.execute();

        } else {
            if (snackbar != null)
                snackbar.dismiss();

            snackbar = Snackbar.make(rlParent, "No Internet Connection !!!",
                    Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadMoreData(limit, offset, linearLayoutManager);
                }
            });

            View snackbarView = snackbar.getView();
            TextView textView = snackbarView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            snackbarView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.magenta4));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(snackbarView);
            snackbar.show();
        }
    }


    /**
     * Fetches one more page and appends it below the existing rows.
     */
    private class loadMoreMessageTaskLoader extends AsyncTask<String, String, String> {

        String limit, offset;
        LinearLayoutManager linearLayoutManager;
        ArrayList<HashMap<String, String>> moreDataList = new ArrayList<>();

        public loadMoreMessageTaskLoader(String limit, String offset, LinearLayoutManager linearLayoutManager) {
            this.limit = limit;
            this.offset = offset;
            this.linearLayoutManager = linearLayoutManager;
        }

        @Override
        protected String doInBackground(String... strings) {

            SCHOOL_CODE = sessionManager.getSchoolCode();
            ApiGetAllNotification apiGetAllNotification = new ApiGetAllNotification(NotificationActivity.this);
            try {
                // The request reads the activity's LIMIT and OFFSET fields, which onLoadMore has
                // already advanced. On a JSONException moreDataList stays the empty list it
                // started as, so nothing is appended.
                moreDataList = apiGetAllNotification.getNotification(SESSION_ID, LIMIT, OFFSET, SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            // Removes the null placeholder added in onLoadMore. After removal the size equals the
            // placeholder's old index, which is why size() is passed to notifyItemRemoved.
            // Example: 31 entries become 30, and index 30 is reported removed.
            mNotification.remove(mNotification.size() - 1);
            rvMessageListAdapter.notifyItemRemoved(mNotification.size());

            // setLoaded is reached only when rows arrive; an empty or null page leaves the list as
            // it was and does not call it.
            if (moreDataList != null && !moreDataList.isEmpty()) {
                Log.d("list>>>>", "" + moreDataList.size());
                mNotification.addAll(moreDataList);
                rvMessageListAdapter.notifyDataSetChanged();
                rvMessageListAdapter.setLoaded();
            }
        }
    }


    /**
     * Loads the first page, showing a non-cancelable progress dialog until onPostExecute.
     */
    private class NotificationGetterTaskLoader extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);

            // Prefers the session cached in MyApplication; otherwise it parses the stored session
            // string from SessionManager into that cache. If both are empty, SESSION_ID keeps its
            // previous value, which is null on the first run.
            if (MyApplication.mDashBoardCurrentSession != null && !MyApplication.mDashBoardCurrentSession.isEmpty()) {
                SESSION_ID = MyApplication.mDashBoardCurrentSession.get(0).get(ApiGetDashBoard.KEY_session_id);
            } else {
                String currentSession = sessionManager.getCurrentSession();
                if (MyApplication.mDashBoardCurrentSession != null)
                    MyApplication.mDashBoardCurrentSession.clear();
                try {
                    MyApplication.mDashBoardCurrentSession = functions.getArrayFromString(currentSession);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (MyApplication.mDashBoardCurrentSession != null && !MyApplication.mDashBoardCurrentSession.isEmpty())
                    SESSION_ID = MyApplication.mDashBoardCurrentSession.get(0).get(ApiGetDashBoard.KEY_session_id);
            }

            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... params) {

            SCHOOL_CODE = sessionManager.getSchoolCode();
            ApiGetAllNotification apiGetAllNotification = new ApiGetAllNotification(NotificationActivity.this);
            // Because the list is cleared before being reassigned, a JSONException leaves it empty
            // and the empty-state panel is shown; on success the field points to the list returned
            // by the API.
            mNotification.clear();
            try {
                mNotification = apiGetAllNotification.getNotification(SESSION_ID, LIMIT, OFFSET, SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            customProgressLoader.dismiss();

            // A null or empty result shows the no-message panel; otherwise the adapter is built
            // from the newly loaded list.
            if (mNotification != null && !mNotification.isEmpty()) {
                Log.d("notification>>>>>>>>>>>", "" + mNotification);
                setMessageList();
                llMainView.setVisibility(View.VISIBLE);
                llNoMessage.setVisibility(View.GONE);
            } else {
                llMainView.setVisibility(View.GONE);
                llNoMessage.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow closes the screen, and the event still passes to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen directly and consumes the key, so no further handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
