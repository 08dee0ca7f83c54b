/*
 * Checks with the server whether fees for one student in a class, session and school have been
 * collected. checkStudentFee sends the encoded values as query parameters through ApiReader and
 * returns true only when the reply's api_status equals OK ignoring case, so "ok" also counts.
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

public class ApiCheckIfStudentFeeCollected {

	Activity mActivity;
	String API_STATUS = "OK";

	public ApiCheckIfStudentFeeCollected(Activity mActivity) {
		this.mActivity = mActivity;

	}

	public boolean checkStudentFee(String student_id, String class_id, String session_id, String school_code) throws JSONException {

		String target = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR + "checkIfStudentFeeCollected.php?";
		target += "&student_id=" + Uri.encode(student_id) + "&class_id=" + Uri.encode(class_id)
				+ "&session_id=" + Uri.encode(session_id) + "&school_code=" + Uri.encode(school_code);
		Log.d("URL>>>>>>>", target);

		String result = new ApiReader().getjsonFromUrl(target);

		if (result != null) {
			JSONObject jobj = new JSONObject(result);
			String status = jobj.getString("api_status");
			Log.d("status", status);
			// Any other status, such as FAIL, falls to false with no message; only a null reply
			// reaches the connection toast below.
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
