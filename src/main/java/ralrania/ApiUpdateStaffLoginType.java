/*
 * Changes a staff member's login type through the updateStaffLoginType endpoint and returns
 * whether api_status came back OK, compared ignoring case. Only login_type and staff_id are sent.
 * A null reply shows a hard-coded retry message in a Toast, posted on the UI thread of the
 * constructor's Activity, and returns false. Other statuses return false with no message.
 */
package ralrania;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.belveria.apps.codegenius.pizero_eduok.MyApplication;

import network.ApiReader;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiUpdateStaffLoginType {

	Activity mActivity;

	public ApiUpdateStaffLoginType(Activity mActivity) {
		this.mActivity = mActivity;
	}

	//3 JSON response API status flags
	String API_STATUS = "OK";

	/**
	 * A reply that is not JSON, or lacks api_status, throws JSONException instead of returning
	 * false.
	 */
	public boolean updateStaffLoginType(
		String login_type,
		String staff_id
		) throws JSONException {

		boolean isStatusOK = false;

		//5 Make and Print URL stateting API
		final String url = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR + "updateStaffLoginType.php?&"
				+ "login_type=" + Uri.encode(login_type)
				+ "&staff_id=" + Uri.encode(staff_id)
				;
		Log.d("URL>>>>>>>", url);

		//6 Call Api
		ApiReader mReader = new ApiReader();
		String apiResponse = mReader.getjsonFromUrl(url);

		//7 Parsing Json Responce
		if (apiResponse != null) {
			JSONObject jsonResponse = new JSONObject(apiResponse);
			String status = jsonResponse.getString("api_status");
			Log.d("status", status);
			if (status.equalsIgnoreCase(API_STATUS)) {
				isStatusOK = true;
				//success
			} else {
				isStatusOK = false;

			}
		} else {
			mActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// The text is a literal, not read from resources.
					String conn_error = "Problem in Connecting  server. Please Retry";
					Toast.makeText(mActivity, conn_error, Toast.LENGTH_SHORT).show();
				}
			});
		}
		return isStatusOK;
	}

	/**
	 * Logs a KEY_ field declaration for the given key.
	 */
	private void genetrateKeys(String key) {
		Log.i(">>>>>", "public static String KEY_" + key + "=\"" + key + "\";");
	}
}
