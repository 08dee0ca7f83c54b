/*
 * Logs a staff member in and returns the server's staff records as flat string maps. getLogin puts
 * the user id and school key in the query and the password in a map that ApiReaderWithPost sends
 * with the request. When api_status is OK, each element of the "staff" array becomes one HashMap.
 * A refused login returns an empty list without a toast; only a missing response shows the
 * connection-error toast.
 */
package calvora;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.belveria.apps.codegenius.pizero_eduok.MyApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import network.ApiReaderWithPost;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiStaffLoginFromSession {
    Activity mActivity;
    String API_STATUS = "OK";


    public ApiStaffLoginFromSession(Activity mContext) {
        this.mActivity = mContext;
    }


    /**
     * An empty result means either bad credentials or no server reply. Callers check for at least
     * one map to treat the login as successful. JSONException is thrown if the body lacks
     * api_status or, on success, "staff".
     */
    public ArrayList<HashMap<String, String>> getLogin(String userid, String password, String school_key) throws JSONException {
        final ArrayList<HashMap<String, String>> login_detail_list = new ArrayList<>();

        // school_key is sent under the parameter name system_code. Both query values are
        // percent-encoded.
        String url = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR + "staffLogin.php?&user_id=" + Uri.encode(userid)
                + "&system_code=" + Uri.encode(school_key);
        // the password goes in the POST body, never in the URL that servers and proxies log
        Log.d("URL>>>>>>>", url);
        HashMap<String, String> mData = new HashMap<>();
        mData.put("password", password);
        final ApiReaderWithPost apiReader = new ApiReaderWithPost();
        String json = apiReader.hitWebservice(url, mData);
        if (json != null) {
            JSONObject jsonObj = new JSONObject(json);
            String status = jsonObj.getString("api_status");
            Log.d("status", status);

            // Unlike the other calls here, a non-OK status neither reads api_remark nor toasts, so
            // the reason for a failed login is dropped.
            if (status.equalsIgnoreCase(API_STATUS)) {
                JSONArray jsonArray = jsonObj.getJSONArray("staff");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jresult = jsonArray.getJSONObject(i);
                    HashMap<String, String> pair0 = new HashMap<>();
                    Iterator iter = jresult.keys();
                    while (iter.hasNext()) {
                        String key = (String) iter.next();
                        Object o = null;
                        try {
                            o = jresult.get(key);
                        } catch (JSONException e) {
                        }
                        // Values are stored as toString text. For example, a numeric staff id 42
                        // becomes "42", and a JSON null becomes "null".
                        pair0.put(key, o.toString());
                    }
                    login_detail_list.add(pair0);
                }
            }
        } else {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(mActivity, "Problem in Connecting  server. Please Retry", Toast.LENGTH_SHORT).show();
                }
            });
        }
        return login_detail_list;
    }
    
    private void genetrateKeys(String s) {
       Log.i(">>>>>","public static String KEY_"+s+"=\""+s+"\";");
    }


}
