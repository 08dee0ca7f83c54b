/*
 * Records one staff member's attendance for a date by sending the authorizing staff id, staff id,
 * date, attendance value and school code as an encoded GET query to AddStaffAttendance.php. The
 * result is true only when the JSON reply's api_status equals OK, ignoring case. A null reply
 * shows a connection toast on the held Activity and returns false.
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

public class ApiAddStaffAttendance {

    String API_STATUS = "OK";
    Activity mActivity;

    public ApiAddStaffAttendance(Activity activity) {
        mActivity = activity;
    }

    public boolean addStaffAttendance(String authorized_staff_id, String staff_id, String
            attendance_date, String attendance,String school_code) throws JSONException {
        String URL = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR + "AddStaffAttendance.php?";

        // authorized_staff_id is sent separately from staff_id, so the person marking and the
        // person marked can differ. Each value is URL-encoded before the values are joined.
        String str_param = "&authorized_staff_id=" + Uri.encode(authorized_staff_id)
                + "&staff_id=" + Uri.encode(staff_id)
                + "&attendance_date=" + Uri.encode(attendance_date)
                + "&attendance=" + Uri.encode(attendance)
                + "&school_code=" + Uri.encode(school_code);


        URL = URL + str_param;
        Log.d("URL>>>>>", URL);
        ApiReader mr = new ApiReader();
        String responce = mr.getjsonFromUrl(URL);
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
            // The toast is posted with runOnUiThread because a Toast must be shown from the UI
            // thread, even when this method runs on another thread.
            mActivity.runOnUiThread(new Runnable() {
                public void run() {
                    Toast.makeText(mActivity, "Problem in connecting server ", Toast
                            .LENGTH_SHORT).show();
                }
            });
            return false;
        }
    }
}
