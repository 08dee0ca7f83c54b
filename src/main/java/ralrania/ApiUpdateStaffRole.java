/*
 * Changes a staff member's role on the server with a GET request carrying the new role and the
 * staff id, and returns true when api_status is OK in any letter case. Unlike most requests in
 * this document, no school code is sent. A missing response is reported with a toast posted to the
 * UI thread and a false result.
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

public class ApiUpdateStaffRole {

    String API_STATUS = "OK";
    Activity mActivity;

    public ApiUpdateStaffRole(Activity pActivity) {
        this.mActivity = pActivity;
    }

    public boolean updateStaffRole(String pStaff_role, String pStaff_id) throws JSONException {

        // staff_role is encoded, so a role like "Head Teacher" is sent as Head%20Teacher.
        String url = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR + "updateStaffRole.php?" + "&staff_role=" + Uri.encode(pStaff_role) + "&staff_id=" + Uri.encode(pStaff_id);

        Log.d("URL>>>>>>>", url);

        String jsonResult = new ApiReader().getjsonFromUrl(url);

        if (jsonResult != null) {
            JSONObject jobject = new JSONObject(jsonResult);

            String status = jobject.getString("api_status");
            Log.d("status", status);

            if (status.equalsIgnoreCase(API_STATUS)) {
                return true;


            } else {
                return false;
            }


        } else {

            mActivity.runOnUiThread(new Runnable() {
                public void run() {
                    Toast.makeText(mActivity, "Problem in Connecting  server. Please Retry", Toast.LENGTH_SHORT).show();
                }
            });

            return false;
        }


    }
    private void genetrateKeys(String pString) {
        String key1 = "public static String KEY_" + pString + "=\"" + pString + "\";";
        Log.i(">>>>>", key1);
    }
}
