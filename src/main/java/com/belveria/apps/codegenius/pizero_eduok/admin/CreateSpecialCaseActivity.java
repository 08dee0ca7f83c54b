/*
 * Shows one student's profile, taken from the intent's "SELECTED_STUDENT" map, and then starts two
 * network requests for that student. One loads the student's special fee rows into a list, the
 * other asks whether the student's fee is already collected and switches between the content panel
 * and a message panel. setStudentDetails stores the enrollment, class and session IDs in fields
 * that both background tasks read, and each task reads the school code from the session just
 * before it runs. Offline requests show an indefinite snackbar with a retry action. Both the
 * toolbar's up button and the hardware back key restart the student list screen instead of simply
 * finishing.
 */
package com.belveria.apps.codegenius.pizero_eduok.admin;

import adapter_admin.FeeSpecialCaseAdapter;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;

import org.json.JSONException;

import utils.AdsUtils;

import ralrania.ApiGetStudentSpecialFee;

import calvora.ApiCheckIfStudentFeeCollected;
import calvora.ApiGetCurrentStudent;

public class CreateSpecialCaseActivity extends AppCompatActivity {

  RelativeLayout rlParent;
  Functions functions;
  SessionManager sessionManager;
  Activity mActivity;
  ConnectionDetector connectionDetector;
  CustomProgressLoader customProgressLoader;
  TextView tv_enrollment_no, tv_student_name, tv_father_name, tv_rollno, tv_class_section;
  ImageView iv_profile_std;
  Snackbar snackbar;
  ArrayList<HashMap<String, String>> mStudentList = new ArrayList<>();

  FeeSpecialCaseAdapter feeSpecialCaseAdapter;
  RecyclerView rvspacialCase;
  LinearLayout llContentSpecialCase, llMsg;
  protected long mDuration = 700;
  String STUDENT_ID, SCHOOL_CODE, CLASS_ID, SESSION_ID;
  boolean status;
  /**
   * Set in onCreate from the intent extra. Because it is static, it keeps the last opened student
   * after this instance is gone.
   */
  public static HashMap<String, String> SelectedStudent;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_create_special_case);

    functions = new Functions(getApplicationContext());
    sessionManager = new SessionManager(getApplicationContext());

    Toolbar toolbar = findViewById(R.id.toolbar); //inflating toolbar
    setSupportActionBar(toolbar);//setting the actionbar to toolbar
    getSupportActionBar().setDisplayHomeAsUpEnabled(true); //showing the back button in action bar
    mActivity = CreateSpecialCaseActivity.this;
    customProgressLoader = new CustomProgressLoader(mActivity);
    connectionDetector = new ConnectionDetector(mActivity);
    // Functions was already created at the top of onCreate, so this replaces that instance with an
    // equivalent one.
    functions = new Functions(getApplicationContext());

    AdsUtils mAdsUtils = new AdsUtils();
    mAdsUtils.LoadBannerAds(this, 1, 1);

    // View lookups must happen before setStudentDetails, which writes to these views and starts
    // the requests.
    initialise();
    //setting Shadow of Title of Enrollment No as per - Android Material Design
    ViewCompat.setTranslationZ(tv_enrollment_no, 20);

    // The extra must be present, because setStudentDetails reads from the map at once and a null
    // map throws there.
    HashMap<String, String> student = (HashMap<String, String>) getIntent().getSerializableExtra(
        "SELECTED_STUDENT");
    SelectedStudent = student;

    setStudentDetails(student);
  }

  /**
   * Checks connectivity first. When online it starts the fee-list task, and when offline it shows
   * a retry snackbar instead.
   */
  private void getStudentSpecialFee() {
    if (connectionDetector.isConnectingToInternet()) {
      new GetterStudentSpecialFeeClass().execute();
    } else {
      // Only one snackbar is kept, so any earlier one is dismissed before it is replaced.
      if (snackbar != null) {
        snackbar.dismiss();
      }
      snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
      snackbar.setAction("RETRY", new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // Retry calls back into this method, so connectivity is checked again and the snackbar
          // is rebuilt if the device is still offline.
          getStudentSpecialFee();
        }

      });
      View sbView = snackbar.getView();
      TextView textView = sbView.findViewById(R.id.snackbar_text);
      textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
      sbView.setBackgroundColor(
          ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
      snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
      shakeAnimation(sbView);
      snackbar.show();
    }
  }

  private void shakeAnimation(View view) {
    ObjectAnimator objectAnimator;

    // Create the ObjectAnimator
    objectAnimator = ObjectAnimator.ofFloat(view, "translationX", 0f, 0.1f, -25f, 0.26f, 25f,
        0.42f, -25f, 0.58f, 25f, 0.74f, -25f, 0.9f, 1f, 0f);

    objectAnimator.setDuration(mDuration);
    // Begin Animation
    objectAnimator.start();
  }


  private void setStudentDetails(HashMap<String, String> student) {

    String std_photo_path = student.get(ApiGetCurrentStudent.KEY_student_img_path);

    // The placeholder is shown until the image loads, and the photo is resized to 140 by 140
    // pixels. Both callbacks are empty, so a failed load keeps the placeholder.
    Picasso.with(getApplicationContext())
        .load(std_photo_path)
        .resize(140, 140)
        .placeholder(R.drawable.icons_students_100_white)
        .into(iv_profile_std, new Callback() {
          @Override
          public void onSuccess() {

          }

          @Override
          public void onError() {

          }
        });
    tv_enrollment_no.setText(student.get(ApiGetCurrentStudent.KEY_student_enrollment_no));
    tv_student_name.setText(student.get(ApiGetCurrentStudent.KEY_stu_name));
    // The comparison ignores case, and a missing gender value throws here because the method is
    // called on null. A male student gets "S/O: " before the father's name, a female student "D/O:
    // ", and any other value shows the name alone.
    if (student.get(ApiGetCurrentStudent.KEY_gender).equalsIgnoreCase(MyApplication.TAG_MALE)) {
      tv_father_name.setText(
          "S/O: " + student.get(ApiGetCurrentStudent.KEY_father_name));
    } else if (student.get(ApiGetCurrentStudent.KEY_gender)
        .equalsIgnoreCase(MyApplication.TAG_FEMALE)) {
      tv_father_name.setText(
          "D/O: " + student.get(ApiGetCurrentStudent.KEY_father_name));
    } else {
      tv_father_name.setText(student.get(ApiGetCurrentStudent.KEY_father_name));
    }
    tv_rollno.setText(student.get(ApiGetCurrentStudent.KEY_student_roll_no));
    // A section ID of "No" marks a student without a section, so the label becomes "Class:5".
    // Otherwise it reads "5:A" for class 5, section A. Objects.equals treats a missing section ID
    // as having a section.
    if (!Objects.equals(student.get(ApiGetCurrentStudent.KEY_section_id), "No")) {
      tv_class_section.setText(student.get(ApiGetCurrentStudent.KEY_class_name) + ":"
          + student.get(ApiGetCurrentStudent.KEY_section_name));
    } else {
      tv_class_section.setText(
          "Class:" + student.get(ApiGetCurrentStudent.KEY_class_name));
    }
    // The enrollment number is used as the student ID for both requests.
    STUDENT_ID = student.get(ApiGetCurrentStudent.KEY_student_enrollment_no);
    CLASS_ID = student.get(ApiGetCurrentStudent.KEY_class_id);
    SESSION_ID = student.get(ApiGetCurrentStudent.KEY_session_id);
    // Both requests start here, after all three ID fields are set.
    getStudentSpecialFee();
    checkIfStudentFeeCollected();

  }

  private void initialise() {
    rlParent = findViewById(R.id.rlParent);
    rvspacialCase = findViewById(R.id.rvspacialCase);
    iv_profile_std = findViewById(R.id.iv_profile_std_create_special_case);
    tv_enrollment_no = findViewById(R.id.tv_enrollment_no_create_special_case);
    tv_student_name = findViewById(R.id.tv_student_name_main_create_special_case);
    tv_father_name = findViewById(R.id.tv_father_name_main_create_special_case);
    tv_rollno = findViewById(R.id.tv_rollno_main_create_special_case);
    tv_class_section = findViewById(R.id.tv_class_section_main_create_special_case);
    llContentSpecialCase = findViewById(R.id.ll_content_special_case);
    llMsg = findViewById(R.id.ll_msg_special_case);
  }



  /**
   * Loads the special fee rows off the main thread and binds them to the RecyclerView when done.
   */
  private class GetterStudentSpecialFeeClass extends AsyncTask<String, String, String> {

    @Override
    protected void onPreExecute() {
      super.onPreExecute();
      customProgressLoader.getWindow()
          .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      customProgressLoader.show();
      customProgressLoader.setCancelable(false);
      // The school code is read on the main thread before doInBackground uses it.
      SCHOOL_CODE = sessionManager.getSchoolCode();
    }
    @Override
    protected String doInBackground(String... params) {
      ApiGetStudentSpecialFee apiGetStudentSpecialFee = new ApiGetStudentSpecialFee(mActivity);
      try {
        // If parsing throws, mStudentList keeps its previous value, which starts as an empty list.
        mStudentList = apiGetStudentSpecialFee.getStudentSpecialFee(STUDENT_ID ,SESSION_ID, CLASS_ID, SCHOOL_CODE);
      } catch (JSONException e) {
        e.printStackTrace();
      }
      return null;
    }

    @Override
    protected void onPostExecute(String result) {

      // This loader is shared with the fee-collected task, so whichever task finishes first
      // dismisses it.
      customProgressLoader.dismiss();
      Log.d("mdata>>>>>>>>>>", "" + mStudentList);
      // With a null or empty result no adapter is set, and the list stays blank.
      if (mStudentList != null && !mStudentList.isEmpty()) {
        rvspacialCase.setLayoutManager(new LinearLayoutManager(mActivity));
        rvspacialCase.setNestedScrollingEnabled(false);
        rvspacialCase.setItemAnimator(new DefaultItemAnimator());
        // The adapter receives the fee rows together with the same student, class and session IDs
        // used for this request.
        feeSpecialCaseAdapter = new FeeSpecialCaseAdapter(mActivity,
            mStudentList,STUDENT_ID, CLASS_ID, SESSION_ID);
        rvspacialCase.setAdapter(feeSpecialCaseAdapter);
      }
    }
  }
  /**
   * Handles the toolbar's back button by returning to the student list.
   *
   * @param menuItem the selected menu item */
  @Override
  public boolean onOptionsItemSelected(MenuItem menuItem) {
    // Handle action buttons
    if (menuItem.getItemId() == android.R.id.home) {
      // With CLEAR_TOP, an existing list screen in the task comes to the front and the activities
      // above it, this one included, are finished.
      Intent mIntent = new Intent(mActivity, FeeSpecialCaseStudentActivity.class);
      mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      startActivity(mIntent);
    }
    // Falls through to the default handling for every item, the home item included.
    return super.onOptionsItemSelected(menuItem);
  }

  /**
   * This function is used to handle the Hard Key Events and added a custom functionality on Back
   * Key Event
   *
   * @param keyCode the code of the pressed key
   * @param event from the Key Event
   */
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {

    // Only the back key is taken over. Returning true consumes it, and every other key goes to the
    // default handling.
    switch (keyCode) {
      case KeyEvent.KEYCODE_BACK:
        Intent mIntent = new Intent(mActivity, FeeSpecialCaseStudentActivity.class);
        mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(mIntent);
        return true;
    }
    return super.onKeyDown(keyCode, event);
  }
  /**
   * Same connectivity check as getStudentSpecialFee, but this one starts the fee-collected check.
   */
  private void checkIfStudentFeeCollected() {
    if (connectionDetector.isConnectingToInternet()) {
      new checkIfClassFeeTaskLoader().execute();
    } else {
      // Both offline paths share one snackbar field. When both requests fail offline, this
      // snackbar replaces the special-fee one, so its retry reloads both.
      if (snackbar != null) {
        snackbar.dismiss();
      }
      snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!",
          Snackbar.LENGTH_INDEFINITE);
      snackbar.setAction("RETRY", new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          getStudentSpecialFee();
          checkIfStudentFeeCollected();
        }
      });
      View snackbarView = snackbar.getView();
      TextView mTextView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
      mTextView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
      snackbarView.setBackgroundColor(
          ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
      snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
      shakeAnimation(snackbarView);
      snackbar.show();
    }
  }

  /**
   * Asks the server whether the student's fee is already collected and toggles the two panels from
   * the answer.
   */
  private class checkIfClassFeeTaskLoader extends AsyncTask<String, String, String> {

    @Override
    protected void onPreExecute() {
      super.onPreExecute();
      customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      customProgressLoader.show();
      customProgressLoader.setCancelable(false);
      SCHOOL_CODE = sessionManager.getSchoolCode();
    }

    @Override
    protected String doInBackground(String... params) {
      ApiCheckIfStudentFeeCollected mApiCheckIfStudentFeeCollected = new ApiCheckIfStudentFeeCollected(
          mActivity);
      try {
        // On a parsing error, status keeps its last value, which is false at first, so the content
        // panel is shown.
        status = mApiCheckIfStudentFeeCollected.checkStudentFee(STUDENT_ID ,CLASS_ID, SESSION_ID, SCHOOL_CODE);
      } catch (JSONException e) {
        e.printStackTrace();
      }
      return null;
    }

    @Override
    protected void onPostExecute(String result) {

      super.onPostExecute(result);
      customProgressLoader.dismiss();
      // A true status hides the special case content and shows the message panel instead. A false
      // status shows the content.
      if (status) {
        llContentSpecialCase.setVisibility(View.GONE);
        llMsg.setVisibility(View.VISIBLE);
      } else {
        llContentSpecialCase.setVisibility(View.VISIBLE);
        llMsg.setVisibility(View.GONE);
      }
    }
  }
}
