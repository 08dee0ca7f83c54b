/*
 * Registers a staff member's push-notification token and device id with the server and reports
 * success as a boolean. register builds an encoded GET URL and reads it through ApiReader. It
 * returns true only when api_status equals "OK" in any casing. Only a Context is held and no toast
 * is shown, so it can be used outside an Activity.
 */
package calvora;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.belveria.apps.codegenius.pizero_eduok.MyApplication;

import java.util.ArrayList;
import java.util.HashMap;

import network.ApiReader;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiSendFirebaseTokenId {
    Context mContext;
    String API_STATUS = "OK";

    public static String KEY_student_enrollment_no = "student_enrollment_no";
    public ApiSendFirebaseTokenId(Context context) {
        this.mContext = context;
    }

    /**
     * Returns false both when there is no response and when the server answers with another
     * status. It throws JSONException if the body is not JSON or lacks api_status.
     */
    public boolean register(String staff_id, String token, String device_id) throws JSONException {

        ArrayList<HashMap<String, String> > errorReports = new ArrayList<HashMap<String, String> >();
        // staff_id, token and device_id are each percent-encoded, so characters such as ':' in a
        // token do not split the query.
        String url = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR + "registerStaffFirebaseTokenId.php?&staff_id="
                + Uri.encode(staff_id)
                + "&token=" + Uri.encode(token)
                + "&device_id=" + Uri.encode(device_id);

        Log.d("URL>>>>>>>", url);

        final ApiReader apiReader = new ApiReader();
        String json = apiReader.getjsonFromUrl(url);
        if (json != null) {
            JSONObject jsonObj = new JSONObject(json);
            String status = jsonObj.getString("api_status");
            Log.d("status", status);
            if (status.equalsIgnoreCase(API_STATUS)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Logs a Java field declaration built from s, e.g. "token" gives public static String
     * KEY_token="token";.
     */
    private void genetrateKeys(String s) {
       Log.i(">>>>>","public static String KEY_"+s+"=\""+s+"\";");
    }


}
