/*
 * Process-wide holder of static settings: system code, server base, API directory paths, tax and
 * panel codes. It also keeps static lists that screens use to pass data to each other, plus a
 * lazily created Volley queue. onCreate stores the singleton reference, sets the payment
 * environment to SANDBOX, installs a Picasso singleton and sets an empty StrictMode VM policy.
 */
package com.belveria.apps.codegenius.pizero_eduok;

import android.os.StrictMode;
import android.text.TextUtils;

import androidx.multidex.MultiDexApplication;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.squareup.picasso.OkHttpDownloader;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;

public class MyApplication extends MultiDexApplication {

    /**
     * Evaluates to "MyApplication" and serves as the default Volley request tag.
     */
    public static final String TAG = MyApplication.class
            .getSimpleName();
    /**
     * Sent with every login request from LoginActivity.
     */
    public static int SYSTEM_CODE = 11;
    public static int DEDAULT_TAX = 18;
    public static String SERVER_NAME = "https://school-portal.example/";
    public static String TAG_FEMALE = "Female";
    public static String TAG_MALE = "Male";
    public static String APP_TYPE = "eduok";
    public static String TARGET_DIR = "PiZeroApi_Live/ver1/";
    public static String TARGET_DIR_CRM = "PiZeroApi_Live/ver1/CrmApi/";
    public static String TARGET_DIR_FOR_PARENTS = "PiZeroApi_Live/ver1/ParentsApi/";
    public static String TARGET_DIR_LMS = "PiZeroApi_Live/ver1/LmsApi/";
    public static String TARGET_DIR_PRINTABLE = "PiZeroApi_Live/ver1/Printables/";
    public static String TARGET_DIR_PRINT_DOCS = "PiZeroEduOkDocs/PrintableDocs/";
    /**
     * These static lists are shared, mutable state that lives only as long as the process; nothing
     * here saves them, so they are empty again after a restart.
     */
    public static ArrayList<HashMap<String, String>> mPriviligeList = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> mModuleList = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> mBoard = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> mMedium = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> mDashBoardCurrentSession = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> mStudentAcademicSession = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> mDashBoardNotice = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> mSelectedStaff = new ArrayList<>();
    public static String mTotalStudent;
    public static ArrayList<HashMap<String, String>> mSelectedStudent = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> mSelectedClass = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> mRoutePickups = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> mExistingPickups = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> myBag = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> myBillingAddress = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> mAdsData= new ArrayList<>();
    /**
     * Assigned in onCreate; it is null before the application object is created.
     */
    public static MyApplication myApplication;
    public static boolean LAST_LOGIN_FROM_CRM = false;
    public static boolean PAYMENT_GATEWAY_TEST_MODE = true;
    public static String REF_PAGE;
    public static int new_registration_count = 0;
    public static int count_baglist = 0;
    public static int ADMIN_PANEL_CODE = 1;
    public static int CLERK_PANEL_CODE = 2;
    public static int STAFF_PANEL_CODE = 3;
    public static int PARENTS_PANEL_CODE = 4;

    public static String STUDENT_SELECTED_SESSION_ID =  "";
    public static String total_fee;
    public static String total_recieved;
    public static String total_due;
    public static String due_settlement;
    public static String current_due;
    public static String old_due_total_amount;
    public static String old_due_total_paid;
    PayUAppEnvironment appEnvironment;



    @Override
    public void onCreate() {
        super.onCreate();
        myApplication = this;

        // The environment starts as SANDBOX; setAppEnvironment can replace it later.
        appEnvironment = PayUAppEnvironment.SANDBOX;

        Picasso.Builder builder = new Picasso.Builder(this);
        // Integer.MAX_VALUE is the disk cache size limit in bytes.
        builder.downloader(new OkHttpDownloader(this,Integer.MAX_VALUE));
        Picasso built = builder.build();
        built.setLoggingEnabled(true);
        // This must run before any other use of the Picasso singleton, or Picasso throws
        // IllegalStateException.
        Picasso.setSingletonInstance(built);

        StrictMode.VmPolicy.Builder builder1 = new StrictMode.VmPolicy.Builder();
        // A builder with no detections yields a policy that reports no VM-level violations.
        StrictMode.setVmPolicy(builder1.build());
    }

    public PayUAppEnvironment getAppEnvironment() {
        return appEnvironment;
    }

    public void setAppEnvironment(PayUAppEnvironment appEnvironment) {
        this.appEnvironment = appEnvironment;
    }



    /**
     * synchronized guards only this read; the method returns null until onCreate has run.
     */
    public static synchronized MyApplication getInstance() {
        return myApplication;
    }

    private RequestQueue mRequestQueue;



    /**
     * Created on first use with the application context, so the queue holds no reference to an
     * activity.
     */
    public RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }

        return mRequestQueue;
    }

    public <T> void addToRequestQueue(Request<T> req, String tag) {
        // set the default tag if tag is empty
        req.setTag(TextUtils.isEmpty(tag) ? TAG : tag);
        getRequestQueue().add(req);
    }

    public <T> void addToRequestQueue(Request<T> req) {
        // Always uses TAG, so these requests share one cancel group.
        req.setTag(TAG);
        getRequestQueue().add(req);
    }

}
