/*
 * Keeps one push token per role, staff or parents, in a private preferences file, each with its
 * own "registered" flag so both roles can coexist on one device. Sending a token stores it first,
 * then starts a background task that reports it with the device id to the role's server call, and
 * sets the role's flag only when that call returns true. Callers can check the stored token and
 * flag to decide whether to resend. Clearing a role removes its token and flag together, so the
 * next send registers again from scratch.
 */
package utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.provider.Settings;
import android.util.Log;

import org.json.JSONException;

import calvora.ApiSendFirebaseTokenId;
import cyrinia.ApiSendFirebaseTokenIdParents;
import network.SessionManager;

/**
 * Keeps the device's push (FCM) token: stores it, sends it to the server for the logged-in staff
 * member or student, remembers whether the server has it, and forgets it at logout.
 */
public class FirebaseUtils {

    /**
     * Separate keys per role keep staff and parents tokens and flags from overwriting each other.
     */
    private static final String PREF_NAME = "eduok_firebase";
    private static final String KEY_staff_firebase_id = "staff_firebase_id";
    private static final String KEY_staff_registered = "staff_firebase_registered";
    private static final String KEY_parents_firebase_id = "parents_firebase_id";
    private static final String KEY_parents_registered = "parents_firebase_registered";

    Activity mActivity;
    SharedPreferences pref;

    public FirebaseUtils(Activity activity) {
        this.mActivity = activity;
        this.pref = activity.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public boolean isStaffFirebaseTokenRegisteredToServer() {
        return pref.getBoolean(KEY_staff_registered, false);
    }

    public String getStaffFirebaseIdInPref() {
        return pref.getString(KEY_staff_firebase_id, null);
    }

    public void sendStaffRegistrationToServer(String token) {
        // Saved before the network call, so the token survives even when registration fails; the
        // flag then stays unset and a later check can trigger a resend.
        pref.edit().putString(KEY_staff_firebase_id, token).apply();
        // A new task per call; AsyncTask.execute has to be invoked from the main thread.
        new RegisterTokenTask(true, token).execute();
    }

    public void clearStaffFirebaseTokenId() {
        pref.edit().remove(KEY_staff_firebase_id).remove(KEY_staff_registered).apply();
    }

    public boolean isParentsFirebaseTokenRegisteredToServer() {
        return pref.getBoolean(KEY_parents_registered, false);
    }

    public String getParentsFirebaseIdInPref() {
        return pref.getString(KEY_parents_firebase_id, null);
    }

    public void sendParentsRegistrationToServer(String token) {
        pref.edit().putString(KEY_parents_firebase_id, token).apply();
        new RegisterTokenTask(false, token).execute();
    }

    public void clearParentsFirebaseTokenId() {
        pref.edit().remove(KEY_parents_firebase_id).remove(KEY_parents_registered).apply();
    }

    /** Sends the token with the device id; marks it registered when the server answers OK. */
    private class RegisterTokenTask extends AsyncTask<Void, Void, Boolean> {
        final boolean staff;
        final String token;

        RegisterTokenTask(boolean staff, String token) {
            this.staff = staff;
            this.token = token;
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            SessionManager sessionManager = new SessionManager(mActivity);
            // The ANDROID_ID of the device is sent alongside the token.
            String deviceId = Settings.Secure.getString(mActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
            try {
                if (staff) {
                    // Staff registration is keyed by the stored staff id; the parents branch below
                    // uses the student enrollment number plus the school code instead.
                    String staffId = sessionManager.getStaffDetails().get(SessionManager.KEY_staff_id);
                    return new ApiSendFirebaseTokenId(mActivity).register(staffId, token, deviceId);
                }
                String enrollmentNo = sessionManager.getUserDetails().get(SessionManager.KEY_student_enrollment_no);
                return new ApiSendFirebaseTokenIdParents(mActivity).register(enrollmentNo, token, deviceId, sessionManager.getSchoolCode());
            } catch (JSONException e) {
                // A malformed server reply counts as not registered, so no flag is written.
                Log.e("FirebaseUtils", "Token not registered: " + e);
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean registered) {
            // Runs on the main thread after the background call; a false result leaves the flag
            // unchanged.
            if (registered) {
                pref.edit().putBoolean(staff ? KEY_staff_registered : KEY_parents_registered, true).apply();
            }
        }
    }
}
