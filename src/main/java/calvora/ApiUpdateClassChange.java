/*
 * Sends an existing class and section, a new class and section, a student list, the session and
 * the school code to updateClassChange.php as an encoded query string. It returns true only when
 * the server answers with api_status OK, compared ignoring case. A null result from ApiReader
 * shows a retry toast on the held Activity and returns false. Unparseable JSON or a missing
 * api_status is thrown to the caller as JSONException.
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

public class ApiUpdateClassChange {

    String API_STATUS="OK";
    Activity mActivity;
    public ApiUpdateClassChange(Activity a){
        mActivity=a;
    }

    public boolean updateClassChange(
            String staff_id,
            String existing_class_id,
            String existing_section_id,
            String new_class_id,
            String new_section_id,
            String student_list,
            String session_id,
            String school_code


    ) throws JSONException {




        // student_list is sent as one encoded string. Its format is whatever the caller builds;
        // nothing here checks or splits it.
        String url= MyApplication.SERVER_NAME+MyApplication.TARGET_DIR+"updateClassChange.php?"+
                "&staff_id="+Uri.encode(staff_id)+
                "&existing_class_id="+Uri.encode(existing_class_id)+
                "&existing_section_id="+Uri.encode(existing_section_id)+
                "&new_class_id="+Uri.encode(new_class_id)+
                "&new_section_id="+Uri.encode(new_section_id)+
                "&student_list="+Uri.encode(student_list)+
                "&session_id="+Uri.encode(session_id)+
                "&school_code="+Uri.encode(school_code)

                ;
        Log.d("URL>>>>>>>",url);


        ApiReader reader=new ApiReader();

        // null means no usable reply and leads to the toast branch; anything else is parsed as
        // JSON.
        String json=reader.getjsonFromUrl(url);

        if(json!=null){

            JSONObject jObj=new JSONObject(json);
            String status=jObj.getString("api_status");
            Log.d("status",status);
            // "OK" is matched ignoring case; any other status returns false without a message.
            if(status.equalsIgnoreCase(API_STATUS)){
                return true;
            }
            return false;
        }else{
            // The toast is run on the UI thread, so this method may be called from a background
            // thread.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(mActivity,"Problem in Connecting  server. Please Retry",Toast.LENGTH_SHORT).show();
                }
            });
            return false;
        }
    }
    /**
     * Logs a constant declaration for key. For key "session_id" it logs public static String
     * KEY_session_id="session_id";
     */
    private void genetrateKeys(String key){

        String data="public static String KEY_"+key+"=\""+key+"\";";
        Log.i(">>>>>",data);
    }

}
