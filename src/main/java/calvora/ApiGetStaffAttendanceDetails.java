/*
 * Fetches one staff member's attendance for a given month and year and turns the JSON reply into a
 * list of string maps. getStaffAttendanceDetails builds a GET URL from MyApplication.SERVER_NAME
 * and TARGET_DIR and reads it through ApiReader. On an OK status it flattens each element of
 * "data" into a HashMap; on any other status or no reply it posts a Toast to the owning Activity
 * and returns an empty list. The static KEY_ strings hold field names for reading those maps.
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

public class ApiGetStaffAttendanceDetails {
    /**
     * Used only to post Toasts on its UI thread, so it must be non-null whenever the call fails or
     * the status is not OK.
     */
    Activity mActivity;
    /**
     * Compared with api_status ignoring case, so "ok" or "Ok" also count as success.
     */
    String API_STATUS = "OK";

    public static String KEY_staff="staff";
    public static String KEY_staff_id="staff_id";
    public static String KEY_staff_name="staff_name";
    public static String KEY_staff_gender="staff_gender";
    public static String KEY_staff_image_path="staff_image_path";
    public static String KEY_department_name="department_name";
    public static String KEY_department_id="department_id";
    public static String KEY_attendance="attendance";
    public static String KEY_attendance_date="attendance_date";
    public static String KEY_attendance_status="attendance_status";
    public static String KEY_status="status";

    public ApiGetStaffAttendanceDetails(Activity mActivity) {
        this.mActivity = mActivity;
    }
    public ArrayList<HashMap<String, String>> getStaffAttendanceDetails(String staff_id, String month, String year, String school_code) throws JSONException {
        ArrayList<HashMap<String, String>> mStaffAttendanceList = new ArrayList<>();

        String target_url = "";
        // Every value goes through Uri.encode, so a school_code of "A B" is sent as "A%20B" and an
        // "&" inside a value cannot start a new parameter.
        target_url = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR + "getStaffAttendanceDetails.php?&staff_id="
                +  Uri.encode(staff_id)
                + "&month=" +Uri.encode(month)
                + "&year=" + Uri.encode(year)
                + "&school_code=" +Uri.encode(school_code);

        Log.d("URL>>>>>", target_url);
        ApiReader mApiReader = new ApiReader();
        // A null result means no reply was read and selects the connection-error Toast instead of
        // parsing.
        String json = mApiReader.getjsonFromUrl(target_url);
        if (json != null) {
            JSONObject jObj = new JSONObject(json);

            // getString throws JSONException when api_status is missing, and the method passes
            // that to its caller rather than returning a list.
            String status_code = jObj.getString("api_status");
            if (status_code.equalsIgnoreCase(API_STATUS)) {
                JSONArray jsonArray = jObj.getJSONArray("data");
                // Each element of data becomes one map, so an empty data array yields an empty
                // list, just as a failed call does.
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
                        // toString turns numbers and nested values into text: a staff_id of 5 is
                        // stored as "5" and an attendance array as its JSON text.
                        mMap.put(key, value.toString());
                    }
                    mStaffAttendanceList.add(mMap);
                }
            } else {
                // The failure branch needs api_remark in the reply; it is final so the Runnable
                // can show it later on the UI thread.
                final String api_remark = jObj.getString("api_remark");
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(mActivity, api_remark, Toast.LENGTH_SHORT).show();
                    }
                });
            }

        } else {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(mActivity, "Problem in Connecting  server. Please Retry", Toast.LENGTH_SHORT).show();
                }
            });
        }

        // Empty on a connection failure or a non-OK status; the Toast is the only sign of which
        // case occurred.
        return mStaffAttendanceList;
    }
    /**
     * Logs a Java field declaration for a key; for example "staff_id" gives public static String
     * KEY_staff_id="staff_id";, the same form as the constants above.
     */
    private void genetrateKeys(String key_st) {
        Log.i("lll>","public static String KEY_"+key_st+"=\""+key_st+"\";");
    }

}
