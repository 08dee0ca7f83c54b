/*
 * Fetches the payroll staff list for one school and session, and turns each record in the
 * response's data array into a map from field name to string value. getPayRollStaffList builds the
 * encoded query URL, reads the response through ApiReader, and parses rows only when api_status
 * equals OK, ignoring case. While converting, it logs a constant declaration for every key it
 * meets, through genetrateKeys. A null response posts a fixed connection-error toast and returns
 * the empty list.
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

import network.ApiReader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiGetPayRollStaffList {

    String API_STATUS = "OK";
    Activity mActivity;

    public ApiGetPayRollStaffList(Activity mActivity) {

        this.mActivity = mActivity;
    }

    /**
     * Returns an empty list when there is no response, the status is not OK, or data has no
     * entries. Unparsable text, a missing data array, or a non-OK reply without api_remark throws
     * JSONException.
     */
    public ArrayList<HashMap<String, String>> getPayRollStaffList(String school_code, String session_id
    ) throws JSONException {

        ArrayList<HashMap<String, String>> arr_data_list = new ArrayList<>();
        // Both parameters are escaped with Uri.encode before they are appended, so reserved
        // characters such as & cannot split the query.
        String URL = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR + "getPayRollStaffList.php" + "?" + "&school_code=" + Uri.encode(school_code)
                + "&session_id=" + Uri.encode(session_id);

        Log.d("URL>>>>>>>", URL);
        ApiReader util = new ApiReader();
        String json = util.getjsonFromUrl(URL);

        if (json != null) {

            JSONObject jObject = new JSONObject(json);
            String status = jObject.getString("api_status");

            // Check if the api status is ok  then only we will get the result
            if (status.equalsIgnoreCase(API_STATUS)) {
                // looping through All
                final JSONArray data = jObject.getJSONArray("data");

                for (int i = 0; i < data.length(); i++) {
                    JSONObject c = data.getJSONObject(i);

                    // creating new HashMap
                    HashMap<String, String> arr_map_data = new HashMap<>();
                    // Every key of the row is copied, so rows with different fields give maps with
                    // different key sets.
                    Iterator<String> iter = c.keys();
                    while (iter.hasNext()) {
                        String key = iter.next();
                        Object jobject = null;
                        try {
                            jobject = c.get(key);
                        } catch (JSONException e) {
                        }
                        // toString turns the number 5 into "5" and JSON null into "null", so every
                        // value in the map is a non-null string.
                        arr_map_data.put(key, jobject.toString());
                        // Logs one line for each key of each row, so 20 rows of 6 fields produce
                        // 120 log lines.
                        genetrateKeys(key);

                    }

                    arr_data_list.add(arr_map_data);
                }
            } else {
                jObject.getString("api_remark");

                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }
        } else {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The toast is posted to the UI thread because the method itself can run on
                    // another thread. This message is written inline rather than read from a
                    // string resource.
                    Toast.makeText(mActivity, "Problem in Connecting  server. Please Retry", Toast.LENGTH_SHORT).show();


                }
            });

        }
        return arr_data_list;
    }

    private void genetrateKeys(String key) {

        Log.i(">>>>>", "public static String KEY_" + key + "=\"" + key + "\";");
    }
}
