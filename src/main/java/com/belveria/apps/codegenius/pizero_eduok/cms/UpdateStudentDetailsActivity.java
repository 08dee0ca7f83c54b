/*
 * Shows a form pre-filled from the first student record passed in the launching intent, checks it,
 * and sends the edited personal details to the server. onCreate binds the views and fills the
 * date, religion and state spinners, then copies the record into the form with setStudentData,
 * which needs those adapters to exist already. Pressing update runs isValidPersonalData and then,
 * when online, studentDetailsUpdateTaskLoader. That task's onPreExecute gathers widget values into
 * the activity's string fields, and doInBackground sends them through
 * ApiUpdateStudentPersonalDetails. Each address travels as one labelled string that onPreExecute
 * builds and setStudentData splits back into fields, so both sides must keep the same "Village : …
 * Pincode : …" layout.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import android.animation.ObjectAnimator;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;

import org.json.JSONException;

import utils.AdsUtils;
import utils.ImageUtils;
import utils.MyUtils;

import calvora.ApiSearchStudentDetails;
import calvora.ApiUpdateStudentPersonalDetails;

public class UpdateStudentDetailsActivity extends AppCompatActivity {

    /**
     * Length in milliseconds of the shake played on every snackbar; it is copied into mDuration,
     * which shakeAnimation passes to setDuration.
     */
    private static final int DURATION = 700; // animation duration

    // layout
    RelativeLayout rlParent;
    Spinner spnDD, spnMM, spnYYYY;
    Spinner spnBoard, spnClass, spnSection, spnCp1, spnCp2;
    Spinner spnCurState, spnPerState;
    Spinner spnMedium;
    EditText edtFname,edtLname,edtAadharNo;
    EditText edtCurVillage,edtCurPost,edtCurDistrict,edtCurPincode;
    EditText edtPerVillage,edtPerPost,edtPerDistrict,edtPerPincode;
    EditText edtContactPersonName1;
    EditText edtCurContact1, edtCurContact2;
    EditText edtContactPersonName2;
    EditText edtEmail, edtNationality, edtFatherName, edtFatherOccupation, edtMotherName, edtMotherOccupation;
    RadioGroup rgGender,rgCommunity;
    Spinner spnReligion;
    CheckBox chkSameAsCurrent;
    Button btnUpdate;


    ConnectionDetector connectionDetector;
    Functions functions;
    ImageUtils imageUtils;

    ArrayAdapter<String> dayAdapter;
    ArrayAdapter<String> monthAdapter;
    ArrayAdapter<String> yearAdapter;

    ArrayAdapter<String> relAdapter;

    ArrayAdapter<String> curStateAdapter;
    ArrayAdapter<String> perStateAdapter;

    Snackbar snackbar;
    ProgressDialog progressDialog;     // progress dialog
    CustomProgressLoader customProgressLoader;     // custom progress loader
    SessionManager sessionManager;

    protected long mDuration = DURATION;

    // request data
    String SESSION_ID;
    String CLASS_ID;
    String SECTION_ID;
    String BOARD_ID;
    String MEDIUM_ID;

    String STUDENT_NAME;
    String CONTACT_PERSON1;
    String CONTACT1;
    String CONTACT_PERSON2;
    String CONTACT2;
    String EMAIL;
    String GENDER;

    String COMMUNITY;
    String RELIGION;
    String NATIONALITY;
    String FATHER_NAME;
    String F_OCCUPATION;
    String MOTHER_NAME;
    String M_OCCUPATION;

    String CURRENT_ADDRESS;
    String PER_ADDRESS;

    String STAFF_ID;

    String AADHAR_NO;

    String CONTACT_PERSON_NAME1;
    String CONTACT_PERSON_NAME2;

    String DOB;
    String ADMISSION_DATE;

    /**
     * Records received from the launching intent; only the first entry is read, by setStudentData,
     * and only when the list is non-empty.
     */
    ArrayList<HashMap<String, String>> mStudentDetails = new ArrayList<>();

    /**
     * Compared case-insensitively with the record's gender value to pick a radio button; a value
     * matching neither tag leaves the group unchecked, which validation then rejects.
     */
    String TAG_MALE="Male";
    String TAG_FEMALE="Female";

    /**
     * Compared case-insensitively with the record's community value in setStudentData; these are
     * also the exact strings onPreExecute sends back as COMMUNITY.
     */
    String TAG_GENERAL="GENERAL";
    String TAG_OBC="OBC";
    String TAG_SC="SC";
    String TAG_ST="ST";
    String TAG_OTHER="OTHER";

    /**
     * The update button validates and sends only while this is true.
     */
    Boolean FLAG_PERSONAL = true;

    /**
     * Starts empty and is set from the record in setStudentData; it names the student in the
     * update call and is handed back to StudentDetailsActivity on success.
     */
    String ENROLLMENT_NO = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_update_student_details);

        connectionDetector = new ConnectionDetector(getApplicationContext());
        functions = new Functions(getApplicationContext());
        customProgressLoader=new CustomProgressLoader(this);
        imageUtils=new ImageUtils(this);
        sessionManager=new SessionManager(getApplicationContext());

        // Must run before the init methods, which attach adapters to the spinners looked up here.
        FindView();

        //Toolbar
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The adapters must exist before setStudentData runs, since it turns record values into
        // spinner positions through adapter.getPosition.
        initDobData();
        initSpnReligion();
        initSpnCurState();

        initSpnPerState();

        // The student list arrives inside a nested bundle under "BUNDLE", while the session id is
        // a direct extra on the intent.
        Bundle mBundle=getIntent().getBundleExtra("BUNDLE");
        mStudentDetails=(ArrayList<HashMap<String, String>>) mBundle.getSerializable("STUDENT_DETAILS");
        SESSION_ID=getIntent().getStringExtra("SESSION_ID");

        // With no record, the form stays at its placeholders and ENROLLMENT_NO stays empty.
        if(mStudentDetails!=null && !mStudentDetails.isEmpty()){
            setStudentData();
        }

        // Copying happens once, when the box becomes checked; later edits to the current fields
        // aren't mirrored, and unchecking leaves the copied values in place.
        chkSameAsCurrent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    edtPerVillage.setText(edtCurVillage.getText());
                    edtPerPost.setText(edtCurPost.getText());
                    edtPerDistrict.setText(edtCurDistrict.getText());
                    edtPerPincode.setText(edtCurPincode.getText());

                    // Both state spinners are built from the same string array, so the same
                    // position selects the same state.
                    spnPerState.setSelection(spnCurState.getSelectedItemPosition());

                }
            }
        });

        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (FLAG_PERSONAL) {
                    if (isValidPersonalData())
                        updateStudentPersonalDetails();
                }
            }
        });

        new AdsUtils().LoadBannerAds(this,1,1);

    }

    /**
     * When online, starts a fresh update task. Otherwise it shows an indefinite snackbar whose
     * RETRY action calls this method again, so the connectivity check is repeated on each retry.
     */
    private void updateStudentPersonalDetails() {
        if (connectionDetector.isConnectingToInternet()) {
            new studentDetailsUpdateTaskLoader().execute();
        } else {
            // Dismissing the earlier snackbar first keeps only one on screen, as showAlertMsg also
            // does.
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE).setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    updateStudentPersonalDetails();

                }
            });


            View sbView = snackbar.getView();
            TextView snackbarTextView = (TextView) sbView.findViewById(R.id.snackbar_text);
            snackbarTextView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));

            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));

            shakeAnimation(sbView);
            snackbar.show();
        }
    }

    private void FindView() {

        rlParent=(RelativeLayout)findViewById(R.id.rl_parent_update_student_details);


        spnDD = (Spinner)findViewById(R.id.spn_dob_dd_update_student_details);
        spnMM = (Spinner)findViewById(R.id.spn_dob_mm_update_student_details);
        spnYYYY = (Spinner)findViewById(R.id.spn_dob_year_update_student_details);


        edtFname=(EditText)findViewById(R.id.edt_fname_update_student_details);
        edtLname=(EditText)findViewById(R.id.edt_lname_update_student_details);
        edtAadharNo=(EditText)findViewById(R.id.edt_aadhar_no_update_student_details);

        edtCurVillage=(EditText)findViewById(R.id.edt_cur_village_update_student_details);
        edtCurPost=(EditText)findViewById(R.id.edt_cur_post_update_student_details);
        edtCurDistrict=(EditText)findViewById(R.id.edt_cur_distict_update_student_details);
        edtCurPincode=(EditText)findViewById(R.id.edt_cur_pincode_update_student_details);

        edtPerVillage=(EditText)findViewById(R.id.edt_per_village_update_student_details);
        edtPerPost=(EditText)findViewById(R.id.edt_per_post_update_student_details);
        edtPerDistrict=(EditText)findViewById(R.id.edt_per_distict_update_student_details);
        edtPerPincode=(EditText)findViewById(R.id.edt_per_pincode_update_student_details);


        spnCurState=(Spinner)findViewById(R.id.spn_cur_state_update_student_details);
        spnPerState=(Spinner)findViewById(R.id.spn_per_state_update_student_details);

        edtNationality=(EditText)findViewById(R.id.edt_nationality_update_student_details);

        rgGender=(RadioGroup)findViewById(R.id.rg_gender_update_student_details);
        rgCommunity=(RadioGroup)findViewById(R.id.rg_community_update_student_details);
        spnReligion=(Spinner)findViewById(R.id.spn_religion_update_student_details);

        chkSameAsCurrent=(CheckBox)findViewById(R.id.chk_same_as_current_update_student_details);

        btnUpdate=(Button)findViewById(R.id.btn_update_update_student_details);
    }
    /**
     * Arrays.asList returns a fixed-size list, so calling add or remove on this adapter would
     * throw. Index 0 of the religion array is treated by isValidPersonalData as nothing chosen.
     */
    private void initSpnReligion() {

        List<String> arrayRel = new ArrayList<String>();
        arrayRel = Arrays.asList(getResources().getStringArray(R.array.Religion));

        relAdapter = new ArrayAdapter<String>(UpdateStudentDetailsActivity.this, R.layout.spinner_dropdown_item, arrayRel);
        relAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spnReligion.setAdapter(relAdapter);

    }

    /**
     * Builds the three birth-date spinners. Each has a placeholder at index 0, which validation
     * rejects.
     */
    private void initDobData(){
        List<String> arrayDay = new ArrayList<String>();
        List<String> arrayMonth = new ArrayList<String>();
        List<String> arrayYear = new ArrayList<String>();


        //dd
        arrayDay.add("dd");
        // Values below 10 are zero-padded, so 5 becomes "05" and 12 stays "12". The labels then
        // match the two-digit parts of a yyyy-mm-dd birthday, and DOB is sent in the same form.
        for(int a=1;a<=31;a++){

            if(a>9)
                arrayDay.add(String.valueOf(a));
            else
                arrayDay.add("0"+a);
        }

        //mm
        arrayMonth.add("mm");
        for(int a=1;a<=12;a++){
            if(a>9)
                arrayMonth.add(String.valueOf(a));
            else
                arrayMonth.add("0"+a);
        }



        Date currentTime = new Date();
        Calendar c = Calendar.getInstance();
        c.setTime(currentTime);

        // The year list counts down from the current year: index 1 is the current year and index
        // 25 is 24 years earlier. A stored birth year older than that has no entry to select.
        int year = c.get(Calendar.YEAR);

        //yyyy
        arrayYear.add("yyyy");
        for(int a=1;a<=25;a++){
            arrayYear.add(String.valueOf(year));
            year--;
        }

        dayAdapter = new ArrayAdapter<String>(this, R.layout.spinner_dropdown_item, arrayDay);
        dayAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spnDD.setAdapter(dayAdapter);

        monthAdapter = new ArrayAdapter<String>(this, R.layout.spinner_dropdown_item, arrayMonth);
        monthAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spnMM.setAdapter(monthAdapter);

        yearAdapter = new ArrayAdapter<String>(this, R.layout.spinner_dropdown_item, arrayYear);
        yearAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spnYYYY.setAdapter(yearAdapter);
    }

    /**
     * Index 0 of the state array is treated by isValidPersonalData as no state chosen.
     */
    private void initSpnCurState() {


        List<String> arrayState = new ArrayList<String>();
        arrayState = Arrays.asList(getResources().getStringArray(R.array.state));

        curStateAdapter = new ArrayAdapter<String>(UpdateStudentDetailsActivity.this, R.layout.spinner_dropdown_item, arrayState);
        curStateAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spnCurState.setAdapter(curStateAdapter);

    }

    /**
     * Uses the same array as the current-address spinner, which the same-as-current checkbox
     * relies on when it copies a position across.
     */
    private void initSpnPerState(){


        List<String> arrayState = new ArrayList<String>();
        arrayState = Arrays.asList(getResources().getStringArray(R.array.state));

        perStateAdapter = new ArrayAdapter<String>(UpdateStudentDetailsActivity.this, R.layout.spinner_dropdown_item, arrayState);
        perStateAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spnPerState.setAdapter(perStateAdapter);


    }

    /**
     * Checks fields in a fixed order and stops at the first failure, showing that field's message.
     * The current and permanent address blocks share their messages, so the text alone doesn't say
     * which block failed. Surname and Aadhaar number are not checked and may be sent empty.
     */
    private boolean isValidPersonalData() {

        if (edtFname.getText().toString().trim().length() == 0) {
            showAlertMsg("First Name is required");
            return false;
        }

        // Position 0 is the "dd" placeholder; the month and year checks below work the same way.
        if (spnDD.getSelectedItemPosition() == 0) {
            showAlertMsg("Select date of birth");
            return false;
        }

        if (spnMM.getSelectedItemPosition() == 0) {
            showAlertMsg("Select date of birth");
            return false;
        }

        if (spnYYYY.getSelectedItemPosition() == 0) {
            showAlertMsg("Select date of birth");
            return false;
        }



        // RadioGroup returns -1 when no button in the group is checked.
        if (rgGender.getCheckedRadioButtonId()== -1) {
            showAlertMsg("Select Gender ");
            return false;
        }
        if (rgCommunity.getCheckedRadioButtonId()== -1) {
            showAlertMsg("Select Community ");
            return false;
        }
        if (spnReligion.getSelectedItemPosition() == 0) {
            showAlertMsg("Select Religion");
            return false;
        }

        if (edtNationality.getText().toString().trim().length() == 0) {
            showAlertMsg("Enter your nationality");
            return false;
        }



        if (edtCurVillage.getText().toString().trim().length() == 0) {
            showAlertMsg("Enter Village / Town");
            return false;
        }

        if (edtCurPost.getText().toString().trim().length() == 0) {
            showAlertMsg("Enter Post");
            return false;
        }

        if (edtCurDistrict.getText().toString().trim().length() == 0) {
            showAlertMsg("Enter District");
            return false;
        }

        if (spnCurState.getSelectedItemPosition() == 0) {
            showAlertMsg("Select State");
            return false;
        }

        if (edtCurPincode.getText().toString().trim().length() == 0) {
            showAlertMsg("Enter Pincode");
            return false;
        }



        if (edtPerVillage.getText().toString().trim().length() == 0) {
            showAlertMsg("Enter Village / Town");
            return false;
        }

        if (edtPerPost.getText().toString().trim().length() == 0) {
            showAlertMsg("Enter Post");
            return false;
        }

        if (edtPerDistrict.getText().toString().trim().length() == 0) {
            showAlertMsg("Enter District");
            return false;
        }

        if (spnPerState.getSelectedItemPosition() == 0) {
            showAlertMsg("Select State");
            return false;
        }

        if (edtPerPincode.getText().toString().trim().length() == 0) {
            showAlertMsg("Enter Pincode");
            return false;
        }

        return true;
    }



    /**
     * Replaces any visible snackbar with a long-duration message styled like the connection one,
     * and shakes it into view.
     */
    private void showAlertMsg(String message) {
        if (snackbar != null) {
            snackbar.dismiss();
        }

        snackbar = Snackbar.make(rlParent, message, Snackbar.LENGTH_LONG);

        View sbView = snackbar.getView();
        TextView snackbarTextView = (TextView) sbView.findViewById(R.id.snackbar_text);
        snackbarTextView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));

        snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));

        shakeAnimation(sbView);
        snackbar.show();
    }
    /**
     * Every number is a translationX keyframe in pixels, including the small fractional ones, and
     * the keyframes are spread evenly over mDuration. The view swings about 25 px each way and
     * ends back at 0.
     */
    private void shakeAnimation(View view) {
        ObjectAnimator translationX = ObjectAnimator.ofFloat(view,
                "translationX", 0, 0.1f, -25, 0.26f, 25, 0.42f, -25, 0.58f, 25, 0.74f, -25, 0.90f, 1, 0)
                .setDuration(mDuration);
        translationX.start();
    }

    /**
     * Copies the first record into the form.
     */
    private void setStudentData() {
        HashMap<String, String> mData = mStudentDetails.get(0);
        ENROLLMENT_NO = mData.get(ApiSearchStudentDetails.KEY_student_enrollment_no);

        String stuName=mData.get(ApiSearchStudentDetails.KEY_stu_name);
        // The last space-separated word becomes the last name and everything before it becomes the
        // first name. "A B C" gives first " A B", with a leading space from the loop, and last
        // "C". A one-word name leaves the first name empty.
        String name[]=stuName.split(" ");
        String fname="";
        for(int a=0;a<name.length-1;a++)
            fname=fname+" "+name[a];

        edtFname.setText(fname);
        edtLname.setText(name[name.length-1]);

        // birthday is stored as yyyy-mm-dd
        String bday=mData.get(ApiSearchStudentDetails.KEY_birthday);
        // After the split, arr[0] is the year, arr[1] the month and arr[2] the day. getPosition
        // matches exact strings, which is why the day and month labels are zero-padded.
        String[] arr=bday.split("-");
        spnDD.setSelection(dayAdapter.getPosition(arr[2]));
        spnMM.setSelection(monthAdapter.getPosition(arr[1]));
        spnYYYY.setSelection(yearAdapter.getPosition(arr[0]));

        spnReligion.setSelection(relAdapter.getPosition(mData.get(ApiSearchStudentDetails.KEY_religion)));

        if(mData.get(ApiSearchStudentDetails.KEY_gender).equalsIgnoreCase(TAG_MALE)){
            rgGender.check(R.id.rb_male_update_student_details);
        }else if(mData.get(ApiSearchStudentDetails.KEY_gender).equalsIgnoreCase(TAG_FEMALE)){
            rgGender.check(R.id.rb_female_update_student_details);
        }
        // A community value matching none of the five tags leaves the group unchecked.
        if(mData.get(ApiSearchStudentDetails.KEY_community).equalsIgnoreCase(TAG_GENERAL)){
            rgCommunity.check(R.id.rb_general_update_student_details);
        }else if(mData.get(ApiSearchStudentDetails.KEY_community).equalsIgnoreCase(TAG_OBC)){
            rgCommunity.check(R.id.rb_obc_update_student_details);
        }else if(mData.get(ApiSearchStudentDetails.KEY_community).equalsIgnoreCase(TAG_SC)){
            rgCommunity.check(R.id.rb_sc_update_student_details);
        }else if(mData.get(ApiSearchStudentDetails.KEY_community).equalsIgnoreCase(TAG_ST)){
            rgCommunity.check(R.id.rb_st_update_student_details);
        }
        else if(mData.get(ApiSearchStudentDetails.KEY_community).equalsIgnoreCase(TAG_OTHER)){
            rgCommunity.check(R.id.rb_other_update_student_details);
        }

        edtNationality.setText(mData.get(ApiSearchStudentDetails.KEY_nationality));

        edtAadharNo.setText(mData.get(ApiSearchStudentDetails.KEY_adharcard_no));

        String  currntAdd=mData.get(ApiSearchStudentDetails.KEY_current_address);

        MyUtils utils=new MyUtils(getApplicationContext());
        // The start markers match the labels built in onPreExecute. Each end marker is only the
        // next label's word, without its colon.
        String curVillage=utils.getBetweenStrings(currntAdd,"Village :","Post");
        edtCurVillage.setText(curVillage);

        String curPost=utils.getBetweenStrings(currntAdd,"Post :","District");
        edtCurPost.setText(curPost);

        String curDistict=utils.getBetweenStrings(currntAdd,"District :","State");
        edtCurDistrict.setText(curDistict);

        String curState=utils.getBetweenStrings(currntAdd,"State :","Pincode");
        // Trimming strips the spaces around the state name so that getPosition can match an entry
        // of the state array.
        spnCurState.setSelection(curStateAdapter.getPosition(curState.trim()));

        // pincode is the last word of the address
        String curPincode[]=currntAdd.split(" ");
        edtCurPincode.setText(curPincode[curPincode.length-1]);


        String  perAdd=mData.get(ApiSearchStudentDetails.KEY_permanent_address);

        String perVillage=utils.getBetweenStrings(perAdd,"Village :","Post");
        edtPerVillage.setText(perVillage);

        String perPost=utils.getBetweenStrings(perAdd,"Post :","District");
        edtPerPost.setText(perPost);

        String perDistict=utils.getBetweenStrings(perAdd,"District :","State");
        edtPerDistrict.setText(perDistict);

        String perState=utils.getBetweenStrings(perAdd,"State :","Pincode");
        spnPerState.setSelection(perStateAdapter.getPosition(perState.trim()));

        // When the permanent address is null, the pincode falls back to the last word of the
        // current address.
        String perPincode[]=(perAdd != null ? perAdd : currntAdd).split(" ");
        edtPerPincode.setText(perPincode[perPincode.length-1]);


    }

    /**
     * The toolbar's up arrow closes this screen; the result of the superclass call is still
     * returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The back key closes this screen, and returning true marks the event as handled; every other
     * key goes to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {

            case KeyEvent.KEYCODE_BACK:

                finish();

                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * AsyncTask that sends the updated personal details of the student
     */


    private class studentDetailsUpdateTaskLoader extends AsyncTask<String, String, String> {

        /**
         * Stays null if the API call throws JSONException; onPostExecute treats null the same as
         * false.
         */
        Boolean status;

        /**
         * Runs on the main thread, so all widget values are read here into the activity's fields,
         * and doInBackground uses only those fields.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(
                    android.graphics.Color.TRANSPARENT));
            customProgressLoader.show();
            // Non-cancelable, so the user can't dismiss the loader while the request runs.
            customProgressLoader.setCancelable(false);

            // First and last name are trimmed and joined with one space, so the leading space that
            // setStudentData leaves on the first name is not sent.
            STUDENT_NAME=edtFname.getText().toString().trim()+" "+edtLname.getText().toString().trim();

            // Reorders the spinners' dd/mm/yyyy into yyyy-mm-dd, the layout that setStudentData
            // splits when it loads a birthday.
            DOB = spnYYYY.getSelectedItem().toString() + "-" + spnMM.getSelectedItem().toString() + "-" + spnDD.getSelectedItem().toString();

            // Any checked id other than the male button gives "Female"; validation guarantees that
            // some button is checked.
            if(rgGender.getCheckedRadioButtonId()==R.id.rb_male_update_student_details){
                GENDER="Male";
            }else{
                GENDER="Female";
            }

            // The SC test stands alone and the ST-to-OTHER tests form a second chain. When SC is
            // checked, none of the later tests match, so COMMUNITY keeps "SC".
            if (rgCommunity.getCheckedRadioButtonId() == R.id.rb_sc_update_student_details) {

                COMMUNITY="SC";

            }if (rgCommunity.getCheckedRadioButtonId() == R.id.rb_st_update_student_details) {

                COMMUNITY="ST";

            }else if(rgCommunity.getCheckedRadioButtonId() == R.id.rb_obc_update_student_details) {

                COMMUNITY = "OBC";
            }else if(rgCommunity.getCheckedRadioButtonId() == R.id.rb_general_update_student_details) {

                COMMUNITY = "GENERAL";
            }else if(rgCommunity.getCheckedRadioButtonId() == R.id.rb_other_update_student_details) {

                COMMUNITY = "OTHER";
            }

            RELIGION=spnReligion.getSelectedItem().toString();

            AADHAR_NO=edtAadharNo.getText().toString();

            NATIONALITY=edtNationality.getText().toString();

            // The labels must match the markers setStudentData searches for, for example "Village
            // : X Post : Y District : Z State : S Pincode : 123456".
            CURRENT_ADDRESS="Village : "+edtCurVillage.getText().toString()+" Post : "+edtCurPost.getText().toString()+" District : "+edtCurDistrict.getText().toString()+" State : "+spnCurState.getSelectedItem().toString()+" Pincode : "+edtCurPincode.getText().toString();
            PER_ADDRESS="Village : "+edtPerVillage.getText().toString()+" Post : "+edtPerPost.getText().toString()+" District : "+edtPerDistrict.getText().toString()+" State : "+spnPerState.getSelectedItem().toString()+" Pincode : "+edtPerPincode.getText().toString();

            // STAFF_ID is set only while a staff session is active; otherwise it keeps its earlier
            // value, which is null on the first update.
            if(sessionManager.isStaffLoggedIn()){
                HashMap<String, String> mLoginDetails=new HashMap<>();
                mLoginDetails=sessionManager.getStaffDetails();
                STAFF_ID=mLoginDetails.get(SessionManager.KEY_staff_id);
            }
        }

        @Override
        protected String doInBackground(String... params) {
            // Runs on a worker thread; only the fields captured in onPreExecute are passed in.
            ApiUpdateStudentPersonalDetails api = new ApiUpdateStudentPersonalDetails(UpdateStudentDetailsActivity.this);

            try {
                status=api.update(ENROLLMENT_NO, STUDENT_NAME, DOB,GENDER, COMMUNITY, RELIGION, AADHAR_NO, NATIONALITY, CURRENT_ADDRESS, PER_ADDRESS, STAFF_ID);
            } catch (JSONException e) {
                e.printStackTrace();
            }


            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            customProgressLoader.dismiss();

            // Only an explicit true counts as success; both null and false show the error toast.
            if(status != null && status){
                Intent intent=new Intent(UpdateStudentDetailsActivity.this,StudentDetailsActivity.class);
                // CLEAR_TOP returns to an existing StudentDetailsActivity in the stack instead of
                // stacking a new one, and passes it the enrollment number and session to reload.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("ENROLLMENT_NO",ENROLLMENT_NO);
                intent.putExtra("SESSION_ID",SESSION_ID);
                startActivity(intent);
            }else{
                // The form stays open with its values, so the user can press update again.
                Toast.makeText(UpdateStudentDetailsActivity.this, "Error in Updating", Toast.LENGTH_LONG).show();
            }
        }
    }

}
