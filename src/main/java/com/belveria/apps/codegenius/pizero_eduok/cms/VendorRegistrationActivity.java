/*
 * Collects a vendor's details for the current school, lets the user choose and crop a square
 * picture shown as a preview, and sends the details to the server. For the picture, tapping the
 * camera icon opens a bottom sheet. Gallery or camera each start an activity for a result,
 * onActivityResult hands the picked or captured URI to PerformCrop, and the crop result sets
 * FILE_PATH and shows the preview. For the submit, isValidData stores the required fields and
 * VendorRegistration checks connectivity. SubmitVendorRegistrationClass then reads the optional
 * fields, calls the API off the UI thread and opens the vendor list on success.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.soundcloud.android.crop.Crop;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressDialog;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.R;

import network.ConnectionDetector;
import network.SessionManager;

import org.json.JSONException;

import utils.ImageUtils;

import calvora.ApiVendorRegistration;

public class VendorRegistrationActivity extends AppCompatActivity {

    /**
     * Milliseconds for the snackbar shake, read through mDuration.
     */
    private static final int DURATION = 700;
    protected long mDuration = DURATION;
    /**
     * Request codes tell results apart in onActivityResult and onRequestPermissionsResult.
     * REQUEST_PICK_IMAGE_FROM_GALLERY serves both the gallery pick and its permission request.
     */
    private static final int CAMERA_CAPTURE_IMAGE_REQUEST_CODE = 100;
    private static final int REQUEST_PICK_IMAGE_FROM_GALLERY = 101;
    private static final int REQUEST_WRITE_STORAGE = 112;
    private static final String IMAGE_DIRECTORY_NAME="EDUOK";

    ImageView ivCamera,ivProfilePic;
    ImageView ivGalleryBottomSheet,ivCameraBottomSheet;
    EditText edtVendorName,edtVendorAddress,edtVendorPhone,edtVendorEmail,edtDescription,edtBusinessName;
    Button btnSubmit;
    Activity mActivity;
    ImageUtils imageUtils;
    Uri CROPPED_OUTPUT_URI;
    ConnectionDetector connectionDetector;
    SessionManager sessionManager;
    CustomProgressLoader customProgressLoader;
    CustomProgressDialog customProgressDialog;
    RelativeLayout rlParent;
    BottomSheetDialog dialog;

    Snackbar snackbar;

    String SCHOOL_CODE;
    /**
     * Set true once a cropped picture has been shown; FILE_PATH then holds its path.
     */
    Boolean FLAG_IMAGE_SELECTED = false;
    /**
     * Must keep its value between captureImageFromCamera and onActivityResult, because the camera
     * writes to this URI and the result handler crops from it.
     */
    private Uri fileUri; // file uri to store the captured image
    private String FILE_PATH = null;
    /**
     * isValidData fills VENDOR_NAME, ADDRESS and PHONE, and onPreExecute fills EMAIL and
     * DESCRIPTION. The background task reads all of them.
     */
    String VENDOR_NAME;
    String ADDRESS;
    String PHONE;
    String EMAIL;
    String DESCRIPTION;
    String IMAGEPATH;
    long totalSize = 0;
    /**
     * Starts empty and is overwritten in onPreExecute with the untrimmed field text.
     */
    String BUSINESS_NAME="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vendor_registration);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mActivity=this;
        connectionDetector=new ConnectionDetector(this);
        customProgressLoader=new CustomProgressLoader(mActivity);
        customProgressDialog=new CustomProgressDialog(mActivity);
        imageUtils=new ImageUtils(mActivity);
        sessionManager=new SessionManager(getApplicationContext());

        FindView();

        // The camera icon only opens the chooser sheet; the source picked there decides which
        // request code comes back.
        ivCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BottomSheetDialogAlert();
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Validation runs first and also stores the trimmed required values that the task
                // sends, so a submit has to pass through isValidData.
                if(isValidData())
                {
                    VendorRegistration();
                }
                else
                {
                    Toast.makeText(mActivity,"Please fill up the fields",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * When online, it shows the layout and starts a new task, because each AsyncTask runs only
     * once. When offline, it hides the layout and replaces any earlier snackbar with an indefinite
     * one whose RETRY calls this method again, so connectivity is checked again. That snackbar is
     * recoloured and shaken.
     */
    private void VendorRegistration()
    {
        if (connectionDetector.isConnectingToInternet()) {
            rlParent.setVisibility(View.VISIBLE);
            SubmitVendorRegistrationClass submitVendorRegistrationClass=new SubmitVendorRegistrationClass();
            submitVendorRegistrationClass.execute();
        } else {
            rlParent.setVisibility(View.GONE);
            if (snackbar != null)
                snackbar.dismiss();

            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VendorRegistration();
                }
            });
            View snackbar_view = snackbar.getView();
            TextView tv = (TextView) snackbar_view.findViewById(R.id.snackbar_text);
            tv.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            snackbar_view.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(snackbar_view);
            snackbar.show();
        }
    }

    /**
     * Same keyframes as on the vendor list screen: 14 translationX values in pixels spread evenly
     * over 700 ms, about 54 ms per step, ending at 0.
     */
    private void shakeAnimation(View view) {
        ObjectAnimator.ofFloat(view, "translationX", 0, 0.1f, -25, .26f, 25, 0.42f, -25,
                0.58f, 25, 0.74f, -25, .9f, 1, 0).setDuration(mDuration).start();
    }

    /**
     * Checks name, then address, then phone, trimming each one. It stops at the first empty field,
     * marks only that field with an error and returns false, so later fields are neither checked
     * nor stored. For example, if name and phone are both blank, only the name is flagged. Email,
     * business name and description are not checked here.
     */
    private boolean isValidData()
    {
        VENDOR_NAME=edtVendorName.getText().toString().trim();
        if(VENDOR_NAME.isEmpty())
        {
            edtVendorName.setError("Required");
            return false;
        }
        ADDRESS=edtVendorAddress.getText().toString().trim();
        if(ADDRESS.isEmpty())
        {
            edtVendorAddress.setError("Required");
            return false;
        }
        PHONE=edtVendorPhone.getText().toString().trim();
        if(PHONE.isEmpty())
        {
            edtVendorPhone.setError("Required");
            return false;
        }
        return true;
    }

    private void FindView()
    {
        rlParent=(RelativeLayout)findViewById(R.id.rlParent);
        ivCamera=(ImageView)findViewById(R.id.iv_camera_vendor_registration);
        ivProfilePic=(ImageView)findViewById(R.id.iv_staff_image_edit_staff_prof);
        edtVendorName=(EditText)findViewById(R.id.et_vendor_name_vendor_regis);
        edtBusinessName=(EditText)findViewById(R.id.et_business_name_vendor_regis);
        edtVendorAddress=(EditText)findViewById(R.id.et_vendor_address_vendor_regis);
        edtVendorPhone=(EditText)findViewById(R.id.et_vendor_phone_vendor_regis);
        edtVendorEmail=(EditText)findViewById(R.id.et_vendor_email_vendor_regis);
        edtDescription=(EditText)findViewById(R.id.et_desc_vendor_regis);
        btnSubmit=(Button)findViewById(R.id.btn_submit_vendor_regis);
    }

    private void BottomSheetDialogAlert() {

        dialog = new BottomSheetDialog(this);
        // The sheet is kept in the dialog field so that onActivityResult can dismiss it once the
        // chosen source returns.
        View sheetView = View.inflate(this.getApplicationContext(), R.layout.bottomsheet_select_media, null);

        ivGalleryBottomSheet = (ImageView) sheetView.findViewById(R.id.iv_gallery_bottomsheet);
        ivCameraBottomSheet = (ImageView) sheetView.findViewById(R.id.iv_camera_bottomsheet);

        dialog.setContentView(sheetView);
        dialog.show();

        ivGalleryBottomSheet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getImageFromGallery();
            }
        });

        ivCameraBottomSheet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                captureImageFromCamera();
            }
        });
    }

    /**
     * Without read permission, it asks for read and write storage together under the gallery
     * request code and returns; onRequestPermissionsResult then opens the picker if the first
     * result was granted. With permission, it opens the picker straight away.
     */
    private void getImageFromGallery() {
        // Create intent to Open Image applications like Gallery, Google Photos
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            //ask for permission
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    REQUEST_PICK_IMAGE_FROM_GALLERY);

        } else {
            Intent intent = new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, REQUEST_PICK_IMAGE_FROM_GALLERY);
        }
    }

    /**
     * Asks ImageUtils for an output URI, keeps it in fileUri and passes it as EXTRA_OUTPUT so the
     * camera app writes the picture there. The result handler then crops from fileUri rather than
     * from the returned intent.
     */
    private void captureImageFromCamera() {
        // Create intent to capture an image with the camera
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        fileUri = imageUtils.getOutputMediaFileUri(1);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // Grants permission to read the uri
        startActivityForResult(intent, CAMERA_CAPTURE_IMAGE_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked, and for the gallery request that is
        // READ_EXTERNAL_STORAGE, the first permission asked for. A denied or cancelled request
        // does nothing.
        switch (requestCode) {
            case REQUEST_PICK_IMAGE_FROM_GALLERY:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    // Permission Granted, Select picture.
                    Intent intent = new Intent(Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, REQUEST_PICK_IMAGE_FROM_GALLERY);

                }
                break;
            // A denial or an empty result array shows a long warning toast; nothing is asked
            // again.
            case REQUEST_WRITE_STORAGE:
                // If request is cancelled, the result arrays are empty.
                if (!(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    Toast
                            .makeText(
                                    this,
                                    "The app was not allowed to write to your storage. Hence, it cannot function properly. Please consider granting it this permission",
                                    Toast.LENGTH_LONG)
                            .show();

                }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The chooser sheet is closed whenever a result returns, including the crop result. The
        // field is null until the sheet has been opened once.
        if (dialog != null)
            dialog.dismiss();
        // For the camera, a successful result crops the URI saved in fileUri. Otherwise a toast
        // tells a cancel apart from any other result code.
        if (requestCode == CAMERA_CAPTURE_IMAGE_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                //launch the crop activity
                PerformCrop(fileUri);

            } else if (resultCode == RESULT_CANCELED) {
                // user cancelled Image capture
                Toast.makeText(getApplicationContext(),
                        "User cancelled image capture", Toast.LENGTH_SHORT)
                        .show();
            } else {
                // failed to capture image
                Toast.makeText(getApplicationContext(),
                        "Sorry! Failed to capture image", Toast.LENGTH_SHORT)
                        .show();
            }

        } else if (requestCode == REQUEST_PICK_IMAGE_FROM_GALLERY &&
                resultCode == Activity.RESULT_OK &&
                data != null) {
            // The gallery returns the chosen image as the intent's data URI.
            Uri imgUri = data.getData();
            //launch the crop activity
            PerformCrop(imgUri);
        } else if (requestCode == Crop.REQUEST_CROP && resultCode == Activity.RESULT_OK) {

            // The crop wrote its output to CROPPED_OUTPUT_URI, which was set in PerformCrop or
            // restored from saved state, and that path becomes FILE_PATH for the preview. A
            // cancelled crop leaves the earlier picture and flag as they were.
            Log.d("output file path >>>>>", CROPPED_OUTPUT_URI + "");
            FILE_PATH = CROPPED_OUTPUT_URI.getPath();
            FLAG_IMAGE_SELECTED = true;
            imageUtils.setImage(ivProfilePic, FILE_PATH);
        }
    }

    /**
     * Each crop gets an output URI from ImageUtils, stored in the field so the crop result branch
     * can find it. asSquare fixes a 1:1 aspect, and start opens the crop screen, which reports
     * back under Crop.REQUEST_CROP.
     */
    private void PerformCrop(Uri imgUri)
    {
        CROPPED_OUTPUT_URI = imageUtils.getOutputMediaFileUri(1);
        Crop.of(imgUri, CROPPED_OUTPUT_URI).asSquare().start(mActivity);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Kept so that a crop result still finds its output file if the activity is recreated
        // while the crop screen is in front.
        outState.putParcelable("cropped_output_uri", CROPPED_OUTPUT_URI);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the URI saved in onSaveInstanceState; it is null if no crop had been started
        // when the state was saved.
        CROPPED_OUTPUT_URI = savedInstanceState.getParcelable("cropped_output_uri");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            // finish closes the screen, and the call still falls through to super for the return
            // value.
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back finishes the activity directly and returns true, so the default back handling
            // does not run.
            case KeyEvent.KEYCODE_BACK:
                this.finish();
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    private class SubmitVendorRegistrationClass extends AsyncTask<Void,Integer,String>
    {
        /**
         * Stays null if the API call throws, and onPostExecute treats that the same as false.
         */
        Boolean status;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // The transparent window background leaves only the loader's own content visible.
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);

            // The optional fields are read here on the UI thread just before the call, while
            // isValidData captured the required ones when Submit was clicked.
            SCHOOL_CODE=sessionManager.getSchoolCode();
            EMAIL=edtVendorEmail.getText().toString().trim();
            BUSINESS_NAME=edtBusinessName.getText().toString();
            DESCRIPTION=edtDescription.getText().toString().trim();
        }

        @Override
        protected String doInBackground(Void... voids) {
            ApiVendorRegistration apiVendorRegistration=new ApiVendorRegistration(VendorRegistrationActivity.this);
            try {
                // doInBackground returns null on both paths, so the outcome reaches onPostExecute
                // only through status.
                status=apiVendorRegistration.vendorRegistration(VENDOR_NAME,BUSINESS_NAME,ADDRESS,PHONE,EMAIL,DESCRIPTION,SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();
            // Boolean.TRUE.equals counts both false and null as failure.
            if(Boolean.TRUE.equals(status))
            {
                Toast.makeText(VendorRegistrationActivity.this,"Registered Successfully!!!",Toast.LENGTH_LONG).show();
                Intent intent=new Intent(VendorRegistrationActivity.this,VendorListActivity.class);
                // With CLEAR_TOP, if the vendor list is already in the task, the screens above it
                // are closed instead of a second list being stacked, and that includes this one.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
            else
            {
                Toast.makeText(VendorRegistrationActivity.this,"Something Wrong!!!",Toast.LENGTH_LONG).show();
            }

        }
    }
}
