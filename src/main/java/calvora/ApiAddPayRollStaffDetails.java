/*
 * Submits a staff member's payroll setup to AddStaffPayRollDetails.php as a GET query string and
 * returns whether the server replied with an OK status. The setup covers payment type, salary,
 * cycle, working hours, joining date, opening balance, weekly off day and SMS alert flag. Every
 * argument is URL-encoded and appended to the base URL, and the request is read through ApiReader.
 * A null reply makes the held Activity show a fixed connection-error toast.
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

public class ApiAddPayRollStaffDetails {
    Activity mActivity;
    String API_STATUS_OK = "OK";

    public ApiAddPayRollStaffDetails(Activity activity) {
        mActivity = activity;
    }

    public boolean AddPayRollStaffDetails(String staff_id, String payment_type_id, String salary, String
            salary_circle, String working_hour, String session_id, String joining_date, String
                                                  opening_balance_type, String opening_balance_amount,String week_off,String
                                                  is_sms_alert,String school_code) throws JSONException {
        String URL =  MyApplication.SERVER_NAME + MyApplication.TARGET_DIR + "AddStaffPayRollDetails.php?";

        // Each value goes through Uri.encode, so a space, '&' or '=' inside a value cannot split
        // the query; a salary_circle of "per month" becomes per%20month. The base URL already ends
        // in '?', so the query starts "?&staff_id=...".
        String str_param = "&staff_id=" + Uri.encode(staff_id)
                + "&payment_type_id=" + Uri.encode(payment_type_id)
                + "&salary=" + Uri.encode(salary)
                + "&salary_circle=" + Uri.encode(salary_circle)
                + "&working_hour=" + Uri.encode(working_hour)
                + "&session_id=" + Uri.encode(session_id)
                + "&joining_date=" + Uri.encode(joining_date)
                + "&opening_balance_type=" + Uri.encode(opening_balance_type)
                + "&opening_balance_amount=" + Uri.encode(opening_balance_amount)
                + "&week_off=" + Uri.encode(week_off)
                + "&is_sms_alert=" + Uri.encode(is_sms_alert)
                + "&school_code=" + Uri.encode(school_code);

        URL = URL + str_param;
        Log.d("URL>>>>>", URL);


        ApiReader mr = new ApiReader();
        String responce = mr.getjsonFromUrl(URL);
        // A null result from getjsonFromUrl is handled as a connection failure. Otherwise the body
        // must be a JSON object containing api_status, or JSONException propagates.
        if (responce != null) {
            JSONObject jObject = new JSONObject(responce);
            String api_status = jObject.getString("api_status");
            Log.d("status", api_status);
            // This is a case-insensitive match against OK. Any other status yields false with no
            // toast.
            if (api_status.equalsIgnoreCase(API_STATUS_OK)) {
                return true;
            } else {
                return false;
            }
        } else {
            mActivity.runOnUiThread(new Runnable() {
                public void run() {
                    Toast.makeText(mActivity, "Problem in connecting server ", Toast
                            .LENGTH_SHORT).show();
                }
            });
            return false;
        }
    }
}
