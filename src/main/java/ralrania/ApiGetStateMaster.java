/*
 * Downloads the state master list with a parameterless GET request, and returns each element of
 * the response's "data" array as a map of strings. The body is read through ApiReader and parsed
 * only when it is not null. An "api_status" equal to "OK", ignoring case, fills the list. Any
 * other status toasts the server's "api_remark". A null body toasts the app's connection-error
 * string. The failure paths return an empty list. The KEY_ constants name the two fields each row
 * is expected to carry.
 */
package ralrania;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import network.ApiReader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiGetStateMaster {
    Activity mActivity;
    String API_STATUS="OK";
    public  ApiGetStateMaster(Activity activity){
        mActivity = activity;
    }


    public ArrayList<HashMap<String, String>> getStateMaster() throws JSONException {

          ArrayList<HashMap<String, String>> mArrList = new ArrayList<>();
            String link ;
            // The URL ends in a bare "?" because no query parameters are added.
            link = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR + "getStateMaster.php?";

            Log.d("URL>>>>>>>", link);
            String stringResponse = new ApiReader().getjsonFromUrl(link);

            if (stringResponse!= null) {
                JSONObject mainJsonObj = new JSONObject(stringResponse);
                String status = mainJsonObj.getString("api_status");
                // The comparison ignores case, so "ok" also succeeds.
                if (status.equalsIgnoreCase(API_STATUS)) {
                    JSONArray arrJson = mainJsonObj.getJSONArray("data");
                    for (int index = 0; index < arrJson.length(); index++) {
                        JSONObject childJSONObject = arrJson.getJSONObject(index);
                        HashMap<String, String> map = new HashMap<>();
                        Iterator iter = childJSONObject.keys();
                        while (iter.hasNext()) {
                            String key = (String) iter.next();
                            Object obj;
                            try {
                                obj = childJSONObject.get(key);
                            } catch (JSONException e) {
                                obj = null;
                            }
                            // Values become text via toString, so a numeric state_id of 12 is
                            // stored as "12".
                            map.put(key, obj.toString());
                        }
                        mArrList.add(map);
                    }
                }else {
                    // If "api_remark" is missing, JSONException is thrown and the toast is never
                    // posted.
                    final String api_remark= mainJsonObj.getString("api_remark");
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(mActivity, api_remark, Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }else {
                // The connection-error message is resolved and shown inside the runnable, on the
                // UI thread.
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String msg= mActivity.getResources().getString(R.string.server_conn_error);
                        Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
                    }
                });
            }

        return mArrList;
    }

    // Logs a KEY_ constant declaration for the given JSON key
    private void genetrateKeys(String key) {
        Log.i(">>>>>", "public static String KEY_" + key + "=\"" + key + "\";");
    }

    /**
     * The values match the JSON keys, for use with map.get on each returned state row.
     */
    public static String KEY_state_id="state_id";
    public static String KEY_state_name="state_name";

}
