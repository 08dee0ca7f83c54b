/*
 * Posts a staff member's personal details to updateStaffPersonalDetails.php and reports success as
 * a boolean. Each Java argument is sent under the server's own field name: teacher_id goes out as
 * "staff_id", mobile_no as "phone", role_id as "role", and the dates as "doj" and "dob". The reply
 * must be JSON whose api_status equals "OK", ignoring case. A null reply triggers a Toast on the
 * UI thread, so the caller can run this off the main thread.
 */
package talrebex;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.belveria.apps.codegenius.pizero_eduok.MyApplication;

import java.util.HashMap;

import network.ApiReaderWithPost;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiUpdateStaffPersonalDetails {

    /**
     * Compared with equalsIgnoreCase, so case differences in the server's status are accepted.
     */
    String API_STATUS_OK = "OK";
    Activity mActivity;

    public ApiUpdateStaffPersonalDetails(Activity mActivity) {
        this.mActivity = mActivity;
    }

    public boolean updateStaffPersonalDetails(String teacher_id,String staff_name,String mobile_no,String email,
                                              String department_id,String date_of_joining,String date_of_birth,
                                              String gender,String religion,String aadhar_no,String nationality,
                                              String role_id,String login_type,String address) throws JSONException {
        // One reader per call, with nothing cached across calls.
        ApiReaderWithPost apiReader = new ApiReaderWithPost();
        String URL = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR + "updateStaffPersonalDetails.php";
        HashMap<String, String> params = new HashMap<String, String>();

        // Keys must match the server's field names exactly, including "StaffName" and
        // "Department_id" with their capitals.
        params.put("staff_id", teacher_id);
        params.put("StaffName", staff_name);
        params.put("phone", mobile_no);
        params.put("email",email);
        params.put("Department_id",department_id);
        params.put("doj",date_of_joining);
        params.put("dob", date_of_birth);
        params.put("gender", gender);
        params.put("religion", religion);
        params.put("aadhar_no", aadhar_no);
        params.put("nationality", nationality);
        params.put("role", role_id);
        params.put("login_type", login_type);
        params.put("address", address);

        // A null response means the server could not be reached.
        String response = apiReader.hitWebservice(URL, params);

        if (response != null) {

            JSONObject jsonObject = new JSONObject(response);
            // A reply without api_status makes getString throw JSONException, which propagates
            // through the throws clause.
            String status = jsonObject.getString("api_status");
            Log.d("status", status);
            if (status.equalsIgnoreCase(API_STATUS_OK)) {
                return true;
            }
        }
        else {
            mActivity.runOnUiThread(new Runnable() {
                public void run() {
                    Toast.makeText(mActivity, "Problem in connecting server ", Toast.LENGTH_SHORT).show();
                }
            });
        }
        // False covers both a non-OK status and a failed connection, and the caller cannot tell
        // them apart from the return value.
        return false;
    }
}
