package com.belveria.apps.codegenius.pizero_eduok.cms;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.MyApplication;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import network.SessionManager;
import testsupport.AppTest;

/**
 * Clerk screens started directly (the panel's product-account check refuses): a logged-in clerk
 * with the current session saved as the clerk dashboard saves it.
 */
public abstract class ClerkTest extends AppTest {

    @Before
    public void loginClerk() {
        loginStaff("STF00002");
        MyApplication.mDashBoardCurrentSession.clear();
        new SessionManager(RuntimeEnvironment.getApplication()).saveCurrentSession(
                "[{\"session_id\":\"SSN00002\",\"session_name\":\"2026-27\",\"start_date\":\"2026-04-01\",\"end_date\":\"2027-03-31\",\"status\":\"Current\"}]");
    }

    /** Waits until the list holds the number of rows, and returns the list. */
    protected static RecyclerView waitForRows(Activity activity, int listId, int rows) throws Exception {
        RecyclerView list = activity.findViewById(listId);
        waitFor(rows + " rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows);
        return list;
    }

    /** The text of a view of a list row, laid out first. */
    protected static String rowText(RecyclerView list, int position, int viewId) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        View row = list.getLayoutManager().findViewByPosition(position);
        return ((android.widget.TextView) row.findViewById(viewId)).getText().toString();
    }
}
