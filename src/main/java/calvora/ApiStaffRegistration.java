/*
 * Creates a staff record on the server from form values and returns the new staff id.
 * registerStaff encodes fifteen fields into a GET query and reads the reply through ApiReader. On
 * an OK api_status it stores the reply's staff_id in a field and returns it. Otherwise it toasts
 * either the server's api_remark or a connection error on the Activity's UI thread.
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

public class ApiStaffRegistration {
    Activity mActivity;
    String API_STATUS = "OK";

    /**
     * Holds the id from the last successful registration. It starts null and is only written on
     * success, so a failed call returns whatever an earlier call on the same instance stored.
     */
    String staff_id ;


    public ApiStaffRegistration(Activity mActivity) {
        this.mActivity = mActivity;
    }

    /**
     * Several parameters go out under other names: staff_name as StaffName, department as
     * Department_id, and id_no as aadhar_no. A caller who renames a parameter must keep these
     * query names. JSONException is thrown when api_status, staff_id or api_remark is absent as
     * needed.
     */
    public String registerStaff(String school_code, String staff_name,String phone,String email,String department, String dob, String doj, String gender,String religion,String id_no,String nationality,String role,String login_type,String address,String qualification) throws JSONException {


        String url = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR + "registerStaff.php?&school_code=" + Uri.encode(school_code)
                + "&StaffName=" + Uri.encode(staff_name)
                + "&phone=" + Uri.encode(phone)
                + "&email=" + Uri.encode(email)
                + "&Department_id=" + Uri.encode(department)
                + "&doj=" + Uri.encode(doj)
                + "&dob=" + Uri.encode(dob)
                + "&gender=" + Uri.encode(gender)
                + "&religion=" + Uri.encode(religion)
                + "&aadhar_no=" + Uri.encode(id_no)
                + "&nationality=" + Uri.encode(nationality)
                + "&role=" + Uri.encode(role)
                + "&login_type=" + Uri.encode(login_type)
                + "&address=" + Uri.encode(address)
                + "&qualification=" + Uri.encode(qualification);

        Log.d("URL>>>>>>>", url);

        final ApiReader apiReader = new ApiReader();
        String json = apiReader.getjsonFromUrl(url);

        if (json != null) {
            JSONObject jsonObj = new JSONObject(json);
            String status = jsonObj.getString("api_status");
            Log.d("status", status);
            if (status.equalsIgnoreCase(API_STATUS)) {
                // getString throws JSONException if an OK reply lacks staff_id. In that case
                // nothing is returned and the field keeps its previous value.
                staff_id= jsonObj.getString("staff_id");
            } else {
                // The remark is read before posting the Runnable, because the anonymous class can
                // only capture a final local.
                final String api_remark = jsonObj.getString("api_remark");
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(mActivity, api_remark, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        } else {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(mActivity, "Problem in Connecting  server. Please Retry", Toast.LENGTH_SHORT).show();
                }
            });
        }
        return staff_id;
    }

    private void genetrateKeys(String s) {
       Log.i(">>>>>","public static String KEY_"+s+"=\""+s+"\";");
    }
}
