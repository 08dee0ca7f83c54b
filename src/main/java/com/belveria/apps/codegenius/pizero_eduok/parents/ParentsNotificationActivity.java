/*
 * Shows the logged-in student's notifications in a paged list. onCreate binds the views and calls
 * getNotification, which starts NotificationGetterTaskLoader if the device is online and otherwise
 * shows a retry snackbar. That task reads the enrollment number, class and section ids from the
 * session, fetches the first page off the main thread, and then shows either the list or the empty
 * view. When the adapter asks for more rows, onLoadMore adds a null placeholder row, advances
 * OFFSET by LIMIT and starts loadMoreMessageTaskLoader, which removes the placeholder and appends
 * the new page. Both tasks and the adapter share mNotification, OFFSET and the id fields.
 */
package com.belveria.apps.codegenius.pizero_eduok.parents;

import weldatra.ParentsRvMessageListAdapter;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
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

import com.google.android.material.snackbar.Snackbar;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.LoginActivity;
import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.HashMap;

import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;

import org.json.JSONException;

import utils.AdsUtils;

import cyrinia.ApiGetNotificationParents;

public class ParentsNotificationActivity extends AppCompatActivity {

    ConnectionDetector connectionDetector;
    SessionManager sessionManager;
    CustomProgressLoader customProgressLoader;

    RelativeLayout rlParent;
    Snackbar snackbar;

    LinearLayout llMainView;

    LinearLayout llNoMessage;

    Button btnHome;

    Functions functions;

    //message list
    RecyclerView rvMessageList;


    //Rv adapter
    ParentsRvMessageListAdapter parentsRvMessageListAdapter;

    //basic
    String ENROLLMENT_NO, CLASS_ID, SECTION_ID, SCHOOL_CODE;
    /**
     * Length of the snackbar shake in milliseconds, because ObjectAnimator.setDuration takes
     * milliseconds.
     */
    private static final int DURATION = 700;

    /**
     * shakeAnimation reads this per-instance copy, not the constant.
     */
    protected long mDuration = DURATION;

    //array
    ArrayList<HashMap<String, String>> mNotification = new ArrayList<>();

    //limit offset
    String LIMIT = "30";
    /**
     * Kept as a string and advanced only in onLoadMore: "0", then "30", then "60" with the 30-row
     * LIMIT.
     */
    String OFFSET = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.parents_activity_notification);

        connectionDetector = new ConnectionDetector(getApplicationContext());
        sessionManager = new SessionManager(getApplicationContext());
        customProgressLoader = new CustomProgressLoader(ParentsNotificationActivity.this);
        functions = new Functions(getApplicationContext());


        // Must run before getNotification, because the offline snackbar is anchored to rlParent
        // and onPostExecute toggles llMainView and llNoMessage.
        FindView();

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Pressing the up arrow this enables arrives in onOptionsItemSelected as
        // android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getNotification();

        btnHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        new AdsUtils().LoadBannerAds(this, 1, 4);
    }

    private void FindView() {

        rlParent = findViewById(R.id.rl_parent_notification);
        llNoMessage = findViewById(R.id.ll_no_message_found_notification);
        llMainView = findViewById(R.id.ll_main_view_messagelist_notification);
        rvMessageList = findViewById(R.id.rv_messagelist_notification);
        btnHome = findViewById(R.id.btn_home_notification);
    }

    private void getNotification() {
        // When offline, the RETRY action calls this method again, so connectivity is checked again
        // on each tap.
        if (connectionDetector.isConnectingToInternet()) {
            new ParentsNotificationActivity.NotificationGetterTaskLoader().execute();
        } else {
            // Dismissing the earlier snackbar keeps only one indefinite snackbar on screen after
            // repeated retries.
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(rlParent, "No Internet Connection", Snackbar.LENGTH_INDEFINITE).setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getNotification();
                }
            });

            View sbView = snackbar.getView();
            // snackbar_text is the Material snackbar's own message view, restyled here so the text
            // stays readable on the red background.
            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.red4));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(sbView);
            snackbar.show();
        }
    }

    private void shakeAnimation(View view) {
        // The keyframes are spread evenly over the duration, so translationX jumps between values
        // near 0 and offsets of -25 or +25 pixels and ends at 0, which shakes the view in place.
        ValueAnimator valueAnimator = ObjectAnimator.ofFloat(view, "translationX", 0, .1f, -25, .26f, 25, .42f, -25, .58f, 25, .74f, -25, .9f, 1, 0).setDuration(mDuration);
        valueAnimator.start();
    }

    /**
     * onPreExecute and onPostExecute run on the main thread, and doInBackground runs on a worker
     * thread, so only the first and last touch views.
     */
    private class NotificationGetterTaskLoader extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            // While it is non-cancelable, the loader cannot be dismissed with back, so it stays up
            // until onPostExecute dismisses it.
            customProgressLoader.setCancelable(false);


            // If the user is not logged in, the task still goes on to doInBackground, using
            // whatever id fields are already held, null on a first run.
            if (sessionManager.isLoggedIn()) {

                //get from session
                HashMap<String, String> user = sessionManager.getUserDetails();
                ENROLLMENT_NO = user.get(SessionManager.KEY_student_enrollment_no);

                // The stored class value is a JSON array string. If parsing fails, mStudent stays
                // the empty list, so CLASS_ID and SECTION_ID keep their earlier values.
                String str_class = user.get(SessionManager.KEY_class);

                Log.d("str class>>>>>", "" + str_class);

                ArrayList<HashMap<String, String>> mStudent = new ArrayList<>();

                try {
                    mStudent = functions.getArrayFromString(str_class);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Only the first entry's class and section ids are sent, when the stored class
                // list holds one.
                if (!mStudent.isEmpty()) {
                    CLASS_ID = mStudent.get(0).get(SessionManager.KEY_class_id);
                    SECTION_ID = mStudent.get(0).get(SessionManager.KEY_section_id);
                }
            } else {

                Intent i = new Intent(ParentsNotificationActivity.this, LoginActivity.class);

                startActivity(i);
            }
            // Read whether or not the user is logged in.
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... strings) {

            ApiGetNotificationParents apiGetNotificationParents = new ApiGetNotificationParents(ParentsNotificationActivity.this);

            // Clearing the old list first empties the instance that an earlier adapter was given,
            // before the field is replaced with the fresh result.
            mNotification.clear();

            try {
                // If the API throws JSONException, mNotification stays the cleared empty list, and
                // onPostExecute then shows the no-message view.
                mNotification = apiGetNotificationParents.getNotification(ENROLLMENT_NO, CLASS_ID, SECTION_ID, LIMIT, OFFSET, SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The return value is not used, because onPostExecute reads the mNotification field
            // directly.
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();

            // A null result is checked too, so the empty view is shown and not a crash.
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

    //set rv list
    private void setMessageList() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        rvMessageList.setLayoutManager(layoutManager);
        rvMessageList.setItemAnimator(new DefaultItemAnimator());
        // A new adapter is built over the current mNotification each time the first page loads.
        parentsRvMessageListAdapter = new ParentsRvMessageListAdapter(getApplicationContext(), mNotification, rvMessageList);
        rvMessageList.setAdapter(parentsRvMessageListAdapter);

        parentsRvMessageListAdapter.setOnLoadMoreListener(new ParentsRvMessageListAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The null entry stands for the row being loaded, and
                // loadMoreMessageTaskLoader.onPostExecute removes it.
                mNotification.add(null);
                parentsRvMessageListAdapter.notifyItemInserted(mNotification.size() - 1);

                // Example: OFFSET "0" plus LIMIT "30" gives num 30, so the next request asks for
                // rows from offset 30.
                int intOffSet = Integer.valueOf(OFFSET);
                int intLimit = Integer.valueOf(LIMIT);

                int num = intOffSet + intLimit;

                OFFSET = String.valueOf(num);

                // OFFSET is advanced before the request, so an offline retry reuses the same
                // offset and does not skip a page.
                loadMoreData(LIMIT, OFFSET, layoutManager);
            }
        });

    }

    private void loadMoreData(String limit, String offset, LinearLayoutManager linearLayoutManager) {
        if (connectionDetector.isConnectingToInternet()) {
            new loadMoreMessageTaskLoader(limit, offset, linearLayoutManager).execute();
        } else {
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(rlParent, "No Internet Connection !!!", Snackbar.LENGTH_INDEFINITE).setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The retry reuses the captured limit, offset and layout manager, so the
                    // placeholder row stays in place until a request succeeds.
                    loadMoreData(limit, offset, linearLayoutManager);
                }
            });

            View sbView = snackbar.getView();
            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.red4));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(sbView);
            snackbar.show();
        }
    }

    private class loadMoreMessageTaskLoader extends AsyncTask<String, String, String> {

        /**
         * The values given to the constructor are kept here, but the request below reads the
         * activity's LIMIT and OFFSET, which onLoadMore has just set.
         */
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
            ApiGetNotificationParents apiGetNotificationParents = new ApiGetNotificationParents(ParentsNotificationActivity.this);

            try {
                // If this throws JSONException, moreDataList stays the empty list it was set to,
                // so nothing is appended.
                moreDataList = apiGetNotificationParents.getNotification(ENROLLMENT_NO, CLASS_ID, SECTION_ID, LIMIT, OFFSET, SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            // The last entry is the null placeholder added by onLoadMore. After removing it,
            // size() equals its old index, so with 31 entries the placeholder at 30 is removed and
            // position 30 is notified.
            mNotification.remove(mNotification.size() - 1);
            parentsRvMessageListAdapter.notifyItemRemoved(mNotification.size());

            if (moreDataList != null && !moreDataList.isEmpty()) {
                Log.d("list>>>>", "" + moreDataList.size());
                mNotification.addAll(moreDataList);
                parentsRvMessageListAdapter.notifyDataSetChanged();
                // setLoaded is reached only when the page has rows. An empty or null page only
                // removes the placeholder.
                parentsRvMessageListAdapter.setLoaded();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // The up arrow closes this screen, and the item is still passed on to super.
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Returning true after finish stops the key from also reaching super's back
                // handling.
                finish();
                return true;
        }

        return super.onKeyDown(keyCode, event);

    }

}
