/*
 * Shows the board and medium of the signed-in school on a screen with a toolbar. onCreate looks up
 * the views and then starts two background tasks. Each task fetches a list for the session's
 * school code and writes the first entry's name into its text view. When the connection check
 * fails, the screen shows an indefinite, shaken snackbar with a retry action instead. Both paths
 * share one snackbar field, one progress loader and the SCHOOL_CODE field.
 */
package com.belveria.apps.codegenius.pizero_eduok.admin;

import android.animation.ObjectAnimator;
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
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.HashMap;

import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;

import org.json.JSONException;

import ralrania.ApiGetBoardList;
import ralrania.ApiGetMediumList;

import calvora.ApiGetClass;

public class BoardMediumSettingActivity extends AppCompatActivity {
    //All views
    RelativeLayout rlParent;
    TextView tvBoard, tvMedium;
    //Constants
    private static final int DURATION = 700;
    //All other Global variables
    protected long mDuration = DURATION;
    /**
     * Each task sets this on the UI thread in onPreExecute, and doInBackground then reads it to
     * pass to the API call.
     */
    String SCHOOL_CODE;
    Functions functions;
    ConnectionDetector connectionDetector;
    /**
     * Holds the one snackbar shown at a time, so a new offline message can dismiss the previous
     * one.
     */
    Snackbar snackbar;
    SessionManager sessionManager;
    //Global data fields
    ArrayList<HashMap<String, String>> mBoardData = new ArrayList<>(), mMediumData = new ArrayList<>();
    //Loader
    CustomProgressLoader customProgressLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_board_medium_setting);
        //init Objects
        connectionDetector = new ConnectionDetector(getApplicationContext());
        sessionManager = new SessionManager(getApplicationContext());
        customProgressLoader = new CustomProgressLoader(this);
        //get support action bar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Views must be bound before the fetches, because the offline snackbar is attached to
        // rlParent.
        FindView();
        // When offline, both calls build a snackbar and the medium one replaces the board one. Its
        // retry action therefore also re-requests boards.
        getBoardList();
        getMediumList();
    }

    private void FindView() {
        rlParent = findViewById(R.id.rl_parents_board_medium_setting);
        tvBoard = findViewById(R.id.tv_board_board_medium_setting);
        tvMedium = findViewById(R.id.tv_medium_board_medium_setting);
    }

    private void getBoardList() {
        if (connectionDetector.isConnectingToInternet()) {
            //call internet method
            new BoardListGetterTaskLoader().execute();
        } else {
            //snackbar
            if (snackbar != null) {
                // Dismissing any earlier message keeps the two offline paths from stacking
                // snackbars.
                snackbar.dismiss();
            }
            // LENGTH_INDEFINITE keeps the message up until the user retries or it is replaced.
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Retrying repeats the connection check, so if still offline a fresh snackbar
                    // replaces this one.
                    getBoardList();
                }
            });
            View mView = snackbar.getView();
            TextView mTextView = mView.findViewById(R.id.snackbar_text);
            mTextView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            mView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(mView);
            snackbar.show();
        }
    }

    private void getMediumList() {
        if (connectionDetector.isConnectingToInternet()) {
            //call internet method
            new MediumListGetterTaskLoader().execute();
        } else {
            //snackbar
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Boards are only re-requested when no board entry is held. This covers the
                    // case where the board snackbar was replaced by the medium one before the user
                    // could retry it.
                    if (mBoardData == null || mBoardData.isEmpty()) {
                        getBoardList();
                    }
                    getMediumList();
                }
            });
            View mView = snackbar.getView();
            TextView mTextView = mView.findViewById(R.id.snackbar_text);
            mTextView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            mView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(mView);
            snackbar.show();
        }
    }

    private void shakeAnimation(View mView) {
        // The keyframes swing the view between small offsets and 25 pixels left or right. It ends
        // at 0 so the snackbar settles back in place.
        ObjectAnimator oa = ObjectAnimator.ofFloat(mView, "translationX", 0, .1f, -25f, .26f, 25f, .42f, -25f, .58f, 25f, .74f, -25f, .9f, 1f, 0);
        // mDuration starts at DURATION, which is 700 milliseconds, spread across all the
        // keyframes.
        oa.setDuration(mDuration);
        oa.start();
    }

    //Action Bar back button
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            // The toolbar's up arrow closes the screen, and the item is still passed to the
            // superclass.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    //Hard Back Button
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            // Returning true consumes the back key after closing the screen, so the default
            // handling is skipped.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /*_____________________________ START GET BOARD AND MEDIUM LIST ASYNC TASKS _____________________________________*/
    private class MediumListGetterTaskLoader extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            //show custom loading dialog
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            // A non-cancelable loader keeps the user from dismissing it while the request runs.
            customProgressLoader.setCancelable(false);
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... params) {
            ApiGetMediumList apiGetMediumList = new ApiGetMediumList(BoardMediumSettingActivity.this);
            // This clears the previous list before the new result replaces it. If getMediumList
            // throws JSONException, the field stays as this empty list and the label is left
            // unchanged.
            mMediumData.clear();
            try {
                mMediumData = apiGetMediumList.getMediumList(SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The result is unused; the data reaches onPostExecute through mMediumData.
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // This is the same loader the board task shows, so whichever task finishes first hides
            // it.
            customProgressLoader.dismiss();
            if (mMediumData != null && !mMediumData.isEmpty()) {
                // Only the first medium is shown. For example, a list of two mediums displays
                // "Medium:" followed by the first one's name.
                tvMedium.setText("Medium:" + mMediumData.get(0).get(ApiGetClass.KEY_medium_name));
            }
        }
    }

    /**
     * This task mirrors the medium task, but fills mBoardData and tvBoard.
     */
    private class BoardListGetterTaskLoader extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            //show custom loading dialog
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... params) {
            ApiGetBoardList apiGetBoardList = new ApiGetBoardList(BoardMediumSettingActivity.this);
            // As with mediums, a JSONException leaves this cleared list, so the label keeps its
            // previous text.
            mBoardData.clear();
            try {
                mBoardData = apiGetBoardList.getBoardList(SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();
            if (mBoardData != null && !mBoardData.isEmpty()) {
                // Only the first board's name is shown, prefixed with "Board:".
                tvBoard.setText("Board:" + mBoardData.get(0).get(ApiGetClass.KEY_board_name));
            }
        }
    }
    /*_____________________________ END GET BOARD AND MEDIUM LIST ASYNC TASKS _____________________________________*/
}
