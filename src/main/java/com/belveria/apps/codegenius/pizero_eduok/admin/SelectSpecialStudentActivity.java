/*
 * Lets the user pick a student, either from a sibling list fetched on start or through four
 * cascading spinners, and opens CreateSpecialCaseActivity when a student row is tapped.
 * classTaskLoader loads class rows into mClassList and fills the board and medium spinners. Board
 * or medium choices filter the classes in initSpnClass. A class choice either fills the section
 * spinner or fetches students at once, and a section choice fetches students. Each fetch first
 * checks connectivity and, when offline, shows a retry snackbar. The three AsyncTasks share the
 * activity's fields: they write lists and ids on a worker thread and read them back on the UI
 * thread.
 */
package com.belveria.apps.codegenius.pizero_eduok.admin;

import adapter_admin.SelectSiblingAdapter;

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

import com.google.android.material.bottomnavigation.BottomNavigationView;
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

import calvora.ApiGetAllSiblings;
import calvora.ApiGetClass;
import calvora.ApiGetCurrentStudent;

public class SelectSpecialStudentActivity extends AppCompatActivity {
    RecyclerView rv_siblings, rv_students;
    BottomNavigationView bnv_siblings_or_students;
    Activity mActivity;
    CustomProgressLoader customProgressLoader;
    ConnectionDetector connectionDetector;
    Functions functions;
    SessionManager sessionManager;
    Snackbar snackbar;
    RelativeLayout rlParent;
    SelectSiblingAdapter selectSiblingAdapter;
    /**
     * Rows from the sibling fetch; each GetterSiblingListClass run replaces the reference, and the
     * rows are handed to SelectSiblingAdapter.
     */
    ArrayList<HashMap<String, String>> mSibLingList = new ArrayList<>();
    /**
     * Class rows from classTaskLoader, each read by board id, medium id, class id, class name and
     * a section value. An empty list is what makes the students tab start a class fetch.
     */
    ArrayList<HashMap<String, String>> mClassList = new ArrayList<>();
    /**
     * Marker held in a class row's section value when the class has no sections; the class spinner
     * listener compares it ignoring case.
     */
    String TAG_SECTION_NO = "No";
    /**
     * Parallel name and id lists behind the four spinners: index i of a name list is spinner
     * position i and pairs with index i of its id list, so each pair is cleared and filled
     * together.
     */
    List<String>
            mBoardName = new ArrayList<>(),
            mBoardId = new ArrayList<>(),
            mMediumName = new ArrayList<>(),
            mMediumId = new ArrayList<>(),
            mClassName = new ArrayList<>(),
            mClassId = new ArrayList<>(),
            mSectionName = new ArrayList<>(),
            mSectionId = new ArrayList<>();
    ArrayList<HashMap<String, String>> mStudentList = new ArrayList<>();
    /**
     * Request parameters shared by the loaders. SCHOOL_CODE is reread from the session in every
     * onPreExecute, and SESSION_ID is set only by classTaskLoader. CLASS_ID and SECTION_ID are set
     * by the class and section listeners just before getStudent.
     */
    String CLASS_ID, SECTION_ID, SESSION_ID, SCHOOL_CODE, REF_FEE = "FEE", LIMIT = "20", OFFSET = "0", ENROLL, REF_PAGE;
    RvStudentListAdapter rvStudentListAdapter;
    RelativeLayout rlSection;
    LinearLayout llClassSection, llBoardMedium, llSiblistNotFound;
    Spinner spnBoard, spnMedium, spnClass, spnSection;
    /**
     * Shake length in milliseconds; mDuration starts from it and is the value shakeAnimation uses.
     */
    private static final int DURATION = 700;
    protected long mDuration = DURATION;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_special_student);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mActivity = this;
        customProgressLoader = new CustomProgressLoader(mActivity);
        connectionDetector = new ConnectionDetector(mActivity);
        functions = new Functions(getApplicationContext());
        sessionManager = new SessionManager(getApplicationContext());
        // Views must be bound before the listeners below are attached and before the sibling load
        // touches them.
        FindView();
        new AdsUtils().LoadBannerAds(SelectSpecialStudentActivity.this, 1, 1);
        //call siblist getter method
        getterSiblings();

        // Board and medium share one rule: changing either rebuilds the class spinner from the
        // classes matching both current choices.
        spnBoard.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                initSpnClass();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spnMedium.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                initSpnClass();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The class row's section value decides the next step. A section JSON string fills the
        // section spinner, whose own selection then loads students. The 'No' marker loads students
        // at once with SECTION_ID set to 'No'.
        spnClass.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // position indexes mClassId because the class spinner's adapter was built from
                // mClassName in the same order.
                String classID = mClassId.get(position);
                String sectionJson = getSection(classID);
                if (!sectionJson.equalsIgnoreCase(TAG_SECTION_NO)) {
                    initSpnSection(sectionJson);
                } else {
                    CLASS_ID = classID;
                    SECTION_ID = "No";
                    getStudent();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // Both positions are read back from the spinners, so the pair sent to getStudent matches
        // what is on screen; for example, class position 2 and section position 0 give mClassId[2]
        // and mSectionId[0].
        spnSection.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                CLASS_ID = mClassId.get(spnClass.getSelectedItemPosition());
                SECTION_ID = mSectionId.get(spnSection.getSelectedItemPosition());
                getStudent();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Tapping a student row opens the special-case screen. The row's HashMap is passed as a
        // Serializable extra under SELECTED_STUDENT.
        rv_students.addOnItemTouchListener(new RecycleViewTouchListener(mActivity, rv_students, new RecycleViewTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                HashMap<String, String> selectedStudent = mStudentList.get(position);
                Intent intent = new Intent(mActivity, CreateSpecialCaseActivity.class);
                // CLEAR_TOP closes any activities above an existing CreateSpecialCaseActivity in
                // the task rather than stacking another copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("SELECTED_STUDENT", selectedStudent);
                startActivity(intent);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));


        //bnv part
        bnv_siblings_or_students.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {

            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                // Returning true lets the view mark the tapped item as selected.
                switch (item.getItemId()) {
                    // The siblings tab hides both spinner panels and refetches siblings on every
                    // visit.
                    case R.id.navigation_siblings:
                        rv_students.setVisibility(View.GONE);
                        rv_siblings.setVisibility(View.VISIBLE);
                        llBoardMedium.setVisibility(View.GONE);
                        llClassSection.setVisibility(View.GONE);
                        getterSiblings();
                        break;
                    // The students tab fetches classes only while mClassList is empty; later
                    // visits reload students for the CLASS_ID and SECTION_ID already chosen.
                    case R.id.navigation_students:
                        llSiblistNotFound.setVisibility(View.GONE);
                        rv_siblings.setVisibility(View.GONE);
                        rv_students.setVisibility(View.VISIBLE);
                        llBoardMedium.setVisibility(View.VISIBLE);
                        llClassSection.setVisibility(View.VISIBLE);
                        if (mClassList.isEmpty()) {
                            getClassAndBoard();
                        } else {
                            getStudent();
                        }
                        break;
                }
                return true;
            }
        });


    }

    /**
     * Starts the sibling fetch when online; otherwise it shows an indefinite snackbar whose RETRY
     * calls this method again, so connectivity is rechecked on each retry. getStudent and
     * getClassAndBoard follow the same pattern.
     */
    private void getterSiblings() {
        if (connectionDetector.isConnectingToInternet()) {
            new GetterSiblingListClass().execute();
        } else {
            // Dismissing the previous snackbar first keeps only one retry bar on screen when
            // retries fail repeatedly.
            if (snackbar != null)
                snackbar.dismiss();
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getterSiblings();
                }
            });
            View snackbarView = snackbar.getView();
            TextView textView = snackbarView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            snackbarView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            // The shake runs on the snackbar's root view and is started just before show().
            shakeAnimation(snackbarView);
            snackbar.show();
        }
    }


    /**
     * Loads siblings. onPreExecute and onPostExecute run on the UI thread and doInBackground runs
     * on a worker thread, so SCHOOL_CODE is read before the worker starts.
     */
    private class GetterSiblingListClass extends AsyncTask<String, String, String> {


        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // The transparent window background leaves only the loader's own content visible.
            // Being non-cancelable, it stays up until onPostExecute dismisses it.
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... strings) {
            // Clearing first means that if the call throws, the field keeps this emptied list, and
            // onPostExecute shows the not-found view instead of stale siblings.
            mSibLingList.clear(); // Clear old list
            ApiGetAllSiblings apiGetAllSiblings = new ApiGetAllSiblings(mActivity);
            try {
                // LIMIT and OFFSET go out as the strings '20' and '0'; neither is reassigned
                // anywhere in this class.
                mSibLingList = apiGetAllSiblings.getAllSiblings(SCHOOL_CODE, LIMIT, OFFSET);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();
            // A null or empty result takes the not-found branch. A non-empty one gets a fresh
            // adapter on each run instead of an update to the old adapter.
            if (mSibLingList != null && !mSibLingList.isEmpty()) {
                llSiblistNotFound.setVisibility(View.GONE);
                rv_siblings.setVisibility(View.VISIBLE);
                rv_siblings.setLayoutManager(new LinearLayoutManager(mActivity));
                rv_siblings.setNestedScrollingEnabled(false);
                rv_siblings.setItemAnimator(new DefaultItemAnimator());
                selectSiblingAdapter = new SelectSiblingAdapter(SelectSpecialStudentActivity.this, mSibLingList, rv_siblings);
                rv_siblings.setAdapter(selectSiblingAdapter);
            } else {
                llSiblistNotFound.setVisibility(View.VISIBLE);
                rv_siblings.setVisibility(View.GONE); // Hide old data
            }
        }
    }


    /**
     * Relies on CLASS_ID and SECTION_ID already being set: the spinner listeners assign them
     * before calling here, and the students tab reuses the last values.
     */
    private void getStudent() {
        if (connectionDetector.isConnectingToInternet()) {
            new studentGetterTaskLoader().execute();
        } else {
            if (snackbar != null)
                snackbar.dismiss();
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getStudent();
                }
            });
            View snackbarView = snackbar.getView();
            TextView textView = snackbarView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            snackbarView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(snackbarView);
            snackbar.show();
        }

    }


    /**
     * Loads students for CLASS_ID, SECTION_ID, SESSION_ID and SCHOOL_CODE. SESSION_ID comes from
     * the last classTaskLoader run, which precedes any spinner-driven fetch because the spinners
     * fill only after it.
     */
    private class studentGetterTaskLoader extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... strings) {

            ApiGetCurrentStudent apiGetCurrentStudent = new ApiGetCurrentStudent(mActivity);
            try {
                mStudentList = apiGetCurrentStudent.getStudent(CLASS_ID, SECTION_ID, SESSION_ID, SCHOOL_CODE);
            } catch (JSONException e) {
                // On a parse failure the list becomes an empty one, so onPostExecute clears the
                // view instead of showing the previous class's students.
                mStudentList = new ArrayList<>();
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();
            // The list view is shown even for an empty result, so the students tab never keeps it
            // hidden.
            rv_students.setVisibility(View.VISIBLE);

            if (mStudentList != null && !mStudentList.isEmpty()) {
                rvStudentListAdapter = new RvStudentListAdapter(getApplicationContext(), mStudentList);
                RecyclerView.LayoutManager studentLayoutManager = new LinearLayoutManager(getApplicationContext());
                rv_students.setLayoutManager(studentLayoutManager);
                rv_students.setItemAnimator(new DefaultItemAnimator());
                rv_students.setNestedScrollingEnabled(false);
                rv_students.setAdapter(rvStudentListAdapter);


            } else {
                // A null adapter removes the previous class's rows from the view.
                rv_students.setAdapter(null);
            }

        }
    }


    /**
     * Parses the class row's section JSON into rows and refills the section name and id pair. If
     * parsing fails, the list stays empty and the section spinner gets an empty adapter.
     */
    private void initSpnSection(String sectionJson) {
        ArrayList<HashMap<String, String>> sectionList = new ArrayList<>();
        try {
            sectionList = functions.getArrayFromString(sectionJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String name, id;
        mSectionName.clear();
        mSectionId.clear();
        for (int i = 0; i < sectionList.size(); i++) {
            name = (sectionList.get(i).get(ApiGetClass.KEY_section_name));
            id = (sectionList.get(i).get(ApiGetClass.KEY_section_id));
            mSectionName.add(name);
            mSectionId.add(id);
        }
        ArrayAdapter dataAdapter = new ArrayAdapter<>(this, R.layout.spinner_dropdown_item, mSectionName);
        dataAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spnSection.setAdapter(dataAdapter);
    }

    /**
     * Scans every class row and returns the section value of the last row whose class id matches,
     * ignoring case; with no match it returns null.
     */
    private String getSection(String classID) {
        String section = null;
        for (int i = 0; i < mClassList.size(); i++) {
            HashMap<String, String> hash = mClassList.get(i);
            if (hash.get(ApiGetClass.KEY_class_id).equalsIgnoreCase(classID)) {
                section = hash.get(ApiGetClass.KEY_section);
            }
        }
        return section;
    }

    /**
     * Rebuilds the class spinner from rows whose board id and medium id both equal the current
     * selections, ignoring case. For example, board B1 with medium M2 keeps only rows carrying
     * both ids, in mClassList order. Both spinners must already hold a selection, because a
     * position of -1 fails the list lookup.
     */
    private void initSpnClass() {
        mClassName.clear();
        mClassId.clear();
        String boardId = mBoardId.get(spnBoard.getSelectedItemPosition());
        String mediumId = mMediumId.get(spnMedium.getSelectedItemPosition());

        for (int i = 0; i < mClassList.size(); i++) {

            HashMap<String, String> hMapClass = mClassList.get(i);
            if (hMapClass.get(ApiGetClass.KEY_board_id).equalsIgnoreCase(boardId) && hMapClass.get(ApiGetClass.KEY_medium_id).equalsIgnoreCase(mediumId)) {
                mClassName.add(hMapClass.get(ApiGetClass.KEY_class_name));
                mClassId.add(hMapClass.get(ApiGetClass.KEY_class_id));
            }
        }

        ArrayAdapter dataAdapter = new ArrayAdapter<>(this, R.layout.spinner_dropdown_item, mClassName);
        dataAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spnClass.setAdapter(dataAdapter);
    }

    /**
     * Same online check and retry snackbar as getterSiblings, here for the class load.
     */
    private void getClassAndBoard() {
        if (connectionDetector.isConnectingToInternet()) {
            new classTaskLoader().execute();
        } else {
            if (snackbar != null)
                snackbar.dismiss();
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getClassAndBoard();
                }
            });
            View snackbarView = snackbar.getView();
            TextView textView = snackbarView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            snackbarView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(snackbarView);
            snackbar.show();
        }
    }

    /**
     * Animates translationX through 14 keyframes spread evenly over mDuration, about 54 ms apart
     * at 700 ms. The values swing out to 25 pixels either way, and the last one is 0, so the view
     * ends where it began.
     */
    private void shakeAnimation(View v) {
        ObjectAnimator objectAnimator =
                ObjectAnimator.ofFloat(
                        v,
                        "translationX",
                        0f, 0.1f, -25f, 0.26f, 25f, 0.42f, -25f, 0.58f, 25f, 0.74f, -25f, 0.9f,
                        1f, 0f
                );
        objectAnimator.setDuration(mDuration);
        objectAnimator.start();
    }


    /**
     * Loads class rows for the school and session and then fills the board and medium spinners,
     * which every later picker step depends on.
     */
    private class classTaskLoader extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            SCHOOL_CODE = sessionManager.getSchoolCode();
            // SESSION_ID comes from the first row of the shared
            // MyApplication.mDashBoardCurrentSession list. When that list is null or empty, it is
            // rebuilt by parsing the session string saved in SessionManager. If both fail,
            // SESSION_ID keeps whatever value it already held.
            if (MyApplication.mDashBoardCurrentSession != null && !MyApplication.mDashBoardCurrentSession.isEmpty())
                SESSION_ID = MyApplication.mDashBoardCurrentSession.get(0).get(SessionManager.KEY_session_id);
            else {
                String currentSession = sessionManager.getCurrentSession();
                if (MyApplication.mDashBoardCurrentSession != null)
                    MyApplication.mDashBoardCurrentSession.clear();
                try {
                    MyApplication.mDashBoardCurrentSession = functions.getArrayFromString(currentSession);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (MyApplication.mDashBoardCurrentSession != null && !MyApplication.mDashBoardCurrentSession.isEmpty())
                    SESSION_ID = MyApplication.mDashBoardCurrentSession.get(0).get(SessionManager.KEY_session_id);
            }
        }

        @Override
        protected String doInBackground(String... strings) {
            ApiGetClass apiGetClass = new ApiGetClass(mActivity);
            // The shared board and medium lists are emptied before the class call; the spinners
            // later read them as they stand after the call.
            mClassList.clear();
            MyApplication.mBoard.clear();
            MyApplication.mMedium.clear();

            try {
                // On a parse failure mClassList stays the just-cleared list, so no spinners are
                // built and the next students-tab visit fetches again.
                mClassList = apiGetClass.getClassWithBorad(SCHOOL_CODE, SESSION_ID);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();
            // The board and medium spinners are filled only when classes arrived, and they read
            // the shared MyApplication lists, not mClassList.
            if (mClassList != null && !mClassList.isEmpty()) {
                initSpnBoard();
                initSpnMedium();
            }

        }

        /**
         * Copies each shared medium row's name and id into the parallel lists in order, so spinner
         * position i maps to mMediumId[i].
         */
        private void initSpnMedium() {
            mMediumName.clear();
            mMediumId.clear();
            for (int i = 0; i < MyApplication.mMedium.size(); i++) {
                mMediumName.add(MyApplication.mMedium.get(i).get(ApiGetClass.KEY_medium_name));
                mMediumId.add(MyApplication.mMedium.get(i).get(ApiGetClass.KEY_medium_id));
            }

            ArrayAdapter dataAdapter = new ArrayAdapter<>(mActivity, R.layout.spinner_dropdown_item, mMediumName);
            dataAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
            spnMedium.setAdapter(dataAdapter);
        }

        /**
         * Same as initSpnMedium but for boards; mBoardId feeds the filter in initSpnClass.
         */
        private void initSpnBoard() {
            mBoardName.clear();
            mBoardId.clear();
            for (int i = 0; i < MyApplication.mBoard.size(); i++) {
                mBoardName.add(MyApplication.mBoard.get(i).get(ApiGetClass.KEY_board_name));
                mBoardId.add(MyApplication.mBoard.get(i).get(ApiGetClass.KEY_board_id));
            }

            ArrayAdapter dataAdapter = new ArrayAdapter<>(mActivity, R.layout.spinner_dropdown_item, mBoardName);
            dataAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
            spnBoard.setAdapter(dataAdapter);
        }
    }

    /**
     * Binds the views the listeners and loaders use; it runs in onCreate before any of them.
     */
    private void FindView() {
        rlParent = findViewById(R.id.rlParent);
        rv_siblings = findViewById(R.id.rv_siblings);
        rv_students = findViewById(R.id.rv_students);
        bnv_siblings_or_students = findViewById(R.id.bnv_siblings_or_students);
        spnBoard = findViewById(R.id.spnBoard);
        spnMedium = findViewById(R.id.spnMedium);
        spnClass = findViewById(R.id.spnClass);
        spnSection = findViewById(R.id.spnSection);
        llSiblistNotFound = findViewById(R.id.ll_siblist_not_found_SpacialCase);
        llBoardMedium = findViewById(R.id.ll_board_medium_select_spacial_student);
        llClassSection = findViewById(R.id.ll_class_section_select_spacial_student);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar's up arrow closes this screen, and the event still goes on to the
        // superclass.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen directly and consumes the key, so no other back handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
