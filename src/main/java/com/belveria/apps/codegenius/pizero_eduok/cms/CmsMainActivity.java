/*
 * Builds the main dashboard screen for a logged-in staff user. The screen has a navigation drawer,
 * two module grids split by software section, and panels for the announcement, school profile,
 * demo days and app update. onCreate binds views and listeners, then getDashBoard starts
 * getDashBoardTaskLoader, whose onPostExecute reads the static privilege, announcement, school,
 * update and product lists and fills the screen mostly from their first entries. The module grids,
 * drawer items and click handlers all index the same lists by position, and a click opens the
 * activity whose class name is built from that entry's package and activity fields. Logout runs
 * userLogTaskLoader, which must clear the server-side Firebase id before the local session ends,
 * and a Play Store check updates a new-version banner.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import talrebex.RvModuleListAdapter;

import drararia.RvModuleListLmsAdapter;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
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

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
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

/**
 * Acts as its own drawer item listener. Drawer item ids are indexes into
 * MyApplication.mPriviligeList: setNavigationMenu assigns them and onNavigationItemSelected reads
 * them back.
 */
public class CmsMainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    //class object
    SessionManager sessionManager;
    ConnectionDetector connectionDetector;
    CustomProgressLoader customProgressLoader;
    FirebaseUtils firebaseUtils;
    ImageUtils imageUtils;

    //view object
    Button btnLogout;
    RecyclerView rvModules;
    /**
     * llNoPrivilege and rvModules are shown as alternatives depending on whether any privilege
     * entries exist. llLms wraps the LMS grid and is hidden when that section is empty.
     */
    LinearLayout llNoPrivilege, llAddOnNewVersion, llDemoDays, llLms;
    TextView tvAppVersionName;
    NavigationView navigationView;
    RelativeLayout rlParent;

    LinearLayout llAnnouncement, llProgress, llSchhoolInfo, llAskQuery;
    TextView tvAnnouncementTitle, tvAnnouncement, tvSchoolName, tvSchoolAddress, tvSchoolTagline, tvDemoDays;
    ImageView ivAnnouncementImgUrl, iv_sch_logo;
    /**
     * Default length in milliseconds of the shake animation on the offline snackbar, copied into
     * mDuration.
     */
    private static final int DURATION = 700;
    /**
     * Public and static, so it outlives this activity and other classes can reach it. Only its
     * first announcement row is ever displayed.
     */
    public static ArrayList<HashMap<String, String>> mAnnouncement = new ArrayList<HashMap<String, String>>();
    /**
     * School profile rows; only index 0 is read here. The whole list is also passed to
     * ProductAccountStatusActivity as the "mSchoolData" extra.
     */
    public static ArrayList<HashMap<String, String>> mSchoolData = new ArrayList<HashMap<String, String>>();
    /**
     * Server version rows. When non-empty, the first row's version_code decides whether
     * InAppUpdatesActivity opens, and the list itself is sent as the "version" extra.
     */
    public static ArrayList<HashMap<String, String>> mAppUpdate = new ArrayList<HashMap<String, String>>();
    /**
     * Product account rows whose first entry holds product_status, demo_service and
     * demo_remaining_days as numeric strings.
     */
    public static ArrayList<HashMap<String, String>> mProductAccount = new ArrayList<HashMap<String, String>>();

    /**
     * LMS-section subset of the privilege list. It is replaced on each dashboard load, and the LMS
     * grid's click listener indexes it by position.
     */
    public static ArrayList<HashMap<String, String>> mLmsModuleList = new ArrayList<HashMap<String, String>>();
    /**
     * ERP-section subset. The ERP adapter and its click listener both use this list, so a tapped
     * position maps to the same module that was drawn there.
     */
    public static ArrayList<HashMap<String, String>> mErpModuleList = new ArrayList<HashMap<String, String>>();
    RvModuleListAdapter rvModuleListAdapter;
    /**
     * Keeps the last offline snackbar so a new one can dismiss it first; this screen shows at most
     * one at a time.
     */
    Snackbar snackbar;

    // variables
    String SCHOOL_CODE, STAFF_ID;
    /**
     * Per-instance copy of DURATION, read by shakeAnimation.
     */
    protected long mDuration = DURATION;

    /**
     * Compared case-insensitively with MyApplication.APP_TYPE to restrict the forced update screen
     * to this app type.
     */
    String APP_TYPE_eduok = "eduok";

    //Recylerview
    RecyclerView rvModulesLms;
    RvModuleListLmsAdapter rvModuleListLmsAdapter;

    /**
     * Sets up services, binds views, configures the drawer and starts the dashboard load, then
     * attaches click listeners and runs the update check. FindView must run before getDashBoard
     * because the offline branch anchors its snackbar on rlParent. navigationView must be assigned
     * before setLoginBottom reads its children.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cms_main);

        /**
         * Class Object
         */
        //Audience
        AudienceNetworkAds.initialize(getApplicationContext());

        connectionDetector = new ConnectionDetector(getApplicationContext());
        sessionManager = new SessionManager(getApplicationContext());
        firebaseUtils = new FirebaseUtils(this);
        customProgressLoader = new CustomProgressLoader(this);
        imageUtils = new ImageUtils(this);
        // Attaches the session's school code as a custom key to crash reports recorded after this
        // point.
        FirebaseCrashlytics.getInstance().setCustomKey("school_code", sessionManager.getSchoolCode());

        /**
         * find view by id
         */
        FindView();
        /**
         * Nav Drawer
         */
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The toggle draws the drawer icon on the toolbar; syncState makes it match the drawer's
        // current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        navigationView = findViewById(R.id.nav_view_admin);
        navigationView.setNavigationItemSelectedListener(this);

        // The drawer takes three quarters of the screen width. On a 1080 px screen, 1080 * 3 / 4 =
        // 810 px, with integer division rounding down.
        int width = getResources().getDisplayMetrics().widthPixels * 3 / 4;
        DrawerLayout.LayoutParams navigationViewParams = (DrawerLayout.LayoutParams) navigationView.getLayoutParams();
        navigationViewParams.width = width;
        navigationView.setLayoutParams(navigationViewParams);

        getDashBoard();

        /**
         * onClickEvents
         */
        rvModules.addOnItemTouchListener(new RecycleViewTouchListener(getApplicationContext(), rvModules, new RecycleViewTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {

                // The position is looked up in mErpModuleList, the same list the ERP adapter draws
                // from. That entry's module_id is passed on as the MODULE_ID extra.
                String MODULE_ID = mErpModuleList.get(position).get(ApiGetDashBoard.KEY_module_id);
                // Builds a fully qualified class name from the app package, the entry's
                // package_name and its module_activity. For example, package_name "fees" and
                // module_activity "FeeActivity" give "<app package>.fees.FeeActivity". Because the
                // target is named only by string, startActivity throws ActivityNotFoundException
                // if no such activity is declared.
                String class_name = getApplicationContext().getPackageName() + "." + mErpModuleList.get(position).get(ApiGetDashBoard.KEY_package_name) + "." + mErpModuleList.get(position).get(ApiGetDashBoard.KEY_module_activity);

                Intent intent = new Intent();
                intent.setClassName(getApplicationContext(), class_name);
                intent.putExtra("MODULE_ID", MODULE_ID);
                startActivity(intent);
            }


            @Override
            public void onLongClick(View view, int position) {

            }
        }) {
        });
        /**
         * Lms Recycleview
         */
        rvModulesLms.addOnItemTouchListener(new RecycleViewTouchListener(getApplicationContext(), rvModulesLms, new RecycleViewTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {

                // Uses the same class-name scheme as the ERP grid, indexed into mLmsModuleList,
                // and sends no MODULE_ID extra.
                String class_name = getApplicationContext().getPackageName() + "." + mLmsModuleList.get(position).get(ApiGetDashBoard.KEY_package_name) + "." + mLmsModuleList.get(position).get(ApiGetDashBoard.KEY_module_activity);
                Intent intent = new Intent();
                intent.setClassName(getApplicationContext(), class_name);
                startActivity(intent);
            }


            @Override
            public void onLongClick(View view, int position) {

            }
        }) {
        });
        // An FCM token is requested only when the staff token is not marked as registered and no
        // id is stored in preferences. A failed token task just returns; the check runs again on
        // the next onCreate.
        if (!firebaseUtils.isStaffFirebaseTokenRegisteredToServer()) {
            //staff firebase id
            if (firebaseUtils.getStaffFirebaseIdInPref() == null) {
                FirebaseMessaging.getInstance().getToken()
                        .addOnCompleteListener(new OnCompleteListener<String>() {
                            @Override
                            public void onComplete(Task<String> task) {
                                if (!task.isSuccessful()) {
                                    return;
                                }

                                // Get new FCM registration token
                                String token = task.getResult();
                                // Hands the new token to FirebaseUtils to register it with the
                                // server.
                                firebaseUtils.sendStaffRegistrationToServer(token);
                            }
                        });
            }
        }

        /**
         * Login Bottom
         */
        setLoginBottom();

        /**
         * onClickEvents
         */

        btnLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logout needs the network, because the server-side Firebase id is cleared before
                // the local session.
                clearUserLog();
            }
        });

        llAskQuery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CmsMainActivity.this, QueryActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        /**
         * check Update
         */
        checkForUpdate();
        llAddOnNewVersion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the store listing URL from the runtime package name and opens it with any
                // app that handles ACTION_VIEW.
                String url = "https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName();
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
        });
    }

    /**
     * Asks Play Core for update info. Only a success listener is attached, so a failed query
     * leaves the banner's visibility as it was.
     */
    private void checkForUpdate() {
        AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(getApplicationContext());
        // Task that reports whether an update is available on the Play Store.
        com.google.android.play.core.tasks.Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();

        appUpdateInfoTask.addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
            @Override
            public void onSuccess(AppUpdateInfo appUpdateInfo) {
                int versionName = appUpdateInfo.availableVersionCode();
                int CurrentVersionCode = 0;
                try {
                    // If the package lookup fails, the version stays 0, and that 0 still appears
                    // in the banner text.
                    CurrentVersionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                // Only UPDATE_AVAILABLE shows the banner, for example "Current Version:80
                // Playstore Version:82". Every other availability state hides it.
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                    tvAppVersionName.setText("Current Version:" + CurrentVersionCode + " Playstore Version:" + versionName);
                    llAddOnNewVersion.setVisibility(View.VISIBLE);
                } else {
                    llAddOnNewVersion.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * When online, starts the dashboard task. Otherwise it shows an indefinite snackbar whose
     * RETRY action calls this method again, repeating until a connection is found.
     */
    private void getDashBoard() {
        if (connectionDetector.isConnectingToInternet()) {
            new CmsMainActivity.getDashBoardTaskLoader().execute();
        } else {
            //Internet Connection is not present
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getDashBoard();
                }
            });

            View sbView = snackbar.getView();
            TextView textView = sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            // Shakes the snackbar each time it is shown, including after every failed retry.
            shakeAnimation(sbView);
            snackbar.show();
        }
    }

    /**
     * Animates translationX through the listed keyframe values, spaced evenly over mDuration (700
     * ms unless changed). The list starts and ends at 0, so the view comes back to its place.
     */
    private void shakeAnimation(View view) {
        ObjectAnimator mAnimator = ObjectAnimator.ofFloat(view, "translationX", 0, 0.10f, -25f, 0.26f, 25f, 0.42f, -25f, 0.58f, 25f, 0.74f, -25f, 0.90f, 1f, 0);
        mAnimator.setDuration(mDuration);
        mAnimator.start();
    }

    /**
     * Same offline handling as getDashBoard, but RETRY re-runs the logout request instead.
     */
    private void clearUserLog() {
        if (connectionDetector.isConnectingToInternet()) {
            new CmsMainActivity.userLogTaskLoader().execute();
        } else {
            //Internet Connection is not present
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(rlParent, "No Internet Connection !", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clearUserLog();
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
     * Binds the views used by listeners and by the dashboard task. The school profile views are
     * looked up later, inside onPostExecute.
     */
    private void FindView() {
        rlParent = findViewById(R.id.rl_parents_cms_main);
        btnLogout = findViewById(R.id.btn_logout_cms_main);
        rvModules = findViewById(R.id.rv_modules_cms_main);
        rvModulesLms = findViewById(R.id.rv_modules_lms_admin_main);
        llNoPrivilege = findViewById(R.id.ll_no_privilege_cms_main);
        llAskQuery = findViewById(R.id.ll_query_admin_main);
        tvAppVersionName = findViewById(R.id.tv_app_version_name);
        llAddOnNewVersion = findViewById(R.id.ll_add_on_new_version);
        llAnnouncement = findViewById(R.id.ll_announcement);
        tvAnnouncementTitle = findViewById(R.id.tv_announcement_title);
        tvAnnouncement = findViewById(R.id.tv_announcement);
        ivAnnouncementImgUrl = findViewById(R.id.iv_announcement_imgpath);
        llDemoDays = findViewById(R.id.ll_add_on_demo_days);
        tvDemoDays = findViewById(R.id.tv_add_on_demo_days);
        llLms = findViewById(R.id.ll_lms);
    }

    /**
     * Keeps privilege entries whose software_section equals "LMS", ignoring case, in their
     * original order. An entry with a null section throws NullPointerException at
     * equalsIgnoreCase.
     */
    private ArrayList<HashMap<String, String>> getLmsModule() {
        ArrayList<HashMap<String, String>> mLmsArray = new ArrayList<>();
        for (int i = 0; i < MyApplication.mPriviligeList.size(); i++) {
            if (MyApplication.mPriviligeList.get(i).get(ApiGetAllActiveModuleOfClerk.KEY_software_section).equalsIgnoreCase("LMS")) {
                mLmsArray.add(MyApplication.mPriviligeList.get(i));
            }
        }
        return mLmsArray;
    }

    /**
     * Same filter for "ERP". An entry with any other section appears in neither grid but still
     * gets a drawer item from setNavigationMenu.
     */
    private ArrayList<HashMap<String, String>> getErpModule() {
        ArrayList<HashMap<String, String>> mErpArray = new ArrayList<>();
        for (int i = 0; i < MyApplication.mPriviligeList.size(); i++) {
            if (MyApplication.mPriviligeList.get(i).get(ApiGetAllActiveModuleOfClerk.KEY_software_section).equalsIgnoreCase("ERP")) {
                mErpArray.add(MyApplication.mPriviligeList.get(i));
            }
        }
        return mErpArray;
    }

    /**
     * Adds one drawer item per privilege entry and uses the list index i as the item id, so a
     * selected item maps straight back to its entry. This covers all sections together.
     */
    public void setNavigationMenu() {
        Menu menu = navigationView.getMenu();
        for (int i = 0; i < MyApplication.mPriviligeList.size(); i++) {
            int resId;
            String ICON_RES_NAME = MyApplication.mPriviligeList.get(i).get(ApiGetDashBoard.KEY_module_icon);
            // Cuts the icon name at its first dot, so "ic_fee.png" becomes "ic_fee". The dot is
            // escaped because split takes a regex, and a name without a dot is used whole.
            String[] separated = ICON_RES_NAME.split("\\.");
            String icon_res_id = separated[0];
            // getIdentifier returns 0 when no drawable has that name.
            resId = getResources().getIdentifier(icon_res_id, "drawable", getPackageName());
            menu.add(R.id.group1, i, Menu.NONE, MyApplication.mPriviligeList.get(i).get(ApiGetDashBoard.KEY_module_name)).setIcon(resId);
        }
    }

    /**
     * Back first closes an open drawer, and only leaves the activity when the drawer is already
     * closed.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.cms_main, menu);
        return true;
    }

    /**
     * The settings item is consumed without any action; every other id goes to the default
     * handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();
        if (id == R.id.action_settings) {
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * The item id is the privilege-list index set in setNavigationMenu, so get(id) finds the entry
     * directly. It builds the same class name as the module grids, starts that activity, then
     * closes the drawer.
     */
    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        // Handle navigation view item clicks here.
        int id = menuItem.getItemId();
        String class_name = getApplicationContext().getPackageName() + "." + MyApplication.mPriviligeList.get(id).get(ApiGetDashBoard.KEY_package_name) + "." + MyApplication.mPriviligeList.get(id).get(ApiGetDashBoard.KEY_module_activity);
        Intent intent = new Intent();
        intent.setClassName(getApplicationContext(), class_name);
        startActivity(intent);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * On every layout pass, gives the first child (the menu) bottom padding equal to the second
     * child's measured height. This keeps the last menu items from sitting under bottomView.
     */
    private void setLoginBottom() {
        //Add Padding or Margin according to bottom view dynamically
        final View menuview = navigationView.getChildAt(0);
        final View bottomView = navigationView.getChildAt(1);
        bottomView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        menuview.setPadding(0, 0, 0, bottomView.getMeasuredHeight());
                    }
                });
    }

    /**
     * UserLog
     */
    private class userLogTaskLoader extends AsyncTask<String, String, String> {
        /**
         * Stays false unless clearFirebase returns true; a JSONException also leaves it false, so
         * the local session is kept.
         */
        boolean response_status;

        @Override
        protected void onPreExecute() {
            // Runs on the UI thread and shows a non-cancelable progress dialog with a transparent
            // window background until onPostExecute.
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);

            // STAFF_ID is read on the UI thread before the background call. With no staff logged
            // in, it keeps its earlier value, which may be null.
            if (sessionManager.isStaffLoggedIn()) {
                //get User Detail
                HashMap<String, String> user = sessionManager.getStaffDetails();
                // Staff STAFF_ID
                STAFF_ID = user.get(SessionManager.KEY_staff_id);
            }
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... arg0) {
            ApiClearFireBaseId apiClearFireBaseId = new ApiClearFireBaseId(CmsMainActivity.this);
            try {
                // Blocking network call on the background thread.
                response_status = apiClearFireBaseId.clearFirebase(STAFF_ID);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            customProgressLoader.dismiss();
            // Only a confirmed server clear drops the local FCM token and logs the staff out. On
            // failure the dialog closes and the user stays on this screen with no message.
            if (response_status) {
                firebaseUtils.clearStaffFirebaseTokenId();
                sessionManager.logoutStaff();
            }
        }
    }

    /**
     * DashBoard
     */
    private class getDashBoardTaskLoader extends AsyncTask<String, String, String> {
        /**
         * Installed version code as a string, sent with the dashboard request. It stays null if
         * the package lookup fails.
         */
        String CurrentVersionCode = null;

        @Override
        protected void onPreExecute() {
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);

            if (sessionManager.isStaffLoggedIn()) {
                //get User Detail
                HashMap<String, String> user = sessionManager.getStaffDetails();
                // Staff STAFF_ID
                STAFF_ID = user.get(SessionManager.KEY_staff_id);
            }
            //school code
            SCHOOL_CODE = sessionManager.getSchoolCode();

            try {
                CurrentVersionCode = String.valueOf(getPackageManager().getPackageInfo(getPackageName(), 0).versionCode);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... arg0) {
            ApiGetDashBoard apiGetDashBoard = new ApiGetDashBoard(CmsMainActivity.this);
            try {
                // Runs on the background thread and its return value is ignored. onPostExecute
                // rebuilds the screen from the shared static lists instead.
                apiGetDashBoard.getDashBoard(STAFF_ID, SCHOOL_CODE, CurrentVersionCode);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            customProgressLoader.dismiss();

            // When current-session data is present, Gson serialises it to JSON and the session
            // stores it.
            if (MyApplication.mDashBoardCurrentSession != null && !MyApplication.mDashBoardCurrentSession.isEmpty()) {
                Gson gson = new Gson();
                String json = gson.toJson(MyApplication.mDashBoardCurrentSession);
                sessionManager.saveCurrentSession(json);
            }

            // With no privilege entries, the no-privilege panel replaces the ERP grid, and neither
            // the LMS grid nor the drawer menu is changed.
            if (MyApplication.mPriviligeList != null && !MyApplication.mPriviligeList.isEmpty()) {

                //ERP products
                mErpModuleList.clear();
                // clear() empties the previous list object, which an earlier adapter may still
                // hold, and then the field is pointed at a newly filtered list.
                mErpModuleList = getErpModule();
                llNoPrivilege.setVisibility(View.GONE);
                rvModules.setVisibility(View.VISIBLE);
                rvModuleListAdapter = new RvModuleListAdapter(CmsMainActivity.this, mErpModuleList);
                // Two-column grid with nested scrolling disabled, so it scrolls with its parent
                // instead of on its own.
                rvModules.setLayoutManager(new GridLayoutManager(CmsMainActivity.this, 2));
                rvModules.setItemAnimator(new DefaultItemAnimator());
                rvModules.setNestedScrollingEnabled(false);
                rvModules.setAdapter(rvModuleListAdapter);
                // Drawer items come from the full privilege list, not just the ERP subset.
                setNavigationMenu();

                /**
                 * LMS Modules
                 */
                mLmsModuleList.clear();
                mLmsModuleList = getLmsModule();
                // The LMS panel is shown only when at least one LMS entry exists.
                if (!mLmsModuleList.isEmpty()) {
                    llLms.setVisibility(View.VISIBLE);
                    rvModuleListLmsAdapter = new RvModuleListLmsAdapter(CmsMainActivity.this, mLmsModuleList);
                    rvModulesLms.setLayoutManager(new GridLayoutManager(CmsMainActivity.this, 2));
                    rvModulesLms.setItemAnimator(new DefaultItemAnimator());
                    rvModulesLms.setNestedScrollingEnabled(false);
                    rvModulesLms.setAdapter(rvModuleListLmsAdapter);
                } else {
                    llLms.setVisibility(View.GONE);
                }
            } else {
                llNoPrivilege.setVisibility(View.VISIBLE);
                rvModules.setVisibility(View.GONE);
            }
            /**
             * Announcement
             */
            if (mAnnouncement != null && !mAnnouncement.isEmpty()) {
                // Only the first announcement is shown; its title and body are parsed as HTML and
                // set as spannable text.
                llAnnouncement.setVisibility(View.VISIBLE);
                // From API 24 the two-argument fromHtml with legacy mode is used; older releases
                // only have the one-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    String title = mAnnouncement.get(0).get(ApiGetAnnouncement.KEY_announcement_title);
                    String announcement = mAnnouncement.get(0).get(ApiGetAnnouncement.KEY_announcement);
                    tvAnnouncementTitle.setText(Html.fromHtml(title, HtmlCompat.FROM_HTML_MODE_LEGACY), TextView.BufferType.SPANNABLE);
                    tvAnnouncement.setText(Html.fromHtml(announcement, HtmlCompat.FROM_HTML_MODE_LEGACY), TextView.BufferType.SPANNABLE);
                } else {
                    String title = mAnnouncement.get(0).get(ApiGetAnnouncement.KEY_announcement_title);
                    String announcement = mAnnouncement.get(0).get(ApiGetAnnouncement.KEY_announcement);
                    tvAnnouncementTitle.setText(Html.fromHtml(title), TextView.BufferType.SPANNABLE);
                    tvAnnouncement.setText(Html.fromHtml(announcement), TextView.BufferType.SPANNABLE);
                }
                //Image
                String img_url = mAnnouncement.get(0).get(ApiGetAnnouncement.KEY_img_path);
                // The image view becomes visible only after Picasso loads the image, and it is
                // hidden on a load error or a null path.
                if (img_url != null) {
                    Picasso.with(getApplicationContext())
                            .load(img_url)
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
                } else {
                    ivAnnouncementImgUrl.setVisibility(View.GONE);
                }
            } else {
                llAnnouncement.setVisibility(View.GONE);
            }

            /**
             * School Profile
             */
            if (mSchoolData != null && !mSchoolData.isEmpty()) {
                //FindView
                iv_sch_logo = (ImageView) findViewById(R.id.iv_school_logo);
                // These views are looked up here, not in FindView, so they stay null until a
                // school profile has arrived.
                tvSchoolName = (TextView) findViewById(R.id.tv_school_name);
                tvSchoolAddress = (TextView) findViewById(R.id.tv_school_address);
                tvSchoolTagline = (TextView) findViewById(R.id.tv_school_tag_line);
                llProgress = (LinearLayout) findViewById(R.id.ll_progress);
                llSchhoolInfo = (LinearLayout) findViewById(R.id.ll_school_info);

                /**
                 * School Logo
                 */
                final String logo_img_url = mSchoolData.get(0).get(ApiGetSchoolProfile.KEY_school_logo_path);
                // The logo load skips both the network cache and the memory cache, is resized to
                // 140 by 140 px, and shows a placeholder while loading.
                final HashMap<String, String> school = mSchoolData.get(0);
                Picasso.with(getApplicationContext())
                        .load(logo_img_url)
                        .networkPolicy(NetworkPolicy.NO_CACHE)
                        .resize(140, 140)
                        .placeholder(R.drawable.logo_place_holder)
                        .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                        .into(iv_sch_logo, new Callback() {
                            @Override
                            public void onSuccess() {
                                // After a successful display, BitmapGetterClass downloads the logo
                                // again for storage, and the name, address and tagline are saved
                                // to the session. A failed load saves nothing.
                                new CmsMainActivity.BitmapGetterClass(logo_img_url).execute();
                                sessionManager.storeSchoolDetails(school.get(ApiGetSchoolProfile.KEY_school_name), school.get(ApiGetSchoolProfile.KEY_school_address), school.get(ApiGetSchoolProfile.KEY_school_tag_line));

                            }

                            @Override
                            public void onError() {
                            }
                        });
                // Shows the name followed by the code in parentheses; name "Green Valley" and code
                // "GV01" give "Green Valley(GV01)".
                tvSchoolName.setText(mSchoolData.get(0).get(ApiGetSchoolProfile.KEY_school_name) + "(" + mSchoolData.get(0).get(ApiGetSchoolProfile.KEY_school_code) + ")");
                tvSchoolTagline.setText(mSchoolData.get(0).get(ApiGetSchoolProfile.KEY_school_tag_line));
                tvSchoolAddress.setText(mSchoolData.get(0).get(ApiGetSchoolProfile.KEY_school_address));

                // Swaps the progress panel for the filled-in school info.
                llProgress.setVisibility(View.GONE);
                llSchhoolInfo.setVisibility(View.VISIBLE);
            }


            /*
             **Banner Ads
             * */
            if (!MyApplication.mAdsData.isEmpty()) {
                // Banner ads load only when MyApplication.mAdsData has entries. The list must be
                // non-null here, since isEmpty is called on it directly.
                AdsUtils adsUtils = new AdsUtils();
                adsUtils.LoadBannerAds(CmsMainActivity.this, 1, 1);
            }
            /**
             * App Update
             */
            if (!mAppUpdate.isEmpty()) {
                // Opens the update screen only for the eduok app type, and only when the first
                // server version_code is above 81. That code must be a numeric string, or parseInt
                // throws NumberFormatException.
                if (mAppUpdate != null && MyApplication.APP_TYPE.equalsIgnoreCase(APP_TYPE_eduok)) {
                    if (Integer.parseInt(mAppUpdate.get(0).get(ApiGetCurrentAppVersion.KEY_version_code)) > 81) {
                        Intent intent = new Intent(CmsMainActivity.this, InAppUpdatesActivity.class);
                        intent.putExtra("version", mAppUpdate);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                }
            }

            /**
             * Product Status Account
             */
            if (mProductAccount != null && !mProductAccount.isEmpty()) {
                // Each field is parsed with Integer.parseInt, so a missing or non-numeric value
                // throws NumberFormatException on the UI thread.
                final int product_status = Integer.parseInt(mProductAccount.get(0).get(ApiGetAdminMainDashboard.KEY_product_status));
                Log.d("product_status>>>>",""+product_status);
                // Only product_status 1 leads to any change. demo_service 1 shows the demo banner;
                // any other value hides it and opens ProductAccountStatusActivity with the school
                // data.
                if (product_status == 1) {
                    int demo_service = Integer.parseInt(mProductAccount.get(0).get(ApiGetAdminMainDashboard.KEY_demo_service));
                    if (demo_service == 1) {
                        int DemoRemainingDays = Integer.parseInt(mProductAccount.get(0).get(ApiGetAdminMainDashboard.KEY_demo_remaining_days));
                        // Zero remaining days reads "Demo Service Expires Today"; otherwise, for
                        // example with 5 days, the text is "Demo Remaining Days:5".
                        if (DemoRemainingDays == 0) {
                            tvDemoDays.setText("Demo Service Expires Today");
                        } else {
                            tvDemoDays.setText("Demo Remaining Days:" + DemoRemainingDays);
                        }
                        llDemoDays.setVisibility(View.VISIBLE);
                    } else {
                        llDemoDays.setVisibility(View.GONE);
                        //open separate activity
                        Intent intent = new Intent(CmsMainActivity.this, ProductAccountStatusActivity.class);
                        intent.putExtra("mSchoolData", mSchoolData);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                }
            }
        }
    }

    /*
     **BitmapGetter
     * */
    private class BitmapGetterClass extends AsyncTask<String, String, String> {
        /**
         * URL of the logo already shown on screen. The task downloads it again as a Bitmap through
         * ImageUtils on the background thread.
         */
        String logo_img_url;
        Bitmap logo;

        public BitmapGetterClass(String logo_img_url) {
            this.logo_img_url = logo_img_url;
        }

        @Override
        protected String doInBackground(String... f_url) {
            logo = imageUtils.getBitmapFromURL(CmsMainActivity.this, logo_img_url);
            return null;
        }

        @Override
        protected void onPostExecute(String file_url) {
            super.onPostExecute(file_url);
            // Saves the logo into the session on the UI thread, and only when the download
            // produced a bitmap.
            if (logo != null) {
                sessionManager.saveSchoolLogo(logo);
            }
        }
    }

}
