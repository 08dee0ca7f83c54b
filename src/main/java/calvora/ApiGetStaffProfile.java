/*
 * Fetches a staff member's profile by sending staff_id in a POST through ApiReaderWithPost and
 * returns the reply as a list of string maps. getStaffProfile posts to the getStaffProfile.php URL
 * and, when api_status is OK, copies every key of each "data" element into a HashMap with string
 * values. A non-OK status shows api_remark as a Toast and a missing reply shows the
 * connection-error string, both through the owning Activity's UI thread, and both leave the list
 * empty. The KEY_ constants give field names for reading a profile map.
 */
package calvora;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import network.ApiReaderWithPost;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiGetStaffProfile {
    Activity mActivity;
    /**
     * Compared with api_status ignoring case.
     */
    String API_STATUS = "OK";

    /**
     * These names only help read the maps; the maps take whatever keys the reply carries, so
     * nothing here checks that these fields exist.
     */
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

    public ApiGetStaffProfile(Activity activity) {
        this.mActivity = activity;
    }

    public ArrayList<HashMap<String, String>> getStaffProfile( String staff_id) throws JSONException {
        ArrayList<HashMap<String, String>> mStaffProfileList = new ArrayList<>();
        String target_url = "";
        // The URL carries no query values; staff_id travels in the parameter map passed to
        // hitWebservice below.
        target_url = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR + "getStaffProfile.php?";

        Log.d("URL>>>>>>>", target_url);


        // The request parameters, here just staff_id under the key "staff_id".
        HashMap<String, String> mData = new HashMap<>();
        mData.put("staff_id", staff_id);
        ApiReaderWithPost mApiReaderPost = new ApiReaderWithPost();
        String json = mApiReaderPost.hitWebservice(target_url, mData);

        // Null means no reply was read and leads to the resource-based error Toast.
        if (json != null ) {
            JSONObject jSon = new JSONObject(json);

            // getString throws JSONException when api_status is absent, and that propagates to the
            // caller.
            String status  = jSon.getString("api_status");
            Log.d("status",status);

            if (status.equalsIgnoreCase(API_STATUS))
            {
                JSONArray jsonArray = jSon.getJSONArray("data");
                // A profile reply normally gives one element, but every element is kept, so
                // callers should read the first map and expect zero on failure.
                for (int i = 0; i < jsonArray.length(); i++)
                {
                    JSONObject obj = jsonArray.getJSONObject(i);

                    HashMap<String, String> mMap = new HashMap<>();
                    Iterator iter = obj.keys();
                    while (iter.hasNext())
                    {
                        String key = (String) iter.next();
                        Object value = null;
                        try {
                            value = obj.get(key);

                        } catch (JSONException e) {
                        }

                        // Every value is stored as text: a number becomes its digits and a nested
                        // object its JSON text.
                        mMap.put(key, value.toString());
                    }
                    mStaffProfileList.add(mMap);
                }
            } else {
                // Needed only on a non-OK status; it is final so the Runnable can read it later.
                final String api_remark = jSon.getString("api_remark");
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
                    // Message comes from R.string.server_conn_error, read inside run on the UI
                    // thread.
                    String server_conn_error = mActivity.getResources().getString(R.string.server_conn_error);

                    Toast.makeText(mActivity, server_conn_error, Toast.LENGTH_SHORT).show();                }
            });
        }

        // Empty after a failed request or a non-OK status.
        return mStaffProfileList;
    }

    /**
     * Logs a declaration such as public static String KEY_staff_email="staff_email"; for the given
     * key.
     */
    private void genetrateKeys(String key_st) {
        Log.i(">>>>>","public static String KEY_"+key_st+"=\""+key_st+"\";");
    }
}
