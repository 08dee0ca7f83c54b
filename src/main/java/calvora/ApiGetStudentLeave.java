/*
 * Fetches leave applications for one session and school and returns each element of the response's
 * "leave" array as a map from field name to string. getStudentLeave encodes the two parameters
 * into the URL, reads the reply synchronously through ApiReader, and copies every field of every
 * row without filtering. A non-OK status toasts the server's api_remark, a null reply toasts a
 * fixed connection message, and in both cases an empty list comes back. The KEY_ constants give
 * callers the field names to read from the maps.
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

public class ApiGetStudentLeave {
    Activity mActivity;
    /**
     * A status such as "ok" still matches, because the comparison ignores case.
     */
    String API_STATUS = "OK";

    /**
     * Names of fields expected in "leave" rows. Any of them may be missing from a map if the
     * server omits it.
     */
    public static String KEY_class_name = "class_name";
    public static String KEY_leave_start_date = "leave_start_date";
    public static String KEY_application_content = "application_content";
    public static String KEY_status = "status";
    public static String KEY_stu_name = "stu_name";
    public static String KEY_application_id = "application_id";
    public static String KEY_leave_end_date = "leave_end_date";
    public static String KEY_class = "class";
    public static String KEY_subject = "subject";
    public static String KEY_session_id = "session_id";
    public static String KEY_student_img_path = "student_img_path";
    public static String KEY_applicant_type = "applicant_type";
    public static String KEY_authority = "authority";
    public static String KEY_student_enrollment_no = "student_enrollment_no";
    public static String KEY_applicant = "applicant";
    public static String KEY_status_name = "status_name";
    public static String KEY_applicant_id = "applicant_id";
    public static String KEY_section_name = "section_name";
    public static String KEY_date_added = "date_added";


    public ApiGetStudentLeave(Activity activity) {
        mActivity = activity;
    }

    /**
     * Blocks until ApiReader returns. JSONException from malformed or incomplete replies
     * propagates to the caller.
     */
    public ArrayList<HashMap<String, String>> getStudentLeave(String session_id, String school_code) throws JSONException {
        ArrayList<HashMap<String, String>> list = new ArrayList<>();


        // Only the session and school select the rows; no student identifier is sent.
        String URL = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR + "getStudentLeave.php?&session_id=" + Uri.encode(session_id) +
                "&school_code=" + Uri.encode(school_code);


        // The complete URL, with both query values, is written to the debug log.
        Log.d("URL>>>>>>>", URL);
        ApiReader apiReader = new ApiReader();
        String resultJson = apiReader.getjsonFromUrl(URL);
        // A null reply is treated as a failure to reach the server.
        if (resultJson != null) {

            // Malformed JSON text throws here before any status is read.
            JSONObject mainJSONObject = new JSONObject(resultJson);
            String api_status = mainJSONObject.getString("api_status");
            Log.d("status", api_status);
            if (api_status.equalsIgnoreCase(API_STATUS)) {
                // Rows come from the "leave" array; its absence throws JSONException.
                JSONArray jsonArray = mainJSONObject.getJSONArray("leave");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    HashMap<String, String> hashMap = new HashMap<>();

                    // Fields are copied in whatever order the JSONObject iterates them, which does
                    // not affect lookups in the HashMap.
                    Iterator<String> keys = jsonObject.keys();
                    while (keys.hasNext()) {
                        String next = keys.next();
                        Object object = null;
                        try {
                            object = jsonObject.get(next);
                        } catch (JSONException e) {
                        }
                        // toString turns numbers into digits, nested JSON into text and a JSON
                        // null into "null".
                        hashMap.put(next, object.toString());
                    }
                    list.add(hashMap);
                }
            } else {
                // Made final so that the anonymous Runnable can capture it. A missing api_remark
                // throws before the toast is queued.
                final String api_remark = mainJSONObject.getString("api_remark");
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Shows the server's own explanation for the non-OK status.
                        Toast.makeText(mActivity, api_remark, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        } else {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A fixed literal message is used here instead of a string resource.
                    String con_err_msg = "Problem in Connecting  server. Please Retry";
                    Toast.makeText(mActivity, con_err_msg, Toast.LENGTH_SHORT).show();
                }
            });
        }

        // Callers get an empty list when the status is not OK or the reply is null.
        return list;
    }

    /**
     * Logs one constant declaration per key in the form used above, for example
     * KEY_status="status".
     */
    private void genetrateKeys(String key) {
        Log.i(">>>>>", "public static String KEY_" + key + "=\"" + key + "\";");
    }

}
