/*
 * Posts attendance for a class section on a given date to addStudentAttendence.php through
 * ApiReaderWithPost. The form fields are class, section, date, the attendance payload, staff id
 * and school code. It returns true when the JSON reply's api_status is OK in any letter case. A
 * null reply shows the server_conn_error string resource as a toast on the Activity's UI thread
 * and returns false.
 */
package calvora;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.HashMap;

import network.ApiReaderWithPost;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiAddStudentAttendence {
    Activity mActivity;

    String API_STATUS = "OK";

    public ApiAddStudentAttendence(Activity activity) {
        mActivity = activity;
    }

    public boolean addStudentAttendence(String class_id, String section_id, String date, String
            attendence, String staff_id,String school_code) throws JSONException {
        String URL = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR + "addStudentAttendence.php?";
        Log.d("URL>>>>>>>", URL);

        ApiReaderWithPost rdWithPost = new ApiReaderWithPost();
        HashMap<String, String> postDataParams = new HashMap<String, String>();

        postDataParams.put("class_id", class_id);
        postDataParams.put("section_id", section_id);
        postDataParams.put("date", date);
        // The attendance payload is one caller-built string, placed in the form unchanged. No
        // encoding or validation is applied in this class.
        postDataParams.put("attendence", attendence);
        postDataParams.put("staff_id", staff_id);
        postDataParams.put("school_code", school_code);


        String responce = rdWithPost.hitWebservice(URL, postDataParams);

        // A body that is not a JSON object, or that lacks api_status, throws JSONException to the
        // caller rather than returning false.
        if (responce != null) {
            JSONObject jObject = new JSONObject(responce);
            String api_status = jObject.getString("api_status");
            if (api_status.equalsIgnoreCase(API_STATUS)) {
                return true;
            } else {
                return false;
            }
        } else {
            mActivity.runOnUiThread(new Runnable() {
                public void run() {
                    // The message is read from the app's string resources, so it can be localised,
                    // unlike the fixed English texts used by the GET-based calls.
                    String server_conn_error = mActivity.getResources().getString(R.string.server_conn_error);
                    Toast.makeText(mActivity, server_conn_error, Toast.LENGTH_SHORT).show();
                }
            });
            return false;

        }
    }

    /**
     * Logs a constant declaration for the given key. For "date" it prints public static String
     * KEY_date="date";.
     */
    private void genetrateKeys(String string) {
        Log.i(">>>>>", "public static String KEY_" + string + "=\"" + string + "\";");
    }
}
