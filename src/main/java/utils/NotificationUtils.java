/*
 * Cancels every notification this app has posted, using the system NotificationManager.
 */
package utils;

import android.app.NotificationManager;
import android.content.Context;

/**
 * Clears the app's notifications from the status bar.
 */
public class NotificationUtils {

    public static void clearNotifications(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Guards against the service being unavailable.
        if (notificationManager != null) {
            notificationManager.cancelAll();
        }
    }
}
