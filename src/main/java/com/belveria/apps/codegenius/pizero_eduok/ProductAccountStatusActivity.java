/*
 * Shown when the school's product account needs attention: it displays the school profile passed
 * in the "mSchoolData" extra and offers phone and WhatsApp contact buttons. On each onResume it
 * asks the server for the account status of the session's school code. When the product status is
 * 2, it logs in again with the credentials saved in the session, on a background task, and then
 * opens the home screen for the returned login type or the login screen. The fields USER_ID and
 * PASSWORD are set before that task starts, staffData is filled by the task and read by
 * LaunchLoginPanel, and PHONE holds the number to redial once call permission is granted. Back and
 * the home menu item send the app to the launcher instead of closing this screen.
 */
package com.belveria.apps.codegenius.pizero_eduok;

import DataModels.ResAccount;
import DataModels.dmiAccount;

import MyInterface.ApiInterfaceClerk;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import app.Config;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.belveria.apps.codegenius.pizero_eduok.admin.AdminMainActivity;
import com.belveria.apps.codegenius.pizero_eduok.cms.CmsMainActivity;
import com.belveria.apps.codegenius.pizero_eduok.parents.ParentsMainActivity;
import com.belveria.apps.codegenius.pizero_eduok.teacher.TeacherMainActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import network.ConnectionDetector;
import network.RetrofitApiClient;
import network.SessionManager;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

import calvora.ApiGetLogin;
import calvora.ApiGetSchoolProfile;
import calvora.ApiStaffLoginFromSession;

public class ProductAccountStatusActivity extends AppCompatActivity {
    CustomProgressLoader customProgressLoader;
    ConnectionDetector connectionDetector;
    SessionManager sessionManager;
    ImageView ivCallPr;
    TextView tvContactPr, tvContactPrWhatApp, tvCallPrWhatsApp;
    String USER_ID, PASSWORD, SCHOOL_CODE, PHONE;
    LinearLayout llMain, llProgress, llSchhoolInfo;

    ImageView iv_sch_logo;
    TextView tvSchoolName, tvSchoolAddress, tvSchoolTagline;
    private static final int PERMISSION_REQUEST_CODE_FOR_CALL = 101;
    private static final int PERMISSIONS_MULTIPLE_REQUEST_FOR_SMS_SEND = 102;
    /*School Data List*/
    public static ArrayList<HashMap<String, String>> mSchoolData = new ArrayList<>();
    /*Staff Data List*/
    ArrayList<HashMap<String, String>> staffData = new ArrayList<>();
    /**
     * Replaced by the list from each successful status response.
     */
    List<dmiAccount> mAccount = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_account_status);
        connectionDetector = new ConnectionDetector(getApplicationContext());
        sessionManager = new SessionManager(getApplicationContext());
        customProgressLoader = new CustomProgressLoader(ProductAccountStatusActivity.this);
        FindView();
        Intent intent = getIntent();
        // The cast is unchecked; if the extra is missing this is null and setSchoolProfile leaves
        // the school views untouched.
        mSchoolData = (ArrayList<HashMap<String, String>>) intent.getSerializableExtra("mSchoolData");
        setSchoolProfile();

        ivCallPr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The number is read from the displayed text and kept in PHONE so the call can be
                // retried after the permission dialog.
                PHONE = tvContactPr.getText().toString();
                makeCall(PHONE);
            }
        });
        tvCallPrWhatsApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PHONE = tvContactPrWhatApp.getText().toString();
                // The number is appended to the public click-to-chat link exactly as displayed,
                // with no reformatting.
                String whatsAppUrl = "https://api.whatsapp.com/send?phone=" + PHONE;
                try {
                    PackageManager packageManager = getApplicationContext().getPackageManager();
                    // getPackageInfo throws NameNotFoundException when the package is not
                    // installed, so this line serves as the presence check; the link is only
                    // opened if it returns.
                    packageManager.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
                    Intent openWhatsAppIntent = new Intent(Intent.ACTION_VIEW);
                    openWhatsAppIntent.setData(Uri.parse(whatsAppUrl));
                    startActivity(openWhatsAppIntent);
                } catch (PackageManager.NameNotFoundException e) {
                    Toast.makeText(getApplicationContext(), "Whatsapp app not installed in your phone", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * ACTION_CALL dials without user confirmation and needs the CALL_PHONE runtime permission;
     * without it the permission is requested, and onRequestPermissionsResult calls this method
     * again with the saved PHONE.
     */
    public void makeCall(String phone) {
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + phone));
        int permissionCheckPhoneCall = ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.
                permission.CALL_PHONE);
        if (permissionCheckPhoneCall != PackageManager.PERMISSION_GRANTED) {
            requestForCallPermission();
        } else {
            startActivity(intent);
        }
    }

    public void requestForCallPermission() {
        boolean shouldProvideRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CALL_PHONE);
        // A rationale is shown before the permission is requested again
        if (shouldProvideRationale) {
            Toast.makeText(this, "Call permission is needed to make the call", Toast.LENGTH_LONG).show();
        }
        // The request is made whether or not the rationale toast was shown; the toast only comes
        // before the system dialog.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, PERMISSION_REQUEST_CODE_FOR_CALL);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE_FOR_CALL) {
            // Only one permission is requested, so only the first result is checked; a denial or
            // an interrupted request, which gives an empty array, does nothing.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                makeCall(PHONE);
            }
        }
    }

    private void FindView() {
        tvContactPr = findViewById(R.id.tv_contact_pr_help);
        ivCallPr = findViewById(R.id.iv_call_pr_help);
        tvContactPrWhatApp = findViewById(R.id.tv_contact_pr_whatsapp_help);
        tvCallPrWhatsApp = findViewById(R.id.tv_call_pr_whatsapp_help);
    }

    private void setSchoolProfile() {
        if (mSchoolData != null && !mSchoolData.isEmpty()) {
            iv_sch_logo = findViewById(R.id.iv_school_logo);
            tvSchoolName = findViewById(R.id.tv_school_name);
            tvSchoolAddress = findViewById(R.id.tv_school_address);
            tvSchoolTagline = findViewById(R.id.tv_school_tag_line);
            llProgress = findViewById(R.id.ll_progress);
            llSchhoolInfo = findViewById(R.id.ll_school_info);
            // Only the first entry of the school list is used for the logo and all the text
            // fields.
            String logoPath = mSchoolData.get(0).get(ApiGetSchoolProfile.KEY_school_logo_path);
            // The logo is resized to 140x140 with a placeholder shown meanwhile; both callbacks
            // are empty, so the load result does not change the layout.
            Picasso.with(getApplicationContext()).load(logoPath).resize(140, 140).
                    placeholder(R.drawable.logo_place_holder).into(iv_sch_logo, new Callback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError() {

                }
            });

            // Name and code are joined with no space, for example "Green Valley" and "GV01" give
            // "Green Valley(GV01)".
            tvSchoolName.setText(mSchoolData.get(0).get(ApiGetSchoolProfile.KEY_school_name) +
                    "(" + mSchoolData.get(0).get(ApiGetSchoolProfile.KEY_school_code) + ")");
            tvSchoolTagline.setText(mSchoolData.get(0).get(ApiGetSchoolProfile.KEY_school_tag_line));
            tvSchoolAddress.setText(mSchoolData.get(0).get(ApiGetSchoolProfile.KEY_school_address));
            // The progress row is hidden and the info row shown only when school data exists;
            // otherwise both keep their layout defaults.
            llProgress.setVisibility(View.GONE);
            llSchhoolInfo.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs on the first display and on every return to this screen, so the status is
        // checked again each time.
        getProductAccountStatus();
    }

    private void getProductAccountStatus() {
        if (connectionDetector.isConnectingToInternet()) {
            // A transparent window background leaves only the loader's own content visible; being
            // non-cancelable, it stays until the request callback dismisses it.
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            SCHOOL_CODE = sessionManager.getSchoolCode();

            Call<ResAccount> getProductAccountStatusCall = RetrofitApiClient.getClient().create(ApiInterfaceClerk.class).
                    getProductAccountStatus(SCHOOL_CODE, String.valueOf(MyApplication.SYSTEM_CODE));
            Log.d("URL>>>>>", "" + getProductAccountStatusCall.request().url());
            getProductAccountStatusCall.enqueue(new retrofit2.Callback<ResAccount>() {
                @Override
                public void onResponse(Call<ResAccount> call, Response<ResAccount> response) {
                    // The loader is dismissed first in both outcomes, so it never stays up after
                    // the request ends.
                    customProgressLoader.dismiss();
                    ResAccount resAccount = response.body();
                    Log.d("response", "" + resAccount.toString());
                    // Any status other than Config.API_STATUS_OK, compared ignoring case, is
                    // ignored and the user stays on this screen.
                    if (resAccount.getApiStatus().equalsIgnoreCase(Config.API_STATUS_OK)) {
                        mAccount.clear();
                        // clear() empties the previous list object, and then the field is pointed
                        // at the list from the response.
                        mAccount = resAccount.getAccount();
                        // The product status arrives as a string and is parsed; only the value 2
                        // triggers a fresh login, and any other value keeps the user here.
                        if (Integer.parseInt(mAccount.get(0).getProductStatus()) == 2) {
                            getLogin();
                        }

                    }

                }

                @Override
                public void onFailure(Call<ResAccount> call, Throwable t) {
                    customProgressLoader.dismiss();

                }
            });
        } else {
            // No retry is scheduled when offline; the check runs again only on the next onResume.
            Toast.makeText(this, "No Internet Connection!!", Toast.LENGTH_LONG).show();

        }
    }

    private void getLogin() {
        // When the last login came from the CRM path, saved credentials are not reused and the
        // user goes straight to the login screen.
        if (MyApplication.LAST_LOGIN_FROM_CRM) {
            ProductAccountStatusActivity.this.finish();
            startActivity(new Intent(ProductAccountStatusActivity.this, LoginActivity.class));
        } else {
            // The staff session is checked before the student one, so if both are marked logged
            // in, the staff credentials are used.
            if (sessionManager.isStaffLoggedIn()) {
                HashMap<String, String> staffDetails = sessionManager.getStaffDetails();
                USER_ID = staffDetails.get(SessionManager.KEY_staff_id);
                PASSWORD = staffDetails.get(SessionManager.KEY_staff_password);
                new ProductAccountStatusActivity.loginTaskLoader().execute();
            } else if (sessionManager.isLoggedIn()) {
                HashMap<String, String> studentDetails = sessionManager.getUserDetails();
                USER_ID = studentDetails.get(SessionManager.KEY_student_enrollment_no);
                PASSWORD = studentDetails.get(SessionManager.KEY_password);
                new loginTaskLoader().execute();

            } else {
                // finish() takes effect after the current callback returns, so the following
                // startActivity still runs from this activity.
                ProductAccountStatusActivity.this.finish();
                startActivity(new Intent(ProductAccountStatusActivity.this, LoginActivity.class));

            }
        }
    }

    /**
     * Runs on the main thread after the login task; it reads only the first entry of staffData and
     * picks the next screen from its login type.
     */
    private void LaunchLoginPanel() {
        // Also covers a failed JSON parse in the task, which leaves staffData at its earlier
        // value, initially the empty list.
        if (staffData == null || staffData.isEmpty()) {
            // No login data: back to the login screen
            ProductAccountStatusActivity.this.finish();
            Intent loginIntent = new Intent(ProductAccountStatusActivity.this, LoginActivity.class);
            loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(loginIntent);
        } else {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap = staffData.get(0);
            String loginType = hashMap.get(ApiGetLogin.KEY_login_type);
            String schoolCode = hashMap.get(ApiGetLogin.KEY_school_code);
            String schoolName = hashMap.get(ApiGetLogin.KEY_school_name);
            // The school code and name are saved for every login type before branching, including
            // a type that matches no branch.
            sessionManager.saveSchoolCode(schoolCode);
            sessionManager.saveSchoolName(schoolName);
            // A type matching none of the four branches saves the school data but starts no screen
            // and leaves this activity open.
            if (loginType.equalsIgnoreCase(Config.LOGIN_TYPE_ADMIN)) {
                String user_Id = hashMap.get(ApiGetLogin.KEY_staff_id);
                String user_name = hashMap.get(ApiGetLogin.KEY_staff_name);
                String user_email = hashMap.get(ApiGetLogin.KEY_staff_email);
                String user_phone = hashMap.get(ApiGetLogin.KEY_staff_phone);
                String password = hashMap.get(ApiGetLogin.KEY_staff_password);
                String joining_date = hashMap.get(ApiGetLogin.KEY_staff_joining_date);
                String role = hashMap.get(ApiGetLogin.KEY_staff_role);
                // Crash reports are tagged with the staff id before the session is written.
                FirebaseCrashlytics.getInstance().setUserId(user_Id);
                // The admin, clerk and teacher branches all create the staff session with the same
                // argument order, with role before joining date.
                sessionManager.createStaffLoginSession(user_Id, user_name, user_email, user_phone, password, loginType, role, joining_date);
                ProductAccountStatusActivity.this.finish();
                Intent adminIntent = new Intent(ProductAccountStatusActivity.this, AdminMainActivity.class);
                // CLEAR_TOP with NEW_TASK starts the home screen without returning to activities
                // that were above it.
                adminIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                adminIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(adminIntent);

            } else if (loginType.equalsIgnoreCase(Config.LOGIN_TYPE_CLERK)) {
                String user_Id = hashMap.get(ApiGetLogin.KEY_staff_id);
                String user_name = hashMap.get(ApiGetLogin.KEY_staff_name);
                String user_email = hashMap.get(ApiGetLogin.KEY_staff_email);
                String user_phone = hashMap.get(ApiGetLogin.KEY_staff_phone);
                String password = hashMap.get(ApiGetLogin.KEY_staff_password);
                String role = hashMap.get(ApiGetLogin.KEY_staff_role);
                String joining_date = hashMap.get(ApiGetLogin.KEY_staff_joining_date);
                FirebaseCrashlytics.getInstance().setUserId(user_Id);
                sessionManager.createStaffLoginSession(user_Id, user_name, user_email, user_phone, password, loginType, role, joining_date);
                ProductAccountStatusActivity.this.finish();
                Intent clerkIntent = new Intent(ProductAccountStatusActivity.this, CmsMainActivity.class);
                clerkIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                clerkIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(clerkIntent);

            } else if (loginType.equalsIgnoreCase(Config.LOGIN_TYPE_TEACHER)) {
                String user_Id = hashMap.get(ApiGetLogin.KEY_staff_id);
                String user_name = hashMap.get(ApiGetLogin.KEY_staff_name);
                String user_email = hashMap.get(ApiGetLogin.KEY_staff_email);
                String user_phone = hashMap.get(ApiGetLogin.KEY_staff_phone);
                String password = hashMap.get(ApiGetLogin.KEY_staff_password);
                String role = hashMap.get(ApiGetLogin.KEY_staff_role);
                String joining_date = hashMap.get(ApiGetLogin.KEY_staff_joining_date);
                FirebaseCrashlytics.getInstance().setUserId(user_Id);
                sessionManager.createStaffLoginSession(user_Id, user_name, user_email, user_phone, password, loginType, role, joining_date);
                ProductAccountStatusActivity.this.finish();
                Intent clerkIntent = new Intent(ProductAccountStatusActivity.this, TeacherMainActivity.class);
                clerkIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                clerkIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(clerkIntent);
            } else if (loginType.equalsIgnoreCase(Config.LOGIN_TYPE_STUDENT)) {


                String student_enroll_no = hashMap.get(ApiGetLogin.KEY_student_enrollment_no);
                String student_name = hashMap.get(ApiGetLogin.KEY_stu_name);
                String adhar_no = hashMap.get(ApiGetLogin.KEY_adharcard_no);
                String gender = hashMap.get(ApiGetLogin.KEY_gender);
                String f_name = hashMap.get(ApiGetLogin.KEY_father_name);
                String pass = hashMap.get(ApiGetLogin.KEY_password);
                String photo_path = hashMap.get(ApiGetLogin.KEY_student_img_path);
                String loginClass = hashMap.get(ApiGetLogin.KEY_class);
                FirebaseCrashlytics.getInstance().setUserId(student_enroll_no);
                // The student session keeps the enrollment number and password for the next silent
                // login, and the whole login map is also passed as the "STUDENT" extra.
                sessionManager.createLoginSession(student_enroll_no, pass, adhar_no, student_name, gender, f_name, photo_path, loginClass);
                Intent parentIntent = new Intent(ProductAccountStatusActivity.this, ParentsMainActivity.class);
                parentIntent.putExtra("STUDENT", hashMap);
                parentIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                parentIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(parentIntent);
                // This branch finishes after starting the next screen; since finish() takes effect
                // later, the order has the same effect as in the other branches.
                ProductAccountStatusActivity.this.finish();
            }

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The home menu item acts like the device Home button: the launcher comes to front
                // and this screen stays in the back stack.
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Returning true consumes Back, so the default finish never happens and the user
            // cannot leave this screen by going back.
            case KeyEvent.KEYCODE_BACK:
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    /*
     * Logs in again with the credentials saved in the session
     * -------------------------------------------------------------
     * */
    private class loginTaskLoader extends AsyncTask<Void, Void, Void> {


        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        /**
         * Runs off the main thread; on a JSONException staffData keeps its earlier value and
         * LaunchLoginPanel then sends the user to the login screen if that value is empty.
         */
        @Override
        protected Void doInBackground(Void... voids) {
            ApiStaffLoginFromSession apiStaffLoginFromSession = new ApiStaffLoginFromSession(ProductAccountStatusActivity.this);
            try {
                // Uses the USER_ID and PASSWORD that getLogin set from the session just before
                // execute().
                staffData = apiStaffLoginFromSession.getLogin(USER_ID, PASSWORD, String.valueOf(MyApplication.SYSTEM_CODE));
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {

            super.onPostExecute(aVoid);
            // onPostExecute runs on the main thread, so starting activities and finishing this one
            // is allowed here.
            ProductAccountStatusActivity.this.LaunchLoginPanel();
        }
    }
}
