/*
 * Sends one fee settlement for a student to the SettleFee endpoint and reports whether the server
 * accepted it. settleFee encodes nine values, including fee_details, remark and amount, as query
 * parameters and fetches the reply through ApiReader. It returns true only when api_status matches
 * OK ignoring case. A null reply posts a connection-error Toast on the Activity's UI thread and
 * returns false, while a non-OK status returns false with no message.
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

public class ApiSettleFee {

	Activity mActivity;

	public ApiSettleFee(Activity mActivity) {
		this.mActivity = mActivity;
	}

	//3 JSON response API status flags
	String API_STATUS = "OK";

	/**
	 * Each argument passes through Uri.encode, so spaces or "&" inside remark or fee_details stay
	 * inside their own parameter. A reply that is not JSON, or that lacks api_status, throws
	 * JSONException.
	 */
	public boolean settleFee(
		String student_id,
		String class_id,
		String section_id,
		String session_id,
		String staff_id,
		String fee_details,
		String remark,
		String amount,
		String school_code
		) throws JSONException {

		boolean isOKStatus = false;

		//5 Make and Print URL stateting API
		final String url = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR + "SettleFee.php?&"
				+ "student_id=" + Uri.encode(student_id)
				+ "&class_id=" + Uri.encode(class_id)
				+ "&section_id=" + Uri.encode(section_id)
				+ "&session_id=" + Uri.encode(session_id)
				+ "&staff_id=" + Uri.encode(staff_id)
				+ "&fee_details=" + Uri.encode(fee_details)
				+ "&remark=" + Uri.encode(remark)
				+ "&amount=" + Uri.encode(amount)
				+ "&school_code=" + Uri.encode(school_code)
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
				isOKStatus=true;
				//success
			} else {
				isOKStatus=false;
			}
		} else {
			// Only a missing reply is shown to the user; a non-OK status is reported just through
			// the false result.
			mActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					String conn_error = mActivity.getResources().getString(R.string.server_conn_error);
					Toast.makeText(mActivity, conn_error, Toast.LENGTH_SHORT).show();
				}
			});
		}
		return isOKStatus;
	}

	/**
	 * Logs a KEY_ field declaration for the given key.
	 */
	private void genetrateKeys(String key) {
		Log.i(">>>>>", "public static String KEY_" + key + "=\"" + key + "\";");
	}
}
