/*
 * Lists the comments for the logged-in student's current session and pages more of them in as the
 * list scrolls. onCreate calls getComment, which runs CommentGetterTaskLoader to fetch LIMIT
 * comments from OFFSET 0 and then either builds the RecyclerView adapter or shows the empty view.
 * The adapter's load-more callback adds a null placeholder row, advances OFFSET by LIMIT and runs
 * loadMoreCommentTaskLoader, which removes the placeholder and appends the next page.
 * ENROLLMENT_NO and SESSION_ID are set by the first task and reused for later pages, and mComment
 * is the list the adapter shows. Both network paths show a retry snackbar when offline.
 */
package com.belveria.apps.codegenius.pizero_eduok.parents;

import weldatra.ParentsRvCommentListAdapter;

import android.animation.ObjectAnimator;
import android.content.Intent;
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

import cyrinia.ApiGetAllCommentParents;
import cyrinia.ApiGetDashBoardParents;

public class ParentsCommentsActivity extends AppCompatActivity {
    Button btnAddNewComment, btnHome;
    RecyclerView rvCommentList;
    LinearLayout llNoComment;
    ConnectionDetector connectionDetector;
    Snackbar snackbar;
    SessionManager sessionManager;
    CustomProgressLoader customProgressLoader;
    /**
     * Set in CommentGetterTaskLoader.onPreExecute; SESSION_ID is left unset if no current session
     * can be read.
     */
    String ENROLLMENT_NO, SESSION_ID, SCHOOL_CODE;
    Functions functions;
    RelativeLayout rlParent;
    protected long mDuration = DURATION; //time for animation to run (in msec)
    private static final int DURATION = 700; //time for animation to run (in msec)
    /**
     * Backs the adapter; besides comments it can hold a null entry that stands for the loading
     * row.
     */
    ArrayList<HashMap<String, String>> mComment = new ArrayList<>();
    ParentsRvCommentListAdapter parentsRvCommentListAdapter;
    /**
     * Page size and start index for the comments request, kept as text for the API call; OFFSET
     * grows by LIMIT on each load-more: 0, 30, 60.
     */
    String LIMIT = "30";
    String OFFSET = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.parents_activity_comments);
        connectionDetector = new ConnectionDetector(getApplicationContext());
        sessionManager = new SessionManager(getApplicationContext());
        customProgressLoader = new CustomProgressLoader(ParentsCommentsActivity.this);
        functions = new Functions(getApplicationContext());
        FindView();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The first page is fetched as soon as the views are bound, before the add-comment button
        // is wired.
        getComment();

        btnAddNewComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ParentsCommentsActivity.this, ParentsSelectCommentTypeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        AdsUtils adsUtils=new AdsUtils();
        adsUtils.LoadBannerAds(this,1,4);

    }

    private void FindView() {
        rlParent = (RelativeLayout) findViewById(R.id.rl_parent);
        btnAddNewComment = (Button) findViewById(R.id.btn_add_new_comment_comments);
        rvCommentList = (RecyclerView) findViewById(R.id.rv_comments_comments);
        llNoComment = (LinearLayout) findViewById(R.id.ll_no_comments_comments);
    }

    /**
     * Fetches the first page and decides between the comment list and the empty view.
     */
    private class CommentGetterTaskLoader extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);

            // The session id comes from the cached dashboard session if there is one. Otherwise it
            // is parsed from the stored current session and cached back. get(0) is read only when
            // the list has an entry.
            if (MyApplication.mDashBoardCurrentSession != null && !MyApplication.mDashBoardCurrentSession.isEmpty()) {
                SESSION_ID = MyApplication.mDashBoardCurrentSession.get(0).get(ApiGetDashBoardParents.KEY_session_id);
            } else {
                String mCurrentSession = sessionManager.getCurrentSession();
                MyApplication.mDashBoardCurrentSession.clear();

                try {
                    MyApplication.mDashBoardCurrentSession = functions.getArrayFromString(mCurrentSession);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (!MyApplication.mDashBoardCurrentSession.isEmpty()) {
                    SESSION_ID = MyApplication.mDashBoardCurrentSession.get(0).get(ApiGetDashBoardParents.KEY_session_id);
                }
            }

            sessionManager.isLoggedIn();
            HashMap<String, String> userDetails = sessionManager.getUserDetails();
            // The enrollment number and school code are re-read on every first-page load.
            ENROLLMENT_NO = userDetails.get(SessionManager.KEY_student_enrollment_no);
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... strings) {
            ApiGetAllCommentParents apiGetAllComment = new ApiGetAllCommentParents(ParentsCommentsActivity.this);
            // The list is emptied before the request, so after a JSONException mComment stays
            // empty and the empty view is shown.
            mComment.clear();
            try {
                // The returned list replaces mComment, and setCommentList later gives that new
                // list to the adapter.
                mComment = apiGetAllComment.getComment(ENROLLMENT_NO, SESSION_ID, LIMIT, OFFSET, SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();
            // A null or empty result hides the list and shows the no-comment layout; only a
            // non-empty result builds the adapter.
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
                public void onClick(View v) {
                    getComment();
                }
            });
            View view = snackbar.getView();
            TextView tv = (TextView) view.findViewById(R.id.snackbar_text);
            tv.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            view.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.red4));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(view);
            snackbar.show();
        }
    }

    private void shakeAnimation(View view) {
        ObjectAnimator xShake = ObjectAnimator.ofFloat(view, "translationX",
                0.0f, 0.1f, -25.0f, 0.26f, 25.0f, 0.42f, -25.0f, 0.58f, 25.0f, 0.74f, -25.0f, 0.9f, 1.0f, 0.0f);
        xShake.setDuration(mDuration);
        xShake.start();
    }

    /**
     * A new layout manager and adapter are made on each call, and this same layout manager is
     * handed to every load-more task.
     */
    private void setCommentList() {
        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        rvCommentList.setLayoutManager(mLayoutManager);
        rvCommentList.setItemAnimator(new DefaultItemAnimator());
        parentsRvCommentListAdapter = new ParentsRvCommentListAdapter(getApplicationContext(), mComment, rvCommentList);
        rvCommentList.setAdapter(parentsRvCommentListAdapter);
        parentsRvCommentListAdapter.setOnLoadMoreListener(new ParentsRvCommentListAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The null entry is the loading row; loadMoreCommentTaskLoader removes it by
                // taking off the last element, so nothing else may be appended in between.
                mComment.add(null);
                parentsRvCommentListAdapter.notifyItemInserted(mComment.size() - 1);

                int temp = Integer.valueOf(OFFSET);
                int temp1 = Integer.valueOf(LIMIT);
                // With LIMIT "30", OFFSET goes from "0" to "30" on the first load-more and to "60"
                // on the second; it advances before the request, whether or not that request
                // succeeds.
                OFFSET = String.valueOf(temp + temp1);

                loadMoreData(LIMIT, OFFSET, mLayoutManager);
            }
        });
    }

    /**
     * The parameters shadow the activity fields, and the RETRY action below reuses these captured
     * values.
     */
    private void loadMoreData(String LIMIT, String OFFSET, LinearLayoutManager linearLayoutManager) {
        if (connectionDetector.isConnectingToInternet()) {
            new loadMoreCommentTaskLoader(LIMIT, OFFSET, linearLayoutManager).execute();
        } else {
            // When offline, the placeholder row added by onLoadMore stays in the list until a
            // retry runs the task.
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(rlParent, "No Internet Connection !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadMoreData(LIMIT, OFFSET, linearLayoutManager);
                }
            });
            View view = snackbar.getView();
            TextView tv = (TextView) view.findViewById(R.id.snackbar_text);
            tv.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            view.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.magenta4));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(view);
            snackbar.show();
        }
    }

    /**
     * Appends one page to mComment after removing the loading row.
     */
    private class loadMoreCommentTaskLoader extends AsyncTask<String, String, String> {
        String limit, offset;
        ArrayList<HashMap<String, String>> moreDataList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager;

        public loadMoreCommentTaskLoader(String limit, String offset, LinearLayoutManager linearLayoutManager) {
            this.limit = limit;
            this.offset = offset;
            this.linearLayoutManager = linearLayoutManager;
            // The school code is re-read for each page, while ENROLLMENT_NO and SESSION_ID are the
            // values left by CommentGetterTaskLoader.
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... strings) {
            ApiGetAllCommentParents apiGetAllCommentParents = new ApiGetAllCommentParents(ParentsCommentsActivity.this);
            try {
                // LIMIT and OFFSET here are the activity fields, not the limit and offset stored
                // above; because onLoadMore has already advanced OFFSET, they carry the same
                // values when the task comes from onLoadMore.
                moreDataList = apiGetAllCommentParents.getComment(ENROLLMENT_NO, SESSION_ID, LIMIT, OFFSET, SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            //remove loading item
            mComment.remove(mComment.size() - 1);
            // After removal the size equals the placeholder's old index: 31 rows with the null
            // last become 30, and position 30 is reported removed.
            parentsRvCommentListAdapter.notifyItemRemoved(mComment.size());

            // setLoaded runs only when a non-empty page came back; an empty or failed page adds
            // nothing.
            if (moreDataList != null && !moreDataList.isEmpty()) {
                Log.d("list>>>>", moreDataList.size() + "");
                mComment.addAll(moreDataList);
                // The whole list is refreshed rather than just the inserted range.
                parentsRvCommentListAdapter.notifyDataSetChanged();
                parentsRvCommentListAdapter.setLoaded();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up navigation closes the screen; the case has no break, so the call still
                // reaches the superclass.
                finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back closes the activity directly and consumes the event by returning true.
                finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
