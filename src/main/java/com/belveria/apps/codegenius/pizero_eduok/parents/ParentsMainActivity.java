/*
 * Runs the parents' dashboard screen for one student. It takes the student from the stored login
 * session, or without a login from the STUDENT intent extra, and shows that student's details. It
 * then loads the dashboard in getDashBoardTaskLoader, whose onPostExecute fills the session strip,
 * notice, module grids, drawer menu, announcement, school profile, ads, update prompt and sibling
 * strip from shared static lists. The class, section and session sent with each load come from the
 * login on a new panel's first load and afterwards change only when a session is tapped;
 * MyApplication.STUDENT_SELECTED_SESSION_ID tells the code which case applies. Tapping a sibling
 * logs that sibling in and restarts this activity, while logout first clears this device's
 * Firebase id on the server.
 */
package com.belveria.apps.codegenius.pizero_eduok.parents;

import weldatra.ParentsRvAcademicSessionsAsViewPager;
import weldatra.ParentsRvModuleListAdapter;
import weldatra.ParentsRvModuleListLmsAdapter;
import weldatra.ParentsRvNoticeBoardAdapter;
import weldatra.ParentsRvSiblingListAdapter;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.Config;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.InAppUpdatesActivity;
import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.eduok.QueryActivity;

import java.util.ArrayList;
import java.util.HashMap;

import listener.RecycleViewTouchListener;

import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;

import org.json.JSONException;

import utils.AdsUtils;
import utils.FirebaseUtils;
import utils.ImageUtils;
import utils.NotificationUtils;

import ralrania.ApiGetAllActiveModuleOfClerk;

import calvora.ApiGetAnnouncement;
import calvora.ApiGetCurrentAppVersion;
import calvora.ApiGetLogin;
import calvora.ApiGetSchoolProfile;
import calvora.ApiGetStudentSibling;
import calvora.ApiStaffLoginFromSession;

import cyrinia.ApiClearFireBaseIdParents;
import cyrinia.ApiGetDashBoardParents;
import cyrinia.ApiGetMySibling;
import cyrinia.ApiGetStudentAllAcademicSession;

import elsanor.ApiStaffLoginFromSessionPremium;

/**
 * Implements the drawer's item listener so that onNavigationItemSelected can start module
 * activities whose menu ids are indices into MyApplication.mModuleList.
 */
public class ParentsMainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Request values shared by onCreate, the click handlers and the AsyncTasks. CLASS_ID,
     * SECTION_ID and SESSION_ID are set either in the dashboard task's onPreExecute or by a
     * session tap, and USER_ID and PASSWORD only by a sibling tap before SiblingloginTaskLoader
     * reads them.
     */
    String CLASS_ID, ENROLLMENT_NO, SECTION_ID, SESSION_ID, SCHOOL_CODE, PASSWORD, ANDROID_ID, USER_ID, APPLICATION_ID;
    TextView tvEnrollmentNo, tvStudentName, tvFatherName, tvBoard, tvMedium, tvClassName, tvRollNo;
    TextView tvAnnouncementTitle, tvAnnouncement, tvAppVersionName, tvStudentNameNav;
    TextView tvEmptyNotice, tvViewAll, tvSchoolName, tvSchoolAddress, tvSchoolTagline;
    ImageView iv_sch_logo, ivProfile, ivAnnouncementImgUrl, ivStudentPicNav;
    RecyclerView rvNoticeBoard, rvModules, rvSiblingList, rvAcademicSession, rvModulesLms;
    Button btnLogout;
    ProgressDialog progressDialog;
    private BroadcastReceiver mRegistrationBroadcastReceiver;
    SessionManager sessionManager;
    NavigationView navigationView;
    Functions functions;
    LinearLayout llSiblingList, llAskQuery, llAddOnNewVersion, llAnnouncement, llLms, llProgress, llSchhoolInfo;
    FirebaseUtils firebaseUtils;
    ConnectionDetector connectionDetector;
    CustomProgressLoader customProgressLoader;
    RelativeLayout rlParent;
    Snackbar snackbar;
    ImageUtils imageUtils;

    ParentsRvModuleListAdapter parentsRvModuleListAdapter;
    ParentsRvModuleListLmsAdapter parentsRvModuleListLmsAdapter;
    ParentsRvNoticeBoardAdapter parentsRvNoticeBoardAdapter;
    ParentsRvSiblingListAdapter parentsRvSiblingListAdapter;
    ParentsRvAcademicSessionsAsViewPager parentsRvAcademicSessionsAsViewPager;

    /**
     * Length in milliseconds of the snackbar shake; shakeAnimation reads mDuration, which starts
     * at this value.
     */
    private static final int DURATION = 700;
    protected long mDuration = DURATION;

    /**
     * Static lists that outlive any one instance of this activity. The dashboard task's
     * onPostExecute reads mAnnouncement, mSchoolData, mAppUpdate and mSiblingsData, and rebuilds
     * mErpModuleList and mLmsModuleList from MyApplication.mModuleList; the grid click handlers
     * index those two lists by position.
     */
    public static ArrayList<HashMap<String, String>> mLmsModuleList = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> mErpModuleList = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> mAnnouncement = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> mSchoolData = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> mAppUpdate = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> mSiblingsData = new ArrayList<>();

    /**
     * Siblings other than the current student, refilled by getSiblingList so its positions match
     * rvSiblingList items. LoginData holds the sibling login result, and its first entry is the
     * user the activity restarts with.
     */
    ArrayList<HashMap<String, String>> mSiblingsList = new ArrayList<>();
    ArrayList<HashMap<String, String>> LoginData = new ArrayList<>();

    /**
     * Compared case-insensitively with the stored gender to choose the S/O or D/O prefix.
     */
    String TAG_MALE = "Male";
    String TAG_FEMALE = "Female";

    /**
     * Index into MyApplication.mStudentAcademicSession of the session shown as selected. It is 0
     * on a new panel and after a sibling tap, so the first listed session is used until the user
     * taps another.
     */
    int STUDENT_SELECTED_SESSION_POSITION = 0;

    /**
     * The student this panel shows, set in onCreate from the session or the intent;
     * showStudentDetails and the not-logged-in branch of the dashboard task read it.
     */
    HashMap<String, String> user = new HashMap<>();

    /**
     * Values of MyApplication.APP_TYPE, compared ignoring case: premium selects the premium
     * sibling login API, and eduok enables the version check after a dashboard load.
     */
    String APP_TYPE_eduok = "eduok", APP_TYPE_premium = "premium";

    private static final String TAG = "ParentsMainActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before FindView and the drawer code look up their views.
        setContentView(R.layout.parents_activity_main);

        AudienceNetworkAds.initialize(getApplicationContext());

        connectionDetector = new ConnectionDetector(getApplicationContext());

        //Initializing Session Manager
        sessionManager = new SessionManager(getApplicationContext());

        /**
         * Initializing Functions
         */
        functions = new Functions(getApplicationContext());


        /**
         * Initializing ProgressDialog
         */
        progressDialog = new ProgressDialog(this);
        customProgressLoader = new CustomProgressLoader(this);
        firebaseUtils = new FirebaseUtils(this);
        imageUtils = new ImageUtils(this);

        // Attaches the stored school code as a custom key to crash reports sent from this process.
        FirebaseCrashlytics.getInstance().setCustomKey("school_code", sessionManager.getSchoolCode());


        /**
         * Method used to Finding view by ID's
         */
        FindView();

        /*raise the enrollment no text view above the other views*/
        ViewCompat.setTranslationZ(tvEnrollmentNo, 200);

        /**
         * Code used to used set custom toolbar
         */
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Making the toolbar the action bar lets onCreateOptionsMenu inflate into it and lets the
        // drawer toggle below draw its icon there.
        setSupportActionBar(toolbar);

        /**
         *  Ads Integration
         *  Initialize the Google MobileAds SDK
         */
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            // Nothing on this screen waits for ads initialization, so the completion callback is
            // empty.
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });


        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The toggle ties the drawer to the toolbar's home icon; syncState makes the icon match
        // the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        navigationView = (NavigationView) findViewById(R.id.nav_view_parents);
        // Drawer item clicks come back to onNavigationItemSelected in this activity.
        navigationView.setNavigationItemSelectedListener(this);

        //Initializing nav_drawer_header panel and views
        View navigationViewHeader = navigationView.getHeaderView(0);
        // The first header view of the drawer holds the name and picture that showStudentDetails
        // fills.
        tvStudentNameNav = (TextView) navigationViewHeader.findViewById(R.id.tv_student_name_nav_drawer_main);
        ivStudentPicNav = (ImageView) navigationViewHeader.findViewById(R.id.iv_student_pic_nav_drawer_main);

        /**
         * Broadcast notification receiver to handle it when it will be received
         */
        mRegistrationBroadcastReceiver = new BroadcastReceiver() {
            // One receiver serves both actions registered in onResume: registrationComplete
            // subscribes to the global topic, and pushNotification shows the message extra as a
            // long toast.
            @Override
            public void onReceive(Context context, Intent intent) {

                // checking for type intent filter
                if (intent.getAction().equals("registrationComplete")) {
                    // now subscribe to `global` topic to receive app wide notifications
                    FirebaseMessaging.getInstance().subscribeToTopic("global");

                } else if (intent.getAction().equals("pushNotification")) {
                    // new push notification is received
                    String message = intent.getStringExtra("message");
                    Toast.makeText(getApplicationContext(), "Push notification: " + message, Toast.LENGTH_LONG).show();
                }
            }
        };

        // An FCM token is requested only when the server has no token recorded for this parent and
        // none is stored locally. A failed task writes nothing, so the request repeats on a later
        // onCreate while both checks still hold.
        if (!firebaseUtils.isParentsFirebaseTokenRegisteredToServer()) {
            if (firebaseUtils.getParentsFirebaseIdInPref() == null) {
                FirebaseMessaging.getInstance().getToken()
                        .addOnCompleteListener(new OnCompleteListener<String>() {
                            @Override
                            public void onComplete(Task<String> task) {
                                if (!task.isSuccessful()) {
                                    return;
                                }

                                // Get new FCM registration token
                                String token = task.getResult();
                                // Sends the new token to the server through FirebaseUtils; logout
                                // later clears it with clearParentsFirebaseTokenId once the server
                                // confirms.
                                firebaseUtils.sendParentsRegistrationToServer(token);
                            }
                        });


            }
        }

        // A logged-in session takes precedence over any intent extra. After a sibling login
        // rewrites the session, the restarted panel therefore reads the sibling's details from the
        // session.
        if (sessionManager.isLoggedIn()) {

            user = sessionManager.getUserDetails();

        } else {
            // user is not logged in, take the student passed with the intent
            user = (HashMap<String, String>) getIntent().getSerializableExtra("STUDENT");
        }

        // A new panel starts from the logged-in student, as the sibling switch makes it do: the
        // session that an earlier panel loaded or picked is forgotten, so the details below and
        // the first dashboard load read the class, section and session from the login.
        MyApplication.STUDENT_SELECTED_SESSION_ID = "";

        // Called again by the dashboard task once sessions load; by then the id is set, and the
        // class details come from the selected session instead of the login.
        showStudentDetails(user);

        // Starts the first load, or shows a retry snackbar when there is no connection.
        getDashBoard();

        // Grid positions index mErpModuleList. The target class name joins the app package, the
        // module's package name and its activity name with dots; for example, app package a.b,
        // package fees and activity FeesActivity give a.b.fees.FeesActivity.
        rvModules.addOnItemTouchListener(new RecycleViewTouchListener(getApplicationContext(), rvModules, new RecycleViewTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {

                // open the module activity by its class name inside this package
                String packageName = getApplicationContext().getPackageName() + "." + mErpModuleList.get(position).get(ApiGetDashBoardParents.KEY_parents_package_name) + "." + mErpModuleList.get(position).get(ApiGetDashBoardParents.KEY_parents_module_activity);

                // An explicit intent by class name: the joined name must match an activity
                // declared in the app, or startActivity throws ActivityNotFoundException.
                Intent intent = new Intent();
                intent.setClassName(getApplicationContext(), packageName);
                startActivity(intent);
            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }) {
        });

        // Same naming scheme as the ERP grid, but positions index mLmsModuleList.
        rvModulesLms.addOnItemTouchListener(new RecycleViewTouchListener(getApplicationContext(), rvModulesLms, new RecycleViewTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {

                String packageName = getApplicationContext().getPackageName() + "." + mLmsModuleList.get(position).get(ApiGetDashBoardParents.KEY_parents_package_name) + "." + mLmsModuleList.get(position).get(ApiGetDashBoardParents.KEY_parents_module_activity);

                Intent intent = new Intent();
                intent.setClassName(getApplicationContext(), packageName);
                startActivity(intent);

            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }) {
        });


        // Resets the selected session and its position so that the restarted panel begins from the
        // sibling's own login class. The sibling's enrollment number and stored password become
        // the login credentials.
        rvSiblingList.addOnItemTouchListener(new RecycleViewTouchListener(getApplicationContext(), rvSiblingList, new RecycleViewTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {

                MyApplication.STUDENT_SELECTED_SESSION_ID = "";
                STUDENT_SELECTED_SESSION_POSITION = 0;

                USER_ID = mSiblingsList.get(position).get(ApiGetMySibling.KEY_student_enrollment_no);
                PASSWORD = mSiblingsList.get(position).get(SessionManager.KEY_password);

                // The login runs off the main thread; on success it restarts this activity, so
                // nothing here waits for its result.
                new ParentsMainActivity.SiblingloginTaskLoader().execute();

            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }) {
        });

        // Rebuilds the session strip's adapter with the tapped position marked as selected,
        // records the session id globally, and switches the class, section and session fields to
        // that session's class before reloading.
        rvAcademicSession.addOnItemTouchListener(new RecycleViewTouchListener(getApplicationContext(), rvAcademicSession, new RecycleViewTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {

                parentsRvAcademicSessionsAsViewPager = new ParentsRvAcademicSessionsAsViewPager(ParentsMainActivity.this, MyApplication.mStudentAcademicSession, position);
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(
                        ParentsMainActivity.this, LinearLayoutManager.HORIZONTAL, false);
                rvAcademicSession.setLayoutManager(mLayoutManager);
                rvAcademicSession.setItemAnimator(new DefaultItemAnimator());
                rvAcademicSession.setNestedScrollingEnabled(false);
                rvAcademicSession.setAdapter(parentsRvAcademicSessionsAsViewPager);

                /**
                 * As per the value of position selected by user fetch the class id according to selected session
                 * And save the value in Global class
                 */

                STUDENT_SELECTED_SESSION_POSITION = position;
                // With the id set here, the reload's onPreExecute keeps the fields assigned below
                // instead of reading the login class again.
                MyApplication.STUDENT_SELECTED_SESSION_ID = MyApplication.mStudentAcademicSession.get(STUDENT_SELECTED_SESSION_POSITION).get(ApiGetStudentAllAcademicSession.KEY_session_id);

                /**
                 * Code to get class according to selected session
                 */
                ArrayList<HashMap<String, String>> classData = new ArrayList<>();
                // Each session entry carries its class as a JSON array string; only the first
                // element is used, as in showStudentDetails.
                String mclassData = MyApplication.mStudentAcademicSession.get(position).get(SessionManager.KEY_class);

                try {
                    classData = functions.getArrayFromString(mclassData);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // From here on, these three fields are what every dashboard load of this panel
                // sends, until another session is tapped.
                CLASS_ID = classData.get(0).get(SessionManager.KEY_class_id);
                SECTION_ID = classData.get(0).get(SessionManager.KEY_section_id);
                SESSION_ID = classData.get(0).get(SessionManager.KEY_session_id);

                // Reloads for the tapped session; that load's onPostExecute also refreshes the
                // student details.
                getDashBoard();


            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }) {
        });

        // Must run after the navigation view is found: it pads the drawer menu and labels the
        // button Log out or Login according to the session.
        setLoginBottom();

        // Logout needs a connection because the server copy of the Firebase id is cleared first;
        // offline, clearUserLog shows a retry snackbar instead.
        btnLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //Clear firebase id on server and log the user out
                clearUserLog();
            }
        });

        // The query entry starts hidden, so its click handler fires only once the row is made
        // visible.
        llAskQuery.setVisibility(View.GONE);

        llAskQuery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ParentsMainActivity.this, QueryActivity.class);
                // If a QueryActivity is already in the task, CLEAR_TOP removes the activities
                // above it instead of stacking a new copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });

        //Calling checkForUpdate method
        checkForUpdate();

        // The update banner opens this package's Play Store page in whatever app handles the link.
        llAddOnNewVersion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String appPackageName = getApplicationContext().getPackageName();
                String playstoreUrl = "https://play.google.com/store/apps/details?id=" + appPackageName;
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(playstoreUrl)));
            }
        });

        // The board shows only the first notice; View All opens ParentsNoticeActivity for the
        // notices.
        tvViewAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ParentsMainActivity.this, ParentsNoticeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });


    }/*** <------ END OF onCreate() ----> */

    // check for new app update
    private void checkForUpdate() {

        // Creates instance of the manager.
        AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(getApplicationContext());

        // Returns an intent object that you use to check for an update.
        com.google.android.play.core.tasks.Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();

        // Checks that the platform will allow the specified type of update.
        appUpdateInfoTask.addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
            // Runs only when the Play Core query succeeds; on failure nothing here changes the
            // banner.
            @Override
            public void onSuccess(AppUpdateInfo appUpdateInfo) {

                // availableVersionCode is the build offered by the Play Store. oldVersion stays 0
                // if the package lookup fails, and the banner would then read Current Version:0.
                int newVersion = appUpdateInfo.availableVersionCode();
                int oldVersion = 0;
                try {
                    PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                    oldVersion = pInfo.versionCode;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }


                // The banner appears only when Play reports UPDATE_AVAILABLE; the two version
                // codes are shown but not compared here.
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                    tvAppVersionName.setText("Current Version:" + oldVersion + " Playstore Version:" + newVersion);
                    llAddOnNewVersion.setVisibility(View.VISIBLE);
                } else {
                    llAddOnNewVersion.setVisibility(View.GONE);
                }

            }
        });

    }

    /**
     * Starts the logout task when online. Otherwise it replaces any shown snackbar with an
     * indefinite one whose RETRY calls this method again, so repeated failures leave a single bar
     * on screen.
     */
    private void clearUserLog() {

        if (connectionDetector.isConnectingToInternet()) {

            new ParentsMainActivity.userLogTaskLoader().execute();

        } else {

            // clearUserLog and getDashBoard share this field, so dismissing the previous bar first
            // keeps at most one visible.
            if (snackbar != null) {
                snackbar.dismiss();
            }

            snackbar = Snackbar
                    .make(rlParent, "No Internet Connection !", Snackbar.LENGTH_INDEFINITE)
                    .setAction("RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            clearUserLog();
                        }
                    });


            //Changing message text color
            View sbView = snackbar.getView();
            // The text view is found by the material library's snackbar_text id so it can be
            // recoloured white on the shaded background.
            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
            snackbar.getView().setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            // Shakes the bar sideways just before showing it.
            shakeAnimation(sbView);
            snackbar.show();


        }

    }

    /**
     * This method used to find view by resource ID
     */
    private void FindView() {
        // Must run after setContentView. The school profile views are looked up later, in the
        // dashboard task's onPostExecute, and the drawer header views in onCreate.
        rlParent = (RelativeLayout) findViewById(R.id.rl_parent);
        tvEnrollmentNo = (TextView) findViewById(R.id.tv_enrollment_no_main);
        ivProfile = (ImageView) findViewById(R.id.iv_profile_pic_main);
        tvStudentName = (TextView) findViewById(R.id.tv_student_name_main);
        tvFatherName = (TextView) findViewById(R.id.tv_father_name_main);
        tvBoard = (TextView) findViewById(R.id.tv_board_main);
        tvMedium = (TextView) findViewById(R.id.tv_medium_main);
        tvClassName = (TextView) findViewById(R.id.tv_class_section_main);
        tvRollNo = (TextView) findViewById(R.id.tv_rollno_main);
        btnLogout = (Button) findViewById(R.id.btn_logout_main);
        rvNoticeBoard = (RecyclerView) findViewById(R.id.rv_notice_board_main);
        tvEmptyNotice = (TextView) findViewById(R.id.tv_empty_notice_main);
        rvModules = (RecyclerView) findViewById(R.id.rv_granted_module_main);
        rvSiblingList = (RecyclerView) findViewById(R.id.rv_siblingList_parents_main);
        llSiblingList = (LinearLayout) findViewById(R.id.ll_sibling_list_parents_main);
        llAskQuery = (LinearLayout) findViewById(R.id.ll_query_admin_main);
        llAddOnNewVersion = (LinearLayout) findViewById(R.id.ll_add_on_new_version);
        tvAppVersionName = (TextView) findViewById(R.id.tv_app_version_name);
        llAnnouncement = (LinearLayout) findViewById(R.id.ll_announcement);
        tvAnnouncementTitle = (TextView) findViewById(R.id.tv_announcement_title);
        tvAnnouncement = (TextView) findViewById(R.id.tv_announcement);
        ivAnnouncementImgUrl = (ImageView) findViewById(R.id.iv_announcement_imgpath);
        rvAcademicSession = (RecyclerView) findViewById(R.id.rv_academic_session_parents_main);
        tvViewAll = (TextView) findViewById(R.id.tv_view_all_notice);
        rvModulesLms = (RecyclerView) findViewById(R.id.rv_modules_lms_parents_main);
        llLms = (LinearLayout) findViewById(R.id.ll_lms);
    }

    /**
     * Every dashboard load goes through here: from onCreate, from a session tap and from the
     * offline snackbar's RETRY. Each online call starts a new task.
     */
    private void getDashBoard() {
        if (connectionDetector.isConnectingToInternet()) {
            new ParentsMainActivity.getDashBoardTaskLoader().execute();

        } else {

            if (snackbar != null) {
                snackbar.dismiss();
            }

            snackbar = Snackbar
                    .make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE)
                    .setAction("RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            getDashBoard();
                        }
                    });


            //Changing message text color
            View sbView = snackbar.getView();
            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
            snackbar.getView().setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(sbView);
            snackbar.show();


        }
    }

    /**
     * ObjectAnimator spaces the 14 translationX values evenly over mDuration, so at 700 ms each of
     * the 13 steps takes about 54 ms. The ±25 px values make the visible swings, and the final 0
     * returns the view to its place.
     */
    @SuppressLint("ObjectAnimatorBinding")
    private void shakeAnimation(View view) {
        ObjectAnimator.ofFloat(view, "translationX", 0f, 0.1f, -25f, 0.26f, 25f, 0.42f, -25f, 0.58f, 25f, 0.74f, -25f, 0.9f, 1f, 0f)
                .setDuration(mDuration)
                .start();
    }

    /**
     * Fills the main header and the drawer header from the user map. Class details come from the
     * login class string while no session is selected, and otherwise from the selected entry of
     * MyApplication.mStudentAcademicSession.
     */
    private void showStudentDetails(HashMap<String, String> user) {
        tvEnrollmentNo.setText(user.get(ApiGetLogin.KEY_student_enrollment_no));
        tvStudentName.setText(user.get(ApiGetLogin.KEY_stu_name));
        tvStudentNameNav.setText(user.get(ApiGetLogin.KEY_stu_name));

        // Gender picks the prefix: Male gives S/O:, Female gives D/O:, and any other value shows
        // the father's name alone.
        if (user.get(ApiGetLogin.KEY_gender).equalsIgnoreCase(TAG_MALE)) {
            tvFatherName.setText("S/O: " + user.get(ApiGetLogin.KEY_father_name));
        } else if (user.get(ApiGetLogin.KEY_gender).equalsIgnoreCase(TAG_FEMALE)) {
            tvFatherName.setText("D/O: " + user.get(ApiGetLogin.KEY_father_name));
        } else {
            tvFatherName.setText(user.get(ApiGetLogin.KEY_father_name));
        }

        String clasS = null;
        ArrayList<HashMap<String, String>> value = new ArrayList<>();

        // An empty id means this panel has not loaded its sessions yet, so the position cannot
        // index the session list.
        if (MyApplication.STUDENT_SELECTED_SESSION_ID.isEmpty()) {
            clasS = user.get(ApiGetLogin.KEY_class);
            try {
                value = functions.getArrayFromString(clasS);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else {
            clasS = MyApplication.mStudentAcademicSession.get(STUDENT_SELECTED_SESSION_POSITION).get(SessionManager.KEY_class);

            try {
                value = functions.getArrayFromString(clasS);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        // Only the first element of the parsed class array is shown.
        tvMedium.setText("Medium :" + value.get(0).get(ApiGetLogin.KEY_medium_name));
        tvBoard.setText("Board :" + value.get(0).get(ApiGetLogin.KEY_board_name));
        tvRollNo.setText(value.get(0).get(ApiGetLogin.KEY_student_roll_no));

        // The server sends the text null when there is no section; the label then reads
        // Class:name, otherwise name:section, for example 5:A.
        if (!"null".equals(value.get(0).get(ApiGetLogin.KEY_section_name))) {
            tvClassName.setText(value.get(0).get(ApiGetLogin.KEY_class_name) + ":" + value.get(0).get(ApiGetLogin.KEY_section_name));
        } else {
            tvClassName.setText("Class:" + value.get(0).get(ApiGetLogin.KEY_class_name));
        }


        final String imgUrl = user.get(ApiGetLogin.KEY_student_img_path);
        Log.d("img url>>>>>>>>>>>>", String.valueOf(imgUrl));

        // Both pictures load the same URL scaled to 140 by 140 pixels, and both callbacks ignore
        // success and failure.
        Picasso.with(getApplicationContext()).load(imgUrl).resize(140, 140).into(ivProfile, new Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError() {
            }
        });

        //picasso image in nav drawer
        Picasso.with(getApplicationContext()).load(imgUrl).resize(140, 140).into(ivStudentPicNav, new Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError() {
            }
        });


    }

    @Override
    protected void onResume() {
        // Registering here and unregistering in onPause means broadcasts arrive only while this
        // screen is in front; the notification area is also cleared each time the screen resumes.
        super.onResume();

        //Registering BroadCastReceiver for notification
        // register registration complete receiver
        LocalBroadcastManager.getInstance(this).registerReceiver(
                mRegistrationBroadcastReceiver,
                new IntentFilter("registrationComplete"));

        // register notification receiver
        LocalBroadcastManager.getInstance(this).registerReceiver(
                mRegistrationBroadcastReceiver,
                new IntentFilter("pushNotification"));

        // clear the notification area when the app is opened
        NotificationUtils.clearNotifications(getApplicationContext());
    }

    @Override
    protected void onPause() {
        // One unregister call removes the receiver from both filters registered in onResume.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegistrationBroadcastReceiver);
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first, and leaves the screen only when the drawer is already
        // closed.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.parents_main, menu);
        // Returning true makes the inflated menu show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is consumed without any action.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        // The menu item id is the index of the module in the module list
        int id = item.getItemId();

        // Menu item ids are positions in the full MyApplication.mModuleList, assigned by
        // setNavigationMenu, not positions in the ERP or LMS sublists; the class name is joined
        // the same way as in the grid handlers.
        String packageName = getApplicationContext().getPackageName() + "." + MyApplication.mModuleList.get(id).get(ApiGetDashBoardParents.KEY_parents_package_name) + "." + MyApplication.mModuleList.get(id).get(ApiGetDashBoardParents.KEY_parents_module_activity);

        Intent intent = new Intent();
        intent.setClassName(getApplicationContext(), packageName);
        startActivity(intent);

        // The drawer closes once the module activity has been started.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }


    //keep the menu clear of the bottom view and set the logout button text
    private void setLoginBottom() {
        // Assumes the NavigationView's first child is the menu and its second is the bottom panel
        // that holds the logout button.
        final View menuview = navigationView.getChildAt(0); /* menu is 1st element */
        final View bottomView = navigationView.getChildAt(1);

        bottomView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                // Runs on every layout pass, keeping the menu's bottom padding equal to the bottom
                // panel's height so the last items can scroll clear of it.
                menuview.setPadding(0, 0, 0, bottomView.getMeasuredHeight());
            }

        });


        if (sessionManager.isLoggedIn()) {
            btnLogout.setText("Log out");
        } else {
            btnLogout.setText("Login");
        }
    }


    /**
     * This class used to SiblingloginTaskLoader User Detail
     */
    private class SiblingloginTaskLoader extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Shows the transparent, non-cancelable loader and reads the package name, which only
            // the premium login sends.
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            APPLICATION_ID = getApplicationContext().getPackageName();

        }

        @Override
        protected Void doInBackground(Void... arg0) {

            // Both APIs receive USER_ID, PASSWORD and the system code; the premium one also gets
            // the application id. A JSON error leaves LoginData as it was before the call, which
            // is the initial empty list on a panel's first attempt.
            if (MyApplication.APP_TYPE.equalsIgnoreCase(APP_TYPE_premium)) {

                //webservice call for premium app type
                ApiStaffLoginFromSessionPremium apiStaffLoginFromSessionPremium = new ApiStaffLoginFromSessionPremium(ParentsMainActivity.this);
                try {
                    LoginData = apiStaffLoginFromSessionPremium.getLogin(USER_ID, PASSWORD, String.valueOf(MyApplication.SYSTEM_CODE), APPLICATION_ID);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {

                //webservice call for other apptype
                ApiStaffLoginFromSession apiStaffLoginFromSession = new ApiStaffLoginFromSession(ParentsMainActivity.this);
                try {

                    LoginData = apiStaffLoginFromSession.getLogin(USER_ID, PASSWORD, String.valueOf(MyApplication.SYSTEM_CODE));

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }


            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            customProgressLoader.dismiss();

            // Null or empty LoginData ends with the Problem in login toast and keeps the current
            // panel.
            if (LoginData != null && !LoginData.isEmpty()) {

                HashMap<String, String> user = new HashMap<>();
                user = LoginData.get(0);
                String schoolCode = user.get(ApiGetLogin.KEY_school_code);
                String schoolName = user.get(ApiGetLogin.KEY_school_name);

                // The school code and name are saved before the login type is checked, so they
                // change even when the login is rejected below.
                sessionManager.saveSchoolCode(schoolCode);
                sessionManager.saveSchoolName(schoolName);

                String loginType = user.get(ApiGetLogin.KEY_login_type);

                // Only a student login type is accepted. It rewrites the login session with the
                // sibling's fields and restarts this activity for that sibling.
                if (loginType.equalsIgnoreCase(Config.LOGIN_TYPE_STUDENT)) {
                    Toast.makeText(ParentsMainActivity.this, "Login Successful", Toast.LENGTH_LONG).show();

                    sessionManager.createLoginSession(user.get(ApiGetLogin.KEY_student_enrollment_no), user.get(ApiGetLogin.KEY_password),
                            user.get(ApiGetLogin.KEY_adharcard_no), user.get(ApiGetLogin.KEY_stu_name), user.get(ApiGetLogin.KEY_gender),
                            user.get(ApiGetLogin.KEY_father_name), user.get(ApiGetLogin.KEY_student_img_path), user.get(ApiGetLogin.KEY_class));

                    // Restart this activity for the selected sibling
                    Intent intent = new Intent(ParentsMainActivity.this, ParentsMainActivity.class);
                    // Carries the sibling's map for the not-logged-in branch of onCreate; a
                    // logged-in restart reads the session just written instead.
                    intent.putExtra("STUDENT", user);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    // Closes this instance so that only the restarted panel remains.
                    finish();

                } else {
                    Toast.makeText(ParentsMainActivity.this, "Problem in login. Try Later", Toast.LENGTH_LONG).show();
                }


            } else {
                Toast.makeText(ParentsMainActivity.this, "Problem in login. Try Later", Toast.LENGTH_LONG).show();
            }


        }
    }/*** <---- END OF SiblingloginTaskLoader CLASS ------>*/

    /**
     * This class clears the firebase id on the server and logs the user out
     */
    private class userLogTaskLoader extends AsyncTask<String, String, String> {
        /**
         * Stays false unless the API reports success; a JSON error leaves it false, and the user
         * stays logged in.
         */
        boolean response_status;

        @Override
        protected void onPreExecute() {
            progressDialog.setMessage("clearing user logs...");
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(false);
            progressDialog.show();

            // When nobody is logged in, ENROLLMENT_NO keeps the value the dashboard task set.
            if (sessionManager.isLoggedIn()) {
                // get user data from session
                HashMap<String, String> user = sessionManager.getUserDetails();
                ENROLLMENT_NO = user.get(SessionManager.KEY_student_enrollment_no);

            }

            // The device's ANDROID_ID is sent with the enrollment number to select which
            // registration the server clears.
            ANDROID_ID = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... args) {

            //Calling web service to clear the firebase id of this device
            ApiClearFireBaseIdParents apiClearFireBaseIdParents = new ApiClearFireBaseIdParents(ParentsMainActivity.this);
            try {
                response_status = apiClearFireBaseIdParents.clearFirebase(ENROLLMENT_NO, ANDROID_ID);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            progressDialog.dismiss();
            // The local token and session are cleared only after the server confirms; otherwise
            // the dialog closes with no message.
            if (response_status) {

                // Clear firebase id stored on the device
                firebaseUtils.clearParentsFirebaseTokenId();

                // Clear the session data and log the user out
                sessionManager.logoutUser();
            }


        }
    }/*** <---- END OF userLogTaskLoader CLASS ------>*/

    /**
     * This class used to call get dashboard api
     */
    private class getDashBoardTaskLoader extends AsyncTask<String, String, String> {
        /**
         * Stays null if the package lookup fails, and is then sent as null.
         */
        String CurrentVersionCode = null;

        @Override
        protected void onPreExecute() {
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);

            // An empty STUDENT_SELECTED_SESSION_ID means this panel has loaded no session yet
            // (onCreate empties it), so the class comes from the logged-in user's stored class
            // string. Once the first load has set it, or a session is picked, the fields keep what
            // this panel already holds (from that load or the session click handler) and must not
            // be overwritten here. When the user is not logged in and no session is loaded, the
            // fields come from the student passed with the intent.
            if (MyApplication.STUDENT_SELECTED_SESSION_ID.isEmpty()) {

                if (sessionManager.isLoggedIn()) {
                    ArrayList<HashMap<String, String>> value = new ArrayList<>();
                    // get user data from session
                    HashMap<String, String> user = sessionManager.getUserDetails();
                    final String clasS = user.get(SessionManager.KEY_class);
                    try {
                        value = functions.getArrayFromString(clasS);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // Takes the first element of the class array stored at login.
                    CLASS_ID = value.get(0).get(SessionManager.KEY_class_id);
                    SECTION_ID = value.get(0).get(SessionManager.KEY_section_id);
                    SESSION_ID = value.get(0).get(SessionManager.KEY_session_id);
                    ENROLLMENT_NO = user.get(SessionManager.KEY_student_enrollment_no);
                } else {
                    ArrayList<HashMap<String, String>> value = new ArrayList<>();
                    try {
                        value = functions.getArrayFromString(user.get(ApiGetLogin.KEY_class));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // Without a login, the student passed with the intent supplies the same
                    // fields.
                    CLASS_ID = value.get(0).get(SessionManager.KEY_class_id);
                    SECTION_ID = value.get(0).get(SessionManager.KEY_section_id);
                    SESSION_ID = value.get(0).get(SessionManager.KEY_session_id);
                    ENROLLMENT_NO = user.get(ApiGetLogin.KEY_student_enrollment_no);
                }
            }

            // The school code is read again from the session on every load, so it reflects a code
            // saved by a sibling login.
            SCHOOL_CODE = sessionManager.getSchoolCode();

            try {
                PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                CurrentVersionCode = String.valueOf(pInfo.versionCode);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }


            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... args) {

            ApiGetDashBoardParents schoolWebService = new ApiGetDashBoardParents(ParentsMainActivity.this);
            try {
                // The return value is unused; onPostExecute reads the results from MyApplication's
                // lists and this class's static lists.
                schoolWebService.getDashBoard(ENROLLMENT_NO, CLASS_ID, SECTION_ID, SESSION_ID, SCHOOL_CODE, CurrentVersionCode);

            } catch (JSONException e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(String file_url) {
            super.onPostExecute(file_url);
            customProgressLoader.dismiss();

            // The current session is serialized with Gson and stored through saveCurrentSession.
            if (MyApplication.mDashBoardCurrentSession != null && !MyApplication.mDashBoardCurrentSession.isEmpty()) {

                //save current session detail
                Log.d(">>>>>>>>>>>>>>>>", "" + MyApplication.mDashBoardCurrentSession);

                String sessionarray = new Gson().toJson(MyApplication.mDashBoardCurrentSession);
                sessionManager.saveCurrentSession(sessionarray);
            }

            if (MyApplication.mStudentAcademicSession != null && !MyApplication.mStudentAcademicSession.isEmpty()) {

                // Rebuilds the session strip with STUDENT_SELECTED_SESSION_POSITION marked, which
                // is 0 on a panel's first load.
                parentsRvAcademicSessionsAsViewPager = new ParentsRvAcademicSessionsAsViewPager(ParentsMainActivity.this, MyApplication.mStudentAcademicSession, STUDENT_SELECTED_SESSION_POSITION);
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(
                        ParentsMainActivity.this, LinearLayoutManager.HORIZONTAL, false);
                rvAcademicSession.setLayoutManager(mLayoutManager);
                rvAcademicSession.setItemAnimator(new DefaultItemAnimator());
                rvAcademicSession.setNestedScrollingEnabled(false);
                rvAcademicSession.setAdapter(parentsRvAcademicSessionsAsViewPager);

                /**
                 * Method used to save last session in local
                 */
                saveStudentLastAcademicSession();


                // Once this line runs, STUDENT_SELECTED_SESSION_ID is not empty until the sibling
                // switch or a new panel's onCreate empties it, so every later dashboard load of
                // this panel skips the class lookup in onPreExecute and reuses the CLASS_ID,
                // SECTION_ID and SESSION_ID already held. Those fields change only when the user
                // taps a session.
                MyApplication.STUDENT_SELECTED_SESSION_ID = MyApplication.mStudentAcademicSession.get(STUDENT_SELECTED_SESSION_POSITION).get(ApiGetStudentAllAcademicSession.KEY_session_id);

                // Now that an id is set, the details switch to the selected session's class.
                showStudentDetails(user);

            }


            if (MyApplication.mDashBoardNotice != null && !MyApplication.mDashBoardNotice.isEmpty()) {

                ArrayList<HashMap<String, String>> tempnotice = new ArrayList<>();
                // Only the first notice is copied onto the board.
                tempnotice.add(MyApplication.mDashBoardNotice.get(0));


                parentsRvNoticeBoardAdapter = new ParentsRvNoticeBoardAdapter(getApplicationContext(), tempnotice);
                RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
                rvNoticeBoard.setLayoutManager(mLayoutManager);
                rvNoticeBoard.setItemAnimator(new DefaultItemAnimator());
                rvNoticeBoard.setNestedScrollingEnabled(false);
                rvNoticeBoard.setAdapter(parentsRvNoticeBoardAdapter);

                rvNoticeBoard.setVisibility(View.VISIBLE);
                tvEmptyNotice.setVisibility(View.GONE);

            } else {
                rvNoticeBoard.setVisibility(View.GONE);
                tvEmptyNotice.setVisibility(View.VISIBLE);
            }

            if (MyApplication.mModuleList != null && !MyApplication.mModuleList.isEmpty()) { //Show Module list

                // clear empties the list object the current adapter holds before the newly
                // filtered list replaces it.
                mErpModuleList.clear();
                mErpModuleList = getErpModule();

                // The ERP grid uses two columns; setNavigationMenu then rebuilds the drawer from
                // the same module list.
                parentsRvModuleListAdapter = new ParentsRvModuleListAdapter(ParentsMainActivity.this, mErpModuleList);
                rvModules.setLayoutManager(new GridLayoutManager(ParentsMainActivity.this, 2));
                rvModules.setItemAnimator(new DefaultItemAnimator());
                rvModules.setNestedScrollingEnabled(false);
                rvModules.setAdapter(parentsRvModuleListAdapter);
                rvModules.setVisibility(View.VISIBLE);

                //Calling Navigation Menu
                setNavigationMenu();


                //set Lms Module
                mLmsModuleList.clear();
                mLmsModuleList = getLmsModule();

                // The LMS section is hidden when no module is tagged LMS.
                if (!mLmsModuleList.isEmpty()) {

                    llLms.setVisibility(View.VISIBLE);

                    parentsRvModuleListLmsAdapter = new ParentsRvModuleListLmsAdapter(ParentsMainActivity.this, mLmsModuleList);
                    rvModulesLms.setLayoutManager(new GridLayoutManager(ParentsMainActivity.this, 2));
                    rvModulesLms.setItemAnimator(new DefaultItemAnimator());
                    rvModulesLms.setNestedScrollingEnabled(false);
                    rvModulesLms.setAdapter(parentsRvModuleListLmsAdapter);
                } else {
                    llLms.setVisibility(View.GONE);
                }

            } else {
                rvModules.setVisibility(View.GONE);
            }

            //Set data of announcements
            if (mAnnouncement != null && !mAnnouncement.isEmpty()) {
                llAnnouncement.setVisibility(View.VISIBLE);

                // On Android N and later the flags form of Html.fromHtml is used, because older
                // releases only have the one-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    String title = mAnnouncement.get(0).get(ApiGetAnnouncement.KEY_announcement_title);
                    String announcement = mAnnouncement.get(0).get(ApiGetAnnouncement.KEY_announcement);
                    tvAnnouncementTitle.setText(Html.fromHtml(title, Html.FROM_HTML_MODE_LEGACY), TextView.BufferType.SPANNABLE);
                    tvAnnouncement.setText(Html.fromHtml(announcement, Html.FROM_HTML_MODE_LEGACY), TextView.BufferType.SPANNABLE);
                } else {
                    String title = mAnnouncement.get(0).get(ApiGetAnnouncement.KEY_announcement_title);
                    String announcement = mAnnouncement.get(0).get(ApiGetAnnouncement.KEY_announcement);
                    tvAnnouncementTitle.setText(Html.fromHtml(title), TextView.BufferType.SPANNABLE);
                    tvAnnouncement.setText(Html.fromHtml(announcement), TextView.BufferType.SPANNABLE);
                }

                String imgPath = mAnnouncement.get(0).get(ApiGetAnnouncement.KEY_img_path);

                // The image view appears only after Picasso loads the picture; a null path or a
                // load error hides it.
                if (imgPath != null) {
                    //set picasso
                    Picasso.with(getApplicationContext()).load(imgPath).into(ivAnnouncementImgUrl, new Callback() {
                        @Override
                        public void onSuccess() {
                            ivAnnouncementImgUrl.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onError() {
                            ivAnnouncementImgUrl.setVisibility(View.GONE);
                        }
                    });
                } else {
                    ivAnnouncementImgUrl.setVisibility(View.GONE);
                }
            } else {
                llAnnouncement.setVisibility(View.GONE);
            }

            if (mSchoolData != null && !mSchoolData.isEmpty()) {

                // These views are looked up again on each load that returns school data.
                iv_sch_logo = findViewById(R.id.iv_school_logo);
                tvSchoolName = findViewById(R.id.tv_school_name);
                tvSchoolAddress = findViewById(R.id.tv_school_address);
                tvSchoolTagline = findViewById(R.id.tv_school_tag_line);

                llProgress = findViewById(R.id.ll_progress);
                llSchhoolInfo = findViewById(R.id.ll_school_info);

                final String logo_img_url = mSchoolData.get(0).get(ApiGetSchoolProfile.KEY_school_logo_path);
                final HashMap<String, String> school = mSchoolData.get(0);
                // The logo skips Picasso's memory and network caches on every load and shows the
                // placeholder while loading.
                Picasso.with(getApplicationContext()).load(logo_img_url).networkPolicy(NetworkPolicy.NO_CACHE).resize(140, 140).placeholder(R.drawable.logo_place_holder).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).into(iv_sch_logo, new Callback() {
                    @Override
                    public void onSuccess() {
                        // Only after the logo has loaded is it fetched again as a Bitmap for the
                        // session and the school name, address and tag line stored.
                        new BitmapGetterClass(logo_img_url).execute();

                        sessionManager.storeSchoolDetails(school.get(ApiGetSchoolProfile.KEY_school_name), school.get(ApiGetSchoolProfile.KEY_school_address), school.get(ApiGetSchoolProfile.KEY_school_tag_line));


                    }

                    @Override
                    public void onError() {
                    }
                });

                // Shows the name with the school code in parentheses, for example Name(S01).
                tvSchoolName.setText(mSchoolData.get(0).get(ApiGetSchoolProfile.KEY_school_name) + "(" + mSchoolData.get(0).get(ApiGetSchoolProfile.KEY_school_code) + ")");
                tvSchoolTagline.setText(mSchoolData.get(0).get(ApiGetSchoolProfile.KEY_school_tag_line));

                tvSchoolAddress.setText(mSchoolData.get(0).get(ApiGetSchoolProfile.KEY_school_address));

                // Replaces the progress placeholder with the filled info block.
                llProgress.setVisibility(View.GONE);
                llSchhoolInfo.setVisibility(View.VISIBLE);

            }

            //Admob show banner ads
            if (!MyApplication.mAdsData.isEmpty()) {
                // Banner ads load only when ads data is present.
                AdsUtils adsUtils = new AdsUtils();
                adsUtils.LoadBannerAds(ParentsMainActivity.this, 1, 4);
            }

            if (!mAppUpdate.isEmpty() && mAppUpdate != null) {
                if (MyApplication.APP_TYPE.equalsIgnoreCase(APP_TYPE_eduok)) {
                    // For the eduok app type, a server version code above the fixed value 81 opens
                    // InAppUpdatesActivity and passes the whole update list as the version extra.
                    if (Integer.parseInt(mAppUpdate.get(0).get(ApiGetCurrentAppVersion.KEY_version_code)) > 81) {
                        Intent intent = new Intent(ParentsMainActivity.this, InAppUpdatesActivity.class);
                        intent.putExtra("version", mAppUpdate);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                }

            }


            //code to get sibling list
            if (mSiblingsData != null && !mSiblingsData.isEmpty()) {
                // The sibling strip is built only when sibling data arrived.
                getSiblingList();
            }

        }
    }/*** <---- END OF getDashBoard CLASS ------>*/

    /**
     * This class used to get the bitmap for image
     */
    private class BitmapGetterClass extends AsyncTask<String, String, String> {

        /**
         * Set on the background thread; it is null when the fetch fails, and then nothing is
         * saved.
         */
        Bitmap logo;
        String logo_img_url;

        public BitmapGetterClass(String logo_img_url) {
            this.logo_img_url = logo_img_url;

        }

        @Override
        protected String doInBackground(String... strings) {
            // The network fetch runs in doInBackground; saving to the session waits for
            // onPostExecute on the main thread.
            logo = imageUtils.getBitmapFromURL(ParentsMainActivity.this, logo_img_url);
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            if (logo != null) {
                sessionManager.saveSchoolLogo(logo);
            }
        }
    }/*** <---- END OF BitmapGetterClass CLASS ------>*/


    /**
     * This method fetch Lms modules
     */
    private ArrayList<HashMap<String, String>> getLmsModule() {
        // Keeps modules whose software section is LMS, ignoring case, in MyApplication.mModuleList
        // order; a module tagged neither LMS nor ERP appears only in the drawer menu.
        ArrayList<HashMap<String, String>> module = new ArrayList<>();

        for (int i = 0; i < MyApplication.mModuleList.size(); i++) {
            if (MyApplication.mModuleList.get(i).get(ApiGetAllActiveModuleOfClerk.KEY_software_section).equalsIgnoreCase("LMS")) {
                module.add(MyApplication.mModuleList.get(i));
            }
        }

        return module;
    }

    /**
     * This method fetch Erp modules
     */
    private ArrayList<HashMap<String, String>> getErpModule() {
        // ERP counterpart of getLmsModule, using the same order and case-insensitive match.
        ArrayList<HashMap<String, String>> module = new ArrayList<>();

        for (int i = 0; i < MyApplication.mModuleList.size(); i++) {
            if (MyApplication.mModuleList.get(i).get(ApiGetAllActiveModuleOfClerk.KEY_software_section).equalsIgnoreCase("ERP")) {
                module.add(MyApplication.mModuleList.get(i));
            }
        }

        return module;
    }


    /**
     * set Navigation menu
     */
    public void setNavigationMenu() {
        Menu menu = navigationView.getMenu();
        // Removing group1 first stops repeated loads from duplicating the drawer items.
        menu.removeGroup(R.id.group1);

        for (int i = 0; i < MyApplication.mModuleList.size(); i++) {


            // The icon file name is cut at its first dot, so fees.png becomes fees. getIdentifier
            // then looks up a drawable with that name and returns 0 when none exists.
            String mIconName = MyApplication.mModuleList.get(i).get(ApiGetDashBoardParents.KEY_module_icon).split("\\.")[0];
            int imgRucourceId = getResources().getIdentifier(mIconName, "drawable", getPackageName());

            // Item id i is the module's index in MyApplication.mModuleList, which
            // onNavigationItemSelected relies on.
            menu.add(R.id.group1, i, 0, MyApplication.mModuleList.get(i).get(ApiGetDashBoardParents.KEY_module_name)).setIcon(imgRucourceId);
        }
    }

    private void getSiblingList() {

        // Sibling data arrives as a JSON array string in the first entry; the text null means
        // there are no siblings and hides the strip.
        String mSiblings = mSiblingsData.get(0).get(ApiGetStudentSibling.KEY_sibling);

        if (!"null".equals(mSiblings)) {
            llSiblingList.setVisibility(View.VISIBLE);

            ArrayList<HashMap<String, String>> mSiblingsList1 = new ArrayList<>();
            try {
                mSiblingsList1.clear();
                mSiblingsList1 = functions.getArrayFromString(mSiblings);

            } catch (JSONException e) {
                e.printStackTrace();
            }


            // mSiblingsList is cleared and refilled in place, so the sibling click handler keeps
            // reading the same list object.
            mSiblingsList.clear();

            // The current student is left out by comparing enrollment numbers with ENROLLMENT_NO,
            // ignoring case, so a tap targets another child.
            for (int i = 0; i < mSiblingsList1.size(); i++) {

                //do not show current attached enrollment no.
                if (!mSiblingsList1.get(i).get(ApiGetMySibling.KEY_student_enrollment_no).equalsIgnoreCase(ENROLLMENT_NO)) {
                    mSiblingsList.add(mSiblingsList1.get(i));

                }
            }


            rvSiblingList.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
            rvSiblingList.setNestedScrollingEnabled(false);
            rvSiblingList.setItemAnimator(new DefaultItemAnimator());
            parentsRvSiblingListAdapter = new ParentsRvSiblingListAdapter(this, mSiblingsList);
            rvSiblingList.setAdapter(parentsRvSiblingListAdapter);

        } else {
            llSiblingList.setVisibility(View.GONE);
        }
    }

    /**
     * Method used to save last session in local
     */
    private void saveStudentLastAcademicSession() {
        //convert array into string
        String jsonData = new Gson().toJson(MyApplication.mStudentAcademicSession.get(0));
        // Stores the first entry of the session list as Gson JSON, whichever session is currently
        // selected.
        sessionManager.saveStudentLastSession(jsonData);

    }
}
