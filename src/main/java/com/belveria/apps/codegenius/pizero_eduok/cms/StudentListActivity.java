/*
 * Lists the students of one class section in a session and opens a student's details on tap.
 * onCreate reads the class, section and session ids from the launching Intent and calls
 * getStudent. getStudent starts an AsyncTask when ConnectionDetector reports a connection, and
 * otherwise shows a RETRY snackbar. The task reads the school code on the UI thread and fetches
 * rows off it into mStudentList; it then sets the title to the row count and binds the adapter if
 * any rows came back. The touch listener reads the enrollment number from that same list by
 * position, and onDestroy cancels the task and closes the progress dialog.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import talrebex.RvStudentListAdapter;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.HashMap;

import listener.RecycleViewTouchListener;

import network.ConnectionDetector;
import network.SessionManager;

import org.json.JSONException;

import utils.AdsUtils;

import calvora.ApiFindStudent;
import calvora.ApiGetCurrentStudent;

public class StudentListActivity extends AppCompatActivity {

    private static final int DURATION = 700;
    RvStudentListAdapter rvStudentListAdapter;
    String ENROLLMENT_NO;
    /**
     * SCHOOL_CODE comes from the session in onPreExecute, while the other three ids come from the
     * launching Intent.
     */
    String SCHOOL_CODE,SESSION_ID,CLASS_ID,SECTION_ID;
    /**
     * Shared by the task, the adapter and the click listener. The task replaces it with the list
     * the API returns, and the adapter is built from that new instance.
     */
    ArrayList<HashMap<String, String>> mStudentList = new ArrayList<>();
    RecyclerView rvStudent;
    ConnectionDetector connectionDetector;
    RelativeLayout rlParent;
    CustomProgressLoader customProgressLoader;
    SessionManager sessionManager;
    protected long mDuration = DURATION;
    Snackbar snackbar;
    /**
     * Only the most recently started task is held, and onDestroy cancels that one.
     */
    studentGetterTaskLoader mStudentTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_list);
        connectionDetector = new ConnectionDetector(getApplicationContext());
        customProgressLoader = new CustomProgressLoader(this);
        sessionManager = new SessionManager(getApplicationContext());

        //Find View
        FindView();
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //Intent Data get
        Intent mIntent = getIntent();
        CLASS_ID = mIntent.getStringExtra("CLASS_ID");
        SECTION_ID = mIntent.getStringExtra("SECTION_ID");
        // SESSION_ID is also forwarded to the details screen when a row is tapped.
        SESSION_ID=mIntent.getStringExtra("SESSION_ID");

        //call student
        getStudent();

        //load Banner Ads
        AdsUtils ads = new AdsUtils();
        ads.LoadBannerAds(this, 1 , 1);

        //RecycleView Click Listener
        rvStudent.addOnItemTouchListener(new RecycleViewTouchListener(getApplicationContext(), rvStudent, new RecycleViewTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                //get Enrollment No
                ENROLLMENT_NO = mStudentList.get(position).get(ApiFindStudent.KEY_student_enrollment_no);
                Intent intent = new Intent(StudentListActivity.this,StudentDetailsActivity.class);

                // If a StudentDetailsActivity is already in the task, CLEAR_TOP clears the
                // activities above it rather than stacking a second details screen on top.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("ENROLLMENT_NO",ENROLLMENT_NO);
                intent.putExtra("SESSION_ID",SESSION_ID);
                startActivity(intent);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }){});
    }

    /**
     * When offline, RETRY calls getStudent again. On each failed check the old snackbar is
     * dismissed and a recolored, shaken one replaces it.
     */
    private void getStudent() {
        if (connectionDetector.isConnectingToInternet()) {
            mStudentTask = new studentGetterTaskLoader();
            mStudentTask.execute();
        } else {
            if (snackbar != null){snackbar.dismiss();}
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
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
     * Each array entry is a translationX value spread evenly over mDuration, so the view jitters
     * through 14 positions between -25 and 25 and settles back at 0.
     */
    private void shakeAnimation(View view) {
        float loc = 25;
        float[] keyframes = new float[]{0, .10f, -loc, .26f, loc, .42f, -loc, .58f, loc, .74f, -loc, .90f, 1, 0};
        ObjectAnimator mAnimator = ObjectAnimator.ofFloat(view, "translationX", keyframes);
        mAnimator.setDuration(mDuration);
        mAnimator.start();
    }

    /**
     * Runs the fetch off the UI thread. doInBackground always returns null, so onPostExecute
     * decides only from the state of mStudentList.
     */
    private class studentGetterTaskLoader extends AsyncTask<String,String,String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            // The school code is read here on the UI thread, before the background fetch needs it.
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... strings) {
            // If getStudent throws JSONException, the assignment never happens and this cleared
            // list remains. The title then reads "Students(0)" and no adapter is set.
            mStudentList.clear();
            ApiGetCurrentStudent mStudentGetter = new ApiGetCurrentStudent(StudentListActivity.this);
            try {
                mStudentList = mStudentGetter.getStudent(CLASS_ID,SECTION_ID,SESSION_ID,SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();
            // The count comes from the list itself; for example, 32 rows give the title
            // "Students(32)".
            getSupportActionBar().setTitle("Students("+mStudentList.size()+")");
            // With no rows the RecyclerView is left as it was. The adapter, layout manager and
            // animator are set only on a non-empty result.
            if (mStudentList != null && !mStudentList.isEmpty()){
                rvStudentListAdapter = new RvStudentListAdapter(getApplicationContext(),mStudentList);
                RecyclerView.LayoutManager layoutManager;
                layoutManager = new LinearLayoutManager(getApplicationContext());
                rvStudent.setLayoutManager(layoutManager);
                rvStudent.setItemAnimator(new DefaultItemAnimator());
                // Nested scrolling is turned off, so the list does not dispatch nested scroll
                // events to its parent.
                rvStudent.setNestedScrollingEnabled(false);
                rvStudent.setAdapter(rvStudentListAdapter);
            }
        }
    }
    /**
     * cancel(true) interrupts the background thread, and per AsyncTask it stops onPostExecute from
     * running on a destroyed activity. The progress dialog is dismissed here so that its window is
     * not leaked.
     */
    @Override
    protected void onDestroy() {
        if (mStudentTask != null) {
            mStudentTask.cancel(true);
        }
        if (customProgressLoader != null && customProgressLoader.isShowing()) {
            customProgressLoader.dismiss();
        }
        super.onDestroy();
    }

    private void FindView() {
        rlParent = (RelativeLayout) findViewById(R.id.rl_parent_studentlist);
        rvStudent = (RecyclerView) findViewById(R.id.rv_student_studentlist);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No menu resource is inflated here; returning super keeps the default menu behaviour.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up finishes the activity, and the superclass still handles the item afterwards.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity directly instead of going through the default back handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }

    }
}
