/*
 * Lets staff move the students held in MyApplication.mSelectedStudent from the current section
 * into another section. onCreate reads the class, section and session ids and the section list
 * from the launching intent, drops the current section from that list, and runs
 * studentGetterTaskLoader to fill the student list. The shift button opens a bottom sheet whose
 * grid shows the remaining sections. Tapping a section redraws the grid with that index selected,
 * and done runs ShiftStudentSectionTaskLoader. That task posts the selected students as JSON with
 * the old and new section ids, and on success clears the shared selection and returns to
 * ClassSettingActivity.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import talrebex.RvClassSectionShiftAdapter;
import talrebex.RvSectionShiftAdapter;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.LoginActivity;
import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.admin.ClassSettingActivity;

import java.util.ArrayList;
import java.util.HashMap;

import listener.RecycleViewTouchListener;

import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;

import org.json.JSONException;

import calvora.ApiGetClass;
import calvora.ApiGetCurrentStudent;
import calvora.ApiUpdateStudentsectionShift;

public class SectionShiftActivity extends AppCompatActivity {

    /**
     * Shake length in milliseconds, copied into mDuration and used by shakeAnimation.
     */
    private static final int DURATION = 700;
    protected long mDuration = DURATION;

    /**
     * Replaced in onCreate by the SECTION_LIST extra; each map keeps its section id under
     * ApiGetClass.KEY_section_id, and SELECTED_SECTION_POSITION indexes into it.
     */
    ArrayList<HashMap<String, String>> mSectionList = new ArrayList<>();
    RecyclerView rvSection, rvStudent;
    RvSectionShiftAdapter rvSectionShiftAdapter;
    RvClassSectionShiftAdapter rvClassSectionShiftAdapter;

    BottomSheetDialog dialog;
    Button btnDone;
    TextView tvNoSection;

    /**
     * CLASS_ID, SECTION_ID and SESSION_ID come from the intent; the other ids are set in the
     * tasks' onPreExecute on the UI thread and read later in doInBackground.
     */
    String CLASS_ID, SECTION_ID, SESSION_ID, EXISTING_SECTION_ID, NEW_SECTION_ID, SCHOOL_CODE, STAFF_ID;
    String TAG_SECTION_NO = "No";

    /**
     * Replaced by the result of ApiGetCurrentStudent on the background thread, and read in
     * onPostExecute.
     */
    ArrayList<HashMap<String, String>> mStudentList = new ArrayList<>();

    String REF_ADD_NOTICE = "ADD_NOTICE";
    String REF_NOTIFICATION = "NOTIFICATION";
    String REF_ADD_SIBLINGS = "ADD_SIBLINGS";
    /**
     * STUDENT_LIST holds the Gson JSON of the selected students, built just before the shift
     * request.
     */
    String REF_PAGE, STUDENT_LIST;

    Button btnShift;
    ConnectionDetector connectionDetector;
    CustomProgressLoader customProgressLoader;
    Functions functions;
    SessionManager sessionManager;
    Snackbar snackbar;
    RelativeLayout rlParent, rlSection;
    /**
     * Static, so it outlives the activity instance; onDestroy clears it only while it still
     * belongs to this instance.
     */
    public static TextView tvSelectedStudent;

    String NOTICE, MESSAGE, MESSAGE_TITLE, ORDERED_BY, DEPARTMENT, ENROLLMENT_NO;

    /**
     * Index into mSectionList of the target section; reset to 0 each time the sheet opens, so the
     * first listed section is the default.
     */
    int SELECTED_SECTION_POSITION;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_section_shift);

        customProgressLoader = new CustomProgressLoader(this);
        connectionDetector = new ConnectionDetector(getApplicationContext());
        functions = new Functions(getApplicationContext());
        sessionManager = new SessionManager(getApplicationContext());

        FindView();

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The count comes from the shared selection, so it is shown before any student data is
        // fetched.
        tvSelectedStudent.setText("Selected Students: " + MyApplication.mSelectedStudent.size());

        Intent intent = getIntent();
        CLASS_ID = intent.getStringExtra("CLASS_ID");
        SECTION_ID = intent.getStringExtra("SECTION_ID");
        SESSION_ID = intent.getStringExtra("SESSION_ID");
        // Unchecked cast; the extra must be an ArrayList of HashMaps, or the size call in
        // removeSeclectedSection fails.
        mSectionList = (ArrayList<HashMap<String, String>>) intent.getSerializableExtra("SECTION_LIST");
        // Removing the current section keeps it out of the target grid, so students cannot be
        // shifted into the section they are already in.
        removeSeclectedSection(mSectionList, SECTION_ID);

        getStudent();
        btnShift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bottom sheet opens only when at least one student is selected.
                if (MyApplication.mSelectedStudent.isEmpty()){
                    Toast.makeText(SectionShiftActivity.this, "Select Student", Toast.LENGTH_LONG).show();
                }else {
                    BottomSheetDialogAlert();
                }
            }
        });
    }

    //remove seclected section from section list
    private void removeSeclectedSection(ArrayList<HashMap<String, String>> mCurrentList, String SECTION_ID) {
        // Removes from the field mSectionList rather than the parameter; onCreate passes that same
        // list, so both names point to one object. Every map must hold a section id, since a
        // missing key gives null and the equalsIgnoreCase call then throws.
        for (int i = 0; i < mCurrentList.size(); i++) {
            if (mCurrentList.get(i).get(ApiGetClass.KEY_section_id).equalsIgnoreCase(SECTION_ID)) {
                mSectionList.remove(i);
            }
        }
    }

    /**
     * Binds only the activity's own views; rvSection, btnDone and tvNoSection come from the bottom
     * sheet layout each time it opens.
     */
    private void FindView() {
        rlParent = findViewById(R.id.rl_parent_section_shift);
        rvStudent = findViewById(R.id.rv_student_section_shift);
        tvSelectedStudent = findViewById(R.id.tv_selected_student_section_shift);
        btnShift = findViewById(R.id.btn_shift_section_shift);
    }

    //get student task
    private void getStudent() {
        // When offline, an indefinite snackbar offers RETRY, which calls getStudent again, so the
        // fetch runs once a connection is present.
        if (connectionDetector.isConnectingToInternet()) {
            new studentGetterTaskLoader().execute();
        } else {
            // The earlier snackbar is dismissed first so repeated retries do not stack messages.
            if (snackbar != null) snackbar.dismiss();
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE)
                    .setAction("RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getStudent();
                        }
                    });

            View sbView = snackbar.getView();
            TextView textView = sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(),R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
            shakeAnimation(sbView);
            snackbar.show();
        }
    }

    //animation
    private void shakeAnimation(View v) {
        // ofFloat spaces all sixteen values evenly over the duration, so the small fractions are
        // pixel offsets near zero, not times; at 700 ms each step lasts about 46.7 ms (700 / 15),
        // swinging about 25 px either way and ending at 0 so the view rests in place.
        ObjectAnimator mAnimation = ObjectAnimator.ofFloat(v, "translationX", 0, 0.1f, -25, 0.26f, 25, 0.42f, -25, 0.58f,
                25, 0.74f, -25, 0.9f, 1, 0);
        mAnimation.setDuration(mDuration);
        mAnimation.start();
    }

    //bottom sheet dialog
    private void BottomSheetDialogAlert() {
        // A fresh dialog and views are built on every open, so touch and click listeners never
        // pile up on an older RecyclerView.
        dialog = new BottomSheetDialog(this);
        View view = View.inflate(getApplicationContext(), R.layout.bottomsheet_select_section_shift, null);
        tvNoSection = view.findViewById(R.id.tv_no_section_bottom_sheet_section_shift);
        rvSection = view.findViewById(R.id.rv_section_name_bottom_sheet_section_shift);
        btnDone = view.findViewById(R.id.btn_done_bottom_sheet_section_shift);

        dialog.setContentView(view);
        dialog.show();

        SELECTED_SECTION_POSITION = 0;
        // Draws the grid with the first section highlighted, matching the reset index above.
        setSection(0);

        //recycle view item touch
        rvSection.addOnItemTouchListener(new RecycleViewTouchListener(getApplicationContext(), rvSection, new RecycleViewTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Each tap records the index and builds a new adapter with it, so the highlight
                // moves to the tapped section.
                SELECTED_SECTION_POSITION = position;
                setSection(SELECTED_SECTION_POSITION);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }) {});

        //show/hide no section
        if (mSectionList.isEmpty()) {
            rvSection.setVisibility(View.GONE);
            tvNoSection.setVisibility(View.VISIBLE);
        } else {
            rvSection.setVisibility(View.VISIBLE);
            tvNoSection.setVisibility(View.GONE);
        }

        //done button
        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no target section, done only closes the sheet and sends nothing.
                if (mSectionList.isEmpty()) {
                    dialog.dismiss();
                } else {
                    shiftStudent();
                }
            }
        });
    }

    //shift student to another section task
    private void shiftStudent() {
        // Same retry pattern as getStudent; RETRY calls shiftStudent again with the section chosen
        // earlier.
        if (connectionDetector.isConnectingToInternet()) {
            new ShiftStudentSectionTaskLoader().execute();
        } else {
            if (snackbar != null) snackbar.dismiss();
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE)
                    .setAction("RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            shiftStudent();
                        }
                    });

            View sbView = snackbar.getView();
            TextView textView = sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(),R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
            shakeAnimation(sbView);
            snackbar.show();
        }
    }

    //show section list with the selected position
    private void setSection(int position) {
        // The position passed here is the highlighted one; with three columns, five sections show
        // as one row of three and one of two.
        rvClassSectionShiftAdapter = new RvClassSectionShiftAdapter(getApplicationContext(), mSectionList, position);
        rvSection.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
        rvSection.setItemAnimator(new DefaultItemAnimator());
        rvSection.setNestedScrollingEnabled(false);
        rvSection.setAdapter(rvClassSectionShiftAdapter);
    }

    //shift student to another section task
    private class ShiftStudentSectionTaskLoader extends AsyncTask<String, String, String> {

        /**
         * Stays null if the request throws JSONException, which onPostExecute treats as failure.
         */
        Boolean status;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            // Not cancelable, so the user cannot dismiss the loader while the request runs.
            customProgressLoader.setCancelable(false);

            EXISTING_SECTION_ID = SECTION_ID;
            // The target id and the JSON are read on the UI thread before doInBackground runs.
            NEW_SECTION_ID = mSectionList.get(SELECTED_SECTION_POSITION).get(ApiGetClass.KEY_section_id);
            Gson gson = new Gson();
            STUDENT_LIST = gson.toJson(MyApplication.mSelectedStudent);
            SCHOOL_CODE = sessionManager.getSchoolCode();


            // Without a staff session LoginActivity is started, and STAFF_ID keeps whatever value
            // it held before, null on the first run.
            if (sessionManager.isStaffLoggedIn()) {
                HashMap<String, String> staff = sessionManager.getStaffDetails();
                STAFF_ID = staff.get(SessionManager.KEY_staff_id);
            } else {
                Intent i = new Intent(SectionShiftActivity.this, LoginActivity.class);
                startActivity(i);

            }
        }

        @Override
        protected String doInBackground(String... strings) {
            ApiUpdateStudentsectionShift updateStudentsectionShift = new ApiUpdateStudentsectionShift(SectionShiftActivity.this);

            try {
                status = updateStudentsectionShift.updateSectionShift(STAFF_ID, EXISTING_SECTION_ID, NEW_SECTION_ID, CLASS_ID, STUDENT_LIST, SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The outcome is passed back through the status field, not through the return value.
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            customProgressLoader.dismiss();

            // Both a null and a false status show the failure toast.
            if (status != null && status) {
                Toast.makeText(SectionShiftActivity.this, "Successfully Added", Toast.LENGTH_LONG).show();
                // Clearing the shared selection means the next screen starts with no students
                // picked.
                MyApplication.mSelectedStudent.clear();
                Intent intent = new Intent(SectionShiftActivity.this, ClassSettingActivity.class);
                // CLEAR_TOP brings back an existing ClassSettingActivity from the back stack and
                // removes the activities above it, this one included.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            } else {
                Toast.makeText(SectionShiftActivity.this, "Something wrong !!!", Toast.LENGTH_LONG).show();
            }
        }
    }

    //get student task
    private class studentGetterTaskLoader extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);

            // The school code is read on the UI thread, and SESSION_ID comes from the intent.
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... strings) {
            ApiGetCurrentStudent studentGetter = new ApiGetCurrentStudent(SectionShiftActivity.this);
            try {
                // If the call throws, mStudentList keeps its previous value, the empty list set at
                // construction.
                mStudentList = studentGetter.getStudent(CLASS_ID, SECTION_ID, SESSION_ID, SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            customProgressLoader.dismiss();

            // A null or empty result leaves rvStudent without an adapter and shows no message.
            if (mStudentList != null && !mStudentList.isEmpty()) {
                rvSectionShiftAdapter = new RvSectionShiftAdapter(getApplicationContext(), mStudentList);
                RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
                rvStudent.setLayoutManager(mLayoutManager);
                rvStudent.setItemAnimator(new DefaultItemAnimator());
                rvStudent.setNestedScrollingEnabled(false);
                rvStudent.setAdapter(rvSectionShiftAdapter);
            }
        }
    }

    //menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds no menu items of its own.
        return super.onCreateOptionsMenu(menu);
    }

    //click on option menu item
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow finishes this screen, then the event still goes to the
            // superclass.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    //hardware back button press
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back finishes the screen and consumes the event; other keys get the default
            // handling.
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Since the field is static, the reference is cleared here only while it still belongs to
        // this instance, so a newer instance's view is left in place.
        if (tvSelectedStudent != null && tvSelectedStudent.getContext() == this) {
            tvSelectedStudent = null;
        }
        super.onDestroy();
    }
}
