/*
 * Sends an exam id and a new status value to updateExamStatus.php as an encoded query string and
 * returns whether the server replied with api_status OK, ignoring case. A null result shows a
 * toast on the held Activity and returns false. Bad JSON reaches the caller as JSONException.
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

public class ApiUpdateExamStatus {

    String API_STATUS_OK= "OK";
    Activity mActivity;
    public ApiUpdateExamStatus(Activity a){
        mActivity=a;
    }

    public boolean updateExamStatus(
            String exam_id, String status,String school_code
    ) throws JSONException {

        String url= MyApplication.SERVER_NAME+MyApplication.TARGET_DIR+"updateExamStatus.php?" +
                  "&exam_id="+Uri.encode(exam_id)+
                  "&status="+Uri.encode(status)+
                  "&school_code="+Uri.encode(school_code)
         ;
        Log.d("URL>>>>>",url);

        ApiReader p=new ApiReader();

        // Only null takes the failure branch; any other text is parsed as JSON.
        String json=p.getjsonFromUrl(url);
        if(json!=null){
            JSONObject jObj=new JSONObject(json);
            // Named status1 because a local named status would clash with the status parameter,
            // which Java does not allow.
            String status1=jObj.getString("api_status");

            Log.d("status", status1);
            // Any status other than OK returns false with no message.
            if(status1.equalsIgnoreCase(API_STATUS_OK)){

                return true;
            }
            return false;
        }
        else{
            // The toast is shown through runOnUiThread, so a call from a worker thread still
            // works.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(mActivity, "Problem in connecting server ",Toast.LENGTH_SHORT).show();
                }
            });
            return false;
        }
    }

}
