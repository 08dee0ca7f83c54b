/*
 * Shows a paged list of comments for the current session and school. On start it checks
 * connectivity, then CommentGetterTaskLoader fetches the first page of LIMIT rows at OFFSET into
 * mComment and either builds the RecyclerView or shows the empty view. When the adapter asks for
 * more, a null placeholder row is appended and OFFSET is advanced. loadMoreCommentTaskLoader then
 * fetches the next page, drops the placeholder and appends the rows. SESSION_ID, SCHOOL_CODE,
 * LIMIT, OFFSET and mComment are activity fields shared by both tasks, and each offline path shows
 * an indefinite snackbar whose RETRY repeats the same call.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import talrebex.RvCommentListAdapter;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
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
import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.HashMap;

import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;

import org.json.JSONException;

import utils.AdsUtils;

import calvora.ApiGetAllComment;
import calvora.ApiGetDashBoard;

public class CommentActivity extends AppCompatActivity {
    RelativeLayout rlParent;
    RecyclerView rvCommentList;
    LinearLayout llNoComment;
    Button btnHome;
    SessionManager sessionManager;
    ConnectionDetector connectionDetector;
    Snackbar snackbar;
    CustomProgressLoader customProgressLoader;
    /**
     * Rows of the list, one string map per comment. The first load replaces this list and
     * load-more appends to it; while a page is loading it ends with a null placeholder row.
     */
    ArrayList<HashMap<String, String>> mComment = new ArrayList<>();
    RvCommentListAdapter rvCommentListAdapter;
    //for shake animation snackbar
    private static final int DURATION = 700;
    /**
     * Length of the snackbar shake in milliseconds, 700 unless changed.
     */
    protected long mDuration = DURATION;

    /**
     * SESSION_ID is null when neither the cached dashboard session nor the stored session string
     * yields a row, and it is passed to the API as it is.
     */
    String SESSION_ID, SCHOOL_CODE;
    /**
     * Paging values are kept as decimal strings because they are handed to the API as strings, and
     * they are parsed with Integer.valueOf only when advanced or rolled back; paging starts at
     * offset 0 with a page size of 30.
     */
    String LIMIT = "30", OFFSET = "0";
    Functions functions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);

        connectionDetector = new ConnectionDetector(getApplicationContext());
        sessionManager = new SessionManager(getApplicationContext());
        customProgressLoader = new CustomProgressLoader(this);
        functions = new Functions(getApplicationContext());

        // Views must be bound before getComment, because its offline branch anchors the snackbar
        // to rlParent straight away.
        FindView();
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        //Enabling Up Navigation
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getComment();

        btnHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        AdsUtils adsUtils = new AdsUtils();
        adsUtils.LoadBannerAds(CommentActivity.this, 1, 1);

    }

    private void FindView() {
        rlParent = (RelativeLayout) findViewById(R.id.rl_parent_comment);
        rvCommentList = (RecyclerView) findViewById(R.id.rv_commentlist_comment);
        llNoComment = (LinearLayout) findViewById(R.id.ll_no_comment_found_comment);
        btnHome = (Button) findViewById(R.id.btn_home_comment);

    }

    /**
     * When online, starts the first-page task. Otherwise it replaces any snackbar on screen with
     * an indefinite one whose RETRY calls this method again, so the user can keep retrying until a
     * connection is found.
     */
    private void getComment() {
        if (connectionDetector.isConnectingToInternet()) {
            new CommentGetterTaskLoader().execute();
        } else {
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(rlParent, "No Internet Connection", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getComment();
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

    //for shake animation snackbar
    private void shakeAnimation(View sbView) {
        // The 14 values are translationX offsets in pixels, spread evenly over mDuration, so about
        // 54 ms apart for 700 ms. The view swings to plus and minus 25 and ends at 0, which puts
        // the snackbar back in place.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(sbView, "translationX", 0, 0.1f, -25, 0.26f, 25, 0.42f, -25, 0.58f, 25, 0.74f, -25, 0.9f, 1, 0);
        objectAnimator.setDuration(mDuration).start();
    }

    /**
     * Runs only after the first page returned rows, binding the adapter to the current mComment
     * list. The layout manager is final so the load-more listener can pass it on to loadMoreData.
     */
    private void setCommentList() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        rvCommentList.setLayoutManager(layoutManager);
        rvCommentList.setItemAnimator(new DefaultItemAnimator());
        rvCommentListAdapter = new RvCommentListAdapter(getApplicationContext(), mComment, rvCommentList);
        rvCommentList.setAdapter(rvCommentListAdapter);
        //Using Load More Listener
        rvCommentListAdapter.setOnLoadMoreListener(new RvCommentListAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The null row is the loading placeholder, and it is removed first in
                // loadMoreCommentTaskLoader.onPostExecute. With 30 rows, for example, it lands at
                // index 30, which is the position notified.
                mComment.add(null);
                rvCommentListAdapter.notifyItemInserted(mComment.size() - 1);
                // OFFSET is advanced before the request is made, for example 0 + 30 = 30. The next
                // load-more asks for the page after this one, unless this request fails: then
                // OFFSET is moved back and the same page is asked for again.
                int myOffset = Integer.valueOf(OFFSET);
                int myLimit = Integer.valueOf(LIMIT);
                OFFSET = String.valueOf(myOffset + myLimit);
                loadMoreData(LIMIT, OFFSET, layoutManager);
            }
        });
    }

    /**
     * The offline RETRY reuses the captured limit and offset, so OFFSET is not advanced a second
     * time, and the null placeholder stays in the list until a request finishes.
     */
    private void loadMoreData(final String limit, final String offset, final LinearLayoutManager linearLayoutManager) {
        if (connectionDetector.isConnectingToInternet()) {
            new loadMoreCommentTaskLoader(limit, offset, linearLayoutManager).execute();
        } else {
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(rlParent, "No Internet Connection !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    loadMoreData(limit, offset, linearLayoutManager);
                }
            });
            View sbView = snackbar.getView();
            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.magenta4));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(sbView);
            snackbar.show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow closes the screen; the item is still passed on to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back closes the screen, and returning true stops the default back handling from also
            // running.
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Loads the first page behind a progress dialog that cannot be cancelled until onPostExecute
     * dismisses it.
     */
    private class CommentGetterTaskLoader extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            // The session id comes from the first row of the cached dashboard session when there
            // is one. Otherwise the stored session string is parsed into that cache; if parsing
            // throws, the stack trace is printed, and an empty or null result leaves SESSION_ID
            // null.
            if (MyApplication.mDashBoardCurrentSession != null && !MyApplication.mDashBoardCurrentSession.isEmpty()) {
                SESSION_ID = MyApplication.mDashBoardCurrentSession.get(0).get(ApiGetDashBoard.KEY_session_id);
            } else {
                String currentSession = sessionManager.getCurrentSession();
                MyApplication.mDashBoardCurrentSession.clear();
                try {
                    MyApplication.mDashBoardCurrentSession = functions.getArrayFromString(currentSession);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (MyApplication.mDashBoardCurrentSession != null && !MyApplication.mDashBoardCurrentSession.isEmpty()) {
                    SESSION_ID = MyApplication.mDashBoardCurrentSession.get(0).get(ApiGetDashBoard.KEY_session_id);
                } else {
                    SESSION_ID = null;
                }
            }
            // The school code is read again on each first-page load.
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... arg0) {
            ApiGetAllComment apiGetAllComment = new ApiGetAllComment(CommentActivity.this);
            // The list is cleared before the call, so if getComment throws a JSONException,
            // mComment stays empty and onPostExecute shows the no-comment view.
            mComment.clear();
            try {
                mComment = apiGetAllComment.getComment(SESSION_ID, LIMIT, OFFSET, SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(String strFromDoInBg) {
            super.onPostExecute(strFromDoInBg);
            customProgressLoader.dismiss();
            // A null or empty result shows llNoComment, and no adapter is attached, so load-more
            // cannot start from this screen.
            if (mComment != null && !mComment.isEmpty()) {
                setCommentList();
                rvCommentList.setVisibility(View.VISIBLE);
                llNoComment.setVisibility(View.GONE);
            } else {
                rvCommentList.setVisibility(View.GONE);
                llNoComment.setVisibility(View.VISIBLE);
            }
        }
    }

    //loads the next page of comments and removes the loading item
    private class loadMoreCommentTaskLoader extends AsyncTask<String, String, String> {

        /**
         * These are the values that OFFSET was advanced with, kept so the advance can be undone
         * when the request fails.
         */
        String limit;
        String offset;
        LinearLayoutManager linearLayoutManager;
        /**
         * Starts empty, so a request that throws leaves no rows to append.
         */
        ArrayList<HashMap<String, String>> moreDataList = new ArrayList<>();
        /**
         * Set only when getComment throws a JSONException.
         */
        boolean failed = false;

        public loadMoreCommentTaskLoader(String limit, String offset, LinearLayoutManager linearLayoutManager) {
            this.limit = limit;
            this.offset = offset;
            this.linearLayoutManager = linearLayoutManager;
            // SCHOOL_CODE is refreshed here on the UI thread, while SESSION_ID is reused from the
            // first load.
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... arg0) {
            ApiGetAllComment apiGetAllComment = new ApiGetAllComment(CommentActivity.this);
            try {
                // Reads the activity's LIMIT and OFFSET fields, not this task's limit and offset;
                // onLoadMore has already advanced OFFSET, so in the normal path they hold the same
                // values.
                moreDataList = apiGetAllComment.getComment(SESSION_ID, LIMIT, OFFSET, SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
                failed = true;
            }

            return null;
        }

        @Override
        protected void onPostExecute(String strFromDoInBg) {
            super.onPostExecute(strFromDoInBg);

            // Drops the placeholder. After the removal the size equals its old index; for example,
            // 31 rows with the placeholder at 30 become 30, so position 30 is reported as removed.
            mComment.remove(mComment.size() - 1);
            rvCommentListAdapter.notifyItemRemoved(mComment.size());
            if (moreDataList != null && !moreDataList.isEmpty()) {
                Log.d("list>>>>", "" + moreDataList.size());
                mComment.addAll(moreDataList);
                rvCommentListAdapter.notifyDataSetChanged();
                // setLoaded is called when new rows arrived, or after a failed page so it can be retried.
                rvCommentListAdapter.setLoaded();
            } else if (failed) {
                // Rolls OFFSET back by one page, for example "30" minus "30" gives "0". An empty
                // page with no exception matches neither branch, so OFFSET stays advanced.
                OFFSET = String.valueOf(Integer.valueOf(offset) - Integer.valueOf(limit));
                rvCommentListAdapter.setLoaded();
            }
        }
    }
}
