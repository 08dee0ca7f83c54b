/*
 * Runs the teacher home screen. On creation it sets up a navigation drawer three quarters of the
 * screen wide and starts a background dashboard request. When the request returns, it builds ERP
 * and LMS module grids and drawer entries from the shared privilege list, then shows the first
 * announcement, the school profile, banner ads, an update screen and demo or account status, each
 * read from static lists. Tapping a module starts an activity whose class name is built from the
 * app package plus that module's package and activity fields. Offline actions show an indefinite
 * snackbar whose retry re-runs the same method, and logout clears local state only after the
 * server reports success.
 */
package com.belveria.apps.codegenius.pizero_eduok.teacher;

import drararia.RvModuleListLmsAdapter;

import adapter_teacher.RvModuleTeacherAdapter;

import android.animation.ObjectAnimator;
import android.app.ProgressDialog;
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AudienceNetworkAds;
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
import com.belveria.apps.codegenius.pizero_eduok.ProductAccountStatusActivity;
import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.eduok.QueryActivity;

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

import draralix.ApiGetTeacherDashboard;

public class TeacherMainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Public static and shared across activity instances, so results from an earlier dashboard
     * load stay visible to later readers. Nothing in this class writes the announcement, school,
     * update or product lists; onPostExecute only reads them after the request.
     */
    public static ArrayList<HashMap<String, String>> mAnnouncement = new ArrayList<HashMap<String, String>>();
    public static ArrayList<HashMap<String, String>> mSchoolData = new ArrayList<HashMap<String, String>>();
    public static ArrayList<HashMap<String, String>> mAppUpdate = new ArrayList<HashMap<String, String>>();
    public static ArrayList<HashMap<String, String>> mProductAccount = new ArrayList<HashMap<String, String>>();

    /**
     * Length of the snackbar shake animation in milliseconds, copied into mDuration.
     */
    private static final int DURATION = 700;
    /**
     * Passed to the animator in shakeAnimation; protected, so a subclass can change the shake
     * length.
     */
    protected long mDuration = DURATION;

    /**
     * Compared case-insensitively with MyApplication.APP_TYPE to decide whether the server's
     * version code can open the in-app update screen.
     */
    String APP_TYPE_eduok = "eduok";
    RvModuleTeacherAdapter rvModuleTeacherAdapter;
    RvModuleListLmsAdapter rvModuleListLmsAdapter;

    NavigationView navigationView;
    CustomProgressLoader customProgressLoader;
    ImageUtils imageUtils;
    FirebaseUtils firebaseUtils;

    Button btnLogout;
    RecyclerView rvModules, rvModulesLms;
    String SCHOOL_CODE, STAFF_ID;
    TextView tvAppVersionName,tvAnnouncementTitle,tvAnnouncement,tvSchoolName,tvSchoolTagline
            ,tvSchoolAddress,tvDemoDays;
    ConnectionDetector connectionDetector;
    LinearLayout llNoPrivilege,llAskQuery,llAddOnNewVersion,llAnnouncement,
            llProgress,llSchhoolInfo,llDemoDays,llLms;
    RelativeLayout rlParent;
    ImageView ivAnnouncementImgUrl,iv_sch_logo;
    ProgressDialog progressDialog;
    SessionManager sessionManager;
    /**
     * Holds the LMS subset of the privilege list. The LMS click listener indexes this list by
     * adapter position, so the list and the adapter must always hold the same items in the same
     * order.
     */
    public static ArrayList<HashMap<String, String>> mLmsModuleList = new ArrayList<HashMap<String, String>>();
    /**
     * Holds the ERP subset of the privilege list. The ERP grid's click listener indexes it by
     * position, so it must match the adapter's contents.
     */
    public static ArrayList<HashMap<String, String>> mErpModuleList = new ArrayList<HashMap<String, String>>();
    /**
     * Only one snackbar is kept, so a new offline message first dismisses any previous one instead
     * of stacking them.
     */
    Snackbar snackbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_main);
        // Initialises the Audience Network SDK early, since banner ads may be loaded once the
        // dashboard returns.
        com.facebook.ads.AudienceNetworkAds.initialize(getApplicationContext());
        connectionDetector = new ConnectionDetector(getApplicationContext());
        progressDialog = new ProgressDialog(this);
        sessionManager = new SessionManager(getApplicationContext());
        firebaseUtils=new FirebaseUtils(this);
        customProgressLoader = new CustomProgressLoader(this);
        imageUtils=new ImageUtils(this);

        // Tags crash reports with the session's school code so crashes can be grouped per school.
        FirebaseCrashlytics.getInstance().setCustomKey("school_code", sessionManager.getSchoolCode());
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        //activity_teacher_main.xml
        FindView();
        // The toggle links the toolbar's hamburger icon to the drawer. syncState sets the icon to
        // match the drawer's current open or closed state.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        //side menu drawer list
        navigationView =  findViewById(R.id.nav_view_teacher);
        navigationView.setNavigationItemSelectedListener(this);

        //Navigation Drawer Width layoutParams
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Drawer width is three quarters of the screen width in pixels, e.g. 1080 px wide gives
        // 1080 * 3 / 4 = 810 px. Integer math multiplies before dividing to avoid losing the
        // fraction early.
        int width = (metrics.widthPixels) * 3 / 4;
        DrawerLayout.LayoutParams params= (DrawerLayout.LayoutParams) navigationView.getLayoutParams();
        params.width=width;
        navigationView.setLayoutParams(params);

        // The request runs asynchronously, and its result is handled on the main thread
        // afterwards, so the touch listeners below are always in place before the grids get
        // adapters.
        getDashBoard();

        // Opens the tapped ERP module. The position indexes mErpModuleList, and the module id is
        // passed as the MODULE_ID extra.
        rvModules.addOnItemTouchListener(new RecycleViewTouchListener(getApplicationContext(), rvModules, new RecycleViewTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                String category_id = mErpModuleList.get(position).get(ApiGetDashBoard.KEY_module_id);
                // Class name is appPackage + "." + package_name + "." + module_activity; e.g. app
                // "x.y", package "fees", activity "FeesActivity" gives "x.y.fees.FeesActivity". No
                // existence check is made before startActivity.
                String full_package_name = getApplicationContext().getPackageName() + "." + mErpModuleList.get(position).get(ApiGetDashBoard.KEY_package_name) + "." + mErpModuleList.get(position).get(ApiGetDashBoard.KEY_module_activity);
                Intent i = new Intent();
                i.setClassName(getApplicationContext(), full_package_name);
                i.putExtra("MODULE_ID", category_id);
                startActivity(i);


            }
            @Override
            public void onLongClick(View view, int position) {

            }
        }) {
        });

        // Opens the tapped LMS module in the same way as the ERP grid, but without a MODULE_ID
        // extra.
        rvModulesLms.addOnItemTouchListener(new RecycleViewTouchListener(getApplicationContext(), rvModulesLms, new RecycleViewTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                String full_package_name = getApplicationContext().getPackageName() + "." + mLmsModuleList.get(position).get(ApiGetDashBoard.KEY_package_name) + "." + mLmsModuleList.get(position).get(ApiGetDashBoard.KEY_module_activity);
                Intent i = new Intent();
                i.setClassName(getApplicationContext(), full_package_name);
                startActivity(i);
            }

            @Override
            public void onLongClick(View view, int position) {

            }

        }) {
        });


        //Firebase Register Tokenize for Staff
        if(!firebaseUtils.isStaffFirebaseTokenRegisteredToServer() &&
                firebaseUtils.getStaffFirebaseIdInPref() == null)
        {
            // Get token

            FirebaseMessaging.getInstance().getToken()
                    .addOnCompleteListener(new OnCompleteListener<String>() {
                        @Override
                        public void onComplete(@NonNull Task<String> task) {
                            // The token is requested only when the staff token is neither
                            // registered with the server nor stored locally. A failed fetch
                            // returns silently and is retried on the next launch.
                            if (!task.isSuccessful()) {
                                return;
                            }

                            // Get new FCM registration token
                            String token = task.getResult();

                            // Hands the fresh messaging token to the helper that registers it for
                            // this staff member on the server.
                            firebaseUtils.sendStaffRegistrationToServer(token);
                        }
                    });
        }

        // Pads the drawer menu so its items stay clear of the logout area at the bottom.
        setLoginBottom();
        btnLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearUserLog();
            }
        });

        //Add On Features
        llAskQuery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(TeacherMainActivity.this, QueryActivity.class);
                // Starts the query screen with CLEAR_TOP and NEW_TASK, so an existing instance
                // above in the stack is reused instead of being stacked again.
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
            }
        });

        // Runs independently of the dashboard request. Its banner can appear whether or not the
        // server's own version data triggers the update screen.
        checkForUpdate();

        llAddOnNewVersion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens this app's Play Store listing, built from the runtime package name, in
                // whatever app handles the view intent.
                String devMarketUrl= "https://play.google.com/store/apps/details?id="+ getApplicationContext().getPackageName();
                Intent appLinkIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(devMarketUrl));
                startActivity(appLinkIntent);
            }
        });
    }

    /**
     * Asks Play Core for update info and toggles the new-version banner. Only the success callback
     * is handled, so if the lookup fails the banner keeps its layout default.
     */
    private void checkForUpdate() {
        AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(getApplicationContext());

        com.google.android.play.core.tasks.Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();

        // Show the new version banner when the Play Store has an update
        appUpdateInfoTask.addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
            @Override
            public void onSuccess(AppUpdateInfo appUpdateInfo) {
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                ) {
                    // Update available
                    int playStore_version_code = appUpdateInfo.availableVersionCode();
                    // Stays 0 if the package lookup fails, so the banner would then read "Current
                    // Version:0".
                    int app_current_version = 0;
                    try {
                        PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                        app_current_version = pInfo.versionCode;
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }

                    // Example text: installed code 80 and store code 82 give "Current Version:80
                    // Playstore Version:82".
                    tvAppVersionName.setText("Current Version:" + app_current_version + " Playstore Version:" + playStore_version_code);

                    llAddOnNewVersion.setVisibility(View.VISIBLE);
                } else
                {
                    llAddOnNewVersion.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * Binds the views used in onCreate and onPostExecute. It must run before any listener or
     * visibility change touches these fields. School-profile views are bound later, only when
     * school data exists.
     */
    private void FindView() {
        rlParent = (RelativeLayout) findViewById(R.id.rl_parent_teacher_main);
        btnLogout= (Button) findViewById(R.id.btn_logout_teacher_main);
        rvModules= (RecyclerView) findViewById(R.id.rv_modules_teacher_main);
        rvModulesLms= (RecyclerView) findViewById(R.id.rv_modules_lms_admin_main);
        llNoPrivilege = (LinearLayout) findViewById(R.id.ll_no_privilege_teacher_main);
        llAskQuery= (LinearLayout) findViewById(R.id.ll_query_admin_main);
        llAddOnNewVersion= (LinearLayout) findViewById(R.id.ll_add_on_new_version);
        tvAppVersionName= (TextView) findViewById(R.id.tv_app_version_name);
        llAnnouncement= (LinearLayout) findViewById(R.id.ll_announcement);
        tvAnnouncementTitle= (TextView) findViewById(R.id.tv_announcement_title);
        tvAnnouncement= (TextView) findViewById(R.id.tv_announcement);
        ivAnnouncementImgUrl= (ImageView) findViewById(R.id.iv_announcement_imgpath);

        llDemoDays = (LinearLayout) findViewById(R.id.ll_add_on_demo_days);
        tvDemoDays = (TextView) findViewById(R.id.tv_add_on_demo_days);
        llLms= (LinearLayout) findViewById(R.id.ll_lms);
    }


    /**
     * Runs the dashboard task when a connection is detected. Otherwise it shows an indefinite
     * white-on-shade snackbar whose RETRY action calls this method again, so retries repeat until
     * a connection is found.
     */
    private void getDashBoard() {
        if (connectionDetector.isConnectingToInternet()) {
            new getDashBoardTaskLoader().execute();

        } else {
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!",  Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getDashBoard();
                }
            });

            // Restyles the snackbar's built-in text view and background, then shakes it before
            // showing it to draw attention.
            View snackView = snackbar.getView();
            TextView textView = (TextView) snackView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            snackView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));

            shakeAnimation(snackView);
            snackbar.show();
        }
    }
    /**
     * Loads the teacher dashboard off the main thread. The return value is always null;
     * onPostExecute reads the shared static lists and MyApplication fields instead.
     */
    private class getDashBoardTaskLoader extends AsyncTask<String, String, String> {
        /**
         * Stays null if the package lookup fails, and is then sent to the API as null.
         */
        String CurrentVersionCode =null;
        @Override
        protected void onPreExecute() {
            // The loader uses a transparent window background and cannot be cancelled, which
            // blocks interaction until onPostExecute dismisses it.
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);

            // STAFF_ID is refreshed only for a logged-in staff session; otherwise it keeps
            // whatever value it had before, possibly null.
            if (sessionManager.isStaffLoggedIn()) {
                HashMap<String, String> userDetails = sessionManager.getStaffDetails();
                STAFF_ID = userDetails.get(SessionManager.KEY_staff_id);

            }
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
        protected String doInBackground(String... strings) {
            // JSONException is caught and only printed, so onPostExecute still runs and renders
            // whatever state the shared lists hold.
            ApiGetTeacherDashboard apiGetDashBoard=new ApiGetTeacherDashboard(TeacherMainActivity.this);
            try {
                apiGetDashBoard.getTeacherDashboard(STAFF_ID,SCHOOL_CODE,CurrentVersionCode);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();

            // Serialises the current session with Gson and saves it to preferences, only when the
            // session is present and non-empty.
            if (MyApplication.mDashBoardCurrentSession != null)
            {
                if(!MyApplication.mDashBoardCurrentSession.isEmpty())
                {
                    Gson gson = new Gson();
                    String jsonCurrentSession = gson.toJson(MyApplication.mDashBoardCurrentSession);
                    sessionManager.saveCurrentSession(jsonCurrentSession);
                }
            }

            if(MyApplication.mPriviligeList != null&&!MyApplication.mPriviligeList.isEmpty())
            {
                // Clears the old list object, which the previous adapter may still hold, then
                // replaces the field with a freshly filtered list.
                mErpModuleList.clear();
                mErpModuleList= getErpModule();

                llNoPrivilege.setVisibility(View.GONE);
                rvModules.setVisibility(View.VISIBLE);
                rvModuleTeacherAdapter = new RvModuleTeacherAdapter(TeacherMainActivity.this, mErpModuleList);
                // Both grids use two columns. Nested scrolling is turned off so each list scrolls
                // with its parent layout instead of on its own.
                rvModules.setLayoutManager(new GridLayoutManager(TeacherMainActivity.this, 2));
                rvModules.setItemAnimator(new DefaultItemAnimator());
                rvModules.setNestedScrollingEnabled(false);
                rvModules.setAdapter(rvModuleTeacherAdapter);

                // Adds one drawer item per privilege entry, with item ids equal to their list
                // index.
                setNavigationMenu();

                mLmsModuleList.clear();
                mLmsModuleList= getLmsModule();
                // The LMS section is shown only when at least one privilege entry belongs to the
                // LMS section.
                if(!mLmsModuleList.isEmpty())
                {
                    llLms.setVisibility(View.VISIBLE);

                    rvModuleListLmsAdapter = new RvModuleListLmsAdapter(TeacherMainActivity.this,mLmsModuleList);
                    rvModulesLms.setLayoutManager(new GridLayoutManager(TeacherMainActivity.this, 2));
                    rvModulesLms.setItemAnimator(new DefaultItemAnimator());
                    rvModulesLms.setNestedScrollingEnabled(false);
                    rvModulesLms.setAdapter(rvModuleListLmsAdapter);

                }else
                {
                    llLms.setVisibility(View.GONE);
                }
            }else
            {
                // With no privileges, a no-privilege message replaces the ERP grid. The drawer
                // menu and LMS section are left unchanged.
                llNoPrivilege.setVisibility(View.VISIBLE);
                rvModules.setVisibility(View.GONE);
            }

            if(mAnnouncement != null && !mAnnouncement.isEmpty()){

                llAnnouncement.setVisibility(View.VISIBLE);

                // On API 24 and later, HTML is parsed with the legacy mode flag; older devices use
                // the one-argument form. Only the first announcement is ever shown.
                if(Build.VERSION.SDK_INT >= 24) {

                    String announcementTitle=mAnnouncement.get(0).get(ApiGetAnnouncement.KEY_announcement_title);
                    String announcementText=mAnnouncement.get(0).get(ApiGetAnnouncement.KEY_announcement);
                    tvAnnouncementTitle.setText(Html.fromHtml(announcementTitle, Html.FROM_HTML_MODE_LEGACY), TextView.BufferType.SPANNABLE);
                    tvAnnouncement.setText(Html.fromHtml(announcementText, Html.FROM_HTML_MODE_LEGACY), TextView.BufferType.SPANNABLE);
                }else {

                    String announcementTitle=mAnnouncement.get(0).get(ApiGetAnnouncement.KEY_announcement_title);
                    String announcementText=mAnnouncement.get(0).get(ApiGetAnnouncement.KEY_announcement);
                    tvAnnouncementTitle.setText(Html.fromHtml(announcementTitle), TextView.BufferType.SPANNABLE);
                    tvAnnouncement.setText(Html.fromHtml(announcementText), TextView.BufferType.SPANNABLE);
                }
                // The image view is shown only after Picasso loads the image successfully. A null
                // URL or a load error hides it.
                String imgUrl=mAnnouncement.get(0).get(ApiGetAnnouncement.KEY_img_path);
                if(imgUrl!=null){
                    Picasso.with (getApplicationContext()).load(imgUrl).into(ivAnnouncementImgUrl, new Callback() {
                        @Override
                        public void onSuccess() {
                            ivAnnouncementImgUrl.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onError() {

                            ivAnnouncementImgUrl.setVisibility(View.GONE);
                        }
                    });

                }else{

                    ivAnnouncementImgUrl.setVisibility(View.GONE);
                }

            }else {
                llAnnouncement.setVisibility(View.GONE);
            }

            // School views are bound here, only when school data exists. Once filled, the progress
            // row is swapped for the info block.
            if (mSchoolData != null && !mSchoolData.isEmpty()) {
                iv_sch_logo = (ImageView) findViewById(R.id.iv_school_logo);
                tvSchoolName = (TextView) findViewById(R.id.tv_school_name);
                tvSchoolAddress = (TextView) findViewById(R.id.tv_school_address);
                tvSchoolTagline = (TextView) findViewById(R.id.tv_school_tag_line);
                llProgress = (LinearLayout) findViewById(R.id.ll_progress);
                llSchhoolInfo = (LinearLayout) findViewById(R.id.ll_school_info);

                final String logo_img_url = mSchoolData.
                        get(0).get(ApiGetSchoolProfile.KEY_school_logo_path);
                final HashMap<String, String> school = mSchoolData.get(0);

                // Both network and memory caching are bypassed, so the logo is always fetched
                // fresh and resized to 140 by 140 pixels, with a placeholder shown while it loads.
                Picasso.with(getApplicationContext())
                        .load(logo_img_url)
                        .networkPolicy(NetworkPolicy.NO_CACHE)
                        .resize(140, 140)
                        .placeholder(R.drawable.logo_place_holder)
                        .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                        .into(iv_sch_logo, new com.squareup.picasso.Callback() {
                            @Override
                            public void onSuccess() {

                                // After a successful display, the logo is downloaded again as a
                                // bitmap for preferences, and name, address and tag line are
                                // stored. An error saves nothing.
                                new BitmapGetterClass(logo_img_url).execute();
                                sessionManager.storeSchoolDetails(school.get(ApiGetSchoolProfile.KEY_school_name),
                                        school.get(ApiGetSchoolProfile.KEY_school_address),
                                        school.get(ApiGetSchoolProfile.KEY_school_tag_line));
                            }

                            @Override
                            public void onError() {
                            }
                        });

                // Displays the school name followed by its code in parentheses, e.g. "Green
                // Valley(GV01)".
                tvSchoolName.setText(mSchoolData.get(0).get(ApiGetSchoolProfile.KEY_school_name)
                        + "(" + mSchoolData.get(0).get(ApiGetSchoolProfile.KEY_school_code) + ")");
                tvSchoolTagline.setText(mSchoolData.get(0).get(ApiGetSchoolProfile.KEY_school_tag_line));
                tvSchoolAddress.setText(mSchoolData.get(0).get(ApiGetSchoolProfile.KEY_school_address));

                llProgress.setVisibility(View.GONE);
                llSchhoolInfo.setVisibility(View.VISIBLE);

            }

            // Banner ads load only when MyApplication.mAdsData has entries.
            if (!MyApplication.mAdsData.isEmpty()) {
                AdsUtils adsUtils = new AdsUtils();
                adsUtils.LoadBannerAds(TeacherMainActivity.this, 1, MyApplication.STAFF_PANEL_CODE);
            }

            if (!mAppUpdate.isEmpty()) {
                if (mAppUpdate != null) {
                    if (MyApplication.APP_TYPE.equalsIgnoreCase(APP_TYPE_eduok))
                    {
                        // Only for the eduok app type: a server version code above 81, e.g. "82",
                        // opens the update screen with the whole list as an extra. A non-numeric
                        // value makes parseInt throw.
                        if(Integer.parseInt(mAppUpdate.get(0).get(ApiGetCurrentAppVersion.KEY_version_code))>81)
                        {
                            Intent i = new Intent(TeacherMainActivity.this, InAppUpdatesActivity.class);
                            i.putExtra("version", mAppUpdate);
                            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(i);

                        }

                    }
                }
            }

            // All three fields are parsed with parseInt. Status 1 with demo service 1 shows the
            // demo days; status 1 with any other demo value opens the account status screen; any
            // other status does nothing.
            if (mProductAccount != null && !mProductAccount.isEmpty()) {

                int product_status=Integer.parseInt(mProductAccount.get(0).get(ApiGetAdminMainDashboard.KEY_product_status));
                Log.d("product_status>>>>", "" + product_status);
                if(product_status==1)
                {
                    int demo_service=Integer.parseInt(mProductAccount.get(0).get(ApiGetAdminMainDashboard.KEY_demo_service));
                    if (demo_service==1)
                    {
                        int remaining_demo_days = Integer.parseInt(mProductAccount.get(0).get(ApiGetAdminMainDashboard.KEY_demo_remaining_days));
                        // Zero remaining days shows the expires-today text; e.g. 5 shows "Demo
                        // Remaining Days:5".
                        if(remaining_demo_days==0)
                        {
                            tvDemoDays.setText("Demo Service Expires Today");
                        }else
                        {
                            tvDemoDays.setText("Demo Remaining Days:"+remaining_demo_days);
                        }

                        llDemoDays.setVisibility(View.VISIBLE);
                    }else {
                        llDemoDays.setVisibility(View.GONE);

                        // Passes the school data to the account status screen and starts it with
                        // CLEAR_TOP and NEW_TASK.
                        Intent i = new Intent(TeacherMainActivity.this, ProductAccountStatusActivity.class);
                        i.putExtra("mSchoolData", mSchoolData);
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(i);
                    }

                }
            }
        }
    }

    /**
     * Returns a new list of privilege entries whose software section equals "LMS" in any letter
     * case, keeping their order. An entry with no section value makes equalsIgnoreCase throw.
     */
    private ArrayList<HashMap<String, String>> getLmsModule()
    {
        ArrayList<HashMap<String, String>> list=new ArrayList<HashMap<String,String>>();
        for(int i=0;i<MyApplication.mPriviligeList.size();i++)
        {
            String SOFTWARE_SECTION= MyApplication.mPriviligeList.get(i).get(ApiGetAllActiveModuleOfClerk.KEY_software_section);
            if( SOFTWARE_SECTION.equalsIgnoreCase("LMS"))
            {
                list.add(MyApplication.mPriviligeList.get(i));

            }
        }
        return list;
    }

    /**
     * Same filter as getLmsModule, but keeps the "ERP" entries.
     */
    private ArrayList<HashMap<String, String>> getErpModule()
    {
        ArrayList<HashMap<String, String>> list=new ArrayList<HashMap<String,String>>();
        for(int i=0;i<MyApplication.mPriviligeList.size();i++)
        {
            String SOFTWARE_SECTION= MyApplication.mPriviligeList.get(i).get(ApiGetAllActiveModuleOfClerk.KEY_software_section);
            if( SOFTWARE_SECTION.equalsIgnoreCase("ERP"))
            {
                list.add(MyApplication.mPriviligeList.get(i));

            }
        }
        return list;
    }

    /**
     * Each call appends items to whatever the menu already holds. The item id i is the entry's
     * index in mPriviligeList, and onNavigationItemSelected relies on that.
     */
    public void setNavigationMenu()
    {
        Menu menu = navigationView.getMenu();
        for(int i=0; i < MyApplication.mPriviligeList.size(); i++) {
            String iconFullName=MyApplication.mPriviligeList.get(i).get(ApiGetDashBoard.KEY_module_icon);
            // Drops the file extension from the icon name, e.g. "ic_fees.png" gives "ic_fees". The
            // name is then looked up as a drawable resource, and getIdentifier returns 0 if no
            // drawable has that name.
            String[] arr = iconFullName.split("\\.");
            String trimmedIconName=arr[0];
            int myResID = getResources().getIdentifier(trimmedIconName, "drawable", getPackageName());
            menu.add(R.id.group1, i, 0, MyApplication.mPriviligeList.get(i).get(ApiGetDashBoard.KEY_module_name)).setIcon(myResID);
        }
    }

    /**
     * Fetches the school logo as a Bitmap in the background and saves it to the session only if
     * the download produced one.
     */
    private class BitmapGetterClass extends AsyncTask<String, String, String> {

        Bitmap logo;
        String logo_img_url;
        public BitmapGetterClass(String logo_img_url) {

            this.logo_img_url = logo_img_url;

        }

        @Override
        protected String doInBackground(String... strings) {

            logo = imageUtils.getBitmapFromURL(TeacherMainActivity.this, logo_img_url);
            return null;
        }

        @Override
        protected void onPostExecute(String s) {

            super.onPostExecute(s);
            if (logo != null) {

                sessionManager.saveSchoolLogo(logo);

            }
        }
    }

    /**
     * Starts logout when online. Offline, it shows the same styled snackbar as getDashBoard, with
     * a RETRY action that calls this method again.
     */
    private void clearUserLog() {
        if (connectionDetector.isConnectingToInternet()) {
            new userLogTaskLoader().execute();

        } else {
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(rlParent, "No Internet Connection !", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clearUserLog();
                }
            });

            View snackView = snackbar.getView();
            TextView textView = (TextView) snackView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            snackView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));

            shakeAnimation(snackView);
            snackbar.show();
        }
    }

    /**
     * Asks the server to clear this staff member's messaging id and shows a non-cancellable
     * progress dialog while the request runs.
     */
    private class userLogTaskLoader extends AsyncTask<String, String, String> {
        /**
         * Defaults to false, so a JSONException or a failed call leaves the user logged in.
         */
        boolean response_status;

        @Override
        protected void onPreExecute() {
            progressDialog.setMessage("clearing user logs...");
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(false);
            progressDialog.show();

            if (sessionManager.isStaffLoggedIn()) {
                HashMap<String, String> userDetails = sessionManager.getStaffDetails();
                STAFF_ID = userDetails.get(SessionManager.KEY_staff_id);

            }

            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            ApiClearFireBaseId apiClearFireBaseId = new ApiClearFireBaseId(TeacherMainActivity.this);
            try {
                response_status = apiClearFireBaseId.clearFirebase(STAFF_ID);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            progressDialog.dismiss();

            // Local token and staff session are cleared only after the server confirms, which
            // keeps both sides consistent.
            if (response_status) {

                firebaseUtils.clearStaffFirebaseTokenId();
                sessionManager.logoutStaff();
            }

        }
    }

    /**
     * Moves the view sideways through the listed translationX values, spaced evenly over mDuration
     * milliseconds, ending at 0 so the view settles back in place.
     */
    private void shakeAnimation(View shakeView) {
        ObjectAnimator translate = ObjectAnimator.ofFloat(shakeView, "translationX", 0, .1f, -25, .26f, 25, .42f, -25, .58f, 25, .74f, -25, .9f, 1, 0);

        translate.setDuration(mDuration).start();
    }

    /**
     * Child 0 of the navigation view is treated as the menu and child 1 as the bottom logout area.
     * The listener is never removed, so the padding is applied again on every layout pass and
     * follows height changes.
     */
    private void setLoginBottom() {
        final View menuview = navigationView.getChildAt(0);
        final View bottomView = navigationView.getChildAt(1);
        bottomView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // keep the menu clear of the bottom logout area
                menuview.setPadding(0, 0, 0, bottomView.getMeasuredHeight());
            }
        });}

    /**
     * Back first closes an open drawer; only when it is already closed does the default back
     * handling run.
     */
    @Override
    public void onBackPressed() {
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
        getMenuInflater().inflate(R.menu.teacher_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * The item id is an index into mPriviligeList, set in setNavigationMenu, and is used to build
     * the target class name the same way as the grid clicks. The drawer is closed after the
     * activity is started.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        String full_package_name = getApplicationContext().getPackageName() + "." + MyApplication.mPriviligeList.get(id).get(ApiGetDashBoard.KEY_package_name) + "." + MyApplication.mPriviligeList.get(id).get(ApiGetDashBoard.KEY_module_activity);
        Intent i = new Intent();
        i.setClassName(getApplicationContext(), full_package_name);
        startActivity(i);

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }
}
