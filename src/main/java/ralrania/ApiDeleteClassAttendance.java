/*
 * Deletes the attendance recorded for one class section on one date in a session by calling the
 * deleteClassAttendance endpoint. It returns true when api_status is OK in any letter case. A null
 * reply shows a connection Toast on the Activity's UI thread and returns false, and an unparsable
 * reply throws JSONException.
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

public class ApiDeleteClassAttendance {
    String API_STATUS_OK = "OK" ;
    Activity mActivity;
    public ApiDeleteClassAttendance(Activity mActivity) {
        this.mActivity=mActivity;
    }

    public boolean deleteClassAttendance(String school_code,String class_id,String section_id, String attendance_date, String session_id)throws JSONException {
        // attendance_date is percent-encoded as given with no conversion, so it must already be in
        // the endpoint's form; a "/" in a date is sent as "%2F".
        String urls = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR + "deleteClassAttendance.php?&school_code="+ Uri.encode(school_code)+ "&class_id="+ Uri.encode(class_id)+ "&section_id="+ Uri.encode(section_id)+ "&attendance_date="+ Uri.encode(attendance_date)+ "&session_id="+Uri.encode(session_id);
        Log.d("URL>>>>>", urls);
        ApiReader reader = new ApiReader();
        String responce = reader.getjsonFromUrl(urls);

        if (responce!=null){
            JSONObject mainObject = new JSONObject(responce);
            String api_status = mainObject.getString("api_status");
            Log.d("status", api_status);
            // A non-OK status returns false with no message, leaving it to the caller to report.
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
