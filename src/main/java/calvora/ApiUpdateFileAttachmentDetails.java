/*
 * Sends a new topic and description for one attachment id to updateFileAttachmentDetails.php as an
 * encoded query string. It returns true only when api_status is OK, ignoring case. If ApiReader
 * yields null, the R.string.server_conn_error text is shown as a toast and false is returned. A
 * reply that is not JSON, or lacks api_status, is thrown to the caller as JSONException.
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

public class ApiUpdateFileAttachmentDetails {

    String API_STATUS="OK";
    Activity mActivity;
    public ApiUpdateFileAttachmentDetails(Activity a){
        mActivity=a;
    }

    public boolean updateFileAttachmentDetails(String attachment_id,
                                               String topic,
                                               String description,
                                               String school_code

    ) throws JSONException {

        // Topic and description are free text. Uri.encode keeps characters such as & or # inside
        // them from breaking the query string.
        String url= MyApplication.SERVER_NAME+MyApplication.TARGET_DIR+"updateFileAttachmentDetails.php?"+
                "&attachment_id="+Uri.encode(attachment_id)+
                "&topic="+Uri.encode(topic)+
                "&description="+Uri.encode(description)+
                "&school_code="+Uri.encode(school_code)
                ;
        Log.d("URL>>>>>>>",url);
        ApiReader reader=new ApiReader();

        // null is the only result treated as a failed connection.
        String json=reader.getjsonFromUrl(url);

        if(json!=null){
            JSONObject jObj=new JSONObject(json);
            String status=jObj.getString("api_status");
            Log.d("status",status);
            // A non-OK status returns false without a toast.
            if(status.equalsIgnoreCase(API_STATUS)){
                return true;
            }
            return false;
        }else{
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The text is looked up inside run(), on the UI thread, from the held
                    // Activity's resources, so it follows the app's current locale.
                    String ConnMsg=mActivity.getResources().getString(R.string.server_conn_error);
                    Toast.makeText(mActivity,ConnMsg,Toast.LENGTH_SHORT).show();
                }
            });
            return false;
        }
    }

    /**
     * Logs a constant declaration for key. For key "topic" it logs public static String
     * KEY_topic="topic";
     */
    private void genetrateKeys(String key){
        String data="public static String KEY_"+key+"=\""+key+"\";";
        Log.i(">>>>>",data);
    }
}
