/*
 * Adds one qualification entry for a staff member by calling AddStaffNewQualification.php with the
 * staff id, qualification text and school code as an encoded query string. The api_status of the
 * JSON reply decides the boolean result. A null reply shows a retry prompt as a toast on the
 * Activity's UI thread and returns false.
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

public class ApiAddStaffQualification {

    Activity mActivity;
    String staff_id;
    String API_STATUS = "OK";

    public ApiAddStaffQualification(Activity activity) {
        mActivity = activity;
    }


    public boolean addStaffQualification(String staff_id, String qualification,String
            school_code) throws
            JSONException{

        String URL =  MyApplication.SERVER_NAME + MyApplication.TARGET_DIR + "AddStaffNewQualification.php?";

        // Free text such as "M.Sc & B.Ed" would break the query without Uri.encode, because '&'
        // would start a new parameter. Encoded, it becomes M.Sc%20%26%20B.Ed.
        String param = "&staff_id=" + Uri.encode(staff_id)
                + "&qualification=" + Uri.encode(qualification)
                + "&school_code=" + Uri.encode(school_code);

        URL = URL + param;
        Log.d("URL>>>>>>>", URL);


        ApiReader rd = new ApiReader();
        String responce = rd.getjsonFromUrl(URL);
        // A null reply counts as a connection failure. A body that is not a JSON object, or that
        // lacks api_status, throws JSONException to the caller.
        if (responce != null) {
            JSONObject jObject = new JSONObject(responce);
            String api_status = jObject.getString("api_status");
            Log.d("status", api_status);
            if (api_status.equalsIgnoreCase(API_STATUS)) {
                return true;
            } else {
                return false;
            }
        } else {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(mActivity, "Problem in Connecting  server. Please Retry", Toast.LENGTH_SHORT).show();
                }
            });
            return false;
        }
    }
    /**
     * Logs a Java constant line built from the argument. For "qualification" the output is public
     * static String KEY_qualification="qualification";.
     */
    private void genetrateKeys(String string) {
        Log.i(">>>>>", "public static String KEY_" + string + "=\"" + string + "\";");
    }
}
