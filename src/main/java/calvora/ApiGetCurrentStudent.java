/*
 * Loads student records for a class, section, session and school, and returns each object of the
 * response's "student" array as a string map. getStudent encodes the four values into the query,
 * reads the body synchronously through ApiReader and checks "api_status" case-insensitively. On
 * success it copies every top-level field of each student. Other statuses toast the server's
 * remark and a null body toasts the connection-error string, both on the UI thread. The key
 * constants name fields a student map can hold.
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

//getCurrentStudent
public class ApiGetCurrentStudent {

    /**
     * Expected keys of each student map. A field the server omits is simply absent, so get returns
     * null for it.
     */
    public static String KEY_id="id";
    public static String KEY_session_id="session_id";
    public static String KEY_stu_name="stu_name";
    public static String KEY_student_enrollment_no="student_enrollment_no";
    public static String KEY_student_roll_no="student_roll_no";
    public static String KEY_sr_admission_no="sr_admission_no";
    public static String KEY_father_name="father_name";
    public static String KEY_gender="gender";
    public static String KEY_admission_type_id="admission_type_id";
    public static String KEY_current_address="current_address";
    public static String KEY_student_img_path="student_img_path";
    public static String KEY_email_id="email_id";
    public static String KEY_status="status";
    public static String KEY_board_id="board_id";
    public static String KEY_board_name="board_name";
    public static String KEY_medium_id="medium_id";
    public static String KEY_medium_name="medium_name";
    public static String KEY_class="class";
    public static String KEY_class_id="class_id";
    public static String KEY_class_name="class_name";
    public static String KEY_section_id="section_id";
    public static String KEY_section_name="section_name";
    public static String KEY_password="password";
    public static String KEY_prev_student="prev_student";
    public static String KEY_next_student="next_student";

    /**
     * Compared with equalsIgnoreCase, so any letter case of "OK" is accepted.
     */
    String API_STATUS = "OK";
    Activity mActivity;

    public ApiGetCurrentStudent(Activity activity){
        this.mActivity = activity;
    }

    /**
     * The query sends the values in the same order as the arguments. All four are strings, so
     * swapping two ids still builds a valid URL and the mix-up is not caught here. Blocks the
     * calling thread until the body is read.
     */
    public ArrayList<HashMap<String, String>> getStudent(String class_id,String section_id,String session_id,String school_code) throws JSONException {

        ArrayList<HashMap<String, String>> itemList;
        itemList = new ArrayList<HashMap<String, String>>();

        // Uri.encode escapes each value, so a section "A&B" becomes "A%26B" and cannot add a stray
        // parameter.
        String requestURL = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR + "getCurrentStudent.php?&class_id=" + Uri.encode(class_id)+ "&section_id=" + Uri.encode(section_id)+ "&session_id=" + Uri.encode(session_id)+ "&school_code=" + Uri.encode(school_code);

        android.util.Log.d("URL>>>>>>>", requestURL);

        ApiReader sh = new ApiReader();

        // Making a request to url and getting response
        String jsonStr = sh.getjsonFromUrl(requestURL);

        if (jsonStr != null) {
            JSONObject jsonObject = new JSONObject(jsonStr);
            String status = jsonObject.getString("api_status");
            Log.d("status", status);
            if (status.equalsIgnoreCase(API_STATUS)) {


                // Students come from top-level "student", not "data" or "response". A missing
                // array throws JSONException to the caller.
                JSONArray price_list = jsonObject.getJSONArray("student");
                for (int i = 0; i < price_list.length(); i++) {
                    JSONObject c = price_list.getJSONObject(i);
                    HashMap<String, String> map = new HashMap<String, String>();

                    Iterator<?> keys = c.keys();

                    while (keys.hasNext()) {
                        String key = (String) keys.next();
                        Object obj = null;
                        try {
                            obj = c.get(key);
                        } catch (JSONException exception) {

                        }

                        // Only top-level fields are copied. A nested object or array is kept as
                        // its JSON text under one key, and a JSON null becomes the string "null".
                        map.put(key, obj.toString());

                    }


                    // One map per student, in array order, so an empty "student" array gives an
                    // empty list.
                    itemList.add(map);
                }


            }else {
                // Read only when the status is not OK. If it is missing, getString throws before
                // the toast is posted.
                final String api_remark = jsonObject.getString("api_remark");

                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(mActivity, api_remark, Toast.LENGTH_SHORT).show();
                    }
                });


            }


        } else {


            // Reached only when ApiReader returns null. The returned list is then empty.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    String server_conn_error_text = mActivity.getResources().getString(R.string.server_conn_error);
                    Toast.makeText(mActivity, server_conn_error_text, Toast.LENGTH_SHORT).show();

                }
            });

        }
        return itemList;
    }


    /**
     * For "stu_name" it logs public static String KEY_stu_name="stu_name";.
     */
    private void genetrateKeys(String key) {
        String buffer = "public static String KEY_" + key + "=\"" + key + "\";";
        Log.i(">>>>>", buffer);
    }
}
