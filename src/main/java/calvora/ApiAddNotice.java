/*
 * Sends a new notice to addNotice.php as a POST form and reports whether the server accepted it.
 * The caller creates an instance with an Activity, then calls addNotice with the notice text,
 * recipient, staff id, ordering person, session and school code. The Activity is kept only so that
 * a connection-failure toast can be shown on its UI thread.
 */
package calvora;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.HashMap;

import network.ApiReaderWithPost;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiAddNotice {
    Activity mActivity;
    String API_STATUS = "OK";

    public ApiAddNotice(Activity activity) {
        mActivity = activity;
    }

    public boolean addNotice(String notice, String recipient, String staff_id, String
            ordered_by,String session_id,String school_code) throws JSONException {
        String URL = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR + "addNotice.php?";
        Log.d("URL>>>>>>>", URL);

        ApiReaderWithPost rdWithPost = new ApiReaderWithPost();
        HashMap<String, String> postDataParams = new HashMap<String, String>();

        postDataParams.put("notice", notice);
        postDataParams.put("recipient", recipient);
        postDataParams.put("staff_id", staff_id);
        postDataParams.put("ordered_by", ordered_by);
        postDataParams.put("session_id", session_id);
        postDataParams.put("school_code", school_code);

        String responce = rdWithPost.hitWebservice(URL, postDataParams);

        Log.d("responce>>>>>", String.valueOf(responce));
        // A null response is treated as a connection failure. A non-null body must parse as a JSON
        // object holding an api_status string; otherwise org.json throws JSONException to the
        // caller instead of this method returning false.
        if (responce != null) {
            JSONObject jObject = new JSONObject(responce);
            String api_status = jObject.getString("api_status");
            Log.d("status", api_status);
            // The comparison ignores case, so "OK" and "ok" both count as success. Any other
            // status returns false without a toast.
            if (api_status.equalsIgnoreCase(API_STATUS)) {
                return true;
            } else {
                return false;
            }
        } else {
            mActivity.runOnUiThread(new Runnable() {
                public void run() {
                    String server_conn_error = mActivity.getResources().getString(R.string.server_conn_error);
                    Toast.makeText(mActivity, server_conn_error, Toast.LENGTH_SHORT).show();
                }
            });
            return false;

        }
    }

    /**
     * Logs a Java constant declaration built from the argument. For "notice" the logged line is
     * public static String KEY_notice="notice";.
     */
    private void genetrateKeys(String string) {
        Log.i(">>>>>", "public static String KEY_" + string + "=\"" + string + "\";");
    }
}
