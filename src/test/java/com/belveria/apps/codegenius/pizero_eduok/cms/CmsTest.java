package com.belveria.apps.codegenius.pizero_eduok.cms;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.List;

import network.SessionManager;
import testsupport.AppTest;

/** Clerk screens' tests: a logged-in clerk and a look at the texts a screen shows. */
public abstract class CmsTest extends AppTest {

    @Before
    public void clerkWithCurrentSession() {
        loginClerkWithCurrentSession();
    }

    /** The clerk is logged in, with the current session the panel's dashboard would save. */
    public static void loginClerkWithCurrentSession() {
        loginStaff("STF00002");
        JsonArray current = new JsonArray();
        for (JsonObject session : server.rows("session")) {
            if ("Current".equals(session.get("status").getAsString())) current.add(session);
        }
        new SessionManager(RuntimeEnvironment.getApplication()).saveCurrentSession(current.toString());
        // On a device the application context carries the manifest's theme; screens inflate
        // sheets with it.
        RuntimeEnvironment.getApplication().setTheme(R.style.AppTheme);
    }

    /** In the student picker, ticks the first two students of Class 1 A (the first class and section) and taps Done. */
    protected static void pickTheFirstTwoStudentsOfClass1A(SelectMultipleStudentActivity picker) throws Exception {
        android.widget.Spinner classes = picker.findViewById(R.id.spn_class_select_multiple_student);
        waitFor("the classes", () -> classes.getAdapter() != null && classes.getAdapter().getCount() > 1);
        shown(classes).setSelection(1);
        idleFor(100);
        shown((android.widget.Spinner) picker.findViewById(R.id.spn_section_select_multiple_student)).setSelection(1);
        RecyclerView rows = picker.findViewById(R.id.rv_student_select_multiple_student);
        waitFor("the students", () -> rows.getAdapter() != null && rows.findViewHolderForAdapterPosition(1) != null);
        for (int row : new int[]{0, 1}) {
            shown(rows.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.chk_checked_rvitem_student_multiple_selection)).performClick();
        }
        shown(picker.findViewById(R.id.btn_done_select_multiple_student)).performClick();
    }

    /** The texts of the screen's TextViews (buttons and list rows included), in layout order. */
    protected static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Waits until some text on the screen contains the given text. */
    protected static void waitForText(Activity activity, String text) throws Exception {
        waitFor("\"" + text + "\" on " + activity.getClass().getSimpleName(), () -> {
            for (String shown : texts(activity)) {
                if (shown.contains(text)) return true;
            }
            return false;
        });
    }

    /** Waits for the screen's snackbar and gives its text. */
    protected static String waitForSnackbar(Activity activity) throws Exception {
        waitFor("a snackbar on " + activity.getClass().getSimpleName(), () -> snackbarText(activity) != null);
        return snackbarText(activity);
    }

    /** The list's row at the position, once the list has it, scrolled to and bound. */
    protected static View rowAt(RecyclerView list, int position) throws Exception {
        waitFor("row " + position, () -> {
            if (list.getAdapter() == null || list.getAdapter().getItemCount() <= position) return false;
            list.scrollToPosition(position);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the list's row as a finger would, for the app's RecycleViewTouchListener. */
    protected static void tapRow(RecyclerView list, int position) throws Exception {
        View row = rowAt(list, position);
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Waits until the app has called the endpoint (its path ends so) and answers that request. */
    protected static String waitForRequest(String endpoint) throws Exception {
        final String[] found = new String[1];
        waitFor("a call of " + endpoint, () -> {
            for (String request : server.requests()) {
                if (request.split("\\?")[0].endsWith(endpoint)) found[0] = request;
            }
            return found[0] != null;
        });
        return found[0];
    }
}
