/*
 * Lets the user pick one student by narrowing board, medium, class and section, then opens another
 * screen with that student's details, chosen by REF_PAGE. The session id comes from the launching
 * intent when it carries SESSION_ID, or else from the session stored in SessionManager. Either way
 * getClassAndBoard runs classTaskLoader, which loads the class rows in the background and then
 * fills the board and medium spinners. Spinner listeners chain the rest: board or medium refilters
 * classes, class either shows the section spinner or loads students directly, and section loads
 * students. Tapping a student row routes its details map to the target screen.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import talrebex.RvStudentListAdapter;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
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

import com.google.android.material.snackbar.Snackbar;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.SessionSelection;
import com.belveria.apps.codegenius.pizero_eduok.admin.AddOldDueActivity;
import com.belveria.apps.codegenius.pizero_eduok.admin.FeeSettlementAdvanceActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import listener.RecycleViewTouchListener;

import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;

import org.json.JSONException;

import utils.AdsUtils;

import ralrania.ApiGetCurrentSessionDetails;

import calvora.ApiGetClass;
import calvora.ApiGetCurrentStudent;

public class SelectSingleRecipientActivity extends AppCompatActivity {
    /**
     * Default length of the snackbar shake, in milliseconds; mDuration copies it per instance and
     * is what shakeAnimation actually uses.
     */
    private static final int DURATION = 700;
    protected long mDuration = DURATION;
    Snackbar snackbar;
    Spinner spnBoard, spnMedium, spnClass, spnSection;
    /**
     * Every class row from the last load, each a map keyed by ApiGetClass keys; the class spinner
     * and section lookups are derived from it.
     */
    ArrayList<HashMap<String, String>> mClassList = new ArrayList<>();
    /**
     * TAG_SECTION_NO is the section value that marks a class without sections; CLASS_ID and
     * SECTION_ID hold the parameters for the next student query.
     */
    String TAG_SECTION_NO = "No", CLASS_ID, SECTION_ID;
    /**
     * Name and id lists work in pairs: the spinner shows the name list, and its selected position
     * indexes the id list. Each pair is cleared and refilled together so both stay the same length
     * and order.
     */
    List<String> mBoardName = new ArrayList<>(), mBoardId = new ArrayList<>(), mMediumName = new ArrayList<>(), mMediumId = new ArrayList<>(), mClassName = new ArrayList<>(), mClassId = new ArrayList<>(), mSectionName = new ArrayList<>(), mSectionId = new ArrayList<>();
    RecyclerView rvStudent;
    ArrayList<HashMap<String, String>> mStudentList = new ArrayList<>();
    ConnectionDetector connectionDetector;
    SessionManager sessionManager;
    /**
     * REF_PAGE is compared case-insensitively against the four REF_ constants when a student is
     * tapped; any other value routes to the notification screen.
     */
    String SCHOOL_CODE, REF_PAGE, REF_FEE = "FEE", REF_ACCESSORIES = "ACCESSORIES", REF_SETTLEMENT = "SETTLEMENT", REF_OLD_DUE = "OLD_DUE", SESSION_ID;
    CustomProgressLoader customProgressLoader;
    Functions functions;
    LinearLayout llChangeSession;
    RvStudentListAdapter rvStudentListAdapter;
    RelativeLayout rlParent,rlSection;
    TextView tvSessionName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_single_recipient);

        customProgressLoader = new CustomProgressLoader(this);
        connectionDetector = new ConnectionDetector(getApplicationContext());
        functions = new Functions(getApplicationContext());
        sessionManager=new SessionManager(getApplicationContext());
        FindView();
        Toolbar mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // An intent with SESSION_ID uses the session it names and recovers REF_PAGE from
        // MyApplication; otherwise REF_PAGE comes from the intent and the current stored session
        // is used.
        Intent intent=getIntent();
        if(intent.hasExtra("SESSION_ID"))
        {
            SESSION_ID=intent.getStringExtra("SESSION_ID");
            tvSessionName.setText(intent.getStringExtra("SESSION_NAME"));
            // Falls back to an empty string so the later equalsIgnoreCase checks run on a non-null
            // value, which sends taps to the default branch.
            REF_PAGE = MyApplication.REF_PAGE != null ? MyApplication.REF_PAGE : "";
            getClassAndBoard();
        }
        else
        {
            REF_PAGE = intent.getStringExtra("REF_PAGE");
            // Stored globally so a later launch that carries SESSION_ID but no REF_PAGE can still
            // route taps the same way.
            MyApplication.REF_PAGE=REF_PAGE;
            getCurrentSession();
        }
        Log.d("REF_PAGE>>>",REF_PAGE);

        llChangeSession.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new SessionSelection(SelectSingleRecipientActivity.this).openSessionListDialog();
            }
        });

        new AdsUtils().LoadBannerAds(SelectSingleRecipientActivity.this,1,1);

        // Board and medium both feed the class filter, so a change to either rebuilds the class
        // spinner from mClassList.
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

        spnClass.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // i is valid for mClassId because initSpnClass builds the adapter from mClassName
                // in the same order as mClassId.
                String classId=mClassId.get(i);
                String SECTION=getSection(classId);
                // A section value other than "No" is a JSON array string that initSpnSection
                // parses; students then load from the section listener. With "No" the section row
                // is hidden and students load at once with SECTION_ID "No".
                if(!SECTION.equalsIgnoreCase(TAG_SECTION_NO)) {
                     initSpnSection(SECTION);
                     rlSection.setVisibility(View.VISIBLE);
                }
                else {
                    rlSection.setVisibility(View.GONE);
                    CLASS_ID = classId;
                    SECTION_ID = "No";
                    getStudent();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        spnSection.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // Both ids are read from the spinners' current positions, so the class id always
                // matches the class spinner's present selection and not an earlier one.
                CLASS_ID=mClassId.get(spnClass.getSelectedItemPosition());
                SECTION_ID=mSectionId.get(spnSection.getSelectedItemPosition());
                getStudent();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        rvStudent.addOnItemTouchListener(new RecycleViewTouchListener(getApplicationContext(), rvStudent, new RecycleViewTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // position indexes mStudentList, the same list the last adapter was built from, so
                // row and details map line up.
                HashMap<String, String> STUDENT_DETAILS = mStudentList.get(position);
                // Each branch passes the whole row map as SELECTED_STUDENT; only the settlement
                // and old-due screens also receive REF_PAGE.
                if (REF_PAGE.equalsIgnoreCase(REF_FEE)) {
                    Intent intent = new Intent(SelectSingleRecipientActivity.this, FeeActivity.class);
                    // FLAG_ACTIVITY_CLEAR_TOP removes activities stacked above an existing
                    // instance of the target, so repeated picks do not pile up copies.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("SELECTED_STUDENT", STUDENT_DETAILS);
                    startActivity(intent);
                }
                else if (REF_PAGE.equalsIgnoreCase(REF_ACCESSORIES)) {
                    Intent intent = new Intent(SelectSingleRecipientActivity.this, AddAccessoriesToStudentActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("SELECTED_STUDENT", STUDENT_DETAILS);
                    startActivity(intent);
                }
                else if (REF_PAGE.equalsIgnoreCase(REF_SETTLEMENT)) {
                    Intent intent = new Intent(SelectSingleRecipientActivity.this, FeeSettlementAdvanceActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("SELECTED_STUDENT", STUDENT_DETAILS);
                    intent.putExtra("REF_PAGE",REF_PAGE);
                    startActivity(intent);
                }
                else if (REF_PAGE.equalsIgnoreCase(REF_OLD_DUE)) {
                    Intent intent = new Intent(SelectSingleRecipientActivity.this, AddOldDueActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("SELECTED_STUDENT", STUDENT_DETAILS);
                    intent.putExtra("REF_PAGE",REF_PAGE);
                    startActivity(intent);
                }
                else {
                    Intent intent = new Intent(SelectSingleRecipientActivity.this, SendNotificationActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("SELECTED_STUDENT", STUDENT_DETAILS);
                    startActivity(intent);
                }
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

    }


    private void FindView() {
        spnBoard = findViewById(R.id.spn_board_select_single_recipient);
        spnMedium = findViewById(R.id.spn_medium_select_single_recipient);
        spnClass = findViewById(R.id.spn_class_select_single_recipient);
        spnSection = findViewById(R.id.spn_section_select_single_recipient);
        rlParent=findViewById(R.id.rl_parents_select_single_recipient);
        rlSection=findViewById(R.id.rl_section_select_single_recipient);
        rvStudent=findViewById(R.id.rv_student_select_single_recipient);
        llChangeSession=findViewById(R.id.ll_change_session);
        tvSessionName=findViewById(R.id.tv_session_name);
    }

    /**
     * Parses the stored session string into a list of maps and uses the first entry for the
     * displayed name and SESSION_ID. When nothing is stored, or parsing throws JSONException, no
     * class load starts and the spinners stay empty.
     */
    private void getCurrentSession() {
        String currentSession=sessionManager.getCurrentSession();
        if(currentSession!=null && !currentSession.isEmpty())
        {
            ArrayList<HashMap<String,String>> mCurrentSession=new ArrayList<>();
            try {
                mCurrentSession=functions.getArrayFromString(currentSession);
                tvSessionName.setText("Session: "+mCurrentSession.get(0).get(ApiGetCurrentSessionDetails.KEY_session_name));
                SESSION_ID=mCurrentSession.get(0).get(ApiGetCurrentSessionDetails.KEY_session_id);
                getClassAndBoard();

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * When online, starts studentGetterTaskLoader with the current CLASS_ID, SECTION_ID and
     * SESSION_ID. When offline, it replaces any showing snackbar with an indefinite one whose
     * RETRY calls this method again, so the check repeats until a connection exists.
     */
    private void getStudent() {
        if (connectionDetector.isConnectingToInternet()) {
            new studentGetterTaskLoader().execute();
        } else {
            if (snackbar != null)
                snackbar.dismiss();

            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE).setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getStudent();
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
     * Scans every class row without stopping early, so if several rows share the id, the section
     * of the last match is returned; null comes back when no row matches.
     */
    private String getSection(String classId) {
        String SECTION=null;
        for(int i=0;i<mClassList.size();i++)
        {
            HashMap<String,String>mMap=mClassList.get(i);
            if(mMap.get(ApiGetClass.KEY_class_id).equalsIgnoreCase(classId))
                 SECTION=mMap.get(ApiGetClass.KEY_section);
        }
        return SECTION;

    }

    /**
     * Parses the section JSON into maps. On JSONException the list stays empty, so the section
     * spinner shows nothing and no student load follows from it.
     */
    private void initSpnSection(String SECTION) {
        ArrayList<HashMap<String,String>> mSection=new ArrayList<>();
        try {
            mSection=functions.getArrayFromString(SECTION);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Both section lists are cleared before refilling, so positions in the section spinner
        // keep matching mSectionId.
        mSectionName.clear();
        mSectionId.clear();
        for(int i=0;i<mSection.size();i++)
        {
            mSectionName.add(mSection.get(i).get(ApiGetClass.KEY_section_name));
            mSectionId.add(mSection.get(i).get(ApiGetClass.KEY_section_id));
        }

        ArrayAdapter<String> mAdapter = new ArrayAdapter<>(SelectSingleRecipientActivity.this, android.R.layout.simple_spinner_item, mSectionName);
        mAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnSection.setAdapter(mAdapter);
    }

    /**
     * Keeps only class rows whose board id and medium id both equal the spinners' current
     * selections, compared ignoring case. For example, board "1" with medium "2" keeps a row with
     * board 1 and medium 2 but drops one with board 1 and medium 3. Both board and medium id lists
     * must already be filled, since the selected positions index them.
     */
    private void initSpnClass() {
        mClassName.clear();
        mClassId.clear();
        String boardId = mBoardId.get(spnBoard.getSelectedItemPosition());
        String mediumId = mMediumId.get(spnMedium.getSelectedItemPosition());
        for (int i = 0; i < mClassList.size(); i++) {
            HashMap<String, String> mMap = mClassList.get(i);
            if (mMap.get(ApiGetClass.KEY_board_id).equalsIgnoreCase(boardId) && mMap.get(ApiGetClass.KEY_medium_id).equalsIgnoreCase(mediumId)) {
                mClassName.add(mMap.get(ApiGetClass.KEY_class_name));
                mClassId.add(mMap.get(ApiGetClass.KEY_class_id));
            }
        }

        ArrayAdapter<String> mAdapter = new ArrayAdapter<>(SelectSingleRecipientActivity.this, R.layout.spinner_dropdown_item, mClassName);
        mAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spnClass.setAdapter(mAdapter);

        // With no matching class, no class selection can trigger a student load, so the list is
        // reset here to an empty adapter and students from an earlier filter are not left on
        // screen to be tapped.
        if(mClassName.isEmpty())
        {
            //Clear Recyclerview if Count==0
            mStudentList.clear();
            rvStudentListAdapter=new RvStudentListAdapter(getApplicationContext(),mStudentList);
            RecyclerView.LayoutManager layoutManager=new LinearLayoutManager(getApplicationContext());
            rvStudent.setLayoutManager(layoutManager);
            rvStudent.setItemAnimator(new DefaultItemAnimator());
            rvStudent.setNestedScrollingEnabled(false);
            rvStudent.setAdapter(rvStudentListAdapter);
        }
    }

    /**
     * Same online check and retry snackbar as getStudent, but it reloads classes, boards and media
     * for SESSION_ID.
     */
    private void getClassAndBoard() {
        if (connectionDetector.isConnectingToInternet()) {
            new classTaskLoader().execute();
        } else {
            if (snackbar != null)
                snackbar.dismiss();
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE).setAction("RETRY", new View.OnClickListener() {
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
    /**
     * Loads the class rows off the UI thread. The school code is read in onPreExecute, before
     * doInBackground uses it with SESSION_ID. The loader dialog is made non-cancelable so the user
     * cannot touch the spinners while the lists are being replaced.
     */
    private class classTaskLoader extends AsyncTask<String, String, String> {
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... strings) {
            ApiGetClass agc = new ApiGetClass(SelectSingleRecipientActivity.this);
            mClassList.clear();
            // The shared board and medium lists in MyApplication are emptied before the request;
            // initSpnBoard and initSpnMedium read them after the load finishes.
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
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();
            // With a null or empty result the board and medium spinners keep their earlier
            // adapters, and nothing downstream is rebuilt.
            if (mClassList != null && !mClassList.isEmpty()) {
                initSpnBoard();
                initSpnMedium();
            }
        }

    }

    /**
     * Moves the view horizontally through the listed translationX keyframes over mDuration
     * milliseconds, ending at 0 so the snackbar settles back in place.
     */
    private void shakeAnimation(View view) {
        ObjectAnimator shakeAnim =
                ObjectAnimator.ofFloat(
                        view,
                        "translationX",
                        0.0f,
                        0.1f,
                        -25f,
                        0.26f,
                        25f,
                        0.42f,
                        -25f,
                        0.58f,
                        25f,
                        0.74f,
                        -25f,
                        0.9f,
                        1.0f,
                        0.0f);

        shakeAnim.setDuration(mDuration);
        shakeAnim.start();
    }


    /**
     * Copies names and ids from MyApplication.mBoard in the same order, so spinner position i maps
     * to mBoardId.get(i). Setting the adapter leads to the board listener, which rebuilds the
     * class spinner.
     */
    private void initSpnBoard() {
        mBoardName.clear();
        mBoardId.clear();
        for (int i = 0; i < MyApplication.mBoard.size(); i++) {
            mBoardName.add(MyApplication.mBoard.get(i).get(ApiGetClass.KEY_board_name));
            mBoardId.add(MyApplication.mBoard.get(i).get(ApiGetClass.KEY_board_id));
        }

        ArrayAdapter<String> mAdapter = new ArrayAdapter<>(SelectSingleRecipientActivity.this, android.R.layout.simple_spinner_item, mBoardName);
        mAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnBoard.setAdapter(mAdapter);
    }

    /**
     * Mirrors initSpnBoard for MyApplication.mMedium, keeping mMediumName and mMediumId aligned by
     * position for initSpnClass.
     */
    private void initSpnMedium() {
        mMediumName.clear();
        mMediumId.clear();
        for (int i = 0; i < MyApplication.mMedium.size(); i++) {
            mMediumName.add(MyApplication.mMedium.get(i).get(ApiGetClass.KEY_medium_name));
            mMediumId.add(MyApplication.mMedium.get(i).get(ApiGetClass.KEY_medium_id));
        }

        ArrayAdapter<String> mAdapter = new ArrayAdapter<>(SelectSingleRecipientActivity.this, android.R.layout.simple_spinner_item, mMediumName);
        mAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnMedium.setAdapter(mAdapter);
    }

    /**
     * The toolbar up arrow closes this screen; other items go to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId())
        {
            case android.R.id.home:
                finish();
                break;

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Back closes the activity directly and returns true, so the system does not also handle the
     * key; other keys go to the default handling.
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

    /**
     * Fetches students for the selected class, section, session and school on a background thread.
     * It shows the same non-cancelable loader as classTaskLoader, and reads the school code before
     * the request.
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
            ApiGetCurrentStudent student = new ApiGetCurrentStudent(SelectSingleRecipientActivity.this);
            try {
                // On a JSONException the list is emptied so no students are shown.
                mStudentList = student.getStudent(CLASS_ID, SECTION_ID, SESSION_ID, SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
                mStudentList = new ArrayList<>();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();
            // A new adapter and layout manager are built on each load rather than updating the old
            // adapter, so the recycler always shows exactly the list that the tap handler indexes.
            rvStudentListAdapter=new RvStudentListAdapter(getApplicationContext(),mStudentList);
            RecyclerView.LayoutManager layoutManager=new LinearLayoutManager(getApplicationContext());
            rvStudent.setLayoutManager(layoutManager);
            rvStudent.setItemAnimator(new DefaultItemAnimator());
            rvStudent.setNestedScrollingEnabled(false);
            rvStudent.setAdapter(rvStudentListAdapter);
        }
    }
}
