/*
 * An Android screen that lists the sections of one class for setting class teachers. onCreate
 * wires the toolbar and views, then getClassTeacherList either starts a background task or, when
 * offline, shows a shaking snackbar whose RETRY calls it again. The task works out the session id
 * and school code on the main thread, fetches the class-teacher list into the static
 * mClassTeacherList in the background, and afterwards, if that list is non-empty, setClassView
 * turns the intent's "CLASS" map into rows. Each row is either the class itself or one of its
 * sections, carrying the class's board and medium ids.
 */
package com.belveria.apps.codegenius.pizero_eduok;

import adapter.RvClassTeacherAdapter;

import android.animation.ObjectAnimator;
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

import java.util.ArrayList;
import java.util.HashMap;

import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;

import org.json.JSONException;

import webservice.ApiGetClassTeacherList;

import calvora.ApiGetClass;
import calvora.ApiGetClassWithSubjectsPartAndPaper;

public class ClassTeacherSettingActivity extends AppCompatActivity {

    /**
     * Static, so the fetched list is reachable from other classes without a reference to this
     * activity; each fetch clears and then replaces it.
     */
    public static ArrayList<HashMap<String,String>> mClassTeacherList = new ArrayList<>();
    /**
     * Rows handed to RvClassTeacherAdapter, filled only by setClassView.
     */
    ArrayList<HashMap<String,String>> mSelectedClassSectionList = new ArrayList<>();

    /**
     * Section value meaning the class has no sections, matched ignoring case.
     */
    String TAG_NO_SECTION = "No";

    RelativeLayout rlParent;
    RecyclerView rvClass;
    RvClassTeacherAdapter rvClassTeacherAdapter;

    Functions functions;
    Snackbar snackbar;
    SessionManager sessionManager;
    String SCHOOL_CODE, SESSION_ID;
    CustomProgressLoader customProgressLoader;

    ConnectionDetector connectionDetector;

    /**
     * DURATION is a compile-time constant, so this field gets 700 even though the constant is
     * declared below it.
     */
    protected long mDuration = DURATION;

    private static final int DURATION = 700;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_teacher_setting);

        sessionManager = new SessionManager(getApplicationContext());
        functions = new Functions(getApplicationContext());
        customProgressLoader = new CustomProgressLoader(this);
        connectionDetector = new ConnectionDetector(getApplicationContext());

        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        FindView();

        // Needs FindView first, since the offline snackbar is anchored on rlParent.
        getClassTeacherList();
    }

    private void getClassTeacherList() {
        if (connectionDetector.isConnectingToInternet()) {

            ClassTeacherGetterTaskLoader classTeacherGetterTaskLoader = new ClassTeacherGetterTaskLoader();
            classTeacherGetterTaskLoader.execute();

        } else {
            if (snackbar != null) {
                snackbar.dismiss();
            }
            // Dismisses any earlier snackbar first so repeated retries do not stack; this one
            // stays until dismissed or RETRY is pressed.
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    getClassTeacherList();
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
     * Shake animation.
     *
     * @param queryBox the view to shake
     */
    private void shakeAnimation(View queryBox) {

        // The values are spread evenly over mDuration, so the view jumps between small offsets and
        // ±25 pixels and ends at 0, back in its place.
        ObjectAnimator.ofFloat(queryBox, "translationX", 0, 0.1f, -25, 0.26f, 25, 0.42f, -25, 0.58f,
                25, 0.74f, -25, 0.9f, 1, 0)
                .setDuration(mDuration)
                .start();
    }

    private void setClassView() {
        // The "CLASS" extra must be a serialised HashMap; it is the only element of mClassList, so
        // the loop runs once.
        HashMap<String,String>mClassMapHolder = (HashMap<String, String>) getIntent().getSerializableExtra("CLASS");

        ArrayList<HashMap<String,String>> mClassList = new ArrayList<>();
        mClassList.add(mClassMapHolder);

        for (int i=0;i<mClassList.size();i++){
            HashMap<String,String> mHashHolderClass = mClassList.get(i);

            String section = mHashHolderClass.get(ApiGetClassWithSubjectsPartAndPaper.KEY_section);

            // A class without sections becomes a single row of its own map.
            if (section.equalsIgnoreCase(TAG_NO_SECTION)){
                mSelectedClassSectionList.add(mHashHolderClass);
            }else {
                try {
                    // Otherwise the section value is a JSON array string; each parsed section
                    // becomes a row.
                    ArrayList<HashMap<String,String>> mSectionList = functions.getArrayFromString(section);

                    for (int k=0;k<mSectionList.size();k++){

                        HashMap<String,String> temp2 = mSectionList.get(k);
                        // Copies the class's board and medium ids into each section map so every
                        // row carries them.
                        temp2.put(ApiGetClass.KEY_board_id,mHashHolderClass.get(ApiGetClass.KEY_board_id));
                        temp2.put(ApiGetClass.KEY_medium_id,mHashHolderClass.get(ApiGetClass.KEY_medium_id));
                        mSelectedClassSectionList.add(temp2);

                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                    // On a parse error the adapter is still set below, with whatever rows the list
                    // holds.
                    Snackbar.make(rlParent, "Section list could not be loaded", Snackbar.LENGTH_LONG).show();
                }
            }
        }

        rvClassTeacherAdapter = new RvClassTeacherAdapter(this,mSelectedClassSectionList);
        final LinearLayoutManager layoutManagerSubHead = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        rvClass.setLayoutManager(layoutManagerSubHead);
        rvClass.setItemAnimator(new DefaultItemAnimator());
        rvClass.setNestedScrollingEnabled(false);
        rvClass.setAdapter(rvClassTeacherAdapter);
    }

    private void FindView(){
        rlParent = (RelativeLayout)findViewById(R.id.rl_parent_claas_teacher_setting);
        rvClass = (RecyclerView)findViewById(R.id.rv_class_class_teacher);
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            //Handle the case when the user selects the back button.
            case android.R.id.home:
                // No break: after finish() the item still goes to the superclass handler.
                finish();
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Returns true so the back key is consumed here after finishing.
                finish();
                return true;
            default:
                return super.onKeyDown(keyCode, event);

        }
    }

    /**
     * Runs the class-teacher request off the main thread; the three methods run in order pre,
     * background, post.
     */
    private class ClassTeacherGetterTaskLoader extends AsyncTask<String,String,String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            // Not cancelable, so the loader stays until onPostExecute dismisses it.
            customProgressLoader.setCancelable(false);
            // Uses the cached dashboard session when present; otherwise parses the stored session
            // string into the cache and takes the session id from its first entry.
            if (MyApplication.mDashBoardCurrentSession !=null && !MyApplication.mDashBoardCurrentSession.isEmpty()){

                SESSION_ID = MyApplication.mDashBoardCurrentSession.get(0).get(SessionManager.KEY_session_id);

            }else {
                String html = sessionManager.getCurrentSession();
                MyApplication.mDashBoardCurrentSession.clear();
                try {
                    MyApplication.mDashBoardCurrentSession = functions.getArrayFromString(html);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // If parsing failed or gave no entries, SESSION_ID keeps its earlier value.
                if (!MyApplication.mDashBoardCurrentSession.isEmpty()) {
                    SESSION_ID = MyApplication.mDashBoardCurrentSession.get(0).get(SessionManager.KEY_session_id);
                }
            }

            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... strings) {

            // Cleared before the call so a failed request leaves an empty list rather than the
            // previous one.
            mClassTeacherList.clear();



            ApiGetClassTeacherList apiGetClassTeacherList = new ApiGetClassTeacherList(ClassTeacherSettingActivity.this);
            try {
                // A JSONException leaves mClassTeacherList empty, so no rows are built.
                mClassTeacherList = apiGetClassTeacherList.getClassTeacherList(SESSION_ID,SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            customProgressLoader.dismiss();

            // The fetched list only decides whether rows are shown; setClassView builds them from
            // the intent extra, not from this list.
            if (mClassTeacherList !=null && !mClassTeacherList.isEmpty()){
                setClassView();
            }
        }
    }
}
