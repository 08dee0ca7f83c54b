/*
 * Sends a login request with the user id and school code in the query string and the password in a
 * POST body. It then turns each entry of the response's staff array into a map of string values.
 * The list is empty when no response arrives or the status is not OK. Those failures show as
 * toasts posted to the UI thread: the server's api_remark for a rejected status, or the
 * server_conn_error resource when there is no response. The KEY_ constants name fields a caller
 * may read, and some of them share a value.
 */
package calvora;

import android.app.Activity;
import android.net.Uri;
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

public class ApiGetLogin {

    Activity mActivity;
    String API_STATUS="OK";
    // Keys //
    public static String KEY_class_name="class_name";
    public static String KEY_student_roll_no="student_roll_no";
    public static String KEY_student_img_path="student_img_path";
    public static String KEY_medium_name="medium_name";
    public static String KEY_father_name="father_name";
    public static String KEY_staff_dob="staff_dob";

    public static String KEY_section_name="section_name";
    public static String KEY_login_type="login_type";
    public static String KEY_section_id="section_id";
    public static String KEY_staff_phone="staff_phone";

    public static String KEY_class_id="class_id";
    public static String KEY_admin_name="admin_name";
    public static String KEY_school_code="school_code";
    public static String KEY_adharcard_no="adharcard_no";
    public static String KEY_gender="gender";
    public static String KEY_password="password";
    public static String KEY_admin_password="admin_password";
    /**
     * KEY_staff_password and KEY_password both hold "password", so they read the same map entry.
     */
    public static String KEY_staff_password="password";

    /**
     * The constant name has a staff_ prefix, but its value is "joining_date", and that is the key
     * actually looked up in the map.
     */
    public static String KEY_staff_joining_date="joining_date";
    public static String KEY_staff_email="staff_email";
    public static String KEY_staff_id="staff_id";
    public static String KEY_staff_name="staff_name";

    public static String KEY_staff_role="staff_role";
    public static String KEY_stu_name="stu_name";
    public static String KEY_medium_id="medium_id";
    public static String KEY_admin_id="admin_id";
    public static String KEY_student_enrollment_no="student_enrollment_no";
    public static String KEY_admin_phone="admin_phone";
    public static String KEY_class="class";
    public static String KEY_board_name="board_name";
    public static String KEY_admin_email="admin_email";

    public static String KEY_board_id="board_id";

    public static String KEY_school_name="school_name";


    public ApiGetLogin(Activity mActivity) {
        this.mActivity=mActivity;
    }

    /**
     * The school_code argument is sent under the query name system_code, not school_code.
     */
    public ArrayList<HashMap<String, String>> getLogin(String user_id, String password, String school_code) throws JSONException
    {
        ArrayList<HashMap<String, String>> myList = new ArrayList<HashMap<String,String>>();

        String URL= MyApplication.SERVER_NAME+MyApplication.TARGET_DIR+"staffLogin.php?" +
                "&user_id="+ Uri.encode(user_id)+"&system_code="+ Uri.encode(school_code);

        // the password goes in the POST body, never in the URL that servers and proxies log
        Log.d("URL>>>>>>>",URL);
        // The form field is named "password". user_id and system_code remain in the query string.
        HashMap<String, String> mData = new HashMap<>();
        mData.put("password", password);
        ApiReaderWithPost mApiReader=new ApiReaderWithPost();
        // hitWebservice receives the URL and the form data. A null return is handled below as a
        // connection failure.
        String response= mApiReader.hitWebservice(URL, mData);
        if(response!=null) {
            JSONObject jsonObject = new JSONObject(response);
            String status = jsonObject.getString("api_status");
            Log.d("status",status);
            if (status.equalsIgnoreCase(API_STATUS)) {
                // Login records arrive under the "staff" array. An OK status with an empty array
                // returns an empty list without any toast.
                JSONArray jsonArray = jsonObject.getJSONArray("staff");

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject sub_jsonObj = jsonArray.getJSONObject(i);
                    HashMap<String, String> map = new HashMap<String, String>();
                    Iterator<?> keys = sub_jsonObj.keys();
                    while (keys.hasNext()) {
                        String key = (String) keys.next();
                        Object key_value = null;
                        try {
                            key_value = sub_jsonObj.get(key);
                        } catch (JSONException e) {
                        }
                        // Each field the server sends is stored as a string, so a numeric staff_id
                        // of 42 becomes "42".
                        map.put(key, key_value.toString());
                    }
                    myList.add(map);
                }
            }  else {
                // The remark is final so the Runnable can capture it. getString throws
                // JSONException if api_remark is missing.
                final String api_remark=jsonObject.getString("api_remark");
                mActivity.runOnUiThread(new Runnable() {
                    public void run() {
                        Toast.makeText(mActivity, api_remark, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }else {
            mActivity.runOnUiThread(new Runnable() {
                public void run() {
                    String toast_msg=mActivity.getResources().getString(R.string.server_conn_error);
                    Toast.makeText(mActivity, toast_msg, Toast.LENGTH_SHORT).show();
                }
            });

        }

        // The list holds at most one map per staff array entry, and it is empty after a missing
        // response or a rejected status.
        return myList;
    }

    private void genetrateKeys(String ss) {
        Log.i(">>>>>","public static String KEY_"+ss+"=\""+ss+"\";");

    }

}
