/*
 * Sends a status for one leave application, with staff, session and school code, to
 * updateLeaveStatus.php as an encoded query string. It returns true only when the reply's
 * api_status is OK, ignoring case. A null result shows the server_conn_error string resource as a
 * toast and returns false. Unparseable JSON or a missing api_status reaches the caller as
 * JSONException.
 */
package calvora;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.R;

import network.ApiReader;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiUpdateLeave {

    String API_STATUS="OK";
    Activity mActivity;
    public ApiUpdateLeave(Activity a){
        mActivity=a;
    }

    public boolean updateLeave(
            String application_id,
            String status,
            String staff_id,
            String session_id,
            String school_code
    ) throws JSONException {

        // The status parameter is passed through unchanged; which values the server accepts is not
        // checked here.
        String url= MyApplication.SERVER_NAME+MyApplication.TARGET_DIR+"updateLeaveStatus.php?"+
                                "&application_id="+Uri.encode(application_id)+
                                "&status="+Uri.encode(status)+
                                "&staff_id="+Uri.encode(staff_id)+
                                "&session_id="+Uri.encode(session_id)+
                                "&school_code="+Uri.encode(school_code)

                                ;
        Log.d("URL>>>>>>>",url);
        ApiReader reader=new ApiReader();

        // A null result means the request gave no reply and leads to the toast branch.
        String json=reader.getjsonFromUrl(url);

        if(json!=null){
            JSONObject jObj=new JSONObject(json);
            // Named status1 because the status parameter already uses that name in this method.
            String status1=jObj.getString("api_status");
            Log.d("status",status1);
            // Matching ignores case; any other value returns false without a message.
            if(status1.equalsIgnoreCase(API_STATUS)){
                return true;
            }
            return false;
        }else{
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The message comes from a string resource, read on the UI thread inside the
                    // posted Runnable.
                    String ConnMsg=mActivity.getResources().getString(R.string.server_conn_error);
                    Toast.makeText(mActivity,ConnMsg,Toast.LENGTH_SHORT).show();
                }
            });
            return false;
        }
    }

    /**
     * Logs a constant declaration for key. For key "status" it logs public static String
     * KEY_status="status";
     */
    private void genetrateKeys(String key){
        String data="public static String KEY_"+key+"=\""+key+"\";";
        Log.i(">>>>>",data);
    }
}
