/*
 * Marks one academic session as current for a school by calling the makeCurrentSession.php
 * endpoint with the session id and school code, and reports success as a boolean. Only a missing
 * reply shows a toast; a non-OK status just yields false.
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

public class ApiMakeCurrentSession {
	Activity mActivity;

	public ApiMakeCurrentSession(Activity mActivity) {
		this.mActivity = mActivity;
	}

	String API_STATUS = "OK";

	/**
	 * True only when api_status equals OK, ignoring case; false on any other status or a
	 * connection error. A reply that is not JSON or lacks api_status throws JSONException.
	 */
	public boolean makeCurrentSession(String sessionID, String schoolcode)
			throws JSONException {


		boolean bKeyFlag = false;


		// Both values pass through Uri.encode so characters such as & or spaces stay inside their
		// own parameter.
		String url = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR
				+ "makeCurrentSession.php?&session_id=" + Uri.encode(sessionID)
				+ "&school_code=" + Uri.encode(schoolcode);

		Log.d("URL>>>>>>>", url);

		ApiReader apireader = new ApiReader();

		String jsonStringFromUrl = apireader.getjsonFromUrl(url);

		if (jsonStringFromUrl != null) {

			JSONObject jsonMainObject = new JSONObject(jsonStringFromUrl);

			String status = jsonMainObject.getString("api_status");
			Log.d("status", status);

			if (status.equalsIgnoreCase(API_STATUS)) {
				bKeyFlag = true;

			} else {
				bKeyFlag = false;
			}

		} else {
			// Reads the server_conn_error resource inside the Runnable, on the UI thread.
			mActivity.runOnUiThread(new Runnable() {
				public void run() {
					
					String error_msg=mActivity.getResources().getString(R.string.server_conn_error);
					
					Toast.makeText(mActivity,
							error_msg, Toast.LENGTH_SHORT).show();
				}
			});
		}

		return bKeyFlag;

	}

	private void genetrateKeys(String key) {

		Log.i(">>>>>", "public static String KEY_" + key + "=\"" + key + "\";");

	}
}
