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

/**
 * Sends the changed roll and admission numbers of a class section at once: student_list is a JSON
 * array of {student_enrollment_no, student_roll_no, new_roll_no} and {student_enrollment_no,
 * sr_admission_no, new_admission_no}. Reports whether the server answered with api_status OK.
 */
public class ApiUpdateClassRollNumberAndAdmNo {
    String API_STATUS = "OK";
    Activity mActivity;

    public ApiUpdateClassRollNumberAndAdmNo(Activity activity) {
        mActivity = activity;
    }

    public boolean updateClassRollNumberAndAdmNo(String staff_id, String class_id, String section_id, String session_id, String student_list, String school_code) throws JSONException {

        String URL = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR + "updateClassRollNumberAndAdmNo.php?&staff_id=" + Uri.encode(staff_id) + "&class_id=" + Uri.encode(class_id) + "&section_id=" + Uri.encode(section_id) + "&session_id=" + Uri.encode(session_id) + "&student_list=" + Uri.encode(student_list) + "&school_code=" + Uri.encode(school_code);
        Log.d("URL>>>>>>>", URL);

        ApiReader reader = new ApiReader();
        String responce = reader.getjsonFromUrl(URL);

        if (responce != null) {
            JSONObject mainObject = new JSONObject(responce);
            String api_status = mainObject.getString("api_status");
            Log.d("status", api_status);
            return api_status.equalsIgnoreCase(API_STATUS);
        } else {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String serverConnError = mActivity.getResources().getString(R.string.server_conn_error);
                    Toast.makeText(mActivity, serverConnError, Toast.LENGTH_SHORT).show();
                }
            });
        }
        return false;
    }
}
