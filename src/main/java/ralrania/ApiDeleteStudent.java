/*
 * Deletes a set of students for a session and school through the deleteStudent endpoint under
 * TARGET_DIR_CRM. It returns true only for an OK api_status in any letter case. A null reply posts
 * a connection Toast to the held Activity's UI thread and returns false, and bad JSON throws
 * JSONException.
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

public class ApiDeleteStudent {
    String API_STATUS_OK = "OK" ;
    Activity mActivity;
    public ApiDeleteStudent(Activity mActivity) {
        this.mActivity=mActivity;
    }

    public boolean deleteStudent(String session_id,String school_code,String student_ids)throws JSONException {
        // The student ids are sent as one str_student_ids value; for example "4,9" is encoded as
        // "4%2C9" so the commas survive the query string.
        String urls = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR_CRM + "deleteStudent.php?&session_id="+
                Uri.encode(session_id)+"&school_code="+Uri.encode(school_code)+"&str_student_ids="+Uri.encode(student_ids);
        Log.d("URL>>>>>", urls);
        ApiReader reader = new ApiReader();
        String responce = reader.getjsonFromUrl(urls);


        if (responce!=null){
            JSONObject mainObject = new JSONObject(responce);
            String api_status = mainObject.getString("api_status");
            Log.d("status", api_status);
            // Any other status, including an error the server explains, returns false with no
            // message.
            if (api_status.equalsIgnoreCase(API_STATUS_OK))
                return true;
            else
                return false;
        }else {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(mActivity, "Problem in connecting server " , Toast.LENGTH_SHORT).show();
                }
            });
        }
        return false;
    }
}
