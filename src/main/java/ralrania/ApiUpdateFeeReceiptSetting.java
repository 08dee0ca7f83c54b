/*
 * Changes a fee receipt setting for a school through the updateFeeReceiptSetting endpoint and
 * returns true when api_status is OK in any letter case. The status, setting id and school code
 * are sent as encoded query parameters. A null reply posts a fixed-text Toast through the
 * Activity's UI thread and returns false; a non-OK reply returns false without a message.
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

public class ApiUpdateFeeReceiptSetting {

	Activity mActivity;
	String API_STATUS_OK = "OK";
	public ApiUpdateFeeReceiptSetting(Activity mActivity) {
		this.mActivity = mActivity;
	}


	/**
	 * A reply that is not JSON, or that lacks api_status, throws JSONException.
	 */
	public boolean updateFeeReceiptSetting(
		String status,
		String setting_id,
		String school_code
		) throws JSONException {

		boolean isStatusOK=false;

		final String url = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR + "updateFeeReceiptSetting.php?&"
				+ "status=" + Uri.encode(status)
				+ "&setting_id=" + Uri.encode(setting_id)
				+ "&school_code=" + Uri.encode(school_code);

		Log.d("URL>>>>>>>", url);

		ApiReader mReader = new ApiReader();
		String apiResponse = mReader.getjsonFromUrl(url);
		if (apiResponse != null) {

			JSONObject jsonResponse = new JSONObject(apiResponse);
			// Named status1 because the parameter status already holds the value being sent.
			String status1 = jsonResponse.getString("api_status");
			Log.d("status", status1);
			if (status1.equalsIgnoreCase(API_STATUS_OK)) {
				isStatusOK = true;
			} else {
				isStatusOK = false;
			}
		} else {
			mActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(mActivity, "Problem in connecting server ", Toast.LENGTH_SHORT).show();
				}
			});
		}

		// This is false after a null reply or any non-OK status.
		return isStatusOK;
	}
}
