/*
 * Builds the admin home screen: onCreate binds the views, sets up the navigation drawer, starts
 * the dashboard load and wires click handlers for the module grids, printable samples and footer
 * tiles. AdminMainDashboardGetterTaskLoader sends the dashboard request off the UI thread. Its
 * onPostExecute then reads the public static lists and fills, shows or hides each section of the
 * screen. A module tap builds a fully qualified activity class name from the tapped list entry and
 * starts that activity. Logout runs through userLogTaskLoader, which clears the local token and
 * session only when the server call returns true. FindView must run before any task or snackbar
 * touches the views.
 */
package com.belveria.apps.codegenius.pizero_eduok.admin;

import adapter_admin.RvModuleAdminAdapter;
import adapter_admin.RvPrintableSampleListAdapter;

import talrebex.RvContactUs2Adapter;
import talrebex.RvModuleListAdapter;

import drararia.RvModuleListLmsAdapter;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.google.android.play.core.review.ReviewManager;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.ImageFullPreviewActivity;
import com.belveria.apps.codegenius.pizero_eduok.InAppUpdatesActivity;
import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.ProductAccountStatusActivity;
import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.cms.HelpDeskActivity;
import com.belveria.apps.codegenius.pizero_eduok.eduok.QueryActivity;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.HashMap;

import listener.RecycleViewTouchListener;

import network.ConnectionDetector;
import network.SessionManager;

import org.json.JSONException;

import utils.AdsUtils;
import utils.FirebaseUtils;
import utils.ImageUtils;

import ralrania.ApiGetAdminMainDashboard;
import ralrania.ApiGetAllActiveModuleOfClerk;

import calvora.ApiClearFireBaseId;
import calvora.ApiGetAnnouncement;
import calvora.ApiGetCurrentAppVersion;
import calvora.ApiGetDashBoard;
import calvora.ApiGetSchoolProfile;

/**
 * Acts as the drawer's item listener; the drawer item ids are indexes into mModuleListAdmin,
 * assigned in setNavigationMenu.
 */
public class AdminMainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    /******************************************************************************************************/
    LinearLayout llAskQuery,llHelpDesk,llPrice,llLms,llDemoDays,llRateUs,llAnnouncement,llMain,llProgress,llNoModule,llAddOnNewVersion,llSchhoolInfo,llPrintableSample;
    TextView tvClerkTitle,tvAnnouncementTitle,tvAnnouncement,tvDemoDays,tvAppVersionName,tvSchoolName,tvSchoolAddress,tvSchoolTagline;
    RelativeLayout rlParent;
    NavigationView navigationView;
    ImageView ivAnnouncementImgUrl,iv_sch_logo;
    FirebaseUtils firebaseUtils;
    RecyclerView rvModules, rvModuleAdmin, rvModulesLms,rvHelpDesk,rvPrintableSample;
    Button btnLogout;
    /**
     * Length of the snackbar shake in milliseconds, copied into mDuration.
     */
    private static final int DURATION = 700;
    /**
     * These lists are static, so their contents outlive any single activity instance;
     * onPostExecute reads them after the background request instead of using a return value.
     */
    public static ArrayList<HashMap<String, String>> mModuleList = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> mLmsModuleList = new ArrayList<>();
    /**
     * mErpModuleList and mLmsModuleList are filtered from mModuleList in onPostExecute, and the
     * grid click handlers index into these filtered lists so a tapped position matches what the
     * adapter shows.
     */
    public static ArrayList<HashMap<String, String>> mErpModuleList = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> mModuleListAdmin = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> mAnnouncement = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> mSchoolData = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> mAppUpdate = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> mProductAccount= new ArrayList<>();
    public static ArrayList<HashMap<String, String>> mContactList= new ArrayList<>();
    public static ArrayList<HashMap<String, String>> mSampleList= new ArrayList<>();

    RvModuleListAdapter rvModuleListAdapter;
    RvModuleAdminAdapter rvModuleAdminAdapter;
    RvModuleListLmsAdapter rvModuleListLmsAdapter;
    RvContactUs2Adapter rvContactUs2Adapter;
    RvPrintableSampleListAdapter rvPrintableSampleListAdapter;

    ProgressDialog progressDialog;
    ConnectionDetector connectionDetector;
    CustomProgressLoader customProgressLoader;
    ImageUtils imageUtils;
    SessionManager sessionManager;
    /**
     * Set on the UI thread in the tasks' onPreExecute and read later by their doInBackground.
     */
    String STAFF_ID, SCHOOL_CODE;
    AVLoadingIndicatorView avlProgressClerk;
    /**
     * Read by shakeAnimation; protected, so a subclass can change it.
     */
    protected long mDuration = DURATION;
    /*** On-app-Update ***/
    private static final int RC_APP_UPDATE = 11;
    int DAYS_FOR_FLEXIBLE_UPDATE = 1;
    private AppUpdateManager mAppUpdateManager;
    /*** On-app-Feed-batck ***/
    ReviewManager reviewManager;
    Snackbar snackbar;
    int MY_REQUEST_CODE = 111;
    /**************************************************************/

    String APP_TYPE_eduok = "eduok";
    /******************************************************/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_main);
        AudienceNetworkAds.initialize(getApplicationContext());
        firebaseUtils = new FirebaseUtils(this);
        progressDialog = new ProgressDialog(this);
        connectionDetector = new ConnectionDetector(this);
        customProgressLoader = new CustomProgressLoader((Context) AdminMainActivity.this);
        imageUtils = new ImageUtils(this);
        sessionManager = new SessionManager(getApplicationContext());

        // Attaches the stored school code as a custom key to later crash reports.
        FirebaseCrashlytics.getInstance().setCustomKey("school_code", sessionManager.getSchoolCode());

        // Must come before getAdminMainDashboard: the offline branch anchors its snackbar on
        // rlParent, and the task's onPostExecute writes to views bound here.
        FindView();
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The task's onPostExecute runs on a later main-thread turn, after onCreate returns, so
        // navigationView is already assigned when setNavigationMenu uses it.
        getAdminMainDashboard();

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        navigationView = (NavigationView) findViewById(R.id.nav_view_super_admin_main);
        navigationView.setNavigationItemSelectedListener(this);
        /*** set navigation Width ****/
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // Multiplying before dividing keeps integer precision: a 1080-pixel-wide screen gives
        // 1080*3 = 3240, then /4 = 810 pixels, whereas computing 3/4 first would give 0.
        int width = displayMetrics.widthPixels * 3 / 4;
        DrawerLayout.LayoutParams params = (DrawerLayout.LayoutParams) navigationView.getLayoutParams();
        params.width = width;
        navigationView.setLayoutParams(params);
        /*** initialize mobile ads ***/
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        /*******************************************/
        if(!MyApplication.LAST_LOGIN_FROM_CRM) {
            if (!firebaseUtils.isStaffFirebaseTokenRegisteredToServer() && firebaseUtils.getStaffFirebaseIdInPref() == null) {
                FirebaseMessaging.getInstance().getToken()
                        .addOnCompleteListener(new OnCompleteListener<String>() {
                            @Override
                            public void onComplete(@NonNull Task<String> task) {
                                // A failed fetch is dropped silently; nothing on this path changes
                                // the conditions checked above, so the next onCreate tries again.
                                if (!task.isSuccessful()) {
                                    return;
                                }
                                // Get new FCM registration token
                                String token = task.getResult();
                                firebaseUtils.sendStaffRegistrationToServer(token);
                            }
                        });
            }
        }
        /*** end of generating fireBase token ****/
        setLoginBottom();
        btnLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearUserLog();
            }
        });

        rvModules.addOnItemTouchListener(new RecycleViewTouchListener(getApplicationContext(),rvModules, new RecycleViewTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Position indexes mErpModuleList, the same list given to RvModuleListAdapter, not
                // the unfiltered mModuleList.
                String MODULE_ID = mErpModuleList.get(position).get(ApiGetDashBoard.KEY_module_id);
                // The class name is the app package plus the entry's package segment and activity
                // name: segment "fees" and activity "FeeActivity" give "<app
                // package>.fees.FeeActivity". It must name an activity declared in this app, or
                // startActivity throws ActivityNotFoundException.
                String MODULE_LINK = getApplicationContext().getPackageName() + "."+ mErpModuleList.get(position).get(ApiGetDashBoard.KEY_package_name) + "."+
                        mErpModuleList.get(position).get(ApiGetDashBoard.KEY_module_activity);
                Intent intent = new Intent();
                intent.setClassName(getApplicationContext(),MODULE_LINK);
                // Only ERP launches pass the module id; admin and LMS launches send no extras.
                intent.putExtra("MODULE_ID",MODULE_ID);
                startActivity(intent);

            }
            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        rvModuleAdmin.addOnItemTouchListener(new RecycleViewTouchListener(getApplicationContext(),rvModuleAdmin, new RecycleViewTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Same class-name scheme as the ERP grid, indexed into mModuleListAdmin, which is
                // the list bound to RvModuleAdminAdapter.
                String MODULE_LINK = getApplicationContext().getPackageName() + "."+ mModuleListAdmin.get(position).get(ApiGetDashBoard.KEY_package_name) + "."+
                        mModuleListAdmin.get(position).get(ApiGetDashBoard.KEY_module_activity);

                Intent intent = new Intent();
                intent.setClassName(getApplicationContext(),MODULE_LINK);
                startActivity(intent);

            }
            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        rvModulesLms.addOnItemTouchListener(new RecycleViewTouchListener(getApplicationContext(),rvModulesLms, new RecycleViewTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Same scheme again, indexed into mLmsModuleList, the list bound to
                // RvModuleListLmsAdapter.
                String MODULE_LINK = getApplicationContext().getPackageName() + "."+ mLmsModuleList.get(position).get(ApiGetDashBoard.KEY_package_name) + "."+
                        mLmsModuleList.get(position).get(ApiGetDashBoard.KEY_module_activity);
                Intent intent = new Intent();
                intent.setClassName(getApplicationContext(),MODULE_LINK);
                startActivity(intent);

            }
            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        /*** printable sample click listener **/
        rvPrintableSample.addOnItemTouchListener(new RecycleViewTouchListener(getApplicationContext(),rvPrintableSample, new RecycleViewTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // The URL comes from mSampleList at the tapped position, the list bound to
                // RvPrintableSampleListAdapter, and is handed to the full-screen preview.
                String imageURL = mSampleList.get(position).get(ApiGetAdminMainDashboard.KEY_image_url);
                Intent intent = new Intent(AdminMainActivity.this, ImageFullPreviewActivity.class);
                intent.putExtra("IMAGE_URL",imageURL);
                startActivity(intent);
            }
            @Override
            public void onLongClick(View view, int position) {

            }
        }));
        /**************/
        llAskQuery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AdminMainActivity.this, QueryActivity.class);
                // With CLEAR_TOP, if QueryActivity is already on the back stack, the activities
                // above it are finished instead of a second copy being stacked.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        llDemoDays.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The demo-days tile opens the help desk screen; it is made visible only while a
                // demo service is running.
                Intent intent = new Intent(AdminMainActivity.this, HelpDeskActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        // Check for App Update
        if(!AdsUtils.ADMOB_TEST_ENABLE) {
            checkForUpdate();
        }
        llAddOnNewVersion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the Play Store listing for this app's own package id.
                String url = "https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName();
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
        });
        /***** ON-App-feed-back ****/
         llRateUs.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openPlayStoreRater();
                }
         });

        // The price tile is shown only during a running demo and hidden for a non-active product
        // status; both cases are set in onPostExecute.
        llPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AdminMainActivity.this,EduokProductActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
    }

    /***** ON-App- feed-back ****/
    private void openPlayStoreRater() {
        // The flags keep the store screen out of this app's history and open it as a separate
        // document task. If no activity handles the intent, the catch retries the same URL with a
        // plain view intent without those flags.
        Uri uri = Uri.parse("http://play.google.com/store/apps/details?id="+getApplicationContext().getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        try {
            startActivity(goToMarket);
        }
        catch (ActivityNotFoundException e)
        {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id="+getApplicationContext().getPackageName())));
        }
    }


    /**
     * Runs GetAnnouncement, which replaces mAnnouncement in the background; its onPostExecute
     * updates no view.
     */
    private void getAnnouncement() {
        new GetAnnouncement().execute();
    }

    /**
     * On App Update...
     *
     */
    private void checkForUpdate() {
        // Only a success listener is attached, so a failed lookup leaves llAddOnNewVersion
        // unchanged.
        AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(
                getApplicationContext());
        com.google.android.play.core.tasks.Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
        appUpdateInfoTask.addOnSuccessListener(new com.google.android.play.core.tasks.OnSuccessListener<AppUpdateInfo>() {
            @Override
            public void onSuccess(AppUpdateInfo appUpdateInfo) {
                int version_code_playstore = appUpdateInfo.availableVersionCode();
                // Stays 0 if the package lookup fails, and the banner then reads "Current
                // Version:0".
                int current_version_code = 0;
                try {
                    PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                    current_version_code = pInfo.versionCode;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                // Checks whether an update is available on the Play Store.
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                    tvAppVersionName.setText("Current Version:"+current_version_code+" Playstore Version:"+ version_code_playstore);
                    llAddOnNewVersion.setVisibility(View.VISIBLE);
                } else {
                    llAddOnNewVersion.setVisibility(View.GONE);
                }
            }
        });

    }

    /*********************** Get-DashBoard *********************/
    private void getAdminMainDashboard() {
        // When offline, shows an indefinite snackbar whose RETRY action calls this method again,
        // so the prompt repeats until a connection is found.
        if (connectionDetector.isConnectingToInternet()) {
            new AdminMainDashboardGetterTaskLoader().execute();
        } else {
            /** ***** snackbar start************/
            if (snackbar != null) snackbar.dismiss();
            // The earlier snackbar was dismissed just above, so repeated retries leave one on
            // screen; LENGTH_INDEFINITE keeps it up until RETRY is tapped or it is dismissed.
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getAdminMainDashboard();
                }
            });
            View sbView = snackbar.getView();
            // Recolors the message text, the background and the action text before showing.
            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            // Shakes the view before showing it, using the shared mDuration.
            shakeAnimation(sbView);
            snackbar.show();
            /** ***** snackbar end************/
        }
    }

    /**
     * Binds the views used across the activity; the school-info views are bound later, in
     * onPostExecute, and only when school data arrives.
     */
    private void FindView() {
        btnLogout = (Button) findViewById(R.id.btn_logout_admin_main);
        rlParent = (RelativeLayout) findViewById(R.id.rl_parent_admin_main);
        rvModules = (RecyclerView) findViewById(R.id.rv_modules_clerk_admin_main);
        rvModulesLms = (RecyclerView) findViewById(R.id.rv_modules_lms_admin_main);
        rvModuleAdmin = (RecyclerView) findViewById(R.id.rv_modules_admin_admin_main);
        llNoModule = (LinearLayout) findViewById(R.id.ll_no_modules_admin_main);
        tvClerkTitle=(TextView)findViewById(R.id.tv_clerk_admin_main);
        llMain=(LinearLayout)findViewById(R.id.ll_main);
        avlProgressClerk=(AVLoadingIndicatorView)findViewById(R.id.progress_loader_clerk_admin_main);
        llAskQuery=(LinearLayout)findViewById(R.id.ll_query_admin_main);
        llAddOnNewVersion=(LinearLayout)findViewById(R.id.ll_add_on_new_version);
        tvAppVersionName=(TextView)findViewById(R.id.tv_app_version_name);
        llAnnouncement=(LinearLayout)findViewById(R.id.ll_announcement);
        tvAnnouncementTitle=(TextView)findViewById(R.id.tv_announcement_title);
        tvAnnouncement=(TextView)findViewById(R.id.tv_announcement);
        ivAnnouncementImgUrl=(ImageView)findViewById(R.id.iv_announcement_imgpath);
        llRateUs=(LinearLayout)findViewById(R.id.ll_add_on_rate_us);
        llDemoDays=(LinearLayout)findViewById(R.id.ll_add_on_demo_days);
        tvDemoDays=(TextView)findViewById(R.id.tv_add_on_demo_days);
        llLms=(LinearLayout)findViewById(R.id.ll_lms);
        llPrice =(LinearLayout)findViewById(R.id.ll_price_admin_main);
        llHelpDesk=(LinearLayout)findViewById(R.id.ll_help_desk);
        rvHelpDesk=(RecyclerView)findViewById(R.id.rv_help_desk_admin_main);
        rvPrintableSample=(RecyclerView)findViewById(R.id.rv_printable_sample);
        llPrintableSample=(LinearLayout)findViewById(R.id.ll_printable_sample);

    }

    /**** user log clear from server ****/
    private void clearUserLog() {
        // Same offline pattern as getAdminMainDashboard; RETRY calls clearUserLog again.
        if (connectionDetector.isConnectingToInternet()) {
            new userLogTaskLoader().execute();
        } else {
            /** ***** snackbar start************/
            if (snackbar != null) snackbar.dismiss();
            snackbar = Snackbar.make(rlParent, "No Internet Connection !", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clearUserLog();
                }
            });
            View sbView = snackbar.getView();
            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(sbView);
            snackbar.show();
            /** ***** snackbar end************/
        }
    }

    /************animation***********************/
    private void shakeAnimation(View view) {
        // Create a ObjectAnimator to vibrate the view...
        ObjectAnimator translate = ObjectAnimator.ofFloat(view, "translationX", 0, 0.1f, -25, 0.26f, 25, 0.42f, -25, 0.58f, 25, 0.74f, -25, 0.90f, 1, 0);
        // The fourteen keyframes are translationX pixel offsets spread evenly over mDuration: 13
        // intervals over 700 ms is about 54 ms each, swinging between -25 and 25 and ending at 0
        // so the view settles where it started.
        translate.setDuration(mDuration).start();
    }

    /**
     * Shows a modal, non-cancelable dialog while the server call runs in the background; local
     * cleanup happens on the UI thread afterwards.
     */
    private class userLogTaskLoader extends AsyncTask<String, String, String> {
        boolean response_status = false;

        @Override
        protected void onPreExecute() {
            progressDialog.setMessage("clearing user logs...");
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(false);
            progressDialog.show();
            // STAFF_ID is refreshed only when a staff member is logged in; otherwise it keeps its
            // previous value, which may be null.
            if (sessionManager.isStaffLoggedIn()) {
                HashMap<String, String> StaffDetails = sessionManager.getStaffDetails();
                STAFF_ID = StaffDetails.get(SessionManager.KEY_staff_id);
            }
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            ApiClearFireBaseId apiClearFireBaseId = new ApiClearFireBaseId(AdminMainActivity.this);
            try {
                // A JSONException leaves response_status false, so nothing local is cleared.
                response_status = apiClearFireBaseId.clearFirebase(STAFF_ID);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            progressDialog.dismiss();
            // On a false result the dialog closes, neither local step runs and no message is
            // shown.
            if (response_status) {
                firebaseUtils.clearStaffFirebaseTokenId();
                sessionManager.logoutStaff();
            }
        }
    }

    /*********************************************************************/
    private void setLoginBottom() {
        // Relies on the layout order of the drawer's children: index 0 is treated as the menu and
        // index 1 as the bottom view.
        final View menuview = navigationView.getChildAt(0); /* menu */
        final View bottomView = navigationView.getChildAt(1); /* bottom view */

        bottomView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Bottom padding equal to the bottom view's height keeps the last menu
                        // items from sitting under it; the listener stays registered, so the
                        // padding follows every layout pass.
                        menuview.setPadding(0, 0, 0, bottomView.getMeasuredHeight());
                    }
                });
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Back closes an open drawer first and leaves the activity only when the drawer is closed.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The settings item is consumed with no action.
        if (id == R.id.action_settings) {

            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The item id is the index i given in setNavigationMenu, so it maps straight back to the
        // mModuleListAdmin entry; this holds only for items added there.
        String MODULE_LINK = getApplicationContext().getPackageName() + "."+ mModuleListAdmin.get(id).get(ApiGetDashBoard.KEY_package_name) + "."+
                mModuleListAdmin.get(id).get(ApiGetDashBoard.KEY_module_activity);

        Intent intent = new Intent();
        intent.setClassName(getApplicationContext(),MODULE_LINK);
        startActivity(intent);
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Adds one drawer item per admin module, with id i, group1 and order 0. The icon name is cut
     * at its first dot, so "fees.png" becomes "fees", and is then looked up as a drawable;
     * getIdentifier returns 0 when no drawable matches.
     */
    public void setNavigationMenu() {
        Menu Addedmenu = navigationView.getMenu();
        for (int i = 0; i < mModuleListAdmin.size(); i++) {
            String image = mModuleListAdmin.get(i).get(ApiGetDashBoard.KEY_module_icon);
            // The regex escapes the dot; a name with no dot is used whole as separated[0].
            String[] separated = image.split("\\.");
            int imageID = getResources().getIdentifier(separated[0], "drawable", getPackageName());
            Addedmenu.add(R.id.group1, i, 0, mModuleListAdmin.get(i).get(ApiGetDashBoard.KEY_module_name)).setIcon(imageID);
        }
    }


    /**
     * Background Async Task to get the admin dashboard
     */
    private class AdminMainDashboardGetterTaskLoader extends AsyncTask<String, String, String> {
        /**
         * Read on the UI thread and sent with the request; stays null if the package lookup fails.
         */
        String CurrentVersionCode = null;
        /**
         * Before starting background thread
         * Show Progress Bar Dialog
         */
        @SuppressLint("NewApi")
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // A transparent window background leaves only the loader visible, and
            // setCancelable(false) stops back from dismissing it mid-request.
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            SCHOOL_CODE = sessionManager.getSchoolCode();
            /** current version code **/
            try {
                PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                CurrentVersionCode = String.valueOf(pInfo.versionCode);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }

        /**
         * getting the admin dashboard
         */
        protected String doInBackground(String... args) {
            // Cleared before the request so admin modules from an earlier load do not linger; the
            // API call's return value is ignored, and onPostExecute reads only the static lists.
            mModuleListAdmin.clear();
            ApiGetAdminMainDashboard apiGetAdminMainDashboard = new ApiGetAdminMainDashboard(AdminMainActivity.this);
            try {
                apiGetAdminMainDashboard.getAdminDashboard(SCHOOL_CODE,CurrentVersionCode);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * After completing background task Dismiss the progress dialog
         * **/
        @SuppressLint("NewApi")
        @Override
        protected void onPostExecute(String file_url) {
            super.onPostExecute(file_url);
            // Each section below has its own non-empty check, so an empty list skips or hides only
            // that section.
            customProgressLoader.dismiss();
            /******* set admin module **/
            if(mModuleListAdmin!=null && !mModuleListAdmin.isEmpty()) {
                // Admin modules appear in a two-column grid, and the same list then fills the
                // drawer menu.
                rvModuleAdminAdapter = new RvModuleAdminAdapter(AdminMainActivity.this, mModuleListAdmin);
                RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(AdminMainActivity.this,2);
                rvModuleAdmin.setLayoutManager(mLayoutManager);
                rvModuleAdmin.setItemAnimator(new DefaultItemAnimator());
                rvModuleAdmin.setNestedScrollingEnabled(false);
                rvModuleAdmin.setAdapter(rvModuleAdminAdapter);
                setNavigationMenu();
            }
            /**** set-School-detail *****/
            if(mSchoolData!=null && !mSchoolData.isEmpty()){
                // These views are bound only here, so they stay null when no school data arrives.
                iv_sch_logo=(ImageView)findViewById(R.id.iv_school_logo);
                tvSchoolName=(TextView)findViewById(R.id.tv_school_name);
                tvSchoolAddress=(TextView)findViewById(R.id.tv_school_address);
                tvSchoolTagline=(TextView)findViewById(R.id.tv_school_tag_line);
                llProgress=(LinearLayout)findViewById(R.id.ll_progress);
                llSchhoolInfo=(LinearLayout)findViewById(R.id.ll_school_info);

                final String logo_img_url =mSchoolData.get(0).get(ApiGetSchoolProfile.KEY_school_logo_path);
                final HashMap<String, String> school = mSchoolData.get(0);
                // The NO_CACHE network and memory policies force a fresh 140x140 download each
                // time, with a placeholder shown while it loads.
                Picasso.with(getApplicationContext())
                        .load(logo_img_url)
                        .networkPolicy(NetworkPolicy.NO_CACHE)
                        .resize(140, 140)
                        .placeholder(R.drawable.logo_place_holder)
                        .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                        .into(iv_sch_logo, new Callback() {
                            @Override
                            public void onSuccess() {
                                /** get bitmap from url **/
                                new AdminMainActivity.BitmapGetterClass(logo_img_url).execute();
                                /** save school details **/
                                sessionManager.storeSchoolDetails(school.get(ApiGetSchoolProfile.KEY_school_name),
                                        school.get(ApiGetSchoolProfile.KEY_school_address),
                                        school.get(ApiGetSchoolProfile.KEY_school_tag_line));
                            }
                            @Override
                            public void onError() {
                            }
                        });

                // Shows the name with the code in brackets, e.g. "Green Valley(GV01)"; only the
                // first school entry is used.
                tvSchoolName.setText(mSchoolData.get(0).get(ApiGetSchoolProfile.KEY_school_name)+"("+mSchoolData.get(0).get(ApiGetSchoolProfile.KEY_school_code)+")");
                tvSchoolTagline.setText(mSchoolData.get(0).get(ApiGetSchoolProfile.KEY_school_tag_line));
                tvSchoolAddress.setText(mSchoolData.get(0).get(ApiGetSchoolProfile.KEY_school_address));

                // Swaps the loading block for the filled school-info block.
                llProgress.setVisibility(View.GONE);
                llSchhoolInfo.setVisibility(View.VISIBLE);

            }

            /*** get the ad list**/
            if(MyApplication.mAdsData!=null && !MyApplication.mAdsData.isEmpty()) {
                AdsUtils adsUtils = new AdsUtils();
                // The banner loads only when the app-level ad data is non-empty.
                adsUtils.LoadBannerAds(AdminMainActivity.this, 1,1);
            }
            /****** display announcement ***/
            if(mAnnouncement!=null && !mAnnouncement.isEmpty()){
                llAnnouncement.setVisibility(View.VISIBLE);
                // API 24 and later use the flagged fromHtml, and older versions use the
                // single-argument form; both show only the first announcement.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    String announcement_title = mAnnouncement.get(0).get(ApiGetAnnouncement.KEY_announcement_title);
                    String announcement = mAnnouncement.get(0).get(ApiGetAnnouncement.KEY_announcement);

                    tvAnnouncementTitle.setText(Html.fromHtml(announcement_title,Html.FROM_HTML_MODE_LEGACY), TextView.BufferType.SPANNABLE);
                    tvAnnouncement.setText(Html.fromHtml(announcement,Html.FROM_HTML_MODE_LEGACY), TextView.BufferType.SPANNABLE);
                } else {
                    String announcement_title = mAnnouncement.get(0).get(ApiGetAnnouncement.KEY_announcement_title);
                    String announcement = mAnnouncement.get(0).get(ApiGetAnnouncement.KEY_announcement);

                    tvAnnouncementTitle.setText(Html.fromHtml(announcement_title),TextView.BufferType.SPANNABLE);
                    tvAnnouncement.setText(Html.fromHtml(announcement), TextView.BufferType.SPANNABLE);
                }

                final String imgPath = mAnnouncement.get(0).get(ApiGetAnnouncement.KEY_img_path);
                // The image becomes visible only after a successful load; a null path or a load
                // error hides it.
                if(imgPath!=null){
                    Picasso.with(getApplicationContext())
                            .load(imgPath)
                            .into(ivAnnouncementImgUrl, new Callback() {
                                @Override
                                public void onSuccess() {
                                    ivAnnouncementImgUrl.setVisibility(View.VISIBLE);
                                }
                                @Override
                                public void onError() {
                                    ivAnnouncementImgUrl.setVisibility(View.GONE);
                                }
                            });
                }else {
                    ivAnnouncementImgUrl.setVisibility(View.GONE);
                }
            }else {
                llAnnouncement.setVisibility(View.GONE);
            }

            // The clerk spinner is hidden whatever the module result.
            avlProgressClerk.setVisibility(View.GONE);
            if(mModuleList!=null && !mModuleList.isEmpty()) {
                /********** set ERP *****/
                mErpModuleList .clear();
                mErpModuleList =getErpModule();
                llNoModule.setVisibility(View.GONE);
                rvModules.setVisibility(View.VISIBLE);
                rvModuleListAdapter = new RvModuleListAdapter(AdminMainActivity.this, mErpModuleList);
                RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(AdminMainActivity.this,2);
                rvModules.setLayoutManager(mLayoutManager);
                rvModules.setItemAnimator(new DefaultItemAnimator());
                rvModules.setNestedScrollingEnabled(false);
                rvModules.setAdapter(rvModuleListAdapter);
                // The count uses the full mModuleList, including entries in neither section: 3 ERP
                // plus 2 LMS entries give "(5)" while the ERP grid shows 3.
                tvClerkTitle.setText("Admin/Clerk Modules"+ "(" + mModuleList.size() + ")");

                /********** set LMS *****/
                mLmsModuleList .clear();
                mLmsModuleList =getLmsModule();

                // The LMS section appears only when at least one entry is tagged LMS.
                if(!mLmsModuleList.isEmpty()){
                    llLms.setVisibility(View.VISIBLE);
                    rvModuleListLmsAdapter = new RvModuleListLmsAdapter(AdminMainActivity.this, mLmsModuleList);
                    RecyclerView.LayoutManager mLayoutManager1 = new GridLayoutManager(AdminMainActivity.this,2);
                    rvModulesLms.setLayoutManager(mLayoutManager1);
                    rvModulesLms.setItemAnimator(new DefaultItemAnimator());
                    rvModulesLms.setNestedScrollingEnabled(false);
                    rvModulesLms.setAdapter(rvModuleListLmsAdapter);
                }else {
                    llLms.setVisibility(View.GONE);
                }


            }else {
                // With no modules, the no-module message replaces the grid; the LMS section's
                // visibility is left as it was.
                llNoModule.setVisibility(View.VISIBLE);
                rvModules.setVisibility(View.GONE);
                tvClerkTitle.setText("Admin/Clerk Modules"+ "(0)");
            }
            /******* set module **/

            if(MyApplication.mDashBoardCurrentSession!=null && !MyApplication.mDashBoardCurrentSession.isEmpty()) {
                // The session data is serialized to JSON with Gson and stored, and only when it is
                // non-empty.
                Gson gson = new Gson();
                String json = gson.toJson(MyApplication.mDashBoardCurrentSession);
                sessionManager.saveCurrentSession(json);
            }
            /*** admin in-app-update works...**/
            if (mAppUpdate!=null && ! mAppUpdate.isEmpty() && MyApplication.APP_TYPE.equalsIgnoreCase(APP_TYPE_eduok) && Integer.parseInt(mAppUpdate.get(0).get(ApiGetCurrentAppVersion.KEY_version_code)) > 81){
                Intent in = new Intent(AdminMainActivity.this, InAppUpdatesActivity.class);
                in.putExtra("version", mAppUpdate);
                in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(in);
            }

            // Product-Account-detail set the view...
            if(mProductAccount!=null && !mProductAccount.isEmpty()){
                // The status, demo flag and remaining days are parsed as ints, so each must be a
                // numeric string.
                int product_status = Integer.parseInt(mProductAccount.get(0).get(ApiGetAdminMainDashboard.KEY_product_status));
                if(product_status== 1) /*active status*/{
                    int demo_service = Integer.parseInt(mProductAccount.get(0).get(ApiGetAdminMainDashboard.KEY_demo_service));
                    if(demo_service== 1) /*runing demo_service*/{
                        int demo_remaining_days = Integer.parseInt(mProductAccount.get(0).get(ApiGetAdminMainDashboard.KEY_demo_remaining_days));
                        // For example, 7 remaining days shows "Demo Remaining Days:7", and 0 shows
                        // the expires-today text.
                        if(demo_remaining_days==0)  tvDemoDays.setText("Demo Service Expires Today");
                        else tvDemoDays.setText("Demo Remaining Days:"+demo_remaining_days);

                        llDemoDays.setVisibility(View.VISIBLE);
                        llPrice.setVisibility(View.VISIBLE);
                    }else{ /*demo expires*/
                        // With an active product but no running demo, the demo tile is hidden and
                        // the account status screen opens with the school data.
                        llDemoDays.setVisibility(View.GONE);
                        Intent intent = new Intent(AdminMainActivity.this,ProductAccountStatusActivity.class);
                        intent.putExtra("mSchoolData",mSchoolData);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                }else{/*block status*/
                    // Any status other than 1 hides the price tile and leaves the demo tile
                    // untouched.
                    llPrice.setVisibility(View.GONE);
                }
            }

            /*** Help-Desk*/
            if(mContactList!=null && !mContactList.isEmpty()){
                // Help desk contacts are shown in a vertical list, and their container is revealed
                // only when contacts exist.
                rvContactUs2Adapter =new RvContactUs2Adapter(AdminMainActivity.this,mContactList);
                Context context=getApplicationContext();
                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
                rvHelpDesk.setLayoutManager(layoutManager);
                rvHelpDesk.setItemAnimator(new DefaultItemAnimator());
                rvHelpDesk.setNestedScrollingEnabled(false);
                rvHelpDesk.setAdapter(rvContactUs2Adapter);
                llHelpDesk.setVisibility(View.VISIBLE);
            }else{
                llHelpDesk.setVisibility(View.GONE);
            }
            /*** Printable-Sample*/
            if(mSampleList!=null && !mSampleList.isEmpty()){
                rvPrintableSampleListAdapter=new RvPrintableSampleListAdapter(AdminMainActivity.this,mSampleList);
                Context context=getApplicationContext();
                // Samples scroll horizontally; this branch shows the RecyclerView itself, while
                // the empty branch hides the whole llPrintableSample container.
                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                rvPrintableSample.setLayoutManager(layoutManager);
                rvPrintableSample.setItemAnimator(new DefaultItemAnimator());
                rvPrintableSample.setNestedScrollingEnabled(false);
                rvPrintableSample.setAdapter(rvPrintableSampleListAdapter);
                rvPrintableSample.setVisibility(View.VISIBLE);
            }else{
                llPrintableSample.setVisibility(View.GONE);
            }
        }

        /**
         * Keeps entries whose section equals "LMS" ignoring case, in their original order. Every
         * entry needs a section value, since equalsIgnoreCase called on a null value throws
         * NullPointerException.
         */
        private ArrayList<HashMap<String, String>> getLmsModule() {
            ArrayList<HashMap<String, String>> lmsModuleList = new ArrayList<HashMap<String, String>>();
            for(int i=0; i<mModuleList.size();i++){
                if(mModuleList.get(i).get(ApiGetAllActiveModuleOfClerk.KEY_software_section).equalsIgnoreCase("LMS")){
                    lmsModuleList.add(mModuleList.get(i));
                }
            }
            return lmsModuleList;
        }

        /**
         * ERP counterpart of getLmsModule; an entry matches at most one of the two, and entries
         * with any other section appear in neither.
         */
        private ArrayList<HashMap<String, String>> getErpModule() {
            ArrayList<HashMap<String, String>> erpModuleList = new ArrayList<HashMap<String, String>>();
            for(int i=0; i<mModuleList.size();i++){
                if(mModuleList.get(i).get(ApiGetAllActiveModuleOfClerk.KEY_software_section).equalsIgnoreCase("ERP")){
                    erpModuleList.add(mModuleList.get(i));
                }
            }
            return erpModuleList;
        }

    }

    /**
     * fetches the list of Announcement
     */
    private class GetAnnouncement extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            SCHOOL_CODE = sessionManager.getSchoolCode();

        }

        @Override
        protected String doInBackground(String... params) {
            ApiGetAnnouncement apiGetAnnouncement = new ApiGetAnnouncement(AdminMainActivity.this);
            // clear() empties the old list object, then the field is replaced by the returned
            // list; on a JSONException it stays the cleared old list.
            mAnnouncement.clear();
            try {
                mAnnouncement = apiGetAnnouncement.getAnnouncement(SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String file_url) {
            super.onPostExecute(file_url);
        }
    }

    /**
     * Downloads the logo on a background thread, then saves it to the session on the UI thread,
     * and only when the download produced a non-null bitmap.
     */
    private class BitmapGetterClass extends AsyncTask<String, String, String> {
        String logo_img_url;
        Bitmap logo;
        public BitmapGetterClass(String logo_img_url) {
            this.logo_img_url = logo_img_url;
        }

        @Override
        protected String doInBackground(String... params) {
            logo =imageUtils.getBitmapFromURL(AdminMainActivity.this,logo_img_url);
            return null;
        }

        @Override
        protected void onPostExecute(String file_url) {
            super.onPostExecute(file_url);
            if(logo!=null){
                /** save school logo **/
                sessionManager.saveSchoolLogo(logo);
            }
        }
    }

}
