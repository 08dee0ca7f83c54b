/*
 * Submits one student's marks for all subjects of an exam at once. It posts session, exam, class,
 * section, the combined subjects string, student and school code to AddStudentMarkAllSubjects.php
 * through ApiReaderWithPost. The data is sent as form fields rather than a query string, so the
 * combined subjects value travels in the request body. The boolean result reflects the api_status
 * of the JSON reply, and a null reply shows a fixed connection toast.
 */
package calvora;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.belveria.apps.codegenius.pizero_eduok.MyApplication;

import java.util.HashMap;

import network.ApiReaderWithPost;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiAddStudentMarkAllSubjects {
    Activity mActivity;
    String API_STATUS_OK = "OK";

    public ApiAddStudentMarkAllSubjects(Activity activity) {
        mActivity = activity;
    }

    public boolean addStudentMarkAllSubjects(String session_id, String exam_id, String class_id, String section_id, String str_subjects,
                                             String student_id, String school_code) throws JSONException {
        String URL = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR + "AddStudentMarkAllSubjects.php?";

        Log.d("URL>>>>>", URL);

        ApiReaderWithPost rdWithPost = new ApiReaderWithPost();
        HashMap<String, String> postDataParams = new HashMap<String, String>();

        postDataParams.put("session_id", session_id);
        postDataParams.put("exam_id", exam_id);
        postDataParams.put("class_id", class_id);
        postDataParams.put("section_id", section_id);
        // str_subjects carries every subject's marks in one caller-built string. It is sent
        // unchanged under a key of the same name.
        postDataParams.put("str_subjects", str_subjects);
        postDataParams.put("student_id", student_id);
        postDataParams.put("school_code", school_code);


        String responce = rdWithPost.hitWebservice(URL, postDataParams);

        // A null reply means the connection failed. Otherwise a non-object body or a missing
        // api_status throws JSONException.
        if (responce != null) {
            JSONObject jObject = new JSONObject(responce);
            String api_status = jObject.getString("api_status");
            if (api_status.equalsIgnoreCase(API_STATUS_OK)) {
                return true;
            } else {
                return false;
            }
        } else {
            // The toast must be shown on the UI thread, so it is posted through the Activity
            // instead of being shown directly.
            mActivity.runOnUiThread(new Runnable() {
                public void run() {
                    Toast.makeText(mActivity, "Problem in connecting server ", Toast.LENGTH_SHORT).show();
                }
            });
            return false;
        }
    }
}
