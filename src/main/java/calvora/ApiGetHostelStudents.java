/*
 * Fetches the hostel students of a session for a school and returns one string map per entry of
 * the response's data array. While flattening each record, it passes every field name to
 * genetrateKeys, which logs a Java constant declaration for that name. A non-OK status toasts the
 * server's api_remark, and a null response toasts the server_conn_error resource. Both cases
 * return an empty list.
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

import network.ApiReader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiGetHostelStudents {

    Activity mActivity;

    // Keys //

    public static String KEY_student_info="student_info";
    /**
     * These constants hold field names as they appear in the response. If student_info or
     * hostel_info carry objects, the maps hold those values as JSON text, because only the top
     * level is flattened.
     */
    public static String KEY_room_no="room_no";
    public static String KEY_hostel_info="hostel_info";
    public static String KEY_caution_money="caution_money";
    public static String KEY_board_name="board_name";
    public static String KEY_board_id="board_id";
    public static String KEY_medium_name="medium_name";
    public static String KEY_medium_id="medium_id";
    public static String KEY_section_name="section_name";
    public static String KEY_section_id="section_id";
    public static String KEY_gender="gender";
    public static String KEY_father_name="father_name";
    public static String KEY_stu_name="stu_name";
    public static String KEY_student_roll_no="student_roll_no";
    public static String KEY_student_enrollment_no="student_enrollment_no";
    public static String KEY_class="class";
    public static String KEY_student_img_path="student_img_path";
    public static String KEY_class_name="class_name";
    public static String KEY_class_id="class_id";
    public static String KEY_session_id="session_id";

    String API_STATUS_OK="OK";


    public ApiGetHostelStudents(Activity mActivity) {
        this.mActivity=mActivity;
    }

    /**
     * The result depends only on the two arguments and the server reply. The Activity is used only
     * to show toasts.
     */
    public ArrayList<HashMap<String, String>>  getHostelStudent(String session_id, String school_code) throws JSONException
    {
        ArrayList<HashMap<String, String>> myList = new ArrayList<HashMap<String,String>>();

        // Both values are URI-encoded, so reserved characters cannot break the query.
        String URL= MyApplication.SERVER_NAME+MyApplication.TARGET_DIR+"getHostelStudent.php?" +
                "&session_id="+ Uri.encode(session_id)+"&school_code="+Uri.encode( school_code);

        Log.d("URL>>>>>",URL);

        ApiReader mApiReader=new ApiReader();
        String response= mApiReader.getjsonFromUrl(URL);

        if(response!=null) {
            JSONObject jsonObject = new JSONObject(response);
            String status = jsonObject.getString("api_status");

            if (status.equalsIgnoreCase(API_STATUS_OK)) {
                JSONArray jsonArray = jsonObject.getJSONArray("data");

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
                        // The value is converted with toString, so a number like 101 for room_no
                        // is stored as "101".
                        map.put(key, key_value.toString());
                        // This runs for every key of every record, so 30 students with 20 fields
                        // each write 600 info-level log lines.
                        genetrateKeys(key);
                    }
                    myList.add(map);
                }
            }else {
                // getString throws JSONException if api_remark is absent, which ends the call
                // without a toast. The value is final so the Runnable can capture it.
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

        return myList;
    }

    private void genetrateKeys(String ss) {

        // This builds text such as public static String KEY_room_no="room_no"; in the same form as
        // the declarations at the top of the class.
        Log.i("lll>","public static String KEY_"+ss+"=\""+ss+"\";");

    }

}
