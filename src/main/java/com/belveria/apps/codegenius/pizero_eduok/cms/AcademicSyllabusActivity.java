/*
 * Lets a user pick a board, a medium and a class section, then lists the academic syllabus stored
 * for that section. On start, classTaskLoader resolves the session and fetches the school's
 * classes, and its result fills the board and medium spinners. Their selection callbacks run
 * initClass, which filters the classes and expands them into sections. setClassList then draws the
 * section grid, stores the chosen ids in static fields and calls getSyllabus, whose
 * getClassSyllabusTaskLoader fetches rows for those ids; both network steps check connectivity
 * first and offer a retry snackbar when offline.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import adapter.RvClassSectionListAsViewPager;

import talrebex.RvAcademicSyllabusAdapter;

import drararia.RvAttachmentListAdapter;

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
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;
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
import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import listener.RecycleViewTouchListener;

import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;

import org.json.JSONException;

import utils.AdsUtils;
import utils.ImageUtils;

import calvora.ApiGetClass;
import calvora.ApiGetClassAcademicSyllabus;
import calvora.ApiGetClassWithSubjectsPartAndPaper;

public class AcademicSyllabusActivity extends AppCompatActivity {

    ConnectionDetector connectionDetector;
    /**
     * The first loader covers the class fetch and the second the syllabus fetch, so the two tasks
     * show and dismiss separate dialogs.
     */
    CustomProgressLoader customProgressLoader,customProgressLoader2;
    RelativeLayout rlParent;
    Snackbar snackbar;
    Spinner spnBoard,spnMedium;
    RecyclerView rvAcademicSyllabus;
    RecyclerView rvClass;
    Button btnAddSyllabus;
    Functions functions;
    SessionManager sessionManager;

    private static final int DURATION = 700;
    /**
     * Length in milliseconds of the snackbar shake, 700 by default.
     */
    protected long mDuration = DURATION;

    String SCHOOL_CODE;
    /**
     * Static, so they are shared by every instance of this class; setClassList writes them and
     * getClassSyllabusTaskLoader reads them as its query.
     */
    public static String SESSION_ID,CLASS_ID,SECTION_ID,CLASS_NAME,SECTION_NAME;
    TextView tvNoRecord;

    RvAcademicSyllabusAdapter rvAcademicSyllabusAdapter;
    RvClassSectionListAsViewPager rvClassSectionListAsViewPager;
    RvAttachmentListAdapter rvAttachmentListAdapter;

    /**
     * Rows from the last syllabus fetch; doInBackground replaces the list object rather than
     * filling it.
     */
    ArrayList<HashMap<String,String>> mAcademicSyllabus = new ArrayList<>();
    /**
     * Classes from the last class fetch; initClass reads a board id, a medium id and a section
     * field from each row.
     */
    ArrayList<HashMap<String,String>> mClassList = new ArrayList<>();
    /**
     * Entries shown in the class grid, one per section or one per class without sections; its
     * indexes are the positions setClassList receives.
     */
    ArrayList<HashMap<String,String>> mSelectedClassSectionList = new ArrayList<>();

    List<String> mBoardName = new ArrayList<>();
    /**
     * Kept parallel to mBoardName, so a board spinner position indexes the id of the name shown
     * there; the medium lists follow the same rule.
     */
    List<String> mBoardId = new ArrayList<>();
    List<String> mMediumName = new ArrayList<>();
    List<String> mMediumId = new ArrayList<>();

    /**
     * Section-field value that marks a class without sections, compared case-insensitively.
     */
    String TAG_NO_SECTION="No";
    String REF="REF";
    /**
     * Index into mSelectedClassSectionList of the highlighted grid entry.
     */
    int SELECTED_POSITION=0;
    ImageUtils imageUtils;
    ArrayList<HashMap<String,String>> mPermission = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_academic_syllabus);

        customProgressLoader = new CustomProgressLoader(this);
        customProgressLoader2 = new CustomProgressLoader(this);
        connectionDetector = new ConnectionDetector(getApplicationContext());
        functions = new Functions(getApplicationContext());
        sessionManager = new SessionManager(getApplicationContext());
        FindView();

        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Starts the class fetch; the spinners get adapters only when it returns rows, so
        // initClass cannot run before then.
        getClassAndBoard();

        spnBoard.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A new board or medium rebuilds the list, so the old position may not exist any
                // more and the first entry is chosen instead.
                SELECTED_POSITION = 0;
                initClass();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spnMedium.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                SELECTED_POSITION = 0;
                initClass();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Tapping a grid cell rebuilds the grid with that cell highlighted and loads its syllabus.
        rvClass.addOnItemTouchListener(new RecycleViewTouchListener(getApplicationContext(), rvClass, new RecycleViewTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                setClassList(position);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }) {});


        btnAddSyllabus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(AcademicSyllabusActivity.this,AddNewAcademicSylllabusActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });

        AdsUtils adsUtils=new AdsUtils();
        adsUtils.LoadBannerAds(this,1,1);
    }

    /**
     * Keeps the mClassList rows whose board and medium ids match the spinner selections
     * case-insensitively, then expands them into mSelectedClassSectionList. It relies on spinner
     * positions lining up with mBoardId and mMediumId, which initSpnBoard and initSpnMedium
     * maintain.
     */
    private void initClass() {

        String mSelectedBoardId = mBoardId.get(spnBoard.getSelectedItemPosition());
        String mSelectedMediumId = mMediumId.get(spnMedium.getSelectedItemPosition());

        ArrayList<HashMap<String,String>> blist = new ArrayList<>();
        mSelectedClassSectionList.clear();

        for (int i=0;i<mClassList.size();i++){
            HashMap<String,String> map = new HashMap<>();
            map = mClassList.get(i);
            String bId=map.get(ApiGetClass.KEY_board_id);
            String mId=map.get(ApiGetClass.KEY_medium_id);
            if (bId.equalsIgnoreCase(mSelectedBoardId) && mId.equalsIgnoreCase(mSelectedMediumId)){
                blist.add(map);
            }
        }

        for (int i=0;i<blist.size();i++){

            HashMap<String,String> map = new HashMap<>();
            map = blist.get(i);
            String mSectionData = map.get(ApiGetClassWithSubjectsPartAndPaper.KEY_section);

            // A class without sections becomes one grid entry built from its own row.
            if (mSectionData.equalsIgnoreCase(TAG_NO_SECTION)){
                mSelectedClassSectionList.add(map);
            }else {

                try {
                    ArrayList<HashMap<String,String>> slist = new ArrayList<>();
                    // Otherwise the field holds an array of section objects, each becoming its own
                    // entry; a field that fails to parse adds no entry for that class.
                    slist = functions.getArrayFromString(mSectionData);
                    for (int j=0;j<slist.size();j++){
                        HashMap<String,String> map1 = new HashMap<>();
                        map1 = slist.get(j);
                        // Each section row gets the parent class's board and medium ids, so it
                        // carries the same keys as a class row. For example, a matching class
                        // whose field lists two sections yields two entries, both with that
                        // class's board id.
                        String mBoardId=map.get(ApiGetClassWithSubjectsPartAndPaper.KEY_board_id);
                        String mMediumId=map.get(ApiGetClassWithSubjectsPartAndPaper.KEY_medium_id);
                        map1.put(ApiGetClassWithSubjectsPartAndPaper.KEY_board_id,mBoardId);
                        map1.put(ApiGetClassWithSubjectsPartAndPaper.KEY_medium_id,mMediumId);
                        mSelectedClassSectionList.add(map1);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }

        // With no matching class or section, the grid is cleared, the no-record text replaces the
        // syllabus list and no fetch is made.
        if (mSelectedClassSectionList.isEmpty()){
            rvClass.setAdapter(null);
            tvNoRecord.setVisibility(View.VISIBLE);
            rvAcademicSyllabus.setVisibility(View.GONE);
            return;
        }
        // Both spinner listeners set SELECTED_POSITION to 0 before calling here, so the first
        // entry is loaded.
        setClassList(SELECTED_POSITION);

    }

    /**
     * Rebuilds the grid adapter around position so that cell shows as selected, lays it out six
     * columns wide, and copies the chosen entry's ids into the static query fields before fetching
     * its syllabus. position must be a valid index into mSelectedClassSectionList.
     */
    private void setClassList(final int position) {

        rvClassSectionListAsViewPager =new RvClassSectionListAsViewPager(AcademicSyllabusActivity.this, mSelectedClassSectionList, position);
        rvClass.setLayoutManager(new GridLayoutManager(AcademicSyllabusActivity.this, 6));
        rvClass.setItemAnimator(new DefaultItemAnimator());
        rvClass.setNestedScrollingEnabled(false);
        rvClass.setAdapter(rvClassSectionListAsViewPager);


        CLASS_ID = mSelectedClassSectionList.get(position).get(ApiGetClass.KEY_class_id);
        CLASS_NAME = mSelectedClassSectionList.get(position).get(ApiGetClass.KEY_class_name);
        SECTION_ID = mSelectedClassSectionList.get(position).get(ApiGetClass.KEY_section_id);
        SECTION_NAME = mSelectedClassSectionList.get(position).get(ApiGetClass.KEY_section_name);
        SESSION_ID = mSelectedClassSectionList.get(position).get(ApiGetClass.KEY_session_id);

        // A missing section id is sent as "No", the same value initClass uses to mark classes
        // without sections.
        if (SECTION_ID == null){
            SECTION_ID = "No";
        }

        SELECTED_POSITION = position;
        getSyllabus();

    }

    /**
     * Runs the syllabus fetch when online. Offline, it dismisses any current snackbar before
     * showing an indefinite one whose RETRY calls this method again, so repeated failures never
     * stack snackbars.
     */
    private void getSyllabus() {

        if(connectionDetector.isConnectingToInternet()){
            new getClassSyllabusTaskLoader().execute();
        }else {
            if(snackbar!=null){
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getSyllabus();

                }
            });


            // Changing snackbar text, background and action colors
            View sbView = snackbar.getView();
            TextView textView = sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(sbView);
            snackbar.show();
        }


    }

    private void FindView() {

        rlParent = findViewById(R.id.rl_parent_academic_syllabus);
        spnBoard = findViewById(R.id.spn_board_academic_syllabus);
        spnMedium = findViewById(R.id.spn_medium_academic_syllabus);
        rvAcademicSyllabus = findViewById(R.id.rv_attachment_academic_syllabus);
        rvClass = findViewById(R.id.rv_class_academic_syllabus);
        btnAddSyllabus = findViewById(R.id.btn_add_syllabus_academic_syllabus);
        tvNoRecord = findViewById(R.id.tv_no_record_academic_syllabus);

    }

    /**
     * Same connectivity check and retry snackbar as getSyllabus, but RETRY repeats the class
     * fetch.
     */
    private void getClassAndBoard(){
        if(connectionDetector.isConnectingToInternet()){
            new classTaskLoader().execute();
        }else {
            if(snackbar!=null){
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getClassAndBoard();

                }
            });


            // Changing snackbar text, background and action colors
            View sbView = snackbar.getView();
            TextView textView = sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(sbView);
            snackbar.show();
        }
    }

    /**
     * Moves the view sideways through the listed translationX keyframes over mDuration
     * milliseconds, ending back at 0.
     */
    private void shakeAnimation(View view){
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "translationX", 0, 0.1f,-25, 0.26f,25, 0.42f, -25, 0.58f, 25, 0.74f, -25, 0.90f,1f, 0);
        objectAnimator.setDuration(mDuration);
        // animation play
        objectAnimator.start();
    }

    /**
     * Rebuilds the board names and ids from MyApplication.mBoard as the class fetch left it;
     * clearing first keeps a repeat fetch from duplicating spinner items.
     */
    private void initSpnBoard() {
        mBoardName.clear();
        mBoardId.clear();
        for (int i=0;i<MyApplication.mBoard.size();i++){
            mBoardName.add(MyApplication.mBoard.get(i).get(ApiGetClass.KEY_board_name));
            mBoardId.add(MyApplication.mBoard.get(i).get(ApiGetClass.KEY_board_id));
        }

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>
                (AcademicSyllabusActivity.this, android.R.layout.simple_spinner_item, mBoardName);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Setting the adapter lets the spinner report its initial selection to the listener from
        // onCreate, which is what first runs initClass.
        spnBoard.setAdapter(dataAdapter);
    }

    /**
     * Same as initSpnBoard, for MyApplication.mMedium and the medium spinner.
     */
    private void initSpnMedium() {
        mMediumName.clear();
        mMediumId.clear();
        for (int i=0;i<MyApplication.mMedium.size();i++){
            mMediumName.add(MyApplication.mMedium.get(i).get(ApiGetClass.KEY_medium_name));
            mMediumId.add(MyApplication.mMedium.get(i).get(ApiGetClass.KEY_medium_id));
        }

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>
                (AcademicSyllabusActivity.this, android.R.layout.simple_spinner_item, mMediumName);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnMedium.setAdapter(dataAdapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id== android.R.id.home) {
            // Up finishes the screen, then the item still goes to the superclass.
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {

            case KeyEvent.KEYCODE_BACK: {

                // Back finishes the screen and is consumed; other keys go to the superclass.
                finish();
                return true;
            }

        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Fetches the syllabus for the static session, class and section ids and shows it as a
     * vertical list, or shows the no-record text when no rows come back.
     */
    private class getClassSyllabusTaskLoader extends AsyncTask<String, String, String>{
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader2.show();
            customProgressLoader2.setCancelable(false);
            // Read on the UI thread so the background step has it ready.
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... params) {

            ApiGetClassAcademicSyllabus agas = new ApiGetClassAcademicSyllabus(AcademicSyllabusActivity.this);
            // Cleared before the call, so a JSONException leaves an empty list and onPostExecute
            // shows the no-record text.
            mAcademicSyllabus.clear();
            try {
                mAcademicSyllabus = agas.getClassAcademicSyllabus(SESSION_ID,CLASS_ID,SECTION_ID,SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String msg) {
            super.onPostExecute(msg);
            customProgressLoader2.dismiss();
            // The null check also covers an API call that returns null.
            if (mAcademicSyllabus!=null &&!mAcademicSyllabus.isEmpty()){

                rvAcademicSyllabusAdapter=new RvAcademicSyllabusAdapter(AcademicSyllabusActivity.this,mAcademicSyllabus);
                RecyclerView.LayoutManager recyce_officeBoy = new LinearLayoutManager(getApplicationContext());
                rvAcademicSyllabus.setLayoutManager(recyce_officeBoy);
                rvAcademicSyllabus.setItemAnimator(new DefaultItemAnimator());
                rvAcademicSyllabus.setNestedScrollingEnabled(false);
                rvAcademicSyllabus.setAdapter(rvAcademicSyllabusAdapter);

                tvNoRecord.setVisibility(View.GONE);
                rvAcademicSyllabus.setVisibility(View.VISIBLE);

            }else {
                tvNoRecord.setVisibility(View.VISIBLE);
                rvAcademicSyllabus.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Resolves the current session, fetches the school's classes and fills the board and medium
     * spinners from the result.
     */
    private class classTaskLoader extends AsyncTask<String, String, String>{
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            SCHOOL_CODE = sessionManager.getSchoolCode();
            // Uses the session cached in MyApplication first; otherwise it parses the session
            // string from SessionManager, stores the parsed list back in the cache and takes the
            // first entry's id. If both are empty, SESSION_ID keeps its previous value.
            if (MyApplication.mDashBoardCurrentSession !=null && !MyApplication.mDashBoardCurrentSession.isEmpty()){
                SESSION_ID = MyApplication.mDashBoardCurrentSession.get(0).get(SessionManager.KEY_session_id);
            }else {
                String mSession = sessionManager.getCurrentSession();
                MyApplication.mDashBoardCurrentSession.clear();
                try {
                    MyApplication.mDashBoardCurrentSession = functions.getArrayFromString(mSession);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (MyApplication.mDashBoardCurrentSession !=null && !MyApplication.mDashBoardCurrentSession.isEmpty()){
                    SESSION_ID = MyApplication.mDashBoardCurrentSession.get(0).get(SessionManager.KEY_session_id);
                }
            }
        }

        @Override
        protected String doInBackground(String... params) {

            ApiGetClass agc = new ApiGetClass(AcademicSyllabusActivity.this);
            mClassList.clear();
            // The board and medium caches are emptied before the fetch, so initSpnBoard and
            // initSpnMedium see only what this fetch leaves in them.
            MyApplication.mBoard.clear();
            MyApplication.mMedium.clear();
            try {
                mClassList = agc.getClassWithBorad(SCHOOL_CODE,SESSION_ID);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String msg) {
            super.onPostExecute(msg);
            customProgressLoader.dismiss();
            // With no classes the spinners are not rebuilt, so initClass is not triggered and the
            // grid is left as it was.
            if (mClassList!=null &&!mClassList.isEmpty()){
                initSpnBoard();
                initSpnMedium();
            }

        }
    }
}
