/*
 * Shows the questions of one class subject, filtered by question type and paged as the user
 * scrolls. onCreate reads class, section, session and subject from the launching intent, then
 * QuestionTypeGetter fetches the types. When any come back, setQuestionType selects the first,
 * builds the type grid and calls getQuestionList, whose QuestionListGetter replaces mQuestionList
 * with the first page and builds the list adapter. Reaching the end fires the adapter's load-more
 * callback, which appends a null placeholder row, advances OFFSET by LIMIT and runs
 * loadMoreQuestionTaskLoader to append the next page. Each network step checks connectivity first
 * and otherwise shows an indefinite snackbar whose RETRY repeats that step.
 */
package com.belveria.apps.codegenius.pizero_eduok.lms;

import adapter.RvObjSingleSelectionGridAdapter;

import drararia.RvQuestionListAdapter;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.HashMap;

import listener.RecycleViewTouchListener;

import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;

import org.json.JSONException;

import utils.AdsUtils;

import garsanex.ApiGetQuestionList;
import garsanex.ApiGetQuestionType;

public class QuestionListActivity extends AppCompatActivity {

    /**
     * Length in milliseconds of the snackbar shake, copied into mDuration.
     */
    private static final int DURATION = 700;
    CustomProgressLoader customProgressLoader, customProgressLoader2;
    ConnectionDetector connectionDetector;
    Functions functions;
    SessionManager sessionManager;
    RelativeLayout rlParent;
    Snackbar snackbar;

    /**
     * Filled from the launching intent's extras in onCreate and forwarded unchanged to
     * AddNewQuestionActivity; CLASS_ID and SUBJECT_ID also filter the question queries.
     */
    String CLASS_ID, CLASS_NAME, SECTION_ID, SECTION_NAME, SESSION_ID, SUBJECT_ID, SUBJECT_NAME;
    String SCHOOL_CODE;
    /**
     * Id of the selected type, set in QuestionListGetter.onPreExecute and reused by later
     * load-more pages, so appended rows match the first page's type.
     */
    String QUESTION_TYPE_ID;


    RecyclerView rvQuestionType, rvQuestion, rvQuestionList;
    LinearLayout llNoRecord;
    TextView tvSelectSubject;
    Button btnAddNewQuestion;

    RvObjSingleSelectionGridAdapter rvObjSingleSelectionGridAdapter;
    RvQuestionListAdapter rvQuestionListAdapter;
    protected long mDuration = DURATION;

    /**
     * Index into mQuestionType of the chosen type; it must be set before getQuestionList runs,
     * since QuestionListGetter reads it to pick the type id.
     */
    int SELECTED_QUESTION_TYPE_POSITION = 0;

    /**
     * Both lists are replaced wholesale by the background tasks rather than edited in place, so an
     * adapter built earlier may hold an older list object.
     */
    ArrayList<HashMap<String, String>> mQuestionType = new ArrayList<HashMap<String, String>>();
    ArrayList<HashMap<String, String>> mQuestionList = new ArrayList<HashMap<String, String>>();

    // Paging parameters for the question list
    String LIMIT = "30";
    /**
     * With LIMIT "30", OFFSET goes 0, 30, 60 as pages load; it is reset to "0" for each fresh list
     * and stepped back by LIMIT after a failed page.
     */
    String OFFSET = "0";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_list);
        customProgressLoader = new CustomProgressLoader(QuestionListActivity.this);
        customProgressLoader2 = new CustomProgressLoader(QuestionListActivity.this);
        connectionDetector = new ConnectionDetector(getApplicationContext());
        functions = new Functions(getApplicationContext());
        sessionManager = new SessionManager(getApplicationContext());
        FindView();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Intent in = getIntent();
        CLASS_ID = in.getStringExtra("CLASS_ID");
        CLASS_NAME = in.getStringExtra("CLASS_NAME");
        SECTION_ID = in.getStringExtra("SECTION_ID");
        SECTION_NAME = in.getStringExtra("SECTION_NAME");
        SESSION_ID = in.getStringExtra("SESSION_ID");
        SUBJECT_ID = in.getStringExtra("SUBJECT_ID");
        SUBJECT_NAME = in.getStringExtra("SUBJECT_NAME");


        getSupportActionBar().setTitle("Question(Class:" + CLASS_NAME + ")");
        tvSelectSubject.setText(SUBJECT_NAME);

        // Starts the chain that fills both lists; everything after this line only wires listeners
        // and runs before any result arrives.
        getQuestionType();


        rvQuestion.addOnItemTouchListener(new RecycleViewTouchListener(getApplicationContext(), rvQuestion, new RecycleViewTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {

            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }) {});

        rvQuestionType.addOnItemTouchListener(new RecycleViewTouchListener(getApplicationContext(), rvQuestionType, new RecycleViewTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                // Storing the position before setQuestionType matters: the list task reads
                // SELECTED_QUESTION_TYPE_POSITION in its onPreExecute to choose which type id to
                // query.
                SELECTED_QUESTION_TYPE_POSITION = position;
                setQuestionType(position);

            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }) {});


        btnAddNewQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(QuestionListActivity.this, AddNewQuestionActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The same seven extras this screen received are passed on, so the new screen
                // works on the same class, section, session and subject.
                intent.putExtra("CLASS_ID", CLASS_ID);
                intent.putExtra("CLASS_NAME", CLASS_NAME);
                intent.putExtra("SECTION_ID", SECTION_ID);
                intent.putExtra("SECTION_NAME", SECTION_NAME);
                intent.putExtra("SESSION_ID", SESSION_ID);
                intent.putExtra("SUBJECT_ID", SUBJECT_ID);
                intent.putExtra("SUBJECT_NAME", SUBJECT_NAME);

                startActivity(intent);
            }
        });


        AdsUtils adsUtils = new AdsUtils();
        adsUtils.LoadBannerAds(this,1,1);

    }

    private void getQuestionType() {
        // Offline, any earlier snackbar is dismissed first so only one indefinite bar is shown;
        // RETRY calls this method again, which re-checks the connection before starting the task.
        if (connectionDetector.isConnectingToInternet()) {
            new QuestionTypeGetter().execute();
        } else {
            if (snackbar != null) {
                snackbar.dismiss();
            }

            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE).setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getQuestionType();
                }
            });
            View sbView = snackbar.getView();
            TextView textView = (TextView) sbView.findViewById(com.google.android.material.R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(sbView);
            snackbar.show();
        }
    }

    private void shakeAnimation(View sbView) {
        // The values mix alternating left and right offsets and end at 0, so the bar shakes
        // sideways over mDuration and comes to rest in its original place.
        ObjectAnimator animator = ObjectAnimator.ofFloat(sbView, "translationX", 0, 0.1f, -25, 0.26f, 25, 0.42f, -25, 0.58f, 25, 0.74f, -25, 0.9f, 1, 0);
        animator.setDuration(mDuration);
        animator.start();
    }

    private void FindView() {
        rlParent = findViewById(R.id.rl_parent_question_bank);
        btnAddNewQuestion = findViewById(R.id.btn_add_new_question_question_list);
        llNoRecord = findViewById(R.id.ll_no_record_found_question_list);
        rvQuestion = findViewById(R.id.rv_question_question_list);
        rvQuestionType = findViewById(R.id.rv_question_type_question_list);
        tvSelectSubject = findViewById(R.id.tv_select_subject_question_list);
    }

    private void setQuestionType(int position) {

        // Each type row gets an "obj_name" entry copied from its question type text before the
        // list is handed to the grid adapter; repeated calls just overwrite it.
        for (int i = 0; i < mQuestionType.size(); i++) {
            mQuestionType.get(i).put("obj_name", mQuestionType.get(i).get(ApiGetQuestionType.KEY_question_type));
        }

        // The four-column grid and its adapter are rebuilt on every selection, with position
        // marking the chosen cell.
        rvQuestionType.setLayoutManager(new GridLayoutManager(getApplicationContext(), 4));
        rvQuestionType.setNestedScrollingEnabled(false);
        rvQuestionType.setItemAnimator(new DefaultItemAnimator());
        rvObjSingleSelectionGridAdapter = new RvObjSingleSelectionGridAdapter(getApplicationContext(), mQuestionType, position);
        rvQuestionType.setAdapter(rvObjSingleSelectionGridAdapter);

        // A new selection reloads the list starting from the first page, since QuestionListGetter
        // resets OFFSET.
        getQuestionList();
    }

    private void getQuestionList() {
        // Same offline handling as getQuestionType; RETRY loads the list for whichever type is
        // selected at the moment it runs.
        if (connectionDetector.isConnectingToInternet()) {
            new QuestionListGetter().execute();
        } else {
            if (snackbar != null) {
                snackbar.dismiss();
            }

            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE).setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getQuestionList();
                }
            });
            View sbView = snackbar.getView();
            TextView textView = (TextView) sbView.findViewById(com.google.android.material.R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(sbView);
            snackbar.show();
        }
    }

    private void setQuestionList() {
        // Kept final so the load-more callback can pass this same layout manager on to
        // loadMoreData.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        rvQuestion.setLayoutManager(layoutManager);
        rvQuestion.setItemAnimator(new DefaultItemAnimator());
        // The adapter receives the current mQuestionList object; later pages are appended to that
        // same object, while a fresh first-page load replaces it and builds a new adapter here.
        rvQuestionListAdapter = new RvQuestionListAdapter(getApplicationContext(), mQuestionList, rvQuestion);
        rvQuestion.setAdapter(rvQuestionListAdapter);


        //Load More Data
        rvQuestionListAdapter.setOnLoadMoreListener(new RvQuestionListAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The null row is a placeholder at the end of the list while the next page loads;
                // loadMoreQuestionTaskLoader removes it from the end before adding rows.
                mQuestionList.add(null);
                rvQuestionListAdapter.notifyItemInserted(mQuestionList.size() - 1);

                // Example: with OFFSET "30" and LIMIT "30" the next request starts at 60.
                int mOFFSET = Integer.valueOf(OFFSET) + Integer.valueOf(LIMIT);
                OFFSET = String.valueOf(mOFFSET);

                loadMoreData(LIMIT, OFFSET, layoutManager);

            }
        });
    }

    private void loadMoreData(final String limit, final String offset, final LinearLayoutManager linearLayoutManager) {

        // RETRY reuses the captured limit, offset and layout manager, so a retried load asks for
        // the same page; the placeholder row stays in the list meanwhile.
        if (connectionDetector.isConnectingToInternet()) {
            new loadMoreQuestionTaskLoader(limit, offset, linearLayoutManager).execute();
        } else {
            if (snackbar != null) {
                snackbar.dismiss();
            }

            snackbar = Snackbar.make(rlParent, "No Internet Connection !!!", Snackbar.LENGTH_INDEFINITE).setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadMoreData(limit, offset, linearLayoutManager);
                }
            });
            View sbView = snackbar.getView();
            TextView textView = (TextView) sbView.findViewById(com.google.android.material.R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.magenta4));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(sbView);
            snackbar.show();
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow closes the screen instead of navigating to a parent.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back also just finishes this activity, returning true so the key is consumed.
            case KeyEvent.KEYCODE_BACK:

                finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    private class QuestionTypeGetter extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The loader is made non-cancelable so the user cannot dismiss it while the request
            // runs; onPostExecute dismisses it.
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
        }

        @Override
        protected String doInBackground(String... strings) {
            // Clearing first means that if getQuestionType throws JSONException an empty list
            // remains and onPostExecute shows the no-record view.
            mQuestionType.clear();
            ApiGetQuestionType apiGetQuestionType = new ApiGetQuestionType(QuestionListActivity.this);

            try {

                // The request runs off the UI thread here; the result is only read in
                // onPostExecute, back on the UI thread.
                mQuestionType = apiGetQuestionType.getQuestionType();

            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();
            // Selects the first type when any were returned. setQuestionType then starts the
            // question list load.
            if (mQuestionType != null && !mQuestionType.isEmpty()) {
                setQuestionType(0);
            } else {
                llNoRecord.setVisibility(View.VISIBLE);
            }
        }
    }


    private class QuestionListGetter extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);

            // Runs on the UI thread before the request, fixing the type id and school code for
            // this load; mQuestionType is non-empty here because this task is reached only through
            // setQuestionType.
            QUESTION_TYPE_ID = mQuestionType.get(SELECTED_QUESTION_TYPE_POSITION).get(ApiGetQuestionType.KEY_question_type_id);
            // Every fresh list starts from the first page, discarding any paging progress of the
            // previous type.
            OFFSET = "0";
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... strings) {
            mQuestionList = new ArrayList<HashMap<String, String>>();
            ApiGetQuestionList apiGetQuestionList = new ApiGetQuestionList(QuestionListActivity.this);
            try {

                // Same replacement as for question types. On JSONException the empty list
                // remains and the empty view is shown.
                mQuestionList = apiGetQuestionList.getQuestionList(QUESTION_TYPE_ID, SUBJECT_ID, CLASS_ID, SCHOOL_CODE, LIMIT, OFFSET);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();

            // A non-empty first page builds a new adapter and load-more listener; otherwise the
            // list is hidden and the no-record view shown.
            if (mQuestionList != null && !mQuestionList.isEmpty()) {
                setQuestionList();
                rvQuestion.setVisibility(View.VISIBLE);
                llNoRecord.setVisibility(View.GONE);
            } else {
                rvQuestion.setVisibility(View.GONE);
                llNoRecord.setVisibility(View.VISIBLE);
            }
        }
    }

    private class loadMoreQuestionTaskLoader extends AsyncTask<String, String, String> {

        String limit, offset;
        LinearLayoutManager linearLayoutManager;
        ArrayList<HashMap<String, String>> moreDataList = new ArrayList<HashMap<String, String>>();
        /**
         * Snapshot of the list object, taken when the task is created on the UI thread;
         * onPostExecute compares it to detect that a fresh first-page load replaced mQuestionList
         * meanwhile.
         */
        ArrayList<HashMap<String, String>> questionList = mQuestionList;

        /**
         * limit and offset are kept to undo the OFFSET step after a failure; the request itself
         * reads the activity's LIMIT and OFFSET fields.
         */
        public loadMoreQuestionTaskLoader(final String limit, final String offset, final LinearLayoutManager linearLayoutManager) {
            this.limit = limit;
            this.offset = offset;
            this.linearLayoutManager = linearLayoutManager;
        }

        @Override
        protected String doInBackground(String... strings) {
            SCHOOL_CODE = sessionManager.getSchoolCode();
            ApiGetQuestionList apiGetQuestionList = new ApiGetQuestionList(QuestionListActivity.this);

            try {
                // moreDataList is set to null on JSONException so onPostExecute can tell a failed
                // page from an empty one.
                moreDataList = apiGetQuestionList.getQuestionList(QUESTION_TYPE_ID, SUBJECT_ID, CLASS_ID, SCHOOL_CODE, LIMIT, OFFSET);
            } catch (JSONException e) {
                e.printStackTrace();
                moreDataList = null;
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            // If the list was replaced, this page belongs to an earlier load, so it is dropped
            // without touching the new list or adapter.
            if (questionList != mQuestionList) {
                return;
            }
            // Removes the null placeholder added by onLoadMore, the last row; notifyItemRemoved
            // gets the new size, which equals that row's former index.
            mQuestionList.remove(mQuestionList.size() - 1);
            rvQuestionListAdapter.notifyItemRemoved(mQuestionList.size());

            // setLoaded is called when a page brings rows. An empty page only removes the
            // placeholder; a failed page also steps OFFSET back so the next scroll retries it.
            if (moreDataList != null && !moreDataList.isEmpty()) {
                mQuestionList.addAll(moreDataList);
                rvQuestionListAdapter.notifyDataSetChanged();
                rvQuestionListAdapter.setLoaded();
            } else if (moreDataList == null) {
                // Example: a failed request at offset "60" with limit "30" sets OFFSET back to
                // "30", so the next load-more step asks for 60 again.
                OFFSET = String.valueOf(Integer.valueOf(offset) - Integer.valueOf(limit));
                rvQuestionListAdapter.setLoaded();
            }
        }
    }
}
