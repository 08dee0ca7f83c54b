/*
 * Shows a fee dashboard for one academic session and one collection date: a daily collection
 * total, session-wide due and fee totals, and old-due figures. The session comes from the string
 * stored in SessionManager, or from the session picker. Each change of session reruns
 * GetterFeeDashboard, which fills the total views from MyApplication static fields. Admins see
 * every block; other staff first fetch advance privileges in GetterAdvancePrivilege, which then
 * decide which blocks appear. The date arrows move day_count and rerun GetterFeeCollection. When
 * offline, each request shows a snackbar through the one shared snackbar field, and the pending
 * flags let the last snackbar's retry redo the others.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import MyInterface.SessionSelector;

import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import app.Config;

import com.google.android.material.snackbar.Snackbar;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.SelectionSessionCallBack;
import com.belveria.apps.codegenius.pizero_eduok.admin.OldDueListActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;

import org.json.JSONException;

import ralrania.ApiGetCurrentSessionDetails;

import calvora.ApiGetFeeCollectionByDate;
import calvora.ApiGetFeeDashboard;
import calvora.ApiGetStaffAdvancePrivilege;

/**
 * Every network call runs as an AsyncTask whose onPreExecute and onPostExecute run on the main
 * thread, so fields set there can be read by doInBackground and then by the views afterwards.
 */
public class FeeManagementActivity extends AppCompatActivity {

    Functions functions;
    SessionManager sessionManager;
    ConnectionDetector connectionDetector;
    RelativeLayout rlParent;

    /**
     * Used by both GetterAdvancePrivilege and GetterFeeCollection; customProgressLoader2 belongs
     * only to GetterFeeDashboard, so the dashboard has its own loader.
     */
    CustomProgressLoader customProgressLoader;
    CustomProgressLoader customProgressLoader2;
    Snackbar snackbar;
    // Set while a request is waiting on its offline retry, so a later snackbar can retry it too.
    boolean mDashboardPending, mPrivilegePending;
    /**
     * Length in milliseconds of the snackbar shake; copied into mDuration, which is what
     * shakeAnimation reads.
     */
    private static final int DURATION = 700;
    protected long mDuration = DURATION;

    TextView tvCollectionDate, tvFeeCollection, tvTotalRecieved, tvTotalFee, tvTotalDue, tvCurrentDue, tvDueSettlement;
    LinearLayout llDue, llFee;
    LinearLayout llTotalDue, llCurrentDue, llTotalFee, llTotalRecieved, llTotalSettled;

    Button btnCollectFee, btnFeeCollectionDetails;
    LinearLayout llChangeSession;
    TextView tvSessionName;
    ImageView ivNextDate, ivPrevDate;

    /**
     * Rows for the selected date, replaced in the background by GetterFeeCollection and summed on
     * the main thread by getCollectedAmount.
     */
    ArrayList<HashMap<String, String>> mFeeDataByDate = new ArrayList<>();


    /**
     * SCHOOL_CODE is refreshed from SessionManager in each task's onPreExecute; SESSION_ID stays
     * null until a session is read or picked.
     */
    String STAFF_ID, SCHOOL_CODE, SESSION_ID, MODULE_ID;
    ArrayList<HashMap<String, String>> mAdvancePrivilege = new ArrayList<>();
    /**
     * Offset in days from today for the shown collection date: 0 means today, -1 yesterday; each
     * arrow click moves it by one.
     */
    int day_count = 0;
    /**
     * Date last requested, in yyyy-MM-dd form, handed to the collection details screen.
     */
    String DATE;

    LinearLayout llOlddue;
    TextView tvOldDue, tvOldDueAmount, tvOldDuePaid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fee_management);
        connectionDetector = new ConnectionDetector(this);
        customProgressLoader = new CustomProgressLoader(this);
        customProgressLoader2 = new CustomProgressLoader(this);
        functions = new Functions(getApplicationContext());
        sessionManager = new SessionManager(getApplicationContext());
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Views must be bound before anything below touches them, including getCurrentSession,
        // which sets tvSessionName.
        FindView();

        // Both groups start hidden; they stay hidden until the admin branch or a granted privilege
        // reveals them, so a staff member without MODULE_ID sees neither.
        llFee.setVisibility(View.GONE);
        llDue.setVisibility(View.GONE);

        // Runs before the privilege request so that SESSION_ID is already set when
        // GetterAdvancePrivilege sends it.
        getCurrentSession();

        Intent intent = getIntent();
        if (intent.hasExtra("MODULE_ID")) {
            MODULE_ID = intent.getStringExtra("MODULE_ID");
            if (sessionManager.isStaffLoggedIn()) {
                HashMap<String, String> hashMap = sessionManager.getStaffDetails();
                // Admins get every block at once without a privilege request; non-admin staff need
                // STAFF_ID set before the request reads it.
                if (hashMap.get(SessionManager.KEY_login_type).equalsIgnoreCase(Config.LOGIN_TYPE_ADMIN)) {
                    llTotalDue.setVisibility(View.VISIBLE);
                    llCurrentDue.setVisibility(View.VISIBLE);
                    llTotalFee.setVisibility(View.VISIBLE);
                    llTotalRecieved.setVisibility(View.VISIBLE);
                    llTotalSettled.setVisibility(View.VISIBLE);
                    llOlddue.setVisibility(View.VISIBLE);
                    llDue.setVisibility(View.VISIBLE);
                    llFee.setVisibility(View.VISIBLE);
                } else {
                    STAFF_ID = hashMap.get(SessionManager.KEY_staff_id);
                    getStaffAdvancePrivilege();
                }
            }
        }


        // Picking a session refetches only the dashboard totals; the privileges and the date
        // collection are not requested again, and the collection request does not take a session
        // anyway.
        SessionSelector sessionSelector = new SessionSelector() {
            @Override
            public void onSessionSelected(String session_id, String sesion_name, String session_session, String isCurrent) {
                SESSION_ID = session_id;
                tvSessionName.setText("Session: " + sesion_name);
                getFeeDashBoard();
            }
        };

        llChangeSession.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // open session list dialog
                SelectionSessionCallBack selectionSessionCallBack = new SelectionSessionCallBack(FeeManagementActivity.this);
                selectionSessionCallBack.openSessionListDialog(sessionSelector);
            }
        });

        // Loads today's collection at start; day_count is still 0 here, so the header reads as
        // today's.
        DATE = getCurrentDate();
        getFeeCollectionByDate(DATE);

        ivPrevDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Date date = new Date();
                // The new date is always rebuilt from the current clock plus the whole offset, so
                // the steps never accumulate on an earlier computed date.
                day_count--;
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                // Calendar.add carries across month and year boundaries, so stepping back from the
                // first of a month gives the last day of the month before.
                calendar.add(Calendar.DATE, day_count);

                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DATE);
                String mYear, mMonth, mDay;
                // Calendar.MONTH is zero-based, so 1 is added: month index 0 becomes 1 and is
                // padded to "01".
                int m = month + 1;
                mYear = String.valueOf(year);
                if (m > 9) {
                    mMonth = String.valueOf(m);
                } else {
                    mMonth = "0" + m;
                }
                if (day > 9) {
                    mDay = String.valueOf(day);
                } else {
                    mDay = "0" + day;
                }

                String date_ = mYear + "-" + mMonth + "-" + mDay;
                DATE = date_;
                getFeeCollectionByDate(date_);
            }
        });


        ivNextDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Date date = new Date();
                // No upper bound is checked here, so day_count can rise above 0 and dates after
                // today are requested too.
                day_count++;
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                calendar.add(Calendar.DATE, day_count);

                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DATE);
                String mYear, mMonth, mDay;
                int m = month + 1;
                mYear = String.valueOf(year);
                if (m > 9) {
                    mMonth = String.valueOf(m);
                } else {
                    mMonth = "0" + m;
                }
                if (day > 9) {
                    mDay = String.valueOf(day);
                } else {
                    mDay = "0" + day;
                }

                String date_ = mYear + "-" + mMonth + "-" + mDay;
                DATE = date_;
                getFeeCollectionByDate(date_);
            }
        });


        btnCollectFee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1 = new Intent(getApplicationContext(), FeeActivity.class);
                // The intent is started from the application context, and Android needs
                // FLAG_ACTIVITY_NEW_TASK to start an activity from a non-Activity context.
                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent1);

            }
        });

        btnFeeCollectionDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1 = new Intent(getApplicationContext(), FeeCollectionByDateActivity.class);
                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Passes the date last requested by the arrows, not necessarily today.
                intent1.putExtra("DATE", DATE);
                startActivity(intent1);
            }
        });

        llCurrentDue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1 = new Intent(getApplicationContext(), FeePayListActivity.class);
                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Each summary block opens the same list screen, told apart only by TAG_REF_CODE:
                // "1" current due, "2" total due, "3" total received, "4" total fee, "5" settled.
                // Each is sent with the current SESSION_ID.
                intent1.putExtra("TAG_REF_CODE", "1");
                intent1.putExtra("SESSION_ID", SESSION_ID);
                startActivity(intent1);
            }
        });

        llTotalRecieved.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1 = new Intent(getApplicationContext(), FeePayListActivity.class);
                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent1.putExtra("TAG_REF_CODE", "3");
                intent1.putExtra("SESSION_ID", SESSION_ID);
                startActivity(intent1);
            }
        });

        llTotalDue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1 = new Intent(getApplicationContext(), FeePayListActivity.class);
                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent1.putExtra("TAG_REF_CODE", "2");
                intent1.putExtra("SESSION_ID", SESSION_ID);
                startActivity(intent1);
            }
        });


        llTotalFee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1 = new Intent(getApplicationContext(), FeePayListActivity.class);
                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent1.putExtra("TAG_REF_CODE", "4");
                intent1.putExtra("SESSION_ID", SESSION_ID);
                startActivity(intent1);
            }
        });
        llTotalSettled.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1 = new Intent(getApplicationContext(), FeePayListActivity.class);
                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent1.putExtra("TAG_REF_CODE", "5");
                intent1.putExtra("SESSION_ID", SESSION_ID);
                startActivity(intent1);

            }
        });

        // Old due has its own list screen, which takes only the session.
        llOlddue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1 = new Intent(getApplicationContext(), OldDueListActivity.class);
                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent1.putExtra("SESSION_ID", SESSION_ID);
                startActivity(intent1);
            }
        });


    }

    private void getCurrentSession() {

        // A null or empty stored session does nothing: no name is shown, SESSION_ID stays null and
        // no dashboard request is made.
        String support_dashboard = sessionManager.getCurrentSession();
        if (support_dashboard == null || support_dashboard.isEmpty()) {
        } else {
            ArrayList<HashMap<String, String>> hashMapArrayList = new ArrayList<HashMap<String, String>>();
            try {
                // The first parsed entry supplies both the name and the id; get(0) assumes the
                // parsed list has at least one entry, and only JSONException is caught here.
                hashMapArrayList = functions.getArrayFromString(support_dashboard);
                tvSessionName.setText("Session: " + hashMapArrayList.get(0).get(ApiGetCurrentSessionDetails.KEY_session_name));
                SESSION_ID = hashMapArrayList.get(0).get(ApiGetCurrentSessionDetails.KEY_session_id);
                // Called only after SESSION_ID is set, since GetterFeeDashboard sends it.
                getFeeDashBoard();
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    private void getStaffAdvancePrivilege() {
        if (connectionDetector.isConnectingToInternet()) {
            // The flag is cleared on a started request and set when offline, so the collection
            // snackbar's retry redoes only the requests still waiting.
            mPrivilegePending = false;
            new GetterAdvancePrivilege().execute();
        } else {
            mPrivilegePending = true;
            // Only one snackbar is kept; dismissing the old one first keeps a single retry bar on
            // screen.
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Retrying calls this method again, so the connection is checked again and
                    // either the task starts or a fresh snackbar replaces this one.
                    getStaffAdvancePrivilege();
                }
            });
            View snackBarView = snackbar.getView();
            TextView textView = (TextView) snackBarView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            snackBarView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            // Shakes the bar horizontally as it appears.
            shakeAnimation(snackBarView);
            snackbar.show();
        }
    }


    private void getFeeDashBoard() {
        if (connectionDetector.isConnectingToInternet()) {
            mDashboardPending = false;
            new GetterFeeDashboard().execute();
        } else {
            mDashboardPending = true;
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getFeeDashBoard();
                }
            });
            View snackBarView = snackbar.getView();
            TextView textView = (TextView) snackBarView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            snackBarView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(snackBarView);
            snackbar.show();
        }
    }

    private void getFeeCollectionByDate(String date_) {
        if (connectionDetector.isConnectingToInternet()) {
            // A date request sets no pending flag; it is retried only through its own snackbar.
            new GetterFeeCollection(date_).execute();
        } else {
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Also retries the dashboard and privilege requests whose snackbars this one
                    // may have replaced.
                    if (mDashboardPending) {
                        getFeeDashBoard();
                    }
                    if (mPrivilegePending) {
                        getStaffAdvancePrivilege();
                    }
                    // The dashboard and privilege retries run first, each checking the connection
                    // on its own, and the date request comes last.
                    getFeeCollectionByDate(date_);
                }
            });
            View snackBarView = snackbar.getView();
            TextView textView = (TextView) snackBarView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            snackBarView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(snackBarView);
            snackbar.show();
        }
    }

    private void shakeAnimation(View snackBarView) {
        // The fourteen translationX keyframes are spread evenly over mDuration; the list starts
        // and ends at 0, so the view returns to its resting position.
        ObjectAnimator mAnimator = ObjectAnimator.ofFloat(snackBarView,
                "translationX",
                0, .1f, -25, .26f, 25, .42f, -25, .58f, 25, .74f, -25, .9f, 1, 0);
        mAnimator.setDuration(mDuration);
        mAnimator.start();
    }


    private class GetterAdvancePrivilege extends AsyncTask<String, String, String> {


        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // A transparent window background leaves only the loader's own content over the
            // screen; setCancelable(false) stops back or outside taps from closing it while the
            // request runs.
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            // Read on the main thread before doInBackground starts, so the background request sees
            // the current school code.
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... params) {

            ApiGetStaffAdvancePrivilege getStaffAdvancePrivilege = new ApiGetStaffAdvancePrivilege(FeeManagementActivity.this);
            // The list is cleared and then replaced by whatever the API returns; after a
            // JSONException it stays empty, which onPostExecute treats as no privileges.
            mAdvancePrivilege.clear();

            try {
                mAdvancePrivilege = getStaffAdvancePrivilege.getStaffAdvancePrivilege(STAFF_ID, MODULE_ID, SESSION_ID, SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();


            // No privileges hides both groups, the old-due block and the session picker, leaving
            // only the date collection area.
            if (mAdvancePrivilege.isEmpty()) {
                llFee.setVisibility(View.GONE);
                llDue.setVisibility(View.GONE);
                llChangeSession.setVisibility(View.GONE);
                llOlddue.setVisibility(View.GONE);
            } else {
                llChangeSession.setVisibility(View.VISIBLE);
                // Each privilege code reveals one block and its parent group: 001 current due and
                // 002 total due under llDue; 003 received, 004 total fee and 005 settled under
                // llFee. Blocks not granted keep their layout visibility.
                if (isGranted("APLG001")) {
                    llCurrentDue.setVisibility(View.VISIBLE);
                    llDue.setVisibility(View.VISIBLE);
                }

                if (isGranted("APLG002")) {
                    llTotalDue.setVisibility(View.VISIBLE);
                    llDue.setVisibility(View.VISIBLE);
                }

                if (isGranted("APLG003")) {
                    llTotalRecieved.setVisibility(View.VISIBLE);
                    llFee.setVisibility(View.VISIBLE);
                }
                if (isGranted("APLG004")) {
                    llTotalFee.setVisibility(View.VISIBLE);
                    llFee.setVisibility(View.VISIBLE);
                }
                if (isGranted("APLG005")) {
                    llTotalSettled.setVisibility(View.VISIBLE);
                    llFee.setVisibility(View.VISIBLE);
                }
                // The old-due block is not inside llDue or llFee, so it needs no parent group
                // shown.
                if (isGranted("APLG006")) {
                    llOlddue.setVisibility(View.VISIBLE);
                }
            }


        }
    }


    private class GetterFeeDashboard extends AsyncTask<String, String, String> {

        /**
         * Set only when the request throws JSONException; onPostExecute then skips filling the
         * totals.
         */
        boolean mFailed;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            customProgressLoader2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            customProgressLoader2.show();
            customProgressLoader2.setCancelable(false);
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... params) {


            ApiGetFeeDashboard apiGetFeeDashboard = new ApiGetFeeDashboard(FeeManagementActivity.this);

            try {
                // The return value is not used here; the totals are read afterwards from
                // MyApplication fields.
                apiGetFeeDashboard.getFeeDashboard(SESSION_ID, SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
                mFailed = true;
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader2.dismiss();
            if (mFailed) {
                // This plain snackbar replaces the shared reference, has no colours or shake, and
                // its retry goes through getFeeDashBoard, which checks the connection again.
                snackbar = Snackbar.make(rlParent, "Unable to load fee details", Snackbar.LENGTH_INDEFINITE);
                snackbar.setAction("RETRY", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getFeeDashBoard();
                    }
                });
                snackbar.show();
                return;
            }

            // setDueAndRecievedFee runs before setOldDue, and both parse MyApplication strings; a
            // value that is not a number throws here on the main thread.
            setDueAndRecievedFee();
            setOldDue();
        }
    }

    private class GetterFeeCollection extends AsyncTask<String, String, String> {

        /**
         * The date is fixed when the task is built, so rapid arrow clicks each fetch their own
         * date.
         */
        String mDate;

        public GetterFeeCollection(String date) {
            mDate = date;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... params) {

            // After a JSONException the list stays empty, and onPostExecute shows Rs 0.
            mFeeDataByDate.clear();
            ApiGetFeeCollectionByDate getFeeCollectionByDate = new ApiGetFeeCollectionByDate(FeeManagementActivity.this);

            try {
                mFeeDataByDate = getFeeCollectionByDate.getFeeCollectionByDate(mDate, SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }


            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();

            // Empty or null data shows 0 without animation; otherwise the final text is set first
            // and then the count-up animation overwrites it from 0.
            if (mFeeDataByDate != null && !mFeeDataByDate.isEmpty()) {
                tvFeeCollection.setText("Rs\n" + getCollectedAmount());

                // The summed total becomes the animation's end value; for rows paying 500 and 250
                // the amount is 750.
                int amount = Integer.parseInt(String.valueOf(getCollectedAmount()));

                ValueAnimator animator = new ValueAnimator();
                animator.setObjectValues(0, amount);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        tvFeeCollection.setText("Rs\n" + animation.getAnimatedValue());
                    }
                });
                // Linear interpolation rounded to a whole number: going from 0 to 750 at fraction
                // 0.5 shows 375.
                animator.setEvaluator(new TypeEvaluator<Integer>() {
                    public Integer evaluate(float fraction, Integer startValue, Integer endValue) {
                        return Math.round(startValue + (endValue - startValue) * fraction);
                    }
                });
                animator.setDuration(1000);
                animator.start();
            } else {
                tvFeeCollection.setText("Rs\n" + "0");
            }


            // day_count is read when the task finishes, not when it started, so a later click can
            // change which header a finished request shows.
            if (day_count == 0) {
                tvCollectionDate.setText("Todays Collection");
            } else {
                tvCollectionDate.setText("" + mDate);
            }


        }
    }


    /**
     * Binds every view field from the layout; all later methods assume this has run.
     */
    private void FindView() {
        rlParent = (RelativeLayout) findViewById(R.id.rl_parent_fee_dashboard);
        tvCollectionDate = (TextView) findViewById(R.id.tv_date_collection_feedash);
        ivNextDate = (ImageView) findViewById(R.id.iv_next_date_feedash);
        ivPrevDate = (ImageView) findViewById(R.id.iv_prev_date_feedash);
        btnCollectFee = (Button) findViewById(R.id.btn_collect_fee_feedash);
        tvFeeCollection = (TextView) findViewById(R.id.tv_collection_by_date);
        btnFeeCollectionDetails = (Button) findViewById(R.id.btn_fee_collection_details_fee_dash);
        llDue = (LinearLayout) findViewById(R.id.ll_due_fee_dashboard);
        llFee = (LinearLayout) findViewById(R.id.ll_fee_fee_dashboard);
        tvTotalDue = (TextView) findViewById(R.id.tv_total_due_fee_dashboard);
        tvTotalRecieved = (TextView) findViewById(R.id.tv_total_recieved_fee_dashboard);
        tvTotalFee = (TextView) findViewById(R.id.tv_total_fee_fee_dashboard);
        tvCurrentDue = (TextView) findViewById(R.id.tv_current_due_fee_dashboard);
        tvDueSettlement = (TextView) findViewById(R.id.tv_due_settlement_fee_dashboard);
        llCurrentDue = (LinearLayout) findViewById(R.id.ll_current_due_fee_dashboard);
        llTotalDue = (LinearLayout) findViewById(R.id.ll_total_due_fee_dashboard);
        llTotalFee = (LinearLayout) findViewById(R.id.ll_total_fee_fee_dashboard);
        llTotalRecieved = (LinearLayout) findViewById(R.id.ll_total_recieved_fee_dashboard);
        llTotalSettled = (LinearLayout) findViewById(R.id.ll_total_settled_fee_dashboard);
        llChangeSession = (LinearLayout) findViewById(R.id.ll_change_session);
        tvSessionName = (TextView) findViewById(R.id.tv_session_name);

        //old due
        llOlddue = (LinearLayout) findViewById(R.id.ll_old_due_revenue_management);
        tvOldDue = (TextView) findViewById(R.id.tv_old_due_amount_revenue_management);
        tvOldDueAmount = (TextView) findViewById(R.id.tv_total_old_due_amount_revenue_management);
        tvOldDuePaid = (TextView) findViewById(R.id.tv_old_due_total_paid_revenue_management);


    }


    /**
     * Builds today's date as yyyy-MM-dd using the same padding as the arrow handlers, so the first
     * request matches their format.
     */
    private String getCurrentDate() {
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DATE);
        String mYear, mMonth, mDay;
        int m = month + 1;
        mYear = String.valueOf(year);
        if (m > 9) {
            mMonth = String.valueOf(m);
        } else {
            mMonth = "0" + m;
        }
        if (day > 9) {
            mDay = String.valueOf(day);
        } else {
            mDay = "0" + day;
        }

        String date_ = mYear + "-" + mMonth + "-" + mDay;
        return date_;
    }

    /**
     * Sums KEY_paid_amount over every row with Integer.parseInt; a missing value or one with a
     * decimal point throws NumberFormatException. An empty list gives 0.
     */
    private int getCollectedAmount() {
        int amount = 0;
        for (int i = 0; i < mFeeDataByDate.size(); i++) {
            amount = amount + Integer.parseInt(mFeeDataByDate.get(i).get(ApiGetFeeCollectionByDate.KEY_paid_amount));
        }
        return amount;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                // Finishes the activity, then still passes the item on to the superclass.
                finish();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back closes the activity directly and returns true, so the default back handling
                // is skipped.
                finish();
                return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    private void setOldDue() {
        // Remaining old due is total minus paid as a float: "5000" and "1200" give 3800.0, shown
        // with the trailing ".0" that String.valueOf adds.
        float pending = Float.valueOf(MyApplication.old_due_total_amount) - Float.valueOf(MyApplication.old_due_total_paid);
        tvOldDueAmount.setText("Total Old Due " + "\n" + "Rs:" + MyApplication.old_due_total_amount);
        tvOldDuePaid.setText("Total Recieved " + "\n" + "Rs:" + MyApplication.old_due_total_paid);
        tvOldDue.setText("Remaining Old Due " + "\n" + "Rs:" + String.valueOf(pending));


    }

    /**
     * Starts five independent one-second count-up animations, one for each total view.
     */
    private void setDueAndRecievedFee() {
        setTotalDue();
        setCurrentDue();
        setTotalFee();
        setTotalRecieved();
        setDueSettlement();
    }

    private void setDueSettlement() {
        ValueAnimator animator = new ValueAnimator();
        // Integer.valueOf needs a whole-number string; each of the five setters here parses its
        // MyApplication field the same way, and a decimal value throws NumberFormatException.
        animator.setObjectValues(0, Integer.valueOf(MyApplication.due_settlement));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                tvDueSettlement.setText("Rs" + "\n" + animation.getAnimatedValue());
            }
        });
        animator.setEvaluator(new TypeEvaluator<Integer>() {
            public Integer evaluate(float fraction, Integer startValue, Integer endValue) {
                return Math.round(startValue + (endValue - startValue) * fraction);
            }
        });
        animator.setDuration(1000);
        animator.start();
    }

    private void setCurrentDue() {
        ValueAnimator animator = new ValueAnimator();
        animator.setObjectValues(0, Integer.valueOf(MyApplication.current_due));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                tvCurrentDue.setText("Rs" + "\n" + animation.getAnimatedValue());
            }
        });
        animator.setEvaluator(new TypeEvaluator<Integer>() {
            public Integer evaluate(float fraction, Integer startValue, Integer endValue) {
                return Math.round(startValue + (endValue - startValue) * fraction);
            }
        });
        animator.setDuration(1000);
        animator.start();
    }

    private void setTotalFee() {
        ValueAnimator animator = new ValueAnimator();
        animator.setObjectValues(0, Integer.valueOf(MyApplication.total_fee));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                tvTotalFee.setText("Rs" + "\n" + animation.getAnimatedValue());
            }
        });
        animator.setEvaluator(new TypeEvaluator<Integer>() {
            public Integer evaluate(float fraction, Integer startValue, Integer endValue) {
                return Math.round(startValue + (endValue - startValue) * fraction);
            }
        });
        animator.setDuration(1000);
        animator.start();
    }

    private void setTotalDue() {
        ValueAnimator animator = new ValueAnimator();
        animator.setObjectValues(0, Integer.valueOf(MyApplication.total_due));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                tvTotalDue.setText("Rs" + "\n" + animation.getAnimatedValue());
            }
        });
        animator.setEvaluator(new TypeEvaluator<Integer>() {
            public Integer evaluate(float fraction, Integer startValue, Integer endValue) {
                return Math.round(startValue + (endValue - startValue) * fraction);
            }
        });
        animator.setDuration(1000);
        animator.start();
    }

    private void setTotalRecieved() {
        ValueAnimator animator = new ValueAnimator();
        animator.setObjectValues(0, Integer.valueOf(MyApplication.total_recieved));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                tvTotalRecieved.setText("Rs" + "\n" + animation.getAnimatedValue());
            }
        });
        animator.setEvaluator(new TypeEvaluator<Integer>() {
            public Integer evaluate(float fraction, Integer startValue, Integer endValue) {
                return Math.round(startValue + (endValue - startValue) * fraction);
            }
        });
        animator.setDuration(1000);
        animator.start();
    }


    /**
     * Linear, case-insensitive search of the privilege ids, stopping at the first match; an empty
     * list always gives false.
     */
    private boolean isGranted(String advanceTeriveId) {
        boolean isGranted = false;
        for (int i = 0; i < mAdvancePrivilege.size(); i++) {
            if (advanceTeriveId.equalsIgnoreCase(mAdvancePrivilege.get(i).get(ApiGetStaffAdvancePrivilege.KEY_advance_privilege_id))) {
                isGranted = true;
                break;
            }
        }
        return isGranted;
    }

}
