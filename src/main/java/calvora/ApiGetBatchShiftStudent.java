/*
 * Retrieves the students enrolled in one class section for a session from getBatchShiftStudent.php
 * and returns each element of the reply's "student" array as a map from field name to string.
 * getStudent builds the query from the class, section, session and school code, fetches it with
 * ApiReader, and converts the rows when the status is OK. Failures reach the user as toasts on the
 * held Activity: the server's api_remark text for a non-OK status, and a fixed English message
 * when no body comes back. The KEY_ constants name the fields read from each map.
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

public class ApiGetBatchShiftStudent {

    /**
     * The Activity is used both to post work to the UI thread and as the Toast context.
     */
    Activity mActivity;
    String API_STATUS = "OK";

    public ApiGetBatchShiftStudent(Activity activity) {
        this.mActivity = activity;
    }

    public static String KEY_stu_name ="stu_name";
    public static String KEY_father_name ="father_name";
    public static String KEY_class ="class";
    public static String KEY_section_name ="section_name";
    public static String KEY_board_name ="board_name";
    public static String KEY_board_id ="board_id";
    public static String KEY_medium_name ="medium_name";
    public static String KEY_medium_id ="medium_id";
    public static String KEY_email_id ="email_id";
    public static String KEY_password ="password";
    public static String KEY_class_name ="class_name";
    public static String KEY_class_id ="class_id";
    public static String KEY_student_img_path ="student_img_path";
    public static String KEY_student_enrollment_no ="student_enrollment_no";
    public static String KEY_gender ="gender";
    public static String KEY_section_id ="section_id";
    public static String KEY_student_roll_no ="student_roll_no";


    /**
     * Unlike ApiGetAttendanceStudent, this query carries a session id instead of a date; the
     * values go into the URL in the same order as the parameters.
     */
    public ArrayList<HashMap<String, String>> getStudent(String classId,String sectionId,String sessionId, String schoolCode) throws JSONException {
        ArrayList<HashMap<String, String>> data = new ArrayList<HashMap<String, String>>();
        String URL = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR + "getBatchShiftStudent.php?&class_id="+ Uri.encode(classId)+ "&section_id="+Uri.encode(sectionId)+"&session_id="+Uri.encode(sessionId)+ "&school_code="+Uri.encode(schoolCode);
        Log.d("URL>>>>>>>",URL);
        String jsonString = new ApiReader().getjsonFromUrl(URL);
        if (jsonString!=null) {
            JSONObject jsonObject = new JSONObject(jsonString);
            String APIStatus = jsonObject.getString("api_status");
            Log.d("status",APIStatus);
            // The comparison ignores case, so "ok" also counts as success.
            if (APIStatus.equalsIgnoreCase(API_STATUS)) {
                JSONArray student = jsonObject.getJSONArray("student");
                for (int i = 0; i < student.length(); i++) {
                    JSONObject oj = student.getJSONObject(i);
                    HashMap<String, String> hashMap = new HashMap<String, String>();
                    for (Iterator iterator = oj.keys(); iterator.hasNext(); ) {
                        String s = (String) iterator.next();
                        Object object = null;
                        try {
                            object = oj.get(s);
                        } catch (JSONException e) {
                        }
                        hashMap.put(s, object.toString());
                    }
                    data.add(hashMap);
                }
            }else {
                // Declared final so the anonymous Runnable can capture it. The server's remark is
                // shown verbatim, and a missing api_remark throws JSONException before any toast
                // is posted.
                final String api_remark = jsonObject.getString("api_remark");
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(mActivity,api_remark,Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }else {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // This message is a literal string rather than the server_conn_error resource
                    // the other readers use, so it does not follow the app's string resources.
                    Toast.makeText(mActivity,"Problem in Connecting  server. Please Retry",Toast.LENGTH_SHORT).show();
                }
            });
        }

        // The list is empty whenever a toast was shown, and also when the "student" array is
        // empty.
        return data;
    }




    private void genetrateKeys(String key){

        Log.i(">>>>>","public static String KEY_"+key+"="+"\""+key+"\";");
    }

}
