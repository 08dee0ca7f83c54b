/*
 * Loads the staff dashboard for a session, month and year and hands the result to
 * StaffManagementActivity through its static fields instead of a return value. getGetDashboard
 * clears StaffManagementActivity.mStaffList, requests the dashboard URL through ApiReader and, on
 * an OK status, copies the staff_list and staff_attendance entries of the "dashboard" object into
 * strStaffList and strStaffAttendanceDataList. A missing reply or a non-OK status shows a Toast on
 * the Activity's UI thread.
 */
package calvora;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.cms.StaffManagementActivity;

import network.ApiReader;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiGetStaffDashboard {
    Activity mActivity;
    String API_STATUS = "OK";
    public ApiGetStaffDashboard(Activity mActivity) {
        this.mActivity = mActivity;
    }
    public  void getGetDashboard(String session_id,String month,String year,String school_code) throws JSONException {

        // Cleared before the request, so after a failed or non-OK call the list is empty while the
        // two string fields keep their earlier values.
        StaffManagementActivity.mStaffList.clear();

        String target_url = "";
        target_url = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR + "getStaffDashboard.php?&session_id="
                +  Uri.encode(session_id)
                + "&month=" +Uri.encode(month)
                + "&year=" + Uri.encode(year)
                + "&school_code=" +Uri.encode(school_code);

        Log.d("URL>>>>>>>", target_url);


        ApiReader mApiReader = new ApiReader();

        String json = mApiReader.getjsonFromUrl(target_url);


        if (json != null) {
            JSONObject jSon = new JSONObject(json);

            String status  = jSon.getString("api_status");
            Log.d("status",status);

            // Read before the status check, so the reply must hold a dashboard object even when
            // api_status is not OK, or JSONException reaches the caller.
            JSONObject mDashboardObject = jSon.getJSONObject("dashboard");

            if (status.equalsIgnoreCase(API_STATUS))
            {

                // getString yields these entries as strings, so a JSON array here is stored as its
                // text.
                StaffManagementActivity.strStaffList = mDashboardObject.getString("staff_list");
                StaffManagementActivity.strStaffAttendanceDataList = mDashboardObject.getString("staff_attendance");
            } else {
                // Only on a non-OK status; api_remark must then be present or JSONException is
                // thrown.
                final String api_remark = jSon.getString("api_remark");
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
                    // The message comes from R.string.server_conn_error and is looked up inside
                    // run, on the UI thread.
                    String server_conn_error = mActivity.getResources().getString(R.string.server_conn_error);

                    Toast.makeText(mActivity,server_conn_error , Toast.LENGTH_SHORT).show();
                }
            });
        }

    }
    private void genetrateKeys(String key_st) {
        Log.i(">>>>>","public static String KEY_"+key_st+"=\""+key_st+"\";");
    }
}
