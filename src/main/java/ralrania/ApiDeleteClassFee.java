/*
 * Removes a fee from a class section for a session through the deleteClassFee endpoint. The
 * request passes both fee_id and fee_name, along with a staff_id and the is_special_fee flag. The
 * method returns true on an OK api_status in any case and false on any other status. On a null
 * reply it posts a connection Toast to the held Activity's UI thread before returning false.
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

public class ApiDeleteClassFee {
    String API_STATUS_OK = "OK" ;
    Activity mActivity;
    public ApiDeleteClassFee(Activity mActivity) {
        this.mActivity=mActivity;
    }

    public boolean deleteClassFee(String staff_id,String school_code,String class_id,String section_id, String fee_id, String fee_name,String is_special_fee,String session_id)throws JSONException {
        // Eight values, each percent-encoded; a fee_name such as "Bus Fee" is sent as "Bus%20Fee".
        String urls = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR + "deleteClassFee.php?&staff_id="+ Uri.encode(staff_id)+ "&school_code="+ Uri.encode(school_code)+ "&class_id="+ Uri.encode(class_id)+ "&section_id="+ Uri.encode(section_id)+ "&fee_id="+ Uri.encode(fee_id)+ "&fee_name="+Uri.encode(fee_name)+ "&is_special_fee="+Uri.encode(is_special_fee)+ "&session_id="+Uri.encode(session_id);
        Log.d("URL>>>>>", urls);
        ApiReader reader = new ApiReader();
        String responce = reader.getjsonFromUrl(urls);


        if (responce!=null){
            JSONObject mainObject = new JSONObject(responce);
            // getString throws JSONException when the reply lacks api_status, so that case reaches
            // the caller as an exception rather than as false.
            String api_status = mainObject.getString("api_status");
            Log.d("status", api_status);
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
