/*
 * Shows app-user counts for each class and section of one session, filtered by board and medium.
 * The session comes from the SESSION_ID and SESSION_NAME extras when present, otherwise from the
 * stored current-session JSON. Either way, getClassWithAppUser then runs studentGetterTaskLoader,
 * which fills mClassList from ApiGetAppUserMatrix and, when rows arrive, fills the two spinners
 * from MyApplication.mBoard and mMedium. Selection events on either spinner call displayClass,
 * which filters mClassList by the selected ids, expands the section JSON into one row per section
 * and shows the rows in a two-column grid. SESSION_ID must be set before the task runs.
 */
package com.belveria.apps.codegenius.pizero_eduok.admin;

import adapter_admin.RvClassSectionAppUserMatrixAdapter;

import android.animation.ObjectAnimator;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.SessionSelection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;

import org.json.JSONException;

import ralrania.ApiGetAppUserMatrix;
import ralrania.ApiGetCurrentSessionDetails;

import calvora.ApiGetClass;
import calvora.ApiGetClassWithSubjectsPartAndPaper;

public class AppUserMatrixActivity extends AppCompatActivity {
    RelativeLayout rlParent;
    /**
     * Length of the snackbar shake in milliseconds, taken from DURATION (700).
     */
    protected long mDuration = DURATION;
    private static final int DURATION = 700;
    ConnectionDetector connectionDetector;
    CustomProgressLoader customProgressLoader;
    Functions functions;
    SessionManager sessionManager;
    Snackbar snackbar;
    String SCHOOL_CODE;
    Spinner spnBoard, spnMedium;
    RecyclerView rvClass;
    LinearLayout llChangeSession;

    /**
     * Static, so it is reachable without a reference to this activity. FindView rebinds it to the
     * newest instance's view, and onDestroy clears it while it still holds this instance's view.
     */
    public static TextView tvTotalAppUser;
    /**
     * Holds the full matrix from the server. displayClass filters it on each spinner change
     * without making another request.
     */
    ArrayList<HashMap<String, String>> mClassList = new ArrayList<>();
    /**
     * mBoardName and mBoardId are filled in the same loop, so position i in the board spinner maps
     * to mBoardId.get(i). The medium lists below pair up the same way.
     */
    List<String> mBoardName = new ArrayList<>();
    List<String> mBoardId = new ArrayList<>();
    List<String> mMediumName = new ArrayList<>();
    List<String> mMediumId = new ArrayList<>();
    RvClassSectionAppUserMatrixAdapter rvClassSectionAppUserMatrixAdapter;

    /**
     * Section value that marks a class without sections. It is compared case-insensitively.
     */
    String TAG_NO_SECTION = "No";
    /**
     * Backing list of the grid, cleared and refilled by each displayClass call.
     */
    ArrayList<HashMap<String, String>> mSelectedClassSectionList = new ArrayList<>();
    TextView tvSessionName;
    String SESSION_ID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_user_matrix);

        connectionDetector = new ConnectionDetector(getApplicationContext());
        customProgressLoader = new CustomProgressLoader(this);
        functions = new Functions(getApplicationContext());
        sessionManager = new SessionManager(getApplicationContext());
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        FindView();

        Intent intent = getIntent();
        // When the extras are present, the session name is shown exactly as passed, without the
        // "Session: " prefix that getCurrentSession adds.
        if (intent.hasExtra("SESSION_ID")) {
            SESSION_ID = intent.getStringExtra("SESSION_ID");
            tvSessionName.setText(intent.getStringExtra("SESSION_NAME"));
            getClassWithAppUser();
        } else {
            getCurrentSession();
        }

        // Both listeners rebuild the grid from the current selection of both spinners, so a change
        // to either one reapplies both filters.
        spnBoard.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                displayClass();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spnMedium.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                displayClass();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        llChangeSession.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens SessionSelection's session list dialog for this activity.
                new SessionSelection(AppUserMatrixActivity.this).openSessionListDialog();            }
        });
    }

    /**
     * Reads the stored session JSON array and uses its first entry. If nothing is stored or
     * parsing fails, SESSION_ID stays unset and no request is made.
     */
    private void getCurrentSession() {
        String JsonSessionArray = sessionManager.getCurrentSession();
        if (JsonSessionArray!=null && !JsonSessionArray.isEmpty()) {
            ArrayList<HashMap<String, String>> currentSessionList = new ArrayList<>();
            try {
                currentSessionList = functions.getArrayFromString(JsonSessionArray);
                tvSessionName.setText("Session: " + currentSessionList.get(0).get(ApiGetCurrentSessionDetails.KEY_session_name));
                SESSION_ID = currentSessionList.get(0).get(ApiGetCurrentSessionDetails.KEY_session_id);
                getClassWithAppUser();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void FindView() {
        rlParent = findViewById(R.id.rl_parents_app_user_matrix);
        spnBoard = findViewById(R.id.spn_board_class_selection);
        spnMedium = findViewById(R.id.spn_medium_class_selection);
        rvClass = findViewById(R.id.rv_class_list_class_selection);
        llChangeSession = findViewById(R.id.ll_change_session);
        tvSessionName = findViewById(R.id.tv_session_name);
        // Rebinds the static field to this instance's view.
        tvTotalAppUser = findViewById(R.id.tv_total_app_user);
    }

    private void getClassWithAppUser() {
        // When offline, shows a single retry snackbar. The retry reruns this method with the same
        // SESSION_ID.
        if (connectionDetector.isConnectingToInternet()) {
            new studentGetterTaskLoader().execute();
        } else {
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE).setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getClassWithAppUser();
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
        ObjectAnimator translate = ObjectAnimator.ofFloat(view, "translationX", 0, .1f, -25, .26f, 25, .42f, -25, .58f, 25, .74f, -25, .9f, 1, 0);
        translate.setDuration(mDuration).start();
    }

    private class studentGetterTaskLoader extends AsyncTask<String, String, String> {
        /**
         * Set only when parsing throws, which lets onPostExecute tell a failure from an empty
         * answer.
         */
        boolean failed = false;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            // Read on the UI thread before doInBackground sends it along with SESSION_ID.
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... params) {
            // Because the list is cleared first, a JSONException leaves it empty.
            mClassList.clear();
            ApiGetAppUserMatrix getAppUserMatrix = new ApiGetAppUserMatrix(AppUserMatrixActivity.this);
            try {
                mClassList = getAppUserMatrix.getAppUserMatrix(SESSION_ID,SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
                failed = true;
            }
            return null;
        }

        @Override
        protected void onPostExecute(String b) {
            super.onPostExecute(b);
            customProgressLoader.dismiss();
            // There are three outcomes. With rows, the spinners are rebuilt and their listeners
            // lead to displayClass. On a parse failure, a retry snackbar appears. On an empty or
            // null result without failure, nothing changes and no message is shown.
            if (mClassList != null && !mClassList.isEmpty()) {
                initSpnBoard();
                initSpnMedium();
            } else if (failed) {
                if (snackbar != null) {
                    snackbar.dismiss();
                }
                snackbar = Snackbar.make(rlParent, "Could not load app users", Snackbar.LENGTH_INDEFINITE).setAction("RETRY", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getClassWithAppUser();
                    }
                });
                snackbar.show();
            }
        }
    }

    /**
     * Board names and ids come from MyApplication.mBoard, not from the matrix response. The
     * spinner therefore lists every board held there, even one that no entry in mClassList uses.
     */
    private void initSpnBoard() {
        mBoardName.clear();
        mBoardId.clear();
        for (int i = 0; i < MyApplication.mBoard.size(); i++) {
            mBoardName.add(MyApplication.mBoard.get(i).get(ApiGetClass.KEY_board_name));
            mBoardId.add(MyApplication.mBoard.get(i).get(ApiGetClass.KEY_board_id));
        }
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, R.layout.spinner_dropdown_item, mBoardName);
        dataAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spnBoard.setAdapter(dataAdapter);
    }

    private void initSpnMedium() {
        mMediumName.clear();
        mMediumId.clear();
        for (int i = 0; i < MyApplication.mMedium.size(); i++) {
            mMediumName.add(MyApplication.mMedium.get(i).get(ApiGetClass.KEY_medium_name));
            mMediumId.add(MyApplication.mMedium.get(i).get(ApiGetClass.KEY_medium_id));
        }
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, R.layout.spinner_dropdown_item, mMediumName);
        dataAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spnMedium.setAdapter(dataAdapter);
    }

    /**
     * Builds the rows for the grid. For example, with board "1" and medium "2" selected, a
     * matching class whose section is "No" adds one row. A matching class whose section is a JSON
     * array of two sections adds two rows, each given that class's board and medium ids and names.
     */
    private void displayClass() {
        String board_id = mBoardId.get(spnBoard.getSelectedItemPosition());
        String medium_id = mMediumId.get(spnMedium.getSelectedItemPosition());

        ArrayList<HashMap<String, String>> temp = new ArrayList<>();
        mSelectedClassSectionList.clear();
        // Ids are compared case-insensitively. The matched rows are the same map objects that
        // mClassList holds.
        for (int i = 0; i < mClassList.size(); i++) {
            if (mClassList.get(i).get(ApiGetClass.KEY_board_id).equalsIgnoreCase(board_id) && mClassList.get(i).get(ApiGetClass.KEY_medium_id).equalsIgnoreCase(medium_id)) {
                temp.add(mClassList.get(i));
            }
        }
        for (int i = 0; i < temp.size(); i++) {
            HashMap<String, String> listItem = new HashMap<>();
            listItem = temp.get(i);
            String Section = listItem.get(ApiGetClassWithSubjectsPartAndPaper.KEY_section);
            // A class marked "No" is added as its own single row, the same map object held in
            // mClassList.
            if (Section.equalsIgnoreCase(TAG_NO_SECTION)) {
                mSelectedClassSectionList.add(listItem);
            } else {
                try {
                    ArrayList<HashMap<String, String>> listItem_with_section = new ArrayList<>();
                    listItem_with_section = functions.getArrayFromString(Section);
                    for (int j = 0; j < listItem_with_section.size(); j++) {
                        listItem_with_section.get(j).put(ApiGetClass.KEY_board_id, listItem.get(ApiGetClass.KEY_board_id));
                        listItem_with_section.get(j).put(ApiGetClass.KEY_board_name, listItem.get(ApiGetClass.KEY_board_name));
                        listItem_with_section.get(j).put(ApiGetClass.KEY_medium_id, listItem.get(ApiGetClass.KEY_medium_id));
                        listItem_with_section.get(j).put(ApiGetClass.KEY_medium_name, listItem.get(ApiGetClass.KEY_medium_name));
                        mSelectedClassSectionList.add(listItem_with_section.get(j));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // A new adapter and a new two-column layout manager are created on every call. Nested
        // scrolling is turned off.
        rvClassSectionAppUserMatrixAdapter = new RvClassSectionAppUserMatrixAdapter(getApplicationContext(),mSelectedClassSectionList);
        GridLayoutManager mLayoutManager = new GridLayoutManager(getApplicationContext(), 2);
        rvClass.setLayoutManager(mLayoutManager);
        rvClass.setItemAnimator(new DefaultItemAnimator());
        rvClass.setNestedScrollingEnabled(false);
        rvClass.setAdapter(rvClassSectionAppUserMatrixAdapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        if (tvTotalAppUser != null && tvTotalAppUser == findViewById(R.id.tv_total_app_user)) {
            tvTotalAppUser = null;
        }
        super.onDestroy();
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) return super.onKeyDown(keyCode, event);
        // The back key finishes the activity and reports the event as handled. Other keys get the
        // default handling.
        finish();
        return true;
    }
}
