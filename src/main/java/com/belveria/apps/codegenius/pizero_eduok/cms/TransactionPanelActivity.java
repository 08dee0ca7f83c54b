/*
 * Shows the transactions of one session for the school code stored in SessionManager, and opens
 * PaymentDetailsActivity for a tapped row. The session comes from the SESSION_ID, SESSION_NAME and
 * SESSION_STATUS intent extras when present, and otherwise from the current session JSON saved in
 * SessionManager. Either way SESSION_ID is set before getAllTransaction runs.
 * GetterAllTransactionClass reads the school code, loads the list from ApiGetAllTransaction in the
 * background, binds RvTransactionHistoryAdapter and puts the row count in the toolbar title. When
 * offline, an indefinite shaking Snackbar offers RETRY.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import adapter_admin.RvTransactionHistoryAdapter;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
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
import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.SessionSelection;

import java.util.ArrayList;
import java.util.HashMap;

import listener.RecycleViewTouchListener;

import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;

import org.json.JSONException;

import utils.AdsUtils;

import ralrania.ApiGetCurrentSessionDetails;

import calvora.ApiGetAllTransaction;
import calvora.ApiGetPaymentHistory;

public class TransactionPanelActivity extends AppCompatActivity
{
    CustomProgressLoader customProgressLoader;
    Activity mActivity;
    ConnectionDetector connectionDetector;
    /**
     * Filled by the background task and indexed by the row touch listener, which reads the tapped
     * position from this list.
     */
    ArrayList<HashMap<String,String>> mDataList = new ArrayList<>();
    RecyclerView rv_payment_history;
    Spinner spn_session_payment_histor;
    LinearLayout llChangeSession;
    RelativeLayout rlParent;
    Snackbar snackbar;
    private static final int DURATION = 700;
    protected long mDuration = DURATION;
    /**
     * Null until it is set from the intent or from getCurrentSession. It is sent with the
     * transaction request and forwarded to PaymentDetailsActivity.
     */
    String SESSION_ID;
    TextView tv_student_id,tv_father_name,tv_student_name,tv_class_section,tvSessionName,tvRollNo;
    ImageView iv_std_img_payment_history;
    /**
     * Assigned in onPreExecute, on the UI thread, before doInBackground reads it.
     */
    String SCHOOL_CODE;
    SessionManager sessionManager;
    Functions functions;
    RvTransactionHistoryAdapter rvTransactionHistoryAdapter;
    /**
     * Passed to RvTransactionHistoryAdapter along with the list.
     */
    String TAG_TRANSCTION_PANEL="TransactionPanel";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_panel);
        // Created first because getCurrentSession and the task's onPreExecute both read from it.
        sessionManager=new SessionManager(getApplicationContext());
        Toolbar toolbar=findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mActivity=this;
        connectionDetector=new ConnectionDetector(mActivity);
        customProgressLoader=new CustomProgressLoader(mActivity);
        functions=new Functions(mActivity);
        // Must run before the intent handling below, which writes tvSessionName and may start the
        // load.
        FindView();

        Intent intent=getIntent();
        // Only SESSION_ID is tested. A missing SESSION_NAME or SESSION_STATUS extra gives null,
        // which string concatenation prints as "null".
        if(intent.hasExtra("SESSION_ID"))
        {
            SESSION_ID=intent.getStringExtra("SESSION_ID");
            // For example, SESSION_NAME "Spring" and SESSION_STATUS "current" give
            // "Session:Spring(current)". The stored-session path below adds a space after the
            // colon.
            tvSessionName.setText("Session:"+intent.getStringExtra("SESSION_NAME")+"("+intent.getStringExtra("SESSION_STATUS")+")");
            getAllTransaction();
        }
        else
        {
            getCurrentSession();
        }

        llChangeSession.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Tapping the change-session row opens the session list dialog from
                // SessionSelection.
                new SessionSelection(TransactionPanelActivity.this).openSessionListDialog();
            }
        });

        new AdsUtils().LoadBannerAds(TransactionPanelActivity.this,1,1);

        // RecycleViewTouchListener turns taps on rv_payment_history into adapter positions for the
        // callbacks below.
        rv_payment_history.addOnItemTouchListener(new RecycleViewTouchListener(mActivity, rv_payment_history, new RecycleViewTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position)
            {
                // The row is read with ApiGetPaymentHistory key constants, although the list was
                // filled by ApiGetAllTransaction. The position indexes mDataList, the list handed
                // to the adapter.
                String trasction_id=mDataList.get(position).get(ApiGetPaymentHistory.KEY_transaction_id);
                String student_id=mDataList.get(position).get(ApiGetPaymentHistory.KEY_student_id);

                String transactionFor=mDataList.get(position).get(ApiGetPaymentHistory.KEY_transaction_for);
                Intent intent=new Intent(mActivity,PaymentDetailsActivity.class);
                // With CLEAR_TOP, any PaymentDetailsActivity already in the task is brought
                // forward and the activities above it are closed.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("TRANSACTION_ID",trasction_id);
                intent.putExtra("STUDENT_ID",student_id);
                // Forwards the session this panel was loaded with, so the details screen uses the
                // same session.
                intent.putExtra("SESSION_ID",SESSION_ID);
                intent.putExtra("TRANSACTION_FOR",transactionFor);
                startActivity(intent);
            }
            @Override
            public void onLongClick(View view, int position)
            {

            }
        }));
    }

    private void getAllTransaction()
    {
        if(connectionDetector.isConnectingToInternet())
        {
            new GetterAllTransactionClass().execute();
        }
        else
        {
            // Dismisses any earlier bar so only one Snackbar stays on screen.
            if(snackbar!=null)
            {
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(rlParent,"Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Retry repeats the connectivity check with the same SESSION_ID.
                    getAllTransaction();
                }
            });
            // Changing message text color
            View sbView = snackbar.getView();
            TextView textView = sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            // Changing action button text color
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(sbView);
            snackbar.show();
        }
    }

    private void shakeAnimation(View v)
    {
        // The translationX values are spread evenly over mDuration (700 ms) and end at 0, so the
        // bar settles back in place.
        ObjectAnimator animation = ObjectAnimator.ofFloat(v, "translationX", 0, .1f, -25, .26f, 25, .42f, -25, .58f, 25, .74f, -25, .9f, 1, 0);
        animation.setDuration(mDuration);
        animation.start();
    }

    private void FindView()
    {
        rv_payment_history=findViewById(R.id.rv_payment_history);
        spn_session_payment_histor=findViewById(R.id.spn_session_payment_histor);
        rlParent=findViewById(R.id.rlParent);
        iv_std_img_payment_history=findViewById(R.id.iv_std_img_payment_history);
        tv_student_id=findViewById(R.id.tv_student_id_payment_history);
        tv_student_name=findViewById(R.id.tv_student_name_payment_history);
        tv_father_name=findViewById(R.id.tv_father_name_payment_history);
        tv_class_section=findViewById(R.id.tv_class_section_payment_history);
        tvRollNo=findViewById(R.id.tv_rollno_payment_history);
        llChangeSession=findViewById(R.id.ll_change_session);
        tvSessionName=findViewById(R.id.tv_session_name);
    }

    private void getCurrentSession()
    {
        // The stored current session is a JSON string. If it is null or empty, nothing happens:
        // the label is not set and no transactions load.
        String session_data=sessionManager.getCurrentSession();
        if(session_data!=null && !session_data.isEmpty())
        {
            ArrayList<HashMap<String,String>> list=new ArrayList<>();
            try
            {
                // Parses the string into a list of maps, of which only the first entry is read,
                // for the name, status and id.
                list=functions.getArrayFromString(session_data);
                tvSessionName.setText("Session: "+ list.get(0).get(ApiGetCurrentSessionDetails.KEY_session_name)+"("+ list.get(0).get(ApiGetCurrentSessionDetails.KEY_status)+")");
                SESSION_ID=list.get(0).get(ApiGetCurrentSessionDetails.KEY_session_id);
                // Sits inside the try, so a parse failure leaves SESSION_ID unset and skips the
                // load.
                getAllTransaction();
            } catch (JSONException e) {
                // A JSON error is only logged; the screen stays without a session label or list.
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if(item.getItemId()==android.R.id.home)
        {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        switch(keyCode)
        {
            case KeyEvent.KEYCODE_BACK:
                finish();
                // Consumes the back key after finishing, so the default handling does not run as
                // well.
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    private class GetterAllTransactionClass extends AsyncTask<String,String,String>
    {

        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            // The loader cannot be dismissed by the user while the request runs; onPostExecute
            // dismisses it.
            customProgressLoader.setCancelable(false);
            // Read here on each run, so every load uses the school code stored at that moment.
            SCHOOL_CODE=sessionManager.getSchoolCode();

        }

        @Override
        protected String doInBackground(String... strings)
        {
            // Clearing first means a JSONException leaves mDataList empty instead of holding the
            // previous session's rows.
            mDataList.clear();
            ApiGetAllTransaction obj=new ApiGetAllTransaction(mActivity);
            try {
                mDataList=obj.getAllTransaction(SESSION_ID,SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Returns null on every path, so onPostExecute decides what to show from mDataList
            // alone.
            return null;
        }

        @Override
        protected void onPostExecute(String s)
        {
            super.onPostExecute(s);
            customProgressLoader.dismiss();
            // The adapter is rebuilt only when rows came back; otherwise the RecyclerView is left
            // as it was.
            if(mDataList!=null && !mDataList.isEmpty())
            {

                rv_payment_history.setLayoutManager(new LinearLayoutManager(mActivity));
                rv_payment_history.setNestedScrollingEnabled(false);
                rv_payment_history.setItemAnimator(new DefaultItemAnimator());
                rvTransactionHistoryAdapter=new RvTransactionHistoryAdapter(mActivity,mDataList,TAG_TRANSCTION_PANEL);
                rv_payment_history.setAdapter(rvTransactionHistoryAdapter);

            }
            // Runs after every load, empty ones included. For example, 12 rows give "Transaction
            // Panel(12)", and a null list gives "Transaction Panel(0)".
            getSupportActionBar().setTitle("Transaction Panel("+(mDataList!=null?mDataList.size():0)+")");


        }
    }
}
