/*
 * Sends a school's fee-day settings (open, close and fine days for a session) to the AddFeeDay
 * endpoint as a GET query and returns whether the server reported success. The request, the status
 * check and the error Toast all happen inside addFeeDay. The held Activity supplies the UI thread
 * and the connection error text from the app's resources.
 */
package ralrania;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.R;

import network.ApiReader;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiAddFeeDay {
    String API_STATUS = "OK";
    Activity mActivity;

    public ApiAddFeeDay(Activity activity) {
        mActivity=activity;
    }

    public boolean addFeeDay(String session_id,    String open_day,
                                   String close_day,    String fine_day,
                                   String school_code)
            throws JSONException {


        // Each value passes through Uri.encode so spaces and reserved characters cannot break the
        // query; for example a close_day of "5 & 6" becomes "5%20%26%206". The leading "?&" gives
        // an empty first pair before session_id.
        String URL =MyApplication.SERVER_NAME+MyApplication.TARGET_DIR+"AddFeeDay.php?&session_id="+ Uri.encode(session_id)+ "&open_day="+ Uri.encode(open_day)+ "&close_day="+ Uri.encode(close_day)+ "&fine_day="+ Uri.encode(fine_day)+ "&school_code="+ Uri.encode(school_code);

        Log.d("URL>>>>>>>", URL);

        ApiReader reader = new ApiReader();
        String responce = reader.getjsonFromUrl(URL);

        // A null reply counts as a failed connection; a malformed reply or a missing api_status
        // throws JSONException instead.
        if (responce!=null){

            JSONObject mainObject = new JSONObject(responce);
            String api_status = mainObject.getString("api_status");
            Log.d("status", api_status);
            // Case-insensitive, so "ok" also returns true; any other status returns false with no
            // Toast.
            if (api_status.equalsIgnoreCase(API_STATUS))
                return true;
            else
                return false;

        }else {

            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    // The message is read from the app's string resources, so it follows the app's
                    // translations rather than being fixed text.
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
