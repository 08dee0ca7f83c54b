/*
 * Lets the user choose classes and sections for a notice or a notification, then returns to the
 * form that opened it. onCreate reads the caller's extras and calls getClassAndBoard, which starts
 * classTaskLoader when online or shows a retry snackbar when offline. The loader works out the
 * session and school code, fetches the class list in the background, and then fills the board and
 * medium spinners from MyApplication.mBoard and MyApplication.mMedium. Each spinner selection
 * calls initSpnClass, which filters mClassList and rebuilds the recycler rows. The Done button
 * sends the saved extras back to AddNoticeActivity or SendNotificationActivity, depending on
 * REF_PAGE.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import talrebex.RvClassSectionListMultiSelectionAdapter;

import android.animation.ObjectAnimator;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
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

import calvora.ApiGetClass;
import calvora.ApiGetClassWithSubjectsPartAndPaper;

public class SelectMultipleClassActivity extends AppCompatActivity {
    /**
     * Length of the snackbar shake in shakeAnimation, 700 ms. DURATION is a compile-time constant,
     * so it is already set even though it is declared after this field.
     */
    protected long mDuration = DURATION;
    private static final int DURATION = 700;
    /**
     * One map per class from the API. initSpnClass reads its board_id, medium_id and section
     * values. doInBackground replaces the whole list rather than adding to it.
     */
    ArrayList<HashMap<String, String>> mClassList = new ArrayList<>();
    /**
     * Parallel lists. Index i of a name list belongs with index i of its id list, and a spinner
     * position is used directly as that index.
     */
    List<String> mBoardName = new ArrayList<>();
    List<String> mBoardId = new ArrayList<>();
    List<String> mMediumName = new ArrayList<>();
    List<String> mMediumId = new ArrayList<>();

    /**
     * Chooses where Done goes. It is compared without regard to case against REF_ADD_NOTICE and
     * REF_NOTIFICATION, and any other value makes Done do nothing.
     */
    String REF_PAGE;
    String REF_ADD_NOTICE = "ADD_NOTICE";
    String REF_NOTIFICATION = "NOTIFICATION";

    RelativeLayout rlParent;
    Spinner spnBoard, spnMedium;
    RecyclerView rvClass;
    public static TextView tvSelectedClass;
    Button btnDone;

    String NOTICE, ORDERED_BY;
    String MESSAGE, MESSAGE_TITLE, DEPARTMENT;
    /**
     * Section value that marks a class with no sections. It is also written as the section_id of
     * such a class.
     */
    String TAG_NO_SECTION = "No";
    RvClassSectionListMultiSelectionAdapter rvClassSectionListMultiSelectionAdapter;
    /**
     * Rows shown in the recycler. The list is cleared and rebuilt on every board or medium change,
     * and the adapter is given this same list instance.
     */
    ArrayList<HashMap<String, String>> mSelectedClassSectionList = new ArrayList<>();
    ProgressDialog progressDialog;
    ConnectionDetector connectionDetector;
    Snackbar snackbar;
    Functions functions;
    String SESSION_ID, SCHOOL_CODE;
    SessionManager sessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_multiple_class);
        progressDialog = new ProgressDialog(this);
        connectionDetector = new ConnectionDetector(getApplicationContext());
        functions = new Functions(getApplicationContext());
        sessionManager = new SessionManager(getApplicationContext());
        // Must run before getClassAndBoard and before the setText below, because the offline
        // snackbar is anchored to rlParent and tvSelectedClass is used right away.
        FindView();

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Intent intent = getIntent();
        REF_PAGE = intent.getStringExtra("REF_PAGE");

        // Only one group of extras is read. If both NOTICE and MESSAGE are present, the notice
        // group wins and the message fields stay null.
        if (intent.hasExtra("NOTICE")){
            NOTICE = intent.getStringExtra("NOTICE");
            ORDERED_BY = intent.getStringExtra("ORDERED_BY");
        }else if (intent.hasExtra("MESSAGE")){
            MESSAGE = intent.getStringExtra("MESSAGE");
            MESSAGE_TITLE = intent.getStringExtra("MESSAGE_TITLE");
            DEPARTMENT = intent.getStringExtra("DEPARTMENT");
        }

        AdsUtils adsUtils = new AdsUtils();
        adsUtils.LoadBannerAds(SelectMultipleClassActivity.this, 1, 1);

        // The load is asynchronous, so the spinners and recycler are empty until onPostExecute
        // runs.
        getClassAndBoard();

        // Shows the count once at creation, taken from the shared MyApplication.mSelectedClass
        // list.
        tvSelectedClass.setText("Selected Class: " + MyApplication.mSelectedClass.size());

        // Both listeners rebuild the list. Setting a spinner adapter normally fires an initial
        // selection, so the rows appear once loading finishes and again on each user change.
        spnBoard.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                initSpnClass();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        spnMedium.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                initSpnClass();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // FLAG_ACTIVITY_CLEAR_TOP brings back an existing instance of the target that is
                // already in the task and closes the activities above it. The original text extras
                // are passed back so the form keeps its content. The selection itself is not put
                // in the intent.
                if (REF_PAGE.equalsIgnoreCase(REF_ADD_NOTICE)){
                    Intent intent = new Intent(SelectMultipleClassActivity.this, AddNoticeActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("NOTICE", NOTICE);
                    intent.putExtra("ORDERED_BY", ORDERED_BY);
                    startActivity(intent);
                }else if (REF_PAGE.equalsIgnoreCase(REF_NOTIFICATION)){
                    Intent intent = new Intent(SelectMultipleClassActivity.this, SendNotificationActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("MESSAGE", MESSAGE);
                    intent.putExtra("MESSAGE_TITLE", MESSAGE_TITLE);
                    intent.putExtra("DEPARTMENT", DEPARTMENT);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Filters classes by the chosen board and medium, then turns them into rows. Example: class A
     * on board 1, medium 2 with section "No", and class B on board 1, medium 2 whose section
     * string parses to two entries, give three rows. A keeps its own map with section_id "No", and
     * each of B's two section maps gets B's board and medium ids and names.
     */
    private void initSpnClass(){
        // Assumes both id lists are filled. This holds because the listeners only fire after
        // initSpnBoard and initSpnMedium have set the adapters.
        String board_id = mBoardId.get(spnBoard.getSelectedItemPosition());
        String medium_id = mMediumId.get(spnMedium.getSelectedItemPosition());
        ArrayList<HashMap<String, String>> selectedArrayList = new ArrayList<>();
        mSelectedClassSectionList.clear();
        for (int i = 0; i < mClassList.size(); i++){
            HashMap<String, String> hashMap = mClassList.get(i);
            if (hashMap.get(ApiGetClass.KEY_board_id).equalsIgnoreCase(board_id)
                    && hashMap.get(ApiGetClass.KEY_medium_id).equalsIgnoreCase(medium_id)){
                selectedArrayList.add(hashMap);
            }
        }

        // Classes without sections are listed as-is; otherwise each section becomes its own entry
        for (int i=0; i<selectedArrayList.size(); i++){
            HashMap<String, String> map = new HashMap<>();
            // This is the same map object stored in mClassList, so the section_id put below also
            // changes the cached class entry.
            map = selectedArrayList.get(i);
            String currentSection = map.get(ApiGetClassWithSubjectsPartAndPaper.KEY_section);

            if (currentSection.equalsIgnoreCase(TAG_NO_SECTION)){
                map.put(ApiGetClass.KEY_section_id, TAG_NO_SECTION);
                mSelectedClassSectionList.add(map);
            }else{
                try {
                    ArrayList<HashMap<String, String>> arrayList = new ArrayList<>();
                    // Parses the section string as JSON into a list of maps. If parsing fails, the
                    // stack trace is printed and that class adds no rows.
                    arrayList = functions.getArrayFromString(currentSection);
                    for (int k=0; k<arrayList.size(); k++){
                        HashMap<String, String> sectionMap = arrayList.get(k);
                        sectionMap.put(ApiGetClass.KEY_board_id, map.get(ApiGetClass.KEY_board_id));
                        sectionMap.put(ApiGetClass.KEY_board_name, map.get(ApiGetClass.KEY_board_name));
                        sectionMap.put(ApiGetClass.KEY_medium_id, map.get(ApiGetClass.KEY_medium_id));
                        sectionMap.put(ApiGetClass.KEY_medium_name, map.get(ApiGetClass.KEY_medium_name));
                        mSelectedClassSectionList.add(sectionMap);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        // A new adapter and layout manager are created on every call rather than updating the old
        // ones.
        rvClassSectionListMultiSelectionAdapter = new RvClassSectionListMultiSelectionAdapter(getApplicationContext(), mSelectedClassSectionList);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        rvClass.setLayoutManager(mLayoutManager);
        rvClass.setItemAnimator(new DefaultItemAnimator());
        rvClass.setNestedScrollingEnabled(false);
        rvClass.setAdapter(rvClassSectionListMultiSelectionAdapter);
    }

    private void FindView(){
        rlParent = findViewById(R.id.rl_parent_select_multiple_class);
        spnBoard = findViewById(R.id.spn_board_select_multiple_class);
        spnMedium = findViewById(R.id.spn_medium_select_multiple_class);
        rvClass = findViewById(R.id.rv_class_select_multiple_class);
        tvSelectedClass = findViewById(R.id.tv_class_selected_select_multiple_class);
        btnDone = findViewById(R.id.btn_done_select_multiple_class);
    }

    /**
     * onPreExecute runs on the UI thread and resolves SESSION_ID and SCHOOL_CODE before
     * doInBackground uses them. If neither the cached session list nor the stored session string
     * yields an entry, SESSION_ID keeps its previous value, which starts as null.
     */
    private class classTaskLoader extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog.setMessage("loading...");
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(false);
            progressDialog.show();
            if (MyApplication.mDashBoardCurrentSession != null && !MyApplication.mDashBoardCurrentSession.isEmpty()) {
                SESSION_ID = MyApplication.mDashBoardCurrentSession.get(0).get(SessionManager.KEY_session_id);
            }else {
                String mDashBoardSession = sessionManager.getCurrentSession();
                // Clears the cache before it is replaced with the parsed session list. If parsing
                // throws, the cache stays empty and the isEmpty check below skips the lookup.
                MyApplication.mDashBoardCurrentSession.clear();
                try {
                    MyApplication.mDashBoardCurrentSession = functions.getArrayFromString(mDashBoardSession);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (!MyApplication.mDashBoardCurrentSession.isEmpty()) {
                    SESSION_ID = MyApplication.mDashBoardCurrentSession.get(0).get(SessionManager.KEY_session_id);
                }
            }

            SCHOOL_CODE = sessionManager.getSchoolCode();

        }

        @Override
        protected String doInBackground(String... strings) {
            ApiGetClass apiGetClass = new ApiGetClass(SelectMultipleClassActivity.this);
            // Clears the class list and the shared board and medium lists before the call.
            // initSpnBoard and initSpnMedium later read the shared lists.
            mClassList.clear();
            MyApplication.mBoard.clear();
            MyApplication.mMedium.clear();

            try {
                // If the call throws, mClassList stays the empty list cleared above. The call may
                // also return null, which onPostExecute checks for.
                mClassList = apiGetClass.getClassWithBorad(SCHOOL_CODE, SESSION_ID);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            progressDialog.dismiss();
            // Spinners are only built when at least one class came back. Otherwise the dialog just
            // closes and the screen stays empty with no message.
            if (mClassList != null && !mClassList.isEmpty()) {
                Log.d(".............>>>>>>", "" + mClassList);
                initSpnBoard();
                initSpnMedium();
            }
        }
    }

    /**
     * Offline, any earlier snackbar is dismissed first, so at most one retry bar shows. RETRY
     * calls this method again, which either starts loading or shows a fresh bar.
     */
    private void getClassAndBoard(){
        if (connectionDetector.isConnectingToInternet()) {
            new classTaskLoader().execute();
        } else {
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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

    /**
     * Animates translationX through the listed values, spaced evenly over mDuration. The last
     * value is 0, so the bar ends at its resting position.
     */
    private void shakeAnimation(View snackBarView) {
        ObjectAnimator
                .ofFloat(snackBarView, "translationX", 0, 0.1f, -25, 0.26f, 25, 0.42f, -25, 0.58f, 25, 0.74f, -25, 0.9f, 1, 0)
                .setDuration(mDuration)
                .start();
    }

    /**
     * Copies names and ids in the same order, so a board spinner position maps directly to its id
     * in mBoardId.
     */
    private void initSpnBoard(){
        mBoardName.clear();
        mBoardId.clear();
        for (int i=0; i<MyApplication.mBoard.size(); i++){
            mBoardName.add(MyApplication.mBoard.get(i).get(ApiGetClass.KEY_board_name));
            mBoardId.add(MyApplication.mBoard.get(i).get(ApiGetClass.KEY_board_id));
        }

        ArrayAdapter boardAdapter = new ArrayAdapter(SelectMultipleClassActivity.this, android.R.layout.simple_spinner_item, mBoardName);
        boardAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnBoard.setAdapter(boardAdapter);
    }

    /**
     * Same as initSpnBoard, for media. The medium spinner position indexes mMediumId.
     */
    private void initSpnMedium(){
        mMediumName.clear();
        mMediumId.clear();
        for (int i=0; i<MyApplication.mMedium.size(); i++){
            mMediumName.add(MyApplication.mMedium.get(i).get(ApiGetClass.KEY_medium_name));
            mMediumId.add(MyApplication.mMedium.get(i).get(ApiGetClass.KEY_medium_id));
        }

        ArrayAdapter mediumAdapter = new ArrayAdapter(SelectMultipleClassActivity.this, android.R.layout.simple_spinner_item, mMediumName);
        mediumAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnMedium.setAdapter(mediumAdapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow closes the screen without returning to the form, so no extras are
        // sent back.
        if (item.getItemId()==android.R.id.home){
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Clears the static reference only if it still points to this activity's view, so a newer
        // instance that has already set it keeps its own view.
        if (tvSelectedClass == findViewById(R.id.tv_class_selected_select_multiple_class)) {
            tvSelectedClass = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back closes the screen directly, so the form is not reopened with CLEAR_TOP as it is
        // through Done.
        if ( keyCode == KeyEvent.KEYCODE_BACK ) {
            this.finish();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
