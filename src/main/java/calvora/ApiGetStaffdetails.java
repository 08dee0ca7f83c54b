/*
 * Fetches one staff member's full details by staff_id and returns them as a list of string maps.
 * getStaffDetails requests getStaffDetails.php through ApiReader and, when api_status is OK,
 * copies every key of each "data" element into a HashMap of strings. For each key it also calls
 * genetrateKeys, which logs that key in the same declaration form as the KEY_ constants. A non-OK
 * status shows api_remark and a missing reply shows a fixed connection message, both as Toasts on
 * the owning Activity, and the list stays empty.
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

public class ApiGetStaffdetails {
    Activity mActivity;
    /**
     * Compared with api_status ignoring case, so "ok" also passes.
     */
    String API_STATUS_OK = "OK";
    /**
     * Field names for reading a details map; nested groups such as subjects or teaching_classes
     * arrive in the map as JSON text, not as further maps.
     */
    public static String KEY_school_code="school_code";
    public static String KEY_staff_id = "staff_id";
    public static String KEY_staff_name = "staff_name";
    public static String KEY_staff_image_path = "staff_image_path";
    public static String KEY_staff_gender = "staff_gender";
    public static String KEY_staff_phone = "staff_phone";
    public static String KEY_staff_email = "staff_email";
    public static String KEY_department_name = "department_name";
    public static String KEY_joining_date = "joining_date";
    public static String KEY_staff_role = "staff_role";
    public static String KEY_staff_address = "staff_address";
    public static String KEY_staff_dob = "staff_dob";
    public static String KEY_aadhar_no = "aadhar_no";
    public static String KEY_staff_religion = "staff_religion";
    public static String KEY_nationality = "nationality";
    public static String KEY_qualification = "qualification";
    public static String KEY_registration_date = "registration_date";
    public static String KEY_login_type = "login_type";
    public static String KEY_staff_degree="staff_degree";
    public static String KEY_staff_university="staff_university";
    public static String KEY_staff_passing_year = "staff_passing_year";
    public static String KEY_staff_percentage = "staff_percentage";
    public static String KEY_subjects = "subjects";
    public static String KEY_subject_name = "subject_name";
    public static String KEY_subject_type = "subject_type";
    public static String KEY_teaching_classes = "teaching_classes";
    public static String KEY_class_id="class_id";
    public static String KEY_class_name="class_name";
    public static String KEY_department_id="department_id";
    public static String KEY_password="password";

    public ApiGetStaffdetails(Activity mActivity) {
        this.mActivity = mActivity;
    }
    public ArrayList<HashMap<String, String>> getStaffDetails(String staff_id) throws JSONException
    {
        ArrayList<HashMap<String, String>> mDetails = new ArrayList<>();

        String target_url = "";
        // staff_id is the only query value, encoded by Uri.encode.
        target_url = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR + "getStaffDetails.php?&staff_id="
                +  Uri.encode(staff_id);

        ApiReader mApiReader = new ApiReader();
        String json = mApiReader.getjsonFromUrl(target_url);
        // Logged after getjsonFromUrl returns, so the URL appears in the log only once the request
        // has finished.
        Log.d("URL>>>>>", target_url);
        if (json != null) {
            JSONObject jsonObj = new JSONObject(json);

            // A missing api_status throws JSONException to the caller.
            String status_code = jsonObj.getString("api_status");
            Log.d("status",status_code);

            if (status_code.equalsIgnoreCase(API_STATUS_OK)) {
                JSONArray jsonArray = jsonObj.getJSONArray("data");
                // Each data element yields one map, in array order.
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

                        // Nested arrays and objects are stored as their JSON text, so a subjects
                        // array must be parsed again by whoever reads it.
                        mMap.put(key, value.toString());
                        // Logs one declaration line per key, for every element, so a reply with
                        // many fields produces one log line per field.
                        genetrateKeys(key);
                    }
                    mDetails.add(mMap);
                }
            } else {
                // On a non-OK status the reply must contain api_remark or JSONException is thrown.
                final String api_remark = jsonObj.getString("api_remark");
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
                    // A fixed message, not the string resource used by some of the other request
                    // methods.
                    Toast.makeText(mActivity, "Problem in Connecting  server. Please Retry", Toast.LENGTH_SHORT).show();
                }
            });
        }

          // Empty after a failed request or a non-OK status.
          return mDetails;
    }
    /**
     * For a key such as "subjects" it logs public static String KEY_subjects="subjects";.
     */
    private void genetrateKeys(String key_st) {
        Log.i(">>>>>","public static String KEY_"+key_st+"=\""+key_st+"\";");
    }

}
