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
 * Sends one admission-number change (the new and the old number) and reports whether the server
 * answered with api_status OK.
 */
public class ApiUpdateStudentAdmissionNumber {
    String API_STATUS = "OK";
    Activity mActivity;

    public ApiUpdateStudentAdmissionNumber(Activity activity) {
        mActivity = activity;
    }

    public boolean updateStudentAdmissionNumber(String staff_id, String student_id, String sr_admission_no, String sr_admission_no_old, String session_id, String school_code) throws JSONException {

        String URL = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR + "updateStudentAdmissionNumber.php?&staff_id=" + Uri.encode(staff_id) + "&student_id=" + Uri.encode(student_id) + "&sr_admission_no=" + Uri.encode(sr_admission_no) + "&sr_admission_no_old=" + Uri.encode(sr_admission_no_old) + "&session_id=" + Uri.encode(session_id) + "&school_code=" + Uri.encode(school_code);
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
