/*
 * Sets the status of one module through the updateModuleStatus endpoint and reports success as a
 * boolean. updateModuleStatus sends only module_id and status, with no school code, and returns
 * true exactly when the reply's api_status equals OK ignoring case. A null reply shows the
 * server_conn_error string in a Toast on the Activity's UI thread. Malformed JSON propagates to
 * the caller as JSONException.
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

public class ApiUpdateModuleStatus {

	Activity mActivity;

	public ApiUpdateModuleStatus(Activity mActivity) {
		this.mActivity = mActivity;
	}

	//3 JSON response API status flags
	String API_STATUS = "OK";

	public boolean updateModuleStatus(
		String module_id,
		String status
		) throws JSONException {

		boolean isStatusOK=false;

		//5 Make and Print URL stateting API
		final String url = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR + "updateModuleStatus.php?&"
				+ "module_id=" + Uri.encode(module_id)
				+ "&status=" + Uri.encode(status)
				;
		Log.d("URL>>>>>>>", url);

		//6 Call Api
		ApiReader mReader = new ApiReader();
		String apiResponse = mReader.getjsonFromUrl(url);

		//7 Parsing Json Responce
		if (apiResponse != null) {
			JSONObject jsonResponse = new JSONObject(apiResponse);
			// Named status1 because the parameter status holds the value being sent.
			String status1 = jsonResponse.getString("api_status");
			Log.d("status", status1);
			if (status1.equalsIgnoreCase(API_STATUS)) {
				isStatusOK=true;
				//success
			} else {
				isStatusOK = false;
			}
		} else {
			// Assigned explicitly so that every branch sets the result, even though it already
			// starts false.
			isStatusOK = false;
			mActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					String conn_error = mActivity.getResources().getString(R.string.server_conn_error);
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
