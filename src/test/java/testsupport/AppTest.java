package testsupport;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.GridView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.R;

import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.firebase.FirebaseApp;

import com.squareup.picasso.Picasso;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.concurrent.ThreadPoolExecutor;
import java.time.Duration;
import java.util.Calendar;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

import network.SessionManager;
import stubserver.StubServer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the stand-in server (one per test run, back at its seed data before
 * each test), the app pointed at it, and helpers to wait for the app's background calls, to log
 * in as a seed user and to follow the screens the app starts.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static StubServer server;

    @Before
    public void pointAppAtStubServer() throws Exception {
        if (server == null) {
            server = StubServer.start();
        } else {
            server.reset();
        }
        MyApplication.SERVER_NAME = server.baseUrl();
        // On a device Firebase's init provider does this at start; Robolectric runs no providers.
        if (FirebaseApp.getApps(RuntimeEnvironment.getApplication()).isEmpty()) {
            FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        }
        // Play services reads the app's manifest version once per process and keeps it; reading it
        // here, from this test's app, keeps a background call of a finished test from caching none.
        GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(RuntimeEnvironment.getApplication());
    }

    /**
     * Each test gets a new Application, as a new process would; Picasso's process-wide singleton,
     * which MyApplication.onCreate sets once, is cleared so the next test's application can set it,
     * and so are the snackbar queue, the file provider's roots and the parents panel's static fields.
     */
    @After
    public void forgetProcessSingletons() throws Exception {
        // Background calls that the test's screens started end here, not during the next test.
        long end = System.currentTimeMillis() + 10000;
        while (!backgroundCallsDone() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        Field singleton = Picasso.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        singleton.set(null, null);
        // The snackbar queue too: a snackbar still shown when a test ends would otherwise hold back
        // the next test's snackbars behind a dismiss animation that never runs.
        Field snackbars = Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager");
        snackbars.setAccessible(true);
        snackbars.set(null, null);
        // And the file provider's roots, which it reads once per process from the storage folders
        // of that time; each test has folders of its own.
        Field fileRoots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        fileRoots.setAccessible(true);
        synchronized (fileRoots.get(null)) {
            ((java.util.Map<?, ?>) fileRoots.get(null)).clear();
        }
        // And the parents panel's chosen session and dashboard lists, which it keeps in static fields.
        MyApplication.STUDENT_SELECTED_SESSION_ID = "";
        MyApplication.mStudentAcademicSession.clear();
        MyApplication.mDashBoardNotice.clear();
        MyApplication.mModuleList.clear();
    }

    /** Whether the app's background calls (AsyncTask's pool) have all finished. */
    protected static boolean backgroundCallsDone() {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        return pool.getActiveCount() == 0 && pool.getQueue().isEmpty();
    }

    private static android.net.NetworkInfo network;

    /** Takes the network away, as the app's connection check sees it, until online() gives it back. */
    protected static void offline() {
        android.net.ConnectivityManager connectivity = (android.net.ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
    }

    protected static void online() {
        shadowOf((android.net.ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(network);
    }

    /** Waits until no background call is left, and the main thread has taken the last one's result. */
    protected static void waitForLoads(String what) throws Exception {
        waitFor(what, () -> {
            if (!backgroundCallsDone()) return false;
            shadowOf(Looper.getMainLooper()).idle();
            return backgroundCallsDone();
        });
    }

    /** Runs the main looper, letting background calls finish, until the condition holds. */
    protected static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        RuntimeException last = null;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                if (condition.call()) {
                    return;
                }
            } catch (RuntimeException e) {
                // A screen may be between two loads (an empty list, a view not yet bound).
                last = e;
            }
            Thread.sleep(20);
        }
        if (last != null) {
            throw last;
        }
        fail("Timed out waiting for " + what);
    }

    /** Lets delayed main-thread work (e.g. a splash delay) run. */
    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Waits for the next screen the app starts and returns its intent. */
    protected static Intent waitForStartedActivity() throws Exception {
        final Intent[] started = new Intent[1];
        waitFor("a screen to start", () -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return started[0];
    }

    protected static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    protected static <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** Starts the screen the intent names (an intent the app started). */
    @SuppressWarnings("unchecked")
    protected static Activity startFrom(Intent intent) throws Exception {
        return start((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent);
    }

    /** The view, after checking that a user sees it: shown and not 0 px. */
    protected static <T extends View> T shown(T view) {
        assertTrue(view + " shown", view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        return view;
    }

    /** The login calls among the server's request lines from the given one on: at least one, each a POST whose URL holds no password. */
    protected static void assertLoginPostedWithoutPasswordInUrl(int from, String endpoint, String password) {
        List<String> lines = server.requestLines();
        List<String> logins = new ArrayList<>();
        for (String line : lines.subList(from, lines.size())) {
            if (line.contains(endpoint)) logins.add(line);
        }
        assertFalse("a call to " + endpoint, logins.isEmpty());
        for (String login : logins) {
            assertTrue(login, login.startsWith("POST ") && !login.contains("password") && !login.contains(password));
        }
    }

    /** The view's top on the screen, in px. */
    protected static int top(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return at[1];
    }

    /** Types into a shown field as the keyboard does, over its text; a view that takes no input fails. */
    protected static void typeInto(View field, String text) {
        InputConnection keyboard = shown(field).onCreateInputConnection(new EditorInfo());
        assertNotNull(field + " takes input", keyboard);
        keyboard.setSelection(0, ((TextView) field).length());
        keyboard.commitText(text, 1);
    }

    /** The drawn cell of the day on the screen's month calendar (calendar_grid), or null. */
    protected static View dayCell(Activity screen, Calendar day) {
        GridView grid = screen.findViewById(R.id.calendar_grid);
        for (int i = 0; i < grid.getChildCount(); i++) {
            Date shownDay = (Date) grid.getItemAtPosition(grid.getFirstVisiblePosition() + i);
            if (shownDay.getDate() == day.get(Calendar.DATE) && shownDay.getMonth() == day.get(Calendar.MONTH)) return grid.getChildAt(i);
        }
        return null;
    }

    /** Presses the day's cell on the screen's month calendar, as a user taps it, and lets the screen answer. */
    protected static void pressDayCell(Activity screen, Calendar day) {
        GridView grid = screen.findViewById(R.id.calendar_grid);
        View cell = shown(dayCell(screen, day));
        grid.performItemClick(cell, grid.getPositionForView(cell), 0);
        idleFor(0);
    }

    /** As on a phone, the next background load runs (on its own thread) while a frame lays out the list's shown rows. */
    protected static void loadDuringALayoutOf(androidx.recyclerview.widget.RecyclerView shownRows) {
        Runnable[] load = new Runnable[1];
        org.robolectric.shadows.ShadowPausedAsyncTask.overrideExecutor(task -> load[0] = task);
        shownRows.addItemDecoration(new androidx.recyclerview.widget.RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(android.graphics.Rect offsets, View row, androidx.recyclerview.widget.RecyclerView list,
                    androidx.recyclerview.widget.RecyclerView.State state) {
                if (load[0] == null) return;
                Thread background = new Thread(load[0]);
                load[0] = null;
                background.start();
                try { background.join(); } catch (InterruptedException e) { throw new AssertionError(e); }
            }
        });
    }

    protected static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The text of the snackbar shown in the activity, or null. */
    protected static String snackbarText(Activity activity) {
        View view = activity.getWindow().getDecorView().findViewById(R.id.snackbar_text);
        return view == null ? null : ((TextView) view).getText().toString();
    }

    /** Saves a logged-in staff session for a seed login (school code, name, staff fields). */
    protected static void loginStaff(String staffId) {
        HashMap<String, String> row = seedLogin(staffId);
        SessionManager sessionManager = new SessionManager(RuntimeEnvironment.getApplication());
        sessionManager.saveSchoolCode(row.get("school_code"));
        sessionManager.saveSchoolName(row.get("school_name"));
        sessionManager.createStaffLoginSession(row.get("staff_id"), row.get("staff_name"), row.get("staff_email"),
                row.get("staff_phone"), row.get("password"), row.get("login_type"), row.get("staff_role"), row.get("joining_date"));
    }

    /** Saves a logged-in student (parents panel) session for a seed login. */
    protected static void loginStudent(String enrollmentNo) {
        HashMap<String, String> row = seedLogin(enrollmentNo);
        SessionManager sessionManager = new SessionManager(RuntimeEnvironment.getApplication());
        sessionManager.saveSchoolCode(row.get("school_code"));
        sessionManager.saveSchoolName(row.get("school_name"));
        sessionManager.createLoginSession(row.get("student_enrollment_no"), row.get("password"), row.get("adharcard_no"),
                row.get("stu_name"), row.get("gender"), row.get("father_name"), row.get("student_img_path"), row.get("class"));
    }

    /**
     * The login row of a seed user as staffLogin.php answers it (the password is the seed's), its
     * values as the app reads them (JSON values as text).
     */
    protected static HashMap<String, String> seedLogin(String userId) {
        for (com.google.gson.JsonObject row : server.rows("login")) {
            if (userId.equals(row.get("user_id").getAsString())) {
                try {
                    java.net.URL url = new java.net.URL(server.baseUrl() + "PiZeroApi_Live/ver1/staffLogin.php?user_id="
                            + userId + "&password=" + java.net.URLEncoder.encode(row.get("password").getAsString(), "UTF-8"));
                    try (java.io.InputStream in = url.openStream()) {
                        com.google.gson.JsonObject staff = com.google.gson.JsonParser.parseReader(new java.io.InputStreamReader(in, "UTF-8"))
                                .getAsJsonObject().getAsJsonArray("staff").get(0).getAsJsonObject();
                        HashMap<String, String> map = new HashMap<>();
                        for (String key : staff.keySet()) {
                            map.put(key, staff.get(key).isJsonPrimitive() ? staff.get(key).getAsString() : staff.get(key).toString());
                        }
                        return map;
                    }
                } catch (java.io.IOException e) {
                    throw new AssertionError(e);
                }
            }
        }
        throw new AssertionError("No seed login " + userId);
    }
}
