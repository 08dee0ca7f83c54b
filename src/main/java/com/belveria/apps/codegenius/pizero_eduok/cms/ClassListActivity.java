/*
 * Shows the classes and sections of one school session, filtered by a board and a medium chosen in
 * two spinners. The session comes from the launching intent's extras or, when those are absent,
 * from the stored current-session JSON. When the device is online, a background task fetches the
 * classes. Otherwise an indefinite snackbar offers a retry. A non-empty result fills both spinners
 * from the shared board and medium lists. Each spinner selection then rebuilds the filtered
 * class-section rows and puts a fresh adapter on the RecyclerView.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import talrebex.ClassSectionListAdapter;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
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
import androidx.recyclerview.widget.LinearLayoutManager;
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

import utils.AdsUtils;

import ralrania.ApiGetCurrentSessionDetails;

import calvora.ApiGetClass;
import calvora.ApiGetClassWithStudentCount;
import calvora.ApiGetClassWithSubjectsPartAndPaper;

public class ClassListActivity extends AppCompatActivity {

    ConnectionDetector connectionDetector;
    CustomProgressLoader customProgressLoader;
    Functions functions;
    RelativeLayout rlParent;
    Spinner spnBoard,spnMedium;
    RecyclerView rvClass;

    /**
     * SCHOOL_CODE is read from the session manager in onPreExecute, just before the fetch.
     * SESSION_ID is set from the intent or the stored session before any load starts.
     */
    String SCHOOL_CODE,SESSION_ID;
    /**
     * Duration in milliseconds for the snackbar shake, 700 by default through DURATION.
     */
    protected long mDuration=DURATION;
    Snackbar snackbar;
    private static final int DURATION = 700;
    SessionManager sessionManager;
    /**
     * Replaced by the API result in doInBackground. displayClass filters this list on every
     * spinner change.
     */
    ArrayList<HashMap<String, String>> mClassList = new ArrayList<>();
    /**
     * Name and id lists are parallel: spinner position i shows mBoardName[i] and maps to
     * mBoardId[i]. The medium lists below follow the same rule.
     */
    List<String> mBoardName = new ArrayList<>();
    List<String> mBoardId = new ArrayList<>();
    List<String> mMediumName = new ArrayList<>();
    List<String> mMediumId = new ArrayList<>();
    LinearLayout llChangeSession;
    TextView tvSessionName;
    /**
     * A section value equal to this, ignoring case, marks a class with no sections, which is shown
     * as one row.
     */
    String TAG_NO_SECTION="No";
    /**
     * Rows handed to the RecyclerView adapter, cleared and rebuilt on each displayClass call.
     */
    ArrayList<HashMap<String, String>> mSelectedClassSectionList=new ArrayList<>();
    ClassSectionListAdapter classSectionListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_list);
        connectionDetector = new ConnectionDetector(getApplicationContext());
        customProgressLoader = new CustomProgressLoader(this);
        sessionManager=new SessionManager(getApplicationContext());
        functions=new Functions(getApplicationContext());
        FindView();

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Intent intent=getIntent();

        // Extras take precedence, so when SESSION_ID is passed the stored current session is never
        // read.
        if (intent.hasExtra("SESSION_ID"))
        {
            SESSION_ID= intent.getStringExtra("SESSION_ID");
            String SESSION_NAME= intent.getStringExtra("SESSION_NAME");
            String SESSION_STATUS= intent.getStringExtra("SESSION_STATUS");
            tvSessionName.setText("session:"+SESSION_NAME+"("+SESSION_STATUS+")");
            getClassAndBoard();
        }
        else
        {
            getCurrentSession();
        }

        AdsUtils adsUtils=new AdsUtils();
        adsUtils.LoadBannerAds(ClassListActivity.this,1,1);


        // Both listeners call displayClass, which reads the selected position of both spinners, so
        // a change on either one refilters by the current board and medium pair.
        spnBoard.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                displayClass();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        spnMedium.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                displayClass();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        llChangeSession.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //open Session
                SessionSelection sessionSelection=new SessionSelection(ClassListActivity.this);
                sessionSelection.openSessionListDialog();
            }
        });

    }

    /**
     * Parses the stored current session as a JSON array and uses only its first entry for id, name
     * and status. An empty string loads nothing, and a JSONException is printed and also loads
     * nothing.
     */
    private void getCurrentSession()
    {
        String CURRENTSESSION=sessionManager.getCurrentSession();
        if (!CURRENTSESSION.isEmpty() && CURRENTSESSION!=null)
        {
            ArrayList<HashMap<String, String>> currentSessionList=new ArrayList<>();
            try {

                currentSessionList=functions.getArrayFromString(CURRENTSESSION);
                SESSION_ID=currentSessionList.get(0).get(ApiGetCurrentSessionDetails.KEY_session_id);
                String SESSION_NAME=currentSessionList.get(0).get(ApiGetCurrentSessionDetails.KEY_session_name);
                String SESSION_STATUS=currentSessionList.get(0).get(ApiGetCurrentSessionDetails.KEY_status);
                tvSessionName.setText("session:"+SESSION_NAME+"("+SESSION_STATUS+")");
                getClassAndBoard();
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
        }
    }

    private void FindView()
    {
        rlParent=(RelativeLayout) findViewById(R.id.rl_parent_class_selection);
        spnBoard=(Spinner) findViewById(R.id.spn_board_class_selection);
        spnMedium=(Spinner) findViewById(R.id.spn_medium_class_selection);
        rvClass=(RecyclerView) findViewById(R.id.rv_class_list_class_selection);
        llChangeSession=(LinearLayout) findViewById(R.id.ll_change_session);
        tvSessionName=(TextView) findViewById(R.id.tv_session_name);
    }

    /**
     * Starts the fetch only when online. Offline, any earlier snackbar is dismissed so only one is
     * shown. The new one stays until RETRY, which calls this method again and repeats the
     * connectivity check.
     */
    private void getClassAndBoard()
    {
        if (connectionDetector.isConnectingToInternet()) {
            new classTaskLoader().execute();
        } else {
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getClassAndBoard();
                }
            });

            // Recolors the snackbar text, background and action. The shake is then started on the
            // same view before it is shown.
            View sbView = snackbar.getView();
            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(sbView);
            snackbar.show();
        }
    }

    private void shakeAnimation(View v)
    {
        // Animates translationX through these keyframe values over mDuration milliseconds.
        ObjectAnimator oa1 = ObjectAnimator.ofFloat(v, "translationX", 0, .10f, -25, .26f, 25, .42f, -25, .58f, 25, .74f, -25, .9f, 1, 0);
        oa1.setDuration(mDuration).start();
    }

    /**
     * onPreExecute shows a non-cancelable progress dialog on the UI thread, doInBackground makes
     * the network call off it, and onPostExecute dismisses the dialog and updates views back on
     * the UI thread.
     */
    private class classTaskLoader extends AsyncTask<String,String,String>
    {
        /**
         * Each retry runs a new task instance, so this flag starts false on every load.
         */
        boolean loadFailed=false;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);

            SCHOOL_CODE=sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... strings) {

            ApiGetClassWithStudentCount apiGetClass=new ApiGetClassWithStudentCount(ClassListActivity.this);
            // Clears the local list and the static board and medium lists before the call, so
            // entries from an earlier load do not remain.
            mClassList.clear();
            MyApplication.mBoard.clear();
            MyApplication.mMedium.clear();

            try {
                // On JSONException this assignment is skipped, so mClassList stays the empty list
                // cleared above, and the spinners are not rebuilt.
                mClassList=apiGetClass.getClassWithStudentCount(SCHOOL_CODE,SESSION_ID);
            } catch (JSONException e) {
                e.printStackTrace();
                loadFailed=true;
            }

            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();
            if (loadFailed)
            {
                if (snackbar != null) {
                    snackbar.dismiss();
                }
                snackbar = Snackbar.make(rlParent, "Unable to load classes", Snackbar.LENGTH_LONG);
                snackbar.show();
            }
            // Spinners are rebuilt only for a non-null, non-empty result. After a failed or empty
            // load, the earlier spinner adapters remain.
            if (mClassList!=null && !mClassList.isEmpty())
            {
                initSpnBoard();
                initSpnMedium();
            }
        }
    }

    /**
     * Copies names for display and ids for lookup from MyApplication.mBoard in the same order, so
     * the spinner position indexes mBoardId directly.
     */
    private void initSpnBoard()
    {
        mBoardName.clear();
        mBoardId.clear();
        for (int i=0;i<MyApplication.mBoard.size();i++)
        {
            mBoardName.add(MyApplication.mBoard.get(i).get(ApiGetClass.KEY_board_name));
            mBoardId.add(MyApplication.mBoard.get(i).get(ApiGetClass.KEY_board_id));
        }

        ArrayAdapter<String> arrayAdapter=new ArrayAdapter<>(ClassListActivity.this, R.layout.spinner_dropdown_item, mBoardName);
        arrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spnBoard.setAdapter(arrayAdapter);
    }

    /**
     * Same pattern as initSpnBoard, using MyApplication.mMedium.
     */
    private void initSpnMedium()
    {
        mMediumName.clear();
        mMediumId.clear();
        for (int i=0;i<MyApplication.mMedium.size();i++)
        {
            mMediumName.add(MyApplication.mMedium.get(i).get(ApiGetClass.KEY_medium_name));
            mMediumId.add(MyApplication.mMedium.get(i).get(ApiGetClass.KEY_medium_id));
        }

        ArrayAdapter<String> arrayAdapter=new ArrayAdapter<>(ClassListActivity.this, R.layout.spinner_dropdown_item, mMediumName);
        arrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spnMedium.setAdapter(arrayAdapter);
    }

    /**
     * Keeps classes whose board id and medium id both match the selections, ignoring case. Each
     * kept class then becomes rows: one row if it has no sections, otherwise one row per parsed
     * section. For example, board 1, medium 2, and a matching class whose section text parses to
     * two entries yields two rows, each tagged with board 1 and medium 2.
     */
    private void displayClass()
    {
        String BOARD_ID=mBoardId.get(spnBoard.getSelectedItemPosition());
        String MEDIUM_ID=mMediumId.get(spnMedium.getSelectedItemPosition());
        ArrayList<HashMap<String, String>> mBoardMediumWiseClassList=new ArrayList<>();
        mSelectedClassSectionList.clear();
        for (int i=0;i<mClassList.size();i++)
        {
            if (mClassList.get(i).get(ApiGetClass.KEY_board_id).equalsIgnoreCase(BOARD_ID) &&
                    mClassList.get(i).get(ApiGetClass.KEY_medium_id).equalsIgnoreCase(MEDIUM_ID))
            {
                mBoardMediumWiseClassList.add(mClassList.get(i));
            }
        }

        for (int i=0;i<mBoardMediumWiseClassList.size();i++)
        {
            HashMap<String, String> classSection=new HashMap<>();
            classSection=mBoardMediumWiseClassList.get(i);
            // The section field holds either the no-section tag or JSON text listing the sections.
            String SECTION=classSection.get(ApiGetClassWithSubjectsPartAndPaper.KEY_section);

            if (SECTION.equalsIgnoreCase(TAG_NO_SECTION))
            {
                mSelectedClassSectionList.add(classSection);
            }
            else
            {
                try {
                    ArrayList<HashMap<String, String>> arrSection=new ArrayList<>();
                    arrSection=functions.getArrayFromString(SECTION);
                    for (int j=0;j<arrSection.size();j++)
                    {
                        HashMap<String, String> hashMap=new HashMap<>();
                        hashMap=arrSection.get(j);
                        // Section entries get the parent class's board and medium id and name, so
                        // each row carries them just like a no-section row.
                        hashMap.put(ApiGetClass.KEY_board_id,classSection.get(ApiGetClass.KEY_board_id));
                        hashMap.put(ApiGetClass.KEY_board_name,classSection.get(ApiGetClass.KEY_board_name));
                        hashMap.put(ApiGetClass.KEY_medium_id,classSection.get(ApiGetClass.KEY_medium_id));
                        hashMap.put(ApiGetClass.KEY_medium_name,classSection.get(ApiGetClass.KEY_medium_name));
                        mSelectedClassSectionList.add(hashMap);
                    }
                }
                catch (JSONException e)
                {
                    // A class whose section text fails to parse adds no rows, while the other
                    // classes are still shown.
                    e.printStackTrace();
                }
            }
        }


        // A new adapter and layout manager are created on every call instead of updating the
        // existing adapter.
        classSectionListAdapter=new ClassSectionListAdapter(getApplicationContext(),mSelectedClassSectionList);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getApplicationContext());
        rvClass.setLayoutManager(linearLayoutManager);
        rvClass.setItemAnimator(new DefaultItemAnimator());
        rvClass.setNestedScrollingEnabled(false);
        rvClass.setAdapter(classSectionListAdapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        // The toolbar up arrow closes this screen. The item is still passed to the superclass
        // afterwards.
        if(id==android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back closes the activity and consumes the event. Other keys fall through to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
