/*
 * Fetches attendance for one class and section in a given month and year and returns one string
 * map per entry of the response's attendence array. The constants include names such as student,
 * holidays, P, A and L. Only the top level of each entry is flattened, so any object or array
 * under such a key reaches the caller as JSON text to parse again. A non-OK status and a null
 * response each post a fixed-text toast and return an empty list.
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

public class ApiGetParticularClassAttendence {

    Activity mActivity;
    String API_STATUS="OK";
    // Keys //

    public static String KEY_section_id="section_id";
    public static String KEY_class_id="class_id";
    public static String KEY_student_img_path="student_img_path";
    public static String KEY_student_by_date="student_by_date";
    public static String KEY_date_added="date_added";
    public static String KEY_student_enrollment_no="student_enrollment_no";
    public static String KEY_section_name="section_name";
    public static String KEY_student_by_date_count="student_by_date_count";
    public static String KEY_section="section";
    public static String KEY_attendence_date="attendence_date";
    public static String KEY_A="A";
    public static String KEY_stu_name="stu_name";
    public static String KEY_student_roll_no="student_roll_no";
    public static String KEY_class_name="class_name";
    public static String KEY_father_name="father_name";
    public static String KEY_holiday_Occasion="holiday_Occasion";
    public static String KEY_P="P";
    public static String KEY_student="student";
    public static String KEY_status="status";
    public static String KEY_holidays="holidays";
    public static String KEY_OnLeave="OnLeave";
    public static String KEY_holiday_remark="holiday_remark";
    public static String KEY_holiday_id="holiday_id";
    public static String KEY_L="L";
    public static String KEY_end_holiday_date="end_holiday_date";
    public static String KEY_start_holiday_date="start_holiday_date";
    public static String KEY_attendence="attendence";
    public static String KEY_holiday_type="holiday_type";

    public ApiGetParticularClassAttendence(Activity mActivity) {
        this.mActivity=mActivity;
    }

    /**
     * month and year pass through unchanged apart from URI encoding, so their format is whatever
     * the caller supplies.
     */
    public ArrayList<HashMap<String, String>> getClassAttendence(String class_id, String section_id, String month, String year, String school_code) throws JSONException
    {
        ArrayList<HashMap<String, String>> myList = new ArrayList<HashMap<String,String>>();

        // Five values are URI-encoded. class_id and section_id pick the group, and month and year
        // pick the period.
        String URL= MyApplication.SERVER_NAME+MyApplication.TARGET_DIR+"getParticularClassAttendence.php?" +
                "&class_id="+Uri.encode(class_id) + "&section_id="+Uri.encode(section_id) + "&month="+Uri.encode(month) + "&year="+Uri.encode(year) + "&school_code="+Uri.encode(school_code);

        Log.d("URL>>>>>>>",URL);
        ApiReader mApiReader=new ApiReader();
        String response= mApiReader.getjsonFromUrl(URL);
        if(response!=null) {
            JSONObject jsonObject = new JSONObject(response);
            String status = jsonObject.getString("api_status");
            Log.d("status",status);
            if (status.equalsIgnoreCase(API_STATUS)) {
                // The array key is spelled "attendence", matching KEY_attendence. getJSONArray
                // throws JSONException if the key is absent.
                JSONArray jsonArray = jsonObject.getJSONArray("attendence");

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
                        // If the value under student or holidays is an array, it is stored whole
                        // as JSON text. A caller would need new JSONArray(map.get(KEY_student)) to
                        // walk it.
                        map.put(key, key_value.toString());
                    }
                    myList.add(map);
                }
            } else {
                // Unlike the other error branch, this one does not read the server's remark; the
                // same fixed message appears for any non-OK status.
                mActivity.runOnUiThread(new Runnable() {
                    public void run() {
                        Toast.makeText(mActivity, "Unable to load attendance. Please Retry", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }else {
            mActivity.runOnUiThread(new Runnable() {
                public void run() {
                    // This branch is reached when the reader returns null. Its text is a
                    // hard-coded literal rather than a string resource.
                    Toast.makeText(mActivity, "Problem in Connecting  server. Please Retry", Toast.LENGTH_SHORT).show();
                }
            });

        }

        // The list is empty unless the status was OK. An OK response with an empty array also
        // returns an empty list, without any toast.
        return myList;
    }

    private void genetrateKeys(String ss) {

        Log.i(">>>>>","public static String KEY_"+ss+"=\""+ss+"\";");

    }

}
