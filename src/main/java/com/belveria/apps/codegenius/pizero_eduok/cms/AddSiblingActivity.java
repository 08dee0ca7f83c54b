/*
 * Lets the user pick a student, shows that student's details and current siblings, and links
 * further students to them as siblings. The student comes either from the launching intent's
 * "SELECTED_STUDENT" extra or from a single-student picker dialog. setStudentDetails fills the
 * header views, stores the enrollment number in STUDENT_ID and then starts the sibling fetch. A
 * multi-student picker fills mSelectedStudent, which AddStudentSiblingClass joins into a
 * comma-separated SIBLINGS string and posts; on success the activity relaunches itself with the
 * same student so the list reloads. Both network paths check connectivity first and otherwise show
 * a shaking snackbar with a retry action.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import MyInterface.MultipleStudentSelector;
import MyInterface.SingleStudentSelector;

import adapter_admin.SelectSiblingAdapter;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.squareup.picasso.Picasso;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.SelectionMultipleStudentCallBack;
import com.belveria.apps.codegenius.pizero_eduok.SelectionSingleStudentCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;

import org.json.JSONException;

import utils.AdsUtils;

import calvora.ApiAddStudentSibling;
import calvora.ApiGetCurrentStudent;
import calvora.ApiGetStudentSibling;

public class AddSiblingActivity extends AppCompatActivity {

    LinearLayout ll_addMoreSibling, ll_sibling_not_found, llContainerStudent, llContainer;
    RecyclerView rv_addSibling;
    RelativeLayout rlParent;
    ImageView ivProfile;
    TextView tvStudentName, tvFatherName, tvClassSection,tvSelectStudent;
    TextView tvRollNo, tvEnrollmentNo, tvAddress;
    /**
     * Static, so it outlives this instance; it is the map passed back as the "SELECTED_STUDENT"
     * extra when the activity relaunches after a successful add.
     */
    public static HashMap<String, String> SelectedStudent = new HashMap<>();
    /**
     * Written by AddStudentSiblingClass on its background thread and read in its onPostExecute; if
     * the call throws JSONException it keeps whatever value it held before, which starts as false.
     */
    boolean status;
    SelectSiblingAdapter selectSiblingAdapter;
    /**
     * Replaced wholesale by the list the sibling API returns, so the adapter is rebuilt after
     * every fetch rather than updated.
     */
    ArrayList<HashMap<String, String>> mStudentSibling = new ArrayList<>();
    /**
     * Replaced by the list handed to the multi-student selector callback each time the user
     * confirms a selection.
     */
    ArrayList<HashMap<String, String>> mSelectedStudent = new ArrayList<>();
    Activity mActivity;
    Functions functions;
    Snackbar snackbar;
    ConnectionDetector connectionDetector;
    SessionManager sessionManager;
    CustomProgressLoader customProgressLoader;
    /**
     * STUDENT_ID holds the selected student's enrollment number; SIBLINGS holds the comma-joined
     * enrollment numbers of the students being added.
     */
    String STUDENT_ID, SCHOOL_CODE, SIBLINGS;
    /**
     * Length of the snackbar shake in milliseconds, copied into mDuration, which shakeAnimation
     * reads.
     */
    private static final int DURATION = 700;
    protected long mDuration = DURATION;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_sibling);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Safe to dereference only because the toolbar was installed as the action bar on the line
        // before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mActivity = AddSiblingActivity.this;
        customProgressLoader = new CustomProgressLoader(mActivity);
        connectionDetector = new ConnectionDetector(mActivity);
        functions = new Functions(mActivity);
        sessionManager = new SessionManager(getApplicationContext());
        // Must run before anything touches the view fields, which stay null until it binds them.
        FindView();
        // Lifts the enrollment-number view 20 pixels along Z so it draws above overlapping
        // siblings in the layout.
        ViewCompat.setTranslationZ(tvEnrollmentNo, 20);
        Intent intent = getIntent();
        // This extra is present when the activity relaunches itself after adding siblings, so the
        // picker dialog is skipped and the same student is shown again.
        if (intent.hasExtra("SELECTED_STUDENT")) {
            SelectedStudent = (HashMap<String, String>) intent.getSerializableExtra("SELECTED_STUDENT");
            setStudentDetails(SelectedStudent);
            llContainer.setVisibility(View.VISIBLE);
            llContainerStudent.setVisibility(View.VISIBLE);
        } else {
            // Without the extra, the picker opens at once and the detail containers stay as the
            // layout defines them until a student is chosen.
            selectStudent();
        }

        // Confirming the multi-student dialog posts immediately; there is no separate save step.
        MultipleStudentSelector mSelection = new MultipleStudentSelector() {
            @Override
            public void onSelectedStudents(ArrayList<HashMap<String, String>> selectedStudents) {
                mSelectedStudent = selectedStudents;
                addStudentSibling();
            }
        };
        ll_addMoreSibling.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new SelectionMultipleStudentCallBack(AddSiblingActivity.this).openStudentListDialog(mSelection);
            }
        });
        new AdsUtils().LoadBannerAds(AddSiblingActivity.this, 1, 1);


        // Same handling as in selectStudent, tied to the "select student" label so the user can
        // switch students later; each pick reloads the sibling list through setStudentDetails.
        SingleStudentSelector StudentSelection = new SingleStudentSelector() {
            @Override
            public void onSelectedStudents(ArrayList<HashMap<String, String>> selectedStudents, String className, String classCode) {
                // Only the first entry is used; an empty list would throw
                // IndexOutOfBoundsException here.
                SelectedStudent = selectedStudents.get(0);
                setStudentDetails(SelectedStudent);
                llContainer.setVisibility(View.VISIBLE);
                llContainerStudent.setVisibility(View.VISIBLE);
            }
        };
        tvSelectStudent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new SelectionSingleStudentCallBack(AddSiblingActivity.this).openStudentListDialog(StudentSelection);
            }
        });
    }

    /**
     * Opens the single-student picker and, on a pick, stores the student, fills the header and
     * reveals both containers.
     */
    private void selectStudent() {

        SingleStudentSelector StudentSelection = new SingleStudentSelector() {
            @Override
            public void onSelectedStudents(ArrayList<HashMap<String, String>> selectedStudents, String className, String classCode) {
                SelectedStudent = selectedStudents.get(0);
                setStudentDetails(SelectedStudent);
                llContainer.setVisibility(View.VISIBLE);
                llContainerStudent.setVisibility(View.VISIBLE);
            }
        };
        new SelectionSingleStudentCallBack(AddSiblingActivity.this).openStudentListDialog(StudentSelection);
    }


    private void setStudentDetails(HashMap<String, String> mSelectStudent) {
        // STUDENT_ID must be set before getStudentSiblingDetails runs at the end of this method,
        // because the fetch task reads it.
        STUDENT_ID = mSelectStudent.get(ApiGetCurrentStudent.KEY_student_enrollment_no);
        String imgPath = mSelectStudent.get(ApiGetStudentSibling.KEY_student_img_path);
        // Loads the photo scaled to 140 by 140 pixels with a placeholder shown while loading; both
        // callbacks do nothing, so a failed load leaves the view to Picasso's default handling.
        Picasso.with(getApplicationContext()).load(imgPath).resize(140, 140).
                placeholder(R.drawable.icons_students_100_white).into(ivProfile, new com.squareup.picasso.Callback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError() {

            }
        });
        tvEnrollmentNo.setText(mSelectStudent.get(ApiGetStudentSibling.KEY_student_enrollment_no));
        tvStudentName.setText(mSelectStudent.get(ApiGetStudentSibling.KEY_stu_name));
        tvAddress.setText(mSelectStudent.get(ApiGetCurrentStudent.KEY_current_address));
        // equalsIgnoreCase is called on the map value, so a student map without a gender entry
        // throws NullPointerException. A gender matching TAG_MALE gives "S/O: " plus the father's
        // name, TAG_FEMALE gives "D/O: ", and any other value shows the bare name.
        if (mSelectStudent.get(ApiGetStudentSibling.KEY_gender).equalsIgnoreCase(MyApplication.TAG_MALE)) {
            tvFatherName.setText("S/O: " + mSelectStudent.get(ApiGetStudentSibling.KEY_father_name));
        } else if (mSelectStudent.get(ApiGetStudentSibling.KEY_gender).equalsIgnoreCase(MyApplication.TAG_FEMALE)) {
            tvFatherName.setText("D/O: " + mSelectStudent.get(ApiGetStudentSibling.KEY_father_name));
        } else {
            tvFatherName.setText(mSelectStudent.get(ApiGetStudentSibling.KEY_father_name));
        }
        tvClassSection.setText(mSelectStudent.get(ApiGetStudentSibling.KEY_class));
        tvRollNo.setText(mSelectStudent.get(ApiGetStudentSibling.KEY_student_roll_no));
        // Objects.equals tolerates a missing section_id. The value "No" shows "Class:" plus the
        // class name; anything else shows class and section joined by a colon, so class "5" with
        // section "A" reads "5:A". Either branch replaces the class text set just above.
        if(Objects.equals(mSelectStudent.get(ApiGetCurrentStudent.KEY_section_id), "No")) {
            tvClassSection.setText("Class:"+mSelectStudent.get(ApiGetCurrentStudent.KEY_class_name));
        } else {
            tvClassSection.setText(mSelectStudent.get(ApiGetCurrentStudent.KEY_class_name) +":"+ mSelectStudent.get(ApiGetCurrentStudent.KEY_section_name));
        }

        // Runs last so the fetch sees the STUDENT_ID set at the top of this method.
        getStudentSiblingDetails();
    }

    private void addStudentSibling() {
        // Posts only when connected; otherwise an indefinite snackbar offers RETRY, which calls
        // this method again so the connectivity check repeats.
        if (connectionDetector.isConnectingToInternet()) {
            new AddStudentSiblingClass().execute();
        } else {
            // Dismisses any earlier snackbar so only one connection warning is visible at a time.
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    addStudentSibling();
                }
            });

            View sbView = snackbar.getView();
            TextView textView = sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(sbView);
            snackbar.show();
        }
    }

    /**
     * Same connectivity-then-retry pattern as addStudentSibling, but starts the sibling fetch
     * instead of the add request.
     */
    private void getStudentSiblingDetails() {

        if (connectionDetector.isConnectingToInternet()) {
            new GetterStudentSibling().execute();
        } else {
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getStudentSiblingDetails();
                }
            });

            View sbView = snackbar.getView();
            TextView textView = sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(sbView);
            snackbar.show();
        }
    }

    private void shakeAnimation(View view) {
        // Animates translationX through the listed values over mDuration, swinging between -25 and
        // 25 pixels and ending back at 0.
        ObjectAnimator.ofFloat(view, "translationX", 0, 0.1f, -25, 0.26f, 25, 0.42f, -25, 0.58f, 25, 0.74f, -25, 0.9f, 1, 0)
                .setDuration(mDuration)
                .start();
    }


    private void FindView() {
        rv_addSibling = findViewById(R.id.rv_addSibling);
        rlParent = findViewById(R.id.rlParent);
        ivProfile = findViewById(R.id.iv_profile_pic_add_sibling);
        tvEnrollmentNo = findViewById(R.id.tv_enrollment_no_add_sibling);
        tvStudentName = findViewById(R.id.tv_student_name_add_sibling);
        tvFatherName = findViewById(R.id.tv_father_name__add_sibling);
        tvRollNo = findViewById(R.id.tv_rollno_add_sibling);
        tvClassSection = findViewById(R.id.tv_class_section_add_sibling);
        ll_sibling_not_found = findViewById(R.id.ll_sibling_not_found);
        ll_addMoreSibling = findViewById(R.id.ll_addMoreSibling);
        tvSelectStudent = findViewById(R.id.tv_select_student_add_sibling);
        tvAddress = findViewById(R.id.tv_address__add_sibling);
        llContainer = findViewById(R.id.ll_container_add_siblings);
        llContainerStudent = findViewById(R.id.ll_container_student_details_add_siblings);
    }

    /**
     * Rebuilds the layout manager and adapter from mStudentSibling on every call; an empty list
     * hides the RecyclerView and shows the not-found view instead.
     */
    private void getSiblingDetails() {
        if (!mStudentSibling.isEmpty()) {
            ll_sibling_not_found.setVisibility(View.GONE);
            rv_addSibling.setVisibility(View.VISIBLE);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
            rv_addSibling.setLayoutManager(linearLayoutManager);
            rv_addSibling.setItemAnimator(new DefaultItemAnimator());
            selectSiblingAdapter = new SelectSiblingAdapter(AddSiblingActivity.this, mStudentSibling, rv_addSibling);
            rv_addSibling.setAdapter(selectSiblingAdapter);
        } else {
            ll_sibling_not_found.setVisibility(View.VISIBLE);
            rv_addSibling.setVisibility(View.GONE);
        }
    }

    /**
     * onPreExecute runs on the UI thread, showing a loader the user cannot cancel and reading the
     * school code; doInBackground fetches the siblings, and onPostExecute dismisses the loader and
     * renders the result.
     */
    private class GetterStudentSibling extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... strings) {
            ApiGetStudentSibling apiGetStudentSibling = new ApiGetStudentSibling(mActivity);
            // The list is cleared before the call, so a JSONException leaves it empty and the
            // not-found view appears.
            mStudentSibling.clear();
            try {
                // Assigned on the background thread and read only after onPostExecute, which
                // AsyncTask runs once doInBackground has finished.
                mStudentSibling = apiGetStudentSibling.getStudentSibling(STUDENT_ID,SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();
            getSiblingDetails();
        }
    }

    /**
     * Posts the chosen siblings for STUDENT_ID and reports the outcome with a toast; the
     * comma-joined enrollment numbers are built on the UI thread before the request starts.
     */
    private class AddStudentSiblingClass extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);

            // Joins enrollment numbers with commas and no spaces; picks "E1", "E2" and "E3" give
            // "E1,E2,E3". With an empty selection the loop never runs and SIBLINGS keeps its
            // previous value.
            for (int i = 0; i < mSelectedStudent.size(); i++) {
                if (i == 0) {
                    SIBLINGS = mSelectedStudent.get(i).get(ApiGetStudentSibling.KEY_student_enrollment_no);
                } else {
                    SIBLINGS = SIBLINGS + "," + mSelectedStudent.get(i).get(ApiGetStudentSibling.KEY_student_enrollment_no);
                }
            }
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... strings) {
            ApiAddStudentSibling addStudentSibling = new ApiAddStudentSibling(mActivity);
            try {
                status = addStudentSibling.addStudentSibling(STUDENT_ID, SIBLINGS, SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();
            // On success the shared MyApplication selection is cleared and the activity relaunches
            // with the current student as the extra, so onCreate skips the picker and fetches the
            // updated siblings.
            if (status) {
                Toast.makeText(mActivity, "Success", Toast.LENGTH_SHORT).show();
                MyApplication.mSelectedStudent.clear();
                Intent intent = new Intent(AddSiblingActivity.this, AddSiblingActivity.class);
                // CLEAR_TOP removes activities above an existing instance in the task, and
                // NEW_TASK starts the relaunch in a task matching this activity's affinity.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("SELECTED_STUDENT",SelectedStudent);
                startActivity(intent);
            } else {
                Toast.makeText(mActivity, "Error", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * The toolbar's up button clears the shared selection before finishing; the event is still
     * passed to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            MyApplication.mSelectedStudent.clear();
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The back key is consumed by returning true after clearing the shared selection and
     * finishing; other keys go to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                MyApplication.mSelectedStudent.clear();
                finish();
                return true;

        }
        return super.onKeyDown(keyCode, event);
    }
}
