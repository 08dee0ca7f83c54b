/*
 * Drives the teacher panel under Robolectric against the test server and checks both what the
 * screens show and what the server recorded, as table rows and request lines. Most tests begin
 * with startTeacherPanel, which saves a seed staff session, starts TeacherMainActivity and waits
 * for its module list. The tests then tap through the UI. Screens the panel opens are caught as
 * intents, and startFrom builds them when their own loads must be awaited. The push-token test
 * must write the token into Firebase Messaging's store before the panel starts, because the panel
 * registers the token it finds during that start.
 */
package com.belveria.apps.codegenius.pizero_eduok.teacher;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.CoreTest;
import com.belveria.apps.codegenius.pizero_eduok.InAppUpdatesActivity;
import com.belveria.apps.codegenius.pizero_eduok.LoginActivity;
import com.belveria.apps.codegenius.pizero_eduok.ProductAccountStatusActivity;
import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.cms.NoticeActivity;
import com.belveria.apps.codegenius.pizero_eduok.cms.NoticeBoardTest;
import com.belveria.apps.codegenius.pizero_eduok.eduok.QueryActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import network.SessionManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The teacher panel: dashboard, modules, logout, queries and the update notice. */
public class TeacherMainTest extends CoreTest {

    /**
     * Saves the session for STF00003 before the activity is built, so the dashboard request
     * carries that staff id. The method returns only once the module list has an adapter, which is
     * taken as the sign that the dashboard call has answered.
     */
    private TeacherMainActivity startTeacherPanel() throws Exception {
        loginStaff("STF00003");
        final TeacherMainActivity main = start(TeacherMainActivity.class);
        final RecyclerView modules = main.findViewById(R.id.rv_modules_teacher_main);
        waitFor("the teacher's modules", () -> modules.getAdapter() != null);
        return main;
    }

    @Test
    public void dashboardShowsTheTeachersModulesAndSchoolThenTheAccountCheck() throws Exception {
        TeacherMainActivity main = startTeacherPanel();
        // The counts come from the seed data for STF00003: 10 teacher modules, 3 LMS modules and
        // 13 drawer menu items.
        assertEquals(10, ((RecyclerView) main.findViewById(R.id.rv_modules_teacher_main)).getAdapter().getItemCount());
        assertEquals(3, ((RecyclerView) main.findViewById(R.id.rv_modules_lms_admin_main)).getAdapter().getItemCount());
        assertEquals(13, ((NavigationView) main.findViewById(R.id.nav_view_teacher)).getMenu().size());
        assertEquals("Green Valley Public School(1001)", text(main, R.id.tv_school_name));
        assertEquals("Welcome", text(main, R.id.tv_announcement_title));
        // The stand-in's product account refuses, so the panel's own check opens the status screen.
        Intent status = waitForScreen(ProductAccountStatusActivity.class);
        // The extra is a list of row maps, and get(0) is the first school row that the panel
        // passed on.
        assertEquals("1001", ((ArrayList<HashMap<String, String>>) status.getSerializableExtra("mSchoolData")).get(0).get("school_code"));
        // lastRequest gives the most recent request line for the endpoint, so this checks that the
        // id came from the saved session.
        assertTrue(lastRequest("getTeacherDashboard.php").contains("staff_id=STF00003"));
    }

    @Test
    public void tappingAModuleOpensItsScreen() throws Exception {
        TeacherMainActivity main = startTeacherPanel();
        // Row 1 is the second module. The test expects the seed to give it module id CM003 and the
        // attendance dashboard.
        tapRow((RecyclerView) main.findViewById(R.id.rv_modules_teacher_main), 1);
        // The screen is named by a class-name string built from the app's package, not by a class
        // literal.
        Intent module = waitForScreen(main.getPackageName() + ".cms.AttendanceDashActivity");
        assertEquals("CM003", module.getStringExtra("MODULE_ID"));
    }

    @Test
    public void noticeBoardListsNoticesToAllStaffAndToTheTeacherButNotThoseToOtherStaff() throws Exception {
        loginStaff("STF00002");
        // The two notices are added while STF00002's session is saved. startTeacherPanel then
        // replaces that session with STF00003's, so the board is read as STF00003.
        saveCurrentSession();
        NoticeBoardTest.addNoticeToPickedStaff("Accounts audit on Wednesday", 1, 0);
        NoticeBoardTest.addNoticeToPickedStaff("Class 1 report cards due on Friday", 2);
        RecyclerView modules = startTeacherPanel().findViewById(R.id.rv_modules_teacher_main);
        // Row 5 must be visible, with a nonzero size, and labelled Notice Board before it is
        // tapped, so the tap lands on the intended module.
        assertEquals("Notice Board", text(shown(row(modules, 5)), R.id.tv_module_name_rvitem_modules));
        tapRow(modules, 5);
        // The board is built from the intent the panel started, so it gets the panel's extras.
        NoticeActivity board = (NoticeActivity) startFrom(waitForScreen(NoticeActivity.class));
        RecyclerView notices = board.findViewById(R.id.rv_staff_notice_board_notice);
        waitFor("the staff notices", () -> notices.getAdapter() != null);
        List<String> listed = new ArrayList<>();
        // The rows are read in adapter order, so the assertion below also fixes the order in which
        // the notices are listed.
        for (int i = 0; i < notices.getAdapter().getItemCount(); i++) listed.add(text(row(notices, i), R.id.tv_notice_parents_rvitem_notice_board));
        // The seed's notice to ALL_STAFF and the one to her; not the one to Ravi Kumar and Anita Sharma.
        assertEquals(Arrays.asList("Staff meeting on Monday at 3 pm.", "Class 1 report cards due on Friday"), listed);
    }

    @Test
    public void logoutClearsTheTokenOnTheServerAndTheSession() throws Exception {
        TeacherMainActivity main = startTeacherPanel();
        tap(main, R.id.btn_logout_teacher_main);
        waitForScreen(LoginActivity.class);
        // The session is read through a new SessionManager, so the check is against stored state
        // rather than against the activity's copy.
        assertFalse(new SessionManager(RuntimeEnvironment.getApplication()).isStaffLoggedIn());
        assertTrue(lastRequest("clearStaffFirebaseId.php").contains("staff_id=STF00003"));
    }

    @Test
    public void theDevicesPushTokenIsRegisteredForTheTeacher() throws Exception {
        deviceHasPushToken("device-token-teacher");
        startTeacherPanel();
        // The seed's third login row, at index 2, is taken here as STF00003's row. Its firebase_id
        // changes only once the registration call has reached the server.
        waitFor("the token on the server", () -> "device-token-teacher".equals(server.rows("login").get(2).get("firebase_id").getAsString()));
        assertTrue(lastRequest("registerStaffFirebaseTokenId.php").contains("staff_id=STF00003"));
    }

    /**
     * The push token a device's Google Play services would have given the app: Robolectric has no
     * such service, so the token is put where Firebase Messaging keeps the one it got.
     */
    private static void deviceHasPushToken(String token) throws Exception {
        // getInstance is called first so that the static store field is set before reflection
        // reads it with a null instance.
        com.google.firebase.messaging.FirebaseMessaging.getInstance();
        java.lang.reflect.Field field = com.google.firebase.messaging.FirebaseMessaging.class.getDeclaredField("store");
        field.setAccessible(true);
        Object store = field.get(null);
        java.lang.reflect.Method save = store.getClass().getMethod("saveToken", String.class, String.class, String.class, String.class);
        save.setAccessible(true);
        android.content.Context app = RuntimeEnvironment.getApplication();
        // The version code of the app as Robolectric installed it is saved along with the token.
        String appVersion = String.valueOf(app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode);
        save.invoke(store, "", app.getString(R.string.gcm_defaultSenderId), token, appVersion);
    }

    @Test
    public void askingAQueryStoresItAndListsIt() throws Exception {
        TeacherMainActivity main = startTeacherPanel();
        tap(main, R.id.ll_query_admin_main);
        final QueryActivity query = (QueryActivity) startFrom(waitForScreen(QueryActivity.class));
        tap(query, R.id.btn_add_new_query_query);
        // The bottom sheet is found as the most recent dialog shown, which is the one the add
        // button just opened.
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.edt_query_ask_new_query)).setText("How do I add a holiday?");
        sheet.findViewById(R.id.btn_submit_new_query_ask_new_query).performClick();

        final RecyclerView list = query.findViewById(R.id.rv_query_query);
        // The wait needs exactly one item, so an extra or duplicated row keeps it waiting until it
        // times out.
        waitFor("the query in the list", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // The first row of the query table must hold the text typed, and its sender must be the
        // logged-in staff id.
        assertEquals("How do I add a holiday?", server.rows("query").get(0).get("query").getAsString());
        assertEquals("STF00003", server.rows("query").get(0).get("sender_id").getAsString());
        assertEquals("How do I add a holiday?", text(row(list, 0), R.id.tv_query_crm_rvitem_query_reply));
        // The list shows the sender's seed name after the "From:" prefix, with no space between
        // them.
        assertEquals("From:Meena Iyer", text(row(list, 0), R.id.tv_staff_name_crm_rvitem_query_reply));
    }

    @Test
    public void updateNoticeListsWhatIsNewAndOffersThePlayStore() throws Exception {
        HashMap<String, String> version = new HashMap<>();
        version.put("version_code", "90");
        version.put("version_name", "9.0");
        // With update_mode set to Required, the notice is expected to hide its exit button, as
        // checked below.
        version.put("update_mode", "Required");
        // version_details is a JSON string holding one entry, so the update list should show
        // exactly one row.
        version.put("version_details", "[{\"version_title\":\"Exams\",\"version_description\":\"Report cards\"}]");
        ArrayList<HashMap<String, String>> versions = new ArrayList<>();
        versions.add(version);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InAppUpdatesActivity.class);
        // The activity reads the list of version maps from the "version" extra.
        intent.putExtra("version", versions);
        InAppUpdatesActivity notice = start(InAppUpdatesActivity.class, intent);

        assertEquals(View.GONE, notice.findViewById(R.id.btn_exit_version_updates).getVisibility());
        assertEquals(1, ((RecyclerView) notice.findViewById(R.id.rv_version_updates)).getAdapter().getItemCount());
        tap(notice, R.id.btn_update_version_updates);
        // The update button is expected to start a view intent on the Play Store page for this
        // app's package.
        Intent store = shadowOf(notice).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=" + notice.getPackageName(), store.getDataString());
    }
}
