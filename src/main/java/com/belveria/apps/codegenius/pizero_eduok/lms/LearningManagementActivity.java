/*
 * A menu of three kinds of study material: documents, videos and YouTube links. onCreate wires
 * each card to openMaterials with its kind. It also starts PermissionTaskLoader, which fetches the
 * school's allowed document types behind a progress dialog. openMaterials forwards that list and
 * the kind to FileAttachmentActivity, but only when the list is non-empty. Otherwise a toast says
 * whether the fetch failed or returned nothing.
 */
package com.belveria.apps.codegenius.pizero_eduok.lms;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.databinding.ContentLearningManagementBinding;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.HashMap;

import calvora.ApiGetAttachmentPermission;
import network.SessionManager;
import utils.AdsUtils;

/**
 * The staff's study-material menu, a module of the LMS grid: documents, recorded videos or YouTube
 * links. Each card opens FileAttachmentActivity with the school's document types ("PERMISSION")
 * and the kind of material to add ("REF" FILE, VIDEO or YT_VIDEO).
 */
public class LearningManagementActivity extends AppCompatActivity {

    /**
     * Replaced by the loader's result, and empty until then.
     */
    ArrayList<HashMap<String, String>> mPermission = new ArrayList<>();
    CustomProgressLoader customProgressLoader;
    String SCHOOL_CODE;
    /**
     * Set only when the loader finishes; it tells the empty-list toast which message to show.
     */
    boolean mPermissionLoadFailed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A local variable, because only the card listeners use the views.
        ContentLearningManagementBinding binding = ContentLearningManagementBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        customProgressLoader = new CustomProgressLoader(this);
        SCHOOL_CODE = new SessionManager(getApplicationContext()).getSchoolCode();

        binding.cardDocumentAttachment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMaterials("FILE");
            }
        });
        binding.cardVideoAttachment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMaterials("VIDEO");
            }
        });
        binding.cardYoutubeVideoAttachment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMaterials("YT_VIDEO");
            }
        });

        new PermissionTaskLoader().execute();

        new AdsUtils().LoadBannerAds(this, 1, 2);
    }

    private void openMaterials(String ref) {
        // A tap before the load finishes also lands here. The failure flag is still false then, so
        // the "not granted" message shows.
        if (mPermission.isEmpty()) {
            // A load that succeeded but returned no types gives the "not granted" message; a load
            // that threw gives "could not load".
            Toast.makeText(this, mPermissionLoadFailed ? "Could not load study material types" : "No study material type granted", Toast.LENGTH_LONG).show();
            return;
        }
        Intent intent = new Intent(this, FileAttachmentActivity.class);
        intent.putExtra("PERMISSION", mPermission);
        intent.putExtra("REF", ref);
        startActivity(intent);
    }

    private class PermissionTaskLoader extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            // The user cannot cancel the dialog while the types load.
            customProgressLoader.setCancelable(false);
        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                mPermission = new ApiGetAttachmentPermission(LearningManagementActivity.this).getAttachmentPermission(SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
                // Any non-null result marks the load as failed in onPostExecute.
                return "ERROR";
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            customProgressLoader.dismiss();
            // A null result means success; "ERROR" means the fetch threw.
            mPermissionLoadFailed = s != null;
        }
    }
}
