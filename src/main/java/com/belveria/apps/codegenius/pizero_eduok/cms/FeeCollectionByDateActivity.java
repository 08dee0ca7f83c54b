/*
 * Lists the students whose fees were collected on one day, and opens a student's payment history
 * when a row is tapped. onCreate takes the day from the DATE extra, or else builds today's date as
 * year-month-day. getFeeCollectionByDate then starts GetterFeeCollection, which fetches rows off
 * the main thread into mFeeDataByDate and binds them to the RecyclerView. The row tap listener
 * reads the same list by position. Without a connection, a shaking snackbar offers RETRY for the
 * same date.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import talrebex.RvFeeCollectionStudentListAdapter;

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
import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import listener.RecycleViewTouchListener;

import network.ConnectionDetector;
import network.SessionManager;

import org.json.JSONException;

import utils.AdsUtils;

import calvora.ApiGetFeeCollectionByDate;

public class FeeCollectionByDateActivity extends AppCompatActivity {
    CustomProgressLoader customProgressLoader;
    ConnectionDetector connectionDetector;
    SessionManager sessionManager;
    /**
     * SCHOOL_CODE is read from SessionManager before each fetch; DATE holds the requested day,
     * either as the caller gave it or as getCurrentDate built it.
     */
    String  SCHOOL_CODE,DATE;
    Snackbar snackbar;

    /*ui components*/
    RelativeLayout rlParent;
    RecyclerView rvStudent;
    /**
     * Rows of the last fetch; the adapter and the row tap listener both index this list, so their
     * positions match.
     */
    ArrayList<HashMap<String, String>> mFeeDataByDate = new ArrayList<>();
    /*animation time*/
    private static final int DURATION = 700;
    protected long mDuration = DURATION;
    RvFeeCollectionStudentListAdapter rvFeeCollectionStudentListAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fee_collection_by_date);

        connectionDetector=new ConnectionDetector(FeeCollectionByDateActivity.this);
        customProgressLoader=new CustomProgressLoader(FeeCollectionByDateActivity.this);
        sessionManager=new SessionManager(getApplicationContext());
        // toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        /*find view*/
        FindView();



        /*get intent extras*/
        Intent intent = getIntent();
        // A caller-supplied DATE is passed on unchanged; otherwise today's date is used.
        if (intent.hasExtra("DATE")){
            DATE=intent.getStringExtra("DATE");
            getFeeCollectionByDate(DATE);

        }else {
            DATE=getCurrentDate();
            getFeeCollectionByDate(DATE);
        }

        /*ads*/
        AdsUtils adsUtils= new AdsUtils();
        adsUtils.LoadBannerAds(this,1,1);



        /*tapping a row opens the payment history of that student*/
        rvStudent.addOnItemTouchListener(new RecycleViewTouchListener(getApplicationContext(), rvStudent, new RecycleViewTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {

                String STUDENT_ID =mFeeDataByDate.get(position).get(ApiGetFeeCollectionByDate.KEY_student_id);
                Intent intent = new Intent(FeeCollectionByDateActivity.this, PaymentHistoryActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("STUDENT_ID", STUDENT_ID);
                startActivity(intent);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
    }



    private void FindView() {
        this.rlParent=(RelativeLayout) findViewById(R.id.rl_parent_fee_collection_details);
    this.rvStudent=(RecyclerView) findViewById(R.id.rv_student_fee_collection_details);
    }

    /**
     * Calendar months start at 0, hence the +1, and a month or day below 10 gets a leading zero;
     * for example, month index 2 and day 5 end the string with "-03-05".
     */
    private String getCurrentDate() {
        String date = null;
        Date currentTime = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(currentTime);
        int year = cal.get(Calendar.YEAR);
        int mMonth = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);
        mMonth = mMonth + 1;
        String myMonth;
        if (mMonth > 9) {
            myMonth = String.valueOf(mMonth);
        } else {
            myMonth = "0" + mMonth;
        }
        String myDay;
        if (day > 9) {
            myDay = String.valueOf(day);
        } else {
            myDay = "0" + day;
        }
        date = year + "-" + myMonth + "-" + myDay;
        return date;

    }

    /**
     * The RETRY action captures date, so a retry asks for the same day again; -2 keeps the bar up
     * until it is dismissed or RETRY is tapped.
     */
    private void getFeeCollectionByDate(String date) {
        if (connectionDetector.isConnectingToInternet()) {
            GetterFeeCollection getterFeeCollection= new GetterFeeCollection(date);
            getterFeeCollection.execute();
        } else {
            // snackbar ....internet connection problem.
            if (this.snackbar != null) {
                this.snackbar.dismiss();
            }
            this.snackbar = Snackbar.make(this.rlParent, "Internet Connection Problem !!!", -2);
            this.snackbar.setAction("RETRY", new View.OnClickListener() {
                public void onClick(View view) {
                    getFeeCollectionByDate(date);
                }
            });
            // text color
            View sbView = snackbar.getView();
            TextView textView = (TextView) sbView.findViewById(com.google.android.material.R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            // background color
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            // action text color
            this.snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            // animation
            shakeAnimation(sbView);
            this.snackbar.show();
        }
    }

    /**
     * The same shake as the fee card screen: translationX values spread evenly over mDuration, up
     * to 25 pixels each way, ending at 0.
     */
    private void shakeAnimation(View sbView) {
        ObjectAnimator oa = ObjectAnimator.ofFloat(sbView, "translationX", 0, 0.1f, -25, 0.26f, 25, 0.42f, -25, 0.58f, 25, 0.74f, -25, 0.9f, 1, 0);
        oa.setDuration(mDuration);
        oa.start();
    }


  /**
   * Keeps the requested day in mDate, so the fetch uses the date it was created with rather than
   * reading the DATE field.
   */
  private  class GetterFeeCollection extends AsyncTask<String,String,String>{
        String mDate;

      public GetterFeeCollection(String date) {
          mDate = date;
      }

      @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Makes the loader's window background transparent so only its own content shows; it
            // cannot be cancelled, so it stays until onPostExecute.
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            SCHOOL_CODE=sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... strings) {
            // Cleared first, so a JSONException leaves the list empty.
            mFeeDataByDate.clear();
           calvora.ApiGetFeeCollectionByDate apiGetFeeCollectionByDate= new calvora.ApiGetFeeCollectionByDate(FeeCollectionByDateActivity.this);
            try {
                mFeeDataByDate=apiGetFeeCollectionByDate.getFeeCollectionByDate(mDate,SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();
            // When no rows come back, no adapter is attached and no message is shown.
            if (mFeeDataByDate!=null && !mFeeDataByDate.isEmpty()){
                RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
                rvStudent.setLayoutManager(mLayoutManager);
                rvStudent.setNestedScrollingEnabled(false);
                rvStudent.setItemAnimator(new DefaultItemAnimator());
                rvFeeCollectionStudentListAdapter = new RvFeeCollectionStudentListAdapter(getApplicationContext(),mFeeDataByDate);
                rvStudent.setAdapter(rvFeeCollectionStudentListAdapter );
            }
        }
    }
    @Override
    protected void onDestroy() {
        // Dismissed so the loader's window does not outlive the activity.
        if (customProgressLoader != null) {
            customProgressLoader.dismiss();
        }
        super.onDestroy();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and finishes the screen, the same as the toolbar Up arrow in
        // onOptionsItemSelected.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {
                finish();
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }
}
