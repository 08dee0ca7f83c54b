/*
 * Shows the classes taking part in one exam as a grid and lets the user open the date-sheet
 * creation screen for that exam. onCreate copies the exam and session ids from the launching
 * intent, then getParticipatingClass either starts the background loader or, when offline, shows a
 * retry snackbar. The loader fetches the class list off the main thread and drops section names
 * that read "null". setClassList then binds the list to a six-column grid and records the selected
 * class and section ids. The create button passes the same exam and session ids on to the next
 * screen.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import adapter.RvClassSectionListAsViewPager;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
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
import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.HashMap;

import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;

import org.json.JSONException;

import calvora.ApiGetClass;
import calvora.ApiGetExamParticipatingClass;

public class ExamDateSheetActivity extends AppCompatActivity {
    /**
     * Length of the snackbar shake in milliseconds, copied into mDuration and applied by
     * shakeAnimation.
     */
    private static final int DURATION = 700;
    Button btnCreateNewDateSheet;
    /**
     * These fields are static, so every instance shares them and they hold the ids from whichever
     * instance was created last.
     */
    public static String EXAM_ID, EXAM_NAME, SESSION_ID;
    protected long mDuration = DURATION;
    ArrayList<HashMap<String, String>> mClassList = new ArrayList<>();
    /**
     * Index into mClassList of the selected class; it starts at 0, so the first class is selected
     * after each load.
     */
    int SELECTED_POSITION_CLASS = 0;
    /**
     * CLASS_ID and SECTION_ID are filled by setClassList. SCHOOL_CODE is read from the session in
     * onPreExecute, before the background request uses it.
     */
    String CLASS_ID, SECTION_ID, SCHOOL_CODE;
    CustomProgressLoader customProgressLoader;

    RecyclerView rvClass;
    RvClassSectionListAsViewPager rvClassSectionListAsViewPager;
    Functions functions;
    SessionManager sessionManager;
    RelativeLayout rlParent;
    Snackbar snackbar;
    ConnectionDetector connectionDetector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_date_sheet);
        sessionManager=new SessionManager(getApplicationContext());
        functions=new Functions(getApplicationContext());
        customProgressLoader = new CustomProgressLoader(ExamDateSheetActivity.this);
        connectionDetector=new ConnectionDetector(getApplicationContext());

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        FindView();

        Intent intent = getIntent();

        // getStringExtra returns null when the extra is absent, so a launch without these extras
        // carries null ids into the request.
        EXAM_ID = intent.getStringExtra("EXAM_ID");
        SESSION_ID = intent.getStringExtra("SESSION_ID");

        // Must come after FindView, because the offline branch attaches its snackbar to rlParent.
        getParticipatingClass();

        //Create datesheet
        btnCreateNewDateSheet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ExamDateSheetActivity.this, ExamDateSheetCreationActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("EXAM_ID", EXAM_ID);
                intent.putExtra("SESSION_ID", SESSION_ID);
                startActivity(intent);
            }
        });

    }

    private void FindView() {
        rlParent=findViewById(R.id.rl_parent);
        btnCreateNewDateSheet = findViewById(R.id.btn_create_new_date_sheet_exam_paper_settings);

        rvClass = findViewById(R.id.rv_class_exam_date_sheet);


    }


    private void getParticipatingClass() {

        if (connectionDetector.isConnectingToInternet()){
            new classTaskLoader().execute();
        }else {

            // Dismissing the previous snackbar keeps repeated retries from stacking several
            // indefinite snackbars.
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Retrying re-checks connectivity, so a device that is still offline gets a
                    // fresh snackbar on each tap.
                    getParticipatingClass();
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

    private void shakeAnimation(View viewById) {
        // Keyframes are spread evenly over the duration and swing between -25 and 25 pixels. The
        // last value is 0, so the view comes to rest where it started.
        ObjectAnimator oa = ObjectAnimator.ofFloat(viewById, "translationX", 0, .1f, -25, .26f, 25, .42f, -25, .58f, 25, .74f, -25, .9f, 1, 0);

        oa.setDuration(mDuration);
        oa.start();
    }

    private class classTaskLoader extends AsyncTask<String, String, String> {
        /**
         * Set only when parsing throws a JSONException, so onPostExecute can tell a failed load
         * from an empty result.
         */
        boolean loadFailed;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            // Not cancelable, so the back key cannot dismiss the loader while the request runs.
            customProgressLoader.setCancelable(false);
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... strings) {
            ApiGetExamParticipatingClass agpc = new ApiGetExamParticipatingClass(ExamDateSheetActivity.this);
            // The list and the shared board and medium lists are cleared first. If the call then
            // throws, mClassList stays empty and loadFailed decides what is shown.
            mClassList.clear();
            MyApplication.mBoard.clear();
            MyApplication.mMedium.clear();
            try {
                // Replaces the list reference with the returned list instead of filling the
                // cleared one.
                mClassList = agpc.getExamParticipatingClass(SESSION_ID,EXAM_ID,SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
                loadFailed = true;
            }
            return null;
        }

        @Override
        protected void onPostExecute(String aVoid) {
            super.onPostExecute(aVoid);
            customProgressLoader.dismiss();
            if (mClassList != null && !mClassList.isEmpty()) {
                for (int i = 0; i < mClassList.size(); i++) {
                    // An entry whose section name is the text "null" loses that key, so the
                    // adapter sees it as having no section name.
                    if (mClassList.get(i).get(ApiGetClass.KEY_section_name).equalsIgnoreCase("null")){
                        mClassList.get(i).remove(ApiGetClass.KEY_section_name);
                    }
                }
                // Reuses the stored selection, which is 0 on a first load.
                setClassList(SELECTED_POSITION_CLASS);

            } else if (loadFailed) {
                if (snackbar != null) {
                    snackbar.dismiss();
                }
                snackbar = Snackbar.make(rlParent, "Unable to load classes !!!", Snackbar.LENGTH_INDEFINITE);
                snackbar.setAction("RETRY", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getParticipatingClass();
                    }
                });
                snackbar.show();
            }

        }
    }
    private void setClassList(int selectedposition) {

        // A new adapter is built on every call, so the grid always reflects the current
        // mClassList.
        rvClassSectionListAsViewPager= new RvClassSectionListAsViewPager(getApplicationContext(),mClassList,selectedposition);
        // Six columns; for example, eight classes fill one full row and two cells of a second row.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getApplicationContext(),6);
        rvClass.setLayoutManager(mLayoutManager);
        rvClass.setItemAnimator(new DefaultItemAnimator());
        rvClass.setNestedScrollingEnabled(false);
        rvClass.setAdapter(rvClassSectionListAsViewPager);
        // The guard keeps get(selectedposition) from running on an empty list.
        if (!mClassList.isEmpty()){
            CLASS_ID= mClassList.get(selectedposition).get(ApiGetClass.KEY_class_id);
            SECTION_ID= mClassList.get(selectedposition).get(ApiGetClass.KEY_section_id);
            // A class with no section id gets the marker "No" instead of null.
            if (SECTION_ID==null ){
                SECTION_ID="No";
            }
            SELECTED_POSITION_CLASS=selectedposition;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The Up arrow finishes the screen and then still falls through to the default
            // handling.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // The back key finishes the screen and returns true, so the default back handling
            // never runs.
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
