/*
 * Asks the server to create an accessories category for a school through a single GET request and
 * reports whether the server accepted it. The constructor stores the Activity, which is used only
 * to show a toast on the UI thread when no response comes back.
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

public class ApiAddAccessoriesCategory {
  Activity mActivity;
  String API_STATUS_OK = "OK";
   public ApiAddAccessoriesCategory(Activity pActivity){
     this.mActivity = pActivity;
        }
    public boolean addAccessoriesCategory(String pCategory_name, String pSchool_code) throws JSONException {

        // Uri.encode escapes each value, so a name such as "Art & Craft" is sent as
        // Art%20%26%20Craft and its '&' cannot start a new parameter.
        String url = MyApplication.SERVER_NAME+ MyApplication.TARGET_DIR+ "AddAccessoriesCategory.php?" +
                "&category_name="+Uri.encode(pCategory_name)+"&school_code="+ Uri.encode(pSchool_code);

        Log.d("URL>>>>>",url);

        String jsonResult = new ApiReader().getjsonFromUrl(url);

        if(jsonResult!=null) {
            JSONObject jobject = new JSONObject(jsonResult);

            String status = jobject.getString("api_status");
            Log.d("status", status);

            if (status.equalsIgnoreCase(API_STATUS_OK)) {
                return true;
            } else {
                return false;
            }
        }
        else{
            mActivity.runOnUiThread(new Runnable() {
                public void run() {
                    Toast.makeText(mActivity,"Problem in connecting server ", Toast.LENGTH_SHORT).show();
                }

            });

            return false;
        }
    }
}
