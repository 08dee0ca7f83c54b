/*
 * Starts the welcome, version-notice and account-status screens with prepared intents and checks
 * the screen or outside intent each leads to. waitForScreen from CoreTest drains started intents
 * until the wanted one appears, so screens started on the way are skipped; a null String target
 * matches an intent with no component class, which is how the call and chat intents are caught.
 * The account-status tests log STF00003 in before starting that screen.
 */
package com.belveria.apps.codegenius.pizero_eduok;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.parents.ParentsMainActivity;
import com.belveria.apps.codegenius.pizero_eduok.teacher.TeacherMainActivity;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;
import com.google.firebase.dynamiclinks.internal.DynamicLinkData;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;

import network.SessionManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The deep-link welcome, the version notice and the support actions of the account screen. */
public class NoticesTest extends CoreTest {

    @Test
    public void directLoginLinkLogsTheStudentIn() throws Exception {
        // The link's query carries STU00001 and student123, the same student credentials LoginTest
        // uses, so following it should land in the parents' panel as that student.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WelcomeActivity.class);
        // How Google Play services hands an opened dynamic link to the app.
        SafeParcelableSerializer.serializeToIntentExtra(new DynamicLinkData(null,
                        "https://school-portal.example/welcome?dlid=DL002&sli=STU00001&slp=student123", 0, 0L, new Bundle(), null),
                intent, "com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA");
        start(WelcomeActivity.class, intent);

        Intent parents = waitForScreen(ParentsMainActivity.class);
        // The STUDENT extra is a serialized map of the student's columns; the seed student
        // STU00001 is named Aarav Gupta.
        assertEquals("Aarav Gupta", ((HashMap<String, String>) parents.getSerializableExtra("STUDENT")).get("stu_name"));
        assertTrue(new SessionManager(RuntimeEnvironment.getApplication()).isLoggedIn());
    }

    @Test
    public void versionNoticeListsWhatIsNewAndExitOpensTheLoggedInPanel() throws Exception {
        HashMap<String, String> version = new HashMap<>();
        version.put("version_code", "90");
        version.put("version_name", "9.0");
        version.put("update_mode", "Optional");
        // version_details is a JSON array held as a string; its two entries should become the two
        // list rows asserted below.
        version.put("version_details", "[{\"version_title\":\"Exams\",\"version_description\":\"Report cards\"},"
                + "{\"version_title\":\"Fees\",\"version_description\":\"Receipts\"}]");
        ArrayList<HashMap<String, String>> versions = new ArrayList<>();
        versions.add(version);
        ArrayList<HashMap<String, String>> staff = new ArrayList<>();
        // staff_data carries the STF00003 login, which the exit button is expected to open as the
        // teacher panel.
        staff.add(seedLogin("STF00003"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VersionUpdatesActivity.class);
        intent.putExtra("version", versions);
        intent.putExtra("staff_data", staff);
        VersionUpdatesActivity notice = start(VersionUpdatesActivity.class, intent);

        assertEquals(2, ((RecyclerView) notice.findViewById(R.id.rv_version_updates)).getAdapter().getItemCount());
        // The title joins the app name, the version_name 9.0 and INSTALL with underscores.
        assertEquals(notice.getString(R.string.app_name) + "_9.0_INSTALL", text(notice, R.id.tv_version_update_name));
        tap(notice, R.id.btn_exit_version_updates);
        waitForScreen(TeacherMainActivity.class);
        // Exit also leaves that staff member's details stored in the session, with login type
        // teacher.
        assertEquals("teacher", new SessionManager(RuntimeEnvironment.getApplication()).getStaffDetails().get(SessionManager.KEY_login_type));
    }

    private ProductAccountStatusActivity startAccountStatus() {
        loginStaff("STF00003");
        return start(ProductAccountStatusActivity.class);
    }

    @Test
    public void callSupportDialsTheSupportNumber() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        ProductAccountStatusActivity status = startAccountStatus();
        tap(status, R.id.iv_call_pr_help);
        // The String cast is needed because a bare null fits both waitForScreen overloads; null
        // then matches the first started intent with no component, here the implicit ACTION_CALL.
        Intent call = waitForScreen((String) null);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + status.getString(R.string.support_phone), call.getDataString());
    }

    @Test
    public void whatsAppSupportOpensAChatWithTheSupportNumber() throws Exception {
        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        // The chat app's package is registered with the shadow package manager before the screen
        // starts, so it is present when the chat link is tapped.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(whatsApp);
        ProductAccountStatusActivity status = startAccountStatus();
        tap(status, R.id.tv_call_pr_whatsapp_help);
        Intent chat = waitForScreen((String) null);
        // The expected chat is the send link with the support number as its phone parameter,
        // compared as a parsed Uri.
        assertEquals(Uri.parse("https://api.whatsapp.com/send?phone=" + status.getString(R.string.support_phone)), chat.getData());
    }
}
