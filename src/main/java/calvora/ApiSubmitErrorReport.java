/*
 * Sends an error description, its sender, its source and the school code to the server's
 * error-report endpoint, and returns whether api_status came back OK. submitErrorReport builds an
 * encoded GET URL and reads it through ApiReader. A missing response shows the server_conn_error
 * resource as a toast on the UI thread. Any other status returns false without a message.
 */
package calvora;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.R;

import network.ApiReader;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiSubmitErrorReport {
    Activity mActivity;
    String API_STATUS = "OK";


    public ApiSubmitErrorReport(Activity mActivity) {
        this.mActivity = mActivity;
    }

    /**
     * The error text is placed in the query string. Uri.encode makes stack-trace characters such
     * as ':' '/' and newlines safe there, though a very long report makes a very long URL.
     */
    public boolean submitErrorReport(String error, String sender_id,String source, String school_code) throws JSONException {

        String url = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR + "submitErrorReport.php?&error=" + Uri.encode(error)
                + "&sender_id=" + Uri.encode(sender_id)
                + "&source=" + Uri.encode(source)
                + "&school_code=" + Uri.encode(school_code);

        Log.d("URL>>>>>>>", url);

        final ApiReader apiReader = new ApiReader();
        String json = apiReader.getjsonFromUrl(url);

        if (json != null) {
            JSONObject jsonObj = new JSONObject(json);
            String status = jsonObj.getString("api_status");
            Log.d("status", status);
            // Any casing of "OK" returns true. A reply without api_status throws JSONException
            // from the getString above instead of returning false.
            if (status.equalsIgnoreCase(API_STATUS)) {
                return true;
            }
            return false;
        } else {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // This local error belongs to run() and hides the method's error parameter.
                    // The toast therefore shows the resource text, not the report being submitted.
                    String error = mActivity.getResources().getString(R.string.server_conn_error);
                    Toast.makeText(mActivity, error, Toast.LENGTH_SHORT).show();
                }
            });
            return false;
        }
    }

    /**
     * Logs a KEY_ declaration for s, e.g. "source" gives public static String
     * KEY_source="source";.
     */
    private void genetrateKeys(String s) {
       Log.i(">>>>>","public static String KEY_"+s+"=\""+s+"\";");
    }
}
