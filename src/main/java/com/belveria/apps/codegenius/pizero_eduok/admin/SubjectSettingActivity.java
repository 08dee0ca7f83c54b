/*
 * Lets an admin pick a board, a medium and a class, then lists that class's subjects and opens a
 * screen to add more. On start, an AsyncTask fetches the school's classes for the current session.
 * When that list comes back non-empty, the board and medium spinners are filled from the shared
 * MyApplication.mBoard and mMedium lists. A board or medium selection rebuilds the class spinner
 * by filtering the fetched classes, and a class selection stores CLASS_ID and runs a second
 * AsyncTask that loads its subjects into the RecyclerView. Each load shows an indefinite snackbar
 * with a RETRY action when offline.
 */
package com.belveria.apps.codegenius.pizero_eduok.admin;

import talrebex.RvClassSubjectAdapter;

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

import calvora.ApiGetClass;
import calvora.ApiGetClassSubjects;
import calvora.ApiGetDashBoard;

public class SubjectSettingActivity extends AppCompatActivity {

    RelativeLayout rlParent;
    Spinner spnBoard, spnMedium, spnClass;
    RecyclerView rvSubject;
    RvClassSubjectAdapter rvClassSubjectAdapter;
    SessionManager sessionManager;
    Functions functions;
    /**
     * SCHOOL_CODE and SESSION_ID are refreshed in each loader's onPreExecute on the main thread,
     * before doInBackground reads them; CLASS_ID is set only by the class spinner listener.
     */
    String SCHOOL_CODE, SESSION_ID,CLASS_ID;
    CustomProgressLoader customProgressLoader;
    ConnectionDetector connectionDetector;
    Snackbar snackbar;
    Button btnAddMoreSubject;
    String CLASS_NAME;

    //Data
    ArrayList<HashMap<String, String>> mClassList = new ArrayList<>();
    /**
     * mSubjectList is replaced rather than changed in place by the subject loader, and is the list
     * the add-subject button hands to AddMoreSubjectActivity.
     */
    ArrayList<HashMap<String, String>> mSubjectList = new ArrayList<>();
    /**
     * Each name list and its id list are filled in the same loop, so index i in one matches index
     * i in the other, and spinner positions index straight into both.
     */
    List<String> mBoardName = new ArrayList<>();
    List<String> mBoardId = new ArrayList<>();
    List<String> mMediumName = new ArrayList<>();
    List<String> mMediumId = new ArrayList<>();
    List<String> mClassName = new ArrayList<>();
    List<String> mClassId = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subject_setting);

        customProgressLoader = new CustomProgressLoader(SubjectSettingActivity.this);
        connectionDetector = new ConnectionDetector(getApplicationContext());
        functions = new Functions(getApplicationContext());
        sessionManager = new SessionManager(getApplicationContext());

        FindView();
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The spinner listeners attached below only come into play once this load's onPostExecute
        // has given the spinners their adapters.
        getClassAndBoard();

        // Setting an adapter with items makes a Spinner select position 0 and call onItemSelected,
        // so filling the board and medium spinners also triggers the first class filtering.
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

        spnClass.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes mClassId, which initSpnClass filled in step with the names
                // shown, so the stored id belongs to the chosen class name.
                CLASS_ID = mClassId.get(position).toString();
                getClassSubjects();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        btnAddMoreSubject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getSelectedItemPosition returns -1 when nothing is selected, and the class list
                // can be empty, so either case returns before indexing mClassName.
                int classPosition = spnClass.getSelectedItemPosition();
                if (classPosition < 0 || classPosition >= mClassName.size()) {
                    return;
                }
                CLASS_NAME = mClassName.get(classPosition);
                Intent i = new Intent(SubjectSettingActivity.this, AddMoreSubjectActivity.class);
                i.putExtra("CLASS_ID", CLASS_ID);
                i.putExtra("CLASS_NAME", CLASS_NAME);

                Bundle bundle = new Bundle();
                // ArrayList and HashMap are Serializable, so the whole subject list, as last
                // loaded, can travel inside the Bundle.
                bundle.putSerializable("CLASS_SUBJECTS", mSubjectList);
                i.putExtra("BUNDLE", bundle);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }
        });
    }

    private void getClassSubjects() {
        // The loader starts only when connected; otherwise RETRY calls this method again, which
        // checks the connection anew before loading.
        if (connectionDetector.isConnectingToInternet()) {
            new classSubjectTaskLoader().execute();
        } else {
            // Both load methods share this field, so dismissing the previous bar keeps at most one
            // indefinite snackbar on screen after repeated failures.
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getClassSubjects();
                }
            });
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
        rlParent = (RelativeLayout) findViewById(R.id.rl_parent_subject_setting);
        spnBoard = (Spinner) findViewById(R.id.spn_board_subject_setting);
        spnMedium = (Spinner) findViewById(R.id.spn_medium_subject_setting);
        spnClass = (Spinner) findViewById(R.id.spn_class_subject_setting);
        rvSubject = (RecyclerView) findViewById(R.id.rv_subject_list_subject_setting);
        btnAddMoreSubject = (Button) findViewById(R.id.btn_add_new_subject_subject_setting);
    }

    private void getClassAndBoard() {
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
            View sbView = snackbar.getView();
            TextView textView = sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(sbView);
            snackbar.show();
        }
    }

    //It plays the shake animation when there is no internet connectivity
    protected long mDuration = DURATION;
    /**
     * DURATION is a compile-time constant, so the field initializer above can read it although it
     * is declared later; mDuration therefore starts at 700 ms.
     */
    private static final int DURATION = 700;

    private void shakeAnimation(View v) {
        // Each float is a translationX value in pixels, reached at evenly spaced points across the
        // duration, so the bar swings between -25 and 25, passes near 0 between swings and ends at
        // 0.
        ObjectAnimator.ofFloat(v, "translationX", 0, 0.1f, -25, .26f, 25, .42f, -25, .58f, 25, .74f, -25, .9f,
                1, 0).setDuration(mDuration).start();
    }

    /**
     * Fetches the classes together with board and medium data: onPreExecute gathers the school
     * code and session id, doInBackground calls the API, and onPostExecute fills the board and
     * medium spinners.
     */
    private class classTaskLoader extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            // Not cancelable, so the user cannot dismiss the loader while the request runs; only
            // onPostExecute dismisses it.
            customProgressLoader.setCancelable(false);
            SCHOOL_CODE = sessionManager.getSchoolCode();
            // Uses the cached first session entry when present. Otherwise the stored session
            // string is parsed again, and get(0) is read only if it yields an entry.
            if (MyApplication.mDashBoardCurrentSession != null && !MyApplication.mDashBoardCurrentSession.isEmpty()) {
                SESSION_ID = MyApplication.mDashBoardCurrentSession.get(0).get(SessionManager.KEY_session_id);
            } else {
                String currentSession = sessionManager.getCurrentSession();
                MyApplication.mDashBoardCurrentSession.clear();
                try {
                    MyApplication.mDashBoardCurrentSession = functions.getArrayFromString(currentSession);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (!MyApplication.mDashBoardCurrentSession.isEmpty()) {
                    SESSION_ID = MyApplication.mDashBoardCurrentSession.get(0).get(SessionManager.KEY_session_id);
                }
            }
        }

        @Override
        protected String doInBackground(String... strings) {
            ApiGetClass agc = new ApiGetClass(SubjectSettingActivity.this);
            // The shared board and medium lists are cleared before the request and read back
            // afterwards by initSpnBoard and initSpnMedium.
            mClassList.clear();
            MyApplication.mBoard.clear();
            MyApplication.mMedium.clear();

            try {
                // If the call throws, mClassList stays the cleared empty list, and onPostExecute
                // then leaves the spinners as they were.
                mClassList = agc.getClassWithBorad(SCHOOL_CODE, SESSION_ID);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();
            // Spinners are filled only from a non-null, non-empty class list; on the first load an
            // empty result leaves them empty, and no class or subject load follows.
            if (mClassList != null && !mClassList.isEmpty()) {
                initSpnBoard();
                initSpnMedium();
            }
        }
    }

    /**
     * Loads the subjects of CLASS_ID; it runs on each class selection and from the snackbar RETRY.
     */
    private class classSubjectTaskLoader extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);

            if (MyApplication.mDashBoardCurrentSession != null && !MyApplication.mDashBoardCurrentSession.isEmpty()) {
                SESSION_ID = MyApplication.mDashBoardCurrentSession.get(0).get(ApiGetDashBoard.KEY_session_id);
            } else {
                String currentSession = sessionManager.getCurrentSession();
                MyApplication.mDashBoardCurrentSession.clear();
                try {
                    MyApplication.mDashBoardCurrentSession = functions.getArrayFromString(currentSession);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (!MyApplication.mDashBoardCurrentSession.isEmpty()) {
                    SESSION_ID = MyApplication.mDashBoardCurrentSession.get(0).get(ApiGetDashBoard.KEY_session_id);
                }
            }
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... strings) {
            // A new list, not the one the shown adapter holds, which must not change off the main
            // thread. If the call throws, mSubjectList stays empty, and onPostExecute then binds an
            // empty list.
            mSubjectList = new ArrayList<>();
            ApiGetClassSubjects acs = new ApiGetClassSubjects(SubjectSettingActivity.this);
            try {
                mSubjectList = acs.getClassSubject(CLASS_ID, SESSION_ID, SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();
            if (mSubjectList != null && !mSubjectList.isEmpty()) {
                // For example, 4 subjects give the title "Class Subjects(4)", while an empty
                // result gives plain "Class Subjects".
                getSupportActionBar().setTitle("Class Subjects(" + mSubjectList.size() + ")");
            } else {
                getSupportActionBar().setTitle("Class Subjects");
            }
            // A fresh adapter and layout manager are built on every load, so the list shows the
            // subjects of the class just chosen, even when that list is empty.
            rvClassSubjectAdapter = new RvClassSubjectAdapter(SubjectSettingActivity.this, mSubjectList);
            LinearLayoutManager llm = new LinearLayoutManager(getApplicationContext());
            rvSubject.setLayoutManager(llm);
            rvSubject.setItemAnimator(new DefaultItemAnimator());
            rvSubject.setNestedScrollingEnabled(false);
            rvSubject.setAdapter(rvClassSubjectAdapter);
        }
    }

    /**
     * Rebuilds board names and ids in the order of MyApplication.mBoard; setting the adapter
     * resets the selection, which then refilters the classes through the listener.
     */
    private void initSpnBoard() {
        mBoardName.clear();
        mBoardId.clear();
        for (int i = 0; i < MyApplication.mBoard.size(); i++) {
            mBoardName.add(MyApplication.mBoard.get(i).get(ApiGetClass.KEY_board_name));
            mBoardId.add(MyApplication.mBoard.get(i).get(ApiGetClass.KEY_board_id));
        }

        ArrayAdapter<String> adp = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, mBoardName);
        adp.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spnBoard.setAdapter(adp);
    }

    /**
     * Same as initSpnBoard, for mediums from MyApplication.mMedium.
     */
    private void initSpnMedium() {
        mMediumName.clear();
        mMediumId.clear();
        for (int i = 0; i < MyApplication.mMedium.size(); i++) {
            mMediumName.add(MyApplication.mMedium.get(i).get(ApiGetClass.KEY_medium_name));
            mMediumId.add(MyApplication.mMedium.get(i).get(ApiGetClass.KEY_medium_id));
        }

        ArrayAdapter<String> adp = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, mMediumName);
        adp.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spnMedium.setAdapter(adp);
    }

    /**
     * Keeps only classes whose board id and medium id both equal the current selections, ignoring
     * case. With board "2" and medium "1" selected, entries (2, 1, "Class 5") and (2, 1, "Class
     * 6") are kept and (2, 3, ...) dropped, giving two names with their ids at the same indexes.
     * Both spinners need a selected item, since their positions index mBoardId and mMediumId.
     */
    private void initSpnClass() {
        mClassName.clear();
        mClassId.clear();
        String boardId = mBoardId.get(spnBoard.getSelectedItemPosition());
        String mediumId = mMediumId.get(spnMedium.getSelectedItemPosition());

        for (int i = 0; i < mClassList.size(); i++) {
            HashMap<String, String> tempClass = mClassList.get(i);
            if (tempClass.get(ApiGetClass.KEY_board_id).equalsIgnoreCase(boardId) && tempClass.get(ApiGetClass.KEY_medium_id).equalsIgnoreCase(mediumId)) {
                mClassName.add(tempClass.get(ApiGetClass.KEY_class_name));
                mClassId.add(tempClass.get(ApiGetClass.KEY_class_id));
            }
        }
        // When the filtered list has classes, the new adapter selects the first one, which starts
        // the subject load for it.
        ArrayAdapter<String> adp = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, mClassName);
        adp.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spnClass.setAdapter(adp);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Home closes this screen; the item is still passed on to the superclass.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handle the back button
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back finishes the screen and consumes the key event so it goes no further.
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
