/*
 * Shows the school's admission link and lets the user share it either as text or as an image of a
 * styled post. onCreate creates the helpers, binds the views, starts fetching the link, wires the
 * two share buttons, then fills the post with school details from the session. The fetch runs
 * through AdmissionLinkGetter. onPreExecute shows a loader that cannot be cancelled and reads the
 * school code, doInBackground fills mAdmissionLink, and onPostExecute builds LINK from the first
 * row. Both share handlers read LINK, so they do nothing but warn until that last step has set it.
 * With no connection, a snackbar that stays on screen offers a retry instead of the fetch.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.google.android.material.snackbar.Snackbar;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.HashMap;

import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;

import org.json.JSONException;

import utils.ImageUtils;

import calvora.ApiGetAdmissionLink;

public class AdmissionLinkActivity extends AppCompatActivity{
    /**
     * Length of the snackbar shake in milliseconds; DURATION is a compile-time constant, so this
     * forward reference still yields 700.
     */
    protected long mDuration = DURATION;
    private static final int DURATION = 700;
    RelativeLayout rl_parent;
    TextView tvAdmiisionLink,tvShareLink,tvAdmiisionLink2,tvSharePost_1,tvSchoolName,tvSchoolAddress,tvTagLine,tvMsg1,tvClickAction;
    ImageView ivlogo;
    EditText edtMsg;
    /**
     * LINK is null until a fetch succeeds and then holds the full shareable link; SCHOOL_CODE is
     * read in onPreExecute before each fetch.
     */
    String LINK,ADMISSION_BASE_LINK,SCHOOL_CODE;
    LinearLayout llPostView;

    Snackbar snackbar;
    CustomProgressLoader customProgressLoader;
    SessionManager sessionManager;
    ConnectionDetector connectionDetector;
    Functions functions;
    /**
     * Rows returned by the admission-link API; doInBackground replaces the whole list on each
     * fetch.
     */
    ArrayList<HashMap<String, String>> mAdmissionLink = new ArrayList<>();

    ImageUtils imageUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admission_link);
        sessionManager = new SessionManager(getApplicationContext());
        customProgressLoader = new CustomProgressLoader(this);
        connectionDetector = new ConnectionDetector(getApplicationContext());
        functions = new Functions(getApplicationContext());
        imageUtils = new ImageUtils(this);

        // Must run before the listeners and setSchoolDetails below, since they all use the bound
        // view fields.
        FindView();

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The fetch is asynchronous, so the buttons are live before it finishes; early taps hit
        // the LINK null checks.
        getAdmissionBaseLink();

        tvShareLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // LINK stays null until the fetch succeeds, so nothing is shared before then.
                if(LINK==null){
                    Toast.makeText(AdmissionLinkActivity.this,"Admission link not loaded yet",Toast.LENGTH_LONG).show();
                    return;
                }
                // The shared text is the editable message, a newline, then the link, for example
                // "Green School", "Admission Open", then the link on a third line.
                String extraText=edtMsg.getText().toString() + "\n" + LINK;
                Intent intent=new Intent(android.content.Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(android.content.Intent.EXTRA_SUBJECT,"Admission Link");
                intent.putExtra(android.content.Intent.EXTRA_TEXT,extraText);
                startActivity(Intent.createChooser(intent, "Select One"));
            }
        });

        tvSharePost_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(LINK==null){
                    Toast.makeText(AdmissionLinkActivity.this,"Admission link not loaded yet",Toast.LENGTH_LONG).show();
                    return;
                }
                // Image sharing needs a stored logo; without one the user is told to upload the
                // school profile instead.
                if(sessionManager.getSchoolLogo()!=null) {
                    String extraText = LINK;
                    Bitmap bitmap = getBitmapFromView();
                    // ImageUtils writes the captured post to a file, and FileProvider turns it
                    // into a content URI; the authority string must match the provider declared
                    // for this package.
                    Uri bmpUri = FileProvider.getUriForFile(AdmissionLinkActivity.this, getPackageName() + ".fileprovider", imageUtils.storeImage(bitmap));
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, extraText);
                    shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,"Admission Link");
                    shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
                    shareIntent.setType("image/jpeg");
                    // Lets the receiving app read the content URI it is given.
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(Intent.createChooser(shareIntent, "send"));
                }else {
                    Toast.makeText(AdmissionLinkActivity.this,"Upload school profile first",Toast.LENGTH_LONG).show();
                }
            }
        });

        setSchoolDetails();
    }

    /**
     * Both branches fill the name, tag line, address and default message the same way; only the
     * logo branch also sets the image. A missing tag line or address leaves the layout's own text
     * in place.
     */
    private void setSchoolDetails() {
        //Get school logo
        Bitmap logo =sessionManager.getSchoolLogo();
        if (logo != null) {
            ivlogo.setImageBitmap(logo);
            //Get school details
            HashMap<String, String> schoolDetails = sessionManager.getSchoolDetails();
            tvSchoolName.setText(schoolDetails.get("school_name"));
            String tagLine = schoolDetails.get("school_tag_line");
            if (tagLine != null) {
                tvTagLine.setText(tagLine);
            }
            String address = schoolDetails.get("school_address");
            if (address != null) {
                tvSchoolAddress.setText(address);
            }
            edtMsg.setText(schoolDetails.get("school_name")+ "\n" +"Admission Open");
        }
        else {
            HashMap<String, String> schoolDetails = sessionManager.getSchoolDetails();
            tvSchoolName.setText(schoolDetails.get("school_name"));
            String tagLine = schoolDetails.get("school_tag_line");
            if (tagLine != null) {
                tvTagLine.setText(tagLine);
            }
            String address = schoolDetails.get("school_address");
            if (address != null) {
                tvSchoolAddress.setText(address);
            }
            edtMsg.setText(schoolDetails.get("school_name")+ "\n" +"Admission Open");
        }

    }

    //Get bitmap of the post view
    private Bitmap getBitmapFromView() {
        // Renders llPostView into its drawing cache, so the bitmap shows the post exactly as it is
        // currently laid out, including the user's edits.
        llPostView.setDrawingCacheEnabled(true);
        llPostView.buildDrawingCache();
        Bitmap bmp = llPostView.getDrawingCache();
        return bmp;
    }

    private void FindView() {
        rl_parent=findViewById(R.id.rl_parent_admission_link);
        tvAdmiisionLink=findViewById(R.id.tv_link_admission_link);
        tvShareLink=findViewById(R.id.tv_share_link_admission_link);
        tvAdmiisionLink2=findViewById(R.id.tv_link2_admission_link);
        tvSharePost_1=findViewById(R.id.tv_share_post_1_admission_link);
        llPostView=findViewById(R.id.ll_post_view_admission_link);
        tvSchoolName=findViewById(R.id.tv_school_name_admission_link);
        tvSchoolAddress=findViewById(R.id.tv_school_address_admission_link);
        tvTagLine=findViewById(R.id.tv_school_tag_line_admission_link);
        tvMsg1=findViewById(R.id.tv_msg1_admission_link);
        tvClickAction=findViewById(R.id.tv_click_action_admission_link);
        ivlogo=findViewById(R.id.iv_school_logo_admission_link);
        edtMsg=findViewById(R.id.edt_adm_message_admission_link);
    }

    /**
     * When online, starts a new fetch; when offline, shows an indefinite snackbar whose RETRY
     * calls this method again, so retries repeat until a connection is found.
     */
    private void getAdmissionBaseLink(){
        if(connectionDetector.isConnectingToInternet()) {

            new AdmissionLinkGetter().execute();
        }else {
            // Drops any earlier snackbar so repeated offline retries do not stack messages.
            if(snackbar!=null){
                snackbar.dismiss();
            }

            snackbar = Snackbar.make(rl_parent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
//Retry loading the link
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getAdmissionBaseLink();
                }
            });
            View snackbarView = snackbar.getView();
//Change Snack bar TextView font colour
            TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
//Change Snack bar background colour
            snackbarView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(),R.color.primary_color_shade3));
//Change Action Button font colour
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
            // The shake starts just before the snackbar is shown, drawing attention to the error.
            shakeAnimation(snackbarView);
            snackbar.show();
        }
    }

    /**
     * AsyncTask runs doInBackground on a worker thread and the pre and post steps on the main
     * thread, so only the pre and post steps touch views.
     */
    private class AdmissionLinkGetter extends AsyncTask<String,String,String>{
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // A transparent window background leaves only the loader's own content visible.
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            // Not cancellable, so back cannot dismiss the loader while the request runs.
            customProgressLoader.setCancelable(false);

            //Get details from session
            SCHOOL_CODE=sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... strings) {
            ApiGetAdmissionLink admissionLink = new ApiGetAdmissionLink(AdmissionLinkActivity.this);
            // If getAdmissionLink throws, the assignment is skipped and the cleared list remains,
            // so onPostExecute takes the error branch.
            mAdmissionLink.clear();
            try {
                mAdmissionLink = admissionLink.getAdmissionLink();
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();
            // The null check also covers getAdmissionLink returning null rather than a list.
            if(mAdmissionLink!=null && !mAdmissionLink.isEmpty()){
                // The base value is joined directly to "school_code=" and the code, for example
                // base B and code S12 give Bschool_code=S12, so the base must already end with its
                // query separator.
                LINK = mAdmissionLink.get(0).get(ApiGetAdmissionLink.KEY_admission_link)+ "school_code=" + SCHOOL_CODE;
                tvAdmiisionLink.setText(LINK);
                tvAdmiisionLink2.setText(LINK);
            }else {
                Toast.makeText(AdmissionLinkActivity.this,"Could not load admission link",Toast.LENGTH_LONG).show();
            }
        }
    }

    private void shakeAnimation(View view) {
        // Each number is a translationX position reached in turn across the duration, so the view
        // swings between about zero and plus or minus 25 pixels before settling at 0.
        ObjectAnimator translateAnimation =
                ObjectAnimator.ofFloat(view, "translationX", 0, .1f, -25, .26f, 25, .42f, -25, .58f, 25, .74f, -25, .9f, 1, 0);
        translateAnimation.setDuration(mDuration).start();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow simply closes this screen.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back finishes the screen and returns true, consuming the key event.
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
