/*
 * Asks the server whether a fee has been collected for a class, session and school, and reduces
 * its JSON reply to a boolean. checkClassFee builds an encoded query URL, reads it through
 * ApiReader, and returns true only when api_status matches OK in any letter case. A null reply
 * posts a retry toast to the held Activity and returns false.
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

public class ApiCheckIfClassFeeCollected {

	Activity mActivity;
	String API_STATUS = "OK";

	public ApiCheckIfClassFeeCollected(Activity mActivity) {
		this.mActivity = mActivity;

	}

	public boolean checkClassFee(String fee_id, String class_id, String session_id, String school_code)
			throws JSONException {

		String target = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR + "checkIfClassFeeCollected.php?";
		// Uri.encode keeps spaces and reserved characters from breaking the query, e.g. a class_id
		// of "5 A" is sent as "5%20A".
		target += "&fee_id=" + Uri.encode(fee_id) + "&class_id=" + Uri.encode(class_id) + "&session_id="
				+ Uri.encode(session_id) + "&school_code=" + Uri.encode(school_code);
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
