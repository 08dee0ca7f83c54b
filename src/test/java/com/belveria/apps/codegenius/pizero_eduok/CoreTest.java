package com.belveria.apps.codegenius.pizero_eduok;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

import testsupport.AppTest;

import static org.robolectric.Shadows.shadowOf;

/** Helpers of the core part's tests: typing, tapping and following the screens the app starts. */
public abstract class CoreTest extends AppTest {

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Taps a row of a list the way a finger does (the app's row listeners read touches). */
    protected static void tapRow(RecyclerView list, int position) {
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

    /** The row view of a list at a position, the list laid out tall enough to hold it. */
    protected static View row(RecyclerView list, int position) {
        View row = list.getLayoutManager().findViewByPosition(position);
        if (row == null || list.isLayoutRequested()) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
            row = list.getLayoutManager().findViewByPosition(position);
        }
        return row;
    }

    /** Waits until the app starts the given screen (skipping the other screens it starts). */
    protected static Intent waitForScreen(Class<?> screen) throws Exception {
        return waitForScreen(screen.getName());
    }

    /** Waits until the app starts the screen of this class name (null: an intent with no class). */
    protected static Intent waitForScreen(final String screen) throws Exception {
        final Intent[] found = new Intent[1];
        waitFor(screen + " to start", () -> {
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                String started = next.getComponent() == null ? null : next.getComponent().getClassName();
                if (screen == null ? started == null : screen.equals(started)) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /**
     * Saves the current session (SSN00002) as a panel's dashboard does, and empties the copy the
     * dashboards keep in MyApplication, so the screens read the saved one.
     */
    protected static void saveCurrentSession() {
        com.google.gson.JsonArray current = new com.google.gson.JsonArray();
        for (com.google.gson.JsonObject session : server.rows("session")) {
            if ("Current".equals(session.get("status").getAsString())) {
                session.remove("total_student");
                current.add(session);
            }
        }
        new network.SessionManager(RuntimeEnvironment.getApplication()).saveCurrentSession(current.toString());
        MyApplication.mDashBoardCurrentSession.clear();
    }

    /** The server's requests so far to one endpoint (path and parameters). */
    protected static String lastRequest(String endpoint) {
        String last = null;
        for (String request : server.requests()) {
            if (request.contains(endpoint)) {
                last = request;
            }
        }
        return last;
    }
}
