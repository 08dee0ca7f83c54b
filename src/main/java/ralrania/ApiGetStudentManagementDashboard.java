package ralrania;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.admin.StudentManagementActivity;

import network.ApiReader;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the student counts for the student management dashboard into static fields of
 * StudentManagementActivity instead of returning them.
 */
public class ApiGetStudentManagementDashboard {
    Activity mActivity;
    String API_STATUS="OK";

    public ApiGetStudentManagementDashboard(Activity activity){
        mActivity = activity;
    }


    /**
     * Returns nothing, so callers read the StudentManagementActivity static fields after it
     * finishes. The network call blocks.
     */
    public void getGetDashboard(String strSessionID, String strSchoolCode) throws JSONException {

        String link = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR
                + "getStudentManagementDashBoard.php?&session_id=" + Uri.encode(strSessionID)
                + "&school_code=" + Uri.encode(strSchoolCode);

        Log.d("URL>>>>>>>", link);
        String stringResponse = new ApiReader().getjsonFromUrl(link);
            if (stringResponse!= null) {
                JSONObject mainJsonObj = new JSONObject(stringResponse);

                String status = mainJsonObj.getString("api_status");
                Log.d("status", status);


                if (status.equalsIgnoreCase(API_STATUS)) {
                    // Each count is read with getString, so a missing key throws JSONException
                    // partway through. For example, if "total_inactive_student" is missing, the
                    // active count is already updated but the other two stay as they were set
                    // before the call (null after StudentManagementActivity's reset).
                    JSONObject dashboard = mainJsonObj.getJSONObject("dashboard");
                    StudentManagementActivity.strTotalActiveStudent = dashboard.getString("total_active_student");
                    StudentManagementActivity.strTotalInActiveStudent = dashboard.getString("total_inactive_student");
                    StudentManagementActivity.strTotalDelistedStudent = dashboard.getString("total_delisted_student");
                }else {
                    // On a non-OK status, all three static counts stay as they were set before the
                    // call (null after StudentManagementActivity's reset).
                    final String api_remark= mainJsonObj.getString("api_remark");
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(mActivity, api_remark, Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }else {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String msg= mActivity.getResources().getString(R.string.server_conn_error);
                        Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
                    }
                });
            }

    }

    // Logs a KEY_ constant declaration for the given JSON key
    private void genetrateKeys(String key) {
        Log.i(">>>>>", "public static String KEY_" + key + "=\"" + key + "\";");
    }


}
