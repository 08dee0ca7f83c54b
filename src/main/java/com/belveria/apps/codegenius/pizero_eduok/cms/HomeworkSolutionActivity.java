/*
 * Shows one class's homework for a date and a grid of the students who submitted solutions, and
 * opens a download screen for the student tapped. onCreate reads the class, section, subject, date
 * and homework rows from the launching intent, takes the session id from the first homework row,
 * and then starts the fetch. The background task reads the school code on the UI thread, replaces
 * mHomeWorkSolution off it, and then shows a 3-column grid, the no-record text or a retry
 * snackbar. The tap handler indexes the same list the adapter was built from, so grid positions
 * and list rows match.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import adapter.RvObjSingleSelectionGridAdapter;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.HashMap;

import listener.RecycleViewTouchListener;

import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;

import org.json.JSONException;

import utils.AdsUtils;

import calvora.ApiGetCurrentStudent;
import calvora.ApiGetHomeworkSolutionSubmitReport;
import calvora.ApiGetParticularClassHomeWork;

public class HomeworkSolutionActivity extends AppCompatActivity {

    /**
     * All of these are filled from intent extras in onCreate except SESSION_ID, which comes from
     * the first homework row, and SCHOOL_CODE, which is read from the session just before each
     * fetch.
     */
    String CLASS_NAME, CLASS_ID,SECTION_NAME, SECTION_ID, SUBJECT_NAME, SUBJECT_ID, HOMEWORK_DATE, HOMEWORK,HOMEWORK_ID,SESSION_ID,SCHOOL_CODE;

    TextView tvClassName, tvHomeworkDate, tvAssignedHomework, tvNoRecord;
    RecyclerView rvSolution;
    RvObjSingleSelectionGridAdapter rvObjSingleSelectionGridAdapter;

    RelativeLayout rlParent;

    /*Class*/
    SessionManager sessionManager;
    Functions functions;
    ConnectionDetector connectionDetector;
    CustomProgressLoader customProgressLoader;

    /*Snackbar*/
    Snackbar snackbar;
    /**
     * Length in milliseconds of the snackbar shake; mDuration starts at this value and is what the
     * animator uses.
     */
    private static final int DURATION = 700;
    protected long mDuration = DURATION;

    /**
     * Compared case-insensitively with SECTION_ID, so "No" or "no" both mean the class has no
     * section.
     */
    String TAG_NO="No";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_work_solution);
        customProgressLoader=new CustomProgressLoader(this);
        connectionDetector=new ConnectionDetector(getApplicationContext());
        functions=new Functions(getApplicationContext());
        sessionManager=new SessionManager(getApplicationContext());
        FindView();
        setSupportActionBar((Toolbar)findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Intent intent=getIntent();
        CLASS_NAME=intent.getStringExtra("CLASS_NAME");
        CLASS_ID=intent.getStringExtra("CLASS_ID");
        SECTION_NAME=intent.getStringExtra("SECTION_NAME");
        SECTION_ID=intent.getStringExtra("SECTION_ID");
        SUBJECT_ID=intent.getStringExtra("SUBJECT_ID");
        SUBJECT_NAME=intent.getStringExtra("SUBJECT_NAME");
        HOMEWORK_DATE=intent.getStringExtra("HOMEWORK_DATE");
        // Unchecked cast of the serialized list; the extra is null when absent, which the check
        // below guards.
        mHomeWorkData=(ArrayList<HashMap<String,String>>)intent.getSerializableExtra("HOMEWORK");
        // With SECTION_ID "no", the header reads "Class:Ten(Maths)"; otherwise it reads
        // "Ten:A(Maths)" from the class and section names.
        if (SECTION_ID.equalsIgnoreCase(TAG_NO)){
            tvClassName.setText("Class:"+CLASS_NAME+"("+SUBJECT_NAME+")");
        }else {
            tvClassName.setText(CLASS_NAME+":"+SECTION_NAME+"("+SUBJECT_NAME+")");
        }

        tvHomeworkDate.setText("Homework Date:"+HOMEWORK_DATE);
        if (mHomeWorkData!=null && !mHomeWorkData.isEmpty()){
            // Only the first row's session id is used for the request; if the list is null or
            // empty, SESSION_ID stays null and is sent that way.
            SESSION_ID=mHomeWorkData.get(0).get(ApiGetParticularClassHomeWork.KEY_session_id);
            tvAssignedHomework.setText(getHomework());
        }
        AdsUtils adsUtils=new AdsUtils();
        adsUtils.LoadBannerAds(HomeworkSolutionActivity.this,1,1);
       getHomeworkSolutionSubmitReport();
        rvSolution.addOnItemTouchListener(new RecycleViewTouchListener(getApplicationContext(),
                rvSolution, new RecycleViewTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
            // The position maps straight into mHomeWorkSolution, the list the adapter was given in
            // onPostExecute, so index i is the i-th grid cell.
            String STUDENT_ID= mHomeWorkSolution.get(position).get(ApiGetCurrentStudent.KEY_student_enrollment_no);
                Intent intent=new Intent(HomeworkSolutionActivity.this,HomeworkSolutionDownloadActivity.class);
                intent.putExtra("CLASS_NAME",CLASS_NAME);
                intent.putExtra("CLASS_ID",CLASS_ID);
                intent.putExtra("SECTION_NAME",SECTION_NAME);
                intent.putExtra("SECTION_ID",SECTION_ID);
                intent.putExtra("SUBJECT_ID",SUBJECT_ID);
                intent.putExtra("SUBJECT_NAME",SUBJECT_NAME);
                // The date sent on comes from HomeWorkActivity's static HOMEWORK_DATE, not from
                // the HOMEWORK_DATE extra read in this activity.
                intent.putExtra("HOMEWORK_DATE",HomeWorkActivity.HOMEWORK_DATE);
                intent.putExtra("HOMEWORK",mHomeWorkData);
                intent.putExtra("STUDENT_ID",STUDENT_ID);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }){});
    }


    /**
     * Online, a new task is created on each call because an AsyncTask instance can run only once;
     * offline, any earlier snackbar is dismissed first so only one retry bar is on screen, and
     * RETRY calls this method again.
     */
    private void getHomeworkSolutionSubmitReport(){
        if (connectionDetector.isConnectingToInternet()){
            HomeworkSolutionSubmitReportTaskLoader homeworkSolutionSubmitReportTaskLoader=new HomeworkSolutionSubmitReportTaskLoader();
            homeworkSolutionSubmitReportTaskLoader.execute();
        }else {
             if (snackbar!=null){
                 snackbar.dismiss();
             }
            snackbar=Snackbar.make(rlParent,"Internet Connection Problem !!!",Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getHomeworkSolutionSubmitReport();
                }
            });
            // Changing message text color
            View sbView = snackbar.getView();
            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
            // Changing background color
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(),R.color.primary_color_shade3));
            //Changing action button text color
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
            // The shake starts before show(), so it plays while the snackbar slides in.
            shakeAnimation(sbView);
            snackbar.show();
        }
    }

    private void FindView() {
        rlParent=(RelativeLayout) findViewById(R.id.rl_parent_home_work_assign);
        tvClassName=(TextView) findViewById(R.id.tv_class_homework_assign);
        tvHomeworkDate=(TextView) findViewById(R.id.tv_homework_date_homework_assign);
        tvAssignedHomework=(TextView) findViewById(R.id.tv_assigned_homework);
        rvSolution=(RecyclerView) findViewById(R.id.rv_solution_homework_solution);
        tvNoRecord=(TextView) findViewById(R.id.tv_no_record_homework_solution);
    }
    /**
     * Every float passed is a translationX value in pixels, spaced evenly over mDuration, so the
     * bar swings between about -25 and 25 and comes back to 0.
     */
    private void shakeAnimation(View sbView) {
        // Creating animation on snackbar to show error
        ObjectAnimator
                .ofFloat(sbView, "translationX", 0, 0.1f, -25, 0.26f, 25, 0.42f, -25, 0.58f, 25, 0.74f, -25, 0.9f, 1, 0)
                .setDuration(mDuration)
                .start();
    }
    /**
     * Homework rows from the launching intent; they are shown numbered and passed on unchanged to
     * the download screen.
     */
    ArrayList<HashMap<String,String>> mHomeWorkData=new ArrayList<>();
    /**
     * One map per student submission; it is replaced on every fetch and shared with the adapter
     * and the tap handler.
     */
    ArrayList<HashMap<String,String>> mHomeWorkSolution=new ArrayList<>();

    private class HomeworkSolutionSubmitReportTaskLoader extends AsyncTask<String,String,String>{
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            // The school code is read here on the UI thread so doInBackground uses the value
            // current at fetch time.
            SCHOOL_CODE=sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... params) {
            // The list is cleared before the request. If a JSONException is thrown, it stays empty
            // and an error with a retry action is shown instead of the "no record" view.
            mHomeWorkSolution.clear();
            ApiGetHomeworkSolutionSubmitReport apiGetHomeworkSolutionSubmitReport=new ApiGetHomeworkSolutionSubmitReport(HomeworkSolutionActivity.this);
            try {
                // The call may give back an empty list; onPostExecute also checks for null before
                // using the result.
                mHomeWorkSolution= apiGetHomeworkSolutionSubmitReport.getAttachmentDownloadReport(CLASS_ID,SECTION_ID
                        ,SUBJECT_ID,HOMEWORK_DATE,SESSION_ID,SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
                // A non-null result is the only failure signal onPostExecute sees; a normal finish
                // returns null.
                return "error";
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();
            // The outcome depends on both the list and s: a non-empty list shows the grid, an
            // empty list with null s shows "no record", and an empty list with "error" shows a
            // retry snackbar.
            if (mHomeWorkSolution!=null && !mHomeWorkSolution.isEmpty()){
                for (int i=0;i<mHomeWorkSolution.size();i++){
                    // The student name is copied under "obj_name" in every row, the key given to
                    // the grid adapter along with the list.
                    mHomeWorkSolution.get(i).put("obj_name",mHomeWorkSolution.get(i).get(ApiGetCurrentStudent.KEY_stu_name));
                }
                // The layout manager and adapter are rebuilt on each successful fetch, so a retry
                // swaps in the new list.
                rvSolution.setLayoutManager(new GridLayoutManager(getApplicationContext(),3));
                rvSolution.setNestedScrollingEnabled(false);
                rvSolution.setItemAnimator(new DefaultItemAnimator());
                rvObjSingleSelectionGridAdapter=new RvObjSingleSelectionGridAdapter(getApplicationContext(),mHomeWorkSolution,-1);
                rvSolution.setAdapter(rvObjSingleSelectionGridAdapter);
                rvSolution.setVisibility(View.VISIBLE);
                tvNoRecord.setVisibility(View.GONE);
            }else {
                rvSolution.setVisibility(View.GONE);
                // Example: the request succeeds with no rows, so s is null and "no record" is
                // shown; after a JSONException s is "error", the text stays hidden and the
                // snackbar below offers RETRY.
                tvNoRecord.setVisibility(s==null?View.VISIBLE:View.GONE);
                if (s!=null){
                    if (snackbar!=null){
                        snackbar.dismiss();
                    }
                    snackbar=Snackbar.make(rlParent,"Unable to load submissions !!!",Snackbar.LENGTH_INDEFINITE);
                    snackbar.setAction("RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getHomeworkSolutionSubmitReport();
                        }
                    });
                    snackbar.show();
                }
            }
        }
    }

    /**
     * Builds numbered lines from the homework key, e.g. rows "Read" and "Write" give
     * "(1)Read\n(2)Write\n". The first row assigns rather than appends, so an empty list returns
     * null; onCreate calls this only when the list is non-empty.
     */
    private String getHomework(){
        String HomeWork = null;
        for (int i=0;i<mHomeWorkData.size();i++){
            if (i==0){
                HomeWork="("+(i+1)+")"+mHomeWorkData.get(i).get(ApiGetParticularClassHomeWork.KEY_home_work)+"\n";
            }else {
                HomeWork+="("+(i+1)+")"+mHomeWorkData.get(i).get(ApiGetParticularClassHomeWork.KEY_home_work)+"\n";
            }
        }
        return HomeWork;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up navigation closes this screen, but the item is still passed to super.
        if (item.getItemId()==android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode){
            // Back closes the screen and consumes the key; every other key goes to the default
            // handling.
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }
}
