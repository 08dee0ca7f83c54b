/*
 * Sends one attendance value for a student enrollment number on a given date, with class, section,
 * session and school code, to updateStudentAttendance.php as an encoded query string. It returns
 * true only when api_status is OK, compared ignoring case. A null result from ApiReader shows the
 * server_conn_error string resource as a toast and returns false. A reply that is not JSON, or
 * lacks api_status, is thrown to the caller as JSONException.
 */
package calvora;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.R;

import network.ApiReader;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiUpdateStudentAttendance {

    String API_STATUS="OK";
    Activity mActivity;
    public ApiUpdateStudentAttendance(Activity a){
        mActivity=a;
    }

    public boolean updateStudentAttendance(
            String enrollment_no,
            String class_id,
            String section_id,
            String session_id,
            String attendance_date,
            String attendance,
            String school_code
    ) throws JSONException {

        // attendance and attendance_date are passed through as given. Neither the value's coding
        // nor the date format is checked here.
        String url= MyApplication.SERVER_NAME+MyApplication.TARGET_DIR+"updateStudentAttendance.php?"+
                                "&enrollment_no="+Uri.encode(enrollment_no)+
                                "&class_id="+Uri.encode(class_id)+
                                "&section_id="+Uri.encode(section_id)+
                                "&session_id="+Uri.encode(session_id)+
                                "&attendance_date="+Uri.encode(attendance_date)+
                                "&attendance="+Uri.encode(attendance)+
                                "&school_code="+Uri.encode(school_code)

                                ;
        Log.d("URL>>>>>>>",url);
        ApiReader reader=new ApiReader();

        // A null result is the only case treated as a failed connection.
        String json=reader.getjsonFromUrl(url);

        if(json!=null){
            JSONObject jObj=new JSONObject(json);
            String status=jObj.getString("api_status");
            Log.d("status",status);
            // A non-OK status returns false without a toast, so repeated failures give no message.
            if(status.equalsIgnoreCase(API_STATUS)){
                return true;
            }
            return false;
        }else{
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The message text is looked up from resources on the UI thread inside run().
                    String ConnMsg=mActivity.getResources().getString(R.string.server_conn_error);
                    Toast.makeText(mActivity,ConnMsg,Toast.LENGTH_SHORT).show();
                }
            });
            return false;
        }
    }

    /**
     * Logs a constant declaration for key. For key "attendance" it logs public static String
     * KEY_attendance="attendance";
     */
    private void genetrateKeys(String key){
        String data="public static String KEY_"+key+"=\""+key+"\";";
        Log.i(">>>>>",data);
    }
}
