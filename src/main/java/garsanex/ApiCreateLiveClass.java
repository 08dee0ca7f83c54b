/*
 * Asks the server's CreateZoomMeeting.php endpoint to create a live class and reports whether it
 * succeeded. createLiveClass encodes each argument into the query string, fetches the reply with
 * ApiReader as a GET and checks its api_status. The Activity given to the constructor is used only
 * to post a connection-error toast when no reply arrives.
 */
package garsanex;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.R;

import network.ApiReader;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiCreateLiveClass {

    /**
     * Expected api_status for success, compared case-insensitively.
     */
    String API_STATUS = "OK";
    Activity mActivity;


    public ApiCreateLiveClass(Activity mActivity) {
        this.mActivity = mActivity;
    }


    /**
     * Returns true only for an OK status; false for a non-OK status (no toast) or for no reply
     * (toast). A reply lacking api_status throws JSONException.
     */
    public boolean createLiveClass(String user_id, String staff_id, String session_id, String class_id, String section_id, String subject_id, String topic, String description, String live_class_type, String class_duration, String password, String start_date, String start_date_2, String school_code) throws JSONException {
        // Each value goes through Uri.encode so reserved characters cannot split the query; a
        // topic of "a b&c" is sent as a%20b%26c. The password and both start dates travel in the
        // URL as well.
        String URL = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR_LMS + "CreateZoomMeeting.php?" +
                "&user_id=" + Uri.encode(user_id) +
                "&staff_id=" + Uri.encode(staff_id) +
                "&session_id=" + Uri.encode(session_id) +
                "&class_id=" + Uri.encode(class_id) +
                "&section_id=" + Uri.encode(section_id) +
                "&subject_id=" + Uri.encode(subject_id) +
                "&topic=" + Uri.encode(topic) +
                "&description=" + Uri.encode(description) +
                "&live_class_type=" + Uri.encode(live_class_type) +
                "&class_duration=" + Uri.encode(class_duration) +
                "&password=" + Uri.encode(password) +
                "&start_date=" + Uri.encode(start_date) +
                "&start_date_2=" + Uri.encode(start_date_2) +
                "&school_code=" + Uri.encode(school_code);

        ApiReader apiReader = new ApiReader();
        String responce = apiReader.getjsonFromUrl(URL);
        if (responce != null) {
            JSONObject jsonObject = new JSONObject(responce);

            String api_status = jsonObject.getString("api_status");
            Log.d("status", api_status);
            // Any status other than OK ends the call with false and no message shown to the user.
            if (!api_status.equalsIgnoreCase(API_STATUS)) {
                return false;
            }
        } else {
            //no responce
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The message text comes from the server_conn_error string resource, so it
                    // follows the app's localisation.
                    String msg = mActivity.getResources().getString(R.string.server_conn_error);
                    Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
                }
            });
            return false;
        }

        return true;
    }

    /*
    to genarate Static Keys
    */
    private void genetrateKeys(String key) {
        // Logs a ready-made constant declaration; for "topic" the line is public static String
        // KEY_topic="topic";.
        String statement = "public static String KEY_" + key + "=" + "\"" + key + "\";";
        Log.i(">>>>>", statement);
    }


}
