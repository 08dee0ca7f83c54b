/*
 * Shows a student and that student's siblings, looked up by the enrollment number passed in the
 * intent. SiblingTask fetches the student's sibling groups in the background and flattens the
 * members of every group into one list; onPostExecute then puts the member whose enrollment number
 * matches at the top through showStudent and lists the rest. When offline, a snackbar with a retry
 * action runs the lookup again. The add button opens AddSiblingActivity and passes the student's
 * row once it has been found.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import weldatra.ParentsRvSiblingListAdapter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.snackbar.Snackbar;
import com.squareup.picasso.Picasso;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.databinding.ContentSiblingListBinding;

import java.util.ArrayList;
import java.util.HashMap;

import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;

import org.json.JSONException;

import utils.AdsUtils;

import calvora.ApiGetAllSiblings;
import calvora.ApiGetStudentSibling;

/**
 * A student's siblings (getStudentSiblings.php, ENROLLMENT_NO: the student's sibling group, its
 * members in siblings_details, as AddSiblingActivity reads it): the student on top, the others
 * listed, and a button to add siblings in AddSiblingActivity.
 */
public class SiblingListActivity extends AppCompatActivity {
    ContentSiblingListBinding binding;
    ConnectionDetector connectionDetector;
    SessionManager sessionManager;
    CustomProgressLoader customProgressLoader;
    String ENROLLMENT_NO;
    /**
     * The row of the student whose enrollment number was passed; null until a loaded row matches,
     * and then sent with the add button.
     */
    HashMap<String, String> mStudent;
    /**
     * The other members of the groups, rebuilt on each load.
     */
    ArrayList<HashMap<String, String>> mSiblingList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ContentSiblingListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        connectionDetector = new ConnectionDetector(getApplicationContext());
        sessionManager = new SessionManager(getApplicationContext());
        customProgressLoader = new CustomProgressLoader(this);
        ENROLLMENT_NO = getIntent().getStringExtra("ENROLLMENT_NO");
        binding.tvEnrollmentNoSiblist.setText(ENROLLMENT_NO);

        binding.btnSubmitSiblist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SiblingListActivity.this, AddSiblingActivity.class);
                // NEW_TASK with CLEAR_TOP: if AddSiblingActivity is already in the task, the
                // activities above it are closed.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Before the siblings load, or when no row matches, the intent carries no student.
                if (mStudent != null) {
                    intent.putExtra("SELECTED_STUDENT", mStudent);
                }
                startActivity(intent);
            }
        });
        getSiblings();
        new AdsUtils().LoadBannerAds(this, 1, 1);
    }

    private void getSiblings() {
        if (connectionDetector.isConnectingToInternet()) {
            new SiblingTask().execute();
        } else {
            // The snackbar stays until RETRY is tapped, which calls getSiblings again and so
            // checks the connection anew.
            Snackbar.make(binding.rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE)
                    .setAction("RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getSiblings();
                        }
                    }).show();
        }
    }

    private class SiblingTask extends AsyncTask<String, String, ArrayList<HashMap<String, String>>> {
        String SCHOOL_CODE;

        @Override
        protected void onPreExecute() {
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            // The school code is read on the main thread before the request starts in
            // doInBackground.
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected ArrayList<HashMap<String, String>> doInBackground(String... strings) {
            try {
                ArrayList<HashMap<String, String>> members = new ArrayList<>();
                // Each group carries its members as a JSON string under siblings_details, and they
                // are appended in group order, so groups of 3 and 2 members give 5 rows. A parse
                // error in any group drops every row and returns an empty list.
                for (HashMap<String, String> group : new ApiGetStudentSibling(SiblingListActivity.this).getStudentSibling(ENROLLMENT_NO, SCHOOL_CODE)) {
                    members.addAll(new Functions(getApplicationContext()).getArrayFromString(group.get(ApiGetAllSiblings.KEY_siblings_details)));
                }
                return members;
            } catch (JSONException e) {
                e.printStackTrace();
                return new ArrayList<>();
            }
        }

        @Override
        protected void onPostExecute(ArrayList<HashMap<String, String>> rows) {
            // The task always reaches this point, with rows or with an empty list, so the loader
            // is dismissed here in both cases.
            customProgressLoader.dismiss();
            mSiblingList.clear();
            for (HashMap<String, String> row : rows) {
                // The student appears among the group's members; that row fills the header, and a
                // later row with the same number would replace it. Every other row, and all rows
                // when ENROLLMENT_NO is null, is listed as a sibling.
                if (ENROLLMENT_NO != null && ENROLLMENT_NO.equals(row.get(ApiGetStudentSibling.KEY_student_enrollment_no))) {
                    mStudent = row;
                    showStudent(row);
                } else {
                    mSiblingList.add(row);
                }
            }
            binding.rvSiblingList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
            binding.rvSiblingList.setAdapter(new ParentsRvSiblingListAdapter(SiblingListActivity.this, mSiblingList));
            // With no other members, the not-found view takes the place of the list.
            binding.llSiblistNotFound.setVisibility(mSiblingList.isEmpty() ? View.VISIBLE : View.GONE);
            binding.rvSiblingList.setVisibility(mSiblingList.isEmpty() ? View.GONE : View.VISIBLE);
        }
    }

    private void showStudent(HashMap<String, String> student) {
        binding.tvSiblingNameSiblist.setText(student.get(ApiGetStudentSibling.KEY_stu_name));
        // Gender is compared case-insensitively with the app's male and female tags: male gives
        // "S/O: ", female gives "D/O: ", and anything else, a missing value included, gives no
        // prefix.
        String prefix = MyApplication.TAG_MALE.equalsIgnoreCase(student.get(ApiGetStudentSibling.KEY_gender)) ? "S/O: "
                : MyApplication.TAG_FEMALE.equalsIgnoreCase(student.get(ApiGetStudentSibling.KEY_gender)) ? "D/O: " : "";
        binding.tvFatherNameSiblist.setText(prefix + student.get(ApiGetStudentSibling.KEY_father_name));
        binding.tvBoardSiblist.setText("Board :" + student.get(ApiGetStudentSibling.KEY_board_name));
        binding.tvMediumSiblist.setText("Medium :" + student.get(ApiGetStudentSibling.KEY_medium_name));
        binding.tvClassSectionSiblist.setText(student.get(ApiGetStudentSibling.KEY_class_name) + ":" + student.get(ApiGetStudentSibling.KEY_section_name));
        binding.tvRollnoSiblist.setText(student.get(ApiGetStudentSibling.KEY_student_roll_no));
        // Picasso loads the photo scaled to 140 by 140 pixels and shows the student icon until it
        // arrives.
        Picasso.with(getApplicationContext()).load(student.get(ApiGetStudentSibling.KEY_student_img_path))
                .resize(140, 140).placeholder(R.drawable.icons_students_100_white).into(binding.ivProfileSiblingSiblist);
    }
}
