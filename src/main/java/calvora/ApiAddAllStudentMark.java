/*
 * Saves marks for a whole class section in one request. The session, exam, class, section and
 * subject identify the mark sheet, and the marks string carries the values; all of them are posted
 * to the server. The result is true only for an OK api_status; no response shows a toast and
 * returns false.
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

public class ApiAddAllStudentMark {
  Activity mActivity;
  String API_STATUS_OK = "OK";
  public ApiAddAllStudentMark(Activity pActivity){
    this.mActivity = pActivity;
    }
    /**
     * pMarks is sent verbatim as the single marks field; unlike most requests here, no school_code
     * is added.
     */
    public boolean addAllStudentMark(String pSession_id, String pExam_id, String pClass_id, String pSection_id, String pSubject_id, String pMarks) throws JSONException {

        String url = MyApplication.SERVER_NAME+ MyApplication.TARGET_DIR+"AddAllStudentMark.php";

        HashMap<String, String> param = new HashMap<String, String>();

        param.put("session_id",pSession_id);
        param.put("exam_id",pExam_id);
        param.put("class_id",pClass_id);
        param.put("section_id",pSection_id);
        param.put("subject_id",pSubject_id);
        param.put("marks",pMarks);

        String jsonResult = new ApiReaderWithPost().hitWebservice(url, param);

        if (jsonResult != null) {
            JSONObject jobject = new JSONObject(jsonResult);

            String status = jobject.getString("api_status");
            Log.d("status", status);


            // equalsIgnoreCase makes "ok" and "OK" both count as success.
            if (status.equalsIgnoreCase(API_STATUS_OK)) {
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
