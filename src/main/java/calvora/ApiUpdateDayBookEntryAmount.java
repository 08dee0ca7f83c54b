/*
 * Sends a new amount for one day book entry, with the old amount, to updateDayBookEntryAmount.php
 * as an encoded query string. It returns true only on api_status OK, compared ignoring case. A
 * null result shows a toast and returns false, and bad JSON reaches the caller as JSONException.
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

public class ApiUpdateDayBookEntryAmount {

    String API_STATUS_OK= "OK";
    Activity mActivity;
    public ApiUpdateDayBookEntryAmount(Activity a){
        mActivity=a;
    }

    /**
     * Both amount and amountOld are sent, the second as amount_old. Neither is checked as a number
     * here; both go as the caller passed them.
     */
    public boolean updateDayBookEntryAmount(String staff_id,String session_id,String entry_id,String amount,String amountOld,String school_code) throws JSONException {

        String url= MyApplication.SERVER_NAME+MyApplication.TARGET_DIR+"updateDayBookEntryAmount.php?" +
                "&staff_id="+Uri.encode(staff_id)+
                "&session_id="+Uri.encode(session_id)+
                "&entry_id="+Uri.encode(entry_id)+
                "&amount="+Uri.encode(amount)+
                "&amount_old="+Uri.encode(amountOld)+
                "&school_code="+Uri.encode(school_code)
         ;
        Log.d("URL>>>>>",url);

        ApiReader p=new ApiReader();

        // Only a null result counts as a failed connection.
        String json=p.getjsonFromUrl(url);
        if(json!=null){
            JSONObject jObj=new JSONObject(json);
            String status=jObj.getString("api_status");

            Log.d("status",status);
            // A status such as "FAIL" returns false quietly, with no toast.
            if(status.equalsIgnoreCase(API_STATUS_OK)){

                return true;
            }
            return false;
        }
        else{
            // The message is fixed text rather than a string resource, and it is shown through
            // runOnUiThread so it works from a worker thread.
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
