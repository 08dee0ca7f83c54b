/*
 * Shows the hostel screen only when a server check says the school has the hostel service enabled.
 * onCreate starts the check on a background task, which reads the school code, asks for the
 * service by id and fee name, and records a boolean. onPostExecute then shows either the content
 * block or the activation message. When offline, the whole layout is hidden and a retry snackbar
 * calls the check again. The student card opens the hostel student list.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.R;

import network.ConnectionDetector;
import network.SessionManager;

import org.json.JSONException;

import utils.AdsUtils;

import calvora.ApiCheckIfServiceGranted;

public class HostelManagementActivity extends AppCompatActivity {

    CardView cardStudent;

    LinearLayout llMsg,llContent;

    RelativeLayout rlParent;

    /*Class*/
    ConnectionDetector connectionDetector;
    CustomProgressLoader customProgressLoader;
    SessionManager sessionManager;

    Snackbar snackbar;
    String SCHOOL_CODE;

    private static final int DURATION = 700;
    protected long mDuration = DURATION;

    /**
     * The service id and fee name are sent as they are to the service check with the school code;
     * changing either changes which service grant is looked up.
     */
    String SERVICE_ID="SRV002";
    String SERVICE_FEE_NAME="Hostal Fee";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hostel_management);
        connectionDetector=new ConnectionDetector(getApplicationContext());
        customProgressLoader=new CustomProgressLoader(HostelManagementActivity.this);
        sessionManager=new SessionManager(getApplicationContext());
        FindView();
        setSupportActionBar((Toolbar)findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The check runs on every creation of this screen; the card listener is attached whether
        // or not the service turns out to be granted.
        getCheckService();

        cardStudent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(HostelManagementActivity.this,HostelStudentListActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        AdsUtils adsUtils=new AdsUtils();
        adsUtils.LoadBannerAds(HostelManagementActivity.this,1,1);
    }

    private void FindView() {
        rlParent=(RelativeLayout) findViewById(R.id.rl_parents_hostel_management);
        cardStudent=(CardView) findViewById(R.id.card_student_hostel);
        llMsg=(LinearLayout) findViewById(R.id.ll_activation_msg_hostel_management);
        llContent=(LinearLayout) findViewById(R.id.ll_content_hostel_management);
    }

    private void getCheckService(){
        if (connectionDetector.isConnectingToInternet()){
            // The layout is made visible again here because the offline branch hides it, so a
            // RETRY that finds a connection brings the screen back.
            rlParent.setVisibility(View.VISIBLE);
            GetterServiceClass getterServiceClass=new GetterServiceClass();
            getterServiceClass.execute();
        }else {
            rlParent.setVisibility(View.GONE);
            // Any earlier snackbar is dismissed so repeated retries while offline never stack
            // bars.
            if (snackbar!=null){
                snackbar.dismiss();
            }
            snackbar=Snackbar.make(rlParent,"Internet Connection Problem !!!",Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getCheckService();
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
            // The shake is started before show(), so the bar wiggles as it appears.
            shakeAnimation(sbView);
            snackbar.show();
        }
    }

    private class GetterServiceClass extends AsyncTask<String,String,String>{
        /**
         * Starts false and is set only by a call that completes, so a JSONException leaves it
         * false and the activation message is shown.
         */
        boolean status;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            // The school code is read on the UI thread before the background call uses it.
            SCHOOL_CODE=sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... strings) {
            // A new parser is created for each run; the check result alone decides which block is
            // visible.
            ApiCheckIfServiceGranted checkServiceParser=new ApiCheckIfServiceGranted(HostelManagementActivity.this);
            try {
                status=checkServiceParser.checkService(SERVICE_ID,SERVICE_FEE_NAME,SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The return value is not used; onPostExecute reads the status field instead.
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();
            // True shows the hostel options and hides the activation message; false, including any
            // parse failure, does the reverse.
            if (status){
                llContent.setVisibility(View.VISIBLE);
                llMsg.setVisibility(View.GONE);
            }else {
                llContent.setVisibility(View.GONE);
                llMsg.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Every float passed is a translationX value in pixels, spaced evenly over mDuration, giving a
     * brief left-right shake that ends at 0.
     */
    private void shakeAnimation(View sbView) {
        // Creating animation on snackbar to show error
        ObjectAnimator
                .ofFloat(sbView, "translationX", 0, 0.1f, -25, 0.26f, 25, 0.42f, -25, 0.58f, 25, 0.74f, -25, 0.9f, 1, 0)
                .setDuration(mDuration)
                .start();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up navigation closes the screen, and the item is still handed to super.
        if (item.getItemId()==android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode){
            // Back closes the screen and consumes the key; other keys get the default handling.
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }
}
