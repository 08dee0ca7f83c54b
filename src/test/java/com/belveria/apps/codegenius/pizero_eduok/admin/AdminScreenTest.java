package com.belveria.apps.codegenius.pizero_eduok.admin;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import com.squareup.picasso.Picasso;

import org.junit.After;
import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import network.SessionManager;
import testsupport.AppTest;

/**
 * Helpers of the admin screens' tests: rows tapped the way a finger does (the screens listen
 * for touches, not clicks), texts of views, stored rows picked by a field.
 */
public abstract class AdminScreenTest extends AppTest {

    /**
     * Each test gets a new Application, as a new process would: Picasso's process-wide singleton,
     * which MyApplication.onCreate sets, is cleared so that the next test's application can set it.
     */
    @After
    public void forgetPicassoSingleton() throws Exception {
        clearPicassoSingleton();
    }

    /** Also before the first test of a class, after other classes' tests. */
    @BeforeClass
    public static void clearPicassoSingleton() throws Exception {
        if (Looper.getMainLooper() == null) {
            return;
        }
        Field singleton = Picasso.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        singleton.set(null, null);
    }

    /**
     * Logs in the seed admin with the school's current session saved, as the admin panel's
     * dashboard leaves it, and no selection left in the app's shared lists.
     */
    protected static void loginAdmin() {
        loginStaff("STF00001");
        JsonArray current = new JsonArray();
        for (JsonObject session : rowsWhere("session", "status", "Current")) {
            current.add(session);
        }
        new SessionManager(RuntimeEnvironment.getApplication()).saveCurrentSession(current.toString());
        MyApplication.mDashBoardCurrentSession.clear();
        MyApplication.mSelectedStudent.clear();
        MyApplication.mSelectedStaff.clear();
    }

    /** Taps the row at the position of a list that the screen has laid out. */
    protected static void tapRow(RecyclerView list, int position) throws Exception {
        View row = row(list, position);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        list.dispatchTouchEvent(down);
        list.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
    }

    /** Waits until the list shows the number of rows. */
    protected static void waitForRows(RecyclerView list, int rows) throws Exception {
        try {
            waitFor(rows + " rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows);
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + " (shown: " + (list.getAdapter() == null ? "none" : list.getAdapter().getItemCount())
                    + "; requests: " + server.requests() + ")");
        }
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The view of the row at the position, once laid out. */
    protected static View row(RecyclerView list, int position) throws Exception {
        waitFor("a list of " + (position + 1) + " rows", () -> list.getLayoutManager() != null
                && list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.scrollToPosition(position);
        waitFor("row " + position, () -> list.getLayoutManager() != null && list.getLayoutManager().findViewByPosition(position) != null);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** The stored rows of a table whose field holds the value. */
    protected static List<JsonObject> rowsWhere(String table, String field, String value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject row : server.rows(table)) {
            if (row.has(field) && row.get(field).isJsonPrimitive() && value.equals(row.get(field).getAsString())) {
                found.add(row);
            }
        }
        return found;
    }

    /** The requests the app made to an endpoint, e.g. "deleteStaff.php". */
    protected static List<String> requestsTo(String endpoint) {
        List<String> found = new ArrayList<>();
        for (String request : server.requests()) {
            if (request.contains(endpoint + "?") || request.endsWith(endpoint)) {
                found.add(request);
            }
        }
        return found;
    }

    /** The dialog (sheet, picker) the screen opened last. */
    protected static Dialog latestDialog() throws Exception {
        waitFor("a dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** The showing dialog that holds the view, e.g. a sheet's button. */
    protected static Dialog dialogWith(int viewId) throws Exception {
        waitFor("a dialog with its view", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(viewId) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** Calls an endpoint of the stand-in server, as another device of the school would. */
    protected static void call(String endpointAndQuery) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + "PiZeroApi_Live/ver1/" + endpointAndQuery).openConnection();
        try (InputStream in = connection.getInputStream()) {
            while (in.read() >= 0) {
            }
        }
    }
}
