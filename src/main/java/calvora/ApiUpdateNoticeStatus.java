/*
 * Sends a notice id and status to updateStudentNotice.php as an encoded query string and returns
 * true only when api_status is OK, ignoring case. A null result shows a toast and returns false.
 * Unparseable JSON reaches the caller as JSONException.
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

public class ApiUpdateNoticeStatus {

    String API_STATUS_OK= "OK";
    Activity mActivity;
    public ApiUpdateNoticeStatus(Activity a){
        this.mActivity=a;
    }

    /**
     * Only the status field is sent here, not the notice text; changing text uses updateNotice.php
     * instead.
     */
    public boolean updateStudentNotice(String notice_id,String status,String school_code) throws JSONException {

        String url= MyApplication.SERVER_NAME+MyApplication.TARGET_DIR+"updateStudentNotice.php?" +
                "&notice_id="+Uri.encode(notice_id)+
                "&status="+Uri.encode(status)+
                "&school_code="+Uri.encode(school_code)
         ;
        Log.d("URL>>>>>",url);

        ApiReader p=new ApiReader();

        // A null result is the only connection-failure case.
        String json=p.getjsonFromUrl(url);
        if(json!=null){
            JSONObject jObj=new JSONObject(json);
            // Called status1 so it does not clash with the status parameter.
            String status1=jObj.getString("api_status");

            Log.d("status",status1);
            // Any other status value returns false quietly.
            if(status1.equalsIgnoreCase(API_STATUS_OK)){

                return true;
            }
            return false;
        }
        else{
            // Posted with runOnUiThread so the toast works from a worker thread.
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
