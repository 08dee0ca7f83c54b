/*
 * Lets an admin browse the school's classes filtered by board and medium, and add a new class. On
 * creation it fetches the class list with student counts. Afterwards, the board and medium lists
 * held in MyApplication fill two spinners, each backed by parallel name and id lists, and every
 * spinner selection filters the class list into the RecyclerView again. The add button switches
 * between that list and an entry form, loading staff for the teacher spinner the first time the
 * form opens. Submitting validates the form, posts the class in an AsyncTask and starts this
 * screen again on success; every request first checks connectivity and offers a retry snackbar
 * when offline.
 */
package com.belveria.apps.codegenius.pizero_eduok.admin;

import talrebex.ClassListAdapterSetting;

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
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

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
import java.util.List;

import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;

import org.json.JSONException;

import utils.AdsUtils;

import calvora.ApiAddNewClass;
import calvora.ApiGetClass;
import calvora.ApiGetClassWithStudentCount;
import calvora.ApiGetStaff;

public class ClassSettingActivity extends AppCompatActivity {

    /**
     * One progress dialog shared by all three tasks: each shows it in onPreExecute and dismisses
     * it in onPostExecute. It is made non-cancelable, so the screen is blocked until the request
     * finishes.
     */
    CustomProgressLoader customProgressLoader;
    ConnectionDetector connectionDetector;

    Spinner spnBoard,spnMedium,spnStaffList;
    RecyclerView rvClass;
    Button btnAddNewClass,btnSubmitClass;
    LinearLayout llAddMoreContent;
    Functions functions;

    SessionManager sessionManager;
    /**
     * Request parameters. The tasks' onPreExecute fills them on the main thread and doInBackground
     * reads them. SESSION_ID stays null until a stored session with at least one entry is found.
     */
    String SCHOOL_CODE,CLASS_NAME,CLASS_TEACHER,BOARD_ID,MEDIUM_ID,SESSION_ID;
    /**
     * Every class of the school across all boards and media, replaced as a whole by each fetch;
     * displayClass shows only the subset matching both spinners.
     */
    ArrayList<HashMap<String,String>> mClassList = new ArrayList<>();
    /**
     * Names shown in the board spinner. mBoardId holds the id at the same index, so a spinner
     * position maps straight to an id; the medium pair below works the same way.
     */
    List<String> mBoardName = new ArrayList<>();
    List<String> mBoardId = new ArrayList<>();
    List<String> mMediumName = new ArrayList<>();
    List<String> mMediumId = new ArrayList<>();

    EditText edtClassName;

    /**
     * The single snackbar on screen. Each helper dismisses it before building a new one, so
     * messages never stack.
     */
    Snackbar snackbar;
    RelativeLayout rlParent;
    private static final int DURATION = 700;
    /**
     * Shake length in milliseconds, used by shakeAnimation.
     */
    protected long mDuration = DURATION;

    ClassListAdapterSetting classListAdapterSetting;
    /**
     * True while the add-class form is shown in place of the list; each press of btnAddNewClass
     * flips it.
     */
    Boolean FLAG_EXPANDED = false;
    ArrayList<HashMap<String,String>> mStaffList = new ArrayList<>();
    /**
     * Teacher spinner entries. "None" is put first whenever the list is built, and mStaffId holds
     * the matching ids in step.
     */
    List<String> mStaffName = new ArrayList<>();
    List<String> mStaffId = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_setting);


        connectionDetector = new ConnectionDetector(getApplicationContext());
        customProgressLoader = new CustomProgressLoader(ClassSettingActivity.this);
        sessionManager = new SessionManager(getApplicationContext());
        functions = new Functions(getApplicationContext());

        FindView();
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The spinners stay empty until this fetch finishes, so class display and form validation
        // depend on its result.
        getClassAndBoard();

        // Setting an adapter in initSpnBoard makes the spinner report its first item, so this runs
        // the first filtered display after loading and again on every board the user picks.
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

        btnAddNewClass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each press swaps which of the list and the form is visible and relabels the
                // button to name the other view.
                FLAG_EXPANDED = !FLAG_EXPANDED;
                if(FLAG_EXPANDED){
                    rvClass.setVisibility(View.GONE);
                    llAddMoreContent.setVisibility(View.VISIBLE);
                    btnAddNewClass.setText("Show Class");

                    // Staff are loaded only when the list is still empty, so a fetch that leaves
                    // it empty is tried again on the next opening.
                    if(mStaffList.isEmpty()){
                        getStaffList();
                    }

                }else{
                    rvClass.setVisibility(View.VISIBLE);
                    llAddMoreContent.setVisibility(View.GONE);
                    btnAddNewClass.setText("Add New Class");
                }
            }
        });

        btnSubmitClass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing is sent unless the class name has non-blank text and a board and medium are picked.
                if(isValidInput()){
                    addNewClass();
                }
            }
        });

        AdsUtils adsUtils = new AdsUtils();
        adsUtils.LoadBannerAds(ClassSettingActivity.this,1,1);
    }

    private void addNewClass(){
        // When offline, an indefinite snackbar stays up. RETRY calls this method again, which
        // re-checks the connection and shows the snackbar once more if still offline.
        if(connectionDetector.isConnectingToInternet()){
            AddNewClassTaskLoader addNewClassTaskLoader = new AddNewClassTaskLoader();
            addNewClassTaskLoader.execute();
        }else{
            if(snackbar != null){
                snackbar.dismiss();
            }
            snackbar = Snackbar
                    .make(rlParent,"No Internet Connection", Snackbar.LENGTH_INDEFINITE)
                    .setAction("RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            addNewClass();
                        }
                    });
            View sbView = snackbar.getView();
            // The text view is looked up by the Material snackbar id so its colour can be set to
            // white.
            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade4));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            // Shaking the bar draws the eye to the message before it settles.
            shakeAnimation(snackbar.getView());
            snackbar.show();
        }
    }


    private boolean isValidInput(){
        if(edtClassName.getText().toString().trim().length() == 0){
            showAlertMsg("Class Name is required");
            return false;
        }
        // Boards and media come with the class list, so none is picked while that has not loaded.
        if(spnBoard.getSelectedItemPosition() < 0){
            showAlertMsg("Select Board");
            return false;
        }
        if(spnMedium.getSelectedItemPosition() < 0){
            showAlertMsg("Select Medium");
            return false;
        }
        return true;
    }

    /**
     * Validation messages use LENGTH_LONG and no action, so unlike the connection snackbars they
     * disappear by themselves.
     */
    private void showAlertMsg(String msg){

        if(snackbar != null){
            snackbar.dismiss();
        }
        snackbar = Snackbar.make(rlParent,msg,Snackbar.LENGTH_LONG);
        View sbView = snackbar.getView();
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
        snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        shakeAnimation(snackbar.getView());
        snackbar.show();
    }


    /**
     * Same connectivity and retry pattern as addNewClass, but starts the staff fetch.
     */
    private void getStaffList(){
        if(connectionDetector.isConnectingToInternet()){
            StaffGetterTaskLoader staffGetterTaskLoader = new StaffGetterTaskLoader();
            staffGetterTaskLoader.execute();
        }else{
            if(snackbar != null){
                snackbar.dismiss();
            }
            snackbar = Snackbar
                    .make(rlParent,"No Internet Connection", Snackbar.LENGTH_INDEFINITE)
                    .setAction("RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            getStaffList();
                        }
                    });
            View sbView = snackbar.getView();
            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade4));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(snackbar.getView());
            snackbar.show();
        }
    }

    /**
     * Must run after setContentView and before any listener is attached, because the listeners and
     * tasks use every field bound here.
     */
    private void FindView(){
        rlParent = (RelativeLayout)findViewById(R.id.rl_parents_class_setting);
        spnBoard = (Spinner)findViewById(R.id.spn_board_class_setting);
        spnMedium = (Spinner)findViewById(R.id.spn_medium_class_setting);
        rvClass = (RecyclerView) findViewById(R.id.rv_class_list_class_setting);
        btnAddNewClass = (Button)findViewById(R.id.btn_add_new_class_class_setting);
        llAddMoreContent = (LinearLayout)findViewById(R.id.ll_add_more_class);
        btnSubmitClass = (Button)findViewById(R.id.btn_submit_class_setting);
        spnStaffList = (Spinner)findViewById(R.id.spn_stafflist_class_setting);
        edtClassName = (EditText)findViewById(R.id.edt_class_name_class_setting);
    }

    /**
     * Same pattern again, with its own message text and colour shade. RETRY starts the full class,
     * board and medium fetch.
     */
    private void getClassAndBoard(){
        if(connectionDetector.isConnectingToInternet()){
            classTaskLoader classTaskLoader = new classTaskLoader();
            classTaskLoader.execute();
        }else{
            if(snackbar != null){
                snackbar.dismiss();
            }
            snackbar = Snackbar
                    .make(rlParent,"Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE)
                    .setAction("RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            getClassAndBoard();
                        }
                    });
            View sbView = snackbar.getView();
            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(snackbar.getView());
            snackbar.show();
        }

    }


    /**
     * Reads the form on the main thread in onPreExecute, sends it from doInBackground, and reports
     * the outcome back on the main thread.
     */
    private class AddNewClassTaskLoader extends AsyncTask<String,String,String>{

        /**
         * Null until the request returns; a JSON error leaves it null.
         */
        Boolean status;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);

            // The name is sent exactly as typed, because validation only checked the trimmed text.
            // For example, "  5A " passes and is sent with its spaces.
            CLASS_NAME = edtClassName.getText().toString();
            // The teacher is sent as the selected display name, so it is "None" when no teacher is
            // picked, or when the staff list was never loaded (the form was expanded offline).
            Object teacher = spnStaffList.getSelectedItem();
            CLASS_TEACHER = teacher == null ? "None" : teacher.toString();
            // Both positions are zero or more here, since isValidInput rejected -1 before this
            // task was started.
            BOARD_ID = mBoardId.get(spnBoard.getSelectedItemPosition());
            MEDIUM_ID = mMediumId.get(spnMedium.getSelectedItemPosition());
            SCHOOL_CODE = sessionManager.getSchoolCode();

        }

        @Override
        protected String doInBackground(String... strings) {

            ApiAddNewClass apiAddNewClass = new ApiAddNewClass(ClassSettingActivity.this);
            try {
                status = apiAddNewClass.addNewClass(CLASS_NAME,CLASS_TEACHER,BOARD_ID,MEDIUM_ID,SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();

            // status stays null when the response could not be parsed
            if(status != null && status){
                Toast.makeText(ClassSettingActivity.this,"Successfully Added",Toast.LENGTH_LONG).show();

                // On success this screen is started again with CLEAR_TOP, so the form is left and
                // the class list is fetched again. On failure the form stays filled in for another
                // try.
                Intent intent = new Intent(ClassSettingActivity.this, ClassSettingActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }else{
                Toast.makeText(ClassSettingActivity.this,"Error",Toast.LENGTH_LONG).show();
            }

        }
    }

    /**
     * Loads the class list and, with it, the shared board and medium lists, then fills the
     * spinners and the first display.
     */
    private class classTaskLoader extends AsyncTask<String,String,String>{

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            SCHOOL_CODE = sessionManager.getSchoolCode();



            // The session id comes from the dashboard session cached in MyApplication. When that
            // cache is empty, the string stored by SessionManager is parsed and kept in
            // MyApplication for later use.
            if(MyApplication.mDashBoardCurrentSession == null || MyApplication.mDashBoardCurrentSession.isEmpty()){
                String currentSession = sessionManager.getCurrentSession();
                MyApplication.mDashBoardCurrentSession.clear();
                try {
                    MyApplication.mDashBoardCurrentSession = functions.getArrayFromString(currentSession);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Only the first session entry is used, when the stored session holds one.
                if(!MyApplication.mDashBoardCurrentSession.isEmpty()){
                    SESSION_ID = MyApplication.mDashBoardCurrentSession.get(0).get(SessionManager.KEY_session_id);
                }
            }else{
                SESSION_ID = MyApplication.mDashBoardCurrentSession.get(0).get(SessionManager.KEY_session_id);
            }



        }

        @Override
        protected String doInBackground(String... strings) {
            ApiGetClassWithStudentCount apiGetClassWithStudentCount = new ApiGetClassWithStudentCount(ClassSettingActivity.this);
            // The shared board and medium lists are cleared before the request, so onPostExecute's
            // emptiness checks reflect only this fetch. If the request fails they stay empty and
            // the spinners keep any earlier adapters.
            mClassList.clear();
            MyApplication.mBoard.clear();
            MyApplication.mMedium.clear();
            try {
                // The field now points at the list the API returned, not the one cleared above.
                mClassList = apiGetClassWithStudentCount.getClassWithStudentCount(SCHOOL_CODE,SESSION_ID);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();

            // Each spinner is filled only when its list came back non-empty.
            if(MyApplication.mBoard != null && !MyApplication.mBoard.isEmpty()){
                initSpnBoard();
            }
            if(MyApplication.mMedium != null && !MyApplication.mMedium.isEmpty()){
                initSpnMedium();
            }
            // Also runs when the spinner callbacks fire, so the display can be built more than
            // once after a load.
            if(mClassList != null && !mClassList.isEmpty()){
                displayClass();
            }


        }
    }

    /**
     * Fetches school staff and turns the result into the teacher spinner's entries.
     */
    private class StaffGetterTaskLoader extends AsyncTask<String,String,String>{

        @Override
        protected void onPreExecute() {
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            SCHOOL_CODE = sessionManager.getSchoolCode();
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            mStaffList.clear();
            ApiGetStaff apiGetStaff = new ApiGetStaff(ClassSettingActivity.this);
            try {
                mStaffList = apiGetStaff.getStaff(SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();

            // The lists are rebuilt from scratch with "None" first. With three staff, names become
            // None, A, B, C, and ids line up index for index.
            if(mStaffList != null && !mStaffList.isEmpty()){
                mStaffId.clear();
                mStaffName.clear();
                mStaffId.add("None");
                mStaffName.add("None");

                for(int i=0;i<mStaffList.size();i++){
                    mStaffName.add(mStaffList.get(i).get(ApiGetStaff.KEY_staff_name));
                    mStaffId.add(mStaffList.get(i).get(ApiGetStaff.KEY_staff_id));
                }
            }else{
                // With no staff, a "None" entry is added to whatever the lists already hold,
                // without clearing them first.
                mStaffId.add("None");
                mStaffName.add("None");
            }

            // The spinner shows the names. AddNewClassTaskLoader sends the selected name, so index
            // 0 sends "None".
            ArrayAdapter<String> spn_stafflist_adapter = new ArrayAdapter<String>(ClassSettingActivity.this,android.R.layout.simple_spinner_item, mStaffName);
            spn_stafflist_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnStaffList.setAdapter(spn_stafflist_adapter);

        }
    }

    /**
     * ObjectAnimator treats each number as a translationX value in pixels, spread evenly over
     * mDuration. The 16 values give 15 steps of about 47 ms in 700 ms, swinging the view between
     * -25 and 25 and ending at 0, where it started.
     */
    private void shakeAnimation(View view){
        ObjectAnimator
                .ofFloat(view, "translationX", 0, 0.1f, -25,0.26f,25,0.42f, -25,0.58f,25,0.74f,-25,0.9f,1f,0)
                .setDuration(mDuration)
                .start();
    }

    /**
     * Copies the shared board maps into the parallel name and id lists, then replaces the
     * spinner's adapter, which triggers its selection callback.
     */
    private void initSpnBoard(){
        mBoardName.clear();
        mBoardId.clear();
        for(int i=0;i<MyApplication.mBoard.size();i++){
            mBoardName.add(MyApplication.mBoard.get(i).get(ApiGetClass.KEY_board_name));
            mBoardId.add(MyApplication.mBoard.get(i).get(ApiGetClass.KEY_board_id));
        }
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, mBoardName);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnBoard.setAdapter(dataAdapter);
    }

    /**
     * The medium counterpart of initSpnBoard, using the medium keys and lists.
     */
    private void initSpnMedium(){
        mMediumName.clear();
        mMediumId.clear();
        for(int i=0;i<MyApplication.mMedium.size();i++){
            mMediumName.add(MyApplication.mMedium.get(i).get(ApiGetClass.KEY_medium_name));
            mMediumId.add(MyApplication.mMedium.get(i).get(ApiGetClass.KEY_medium_id));
        }
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, mMediumName);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnMedium.setAdapter(dataAdapter);
    }

    /**
     * Keeps only the classes whose board id and medium id both equal the current selections,
     * ignoring case. With board "2" and medium "1" selected, a class with board "2" and medium "3"
     * is left out.
     */
    private void displayClass(){
        // These locals shadow the fields of the same name, so filtering never changes the values a
        // submit sends.
        String BOARD_ID = mBoardId.get(spnBoard.getSelectedItemPosition());
        String MEDIUM_ID = mMediumId.get(spnMedium.getSelectedItemPosition());
        ArrayList<HashMap<String,String>> mTempClassList = new ArrayList<>();

        for(int i=0;i<mClassList.size();i++){
            if(mClassList.get(i).get(ApiGetClass.KEY_board_id).equalsIgnoreCase(BOARD_ID)){
                if(mClassList.get(i).get(ApiGetClass.KEY_medium_id).equalsIgnoreCase(MEDIUM_ID)){
                    mTempClassList.add(mClassList.get(i));
                }
            }
        }

        // A new adapter and layout manager are set up on every call. Nested scrolling is turned
        // off, so the list scrolls with its parent.
        classListAdapterSetting = new ClassListAdapterSetting(getApplicationContext(),mTempClassList);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        rvClass.setLayoutManager(mLayoutManager);
        rvClass.setItemAnimator(new DefaultItemAnimator());
        rvClass.setNestedScrollingEnabled(false);
        rvClass.setAdapter(classListAdapterSetting);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow closes this screen and returns to whatever started it.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch(keyCode) {

            // Back finishes the screen and returns true, which consumes the key so the default
            // handling does not run too.
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
