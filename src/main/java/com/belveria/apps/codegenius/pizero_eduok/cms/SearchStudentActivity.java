/*
 * Lets the user search the school's students and open one for fees. On creation it starts two
 * loads for the school code held by the session: keyword suggestions that feed the autocomplete
 * field, and search options shown as a horizontal list whose checked state lives in the option
 * adapter's static data list. The search button checks the keyword, then a third task sends the
 * keyword, the checked options and the school code, and shows the results. Tapping a row opens
 * FeeActivity with that row's map. Each task copies its inputs into shared fields on the UI thread
 * in onPreExecute before the background call uses them, and every offline path goes through the
 * single snackbar field.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import talrebex.RvAdapterStudentSearchOption;
import talrebex.RvStudentListAdapter;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import listener.RecycleViewTouchListener;

import network.ConnectionDetector;
import network.SessionManager;

import org.json.JSONException;

import calvora.ApiGetStudentSearchIndex;
import calvora.ApiGetStudentSearchOption;
import calvora.ApiSearchStudentList;

/**
 * Screen state is kept in fields: the three AsyncTask inner classes write the lists and query
 * strings, and the display methods and click listeners read them later.
 */
public class SearchStudentActivity extends AppCompatActivity {

    Activity mActivity;
    /**
     * Two loaders, because the index and option loads start together in onCreate; with one dialog,
     * the first task to finish would dismiss it while the other was still loading. The index load
     * and the student search share the first loader.
     */
    CustomProgressLoader customProgressLoader, customProgressLoader2;
    ConnectionDetector connectionDetector;
    Snackbar snackbar;
    SessionManager sessionManager;
    /**
     * Length of the snackbar shake in milliseconds. mDuration starts from it and is the value
     * shakeAnimation actually uses, so a subclass can change it.
     */
    private static final int DURATION = 700;
    protected long mDuration = DURATION;
    RelativeLayout rlParent;
    AutoCompleteTextView edtSearch;
    LinearLayout llSearch;
    RecyclerView rvSearchOption, rvStudentList;
    /**
     * Inputs for the next request, set in each task's onPreExecute. OPTION holds the checked
     * options as a JSON array string.
     */
    String SCHOOL_CODE, KEYWORD, OPTION;
    /**
     * Option rows from the server. Each map is handed to the option adapter, and an "isChecked"
     * entry in it is read when a search is built.
     */
    ArrayList<HashMap<String, String>> mSearchOptionList = new ArrayList<>();
    /**
     * Current search results. The list is replaced as a whole after each successful search and
     * indexed by row position in the tap listener, so it must be the list the adapter was built
     * from.
     */
    ArrayList<HashMap<String, String>> mStudentList = new ArrayList<>();
    ArrayList<HashMap<String, String>> mSearchIndex = new ArrayList<>();
    RvAdapterStudentSearchOption rvAdapterStudentSearchOption;
    RvStudentListAdapter rvStudentListAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_student);
        mActivity = SearchStudentActivity.this;
        connectionDetector = new ConnectionDetector(SearchStudentActivity.this);
        customProgressLoader = new CustomProgressLoader(mActivity);
        customProgressLoader2 = new CustomProgressLoader(mActivity);
        sessionManager=new SessionManager(getApplicationContext());

        // Views must be bound before the listeners below and before the loads, because the offline
        // snackbar attaches to rlParent.
        FindView();

        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        llSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isValidInput())
                    getStudent();
            }
        });

        // Both loads start right away and each shows its own loader; with no connection, the
        // second call's snackbar replaces the first one's.
        getSearchIndex();
        getSearchOption();


        // Rows are handled by a touch listener rather than by the adapter; only a plain tap acts,
        // and a long press does nothing.
        rvStudentList.addOnItemTouchListener(new RecycleViewTouchListener(getApplicationContext(), rvStudentList, new RecycleViewTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {

                Intent intent = new Intent(SearchStudentActivity.this, FeeActivity.class);
                // With CLEAR_TOP and NEW_TASK, if a FeeActivity is already in the task, the
                // activities above it are cleared instead of another copy being stacked on top.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The whole result map is passed. HashMap is Serializable, so it travels as a
                // Serializable extra under SELECTED_STUDENT and the receiver must cast it back.
                intent.putExtra("SELECTED_STUDENT", mStudentList.get(position));
                startActivity(intent);

            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }) {

        });


    }

    /**
     * Only an empty or whitespace-only keyword is rejected. The trim is used for this test alone,
     * so " Ann " passes and is later sent untrimmed.
     */
    private boolean isValidInput() {

        if (edtSearch.getText().toString().trim().length() == 0) {
            Toast.makeText(SearchStudentActivity.this, "Enter Keyword", Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    private void FindView() {

        rlParent = findViewById(R.id.rl_parent_search_student);
        edtSearch = findViewById(R.id.edt_search_keyword_search_student);
        llSearch = findViewById(R.id.ll_search_search_student);
        rvStudentList = findViewById(R.id.rv_student_search_school);
        rvSearchOption = findViewById(R.id.rv_search_option_search_option);

    }

    /**
     * Starts the index load when online; otherwise it shows an indefinite snackbar whose RETRY
     * calls this method again.
     */
    private void getSearchIndex() {

        // Only one snackbar is kept in the field. A later offline failure dismisses the earlier
        // one, so the options RETRY also reloads the index when it has not loaded.
        if (connectionDetector.isConnectingToInternet()) {
            /* Load the search keywords from the server */
            new GetterSearchIndexClass().execute();
        } else {
            /* error message*/
            if (snackbar != null)
                snackbar.dismiss();
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            // Set an action on it, and a handler
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    getSearchIndex();
                }
            });
            // The snackbar's own text view is found through the Material library id so it can be
            // recoloured; the same styling is repeated in each offline branch.
            View sbView = snackbar.getView();
            TextView textView = (TextView) sbView.findViewById(com.google.android.material.R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(sbView);
            snackbar.show();
        }
    }

    /**
     * Shakes the view sideways by animating translationX through the listed offsets over
     * mDuration. The sequence ends at 0, so the view returns to its resting place.
     */
    private void shakeAnimation(View v) {
        ObjectAnimator oa = ObjectAnimator.ofFloat(v, "translationX", 0, .10f, -25f, .26f, 25f, .42f, -25f, .58f, 25f, .74f, -25f,
                .90f, 1f, 0);
        oa.setDuration(mDuration);
        oa.start();
    }

    /**
     * Offline handling works as in getSearchIndex, but this RETRY can restart both loads.
     */
    private void getSearchOption() {

        if (connectionDetector.isConnectingToInternet()) {
            /* Load the search options from the server */
            new GetterSearchOptionClass().execute();
        } else {
            /* error message*/
            if (snackbar != null)
                snackbar.dismiss();
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            // Set an action on it, and a handler
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // mSearchIndex is emptied at the start of each index load and only refilled on
                    // success, so null or empty here means the keywords never arrived.
                    if (mSearchIndex == null || mSearchIndex.isEmpty())
                        getSearchIndex();
                    getSearchOption();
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

    /**
     * Called only after isValidInput. The RETRY repeats the search with whatever is in the field
     * at that moment, because the keyword is read when the task starts, not when the snackbar was
     * made.
     */
    private void getStudent() {
        if (connectionDetector.isConnectingToInternet()) {
            /* Search students on the server */
            new GetterStudentClass().execute();
        } else {
            /* error message*/
            if (snackbar != null)
                snackbar.dismiss();
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            // Set an action on it, and a handler
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getStudent();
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

    /**
     * Rebuilds the result list from mStudentList. The title shows the count, so three matches give
     * "Search Result(3)", and a new vertical adapter replaces the old one so the rows match the
     * list the tap listener indexes.
     */
    private void DisplayStudent() {



        getSupportActionBar().setTitle("Search Result(" + mStudentList.size() + ")");

        rvStudentListAdapter = new RvStudentListAdapter(getApplicationContext(), mStudentList);

        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(
                getApplicationContext());
        rvStudentList.setLayoutManager(horizontalLayoutManager);
        rvStudentList.setItemAnimator(new DefaultItemAnimator());
        rvStudentList.setNestedScrollingEnabled(false);
        rvStudentList.setAdapter(rvStudentListAdapter);
    }

    /* Asynctask that loads the student search options from the server */
    private class GetterSearchOptionClass extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            /* work before calling Api*/
            customProgressLoader2.getWindow().setBackgroundDrawable(new ColorDrawable(
                    Color.TRANSPARENT));
            customProgressLoader2.show();
            customProgressLoader2.setCancelable(false);

            // Read on the UI thread before doInBackground, so the background call uses the school
            // code that was current when the task started.
            SCHOOL_CODE= sessionManager.getSchoolCode();


        }

        @Override
        protected String doInBackground(String... params) {

            // The list is emptied first and then replaced by the API's result. If a JSONException
            // is thrown, it stays empty and no option list is built.
            mSearchOptionList.clear();

            ApiGetStudentSearchOption apiGetStudentSearchOption = new ApiGetStudentSearchOption(mActivity);
            try {
                mSearchOptionList = apiGetStudentSearchOption.getSearchOption(SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(String dd) {
            super.onPostExecute(dd);

            customProgressLoader2.dismiss();


            // A null or empty result builds no adapter, so no options are shown.
            if (mSearchOptionList != null && !mSearchOptionList.isEmpty()) {

                rvAdapterStudentSearchOption = new RvAdapterStudentSearchOption(mActivity, mSearchOptionList);
                LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(
                        getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
                rvSearchOption.setLayoutManager(horizontalLayoutManager);
                rvSearchOption.setNestedScrollingEnabled(false);
                rvSearchOption.setItemAnimator(new DefaultItemAnimator());
                rvSearchOption.setAdapter(rvAdapterStudentSearchOption);
            }
        }

    }

    /* Asynctask that searches students by keyword and the checked search options */
    private class GetterStudentClass extends AsyncTask<String, String, String> {

        /**
         * Result and failure flag belong to each task; every search creates a new task, so nothing
         * carries over between searches.
         */
        private ArrayList<HashMap<String, String>> mFoundList = new ArrayList<>();
        private boolean mFailed = false;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            /* work before calling Api*/
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(
                    Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);

            // Taken as typed, without a trim, so spaces around the keyword reach the server.
            KEYWORD = edtSearch.getText().toString();

            List<String> mOptionList = new ArrayList<>();

            // Collects the key of each option whose "isChecked" text parses as true.
            // Boolean.valueOf gives false for null or any text other than "true" (case ignored).
            // For example, rows {name, isChecked=true} and {class, isChecked=false} yield
            // ["name"].
            for (int i = 0; i < RvAdapterStudentSearchOption.mDataList.size(); i++) {
                if (Boolean.valueOf(RvAdapterStudentSearchOption.mDataList.get(i).get("isChecked")))
                    mOptionList.add(RvAdapterStudentSearchOption.mDataList.get(i).get(ApiGetStudentSearchOption.KEY_search_option));
            }
            // Gson turns the list into a JSON array string: two checked options "name" and "roll"
            // give ["name","roll"], and none give [].
            Gson gsonOption = new Gson();
            OPTION = gsonOption.toJson(mOptionList);

            SCHOOL_CODE= sessionManager.getSchoolCode();

        }

        @Override
        protected String doInBackground(String... params) {

            // Results are collected here and handed to mStudentList on the UI thread. If the
            // request throws JSONException, an error message is shown and the list is kept.
            mFoundList = new ArrayList<>();

            ApiSearchStudentList apiSearchStudentList = new ApiSearchStudentList(mActivity);
            try {
                mFoundList = apiSearchStudentList.searchStudent(KEYWORD, OPTION,SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
                mFailed = true;
            }

            return null;
        }

        @Override
        protected void onPostExecute(String dd) {
            super.onPostExecute(dd);

            customProgressLoader.dismiss();

            // On failure the previous results stay on screen and the title keeps the old count.
            if (mFailed) {
                Toast.makeText(SearchStudentActivity.this, "Unable to read search results", Toast.LENGTH_LONG).show();
                return;
            }
            // The list is swapped only here, on the UI thread, so the tap listener always sees a
            // finished list rather than one being filled in the background.
            mStudentList = mFoundList;

            DisplayStudent();
        }

    }

    /**
     * Loads the keyword list for the search field's autocomplete, using the loader it shares with
     * the student search.
     */
    private class GetterSearchIndexClass extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            /* work before calling Api*/
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(
                    Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);

            SCHOOL_CODE= sessionManager.getSchoolCode();


        }

        @Override
        protected String doInBackground(String... params) {

            // Emptied before the request so that a JSONException leaves it empty, which is what
            // the options RETRY checks to decide whether to reload the index.
            mSearchIndex.clear();

            ApiGetStudentSearchIndex apiGetStudentSearchIndex = new ApiGetStudentSearchIndex(mActivity);
            try {
                mSearchIndex = apiGetStudentSearchIndex.getSearchIndex(SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(String dd) {
            super.onPostExecute(dd);

            customProgressLoader.dismiss();




            if (mSearchIndex != null && !mSearchIndex.isEmpty()) {

                final List<String> mSearchData = new ArrayList<>();
                mSearchData.clear();

                for (int i = 0; i < mSearchIndex.size(); i++) {

                    // Rows with an empty keyword are skipped, so they never appear as suggestions.
                    String mKeyword = mSearchIndex.get(i).get(ApiGetStudentSearchIndex.KEY_search_keyword);
                    if(!mKeyword.isEmpty())
                        mSearchData.add(mKeyword);

                }

                // Each suggestion uses the platform's select_dialog_item layout, and
                // ArrayAdapter's built-in filter picks the keywords that match the typed text.
                ArrayAdapter<String> typeAdapter =  new ArrayAdapter<String>(mActivity,
                        android.R.layout.select_dialog_item,mSearchData);

                // Suggestions appear after the first typed character instead of the default two.
                edtSearch.setThreshold(1);
                edtSearch.setAdapter(typeAdapter);

                // When a suggestion is picked, the field already holds the chosen text. The loop
                // finds its first index in mSearchData, or -1 if it is absent, but no search
                // starts until the search button is pressed.
                edtSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        String selection = edtSearch.getText().toString();
                        int pos = -1;

                        for (int i = 0; i < mSearchData.size(); i++) {
                            if (mSearchData.get(i).equals(selection)) {
                                pos = i;
                                break;
                            }
                        }

                    }
                });


            }
        }

    }

    /**
     * The toolbar's up arrow closes the screen; the result of the default handling is still
     * returned for every item.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Back closes the screen directly and reports the key as handled; other keys go to the default
     * handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }


    }

}
