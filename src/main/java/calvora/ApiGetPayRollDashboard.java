/*
 * Loads the payroll dashboard for one session and school. It hands the two parts to
 * PayRollActivity through static fields instead of returning a value. getGetPayRollDashboard
 * requests the dashboard, checks api_status, and on success copies payroll_staff_list and
 * salary_payment_type as strings, so callers should read PayRollActivity.strStaffList and
 * strSalaryPaymentType only after it returns. Failures are reported by toasts posted to the
 * Activity's UI thread: the server's api_remark for a non-OK status, or the connection-error
 * string when no response arrives.
 */
package calvora;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.cms.PayRollActivity;

import network.ApiReader;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiGetPayRollDashboard {

    public static String KEY_payment_type_id = "payment_type_id";
    public static String KEY_payment_type_name = "payment_type_name";
    public static String KEY_description = "description";
    public static String KEY_staff_name = "staff_name";

    String API_STATUS = "OK";
    Activity mActivity;


    public ApiGetPayRollDashboard(Activity mActivity) {
        this.mActivity = mActivity;
    }

    /**
     * Runs synchronously. Unparsable text, or a missing api_status, dashboard or api_remark,
     * throws JSONException.
     */
    public void getGetPayRollDashboard(String session_id, String school_code) throws JSONException {

        String URL = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR
                + "getPayRollDashboard.php" + "?" + "&session_id=" + Uri.encode(session_id)
                + "&school_code=" + Uri.encode(school_code);


        Log.d("URL>>>>>>>", URL);
        ApiReader util = new ApiReader();
        String json = util.getjsonFromUrl(URL);

        if (json != null) {

            JSONObject jObject = new JSONObject(json);
            // The status is matched ignoring case, so "ok" is accepted as well.
            String status = jObject.getString("api_status");
            Log.d("status", status);
            // Check if the api status is ok  then only we will get the result
            if (status.equalsIgnoreCase(API_STATUS)) {
                JSONObject result = jObject.getJSONObject("dashboard");


                // The two fields are assigned in order, so if salary_payment_type is missing,
                // strStaffList has already been overwritten when the exception is thrown.
                // getString turns a nested array or object into its JSON text.
                PayRollActivity.strStaffList = result.getString("payroll_staff_list");
                PayRollActivity.strSalaryPaymentType = result.getString("salary_payment_type");

            } else {
                // Declared final so the Runnable below can capture it for the UI thread.
                final String api_remark = jObject.getString("api_remark");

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
                    String no_server_access = mActivity.getResources().getString(R.string.server_conn_error);
                    Toast.makeText(mActivity, no_server_access, Toast.LENGTH_SHORT).show();


                }
            });

        }

    }

    /**
     * Logs a constant declaration for the given key in the same form as the KEY_ fields above.
     */
    private void genetrateKeys(String key) {

        Log.i(">>>>>", "public static String KEY_" + key + "=\"" + key + "\";");
    }


}
