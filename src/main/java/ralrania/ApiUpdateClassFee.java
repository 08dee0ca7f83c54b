/*
 * Updates one fee amount of a class for a session through the updateClassFee endpoint and returns
 * whether the server answered OK. updateClassFee sends the old and new values of both the fee and
 * the readmission fee, together with the special-fee flag, applicable month and mode, as encoded
 * query parameters. The reply's api_status decides the result. A null reply posts a fixed-text
 * Toast on the UI thread of the Activity given to the constructor and leaves the result false.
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

public class ApiUpdateClassFee {

	Activity mActivity;
	/**
	 * Compared with api_status ignoring case, so "ok" also counts.
	 */
	String API_STATUS_OK = "OK";
	public ApiUpdateClassFee(Activity mActivity) {
		this.mActivity = mActivity;
	}

	/**
	 * Old and new values are sent side by side exactly as given; this method does not compare
	 * them. A reply that is not JSON, or lacks api_status, throws JSONException.
	 */
	public boolean updateClassFee(
		String staff_id,
		String session_id,
		String class_id,
		String fee_id,
		String is_special_fee,
		String fee_value_old,
		String fee_value,
		String fee_value_readmission_old,
		String fee_value_readmission,
		String applicable_month,
		String mode_id,
		String school_code
		) throws JSONException {

		boolean isStatusOK=false;

		// Twelve parameters, each passed through Uri.encode so separators in any value stay inside
		// that value.
		final String url = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR + "updateClassFee.php?&"
				+ "staff_id=" + Uri.encode(staff_id)
				+ "&session_id=" + Uri.encode(session_id)
				+ "&class_id=" + Uri.encode(class_id)
				+ "&fee_id=" + Uri.encode(fee_id)
				+ "&is_special_fee=" + Uri.encode(is_special_fee)
				+ "&fee_value_old=" + Uri.encode(fee_value_old)
				+ "&fee_value=" + Uri.encode(fee_value)
				+ "&fee_value_readmission_old=" + Uri.encode(fee_value_readmission_old)
				+ "&fee_value_readmission=" + Uri.encode(fee_value_readmission)
				+ "&applicable_month=" + Uri.encode(applicable_month)
				+ "&mode_id=" + Uri.encode(mode_id)
				+ "&school_code=" + Uri.encode(school_code);

		Log.d("URL>>>>>>>", url);

		ApiReader mReader = new ApiReader();
		String apiResponse = mReader.getjsonFromUrl(url);
		if (apiResponse != null) {

			JSONObject jsonResponse = new JSONObject(apiResponse);
			String status = jsonResponse.getString("api_status");
			Log.d("status", status);
			if (status.equalsIgnoreCase(API_STATUS_OK)) {
				isStatusOK = true;
			} else {
				isStatusOK = false;
			}
		} else {
			mActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// A literal message is used here, unlike the classes that read the
					// server_conn_error resource.
					Toast.makeText(mActivity, "Problem in connecting server ", Toast.LENGTH_SHORT).show();
				}
			});
		}

		// This is false after a null reply or any status other than OK.
		return isStatusOK;
	}
}
