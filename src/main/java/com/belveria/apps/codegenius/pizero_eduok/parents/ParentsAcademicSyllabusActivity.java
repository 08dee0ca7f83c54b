/*
 * Fetches the academic syllabus for the student's class and section from the server and lists it
 * in a RecyclerView, or shows a no-record message when nothing comes back. onCreate binds the
 * views and calls getSyllabus. That method either starts getClassSyllabusTaskLoader or, when
 * offline, shows a shaking snackbar whose RETRY action calls getSyllabus again. The task works in
 * three steps that share the activity's fields: onPreExecute resolves the session, class and
 * section ids and the school code on the UI thread, doInBackground calls
 * ApiGetClassAcademicSyllabus, and onPostExecute binds the result.
 */
package com.belveria.apps.codegenius.pizero_eduok.parents;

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
import com.belveria.apps.codegenius.pizero_eduok.LoginActivity;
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
import utils.ImageUtils;

import calvora.ApiGetClassAcademicSyllabus;

public class ParentsAcademicSyllabusActivity extends AppCompatActivity {

    private static final int DURATION = 700;
    /**
     * shakeAnimation uses this as the total animator length. 700 ms split over the 13 gaps between
     * its 14 keyframes gives about 54 ms per step.
     */
    protected long mDuration = DURATION;// duration of the snackbar shake animation in ms

    Functions functions;
    SessionManager sessionManager;
    Snackbar snackbar;
    ConnectionDetector connectionDetector;

    CustomProgressLoader customProgressLoader, customProgressLoader2;

    String SCHOOL_CODE;

    /**
     * The background task fills this list, and it is handed unchanged to the adapter, one map per
     * syllabus row.
     */
    ArrayList< HashMap<String,String>> mAcademicSyllabus = new ArrayList<>();
    List<String> mBoardName = new ArrayList<>();
    List<String> mBoardId = new ArrayList<>();
    List<String> mMediumName = new ArrayList<>();
    List<String> mMediumId = new ArrayList<>();


    RelativeLayout rlParent;
    RecyclerView rvAcademicSyllabus;
    TextView tvNoRecord;

    RvAcademicSyllabusAdapter rvAcademicSyllabusAdapter;
    RvAttachmentListAdapter rvAttachmentListAdapter;

    String TAG_NO_SECTION = "No";
    String REF = "REF";

    int SELECTED_POSITION = 0;

    ArrayList<HashMap<String,String>> mPermission = new ArrayList<>();

    /**
     * onPreExecute sets these ids from session data. Being public static, they outlive this
     * activity instance and other classes can read them.
     */
    public static String SESSION_ID;
    public static String CLASS_ID;
    public static String SECTION_ID;

    public static String CLASS_NAME;
    public static String SECTION_NAME;
    ImageUtils imageUtils;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.parents_activity_academic_syllabus);

        customProgressLoader = new CustomProgressLoader(this);
        customProgressLoader2 = new CustomProgressLoader(this);


        connectionDetector = new ConnectionDetector(getApplicationContext());
        functions = new Functions(getApplicationContext());
        sessionManager = new SessionManager(getApplicationContext());

        FindView();
        setSupportActionBar((Toolbar)findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getSyllabus();

        AdsUtils adsUtils = new AdsUtils();
        adsUtils.LoadBannerAds(ParentsAcademicSyllabusActivity.this, 1,4);
    }


    /******************  load syllabus of the student's session, class and section  **********************/
    private void getSyllabus(){
        if (connectionDetector.isConnectingToInternet()){
            // A new task object is created on every call, because an AsyncTask can be executed
            // only once; each RETRY therefore starts a fresh one.
            new ParentsAcademicSyllabusActivity.getClassSyllabusTaskLoader().execute();
        }else{
            // Dismissing the previous snackbar first keeps repeated offline attempts from stacking
            // several indefinite snackbars.
            if (snackbar != null){
                snackbar.dismiss();
            }
            // LENGTH_INDEFINITE keeps the message and its RETRY action on screen until it is
            // tapped or dismissed.
            snackbar = Snackbar.make(rlParent,"Internet Connection Problem !!!",Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // If the device is still offline, this path runs again and replaces the
                    // snackbar with a new one.
                    getSyllabus();
                }
            });
            View view1 = snackbar.getView();
            // Snackbar.make takes no colours, so the text, background and action colours are
            // applied to the snackbar's own view after it is created.
            TextView tv = (TextView)view1.findViewById(R.id.snackbar_text);
            tv.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
            view1.setBackgroundColor(ContextCompat.getColor(getApplicationContext(),R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
            shakeAnimation(view1);
            snackbar.show();
        }
    }

    /************** find view from xml *****************/
    private void FindView() {
        rlParent = (RelativeLayout)findViewById(R.id.rl_parent_academic_syllabus);
        rvAcademicSyllabus = (RecyclerView)findViewById(R.id.rv_attachment_academic_syllabus);
        tvNoRecord = (TextView)findViewById(R.id.tv_no_record_academic_syllabus);
    }


    private class getClassSyllabusTaskLoader extends AsyncTask<String, String , String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // A transparent window background leaves only the loader's content visible over the
            // screen. setCancelable(false) stops the back key from dismissing the loader while the
            // request runs.
            customProgressLoader2.getWindow().setBackgroundDrawable(new ColorDrawable(
                    Color.TRANSPARENT));
            customProgressLoader2.show();
            customProgressLoader2.setCancelable(false);

            // The class record comes from one of two sources. When a session has been picked
            // (STUDENT_SELECTED_SESSION_ID is non-empty), the selected session's data is used;
            // otherwise the logged-in user's details are used. In both cases the KEY_class value
            // is a JSON array string parsed into maps, and only its first entry supplies the
            // class, section and session ids.
            if (!MyApplication.STUDENT_SELECTED_SESSION_ID.isEmpty()){
                ArrayList<HashMap<String,String>> mData = new ArrayList<>();
                HashMap<String,String> mSessionData = Functions.getStudentSelectedSessionData();
                String Class =  mSessionData.get(SessionManager.KEY_class);
                try {
                    mData = functions.getArrayFromString(Class);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                CLASS_ID = mData.get(0).get(SessionManager.KEY_class_id);
                SECTION_ID = mData.get(0).get(SessionManager.KEY_section_id);
                SESSION_ID = mData.get(0).get(SessionManager.KEY_session_id);
            }else{
                if (sessionManager.isLoggedIn()){
                    // if user is already logged in
                    String Class =  sessionManager.getUserDetails().get(SessionManager.KEY_class);
                    ArrayList<HashMap<String,String>> mData = new ArrayList<>();

                    try {
                        mData = functions.getArrayFromString(Class);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    CLASS_ID = mData.get(0).get(SessionManager.KEY_class_id);
                    SECTION_ID = mData.get(0).get(SessionManager.KEY_section_id);
                    SESSION_ID = mData.get(0).get(SessionManager.KEY_session_id);
                }else {
                    // When no session is selected and nobody is logged in, the user is sent to
                    // LoginActivity.
                    Intent intent = new Intent(ParentsAcademicSyllabusActivity.this, LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            }



            // The school code is read here on the UI thread, together with the ids above, so
            // doInBackground only uses values that were already captured.
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... params) {

            // This runs off the UI thread, so the network call belongs here. Its result is read
            // only in onPostExecute, which runs after this method returns.
            ApiGetClassAcademicSyllabus api = new ApiGetClassAcademicSyllabus(ParentsAcademicSyllabusActivity.this);

            mAcademicSyllabus.clear();

            try {
                // If a JSONException is thrown, the assignment is skipped and the list stays
                // cleared, which onPostExecute treats as no records.
                mAcademicSyllabus = api.getClassAcademicSyllabus(SESSION_ID,CLASS_ID,SECTION_ID,SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }


            // The returned string is unused, because the data reaches onPostExecute through the
            // mAcademicSyllabus field.
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            customProgressLoader2.dismiss();

            // Null and empty results are handled alike: both show tvNoRecord and hide the list.
            // Otherwise a new adapter and layout manager are set up on each load and the list is
            // made visible.
            if (mAcademicSyllabus!=null && !mAcademicSyllabus.isEmpty()){
                rvAcademicSyllabusAdapter = new RvAcademicSyllabusAdapter(ParentsAcademicSyllabusActivity.this,mAcademicSyllabus);
                RecyclerView.LayoutManager manager = new LinearLayoutManager(getApplicationContext());
                rvAcademicSyllabus.setLayoutManager(manager);
                rvAcademicSyllabus.setItemAnimator(new DefaultItemAnimator());
                rvAcademicSyllabus.setNestedScrollingEnabled(false);
                rvAcademicSyllabus.setAdapter(rvAcademicSyllabusAdapter);
                tvNoRecord.setVisibility(View.GONE);
                rvAcademicSyllabus.setVisibility(View.VISIBLE);
            }else{
                tvNoRecord.setVisibility(View.VISIBLE);
                rvAcademicSyllabus.setVisibility(View.GONE);
            }
        }
    }


    /************** shake animation for snakebar  ******************/
    private void shakeAnimation(View view){
        // The keyframes swing translationX between -25 and 25 pixels, with near-zero values in
        // between, and end at 0 so the view settles back in place. ObjectAnimator spaces them
        // evenly over mDuration.
        ObjectAnimator
                .ofFloat(view, "translationX", 0f, 0.1f, -25f, 0.26f, 25f, 0.42f, -25f, 0.58f, 25f, 0.74f, -25f, 0.9f, 1f, 0f)
                .setDuration(mDuration)
                .start();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                // The up arrow reports android.R.id.home. The activity finishes, and the item is
                // still passed to super, whose return value is used.
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                // Returning true after finish() stops the default back handling from processing
                // the same key press.
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }


}
