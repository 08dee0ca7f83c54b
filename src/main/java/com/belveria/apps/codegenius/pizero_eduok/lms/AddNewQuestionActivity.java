/*
 * Shows the screen for adding a question to one class and subject. The ids and names from the
 * launching intent go into public static fields, and the class and subject names are shown on
 * screen. Question types are fetched on a background task and laid out as a four-column
 * single-selection grid. Choosing a type stores its id and re-inflates the navigation graph, so
 * the hosted fragment starts at the MCQ destination or at the other one. The first entry is chosen
 * once loading ends, and each tap chooses again. Without a connection, a snackbar with a retry
 * action replaces the fetch.
 */
package com.belveria.apps.codegenius.pizero_eduok.lms;

import adapter.RvObjSingleSelectionGridAdapter;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.Config;

import com.google.android.material.snackbar.Snackbar;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.databinding.ActivityAddNewQuestionBinding;

import java.util.ArrayList;
import java.util.HashMap;

import listener.RecycleViewTouchListener;

import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;

import org.json.JSONException;

import garsanex.ApiGetQuestionList;
import garsanex.ApiGetQuestionType;

public class AddNewQuestionActivity extends AppCompatActivity {

    /**
     * DURATION is a compile-time constant, so it is set before this instance field even though it
     * is declared lower down; the shake therefore lasts 700 ms.
     */
    protected long mDuration = DURATION;
    private AppBarConfiguration appBarConfiguration;
    private ActivityAddNewQuestionBinding binding;

    RecyclerView rvQuestionType;

    /**
     * Set on every tap in the grid, just before the grid is rebuilt for that position.
     */
    int SELECTED_QUESTION_TYPE_POSITION = 0;
    /**
     * The background task clears this list and then replaces it with the API result; every map is
     * one question type.
     */
    ArrayList<HashMap<String, String>> mQuestionType = new ArrayList<HashMap<String, String>>();
    RvObjSingleSelectionGridAdapter rvObjSingleSelectionGridAdapter;

    /**
     * These static fields are overwritten by every onCreate from its own intent, so they hold the
     * values of the most recently created instance.
     */
    public static String QUESTION_TYPE_ID;
    public static String SUBJECT_ID, SUBJECT_NAME;
    public static String CLASS_ID, CLASS_NAME;
    public static String SECTION_ID, SECTION_NAME;
    public static String SESSION_ID;

    TextView tvClass, tvSubject;
    NavController navController;

    private static final int DURATION = 700;

    Snackbar snackbar;
    RelativeLayout rlParent;
    CustomProgressLoader customProgressLoader;
    ConnectionDetector connectionDetector;
    Functions functions;
    SessionManager sessionManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityAddNewQuestionBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());
        customProgressLoader = new CustomProgressLoader(this);
        connectionDetector = new ConnectionDetector(getApplicationContext());
        functions = new Functions(getApplicationContext());
        sessionManager = new SessionManager(getApplicationContext());

        FindView();

        setSupportActionBar(binding.toolbar);

        // Must run after setContentView, because it looks up the nav host fragment in the inflated
        // layout; setQuestionType needs this controller.
        navController = Navigation.findNavController(this, R.id.nav_host_fragment_content_add_new_question);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Intent intent = getIntent();
        CLASS_ID = intent.getStringExtra("CLASS_ID");
        CLASS_NAME = intent.getStringExtra("CLASS_NAME");

        SECTION_ID = intent.getStringExtra("SECTION_ID");
        SECTION_NAME = intent.getStringExtra("SECTION_NAME");

        SESSION_ID = intent.getStringExtra("SESSION_ID");

        SUBJECT_ID = intent.getStringExtra("SUBJECT_ID");
        SUBJECT_NAME = intent.getStringExtra("SUBJECT_NAME");

        tvSubject.setText(SUBJECT_NAME);
        tvClass.setText(CLASS_NAME);

        // The fetch runs asynchronously, so the touch listener below is in place before any grid
        // items exist.
        getQuestionType();

        rvQuestionType.addOnItemTouchListener(new RecycleViewTouchListener(getApplicationContext(), rvQuestionType, new RecycleViewTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // A tap rebuilds the adapter with this position selected and swaps the nav graph,
                // which replaces the fragment shown below the grid.
                SELECTED_QUESTION_TYPE_POSITION = position;
                setQuestionType(position);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

    }

    private void FindView() {
        rlParent = (RelativeLayout) findViewById(R.id.rl_parent);

        rvQuestionType = (RecyclerView) findViewById(R.id.rv_question_type_add_new_question);
        tvClass = (TextView) findViewById(R.id.tvClass);
        tvSubject = (TextView) findViewById(R.id.tvSubject);

    }


    /**
     * When offline, any earlier snackbar is dismissed first so only one is ever visible; RETRY
     * runs this same check again rather than starting the task directly.
     */
    private void getQuestionType() {
        if (connectionDetector.isConnectingToInternet()) {
            QuestionTypeGetter questionTypeGetter = new QuestionTypeGetter();
            questionTypeGetter.execute();
        } else {
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getQuestionType();
                }
            });
            View sbView = snackbar.getView();
            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(sbView);
            snackbar.show();
        }
    }

    private void shakeAnimation(View view) {
        // ofFloat spaces these values evenly over the duration. Offsets of plus or minus 25
        // alternate with values near zero, so the view jitters sideways and ends back at 0.
        ObjectAnimator translationX = ObjectAnimator.ofFloat(view,
                "translationX", 0, 0.10f, -25, 0.26f, 25, 0.42f, -25, 0.58f, 25, 0.74f, -25, 0.90f, 1.0f, 0);
        translationX.setDuration(mDuration);
        translationX.start();
    }

    /**
     * The loader is shown as non-cancelable while the list is fetched off the UI thread;
     * onPostExecute then selects position 0 on the UI thread.
     */
    private class QuestionTypeGetter extends AsyncTask<String, String, String> {


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
        }

        @Override
        protected String doInBackground(String... strings) {

            // If getQuestionType throws, the assignment never happens and the list stays cleared
            // and empty, so onPostExecute selects nothing.
            mQuestionType.clear();

            ApiGetQuestionType apiGetQuestionType = new ApiGetQuestionType(AddNewQuestionActivity.this);

            try {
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

            // This guards against a null result from the API as well as an empty one;
            // setQuestionType(0) would fail on either.
            if (mQuestionType != null && !mQuestionType.isEmpty()) {
                setQuestionType(0);
            }
        }
    }

    /**
     * Copies each entry's question_type value under the extra key obj_name, then builds a new
     * layout manager and adapter with position marked as selected. The position must be a valid
     * index into mQuestionType.
     */
    private void setQuestionType(int position) {

        for (int i = 0; i < mQuestionType.size(); i++) {
            mQuestionType.get(i).put("obj_name", mQuestionType.get(i).get(ApiGetQuestionType.KEY_question_type));
        }

        rvQuestionType.setLayoutManager(new GridLayoutManager(getApplicationContext(), 4));
        rvQuestionType.setNestedScrollingEnabled(false);
        rvQuestionType.setItemAnimator(new DefaultItemAnimator());

        rvObjSingleSelectionGridAdapter = new RvObjSingleSelectionGridAdapter(getApplicationContext(), mQuestionType, position);
        rvQuestionType.setAdapter(rvObjSingleSelectionGridAdapter);

        QUESTION_TYPE_ID = mQuestionType.get(position).get(ApiGetQuestionType.KEY_question_type_id);

        NavGraph navGraph = navController.getNavInflater().inflate(R.navigation.nav_graph_add_question);
        if (mQuestionType.get(position).get(ApiGetQuestionList.KEY_question_type_id).equalsIgnoreCase(Config.TYPE_MCQ)) {
            navGraph.setStartDestination(R.id.fragment_mcq);
        } else {
            navGraph.setStartDestination(R.id.SecondFragment);
        }
        // setGraph replaces the current graph and shows its start destination, so a fragment from
        // an earlier type choice is discarded.
        navController.setGraph(navGraph);

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow simply finishes this activity; the call still falls through to
        // super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Returning true consumes the back key after finishing, so default back handling does
            // not also run.
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
