/*
 * Shows one study material, passed in as a map of its fields, and lists the exercises attached to
 * it. onCreate reads the material, class and section from the intent, fills the fixed fields
 * through displayFile and wires five actions. It then starts AttachmentExerciseTaskLoader, which
 * fetches the exercises behind a progress dialog. The material's document type chooses the preview
 * label and icon in displayFile, and the same test chooses the screen the preview action opens.
 * The exercise rows fetched here go to the solutions screen, whose button is shown only when at
 * least one exercise exists.
 */
package com.belveria.apps.codegenius.pizero_eduok.lms;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.cms.EditFileAttachmentActivity;
import com.belveria.apps.codegenius.pizero_eduok.databinding.ContentAttachmentDetailsBinding;
import com.belveria.apps.codegenius.pizero_eduok.parents.ParentsPlayVideoActivity;
import com.squareup.picasso.Picasso;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.HashMap;

import app.Config;
import calvora.ApiGetClassAttachment;
import calvora.ApiGetClassAttachmentExercise;
import network.SessionManager;
import utils.AdsUtils;

/**
 * The staff's view of one study material ("FILE", a getClassAttachment.php row, for CLASS_ID and
 * SECTION_ID): its details and exercises, with the ways on to preview or open the file, assign an
 * exercise, see the students' solutions and edit the description.
 */
public class AttachmentDetailsActivity extends AppCompatActivity {

    ContentAttachmentDetailsBinding binding;
    SessionManager sessionManager;
    CustomProgressLoader customProgressLoader;
    /**
     * One row of the attachment list. The same map is forwarded to the preview, video, assign and
     * edit screens.
     */
    HashMap<String, String> mFile;
    String CLASS_ID, SECTION_ID, ATTACHMENT_ID, SCHOOL_CODE;
    /**
     * Starts empty and is replaced by the loader's result. The solutions button sends whatever
     * list is held at the moment it is tapped.
     */
    ArrayList<HashMap<String, String>> mExerciseData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ContentAttachmentDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        sessionManager = new SessionManager(getApplicationContext());
        customProgressLoader = new CustomProgressLoader(this);

        // ATTACHMENT_ID is read from this map a few lines below, so the caller has to set the
        // "FILE" extra.
        mFile = (HashMap<String, String>) getIntent().getSerializableExtra("FILE");
        CLASS_ID = getIntent().getStringExtra("CLASS_ID");
        SECTION_ID = getIntent().getStringExtra("SECTION_ID");
        ATTACHMENT_ID = mFile.get(ApiGetClassAttachment.KEY_attachment_id);
        SCHOOL_CODE = sessionManager.getSchoolCode();

        // Runs before the listeners are wired, so the labels and the download button's visibility
        // are set from the start.
        displayFile();

        binding.tvPreviewAttachmentDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String type = mFile.get(ApiGetClassAttachment.KEY_document_type_id);
                Intent in;
                // With the constant on the left, a missing type compares false and falls to the
                // last branch instead of throwing.
                if (Config.IMAGE.equalsIgnoreCase(type)) {
                    in = new Intent(AttachmentDetailsActivity.this, AttachmentPreviewActivity.class);
                    in.putExtra("DOCUMENT_TYPE", Config.IMAGE);
                    in.putExtra("FILE", mFile);
                } else if (Config.YoutubeVideoURL.equalsIgnoreCase(type)) {
                    in = new Intent(AttachmentDetailsActivity.this, ParentsPlayVideoActivity.class);
                    in.putExtra("DOCUMENT_TYPE", Config.YoutubeVideoURL);
                    in.putExtra("FILE", mFile);
                } else {
                    in = new Intent(Intent.ACTION_VIEW, Uri.parse(mFile.get(ApiGetClassAttachment.KEY_file_url)));
                }
                startActivity(in);
            }
        });

        binding.btnDownloadAttachmentDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Download opens the file URL the same way as the preview's last branch.
                // displayFile hides this button for YouTube links.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mFile.get(ApiGetClassAttachment.KEY_file_url))));
            }
        });

        binding.btnAssignExerciseAttachmentDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(AttachmentDetailsActivity.this, AttachmentExerciseAssignActivity.class);
                in.putExtra("FILE", mFile);
                in.putExtra("CLASS_ID", CLASS_ID);
                in.putExtra("SECTION_ID", SECTION_ID);
                startActivity(in);
            }
        });

        binding.btnExerciseSolutionAttachmentDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(AttachmentDetailsActivity.this, AttachmentSolutionActivity.class);
                in.putExtra("CLASS_ID", CLASS_ID);
                in.putExtra("SECTION_ID", SECTION_ID);
                in.putExtra("ATTACHMENT_ID", ATTACHMENT_ID);
                // The exercise rows fetched by the loader are sent along as a serializable list.
                in.putExtra("EXERCISE", mExerciseData);
                startActivity(in);
            }
        });

        binding.tvEditDescriptionAttachmentDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(AttachmentDetailsActivity.this, EditFileAttachmentActivity.class);
                in.putExtra("FILE", mFile);
                startActivity(in);
            }
        });

        // The exercises are fetched on every creation; the details above come from the intent
        // alone and show even if this fetch fails.
        new AttachmentExerciseTaskLoader().execute();

        new AdsUtils().LoadBannerAds(this, 1, 2);
    }

    private void displayFile() {
        binding.tvDateAttachmentDetails.setText(mFile.get(ApiGetClassAttachment.KEY_attachment_date));
        // For example, subject "Science" with type name "Notes" shows as "Science(Notes)", with no
        // space before the bracket.
        binding.tvSubjectAttachmentDetails.setText(mFile.get(ApiGetClassAttachment.KEY_subject_name) + "(" + mFile.get(ApiGetClassAttachment.KEY_document_type_name) + ")");
        binding.tvTopicAttachmentDetails.setText(mFile.get(ApiGetClassAttachment.KEY_topic));
        binding.tvDescriptionAttachmentDetails.setText(mFile.get(ApiGetClassAttachment.KEY_description));
        // These three parts are hidden for every document type, and nothing in this class shows
        // them again.
        binding.tvDownloadReportAttachmentDetails.setVisibility(View.GONE);
        binding.llDownloadAttachmentDetails.setVisibility(View.GONE);
        binding.rlProgressAttachemntDetails.setVisibility(View.GONE);
        // This is the same type test as the preview action uses, so the label, the icon and the
        // screen opened stay in step.
        if (Config.IMAGE.equalsIgnoreCase(mFile.get(ApiGetClassAttachment.KEY_document_type_id))) {
            binding.tvPreviewAttachmentDetails.setText("Preview Image");
            // A placeholder shows until the image loads from the file URL.
            Picasso.with(getApplicationContext()).load(mFile.get(ApiGetClassAttachment.KEY_file_url))
                    .placeholder(R.drawable.eduok_white_100).into(binding.ivFilePreviewAttachmentDetails);
        } else if (Config.YoutubeVideoURL.equalsIgnoreCase(mFile.get(ApiGetClassAttachment.KEY_document_type_id))) {
            binding.tvPreviewAttachmentDetails.setText("Play Video");
            // The download button is hidden only for YouTube links.
            binding.btnDownloadAttachmentDetails.setVisibility(View.GONE);
            binding.ivFilePreviewAttachmentDetails.setImageResource(R.drawable.icons_video_96_white);
        } else {
            binding.tvPreviewAttachmentDetails.setText("Open File");
            binding.ivFilePreviewAttachmentDetails.setImageResource(R.drawable.icons_file_64_white);
        }
    }

    private class AttachmentExerciseTaskLoader extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            // The user cannot cancel the dialog while the exercises load.
            customProgressLoader.setCancelable(false);
        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                mExerciseData = new ApiGetClassAttachmentExercise(AttachmentDetailsActivity.this)
                        .getClassAttachmentExercise(CLASS_ID, SECTION_ID, ATTACHMENT_ID, SCHOOL_CODE);
            } catch (JSONException e) {
                // On a parse error mExerciseData keeps its earlier value, which is the empty
                // initial list on first load, so "No Exercise Given" shows.
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            customProgressLoader.dismiss();
            if (mExerciseData != null && !mExerciseData.isEmpty()) {
                StringBuilder exercises = new StringBuilder();
                for (int i = 0; i < mExerciseData.size(); i++) {
                    // Exercises are numbered from 1, one per line, with no space after the
                    // bracket: "Read" and "Answer" become "(1)Read\n(2)Answer\n".
                    exercises.append("(").append(i + 1).append(")").append(mExerciseData.get(i).get(ApiGetClassAttachmentExercise.KEY_exercise)).append("\n");
                }
                binding.tvExerciseAttachmentDetails.setText(exercises.toString());
                // The solutions button is shown only when there is at least one exercise.
                binding.btnExerciseSolutionAttachmentDetails.setVisibility(View.VISIBLE);
            } else {
                binding.tvExerciseAttachmentDetails.setText("No Exercise Given");
                binding.btnExerciseSolutionAttachmentDetails.setVisibility(View.GONE);
            }
        }
    }
}
