/*
 * Shows the profile of the school whose code is stored in the session, and lets the user replace
 * that school's logo. onCreate binds the views, loads a banner and calls getSchoolProfile. If the
 * device is online, SchoolProfileInfoClass fills mData off the UI thread and copies its first row
 * into the views; otherwise a snackbar offers a retry. Tapping the upload icon opens the gallery.
 * onActivityResult turns the picked image into a file path in FILE_PATH, resizes it through
 * ImageUtils, previews it and starts UploadFileToServer, which posts the file and SCHOOL_CODE as
 * multipart data while updating a progress dialog.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressDialog;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.admin.SessionListActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import network.AndroidMultiPartEntity;
import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

import utils.AdsUtils;
import utils.ImageUtils;

import calvora.ApiGetSchoolProfile;

public class SchoolProfileActivity extends AppCompatActivity  {
    Activity mActivity;
    /**
     * Length of the shake animation in milliseconds; starts at DURATION, which is 700.
     */
    protected long mDuration = DURATION;
    private static final int DURATION = 700;
    RelativeLayout rlParent;
    ConnectionDetector connectionDetector;
    CustomProgressLoader customProgressLoader;
    Snackbar snackbar;
    SessionManager sessionManager;
    String SCHOOL_CODE;
    Functions functions;
    /**
     * Rows returned by ApiGetSchoolProfile, of which only the first is displayed; the edit button
     * serializes this list, so the edit screen receives whatever the latest fetch left here, which
     * is an empty list before any fetch completes.
     */
    ArrayList<HashMap<String, String>> mData = new ArrayList<>();
     ImageView iv_sch_logo,ivUpload,ivCameraBottomSheet,ivGalleryBottomSheet;
    TextView tv_sch_name,tv_sch_tagline,tv_sch_address,tv_sch_code,tv_estab_session
            ,tv_view_all_session,tvRegNo,tvContact1,tvContact2,tvEmail,tvWebsite;
    Button btnEdit;
    BottomSheetDialog dialog;
    /**
     * Request codes that onActivityResult uses to tell a camera result from a gallery result.
     */
    private static final int CAMERA_CAPTURE_IMAGE_REQUEST_CODE = 100;
    private static final int RESULT_LOAD_IMAGE = 101;
    private Uri fileUri;
    private static final String IMAGE_DIRECTORY_NAME = "EduOK";
    ImageUtils imageUtils;
    /**
     * Matched in onRequestPermissionsResult; no other request code is handled there.
     */
    private static final int REQUEST_WRITE_STORAGE = 112;
    /**
     * Set by a successful image result and checked once at the end of onActivityResult, which then
     * clears it so each pick starts exactly one upload.
     */
    Boolean FLAG_IMAGE_SELECTED=false;
    /**
     * Path of the image to upload; written on the UI thread in onActivityResult and read by
     * uploadFile on the background thread.
     */
    private String FILE_PATH = null;
    /**
     * Byte length of the multipart body, set in uploadFile before the request runs so the progress
     * listener has a denominator.
     */
    long totalSize = 0;
    CustomProgressDialog customProgressDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_profile);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        mActivity = this;
        connectionDetector = new ConnectionDetector(this);
        customProgressLoader = new CustomProgressLoader(mActivity);
        sessionManager= new SessionManager(getApplicationContext());
        customProgressLoader = new CustomProgressLoader(this);
        functions = new Functions(getApplicationContext());
        imageUtils=new ImageUtils(this);
        customProgressDialog = new CustomProgressDialog(this);
        // Views must be bound before the fetch and the click listeners below, because both
        // dereference them.
        FindView();

        AdsUtils adsUtils=new AdsUtils();
        adsUtils.LoadBannerAds(this,1,1);

        getSchoolProfile();

        tv_view_all_session.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(SchoolProfileActivity.this, SessionListActivity.class));
            }
        });

        ivUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getImageFromGallery();
            }
        });

        btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent= new Intent(SchoolProfileActivity.this,UpdateSchoolProfileActivity.class);
                // NEW_TASK together with CLEAR_TASK clears the current task before the edit screen
                // starts, so Back does not return to this instance.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                Bundle bundle=new Bundle();
                // An ArrayList of HashMaps of Strings is Serializable, so the whole fetched list
                // can travel in the bundle under "SCHOOL_DATA".
                bundle.putSerializable("SCHOOL_DATA",mData);
                intent.putExtra("BUNDLE", bundle);
                startActivity(intent);
            }
        });
    }

    /**
     * Starts the profile fetch when a connection is detected; otherwise shows an indefinite
     * snackbar whose RETRY action calls this method again, so retries continue until the device is
     * online.
     */
    private void getSchoolProfile() {
        if (connectionDetector.isConnectingToInternet()) {
            new SchoolProfileInfoClass().execute();
        } else {
            // Dismisses any earlier snackbar so repeated offline retries replace the message
            // instead of stacking it.
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(findViewById(android.R.id.content), "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getSchoolProfile();
                }
            });
            View view = snackbar.getView();
            TextView textView = view.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            view.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            // Shakes the snackbar view to draw attention to the connection error.
            shakeAnimation(view);
            snackbar.show();
        }
    }

    /**
     * Loads the school profile: shows a non-cancelable loader, reads the school code on the UI
     * thread, fetches in the background, then fills the views.
     */
    private class SchoolProfileInfoClass extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            // The code is read here, before doInBackground runs, so the background call works with
            // a value captured on the UI thread.
            SCHOOL_CODE=sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... strings) {
            ApiGetSchoolProfile schoolProfile = new ApiGetSchoolProfile(mActivity);
            // If the API throws a JSONException, mData remains this cleared list, so onPostExecute
            // finds it empty and leaves the views unchanged.
            mData.clear();
            try {
                mData = schoolProfile.getSchoolProfile(SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            customProgressLoader.dismiss();

            // A null or empty result skips all view updates, so the layout keeps its default text
            // and logo.
            if (mData != null && !mData.isEmpty()) {

                String event_img_url=mData.get(0).get(ApiGetSchoolProfile.KEY_school_logo_path);
                Log.d("event_img_url>>",event_img_url);
                // Both the network and memory caches are bypassed, so a logo replaced on the
                // server appears on the next load; the image is resized to 140 by 140 and shows
                // the placeholder until it loads.
                Picasso.with(mActivity)
                        .load(event_img_url)
                        .networkPolicy(NetworkPolicy.NO_CACHE)
                        .resize(140, 140)
                        .placeholder(R.drawable.logo_place_holder)
                        .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                        .into(iv_sch_logo, new Callback() {
                            @Override
                            public void onSuccess() {

                            }

                            @Override
                            public void onError() {

                            }
                        });

                tv_sch_name.setText(mData.get(0).get(ApiGetSchoolProfile.KEY_school_name));
                tv_sch_tagline.setText(mData.get(0).get(ApiGetSchoolProfile.KEY_school_tag_line));
                tv_sch_address.setText(mData.get(0).get(ApiGetSchoolProfile.KEY_school_address));
                tv_sch_code.setText(mData.get(0).get(ApiGetSchoolProfile.KEY_school_code));

                String estb_year=mData.get(0).get(ApiGetSchoolProfile.KEY_school_estb_year);
                // Missing, empty or literal "null" values are skipped, so the view keeps its
                // layout text; the five checks below follow the same rule.
                if (estb_year!=null && !estb_year.isEmpty() && !estb_year.equals("null"))
                    tv_estab_session.setText(estb_year);
                String reg_no=mData.get(0).get(ApiGetSchoolProfile.KEY_school_reg_no);
                if (reg_no!=null && !reg_no.isEmpty() && !reg_no.equals("null"))
                    tvRegNo.setText(reg_no);
                String contact1=mData.get(0).get(ApiGetSchoolProfile.KEY_officail_contact_no1);
                if (contact1!=null && !contact1.isEmpty() && !contact1.equals("null"))
                    tvContact1.setText(contact1);
                String contact2=mData.get(0).get(ApiGetSchoolProfile.KEY_officail_contact_no2);
                if (contact2!=null && !contact2.isEmpty() && !contact2.equals("null"))
                    tvContact2.setText(contact2);
                String email=mData.get(0).get(ApiGetSchoolProfile.KEY_officail_email);
                if (email!=null && !email.isEmpty() && !email.equals("null"))
                    tvEmail.setText(email);
                String website=mData.get(0).get(ApiGetSchoolProfile.KEY_website);
                if (website!=null && !website.isEmpty() && !website.equals("null"))
                    tvWebsite.setText(website);

            }
        }
    }

    private void shakeAnimation(View view) {
        // Values are translationX offsets in pixels spread evenly over mDuration; the alternating
        // -25 and 25 entries swing the view left and right, and it ends at 0.
        ObjectAnimator translation = ObjectAnimator.ofFloat(view, "translationX", 0, 0.1f,-25, .26f, 25, .42f, -25, .58f, 25, 0.74f, -25, .90f, 1f, 0f);
        translation.setDuration(mDuration);
        translation.start();
    }

    private void FindView(){
        iv_sch_logo=findViewById(R.id.iv_sch_logo);
        tv_sch_name=findViewById(R.id.tv_sch_name);
        tv_sch_tagline=findViewById(R.id.tv_sch_tagline);
        tv_sch_address=findViewById(R.id.tv_sch_address);
        tv_sch_code=findViewById(R.id.tv_sch_code);
        tv_estab_session=findViewById(R.id.tv_estab_session);
        tv_view_all_session=findViewById(R.id.tv_view_all_session);
        tvRegNo=findViewById(R.id.tv_reg_no_school_profile);
        tvContact1=findViewById(R.id.tv_official_contact1_school_profile);
        tvContact2=findViewById(R.id.tv_official_contact2_school_profile);
        tvEmail=findViewById(R.id.tv_official_email_school_profile);
        tvWebsite=findViewById(R.id.tv_website_school_profile);
        ivUpload=findViewById(R.id.iv_upload_logo_school_profile);
        btnEdit=findViewById(R.id.btn_edit_school_profile);

    }

    /**
     * Opens a picker for images in external media storage; the choice comes back to
     * onActivityResult under RESULT_LOAD_IMAGE.
     */
    private void getImageFromGallery() {
        Intent i = new Intent(
                Intent.ACTION_PICK,
                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(i, RESULT_LOAD_IMAGE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions,
                grantResults);
        // A denied or empty storage permission result only shows a long toast; nothing is retried.
        if (requestCode == REQUEST_WRITE_STORAGE) {
            if (!(grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                Toast.makeText(
                        this,
                        "The app was not allowed to write to your storage. Hence, it cannot function properly. Please consider granting it this permission",
                        Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Closes the bottom sheet, if one is showing, before any result is handled.
        if (dialog != null) {
            dialog.dismiss();
        }
       // Camera result: on success, the path of fileUri becomes the upload file and is previewed;
       // a cancellation or failure only shows a toast and leaves the flag false, so no upload
       // starts.
       if (requestCode == CAMERA_CAPTURE_IMAGE_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                FILE_PATH=fileUri.getPath();
                FLAG_IMAGE_SELECTED=true;
                imageUtils.setImage(iv_sch_logo,FILE_PATH);
            } else if (resultCode == RESULT_CANCELED) {
                Toast.makeText(getApplicationContext(), "User cancelled image capture", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getApplicationContext(), "Sorry! Failed to capture image", Toast.LENGTH_SHORT).show();
            }
        }

        // Gallery result: queries the MediaStore DATA column of the returned content URI to get a
        // filesystem path for the chosen image.
        if (requestCode == RESULT_LOAD_IMAGE && resultCode == RESULT_OK && null != data) {
            Uri selectedImage = data.getData();
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            Cursor cursor = getContentResolver().query(selectedImage,
                    filePathColumn, null, null, null);
            cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            String picturePath = cursor.getString(columnIndex);
            cursor.close();
            FILE_PATH = picturePath;
            FLAG_IMAGE_SELECTED = true;
            // If the file decodes, it is resized with ImageUtils.getResizedBitmap using 512 and
            // stored again, and FILE_PATH then names the stored copy; if decoding returns null,
            // the original path is kept.
            Bitmap bitmap=imageUtils.getBitmap(FILE_PATH);
            if (bitmap!=null){
                Bitmap mbitmap=imageUtils.getResizedBitmap(bitmap,512);
                FILE_PATH= String.valueOf(imageUtils.storeImage(mbitmap));
            }

            imageUtils.setImage(iv_sch_logo,FILE_PATH);
        }

        // Runs after both branches; clearing the flag stops a later, unrelated activity result
        // from uploading the same file again.
        if(FLAG_IMAGE_SELECTED){
            new UploadFileToServer().execute();
            FLAG_IMAGE_SELECTED=false;
        }
    }

    /**
     * Uploads the chosen logo: shows a non-cancelable progress dialog, posts multipart data in the
     * background, publishes the percentage sent, then reports the server's JSON reply in a toast.
     */
    private class UploadFileToServer extends AsyncTask<Void, Integer, String> {
        String FUNCTION_NAME ="uploadSchoolLogo.php?";
        /**
         * Endpoint built from the server name and target directory in MyApplication followed by
         * the script name, which ends in "?".
         */
        String URL = MyApplication.SERVER_NAME+MyApplication.TARGET_DIR+FUNCTION_NAME;
        @Override
        protected void onPreExecute() {
            customProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressDialog.show();
            customProgressDialog.setProgress(0);
            customProgressDialog.setCancelable(false);
            customProgressDialog.setTitle("Uploading Image......");
            // The school code is read again on the UI thread, so the upload uses the current
            // session value.
            SCHOOL_CODE=sessionManager.getSchoolCode();
            super.onPreExecute();
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            // updating progress bar value
            customProgressDialog.setProgress( progress[0]);
            // The same integer drives both the progress bar and the percentage label.
            customProgressDialog.setPercentage(String.valueOf( progress[0]));
        }

        @Override
        protected String doInBackground(Void... params) {
            return uploadFile();
        }


        @SuppressWarnings("deprecation")
        private String uploadFile() {
            String responseString = null;

            HttpClient httpClient = new DefaultHttpClient();
            HttpPost httpPost = new HttpPost(URL);
            try {
                AndroidMultiPartEntity entity = new AndroidMultiPartEntity(
                        new AndroidMultiPartEntity.ProgressListener() {

                            @Override
                            public void transferred(long num) {

                                // Percentage is bytes sent divided by totalSize times 100; for
                                // example, 51200 of 204800 bytes gives 25.
                                publishProgress((int) ((num / (float) totalSize) * 100));
                            }
                        });

                File sourceFile = new File(FILE_PATH);

                // Adding file data to http body
                entity.addPart("image", new FileBody(sourceFile));

                // Extra parameters passed to the server
                entity.addPart("school_code",
                        new StringBody(SCHOOL_CODE));

                // Measured after both parts are added and before execute, because the listener
                // divides by this value while the body is written.
                totalSize = entity.getContentLength();
                httpPost.setEntity(entity);

                // Making server call
                HttpResponse response = httpClient.execute(httpPost);
                HttpEntity r_entity = response.getEntity();

                int statusCode = response.getStatusLine().getStatusCode();
                // Only status 200 returns the body; any other status becomes a plain message such
                // as "Error occurred! Http Status Code: 500".
                if (statusCode == 200) {
                    // Server response
                    responseString = EntityUtils.toString(r_entity);
                } else {
                    responseString = "Error occurred! Http Status Code: "
                            + statusCode;
                }

            } catch (ClientProtocolException e) {
                // Transport errors are returned as their text rather than thrown, so onPostExecute
                // receives a string in these cases too.
                responseString = e.toString();
            } catch (IOException e) {
                responseString = e.toString();
            } finally {
                // Shutting down the connection manager in finally releases its connections whether
                // the call succeeded, failed or threw.
                httpClient.getConnectionManager().shutdown();
            }

            return responseString;

        }

        @Override
        protected void onPostExecute(String result) {
            // The result is parsed as JSON; api_status "OK", in any letter case, shows Success.
            // Anything else shows api_remark, which stays empty when the text is not JSON or lacks
            // that key, as with the status-code message above. A null result shows a generic
            // error.
            customProgressDialog.dismiss();
            if (result !=null){
                JSONObject jsonObject=null;
                try {
                    jsonObject =new JSONObject(result);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String api_status="";
                if (jsonObject!=null){
                    try {
                        api_status=jsonObject.getString("api_status");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                if (api_status.equalsIgnoreCase("OK")){
                    Toast.makeText(SchoolProfileActivity.this, "Success", Toast.LENGTH_SHORT).show();
                }else {
                    String api_remark="";
                    try {
                        if (jsonObject != null)
                            api_remark=jsonObject.getString("api_remark");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Toast.makeText(SchoolProfileActivity.this,api_remark, Toast.LENGTH_SHORT).show();
                }
            }else{
                Toast.makeText(SchoolProfileActivity.this, "something is wrong !!!", Toast.LENGTH_SHORT).show();
            }
            super.onPostExecute(result);
        }
    }

}
