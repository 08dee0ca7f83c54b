/*
 * Fetches a school's staff attendance for a whole month and year, with no staff filter, and
 * returns it as a list of string maps. getStaffAttendanceOfMonthYear builds the GET URL, reads it
 * through ApiReader and, on an OK status, copies every key of each "data" element into its own
 * HashMap. A missing reply or a non-OK status posts a Toast through the owning Activity and leaves
 * the returned list empty. The KEY_ constants name fields that may be read from those maps.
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

public class ApiGetStaffAttendanceOfMonthYear {
    /**
     * Needed only for runOnUiThread and the Toasts, which lets the method itself run on a worker
     * thread.
     */
    Activity mActivity;
    /**
     * Matched against api_status without regard to case.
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

    public ApiGetStaffAttendanceOfMonthYear(Activity mActivity) {
        this.mActivity = mActivity;
    }
    public ArrayList<HashMap<String, String>> getStaffAttendanceOfMonthYear( String month, String year, String school_code) throws JSONException {
        ArrayList<HashMap<String, String>> mStaffMonthAttendanceList = new ArrayList<>();

        String target_url = "";
        // Only month, year and school_code are sent, each percent-encoded by Uri.encode; a month
        // of "3" adds "month=3".
        target_url = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR + "getStaffAttendanceOfMonthYear.php?&"
                + "month=" +Uri.encode(month)
                + "&year=" + Uri.encode(year)
                + "&school_code=" +Uri.encode(school_code);

        Log.d("URL>>>>>", target_url);
        ApiReader mApiReader = new ApiReader();
        // Null here takes the connection-error branch; any non-null text must parse as a JSON
        // object or JSONException is thrown.
        String json = mApiReader.getjsonFromUrl(target_url);
        if (json != null) {
            JSONObject jObj = new JSONObject(json);

            // A missing api_status throws JSONException out of the method instead of producing an
            // empty list.
            String status_code = jObj.getString("api_status");
            if (status_code.equalsIgnoreCase(API_STATUS)) {
                JSONArray jsonArray = jObj.getJSONArray("data");
                // One map per data element, in array order; no key is required, so a map holds
                // whatever fields that element carried.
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
                        // Values are stored as text, so a JSON null becomes the string "null"
                        // rather than a missing entry.
                        mMap.put(key, value.toString());
                    }
                    mStaffMonthAttendanceList.add(mMap);
                }
            } else {
                // On a non-OK status api_remark must be present, and its text is shown as the
                // Toast.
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

        // Empty both when the request fails and when the server reports a non-OK status.
        return mStaffMonthAttendanceList;
    }
    /**
     * Builds and logs a declaration such as public static String KEY_month="month"; from a key
     * name.
     */
    private void genetrateKeys(String key_st) {
        Log.i("lll>","public static String KEY_"+key_st+"=\""+key_st+"\";");
    }

}
