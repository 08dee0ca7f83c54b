/*
 * Builds a referral short link for the logged-in staff member with Firebase Dynamic Links and lets
 * them share it through the system send chooser. onCreate requests the link at once. The request
 * completes later in its listeners, which store the short URI in mInvitationUrl and display it,
 * and Invite shares only after that field is set. The deep link carries the staff id and the
 * school code as query parameters. createLink and shortLink form a separate path that builds a
 * fixed long link, shortens it and only logs the results.
 */
package com.belveria.apps.codegenius.pizero_eduok.admin;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.HashMap;
import java.util.Map;

import network.SessionManager;

public class ReferralsActivity extends AppCompatActivity
{

    /**
     * tvReferralShortLink shows the generated short link once the request succeeds.
     */
    TextView
            tvReferralLink,
            tvReferralShortLink;
    Button
            btnInvite;

    /**
     * Set only by the success listener of the short-link request and null until then.
     */
    private Uri mInvitationUrl;
    SessionManager sessionManager;
    /**
     * strMessage starts both the shared subject and the shared text.
     */
    String
            strSubject = "EduOK:School Management Software",
            strMessage = "School Management Software to manage fee,expense,salary,attendance,exams,sms";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_referrals);
        sessionManager = new SessionManager(getApplicationContext());
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Enable the Up button
        ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);

        FindView();
        // The link is requested before the Invite listener is attached, but it may still be
        // pending when Invite is tapped.
        createReferralLink();

        btnInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendInvitation();
            }
        });
    }
    public void createReferralLink() {

        HashMap<String, String> mStaffDetails = new HashMap<>();
        String deepLink = "";
        mStaffDetails = sessionManager.getStaffDetails();
        String staffId = mStaffDetails.get(SessionManager.KEY_staff_id);

        // The invitedby and school_code query parameters carry the staff id and school code into
        // the link. A missing staff id is concatenated as the text null.
        deepLink = "https://schoolapp.example/?invitedby=" + staffId+"&school_code="+sessionManager.getSchoolCode();



        // The short link is built asynchronously. On failure a message is shown, the short
        // link text stays blank and Invite does nothing.
        FirebaseDynamicLinks.getInstance()
                .createDynamicLink()
                .setLink(Uri.parse(deepLink))
                .setDomainUriPrefix("https://schoolapp-links.example/")
                .setAndroidParameters(
                        new DynamicLink.AndroidParameters.Builder("com.belveria.apps.codegenius.pizero_eduok")
                                .setMinimumVersion(42)
                                .build())
                .buildShortDynamicLink()
                .addOnSuccessListener(new OnSuccessListener<ShortDynamicLink>() {
                    @Override
                    public void onSuccess(ShortDynamicLink shortDynamicLink) {
                        // Listeners added without an executor run on the main thread, so the view
                        // can be updated directly.
                        mInvitationUrl = shortDynamicLink.getShortLink();
                        tvReferralShortLink.setText(mInvitationUrl.toString());
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        Log.e("ReferralsActivity", "Short link request failed", e);
                        Toast.makeText(ReferralsActivity.this, "Could not create referral link", Toast.LENGTH_LONG).show();
                    }
                });

    }

    public void sendInvitation() {
        // the short link is created asynchronously and may not be ready yet
        if (mInvitationUrl == null) {
            return;
        }
        Map<String, String> mStaffDetails = new HashMap<>();
        String staffId = "";
        // Here the staff id is read from getUserDetails with the staff key, while
        // createReferralLink reads it from getStaffDetails.
        mStaffDetails = sessionManager.getUserDetails();
        staffId = mStaffDetails.get(SessionManager.KEY_staff_id);

        String sharelink = "";
        sharelink = mInvitationUrl.toString();
        // Example: for staff id 12, the subject is strMessage followed directly by invited by:12,
        // with no space between them.
        String subject = strMessage+"invited by:"+staffId;
        String invitationLink = sharelink;
        String msg = strMessage+"Use referrer link: "+invitationLink;

        Intent msgIntent = new Intent(android.content.Intent.ACTION_SEND);
        msgIntent.setType("text/plain");
        msgIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
        msgIntent.putExtra(android.content.Intent.EXTRA_TEXT, msg);
        // The chooser lets the user pick any app that accepts plain text.
        startActivity(Intent.createChooser(msgIntent, "Select One"));
    }



    private void FindView()
    {
        tvReferralLink = findViewById(R.id.tv_referral_link);
        tvReferralShortLink = findViewById(R.id.tv_referral_short_link);
        btnInvite = findViewById(R.id.btn_invite);

    }

    /**
     * Builds a long dynamic link locally with both Android and iOS parameters and passes its URI
     * to shortLink, which only logs the result.
     */
    private void createLink() {
        DynamicLink dynamicLink = FirebaseDynamicLinks.getInstance()
                .createDynamicLink()
                .setLink(Uri.parse("https://schoolapp.example"))
                .setDomainUriPrefix("https://schoolapp-links.example/")
                .setAndroidParameters(
                        new DynamicLink.AndroidParameters.Builder()
                                .build())
                .setIosParameters(
                        new DynamicLink.IosParameters.Builder("com.belveria.apps.codegenius.pizero_eduok")
                                .build())
                .buildDynamicLink();

        Uri dynamicLinkUri = dynamicLink.getUri();
        Log.d("link>>>>", "" + dynamicLinkUri);
        shortLink(dynamicLinkUri);
    }

    private void shortLink(Uri dynamicLinkUri) {
        FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLongLink(dynamicLinkUri)
                .buildShortDynamicLink()
                .addOnCompleteListener(this, new OnCompleteListener<ShortDynamicLink>() {
                    @Override
                    public void onComplete(Task<ShortDynamicLink> task) {
                        if (task.isSuccessful()) {
                            // Short link created
                            Uri shortLink = task.getResult().getShortLink();
                            Uri flowchartLink = task.getResult().getPreviewLink();
                            Log.d("shortLink>>>>", "" + shortLink);
                            Log.d("flowchartLink>>>>", "" + flowchartLink);
                        }
                    }
                });
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            //Back button
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back finishes this activity and consumes the event, so the default back handling
                // is skipped.
                finish(); // close this activity and return to previous activity (if there is any)
                return true;
        }

        return super.onKeyDown(keyCode, event);
    }


}
