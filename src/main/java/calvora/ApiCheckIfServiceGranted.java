/*
 * Asks the server whether a named service fee has been granted for a service in a school, and
 * returns the answer as a boolean. checkService encodes the three values into a query URL, reads
 * it through ApiReader and parses api_status. A reply that is not JSON or lacks that key throws
 * JSONException to the caller.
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

public class ApiCheckIfServiceGranted {

	Activity mActivity;
	String API_STATUS = "OK";

	public ApiCheckIfServiceGranted(Activity mActivity) {
		this.mActivity = mActivity;

	}

	public boolean checkService(String service_id, String service_fee_name, String school_code)
			throws JSONException {

		String target = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR + "checkIfServiceGranted.php?";
		target += "&service_id=" + Uri.encode(service_id) + "&service_fee_name=" + Uri.encode(service_fee_name)
				 + "&school_code=" + Uri.encode(school_code);
		Log.d("URL>>>>>>>", target);

		String result = new ApiReader().getjsonFromUrl(target);

		if (result != null) {
			JSONObject jobj = new JSONObject(result);
			String status = jobj.getString("api_status");
			Log.d("status", status);
			if (status.equalsIgnoreCase(API_STATUS)) {
				return true;
			} else {
				return false;
			}
		} else {

			// No reply at all is treated as a connection failure; the toast goes through
			// runOnUiThread so it appears on the activity's UI thread whichever thread called
			// checkService.
			mActivity.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					Toast.makeText(mActivity, "Problem in Connecting  server. Please Retry", Toast.LENGTH_SHORT)
							.show();
				}
			});

		}

		return false;

	}

	@SuppressWarnings("unused")
	private void genetrateKeys(String value) {
		Log.i(">>>>>", "public static String KEY_" + value + "=" + "\"" + value + "\"" + ";");
	}
}
