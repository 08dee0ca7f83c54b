/*
 * Saves marks for one student in one subject of an exam. It appends session, exam, class, section,
 * subject, student, the mark details and school code as an encoded query to AddStudentMark.php.
 * The request goes through ApiReader. A JSON reply with api_status OK gives true, any other status
 * gives false, and a null reply shows a connection toast through the Activity.
 */
package calvora;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.belveria.apps.codegenius.pizero_eduok.MyApplication;

import network.ApiReader;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiAddStudentMark {
    Activity mActivity;
    String API_STATUS_OK = "OK";

    public ApiAddStudentMark(Activity activity) {
        mActivity = activity;
    }

    public boolean addStudentMark(String session_id, String exam_id, String class_id, String section_id, String subject_id, String
            student_id, String mark_details,String school_code) throws JSONException {
        String URL = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR + "AddStudentMark.php?";

        // mark_details goes through Uri.encode like the ids. Characters such as ',', ':' or '{'
        // are therefore percent-encoded, and the value travels as one parameter.
        String str_param = "&session_id=" + Uri.encode(session_id)
                + "&exam_id=" + Uri.encode(exam_id)
                + "&class_id=" + Uri.encode(class_id)
                + "&section_id=" + Uri.encode(section_id)
                + "&subject_id=" + Uri.encode(subject_id)
                + "&student_id=" + Uri.encode(student_id)
                + "&mark_details=" + Uri.encode(mark_details)
                + "&school_code=" + Uri.encode(school_code);

        URL = URL + str_param;

        ApiReader mr = new ApiReader();
        String responce = mr.getjsonFromUrl(URL);
        // The URL is logged only after the request returns, so it appears once the call has
        // finished or failed.
        Log.d("URL>>>>>", URL);
        if (responce != null) {
            JSONObject jObject = new JSONObject(responce);
            String api_status = jObject.getString("api_status");
            Log.d("status", api_status);
            // Success needs api_status equal to OK, ignoring case. Every other status returns
            // false silently.
            if (api_status.equalsIgnoreCase(API_STATUS_OK)) {
                return true;
            } else {
                return false;
            }
        } else {
            mActivity.runOnUiThread(new Runnable() {
                public void run() {
                    Toast.makeText(mActivity, "Problem in connecting server ", Toast.LENGTH_SHORT).show();
                }
            });
            return false;
        }
    }
}
