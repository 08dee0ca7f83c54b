/*
 * Collects a new staff member's form, checks it, and posts it off the UI thread. onCreate wires
 * the views and fills the fixed spinners from resources and the date-of-birth spinners from code.
 * It then starts DepartmentLoader, whose result fills the department spinner and the list that
 * submission reads department ids from. Submit runs isValidData, which checks the fields in order
 * and copies them into the upper-case fields. RegisterStaffClass then sends those fields with the
 * qualification list as JSON. The public static qualification list and adapter are reachable from
 * other screens, and the list is emptied when the form opens and after a successful registration.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.R;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;

import org.json.JSONException;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import calvora.ApiGetDepartment;
import calvora.ApiStaffRegistration;
import network.ConnectionDetector;
import network.SessionManager;

/**
 * Registers a new staff member (registerStaff.php): personal details, department, role, login
 * type, date of joining and the qualifications added through AddQualificationActivity, which
 * writes them straight into mQualificationList. On success it opens
 * StaffRegistrationSuccessActivity.
 */
public class StaffRegistrationActivity extends AppCompatActivity {

    /**
     * Public and static, so it outlives this screen's instance and can be filled from elsewhere.
     * Each entry is one qualification keyed by degree, university, passing_year and percentage,
     * the keys the adapter reads. Being static, it keeps entries across visits unless cleared,
     * which onCreate and a successful submit both do.
     */
    public static ArrayList<HashMap<String, String>> mQualificationList = new ArrayList<>();
    /**
     * Static handle to the adapter that renders mQualificationList. A new one replaces it in each
     * onCreate, so it refers to the most recently created form.
     */
    public static QualificationAdapter rvQualificationAdapter;

    RelativeLayout rlParent;
    EditText edtName, edtPhone, edtEmail, edtAadhar, edtNationality, edtVillage, edtPost, edtDistrict, edtPincode;
    Spinner spnDepartment, spnRole, spnLoginType, spnReligion, spnState, spnDD, spnMM, spnYYYY;
    RadioButton rbMale, rbFemale;
    TextView tvDateOfJoining;
    RecyclerView rvQualification;
    Button btnAddQualification, btnSubmit;
    Snackbar snackbar;
    /**
     * Filled only by DepartmentLoader, in the same order as the department spinner's items, so a
     * spinner position is also an index into this list. It stays empty until loading finishes, or
     * if loading fails.
     */
    ArrayList<HashMap<String, String>> mDepartmentList = new ArrayList<>();
    /**
     * Set by isValidData just before submission and read by RegisterStaffClass on its background
     * thread, so they hold the values of the last successful validation.
     */
    String SCHOOL_CODE, NAME, PHONE, EMAIL, DEPARTMENT_ID, DOB, DOJ, GENDER, RELIGION, AADHAR, NATIONALITY, ROLE, LOGIN_TYPE, ADDRESS;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff_registration);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Staff Registration");
        FindView();
        SCHOOL_CODE = new SessionManager(getApplicationContext()).getSchoolCode();

        // Starts each new form with no qualifications; otherwise the static list would still hold
        // those from an earlier visit.
        mQualificationList.clear();
        rvQualificationAdapter = new QualificationAdapter();
        rvQualification.setLayoutManager(new LinearLayoutManager(this));
        rvQualification.setAdapter(rvQualificationAdapter);

        setSpinner(spnReligion, Arrays.asList(getResources().getStringArray(R.array.Religion)));
        setSpinner(spnState, Arrays.asList(getResources().getStringArray(R.array.state)));
        setSpinner(spnRole, Arrays.asList(getResources().getStringArray(R.array.role_admin)));
        setSpinner(spnLoginType, Arrays.asList(getResources().getStringArray(R.array.login_type_admin)));
        initDobData();

        tvDateOfJoining.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on today's date, and the same Calendar is reused to format the
                // day that is picked.
                final Calendar calendar = Calendar.getInstance();
                new DatePickerDialog(StaffRegistrationActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        // DatePicker reports the month 0-based, as Calendar.set expects, so month
                        // index 2 is written as 03 by the MM pattern. Locale.US keeps the digits
                        // ASCII whatever the device locale.
                        calendar.set(year, month, day);
                        tvDateOfJoining.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.getTime()));
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
        btnAddQualification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(StaffRegistrationActivity.this, AddQualificationActivity.class);
                intent.putExtra("REF_PAGE", "STAFF_REGISTRATION");
                startActivity(intent);
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation also stores the field values the upload reads, so it must run before
                // RegisterStaffClass starts. A failed check shows its own message and sends
                // nothing.
                if (isValidData()) {
                    if (new ConnectionDetector(getApplicationContext()).isConnectingToInternet()) {
                        new RegisterStaffClass().execute();
                    } else {
                        showAlertMsg("Internet Connection Problem !!!");
                    }
                }
            }
        });

        // Departments load last and asynchronously. Until they arrive, the department spinner is
        // empty and isValidData refuses to submit.
        new DepartmentLoader().execute();
    }

    private void FindView() {
        rlParent = findViewById(R.id.rl_parents_staff_registration);
        edtName = findViewById(R.id.edt_staff_name_staff_registration);
        edtPhone = findViewById(R.id.edt_staff_phone_staff_registration);
        edtEmail = findViewById(R.id.edt_staff_email_staff_registration);
        edtAadhar = findViewById(R.id.edt_aadhar_no_staff_registration);
        edtNationality = findViewById(R.id.edt_nationality_staff_registration);
        edtVillage = findViewById(R.id.edt_village_staff_registration);
        edtPost = findViewById(R.id.edt_post_staff_registration);
        edtDistrict = findViewById(R.id.edt_distict_staff_registration);
        edtPincode = findViewById(R.id.edt_pincode_staff_registration);
        spnDepartment = findViewById(R.id.spn_department_staff_registration);
        spnRole = findViewById(R.id.spn_staff_role_staff_registration);
        spnLoginType = findViewById(R.id.spn_login_type_staff_registration);
        spnReligion = findViewById(R.id.spn_religion_staff_registration);
        spnState = findViewById(R.id.spn_state_staff_registration);
        spnDD = findViewById(R.id.spn_dob_dd_staff_registration);
        spnMM = findViewById(R.id.spn_dob_mm_staff_registration);
        spnYYYY = findViewById(R.id.spn_dob_year_staff_registration);
        rbMale = findViewById(R.id.rb_male);
        rbFemale = findViewById(R.id.rb_female);
        tvDateOfJoining = findViewById(R.id.tv_staff_date_of_joining_staff_registration);
        rvQualification = findViewById(R.id.rv_qualification_staff_registration);
        btnAddQualification = findViewById(R.id.btn_add_qualification_staff_registration);
        btnSubmit = findViewById(R.id.btn_submit_staff_registration);
    }

    private void setSpinner(Spinner spinner, List<String> items) {
        // The same item layout serves the closed spinner and its drop-down.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.spinner_dropdown_item, items);
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spinner.setAdapter(adapter);
    }

    /** Day, month and year spinners, each with its "dd" / "mm" / "yyyy" prompt first. */
    private void initDobData() {
        // With the prompt at position 0, a day's or month's position equals its number (position 7
        // holds "07"), which isValidData relies on. Years run newest first, from the current year
        // down to 64 years before it, so position 1 is the current year.
        List<String> days = new ArrayList<>(), months = new ArrayList<>(), years = new ArrayList<>();
        days.add("dd");
        for (int i = 1; i <= 31; i++) days.add(String.format(Locale.US, "%02d", i));
        months.add("mm");
        for (int i = 1; i <= 12; i++) months.add(String.format(Locale.US, "%02d", i));
        years.add("yyyy");
        int year = Calendar.getInstance().get(Calendar.YEAR);
        for (int i = 0; i < 65; i++) years.add(String.valueOf(year - i));
        setSpinner(spnDD, days);
        setSpinner(spnMM, months);
        setSpinner(spnYYYY, years);
    }

    /**
     * Checks fields in order and stops at the first failure, either focusing the field with an
     * error or showing a snackbar. Required are the name, the phone, a complete and existing date
     * of birth, a date of joining and a loaded department list; email is checked only when given.
     * On success it copies every value into the upper-case fields for RegisterStaffClass.
     */
    private boolean isValidData() {
        NAME = edtName.getText().toString().trim();
        if (NAME.isEmpty()) {
            edtName.requestFocus();
            edtName.setError("Please enter staff name");
            return false;
        }
        PHONE = edtPhone.getText().toString().trim();
        if (PHONE.isEmpty()) {
            edtPhone.requestFocus();
            edtPhone.setError("Please enter phone number");
            return false;
        }
        EMAIL = edtEmail.getText().toString().trim();
        // An empty email passes; only a non-empty one is checked with
        // EditStaffPersonalDetailsActivity.isValidEmail.
        if (!EMAIL.isEmpty() && !EditStaffPersonalDetailsActivity.isValidEmail(EMAIL)) {
            edtEmail.requestFocus();
            edtEmail.setError("Please enter valid email");
            return false;
        }
        // Position 0 in each spinner is the dd, mm or yyyy prompt, so it counts as not chosen.
        if (spnDD.getSelectedItemPosition() == 0 || spnMM.getSelectedItemPosition() == 0 || spnYYYY.getSelectedItemPosition() == 0) {
            showAlertMsg("Select date of birth");
            return false;
        }
        // Builds the first day of the chosen month on a blank calendar to get that month's length.
        // The month is position - 1 because position 0 is the prompt and Calendar months start at
        // 0. For example, position 2 gives February, whose maximum is 28 in a common year and 29
        // in a leap year, so day position 30 is rejected there.
        Calendar dobMonth = Calendar.getInstance();
        dobMonth.clear();
        dobMonth.set(Integer.parseInt(spnYYYY.getSelectedItem().toString()), spnMM.getSelectedItemPosition() - 1, 1);
        if (spnDD.getSelectedItemPosition() > dobMonth.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            showAlertMsg("Select valid date of birth");
            return false;
        }
        DOJ = tvDateOfJoining.getText().toString().trim();
        if (DOJ.isEmpty()) {
            showAlertMsg("Select date of joining");
            return false;
        }
        if (mDepartmentList.isEmpty()) {
            showAlertMsg("Select Department");
            return false;
        }
        // The spinner position indexes this list because DepartmentLoader built the spinner from
        // it in the same order.
        DEPARTMENT_ID = mDepartmentList.get(spnDepartment.getSelectedItemPosition()).get(ApiGetDepartment.KEY_department_id);
        // Joins the zero-padded spinner texts year first, giving the same yyyy-MM-dd shape as the
        // date of joining.
        DOB = spnYYYY.getSelectedItem() + "-" + spnMM.getSelectedItem() + "-" + spnDD.getSelectedItem();
        // Male unless Female is checked, so a form with neither button checked is sent as Male.
        GENDER = rbFemale.isChecked() ? "Female" : "Male";
        // Position 0 of the religion list is taken as no choice and sent as an empty string.
        RELIGION = spnReligion.getSelectedItemPosition() == 0 ? "" : spnReligion.getSelectedItem().toString();
        AADHAR = edtAadhar.getText().toString().trim();
        NATIONALITY = edtNationality.getText().toString().trim();
        ROLE = spnRole.getSelectedItem().toString();
        // Lowercases with a fixed locale, so the device's language rules cannot change the letters
        // sent as the login type.
        LOGIN_TYPE = spnLoginType.getSelectedItem().toString().toLowerCase(Locale.US);
        // Joins village, post, district, state and pincode with fixed separators; empty parts
        // still keep their commas.
        ADDRESS = edtVillage.getText().toString().trim() + ", " + edtPost.getText().toString().trim() + ", "
                + edtDistrict.getText().toString().trim() + ", " + spnState.getSelectedItem() + " " + edtPincode.getText().toString().trim();
        return true;
    }

    private void showAlertMsg(String msg) {
        // Keeps a handle to the last message so it can be dismissed before the next one is shown.
        if (snackbar != null) {
            snackbar.dismiss();
        }
        snackbar = Snackbar.make(rlParent, msg, Snackbar.LENGTH_LONG);
        snackbar.show();
    }

    private class DepartmentLoader extends AsyncTask<Void, Void, ArrayList<HashMap<String, String>>> {
        @Override
        protected ArrayList<HashMap<String, String>> doInBackground(Void... voids) {
            try {
                // Runs the request off the UI thread. A JSON error yields an empty list, which
                // leaves the spinner empty and blocks submission.
                return new ApiGetDepartment(StaffRegistrationActivity.this).getDepartment(SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
                return new ArrayList<>();
            }
        }

        @Override
        protected void onPostExecute(ArrayList<HashMap<String, String>> departments) {
            // Replaces the list, then builds the spinner names in the same order so spinner
            // positions match list indexes.
            mDepartmentList = departments;
            List<String> names = new ArrayList<>();
            for (HashMap<String, String> department : departments) {
                names.add(department.get(ApiGetDepartment.KEY_department_name));
            }
            setSpinner(spnDepartment, names);
        }
    }

    private class RegisterStaffClass extends AsyncTask<Void, Void, String> {
        @Override
        protected String doInBackground(Void... voids) {
            try {
                // Sends the validated fields plus the qualification list, which Gson serializes
                // into a JSON array with one object per map. A JSON error returns null, which
                // onPostExecute treats as failure.
                return new ApiStaffRegistration(StaffRegistrationActivity.this).registerStaff(SCHOOL_CODE, NAME, PHONE, EMAIL, DEPARTMENT_ID, DOB, DOJ, GENDER,
                        RELIGION, AADHAR, NATIONALITY, ROLE, LOGIN_TYPE, ADDRESS, new Gson().toJson(mQualificationList));
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(String staffId) {
            // Any non-empty returned string counts as the new staff id. Null or empty shows the
            // failure message and leaves the form as filled.
            if (staffId != null && !staffId.isEmpty()) {
                Toast.makeText(StaffRegistrationActivity.this, "Registered Successfully", Toast.LENGTH_SHORT).show();
                // Empties the shared list so the next registration starts clean. It then opens the
                // success screen with the id and finishes this one, so Back does not return to the
                // submitted form.
                mQualificationList.clear();
                Intent intent = new Intent(StaffRegistrationActivity.this, StaffRegistrationSuccessActivity.class);
                intent.putExtra("STAFF_ID", staffId);
                startActivity(intent);
                finish();
            } else {
                showAlertMsg("Registration failed, please try again");
            }
        }
    }

    /** The qualifications added so far: degree from university, passing year, percentage. */
    public class QualificationAdapter extends RecyclerView.Adapter<QualificationAdapter.MyViewHolder> {
        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_for_staff_qualification, parent, false));
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            // Reads the static list directly, so each row shows whatever that list holds when the
            // view is bound.
            HashMap<String, String> qualification = mQualificationList.get(position);
            holder.tvDegree.setText(qualification.get("degree") + " from " + qualification.get("university"));
            holder.tvPassingYear.setText(qualification.get("passing_year"));
            holder.tvPercentage.setText(qualification.get("percentage"));
        }

        @Override
        public int getItemCount() {
            return mQualificationList.size();
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            TextView tvDegree, tvPassingYear, tvPercentage;

            MyViewHolder(View itemView) {
                super(itemView);
                tvDegree = itemView.findViewById(R.id.tv_staff_degree);
                tvPassingYear = itemView.findViewById(R.id.tv_passing_year);
                tvPercentage = itemView.findViewById(R.id.tv_percentage);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
