/*
 * Adds a transport service month for a student through ApiReader. It sends staff, month, student,
 * class, section, session, service and school code to AddTransportServiceMonth.php as an encoded
 * query string. Both the URL and the raw response are logged before parsing. It returns true only
 * when the JSON reply's api_status matches OK, ignoring case. A null reply shows a connection
 * toast on the Activity's UI thread and returns false.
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

public class ApiAddTransportServiceMonth {
    Activity mActivity;
    String API_STATUS_OK = "OK";

    public ApiAddTransportServiceMonth(Activity activity) {
        mActivity = activity;
    }

    public boolean AddStudentTransportServiceMonth(String staff_id, String transport_service_month,String student_id, String class_id,String
            section_id,String session_id,String service_id,String school_code) throws JSONException {
        String URL =  MyApplication.SERVER_NAME + MyApplication.TARGET_DIR + "AddTransportServiceMonth.php?";

        // Each value is encoded on its own and prefixed with '&', so the finished URL reads
        // ...AddTransportServiceMonth.php?&staff_id=...&transport_service_month=.... The empty
        // first pair after '?' comes from that leading '&'.
        String str_param = "&staff_id=" + Uri.encode(staff_id)
                + "&transport_service_month=" + Uri.encode(transport_service_month)
                + "&student_id=" + Uri.encode(student_id)
                + "&class_id=" + Uri.encode(class_id)
                + "&section_id=" + Uri.encode(section_id)
                + "&session_id=" + Uri.encode(session_id)
                + "&service_id=" + Uri.encode(service_id)
                + "&school_code=" + Uri.encode(school_code);

        URL = URL + str_param;
        Log.d("URL>>>>>", URL);
        ApiReader mr = new ApiReader();
        String responce = mr.getjsonFromUrl(URL);
        Log.d("responce>>>>>", String.valueOf(responce));
        // A null reply leads to the toast branch. A non-object body throws JSONException before
        // any status check.
        if (responce != null) {
            JSONObject jObject = new JSONObject(responce);
            String api_status = jObject.getString("api_status");
            Log.d("status", api_status);
            // Only OK, in any letter case, counts as success.
            if (api_status.equalsIgnoreCase(API_STATUS_OK)) {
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
