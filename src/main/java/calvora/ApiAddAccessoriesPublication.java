/*
 * Registers a publication (name, address, description) for a school by posting the four fields to
 * the server, and reports success as a boolean. Getting no response shows a short toast through
 * the stored Activity; a reply that is not JSON, or that lacks api_status, reaches the caller as a
 * JSONException.
 */
package calvora;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.belveria.apps.codegenius.pizero_eduok.MyApplication;

import java.util.HashMap;

import network.ApiReaderWithPost;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiAddAccessoriesPublication {
  Activity mActivity;
  String API_STATUS_OK = "OK";
  public ApiAddAccessoriesPublication(Activity pActivity){
    this.mActivity = pActivity;
    }
    public boolean addAccessoriesPublication(String pPublication_name, String pAddress, String pDescription, String pSchool_code) throws JSONException {

        String url = MyApplication.SERVER_NAME+ MyApplication.TARGET_DIR+"AddAccessoriesPublication.php";

        HashMap<String, String> param = new HashMap<String, String>();

        param.put( "publication_name", pPublication_name);
        param.put( "address", pAddress);
        param.put( "description", pDescription);
        param.put( "school_code", pSchool_code);

        String jsonResult = new ApiReaderWithPost().hitWebservice(url, param);

        if (jsonResult != null) {
            JSONObject jobject = new JSONObject(jsonResult);

            // getString throws JSONException when api_status is absent, so a malformed reply
            // propagates instead of yielding false.
            String status = jobject.getString("api_status");
            Log.d("status", status);


            // Any status other than OK, compared ignoring case, gives false.
            if (status.equalsIgnoreCase(API_STATUS_OK)) {
                return true;


            } else {
                return false;
            }


        } else {
            mActivity.runOnUiThread(new Runnable() {
                public void run() {
                    Toast.makeText(mActivity, "Problem in connecting server ", Toast.LENGTH_SHORT).show();
                }

            });

            return false;
        }
    }
}
