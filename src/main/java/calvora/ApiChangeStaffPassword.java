/*
 * Changes a staff member's password by calling changeStaffPassword.php through ApiReaderWithPost.
 * The staff id goes in the query string and the new password in a POST form field. It returns true
 * when the JSON reply's api_status equals OK, ignoring case. A null reply shows the
 * server_conn_error resource string as a toast on the Activity's UI thread and returns false.
 */
package calvora;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.HashMap;

import network.ApiReaderWithPost;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiChangeStaffPassword {
    Activity mActivity;
    String API_STATUS = "OK";

    public ApiChangeStaffPassword(Activity activity) {
        mActivity = activity;
    }

    public boolean changePassword(String staff_id, String new_password) throws JSONException {
        String URL = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR + "changeStaffPassword.php?";
        // Only staff_id is URL-encoded into the query, giving
        // ...changeStaffPassword.php?&staff_id=42 for staff 42. The same request carries the POST
        // body.
        String str_param = "&staff_id=" + Uri.encode(staff_id);
        URL = URL + str_param;
        // the password goes in the POST body, never in the URL that servers and proxies log
        Log.d("URL>>>>>>>", URL);
        HashMap<String, String> mData = new HashMap<>();
        mData.put("new_password", new_password);
        ApiReaderWithPost rd = new ApiReaderWithPost();
        String responce = rd.hitWebservice(URL, mData);
        // A null reply is a connection failure. A non-object body or a missing api_status throws
        // JSONException rather than returning false.
        if (responce != null) {
            JSONObject jObject = new JSONObject(responce);
            String api_status = jObject.getString("api_status");
            Log.d("status", api_status);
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
     * Logs a constant declaration for the given key. For "new_password" the output is public
     * static String KEY_new_password="new_password";.
     */
    private void genetrateKeys(String string) {
        Log.i(">>>>>", "public static String KEY_" + string + "=\"" + string + "\";");
    }
}
