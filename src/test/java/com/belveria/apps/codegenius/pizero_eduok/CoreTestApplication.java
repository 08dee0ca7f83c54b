package com.belveria.apps.codegenius.pizero_eduok;

import com.squareup.picasso.Picasso;

/**
 * The app as each test starts it. On a device every start is a new process; Robolectric makes a
 * new MyApplication per test in one JVM, so the Picasso instance the previous test's start set
 * is dropped first (MyApplication.onCreate may set it only once per process).
 */
public class CoreTestApplication extends MyApplication {

    @Override
    public void onCreate() {
        dropPicasso();
        super.onCreate();
    }

    /** Forgets the process-wide Picasso instance, as the end of a process does. */
    static void dropPicasso() {
        try {
            java.lang.reflect.Field singleton = Picasso.class.getDeclaredField("singleton");
            singleton.setAccessible(true);
            singleton.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
