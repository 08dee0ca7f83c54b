/*
 * Fetches the last admission number recorded for a school from getLastAdmissionNo.php and returns
 * the reply as a list of string maps. getAdmissionNo reads the URL through ApiReader and, when
 * api_status is OK, copies every key of each "data" element into a HashMap. Only a missing reply
 * produces a Toast; a non-OK status returns an empty list silently. KEY_sr_admission_no names the
 * field to read from a map.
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

public class ApiGetStudentAdmissionNo {
    Activity mActivity;
    String API_STATUS = "OK";

    public static String KEY_sr_admission_no = "sr_admission_no";

    public ApiGetStudentAdmissionNo(Activity activity) {
        this.mActivity = activity;
    }

    public ArrayList<HashMap<String,String>> getAdmissionNo(String school_code) throws JSONException
    {
        ArrayList<HashMap<String,String>> mAdmissionNoList = new ArrayList<>();
        // school_code is the only query value and is percent-encoded by Uri.encode.
        String target_url = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR + "getLastAdmissionNo.php?&school_code="
                +  Uri.encode(school_code);
        Log.d("URL>>>>>>>", target_url);

        ApiReader mApiReader = new ApiReader();

        String json =  mApiReader.getjsonFromUrl(target_url);
        if (json != null) {
            JSONObject jObj = new JSONObject(json);
            // A missing api_status throws JSONException to the caller.
            String status = jObj.getString("api_status");
            Log.d("status",status);
            // Any status other than OK skips parsing and shows no message, so the caller gets an
            // empty list.
            if (status.equalsIgnoreCase(API_STATUS))
            {
                JSONArray jsonArray = jObj.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject obj = jsonArray.getJSONObject(i);

                    HashMap<String, String> mMap = new HashMap<>();
                    Iterator iter = obj.keys();
                    while (iter.hasNext()) {
                        String key = (String) iter.next();
                        Object value = null;
                        try {
                            value = obj.get(key);

                        } catch (JSONException e) {
                        }
                        // Values are stored as text, so a numeric admission number of 120 becomes
                        // "120".
                        mMap.put(key, value.toString());
                    }
                    mAdmissionNoList.add(mMap);
                }
            }
        } else {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A fixed message shown through runOnUiThread, so the method can run on a
                    // worker thread.
                    Toast.makeText(mActivity, "Problem in Connecting  server. Please Retry", Toast.LENGTH_SHORT).show();
                }
            });
        }
        // Empty after a failed request, a non-OK status or an empty data array.
        return mAdmissionNoList;
    }

    /**
     * Logs a declaration such as public static String KEY_sr_admission_no="sr_admission_no"; for
     * the given key.
     */
    private void genetrateKeys(String key_st) {
        Log.i(">>>>>","public static String KEY_"+key_st+"=\""+key_st+"\";");
    }
}
