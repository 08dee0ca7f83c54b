package com.belveria.apps.codegenius.pizero_eduok;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import testsupport.AppTest;

import static org.robolectric.Shadows.shadowOf;

/** Helpers of the core part's tests: typing, tapping and following the screens the app starts. */
@Config(application = CoreTestApplication.class)
public abstract class CoreTest extends AppTest {

    /** The next test's app start (of any test class) sets Picasso's instance again. */
    @After
    public void endAppProcess() {
        CoreTestApplication.dropPicasso();
    }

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

    /** Waits until the app starts the given screen (skipping the other screens it starts). */
    protected static Intent waitForScreen(final Class<?> screen) throws Exception {
        final Intent[] found = new Intent[1];
        waitFor(screen.getSimpleName() + " to start", () -> {
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        return found[0];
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
