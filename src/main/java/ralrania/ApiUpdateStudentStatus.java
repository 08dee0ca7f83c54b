/*
 * Changes a student's status within a given class, section and session by calling the server with
 * an encoded GET query, and converts the reply's api_status into true or false. A null reply
 * counts as a connection failure: the stored Activity shows a toast and the method returns false.
 */
package ralrania;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.belveria.apps.codegenius.pizero_eduok.MyApplication;

import network.ApiReader;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiUpdateStudentStatus {

  Activity mActivity;
  String API_STATUS_OK = "OK";

  public ApiUpdateStudentStatus(Activity pActivity){
    this.mActivity = pActivity;
    }

    public boolean updateStudentStatus(String pStudent_id, String pClass_id, String pSection_id, String pSession_id, String pStatus, String pSchool_code) throws JSONException {

        // Each of the six values is passed through Uri.encode; for example a status of "left
        // school" becomes left%20school.
        String url = MyApplication.SERVER_NAME+ MyApplication.TARGET_DIR+"updateStudentStatus.php?" +
                "&student_id=" + Uri.encode(pStudent_id) +"&class_id="+ Uri.encode(pClass_id)+"&section_id="+ Uri.encode(pSection_id)+"&session_id="+ Uri.encode(pSession_id)+"&status="+ Uri.encode(pStatus)+
                "&school_code=" + Uri.encode(pSchool_code);

        Log.d("URL>>>>>",url);

        String jsonResult = new ApiReader().getjsonFromUrl(url);

        if(jsonResult!=null) {
            JSONObject jobject = new JSONObject(jsonResult);

            String status = jobject.getString("api_status");
            Log.d("status", status);


            // Status matching ignores case, so "ok" succeeds as well.
            if (status.equalsIgnoreCase(API_STATUS_OK)) {
                return true;
            }
            
            return false;

        }
        else{
            mActivity.runOnUiThread(new Runnable() {
                public void run() {
                    Toast.makeText(mActivity,"Problem in connecting server ", Toast.LENGTH_SHORT).show();

                }

            });

            return false;
        }
    }
}
