/*
 * Links siblings to a student by posting the student id, a siblings string and the school code to
 * AddStudentSibling.php. It returns whether the JSON reply reports api_status OK. The held
 * Activity is used only to show a connection-failure toast when the POST reader returns null.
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

public class ApiAddStudentSibling {
    Activity mActivity;
    String API_STATUS_OK = "OK";

    public ApiAddStudentSibling(Activity activity) {
        mActivity = activity;
    }

    public boolean addStudentSibling(String student_id, String siblings,String school_code) throws JSONException
    {
        String URL = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR + "AddStudentSibling.php?";
         Log.d("URL>>>>>>>", URL);

        ApiReaderWithPost rdWithPost = new ApiReaderWithPost();
        HashMap<String, String> postDataParams = new HashMap<String, String>();

        postDataParams.put("student_id",student_id);
        postDataParams.put("siblings",siblings);
        postDataParams.put("school_code",school_code);


        String responce =rdWithPost.hitWebservice(URL,postDataParams);
       // String.valueOf turns a null response into the text "null" for the log, so failed requests
       // are still visible.
       Log.d("responce>>>>>",String.valueOf(responce));
        if (responce != null) {
            JSONObject jObject = new JSONObject(responce);
            String api_status = jObject.getString("api_status");
             Log.d("status", api_status);
            // Matching ignores case. Any status other than OK returns false without telling the
            // user.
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
