/*
 * Sends a change to one student's transport service fee for a given month and session: the service
 * fee plus the old and new net fee, with staff, service and school identifiers. It reports whether
 * the server replied with api_status OK. UpdateTransportServiceMonthFee encodes each value, builds
 * the query URL, fetches it through ApiReader and reads one JSON field. With no reply, a toast is
 * posted to the UI thread and the method returns false.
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

public class ApiUpdateTransportServiceMonthFee {

    Activity mActivity;
    /**
     * Compared ignoring case, so "ok" counts as success too.
     */
    String API_STATUS_OK = "OK";

    public ApiUpdateTransportServiceMonthFee(Activity activity){
        mActivity =activity;
    }
    /**
     * Both the old and the new net fee are sent unchanged as strings; this method does no
     * arithmetic on them. Returns true only for an OK status, and throws JSONException on a reply
     * that is not JSON or lacks api_status.
     */
    public boolean
    UpdateTransportServiceMonthFee(final String staff_id,
                                   final String service_id,
                                   final String service_fee,
                                   final String net_service_fee_old,
                                   final String net_service_fee_new,
                                   final String student_id,
                                   final String session_id,
                                   final String service_month,
                                   final String school_code) throws JSONException {

        // Fee values are encoded like the rest, so a value such as "1,200.50" is sent as
        // 1%2C200.50.
        String encoded_staff_id = Uri.encode(staff_id);
        String encoded_service_month = Uri.encode(service_month);
        String encoded_student_id = Uri.encode(student_id);
        String encoded_service_fee = Uri.encode(service_fee);
        String encoded_net_service_fee_old = Uri.encode(net_service_fee_old);
        String encoded_net_service_fee_new = Uri.encode(net_service_fee_new);
        String encoded_session_id = Uri.encode(session_id);
        String encoded_service_id = Uri.encode(service_id);
        String encoded_school_code = Uri.encode(school_code);

        //updateTransportServiceMonthFee
        String url = MyApplication.SERVER_NAME +
                MyApplication.TARGET_DIR + "updateTransportServiceMonthFee.php?"
                + "&staff_id=" + encoded_staff_id
                + "&service_month=" + encoded_service_month
                + "&student_id=" + encoded_student_id
                + "&service_fee=" + encoded_service_fee
                + "&net_service_fee_old=" + encoded_net_service_fee_old
                + "&net_service_fee_new=" + encoded_net_service_fee_new
                + "&session_id=" + encoded_session_id
                + "&service_id=" + encoded_service_id
                + "&school_code=" + encoded_school_code;

        Log.d("URL>>>>>",url);

        ApiReader jsonParser = new ApiReader();
        // A null result skips parsing and leads to the toast and the final false.
        String jsonResponse = jsonParser.getjsonFromUrl(url);
        if (jsonResponse != null) {
            JSONObject json = new JSONObject(jsonResponse);
            String status = json.getString("api_status");
            Log.d("status", status);

            if (status.equalsIgnoreCase(API_STATUS_OK)) {
                return true;

            } else {
                return false;
            }
        } else {
            // runOnUiThread lets the toast show even when this method runs off the main thread.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(mActivity, "Problem in connecting server ", Toast.LENGTH_SHORT).show();
                }
            });
        }
        return  false;
    }

}
