/*
 * Downloads the students registered on a given date for one school and returns them as a list of
 * maps, one per element of the reply's data array. getStudent appends the date and school code to
 * a GET URL, reads the reply through ApiReader, checks api_status case-insensitively and copies
 * every field of each row into a map as a string. A non-OK status shows the server's api_remark in
 * a toast; no reply shows the app's server_conn_error string; both toasts run on the UI thread
 * through the stored Activity. The KEY_ constants give callers names for the fields expected in
 * each row.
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

public class ApiGetRegisteredStudentByDate {
    /**
     * Each constant holds a raw JSON field name, and the row maps are keyed by those same names,
     * so row.get(KEY_stu_name) reads a student's name; a field the server leaves out simply yields
     * null from get.
     */
    public static String KEY_board_id = "board_id";
    public static String KEY_board_name = "board_name";
    public static String KEY_class_id = "class_id";
    public static String KEY_class_name = "class_name";
    public static String KEY_medium_id = "medium_id";
    public static String KEY_medium_name = "medium_name";
    public static String KEY_section_id = "section_id";
    public static String KEY_section_name = "section_name";
    public static String KEY_stu_name = "stu_name";
    public static String KEY_sr_admission_no = "sr_admission_no";
    public static String KEY_student_roll_no = "student_roll_no";
    public static String KEY_student_img_path = "student_img_path";
    public static String KEY_father_name = "father_name";
    public static String KEY_student_enrollment_no = "student_enrollment_no";
    public static String KEY_id = "id";
    public static String KEY_class ="class";
    public static String KEY_password = "password";
    public static String KEY_gender = "gender";
    public static String KEY_current_address = "current_address";
    public static String KEY_email_id = "email_id";
    public static String KEY_admission_type_id = "admission_type_id";
    public static String KEY_next_student = "next_student";
    public static String KEY_prev_student = "prev_student";
    public static String KEY_session_id = "session_id";
    public static String KEY_status ="status";

    /**
     * Used to reach the UI thread and to load the error string resource when the server does not
     * answer.
     */
    Activity mActivity;

    /**
     * Success marker for api_status; equalsIgnoreCase also accepts "ok".
     */
    String API_STATUS = "OK";

    public ApiGetRegisteredStudentByDate(Activity mActivity) {
        this.mActivity = mActivity;
    }

    public ArrayList<HashMap<String,String>> getStudent(String date,String school_code) throws JSONException {

        /************************************************************ HIT WEBSERVICE *************************************************************/
        ArrayList<HashMap<String, String>> listStudent = new ArrayList<HashMap<String, String>>();

        String url = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR + "getRegisteredStudentByDate.php?";
        // Both values are escaped with Uri.encode; date 2020-01-05 and code ABC give
        // getRegisteredStudentByDate.php?&date=2020-01-05&school_code=ABC, and the date is passed
        // in whatever text form the caller chose.
        url = url + "&date" + "=" + Uri.encode(date);
        url = url+"&school_code"+"="+ Uri.encode(school_code);

        Log.d("URL>>>>>>>", url);
        ApiReader apiReader = new ApiReader();

        String json = apiReader.getjsonFromUrl(url);

        // Null from getjsonFromUrl is read as no server response; a body that is not valid JSON
        // throws JSONException from the constructor and reaches the caller.
        if (json != null) { // if server responds
            JSONObject jsonMainObj = new JSONObject(json);
            String api_status = jsonMainObj.getString("api_status");
            Log.d("status", api_status);

            if (api_status.equalsIgnoreCase(API_STATUS)) { // if response says OK
                JSONArray jsonDataArray = jsonMainObj.getJSONArray("data");

                for (int i = 0; i < jsonDataArray.length(); i++) {
                    JSONObject obj = jsonDataArray.getJSONObject(i);
                    // Holds one student row despite its name; every field is copied, including
                    // ones with no KEY_ constant.
                    HashMap<String, String> mAnnouncement = new HashMap<String, String>();
                    Iterator<String> iter = obj.keys();
                    while (iter.hasNext()) {

                        String key = iter.next();
                        Object value = null;
                        try {
                            value = obj.get(key);
                        } catch (JSONException e) {
                            // Something went wrong!
                        }
                        // Values are stored as strings: numbers as their decimal text, JSON null
                        // as "null", nested objects or arrays as JSON text.
                        mAnnouncement.put(key, value.toString());
                    }
                    listStudent.add(mAnnouncement);
                }
            } else { // if response doesnt say OK
                // getString throws JSONException if api_remark is absent, so a non-OK reply
                // without a remark ends in an exception instead of a toast.
                final String api_remark = jsonMainObj.getString("api_remark");
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(mActivity, api_remark, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        } else { // if server dont responds
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The message is read inside the runnable, on the UI thread, from the
                    // server_conn_error string resource.
                    String server_conn_error = mActivity.getResources().getString(R.string.server_conn_error);
                    Toast.makeText(mActivity, server_conn_error, Toast.LENGTH_SHORT).show();
                }
            });
        }
        // Empty whenever there was no reply or the status was not OK, as well as when no students
        // matched.
        return listStudent;
    }

    /**************************************************** GENERATE KEYS ****************************************************/
    private void genetrateKeys(String key) {
        String strMsg = "public static String KEY_" + key + "=\"" + key + "\";";
        Log.i(">>>>>", strMsg);
    }

}
