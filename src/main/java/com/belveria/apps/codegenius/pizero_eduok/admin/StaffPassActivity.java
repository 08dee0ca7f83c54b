/*
 * Shows one staff member at a time from a list fetched for the session's school code, and lets an
 * admin page through it, view that member's login credentials, send them by SMS, call the member,
 * and change their role or login type. onCreate reads an optional starting index and runs
 * getStaffList. When that background fetch ends, setStaffProfile fills the header and spinners for
 * POSITION and starts getStaffAuth, whose result setAuthData writes into the credential views and
 * into PHONE and MESSAGE. A role or login-type edit posts the spinner choice with STAFF_ID and, on
 * success, relaunches this activity at the same POSITION. Each network step checks connectivity
 * first and otherwise shows a shaking snackbar with a retry action.
 */
package com.belveria.apps.codegenius.pizero_eduok.admin;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import network.ConnectionDetector;
import network.SessionManager;

import org.json.JSONException;

import ralrania.ApiGetStaffAuth;
import ralrania.ApiUpdateStaffLoginType;
import ralrania.ApiUpdateStaffRole;

import calvora.ApiGetStaff;

public class StaffPassActivity extends AppCompatActivity {

    /**
     * Root layout used as the anchor for every snackbar this screen shows.
     */
    RelativeLayout rlParent;
    /**
     * One loader dialog shared by all four background tasks: each shows it in onPreExecute and
     * dismisses it in onPostExecute.
     */
    CustomProgressLoader customProgressLoader;
    ConnectionDetector connectionDetector;
    /**
     * Holds the last snackbar shown so a new offline message can dismiss the previous one instead
     * of stacking on it.
     */
    Snackbar snackbar;
    SessionManager sessionManager;

    TextView tvStaffName, tvStaffRole, tvStaffRole2, tvMessagePreview, tvEmail, tvMobile, tvUserId, tvPassword, tvLoginType;
    ImageView ivEditRole, ivEditLoginType, ivStaffPic;
    Spinner spnLoginType, spnRole;
    LinearLayout llNextStaff, llPrevStaff, llDoneRole, llDoneLoginType, llMessage;

    RelativeLayout rlSpnLoginType, rlSpnRole;
    Button btnDoneRole, btnCancelRole, btnDoneLoginType, btnCancelLoginType, btnMakeCall, btnSendMessage, btnSend;
    /**
     * Result of the latest credential fetch; setAuthData reads only its first row. Being static,
     * it is shared by every instance of this activity, including the one relaunched after an
     * update.
     */
    public static ArrayList<HashMap<String,String>> mAuthData = new ArrayList<>();

    /**
     * Request code that onRequestPermissionsResult matches so it can resume the call once
     * CALL_PHONE is granted.
     */
    private static final int PERMISSION_REQUEST_CODE_FOR_CALL = 101;
    private static final int PERMISSIONS_MULTIPLE_REQUEST_FOR_SMS_SEND = 102;
    String SCHOOL_CODE;
    /**
     * Length of the snackbar shake in milliseconds, defaulting to DURATION.
     */
    protected long mDuration = DURATION;
    /**
     * Used both as the shake length (700 ms) and, through integer division, as the shake offset:
     * 700 / 28 = 25 pixels.
     */
    private static final int DURATION = 700;

    /**
     * STAFF_ID is set by setStaffProfile; PHONE and MESSAGE by setAuthData; STAFF_ROLE and
     * LOGIN_TYPE are read from the spinners on the UI thread just before an update task runs.
     */
    String STAFF_ID, STAFF_ROLE, LOGIN_TYPE, PHONE, MESSAGE;
    /**
     * Replaced wholesale by the list returned from the staff fetch; POSITION indexes into it.
     */
    ArrayList<HashMap<String, String>> mStaffList = new ArrayList<>();
    /**
     * Index of the staff member on screen. It defaults to 0 and can be overridden by the
     * "POSITION" intent extra.
     */
    int POSITION = 0;
    /**
     * True while the SMS preview panel is open; each tap on the message button flips it.
     */
    boolean FLAG_MESSAGE = false;
    /**
     * True while the matching spinner is shown in place of its text; the cancel buttons force them
     * back to false.
     */
    Boolean FLAG_EDIT_ROLE=false, FLAG_EDIT_LOGIN_TYPE=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before FindView, since every lookup there searches this content
        // view.
        setContentView(R.layout.activity_staff_pass);

        customProgressLoader = new CustomProgressLoader(this);
        connectionDetector = new ConnectionDetector(this);
        sessionManager = new SessionManager(getApplicationContext());

        // Binds all widgets before any listener below is attached; the listeners dereference these
        // fields directly.
        FindView();
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Intent intent = getIntent();
        // The extra is sent as a string (the update tasks pass String.valueOf(POSITION)), so it is
        // parsed here. A non-numeric value makes Integer.parseInt throw NumberFormatException.
        if(intent.hasExtra("POSITION")){
            POSITION = Integer.parseInt(intent.getStringExtra("POSITION"));
        }
        // The fetch is asynchronous, so the profile for POSITION appears only when the task's
        // onPostExecute runs.
        getStaffList();

        llPrevStaff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops at the first entry; going below 0 would make mStaffList.get throw.
                if(POSITION >0){
                    POSITION--;
                    setStaffProfile(POSITION);
                }
            }
        });

        llNextStaff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops at the last entry. With an empty list, size()-1 is -1, so no move happens.
                if(POSITION < mStaffList.size()-1){
                    POSITION++;
                    setStaffProfile(POSITION);
                }
            }
        });

        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // PHONE and MESSAGE stay null until the credentials have loaded, so before that
                // this button does nothing.
                if(PHONE!=null && MESSAGE!=null && PHONE.length()>0 && MESSAGE.length()>0){
                    // ACTION_SENDTO with an smsto: URI opens the user's SMS app with the number
                    // and the sms_body text prefilled; the user still confirms the send there.
                    Uri uri = Uri.parse("smsto:"+PHONE);
                    Intent it = new Intent(Intent.ACTION_SENDTO, uri);
                    it.putExtra("sms_body", MESSAGE);
                    startActivity(it);
                }
            }
        });

        btnSendMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips the panel state, then sets the panel visibility and button styling to
                // match it.
                FLAG_MESSAGE =!FLAG_MESSAGE;
                if(FLAG_MESSAGE){
                    llMessage.setVisibility(View.VISIBLE);
                    btnSendMessage.setBackgroundResource(R.drawable.toggle_on_btn_grey_to_purple);
                    btnSendMessage.setTextColor(getApplicationContext().getResources().getColor(R.color.white));
                }else{
                    llMessage.setVisibility(View.GONE);
                    btnSendMessage.setBackgroundResource(R.drawable.toggle_off_btn_grey_to_purple);
                    btnSendMessage.setTextColor(getApplicationContext().getResources().getColor(R.color.primary_color_shade8));
                }
            }
        });

        btnMakeCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses whatever number setAuthData last stored for the member on screen.
                makeCall(PHONE);
            }
        });

        ivEditRole.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips edit mode. While editing, the role spinner and its done/cancel row replace
                // the role text.
                FLAG_EDIT_ROLE =!FLAG_EDIT_ROLE;
                if(FLAG_EDIT_ROLE){
                    ivEditRole.setBackgroundColor
                            (ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
                    tvStaffRole2.setVisibility(View.GONE);
                    rlSpnRole.setVisibility(View.VISIBLE);
                    llDoneRole.setVisibility(View.VISIBLE);
                }else{
                    ivEditRole.setBackgroundColor
                            (ContextCompat.getColor(getApplicationContext(), R.color.grey4));
                    tvStaffRole2.setVisibility(View.VISIBLE);
                    rlSpnRole.setVisibility(View.GONE);
                    llDoneRole.setVisibility(View.GONE);
                }
            }
        });

        btnCancelRole.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resets the flag as well as the views, so the next tap on the edit icon enters
                // edit mode again instead of toggling out.
                FLAG_EDIT_ROLE =false;
                ivEditRole.setBackgroundColor
                        (ContextCompat.getColor(getApplicationContext(), R.color.grey4));
                tvStaffRole2.setVisibility(View.VISIBLE);
                rlSpnRole.setVisibility(View.GONE);
                llDoneRole.setVisibility(View.GONE);
            }
        });

        ivEditLoginType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same toggle as the role editor, applied to the login-type text, spinner and
                // done/cancel row.
                FLAG_EDIT_LOGIN_TYPE =!FLAG_EDIT_LOGIN_TYPE;
                if(FLAG_EDIT_LOGIN_TYPE){
                    ivEditLoginType.setBackgroundColor
                            (ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
                    tvLoginType.setVisibility(View.GONE);
                    rlSpnLoginType.setVisibility(View.VISIBLE);
                    llDoneLoginType.setVisibility(View.VISIBLE);
                }else{
                    ivEditLoginType.setBackgroundColor
                            (ContextCompat.getColor(getApplicationContext(), R.color.grey4));
                    tvLoginType.setVisibility(View.VISIBLE);
                    rlSpnLoginType.setVisibility(View.GONE);
                    llDoneLoginType.setVisibility(View.GONE);
                }
            }
        });

        btnCancelLoginType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resets the flag so the next tap on the edit icon starts editing again.
                FLAG_EDIT_LOGIN_TYPE =false;
                ivEditLoginType.setBackgroundColor
                        (ContextCompat.getColor(getApplicationContext(), R.color.grey4));
                tvLoginType.setVisibility(View.VISIBLE);
                rlSpnLoginType.setVisibility(View.GONE);
                llDoneLoginType.setVisibility(View.GONE);
            }
        });

        btnDoneRole.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the role currently selected in spnRole for STAFF_ID.
                updateStaffRole();
            }
        });

        btnDoneLoginType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the login type currently selected in spnLoginType for STAFF_ID.
                updateStaffLoginType();
            }
        });
    }

    private void updateStaffLoginType() {
        // Starts the update only when online. Otherwise RETRY calls this method again, which
        // re-checks connectivity before posting.
        if(connectionDetector.isConnectingToInternet()){
            new StaffLoginTypeUpdater().execute();
        }else{
            // Removes any earlier indefinite snackbar so only one is on screen.
            if (snackbar != null)
                snackbar.dismiss();
            snackbar = Snackbar
                    .make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE)
                    .setAction("RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            updateStaffLoginType();
                        }
                    });
            // Changing message text color
            View view = snackbar.getView();
            TextView textView = (TextView) view.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            view.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            // Shakes the snackbar view before it is shown to draw attention to the offline
            // message.
            shakeAnimation(view);
            snackbar.show();
        }
    }

    private void updateStaffRole() {
        // Same online check and retry loop as the login-type update, but for the role change.
        if(connectionDetector.isConnectingToInternet()){
            new StaffRoleUpdateTaskLoader().execute();
        }else{
            if (snackbar != null)
                snackbar.dismiss();
            snackbar = Snackbar
                    .make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE)
                    .setAction("RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            updateStaffRole();
                        }
                    });
            // Changing message text color
            View view = snackbar.getView();
            TextView textView = (TextView) view.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            view.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(view);
            snackbar.show();
        }
    }



    /**
     * ACTION_CALL dials straight away and needs the CALL_PHONE runtime permission. Without it,
     * this asks for the permission, and onRequestPermissionsResult calls makeCall(PHONE) again
     * once it is granted.
     */
    public void makeCall(String CONTACT) {
        Intent callIntent = new Intent(Intent.ACTION_CALL);
        callIntent.setData(Uri.parse("tel:" + CONTACT));
        if (ActivityCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            requestForCallPermission();
        } else {
            startActivity(callIntent);
        }
    }

    /**
     * Both branches request the same permission. The rationale branch first shows a toast
     * explaining why the permission is needed.
     */
    public void requestForCallPermission() {

        // Should we show an explanation?
        if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                android.Manifest.permission.CALL_PHONE)) {
            Toast.makeText(this, "Call permission is needed to place the call", Toast.LENGTH_LONG).show();
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CALL_PHONE},
                    PERMISSION_REQUEST_CODE_FOR_CALL);
        } else {

            // No explanation needed, we can request the permission.
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CALL_PHONE},
                    PERMISSION_REQUEST_CODE_FOR_CALL);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        // Only the call request code is handled; any other code falls through and nothing happens.
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE_FOR_CALL: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    // Permission granted, place the call now.
                    makeCall(PHONE);

                }
                // A denied request ends here without placing the call or showing a message.
                return;
            }
        }
    }

    /**
     * Each id must exist in activity_staff_pass. A missing one leaves the field null, and the
     * listener setup in onCreate would then throw.
     */
    private void FindView() {
        rlParent = (RelativeLayout)findViewById(R.id.rl_parent_staff_pass);
        llNextStaff = (LinearLayout)findViewById(R.id.ll_next_staff_staff_pass);
        llPrevStaff = (LinearLayout)findViewById(R.id.ll_prev_staff_staff_pass);
        ivStaffPic = (ImageView)findViewById(R.id.iv_staff_img_staff_pass);
        tvStaffName = (TextView)findViewById(R.id.tv_stff_name_staff_pass);
        tvStaffRole = (TextView)findViewById(R.id.tv_staff_role_staff_pass);
        tvEmail = (TextView)findViewById(R.id.tv_email_staff_pass);
        tvMobile = (TextView)findViewById(R.id.tv_mobile_no_staff_pass);
        tvUserId =(TextView)findViewById(R.id.tv_user_id_staff_pass);
        tvPassword =(TextView)findViewById(R.id.tv_staff_password_staff_pass);
        tvMessagePreview = (TextView)findViewById(R.id.tv_message_preview_staff_pass);
        btnSend = (Button)findViewById(R.id.btn_send_staff_pass);
        btnSendMessage = (Button)findViewById(R.id.btn_message_staff_pass);
        llMessage = (LinearLayout)findViewById(R.id.ll_message_staff_pass);
        btnMakeCall = (Button)findViewById(R.id.btn_makecall_staff_pass);
        spnRole = (Spinner)findViewById(R.id.spn_role_staff_pass);
        tvStaffRole2 = (TextView)findViewById(R.id.tv_staff_role2_staff_pass);
        rlSpnRole = (RelativeLayout)findViewById(R.id.rl_spn_role_staff_pass);
        ivEditRole = (ImageView)findViewById(R.id.iv_edit_role_staff_pass);
        llDoneRole = (LinearLayout)findViewById(R.id.ll_done_role_staff_pass);
        btnDoneRole = (Button)findViewById(R.id.btn_done_role_staff_pass);
        btnCancelRole = (Button)findViewById(R.id.btn_cancel_role_staff_pass);
        spnLoginType = (Spinner)findViewById(R.id.spn_login_type_staff_pass);
        tvLoginType = (TextView)findViewById(R.id.tv_login_type_staff_pass);
        rlSpnLoginType = (RelativeLayout)findViewById(R.id.rl_spn_login_type_staff_pass);
        ivEditLoginType = (ImageView)findViewById(R.id.iv_edit_login_type_staff_pass);
        llDoneLoginType = (LinearLayout)findViewById(R.id.ll_done_login_type_staff_pass);
        btnDoneLoginType = (Button)findViewById(R.id.btn_done_login_type_staff_pass);
        btnCancelLoginType = (Button)findViewById(R.id.btn_cancel_login_type_staff_pass);
    }

    /**
     * Entry point of the data flow. When offline, RETRY re-enters this method, so the list loads
     * once connectivity is back.
     */
    private void getStaffList() {
        if(connectionDetector.isConnectingToInternet()){
            new StaffGetterTaskLoader().execute();
        }else{
            if (snackbar != null)
                snackbar.dismiss();
            snackbar = Snackbar
                    .make(rlParent, "No Internet Connection", Snackbar.LENGTH_INDEFINITE)
                    .setAction("RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            getStaffList();
                        }
                    });
            // Changing message text color
            View view = snackbar.getView();
            TextView textView = (TextView) view.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            view.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade4));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(view);
            snackbar.show();
        }
    }

    /**
     * Loads the school's staff list off the UI thread and then shows the member at POSITION.
     */
    private class StaffGetterTaskLoader extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            // Reads the school code on the UI thread before doInBackground uses it.
            SCHOOL_CODE = sessionManager.getSchoolCode();
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            // If getStaff throws JSONException, the list stays cleared, and onPostExecute then
            // shows the failure toast.
            mStaffList.clear();
            ApiGetStaff getStaff = new ApiGetStaff(StaffPassActivity.this);
            try {
                mStaffList = getStaff.getStaff(SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();
            // A null or empty result shows a toast and leaves the profile views unfilled;
            // otherwise the member at POSITION is displayed.
            if(mStaffList!=null && !mStaffList.isEmpty()){
                setStaffProfile(POSITION);
            }else {
                Toast.makeText(StaffPassActivity.this, "Unable to load staff list", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * translationX is given 14 values, spread evenly over mDuration (13 steps of about 54 ms). The
     * view swings between -25 and +25 pixels with near-zero stops between the swings, then settles
     * at 0.
     */
    private void shakeAnimation(View c){
        ObjectAnimator.ofFloat(c, "translationX",
                0, 0.1f,
                -DURATION/28, 0.26f,
                DURATION/28, 0.42f,
                -DURATION/28, 0.58f,
                DURATION/28, 0.74f,
                -DURATION/28, 0.9f,
                1, 0)
                .setDuration(mDuration)
                .start();
    }

    /**
     * The parameter shadows the field of the same name. All values come from the row's map by
     * ApiGetStaff keys, and a missing key yields null text.
     */
    private void setStaffProfile(int POSITION) {
        STAFF_ID = mStaffList.get(POSITION).get(ApiGetStaff.KEY_staff_id);
        tvStaffName.setText(mStaffList.get(POSITION).get(ApiGetStaff.KEY_staff_name));
        tvStaffRole.setText(mStaffList.get(POSITION).get(ApiGetStaff.KEY_staff_role));
        tvStaffRole2.setText(mStaffList.get(POSITION).get(ApiGetStaff.KEY_staff_role));
        String IMAGE_PATH = mStaffList.get(POSITION).get(ApiGetStaff.KEY_staff_image_path);
        // Picasso loads the photo scaled to 140x140 and shows the placeholder until it arrives.
        // Both callbacks are empty, so a failed load simply leaves the placeholder.
        Picasso.with(getApplicationContext()).load(IMAGE_PATH).resize(140, 140).placeholder(R.drawable.icons_staff_100_white).into(ivStaffPic, new Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError() {

            }
        });
     // Adapter
        initSpnRole(mStaffList.get(POSITION).get(ApiGetStaff.KEY_staff_role));
        // The same value fills the read-only text and preselects the login-type spinner.
        String loginType = mStaffList.get(POSITION).get(ApiGetStaff.KEY_login_type);
        tvLoginType.setText(loginType);
        initSpnLoginType(loginType);
        // Every page turn fetches credentials again. Until a non-empty result arrives, PHONE,
        // MESSAGE and the credential views keep the previous member's values.
        getStaffAuth(STAFF_ID);
    }

    /**
     * The retry listener captures this parameter, so RETRY fetches the same member even if the
     * field has changed since.
     */
    private void getStaffAuth(String STAFF_ID) {
        if(connectionDetector.isConnectingToInternet()){
            new StaffAuthGetter(STAFF_ID).execute();
        }else{
            if (snackbar != null)
                snackbar.dismiss();
            snackbar = Snackbar
                    .make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE)
                    .setAction("RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            getStaffAuth(STAFF_ID);
                        }
                    });
            // Changing message text color
            View view = snackbar.getView();
            TextView textView = (TextView) view.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            view.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(view);
            snackbar.show();
        }
    }

    /**
     * Fetches one member's credentials into mAuthData and shows them.
     */
    class StaffAuthGetter extends AsyncTask<String,String,String> {

        String STAFF_ID;

        /**
         * Keeps its own copy of the id given at construction, so the fetch is not affected by
         * later page changes.
         */
        public StaffAuthGetter(String STAFF_ID) {
            this.STAFF_ID = STAFF_ID;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
        }

        @Override
        protected String doInBackground(String... params) {
            // If the call throws JSONException, mAuthData stays empty and onPostExecute skips the
            // update.
            mAuthData.clear();
            ApiGetStaffAuth apiGetStaffAuth = new ApiGetStaffAuth(StaffPassActivity.this);
            try {
                mAuthData =apiGetStaffAuth.getStaffAuth(STAFF_ID) ;
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();
            // Only a non-empty result updates the screen; an empty or failed fetch changes
            // nothing.
            if(mAuthData!=null && !mAuthData.isEmpty()){
                Log.d("mAuthdata>>>>>>>>>",""+mAuthData.size());
                setAuthData();
            }
        }
    }

    /**
     * Reads only the first row of mAuthData. The caller guarantees there is at least one row.
     */
    private void setAuthData() {
        HashMap<String,String> mAuth = mAuthData.get(0);
        String USER_ID =mAuth.get(ApiGetStaffAuth.KEY_staff_id);
        String PASS =mAuth.get(ApiGetStaffAuth.KEY_password);
        String EMAIL =mAuth.get(ApiGetStaffAuth.KEY_staff_email);
         // Stored in the field as well as shown, because the call and send buttons read PHONE.
         PHONE =mAuth.get(ApiGetStaffAuth.KEY_staff_phone);

        tvUserId.setText(USER_ID);
        tvPassword.setText(PASS);
        tvEmail.setText(EMAIL);
        tvMobile.setText(PHONE);
        // Builds the SMS text that btnSend passes as sms_body. For user U1 with pass P1, it starts
        // "user_id:U1 & pass:P1 ", followed by two notice lines and the two string resources, each
        // on its own line.
        MESSAGE ="user_id:"+USER_ID+" & pass:"+PASS+" \nDo not share it with anyone \nPhone No & email can be also used as user id\n"+ getResources().getString(R.string.school_sort_name)+"\n"+getResources().getString(R.string.app_sort_link);
        tvMessagePreview.setText(MESSAGE);
    }

    /**
     * Rebuilds the role adapter for each member shown, then preselects the entry that matches the
     * member's current role.
     */
    private void initSpnRole(String role) {
        List<String> roleList =new ArrayList<>();
        // Arrays.asList returns a fixed-size view of the resource array, replacing the empty list
        // made on the line above.
        roleList = Arrays.asList(getResources().getStringArray(R.array.role_admin));
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(
                this, android.R.layout.simple_spinner_item, roleList);
        spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spnRole.setAdapter(spinnerArrayAdapter);
        // Falls back to the first entry when the role is not in the array.
        spnRole.setSelection(getSelectedRole(role,roleList));
    }

    /**
     * Returns the index of the first case-insensitive match. For "teacher" against
     * ["Admin","Teacher"] it returns 1. A null role never matches, because equalsIgnoreCase(null)
     * is false, so the method returns 0.
     */
    private int getSelectedRole(String role, List<String> roleList) {
        for (int i=0;i<roleList.size();i++){
            if(roleList.get(i).equalsIgnoreCase(role))
                return i;
        }
        return 0;
    }

    /**
     * Works like initSpnRole, but uses spinner_dropdown_item for both the closed view and the
     * dropdown rows.
     */
    private void initSpnLoginType(String loginType) {
        List<String> loginTypes =new ArrayList<>();
        loginTypes = Arrays.asList(getResources().getStringArray(R.array.login_type_admin));
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(
                this, R.layout.spinner_dropdown_item, loginTypes);
        spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spnLoginType.setAdapter(spinnerArrayAdapter);
        spnLoginType.setSelection(getSelectedLoginType(loginType,loginTypes));
    }

    /**
     * First case-insensitive match, or 0 when nothing matches, including a null login type.
     */
    private int getSelectedLoginType(String loginType, List<String> loginTypes) {
        for (int i=0;i<loginTypes.size();i++){
            if(loginTypes.get(i).equalsIgnoreCase(loginType))
                return i;
        }
        return 0;
    }

    /**
     * Posts the chosen role for the member on screen and reloads the screen on success.
     */
    private class StaffRoleUpdateTaskLoader extends AsyncTask<String, String, String> {

        /**
         * Left null when the API call throws, which onPostExecute treats as failure.
         */
        Boolean status;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            // The selection is read here on the UI thread, so the background step does not touch
            // the spinner.
            STAFF_ROLE = spnRole.getSelectedItem().toString();
        }

        @Override
        protected String doInBackground(String... strings) {
            ApiUpdateStaffRole updateStaffRole = new ApiUpdateStaffRole(StaffPassActivity.this);
            try {
                status = updateStaffRole.updateStaffRole(STAFF_ROLE, STAFF_ID);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();
            // The null check covers a JSONException; only a true result counts as success.
            if(status != null && status){
                Toast.makeText(StaffPassActivity.this, "Successfully Updated", Toast.LENGTH_LONG).show();
                // Relaunches this activity with CLEAR_TOP, passing POSITION as a string, so
                // onCreate reopens the same member and reloads the list with the change applied.
                Intent intent =new Intent(StaffPassActivity.this, StaffPassActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("POSITION", String.valueOf(POSITION));
                startActivity(intent);
            }else {
                Toast.makeText(StaffPassActivity.this, "Something wrong !!!", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Posts the chosen login type for the member on screen; its flow matches
     * StaffRoleUpdateTaskLoader.
     */
    private class StaffLoginTypeUpdater extends AsyncTask<String, String, String> {

        Boolean status;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            // Captured on the UI thread before doInBackground sends it with STAFF_ID.
            LOGIN_TYPE = spnLoginType.getSelectedItem().toString();
        }

        @Override
        protected String doInBackground(String... strings) {
            ApiUpdateStaffLoginType updateStaffLoginType =new ApiUpdateStaffLoginType(StaffPassActivity.this);
            try {
                status =updateStaffLoginType.updateStaffLoginType(LOGIN_TYPE,STAFF_ID);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();
            // A null status, from a thrown JSONException, falls into the failure toast.
            if(status != null && status){
                Toast.makeText(StaffPassActivity.this, "Successfully Updated", Toast.LENGTH_LONG).show();
                // Reopens this screen at the same POSITION so the reloaded list shows the new
                // login type.
                Intent intent =new Intent(StaffPassActivity.this, StaffPassActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("POSITION", String.valueOf(POSITION));
                startActivity(intent);
            }else {
                Toast.makeText(StaffPassActivity.this, "Something wrong !!!", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();
        // The toolbar's up arrow closes this screen instead of navigating to a parent activity.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Consumes the back key after finishing, so the default back handling does not run as
            // well.
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true; // back key handled here
        }
        return super.onKeyDown(keyCode, event);
    }
}
