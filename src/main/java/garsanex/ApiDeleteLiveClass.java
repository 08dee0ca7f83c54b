/*
 * Asks the server's deleteLiveClass.php endpoint to remove a live class and returns whether the
 * server reported success. deleteLiveClass builds an encoded GET query, reads the reply through
 * ApiReader and checks api_status. A toast is posted on the UI thread through the held Activity
 * when no reply arrives.
 */
package garsanex;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.belveria.apps.codegenius.pizero_eduok.MyApplication;

import network.ApiReader;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiDeleteLiveClass {

    String API_STATUS_OK = "OK";
    Activity mActivity;

    public ApiDeleteLiveClass(Activity mActivity) {
        this.mActivity = mActivity;
    }


    /**
     * The user_id argument is sent as staff_id and lv_class_id as live_class_id; the server only
     * sees the query names.
     */
    public boolean deleteLiveClass(String user_id, String lv_class_id, String session_id, String class_id, String section_id, String subject_id, String topic, String school_code) throws JSONException {
        // Uri.encode escapes reserved characters, so a topic containing "&" or spaces stays a
        // single value.
        String URL = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR_LMS + "deleteLiveClass.php?" +
                "&live_class_id=" + Uri.encode(lv_class_id) +
                "&class_id=" + Uri.encode(class_id) +
                "&section_id=" + Uri.encode(section_id) +
                "&subject_id=" + Uri.encode(subject_id) +
                "&topic=" + Uri.encode(topic) +
                "&session_id=" + Uri.encode(session_id) +
                "&staff_id=" + Uri.encode(user_id) +
                "&school_code=" + Uri.encode(school_code);

        Log.d("URL>>>>>", URL);
        ApiReader apiReader = new ApiReader();
        String responce = apiReader.getjsonFromUrl(URL);
        if (responce != null) {
            JSONObject jsonObject = new JSONObject(responce);

            String api_status = jsonObject.getString("api_status");
            Log.d("status", api_status);
            // Only a case-insensitive OK gives true; every other status gives false without a
            // message.
            if (api_status.equalsIgnoreCase(API_STATUS_OK)) {
                return true;
            } else {
                return false;

            }
        } else {
            //no responce
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // This message is a fixed English text rather than a string resource.
                    Toast.makeText(mActivity, "Problem in connecting server ", Toast.LENGTH_SHORT).show();
                }
            });
        }

        // Reached only when no reply came, after the toast has been queued.
        return false;
    }

}
