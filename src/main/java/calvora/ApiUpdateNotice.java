/*
 * Sends the text and order_by value for one notice, with staff id and school code, to
 * updateNotice.php as an encoded query string. It returns true only when api_status is OK,
 * compared ignoring case. A null result shows a toast and returns false, and a bad reply reaches
 * the caller as JSONException.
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

public class ApiUpdateNotice {

    String API_STATUS_OK= "OK";
    Activity mActivity;
    public ApiUpdateNotice(Activity a){
        mActivity=a;
    }

    /**
     * The method is named updateStudentNotice but calls updateNotice.php. order_by is sent as
     * given, with no check that it is numeric.
     */
    public boolean updateStudentNotice(String notice_id,String notice,String order_by,String staff_id,String school_code) throws JSONException {

        // Notice text can hold spaces, line breaks or &, and Uri.encode turns these into escapes
        // so the text stays one parameter.
        String url= MyApplication.SERVER_NAME+MyApplication.TARGET_DIR+"updateNotice.php?" +
                "&notice_id="+ Uri.encode(notice_id)+
                "&notice="+Uri.encode(notice)+
                "&order_by="+Uri.encode(order_by)+
                "&staff_id="+Uri.encode(staff_id)+
                "&school_code="+Uri.encode(school_code)
         ;
        Log.d("URL>>>>>",url);

        ApiReader p=new ApiReader();

        // Only null is treated as no connection.
        String json=p.getjsonFromUrl(url);
        if(json!=null){
            JSONObject jObj=new JSONObject(json);
            String status=jObj.getString("api_status");

            Log.d("status",status);
            // A non-OK status returns false with no toast shown.
            if(status.equalsIgnoreCase(API_STATUS_OK)){

                return true;
            }
            return false;
        }
        else{
            // Fixed toast text, posted to the UI thread.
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
