/*
 * Looks up a staff member's authentication record by sending staff_id as POST data through
 * ApiReaderWithPost, then flattens each element of the response's "data" array into a map of
 * strings. When "api_status" equals "OK", ignoring case, the rows are returned. Otherwise the
 * server's "api_remark" is shown as a toast on the held activity's UI thread. A null response
 * skips all parsing and returns an empty list without any toast. JSON errors propagate as
 * JSONException.
 */
package ralrania;

import android.app.Activity;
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

public class ApiGetStaffAuth {
    Activity mActivity;
    String API_STATUS_OK="OK";

    public ApiGetStaffAuth(Activity activity){
        mActivity = activity;
    }


    public ArrayList<HashMap<String, String>> getStaffAuth(String strStaffID) throws JSONException {
        ArrayList<HashMap<String, String>> mArrList = new ArrayList<>();
        String link;
        link = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR + "getStaffAuthCredentials.php";
            Log.d("URL>>>>>>>", link);
            HashMap<String, String> mapPostData = new HashMap<>();
            // staff_id is the only field in the POST body. Unlike the GET classes, no value is
            // placed in the URL.
            mapPostData.put("staff_id", strStaffID);

        // The URL has no query string. All input goes through the map handed to hitWebservice.
        String stringResponse = new ApiReaderWithPost().hitWebservice(link, mapPostData);
            if (stringResponse!= null) {
                JSONObject mainJsonObj = new JSONObject(stringResponse);

                String status = mainJsonObj.getString("api_status");
                Log.d("status",status);
                if (status.equalsIgnoreCase(API_STATUS_OK)) {
                    // One map per element, in array order. An empty array gives an empty list.
                    JSONArray arrStaff = mainJsonObj.getJSONArray("data");
                    for (int i = 0; i < arrStaff.length(); i++) {
                        JSONObject child = arrStaff.getJSONObject(i);
                        HashMap<String, String> map = new HashMap<>();
                        Iterator iter = child.keys();
                        while (iter.hasNext()) {
                            String key = (String) iter.next();
                            Object obj;
                            try {
                                obj = child.get(key);
                            } catch (JSONException e) {
                                obj = null;
                            }
                            // Values are stored as their toString text, so a numeric staff_id
                            // comes back as a string.
                            map.put(key, obj.toString());
                        }
                        mArrList.add(map);
                    }
                }else {
                    // A missing "api_remark" throws JSONException here instead of showing a toast.
                    final String api_remark= mainJsonObj.getString("api_remark");
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(mActivity, api_remark, Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        return mArrList;
    }

    // Logs a KEY_ constant declaration for the given JSON key
    private void genetrateKeys(String key) {
        Log.i(">>>>>", "public static String KEY_" + key + "=\"" + key + "\";");
    }
    /**
     * The values equal the JSON keys, so map.get(KEY_password) reads the "password" field of a
     * row.
     */
    public static String KEY_staff_id="staff_id";
    public static String KEY_staff_email="staff_email";
    public static String KEY_staff_phone="staff_phone";
    public static String KEY_password="password";
}
