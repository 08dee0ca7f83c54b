/*
 * Shows the school's siblings in a paged list. onCreate binds the views and calls getterSiblings,
 * which starts GetterSiblingListClass when a connection is reported and otherwise shows a retry
 * snackbar. The first page replaces mSibLingList, and setSiblings hands that same list to
 * SelectSiblingAdapter. The adapter's load-more callback adds a null entry, advances OFFSET by
 * LIMIT and starts loadMoreSiblingsTaskLoader, which removes that entry and appends the next page.
 * LIMIT, OFFSET and mSibLingList are shared by both tasks and the callback.
 */
package com.belveria.apps.codegenius.pizero_eduok.admin;

import adapter_admin.SelectSiblingAdapter;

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
import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.cms.AddSiblingActivity;

import java.util.ArrayList;
import java.util.HashMap;

import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;

import org.json.JSONException;

import utils.AdsUtils;

import calvora.ApiGetAllSiblings;

public class AllSiblingsActivity extends AppCompatActivity {
    RelativeLayout rlParent;
    CustomProgressLoader customProgressLoader;
    /**
     * Length of the snackbar shake in milliseconds, taken from DURATION (700).
     */
    protected long mDuration = DURATION;
    private static final int DURATION = 700;
    ConnectionDetector connectionDetector;
    Functions functions;
    SelectSiblingAdapter selectSiblingAdapter;
    /**
     * setSiblings passes this reference to SelectSiblingAdapter, so later pages are appended to
     * the list the adapter shows. The first-page task reassigns it before the adapter exists.
     */
    ArrayList<HashMap<String, String>> mSibLingList = new ArrayList<>();
    RecyclerView rvSiblings;
    SessionManager sessionManager;
    String SCHOOL_CODE;
    Snackbar snackbar;
    LinearLayout ll_no_siblings;
    Button btnAddSibling;
    /**
     * Page size and start index are kept as strings because they go to ApiGetAllSiblings as
     * strings. onLoadMore converts both to int, adds them and stores the sum back in OFFSET.
     */
    String LIMIT = "15";
    String OFFSET = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_siblings);
        customProgressLoader = new CustomProgressLoader(this);
        connectionDetector = new ConnectionDetector(this);
        functions = new Functions(getApplicationContext());
        sessionManager = new SessionManager(getApplicationContext());
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        new AdsUtils().LoadBannerAds(this,1,1);

        FindView();
        getterSiblings();

        btnAddSibling.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AllSiblingsActivity.this, AddSiblingActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);

            }
        });
    }

    private void FindView() {
        btnAddSibling = findViewById(R.id.btn_submit_all_siblings);
        rlParent = findViewById(R.id.rl_parent_all_siglings);
        rvSiblings = findViewById(R.id.rv_siblings_all_sibling);
        ll_no_siblings =findViewById(R.id.ll_siblist_not_found_all_sinling);
    }

    /**
     * The retry action calls this method again, so the connection is checked anew on each tap. Any
     * snackbar already showing is dismissed first, so only the newest one remains.
     */
    private void getterSiblings() {
        if (connectionDetector.isConnectingToInternet()) {
            new GetterSiblingListClass().execute();
        } else {
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE).setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getterSiblings();
                }
            });
            View sbView = snackbar.getView();
            TextView tvSnackBar = sbView.findViewById(R.id.snackbar_text);
            tvSnackBar.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(sbView);
            snackbar.show();
        }
    }

    private void shakeAnimation(View view) {
        // Animates translationX through the listed values in order over mDuration.
        ObjectAnimator translate = ObjectAnimator.ofFloat(view, "translationX", 0, .1f, -25, .26f, 25, .42f, -25, .58f, 25, .74f, -25, .9f, 1, 0);
        translate.setDuration(mDuration).start();
    }

    private class GetterSiblingListClass extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            // Not cancelable, so the dialog stays until onPostExecute dismisses it.
            customProgressLoader.setCancelable(false);
            // Read on the UI thread before doInBackground, which sends SCHOOL_CODE to the API.
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... params) {
            // Because the list is cleared first, a JSONException leaves it empty, and
            // onPostExecute then shows the empty-state layout.
            mSibLingList.clear();
            ApiGetAllSiblings getAllSiblings = new ApiGetAllSiblings(AllSiblingsActivity.this);
            try {
                // Replaces the field with the list the API returns. A null result also takes the
                // empty-state branch.
                mSibLingList = getAllSiblings.getAllSiblings(SCHOOL_CODE,LIMIT,OFFSET);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String b) {
            super.onPostExecute(b);
            customProgressLoader.dismiss();
            Log.d("mSibLingList>>>",""+mSibLingList);
            // Exactly one of the list and the "no siblings" layout is made visible.
            if (mSibLingList!=null && !mSibLingList.isEmpty()){
                ll_no_siblings.setVisibility(View.GONE);
                rvSiblings.setVisibility(View.VISIBLE);
                setSiblings();
            }else {
                ll_no_siblings.setVisibility(View.VISIBLE);
                rvSiblings.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Runs only after a non-empty first page. The layout manager built here is handed on to
     * loadMoreData.
     */
    private void setSiblings() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        rvSiblings.setLayoutManager(layoutManager);
        rvSiblings.setItemAnimator(new DefaultItemAnimator());
        selectSiblingAdapter = new SelectSiblingAdapter(AllSiblingsActivity.this,mSibLingList,rvSiblings);
        rvSiblings.setAdapter(selectSiblingAdapter);
        selectSiblingAdapter.setOnLoadMoreListener(new SelectSiblingAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // A null entry is appended and announced as an insertion.
                // loadMoreSiblingsTaskLoader removes the last entry when it finishes.
                mSibLingList.add(null);
                selectSiblingAdapter.notifyItemInserted(mSibLingList.size() - 1);
                // With LIMIT "15", OFFSET goes from "0" to "15" on the first load-more and to "30"
                // on the next. OFFSET is advanced before the request and is not rolled back if the
                // request returns nothing.
                int offSet = Integer.valueOf(OFFSET);
                int limit = Integer.valueOf(LIMIT);
                OFFSET = String.valueOf(offSet+limit);
                loadMoreData(LIMIT,OFFSET,layoutManager);
            }
        });
    }

    /**
     * Offline handling matches getterSiblings, but the retry reuses the captured limit, offset and
     * layout manager. The null entry added by onLoadMore stays in the list until a task completes.
     */
    private void loadMoreData(final String limit, final String offSet, final LinearLayoutManager linearLayoutManager){
        if (connectionDetector.isConnectingToInternet()){
            new loadMoreSiblingsTaskLoader(limit,offSet,linearLayoutManager).execute();
        }else {
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(rlParent, "No Internet Connection !!!", Snackbar.LENGTH_INDEFINITE).setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadMoreData(limit,offSet,linearLayoutManager);
                }
            });

            View sbView = snackbar.getView();
            TextView tvSnackBar = sbView.findViewById(R.id.snackbar_text);
            tvSnackBar.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.magenta4));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(sbView);
            snackbar.show();
        }
    }

    /**
     * Fetches one further page and merges it into mSibLingList on the UI thread.
     */
    private class loadMoreSiblingsTaskLoader extends AsyncTask<String,String,String>{

        String limit;
        String offset;
        LinearLayoutManager linearLayoutManager;
        /**
         * Starts empty, so a JSONException leaves nothing to append.
         */
        ArrayList<HashMap<String,String>> moreDataList = new ArrayList<>();

        public loadMoreSiblingsTaskLoader(String limit, String offset, LinearLayoutManager linearLayoutManager){
            this.limit = limit;
            this.offset = offset;
            this.linearLayoutManager = linearLayoutManager;
        }

        @Override
        protected String doInBackground(String... strings) {
            SCHOOL_CODE = sessionManager.getSchoolCode();
            ApiGetAllSiblings getAllSiblings = new ApiGetAllSiblings(AllSiblingsActivity.this);
            try {
                // Reads the activity's LIMIT and OFFSET fields. The values passed to the
                // constructor are stored but not read here.
                moreDataList = getAllSiblings.getAllSiblings(SCHOOL_CODE,LIMIT,OFFSET);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            // Removes the trailing null entry added by onLoadMore before new rows are appended.
            // notifyItemRemoved receives the old last index, which equals the new size: for 16
            // entries (15 rows plus the null entry), index 15 is removed and the size becomes 15.
            mSibLingList.remove(mSibLingList.size() - 1);
            selectSiblingAdapter.notifyItemRemoved(mSibLingList.size());
            // setLoaded is called only when rows were appended. An empty or failed page leaves it
            // uncalled.
            if (moreDataList != null && !moreDataList.isEmpty()) {
                mSibLingList.addAll(moreDataList);
                selectSiblingAdapter.notifyDataSetChanged();
                selectSiblingAdapter.setLoaded();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the activity, and the item is still passed to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }return super.onOptionsItemSelected(item);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes the activity and reports the event as handled. Other keys get the
        // default handling.
        if (keyCode != KeyEvent.KEYCODE_BACK) return super.onKeyDown(keyCode, event);
        finish();
        return true;
    }
}
