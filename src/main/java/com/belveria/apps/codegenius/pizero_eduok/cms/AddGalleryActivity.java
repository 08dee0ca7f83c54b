/*
 * Takes a photo from the camera or the image picker, stores a resized copy as a local file and
 * uploads it with a caption and description as a multipart POST. Both sources end in
 * onActivityResult, which sets FILE_PATH, stores the resized copy and previews it. The upload
 * button checks the image, the caption and the connection in that order before UploadImageTask
 * runs. The task reads the form and the session on the main thread, posts in the background, and
 * on an OK reply reopens the gallery screen.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.databinding.ContentAddGalleryBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;

import network.AndroidMultiPartEntity;
import network.ConnectionDetector;
import network.SessionManager;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

import utils.ImageUtils;

/**
 * Adds an event picture to the school gallery: a photo from the camera or the phone's gallery,
 * with a caption and a description, uploaded as multipart to uploadGalleryImage.php like the
 * school logo. Then the gallery is shown again.
 */
public class AddGalleryActivity extends AppCompatActivity {
    /**
     * The request codes tell the two picture sources apart in onActivityResult.
     */
    private static final int CAMERA_CAPTURE_IMAGE_REQUEST_CODE = 100;
    private static final int RESULT_LOAD_IMAGE = 1;
    ContentAddGalleryBinding binding;
    ConnectionDetector connectionDetector;
    SessionManager sessionManager;
    CustomProgressLoader customProgressLoader;
    ImageUtils imageUtils;
    /**
     * fileUri is where the camera is asked to write; it is kept in saved state because this screen
     * may be recreated while the camera app is in front.
     */
    Uri fileUri;
    String FILE_PATH;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ContentAddGalleryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        connectionDetector = new ConnectionDetector(getApplicationContext());
        sessionManager = new SessionManager(getApplicationContext());
        customProgressLoader = new CustomProgressLoader(this);
        imageUtils = new ImageUtils(this);
        // Restores the camera target, so onActivityResult can still find the photo after
        // recreation.
        if (savedInstanceState != null) {
            fileUri = savedInstanceState.getParcelable("file_uri");
        }

        binding.btnAddFromCameraAddGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh output file is made for each capture.
                fileUri = imageUtils.getOutputMediaFileUri(ImageUtils.MEDIA_TYPE_IMAGE);
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
                startActivityForResult(intent, CAMERA_CAPTURE_IMAGE_REQUEST_CODE);
            }
        });
        binding.btnAddFromGalleryAddGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), RESULT_LOAD_IMAGE);
            }
        });
        binding.btnAddImageAddGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the first problem is reported: no image, then a blank caption, then no
                // connection. The description may be empty.
                if (FILE_PATH == null) {
                    showAlertMsg("Select Image");
                } else if (binding.edtCaptionAddGallery.getText().toString().trim().isEmpty()) {
                    showAlertMsg("Caption is required");
                } else if (!connectionDetector.isConnectingToInternet()) {
                    showAlertMsg("Internet Connection Problem !!!");
                } else {
                    new UploadImageTask().execute();
                }
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("file_uri", fileUri);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick leaves FILE_PATH as it was, so an image chosen earlier stays
        // selected.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == CAMERA_CAPTURE_IMAGE_REQUEST_CODE) {
            // The camera wrote to fileUri, so its path is the photo.
            FILE_PATH = fileUri.getPath();
        } else if (requestCode == RESULT_LOAD_IMAGE && data != null && data.getData() != null) {
            // A picked image arrives as a content Uri, so its bytes are copied into a file the
            // upload can read by path; if the copy fails, FILE_PATH becomes null.
            FILE_PATH = copyToFile(data.getData());
        }
        if (FILE_PATH != null) {
            // When the file decodes, a copy resized with 1024 is stored and its path replaces
            // FILE_PATH, so the upload sends that copy; the preview shows whichever path remains.
            Bitmap bitmap = imageUtils.getBitmap(FILE_PATH);
            if (bitmap != null) {
                FILE_PATH = String.valueOf(imageUtils.storeImage(imageUtils.getResizedBitmap(bitmap, 1024)));
            }
            imageUtils.setImage(binding.ivEventPicAddGallery, FILE_PATH);
        }
    }

    /** The picked image, read through its content Uri, as a file of this app. */
    private String copyToFile(Uri uri) {
        // The timestamp gives each copy its own name in the cache directory.
        File file = new File(getCacheDir(), "gallery_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // read returns -1 at the end of the stream, which ends the loop; try-with-resources
            // closes both streams in every case.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return file.getPath();
        } catch (IOException | NullPointerException e) {
            e.printStackTrace();
            return null;
        }
    }

    private void showAlertMsg(String msg) {
        Snackbar.make(binding.rlParentAddGallery, msg, Snackbar.LENGTH_LONG).show();
    }

    private class UploadImageTask extends AsyncTask<Void, Void, String> {
        String URL = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR + "uploadGalleryImage.php";
        String caption, description, STAFF_ID, SCHOOL_CODE;

        @Override
        protected void onPreExecute() {
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            // Form values and session ids are read here on the main thread, so doInBackground
            // never touches views.
            caption = binding.edtCaptionAddGallery.getText().toString().trim();
            description = binding.edtDescriptionAddGallery.getText().toString().trim();
            HashMap<String, String> staff = sessionManager.getStaffDetails();
            STAFF_ID = staff.get(SessionManager.KEY_staff_id);
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(Void... params) {
            try {
                // The progress callback is empty; the loader is the only progress shown.
                AndroidMultiPartEntity entity = new AndroidMultiPartEntity(new AndroidMultiPartEntity.ProgressListener() {
                    @Override
                    public void transferred(long num) {
                    }
                });
                entity.addPart("image", new FileBody(new File(FILE_PATH)));
                entity.addPart("caption", new StringBody(caption));
                entity.addPart("description", new StringBody(description));
                entity.addPart("sender_id", new StringBody(STAFF_ID));
                entity.addPart("school_code", new StringBody(SCHOOL_CODE));
                HttpPost httpPost = new HttpPost(URL);
                httpPost.setEntity(entity);
                // The reply body is returned as text; an IOException returns null instead.
                HttpResponse response = new DefaultHttpClient().execute(httpPost);
                return EntityUtils.toString(response.getEntity());
            } catch (IOException e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(String result) {
            customProgressLoader.dismiss();
            // If the reply is null or not JSON, the constructor throws, the catch leaves status
            // empty, and the default remark is shown.
            String status = "", remark = "Image not uploaded";
            try {
                JSONObject json = new JSONObject(result);
                status = json.getString("api_status");
                remark = json.optString("api_remark", remark);
            } catch (JSONException | NullPointerException e) {
                e.printStackTrace();
            }
            // Only an api_status of OK, in any letter case, counts as success.
            if (status.equalsIgnoreCase("OK")) {
                Toast.makeText(AddGalleryActivity.this, "Uploaded Successfully", Toast.LENGTH_LONG).show();
                Intent intent = new Intent(AddGalleryActivity.this, GalleryActivity.class);
                // CLEAR_TOP brings an existing gallery screen to the front and removes anything
                // above it, and finish closes this screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            } else {
                showAlertMsg(remark);
            }
        }
    }
}
