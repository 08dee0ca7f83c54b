/*
 * Loads a school's session list with a GET request and returns each element of the response's
 * "data" array as a map of strings. The method encodes the school code into the URL, reads the
 * body with ApiReader, and accepts the rows only when "api_status" equals "OK", ignoring case. If
 * the status is not OK, it toasts the server's "api_remark". If the body is null, it toasts the
 * app's connection-error string. In both cases it returns an empty list. The public KEY_ constants
 * name the fields a caller can look up in each row map.
 */
package ralrania;

import android.app.Activity;
import android.net.Uri;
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

public class ApiGetSessionList {
    Activity mActivity;
    /**
     * This value is compared case-insensitively against the response's "api_status".
     */
    String API_STATUS="OK";

    public  ApiGetSessionList(Activity activity){
        mActivity = activity;
    }


    public ArrayList<HashMap<String, String>> getSessionList(String strSchoolCode) throws JSONException {

          ArrayList<HashMap<String, String>> mArrList = new ArrayList<>();

        String link;

        // Only school_code is sent. Uri.encode escapes reserved characters, so "A&B" cannot split
        // into two parameters.
        link = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR + "getSessionList.php?&school_code="
                            + Uri.encode(strSchoolCode);


            Log.d("URL>>>>>>>", link);
            String stringResponse = new ApiReader().getjsonFromUrl(link);

            if (stringResponse!= null) {
                JSONObject mainJsonObj = new JSONObject(stringResponse);
                String status = mainJsonObj.getString("api_status");
                if (status.equalsIgnoreCase(API_STATUS)) {
                    JSONArray arrJson = mainJsonObj.getJSONArray("data");

                    // Rows keep the server's order. An empty array gives an empty list, just like
                    // the failure branches.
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
                            // Values are stored as text through toString, so a numeric session_id
                            // such as 7 reads back as "7".
                            map.put(key, obj.toString());
                        }
                        mArrList.add(map);
                    }
                }else {
                    // getString throws JSONException when "api_remark" is absent, so the caller
                    // gets the exception instead of a toast.
                    final String api_remark= mainJsonObj.getString("api_remark");
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(mActivity, api_remark, Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }else {
                // A null body gets the generic connection-error toast rather than a server remark.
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
     * Each constant's value equals its JSON key, so map.get(KEY_session_id) reads the "session_id"
     * field of a row.
     */
    public static String KEY_session_id="session_id";
    public static String KEY_session_name="session_name";
    public static String KEY_start_date="start_date";
    public static String KEY_end_date="end_date";
    public static String KEY_status="status";
}
