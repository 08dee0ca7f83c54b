/*
 * An admin screen for deleting students. It loads the classes for the active session and offers
 * cascading board, medium, class and section spinners. It then lists the students of the chosen
 * class and section and deletes the ones in the shared MyApplication.mSelectedStudent list after a
 * bottom-sheet confirmation. Data flows from the stored session, through classTaskLoader filling
 * mClassList, through the spinner filters into CLASS_ID and SECTION_ID, and on to
 * studentGetterTaskLoader and the adapter. Each network step first checks connectivity and
 * otherwise shows an indefinite snackbar whose RETRY action calls the same method again.
 */
package com.belveria.apps.codegenius.pizero_eduok.admin;

import MyInterface.SessionSelector;

import talrebex.RvStudentMultipleSelectionAdapter;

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

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.SelectionSessionCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import listener.RecycleViewTouchListener;

import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;

import org.json.JSONException;

import utils.AdsUtils;

import ralrania.ApiDeleteStudent;
import ralrania.ApiGetCurrentSessionDetails;

import calvora.ApiGetClass;
import calvora.ApiGetCurrentStudent;

public class DeleteStudentActivity extends AppCompatActivity {


    Spinner spnBoard,spnMedium,spnClass,spnSection;
    RelativeLayout rlParent,rlSection;
    RvStudentMultipleSelectionAdapter rvStudentMultipleSelectionAdapter;
    /**
     * Length in milliseconds of the snackbar shake, taken from DURATION (700).
     */
    protected long mDuration = DURATION;
    private static final int DURATION = 700;
    /**
     * One map per class row as returned by ApiGetClass. Each row carries board id, medium id,
     * class id and name, and a section value that is either the TAG_SECTION_NO marker or a JSON
     * array of sections.
     */
    ArrayList<HashMap<String, String>> mClassList = new ArrayList<>();
    /**
     * Compared case-insensitively against a class's section value; a match means the class has no
     * sections and students are fetched by class alone.
     */
    String TAG_SECTION_NO="No";
    /**
     * The board and medium name/id lists line up one-to-one with their spinner positions. The
     * class and section name lists start with a "Select ..." prompt that the id lists lack, so
     * their ids are read at position minus one.
     */
    List<String> mBoardName=new ArrayList<>();
    List<String> mBoardId=new ArrayList<>();
    List<String> mMediumName=new ArrayList<>();
    List<String> mMediumId=new ArrayList<>();
    List<String> mClassName=new ArrayList<>();
    List<String> mClassId=new ArrayList<>();
    List<String> mSectionName=new ArrayList<>();
    List<String> mSectionId=new ArrayList<>();
    Snackbar snackbar;
    /**
     * Replaced wholesale by studentGetterTaskLoader and handed to a fresh adapter after every
     * load.
     */
    ArrayList<HashMap<String,String>> mStudentList=new ArrayList<>();
    RecyclerView rvStudent;
    Button btnDelete;
    TextView tvSelectedStudent;
    LinearLayout llChangeSession;
    TextView tvSessionName;
    BottomSheetDialog dialog;


    ConnectionDetector connectionDetector;
    Functions functions;
    SessionManager sessionManager;
    CustomProgressLoader customProgressLoader;
    /**
     * Shared between the UI thread and the AsyncTasks. CLASS_ID and SECTION_ID must be set before
     * getStudent runs, and SESSION_ID before either loader runs.
     */
    String SCHOOL_CODE,SESSION_ID,STR_STUDENT_IDS,SESSION_NAME,CLASS_ID,SECTION_ID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delete_student);

        connectionDetector=new ConnectionDetector(getApplicationContext());
        functions=new Functions(getApplicationContext());
        sessionManager=new SessionManager(getApplicationContext());
        customProgressLoader=new CustomProgressLoader(this);

        // Views must be bound before getCurrentSession, which writes into tvSessionName.
        FindView();
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        new AdsUtils().LoadBannerAds(this,1,1);

        getCurrentSession();

        // Picking another session replaces SESSION_ID and SESSION_NAME and reloads classes, so the
        // board and medium spinners are rebuilt for the new session.
        SessionSelector sessionSelector=new SessionSelector() {
            @Override
            public void onSessionSelected(String SessionId,String SessionName,String SessionThisMonth,String SessionViewed) {
                SESSION_ID=SessionId;
                SESSION_NAME=SessionName;
                tvSessionName.setText("Session: "+SESSION_NAME);
                getClassAndBoard();
            }
        };

        llChangeSession.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new SelectionSessionCallBack(DeleteStudentActivity.this).openSessionListDialog(sessionSelector);
            }
        });

        // A board change rebuilds the class spinner using the current board and medium positions
        // together.
        spnBoard.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                initSpnClass();
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {}
        });

        // A medium change does the same as a board change, because classes are filtered on both.
        spnMedium.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                initSpnClass();
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {}
        });

        spnClass.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 0 is the "Select Class" prompt, so the list index is i - 1. For
                // example, position 3 reads mClassId.get(2).
                if(spnClass.getSelectedItemPosition()>0) {
                    String classId = mClassId.get(i - 1);
                    String strJsonSection = getSection(classId);
                    // Null means no row in mClassList has this class id, and nothing further
                    // happens.
                    if (strJsonSection == null)
                        return;
                    // A class with sections shows the section spinner and waits for a section
                    // choice before loading students.
                    if (!strJsonSection.equalsIgnoreCase(TAG_SECTION_NO)) {
                        initSpnSection(strJsonSection);
                        rlSection.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        rlSection.setVisibility(View.GONE);
                        CLASS_ID=classId;
                        // Sectionless classes send the marker "No" as the section to the student
                        // API.
                        SECTION_ID="No";
                        getStudent();
                    }
                }
                else
                {
                    // Back on the prompt: the list and the shared selection are emptied, and an
                    // adapter over the empty list replaces the old one, so no stale students
                    // remain.
                    mStudentList.clear();
                    MyApplication.mSelectedStudent.clear();
                    tvSelectedStudent.setText("Selected Students: "+MyApplication.mSelectedStudent.size());
                    tvSelectedStudent.setVisibility(View.GONE);
                    rvStudentMultipleSelectionAdapter=new RvStudentMultipleSelectionAdapter(DeleteStudentActivity.this,mStudentList);
                    RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
                    rvStudent.setLayoutManager(mLayoutManager);
                    rvStudent.setItemAnimator(new DefaultItemAnimator());
                    rvStudent.setNestedScrollingEnabled(false);
                    rvStudent.setAdapter(rvStudentMultipleSelectionAdapter);
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {}
        });

        spnSection.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Both spinners must be past their prompts. Section position 2, for example, reads
                // mSectionId.get(1), pairing it with the class at the class position minus one.
                if(spnSection.getSelectedItemPosition()>0 && spnClass.getSelectedItemPosition()>0) {
                    CLASS_ID=mClassId.get(spnClass.getSelectedItemPosition()-1);
                    SECTION_ID=mSectionId.get(spnSection.getSelectedItemPosition()-1);
                    getStudent();
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }

        });

        rvStudent.addOnItemTouchListener(new RecycleViewTouchListener(getApplicationContext(), rvStudent, new RecycleViewTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {

            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));


        // Deletion always goes through the confirmation sheet first.
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BottomSheetDialogAlert();
            }
        });

    }
    /**
     * Reads the stored current-session JSON and takes the name and id from its first entry. When
     * nothing is stored, no classes are loaded until a session is picked. If parsing throws,
     * getClassAndBoard still runs with whatever SESSION_ID already held.
     */
    private void getCurrentSession() {
        String json=sessionManager.getCurrentSession();
        if(json!=null && !json.isEmpty())
        {
            ArrayList<HashMap<String,String>> mOldSession=new ArrayList<>();
            try {
                mOldSession=functions.getArrayFromString(json);
                SESSION_NAME=mOldSession.get(0).get(ApiGetCurrentSessionDetails.KEY_session_name);
                tvSessionName.setText("Session: " + SESSION_NAME);
                SESSION_ID=mOldSession.get(0).get(ApiGetCurrentSessionDetails.KEY_session_id);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            getClassAndBoard();
        }
    }

    /**
     * Shows how many students are selected. Done dismisses the sheet and starts deleteStudent,
     * while Close only dismisses it. The sheet opens even when the count is 0.
     */
    private void BottomSheetDialogAlert() {
        dialog = new BottomSheetDialog(DeleteStudentActivity.this);
        View sheetView = View.inflate(getApplicationContext(), R.layout.bottomsheet_confirmation_student_deletion,null);

        Button btnDone=(Button)sheetView.findViewById(R.id.btn_done_bottom_sheet_student_deletion_confirmation);
        Button btnClose=(Button)sheetView.findViewById(R.id.btn_close_bottom_sheet_student_deletion_confirmation);
        TextView tvStudent=(TextView)sheetView.findViewById(R.id.tv_amount_bottom_sheet_student_deletion_confirmation);
        tvStudent.setText(""+MyApplication.mSelectedStudent.size());

        dialog.setContentView(sheetView);
        dialog.show();

        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                deleteStudent();
            }
        });

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Runs the deletion task only when connected. Otherwise RETRY re-enters this method, so the
     * connectivity check repeats on each try.
     */
    private void deleteStudent() {
        if (connectionDetector.isConnectingToInternet())
            new StudentDeletionTaskLoader().execute();
        else {
            // Any earlier snackbar is dismissed so only one connection message is on screen at a
            // time.
            if (snackbar != null)
                snackbar.dismiss();
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteStudent();
                }
            });
            View sbView = snackbar.getView();
            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            // The shake starts just before the snackbar is shown, drawing attention to the
            // repeated message.
            shakeAnimation(sbView);
            snackbar.show();
        }
    }

    private void FindView() {
        spnBoard=(Spinner)findViewById(R.id.spn_board_select_multiple_student);
        spnMedium=(Spinner)findViewById(R.id.spn_medium_select_multiple_student);
        spnClass=(Spinner)findViewById(R.id.spn_class_select_multiple_student);
        spnSection=(Spinner)findViewById(R.id.spn_section_select_multiple_student);
        rlParent=(RelativeLayout)findViewById(R.id.rl_parent_select_multiple_student);
        rlSection=(RelativeLayout)findViewById(R.id.rl_section_select_multiple_student);
        rvStudent=(RecyclerView)findViewById(R.id.rv_student_select_multiple_student);
        btnDelete=(Button) findViewById(R.id.btn_done_select_multiple_student);
        tvSelectedStudent=(TextView)findViewById(R.id.tv_selected_student);
        llChangeSession=(LinearLayout)findViewById(R.id.ll_change_session);
        tvSessionName=(TextView)findViewById(R.id.tv_session_name);
    }

    /**
     * Same connect-or-snackbar pattern as deleteStudent, but it starts studentGetterTaskLoader
     * with the current CLASS_ID and SECTION_ID.
     */
    private void getStudent() {
        if(connectionDetector.isConnectingToInternet())
            new studentGetterTaskLoader().execute();
        else
        {
            if (snackbar != null)
                snackbar.dismiss();
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getStudent();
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

    /**
     * Scans every class row and compares ids case-insensitively. If several rows share an id, the
     * last one wins; with no match it returns null.
     */
    private String getSection(String classId) {
        String strSectionJson=null;
        for (int i=0;i<mClassList.size();i++)
        {
            HashMap<String,String> mSession=mClassList.get(i);
            if(mSession.get(ApiGetClass.KEY_class_id).equalsIgnoreCase(classId))
                strSectionJson=mSession.get(ApiGetClass.KEY_section);
        }
        return  strSectionJson;
    }
    /**
     * Parses the section JSON into rows. If parsing throws, mSection stays empty and the spinner
     * shows only the prompt. Ids are added without a prompt entry, keeping the position-minus-one
     * rule.
     */
    private void initSpnSection(String json) {
        ArrayList<HashMap<String,String>> mSection=new ArrayList<>();
        try {
            mSection=functions.getArrayFromString(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mSectionName.clear();
        mSectionId.clear();
        mSectionName.add("Select Section");
        for(int i=0;i<mSection.size();i++)
        {
            mSectionName.add(mSection.get(i).get(ApiGetClass.KEY_section_name));
            mSectionId.add(mSection.get(i).get(ApiGetClass.KEY_section_id));
        }
        ArrayAdapter arrayAdapter=new ArrayAdapter(this,android.R.layout.simple_spinner_item,mSectionName);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnSection.setAdapter(arrayAdapter);
    }

    /**
     * Rebuilds the class choices from mClassList, keeping only rows whose board id and medium id
     * both match, case-insensitively, the selected spinner entries. Board and medium positions
     * index their id lists directly because those spinners have no prompt.
     */
    private void initSpnClass() {
        mClassName.clear();
        mClassId.clear();
        mClassName.add("Select Class");
        String boardId=mBoardId.get(spnBoard.getSelectedItemPosition());
        String mediumId=mMediumId.get(spnMedium.getSelectedItemPosition());
        for(int i=0;i<mClassList.size();i++) {
            HashMap<String, String> mSession= mClassList.get(i);
            if(mSession.get(ApiGetClass.KEY_board_id).equalsIgnoreCase(boardId))
                if(mSession.get(ApiGetClass.KEY_medium_id).equalsIgnoreCase(mediumId))
                {
                    mClassName.add(mSession.get(ApiGetClass.KEY_class_name));
                    mClassId.add(mSession.get(ApiGetClass.KEY_class_id));
                }
        }
        // Setting a new adapter resets the class spinner to its prompt, which clears the student
        // list through the class listener.
        ArrayAdapter arrayAdapter=new ArrayAdapter(this,android.R.layout.simple_spinner_item,mClassName);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnClass.setAdapter(arrayAdapter);
    }

    private void getClassAndBoard() {
        if (connectionDetector.isConnectingToInternet())
            new classTaskLoader().execute();
        else {
            if (snackbar != null)
                snackbar.dismiss();
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getClassAndBoard();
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

    /**
     * Animates translationX through the listed keyframe offsets over mDuration, then returns to 0.
     */
    private void shakeAnimation(View view) {
        ObjectAnimator.ofFloat(view, "translationX", 0, 0.1f, -25, 0.26f, 25, 0.42f, -25, 0.58f, 25, 0.74f, -25, 0.9f, 1, 0).setDuration(mDuration).start();
    }

    /**
     * Fills the board spinner from the shared MyApplication.mBoard list, which classTaskLoader
     * clears before each fetch.
     */
    private void initSpnBoard() {
        mBoardName.clear();
        mBoardId.clear();
        for(int i=0;i<MyApplication.mBoard.size();i++)
        {
            mBoardName.add(MyApplication.mBoard.get(i).get(ApiGetClass.KEY_board_name));
            mBoardId.add(MyApplication.mBoard.get(i).get(ApiGetClass.KEY_board_id));
        }
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, mBoardName);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnBoard.setAdapter(dataAdapter);
    }
    /**
     * Fills the medium spinner from the shared MyApplication.mMedium list in the same way as
     * initSpnBoard.
     */
    private void initSpnMedium() {
        mMediumName.clear();
        mMediumId.clear();
        for(int i=0;i<MyApplication.mMedium.size();i++)
        {
            mMediumName.add(MyApplication.mMedium.get(i).get(ApiGetClass.KEY_medium_name));
            mMediumId.add(MyApplication.mMedium.get(i).get(ApiGetClass.KEY_medium_id));
        }
        ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, mMediumName);
        dataAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnMedium.setAdapter(dataAdapter1);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar up arrow closes the screen; the event is still passed to super.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public boolean onKeyDown(int keycode, KeyEvent e) {
        switch (keycode) {
            // Back closes the screen directly and reports the key as handled.
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
        }
        return super.onKeyDown(keycode, e);
    }

    /**
     * Collects the enrollment number of each selected student, in selection order, to identify
     * them for deletion.
     */
    private List<String> getStudentIds() {
        List<String> mStudentId=new ArrayList<>();
        for (int i=0;i<MyApplication.mSelectedStudent.size();i++)
            mStudentId.add(MyApplication.mSelectedStudent.get(i).get(ApiGetCurrentStudent.KEY_student_enrollment_no));
        return mStudentId;
    }

    /**
     * Loads classes for SESSION_ID and the school code. The school code is read on the UI thread
     * in onPreExecute, before the background call uses it.
     */
    private class classTaskLoader extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The loader is shown non-cancelable with a transparent window background, blocking
            // input until onPostExecute dismisses it.
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);

            SCHOOL_CODE=sessionManager.getSchoolCode();
        }
        @Override
        protected String doInBackground(String... arg0) {
            ApiGetClass agc = new ApiGetClass(DeleteStudentActivity.this);
            // The old class, board and medium data is cleared first. If the API call throws,
            // mClassList stays empty and the spinners are left unchanged.
            mClassList.clear();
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
        protected void onPostExecute(String strFromDoInBg) {
            super.onPostExecute(strFromDoInBg);
            customProgressLoader.dismiss();
            // Board and medium spinners are only rebuilt when at least one class came back; their
            // adapters then drive initSpnClass through the item listeners.
            if(mClassList !=null && !mClassList.isEmpty()) {
                initSpnBoard();
                initSpnMedium();
            }
        }
    }
    /**
     * Fetches the students for CLASS_ID, SECTION_ID, SESSION_ID and the school code, then resets
     * the selection and shows the result.
     */
    private class studentGetterTaskLoader extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);

            SCHOOL_CODE=sessionManager.getSchoolCode();
        }
        @Override
        protected String doInBackground(String... arg0) {
            ApiGetCurrentStudent get_current_student= new ApiGetCurrentStudent(DeleteStudentActivity.this);
            try {
                // If parsing throws, mStudentList is replaced with an empty list, so no students
                // are shown.
                mStudentList=get_current_student.getStudent(CLASS_ID, SECTION_ID,SESSION_ID,SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
                mStudentList=new ArrayList<>();
            }
            return null;
        }
        @Override
        protected void onPostExecute(String strFromDoInBg) {
            super.onPostExecute(strFromDoInBg);
            customProgressLoader.dismiss();

            // A new student list invalidates any earlier selection, so the shared selection is
            // cleared and its counter is reset and hidden before the new adapter is attached.
            MyApplication.mSelectedStudent.clear();
            tvSelectedStudent.setText("Selected Students: "+MyApplication.mSelectedStudent.size());
            tvSelectedStudent.setVisibility(View.GONE);
            rvStudentMultipleSelectionAdapter=new RvStudentMultipleSelectionAdapter(DeleteStudentActivity.this,mStudentList);
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
            rvStudent.setLayoutManager(mLayoutManager);
            rvStudent.setItemAnimator(new DefaultItemAnimator());
            rvStudent.setNestedScrollingEnabled(false);
            rvStudent.setAdapter(rvStudentMultipleSelectionAdapter);
        }
    }
    /**
     * Sends the selected students' enrollment numbers for deletion and reports the result with a
     * toast.
     */
    private class StudentDeletionTaskLoader extends AsyncTask<String, String, String> {
        Boolean mDelStatus;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            List<String> mStudentId=new ArrayList<>();
            // The ids are turned into a JSON array string. For example, ids E1 and E2 become
            // ["E1","E2"] in STR_STUDENT_IDS.
            mStudentId=getStudentIds();
            Gson gson=new Gson();
            STR_STUDENT_IDS=gson.toJson(mStudentId);
            SCHOOL_CODE=sessionManager.getSchoolCode();
        }
        @Override
        protected String doInBackground(String... arg0) {
            ApiDeleteStudent api_delete_student = new ApiDeleteStudent(DeleteStudentActivity.this);
            try {
                mDelStatus = api_delete_student.deleteStudent(SESSION_ID,SCHOOL_CODE,STR_STUDENT_IDS);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }
        @Override
        protected void onPostExecute(String strFromDoInBg) {
            super.onPostExecute(strFromDoInBg);
            customProgressLoader.dismiss();
            // mDelStatus stays null when the response could not be parsed
            if(Boolean.TRUE.equals(mDelStatus))
            {
                Toast.makeText(DeleteStudentActivity.this,"Deleted Successfully", Toast.LENGTH_LONG).show();
                MyApplication.mSelectedStudent.clear();
                // On success the selection is cleared and this screen is started again with
                // CLEAR_TOP, so the spinners and list reload from the server.
                Intent intent=new Intent(DeleteStudentActivity.this,DeleteStudentActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
            else
                Toast.makeText(DeleteStudentActivity.this,"Something Wrong !!!", Toast.LENGTH_LONG).show();
        }
    }
}
