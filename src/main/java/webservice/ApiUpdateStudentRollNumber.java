/*
 * Changes one student's roll number in a class section and session by calling the
 * updateStudentRollNumber endpoint with both the new and the old roll number. It returns true only
 * when api_status is OK in any letter case. The whole exchange happens synchronously in
 * updateStudentRollNumber. The held Activity is used only to post a connection error Toast from
 * resources to the UI thread when no reply arrives.
 */
package webservice;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.R;

import network.ApiReader;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiUpdateStudentRollNumber {
    String API_STATUS = "OK";
    Activity mActivity;

    public ApiUpdateStudentRollNumber(Activity activity) {
        mActivity=activity;
    }

    public boolean updateStudentRollNumber(String staff_id, String class_id, String section_id, String session_id, String student_id, String student_roll_no,String student_roll_no_old, String school_code)
            throws JSONException {


        // student_roll_no_old goes alongside student_roll_no, so the server receives both sides of
        // the change; each value is percent-encoded, so "12 A" becomes "12%20A".
        String URL =MyApplication.SERVER_NAME+MyApplication.TARGET_DIR+"updateStudentRollNumber.php?&staff_id="+ Uri.encode(staff_id)+ "&class_id="+ Uri.encode(class_id)+ "&section_id="+ Uri.encode(section_id)+ "&session_id="+ Uri.encode(session_id)+ "&student_id="+ Uri.encode(student_id)+ "&student_roll_no="+ Uri.encode(student_roll_no)+ "&student_roll_no_old="+ Uri.encode(student_roll_no_old)+ "&school_code="+ Uri.encode(school_code);

        Log.d("URL>>>>>>>", URL);

        ApiReader reader = new ApiReader();
        String responce = reader.getjsonFromUrl(URL);

        // A null reply is taken as a connection failure, while malformed JSON or a missing
        // api_status throws JSONException.
        if (responce!=null){

            JSONObject mainObject = new JSONObject(responce);
            String api_status = mainObject.getString("api_status");
            Log.d("status", api_status);
            // Compared without regard to case, so "ok" also succeeds; any other status returns
            // false with no message.
            if (api_status.equalsIgnoreCase(API_STATUS))
                return true;
            else
                return false;

        }else {

            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    // The text comes from the app's string resources, so it follows the app's
                    // translations.
                    String serverConnError = mActivity.getResources().getString(R.string.server_conn_error);
                    Toast.makeText(mActivity, serverConnError, Toast.LENGTH_SHORT).show();
                }
            });

        }


        return false;
    }

    private void genetrateKeys(String keyName){
        String data = "public static String KEY_"+keyName+"="+"\""+keyName+"\"" +";";
        Log.i(">>>>>", data);
    }
}
