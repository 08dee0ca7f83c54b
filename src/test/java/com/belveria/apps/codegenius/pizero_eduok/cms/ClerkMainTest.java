package com.belveria.apps.codegenius.pizero_eduok.cms;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.CoreTest;
import com.belveria.apps.codegenius.pizero_eduok.LoginActivity;
import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.eduok.QueryActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import network.SessionManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The clerk panel: its modules open their screens, logout, and the query entry. */
public class ClerkMainTest extends CoreTest {

    private CmsMainActivity startClerkPanel() throws Exception {
        loginStaff("STF00002");
        CmsMainActivity main = start(CmsMainActivity.class);
        RecyclerView modules = main.findViewById(R.id.rv_modules_cms_main);
        waitFor("the clerk's modules", () -> modules.getAdapter() != null && modules.getAdapter().getItemCount() > 0);
        return main;
    }

    @Test
    public void tappingAModuleOpensItsScreen() throws Exception {
        CmsMainActivity main = startClerkPanel();
        tapRow((RecyclerView) main.findViewById(R.id.rv_modules_cms_main), 0);
        Intent module = waitForScreen(main.getPackageName() + ".cms.AdmissionDashBoardActivity");
        assertEquals("CM001", module.getStringExtra("MODULE_ID"));
    }

    @Test
    public void newVersionBannerStaysHiddenWhileNoUpdateIsFound() throws Exception {
        CmsMainActivity main = startClerkPanel();
        assertEquals(android.view.View.GONE, main.findViewById(R.id.ll_add_on_new_version).getVisibility());
    }

    @Test
    public void logoutClearsTheTokenOnTheServerAndTheSession() throws Exception {
        CmsMainActivity main = startClerkPanel();
        tap(main, R.id.btn_logout_cms_main);
        waitForScreen(LoginActivity.class);
        assertFalse(new SessionManager(RuntimeEnvironment.getApplication()).isStaffLoggedIn());
        assertTrue(lastRequest("clearStaffFirebaseId.php").contains("staff_id=STF00002"));
    }

    @Test
    public void queryEntryOpensTheQueryScreen() throws Exception {
        CmsMainActivity main = startClerkPanel();
        tap(main, R.id.ll_query_admin_main);
        waitForScreen(QueryActivity.class);
    }
}
