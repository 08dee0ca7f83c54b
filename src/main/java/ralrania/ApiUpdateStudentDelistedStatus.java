/*
 * Sets a student's delisted status for a school through one encoded GET request and maps the
 * server's api_status to a boolean. The Activity is held only so that a connection-failure toast
 * can be shown on the UI thread.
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

public class ApiUpdateStudentDelistedStatus {


  Activity mActivity;
  String API_STATUS_OK = "OK";

  public ApiUpdateStudentDelistedStatus(Activity pActivity){
    this.mActivity = pActivity;
    }

    /**
     * pStatus is sent as text exactly as given; this method does not check its value.
     */
    public boolean updateStudentDelistedStatus(String pStudent_id, String pStatus, String pSchool_code) throws JSONException {

        String url = MyApplication.SERVER_NAME+ MyApplication.TARGET_DIR+"updateStudentDelistedStatus.php?" +
                "&student_id=" + Uri.encode(pStudent_id)+"&status="+ Uri.encode(pStatus)+
                "&school_code=" + Uri.encode(pSchool_code);

        Log.d("URL>>>>>",url);

        String jsonResult = new ApiReader().getjsonFromUrl(url);

        if(jsonResult!=null) {
            // A body that is not JSON throws JSONException instead of returning false.
            JSONObject jobject = new JSONObject(jsonResult);

            String status = jobject.getString("api_status");
            Log.d("status", status);


            // Only OK, ignoring case, returns true; every other status falls through to false.
            if (status.equalsIgnoreCase(API_STATUS_OK)) {
                return true;
            }
            
            return false;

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
