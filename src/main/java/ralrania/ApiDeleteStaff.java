/*
 * Deletes one or more staff records for a school through the deleteStaff endpoint and returns
 * whether api_status came back OK in any case. Unlike most calls here, it builds its URL from
 * TARGET_DIR_CRM rather than TARGET_DIR.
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

public class ApiDeleteStaff {
    String API_STATUS_OK = "OK" ;
    Activity mActivity;
    public ApiDeleteStaff(Activity mActivity) {
        this.mActivity=mActivity;
    }

    public boolean deleteStaff(String school_code,String staff_ids)throws JSONException {
        // All ids go in one str_staff_ids value and are percent-encoded, so a list like "3,7" is
        // sent as "3%2C7".
        String urls = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR_CRM + "deleteStaff.php?&school_code="+Uri.encode(school_code)+"&str_staff_ids="+Uri.encode(staff_ids);
        Log.d("URL>>>>>", urls);
        ApiReader reader = new ApiReader();
        String responce = reader.getjsonFromUrl(urls);

        // String.valueOf logs "null" for a missing reply instead of passing null to Log.d.
        Log.d("responce>>>>>", String.valueOf(responce));

        if (responce!=null){
            JSONObject mainObject = new JSONObject(responce);
            String api_status = mainObject.getString("api_status");
            Log.d("status", api_status);
            if (api_status.equalsIgnoreCase(API_STATUS_OK))
                return true;
            else
                return false;
        }else {
            // The Toast is posted to the UI thread, and the method returns false without waiting
            // for it.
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
