/*
 * Lets the user narrow down by board, medium, class and, where the class has them, section, then
 * loads that class's students for the current session into a multi-select list. onCreate reads the
 * extras and starts classTaskLoader. classTaskLoader resolves SESSION_ID, fetches the class rows
 * into mClassList, and then fills the board and medium spinners. Choosing a board or medium
 * rebuilds the class spinner from mClassList. Choosing a class either fetches students at once or
 * first builds a section spinner, and choosing a section then fetches them. Both fetches check
 * connectivity first and offer a retry snackbar when offline. The Done button goes back to the
 * screen named by REF_PAGE.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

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

import listener.RecycleViewTouchListener;

import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;

import org.json.JSONException;

import utils.AdsUtils;

import calvora.ApiGetClass;
import calvora.ApiGetCurrentStudent;

public class SelectMultipleStudentActivity extends AppCompatActivity {
    /**
     * Default length, in milliseconds, of the snackbar shake animation; it is copied into
     * mDuration, which shakeAnimation reads.
     */
    private static final int DURATION = 700;
    protected long mDuration = DURATION;
    CustomProgressLoader customProgressLoader;
    ConnectionDetector connectionDetector;
    Functions functions;
    SessionManager sessionManager;
    Spinner spnBoard,spnMedium,spnClass,spnSection;
    RelativeLayout rlParent,rlSection;
    /**
     * SCHOOL_CODE and SESSION_ID are set in the loaders' onPreExecute. CLASS_ID and SECTION_ID are
     * set by the class and section listeners just before getStudent runs.
     */
    String SCHOOL_CODE,SESSION_ID,CLASS_ID,SECTION_ID;
    /**
     * Rows returned by ApiGetClass, read through its KEY_ constants. The section value is either
     * TAG_SECTION_NO or a JSON array string of sections.
     */
    ArrayList<HashMap<String,String>> mClassList=new ArrayList<>();
    /**
     * Compared case-insensitively against a class's section value. It is also sent as SECTION_ID
     * when the class has no sections.
     */
    String TAG_SECTION_NO="No";
    /**
     * The name and id lists are parallel: the name at index i belongs to the id at index i. Class
     * and section name lists start with a placeholder, so their id index is the spinner position
     * minus one. Board and medium have no placeholder, so their positions index the id lists
     * directly.
     */
    List<String> mBoardName=new ArrayList<>();
    List<String> mBoardId=new ArrayList<>();
    List<String> mMediumName=new ArrayList<>();
    List<String> mMediumId=new ArrayList<>();
    List<String> mClassName=new ArrayList<>();
    List<String> mClassId=new ArrayList<>();
    List<String> mSectionName=new ArrayList<>();
    List<String> mSectionId=new ArrayList<>();
    ArrayList<HashMap<String,String>> mStudentList=new ArrayList<>();
    RvStudentMultipleSelectionAdapter rvStudentMultipleSelectionAdapter;
    RecyclerView rvStudent;
    Button btnDone;
    /**
     * Public and static, so code outside this activity can reach the label. onDestroy releases it.
     */
    public static TextView tvSelectedStudent;
    Snackbar snackbar;
    /**
     * REF_PAGE comes from the launching intent and picks the screen that the Done button returns
     * to.
     */
    String REF_PAGE,REF_ADD_NOTICE="ADD_NOTICE",REF_NOTIFICATION="NOTIFICATION";
    String NOTICE,ORDERED_BY,MESSAGE,MESSAGE_TITLE,DEPARTMENT;
    String ENROLLMENT_NO;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before FindView, because findViewById searches the inflated
        // content.
        setContentView(R.layout.activity_select_multiple_student);
        connectionDetector=new ConnectionDetector(getApplicationContext());
        functions=new Functions(getApplicationContext());
        sessionManager=new SessionManager(getApplicationContext());
        customProgressLoader=new CustomProgressLoader(this);
        FindView();
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Intent intent=getIntent();
        REF_PAGE=intent.getStringExtra("REF_PAGE");
        // Only the first matching branch is read, so an intent carrying NOTICE never has its
        // MESSAGE extras read here.
        if(intent.hasExtra("NOTICE"))
        {
            NOTICE=intent.getStringExtra("NOTICE");
            ORDERED_BY=intent.getStringExtra("ORDERED_BY");
        }
        else if(intent.hasExtra("MESSAGE"))
        {
            MESSAGE=intent.getStringExtra("MESSAGE");
            MESSAGE_TITLE=intent.getStringExtra("MESSAGE_TITLE");
            DEPARTMENT=intent.getStringExtra("DEPARTMENT");
        }
        else if(intent.hasExtra("ENROLLMENT_NO"))
        {
            ENROLLMENT_NO=intent.getStringExtra("ENROLLMENT_NO");
        }

        // Starts the load chain. The spinners stay empty until classTaskLoader finishes.
        getClassAndBoard();


        AdsUtils adsUtils=new AdsUtils();
        adsUtils.LoadBannerAds(this,1,1);

       // Board and medium both rebuild the class spinner, because initSpnClass filters classes on
       // the current selection of both.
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
               // Position 0 is the "Select Class" placeholder and is ignored. For example, picking
               // position 3 reads mClassId.get(2).
               if(spnClass.getSelectedItemPosition()>0)
               {
                   String classId=mClassId.get(i-1);
                   String isSection=getSection(classId);
                   // A section value equal to "No" means the class has no sections. In that case
                   // the section row is hidden and students are fetched straight away. Any other
                   // value is parsed into the section spinner, and the fetch waits for a section
                   // to be chosen.
                   if(isSection.equalsIgnoreCase(TAG_SECTION_NO))
                   {
                       rlSection.setVisibility(View.GONE);
                       CLASS_ID=classId;
                       SECTION_ID=TAG_SECTION_NO;
                       getStudent();
                   }
                   else
                   {
                       initSpnSection(isSection);
                       rlSection.setVisibility(View.VISIBLE);
                   }
               }
           }

           @Override
           public void onNothingSelected(AdapterView<?> adapterView) {

           }
       });
       spnSection.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
           @Override
           public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
               // The fetch needs both spinners past their placeholders. The class id is re-read
               // from the class spinner because this listener only gets the section position.
               if(spnSection.getSelectedItemPosition()>0 && spnClass.getSelectedItemPosition()>0)
               {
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
       btnDone.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               // Returns to the calling screen and forwards the draft extras it arrived with. If
               // REF_PAGE matches neither constant, the button does nothing.
               if(REF_PAGE.equalsIgnoreCase(REF_ADD_NOTICE))
               {
                   Intent intent=new Intent(SelectMultipleStudentActivity.this,AddNoticeActivity.class);
                   // With CLEAR_TOP, if the target activity is already in the task, the activities
                   // above it, including this one, are finished instead of a new copy being
                   // stacked.
                   intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                   intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                   intent.putExtra("NOTICE",NOTICE);
                   intent.putExtra("ORDERED_BY",ORDERED_BY);
                   startActivity(intent);
               }
               else if(REF_PAGE.equalsIgnoreCase(REF_NOTIFICATION))
               {
                   Intent intent=new Intent(SelectMultipleStudentActivity.this,SendNotificationActivity.class);
                   intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                   intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                   intent.putExtra("MESSAGE",MESSAGE);
                   intent.putExtra("MESSAGE_TITLE",MESSAGE_TITLE);
                   intent.putExtra("DEPARTMENT",DEPARTMENT);
                   startActivity(intent);
               }
           }
       });
    }

    /**
     * Must run after setContentView. It binds every view field that the listeners and loaders use.
     */
    private void FindView()
    {
        spnBoard=(Spinner)findViewById(R.id.spn_board_select_multiple_student);
        spnMedium=(Spinner)findViewById(R.id.spn_medium_select_multiple_student);
        spnClass=(Spinner)findViewById(R.id.spn_class_select_multiple_student);
        spnSection=(Spinner)findViewById(R.id.spn_section_select_multiple_student);
        rlParent=(RelativeLayout)findViewById(R.id.rl_parent_select_multiple_student);
        rlSection=(RelativeLayout)findViewById(R.id.rl_section_select_multiple_student);
        rvStudent=(RecyclerView)findViewById(R.id.rv_student_select_multiple_student);
        btnDone=(Button)findViewById(R.id.btn_done_select_multiple_student);
        tvSelectedStudent=(TextView)findViewById(R.id.tv_selected_student);
    }

    /**
     * Fetches students for CLASS_ID, SECTION_ID, SESSION_ID and SCHOOL_CODE behind a
     * non-cancelable progress dialog. It relies on SESSION_ID having been set earlier by
     * classTaskLoader.
     */
    private class studentGetterTaskLoader extends AsyncTask<String,String,String>
    {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);

            // The school code is read on the UI thread, before doInBackground uses it.
            SCHOOL_CODE=sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... strings) {
            ApiGetCurrentStudent apiGetCurrentStudent=new ApiGetCurrentStudent(SelectMultipleStudentActivity.this);
            try {
                // If a JSONException is thrown, the assignment is skipped and mStudentList keeps
                // the list from the previous fetch.
                mStudentList=apiGetCurrentStudent.getStudent(CLASS_ID,SECTION_ID,SESSION_ID,SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();
            // On a null or empty result the adapter is not replaced, so the list shown before
            // stays on screen.
            if(mStudentList!=null && !mStudentList.isEmpty())
            {
                // Each successful fetch builds a new adapter and layout manager rather than
                // updating the old ones.
                rvStudentMultipleSelectionAdapter = new RvStudentMultipleSelectionAdapter(SelectMultipleStudentActivity.this, mStudentList);
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());

                rvStudent.setLayoutManager(mLayoutManager);
                rvStudent.setItemAnimator(new DefaultItemAnimator());
                rvStudent.setNestedScrollingEnabled(false);
                rvStudent.setAdapter(rvStudentMultipleSelectionAdapter);

                // The label is shown only when the count is above zero. This method never hides it
                // again.
                if(MyApplication.mSelectedStudent.size()>0)
                {
                    tvSelectedStudent.setText("Selected Students: "+MyApplication.mSelectedStudent.size());
                    tvSelectedStudent.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * When online, runs the student fetch. When offline, it dismisses any earlier snackbar, so
     * only one is showing. It then shows an indefinite snackbar whose RETRY action calls this
     * method again.
     */
    private void getStudent()
    {
        if(connectionDetector.isConnectingToInternet())
        {
            new studentGetterTaskLoader().execute();
        }
        else
        {
            if(snackbar!=null)  snackbar.dismiss();
            snackbar=Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getStudent();
                }
            });
            View sbView = snackbar.getView();
            TextView textView = (TextView)sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(sbView);
            snackbar.show();
        }
    }

    /**
     * Scans every class row and returns the section value of the row whose id matches, ignoring
     * case. If several rows match, the last one wins. It returns null when no row matches.
     */
    private String getSection(String classId)
    {
        String section=null;
        for(int i=0;i<mClassList.size();i++)
        {
            HashMap<String,String> map=mClassList.get(i);
            if(map.get(ApiGetClass.KEY_class_id).equalsIgnoreCase(classId))
            {
              section=map.get(ApiGetClass.KEY_section);
            }
        }
        return section;
    }

    /**
     * Parses the class's section JSON into the section spinner. If parsing fails, the list stays
     * empty and only the placeholder appears. For example, sections A and B give names [Select
     * Section, A, B] and ids [idA, idB], so position 2 reads mSectionId.get(1).
     */
    private void initSpnSection(String isSection)
    {
        ArrayList<HashMap<String, String>> map = new ArrayList<>();
        try {
            map = functions.getArrayFromString(isSection);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mSectionName.clear();
        mSectionId.clear();
        mSectionName.add("Select Section");
        for(int i=0;i<map.size();i++)
        {
          mSectionName.add(map.get(i).get(ApiGetClass.KEY_section_name));
          mSectionId.add(map.get(i).get(ApiGetClass.KEY_section_id));
        }
        ArrayAdapter<String> adapter=new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,mSectionName);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnSection.setAdapter(adapter);
    }

    /**
     * Keeps only the rows whose board id and medium id match the selected ones, ignoring case. A
     * "Select Class" placeholder goes first. Setting the new adapter replaces the previous class
     * choice.
     */
    private void initSpnClass()
    {
        mClassName.clear();
        mClassId.clear();
        mClassName.add("Select Class");
        // There is no minus one here, because the board and medium lists carry no placeholder.
        String boardId=mBoardId.get(spnBoard.getSelectedItemPosition());
        String mediumId=mMediumId.get(spnMedium.getSelectedItemPosition());
        for(int i=0;i<mClassList.size();i++)
        {
            HashMap<String,String> map=mClassList.get(i);
            if(map.get(ApiGetClass.KEY_board_id).equalsIgnoreCase(boardId) && map.get(ApiGetClass.KEY_medium_id).equalsIgnoreCase(mediumId))
            {
                mClassName.add(map.get(ApiGetClass.KEY_class_name));
                mClassId.add(map.get(ApiGetClass.KEY_class_id));
            }
        }
        ArrayAdapter<String> adapter=new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,mClassName);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnClass.setAdapter(adapter);
    }

    /**
     * Resolves the session and fetches every class row for the school.
     */
    private class classTaskLoader extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);

            SCHOOL_CODE=sessionManager.getSchoolCode();
            // Prefers the in-memory session list. If that list is null or empty, it parses the
            // stored session JSON from SessionManager and caches the result back in MyApplication.
            // SESSION_ID is taken from the first row, and it stays unset when the stored list is
            // empty.
            if(MyApplication.mDashBoardCurrentSession==null || MyApplication.mDashBoardCurrentSession.isEmpty())
            {
                String localCurrentSession=sessionManager.getCurrentSession();
                if(MyApplication.mDashBoardCurrentSession!=null) MyApplication.mDashBoardCurrentSession.clear();
                try {
                    MyApplication.mDashBoardCurrentSession=functions.getArrayFromString(localCurrentSession);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if(!MyApplication.mDashBoardCurrentSession.isEmpty())
                {
                    SESSION_ID=MyApplication.mDashBoardCurrentSession.get(0).get(SessionManager.KEY_session_id);
                }
            }
            else
            {
                SESSION_ID=MyApplication.mDashBoardCurrentSession.get(0).get(SessionManager.KEY_session_id);
            }
        }

        @Override
        protected String doInBackground(String... strings) {
            ApiGetClass agc=new ApiGetClass(SelectMultipleStudentActivity.this);
            // Clears the class list and the shared board and medium lists before the fetch. After
            // a failed call, the board and medium lists are still empty.
            mClassList.clear();
            MyApplication.mBoard.clear();
            MyApplication.mMedium.clear();
            try {
                mClassList=agc.getClassWithBorad(SCHOOL_CODE,SESSION_ID);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();
            // The board and medium spinners are built only when class rows came back. They read
            // MyApplication.mBoard and mMedium, which were cleared just before the fetch.
            if(mClassList!=null && !mClassList.isEmpty())
            {
              initSpnBoard();
              initSpnMedium();
            }
        }
    }

    /**
     * Same online and offline pattern as getStudent. Its RETRY action restarts the class fetch.
     */
    private void getClassAndBoard()
    {
        if(connectionDetector.isConnectingToInternet())
        {
            new classTaskLoader().execute();
        }
        else
        {
            if(snackbar!=null)  snackbar.dismiss();
            snackbar=Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getClassAndBoard();
                }
            });
            View sbView = snackbar.getView();
            TextView textView = (TextView)sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(sbView);
            snackbar.show();
        }
    }

    /**
     * Animates translationX through alternating offsets of ±25 pixels with small values in
     * between. It ends at 0, so the snackbar finishes where it started. The length is mDuration,
     * 700 ms unless changed.
     */
    private void shakeAnimation(View view)
    {
        ObjectAnimator animation = ObjectAnimator.ofFloat(view, "translationX", 0, (float) 0.1, -25, (float) 0.26, 25, (float) 0.42, -25, (float) 0.58, 25, (float) 0.74, -25, (float) 0.9, 1, 0);
        animation.setDuration(mDuration).start();
    }

    /**
     * Has no placeholder, so the first board is selected as soon as the adapter is set. Each
     * spinner position maps straight to mBoardId.
     */
    private void initSpnBoard()
    {
        mBoardName.clear();
        mBoardId.clear();
        for(int i=0;i<MyApplication.mBoard.size();i++)
        {
            mBoardName.add(MyApplication.mBoard.get(i).get(ApiGetClass.KEY_board_name));
            mBoardId.add(MyApplication.mBoard.get(i).get(ApiGetClass.KEY_board_id));
        }
        ArrayAdapter<String> adapter=new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,mBoardName);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnBoard.setAdapter(adapter);
    }

    /**
     * Mirrors initSpnBoard for mediums, with positions mapping straight to mMediumId.
     */
    private void initSpnMedium()
    {
        mMediumName.clear();
        mMediumId.clear();
        for(int i=0;i<MyApplication.mMedium.size();i++)
        {
            mMediumName.add(MyApplication.mMedium.get(i).get(ApiGetClass.KEY_medium_name));
            mMediumId.add(MyApplication.mMedium.get(i).get(ApiGetClass.KEY_medium_id));
        }
        ArrayAdapter<String> adapter=new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,mMediumName);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnMedium.setAdapter(adapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The Up arrow just finishes this activity instead of navigating to a parent.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch(keyCode)
        {
            // Back finishes the activity and consumes the key. All other keys get the default
            // handling.
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Clears the static field only while it still points at this activity's label, so it does
        // not wipe a label that another instance has since assigned. Clearing it stops the static
        // field from holding the finished activity's view.
        if(tvSelectedStudent==findViewById(R.id.tv_selected_student)) tvSelectedStudent=null;
        super.onDestroy();
    }
}
